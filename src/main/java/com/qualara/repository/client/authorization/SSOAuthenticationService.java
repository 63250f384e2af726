package com.qualara.repository.client.authorization;

import com.qualara.mgmt.content.core.service.ISSOAuthentication;
import com.qualara.pes.DebugWindow;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.AbstractServer;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.security.schema.Property;
import com.qualara.security.ws.axis.SSOAuthentication;
import com.qualara.security.ws.axis.SSOAuthenticationServiceLocator;

import java.net.MalformedURLException;

import javax.xml.rpc.ServiceException;

/**
 * Provides access to the web service that is used for SSO authentication.
 * <p>
 * The SSO authentication service provides functions used to determine
 * whether SSO is enabled, get an SSO token and get the service properties.
 * </p>
 *
 *
 * @see com.qualara.mgmt.content.core.authorization.plugins.ISingleSignOnContributor
 */

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class SSOAuthenticationService extends AbstractServer implements ISSOAuthentication
{
	/* SOAP service used by client. */
	private SSOAuthentication i_ssoAuthentication;

/**
 * Constructor. Saves repository connection parameters.
 *
 * @param descriptor parameter container
 */
public SSOAuthenticationService(RepositoryConnectionDescriptor descriptor)
{
	super(descriptor);
}

/**
 * Returns the SOAP service used by the client to access the
 * repository.
 *
 * @return proxy to SOAP/rpc service on server
 * @exception MalformedURLException if the endpoint URL is reported as
 * an unknown protocol type, invalid host name or invalid port
 * @exception ServiceException if an initialization problem occurs
 */
public SSOAuthentication getSSOAuthentication()
    throws  MalformedURLException,
        	ServiceException
{
    // The proxy is built once and cached; later changes to the connection URL do not affect it.
    if (i_ssoAuthentication == null)
    {
    	SSOAuthenticationServiceLocator locator =
        new SSOAuthenticationServiceLocator();
    // The path is resolved against the repository connection URL.
    i_ssoAuthentication = locator.getSSOAuthentication(getConnectionURL("/security-ws/services/SSOAuthentication"));
    }

    return i_ssoAuthentication;
}

/**
 * Gets the properties for the SSO contributor.
 *
 * @return SSO contributor properties
 * @exception Exception if an error occurs
 */
public Property[] getSSOProviderProperties()
	throws Exception
{
	// An empty string is passed as the argument; a null array returned here would throw at
	// properties.length.
	Property[] properties = getSSOAuthentication().getSSOProviderConfig("");

	/* Show properties - debugging only. */
	DebugWindow.println("*** SSO Properties ***");
	// The debug output includes every property value as received.
	for (int i = 0; i < properties.length; i++)
	{
		DebugWindow.println("name : " + properties[i].getName());
		DebugWindow.println("value : " + properties[i].getValue());
	}
	DebugWindow.println("*** SSO Properties ***");

	return properties;
}

/**
 * Gets the token for the authenticated user.
 *
 * @param data data passed to the service
 * @return token used by the client to verify user identity
 * @exception Exception if an error occurs
 */
public byte[] getToken(byte[] data)
	throws Exception
{
	// The data and the token are passed straight through, unchanged.
	byte[] token = getSSOAuthentication().getToken(data);
	return token;
}

/**
 * Determines whether single sign on is enabled on the server.
 *
 * @return true if it is, false otherwise
 *
 * @throws Exception if an error occurs
 *
 */
public boolean isSSOEnabled() throws Exception
{
	boolean isEnabled = getSSOAuthentication().isSSOEnabled();
	return isEnabled;
}

}
