/*
 * Turns repository actions (storing the current source, retrieving files, choosing versions,
 * creating and renaming folders, logging in) into modal Swing dialogs and packs the user's choice
 * into a ResultObjectInfo or a plain return value. Each store or retrieve command first takes the
 * shared Repository from PESBrowser, opens the login flow when it is null, shows its dialog, and
 * then copies the dialog's button value and selections into the result; the do* methods are
 * invoked later with that dialog to do the actual transfer. All repository failures go through the
 * showRepositoryErrorDialog overloads, which map the exception's exact class to a localized
 * message key. The recent-folder session path is read to position each dialog and is written back
 * whenever the user stores or retrieves.
 */
package com.qualara.pes.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.VizRepositoryCredentials;
import com.qualara.pes.help.Helper;
import com.qualara.pes.ui.dialog.jaxws.AbstractCredentialDialog;
import com.qualara.pes.ui.dialog.jaxws.AbstractServerConnectionDialog;
import com.qualara.pes.ui.dialog.jaxws.FileVersionSelectionDialog;
import com.qualara.pes.ui.dialog.jaxws.LoginDialog;
import com.qualara.pes.ui.dialog.jaxws.RetrieveDialog;
import com.qualara.pes.ui.dialog.jaxws.RetrieveFileDialog;
import com.qualara.pes.ui.dialog.jaxws.RetrieveSearchDialog;
import com.qualara.pes.ui.dialog.jaxws.StoreDialog;
import com.qualara.pes.ui.dialog.jaxws.WB_RetrieveDialog;
import com.qualara.pes.util.Constant;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.RepositoryFileUtil;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.io.FileUtil;
import com.qualara.pes.util.io.LocalFileUtil;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.jaxws.ResourceAttributes;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersionLabel;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.repository.client.application.jaxws.RepositoryObjectPermissions;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.activation.MimeTypeParseException;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class UICommandFactory
{
	//------------------------------------------------------------------------
	// Members
	//------------------------------------------------------------------------
	static final Object[][] EXCEPTION_MAP = new Object[][] {
		// class, parameter count, message key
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
	 * Created on the first getInstance call and cleared by release, so the next getInstance after
	 * a release builds a new, stateless instance.
	 */
	static UICommandFactory sInstance; // singleton instance	

	//------------------------------------------------------------------------
	// Ctor, Dtor, Singleton method
	//------------------------------------------------------------------------
	/**
	 * Ctor
	 */
	private UICommandFactory()
	{
	}

	/**
	 * Returns the singleton instance of the UICommandFactory.
	 * 
	 * @return the singleton instance of the UICommandFactory.
	 */
	public static UICommandFactory getInstance()
	{
		// Lazy creation: nothing is built until the first call, and the same object is returned
		// from then on.
		if (sInstance == null)
			sInstance = new UICommandFactory();
		return sInstance;
	}

	/**
	 * Only drops the reference; the factory holds no other state, so nothing else needs cleanup.
	 */
	public static void release()
	{
		if (sInstance != null)
			sInstance = null;
	}	
	
	/**
	 * Command to store an object to the repository.
	 *
	 */
	 protected ResultObjectInfo storeObjectCmd(PESBrowser application, RepositoryFileType fileType, boolean showPasteBtn)
	{
		// Result object that every exit path returns, so callers always get a non-null
		// ResultObjectInfo and read the which-OK and which-paste codes to see what happened.
		ResultObjectInfo rc = new ResultObjectInfo();
		
		Repository repository = PESBrowser.getRepository();
		if(repository == null){
			// No repository yet: run the login flow (without a paste button on the login dialogs);
			// when it yields null, rc already holds any paste choice made during login and is
			// returned as is.
			boolean needLoginPopup = PESBrowser.isLoginNeeded();
			
			repository = getRepository(application, needLoginPopup, false, rc);
			if(repository == null)
				return rc;
		}
		// The repository is recorded before any dialog so the caller can reuse it even if the user
		// cancels.
		rc.setRepository(repository);
		RepositoryFolder storeFolder = null;
		try
		{
			// Opens the dialog at the last-used folder; when that path cannot be resolved for any
			// reason, the root folder is used and the session path is reset to "/" so later
			// commands start there too.
			try{
					storeFolder = repository.getFolder(PESBrowser.getRepositoryUserPath());
				}
				catch(Exception e){
					/* Cannot find recent file repository path so default retrieval path to the root folder. */
					storeFolder = repository.getRootFolder();
					PESBrowser.saveRecentPathSession("/");
				}
			// The final 1 passed to the dialog is an integer setting whose meaning lives in
			// StoreDialog; the file-type list comes from PESBrowser for the given default type.
			final StoreDialog dialog = new StoreDialog(		
				PESBrowser.getParentFrame(),
				repository,
				fileType,				
				PESBrowser.getRepositoryFileTypes(fileType),
				PESBrowser.getHelpActionListener(),showPasteBtn,1);						
			if(storeFolder != null){				
				dialog.setCurrentFolder(storeFolder);
			}
			// The proposed name is the current source name passed through
			// LocalFileUtil.cleanFileName, so characters that cleaner changes never reach the name
			// field.
			dialog.setResourceName(LocalFileUtil.cleanFileName(application.getSourceTargetInfo().getSourceName()));	
			ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
			
			// Value 0 is handled as the OK path and 2 as the paste path; both need the generated
			// syntax and attributes, but only OK records where and under what name and type to
			// store. Any other value leaves rc empty apart from the repository.
			if (dialog.getValue() == 2 || dialog.getValue() == 0)
			{
				rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
				rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
				ResourceAttributes ra = dialog.getResourceAttributes();
				rc.setObjectAttributes(ra);						
				// Code 1 in setWhichPaste and setWhichOK marks the result as coming from the store
				// command; the retrieve commands use 2 and the login flow uses 0.
				if(dialog.getValue() == 2)
					rc.setWhichPaste(1);
				else if(dialog.getValue() == 0){
					rc.setWhichOK(1);
					// Folder path and name are trimmed so stray spaces typed in the dialog are not
					// stored.
					rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
					rc.setRemoteResourceName(dialog.getResourceName().trim());
					rc.setRemoteMimeType(dialog.getFileType().getMimeType());
					rc.setOriginalResourceName(dialog.getOriginalResourceName());
				}
			}
									
			if (dialog.getValue() == 0)
			{
				return rc;					
			}			
		}
		catch (RepositoryServerException ex)
		{
			// Server failures while resolving folders or building the dialog end in an error
			// dialog, and rc is returned with only the repository set.
			showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
		}
		return rc;
	}

	 protected ResultObjectInfo storeObjectCmd(PESBrowser application, RepositoryFileType fileType, boolean showPasteBtn, boolean onlyDefaultType)
	{
		// Same flow as the three-flag overload above, but the dialog also receives
		// onlyDefaultType, the name is cleaned with RepositoryFileUtil instead of LocalFileUtil,
		// and the OK path does not record the original resource name.
		ResultObjectInfo rc = new ResultObjectInfo();
		
		Repository repository = PESBrowser.getRepository();
		if(repository == null){
			boolean needLoginPopup = PESBrowser.isLoginNeeded();
			
			repository = getRepository(application, needLoginPopup, false, rc);
			if(repository == null)
				return rc;
		}
		rc.setRepository(repository);
		RepositoryFolder storeFolder = null;
		try
		{
			try{
					storeFolder = repository.getFolder(PESBrowser.getRepositoryUserPath());
				}
				catch(Exception e){
					/* Cannot find recent file repository path so default retrieval path to the root folder. */
					storeFolder = repository.getRootFolder();
					PESBrowser.saveRecentPathSession("/");
				}
			final StoreDialog dialog = new StoreDialog(		
				PESBrowser.getParentFrame(),
				repository,
				fileType,				
				PESBrowser.getRepositoryFileTypes(fileType),
				PESBrowser.getHelpActionListener(),showPasteBtn,onlyDefaultType,1);						
			if(storeFolder != null){				
				dialog.setCurrentFolder(storeFolder);
			}
			// The cleaning rules here come from RepositoryFileUtil, so the proposed name can
			// differ from the one the other overload proposes for the same source.
			dialog.setResourceName(RepositoryFileUtil.cleanFileName(application.getSourceTargetInfo().getSourceName()));	
			ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
			
			// Same value mapping as the other overload: 0 means OK with store location, 2 means
			// paste only.
			if (dialog.getValue() == 2 || dialog.getValue() == 0)
			{
				rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
				rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
				ResourceAttributes ra = dialog.getResourceAttributes();
				rc.setObjectAttributes(ra);						
				if(dialog.getValue() == 2)
					rc.setWhichPaste(1);
				else if(dialog.getValue() == 0){
					rc.setWhichOK(1);
					rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
					rc.setRemoteResourceName(dialog.getResourceName().trim());
					rc.setRemoteMimeType(dialog.getFileType().getMimeType());
				}
			}
									
			if (dialog.getValue() == 0)
			{
				return rc;					
			}			
		}
		catch (RepositoryServerException ex)
		{
			showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
		}
		return rc;
	}

	/** 
	 *  Stores the current source into the repository using the settings of the given dialog.
	 *
	 *  @param dialog      StoreDialog to take store parameter from
	 *  @return            false if storing failed, true otherwise
	 */
	 public boolean doStoring(StoreDialog dialog){
		// Performs the store the dialog describes: looks up an existing object with the chosen
		// name, refuses a type change, otherwise creates a local object, then writes the content
		// as a new object or new version. Returns false after showing an error; true on success or
		// when there is nothing to store.
		PESBrowser application = PESBrowser.getInstance(); 
		
		/** If there is no name suggested  from C++, we just return, want to close it.*/
		String sourceNameSuggested = application.getSourceTargetInfo().getSourceName();
		// An empty source name returns true without storing anything, so the caller treats it as
		// done; a null name does not take this shortcut and continues.
		if (sourceNameSuggested != null && sourceNameSuggested.length() == 0) {
			return true;
		}
		
		Repository repository		= dialog.getRepository();
		RepositoryFolder currentFolder		= dialog.getCurrentFolder();
		RepositoryFileObject selectedFileObject = null;
		// The trimmed name is used both for the existence lookup and for creating a new object, so
		// both see the same value.
		String resourceName 		= dialog.getResourceName().trim();
		DebugWindow.println("The resource name that we want to be stored in Repository:" + resourceName);				
		/* check if object already exists */
		try	{
			// A server exception here is the normal case for a new name and leaves
			// selectedFileObject null, which selects the create branch below.
			selectedFileObject = (RepositoryFileObject)repository.getChildResource(currentFolder, resourceName);
		}
		catch(RepositoryServerException e){
			// Ignore this exception which is expected if the file does not yet exist
		}
		try	{											
				try	{
					if (selectedFileObject != null){
						// Types are compared by identity of the RepositoryFileType values; for
						// example an existing object whose base MIME type maps to one type cannot
						// be replaced by a store of a different type, and the method returns false
						// after naming both types.
						RepositoryFileType existing = RepositoryFileType.getRepositoryFileType(selectedFileObject.getBaseMimeType());
						RepositoryFileType replacement = dialog.getFileType();
						if (existing != replacement)	{
							/* cannot overwrite an existing file with a different type */
							showRepositoryErrorDialog(PESBrowser.getParentFrame(),
								UILocale.getMessage("Repository.CannotOverwriteDifferentFileType_current_new", 
								new Object[]{existing, replacement}));
							return false;
						}
					}
					else{		
						// The dialog's MIME type is combined with the source's code page before
						// the local object is created with the dialog's metadata and permissions.
						String fullMimeType = StringUtil.formFullMimeTypeString(dialog.getFileType().getMimeType(), 
															application.getSourceTargetInfo().getCodePage());	
						selectedFileObject = repository.createLocalFileObject(currentFolder,
									resourceName,
									fullMimeType,
									dialog.getAuthor(),
									dialog.getDescription(),
									dialog.getKeywords(),
									dialog.getTopicsAsDefaultTopicsList(),
									dialog.getSecuritySettingsAsPermissions());										
					}
					// The folder becomes the recent session path before the content is written, so
					// it is kept even if writing fails; a null result from
					// createRepositoryFileObject (no source file) is reported as a store error.
					PESBrowser.saveRecentPathSession(currentFolder.getFullPathName());
					/* Now if the selected file object is non-persistent, let's
					 * create real contents for it. */
					if (createRepositoryFileObject(application, repository, selectedFileObject, dialog) == null){
						showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
						UILocale.getLabel("Repository.ErrorDuringStore"));
						return false;
					}
				}
				catch (Exception e){
	      			// Every failure is logged, then mapped: server errors through the
	      			// exception-class key table, MIME parse failures and anything else to fixed
	      			// messages; all return false.
	      			DebugWindow.printStackTrace(e);
					if (e instanceof RepositoryServerException){
						showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException)e);
					}
					else if (e instanceof MimeTypeParseException)
					{
						showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
						UILocale.getLabel("Repository.MimetypeParseError"));
					}
					else
					{
						showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
						UILocale.getLabel("Repository.ErrorDuringStore"));
					}
					return false;
				}	
			}
		catch (OutOfMemoryError e){			
			// Large sources can exhaust memory while uploading; the error is turned into a message
			// instead of propagating.
			showRepositoryErrorDialog(PESBrowser.getParentFrame(), 
				UILocale.getLabel("Repository.OutofMemory"));
			return false;
		}			
		return true;		
	 }

	public Repository getRepository(PESBrowser application){
		
		// Convenience form: login is required only if PESBrowser says so, no paste button is
		// offered and no result object receives the dialog outcome.
		boolean isLoginNeeded = PESBrowser.isLoginNeeded();
		
		return getRepository(application, isLoginNeeded, false, null);
	}

	/**
	 * Gets Repository after successful login
	 */
	public Repository getRepository_original(PESBrowser application, boolean isLoginNeeded, boolean showPasteOnLogin, ResultObjectInfo ro){		
				
		// Login variant using one combined login dialog instead of separate server and credential
		// dialogs. When login is not needed and no repository exists, a no-login descriptor is
		// installed first; the result is whatever PESBrowser.getRepository then returns.
		RepositoryConnectionDescriptor connDescriptor = PESBrowser.getDefaultRepositoryConnectionDescriptor();			
		if(!isLoginNeeded){
			if(PESBrowser.getRepository() == null){
				RepositoryConnectionDescriptor theDescriptor = application.createNoneLoginRepositoryConnectionDescriptor();
				application.setDefaultRepositoryConnectionDescriptor(theDescriptor);
			}
			return PESBrowser.getRepository();			
		}	
				
		LoginDialog pesLoginDialog = PESBrowser.getCompleteLoginDialog(PESBrowser.getParentFrame(),
										PESBrowser.getHelpActionListener(), connDescriptor, showPasteOnLogin);
		ControlUtil.showDialogToFrontCenterOfParent(pesLoginDialog, true);
		// Value 0 installs the dialog's descriptor as default and marks which-OK 0; value 2
		// records paste code 0 and the dialog's descriptor without connecting; any other value
		// just returns null.
		if (pesLoginDialog.getValue() == 0)
		{
			connDescriptor = pesLoginDialog.getServerDescriptor();
			application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
			if(ro != null)
				ro.setWhichOK(0);						
			return PESBrowser.getRepository();
		}
		else if (pesLoginDialog.getValue() == 2)
		{
			if(ro != null){
				ro.setWhichPaste(0);
				ro.setDescriptor(pesLoginDialog.getCurrentRepositoryConnectionDescriptor());
			}
		}
		return null;
	}		
	
	/**
	 * Gets Repository after successful login
	 */
	public Repository getRepository(PESBrowser application, boolean isLoginNeeded, boolean showPasteOnLogin, ResultObjectInfo ro){		
				
		// Two-step login: a server dialog, then either single sign-on or a credentials dialog.
		// Returns the repository on success, null otherwise; when ro is given it receives the OK
		// or paste outcome.
		RepositoryConnectionDescriptor connDescriptor = PESBrowser.getDefaultRepositoryConnectionDescriptor();					
		
		// Without required login a no-login descriptor is installed only when no repository exists
		// yet, so an existing connection is reused untouched.
		if(!isLoginNeeded){
			if(PESBrowser.getRepository() == null){
				RepositoryConnectionDescriptor theDescriptor = application.createNoneLoginRepositoryConnectionDescriptor();
				application.setDefaultRepositoryConnectionDescriptor(theDescriptor);
			}
			return PESBrowser.getRepository();			
		}	
				
		// The server dialog starts from the current default descriptor, so previously used server
		// settings are prefilled.
		AbstractServerConnectionDialog pesServerDialog =
			PESBrowser.getCompleteServerDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener(),  connDescriptor, showPasteOnLogin);
		ControlUtil.showDialogToFrontCenterOfParent(pesServerDialog, true);
		if (pesServerDialog.getValue() == 0)
		{
			connDescriptor = pesServerDialog.getCurrentRepositoryConnectionDescriptor();
			application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
					
			// The descriptor is made default before branching, so the credentials dialog and SSO
			// check both start from the server the user just chose.
			if(connDescriptor.getShowCredentials()){
				return showCredentialsDialog(connDescriptor, showPasteOnLogin, application, ro, pesServerDialog.getValue());							
			}			
				
			// When the descriptor asks not to show credentials, single sign-on is tried first;
			// only if validation fails does the user see the credentials dialog.
			boolean ssoLoginSuccess = ssoLogin(connDescriptor, application);
			if(ssoLoginSuccess){
				// Increase login count
				PESBrowser.incrementLoginCount();	
				// When the shared SSO switch in Constant is on, the same connection is also
				// installed on the other client stack with its SSO token.
				if(Constant.enableSsoBetweenAPIs)
					setupAxisStack(connDescriptor, true);
				return PESBrowser.getRepository();
			}
			
			// Fallback after a failed SSO validation; the server dialog value passed here is
			// always 0 because this branch runs only on OK.
			return showCredentialsDialog(connDescriptor, showPasteOnLogin, application, ro, pesServerDialog.getValue());
										
		}
		else if (pesServerDialog.getValue() == 2)
		{
			// Paste from the server dialog stores the descriptor and paste code 0 in ro without
			// logging in, then returns null.
			if(ro != null){				
				connDescriptor = pesServerDialog.getServerDescriptor();
				ro.setDescriptor(connDescriptor);
				ro.setWhichPaste(0);
			}
		}
		return null;
	}	
		
	private Repository showCredentialsDialog(RepositoryConnectionDescriptor connDescriptor, boolean showPasteOnLogin, PESBrowser application, ResultObjectInfo ro, int pesServerValue){				
		// Shows the credentials dialog for the chosen server. OK installs the entered descriptor
		// and returns the repository; paste installs it too but returns null.
		AbstractCredentialDialog pesCredentialDialog = PESBrowser.getCompleteCredentialDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener(), connDescriptor, showPasteOnLogin);
		ControlUtil.showDialogToFrontCenterOfParent(pesCredentialDialog, true);
		if (pesCredentialDialog.getValue() == 0)
		{
			connDescriptor = pesCredentialDialog.getCurrentRepositoryConnectionDescriptor();
			application.setDefaultRepositoryConnectionDescriptor(connDescriptor);
			if(ro != null)
				ro.setWhichOK(0);	
			// Credentials were typed, so the other client stack is set up without an SSO token
			// (doSSOLogin false).
			if(Constant.enableSsoBetweenAPIs)
				setupAxisStack(connDescriptor, false);				
			return PESBrowser.getRepository();			
		}
		else if (pesCredentialDialog.getValue() == 2)
		{
			connDescriptor = pesCredentialDialog.getCurrentRepositoryConnectionDescriptor();
			application.setDefaultRepositoryConnectionDescriptor(connDescriptor);						
			// Both callers pass the server dialog value from inside its OK branch, so
			// pesServerValue is 0 there and only a missing ro skips recording the paste.
			if(pesServerValue == 0 && ro != null){
				ro.setWhichPaste(0);	
				ro.setDescriptor(connDescriptor);
			}						
		}		
		return null;
	}

	private boolean ssoLogin(RepositoryConnectionDescriptor connDescriptor, PESBrowser application){
		boolean ssoLoginSuccess = false;
		
		// Success depends solely on Repository.validateDescriptor for the descriptor as given; no
		// dialog is shown.
		ssoLoginSuccess = Repository.validateDescriptor(connDescriptor);
		if(ssoLoginSuccess){				
			// On success the validated descriptor is installed again as the default; on failure
			// nothing is changed.
			application.setDefaultRepositoryConnectionDescriptor(connDescriptor);	
		}
        return ssoLoginSuccess;
	}	
	
	/**
	 * Creates a repository file object from the source file.
	 */
	private RepositoryFileObject createRepositoryFileObject(PESBrowser application, Repository repository,
										RepositoryFileObject object, StoreDialog dialog) throws Exception {
		RepositoryFileObject rc = null;		
		
		// Gets the file to upload. If the application has none yet, the source name is set to the
		// dialog's trimmed name and the file is requested again, honoring the embedded-data
		// option; any exception there leaves f null and the method returns null.
		File f = application.getSourceFile();
		if (f == null)
		{
			try {
				application.getSourceTargetInfo().setSourceName(dialog.getResourceName().trim());
				f = application.getSourceFile(dialog.usingEmbededData());
			}
			catch (Exception e)
			{
				f = null;
			}
		}
		if (f == null)
		   return rc;
		
        DebugWindow.println("The file path passed from C++ side:" + f.getAbsolutePath());
		// A local object was created in doStoring for a new name: createFileObject persists it
		// with the content and version labels, permissions are copied only when the local object
		// has some, and the expiration date goes on its latest version.
		if (object.isLocal())
		{
			rc = repository.createFileObject(object, f, dialog.getCurrentVersionLabels());
			/* a local object may have no permissions defined */
			if(object.getObjectPermissions() != null)
				rc.setObjectPermissions(object.getObjectPermissions());
			rc.getLatestVersion().setExpirationDate(dialog.getExpirationDate());
		}
		else
		{
			// An existing object gets a new version holding the file and the dialog's labels and
			// expiration date.
			RepositoryFileVersion fileVersion = object.createNewVersion(dialog.getCurrentVersionLabels(), f);
			fileVersion.setExpirationDate(dialog.getExpirationDate());
			// Metadata is set on the file object instead of the version, with null author or
			// description stored as an empty string and null keywords or topics as an empty list.
			RepositoryFileObject fileObj = fileVersion.getFileObject();
			
			// save attributes without a version effect
			fileObj.setAuthor(dialog.getAuthor() == null ? "" : dialog.getAuthor());
			fileObj.setDescription(dialog.getDescription() == null ? "" : dialog.getDescription());
			fileObj.setKeywords(dialog.getKeywords() == null ? Collections.EMPTY_LIST : dialog.getKeywords());
			fileObj.setTopics(dialog.getTopicsAsDefaultTopicsList() == null ? Collections.EMPTY_LIST : dialog.getTopicsAsDefaultTopicsList());
			// Permissions are replaced only when the dialog defines at least one principal, so an
			// empty security list keeps the object's current permissions.
			if((dialog.getSecuritySettingsAsPermissions() != null) && (dialog.getSecuritySettingsAsPermissions().principalIterator().hasNext())){
				fileObj.setObjectPermissions(dialog.getSecuritySettingsAsPermissions());	
			}
			rc = fileObj;
		}
		return rc;
	}									
											

	public void showRepositoryErrorDialog(Component component, RepositoryServerException exception)
	{
		// No parameter, so the key with parameter count 0 is used; the stack trace is logged after
		// the user dismisses the message.
		showRepositoryErrorDialog(component, exception, null);	
		DebugWindow.printStackTrace(exception);
	}

	
	public void showRepositoryErrorDialog(Component component, RepositoryServerException exception,
											Object parameter)
	{
		// With a parameter the lookup asks for a key with one placeholder, and the parameter's
		// toString fills it; without one the plain label is used.
		String resourceKey = getErrorResourceKey(exception, parameter == null ? 0 : 1);
		
		String message = parameter == null ? UILocale.getLabel(resourceKey) : UILocale.getMessage(resourceKey,
																								parameter.toString());
		
		showRepositoryErrorDialog(component, message);
	}
	
	private static String getErrorResourceKey(RepositoryServerException exception, int parameterCount)
	{
		// Matching compares exact classes against the first column of EXCEPTION_MAP, so a subclass
		// of a listed exception finds no row and gets the generic key.
		Class<?> exceptionClass = exception.getClass();
		
		String key = null;
		
		// Scans the whole table, so a row with the wanted parameter count wins over a count-0 row
		// of the same class whatever their order, and a count-0 row serves as fallback.
		for (int i = 0; i < EXCEPTION_MAP.length; i++)
			if (exceptionClass == EXCEPTION_MAP[i][0])
			{
				// Example: a resource-not-found exception with parameterCount 1 first meets its
				// count-0 row and sets "Repository.ResourceNotFound", then its count-1 row
				// replaces it with "Repository.ResourceNotFound_name". A server-error exception
				// with count 1 has only a count-0 row, so "Repository.ErrorAccessingRepository" is
				// returned.
				int count = ((Integer)EXCEPTION_MAP[i][1]).intValue();
				
				if (count == parameterCount)
					key = (String)EXCEPTION_MAP[i][2];
				else if (key == null && count == 0)
					key = (String)EXCEPTION_MAP[i][2];
			}
		
		// Unlisted exception classes fall back to the generic error key.
		return key != null ? key : "Repository.GenericError";
	}

	public void showRepositoryErrorDialog(Component component, String message)
	{
		// A null or empty message (for example from a missing localized key) is replaced by the
		// generic error text, so the box never shows blank.
		if (message == null || message.length() == 0)
			message = UILocale.getLabel("Repository.GenericError");
		
		// Modal error box titled with the localized error label; the message is also written to
		// the debug window.
		JOptionPane.showMessageDialog(component, 
			message, UILocale.getLabel("ErrorMessage"),
			JOptionPane.ERROR_MESSAGE);					
		DebugWindow.println(message);
	}
	
	/**
	* Prompts for a folder name and creates the folder.
	*/
	public RepositoryFolder newFolderCmd(Component component, Repository repository, RepositoryFolder folder)
	{
		// Keeps prompting until a folder is created or the user cancels; returns the new folder or
		// null on cancel.
		String name = "";
		RepositoryFolder newFolder = null;
		boolean valid = false;
		
		while (valid == false)
		{
			name = JOptionPane.showInputDialog(component,
				UILocale.getLabel("RepositoryCommand.NewFolder.newFolderName"),
				UILocale.getLabel("RepositoryCommand.NewFolder.LABEL"),
				JOptionPane.QUESTION_MESSAGE);
			
			// JOptionPane returns null on cancel or close, which ends the command without creating
			// anything.
			if (name == null)
				return null;
			
			name = name.trim();
			
			// A blank or all-space entry is rejected with a message and the prompt is shown again.
			if (name.length() == 0)
			{
				showRepositoryErrorDialog(component,
				UILocale.getMessage("Repository.InvalidName_name", name));
				continue;
			}
			
			// A name is accepted only if LocalFileUtil.cleanFileName leaves it unchanged, so any
			// character the cleaner would alter makes it illegal.
			if (name.equals(LocalFileUtil.cleanFileName(name)) == false)
			{
				showRepositoryErrorDialog(component,
					UILocale.getLabel("Repository.IllegalFolderName"));
				continue;
			}
			
			try
			{
				newFolder = repository.createFolder(name, folder);
				valid = true;
			}
			catch (Exception e)
			{
      			// Each failure is logged and, for the listed server exception types, reported; the
      			// loop then prompts again. Other exception types are only logged before the next
      			// prompt.
      			DebugWindow.printStackTrace(e);
				if (e instanceof RepositoryServerDuplicateObjectNameException)
				{
					showRepositoryErrorDialog(component, (RepositoryServerException)e, name);
				}
				else if (e instanceof RepositoryServerConnectionFailedException)
				{
					// For a connection failure the repository object itself is the message
					// parameter, so its toString appears in the text.
					showRepositoryErrorDialog(component, (RepositoryServerException)e, repository);
				}
				else if (e instanceof RepositoryServerResourceNotFoundException)
				{
					showRepositoryErrorDialog(component, (RepositoryServerException)e, name);
				}
				else if (e instanceof RepositoryServerResourceAuthorizationException)
				{
					showRepositoryErrorDialog(component, (RepositoryServerException)e, name);
				}
				else if (e instanceof RepositoryServerErrorException)
				{
					showRepositoryErrorDialog(component, (RepositoryServerException)e);
				}
			}
			
		}
		
		return newFolder;
	}
	
	/**
	* Prompts for a new name and renames the folder.
	*/
	public boolean renameFolderCmd(Component component, Repository repository, RepositoryFolder folder)
	{
		// Same prompt loop as newFolderCmd, but keyed to renaming: returns true only after a
		// successful rename and false on cancel.
		String oldName = folder.getName();
		boolean valid = false;
		
		while (valid == false)
		{
			String newName = JOptionPane.showInputDialog(component,
				UILocale.getMessage("RepositoryCommand.RenameFolder.newFolderName_name", oldName),
				UILocale.getLabel("RepositoryCommand.RenameFolder.LABEL"),
				JOptionPane.QUESTION_MESSAGE);
				
			// Cancel returns false and leaves the folder name unchanged.
			if (newName == null)
				return false;
	
			newName = newName.trim();
			
			if (newName.length() == 0)
			{
				showRepositoryErrorDialog(component,
				UILocale.getMessage("PES.InvalidName_name", newName));
				continue;
			}
			
			// Same cleanFileName check as folder creation, but with the PES message keys.
			if (newName.equals(LocalFileUtil.cleanFileName(newName)) == false)
			{
				showRepositoryErrorDialog(component,
					UILocale.getLabel("PES.IllegalFolderName"));
				continue;
			}
			
			try
			{
				// valid is set only after renameFolder returns, so a failed rename always prompts
				// again.
				repository.renameFolder(folder, newName);
				valid = true;
			}
			catch (RepositoryServerDuplicateObjectNameException e)
			{
				// Duplicate names get their own message naming the new name; this catch must stay
				// ahead of the general RepositoryServerException one.
				showRepositoryErrorDialog(component,
				UILocale.getMessage("PES.DuplicateFolderName_name", newName));
			}
			catch (RepositoryServerException e)
			{
				showRepositoryErrorDialog(component, e);
			}
		}
		
		return true;			
	}
	
	/**
	 * Command to retrieve an object from the repository.
	 */
	protected ResultObjectInfo retrieveObjectCmd(PESBrowser application, RepositoryFileType defaultFileType, boolean showVersion, int typeOfRetrieve, 
				boolean showPasteBtn, boolean showUnlabeled, boolean showLockCtl)
	{
		// Retrieve command: logs in if needed (no paste button on login), shows the retrieve
		// dialog at the recent folder, and returns the user's choice.
		ResultObjectInfo rc = new ResultObjectInfo();	
		
		Repository service = PESBrowser.getRepository();		
		if(service == null){	
			
			boolean needLoginPopup = PESBrowser.isLoginNeeded();
			
			// A null repository after login returns rc, which may carry a paste choice recorded
			// during login.
			service = getRepository(application, needLoginPopup, false, rc);
			if(service == null)
				return rc;	
		}	
		rc.setRepository(service);
		try
		{
			final RetrieveDialog dialog = new RetrieveDialog(		
				PESBrowser.getParentFrame(),
				service,
				defaultFileType,				
				PESBrowser.getRepositoryFileTypes(defaultFileType),
				PESBrowser.getHelpActionListener(),
				showPasteBtn);
			RepositoryFolder retrieveFolder = null;
			try{
					retrieveFolder = service.getFolder(PESBrowser.getRepositoryUserPath());
				}
				catch(Exception e){
					/* Cannot find recent file repository path so default retrieval path to the root folder. */
					retrieveFolder = service.getRootFolder();
					PESBrowser.saveRecentPathSession("/");
				}
			// Version display, lock control, unlabeled filtering and the result type are set
			// before the dialog is shown so it opens configured.
			dialog.setCurrentFolder(retrieveFolder);
			dialog.showOrHideVersions(showVersion);
			dialog.setShowLockCtl(showLockCtl);	
			dialog.setShowUnlabeled(showUnlabeled);
			dialog.setResultTypeOfRetrieving(typeOfRetrieve);
			
			ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
			// OK stores the selected object, syntax, attributes and remote location with which-OK
			// code 2; remote name is not trimmed here, unlike the store command.
			if (dialog.getValue() == 0){
				rc.setRetrievedObject(dialog.getRetrievedObject());
				rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
				rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
				ResourceAttributes ra = dialog.getResourceAttributes();					
				rc.setObjectAttributes(ra);					
				rc.setWhichOK(2);
				rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
				rc.setRemoteResourceName(dialog.getResourceName());
				rc.setRemoteMimeType(dialog.getFileType().getMimeType());								
			}
			else if (dialog.getValue() == 2){				
				// Paste records code 2 with syntax and attributes but no retrieved object or
				// location.
				rc.setWhichPaste(2);
				rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
				rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
				ResourceAttributes ra = dialog.getResourceAttributes();					
				rc.setObjectAttributes(ra);				
			}		
			return rc;
		}
		catch (RepositoryServerException ex)
		{
			showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
		}
		return rc;
	}
	
	/**
	 * Command to retrieve an object from the repository.
	 */
	protected ResultObjectInfo retrieveSearchObjectCmd(PESBrowser application, RepositoryFileType defaultFileType, boolean showVersion, int typeOfRetrieve, 
			boolean showPasteBtn, boolean multipleSelection)
	{
		// Same flow as retrieveObjectCmd but with the search dialog, optional multiple selection,
		// and the paste button also offered on the login dialogs.
		ResultObjectInfo rc = new ResultObjectInfo();
		
		Repository service = PESBrowser.getRepository();		
		if(service == null){	
			
			boolean needLoginPopup = PESBrowser.isLoginNeeded();
			
			service = getRepository(application, needLoginPopup, showPasteBtn, rc);
			if(service == null)
				return rc;	
		}	
		rc.setRepository(service);
		try
		{
			final RetrieveSearchDialog dialog = new RetrieveSearchDialog(		
				PESBrowser.getParentFrame(),
				service,
				defaultFileType,				
				PESBrowser.getRepositoryFileTypes(defaultFileType),
				PESBrowser.getHelpActionListener(),
				showPasteBtn, multipleSelection);
							
			RepositoryFolder retrieveFolder = null;
			try{
					retrieveFolder = service.getFolder(PESBrowser.getRepositoryUserPath());
				}
				catch(Exception e){
					/* Cannot find recent file repository path so default retrieval path to the root folder. */
					retrieveFolder = service.getRootFolder();
					PESBrowser.saveRecentPathSession("/");
				}
			dialog.setCurrentFolder(retrieveFolder);
			dialog.showOrHideVersions(showVersion);
			dialog.setResultTypeOfRetrieving(typeOfRetrieve);
				
			ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
			// Same value mapping as retrieveObjectCmd: 0 fills the retrieved object and location,
			// 2 fills only paste data.
			if (dialog.getValue() == 0){
				rc.setRetrievedObject(dialog.getRetrievedObject());
				rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
				rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
				ResourceAttributes ra = dialog.getResourceAttributes();					
				rc.setObjectAttributes(ra);					
				rc.setWhichOK(2);
				rc.setRemoteFolderPath(dialog.getCurrentFolder().getFullPathName().trim());
				rc.setRemoteResourceName(dialog.getResourceName());
				rc.setRemoteMimeType(dialog.getFileType().getMimeType());								
			}
			else if (dialog.getValue() == 2){				
				rc.setWhichPaste(2);
				rc.setPrimaryPastedSyntax(dialog.generatePrimarySyntax());
				rc.setSecondaryPastedSyntax(dialog.generateSecondarySyntax());
				ResourceAttributes ra = dialog.getResourceAttributes();					
				rc.setObjectAttributes(ra);				
			}		
			return rc;
		}
		catch (RepositoryServerException ex)
		{
			// Here the trace is also printed to standard error before the error dialog.
			ex.printStackTrace();
			showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex);
		}
		return rc;
	}
	
	/**
	 * doRetrieving, return retreived object. 
	 * @param dialog RetrieveDialog to take retrieve parameter
	 * @return retreived object
	 */
	public Object doRetrieving(RetrieveDialog dialog){
		Object rc = null;
		try
		{
			// Saves the folder as the recent path first, then retrieves the chosen version in the
			// form the dialog asks for. Returns null after showing an error.
			String recentRetrievalFolder = dialog.getCurrentFolder().getFullPathName();
			PESBrowser.saveRecentPathSession(recentRetrievalFolder);	
			RepositoryFileObject fileObject =(RepositoryFileObject) dialog.getNamedResource();
			DebugWindow.println("Current resource name to retrieve from Repository:" + fileObject.getName());
			RepositoryFileVersion version = dialog.getCurrentVersion();
			// Identity comparison: if the dialog's current version belongs to another file object
			// than the one selected, the latest version of the selected object is used.
			if(version.getFileObject() != fileObject)
				version = fileObject.getLatestVersion();
			// The retrieved object is a file object, a local file or the version, depending on the
			// dialog's result type.
			rc = retrieveFileVersion(PESBrowser.getInstance(), version, dialog.getResultTypeOfRetrieving());
        }
        catch (Exception ex)
        {   			
            // I/O failures are reported as temp-file write errors; other non-server exceptions get
            // the generic retrieve message.
            if (ex instanceof RepositoryServerException)
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException)ex);
            }
            else if (ex instanceof java.io.IOException)
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel("Repository.ErrorDuringWritingToTempFile"));
            }
            else
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel("Repository.ErrorDuringRetrieve"));
            }
        }
        catch (OutOfMemoryError e){        	
       	   // Large downloads can exhaust memory; the error becomes a message and null is returned.
       	   showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel("Repository.OutofMemory"));    	        	
        }         
        return rc;
	}
    /**
     * Retrieves the given file version as its file object, as a local file or as the
     * version itself, depending on typeOfRetrieve.
     * @param application the current PESBrowser application
     * @param version the file version to retrieve
     * @param typeOfRetrieve kind of object to return
     * @return the retrieved object
     */
    public Object retrieveFileVersion(PESBrowser application, RepositoryFileVersion version, int typeOfRetrieve) throws Exception 
    { 
        // Hands off to createRetrievedObject and returns its result unchanged.
        Object rc = null;
        RepositoryFileType.getRepositoryFileType(version.getFileObject().getBaseMimeType());
        rc = createRetrievedObject(application, version, typeOfRetrieve);                  	
        return rc;
    }

    private Object createRetrievedObject(PESBrowser application, RepositoryFileVersion version, int typeOfRetrieve) throws Exception {
    	Object rc = null;
    	// Type 1 returns the file object, type 0 downloads the version's content into a new temp
    	// file, and any other value returns the version itself.
    	if(typeOfRetrieve == 1){
            rc = version.getFileObject();   
         }
         else if(typeOfRetrieve == 0){        	 
             // The temp file name is derived from the version name and the object's extension; the
             // content is written only when a file was made.
             File outputFile = createUniqueFile(application, version);                                            
             if (outputFile != null)
                 rc = version.getContentAsFile(outputFile);
         }
         else
        	 rc = version;
    	return rc;
    }
    
    /** Selects a particular version for a file object.
	 *  @param component the Component from which the command cane from
	 *  @param object    the object to select a version for
	 *  @param version   the currently-selected version or version to show if none is selected
	 *  @param showUnlabeled    is label being shown or not
	 *  @return the selected version, possibly version, or null if the user canceled out
	 */
	public RepositoryFileVersion selectVersionCmd(Component component, RepositoryFileObject object,
										RepositoryFileVersion version, boolean showUnlabeled)
	{
		try
		{
			// Returns the user's single choice among the object's versions, or null on cancel or
			// server error.
			List<?> versionList = object.getVersions();
			
			// With unlabeled versions hidden, the list is rebuilt so that each label becomes its
			// own entry.
			if(!showUnlabeled) {
				ArrayList<RepositoryFileVersion> labeledVersions = new ArrayList<RepositoryFileVersion>();
				for (Object ob : versionList) {
					RepositoryFileVersion ver = (RepositoryFileVersion)ob;
					List<String> labels = ver.getLabels();
					// A version whose label list is null adds nothing; one with three labels adds
					// three RepositoryFileVersionLabel entries with indexes 0, 1 and 2; an empty
					// list adds none.
					if(labels != null) {
						int labelsLength = labels.size();
						for(int idx = 0; idx < labelsLength; idx++) {
							RepositoryFileVersion rfv = new RepositoryFileVersionLabel(ver, idx);
							labeledVersions.add(rfv);
						}
					}
				}
				versionList = labeledVersions;
			}
			
			// Single-select mode, so the result is one version or null and the cast is to a single
			// version.
			return (RepositoryFileVersion)selectVersionsCmd(component,
				UILocale.getLabel("RepositoryCommand.SelectVersion.SelectorTitle"),
				versionList, version, false);
			
		}
		catch (RepositoryServerException e)
		{
			showRepositoryErrorDialog(component, e);
		}
		
		return null;
	}
	
	/**
	 * Select file version(s) .
	 */
	public Object selectVersionsCmd(Component component, String title, List fileVersions,
									RepositoryFileVersion version, boolean multiSelect)
	{
		FileVersionSelectionDialog dialog = null;
			
		// The selection dialog needs a Dialog owner: the component's window when that is a Dialog,
		// otherwise the component itself when it is a RetrieveFileDialog.
		Window parent = SwingUtilities.getWindowAncestor(component);
		
		if(parent instanceof java.awt.Dialog){
			dialog = new FileVersionSelectionDialog((Dialog)parent, fileVersions,
												version, multiSelect,
												PESBrowser.getHelpActionListener());
		}
		else{
			if(component instanceof RetrieveFileDialog ){
				dialog =  new FileVersionSelectionDialog((Dialog)component, fileVersions,
											version, multiSelect,
											PESBrowser.getHelpActionListener());
			}	
			else{
				// Any other component gives no owner, and null is returned without showing
				// anything.
				return null;
			}
		}
		
		// Set default location near bottom right of screen
		Dimension screenSize = dialog.getToolkit().getScreenSize();
		// Places the dialog 50 pixels from the right and bottom screen edges; for a 1920 by 1080
		// screen and a 400 by 300 dialog this gives x 1470 and y 730.
		int defaultX = screenSize.width - (50 + dialog.getWidth());
		int defaultY = screenSize.height - (50 + dialog.getHeight());
		dialog.setLocation(defaultX, defaultY);	
						
		dialog.setVisible(true);
		
		// The value is read right after setVisible returns; 0 yields a list in multi-select mode
		// or one version otherwise, any other value null.
		if (dialog.getValue() == 0)
			return (multiSelect ? (Object) dialog.getSelectedFileVersions() : dialog.getSelectedFileVersion());
		
		return null;
	}
	
	/**
	 *  Creates a unique file in the default  working directory.
	 */
	private File createUniqueFile(PESBrowser application, RepositoryFileVersion version) throws RepositoryServerException
	{
		// Builds a unique temp file for a download, named after the version and using the file
		// object's extension.
		String orgname = version.getName();
		String extn = FileUtil.getExtension(version.getFileObject());
		String basename = orgname;
		// The name's own suffix, dot included, is removed only when it equals the extension
		// ignoring case; for example, if the extension is ".sav", "Data.SAV" gives base "Data"
		// while "Data.txt" keeps its full name.
		int idx = orgname.lastIndexOf('.');
		if(idx > -1) 
		{
			String nameExtn = orgname.substring(idx);
			if(nameExtn.equalsIgnoreCase(extn)) 
				basename = orgname.substring(0, idx);
		}
		// The file goes in the application's temp directory; FileUtil makes the name unique there.
		String tempPath = application.getSourceTargetInfo().getSpssTempDir();
		return new File(FileUtil.createUniqueFile(basename,tempPath,extn));
	}	

	/**
	 *  Check if user has write permission to current folder.
	 */	
	public boolean checkWritePermission(Component parent, RepositoryFolder currentFolder){
		boolean rc=true;
		try{
			// Checks write access for the permission object's owner as returned by getOwner; a
			// false answer shows a message and returns false.
			RepositoryObjectPermissions permission = currentFolder.getObjectPermissions();
			boolean canWrite = permission.getCanWrite(permission.getOwner());
			if (!canWrite){
				showRepositoryErrorDialog(parent, 
				UILocale.getLabel("Repository.NoWritePermission"));
				rc=false;
			}
		}
		catch(RepositoryServerException ex){
			// A server error while reading permissions returns false with only a log entry, no
			// message.
			DebugWindow.printStackTrace(ex);
			rc=false;
		}
		return rc;		
		
	}
	 
	protected ResultObjectInfo retrieveSearchObjectCmd(PESBrowser application, RepositoryFileType defaultFileType, boolean showVersion, 
	    int typeOfRetrieve, boolean showPasteBtn, boolean multipleSelection, boolean datasetSelection, 
	    VizRepositoryCredentials credentials, Helper helper) {
	
	    // Retrieve command built on RetrieveFileDialog, which also supports dataset selection,
	    // report prompt parameters and a URI, and receives the given credentials and helper.
	    ResultObjectInfo rc = new ResultObjectInfo();
	
	    Repository service = PESBrowser.getRepository();     
	    if(service == null){ 
	
	        boolean needLoginPopup = PESBrowser.isLoginNeeded();
	
	        // As with the search command, the paste button is also offered on the login dialogs.
	        service = getRepository(application, needLoginPopup, showPasteBtn, rc);
	        if(service == null)
	            return rc;
	    } 
	    rc.setRepository(service);
	    
	    try{     
	        // The dialog is built once and reused across the loop below, so its state carries over
	        // between showings.
	        final RetrieveFileDialog dialog = new RetrieveFileDialog(        
	                PESBrowser.getParentFrame(),
	                service,
	                defaultFileType,            
	                PESBrowser.getRepositoryFileTypes(defaultFileType),
	                PESBrowser.getHelpActionListener(),
	                showPasteBtn, multipleSelection, datasetSelection, credentials, helper);
	        
	        // The dialog is shown again, each time reset to the recent folder, for as long as
	        // isChildDialogCaneled reports true after it closes.
	        do {
                RepositoryFolder retrieveFolder = null;
                try {
                    retrieveFolder = service.getFolder(PESBrowser.getRepositoryUserPath());
                }

                catch (Exception e) {
                    /*
                     * Cannot find recent file repository path so default retrieval path to the root folder.
                     */
                    retrieveFolder = service.getRootFolder();
                    PESBrowser.saveRecentPathSession("/");
                }

                // This dialog takes the folder as a path string instead of a folder object.
                dialog.setCurrentFolder(retrieveFolder.getFullPathName());
                dialog.setResultTypeOfRetrieving(typeOfRetrieve);

                ControlUtil.showDialogToFrontCenterOfParent(dialog, true);
            } while (dialog.isChildDialogCaneled());

            if (dialog.getValue() == 0) {
                // A dataset name is copied only when the dialog has one, so rc keeps its default
                // otherwise.
                if (dialog.getDataSetName() != null) {
                    rc.setDataSet(dialog.getDataSetName());
                }
                rc.setRetrievedObject(dialog.getRetrievedObject());
				ResourceAttributes ra = dialog.getResourceAttributes();					
				rc.setObjectAttributes(ra);											
                rc.setWhichOK(2);
                rc.setReportPromptParameters(dialog.getReportPromptParameters());
                // The folder path comes back as a string from the dialog and is stored untrimmed.
                rc.setRemoteFolderPath(dialog.getCurrentFolder());
                rc.setUriString(dialog.getUriString());
                rc.setRemoteResourceName(dialog.getResourceName());
                rc.setRemoteMimeType(dialog.getFileType().getMimeType());
            } else if (dialog.getValue() == 2) {
                // Paste keeps only the attributes; this dialog generates no paste syntax here.
                rc.setWhichPaste(2);
                ResourceAttributes ra = dialog.getResourceAttributes();                 
                rc.setObjectAttributes(ra);             
            }
	        
	        return rc;
	    }
	    catch (RepositoryServerException ex){ 
	        // Trace goes to standard error before the message box; rc then holds only the
	        // repository.
	        ex.printStackTrace(); 
	        showRepositoryErrorDialog(PESBrowser.getParentFrame(), ex); 
	    } 
	    return rc; 
	}

 	public Object doRetrieving(WB_RetrieveDialog dialog){
		Object rc = null;
		try
		{
			// Same retrieval as the RetrieveDialog overload, including the switch to the latest
			// version when the dialog's version belongs to another object; messages use
			// UIInternationalization constants.
			String recentRetrievalFolder = dialog.getCurrentFolder().getFullPathName();
			PESBrowser.saveRecentPathSession(recentRetrievalFolder);	
			RepositoryFileObject fileObject =(RepositoryFileObject) dialog.getNamedResource();
			DebugWindow.println("Current resource name to retrieve from Repository:" + fileObject.getName());
			RepositoryFileVersion version = dialog.getCurrentVersion();
			if(version.getFileObject() != fileObject)
				version = fileObject.getLatestVersion();
			rc = retrieveFileVersion(PESBrowser.getInstance(), version, dialog.getResultTypeOfRetrieving());
        }
        catch (Exception ex)
        {   			
            if (ex instanceof RepositoryServerException)
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException)ex);
            }
            else if (ex instanceof java.io.IOException)
            {            	
                // I/O errors are reported as temp-file write failures, the rest as generic
                // retrieval failures.
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGWRITINGTOTEMPFILE));
            }
            else
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGRETRIEVE));
            }
        }
        catch (OutOfMemoryError e){        	
       	   showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel(UIInternationalization.REPOSITORY_OUTOFMEMORY));    	        	
        }         
        return rc;
	}

	/**
	 * doRetrieving, return retreived object. 
	 * @param dialog RetrieveFileDialog to take retrieve parameter
	 * @return retreived object
	 */
	public Object doRetrieving(RetrieveFileDialog dialog){
		Object rc = null;
		try
		{
			// The file object is read first so its name can be logged; the folder is stored as the
			// recent path as given.
			RepositoryFileObject fileObject = dialog.getNamedResource();
			String recentRetrievalFolder = dialog.getCurrentFolder();
			PESBrowser.saveRecentPathSession(recentRetrievalFolder);	
			DebugWindow.println("Current resource name to retrieve from Repository:" + fileObject.getName());
			// Unlike the other overloads, the dialog's version is used as is without checking
			// which file object it belongs to.
			RepositoryFileVersion version = dialog.getCurrentVersion();
			rc = retrieveFileVersion(PESBrowser.getInstance(), version, dialog.getResultTypeOfRetrieving());
        }
        catch (Exception ex)
        {   			
            if (ex instanceof RepositoryServerException)
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), (RepositoryServerException)ex);
            }
            else if (ex instanceof java.io.IOException)
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGWRITINGTOTEMPFILE));
            }
            else
            {            	
                showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel(UIInternationalization.REPOSITORY_ERRORDURINGRETRIEVE));
            }
        }
        catch (OutOfMemoryError e){        	
       	   showRepositoryErrorDialog(PESBrowser.getParentFrame(), UILocale.getLabel(UIInternationalization.REPOSITORY_OUTOFMEMORY));    	        	
        }         
        return rc;
	}

	/**
	 * Copies URL, user, domain, password, provider key and the show-credentials flag into the
	 * descriptor type of the application package client.
	 */
	public static com.qualara.repository.client.application.RepositoryConnectionDescriptor convertToAxisConnDesc(RepositoryConnectionDescriptor connDescriptor, boolean doSSOLogin){
		String repositoryURL = connDescriptor.getRepositoryURLString();
		String userName = connDescriptor.getUserName();
		String domainName = connDescriptor.getDomainName();
		String password = connDescriptor.getPassword();
		String providerKey = connDescriptor.getProviderKey();
		boolean showCredentials = connDescriptor.getShowCredentials();
		Object ssoToken = connDescriptor.getSsoToken();

		com.qualara.repository.client.application.RepositoryConnectionDescriptor axisConnDescriptor = 
			new com.qualara.repository.client.application.RepositoryConnectionDescriptor(repositoryURL, userName, domainName,
																						 password, providerKey, showCredentials);		
		// The SSO token is copied only when SSO login is requested and the source descriptor has
		// SSO enabled; otherwise the new descriptor has no token.
		if(doSSOLogin){
			if(connDescriptor.isSsoEnabled())
				axisConnDescriptor.setSsoToken(ssoToken);
		}
		return axisConnDescriptor;			
	}

	public static void setupAxisStack(RepositoryConnectionDescriptor connDescriptor, boolean doSSOLogin){
		// Installs the converted descriptor as default on com.qualara.pes.PESBrowser, a different
		// class from the unqualified PESBrowser used elsewhere here, which resolves within this
		// package.
		com.qualara.repository.client.application.RepositoryConnectionDescriptor axisConnDescriptor = convertToAxisConnDesc(connDescriptor, doSSOLogin);
		com.qualara.pes.PESBrowser pesBrowser = com.qualara.pes.PESBrowser.getInstance();
		// connect to Repository
		pesBrowser.setDefaultRepositoryConnectionDescriptor(axisConnDescriptor);

		com.qualara.repository.client.application.Repository repository = com.qualara.pes.PESBrowser.getRepository();
		// The login count on that class grows only when a repository is available after the
		// descriptor is set.
		if(repository !=  null){
			com.qualara.pes.PESBrowser.incrementLoginCount();					
		}
	}
}
