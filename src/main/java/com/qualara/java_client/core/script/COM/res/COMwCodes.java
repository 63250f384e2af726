package com.qualara.java_client.core.script.COM.res;

/**
 * The error codes the scripting object model of the client's windows gives scripts.
 */
public enum COMwCodes
{
    /** A failure of the windows' operations with no code of its own. */
    COM_wCodes_WinOpsException_kUnknownError(1);

    /**
     * The number scripts get as the error code.
     */
    private final int mValue;

    COMwCodes(int value)
    {
        mValue = value;
    }

    public int getIntValue()
    {
        return mValue;
    }
}
