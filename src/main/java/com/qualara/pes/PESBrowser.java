package com.qualara.pes;

import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.dialog.BaseOptionDialog;
import com.qualara.pes.ui.dialog.CredentialDialog;
import com.qualara.pes.ui.dialog.LoginDialog;
import com.qualara.pes.ui.dialog.SPSSLoginDialog;
import com.qualara.pes.ui.dialog.ServerConnectionDialog;
import com.qualara.pes.util.DefaultTaskHarness;
import com.qualara.pes.util.PESCredentials;
import com.qualara.pes.util.Preference;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.SPSSPreference;
import com.qualara.pes.util.SPSSRepositoryFileType;
import com.qualara.pes.util.SessionPersist;
import com.qualara.pes.util.Task;
import com.qualara.pes.util.TaskHarness;
import com.qualara.pes.util.TaskList;
import com.qualara.pes.util.VisualizationType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import javax.activation.CommandMap;
import javax.activation.MimeTypeParseException;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This serves as a single entry point class
 * for use by external clients such as SPSS Graboard.
 *
 * @deprecated
 */
@Deprecated
@Copyright(
	"\r\n" +
	"\r\n" +
	"Licensed Materials - Property of IBM\r\n" +
	"\r\n" +
	"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
	"\r\n" +
	"\u00A9 Copyright IBM Corp. 2000, 2016\r\n" +
	"\r\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n" +
	"\r\n"
)
public class PESBrowser {

	/** The singleton instance of <code>PESBrowser</code> */
	private static PESBrowser sInstance;

	// The login instance counter
	private static int sLoginCountInSession = 0;

	// The Repository instance
	private static Repository sRepository;

	// The variable containing information of the source file and its associated target file(s)
	private SourceTargetInfo sourceTargetInfo;
	private static SessionPersist sSessionPersist;

	// The default repository connection descriptor
	private static RepositoryConnectionDescriptor sDefaultPESDescriptor;

	// An option of customizing the parent frame
	private static JFrame sParentFrame;

	// The help listener used interally
	private static ActionListener sHelpActionListener;

	// The preset login-related dialogs
	private static LoginDialog sLoginDialog;
	private static ServerConnectionDialog sServerDialog;
	private static CredentialDialog sCredentialDialog;
	//pull-through the lock file indicator
	private static boolean sLockDefault = true;
	//pull-through the store/lock file indicator
	private static boolean sStoreLockDefault = false;

	private final TaskList taskList = new TaskList();

	//pull through the designaged file types
	private static RepositoryFileType[] sFileTypes;

	//pull through the Preference instance
	private static Preference sPesLoginPref;

	//The credentials instance
	private static PESCredentials credentials;

	private static WeakHashMap<PESConnectionListener, Object> listenerMap = new WeakHashMap<PESConnectionListener, Object>();

	private static boolean sAppendExtension;

	private static String sExtension;

	/**
	 * Default private constructor to prevent instantiation.
	 */
	private PESBrowser() {
	}

	/**
	 * Returns the browser, created on first use.
	 */
	public static PESBrowser getInstance() {
		if (sInstance == null) {
			sInstance = new PESBrowser();
		}
		return sInstance;
	}


	/**
	 * Sets up the source target info for our GUI command to gracefully run
	 */
	private void init(String srcPath, String tempDir, String sourceName, String codePage) {
		this.sourceTargetInfo = new SourceTargetInfo(srcPath, tempDir, sourceName, codePage);
	}

	/**
	 * Notify all the connection listeners
	 *
	 */
	public static void notifyListener(){
		// The map is weak-keyed, so a listener nobody else references may be dropped without
		// removeListener being called; the null check guards against a key collected during
		// iteration.
		Set<PESConnectionListener> keys = listenerMap.keySet();
		Iterator<PESConnectionListener> iter = keys.iterator();
		while(iter.hasNext()){
			PESConnectionListener listener = iter.next();
			if(listener != null)
				listener.pesConnectionChanged();
		}
	}

	/**
	 * Adds the PES connection listener
	 *
	 * @param listener
	 */
	public static void addListener(PESConnectionListener listener){
		// Only the key matters; the value is always null. Adding the same listener twice keeps one
		// entry, so it is notified once.
		listenerMap.put(listener, null);
	}

	/**
	 * Removes the PES connection listener
	 *
	 * @param listener
	 */
	public static void removeListener(PESConnectionListener listener){
		listenerMap.remove(listener);
	}

	/**
	 * Sets the source and target of this source target info instance.
	 */
	public void setSourceTargetInfo(String srcPath, String tempDir, String sourceName, String codePage) {
		init(srcPath, tempDir, sourceName, codePage);
	}


	/**
	 * Initializes the basic PES UI with the System look-and-feel.
	 */
	public static void initBasicAppWithSystemLAF(String language, String country) {
		initBasicApp(language, country, UIManager.getSystemLookAndFeelClassName());
	}

	/**
	 * Initializes the basic PES UI with the Default look-and-feel.
	 */
	public static void initBasicAppWithDefaultLAF(String language, String country) {
		initBasicApp(language, country, null);
	}

