/*
 * Holds one script language's settings as plain fields with getters and setters. The name is fixed
 * at construction, and every other string starts empty rather than null. setFileExtensions turns
 * one separated list into the array that getFileExtensions returns.
 */
package com.qualara.java_client.core.script.engine;

/**
 * The settings of one script language (see IScriptLanguage).
 */
public class ScriptLanguage implements IScriptLanguage
{
    /**
     * Final with no setter, so a language cannot be renamed.
     */
    private final String mLanguageName;
    private String mLibName = "";
    private String mEditorFilePath = "";
    private String mEditorArguments = "";
    private String mInterpreterFilePath = "";
    private String mInterpreterArguments = "";
    /**
     * Starts as an empty array so getFileExtensions never returns null before setFileExtensions is
     * called.
     */
    private String[] mFileExtensions = new String[0];
    private String mInitXFunctionName = "";
    private String mExecuteXFunctionName = "";
    private String mExecuteEXFunctionName = "";
    private String mStopXFunctionName = "";
    private String mPreAction = "";
    private String mPostAction = "";

    public ScriptLanguage(String languageName)
    {
        mLanguageName = languageName;
    }

    public String getLanguageName() { return mLanguageName; }

    public String getLibName() { return mLibName; }

    public void setLibName(String libName) { mLibName = libName; }

    public String getEditorFilePath() { return mEditorFilePath; }

    public void setEditorFilePath(String path) { mEditorFilePath = path; }

    public String getEditorArguments() { return mEditorArguments; }

    public void setEditorArguments(String args) { mEditorArguments = args; }

    public String getInterpreterFilePath() { return mInterpreterFilePath; }

    public void setInterpreterFilePath(String path) { mInterpreterFilePath = path; }

    public String getInterpreterArguments() { return mInterpreterArguments; }

    public void setInterpreterArguments(String args) { mInterpreterArguments = args; }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this language's
     * extensions.
     */
    public String[] getFileExtensions() { return mFileExtensions; }

    public void setFileExtensions(String extensions)
    {
        // Null is taken as empty, so a null list and a blank list give the same result.
        String trimmed = (extensions == null) ? "" : extensions.trim();
        // A blank list gives a one-element array holding an empty string, not an empty array.
        // Otherwise the list splits on runs of commas, semicolons and whitespace: " .py; pyw "
        // trims to ".py; pyw" and splits into [".py", "pyw"], which the loop below turns into
        // ["py", "pyw"].
        mFileExtensions = trimmed.length() == 0 ? new String[] { "" } : trimmed.split("[,;\\s]+");
        // Strips only one leading dot from each entry, so "..py" becomes ".py".
        for (int i = 0; i < mFileExtensions.length; i++)
            if (mFileExtensions[i].startsWith("."))
                mFileExtensions[i] = mFileExtensions[i].substring(1);
    }

    public String getInitXFunctionName() { return mInitXFunctionName; }

    public void setInitXFunctionName(String name) { mInitXFunctionName = name; }

    public String getExecuteXFunctionName() { return mExecuteXFunctionName; }

    public void setExecuteXFunctionName(String name) { mExecuteXFunctionName = name; }

    public String getExecuteEXFunctionName() { return mExecuteEXFunctionName; }

    public void setExecuteEXFunctionName(String name) { mExecuteEXFunctionName = name; }

    public String getStopXFunctionName() { return mStopXFunctionName; }

    public void setStopXFunctionName(String name) { mStopXFunctionName = name; }

    public String getPreAction() { return mPreAction; }

    public void setPreAction(String action) { mPreAction = action; }

    public String getPostAction() { return mPostAction; }

    public void setPostAction(String action) { mPostAction = action; }
}
