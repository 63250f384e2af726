package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.documents.output.lighttable.JsonTableItem;

/**
 * An interactive item whose view is a table: it hands out the table item it shows.
 */
public interface InteractiveTableProvider
{
    /**
     * Hands out the table item this item's view is drawn from.
     */
    JsonTableItem getTableItem();
}
