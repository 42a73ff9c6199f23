/*
 * The XML parser, on the JDK's SAX parser; an offset counts the data characters before it.
 */
package IxmeDex;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Runs SAX over a string and gathers all character data into text; before each element start or
 * end it sends the data not yet sent to callback as UTF-8, then reports the element and its
 * attributes.
 */
public class Parser extends DefaultHandler
{
	public boolean suppressCallbacks;
	ParserCallback callback;
	Object target;
	SAXParser sax;
	boolean strict;
	int depth;
	int level;
	StringBuilder text;
	int sent;

	public Parser(ParserCallback callback, Object target) throws EngineException
	{
		this.callback = callback;
		this.target = target;
		try
		{
			sax = SAXParserFactory.newInstance().newSAXParser();
		}
		catch (Exception error)
		{
			throw new EngineException(error.getMessage());
		}
	}

	public void setStrict(boolean strict)
	{
		this.strict = strict;
	}

	public void setDepth(int depth)
	{
		this.depth = depth;
	}

	public void setText(String input) throws EngineException
	{
		text = new StringBuilder();
		sent = 0;
		// Each parse restarts text and the count of data already sent, and element levels count up
		// from depth.
		level = depth;
		try
		{
			sax.parse(new InputSource(new StringReader(input)), this);
		}
		catch (Exception error)
		{
			// Strict mode throws; otherwise onError is called and the text gathered before the
			// error stays, so decode can return partial data.
			if (strict)
				throw new EngineException(error.getMessage());
			if (!suppressCallbacks)
				callback.onError(1, error.getMessage());
		}
	}

	public String decode(String input) throws EngineException
	{
		setText(input);
		return text.toString();
	}

	void sendData()
	{
		if (text.length() > sent && !suppressCallbacks)
			callback.onData(text.substring(sent).getBytes(StandardCharsets.UTF_8));
		// sent advances even when callbacks are suppressed, so that data is never sent later.
		sent = text.length();
	}

	public void startElement(String uri, String localName, String name, Attributes attributes)
	{
		sendData();
		level++;
		if (suppressCallbacks)
			return;
		// level was raised first, so a root element at depth 0 reports level 1; offset is the data
		// length so far.
		callback.onElement(1, name, level, null, null, null, text.length());
		for (int i = 0; i < attributes.getLength(); i++)
			callback.onElement(2, name, level, null, attributes.getQName(i), attributes.getValue(i), text.length());
	}

	public void endElement(String uri, String localName, String name)
	{
		sendData();
		level--;
	}

	public void characters(char[] ch, int start, int length)
	{
		text.append(ch, start, length);
	}
}
