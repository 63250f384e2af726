package com.qualara.java_client.ui.dialogs.base.utilities.production;

import com.qualara.java_client.core.common.ClusterMgr;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LogonMgr;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.fopen.RefFileFilter;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.core.documents.production.ProductionJobClient;
import com.qualara.java_client.core.documents.production.ProductionJobErrorCodes;
import com.qualara.java_client.core.server.ClusterObject;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobStatus;
import com.qualara.java_client.ui.controls.PlainTable;
import com.qualara.java_client.ui.controls.TableSorter;
import com.qualara.java_client.ui.dialogs.common.BaseSpssTab;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.LogonDlg;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.fopen.RemoteFileChooser;
import com.qualara.pes.util.io.FileUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.TableUtilities;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

public class ProductionBKJobStatusTab extends BaseSpssTab implements ActionListener 
{
	/**
	 * used to compare the strings in particular columns
	 */
	public static final Comparator<Object> STRING_COMPARATOR = new Comparator<Object>() 
	{
		public int compare(Object o1, Object o2) 
		{
			return ((String)o1).compareToIgnoreCase((String)o2);
		}
	};

	public static final Comparator<Object> INTEGER_COMPARATOR = new Comparator<Object>() 
	{
		public int compare(Object o1, Object o2) 
		{
			return ((Integer) o1).compareTo((Integer)o2);
		} 
	};


	
	public final int OUTPUT_FILE_TEXT_FIELD_SIZE = 25;
	private final int SERVER_COUNT_FOR_PROGRESS_DLG = 5;
	public HashMap<String, String> mExtensionMap; // cached extensions for save file dialogue


	private ServerObject mServerObject = null;
	private JobStatusTable mJobStatusTable;
	private JScrollPane mJobStatusTableScrollPane;
	private MyTableSorter mTableSorter;
	
	
	ProductionJobDlg mParentDlg; 

	
	private JTextField mServerNameTextField;
	private JButton mSelectServerButton;
	private JButton mRefreshButton;
	private JButton mGetJobOutputButton;
	private JButton mCancelJobButton;
	private JButton mRemoveJobButton;
	private JLabel mLastUpdatedLabel;
	
	private RemoteFileChooser mFileChooser;

	private static int mNumServerConnectAttempts = 0;
	private static boolean mErrorConnectingToAllServers = false;
	private static Cursor mOldCursor = null;

	private ServerConnectProgressDialog mServerConnectProgressDialog;
	HashSet<ProductionJobClient> mServerConnectionsSet = new HashSet<ProductionJobClient>();
	
	public ProductionBKJobStatusTab(ProductionJobDlg parentDlg, boolean isModal) {
		super(parentDlg, isModal);
		mParentDlg = parentDlg;
	}

	@Override
	public String getDialogHelpID()
	{
		return "idh_prod_substitute" ;
	}

	public void reset()
	{
		super.reset();
		loadTabState();
	}
	protected void initPanel()
	{
		super.initPanel();

		mOldCursor = getCursor();
		initExtensionMap();
		initVariables(); // initialize the data (i.e. tables) used to set up the UI
		setupPanel(); // Setup the UI
		setFocusTraversalPolicy();
		
	}

	/* (non-Javadoc)
	 * @see com.qualara.java_client.ui.dialogs.common.BaseSpssTab#aboutToShowTab()
	 */
	public void aboutToShowTab()
	{
		// The server is resolved only once: first from the dialog's model, then from the logon
		// manager's current server, then from its default server.
		if (mServerObject == null)
		{
			// Try to get server from the dialog's model
			mServerObject = mParentDlg.getServerFromModel() ;
	
			// if we don't have a selected server get it from Logon manager
			if (mServerObject == null)
			{
				int curServerIndex = LogonMgr.getLogonMgr().getCurrentServerIndex();
				mServerObject = LogonMgr.getLogonMgr().getServer(curServerIndex);
				// A local current server is replaced with the default server, because this tab
				// only lists jobs on remote servers.
				if (mServerObject == null || mServerObject.isLocalServer())
				{
					mServerObject = LogonMgr.getLogonMgr().getDefaultServer();
				}
			}
			if (mServerObject != null)
			{
				// the local server is not used here
				if (mServerObject.isLocalServer())
				{
					mServerObject = null ;
				}
				else
				{
					int serverIndex = LogonMgr.getLogonMgr().getServerIndex(mServerObject);
					// The chosen remote server becomes the logon manager's current server for the
					// rest of the client.
					LogonMgr.getLogonMgr().setCurrentServerIndex(serverIndex);
				}
			}
		}
		
		// get the selected job status info and make sure we're showing it after potential refresh
		JobStatusTableModel.RowInfo curJobStatusRowInfo = null ;
		// The selection is captured before the table is rebuilt, so selectRowInfo can find the
		// same row object again afterwards.
		int curRow = (mJobStatusTable != null) ? mJobStatusTable.getSelectedRow() : -1 ;
		if (curRow != -1 && mTableSorter != null)
		{
			curJobStatusRowInfo = mTableSorter.getRowInfoInfoAt(curRow) ;
		}
		
		//need to prompt for password
		if (mServerObject instanceof ClusterObject && 
			(mServerObject.getPassword() == null || mServerObject.getPassword().length() == 0))
		{
			showLogonDlg();
		}
		else
		{
			refreshServerList();
		}
		enableUIItems();
		//if the previously selected row is still there select it, otherwise select the first row
		selectRowInfo(curJobStatusRowInfo);
	}

	private void initExtensionMap()
	{
		if(mExtensionMap == null)
		{
			mExtensionMap = new HashMap<String, String>();
			mExtensionMap.put("spv", getResString("IDS_PRODUCTION_BK_JOB_SPV")); 
			mExtensionMap.put("spw", getResString("IDS_PRODUCTION_BK_JOB_SPW")); 
			mExtensionMap.put("htm", getResString("IDS_PRODUCTION_BK_JOB_HTM")); 
			mExtensionMap.put("html", getResString("IDS_PRODUCTION_BK_JOB_HTM")); 
			mExtensionMap.put("xls", getResString("IDS_PRODUCTION_BK_JOB_XLS")); 
			mExtensionMap.put("doc", getResString("IDS_PRODUCTION_BK_JOB_DOC")); 
			mExtensionMap.put("ppt", getResString("IDS_PRODUCTION_BK_JOB_PPF")); 
			mExtensionMap.put("pdf", getResString("IDS_PRODUCTION_BK_JOB_PDF")); 
			mExtensionMap.put("txt", getResString("IDS_PRODUCTION_BK_JOB_TXT")); 
			mExtensionMap.put(".spv", getResString("IDS_PRODUCTION_BK_JOB_SPV")); 
			mExtensionMap.put(".spw", getResString("IDS_PRODUCTION_BK_JOB_SPW")); 
			mExtensionMap.put(".htm", getResString("IDS_PRODUCTION_BK_JOB_HTM")); 
			mExtensionMap.put(".html", getResString("IDS_PRODUCTION_BK_JOB_HTM")); 
			mExtensionMap.put(".xls", getResString("IDS_PRODUCTION_BK_JOB_XLS")); 
			mExtensionMap.put(".doc", getResString("IDS_PRODUCTION_BK_JOB_DOC")); 
			mExtensionMap.put(".ppt", getResString("IDS_PRODUCTION_BK_JOB_PPF")); 
			mExtensionMap.put(".pdf", getResString("IDS_PRODUCTION_BK_JOB_PDF")); 
			mExtensionMap.put(".txt", getResString("IDS_PRODUCTION_BK_JOB_TXT")); 
		}
	}
	//////////////////////////////////////////////////////////////////////
	// server file functions
	//////////////////////////////////////////////////////////////////////
	
	/**
	 * Refreshes the file list based on the selected server 
	 */
	private void refreshServerList()
	{
		initForServerSelected(mServerObject);
	}


