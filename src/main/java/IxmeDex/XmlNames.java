/*
 * Special element names: NAMELESS is written without a tag name.
 */
package IxmeDex;

public class XmlNames
{
	public static final String NAMELESS = "#nameless";
}
