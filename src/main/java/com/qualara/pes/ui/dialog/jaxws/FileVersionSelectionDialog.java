package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.ui.component.jaxws.FileVersionsPanel;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This dialog enables users to select a revision of a file from the repository.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class FileVersionSelectionDialog extends BaseOptionDialog {

    private FileVersionsPanel versionSelectorPanel;

    /**
     * Create a new version selection dialog, lists the specified file versions.
     * <p>
     * 
     * @param owner
     *            the dialog's owner
     * @param fileVersions
     *            the file versions to list in the dialog
     * @param selectedFileVersion
     *            the file version to show selected
     * @param multiSelect
     *            whether the dialog should allow multiple file versions to be
     *            selected
     * @param outHelpListener
     *            listener for the help button
     */
    public FileVersionSelectionDialog( Dialog owner, List fileVersions, RepositoryFileVersion selectedFileVersion,
        boolean multiSelect, ActionListener outHelpListener ) {
        super( owner, UILocale.getLabel( "FileVersionSelectionDialog.title" ), true, //$NON-NLS-1$
            3, 0, null, outHelpListener );
        // The base constructor did not add the button panel, so it is placed to the east here;
        // type 3 makes Continue the default button.
        getContentPane().add( getButtonPanel(), BorderLayout.EAST );
        initialise( fileVersions, selectedFileVersion, multiSelect );
        getButtonPanel().getContinueButton().requestFocus();
        // Called last so the escape binding sees the escapeAction that init created.
        setOthersAtEnd();
    }

    /**
     * Initialise the dialog's UI.
     */
    private void initialise( List fileVersions, RepositoryFileVersion selectedFileVersion, boolean multiSelect ) {

    	versionSelectorPanel = new FileVersionsPanel( multiSelect, false, null );
        setBasePanel( versionSelectorPanel );

        // OK starts disabled and is enabled only while at least one version is selected.
        OKEnabledSelectionListener listener = new OKEnabledSelectionListener( false ) {
            protected boolean shouldEnable() {
                if ( versionSelectorPanel.getSelectedFileVersionCount() > 0 ) {
                    return true;
                }
                return false;
            }
        };
        versionSelectorPanel.addVersionSelectListener( listener );
        // The listener is attached before the list is filled and the selection set, so the initial
        // selection already updates OK.
        versionSelectorPanel.setFileVersionList( fileVersions );
        versionSelectorPanel.selectFileVersion( selectedFileVersion );
    }

    /**
     * @return the version selected by the user in the dialog
     */
    public RepositoryFileVersion getSelectedFileVersion() {

        return versionSelectorPanel.getSelectedFileVersion();
    }

    /**
     * @return the file versions selected by the user in the dialog
     */
    public List getSelectedFileVersions() {

        return versionSelectorPanel.getSelectedFileVersions();
    }

    /**
     * Determines whether a file version is selected in the dialog.
     */
    public boolean isDialogValid() {

        if ( versionSelectorPanel.getSelectedFileVersionCount() > 0 ) {
            return true;
        }
        return false;
    }

    /**
     * A ListSelectionListener implementation that enables and disables the
     * dialog's OK button depending on what is currently selected in the list.
     * <p>
     * 
     * The subclass is responsible for implementing shouldEnable to determine
     * the OK button enabled state based on the current selection.
     */
    protected abstract class OKEnabledSelectionListener implements ListSelectionListener {

        /**
         * Constructor.
         * 
         * @param defaultState
         *            the default enabled state of the OK button
         */
        public OKEnabledSelectionListener( boolean defaultState ) {
            // Runs when the listener is built, before any selection event, so OK begins in
            // defaultState.
            getButtonPanel().getOkButton().setEnabled( defaultState );
        }

        private void refresh() {
            getButtonPanel().getOkButton().setEnabled( shouldEnable() );
        }

        /**
         * Returns true if the OK button should be enabled
         */
        protected abstract boolean shouldEnable();

        /**
         * Implementation of ListSelectionListener.valueChanged
         */
        public void valueChanged( ListSelectionEvent e ) {
            // Events during a drag are skipped; OK updates once the selection settles.
            if ( !e.getValueIsAdjusting() ) {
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
