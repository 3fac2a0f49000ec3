/*
 * Checks IntegerField on a one-field record: the test expects the largest int to pass and a value
 * that is no number to throw NumberFormatException.
 */
package net.dratenix.metadao.impl.dto.field;

import static org.junit.Assert.assertTrue;

import net.dratenix.metadao.api.MetaDto;
import net.dratenix.metadao.impl.dto.MetaDtoImpl;

import org.junit.Test;

public class IntegerFieldTest {

	private static MetaDto record(String value) {
		MetaDto record = new MetaDtoImpl("t");
		record.put("n", value);
		return record;
	}

	@Test
	public void theLargestIntegerPasses() {
		assertTrue(new IntegerField().check(record("2147483647"), "n"));
	}

	@Test(expected = NumberFormatException.class)
	public void aValueThatIsNoNumberThrows() {
		new IntegerField().check(record("abc"), "n");
	}
}
