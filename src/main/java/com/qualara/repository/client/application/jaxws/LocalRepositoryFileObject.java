/*
 * Represents a file object that exists only on the client. It holds its folder identifier, name,
 * MIME type, author, description, keywords, topics and permissions in fields and makes no server
 * calls. The constructor derives the identifier once from the folder's identifier and the name.
 * getFullPathName and toURI rebuild the path from the current folder identifier on each call.
 * Version, date and getFolder requests throw UnsupportedOperationException, and locking does
 * nothing while always reporting unlocked. isLocal returns true, and getResourceID and
 * getFileObject return null.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.ResourceID;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;

/**
 * A "local" (non-repository) file object implementation.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
class LocalRepositoryFileObject implements RepositoryFileObject {

    /**
     * Collections.EMPTY_LIST is immutable, so lists left at this default or passed in by the short
     * constructor throw on add; use setKeywords and setTopics to replace them.
     */
    private List keywords = Collections.EMPTY_LIST;
    private List topics = Collections.EMPTY_LIST;
    /**
     * The constructors overwrite these empty-string defaults with whatever the caller passes, null
     * included.
     */
    private String author = "";
    private String description = "";
    /**
     * setFolderID can replace the folder identifier, but the id field below is not rebuilt when it
     * changes.
     */
    private RepositoryIdentifier folderId;
    private RepositoryIdentifier id;
    private String name;
    private RepositoryObjectPermissions objectPermissions;
    private MimeType mimeType;
    
    public LocalRepositoryFileObject( final RepositoryFolder folder, final String name, final String mimeType, final String author, final String description, final List keywords,
            final List topics, final RepositoryObjectPermissions objectPermissions ) throws  MimeTypeParseException  {
        // The folder must be a DefaultFolder or this cast throws ClassCastException. Only its
        // identifier is kept, and getFolder does not hand a folder back.
        this.folderId = ((DefaultFolder)folder).getIdentifier();
        this.name = name;
        // The MIME string is parsed here, so a malformed type throws MimeTypeParseException and no
        // object is created.
        this.mimeType = new MimeType(mimeType);
        // The lists are kept by reference, so later changes to the caller's lists show through
        // getKeywords and getTopics.
        this.topics = topics;
        this.description = description;
        this.keywords = keywords;
        this.author = author;
        final String fullPath = new StringBuilder(  ).append( folderId.getIdentifier() ).append("/").append(name).toString();
        this.id = new DefaultIdentifier( fullPath );
        this.objectPermissions = objectPermissions;
        
    }

    /**
     * Creates a local file object with no author, keywords or topics.
     * @param folder the folder containing the object
     * @param name the simple name of the object
     * @param mimeType the MIME type of the object
     * @param description the description of the object
     * @param objectPermissions the permissions of the object
     * @throws MimeTypeParseException if the MIME type cannot be parsed
     */
    public LocalRepositoryFileObject( final RepositoryFolder folder, final String name, final String mimeType, final String description, 
            final RepositoryObjectPermissions objectPermissions ) throws  MimeTypeParseException  {
        // Delegates with an empty author and the shared immutable empty lists for keywords and
        // topics.
        this( folder, name, mimeType, "", description, Collections.EMPTY_LIST, Collections.EMPTY_LIST, objectPermissions );
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getMimeType()
     */
    public MimeType getMimeType() throws RepositoryServerConnectionFailedException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerErrorException {
        return this.mimeType;
    }


    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getBaseMimeType()
     */
    public String getBaseMimeType() throws RepositoryServerConnectionFailedException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerErrorException {
        // Drops any parameters from the type: text/plain; charset=UTF-8 gives text/plain.
        return this.mimeType.getBaseType();
    }


    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFileObject#getLatestVersion()
     */
    public RepositoryFileVersion getLatestVersion() throws UnsupportedOperationException {
        // No version operation is available on a local object. Each of these methods throws rather
        // than returning an empty result.
        throw new UnsupportedOperationException("Local File Objects do not support versions.");
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFileObject#getVersion(java.lang.String)
     */
    public RepositoryFileVersion getVersion(final String version) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Local File Objects do not support versions.");
    }


    public RepositoryFileVersion getLabelledVersion( final String label ) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Local File Objects do not support labelled versions.");
    }


    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFileObject#getVersions()
     */
    public List getVersions() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Local File Objects do not support versions.");
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFileObject#createNewVersion(java.lang.String, java.io.File)
     */
    public RepositoryFileVersion createNewVersion( final String label, final File content ) throws UnsupportedOperationException {
        // Both createNewVersion overloads throw, so content cannot be added as a version here.
        throw new UnsupportedOperationException("Local File Objects do not support versions.");
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFileObject#createNewVersion(java.lang.String[], java.io.File)
     */
    public RepositoryFileVersion createNewVersion( final String[] labels, final File content ) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Local File Objects do not support versions.");
    }

    public List getKeywords() {
        return this.keywords;
    }

    public List getTopics() {
        return this.topics;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setKeywords( final List keywords ) {
        this.keywords = keywords;
    }

    public void setTopics( final List topics ) {
        this.topics = topics;
    }

    public void setAuthor( final String author ) {
        this.author = author;
    }



    public String getDescription() {
        return this.description;
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#setDescription(java.lang.String)
     */
    public void setDescription(final String description) throws RepositoryServerErrorException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerConnectionFailedException {
        this.description = description;
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getObjectPermissions()
     */
    public RepositoryObjectPermissions getObjectPermissions() {
        return objectPermissions;
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#setObjectPermissions(com.qualara.repository.client.application.RepositoryObjectPermissions)
     */
    public void setObjectPermissions(final RepositoryObjectPermissions objectPermissions) throws RepositoryServerConnectionFailedException {
        this.objectPermissions = objectPermissions;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getLastModifiedDate()
     */
    public Date getLastModifiedDate() throws UnsupportedOperationException {
        // There are no fields for modification history, so both last-modified getters throw rather
        // than returning null.
        throw new UnsupportedOperationException("Local File Objects do not support last modified date.");
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getLastModifiedBy()
     */
    public String getLastModifiedBy() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Local File Objects do not support last modified by.");
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getFolder()
     */
    public RepositoryFolder getFolder() throws UnsupportedOperationException {
        // Callers that need the folder must use getFolderID and resolve it themselves.
        throw new UnsupportedOperationException("Local File Objects do not support retrieval of their folder object -- use getFolderID.");
    }

    /**
     * @return the RepositoryIdentifier of folder containing the Local Repository File Object.
     */
    public RepositoryIdentifier getFolderID() {
        return this.folderId;
    }

    /**
     * Changes the folder used by getFullPathName and toURI; getIdentifier still returns the path
     * built in the constructor.
     */
    public void setFolderID( final RepositoryIdentifier folderIdentifier ) {
        this.folderId = folderIdentifier;
    }

    public RepositoryIdentifier getIdentifier() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getCreationDate()
     */
    public Date getCreationDate() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Local File Objects do not support creation date.");
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getFullPathName()
     */
    public String getFullPathName() {
        // Adds a separator unless the folder is the root. Folder /reports and name q1.txt give
        // /reports/q1.txt, while folder / gives /q1.txt rather than //q1.txt.
        String folderFullPath = getFolderID().getIdentifier();
        folderFullPath += (!"/".equals(folderFullPath)) ? "/" : "";
        return folderFullPath + getName();
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryResource#isLocal()
     */
    public boolean isLocal() {
        return true;
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#toURI()
     */
    public URI toURI() {
        try {
            // Passes a null version, so the URI names the plain path. On URISyntaxException the
            // stack trace is printed and null is returned, so callers must handle a null URI.
            return Repository.toVersionURI( getFullPathName(), null );
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Local objects have no locking: both lock queries return false, and lockObject and
     * unlockObject do nothing.
     */
    public boolean isLocked() {
        return false;
    }

    public boolean isLockOwner() {
        return false;
    }

    public void lockObject() {
        
    }

    public void unlockObject() {
        
    }


    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getResourceID()
     */
    public ResourceID getResourceID()
            throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // There is no server resource ID for a local object, and getFileObject below likewise
        // returns null rather than this object.
        return null;
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryObject#getFileObject()
     */
    public RepositoryFileObject getFileObject()
            throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        return null;
    }
    
    

}
