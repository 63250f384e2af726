package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.PESConnectionListener;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.dialog.RepositoryPathInfoListener;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for the repository to show its path for the preview.
 */
@Copyright("")
public class RepositoryPathInfo implements PESConnectionListener {

	/**
	 * Weak keys let listeners be collected without removing themselves; the values are unused.
	 */
	private WeakHashMap<RepositoryPathInfoListener, Object> listenerMap;
	
	/** the currently selected remote folder */
	private RepositoryFolder remoteFolder = null;    
	private String selectedFileName;

	private String specifiedLabel = null;
	
	private String selectFolderPath = null;
	
	private boolean isLocal = true;
	
	public RepositoryPathInfo() {
		listenerMap = new WeakHashMap<RepositoryPathInfoListener, Object>();
		// This registers with PESBrowser for its whole life, and nothing here removes it.
		PESBrowser.addListener(this);
	}
	public void notifyListener() {
		Set<RepositoryPathInfoListener> keys = listenerMap.keySet();
		Iterator<RepositoryPathInfoListener> iter = keys.iterator();
		while (iter.hasNext()) {
			RepositoryPathInfoListener listener = iter.next();
			// Every listener is told even if one throws; errors are dropped on purpose so a single
			// bad listener cannot stop the others.
			if (listener != null) {
				try {
					listener.repositoryInfoChanged();
				} catch(Throwable e) {
					// Needs to be bullet proof
				}
			}
		}		
	}
	
	public void addListener(RepositoryPathInfoListener listener) {
		listenerMap.put(listener,null);
	}
	
	public void removeListener(RepositoryPathInfoListener listener) {
		listenerMap.remove(listener);
	}
	
	public RepositoryFolder getRemoteFolder() {return remoteFolder;}    
	public void setRemoteFolder(RepositoryFolder remoteFolder) {this.remoteFolder = remoteFolder;}
	public String getSpecifiedLabel() {
		return specifiedLabel;
	}
	public void setSpecifiedLabel(String specifiedLabel) {
		this.specifiedLabel = specifiedLabel;
	}
	public boolean isLocal() {return isLocal; }
	public void setLocal(boolean isLocal) {this.isLocal = isLocal;}
	public String getSelectFolderPath() {return selectFolderPath;}
	public void setSelectFolderPath(String selectFolderPath) {this.selectFolderPath = selectFolderPath;}
	
	/**
	 * @return the selectedFileName
	 */
	public String getSelectedFileName() {
		return selectedFileName;
	}
	/**
	 * @param selectedFileName the selectedFileName to set
	 */
	public void setSelectedFileName(String selectedFileName) {
		this.selectedFileName = selectedFileName;
	}	
	
	public void pesConnectionChanged()
	{
		// Whenever there is a repository connection change
		// path information (remotefolder, specified label,
		// select folder, selectedfile) is invalid under the 
		// new repository. Therefore reset.
		reset();
		notifyListener();
	}
	
	private void reset()
	{
		remoteFolder = null;
		specifiedLabel = null;
		selectFolderPath = null;
		selectedFileName = null;

		isLocal = true;
	}
}
