/*
 * This exception reports failures of map-service client requests, and Call.apply is declared to
 * throw it. Its text comes from a localized message id with parameters, or from a ready-built
 * LocMsg. Each constructor only forwards its arguments to the LocException constructor with the
 * same signature.
 */
package com.qualara.ae.mapservices.restclient.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class EsriClientRequestException extends LocException {

	public EsriClientRequestException(LocMsgId msgId, Object... params) {
		super(msgId, params);
	}

	public EsriClientRequestException(LocMsgId msgId, Throwable cause,
			Object... params) {
		super(msgId, cause, params);
	}

	/**
	 * This is the id-based form that also takes explicit message text. LocException decides how
	 * that text combines with the id.
	 */
	public EsriClientRequestException(LocMsgId msgId, String message,
			Throwable cause, Object... params) {
		super(msgId, message, cause, params);
	}

	/**
	 * These constructors take an already built LocMsg instead of an id plus parameters.
	 */
	public EsriClientRequestException(LocMsg locMsg) {
		super(locMsg);
	}

	public EsriClientRequestException(LocMsg locMsg, String message,
			Throwable cause) {
		super(locMsg, message, cause);
	}

	public EsriClientRequestException(LocMsg locMsg, String message) {
		super(locMsg, message);
	}

	public EsriClientRequestException(LocMsg locMsg, Throwable cause) {
		super(locMsg, cause);
	}
}
