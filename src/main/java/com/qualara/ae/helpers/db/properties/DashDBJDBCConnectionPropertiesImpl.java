/*
 * Chooses between a plain and an SSL JDBC URL for dashDB from the loaded properties, switching to
 * SSL when the configured server port is 50001.
 */
package com.qualara.ae.helpers.db.properties;

import com.qualara.utilities.strings.StringUtils;

import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@link DashDBJDBCConnectionPropertiesImpl} for dashDB interaction.
 */
public class DashDBJDBCConnectionPropertiesImpl extends JDBCConnectionPropertiesImpl {
  protected static final Logger log = Logger.getLogger(HiveJDBCConnectionPropertiesImpl.class);
  private static final String DATABASE_SERVER_PORT_KEY = "db.serverport";
  private static final String JDBCUrl_SSL = "jdbcurl-ssl";
  /**
   * Set only by the constructor, from the db.serverport entry; any other port, or none, keeps the
   * plain URL.
   */
  private Boolean SSLMode = false;
  
  
  public DashDBJDBCConnectionPropertiesImpl(String database,
      Properties properties, Map<String, String> nameValuePairs) {
    super(database, properties, nameValuePairs);
    String strPort = nameValuePairs.get(DATABASE_SERVER_PORT_KEY);
    if (!StringUtils.isEmpty(strPort) && strPort.equalsIgnoreCase("50001")) {
      SSLMode = true;
    }
    
  }

  /**
   * Get the raw url or cooked url from properties, depending on the mode
   * @return url the {@link String} for the url
   */
  @Override
  public String getUrl() {
    String url = null;
    // In SSL mode the jdbcurl-ssl property is returned even when it is missing or empty, so
    // callers can receive null or an empty string after the error is logged.
    if (SSLMode) {
      url = properties.getProperty(JDBCUrl_SSL);
      if (url == null || url.equals("")) {
        if (log.isEnabledFor(Level.ERROR)) {
          log.error("Current database does not support SSL mode: " + getDatabase() );
        }     
      }
    } else {
      url = properties.getProperty(JDBCUrl);
    }
    return url;
  }
  
}
