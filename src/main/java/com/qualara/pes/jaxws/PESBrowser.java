/*
 * Gives a host application a static entry point for browsing, storing and retrieving files in a
 * repository server through Swing dialogs, plus one direct upload path that shows no dialogs. Most
 * store and retrieve calls first point the thread's context class loader at this class's loader.
 * They then discard the current singleton and command factory, build a fresh instance holding the
 * source or target paths, and hand it to UICommandFactory, whose command returns a
 * ResultObjectInfo. Connection state lives in static fields: the cached Repository, a default
 * descriptor built from preferences, session data, reused dialogs and the file-type filter. These
 * are created lazily and mostly cleared by release, and weakly held listeners are told whenever
 * setRepository installs a repository.
 */
package com.qualara.pes.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.FileSource;
import com.qualara.pes.PESConnectionListener;
import com.qualara.pes.SourceTargetInfo;
import com.qualara.pes.VizRepositoryCredentials;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.dialog.jaxws.BaseOptionDialog;
import com.qualara.pes.ui.dialog.jaxws.CredentialDialog;
import com.qualara.pes.ui.dialog.jaxws.LoginDialog;
import com.qualara.pes.ui.dialog.jaxws.SPSSLoginDialog;
import com.qualara.pes.ui.dialog.jaxws.ServerConnectionDialog;
import com.qualara.pes.util.DefaultTaskHarness;
import com.qualara.pes.util.PESCredentials;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.SPSSRepositoryFileType;
import com.qualara.pes.util.Task;
import com.qualara.pes.util.TaskHarness;
import com.qualara.pes.util.TaskList;
import com.qualara.pes.util.VisualizationType;
import com.qualara.pes.util.jaxws.Preference;
import com.qualara.pes.util.jaxws.SPSSPreference;
import com.qualara.pes.util.jaxws.SessionPersist;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;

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
 * Everything except the source/target info and the task list is static, so settings made through
 * the setters apply to every instance, including those that replace the singleton after
 * clearBrowser.
 */
@Copyright("\r\n" + 
		"\r\n" + 
		"Licensed Materials - Property of Example Corp\r\n" + 
		"\r\n" + 
		"Example Products: Collaboration and Deployment Services\r\n" + 
		"\r\n" + 
		"\u00a9 Copyright Example Corp. 2000, 2016\r\n" + 
		"\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with Example Corp.\r\n" + 
		"\r\n" + 
		"")
public class PESBrowser
{
	/**
	 * Shared by every harness this instance creates in spawnTask and runTask; each new instance
	 * starts with its own empty list, so tasks tracked by an instance discarded by clearBrowser
	 * stay only on that old list.
	 */
	private final TaskList taskList = new TaskList();
	/**
	 * Runs once when the class loads, before any entry point, so the activation command map is set
	 * up with the context class loader already pointed at this class's loader.
	 */
	static
	{
		initMailApi();
	}
	/**
	 * Lazily created by getInstance and set back to null by clearBrowser, so most entry points
	 * work on a brand-new instance.
	 */
	private static PESBrowser sInstance = null;
	/**
	 * Counts logins reported through incrementLoginCount; isLoginNeeded treats zero as not logged
	 * in, and release resets it to zero.
	 */
	private static int sLoginCountInSession = 0;
	/**
	 * Cached connection shared by all callers; filled by setRepository, connectSPSSToRepository,
	 * getRepository or the direct store, and dropped by release or by a changed default
	 * descriptor.
	 */
	private static Repository sRepository;
	private static SessionPersist sSessionPersist;
	/**
	 * Built lazily from the login preferences when first requested; replacing it with a different
	 * or null descriptor also drops sRepository.
	 */
	private static RepositoryConnectionDescriptor sDefaultPESDescriptor;
	private static JFrame sParentFrame;
	private static ActionListener sHelpActionListener;
	/**
	 * The dialogs are created once and reused; release clears only this login dialog, so the
	 * server and credential dialogs keep their panels across releases.
	 */
	private static LoginDialog sLoginDialog;
	private static ServerConnectionDialog sServerDialog;
	private static CredentialDialog sCredentialDialog;
	private static RepositoryFileType[] sFileTypes; // this is for specifying only
	// when using Repository
	private static boolean sLockDefault = true;
	private static boolean sStoreLockDefault = false;
	private static Preference sPesLoginPref;
	/**
	 * Optional store that saveCredentialSession adds host, user and password to; release leaves it
	 * in place.
	 */
	private static PESCredentials credentials = null;
	
	/**
	 * Keys are held weakly, so registering a listener does not keep it alive, and it drops out of
	 * the map once collected. Values are unused, and adding the same listener twice leaves a
	 * single entry.
	 */
	private static WeakHashMap<PESConnectionListener, Object> listenerMap = new WeakHashMap<PESConnectionListener, Object>();
	
