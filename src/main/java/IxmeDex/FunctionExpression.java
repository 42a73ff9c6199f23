/*
 * A function call in a statement.
 */
package IxmeDex;

public class FunctionExpression extends Expression
{
	private String name;

	public FunctionExpression(String name)
	{
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}
}
