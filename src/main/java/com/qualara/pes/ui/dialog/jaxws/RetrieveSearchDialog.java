/*
 * Modal Swing dialog in which a user picks a repository resource from a folders tab or a search
 * tab, then closes and reports which button ended it through getValue. The constructor stores its
 * settings, builds one button panel per tab and both tabs in initPanels, binds Escape and sets the
 * size in setOthersAtEnd, and then packs. addTab needs mTabbedPane, which only setupTabbedPane
 * creates, and only init calls that. After the dialog closes, callers read the choice through
 * getters that delegate to the folders tab's browse panel, or as text from generatePrimarySyntax
 * and generateSecondarySyntax.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.ui.component.ButtonSelectionPanel;
import com.qualara.pes.ui.component.DialogFocusTraversalPolicy;
import com.qualara.pes.ui.component.jaxws.BrowsePanel;
import com.qualara.pes.ui.component.jaxws.FoldersTab;
import com.qualara.pes.ui.component.jaxws.RetrievePanel;
import com.qualara.pes.ui.component.jaxws.SearchTab;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.jaxws.ResourceAttributes;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryControlledResource;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.repository.client.application.jaxws.RepositoryResource;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.HelpLauncher;

import java.awt.Component;
import java.awt.Container;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.lang.Validate;

/** This class implements the Retrieve Search Dialog.
*/   
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@SuppressWarnings({"PMD.ExcessiveImports"})
public class RetrieveSearchDialog extends BaseDialog implements ActionListener, ChangeListener, HelpFileMap {
    
    // Result codes held in value: onRetrieve sets 0, onCancel sets 1 and a valid onPaste sets 2.
    public static final int RETRIEVE_AS_FILE_PATH=0;
    public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT=1;
    public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION=2;

	/** Constructs a dialog used for browsing, retrieving, searching etc.  
     *
     * @param frame    The reference to the parent frame of the dialog
     * @param defaultFileType specifies which document type filter should be used by default
     * @param fileTypes The array of Repository file types used to filter the document type
     *                  listing.  The list also forms the list of document types to use
     *                  on the filter panel of the Advanced Search dialog
     */
    public RetrieveSearchDialog(JFrame frame, Repository service, RepositoryFileType defaultFileType,
    							RepositoryFileType[] fileTypes, ActionListener outHelpListener,
    							boolean showPasteBtn, boolean multipleSelection) 
    								throws RepositoryServerException {
	    // The dialog is modal and starts with an empty title, which is replaced once the fields
	    // are set.
	    super(frame, "", true, UILocale.getLabels(), null);	    
	    mShowPasteBtn = showPasteBtn;
	    mMultipleSelection = multipleSelection;
        mRepository = service;
        mDefaultFileType = defaultFileType;
        mFileTypes = fileTypes;
	    mOutHelpListener = outHelpListener;
	    setTitle(getBrowseTitle(defaultFileType));	    
	    // initPanels reads mShowPasteBtn and mFileTypes, so those fields must be assigned before
	    // this call.
	    initPanels(outHelpListener);        
        setOthersAtEnd();
        // pack sizes the dialog from the 750 by 620 preferred size set just above in
        // setOthersAtEnd.
        pack();
    }
  
    protected void setValue(int newValue) {
        value = newValue;
    }
    
    public int getValue() {
        return value;
    }

    public void setCurrentFolder(RepositoryFolder folder) throws RepositoryServerException {
    	getBrowsePanel().setCurrentFolder(folder);
    }

    public RepositoryFolder getCurrentFolder() {
    	return getBrowsePanel().getCurrentFolder();
    }

    public void setFileType(RepositoryFileType fileType) {
    	getBrowsePanel().setFileType(fileType);
    }

    public RepositoryFileType getFileType() {    	    	
    	return getBrowsePanel().getFileType();
    }
    
    public void setResourceName(String name) {
        getBrowsePanel().setObjectName(name);
    }
    
