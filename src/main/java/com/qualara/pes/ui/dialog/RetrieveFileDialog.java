/*
 * Modal repository dialog that lets a user pick a file from a folder tab or a search tab and
 * confirm it. When dataset selection is on, it also takes the user through report dataset and
 * prompt choices. A selection arrives through setCurrentRepositoryFile, which records the file
 * object, its folder and its latest version, and enables the retrieve buttons. The retrieve button
 * validates the selection and starts a background retrieval; that retrieval's completion sets
 * YES_OPTION and hides the dialog. With dataset selection on, the same click also asks the
 * reporting web service for report metadata and shows the dataset and prompt dialogs. Callers read
 * the outcome from getValue and the result accessors once the dialog is hidden.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.VizRepositoryCredentials;
import com.qualara.pes.help.HelpUtil;
import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.component.FolderChooserTab;
import com.qualara.pes.ui.component.SearchTab;
import com.qualara.pes.ui.dialog.prompt.PromptDialog;
import com.qualara.pes.ui.dialog.prompt.PromptModel;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.ReportPromptParameters;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.ResourceAttributes;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.reporting.ws.Reporting;
import com.qualara.reporting.ws.ReportingServiceLocator;
import com.qualara.reporting.ws.schema.DataSet;
import com.qualara.reporting.ws.schema.ReportMetadata;
import com.qualara.reporting.ws.schema.UriLocation;
import com.qualara.reporting.ws.schema.VariableGroupType;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.security.ws.axis.WSSecurityUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Repository file chooser built on SearchDialog. The caller reads its result through the accessors
 * after the modal dialog returns.
 */
@Deprecated
public class RetrieveFileDialog extends SearchDialog {

    /** result will be returned as a file path */
    public final static int RETRIEVE_AS_FILE_PATH = 0;

    /** result will be returned as a RepositoryFileObject */
    public final static int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;

    /** result will be returned as a RepositoryFileVersion */
    public final static int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;

    /**
     * Set only on the dataset path of onRetrieve, from the dataset the user picked; it stays null
     * otherwise.
     */
    private String datasetName = null;

    /** default result will be returned as a file path */
    private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;

    private RepositoryFileType mDefaultFileType;

    /**
     * Full path of the folder holding the selected file. It supplies the path part of the
     * reporting URI and the recent path that is saved on success.
     */
    private String currentFolder;

    /**
     * The file object for the current selection, replaced on each call to
     * setCurrentRepositoryFile; null until a selection arrives.
     */
    private RepositoryFileObject mRetrievedObject = null;

    /**
     * Starts as NO_OPTION, so closing the window without confirming reports NO_OPTION to getValue.
     */
    private int value = JOptionPane.NO_OPTION;

    private boolean mMultipleSelection = false;
    /**
     * When true, a confirmed retrieve also walks through report dataset and prompt selection
     * before succeeding.
     */
    private boolean datasetSelection = false;
    protected Action mEscapeAction = null;

    private FolderChooserTab mFoldersTab;
    private SearchTab mSearchTab;

    private Repository mRepository;
    /**
     * Starts as the latest version of the selection. The version picker replaces it, and so does
     * the object returned by the background retrieval.
     */
    private RepositoryFileVersion mCurrentVersion;

    private JButton retrieveFile;
    private JButton retrieveFileVersion;
    private JButton cancel;
    private JButton help;

    /**
     * Copied from the dataset dialog in onRetrieve and exposed through
     * isDataSetCredentialsRequired.
     */
    private boolean dataSetCredetialsRequired;
    private ReportPromptParameters reportPromptParameters;
    /**
     * True when the user cancelled the dataset dialog or the prompt dialog during the last
     * retrieve attempt; each retrieve or cancel resets it to false first.
     */
    private boolean isChildDialogCaneled;
    private VizRepositoryCredentials credentials;
    /**
     * Cached by getDataSetInfos so that getReportPrompts and the PromptModel use the same metadata
     * that supplied the dataset list.
     */
    private ReportMetadata metaData;
    /**
     * Written as a side effect of getReporting(connection); getMetaData and PromptModel read it
     * only after that call has set it.
     */
    private String uriString;
    private Helper helper;

