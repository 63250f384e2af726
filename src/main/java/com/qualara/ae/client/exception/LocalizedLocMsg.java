package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsgId;

/**
 * A message that is already localized, as the server sent it; the same message as the text
 * analytics client's LocalizedLocMsg, under the name the client API uses.
 */
public class LocalizedLocMsg extends com.qualara.ae.taclient.exception.LocalizedLocMsg {

	private static final long serialVersionUID = 1L;

	/**
	 * Passes everything to the taclient superclass; this subclass adds no state, only its own
	 * serialVersionUID.
	 */
	public LocalizedLocMsg(final LocMsgId locMsgId, final String localizedMessage, final Object... params) {
		super(locMsgId, localizedMessage, params);
	}
}
