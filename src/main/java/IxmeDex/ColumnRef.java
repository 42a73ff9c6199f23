/*
 * A column named in a statement.
 */
package IxmeDex;

public class ColumnRef extends Expression
{
	private String name;

	public ColumnRef(String name)
	{
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}
}
