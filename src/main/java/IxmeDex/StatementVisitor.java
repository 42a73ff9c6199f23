/*
 * Base of the statement visitors; a visit's failures go to errors.
 */
package IxmeDex;

import java.util.List;

/**
 * Base of the visitors that walk statements. Each visitor keeps a parent and an errors list that
 * collects the failures of its visits.
 */
public abstract class StatementVisitor
{
	protected StatementVisitor parent;
	protected List<Exception> errors;

	protected StatementVisitor(StatementVisitor parent, List<Exception> errors)
	{
		this.parent = parent;
		this.errors = errors;
	}

	public abstract void visit(Statement node, VisitInfo info, QueryScope query) throws Exception;

	public void traverse(Statement node, VisitInfo info, QueryScope query)
	{
		// Runs visit and adds any Exception it throws to errors instead of passing it on, so one
		// failing statement does not stop the caller. The errors list must be non-null whenever a
		// visit fails.
		try
		{
			visit(node, info, query);
		}
		catch (Exception error)
		{
			errors.add(error);
		}
	}
}
