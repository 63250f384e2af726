package com.qualara.java_client.core.script.engine;

/**
 * How a script's run ended.
 */
public interface IScriptCompletionResult
{
    /** Whether the script ended with an error. */
    boolean isErrorOccured();
}
