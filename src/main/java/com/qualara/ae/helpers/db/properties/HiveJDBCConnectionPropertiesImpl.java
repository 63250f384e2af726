/*
 * Builds Hive JDBC connection settings: default values discovered from a hive-site.xml, and the
 * URL to use for a given connection. getHiveServerDefaults picks the Hive or Hive2 configuration
 * component from the driver's major version, locates config files through ConfigLocator and parses
 * hive-site.xml into db.* keys. getExtendedNameValuePairs overlays caller values on those
 * defaults. The constructor takes such a map, rewrites a _HOST Kerberos principal before the base
 * class sees it, and records the transport mode, impersonation and ZooKeeper discovery settings
 * that getUrl later uses to pick one URL property.
 */
package com.qualara.ae.helpers.db.properties;

import com.qualara.ae.hadoopcommon.ConfigLocator;
import com.qualara.ae.helpers.db.LoginUtils;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * {@link JDBCConnectionPropertiesImpl} for Hive database interaction.
 */
public class HiveJDBCConnectionPropertiesImpl extends JDBCConnectionPropertiesImpl {
  protected static final Logger log = Logger.getLogger(HiveJDBCConnectionPropertiesImpl.class);
  private static final String HIVE_SITE_FILE = "hive-site.xml";
  private static final String HIVE_SITE_CONF_FILE = "hive-conf" + File.separatorChar + HIVE_SITE_FILE;

  /**
   * Keys of the name/value map that parseHiveProperties writes and the constructor reads back.
   */
  private static final String DATABASE_SERVER_HOSTNAME_KEY = "db.servername";
  private static final String DATABASE_SERVER_PORT_KEY = "db.serverport";
  private static final String DATABASE_TRANSPORT_MODE_KEY = "db.transportmode";
  private static final String DATABASE_KERBEROS_PRINCIPAL = "db.kerberosprincipal";
  private static final String DATABASE_HTTP_ENDPOINT_KEY = "db.httpendpoint";
  private static final String DATABASE_SERVER_HTTP_PORT = "db.serverhttpport";
  private static final String HIVE_KERBEROS_IMPERSONATION_ENABLED = "db.impersonation";
  private static final String HIVE_DYNAMIC_SERVICE_DISCOVERY = "db.dynamicservice";
  private static final String DATABASE_ZOOKEEPER_QUORUM = "db.zkquorum";
  private static final String DATABASE_ZOOKEEPER_NAMESPACE = "db.zknamespace";
    
  /**
   * Property names, in the loaded Hive properties, of the alternative URLs that getUrl chooses
   * among besides the base jdbcurl ones.
   */
  private static final String JDBCUrl_Http = "jdbcurl-http";
  private static final String JDBCUrl_HA = "jdbcurl-ha";
  private static final String JDBCUrl_HA_Kerberos = "jdbcurl-ha-kerberos";
  private static final String JDBCUrl_HA_Kerberos_Impersonation = "jdbcurl-ha-kerberos-impersonation";

  private String transportMode = "binary"; // default transport mode is binary
  private boolean impersonationEnabled = false;
  private boolean hiveDynamicEnabled = false;
  private String zkQuorum = null;
  private String zkNamespace = null;

  /**
   * Construct a {@link HiveJDBCConnectionPropertiesImpl} for a database.
   * 
   * @param database
   *          the database name
   * @param properties
   *          {@link Properties} containing String representation of the contents of the properties
   *          file
   */
  public HiveJDBCConnectionPropertiesImpl(String database, Properties properties, Map<String, String> nameValuePairs) {
    // handlePrincipalHost runs before the superclass constructor and changes the caller's map in
    // place, so both the base class and the caller see the resolved principal.
    super(database, properties, handlePrincipalHost(nameValuePairs));
    if (nameValuePairs.containsKey(DATABASE_TRANSPORT_MODE_KEY)) {
      transportMode = nameValuePairs.get(DATABASE_TRANSPORT_MODE_KEY);
    }
    
    // Impersonation is switched on by the mere presence of the db.impersonation key, whatever its
    // value; parseHiveProperties only adds that key when the site file says true.
    if (nameValuePairs.containsKey(HIVE_KERBEROS_IMPERSONATION_ENABLED)) {
      impersonationEnabled = true;
    }
    
    // Boolean.valueOf gives true only for a case-insensitive "true", so any other value leaves
    // discovery off.
    if (nameValuePairs.containsKey(HIVE_DYNAMIC_SERVICE_DISCOVERY)) {
      hiveDynamicEnabled = Boolean.valueOf(nameValuePairs.get(HIVE_DYNAMIC_SERVICE_DISCOVERY));
    }
    
    if (nameValuePairs.containsKey(DATABASE_ZOOKEEPER_QUORUM)) {
      zkQuorum  = nameValuePairs.get(DATABASE_ZOOKEEPER_QUORUM);        
    }

    if (nameValuePairs.containsKey(DATABASE_ZOOKEEPER_NAMESPACE)) {
      zkNamespace  = nameValuePairs.get(DATABASE_ZOOKEEPER_NAMESPACE);          
    }
  }

