/*
 * Wraps one version of a repository file as a client object. The constructor builds its identifier
 * from the schema File's resource path and version marker, then initialize caches the label, size,
 * creator, creation date, expiration, description and keyword metadata that the getters read back
 * through getMetadataValue. Label and expiration changes go through storeMetadataValue, which
 * sends updateResource with a stripped File from createEmptyResource before the base class stores
 * the value. Content downloads call getFile with MIME delivery and copy the attachment matching
 * the returned href into a local file, by default in the temp directory.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.AssociatedKeywordList;
import com.qualara.repository.schema.jaxb.ContentSize;
import com.qualara.repository.schema.jaxb.CreatedBy;
import com.qualara.repository.schema.jaxb.CreationDate;
import com.qualara.repository.schema.jaxb.DeliveryType;
import com.qualara.repository.schema.jaxb.ExpirationDate;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.Keyword;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.util.jaxb.DateUtil;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

@Copyright(

"\r\n\r\n" + 
"Licensed Materials - Property of Example Corp.\r\n\r\n" + 
"Example Analytics Products: Collaboration and Deployment Services\r\n\r\n" + 
"© Copyright Example Corp. 2000, 2016\r\n\r\n" + 
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
"Schedule Contract with Example Corp.\r\n\r\n"
)
class DefaultFileVersion extends DefaultResource implements RepositoryFileVersion
{
	/**
	 * Metadata key names: initialize caches values under these keys and the getters and setters
	 * use the same keys, so renaming one breaks the round trip.
	 */
	public static final String LABEL = "Label";
	public static final String CREATED_BY = "CreatedBy";
	public static final String CONTENT_SIZE = "ContentSize";
	public static final String EXPIRATION_DATE = "ExpirationDate";
	public static final String DESCRIPTION = "Description";
	public static final String KEYWORDS = "Keywords";
	/**
	 * Characters that cleanFileName replaces with an underscore when it builds a local file name.
	 */
	public static final String ILLEGAL_WINDOWS_CHARS = "/\\:*?\"<>|";
	/**
	 * Returned as is by getMutableMetadata; "CreatedDate" is written as a literal here and in
	 * initialize, so the two must stay in step.
	 */
	private static final String[] MUTABLE_METADATA = { LABEL, CONTENT_SIZE, "CreatedDate", CREATED_BY };	

	/**
	 * Identifier of the owning file object, as passed to the constructor.
	 */
	private RepositoryIdentifier fileIdentifier;

	public DefaultFileVersion(Repository repository, File file, RepositoryIdentifier fileObjectIdentifier) 
	{
		// The version identifier pairs the resource path with the version marker, so the File must
		// carry both or this throws NullPointerException; initialize runs before fileIdentifier is
		// assigned.
		super(repository, new DefaultIdentifier(file.getResourcePath().getValue(),file.getVersion().getMarker()),file);
		initialize(file);
		this.fileIdentifier = fileObjectIdentifier;
	}

	/**
	 * Delegates unchanged to the base class.
	 */
	@Override
	public Object constructMetadata(String metadataName, Repository repository)
			throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
			RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
		return super.constructMetadata(metadataName, repository);
	}	
	
	/**
	 * Orders by the base comparison first and breaks ties by creation date, so two versions equal
	 * under the base comparison sort oldest first.
	 */
	public int compareTo(Object object)
	{
		int compare = super.compareTo(object);
		if(compare == 0)
		{
			try
			{
				// The argument is cast to RepositoryFileVersion, so on a tie with any other type
				// this throws ClassCastException.
				return this.getCreationDate().compareTo(((RepositoryFileVersion)object).getCreationDate());
			}
			catch(RepositoryServerConnectionFailedException e)
			{
				// If either creation date cannot be fetched, the tie stands and the method returns
				// 0.
				return compare;
			}
			catch(RepositoryServerResourceNotFoundException e)
			{
				return compare;
			}
			catch (RepositoryServerErrorException e)
			{
				return compare;
			}
			catch (RepositoryServerResourceAuthorizationException e)
			{
				return compare;
			}
		}
		
		return compare;
	}

	public String getLabel() 
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException
	{
		// Returns the first cached label or null; initialize appends "LATEST" last, so a latest
		// version with no other labels returns "LATEST".
		List<String> labels = getLabels();
		if ( labels!=null && labels.size()>0 )
			return labels.get(0);
		
		return null;
	}

	@SuppressWarnings("unchecked")
	public List<String> getLabels() 
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException
	{
		// The unchecked cast relies on initialize having cached a List of Strings under LABEL.
		return (List<String>) getMetadataValue(LABEL);
	}
	
	public String getVersion()
	{
		// The marker taken from the identifier built in the constructor.
		return getIdentifier().getVersion();
	}

	public String getCreatedBy() 
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException
	{
		return (String) getMetadataValue(CREATED_BY);
	}

	public Integer getContentSize() 
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException
	{
		// Cached by initialize as an Integer, or null when the schema File had no content size.
		return (Integer) getMetadataValue(CONTENT_SIZE);
	}
	
	/**
	 * Opens a stream on the temp-directory copy from getContentAsFile(); the caller must close it,
	 * and the copy stays on disk afterwards.
	 */
	public InputStream getContent()
	throws RepositoryServerConnectionFailedException,
	IOException,
	RepositoryServerErrorException,
	RepositoryServerResourceNotFoundException,
	RepositoryServerResourceAuthorizationException
	{
			java.io.File ioFile = getContentAsFile();
			FileInputStream fileInputStream = new FileInputStream(ioFile);
			return fileInputStream;
	}

	public java.io.File getContentAsFile(java.io.File targetFile) 
			throws RepositoryServerConnectionFailedException,
			IOException,
			RepositoryServerErrorException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException
	{
		// Only the MIME delivery path is used here.
		return( getContentAsFileMime( targetFile) );
	}

	public java.io.File getContentAsFile() 
			throws RepositoryServerConnectionFailedException,
			IOException,
			RepositoryServerErrorException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException
	{			
		java.io.File ioFile = null;
		// Drops everything from the first colon on, but only when that colon is not at index 0:
		// version "3:abc" gives "3", while ":abc" is kept whole.
		String version = getVersion();
		int versionSeparatorIndex = version.indexOf(":");
		if ( versionSeparatorIndex > 0 )
			version = version.substring(0, versionSeparatorIndex);
		// Example: name "a/b.txt" with version "3:abc" gives "a_b.txt-3".
		String fileName = cleanFileName(getName())+"-"+version;
		// The same file and version always map to the same temp path, so a repeated call
		// overwrites the earlier copy.
		java.io.File outputTempFile = new java.io.File(System.getProperty("java.io.tmpdir"),fileName);
		ioFile = getContentAsFile(outputTempFile);
		return ioFile;
	}
	
	/**
	 * 
	 *  Uses getFile(MIME delivery) with no selected metadata and writes the
	 *  returned attachment to the target file.
	 *
	 */
	private java.io.File getContentAsFileMime(java.io.File targetFile) 
		throws IOException,
		RepositoryServerConnectionFailedException,
		RepositoryServerErrorException,
		RepositoryServerResourceNotFoundException,
		RepositoryServerResourceAuthorizationException
	{								
		// Asks the server for this version with MIME delivery and no selected metadata, then
		// writes the attachment to targetFile.
		Repository repository = this.getRepository();
		ResourceSpecifier resourceSpecifier = null;
		File file = null;
		try 
		{
			ContentRepository contentRepository = repository.getContentRepository();
			resourceSpecifier = contentRepository.getFile(getIdentificationSpecifier(),DeliveryType.MIME, null);
			file = (File) resourceSpecifier.getResource();		
			return retrieveAttachment( targetFile,  contentRepository,  file );
		} 
		catch(IOException e)
		{
			// IOException is rethrown unchanged so local file errors stay separate from server
			// errors.
			throw e;
		}
		catch(Exception e) 
		{
			// Every other exception is translated by the mapper; the IllegalStateException is
			// reached only if the mapper returns without throwing.
			RepositoryExceptionMapper.throwGetResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
		}				
	}

	/**
	 * Copies the first attachment of the returned File into targetFile. It reads inbound
	 * attachments from the same ContentRepository proxy that made the getFile call, so it has to
	 * follow that call directly.
	 */
	private java.io.File retrieveAttachment(java.io.File targetFile,
			ContentRepository contentRepository, File file)
			throws IOException, FileNotFoundException
	{
		// The File must reference at least one attachment; only the first reference is used.
		if ( file.getBinaryContent().getAttachment() == null || file.getBinaryContent().getAttachment().isEmpty() )
			throw new IOException("No Attachment Parts Returned.");
		
		@SuppressWarnings("unchecked")
		Map<String, DataHandler> map = JaxwsClientHelper.getInboundAttachments((BindingProvider) contentRepository);
		if ( map == null || map.isEmpty() )
			throw new IOException("Attachment Part Not Found.");
		
		String href = file.getBinaryContent().getAttachment().get(0).getHref();
		// The attachment map is keyed by the href from the File's attachment reference.
		DataHandler dataHandler = (DataHandler) map.get(href);
		// If no handler matches the href, targetFile is returned without being written, so it may
		// not exist or may still hold older content.
		if( dataHandler != null )
		{
			InputStream inputStream = dataHandler.getInputStream();			
			FileOutputStream fileOutputStream = new FileOutputStream(targetFile);

			int bytesRead = 0;
			byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
			while ((bytesRead = inputStream.read(buffer)) != -1) 
			{
				fileOutputStream.write(buffer, 0, bytesRead);
			}
			fileOutputStream.close();
			inputStream.close();
			return targetFile;
		}
		else
			return targetFile;
	}

	/**
	 * Writes the content to outputFile and returns the schema File, which carries the metadata
	 * named in selectedMetadata.
	 */
	public File getContentAsFile(SelectedMetadata selectedMetadata, java.io.File outputFile) 
		throws RepositoryServerConnectionFailedException,
		IOException,
		RepositoryServerErrorException,
		RepositoryServerResourceNotFoundException,
		RepositoryServerResourceAuthorizationException
	{
		return getContentAsFileMime( selectedMetadata, outputFile );
	}

	/**
	 * Same flow as the other MIME variant, but passes selectedMetadata to getFile and returns the
	 * schema File rather than the local one.
	 */
	private File getContentAsFileMime(SelectedMetadata selectedMetadata,java.io.File targetFile) 
			throws IOException,
		RepositoryServerConnectionFailedException,
		RepositoryServerErrorException,
		RepositoryServerResourceNotFoundException,
		RepositoryServerResourceAuthorizationException
	{
		Repository repository = this.getRepository();
		ResourceSpecifier resourceSpecifier = null;
		File file = null;
		try 
		{
			ContentRepository contentRepository = repository.getContentRepository();
			resourceSpecifier = contentRepository.getFile(getIdentificationSpecifier(),DeliveryType.MIME, selectedMetadata);
			file = (File) resourceSpecifier.getResource();		
			retrieveAttachment( targetFile,  contentRepository,  file );
			return file;
		}
		catch(WebServiceException e)
		{
			// Unlike the other MIME variant, a WebServiceException is reported as a connection
			// failure before the generic mapping runs.
			throw new RepositoryServerConnectionFailedException(e);
		}
		catch(IOException e)
		{
			throw e;
		}
		catch(Exception e) 
		{
			RepositoryExceptionMapper.throwGetResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
		}					
	}

	/** Base64 delivery variant of getContentAsFileMime; currently not used. */
	@SuppressWarnings("unused")
	private java.io.File getContentAsFileBase64(java.io.File outputFile) 
			throws IOException,
			RepositoryServerConnectionFailedException,
			RepositoryServerErrorException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException
	{			
		Repository repository = this.getRepository();
		// Fetches the content inline as bytes with BASE_64 delivery and writes it in a single call
		// instead of reading an attachment.
		try {			
			ContentRepository contentRepository = repository.getContentRepository();
			ResourceSpecifier resourceSpecifier = contentRepository.getFile(getIdentificationSpecifier(), DeliveryType.BASE_64, null);
			File file = (File) resourceSpecifier.getResource();		
			byte[]b = file.getBinaryContent().getContent();			
			FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
			fileOutputStream.write(b);			
			fileOutputStream.close();
			return outputFile;
		}
		catch(IOException e)
		{
			throw e;
		}
		catch(Exception e) 
		{
			RepositoryExceptionMapper.throwGetResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
		}		
	}

	public RepositoryFileObject getFileObject()
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerErrorException,
			RepositoryServerResourceAuthorizationException
	{
		// Builds an identifier from the path alone, without the version marker, to fetch the
		// owning file object.
		return getRepository().getFileObject( new DefaultIdentifier(getIdentifier().getIdentifier()));
	}

	public URI toURI()  
	{
		URI uri;
		try 
		{
			// The URI combines the full path with the version; on a syntax error the trace is
			// printed and null is returned.
			uri = Repository.toVersionURI(getFullPathName(), getVersion());
		} 
		catch (URISyntaxException use) 
		{
			use.printStackTrace();
			uri = null;
		}		
		return uri;
	}
			
	public void setLabel(String label) 
	   throws RepositoryServerErrorException,
	   RepositoryServerResourceAuthorizationException,
	   RepositoryServerResourceNotFoundException,
	   RepositoryServerConnectionFailedException
	{
		// Replaces every existing label with this single one.
		String[] labels = {label};
		setLabels(labels);
	}
			   
	/**
	 * Clears the server's current labels for this version one by one, then stores the new set
	 * through setMetadataValue. Any failure in either step goes through the resource exception
	 * mapper.
	 */
	public void setLabels(String[] labels)
	   throws RepositoryServerErrorException,
	   RepositoryServerResourceAuthorizationException,
	   RepositoryServerResourceNotFoundException,
	   RepositoryServerConnectionFailedException
	{

		try
		{
			Repository repository = this.getRepository();	
			ContentRepository contentRepository = repository.getContentRepository();
			IdentificationSpecifier idSpec = getIdentificationSpecifier(); 
			ResourceSpecifier resourceSpecifier = contentRepository.getResource(idSpec);
			Resource resource = resourceSpecifier.getResource();
			Version oldVersion = resource.getVersion();
			// These labels come fresh from the server, not from the cache, so the "LATEST" entry
			// added by initialize is not among them.
			List<String> oldLabels = oldVersion.getLabel();			
			for (String oldLabel : oldLabels) 
			{
				contentRepository.removeLabel(idSpec, oldLabel);
			}
			setMetadataValue( LABEL , labels );
			
		}		
		catch(Exception e) 
		{
			RepositoryExceptionMapper.throwGetResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
		}
	}

	public Date getExpirationDate() 
			throws	RepositoryServerConnectionFailedException,
					RepositoryServerResourceNotFoundException,
					RepositoryServerResourceAuthorizationException,
					RepositoryServerErrorException
	{
		return (Date) getMetadataValue(EXPIRATION_DATE);
	}
	
	public void setExpirationDate(Date expirationDate)
			throws RepositoryServerConnectionFailedException,
					RepositoryServerResourceNotFoundException,
					RepositoryServerResourceAuthorizationException,
					RepositoryServerErrorException,
					RepositoryServerDuplicateObjectNameException
	{
		// Goes through setMetadataValue, so the EXPIRATION_DATE branch of storeMetadataValue sends
		// the change to the server.
		setMetadataValue(EXPIRATION_DATE, (Date)expirationDate);
	}
	
	/**
	 * This extends the DefaultResource handling so that labels and the expiration
	 * date are written to the repository before being stored.
	 * 
	 */
	@SuppressWarnings("boxing")
	protected void storeMetadataValue(String metadataName, List<String> value) 
			throws RepositoryServerErrorException,
			RepositoryServerConnectionFailedException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerDuplicateObjectNameException
	{		
		// For labels and the expiration date, the server is updated first. If updateResource
		// fails, the mapper throws and super.storeMetadataValue never runs, so the cached value
		// stays unchanged. Other names go straight to the base class.
		if (LABEL.equals(metadataName))			
		{
				// The update carries only the path, the version marker and the changed field, so
				// the other server-side fields are left as they are.
				File updatedFile = (File) createEmptyResource();
				Version updatedVersion = updatedFile.getVersion();
				updatedVersion.getLabel().clear();
				updatedVersion.getLabel().addAll(value);
				ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
				resourceSpecifier.setResource(updatedFile);
		
				Repository repository = this.getRepository();	
				IdentificationSpecifier originalSpecifier = getIdentificationSpecifier();
				try {
					repository.getContentRepository().updateResource(originalSpecifier, resourceSpecifier);
				} catch(Exception e) {
					RepositoryExceptionMapper.throwUpdateResourceException(e);
					throw new IllegalStateException("RepositoryExceptionMapper fell through throwUpdateResourceException.");
				}
				// When value is not found in the repository's cached label set, that set is
				// refreshed so it includes new labels.
				if ( value != null && repository.getAllLabels().contains((Object)value) == false )
					repository.refreshAllLabels();
		}
		if (EXPIRATION_DATE.equals(metadataName))			
		{
				File updatedFile = (File) createEmptyResource();
				Date expirationDate;
				expirationDate = (Date)value;
				ExpirationDate expDate = new ExpirationDate();
				// DateUtil converts the Date to the schema's date form before the update.
				expDate.setValue(DateUtil.convertDate(expirationDate));
				updatedFile.setExpirationDate(expDate);
				ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
				resourceSpecifier.setResource(updatedFile);
		
				Repository repository = this.getRepository();	
				IdentificationSpecifier originalSpecifier = getIdentificationSpecifier();
				try {
					repository.getContentRepository().updateResource(originalSpecifier, resourceSpecifier);
				} catch(Exception e) {
					RepositoryExceptionMapper.throwUpdateResourceException(e);
					throw new IllegalStateException("RepositoryExceptionMapper fell through throwUpdateResourceException.");
				}
		}
		// Reached only after any server update has succeeded.
		super.storeMetadataValue(metadataName, value);		
	}

	/**
	 * 
	 * provides a list of Strings of those metadata items which have been defined as 
	 * being mutable. all others are assumed to be read-only.
	 */
	public String[] getMutableMetadata() 
	{
		// Returns the shared static array itself, not a copy.
		return MUTABLE_METADATA;
	}
	
	/**
	 * This provides any custom metadata handling that is required when the object 
	 * is populated from the schema resource.
	 */
	public void populateMetadata(Resource schemaResource, RepositoryIdentifier folderID, boolean isLatestVersion)
	{
		// The base class populates first, then initialize re-caches the File-specific values from
		// the same schema resource.
		super.populateMetadata(schemaResource, folderID, isLatestVersion);
		initialize(schemaResource);
	}

	private void initialize(Resource schemaResource) 
	{
		// The schema resource must be a File with a Version, or the cast or getVersion fails.
		File file = (File)schemaResource;
		Version version = file.getVersion();
		List<String> labels = version.getLabel();
		List<String> labelsWrapper = new ArrayList<String>();
		labelsWrapper.addAll(labels);
		// For the latest version, "LATEST" is appended and written back into the schema Version's
		// own label list. Example: labels ["prod"] become ["prod", "LATEST"].
		if(file.getVersion().isLatest())
		{
			labelsWrapper.add("LATEST");
			version.getLabel().clear();
			version.getLabel().addAll(labelsWrapper);
		}
		// LABEL is cached only when there is at least one label; otherwise the key is not written
		// here.
		if(labelsWrapper.size()>0)
			cacheMetadataValue( LABEL, labelsWrapper);
		ContentSize contentSize = file.getContentSize();
		if (contentSize != null)
		{
			cacheMetadataValue( CONTENT_SIZE, new Integer(contentSize.getValue()));
		}
		else
			cacheMetadataValue( CONTENT_SIZE, null);

		CreationDate creationDate = schemaResource.getCreationDate();
		if (creationDate != null)
		{
			// The creation date is cached under the literal "CreatedDate" key after conversion by
			// DateUtil; a missing date caches null.
			cacheMetadataValue( "CreatedDate", DateUtil.convertDate(creationDate.getValue()));
		}
		else
			cacheMetadataValue( "CreatedDate", null);
			
		CreatedBy createdBy = schemaResource.getCreatedBy();
		if (createdBy != null)
		{
			cacheMetadataValue( CREATED_BY, createdBy.getValue());
		}
		else
			cacheMetadataValue( CREATED_BY, null);

		ExpirationDate expirationDate = file.getExpirationDate();
		if (expirationDate != null)
		{
			// The expiration date is cached exactly as getValue returns it.
			cacheMetadataValue( EXPIRATION_DATE, expirationDate.getValue());
		}
		else
			cacheMetadataValue( EXPIRATION_DATE, null);

		String description = null;
		// Only the first description entry is used; a missing value gives "" and no entries gives
		// null.
		if(file.getDescription().size() > 0 )
		{
			String value = file.getDescription().get(0).getValue();
			// Turns literal backslash-n pairs into real newlines: the text a\nb with a literal
			// backslash becomes two lines.
			description = (value != null)? value.replaceAll("\\\\n", "\n") : "";			
		}
		cacheMetadataValue( DESCRIPTION, description);
		
		List<Keyword> keywords = getKeywordsList(file.getAssociatedKeywordList());
		// Keywords are always cached as a list, which is empty when the File has none.
		cacheMetadataValue( KEYWORDS, keywords);
	}

	private static List<Keyword> getKeywordsList(AssociatedKeywordList associatedKeywordList) 
	{
		List<Keyword> associatedKeywordsList = new ArrayList<Keyword>();
		// Copies the keywords into a new list so the cached value is separate from the schema
		// list.
		if (associatedKeywordList != null && ! associatedKeywordList.getKeyword().isEmpty() )
			associatedKeywordsList.addAll(associatedKeywordList.getKeyword());
		return associatedKeywordsList;
	}
	
	/**
	 * This method is overridden from the DefaultResource class and is used to create a new empty 
	 * resource that is used to update the repository with the changes that were made to the 
	 * metadata.
	 * 
	 */
	protected Resource createEmptyResource()
	{
		File toReturn = new File();	
		ResourcePath resourcePath = new ResourcePath();
		resourcePath.setValue(getFullPathName());
		toReturn.setResourcePath(resourcePath);
		Version version = new Version();
		version.setMarker(getVersion());
		toReturn.setVersion(version);
		return toReturn;
	}

	/**
	 * Keeps the length and replaces each character in ILLEGAL_WINDOWS_CHARS with '_': "a/b:c"
	 * becomes "a_b_c"; a null name throws NullPointerException.
	 */
	public static String cleanFileName( String name )
	{
		char[] fileChars = name.toCharArray();
		replaceInvalidFileChars( fileChars );
		return new String(fileChars);
	}

	private static void replaceInvalidFileChars(char[] fileChars) 
	{
		// Edits the array in place, so cleanFileName builds its result from the same array it
		// passed in.
		for(int i = 0; i < fileChars.length; i++)
		{
			char aChar = fileChars[i];
			if( DefaultFileVersion.ILLEGAL_WINDOWS_CHARS.indexOf(aChar) != -1 )
			{
				fileChars[i] = '_';
			}
		}		
	}

	public String getDescription() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// Cached by initialize: null when the File had no description entries.
		return (String) this.getMetadataValue(DESCRIPTION);
	}
	
	public List getKeywords() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		// Cached by initialize as a List of Keyword objects, possibly empty.
		return (List) this.getMetadataValue(KEYWORDS);
	}
}
