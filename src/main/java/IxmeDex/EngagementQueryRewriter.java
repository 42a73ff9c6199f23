/*
 * Decides which parts of a statement can be pushed down for engagement tables, adding rules on top
 * of PushdownValidator. For DML it checks required filter and key columns before the base checks
 * run. For queries it loads saved per-query state into a fresh EngagementContext, prepares it from
 * the statement, runs the base check and saves the state back. The overridden isCriteriaSupported,
 * isExpressionSupported, isTableSupported and isJoinSupported hooks narrow what the base accepts.
 * They use the context built by the last checkDml or checkQuery call.
 */
package IxmeDex;

import java.util.Iterator;

public class EngagementQueryRewriter extends PushdownValidator
{
	/**
	 * Rebuilt at the start of every checkDml and checkQuery; the support hooks read it, so they
	 * depend on one of those having run.
	 */
	private EngagementContext context;

	public EngagementQueryRewriter()
	{
	}
	
	@Override
	public PushdownResult checkDml(DmlQuery query) throws Exception
	{
		context = new EngagementContext((DataProvider)provider);
		StatementType queryType = query.getParsed().getType();
		// A DELETE on a table whose CATEGORY is "engagement" must filter with one comparison: the
		// object's first column on the left, EQUAL or IN, and a parameter, literal or QueryValue
		// on the right. For example, "WHERE Id = ?" passes when Id is that column, while an AND of
		// two conditions fails.
		if (queryType==StatementType.DELETE)
		{
			TableReference targetTable = query.getParsed().getStatement().getTable();
			TableInfo tableInfo = context.getTableInfo(targetTable, false);
			if (StringUtil.equalsIgnoreCase(tableInfo.getProperty(TableProperties.CATEGORY), "engagement"))
			{
				EngagementObject engagementObject = EngagementRules.resolveObject(context.getTableDetails(targetTable), true);
				Condition where = query.getParsed().getWhere().getCondition();
				String filterColumnName = engagementObject.getColumnName(0);
				if (!(where instanceof Comparison) || !(((Comparison)where).getLeft() instanceof ColumnRef && StringUtil.equalsIgnoreCase(((ColumnRef)(((Comparison)where).getLeft())).getName(), filterColumnName) && (((Comparison)where).getOperator() == ComparisonOperator.EQUAL || ((Comparison)where).getOperator() == ComparisonOperator.IN) && ((((Comparison)where).getRight() instanceof Parameter) || ((Comparison)where).getRight() instanceof Literal || ((Comparison)where).getRight() instanceof QueryValue)))
				{
					throw EngagementErrors.create(EngagementErrors.DELETE_FILTER_MISSING, targetTable.getName(), filterColumnName);
				}
			}
		}
		else if (queryType==StatementType.UPDATE || queryType==StatementType.UPSERT)
		{
			Statement root = query.getParsed().getStatement();
			TableReference targetTable = root.getTable();
			TableInfo tableInfo = context.getTableInfo(targetTable, false);

			// Under WRITE_MODE UPSERT, the column list must name the column in the UPSERT_KEY property,
			// compared case-insensitively.
			if (StringUtil.equalsIgnoreCase(tableInfo.getProperty(TableProperties.WRITE_MODE), "UPSERT") && !hasColumn(root, tableInfo.getProperty(TableProperties.UPSERT_KEY)))
			{
				throw EngagementErrors.create(EngagementErrors.UPSERT_KEY_MISSING, new Object[]{targetTable.getName()});
			}
			
			String filterColumnName = tableInfo.getProperty(TableProperties.FILTER_COLUMN);
			if (!StringUtil.isNullOrEmpty(filterColumnName) && !hasColumn(root, filterColumnName)) 
			{
				throw EngagementErrors.create(EngagementErrors.FILTER_COLUMN_MISSING, targetTable.getName(), filterColumnName);
			}
		}
		return super.checkDml(query);
	}

	@Override
	public PushdownResult checkQuery(SelectQuery query) throws Exception
	{
		// State is loaded before the check and saved after it, so whatever the check changes
		// carries over to later calls for the same query.
		context = new EngagementContext((DataProvider)provider, QueryStateStore.load(query));
		context.prepare(query.getContext().getParsed().getStatement());

		PushdownResult result = super.checkQuery(query);
		QueryStateStore.save(query, context.getState());
		return result;
	}

