/*
 * Marks a text item as a page title, changing only its item type, its display name and the type of
 * its written vtx:text element.
 */
package com.qualara.java_client.core.documents.output.text;

import com.qualara.java_client.core.common.OutputItemType;

/**
 * A page title; it begins a new page when printed.
 */
public class PageTitleItem extends TextItem
{
    public PageTitleItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.PAGETITLE;
    }

    @Override
    public String getItemTypeString()
    {
        // Becomes the container's label when the item's description is null or empty.
        return "Page Title";
    }

    @Override
    protected String getTextType()
    {
        return "page-title";
    }
}