	public String getResourceName() {		
		return getBrowsePanel().getObjectName();
	}
	
	// Every selection getter and setter here goes through the folders tab's browse panel.
	protected BrowsePanel getBrowsePanel() {
		return mFoldersTab.getBrowsePanel();
	}

	// The cast requires the folders tab's browse panel to be a RetrievePanel; any other panel type
	// throws ClassCastException.
	protected RetrievePanel getRetrievePanel() {
	    return (RetrievePanel)(getBrowsePanel());
	}

    public void showOrHideVersions(boolean show) {		
		getRetrievePanel().showOrHideVersions(show);	    			
	}

    public RepositoryFileVersion getCurrentVersion() {
        return getRetrievePanel().getCurrentVersion();
    }
    
 	public void setResultTypeOfRetrieving(int resultType) {
		resultTypeOfRetrieve = resultType;
	}
 	
	public Object getRetrievedObject() {
		return mRetrievedObject;
	}

	public RepositoryControlledResource getNamedResource() {
		return getBrowsePanel().getNamedResource();		
	}

	public RepositoryFileType getDefaultFileType() {
		return mDefaultFileType;
	}
	
	/**  Do not call this prior to executing a retrieve action. */
	public String generatePrimarySyntax(){
        StringBuffer syntax=new StringBuffer();

        URI uri= getBrowsePanel().getCurrentURI();
        // When the browse panel has no URI, the version recorded by setCurrentRepositoryFile is
        // pushed into the retrieve panel and its URI is used instead. A RepositoryServerException
        // here is only printed.
        if(uri==null && mCurrentVersion!=null) {
            try{
        		((RetrievePanel)(mFoldersTab.getBrowsePanel())).setCurrentVersion(mCurrentVersion);
        		uri= mCurrentVersion.toURI();
            }catch(com.qualara.repository.client.application.RepositoryServerException e){
                DebugWindow.printStackTrace(e);
            }
        }
        String uriStr=uri.toString();

        RepositoryResource resource = (RepositoryResource)getNamedResource();
    
        if (resource instanceof RepositoryFileObject) {
        	RepositoryFileVersion currentVersion = getCurrentVersion();
        	try {    
        		RepositoryFileVersion latestVersion = ((RepositoryFileObject)resource).getLatestVersion();
         		
        		// When the selected version is the latest one (the same object, or the same URI
        		// fragment), the fragment is cut off so the text names the file without a version.
        		// For example, with latest version 3, "…/a.sps#m.3" becomes "…/a.sps".
        		if (currentVersion == latestVersion || 
        				currentVersion.toURI().getFragment().equals(latestVersion.toURI().getFragment())) {
        			int idx = uriStr.indexOf('#');
        			
        			if (idx > -1) {
        				uriStr = uriStr.substring(0, idx);
        			}
        		} 
        	} catch (Exception ex) {
         		DebugWindow.printStackTrace(ex);
        	}          
        }
        
        // The raw URI text is turned into its end-user form by StringUtil before it is returned.
        String finalUriStr = StringUtil.processURIStrToEndUserStr(uriStr);
        syntax.append(finalUriStr);
        
        return syntax.toString();
	}

    /**  Do not call this prior to executing a retrieve action.
	 *   This can generate other syntax parameters. */
	public String generateSecondarySyntax(){
	    StringBuffer syntax=new StringBuffer();

	    // The result is a newline, two spaces and LOCK=YES or LOCK=NO, taken from the lock
	    // selection on the retrieve panel.
	    syntax.append("\n  LOCK=");
	    if(getRetrievePanel().getResourceLockSelection())
	    	syntax.append("YES");
	    else
	    	syntax.append("NO");
	    
	    return syntax.toString();
	}