	/**
	 * Read back through isAppendExtension and getExtension; nothing in this class applies them,
	 * and release keeps them.
	 */
	private static boolean sAppendExtension;
	private static String sExtension;

	/**
	 * Paths, name and code page for the current store or retrieve; null until init runs on this
	 * instance.
	 */
	private SourceTargetInfo sourceTargetInfo;
	private PESBrowser()
	{
	}

	/**
	 * After clearBrowser the next call returns a new object, so a reference kept from an earlier
	 * call is no longer the shared instance.
	 */
	public static PESBrowser getInstance()
	{
		if(sInstance == null)
		{
			sInstance= new PESBrowser();
		}
		return sInstance;
	}

	private void init(String srcPath, String tempDir, String sourceName, String codePage)
	{
		sourceTargetInfo = new SourceTargetInfo(srcPath, tempDir, sourceName, codePage);	
	}

	/**
	 * Called only from the static initializer; any failure, including errors, is printed and
	 * swallowed, so loading the class still succeeds.
	 */
	private static void initMailApi()
	{
		try
		{
			setClassLoaderContext();
			// The returned map is not kept; the call only forces the default command map to be set
			// up under the chosen class loader.
			CommandMap.getDefaultCommandMap();

		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}

	}
	
	/**
	 * Calls pesConnectionChanged on every listener that is still reachable; the null check covers
	 * weak keys that are collected while the loop runs.
	 */
	public static void notifyListener()
	{
		Set<PESConnectionListener> keys = listenerMap.keySet();
		Iterator<PESConnectionListener> iter = keys.iterator();
		while(iter.hasNext())
		{
			PESConnectionListener listener = iter.next();
			if(listener != null)
				listener.pesConnectionChanged();
		}
	}
	
	public static void addListener(PESConnectionListener listener)
	{
		listenerMap.put(listener, null);
	}
	
	public static void removeListener(PESConnectionListener listener)
	{
		listenerMap.remove(listener);
	}
		
	/**
	 * Register a source and target information for communication with Pes Storage
	 *
	 * @param srcPath
	 *            Full-qualified name of the source file including file extension
	 * @param tempDir
	 *            Full path of temporary file location
	 */
	public void setSourceTargetInfo(String srcPath, String tempDir, String sourceName, String codePage)
	{
		// Replaces the info on this instance only; the static store and retrieve entry points
		// discard and recreate the singleton, so info set here beforehand is not seen by them.
		init(srcPath, tempDir, sourceName, codePage);
	}

	/**
	 * Both variants go through initBasicApp, which releases all state first; this one asks
	 * UIManager for the platform look and feel, while the default variant passes null so the
	 * current look and feel stays.
	 */
	public static void initBasicAppWithSystemLAF(String language, String country)
	{
		initBasicApp(language, country, UIManager.getSystemLookAndFeelClassName());
	}

	public static void initBasicAppWithDefaultLAF(String language, String country)
	{
		initBasicApp(language, country, null);
	}

	/**
	 *Use this if you want to override the default Pes login Preferences
	 * Queries the preferences for default repository, preference key, ...
	 */
	public static void setLoginPreference(Preference pref)
	{
		sPesLoginPref = pref;
	}


	/**
	 * Designate the file types you want to include in the Filter menu.
	 *
	 * @param fTypes RepositoryFileType[] of file types to be active during design
	 */
	public static void setDesignatedFileTypes(RepositoryFileType[] fTypes)
	{
		sFileTypes = fTypes;
	}

	/**
	 * Sets the default for locking or not locking a file when it is retrieved from the Repository.
	 * The default is "true"
	 * @param lock
	 */
	public static void setLockDefault(boolean lock)
	{
		sLockDefault = lock;
	}

	public static void setStoreLockDefault(boolean lock)
	{
		sStoreLockDefault = lock;
	}

	/**
	 * This is for a UI that uses Repository to store a file.
	 * The default is no appended extension.
	 * @param appendExtension
	 */
	public static void setAppendExtension(boolean appendExtension, String extension)
	{
		sAppendExtension = appendExtension;
		sExtension = extension;
	}


	/**
	 * Pass me an ActionListener
	 * @param helpListener;
	 */
	public static void registerHelpActionListener(ActionListener helpListener)
	{
		sHelpActionListener = helpListener;
	}


	/**
	 * Walks up from the event's source component through its parents and returns the help id of
	 * the first ancestor implementing HelpFileMap; returns null when the source is not a Component
	 * or no ancestor implements it.
	 */
	public static String getDialogHelpId(ActionEvent event)
	{
		String helpId = null;
		if(event.getSource() instanceof Component)
		{
			Component source = (Component)event.getSource();
			while(source != null && !(source instanceof HelpFileMap))
				source = source.getParent();
			if(source != null)
				helpId = ((HelpFileMap)source).getDialogHelpID();
		}
		return helpId;
	}

