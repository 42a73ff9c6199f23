/*
 * Null-safe string helpers.
 */
package IxmeDex;

public class StringUtil
{
	public static boolean isNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	public static boolean equalsIgnoreCase(String left, String right)
	{
		// Two nulls count as equal and a single null as unequal; any other pair is compared
		// ignoring case.
		return left == null ? right == null : left.equalsIgnoreCase(right);
	}

	public static String escapeXml(String value)
	{
		// The ampersand is replaced first, so the ampersands in the entities added later are not
		// escaped twice. For example, <& becomes &lt;&amp;. The value must not be null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
