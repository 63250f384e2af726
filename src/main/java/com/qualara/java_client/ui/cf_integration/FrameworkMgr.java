package com.qualara.java_client.ui.cf_integration;

import com.qualara.java_client.ui.cf_integration.action.CFCommandAction;
import com.qualara.java_client.ui.cf_integration.instance.CFSession;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * Keeps the extension commands of the extension framework that the client's menus offer: each is
 * registered in the ActionCatalog; those whose dialog follows a gating dialog are listed as
 * post-gating actions. The framework host of these machines holds no extensions (stand-in), so a
 * command whose feature it can't give is reported to the user.
 */
public class FrameworkMgr {
    private static FrameworkMgr sInstance = null;

    private final Map<String, CFCommandAction> mActions = new LinkedHashMap<String, CFCommandAction>();
    private final List<String> mPostGatingActionIds = new ArrayList<String>();

    /**
     * Made on the first call; the class lock keeps two threads from making two managers.
     */
    public static synchronized FrameworkMgr get() {
        if (sInstance == null) {
            sInstance = new FrameworkMgr();
        }
        return sInstance;
    }

    private CFSession mSession = null;

    private FrameworkMgr() {
    }

    /** The client's session of the extension framework (made the first time it is asked for). */
    public synchronized CFSession getSession() {
        if (mSession == null) {
            // The session has no application, and the client's locale serves for both labels and
            // numbers.
            mSession = new CFSession(null, ResUtil.getLocale(), ResUtil.getLocale());
        }
        return mSession;
    }

    /** Adds an extension command; postGating where its dialog opens after a gating dialog. */
    public synchronized void addExtensionAction(CFCommandAction action, boolean postGating) {
        // A later action of the same id replaces the earlier one but keeps the earlier one's place
        // in the order.
        mActions.put(action.getActionId(), action);
        ActionCatalog.getActionCatalog().registerAction(action);
        // Each id is listed once; an id listed as post-gating stays listed even when re-added with
        // postGating false.
        if (postGating && !mPostGatingActionIds.contains(action.getActionId())) {
            mPostGatingActionIds.add(action.getActionId());
        }
    }

    /** The extension commands added so far, in the order they were added. */
    public synchronized List<CFCommandAction> getExtensionActions() {
        // A copy, so callers can walk it without the lock while actions are being added.
        return new ArrayList<CFCommandAction>(mActions.values());
    }

    /** The action ids of the extension commands whose dialog follows a gating dialog. */
    public synchronized List<String> getPostGatingActionIds() {
        return new ArrayList<String>(mPostGatingActionIds);
    }

    /**
     * Opens the dialog of the extension command. The framework host has no feature for it, so the
     * user is told that the extension's dialog is not available; false is returned.
     */
    public boolean openFeature(CFCommandAction action, Frame owner) {
        // Always ends in an error message: the ERR_EXTENSION_NOT_AVAILABLE text, then the
        // extension id on its own line, titled with the command's name.
        JOptionPane.showMessageDialog(owner, ResUtil.getString("ERR_EXTENSION_NOT_AVAILABLE") + "\n"
                + action.getExtensionId(), String.valueOf(action.getValue(CFCommandAction.NAME)),
                JOptionPane.ERROR_MESSAGE);
        return false;
    }
}
