/*
 * Converts numbers and numeric strings to double, with a default for what does not convert.
 */
package IxmeDex;

public class NumberConverter
{
	public static double toDouble(Object value, double defaultValue)
	{
		if (value instanceof Number)
		{
			return ((Number)value).doubleValue();
		}
		try
		{
			return Double.parseDouble(String.valueOf(value).trim());
		}
		catch (NumberFormatException error)
		{
			return defaultValue;
		}
	}
}
