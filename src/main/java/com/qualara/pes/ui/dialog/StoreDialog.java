package com.qualara.pes.ui.dialog;

import com.qualara.pes.UICommandFactory;
import com.qualara.pes.ui.component.BrowsePanel;
import com.qualara.pes.ui.component.StorePanel;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.ResourceAttributes;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.io.LocalFileUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.DefaultTopic;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryObjectPermissions;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.ResourceSpecifier;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.URI;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The <code>StoreDialog</code> implements the Store dialog for browsing to set/select the
 * location, name and file type of a resource to be stored on the server and/or locally.
 */
@Deprecated
 @Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Vendor Products: Collaboration and Deployment Services\r\n\r\n© Copyright Example Vendor Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor Corp.\r\n\r\n")
public class StoreDialog extends AbstractBrowseDialog {
	
	/**
	 * When true, the file-type selector is disabled and a typed name is kept when the browse
	 * selection clears; it is set only by the second constructor, before initialise() reads it.
	 */
	private boolean onlyDefaultType = false;
	/**
	 * Holds the store job while it runs; non-null means a store is in progress, so a second
	 * request is ignored until storeCompleted clears it.
	 */
	private UITask storeTask = null;

	/**
	 * 
	 * Constructor for StoreDialog.
	 * @param parent The parent of this dialog
	 * @param repository The current Repository engine instance
	 * @param initialSelectFileType Initial file type the user should import or export
	 * @param fileTypes Array of file types supported
	 * @param helpListener Action listener which will be activated when "help" is selected
	 * @param showPasteBtn TRUE if the Paste as Reference button should be shown on the
	 *                     button panel; FALSE if not
	 * @throws RepositoryServerException 
	 */
	public StoreDialog(Frame parent,
			           Repository repository,
					   RepositoryFileType initialSelectFileType,
                       RepositoryFileType[] fileTypes,
                       ActionListener helpListener,
                       boolean showPasteBtn, 
                       int currentButtons) throws RepositoryServerException {
		super(parent, 1, currentButtons, repository, initialSelectFileType, fileTypes, 
				helpListener, showPasteBtn);		
		initialise();
	}

	/**
	 * Constructor for StoreDialog.
	 * @param parent The parent of this dialog
	 * @param repository The current Repository engine instance
	 * @param initialSelectFileType Initial file type the user should import or export
	 * @param fileTypes Array of file types supported
	 * @param helpListener Action listener which will be activated when "help" is selected
	 * @param showPasteBtn TRUE if the Paste as Reference button should be shown on the
	 *                     button panel; FALSE if not
	 * @param onlyDefaultType Only this file type should be selected; the ability to change
	 *                        the file type should be disabled/hidden; the fileTypes array
	 *                        should contain only the single default type
	 */
	public StoreDialog(Frame parent,
			           Repository repository,
					   RepositoryFileType initialSelectFileType,
                       RepositoryFileType[] fileTypes,
                       ActionListener helpListener,
                       boolean showPasteBtn,
                       boolean onlyDefaultType,
                       int currentButtons
                       ) throws RepositoryServerException {
		// The 1 passed here matches the other constructor; the two differ only in onlyDefaultType.
		super(parent, 1, currentButtons, repository, initialSelectFileType, fileTypes, 
				helpListener, showPasteBtn);
		// This must be assigned before initialise(), which reads it to decide whether to lock the
		// file type.
		this.onlyDefaultType = onlyDefaultType;
		initialise();
	}

	/**
	 * Returns the base dialog title.
	 * @param defaultFileType The default file type
	 * @return Returns the dialog title as a String
	 */
	@Override
	protected String getBrowseTitle(RepositoryFileType defaultFileType) {
		return UILocale.getMessage(UIInternationalization.STOREDIALOG_TITLE,
				                                new Object[] { defaultFileType.getTitleDescription() });
	}
	
	/**
	 * Performs initialization steps.
	 */
	private void initialise() {
		// lock the file type and keep the entered name when only the default type is allowed
		if (onlyDefaultType) {
			getBrowsePanel().setFileTypeEnabled(false);
			getBrowsePanel().setNameClearedOnNoSelection(false);
		}
	}
	
