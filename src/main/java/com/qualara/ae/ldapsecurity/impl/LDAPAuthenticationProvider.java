/*
 * Authenticates users against an LDAP directory and looks up users and groups for the security
 * layer. login searches for exactly one matching entry, then either binds with the entry's DN and
 * the given password or compares the password against a stored value through isPasswordEqual.
 * findUsers and GroupAttribute.search feed the search methods, and getGroups attaches group
 * memberships to each built User. The consumer field is shared state: each login overwrites it,
 * and search later builds every User with whatever consumer the most recent login stored, which is
 * null before any login. init must run first, because every lookup reads the configuration it
 * sets.
 */
package com.qualara.ae.ldapsecurity.impl;

import com.qualara.ae.ldapsecurity.config.LDAPSecurityProviderConfiguration;
import com.qualara.ae.ldapsecurity.config.UserSearchFilter;
import com.qualara.ae.ldapsecurity.search.GroupAttribute;
import com.qualara.ae.ldapsecurity.search.GroupsByAttribute;
import com.qualara.ae.ldapsecurity.search.GroupsByFilterExpression;
import com.qualara.ae.ldapsecurity.search.LDAPRecord;
import com.qualara.ae.ldapsecurity.search.UserAttribute;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.User;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.cred.UserPasswordCredentials;
import com.qualara.ae.security.exceptions.InvalidCredentialsException;
import com.qualara.ae.security.provider.AuthenticationProvider;
import com.qualara.ae.security.provider.Matcher;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

// Implements an Authentication Provider for an LDAP server
public class LDAPAuthenticationProvider implements AuthenticationProvider {
	private static final Logger log = Logger.getLogger(LDAPAuthenticationProvider.class);
	/**
	 * Set only by init; it stays null until then, and login then fails with
	 * InvalidCredentialsException because no lookup is attempted.
	 */
	private LDAPSecurityProviderConfiguration configuration = null;

	private static final String PASSWORD_TOKEN = "userPassword";
	private static final String UNIQUE_NAME = "uniqueName";


	/**
	 * Overwritten by every login call and read by the attribute-carrying makeUser, so search
	 * results carry the last login's consumer.
	 */
	private Consumer consumer = null;

	public void init(SecurityProviderConfiguration configuration) {
		// The cast throws ClassCastException if a configuration of another provider type is
		// passed.
		this.configuration = (LDAPSecurityProviderConfiguration)configuration;
	}

	public SecurityProviderConfiguration getConfiguration() {
		return this.configuration;
	}

	public void close() {
		System.out.println("Unused close");
	}

	public User login(Credentials cred) {
		boolean loginOK = false;
		InitialContext ctx = null;
		String userId = cred.getEntityName();
		String ldapUser = null;
        // Rejects null, blank or backslash-containing ids before any directory access, so for
        // example "CORP\\jdoe" fails at once.
        if(userId == null || (userId != null && userId.trim().length() == 0) || userId.contains("\\")) // get rid of domains
        {
          throw new InvalidCredentialsException(userId);
        }
		
		Consumer loginConsumer = cred.getConsumer();
		consumer = loginConsumer;
		
		try {
		  if( cred instanceof UserPasswordCredentials) {
			  String userPassword = null;
			  if (cred instanceof UserPasswordCredentials) {

				  UserPasswordCredentials upc = (UserPasswordCredentials) cred;
				  userPassword = upc.getPassword();
			  }

			  // Now lets build the dirContextEnvironment as we may need it below  	
			  if( this.configuration != null ) {
				  List<String> attributeList = new ArrayList<String>();
				  attributeList.add(this.configuration.getUserFilter().getPasswordAttribute());
				  // wildCards is false here, so the id is searched as given and not widened with a
				  // trailing '*'.
				  Map<String,LDAPRecord> resultTreeMap = this.findUsers(userId, false, attributeList);
				  Hashtable<String, String> myenv = this.configuration.createDirContextEnvironment();

				  // Zero matches or several matches both leave loginOK false, and the method ends
				  // by throwing InvalidCredentialsException with the entity name.
				  if(resultTreeMap.keySet().size() == 1) 
				  {
					  // Replaces the caller's id with the single key the search returned, so later
					  // steps use the directory's form of the name.
					  userId = (String)resultTreeMap.keySet().toArray()[0];
					  LDAPRecord record = resultTreeMap.get(userId);  
                      
                      // The returned User is named by this uniqueName attribute value rather than
                      // by the typed id, and groups are resolved for it.
                      ldapUser = record.getValue(UNIQUE_NAME);
                      
					  UserSearchFilter userFilter = this.configuration.getUserFilter();
					  try {
						  if(userFilter.isContextBinding()) {
							  // an empty password would make the bind anonymous and let it succeed
							  if (userPassword == null || userPassword.length() == 0) {
								  loginOK = false;
							  } else {
								  String userDN = record.getNamespaceName();
								  myenv.put(Context.SECURITY_PRINCIPAL, userDN);
								  myenv.put(Context.SECURITY_CREDENTIALS, userPassword );
								  ctx = new InitialContext(myenv);
								  loginOK = true;
							  }
						  }
						  else {
							  // Reads the "userPassword" attribute of the record; comparePassword
							  // turns a missing value into a failed login.
							  String storedPassword = record.getValue(PASSWORD_TOKEN);					  
							  String defaultDigestAlgorithm = userFilter.getPasswordDigest();
							  loginOK = this.comparePassword(defaultDigestAlgorithm, storedPassword, userPassword );
						  }
					  }
					  catch (Exception e) {
						  loginOK = false;
					  }
					  finally 
					  {
						  // Runs on both branches; on the comparison branch ctx is still null when
						  // it is closed.
						  LDAPUtils.closeContext(ctx);
					  }
				  }
			  }
		  }
		  if(loginOK) {
	                  return makeUser(loginConsumer, this.configuration, ldapUser);
		  }
		}
		catch(Throwable e) {
			throw new InvalidCredentialsException(e);
		}
		
		throw new InvalidCredentialsException(cred.getEntityName());
	}

