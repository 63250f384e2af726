package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.AccessControlList;
import com.qualara.repository.schema.jaxb.Author;
import com.qualara.repository.schema.jaxb.DeliveryType;
import com.qualara.repository.schema.jaxb.Description;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.MimeType;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.SelectedMetadata;
import com.qualara.repository.schema.jaxb.Title;
import com.qualara.repository.ws.jaxws.RepositoryDatabaseException;
import com.qualara.repository.ws.jaxws.RepositoryException;
import com.qualara.repository.ws.jaxws.ResourceAuthorizationException;
import com.qualara.repository.ws.jaxws.ResourceNotFoundException;

import java.net.MalformedURLException;

/**
 * Utility class created for convenience methods used by {@link RepositoryServerDefinitionImpl} and
 * {@link RepositoryCredentialDefinitionImpl}.
 * 
 */
@Copyright("")
class RepositoryUtils {

    /**
     * Create a new instance of an xml representation of this server definition wrapped in a {@link File}.
     * 
     * @return
     * A repository file representation of this server definition.
     */
    static com.qualara.repository.schema.jaxb.File createServerDefinitionFile(ServerDefinition serverDefinition, ServerType serverType) {

        // create the file we are storing.
        com.qualara.repository.schema.jaxb.File serverDefFile = new com.qualara.repository.schema.jaxb.File();
        // The mime type marks the file as this kind of server, and ServerType.valueOf(MimeType)
        // maps it back when the file is read.
        serverDefFile.setMimeType(serverType.getMimeType());

        // initialize the binary content first, the xml content is set on it below.
        serverDefFile.setBinaryContent(new com.qualara.repository.schema.jaxb.BinaryContent());

        // set the title.
        Title title = new Title();
        // The definition name becomes the file title, which toServerDefinition later reads back as
        // the name.
        title.setValue(serverDefinition.getDefinitionName());
        serverDefFile.setTitle(title);

        // the current user is the author.
        Author author = new Author();
        // The author is the local JVM user, not a repository login, and may be null if the
        // property is unset.
        author.setValue(System.getProperty("user.name"));
        serverDefFile.setAuthor(author);

        // store off the xml representation of this definition in the binary content.
        serverDefFile.getBinaryContent().setContent(RepositoryServerDefinitionImpl.toXmlString(serverDefinition).getBytes());

        return serverDefFile;
    }

    /**
     * Create a new instance of an xml representation of this credential definition wrapped in a {@link File}.
     * 
     * @return
     * A repository file representation of this credential definition.
     */
    static com.qualara.repository.schema.jaxb.File createCredentialDefinitionFile(CredentialDefinition credentialDefinition) {

        // create the file we are storing.
        com.qualara.repository.schema.jaxb.File credDefFile = new com.qualara.repository.schema.jaxb.File();
        // The credential file uses a fixed mime type rather than one chosen per server type.
        credDefFile.setMimeType(RepositoryCredentialDefinitionImpl.MIME_TYPE);

        // initialize the binary content first, the xml content is set on it below.
        credDefFile.setBinaryContent(new com.qualara.repository.schema.jaxb.BinaryContent());

        // set the title.
        Title title = new Title();
        title.setValue(credentialDefinition.getDefinitionName());
        credDefFile.setTitle(title);

        // the current user is the author.
        Author author = new Author();
        author.setValue(System.getProperty("user.name"));
        credDefFile.setAuthor(author);

        // store off the xml representation of this definition in the binary content.
        credDefFile.getBinaryContent().setContent(RepositoryCredentialDefinitionImpl.toXmlString(credentialDefinition).getBytes());

        return credDefFile;
    }

    /**
     * Look up the representation file for this repository folder object.
     * 
     * @param resSpec
     * The resource specifier to use for the file lookup.
     * 
     * @return
     * The file for this resource.
     * 
     * @throws ResourceNotFoundException
     * If the resource could not be found.
     * 
     * @throws RepositoryDatabaseException
     * If there was a server exception.
     * 
     * @throws ResourceAuthorizationException
     * If the user is not authorized to read the resource.
     * 
     * @throws RepositoryException
     * If some other repository error occurs.
     * 
     * @throws MalformedURLException
     * If the id is somehow a malformed value for a url.
     */
    static com.qualara.repository.schema.jaxb.File getFile(Repository repository, com.qualara.repository.schema.jaxb.ResourceSpecifier resSpec) throws ResourceNotFoundException,
                            RepositoryDatabaseException,
                            ResourceAuthorizationException,
                            RepositoryException,
                            MalformedURLException {
        // get the file for this resource.
        com.qualara.repository.schema.jaxb.IdentificationSpecifier fileSpec = new com.qualara.repository.schema.jaxb.IdentificationSpecifier();
        // Only the resource id from the specifier is used, so the lookup fetches that resource and
        // any version in the specifier is not passed on.
        fileSpec.setIdentifier(resSpec.getResource().getResourceID());

        // Content is requested as base 64. The third argument is passed as null and the result is
        // cast to File.
        return (com.qualara.repository.schema.jaxb.File) repository.getContentRepository().getFile(fileSpec, DeliveryType.BASE_64, null).getResource();
    }

    /**
     * Utility method to return an {@link IdentificationSpecifier} for the provided resource path.
     *
     * @param path
     * The path to the object on the server that should be searched for.
     *
     * @return
     * An identification specifier setup for that resource.
     */
    static IdentificationSpecifier getPathIdSpec(String path, HierarchyType hierType) {
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(path);
        resourcePath.setHierarchyType(hierType);

        IdentificationSpecifier idSpecifier = new IdentificationSpecifier();
        idSpecifier.setIdentifier(resourcePath);

        return idSpecifier;
    }

    /**
     * Utility method to create an identification specifier for the root path.
     *
     * @return
     * An identification specifier.
     */
    static IdentificationSpecifier getRootIdSpec(HierarchyType hierType) {
        // The root is given as the path "/" within the chosen hierarchy.
        return getPathIdSpec("/", hierType);
    }

    /**
     * Lists which metadata fields a query should return. Each empty instance only stands for its
     * field name.
     */
    static SelectedMetadata getSelectedMetaData() {
        SelectedMetadata sMetaData = new SelectedMetadata();

        // Add new Title and other entries for each field wanted; a field left off this list is not
        // asked for.
        sMetaData.getMetadataBase().add(new Title());
        sMetaData.getMetadataBase().add(new Author());
        sMetaData.getMetadataBase().add(new AccessControlList());
        sMetaData.getMetadataBase().add(new Description());
        sMetaData.getMetadataBase().add(new MimeType());
        sMetaData.getMetadataBase().add(new ResourcePath());

        return sMetaData;
    }
}
