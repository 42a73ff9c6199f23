/*
 * Output bytes waiting to be read, and a bit accumulator (LSB first).
 */
package IxmeDex;

import java.util.Arrays;

class PendingBuffer
{
	byte[] bytes = new byte[64];
	int start;
	int end;
	int bits;
	int bitCount;

	void write(byte[] data, int length)
	{
		if (end + length > bytes.length)
			bytes = Arrays.copyOf(bytes, 2 * (end + length));
		System.arraycopy(data, 0, bytes, end, length);
		end += length;
	}

	void writeBits(int value, int count)
	{
		// Each value must fit in count bits, since it is ORed in unmasked; writeBits(5, 3) then
		// writeBits(1, 5) emits 0x0D.
		bits |= value << bitCount;
		for (bitCount += count; bitCount >= 8; bitCount -= 8)
		{
			write(new byte[] { (byte) bits }, 1);
			bits >>>= 8;
		}
	}

	void alignToByte()
	{
		if (bitCount > 0)
			writeBits(0, 8 - bitCount);
	}

	int flush(byte[] buffer, int offset, int length)
	{
		int count = Math.min(length, end - start);
		System.arraycopy(bytes, start, buffer, offset, count);
		start += count;
		// Once drained, both indices return to 0 so the space is reused; the buffer is not
		// compacted otherwise.
		if (start == end)
			start = end = 0;
		return count;
	}

	boolean isFlushed()
	{
		return start == end;
	}

	void reset()
	{
		start = end = bits = bitCount = 0;
	}
}
