/*
 * Inflates raw deflate data, a byte of input at a time.
 */
package IxmeDex;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

class DeflateDecompressor extends DecompressorBase
{
	/**
	 * The true flag reads raw deflate data, with no zlib header or checksum.
	 */
	Inflater zip = new Inflater(true);
	byte[] scratch = new byte[512];

	DeflateDecompressor()
	{
		pending = new PendingBuffer();
	}

	public int decompress(byte[] buffer, int offset, int length) throws EngineException
	{
		// Feeds one input byte only while no output is pending, and a negative readByte result
		// ends feeding; output then comes from read.
		for (int b; pending.isFlushed() && (b = readByte()) >= 0; )
		{
			zip.setInput(new byte[] { (byte) b });
			try
			{
				// Inflates until this byte yields no more output.
				for (int n; (n = zip.inflate(scratch)) > 0; )
					pending.write(scratch, n);
			}
			catch (DataFormatException error)
			{
				throw new EngineException(error.getMessage());
			}
			if (zip.finished())
				state = STATE_FINISHED;
		}
		return read(buffer, offset, length);
	}

	public void reset()
	{
		super.reset();
		zip.reset();
	}
}
