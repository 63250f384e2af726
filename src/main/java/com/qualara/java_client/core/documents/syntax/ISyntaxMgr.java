package com.qualara.java_client.core.documents.syntax;

import com.qualara.java_client.core.server.packages.IPkgMgrListener;

import java.io.File;
import java.nio.charset.Charset;

/**
 * The syntax manager: the syntax documents (the designated one among them), opening and closing
 * them, and running syntax on the back end (once its package is initialized).
 */
public interface ISyntaxMgr extends IPkgMgrListener
{
    /** Whether the back end's syntax package is connected. */
    boolean isConnected();

    int syntaxDocumentCount();

    int getSyntaxDocumentCount();

    ISyntaxDocument getSyntaxDocument(int index);

    ISyntaxDocument getDesignatedDocument();

    /**
     * Makes the document the designated one, which is where pasted syntax goes. Gives whether that
     * was done.
     */
    boolean designateDocument(ISyntaxDocument document);

    /**
     * The index of the document, as getSyntaxDocument takes it.
     */
    int findDocumentIndex(ISyntaxDocument document);

    ISyntaxDocument newSyntaxDocument();

    ISyntaxDocument openSyntaxDocument(File file);

    /**
     * Opens the file in the given charset; the overload above takes none.
     */
    ISyntaxDocument openSyntaxDocument(File file, Charset charset);

    void closeSyntaxDocument(ISyntaxDocument document);

    boolean executeSyntax(String syntax);

    /**
     * synchronousConnection picks the kind of connection the syntax is sent over. The overload
     * above leaves it to the manager.
     */
    boolean executeSyntax(String syntax, boolean synchronousConnection);

    /** Syntax wrapped to the back end's line length. */
    String wrapSyntax(String syntax);

    /** Syntax wrapped for pasting into a syntax window. */
    String wrapSyntaxForPaste(String syntax);
}
