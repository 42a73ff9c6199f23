/*
 * Thrown for a statement the driver cannot run.
 */
package IxmeDex;

public class UnsupportedQueryException extends DriverException
{
	public UnsupportedQueryException(String message)
	{
		super(new ErrorInfo(message));
	}
}
