package com.qualara.java_client.core.documents.output.lighttable;

import com.qualara.java_client.core.common.OutputItemType;

/**
 * The warnings of a procedure's output as a JSON table.
 */
public class JsonWarningItem extends JsonTableItem
{
    /**
     * Uses the WARNING item type, and a fixed sub type in place of the class name used by the
     * interactive items.
     */
    public JsonWarningItem(String locale)
    {
        super(OutputItemType.WARNING, locale);
        setSubType("JsonWarning");
    }
}
