/*
 * Tests of the SIGN function.
 */
package IxmeDex;

import static org.junit.Assert.*;

import org.junit.Test;

public class SignFunctionTest
{
	@Test
	public void signOfNegativeZeroPositiveAndNull() throws Exception
	{
		SignFunction sign = new SignFunction();
		assertEquals(-1, sign.evaluate(null, new Object[]{-3.5}));
		assertEquals(0, sign.evaluate(null, new Object[]{0}));
		assertEquals(1, sign.evaluate(null, new Object[]{"2"}));
		assertNull(sign.evaluate(null, new Object[]{null}));
		assertThrows(DriverException.class, () -> sign.evaluate(null, new Object[]{1, 2}));
	}
}
