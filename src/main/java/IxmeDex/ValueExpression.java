/*
 * An expression that stands for a value.
 */
package IxmeDex;

public class ValueExpression extends Expression
{
	private Object value;

	public ValueExpression(Object value)
	{
		this.value = value;
	}

	@Override
	public Object getValue()
	{
		return value;
	}
}
