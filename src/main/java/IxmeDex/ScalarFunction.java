/*
 * Base of the SQL scalar functions.
 */
package IxmeDex;

/**
 * Keeps a function's name and its inclusive range of allowed argument counts, for subclasses to
 * check inside evaluate.
 */
public abstract class ScalarFunction
{
	private String name;
	private int minArgs;
	private int maxArgs;

	protected ScalarFunction(String name, int returnType, int minArgs, int maxArgs)
	{
		this.name = name;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
	}

	public abstract Object evaluate(EvaluationContext context, Object[] arguments) throws Exception;

	protected void validateArguments(Object[] arguments) throws DriverException
	{
		// Both bounds are inclusive. With minArgs 1 and maxArgs 1, two arguments throw "Wrong
		// argument count for {0}: 2." with the name filled in.
		if (arguments.length < minArgs || arguments.length > maxArgs)
		{
			throw ExceptionFactory.create(new ErrorInfo(MessageFormatter.format("Wrong argument count for {0}: {1}.", new Object[]{name, arguments.length})));
		}
	}

	protected boolean isNull(Object value)
	{
		return value == null;
	}
}
