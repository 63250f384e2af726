package com.qualara.repository.client.authorization.jaxws;

import com.qualara.mgmt.content.core.service.jaxws.ISSOAuthentication;
import com.qualara.pes.DebugWindow;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.AbstractServer;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.Property;
import com.qualara.security.ws.jaxws.SSOAuthentication;
import com.qualara.security.ws.jaxws.WSSecurityUtil;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.net.MalformedURLException;
import java.util.List;

import javax.xml.ws.BindingProvider;

/**
* Provides access to the web service that is used for SSO authentication.
* <p>
* The SSO authentication service provides functions used to determine
* whether SSO is enabled, get an SSO token and get the service properties.
* </p>
*
*
* @see com.qualara.mgmt.content.core.authorization.plugins.jaxws.ISingleSignOnContributor
*/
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
   public SSOAuthenticationService (RepositoryConnectionDescriptor descriptor)
   {
       super (descriptor);
   }

   /**
    * Returns the SOAP service used by the client to access the
    * repository.
    *
    * @return proxy to SOAP service on server
    * @exception MalformedURLException if the endpoint URL is reported as
    * an unknown protocol type, invalid host name or invalid port
    */
   public SSOAuthentication getSSOAuthentication () throws MalformedURLException
   {
       if (i_ssoAuthentication == null)
       {
    	   // This is the generated JAX-WS service class, not this class, so the fully qualified
    	   // name is required.
    	   com.qualara.security.ws.jaxws.SSOAuthenticationService locator = new com.qualara.security.ws.jaxws.SSOAuthenticationService();

		i_ssoAuthentication = locator.getSSOAuthentication();
		// The endpoint is overridden with the repository connection URL so that calls go to the
		// configured server rather than a fixed address.
		JaxwsClientHelper.setEndpointAddress((BindingProvider) i_ssoAuthentication, getConnectionURL("/security-ws/services/SSOAuthentication").toString());
		
    	   /* Attach the SSO token of the connection, if there is one. */
    	   if (this.connDescriptor.getSsoToken() != null) {
    		   // The token is read and attached only when the proxy is first built; a token set on
    		   // the descriptor later is not added to the cached proxy.
    		   byte[] ssoToken = (byte[]) this.connDescriptor.getSsoToken();
    		   WSSecurityUtil.addBinarySecurityToken(i_ssoAuthentication, ssoToken);
    	   }
          
       }

       return i_ssoAuthentication;
   }

   /**
    * Gets the properties for the SSO contributor.
    *
    * @return SSO contributor properties
    * @exception Exception if an error occurs
    */
   public List<com.qualara.security.schema.jaxb.Property> getSSOProviderProperties() throws Exception
   {
       // An empty string is passed as the argument; a null list returned here would throw in the
       // loop below.
       List<com.qualara.security.schema.jaxb.Property> properties = getSSOAuthentication (). getSSOProviderConfig ("");

       /* Show properties - debugging only. */
       DebugWindow.println ("*** SSO Properties ***");

       // The debug output includes every property value as received.
       for (com.qualara.security.schema.jaxb.Property property : properties)
       {
           DebugWindow.println ("name : " + property.getName());
           DebugWindow.println ("value : " + property.getValue());
       }

       DebugWindow.println ("*** SSO Properties ***");
       return properties;
   }

   /**
    * Gets the token for the authenticated user.
    *
    * @param data data passed to the service
    * @return token used by the client to verify user identity
    * @exception Exception if an error occurs
    */
   public List<Byte> getToken(List<Byte> data) throws Exception
   {
       // Bytes are passed as a boxed list, which matches the JAX-WS binding of this call.
       List<Byte> token = getSSOAuthentication().getToken(data);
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
       boolean isEnabled = getSSOAuthentication(). isSSOEnabled ();
       return isEnabled;
   }

	/**
	 * Prints every returned group to the debug window, then returns the same list; a null result
	 * would throw in the loop below.
	 */
	public List<String> getSSOUsersGroupList(String userName) throws Exception 
	{
		List<String> groups = getSSOAuthentication(). getSSOUsersGroupList(userName);
		
		/* Show groups - debugging only. */
		DebugWindow.println ("*** User groups for SSO User ***");
		DebugWindow.println ("userName : " + userName);
		for (String group : groups)
		{
			DebugWindow.println ("-- group name : " + group);
		}
	   DebugWindow.println ("*** User groups for SSO User ***");

		return groups;
	}

}
