/*
 * Menu action that prompts for a number and passes it to the viewer window as the rows per
 * section; it is enabled only while the frame has a viewer window.
 */
package com.qualara.java_client.ui.doc_types.actions.output;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Sets how many rows of a table one section shows, as the user types.
 */
public class SetRowsDisplayAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SetRowsDisplayAction() {
        super("context_set_rows_display");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        IViewerWindow viewer = frame.getIViewerWindow();
        if (viewer == null) {
            return;
        }
        String rows = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId));
        // A null reply (dialog cancelled) or text that is not all digits after trimming changes
        // nothing: " 25 " gives 25, while "-3" or "2.5" is ignored.
        if (rows != null && rows.trim().matches("\\d+")) {
            viewer.setRowsPerSection(Integer.parseInt(rows.trim()));
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame.getIViewerWindow() != null;
    }
}
