/*
 * Tests of the deflate decompressor and of the parser events that ParserAdapter passes on.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import org.junit.Test;

public class DecompressorAndParserTest
{
	private final DeflateDecompressor decompressor = new DeflateDecompressor();

	@Test
	public void inflatesInPiecesAgainAfterReset() throws Exception
	{
		byte[] plain = "line of text\n".repeat(800).getBytes();
		Deflater deflater = new Deflater(9, true);
		deflater.setInput(plain);
		deflater.finish();
		byte[] packed = new byte[plain.length];
		int size = deflater.deflate(packed);
		byte[] buffer = new byte[100];
		for (int round = 0; round < 2; round++)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int at = 0; at < size; at += size / 2 + 1)
			{
				decompressor.setInput(packed, at, Math.min(size / 2 + 1, size - at));
				for (int count; (count = decompressor.decompress(buffer, 0, 100)) > 0; )
				{
					out.write(buffer, 0, count);
				}
			}
			assertArrayEquals(plain, out.toByteArray());
			assertTrue(decompressor.isStreamEnd());
			assertEquals(plain.length, decompressor.bytesRead);
			decompressor.reset();
			assertTrue(decompressor.isIdle());
			assertEquals(0, decompressor.bytesRead);
		}
	}

	@Test
	public void pendingOutputAndFlushRead()
	{
		byte[] out = new byte[8];
		decompressor.setInput(out, 0, 0);
		decompressor.inflater.writeBits(0xab, 8);
		assertFalse(decompressor.needsInput());
		assertEquals(1, decompressor.read(out, 0, 8));
		assertTrue(decompressor.needsInput());
		decompressor.inflater.writeBits(5, 3);
		assertEquals(5, decompressor.flushRead(out, 0, 8));
		assertArrayEquals(new byte[]{5, 0, 0, -1, -1, 0, 0, 0}, out);
		assertEquals(1, decompressor.bytesRead);
	}

	private final List<String> events = new ArrayList<>();

	private final ParserEventHandler handler = new ParserEventHandler()
	{
		public void onError(int status, String errors)
		{
			events.add("error");
		}

		public void onData(byte[] data)
		{
			events.add(new String(data));
		}

		public void onElement(int typeId, String typeName, int level, String value, String attributeName, String attributeValue, int offset)
		{
			events.add(typeId + typeName + level + attributeName + "=" + attributeValue);
		}
	};

	@Test
	public void decodesAndReports()
	{
		ParserAdapter adapter = new ParserAdapter(handler);
		assertEquals(0, events.size());
		assertEquals("t & u", adapter.decode("<a x=\"1\"><b>t</b> &amp; u<b/></a>"));
		assertEquals(List.of("1a1null=null", "2a1x=1", "1b2null=null", "t", " & u", "1b2null=null"), events);
	}

	@Test
	public void reportsErrorsAndRunsWithoutHandler()
	{
		ParserAdapter adapter = new ParserAdapter(handler);
		adapter.decode("<a><b></a>");
		assertEquals("error", events.get(events.size() - 1));
		adapter.decode("<c/>");
		assertEquals("1c1null=null", events.get(events.size() - 1));
		assertEquals("t", new ParserAdapter().decode("<a>t</a>"));
	}
}
