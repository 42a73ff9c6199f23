/*
 * A table's metadata: its properties and its columns.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Metadata for one table: its name, a string property map keyed by the TableProperties constants,
 * and a mutable list of columns.
 */
public class TableInfo
{
	private String name;
	private Map<String, String> properties = new HashMap<>();
	private List<ColumnInfo> columns = new ArrayList<>();

	public TableInfo(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public String getProperty(String key)
	{
		// Returns null for a key that was never set. setProperty replaces any earlier value stored
		// under the same key.
		return properties.get(key);
	}

	public void setProperty(String key, String value)
	{
		properties.put(key, value);
	}

	public List<ColumnInfo> getColumns()
	{
		// Returns the live list, so callers add columns to it directly, as the tests do.
		return columns;
	}
}