	/**
	 * Returns the Store panel portion of this dialog.
	 * @return Returns the Store panel portion of this dialog
	 */
	protected StorePanel getStorePanel() {
		// The cast holds because createBrowsePanel always builds a StorePanel.
		return (StorePanel)getBrowsePanel();
	}

	/**
	 * Creates, initializes, and returns instance of the BrowsePanel.
	 * @param repository Repository engine instance
	 * @param initialSelectFileType Initial file type the user should import or export
	 * @param fileTypes Array of file types supported
	 * @return Returns new BrowsePanel instance
	 * @throws RepositoryServerException 
	 */
	@Override
	protected BrowsePanel createBrowsePanel(Repository repository,
			                                    RepositoryFileType initialSelectFileType,
			                                    RepositoryFileType[] fileTypes) throws RepositoryServerException {
		StorePanel rtnVal = null;
		// Building the StorePanel may call the server, so the wait cursor is shown; the finally
		// block restores it even if the constructor throws.
		waitHandler.startWaitCursor();
		try {
			rtnVal = new StorePanel(repository, getButtonPanel(), initialSelectFileType, fileTypes, waitHandler);
		} finally {
			waitHandler.endWaitCursor();
		}
		return rtnVal;
	}

	/**
	 * Sets the current version of the file to store to the given version object.
	 * @param object The Version object
	 * @throws RepositoryServerException 
	 */
	@Override
	public void setCurrentVersion(RepositoryFileVersion object) throws RepositoryServerException {
		getStorePanel().setCurrentVersion(object);
	}

	/**
	 * Returns the list of version labels associated with the current version.
	 * @return Returns the list of version labels as a String array
	 */
	public String[] getCurrentVersionLabels() {
		return getStorePanel().getCurrentVersionLabels();
	}

	/**
	 * Callback run only after a store has finished and succeeded.
	 */
	private interface PostStoreAction {
		public void stored();
	}

	/**
	 * Runs doStoring off the caller through a UITask, so the dialog stays responsive; the wait
	 * cursor started here is ended in storeCompleted.
	 */
	private void tryStore(final PostStoreAction storeAction) {
		// A store is already running, so a repeated OK click does nothing and no second wait
		// cursor is started.
		if (storeTask != null) return;
		waitHandler.startWaitCursor();
		storeTask = new UITask() {
		  @Override
		  public Object work() {
			  // A non-null result marks success; storeCompleted uses it to decide whether to run
			  // the callback.
			  if (UICommandFactory.getInstance().doStoring(StoreDialog.this))
				  return StoreDialog.this;
			  return null;
		  }
		  @Override
		  public void finish() {
			  storeCompleted(storeAction);
		  }
		};
		storeTask.spawn();
	}
	
	private void storeCompleted(PostStoreAction storeAction) {
		// The task is cleared before the callback runs, so a new store can start even if the
		// callback itself triggers one.
		UITask sTask = storeTask;
		storeTask = null;
		if (sTask != null && sTask.getResult() != null)
		  storeAction.stored();
		// This always runs, after success or failure, balancing the startWaitCursor in tryStore.
		waitHandler.endWaitCursor();
	}

	/**
	 * @return true if the panel currently in focus is valid. 
	 * It checks the resource name. If the input is
	 * valid then, <code>doStoring()</code> is done.
	 * if onPaste button is clicked ,it will return true, right the call to
	 * <code>doStoring()</code> will be made.
	 * @param onPaste if this is caused by pasteas reference then true else false
	 * @see AbstractBrowseDialog
	 */
	@Override
	public boolean isDialogValid(boolean onPaste) {
		String name = getResourceName();
		// An empty name is rejected before any store is tried.
		if (name.length() < 1) {
		     UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.StoreRequiresFileOrName"));
			return false;
		}
		// A name that cleanFileName would change holds characters it strips or replaces, so it is
		// refused rather than stored under a different name.
		if (!name.equals(LocalFileUtil.cleanFileName(name))) {
		     UICommandFactory.getInstance().showRepositoryErrorDialog(this, UILocale.getLabel("Repository.IllegalObjectName"));
			return false;
		}
		// For Paste as Reference the dialog is reported valid and no store is started here.
		if (onPaste && getPasteVisible())
			return true; 

		tryStore(new PostStoreAction() {
			@Override
			public void stored() {
				StoreDialog.this.setValue(JOptionPane.OK_OPTION);
				StoreDialog.this.setVisible(false);
			}
		});
		// The return is always false on this path: the dialog is closed by the stored() callback
		// once the background store succeeds, not by the caller.
		return false;
	}

