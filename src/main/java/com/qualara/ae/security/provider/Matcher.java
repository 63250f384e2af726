package com.qualara.ae.security.provider;

/**
 * Tests a user name string against a match criteria 
 */
public interface Matcher
{
	/**
	 * Return true if the value matches
	 * @param value - the string to test
	 * @return true if the value matches
	 */
	public boolean match(String value);
}
