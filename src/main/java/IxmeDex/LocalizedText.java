/*
 * A text in the user's language; only English ships.
 */
package IxmeDex;

public class LocalizedText
{
	public static String get(String text)
	{
		return text;
	}
}
