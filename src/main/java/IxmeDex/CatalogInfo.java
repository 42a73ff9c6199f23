/*
 * The databases a session can use, found by name ignoring case.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

public class CatalogInfo
{
	private List<DatabaseEntry> entries = new ArrayList<>();

	public void add(DatabaseEntry entry)
	{
		entries.add(entry);
	}

	public DatabaseEntry find(String name)
	{
		for (DatabaseEntry entry : entries)
		{
			if (entry.getName().equalsIgnoreCase(name))
			{
				return entry;
			}
		}
		return null;
	}
}
