package com.qualara.ae.ldapsecurity.config;

import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;

import java.io.IOException;
import java.io.StringReader;

/**
 * Structure for Ldap filter configuration that supports search
 * based on expression , base dn , attribute and object filter expression.
 * 
 */
public class UserSearchFilter implements Cloneable {

	private String searchFilterBaseDN;
	private String objectFilterExpression;
	private String searchFilterExpression;
	private String attribute;
	private String groupUserFilter;
	/**
	 * All fields are immutable or primitive, so the shallow clone gives an independent copy.
	 */
	private boolean contextBinding;
	private String passwordAttribute;
	private String passwordDigest;


	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getSearchFilterBaseDN() {
		return searchFilterBaseDN;
	}

	public void setSearchFilterBaseDN(String searchFilterBaseDN) {
		this.searchFilterBaseDN = searchFilterBaseDN;
	}

	public String getObjectFilterExpression() {
		return objectFilterExpression;
	}

	public void setObjectFilterExpression(String objectFilterExpression) {
		this.objectFilterExpression = objectFilterExpression;
	}

	public String getSearchFilterExpression() {
		return searchFilterExpression;
	}

	public void setSearchFilterExpression(String searchFilterExpression) {
		this.searchFilterExpression = searchFilterExpression;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getGroupUserFilter() {
		return groupUserFilter;
	}

	public void setGroupUserFilter(String groupUserFilter) {
		this.groupUserFilter = groupUserFilter;
	}

	public boolean isContextBinding() {
		return contextBinding;
	}

	public void setContextBinding(boolean contextBinding) {
		this.contextBinding = contextBinding;
	}

	public String getPasswordAttribute() {
		return passwordAttribute;
	}

	public void setPasswordAttribute(String passwordAttribute) {
		this.passwordAttribute = passwordAttribute;
	}

	public String getPasswordDigest() {
		return passwordDigest;
	}

	public void setPasswordDigest(String passwordDigest) {
		this.passwordDigest = passwordDigest;
	}

	/**
	 * Builds search expreession based on objectFilterExpression and
	 * searchFilterExpression
	 * @return search expression.
	 */
	public String buildSearchExpression() {
		// Example: with the defaults "(objectClass=inetOrgPerson)" and "(uid=$ID)", the result is
		// "(&(objectClass=inetOrgPerson)(uid=$ID))"; if only one part is set, no "(&" wrapper is
		// added; if both are null or blank, the result is "".
		StringBuilder expression = new StringBuilder();
		
		// Clean up leading/trailing white space so we get clean check.
		String objectFilter = objectFilterExpression;
		String searchFilter = searchFilterExpression;
		boolean compoundExpression = false;
		if (objectFilter != null) {
			// Trimming happens before the parenthesis check so that surrounding whitespace does
			// not cause the filter to be wrapped a second time.
			objectFilter = objectFilter.trim();
		}
		if (searchFilter != null) {
			searchFilter = searchFilter.trim();
		}
		// Determine if we are compound or not.
		if ((objectFilter != null) && (objectFilter.length() > 0)
				&& (searchFilter != null) && searchFilter.length() > 0) {
			// The AND wrapper is opened only when both parts are present; the matching ")" is
			// added at the end under the same flag.
			compoundExpression = true;
			expression.append("(&");
		}
		
		// Process object filter
		if ((objectFilter != null) && (objectFilter.length() > 0)) {
			boolean addParens = true;
			// Only the first and last characters are tested, so "(a)(b)" is considered already
			// wrapped and is left unchanged.
			if (objectFilter.startsWith("(") && objectFilter.endsWith(")")) {
				// dont' add parens, since they are there.
				addParens = false;
			}
			if (addParens) {
				expression.append("(");
			}
			expression.append(objectFilter);
			if (addParens) {
				expression.append(")");
			}
		}
		
		// Process search filter
		if ((searchFilter != null) && (searchFilter.length() > 0)) {
			boolean addParens = true;
			if (searchFilter.startsWith("(") && searchFilter.endsWith(")")) {
				// dont' add parens, since they are there.
				addParens = false;
			}
			if (addParens) {
				expression.append("(");
			}
			expression.append(searchFilter);
			if (addParens) {
				expression.append(")");
			}
		}
		
		// Add closing parent if we are compound and done.
		if (compoundExpression) {
			expression.append(")");
		}
		return expression.toString();
	}

	/**
	 * Convert to Json String.
	 * 
	 * @param compact whether output JSON in compact form.
	 * @return Json String.
	 **/
	public String toJson(boolean compact) {
        JsonWriter writer = new JsonWriter(compact);
        writer.openObject(); 
	    writer.field("searchFilterBaseDN", getSearchFilterBaseDN());
        writer.field("objectFilterExpression", getObjectFilterExpression());
        writer.field("searchFilterExpression", getSearchFilterExpression());
        writer.field("attribute", getAttribute());
        writer.field("groupUserFilter", getGroupUserFilter());
        // contextBinding is written as a Boolean; on read, a missing key becomes false.
        writer.field("contextBinding", Boolean.valueOf(isContextBinding()));
        writer.field("passwordAttribute", getPasswordAttribute());
        writer.field("passwordDigest", getPasswordDigest());
        writer.closeObject();
        return writer.toString(); 
	}

	/**
	 * Convert to UserSearchFilter from JsonString.
	 * 
	 * @param jsonString the json string.
	 * @return UserSearchFilter
	 **/
	public UserSearchFilter fromJson (String jsonString) throws IOException {
        // This overwrites and returns this instance rather than creating a new one.
        JsonDeflater deflater = new JsonDeflater();
        JObject jObject = deflater.deflateObject(new StringReader(jsonString));
       return  fromJObject(jObject);
	}
	
	/**
	 * Convert from JSON object.
	 * 
	 * @param jsonObject the json object.
	 * @return UserSearchFilter
	 **/
	public UserSearchFilter fromJObject (JObject jsonObject) {
		setSearchFilterBaseDN(jsonObject.getString("searchFilterBaseDN"));
		setObjectFilterExpression(jsonObject.getString("objectFilterExpression"));
		setSearchFilterExpression(jsonObject.getString("searchFilterExpression"));
        setAttribute(jsonObject.getString("attribute"));
        setGroupUserFilter(jsonObject.getString("groupUserFilter"));
        setPasswordAttribute(jsonObject.getString("passwordAttribute"));
        setPasswordDigest(jsonObject.getString("passwordDigest"));
        // A missing contextBinding key is read as false, which differs from the default of true
        // set in setDefaults.
        final Boolean contextBinding = jsonObject.getBoolean("contextBinding");
        setContextBinding(contextBinding != null ? contextBinding.booleanValue() : false);
        return this;
	}
}
