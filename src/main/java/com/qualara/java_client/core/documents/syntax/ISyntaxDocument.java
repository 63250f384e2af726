package com.qualara.java_client.core.documents.syntax;

import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;

import java.io.File;
import java.nio.charset.Charset;

/**
 * A syntax document: its text (set, pasted, read), opened from a file (or from a repository file
 * through its cached copy) and saved in an encoding, and the window that shows it.
 */
public interface ISyntaxDocument extends ICoreDocument
{
    void setDocName(String docName);

    /** The window that shows the document (a syntax document's UI agent). */
    ICoreDocumentUIAgent getUIAgent();

    /**
     * Opens the document.
     * @param fileSpec   The file (or the repository file).
     * @param cacheSpec  The repository file's cached copy, or null.
     * @param encoding   The file's encoding.
     */
    boolean openDocument(File fileSpec, File cacheSpec, Charset encoding);

    /** Saves the document in an encoding; gives the outcome's code. */
    int saveDocument(File fileSpec, Charset encoding);

    void closeDocument();

    /**
     * The document's whole text.
     */
    String getSyntax();

    /**
     * Replaces the whole text, where pasteSyntax inserts at the paste position instead.
     */
    void setSyntax(String syntax);

    /** Pastes syntax at the document's paste position. */
    void pasteSyntax(String syntax);
}
