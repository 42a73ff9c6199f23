/*
 * Base of the statement visitors; what a visit throws is gathered in errors.
 */
package IxmeDex;

import java.util.List;

public abstract class StatementVisitor
{
	protected final StatementVisitor parent;
	protected final List<Exception> errors;

	protected StatementVisitor(StatementVisitor parent, List<Exception> errors)
	{
		this.parent = parent;
		this.errors = errors;
	}

	public abstract void visit(Statement node, VisitInfo info, QueryScope query) throws Exception;

	public void traverse(Statement node, VisitInfo info, QueryScope query)
	{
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
