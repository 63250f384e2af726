/*
 * Exception for PCS auto-detection failures that carries a localized message id and, optionally, a
 * detail string, both passed to LocException.
 */
package com.qualara.ae.pcs.autodetection.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * PCSAutoDectionException
 */
public class PCSAutoDectionException extends LocException {
	
	private static final long serialVersionUID = -8122723393298713827L;

	public PCSAutoDectionException(LocMsg msgId, String detail) {
		super(msgId, detail);
	}

	public PCSAutoDectionException(LocMsg msgId) {
		super(msgId);
	}
}
