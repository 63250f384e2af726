package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.uitools.util.WindowUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Manage persistence for child Dialog of DataFrame
 */

public class ProcedureDlgMgr {
   
	public class RecallItem {
		private String mProcedureName = "";
		private String mProcedureId = "";
		RecallItem(String pname, String pID) {
			mProcedureName = pname;
			mProcedureId = pID;
		}
		public String getProcedureName() {
			return mProcedureName;
		}
		public String getProcedureId() {
			return mProcedureId;
		}
		public String toString() {
			return getProcedureName();
		}
		public boolean equals(Object obj) {
			boolean rc;
			if (obj instanceof RecallItem) {
				RecallItem theCompareItem = (RecallItem) obj;
				// Two items are equal only when both id and name match. contains and remove in the
				// recall list depend on this.
				rc = theCompareItem.mProcedureId.equals(mProcedureId) &&
					theCompareItem.mProcedureName.equals(mProcedureName);
			}
			else {
				rc = super.equals(obj);
			}
			return rc;
		}
	}
	
	private static final int MAX_RECALL_ITEMS = 12;
	
	private static ProcedureDlgMgr sDialogMgr = null;
	
	// maps actionKey to the dialog item
	private HashMap<String, BaseProcedureDialog> mDialogMap = new HashMap<String, BaseProcedureDialog>();
	
	// map of all persistent models; keys are datasetId and actionKey
	private HashMap<Integer,HashMap<String,DialogDataModel> > mDatasetMaps = new HashMap<Integer,HashMap<String,DialogDataModel> >();

	//persistent list of recalled procedures
	private LinkedList<RecallItem> mTotalRecall = new LinkedList<RecallItem>();
	
	// remember the last selected procedure dialog
	private BaseProcedureDialog mLastDialog = null;
	
	LinkedList<WindowInfo> mWindowInfoList;
	
	class WindowInfo {
		
		String mID=null;
		Dimension mSize=null;
		Point mLocation=null;

		WindowInfo(String id, Dimension size, Point location) {
			mID = id;
			mSize = size;
			mLocation = location;
		}
		
		public String getID() {
			return mID;
		}
		
		public Dimension getSize() { return mSize; }
		public void setSize(Dimension size) { mSize = size; }
		
		public Point getLocation() {
			return mLocation;
		}
		
		public void setLocation(Point location) {
			mLocation = location;
		}
	}
	
	public static final String WINDOW_INFO_PREFS = "WINDOW_INFO_PREFS";
	public static final String WINDOW_SIZE_LOCATION = "WINDOW_SIZE_LOCATION";
	public static final int MAX_WINDOW_PREFS = 250;

	
	/**
	 * Get handle to the single manager instance
	 * @return The manager
	 */
	public static ProcedureDlgMgr getMgr() {
		// Creation is lazy and unsynchronized, so the first call is expected to come from a single
		// thread.
		if (sDialogMgr == null) {
			sDialogMgr = new ProcedureDlgMgr();
		}
		return sDialogMgr;
	}

	/**
	 * Return the model id of the active data window.
	 * Return null if the designated window is not a data window.
	 *
	 * @return LocallyUniqueId
	 */
	public LocallyUniqueId getActiveDatasetId() {
		LocallyUniqueId id = null;
		// check active window
		SpssFrame theWin = SpssFrameMgr.getSpssFrameMgr().getDesignatedWindow(DocType.DE_DOC);
		if (theWin instanceof DataFrame) {
			id = ((DataFrame) theWin).getDatasetId();
		}
		return id;
	}

	/**
	 * Find the dialog with the given name, if any
	 * @param actionKey The dialog name
	 * @return The dialog, or null if none
	 */
	public BaseProcedureDialog getProcedureDialog(String actionKey) {
		BaseProcedureDialog dlg = null;
		if (mDialogMap.containsKey(actionKey)) {
			dlg = mDialogMap.get(actionKey);
		}
		return dlg;
	}

