/*
 * Tests of writing an XML tree.
 */
package IxmeDex;

import static org.junit.Assert.*;

import org.junit.Test;

public class XmlElementTest
{
	@Test
	public void writesTreeWithAndWithoutPrettyPrinting() throws Exception
	{
		XmlElement root = new XmlElement("r", null);
		root.addChild(new XmlElement("c", "v"));
		root.addAttribute("a", "<&\"");
		StringBuilder pretty = new StringBuilder();
		root.appendTo("", pretty, true);
		assertEquals("<r a=\"&lt;&amp;&quot;\">\r\n  <c>v</c>\r\n</r>", pretty.toString());
		StringBuilder plain = new StringBuilder();
		root.appendTo("", plain, false);
		assertEquals("<r a=\"&lt;&amp;&quot;\"><c>v</c></r>", plain.toString());
		assertThrows(DriverException.class, () -> new XmlElement("", "v"));
	}
}
