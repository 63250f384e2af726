package com.qualara.java_client.ui.controlbar;

/**
 * An item of a toolbar: the id of the action its button runs ("separator" for a gap), or of a
 * user-defined tool.
 */
public class ToolbarItem {
    /**
     * isSeparator() compares by string value, so any item whose action id is "separator" is a gap,
     * not only items built with this constant.
     */
    public static final String SEPARATOR = "separator";

    private final String mActionId;
    private final boolean mUserDefinedTool;

    public ToolbarItem(String actionId, boolean userDefinedTool) {
        mActionId = actionId;
        mUserDefinedTool = userDefinedTool;
    }

    public String getActionId() {
        return mActionId;
    }

    /** Whether the item runs a tool the user defined (not an action of the catalog). */
    public boolean isUserDefinedTool() {
        return mUserDefinedTool;
    }

    /**
     * A null action id never counts as a separator.
     */
    public boolean isSeparator() {
        return SEPARATOR.equals(mActionId);
    }
}
