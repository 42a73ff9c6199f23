/*
 * Shared base for streaming decompressors. Callers pass compressed bytes with setInput, subclasses
 * consume them through readByte in decompress, and output queued in the PendingBuffer is drained
 * with read or flushRead. The state field tracks how far the final block has progressed.
 * needsInput, isStreamEnd and isIdle all require the pending buffer to be flushed, so output must
 * be drained before more input is asked for.
 */
package IxmeDex;

abstract class DecompressorBase
{
	byte[] window;
	int windowPos;
	int windowLen;
	byte[] inputBuffer;
	int inputPos;
	int inputEnd;
	/**
	 * Counts only bytes handed out by read; flushRead does not add to it.
	 */
	long bytesRead;
	PendingBuffer pending;
	int state;

	static final int STATE_NONE = 0;

	static final int STATE_PENDING_FINAL_BLOCK = 1;

	static final int STATE_FINISHED = 2;

	static final int STATE_FINAL_BYTE_WRITTEN = 3;

	public abstract int decompress(byte[] buffer, int offset, int length) throws EngineException;

	/**
	 * Clears state, counters and pending output but not the input range, so setInput is needed
	 * again before further decompression.
	 */
	public void reset()
	{
		state = STATE_NONE;
		bytesRead = 0;
		pending.reset();
		windowPos = 1;
		windowLen = 1;
	}

	public boolean needsInput()
	{
		return inputPos == inputEnd && pending.isFlushed();
	}

	// Reads from buffer[offset .. offset + length) on subsequent calls
	public void setInput(byte[] buffer, int offset, int length)
	{
		inputBuffer = buffer;
		inputPos = offset;
		inputEnd = offset + length;
	}

	public boolean isStreamEnd()
	{
		return state == STATE_FINISHED && pending.isFlushed();
	}

	public boolean isIdle()
	{
		return state == STATE_NONE && pending.isFlushed();
	}

	public int read(byte[] buffer, int offset, int length)
	{
		int count = pending.flush(buffer, offset, length);
		bytesRead += count;
		return count;
	}

	/**
	 * The empty block is written only when bits are pending, so the output ends on a byte
	 * boundary. Its length is zero and is followed by its ones' complement, 0xffff.
	 */
	public int flushRead(byte[] buffer, int offset, int length)
	{
		if (pending.bitCount > 0)
		{
			// Write an empty type 0 block
			pending.writeBits(0, 3);
			pending.alignToByte();
			pending.writeBits(0, 16);
			pending.writeBits(0xffff, 16);
		}

		return pending.flush(buffer, offset, length);

	}

	public void markPending()
	{
		this.state = STATE_PENDING_FINAL_BLOCK;
	}

	public void markFinished()
	{
		this.state = STATE_FINAL_BYTE_WRITTEN;
	}

	/**
	 * Returns the next input byte as 0 to 255, and -1 once the input is used up.
	 */
	int readByte()
	{
		if (inputPos < inputEnd)
			return inputBuffer[inputPos++] & 0xFF;
		return -1;

	}
}
