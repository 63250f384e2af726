package com.qualara.ae.objectstore;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * Object store exceptions.
 */
public class ObjectStoreException extends LocException {

	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Create an object store exception.
	 *
	 * @param message the message.
	 */
	public ObjectStoreException(final LocMsg message) {
		// The localized message is passed to LocException unchanged, with no cause attached.
		super(message);
	}
	
	/**
	 * Create an instance of <code>ObjectStoreException</code> and initialize the message.
	 *
	 * @param messageId the message identifier.
	 * @param params the message parameters.
	 */
	public ObjectStoreException(final LocMsgId messageId, final Object... params) {
		// The parameters fill the placeholders of the message looked up through messageId.
		super(messageId, params);
	}

	/**
	 * Create an instance of <code>ObjectStoreException</code> and initialize the message.
	 *
	 * @param message the message.
	 * @param cause the cause.
	 */
	public ObjectStoreException(final LocMsg message, final Throwable cause) {
		// Keeping the cause preserves the underlying I/O or encoding failure for callers and logs.
		super(message, cause);
	}
}
