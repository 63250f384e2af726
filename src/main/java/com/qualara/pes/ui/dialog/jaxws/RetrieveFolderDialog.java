/*
 * Modal dialog for choosing one repository folder, either from a folder-browsing tab or from a
 * search tab, which turns the choice into a host-qualified path string. The constructor builds the
 * tabs and buttons, then attaches listeners, then sizes and places the dialog. The OK listener
 * takes the folder from the folder tab when that tab is active. Otherwise it uses the folder last
 * stored by setCurrentRepositoryFile. It then builds the path and sets result to OK. Callers read
 * getResult, getSeletFolderPath and getSelectFoleder after the modal setVisible(true) returns.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.help.HelpUtil;
import com.qualara.pes.help.Helper;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.jaxws.FolderChooserTab;
import com.qualara.pes.ui.component.jaxws.SearchTab;
import com.qualara.pes.ui.dialog.PathSelectActionType;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VisualizationType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;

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

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class RetrieveFolderDialog extends SearchDialog {

    /**
     * Help topic returned by getDialogHelpID for the help button and help key.
     */
    private static final String HELP_ID = "graphboard_defaultlocation_pes";
    /**
     * Joins host name and folder path: host "srv" and full path "Reports" give "srv:/Reports".
     */
    public static final String SEPARATOR = ":/";


    /**
     * Codes held in result; only a completed OK action sets OK.
     */
    public static final int OK = 0;
    public static final int CANCEL = 1;

    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private RepositoryFolder selectFolder;
    private String selectFolderPath;
    /**
     * Starts as CANCEL, so closing the window or pressing Cancel leaves CANCEL.
     */
    private int result = CANCEL;

    /**
     * Chooses the file type given to both tabs and the mime type that setCurrentRepositoryFile
     * accepts for selectedFileName.
     */
    private PathSelectActionType actionType = null;
    private Helper helper;

    private FolderChooserTab mFoldersTab;
    private SearchTab mSearchTab;
    /**
     * Non-null only when the file last passed to setCurrentRepositoryFile has the mime type of
     * actionType's visualization type.
     */
    private String selectedFileName = null;


    /**
     * Defaults to STORE_TEMPLATE, which makes both tabs use the TEMPLATE file type.
     */
    public RetrieveFolderDialog(JFrame pParentFrame, Helper pHelper){
        this(pParentFrame, PathSelectActionType.STORE_TEMPLATE, pHelper);
    }

    public RetrieveFolderDialog(JFrame pParentFrame, PathSelectActionType pActionType, Helper pHelper){
        super(pParentFrame, UILocale.getLabel(UIInternationalization.PESFOLDEDIALOG_TITLE), true, UILocale.getLabels(), null);
        this.actionType = pActionType;
        this.helper = pHelper;
        // Buttons are created in initCompoments, so listeners can be attached only after it;
        // initDialog packs the finished layout.
        initCompoments();
        addListners();
        initDialog();
        helpButton.addActionListener(PESBrowser.getHelpActionListener());

        HelpUtil.addHelpKeyStroke(getRootPane(), PESBrowser.getHelpActionListener()); // help key opens dialog help
     }

    public String getSelectedFileName(){
        return this.selectedFileName;
    }

    public RepositoryFolder getSelectFoleder(){
        return selectFolder;
    }

    public String getSeletFolderPath(){
        return selectFolderPath;
    }

    /**
     * Get the label of the selected folder
     */
    public String getSelectedLabel() {
        return mFoldersTab.getSelectedLabel();
    }

    public int getResult(){
        return result;
    }

    /**
     * just need to select one folder, not multiple
     */
    @Override
    public boolean isMultipleSelectionAllowed(){
        return false;
    }

    @Override
    public void setCurrentRepositoryFile(URI uri) {
        try {
            RepositoryFileObject selectedFileObject = PESBrowser.getRepository().getFileObject(uri);
            if( selectedFileObject!=null ){
                this.selectFolder = selectedFileObject.getFolder();

                this.selectedFileName = selectedFileObject.getName();
                // Example: with a STORE_STYLESHEET action and a file whose mime type differs from
                // the style mime type, the folder is still taken but selectedFileName is cleared
                // to null.
                if(!selectedFileObject.getBaseMimeType().equals(this.actionType.getVisualizationType().getMimeType())){
                    this.selectedFileName = null;
                }
            }
        } catch (RepositoryServerException re) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, re);
        }
    }

    @Override
    public Repository getRepository(){
        return PESBrowser.getRepository();
    }


    /**
     * Show or hide the dialog; it stays hidden while a login is needed
     */
    @Override
    public void setVisible(boolean pVisible)
    {
        // While a login is needed the dialog is hidden even when pVisible is true, so a show
        // request does nothing.
        if ( PESBrowser.isLoginNeeded() )
        {
            super.setVisible( false );
        }
        else
        {
            // Refreshes the repository only when showing, and only if a repository exists, before
            // the modal dialog blocks, so the tabs see current content.
            if ( pVisible )
            {
                if ( PESBrowser.hasRepository() )
                {
                    PESBrowser.getRepository().refresh();
                }
            }

            super.setVisible(pVisible);
        }
    }


    /**
     * Places the tabbed pane in row 0 and the button panel in row 1; both fill their cells with
     * equal weight.
     */
    protected void addMainViewComponents(JPanel pViewPanel){
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        int row = 0;
        Insets insets = new Insets(0,0,0,0);
        int	anchor = GridBagConstraints.FIRST_LINE_START;

        LayoutHelper.addUsingGBL(pViewPanel, mTabbedPane, gbc, 0, row++, 1, 1, anchor, insets);
        LayoutHelper.addUsingGBL(pViewPanel, makeButtonPanel(),	gbc, 0, row++, 1, 1, anchor, insets);
    }

    /**
     * Returns an empty double-buffered panel.
     */
    protected JPanel setupCmdButtonPanel(){
        JPanel cmdPanel = new JPanel(true);
        return cmdPanel;
    }

    private void addListners(){

        okButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e){
                // On the search tab selectFolder is not read here; the value already set through
                // setCurrentRepositoryFile is used.
                if ( mTabbedPane.getSelectedComponent() == mFoldersTab )
        {
          selectFolder = mFoldersTab.getFoleder();
        }

                // With no folder the error is shown and the dialog stays open, because the return
                // skips the try block and its hiding.
                if( selectFolder==null ){
                    UICommandFactory.getInstance().showRepositoryErrorDialog(RetrieveFolderDialog.this,UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEFOLDER));
                    return;
                }

                // Set to OK only after the path is built, so a connection failure while building
                // it leaves result as CANCEL.
                result = CANCEL;
                try{
                    if( selectFolder!=null ){
                        StringBuffer sb = new StringBuffer();
                        // The host of the current repository connection becomes the prefix of
                        // selectFolderPath.
                        sb.append(PESBrowser.getRepository().getRepositoryConnectionDescriptor().getHostName());
                        sb.append(SEPARATOR);
                        sb.append(selectFolder.getFullPathName());
                        selectFolderPath = sb.toString();
                        result = OK;
                    }
                }catch(RepositoryServerConnectionFailedException rse){
                    UICommandFactory.getInstance().showRepositoryErrorDialog(RetrieveFolderDialog.this,rse);
                    return;
                }finally{
                    // Runs after both success and a caught failure, so the modal setVisible(true)
                    // call returns in both cases.
                    RetrieveFolderDialog.this.setVisible(false);
                }
            }
        });

        cancelButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e){
                // Resets any OK from an earlier use of the dialog.
                result = CANCEL;
                RetrieveFolderDialog.this.setVisible(false);
            }
        });
    }

    private JPanel makeButtonPanel(){
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(helpButton);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder() );
        return buttonPanel;
    }

    private void initCompoments() {
        JPanel viewPanel = getViewPanel();
        setupTabbedPane(viewPanel);

        // The OK button's text comes from the localized label, while Cancel uses Swing's standard
        // option-pane text.
        this.okButton = createButton(UILocale.getLabel(UIInternationalization.PESFOLDEDIALOG_SELCETFOLDERBTN));
        this.cancelButton = createButton(UIManager.getString("OptionPane.cancelButtonText"));
        this.helpButton = createButton(UILocale.getLabel(UIInternationalization.BUTTONPANEL_HELP));

        VisualizationType fileType;
        // Both stylesheet actions map to STYLE; every other action, including the default
        // STORE_TEMPLATE, maps to TEMPLATE.
        if(actionType ==PathSelectActionType.RETRIEVE_STYLESHEET || actionType == PathSelectActionType.STORE_STYLESHEET ){
            fileType = VisualizationType.STYLE;
        }else{
            fileType = VisualizationType.TEMPLATE;
        }
        // Add folders and search tabs
        try {
        // If this or the search tab constructor throws, the error is shown and later tabs are not
        // added. The button layout below is still built.
        this.mFoldersTab = new FolderChooserTab(this, fileType,actionType);
        addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_FOLDERTAB), mFoldersTab);
      this.mSearchTab  = new SearchTab(this, new RepositoryFileType[]{fileType});
      addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_SEARCHTAB), mSearchTab);
      } catch (RepositoryServerException re) {
        UICommandFactory.getInstance().showRepositoryErrorDialog(this, re);
      }
        addMainViewComponents(viewPanel);
    }

    private JButton createButton(String label){
        JButton button = new JButton(label);
        // A fixed preferred size keeps all three buttons the same width in the centered flow
        // panel.
        button.setPreferredSize(new Dimension(140, 25));
        button.setFocusable(true);
        return button;
    }

    private void	initDialog(){
        //Cancel is the default button
        getRootPane().setDefaultButton(cancelButton);
        // pack uses this preferred size, then the dialog is centered on its parent.
        // DISPOSE_ON_CLOSE releases it when the window is closed, and result stays CANCEL.
        setPreferredSize(new Dimension(800, 630));
        pack();
        setLocationRelativeTo(this.getParent());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * @see com.qualara.pes.ui.dialog.jaxws.SearchDialog#getDialogHelpID()
     */
    @Override
    public String getDialogHelpID() {
        return HELP_ID;
    }
}
