package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.ui.dialog.jaxws.BaseOptionDialog;
import com.qualara.pes.ui.dialog.jaxws.RetrieveSearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.accessibility.AccessibilityUtil;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersionLabel;
import com.qualara.repository.client.application.jaxws.RepositoryResource;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Provides an UI control to be used for retrieving objects from the PES explorer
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
public class RetrievePanel extends BrowsePanel
{
	/**
	 * constructor that creates this panel.
	 */
	public RetrievePanel(Repository mmSystem, JPanel buttonPanel, RepositoryFileType sourceType, RepositoryFileType[] fileTypes, WaitCursorHandler waitHandler) throws RepositoryServerException {
		// The base class builds the common controls first; init() then adds the retrieve-only rows
		// to the file panel that base class provides.
		super(mmSystem, buttonPanel, sourceType, fileTypes, false, waitHandler);
		init();
		setCurrentVersion(null);
		// mButtonPanel is assigned last, so it is still null while init() and setCurrentVersion
		// run above. The buttonPanel argument must be a ButtonPanel.
		mButtonPanel = (ButtonPanel)buttonPanel;
	}

	/**
	 * Initializes the user interface with the internal user interface
	 * components that must be added to the base class UI.
	 */
	private void init()
	{
		folderLabel.setText(UILocale.getLabel("RetrievePanel.lookIn"));
		AccessibilityUtil.makeComponentAccessible(folderPicker, folderLabel, "RetrievePanel.lookIn");
		fileTypeLabel.setText(UILocale.getLabel("RetrievePanel.fileType"));
		AccessibilityUtil.makeComponentAccessible(fileTypePicker, fileTypeLabel, "RetrievePanel.fileType");

		// make the description area scrollable
		JScrollPane spDesc = createCommonScrollpaneWithTextArea(descriptionArea, false);
		JScrollPane spKey = createCommonScrollpaneWithTextArea(keywordArea, false);

		versionLabel = new JLabel(UILocale.getLabel("BrowsePanel.version"));
		versionButton = ControlUtil.createCompactButton(versionAction, false, true);
		versionButton.setMnemonic(UILocale.getAccessKey("BrowsePanel.version"));

		boolean lockDefault = PESBrowser.getLockDefault();
		lockCB = new JCheckBox(UILocale.getLabel("ButtonPanel.open.locked"),lockDefault);
		// The lock box stays disabled until setObjectName supplies a name.
		lockCB.setEnabled(false);

		JPanel filePanel = getFilePanel();
		// getRow() gives the next free grid row. Each row++ moves down after a row's last control,
		// and the lock box sits alone in column 1.
		int row = getRow();

		LayoutHelper.addUsingGBL(filePanel, lockCB, 1, row++, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0));
		LayoutHelper.addUsingGBL(filePanel, descriptionLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0));
		LayoutHelper.addUsingGBL(filePanel, spDesc, 1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,5,5,0));
		LayoutHelper.addUsingGBL(filePanel, keywordLabel, 0, row,   1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0));
		LayoutHelper.addUsingGBL(filePanel, spKey, 1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,5,5,0));
		LayoutHelper.addUsingGBL(filePanel, versionLabel, 0, row,   1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0));
		LayoutHelper.addUsingGBL(filePanel, versionInfo, 1,row, 1,1, 1,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,5,5,0));
		LayoutHelper.addUsingGBL(filePanel, versionButton, 2,row++, 1,1, 0,0, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(0,5,5,0));
	}

	/**
	 * Instruct the version button to show, or not show as appropriate
	 * @param b true to show
	 */
	public void showOrHideVersions(boolean b)
	{
		versionButton.setVisible(b);
	}

	/**
	 * Instruct the lock check box to show or hide as appropriate
	 * @param b true to show it.
	 */
	public void setShowLockCtl(boolean b)
	{
		lockCB.setVisible(b);
	}

	/**
	 * Should the object be locked when opened?
	 * @return TRUE or FALSE indicating if the object to be opened should be locked from other users
	 */
	public boolean getResourceLockSelection()
	{
		return lockCB.isSelected();
	}

	@Override
    public void doClearSelection(boolean doClearList) throws RepositoryServerException
	{
		super.doClearSelection(doClearList);

		if (nameField!=null)
			nameField.setText(null);
		if (descriptionArea!=null)
			descriptionArea.setText(null);
		if (keywordArea!=null)
			keywordArea.setText(null);
	}

	/**
	 * Returns the name of the Repository object specified by the user.
	 *
	 * @return The name of the PESFile Object(such as "my file.pes") as retrieved
	 * from the "Name" field.
	 */
	@Override
    public String getObjectName()
	{
		if (nameField!=null)
			return nameField.getText();
		else
			return null;
	}

	/**
	 * Sets the name of the Repository object specified by the user in the "Name" field.
	 * Enables the lock check box and the retrieve and paste buttons.
	 * @param name name identifying the PES Object (such as "my mpo file.pes") to be
	 *             set in the "Name" field.
	 */
	@Override
    public void setObjectName(String name)
	{
		if (nameField!=null && name!=null && name.length()>0)
		{
			nameField.setText(name);
			lockCB.setEnabled(true);
			mButtonPanel.getRetrieveButton().setEnabled(true);
			mButtonPanel.getPasteButton().setEnabled(true);
		}
		else
		{
			// With no name, or no name field, the field is cleared when it exists.
			if (nameField!=null)
				nameField.setText(null);
			lockCB.setEnabled(false);
			mButtonPanel.getRetrieveButton().setEnabled(false);
			mButtonPanel.getPasteButton().setEnabled(false);
		}
	}
	/**
	 * Returns the original name of the Repository object specified by the user when it is retrieved out.
	 *
	 * @return The original name of the PESFile Object(such as "my file.pes") as retrieved
	 * from the "Name" field.
	 */
	@Override
    public String getOriginalObjectName()
	{
		return originalName;
	}

	/**
	 * Sets the original name of the Repository object specified by the user in the "Name" field.
	 * @param originalNameStr name identifying the PES Object (such as "my mpo file.pes") to be
	 *             set in the "Name" field.
	 */
	@Override
    public void setOriginalObjectName(String originalNameStr)
	{
		originalName = originalNameStr;
	}

	/**
	 * Override to make sure the class is always dealing with a
	 * RepositoryFileVersionLabel and not a version generic.
	 */
	@Override
    public void setCurrentVersion(RepositoryFileVersion version) throws RepositoryServerException
	{
		// Make sure RepositoryFileVersionLabel
		if (!showUnlabeled && version!=null && !(version instanceof RepositoryFileVersionLabel))
		{
			// When only labeled versions are wanted, a version that has a label is wrapped as a
			// RepositoryFileVersionLabel. A version with no label becomes null, which clears the
			// selection.
			if (version.getLabel()!=null)
				version = new RepositoryFileVersionLabel(version, 0);
			else
				version = null;
		}

		super.setCurrentVersion(version);
		// Stores the possibly converted version, so what this panel keeps is what the base class
		// was given.
		currentVersion = version;
	}

	/**
	 * Indicates whether to show only labeled versions or all versions.
	 * @param b true to show unlabeled versions too
	 */
	public void setShowUnlabeled(boolean b)
	{
		this.showUnlabeled = b;
	}


	/**
	 * Refreshes the folder view of the user interface by reloading the contents of the current folder.
	 * @param selection the resource to select after the refresh
	 * @throws RepositoryServerException if the folder contents cannot be loaded
	 */
	@Override
    protected void doRefreshFolderView(RepositoryResource selection) throws RepositoryServerException
	{
		// Remembers the file object to reselect, because the base refresh reloads the list and
		// loses the selection.
		if(selection!=null && selection instanceof RepositoryFileObject)
		{	selectedFileObject = (RepositoryFileObject)selection;
		}
		super.doRefreshFolderView(selection);

		if(selectedFileObject!=null)
		{

			// Version updates are switched off while reselecting, so the selection listener does
			// not reload the version for the reselected item; they are switched on again
			// afterwards.
			getListSelectionListener().setNeedUpdateVersion(false);
			folderContentList.setSelectedValue(selectedFileObject, true);
			int selectedIdx = folderContentList.getSelectedIndex();
			// If the object is no longer in the folder, the fields are cleared but the list is
			// kept.
			if(selectedIdx==-1)
				doClearSelection(false);
			getListSelectionListener().setNeedUpdateVersion(true);
			selectedFileObject = null;
		}
	}

	public void doSelectVersion()
	{
		// Assumes getObjectName() is not null; an empty name shows an error and asks for no
		// version.
		if(getObjectName().length() < 1)
		{
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.NoVersionObjectName"));
			return;
		}

		RepositoryResource resource = getNamedResource();
		if(resource instanceof RepositoryFileObject)
		{
			// showUnlabeled decides whether the version chooser lists versions that have no label.
			RepositoryFileVersion version = UICommandFactory.getInstance().selectVersionCmd(this, (RepositoryFileObject)resource, getCurrentVersion(), showUnlabeled);
			try
			{
				if(version!=null)
				{
					setCurrentVersion(version);
				}
			}
			catch(RepositoryServerException e)
			{
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
				return;
			}
		}else if(resource == null)
		{
			// A resource that is neither a file object nor null is ignored without any message.
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getMessage("Repository.CannotFindObjectName_name",getObjectName()));
		}
	}

	@Override
	/**
	 * This action is performed when user double clicks the file object from
	 * the folder content list. Use this chance to fire the default button (Open) action
	 */
	protected void doFileObjectSelectedAction(EventObject e)
	{
		// Double-clicking starts a retrieve through whichever of the two dialog types contains
		// this panel; any other window ignores it.
		JDialog dlg = (JDialog)SwingUtilities.getWindowAncestor(this);
		if(dlg instanceof BaseOptionDialog)
		{
			((BaseOptionDialog)dlg).onRetrieve();
		}
		else if(dlg instanceof RetrieveSearchDialog)
		{
			((RetrieveSearchDialog)dlg).onRetrieve();
		}
	}

	/**
	 * This action is called when the user clicks the version button.
	 * Calls the standardized select version action.
	 */
	class SelectVersionAction extends AbstractAction
	{
		public SelectVersionAction()
		{
			super(UILocale.getLabel("RetrievePanel.SelectVersion"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			doSelectVersion();
		}
	}

	/**
	 * UI Controls within this panel
	 */
	private final SelectVersionAction    versionAction = new SelectVersionAction();
	protected JButton       versionButton;
	// Holds a value only for the length of doRefreshFolderView and is reset to null at its end.
	private RepositoryFileObject		 selectedFileObject;//records which item is selected by user when user runs into the case of doRefreshFolderView

	private ButtonPanel mButtonPanel;

	protected JCheckBox lockCB;
	/**
	 * Private member to show unlabeled versions.
	 */
	boolean showUnlabeled = true;
}
