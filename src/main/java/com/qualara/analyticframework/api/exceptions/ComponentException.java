/*
 * Narrows AFException to component failures: it mirrors each AFException constructor one for one
 * and passes the arguments up unchanged, so handlers that catch AFException catch it too.
 */
package com.qualara.analyticframework.api.exceptions;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of an analytic component, with a localized message.
 */
public class ComponentException extends AFException {

    private static final long serialVersionUID = 1L;

    public ComponentException(LocMsg locMsg) {
        super(locMsg);
    }

    public ComponentException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public ComponentException(LocMsg locMsg, String message) {
        super(locMsg, message);
    }

    public ComponentException(LocMsg locMsg, String message, Throwable cause) {
        super(locMsg, message, cause);
    }

    public ComponentException(LocMsgId locMsgId, Object... params) {
        super(locMsgId, params);
    }

    /**
     * As in AFException, a Throwable right after the id selects this overload and becomes the
     * cause.
     */
    public ComponentException(LocMsgId locMsgId, Throwable cause, Object... params) {
        super(locMsgId, cause, params);
    }

    /**
     * A String and then a Throwable after the id select this overload instead of being taken as
     * message parameters.
     */
    public ComponentException(LocMsgId locMsgId, String message, Throwable cause, Object... params) {
        super(locMsgId, message, cause, params);
    }
}
