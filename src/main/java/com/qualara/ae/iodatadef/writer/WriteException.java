/*
 * A localized exception for writer failures; the cause-only constructor passes a null LocMsg, so
 * that exception carries no message id.
 */
package com.qualara.ae.iodatadef.writer;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Thrown when a writer cannot be created or cannot write.
 */
public class WriteException extends LocException {

    private static final long serialVersionUID = 1L;

    public WriteException(Throwable cause) {
        super((LocMsg) null, cause);
    }

    public WriteException(LocMsg locMsg) {
        super(locMsg);
    }

    public WriteException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }
}
