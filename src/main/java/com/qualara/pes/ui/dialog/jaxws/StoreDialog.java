/*
 * Dialog for storing a resource into a repository folder, where the browse panel is a StorePanel
 * and every metadata getter reads from it. On confirm, isDialogValid checks the name and then
 * tryStore runs the store as a UITask. The task's finish callback, storeCompleted, closes the
 * dialog only on success, and the shared storeTask field stops a second store from starting while
 * one runs. onStore refuses to store over a lock held by another user. The two syntax generators
 * build the destination URI text, fixing the extension, and the indented KEY=value metadata
 * clauses ending with LOCK.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.jaxws.BrowsePanel;
import com.qualara.pes.ui.component.jaxws.StorePanel;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.io.LocalFileUtil;
import com.qualara.pes.util.jaxws.ResourceAttributes;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.DefaultTopic;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryObjectPermissions;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;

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
 * Store variant of the browse dialog; getStorePanel and the casts in the getters rely on
 * getBrowsePanel returning the panel that createBrowsePanel built.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Vendor Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor Corp.\r\n\r\n")
public class StoreDialog extends AbstractBrowseDialog {

	
	//=================================================
	// Members
	//=================================================
	private boolean onlyDefaultType = false;
	/**
	 * Non-null only while a store is in flight; tryStore ignores calls while it is set and
	 * storeCompleted clears it, so repeated confirm clicks start at most one store.
	 */
	private UITask storeTask = null;

	
	//=================================================
	// Constructors
	//=================================================
	public StoreDialog(Frame parent, Repository service, RepositoryFileType defaultFileType, RepositoryFileType[] fileTypes,
			ActionListener helpListener, boolean showPasteBtn, int buttonDirection) throws RepositoryServerException
	{
		// Leaves onlyDefaultType false, so initialise changes nothing on the panel.
		super(parent, 1, buttonDirection, service, defaultFileType, fileTypes, helpListener, showPasteBtn);	
		initialise();
	}
	
	public StoreDialog(Frame parent, Repository service, RepositoryFileType defaultFileType, RepositoryFileType[] fileTypes,
			ActionListener helpListener, boolean showPasteBtn, boolean onlyDefaultType, int buttonDirection) throws RepositoryServerException
	{
		super(parent, 1, buttonDirection, service, defaultFileType, fileTypes, helpListener, showPasteBtn);	
		// Must be set before initialise, which reads it to decide whether to lock the panel to the
		// default file type.
		this.onlyDefaultType = onlyDefaultType;		
		initialise();
	}
	
	
	//=================================================
	// AbstractProperDialog Overridden Methods
	//=================================================
	@Override
	protected String getBrowseTitle(RepositoryFileType defaultFileType) {
		return UILocale.getMessage(UIInternationalization.STOREDIALOG_TITLE, new Object[]{defaultFileType.getTitleDescription()});
	}

	
	//=================================================
	// Methods
	//=================================================
	private void initialise() {
		if (onlyDefaultType) {
			// With only the default type allowed, the user cannot change the file type, and the
			// typed name is kept when the browser selection becomes empty.
			getBrowsePanel().setFileTypeEnabled(false);
			getBrowsePanel().setNameClearedOnNoSelection(false); 
		}
	}
	
	protected StorePanel getStorePanel() {
		// The cast holds because createBrowsePanel always builds a StorePanel.
		return (StorePanel)getBrowsePanel();
	}

	@Override
	protected BrowsePanel createBrowsePanel(Repository service, RepositoryFileType defaultFileType, RepositoryFileType[] fileTypes)
			throws RepositoryServerException {
		
		StorePanel rtnVal = null;
		
		// The wait cursor covers the StorePanel construction; finally ends it even when
		// construction throws, and the exception then propagates to the caller.
		waitHandler.startWaitCursor();
		try {
			rtnVal = new StorePanel(service, getButtonPanel(), defaultFileType, fileTypes,waitHandler);
		} finally {
			waitHandler.endWaitCursor();
		}
		
		return rtnVal;
	}	

	@Override
	public void setCurrentVersion(RepositoryFileVersion version) throws RepositoryServerException {
		getStorePanel().setCurrentVersion(version);
	}

	public String[] getCurrentVersionLabels() {
		return getStorePanel().getCurrentVersionLabels();
	}

	private interface PostStoreAction {
		public void stored();
	}
	
	
	/**
	 * Starts the store as a UITask unless one is already running, in which case the call is
	 * dropped and storeAction never runs; the wait cursor started here is ended by storeCompleted.
	 */
	private void tryStore(final PostStoreAction storeAction) {
		
		if(storeTask == null) { 
			waitHandler.startWaitCursor();
			
			storeTask = new UITask() {
				@Override
				public Object work() {
					// The dialog itself is the non-null success result; a false from doStoring
					// yields null, which storeCompleted treats as failure.
					if(UICommandFactory.getInstance().doStoring(StoreDialog.this)) {
						return StoreDialog.this;
					}
					return null;
				}

				@Override
				public void finish() {
					// Ends the wait cursor that tryStore started, so every spawned task must reach
					// finish.
					storeCompleted(storeAction);
				}
			};
			
			storeTask.spawn();
		}
	}

	private void storeCompleted(PostStoreAction storeAction) {
		// storeTask is cleared before the callback runs so a later confirm can start a new store;
		// a null task or a null result skips the action.
		UITask sTask = storeTask;
		storeTask = null;
		
		if( (sTask==null) || (sTask.getResult()==null) ) {
			; // Do nothing.
		} else {
			storeAction.stored();
		}
		
		// Runs on both paths, balancing the startWaitCursor in tryStore.
		waitHandler.endWaitCursor();
	}
	
	@Override
	public boolean isDialogValid(boolean checkPaste) {
		
		String name = getResourceName();
		// An empty name is rejected before the file name check; both failures show an error and
		// return false, keeping the dialog open.
		if (name.length() < 1) {
			
			UICommandFactory.getInstance().showRepositoryErrorDialog(
					this, 
					UILocale.getLabel("Repository.StoreRequiresFileOrName")
				);
			
			return false;
		}
		// A name is legal only if cleanFileName returns it unchanged.
		if (!name.equals(LocalFileUtil.cleanFileName(name))) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(
					this, 
					UILocale.getLabel("Repository.IllegalObjectName")
				);
			return false;
		}
		
		// Returning true lets the caller go on with the paste; the store path below never returns
		// true.
		if (checkPaste && getPasteVisible()) {
			// Paste requested; the caller handles it without storing.
			return true;
		}
		
		// On success stored() sets the dialog value to 0 and hides it, so the dialog closes from
		// the store callback, not from this method's result.
		tryStore(
				new PostStoreAction() {
					@Override
					public void stored() {
						setValue(0);
						setVisible(false);
					}
				}
		);
		// Always false on the store path so the caller keeps the dialog open until the store
		// finishes.
		return false;
	}
	
	
	public String getDescription() {
		return ((StorePanel)getBrowsePanel()).getDescription();
	}

	public String getAuthor() {
		return ((StorePanel)getBrowsePanel()).getAuthor();
	}

	public Date getExpirationDate() {
		// Null when the panel's expiration is not enabled, even if the panel holds a date.
		return isExpirationDateSet() ? ((StorePanel)getBrowsePanel()).getExpirationDate() : null;
	}
	
	/**
	 * Returns whole days from now to the expiration date plus one, or -2 when the panel holds no
	 * date; it does not check isExpirationDateSet, which generateSecondarySyntax checks first.
	 */
	public long getExpirationDateAsLong() {
		long rc = -2;
		Date date = ((StorePanel)getBrowsePanel()).getExpirationDate();
		if (date != null) {
			Calendar today = new GregorianCalendar();
			today.setTime(new Date(System.currentTimeMillis()));
			Calendar expire = new GregorianCalendar();
			expire.setTime(date);
			// Each instant is shifted by its own zone offset, so a daylight-saving change between
			// now and expiry does not shift the day count.
			long end = ( expire.getTimeInMillis() + expire.getTimeZone().getOffset(expire.getTimeInMillis()) );
			long start = ( today.getTimeInMillis() + today.getTimeZone().getOffset(today.getTimeInMillis()) );
			long diff = end - start;
			// Division truncates toward zero before adding one: an expiry 36 hours ahead gives
			// 129,600,000 / 86,400,000 = 1, so 2; one hour past gives 0, so 1; 25 hours past gives
			// -1, so 0.
			rc = (diff / (1000 * 60 * 60 * 24)) + 1;
		}
		return rc;
	}
	
	public Vector getKeywords() {
		String w = ((StorePanel)getBrowsePanel()).getKeywords();
		// The panel holds keywords as one string, which StringUtil splits into a Vector.
		return StringUtil.getKeywordsAsVector(w);
	}
	
	public String[] getTopics() {
		return ((StorePanel)getBrowsePanel()).getTopicsAsStringArray();
	}
	
	public List<String> getTopicsAsStringList() {
		return ((StorePanel)getBrowsePanel()).getTopicsAsStringList();
	}
	
	public List<DefaultTopic> getTopicsAsDefaultTopicsList() {
		return ((StorePanel)getBrowsePanel()).getTopicsAsDefaultTopicsList();
	}
 	
	public boolean isKeywordFieldEditable() {
		return ((StorePanel)getBrowsePanel()).isKeywordFieldEditable();
	}
	
	public boolean isDescriptionFieldEditable() {
		return ((StorePanel)getBrowsePanel()).isDescriptionFieldEditable();
	}
	
	public boolean isExpirationDateSet() {
		return ((StorePanel)getBrowsePanel()).isExpirationDateSet();
	}
	
	public boolean isTopicsListEmpty() {
		return ((StorePanel)getBrowsePanel()).isTopicsListEmpty();
	}
	
	public String getSecuritySettings() {
		return ((StorePanel)getBrowsePanel()).getSecuritySettingsAsSyntax();
	}
	
	public RepositoryObjectPermissions getSecuritySettingsAsPermissions() {
		return ((StorePanel)getBrowsePanel()).getSecuritySettingsAsPermissions();
	}
	
	@Override
	public int getHelpID() {
		return 9241;
	}
	
    @Override
    public void onStore() {
    	// If the resource exists and is locked by someone else, notify the user.
    	boolean isLocked = false; 
    	try {
    		// Any failure in this block, such as a resource that cannot be found or a malformed
    		// URI, is swallowed and leaves isLocked false, so the store goes ahead.
    		String path = getCurrentFolder().getFullPathName();
    		// True unless the path ends with '/': "/projects" gives 0 < 8, so a slash is added,
    		// while "/" gives 0 < 0 and an empty path -1 < -1, so none is; the three-argument URI
    		// constructor then quotes any characters illegal in a URI.
    		boolean needSlashAtEnd = (path.lastIndexOf('/') < (path.length()-1));

    		// Slashes between 'path' and 'resourceName' should be to URI spec.
    		URI uri = new URI("spsscr",path+(needSlashAtEnd?"/":"")+getResourceName(),null);
    		IdentificationSpecifier identifierSpecifier = Repository.getIdentificationSpecifier(uri);
    		ResourceSpecifier resourceSpecifier = getRepository().getContentRepository().getResource(identifierSpecifier);
    		// Blocked only when someone else holds the lock; a lock owned by the current user lets
    		// the store continue.
    		isLocked  = resourceSpecifier.getResource().isIsLocked() && !resourceSpecifier.getResource().isIsLockOwner();
    	} catch (Exception e) {
    	}
    	if (isLocked) {
    		JOptionPane.showMessageDialog(this,
					UILocale.getMessage("Repository.StoreFileIsLockedMsg", getResourceName()),
					UILocale.getLabel("Repository.StoreFileIsLocked"),
					JOptionPane.ERROR_MESSAGE
			);
    	} else {
    		// Reached only when no lock held by another user was found.
    		super.onStore();
    	}
    }
    
    @Override
    public String generatePrimarySyntax()
    {
		// If anything below throws, the stack trace is printed and the buffer is still empty,
		// because the single append is the last step, so an empty string is returned.
		StringBuffer syntax = new StringBuffer();
		
        try {
			String path = getCurrentFolder().getFullPathName();

			// Process 'path' for any characters which are illegal in URIs.
			// E.g., space -> %20.
			path = StringUtil.processEndUserStrToValidURIStr(path);
		
			// Same slash rule as in onStore, applied to the encoded path.
			boolean needSlashAtEnd = (path.lastIndexOf('/') < (path.length()-1));
			
			// Save off the original name in case the resourceName needs to be renamed.
			String resourceName = getResourceName();
			// Recorded before any extension fix so the name as typed is kept.
			setOriginalResourceName(resourceName);

			if (resourceName != null) {
				// Resources of type OBJECT keep their name as typed; every other type gets its
				// extension normalised.
				if (getFileType() != RepositoryFileType.OBJECT) {
					if (!resourceName.endsWith(getFileType().getExtension())) {
						if (resourceName.toLowerCase().endsWith(getFileType().getExtension())) {
							// Ensure the extension for the file being stored is in the 
							// correct case (e.g., file.sav, not file.Sav) whenever the extension
							// part of the file's name is correct, case insensitive.
							int index = resourceName.toLowerCase().lastIndexOf(getFileType().getExtension());
							// With extension ".sav", "Data.SAV" lowercases to "data.sav",
							// lastIndexOf gives 4, and "Data" + ".sav" gives "Data.sav".
							resourceName = resourceName.substring(0, index) + getFileType().getExtension();
						} else {
							// Add the extension for the file being stored to the file's name
							// if the full extension does not appear at the end of the name,
							// assuming the file name is to remaining unchanged
							// (e.g., "sample.sav"->"sample.sav", but "sampleSav"->"sampleSav.sav"),
							// including case (i.e., "sample.sAv"->"sample.sAv.sav", not "sample.sav").
							resourceName += getFileType().getExtension(); 
						}
						// Ensure the destination file name is actually changed.
						setResourceName(resourceName);
					}
				}
			}	
						
			// Uses the corrected name, so the URI matches the name now set on the dialog.
			String uriStr = "spsscr:" + path + (needSlashAtEnd ? "/" : "") + resourceName;
			
			// Transform the spsscr URI string into an end user string.
			String userUriStr = StringUtil.processURIStrToEndUserStr(uriStr);

			syntax.append(userUriStr);
		} 
        catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return syntax.toString();
	}
	
	@Override
	public String generateSecondarySyntax()
	{
	    String           author           = getAuthor();
	    // Description and keywords are left out when their fields are not editable; expiration is
	    // -1 when unset, and topics are null when the list is empty.
	    String           description      = isDescriptionFieldEditable() ? getDescription() : null;
	    String           keywords         = isKeywordFieldEditable() ? StringUtil.formatKeywords(getKeywords(), ";") : null;
	    String[]         versionLabels    = getCurrentVersionLabels();
	    long             expiration       = isExpirationDateSet() ? getExpirationDateAsLong() : -1;
	    String           topics           = isTopicsListEmpty() ? null : StringUtil.formatTopics(getTopics(), ";");
	    String           security         = getSecuritySettings();

	    StringBuffer syntax = new StringBuffer(200);
	    	
	    if (description != null && description.length() > 0) {
	        // Before storing the description, replace any new lines with an escape sequence.
	        // Also, because the description is surrounded with single quotes, quotes
	        // need to be doubled for processing by the parser.
	    	description = description.replaceAll("\n", "\\\\n");
	    	// After both replacements a two-line description It's / new is written on one line as
	    	// It''s, then a literal backslash and n, then new.
	    	description = description.replaceAll("'", "''");
	        syntax.append("\n  DESCRIPTION='").append(description).append("'");
	    }
	
	    if (keywords != null && keywords.length() > 0) {
	    	// Keywords arrive already joined with ';' by StringUtil and are wrapped in single
	    	// quotes here.
	    	syntax.append("\n  KEYWORDS='").append(keywords).append("'");
	    }
	
	    if (author != null && author.length() > 0) {
	    	syntax.append("\n  AUTHOR='").append(author.replaceAll("'", "''")).append("'");
	    }
	
	    // Each label is wrapped in double quotes and labels are separated by spaces, e.g.
	    // VERSIONLABEL="v1" "final".
	    if (versionLabels != null && versionLabels.length > 0) {
	    	syntax.append("\n  VERSIONLABEL=");
	    	for (int i = 0; i < versionLabels.length; i++) {
	    		if (i != 0) {
	    			syntax.append(" ");
	    		}
	    	    syntax.append("\"").append(versionLabels[i]).append("\"");
	    	}
	    }
	
	    // Only positive day counts are written, so an unset expiration (-1) and a date already
	    // past (0 or less) add no clause.
	    if (expiration > 0) {
	    	syntax.append("\n  EXPIRATION=").append(expiration);
	    }
	
	    if (topics != null && topics.length() > 0) {
	    	syntax.append("\n  TOPICS='").append(topics).append("'");
	    }
	
	    if (security != null && security.length() > 0) {
	    	// The security text is appended exactly as the panel returns it, with no key or
	    	// separator added here.
	    	syntax.append(security);
	    }
	    
	    // LOCK is always the last clause, YES or NO from the panel's lock selection.
	    syntax.append("\n  LOCK=");
	    if (getStorePanel().getResourceLockSelection()) 
		  syntax.append("YES");
	    else 
		  syntax.append("NO");
	    
	    return syntax.toString();
	}
	
	public ResourceAttributes getResourceAttributes() {
		// Unlike generateSecondarySyntax, description and keywords are passed even when their
		// fields are not editable, and expiration is passed as a Date or null rather than a day
		// count.
		return new ResourceAttributes(getCurrentURI(), getResourceName(), getCurrentFolder(), getAuthor(),
				getCurrentVersionLabels(), getDescription(), getKeywords(), getExpirationDate(),
				getTopicsAsDefaultTopicsList(), getSecuritySettingsAsPermissions(), getStorePanel().getResourceLockSelection());
	}
	
	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_store";
	}
	
	public boolean usingEmbededData() {
		return getStorePanel().usingEmbededData();
	}
	
	public String getCurrentVersionLabel() {
		return getStorePanel().getCurrentVersionLabel();
	}
}
