package com.qualara.java_client.core.script.res;

/**
 * The error codes of the scripting framework. Each constant's name is the key of its message in
 * ScriptingResBundle; its number is the message's place in that bundle.
 */
public enum ScriptingErrorCodes
{
    /**
     * The numbers have gaps and must stay as they are. Use getIntValue, never ordinal(), to find a
     * message.
     */
    ERR_SFW_ConfFileNotFound(14),
    ERR_SFW_NoDefaultLanguageSpecified(15),
    ERR_SFW_NoLanguageConfigured(16),
    ERR_SFW_InvalidDefaultLanguage(18),
    ERR_SFW_AutoscriptsConfigFailed(21),
    ERR_AFW_InvalidLanguageName(40);

    private final int mValue;

    ScriptingErrorCodes(int value)
    {
        mValue = value;
    }

    public int getIntValue()
    {
        return mValue;
    }
}
