package com.qualara.repository.client.application;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceConcurrencyException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.AssociatedKeywordList;
import com.qualara.repository.schema.ContentSize;
import com.qualara.repository.schema.CreatedBy;
import com.qualara.repository.schema.CreationDate;
import com.qualara.repository.schema.ExpirationDate;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.Keyword;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.SelectedMetadata;
import com.qualara.repository.schema.Version;
import com.qualara.repository.schema.types.DeliveryType;
import com.qualara.util.io.Copier;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.xml.rpc.ServiceException;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPException;

import org.apache.axis.attachments.ManagedMemoryDataSource;
import org.apache.axis.client.Stub;

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Vendor 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor.\r\n\r\n")
class DefaultFileVersion extends DefaultResource implements RepositoryFileVersion
{

	/**
	 * Metadata Name for label metadata element.  This metadata element references the labels on a version in the repository.
	 */
	public static final String LABEL = "Label";

	/**
	 * Metadata Name for created by metadata element.  This metadata element references the user that created the version.
	 * in the repository.
	 */
	public static final String CREATED_BY = "CreatedBy";

	/**
	 * Metadata Name for content size metadata.  This metadata element is stored in versions of type File and references the size in bytes of the version
	 */
	public static final String CONTENT_SIZE = "ContentSize";

	/**
	 * Metadata Name for expiration date metadata.  This metadata elemant is strored in versions of type File and references the documents expiration date.  Null if it does not expire
	 */
	public static final String EXPIRATION_DATE = "ExpirationDate";

	public static final String DESCRIPTION = "Description";
	
	public static final String KEYWORDS = "Keywords";

	public static final String ILLEGAL_WINDOWS_CHARS = "/\\:*?\"<>|";

	/**
	 * These are the metadata names reported as mutable. "CreatedDate" has no constant of its own
	 * here and is cached under this literal.
	 */
	private static final String[] MUTABLE_METADATA =
	{
		LABEL,
		CONTENT_SIZE,
		"CreatedDate",
		CREATED_BY
	};

	/**
	 * This is the RepositoryFileObject identifier that doesn't contain a version
	 * so we don't have to R.I.P apart the version identifier to get it.
	 */
	private RepositoryIdentifier fileIdentifier;

	/**
	 * fileObjectIdentifier is stored as given.
	 */
	public DefaultFileVersion(Repository repository,
			File file,
			RepositoryIdentifier fileObjectIdentifier)
	{
		// The version identifier is built from the resource path and the version marker. The file
		// object's identifier without a version is kept separately in fileIdentifier.
		super(repository,
			new DefaultIdentifier(file.getResourcePath().getValue(),
			file.getVersion().getMarker()),
			file);
		// Caches the version-specific metadata from the same schema File that the superclass
		// received.
		initialize(file);
		fileIdentifier = fileObjectIdentifier;
	}

	/**
	 * constructs metadata objects from cached metadata.
	 */


	@Override
    public Object constructMetadata(String metadataName, Repository repository) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
	{
		// This defers entirely to the superclass.
		return super.constructMetadata(metadataName, repository);
	}

	/**
	 * Orders versions first by the resource ordering and then by creation date.
	 */

	@Override
    public int compareTo(Object object)
	{
        int compare = super.compareTo(object);
		if(compare==0)
		{
			try {
				// Versions that tie under the resource ordering are ordered by creation date. If
				// either date can't be fetched, the tie stands and 0 is returned, so this ordering
				// depends on the server being reachable.
				return getCreationDate().compareTo(((RepositoryFileVersion)object).getCreationDate());
			}
			catch (RepositoryServerConnectionFailedException e) {return compare;}
			catch (RepositoryServerResourceNotFoundException e) {return compare;}
			catch (RepositoryServerErrorException e) {return compare;}
			catch (RepositoryServerResourceAuthorizationException e) {return compare;}
		}
        return compare;
	}

	// ************************ Metadata Accessors ************************


	/**
	 * Gets the first label metadata element for this version, or null if there is none.
	 * @throws RepositoryServerConnectionFailedException  error
	 * @throws RepositoryServerResourceNotFoundException error
	 * @throws RepositoryServerResourceAuthorizationException error
	 * @throws RepositoryServerErrorException error
	 */