	/**
	 * Returns the description of the file as entered by the end user.
	 * @return Returns the description as entered by the end user as a String
	 */
	public String getDescription() {
		return getStorePanel().getDescription();
	}

	/**
	 * Returns the author name of the file as entered by the end user.
	 * @return Returns the author as a String
	 */
	public String getAuthor() {
		return getStorePanel().getAuthor();
	}

	/**
	 * Returns the expiration date of the file as entered by the end user.
	 * @return Returns the expiration date as a Date instance
	 */
	public Date getExpirationDate() {
		return  isExpirationDateSet() ? getStorePanel().getExpirationDate() : null;
	}

	/**
	 * Returns the expiration date of the file as entered by the end user.
	 * @return Returns the number of days until expiration as a long
	 */
	public long getExpirationDateAsLong() {
		// -2 is returned when the panel has no date; generateSecondarySyntax emits EXPIRATION only
		// for values above 0.
		long rc = -2L; // No expire date
		Date date = getStorePanel().getExpirationDate();
		if(date != null) {
			Calendar today = new GregorianCalendar();
			today.setTime(new Date(System.currentTimeMillis()));
			Calendar expire = new GregorianCalendar();
			expire.setTime(date);	
			// Adding the zone offset moves both instants to local wall-clock time, so a DST change
			// between today and the expiry date does not move the day count.
			long end = expire.getTimeInMillis()+expire.getTimeZone().getOffset(expire.getTimeInMillis());
		    long start = today.getTimeInMillis()+today.getTimeZone().getOffset(today.getTimeInMillis());
		    // Whole days remaining plus one, so a date later today counts as 1; for example, 36
		    // hours ahead gives 1 + 1 = 2.
		    rc = (end-start)/(24*60*60*1000) + 1;
		}
		return rc;
	}

	/**
	 * Returns the keywords of the file as entered by the end user.
	 * @return Returns the keywords as a Vector
	 */
	public Vector getKeywords() {
		String w = getStorePanel().getKeywords();
		return StringUtil.getKeywordsAsVector(w);
	}

	/**
	 * Returns the topics selected by the user in the Topics List component.
	 * @return Returns a String array containing the selected topics
	 */
	public String[] getTopics() {
		return getStorePanel().getTopicsAsStringArray();
	}

	/**
	 * Returns the topics selected by the user in the Topics List component.
	 * @return Returns the topics selected by the user as a List of Strings
	 */
	public List<String> getTopicsAsStringList() {
		return getStorePanel().getTopicsAsStringList();
	}

	/**
	 * Returns the topics selected by the user in the Topics List component.
	 * @return Returns the topics selected by the user as a List of DefaultTopics
	 */
	public List<DefaultTopic> getTopicsAsDefaultTopicsList() {
		return getStorePanel().getTopicsAsDefaultTopicsList();
	}

	/**
	 * Indicates if the keywords field has been "activated" to entry of new text; the
	 * return value is true if the text field is empty or if it has been enabled by
	 * clicking on it.
	 * @return Returns TRUE if keywords can be entered by the user; FALSE if not
	 */
	public boolean isKeywordFieldEditable() {
		return  getStorePanel().isKeywordFieldEditable();
	}

	/**
	 * Indicates if the description field has been "activated" to entry of new text; the
	 * return value is true if the text field is empty or if it has been enabled by
	 * clicking on it.
	 * @return Returns TRUE if a description can be entered by the user; FALSE if not
	 */
	public boolean isDescriptionFieldEditable() {
		return  getStorePanel().isDescriptionFieldEditable();
	}

