package com.qualara.java_client.ui.doc_types.actions;

/**
 * Opens a complex samples procedure dialog; the plan dialog comes first (the dialog class named is the plan one).
 */
public class ComplexSamplesAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    /**
     * Behaves exactly as ProcedureAction, given the id and the dialog launch path.
     */
    public ComplexSamplesAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }
}
