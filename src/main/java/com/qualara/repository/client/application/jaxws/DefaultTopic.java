package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.Topic;

/**
 * An object representing a topic used to catalog repository objects.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class DefaultTopic extends DefaultResourceObject implements RepositoryTopic {

    private ResourceIDIdentifier resourceID;
    /**
     * A DefaultTopic needs to be constructed with its parent Repository and the schema Topic
     * definition containing this topic's metadata (in that order).
     * @param repository the Repository that contains this resource object
     * @param topicResource the schema description containing this topic's metadata
     */
    public DefaultTopic(final Repository repository, final Topic topicResource ) {
        // The identifier is built from the topic's resource path, so a topic with no path fails
        // here with an exception.
        super( repository, new DefaultIdentifier( 
                topicResource.getResourcePath().getValue(),
                HierarchyType.TOPIC), topicResource);
        // Kept separately from the path identifier and used by getRepositoryResourceID.
        resourceID = new ResourceIDIdentifier(topicResource.getResourceID().getValue());
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.jaxws.DefaultResource#createEmptyResource()
     */
    @Override
    protected Resource createEmptyResource() {
        // Only the path is set, which gives the server enough to identify the topic in an update.
        final Topic resource = new Topic();
        final ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(getFullPathName());
        resource.setResourcePath(resourcePath);
        return resource;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return getFullDisplayPath();
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryTopic#getFullDisplayPath()
     */
    public String getFullDisplayPath() {
        // For example, "/a/b/" becomes "a > b". Only one leading and one trailing slash are
        // removed.
        String displayPath = getFullPathName();
        if ( displayPath.startsWith( "/" ) ) {
            displayPath = displayPath.substring( 1 );
        }
        if ( displayPath.endsWith( "/" ) ) {
            displayPath = displayPath.substring( 0, displayPath.length() - 1 );
        }
        // replaceAll takes a regex, but "/" has no special meaning there, so it matches literally.
        displayPath = displayPath.replaceAll("/", " > ");
        return displayPath;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryResourceObject#getRepositoryResourceID()
     */
    public String getRepositoryResourceID() {
        return getResourceIDIdentifier().getIdentifier();
    }


    /**
     * @return the RepositoryIdentifier of the RepositoryResourceObject specified 
     */
    public RepositoryIdentifier getResourceIDIdentifier() {
        return resourceID;
    }


}
