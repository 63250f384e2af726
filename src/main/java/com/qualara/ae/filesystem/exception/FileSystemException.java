/*
 * Exception carrying a localized message, declared by the file system provider, factory and auth
 * interfaces.
 */
package com.qualara.ae.filesystem.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * Subclass of {@link LocException} for errors related to AE3 file system throws.
 */
public class FileSystemException extends LocException {


    /**
     * Each constructor passes its arguments unchanged to the matching LocException constructor,
     * taking a message or a message id, plus an optional string and cause.
     */
    public FileSystemException(final LocMsg locMsg) {
        super(locMsg);
    }

    public FileSystemException(final LocMsgId locMsgId) {
        super(locMsgId);
    }

    public FileSystemException(final LocMsgId locMsgId, final Throwable throwable) {
        super(locMsgId, throwable);
    }

    public FileSystemException(final LocMsg locMsg, final Throwable throwable) {
        super(locMsg, throwable);
    }

    public FileSystemException(final LocMsgId locMsgId, final String s) {
        super(locMsgId, s);
    }

    public FileSystemException(final LocMsg locMsg, final String s) {
        super(locMsg, s);
    }

    public FileSystemException(final LocMsgId aLocMsgId, final String s, final Throwable throwable) {
        super(aLocMsgId, s, throwable);
    }

    public FileSystemException(final LocMsg locMsg, final String s, final Throwable throwable) {
        super(locMsg, s, throwable);
    }

    /**
     * Returns whatever getLocMsg holds, typed as a LocMsgId, whichever kind of constructor built
     * the exception.
     */
    public LocMsgId getError() {
        return getLocMsg();
    }
}
