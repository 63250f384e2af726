package com.qualara.java_client.core.script.COM;

import com.qualara.java_client.core.script.COM.res.COMwCodes;

/**
 * Turns the failures of the scripting object model's methods into the exceptions scripts see.
 */
public class COMExceptionUtil
{
    /**
     * Passes a COMException on as it is, and any other failure as a COMException with the
     * unknown error code and the failure's message.
     */
    public static void handleGenericSpsswinError(Throwable t) throws COMException
    {
        // A COMException is rethrown as it is, keeping its own code instead of becoming the
        // unknown error.
        if (t instanceof COMException)
            throw (COMException) t;
        // A failure with no message gets its toString(), which includes the class name, so the
        // message is never null.
        String message = (t.getMessage() != null) ? t.getMessage() : t.toString();
        COMException e = new COMException(COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue(), message);
        // The original failure is kept as the cause, for its stack trace.
        e.initCause(t);
        throw e;
    }
}
