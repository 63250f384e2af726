package com.qualara.pes.ui.component;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.ui.dialog.BaseOptionDialog;
import com.qualara.pes.ui.dialog.RetrieveSearchDialog;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.accessibility.AccessibilityUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryResource;
import com.qualara.repository.client.application.RepositoryServerException;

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
 * RetrievePanel is used to view the contents of a folder and retrieve objects
 * from a repository.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Content Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class RetrievePanel extends BrowsePanel
{
	private final SelectVersionAction versionAction = new SelectVersionAction();
	protected JButton versionButton;
	private RepositoryFileObject selectedFileObject;
	
	/** Lock selection checkbox */
	protected JCheckBox lockCB;
	
	// Reference to the button panel, needed for enabling/disabling retrieve and paste
	private ButtonPanel mButtonPanel;
	
	/**
	 * Constructor
	 * 
	 * @param mmSystem Repository to browse
	 * @param buttonPanel JPanel footer buttons
	 * @param sourceType RepositoryFileType to get folder content for
	 * @param fileTypes RepositoryFileType[] - array of file types to show
	 * 		in file type picker
	 * @param waitHandler waithandler for starting/ending using wait cursor
	 * @throws RepositoryServerException 
	 */
    public RetrievePanel(
    		Repository mmSystem,
			JPanel buttonPanel,
			RepositoryFileType sourceType,
    		RepositoryFileType[] fileTypes,
    		WaitCursorHandler waitHandler) throws RepositoryServerException
    {
		// The superclass constructor runs before this class's fields are set, so mButtonPanel is
		// still null during init and the setCurrentVersion call that follows.
		super(mmSystem, buttonPanel, sourceType, fileTypes, false, waitHandler);
		init();
		// The panel starts with no version selected.
		setCurrentVersion(null);
		
		// Save the reference on panel
		mButtonPanel= (ButtonPanel)(buttonPanel);
    }

	/**
	 * Perform initialization here to construct UI components.
	 */
	private void init()
	{
		folderLabel.setText(UILocale.getLabel("RetrievePanel.lookIn"));
		AccessibilityUtil.makeComponentAccessible(folderPicker, folderLabel, "RetrievePanel.lookIn");
		fileTypeLabel.setText(UILocale.getLabel("RetrievePanel.fileType"));	// NON-NLS
		AccessibilityUtil.makeComponentAccessible(fileTypePicker, fileTypeLabel, "RetrievePanel.fileType");

		// Create description and keyword scroll panes
		JScrollPane spDesc= createCommonScrollpaneWithTextArea(this.descriptionArea, false);
		JScrollPane spKey= createCommonScrollpaneWithTextArea(this.keywordArea, false);

		versionLabel = new JLabel(UILocale.getLabel("BrowsePanel.version"));	// NON-NLS
		versionButton = ControlUtil.createCompactButton(versionAction, false, true);
		versionButton.setMnemonic(UILocale.getAccessKey("BrowsePanel.version").intValue()); // NON-NLS

		boolean lockDefault= PESBrowser.getLockDefault();
		lockCB= new JCheckBox(UILocale.getLabel("ButtonPanel.open.locked"),lockDefault);
		// Locking stays disabled until an object name is set through setObjectName.
		lockCB.setEnabled(false);

		JPanel filePanel= this.getFilePanel();
		// The new rows go below the rows the superclass has already placed in the file panel; row
		// advances after each completed row.
		int  row= this.getRow();

		// Add the check box for locking, below the FileType combo
		LayoutHelper.addUsingGBL(filePanel, lockCB, 1, row++, 1, 1, 
				0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0)); 

		LayoutHelper.addUsingGBL(filePanel, descriptionLabel, 0, row, 1, 1, 
				0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0)); 
		LayoutHelper.addUsingGBL(filePanel, spDesc, 1, row++, 2, 1, 
				1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,5,5,0));

		LayoutHelper.addUsingGBL(filePanel, keywordLabel, 0, row, 1, 1, 
				0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0)); 
		LayoutHelper.addUsingGBL(filePanel, spKey, 1, row++, 2, 1, 
				1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,5,5,0));

		LayoutHelper.addUsingGBL(filePanel, versionLabel, 0, row, 1, 1, 
				0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,5,0)); 
		// The version info is the only row with vertical weight, so it takes up any extra height.
		LayoutHelper.addUsingGBL(filePanel, versionInfo, 1, row, 1, 1,
				1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,5,5,0));
		LayoutHelper.addUsingGBL(filePanel, versionButton, 2, row++, 1, 1,
			0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST, new Insets(0,5,5,0));
	}

	/*
	 * Show/Hide the 'Versions' button
	 * 
	 * @param b If true, shows the button
	 *          If false, hides the button
	 */
	public void showOrHideVersions(boolean b)
	{
		versionButton.setVisible(b);
	}
	
	public boolean getResourceLockSelection()
	{
		return lockCB.isSelected();
	}	

	/**
	 * 
	 * @see com.qualara.pes.ui.component.BrowsePanel#doClearSelection(boolean doClearList)
	 */
	@Override
	public void doClearSelection(boolean doClearList)
			throws RepositoryServerException {
		super.doClearSelection(doClearList);
		
		// reset Additional Controls on UI
		if (nameField != null) {
			nameField.setText(null);
		}
		if (descriptionArea != null) {
			descriptionArea.setText(null);
		}
		if (keywordArea != null) {
			keywordArea.setText(null);
		}		
	}
	
	/**
	 * @see com.qualara.pes.ui.component.BrowsePanel#getObjectName()
	 */
	@Override
    public String getObjectName()
    {
        if (nameField != null) return nameField.getText();
        else return null;
    }
	/**
     * Overrides BrowsePanel. Also disables/enables 'Lock', 'Retrieve' and 'Paste' buttons on the resource name entry 
	 * @see com.qualara.pes.ui.component.BrowsePanel#setObjectName(java.lang.String)
	 */
	@Override
    public void setObjectName(String name)
    {
        // Entering a name enables lock, Retrieve and Paste.
        if (nameField != null) {
            nameField.setText(name);	
        }
        if (nameField != null && name != null && name.length() > 0) {
            // Enable the lock and Retrieve
            lockCB.setEnabled(true);
            mButtonPanel.getRetrieveButton().setEnabled(true);
            mButtonPanel.getPasteButton().setEnabled(true);
        } else {
            // Disable the lock and Retrieve
            lockCB.setEnabled(false);
            mButtonPanel.getRetrieveButton().setEnabled(false);
            mButtonPanel.getPasteButton().setEnabled(false);
        }
    }
	
	/**
	 * @see com.qualara.pes.ui.component.BrowsePanel#getOriginalObjectName()
	 */
	@Override
    public String getOriginalObjectName()
    {
        return originalName;
    }
	
	/**
	 * @see com.qualara.pes.ui.component.BrowsePanel#setOriginalObjectName(java.lang.String)
	 */
	@Override
    public void setOriginalObjectName(String originalNameStr)
    {
        originalName = originalNameStr;
    }	

	/**
	 * Set the selected version.
	 * @see com.qualara.pes.ui.component.BrowsePanel#setCurrentVersion(com.qualara.repository.client.application.RepositoryFileVersion)
	 */
	@Override
	public void setCurrentVersion(RepositoryFileVersion version)
			throws RepositoryServerException {
		super.setCurrentVersion(version);
		currentVersion = version;
	}	
	
	/**
	 * @see com.qualara.pes.ui.component.BrowsePanel#doRefreshFolderView(com.qualara.repository.client.application.RepositoryResource)
	 */
	@Override
	protected void doRefreshFolderView(RepositoryResource selection) throws RepositoryServerException {
		// If this method is being called with a particular selection, keep track of it so it can
		// be re-selected once the view has been refreshed.
		if (selection != null && selection instanceof RepositoryFileObject) {
			// The selection is remembered in a field because the superclass refresh can change or
			// clear the list selection.
			selectedFileObject= (RepositoryFileObject)selection;
		}
		
		super.doRefreshFolderView(selection);
		
		// Try to re-select the object that was passed in as 'selection'. If it is no longer
		// in the list, clear the rest of the UI.
		if (selectedFileObject != null) {
			// Prevent the list selection listener from updating the version info while
			// the selection is restored
			getListSelectionListener().setNeedUpdateVersion(false);
			// Version updates are suppressed while the selection is restored programmatically,
			// then switched back on below. If the object is gone, the index is -1 and the file
			// fields are cleared while the list is kept.
			folderContentList.setSelectedValue(selectedFileObject, true);
			int selectedIdx = folderContentList.getSelectedIndex();
			if (selectedIdx == -1) {
				// The object is not in the list any more, so clear the file selection fields
					doClearSelection(false);
			}
			
			getListSelectionListener().setNeedUpdateVersion(true);
			// The field is cleared so a later refresh without a selection does not reselect a
			// stale object.
			selectedFileObject= null;
		}
	}

	/**
	 * Allow the user to select an object version from the server. 
	 * 
	 * In case any error occurs, it is shown in the error dialog.
	 */
	public void doSelectVersion() {
		// Throws NullPointerException if getObjectName returns null, which happens when nameField
		// is null.
		if (getObjectName().length() < 1) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.NoVersionObjectName")); // NON-NLS
			return;
		}
 
		RepositoryResource resource = getNamedResource();
		if (resource instanceof RepositoryFileObject) {
			// A null result means no version was chosen, and the current version is then left
			// unchanged.
			RepositoryFileVersion version = UICommandFactory.getInstance().selectVersionCmd(this, (RepositoryFileObject)resource, getCurrentVersion());
			try {
				if (version != null) {
					/*
					 * if Selected version is not null, reload the info
					 * with the Selected version
					 */ 
					setCurrentVersion(version);
				}
			} catch (RepositoryServerException e) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
			}
		} else if (resource == null) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, 
					UILocale.getMessage("Repository.CannotFindObjectName_name", getObjectName()));	// NON-NLS
		}
	}
	
	/**
	 * @see com.qualara.pes.ui.component.BrowsePanel#doFileObjectSelectedAction(java.util.EventObject)
	 */
	@Override
	protected void doFileObjectSelectedAction(EventObject e) {
		// Double-click or Enter on a file triggers retrieve on whichever supported dialog contains
		// this panel. Any other window is ignored, and a non-JDialog window throws
		// ClassCastException here.
		JDialog dlg= (JDialog)SwingUtilities.getWindowAncestor(this);
		if (dlg instanceof BaseOptionDialog) {
			((BaseOptionDialog)(dlg)).onRetrieve();
		} else if (dlg instanceof RetrieveSearchDialog) {
			((RetrieveSearchDialog)(dlg)).onRetrieve();
		}
	}
	
	// =======================================================================
	// Action classes
	// =======================================================================

	/**
	 * Action that lets the user select a version of the named object.
	 *  
	 */
	class SelectVersionAction extends AbstractAction {
		public SelectVersionAction() {
			super(UILocale.getLabel("RetrievePanel.SelectVersion")); // NON-NLS
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			doSelectVersion();
		}
	}
}
