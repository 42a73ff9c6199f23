/*
 * Typed accessors over HeaderBase values, each tied to a fixed slot number and encoded with
 * HeaderBase's helpers. The constructor presets a duration and a flags value.
 */
package IxmeDex;

import java.util.Hashtable;

class SettingsHeader extends HeaderBase
{
	public long getUnsignedInt()
	{
		// The second argument of readLong and readInt differs per getter, here 4294967295L, and is
		// passed through unchanged.
		return readLong(getValue(2), 4294967295L);
	}
	
	public int getUnsignedShort()
	{
		return readInt(getValue(3), 65535);
	}
	
	public long getLong()
	{
		return readLong(getValue(4), 0L);
	}
	
	public Hashtable getMap()
	{
		return readMap(getValue(9));
	}
	
	public void setAnsiString(String value)
	{
		setValue(encodeString(value), 0);
	}
	
	public void setUnicodeString(String value)
	{
		setValue(encodeString(value), 1);
	}

	public void setTimestamp(long value)
	{
		setValue(encodeLong(value), 2);
	}

	public void setInt(int value)
	{
		setValue(encodeInt(value), 3);
	}
	
	public void setDuration(long value)
	{
		setValue(encodeLong(value), 4);
	}
	
	public SettingsHeader()
	{
		// Defaults are applied in the constructor, so every new header starts with this duration
		// and flags 192.
		setDuration(toTimeValue(16L));
		
		setFlags(192);
	}
}
