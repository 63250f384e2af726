package com.qualara.ae.security.provider;

import com.qualara.ae.security.Group;
import com.qualara.ae.security.User;
import com.qualara.ae.security.cred.Credentials;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Use AEConnection.getAuthenticationProvider instances to manage instances of AuthenticationProvider
 */
public interface AuthenticationProvider
{
	/**
	 * Initialize a provider with a configuration. This should be called immediately after the provider is created
	 * @param config - the configuration
	 */
	public void init(final SecurityProviderConfiguration config);
	/**
	 * Get the configuration for this provider
	 * @return the configuration
	 */
	public SecurityProviderConfiguration getConfiguration();
	/**
	 * 
	 * Check the login credentials for this authentication provider to determine if the caller is valid
	 * @param credentials - the credentials
	 * @return a User object. If successfully verified, you can access the user name, GUID and issuer property
	 * @exception AECredentialsNotValidException - if the credentials are not valid.
	 */
	public User login(final Credentials credentials);
	/**
	 * Check the login credentials for this authentication provider to determine if the caller is valid
	 * @param credentials - the credentials
	 * @param userNameMatcher - the matcher to determine if the username is valid
	 * @return a User object. If successfully verified, you can access the user name, GUID and issuer property
	 * @exception AECredentialsNotValidException - if the credentials are not valid.
	 */
	public User login(final Credentials credentials, final Matcher userNameMatcher);
	/**
	 * Search this provider for the given user, with the default list of attributes. 
	 * <p>The object class used to search for Group is added automatically, as 'objectClass'='groupOfUniqueNames'
	 * @param namePattern the pattern to search with, eg fr* will match a user called fred.
	 * @return an Iterator of User objects. The Iterator context has one attribute, a List&lt;String&gt; and whose key is "listOfAttributes". The list contains the attributes returned by the Iterator next() method.
	 * @exception AESecurityException if called when AEConnection is not administration enabled
	 * @exception UnsupportedOperationException if the provider cannot do a search
	 */
	public Iterator<User> search(final String namePattern);
	
	/**
	 * Search this provider for the given user. Any Group found using the name pattern is automatically 
	 * added to the list of LDAP attributes requested. The group name property identifies the group that the user is in. 
	 * <p>The object class used to search for Group is added automatically, as 'objectClass'='groupOfUniqueNames'. You should
	 * not specify with this object class; if you do, you will retrieve a list of User objects that contains the Group objects.
	 * </p>
	 * @param namePattern - the pattern to search with, eg fr* will match fred
	 * @param listOfAttributes - the attributes to find. You cannot specify attribute names that start with ~ or = (these are system defined attributes for the Iterator).
	 * @return an Iterator of User objects. The Iterator context has one attribute, a List&lt;String&gt; and whose key is "listOfAttributes". The list contains the attributes returned by the Iterator next() method.
	 * @exception AESecurityException if called when AEConnection is not administration enabled
	 * @exception AEInvalidArgumentsException if listOfAttributes contains attribute names prefixed with ~ or =.
	 * @exception UnsupportedOperationException if the provider cannot do a search
	 */
	public Iterator<User> search(final String namePattern, final List<String> listOfAttributes);

	/**
	 * Search this provider for the given user, and return an Iterator over String values of the user names that match the parameter. 
	 * <p>The User object class is <tt>groupOfNames</tt>
	 * </p>
	 * @param namePattern the pattern to search with, eg fr* will match fred and frieda
	 * @return an Iterator over the User names
	 * @exception AESecurityException if called when AEConnection is not administration enabled
	 * @exception UnsupportedOperationException if the provider cannot do a search
	 */
	public Iterator<String> searchUsers(final String namePattern);
	
	/**
	 * Search this provider for the given group, and return an Iterator over the groups that match the parameter. 
	 * <p>The Group object class is <tt>groupOfUniqueNames</tt>
	 * </p>
	 * @param namePattern - the pattern to search with, eg an7* will match an7018
	 * @return an Iterator over the Group objects
	 * @exception AESecurityException if called when AEConnection is not administration enabled
	 * @exception UnsupportedOperationException if the provider cannot do a search
	 */
	public Iterator<Group> searchGroups(final String namePattern);

	/**
	 * Log a user out
	 * This call completes the user identity process and should be called when the user is finished with
	 * 
	 * @param user - the user object that was returned from the login method
	 */
	public void logout(final User user);
	/**
	 * Close this provider. If the provider is a static provider for the system, this call instructs the system to unplug the provider
	 * and close it.
	 * 
	 * @exception AECredentialsNotValidException - if credentials not valid.
	 */
	public void close();
	/**
	 * Validate a SecurityProviderConfiguration before adding or updating. Converts a SecurityProviderConfiguration into an
	 * AuthenticationProvider object. The AuthenticationProvider is used to validate the user name and password that the
	 * SecurityProviderConfiguration is based on.
	 * <p>
	 * The underlying implementation uses the class name in <i>config</i> to load config.getProviderClass()and
	 * Class.getConstructor().newInstance(config) to initialize a new instance of the provider.
	 * </p><p>The Map contains the keys:<i>
	 * <br>"parameter" // boolean - true if the config parameters are ok
	 * <br>"isProviderStatic" // boolean - true if the provider is statically provisioned
	 * <br>"isProviderIdentity" // boolean - true if the provider supports identity search
	 * <br>"isProviderSearchable" // boolean - true if the provider supports object search
	 * <br>"canUpdate"// boolean - true if the AEConnection can update the provider.
	 * </i>
	 * </p>
	 * <p>Do not use this interface to check the validity of any specific user or group; use verify() for that.
	 * </p>
	 * @param config - the configuration object
	 * @return a map/hashtable of Boolean, with the values explained above, in a rough order: most important is "parameter"
	 * @exception AECredentialsNotValidException - if the check process requires credentials and they are not valid
	 */
	public Map<String, Boolean> validateSecurityProviderConfiguration(final SecurityProviderConfiguration config);
}
