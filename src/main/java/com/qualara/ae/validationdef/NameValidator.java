package com.qualara.ae.validationdef;

/**
 * Checks the names of data sources, projects, consumers, roles and groups.
 */
public interface NameValidator {

	/**
	 * Checks the name with no characters forbidden beyond the base rules.
	 */
	boolean validateName(String name);

	/**
	 * Whether the name is valid and holds none of the given characters.
	 */
	boolean validateName(String name, char[] forbidden);
}
