/*
 * Resolves a select's FROM sources: the parent visits each derived table in its own scope.
 */
package IxmeDex;

import java.util.List;

public class SelectResolver
{
	private final StatementVisitor parent;
	private final VisitInfo info;

	public SelectResolver(StatementVisitor parent, List<Exception> errors, VisitInfo info, QueryScope query)
	{
		this.parent = parent;
		this.info = info;
	}

	public void resolve(SelectStatement select)
	{
		for (TableReference table : select.getTables())
		{
			if (table.getSelect() != null)
			{
				parent.traverse(table.getSelect(), info, QueryScope.forStatement(table.getSelect()));
			}
		}
	}
}
