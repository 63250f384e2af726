/*
 * A TypeException subtype whose only addition is its class, so a duplicate value declaration can
 * be caught apart from other type errors. Every constructor forwards its arguments unchanged to
 * the superclass.
 */
package com.qualara.ae.asl.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class DuplicateValueDeclaration extends TypeException {
    public DuplicateValueDeclaration(LocMsg locMsg, String message, Throwable cause) {
        super(locMsg, message, cause);
    }

    public DuplicateValueDeclaration(LocMsg locMsg, String message) {
        super(locMsg, message);
    }

    public DuplicateValueDeclaration(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public DuplicateValueDeclaration(LocMsg locMsg) {
        super(locMsg);
    }

    public DuplicateValueDeclaration(LocMsgId locMsgId, Object... parameters) {
        super(locMsgId, parameters);
    }

    /**
     * Varargs parameters follow the message and cause and are passed on as one array.
     */
    public DuplicateValueDeclaration(LocMsgId locMsgId, String message, Throwable cause, Object... parameters) {
        super(locMsgId, message, cause, parameters);
    }

    public DuplicateValueDeclaration(LocMsgId locMsgId, Throwable cause, Object... parameters) {
        super(locMsgId, cause, parameters);
    }
}
