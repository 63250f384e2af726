/*
 * A modal Swing search dialog that lets the user pick one repository file, and optionally a
 * version of it, from a folder tab or a search tab limited to the default file type. The tabs
 * report a pick through setCurrentRepositoryFile, which loads the file object, its folder path and
 * its latest version, and then enables the two retrieve buttons. Retrieve goes through
 * isDialogValid, which starts a background UITask whose result replaces the version and hides the
 * dialog with OK_OPTION. In dataset mode, Retrieve first fetches report metadata from the
 * reporting web service and asks for a dataset and, when the metadata has variable groups, for
 * prompt values. Callers read value, the file object, the version, the dataset name and the prompt
 * parameters once the dialog is hidden.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.VizRepositoryCredentials;
import com.qualara.pes.help.HelpUtil;
import com.qualara.pes.help.Helper;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.jaxws.FolderChooserTab;
import com.qualara.pes.ui.component.jaxws.SearchTab;
import com.qualara.pes.ui.dialog.prompt.jaxws.PromptDialog;
import com.qualara.pes.ui.dialog.prompt.jaxws.PromptModel;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.ReportPromptParameters;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.jaxws.ResourceAttributes;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.reporting.schema.jaxb.DataSet;
import com.qualara.reporting.schema.jaxb.ReportMetadata;
import com.qualara.reporting.schema.jaxb.UriLocation;
import com.qualara.reporting.schema.jaxb.VariableGroupType;
import com.qualara.reporting.ws.jaxws.Reporting;
import com.qualara.reporting.ws.jaxws.ReportingService;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryResource;
import com.qualara.security.ws.jaxws.WSSecurityUtil;
import com.qualara.util.jaxws.JaxwsClientHelper;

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
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.xml.ws.BindingProvider;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RetrieveFileDialog extends SearchDialog {

	/**
	 * Values for resultTypeOfRetrieve; this class only stores the chosen one and returns it
	 * through the getter and setter, and the default is RETRIEVE_AS_FILE_PATH.
	 */
	public static final int RETRIEVE_AS_FILE_PATH = 0;

	public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;

	public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;

	/**
	 * Set only when the dataset dialog is confirmed; otherwise it keeps its last value.
	 */
	private String datasetName = null;
	
	private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;

	private RepositoryFileType mDefaultFileType;

	/**
	 * Full path of the picked file's folder; constructURI uses it as the path prefix and
	 * saveCurrentUserPath records it as the recent path.
	 */
	private String currentFolder;

	/**
	 * Null until a tab reports a file; getResourceName and constructURI dereference it, so they
	 * need a pick first.
	 */
	private RepositoryFileObject mRetrievedObject = null;

	/**
	 * Starts at 1, the same value onCancel sets, so a dialog closed without a completed retrieve
	 * never reports JOptionPane.OK_OPTION (0).
	 */
	private int value = 1;

	private boolean mMultipleSelection = false;
	
    /**
     * When true, Retrieve also runs the dataset dialog and, if needed, the prompt dialog before it
     * hides.
     */
    private boolean datasetSelection = false;

	/**
	 * setOthersAtEnd puts this in the root pane's action map under "ESCAPE", so Escape triggers
	 * whatever this holds when the constructor runs.
	 */
	protected Action mEscapeAction = null;

	private FolderChooserTab mFoldersTab;

	private SearchTab mSearchTab;

	private Repository mRepository;

	/**
	 * The latest version when a file is picked; the version picker and the background retrieve
	 * result replace it.
	 */
	private RepositoryFileVersion mCurrentVersion;

	private JButton retrieveFile;

	private JButton retrieveFileVersion;

	private JButton cancel;

	private JButton help;

	private boolean dataSetCredetialsRequired;

	private ReportPromptParameters reportPromptParameters;
	
	/**
	 * True when the dataset or prompt dialog was cancelled; each Retrieve and Cancel reset it to
	 * false.
	 */
	private boolean  isChildDialogCaneled;

	private VizRepositoryCredentials credentials;

	/**
	 * Fetched again on each dataset-mode Retrieve; getReportPrompts reads the copy stored here.
	 */
	private ReportMetadata metaData;

	/**
	 * Rebuilt from the current folder and file name on every getReporting call.
	 */
	private String uriString;

	private Helper helper;
	

	/**
	 * RetrieveFileDialog constructor
	 * 
	 * @param frame
	 * @param service
	 * @param defaultFileType
	 * @param fileTypes
	 * @param outHelpListener
	 * @param showPasteBtn
	 * @param multipleSelection
	 * @param datasetSelection
	 * @param credentials
	 * @param helper
	 * @throws RepositoryServerException 
	 */
	public RetrieveFileDialog(JFrame frame, Repository service, RepositoryFileType defaultFileType,
			RepositoryFileType[] fileTypes, ActionListener outHelpListener, boolean showPasteBtn,
			boolean multipleSelection, boolean datasetSelection, VizRepositoryCredentials credentials,
			Helper helper) throws RepositoryServerException {
		super(frame, "", true, UILocale.getLabels(), null);

		mMultipleSelection = multipleSelection;
		mRepository = service;
		mDefaultFileType = defaultFileType;
		this.datasetSelection = datasetSelection;
		this.credentials = credentials;
		this.helper = helper;
		// The title comes from getBrowseTitle, so a subclass override sets it instead of the empty
		// string passed to super.
		setTitle(getBrowseTitle(defaultFileType));

		// initPanels creates the buttons, so it must run before help gets its listener below.
		initPanels();

		// Sets the 800 by 620 preferred size before pack, so the window opens at that size.
		setOthersAtEnd();

		pack();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// The help button has no handler of its own; it uses only the caller's listener, which F1
		// also triggers.
		help.addActionListener(outHelpListener);

		HelpUtil.addHelpKeyStroke(this.getRootPane(), outHelpListener);
	}

	/**
	 * Set the value
	 * 
	 * @param newValue
	 */
	protected void setValue(int newValue) {
		value = newValue;
	}

	/** The task that runs */
	private UITask retrieveTask = null;

	/**
	 * Get result value
	 * 
	 * @return result value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Set folder that is currently selected
	 * 
	 * @param strFolder
	 */
	public void setCurrentFolder(String strFolder) {
		currentFolder = strFolder;
	}

	/**
	 * Get folder that is currently selected
	 * 
	 * @return folder selected
	 */
	public String getCurrentFolder() {
		return currentFolder;
	}

	/**
	 * Get resource type of the retrieved object
	 * 
	 * @return resource type
	 */
	public RepositoryFileType getFileType() {
		return mDefaultFileType;
	}

	/**
	 * Get name of the retrieved object
	 * 
	 * @return name
	 */
	public String getResourceName() {
		// Needs a picked file; within this class it is reached only after isDialogValid has
		// checked mRetrievedObject.
		return mRetrievedObject.getName();
	}

	/**
	 * Get name of the selected data set
	 * 
	 * @return data set name
	 */
	public String getDataSetName() {
		return datasetName;
	}

	/**
	 * Get VizRepositoryCredentials object passed to this dialog
	 * 
	 * @return VizRepositoryCredentials
	 */
	public VizRepositoryCredentials getCredentials() {
		return credentials;
	}

	/**
	 * 
	 * Get report prompt parameters
	 * 
	 * @return report prompt parameters
	 */
	public ReportPromptParameters getReportPromptParameters() {

		return reportPromptParameters;
	}

	/**
	 * Get current version of retrieved object
	 * 
	 * @return mCurrentVersion
	 */
	public RepositoryFileVersion getCurrentVersion() {
		return mCurrentVersion;
	}

	/**
	 * Get the result type of retrieving
	 * 
	 * @return the resultTypeOfRetrieving
	 */
	public int getResultTypeOfRetrieving() {
		return resultTypeOfRetrieve;
	}

	/**
	 * Set the result type of retrieving
	 * 
	 * @param resultTypeOfRetrieving
	 *            the resultTypeOfRetrieving to set
	 */
	public void setResultTypeOfRetrieving(int resultTypeOfRetrieving) {
		this.resultTypeOfRetrieve = resultTypeOfRetrieving;
	}

	/**
	 * Get the current version of the retrieved object
	 * 
	 * @return retrieved object
	 */
	public Object getRetrievedObject() {
		// Returns the chosen version, the same as getCurrentVersion; the file object itself comes
		// from getNamedResource.
		return mCurrentVersion;
	}
	
	/**
	 * Get RepositoryFileObject that is seleceted
	 * 
	 * @return RepositoryFileObject
	 */
	public RepositoryFileObject getNamedResource() {
		return mRetrievedObject;
	}

	public RepositoryFileType getDefaultFileType() {
		return mDefaultFileType;
	}

	public ResourceAttributes getResourceAttributes() {
		return null;
	}

	/**
	 * Ignores its argument and always returns the search dialog title.
	 */
	protected String getBrowseTitle(RepositoryFileType defaultFileType) {
		return UILocale.getLabel(UIInternationalization.SEARCHDIALOG_TITLE);
	}

	protected void setOthersAtEnd() {
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has focus.
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");

		this.getRootPane().getActionMap().put("ESCAPE", mEscapeAction);

		setPreferredSize(new Dimension(800, 620));

		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		setResizable(true);
	}

	protected JPanel setupCmdButtonPanel() {
		JPanel cmdPanel = new JPanel(true);
		return cmdPanel;
	}

	public boolean isChildDialogCaneled() {
		return isChildDialogCaneled;
	}

	/**
	 * Initialize the pannels and set up
	 * 
	 */
	private void initPanels() throws RepositoryServerException {

		JPanel viewPanel = getViewPanel();

		setupTabbedPane(viewPanel);
		// The tabs are built before getButtons runs, so a pick reported during construction finds
		// the buttons still null.
		mFoldersTab = new FolderChooserTab(this, mDefaultFileType);
		addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_FOLDERTAB), mFoldersTab);

		// The search tab offers only the default file type.
		mSearchTab = new SearchTab(this, new RepositoryFileType[] { mDefaultFileType });

		addTab(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_SEARCHTAB), mSearchTab);

		// Runs after both tabs are added, so the tabbed pane placed in the layout already holds
		// them.
		addMainViewComponents(viewPanel);
	}

	@Override
	public void setCurrentRepositoryFile(URI uri) {
		try {
			// Fields are set in order: a failure partway leaves mRetrievedObject updated while
			// currentFolder and mCurrentVersion keep their old values, and the buttons are enabled
			// only when all three steps succeed.
			mRetrievedObject = mRepository.getFileObject(uri);
			currentFolder = mRetrievedObject.getFolder().getFullPathName();
			mCurrentVersion = mRetrievedObject.getLatestVersion();
			setButtonState(true);
		} catch (Exception exc) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, exc.getMessage());
		}
	}

	
	public String getUriString(){
		return uriString;
	}

	@Override
	public boolean isMultipleSelectionAllowed() {
		return mMultipleSelection;
	}

	@Override
	public Repository getRepository() {
		return mRepository;
	}

	/**
	 * Called when the Retrieve button is clicked
	 * 
	 */

	private void onRetrieve() {
		// Reset on each Retrieve, so the flag shows only this attempt's outcome.
		isChildDialogCaneled = false;
		// Besides validating, this starts the background retrieve, which hides the dialog on its
		// own when it returns a result.
		if (isDialogValid()) {
			if (datasetSelection) {
				List<DataSet> dataSet = getDataSetInfos();
				// If there is no data sets then return prematurely
				if (dataSet == null) {
					String message = UILocale.getLabel(UIInternationalization.REPORT_NO_DATASET_MESSAGE);
					String title = UILocale.getLabel(UIInternationalization.REPORT_NO_DATASET_TITLE);
					JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(RetrieveFileDialog.this), message,
							title, JOptionPane.WARNING_MESSAGE);
					return;
				}

				ReportDataSetDialog dlg = new ReportDataSetDialog(JOptionPane.getFrameForComponent(this),
						getResourceName(), dataSet);
				ControlUtil.showDialogToFrontCenterOfParent(dlg, true);

				// Cancelling the dataset choice leaves this dialog open with value unchanged.
				if (dlg.isCancel()) {
					isChildDialogCaneled = true;
					dlg.setVisible(false);
					dlg.dispose();
				} else {
					datasetName = dlg.getDatasetName();
					dataSetCredetialsRequired = dlg.isCredentialRequired();
					List<VariableGroupType> prompts = getReportPrompts();
					// Prompts are asked for only when the metadata has a variable group list; an
					// empty list still opens the prompt dialog.
					if (prompts != null) {
						String title = UILocale.getLabel(UIInternationalization.PROMPT_DIALOG_TITLE);
						// getReporting() rebuilds uriString and creates a new reporting port for
						// the prompt model.
						PromptModel model = new PromptModel(getReporting(), datasetName, credentials, uriString, metaData, prompts);
						PromptDialog dialog = new PromptDialog(JOptionPane.getFrameForComponent(this), title, model, helper);
						ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
						// A cancelled prompt dialog leaves this dialog open and sets no prompt
						// parameters.
						if(!dialog.completed()){
							isChildDialogCaneled = true;
							return;
						}
						reportPromptParameters= model.getReportPromptParameters();
					}
					// Hides at once with OK_OPTION; the background task's action may later set the
					// same value and hide again.
					saveCurrentUserPath();
					setValue(JOptionPane.OK_OPTION);
					setVisible(false);
				}
			}
			else{
				saveCurrentUserPath();
				setValue(JOptionPane.OK_OPTION);
				setVisible(false);
			}
		} else {
			// An invalid selection records CLOSED_OPTION but keeps the dialog visible so the user
			// can correct it.
			setValue(JOptionPane.CLOSED_OPTION);
		}
	}
	
	boolean isDataSetCredentialsRequired(){
		return dataSetCredetialsRequired;
	}

    private List<VariableGroupType> getReportPrompts() {
		if(metaData != null){
			return metaData.getVariableGroups();	
		}
		return null;
	}

	ReportMetadata getMetaData(){
		RepositoryConnectionDescriptor connection = getConnection();
		String user = connection.getUserName();
		String passwd = connection.getPassword();
		// getReporting sets uriString as a side effect, and the next call reads it, so this order
		// is required; the username token is added here and again in getReportMetaData.
		Reporting ivReportingService = getReporting(connection);
		if (ivReportingService == null) {
			return null;
		}
		ReportMetadata metadata = getReportMetaData(uriString, user, passwd, ivReportingService);
		return metadata;
	}
	
	Reporting getReporting(){
		RepositoryConnectionDescriptor connection = getConnection();
		return getReporting(connection);
	}

	/**
	 * Any failure shows an error dialog and returns the port created so far: null if the failure
	 * came before connecting, otherwise a port that may lack the token.
	 */
	private Reporting getReporting(RepositoryConnectionDescriptor connection) {
		Reporting ivReportingService = null;
		try {
			uriString = constructURI(connection);
			String user = connection.getUserName();
			String password = connection.getPassword();
			ivReportingService = connectToReportingService(uriString);
			WSSecurityUtil.addUsernameToken(ivReportingService, user, password);
		} catch (Exception e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getMessage());
		}
		return ivReportingService;
	}


	RepositoryConnectionDescriptor getConnection() {
		RepositoryConnectionDescriptor connection = mRepository.getRepositoryConnectionDescriptor();
		return connection;
	}


	private List<DataSet> getDataSetInfos() {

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
		buffer.append("/").append(getResourceName());


		URI uri = new URI("spsscr", null, connection.getHostName(), connection.getPortNumber(), buffer.toString(),
				null, null);

		return uri.toASCIIString();
	}

	private Reporting connectToReportingService(String uriLocationString) throws Exception {
		Reporting ports = null;
		ReportingService ivService = new ReportingService();
		ports = ivService.getReporting();
		JaxwsClientHelper.setEndpointAddress((BindingProvider) ports, generateUrl(uriLocationString));
		return ports;
	}

	private String generateUrl(String uriLocationString) throws Exception {
		// generate URL from uriLocationString
		final String REPORTING_WEB_SERVICE = "/reporting-ws/services/Reporting";
		URI uri = new URI(uriLocationString);
		String host = uri.getHost();
		int port = uri.getPort();

		StringBuffer sb = new StringBuffer();
		sb.append(getConnection().getUseSSL() ? "https://" : "http://");
		sb.append(host);
		sb.append(":");
		sb.append(port);
		sb.append(REPORTING_WEB_SERVICE);

		return sb.toString();
	}

	private ReportMetadata getReportMetaData(String uriLocationString, String uid, String pwd,
			Reporting ivReportingService) {
		UriLocation location = new UriLocation();
		location.setUri(uriLocationString);

		WSSecurityUtil.addUsernameToken(ivReportingService, uid, pwd);
		try {
			// The location carries only the URI; any service error is shown, and null is returned.
			return ivReportingService.getSelectedReportMetadata(location, null);
		} catch (Exception e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getMessage());
		}

		return null;
	}

	/**
	 * Called when the Retrieve File Version button is clicked
	 * 
	 */
	private void onRetrieveFileVersion() {

		// Without a picked file there is nothing to list versions for.
		if (mRetrievedObject == null) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this,
					UILocale.getLabel(UIInternationalization.REPOSITORY_NOVERSIONOBJECTNAME));
			return;
		}
		RepositoryResource resource = getNamedResource();
		if (resource instanceof RepositoryFileObject) {
			RepositoryFileVersion version = UICommandFactory.getInstance().selectVersionCmd(this,
					(RepositoryFileObject) resource, getCurrentVersion(), true);
			// A null version, such as when the picker is dismissed, changes nothing; a chosen one
			// replaces mCurrentVersion and then goes through the normal Retrieve flow.
			if (version != null) {
				mCurrentVersion = version;
				onRetrieve();
			}
		} else if (resource == null) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this,
					UILocale.getMessage(UIInternationalization.REPOSITORY_CANNOTFINDOBJECTNAME_NAME,
							mRetrievedObject.getName()));
		}

	}

	/**
	 * Just hide the dialog without applying properties
	 * 
	 */
	private void onCancel() {
		isChildDialogCaneled = false;
		// 1 is the initial value, so Cancel never reports OK_OPTION.
		setValue(1);
		setVisible(false);
	}

	/**
	 * @return help id of this dialog
	 */
	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_retrieve";
	}

	/**
	 * Start the retrieve thread
	 * 
	 * @param storeAction
	 *            the action to perform on the file store
	 */
	private void tryRetrieve(final PostRetrieveAction storeAction) {
		// Only one retrieve runs at a time; a call while one is pending does nothing, and its post
		// action is dropped.
		if (null != retrieveTask) {
			return;
		}

		// Ended in retrieveCompleted whether or not a result arrives.
		mWaitHandler.startWaitCursor();

		retrieveTask = new UITask() {
			public Object work() {
				// work obtains the result from doRetrieving on this dialog; finish passes it to
				// retrieveCompleted.
				return UICommandFactory.getInstance().doRetrieving(RetrieveFileDialog.this);
			}

			public void finish() {
				retrieveCompleted(storeAction);
			}
		};

		retrieveTask.spawn();
	}

	/**
	 * Finish the retrieve thread
	 * 
	 * @param retrieveAction
	 *            the action to perform on the file index
	 */
	private void retrieveCompleted(PostRetrieveAction retrieveAction) {

		// The field is cleared before the action runs, so a new retrieve can start afterwards; a
		// null result skips the action and leaves the dialog visible.
		UITask sTask = retrieveTask;
		retrieveTask = null;

		if (sTask != null && sTask.getResult() != null) {
			retrieveAction.retrieved(sTask.getResult());
		}

		mWaitHandler.endWaitCursor();
	}

	/**
	 * Action to perform on retrieved file index
	 * 
	 */
	private interface PostRetrieveAction {
		void retrieved(Object retrievedObject);
	}

	/**
	 * Check whether the properties dialog is valid and start retrieving if so
	 * 
	 * @return true if valid, false otherwise
	 */
	public boolean isDialogValid() {
		boolean isOpen = false;
		// Checked in order: a picked file, then its type, then a version; the first failure shows
		// its message and stops.
		if (getNamedResource() == null) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this,
					UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEVEOBJECT));
			return false;
		}
		if (!(getNamedResource() instanceof RepositoryFileObject)) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this,
					UILocale.getLabel(UIInternationalization.REPOSITORY_CANNOTFINDOBJECTNAME_NAME));
			return false;
		}

		if (getCurrentVersion() == null) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this,
					UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEVEVERSIONSELECTED));
			return false;
		} else {
			// The result is cast to a version and replaces mCurrentVersion before the dialog hides
			// with OK_OPTION.
			tryRetrieve(new PostRetrieveAction() {
				public void retrieved(Object retrievedObject) {
					mCurrentVersion = (RepositoryFileVersion) retrievedObject;
					setValue(JOptionPane.OK_OPTION);
					setVisible(false);
				}
			});
			// True means only that the retrieve was started, not that it finished.
			isOpen = true;
		}
		return isOpen;
	}

	protected void addMainViewComponents(JPanel panel) {
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		Insets insets = new Insets(0, 0, 0, 0);

		int anchor = GridBagConstraints.FIRST_LINE_START;

		gbc.weighty = 1;
		// The tabs fill row 0 and take all extra space.
		LayoutHelper.addUsingGBL(panel, mTabbedPane, gbc, 0, 0, 1, 1, anchor, insets);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		// Weight 0 keeps the button row at its natural height along the bottom as the dialog
		// resizes.
		gbc.weighty = 0;
		LayoutHelper.addUsingGBL(panel, getButtons(), gbc, 0, 1, 1, 1, GridBagConstraints.SOUTH, insets);

	}

	private JPanel getButtons() {
		JPanel buttons = new JPanel();

		retrieveFile = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_RETRIEVEFILEBTN));
		retrieveFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onRetrieve();
			}
		});
		
		retrieveFileVersion = createButton(
				UILocale.getLabel(UIInternationalization.SEARCHDIALOG_RETRIEVEFILEVERSIONBTN));
		retrieveFileVersion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onRetrieveFileVersion();
			}
		});

		cancel = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_CANCELBTN));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCancel();
			}
		});

		help = createButton(UILocale.getLabel(UIInternationalization.SEARCHDIALOG_HELPBTN));

		// Both retrieve buttons stay disabled until setCurrentRepositoryFile enables them.
		setButtonState(false);

		buttons.setLayout(new FlowLayout(FlowLayout.CENTER));

		JPanel buttonPanel = new JPanel();

		// One row with any number of equal-width columns and 5-pixel gaps; the outer FlowLayout
		// centres it at its natural size.
		buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));

		buttonPanel.add(retrieveFile);
		buttonPanel.add(retrieveFileVersion);
		buttonPanel.add(cancel);
		buttonPanel.add(help);

		buttons.add(buttonPanel);

		return buttons;
	}

	private JButton createButton(String text) {
		JButton button = new JButton(text);
		button.setFocusable(true);
		return button;
	}

	public void setButtonState(boolean enabled) {
		// Null checks allow calls before getButtons has created the buttons.
		if (retrieveFile != null) {
			retrieveFile.setEnabled(enabled);
		}

		if (retrieveFileVersion != null) {
			retrieveFileVersion.setEnabled(enabled);
		}
	}

	private void saveCurrentUserPath(){
		String recentRetrievalFolder = currentFolder; 
		// Records the folder of the picked file; it is null if no folder was set.
		PESBrowser.saveRecentPathSession(recentRetrievalFolder);
	}

	/* Focus traversal policy that cycles through a fixed order of components
	*/
	public static class SearchFocusTraversalPolicy extends FocusTraversalPolicy {
		Vector<Component> order;

		public SearchFocusTraversalPolicy(Vector<Component> order) {
			// Copies the given order, so later changes to the caller's vector do not affect this
			// policy.
			this.order = new Vector<Component>(order.size());
			this.order.addAll(order);
		}

		public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
			// Wraps forward: with 3 components, the one at index 2 gives (2+1)%3 = 0; a component
			// not in the list gives index 0, and an empty list would divide by zero.
			int idx = (order.indexOf(aComponent) + 1) % order.size();
			return order.get(idx);
		}

		public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
			int idx = order.indexOf(aComponent) - 1;
			// Wraps backward: index 0 gives -1, which becomes the last index, and a component not
			// in the list gives -2, which also ends there.
			if (idx < 0) {
				idx = order.size() - 1;
			}
			return order.get(idx);
		}

		public Component getDefaultComponent(Container focusCycleRoot) {
			return order.get(0);
		}

		public Component getLastComponent(Container focusCycleRoot) {
			return order.lastElement();
		}

		public Component getFirstComponent(Container focusCycleRoot) {
			return order.get(0);
		}
	}
}
