package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.DialogFocusTraversalPolicy;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.repository.client.application.jaxws.Repository;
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

public abstract class SearchDialog extends BaseDialog implements ChangeListener, HelpFileMap {
    protected JTabbedPane mTabbedPane;
	protected WaitCursorHandler       mWaitHandler                           = null;
    
    /**
     * Constructor.
     *  
     * @param frame The parent dialog.
     * @param title The title name.
     * @param modal Should the dialog block user input.
     * @param resourceBundle The resource bundle to use for the dialog.
     * @param id The ID string for the dialog.
     * @exception HeadlessException The method was called on a non-GUI system.
     */
    public SearchDialog(JFrame frame, String title, boolean modal, ResourceBundle resourceBundle, String id) throws HeadlessException {
        super(frame, title, modal, resourceBundle, id);
        
        mWaitHandler = WaitCursorHandler.createWaitCursorHandler(this);
    }
    
    /**
     * Returns whether multiple selections are allowed.
     * 
     * @return <code>true</code> if multiple selections are allowed, <code>false</code> otherwise.
     */
    public abstract boolean isMultipleSelectionAllowed();
    
    /**
     * Sets the current file in the repository that is shown by the dialog.
     * 
     * @param file The repository file.
     */
    public abstract void setCurrentRepositoryFile(URI file);
    
    /**
     * Returns the repository connection to use.
     * 
     * @return The repository connection to use.
     */
    public abstract Repository getRepository();
    
    public WaitCursorHandler getWaitHandler(){
    	return mWaitHandler;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
	public void stateChanged(ChangeEvent e){
        //
        // Set focus traversal.
        //  

        BaseSpssTab tab = (BaseSpssTab) mTabbedPane.getSelectedComponent();
        
        tab.setEnabled(true);
        
        Vector<Object> v = tab.getComponentOrder();
        
        FocusTraversalPolicy policy;
        
        // With no explicit component order from the tab, the default AWT policy is used instead.
        if (v != null && !v.isEmpty()) {
            // Append to the end of the list the command buttons and the tabbed pane, if not already present.
            for (Component button : mCmdButtonPanel.getComponents()) {
                if (!v.contains(button)) {
                    v.add(button);
                }
            }
            if (!v.contains(mTabbedPane)) {
                v.add(mTabbedPane);
            }
            //
            // Create the policy...
            //
            policy = new DialogFocusTraversalPolicy(v, false);
        } else {
            policy = new DefaultFocusTraversalPolicy();
        }
        
        tab.setFocusable(true);
        
        setFocusCycleRoot(true);
        setFocusTraversalPolicy(policy);
    }
    
    /**
     * Adds a new tab to the tab pane.
     * 
     * @param tabTitle The tab title.
     * @param component The tab panel.
     */
    protected void addTab(String tabTitle, BaseSpssTab component)
    {
        mTabbedPane.add(tabTitle, component);
    }
    
    /**
     * Resets all tabs.
     */
    public void reset()
    {
        for (Component component : mTabbedPane.getComponents())
        {
            ((BaseSpssTab)component).reset();
        }
    }

    public final void doHelp() {}
    
    /**
     * Sets up the tabbed pane.
     * 
     * @param panel The main panel that will contain the tabbed pane.
     */
    protected void setupTabbedPane(JPanel panel) {
        // Create a JTabbedPane to host the other panels.
        mTabbedPane = new JTabbedPane() {
            // A switch is refused, silently, when the current tab fails validation; the selection
            // then stays where it was.
            public void setSelectedIndex(int index) {
                if (canSwitchTab()) {
                    BaseSpssTab nextTab = (BaseSpssTab) mTabbedPane.getComponentAt(index);
                    // Tabs are built lazily on first display, and marked so initPanel runs only
                    // once per tab.
                    if(!nextTab.isInitialized())
                    {
                        nextTab.initPanel();
                        nextTab.setInitialized(true);
                    }
                    // Runs before the superclass changes the selection, so the tab is ready when
                    // change listeners such as stateChanged run.
                    nextTab.aboutToShowTab();
                    super.setSelectedIndex(index);
                }
            }
        };
        
        mTabbedPane.setFocusable(true);
        mTabbedPane.addChangeListener(this);
        FocusAdapter focusAdapter = new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                // Repainted so the focus indicator on the selected tab is cleared when focus
                // leaves.
                mTabbedPane.repaint();
            }
        };
        mTabbedPane.addFocusListener(focusAdapter);
        
        MouseAdapter mouseAdapter = new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                // Clicking the tabs pulls keyboard focus to the pane so tab changes can follow
                // with the keyboard.
                mTabbedPane.requestFocusInWindow();
            }
        };
        mTabbedPane.addMouseListener(mouseAdapter);
    }
    
    /**
     * Can we switch tabs?
     * 
     * @return <code>true</code> if we can switch tabs, <code>false</code> otherwise.
     */
    protected boolean canSwitchTab()
    {
        boolean canSwitch = true;
        
        BaseSpssTab currentTab = (BaseSpssTab) mTabbedPane.getSelectedComponent();
        
        // With no tab selected yet, switching is always allowed.
        if (currentTab != null)
        {
            canSwitch = currentTab.validateTab();
        }
        return canSwitch;
    }
}
