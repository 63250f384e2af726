package com.qualara.java_client.ui.doc_types.output;

/**
 * A pivot table of the viewer. A table shown a section of rows at a time is moved through by
 * sections.
 */
public class TableViewerItem {

    /** Which section of a table's rows to show. */
    public enum TableSection {
        FIRST, PREVIOUS, NEXT, LAST
    }
}
