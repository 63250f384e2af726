/*
 * Chooses by frame type: syntax frames select all text, data frames every cell of their data
 * source, and other frames with a viewer window pass null to selectItems.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

import java.awt.event.ActionEvent;

/**
 * Selects everything in the window.
 */
public class SelectAllAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SelectAllAction() {
        super("edit_select_all");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (frame instanceof SyntaxFrame) {
            ((SyntaxFrame) frame).getSyntaxView().setSelectAll();
        } else if (frame instanceof DataFrame) {
            DataFrame df = (DataFrame) frame;
            ISpssDataSrc src = df.getDataSource();
            // An empty data source is skipped, since with zero rows the last index would be -1;
            // for 10 rows and 3 columns it selects cells 0,0 to 9,2.
            if (src != null && src.columnCount() > 0 && src.rowCount() > 0) {
                df.selectCells(0, 0, (int) src.rowCount() - 1, src.columnCount() - 1);
            }
        } else if (frame != null && frame.getIViewerWindow() != null) {
            frame.getIViewerWindow().selectItems(null);
        }
    }
}
