package com.qualara.java_client.ui.controlbar;

import com.qualara.java_client.core.common.prefs.PrefsMgr;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The tools the user defined for the toolbars, kept in the user preferences under "other_apps"
 * (a node per tool, named by its action id, with its name, command and arguments); the
 * installation's tools (in the system preferences) are the user's first ones.
 */
public class ToolbarsUtil {
    public static final String OTHER_APPS = "other_apps";

    /** The user tool of the action id; null where there is none. */
    public static UserTool getUserDefinedTool(String actionId) {
        try {
            Preferences apps = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(OTHER_APPS);
            // The node's existence is checked first because node() would create a missing node. A
            // null id, an unknown tool or one with no command gives null.
            if (actionId == null || !apps.nodeExists(actionId)) {
                return null;
            }
            Preferences tool = apps.node(actionId);
            String command = tool.get("command", null);
            if (command == null) {
                return null;
            }
            // A missing name falls back to the action id, and missing arguments to an empty
            // string.
            return new UserTool(actionId, tool.get("name", actionId), command, tool.get("arguments", ""));
        } catch (BackingStoreException e) {
            return null;
        }
    }

    /** Copies the installation's tools (system preferences) to the user's. */
    public static void loadUserDefinedToolsMapFromSysPrefs() {
        Preferences system = PrefsMgr.getPrefsMgr().getUISystemPrefs();
        // Asking for the user node creates "other_apps" in the user preferences even when the
        // system has no tools to copy.
        Preferences user = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(OTHER_APPS);
        try {
            if (system == null || !system.nodeExists(OTHER_APPS)) {
                return;
            }
            Preferences sysApps = system.node(OTHER_APPS);
            for (String id : sysApps.childrenNames()) {
                Preferences from = sysApps.node(id);
                Preferences to = user.node(id);
                // Every key of every system tool is copied, overwriting a user value under the
                // same key; user tools the system lacks are left as they are.
                for (String key : from.keys()) {
                    to.put(key, from.get(key, ""));
                }
            }
        } catch (BackingStoreException e) {
            // A store failure ends the copy partway; tools already copied stay.
            e.printStackTrace();
        }
    }
}
