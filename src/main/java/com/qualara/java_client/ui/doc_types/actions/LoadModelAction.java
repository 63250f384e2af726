package com.qualara.java_client.ui.doc_types.actions;

/**
 * Opens the dialog that loads a saved model preparation.
 */
public class LoadModelAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    public LoadModelAction(String actionId, String dlgLaunchPath) {
        // All behaviour comes from ProcedureAction, using the given dialog launch path.
        super(actionId, dlgLaunchPath);
    }
}
