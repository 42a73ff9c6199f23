/*
 * Special element names of XmlElement.
 */
package IxmeDex;

public class XmlNames
{
	// An element of this name is written without a tag name.
	public static final String NAMELESS = "#nameless";
}
