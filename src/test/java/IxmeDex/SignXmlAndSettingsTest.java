/*
 * Tests of SignFunction, XmlElement and SettingsHeader.
 */
package IxmeDex;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Tests the SIGN function on numbers, strings, null and a wrong argument count. Also tests
 * XmlElement output with and without indentation, and what SettingsHeader reads back from its
 * presets and setters.
 */
public class SignXmlAndSettingsTest
{
	@Test
	public void signOfNegativeZeroPositiveAndNull() throws Exception
	{
		SignFunction sign = new SignFunction();
		// A double, an int and a numeric string give -1, 0 and 1 as Integer values. Null gives
		// null, and two arguments throw DriverException.
		assertEquals(-1, sign.evaluate(null, new Object[]{-3.5}));
		assertEquals(0, sign.evaluate(null, new Object[]{0}));
		assertEquals(1, sign.evaluate(null, new Object[]{"2"}));
		assertNull(sign.evaluate(null, new Object[]{null}));
		assertThrows(DriverException.class, () -> sign.evaluate(null, new Object[]{1, 2}));
	}

	@Test
	public void writesTreeWithAndWithoutPrettyPrinting() throws Exception
	{
		XmlElement root = new XmlElement("r", null);
		root.addChild(new XmlElement("c", "v"));
		root.addAttribute("a", "<&\"");
		StringBuilder pretty = new StringBuilder();
		root.appendTo("", pretty, true);
		// Pretty output puts each child on its own CRLF-ended line, indented by two spaces. The
		// attribute value is escaped in both forms, and plain output adds no whitespace.
		assertEquals("<r a=\"&lt;&amp;&quot;\">\r\n  <c>v</c>\r\n</r>", pretty.toString());
		StringBuilder plain = new StringBuilder();
		root.appendTo("", plain, false);
		assertEquals("<r a=\"&lt;&amp;&quot;\"><c>v</c></r>", plain.toString());
		// An element with an empty name is rejected.
		assertThrows(DriverException.class, () -> new XmlElement("", "v"));
	}

	@Test
	public void headerReadsBackStoredValuesAndPresets()
	{
		SettingsHeader header = new SettingsHeader();
		// A new header starts preset to 16000 and flags 192.
		assertEquals(16000L, header.getLong());
		assertEquals(192, header.getFlags());
		header.setTimestamp(0x123456789L);
		header.setInt(-2);
		header.setDuration(-5);
		header.setValue("a=1\nb=2".getBytes(), 9);
		// Only the low 32 bits of the timestamp read back, so 0x123456789 gives 0x23456789. The
		// int -2 read as an unsigned short gives 65536 - 2 = 65534.
		assertEquals(0x23456789L, header.getUnsignedInt());
		assertEquals(65534, header.getUnsignedShort());
		assertEquals(-5, header.getLong());
		// getMap splits the stored value into key=value lines, so b maps to "2".
		assertEquals("2", header.getMap().get("b"));
	}
}