	public ResourceAttributes getResourceAttributes() {
		// Bundles the current URI, name, folder and lock selection, all read from the folders
		// tab's panels at call time.
		return new ResourceAttributes(getBrowsePanel().getCurrentURI(), getResourceName(), 
				getCurrentFolder(), getRetrievePanel().getResourceLockSelection());
	}

	// The parameter is not used here. The method is protected, so a subclass can return a
	// type-specific title.
	protected String getBrowseTitle(RepositoryFileType defaultFileType) {
		return UILocale.getLabel("SearchDialog.title");
	}

	protected void setOthersAtEnd() {
        // The Escape key is registered with WHEN_IN_FOCUSED_WINDOW, so it fires whichever child
        // has focus, and it runs whatever action mEscapeAction holds.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", mEscapeAction);
        
        setPreferredSize(new Dimension(750, 620));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(true);    
    }

    // Returns an empty double-buffered panel.
    protected JPanel setupCmdButtonPanel() {
        JPanel cmdPanel = new JPanel(true);
        return cmdPanel;
    }

	@Override
    protected void init() {        
        // The tabbed pane is built into the base class's view panel after its own setup runs.
        super.init();
        JPanel viewPanel = getViewPanel();        
        setupTabbedPane(viewPanel);
    }
			
	private void initPanels(ActionListener outHelpListener) throws RepositoryServerException {
		mWaitHandler = WaitCursorHandler.createWaitCursorHandler(this);
		// Each tab gets its own ButtonSelectionPanel, with this dialog as the listener, so
		// actionPerformed must check the event source against both panels.
		mSearchButtonPanel = new ButtonSelectionPanel(type, 1, this, outHelpListener);
		mSearchButtonPanel.setPasteVisible(mShowPasteBtn);
		mFoldersButtonPanel = new ButtonSelectionPanel(type, 1, this, outHelpListener);
		mFoldersButtonPanel.setPasteVisible(mShowPasteBtn);
		// Only the folders panel starts with Retrieve and Paste disabled; the search panel keeps
		// the states it was created with.
		mFoldersButtonPanel.getRetrieveButton().setEnabled(false);
		mFoldersButtonPanel.getPasteButton().setEnabled(false);
		
		// The folders tab is added first, at index 0, and the search tab second, at index 1.
		mFoldersTab = new FoldersTab(this);
		addTab(UILocale.getLabel("SearchDialog.foldersTab"), mFoldersTab);
		
		mSearchTab = new SearchTab(this, mFileTypes);
		addTab(UILocale.getLabel("SearchDialog.searchTab"), mSearchTab);
	}
	
	
	// Loads the file object for the URI, moves the folders tab to its folder, and selects the
	// object and the version named by the URI's "m." fragment. It then records that version for
	// generatePrimarySyntax. An exception stops the remaining steps without any report.
	public void setCurrentRepositoryFile(URI uri){
    	try{
    		mRetrievedObject=  mRepository.getFileObject(uri);    		
	       	mFoldersTab.getBrowsePanel().setCurrentFolder(mRetrievedObject.getFolder());
	       	mFoldersTab.getBrowsePanel().setSelectedResource(mRetrievedObject);
	    	((RetrievePanel)(mFoldersTab.getBrowsePanel())).setCurrentVersion(mRetrievedObject.getVersion(getVersionNumber(uri)));
	       	mCurrentVersion=mRetrievedObject.getVersion(getVersionNumber(uri));
    	}catch(Exception e){
    	}
    }
	
