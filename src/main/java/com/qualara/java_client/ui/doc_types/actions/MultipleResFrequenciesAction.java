/*
 * Procedure action for the multiple response frequencies dialog, enabled only when the base rule
 * allows it and the active data set has multiple response sets; its static check is shared with
 * the crosstabs action.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.ui.doc_types.ITopWindow;

/**
 * Opens the multiple response frequencies dialog; it needs multiple response sets.
 */
public class MultipleResFrequenciesAction extends ProcedureAction {
    private static final long serialVersionUID = 1L;

    public MultipleResFrequenciesAction(String actionId, String dlgLaunchPath) {
        super(actionId, dlgLaunchPath);
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return super.getMenuItemEnableStatus(srcFrame) && hasMultipleResponseSets();
    }

    /** Whether the active data set has multiple response sets. */
    static boolean hasMultipleResponseSets() {
        LocallyUniqueId id = DataMgr.getDataMgr().getActiveDocumentId();
        ISpssDataSrc src = id == null ? null : DataMgr.getDataMgr().getDataSource(id);
        // No active document, no data source, a null map or an empty map each count as having no
        // sets.
        return src != null && src.getMultiResponseVariableMap() != null && !src.getMultiResponseVariableMap().isEmpty();
    }
}
