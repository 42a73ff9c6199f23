/*
 * A plain SELECT; its FROM is the statement's table.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT whose FROM clause is the inherited table field. It also holds joins, GROUP BY, HAVING,
 * ORDER BY and an optional limit, and its list fields start empty rather than null.
 */
public class SelectStatement extends SelectBase
{
	private boolean distinct;
	private List<Join> joins = new ArrayList<>();
	private List<Expression> groupBy = new ArrayList<>();
	private Criteria having;
	private List<Expression> orderBy = new ArrayList<>();
	private LimitClause limit;

	/**
	 * Starts with no FROM table, an empty column list and no WHERE clause. Callers fill these in
	 * through the setters.
	 */
	public SelectStatement()
	{
		super(null, new ColumnList(), null);
	}

	public void setFrom(TableReference from)
	{
		table = from;
	}

	public void setColumns(ColumnList columns)
	{
		this.columns = columns;
	}

	public void setWhere(Criteria where)
	{
		this.where = where;
	}

	public void setWhereCondition(Condition condition)
	{
		// Passes the Condition on as the WHERE criteria, which compiles only because Condition is
		// a kind of Criteria.
		setWhere(condition);
	}

	public boolean isDistinct()
	{
		return distinct;
	}

	public void setDistinct(boolean distinct)
	{
		this.distinct = distinct;
	}

	/**
	 * Returns the live list, so callers add joins to it directly, as the tests do.
	 */
	public List<Join> getJoins()
	{
		return joins;
	}

	// Null stands for no joins.
	public void setJoins(List<Join> joins)
	{
		// Keeps joins non-null, so getTables and clone can iterate over it without a check.
		this.joins = joins == null ? new ArrayList<>() : joins;
	}

	public List<Expression> getGroupBy()
	{
		return groupBy;
	}

	public void setHaving(Criteria having)
	{
		this.having = having;
	}

	public void setHavingCondition(Condition condition)
	{
		setHaving(condition);
	}

	public List<Expression> getOrderBy()
	{
		return orderBy;
	}

	public void setOrderBy(List<Expression> orderBy, boolean descending)
	{
		this.orderBy = orderBy;
	}

	public boolean hasLimit()
	{
		return limit != null;
	}

	/**
	 * Call this only after hasLimit returns true, because limit is null otherwise.
	 */
	public int getLimit()
	{
		return limit.getLimit();
	}

	public void setLimitClause(LimitClause limit)
	{
		this.limit = limit;
	}

	@Override
	public List<TableReference> getTables()
	{
		// The base class returns a fresh list on every call, so adding join tables to it does not
		// change the statement. For example, FROM t with one join on j gives [t, j].
		List<TableReference> tables = super.getTables();
		for (Join join : joins)
		{
			tables.add(join.getTable());
		}
		return tables;
	}

	/**
	 * Gives the copy its own column list and its own join, group and order lists, so adding to the
	 * copy's lists leaves the original unchanged. The list elements, the table, where, having and
	 * limit are still shared with the original.
	 */
	@Override
	public SelectStatement clone() throws CloneNotSupportedException
	{
		SelectStatement copy = (SelectStatement)super.clone();
		copy.columns = (ColumnList)columns.clone();
		copy.joins = new ArrayList<>(joins);
		copy.groupBy = new ArrayList<>(groupBy);
		copy.orderBy = new ArrayList<>(orderBy);
		return copy;
	}
}
