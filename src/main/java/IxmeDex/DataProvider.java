/*
 * The engagement service's tables and their metadata.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

public class DataProvider
{
	private List<TableInfo> tables = new ArrayList<>();

	public void addTable(TableInfo table)
	{
		tables.add(table);
	}

	/**
	 * Linear search ignoring case; with duplicate names the first added wins, and an unknown name
	 * gives null.
	 */
	public TableInfo getTable(String name)
	{
		for (TableInfo table : tables)
		{
			if (table.getName().equalsIgnoreCase(name))
			{
				return table;
			}
		}
		return null;
	}
}
