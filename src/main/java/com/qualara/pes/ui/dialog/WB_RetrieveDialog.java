/*
 * A modal dialog for picking a repository file object and one of its versions, then retrieving it.
 * The dialog closes only after a background task completes. isDialogValid checks the entered name,
 * the selected resource, the version and the base MIME type in that order. On paste it stops
 * there; otherwise it starts tryRetrieve and keeps the dialog open. When the task's finish step
 * runs, retrieveCompleted hands any non-null result to a callback that stores it, sets the OK
 * value and hides the dialog. generatePrimarySyntax turns the current URI into display text,
 * dropping the fragment when the selected version is the latest one.
 */
package com.qualara.pes.ui.dialog;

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

import javax.swing.JOptionPane;

/**
 * This dialog is shown to retrieve the repository entry.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class WB_RetrieveDialog extends AbstractBrowseDialog implements HelpFileMap {

	/**
	 * Values for resultTypeOfRetrieve; this class only stores the chosen one, starting at
	 * RETRIEVE_AS_FILE_PATH, and hands the whole dialog to the retrieval command.
	 */
	public static final int RETRIEVE_AS_FILE_PATH = 0;
	public static final int RETRIEVE_AS_REPOSITORY_FILE_OBJECT = 1;
	public static final int RETRIEVE_AS_REPOSITORY_FILE_VERSION = 2;
	public static final int RETRIEVE_AS_RESULT_OBJECT_INFO = 3;

	/**
	 * Non-null only while a background retrieval is pending; tryRetrieve ignores new requests
	 * while it is set, and retrieveCompleted clears it.
	 */
	private UITask retrieveTask = null;
	/**
	 * Set from the completion callback just before the dialog hides; remains unchanged if the task
	 * yields null.
	 */
	private Object retrievedObject = null;
	private int resultTypeOfRetrieve = RETRIEVE_AS_FILE_PATH;

	public WB_RetrieveDialog(Frame frame, Repository service, RepositoryFileType defaultFileType, RepositoryFileType[] fileTypes, ActionListener outHelpListener, boolean showPasteBtn)
			throws RepositoryServerException {
		super(frame, 2, 0, service, defaultFileType, fileTypes, outHelpListener, showPasteBtn);
	}

	@Override
	protected String getBrowseTitle(RepositoryFileType defaultFileType) {
		return UILocale.getMessage(UIInternationalization.RETRIEVEDIALOG_TITLE, new Object[] { defaultFileType.getTitleDescription() });
	}

	/**
	 * createBrowsePanel here only ever returns a RetrievePanel, so the cast holds for the panel it
	 * built.
	 */
	protected RetrievePanel getRetrievePanel() {
		return (RetrievePanel) getBrowsePanel();
	}

	@Override
	protected BrowsePanel createBrowsePanel(Repository mmSystem, RepositoryFileType sourceType, RepositoryFileType[] fileTypes)
			throws RepositoryServerException {
		RetrievePanel rtnVal = null;
		// The finally block restores the cursor even when the RetrievePanel constructor throws
		// RepositoryServerException, which then propagates to the caller.
		waitHandler.startWaitCursor();
		try {
			rtnVal = new RetrievePanel(mmSystem, getButtonPanel(), sourceType, fileTypes, waitHandler);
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
	
	/**
	 * Guarded by retrieveTask, so repeated OK clicks while a retrieval runs start no second task
	 * and no second wait cursor.
	 */
	private void tryRetrieve(final PostRetrieveAction storeAction) {
		if (retrieveTask != null) {
			return;
		}

		// Ended only in retrieveCompleted, so the cursor stays busy until the task's finish step
		// has run.
		waitHandler.startWaitCursor();

		retrieveTask = new UITask() {
			public Object work() {
				// The command receives the dialog itself rather than extracted values; its return
				// value becomes the task result passed to the callback.
				return UICommandFactory.getInstance().doRetrieving(WB_RetrieveDialog.this);
			}

			public void finish() {
				retrieveCompleted(storeAction);
			}
		};

		retrieveTask.spawn();
	}

	private void retrieveCompleted(PostRetrieveAction retrieveAction) {
		// The guard is cleared before the callback runs, so a later retrieval can start. A null
		// result skips the callback entirely, which leaves the dialog open with no message shown
		// here.
		UITask sTask = retrieveTask;
		retrieveTask = null;
		if (sTask != null && sTask.getResult() != null) {
			retrieveAction.retrieved(sTask.getResult());
		}

		waitHandler.endWaitCursor();
	}

	private static interface PostRetrieveAction {
		void retrieved(Object result);
	}

	@Override
	public boolean isDialogValid(boolean onPaste) {
		String resourceName = getResourceName();
		// A null name would throw here, so getResourceName is expected to return an empty string
		// when nothing is entered.
		if (resourceName.length() < 1) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEVEOBJECT));
			return false;
		}
		if (!(getNamedResource() instanceof RepositoryFileObject)) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this,
					UILocale.getLabel(UIInternationalization.REPOSITORY_CANNOTFINDOBJECTNAME_NAME));
			return false;
		}
		if (getCurrentVersion() == null) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel(UIInternationalization.REPOSITORY_NORETRIEVEVERSIONSELECTED));
			return false;
		}

		RepositoryFileObject fileObj = (RepositoryFileObject) getNamedResource();
		try {
			// The returned type is discarded; the call only checks that the base MIME type maps to
			// a file type, and a failure is shown as an error while the dialog stays open.
			RepositoryFileType.getRepositoryFileType(fileObj.getBaseMimeType());
		}
		catch (RepositoryServerException ex) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, ex);
			return false;
		}

		// All checks passed; true is returned without starting any retrieval.
		if (onPaste) {
			return true;
		}

		tryRetrieve(new PostRetrieveAction() {
			public void retrieved(Object retrievedObject) {
				setRetrievedObject(retrievedObject);
				setValue(JOptionPane.OK_OPTION);
				setVisible(false);
			}
		});
		// Always false on this path; the dialog closes later from the callback, and only when
		// retrieval yields a non-null result.
		return false;
	}

	/**
	 * @return the help context id of this dialog
	 */
	public int getHelpID() {
		return 9242;
	}

	/**
	 * The latest version is compared by reference with the selected one. For example, when URI
	 * text ending in "#v2" refers to the latest version, everything from '#' onward is cut before
	 * conversion; any other version keeps its fragment.
	 */
	public String generatePrimarySyntax() {
		StringBuffer syntax = new StringBuffer();
		URI uri = getCurrentURI();
		String uriStr = uri.toString();
		RepositoryResource resource = getNamedResource();
		if (resource instanceof RepositoryFileObject) {
			RepositoryFileVersion currentVersion = getCurrentVersion();
			try {
				RepositoryFileVersion latestVersion = ((RepositoryFileObject) resource).getLatestVersion();
				if (currentVersion == latestVersion) {
					int idx = uriStr.indexOf('#');
					if (idx > -1) {
						uriStr = uriStr.substring(0, idx);
					}
				}
			}
			catch (Exception ex) {
				// After the error is shown, the uncut URI text, fragment included, is still
				// converted and returned.
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, ex.getLocalizedMessage());
			}
		}
		String finalUriStr = StringUtil.processURIStrToEndUserStr(uriStr);
		syntax.append(finalUriStr);
		return syntax.toString();
	}

	public ResourceAttributes getResourceAttributes() {
		return null;
	}

	@Override
	public String getDialogHelpID() {
		return null;
	}
}
