/*
 * RSASSA-PSS parameters (RFC 4055); defaults are left out on encode.
 */
package IxmeDex;

import java.math.BigInteger;

class RsaPssParameters
{
	public AlgorithmIdentifier hashAlgorithm;
	public AlgorithmIdentifier maskGenAlgorithm;
	public int saltLength = 20;
	public int trailerField = 1;

	private static boolean enter(Asn1Reader in, int tag)
	{
		if (in.hasMore() && in.peekTag() == tag)
		{
			in.beginSequence(tag);
			return true;
		}
		return false;
	}

	public void decode(Asn1Reader in)
	{
		in.beginSequence(48);
		if (enter(in, 0xA0))
		{
			hashAlgorithm = new AlgorithmIdentifier();
			hashAlgorithm.decode(in);
			in.endSequence();
		}
		if (enter(in, 0xA1))
		{
			maskGenAlgorithm = new AlgorithmIdentifier();
			maskGenAlgorithm.decode(in);
			in.endSequence();
		}
		if (enter(in, 0xA2))
		{
			saltLength = in.readInteger().intValue();
			in.endSequence();
		}
		if (enter(in, 0xA3))
		{
			trailerField = in.readInteger().intValue();
			in.endSequence();
		}
		in.endSequence();
	}

	public void encode(Asn1Writer out)
	{
		out.beginSequence(48);
		if (hashAlgorithm != null)
		{
			out.beginSequence(0xA0);
			hashAlgorithm.encode(out);
			out.endSequence();
		}
		if (maskGenAlgorithm != null)
		{
			out.beginSequence(0xA1);
			maskGenAlgorithm.encode(out);
			out.endSequence();
		}
		if (saltLength != 20)
		{
			out.beginSequence(0xA2);
			out.writeInteger(BigInteger.valueOf(saltLength));
			out.endSequence();
		}
		if (trailerField != 1)
		{
			out.beginSequence(0xA3);
			out.writeInteger(BigInteger.valueOf(trailerField));
			out.endSequence();
		}
		out.endSequence();
	}
}
