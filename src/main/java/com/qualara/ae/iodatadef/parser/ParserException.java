/*
 * A localized exception for parser failures; the constructors that take no message id pass a null
 * LocMsg, so the exception carries no message id.
 */
package com.qualara.ae.iodatadef.parser;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocException;

/**
 * Thrown when a parser cannot be created or its input cannot be read.
 */
public class ParserException extends LocException {

    private static final long serialVersionUID = 1L;

    public ParserException() {
        super((LocMsg) null);
    }

    public ParserException(Throwable cause) {
        super((LocMsg) null, cause);
    }

    public ParserException(LocMsg locMsg) {
        super(locMsg);
    }

    public ParserException(LocMsg locMsg, String message) {
        super(locMsg, message);
    }

    public ParserException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }
}
