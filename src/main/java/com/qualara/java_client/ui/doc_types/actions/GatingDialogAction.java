package com.qualara.java_client.ui.doc_types.actions;

/**
 * Opens a gating dialog: the dialog that asks what the procedure is for before the procedure dialog itself opens.
 */
public class GatingDialogAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    /**
     * Behaves exactly as ProcedureAction, given the id and the dialog launch path.
     */
    public GatingDialogAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }
}
