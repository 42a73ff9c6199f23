/*
 * The driver's checked exception, built from an ErrorInfo.
 */
package IxmeDex;

public class DriverException extends Exception
{
	private ErrorInfo info;

	public DriverException(ErrorInfo info)
	{
		super(info.getMessage());
		this.info = info;
	}
}
