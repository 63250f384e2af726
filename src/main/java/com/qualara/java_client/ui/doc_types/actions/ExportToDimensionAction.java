package com.qualara.java_client.ui.doc_types.actions;

/**
 * Opens the dialog that exports the active data set for the survey tools.
 */
public class ExportToDimensionAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    public ExportToDimensionAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }
}
