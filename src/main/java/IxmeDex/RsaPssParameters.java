/*
 * RSASSA-PSS parameters (RFC 4055); defaults are left out on encode.
 */
package IxmeDex;

import java.math.BigInteger;

/**
 * Decodes and encodes the RSASSA-PSS parameter SEQUENCE, with each field under its own explicit
 * context tag [0] to [3]. A field that is absent keeps its Java default: the two algorithms stay
 * null, saltLength stays 20 and trailerField stays 1.
 */
class RsaPssParameters
{
	public AlgorithmIdentifier hashAlgorithm;
	public AlgorithmIdentifier maskGenAlgorithm;
	/**
	 * Kept at 20 unless decode finds a [2] field, because decode overwrites it only when that tag
	 * is present.
	 */
	public int saltLength = 20;
	public int trailerField = 1;

	/**
	 * Opens the next element only when it carries the given tag. An absent optional field
	 * therefore leaves the reader where it was and returns false.
	 */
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
		// 48 is 0x30, the universal SEQUENCE tag.
		in.beginSequence(48);
		// The tags are tried in order 0xA0 to 0xA3, so a field is only read when it comes after
		// the earlier ones.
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

	/**
	 * Writes an explicitly tagged INTEGER only when the value differs from its default. For
	 * example, a saltLength of 32 is written under 0xA2, while 20 is left out, as DER requires for
	 * DEFAULT fields.
	 */
	private static void writeInteger(Asn1Writer out, int tag, int value, int defaultValue)
	{
		if (value != defaultValue)
		{
			out.beginSequence(tag);
			out.writeInteger(BigInteger.valueOf(value));
			out.endSequence();
		}
	}

	public void encode(Asn1Writer out)
	{
		out.beginSequence(48);
		// A null algorithm writes nothing. Decode leaves a missing algorithm null, so a round trip
		// keeps it absent.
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
		writeInteger(out, 0xA2, saltLength, 20);
		writeInteger(out, 0xA3, trailerField, 1);
		out.endSequence();
	}
}
