package com.qualara.java_client.core.script;

/**
 * An error of the scripting framework, with its code (see ScriptingErrorCodes).
 */
public class ScriptingFrameworkException extends Exception
{
    /**
     * A fixed serial version keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private final int mErrorCode;

    public ScriptingFrameworkException(int errorCode, String message)
    {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode()
    {
        return mErrorCode;
    }
}
