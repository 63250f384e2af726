package com.qualara.java_client.core.documents.output;

/**
 * The user interface's agent of an output item, which the item holds for the interface.
 */
public interface IOutputItemUIAgent
{
}