	/**
	 * This provides the connection settings for login.
	 *
	 * @param pref an instance of <code>com.qualara.pes.util.Preference</code>
	 */
	public static void setLoginPreference(Preference pref)
	{
		sPesLoginPref = pref;
	}

	/**
	 * This provides the list of designated file types.
	 *
	 * @param fTypes an instance of <code>com.qualara.pes.util.RepositoryFileType</code>
	 */
	public static void setDesignatedFileTypes(RepositoryFileType[] fTypes)
	{
		sFileTypes = fTypes;
	}

	/**
	 * This provides the file lock indicator.
	 *
	 * @param lock a boolean
	 */
	public static void setLockDefault(boolean lock)
	{
		sLockDefault = lock;
	}

	/**
	 * This provides the store and lock file indicator.
	 *
	 * @param lock a boolean
	 */
	public static void setStoreLockDefault(boolean lock) {
		sStoreLockDefault = lock;
	}

	/**
	 * The external interface to determine whether we
	 * should be asking whether to append the default file extension
	 * @param appendExtension
	 * @param extension
	 */
	public static void setAppendExtension(boolean appendExtension, String extension) {
		sAppendExtension = appendExtension;
		sExtension = extension;
	}

	/**
	 * @param helpListener
	 */
	public static void registerHelpActionListener(ActionListener helpListener) {
		sHelpActionListener = helpListener;

		com.qualara.pes.jaxws.PESBrowser.registerHelpActionListener(helpListener);
	}


	/**
	 * Called from the actionPerformed to get the actionEvent's
	 * parent helpID for context sensitive help.
	 * Actually, it inspects the source of the actionEvent
	 * and walks up the ancestor chain to find
	 * the correct helpID for this event.
	 * If the source (i.e., button) in the actionEvent has a
	 * help id, it is returned or if one of the
	 * actionEvents's parents has one, it is found and returned.
	 *
	 * @return The id to be set into the HelpBroker, or null if none found.
	 */
	public static String getDialogHelpId(ActionEvent event) {

		String helpId = null;
		// Sources that are not AWT components, such as plain actions, yield a null help id.
		if (event.getSource() instanceof Component) {
			Component source = (Component) event.getSource();
			Component parent = source;
			boolean found=false;
			// Walk up the chain of ancestors until
			// there are no more parents
			// or a compatible class is found
			while (parent != null && !found) {

				// Stops at the first ancestor implementing HelpFileMap, so the nearest enclosing
				// help map wins over outer ones.
				if (parent instanceof HelpFileMap) {
					found=true;
				} else {
					parent = parent.getParent();
				}
			}
			// After the loop, a non-null parent is always a HelpFileMap, because the loop only
			// exits with a non-null parent when found is true; this makes the cast safe from
			// ClassCastException.
			if (parent != null) {
				helpId = ((HelpFileMap)parent).getDialogHelpID();
			}
		}
		return helpId;
	}



	/**
	 * Sets the ParentFrame that will be used for any repository serverdialogs etc that
	 * are displayed by this application
	 */
	public static void setParentFrame(JFrame aFrameParent) {
		sParentFrame = aFrameParent;
	}

	/**
	 * Sets the LoginDialog that will be use by the PES Browser
	 */
	public static void setLoginDialog(LoginDialog dlg) {
		sLoginDialog = dlg;
	}

	/**
	 * Sets the Repository instance for the purpose of a repository's login by the external interface
	 */
	public static void setRepository(Repository repo) {
		sRepository = repo;
		// Refresh runs before listeners are told, so they see the new repository's current state;
		// a null repo throws here before any listener is notified.
		sRepository.refresh();
		notifyListener();
	}

