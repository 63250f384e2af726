package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.SelectedMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Date;
import java.util.List;

/**
 * RepositoryFileVersion represents a version of a file object in the Repository.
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
public interface RepositoryFileVersion extends RepositoryResource
{
    /**
     * Gets the label of this version.
     *
     * @return the label
    * @throws RepositoryServerErrorException
    * @throws RepositoryServerResourceAuthorizationException
    * @throws RepositoryServerResourceNotFoundException
    * @throws RepositoryServerConnectionFailedException
     */
    public String getLabel() 
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;

    /**
    * Gets the labels of this version.
    *
    * @return the labels
   * @throws RepositoryServerErrorException
   * @throws RepositoryServerResourceAuthorizationException
   * @throws RepositoryServerResourceNotFoundException
   * @throws RepositoryServerConnectionFailedException
    */
   public String[] getLabels()
	   throws RepositoryServerConnectionFailedException,
	   RepositoryServerResourceNotFoundException, 
	   RepositoryServerResourceAuthorizationException, 
	   RepositoryServerErrorException;
   
   /**
    * Sets the label of this version.
    *
    * @param label the label
   * @throws RepositoryServerErrorException
   * @throws RepositoryServerResourceAuthorizationException
   * @throws RepositoryServerResourceNotFoundException
   * @throws RepositoryServerConnectionFailedException
    */
   public void setLabel(String label) 
	   throws RepositoryServerConnectionFailedException, 
	   RepositoryServerResourceNotFoundException, 
	   RepositoryServerResourceAuthorizationException, 
	   RepositoryServerErrorException;
   
   /**
    * Sets the labels of this version.
    *
    * @param labels the labels
   * @throws RepositoryServerErrorException
   * @throws RepositoryServerResourceAuthorizationException
   * @throws RepositoryServerResourceNotFoundException
   * @throws RepositoryServerConnectionFailedException
   */
  public void setLabels(String[] labels) 
	  throws RepositoryServerConnectionFailedException, 
	  RepositoryServerResourceNotFoundException, 
	  RepositoryServerResourceAuthorizationException, 
	  RepositoryServerErrorException;
  
  /**
   * Gets the internal version number of this version of the file object
   *
   * @return version number as a String
 * @throws RepositoryServerConnectionFailedException
   */
  public String getVersion() throws RepositoryServerConnectionFailedException;

  /**
   * Gets the user name of the person who created this version of the file object.
   * 
   * @return the user name
   * 
   * @throws RepositoryServerConnectionFailedException
   * @throws RepositoryServerResourceNotFoundException
   * @throws RepositoryServerResourceAuthorizationException
   * @throws RepositoryServerErrorException
   */
  public String getCreatedBy() 
	  throws RepositoryServerConnectionFailedException,
	  RepositoryServerResourceNotFoundException, 
	  RepositoryServerResourceAuthorizationException, 
	  RepositoryServerErrorException;
  
  /**
   * Gets the size of this file object as an Integer.
   * 
   * @return file size.
   *
   * @throws RepositoryServerConnectionFailedException
   * @throws RepositoryServerResourceNotFoundException
   * @throws RepositoryServerResourceAuthorizationException
   * @throws RepositoryServerErrorException
   */
   public Integer getContentSize() 
	   throws RepositoryServerConnectionFailedException,
	   RepositoryServerResourceNotFoundException, 
	   RepositoryServerResourceAuthorizationException, 
	   RepositoryServerErrorException;
   
   /**
   * Gets the file content for this version as a stream.
   * 
   * @return a stream on the file content
   *
   * @throws RepositoryServerConnectionFailedException
   * @throws IOException
   * @throws RepositoryServerErrorException
   * @throws RepositoryServerResourceNotFoundException
   * @throws RepositoryServerResourceAuthorizationException
   */
   public InputStream getContent() 
	   throws RepositoryServerConnectionFailedException,
	   IOException, RepositoryServerErrorException,
	   RepositoryServerResourceNotFoundException, 
	   RepositoryServerResourceAuthorizationException;
   
   /**
   * Gets the file content for this version with the selected metadata.
   *
   * @param templateItem the metadata to select
   * @param output the output file
   * @return the schema file
  * @throws RepositoryServerResourceAuthorizationException
  * @throws RepositoryServerResourceNotFoundException
  * @throws RepositoryServerErrorException
  * @throws IOException
  * @throws RepositoryServerConnectionFailedException
   */
  public File getContentAsFile(SelectedMetadata templateItem, java.io.File output)
	  throws RepositoryServerConnectionFailedException, IOException,
	  RepositoryServerErrorException, RepositoryServerResourceNotFoundException, 
	  RepositoryServerResourceAuthorizationException;

  /**
  * Gets the file content for this version as a file.
  *
  * @param output the output file
  * @return the file holding the content
 * @throws RepositoryServerResourceAuthorizationException
 * @throws RepositoryServerResourceNotFoundException
 * @throws RepositoryServerErrorException
 * @throws IOException
 * @throws RepositoryServerConnectionFailedException
  */
 public java.io.File getContentAsFile(java.io.File output)
	 throws RepositoryServerConnectionFailedException, IOException,
	 RepositoryServerErrorException, RepositoryServerResourceNotFoundException, 
	 RepositoryServerResourceAuthorizationException;
 
 /**
  * Gets the file content for this version as a file.
  *
  * @return the file holding the content
 * @throws RepositoryServerResourceAuthorizationException
 * @throws RepositoryServerResourceNotFoundException
 * @throws RepositoryServerErrorException
 * @throws IOException
 * @throws RepositoryServerConnectionFailedException
  */
 public java.io.File getContentAsFile()
	 throws RepositoryServerConnectionFailedException, IOException,
	 RepositoryServerErrorException, RepositoryServerResourceNotFoundException, 
	 RepositoryServerResourceAuthorizationException;
 
 /**
  * Gets the file object associated with this file version.
  * 
  * @return RepositoryFileObject.
  * 
  * @throws RepositoryServerConnectionFailedException
  * @throws RepositoryServerResourceNotFoundException
  * @throws RepositoryServerErrorException
  * @throws RepositoryServerResourceAuthorizationException
  */
 public RepositoryFileObject getFileObject() 
	 throws RepositoryServerConnectionFailedException, 
	 RepositoryServerResourceNotFoundException, 
	 RepositoryServerErrorException, 
	 RepositoryServerResourceAuthorizationException;

   /**
    * Convert to a URI value.
    * 
    * @return URI value
    */
   public URI toURI();
   
   /**
   * Gets the expiration date of this version.
   *
   * @return the expiration date
 * @throws RepositoryServerErrorException
 * @throws RepositoryServerResourceAuthorizationException
 * @throws RepositoryServerResourceNotFoundException
 * @throws RepositoryServerConnectionFailedException
   */
   public Date getExpirationDate() 
	   throws RepositoryServerConnectionFailedException, 
	   RepositoryServerResourceNotFoundException, 
	   RepositoryServerResourceAuthorizationException, 
	   RepositoryServerErrorException;

   /**
   * Sets the expiration date of this version.
   *
   * @param date the expiration date
 * @throws RepositoryServerErrorException
 * @throws RepositoryServerResourceAuthorizationException
 * @throws RepositoryServerResourceNotFoundException
 * @throws RepositoryServerConnectionFailedException
   */
  public void setExpirationDate(Date date) 
	  throws RepositoryServerConnectionFailedException, 
	  RepositoryServerResourceNotFoundException, 
	  RepositoryServerResourceAuthorizationException, 
	  RepositoryServerErrorException;
  
  /**
   * Gets the description of this version.
   *
   * @return the description
  * @throws RepositoryServerErrorException
  * @throws RepositoryServerResourceAuthorizationException
  * @throws RepositoryServerResourceNotFoundException
  * @throws RepositoryServerConnectionFailedException
   */
  public String getDescription() 
	  throws RepositoryServerConnectionFailedException, 
	  RepositoryServerResourceNotFoundException, 
	  RepositoryServerResourceAuthorizationException, 
	  RepositoryServerErrorException;

  /**
   * Get the keywords for the file version
   *
   * @return a List of String objects.
  * @throws RepositoryServerErrorException
  * @throws RepositoryServerResourceAuthorizationException
  * @throws RepositoryServerResourceNotFoundException
  * @throws RepositoryServerConnectionFailedException
   */
  public List /* Strings */ getKeywords()
	  throws RepositoryServerConnectionFailedException,
	  RepositoryServerResourceNotFoundException, 
	  RepositoryServerResourceAuthorizationException, 
	  RepositoryServerErrorException;
}
