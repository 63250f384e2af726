package com.qualara.repository.client.authorization.jaxws;

import com.qualara.mgmt.content.core.authorization.plugins.jaxws.ISingleSignOnContributor;
import com.qualara.pes.DebugWindow;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.Property;

import java.util.List;

/**
* 				   Authorization provides a client-side means of performing authorization
* 				  functions.
* 				  <p>
* 				  Provides a means of determining whether single-sign on is enabled.
* 				  Allows a token to be obtained that can be verified on the server.
* 				</p>
*
*
* @see com.qualara.mgmt.content.core.authorization.plugins.jaxws.ISingleSignOnContributor
* @see SSOAuthenticationService
*/
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class Authorization
{
/* Connection parameters. */
private RepositoryConnectionDescriptor i_connDescriptor;

/* SOAP service used for authentication. */
private SSOAuthenticationService i_ssoService;

/* SSO contributor properties. */
private List<com.qualara.security.schema.jaxb.Property> i_ssoContributorProperties;

/**
* Constructor.
*
* @param connDescriptor descriptor containing connection parameters
*/
public Authorization(RepositoryConnectionDescriptor connDescriptor)
{
       /* Save parameters. */
       i_connDescriptor = connDescriptor;
}

/**
* Determines whether single sign on is enabled.
*
* @return true if it is, false otherwise
* @exception Exception if an error occurs
* @see SSOAuthenticationService
*/
public boolean isSsoEnabled()
       throws Exception
{
       // The first call creates the SSO service lazily through getSsoService.
       boolean ssoEnabled = getSsoService().isSSOEnabled();
       return ssoEnabled;
}

/**
* Retrieve a token to be used to verify this user's identity.
*
* @return token where object instance depends upon SSO contributor employed,
* or null if no contributor could be created
* @throws Exception if an error occurs
*/
public Object getToken()
       throws Exception
{
   // Stays null when no contributor class can be loaded, and that null is what callers receive.
   Object token = null;

   /* Get contributor properties. */
   i_ssoContributorProperties = getSsoService().getSSOProviderProperties();
   // The properties are fetched before the contributor is loaded, so a server call is made even
   // when loading then fails.
   ISingleSignOnContributor ssoContributor = getSsoContributor();

   if (ssoContributor != null)
   {
       // Must run before getServiceToken so the contributor has its properties and service when it
       // builds the token.
       setSsoContributor(ssoContributor);
       token = ssoContributor.getServiceToken();
       DebugWindow.println(ssoContributor.getLogInfo());
   }

   return token;
}

/**
 * Returns the group names the server reports for the given user; exceptions from the service reach
 * the caller.
 */
public List<String> getSSOUsersGroupList(String userName)
       throws Exception
{
   List<String> groupNames = getSsoService().getSSOUsersGroupList(userName);
   return groupNames;

}

/**
* Returns the SSO user authentication service.
*
* @return SSO user authentication service
* @see SSOAuthenticationService
*/
private SSOAuthenticationService getSsoService()
{
	// Created once per Authorization and reused, so every call shares one connection descriptor
	// and one cached proxy.
	if (i_ssoService == null)
		i_ssoService = new SSOAuthenticationService(i_connDescriptor);

	return i_ssoService;
}

/**
* Set properties for SSO contributor and the SSO service it uses.
*
* @param ssoContributor instance of an SSO contributor
* @throws Exception if an error occurs
* @see com.qualara.mgmt.content.core.authorization.plugins.jaxws.ISingleSignOnContributor
*/
private void setSsoContributor(ISingleSignOnContributor ssoContributor)
       throws Exception
{
	ssoContributor.setProperties(i_ssoContributorProperties);
	ssoContributor.setWebService(getSsoService());
}

/**
* This method will dynamically load the SingleSignOn class and return
* an instance of the class which is used for getting the token.
*
* @return the contributor, or null if it could not be created
*/
private ISingleSignOnContributor getSsoContributor()
{
   String ssoPackage = "com.qualara.mgmt.content.core.authorization.plugins.jaxws";
   // The class name is kept exactly as written; a rename would make Class.forName fail, and
   // getToken would return null.
   String ssoClass = "SingleSignOnKerborosContributor";
   Class clazz = null;
   ISingleSignOnContributor ssoContributor = null;

   try
   {
       // Only these three reflection exceptions are caught; a ClassCastException from the cast, or
       // an exception thrown by the constructor, reaches the caller.
       clazz = Class.forName (ssoPackage + "." + ssoClass);
       ssoContributor = (ISingleSignOnContributor) clazz.newInstance ();
       DebugWindow.println ("Created clazz..." + ssoPackage + "." + ssoClass);
   }
   catch (ClassNotFoundException cnf)
   {
       DebugWindow.println (cnf.toString ());
   }
   catch (IllegalAccessException iae)
   {
       DebugWindow.println (iae.toString ());
   }
   catch (InstantiationException ie)
   {
       DebugWindow.println (ie.toString ());
   }

   return ssoContributor;
}

}
