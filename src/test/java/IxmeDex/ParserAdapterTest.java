/*
 * Tests for the parser events passed on by ParserAdapter.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ParserAdapterTest
{
	List<String> events = new ArrayList<>();

	ParserEventHandler handler = new ParserEventHandler()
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
		assertEquals(Arrays.asList("1a1null=null", "2a1x=1", "1b2null=null", "t", " & u", "1b2null=null"), events);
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
