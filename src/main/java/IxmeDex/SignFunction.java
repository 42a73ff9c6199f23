/*
 * Implements the SQL SIGN scalar function. It returns null for a null argument, 0 for zero, -1 for
 * negatives and 1 for positives. For example, -3.5 gives -1.
 */
package IxmeDex;

public class SignFunction extends ScalarFunction
{
	public SignFunction()
	{
		super("SIGN", 4, 1, 1);
	}

	@Override
	public Object evaluate(EvaluationContext context, Object[] arguments) throws Exception
	{
		validateArguments(arguments);
		
		if (isNull(arguments[0]))
		{
			return null;
		}
		double value = NumberConverter.toDouble(arguments[0], 1.0);
		
		if (value == 0)
		{
			return 0;
		}
		else if (value < 0)
		{
			return -1;
		}
		else
		{
			return 1;
		}
	}
}
