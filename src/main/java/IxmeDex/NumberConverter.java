/*
 * Numbers and numeric strings as double, else the default.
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
