/*
 * An SQL statement: its table, its column list and its WHERE term.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all statements, with the table, columns and WHERE criteria held in protected fields that
 * subclasses assign directly.
 */
public class Statement implements Cloneable
{
	protected TableReference table;
	protected ColumnList columns;
	protected Criteria where;

	public Statement(TableReference table, ColumnList columns, Criteria where)
	{
		this.table = table;
		this.columns = columns;
		this.where = where;
	}

	public TableReference getTable()
	{
		return table;
	}

	public ColumnList getColumns()
	{
		return columns;
	}

	public Criteria getWhere()
	{
		return where;
	}

	public List<TableReference> getTables()
	{
		// Builds a new list on every call, holding the table when there is one. An empty list
		// means no table, and subclasses may add to the list freely.
		List<TableReference> tables = new ArrayList<>();
		if (table != null)
		{
			tables.add(table);
		}
		return tables;
	}

	@Override
	public Statement clone() throws CloneNotSupportedException
	{
		// Object.clone makes a shallow copy that shares table, columns and where with the
		// original, so subclasses must copy their mutable parts themselves.
		return (Statement)super.clone();
	}
}
