/*
 * Turns an ErrorInfo into the exception its callers throw.
 */
package IxmeDex;

public class ExceptionFactory
{
	public static DriverException create(ErrorInfo info)
	{
		return new DriverException(info);
	}
}
