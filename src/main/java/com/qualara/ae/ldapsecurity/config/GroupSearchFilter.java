package com.qualara.ae.ldapsecurity.config;

import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;

import java.io.IOException;
import java.io.StringReader;

/**
 * GroupSearchFilter represent structure to build group search expression for ldap that contain
 * attributes by which group can be search contains information like search filter base dn
 * , objectFilterExpression, searchFilterExpression, attribute, membership attribute, refresh
 * interval etc
 * 
 */
public class GroupSearchFilter implements Cloneable {

	/**
	 * All fields are Strings or a long, so the shallow clone below gives a fully independent copy.
	 */
	private String searchFilterBaseDN;
	private String objectFilterExpression;
	private String searchFilterExpression;
	private String attribute;
	private String membershipAttribute;
	private long refreshInterval;

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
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

	public String getMembershipAttribute() {
		return membershipAttribute;
	}

	public void setMembershipAttribute(String membershipAttribute) {
		this.membershipAttribute = membershipAttribute;
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}

	public void setRefreshInterval(long refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	/**
	 * Builds search expression based on objectFilterExpression and
	 * searchFilterExpression
	 * 
	 * @return search expression.
	 */
	public String buildSearchExpression() {
		// Example: object "objectClass=group" and search "(cn=$ID)" give
		// "(&(objectClass=group)(cn=$ID))"; if only one is set, no "(&" wrapper is added; if both
		// are null or blank, the result is the empty string.
		StringBuilder expression = new StringBuilder();

		// Clean up leading/trailing white space so we get clean check.
		String objectFilter = objectFilterExpression;
		String searchFilter = searchFilterExpression;
		boolean compoundExpression = false;
		// Both filters are trimmed first so that padding such as " (cn=$ID) " still passes the
		// parenthesis check and is not wrapped twice.
		if (objectFilter != null) {
			objectFilter = objectFilter.trim();
		}
		if (searchFilter != null) {
			searchFilter = searchFilter.trim();
		}
		// Determine if we are compound or not.
		if ((objectFilter != null) && (objectFilter.length() > 0)
				&& (searchFilter != null) && searchFilter.length() > 0) {
			// The AND wrapper is opened only when both parts are non-empty, and it is closed at
			// the end under the same flag.
			compoundExpression = true;
			expression.append("(&");
		}

		// Process object filter
		if ((objectFilter != null) && (objectFilter.length() > 0)) {
			boolean addParens = true;
			// The check looks only at the first and last characters, so "(a)(b)" is treated as
			// already wrapped and is left as it is.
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
		writer.field("membershipAttribute", getMembershipAttribute());
		// refreshInterval is a long in milliseconds; the default of 5L*60L*1000L is 300000, which
		// is five minutes.
		writer.field("refreshInterval", Long.valueOf(getRefreshInterval()));
		writer.closeObject();
		return writer.toString();
	}

	/**
	 * Convert to GroupSearchFilter from JsonString.
	 * 
	 * @param jsonString the json string.
	 * @return GroupSearchFilter
	 **/
	public GroupSearchFilter fromJson(String jsonString) throws IOException {
		// This fills and returns this same instance rather than a new one; fields missing from the
		// JSON are set to whatever the JObject returns for an absent key.
		JsonDeflater deflater = new JsonDeflater();
		JObject jObject = deflater.deflateObject(new StringReader(jsonString));
		return fromJObject(jObject);
	}

	/**
	 * Convert from JSON Object.
	 * 
	 * @param jsonObject the json object.
	 * @return GroupSearchFilter
	 **/
	public GroupSearchFilter fromJObject(JObject jsonObject) {
		setSearchFilterBaseDN(jsonObject.getString("searchFilterBaseDN"));
		setObjectFilterExpression(jsonObject.getString("objectFilterExpression"));
		setSearchFilterExpression(jsonObject.getString("searchFilterExpression"));
		setAttribute(jsonObject.getString("attribute"));
		setMembershipAttribute(jsonObject.getString("membershipAttribute"));
		// getLong is unboxed here, so if the key is absent and getLong returns null, this line
		// throws.
		setRefreshInterval(jsonObject.getLong("refreshInterval"));

		return this;
	}

}
