/*
 * Oracle variant that picks its URL key from two switches: whether a Kerberos subject exists and
 * whether "db.orcl.connecttype" is "sid".
 */
package com.qualara.ae.helpers.db.properties;

import java.util.Map;
import java.util.Properties;

public class OracleJDBCConnectionPropertiesImpl extends JDBCConnectionPropertiesImpl {

	private static  final String SID_JDBCURl= "jdbcurl-sid";
	private static  final String SID_JDBCURl_KERBEROS = "jdbcurl-sid-kerberos";
	private static final String SID = "sid";
	
	private Map<String,String> dbProterties = null;

	public OracleJDBCConnectionPropertiesImpl(final String databaseName, final Properties props, final Map<String, String> nameValuePairs) {
		super(databaseName, props, nameValuePairs);
		dbProterties =nameValuePairs;
	}

	@Override
	public String getUrl() {
		final String connectTypeName = dbProterties.get("db.orcl.connecttype");
		// Unlike the base getUrl there is no fall-back, so a missing key yields null. Example:
		// with a subject and connecttype "sid" it reads "jdbcurl-sid-kerberos"; with neither it
		// reads "jdbcurl".
		if(getJavaSubjectforUser() != null){
			if(connectTypeName != null && connectTypeName.equals(SID)){
				return getProperties().getProperty(SID_JDBCURl_KERBEROS);
			}
			return getProperties().getProperty("jdbcurl-kerberos");
		}
		if(connectTypeName != null && connectTypeName.equals(SID)){
			return getProperties().getProperty(SID_JDBCURl);
		}
		return getProperties().getProperty("jdbcurl");
	}

}
