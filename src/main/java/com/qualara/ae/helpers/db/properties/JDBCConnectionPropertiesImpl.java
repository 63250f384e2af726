/*
 * Builds the effective JDBC settings for one database by copying each raw property with every
 * "{name}" placeholder replaced by the matching value from a name/value map. A Kerberos Subject is
 * taken once from the map's "db.kerberos.token" entry through LoginUtils. Whether it is present
 * steers the URL getters toward the Kerberos URL keys, falling back to "jdbcurl" when such a key
 * is absent or empty. Every getter reads the substituted copy except getRawProperties.
 */
package com.qualara.ae.helpers.db.properties;

import com.qualara.ae.helpers.db.LoginUtils;

import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class JDBCConnectionPropertiesImpl implements JDBCConnectionProperties{
	
	protected static final Logger log = Logger.getLogger(JDBCConnectionPropertiesImpl.class);
	
	protected Properties rawProperties = null;
	protected Properties properties = null;
	private String databaseName = null;
	
	private Subject javaSubject = null;
	
	/**
	 * Constructor
	 * @param databaseName - database name 
	 * @param props - current propeties
	 * @param nameValuePairs - current name value pairs
	 */
	public JDBCConnectionPropertiesImpl(final String databaseName, final Properties props, final Map<String, String> nameValuePairs){
		// rawProperties must be assigned before replacePropertyParameters runs, because that
		// method iterates its keys; a null props or nameValuePairs ends in a NullPointerException.
		this.rawProperties = props;
		this.properties = new Properties();
		
		this.databaseName = databaseName;
		
		this.javaSubject = setJavaSubject(nameValuePairs);
		
		replacePropertyParameters(nameValuePairs);
	}

	protected Subject setJavaSubject(final Map<String, String> nameValuePairs) {
		// Only the "db.kerberos.token" entry is consulted, and whatever LoginUtils returns for it,
		// null included, decides which URL keys the getters use.
		return LoginUtils.getSubject(nameValuePairs.get("db.kerberos.token"));
	}
	
	protected void replacePropertyParameters(final Map<String, String> nameValues){
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("JDBCConnectionPropertiesImpl.replacePropertyParameters: nameValues->"+ nameValues);
		}
		// Every raw key is copied into properties, so both share one key set; a value without
		// placeholders is copied unchanged.
		for(final Object propertyKey : rawProperties.keySet()){
			String propertyValue = rawProperties.getProperty(propertyKey.toString());
			for(final String paramName: nameValues.keySet()){
				if(log.isEnabledFor(Level.DEBUG)){
					log.debug("JDBCConnectionPropertiesImpl.replacePropertyParameters: processing paramName="+  paramName + ", for propertyValue="+ propertyValue);
				}
				final String paramValue = nameValues.get(paramName);
				if(paramValue != null){
					final String parm = "{"+paramName+"}";
					//replace the value
					propertyValue = propertyValue.replace(parm, paramValue);
					if(log.isEnabledFor(Level.DEBUG)){
						log.debug("JDBCConnectionPropertiesImpl.replacePropertyParameters: replacing parm="+  parm + ", with paramValue="+ paramValue);
					}
				}
			}
			properties.put(propertyKey, propertyValue);
		}
	}
	
	@Override
	public Subject getJavaSubjectforUser() {
		return javaSubject;
	}
	
	@Override
	public String getDatabase() {
		return databaseName;
	}

	@Override
	public String getDriverClassName() {
		return properties.getProperty("jdbcclass");
	}
	
	@Override
	public String getUrl() {
		String url = properties.getProperty("jdbcurl");
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("JDBCConnectionPropertiesImpl.getURL1: url="+url+", properties->"+properties);
		}
		// A non-null subject means "jdbcurl-kerberos" is preferred; if that key is absent or empty
		// an error is logged and the plain URL is returned instead.
		if (javaSubject != null) {
			url = properties.getProperty("jdbcurl-kerberos");
			if(log.isEnabledFor(Level.DEBUG)){
				log.debug("JDBCConnectionPropertiesImpl.getURL2: url="+url);
			}
			if (url == null || url.equals("")) {
				if(log.isEnabledFor(Level.ERROR)){
					log.error("Current database does not support Kerberos environment: " + databaseName);
				}
				url = properties.getProperty("jdbcurl");
			}
		}
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("JDBCConnectionPropertiesImpl.getURL: retValue="+url);
		}
		return url;
	}


	@Override
	public String getUrlWithImpersonation() {
		String url = properties.getProperty("jdbcurl");
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("JDBCConnectionPropertiesImpl.getUrlWithImpersonation1: url="+url+", properties->"+properties);
		}
		if (javaSubject != null) {
			// Same choice as getUrl, but it reads the "jdbcurl-kerberos-impersonation" key and
			// falls back to "jdbcurl" in the same way.
			url = properties.getProperty("jdbcurl-kerberos-impersonation");
			if(log.isEnabledFor(Level.DEBUG)){
				log.debug("JDBCConnectionPropertiesImpl.getUrlWithImpersonation2: url="+url);
			}
			if (url == null || url.equals("")) {
				if(log.isEnabledFor(Level.ERROR)){
					log.error("Current database does not support Kerberos environment: " + databaseName);
				}
				url = properties.getProperty("jdbcurl");
			}
		}
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("JDBCConnectionPropertiesImpl.getUrlWithImpersonation: retValue="+url);
		}
		return url;
	}

	
	@Override
	public String getProperty(final String propertyName) {
		return properties.getProperty(propertyName);
	}


	@Override
	public Properties getProperties() {
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("JDBCConnectionPropertiesImpl.getProperties: properties="+properties);
		}
		// Returns the internal object itself, so any change a caller makes is seen by every later
		// getter.
		return properties;
	}

	@Override
	public Properties getRawProperties() {
		return rawProperties;
	}

	@Override
	public String toString() {
		return "JDBCConnectionPropertiesImpl [rawProperties=" + rawProperties
				+ ", properties=" + properties.getProperty("jdbcurl")
				+", "+ properties.getProperty("jdbcurl_encrypt")
				
				+ ", databaseName=" + databaseName
				+ "]";
	}
	
}
