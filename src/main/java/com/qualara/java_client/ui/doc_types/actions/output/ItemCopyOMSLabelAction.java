/*
 * Copies the label of the viewer's selected item by passing the "oms_label" form to copyItems,
 * enabled only while a viewer window exists.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;

import java.awt.event.ActionEvent;

/**
 * Copies the label of the selected item, as output management selects by it.
 */
public class ItemCopyOMSLabelAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ItemCopyOMSLabelAction() {
        super("context_output_copy_oms_label");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        // Without a viewer the event is ignored.
        if (viewer == null) {
            return;
        }
        // Shares copyItems with the command and table copies; only this fixed form string tells
        // them apart.
        viewer.copyItems("oms_label");
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
