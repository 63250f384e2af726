package com.qualara.java_client.core.documents.output.table;

import com.qualara.java_client.core.common.OutputItemType;

/**
 * The notes table of a procedure's output (what ran, on which data, with which settings).
 */
public class NotesItem extends TableItem
{
    public NotesItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.NOTE;
    }

    @Override
    public String getItemTypeString()
    {
        return "Notes";
    }

    @Override
    protected String getTableType()
    {
        // Written as the type attribute and into file names: prefix "p" gives "p_note.xml" and
        // "p_noteData.bin".
        return "note";
    }
}