	/**
	 * re-initializes the dialog based on the selected server
	 * @param selectedServerObject - the server object for the selected server
	 * the server object is the one used to fill the job status table
	 */
	private void initForServerSelected(ServerObject selectedServerObject) 
	{
		//todo add refresh code to only update the proper portions of the ui
		enableAllControls(false);
		mJobStatusTable.clearTable();

		String serverName = selectedServerObject != null ? selectedServerObject.getName() : "";
		if (ComponentState.isBtdRtlOrLtr() && serverName != null && serverName.length() > 0)
		{
			mServerNameTextField.setText(ComponentState.prepareStringForBidiRendering(serverName));
		}
		else{
			mServerNameTextField.setText(serverName);
		}

		if (selectedServerObject != null)
		{
			final ArrayList<JobStatusTableModel.RowInfo> rowInfos = new ArrayList<JobStatusTableModel.RowInfo>();

			if(selectedServerObject instanceof ClusterObject) 
			{

				final List<ServerObject> serverList = ClusterMgr.getClusterMgr().getServerObjectsForCluster((ClusterObject)selectedServerObject);
	
				// Static state shared by every instance of this tab; it is reset before the
				// threads start so a previous refresh cannot make the count reach the list size
				// early.
				mNumServerConnectAttempts = 0;
				mErrorConnectingToAllServers = false;
				
				//a wait cursor for a few servers, a progress dialog for more
				if (serverList.size() <= SERVER_COUNT_FOR_PROGRESS_DLG)
				{
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				}
				else {
					mServerConnectProgressDialog = new ServerConnectProgressDialog();
				}
	
				// One thread per server, all appending to the same rowInfos list; the table is
				// only rebuilt once the shared attempt counter reaches the list size.
				for (int i = 0; i <serverList.size(); i++)
				{
					final ServerObject serverObj = (ServerObject)serverList.get(i);
					// use a worker thread to re-use code but allow concurrent connections...
					new Thread(new Runnable(){
						public void run() {
									//if we get error on a connection to a server still update the model (in case we are successful with
									//another connection)  but set a flag so that we can pop up the failure message
									if(!addJobStatusForServer(serverObj, rowInfos))
									{
										mErrorConnectingToAllServers = true;
									}
									incrementServerCount();
									//update the table if this is the last one to be connected to
									checkForCompleteAndUpdateTable(serverList, rowInfos);
								}
						}).start();
				}
				// The progress dialog is shown after all threads have started, so showing it
				// cannot hold back the connections.
				if (mServerConnectProgressDialog != null)
				{
					mServerConnectProgressDialog.setVisible(true); 
				}
			} else {
				// A single server is queried on the calling thread, so the UI is blocked until it
				// answers.
				Cursor oldCursor = getCursor();
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				addJobStatusForServer(selectedServerObject,rowInfos);

				//update the table
				updateJobStatusTableModel(rowInfos);
				setLastUpdatedText();
				setCursor(oldCursor);

				enableUIItems();
				if (mJobStatusTable.getSelectedRow() == -1)
				{
					mJobStatusTable.getSelectionModel().setSelectionInterval(0, 0);
				}
			}
		}
	}

	/**
	 * Updates the table on the event thread once every server in the list has been tried
	 * @param serverList - list of all the servers that we want to get a job list from
	 * @param rowInfos - model to get the job info
	 */
	private synchronized void checkForCompleteAndUpdateTable(final List<ServerObject> serverList, final ArrayList<JobStatusTableModel.RowInfo> rowInfos)
	{
		// Runs on whichever worker thread finishes last; the counter is compared under this
		// object's lock, so exactly one worker sees it equal the server count and schedules the
		// update.
		if(mNumServerConnectAttempts == serverList.size())
		{
			// Model, cursor and selection changes are pushed onto the event thread because this
			// method is called from the connection threads.
			SwingUtilities.invokeLater(new Runnable(){
				public void run() {
					if(mServerConnectProgressDialog != null)
					{
						mServerConnectProgressDialog.setProgressBarMoving(false);
						if(mServerConnectProgressDialog.isAutoClose())
						{
							mServerConnectProgressDialog.setVisible(false);
							mServerConnectProgressDialog = null;
						} 
					}
					//update the table
					updateJobStatusTableModel(rowInfos);
					setLastUpdatedText();
					// Reset here so the next refresh starts counting from zero even if it begins
					// before the previous one is fully cleaned up.
					mNumServerConnectAttempts = 0;
					if(mOldCursor != null) setCursor(mOldCursor); //turns off the wait cursor
					if (mJobStatusTable.getSelectedRow() == -1)
					{
						mJobStatusTable.getSelectionModel().setSelectionInterval(0, 0);
					}
					enableUIItems();
					// The flag is set when any single server fails, so one unreachable server in
					// the cluster is enough to show this message.
					if(mErrorConnectingToAllServers)
					{
						doErrorMessage(getResString("IDS_PRODUCTION_BK_JOBS_ERR_CONNECTING_TO_ALL_SERVERS_IN_CLUSTER"));
					}
				}
			});
		}
	}

	private synchronized void incrementServerCount()
	{
		mNumServerConnectAttempts++;
	}

	/**
	 * Adds all the jobStatus records for a single server to the model
	 * @param serverObject
	 * @param rowInfos - list the job rows are added to
	 * @return true if the job status list was read from the server
	 */
	private boolean addJobStatusForServer(ServerObject serverObject, ArrayList<JobStatusTableModel.RowInfo> rowInfos)
	{
		// Returns true only when the job list was read; a failed connect or a null list both count
		// as failure for the cluster error flag.
		boolean connectedToServer = false;
		ProductionJobClient productionJobClient = connectToProductionClient(serverObject);
		if(productionJobClient != null)
		{
			// Connections are kept so dispose can close them; clients whose status call failed are
			// disconnected here and never added.
			synchronized (getServerConnectionsSet())
			{
				getServerConnectionsSet().add(productionJobClient);
			}
			List<ProductionJobStatus> jobStatusList = productionJobClient.getAllProductionJobStatus();
			if (jobStatusList != null)
			{
				connectedToServer = true;
				synchronized (rowInfos)
				{
					for(Iterator<ProductionJobStatus> it = jobStatusList.iterator(); it.hasNext();)
					{
						rowInfos.add(new JobStatusTableModel.RowInfo(serverObject,
								productionJobClient , (ProductionJobStatus) it.next()));
					}
				}
				if (mServerConnectProgressDialog != null)
				{
					mServerConnectProgressDialog.addToProgressJobsCompletedText(serverObject, jobStatusList.size());
				}
			}
			else	//in  this case we successfully connect to the server but got an error trying to get the job status
			{
				// Connected but the status call failed, so the connection is dropped instead of
				// being left open.
				productionJobClient.disconnect();
			}
		}
		return connectedToServer;	

	}
	
	

	private HashSet<ProductionJobClient> getServerConnectionsSet()
	{
		if (mServerConnectionsSet == null)
		{
			mServerConnectionsSet = new HashSet<ProductionJobClient>();
		}
		return mServerConnectionsSet;
	}

	private ProductionJobClient connectToProductionClient(ServerObject serverObject){
		ProductionJobClient client = ProductionJobClient.getProductionJobClient(serverObject);			
		boolean result = client.connect();
		
		// A client that fails to connect yields null, which callers treat as an unreachable
		// server.
		return result ? client : null;
		
	}
	private void setLastUpdatedText()
	{
		Calendar calendar = Calendar.getInstance();
		Date now = calendar.getTime();
		String localeDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(now);

		String localeTime = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.getDefault()).format(calendar.getTime());

		StringBuffer sb = new StringBuffer();
		sb.append(getResString("IDS_PRODUCTION_BK_JOB_STATUS_LAST_UPDATED"));
		sb.append(" ");
		sb.append(localeDate);
		sb.append(" ");
		sb.append(localeTime);

