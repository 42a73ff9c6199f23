/*
 * Tests for the deflate decompressor and its pending output.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.Deflater;
import org.junit.Test;

public class DecompressorBaseTest
{
	@Test
	public void inflatesInPieces() throws Exception
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 500; i++)
			text.append("line " + i + " of the text\n");
		byte[] plain = text.toString().getBytes();
		Deflater deflater = new Deflater(9, true);
		deflater.setInput(plain);
		deflater.finish();
		byte[] packed = new byte[plain.length];
		int size = deflater.deflate(packed);
		int half = size / 2 + 1;
		DeflateDecompressor d = new DeflateDecompressor();
		for (int round = 0; round < 2; round++)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[100];
			for (int at = 0; at < size; at += half)
			{
				d.setInput(packed, at, Math.min(half, size - at));
				for (int n; (n = d.decompress(buffer, 0, 100)) > 0; )
					out.write(buffer, 0, n);
			}
			assertArrayEquals(plain, out.toByteArray());
			assertTrue(d.isStreamEnd());
			assertEquals(plain.length, d.bytesRead);
			d.reset();
			assertTrue(d.isIdle());
			assertEquals(0, d.bytesRead);
		}
	}

	@Test
	public void pendingOutput()
	{
		DeflateDecompressor d = new DeflateDecompressor();
		d.setInput(new byte[0], 0, 0);
		d.inflater.writeBits(0xab, 8);
		assertFalse(d.needsInput());
		byte[] out = new byte[8];
		assertEquals(1, d.read(out, 0, 8));
		assertTrue(d.needsInput());
		d.inflater.writeBits(5, 3);
		assertEquals(5, d.flushRead(out, 0, 8));
		assertArrayEquals(new byte[] { 5, 0, 0, -1, -1 }, Arrays.copyOf(out, 5));
		assertEquals(1, d.bytesRead);
	}
}
