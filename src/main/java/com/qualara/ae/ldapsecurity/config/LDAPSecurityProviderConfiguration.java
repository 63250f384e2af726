/*
 * Holds the connection, bind and search settings for the LDAP security provider and turns them
 * into a JNDI environment table or JSON. The constructor runs init, which fixes the provider name
 * and class, replaces both filter objects and applies setDefaults, so a new instance starts from
 * the built-in defaults. createDirContextEnvironment rebuilds the table from the current fields on
 * each call and also stores it. toJson and fromJObject use the same key names, and copy yields an
 * instance with separately cloned filters.
 */
package com.qualara.ae.ldapsecurity.config;

import com.qualara.ae.ldapsecurity.impl.LDAPAuthenticationProvider;
import com.qualara.ae.security.provider.AbstractSecurityProviderConfiguration;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;

import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;

import javax.naming.NamingException;

/**
 * LDAPSecurityProviderConfiguration is ldap specific configurations contains required configuration details
 * required for ldap security provider.
 */
public class LDAPSecurityProviderConfiguration extends AbstractSecurityProviderConfiguration{
	
	/**
	 * Passed to JNDI as java.naming.factory.initial; neither this nor the referral value below has
	 * a setter, so every environment built here uses them.
	 */
	private String m_contextIntialContextFactory = "com.sun.jndi.ldap.LdapCtxFactory";
	private String m_contextReferral = "follow";
    public static final int PAGE_SIZE = 1000;
	private String hostURL;
	private boolean useSSL;
	private String username;
	private String password;
	private boolean isAnonymousBind;
	private boolean usePageSearchResult;
	/**
	 * These initialisers run before the constructor body, so init replaces both objects straight
	 * away.
	 */
	private UserSearchFilter userFilter = new UserSearchFilter();
	private GroupSearchFilter groupFilter = new GroupSearchFilter();
	private Hashtable<String,String> contextEnviroment;
	
	/**
	 * Gets host URL.
	 * @return host URL
	 */
    public String getHostURL() {
		return hostURL;
	}

    /**
     * Sets host URL
	 * @param hostURL host URL
	 */
	public void setHostURL(String hostURL) {
		this.hostURL = hostURL;
	}

	public boolean isUseSSL() {
		return useSSL;
	}

	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	/**
	 * Gets ldap user name.
	 * @return user name. 
	 */
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isAnonymousBind() {
		return isAnonymousBind;
	}

	public void setAnonymousBind(boolean isAnonymousBind) {
		this.isAnonymousBind = isAnonymousBind;
	}
	
    public boolean isUsePageSearchResult() {
		return usePageSearchResult;
	}

	public void setUsePageSearchResult(boolean usePageSearchResult) {
		this.usePageSearchResult = usePageSearchResult;
	}

	/**
     * Gets user search filter configuration.
     * @return UserSearchFilter
     */
    public UserSearchFilter getUserFilter() {
		return userFilter;
	}

	public void setUserFilter(UserSearchFilter userFilter) {
		this.userFilter = userFilter;
	}

	/**
	 * Gets group search filter configuration.
	 * @return GroupSearchFilter
	 */
	public GroupSearchFilter getGroupFilter() {
		return groupFilter;
	}

	public void setGroupFilter(GroupSearchFilter groupFilter) {
		this.groupFilter = groupFilter;
	}

	/**
	 * Gets context environment.
	 * @return context environment.
	 */
	public Hashtable<String, String> getContextEnviroment() {
		// Returns the table from the last createDirContextEnvironment or setter call, or null
		// before either.
		return contextEnviroment;
	}

