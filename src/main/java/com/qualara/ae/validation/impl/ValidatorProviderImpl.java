package com.qualara.ae.validation.impl;

import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.validationdef.NameValidator;
import com.qualara.ae.validationdef.PathValidator;
import com.qualara.ae.validationdef.RegexValidator;
import com.qualara.ae.validationdef.SystemAttributesValidator;
import com.qualara.ae.validationdef.ValidatorProvider;

/**
 * The validators of the server: names, paths, regular expressions and the system attributes of
 * database data sources.
 */
public class ValidatorProviderImpl implements ValidatorProvider {

	/** Characters no name of a data source, project, consumer or role may hold. */
	private static final String ALWAYS_FORBIDDEN = "/\\";

	/**
	 * The validator has no fields, so this one instance is shared by every caller of the getter.
	 */
	private final NameValidator nameValidator = new NameValidator() {

		@Override
		public boolean validateName(String name) {
			// With no extra forbidden characters, only the base rules apply.
			return validateName(name, new char[0]);
		}

		/**
		 * A name is valid when it is not blank, does not start with a dot, and holds no path
		 * separator, control character or forbidden character.
		 */
		@Override
		public boolean validateName(String name, char[] forbidden) {
			// A name made only of white space counts as blank. The leading-dot rule also refuses
			// "." and "..".
			if (name == null || name.trim().isEmpty() || name.startsWith(".")) {
				return false;
			}
			for (int i = 0; i < name.length(); i++) {
				char c = name.charAt(i);
				// Control characters and both slash kinds are refused for every name, whatever the
				// forbidden array holds.
				if (Character.isISOControl(c) || ALWAYS_FORBIDDEN.indexOf(c) >= 0) {
					return false;
				}
				for (char f : forbidden) {
					if (c == f) {
						return false;
					}
				}
			}
			return true;
		}
	};

	private final PathValidator pathValidator = new PathValidatorImpl();
	private final RegexValidator regexValidator = new RegexValidatorImpl();
	private final SystemAttributesValidator systemAttributesValidator = new SqlSysAttrsValidatorImpl();

	@Override
	public NameValidator getNameValidator() {
		return nameValidator;
	}

	@Override
	public PathValidator getPathValidator() {
		return pathValidator;
	}

	@Override
	public RegexValidator getRegexValidator() {
		return regexValidator;
	}

	/**
	 * Only database data sources have system attributes to check.
	 */
	@Override
	public SystemAttributesValidator getSystemAttributesValidator(DataSourceType dsType) {
		// Every other type gets null, so callers must check before validating.
		return dsType == DataSourceType.sql ? systemAttributesValidator : null;
	}
}
