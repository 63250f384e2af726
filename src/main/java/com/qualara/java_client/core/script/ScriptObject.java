package com.qualara.java_client.core.script;

/**
 * The base of the objects the scripting object model hands to scripts (the options, documents and
 * items a script works on).
 */
public abstract class ScriptObject
{
    /**
     * Protected, so script objects are made only through subclasses.
     */
    protected ScriptObject()
    {
    }
}