	/**
	 * Sets context environment.
	 * @param contextEnviroment
	 */
	public void setContextEnviroment(Hashtable<String, String> contextEnviroment) {
		this.contextEnviroment = contextEnviroment;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.security.provider.AbstractSecurityProviderConfiguration#init()
	 */
	protected void init(){
		setName("OpenLDAP");
		setProviderClass(LDAPAuthenticationProvider.class.getName());
		// setDefaults writes into the filter objects, so they must exist first; creating new ones
		// here also drops any values they held.
		userFilter = new UserSearchFilter();
		groupFilter = new GroupSearchFilter();
		setDefaults();
	}
	
	/**
     * Sets default attributes.
     */
    public void setDefaults(){
        //Server essentials; ldap.host.url names the directory server
        hostURL = Config.getString("ldap.host.url", "ldap://server:389/");
	    // Every default except the host URL is a fixed literal; the host URL comes from the
	    // ldap.host.url setting, with the literal given as the fallback.
	    useSSL = false;
	    username = "cn=username,dc=mydomain,dc=com";
	    password = "password";
	    isAnonymousBind = false;
	    usePageSearchResult = false;
	
	    //User search
	    userFilter.setSearchFilterBaseDN("ou=people,dc=mydomain,dc=com");
	    userFilter.setObjectFilterExpression("(objectClass=inetOrgPerson)");
	    // The $ID token is kept literally; nothing in this class substitutes it.
	    userFilter.setSearchFilterExpression("(uid=$ID)");
	    userFilter.setAttribute("uid");
        userFilter.setGroupUserFilter("(&(objectClass=posixGroup)(memberUid=$ID))");
        userFilter.setContextBinding(true);
	    userFilter.setPasswordAttribute("userPassword");
	    userFilter.setPasswordDigest("MD5");
	
	//Group search
	groupFilter.setSearchFilterBaseDN("ou=groups,dc=mydomain,dc=com");
	groupFilter.setObjectFilterExpression("(objectClass=posixGroup)");
	groupFilter.setSearchFilterExpression("(cn=$ID)");
	groupFilter.setAttribute("cn");
	groupFilter.setMembershipAttribute("memberUid");
	// 5L*60L*1000L evaluates to 300000; the L suffixes keep the multiplication in long arithmetic.
	groupFilter.setRefreshInterval(5L*60L*1000L);
	
	}
	
	/**
	 * Create the environment properties for creating the directory context.
	 * @throws NamingException
	 */
	public Hashtable<String,String> createDirContextEnvironment() throws NamingException {
        // Create the environment.
        // This needs to be done fresh as each reference could be different due to changes
        //  in the settings that occurred between the calls.
        contextEnviroment = new Hashtable<String, String>();
        // Hashtable rejects null values, so a null host URL, or a null username or password on a
        // non-anonymous bind, makes put throw NullPointerException.
        contextEnviroment.put("java.naming.provider.url",     getHostURL());
        // Simple authentication is always requested, even for an anonymous bind where no principal
        // is added.
        contextEnviroment.put("java.naming.security.authentication", "simple");
        contextEnviroment.put("java.naming.factory.initial", m_contextIntialContextFactory);
        contextEnviroment.put("java.naming.referral", m_contextReferral);  // Always set to follow 
        // The protocol key is added only when useSSL is true; a false value leaves it absent
        // rather than set to something else.
        if (this.isUseSSL()) {
            contextEnviroment.put("java.naming.security.protocol", "SSL");
        }
        // Principal and credentials are added only for a non-anonymous bind, so an anonymous bind
        // sends neither.
        if (!isAnonymousBind()) {
            contextEnviroment.put("java.naming.security.principal", getUsername());
            contextEnviroment.put("java.naming.security.credentials", getPassword());
        }
        // The returned table is the same object now held in contextEnviroment, so changes to one
        // show through getContextEnviroment.
        return contextEnviroment;
    }
	
	public static String Name = "OpenLDAP";
	
	/**
	 * Constructs a LDAPSecurityProviderConfiguration
	 */
	public LDAPSecurityProviderConfiguration(){
		init();
	}
	
	/**Write the contents of LDAPSecurityProviderConfiguration into JSON object.*/
    protected void writeContent(JsonWriter writer, boolean compact) {
		// Base-class fields are written first, then the LDAP fields inside the same object.
		super.writeContent(writer, compact);
        writer.field("hostURL", getHostURL());
        writer.field("useSSL", Boolean.valueOf(isUseSSL()));
        // The bind credentials use the keys searchUser and searchPassword, which fromJObject reads
        // back.
        writer.field("searchUser", getUsername());
        writer.field("searchPassword", getPassword());
        writer.field("isAnonymousBind", Boolean.valueOf(isAnonymousBind()));
        writer.field("usePageSearchResult", Boolean.valueOf(isUsePageSearchResult()));
        // Each filter is serialised to its own JSON string and cast to Object, which selects the
        // writer's Object overload; a null filter omits its key.
        if (getUserFilter() != null) {
        	writer.field("userSearchFilter", (Object) getUserFilter().toJson(compact));
        }
        if (getGroupFilter() != null) {
        	writer.field("groupSearchFilter", (Object) getGroupFilter().toJson(compact));
        }
    }
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.security.provider.SecurityProviderConfiguration#toJson(boolean)
	 */
	public String toJson(boolean compact) {
        JsonWriter writer = new JsonWriter(compact);
        writer.openObject();
        writeContent(writer, compact);            
        writer.closeObject();
        return writer.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.security.provider.SecurityProviderConfiguration#fromJson(java.lang.String)
	 */
	public void fromJson(String jsonString) throws IOException {
        // Parses the text into a JObject and delegates to fromJObject, so both entry points apply
        // the same rules.
        JsonDeflater deflater = new JsonDeflater();
        JObject jObject = deflater.deflateObject(new StringReader(jsonString));
        fromJObject(jObject);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.security.provider.SecurityProviderConfiguration#fromJObject(com.qualara.json.JObject)
	 */
	public void fromJObject(JObject jsonObject){
		// Base-class fields are read first, mirroring the order in writeContent.
		super.fromJObject(jsonObject);
		setHostURL(jsonObject.getString("hostURL"));
		// A missing useSSL key yields false instead of unboxing null.
		setUseSSL(jsonObject.getBoolean("useSSL")!=null?jsonObject.getBoolean("useSSL").booleanValue():false);
		setUsername(jsonObject.getString("searchUser"));
		setPassword(jsonObject.getString("searchPassword"));
		// writeContent stores the flag as "isAnonymousBind"; "anonymousBind" is still accepted
		Boolean anonymousBind = jsonObject.getBoolean("isAnonymousBind");
		if (anonymousBind == null) {
			anonymousBind = jsonObject.getBoolean("anonymousBind");
		}
		// If neither key is present the flag becomes false; usePageSearchResult below follows the
		// same rule.
		setAnonymousBind(anonymousBind!=null?anonymousBind.booleanValue():false);
		setUsePageSearchResult(jsonObject.getBoolean("usePageSearchResult")!=null?jsonObject.getBoolean("usePageSearchResult").booleanValue():false);
		JObject userSearchFilterJsonObject = jsonObject.getObject("userSearchFilter");
		JObject groupSearchFilterJsonObject = jsonObject.getObject("groupSearchFilter");
		
		// Fresh filters are built even when keys are missing, so JSON without userSearchFilter
		// leaves an empty user filter with null strings and contextBinding false, not the
		// setDefaults values; a missing groupSearchFilter likewise gives refreshInterval 0.
		UserSearchFilter userSearchFilter = new UserSearchFilter();
		GroupSearchFilter groupSearchFilter = new GroupSearchFilter();
		if (userSearchFilterJsonObject != null) {
			userSearchFilter = userSearchFilter.fromJObject(userSearchFilterJsonObject);
		}
		
		if (groupSearchFilterJsonObject != null) {
			groupSearchFilter = groupSearchFilter.fromJObject(groupSearchFilterJsonObject);
		}
		// The previous filter objects are replaced, not updated, so references taken earlier from
		// getUserFilter or getGroupFilter keep the old values.
		this.setUserFilter(userSearchFilter);
		this.setGroupFilter(groupSearchFilter);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.security.provider.SecurityProviderConfiguration#copy()
	 */
	public SecurityProviderConfiguration copy(){
		// The constructor runs init(), so the name and provider class are set again from this
		// instance.
		LDAPSecurityProviderConfiguration newSecurityProvider = new LDAPSecurityProviderConfiguration();
		// Name and provider class overwrite the values init just set, so a renamed configuration
		// keeps its name in the copy.
		newSecurityProvider.setName(this.getName());
		newSecurityProvider.setProviderClass(this.getProviderClass());
		// Fields are assigned directly and String values are shared; contextEnviroment is not
		// copied, so the copy's stays null until its own createDirContextEnvironment call.
		newSecurityProvider.hostURL = this.hostURL;
		newSecurityProvider.useSSL = this.useSSL;
		newSecurityProvider.username = this.username;
		newSecurityProvider.password = this.password;
		newSecurityProvider.isAnonymousBind = this.isAnonymousBind;
		newSecurityProvider.usePageSearchResult = this.usePageSearchResult;
		try {
			// Object.clone gives a field-by-field copy, so the copy's filters can be changed
			// without affecting this instance.
			newSecurityProvider.userFilter = (UserSearchFilter) this.userFilter.clone();
			newSecurityProvider.groupFilter = (GroupSearchFilter) this.groupFilter.clone();
		} catch (CloneNotSupportedException e) {
			/*
			 * Not possible, since this is clone-able.
			 * Empty Catch block purely there for compiler.
			 */
		}
		return newSecurityProvider;
	}
}