	/**
	 * Shows the Open/Save As Repository dialog
	 * with the passed in source file name and source path and
	 * stores objects in the repository based on the source name and source path parameters.
	 *
	 * Executes the same command as that of the File->Store to Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doStoreSPSSObject(String srcPath, String sourceName, int sourceType, String codePage, boolean showPasteBtn) {

		setClassLoaderContext();

		// Clearing the cached types forces getRepositoryFileTypes to rebuild the list from the
		// type matched below instead of reusing types from an earlier call.
		clearFileTypes();

		RepositoryFileType defaultFileType = SPSSRepositoryFileType.matchRepositoryFileType(sourceType);
		return doStoreObject(srcPath, sourceName, defaultFileType, codePage, showPasteBtn);
	}

	/**
	 * Shows the Open/Save As Repository dialog
	 * with the passed in source file name and source path and
	 * stores objects in the repository based on the source name and source path parameters.
	 *
	 * Executes the same command as that of the File->Store to Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doStoreObject(String srcPath, String sourceName, RepositoryFileType defaultFileType, String codePage){
		return doStoreObject(srcPath, sourceName, defaultFileType, codePage, false);
	}

	/**
	 * Shows the Open/Save As Repository dialog
	 * with the passed in source file name and source path and
	 * stores objects in the repository based on the source name and source path parameters.
	 *
	 * Executes the same command as that of the File->Store to Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doStoreObject(String srcPath, String sourceName, RepositoryFileType defaultFileType, String codePage, boolean showPasteBtn){

		setClassLoaderContext();

		// prepare for use
		clearBrowser();

		// Ensure that we have an instance of ourselves!
		PESBrowser myBrowser = getInstance();
		// No temp directory is used for storing; only the source path, name and code page are
		// known.
		myBrowser.init(srcPath, null, sourceName, codePage);

		// Get the instance of the factory
		UICommandFactory uiCmdFactory = UICommandFactory.getInstance();

		// Get the command to run
		return uiCmdFactory.storeObjectCmd(myBrowser, defaultFileType, showPasteBtn);
	}


	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Executes the same command as that of the File->Open To Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doRetrieveSPSSObjectAsFilePath(String tmpDir, int sourceType, boolean showPasteBtn) {
		return doRetrieveSPSSObjectAsFilePath(tmpDir, sourceType, showPasteBtn, false, false);
	}

	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Executes the same command as that of the File->Open To Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doRetrieveSPSSObjectAsFilePath(String tmpDir, int sourceType, boolean showPasteBtn, boolean bSearchEnable, boolean multipleSelection) {

		setClassLoaderContext();

		clearFileTypes();

		RepositoryFileType defaultFileType = SPSSRepositoryFileType.matchRepositoryFileType(sourceType);
		// The version flag is always true and the retrieve kind is always 0 on this path.
		return doRetrieveObject(tmpDir, defaultFileType, true, 0, showPasteBtn, bSearchEnable, multipleSelection);
	}

	/**
	 * Retrieving a repository object and its file object instance.
	 *
	 * @param sourceType the default file type
	 * @param showVersions the version flag
	 * @return an instance of <code>com.qualara.repository.client.application.RepositoryFileObject</code>
	 */
	public static RepositoryFileObject doRetrieveObjectAsRepositoryFileObject(RepositoryFileType sourceType,
																			boolean showVersions){

		RepositoryFileObject rc = null;
		// Retrieve kind 1 makes the result hold a RepositoryFileObject; a cancelled or failed
		// dialog gives a null result and so a null return.
		ResultObjectInfo resultObj = doRetrieveObject(null, sourceType, showVersions, 1);
		if (resultObj != null) {
			rc = resultObj.getRetrievedObjectAsRepositoryFileObject();
		}

		return rc;
	}

