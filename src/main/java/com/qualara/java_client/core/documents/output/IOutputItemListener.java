package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.output.header.HeaderItem;

/**
 * Listens to the items of an output document (its window's outline and contents): told of items
 * added, removed and changed, of headings collapsed, and of the document's modified flag.
 */
public interface IOutputItemListener
{
    /**
     * An item was added after the item given.
     *
     * @param visible Whether the item is shown.
     * @param fromOpen Whether it comes from opening a file.
     */
    void notifyNewOutputItem(IOutputItem item, IOutputItem afterItem, boolean visible, boolean fromOpen);

    /**
     * An item was taken out of the document; the outline and contents drop it.
     */
    void notifyRemoveItem(IOutputItem item);

    /** An item's properties changed. */
    void notifyObjectPropertyChange(IOutputItem item);

    /** The document's modified flag changed. */
    void notifyChangedModifiedFlag();

    /** A heading was collapsed or expanded. */
    void notifyHeaderCollapsed(HeaderItem head);
}
