package com.qualara.java_client.ui.cf_integration.action;

import com.qualara.java_client.ui.cf_integration.FrameworkMgr;
import com.qualara.java_client.ui.command.CommandAction;

import java.awt.event.ActionEvent;

/**
 * The menu action of an extension command whose dialog the extension framework makes from the
 * extension's specification: it is known by the extension's id and the command's action id, and
 * opens the command's dialog through the FrameworkMgr.
 */
public class CFCommandAction extends CommandAction {
    private static final long serialVersionUID = 1L;

    private final String mExtensionId;

    public CFCommandAction(String actionId, String extensionId, String menuPath, String name) {
        super(actionId, menuPath);
        mExtensionId = extensionId;
        // NAME is the text of the command's menu item and the title of its error message.
        putValue(NAME, name);
    }

    /** The id of the extension the command belongs to. */
    public String getExtensionId() {
        return mExtensionId;
    }

    public void actionPerformed(ActionEvent e) {
        // The result of openFeature is not used; openFeature has already shown the user its
        // message.
        FrameworkMgr.get().openFeature(this, getFrame(e));
    }
}
