/*
 * PBES2 parameters (RFC 8018).
 */
package IxmeDex;

class Pbes2Parameters
{
	public AlgorithmIdentifier keyDerivationFunction = new AlgorithmIdentifier();
	public AlgorithmIdentifier encryptionScheme = new AlgorithmIdentifier();

	/**
	 * Reads the key derivation function and then the encryption scheme, each an algorithm
	 * identifier, in the order encode writes them.
	 */
	public void decode(Asn1Reader in)
	{
		in.beginSequence(48);
		keyDerivationFunction.decode(in);
		encryptionScheme.decode(in);
		in.endSequence();
	}

	public void encode(Asn1Writer out)
	{
		out.beginSequence(48);
		keyDerivationFunction.encode(out);
		encryptionScheme.encode(out);
		out.endSequence();
	}
}
