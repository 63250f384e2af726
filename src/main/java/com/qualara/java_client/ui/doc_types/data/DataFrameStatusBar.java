package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.ui.doc_types.StatusBar;

/**
 * The status bar of a data window: besides the help text, the panes of the data set's filter,
 * weight, split file and pending transformations, which the window fills.
 */
public class DataFrameStatusBar extends StatusBar {
    private static final long serialVersionUID = 1L;

    public DataFrameStatusBar() {
        super();
        // The pending transformations pane is not given this starting text.
        for (StatusPane pane : new StatusPane[] { StatusPane.filterPane, StatusPane.weightPane,
                StatusPane.splitFilePane }) {
            // Each pane starts with six spaces rather than nothing until the window fills it.
            putPaneMessage(pane, "      ");
        }
    }
}
