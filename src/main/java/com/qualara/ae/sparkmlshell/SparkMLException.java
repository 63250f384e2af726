/*
 * Localised exception for the Spark ML shell, carrying a message id and parameters, optionally
 * with a cause; the container writers wrap failures in it.
 */
package com.qualara.ae.sparkmlshell;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsgId;

public class SparkMLException extends LocException {

    private static final long serialVersionUID = 5082500366476384715L;

    public SparkMLException(LocMsgId locMsgId, Object... params) {
        super(locMsgId, params);
    }

    /**
     * @param cause
     */
    public SparkMLException(LocMsgId locMsgId, Throwable cause, Object... params) {
        super(locMsgId, cause, params);
    }

}
