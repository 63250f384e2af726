package com.qualara.ae.client.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Paths as the remote client puts them into a request address. */
public class RemoteHelpersTest {

	/** A space in a path segment is sent as %20, which a path reads back as a space, not as +. */
	@Test
	public void encodesASpaceInAPathAsPercentTwenty() {
		// The + is sent as %2B, and the slashes between segments are left as they are.
		assertEquals("analytic/my%20folder/a%2Bb.txt", RemoteHelpers.relativeUriEncode("analytic/my folder/a+b.txt"));
	}
}
