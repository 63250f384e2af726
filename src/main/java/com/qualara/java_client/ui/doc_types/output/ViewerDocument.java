package com.qualara.java_client.ui.doc_types.output;

import com.qualara.java_client.core.documents.output.IOutputDocument;

/**
 * The output document a viewer window shows, as the window sees it.
 */
public class ViewerDocument {
    /**
     * Held as given; it may be null, as the viewer frame passes its document on without a check.
     */
    private final IOutputDocument mDocument;

    public ViewerDocument(IOutputDocument document) {
        mDocument = document;
    }

    /** The core's output document. */
    public IOutputDocument getOutputDocument() {
        return mDocument;
    }
}
