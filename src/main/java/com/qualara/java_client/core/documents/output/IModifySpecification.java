package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;

/**
 * One part of a modify output request: what it does to each selected item of an output document,
 * and what it does once every item had its turn.
 */
public interface IModifySpecification
{
    /**
     * @return true if the item was modified.
     */
    boolean doModify(IOutputDocument outputDocument, IOutputItem item);

    /**
     * @return true if the item was modified.
     */
    boolean cleanup(IOutputDocument outputDocument, IOutputItem item);
}
