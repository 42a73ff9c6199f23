/*
 * Carries an EngineException where no checked exception may be thrown.
 */
package IxmeDex;

public class UncheckedEngineException extends RuntimeException
{
	public UncheckedEngineException(EngineException cause)
	{
		super(cause.getMessage(), cause);
	}
}