	/**
	 * Add the dialog to the list of running dialogs 
	 * @param actionKey The name of the dialog
	 * @param aviewer The dialog
	 * @return true iff the dialog was successfully saved
	 */
	public boolean addProcedureDialog(String actionKey, BaseProcedureDialog aviewer) {
		// remember the last viewer
		mLastDialog = aviewer;
		// if the dialog is already running
		if (mDialogMap.containsKey(actionKey)) {
			// check if it's visible
			BaseProcedureDialog oldDialog = mDialogMap.get(actionKey);
			if (oldDialog.isVisible()) {
				// if visible, use the running dialog
				ComponentState.trace1("Use existing procedure dialog: " + actionKey, 1);
				
				// cleanup here because we won't add the dialog
				aviewer.dispose();
				mLastDialog = oldDialog;
				// The running dialog stays registered under actionKey. The caller gets false and
				// should use the existing dialog instead of aviewer, which has already been
				// disposed.
				mDialogMap.put(actionKey, oldDialog);

				// bring the running dialog to the front
				oldDialog.toFront();
				
				// return false because we didn't add the dialog
				return false;
			}
			else {
				// if it's not visible, remove it
				oldDialog.dispose();	// dispose
				// A hidden dialog is disposed and replaced, so each actionKey maps to at most one
				// dialog.
				mDialogMap.remove(actionKey);
			}
		}
		
		// add the procedure dialog
		ComponentState.trace1("Adding procedure dialog: " + actionKey, 1);
		mDialogMap.put(actionKey, aviewer);

		// return true because we added the dialog
		return true;
	}

	/**
	 * Close and remove the given dialog
	 * @param actionKey The dialog name
	 * @return true iff the dialog was found and removed
	 */
	public boolean removeProcedureDialog(String actionKey) {
		ComponentState.trace1("Removing procedure dialog: " + actionKey, 1);

		// remove last viewer if necessary
		if (mLastDialog != null) {
			// mLastDialog is cleared only when it is the dialog registered under actionKey. This
			// keeps activateLastProcedureDialog from bringing a closed dialog to the front.
			if (mDialogMap.containsKey(actionKey) && mDialogMap.get(actionKey) == mLastDialog) {
				mLastDialog = null;
			}
		}
		
		// close the dialog
		return mDialogMap.remove(actionKey) != null;
	}
	
	public void closeAllProcedureDialogs() {
		ComponentState.trace1("Closing all procedure dialogs", 1);

		// iterate over a copy, since disposing a dialog may change the map
		Map<String, BaseProcedureDialog> dialogsToClose = new HashMap<String, BaseProcedureDialog>();
		dialogsToClose.putAll(mDialogMap);
		
		for (Map.Entry<String, BaseProcedureDialog> e : dialogsToClose.entrySet()) {
			// Exception dialogs stay open and stay in the map. Other dialogs are removed from the
			// map only if dispose leads to removeProcedureDialog.
			if (!isExceptionDialog(e.getValue().getIActionKey())) {
				e.getValue().setVisible(false);	// hide it
				e.getValue().dispose();	// dispose it
			}
		}

		mLastDialog = null;
	}
	
	public void clearDatasetMaps() {
		//clear the dataset maps
		mDatasetMaps.clear();
	}
	
	public boolean anyProcedureDialogsRunning(boolean excludeMCS) {
		if ( excludeMCS ) {
			for (Map.Entry<String, BaseProcedureDialog> e : mDialogMap.entrySet()) {
				if ( !isExceptionDialog(e.getKey()) ) {
					return true;
				}
			}
		} else {
			return mDialogMap.size() > 0;
		}
		return false;
	}
	
	public static boolean isExceptionDialog(final String actionKey) {
		return actionKey.equals("utilities_oms_control_panel") ||
				actionKey.equals("utilities_oms_identifiers") ||
				actionKey.equals("data_ortho_design_generate") ||
				actionKey.equals("data_copy_data_property") ||
				actionKey.equals("transform_random_number_generators") ||
				actionKey.equals("analyze_stem_data_preparation");
	}
	
	public static boolean isSpecialDialog(final String actionKey) {
		return actionKey.equals("utilities_monte_carlo_simulation_dialog") ||
				actionKey.equals("utilities_monte_carlo_simulation_model_dialog") ||
				actionKey.equals("utilities_monte_carlo_simulation_create_data_dialog");
	}

	public boolean keepCurrentDialogOpen() {
		Map<String, BaseProcedureDialog> dialogsToClose = new HashMap<String, BaseProcedureDialog>();
		dialogsToClose.putAll(mDialogMap);
		for (Map.Entry<String, BaseProcedureDialog> e : dialogsToClose.entrySet()) {
			if ( isSpecialDialog(e.getValue().getIActionKey())) {
				return true;
			}
		}
		return false;
	}
		
	public void saveDialogSize(String dialogID, Dimension d) {
		addWindowInfo(dialogID, d, null);
		saveWindowInfoStringToPrefsNode();
	}

