/*
 * Signals keystore failures with a localized message; it is unchecked, since methods throw it
 * without declaring it.
 */
package com.qualara.ae.encryption.provider.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class KeystoreException extends LocException
{
    private static final long serialVersionUID = -5379345959415917514L;

    public KeystoreException(LocMsg locMsg, Throwable cause)
    {
        super(locMsg, cause);
    }

    /**
     * Used where no cause exists, such as a lost ZooKeeper connection.
     */
    public KeystoreException(LocMsg locMsg)
    {
        super(locMsg);
    }
}
