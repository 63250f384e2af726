package com.qualara.ae.rest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.utilities.path.Path;

import org.junit.Test;

/**
 * The path templates of the dispatch rules: "?" stands for one part, a closing "*" for the rest.
 */
public class DispatchRuleTest {

	private static boolean matches(String uri, String template) {
		return new Path(uri).match(new Path(template));
	}

	@Test
	public void templatesMatchOnePartOrTheRest() {
		assertTrue(matches("/security/consumer/ibm", "/security/consumer/?"));
		// "?" matches exactly one part, never two.
		assertFalse(matches("/security/consumer/ibm/x", "/security/consumer/?"));
		// A closing "*" also matches when no parts follow.
		assertTrue(matches("/security/login", "/security/login/*"));
		assertTrue(matches("/fs/file/public/a/b.txt", "/fs/file/?/*"));
		// "?" still needs its one part when a "*" follows it.
		assertFalse(matches("/fs/file", "/fs/file/?/*"));
	}
}
