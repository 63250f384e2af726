/*
 * Localized exception type whose four constructors each pass the LocMsg, plus an optional message
 * and cause, unchanged to LocException, so callers choose which details go with the localized
 * text.
 */
package com.qualara.ae.helpers.db.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class JDBCConfigurationException
    extends LocException
{   
    private static final long serialVersionUID = -5681792025294676232L;

    public JDBCConfigurationException(LocMsg locMsg, String message, Throwable cause)
    {
        super(locMsg, message, cause);
    }

    public JDBCConfigurationException(LocMsg locMsg, String message)
    {
        super(locMsg, message);
    }

    public JDBCConfigurationException(LocMsg locMsg, Throwable cause)
    {
        super(locMsg, cause);
    }

    public JDBCConfigurationException(LocMsg locMsg)
    {
        super(locMsg);
    }
}
