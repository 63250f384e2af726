/*
 * Localized exception raised by SecurityProviderManager when saving, loading, reading a
 * configuration or creating a provider fails. Every constructor passes its arguments unchanged to
 * the matching LocException constructor. That is either a ready LocMsg or a LocMsgId with
 * parameters, optionally with a plain message and a cause.
 */
package com.qualara.ae.security.provider.manager.exceptions;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class SecurityProviderManagerException extends LocException {

	public SecurityProviderManagerException(LocMsg locMsg, String message, Throwable cause) {
		super(locMsg, message, cause);

	}

	public SecurityProviderManagerException(LocMsg locMsg, String message) {
		super(locMsg, message);

	}

	public SecurityProviderManagerException(LocMsg locMsg, Throwable cause) {
		super(locMsg, cause);

	}

	public SecurityProviderManagerException(LocMsg locMsg) {
		super(locMsg);

	}

	/**
	 * The params fill the message named by locMsgId; the manager itself uses only the
	 * LocMsg-and-cause form.
	 */
	public SecurityProviderManagerException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);

	}

	public SecurityProviderManagerException(LocMsgId locMsgId, String message,
			Throwable cause, Object... params) {
		super(locMsgId, message, cause, params);

	}

	public SecurityProviderManagerException(LocMsgId locMsgId,
											   Throwable cause, Object... params) {
		super(locMsgId, cause, params);

	}


}
