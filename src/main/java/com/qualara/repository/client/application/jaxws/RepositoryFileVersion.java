/*
 * Declares the operations on one stored version of a repository file: reading and writing its
 * labels, and reading its version string, author, size, expiration, description and keywords. It
 * also fetches the version's content as a stream or writes it to a local file. It extends
 * RepositoryResource, so a version also answers for its name, creation date and full path. Most
 * methods declare the connection, not-found, authorization and server-error exceptions, but
 * getVersion declares only the connection failure and toURI declares none.
 * RepositoryFileVersionLabel implements this interface by forwarding to a wrapped version.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Date;
import java.util.List;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryFileVersion extends RepositoryResource
{
    /**
     * Returns a single label; RepositoryFileVersionLabel reads it as the entry of the wrapped
     * version's getLabels list at a stored position, so that wrapper relies on the list keeping
     * the same order between calls.
     */
    public String getLabel() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    /**
     * Returns all labels of this version as a list; RepositoryFileVersionLabel narrows this to a
     * one-element list holding its own label.
     */
    public List<String> getLabels() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Writes the label of this version; RepositoryFileVersionLabel rejects both setLabel and
     * setLabels with UnsupportedOperationException, so a caller holding a plain
     * RepositoryFileVersion cannot assume these writes succeed.
     */
    public void setLabel(String label) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    /**
     * Takes an array while getLabels returns a List, so passing labels from one to the other needs
     * a conversion.
     */
    public void setLabels(String[] labels) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Declares only the connection failure, unlike the other getters here, so callers need not
     * handle not-found or authorization errors for it.
     */
    public String getVersion() throws RepositoryServerConnectionFailedException;
    public String getCreatedBy() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    /**
     * The boxed Integer type lets an implementation return null, so unboxing the result without a
     * check can throw NullPointerException.
     */
    public Integer getContentSize() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    /**
     * Unlike the metadata getters, the content methods also declare IOException.
     */
    public InputStream getContent() throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException;
    /**
     * This is the only overload that takes SelectedMetadata and the only one that returns the
     * schema File type; the fully qualified java.io.File names keep the two File types apart.
     */
    public File getContentAsFile(SelectedMetadata selectedMetadata, java.io.File targetFile) throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException;
    public java.io.File getContentAsFile(java.io.File targetFile) throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException;
    public java.io.File getContentAsFile() throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException;

    public RepositoryFileObject getFileObject() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException;

    /**
     * Declares no checked exceptions, so implementations that need server data must handle
     * failures themselves; RepositoryFileVersionLabel prints them and returns null.
     */
    public URI toURI();
    
    /**
     * return the expiration date of the object
     * @return expiration Date
     */
    public Date getExpirationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    
    /**
     * sets the new expiration date for the object
     * @param expirationDate
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public void setExpirationDate(Date expirationDate) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException;
    
    /**
     * return the file description
     * @return description
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public String getDescription() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    
    /**
     * return the keywords that are related to the file
     * @return keywords
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public List getKeywords() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    
}
