package com.qualara.java_client.core.script;

/**
 * How the start of the scripting framework went: whether the script language configuration
 * failed, and with what code and message. One instance for the whole client.
 */
public class ScriptingInitStatus
{
    /**
     * Created eagerly when the class loads. With the private constructor, every caller shares this
     * one instance.
     */
    private static final ScriptingInitStatus sStatus = new ScriptingInitStatus();

    /**
     * The defaults describe a start that did not fail: code 0 and an empty message, until the
     * setters record a failure.
     */
    private boolean mScriptLangConfigFailed = false;
    private int mScriptLangConfigErrorCode = 0;
    private String mScriptLangConfigErrorMessage = "";

    private ScriptingInitStatus()
    {
    }

    public static ScriptingInitStatus getScriptingInitStatus()
    {
        return sStatus;
    }

    public boolean isScriptLangConfigFailed()
    {
        return mScriptLangConfigFailed;
    }

    public void setScriptLangConfigFailed(boolean failed)
    {
        mScriptLangConfigFailed = failed;
    }

    public int getScriptLangConfigErrorCode()
    {
        return mScriptLangConfigErrorCode;
    }

    public void setScriptLangConfigErrorCode(int code)
    {
        mScriptLangConfigErrorCode = code;
    }

    public String getScriptLangConfigErrorMessage()
    {
        return mScriptLangConfigErrorMessage;
    }

    public void setScriptLangConfigErrorMessage(String message)
    {
        mScriptLangConfigErrorMessage = message;
    }
}
