/*
 * Tags failures of the data source API as their own ApiException subtype. Each of its six
 * constructors passes its arguments straight to the matching ApiException constructor.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the data source API.
 */
public class DataSourceApiException extends ApiException {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when the class changes
	 * compatibly.
	 */
	private static final long serialVersionUID = 1L;

	public DataSourceApiException(LocMsg msg) {
		super(msg);
	}

	public DataSourceApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public DataSourceApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public DataSourceApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public DataSourceApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public DataSourceApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
