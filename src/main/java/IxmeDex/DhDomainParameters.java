/*
 * X9.42 DH domain parameters; validation parameters kept raw.
 */
package IxmeDex;

import java.math.BigInteger;

class DhDomainParameters
{
	public BigInteger p;
	public BigInteger g;
	public BigInteger q;
	public BigInteger j;
	public byte[] validationParameters;

	public void decode(Asn1Reader in)
	{
		in.beginSequence(48);
		p = in.readInteger();
		g = in.readInteger();
		q = in.readInteger();
		// j is optional and is taken only when the next element is an INTEGER, tag 2.
		if (in.hasMore() && in.peekTag() == 2)
		{
			j = in.readInteger();
		}
		if (in.hasMore())
		{
			// Whatever element follows is kept as raw bytes, so encode writes it back unchanged;
			// endSequence skips anything after it.
			validationParameters = in.readRawElement();
		}
		in.endSequence();
	}

	public void encode(Asn1Writer out)
	{
		out.beginSequence(48);
		out.writeInteger(p);
		out.writeInteger(g);
		out.writeInteger(q);
		// Null optional fields are left out, in the order decode reads them.
		if (j != null)
		{
			out.writeInteger(j);
		}
		if (validationParameters != null)
		{
			out.writeRaw(validationParameters);
		}
		out.endSequence();
	}
}
