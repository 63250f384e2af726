package com.qualara.java_client.core.documents.syntax;

/**
 * The user interface of the syntax manager: makes the window of a new syntax document and asks
 * the user about an alert.
 */
public interface ISyntaxMgrListener
{
    /** Makes the window of a new syntax document (shown where visible). */
    void createNewSyntaxDocument(ISyntaxDocument document, boolean visible);

    /**
     * Shows an alert (an error, or a question to go on).
     * @return whether the user chose to go on.
     */
    boolean processUserAlert(String message, boolean isError);
}
