package com.qualara.java_client.core.script.COM;

/**
 * An error of the scripting object model, with its code, as scripts see it.
 */
public class COMException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * The code scripts get along with the message, such as a COMwCodes or COMErrorCodes value.
     */
    private final int mErrorCode;

    public COMException(int errorCode, String message)
    {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode()
    {
        return mErrorCode;
    }
}
