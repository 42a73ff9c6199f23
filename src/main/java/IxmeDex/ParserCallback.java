/*
 * Receives the Parser's events.
 */
package IxmeDex;

public interface ParserCallback
{
	void onError(int status, String errors);

	void onData(byte[] data);

	/**
	 * Parser passes typeId 1 for an element and 2 for each of its attributes, with value null.
	 */
	void onElement(int typeId, String typeName, int level, String value, String attributeName, String attributeValue, int offset);
}
