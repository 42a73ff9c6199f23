/*
 * Tests of DecompressorBase and ParserAdapter.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import org.junit.Test;

/**
 * Tests three things: a deflate decompressor fed in pieces and then reset, its pending bit output
 * and read methods, and ParserAdapter delivering parse events to a handler. JUnit makes a new
 * instance for each test, so the decompressor and the event list start fresh every time.
 */
public class DecompressorAndParserTest
{
	private DeflateDecompressor decompressor = new DeflateDecompressor();
	private List<String> events = new ArrayList<>();

	@Test
	public void inflatesInPiecesAndResets() throws Exception
	{
		// 800 repeated lines compress far below their own size, so a packed buffer as long as the
		// plain text is enough. The 100-byte buffer forces many decompress calls.
		byte[] plain = "line of text\n".repeat(800).getBytes(), packed = new byte[plain.length], buffer = new byte[100];
		// Level 9 with nowrap true produces raw deflate data with no zlib header or checksum.
		Deflater deflater = new Deflater(9, true);
		deflater.setInput(plain);
		deflater.finish();
		// A piece of size/2 + 1 splits the stream into exactly two parts once size is at least 2.
		// For example, a size of 41 gives pieces of 21 and 20, so the split falls in mid-stream.
		int size = deflater.deflate(packed), piece = size / 2 + 1;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int at = 0; at < size; at += piece)
		{
			decompressor.setInput(packed, at, Math.min(piece, size - at));
			// Output is drained until decompress returns 0 before the next piece is fed. State
			// that spans the split must therefore stay inside the decompressor.
			for (int count; (count = decompressor.decompress(buffer, 0, 100)) > 0; )
			{
				out.write(buffer, 0, count);
			}
		}
		assertArrayEquals(plain, out.toByteArray());
		assertTrue(decompressor.isStreamEnd());
		// bytesRead counts output bytes, so after the full stream it equals the plain text length.
		assertEquals(plain.length, decompressor.bytesRead);
		// After reset the decompressor is idle with its counter at zero and decodes the same
		// stream again from the start.
		decompressor.reset();
		assertTrue(decompressor.isIdle() && decompressor.bytesRead == 0);
		decompressor.setInput(packed, 0, size);
		assertTrue(decompressor.decompress(buffer, 0, 100) > 0);
	}

	@Test
	public void pendingOutputAndFlushRead()
	{
		byte[] out = new byte[8];
		// Zero-length input, so anything that can be read comes from the pending bits.
		decompressor.setInput(out, 0, 0);
		// Eight pending bits make one whole byte, so needsInput turns false.
		decompressor.pending.writeBits(0xab, 8);
		assertFalse(decompressor.needsInput());
		// The test expects readByte to give -1 here, while read returns the pending byte as a
		// count of 1.
		assertEquals(-1, decompressor.readByte());
		assertEquals(1, decompressor.read(out, 0, 8));
		assertTrue(decompressor.needsInput());
		// Three bits make only a partial byte. flushRead is expected to write 5 bytes, shown in
		// the expected array, while bytesRead stays 1.
		decompressor.pending.writeBits(5, 3);
		assertEquals(5, decompressor.flushRead(out, 0, 8));
		assertArrayEquals(new byte[]{5, 0, 0, -1, -1, 0, 0, 0}, out);
		assertEquals(1, decompressor.bytesRead);
	}

	@Test
	public void parserEventsReachTheHandler()
	{
		// The handler records each event as a string, so the whole order of events can be checked
		// with one assertion.
		ParserAdapter adapter = new ParserAdapter(new ParserEventHandler()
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
				// The int typeId starts a string concatenation. For example, typeId 2 on element a
				// at level 1 with attribute x="1" gives "2a1x1", and missing attributes print as
				// null.
				events.add(typeId + typeName + level + attributeName + attributeValue);
			}
		});
		// Building the adapter fires no events.
		assertTrue(events.isEmpty());
		// decode returns the text content with its entities unescaped. The events come in this
		// order: element a, its attribute x, element b at level 2, then the text.
		assertEquals("t & u", adapter.decode("<a x=\"1\"><b>t &amp; u</b></a>"));
		assertEquals(List.of("1a1nullnull", "2a1x1", "1b2nullnull", "t & u"), events);
		// A close tag that does not match its element makes error the last recorded event.
		adapter.decode("<a><b></a>");
		assertEquals("error", events.get(events.size() - 1));
		// The no-argument adapter decodes without any handler.
		assertEquals("t", new ParserAdapter().decode("<a>t</a>"));
	}
}
