/*
 * The tables looked up for an engagement query.
 */
package IxmeDex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches table metadata by name in state, which may be a map the caller passes in and keeps, so
 * lookups are shared with that caller.
 */
public class EngagementContext
{
	private DataProvider provider;
	private Map<String, TableInfo> state;

	public EngagementContext(DataProvider provider)
	{
		this(provider, new HashMap<>());
	}

	public EngagementContext(DataProvider provider, Map<String, TableInfo> state)
	{
		this.provider = provider;
		this.state = state;
	}

	public TableInfo getTableInfo(TableReference table, boolean optional) throws DriverException
	{
		// The cache key is the name as written, while the provider ignores case, so "orders" and
		// "Orders" are cached separately.
		TableInfo info = state.get(table.getName());
		if (info == null)
		{
			info = provider.getTable(table.getName());
			if (info != null)
			{
				state.put(table.getName(), info);
			}
			else if (!optional)
			{
				// Only a required table that the provider lacks throws; an optional one gives
				// null.
				throw EngagementErrors.create("Unknown table '{0}'.", table.getName());
			}
		}
		return info;
	}

	public List<ColumnInfo> getTableDetails(TableReference table) throws DriverException
	{
		return getTableInfo(table, false).getColumns();
	}

	public void prepare(Statement statement) throws DriverException
	{
		getTableInfo(statement.getTable(), true);
	}

	public ColumnInfo getColumnInfo(ColumnRef column) throws DriverException
	{
		// Columns resolve only against tables already looked up; when two cached tables share a
		// column name, HashMap order picks the one returned.
		if (state.isEmpty())
		{
			throw EngagementErrors.create("No table for column '{0}'.", column.getName());
		}
		for (TableInfo table : state.values())
		{
			for (ColumnInfo info : table.getColumns())
			{
				if (info.getName().equalsIgnoreCase(column.getName()))
				{
					return info;
				}
			}
		}
		return null;
	}

	public Map<String, TableInfo> getState()
	{
		return state;
	}
}
