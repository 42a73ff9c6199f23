/*
 * A constant written in a statement.
 */
package IxmeDex;

public class Literal extends ValueExpression
{
	public Literal(Object value)
	{
		super(value);
	}
}
