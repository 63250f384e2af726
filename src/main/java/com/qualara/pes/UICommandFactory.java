/*
 * Runs the repository commands of the browser: logging on, storing the current source into a
 * repository folder, retrieving files or versions, creating and renaming folders, and reporting
 * server errors. One shared instance is created lazily by getInstance and cleared by release. The
 * store, retrieve and search commands first reuse the Repository held statically by PESBrowser, or
 * obtain one through getRepository, which walks through server, single sign-on and credential
 * steps and can mirror the result into the JAX-WS browser. Each command then shows a dialog seeded
 * with the user's recent folder and copies the dialog's outcome into a ResultObjectInfo. doStoring
 * and doRetrieving take a finished dialog and create file objects or versions, or materialise
 * retrieved content. Most failures end in showRepositoryErrorDialog, which turns exception classes
 * into localized message keys through EXCEPTION_MAP.
 */
package com.qualara.pes;

import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.dialog.AbstractCredentialDialog;
import com.qualara.pes.ui.dialog.AbstractServerConnectionDialog;
import com.qualara.pes.ui.dialog.FileVersionSelectionDialog;
import com.qualara.pes.ui.dialog.LoginDialog;
import com.qualara.pes.ui.dialog.RetrieveDialog;
import com.qualara.pes.ui.dialog.RetrieveFileDialog;
import com.qualara.pes.ui.dialog.RetrieveSearchDialog;
import com.qualara.pes.ui.dialog.StoreDialog;
import com.qualara.pes.ui.dialog.WB_RetrieveDialog;
import com.qualara.pes.util.Constant;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.RepositoryFileUtil;
import com.qualara.pes.util.ResourceAttributes;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.io.FileUtil;
import com.qualara.pes.util.io.LocalFileUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryObjectPermissions;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.activation.MimeTypeParseException;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public class UICommandFactory
{
    /**
     * Each row holds an exception class, the number of message parameters the key expects (0 or
     * 1), and the resource key. getErrorResourceKey matches the class exactly, so a subclass not
     * listed here falls back to the generic error key. The rows ending in _name take one
     * parameter, such as a folder name.
     */
    static final Object[][] EXCEPTION_MAP = new Object[][] {
        { RepositoryServerConnectionFailedException.class, new Integer(0), "Repository.CannotAccessRepository" },
        { RepositoryServerConnectionFailedException.class, new Integer(1), "Repository.CannotAccessRepository_name" },
        { RepositoryServerResourceNotFoundException.class, new Integer(0), "Repository.ResourceNotFound" },
        { RepositoryServerResourceNotFoundException.class, new Integer(1), "Repository.ResourceNotFound_name" },
        { RepositoryServerErrorException.class, new Integer(0), "Repository.ErrorAccessingRepository" },
        { RepositoryServerResourceAuthorizationException.class, new Integer(0), "Repository.ResourceAuthorizationException" },
        { RepositoryServerResourceAuthorizationException.class, new Integer(1), "Repository.ResourceAuthorizationException_name" },
        { RepositoryServerDuplicateObjectNameException.class, new Integer(0), "Repository.DuplicateObjectNameException" },
        { RepositoryServerDuplicateObjectNameException.class, new Integer(1), "Repository.DuplicateObjectNameException_name" },
    };

    /**
     * The singleton instance of the <code>UICommandFactory</code> class.
     */
    static UICommandFactory sInstance;

    /**
     * The private constructor to enforce the singleton pattern.
     */
    private UICommandFactory()
    {
    }

    /**
     * Singleton method to get the singleton <code>UICommandFactory</code>
     * instance.
     *
     * @return The singleton instance of the <code>UICommandFactory</code>.
     */
    public static UICommandFactory getInstance()
    {
        // The instance is built on the first call; after release() has cleared it, the next call
        // builds a fresh one.
        if (sInstance == null) {
            sInstance = new UICommandFactory();
        }

        return sInstance;
    }

    /**
     * Drops the shared instance so that the next getInstance call creates a new one.
     */
    public static void release()
    {
        if (sInstance != null) {
            sInstance = null;
        }
    }

    /**
     * Opens the store dialog for the current source and records how it was closed. The returned
     * ResultObjectInfo always carries whatever the login step recorded. When the dialog was
     * reached, it also carries the repository and the dialog's outcome. A closing value of 0 adds
     * the remote folder, name, mime type and original name through setWhichOK(1). A value of 2
     * records only the pasted syntax and attributes through setWhichPaste(1).
     */
    protected ResultObjectInfo storeObjectCmd(PESBrowser application, RepositoryFileType fileType, boolean showPasteBtn)
    {
        ResultObjectInfo rc = new ResultObjectInfo();
        Repository repository = PESBrowser.getRepository();
        if (repository == null) {
            // No repository is held yet, so log on. The false argument keeps the paste button off
            // the login dialogs, while rc lets the login step record its own outcome.
            boolean needLoginPopup = PESBrowser.isLoginNeeded();
            repository = getRepository(application, needLoginPopup, false, rc);
            if (repository == null) {
                // The login was abandoned or did not yield a repository, so rc holds only what
                // getRepository recorded, for example setWhichPaste(0) and the descriptor.
                return rc;
            }
        }
        rc.setRepository(repository);
        RepositoryFolder storeFolder = null;
        try {
            try {
                // Opens the dialog in the user's recent folder; any failure, including a missing
                // folder, falls back to the root.
                storeFolder = repository.getFolder(PESBrowser.getRepositoryUserPath());
            }
            catch (Exception e) {
                // if any error occurs, just set the store folder path to be root
                storeFolder = repository.getRootFolder();
                // Resets the saved recent path to match the root fallback, so the next command
                // does not try the failing path again.
                PESBrowser.saveRecentPathSession("/");
            }
            StoreDialog dialog = new StoreDialog(PESBrowser.getParentFrame(), repository,
                                                   fileType, PESBrowser.getRepositoryFileTypes(fileType),
                                                   PESBrowser.getHelpActionListener(), showPasteBtn, 1);
            if (storeFolder != null) {
                dialog.setCurrentFolder(storeFolder);
            }
            // Suggests the source's name, cleaned for use as a file name, as the resource name.
            dialog.setResourceName(LocalFileUtil.cleanFileName(application.getSourceTargetInfo().getSourceName()));
            ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
            // Values 0 and 2 both need the pasted syntax and attributes; only value 0 also needs
            // the target location. Any other value leaves rc with just the repository.
            if (dialog.getValue() == 2 ||
                dialog.getValue() == 0) {
                rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
                rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
                rc.setObjectAttributes(dialog.getResourceAttributes());
                if (dialog.getValue() == 2) {
                    rc.setWhichPaste(1);
                }
                else if (dialog.getValue() == 0) {
                    rc.setWhichOK(1);
                    // Path and name are trimmed so that stray spaces from the dialog do not end up
                    // in the stored location.
                    rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
                    rc.setRemoteResourceName(dialog.getResourceName().trim());
                    rc.setRemoteMimeType(dialog.getFileType().getMimeType());
                    rc.setOriginalResourceName(dialog.getOriginalResourceName());
                }
            }

            if (dialog.getValue() == 0) {
                return rc;
            }
            else {
                return rc;
            }
        }
        catch (RepositoryServerException ex) {
            // A server error while opening the folder or building the dialog is shown to the user;
            // rc still carries the repository set above.
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
        }

        return rc;
    }

    /**
     * Stores the browser's current source into the folder and name chosen in the store dialog. It
     * returns true on success, or when there is nothing to store, and false after showing an
     * error.
     */
    public boolean doStoring(StoreDialog dialog)
    {
        PESBrowser application = PESBrowser.getInstance();
        String sourceNameSuggested = application.getSourceTargetInfo().getSourceName();
        // An empty, non-null source name means there is nothing to store, which counts as success;
        // a null name still goes on to the store.
        if (sourceNameSuggested != null && sourceNameSuggested.length() == 0) {
            return true;
        }

        Repository repository = dialog.getRepository();
        RepositoryFolder currentFolder = dialog.getCurrentFolder();
        RepositoryFileObject selectedFileObject = null;
        String resourceName = dialog.getResourceName().trim();

        DebugWindow.println("The resource name that we want to be stored in Repository:" + resourceName);
        try {
            // Looks for an existing resource with the chosen name. A server error here is treated
            // the same as not found, so the code then tries to create a new local object.
            selectedFileObject = (RepositoryFileObject) repository.getChildResource(currentFolder, resourceName);
        }
        catch (RepositoryServerException e) {
            // no handling - since just checking if resource exists
        }

        try {
            if (selectedFileObject != null) {			
				 // Overwriting is only allowed when the existing object's base mime type maps to
				 // the same RepositoryFileType as the one chosen in the dialog. For example,
				 // replacing one type with a different type shows an error naming both types and
				 // stores nothing.
				 RepositoryFileType existing=RepositoryFileType.getRepositoryFileType(selectedFileObject.getBaseMimeType());
				 			 RepositoryFileType replacement=dialog.getFileType();
				 			 if(existing!=replacement){
				 				 showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
				 						 UILocale.getMessage("Repository.CannotOverwriteDifferentFileType_current_new",new Object[]{existing,replacement}));
				 				 return false;
				 			 }
            }
            else {
                // The mime type carries the source's code page, so the stored file keeps its
                // character encoding.
                String fullMimeType =
                    StringUtil.formFullMimeTypeString(dialog.getFileType().getMimeType(), application.getSourceTargetInfo().getCodePage());
                // Builds a local, not yet uploaded object with the dialog's metadata and
                // permissions. createRepositoryFileObject uploads it, because isLocal() is true
                // for it.
                selectedFileObject = repository.createLocalFileObject(currentFolder, resourceName, fullMimeType,
                                                                      dialog.getAuthor(), dialog.getDescription(), dialog.getKeywords(),
                                                                      dialog.getTopicsAsDefaultTopicsList(),
                                                                      dialog.getSecuritySettingsAsPermissions());
            }
            // The folder is saved as the recent path before the upload, so it is remembered even
            // if the upload then fails.
            PESBrowser.saveRecentPathSession(currentFolder.getFullPathName());
            // Uploads the content; the returned object is not needed because success is reported
            // through the boolean alone.
            createRepositoryFileObject(application, repository, selectedFileObject, dialog);
            return true;
        }
        catch (Exception e) {
        	// Exceptions are matched from most to least specific. The IOException thrown when no
        	// source file exists lands in the last branch and shows the generic store error.
        	DebugWindow.printStackTrace(e);
        	if(e instanceof RepositoryServerException){
        		showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
        				(RepositoryServerException)e);
        	}else if(e instanceof MimeTypeParseException){
        		showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
        				UILocale.getLabel("Repository.MimetypeParseError"));
        	}else{
        		showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
        				UILocale.getLabel("Repository.ErrorDuringStore"));
        	}
            return false;
        }
        catch (OutOfMemoryError e) {
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
            		UILocale.getLabel("Repository.OutofMemory"));
            return false;
        }
    }

    /**
     * Gets the repository by displaying the repository server log on
     * dialog using the current PES server connection descriptor.
     *
     * @param application The <code>PESBrowser</code> application class.
     * @return A references to a <code>Repository</code> object.
     */
    public Repository getRepository(PESBrowser application)
    {
        // Passes no result object, so paste or OK outcomes from the login dialogs are not recorded
        // anywhere.
        boolean needLoginPopup = PESBrowser.isLoginNeeded();
        return getRepository(application, needLoginPopup, false, null);
    }

    /**
     * Get the repository after the repository server log on dialog
     * is displayed.
     *
     * @param isLoginNeeded Specifies whether the user is required to log on
     *                      to the repository. Set <code>true</code> to force login.
     * @return A references to a <code>Repository</code> object.
     */
    public Repository getRepository_original(PESBrowser application, boolean isLoginNeeded, boolean showPasteOnLogin,
                                    ResultObjectInfo ro)
    {
        // Logs on through a single combined login dialog, without the separate server, single
        // sign-on and credential steps used by the four-argument getRepository.
        RepositoryConnectionDescriptor connDescriptor = PESBrowser.getDefaultRepositoryConnectionDescriptor();
        // Without a login, a login-free descriptor is installed only when no repository exists
        // yet; an existing one is returned unchanged.
        if (!isLoginNeeded) {
            if (PESBrowser.getRepository() == null) {
                RepositoryConnectionDescriptor theDescriptor = application.createNoneLoginRepositoryConnectionDescriptor();
                application.setDefaultRepositoryConnectionDescriptor(theDescriptor);
            }
            return PESBrowser.getRepository();
        }

        // The dialog starts from the current default descriptor, so earlier server and user
        // entries are shown again.
        LoginDialog pesLoginDialog =
            PESBrowser.getCompleteLoginDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener(), connDescriptor, showPasteOnLogin);
        ControlUtil.showDialogToFrontCenterOfParent(pesLoginDialog, true);

        // Value 0 installs the edited descriptor as the default and then returns the repository
        // PESBrowser builds from it.
        if (pesLoginDialog.getValue() == 0) {
            connDescriptor = pesLoginDialog.getServerDescriptor();
            // Maintain a reference to the default RepositoryConnectionDescriptor.
            application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
            if (ro != null) {
                ro.setWhichOK(0);
            }
            return PESBrowser.getRepository();
        }
        else if (pesLoginDialog.getValue() == 2) {
            if (ro != null) {
                ro.setWhichPaste(0);
                ro.setDescriptor(pesLoginDialog.getCurrentRepositoryConnectionDescriptor());
            }
        }

        return null;
    }
    
    /**
     * Gets the repository by displaying the repository server log on
     * dialog using the current RepositoryConnectionDescriptor connDescriptor.
     *
     * @param application The <code>PESBrowser</code> application class.
     * @return A references to a <code>Repository</code> object.
     */
    public Repository getRepository(PESBrowser application, boolean isLoginNeeded, boolean showPasteOnLogin,
            ResultObjectInfo ro)
    {
        // Logs on in up to three steps: choosing the server, trying single sign-on, and asking for
        // credentials. The repository is returned only when one of these steps succeeds; otherwise
        // null is returned and ro, if given, records a paste request.
        RepositoryConnectionDescriptor connDescriptor = PESBrowser.getDefaultRepositoryConnectionDescriptor();

        //If no login, then skip showing the server dialog
        if (!isLoginNeeded) {
            // Same login-free shortcut as above: a descriptor is created only if no repository is
            // held yet.
            if (PESBrowser.getRepository() == null) {
                RepositoryConnectionDescriptor theDescriptor = application.createNoneLoginRepositoryConnectionDescriptor();
                application.setDefaultRepositoryConnectionDescriptor(theDescriptor);
            }
            return PESBrowser.getRepository();
        }

        // The server dialog is seeded with the current default descriptor and shows the paste
        // button only when showPasteOnLogin is set.
        AbstractServerConnectionDialog pesServerDialog =
           PESBrowser.getCompleteServerDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener(), connDescriptor, showPasteOnLogin);

        ControlUtil.showDialogToFrontCenterOfParent(pesServerDialog, true);
        if (pesServerDialog.getValue() == 0)
        {
            // The chosen server is made the default before any login attempt, so both the single
            // sign-on check and the credential dialog start from it.
            connDescriptor = pesServerDialog.getCurrentRepositoryConnectionDescriptor();            
            application.setDefaultRepositoryConnectionDescriptor(connDescriptor); // Maintain a reference to the default RepositoryConnectionDescriptor.
            // When the descriptor asks not to show credentials, single sign-on is tried first and
            // the credential dialog is only the fallback.
            if (!connDescriptor.getShowCredentials())
            {
                //Try SSO, otherwise show CredentialDialog.
                boolean ssoLoginSuccess = ssoLogin(connDescriptor, application);
                // After a successful single sign-on, the login count is raised and, when enabled,
                // the JAX-WS stack gets the same connection, including the sign-on token.
                if (ssoLoginSuccess)
                {
                    PESBrowser.incrementLoginCount();
                    if (Constant.enableSsoBetweenAPIs)
                    {
                        setupJaxStack(connDescriptor, true);
                    }
                    return PESBrowser.getRepository();
                }
                else
                {
                    // Single sign-on failed, so ask for credentials; the server dialog's value, 0
                    // here, is passed on so that a paste from the credential dialog is recorded.
                    return showCredentialsDialog(connDescriptor, showPasteOnLogin, application, ro, pesServerDialog.getValue());
                }
            }
            else
            {
                //Show CredentialDialog.
                return showCredentialsDialog(connDescriptor, showPasteOnLogin, application, ro, pesServerDialog.getValue());
            }
        }
        else if (pesServerDialog.getValue() == 2)
        {
            // A paste from the server dialog only matters to a caller that passed ro; the
            // descriptor shown in the dialog is kept for it.
            if (ro != null)
            {
                connDescriptor = pesServerDialog.getServerDescriptor();
                ro.setDescriptor(connDescriptor);
                ro.setWhichPaste(0);
            }
        }

        // Any other closing value of the server dialog means no repository.
        return null;
    }

    /**
     * Shows the credential dialog for the chosen server. Value 0 installs the entered descriptor,
     * marks setWhichOK(0) and returns the repository. Value 2 installs the descriptor but returns
     * null after recording the paste. Any other value returns null.
     */
    private Repository showCredentialsDialog(RepositoryConnectionDescriptor connDescriptor, boolean showPasteOnLogin, 
                                             PESBrowser application, ResultObjectInfo ro, int pesServerValue)
    {
        AbstractCredentialDialog pesCredentialDialog = PESBrowser.getCompleteCredentialDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener(), connDescriptor, showPasteOnLogin);
        ControlUtil.showDialogToFrontCenterOfParent(pesCredentialDialog, true);
        if (pesCredentialDialog.getValue() == 0)
        {
            connDescriptor = pesCredentialDialog.getCurrentRepositoryConnectionDescriptor();
            application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
            if (ro != null)
            {
                ro.setWhichOK(0);
            }
            // The repository is fetched before the JAX-WS stack is set up, so that stack only
            // copies the descriptor that has just been installed.
            Repository repository = PESBrowser.getRepository();
            if(Constant.enableSsoBetweenAPIs)
            {
                // false: after a credential login the JAX-WS descriptor gets user name and
                // password but no sign-on token.
                setupJaxStack(connDescriptor, false);
            }
            return repository;
        }
        else if (pesCredentialDialog.getValue() == 2)
        {
            connDescriptor = pesCredentialDialog.getCurrentRepositoryConnectionDescriptor();
            application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
            // Both shown callers pass 0 here, so the paste is recorded whenever ro is non-null.
            if (pesServerValue == 0 && ro != null)
            {
                ro.setWhichPaste(0);
                ro.setDescriptor(connDescriptor);
            }
            return null;
        }

        return null;
    }

    /**
     * Treats a descriptor that Repository.validateDescriptor accepts as a successful single
     * sign-on and makes it the default descriptor again.
     */
    private boolean ssoLogin(RepositoryConnectionDescriptor connDescriptor, PESBrowser application)
    {
        boolean ssoLoginSuccess = false;
        ssoLoginSuccess = Repository.validateDescriptor(connDescriptor);
        if (ssoLoginSuccess)
        {
            application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
        }
        return ssoLoginSuccess;
    }
    
    /**
     * Throws an exception when no source file can be obtained, so doStoring reports that case as
     * a failed store.
     */
    private RepositoryFileObject createRepositoryFileObject(PESBrowser application, Repository repository,
                                                            RepositoryFileObject object, StoreDialog dialog) throws Exception
    {
    	RepositoryFileObject rc = null;    	
    	// Prefers the browser's existing source file. When there is none, the source name is set
    	// to the dialog's resource name and the file is requested again, honouring the
    	// embedded-data choice.
    	File f = application.getSourceFile();
		if(f == null){
			try{
				application.getSourceTargetInfo().setSourceName(dialog.getResourceName().trim());
				f = application.getSourceFile(dialog.usingEmbededData());			
			}catch(Exception e){
				// Any failure while producing the file counts as no file, which the check below
				// turns into an IOException.
				f = null;
			}			
		}
        if(f == null){
        	throw new IOException("No source file available to store");
        }
        DebugWindow.println("The file path passed from C++ side:" + f.getAbsolutePath());

        // A local object (new name) is created on the server with its first content. An existing
        // object instead gets a new version, and its metadata is replaced with the dialog's
        // values.
        if (object.isLocal()) {
            rc = repository.createFileObject(object, f, dialog.getCurrentVersionLabels());
            // Permissions set while building the local object are copied onto the server object
            // that createFileObject returns.
            if (object.getObjectPermissions() != null) {
                rc.setObjectPermissions(object.getObjectPermissions());
            }
            // The expiration applies to the version just created, which is the latest version of
            // the new object.
            rc.getLatestVersion().setExpirationDate(dialog.getExpirationDate());
        }
        else {
            RepositoryFileVersion fileVersion = object.createNewVersion(dialog.getCurrentVersionLabels(), f);
            fileVersion.setExpirationDate(dialog.getExpirationDate());
            RepositoryFileObject fileObj = fileVersion.getFileObject();
            // Null metadata from the dialog becomes an empty string or empty list, so existing
            // values are cleared rather than kept.
            fileObj.setAuthor((dialog.getAuthor() == null) ? "" : dialog.getAuthor());
            fileObj.setDescription((dialog.getDescription() == null) ? "" : dialog.getDescription());
            fileObj.setKeywords((dialog.getKeywords() == null) ? Collections.EMPTY_LIST : dialog.getKeywords());
            fileObj.setTopics(
                (dialog.getTopicsAsDefaultTopicsList() == null) ? Collections.EMPTY_LIST : dialog.getTopicsAsDefaultTopicsList());
            // Permissions are replaced only when the dialog lists at least one principal;
            // otherwise the object keeps its current permissions.
            if (dialog.getSecuritySettingsAsPermissions() != null
                && dialog.getSecuritySettingsAsPermissions().principalIterator().hasNext()) {
                fileObj.setObjectPermissions(dialog.getSecuritySettingsAsPermissions());
            }
            rc = fileObj;
        }
        return rc;
    }

    public void showRepositoryErrorDialog(Component component, RepositoryServerException exception)
    {
        // The stack trace is printed after the dialog has been dismissed, because
        // showMessageDialog does not return until then.
        showRepositoryErrorDialog(component, exception, null);
        DebugWindow.printStackTrace(exception);
    }

    public void showRepositoryErrorDialog(Component component, RepositoryServerException exception, Object parameter)
    {
        // A parameter selects the one-parameter key (count 1) and fills it in with
        // parameter.toString(); without one, the plain label is used.
        String resourceKey = getErrorResourceKey(exception, (parameter == null) ? 0 : 1);
        String message = (parameter == null) ? UILocale.getLabel(resourceKey) :
                                                UILocale.getMessage(resourceKey, parameter.toString());
        showRepositoryErrorDialog(component, message);
    }

    /**
     * Picks the resource key for the exception's exact class. A row whose count equals
     * parameterCount wins; a count-0 row serves as fallback when no exact count exists. Example:
     * ResourceNotFound with count 1 first takes the _name-less key from the count-0 row, then the
     * count-1 row replaces it with ResourceNotFound_name. RepositoryServerErrorException with
     * count 1 has only a count-0 row, so its plain key is used. An unmapped class gets the generic
     * error key.
     */
    private static String getErrorResourceKey(RepositoryServerException exception, int parameterCount)
    {
        Class exceptionClass = exception.getClass();
        String key = null;
        for (int i = 0; i < EXCEPTION_MAP.length; i++) {
            if (exceptionClass == EXCEPTION_MAP[i][0]) {
                int count = ((Integer) EXCEPTION_MAP[i][1]).intValue();
                if (count == parameterCount) {
                    key = (String) EXCEPTION_MAP[i][2];
                }
                else if (key == null && count == 0) {
                    key = (String) EXCEPTION_MAP[i][2];
                }
            }
        }

        return (key != null) ? key : "Repository.GenericError";
    }

    public void showRepositoryErrorDialog(Component component, String message)
    {
        // A null or empty message is replaced by the generic error text, so the user never sees a
        // blank dialog.
        if (message == null || message.length() == 0) {
            message = UILocale.getLabel("Repository.GenericError");
        }

        // The message is also written to the debug window after the user closes the dialog.
        JOptionPane.showMessageDialog(component, message,
                                      UILocale.getLabel("ErrorMessage"), JOptionPane.ERROR_MESSAGE);
        DebugWindow.println(message);
    }

    /**
     * Asks for a folder name until a folder is created inside the given folder or the user
     * cancels. It returns the new folder, or null on cancel.
     */
    public RepositoryFolder newFolderCmd(Component component, Repository repository, RepositoryFolder folder)
    {
        String name = "";
        RepositoryFolder newFolder = null;

        // Loop until the user either enters a valid name or exits the dialog.
        boolean valid = false;
        while (!valid) {
            name = JOptionPane.showInputDialog(component,
                                               UILocale.getLabel("RepositoryCommand.NewFolder.newFolderName"),
                                               UILocale.getLabel("RepositoryCommand.NewFolder.LABEL"),
                                               JOptionPane.QUESTION_MESSAGE);

            // Cancel returns null without creating anything.
            if (name == null) return null;

            name = name.trim();

            // A blank name is rejected with the InvalidName message and the user is asked again.
            if (name.length() == 0) {
                showRepositoryErrorDialog(component, 
                		UILocale.getMessage("Repository.InvalidName_name", name));
                continue;
            }
            // A name that cleanFileName would change contains characters not allowed in file
            // names; for example, a name it alters is rejected and the prompt repeats.
            if (!name.equals(LocalFileUtil.cleanFileName(name))) {
                showRepositoryErrorDialog(component,
                	UILocale.getLabel("Repository.IllegalFolderName"));
                continue;
            }

            try {
                newFolder = repository.createFolder(name, folder);
                valid = true;
            }
            catch (Exception e) {
                DebugWindow.printStackTrace(e);

                // For duplicate, not-found and authorization errors, the message names the folder.
                // A connection failure passes the repository object, whose toString fills the
                // message.
                if (e instanceof RepositoryServerDuplicateObjectNameException) {
                    showRepositoryErrorDialog(component, 
                    		(RepositoryServerException) e, name);
                    continue;
                }
                if (e instanceof RepositoryServerConnectionFailedException) {
                    showRepositoryErrorDialog(component, 
                    		(RepositoryServerException) e, repository);
                    continue;
                }
                if (e instanceof RepositoryServerResourceNotFoundException) {
                    showRepositoryErrorDialog(component, 
                    		(RepositoryServerException) e, name);
                    continue;
                }
                if (e instanceof RepositoryServerResourceAuthorizationException) {
                    showRepositoryErrorDialog(component, 
                    		(RepositoryServerException) e, name);
                    continue;
                }
                // A general server error shows the plain message. Any other exception only reaches
                // the debug window, and the loop asks for a name again because valid is still
                // false.
                if (e instanceof RepositoryServerErrorException) {
                    showRepositoryErrorDialog(component, 
                    		(RepositoryServerException) e);
                }
            }
        }

        return newFolder;
    }

    /**
     * The command for renaming RepositoryFolder in the <code>PESBrowser</code>
     * tree.
     *
     * @param component The <code>Component</code> attribute.
     * @param repository The <code>Repository</code> attribute.
     * @param folder The <code>RepositoryFolder</code> attribute.
     *
     * @return true if rename successfully otherwise false.
     */
    public boolean renameFolderCmd(Component component, Repository repository, RepositoryFolder folder)
    {
        // The prompt shows the current name. The loop ends only on cancel (returns false) or after
        // a successful rename (returns true).
        String oldName = folder.getName();
        boolean valid = false;

        while (!valid) {
            String newName = JOptionPane.showInputDialog(component,
                                                         UILocale.getMessage("RepositoryCommand.RenameFolder.newFolderName_name", oldName),
                                                         UILocale.getLabel("RepositoryCommand.RenameFolder.LABEL"),
                                                         JOptionPane.QUESTION_MESSAGE);

            if (newName == null) return false;

            newName = newName.trim();

            // Same blank-name and file-name checks as newFolderCmd, but with the PES message keys.
            if (newName.length() == 0) {
                showRepositoryErrorDialog(component, 
                		UILocale.getMessage("PES.InvalidName_name", newName));
                continue;
            }

            if (!newName.equals(LocalFileUtil.cleanFileName(newName))) {
                showRepositoryErrorDialog(component,
                	UILocale.getLabel("PES.IllegalFolderName"));
                continue;
            }

            try {
                repository.renameFolder(folder, newName);
                valid = true;
            }
            catch (RepositoryServerDuplicateObjectNameException e) {
                // The duplicate-name catch must stay before the general RepositoryServerException
                // catch; as a subclass it would otherwise be unreachable, which is a compile
                // error. Both errors keep the loop running.
                showRepositoryErrorDialog(component, 
                		UILocale.getMessage("PES.DuplicateFolderName_name", newName));
            }
            catch (RepositoryServerException e) {
                showRepositoryErrorDialog(component, e);
            }
        }

        return true;
    }

    /**
     * Opens the retrieve dialog in the recent folder and records the result. Value 0 stores the
     * retrieved object, pasted syntax, attributes and remote location through setWhichOK(2). Value
     * 2 stores only the syntax and attributes through setWhichPaste(2). Login runs without a paste
     * button.
     */
    protected ResultObjectInfo retrieveObjectCmd(PESBrowser application, RepositoryFileType defaultFileType,
                                                 boolean showVersion, int typeOfRetrieve, boolean showPasteBtn)
    {
        ResultObjectInfo rc = new ResultObjectInfo();

        Repository service = PESBrowser.getRepository();
        if (service == null) {
            boolean needLoginPopup = PESBrowser.isLoginNeeded();
            service = getRepository(application, needLoginPopup, false, rc);
            if (service == null) {
                return rc;
            }
        }
        rc.setRepository(service);

        try {
            RetrieveDialog dialog = new RetrieveDialog(PESBrowser.getParentFrame(), service,
                                                         defaultFileType, PESBrowser.getRepositoryFileTypes(defaultFileType),
                                                         PESBrowser.getHelpActionListener(), showPasteBtn);
            RepositoryFolder retrieveFolder = null;
            try {
                retrieveFolder = service.getFolder(PESBrowser.getRepositoryUserPath());
            }
            catch (Exception e) {
                // if any error occurs, just set the retrieving folder path to be root
                retrieveFolder = service.getRootFolder();
                PESBrowser.saveRecentPathSession("/");
            }
            // The folder, version visibility and result type are set before the dialog is shown,
            // because it reads them while open.
            dialog.setCurrentFolder(retrieveFolder);
            dialog.showOrHideVersions(showVersion);
            // typeOfRetrieve is later passed from the dialog to createRetrievedObject and decides
            // what the retrieved object is.
            dialog.setResultTypeOfRetrieving(typeOfRetrieve);
            ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
            if (dialog.getValue() == 0) {
                rc.setRetrievedObject(dialog.getRetrievedObject());
                rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
                rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
                rc.setObjectAttributes(dialog.getResourceAttributes());
                rc.setWhichOK(2);
                rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
                rc.setRemoteResourceName(dialog.getResourceName());
                rc.setRemoteMimeType(dialog.getFileType().getMimeType());
            }
            else if (dialog.getValue() == 2) {
                rc.setWhichPaste(2);
                rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
                rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
                rc.setObjectAttributes(dialog.getResourceAttributes());
            }

            return rc;
        }
        catch (RepositoryServerException ex) {
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
        }

        return rc;
    }

    /**
     * Same flow as retrieveObjectCmd but with the search dialog and optional multiple selection.
     * Here showPasteBtn is also passed to the login dialogs, so a paste can happen there and be
     * recorded in rc.
     */
    protected ResultObjectInfo retrieveSearchObjectCmd(PESBrowser application, RepositoryFileType defaultFileType,
            boolean showVersion, int typeOfRetrieve, boolean showPasteBtn, boolean multipleSelection)
    {
        ResultObjectInfo rc = new ResultObjectInfo();

        Repository service = PESBrowser.getRepository();
        if (service == null) {
            boolean needLoginPopup = PESBrowser.isLoginNeeded();
            service = getRepository(application, needLoginPopup, showPasteBtn, rc);
            if (service == null) {
                return rc;
            }
        }
        rc.setRepository(service);

        try {
        	// The dialog is built before the folder lookup, so a server error from the constructor
        	// skips straight to the error dialog.
        	RetrieveSearchDialog dialog = new RetrieveSearchDialog(PESBrowser.getParentFrame(), service,
                    defaultFileType, PESBrowser.getRepositoryFileTypes(defaultFileType),
                    PESBrowser.getHelpActionListener(), showPasteBtn, multipleSelection);
        		RepositoryFolder retrieveFolder = null;
            try {
                retrieveFolder = service.getFolder(PESBrowser.getRepositoryUserPath());
            }
            catch (Exception e) {
                // if any error occurs, just set the retrieving folder path to be root
                retrieveFolder = service.getRootFolder();
                PESBrowser.saveRecentPathSession("/");
            }
            dialog.setCurrentFolder(retrieveFolder);
            dialog.showOrHideVersions(showVersion);
            dialog.setResultTypeOfRetrieving(typeOfRetrieve);
            ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
            if (dialog.getValue() == 0) {
                rc.setRetrievedObject(dialog.getRetrievedObject());
                rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
                rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
                rc.setObjectAttributes(dialog.getResourceAttributes());
                rc.setWhichOK(2);
                rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
                rc.setRemoteResourceName(dialog.getResourceName());
                rc.setRemoteMimeType(dialog.getFileType().getMimeType());
            }
            else if (dialog.getValue() == 2) {
                rc.setWhichPaste(2);
                rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
                rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
                rc.setObjectAttributes(dialog.getResourceAttributes());
            }

            return rc;
        }
        catch (RepositoryServerException ex) {
        	// The stack trace goes to standard error, and the user also gets the mapped message.
        	ex.printStackTrace();
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
        }

        return rc;
    }

    /**
     * Retrieves the resource chosen in a RetrieveDialog in the form set by its result type. It
     * returns the retrieved object, or null after showing an error.
     */
    public Object doRetrieving(RetrieveDialog dialog)
    {
        Object rc = null;

        try {
        	String recentRetrievalFolder = dialog.getCurrentFolder().getFullPathName();
        	// The folder is saved as the recent path before retrieving, so it is kept even when
        	// the retrieval fails.
        	PESBrowser.saveRecentPathSession(recentRetrievalFolder);
        	
            RepositoryFileObject fileObject = (RepositoryFileObject) dialog.getNamedResource();
            DebugWindow.println("Current resource name to retrieve from Repository:" + fileObject.getName());
            RepositoryFileVersion version = dialog.getCurrentVersion();
            // A version left over from an earlier selection can belong to another file; the
            // identity check then falls back to the latest version of the named resource.
            if (version.getFileObject() != fileObject) {
                version = fileObject.getLatestVersion();
            }

            rc = retrieveFileVersion(PESBrowser.getInstance(), version, dialog.getResultTypeOfRetrieving());
        }
        catch (Exception ex) {
            // A server error shows its mapped message, an IOException is reported as a failure
            // writing the temporary file, and anything else as a general retrieve error.
            if (ex instanceof RepositoryServerException) {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException) ex);
            }
            else if (ex instanceof IOException) {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
                		UILocale.getLabel("Repository.ErrorDuringWritingToTempFile"));
            }
            else {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
                		UILocale.getLabel("Repository.ErrorDuringRetrieve"));
            }
        }
        catch (OutOfMemoryError e) {
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
            		UILocale.getLabel("Repository.OutofMemory"));
        }

        return rc;
    }

    /**
     * Delegates to createRetrievedObject. Exceptions pass through to the caller, whose
     * doRetrieving methods turn them into messages.
     */
    public Object retrieveFileVersion(PESBrowser application, RepositoryFileVersion version, int typeOfRetrieve)
    	throws Exception
    {
        Object rc = null;
        RepositoryFileType.getRepositoryFileType(
                                          version.getFileObject().getBaseMimeType());

		rc = createRetrievedObject(application, version, typeOfRetrieve);

        return rc;
    }

    /**
     * Chooses what to return by type: 1 returns the file object, 0 writes the version's content
     * into a new temporary file and returns getContentAsFile's result, and any other value returns
     * the version itself. For example, type 5 returns the version.
     */
    private Object createRetrievedObject(PESBrowser application, RepositoryFileVersion version, int typeOfRetrieve)
    	throws Exception
    {
        Object rc = null;

        if (typeOfRetrieve == 1) {
            rc = version.getFileObject();
        }
        else if (typeOfRetrieve == 0) {
            File outputFile = createUniqueFile(application, version);
            // createUniqueFile never returns null as written, so this check only guards the
            // content write.
            if (outputFile != null) {
            	rc = version.getContentAsFile(outputFile);
            }
        }
        else {
            rc = version;
        }

        return rc;
    }

    /**
     * The method that is called to invoke the modal dialog to select a
     * single file version.
     *
     * @param component The <code>Component</code> attribute.
     * @param object The <code>RepositoryFileObject</code> attribute.
     * @param version The <code>RepositoryFileVersion</code> attribute.
     * @return selected RepositoryFileVersion object or null if no
     *         RepositoryFileVersion is selected.
     */
    public RepositoryFileVersion selectVersionCmd(Component component,
                                                  RepositoryFileObject object,
                                                  RepositoryFileVersion version)
    {
        // Single selection: selectVersionsCmd then returns one version, which is cast directly. A
        // failure while listing the versions shows an error and returns null.
        try {
            return (RepositoryFileVersion)
                   selectVersionsCmd(component,
                					 UILocale.getLabel("RepositoryCommand.SelectVersion.SelectorTitle"),
                                     object.getVersions(), version, false);
        }
        catch (RepositoryServerException e) {
            showRepositoryErrorDialog(component, e);
            return null;
        }
    }

    /**
     * Shows the version picker owned by the window that encloses component. It returns a list
     * (multiSelect) or one version when the dialog closes with 0, or null otherwise.
     */
    public Object selectVersionsCmd(Component component, String title, List fileVersions,
                                    RepositoryFileVersion version, boolean multiSelect)
    {
        Window parent = SwingUtilities.getWindowAncestor(component);
        FileVersionSelectionDialog dialog;

        // The owner must be a Dialog. Either the enclosing window is one, or component is itself a
        // RetrieveFileDialog; in any other case nothing is shown and null is returned.
        if (parent instanceof Dialog) {
            dialog = new FileVersionSelectionDialog((Dialog) parent, fileVersions, version,
                                                    multiSelect, PESBrowser.getHelpActionListener());
        }
        else if (component instanceof RetrieveFileDialog) {
            dialog = new FileVersionSelectionDialog((Dialog) component, fileVersions, version,
                                                    multiSelect, PESBrowser.getHelpActionListener());
        }
        else {
            return null;
        }

        // Places the picker near the bottom-right corner of the screen, 50 pixels in from each
        // edge. For example, on a 1920x1080 screen a 400x300 dialog goes to (1470, 730).
        Dimension screenSize = dialog.getToolkit().getScreenSize();
        int defaultX = screenSize.width - (50 + dialog.getWidth());
        int defaultY = screenSize.height - (50 + dialog.getHeight());
        dialog.setLocation(defaultX, defaultY);
        dialog.setVisible(true);
        // The value is read after setVisible returns.
        if (dialog.getValue() == 0) {
            return multiSelect ? (Object) dialog.getSelectedFileVersions() :
                   (Object) dialog.getSelectedFileVersion();
        }

        return null;
    }

    /**
     * Builds a temporary file for a version's content in the SPSS temp directory. It keeps the
     * version's name and registered extension and lets FileUtil make the name unique.
     */
    private File createUniqueFile(PESBrowser application, RepositoryFileVersion version)
        throws RepositoryServerException
    {
        String orgname = version.getName();
        String extn = FileUtil.getExtension(version.getFileObject());

        // Check to see if the orgname already has an extension properly
        // registered. Do the comparison ignoring case, just in case
        // the filename has a leading . character, or the wrong case
        // on the extension.

        String basename = orgname;

        int idx = orgname.lastIndexOf('.');

        if (idx > -1)
        {
            String nameExtn = orgname.substring(idx);

            // nameExtn keeps its dot, so extn must have the same form to match. For example, with
            // extn ".spv", "report.SPV" becomes "report", "a.b.spv" becomes "a.b", and "report"
            // stays unchanged, so the extension is not doubled.
            if (nameExtn.equalsIgnoreCase(extn))
            {
                basename = orgname.substring(0, idx);
            }
        }

        String tempPath = application.getSourceTargetInfo().getSpssTempDir();
        // FileUtil adds the extension and any suffix needed to avoid clashing with files already
        // in the temp directory.
        return new File(FileUtil.createUniqueFile(basename, tempPath, extn));
    }

    /**
     * Checks the owner's write permission on the folder. It shows a message and returns false when
     * the owner may not write, and returns false silently when the permissions cannot be read.
     */
    public boolean checkWritePermission(Component parent, RepositoryFolder currentFolder)
    {
    	boolean rc = true;
    	
    	try {
    		RepositoryObjectPermissions permission = currentFolder.getObjectPermissions();
    		// Only the folder owner's permission is checked, through permission.getOwner(), not
    		// any other principal's.
    		boolean canWrite = permission.getCanWrite(permission.getOwner());
    		if (!canWrite) {
    			showRepositoryErrorDialog(parent, 
    					UILocale.getLabel("Repository.NoWritePermission"));
    			rc = false;
    		}
    	}
    	catch (RepositoryServerException ex) {
    		// A server error is only logged and not shown, but it still blocks the operation by
    		// returning false.
    		DebugWindow.printStackTrace(ex);
    		rc = false;
    	}
    	
    	return rc;
    }

    /**
     * Same store flow as the three-argument storeObjectCmd, with onlyDefaultType passed to the
     * dialog. This version cleans the suggested name with RepositoryFileUtil instead of
     * LocalFileUtil and does not record the original resource name.
     */
    protected ResultObjectInfo storeObjectCmd(PESBrowser application, RepositoryFileType fileType, 
                                              boolean showPasteBtn, boolean onlyDefaultType)
    {
        ResultObjectInfo rc = new ResultObjectInfo();

        Repository repository = PESBrowser.getRepository();
        if (repository == null) {
            boolean needLoginPopup = PESBrowser.isLoginNeeded();
            repository = getRepository(application, needLoginPopup, false, rc);
            if (repository == null) {
                return rc;
            }
        }
        rc.setRepository(repository);
        
        RepositoryFolder storeFolder = null;
        try {
            try {
                storeFolder = repository.getFolder(PESBrowser.getRepositoryUserPath());
            }
            catch (Exception e) {
                // if any error occurs, just set the store folder path to be root
                storeFolder = repository.getRootFolder();
                PESBrowser.saveRecentPathSession("/");
            }
            StoreDialog dialog = new StoreDialog(PESBrowser.getParentFrame(), repository,
                                                   fileType, PESBrowser.getRepositoryFileTypes(fileType),
                                                   PESBrowser.getHelpActionListener(), showPasteBtn, onlyDefaultType, 1);
            if (storeFolder != null) {
                dialog.setCurrentFolder(storeFolder);
            }
            dialog.setResourceName(RepositoryFileUtil.cleanFileName(
                                        application.getSourceTargetInfo().getSourceName()));
            ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
            if (dialog.getValue() == 2 ||
                dialog.getValue() == 0) {
                rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
                rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
                rc.setObjectAttributes(dialog.getResourceAttributes());
                if (dialog.getValue() == 2) {
                    rc.setWhichPaste(1);
                }
                else if (dialog.getValue() == 0) {
                    // The OK branch records the remote folder, name and mime type but, unlike the
                    // other overload, no original resource name.
                    rc.setWhichOK(1);
                    rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
                    rc.setRemoteResourceName(dialog.getResourceName().trim());
                    rc.setRemoteMimeType(dialog.getFileType().getMimeType());
                }
            }

            if (dialog.getValue() == 0) {
                return rc;
            }
            else {
                return rc;
            }
        }
        catch (RepositoryServerException ex) {
        	showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
        }

        return rc;
    }

    /**
     * Retrieves through RetrieveFileDialog, which can also pick a data set and report prompt
     * parameters using the given credentials and helper. Login honours showPasteBtn as in the
     * other search command.
     */
    protected ResultObjectInfo retrieveSearchObjectCmd(PESBrowser application, RepositoryFileType defaultFileType,
            boolean showVersion, int typeOfRetrieve, boolean showPasteBtn, boolean multipleSelection, boolean datasetSelection, VizRepositoryCredentials creds, Helper helper)
    {
        ResultObjectInfo rc = new ResultObjectInfo();

        Repository service = PESBrowser.getRepository();
        if (service == null) {
            boolean needLoginPopup = PESBrowser.isLoginNeeded();
            service = getRepository(application, needLoginPopup, showPasteBtn, rc);
            if (service == null) {
                return rc;
            }
        }
        rc.setRepository(service);

        try {
        	RetrieveFileDialog dialog = new RetrieveFileDialog(PESBrowser.getParentFrame(), service,
                    defaultFileType, PESBrowser.getRepositoryFileTypes(defaultFileType),
                    PESBrowser.getHelpActionListener(), showPasteBtn, multipleSelection, datasetSelection, creds, helper);
        	// The dialog is shown again as long as it reports that a child dialog was cancelled.
        	// Each pass looks up the recent folder again, falling back to the root and saving "/"
        	// when the lookup fails.
        	do
        	{
        		RepositoryFolder retrieveFolder = null;
                try {
                    retrieveFolder = service.getFolder(PESBrowser.getRepositoryUserPath());
                }
                catch (Exception e) {
                    // if any error occurs, just set the retrieving folder path to be root
                    retrieveFolder = service.getRootFolder();
                    PESBrowser.saveRecentPathSession("/");
                }
            	// This dialog takes the folder as a path string, so the folder object is reduced
            	// to its full path name.
            	dialog.setCurrentFolder(retrieveFolder.getFullPathName());
            	dialog.setResultTypeOfRetrieving(typeOfRetrieve);
            	ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
        	}while(dialog.isChildDialogCaneled());
        	
            if (dialog.getValue() == 0) {
            	// A data set name is only stored when the dialog chose one; otherwise rc keeps its
            	// own default.
            	if (dialog.getDataSetName() != null)
            	{
            		rc.setDataSet(dialog.getDataSetName());
            	}
                rc.setRetrievedObject(dialog.getRetrievedObject());
                rc.setObjectAttributes(dialog.getResourceAttributes());
                rc.setWhichOK(2);
                // Along with the usual fields, the OK branch keeps the report prompt parameters
                // and URI string. No pasted syntax is generated here.
                rc.setReportPromptParameters(dialog.getReportPromptParameters());
                rc.setRemoteFolderPath(dialog.getCurrentFolder());
                rc.setUriString(dialog.getUriString());
                rc.setRemoteResourceName(dialog.getResourceName());
                rc.setRemoteMimeType(dialog.getFileType().getMimeType());
            }
            else if (dialog.getValue() == 2) {
                rc.setWhichPaste(2);
                rc.setObjectAttributes(dialog.getResourceAttributes());
            }

            return rc;
        }
        catch (RepositoryServerException ex) {
        	ex.printStackTrace();
        	showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
        }

        return rc;
    }

    
    /**
     * Same retrieval as doRetrieving(RetrieveDialog) for the WB dialog, including the fallback to
     * the latest version. Its messages come from UIInternationalization constants.
     */
    public Object doRetrieving(WB_RetrieveDialog dialog)
    {
        Object rc = null;

        try {
        	String recentRetrievalFolder = dialog.getCurrentFolder().getFullPathName();
        	PESBrowser.saveRecentPathSession(recentRetrievalFolder);
        	
            RepositoryFileObject fileObject = (RepositoryFileObject) dialog.getNamedResource();
            DebugWindow.println("Current resource name to retrieve from Repository:" + fileObject.getName());
            RepositoryFileVersion version = dialog.getCurrentVersion();
            if (version.getFileObject() != fileObject) {
                version = fileObject.getLatestVersion();
            }

            rc = retrieveFileVersion(PESBrowser.getInstance(), version, dialog.getResultTypeOfRetrieving());
        }
        catch (Exception ex) {
            if (ex instanceof RepositoryServerException) {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException) ex);
            }
            else if (ex instanceof IOException) {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
                		UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGWRITINGTOTEMPFILE));
            }
            else {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
                		UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGRETRIEVE));
            }
        }
        catch (OutOfMemoryError e) {
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
            		UILocale.getLabel(UIInternationalization.REPOSITORY_OUTOFMEMORY));
        }

        return rc;
    }
    
    
    /**
     * Retrieves from a RetrieveFileDialog, whose folder is already a path string. The dialog's
     * current version is used as is, without checking which file it belongs to.
     */
    public Object doRetrieving(RetrieveFileDialog dialog)
    {
        Object rc = null;

        try {
            // The named resource is read before the folder is saved; here it is used only for the
            // debug log line.
            RepositoryFileObject fileObject = dialog.getNamedResource();
        	String recentRetrievalFolder = dialog.getCurrentFolder();
        	PESBrowser.saveRecentPathSession(recentRetrievalFolder);
        	
            DebugWindow.println("Current resource name to retrieve from Repository:" + fileObject.getName());
            RepositoryFileVersion version = dialog.getCurrentVersion();

            rc = retrieveFileVersion(PESBrowser.getInstance(), version, dialog.getResultTypeOfRetrieving());
        }
        catch (Exception ex) {
            if (ex instanceof RepositoryServerException) {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException) ex);
            }
            else if (ex instanceof IOException) {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
                		UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGWRITINGTOTEMPFILE));
            }
            else {
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
                		UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGRETRIEVE));
            }
        }
        catch (OutOfMemoryError e) {
            showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
            		UILocale.getLabel(UIInternationalization.REPOSITORY_OUTOFMEMORY));
        }

        return rc;
    }
    
    /**
     * Copies URL, user, domain, password, provider key and the show-credentials flag into a JAX-WS
     * descriptor.
     */
    public static com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor convertToJaxConnDesc(RepositoryConnectionDescriptor connDescriptor, boolean doSSOLogin)
    {
        String repositoryURL = connDescriptor.getRepositoryURLString();
        String userName = connDescriptor.getUserName();
        String domainName = connDescriptor.getDomainName();
        String password = connDescriptor.getPassword();
        String providerKey = connDescriptor.getProviderKey();
        boolean showCredentials = connDescriptor.getShowCredentials();
        Object ssoToken = connDescriptor.getSsoToken();
        com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor jaxConnDescriptor = new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor(repositoryURL, userName, domainName, password, providerKey, showCredentials);
        // The sign-on token is copied only after a single sign-on login on an SSO-enabled
        // descriptor, so a credential login never carries a stale token.
        if (doSSOLogin && connDescriptor.isSsoEnabled())
        {
        	jaxConnDescriptor.setSsoToken(ssoToken);
        }
        return jaxConnDescriptor;
    }

    /**
     * Makes the JAX-WS browser use the same connection as this one. Reading its repository
     * triggers that stack's own login, which is counted only when a repository comes back.
     */
    private void setupJaxStack(RepositoryConnectionDescriptor connDescriptor, boolean doSSOLogin)
    {
        com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor jaxConnDescriptor = convertToJaxConnDesc(connDescriptor, doSSOLogin);
        com.qualara.pes.jaxws.PESBrowser pesBrowser = com.qualara.pes.jaxws.PESBrowser.getInstance();
        pesBrowser.setDefaultRepositoryConnectionDescriptor(jaxConnDescriptor);
        com.qualara.repository.client.application.jaxws.Repository repository = com.qualara.pes.jaxws.PESBrowser.getRepository();
        if (repository != null)
        {
            com.qualara.pes.jaxws.PESBrowser.incrementLoginCount();
        }
    }
}
