package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.output.text.TextItem;

/**
 * An object of the viewer XML that this viewer does not know: it keeps its place, label and
 * procedure in the tree and shows as an empty text.
 */
public class UnknownItem extends TextItem
{
    public UnknownItem()
    {
        super();
    }

    @Override
    public String getItemTypeString()
    {
        // The type name scripts see for such items, for example in autoscript names.
        return "Unknown";
    }
}
