/*
 * Shared empty array.
 */
package IxmeDex;

class ArrayUtil
{
	public static final byte[] EMPTY_BYTES = new byte[0];
}
