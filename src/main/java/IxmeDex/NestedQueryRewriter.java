/*
 * Rewrites SELECT statements that carry a row limit so the limited query becomes a derived table.
 * For compound selects it recurses into both sides. Each plain select is resolved first, then
 * restructured in place if it has a limit other than -1.
 */
package IxmeDex;

import java.util.List;

public class NestedQueryRewriter extends StatementVisitor
{
	/**
	 * Starts at 1 and grows per rewrite, so aliases on one rewriter are NESTED_QUERY1,
	 * NESTED_QUERY2 and so on.
	 */
	private int nestedCounter = 1;

	public NestedQueryRewriter(StatementVisitor parent, List<Exception> errors) 
	{
		super(parent, errors);
	}

	@Override
	public void visit(Statement node, VisitInfo info, QueryScope query) throws Exception
	{
		if (!(node instanceof SelectBase)) 
		{
			return;
		}
		
		if (node instanceof CompoundSelect)
		{
			visit(((CompoundSelect)node).getLeft(), info, query);
			visit(((CompoundSelect)node).getRight(), info, query);
			return;
		}
		
		SelectStatement select = (SelectStatement)node;
		new SelectResolver(this, this.errors, info, query).resolve(select);
		if (!select.hasLimit())
		{
			return;
		}
		
		if (select.getLimit() == -1)
		{
			return;
		}
		
		// Wrap the original query as a subquery and select all of its columns
		SelectStatement bottomSelect = select.clone();
		bottomSelect.setWhere(null);
		bottomSelect.setHaving(null);
		bottomSelect.setLimitClause(null);
		bottomSelect.getGroupBy().clear();
		
		ColumnList columns = new ColumnList();
		columns.add(new AllColumns());
		select.setColumns(columns);
		
		select.setFrom(TableReference.fromSelect(bottomSelect).as("NESTED_QUERY" + (nestedCounter++)).build());
		select.setDistinct(false);
		select.setWhereCondition(null);
		select.setHavingCondition(null);
		select.setJoins(null);
		select.getOrderBy().clear();
		select.setOrderBy(select.getOrderBy(), false);
	}
}
