/*
 * Builds an XML tree in memory and writes it out as text. Each element holds a name, text, two
 * parallel vectors of attribute names and values, and a vector of child elements. appendTo walks
 * the tree depth first into one StringBuilder. An element with children writes only its children
 * between its tags and ignores its own text. An element without children writes its text, escaped
 * or raw. With pretty printing, each element after the first starts on a new CRLF line, indented
 * two spaces per level.
 */
package IxmeDex;

import java.util.Vector;

public class XmlElement
{
	private String name;
	private String text;
	/**
	 * Kept index-aligned with attributeValues; appendTo reads both at the same index, so entries
	 * must only be added in pairs.
	 */
	private Vector attributeNames;
	private Vector attributeValues;
	private XmlElement parent = null;
	private Vector children;
	private boolean escaped;
	
	public XmlElement(String name, String text) throws DriverException
	{
		this(name, text, null, null, true);
	}
	
	/**
	 * When attributeName is non-empty, text becomes that attribute's value and the element text is
	 * set to "". A non-null children vector is stored as given and shared with the caller, not
	 * copied.
	 */
	public XmlElement(String name, String text, String attributeName, Vector children, boolean escaped) throws DriverException
	{
		setName(name);
		
		if (attributeNames == null)
		{
			attributeNames = new Vector();
			attributeValues = new Vector();
		}

		if (!StringUtil.isNullOrEmpty(attributeName))
		{
			attributeNames.add(attributeName);
			attributeValues.add(text);
			setText("");
		}
		else
		{
			setText(text);
		}

		this.escaped = escaped;
		
		if (children == null)
		{
			this.children = new Vector();
		}
		else 
		{
			this.children = children;
		}
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Rejects null or empty names with a DriverException, so every constructed element has a name.
	 */
	public void setName(String value) throws DriverException
	{	
		if (StringUtil.isNullOrEmpty(value))
		{
			throw ExceptionFactory.create(new ErrorInfo(ErrorCategory.DATA_SOURCE, 327685, "You must specify an element name."));
		}
		
		name = value;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * Null or empty text is returned unchanged; only non-empty text goes through
	 * StringUtil.escapeXml.
	 */
	public String getEscapedText()
	{
		if (StringUtil.isNullOrEmpty(text))
		{
			return text;
		}
		else
		{
			return StringUtil.escapeXml(text);
		}
	}

	/**
	 * Null is stored as "", so getText never returns null after construction.
	 */
	public void setText(String value)
	{
		if (StringUtil.isNullOrEmpty(value))
		{
			text = "";
		}
		else
		{
			text = value;
		}
	}

	public void setEscaped(boolean value)
	{
		escaped = value;
	}

	public Vector getAttributeNames()
	{
		return attributeNames;
	}

	public Vector getChildren()
	{
		return children;
	}

	public XmlElement getChild(int index)
	{
		return (XmlElement)children.get(index);
	}
	
	public void addChild(XmlElement child)
	{ 
		getChildren().add(child);
	}

	public void clearChildren() throws DriverException
	{
		getChildren().clear();
	}

	/**
	 * An empty or null name is silently ignored, so nothing is added to either vector.
	 */
	public void addAttribute(String attributeName, String attributeValue)
	{
		if (!StringUtil.isNullOrEmpty(attributeName))
		{
			attributeNames.add(attributeName);
			attributeValues.add(attributeValue);
		}
	}
	
	/**
	 * Example with prettyPrint into an empty builder: root "r" holding child "c" with text "v"
	 * gives "<r>", then CRLF plus "  <c>v</c>", then CRLF plus "</r>".
	 */
	public void appendTo(String indent, StringBuilder xml, boolean prettyPrint)
	{
		String attributeName, attributeValue;
		
		// The length check keeps the very first element from starting with a blank line.
		if (prettyPrint && xml.length()>0) 
		{
			xml.append("\r\n");
		}
		
		xml.append(indent).append("<");
		// An element named XmlNames.NAMELESS writes bare "<" and ">" with no tag name, here and in
		// both closing-tag branches.
		if (!this.getName().equals(XmlNames.NAMELESS))
		{
			xml.append(this.getName());
		}

		for (int index = 0; index < this.getAttributeNames().size(); index++)
		{
			attributeName = (String)this.attributeNames.get(index);
			attributeValue = (String)this.attributeValues.get(index);
			
			if (!StringUtil.isNullOrEmpty(attributeValue))
			{
				attributeValue = StringUtil.escapeXml(attributeValue);
			}
			
			xml.append(" ").append(attributeName).append("=");
			xml.append("\"").append(attributeValue == null ? "" : attributeValue).append("\"");
		}
		
		xml.append(">");

		if (this.getChildren().size()>0)
		{
			for (int index = 0; index < this.getChildren().size(); index++)
			{
				// Without pretty printing, children get an empty indent so the output has no
				// whitespace between tags.
				if (!prettyPrint)
				{
					this.getChild(index).appendTo("", xml, prettyPrint);
				}
				else
				{
					this.getChild(index).appendTo(indent+"  ", xml, prettyPrint);
				}
			}

			if (prettyPrint) 
			{
				xml.append("\r\n");
			}
			
			xml.append(indent).append("</");
			if (!this.getName().equals(XmlNames.NAMELESS))
			{
				xml.append(this.getName());			
			}
			xml.append(">");
		}
		else
		{
			// A leaf's text and closing tag stay on the same line as its opening tag, with no
			// indent before "</".
			if (this.escaped)
			{
				xml.append(this.getEscapedText());
			}
			else
			{
				xml.append(this.getText());
			}
			
			xml.append("</");
			if (!this.getName().equals(XmlNames.NAMELESS))
			{
				xml.append(this.getName());
			}
			xml.append(">");
		}
	}
}
