package com.qualara.java_client.core.script;

/**
 * An enumeration that scripting passes as a parameter: each constant stands for a fixed numeric
 * ID, which getIntValue gives (independent of the constant's ordinal).
 */
public interface IScriptEnum
{
    /** The constant's numeric ID. */
    int getIntValue();
}
