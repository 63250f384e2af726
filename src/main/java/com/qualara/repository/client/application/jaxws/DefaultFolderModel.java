/*
 * Presents a repository folder hierarchy as a tree model. It stores only the root folder's
 * identifier and looks the folder up in the repository on each getRoot call. Listener registration
 * and change events go through a ViewableTreeModelSupport bound to this model.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.shared.ui.tree.ViewableTreeModelSupport;
import com.qualara.shared.ui.tree.ViewableTreeNode;
import com.qualara.shared.ui.tree.event.ViewableTreeModelListener;

import java.util.Collections;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
class DefaultFolderModel implements RepositoryFolderModel {

    private final ViewableTreeModelSupport treeModelSupport = new ViewableTreeModelSupport(this);
    private final Repository repository;
    /**
     * Not final: setRoot can move the tree to a different root folder.
     */
    private RepositoryIdentifier rootFolderID;

    public DefaultFolderModel(final Repository repository,
    						  final DefaultFolder rootFolder) {
        this.repository = repository;
        // Keeps the ID rather than the folder object, so getRoot returns whatever object the
        // repository currently holds for that ID.
        rootFolderID = rootFolder.getIdentifier();
    }
    
    /**
     * Fires a modification event that carries only the one changed folder.
     */
    public void notifyFolderContentsModified(final DefaultFolder modified) {
    	treeModelSupport.notifyTreeItemsModified(Collections.singletonList(modified));
    }

	public void addViewableTreeModelListener(final ViewableTreeModelListener listener) {
		treeModelSupport.addViewableTreeModelListener(listener);
	}

	public void removeViewableTreeModelListener(final ViewableTreeModelListener listener) {
		treeModelSupport.removeViewableTreeModelListener(listener);
	}

	/**
	 * Returns null and prints the error if the root cannot be loaded, since the tree interface
	 * declares no checked exceptions.
	 */
	public ViewableTreeNode getRoot() {
		try {
			return repository.getFolder(rootFolderID);
		} catch (RepositoryServerConnectionFailedException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceNotFoundException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceAuthorizationException e) {
			e.printStackTrace();
		} catch (RepositoryServerErrorException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Only the ID changes; no event is sent to listeners here.
	 */
	public void setRoot(final DefaultFolder root) {
		this.rootFolderID = root.getIdentifier();
	}
    
}
