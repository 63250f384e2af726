/*
 * Holds the folder, file name, label, folder path and local flag chosen in a repository browse,
 * and tells registered listeners when that state is wiped. Each instance registers itself with
 * PESBrowser at construction. On a connection change it clears everything back to defaults and
 * then notifies the listeners. The setters only store values and notify nobody.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.PESConnectionListener;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFolder;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

@Copyright ("")
@Deprecated
public class RepositoryPathInfo implements PESConnectionListener {

    // Keys are held weakly, so a listener that nothing else references can drop out without
    // removeListener. Values are always null, and adding the same listener twice keeps one entry.
    private WeakHashMap<RepositoryPathInfoListener, Object> listenerMap;

    private RepositoryFolder remoteFolder = null;
    private String selectedFileName;
    private String specifiedLabel = null;
    private String selectFolderPath = null;
    private boolean isLocal = true;

    public RepositoryPathInfo() {
        listenerMap = new WeakHashMap<RepositoryPathInfoListener, Object>();
        // The map is created before this registration so a callback arriving afterwards finds it
        // ready.
        PESBrowser.addListener(this);
    }

    public void notifyListener() {
        Set<RepositoryPathInfoListener> keys = listenerMap.keySet();
        Iterator<RepositoryPathInfoListener> iter = keys.iterator();
        while (iter.hasNext()) {
            RepositoryPathInfoListener listener = iter.next();
            // Guards against a null key, which this map accepts if null was added.
            if (listener != null) {
                try {
                    listener.repositoryInfoChanged();
                } catch (Throwable e) {
                    // Don't let any exceptions thrown by listeners stop other listeners.
                }
            }
        }
    }

    public void addListener(RepositoryPathInfoListener listener) {
        listenerMap.put(listener, null);
    }

    public void removeListener(RepositoryPathInfoListener listener) {
        listenerMap.remove(listener);
    }

    public RepositoryFolder getRemoteFolder() {
        return remoteFolder;
    }

    public void setRemoteFolder(RepositoryFolder remoteFolder) {
        this.remoteFolder = remoteFolder;
    }

    /**
     * @return the specifiedLabel
     */
    public String getSpecifiedLabel() {
        return specifiedLabel;
    }

    /**
     * @param specifiedLabel
     *            the specifiedLabel to set
     */
    public void setSpecifiedLabel(String specifiedLabel) {
        this.specifiedLabel = specifiedLabel;
    }

    /**
     * @return the isLocal
     */
    public boolean isLocal() {
        return isLocal;
    }

    /**
     * @param isLocal
     *            the isLocal to set
     */
    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public String getSelectFolderPath() {
        return selectFolderPath;
    }

    public void setSelectFolderPath(String selectFolderPath) {
        this.selectFolderPath = selectFolderPath;
    }

    public String getSelectedFileName() {
        return selectedFileName;
    }

    public void setSelectedFileName(String selectedFileName) {
        this.selectedFileName = selectedFileName;
    }

    /**
     * This method is called when PES connection is changed. In this kind of situation, all items including selected file should be cleanup.
     */
    public void pesConnectionChanged() {
        // Clearing before notifying means listeners read the reset values: isLocal back to true
        // and every other field null.
        reset();
        notifyListener();
    }

    private void reset() {
        this.remoteFolder = null;
        specifiedLabel = null;
        this.selectFolderPath = null;
        this.selectedFileName = null;
        this.isLocal = true;
    }
}
