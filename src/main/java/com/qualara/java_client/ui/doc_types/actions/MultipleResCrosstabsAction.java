/*
 * Procedure action for the multiple response crosstabs dialog; its menu item is enabled only when
 * the base procedure rule allows it and the active data set defines multiple response sets.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;

/**
 * Opens the multiple response crosstabs dialog; it needs multiple response sets.
 */
public class MultipleResCrosstabsAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    public MultipleResCrosstabsAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return super.getMenuItemEnableStatus(srcFrame) && MultipleResFrequenciesAction.hasMultipleResponseSets();
    }
}
