/*
 * Separates failures of the built-in user and group registry from other ApiException cases. Each
 * of its six constructors passes its message or id, text, cause and parameters unchanged to
 * ApiException.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the user management API.
 */
public class UserManagementApiException extends ApiException {

	/**
	 * A fixed serialVersionUID lets serialized instances stay readable after compatible edits to
	 * the class.
	 */
	private static final long serialVersionUID = 1L;

	public UserManagementApiException(LocMsg msg) {
		super(msg);
	}

	public UserManagementApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public UserManagementApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public UserManagementApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public UserManagementApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public UserManagementApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
