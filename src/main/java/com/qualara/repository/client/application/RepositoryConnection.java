/*
 * Opens web service stubs for a repository server described by a connection descriptor. These are
 * the content repository plus the directory information, provider information and directory
 * management security services. Each stub is created on first request from the inherited
 * connection URL and kept for later calls, and only the content repository stub gets credentials.
 * Static helpers build a throwaway connection to test a descriptor, either by fetching the root
 * folder resource or by asking the server for its version. When the fetch fails with a parsable
 * AxisFault, a readable error message is recorded. Equality and hashing follow the descriptor
 * alone.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.Version;
import com.qualara.repository.ws.axis.ContentRepositoryService;
import com.qualara.repository.ws.axis.ContentRepositoryServiceLocator;
import com.qualara.security.ws.axis.DirectoryInformationServiceLocator;
import com.qualara.security.ws.axis.DirectoryManagement;
import com.qualara.security.ws.axis.DirectoryManagementServiceLocator;
import com.qualara.security.ws.axis.ProviderInformationServiceLocator;
import com.qualara.security.ws.axis.WSSecurityUtil;
import com.qualara.security.ws.core.DirectoryInformation;
import com.qualara.security.ws.core.ProviderInformation;

import java.net.MalformedURLException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;

/**
 * 
 * LEGACY CLASS
 * 
 * Connection to the repository and security web services.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryConnection extends AbstractServer {
	/**
	 * Path appended to the server address for the content repository service; getRepositoryVersion
	 * uses it too.
	 */
	private static final String CONTENT_PATH = "/cr-ws/services/ContentRepository";
	private ContentRepository contentRepository;
	private DirectoryInformation directoryInformation;
	private ProviderInformation providerInformation;
	private DirectoryManagement directoryManagement;
	/**
	 * Set only by pingRepository, when a failure is an AxisFault the parser can read; otherwise it
	 * keeps its last value.
	 */
	private String connectErrorMessage;

	/**
	 * Constructor - for creating connection based on descriptor.
	 * 
	 * @param connDescriptor
	 */
	public RepositoryConnection(RepositoryConnectionDescriptor connDescriptor) {
		super(connDescriptor);
	}

	/**
	 * Method to get web service interface for content repository.
	 * 
	 * @return ContentRepository
	 * @throws MalformedURLException
	 * @throws ServiceException
	 */
	public ContentRepository getContentRepository() throws MalformedURLException, ServiceException {
		// The stub and its credentials are made once, and the same stub serves every later call.
		// If the locator throws, the field stays null and the next call tries again.
		if (contentRepository == null) {
			ContentRepositoryService locator = new ContentRepositoryServiceLocator();
			contentRepository = locator.getContentRepository(getConnectionURL(CONTENT_PATH));
			// Credentials are applied only to this stub; the three security service stubs below
			// are returned without this call.
			setCredentials(contentRepository);
		}
		return contentRepository;
	}

	/**
	 * Method to get web service interface for directory information.
	 * 
	 * @return DirectoryInformation
	 * @throws MalformedURLException
	 * @throws ServiceException
	 */
	public DirectoryInformation getDirectoryInformation() throws MalformedURLException, ServiceException {
		if (directoryInformation == null) {
			DirectoryInformationServiceLocator locator = new DirectoryInformationServiceLocator();
			// Follows the same lazy pattern as the content repository stub, with the service path
			// given inline.
			directoryInformation = locator.getDirectoryInformation(getConnectionURL("/security-ws/services/DirectoryInformation"));
		}
		return directoryInformation;
	}

	/**
	 * Method to get ProviderInformation interface from security service.
	 * 
	 * @return ProviderInformation
	 * @throws MalformedURLException
	 * @throws ServiceException
	 */
	public ProviderInformation getProviderInformation() throws MalformedURLException, ServiceException {
		if (providerInformation == null) {
			ProviderInformationServiceLocator locator = new ProviderInformationServiceLocator();
			providerInformation = locator.getProviderInformation(getConnectionURL("/security-ws/services/ProviderInformation"));
		}
		return providerInformation;
	}

	/**
	 * Method to get web service interface for security admin.
	 * 
	 * @return DirectoryManagement
	 * @throws MalformedURLException
	 * @throws ServiceException
	 */
	public DirectoryManagement getDirectoryManagement() throws MalformedURLException, ServiceException {
		if (directoryManagement == null) {
			DirectoryManagementServiceLocator locator = new DirectoryManagementServiceLocator();
			directoryManagement = locator.getDirectoryManagement(getConnectionURL("/security-ws/services/DirectoryManagement"));
		}
		return directoryManagement;
	}

	/**
	 * @return String
	 */
	@Override
	public String toString() {
		return connDescriptor.toString();
	}

	/**
	 * @return boolean
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof RepositoryConnection) {
			RepositoryConnection other = (RepositoryConnection) object;
			// Two connections with equal descriptors are equal even if their cached stubs differ;
			// hashCode below uses the same descriptor so the two stay consistent.
			return connDescriptor.equals(other.connDescriptor);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return connDescriptor.hashCode();
	}

	public String getRepositoryVersion() {
		String version = null;
		ContentRepositoryServiceLocator locator = new ContentRepositoryServiceLocator();
		try {
			// A fresh stub is built here and is not cached, and setCredentials is not applied to
			// it.
			ContentRepository cr = locator.getContentRepository(getConnectionURL(CONTENT_PATH));
			version = cr.getVersion();
		} catch (Exception e) {
		}

		// Any exception is swallowed above, so null means the version could not be read, whatever
		// the cause.
		return version;
	}

	public boolean pingRepository() {
		// Targets the root folder "/" with no version, so success shows that the service answered
		// a resource request for the root.
		IdentificationSpecifier rootSpecifier = createIdentificationSpecifier("/", "");
		try {
			// Any Throwable, including errors, counts as a failed ping.
			getContentRepository().getResource(rootSpecifier);
			return true;
		} catch (Throwable e) {

			// Only Axis faults update the error message; other failures leave any earlier message
			// in place.
			if (e instanceof AxisFault) {
        WSSecurityUtil.AxisFaultParser afp = WSSecurityUtil.parseAxisFault((AxisFault) e);
        if (afp != null){
          connectErrorMessage = afp.getDisplay();
        }
			}
			return false;
		}
	}

	public static boolean isValidDescriptor(RepositoryConnectionDescriptor descriptor) {

		boolean pingOkay = false;

		RepositoryConnection repositoryConnection = new RepositoryConnection(descriptor);
		// Each check builds a new connection, so no stub or error message carries over from an
		// earlier check.
		pingOkay = repositoryConnection.pingRepository();
		return pingOkay;

	}

	public static Object getConnectionInfo(RepositoryConnectionDescriptor descriptor) {

		boolean pingOkay = false;

		RepositoryConnection repositoryConnection = new RepositoryConnection(descriptor);
		pingOkay = repositoryConnection.pingRepository();
		// Returns the descriptor on success and the error string on failure; the string is null
		// when the failure was not a readable Axis fault.
		if (pingOkay) {
			return descriptor;
		} else {
			return repositoryConnection.getConnectErrorMessage();
		}

	}

	public static boolean isValidServer(RepositoryConnectionDescriptor descriptor) {

		RepositoryConnection repositoryConnection = new RepositoryConnection(descriptor);

		// Unlike isValidDescriptor, this checks only that getVersion answers; the root folder is
		// not fetched.
		String version = repositoryConnection.getRepositoryVersion();

		if (version != null) {
			return true;
		}

		return false;
	}

	private static IdentificationSpecifier createIdentificationSpecifier(String id, String version) {

		// A null version is treated as empty, and an empty version adds no Version element, so the
		// specifier then carries only the path.
		version = version == null ? "" : version;

		IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();

		ResourcePath resourcePath = new ResourcePath();
		resourcePath.setValue(id);
		// The hierarchy type is always FOLDER, matching the root path that pingRepository asks
		// for.
		resourcePath
				.setHierarchyType(com.qualara.repository.schema.types.HierarchyType.FOLDER);

		identificationSpecifier.setIdentifier(resourcePath);

		if (version.length() > 0) {
			Version schemaVersion = new Version();
			schemaVersion.setMarker(version);
			identificationSpecifier.setVersion(schemaVersion);
		}

		return identificationSpecifier;
	}

	public String getConnectErrorMessage() {
		return connectErrorMessage;
	}

}
