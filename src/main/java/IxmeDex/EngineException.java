/*
 * A checked failure of the driver's engine, such as the XML parser.
 */
package IxmeDex;

public class EngineException extends Exception
{
	public EngineException(String message)
	{
		super(message);
	}
}
