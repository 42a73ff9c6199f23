/*
 * Looks up a text in the user's language. Only English ships, so the text is returned as given.
 */
package IxmeDex;

public class LocalizedText
{
	public static String get(String text)
	{
		return text;
	}
}