		if (ComponentState.isBtdRtlOrLtr() && sb.toString() != null && sb.toString().length() > 0)
		{
			mLastUpdatedLabel.setText(ComponentState.prepareStringForBidiRendering(sb.toString())); 
		}
		else{
			mLastUpdatedLabel.setText(sb.toString()); 
		}

	}

	void enableUIItems()
	{
		boolean hasSelection = false;
		int selectedRow = -1;
		
		if (mJobStatusTable != null)
		{
			mJobStatusTable.setEnabled(true);
			hasSelection = mJobStatusTable.getRowCount() > 0 && mJobStatusTable.getSelectedRowCount() > 0;
			selectedRow = mJobStatusTable.getSelectedRow();
		}
		
		if (mSelectServerButton != null)
		{
			mSelectServerButton.setEnabled(true);
		}

		if (mRefreshButton != null)
		{
			mRefreshButton.setEnabled(hasSelection);
		}
		
		if (mGetJobOutputButton != null)
		{
			mGetJobOutputButton.setEnabled(hasSelection&&canGetOutput(selectedRow));
		}
		
		if (mCancelJobButton != null)
		{
			mCancelJobButton.setEnabled(hasSelection&&canCancelJob(selectedRow));
		}
		
		if (mRemoveJobButton != null)
		{
			mRemoveJobButton.setEnabled(hasSelection&&canRemoveJob(selectedRow));
		}
		
	}

	private void enableAllControls(boolean enable)
	{
		if (mJobStatusTable != null)
		{
			mJobStatusTable.setEnabled(enable);
		}
		
		if (mSelectServerButton != null)
		{
			mSelectServerButton.setEnabled(enable);
		}

		if (mRefreshButton != null)
		{
			mRefreshButton.setEnabled(enable);
		}
		
		if (mGetJobOutputButton != null)
		{
			mGetJobOutputButton.setEnabled(enable);
		}
		
		if (mCancelJobButton != null)
		{
			mCancelJobButton.setEnabled(enable);
		}
		
		if (mRemoveJobButton != null)
		{
			mRemoveJobButton.setEnabled(enable);
		}
		
	}

	public void actionPerformed(ActionEvent e) 
	{
		// do nothing
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// UI setup functions
	//////////////////////////////////////////////////////////////////////////////////////////////

	// helper function to do variable initialization.
	private void initVariables()
	{
		mFileChooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.GenericWithoutPES, FileLocationsUtil.getOtherFilesDirectoryPath(), false);
		mJobStatusTable = new JobStatusTable();
		mJobStatusTable.setDefaultRenderer(Integer.class, new BKJobStatusCellRenderer()); 
		mJobStatusTable.setDefaultRenderer(String.class, new BKJobStatusCellRenderer());

		mJobStatusTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		//TODO clean this up 
		JobStatusTableModel.COLUMN_NAMES[0] = getResString("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_2");
		JobStatusTableModel.COLUMN_NAMES[1] = getResString("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_3");
		JobStatusTableModel.COLUMN_NAMES[2] = getResString("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_4");
		JobStatusTableModel.COLUMN_NAMES[3] = getResString("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_5");
		
		mJobStatusTable.setDefaultRenderer(Object.class, new DefaultTableCellRenderer()); //LEFT ALIGNMENT
		mJobStatusTable.putClientProperty("terminateEditOnFocusLost", Boolean.FALSE);

		// The preferred height is row height times row count, so it is 0 here because the table is
		// still empty.
		mJobStatusTable.setPreferredSize(new Dimension(500,mJobStatusTable.getRowHeight()*(mJobStatusTable.getRowCount()))); 
		mJobStatusTable.getTableHeader().setPreferredSize(new Dimension(500,mJobStatusTable.getRowHeight()));

		if (mJobStatusTableScrollPane == null)
		{
			mJobStatusTableScrollPane = new JScrollPane(mJobStatusTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}

		// make the tab keys move the focus out of the table instead of between its cells
		@SuppressWarnings("serial")
		AbstractAction doTabOutAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			}
		};
		@SuppressWarnings("serial")
		AbstractAction doTabInAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
			}
		};

		// Tab and Shift+Tab move focus out of the table instead of between its cells.
		mJobStatusTable.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "tabOut"); 
		mJobStatusTable.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), "tabIn"); 
		mJobStatusTable.getActionMap().put("tabIn", doTabInAction); 
		mJobStatusTable.getActionMap().put("tabOut", doTabOutAction); 


	}

	// setup the UI
	private void setupPanel()
	{
		setLayout(new GridBagLayout());
		Insets insets = (Insets)DialogUtil.getStandardDialogInsets().clone();
		// used for the main panel
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;


		// create the main panel
		JPanel mainPanel = createMainPanel();

		gbc.weightx = 1;//main panel takes up all available space
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(this, mainPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);


		// add the button panel
		gbc.weighty = 1.0;
		JPanel buttonPanel = createButtonPanel();
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		DialogUtil.addUsingGBL(this, buttonPanel, gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);

		gbc.weightx = 0.0;
	}

	// create the UI
	private JPanel createButtonPanel()
	{
		// create the buttons on the right side of the dialog
		mRefreshButton = DialogUtil.createButton(mParent, "IDS_BK_JOB_STATUS_REFRESH", new RefreshJobsListAction());
		mGetJobOutputButton = DialogUtil.createButton(mParent, "IDS_BK_JOB_STATUS_GET_OUTPUT", new getJobOutputAction());
		mCancelJobButton = DialogUtil.createButton(mParent, "IDS_BK_JOB_STATUS_CANCEL_JOB", new CancelJobAction());
		mRemoveJobButton = DialogUtil.createButton(mParent, "IDS_BK_JOB_STATUS_REMOVE_JOB", new RemoveJobAction());

		JPanel buttonPanel = new JPanel(new GridBagLayout());
		Insets insets = (Insets)DialogUtil.getStandardDialogInsets().clone();

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		int gbl_anchor = GridBagConstraints.FIRST_LINE_START;
		// add the rest of the components
		DialogUtil.addUsingGBL(buttonPanel, mRefreshButton, gbc, 0, 0, 1, 1, gbl_anchor,new Insets(insets.top, insets.left+15, 0, 0));
		DialogUtil.addUsingGBL(buttonPanel, mGetJobOutputButton, gbc, 0, 1, 1, 1, gbl_anchor,new Insets(insets.top, insets.left+15, 0, 0));
		DialogUtil.addUsingGBL(buttonPanel, mCancelJobButton, gbc, 0, 2, 1, 1, gbl_anchor,new Insets(insets.top, insets.left+15, 0, 0));
		DialogUtil.addUsingGBL(buttonPanel, mRemoveJobButton, gbc, 0, 3, 1, 1, gbl_anchor,new Insets(insets.top, insets.left+15, 0, 0));
		
		return buttonPanel;
	}

	private JPanel createMainPanel()
	{

		JPanel topPanel = new JPanel(new GridBagLayout());
		Insets insets = (Insets)DialogUtil.getStandardDialogInsets().clone();


		// setup the select server button
		mSelectServerButton = DialogUtil.createButton(mParent, "IDS_PRODUCTION_BK_JOB_SELECT_SERVER_BUTTON", this);
		// change the action listener to bring up the server selection dialog
		mSelectServerButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				showLogonDlg();
			}
		});

		// setup the server name text field
		mServerNameTextField = new JTextField();
		mServerNameTextField.setEditable(false);
		mServerNameTextField.setPreferredSize(new Dimension(150,25));
		JLabel serverNameLabel = new JLabel(getResString("IDS_PRODUCTION_BK_JOB_STATUS_SERVER_NAME"));
		serverNameLabel.setLabelFor(mServerNameTextField);

		// layout the first row
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		int gbl_anchor = GridBagConstraints.FIRST_LINE_START;

		DialogUtil.addUsingGBL(topPanel, serverNameLabel, gbc, 0, 0, 1, 1, gbl_anchor, new Insets(insets.top, 0, 0, 0));
		gbc.weighty = 0.0;
		gbc.weightx = 1.0;
		DialogUtil.addUsingGBL(topPanel, mServerNameTextField, gbc, 1, 0, 1, 1, gbl_anchor, new Insets(insets.top, 0, 0, 0));

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		DialogUtil.addUsingGBL(topPanel, mSelectServerButton, gbc, 2, 0, 1, 1, gbl_anchor, new Insets(insets.top, 5, 0, 0));


		JPanel lastUpdatedPanel = new JPanel(new GridBagLayout());

		mLastUpdatedLabel = new JLabel();

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.weighty = 0.0;
		gbc.weightx = 0.5;
		gbl_anchor = GridBagConstraints.FIRST_LINE_START;
		DialogUtil.addUsingGBL(lastUpdatedPanel, topPanel, gbc, 0, 0, 1, 1, gbl_anchor, new Insets(0, 0, 0, 0));
		gbc.weighty = 0.0;
		gbc.weightx = 0.5;
		DialogUtil.addUsingGBL(lastUpdatedPanel,  new JPanel(), gbc, 1, 0, 1, 1, gbl_anchor, new Insets(0, 0, 0, 0));
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		DialogUtil.addUsingGBL(lastUpdatedPanel, mLastUpdatedLabel, gbc, 2, 0, 1, 1, GridBagConstraints.EAST, new Insets(10, 0, 0, 0));

		JPanel panel = new JPanel(new GridBagLayout());

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 1.0;
		gbc.weightx = 0.0;
		DialogUtil.addUsingGBL(panel, lastUpdatedPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));

		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		DialogUtil.addUsingGBL(panel, mJobStatusTableScrollPane, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(15, 0, 0, 0));


		return panel;
	}

	public void showLogonDlg(){

		LogonDlg logonDialog = new LogonDlg(null,true);
		logonDialog.setCursor(Cursor.getDefaultCursor());

		logonDialog.setVisible(true);

		// The current server changes only when the user confirms the logon dialog.
		if( logonDialog.getModalResult()){
			mServerObject = logonDialog.getSelectedServer();
			initForServerSelected(mServerObject); 
		} 
	}


	private void setFocusTraversalPolicy(){

		mComponentOrder.add(mServerNameTextField);
		mComponentOrder.add(mSelectServerButton);
		mComponentOrder.add(mLastUpdatedLabel);
		mComponentOrder.add(mJobStatusTable);
    	mComponentOrder.add(mRefreshButton);
    	mComponentOrder.add(mGetJobOutputButton);
    	mComponentOrder.add(mCancelJobButton);
    	mComponentOrder.add(mRemoveJobButton);
    	mComponentOrder.add(((ProductionJobDlg)mParent).getCloseButton());
    	mComponentOrder.add(((ProductionJobDlg)mParent).getHelpButton());
	} 

	// validate the tab
	protected boolean validateTab()
	{
		// Any cell edit still open is ended before the tab is validated.
		if (mJobStatusTable.isEditing())
		{
			mJobStatusTable.getCellEditor().stopCellEditing();
		}

		return super.validateTab();
	}
	// update the UI with the data passed to it.
	void loadTabState()
	{
		sizeJobStatusTable();    }



	/**
	 * converts the job status messages to rows in the JobStatusTable
	 * @param rowInfos - a list of rows to addd to the table
	 */
	private void updateJobStatusTableModel(ArrayList<JobStatusTableModel.RowInfo> rowInfos)
	{

		JobStatusTableModel model = new JobStatusTableModel(rowInfos, mJobStatusTable);
		mTableSorter = new MyTableSorter(model,mJobStatusTable.getTableHeader());

		mJobStatusTable.setModel(mTableSorter);

		mTableSorter.setColumnComparator(String.class, STRING_COMPARATOR);
		mTableSorter.setColumnComparator(Integer.class, INTEGER_COMPARATOR);

		// default sort, descending on the first time column
		mTableSorter.setSortingStatus(2, -1);

	}

	//TODO refine this to reflect the changing dialog size
	private void sizeJobStatusTable()
	{
		// values are arbitrary some have to be larger than the longest name to ensure it is visible.
		mJobStatusTable.getColumnModel().getColumn(1).setPreferredWidth(180);
		mJobStatusTable.getColumnModel().getColumn(2).setPreferredWidth(80);
		mJobStatusTable.getColumnModel().getColumn(3).setPreferredWidth(120);
		mJobStatusTable.getColumnModel().getColumn(4).setPreferredWidth(120);

		// One extra row leaves room for the header, e.g. 3 jobs at 16 px give 16 * 4 + 2 = 66.
		int numRows = mJobStatusTable.getRowCount()+1;
		// resize the result table.
		Dimension mainTableScrollPaneSize = mJobStatusTableScrollPane.getSize();
		mainTableScrollPaneSize.height = mJobStatusTable.getRowHeight() * numRows + 2;
		mJobStatusTableScrollPane.setPreferredSize(mainTableScrollPaneSize);
		// The scroll pane is kept between 2 and 17 rows high.
		mainTableScrollPaneSize.height = mJobStatusTable.getRowHeight() * 2 + 2;
		mJobStatusTableScrollPane.setMinimumSize(mainTableScrollPaneSize);
		mainTableScrollPaneSize.height = mJobStatusTable.getRowHeight() * 17 + 2;
		mJobStatusTableScrollPane.setMaximumSize(mainTableScrollPaneSize);
	}

	public void dispose() {
		//TODO worry about any outstanding connections (i.e. cancel all selects, gets, etc).
		//TODO if things are still in progress leave this dialog a seperate thread so it can close.
		if(mTableSorter != null){
			disconnectFromAllServers();
		} 
		mServerConnectProgressDialog = null;
	}

	private void disconnectFromAllServers()
	{

		//end all the connections
		for(Iterator<ProductionJobClient> iterator = getServerConnectionsSet().iterator(); iterator.hasNext(); )
		{
			ProductionJobClient bkc = (ProductionJobClient)iterator.next();
			if( bkc != null)
			{
				bkc.disconnect();
			} 
		}
	}
	/**
	 * Converts from server error codes to client messages
	 * @param serverErrorCode
	 * @return the client message, or null if the code has none
	 */
	private String convertToClientErrorMessage(int serverErrorCode)
	{
		String errorMessage = null;
		if(serverErrorCode == ProductionJobErrorCodes.DELETE_PRODUCTIONJOB_ERROR)
		{
			errorMessage = getResString("IDS_DELETE_PRODUCTIONJOB_ERROR_4");
		}
		else if(serverErrorCode == ProductionJobErrorCodes.PRODUCTIONJOBDIR_NOTFOUND_ERROR)
		{
			errorMessage = getResString("IDS_PRODUCTIONJOBDIR_NOTFOUND_ERROR_5");
		}
		else if(serverErrorCode == ProductionJobErrorCodes.PRODUCTIONJOBFILE_NOTFOUND_ERROR)
		{
			errorMessage = getResString("IDS_PRODUCTIONJOBFILE_NOTFOUND_ERROR_6");
		}
		else if(serverErrorCode ==  ProductionJobErrorCodes.OUTPUTFILE_NOTFOUND_ERROR)
		{
			errorMessage = getResString("IDS_OUTPUTFILE_NOTFOUND_ERROR_7");
		}
		else if(serverErrorCode ==  ProductionJobErrorCodes.PRODUCTIONJOBSYNTAX_NOTFOUND_ERROR)
		{
			errorMessage = getResString("IDS_PRODUCTIONJOBSYNTAX_NOTFOUND_ERROR_8");
		}
		else if(serverErrorCode ==  ProductionJobErrorCodes.CANCEL_PRODUCTIONJOB_ERROR)
		{
			errorMessage = getResString("IDS_CANCEL_PRODUCTIONJOB_ERROR_9");
		}
		return errorMessage;
	}
	//for sorting the table data
	private class MyTableSorter extends TableSorter
	{
		private MyTableSorter (TableModel tableModel, JTableHeader tableHeader)
		{
			super(tableModel,tableHeader);
		}

		protected int onMouseClickedOnHeader(MouseEvent e)
		{
			int headerSelRow = mJobStatusTable.getSelectedRow();
			// get the selected job from the model for selected row
			JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(headerSelRow);

			int spVal = super.onMouseClickedOnHeader(e);
			// set the selection to the job status at the new row
			selectRowInfo(curRowInfo);
			return spVal;
		}

		/**
		 * View row indexes are turned into model indexes, so these accessors stay right while the
		 * table is sorted.
		 */
		public JobStatusTableModel.RowInfo getRowInfoInfoAt(int rowIndex)
		{
			return ((JobStatusTableModel)mTableModel).getRowInfoAt(modelIndex(rowIndex));
		}

		public void deleteRowInfoInfoAt(int rowIndex){
			((JobStatusTableModel)mTableModel).deleteRowInfoInfoAt(modelIndex(rowIndex));
		}

		public void cancelRowInfoAt(int rowIndex){
			((JobStatusTableModel)mTableModel).cancelRowInfoInfoAt(modelIndex(rowIndex));
		}
		
		//ProductionJobStatus
		public int getJobStartTimeAt(int rowIndex){
			return ((JobStatusTableModel)mTableModel).getJobStartTimeAt(modelIndex(rowIndex));
		}
		
		public int getJobEndTimeAt(int rowIndex){
			return ((JobStatusTableModel)mTableModel).getJobEndTimeAt(modelIndex(rowIndex));
		}
		
		public String getJobStateAt(int rowIndex){
			return ((JobStatusTableModel)mTableModel).getJobStateAt(modelIndex(rowIndex));
		}
		
		public String getJobNameAt(int rowIndex){
			return ((JobStatusTableModel)mTableModel).getJobNameAt(modelIndex(rowIndex));
		}
		
		public int getJobIDAt(int rowIndex){
			return ((JobStatusTableModel)mTableModel).getJobIDAt(modelIndex(rowIndex));
		}
		
		public String getJobOutputPathAt(int rowIndex){
			return ((JobStatusTableModel)mTableModel).getJobOutputPathAt(modelIndex(rowIndex));
		}

	}
	class JobReturnInfo{
		private boolean mHasError;
		private String mErrorMessage;
		
		JobReturnInfo(boolean hasError){
			mHasError = hasError;
		}
		
		JobReturnInfo(boolean hasError, String errorMessage){
			mErrorMessage = errorMessage;
			mHasError = hasError;
		}
		
		public boolean hasError()
		{
			return mHasError;
		}
		public String getErrorMessage()
		{
			return mErrorMessage;
		}
	}
	/**
	 * figures out if the selected job can be canceled 
	 * @param rowIndex
	 * @return true if we can cancel the jobb
	 */
	private boolean canCancelJob(int rowIndex)
	{
		// selection in the table may have changed.  This prevents the userr from canceling a job that is done/failed/whatever.
    	boolean jobCanBeCancelled = false;
    	if (rowIndex  >= 0)
    	{
    		JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
	        // get the serverObject associated with the selected row
	        if (curRowInfo.getServerConection() != null){
	        	// Only running jobs can be cancelled, and only when the row still has a server
	        	// connection.
	        	jobCanBeCancelled = curRowInfo.getJobStatus().getJobState() == ProductionJobStatus.JobState.RUNNING;
	        }
    	}
        return jobCanBeCancelled;
	}

	/**
	 * figures out if the selected job can get job output
	 * @param rowIndex
	 * @return true if the job is completed
	 */
	private boolean canGetOutput(int rowIndex)
	{
		// selection in the table may have changed.  This prevents the user from getting the output of a job that is not completed.
    	boolean canGetJobOutput = false;
    	if (rowIndex  >= 0)
    	{
    		JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
	        // get the serverObject associated with the selected row
	        if (curRowInfo.getServerConection() != null){
	        	// Output can be fetched only for completed jobs.
	        	canGetJobOutput = curRowInfo.getJobStatus().getJobState() == ProductionJobStatus.JobState.COMPLETED;
	        }
    	}
        return canGetJobOutput;
	}
	
	/**
	 * figures out if the selected job can be removed
	 * @param rowIndex
	 * @return true if job can be removed
	 */
	private boolean canRemoveJob(int rowIndex)
	{
		boolean canRemoveJob = false;
    	if (rowIndex  >= 0)
    	{
    		JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
	        // get the serverObject associated with the selected row
	        if (curRowInfo.getServerConection() != null){
	        	// Completed or cancelled jobs can be removed; running ones cannot.
	        	canRemoveJob = (curRowInfo.getJobStatus().getJobState() == ProductionJobStatus.JobState.COMPLETED ||
	        			curRowInfo.getJobStatus().getJobState() == ProductionJobStatus.JobState.CANCELED);
	        }
    	}
        return canRemoveJob;
	}

	
	private void deleteJob(int rowIndex)
	{
		// The plain delete asks the user for confirmation and shows any error.
		deleteJob(rowIndex, true, true);
	}
	/**
	 * deletes the job and prompts user if unsure
	 * @param rowIndex
	 * @param shouldConfirm - ask the user before deleting
	 * @param shouldErrorMessage - display an error message if the job can't be deleted
	 * @return - jobReturnInfo - meaningful only if shouldErrorMessage is false
	 */
	private JobReturnInfo deleteJob(int rowIndex, boolean shouldConfirm, boolean shouldErrorMessage)
	{
		JobReturnInfo jobReturnInfo = null;
		JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
		
		// get the serverObject associated with the selected row
		if (curRowInfo.getServerConection() != null){
	        // The dialog answer is compared with 1; other values leave the job in place.
	        int result = shouldConfirm ? (SpssAlertOptionPane.showConfirmDialog(mParentDlg, getResString("IDS_PRODUCTION_BK_JOB_STATUS_REMOVE_ARE_YOU_SURE"), VersionInfo.getAppVersionString(),
	            SpssAlertOptionPane.IconType.eQuestion, SpssAlertOptionPane.OptionType.YES_NO_OPTION)) : 1;
	        
	        // 1 stands for the confirmed answer here; when no confirmation is asked, 1 is used so
	        // the delete runs straight away.
	        if (result == 1)
	        {
	        	int serverRet = curRowInfo.getServerConection().deleteProductionJob(curRowInfo.getJobStatus().getJobId());
	        	if(serverRet == ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR){
	        		jobReturnInfo = new JobReturnInfo(false);
	        		// The row is removed only after the server reports success, and then the
	        		// selection moves to the first row.
	        		mTableSorter.deleteRowInfoInfoAt(rowIndex);
	        		if(mJobStatusTable.getRowCount() > 0)
	        		{
	        			mJobStatusTable.getSelectionModel().setSelectionInterval(0, 0);
	        		} 
	        	}
	        	else {
	        		String errorMessage = convertToClientErrorMessage(serverRet);
	        		jobReturnInfo = new JobReturnInfo(true, errorMessage);
	        		// With messages suppressed, the caller gets the error back in the returned
	        		// JobReturnInfo and must handle it.
	        		if(shouldErrorMessage)
	        		{
		        		if(errorMessage != null){
		        			doErrorMessage(errorMessage);
		        		}
		        		else{
		        			//if we get this the job was probably removed by another client or by the server due to retention policies
		        			refreshServerList();
		        		}
	        		}

	        	}
	        } 
		}
		// Returns null when the row has no connection or the user declines.
		return jobReturnInfo;
	}
	
	/**
	 * Lets the user cancel the currently running job
	 *
	 *
	 */
	private void cancelJob(int rowIndex)
	{
		JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
        // get the serverObject associated with the selected row
        if (curRowInfo.getServerConection() != null){
        	
        	int serverRet = curRowInfo.getServerConection().cancelProductionJob(curRowInfo.getJobStatus().getJobId());
        	if(serverRet == ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR){
        		// After a successful cancel only this row is marked and repainted, with no reload
        		// from the server.
        		mTableSorter.cancelRowInfoAt(rowIndex);
        		mJobStatusTable.repaint();
        	}
        	else {
        		processServerErrorMessage(serverRet);
        	}
        	
        }
	}

	/**
	 * displays errors messages from the server
	 * @param serverErrorCode return code
	 */
	private void processServerErrorMessage(int serverErrorCode)
	{
    	String errorMessage = convertToClientErrorMessage(serverErrorCode);
		if(errorMessage != null){
			doErrorMessage(errorMessage);
		} else {
			// A code with no client message reloads the job list instead of showing a dialog.
			refreshServerList();
		}
	}
	private void getJobOutput(int rowIndex)
	{
		JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
        // get the serverObject associated with the selected row
        if (curRowInfo.getServerConection() != null){
        	GetJobOutputProgressDialog outputProgress = new GetJobOutputProgressDialog(rowIndex);
        	if (!outputProgress.mNoOutputFile)
        	{
        		outputProgress.setVisible(true);
        	}
        	else
        	{
        		outputProgress.dispose();
        	}
        	
        } 
	}
	
	private File getSaveOutputFile(String outputFileName)
	{
		File outputFile = null;
		String dirName = FileUtil.getDirectoryName(outputFileName);
	 
		// A backslash is appended to the directory name, so the directory check assumes backslash
		// separators.
		if(dirName != null && !dirName.endsWith("\\"))
		{
			dirName = dirName + "\\"; //todo the API should handle both forward and back slashes....
		} 
		// The directory is looked up only when a file name was given; otherwise the user is warned
		// and asked to choose a file.
		File dirFile =  outputFileName != null ? new File(dirName) : null;
		
		//does the output directory exist?
		if( dirFile != null && dirFile.isDirectory() && dirFile.exists())
		{
			//does the file already exists?
			outputFile = new File(outputFileName);
			if(outputFile.exists())
			{
				String shortName = FileUtil.getBaseNameAndExtension(outputFileName);
				String message = MessageFormat.format(getResString("IDS_PRODUCTION_BK_JOB_STATUS_OUTPUT_FILE_EXISTS"), shortName);
				int overwrite = SpssAlertOptionPane.showConfirmDialog(mParentDlg, message, VersionInfo.getAppVersionString(),
			            SpssAlertOptionPane.IconType.eQuestion, SpssAlertOptionPane.OptionType.YES_NO_OPTION);
				// Any answer but 1 (the confirmed answer) opens a Save As dialog instead of
				// overwriting; if that is cancelled the result is null.
				if( overwrite != 1)
				{
					// The extension is requested without the leading dot here and with it in the
					// other branch; the map has both forms so either finds a filter.
					outputFile = launchSaveAsDialog(FileUtil.getExtension(outputFileName, false));
				}
			}
		} else {
			SpssAlertOptionPane.showWarningMessageDialog(this,
					getResString("IDS_PRODUCTION_BK_JOB_STATUS_OUTPUT_FOLDER_DOES_NOT_EXIST"), VersionInfo.getAppVersionString());
			//prompt for the filename
			outputFile = launchSaveAsDialog(FileUtil.getExtension(outputFileName, true));
		}
        
		return outputFile;
	}
	
	private File launchSaveAsDialog(String fileExtension)
	{
		initExtensionMap();
		File selectedFile = null;
		
		mFileChooser.setDialogTitle(getResString("IDS_EXPORTOUTPUT_SAVE_FILE_DIALOG_TITLE"));
		mFileChooser.setAcceptAllFileFilterUsed(false);
		
		String desc = getDescriptionForExtension(fileExtension);
        // An unknown extension leaves the chooser without a filter; the accept-all filter was
        // already turned off above.
        if(desc != null)
        {       
            mFileChooser.setFileFilter(new RefFileFilter(desc, fileExtension));
        }
        if( mFileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION ){
            String filepath = mFileChooser.getSelectedFilePath();
            selectedFile = new File(filepath);
        }
		
        return selectedFile;
	}
	
	/**
     * Obtains the file chooser description for a file extension.
     *
     * @param ext The extension for which to obtain the description.
     *
     * @return The description, or null if the extension is unknown.
     */
    private String getDescriptionForExtension(final String ext)
    {
        String d = null;

        // The map holds each extension with and without a dot, e.g. "pdf" and ".pdf", so both find
        // the same description.
        String base = (String)mExtensionMap.get(ext);
        if(base != null)
        {
            StringBuffer description = new StringBuffer(base);
            // For example, a base description of "PDF" and the extension ".pdf" give "PDF(*.pdf)".
            description.append("(*");
            description.append(ext);
            description.append(")");
            d = description.toString();
        }
        
        return d;
    }
   
	/**
	 *  Displays a message from the server
	 *  @param message to be displayed
	 */
	private void doErrorMessage(String message)
	{
		if (message != null)
		{
			SpssAlertOptionPane.showWarningMessageDialog(this, message, VersionInfo.getAppVersionString());
		}
	}
	////////////////////////////////////////////////////////////////////////
	// Action Classes
	////////////////////////////////////////////////////////////////////////

	/**
	 * Refreshes the job status table when the Refresh button is pressed.
	 */
	class RefreshJobsListAction extends AbstractAction
	{

		public void actionPerformed(ActionEvent e){

			refreshServerList();
		}

	}

	class getJobOutputAction implements ActionListener{

		public void actionPerformed(ActionEvent e)
		{
			getJobOutput(mJobStatusTable.getSelectedRow());
		}
	}

	/**
	 * Lets the user cancel the currently running job
	 */
	class CancelJobAction implements ActionListener{

		public void actionPerformed(ActionEvent e)
		{
			cancelJob(mJobStatusTable.getSelectedRow());
		}
	}

	class RemoveJobAction implements ActionListener{
		public void actionPerformed(ActionEvent e)
		{
			deleteJob(mJobStatusTable.getSelectedRow());
		}
	}
	
	////////////////////////////////////////////////////////////////////////
	// ServerConnectProgressDialog
	/////////////////////////////////////////////////////////////////////////
	class ServerConnectProgressDialog extends BaseProgressDialog{
		
		private static final String AUTO_CLOSE = "bk_job_status_auto_close";
		
		Timer mTimer;
		StringBuffer mJobsCompletedBuffer = null;
		JCheckBox mAutoCloseCheckBox;
		boolean mAutoClose = false;
		
		ServerConnectProgressDialog(){
			super(mParent, getResString("IDS_PRODUCTION_BK_PROGRESS_TITLE"));
			
			Preferences pref_node = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings");
			// The auto close setting is stored as an int, where 0 means off and anything else
			// means on.
			mAutoClose = pref_node.getInt(AUTO_CLOSE,0)!=0;
			
			// A Swing timer refreshes the status text every 100 ms from a buffer that the
			// connection threads append to.
			mTimer = new Timer(100, new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					if(mJobsCompletedBuffer != null)
					{
						setProgressStatusText(mJobsCompletedBuffer.toString());
					} 
				}
			});
			
			mTimer.start();
					
		}
		
		public String getCloseButtonText() {
			return getResString("IDS_PRODUCTION_BK_PROGRESS_CLOSE");	
		}
		
		public JPanel getUserDefinedTopPanel(){
			JPanel topPanel = new JPanel();
			return topPanel;
		}
		
		public JPanel getUserDefinedBottomPanel(){
			JPanel bottomPanel = new JPanel(new FlowLayout());
			mAutoCloseCheckBox = DialogUtil.createCheckBox(mParent, "IDS_PRODUCTION_BK_PROGRESS_AUTOCLOSE", new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					mAutoClose = mAutoCloseCheckBox.isSelected();
				}
			});
			mAutoCloseCheckBox.setSelected(mAutoClose);
			bottomPanel.add(mAutoCloseCheckBox, 0);
			return bottomPanel;
		}
		
		public void addToProgressJobsCompletedText(ServerObject serverObject, int numJobs){
			String status = MessageFormat.format(getResString("IDS_PRODUCTION_BK_JOBS_COMPLETED_TEXT"), serverObject.getName(), numJobs+"");
			// The first server's line starts the buffer; each later server adds a new line.
			if(mJobsCompletedBuffer == null)
			{
				mJobsCompletedBuffer = new StringBuffer(status);
			}
			else{
				mJobsCompletedBuffer.append("\n");
				mJobsCompletedBuffer.append(status);
			}
		}
		
		public void processCloseAction(){
			// The checkbox state is saved on close, so the next dialog opens with the same auto
			// close choice.
			int autoClose = (mAutoCloseCheckBox != null && mAutoCloseCheckBox.isSelected()) ? 1 : 0;
			Preferences pref_node = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings");
			pref_node.putInt(AUTO_CLOSE, autoClose);
			dispose();
		}

		public void dispose() {
			// The timer is stopped before disposing so it no longer updates the closed dialog.
			if(mTimer != null)
			{
				mTimer.stop();
				mTimer = null;
			} 
			super.dispose();
		} 
		
		public boolean isAutoClose()
		{
			return mAutoClose;
		}
	}	
	
	/////////////////////////////////////////////////////////////////////////
	// GetJobOutputProgressDialog dialog
	/////////////////////////////////////////////////////////////////////////
	
	class GetJobOutputProgressDialog extends BaseProgressDialog{
		
		private static final String AUTO_CLOSE = "bk_get_job_ouput_status_auto_close";

		StringBuffer mJobsCompletedBuffer = null;
		JCheckBox mAutoCloseCheckBox;
		boolean mAutoClose = false;
		boolean mDoRefreshOnClose = false;
		private String mJobName;
		boolean mNoOutputFile = false;
		
		GetJobOutputProgressDialog(int rowIndex){
			super(mParent, "");
			
			final JobStatusTableModel.RowInfo rowInfo = mTableSorter.getRowInfoInfoAt(rowIndex);
		    File outputFile = getSaveOutputFile(rowInfo.getJobStatus().getOutputPath());
		    if (outputFile == null)
		    {
		    	mNoOutputFile = true;
		    	return;
		    }
			mJobName = rowInfo.getJobStatus().getJobName();
		    setTitle(MessageFormat.format(getResString("IDS_GET_JOB_OUTPUT_PROGRESS_TITLE"), mJobName));
		    setProgressStatusText(MessageFormat.format(getResString("IDS_GET_JOB_OUTPUT_PROGRESS_SAVING_TO"), outputFile.getAbsolutePath()));
			
		    Preferences pref_node = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings");
			mAutoClose = pref_node.getInt(AUTO_CLOSE,0)!=0;
		    //save the file
			final File saveFile = outputFile;
		    new Thread(new Runnable(){
		    	public void run()
		    	{
		    		//get the output from the server
		    		final int result = rowInfo.getServerConection().getProductionJobOutput(rowInfo.getJobStatus().getJobId(), saveFile);
		    		SwingUtilities.invokeLater(new Runnable(){
		    			public void run()
		    			{
		    				JobReturnInfo jobReturnInfo = null;
		    				if (result == ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR){
		    					//force a delete of the job but suppress both the error message and the delete confirmation 
		    					int curRow = getRowIndexOf(rowInfo);
		    					jobReturnInfo = curRow != -1 ? deleteJob(curRow, false, false) : new JobReturnInfo(false);
		    				}
		    				else{//maybe should just show the serve message?
		    					String errorMessage = convertToClientErrorMessage(result);

		    					jobReturnInfo = new JobReturnInfo(true, errorMessage);
		    				}
		    				// Runs on the event thread.
		    				processGetJobOutputComplete(jobReturnInfo);
		    			}
		    		});
		    	}
		    }).start();
		    		    
		}
		private void processGetJobOutputComplete(JobReturnInfo jobReturnInfo)
		{
			setProgressBarMoving(false);
			if(jobReturnInfo.hasError()){
				if(jobReturnInfo.getErrorMessage() != null)
				{
					appendToProgressStatusText(jobReturnInfo.getErrorMessage());
				}
				else
				{
					//the error has no client message, e.g. because the job was removed concurrently
					//by the server as a result of a retention policy
					//we should still refresh the job status table
					mDoRefreshOnClose = true;
				}
				
			}
			else{
				setTitle(MessageFormat.format(getResString("IDS_GET_JOB_OUTPUT_PROGRESS_COMPLETE_TITLE"), mJobName));
				appendToProgressStatusText(getResString("IDS_GET_JOB_OUTPUT_SUCCESS"));
			}
			// Auto close only hides the dialog and keeps it in memory; the close button disposes
			// it.
			if( mAutoClose){
				closeDialog(false); //don't remove us from the system yet
			}
		}
		
		public String getCloseButtonText() {
			return getResString("IDS_GET_JOB_OUTPUT_PROGRESS_CLOSE");	
		}
		
		public JPanel getUserDefinedTopPanel(){
			JPanel topPanel = new JPanel();
			return topPanel;
		}
		
		public JPanel getUserDefinedBottomPanel(){
			JPanel bottomPanel = new JPanel(new FlowLayout());
			mAutoCloseCheckBox = DialogUtil.createCheckBox(mParent, "IDS_GET_JOB_OUTPUT_PROGRESS_CLOSE_AUTOCLOSE", new ActionListener(){
				public void actionPerformed(ActionEvent evt){
					mAutoClose = mAutoCloseCheckBox.isSelected();
				}
			});
			mAutoCloseCheckBox.setSelected(mAutoClose);
			bottomPanel.add(mAutoCloseCheckBox, 0);
			return bottomPanel;
		}
		
		public void processCloseAction(){
			closeDialog(true);	
		}
		private void closeDialog(boolean doDispose){
			
			int autoClose = (mAutoCloseCheckBox != null && mAutoCloseCheckBox.isSelected()) ? 1 : 0;
			Preferences pref_node = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings");
			pref_node.putInt(AUTO_CLOSE, autoClose);
			
			// A refresh that was held back while the download ran is done when the dialog closes,
			// whichever way it closes.
			if(mDoRefreshOnClose)
			{
				refreshServerList();
			}
			if (doDispose){
				dispose();
			}
			else{
				setVisible(false);
			}
		}

		public boolean isAutoClose()
		{
			return mAutoClose;
		}
	}	
	//Renders all cells as non numerals
	public class BKJobStatusCellRenderer extends javax.swing.table.DefaultTableCellRenderer 
	{
		
		/**
		 * Returns the default table cell renderer.
		 * <p>
		 * During a printing operation, this method will be called with
		 * <code>isSelected</code> and <code>hasFocus</code> values of
		 * <code>false</code> to prevent selection and focus from appearing
		 * in the printed output. To do other customization based on whether
		 * or not the table is being printed, check the return value from
		 * {@link javax.swing.JComponent#isPaintingForPrint()}.
		 *
		 * @param table  the <code>JTable</code>
		 * @param value  the value to assign to the cell at
		 *			<code>[row, column]</code>
		 * @param isSelected true if cell is selected
        * @param hasFocus true if cell has focus
		 * @param row  the row of the cell to render
		 * @param column the column of the cell to render
		 * @return the default table cell renderer
		 * @see javax.swing.JComponent#isPaintingForPrint()
		 */
		public java.awt.Component getTableCellRendererComponent(JTable table, Object
				value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			
			Component ret;
			if (ComponentState.isBtdRtlOrLtr() && value != null && value instanceof String && ((String)value).length() > 0)
			{
				// Strings are prepared for bidi rendering first; the text is replaced by setText
				// below, which prepares it again.
				ret = super.getTableCellRendererComponent(table, ComponentState.prepareStringForBidiRendering((String)value), isSelected, hasFocus, row, column);
			}
			else{
				ret = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
			
			// Only columns 0 to 3 are formatted here; any other column shows the text "error".
			String dispText = "error"; 
			switch(column){
			case 0:
			case 1:
				dispText = (String)mTableSorter.getValueAt(row, column);
				break;
			case 2:
			case 3:
				int date = ((Integer)mTableSorter.getValueAt(row, column)).intValue();
				// The value is seconds since the epoch; 0 or less is shown as an empty cell, and
				// 1700000000 is multiplied by 1000 into milliseconds.
				dispText = date > 0 ? formatDate(date) : ""; //it stores dates as secs from January 1, 1970 GMT
				break;
			}
			
			
			this.setText(dispText);

			return ret;
		}
		
		public void setText(String text) 
		{
			if(ComponentState.isBtdRtlOrLtr() && text != null && text.length() > 0)
			{
				super.setText(ComponentState.prepareStringForBidiRendering(text));
			}
			else{
				super.setText(text);
			}
		}
		public void setToolTipText(String text) 
		{
			if(ComponentState.isBtdRtlOrLtr() && text != null && text.length() > 0)
			{
				super.setToolTipText(ComponentState.prepareStringForBidiRendering(text));
			}
			else{
				super.setToolTipText(text);
			}
		}
		
		private String formatDate(int time) {
		 
			String  formattedString;
			// Cast to long before multiplying, because seconds times 1000 overflows an int for any
			// current date.
			long timeInMilliseconds = (long)time * 1000;
			String localeDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(timeInMilliseconds));
			String localeTime = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(timeInMilliseconds));
			StringBuffer sb = new StringBuffer();
			sb.append(localeDate);
			sb.append(" ");
			sb.append(localeTime);
			formattedString = sb.toString();
		    return formattedString;
		}
	}
	

	class JobStatusTable extends PlainTable 
	{
				
		JobStatusTable() {
			
			
			setRowSelectionAllowed(true);
			setColumnSelectionAllowed(false);
		
			getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			getSelectionModel().addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
						enableUIItems();
				}
			}); 
		}
		
		public String getToolTipText(MouseEvent event) 
		{
			String tip = super.getToolTipText(event);
			// Uses the shared table field and the view row, so column 0 shows the output path of
			// the row under the mouse in the current sort order.
			int row = mJobStatusTable.rowAtPoint(event.getPoint());
			int column = mJobStatusTable.columnAtPoint(event.getPoint());
			
			if(column == 0){
				tip = mTableSorter.getJobOutputPathAt(row);
			}
			return tip;
		}
		
		/**
		 * An empty model is installed so the old rows vanish while the new job lists load.
		 */
		public void clearTable()
		{
			ArrayList<JobStatusTableModel.RowInfo> rowInfos = new ArrayList<JobStatusTableModel.RowInfo>(); 
			updateJobStatusTableModel(rowInfos);
		}
		
		public ProductionJobStatus getSelectedProductionJobStatus()
		{
			ProductionJobStatus productionJobStatus = null;
			
			if (mJobStatusTable != null)
			{
				int selectedRow = mJobStatusTable.getSelectedRow();
				if (selectedRow != -1){
					productionJobStatus = mTableSorter.getRowInfoInfoAt(selectedRow).getJobStatus();
				}
			}
			
			return productionJobStatus ;
		}
		public void processKeyEvent(KeyEvent e) 
		{
			// Consumed events are ignored so a key that was already handled does not open the menu
			// twice.
			if (e.isConsumed())
            {
				return;
			}
			//handle the context menu trigger
			else if( e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU || 
				(e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_F10))
			{
				Point p = TableUtilities.getPopupDisplayLocation(this);
				dopopupMenu(p);
				e.consume();
			} 
			else
			{
				super.processKeyEvent(e);
			} 
		}
		
		public void processMouseEvent(MouseEvent e)
		{
			// Popup triggers come on press on some platforms and on release on others, so both are
			// checked.
			if (e.isPopupTrigger() && (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_RELEASED))
			{
				int rowNum = this.rowAtPoint(e.getPoint());
				// The row under the mouse is selected first, so the menu actions work on that row.
				this.getSelectionModel().setSelectionInterval(rowNum, rowNum);
				dopopupMenu(e.getPoint());
			}
			else
			{
				super.processMouseEvent(e);
			}
		}
			 
		private void  dopopupMenu(Point loc){
			int columnIndex = columnModel.getColumnIndexAtX((int)loc.getX());
			 JPopupMenu  pop = createPopupMenu(columnIndex);
			 pop.show(this, (int)loc.getX(), (int)loc.getY());
			 
		}
		
		public JPopupMenu createPopupMenu(final int columnIndex)
		{
			JPopupMenu popup = new JPopupMenu();
			popup.add(createMenuItem("IDS_BK_JOB_STATUS_REFRESH", new RefreshJobsListAction()));
			popup.addSeparator();
			
			popup.add(createMenuItem("IDS_BK_JOB_STATUS_GET_OUTPUT", new getJobOutputAction()));
			popup.add(createMenuItem("IDS_BK_JOB_STATUS_CANCEL_JOB", new CancelJobAction()));
			popup.add(createMenuItem("IDS_BK_JOB_STATUS_REMOVE_JOB", new RemoveJobAction()));
			
			JMenu sortMenu = createMenu("IDS_JOB_STATUS_TABLE.Sort_MENU"); 
			sortMenu.add(createMenuItem("IDS_JOB_STATUS_TABLE.SortAscending", new SortAction(columnIndex, 1)));
			sortMenu.add(createMenuItem("IDS_JOB_STATUS_TABLE.SortDescending", new SortAction(columnIndex, -1)));
			sortMenu.add(createMenuItem("IDS_JOB_STATUS_TABLE.SortOriginal", new SortAction(columnIndex, 0)));
			
			popup.add(sortMenu); 
			return popup;
		}
		
		public JMenu createMenu(String menuResID)
		{
			JMenu menu = new JMenu(getResString(menuResID)); 
			if (OSInfo.getOSType() != OSInfo.OSType.MAC)
			{
				// Access key ids are formed from the resource id, e.g. "IDS_X" becomes
				// "IDK_X_KEY"; Mac gets no mnemonics.
				String keyID = (menuResID + "_KEY").replaceFirst("IDS_", "IDK_"); 
				Integer keyChar = mParent.getDlgAccessKey(keyID);
				if (keyChar != null)
				{
					menu.setMnemonic(keyChar.intValue());
				}                    
			}
			return menu;
		}
		
		public JMenuItem createMenuItem(String menuResID, ActionListener listener)
		{
			JMenuItem menuItem = new JMenuItem(getResString(menuResID)); 
			menuItem.addActionListener(listener);
			if (OSInfo.getOSType() != OSInfo.OSType.MAC)
			{
				String keyID = (menuResID + "_KEY").replaceFirst("IDS_", "IDK_"); 
				Integer keyChar = mParent.getDlgAccessKey(keyID);
				if (keyChar != null)
				{
					menuItem.setMnemonic( keyChar.intValue() );
				}                    
			}
			return menuItem;
		}
		
		class SortAction extends AbstractAction
		{
			int  mSortOrder = 0;
			int  mColumn = -1;
			SortAction(int column, int sortOrder)
			{
				mColumn = column;
				mSortOrder = sortOrder;
			}
			public void actionPerformed(ActionEvent ev)
			{
				int headerSelRow = mJobStatusTable.getSelectedRow();
				// get the selected job from the model for selected row
				JobStatusTableModel.RowInfo curRowInfo = mTableSorter.getRowInfoInfoAt(headerSelRow);

				// Sorting is cleared first so the new order replaces the old one, and mode 0
				// leaves the original order.
				mTableSorter.cancelSorting();
				if (mColumn != -1)
				{
					mTableSorter.setSortingStatus(mColumn, mSortOrder);
				}
				// set the selection to the job status at the new row
				selectRowInfo(curRowInfo);
			}
		}
	}
		
	private int getRowIndexOf(JobStatusTableModel.RowInfo rowInfo)
	{
		for (int i = 0; i < mTableSorter.getRowCount(); i++)
		{
			if (mTableSorter.getRowInfoInfoAt(i) == rowInfo)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * selects and scrolls to the row which the RowInfo we supply represents
	 * @param rowInfo	
	 */
	private void selectRowInfo(JobStatusTableModel.RowInfo rowInfo)
	{
		//todo figure out what to do for a reselect with a null model
		// Matches by identity, so after a refresh creates new RowInfo objects the old row
		// is never found and row 0 is selected.
		int pos = rowInfo != null ? getRowIndexOf(rowInfo) : -1;
		// Falls back to the first row when the previous row is gone or none was given; pos can
		// never be -1 after this line.
		pos = pos != -1 ? pos : 0;
		// set the selection to the job status at the new row
		if(pos != -1 && mJobStatusTable.getRowCount() > 0){
			mJobStatusTable.getSelectionModel().setSelectionInterval(pos,pos);
			mJobStatusTable.scrollRectToVisible(mJobStatusTable.getCellRect(pos,0,true));
		}
	}
	
	
}
