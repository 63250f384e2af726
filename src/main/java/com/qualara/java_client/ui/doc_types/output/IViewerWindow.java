package com.qualara.java_client.ui.doc_types.output;

/**
 * A window that shows an output document (the viewer): what the output menus and the output
 * items' context menu do on its outline and its selected items.
 */
public interface IViewerWindow {

    /** Expands (or collapses) the selected headings of the outline. */
    void expandCollapse(boolean expand);

    /** Shows (or hides) the selected items. */
    void showHide(boolean show);

    /** Sets the size of the outline's text: 0 small, 1 medium, 2 large. */
    void setOutlineSize(int size);

    /** Lets the user set the font of the outline. */
    void changeOutlineFont();

    /** Moves the selected items one level up (promote) or down in the outline. */
    void promoteDemote(boolean promote);

    /**
     * Selects the items of a kind ("all_charts", "all_logs", "all_pivot_tables", "warnings" ...);
     * null selects all items.
     */
    void selectItems(String itemType);

    /** Selects the output of the last procedure. */
    void selectLastOutput();

    /** Puts a page break before the selected item (or takes it away). */
    void setPageBreak(boolean set);

    /** Aligns the selected items (SwingConstants.LEFT, CENTER or RIGHT). */
    void alignItems(int alignment);

    /**
     * Inserts an item after the selection: "new_heading", "new_title", "new_text",
     * "new_page_title", "text_file" or "image_file".
     */
    void insertItem(String kind);

    /** Edits the selected item: "edit" in place, "activate", or "open" in its own window. */
    void editContent(String mode);

    /**
     * Copies the selected items: null in every form, "special" in the forms the user picks, one
     * form ("image", "rtf", "text", "biff" ...), or the item's output management identifier
     * ("oms_command", "oms_table", "oms_label").
     */
    void copyItems(String format);

    /** Cuts the selected items. */
    void cutItems();

    /** Pastes the items copied after the selected one. */
    void pasteAfter();

    /** Shows the help of the selected item. */
    void showItemHelp();

    /** Changes the selected items through the modify output dialog. */
    void modifyItems();

    /** Turns the selected light tables into full pivot tables. */
    void convertLightTable();

    /** Shows the selected table a section of rows at a time (or all its rows). */
    void displayTableByRows(boolean byRows);

    /**
     * Whether tables are shown a section of rows at a time (displayTableByRows(true)).
     */
    boolean isTableDisplayedByRows();

    /** Sets how many rows of a table one section shows. */
    void setRowsPerSection(int rows);

    /** Lets the user set the paper, orientation and margins the output is printed on. */
    void pageSetup();

    /** Lets the user set the headers, footers and page numbering of the printed output. */
    void pageAttributes();

    /** Makes the script run whenever output of the selected item's kind is made. */
    void associateAutoscript(String scriptPath);
}
