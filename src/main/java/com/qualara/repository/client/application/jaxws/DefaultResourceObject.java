/*
 * Keeps a resource's description, last modifier and last-modified date in the inherited metadata
 * cache, and sends description changes to the content repository server. Both constructors and
 * populateMetadata pass the schema Resource to initialize, which caches the three values. The
 * name-only constructor passes null, so it caches nothing. Writes go through storeMetadataValue. A
 * description is escaped, put into an empty resource built by the subclass's createEmptyResource,
 * sent with updateResource and cached. The superclass store then runs and both last-modified
 * entries are flushed. The getters read the cache by key and cast the result.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.Description;
import com.qualara.repository.schema.jaxb.ObjectLastModifiedBy;
import com.qualara.repository.schema.jaxb.ObjectLastModifiedDate;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.util.jaxb.DateUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * An abstract server repository implementation representing a searchable object.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
abstract public class DefaultResourceObject extends DefaultResource implements RepositoryResourceObject {

    /**
     * Cache keys for the last modifier, held as a String, and the last-modified date, held as a
     * Date; getLastModifiedBy and getLastModifiedDate cast to those types.
     */
    public static final String LAST_MODIFIED_BY = "LastModifiedBy"; //$NON-NLS-1$
    public static final String LAST_MODIFIED_DATE = "LastModifiedDate"; //$NON-NLS-1$
    /**
     * getMutableMetadata returns this array as is; it holds only the two last-modified keys, not
     * DESCRIPTION.
     */
    private static final String[] MUTABLE_METADATA = { LAST_MODIFIED_BY, LAST_MODIFIED_DATE }; 

    public static final String DESCRIPTION = "Description"; //$NON-NLS-1$

    /**
     * A DefaultResourceObject needs to be constructed with its parent Repository, its identifier,
     * and its simple name (in that order).
     * @param repository the Repository that contains this resource object
     * @param identifier the identifier for this object
     * @param name the simple name for this object
     */
    public DefaultResourceObject(final Repository repository, final RepositoryIdentifier identifier, final String name ) {
        super( repository, identifier, name);
        // initialize does nothing when given null, so this constructor leaves all three keys
        // uncached.
        initialize(null);
    }

    /**
     * A DefaultResourceObject needs to be constructed with its parent Repository, its identifier,
     * and the schema resource describing it (in that order).
     * @param repository the Repository that contains this resource object
     * @param identifier the identifier for this object
     * @param resource the schema resource describing this object's metadata 
     */
    public DefaultResourceObject(final Repository repository, final RepositoryIdentifier identifier, final Resource resource ) {
        super( repository, identifier, resource);
        // Runs after the superclass constructor has taken the resource, and seeds the description
        // and last-modified cache entries from it.
        initialize(resource);
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.jaxws.DefaultResource#storeMetadataValue(java.lang.String, java.lang.Object)
     */
    @Override
    protected void storeMetadataValue(final String metadataName, final Object value ) throws
    RepositoryServerErrorException, RepositoryServerConnectionFailedException,
    RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException,
    RepositoryServerDuplicateObjectNameException {
        if (DESCRIPTION.equals(metadataName)) {
            // The update carries only what the subclass's createEmptyResource fills in, plus the
            // description; DefaultTopic, for example, sets just the resource path.
            final Resource updatedResource = createEmptyResource();
            String description  = (String)value;
            final Description d = new Description();
            // Newlines go to the server as a backslash followed by n. A line break between a and b
            // becomes the characters a, backslash, n, b, and initialize turns this back into a
            // newline. A null description is sent as an empty string.
            description  = (description  != null) ? description .replaceAll("\n", "\\\\n") : "";
            d.setValue(description );
            // The description is tagged with the JVM default locale, such as en_US, and replaces
            // any descriptions the empty resource held.
            d.setLanguage(Locale.getDefault().toString());
            final Description[] d_array = {d};
            updatedResource.getDescription().clear();
            updatedResource.getDescription().addAll(Arrays.asList(d_array));
            final ResourceSpecifier updateResourceSpecifier = new ResourceSpecifier();
            updateResourceSpecifier.setResource(updatedResource);
            final Repository repository = getRepository();
            try {
                repository.getContentRepository().updateResource(getIdentificationSpecifier(), updateResourceSpecifier);
            } catch (Exception e) {
                // The mapper turns the failure into one of the declared repository exceptions. If
                // it ever returns instead, the IllegalStateException still stops the method before
                // the cache is changed.
                RepositoryExceptionMapper.throwUpdateResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwUpdateResourceException.");
            }
            // Cached only after the server has accepted the update, and in the form that was sent.
            cacheMetadataValue( DESCRIPTION, description );
        }
        // Runs for every key, DESCRIPTION included, so the superclass also gets to handle the
        // value.
        super.storeMetadataValue(metadataName, value);
        // The write changes who last modified the object and when, so the cached last-modified
        // values are flushed instead of being kept.
        flush(LAST_MODIFIED_BY);
        flush(LAST_MODIFIED_DATE);

    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.jaxws.DefaultResource#getMutableMetadata()
     */
    @Override
    public String[] getMutableMetadata() {
        return MUTABLE_METADATA;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.jaxws.DefaultRepositoryObject#populateMetadata(com.qualara.repository.schema.jaxb.Resource, com.qualara.repository.client.application.jaxws.RepositoryIdentifier, boolean)
     */
    @Override
    public void populateMetadata(final Resource resource,
            final RepositoryIdentifier parentIdentifier,
            final boolean isVersion) {
        super.populateMetadata(resource, parentIdentifier, isVersion);
        // Re-seeds the description and last-modified entries from the new resource after the
        // superclass has filled in its own metadata.
        initialize(resource);
    }

    private void initialize(final Resource resource) {

        if (resource != null) {
            String initializeDescription = null;
            // Only the first description is read. With no descriptions, null is cached. A
            // description whose value is null caches an empty string. Otherwise each literal
            // backslash-n pair becomes a newline again.
            if ( resource.getDescription().size() > 0 ) {
                final String work = resource.getDescription().get( 0 ).getValue();
                initializeDescription = ( work != null ) ? 
                        work.replaceAll("\\\\n", "\n") : "";
            }
            cacheMetadataValue( DESCRIPTION, initializeDescription );
            final ObjectLastModifiedDate objectLastModifiedDate = resource.getObjectLastModifiedDate();
            Date lastModifiedDate = null;
            if ( objectLastModifiedDate != null ) {
                // A missing date element leaves null as the cached date; otherwise DateUtil
                // converts the schema value to a Date.
                lastModifiedDate = DateUtil.convertDate( objectLastModifiedDate.getValue() );
            }
            cacheMetadataValue( LAST_MODIFIED_DATE, lastModifiedDate );
            
            final ObjectLastModifiedBy objectLastModifiedBy = resource.getObjectLastModifiedBy();
            String lastModifiedBy = null;
            if ( objectLastModifiedBy != null ) {
                lastModifiedBy = objectLastModifiedBy.getValue();
            }
            cacheMetadataValue( LAST_MODIFIED_BY, lastModifiedBy );

        }
    }
    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryResourceObject#getLastModifiedDate()
     */
    public Date getLastModifiedDate() throws RepositoryServerConnectionFailedException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerErrorException {
        return (Date)getMetadataValue(LAST_MODIFIED_DATE);
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryResourceObject#getLastModifiedBy()
     */
    public String getLastModifiedBy() throws RepositoryServerConnectionFailedException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerErrorException {
        return (String)getMetadataValue(LAST_MODIFIED_BY);
    }



    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryResourceObject#getDescription()
     */
    public String getDescription() throws RepositoryServerConnectionFailedException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerErrorException {
        return (String)getMetadataValue(DESCRIPTION);
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryResourceObject#setDescription(java.lang.String)
     */
    public void setDescription(final String description) throws RepositoryServerErrorException,
    RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
    RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException {
        // Goes through the inherited setMetadataValue under DESCRIPTION, which is the one key that
        // storeMetadataValue above sends to the server itself.
        setMetadataValue(DESCRIPTION, description);
    }

}
