package com.qualara.java_client.core.script.COM.spsswin;

/**
 * The kind of an output document as the options' scripting interface names it. The options do not
 * support reading or setting it, so it has no states.
 */
public enum SpssOutputType
{
}
