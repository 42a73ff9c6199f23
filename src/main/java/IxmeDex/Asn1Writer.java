/*
 * Writes DER.
 */
package IxmeDex;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayDeque;

/**
 * Builds DER; beginSequence writes the tag into the current buffer and collects content in a fresh
 * one, and endSequence writes the length and content after that tag, so calls must be balanced
 * before toByteArray.
 */
class Asn1Writer
{
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ArrayDeque<ByteArrayOutputStream> parents = new ArrayDeque<>();

	private void write(byte[] content)
	{
		int length = content.length;
		// Counts the length bytes needed: 300 has 23 leading zeros, so (39 - 23) / 8 = 2, written
		// as 0x82 0x01 0x2C.
		int count = length > 127 ? (39 - Integer.numberOfLeadingZeros(length)) / 8 : 0;
		out.write(count > 0 ? 128 + count : length);
		while (count-- > 0)
		{
			out.write(length >> 8 * count);
		}
		out.writeBytes(content);
	}

	public void beginSequence(int tag)
	{
		out.write(tag);
		parents.push(out);
		out = new ByteArrayOutputStream();
	}

	public void endSequence()
	{
		byte[] content = out.toByteArray();
		out = parents.pop();
		write(content);
	}

	public void writeOid(String oid)
	{
		String[] parts = oid.split("\\.");
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		for (int i = 1; i < parts.length; i++)
		{
			// Arcs 1.2 become 42, and 840 becomes 0x86 0x48, with high groups first and the top
			// bit set on all but the last.
			long value = Long.parseLong(parts[i]) + (i == 1 ? 40 * Long.parseLong(parts[0]) : 0);
			for (int shift = (63 - Long.numberOfLeadingZeros(value)) / 7 * 7; shift > 0; shift -= 7)
			{
				content.write((int)(value >> shift) | 128);
			}
			content.write((int)value & 127);
		}
		out.write(6);
		write(content.toByteArray());
	}

	public void writeNull()
	{
		out.write(5);
		out.write(0);
	}

	public void writeRaw(byte[] element)
	{
		out.writeBytes(element);
	}

	public void writeInteger(BigInteger value)
	{
		out.write(2);
		write(value.toByteArray());
	}

	public byte[] toByteArray()
	{
		return out.toByteArray();
	}
}
