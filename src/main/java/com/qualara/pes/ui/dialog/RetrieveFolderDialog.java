/*
 * Modal Swing dialog for picking a repository folder, through a folder-chooser tab or a search
 * tab, both set up for stylesheet or template files depending on the action type. The constructor
 * builds the buttons and tabs, wires the listeners, then sizes and centres the window; help comes
 * from the PESBrowser help listener. Showing the dialog refreshes the repository first, unless a
 * login is needed. OK takes the folder, builds a "host:/path" string and sets the result. Callers
 * read getResult, getSelectFoleder and getSeletFolderPath after the modal setVisible call returns.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.help.HelpUtil;
import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.component.FolderChooserTab;
import com.qualara.pes.ui.component.SearchTab;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VisualizationType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * 
 * PES Function
 * Retrieve Folder Common Dialog
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RetrieveFolderDialog extends SearchDialog {
    
    private static final String HELP_ID = "graphboard_defaultlocation_pes";//$NON-NLS-1$
    
    /**
     * Joins host name and folder path in selectFolderPath: host repo1 and full path name x give
     * "repo1:/x".
     */
    public static final String SEPARATOR = ":/";

    public static final int OK = 0;

    public static final int CANCEL = 1;

    private JButton okButton;

    private JButton cancelButton;

    private JButton helpButton;

    private Helper helper;

    /**
     * Folder Chooser selection Rigion
     */
    private FolderChooserTab mFoldersTab;

    private SearchTab mSearchTab;

    private RepositoryFolder selectFolder;

    private String selectFolderPath;

    /**
     * Starts as CANCEL, so closing the window, or any exit other than a finished OK, reports
     * CANCEL.
     */
    private int result = CANCEL;

    /**
     * Stays null unless setCurrentRepositoryFile finds a file whose base MIME type matches the
     * action type.
     */
    private String selectedFileName = null;

    private PathSelectActionType actionType = null;

    /**
     * Retrieve Folder Common Dialog
     * @param parent parent
     * @param helper helper
     */
    public RetrieveFolderDialog(JFrame parent, Helper helper) {
        // Defaults to STORE_TEMPLATE, which makes initCompoments pick the TEMPLATE file type.
        this(parent, PathSelectActionType.STORE_TEMPLATE, helper);
    }
  
    /**
     * Retrieve Folder Common Dialog
     * @param parent parent
     * @param actionType actionType
     * @param helper helper
     */
    public RetrieveFolderDialog(JFrame parent,
            PathSelectActionType actionType, Helper helper) {
        // The true argument makes the dialog modal, so setVisible(true) blocks until OK, Cancel or
        // close hides it.
        super(parent, UILocale.getLabel(
                UIInternationalization.PESFOLDEDIALOG_TITLE), true, UILocale
                .getLabels(), null);

        this.actionType = actionType;
        this.helper = helper;
        // Order matters: initCompoments creates the buttons and tabs that addListners, initDialog
        // and the help wiring below all use.
        initCompoments();
        addListners();
        initDialog();
        // Add HelpBroker
        helpButton.addActionListener(PESBrowser.getHelpActionListener());
        HelpUtil.addHelpKeyStroke(getRootPane(), PESBrowser.getHelpActionListener());

    }
    
    /**
     * @return String selectedFileName
     */
    public String getSelectedFileName() {
        return selectedFileName;
    }

    /**
     * Get the user selection folder( folder handle mode)
     * 
     * @return selected folder in Repository. null if no folder is selected.
     */
    public RepositoryFolder getSelectFoleder() {
        return selectFolder;
    }

    /**
     * Get the user selection folder( folder string mode)
     * 
     * @return selected folder in Repository. null if no folder is selected.
     */
    public String getSeletFolderPath() {
        return selectFolderPath;
    }

    /**
     * @return the label selected in the folder tab
     */
    public String getSelectedLabel() {
        // Delegates to the folder tab created in initCompoments.
        return mFoldersTab.getSelectedLabel();
    }

    /**
     * User's selection : OK/CANCEL
     * 
     * @return OK if the user pressed the "OK" button, otherwise CANCEL
     */
    public int getResult() {
        return result;
    }

    /**
     * return true if the dialog able to do multiple selection
     */
    @Override
    public boolean isMultipleSelectionAllowed() {
        return false;
    }

    @Override
    public void setCurrentRepositoryFile(URI uri) {
        // Looks the URI up in the shared repository. The containing folder is always kept, but the
        // file name is cleared when its MIME type differs from the action's visualization type. A
        // server error is shown in a dialog and leaves both fields unchanged.
        try {
            RepositoryFileObject selectedFileObject = 
                PESBrowser.getRepository().getFileObject(uri);
            if (selectedFileObject != null) {
                selectFolder = selectedFileObject.getFolder();

                selectedFileName = selectedFileObject.getName();
                if (!(selectedFileObject.getBaseMimeType().equals(
                        this.actionType.getVisualizationType().getMimeType()))) {
                    
                    selectedFileName = null;
                }
            }
        } catch (RepositoryServerException e) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
        }
    }

    @Override
    public Repository getRepository() {
        return PESBrowser.getRepository();
    }

    @Override
    public void setVisible(boolean visible) {
        // While a login is needed, the dialog is kept hidden whatever is asked, and no refresh is
        // made.
        if (PESBrowser.isLoginNeeded()) {
            super.setVisible(false);
        } else {
            // The repository is refreshed only when the dialog is being shown, before the modal
            // dialog blocks.
            if (visible && PESBrowser.hasRepository()) {
                //only refresh if user has set up a repository connection
                PESBrowser.getRepository().refresh();
            }
            
            super.setVisible(visible);
        }
    }

    /**
     * Stacks the tabbed pane in row 0 and the buttons in row 1. Both rows take weight 1 and fill
     * BOTH, so they share extra space.
     */
    protected void addMainViewComponents(JPanel panel) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        Insets insets = new Insets(0,0,0,0);
        int anchor = GridBagConstraints.FIRST_LINE_START;
        
        LayoutHelper.addUsingGBL(panel, mTabbedPane,
                gbc, 0, 0, 1, 1, anchor, insets);
        LayoutHelper.addUsingGBL(panel, makeButtonPanel(),
                gbc, 0, 1, 1, 1, anchor, insets);
        
    }

    /**
     * make button panel for dialog
     * 
     * @return
     */
    protected JPanel setupCmdButtonPanel() {

        // Returns an empty double-buffered panel; the real buttons are placed by makeButtonPanel.
        JPanel cmdPanel = new JPanel(true);

        return cmdPanel;
    }

    private void addListners() {
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only the folder tab updates selectFolder; with the search tab showing, the
                // earlier value, for example one set by setCurrentRepositoryFile, is kept.
                if (mTabbedPane.getSelectedComponent() == mFoldersTab) {
                    selectFolder = mFoldersTab.getFoleder();
                } 

                // With no folder an error is shown and the dialog stays open, with result
                // unchanged.
                if (selectFolder == null) {
                    UICommandFactory.getInstance().showRepositoryErrorDialog(
                            RetrieveFolderDialog.this, UILocale.getLabel(
                                    UIInternationalization.REPOSITORY_NORETRIEFOLDER));
                    return;
                }

                // The result is set to OK only after the path is built. If the host lookup fails,
                // the result is CANCEL.
                result = CANCEL;

                // The finally block hides the dialog on success and also after a connection
                // failure, because it runs even after the return in the catch. A failure therefore
                // shows the error, then closes with result CANCEL.
                try {
                    if (selectFolder != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(PESBrowser.getRepository().getRepositoryConnectionDescriptor().getHostName());
                        sb.append(SEPARATOR);
                        sb.append(selectFolder.getFullPathName());
                        selectFolderPath = sb.toString();
                        result = OK;
                    }
                } catch (RepositoryServerConnectionFailedException e1) {
                    UICommandFactory.getInstance().showRepositoryErrorDialog(
                            RetrieveFolderDialog.this, e1);
                    return;
                } finally {
                    setVisible(false);
                }
            }
        });

        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Hiding returns control to the caller blocked in the modal setVisible.
                result = CANCEL;
                setVisible(false);
            }
        });
    }

    private JPanel makeButtonPanel() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(helpButton);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder());
        return buttonPanel;
    }

    private void initCompoments() {
        JPanel viewPanel = getViewPanel();
        setupTabbedPane(viewPanel);

        // The cancel text comes from the look and feel, not from UILocale.
        okButton = createButton(UILocale.getLabel(
                UIInternationalization.PESFOLDEDIALOG_SELCETFOLDERBTN));
        cancelButton = createButton(UIManager.getString("OptionPane.cancelButtonText"));
        helpButton = createButton(UILocale.getLabel(
                UIInternationalization.BUTTONPANEL_HELP));        

        VisualizationType fileType;
        // Only the two stylesheet actions use STYLE; every other action type uses TEMPLATE.
        if ((actionType == PathSelectActionType.RETRIEVE_STYLESHEET)
                || (actionType == PathSelectActionType.STORE_STYLESHEET)) {
            fileType = VisualizationType.STYLE;
        } else {
            fileType = VisualizationType.TEMPLATE;
        }
        // Initialise the folder chooser and create its view
        try {
            // If either tab constructor throws, the error is shown and the later tabs are not
            // added, but the main view is still laid out below.
            mFoldersTab = new FolderChooserTab(this, fileType, actionType);
            // This local array, separate from the result field, gives SearchTab the single file
            // type to search for.
            RepositoryFileType[] result = new RepositoryFileType[1];
            result[0] = fileType;
            addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_FOLDERTAB), mFoldersTab);
            mSearchTab = new SearchTab(this, result);
            addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_SEARCHTAB), mSearchTab);
        } catch (RepositoryServerException e) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
        }

        addMainViewComponents(viewPanel);

    }

    private JButton createButton(String text) {
        JButton button = new JButton(text);
        // All three buttons share a preferred size of 140 by 25 so the centred row looks even.
        button.setPreferredSize(new Dimension(140, 25));
        button.setFocusable(true);
        return button;
    }

    private void initDialog() {
        // Cancel is the default button, so pressing Enter dismisses the dialog with CANCEL instead
        // of confirming.
        getRootPane().setDefaultButton(cancelButton);
        this.setPreferredSize(new Dimension(800, 630));
        // pack runs after the 800 by 630 preferred size is set, so the window opens at that size,
        // centred on its parent.
        pack();
        this.setLocationRelativeTo(this.getParent());
        // Closing through the window frame disposes the dialog without touching result, which
        // stays CANCEL unless OK completed.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

	@Override
	public String getDialogHelpID() {
		// Returns the fixed help identifier for this dialog.
		return HELP_ID;
	}
}
