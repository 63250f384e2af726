/*
 * Reads the default BigSQL server host and port from a bigsql-client-conf.xml file under the
 * folder named by the config.folder.path system property, and otherwise behaves as the base JDBC
 * connection properties. getBigSQLServerDefaults calls getBigSQLServerAddress, which parses the
 * XML and extracts one property value by XPath. It then splits that value into the db.servername
 * and db.serverport entries.
 */
package com.qualara.ae.helpers.db.properties;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * {@link JDBCConnectionPropertiesImpl} for BigSQL database interaction.
 */
public class BigSQLJDBCConnectionPropertiesImpl extends JDBCConnectionPropertiesImpl {
  protected static final Logger log = Logger.getLogger(BigSQLJDBCConnectionPropertiesImpl.class);
  private static final String BIGSQL_CLIENT_CONF_FILE = "bigsql-conf" + File.separatorChar + "bigsql-client-conf.xml";
  private static final String DATABASE_SERVER_HOSTNAME_KEY = "db.servername";
  private static final String DATABASE_SERVER_PORT_KEY = "db.serverport";
  
  /**
   * Construct a {@link BigSQLJDBCConnectionPropertiesImpl} for a database.
   *
   * @param database   the database name
   * @param properties {@link Properties} containing String representation of the contents of the 
   *                   properties file
   */
  public BigSQLJDBCConnectionPropertiesImpl(String database, Properties properties,
      Map<String, String> nameValuePairs) {
    super(database, properties, nameValuePairs);
  }
  
  /**
   * Returns null rather than throwing when the address cannot be read, is absent, or does not
   * split into exactly two parts. For example "node1:32051" gives db.servername node1 and
   * db.serverport 32051, while "node1" or a value with two colons gives null.
   */
  public static Map<String, String> getBigSQLServerDefaults() {
    String address;
    try {
      address = getBigSQLServerAddress();		
    } catch (Exception e) {
      return null;
    }
    if (address == null) {
      return null;
    }
    String[] hostdetails = address.split(":");
    if (hostdetails != null && hostdetails.length == 2) {
      Map<String, String> defaults = new HashMap<String, String>();
      defaults.put(DATABASE_SERVER_HOSTNAME_KEY, hostdetails[0]);
      defaults.put(DATABASE_SERVER_PORT_KEY, hostdetails[1]);
      return defaults;
    }     
      
    return null;
  }
  
  /**
   * Returns null when the file does not exist. If the file exists but lacks the property, XPath
   * string evaluation yields an empty string, which splits into a single part and so makes the
   * caller return null.
   */
  private static String getBigSQLServerAddress() throws Exception {
    String result = null;
    String configFolderPath = System.getProperty("config.folder.path");
    File bigsqlClientFile = new File(configFolderPath + File.separatorChar + BIGSQL_CLIENT_CONF_FILE);
    if (bigsqlClientFile.exists()) {
      DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
      domFactory.setNamespaceAware(true);
      // do not resolve external entities
      domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = domFactory.newDocumentBuilder();
      Document doc = builder.parse(bigsqlClientFile);
      XPath xpath = XPathFactory.newInstance().newXPath();
      XPathExpression expr = xpath.compile("/configuration/property[name/text()='bigsql.server.address.default']/value/text()"); //$NON-NLS-1$
      result = (String) expr.evaluate(doc, XPathConstants.STRING);
    }
    return result;
  }
}
