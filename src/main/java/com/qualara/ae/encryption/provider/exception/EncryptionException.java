/*
 * Reports an encryption failure as a localized message plus the exception that caused it; both are
 * required.
 */
package com.qualara.ae.encryption.provider.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class EncryptionException extends LocException
{
    private static final long serialVersionUID = 2365125369032580784L;

    public EncryptionException(LocMsg locMsg, Throwable cause)
    {
        super(locMsg, cause);
    }
}
