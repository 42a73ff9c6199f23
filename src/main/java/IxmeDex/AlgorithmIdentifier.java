/*
 * Reads and writes an ASN.1 algorithm identifier: a sequence holding an OID and optional
 * parameters. decode keeps the parameter bytes raw and also parses them into a typed object for a
 * few known OIDs. encode re-encodes the typed object for some of those OIDs, then writes whatever
 * parameters hold. The parameters field uses three states: null means absent, an empty array means
 * an explicit NULL, and anything else is raw encoded bytes.
 */
package IxmeDex;

class AlgorithmIdentifier
{
	public AlgorithmIdentifier()
	{
	}

	public String oid = "";
	/**
	 * Null omits the parameters on encode; ArrayUtil.EMPTY_BYTES writes a NULL element; other
	 * bytes are written raw.
	 */
	public byte[] parameters = null;
	/**
	 * Filled only by decode for the OIDs it recognises, or by callers; encode gives it priority
	 * over parameters.
	 */
	public Object parsedParameters = null;

	public void decode(Asn1Reader reader)
	{
		// Uses the default tag 48; the overload below takes a custom tag for implicitly tagged
		// sequences.
		decode(reader, 48);
	}

	public void decode(Asn1Reader reader, int asn1Tag)
	{
		reader.beginSequence(asn1Tag);
		
		oid = reader.readOid();
		
		if (reader.hasMore())
		{
			// A NULL element (tag 5) is turned into the empty-array marker, so encode writes NULL
			// back and the identifier round-trips.
			if (reader.peekTag() == 5)
			{
				reader.readNull();
				parameters = ArrayUtil.EMPTY_BYTES;
			}
			else
			{
				// The raw bytes are kept even when parsed, so encode still has them for OIDs it
				// does not re-encode.
				parameters = reader.readRawElement();
				
				if (oid.equals("1.2.840.113549.1.1.10"))
				{
					RsaPssParameters pss = new RsaPssParameters();
					pss.decode(new Asn1Reader(parameters));
					parsedParameters = pss;
				}
				else if (oid.equals("1.2.840.113549.1.5.13"))
				{
					Pbes2Parameters pbes2 = new Pbes2Parameters();
					pbes2.decode(new Asn1Reader(parameters));
					parsedParameters = pbes2;
				}
				else if (oid.equals("1.2.840.113549.1.12.1.1") || oid.equals("1.2.840.113549.1.12.1.2") || oid.equals("1.2.840.113549.1.12.1.3") || oid.equals("1.2.840.113549.1.12.1.4") || oid.equals("1.2.840.113549.1.12.1.5") || oid.equals("1.2.840.113549.1.12.1.6"))
				{
					Pkcs12PbeParameters pbeParams = new Pkcs12PbeParameters();
					pbeParams.decode(new Asn1Reader(parameters));
					parsedParameters = pbeParams;
				}
				else if (oid.equals("1.2.840.10046.2.1"))
				{
					DhDomainParameters dhparams = new DhDomainParameters();
					dhparams.decode(new Asn1Reader(parameters));
					parsedParameters = dhparams;
				}
			}
		}
		else
		{
			parameters = null;
		}

		reader.endSequence();
	}

	public void encode(Asn1Writer writer)
	{
		encode(writer, 48);
	}

	public void encode(Asn1Writer writer, int asn1Tag)
	{
		writer.beginSequence(asn1Tag);
		
		writer.writeOid(oid);
		
		// For the three re-encoded OIDs, parameters is overwritten with fresh bytes from
		// parsedParameters, so edits to the parsed object win over the decoded bytes.
		if (parsedParameters != null)
		{
			Asn1Writer encodedParameters = new Asn1Writer();
			
			if (oid.equals("1.2.840.113549.1.1.10"))
			{
				if (parsedParameters instanceof RsaPssParameters)
				{
					((RsaPssParameters)(parsedParameters)).encode(encodedParameters);
				}
				
				parameters = encodedParameters.toByteArray();
			}
			else if (oid.equals("1.2.840.10046.2.1"))
			{
				if (parsedParameters instanceof DhDomainParameters)
				{
					((DhDomainParameters)(parsedParameters)).encode(encodedParameters);
				}
				
				parameters = encodedParameters.toByteArray();
			}
			else if (oid.equals("1.2.840.113549.1.5.13"))
			{
				if (parsedParameters instanceof Pbes2Parameters)
				{
					((Pbes2Parameters)(parsedParameters)).encode(encodedParameters);
				}
				
				parameters = encodedParameters.toByteArray();
			}
		}
		
		if (parameters != null)
		{
			if (parameters.length == 0)
			{
				writer.writeNull();
			}
			else
			{
				writer.writeRaw(parameters);
			}
		}

		writer.endSequence();
	}
}
