package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;

import java.awt.event.ActionEvent;

/**
 * The action of a menu entry that only opens a submenu: it does nothing itself.
 */
public class DummyAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public DummyAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    /**
     * Empty on purpose: this entry only opens its submenu.
     */
    public void actionPerformed(ActionEvent e) {
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        // Always enabled, so that the submenu can always be opened.
        return true;
    }
}
