/*
 * Stateless, package-private static helpers that build repository schema objects for the client
 * layer. Two builders turn a server or credential definition into a File. That File's title is the
 * definition name, its author is the local JVM user, and its content is the definition's XML as
 * bytes. The other helpers build IdentificationSpecifiers from a path or the root, fetch a File by
 * resource ID, and list the metadata fields to request.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.RepositoryException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.AccessControlList;
import com.qualara.repository.schema.Author;
import com.qualara.repository.schema.BinaryContent;
import com.qualara.repository.schema.Description;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.MimeType;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.SelectedMetadata;
import com.qualara.repository.schema.Title;
import com.qualara.repository.schema.types.DeliveryType;
import com.qualara.repository.schema.types.HierarchyType;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * {@link RepositoryUtils} provides helpers for building repository schema objects.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
class RepositoryUtils
{
    static File createServerDefinitionFile(ServerDefinition serverDefinition, ServerType serverType)
    {
        File serverDefFile = new File();
        serverDefFile.setMimeType(serverType.getMimeType());
        // BinaryContent is set before the content is filled in, because getBinaryContent is called
        // on it further down to receive the XML bytes.
        serverDefFile.setBinaryContent(new BinaryContent());
        Title title = new Title();
        title.setValue(serverDefinition.getDefinitionName());
        serverDefFile.setTitle(title);
        Author author = new Author();
        // user.name is the operating-system account running the JVM, not a repository login. If
        // the property is unset, the author value is null.
        author.setValue(System.getProperty("user.name"));
        serverDefFile.setAuthor(author);
        // getBytes uses the platform default charset, as does the decoding in
        // RepositoryServerDefinitionImpl. Non-ASCII host names or paths survive only when both
        // sides share that default.
        serverDefFile.getBinaryContent().setContent(RepositoryServerDefinitionImpl.toXmlString(serverDefinition).getBytes());
        return serverDefFile;
    }

    /**
     * Same layout as the server file, but the MIME type is the fixed
     * RepositoryCredentialDefinitionImpl.MIME_TYPE instead of coming from a ServerType.
     */
    static File createCredentialDefinitionFile(CredentialDefinition credentialDefinition)
    {
        File credDefFile = new File();
        credDefFile.setMimeType(RepositoryCredentialDefinitionImpl.MIME_TYPE);
        credDefFile.setBinaryContent(new BinaryContent());
        Title title = new Title();
        title.setValue(credentialDefinition.getDefinitionName());
        credDefFile.setTitle(title);
        Author author = new Author();
        author.setValue(System.getProperty("user.name"));
        credDefFile.setAuthor(author);
        credDefFile.getBinaryContent().setContent(RepositoryCredentialDefinitionImpl.toXmlString(credentialDefinition).getBytes());
        return credDefFile;
    }

    /**
     * Only the resource ID of resSpec is used. A fresh specifier carrying that ID and no version
     * is built, and the file is fetched through the repository's content service.
     */
    static File getFile(com.qualara.repository.client.application.Repository repository, ResourceSpecifier resSpec)
        throws ResourceNotFoundException, RepositoryDatabaseException, ResourceAuthorizationException,
               RepositoryException, RemoteException, MalformedURLException, ServiceException
    {
        IdentificationSpecifier fileSpec = new IdentificationSpecifier();
        fileSpec.setIdentifier(resSpec.getResource().getResourceID());
        // Content is requested as BASE64 with null as the third argument. The returned resource is
        // cast to File, so any other resource type raises ClassCastException.
        return (File)repository.getContentRepository().getFile(fileSpec, DeliveryType.BASE64, null).getResource();
    }

    /**
     * Wraps the path in a ResourcePath tagged with the given hierarchy type and uses it as the
     * identifier. For example, "/" with HierarchyType.SERVER names the root of the server
     * hierarchy.
     */
    static IdentificationSpecifier getPathIdSpec(String path, HierarchyType hierType)
    {
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(path);
        resourcePath.setHierarchyType(hierType);
        IdentificationSpecifier idSpecifier = new IdentificationSpecifier();
        idSpecifier.setIdentifier(resourcePath);
        return idSpecifier;
    }

    static IdentificationSpecifier getRootIdSpec(HierarchyType hierType)
    {
        return getPathIdSpec("/", hierType);
    }

    /**
     * Lists six metadata kinds to request: title, author, access control list, description, MIME
     * type and resource path. Each is added as an empty instance.
     */
    static SelectedMetadata getSelectedMetaData()
    {
        SelectedMetadata sMetaData = new SelectedMetadata();
        sMetaData.addMetadataBase(new Title());
        sMetaData.addMetadataBase(new Author());
        sMetaData.addMetadataBase(new AccessControlList());
        sMetaData.addMetadataBase(new Description());
        sMetaData.addMetadataBase(new MimeType());
        sMetaData.addMetadataBase(new ResourcePath());
        return sMetaData;
    }

}