    // Reads the version from the URI fragment: the text after the first "m." up to the next ":" or
    // the end. For "#m.5:x" the fragment is "m.5:x", the start is 0+2=2, the end is 3, and the
    // result is "5". It returns null when there is no fragment or no "m.", and a null URI fails
    // Validate.notNull with IllegalArgumentException.
    public static String getVersionNumber(URI uri) {
		Validate.notNull(uri);
		
		// check to see if the fragment (anything after the "#") contains the version number
		String fragment = uri.getFragment();
		if (fragment == null) { return null;}
		
		// check to see if the fragment contains "m."
		int indexOfM = (fragment.indexOf("m."));
		if (indexOfM == -1) { return null;} 
		
		// it does; save the index just past m.
		indexOfM += 2;

		// find the next boundary for the type: either it's a contextual attribute, or the end
		int end = fragment.indexOf(":", indexOfM);
		end = (end == -1) ? fragment.length() : end;
		
		// we have the version number; return it
		return fragment.substring(indexOfM, end);
    }
        
    public boolean isMultipleSelectionAllowed() {
    	return mMultipleSelection;
    }
    
	public ButtonPanel getFoldersButtonPanel() {
		return mFoldersButtonPanel;
	}
	
	public ButtonPanel getSearchButtonPanel() {
		return mSearchButtonPanel;
	}

	public WaitCursorHandler getWaitHandler() {
		return mWaitHandler;
	}
	
	public Repository getRepository() {
		return mRepository;
	}
		
	// Buttons are matched by identity against both tabs' panels; events from any other source are
	// ignored.
	public void actionPerformed(ActionEvent e) {
	    Object source = e.getSource();        
	    if (source == mFoldersButtonPanel.getRetrieveButton() || source == mSearchButtonPanel.getRetrieveButton()) {
	        onRetrieve();
	    }        
	    else if (source == mFoldersButtonPanel.getCancelButton() || source == mSearchButtonPanel.getCancelButton()) {
	        onCancel();
	    }
	    else if (source == mFoldersButtonPanel.getHelpButton() || source == mSearchButtonPanel.getHelpButton()) {
	        onHelp();
	    }
	    else if (source == mFoldersButtonPanel.getPasteButton() || source == mSearchButtonPanel.getPasteButton()) {
	        onPaste();
	    }
	}

	public void onRetrieve() {
		// The current folder is saved to the session before hiding. Hiding returns control from
		// the modal setVisible(true) call to the caller.
		saveCurrentUserPath();
	    setValue(RETRIEVE_AS_FILE_PATH);
	    setVisible(false);
	}

	public void onPaste() {
		// When isDialogValid is false, value becomes -1 and the dialog stays open. In this class
		// it always returns true; subclasses may override it.
		if(isDialogValid(true)){
		    value = RETRIEVE_AS_REPOSITORY_FILE_VERSION;
		    setVisible(false);
		}else{
			value=-1;
		}
	}

	public void onCancel() {
	    // Cancel is reported as 1, the same code value starts with, so closing the window without
	    // a button reads the same.
	    setValue(RETRIEVE_AS_REPOSITORY_FILE_OBJECT);
	    setVisible(false);
	}

