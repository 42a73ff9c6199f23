/*
 * An EngineException, unchecked.
 */
package IxmeDex;

public class UncheckedEngineException extends RuntimeException
{
	public UncheckedEngineException(EngineException cause)
	{
		// Keeps the checked exception's message and chains it as the cause, so it can be thrown
		// where checked exceptions are not allowed.
		super(cause.getMessage(), cause);
	}
}
