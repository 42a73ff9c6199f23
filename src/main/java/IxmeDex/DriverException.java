/*
 * The driver's checked exception, built from an ErrorInfo whose message it carries.
 */
package IxmeDex;

public class DriverException extends Exception
{
	private final ErrorInfo info;

	public DriverException(ErrorInfo info)
	{
		super(info.getMessage());
		this.info = info;
	}
}
