/*
 * Reports encryption provider failures through a localized message, either wrapping an underlying
 * cause or standing alone.
 */
package com.qualara.ae.encryption.provider.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class EncryptionProviderException extends LocException
{
    private static final long serialVersionUID = -1686129354898625496L;

    public EncryptionProviderException(LocMsg locMsg, Throwable cause)
    {
        super(locMsg, cause);
    }
    /**
     * Use this form when there is no exception to chain.
     */
    public EncryptionProviderException(LocMsg locMsg)
    {
        super(locMsg);
    }
}
