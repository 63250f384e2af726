package com.qualara.shared.extensionmanager.ui.util;

import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JPanel;

import com.qualara.uitools.dialogs.BaseDialog;

/**
 * Base of the tabs of the extension manager's dialog: the dialog that holds the tab, the tab's
 * focus order (which the dialog reads when the tab is shown), and whether the tab is set up.
 */
public abstract class BaseTab extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Set by this constructor; the subclasses cast it to the extension manager's dialog.
     */
    protected BaseDialog mParent;

    /** the components (and button groups) of the tab in focus order */
    public Vector<Object> mComponentOrder = new Vector<Object>();

    private boolean mInitialized = false;

    /**
     * @param show whether the tab shows its defaults at once (the subclasses set them)
     */
    public BaseTab(BaseDialog parent, boolean show) {
        super(true);
        mParent = parent;
    }

    /**
     * Lays the tab out in a grid bag layout, with an empty focus order; subclasses add their
     * controls after calling it.
     */
    protected void initPanel() {
        // Emptying the components and the focus order first means a second call does not add them
        // twice.
        removeAll();
        setLayout(new GridBagLayout());
        mComponentOrder.clear();
    }

    /** Adds the components to the end of the tab's focus order. */
    protected void addAllToComponentOrder(Vector<?> components) {
        mComponentOrder.addAll(components);
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void setInitialized(boolean initialized) {
        mInitialized = initialized;
    }

    /** Marks the tab as not set up; subclasses set their defaults again. */
    public void reset() {
        // Only the flag is cleared; the tab's components and list stay until setDefaults runs
        // again.
        mInitialized = false;
    }

    /** Refreshes the list of extensions the tab shows; tabs without one do nothing. */
    public void updateExtenionListPanel() {
    }

    /** Sets the tab's controls to their defaults. */
    public abstract void setDefaults();

    /** Whether the tab's state lets the dialog's OK button be pressed. */
    public abstract boolean canOkEnabled();
}
