/*
 * Exception for failures while generating SQL, carrying a localized message descriptor; each
 * constructor only hands its arguments, optionally with a plain message and cause, to
 * LocException.
 */
package com.qualara.ae.sql.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlGenxception extends LocException {

    private static final long serialVersionUID = 8303490585991004534L;

    public SqlGenxception(LocMsg locInfo) {
        super(locInfo);
    }

    public SqlGenxception(LocMsg locInfo, String message, Throwable cause) {
        super(locInfo, message, cause);
    }

    public SqlGenxception(LocMsg locInfo, String message)  {
        super(locInfo, message);
    }

    public SqlGenxception(LocMsg locInfo, Throwable cause) {
        super(locInfo, cause);
    }

}
