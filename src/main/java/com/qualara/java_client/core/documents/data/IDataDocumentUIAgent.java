package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;

/**
 * The window that shows a data document, as the document sees it.
 */
public interface IDataDocumentUIAgent extends ICoreDocumentUIAgent
{
    /** The document the window shows. */
    ICoreDocument getCoreDocument();
}
