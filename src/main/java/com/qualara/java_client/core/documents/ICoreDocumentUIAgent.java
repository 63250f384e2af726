package com.qualara.java_client.core.documents;

/**
 * The user interface's agent of a document (its window), through which the core asks for what
 * only the interface can do, such as printing the document.
 */
public interface ICoreDocumentUIAgent
{
    /** Prints the document without showing the print dialog. */
    void printDocNoDialog();
}
