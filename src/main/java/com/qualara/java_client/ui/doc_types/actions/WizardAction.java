package com.qualara.java_client.ui.doc_types.actions;

/**
 * Opens a wizard (a dialog of steps) named by its class.
 */
public class WizardAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    /**
     * All behaviour comes from ProcedureAction; both arguments pass through unchanged.
     */
    public WizardAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }
}
