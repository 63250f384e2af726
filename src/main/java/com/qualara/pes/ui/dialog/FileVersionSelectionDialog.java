package com.qualara.pes.ui.dialog;

import com.qualara.pes.ui.component.FileVersionsPanel;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileVersion;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for selecting one or multiple versions of an item.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public class FileVersionSelectionDialog extends BaseOptionDialog {
	private FileVersionsPanel versionSelectorPanel;
	
	/**
	 * Constructor, sets up the UI.
	 */
	public FileVersionSelectionDialog(Dialog dialog, List fileVersions, RepositoryFileVersion version, boolean multiSelect, ActionListener outHelpListener) {
		super(dialog, UILocale.getLabel("FileVersionSelectionDialog.title"), true, 3, 0, null, outHelpListener);
		// The button panel is added on the east side by hand, so the buttons sit beside the
		// version list.
		this.getContentPane().add(this.getButtonPanel(), BorderLayout.EAST);
		
		initialise(fileVersions, version, multiSelect);
		
		// Focus starts on the continue button so the keyboard can confirm the preselected version
		// at once.
		getButtonPanel().getContinueButton().requestFocus();

		setOthersAtEnd();
	}

	private void initialise(List fileVersions, RepositoryFileVersion version, boolean multiSelect) {
        // create the list of versions, configure to show user selection information
        versionSelectorPanel = new FileVersionsPanel(multiSelect, false, null);
        setBasePanel(versionSelectorPanel);
        // enable / disable the ok button when dialog is initialised and when the file selection changes
        OKEnabledSelectionListener listener = new OKEnabledSelectionListener(false) {
        	@Override
        	protected boolean shouldEnable() {
        		if (versionSelectorPanel.getSelectedFileVersionCount() > 0) {
        			return true;
        		} else {
        			return false;
        		} // if        		
        	} // shouldEnable
        };
        // The listener is attached before the list is filled and the version preselected, so that
        // preselection itself enables OK.
        versionSelectorPanel.addVersionSelectListener(listener);
        
        // add versions
        versionSelectorPanel.setFileVersionList(fileVersions);
        
        // initially select a version
        versionSelectorPanel.selectFileVersion(version);	 
	} // initialise
	
	/**
	 * Gets the one version selected from the dialog.
	 */
	public RepositoryFileVersion getSelectedFileVersion() {
		return versionSelectorPanel.getSelectedFileVersion();
	} // getSelectedFileVersion

	/**
	 * Gets the list of versions selected from the dialog.
	 */
	public List getSelectedFileVersions() {
		return versionSelectorPanel.getSelectedFileVersions();
	} // getSelectedFileVersions

	/**
	 * Returns whether at least one version is selected.
	 */
	public boolean isDialogValid() {
		if (versionSelectorPanel.getSelectedFileVersionCount() > 0) {
			return true;
		} else {
			return false;
		} // if
	} // isDialogValid
	
	/**
	 * Simple class used to enable the ok button when in the corresponding state / selection is made.
	 */
	protected abstract class OKEnabledSelectionListener implements ListSelectionListener {
		public OKEnabledSelectionListener(boolean defaultState) {
			// The constructor changes the OK button as a side effect, so building a listener
			// resets OK even before it is attached.
			getButtonPanel().getOkButton().setEnabled(defaultState);
		}
		private void refresh() {
			getButtonPanel().getOkButton().setEnabled(shouldEnable());
		}
		protected abstract boolean shouldEnable();
		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Events fired while a drag-selection is still adjusting are skipped, so the button
			// state changes only once per completed selection.
			if (!e.getValueIsAdjusting()) {
				refresh();
			}
		}
	}

	@Override
	public int getHelpID() {
		return 9243;
	}
	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_versionselection";
	}
}