	private void saveWindowInfoStringToPrefsNode() {
		String savedPrefs = createWindowInfoPrefsString();
		PrefsMgr.getPrefsMgr().getUIUserPrefs().node(WINDOW_INFO_PREFS).put(WINDOW_SIZE_LOCATION, savedPrefs);
	}
	
	public void saveDialogLocation(String dialogType, Point location) {
		addWindowInfo(dialogType, null, location);
		saveWindowInfoStringToPrefsNode();
	}
	
	public Dimension getDialogSize(String dialogID) {
		Dimension d = null;
		WindowInfo wi = findWindowInfo(dialogID);
		if ( wi != null) {
			d = wi.getSize();
		}
		return d;
	}
	
	public Point getDialogLocation(String dialogID) {
		Point p = null;
		WindowInfo wi = findWindowInfo(dialogID);
		if(wi != null && wi.getLocation() != null &&
			//verify that the dialog's values are at least partially visible on the current screen
			WindowUtil.intersectsScreen(new Rectangle(wi.getLocation(),
				(wi.getSize() != null && wi.getSize().width > 0 && wi.getSize().height > 0) ? wi.getSize() : new Dimension(1, 1))) ) {
			p = wi.getLocation();
		}
		return p;
	}
	
	private WindowInfo findWindowInfo(String id) {
		WindowInfo wi = null;
		for (WindowInfo i : mWindowInfoList) {
			// Ids match case-insensitively, the same way addWindowInfo matches them, so one stored
			// entry serves every casing of a dialog id.
			if ( i.getID().equalsIgnoreCase(id)) {
				wi = i;
				break;
			}
		}
		return wi;		
	}
	
	private void addWindowInfo(String id, Dimension d, Point p) {
		WindowInfo wi = null;
		// Only the first MAX_WINDOW_PREFS entries are searched. A matching id further down is
		// missed, and a second entry for that id is added at the head.
		for (int i=0; i<mWindowInfoList.size() && i < MAX_WINDOW_PREFS; i++) {
			WindowInfo me = mWindowInfoList.get(i);
			if (me.getID() != null && me.getID().equalsIgnoreCase(id)) {
				wi = me;
				break;
			}
		}
		// Manage the list so that the most recent use is at the head
		if (wi != null) {
			mWindowInfoList.remove(wi);
			if (d!= null) {
				wi.setSize(d);
			}
			if (p != null) {
				wi.setLocation(p);
			}
		}
		else {
			wi = new WindowInfo(id, d, p);
		}
		// The entry is always re-inserted at the head, so the list stays in most-recent-first
		// order. That order is also the order in which createWindowInfoPrefsString keeps entries
		// when it truncates.
		mWindowInfoList.add(0, wi);
	}

	public String createWindowInfoPrefsString() {
		StringBuilder windowInfoPrefsValue = new StringBuilder();
		for (WindowInfo info: mWindowInfoList) {
			StringBuilder aInfo = new StringBuilder();
			if ( info != null ) {
				aInfo.append(info.getID());
				aInfo.append("="); //sep between info name and width
				//size and location may be null; write -1 for missing values
				int sizeWidth = info.getSize() == null ? -1 : (int)info.getSize().getWidth();
				int sizeHeight = info.getSize() == null ? -1 : (int)info.getSize().getHeight();
				aInfo.append(sizeWidth);
				aInfo.append(","); //value sep between width and height
				aInfo.append(sizeHeight);
				
				int locX = info.getLocation() == null ? -1 : (int)info.getLocation().getX();
				int locY = info.getLocation() == null ? -1 : (int)info.getLocation().getY();
				aInfo.append("#"); //location sep between size and location
				aInfo.append(locX);
				aInfo.append(","); //value sep between locX and locY
				aInfo.append(locY);
				aInfo.append(";");  //entry sep between windows
			}
			// An entry that would push the whole value past Preferences.MAX_VALUE_LENGTH ends the
			// loop. Because the list is most recent first, the oldest windows are the ones that
			// get dropped.
			if (windowInfoPrefsValue.length() + aInfo.length() > Preferences.MAX_VALUE_LENGTH) {
				break;
			}
			windowInfoPrefsValue.append(aInfo);
		}
		return windowInfoPrefsValue.toString();		
	}
	
	public void resetWindowSizeAndLocation() {
		// After a reset the in-memory list is empty, but nothing is written to preferences until
		// the next size or location save.
		mWindowInfoList = new LinkedList<WindowInfo>();
	}
	