	@Override
    public String getLabel() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		String[] labels = getLabels();
		if(labels != null && labels.length > 0)
		{
			// Only the first label is returned. On the latest version this is the localized
			// "Latest" text.
			return labels[0];		// Only return the first element as singular
		}
		else
		{
			return null;
		}
	}

	/**
	 * Gets the label metadata element for this version as an array of strings.
	 * This method uses the following metadata<br>
	 * <code>
	 * LABEL<br>
	 * </code><br>
	 * @throws RepositoryServerConnectionFailedException  error
	 * @throws RepositoryServerErrorException error
	 * @throws RepositoryServerResourceNotFoundException error
	 * @throws RepositoryServerResourceAuthorizationException error
	 */
	@Override
    public String[] getLabels() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// The cached value is the array stored by initialize, or by setMetadataValue from
		// setLabels.
		return (String[])getMetadataValue(LABEL);
	}

	/**
	 * Gets the version metadata element for the version.  This is lifted off the version
	 * identifier.
	 */
	@Override
    public String getVersion()
	{
		// Taken from the identifier, so no server call is made. It may still carry a ":" suffix.
		return getIdentifier().getVersion();
	}

	/**
	  * Gets the created by metadata element for the version.
	  * This method uses the property element
	 * <br><code>
	 * "CreatedBy"<br>
	 * </code><br>
	  * @throws RepositoryServerConnectionFailedException  error
	  * @throws RepositoryServerErrorException error
	  * @throws RepositoryServerResourceNotFoundException error
	  * @throws RepositoryServerResourceAuthorizationException error
	  */
	 @Override
    public String getCreatedBy() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		 return (String)getMetadataValue(CREATED_BY);
	}


	 /**
	  * Gets the content size metadata element for the version.  This metadata element is 
	  * the size in bytes for the version.
	  * This method uses the property element
	  * <br><code>
	  * "ContentSize"<br>
	  * </code><br>
	  * @throws RepositoryServerConnectionFailedException  error
	  * @throws RepositoryServerErrorException error
	  * @throws RepositoryServerResourceNotFoundException error
	  * @throws RepositoryServerResourceAuthorizationException error
	  */

	 @Override
    public Integer getContentSize() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		 // This can be null when the server reported no content size.
		 return (Integer)getMetadataValue(CONTENT_SIZE);
	}

	// ************************ Content Accessors ************************

	/**
	 * Gets the content of this file as am InputStream.
	 * @throws RepositoryServerErrorException error
	 * @throws RepositoryServerResourceNotFoundException error
	 * @throws IOException error
	 * @throws RepositoryServerConnectionFailedException  error
	 * @throws RepositoryServerResourceAuthorizationException error
	 * 
	 * The content is first copied to a temp file.
	 */
	@Override
    public InputStream getContent()
	throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
	{
		// The content is first downloaded in full to the temp file, then read from disk, so the
		// whole download finishes before the caller reads a byte.
		java.io.File ioFile = getContentAsFile();
		FileInputStream fis = new FileInputStream(ioFile);
		return fis;
	}

    /**
     * All content downloads go through MIME attachment delivery.
     */
    @Override
    public java.io.File getContentAsFile(java.io.File targetFile) throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
    {
    	return getContentAsFileMime(targetFile);
    }    	

	/**
	 * Downloads the content to a file in the temp directory named after the
	 * resource name and version.
	 */
	@Override
    public java.io.File getContentAsFile()
	throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
	{
		// The version comes from the identifier, so no server call is made for it.
		String v = getVersion();
		// Remove anything beyond ':' (branch identifiers).
		int i = v.indexOf(":");
		if(i > 0)
			v = v.substring(0, i);

		// Builds the temp file name from the cleaned resource name and the trimmed version. For
		// example, "a:b?.str" at version "2:1" gives "a_b_.str-2". Two downloads of the same name
		// and version write to the same file, so the second replaces the first.
		String name = cleanFileName(getName()) + "-" + v;

		// The file goes in the JVM temp directory, whatever java.io.tmpdir points to.
		java.io.File tmpFile = new java.io.File(System.getProperty("java.io.tmpdir"), name);

		java.io.File targetFile = getContentAsFile(tmpFile);

		return targetFile;
	}

	private java.io.File getContentAsFileMime(java.io.File targetFile)
	throws java.io.IOException, RepositoryServerConnectionFailedException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
	{
		Repository repository = getRepository();
		ResourceSpecifier resSpec = null;
		try
		{
			ContentRepository cr = repository.getContentRepository();
			// A null selection asks for the default metadata along with the content.
			resSpec = cr.getFile(getIdentificationSpecifier(), DeliveryType.MIME, null);
		    File file = (File)resSpec.getResource();
		    // The server reports the content as a reference to a SOAP attachment. The href of the
		    // first attachment entry is matched against the Content-Id of the attachment parts the
		    // Axis stub received with this call. This assumes the content repository is an Axis
		    // Stub.
		    java.lang.String href = file.getBinaryContent().getAttachment()[0].getHref();
		    Stub s = (Stub)cr;
		    Object [] parts = s.getAttachments();
		    // An empty attachment set is reported as an IOException, not a server error.
		    if (parts.length == 0)
		    	throw new IOException("No Attachment Parts Returned.");
		    AttachmentPart attachmentPart = null;
		    boolean  gotit = false;
		    for (int i=0; i<parts.length; i++)
		    {
		    	attachmentPart = (AttachmentPart)parts[i];
		    	// The loop breaks on the first matching part, so attachmentPart holds the match.
		    	// Without a match it holds the last part, but gotit stays false.
		    	if (attachmentPart.getContentId().equals(href))
		    	{
		    		gotit = true;
		    		break;
		    	}
		    }
		    if (gotit)
		    {
		    	// Copy from stream
		    	FileOutputStream fos = new FileOutputStream(targetFile);
			    DataHandler dh = attachmentPart.getDataHandler();
			    InputStream is = dh.getInputStream();
			    Copier.copyStream(is, fos);
			    DataSource ds = dh.getDataSource();
			    // Remove the disk cache of the attachment, if any
			    if (ds instanceof ManagedMemoryDataSource)
    			{
    				ManagedMemoryDataSource mds = (ManagedMemoryDataSource)ds;
    				java.io.File cache = mds.getDiskCacheFile();
    				if (cache != null)
    				{
						mds.delete();
    				}
    			}
			    return targetFile;
		    }
		    else
		    	throw new IOException("Attachment Part Not Found.");
		}
		catch (SOAPException soapE)
		{
			// SOAP attachment failures are reported as connection failures.
			throw new RepositoryServerConnectionFailedException(soapE);
		}
		catch (IOException e)
		{
			// IOExceptions are rethrown unchanged so the catch-all below does not remap them.
			throw e;
		}
		catch (Exception e)
		{
			// Any other failure is translated into one of the declared repository exceptions.
			RepositoryExceptionMapper.throwGetResourceException(e);			
		}
		// Reached only if the mapper returns without throwing. The method must still end in a
		// throw or return to compile.
		throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
	}

    /**
     * The caller chooses which metadata comes back with the content.
     */
    @Override
	public File getContentAsFile(SelectedMetadata selectedMetadata, java.io.File targetFile)
		throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
	{
    	return getContentAsFileMime(selectedMetadata, targetFile);
	}    	

	private File getContentAsFileMime(SelectedMetadata selectedMetadata, java.io.File targetFile)
		throws IOException, RepositoryServerConnectionFailedException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
	{
		Repository repository = getRepository();
		ResourceSpecifier resSpec = null;
		File file = null;
		try
		{
			ContentRepository cr = repository.getContentRepository();
			// Same download path as the single-argument form. The server is also asked for the
			// selected metadata, and the returned schema File, not the target file, is handed
			// back.
			resSpec = cr.getFile(getIdentificationSpecifier(), DeliveryType.MIME, selectedMetadata);
		    file = (File)resSpec.getResource();
		    // This assumes at least one attachment entry in the response.
		    java.lang.String href = file.getBinaryContent().getAttachment()[0].getHref();
		    Stub s = (Stub)cr;
		    Object [] parts = s.getAttachments();
		    if (parts.length == 0)
		    	throw new IOException("No Attachment Parts Returned.");
		    AttachmentPart attachmentPart = null;
		    boolean  gotit = false;
		    for (int i=0; i<parts.length; i++)
		    {
		    	attachmentPart = (AttachmentPart)parts[i];
		    	if (attachmentPart.getContentId().equals(href))
		    	{
		    		gotit = true;
		    		break;
		    	}
		    }
		    if (gotit)
		    {
		    	// Copy from stream
		    	FileOutputStream fos = new FileOutputStream(targetFile);
			    DataHandler dh = attachmentPart.getDataHandler();
			    InputStream is = dh.getInputStream();
			    Copier.copyStream(is, fos);
			    DataSource ds = dh.getDataSource();
			    // Remove the disk cache of the attachment, if any
			    if (ds instanceof ManagedMemoryDataSource)
    			{
    				ManagedMemoryDataSource mds = (ManagedMemoryDataSource)ds;
    				java.io.File cache = mds.getDiskCacheFile();
    				if (cache != null)
    				{
						mds.delete();
    				}
    			}
			    // Returns the schema File from the server, with the metadata that was requested.
			    return file;
		    }
		    else
		    	throw new IOException("Attachment Part Not Found.");
		}
		catch (SOAPException soapE)
		{
			throw new RepositoryServerConnectionFailedException(soapE);
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			RepositoryExceptionMapper.throwGetResourceException(e);			
		}
		throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");		
	}

	/**
	 * This is kept for base64 delivery. No method shown here calls it.
	 */
	@SuppressWarnings("unused")
	private java.io.File getContentAsFileBase64(java.io.File targetFile)
	throws java.io.IOException, RepositoryServerConnectionFailedException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
	{
		Repository repository = getRepository();
		try
		{
			ContentRepository cr = repository.getContentRepository();
			// Base64 delivery carries the content inline in the response, so no attachment lookup
			// is needed.
			ResourceSpecifier resSep = cr.getFile(getIdentificationSpecifier(), DeliveryType.BASE64, null);
		    File file = (File)resSep.getResource();
		    byte[] bytes = file.getBinaryContent().getContent();
		    FileOutputStream fos = new FileOutputStream(targetFile);
		    fos.write(bytes);
		    fos.close();
		    return targetFile;
		}
		catch (IOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			RepositoryExceptionMapper.throwGetResourceException(e);			
		}
		throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
	}

	/**
	 * Returns the file object that contains this specific version.
	 *
	 * @return The RepositoryFileObject
	 * @throws RepositoryServerConnectionFailedException 
	 * @throws RepositoryServerErrorException 
	 * @throws RepositoryServerResourceNotFoundException 
	 * @throws RepositoryServerResourceAuthorizationException 
	 */
	@Override
    public RepositoryFileObject getFileObject() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
	{
    	// The file object is looked up by the identifier without the version part, so every
    	// version of a file resolves to the same file object.
    	return getRepository().getFileObject(new DefaultIdentifier(getIdentifier().getIdentifier()));
	}

	/**
	 * Creates a repository server independent URI to access this object.
	 * @return A URI to point to the versions on the repository.
	 */
	@SuppressWarnings("static-access")
    @Override
	public URI toURI()
	{
		try
		{
			// Builds a URI from the path and the version string that don't depend on the server.
			// It returns null if they don't form a valid URI.
			return Repository.toVersionURI(getFullPathName(), getVersion());
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// ************************ Methods For Updating Metadata ************************

	/**
	 * Sets the label metadata element for this version.  This method uses the 
     * dereferenced label metadata element.<br>
	 * @param label the new label for this version.
	 * @throws RepositoryServerConnectionFailedException  error
	 * @throws RepositoryServerResourceNotFoundException  error
	 * @throws RepositoryServerErrorException error
	 * @throws RepositoryServerResourceAuthorizationException error
	 */
	@Override
    public void setLabel(String label) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// A single label replaces all existing labels, not just one of them.
		String[] labels = new String[1];
		labels[0] = label;
		setLabels(labels);
	}

	/**
	 * Sets the labels metadata element for this version, replacing the existing labels.
	 * @param labels An array of strings for the new labels for this version.
	 * @throws RepositoryServerConnectionFailedException  error
	 * @throws RepositoryServerResourceNotFoundException  error
	 * @throws RepositoryServerErrorException error
	 * @throws RepositoryServerResourceAuthorizationException error
	 */

	@Override
    public void setLabels(String[] labels) throws RepositoryServerConnectionFailedException,
												   RepositoryServerResourceNotFoundException,
												   RepositoryServerResourceAuthorizationException,
												   RepositoryServerErrorException
	{
		try
		{
		    Repository repository = getRepository();
		    ContentRepository contentRepository = repository.getContentRepository();
		    IdentificationSpecifier idSpec = this.getIdentificationSpecifier();
		    ResourceSpecifier resSpec = contentRepository.getResource(idSpec);
		    Resource resource = resSpec.getResource();
    	    // get the old label(s)
    	    Version oldVer = resource.getVersion();
    	    String s;
    	    // Every label currently on the server is removed first. Only then are the new labels
    	    // stored, so labels left out of the new array are dropped. The server's current label
    	    // list is used, not the cached one, which may include the localized "Latest" entry.
    	    for (int i = 0; i < oldVer.getLabel().length; i++)
    	    {
            	s = oldVer.getLabel(i);
    	    	// do the actua removal
        	    contentRepository.removeLabel(idSpec, s	);
    	    }

    	    // process the new label(s)
    	    setMetadataValue(LABEL, labels);
    	}

		catch (ResourceNotFoundException e)
		{
			throw new RepositoryServerErrorException(e);
		} catch (RemoteException e) {
			throw new RepositoryServerErrorException(e);
		}
		catch (ServiceException se)
		{
			throw new RepositoryServerConnectionFailedException(se);
		}
		catch (MalformedURLException me)
		{
			throw new RepositoryServerConnectionFailedException(me);
		}

	}

	/**
	 * Gets the documents expiration date metadata element if it exists.  Null if it doesn't.
	 * @returns Expiration date element
	 * @throws RepositoryServerResourceAuthorizationException error
	 * @throws RepositoryServerErrorException error
	 * @throws RepositoryServerResourceNotFoundException error
	 * @throws RepositoryServerConnectionFailedException error
	 */

	@Override
    public Date getExpirationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// This is null when the version does not expire.
		return (Date)getMetadataValue(EXPIRATION_DATE);

	}

	/**
	 * Sets the expiration date metadata element for this version.
	 * @param expirationDate the date that this document expires
	 * @throws RepositoryServerResourceAuthorizationException error
	 * @throws RepositoryServerErrorException error
	 * @throws RepositoryServerResourceNotFoundException error
	 * @throws RepositoryServerConnectionFailedException error
	 */
	@Override
    public void setExpirationDate(Date expirationDate) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		setMetadataValue(EXPIRATION_DATE, expirationDate);
	}



	// ******************************************************************************
	// * Methods below are used in the low level implementation of Repository
	// ******************************************************************************

	/**
	 * Stores this metadata to the Content Repository.
	 */
	@Override
    protected void storeMetadataValue(String metadataName, Object value)
	throws RepositoryServerConnectionFailedException, java.net.MalformedURLException, javax.xml.rpc.ServiceException, java.rmi.RemoteException,
	ResourceNotFoundException, RepositoryDatabaseException, ResourceAuthorizationException, ResourceConcurrencyException,
	RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException,
	RepositoryServerDuplicateObjectNameException
	{
		// Labels and the expiration date are written to the server here. Every name, these
		// included, is also passed to super afterwards.
		if(LABEL.equals(metadataName))
		{
			// The update payload holds only the path and version marker plus the changed field, so
			// the server update touches only that field.
			File file = (File)createEmptyResource();

			Version v = file.getVersion();
			// A single String value is wrapped in a one-element array. Any other non-array value
			// fails the String cast.
			if(!(value instanceof String[]))
			{
				String[] labels = new String[1];
				// A null value gives a one-element array holding null.
				labels[0] = (String)value;
				v.setLabel(labels);
			}
			else
			{
				// The caller's array is passed to the schema Version as it is.
				v.setLabel((String[])value);
			}

			ResourceSpecifier resSpec = new ResourceSpecifier();

			resSpec.setResource(file);
            Repository repository = this.getRepository();
            IdentificationSpecifier idSpec = this.getIdentificationSpecifier();
            // The label update is sent only for this version's identification specifier.
            ContentRepository contentRepository = repository.getContentRepository();
			// The server update happens before super stores the value.
			contentRepository.updateResource(idSpec, resSpec);

			// Refresh the repository's label list if it doesn't know the value yet.
			if(value != null && !repository.getAllLabels().contains(value))
			{
				repository.refreshAllLabels();
			}
		}

		if(EXPIRATION_DATE.equals(metadataName))
		{
			File file = (File)createEmptyResource();

			// A null value sends an ExpirationDate with a null value.
			Date date = (Date)value;

			ExpirationDate ed = new ExpirationDate();
			ed.setValue(date);
			file.setExpirationDate(ed);

			ResourceSpecifier resSpec = new ResourceSpecifier();

			resSpec.setResource(file);
            Repository repository = this.getRepository();
            IdentificationSpecifier idSpec = this.getIdentificationSpecifier();
            ContentRepository contentRepository = repository.getContentRepository();
			// The expiration date is written for this version only.
			contentRepository.updateResource(idSpec, resSpec);
		}

		super.storeMetadataValue(metadataName, value);
	}

	/**
	 * Returns the names of the mutable metadata elements.
	 */
	@Override
    public String[] getMutableMetadata()
	{
		// The shared static array itself is returned.
		return MUTABLE_METADATA;
	}

	/**
	 * Populates the cached metadata from the given schema resource.
	 */
	@Override
    public void populateMetadata(Resource schemaResource, RepositoryIdentifier folderID, boolean isLatestVersion)
	{
		// The superclass fills the common metadata first. initialize then adds or overwrites the
		// version-specific entries.
		super.populateMetadata(schemaResource, folderID, isLatestVersion);

		// Now, do the version stuff.
		initialize(schemaResource);
	}

	private void initialize(Resource newSchemaResource)
	{
		File newSchemaFile = (File)newSchemaResource;
		// The cast in initialize requires the resource to be a schema File.
		Version version = newSchemaFile.getVersion();
		String[] labels = version.getLabel();
		String[] labelsWithLatest = null;
		// Prepend the "Latest" Tag if it has it (on the latest version)
		if(newSchemaFile.getVersion().hasLatest() && newSchemaFile.getVersion().isLatest())
		{
			// Add the word 'latest' to the front of this.
			labelsWithLatest = new String[labels.length + 1];
			// On the version the server marks as latest, the localized "Latest" text goes first in
			// the cached label list. getLabel then returns that text, not a stored label. It is
			// only added when the version both has the latest flag and it is set.
			labelsWithLatest[0] = UILocale.getMessage("FileVersionTableModel.Latest", null);
			System.arraycopy(labels, 0, labelsWithLatest, 1, labels.length);
			// Copies the prepended array back into labels, so the caching step below handles
			// latest and other versions the same way.
			labels = new String[labelsWithLatest.length];
			System.arraycopy(labelsWithLatest, 0, labels, 0, labelsWithLatest.length);
		}
		// An empty label array is not cached. An earlier cached LABEL value from a previous
		// populate is then left in place.
		if(labels.length > 0)
		{
			cacheMetadataValue(LABEL, labels);
		}

		ContentSize contentSize = newSchemaFile.getContentSize();
		if(contentSize != null)
		{
			// ContentSize is cached as an Integer, and as null when the server omits it, so
			// getContentSize can return null.
			cacheMetadataValue(CONTENT_SIZE, new Integer(contentSize.getValue()));
		}
		else
		{
			cacheMetadataValue(CONTENT_SIZE, null);
		}

		// A missing creation date is cached as null. compareTo then reaches getCreationDate with
		// that null in place.
		CreationDate creationDate = newSchemaResource.getCreationDate();
		if(creationDate != null)
		{
			cacheMetadataValue("CreatedDate", creationDate.getValue());
		}
		else
		{
			cacheMetadataValue("CreatedDate", null);
		}

		CreatedBy createdBy = newSchemaResource.getCreatedBy();
		if(createdBy != null)
		{
			cacheMetadataValue(CREATED_BY, createdBy.getValue());
		}
		else
		{
			cacheMetadataValue(CREATED_BY, null);
		}

		// A missing expiration date is cached as null, which clears any older value.
		ExpirationDate ed = newSchemaFile.getExpirationDate();
		if (ed != null)
			cacheMetadataValue(EXPIRATION_DATE, ed.getValue());
		else
			cacheMetadataValue(EXPIRATION_DATE, null);

		// With no description element the cached value is null. With a description element whose
		// value is null, it is the empty string.
		String metadataValue = null;
 		
		if ( newSchemaFile.getDescriptionCount() > 0 )
		{
			String description = newSchemaFile.getDescription( 0 ).getValue();
 			
			// Turn escaped "\n" sequences into real line breaks
			metadataValue = ( description != null ) ? description.replaceAll( "\\\\n", "\n" ) : "";
 		} 		

		// This is always written, so an older description is replaced even by null.
		this.cacheMetadataValue( DESCRIPTION, metadataValue );
		
		// Keywords are always cached as a list, which is empty when the server sends none.
		List keywords = getKeywordsList( newSchemaFile.getAssociatedKeywordList() );
		this.cacheMetadataValue( KEYWORDS, keywords );		
	}
	
	/**
	 * Return a list of Strings of the keywords in passed AssociatedKeywordList
	 * If keywords is null, then return an empty list.
	 * @param keywords AssociatedKeywordList
	 * @return the keyword values
	 */
	private static List getKeywordsList(AssociatedKeywordList keywords)
	{
		// The result is never null. A null keyword list gives an empty Vector.
		Vector keywordList = new Vector();
		if ( keywords != null )
		{
			int keywordCount = keywords.getKeywordCount();
			for ( int ii = 0; ii < keywordCount; ++ii )
			{
				Keyword k = keywords.getKeyword( ii );
				
				// Each keyword's value is added in server order, and duplicates are kept.
				keywordList.add( k.getValue() );
			}
			return keywordList;
		}
		return keywordList;		
	}

	/**
	 * Gets an empty resource so that it is easier to update the content repository
	 */
	@Override
    protected Resource createEmptyResource()
	{
		// Only the path and the version marker are filled in. The server identifies the version
		// from these, and the other fields stay unset.
		File file = new File();
		ResourcePath rp = new ResourcePath();
		rp.setValue(getFullPathName());
		file.setResourcePath(rp);

		Version v = new Version();
		v.setMarker(getVersion());
		file.setVersion(v);

		return file;
	}

	/**
	 * Removes any invalid (to the Windows file system) characters in the passed in name
	 * and replaces them with underscores.
	 *
	 * @param name The name to examine
	 */
	public static String cleanFileName( String name )
	{
		// A new String is returned and the input is not changed. A null name fails here.
		char[] nameChars = name.toCharArray();
		replaceInvalidFileChars(nameChars);

		return new String(nameChars);
	}

	/**
	 * Replaces invalid (to the Windows File System) chars according to the illegalFileChars String.  All invalid chars are
	 * replaced with an underscore character.
	 * @param nameChars The file name to examine
	 */
	private static void replaceInvalidFileChars(char[] nameChars) {
		for(int i = 0; i < nameChars.length; i++)
		{
			char nameChar = nameChars[i];
			// Each character from ILLEGAL_WINDOWS_CHARS becomes '_', one for one, so the length is
			// unchanged. For example, "x/y*z" becomes "x_y_z".
			if (ILLEGAL_WINDOWS_CHARS.indexOf(nameChar) != -1)
			{
				nameChars[i] = '_';
			}
		}
	}


	@Override
    public String getDescription() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// This can be null when the version has no description element.
		return (String)getMetadataValue(DESCRIPTION);
	}

	@Override
    public List getKeywords() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// This returns the list cached at populate time, which is empty when there are no
		// keywords.
		return (List)getMetadataValue(KEYWORDS);
	}

}
