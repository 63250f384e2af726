package com.qualara.ae.helpers.db.properties;

import java.util.Properties;

import javax.security.auth.Subject;

/**
 * Interface for a JDBC Connection Properties implementation. Used to provide database configuration
 * details.
 */
public interface JDBCConnectionProperties {
   // key for driver class name
  static final String JDBCDriverClassName = "jdbcclass";
  // key for non-kerberised url
  static final String JDBCUrl = "jdbcurl";
  // key for kerberised url
  static final String JDBCUrl_Kerberos = "jdbcurl-kerberos";
  // key for kerberised with impersonation url
  static final String JDBCUrl_Kerberos_Impersonation = "jdbcurl-kerberos-impersonation";

  /**
   * get JavaSubject for the user.
   * @return javax.security.auth.Subject
   */
  public Subject getJavaSubjectforUser();
  
  /**
   * Get the database name associated with this instance of JDBC connection properties.
   * 
   * @return the database name
   */
  public String getDatabase();

  /**
   * Get the JDBC driver class name from properties.
   * 
   * @return driverClassName the {@link String} for the JDBC driver class name
   */
  public String getDriverClassName();

  /**
   * Get the raw url or cooked url from properties, depending on the mode
   * 
   * @return url the {@link String} for the url
   */
  public String getUrl();

  /**
   * Get the cooked url associated with this attributes for delegated requests.
   *
   * @return the cooked url
   */
  public String getUrlWithImpersonation();

  /**
   * Get the value of a database property.
   * 
   * @param key
   *          the {@link String} property key
   * @return value the property value
   */
  public String getProperty(String key);

  /**
   * Get the properties associated with this instance of JDBC connection properties.
   * 
   * @return the {@link Properties}
   */
  public Properties getProperties();

  /**
   * Get the raw properties associated with supplied name value pairs.
   * 
   * @return the {@link Properties}
   */
  public Properties getRawProperties();
}