	/**
	 * Indicates if the expiration date field is set; the return value is true if it is
	 * set and false if not set.
	 * @return Returns TRUE if the expiration date is set; FALSE if not
	 */
	public boolean isExpirationDateSet() {
		return  getStorePanel().isExpirationDateSet();
	}

	/**
	 * Indicates if the topics list is empty or not; the return value is true if it is
	 * empty and false if not empty.
	 * @return Returns TRUE if no items exist in the topics list; FALSE if not
	 */
	public boolean isTopicsListEmpty() {
		return  getStorePanel().isTopicsListEmpty();
	}

	/**
	 * @return String Returns the current security settings as a PredefinedUser syntax string
	 */
	public String getSecuritySettings() {
		return getStorePanel().getSecuritySettingsAsSyntax();
	}

	/**
	 * @return RepositoryObjectPermissions Returns the current security settings as an RepositoryObjectPermissions instance
	 */
	public RepositoryObjectPermissions getSecuritySettingsAsPermissions() {
		return getStorePanel().getSecuritySettingsAsPermissions();
	}
	
	/**
	 * Returns the primary identifier associated with this dialog.
	 * @return Returns an identifier integer
	 */
	@Override
	public int getHelpID() { return 9241; }
	
	@Override
	public void onStore()
	{
		// If the lock lookup fails for any reason, the catch leaves this false and the store goes
		// ahead.
		boolean isLocked = false;
		try
		{
			String path = getCurrentFolder().getFullPathName();
			// Adds a separator only when the path does not already end in '/'; for example "/a"
			// becomes "/a/", while "/" stays as is.
			boolean needSlashAtEnd = (path.lastIndexOf('/') < (path.length() - 1));
			URI uri = new URI("spsscr", path + (needSlashAtEnd ? "/" : "") + getResourceName(), null);
			IdentificationSpecifier identifierSpecifier = Repository.getIdentificationSpecifier(uri);
			ResourceSpecifier resourceSpecifier = getRepository().getContentRepository().getResource(identifierSpecifier);
			
			// A lock held by the current user does not block the store; only a lock held by
			// someone else does.
			if (resourceSpecifier.getResource().getIsLocked() && !resourceSpecifier.getResource().getIsLockOwner())
				isLocked = true;
		}
		catch (Exception e)
		{
			// lock state unknown; treat the resource as not locked
		}
		
		if (isLocked) {
			JOptionPane.showMessageDialog(this, UILocale.getMessage("Repository.StoreFileIsLockedMsg", getResourceName()), 
						UILocale.getLabel("Repository.StoreFileIsLocked"), JOptionPane.ERROR_MESSAGE);
		}
		else
			super.onStore();
	}
	
	/**
	 * Generates and returns the primary syntax.
	 * @return A syntax string
	 */
	@Override
	public String generatePrimarySyntax() {

		StringBuffer syntax = new StringBuffer();

		try {
		    String path = getCurrentFolder().getFullPathName();
		    // The path is converted to valid URI form before the slash check and the URI are
		    // built, then turned back to end-user form below.
		    path = StringUtil.processEndUserStrToValidURIStr(path);
		    boolean needSlashAtEnd = (path.lastIndexOf('/') < (path.length() - 1));

		    // Force to be appended with proper extension
		    String resourceName = getResourceName();
		    // The name as typed is recorded before any extension is added below.
		    setOriginalResourceName(resourceName);

			// OBJECT types are never given an extension.
			if (resourceName != null && getFileType() != RepositoryFileType.OBJECT) {
				if(!resourceName.endsWith(getFileType().getExtension())) {
					// A case-only mismatch has its extension replaced rather than doubled; for
					// example "model.STR" with ".str" becomes "model.str", not "model.STR.str".
					if(resourceName.toLowerCase().endsWith(getFileType().getExtension())) {
						int index = resourceName.toLowerCase().lastIndexOf(getFileType().getExtension());
						resourceName = resourceName.substring(0, index) + getFileType().getExtension();
					} else {
						resourceName = resourceName + getFileType().getExtension();
					}
			    	// Writing the corrected name back keeps the dialog's name matching the
			    	// generated syntax.
			    	setResourceName(resourceName);
				}
		}

			String uriStr = "spsscr:" + path + (needSlashAtEnd ? "/" : "") + resourceName;
		String userUriStr = StringUtil.processURIStrToEndUserStr(uriStr);
		
		syntax.append(userUriStr);
		}
		catch(Exception ex)
		{
			// On any error the exception is printed and whatever was appended so far is returned,
			// which may be an empty string.
			ex.printStackTrace();
		}

		return syntax.toString();
	}

