/*
 * What went wrong; only its message is read yet.
 */
package IxmeDex;

public class ErrorInfo
{
	private String message;

	public ErrorInfo(String message)
	{
		this(ErrorCategory.GENERAL, 0, message);
	}

	public ErrorInfo(ErrorCategory category, int code, String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}
}
