/*
 * A TypeException subtype that adds only its class, letting a wrong parameter count be caught on
 * its own. Each constructor forwards to the superclass, either a ready LocMsg or a LocMsgId with
 * format parameters.
 */
package com.qualara.ae.asl.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class InvalidParametersNumber extends TypeException {
    public InvalidParametersNumber(LocMsg locMsg, String message, Throwable cause) {
        super(locMsg, message, cause);
    }

    public InvalidParametersNumber(LocMsg locMsg, String message) {
        super(locMsg, message);
    }

    public InvalidParametersNumber(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public InvalidParametersNumber(LocMsg locMsg) {
        super(locMsg);
    }

    /**
     * A Throwable given right after the id binds to the cause constructor below, not to this one.
     */
    public InvalidParametersNumber(LocMsgId locMsgId, Object... parameters) {
        super(locMsgId, parameters);
    }

    public InvalidParametersNumber(LocMsgId locMsgId, String message, Throwable cause, Object... parameters) {
        super(locMsgId, message, cause, parameters);
    }

    public InvalidParametersNumber(LocMsgId locMsgId, Throwable cause, Object... parameters) {
        super(locMsgId, cause, parameters);
    }
}
