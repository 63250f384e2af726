/*
 * Carries framework failures: each constructor hands its arguments unchanged to the matching
 * LocException constructor. They take either a ready LocMsg or a LocMsgId with message parameters,
 * optionally with a message and a cause.
 */
package com.qualara.analyticframework.api.exceptions;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure in the analytic framework, with a localized message.
 */
public class AFException extends LocException {

    private static final long serialVersionUID = 1L;

    public AFException(LocMsg locMsg) {
        super(locMsg);
    }

    public AFException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public AFException(LocMsg locMsg, String message) {
        super(locMsg, message);
    }

    public AFException(LocMsg locMsg, String message, Throwable cause) {
        super(locMsg, message, cause);
    }

    public AFException(LocMsgId locMsgId, Object... params) {
        super(locMsgId, params);
    }

    /**
     * When a Throwable follows the id, Java picks this overload, so it becomes the cause, not a
     * message parameter.
     */
    public AFException(LocMsgId locMsgId, Throwable cause, Object... params) {
        super(locMsgId, cause, params);
    }

    public AFException(LocMsgId locMsgId, String message, Throwable cause, Object... params) {
        super(locMsgId, message, cause, params);
    }
}
