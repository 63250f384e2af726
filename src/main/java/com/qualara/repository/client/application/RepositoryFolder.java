package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.util.List;

/**
 * RepositoryFolder represents a folder in the Repository.
 */
@Deprecated
@Copyright(
		"\r\n" +
"\r\n" +
"Licensed Materials - Property of Acme Vendor\r\n" +
"\r\n" +
"Acme Vendor SPSS Products: Collaboration and Deployment Services\r\n" +
"\r\n" +
"\u00A9 Copyright Acme Vendor Ltd. 2000, 2016\r\n" +
"\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Acme Vendor Ltd.\r\n" +
"\r\n")
public interface RepositoryFolder extends RepositoryControlledResource, ViewableTreeNode
{
    /**
     * Gets the path of tree nodes leading to this folder.
     *
     * @return the path nodes
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException 
     */
    public ViewableTreeNode[] getFullPath()
        throws RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException;

    /**
    * Gets the folders contained in this folder.
    *
    * @return a list of folders.
    * @throws RepositoryServerErrorException
    * @throws RepositoryServerResourceAuthorizationException
    * @throws RepositoryServerResourceNotFoundException
    * @throws RepositoryServerConnectionFailedException
    */
   public List /* RepositoryFolders */ getFolders()
       throws RepositoryServerConnectionFailedException,
       RepositoryServerResourceNotFoundException,
       RepositoryServerResourceAuthorizationException,
       RepositoryServerErrorException;

   /**
    * Gets the file objects contained in this folder.
    * 
    * @return a list of file objects.
    * 
    * @throws RepositoryServerConnectionFailedException
    * @throws RepositoryServerResourceNotFoundException
    * @throws RepositoryServerErrorException
    * @throws RepositoryServerResourceAuthorizationException
    */
   public List /* RepositoryFileObjects */ getFileObjects()
       throws RepositoryServerConnectionFailedException,
       RepositoryServerResourceNotFoundException,
       RepositoryServerErrorException, 
       RepositoryServerResourceAuthorizationException;
   
   /**
    * Test whether this is the root folder.
    * 
    * @return true if root folder, false if not.
    * 
    * @throws RepositoryServerConnectionFailedException
    */
   public boolean isRootFolder()
	   throws RepositoryServerConnectionFailedException;
	   
   /**
    * Gets the file objects contained in this folder with matching file names.
    * 
    * @param fileName File name as String
    * 
    * @return a list of file objects
    * 
    * @throws RepositoryServerErrorException
    * @throws RepositoryServerResourceNotFoundException
    * @throws RepositoryServerResourceAuthorizationException
    * @throws RepositoryServerConnectionFailedException
    */ 
   public List /* RepositoryFileObject */ getFileObjects(String fileName)
       throws RepositoryServerErrorException,
       RepositoryServerResourceNotFoundException,
       RepositoryServerResourceAuthorizationException,
       RepositoryServerConnectionFailedException;
   }