	/**
	 * Retrieving a repository object and its file version instance.
	 *
	 * @param sourceType the default file type
	 * @param showVersions the version flag
	 * @return an instance of <code>com.qualara.repository.client.application.RepositoryFileVersion</code>
	 */
	public static RepositoryFileVersion doRetrieveObjectAsRepositoryFileVersion(RepositoryFileType sourceType,
																			boolean showVersions){

		RepositoryFileVersion rc = null;
		// Retrieve kind 2 makes the result hold a RepositoryFileVersion.
		ResultObjectInfo resultObj = doRetrieveObject(null, sourceType, showVersions, 2);
		if (resultObj != null) {
			rc = resultObj.getRetrievedObjectAsRepositoryFileVersion();
		}

		return rc;
	}

	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Executes the same command as that of the File->Open To Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve) {

		return doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, false);

	}

	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Executes the same command as that of the File->Open To Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve, boolean showPasteBtn) {

		return doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, showPasteBtn, false, false);
	}

	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Executes the same command as that of the File->Open To Repository menu action
	 * of the File Chooser.
	 */
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType,
			boolean showVersions, int typeOfRetrieve, boolean showPasteBtn,
			boolean bSearchEnable, boolean multipleSelection){

		setClassLoaderContext();

		// prepare for use
		clearBrowser();

		// Verify we can use ourself
		PESBrowser myBrowser = getInstance();
		// Retrieval has no source file; only the temp directory where retrieved objects are
		// written is recorded.
		myBrowser.init(null, tmpDir, null,null);

		// Get the instance of the factory
		UICommandFactory uiCmdFactory = UICommandFactory.getInstance();

		// Get the command to run
		if (bSearchEnable) {
			return uiCmdFactory.retrieveSearchObjectCmd(myBrowser, sourceType, showVersions, typeOfRetrieve, showPasteBtn, multipleSelection);
		} else {
			return uiCmdFactory.retrieveObjectCmd(myBrowser, sourceType, showVersions, typeOfRetrieve, showPasteBtn);
		}
	}

	/**
	 * Shows the Connect-To-Repository dialog with option to login with the connected repository.
	 * If the repository connection is successful,
	 * the result contains the Repository object.
	 */
	public static ResultObjectInfo connectSPSSToRepository(boolean showPasteOnLogin){

		setClassLoaderContext();

		// prepare for use
		clearBrowser();

		ResultObjectInfo rc = new ResultObjectInfo();

		// Verify we can use ourself
		PESBrowser myBrowser = getInstance();

		// Get the instance of the factory
		UICommandFactory uiCmdFactory = UICommandFactory.getInstance();

		// Get the command to run
		Repository repository = uiCmdFactory.getRepository(myBrowser, true, showPasteOnLogin, rc);
		// A null repository, from a cancelled or failed connect, leaves the shared repository
		// untouched and returns a result without one.
		if(repository != null){
			rc.setRepository(repository);
			// Keep the repository here to avoid the invocation of the getRepository method twice
			setRepository(repository);
		}

		return rc;
	}

	/**
	 * Performs the Explorer exit command as
	 * File->Exit action menu.
	 */
	public static void exit(){
		System.exit(0);
	}

	/**
	 * Initializes the basic PES UI.
	 */
	private static void initBasicApp(String language, String country, String lookAndFeelClassName) {

		setClassLoaderContext();

		try {
			// Ensures that this command map is initialized
			// so the class loader can be set on it as a valid context class loader!
			CommandMap.getDefaultCommandMap();
		} catch (Throwable t) {
			// A failure here is only printed; initialization goes on without the command map.
			t.printStackTrace();
		}

		// Prepare for use
		release();

		if (lookAndFeelClassName != null) {
			try {
				UIManager.setLookAndFeel(lookAndFeelClassName);
			} catch (Exception e) {
				// It will use the default look and feel
			}
		}

		UIManager.put("Button.showMnemonics", Boolean.TRUE); // Always use mnemonics

		DebugWindow.getInstance().setVisible(true);

		// Both language and country must be non-empty to build a locale; otherwise null is passed,
		// and a null language or country throws NullPointerException here.
		Locale loc = language.length() > 0 && country.length() > 0 ? new Locale(language,country) : null;

		UILocale.initialize(loc);
		getInstance(); // Initialize the "me"
		UICommandFactory.getInstance(); // Instantiate the factory
	}


	/**
	 * Accounts for one more login progaram instance in a session
	 */
	public static void incrementLoginCount(){
		sLoginCountInSession++;
	}

	/**
	 * Retrieves the number of login count.
	 *
	 */
	public static int getLoginCount(){
		return sLoginCountInSession;
	}

	/**
	 * Determines whether or not login is needed depending on the login attempts as well as if we have a repository.
	 *
	 * @return True if login is needed.
	 */
	public static boolean isLoginNeeded() {
		// Login is also required when a repository exists but no login was counted, for example
		// right after release resets the counter to zero.
		if(sRepository == null || sLoginCountInSession == 0)
			return true;
		else
			return false;
	}

	/**
	 * Helper method to release this singleton.
	 */
	private static void clearBrowser() {
		// Only the singleton is dropped; other static state such as the repository survives.
		// release clears that as well.
		if (sInstance != null)
			sInstance = null;

		UICommandFactory.release();
	}

	/**
	 * Helper method to clear the pull-through file types.
	 */
	private static void clearFileTypes() {
			sFileTypes = null;
	}

	/**
	 * Retrieving the lock file indicator.
	 *
	 * @return a boolean
	 */
	public static boolean getLockDefault()
	{
		return sLockDefault;
	}

	/**
	 * Retrieving the store and lock file indicator.
	 *
	 * @return a boolean
	 */
	public static boolean getStoreLockDefault() {
		return sStoreLockDefault;
	}

	/**
	 * The external interface to determine whether we
	 * should be asking whether to append the default file extension
	 * @return whether we should be prompting user to append extension to filename
	 */
	public static boolean isAppendExtension() {
		return sAppendExtension;
	}

	public static String getExtension() {
		return sExtension;
	}

	/**
	 * Returns a Library help listener so the ui can register its help actionlistener
	 * @return the help action associated with this browser
	 */
	public static ActionListener getHelpActionListener() {
		return sHelpActionListener;
	}

	/**
	 * Retrieves the source file
	 * @return the reference to the source file
	 */
	public File getSourceFile() {
		return this.sourceTargetInfo.getSourceFile();
	}

	/**
	 * Retrieves the source file with the specified locale-aware flag
	 *
	 * @param usingEmbededData the primitive boolean flag of using the embeded data
	 * @return the source file
	 */
	public File getSourceFile(boolean usingEmbededData) {
		return this.sourceTargetInfo.getSourceFile(usingEmbededData);
	}

	/**
	 * Retrieves the session persists instance.
	 *
	 * @return an instance of <code>com.qualara.pes.util.SessionPersist</code>
	 */
	private static SessionPersist getSessionPersist(){
		if (sSessionPersist == null)
			sSessionPersist = new SessionPersist();
		return sSessionPersist;
	}

	/**
	 * Examines the Parent frame to be used for our internal UI and message dialogs
	 * @return the ParentFrame that was registered via setParentFrame, or a hidden one otherwise.
	 */
	public static JFrame getParentFrame() {
		// Created lazily and cached, so every dialog shares one hidden parent until release clears
		// it.
		if (sParentFrame == null) {
			// We need a hidden frame so we can parent it
			sParentFrame = new HiddenFrame();
		}
		return sParentFrame;
	}

	/**
	 * Maintain server info in a session
	 *
	 * @param dialog server dialog
	 */
	public static void saveServerSession(final BaseOptionDialog dialog)
	{
		getSessionPersist().saveServerInfo(dialog);
	}

	/**
	 * Maintain credential info in a session
	 *
	 * @param dialog credential dialog
	 */
	public static void saveCredentialSession(final BaseOptionDialog dialog)
	{
		getSessionPersist().saveCredentialInfo(dialog);

		// Maintain the credential info in the pool
		if(credentials != null)
			credentials.addCredentials(getSessionPersist().getHostName(),
										getSessionPersist().getUserName(),
										getSessionPersist().getPassword());
	}

	/**
	 * Maintain the recent repo path
	 *
	 * @param path
	 */
	public static void saveRecentPathSession(String path)
	{
		getSessionPersist().setRepositoryUserPath(path);
	}

	/**
	 * Retrieve the repo path under the same user
	 *
	 * @return the recent path
	 */
	public static String getRepositoryUserPath()
	{
		return getSessionPersist().getRepositoryUserPath();
	}


	/**
	 * Sets the credentials instance
	 *
	 */
	public static void setCredentials(PESCredentials cred)
	{
		credentials = cred;
	}

	/**
	 * Provides with the options of PES repository file types
	 *
	 * @return an array of repository file types
	 */
	public static RepositoryFileType[] getRepositoryFileTypes(RepositoryFileType defaultType) {
		// Built once from the first default type seen and then reused for later types until
		// cleared by clearFileTypes or release.
		if (sFileTypes == null){
			if(defaultType instanceof VisualizationType)
				sFileTypes = VisualizationType.getDefaultRepositoryFileTypes();
			else
				sFileTypes = SPSSRepositoryFileType.getSPSSFileTypes(defaultType);
		}
		return sFileTypes;
	}

	/**
	 * Retrieves the preference instance
	 *
	 * @return an instance of <code>com.qualara.pes.util.Preference</code>
	 */
	public static Preference getPESPreferences()
	{
		if(sPesLoginPref == null)
			sPesLoginPref = new SPSSPreference();
		return sPesLoginPref;
	}

	/**
	 * Retrieves SPSSLoginDialog with embedded server panel
	 *
	 * @param parent frame
	 * @param connDescriptor connection descriptor
	 * @param showPasteOnLogin shows the paste button or not
	 * @return an instance of SPSSLoginDialog
	 */
	public static LoginDialog getCompleteLoginDialog(final JFrame parent,
			ActionListener helpListener, RepositoryConnectionDescriptor connDescriptor,
			boolean showPasteOnLogin)
	{
		// The dialog is created once with the first caller's parent and help listener; later calls
		// reuse it and ignore those arguments.
		if (sLoginDialog == null) {
			sLoginDialog = new SPSSLoginDialog(parent, helpListener);
		}

		sLoginDialog.setPasteVisible(showPasteOnLogin);

		JPanel basePanel = sLoginDialog.getBasePanel();
		// The login panel is built only the first time; later descriptors do not change host, port
		// or provider once a panel exists.
		if (basePanel == null) {
			String providerKey = null;
			if (connDescriptor.getProviderInfo() != null) {
				providerKey = connDescriptor.getProviderInfo().getProviderKey();
			}
			sLoginDialog.setLoginPanel(
					connDescriptor.getHostName(),
					connDescriptor.getPortNumber(),
					providerKey);
		}
		// Fields are cleared on every call, so no entered values carry over between logins.
		sLoginDialog.updateCurrentRepository(sRepository);
		sLoginDialog.clearFields();

		return sLoginDialog;
	}

	/**
	 * Retrieves ServerConnectionDialog with embedded credential panel
	 *
	 * @param parent frame
	 * @param connDescriptor connection descriptor
	 * @return an instance of ServerConnectionDialog
	 */
	public static ServerConnectionDialog getCompleteServerDialog(JFrame parent,
			ActionListener helpListener, RepositoryConnectionDescriptor connDescriptor,
			boolean showPasteOnLogin)
	{
		if (sServerDialog == null) {
			sServerDialog = new ServerConnectionDialog(parent, helpListener);
		}

		// Unlike the login panel, the descriptor is reapplied on every call; only the panel itself
		// is built once.
		sServerDialog.setServerDescriptor(connDescriptor);
		sServerDialog.setPasteVisible(showPasteOnLogin);

		JPanel basePanel = sServerDialog.getBasePanel();
		if (basePanel == null) {
			String providerKey = null;
			if (connDescriptor.getProviderInfo() != null) {
				providerKey = connDescriptor.getProviderInfo().getProviderKey();
			}
			// The providerKey is not used by the server panel.
			sServerDialog.setServerPanel(connDescriptor.getRepositoryURLString(),
					connDescriptor.getShowCredentials());
		}
		sServerDialog.updateCurrentRepository(sRepository);
		sServerDialog.setDefaultFocus();
		sServerDialog.pack();

		return sServerDialog;
	}

	/**
	 * Retrieves CredentialDialog with embedded credential panel
	 *
	 * @param parent frame
	 * @param connDescriptor connection descriptor
	 * @return an instance of <code>com.qualara.pes.ui.dialog.CredentialDialog</code>
	 */
	public static CredentialDialog getCompleteCredentialDialog(final JFrame parent,
			ActionListener helpListener, RepositoryConnectionDescriptor connDescriptor,
			boolean showPasteOnLogin) {
		if (sCredentialDialog == null) {
			sCredentialDialog = new CredentialDialog(parent, helpListener);
		}

		sCredentialDialog.setConnectionDescriptor(connDescriptor);
		sCredentialDialog.setPasteVisible(showPasteOnLogin);

	    String providerKey = connDescriptor.getProviderKey();

		JPanel basePanel = sCredentialDialog.getBasePanel();
		// The credential panel is created on first use and updated in place afterwards with the
		// new user and provider.
		if (basePanel == null) {
		     sCredentialDialog.setCredentialPanel(connDescriptor.getUserName(), providerKey);
		} else {
		     sCredentialDialog.updateCredentialPanel(connDescriptor.getUserName(), providerKey);
		}

		sCredentialDialog.setDefaultFocus();

		// Ensure the button enablement depending on the auth providers
		sCredentialDialog.updateCredentialDialogStatus();

		return sCredentialDialog;
	}

	/**
	 * Determines whether a Repository instance is set.
	 *
	 * @return true if a repository instance is available
	 */
	public static boolean hasRepository() {
		if (sRepository != null)
			return true;

		return false;
	}


	/**
	 * Retrieves a repository instance based on the default repository connection descriptor.
	 * @return the repository, or null if none could be created
	 */
	public static Repository getRepository() {
		setClassLoaderContext(); // Can be used by the outside client's initialization method


		// A connection failure is swallowed and null is returned; the next call tries again
		// because the repository stays null.
		if (sRepository == null && getDefaultRepositoryConnectionDescriptor() != null) {
			try {
				// Validation is not deferred, so the connection is checked while the repository is
				// built.
				boolean deferValidation = false;
				sRepository = new Repository(getDefaultRepositoryConnectionDescriptor(), deferValidation);
			} catch (RepositoryServerConnectionFailedException e) {
				// No repository is available
			}
		}
		return sRepository;
	}

	/**
	 * Sets the repository connection descriptor.
	 *
	 * @param descriptor an instance of <code>com.qualara.repository.client.application.RepositoryConnectionDescriptor</code>
	 */
	public void setDefaultRepositoryConnectionDescriptor(RepositoryConnectionDescriptor descriptor) {
		// If our descriptors don't jive then let's null out the repository
		if (descriptor == null || !descriptor.equals(sDefaultPESDescriptor))
			sRepository = null;

		sDefaultPESDescriptor = descriptor;
	}

	/**
	 * Retrieves the repository connection descriptor.
	 *
	 * @return an instance of <code>com.qualara.repository.client.application.RepositoryConnectionDescriptor</code>
	 */
	public static RepositoryConnectionDescriptor getDefaultRepositoryConnectionDescriptor() {
		// Built lazily from the preferences; falls back to SPSSPreference when none were set.
		if (sDefaultPESDescriptor == null) {
			Preference connPrefs = getPESPreferences();
			sDefaultPESDescriptor = createDefaultRepositoryConnectionDescriptor(connPrefs);
		}

		return sDefaultPESDescriptor;
	}

	/**
	 * Creates a new <code>RepositoryConnectionDescriptor</code>.
	 *
	 * @param pesPrefs the connection preferences
	 *
	 * @return an instance of <code>com.qualara.repository.client.application.RepositoryConnectionDescriptor</code>
	 */
	protected static RepositoryConnectionDescriptor createDefaultRepositoryConnectionDescriptor(final Preference pesPrefs) {
		return new RepositoryConnectionDescriptor(
				pesPrefs.getRepositoryURL(),
				pesPrefs.getUserName(),
				pesPrefs.getDomain(),
				pesPrefs.isPasswordNeeded(),
				pesPrefs.getProviderKey(),
				pesPrefs.showCredentials());
	}

    /**
      * Creates a new <code>RepositoryConnectionDescriptor</code> from the session info.
      *
      * @return an instance of <code>com.qualara.repository.client.application.RepositoryConnectionDescriptor</code>
      */
    public RepositoryConnectionDescriptor createNoneLoginRepositoryConnectionDescriptor() {

      		// Built from the session info, including the saved password, rather than from
      		// preferences.
      		SessionPersist persit =  getSessionPersist();
      		RepositoryConnectionDescriptor theDescriptor = new RepositoryConnectionDescriptor(
				persit.getRepositoryURL(), persit.getUserName(), persit.getDomain(), persit.getPassword(), persit.getProviderKey());
     		return theDescriptor;
   	 }


	public void spawnTask(Task task) {
		this.createTaskHarness(task, this.taskList).spawnTask();
	}

	public void runTask(Task task) {
		this.createTaskHarness(task, this.taskList).runTask();
	}

	protected TaskHarness createTaskHarness(Task task, TaskList taskList) {
		return new DefaultTaskHarness(task, taskList);
	}

	/**
	 * @return the sourceTargetInfo
	 */
	public SourceTargetInfo getSourceTargetInfo() {
		return sourceTargetInfo;
	}

	/**
	 * Set the context class loader of the current thread to that of our loader, or an ancestor of our loader.
	 */
	private static void setClassLoaderContext() {
		// The thread's context loader is kept when it can already load this class, so a caller's
		// loader that delegates to ours stays in place; only a null or unrelated loader is swapped
		// for this class's own loader.
		ClassLoader currentLoader = Thread.currentThread().getContextClassLoader();
		if (currentLoader == null || !loaderContainsOurself(currentLoader)) {
			Thread.currentThread().setContextClassLoader(PESBrowser.class.getClassLoader());
		}
	}

	/**
	 * Probes whether the given loader can resolve this class by name; a ClassNotFoundException
	 * means it cannot, and the context loader is then replaced.
	 */
	private static boolean loaderContainsOurself(ClassLoader currentLoader) {
		try {
			currentLoader.loadClass(PESBrowser.class.getName());
			return true;
		} catch (ClassNotFoundException e) {
		}
		return false;
	}

	/**
	 * Release all the resources, and make <b>this</b> ready for the next task.
	 */
	public static void release() {

		clearBrowser();
		UILocale.release();

		// Clears cached connection, session, dialogs and types; the lock, store-lock, extension
		// and credentials settings and the server and credential dialogs are left as they are.
		sRepository = null;
		sLoginCountInSession = 0;
		sSessionPersist = null;
		sParentFrame = null;
		sHelpActionListener = null;
		sDefaultPESDescriptor = null;
		sLoginDialog = null;
		sFileTypes = null;
		sPesLoginPref = null;

	}

    /**
     * A rather hidden Frame class used for parenting our login dialog when
     * someone else did not provide a parent.
     */
    private static class HiddenFrame extends javax.swing.JFrame {
        /**
         * The icon is loaded once, when the class is first used.
         */
        static final ImageIcon spssImageicon = new ImageIcon(UILocale.getImageURL("PESBrowser.hiddenFrame"));
		public HiddenFrame() {
            super();
            this.setIconImage(spssImageicon.getImage());
        }
    }


	/**
	 * This serves as the entry point for use by external clients such as
	 * SPSS Graboard for storing a visualization object.
	 */
	   public static ResultObjectInfo doStoreObject(
	            FileSource graphboard, String sourceName, VisualizationType vizType) {

	   				return doStoreObject(graphboard,
				   						sourceName,
				   						vizType,
				   						false);
	   }

	/**
	 * Shows the Open/Save As Repository dialog
	 * with the passed in source file name and source path and
	 * stores objects in the repository based on the source name and source path parameters.
	 *
	 * The default visualization type is the passed in defaultFileType.
 	 */
    @SuppressWarnings({ "deprecation", "unchecked" })
	public static ResultObjectInfo doStoreObject(FileSource graphboard,
						String sourceName, VisualizationType defaultFileType,
						boolean onlyDefaultType){

		setClassLoaderContext();

		clearBrowser();

		PESBrowser myBrowser = getInstance();
		myBrowser.init(null, null, sourceName, null);

		// Set the target up front
		myBrowser.getSourceTargetInfo().setTarget(graphboard);


		// Get the instance of the factory
		UICommandFactory uiCmdFactory = UICommandFactory.getInstance();

		// Get the command to run
		return uiCmdFactory.storeObjectCmd(myBrowser, defaultFileType, false, onlyDefaultType);
	}


   /**
    * Helper method to store an object without UI intervention.
    * A new version is created if an object with the same name already exists in the folder.
    *
    * @param repositoryFolder The repository folder path in which a vizualization object would be saved or created.
    *                         If this is null or empty, the path of the root folder is used.
    * @param sourceFile A source file reference
    * @param fileType An instance of <code>com.qualara.pes.util.VisualizationType</code>
    * @param description The object description
    * @throws RepositoryServerException
    * @throws IOException
    */
   public static void doStoreObject(String repositoryFolder, File sourceFile, VisualizationType fileType, String description)
        throws RepositoryServerException, IOException {

		setClassLoaderContext();

   		clearBrowser();

   		Repository repository = PESBrowser.getRepository();
   		if (repository == null) {
   			try {
   				repository = new Repository(getDefaultRepositoryConnectionDescriptor(), false);
   				sRepository = repository;
   			} catch (RepositoryServerConnectionFailedException e) {
   				throw new RepositoryServerException("Repository connection failed", e);
   			}
   		}

   		String path = null;
   		// A path such as "x:/a/b" yields "a/b"; a path without ":/" gives null, which is then
   		// passed on to getFolder.
   		if(repositoryFolder != null && repositoryFolder.length() != 0)
   			path = splitPath(repositoryFolder);
   		else
   			path = repository.getRootFolder().getFullPathName();

   		RepositoryFolder folder = repository.getFolder(path);

   		// Appends the type's extension when missing, so the name is compared and stored in one
   		// form.
   		String name = checkExtensionName(sourceFile.getName(), fileType);

       	String author = PESBrowser.getDefaultRepositoryConnectionDescriptor().getUserName();

   		RepositoryFileObject fobj = exists(name, folder, fileType);

   		// An empty description is stored as null.
   		if(description == null || description.length() == 0)
			description = null;

   		// An object with the same name and MIME type in the folder gets a new version instead of a
   		// second object.
   		if(fobj != null){
   	       	repository.createNewVersion(fobj, sourceFile, description);
   		}
   		else{
   	       	try{
   	       		// New objects take the folder's permissions and empty lists for the two
   	       		// collections.
   	       		fobj = repository.createLocalFileObject(folder, name, fileType.getMimeType(), author,
   	       								description, Collections.EMPTY_LIST, Collections.EMPTY_LIST, folder.getObjectPermissions());
   	       		repository.createFileObject(fobj, sourceFile, description);
   	       	}catch(MimeTypeParseException mte){
   	       		throw new RepositoryServerException("MIME type error", mte);
   	       	}
   		}
   }


	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Does not allow to open any job and report from the repository
	 * based on the passed-in parameters.
	 *
	 */
	public static ResultObjectInfo doRetrieveSPSSObjectAsFilePath(
			String tmpDir, RepositoryFileType sourceType, boolean showPasteBtn,
			boolean bSearchEnable, boolean multipleSelection,
			Helper helper, VizRepositoryCredentials credentials) {

		setClassLoaderContext();

	    clearFileTypes();

	    // The version flag is always true and the retrieve kind is always 2 on this path.
	    return doRetrieveObject(tmpDir, sourceType, true, 2, showPasteBtn,
	    			bSearchEnable, multipleSelection, false, credentials, helper);
	}


	/**
     * Shows the dialog to Open Repository objects
     * with the passed in targetType parameter as the default selected one.
     * The return value contains the java.io.File[0] of the selected repository object and its mime type.
     *
     * Allows to open any object from the repository
     * based on the passed-in parameters.
     *
     */
	public static ResultObjectInfo doRetrieveObject(
			String tmpDir, RepositoryFileType sourceType, boolean showVersions,
			int typeOfRetrieve, boolean showPasteBtn, boolean bSearchEnable,
			boolean multipleSelection, boolean datasetSelection,
			VizRepositoryCredentials credentials, Helper helper){

		setClassLoaderContext();

		clearBrowser();

		PESBrowser myBrowser = getInstance();
		myBrowser.init(null, tmpDir, null, null);

		UICommandFactory uiCmdFactory = UICommandFactory.getInstance();

		if (bSearchEnable) {
			return uiCmdFactory.retrieveSearchObjectCmd(myBrowser, sourceType,
					showVersions, typeOfRetrieve, showPasteBtn, multipleSelection, datasetSelection, credentials, helper);
		} else {
			return uiCmdFactory.retrieveObjectCmd(myBrowser, sourceType,
					showVersions, typeOfRetrieve, showPasteBtn);
		}
	}

	/**
	 * Appends the extension of the file type to the name if it is missing.
	 *
	 * @param name
	 * @return the name with the extension
	 */
	public static String checkExtensionName(String name, RepositoryFileType fileType){
		String type = fileType.getExtension();

		// For "chart" and extension "viz" this gives "chart.viz"; "chart.viz" is kept; an empty
		// name stays empty.
		if(name.length() > 0 && !name.endsWith("." + type))
			name += "." + type;
		return name;
	}

	private static String splitPath(String path) {
		final String RPS = ":/";
		int index = path.indexOf(RPS);
		// Everything after the first ":/" is returned; without that marker the result is null.
		if(index != -1)
			return path.substring(index + RPS.length());
		return null;
	}

    private static RepositoryFileObject exists(String name, RepositoryFolder folder, VisualizationType fileType)
    {
         try
         {
              // Any error while listing returns null, which the caller treats as no existing
              // object, so a new one is created.
              List<?> fileObjs = folder.getFileObjects(fileType.getMimeType());
              for(Object object : fileObjs)
              {
                   if(object instanceof RepositoryFileObject)
                   {
                        RepositoryFileObject fo = (RepositoryFileObject)object;
                        // Names are compared exactly and case-sensitively; the first match wins.
                        if(fo.getName().equals(name))
                             return fo;
                   }
              }
              return null;
         }
         catch(Exception e){
         }
         return null;
    }


	/**
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 * The return value contains the String of the java mime type
	 * of the repository object.
	 *
	 * Does not allow to open any job and report from the repository
	 * based on the passed-in parameters.
	 *
	 * @return the result object info
	 */
	public static ResultObjectInfo doRetrieveObjectAsInputStream(
    			RepositoryFileType sourceType, boolean showVersions,
    			boolean bSearchEnable, boolean multipleSelection, boolean datasetSelection,
    			VizRepositoryCredentials credentials, Helper helper) {

		// The retrieve kind is always 2 and no temp directory is given.
		ResultObjectInfo resultObj = doRetrieveObject(null, sourceType, showVersions, 2, false, bSearchEnable,
													multipleSelection, datasetSelection, credentials, helper);
		return resultObj;
	}

	/**
	 * Executes the same command as that of the File->Open To Repository menu action
	 * of the File Chooser.
	 *
	 * Shows the dialog to Open Repository objects
	 * with the passed in targetType parameter as the default selected one.
	 *
	 * The return value contains the java.io.File[] of the selected repository objects.
	 *
	 * Allows to open any job and report from the repository
	 * based on the passed-in parameters.
	 */
	public static ResultObjectInfo doRetrieveObject(String tmpDir,
			RepositoryFileType sourceType, boolean showVersions,
			int typeOfRetrieve, boolean showPasteBtn,
			VizRepositoryCredentials credentials, Helper helper)
	{
		return doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, showPasteBtn, false, false, false, credentials, helper);
	}


}