    protected void setValue(int v) {
        this.value = v;
    }

    /**
     * Non-null while a background retrieval is running; tryRetrieve uses it to refuse a second
     * concurrent retrieval.
     */
    private UITask retrieveTask = null;

    /**
     * Callback run on completion of a background retrieval, given the non-null result of
     * doRetrieving.
     */
    private interface PostRetrieveAction {

        void retrieved(Object sessionObject);
    }

    /**
     * Create Modal Dialog which lets the user browse the repository folders for
     * a certain file type, or search files based on given criteria
     */
    public RetrieveFileDialog(JFrame frame, Repository service, RepositoryFileType defaultFileType, RepositoryFileType[] fileTypes,
            ActionListener outHelpListener, boolean showPasteBtn, boolean multipleSelection, boolean datasetSelection, VizRepositoryCredentials credentials,
            Helper helper) throws RepositoryServerException {
        // The empty title is replaced below by getBrowseTitle, and the true flag makes the dialog
        // modal.
        super(frame, "", true, UILocale.getLabels(), null);

        mMultipleSelection = multipleSelection;
        mRepository = service;
        mDefaultFileType = defaultFileType;
        this.datasetSelection = datasetSelection;
        this.credentials = credentials;
        this.helper = helper;
        setTitle(getBrowseTitle(defaultFileType));
        // initPanels creates the buttons, including help, so it must run before help is used
        // below. setOthersAtEnd sets the 800 by 620 preferred size, so it must come before pack
        // for pack to use that size.
        initPanels();
        setOthersAtEnd();
        this.pack();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The help button gets no listener of its own in getButtons; the caller's listener is
        // wired here and also to the help key stroke.
        this.help.addActionListener(outHelpListener);
        HelpUtil.addHelpKeyStroke(this.getRootPane(), outHelpListener);
    }

    public int getValue() {
        return value;
    }

    /**
     * Set folder that best matches currently selected URI
     * 
     * @param folder
     */
    public void setCurrentFolder(String folder) {
        currentFolder = folder;
    }

    public String getCurrentFolder() {
        return currentFolder;
    }

    /**
     * @return the RepositoryFileType associated with the current result
     */
    public RepositoryFileType getFileType() {
        return mDefaultFileType;
    }

    /**
     * Result accessor
     * 
     * @return name of resource to be retrieved
     */
    public String getResourceName() {
        // Requires a selection: with mRetrievedObject still null this throws NullPointerException,
        // which also affects constructURI.
        return mRetrievedObject.getName();
    }

    /**
     * Result accessor
     * 
     * @return dataset of resource to be retrieved
     */
    public String getDataSetName() {
        return datasetName;
    }

    /**
     * Result accessor
     * 
     * @return credentials of data view
     */
    public VizRepositoryCredentials getCredentials() {
        return this.credentials;
    }

    /**
     * Result accessor
     * 
     * @return the Parameters of report file
     */
    public ReportPromptParameters getReportPromptParameters() {
        return reportPromptParameters;
    }

    /**
     * Possible NULL result accessor
     * 
     * @return the current RepositoryFileVersion, or null if none selected
     */
    public RepositoryFileVersion getCurrentVersion() {
        return mCurrentVersion;
    }

    /**
     * Result accessor
     * 
     * @return the type of result to be returned after retrieve.
     */
    public int getResultTypeOfRetrieving() {
        return resultTypeOfRetrieve;
    }

    /**
     * Result accessor
     * 
     * @param resultType
     *            the type of result to be returned after retrieve. This
     *            accepts one of {@link #RETRIEVE_AS_FILE_PATH},
     *            {@link #RETRIEVE_AS_REPOSITORY_FILE_OBJECT} or
     *            {@link #RETRIEVE_AS_REPOSITORY_FILE_VERSION} parameters
     */
    public void setResultTypeOfRetrieving(int resultType) {
        resultTypeOfRetrieve = resultType;
    }