	public boolean hasWindowInfos() {
		return mWindowInfoList != null && mWindowInfoList.size() > 0;
	}
	
	protected void restoreFromPrefs() {
		
		if ( mWindowInfoList == null) {
			mWindowInfoList = new LinkedList<WindowInfo>();
			
			String windowInfo = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(WINDOW_INFO_PREFS).get(WINDOW_SIZE_LOCATION, "");
			if (windowInfo != null) {
				String[] windowValues = windowInfo.trim().split(";");
				for (String windowInfoValue : windowValues) {
					if (windowInfoValue != null) {
						String windowID = null;
						Dimension size = null;
						Point location = null;
						String[] wiValues = windowInfoValue.trim().split("=");
						if (wiValues.length == 2) {
							windowID = wiValues[0];
							// Each entry has the form id=w,h#x,y with -1 for a missing value, so
							// only the size part is parsed before the location part.
							String[] sizeAndLoc = wiValues[1].trim().split("#");
							if (sizeAndLoc.length >= 1) {
								String[] sizeValues = sizeAndLoc[0].trim().split(",");
								if (sizeValues.length == 2) {
									// A stored -1,-1 size still gives a non-null Dimension here,
									// so an entry that had no size comes back with a size of -1 by
									// -1.
									size = new Dimension(new Integer(sizeValues[0]).intValue(), new Integer(sizeValues[1]).intValue());
								}
								String[] locValues = sizeAndLoc[1].trim().split(",");
								if (locValues.length == 2) {
									location = new Point(new Integer(locValues[0]).intValue(), new Integer(locValues[1]).intValue());
								}
							}
						}
						if (windowID != null &&
							(size != null || location != null)) {
							mWindowInfoList.add(new WindowInfo(windowID, size, location));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Track recently used procedures
	 * @param pName
	 * @param pID
	 * */
	public void addRecallItem( String pName, String pID) {
		// create new item
		RecallItem pRecall = new RecallItem( pName, pID);
		// Re-adding an existing item moves it to the front instead of duplicating it. Only a new
		// item evicts the oldest entry, which keeps the list at MAX_RECALL_ITEMS or fewer.
		if (mTotalRecall.contains(pRecall)) {
			mTotalRecall.remove(pRecall);
		} else if (mTotalRecall.size() == MAX_RECALL_ITEMS) {
			mTotalRecall.removeLast();
		}
		mTotalRecall.addFirst(pRecall);
		updatePersistenceStore();
	}
	
	/**
	 * This returns the live list itself. Changes made through it are not written to preferences
	 * until the next add or remove.
	 */
	public final LinkedList<RecallItem> getRecallList() {
		return mTotalRecall;
	}
	
	public void removeRecallItem( String pName, String pID) {
		RecallItem pRecall = new RecallItem( pName, pID);
		if (mTotalRecall.remove(pRecall)) {
			updatePersistenceStore();
		}
	}
        
	/**
	 * Remove the persistence data for the given Dataset.
	 * @param id The Dataset identifier
	 */
	public void removeDataset(LocallyUniqueId id) {
		if (id != null) {
			mDatasetMaps.remove(id.asInt());
		}
	}
	
	/**
	 * Remove the persistence data for a given Dataset, action pair.
	 * @param id  Dataset identifier
	 * @param actionKey local name for the dialog (usually the action name)
	 */
	public void removePersistenceData(LocallyUniqueId id, String actionKey) {
		DialogDataModel ddm = lookupModel(id, actionKey);
		if (ddm != null) {
			// found data; clear it
			ddm.clear();
		}
	}
	
	public void savePersistentState(String actionKey, DialogDataModel dialogData) {
		LocallyUniqueId id = getActiveDatasetId();
		// Models are kept per dataset, so without an active data window there is no key to store
		// under.
		if (id == null || id.isNull()) {
			return;  // no active dataset; nothing to save
		}
		
		// save model to the cache
		putModel(id, actionKey, dialogData);
	}
	
	public void loadPersistentState(String actionKey, DialogDataModel dialogData) {
		if (actionKey == null || dialogData == null)
			return;

		LocallyUniqueId id = getActiveDatasetId();
		if (id == null || id.isNull()) {
			return;  // if no active dataset ddm is not used
		}

		DialogDataModel ddm = lookupModel(id, actionKey);
		if (ddm ==  null) {
			return;  // No data is available for this dialog
		}
		
		// load the properties from the cached model
		dialogData.copyFrom(ddm);
	}
	
	/** activate the last procedure dialog
	 * return false if the previously activated dialog is no longer running
	 */
	public boolean activateLastProcedureDialog() {
		// remember the last viewer
		if (mLastDialog != null) {
			if (mDialogMap.containsKey(mLastDialog.getIActionKey())) {			
				// bring the running dialog to the front
				mLastDialog.toFront();
				
				// return true because we activated the last dialog
				return true;
			}
			// not running anymore
			mLastDialog = null;
		}
		else {
			// With no remembered dialog, an arbitrary non-exception dialog is chosen, because
			// HashMap iteration order is not defined.
			for (Map.Entry<String, BaseProcedureDialog> dlg : mDialogMap.entrySet()) {
				if ( !isExceptionDialog(dlg.getKey()) ) {
					mLastDialog = dlg.getValue();
					mLastDialog.toFront();
					return true;
				}
			}
		}
		return false;	// return false because the previous dialog has been closed
	}
	
	public BaseProcedureDialog getLastDialog() {
		return mLastDialog;
	}
	
	// get the DDM for the given dataset and action, creating it if needed
	public DialogDataModel getDialogDDM(LocallyUniqueId id, String actionKey) {
		DialogDataModel ddm = lookupModel(id, actionKey);
		if (ddm == null) {
			ddm = new DialogDataModel();
			putModel(id, actionKey, ddm);
		}
		return ddm;
	}

	private void updatePersistenceStore() {
		// save to persistence store
		Preferences userPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
		Preferences theRemoveNode = userPrefs.node("recall");
		try {
			// The whole node is dropped and rebuilt, so keys for indexes beyond the new
			// recallCount do not survive from a longer list.
			theRemoveNode.removeNode();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
		theRemoveNode = userPrefs.node("recall");			
		// recallCount tells loadPersistentStore how many itemN_name/itemN_id pairs to read, with
		// indexes starting at 0.
		theRemoveNode.putInt("recallCount", mTotalRecall.size());
		int index = 0;
		for (RecallItem pName : mTotalRecall ) {
			theRemoveNode.put("item" + index + "_name", pName.getProcedureName());
			theRemoveNode.put("item" + index + "_id", pName.getProcedureId());
			index++;
		}		
	}
	
	private void loadPersistentStore() {
		mTotalRecall.clear();
		
		Preferences userPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
		
		Preferences theRemoveNode = userPrefs.node("recall");
		int theCount = theRemoveNode.getInt("recallCount", 0);
		for (int i = 0; i < theCount; i++) {
			String theNameKey = "item" + i + "_name";
			String theIDKey = "item" + i + "_id";
			String pName = theRemoveNode.get(theNameKey, "");
			String pID = theRemoveNode.get(theIDKey, "");
			// Pairs with an empty name or an empty id are skipped, so the loaded list can be
			// shorter than recallCount.
			if ( pName.length() > 0 && pID.length() > 0) {
				RecallItem pRecall = new RecallItem( pName, pID);
				mTotalRecall.addLast(pRecall);
			}
		}
	}

	/**
	 * Find the Dialog Persisted state for a given Dataset,action pair.
	 * @param id  Dataset identifier
	 * @param actionKey name for the procedure type
	 */
	private DialogDataModel lookupModel(LocallyUniqueId id, String actionKey) {
		DialogDataModel ddm = null;
		
		// Datasets are keyed by asInt(), so two ids with the same integer value share one set of
		// models.
		Integer dsKey = id.asInt();
		if (mDatasetMaps.containsKey(dsKey)) {
			HashMap<String,DialogDataModel> dsMap = mDatasetMaps.get(dsKey);
			ddm = dsMap.get(actionKey);
		}
		return ddm;
	}

	private void putModel(LocallyUniqueId id, String actionKey, DialogDataModel ddm) {
		Integer dsKey = id.asInt();
		
		HashMap<String,DialogDataModel> dsMap;
		if (mDatasetMaps.containsKey(dsKey)) {
			dsMap = mDatasetMaps.get(dsKey);
		}
		else {  // first action for dataset
			dsMap = new HashMap<String, DialogDataModel>();
			mDatasetMaps.put(dsKey, dsMap);
		}
		dsMap.put(actionKey, ddm);
	}
	

	/**
	 * constructing the mgr instance for usage as singleton
	 */
	private ProcedureDlgMgr() {
		// The recall list is loaded first, then the window info. restoreFromPrefs reads only once,
		// while mWindowInfoList is still null.
		loadPersistentStore();
		restoreFromPrefs();
	}
}
