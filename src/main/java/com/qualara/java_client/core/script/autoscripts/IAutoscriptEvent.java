package com.qualara.java_client.core.script.autoscripts;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;

/**
 * The event an autoscript runs for: an output item was added to an output document. Exports an
 * autoscript starts carry it along.
 */
public interface IAutoscriptEvent
{
    /** The output document the item was added to. */
    IOutputDocument getOutputDocument();

    /** The output item added. */
    IOutputItem getOutputItem();
}
