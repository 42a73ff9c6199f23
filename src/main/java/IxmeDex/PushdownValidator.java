/*
 * Checks which parts of a statement its provider can run; a failing part is recorded.
 */
package IxmeDex;

/**
 * Subclasses set provider and override the protected is...Supported checks; check fills a fresh
 * result for each statement, so checks on one validator must not overlap.
 */
public class PushdownValidator
{
	protected Object provider;
	private PushdownResult result;

	public void setProvider(Object provider)
	{
		this.provider = provider;
	}

	public PushdownResult checkDml(DmlQuery query) throws Exception
	{
		return check(query.getParsed().getStatement());
	}

	public PushdownResult checkQuery(SelectQuery query) throws Exception
	{
		return check(query.getContext().getParsed().getStatement());
	}

	private PushdownResult check(Statement statement)
	{
		// markUnsupported writes into this result, so it works only once check has set it.
		result = new PushdownResult();
		RelationResolver resolver = new RelationResolver(this);
		if (!isTableSupported(statement.getTable()))
		{
			markUnsupported(statement.getTable(), ClauseType.From);
		}
		if (statement instanceof SelectStatement)
		{
			// Joins are checked only for select statements.
			for (Join join : ((SelectStatement)statement).getJoins())
			{
				if (!isJoinSupported(join, resolver))
				{
					markUnsupported(join, ClauseType.Join);
				}
			}
		}
		for (Expression column : statement.getColumns())
		{
			if (!isExpressionSupported(column, resolver))
			{
				markUnsupported(column, ClauseType.Select);
			}
		}
		// A rejected WHERE whose parts marked nothing is reported whole.
		Criteria where = statement.getWhere();
		if (where != null && !isCriteriaSupported(where, resolver) && result.getUnsupported(ClauseType.Where).isEmpty())
		{
			markUnsupported(where, ClauseType.Where);
		}
		return result;
	}

	protected void markUnsupported(Object part, ClauseType clause)
	{
		result.getUnsupported(clause).add(part);
	}

	protected boolean isTableSupported(TableReference table)
	{
		// By default only a missing table is unsupported.
		return table != null;
	}

	protected boolean isJoinSupported(Join join, RelationResolver root)
	{
		return isTableSupported(join.getTable());
	}

	protected boolean isExpressionSupported(Expression expr, RelationResolver root)
	{
		if (expr instanceof FunctionExpression)
		{
			// Any function call is unsupported here.
			return false;
		}
		if (expr instanceof Subquery)
		{
			// Mode 2 is passed through to RelationResolver; a subquery it cannot resolve counts as
			// unsupported.
			Relation relation = root.resolve(((Subquery)expr).getStatement(), 2, null);
			return relation != null && relation.isSupported();
		}
		return true;
	}

	protected boolean isCriteriaSupported(Criteria filter, RelationResolver root)
	{
		if (filter instanceof CompositeCriteria)
		{
			// Both sides are evaluated before they are combined, so every failing comparison on
			// either side gets recorded.
			boolean left = isCriteriaSupported(((CompositeCriteria)filter).getLeft(), root);
			boolean right = isCriteriaSupported(((CompositeCriteria)filter).getRight(), root);
			return left && right;
		}
		if (filter instanceof Comparison)
		{
			Comparison comparison = (Comparison)filter;
			boolean supported = isExpressionSupported(comparison.getLeft(), root) && isExpressionSupported(comparison.getRight(), root);
			if (!supported)
			{
				// A failing comparison marks itself, which keeps check from also marking the whole
				// WHERE: for f() = 1 AND Id = ?, only f() = 1 is recorded.
				markUnsupported(filter, ClauseType.Where);
			}
			return supported;
		}
		// Other criteria, a plain Criteria among them, pass unless they are a function or a
		// subquery that cannot be resolved.
		return isExpressionSupported(filter, root);
	}
}
