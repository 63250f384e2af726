package com.qualara.java_client.ui.controlbar;

import com.qualara.java_client.core.documents.DocType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A toolbar as the preferences keep it: its name, whether it is shown, its items in order, the
 * kinds of window it is shown in, and the preference node it is kept under.
 */
public class ToolbarObject {
    private final String mName;
    private final String mPrefPath;
    private boolean mVisible;
    /**
     * Kept in display order; the getter returns this list itself, so callers change the toolbar's
     * items through it.
     */
    private final List<ToolbarItem> mItems = new ArrayList<ToolbarItem>();
    /**
     * An EnumSet holds each window kind at most once and iterates in the enum's declared order.
     */
    private final Set<DocType> mDocTypes = EnumSet.noneOf(DocType.class);

    public ToolbarObject(String name, String prefPath, boolean visible) {
        mName = name;
        mPrefPath = prefPath;
        mVisible = visible;
    }

    public String getName() {
        return mName;
    }

    /** The preference node (relative to the user interface's) the toolbar is kept under. */
    public String getPrefPath() {
        return mPrefPath;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public List<ToolbarItem> getToolbarItems() {
        return mItems;
    }

    public Set<DocType> getDocTypes() {
        // The live set, not a copy: callers add and remove window kinds through it.
        return mDocTypes;
    }
}
