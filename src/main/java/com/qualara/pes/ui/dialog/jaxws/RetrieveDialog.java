package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.jaxws.BrowsePanel;
import com.qualara.pes.ui.component.jaxws.RetrievePanel;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.jaxws.ResourceAttributes;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryResource;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.URI;

/**
 * Dialog for retrieving a file from the repository.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Product Suite\r\n\r\n\u00a9 Copyright Example Vendor 2000, 2016\r\n\r\nRestricted Rights - Use, duplication or disclosure restricted by contract\r\nwith Example Vendor.\r\n\r\n")
public class RetrieveDialog extends AbstractBrowseDialog 
		implements HelpFileMap {
    
    /** retrieve as file path. */
    public static final int RETRIEVE_AS_FILE_PATH = 0;
    
    /** retrieve as repository file object. */
    public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;
    
    /** retrieve as repository file version. */
    public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;
    
	/**
	 * Called on completion of the background retrieve with its non-null result.
	 */
	private interface PostRetrieveAction {
		void retrieved(Object retrievedObject);
	}
    
	private UITask retrieveTask = null;
    /** the retrieved object. */
    private Object retrievedObject = null;
    
    /** retrieve result type. see RETRIEVE_AS_XXX. */    
	private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;
    
    /**
     * create an instance of <code>RetrieveDialog</code>.
     * @param frame  the dialog's parent.
     * @param repSystem  the repository service.
     * @param defaultFileType  the default file type to retrieve.
     * @param allFileTypes  all file types to retrieve.
     * @param outHelpListener  the listener for Help button.
     * @param showPasteSyntaxButton  whether Paste button is visible or not.
     */
    public RetrieveDialog(Frame frame, 
    		Repository repSystem,
            RepositoryFileType defaultFileType,
            RepositoryFileType[] allFileTypes,
            ActionListener outHelpListener,
            boolean showPasteSyntaxButton) throws RepositoryServerException {
        // The two int arguments are passed to AbstractBrowseDialog as they stand.
        super(frame, 2, 
        		0,
                repSystem, defaultFileType, allFileTypes, 
                outHelpListener, showPasteSyntaxButton);
    }

    /**
     * get the dialog title.
     * @param fileType  the default file type to retrieve.
     * @return  the dialog title.
     */
    @Override
	protected String getBrowseTitle(RepositoryFileType fileType) {
        return UILocale.getMessage(UIInternationalization.RETRIEVEDIALOG_TITLE, 
            new Object[] { fileType.getTitleDescription() });
    }
    /**
     * get the dialog panel.
     * @return the dialog panel.
     */
    protected RetrievePanel getRetrievePanel() {
        // The cast holds because createBrowsePanel always creates a RetrievePanel.
        return (RetrievePanel)  getBrowsePanel();
    }
    
    /**
     * create <code>RetrievePanel</code> object.
     * @param repSystem  the repository service.
     * @param defaultFileType  the default file type to retrieve.
     * @param allFileTypes  all file types to retrieve.
     * @return  <code>RetrievePanel</code> object.
     */
    @Override
    protected BrowsePanel createBrowsePanel(Repository repSystem, RepositoryFileType defaultFileType,
            RepositoryFileType[] allFileTypes) throws RepositoryServerException {
        RetrievePanel rtnVal = null; 
        // Building the panel can contact the repository, so the wait cursor covers it and is ended
        // in the finally block even when construction throws.
        waitHandler.startWaitCursor(); 
        try {
            rtnVal = new RetrievePanel(repSystem, getButtonPanel(), defaultFileType,
                allFileTypes, waitHandler);
        }
        finally {
            waitHandler.endWaitCursor();
        }
        return rtnVal;
    }
   
        @Override
    public void setCurrentVersion(RepositoryFileVersion object) throws RepositoryServerException {
        getRetrievePanel().setCurrentVersion(object);
    }
    
    /**
     * get the currently selected file version.
     * @return the <code>RepositoryFileVersion</code>.
     */
    public RepositoryFileVersion getCurrentVersion() {
        return getRetrievePanel().getCurrentVersion();
    }
    
    /**
     * get file type of current template.
     * @return the file type object.
     */
    public RepositoryFileType getCurrentFileType() {
        return getRetrievePanel().getFileType();
    }
    
    /**
     * get the retrieved object.
     * @return the retrieved object.
     */
    public Object getRetrievedObject() {
        return retrievedObject;
    }
    
    /** 
     * set the retrieved object.
     * @param retr  the retrieved object.
     */
    public void setRetrievedObject(Object retr) {
        this.retrievedObject = retr;
    }

    /** 
     * get the result type of retrieving.
     * @return  the result type of retrieving. see RETRIEVE_AS_XXX.
     */
    public int getResultTypeOfRetrieving() {
        return resultTypeOfRetrieve;
    }

    /** 
     * set the result type of retrieving.
     * @param resultType  the result type of retrieving. see RETRIEVE_AS_XXX.
     */
    public void setResultTypeOfRetrieving(int resultType) {
        this.resultTypeOfRetrieve = resultType;
    }
    
    /**
     * show or hide version control.
     * @param show  whether to show or hide.
     */
    public void showOrHideVersions(boolean show) {
        getRetrievePanel().showOrHideVersions(show);
    }
    
    /**
     * set whether to show Lock controls.
     * @param show  whether to show Lock controls.
     */
    public void setShowLockCtl(boolean show) {
        getRetrievePanel().setShowLockCtl(show);
    }

    /**
     * set whether to show unlabeled versions.
     * @param show  whether to show unlabeled versions.
     */
    public void setShowUnlabeled(boolean show) {
        getRetrievePanel().setShowUnlabeled(show);
    }

	/**
     * start retrieving in the background, unless a retrieve is already running.
     * @param storeAction  the action run with the retrieved object.
     */
	private void tryRetrieve(final PostRetrieveAction storeAction) {
		// At most one retrieve runs at a time; further clicks while retrieveTask is set are
		// ignored instead of starting a second task.
		if (retrieveTask != null) {
			return;
		}
		// The wait cursor started here is ended only in retrieveCompleted, so every spawned task
		// must reach finish() or the cursor stays busy.
		waitHandler.startWaitCursor();
		retrieveTask = new UITask() {
			public Object work() {
				return UICommandFactory.getInstance().doRetrieving(
						RetrieveDialog.this);
			}

			public void finish() {
				retrieveCompleted(storeAction);
			}
		};
		retrieveTask.spawn();
	}
	
    /**
     * called when the retrieve task has finished.
     * @param retrieveAction  the action run with the retrieved object.
     */
	private void retrieveCompleted(PostRetrieveAction retrieveAction) {
		// The field is cleared before the result is used, so a new retrieve can start even if the
		// post-retrieve action fails.
		UITask sTask = retrieveTask;
		retrieveTask = null;

		if (sTask != null) {
			// A null result skips the action, so the dialog stays open with no retrieved object
			// stored.
			if (sTask.getResult() != null)
				retrieveAction.retrieved(sTask.getResult());
		}
		waitHandler.endWaitCursor();
	}
    

    /**
     * check the dialog data is valid or not.
     * @param fromPasteButton  whether called for the Paste button.
     * @return  true, dialog data is valid; false, not valid.
     */
    @Override
    public boolean isDialogValid(boolean fromPasteButton) {
        String objectName = getResourceName();
        // An empty name is rejected first, before any repository lookup is made.
        if (objectName.length() < 1) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(
                this, UILocale.getLabel("Repository.NoRetrieveObjectName"));
            return false;
        }
        
        RepositoryResource resourceObj = getNamedResource();
        // Only a RepositoryFileObject can be retrieved; a null lookup result or any other resource
        // kind (such as a folder) fails this check and keeps the dialog open.
        if (!(resourceObj instanceof RepositoryFileObject)) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(
                this, UILocale.getMessage("Repository.CannotFindObjectName_name", objectName));
            return false;
        }
       
        RepositoryFileVersion backingStoreRef = getCurrentVersion();      
        // A file was found but no version is selected in the panel; a retrieve needs a specific
        // version.
        if (backingStoreRef == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(
                this, UILocale.getLabel("Repository.NoRetrieveVersionSelected"));
            return false;
        }
        String fileMimeType = null;     
        RepositoryFileObject repositoryFileObject = (RepositoryFileObject)resourceObj;
        try {
            fileMimeType = repositoryFileObject.getBaseMimeType();           
            // The call is made only for its exception; if the base MIME type cannot be resolved,
            // validation fails without showing an error dialog.
            RepositoryFileType.getRepositoryFileType(fileMimeType);
        } catch (RepositoryServerException e) {
            e.printStackTrace();
            return false;
        }
        
        // The Paste path only needs validated input to build syntax, so no retrieve is started for
        // it.
        if (fromPasteButton) {
            return true;
        } else {
            // The retrieve runs in the background, so this always returns false and the dialog
            // stays open; the post-retrieve action closes it once a non-null result arrives.
            tryRetrieve(new RetrieveDialog.PostRetrieveAction() {
				public void retrieved(Object retrievedObject) {

					setRetrievedObject(retrievedObject);
					// Setting the value before hiding lets the caller that reads the dialog value
					// see the confirming choice.
					setValue(0);
					setVisible(false);
				}
			});
			return false;
        }
    }

    /**
     * get the programmatic help ID.
     * @return  the ID of programmatic help file.
     */
    public int getHelpID() {
        return 9242;
    }

    /**
     * generate syntax for retrieve.
     * @return syntax String.
     */
    public String generatePrimarySyntax() {
        StringBuffer syntax = new StringBuffer();
        URI uri = getCurrentURI();
        String objectPath = uri.toString();
        RepositoryResource resource = getNamedResource();
        if (resource instanceof RepositoryFileObject) {
        	RepositoryFileVersion pageBackingStoreRef = getCurrentVersion();
            try {
            	RepositoryFileObject file = (RepositoryFileObject) resource;
                RepositoryFileVersion latestBackingStoreRef = file.getLatestVersion();
                // The versions are compared by reference, so the fragment is dropped only when the
                // panel holds the same object the file returned as its latest version.
                if (pageBackingStoreRef == latestBackingStoreRef) {
                    // latest version selected: drop the fragment from the path
                    int hashTagIdx = objectPath.indexOf('#');
                    if (hashTagIdx > -1) {
                    	objectPath = objectPath.substring(0, hashTagIdx);
                    }
                }
            } catch (Exception e1) {
                DebugWindow.printStackTrace(e1);
            }
        }        

        // convert the URI string back to the end user form
        String validatedRetrieveObjectName = StringUtil.processURIStrToEndUserStr(objectPath);
        
        syntax.append(validatedRetrieveObjectName);
        
        return syntax.toString();
    }

	/**
	 * This dialog supplies no resource attributes.
	 */
	public ResourceAttributes getResourceAttributes() {
		return null;
	}

    /**
     * get the dialog help page ID.
     * 
     * @return  dialog help page ID.
     */
	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_retrieve"; //$NON-NLS-1$
	}
}