    /**
     * Possible NULL result accessor
     * 
     * @return the RepositoryFileVersion retrieved by user, or null
     */
    public Object getRetrievedObject() {
        // Returns the selected version, the same value as getCurrentVersion, not the file object.
        return mCurrentVersion;
    }

    /**
     * Result accessor
     * 
     * @return RepositoryFileObject (containing list of RepositoryFileVersions)
     */
    public RepositoryFileObject getNamedResource() {
        return mRetrievedObject;
    }

    /**
     * Result accessor
     * 
     * @return RepositoryFileType of current results
     */
    public RepositoryFileType getDefaultFileType() {
        return mDefaultFileType;
    }

    public ResourceAttributes getResourceAttributes() {
        // Always null in this class.
        return null;
    }

    /*
     * Title to use
     */
    protected String getBrowseTitle(RepositoryFileType fileType) {
        return UILocale.getLabel(UIInternationalization.SEARCHDIALOG_TITLE);
    }

    protected void setOthersAtEnd() {
        // Bind the escape key to mEscapeAction
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        // The key is bound whenever the window has focus, so Escape triggers whatever action
        // mEscapeAction holds at this point.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", mEscapeAction);

        // Preferred size set here so the pack in the constructor sizes the dialog to 800 by 620.
        setPreferredSize(new Dimension(800, 620));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(true);
    }

    /*
     * Hook method for the command button panel
     */
    protected JPanel setupCmdButtonPanel() {
        // The command panel stays empty; the real buttons are built by getButtons and placed by
        // addMainViewComponents.
        JPanel cmdPanel = new JPanel(true);

        return cmdPanel;
    }

    public boolean isChildDialogCaneled() {
        return isChildDialogCaneled;
    }

