/*
 * Exports only the viewer's selected items, enabled only while a viewer window exists.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;

import java.awt.event.ActionEvent;

/**
 * Exports the selected output items to a document the user chooses.
 */
public class ItemExportAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemExportAction() {
        super("context_output_export");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Reuses ExportOutputAction.export with selectedOnly true, so the command it runs asks for
        // SELECTED contents instead of VISIBLE; the file form still comes from the suffix.
        ExportOutputAction.export(this, e, true);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
