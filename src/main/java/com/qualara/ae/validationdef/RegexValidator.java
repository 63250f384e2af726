package com.qualara.ae.validationdef;

/**
 * Checks that a string is a valid regular expression.
 */
public interface RegexValidator {

	/**
	 * Reports validity through its result, unlike the path and attribute validators, which throw.
	 */
	boolean validateRegexString(String regexString);
}
