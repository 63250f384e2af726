/*
 * Browse dialog for choosing a repository file and version and fetching it in the background.
 * createBrowsePanel builds a RetrievePanel, which getRetrievePanel casts back from the browse
 * panel for version and file-type access. When the dialog is confirmed, isDialogValid checks the
 * name, resource, version and MIME type, then starts one retrieve task through UICommandFactory.
 * That task's finish step stores the result and hides the dialog. Callers then read
 * getRetrievedObject, alongside the result-type setting they chose.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.help.HelpFileMap;
import com.qualara.pes.ui.component.BrowsePanel;
import com.qualara.pes.ui.component.RetrievePanel;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.ResourceAttributes;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryResource;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.URI;

@Deprecated
@Copyright ("")
public class RetrieveDialog extends AbstractBrowseDialog implements HelpFileMap {

    // These are the allowed values for the result type; the setter does not check the range.
    public static final int RETRIEVE_AS_FILE_PATH = 0;
    public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;
    public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;

    // Non-null while a retrieve is running, which stops a second retrieve from starting.
    private UITask retrieveTask = null;
    private Object retrievedObject = null;
    private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;

    public RetrieveDialog(Frame frame, Repository service, RepositoryFileType defaultFileType,
            RepositoryFileType[] fileTypes, ActionListener outHelpListener, boolean showPasteBtn)
            throws RepositoryServerException {
        super(frame, 2, 0, service, defaultFileType,
                fileTypes, outHelpListener, showPasteBtn);

    }

    @Override
    protected String getBrowseTitle(RepositoryFileType defaultFileType) {

        return UILocale.getMessage(UIInternationalization.RETRIEVEDIALOG_TITLE,
                new Object[] { defaultFileType.getTitleDescription() });
    }

    // The cast holds because createBrowsePanel returns a RetrievePanel.
    protected RetrievePanel getRetrievePanel() {
        return (RetrievePanel) getBrowsePanel();
    }

    protected BrowsePanel createBrowsePanel(Repository service, RepositoryFileType sourceType,
            RepositoryFileType[] fileTypes) throws RepositoryServerException {
        RetrievePanel rtnVal = null;

        // The finally block ends the wait cursor even if the panel constructor throws, so the
        // cursor is not left busy.
        waitHandler.startWaitCursor();
        try {
            rtnVal = new RetrievePanel(service, getButtonPanel(), sourceType, fileTypes, waitHandler);
        } finally {
            waitHandler.endWaitCursor();
        }
        return rtnVal;
    }

    public void setCurrentVersion(RepositoryFileVersion object) throws RepositoryServerException {
        getRetrievePanel().setCurrentVersion(object);
    }

    public RepositoryFileVersion getCurrentVersion() {
        return getRetrievePanel().getCurrentVersion();
    }

    public RepositoryFileType getCurrentFileType() {
        return getRetrievePanel().getFileType();
    }

    public Object getRetrievedObject() {
        return retrievedObject;
    }

    public void setRetrievedObject(Object retrievedObject) {
        this.retrievedObject = retrievedObject;
    }

    public int getResultTypeOfRetrieving() {
        return resultTypeOfRetrieve;
    }

    public void setResultTypeOfRetrieving(int resultType) {
        this.resultTypeOfRetrieve = resultType;
    }

    public void showOrHideVersions(boolean b) {
        getRetrievePanel().showOrHideVersions(b);
    }

    private void tryRetrieve(final PostRetrieveAction retrieveAction) {
        /* disable retrieve while retrieve already in progress */
        if (retrieveTask != null)
            return;
        // The wait cursor started here is ended only in retrieveCompleted.
        waitHandler.startWaitCursor();
        retrieveTask = new UITask() {

            public Object work() {
                // The factory receives the whole dialog as its input.
                return UICommandFactory.getInstance().doRetrieving(RetrieveDialog.this);
            }

            public void finish() {
                retrieveCompleted(retrieveAction);
            }
        };
        retrieveTask.spawn();
    }

    private void retrieveCompleted(PostRetrieveAction retrieveAction) {
        // The task field is cleared before the callback so a later retrieve can start. A null
        // result skips the callback and leaves the dialog open, but the cursor is still reset.
        UITask sTask = retrieveTask;
        retrieveTask = null;
        if (sTask != null && sTask.getResult() != null)
            retrieveAction.retrieved(sTask.getResult());
        waitHandler.endWaitCursor();
    }

    public boolean isDialogValid(boolean onPaste) {
        String resourceName = getResourceName();

        // The checks run in order, and the first failure shows an error and returns false.
        if (resourceName.length() < 1) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,
                    UILocale.getLabel("Repository.NoRetrieveObjectName"));
            return false;
        }

        if (!(getNamedResource() instanceof RepositoryFileObject)) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,
                    UILocale.getMessage("Repository.CannotFindObjectName_name", resourceName));
            return false;
        }

        if (getCurrentVersion() == null) {
            UICommandFactory.getInstance().showRepositoryErrorDialog(this,
                    UILocale.getLabel("Repository.NoRetrieveVersionSelected"));
            return false;
        }

        RepositoryFileObject fileObj = (RepositoryFileObject) getNamedResource();
        try {
            // Called only to confirm the MIME type maps to a known file type; its return value is
            // discarded and a failure rejects the dialog.
            RepositoryFileType.getRepositoryFileType(fileObj.getBaseMimeType());
        } catch (RepositoryServerException ex) {
            ex.printStackTrace();
            return false;
        }
        // For paste, validation alone is enough and no retrieve starts.
        if (onPaste)
            return true;

        // The method returns false even on this path so the dialog stays open; it closes later,
        // from this callback, once a non-null result arrives.
        tryRetrieve(new PostRetrieveAction() {

            public void retrieved(Object retrievedObject) {
                setRetrievedObject(retrievedObject);
                // Value 0 marks the dialog as confirmed before it hides.
                setValue(0);
                setVisible(false);
            }
        });
        //actual decision happens in try retrieve;
        return false;
    }

    public int getHelpID() {
        return 9242;
    }

    public String generatePrimarySyntax() {
        StringBuffer syntax = new StringBuffer();
        URI uri = getCurrentURI();
        String uriStr = uri.toString();
        RepositoryResource resource = getNamedResource();
        if (resource instanceof RepositoryFileObject) {
            RepositoryFileVersion currentVersion = getCurrentVersion();
            try {
                RepositoryFileVersion latestVersion = ((RepositoryFileObject) resource).getLatestVersion();
                // This is an identity comparison: only when the selected version object is the
                // latest one is the part from '#' onward dropped, so "a/b#c" becomes "a/b". Any
                // other version keeps its fragment, and an exception here is logged and leaves the
                // full URI.
                if (currentVersion == latestVersion) {
                    int idx = uriStr.indexOf('#');
                    if (idx > -1)
                        uriStr = uriStr.substring(0, idx);
                }
            } catch (Exception ex) {
                DebugWindow.printStackTrace(ex);
            }
        }
        String finalUriStr = StringUtil.processURIStrToEndUserStr(uriStr);
        syntax.append(finalUriStr);
        return syntax.toString();
    }

    // Always null; this dialog supplies no resource attributes.
    public ResourceAttributes getResourceAttributes() {
        return null;
    }

    public String getDialogHelpID(){
        return "idh_webhelp_pes_retrieve";
    }
    private static interface PostRetrieveAction {

        void retrieved(Object retrievedObject);
    }
}
