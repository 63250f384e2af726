package com.qualara.ae.validationdef;

import java.util.Map;

/**
 * Checks the system attributes of a data source; throws a LocException when they are not valid.
 */
public interface SystemAttributesValidator {

	/**
	 * Returns normally only when the attributes are valid.
	 */
	void validateAttributes(Map<String, String> attrs);
}
