/*
 * Puts the n-th argument for each {n}; quotes stay as written.
 */
package IxmeDex;

public class MessageFormatter
{
	public static String format(String pattern, Object[] args)
	{
		for (int index = 0; index < args.length; index++)
		{
			pattern = pattern.replace("{" + index + "}", String.valueOf(args[index]));
		}
		return pattern;
	}
}
