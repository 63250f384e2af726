package com.qualara.java_client.core.script.engine;

/**
 * A script language as configured in the language settings file: its name, library, editor,
 * interpreter, file extensions and the function names the engine calls.
 */
public interface IScriptLanguage
{
    String getLanguageName();

    String getLibName();

    void setLibName(String libName);

    String getEditorFilePath();

    void setEditorFilePath(String path);

    String getEditorArguments();

    void setEditorArguments(String args);

    /**
     * Where this is null or empty for a language whose name starts with "python" in any case,
     * ScriptEngine runs the Python of the selected version instead.
     */
    String getInterpreterFilePath();

    void setInterpreterFilePath(String path);

    /**
     * ScriptEngine splits these and the editor arguments at runs of whitespace and passes them
     * before the script's path.
     */
    String getInterpreterArguments();

    void setInterpreterArguments(String args);

    /** The file extensions (without the dot); never null. */
    String[] getFileExtensions();

    /** @param extensions The extensions, separated by commas, semicolons or blanks. */
    void setFileExtensions(String extensions);

    String getInitXFunctionName();

    void setInitXFunctionName(String name);

    String getExecuteXFunctionName();

    void setExecuteXFunctionName(String name);

    String getExecuteEXFunctionName();

    void setExecuteEXFunctionName(String name);

    String getStopXFunctionName();

    void setStopXFunctionName(String name);

    String getPreAction();

    void setPreAction(String action);

    String getPostAction();

    void setPostAction(String action);
}
