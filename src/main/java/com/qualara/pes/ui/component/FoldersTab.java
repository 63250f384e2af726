/*
 * Builds a tab that holds one RetrievePanel for browsing the parent dialog's repository, and fixes
 * the keyboard focus order across that panel and the dialog's footer buttons. The constructor runs
 * initialize, which reads the repository and default file type from the parent, creates the panel
 * under a wait cursor, lays it out, and records the component order. aboutToShowTab rebuilds that
 * order and installs it as a focus policy each time the tab is shown. The parent must be a
 * RetrieveSearchDialog, because every method casts mParent to it.
 */
package com.qualara.pes.ui.component;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.dialog.RetrieveSearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

/**
 * FoldersTab displays folder content list in given repository.
 * 
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Content Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class FoldersTab extends BaseSpssTab implements HelpFileMap {
	/** Associated folders panel */
	private BrowsePanel browsePanel;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @throws RepositoryServerException 
	 */
	public FoldersTab(BaseDialog parent) throws RepositoryServerException {
		super(parent, true);
		// Runs after super so mParent is already set; initialize reads the repository and file
		// type from it.
		initialize();
	}

	@Override
	public String getDialogHelpID() {
		// Fixed help topic, the same whatever the panel's state.
		return "idh_webhelp_pes_retrieve";
	}
	
	/** 
	 * @see com.qualara.pes.ui.component.BaseSpssTab#aboutToShowTab()
	 */
	@Override
	public void aboutToShowTab() {
		// The private overload rebuilds the order vector and stores it through setComponentOrder
		// before the policy below is built from it.
		Vector<Object> vectOflements= setFocusTraversalPolicy();
		DialogFocusTraversalPolicy policy= new DialogFocusTraversalPolicy(vectOflements, false);
		setFocusTraversalPolicy(policy);
	}
	
	/**
	 * Create the browse panel and add it as the only component on this tab
	 * 
	 * @throws RepositoryServerException 
	 */
	private void initialize() throws RepositoryServerException {
		// The picker's types are derived from the dialog's default file type, and the same default
		// is passed below as the panel's source type.
		RepositoryFileType[] fileTypes = PESBrowser.getRepositoryFileTypes(((RetrieveSearchDialog) mParent)
				.getDefaultFileType());
		// Setup Retrieve Panel
		browsePanel = createBrowsePanel(((RetrieveSearchDialog) mParent).getRepository(),
				((RetrieveSearchDialog) mParent).getDefaultFileType(), fileTypes);

		GridBagConstraints gbc = new GridBagConstraints();
		// Full weight and BOTH fill let the browse panel take all spare space in the tab, with
		// zero insets.
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.CENTER;
		Insets insets = new Insets(0, 0, 0, 0);
		LayoutHelper.addUsingGBL(this, browsePanel, gbc, 0, 0, 1, 5, anchor,
				insets);
		setFocusTraversalPolicy();
	}

	/**
	 * create browse panel
	 * 
	 * @return BrowsePanel
	 * @throws RepositoryServerException 
	 * @see BrowsePanel
	 */
	private BrowsePanel createBrowsePanel(Repository mmSystem, RepositoryFileType sourceType,
			RepositoryFileType[] fileTypes) throws RepositoryServerException {
		RetrieveSearchDialog baseDialog = (RetrieveSearchDialog) mParent;
		RetrievePanel rtnVal = null;
		// The cursor is reset in finally, so it returns to normal even when building the panel
		// throws RepositoryServerException; that exception then leaves this method.
		baseDialog.getWaitHandler().startWaitCursor();
		try {
			rtnVal = new RetrievePanel(mmSystem, baseDialog.getFoldersButtonPanel(), sourceType, fileTypes,
					baseDialog.getWaitHandler());
		} finally {
			baseDialog.getWaitHandler().endWaitCursor();
		}
		return rtnVal;
	}

	public BrowsePanel getBrowsePanel() {
		return browsePanel;
	}
	
	/**
	 * Sets Focus Policy. Order of controls in tab.
	 */
	private Vector<Object> setFocusTraversalPolicy(){
		// The casts below are sound only because createBrowsePanel always builds a RetrievePanel.
		Vector<Object> componentOrder= new Vector<Object>();
		// Add controls
		componentOrder.add(((RetrievePanel)browsePanel).folderPicker);
		componentOrder.add(((RetrievePanel)browsePanel).upFolderButton);
		componentOrder.add(((RetrievePanel)browsePanel).newFolderButton);
		componentOrder.add(((RetrievePanel)browsePanel).folderContentList);
		componentOrder.add(((RetrievePanel)browsePanel).nameField);
		componentOrder.add(((RetrievePanel)browsePanel).fileTypePicker);
		componentOrder.add(((RetrievePanel)browsePanel).versionButton);
		RetrieveSearchDialog baseDialog = (RetrieveSearchDialog) mParent;
		// Focus leaves the panel's own controls and moves through the footer buttons: Retrieve,
		// Paste, Cancel, then Help.
		componentOrder.add(baseDialog.getFoldersButtonPanel().getRetrieveButton());
		componentOrder.add(baseDialog.getFoldersButtonPanel().getPasteButton());
		componentOrder.add(baseDialog.getFoldersButtonPanel().getCancelButton());
		componentOrder.add(baseDialog.getFoldersButtonPanel().getHelpButton());
		setComponentOrder(componentOrder);
		return componentOrder;
	}

}
