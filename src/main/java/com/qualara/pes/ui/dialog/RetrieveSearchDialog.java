package com.qualara.pes.ui.dialog;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.PESBrowser;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.BrowsePanel;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.ui.component.ButtonSelectionPanel;
import com.qualara.pes.ui.component.DialogFocusTraversalPolicy;
import com.qualara.pes.ui.component.FoldersTab;
import com.qualara.pes.ui.component.RetrievePanel;
import com.qualara.pes.ui.component.SearchTab;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.ResourceAttributes;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryControlledResource;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryResource;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerException;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.lang.Validate;

/**
 * RetrieveSearchDialog is the dialog to retrieve a resource from repository
 * or to select a resource. This dialog can be used like a BaseDialog.
 * 
 * <table cellpadding="2" cellspacing="0" width="80%"><tr><th><b>Legacy Class - Do not use</b></th></tr>
 * </table>
 * 
 */


@Copyright(
		"\r\n\r\n" + 
		"Licensed Materials - Property of IBM\r\n" + 
		"\r\n" + 
		"IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
		"\r\n" + 
		"\u00A9 Copyright IBM Corp. 2000, 2016\r\n" + 
		"\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with IBM Corp.\r\n" + 
		"\r\n" )
@Deprecated
public class RetrieveSearchDialog extends BaseDialog
implements ActionListener, ChangeListener, HelpFileMap
{
	/**
	 * Sets the result type of retrieving the document. The courses for
	 * this value are shown as below:.
	 * 
	 * <UL>
	 *   <LI> One is: Return the file path without any repository identifier.
	 *   <LI> Second is: Return the ResourceObject without any versions.
	 *   <LI> Third is: Return the File Object with its version.
	 * 
	 */
	public static final int RETRIEVE_AS_FILE_PATH = 0;
	
	/**
	 * Returns the ResourceObject without any versions when
	 * the document is retrieved from repository.
	 */
	public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;
	
	/**
	 * Returns the ResourceObject with a version when
	 * the document is retrieved from repository.   
	 */
	public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;
	
	private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;	
	private RepositoryFileType mDefaultFileType;
	private RepositoryFileType[] mFileTypes;
	private RepositoryFileObject mRetrievedObject        = null;      
	private int value = 1;
	private boolean mShowPasteBtn = false;
    private boolean mMultipleSelection = false;

	// The Tab Pane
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
	private RepositoryFileVersion mCurrentVersion;

	/**
	 * Given the main app frame, the resource locator and uitools parameters.
	 * 
	 * @param frame an instance of a Frame.
	 * @param service a Session instance of the Repository application
	 */
	public RetrieveSearchDialog(
			JFrame frame, 
			Repository service,
			RepositoryFileType defaultType,
			RepositoryFileType[] fileTypes,
			ActionListener outHelpListener,
			boolean showPasteBtn,
            boolean multipleSelection)
	throws RepositoryServerException
	{
    // The dialog is modal, so a setVisible(true) call blocks until onRetrieve, onPaste or onCancel
    // hides the dialog.
    super(frame, true, UILocale.getLabels(), null);

		mShowPasteBtn             = showPasteBtn;
        mMultipleSelection        = multipleSelection;
		mRepository               = service;
		mDefaultFileType          = defaultType;
		mFileTypes                = fileTypes;
		mOutHelpListener          = outHelpListener;
		
		String title = getBrowseTitle(defaultType);
		setTitle(title);
		
		// The button panels must exist before the tabs are added, because the tabs are constructed
		// with this dialog and may ask it for those panels. mTabbedPane must already be created by
		// the init called from the superclass constructor, or addTab would fail.
		initPanels(outHelpListener);
		// mEscapeAction is never assigned in this class, so the ESCAPE binding maps to a null
		// action unless a subclass sets it before this call.
		setOthersAtEnd();	
		pack();		
	}


	/**
	 * How the dialog was dismissed.
	 * 
	 * @param v the reason the dialog was dismissed
	 */
	protected void setValue(int v) { value = v; }

	/**
	 * Get the reason the dialog was dismissed.
	 * 
	 * @return the reason the dialog was dismissed
	 */
	public int getValue() { return value; }

	/**
	 * Sets current folder in the browse tab.
	 * 
	 * @param folder the folder to display.
	 * @throws RepositoryServerException
	 */
	public void setCurrentFolder(RepositoryFolder folder)
	throws RepositoryServerException
	{
		getBrowsePanel().setCurrentFolder(folder);
	}
	
	/**
	 * Returns current folder.
	 */
	public RepositoryFolder getCurrentFolder()
	{
		return getBrowsePanel().getCurrentFolder();
	}
	
	public void setFileType(RepositoryFileType fileType)
	{
		getBrowsePanel().setFileType(fileType);
	}
	
	public RepositoryFileType getFileType()
	{
		return getBrowsePanel().getFileType();
	}
	
	/**
	 * Sets user resource name.
	 *
	 */
	public void setResourceName(String name)
	{
		getBrowsePanel().setObjectName(name);
	}
	
	/**
	 * Returns user resource name.
	 */
	public String getResourceName()
	{
		return getBrowsePanel().getObjectName();
	}
	
	protected BrowsePanel getBrowsePanel()
	{
		// Every browse accessor delegates to the folders tab's panel, even when the search tab is
		// selected.
		return mFoldersTab.getBrowsePanel();		
	}
	
	protected RetrievePanel getRetrievePanel()
	{
		// The cast assumes the folders tab always supplies a RetrievePanel.
		return (RetrievePanel) getBrowsePanel();
	}
	
	public void showOrHideVersions(boolean b)
	{
		getRetrievePanel().showOrHideVersions(b);
	}
	
	public RepositoryFileVersion getCurrentVersion()
	{
		return getRetrievePanel().getCurrentVersion(); 
	}
	
	/**
	 * Sets result type of retrieving documents. 
	 * 
	 * @param resultType the type of return value.
	 * The values are the RETRIEVE_AS_* constants of this class.
	 */
	 public void setResultTypeOfRetrieving(int resultType)
	{
		resultTypeOfRetrieve = resultType;
	}
		
	/**
	 * Returns the retrieved file object, or null if none was set.
	 * 
	 * @return the file object set by setCurrentRepositoryFile.
	 */
	public Object getRetrievedObject() 
	{
		return mRetrievedObject;
	}

	public RepositoryControlledResource getNamedResource() {
		return getBrowsePanel().getNamedResource();
	}

	public RepositoryFileType getDefaultFileType()
	{
		return mDefaultFileType;
	}
	
	public String generatePrimarySyntax()
	{
		StringBuffer syntax = new StringBuffer();
		
		//resource path
		URI uri = getBrowsePanel().getCurrentURI();
		// When the browse panel has no current URI, this falls back to the version recorded by
		// setCurrentRepositoryFile and re-selects it in the panel first. If that fallback is not
		// taken or fails, uri stays null and the toString call below throws.
		if (uri == null && mCurrentVersion != null) {
			try {
				((RetrievePanel)mFoldersTab.getBrowsePanel()).setCurrentVersion(mCurrentVersion);
				uri = mCurrentVersion.toURI();
			}catch (RepositoryServerException e) {
				DebugWindow.printStackTrace(e);
			}
		}
		
		// uri must be non-null by this point, because nothing in this method guards it.
		String uriStr = uri.toString();
		RepositoryResource repoResource = getNamedResource();
		if (repoResource instanceof RepositoryFileObject) {
			RepositoryFileVersion currentVersion = getCurrentVersion();
			try {
				RepositoryFileObject fo = (RepositoryFileObject)repoResource;
				RepositoryFileVersion latestVersion = fo.getLatestVersion();
				// the latest version is referenced without its version fragment
				if (currentVersion == latestVersion || currentVersion.toURI().getFragment().equals(latestVersion.toURI().getFragment())) {
					// Cutting at the first '#' removes the whole fragment, so the text names the
					// file object rather than one pinned version.
					int idx = uriStr.indexOf('#');
					if (idx > -1) {
						uriStr = uriStr.substring(0,idx);
					}
				}
			} catch (Exception ex) {
				DebugWindow.printStackTrace(ex);
			}
		}
		
        String finalUriStr = StringUtil.processURIStrToEndUserStr(uriStr);
		syntax.append(finalUriStr);
		
		return syntax.toString();
	}
	
	public String generateSecondarySyntax()
	{
		StringBuffer syntax = new StringBuffer(); 
		//resource lock
		syntax.append("\n  LOCK=");
		if (getRetrievePanel().getResourceLockSelection()) {
			syntax.append("YES");
		} else {
			syntax.append("NO");
		}
		return syntax.toString();
	}
	/**
	 * Returns the ResourceAttributes which represent
	 * all options of the dialog.
	 * @return
	 * 				an instance of ResourceAttributes.
	 */
	public ResourceAttributes getResourceAttributes()
	{
		return new ResourceAttributes(
			getBrowsePanel().getCurrentURI(),
			getResourceName(),
			getCurrentFolder(),
			getRetrievePanel().getResourceLockSelection());
	}

	protected String getBrowseTitle(RepositoryFileType defaultFileType)
	{
		return UILocale.getLabel("SearchDialog.title"); 
	}
	
	protected void setOthersAtEnd()
	{
		final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_ESCAPE, 
				0, 
				false);

		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				escapeKeyStroke, "ESCAPE");

		getRootPane().getActionMap()
				.put("ESCAPE", mEscapeAction);

		// sets the size of the dialog
		setPreferredSize(new Dimension(750, 620));

		// sets the default close operation to DISPOSE_ON_CLOSE
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// sets the resizable of the dialog
		setResizable(true);
	}
	
	/**
	 * Setup the button panel and returns the button panel.
	 * 
	 * @return the JPanel contains the button panel.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		JPanel cmdPanel = new JPanel(true);		
		return cmdPanel;
	}

	protected void init()
	{
		super.init();

		JPanel viewPanel = getViewPanel();
		setupTabbedPane(viewPanel);		
	}
	
	/**
	 * Initializes and sets up the button panels for each tab.
	 * 
	 * @param outHelpListener the help action listener passed to the button panels.  
	 */
	private void initPanels(ActionListener outHelpListener)
	throws RepositoryServerException
	{
		mWaitHandler = WaitCursorHandler.createWaitCursorHandler(this);

		// create the button panel.
		mSearchButtonPanel = new ButtonSelectionPanel(type, 1, this, outHelpListener);
		mSearchButtonPanel.setPasteVisible(mShowPasteBtn);
		mFoldersButtonPanel = new ButtonSelectionPanel(type, 1, this, outHelpListener);
		mFoldersButtonPanel.setPasteVisible(mShowPasteBtn);

		
		//disable the retrieve and paste buttons of the folders tab.
		mFoldersButtonPanel.getRetrieveButton().setEnabled(false);
		mFoldersButtonPanel.getPasteButton().setEnabled(false);
		
		// create the folder tab, and add the tab into a tabbed-panel.
		mFoldersTab = new FoldersTab(this);
		addTab(UILocale.getLabel("SearchDialog.foldersTab"), mFoldersTab);

		// create the search tab, and add the tab into a tabbed-panel.	
		mSearchTab = new SearchTab(this, mFileTypes);		
		addTab(UILocale.getLabel("SearchDialog.searchTab"), mSearchTab);
	}
	
	/**
	 * Any failure while loading the file object, its folder or its version is swallowed. Fields
	 * assigned before the failing step keep their new values, so mRetrievedObject can be set while
	 * mCurrentVersion is not.
	 */
	public void setCurrentRepositoryFile(URI uri)
	{
		try {
			mRetrievedObject = mRepository.getFileObject(uri);
			mFoldersTab.getBrowsePanel().setCurrentFolder(mRetrievedObject.getFolder());
			mFoldersTab.getBrowsePanel().setSelectedResource(mRetrievedObject);
			((RetrievePanel)mFoldersTab.getBrowsePanel()).setCurrentVersion(mRetrievedObject.getVersion(getVersionNumber(uri)));
			mCurrentVersion = mRetrievedObject.getVersion(getVersionNumber(uri));
        } catch (Exception ex) {
			return;
		}		
	}
	
	/**
	 * Extracts the text between "m." and the next ':' in the URI fragment, or to the end of the
	 * fragment if there is no ':'. A fragment of "m.3:x" gives "3", and "m.3" also gives "3". It
	 * returns null when there is no fragment or no "m." in it, and it throws on a null URI.
	 */
	public static String getVersionNumber(URI uri) {
		Validate.notNull(uri);
		// obtain version number from URI
		String number = "";
		String fragment = uri.getFragment();
		if (fragment == null) {
			return null;
		}
		int indexOfM = fragment.indexOf("m.");
		if (indexOfM == -1) {
			return null;
		}
		// Moves past the two characters of "m." so the returned text starts at the version number
		// itself.
		indexOfM += 2;
		// if vendor specific extension specified for URI then break this part out
		int end = fragment.indexOf(":", indexOfM);
		end = end == -1 ? fragment.length() : end;
		number = fragment.substring(indexOfM, end);
		return number;
	}
	/** 
	 * check if multiple select is allowed
     * 
     * @return boolean value of mMultipleSelection
     **/
	public boolean isMultipleSelectionAllowed() {
		return mMultipleSelection;
	}
	
    /**
	 * Gets the folders tab button panel.
	 */
	public ButtonPanel getFoldersButtonPanel()
	{
		return mFoldersButtonPanel;
	}

    /**
	 * Gets the search tab button panel.
	 */
	public ButtonPanel getSearchButtonPanel()
	{
		return mSearchButtonPanel;
	}

	public WaitCursorHandler getWaitHandler()
	{
		return mWaitHandler;
	}
	
	public Repository getRepository()
	{
		return mRepository;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();

		if (source == mFoldersButtonPanel.getRetrieveButton() 
		|| source == mSearchButtonPanel.getRetrieveButton())
		{
			onRetrieve();
		}
		else if (source == mFoldersButtonPanel.getCancelButton() 
			|| source == mSearchButtonPanel.getCancelButton())
		{
			onCancel();
		}
		else if (source == mFoldersButtonPanel.getHelpButton() 
			|| source == mSearchButtonPanel.getHelpButton())
		{
			onHelp();
		} else if (source == mFoldersButtonPanel.getPasteButton() 
				|| source == mSearchButtonPanel.getPasteButton()) {
			onPaste();			
		}
	}

	public void onRetrieve()
	{
		//save the current user path
		saveCurrentUserPath();		
		// RETRIEVE_AS_FILE_PATH is 0 and serves as the "retrieved" dismissal value. onCancel uses
		// 1 and onPaste uses 2, or -1 on failed validation. getValue reports these values.
		setValue(RetrieveSearchDialog.RETRIEVE_AS_FILE_PATH);
		this.setVisible(false);
	}

	public void onPaste()
	{	
		// Validation is asked for a paste operation.
		boolean onPaste = true;
		// In case this is invalid then let's reset the value.
		if (this.isDialogValid(onPaste) == true)
		{
			value = RetrieveSearchDialog.RETRIEVE_AS_REPOSITORY_FILE_VERSION;
			this.setVisible(false);
		}
		else
		{
			value = -1;
		}		
	}
    
    
	public void onCancel()
	{
		// 1 is also the initial value, so a dialog that was closed without a button reports the
		// same value as one that was cancelled.
		setValue(1);
		this.setVisible(false);
	}
	
	/**
	 * Shows the help for the dialog while displaying the wait cursor.
	 * 
	 */
	public void onHelp()
	{
		// showHelp is called directly, so an exception thrown by it skips endWaitCursor and leaves
		// the wait cursor showing.
		mWaitHandler.startWaitCursor();
		HelpLauncher.showHelp(0, getDialogHelpID());
		mWaitHandler.endWaitCursor();
	}

	public String getDialogHelpID()
	{
    return "idh_webhelp_pes_retrieve";
	}	
	
	/**
	 * This is a method called by onPaste to see if
	 * the design of the nodes is allowed.
	 * This is only necessary when dealing with the Paste functionality.
	 * 
	 * @param onPaste flag to state that we are asking in case this is a 
	 *                 paste operation.
	 * @return true if valid design; else false.
	 */
	public boolean isDialogValid(boolean onPaste)
	{
		return true;
	}
	
	// Returns the tabbed panel contains all of the tabs.
	public JTabbedPane getTabbedPane()
	{
		return mTabbedPane;
	}	

	// This method is used to handle the change of the state.
	public void stateChanged(ChangeEvent e)
	{
		// Get the selected tab and set it as selected
		BaseSpssTab selectedComponent = ((BaseSpssTab)mTabbedPane.getSelectedComponent());
		selectedComponent.setEnabled(true);
		
		FocusTraversalPolicy focusTraversalPolicy = null;
		// The vector returned by the tab is extended in place, so buttons and the tabbed pane stay
		// appended across later switches. The contains checks keep repeated switches from adding
		// duplicates.
		Vector<Object> componentOrder = selectedComponent.getComponentOrder();
		
		if (componentOrder == null || componentOrder.isEmpty())
		{
			// Get the default Traversal Policy for the system.
			focusTraversalPolicy = new DefaultFocusTraversalPolicy();
		}
		else
		{
			//Add the Button panel components to the end of the Traversal Policy
			//if they are not already there.
			Component components[] = mCmdButtonPanel.getComponents();
			
			for (Component comp : components)
			{
				if (!componentOrder.contains(comp))
				{
					componentOrder.add(comp);
				}
			}

			// Adds the main tabbed pane to the component order list if it was not
			// already added.  This will allow tabbing to eventually get back to
			// the tabbed pane after hitting the last button.
			if (!componentOrder.contains(mTabbedPane))
			{
				componentOrder.add(mTabbedPane);
			}
			
			// Set the focus traversal policy.
			focusTraversalPolicy = new DialogFocusTraversalPolicy(
                                        componentOrder, false);
		}
		
		selectedComponent.setFocusable(true);
		
		this.setFocusCycleRoot(true);
		this.setFocusTraversalPolicy(focusTraversalPolicy);
	}

	/**
	 * Reset the state and data values that this component is using.
	 */
	public void reset()
	{
		//call reset() for every panel in the tab pane.
		Component[] components = mTabbedPane.getComponents();
		// Every tab component is reset, not only the selected one. A non-BaseSpssTab component
		// would throw here.
		for(Component component : components)
		{
			((BaseSpssTab)component).reset();
		}
	}

	/**
	 * Shows the help for the selected tab. If an outside help listener was
	 * given, a help action event with the selected tab as source is sent to
	 * it; otherwise the help of the selected tab is shown.
	 *
	 */
	public void doHelp()
	{
		BaseSpssTab currentTab = ((BaseSpssTab)mTabbedPane.getSelectedComponent());

		if (mOutHelpListener != null) {
			// 1001 is the value of ActionEvent.ACTION_PERFORMED. The selected tab is the source,
			// so the outside listener can tell which tab wants help.
			ActionEvent helpEvent = new ActionEvent(currentTab, 1001, "Help", 0); 
			mOutHelpListener.actionPerformed(helpEvent);
		} else {
			HelpLauncher.showHelp(0, currentTab.getDialogHelpID());
		}
	}

	// Returns whether the currently selected tab validates, so that another
	// tab may be selected. Returns true if no tab is selected.
	protected boolean canSwitchTab()
	{
		boolean canSwitch = true;

		// Get a hold of the current tab.
		BaseSpssTab currentTab = ((BaseSpssTab)mTabbedPane.getSelectedComponent());

		// Validate it only if it is not null.
		if (currentTab != null)
		{
			canSwitch = currentTab.validateTab();
		}

		// Return whether the current tab can be switched.
		return canSwitch;
	} 

	protected void setLastTabSelected()
	{

	}
	
	protected void saveDialogState()
	{

		
	}

	protected void addTab(String tabTitle, BaseSpssTab tab)
	{
		mTabbedPane.add(tabTitle, tab);
	}
	
	protected void setupTabbedPane(JPanel panel)
	{
		// Tab switches go through this override, so a tab whose validateTab fails keeps the
		// selection. A target tab is lazily initialized once, on its first selection, before
		// aboutToShowTab runs and before the switch itself.
		mTabbedPane = new JTabbedPane()
        {
			public void setSelectedIndex(int index)
			{
				if (canSwitchTab())
				{
					BaseSpssTab nextTab = (BaseSpssTab)mTabbedPane.getComponentAt(index);
					if (nextTab.isInitialized() == false)
					{
						nextTab.initPanel();
						nextTab.setInitialized(true);
					}
					
					// Let the next tab know that it is about to be switched to.
					nextTab.aboutToShowTab();
					// Selecting the tab fires stateChanged, which rebuilds the focus traversal
					// policy for the tab that is now shown.
					super.setSelectedIndex(index);
				}
				else
				{
				    // We don't want to switch the tabs here as the validation failed.
				}
			}
		};
		
		// Sets it focusable so it takes focus after a click.
		mTabbedPane.setFocusable(true);
		mTabbedPane.addChangeListener(this);	
		
		// Listens when focus is lost and we need to set it as not selected.
		FocusAdapter focusAdapter = new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{	
				// Repaints the tabbed pane so it tells the user
				//the tabbed pane does not have focus anymore.
				mTabbedPane.repaint();
			}		
		};		
		mTabbedPane.addFocusListener(focusAdapter);
		
		// Used to set back the focus when the mouse is clicked
		// over the tabbed pane.
		MouseAdapter mouseAdapter = new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				mTabbedPane.requestFocusInWindow();
			}		
		};		
		mTabbedPane.addMouseListener(mouseAdapter);
		
		addMainViewComponents(panel);
	}
	
	protected void addMainViewComponents(JPanel panel)
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH; 
		Insets insets = new Insets(0, 0, 0, 0);
		// The tabbed pane fills the single grid cell and takes all extra space in both directions.
		int anchor = GridBagConstraints.FIRST_LINE_START;

		LayoutHelper.addUsingGBL(
			panel, 
			mTabbedPane, 
			gbc, 
			0, 0, 1, 1, 
			anchor, 
			insets);
	}

	/**
	 * saves the recent path from the current folder
	 */
	private void saveCurrentUserPath(){
		
		try
		{
			String recentRetrievalFolder = getCurrentFolder().getFullPathName();
			PESBrowser.saveRecentPathSession(recentRetrievalFolder);
		}
		catch (RepositoryServerConnectionFailedException ex)
		{
			DebugWindow.printStackTrace(ex);
		}
	}
	

	public static class SearchFocusTraversalPolicy extends FocusTraversalPolicy {
		
		Vector<Component> order;
		
	    /**
	     * The given vector is copied, so later changes to it do not alter this policy's order.
	     */
	    public SearchFocusTraversalPolicy(Vector<Component> order) {
	        this.order = new Vector<Component>(order.size());
	        this.order.addAll(order);
	    }
	    
	    public Component getComponentAfter(Container focusCycleRoot,
	                                       Component aComponent)
	    {
	        // Wraps past the last component back to the first. An unknown component has index -1
	        // and maps to index 0. An empty order makes the modulo throw ArithmeticException.
	        int idx = (order.indexOf(aComponent) + 1) % order.size();
	        return order.get(idx);
	    }
	    
	    public Component getComponentBefore(Container focusCycleRoot,
	                                        Component aComponent)
	    {
	        // An unknown component (index -1) or the first component wraps to the last element.
	        int idx = order.indexOf(aComponent) - 1;
	        if (idx < 0) {
	            idx = order.size() - 1;
	        }
	        return order.get(idx);
	    }
	    
	    /**
	     * The default, first and last components all throw on an empty order, so the policy
	     * assumes at least one component.
	     */
	    public Component getDefaultComponent(Container focusCycleRoot) {
	        return order.get(0);
	    }
	    
	    
	    public Component getLastComponent(Container focusCycleRoot) {
	        return order.lastElement();
	    }
	    
	    public Component getFirstComponent(Container focusCycleRoot) {
	        return order.get(0);
	    }
	    
	}	    
}
