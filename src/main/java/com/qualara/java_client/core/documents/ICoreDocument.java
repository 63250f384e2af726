package com.qualara.java_client.core.documents;

import java.io.File;

/**
 * A document of the client (data, output, syntax, production job) as the windows see it: its
 * name, file, modified state and saving.
 */
public interface ICoreDocument
{
    /** The name shown for the document (its file's name, or an untitled name). */
    String getDocName();

    /** The file the document was opened from or saved to; null for none. */
    File getFileSpec();

    /**
     * CoreDocument keeps this flag as set by setModifiedFlag; saving does not clear it here.
     */
    boolean getModifiedFlag();

    /** Saves the document to a file (appending to it where asked); true where it was saved. */
    boolean saveDocument(File fileSpec, boolean append);
}
