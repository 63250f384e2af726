package com.qualara.pes.ui.dialog;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.DialogFocusTraversalPolicy;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.repository.client.application.Repository;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Component;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.FocusTraversalPolicy;
import java.awt.HeadlessException;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Abstract class to browse the repository folder tree to select one or multiple repository artifacts.<br>
 * The dialog can contain
 * <ul>
 * <li>a single repository artifact selection tab</li>
 * <li>a multi-tab search dialog, where different repository artifact selection tabs can be added, which allow to search by different criteria</li>
 * </ul>
 */
@Deprecated
public abstract class SearchDialog extends BaseDialog implements ChangeListener, HelpFileMap
{
  
    protected JTabbedPane mTabbedPane;

    protected WaitCursorHandler mWaitHandler = null;

    /**
     * 
     * @param Jframe parent.
     * @param title Dialog title.
     * @param modal True for modal behavior.
     * @param resourceBundle Dialog UI labels bundle.
     * @param dialogHelpID Dialog help ID.
     * @throws HeadlessException
     */
    public SearchDialog(final JFrame Jframe, final String title, final boolean modal, final ResourceBundle resourceBundle, final String dialogHelpID)
            throws HeadlessException
    {
        super(Jframe, title, modal, resourceBundle, dialogHelpID);
        mWaitHandler = WaitCursorHandler.createWaitCursorHandler(this);
    }

    /**
     * Internal use.
     * 
     * @return Wait handler for this dialog.
     */
    public WaitCursorHandler getWaitHandler()
    {
        return mWaitHandler;
    }

    /**
     * {@inheritDoc}
     */
    public void stateChanged(final ChangeEvent e)
    {

        // Each switch rebuilds the focus cycle from the selected tab, which must be a BaseSpssTab
        // or the cast fails.
        BaseSpssTab spssTab = (BaseSpssTab) mTabbedPane.getSelectedComponent();
        spssTab.setEnabled(true);
        FocusTraversalPolicy spssTraversalPolicy = null;

        Vector<Object> order = spssTab.getComponentOrder();
        // With no custom order from the tab, default traversal is used and the command buttons and
        // tab strip are not appended.
        if ((order == null) || (order.isEmpty()))
        {
            // if there is no component order set, just create a default policy
            spssTraversalPolicy = new DefaultFocusTraversalPolicy();

        }
        else
        {
            // add additional elements to the order
            // add cmd buttons
            Component[] cmdButtonComponents = mCmdButtonPanel.getComponents();
            // Command buttons and then the tab strip go after the tab's own components, each only
            // once, so repeated switches do not grow the list; this changes the tab's own vector.
            for (Component cc : cmdButtonComponents)
            {
                if (!order.contains(cc)) // add if there currently isn't already the component in the vector
                {
                    order.add(cc);
                }
            }

            // add tabbed pane
            if (!order.contains(mTabbedPane))
            {
                order.add(mTabbedPane);
            }

            // policy end
            spssTraversalPolicy = new DialogFocusTraversalPolicy(order, false);
        }
        spssTab.setFocusable(true);
        this.setFocusCycleRoot(true);
        this.setFocusTraversalPolicy(spssTraversalPolicy);
    }

    protected void addTab(final String tabTitle, final BaseSpssTab tab)
    {
        mTabbedPane.add(tabTitle, tab);
    }

    public void reset()
    {
        Component[] tabComponents = mTabbedPane.getComponents();
        for (Component tabComponent : tabComponents)
        {
            final BaseSpssTab tab = (BaseSpssTab) tabComponent;
            tab.reset();
        }
    }

    public abstract boolean isMultipleSelectionAllowed();

    public abstract void setCurrentRepositoryFile(URI rf);

    public abstract Repository getRepository();

    /*
     * Invoke help for this dialog.
     */
    public final void doHelp()
    {
        // no-op
    }

    protected void setupTabbedPane(final JPanel pane)
    {
        // Selection goes through setSelectedIndex, so a veto from canSwitchTab keeps the current
        // tab and no change event fires.
        mTabbedPane = new JTabbedPane()
        {
            public void setSelectedIndex(final int index)
            {
                if (canSwitchTab())
                {
                    BaseSpssTab spssTab = (BaseSpssTab) SearchDialog.this.mTabbedPane.getComponentAt(index);

                    // Tabs are built lazily on first display; the flag makes initPanel run once
                    // per tab.
                    if (spssTab.isInitialized() == false)
                    {
                        spssTab.initPanel();
                        spssTab.setInitialized(true);
                    }

                    // The tab gets its show hook before the switch, so it is ready when
                    // stateChanged reads its component order.
                    spssTab.aboutToShowTab();
                    super.setSelectedIndex(index);
                }
            }
        };
        mTabbedPane.setFocusable(true);
        mTabbedPane.addChangeListener(this);

        FocusAdapter tabFocusLossener = new FocusAdapter()
        {

            /**
             * @see java.awt.event.FocusAdapter#focusLost(java.awt.event.FocusEvent)
             */
            public void focusLost(FocusEvent e)
            {
                // Repaints so the focus mark on the tab strip goes away when focus leaves.
                mTabbedPane.repaint();
            }
        };
        mTabbedPane.addFocusListener(tabFocusLossener);

        MouseAdapter tabMouseListener = new MouseAdapter()
        {
            public void mouseClicked(final MouseEvent e)
            {
                // Clicking a tab title gives the tab strip keyboard focus.
                mTabbedPane.requestFocusInWindow();
            }
        };
        mTabbedPane.addMouseListener(tabMouseListener);
    }

    /**
     * Hook method to check if a tab activation event should be accepted. Derived classes can override it.
     * 
     * @return true if the tab activation is accepted, else false and the active (selected) tab not changed
     */
    protected boolean canSwitchTab()
    {
        boolean canSwitchTab = true;

        // While no tab is selected, switching is always allowed; otherwise the current tab must
        // pass validateTab.
        BaseSpssTab spssTab = (BaseSpssTab) this.mTabbedPane.getSelectedComponent();
        if (spssTab != null)
        {
            canSwitchTab = spssTab.validateTab();
        }
        return canSwitchTab;
    }
}