	public void onHelp() {
        // A wait cursor is shown while the help viewer is launched.
        mWaitHandler.startWaitCursor();
        HelpLauncher.showHelp(0, getDialogHelpID());
        mWaitHandler.endWaitCursor();
	}

	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_retrieve";
	}
	
	// A hook that accepts every state here.
	public boolean isDialogValid(boolean onPaste) {
		return true;
	}

	public JTabbedPane getTabbedPane() {
		return mTabbedPane;
	}
	
	// Rebuilds the focus cycle each time the selected tab changes. The tab's component order gets
	// any command buttons and the tabbed pane appended if they are absent, and a null or empty
	// order falls back to DefaultFocusTraversalPolicy.
	public void stateChanged(ChangeEvent e) {
	    BaseSpssTab selectedComponent = (BaseSpssTab)mTabbedPane.getSelectedComponent();
	    selectedComponent.setEnabled(true);
	    FocusTraversalPolicy policy;
	    Vector<Object> componentOrder = selectedComponent.getComponentOrder();
	    if (componentOrder == null || componentOrder.isEmpty()) {
	        policy = new DefaultFocusTraversalPolicy();
	    } else {
	    	// These buttons are appended to the vector that getComponentOrder returned, so the
	    	// tab's own vector gains them.
	    	Component[] cmdButtons = mCmdButtonPanel.getComponents();
	    	for (Component button : cmdButtons) {
	    		if (!componentOrder.contains(button)) {
	    			componentOrder.add(button);
	    		}
	    	}
	    	if (!componentOrder.contains(mTabbedPane)) {
	    		componentOrder.add(mTabbedPane);
	    	}
	        policy = new DialogFocusTraversalPolicy(componentOrder, false);
	    }
	    selectedComponent.setFocusable(true); //request window needs it
	    setFocusCycleRoot(true);
	    setFocusTraversalPolicy(policy);
	}
	
	// A cyclic traversal over a copied list. It needs a non-empty list: getComponentAfter divides
	// by its size, and getComponentBefore on an empty list would read index -1.
	public static class SearchFocusTraversalPolicy extends FocusTraversalPolicy {
	    Vector<Component> order;

	    public SearchFocusTraversalPolicy(Vector<Component> order) {
	        this.order = new Vector<Component>(order.size());
	        this.order.addAll(order);
	    }

	    public Component getComponentAfter(Container focusCycleRoot, java.awt.Component aComponent) {
	       // Wraps from the last entry to the first. With 3 entries, after index 2 comes
	       // (2+1)%3=0. A component not in the list (indexOf -1) leads to index 0.
	       int idx = (order.indexOf(aComponent) + 1) % order.size();
	       return order.get(idx);
	    }

	    public Component getComponentBefore(Container focusCycleRoot, java.awt.Component aComponent) {
	       // Index 0, or a component not in the list (-1 gives -2), wraps to the last entry.
	       int idx = order.indexOf(aComponent) - 1;
	       if (idx < 0) {
	           idx = order.size() - 1;
	       }
	       return order.get(idx);
	    }

	    public java.awt.Component getDefaultComponent(Container focusCycleRoot) {
	       return order.get(0);
	    }

	    public Component getLastComponent(java.awt.Container focusCycleRoot) {
		   return order.lastElement();
	   }

	    public java.awt.Component getFirstComponent(java.awt.Container focusCycleRoot) {
	       return order.get(0);
	    }
	}

	// Calls reset on every tab. Every child of the tabbed pane must be a BaseSpssTab, or the cast
	// fails.
	public void reset() {
    	Component[] tabs = mTabbedPane.getComponents();
    	for (Component component : tabs) {
			((BaseSpssTab)component).reset();
		}
	}

    // When an outside help listener was given, it receives an ACTION_PERFORMED event with the
    // current tab as its source and "Help" as its command. Otherwise the tab's own help ID is
    // shown.
    public void doHelp() {
		BaseSpssTab currentTab = (BaseSpssTab)mTabbedPane.getSelectedComponent();
		
		if (mOutHelpListener != null) {
			ActionEvent helpEvent = new ActionEvent(currentTab, ActionEvent.ACTION_PERFORMED, "Help");			
			mOutHelpListener.actionPerformed(helpEvent);
		}
		else {
			HelpLauncher.showHelp(0, currentTab.getDialogHelpID());				
		}
	}
    
    // The current tab must pass validateTab before the selection can move. While no tab is
    // selected, getSelectedComponent returns null and switching is allowed.
    protected boolean canSwitchTab() {
	    boolean canSwitch = true;
		
		BaseSpssTab currentTab = (BaseSpssTab)mTabbedPane.getSelectedComponent();
		if (currentTab != null) {
			canSwitch = currentTab.validateTab();
		}
			
		return canSwitch;
	}
    
    // No-op here; subclasses may override.
    protected void setLastTabSelected() {
	}
    
    // No-op here; subclasses may override.
    protected void saveDialogState() {		
	}

    protected void addTab(String tabTitle, BaseSpssTab tab) {
		mTabbedPane.add(tabTitle, tab);  			
	}
	
	protected void setupTabbedPane(JPanel panel) {   
		// setSelectedIndex is overridden so that a failed validation leaves the selection and its
		// change event untouched. Each tab's initPanel runs once, on first display, and
		// aboutToShowTab runs before every switch.
		mTabbedPane = new JTabbedPane() { 
			@Override
			public void setSelectedIndex(int index) {
				if (canSwitchTab()) {
					BaseSpssTab nextTab = (BaseSpssTab)mTabbedPane.getComponentAt(index);
					if (!nextTab.isInitialized()) {
		    			nextTab.initPanel();
		    			nextTab.setInitialized(true);
		    		}
					
		    		nextTab.aboutToShowTab();
					super.setSelectedIndex(index);
				}
			}
		};
		mTabbedPane.setFocusable(true);
	    mTabbedPane.addChangeListener(this);
	    FocusAdapter focusAdapter = new FocusAdapter() {
	        @Override
	        public void focusLost(FocusEvent e) {
	        	// The pane is repainted when it loses focus, so its focus indication is redrawn.
	        	mTabbedPane.repaint();
	        }
	    };
	    mTabbedPane.addFocusListener(focusAdapter);	 
	    
	    MouseAdapter mouseAdapter = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
            	// A click on the pane gives it keyboard focus, so arrow keys can then move between
            	// tabs.
            	mTabbedPane.requestFocusInWindow();
            }
        };
        mTabbedPane.addMouseListener(mouseAdapter);
                
		addMainViewComponents(panel);
	}
	
	protected void addMainViewComponents(JPanel panel) {
	    GridBagConstraints gbc = new GridBagConstraints();
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    // With weight 1 on both axes and BOTH fill, the tabbed pane takes all the space in the
	    // view panel when the dialog is resized.
	    gbc.fill = GridBagConstraints.BOTH;
	    
	    Insets insets = new Insets(0, 0, 0, 0);
	    int anchor = GridBagConstraints.FIRST_LINE_START;
	    LayoutHelper.addUsingGBL(panel, mTabbedPane, gbc, 0, 0, 1, 1, anchor, insets);    
	}
	
    
    /**
     * Save the current selected path to session
     */
    private void saveCurrentUserPath() {
        // The full path of the current folder is stored as the recent path for the session. A
        // connection failure is only printed, and the retrieve still completes.
        try {
            String recentRetrievalFolder = getCurrentFolder().getFullPathName();
            PESBrowser.saveRecentPathSession(recentRetrievalFolder);
        } catch (RepositoryServerConnectionFailedException ex) {  
            DebugWindow.printStackTrace(ex);
        }
    }

    // Written only by setResultTypeOfRetrieving; it is separate from value.
    private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;
	private RepositoryFileType mDefaultFileType;
	private RepositoryFileType[] mFileTypes;
	// Set only by setCurrentRepositoryFile.
	private RepositoryFileObject mRetrievedObject=null;
	// Starts at 1, so a dialog closed without a button reports the same code as Cancel.
	private int value = RETRIEVE_AS_REPOSITORY_FILE_OBJECT;
	private boolean mShowPasteBtn = false;
	private boolean mMultipleSelection = false;

	// Created in setupTabbedPane; null until init has run.
	protected JTabbedPane mTabbedPane;
	
	private int type = 2;
	private ButtonPanel mFoldersButtonPanel;
	private ButtonPanel mSearchButtonPanel;
	protected WaitCursorHandler mWaitHandler = null;    
    protected Action mEscapeAction = null;
    protected ActionListener mOutHelpListener = null;
    
    private FoldersTab mFoldersTab;
    private SearchTab mSearchTab;
    
    private Repository mRepository;
    // Set by setCurrentRepositoryFile and used by generatePrimarySyntax when the browse panel has
    // no URI.
    private RepositoryFileVersion mCurrentVersion;
}
