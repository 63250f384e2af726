/*
 * Localized exception that ConnectionFactoryImpl throws when a JDBC driver cannot be loaded or a
 * connection cannot be opened. Each constructor passes its LocMsg, and any message and cause,
 * unchanged to LocException.
 */
package com.qualara.ae.helpers.db.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class AeSqlExecption
    extends LocException
{
    private static final long serialVersionUID = -6725307987146061401L;

    public AeSqlExecption(final LocMsg locInfo)
    {
        super(locInfo);
    }

    public AeSqlExecption(final LocMsg locInfo, final String message,
        final Throwable cause)
    {
        super(locInfo, message, cause);
    }

    public AeSqlExecption(final LocMsg locInfo, final String message)
    {
        super(locInfo, message);
    }

    public AeSqlExecption(final LocMsg locInfo, final Throwable cause)
    {
        super(locInfo, cause);
    }
}
