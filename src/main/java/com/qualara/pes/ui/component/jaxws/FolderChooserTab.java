/*
 * Places the folder tree panel and a search results display side by side in a split pane and
 * relays between them. The tree panel pushes file listings through setResults, and callers read
 * the chosen folder and label through this tab. Building the tab creates both panels, and the tree
 * panel starts loading the repository root as soon as it is constructed.
 */
package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.dialog.PathSelectActionType;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.panel.jaxws.SearchDisplayPanel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JSplitPane;

@Copyright(
	"\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: " +
	"Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. " +
	"2000, 2016\r\n\r\nUS Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n\r\n"
)
public class FolderChooserTab extends BaseSpssTab
	implements HelpFileMap
{
	private RepositoryFileType defaultFileType;
	private PathSelectActionType actionType;
	private FolderChooserPanel folderPanel;
	private SearchDisplayPanel mSearchDisplayPanel;
	private JSplitPane mSplitPane;

	public FolderChooserTab(BaseDialog parent, RepositoryFileType defaultFileType)
			throws RepositoryServerException {
		// A null action type means the folder panel shows no label chooser.
		this(parent, defaultFileType, null);
	}
	public FolderChooserTab(BaseDialog parent, 
			RepositoryFileType defaultFileType, PathSelectActionType actionType)
			throws RepositoryServerException {
		super(parent, true);
		this.actionType = actionType;
		this.defaultFileType = defaultFileType;
		initialize();
	}
	
	public String getDialogHelpID() {
		return "idh_webhelp_pes_retrieve"; //$NON-NLS-1$
	}
	
	public RepositoryFolder getFoleder() {
		return folderPanel.getFoleder();
	}
	
	public String getSelectedLabel(){
		return folderPanel.getSelectedLabel();
	}
	
	public void reset() {
		// set default values
		this.setDefaults();
	}
	
	/**
	 * Refreshes the display panel's document details each time the tab is about to be shown.
	 */
	public void aboutToShowTab() {
		mSearchDisplayPanel.updateDocumentDetails();
	}
	
	private void initialize() throws RepositoryServerException {
		// create and lay out the widgets
		this.initVars();
		// set default values
		this.setDefaults();
	}
	
	/** Builds the tabbing order for controls in the tab */
	private java.util.Vector<Object> setFocusTraversalPolicy() {
		java.util.Vector<Object> componentOrder = new java.util.Vector<Object>();

		return componentOrder;
	} // end setFocusTraversalPolicy

	private void setDefaults() {
	}
	/**
	 * The folder panel casts this dialog to SearchDialog to reach its wait cursor handler.
	 */
	public BaseDialog getParentDialog() {
		return mParent;
	}

	public void setResults(RepositoryResults results) {
		mSearchDisplayPanel.setResults(results);
	}
	// init all components of this panel
	private void initVars() {
		// Created before the folder panel because that panel's constructor starts a background
		// load that later calls setResults, which uses this display panel.
		mSearchDisplayPanel = new SearchDisplayPanel(this);
		folderPanel = new FolderChooserPanel(this, 
				actionType, defaultFileType);
		mSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT
				, folderPanel, mSearchDisplayPanel);
		mSplitPane.setOneTouchExpandable(true);
		mSplitPane.setDividerSize(6);
		// Gives 95 percent of any extra width to the results side, so the tree keeps roughly its
		// starting width when the dialog grows.
		mSplitPane.setResizeWeight(0.95);
		mSplitPane.setDividerLocation(0.25);
		mSplitPane.setContinuousLayout(true);
		// Provide minimum sizes for the two components in the split pane
		folderPanel.setMinimumSize(new Dimension(100, 500));
		mSearchDisplayPanel.setMinimumSize(new Dimension(400, 500));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets insets = new Insets(0, 0, 0, 0);
		LayoutHelper.addUsingGBL(this, mSplitPane, gbc, 0, 0, 1, 1, anchor,
				insets);
	}
	public SearchDisplayPanel getSearchDisplayPanel() {
		return mSearchDisplayPanel;
	}
}