  /**
   * Builds the Kerberos subject from the db.kerberos.token hint, passing hive2 as the service name
   * to LoginUtils.
   */
  @Override
  protected Subject setJavaSubject(Map<String, String> hintPairs) {
    return LoginUtils.getSubject(hintPairs.get("db.kerberos.token"), "hive2");
  }
  
  private static Map<String, String> handlePrincipalHost(Map<String, String> nameValuePairs) {
    // special handling of _HOST in kerberos principal
    if (!StringUtils.isEmpty(nameValuePairs.get(DATABASE_KERBEROS_PRINCIPAL))) {
      String principal = nameValuePairs.get(DATABASE_KERBEROS_PRINCIPAL);
      String[] names = principal.split("[/@]");
      if (names.length == 3 && names[1].equals("_HOST")
          && !StringUtils.isEmpty(nameValuePairs.get(DATABASE_SERVER_HOSTNAME_KEY))) {
        principal = names[0] + "/" + nameValuePairs.get(DATABASE_SERVER_HOSTNAME_KEY) + "@" + names[2];
        if (log.isEnabledFor(Level.DEBUG)) {
          log.debug("Using Kerberos Principal: " + principal);
        }
        nameValuePairs.put(DATABASE_KERBEROS_PRINCIPAL, principal);
      }
    }
    return nameValuePairs;
  }

  /**
   * Get default values for hiveServer from configuration xml.
   * 
   * @return {@link Map<String, String>} containing the default Hive database server connection properties
   */
  public static Map<String, String> getHiveServerDefaults() {
    // Stays empty when no hive-site.xml is found, so callers get an empty map rather than null.
    Map<String, String> properties = new HashMap<String, String>();

    Collection<File> files = ConfigLocator.find(getHiveConfig());

    if (log.isEnabledFor(Level.DEBUG)) {
      log.debug("HiveJDBCConnectionPropertiesImpl.getHiveServerDefaults: files.size=" + files.size());
    }

    // Each matching file replaces the whole result, so when several hive-site.xml files are found
    // only the last one iterated contributes.
    for (File file : files) {
      if (file.exists() && file.getName().equalsIgnoreCase(HIVE_SITE_FILE)) {
        if (log.isEnabledFor(Level.DEBUG)) {
          log.debug("HiveJDBCConnectionPropertiesImpl.getHiveServerDefaults: file=" + file.getName());
        }
        properties = parseHiveProperties(file);
      }
    }
    return properties;
  }

