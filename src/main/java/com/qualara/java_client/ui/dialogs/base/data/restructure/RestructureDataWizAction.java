/*
 * A ProcedureAction with no behaviour of its own; its constructor passes the action id and the
 * dialog launch path unchanged to the superclass.
 */
package com.qualara.java_client.ui.dialogs.base.data.restructure;

import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;

/**
 * Opens the restructure data wizard.
 */
public class RestructureDataWizAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    public RestructureDataWizAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }
}
