package com.qualara.ae.componentframework.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Thrown when a record cannot be read back from its serialized form; like SerializeException it
 * extends LocException directly.
 */
public class DeserializeException extends LocException {

	private static final long serialVersionUID = 1L;

	/**
	 * The cause is the only content, with no localized message. The cast selects the LocException
	 * constructor that takes a LocMsg.
	 */
	public DeserializeException(Throwable cause) {
		super((LocMsg) null, cause);
	}
}
