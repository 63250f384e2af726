package com.qualara.pes.ui.component;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.uitools.dialogs.BaseDialog;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * A tab of a repository dialog. The dialog builds a tab the first time it is shown (initPanel),
 * tells it before each showing (aboutToShowTab), asks it whether it may be left (validateTab), and
 * takes its focus order from getComponentOrder.
 */
public abstract class BaseSpssTab extends JPanel implements HelpFileMap {

    private static final long serialVersionUID = 1L;

    /**
     * The dialog that holds the tab.
     */
    protected BaseDialog mParent;

    /**
     * Null means the dialog keeps the default focus order for this tab.
     */
    private Vector<Object> componentOrder;

    /**
     * False until setInitialized(true) is called; the tab never sets it itself, so the dialog must
     * set it after initPanel has run.
     */
    private boolean initialized;

    /**
     * The parent is stored as given, with no null check, and is shared with subclasses through
     * mParent.
     */
    public BaseSpssTab(BaseDialog parent, boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        mParent = parent;
    }

    /**
     * The components of the tab in focus order, or null for the default order.
     */
    public Vector<Object> getComponentOrder() {
        return componentOrder;
    }

    public void setComponentOrder(Vector<Object> componentOrder) {
        this.componentOrder = componentOrder;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Builds what the tab builds only when it is first shown; nothing by default.
     */
    public void initPanel() {
    }

    /**
     * Called each time before the tab is shown; nothing by default.
     */
    public void aboutToShowTab() {
    }

    /**
     * Returns the tab to its defaults; nothing by default.
     */
    public void reset() {
    }

    /**
     * Whether the user may leave the tab; true by default.
     */
    public boolean validateTab() {
        return true;
    }
}