  /**
   * Decides which configuration component ConfigLocator should search. It loads
   * database/hive.properties, instantiates the class named by jdbcclass and reflectively calls its
   * getMajorVersion. A major version of 2 or higher selects HIVE2. A lower version, or any failure
   * such as a missing file, an unknown class or a null version, is logged and leaves the HIVE
   * default.
   */
  private static ConfigLocator.Component getHiveConfig() {
    String configFolderPath = System.getProperty("config.folder.path");
    File configFile = new File(configFolderPath + File.separatorChar + "database" + File.separatorChar + "hive.properties");
    InputStream in = null;
    ConfigLocator.Component config = ConfigLocator.Component.HIVE;
    try {
      in = new FileInputStream(configFile);
      Properties properties = new Properties();
      properties.load(in);
      Class<?> driverClass = Class.forName(properties.getProperty(JDBCDriverClassName));
      Object driver = driverClass.newInstance();
      Method method = driverClass.getMethod("getMajorVersion");
      Integer version = (Integer) method.invoke(driver);
      if (version >= 2) {
        config = ConfigLocator.Component.HIVE2;
      }
    } catch (Exception e) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("Error while getting Hive driver version", e);
      }
    } finally {
      // Closing in finally releases the stream even when class loading or reflection fails; errors
      // from close are ignored.
      if (in != null) {
        try {
          in.close();
        } catch (Exception e) {
        }
      }
    }
    return config;
  }

  /**
   * Translates hive-site.xml properties into db.* keys, adding each group only when all of its
   * values are present: host and port together, HTTP mode with its port and path, dynamic
   * discovery with quorum and namespace, and a Kerberos principal plus impersonation flag when
   * authentication is kerberos. Any error, including a parse failure, is logged and the entries
   * gathered so far are returned.
   */
  private static Map<String, String> parseHiveProperties(File hiveSiteConfFile) {
    Map<String, String> properties = new HashMap<String, String>();
    try {
      DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
      domFactory.setNamespaceAware(true);
      // do not resolve external entities
      domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = domFactory.newDocumentBuilder();
      Document doc = builder.parse(hiveSiteConfFile);
      XPath xpath = XPathFactory.newInstance().newXPath();
      XPathExpression expr = xpath
          .compile("/configuration/property[name/text()='hive.server2.thrift.bind.host']/value/text()"); 
      // A property absent from the file evaluates to an empty string rather than null, which is
      // what lets authenticMode.equalsIgnoreCase run below without a null check.
      String host = (String) expr.evaluate(doc, XPathConstants.STRING);
      expr = xpath.compile("/configuration/property[name/text()='hive.server2.thrift.port']/value/text()");
      String port = (String) expr.evaluate(doc, XPathConstants.STRING);
      if (!StringUtils.isEmpty(host) && !StringUtils.isEmpty(port)) {
        properties.put(DATABASE_SERVER_HOSTNAME_KEY, host); // NON-NLS-1
        properties.put(DATABASE_SERVER_PORT_KEY, port);// NON-NLS-1    
      }

      // for http mode support
      expr = xpath
          .compile("/configuration/property[name/text()='hive.server2.transport.mode']/value/text()");
      String transportMode = (String) expr.evaluate(doc, XPathConstants.STRING);

      expr = xpath.compile("/configuration/property[name/text()='hive.server2.thrift.http.path']/value/text()");
      String httpEndPoint = (String) expr.evaluate(doc, XPathConstants.STRING);
      expr = xpath.compile("/configuration/property[name/text()='hive.server2.thrift.http.port']/value/text()");
      String portHTTP = (String) expr.evaluate(doc, XPathConstants.STRING);
      // Only the value http, in any case, switches the mode. The transport mode key is written
      // only together with both the HTTP port and path, so a partial HTTP setup leaves the
      // constructor on its binary default.
      if (!StringUtils.isEmpty(transportMode) && transportMode.equalsIgnoreCase("http")) {
        if (log.isEnabledFor(Level.INFO)) {
          log.info("Hive server is running in http mode");
        }
        if (!StringUtils.isEmpty(portHTTP) && !StringUtils.isEmpty(httpEndPoint)) {
          properties.put(DATABASE_TRANSPORT_MODE_KEY, transportMode);
          properties.put(DATABASE_SERVER_HTTP_PORT, portHTTP);
          properties.put(DATABASE_HTTP_ENDPOINT_KEY, httpEndPoint);
        } else {
          if (log.isEnabledFor(Level.ERROR)) {
            log.error("hive server is running in http mode but missing some properties.");
          }

        }

      }
      expr = xpath.compile("/configuration/property[name/text()='hive.server2.support.dynamic.service.discovery']/value/text()"); 
      // The matched text, trimmed as Hadoop does, is true only for a case-insensitive "true".
      // Any other value, or a missing property, is false.
      Boolean isDynamicService = Boolean.valueOf(((String) expr.evaluate(doc, XPathConstants.STRING)).trim());
      expr = xpath.compile("/configuration/property[name/text()='hive.zookeeper.quorum']/value/text()");
      String zkQuorum  = (String) expr.evaluate(doc, XPathConstants.STRING);
      expr = xpath.compile("/configuration/property[name/text()='hive.server2.zookeeper.namespace']/value/text()");
      String zkNamespace  = (String) expr.evaluate(doc, XPathConstants.STRING);
      // The three discovery keys are written together, so the constructor sees either all of them
      // or none.
      if (isDynamicService) {
        if (log.isEnabledFor(Level.INFO)) {
          log.info("Hive server dynamic service discovery is enabled");
        }
        if (!StringUtils.isEmpty(zkQuorum) && !StringUtils.isEmpty(zkNamespace)) {
          properties.put(HIVE_DYNAMIC_SERVICE_DISCOVERY, isDynamicService.toString());
          properties.put(DATABASE_ZOOKEEPER_QUORUM, zkQuorum);
          properties.put(DATABASE_ZOOKEEPER_NAMESPACE, zkNamespace);
        } else {
          if (log.isEnabledFor(Level.ERROR)) {
            log.error("Hive server dynamic service discovery is enabled but missing some properties");
          }

        }

      }
      

      expr = xpath.compile("/configuration/property[name/text()='hive.server2.authentication']/value/text()");
      String authenticMode = (String) expr.evaluate(doc, XPathConstants.STRING);

      // Principal and impersonation are read only for kerberos authentication. The principal
      // written here may still contain _HOST, which handlePrincipalHost resolves when the
      // constructor runs.
      if (authenticMode.equalsIgnoreCase("kerberos")) {

        expr = xpath
            .compile("/configuration/property[name/text()='hive.server2.authentication.kerberos.principal']/value/text()");
        String principal = (String) expr.evaluate(doc, XPathConstants.STRING);
        expr = xpath
            .compile("/configuration/property[name/text()='hive.server2.enable.impersonation']/value/text()");
        String hive_impersonation = (String) expr.evaluate(doc, XPathConstants.STRING);

        if (log.isEnabledFor(Level.DEBUG)) {
          log.debug("HiveJDBCConnectionPropertiesImpl.parseHiveProperties: principal=" + principal);
        }
        if (!StringUtils.isEmpty(principal)) {
          properties.put(DATABASE_KERBEROS_PRINCIPAL, principal);
        }
        if (!StringUtils.isEmpty(hive_impersonation) && hive_impersonation.equalsIgnoreCase("true")) {
          properties.put(HIVE_KERBEROS_IMPERSONATION_ENABLED, hive_impersonation);
        }
      }
      if (log.isEnabledFor(Level.DEBUG)) {
        log.debug("HiveJDBCConnectionPropertiesImpl.parseHiveProperties: setting impersonation properties->"
            + properties);
      }
    } catch (Throwable t) {
      if (log.isEnabledFor(Level.ERROR)) {
        log.error("Cannot process " + HIVE_SITE_CONF_FILE, t);
      }
    }
    
    return properties;
  }

  /**
   * Get the Hive server defaults extended with the supplied name value pairs
   * 
   * @param hadoopNameValuePairs the name value pairs to add to the defaults
   * @return {@link Map<String, String>}
   */
  public static Map<String, String> getExtendedNameValuePairs(Map<String, String> hadoopNameValuePairs) {
    // Caller values are added after the defaults, so on a duplicate key the supplied value wins;
    // for example a supplied db.serverport of 10001 replaces the port read from hive-site.xml.
    Map<String, String> properties = HiveJDBCConnectionPropertiesImpl.getHiveServerDefaults();

    if (properties != null)
      properties.putAll(hadoopNameValuePairs);

    if (log.isEnabledFor(Level.DEBUG)) {
      log.debug("hiveJDBCConnectionPropertiesImple.getExtendedNameValuePairs: returning properties->" + properties);
    }
    return properties;
    
  }

  /**
   * Get the raw url or cooked url from properties, depending on the mode
   * 
   * @return url the {@link String} for the url
   */
  @Override
  public String getUrl() {
    // URL choice follows a fixed precedence: HTTP transport first, then ZooKeeper discovery when
    // it is enabled and both quorum and namespace are set, then impersonation, and finally the
    // base URL. An HTTP or discovery URL missing from the properties is returned as null or empty;
    // for HTTP an error is logged first.
    String url = null;
    if (!StringUtils.isEmpty(transportMode) && transportMode.equalsIgnoreCase("http")) {
      url = properties.getProperty(JDBCUrl_Http);
      if (url == null || url.equals("")) {
        if (log.isEnabledFor(Level.ERROR)) {
          log.error("Current database does not support HTTP transport mode: " + getDatabase());
        }
      }
    } else if (hiveDynamicEnabled && !StringUtils.isEmpty(zkQuorum) && !StringUtils.isEmpty(zkNamespace)) {
       url = properties.getProperty(JDBCUrl_HA);
     
    } else if (impersonationEnabled) {
      url = super.getUrlWithImpersonation();
    } else {
      url = super.getUrl();
    }
    return url;
  }
}