	/**
	 * Pass me the parent frame
	 * Created a dummy frame if not set.
	 * @param aFrameParent;
	 */
	public static void setParentFrame(JFrame aFrameParent)
	{
		sParentFrame = aFrameParent;
	}


	/**
	 * Pass me an extended LoginDialog
	 * @param dlg
	 */
	public static void setLoginDialog(LoginDialog dlg)
	{
		sLoginDialog = dlg;
	}

	/**
	 * Pass me a repository object.
	 * @param repo
	 */
	public static void setRepository(Repository repo)
	{
		// repo must be non-null because refresh is called on it straight away; listeners are
		// notified only after that refresh returns.
		sRepository = repo;
		sRepository.refresh();
		notifyListener();
	}
	/**
	 * Store a SPSS Object
	 *
	 * @param srcPath
	 *            Full path name of the source file. Used only when it is to be stored.
	 * @param sourceType
	 *            SPSS source type, matched to a repository file type
	 * @param showPasteBtn The input parameter allows the developer to determined if the paste button is automatically
	 * show for the input source.
	 * @return
	 */
	public static ResultObjectInfo doStoreSPSSObject(String srcPath, String sourceName, int sourceType,
			String codePage, boolean showPasteBtn)
	{
		// Clearing the file types first makes getRepositoryFileTypes rebuild the filter from the
		// matched type rather than reuse a list cached by an earlier call.
		setClassLoaderContext();
		clearFileTypes();
		return doStoreObject(srcPath, sourceName, SPSSRepositoryFileType.matchRepositoryFileType(sourceType), codePage,
				showPasteBtn);
	}

	public static ResultObjectInfo doStoreObject(String srcPath, String sourceName, RepositoryFileType defaultFileType,
			String codePage)
	{
		return doStoreObject(srcPath, sourceName, defaultFileType, codePage, false);
	}

	public static ResultObjectInfo doStoreObject(String srcPath, String sourceName, RepositoryFileType defaultFileType,
			String codePage, boolean showPasteBtn)
	{
		// The class loader is fixed before clearBrowser, so the command factory and dialogs
		// created below load through this class's loader.
		setClassLoaderContext();
		// Discarding the singleton and command factory gives each store a fresh instance with no
		// source info left over from an earlier call.
		clearBrowser();
		PESBrowser instance = getInstance();
		// Only source path, name and code page are set; the temporary directory stays null for a
		// store.
		instance.init(srcPath, null, sourceName, codePage);
		UICommandFactory factory = UICommandFactory.getInstance();
		return factory.storeObjectCmd(instance, defaultFileType, showPasteBtn);
	}

	/**
	 * Retrieve an object and have the UI save the object to a file for further processing.
	 *
	 * @param tmpDir
	 *            Full path name of the temporary folder to store the retrieved
	 *            object.
	 * @param sourceType
	 *            SPSS source type, matched to a repository file type
	 * @param showPasteBtn The input parameter allows the developer to determined if the paste button is automatically
	 * show for the input source.
	 * @return
	 */

	public static ResultObjectInfo doRetrieveSPSSObjectAsFilePath(String tmpDir, int sourceType, boolean showPasteBtn, boolean bSearchEnable,
			boolean multipleSelection)
	{
		setClassLoaderContext();
		clearFileTypes();
		// Passes 0 as typeOfRetrieve and always asks for versions, whatever the caller wants.
		return doRetrieveObject(tmpDir, SPSSRepositoryFileType.matchRepositoryFileType(sourceType), true,
				0, showPasteBtn, bSearchEnable, multipleSelection);
	}
	
	
	public static ResultObjectInfo doRetrieveSPSSObjectAsFilePath(String tmpDir, int sourceType, boolean showPasteBtn)
	{
		return doRetrieveSPSSObjectAsFilePath(tmpDir, sourceType, showPasteBtn, false, false);
	}
	
	public static RepositoryFileObject doRetrieveObjectAsRepositoryFileObject(RepositoryFileType sourceType, boolean showVersions)
	{
		RepositoryFileObject rc = null;

		// Passes 1 as typeOfRetrieve with no temporary directory; returns null when the command
		// yields no result.
		ResultObjectInfo resultObj = doRetrieveObject(null, sourceType, showVersions, 1);
		if(resultObj != null)
		{
			rc = resultObj.getRetrievedObjectAsRepositoryFileObject();
		}
		return rc;
	}
	public static RepositoryFileVersion doRetrieveObjectAsRepositoryFileVersion(RepositoryFileType sourceType, boolean showVersions)
	{
		return PESBrowser.doRetrieveObjectAsRepositoryFileVersion(sourceType, showVersions, true);
	}
	

	public static RepositoryFileVersion doRetrieveObjectAsRepositoryFileVersion(RepositoryFileType sourceType, boolean showVersions, boolean showUnlabeled)
	{
		return PESBrowser.doRetrieveObjectAsRepositoryFileVersion(sourceType, showVersions, showUnlabeled, true);
	}
	
