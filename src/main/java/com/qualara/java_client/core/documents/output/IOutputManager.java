package com.qualara.java_client.core.documents.output;

/**
 * The manager of the client's output documents, as the output manager stands for it.
 */
public interface IOutputManager
{
}