    private void initPanels() throws RepositoryServerException {
        JPanel mainViewPanel = getViewPanel();
        setupTabbedPane(mainViewPanel);

        mFoldersTab = new FolderChooserTab(this, mDefaultFileType);
        addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_FOLDERTAB), mFoldersTab);
        // The search tab is limited to the single default file type, matching the folder tab.
        mSearchTab = new SearchTab(this, new RepositoryFileType[] { mDefaultFileType });
        addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_SEARCHTAB), mSearchTab);

        addMainViewComponents(mainViewPanel);
    }

    @Override
    public void setCurrentRepositoryFile(URI repositoryFileURI) {
        try {
            // Fields are updated one by one, so if a later call throws, the ones already assigned
            // keep their new values and the buttons keep their previous state.
            mRetrievedObject = mRepository.getFileObject(repositoryFileURI);
            currentFolder = mRetrievedObject.getFolder().getFullPathName();
            mCurrentVersion = mRetrievedObject.getLatestVersion();
            // Enables both retrieve buttons, which start disabled in getButtons.
            setButtonState(true);
        } catch (Exception ex) {
            // Any failure, including an unresolvable URI, is reported in the repository error
            // dialog and not rethrown.
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, ex.getMessage());
        }
    }

    public String getUriString() {
        return this.uriString;
    }

    @Override
    public boolean isMultipleSelectionAllowed() {
        return mMultipleSelection;
    }

    @Override
    public Repository getRepository() {
        return mRepository;
    }

    /*
     * User has chosen SearchFileRetrieve
     */
    private void onRetrieve() {
        isChildDialogCaneled = false;
        // isDialogValid also starts the background retrieval, whose completion sets YES_OPTION and
        // hides the dialog independently of the dataset steps below.
        if (isDialogValid()) {
            if (this.datasetSelection) {
                // Fetches report metadata from the reporting service and caches it in metaData. A
                // failed lookup and a report without datasets both come back as null.
                DataSet[] dataSet = getDataSetInfos();
                // With no datasets, a warning is shown and onRetrieve returns without setting a
                // value itself.
                if (dataSet == null) {
                    String message = UILocale.getLabel(UIInternationalization.REPORT_NO_DATASET_MESSAGE);
                    String title = UILocale.getLabel(UIInternationalization.REPORT_NO_DATASET_TITLE);
                    JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(this), message, title, JOptionPane.WARNING_MESSAGE);
                    return;
                }

                ReportDataSetDialog dlg = new ReportDataSetDialog(JOptionPane.getFrameForComponent(RetrieveFileDialog.this), getResourceName(), dataSet);
                ControlUtil.showDialogToFrontCenterOfParent(dlg, true);
                // A cancelled dataset dialog marks the child cancel and leaves value and
                // visibility unchanged here.
                if (dlg.isCancel()) {
                    isChildDialogCaneled = true;
                    dlg.setVisible(false);
                    dlg.dispose();
                } else {
                    datasetName = dlg.getDatasetName();
                    dataSetCredetialsRequired = dlg.isCredentialRequired();

                    // Uses the metadata cached by getDataSetInfos; the prompt dialog is shown only
                    // when that metadata lists variable groups.
                    VariableGroupType[] prompts = getReportPrompts();
                    if (prompts != null) {
                        // Launches report prompt dialog if it has any prompts
                        String title = UILocale.getLabel(UIInternationalization.PROMPT_DIALOG_TITLE);
                        // getReporting() rebuilds the service connection and recomputes uriString
                        // before the model is created.
                        PromptModel model = new PromptModel(getReporting(), datasetName, credentials, uriString, metaData, prompts);
                        PromptDialog dialog = new PromptDialog(JOptionPane.getFrameForComponent(RetrieveFileDialog.this), title, model, helper);
                        ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
                        if (dialog.completed()) {
                            this.reportPromptParameters = model.getReportPromptParameters();
                        } else {
                            isChildDialogCaneled = true;
                            return;
                        }
                    }

                    // Reached after a dataset was chosen and either there were no prompts or the
                    // prompt dialog completed.
                    saveCurrentUserPath();
                    setValue(JOptionPane.YES_OPTION);
                    setVisible(false);

                }

            } else {
                saveCurrentUserPath();
                this.setValue(JOptionPane.YES_OPTION);
                this.setVisible(false);
            }

        } else {
            // CLOSED_OPTION marks an invalid selection, but the dialog stays open so the user can
            // correct it.
            this.setValue(JOptionPane.CLOSED_OPTION);
        }
    }

    boolean isDataSetCredentialsRequired() {
        return dataSetCredetialsRequired;
    }

    private VariableGroupType[] getReportPrompts() {
        if (metaData != null) {
            return metaData.getVariableGroups();
        }
        return null;
    }

    /**
     * getReporting must run first because it computes uriString, which the metadata request then
     * uses; a null service makes this return null.
     */
    ReportMetadata getMetaData() {
        RepositoryConnectionDescriptor connection = getConnection();
        String user = connection.getUserName();
        String passwd = connection.getPassword();
        Reporting ivReportingService = getReporting(connection);
        if (ivReportingService == null) {
            return null;
        }
        // The username token is added to the service again inside getReportMetaData.
        ReportMetadata metadata = getReportMetaData(uriString, user, passwd, ivReportingService);
        return metadata;
    }

    Reporting getReporting() {
        RepositoryConnectionDescriptor connection = getConnection();
        return getReporting(connection);
    }

    /**
     * On any exception the error is shown and the result may be null, or a service without the
     * token if only the token step failed.
     */
    private Reporting getReporting(RepositoryConnectionDescriptor connection) {
        Reporting ivReportingService = null;
        try {
            // Side effect: stores the built URI in the uriString field for later use by
            // getMetaData and PromptModel.
            uriString = constructURI(connection);
            String user = connection.getUserName();
            String password = connection.getPassword();
            ivReportingService = connectToReportingService(uriString);
            // Attaches the connection's user name and password as a WS-Security username token on
            // the service stub.
            WSSecurityUtil.addUsernameToken(ivReportingService, user, password);
        } catch (Exception ex) {
            // Failures here include a URISyntaxException from constructURI and a bad endpoint URL
            // from connectToReportingService.
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, ex.getMessage());
        }
        return ivReportingService;
    }

    RepositoryConnectionDescriptor getConnection() {
        RepositoryConnectionDescriptor connection = mRepository.getRepositoryConnectionDescriptor();
        return connection;
    }

    private DataSet[] getDataSetInfos() {
        metaData = getMetaData();
        if (metaData != null) {
            return metaData.getDataSets();
        }
        return null;
    }

    private String constructURI(RepositoryConnectionDescriptor connection) throws URISyntaxException {
        StringBuffer buffer = new StringBuffer();
        if (currentFolder != null) {
            buffer.append(currentFolder);
        }
        // With no current folder the path is just "/" plus the name. java.net.URI rejects a path
        // that does not begin with "/" when a host is given, throwing URISyntaxException.
        buffer.append("/").append(getResourceName());
        // toASCIIString percent-encodes any non-ASCII characters in the path.
        URI uri = new URI("spsscr", null, connection.getHostName(), connection.getPortNumber(), buffer.toString(), null, null);
        return uri.toASCIIString();
    }

    private Reporting connectToReportingService(String uriLocationString) throws Exception {
        ReportingServiceLocator locator = new ReportingServiceLocator();
        URL endPoint = new URL(generateUrl(uriLocationString));
        return locator.getReporting(endPoint);
    }

    private String generateUrl(String uriLocationString) throws Exception {
        String REPORTING_WEB_SERVICE = "/reporting-ws/services/Reporting";
        org.apache.axis.types.URI uri = new org.apache.axis.types.URI(uriLocationString);
        String host = uri.getHost();
        int port = uri.getPort();
        StringBuffer sb = new StringBuffer();
        // The scheme follows the connection's SSL flag, read again from the repository connection,
        // not from the URI.
        sb.append(getConnection().getUseSSL() ? "https://" : "http://").append(host).append(":").append(port).append(REPORTING_WEB_SERVICE);
        return sb.toString();
    }

    /**
     * Returns null if the remote call fails, after showing the error.
     */
    private ReportMetadata getReportMetaData(String uriLocationString, String uid, String pwd, Reporting ivReportingService) {
        UriLocation location = new UriLocation();
        try {
            location.setUri(new org.apache.axis.types.URI(uriLocationString));
        } catch (org.apache.axis.types.URI.MalformedURIException e) {
            // After a malformed URI the error is shown but the request still proceeds with the
            // location's URI unset.
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getMessage());
        }
        // The second argument passed to getSelectedReportMetadata below is null.
        WSSecurityUtil.addUsernameToken(ivReportingService, uid, pwd);
        try {
            // Any RemoteException from this call is caught below, shown, and the method then
            // returns null.
            return ivReportingService.getSelectedReportMetadata(location, null);
        } catch (RemoteException e) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getMessage());
        }
        return null;
    }

    /*
     * User has chosen SearchFileRetrieveFileVersion
     */
    private void onRetrieveFileVersion() {
        if (mRetrievedObject == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel(UIInternationalization.REPOSITORY_NOVERSIONOBJECTNAME));
            return;
        } else if (getNamedResource() instanceof RepositoryFileObject) {
            // The version picker opens with the current version preselected; a null return, as
            // when the picker is dismissed, leaves mCurrentVersion unchanged.
            RepositoryFileVersion selectedVersion = UICommandFactory.getInstance().selectVersionCmd(this, (RepositoryFileObject) getNamedResource(),
                    getCurrentVersion());
            // A chosen version replaces the current one and then goes through the same retrieve
            // flow as the retrieve button.
            if (selectedVersion != null) {
                mCurrentVersion = selectedVersion;
                onRetrieve();
            }
        } else if (getNamedResource() == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,
                    UILocale.getMessage(UIInternationalization.REPOSITORY_CANNOTFINDOBJECTNAME_NAME, mRetrievedObject.getName()));
        }
        return;
    }

    private void onCancel() {
        // Clears the child cancel flag so callers see a plain cancel, reported as NO_OPTION.
        isChildDialogCaneled = false;
        setValue(JOptionPane.NO_OPTION);
        setVisible(false);
    }

    @Override
    public String getDialogHelpID() {
        return "idh_webhelp_pes_retrieve";
    }

    /**
     * Retrieve object data from repository in worker <br>
     * 
     * @param storeAction
     *            - action to take once the retrieval has completed
     */
    private void tryRetrieve(final PostRetrieveAction storeAction) {
        // Only one retrieval runs at a time; a second request while one is pending is ignored, and
        // isDialogValid still returns true.
        if (retrieveTask != null) {
            return;
        }
        mWaitHandler.startWaitCursor();
        // work runs the repository retrieval in the worker and finish receives its result. finish
        // is the only place that clears retrieveTask.
        retrieveTask = new UITask() {

            @Override
            public Object work() {
                // Passes the whole dialog, so the retrieval reads its selection and result type
                // from this dialog's accessors.
                return UICommandFactory.getInstance().doRetrieving(RetrieveFileDialog.this);
            }

            @Override
            public void finish() {
                retrieveCompleted(storeAction);
            }
        };
        retrieveTask.spawn();
    }

    /*
     * Post completion of retrieve in worker <br>
     * 
     * @param retrieveAction - action to take with the retrieved result
     */
    private void retrieveCompleted(PostRetrieveAction retrieveAction) {
        // The task is read and the field cleared before running the callback, so the callback or a
        // later click can start a new retrieval.
        final UITask sTask = retrieveTask;
        retrieveTask = null;
        // A null result runs no callback, so the dialog stays open and value is not changed by the
        // retrieval.
        if (sTask != null && sTask.getResult() != null) {
            retrieveAction.retrieved(sTask.getResult());
        }
        // Runs whether or not a result arrived, pairing the startWaitCursor call in tryRetrieve.
        mWaitHandler.endWaitCursor();
    }

    /**
     * Initiates background thread to retrieve the object
     * 
     * @return true if ok to continue, false if should abort
     */
    public boolean isDialogValid() {
        // Make sure there is a selection available
        if (getNamedResource() == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEVEOBJECT));
            return false;
        }
        if (!(getNamedResource() instanceof RepositoryFileObject)) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel(UIInternationalization.REPOSITORY_CANNOTFINDOBJECTNAME_NAME));
            return false;
        }

        // A version is needed because the background retrieval works on a specific version;
        // setCurrentRepositoryFile preselects the latest one.
        if (getCurrentVersion() == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,
                    UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEVEVERSIONSELECTED));
            return false;
        }

        // retrieve version from repository in worker
        tryRetrieve(new PostRetrieveAction() {

            @Override
            public void retrieved(Object sessionObject) {
                // Replaces the selected version with the retrieved object, cast to
                // RepositoryFileVersion; any other result type throws ClassCastException here.
                mCurrentVersion = ((RepositoryFileVersion) sessionObject);
                setValue(JOptionPane.YES_OPTION);
                setVisible(false);
            }
        });

        // Returns as soon as the retrieval is started, without waiting for it, so true means only
        // that the selection passed the checks.
        return true;
    }

    /**
     * Add components to be displayed
     */
    protected void addMainViewComponents(JPanel panel) {
        // add components to panel
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        Insets insets = new Insets(0, 0, 0, 0);

        int anchor = GridBagConstraints.FIRST_LINE_START;

        gbc.weighty = 1.0;
        // Row 0 holds the tabbed pane, filling both ways with full vertical weight.
        LayoutHelper.addUsingGBL(panel, mTabbedPane, gbc, 0, 0, 1, 1, anchor, insets);
        // The button row below gets zero vertical weight and only horizontal fill, so all extra
        // height goes to the tabbed pane.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weighty = 0.0;

        // The row is anchored to SOUTH, keeping the buttons at the bottom of their cell.
        LayoutHelper.addUsingGBL(panel, getButtons(), gbc, 0, 1, 1, 1, GridBagConstraints.SOUTH, insets);

    }

    private JPanel getButtons() {
        final JPanel buttons = new JPanel();
        retrieveFile = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_RETRIEVEFILEBTN));
        retrieveFile.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                onRetrieve();
            }

        });

        retrieveFileVersion = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_RETRIEVEFILEVERSIONBTN));
        retrieveFileVersion.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                onRetrieveFileVersion();
            }

        });

        cancel = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_CANCELBTN));
        cancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }

        });

        help = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_HELPBTN));
        // Both retrieve buttons start disabled until setCurrentRepositoryFile records a selection;
        // cancel and help stay enabled.
        setButtonState(false);
        buttons.setLayout(new FlowLayout(FlowLayout.CENTER));
        JPanel buttonPanel = new JPanel();
        // One row with any number of columns and a 5 pixel gap, so all four buttons get equal
        // width. The outer FlowLayout keeps that row at its preferred size, centred.
        buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));
        buttonPanel.add(retrieveFile);
        buttonPanel.add(retrieveFileVersion);
        buttonPanel.add(cancel);
        buttonPanel.add(help);
        buttons.add(buttonPanel);

        return buttons;
    }

    private JButton createButton(String text) {
        final JButton button = new JButton(text);
        button.setFocusable(true);
        return button;
    }

    public void setButtonState(boolean active) {
        // Null checks are needed because the buttons exist only after getButtons runs, later than
        // the tab construction in initPanels.
        if (retrieveFile != null) {
            retrieveFile.setEnabled(active);
        }
        if (retrieveFileVersion != null) {
            retrieveFileVersion.setEnabled(active);
        }
    }

    private void saveCurrentUserPath() {
        // currentFolder may be null if no selection set it, and it is passed on unchanged.
        String recentRetrievalFolder = currentFolder;
        PESBrowser.saveRecentPathSession(recentRetrievalFolder);
    }

    /**
     * FocusTraversalPolicy cycling through a fixed order of components
     */
    public static class SearchFocusTraversalPolicy extends FocusTraversalPolicy {

        /**
         * Private copy of the caller's list, so later changes to the caller's Vector do not alter
         * the order.
         */
        Vector<Component> order;

        public SearchFocusTraversalPolicy(Vector<Component> order) {
            this.order = new Vector<Component>(order.size());
            this.order.addAll(order);
        }

        @Override
        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            // Wraps from the last entry to the first. With three components, index 2 gives (2+1)%3
            // = 0. An unknown component has index -1 and maps to entry 0. An empty order throws
            // ArithmeticException.
            int idx = (order.indexOf(aComponent) + 1) % order.size();
            return order.get(idx);
        }

        @Override
        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
            // Index 0 and unknown components (index -1 gives -2) both fall back to the last entry.
            // An empty order gives index -1 and get throws.
            int idx = order.indexOf(aComponent) - 1;
            if (idx < 0) {
                idx = order.size() - 1;
            }
            return order.get(idx);
        }

        @Override
        public Component getDefaultComponent(Container focusCycleRoot) {
            // The first entry is both the default and the first component; an empty order throws
            // here.
            return order.get(0);
        }

        @Override
        public Component getLastComponent(Container focusCycleRoot) {
            // lastElement throws NoSuchElementException on an empty order.
            return order.lastElement();
        }

        @Override
        public Component getFirstComponent(Container focusCycleRoot) {
            return order.get(0);
        }

    }

}