	public static RepositoryFileVersion doRetrieveObjectAsRepositoryFileVersion(RepositoryFileType sourceType, boolean showVersions, boolean showUnlabeled,  boolean showLockCtl)
	{
		RepositoryFileVersion rc = null;

		// Uses typeOfRetrieve 2 with versions requested, and turns off the paste button, search
		// and multiple selection.
		ResultObjectInfo resultObj = doRetrieveObject(null, sourceType, true, 2, false, false, false, showUnlabeled, showLockCtl);
		if(resultObj != null)
		{
			rc = resultObj.getRetrievedObjectAsRepositoryFileVersion();
		}
		return rc;
	}
	

	/**
	 * Each shorter overload fills in false for paste, search and multiple selection and true for
	 * unlabeled versions and lock control, until the nine-argument form below runs.
	 */
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve)
	{
		return doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, false);
	}
	
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve,
			boolean showPasteBtn)
	{
		return PESBrowser.doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, showPasteBtn, false, false);
	}
	
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve,
			boolean showPasteBtn, boolean bSearchEnable, boolean multipleSelection)
	{
		return PESBrowser.doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, showPasteBtn, bSearchEnable, multipleSelection, true, true);
	}
	
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve,
			boolean showPasteBtn, boolean bSearchEnable, boolean multipleSelection, boolean showUnlabeled)
	{
		return PESBrowser.doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, showPasteBtn, bSearchEnable, multipleSelection, showUnlabeled, true);
	}


	/**
	 * Retrieve an object and have the UI save the object to a file for further processing.
	 *
	 * @param tmpDir
	 *            Full path name of the temporary folder to store the retrieved
	 *            object.
	 * @param sourceType
	 *            Repository file type used as filter
	 * @return ResultObjectInfo describing the retrieved object.
	 */
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve,
			boolean showPasteBtn, boolean bSearchEnable, boolean multipleSelection, boolean showUnlabeled, boolean showLockCtl)
	{
		setClassLoaderContext();
		clearBrowser();
		PESBrowser instance = getInstance();
		// Only the temporary directory is set on the new instance; callers that want a repository
		// object rather than a file pass null here.
		instance.init(null, tmpDir, null, null);
		UICommandFactory factory = UICommandFactory.getInstance();
		// Search mode does not pass showUnlabeled or showLockCtl, and the plain browse does not
		// pass multipleSelection.
		if(bSearchEnable)
			return factory.retrieveSearchObjectCmd(instance, sourceType, showVersions, typeOfRetrieve, showPasteBtn, multipleSelection);
		else
			return factory.retrieveObjectCmd(instance, sourceType, showVersions, typeOfRetrieve, showPasteBtn, showUnlabeled, showLockCtl);

	}

	public static ResultObjectInfo connectSPSSToRepository(boolean showPasteOnLogin)
	{
		setClassLoaderContext();
		clearBrowser();
		// Created before login, handed to the factory, and returned whether or not a repository
		// was obtained.
		ResultObjectInfo rc = new ResultObjectInfo();
		PESBrowser instance = getInstance();
		UICommandFactory factory = UICommandFactory.getInstance();
    	Repository service = factory.getRepository(instance, true, showPasteOnLogin, rc);
    	// A null service leaves the cached repository and the listeners untouched.
    	if(service != null)
    	{
    		rc.setRepository(service);
    		setRepository(service);
    	}
    	return rc;
	}



	public static void exit()
	{
		// Ends the whole Java process with status 0, not just this component.
		System.exit(0);
	}



	private static void initBasicApp(String language, String country, String lookAndFeelClassName)
	{
		setClassLoaderContext();
		// Everything cached from a previous session, locale resources included, is dropped before
		// the new locale and look and feel are applied.
		release();
		if (lookAndFeelClassName != null) {
			try {
				// An unknown or unsupported look-and-feel class is ignored and the current one
				// stays.
				javax.swing.UIManager.setLookAndFeel(lookAndFeelClassName);
			} catch (Exception e) {
			}
		}

        javax.swing.UIManager.put("Button.showMnemonics", Boolean.TRUE);		
		DebugWindow.getInstance().setVisible(true);
		// A locale is built only when both codes are non-empty, e.g. "de","DE"; if either is empty
		// UILocale receives null. Null arguments are not accepted, since length() is called on
		// both.
		Locale loc = (language.length() > 0 && country.length() > 0) ? new Locale(language, country) : null;
		UILocale.initialize(loc);
		// Eagerly creates the singleton and the command factory.
		getInstance();
		UICommandFactory.getInstance();

	}


	public static void incrementLoginCount()
	{
		sLoginCountInSession += 1;
	}

    /**
     * Returns the number of logins in this session.
     * @return
     */
	public static int getLoginCount()
	{
		return sLoginCountInSession;
	}

	public static boolean isLoginNeeded()
	{
		// True until a repository is cached and at least one login has been counted.
		if(sRepository == null || sLoginCountInSession == 0)
			return true;
		else
			return false;
	}

	/**
	 * sInstance is nulled rather than reset, so the next getInstance builds a new object; the
	 * command factory is released alongside it.
	 */
	private static void clearBrowser()
	{
		if (sInstance != null)
		{
			sInstance = null;
		}
		UICommandFactory.release();
	}

	private static void clearFileTypes()
	{
		sFileTypes = null;
	}

	public static boolean getLockDefault()
	{
		return sLockDefault;
	}

	public static boolean getStoreLockDefault()
	{
		return sStoreLockDefault;
	}

	public static boolean isAppendExtension()
	{
		return sAppendExtension;
	}
	public static String getExtension()
	{
		return sExtension;
	}

	public static ActionListener getHelpActionListener()
	{
		return sHelpActionListener;
	}



	public File getSourceFile()
	{
		// Needs a prior init through setSourceTargetInfo or a store or retrieve call; before that
		// sourceTargetInfo is null.
		return sourceTargetInfo.getSourceFile();
	}


	public File getSourceFile(boolean usingEmbededData)
	{
		return sourceTargetInfo.getSourceFile(usingEmbededData);
	}

	private static SessionPersist getSessionPersist()
    {
        // Created on first use and discarded by release, so saved server info and paths last until
        // the next release.
        if (sSessionPersist == null)
            sSessionPersist = new SessionPersist();

        return sSessionPersist;
    }


    /**
     * Getting a dummy component help us to use any of those swing component method like
     * JOptionPane.showMessageDialog by not requiring method parent component needed
     * to be coded.
     */
    public static JFrame getParentFrame()
    {
        // Falls back to a hidden frame so dialogs always have an owner; it is created once and
        // kept until release.
        if (sParentFrame == null)
        	sParentFrame = new HiddenFrame();

        return sParentFrame;
    }


    public static void saveServerSession(BaseOptionDialog dialog)
    {
        getSessionPersist().saveServerInfo(dialog);
    }

    public static void saveCredentialSession(BaseOptionDialog dialog)
    {
        // The session is updated first, and the credential store then reads host, user and
        // password back from it, so it receives the values just saved.
        getSessionPersist().saveCredentialInfo(dialog);
        if (credentials != null)
            credentials.addCredentials(getSessionPersist().getHostName(),
                getSessionPersist().getUserName(), getSessionPersist().getPassword());
    }

    public static void saveRecentPathSession(String path)
    {
        getSessionPersist().setRepositoryUserPath(path);
    }

    public static String getRepositoryUserPath()
    {
        return getSessionPersist().getRepositoryUserPath();
    }



    public static void setCredentials(PESCredentials  cred)
    {
        credentials = cred;
    }

    public static RepositoryFileType[] getRepositoryFileTypes(RepositoryFileType defaultType)
    {
        // Cached on first call, so later calls return the same list whatever defaultType they
        // pass, until clearFileTypes or release nulls it. A VisualizationType default selects the
        // visualization list; any other type gets the SPSS list built around it.
        if (sFileTypes == null)
        {
        	if(defaultType instanceof VisualizationType)
        	{
        		sFileTypes = VisualizationType.getDefaultRepositoryFileTypes();
        	}
        	else
        	{
        		sFileTypes = SPSSRepositoryFileType.getSPSSFileTypes(defaultType);
        	}
        }
        return sFileTypes;
    }


    public static Preference getPESPreferences()
    {
        // When nothing was set through setLoginPreference, an SPSSPreference is created and kept.
        if(sPesLoginPref == null)
        	sPesLoginPref = new SPSSPreference();

        return sPesLoginPref;
    }

    public static LoginDialog getCompleteLoginDialog(JFrame parent, ActionListener helpListener, RepositoryConnectionDescriptor connDescriptor, boolean showPasteOnLogin)
    {
        // Built once with the first parent and help listener; later calls reuse it and ignore
        // those two arguments.
        if (sLoginDialog == null)
            sLoginDialog = new SPSSLoginDialog(parent, helpListener);
        
        sLoginDialog.setPasteVisible(showPasteOnLogin);
        JPanel basePanel = sLoginDialog.getBasePanel();
        // The login panel is laid out only while the dialog has no base panel, and connDescriptor
        // is read only in that case; the current repository and cleared fields are applied on
        // every call.
        if (basePanel == null)
        {
            String providerKey = null;
            if (connDescriptor.getProviderInfo() != null)
                providerKey = connDescriptor.getProviderInfo().getProviderKey();
            sLoginDialog.setLoginPanel(connDescriptor.getHostName(), connDescriptor.getPortNumber(), providerKey);
        }


        sLoginDialog.updateCurrentRepository(sRepository);
        sLoginDialog.clearFields();
        return sLoginDialog;
    }

    public static ServerConnectionDialog getCompleteServerDialog(JFrame parent, ActionListener helpListener, RepositoryConnectionDescriptor connDescriptor, boolean showPasteOnLogin)
    {
        if (sServerDialog == null)
            sServerDialog = new ServerConnectionDialog(parent, helpListener);

        // Unlike the login dialog, the descriptor is pushed on every call, while the server panel
        // is still built only once.
        sServerDialog.setServerDescriptor(connDescriptor);
        sServerDialog.setPasteVisible(showPasteOnLogin);
        JPanel basePanel = sServerDialog.getBasePanel();
        if (basePanel == null)
        {
            String providerKey = null;
            if (connDescriptor.getProviderInfo() != null)
            	providerKey = connDescriptor.getProviderInfo().getProviderKey();
            sServerDialog.setServerPanel(connDescriptor.getRepositoryURLString(), connDescriptor.getShowCredentials());
        }

        sServerDialog.updateCurrentRepository(sRepository);
        sServerDialog.setDefaultFocus();
        // Packing after the panel and focus are set sizes the dialog to its current content.
        sServerDialog.pack();
        return sServerDialog;
    }

    public static CredentialDialog getCompleteCredentialDialog(JFrame parent, ActionListener helpListener,
        RepositoryConnectionDescriptor connDescriptor, boolean showPasteOnLogin)
    {
        if (sCredentialDialog == null)
            sCredentialDialog = new CredentialDialog(parent, helpListener);

        sCredentialDialog.setConnectionDescriptor(connDescriptor);
        sCredentialDialog.setPasteVisible(showPasteOnLogin);
        String providerKey = connDescriptor.getProviderKey();
        JPanel basePanel = sCredentialDialog.getBasePanel();
        // The first call builds the credential panel; later calls update the existing panel with
        // the descriptor's user name and provider key.
        if (basePanel == null)
        	sCredentialDialog.setCredentialPanel(connDescriptor.getUserName(), providerKey);
        else
        	sCredentialDialog.updateCredentialPanel(connDescriptor.getUserName(), providerKey);
        sCredentialDialog.setDefaultFocus();
        sCredentialDialog.updateCredentialDialogStatus();
        return sCredentialDialog;
    }

    public static boolean hasRepository()
    {
    	// Only checks the cache; unlike getRepository it never tries to connect.
    	if(sRepository != null)
    		return true;
    	else
    		return false;
    }
    
    public static Repository getRepository()
    {
        setClassLoaderContext();

        // Connects only when nothing is cached and a default descriptor exists; a failed
        // connection is swallowed and null returned, so the next call tries again.
        if (sRepository == null && PESBrowser.getDefaultRepositoryConnectionDescriptor() != null)
        {
            try
            {
            	boolean deferValidation = false;
                sRepository = new Repository(PESBrowser.getDefaultRepositoryConnectionDescriptor(), deferValidation);
            }
            catch(RepositoryServerConnectionFailedException e)
            {

            }
        }
        return sRepository;
    }

    public void setDefaultRepositoryConnectionDescriptor(RepositoryConnectionDescriptor descriptor)
    {
    	// Any change, setting null included, drops the cached repository so getRepository
    	// reconnects with the new descriptor; an equal descriptor keeps the current connection.
    	if(descriptor == null || !descriptor.equals(sDefaultPESDescriptor))
    	{
    		sRepository = null;
    	}
        sDefaultPESDescriptor = descriptor;
    }

    public static RepositoryConnectionDescriptor getDefaultRepositoryConnectionDescriptor()
    {
        // Built from the login preferences; after release the next call rebuilds it from
        // getPESPreferences.
        if (sDefaultPESDescriptor == null)
        {
            //
            // Get this from the pref
            //
            Preference connPrefs = PESBrowser.getPESPreferences();
            sDefaultPESDescriptor = PESBrowser.createDefaultRepositoryConnectionDescriptor(connPrefs);

        }
        return sDefaultPESDescriptor;
    }

    protected static RepositoryConnectionDescriptor createDefaultRepositoryConnectionDescriptor(Preference pesPrefs)
    {

        // Maps each preference to its constructor argument; the password is only flagged as needed
        // here, not supplied.
        return new RepositoryConnectionDescriptor(pesPrefs.getRepositoryURL(),
                pesPrefs.getUserName(), pesPrefs.getDomain(), pesPrefs.isPasswordNeeded(),
                pesPrefs.getProviderKey(), pesPrefs.showCredentials());
    }

    public RepositoryConnectionDescriptor createNoneLoginRepositoryConnectionDescriptor()
    {
    	// Built from the values saved in the session, including the saved password.
    	SessionPersist persit = getSessionPersist();
        RepositoryConnectionDescriptor theDescriptor = new RepositoryConnectionDescriptor(persit.getRepositoryURL(), persit.getUserName(),
        		persit.getDomain(),  persit.getPassword(),  persit.getProviderKey());	       
        return theDescriptor;
    }
    
    public void spawnTask(Task task)
    {
        // Each task gets its own harness, but all harnesses from this instance share taskList.
        createTaskHarness(task, taskList).spawnTask();
    }

    public void runTask(Task task)
    {
    	createTaskHarness(task, taskList).runTask();
    }

    /**
     * Protected so a subclass can supply another TaskHarness; the default wraps the task in a
     * DefaultTaskHarness.
     */
    protected TaskHarness createTaskHarness(Task task, TaskList taskList)
    {
        return new DefaultTaskHarness(task, taskList);
    }

	public SourceTargetInfo getSourceTargetInfo()
	{
		return sourceTargetInfo;
	}
	
	private static void setClassLoaderContext()
    {
        // If the context loader can already load this class nothing changes; otherwise, or when it
        // is null, it is replaced with this class's loader for the current thread only, and it is
        // not restored afterwards.
        ClassLoader currentLoader = Thread.currentThread().getContextClassLoader();
        if(currentLoader == null || !loaderContainsOurself(currentLoader))
        {
            Thread.currentThread().setContextClassLoader(PESBrowser.class.getClassLoader());
        }

    }
	
    private static boolean loaderContainsOurself(ClassLoader currentLoader)
    {
        try
        {
        	// Success only means the name resolves through currentLoader; a ClassNotFoundException
        	// yields false.
        	currentLoader.loadClass(PESBrowser.class.getName());
        	return true;
        }
        catch(ClassNotFoundException e)
        {
        	return false;
        }
    	
    }

    
	/**
	 * This method release resources
	 */
	public static void release()
	{
		// Static state returns to its lazy defaults; listeners, credentials, the server and
		// credential dialogs, lock defaults and extension settings are left as they are.
		clearBrowser();
		UILocale.release();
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

	private static class HiddenFrame extends JFrame
	{
		/**
		 * Loaded once when HiddenFrame is first initialised, from the image URL UILocale maps to
		 * this key.
		 */
		static final ImageIcon spssImageicon = new javax.swing.ImageIcon(UILocale.getImageURL("PESBrowser.hiddenFrame"));

	    public HiddenFrame()
	    {
	        setIconImage(spssImageicon.getImage());
	    }
	}


    /**
     * Shorthand that does not restrict the store to the default type.
     */
    public static ResultObjectInfo doStoreObject(FileSource graphboard, String sourceName, VisualizationType defaultFileType) {
   		return doStoreObject(graphboard, sourceName, defaultFileType, false);
    }
    
    public static ResultObjectInfo doStoreObject(FileSource graphboard, String sourceName, VisualizationType defaultFileType, boolean onlyDefaultType)
    {
		PESBrowser.setClassLoaderContext();
		PESBrowser.clearBrowser();
		PESBrowser instance = getInstance();
		// Only the source name is set; the FileSource is then attached as the target on the fresh
		// source info.
		instance.init(null, null, sourceName, null);
		instance.getSourceTargetInfo().setTarget(graphboard);
		UICommandFactory factory = UICommandFactory.getInstance();
		return factory.storeObjectCmd(instance, defaultFileType, false, onlyDefaultType);
    }

    /**
     * Stores without any dialog: it resolves the folder, then adds a new version when a file of
     * the same name and type already exists there, or creates a new file object otherwise.
     * Failures surface as RepositoryServerException or IOException.
     */
    public static void doStoreObject(String path, File file, VisualizationType fileType, String description) throws RepositoryServerException, IOException
    {
    	PESBrowser.setClassLoaderContext();
		PESBrowser.clearBrowser();
		
		// getRepository may return null when no connection can be made; the connection is then
		// tried once more so that its failure is reported as a repository exception.
		Repository repository = PESBrowser.getRepository();
		if(repository == null)
		{
			try
			{
				repository = new Repository(PESBrowser.getDefaultRepositoryConnectionDescriptor(), false);
				sRepository = repository;
			}
			catch(RepositoryServerConnectionFailedException e)
			{
				throw new RepositoryServerException("Repository connection failed", e);
			}
		}
		// An empty path means the repository root; otherwise everything up to and including the
		// first ":/" is stripped, e.g. "repo:/charts/q1" becomes "charts/q1".
		if(path == null || path.length() == 0)
			path = repository.getRootFolder().getFullPathName();
		else
			path =splitPath(path);
		RepositoryFolder folder = repository.getFolder(path);
    	// The type's extension is appended when missing, so an existing file is matched under its
    	// extended name.
    	String name = checkExtensionName(file.getName(), fileType);
    	// The author is the user name from the default descriptor.
    	String author = PESBrowser.getDefaultRepositoryConnectionDescriptor().getUserName();
		RepositoryFileObject fileObject = exists(name, folder, fileType);
		// An empty description is passed on as null.
		if(description == null || description.length() == 0)
			description = null;
		if(fileObject != null)
		{
            repository.createNewVersion(fileObject, file, description);
		}
		else
		{
			try
			{
	            // The new object takes the folder's permissions and empty lists for the two list
	            // arguments.
	            fileObject = repository.createLocalFileObject(folder, name, fileType.getMimeType(), 
	            		author, description, Collections.EMPTY_LIST, Collections.EMPTY_LIST, folder.getObjectPermissions());
	            repository.createFileObject(fileObject, file, description);
			}
			catch (MimeTypeParseException e)
			{
				throw new RepositoryServerException("MIME type error", e);
			}
		}
    }
    
	public static ResultObjectInfo doRetrieveSPSSObjectAsFilePath(String tmpDir, RepositoryFileType sourceType, 
			boolean showPasteBtn, boolean bSearchEnable,
			boolean multipleSelection, Helper helper, VizRepositoryCredentials credentials)
	{
		setClassLoaderContext();
		clearFileTypes();
		// Fixes typeOfRetrieve 2 with versions shown and dataset selection off.
		return doRetrieveObject(tmpDir, sourceType, true, 2, showPasteBtn, bSearchEnable, multipleSelection, false, credentials, helper);
	}



	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve,
			boolean showPasteBtn, boolean bSearchEnable, boolean multipleSelection, boolean datasetSelection, VizRepositoryCredentials credentials, Helper helper)
	{
		setClassLoaderContext();
		clearBrowser();
		PESBrowser instance = getInstance();
		instance.init(null, tmpDir, null, null);
		UICommandFactory factory = UICommandFactory.getInstance();
		// With search on, credentials, helper and dataset selection go to the search command; the
		// plain browse passes none of them and shows unlabeled versions and lock control.
		if(bSearchEnable)
			return factory.retrieveSearchObjectCmd(instance, sourceType, showVersions, typeOfRetrieve, showPasteBtn, multipleSelection, datasetSelection, credentials, helper);
		else
			return factory.retrieveObjectCmd(instance, sourceType, showVersions, typeOfRetrieve, showPasteBtn, true, true);

	}


	/**
	 * Appends "." plus the type's extension unless the name already ends with it; e.g. with
	 * extension xyz, "chart" becomes "chart.xyz", while "chart.xyz" and "" come back unchanged.
	 * The check is case-sensitive, so "chart.XYZ" becomes "chart.XYZ.xyz".
	 */
	public static String checkExtensionName(String name, RepositoryFileType fileType)
	{
		String type = fileType.getExtension();
		if(name.length() > 0 &&  !name.endsWith("." + type))
		{
			name += ("." + type);
		}
		return name;
	}

	private static String splitPath(String path)
	{
		// Returns the text after the first ":/", or null when the path has none.
		int index = path.indexOf(":/");
		if(index != -1)
		{
			return path.substring(index + ":/".length());
		}
		else
			return null;
	}

	/**
	 * Lists the folder's objects of the type's MIME type and returns the first whose name equals
	 * name exactly; returns null when none match or when listing throws.
	 */
	private static RepositoryFileObject exists(String name, RepositoryFolder folder, VisualizationType fileType)
	{
		try
		{
			List fileObjs = folder.getFileObjects(fileType.getMimeType());
			for (Object object : fileObjs)
			{
				if(object instanceof RepositoryFileObject)
				{
					RepositoryFileObject fo = (RepositoryFileObject) object;
					if(fo.getName().equals(name))
					{
						return fo;
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return null;
	}


	/**
	 * Retrieve an object for further processing as an input stream.
	 *
	 * @param sourceType
	 *            Repository file type used as filter
	 * @return ResultObjectInfo describing the retrieved object.
	 */
	public static ResultObjectInfo doRetrieveObjectAsInputStream(RepositoryFileType sourceType, boolean showVersions, boolean bSearchEnable, boolean multipleSelection, boolean datasetSelection, VizRepositoryCredentials credentials, Helper helper)
	{
		// Retrieve type 2 with no temporary directory and no paste button, routed through the
		// credential-aware overload.
		ResultObjectInfo resultObj = doRetrieveObject(null, sourceType, showVersions, 2, false, bSearchEnable, multipleSelection, datasetSelection, credentials, helper);
		return resultObj;
	}
	
	public static ResultObjectInfo doRetrieveObject(String tmpDir, RepositoryFileType sourceType, boolean showVersions, int typeOfRetrieve,
			boolean showPasteBtn, VizRepositoryCredentials credentials, Helper helper)
	{
			// Search, multiple selection and dataset selection are off, so the plain browse runs
			// and credentials and helper go unused.
			return PESBrowser.doRetrieveObject(tmpDir, sourceType, showVersions, typeOfRetrieve, showPasteBtn, false, false, false, credentials, helper);
	}
	
}
