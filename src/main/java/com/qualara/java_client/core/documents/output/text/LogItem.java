package com.qualara.java_client.core.documents.output.text;

import com.qualara.java_client.core.common.OutputItemType;

/**
 * The log of an output document: the commands run and the processor's messages, as text items hold them.
 */
public class LogItem extends TextItem
{
    public LogItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.LOG;
    }

    @Override
    public String getItemTypeString()
    {
        return "Log";
    }

    /**
     * Written as the type attribute of the vtx:text element; the label shown uses
     * getItemTypeString instead.
     */
    @Override
    protected String getTextType()
    {
        return "log";
    }
}
