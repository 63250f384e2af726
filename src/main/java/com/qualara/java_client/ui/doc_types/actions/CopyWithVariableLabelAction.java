/*
 * Copies the selection of a data window with variable labels as headers: it checks that the source
 * is a DataFrame and passes true to its data view's doCopyWithVariableHeaders.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.event.ActionEvent;

/**
 * Copies the selected data with the variable labels above it.
 */
public class CopyWithVariableLabelAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CopyWithVariableLabelAction() {
        this("edit_copy_with_variable_label");
    }

    /**
     * The id parameter lets other menu entries reuse this; the default constructor uses
     * edit_copy_with_variable_label.
     */
    public CopyWithVariableLabelAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // True asks for labels; the name variant passes false to the same method.
        df.getDataView().doCopyWithVariableHeaders(true);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
