/*
 * A term of a statement: a column, a value, a function, a criterion.
 */
package IxmeDex;

public abstract class Expression
{
	public String getName()
	{
		return null;
	}

	public Object getValue()
	{
		return null;
	}
}
