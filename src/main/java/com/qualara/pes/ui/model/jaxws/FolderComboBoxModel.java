/*
 * Feeds a folder combo box with the root folder followed by each folder on the path down to the
 * selected one, and keeps an indentation depth for every entry. Selecting an item stores it and
 * rebuilds the list through setItem, which recomputes the depths and then notifies listeners. The
 * list stays empty, and depths null, until the first selection.
 */
package com.qualara.pes.ui.model.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * <code>FolderComboBoxModel</code> lists the root folder and the folders on the path
 * down to the selected folder, together with their depths.
 */
@Copyright("""
\r
\r
Licensed Materials - Property of Example Corp.\r
\r
Example Analytics Products: Collaboration and Deployment Services\r
\r
\u00a9 Copyright Example Corp. 2000, 2016\r
\r
US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r
Schedule Contract with Example Corp.\r
\r
""")
public class FolderComboBoxModel extends AbstractListModel implements ComboBoxModel {
	/**
	 * Entries in display order. Once calculateDepths has run, depths is parallel to this list,
	 * index for index.
	 */
	Vector folders = new Vector();
	int[] depths = null;
	RepositoryFolder selectedFolder = null;
	
	final Repository repository;

    /**
     * @param repository
     */
    public FolderComboBoxModel(Repository repository) throws RepositoryServerException {
        super();
        this.repository = repository;
    }

	private synchronized void setItem(RepositoryFolder folder) throws RepositoryServerException {
		folders.clear();
		folders.add(repository.getRootFolder());
		
		try {
			if ((folder == null) || folder.isRootFolder()) {
				// ignore
			} else {
				ViewableTreeNode[] fullPath = folder.getFullPath();
				// Example: path [root, A, B] gives [root, A, B]. If fullPath[0] isn't equal to the
				// repository root, indexOf returns -1 and the path goes in from index 0, ahead of
				// the root.
				int insertAtIndex = folders.indexOf(fullPath[0]);
				for (int i = 1; i < fullPath.length; i++) {
					folders.add(++insertAtIndex, fullPath[i]);
				}			
			}
		} finally {
			// Runs in finally so depths and listeners are updated even when the path lookup
			// throws. The range -1, -1 is what DefaultComboBoxModel fires when the selection
			// changes.
			calculateDepths();
			super.fireContentsChanged(this, -1, -1);
		}
	}
	
	/**
	 * An entry's depth is one more than the depth of the nearest earlier entry equal to its
	 * parent, or 0 when there is none. For [root, A, B] this gives 0, 1, 2.
	 */
	private void calculateDepths() {
		depths = new int[folders.size()];
		for (int i = 0; i < depths.length; i++) {
			ViewableTreeNode dir = (ViewableTreeNode)folders.get(i);
			ViewableTreeNode parent = dir.getParent();
			depths[i] = 0;
			if (parent != null) {
				for (int j = i - 1; j >= 0; j--) {
					if (parent.equals(folders.get(j))) {
						depths[i] = depths[j] + 1;
						break;
					}
				}
			}
		}
	}
	
	public int getDepth(int i) {
		// Out-of-range indexes, or a call before any selection, give 0.
		return ((depths != null) && (i >= 0) && (i < depths.length)) ? depths[i] : 0;
	}
	
	private void refresh() throws RepositoryServerException {
		setItem(selectedFolder);
	}
	
	public void setSelectedItem(Object selectedFolder) {
		try {
			// A non-folder object fails this cast with a ClassCastException that is not caught.
			// Server errors during the rebuild are swallowed after the selection has been stored.
			this.selectedFolder = (RepositoryFolder)selectedFolder;
			refresh();
		} catch (RepositoryServerException e) {
			// ignore
		}
	}
	
	public Object getSelectedItem() {
		return selectedFolder;
	}

	/**
     * Gets the length of the list.
     * @see javax.swing.ListModel#getSize()
	 */
	public int getSize() {
		return folders.size();
	}

	/** 
     * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index) {
		return folders.elementAt(index);
	}
}
