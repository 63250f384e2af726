/*
 * Serves a folder tree whose root is held only by identifier and resolved through the Repository
 * on each getRoot call. Listener registration and change events are delegated to a
 * ViewableTreeModelSupport.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.shared.ui.tree.ViewableTreeModelSupport;
import com.qualara.shared.ui.tree.ViewableTreeNode;
import com.qualara.shared.ui.tree.event.ViewableTreeModelListener;

import java.util.Collections;

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DefaultFolderModel implements RepositoryFolderModel
{
	/**
	 * The support object is built with this model, so its events refer to this model.
	 */
	private final ViewableTreeModelSupport treeModelSupport = new ViewableTreeModelSupport(this);
	private final Repository repository;
	/**
	 * Not final, because setRoot replaces it.
	 */
	private RepositoryIdentifier rootFolderID;
    
	public DefaultFolderModel(Repository repository, DefaultFolder rootFolder)
	{
		this.repository = repository;
		this.rootFolderID = rootFolder.getIdentifier();
	}
	
	public void notifyFolderContentsModified(DefaultFolder modified)
	{
		// The single changed folder is wrapped in a one-element list for the support's
		// notification.
		treeModelSupport.notifyTreeItemsModified(Collections.singletonList(modified));		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeModel#addViewableTreeModelListener(com.qualara.shared.ui.tree.event.ViewableTreeModelListener)
	 */
	public void addViewableTreeModelListener(ViewableTreeModelListener listener)
	{
		treeModelSupport.addViewableTreeModelListener(listener);
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeModel#removeViewableTreeModelListener(com.qualara.shared.ui.tree.event.ViewableTreeModelListener)
	 */
	public void removeViewableTreeModelListener(ViewableTreeModelListener listener)
	{
		treeModelSupport.removeViewableTreeModelListener(listener);
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeModel#getRoot()
	 */
	public ViewableTreeNode getRoot()
	{
        try
        {
            // The root folder is looked up anew on every call. Server errors are printed and give
            // a null root.
            return repository.getFolder(rootFolderID);
        }
        catch (RepositoryServerConnectionFailedException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceAuthorizationException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerErrorException e)
        {
            e.printStackTrace();
        }	
        
        return null;

	}

	public void setRoot(DefaultFolder root)
	{
		// Only the stored identifier changes; no event is sent to listeners.
		this.rootFolderID = root.getIdentifier();
	}

}
