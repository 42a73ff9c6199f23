/*
 * A database of the session and the source that runs its statements.
 */
package IxmeDex;

public class DatabaseEntry
{
	private String name;
	private DatabaseSource source;

	public DatabaseEntry(String name, DatabaseSource source)
	{
		this.name = name;
		this.source = source;
	}

	public String getName()
	{
		return name;
	}

	public DatabaseSource getSource()
	{
		return source;
	}
}
