/*
 * Keeps a resource's description and its last-modified user and date in the inherited metadata
 * cache. The cache is filled from a schema Resource, either one given at construction or one
 * passed later through populateMetadata. Writing the description builds a sparse resource through
 * the subclass's createEmptyResource and sends it to the content repository; both last-modified
 * entries are then flushed. Line breaks are stored on the server as a backslash followed by n, and
 * they are turned back into line breaks when read.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceConcurrencyException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.ObjectLastModifiedBy;
import com.qualara.repository.schema.ObjectLastModifiedDate;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourceSpecifier;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Locale;

import javax.xml.rpc.ServiceException;

/**
 * 
 * LEGACY CLASS
 * 
 * Abstraction of commonality for resource objects, for example, resources
 * that supply metadata.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public abstract class DefaultResourceObject extends DefaultResource implements
		RepositoryResourceObject {

	/**
	 * Cache key for the user who last changed the object; it is also listed as mutable metadata
	 * and flushed after every store.
	 */
	public static final String LAST_MODIFIED_BY = "LastModifiedBy";
	public static final String LAST_MODIFIED_DATE = "LastModifiedDate";
	/**
	 * getMutableMetadata returns this same array instance on each call.
	 */
	private static final String[] MUTABLE_METADATA = new String[] {
			LAST_MODIFIED_BY, LAST_MODIFIED_DATE };
	/**
	 * Cache key for the description; it is the only key that makes storeMetadataValue call the
	 * server itself.
	 */
	public static final String DESCRIPTION = "Description";

	/**
	 * Constructor - for when object needs resolution to be populated
	 */
	public DefaultResourceObject(Repository repository, RepositoryIdentifier id, String name) {
		super(repository, id, name);
		// A null resource makes initialize cache nothing, so no values are cached at construction.
		initialize(null);
	}

	/**
	 * Constructor - for when object has already been populated
	 * 
	 * @param resource
	 *            - schema representation
	 */
	public DefaultResourceObject(Repository repository, RepositoryIdentifier id,
			Resource resource) {
		super(repository, id, resource);
		initialize(resource);
	}

	@Override
	protected void storeMetadataValue(String metadataName, Object value)
			throws RepositoryServerConnectionFailedException, MalformedURLException, ServiceException,
			RemoteException, ResourceNotFoundException, RepositoryDatabaseException, ResourceAuthorizationException,
			ResourceConcurrencyException, RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException,
			RepositoryServerDuplicateObjectNameException {
		// Other metadata names skip the server call here and go straight to the inherited store
		// below.
		if (DESCRIPTION.equals(metadataName)) {
			// Create empty resource
			Resource updatedResource = createEmptyResource();

			// Set updated description

			String description = (String) value;
			com.qualara.repository.schema.Description schemaDescription = new com.qualara.repository.schema.Description();
			// Each line break becomes the two characters backslash and n, so a two-line "a", "b"
			// is sent as the single line a\nb; a null description is sent as the empty string.
			description = description != null ? description.replaceAll("\n",
					"\\\\n") : "";
			schemaDescription.setValue(description);
			// The language tag comes from the JVM default locale, so it can differ from one client
			// to another.
			schemaDescription.setLanguage(Locale.getDefault().toString());
			com.qualara.repository.schema.Description[] descriptions = { schemaDescription };
			updatedResource.setDescription(descriptions);

			// Create resource specifier
			ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
			resourceSpecifier.setResource(updatedResource);

			// Call updateResource
			Repository repository = getRepository();
			// If the server call throws, the exception propagates and neither the cache nor the
			// inherited store is updated.
			repository.getContentRepository().updateResource(
					getIdentificationSpecifier(), resourceSpecifier);

			// The cached value is the escaped string that was sent, not the caller's original
			// text.
			cacheMetadataValue(DESCRIPTION, description);
		}

		// Runs for every metadata name, including the description once its server update has
		// succeeded.
		super.storeMetadataValue(metadataName, value);

		// Both last-modified entries are flushed after any store, since a change on the server
		// alters them.
		flush(LAST_MODIFIED_BY);
		flush(LAST_MODIFIED_DATE);
	}

	@Override
	public String[] getMutableMetadata() {
		return MUTABLE_METADATA;
	}

	@Override
	public void populateMetadata(Resource schemaResource, RepositoryIdentifier folderID,
			boolean isLatestVersion) {
		super.populateMetadata(schemaResource, folderID, isLatestVersion);
		// Re-reads the three values so the cache matches the newly supplied schema resource.
		initialize(schemaResource);
	}

	private void initialize(Resource resource) {
		// A null resource does nothing and leaves any earlier cached values untouched.
		if (resource != null) {
			// Description
			String description = null;
			// Only the first description is read. With no descriptions, null is cached; a
			// description whose value is null caches the empty string.
			if (resource.getDescriptionCount() > 0) {
				com.qualara.repository.schema.Description description1 = resource
						.getDescription(0);
				String value = description1.getValue();
				// Reverses the escaping done when storing: each backslash followed by n becomes a
				// line break again.
				description = value != null ? value.replaceAll("\\\\n", "\n")
						: "";
			}
			cacheMetadataValue(DESCRIPTION, description);

			// Last modified date
			ObjectLastModifiedDate modificationDate = resource
					.getObjectLastModifiedDate();
			Date lastModifiedDate = null;
			// A missing date element caches null rather than leaving the key uncached.
			if (modificationDate != null) {
				lastModifiedDate = modificationDate.getValue();
			}
			cacheMetadataValue(LAST_MODIFIED_DATE, lastModifiedDate);

			// Last modified by
			ObjectLastModifiedBy objectLastModifiedBy = resource
					.getObjectLastModifiedBy();
			String lastModifiedBy = null;
			if (objectLastModifiedBy != null) {
				lastModifiedBy = objectLastModifiedBy.getValue();
			}
			cacheMetadataValue(LAST_MODIFIED_BY, lastModifiedBy);
		}
	}

	@Override
	public Date getLastModifiedDate()
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		// The cast relies on initialize having cached a Date, or null, under this key.
		return (Date) getMetadataValue(LAST_MODIFIED_DATE);
	}

	@Override
	public String getLastModifiedBy()
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		return (String) getMetadataValue(LAST_MODIFIED_BY);
	}

	@Override
	public String getDescription()
			throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		return (String) getMetadataValue(DESCRIPTION);
	}

	@Override
	public void setDescription(String description)
			throws RepositoryServerErrorException,
			RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerConnectionFailedException {
		// Goes through the inherited setMetadataValue under the DESCRIPTION key rather than
		// calling storeMetadataValue directly.
		setMetadataValue(DESCRIPTION, description);
	}
}
