package com.qualara.ae.sparkmlshell.encoder;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * One hot encoding of a record whose category value is missing.
 */
public class EncoderTest {

	@Test
	public void missingValueOneHotIsAllZero() {
		// Three categories give three slots, and a missing value sets none of them.
		Encoder encoder = new Encoder(0, new String[] { "a", "b", "c" }, false);
		assertEquals(Arrays.asList(0.0, 0.0, 0.0), encoder.encode(null));
	}
}
