/*
 * Tests of the settings header slots.
 */
package IxmeDex;

import static org.junit.Assert.*;

import org.junit.Test;

public class SettingsHeaderTest
{
	@Test
	public void readsBackStoredValuesAndPresets()
	{
		SettingsHeader header = new SettingsHeader();
		assertEquals(16000L, header.getLong());
		assertEquals(192, header.getFlags());
		header.setTimestamp(0x123456789L);
		header.setInt(-2);
		header.setDuration(-5);
		header.setValue("a=1\nb=2".getBytes(), 9);
		assertEquals(0x23456789L, header.getUnsignedInt());
		assertEquals(65534, header.getUnsignedShort());
		assertEquals(-5, header.getLong());
		assertEquals("2", header.getMap().get("b"));
	}
}
