package com.qualara.java_client.core.script.base.options.export;

/**
 * The export options that scripts read and change through ExportUtils: the graphics type of the
 * Export Output dialog and the settings of plain text export.
 */
public enum ExportOptions
{
    /** The graphics type exported with the document: one of GRAPH_COMBO_ELEMENT_VALUES. */
    GraphExportType,
    /** Tabs or spaces between the cells of a pivot table: one of TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES. */
    TXTPlainTabsOrSpaces,
    /** Autofit or custom column widths: one of TXT_PLAIN_COLUMN_WIDTH_VALUES. */
    TXTPlainColumnWidthType,
    /** The custom column width in characters. */
    TXTPlainNoOfChars,
    /** The character drawn as a row border. */
    TXTPlainRowBorderChar,
    /** The character drawn as a column border. */
    TXTPlainColBorderChar,
    /** "Yes" where a page break is put between tables, else "No". */
    TXTPlainInsertPageBreak
}
