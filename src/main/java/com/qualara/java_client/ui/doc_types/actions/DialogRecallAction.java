/*
 * Lists the procedure dialogs opened last and reopens the one the user picks. The recall list
 * comes from ProcedureDlgMgr, a choice dialog shows it, and the chosen item's procedure id is
 * looked up in the ActionCatalog, so that procedure's own action runs with the same event.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.JOptionPane;

/**
 * Opens again one of the procedure dialogs opened last, as the user picks.
 */
public class DialogRecallAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public DialogRecallAction() {
        super("dialog_recall");
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        LinkedList<ProcedureDlgMgr.RecallItem> items = ProcedureDlgMgr.getMgr().getRecallList();
        // An empty list shows no dialog; the menu item is disabled in that case as well.
        if (items.isEmpty()) {
            return;
        }
        // The first item is preselected and each item shows as its toString text. Cancelling
        // returns null, which the instanceof test below rejects.
        Object chosen = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId), ResUtil.getString(mActionId), JOptionPane.PLAIN_MESSAGE, null, items.toArray(), items.getFirst());
        if (chosen instanceof ProcedureDlgMgr.RecallItem) {
            SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(((ProcedureDlgMgr.RecallItem) chosen).getProcedureId());
            // An id with no action in the catalog is ignored.
            if (action != null) {
                action.actionPerformed(e);
            }
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return !ProcedureDlgMgr.getMgr().getRecallList().isEmpty();
    }
}
