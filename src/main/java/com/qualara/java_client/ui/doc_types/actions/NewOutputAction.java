package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.documents.output.OutputManager;

import java.awt.event.ActionEvent;

/**
 * Opens a new output document in a viewer window (OUTPUT NEW).
 */
public class NewOutputAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public NewOutputAction() {
        super("file_new_output");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        // Creates the document directly through OutputManager rather than by running syntax.
        OutputManager.getOutputManager().newDocument();
    }
}
