package com.qualara.pes.ui.component;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.panel.SearchDisplayPanel;
import com.qualara.search.ui.panel.SearchOptionsPanel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JSplitPane;

/**
 * Main tab UI for search
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class SearchTab extends BaseSpssTab implements HelpFileMap
{
	/** Search options panel */
	private SearchOptionsPanel mSearchOptionsPanel;
	private SearchDisplayPanel mSearchDisplayPanel;
	private JSplitPane mSplitPane;

	/**
	 * Construct an advanced search tab
	 * 
	 * @param parent - Parent dialog
	 * @param typeList allowable types
	 * @throws com.qualara.repository.client.application.RepositoryServerException
	 */
	public SearchTab(BaseDialog parent, RepositoryFileType[] typeList) throws RepositoryServerException
	{
		super(parent, true);
		// File types are stored before initialize() so they are already in place when the panels
		// are constructed.
		SearchUISettings.setFileTypes(typeList);
		initialize();
	}

	/**
	 * Gets the Dialog specific help ID
	 * 
	 * @see com.qualara.pes.help.HelpFileMap#getDialogHelpID()
	 */
	public String getDialogHelpID()
	{
		return "idh_webhelp_pes_retrieve";
	}

	/**
	 * Resets to defaults values, defined in this class.
	 */
	public void reset()
	{
		setDefaults();
	}

	/**
	 * Performs any pre-showing that is required by the tab.
	 */
	public void aboutToShowTab()
	{
		// Refreshes the document details each time the tab is about to be shown, not only once at
		// construction.
		mSearchDisplayPanel.updateDocumentDetails();
	}

	private void initialize() throws RepositoryServerException
	{
		// initVars must run first, because setFocusTraversalPolicy dereferences both panels and
		// they would still be null.
		initVars();

		setDefaults();

		setFocusTraversalPolicy();
	}

	/**
	 * Sets the focus order of the components on the panel.
	 * 
	 * @return Vector containing order of components.
	 */
	private Vector<Object> setFocusTraversalPolicy()
	{
		// Tab order follows the order of this vector: all options-panel components come first,
		// then the display-panel components.
		Vector<Object> componentOrder = new Vector<Object>();
		mSearchOptionsPanel.addComponentOrder(componentOrder);
		mSearchDisplayPanel.addComponentOrder(componentOrder);
		setComponentOrder(componentOrder);
		return componentOrder;
	}

	private void setDefaults()
	{

	}

	public BaseDialog getParentDialog()
	{
		return mParent;
	}

	public void setResults(RepositoryResults results)
	{
		mSearchDisplayPanel.setResults(results);
	}

	/** Initialize the variables. */
	private void initVars()
	{
		mSearchOptionsPanel = new SearchOptionsPanel(this);
		mSearchDisplayPanel = new SearchDisplayPanel(this);

		// setup the split pane
		mSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				mSearchOptionsPanel, mSearchDisplayPanel);
		mSplitPane.setOneTouchExpandable(true);
		mSplitPane.setDividerSize(6);
		// The left (options) side gets 95% of any extra width. For example, widening the pane by
		// 100 pixels adds 95 to the options panel and 5 to the display panel.
		mSplitPane.setResizeWeight(.95);
		// A proportional divider location is worked out from the pane's current size, so it only
		// takes effect once the pane has been laid out.
		mSplitPane.setDividerLocation(0.25);
		mSplitPane.setContinuousLayout(true);

		// These minimum sizes limit how far the divider can be dragged: the options side stays at
		// least 100 wide and the display side at least 400.
		mSearchOptionsPanel.setMinimumSize(new Dimension(100, 500));
		mSearchDisplayPanel.setMinimumSize(new Dimension(400, 500));

		GridBagConstraints gbc = new GridBagConstraints();
		// Full weights together with fill BOTH let the split pane take all of the tab's space as
		// it resizes.
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets stdInsets = new Insets(0, 0, 0, 0);
		LayoutHelper.addUsingGBL(this, this.mSplitPane, gbc, 0, 0, 1, 1, anchor,
				stdInsets);

	}

	public SearchDisplayPanel getSearchDisplayPanel()
	{
		return mSearchDisplayPanel;
	}
}