	@Override
	protected boolean isCriteriaSupported(Criteria filter, RelationResolver root)
	{
		if (filter instanceof CompositeCriteria)
		{
			CompositeCriteria composite = (CompositeCriteria)filter;
			// Both sides are checked before combining, so each failing side is marked unsupported
			// rather than only the first.
			if (composite.getOperator()==LogicalOperator.Or)
			{
				boolean leftSupported = isCriteriaSupported(composite.getLeft(), root);
				boolean rightSupported = isCriteriaSupported(composite.getRight(), root);
				
				return rightSupported && leftSupported;
			}
		}
		
		boolean supported = super.isCriteriaSupported(filter, root);
		if (supported && filter instanceof Comparison)
		{
			Comparison comparison = (Comparison)filter;
			// A subquery operand on either side must pass isEngagementFiltered; otherwise the
			// criterion is marked unsupported for WHERE and rejected.
			if (comparison.getRight() instanceof Subquery)
			{
				if (isEngagementFiltered((Subquery)comparison.getRight(), root))
				{
					supported = true;
				}
				else
				{
					markUnsupported(filter, ClauseType.Where);
					return false;
				}
			}
			if (comparison.getLeft() instanceof Subquery)
			{
				if (isEngagementFiltered((Subquery)comparison.getLeft(), root))
				{
					supported = true;
				}
				else
				{
					markUnsupported(filter, ClauseType.Where);
					return false;
				}
			}
			
			if (comparison.getLeft() instanceof ColumnRef)
			{
				ComparisonOperator comparisonOperator = comparison.getOperator();
				ColumnRef column = (ColumnRef)comparison.getLeft();
				try
				{
					// IS [NOT] DISTINCT FROM against a literal or QueryValue is rejected; this
					// overrides any result from the subquery checks above.
					boolean containsNullOperand = ((comparisonOperator == ComparisonOperator.DISTINCT_FROM || comparisonOperator == ComparisonOperator.NOT_DISTINCT_FROM) && (comparison.getRight() instanceof QueryValue || comparison.getRight() instanceof Literal)); 
					
					supported = !containsNullOperand;
					
					if (supported)
					{
						ColumnInfo columnInfo = context.getColumnInfo(column);
						// A column with no column info, or whose rules don't allow this operator,
						// makes the criterion unsupported.
						supported = columnInfo != null && EngagementRules.supportsOperator(columnInfo, comparisonOperator); 
					}
					
					if (!supported)
					{
						markUnsupported(filter, ClauseType.Where);
					}
				}
				catch (DriverException e)
				{
					// A lookup failure rejects the criterion without marking it unsupported.
					return false;
				}
			}
		}
		
		return supported;
	}
	
	@Override
	protected boolean isExpressionSupported(Expression expr, RelationResolver root)
	{
		if ((expr instanceof ValueExpression) && (expr.getValue() instanceof QueryValue))
		{
			QueryValue constant = (QueryValue)(expr.getValue());
			if (constant.getStatement() != null && EngagementRules.isUnsupportedTable(constant.getStatement().getTable()))
			{
				return false;
			}
		}
		else if (expr instanceof FunctionExpression)
		{
			// Function expressions are accepted outright, without the base class check.
			return true;
		}
		else if (expr instanceof Subquery) 
		{
			// this is a subquery
			return super.isExpressionSupported(expr, root) && isEngagementFiltered((Subquery)expr, root);
		}
		return super.isExpressionSupported(expr, root);
	}
	
	@Override
	protected boolean isTableSupported(TableReference table)
	{
		if (EngagementRules.isUnsupportedTable(table))
		{
			return false;
		}
		return super.isTableSupported(table);
	}

	@Override
	protected boolean isJoinSupported(Join expr, RelationResolver root)
	{
		if (EngagementRules.isUnsupportedTable(expr.getTable()))
		{
			return false;
		}
		if (expr.getType()==JoinType.INNER && expr.getCondition()==null)
		{ 
			// inner join with no join condition
			return false;
		}
		return super.isJoinSupported(expr, root);
	}

	/**
	 * A subquery counts as filtered when its statement resolves to a supported relation and every
	 * Condition criterion passes isCriteriaSupported. Nested subquery criteria must pass this
	 * check recursively. An unresolved relation returns false.
	 */
	private boolean isEngagementFiltered(Subquery subquery, RelationResolver root) 
	{
		Relation subrelation = root.resolve(subquery.getStatement(), 2, null);
		
		boolean supported = subrelation!=null && subrelation.isSupported();
		if (supported)
		{
			Iterator<Criteria> criteria = subquery.getCriteria().iterator();
			while (criteria.hasNext())
			{
				Criteria c = criteria.next();
				if ((c instanceof Condition) && !isCriteriaSupported(c, root))
				{
					return false;
				}
				else if ((c instanceof Subquery) && !isEngagementFiltered((Subquery)c, root))
				{
					return false;
				}
			}
		}
		
		return supported;
	}
	
	/**
	 * Matches names case-insensitively against the statement's column expressions; an empty column
	 * list returns false.
	 */
	private boolean hasColumn(Statement root, String columnName)
	{
		Iterator<Expression> values = root.getColumns().iterator(); 
		while (values.hasNext())
		{
			Expression value = values.next();
			if (StringUtil.equalsIgnoreCase(value.getName(), columnName)) 
			{
				return true;
			}
		}

		return false;
	}
}
