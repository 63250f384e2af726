/*
 * Reads the toolbars of one kind of window from the user interface preferences, or builds the
 * standard ones and stores them when nothing is stored yet, then gives the list to the frame's
 * cache and asks the frame to refresh. Each toolbar is a child node named "position;name" that
 * holds its visibility, its window kinds and its comma-joined items. The children are sorted with
 * MenuItemPosComparator.ASCENDING before they are read. Saving first deletes every stored child
 * under each toolbar's path and then writes the whole list again, so a save replaces what was
 * stored.
 */
package com.qualara.java_client.ui.controlbar;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.doc_util.MenuItemPosComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JPanel;

/**
 * Makes the toolbars of a document window from the toolbar preferences of its kind of window
 * (doc_types/KIND/toolbars: a node "position;name" per toolbar with "visible", "doc_types" and
 * "items", the action ids in order, "user:" before a user tool's), writing the standard toolbars
 * there first where there are none, and writes them back.
 */
public class ToolbarFactory {
    private static final String TOOLBARS = "toolbars";
    /**
     * Marks a user tool's id in the stored "items" string: read strips it and sets the item's user
     * flag, and save puts it back.
     */
    private static final String USER_PREFIX = "user:";

    /** The standard toolbar of every window. */
    private static final String[] STANDARD_ITEMS = { "file_open_data", "file_save", "file_print", "separator",
            "dialog_recall", "edit_undo", "edit_redo", "separator", "go_to_data", "edit_goto_case",
            "edit_goto_variable", "separator", "edit_find", "utilities_designate_window" };
    /** The items the syntax window adds. */
    private static final String[] SYNTAX_ITEMS = { "run_selection", "run_all", "syntax_help", "separator",
            "syntax_comment_selection", "syntax_insert_bookmark" };
    /** The items the viewer adds. */
    private static final String[] VIEWER_ITEMS = { "edit_select_last_output", "view_expand", "view_collapse",
            "view_show_item", "view_hide_item", "insert_new_heading", "insert_new_title", "insert_new_text" };
    /** The items the data window adds. */
    private static final String[] DATA_ITEMS = { "view_value_labels", "data_split_file", "data_weight_cases",
            "data_select_cases" };

    /** Reads (or first writes) the window's toolbars and puts the shown ones into the panel. */
    public static void loadToolbar(SpssFrame frame, JPanel toolbarPanel) {
        // Each ToolbarObject keeps this path as its preference path, so a later save writes to the
        // same node; a frame id "X" gives "doc_types/X/toolbars".
        String path = "doc_types/" + frame.getFrameId() + "/" + TOOLBARS;
        Preferences node = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(path);
        List<ToolbarObject> toolbars = new ArrayList<ToolbarObject>();
        try {
            // With no children nothing has been stored yet, so the defaults are built and written
            // at once; the next load then reads them back from the preferences.
            if (node.childrenNames().length == 0) {
                toolbars = getDefaultToolbars(frame.docType(), path);
                saveCmdsToPersistentStorage(toolbars);
            } else {
                String[] names = node.childrenNames();
                Arrays.sort(names, MenuItemPosComparator.ASCENDING);
                for (String name : names) {
                    // The position before ';' is dropped, so "0;Standard" gives "Standard"; a name
                    // without ';' makes indexOf return -1, and the whole name is kept.
                    toolbars.add(read(node.node(name), path, name.substring(name.indexOf(';') + 1)));
                }
            }
        } catch (BackingStoreException e) {
            // When the preference store fails, the window still gets the default toolbars, but
            // they are not written.
            e.printStackTrace();
            toolbars = getDefaultToolbars(frame.docType(), path);
        }
        // Both paths end here, so the frame always gets a list before it refreshes.
        frame.setToolbarPrefCache(toolbars);
        frame.refreshToolbar();
    }

    private static ToolbarObject read(Preferences tb, String path, String name) {
        ToolbarObject toolbar = new ToolbarObject(name, path, tb.getBoolean("visible", true));
        // An empty stored value splits into one empty string, and the length check skips it,
        // leaving the set empty.
        for (String type : tb.get("doc_types", "").split(",")) {
            if (type.trim().length() > 0) {
                toolbar.getDocTypes().add(DocType.valueOf(type.trim()));
            }
        }
        for (String id : tb.get("items", "").split(",")) {
            if (id.trim().length() > 0) {
                boolean user = id.startsWith(USER_PREFIX);
                // "user:tool1" becomes an item "tool1" with the user flag set; any other id is
                // kept as it is, with the flag cleared.
                toolbar.getToolbarItems().add(new ToolbarItem(user ? id.substring(USER_PREFIX.length()) : id.trim(), user));
            }
        }
        return toolbar;
    }

    /** The standard toolbar, and the toolbar of the kind of window. */
    public static List<ToolbarObject> getDefaultToolbars(DocType type, String path) {
        List<ToolbarObject> toolbars = new ArrayList<ToolbarObject>();
        ToolbarObject standard = new ToolbarObject("Standard", path, true);
        for (String id : STANDARD_ITEMS) {
            standard.getToolbarItems().add(new ToolbarItem(id, false));
        }
        standard.getDocTypes().add(type);
        toolbars.add(standard);
        // Only syntax, viewer and data editor windows get a second toolbar; any other type gets
        // the standard toolbar alone.
        String[] extra = type == DocType.SYNTAX_DOC ? SYNTAX_ITEMS : type == DocType.OUTPUT_DOC ? VIEWER_ITEMS
                : type == DocType.DE_DOC ? DATA_ITEMS : null;
        if (extra != null) {
            ToolbarObject own = new ToolbarObject(type == DocType.SYNTAX_DOC ? "Syntax" : type == DocType.OUTPUT_DOC
                    ? "Viewer" : "Data Editor", path, true);
            for (String id : extra) {
                own.getToolbarItems().add(new ToolbarItem(id, false));
            }
            own.getDocTypes().add(type);
            toolbars.add(own);
        }
        return toolbars;
    }

    /** Writes the toolbars under their preference node, in their order. */
    public static void saveCmdsToPersistentStorage(List<ToolbarObject> toolbars) {
        // A null list writes nothing and removes nothing.
        if (toolbars == null) {
            return;
        }
        // Clearing every old child before writing keeps stale nodes from staying, such as a
        // renamed toolbar or an old position. A failure here is printed, and the writing below
        // still goes on.
        try {
            for (ToolbarObject toolbar : toolbars) {
                Preferences parent = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(toolbar.getPrefPath());
                for (String child : parent.childrenNames()) {
                    parent.node(child).removeNode();
                }
            }
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < toolbars.size(); i++) {
            ToolbarObject toolbar = toolbars.get(i);
            // The list index becomes the position, so a second toolbar "Data Editor" is written as
            // "1;Data Editor", which load splits back into the name.
            Preferences tb = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(toolbar.getPrefPath()).node(i + ";" + toolbar.getName());
            tb.putBoolean("visible", toolbar.isVisible());
            StringBuilder types = new StringBuilder();
            for (DocType t : toolbar.getDocTypes()) {
                types.append(types.length() > 0 ? "," : "").append(t.name());
            }
            tb.put("doc_types", types.toString());
            StringBuilder items = new StringBuilder();
            for (ToolbarItem item : toolbar.getToolbarItems()) {
                // Items are joined with commas and user tools are prefixed, giving for example
                // "file_save,separator,user:tool1".
                items.append(items.length() > 0 ? "," : "").append(item.isUserDefinedTool() ? USER_PREFIX : "")
                        .append(item.getActionId());
            }
            tb.put("items", items.toString());
        }
    }
}
