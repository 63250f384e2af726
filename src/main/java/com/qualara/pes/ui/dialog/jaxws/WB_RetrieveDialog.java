package com.qualara.pes.ui.dialog.jaxws;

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

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class WB_RetrieveDialog extends AbstractBrowseDialog implements HelpFileMap {

    public static final int RETRIEVE_AS_FILE_PATH = 0;

    public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;

    public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;

    public static final int RETRIEVE_AS_RESULT_OBJECT_INFO = 3;

    // Fields -------------------------------------------------------------------------------------

    /**
     * The task that will perform the retrieve.
     */
    private UITask retrieveTask = null;

    /**
     * The retrieved {@link Object}.
     */
    private Object retrievedObject = null;

    /**
     * The result type of retrieving.
     */
    private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;

    // Constructor --------------------------------------------------------------------------------

    public WB_RetrieveDialog(Frame frame, Repository service,
        RepositoryFileType defaultFileType, RepositoryFileType[] fileTypes,
        ActionListener outHelpListener, boolean showPasteBtn) throws RepositoryServerException {
        // Unlike the two-argument forms of the parent, this fixes the two extra integer arguments
        // at 2 and 0; the rest are passed through unchanged.
        super(frame, 2, 0, service,
            defaultFileType, fileTypes, outHelpListener, showPasteBtn);
    }

    // Helper Methods -----------------------------------------------------------------------------
    @Override
    protected String getBrowseTitle(RepositoryFileType defaultFileType) {
        return UILocale.getMessage(UIInternationalization.RETRIEVEDIALOG_TITLE,
            new Object[] { defaultFileType.getTitleDescription() });
    }

    /**
     * Returns the retrieve panel.The retrievePanel is same as the browsePanel.
     *
     * @return RetrievePanel
     */
    protected RetrievePanel getRetrievePanel() {
        // The cast holds because createBrowsePanel always builds a RetrievePanel for this dialog.
        return (RetrievePanel) getBrowsePanel();
    }

    /**
     * Creates the browse panel used to implement this dialog. This method should do any additional
     * initialization necessary for the panel and return it without making any changes to the dialog
     * itself. The wait cursor is shown while the panel is created.
     *
     * @param mmSystem Reference to the {@link Repository} Service.
     * @param sourceType The source file type specified by the Repository.
     * @param fileTypes The list of valid file types that can be used with a given call.
     *
     * @return The browse panel to be used by this dialog.
     *
     * @throws RepositoryServerException
     */
    @Override
    protected BrowsePanel createBrowsePanel(Repository mmSystem, RepositoryFileType sourceType,
        RepositoryFileType[] fileTypes) throws RepositoryServerException{
        RetrievePanel rtnVal = null;
        // The panel is built between the start and end of the wait cursor, and the finally block
        // ends the cursor even when the constructor throws.
        waitHandler.startWaitCursor();
        try {
            rtnVal = new RetrievePanel(mmSystem, getButtonPanel(), sourceType, fileTypes, waitHandler);
        } finally {
            waitHandler.endWaitCursor();
        }
        // When construction throws, the exception leaves the method and this return is never
        // reached, so callers never get a null panel.
        return rtnVal;
    }

    /**
     * Sets the current {@link RepositoryFileVersion}.
     *
     * @param object the {@link RepositoryFileVersion} to set
     *
     * @throws RepositoryServerException
     */
    @Override
    public void setCurrentVersion(RepositoryFileVersion object) throws RepositoryServerException{
        getRetrievePanel().setCurrentVersion(object);
    }

    /**
     * Gets the current {@link RepositoryFileVersion}.
     *
     * @return The current {@link RepositoryFileVersion}.
     *
     */
    public RepositoryFileVersion getCurrentVersion() {
        return getRetrievePanel().getCurrentVersion();
    }

    /**
     * Gets the current {@link RepositoryFileType}.
     *
     * @return The current {@link RepositoryFileType}
     *
     */
    public RepositoryFileType getCurrentFileType() {
        return getRetrievePanel().getFileType();
    }

    /**
     * Gets the retrieved {@link Object}.
     *
     * @return The retrieved {@link Object}
     *
     */
    public Object getRetrievedObject() {
        return retrievedObject;
    }

    public void setRetrievedObject(Object retrievedObject) {
        this.retrievedObject = retrievedObject;
    }

    /**
     * Gets the final retrieve type.
     *
     * @return The located retrieve type
     *
     */
    public int getResultTypeOfRetrieving() {
        return resultTypeOfRetrieve;
    }

    public void setResultTypeOfRetrieving(int resultType) {
        this.resultTypeOfRetrieve = resultType;
    }

    /**
     * Shows or hides the version components of the retrieve panel.
     *
     * @param b If b = true then these components are displayed
     */
    public void showOrHideVersions(boolean b) {
        getRetrievePanel().showOrHideVersions(b);
    }

    /**
     * Starts retrieving in a background task and returns at once.
     *
     * @param storeAction the callback executed after the retrieve is complete.
     */
    private void tryRetrieve(final PostRetrieveAction storeAction) {
        // If a retrieve is in progress, do nothing.
        if (retrieveTask != null) {
            return;
        }

        // This wait cursor stays on until retrieveCompleted ends it, so every spawned task must
        // reach finish() or the cursor is left showing.
        waitHandler.startWaitCursor();
        // The non-null task is the in-progress flag checked above, so a second OK press during a
        // retrieve starts no second task.
        retrieveTask = new UITask() {

            @Override
            public Object work() {
                // The dialog itself is passed in, so the retrieve reads whatever selection the
                // dialog holds when work() runs.
                return UICommandFactory.getInstance().doRetrieving(WB_RetrieveDialog.this);
            }

            @Override
            public void finish() {
                retrieveCompleted(storeAction);
            }
        };

        // spawn() returns at once; the result comes back through finish().
        retrieveTask.spawn();
    }

    /**
     * Invoked when the retrieve task finishes; passes the retrieved {@link Object} to the callback
     * if there is one.
     *
     * @param retrieveAction the callback to execute with the retrieved object.
     */
    private void retrieveCompleted(PostRetrieveAction retrieveAction) {
        // If the retrieve failed then no object was retrieved.
        UITask sTask = retrieveTask;
        // The field is cleared before the callback runs, so the callback or a later isDialogValid
        // call can start a new retrieve.
        retrieveTask = null;
        // A null result is treated as a failed retrieve: the callback is skipped and the dialog
        // stays open.
        if (sTask != null && sTask.getResult() != null) {
            retrieveAction.retrieved(sTask.getResult());
        }

        // This ends the wait cursor started in tryRetrieve, whether or not an object came back.
        waitHandler.endWaitCursor();
    }

    /**
     * The action to execute when the retrieved content is available.
     */
    private interface PostRetrieveAction {

        void retrieved(Object retrievedObject);
    }

    // Abstract Implementations -------------------------------------------------------------------
    /**
     * Determines if the dialog parameters are currently valid. When not called on paste, a valid
     * dialog starts the retrieve and closes once the content is available.
     *
     * @param onPaste Boolean value that indicates if the check is occurring on paste
     *
     * @return True if the dialog parameters are valid on paste, false otherwise
     *
     */
    @Override
    public boolean isDialogValid(boolean onPaste) {
        String resourceName = getResourceName();

        // An empty name stops the check here; the remaining checks rely on a named file object and
        // a selected version.
        if (resourceName.length() < 1) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,UILocale
                    .getLabel(UIInternationalization.REPOSITORY_NORETRIEVEOBJECT));
            return false;
        }

        if (!(getNamedResource() instanceof RepositoryFileObject)) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,UILocale
                    .getLabel(UIInternationalization.REPOSITORY_CANNOTFINDOBJECTNAME_NAME));
            return false;
        }
        if (getCurrentVersion() == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,UILocale
                .getLabel(UIInternationalization.REPOSITORY_NORETRIEVEVERSIONSELECTED));
            return false;
        }

        RepositoryFileObject fileObj = ((RepositoryFileObject) getNamedResource());
        try {
            // The returned type is discarded; the call only serves to raise an error dialog when
            // the base MIME type is not a known repository file type.
            RepositoryFileType.getRepositoryFileType(fileObj.getBaseMimeType());
        } catch (RepositoryServerException ex) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,ex);
            return false;
        }

        // On paste, validation alone is wanted, so no retrieve is started.
        if (onPaste) {
            return true;
        }

        // Try to retrieve the content.
        tryRetrieve(new PostRetrieveAction() {
            @Override
            public void retrieved(Object retrievedObject) {
                setRetrievedObject(retrievedObject);
                // 0 is set as the dialog value before it is hidden, once the content is present.
                setValue(0);
                setVisible(false);
            }
        });
        // This returns false even for a valid selection, so the dialog is not closed now; the
        // callback closes it after the retrieve completes.
        return false;
    }

    /**
     * <p>
     * Returns the URI of the selected resource in end-user form. The part from "#" on is dropped
     * when the selected version is the latest one.
     * </p>
     *
     * @return The URI as a String
     */
    @Override
    public String generatePrimarySyntax() {
        StringBuffer syntax = new StringBuffer();
        URI uri = getCurrentURI();
        String uriStr = uri.toString();
        RepositoryResource resource = getNamedResource();
        if (resource instanceof RepositoryFileObject) {
            RepositoryFileVersion currentVersion = getCurrentVersion();
            try {
                RepositoryFileVersion latestVersion = ((RepositoryFileObject) resource)
                        .getLatestVersion();
                // This is a reference comparison, so the fragment is dropped only when the panel
                // holds the same version object the file object returns as latest.
                if (currentVersion == latestVersion) {
                    // Example: with the latest version selected, "a/b#v2" becomes "a/b"; with any
                    // other version the "#..." part is kept.
                    int idx = uriStr.indexOf('#');
                    if (idx > -1) {
                        uriStr = uriStr.substring(0, idx);
                    }
                }

            } catch (Exception ex) {
                // On failure the error is shown and the full URI, fragment included, is still
                // returned.
                UICommandFactory.getInstance().showRepositoryErrorDialog(this,ex.getLocalizedMessage());
            }
        }

        String finalUriStr = StringUtil.processURIStrToEndUserStr(uriStr);
        syntax.append(finalUriStr);
        return syntax.toString();
    }

    /**
     * This dialog has no resource attributes.
     *
     * @return null
     */
    public ResourceAttributes getResourceAttributes() {
        return null;
    }

    // Help Methods -------------------------------------------------------------------------------

    /**
     * Gets the help ID.
     *
     * @return The help ID.
     *
     */
    @Override
    public int getHelpID() {
        // Fixed help topic number for this dialog.
        return 9242;
    }

    /**
     * Gets the dialog help ID.
     *
     * @return null, as this dialog has no dialog help ID.
     *
     */
    @Override
    public String getDialogHelpID() {
        return null;
    }
}
