/*
 * Holds the document and the item of one added output item, both fixed at construction, for
 * AutoscriptMgr, which reads the item's autoscript name to pick the script.
 */
package com.qualara.java_client.core.script.autoscripts;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;

/**
 * An output item added to an output document, handed to the autoscript manager.
 */
public class AutoscriptEvent implements IAutoscriptEvent
{
    private final IOutputDocument mOutputDocument;
    private final IOutputItem mOutputItem;

    /**
     * Neither argument is checked here; AutoscriptMgr ignores an event whose item is null.
     */
    public AutoscriptEvent(IOutputDocument outputDocument, IOutputItem outputItem)
    {
        mOutputDocument = outputDocument;
        mOutputItem = outputItem;
    }

    public IOutputDocument getOutputDocument()
    {
        return mOutputDocument;
    }

    public IOutputItem getOutputItem()
    {
        return mOutputItem;
    }
}
