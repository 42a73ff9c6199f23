/*
 * Encoded values in numbered slots, flags, and the encoding helpers.
 */
package IxmeDex;

import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Holds up to 16 byte-array values by slot index and one int of flags; subclasses encode values
 * big-endian or as UTF-8 and decode them with the static readers.
 */
class HeaderBase
{
	private byte[][] values = new byte[16][];
	private int flags;

	public byte[] getValue(int slot)
	{
		// Slots run from 0 to 15; other indexes throw ArrayIndexOutOfBoundsException, and an unset
		// slot gives null.
		return values[slot];
	}

	public void setValue(byte[] value, int slot)
	{
		values[slot] = value;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags(int value)
	{
		flags = value;
	}

	protected static byte[] encodeString(String value)
	{
		return value.getBytes(StandardCharsets.UTF_8);
	}

	protected static byte[] encodeLong(long value)
	{
		return ByteBuffer.allocate(8).putLong(value).array();
	}

	protected static byte[] encodeInt(int value)
	{
		return ByteBuffer.allocate(4).putInt(value).array();
	}

	// Reads a big-endian value of any length; a mask of 0 keeps every bit.
	protected static long readLong(byte[] value, long mask)
	{
		long result = 0;
		for (int index = 0; value != null && index < value.length; index++)
		{
			// Null gives 0; {0x01, 0x02} gives 258, and with more than eight bytes only the last
			// eight survive.
			result = (result << 8) | (value[index] & 0xFF);
		}
		return mask == 0 ? result : result & mask;
	}

	protected static int readInt(byte[] value, int mask)
	{
		return (int)readLong(value, mask);
	}

	protected static Hashtable readMap(byte[] value)
	{
		Properties map = new Properties();
		try
		{
			if (value != null)
			{
				// The text is in Properties format, one key=value per line; null gives an empty
				// map.
				map.load(new StringReader(new String(value, StandardCharsets.UTF_8)));
			}
		}
		catch (IOException error)
		{
			throw new IllegalStateException(error);
		}
		return map;
	}

	protected static long toTimeValue(long seconds)
	{
		// Converts seconds to milliseconds: 30 gives 30000.
		return seconds * 1000;
	}
}