	/**
	 * Generates and returns the secondary syntax.
	 * @return A syntax string
	 */
	@Override
	public String generateSecondarySyntax() {
		String author = getAuthor();
		String description = isDescriptionFieldEditable() ? getDescription() : null;
		String keywords = isKeywordFieldEditable() ? StringUtil.formatKeywords(getKeywords(),";") : null;
		String versionLabels[] = getCurrentVersionLabels();
		// The -1 and the -2 "no date" value both fail the expiration > 0 test below, so EXPIRATION
		// is left out.
		long expiration = (isExpirationDateSet()) ? getExpirationDateAsLong() : -1;
		String topics = isTopicsListEmpty() ? null : StringUtil.formatTopics(getTopics(), ";");
		String security = getSecuritySettings();
		StringBuffer syntax = new StringBuffer(200);

		if (description != null && description.length() > 0) {
			//Converts any line feed to the required format
			description = description.replaceAll("\n", "\\\\n");
			//Converts any single quote to the required format
			description = description.replaceAll("'", "''");
			syntax.append("\n  DESCRIPTION='").append(description).append("'");
		}
		if (keywords != null) {
			if(keywords.length() > 0) {
				syntax.append("\n  KEYWORDS='").append(keywords).append("'");
			}
		}
		if (author != null && author.length() > 0) {
			//Converts any single quote to the required format
			author = author.replaceAll("'", "''");
			syntax.append("\n  AUTHOR='").append(author).append("'");
		}
		if (versionLabels != null && versionLabels.length > 0) {
			syntax.append("\n  VERSIONLABEL=");
			for (int i=0; i < versionLabels.length; i++) {
				if (i != 0) syntax.append(" ");
				// Each label is wrapped in double quotes, and labels are separated by spaces.
				syntax.append("\"").append(versionLabels[i]).append("\"");
			}
		}
		if (expiration > 0) {
			syntax.append("\n  EXPIRATION=").append(expiration);
		}
		if (topics != null && topics.length() > 0) {
			syntax.append("\n  TOPICS='").append(topics).append("'");
		}
		if (security != null && security.length() > 0) {
			// The security text is appended as returned, with no newline or key added here.
			syntax.append(security);
		}
		
		// LOCK is always emitted, as YES or NO.
		syntax.append("\n  LOCK=");
		if (getStorePanel().getResourceLockSelection())
			syntax.append("YES");
		else
			syntax.append("NO");

		return syntax.toString();
	}

	/**
	 * Get data for Selected resource as entered by the user
	 * @return ResourceAttributes for selected resource
	 */
	public ResourceAttributes getResourceAttributes() {
		return 
		new
		ResourceAttributes(	getCurrentURI(),
							getResourceName(),
							getCurrentFolder(),
							getAuthor(),
							getCurrentVersionLabels(),
							getDescription(),
							getKeywords(),
							getExpirationDate(),
							getTopicsAsDefaultTopicsList(),
							getSecuritySettingsAsPermissions(),
							getStorePanel().getResourceLockSelection());
	}

	/**
	 * Returns the ID of the help file associated with this dialog.
	 * @return Returns the ID of the help file associated with this
	 *         dialog as a String
	 */
	@Override
	public String getDialogHelpID() { return "idh_webhelp_pes_store"; }

	/**
	 * Return if item has embeded data
	 * @return boolean true in case that item has embeded data
	 */
	public boolean usingEmbededData() {
		return getStorePanel().usingEmbededData();
	}

	/**
	 * Returns the version label associated with the current version of the file.
	 * @return Returns the version label as a String
	 */
	public String getCurrentVersionLabel() {
		return getStorePanel().getCurrentVersionLabel();
	}
}
