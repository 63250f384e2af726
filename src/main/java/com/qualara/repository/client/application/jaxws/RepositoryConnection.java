/*
 * Wraps a repository connection descriptor and hands out JAX-WS proxies for the content repository
 * and three security services. Each proxy is built on first request, pointed at a fixed path under
 * the connection URL and then reused. pingRepository tests the connection by fetching the root
 * folder resource. On failure it records a readable message that getConnectErrorMessage returns
 * later. The static helpers each build a throwaway connection to test a descriptor, either by
 * pinging or by asking for the server version. Equality and hashing depend only on the descriptor.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.repository.ws.jaxws.ContentRepositoryService;
import com.qualara.security.ws.jaxws.DirectoryInformation;
import com.qualara.security.ws.jaxws.DirectoryInformationService;
import com.qualara.security.ws.jaxws.DirectoryManagement;
import com.qualara.security.ws.jaxws.DirectoryManagementService;
import com.qualara.security.ws.jaxws.ProviderInformation;
import com.qualara.security.ws.jaxws.ProviderInformationService;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.net.MalformedURLException;
import java.util.Iterator;

import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * Identifies a connection to a Repository Server.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class RepositoryConnection extends AbstractServer {

    /**
     * Appended to the connection URL both for the cached content proxy and for the one-off proxy
     * in getRepositoryVersion.
     */
    private static final String CONTENT_PATH  = "/cr-ws/services/ContentRepository"; 

    /**
     * These proxies start null and are filled by their getters on first use. Nothing here clears
     * them, so a connection keeps the same proxy and endpoint.
     */
    private ContentRepository contentRepository;

    private DirectoryInformation directoryInformation;
    
    private ProviderInformation providerInformation;

    private DirectoryManagement directoryManagement;
    
    /**
     * Set only when pingRepository fails, and not cleared by a later successful ping; null until
     * the first failure.
     */
    private String connectErrorMessage;
    
    /**
     * Create a connection with a repository.
     * @param connDescriptor repository connection descriptor
     */
    public RepositoryConnection( final RepositoryConnectionDescriptor connDescriptor ) {
        super( connDescriptor );
    }
    
    /**
     * The caller is responsible for performing any necessary exception handling
     * upon invocation.
     * @return the content repository
     * @throws MalformedURLException
     */
    public ContentRepository getContentRepository() throws MalformedURLException {

        // The proxy is stored only after its endpoint and credentials are set. An exception from
        // the URL or credential step leaves the field null, and the next call tries again.
        if (contentRepository == null) {
            final ContentRepositoryService locator = new ContentRepositoryService();
            final ContentRepository cr = locator.getContentRepository();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)cr, getConnectionURL(CONTENT_PATH).toString());
            // Only the content proxy gets setCredentials in this class; the three security proxies
            // are given just an endpoint.
            setCredentials( cr );
            contentRepository = cr;
        }
        return contentRepository;
    }


    /**
     * The caller is responsible for performing any necessary exception handling
     * upon invocation.
     * @return the directory information endpoint 
     * @throws MalformedURLException
     */
    public DirectoryInformation getDirectoryInformation() throws MalformedURLException {

        if (directoryInformation == null) {
            final DirectoryInformationService locator = new DirectoryInformationService();
            final DirectoryInformation di = locator.getDirectoryInformation();
            // The security services use a different path prefix from the content service, on the
            // same connection URL.
            JaxwsClientHelper.setEndpointAddress((BindingProvider)di, getConnectionURL( "/security-ws/services/DirectoryInformation").toString());
            directoryInformation = di;
        }
        return directoryInformation;
    }



    /**
     * The caller is responsible for performing any necessary exception handling
     * upon invocation.
     * @return the provider information endpoint 
     * @throws MalformedURLException
     */
    public ProviderInformation getProviderInformation() throws MalformedURLException {

        if (providerInformation == null) {
            final ProviderInformationService locator = new ProviderInformationService();
            final ProviderInformation pi = locator.getProviderInformation();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)pi, getConnectionURL("/security-ws/services/ProviderInformation").toString());
            providerInformation = pi;
        }
        return providerInformation;
    }


    /**
     * The caller is responsible for performing any necessary exception handling
     * upon invocation.
     * @return the directory management endpoint 
     * @throws MalformedURLException
     */
    public DirectoryManagement getDirectoryManagement() throws MalformedURLException {

        if ( directoryManagement == null ) {
            final DirectoryManagementService locator = new DirectoryManagementService();
            final DirectoryManagement dm = locator.getDirectoryManagement();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)dm, getConnectionURL( "/security-ws/services/DirectoryManagement").toString());
            directoryManagement = dm;
        }
        return directoryManagement;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return connDescriptor.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals ( final Object obj ) {
        // Two connections are equal when their descriptors are equal, whatever proxies they have
        // cached; hashCode uses the same descriptor, so the two stay consistent.
        if ( obj instanceof RepositoryConnection ) {
            final RepositoryConnection other = (RepositoryConnection)obj;
            return connDescriptor.equals( other.connDescriptor );
        }
        return false;
    }

    /* 
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return  connDescriptor.hashCode();
    }

    /**
     * @return the repository version, or null if there's a problem talking to the server.
     */
    public String getRepositoryVersion() {
        String version = null;
        // Unlike getContentRepository, this builds a fresh proxy on every call, skips
        // setCredentials and does not cache the proxy. Any exception, a bad URL included, gives
        // null.
        final ContentRepositoryService locator = new ContentRepositoryService();
        try {
            final ContentRepository cr = locator.getContentRepository();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)cr, getConnectionURL(CONTENT_PATH).toString());
            version = cr.getVersion();
        } catch (Exception e) {
            // do nothing
        }
        return version;
    }

    /**
     * @return true if connected; otherwise false
     */
    public boolean pingRepository ( ) {
        final IdentificationSpecifier rootSpecifier =  createIdentificationSpecifierJaxws("/", ""); //$NON-NLS-1$
        try {
            // Success means only that the call returned without throwing; the returned resource is
            // ignored.
            getContentRepository().getResource( rootSpecifier );
        } catch ( SOAPFaultException e ) {
            // With detail entries, the text of every entry whose local name is display, ignoring
            // case, is joined without separators; if none matches, the message is empty. Without
            // detail the fault string is used. A null fault still returns false but keeps any
            // earlier message.
            final SOAPFault fault = e.getFault();
            if ( fault != null ) {
                final StringBuilder displayBuff = new StringBuilder();
                final Detail detail = fault.getDetail();
                if ( detail != null ) {
                    final Iterator<DetailEntry> details = detail.getDetailEntries();
                    while ( details.hasNext() ) {
                        final DetailEntry entry = details.next();
                        if ( entry.getLocalName().equalsIgnoreCase( "display" ) ) {
                            displayBuff.append( entry.getTextContent() );
                        }
                         
                    }
                } else {
                    displayBuff.append( fault.getFaultString() );
                }
                connectErrorMessage = displayBuff.toString();
            }
            return false;
        } catch ( Throwable e ) {
            // Any other failure, including MalformedURLException from getContentRepository,
            // records the exception's localized message, which may be null.
            connectErrorMessage = e.getLocalizedMessage();
            return false;
        }

        return true;
    }
    
    /**
     * @param descriptor the repository connection descriptor to check
     * @return true if descriptor references a valid server
     */
    public static boolean isValidDescriptor( final  RepositoryConnectionDescriptor descriptor ) {
        boolean pingOkay = false;
        // Each check uses a new connection, so it shares no proxy with existing connections.
        RepositoryConnection repositoryConnection = new RepositoryConnection( descriptor );
        pingOkay = repositoryConnection.pingRepository();
        return pingOkay;
    }
    
    /**
     * @param descriptor the repository connection descriptor to check
     * @return the descriptor if it's valid; otherwise, it returns the error message string.
     */
    public static Object getConnectionInfo( final  RepositoryConnectionDescriptor descriptor ) {
        // The return type depends on the outcome. It is the descriptor itself on success,
        // otherwise the error message String, which may be null or empty. Callers tell the two
        // apart by type.
        boolean pingOkay = false;
        RepositoryConnection repositoryConnection = new RepositoryConnection( descriptor );
        pingOkay = repositoryConnection.pingRepository();
        if ( pingOkay ) {
            return descriptor;
        }
        return repositoryConnection.getConnectErrorMessage();
    }

    /**
     * @param connDescriptor the repository connection descriptor to check
     * @return True if the specified endpoint reports a repository version
     */
    public static boolean isValidServer( final RepositoryConnectionDescriptor connDescriptor ) {
        boolean connectionSucceeded = false;
        final RepositoryConnection repositoryConnection = new RepositoryConnection( connDescriptor );
        // Only checks that the version call returns a non-null value, using the proxy without
        // credentials that getRepositoryVersion builds.
        final String version = repositoryConnection.getRepositoryVersion();
        if ( version != null ) {
            connectionSucceeded = true;
        }
        return connectionSucceeded;
    }

    /**
     * @return a jaxws identification specifier
     */
    private static IdentificationSpecifier createIdentificationSpecifierJaxws( final String id, final String version ) {
        // A null or empty version adds no Version element; any other value becomes the version
        // marker. The path is always typed as a folder.
        String workingVersion = (version == null) ? "" : version;
        final IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();
        final ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(id);
        resourcePath.setHierarchyType(HierarchyType.FOLDER);
        identificationSpecifier.setIdentifier(resourcePath);
        if ( workingVersion.length() > 0 ) {
            final Version schemaVersion = new Version();
            schemaVersion.setMarker( workingVersion );
            identificationSpecifier.setVersion(schemaVersion);
        }
        return identificationSpecifier;
    }

    /**
     * @return connectErrorMessage
     */
    public String getConnectErrorMessage() {
        return connectErrorMessage;
    }

}
