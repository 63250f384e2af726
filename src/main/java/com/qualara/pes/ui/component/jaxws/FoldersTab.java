/*
 * Builds a dialog tab whose only content is a retrieve panel filling the whole tab, and sets the
 * keyboard focus order across that panel and the parent dialog's folder buttons. The parent must
 * be a RetrieveSearchDialog, because every use of mParent casts to it. The constructor runs
 * initialize, which loads the file types, builds the panel under a wait cursor, lays it out and
 * records the component order. aboutToShowTab rebuilds that order and installs it as the tab's
 * focus policy each time the tab is shown.
 */
package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.DialogFocusTraversalPolicy;
import com.qualara.pes.ui.dialog.jaxws.RetrieveSearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

/**
 * Provides the UI for retrieving objects from the PES explorer.
 * 
 */
@Copyright
(
		"\r\n\r\n" +
				"Licensed Materials - Property of Northwind Labs\r\n\r\n" +
				"Northwind Products: Collaboration and Deployment Services\r\n\r\n" +
				"\u00a9 Copyright Northwind Labs 2000, 2016\r\n\r\n" +
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
				"Schedule Contract with Northwind Labs.\r\n"+
				"\r\n"
)
public class FoldersTab extends BaseSpssTab implements HelpFileMap
{
	/**
	 * constructor that creates this tab control.
	 * @param parent the parent BaseDialog handle.
	 * @exception RepositoryServerException
	 */
	public FoldersTab(BaseDialog parent) throws RepositoryServerException
	{
		super(parent,true);
		// Runs only after the base constructor, because it reads mParent, and the panel it builds
		// is what every later method uses.
		initialize();
	}

	@Override
	public String getDialogHelpID()
	{
		return "idh_webhelp_pes_retrieve";
	}

	@Override
    public void aboutToShowTab()
	{
		// The private no-argument overload records the order with setComponentOrder and returns
		// the same list, so this policy matches the recorded order.
		Vector<Object> vectOflements = setFocusTraversalPolicy();
		DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(vectOflements, false);
		// This is the Swing Container method that takes a policy object, not the private overload
		// of the same name.
		this.setFocusTraversalPolicy(policy);
	}


	private void initialize() throws RepositoryServerException
	{
		// get file types
		RepositoryFileType[] fileTypes = PESBrowser.getRepositoryFileTypes(
				((RetrieveSearchDialog)mParent).getDefaultFileType());
		browsePanel = createBrowsePanel(
				((RetrieveSearchDialog)mParent).getRepository(), 
				((RetrieveSearchDialog)mParent).getDefaultFileType(), fileTypes);

		// Weights of 1.0 in both directions with BOTH fill let the panel grow and shrink with the
		// tab.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.CENTER;
		Insets insets = new Insets(0, 0, 0, 0);
		LayoutHelper.addUsingGBL(this, browsePanel, gbc, 0, 0, 1, 5, anchor, insets);

		// Must follow the assignment of browsePanel, since the ordering casts it and reads its
		// controls; the returned list is not needed here.
		setFocusTraversalPolicy();
	}

	/**
	 * Helper to create the retrieve panel for this dialog
	 * @return the newly created browse panel
	 */
	private BrowsePanel createBrowsePanel(Repository mmSystem, RepositoryFileType sourceType, RepositoryFileType[] fileTypes) throws RepositoryServerException
	{
		RetrieveSearchDialog baseDialog = (RetrieveSearchDialog)mParent;
		RetrievePanel rtnVal = null;

		// The finally block ends the wait cursor even when the panel constructor throws
		// RepositoryServerException, which then propagates, so this method never returns null.
		baseDialog.getWaitHandler().startWaitCursor();

		try
		{
			rtnVal = new RetrievePanel(
					mmSystem, 
					baseDialog.getFoldersButtonPanel(), 
					sourceType,
					fileTypes,
					baseDialog.getWaitHandler());
		}
		finally
		{
			baseDialog.getWaitHandler().endWaitCursor();
		}

		return rtnVal;
	}

	/**
	 * @return the browse panel
	 */
	public BrowsePanel getBrowsePanel()
	{
		return browsePanel;
	}

	/*
	 * UI controls contained within this node.
	 */
	private BrowsePanel browsePanel;

	/*
	 * Private method to set the focus traversal policy.
	 */
	private Vector<Object> setFocusTraversalPolicy()
	{
		// The order is the panel's seven controls, from the folder picker to the version button,
		// then the retrieve, paste, cancel and help buttons, eleven entries in all; the casts hold
		// because createBrowsePanel only builds a RetrievePanel.
		Vector<Object> componentOrder = new Vector<Object>();

		// browse panel controls
		componentOrder.add(((RetrievePanel)browsePanel).folderPicker);
		componentOrder.add(((RetrievePanel)browsePanel).upFolderButton);
		componentOrder.add(((RetrievePanel)browsePanel).newFolderButton);
		componentOrder.add(((RetrievePanel)browsePanel).folderContentList);
		componentOrder.add(((RetrievePanel)browsePanel).nameField);
		componentOrder.add(((RetrievePanel)browsePanel).fileTypePicker);
		componentOrder.add(((RetrievePanel)browsePanel).versionButton);

		// buttons of the RetrieveSearchDialog
		RetrieveSearchDialog baseDialog = (RetrieveSearchDialog)mParent;
		componentOrder.add(baseDialog.getFoldersButtonPanel().getRetrieveButton());
		componentOrder.add(baseDialog.getFoldersButtonPanel().getPasteButton());
		componentOrder.add(baseDialog.getFoldersButtonPanel().getCancelButton());
		componentOrder.add(baseDialog.getFoldersButtonPanel().getHelpButton());

		setComponentOrder(componentOrder);

		return componentOrder;
	}
}
