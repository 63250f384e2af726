/*
 * Marks a pivot table item as warnings, changing only its item type, its display name and the
 * table type it writes.
 */
package com.qualara.java_client.core.documents.output.table;

import com.qualara.java_client.core.common.OutputItemType;

/**
 * The warnings table of a procedure's output.
 */
public class WarningItem extends TableItem
{
    public WarningItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.WARNING;
    }

    @Override
    public String getItemTypeString()
    {
        return "Warning";
    }

    @Override
    protected String getTableType()
    {
        return "warning";
    }
}
