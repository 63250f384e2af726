package com.qualara.java_client.ui.dialogs.common;

import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A tab of a tabbed client dialog (the production job dialog's job status, ...). The dialog shows
 * a tab through {@link #showTab()}: the first time the tab builds itself ({@link #initPanel()}),
 * each time it is told first ({@link #aboutToShowTab()}) and then its first component in focus
 * order takes the focus. Texts and access keys come from the dialog's bundle.
 */
public abstract class BaseSpssTab extends JPanel {

    private static final long serialVersionUID = 1L;

    /** The dialog that holds the tab. */
    protected BaseDialog mParent;

    /** The tab's components in focus order (the tab fills it while it builds itself). */
    protected Vector<Object> mComponentOrder = new Vector<Object>();

    private boolean mInitialized = false;

    public BaseSpssTab(BaseDialog parent, boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        mParent = parent;
    }

    /** The help topic of the tab. */
    public abstract String getDialogHelpID();

    /** The text of the key in the dialog's bundle. */
    public String getResString(String key) {
        // Without a parent dialog the key itself is used as the text.
        return mParent != null ? mParent.getResString(key) : key;
    }

    /** The tab's components in focus order. */
    public Vector<Object> getComponentOrder() {
        return mComponentOrder;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** Shows the tab: built the first time, told before each showing, the focus on its first component. */
    public void showTab() {
        if (!mInitialized) {
            // The flag is set before initPanel, so a showTab call made while the tab builds itself
            // does not build it again; if initPanel throws, the tab still counts as built.
            mInitialized = true;
            initPanel();
        }
        aboutToShowTab();
        // Only the first entry that is a Component, showing, enabled and focusable gets the focus;
        // other entries are skipped, and with an empty order no focus is requested.
        for (Object o : mComponentOrder) {
            if (o instanceof Component && ((Component) o).isShowing() && ((Component) o).isEnabled()
                && ((Component) o).isFocusable()) {
                ((Component) o).requestFocusInWindow();
                break;
            }
        }
    }

    /** Builds the tab (the first time it is shown); nothing here. */
    protected void initPanel() {
    }

    /** Called each time before the tab is shown; nothing here. */
    public void aboutToShowTab() {
    }

    /** Returns the tab to its defaults; nothing here. */
    public void reset() {
    }

    /** Whether the user may leave the tab; true here. */
    protected boolean validateTab() {
        return true;
    }

    /** The dialog closes: the tab lets go of what it holds; nothing here. */
    public void dispose() {
    }
}
