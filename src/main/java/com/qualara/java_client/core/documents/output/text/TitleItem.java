/*
 * Marks a text item as a title, changing only its item type, its display name and the type of its
 * written vtx:text element.
 */
package com.qualara.java_client.core.documents.output.text;

import com.qualara.java_client.core.common.OutputItemType;

/**
 * The title of a procedure's output.
 */
public class TitleItem extends TextItem
{
    public TitleItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.TITLE;
    }

    @Override
    public String getItemTypeString()
    {
        return "Title";
    }

    @Override
    protected String getTextType()
    {
        // Written as the type attribute of the item's vtx:text element by createXMLElement.
        return "title";
    }
}