	public User login(Credentials cred, Matcher matcher) {
		// The matcher is ignored; this overload behaves exactly like login(cred).
		return login(cred);
	}

	public void logout(User user) {
		// Logging out only writes a debug line; no session or directory state is touched.
		if( log.isEnabledFor(Level.DEBUG) ) {
			log.debug("Logging out: " + user);
		}
	}

	public Iterator<String> searchUsers(String text) {
		List<String> users = new ArrayList<String>();
		if( text == null ) {
			return users.iterator();
		}

		try {
			// Requests no extra attributes; findUsers widens the text, so "jo" is searched as
			// "jo*".
			Map<String,LDAPRecord> userRecords = this.findUsers(text, true, new ArrayList<String>());
			userRecords.keySet();
			for (String user : userRecords.keySet()) {
				users.add(user);
			}
			return users.iterator();
		} catch (Throwable e) {
			if( log.isEnabledFor(Level.ERROR) ) {
				log.error(e.getLocalizedMessage());
			}
			return users.iterator();
		}
	}

	public Iterator<User> search(String text, List<String> attributes) {
		List<User> users = new ArrayList<User>();

		if(text == null){
			return users.iterator();
		}

		try {
			Map<String,LDAPRecord> userRecords = this.findUsers(text, true, attributes);
			userRecords.keySet();
			for (String user : userRecords.keySet()) {
				// Each hit costs a group lookup through getGroups, and its attributes come from
				// the record's attribute map.
				users.add(makeUser(this.configuration, user, userRecords.get(user).getAttributeMap()));
			}
			return users.iterator();
		} catch (Throwable e) {
			if( log.isEnabledFor(Level.ERROR) ) {
				log.error(e.getLocalizedMessage());
			}
			return users.iterator();
		}
		
		
	}

	public Iterator<User> search(String pattern) {
		// Delegates with an empty attribute list, so only default attributes are returned.
		return search(pattern, new ArrayList());
	}

	public Iterator<Group> searchGroups(String pattern) {
		List<Group> groups = new ArrayList<Group>();
		if(pattern == null){
			return groups.iterator();
		}

		try {
			Map<String,LDAPRecord> groupRecords = null ;
			String searchString = pattern;
			// Appends '*' only when the pattern has none, so "adm" becomes "adm*" while "a*m" is
			// used unchanged.
			if(pattern.indexOf('*') < 0 )
				searchString += '*';
			groupRecords = GroupAttribute.search(configuration, searchString, null);
			groupRecords.keySet();
			for (String groupName : groupRecords.keySet()) {
				groups.add(new Group(groupName));
			}
			return groups.iterator();
		} catch (Throwable e) {
			if( log.isEnabledFor(Level.ERROR) ) {
				log.error(e.getLocalizedMessage());
			}
			return groups.iterator();
		}
	}

	
	/**
	 * With wildCards true a pattern lacking '*' gets one appended, for example "smith" becomes
	 * "smith*"; with false the pattern goes to UserAttribute.search unchanged for an exact lookup.
	 */
	protected Map<String,LDAPRecord> findUsers(String pattern, boolean wildCards, List<String> additionalAttributes ) throws Throwable {
		Map<String,LDAPRecord> resultTreeMap = null;
		String searchString = pattern;
		if (wildCards && pattern.indexOf('*') < 0)
			searchString += '*';
		resultTreeMap = UserAttribute.search(configuration, searchString, additionalAttributes, wildCards );
		return resultTreeMap;
	}


