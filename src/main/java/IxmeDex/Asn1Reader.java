/*
 * Reads DER.
 */
package IxmeDex;

import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Reads DER elements from a byte array with a cursor; beginSequence pushes the end offset of each
 * open constructed element onto a stack and endSequence pops it, so calls must nest and hasMore
 * answers for the innermost open element.
 */
class Asn1Reader
{
	private byte[] data;
	private int pos;
	private ArrayDeque<Integer> ends = new ArrayDeque<>();

	public Asn1Reader(byte[] data)
	{
		this.data = data;
		ends.push(data.length);
	}

	public int peekTag()
	{
		return data[pos] & 255;
	}

	public boolean hasMore()
	{
		return pos < ends.peek();
	}

	public void beginSequence(int tag)
	{
		int found = data[pos++] & 255;
		int length = data[pos++] & 255;
		// Lengths above 127 give the count of length bytes that follow: 0x82 0x01 0x00 means 256.
		if (length > 127)
		{
			int count = length - 128;
			for (length = 0; count > 0; count--)
			{
				length = length << 8 | data[pos++] & 255;
			}
		}
		if (found != tag || pos + length > ends.peek())
		{
			throw new IllegalArgumentException("Bad DER element, tag " + found);
		}
		ends.push(pos + length);
	}

	public void endSequence()
	{
		// Moves to the element's end, skipping any content left unread.
		pos = ends.pop();
	}

	private byte[] content(int tag)
	{
		beginSequence(tag);
		int start = pos;
		endSequence();
		return Arrays.copyOfRange(data, start, pos);
	}

	public String readOid()
	{
		StringBuilder text = new StringBuilder();
		long value = 0;
		for (byte b : content(6))
		{
			value = value << 7 | b & 127;
			if (b >= 0)
			{
				// The first subidentifier packs two arcs: 84 becomes "2.4", and any value from 80
				// up starts with 2.
				long first = Math.min(value / 40, 2);
				text.append(text.length() == 0 ? first + "." + (value - 40 * first) : "." + value);
				value = 0;
			}
		}
		return text.toString();
	}

	public void readNull()
	{
		content(5);
	}

	public byte[] readRawElement()
	{
		int start = pos;
		content(peekTag());
		return Arrays.copyOfRange(data, start, pos);
	}

	public BigInteger readInteger()
	{
		return new BigInteger(content(2));
	}

	public byte[] readOctetString()
	{
		return content(4);
	}
}
