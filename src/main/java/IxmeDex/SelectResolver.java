/*
 * The parent visits each derived table of a select, in its own scope.
 */
package IxmeDex;

import java.util.List;

public class SelectResolver
{
	private StatementVisitor parent;
	private VisitInfo info;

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
