/*
 * PKCS #12 PBE parameters (RFC 7292): salt and iterations.
 */
package IxmeDex;

class Pkcs12PbeParameters
{
	public byte[] salt;
	public int iterations;

	public void decode(Asn1Reader in)
	{
		in.beginSequence(48);
		salt = in.readOctetString();
		iterations = in.readInteger().intValue();
		in.endSequence();
	}
}
