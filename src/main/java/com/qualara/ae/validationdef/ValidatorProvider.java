package com.qualara.ae.validationdef;

import com.qualara.ae.client.meta.DataSourceType;

/**
 * The validators of the server, registered as a service by the validation module.
 */
public interface ValidatorProvider {

	/**
	 * In ValidatorProviderImpl, each getter returns the same instance on every call.
	 */
	NameValidator getNameValidator();

	PathValidator getPathValidator();

	RegexValidator getRegexValidator();

	/**
	 * The validator of the system attributes of a data source of the given type, null when the
	 * type has none.
	 */
	SystemAttributesValidator getSystemAttributesValidator(DataSourceType dsType);
}
