/*
 * A TypeException subtype marking a type mismatch by class alone; its constructors pass every
 * argument straight to TypeException. Unlike the other subtypes shown, it has no
 * LocMsg-with-message constructors.
 */
package com.qualara.ae.asl.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class TypeMismatch extends TypeException {
    public TypeMismatch(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public TypeMismatch(LocMsg locMsg) {
        super(locMsg);
    }

    public TypeMismatch(LocMsgId locMsgId, Object... parameters) {
        super(locMsgId, parameters);
    }

    public TypeMismatch(LocMsgId locMsgId, String message, Throwable cause, Object... parameters) {
        super(locMsgId, message, cause, parameters);
    }

    public TypeMismatch(LocMsgId locMsgId, Throwable cause, Object... parameters) {
        super(locMsgId, cause, parameters);
    }
}
