/*
 * Holds in memory a file object that is not on the server. It is built from a parent folder, a
 * name and a MIME type string, plus an optional author, description, keywords, topics and
 * permissions. The getters and setters only read and write these fields, and nothing is sent
 * anywhere. Versioning, the creation and last-modified dates and folder lookup throw
 * UnsupportedOperationException, locking does nothing, and the resource ID and file object are
 * null. isLocal returning true lets code that handles both kinds of object tell this one apart.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.ResourceID;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;

/**
 * 
 * Local repository file object.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class LocalRepositoryFileObject implements RepositoryFileObject {

	/**
	 * Both constructors overwrite these defaults, so a null list or string passed by a caller is
	 * stored as null.
	 */
	private List keywords = Collections.EMPTY_LIST;
	private List topics = Collections.EMPTY_LIST;
	private String author = "";
	private String description = "";
	private RepositoryIdentifier folderId;
	/**
	 * Built once in the constructor as the folder identifier plus "/" plus the name, and not
	 * rebuilt when the folder ID changes.
	 */
	private RepositoryIdentifier id;
	private String name;
	private RepositoryObjectPermissions objectPermissions;
	/**
	 * Parsed from the constructor's string, so an invalid type makes construction fail instead of
	 * a later read.
	 */
	private MimeType mimeType;

	public LocalRepositoryFileObject(RepositoryFolder folderParent, String objectName, String objectMimeType, String parentAuthor, String objectDescription, List keywordlist, List topicList, RepositoryObjectPermissions permissions)
			throws MimeTypeParseException {
		super();
		// The parent must be a DefaultFolder; any other RepositoryFolder causes a
		// ClassCastException here.
		this.folderId = ((DefaultFolder) folderParent).getIdentifier();
		this.name = objectName;
		// Throws MimeTypeParseException for a malformed type, such as one with no slash.
		this.mimeType = new MimeType(objectMimeType);
		this.topics = topicList;
		this.description = objectDescription;
		this.keywords = keywordlist;
		this.author = parentAuthor;
		// For folder "/a" and name "b.sav", the identifier is "/a/b.sav".
		String temp =  this.folderId.getIdentifier() + "/" + objectName;
		this.id = new DefaultIdentifier(temp);
		this.objectPermissions = permissions;

	}

	public LocalRepositoryFileObject(RepositoryFolder folderParent, String objectName, String objectMimeType, String objectDescription, RepositoryObjectPermissions permissions)
			throws MimeTypeParseException {
		// Sets the author to the empty string and the keywords and topics to the shared empty
		// list, which does not allow adding elements.
		this(folderParent, objectName, objectMimeType, "", objectDescription, Collections.EMPTY_LIST, Collections.EMPTY_LIST,
				permissions);
	}

	@Override
	public MimeType getMimeType() throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		return this.mimeType;
	}

	@Override
	public String getBaseMimeType() throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		// The base type drops any parameters, so "text/plain; charset=UTF-8" gives "text/plain".
		return this.mimeType.getBaseType();
	}

	@Override
	public RepositoryFileVersion getLatestVersion() throws UnsupportedOperationException {
		// Every version method throws, since a local object has no server history.
		throw new UnsupportedOperationException("Local File Objects do not support versions.");
	}

	@Override
	public RepositoryFileVersion getVersion(String marker) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support versions.");
	}

	public RepositoryFileVersion getLabelledVersion(String label) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support labelled versions.");
	}

	@Override
	public List getVersions() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support versions.");
	}

	@Override
	public RepositoryFileVersion createNewVersion(String versionlabel, File file) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support versions.");
	}

	@Override
	public RepositoryFileVersion createNewVersion(String[] versionlabels, File file) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support versions.");

	}

	@Override
	public List getKeywords() {
		return this.keywords;
	}

	@Override
	public List getTopics() {
		return this.topics;
	}

	@Override
	public String getAuthor() {
		return this.author;
	}

	@Override
	public void setKeywords(List keywordlist) {
		this.keywords = keywordlist;
	}

	@Override
	public void setTopics(List topicList) {
		this.topics = topicList;
	}

	@Override
	public void setAuthor(String parentAuthor) {
		this.author = parentAuthor;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String parentDesreo) throws RepositoryServerErrorException,
			RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerConnectionFailedException {
		description = parentDesreo;

	}

	@Override
	public RepositoryObjectPermissions getObjectPermissions() {
		return this.objectPermissions;
	}

	@Override
	public void setObjectPermissions(RepositoryObjectPermissions permissions) throws RepositoryServerConnectionFailedException {
		this.objectPermissions = permissions;
	}

	@Override
	public Date getLastModifiedDate() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support last modified date.");
	}

	@Override
	public String getLastModifiedBy() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support last modified by.");
	}

	@Override
	public RepositoryFolder getFolder() throws UnsupportedOperationException {
		// Only the folder identifier is kept, so the folder object itself cannot be produced.
		throw new UnsupportedOperationException("Local File Objects do not support retrieval of their folder object -- use getFolderID.");
	}

	public RepositoryIdentifier getFolderID() {
		return folderId;
	}

	/**
	 * @param parentIdentifier
	 *            identifier of the folder holding this object
	 */
	public void setFolderID(RepositoryIdentifier parentIdentifier) {
		// Only the folder ID changes here; getIdentifier still returns the path built at
		// construction, while getFullPathName follows the new folder.
		folderId = parentIdentifier;
	}

	public RepositoryIdentifier getIdentifier() {
		return this.id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Date getCreationDate() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("Local File Objects do not support creation date.");
	}

	@Override
	public String getFullPathName() {

		String path = getFolderID().getIdentifier();
		// Adds a separator unless the folder is the root: folder "/" with name "x.sav" gives
		// "/x.sav", and folder "/a" gives "/a/x.sav".
		path +=  !"/".equals(path) ? "/" : "";

		return  path + getName();
	}

	@Override
	public boolean isLocal() {
		return true;
	}

	@Override
	public URI toURI() {

		try {
			// On URISyntaxException the stack trace is printed and null is returned, so callers
			// must allow for a null URI.
			return Repository.toVersionURI(getFullPathName(), null);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean isLocked() {
		// A local object is never locked, and lockObject and unlockObject below do nothing.
		return false;
	}

	@Override
	public boolean isLockOwner() {
		return false;
	}

	@Override
	public void lockObject() {
	}

	@Override
	public void unlockObject() {
	}

	@Override
	public ResourceID getResourceID() throws RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException,
			RepositoryServerConnectionFailedException {
		// No server resource exists, so there is no resource ID to return.
		return null;
	}

	@Override
	public RepositoryFileObject getFileObject() throws RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException,
			RepositoryServerConnectionFailedException {
		// Returns null rather than this object.
		return null;
	}

}
