/*
 * Carries a localized message together with the underlying cause of an encoding failure; there is
 * no cause-free constructor.
 */
package com.qualara.ae.encryption.provider.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class EncodingException extends LocException
{
    private static final long serialVersionUID = -6650050582507753023L;

    public EncodingException(LocMsg locMsg, Throwable cause)
    {
        super(locMsg, cause);
    }
}
