/*
 * Declares a repository folder that can also be shown as a node in a tree view, since it extends
 * both RepositoryControlledResource and ViewableTreeNode. Callers can list its subfolders and file
 * objects, optionally filtered by object type, or get its full path as an array of tree nodes.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.util.List;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryFolder extends RepositoryControlledResource, ViewableTreeNode
{
    /**
     * Elements are typed as ViewableTreeNode, so folder-specific calls on them need a cast.
     */
    public ViewableTreeNode[] getFullPath() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    /**
     * Raw List, so element types are not checked by the compiler and each entry comes back as
     * Object.
     */
    public List getFolders() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    public List getFileObjects() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException;
    /**
     * Declares only the connection failure, so it can be tested without handling not-found or
     * authorization errors.
     */
    public boolean isRootFolder() throws RepositoryServerConnectionFailedException;

    /**
     * Returns the file objects of the given repository object type.
     */
    public List getFileObjects(String repositoryObjectType) throws RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerConnectionFailedException;
}