	protected List<Group> getGroups(LDAPSecurityProviderConfiguration config, String userId){
		List<Group> groupsList = new ArrayList<Group>();
		// A null group filter means no group lookup at all, and the user ends up with an empty
		// group set.
		String groupFilter = config.getUserFilter().getGroupUserFilter();
		if (groupFilter != null) {
			// Filters with a $DN or $ID placeholder are evaluated as expressions; any other filter
			// is treated as a membership attribute.
			if (groupFilter.indexOf("$DN") >= 0 || groupFilter.indexOf("$ID") >= 0) {
				groupsList = GroupsByFilterExpression.search(config, userId);
			} else {
				//try the membership attribute filter
				groupsList = GroupsByAttribute.search(config, userId);
			}
		}
		return groupsList;
	}

	/**
	 * If storedPassword begins with the '{[digest]}' syntax, e.g. {MD5}, apply [digest] to the user password;
	 * otherwise apply the default digest, or compare as plain text when there is none.
	 * 
	 * @param defaultDigestAlgorithm
	 * @param storedPassword
	 * @param userPassword
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	@SuppressWarnings("unused")
	protected static boolean isPasswordEqual(String defaultDigestAlgorithm, String storedPassword, String userPassword) throws NoSuchAlgorithmException {
		
		boolean successful = false;
		// Only a value that starts with '{' and contains '}' counts as prefixed; "{MD5abc" is
		// treated as an unprefixed value.
		int rbracketIndex = storedPassword.indexOf('}');
		if( !storedPassword.startsWith("{") || rbracketIndex == -1 ) {
			if( log.isEnabledFor(Level.DEBUG) ) {
				log.debug("---- password NOT prefixed with {[digest]}");
				}
			if(defaultDigestAlgorithm == null)
			{
				// With no default digest the comparison is exact and case-sensitive plain text.
				successful = storedPassword.equals(userPassword) ? true: false;
			}
			else
			{
				if( log.isEnabledFor(Level.DEBUG) ) {
					log.debug("---- using default digest : "+defaultDigestAlgorithm);
					}
				final MessageDigest md = MessageDigest.getInstance(defaultDigestAlgorithm);
				md.reset();
				md.update(userPassword.getBytes());
				// The default digest is compared as hex, ignoring case, so an upper-case or
				// lower-case hex value in the directory both match.
				String digestedUserPassword = new String( Hex.encodeHex(md.digest()) );
				successful = digestedUserPassword.equalsIgnoreCase(storedPassword) ? true : false;
			}
		} else {
			// For "{MD5}XrY7u+Ae7tCTyyK7j1rNww==" the digest is "MD5" and the compared value is
			// the Base64 text after the brace.
			String digest = storedPassword.substring(1, rbracketIndex);
			storedPassword = storedPassword.substring(rbracketIndex + 1);
			if( log.isEnabledFor(Level.DEBUG) ) {
				log.debug("---- Extracted digest = " + digest);
				}
			// lets figure out how to digest
			final MessageDigest md = MessageDigest.getInstance(digest);
			md.reset();
	    	md.update(userPassword.getBytes());
	    	if( "MD5".equalsIgnoreCase( digest ) ) {
	    		String digestedUserPassword = new String(Base64.encodeBase64(md.digest()));
	    		successful = (digestedUserPassword.equals(storedPassword)) ? true: false;
	    	} else if( "SHA".equalsIgnoreCase( digest ) ) {
	    		String digestedUserPassword = new String(Base64.encodeBase64(md.digest()));
	    		successful = (digestedUserPassword.equals(storedPassword)) ? true: false;
	    	} else {
	    		// Lastly lets assume hex if not anything else
	    		String digestedUserPassword = new String( Hex.encodeHex(md.digest()) );
	    		successful = digestedUserPassword.equalsIgnoreCase(storedPassword) ? true : false;
	    	}
		}
		if( log.isEnabledFor(Level.DEBUG) ) {
			log.debug("---- password matches ? " + successful);
			}
		return successful;
	}

    private User makeUser(Consumer userConsumer, LDAPSecurityProviderConfiguration config,String userId){
		// Collecting into a HashSet collapses groups that compare equal, so duplicate memberships
		// appear once.
		Set<Group> groupSet = new HashSet<Group>();
		List<Group> groupsList = this.getGroups(config, userId);
		Iterator<Group> it = groupsList.iterator();
		while(it.hasNext()){
			Group group = it.next();
			groupSet.add(group);
		}
		return new User(userConsumer, userId, groupSet);
	}

    private User makeUser(LDAPSecurityProviderConfiguration config,String userId, Map<String, String> attributes){
		Set<Group> groupSet = new HashSet<Group>();
		List<Group> groupsList = this.getGroups(config, userId);
		Iterator<Group> it = groupsList.iterator();
		while(it.hasNext()){
			Group group = it.next();
			groupSet.add(group);
		}
		return new User(this.consumer, userId, groupSet, attributes);
	}

	
	/**
	 * Starts from true and clears it on each failure path, so only a present stored value that
	 * isPasswordEqual accepts yields true.
	 */
	private final boolean comparePassword(String defaultDigestAlgorithm, String storedPassword, String inUserPassword) {
    	boolean returnValue = true;
    	try {
	    	// A null value means the search returned no password attribute for the entry.
	    	if( storedPassword == null ) {
	    		if( log.isEnabledFor(Level.WARN) ) {
	    		  log.warn("Invalid Password returned from LDAP Server { Probably a bad search attribute }");
	    		}
	    		returnValue = false;
	    	} else {
	    		if( ! LDAPAuthenticationProvider.isPasswordEqual(defaultDigestAlgorithm, storedPassword, inUserPassword) ) {
	    			returnValue = false;
	    		}
	    	}
    	}
    	catch (NoSuchAlgorithmException e){
    		if( log.isEnabledFor(Level.ERROR) ) {
    			log.error(e.toString(),e);
    		}
    		returnValue = false;
		}
    	return returnValue;
    }

