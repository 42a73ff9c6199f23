/*
 * Tests DER algorithm identifiers and their typed parameters.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.util.HexFormat;
import org.junit.Test;

/**
 * Round-trip tests for algorithm identifiers. Hex DER input is decoded into an
 * AlgorithmIdentifier, its fields are checked, and it is encoded again to the same hex.
 */
public class AlgorithmIdentifierTest
{
	/**
	 * SHA256_RSA is spliced in as a bare OID element. SHA256 and MGF1 are complete encodings
	 * placed inside the PSS parameters, and MGF1 itself ends with SHA256 as its own parameter.
	 */
	private static final String SHA256_RSA = "06092a864886f70d01010b";
	private static final String SHA256 = "300d06096086480165030402010500";
	private static final String MGF1 = "a11c301a06092a864886f70d010108" + SHA256;

	private static AlgorithmIdentifier decode(String hex)
	{
		AlgorithmIdentifier id = new AlgorithmIdentifier();
		id.decode(new Asn1Reader(HexFormat.of().parseHex(hex)));
		return id;
	}

	private static String encode(AlgorithmIdentifier id)
	{
		Asn1Writer writer = new Asn1Writer();
		id.encode(writer);
		return HexFormat.of().formatHex(writer.toByteArray());
	}

	private static AlgorithmIdentifier roundTrip(String hex)
	{
		AlgorithmIdentifier id = decode(hex);
		// Decoding and then encoding must reproduce the input exactly, so any reordering or extra
		// default field in encode fails here.
		assertEquals(hex, encode(id));
		return id;
	}

	@Test
	public void nullAbsentAndLongParameters()
	{
		AlgorithmIdentifier id = roundTrip("300d" + SHA256_RSA + "0500");
		assertEquals("1.2.840.113549.1.1.11", id.oid);
		// Explicit NULL parameters parse to an empty byte array, while absent parameters parse to
		// null. The next line checks that both forms survive the round trip.
		assertArrayEquals(new byte[0], id.parameters);
		assertNull(roundTrip("300b" + SHA256_RSA).parameters);
		// A parameter of 200 zero bytes needs a length above 127, which checks that long length
		// forms are both read and written back.
		roundTrip("3081d6" + SHA256_RSA + "0481c8" + "00".repeat(200));
	}

	@Test
	public void rsaPss()
	{
		String head = "06092a864886f70d01010a";
		AlgorithmIdentifier id = roundTrip("3041" + head + "3034a00f" + SHA256 + MGF1 + "a203020120");
		RsaPssParameters pss = (RsaPssParameters)id.parsedParameters;
		// The expected 32 comes from the a2 field. The trailer reads 1 because the input has no a3
		// field, so the default is kept.
		assertEquals("2.16.840.1.101.3.4.2.1 1.2.840.113549.1.1.8 32 1", pss.hashAlgorithm.oid + " " + pss.maskGenAlgorithm.oid + " " + pss.saltLength + " " + pss.trailerField);
		// Setting the salt back to its default of 20 makes encode drop the a2 field. The expected
		// hex is the input without that field and with both enclosing lengths shortened.
		pss.saltLength = 20;
		assertEquals("303c" + head + "302fa00f" + SHA256 + MGF1, encode(id));
	}

	@Test
	public void pbes2DhAndPkcs12()
	{
		Pbes2Parameters pbes2 = (Pbes2Parameters)roundTrip("304906092a864886f70d01050d303c301b06092a864886f70d01050c300e0408010203040506070802020800301d060960864801650304012a0410000102030405060708090a0b0c0d0e0f").parsedParameters;
		assertEquals("1.2.840.113549.1.5.12 2.16.840.1.101.3.4.1.42", pbes2.keyDerivationFunction.oid + " " + pbes2.encryptionScheme.oid);
		DhDomainParameters dh = (DhDomainParameters)roundTrip("301406072a8648ce3e0201300902011702010402010b").parsedParameters;
		assertEquals("23 4 11 null", dh.p + " " + dh.g + " " + dh.q + " " + dh.j);
		// Only decoded here, not round-tripped; the test checks just the salt bytes and the
		// iteration count.
		Pkcs12PbeParameters pbe = (Pkcs12PbeParameters)decode("3018060a2a864886f70d010c0103300a0404a1b2c3d402020800").parsedParameters;
		// HexFormat prints lowercase, which is why the expected salt string is a1b2c3d4.
		assertEquals("a1b2c3d4 2048", HexFormat.of().formatHex(pbe.salt) + " " + pbe.iterations);
	}

	@Test
	public void malformedInputThrows()
	{
		// Both inputs break the valid form in a tag or a length, and each must raise
		// IllegalArgumentException rather than return a partly filled identifier.
		assertThrows(IllegalArgumentException.class, () -> decode("310d" + SHA256_RSA + "0500"));
		assertThrows(IllegalArgumentException.class, () -> decode("300f" + SHA256_RSA + "0404a1b2"));
	}
}
