/*
 * A source that statements can be sent to.
 */
package IxmeDex;

public class DatabaseSource
{
	private String name;

	public DatabaseSource(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