	public Map<String,Boolean> validateSecurityProviderConfiguration(SecurityProviderConfiguration config){
		// Returns null while init has not run, although the checks below use the config argument
		// rather than the stored configuration.
		if(this.configuration == null) {
			return null;
		}

		// Only true flags are put, under "connectionError", "credentialsError" and
		// "usersNotFound"; an absent key means that problem was not detected.
		Map<String,Boolean> results = new HashMap<String,Boolean>();
		
		LDAPSecurityProviderConfiguration configuration = (LDAPSecurityProviderConfiguration)config;
		//Get DirContext environment
		Hashtable<String, String> env = configuration.getContextEnviroment();
		List<String> attributeList = new ArrayList<String>();
		attributeList.add(configuration.getUserFilter().getPasswordAttribute());
		// If building the environment throws NamingException, env stays null and the connection
		// attempts below run with it.
		if(env == null) {
		  try {
		    env = configuration.createDirContextEnvironment();
		  }
		  catch(NamingException e) {}
		}
		//try to connect
		LdapContext ctx = null;
		try {
		    ctx = new InitialLdapContext(env, null);
		}	
		catch(NamingException e){
			// The first attempt only flags unreachable servers and malformed URLs; other naming
			// errors are left for the second attempt.
			if( e.getRootCause() instanceof ConnectException ) {
				results.put("connectionError", true);
			}
			if( e.getRootCause() instanceof MalformedURLException ){
				results.put("connectionError", true);
			}
		}
		catch(Exception e) {
			results.put("connectionError", true);
		}
		finally {
		  LDAPUtils.closeContext(ctx);
		}
		
		//validate Connection
		try {
			// The second attempt classifies authentication failures and unknown hosts, which the
			// first attempt did not record.
			ctx = new InitialLdapContext(env, null);
		}	
		catch(NamingException e){
			if( e instanceof AuthenticationException ) {
				results.put("credentialsError", true);
			}
			if( e.getRootCause() instanceof UnknownHostException ) {
				results.put("connectionError", true);
			}
		}
		catch(Exception e) {
		}
		finally {
			 LDAPUtils.closeContext(ctx); 
		}
		//Validate users
		Iterator<String> users = new ArrayList<String>().iterator();
		try{
			 // Search failures leave the empty iterator in place, so an error counts the same as
			 // finding nobody.
			 users = UserAttribute.search(configuration, "*", new ArrayList<String>(), true).keySet().iterator();
		}
		catch(Throwable e){
		}
		Iterator<String> groups = new ArrayList<String>().iterator();
		try{
			 groups = GroupAttribute.search(configuration, "*", null).keySet().iterator();
		}
		catch(Throwable e){
		}
		
		// "usersNotFound" is set only when both the user search and the group search returned
		// nothing.
		if( (!users.hasNext()) && (!groups.hasNext())  ){
			results.put("usersNotFound", true);
		}	
		return results;
	}
}
