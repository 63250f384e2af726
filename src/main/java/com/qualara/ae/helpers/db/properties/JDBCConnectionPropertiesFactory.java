/*
 * Supplies JDBC connection settings (driver class, URL templates, split strategies and sometimes
 * user/password) for each supported database type, and wraps them in a type-specific
 * JDBCConnectionProperties implementation. A static table of defaults is built when the class
 * loads, keyed by type strings such as "oracle" or "hive;flavor=impala". Each public entry point
 * works out a configuration folder and passes it to loadConnectionProperties. That method takes
 * settings from "dbconfig." runtime parameters when both class and URL are given, otherwise from a
 * <type>.properties file in the folder, and otherwise from the static table. The DBTYPE enum maps
 * the db.databasetype parameter, plus an optional separate flavor, to the constant that decides
 * which implementation class is built.
 */
package com.qualara.ae.helpers.db.properties;

import com.qualara.ae.helpers.db.exception.JDBCConfigurationException;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** Utility class to load database JDBC Connection properties from a configuration file */
public class JDBCConnectionPropertiesFactory {

    /** Logger */
    protected final static Logger log = Logger.getLogger(JDBCConnectionPropertiesFactory.class);

    /** System property holding the path to the configuration folder */
    private final static String ConfigFolderPath = "config.folder.path";
    
    /** Database configuration folder name */
    private final static String DatabaseFolderName = "database";

    /** Oracle database type name */
    public final static String Oracle = "oracle";

    /** DB2 database type name */
    public final static String DB2 = "db2";

    /**
     * BigSQL database type name; it is a DB2 type string with a flavor suffix, so the file-based
     * lookup in loadConnectionProperties strips it to "bigsql".
     */
    public final static String BIGSQL = "db2;flavor=bigsql";

    /** Teradata database type name */
    public final static String Teradata = "teradata";

    /** Netezza database type name */
    public final static String Netezza = "netezza";

    /** SQLServer database type name */
    public final static String SQLServer = "sqlserver";

    /** PostgreSQL database type name */
    public final static String Postgresql = "postgresql";
    
    /** Redshift database type name */
	public final static String AmazonRedshift = "redshift";
	
	/** SybaseIQ database type name */
	public final static String SybaseIQ = "sybaseiq";

	/** Mysql database type name */
	public final static String MySql = "mysql";

   /** Hive database type name */
    public final static String Hive = "hive";
    
    /** Impala database type name */
    public final static String Impala = "hive;flavor=impala";	

	/** DashDB database type name */
	public final static String DashDB = "db2;flavor=dashdb";	

	/**
	 * Database types keyed by their type string; getValue, toString and fromString all work on
	 * that string, not on the constant name, so logging a DBTYPE prints for example
	 * "hive;flavor=impala".
	 */
	public static enum DBTYPE {

		DB2(JDBCConnectionPropertiesFactory.DB2),
		ORACLE(JDBCConnectionPropertiesFactory.Oracle),
		NETEZZA(JDBCConnectionPropertiesFactory.Netezza),
		TERADATA(JDBCConnectionPropertiesFactory.Teradata),
		SQLSERVER(JDBCConnectionPropertiesFactory.SQLServer),
		MYSQL(JDBCConnectionPropertiesFactory.MySql),
		SYBASEIQ(JDBCConnectionPropertiesFactory.SybaseIQ),
		GREENPLUM(JDBCConnectionPropertiesFactory.Postgresql),
		AMAZONREDSHIFT(JDBCConnectionPropertiesFactory.AmazonRedshift),
		BIGSQL(JDBCConnectionPropertiesFactory.BIGSQL),
		/**
		 * No "=" after "flavor" here, unlike BIGSQL. loadConnectionProperties copes with this by
		 * cutting the fixed length of "flavor", so "db2;flavorbigsql" still selects
		 * bigsql.properties.
		 */
		BIGSQL_KNOX("db2;flavorbigsql"),
		HIVE(JDBCConnectionPropertiesFactory.Hive),
		DASHDB(JDBCConnectionPropertiesFactory.DashDB),
        DASHDB_KNOX("db2;flavordashdb"),
		IMPALA(JDBCConnectionPropertiesFactory.Impala);
		private String value;
		/**
		 * Holder for the lookup list. An enum constructor may not touch the enum's own
		 * non-constant static fields, so the list lives in a nested class that is initialised the
		 * first time a constructor adds to it.
		 */
		private static final class DbTypeCache {
			static List<DBTYPE> dbTypeList = new ArrayList<DBTYPE>();
		};

		public String getValue() {
			return value;
		}
		
		/**
		 * Runs once per constant in declaration order, so the cached list ends up holding every
		 * constant in the order listed above.
		 */
		private DBTYPE(String value) {
			this.value = value;
			DbTypeCache.dbTypeList.add(this);
		}
		/**
		 * Linear scan with exact, case-sensitive equals on the type string. Unknown strings and
		 * null both fall through to return null, because equals(null) is false. For example,
		 * "hive;flavor=impala" returns IMPALA and "Hive" returns null.
		 */
		public static DBTYPE fromString(String value) {
		
			for (DBTYPE p : DbTypeCache.dbTypeList) {
				if (p.getValue().equals(value)) {
					return p;
				}
			}
			return null;
		}
		@Override
		public String toString() {
			return this.value;
		}
	}
	/** Default connection properties per database type */
	static final public Map<String, Properties> PropertiesMap = new HashMap<String, Properties>();

	

    static {
    	
    	
        // Netezza
        Properties netezzaProperties = new Properties();
        // Each block below fills one Properties object with a driver class, a "jdbcurl" template,
        // usually a Kerberos variant and a "splitstrategies" list, then registers it under its
        // type string. The braced tokens such as {db.servername} are stored as literal text; this
        // class does no substitution on them.
        netezzaProperties.put("jdbcclass", "org.netezza.Driver");
 		netezzaProperties.put("jdbcurl", "jdbc:netezza://{db.servername}:{db.serverport}/{db.databasename}" +
                "?user={db.username}&password={db.password};");
 		netezzaProperties.put("jdbcurl-kerberos", "jdbc:netezza://{db.servername}:{db.serverport}/{db.databasename}");
		netezzaProperties.put("splitstrategies", "SPLIT_BY_STORAGE,LIMIT_OFFSET");
		PropertiesMap.put(JDBCConnectionPropertiesFactory.Netezza, netezzaProperties);

		// DB2
		Properties db2Properties = new Properties();
        db2Properties.put("jdbcclass", "com.ibm.db2.jcc.DB2Driver");
        db2Properties.put("jdbcurl", "jdbc:db2://{db.servername}:{db.serverport}/{db.databasename}:user={db.username};password={db.password};");
        db2Properties.put("jdbcurl-kerberos", "jdbc:db2://{db.servername}:{db.serverport}/{db.databasename}:kerberosServerPrincipal={db.kerberosprincipal}");
        db2Properties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,SPLIT_BY_HASH_PRIMARY_KEY,LIMIT_OFFSET");
        PropertiesMap.put(JDBCConnectionPropertiesFactory.DB2, db2Properties);
        
		// BIGSQL
		Properties bigsqlProperties = new Properties();
		bigsqlProperties.put("jdbcclass", "com.ibm.db2.jcc.DB2Driver");
		bigsqlProperties.put("jdbcurl", 
				"jdbc:db2://{db.servername}:{db.serverport}/{db.databasename}:user={db.username};password={db.password};");
		bigsqlProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,SPLIT_BY_HASH_PRIMARY_KEY,LIMIT_OFFSET");
		// The same Properties instance is also registered under the BIGSQL_KNOX string on the next
		// line, so both keys share one object.
		PropertiesMap.put(JDBCConnectionPropertiesFactory.BIGSQL, bigsqlProperties);
		// added for knox
		PropertiesMap.put(DBTYPE.BIGSQL_KNOX.getValue(), bigsqlProperties);

        // Oracle
        Properties oracleProperties = new Properties();
        oracleProperties.put("jdbcclass", "oracle.jdbc.OracleDriver");		
 		oracleProperties.put("jdbcurl", "jdbc:oracle:thin:{db.username}/{db.password}@//{db.servername}:{db.serverport}/{db.databasename}");
        // Oracle thin SID form: the host and port are followed by ":" and the name, whereas
        // "jdbcurl" uses the "@//host:port/name" service-name form.
        oracleProperties.put("jdbcurl-sid", "jdbc:oracle:thin:{db.username}/{db.password}@{db.servername}:{db.serverport}:{db.databasename}");
 		oracleProperties.put("jdbcurl-kerberos", "jdbc:oracle:thin:@//{db.servername}:{db.serverport}/{db.databasename}");
 		oracleProperties.put("jdbcurl-sid-kerberos", "jdbc:oracle:thin:@{db.servername}:{db.serverport}:{db.databasename}");
 		oracleProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,SPLIT_BY_HASH_PRIMARY_KEY,LIMIT_OFFSET");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.Oracle, oracleProperties);

        // SQLServer
        Properties sqlServerProperties = new Properties();
        sqlServerProperties.put("jdbcclass", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
		sqlServerProperties.put("jdbcurl", "jdbc:sqlserver://{db.servername}:{db.serverport}" +
                ";databaseName={db.databasename};user={db.username};password={db.password};");
        sqlServerProperties.put("jdbcurl-kerberos", "jdbc:sqlserver://{db.servername}:{db.serverport}" +
                ";servername={db.servername};databaseName={db.databasename}" +
                ";integratedSecurity=true;authenticationScheme=JavaKerberos");
 		sqlServerProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,LIMIT_OFFSET");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.SQLServer, sqlServerProperties);

        // Teradata
 		Properties teradataProperties = new Properties();
 		teradataProperties.put("jdbcclass", "com.teradata.jdbc.TeraDriver");
 		teradataProperties.put("jdbcurl", "jdbc:teradata://{db.servername}/DATABASE={db.databasename}" +
 				",USER={db.username},PASSWORD={db.password},CHARSET=UTF8");
 		teradataProperties.put("jdbcurl-kerberos", "jdbc:teradata://{db.servername}/DATABASE={db.databasename}" +
 				",LOGMECH=KRB5,CHARSET=UTF8");
 		teradataProperties.put("splitstrategies", "SPLIT_BY_STORAGE,LIMIT_OFFSET");
 		// Indicates the case where authentication parameters DB username and password are expected
		// to be supplied as properties (as well as part of the URL)
		teradataProperties.put("user", "{db.username}");
		teradataProperties.put("password", "{db.password}");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.Teradata, teradataProperties);
 		
 		// PostgreSQL
 		Properties postgresqlProperties = new Properties();
 		postgresqlProperties.put("jdbcclass", "org.postgresql.Driver");
 		postgresqlProperties.put("jdbcurl", "jdbc:postgresql://{db.servername}:{db.serverport}/{db.databasename}" +
 				"?user={db.username}&password={db.password}");
 		postgresqlProperties.put("jdbcurl-kerberos", "jdbc:postgresql://{db.servername}:{db.serverport}/{db.databasename}" +
 				"?kerberosServerName={db.kerberosservername}&jaasApplicationName={db.jaasappname}"); 
 		postgresqlProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,LIMIT_OFFSET");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.Postgresql, postgresqlProperties);
 		
 		// Redshift
 		Properties redshiftProperties = new Properties();
 		redshiftProperties.put("jdbcclass", "com.amazon.redshift.jdbc41.Driver");
 		redshiftProperties.put("jdbcurl", "jdbc:redshift://{db.servername}:{db.serverport}/{db.databasename}" +
 				"?UID={db.username}&PWD={db.password}");
 		redshiftProperties.put("jdbcurl-kerberos", "jdbc:redshift://{db.servername}:{db.serverport}/{db.databasename}" +
 				"?UID={db.username}&PWD={db.password}"); 
 		redshiftProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,LIMIT_OFFSET");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.AmazonRedshift, redshiftProperties);

        // SybaseIQ
 		Properties sybaseiqProperties = new Properties();
 		sybaseiqProperties.put("jdbcclass", "com.sybase.jdbc4.jdbc.SybDriver");
 		sybaseiqProperties.put("jdbcurl", "jdbc:sybase:Tds:{db.servername}:{db.serverport}/{db.databasename}" +
 				"?user={db.username}&password={db.password}");
 		sybaseiqProperties.put("jdbcurl-kerberos", "jdbc:sybase:Tds:{db.servername}:{db.serverport}/{db.databasename}" +
 				"?REQUEST_KERBEROS_SESSION=true&SERVICE_PRINCIPAL_NAME={db.kerberosprincipal}");
 		sybaseiqProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,SPLIT_BY_HASH_PRIMARY_KEY,LIMIT_OFFSET");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.SybaseIQ, sybaseiqProperties);

 		// Mysql
 		Properties mysqlProperties = new Properties();
 		mysqlProperties.put("jdbcclass", "com.mysql.jdbc.Driver");
 		mysqlProperties.put("jdbcurl", "jdbc:mysql://{db.servername}:{db.serverport}/{db.databasename}" +
 				"?user={db.username}&password={db.password}");
 		mysqlProperties.put("jdbcurl-kerberos", "jdbc:mysql://{db.servername}:{db.serverport}/{db.databasename}");
 		mysqlProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,SPLIT_BY_HASH_PRIMARY_KEY,LIMIT_OFFSET");
 		PropertiesMap.put(JDBCConnectionPropertiesFactory.MySql, mysqlProperties);
 		
        // Hive
        Properties hiveProperties = new Properties();
        hiveProperties.put("jdbcclass", "org.apache.hive.jdbc.HiveDriver");
 		hiveProperties.put("jdbcurl", "jdbc:hive2://{db.servername}:{db.serverport}/{db.databasename};user={db.username};password={db.password}");
 		// HTTP transport variant; it uses its own {db.serverhttpport} and an {db.http_endpoint}
 		// path instead of the binary {db.serverport}.
 		hiveProperties.put("jdbcurl-http", "jdbc:hive2://{db.servername}:{db.serverhttpport}/{db.databasename};transportMode=http;httpPath={db.http_endpoint};user={db.username};password={db.password}");
 		hiveProperties.put("jdbcurl-kerberos", "jdbc:hive2://{db.servername}:{db.serverport}/{db.databasename};principal={db.kerberosprincipal};auth=kerberos;kerberosAuthType=fromSubject");
 		hiveProperties.put("jdbcurl-kerberos-impersonation", "jdbc:hive2://{db.servername}:{db.serverport}/{db.databasename};principal={db.kerberosprincipal};auth=kerberos;kerberosAuthType=fromSubject;hive.server2.proxy.user={db.username}");
 		// High-availability form: the host and port are replaced by a ZooKeeper quorum and
 		// namespace for service discovery.
 		hiveProperties.put("jdbcurl-ha", "jdbc:hive2://{db.zkquorum}/{db.databasename};serviceDiscoveryMode=zooKeeper;zooKeeperNamespace={db.zknamespace}");
 		hiveProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,LIMIT_OFFSET");
        // Indicates the case where authentication parameters DB username and password are expected
        // to be supplied as properties (as well as part of the URL)
        hiveProperties.put("user", "{db.username}");
        hiveProperties.put("password", "{db.password}");

        PropertiesMap.put(JDBCConnectionPropertiesFactory.Hive, hiveProperties);
	
		// DashDB
		Properties dashdbProperties = new Properties();
		dashdbProperties.put("jdbcclass", "com.ibm.db2.jcc.DB2Driver");
		dashdbProperties.put("jdbcurl", "jdbc:db2://{db.servername}:{db.serverport}/{db.databasename}:user={db.username};password={db.password};");
        dashdbProperties.put("jdbcurl-ssl", "jdbc:db2://{db.servername}:{db.serverport}/{db.databasename}:user={db.username};password={db.password};sslConnection=true;");
        dashdbProperties.put("jdbcurl-kerberos", "");
		dashdbProperties.put("splitstrategies", "SPLIT_BY_HASH_PRIMARY_KEY,LIMIT_OFFSET");
		// As with BigSQL, the DASHDB_KNOX string is registered on the next line against this same
		// Properties instance.
		PropertiesMap.put(JDBCConnectionPropertiesFactory.DashDB, dashdbProperties);
		// added for knox
        PropertiesMap.put(DBTYPE.DASHDB_KNOX.getValue(), dashdbProperties);
		
		// Impala
		Properties impalaProperties = new Properties();
		impalaProperties.put("jdbcclass", "com.cloudera.impala.jdbc4.Driver");
		impalaProperties.put("jdbcurl", "jdbc:impala://{db.servername}:{db.serverport}/{db.databasename};AuthMech=3;UID={db.username};PWD={db.password};UseSasl=0;");
		// Kerberos form: the credentials are replaced by realm, host FQDN and service-name tokens.
		impalaProperties.put("jdbcurl-kerberos", "jdbc:impala://{db.servername}:{db.serverport}/" +
                "{db.databasename};AuthMech=1;KrbRealm={db.realm}" + ";KrbHostFQDN={db.hostFQDN};KrbServiceName={db.servicename};UseSasl=0;");
		impalaProperties.put("splitstrategies", "SPLIT_BY_RANGE_PARTITION,LIMIT_OFFSET");
        // Indicates the case where authentication parameters DB username and password are expected
        // to be supplied as properties (as well as part of the URL)
        impalaProperties.put("user", "{db.username}");
        impalaProperties.put("password", "{db.password}");
		PropertiesMap.put(JDBCConnectionPropertiesFactory.Impala, impalaProperties);	
		
    }
    
    /** 
     * Loads JDBC connection properties from a file corresponding to the given database name
     * @param databaseName Name of the database
     * @param parameterValues The runtime parameters
     * @return JDBC connection properties with values obtained from the properties file
     * @throws JDBCConfigurationException 
     */
    public static JDBCConnectionProperties getJDBCConnectionProperties1(final String databaseName, final Map<String, String> parameterValues) throws JDBCConfigurationException {
        // The folder is <config.folder.path>/database. If the system property is unset,
        // java.io.File treats the null parent as absent and yields a relative "database" path.
        // databaseName chooses the file and the default entry, but the implementation class is
        // still chosen from db.databasetype in parameterValues.
        final String configFolderPath = System.getProperty(JDBCConnectionPropertiesFactory.ConfigFolderPath);

        final File databaseFolder = new File(configFolderPath, JDBCConnectionPropertiesFactory.DatabaseFolderName);
        
        final JDBCConnectionPropertiesImpl propertiesImpl = loadConnectionProperties(databaseName, parameterValues, databaseFolder);
        
        return propertiesImpl;
    }
    
    /** 
     * Loads JDBC connection properties from a file corresponding to the db type specified within the parameter values 
     * @param parameterValues The runtime parameters
     * @return JDBC connection properties with values obtained from the properties file
     * @throws JDBCConfigurationException 
     */
    public static JDBCConnectionProperties getJDBCConnectionProperties(final Map<String, String> parameterValues) throws JDBCConfigurationException {
        // The type string does double duty: it chooses the file and default entry, and it is
        // parsed again into DBTYPE. If the parameter is absent, databaseName is null and
        // loadConnectionProperties fails with a NullPointerException on its first indexOf call.
        final String databaseName = parameterValues.get("db.databasetype");
        final String configFolderPath = System.getProperty(JDBCConnectionPropertiesFactory.ConfigFolderPath);

        final File databaseFolder = new File(configFolderPath, JDBCConnectionPropertiesFactory.DatabaseFolderName);
        
        final JDBCConnectionPropertiesImpl propertiesImpl = loadConnectionProperties(databaseName, parameterValues, databaseFolder);
        
        return propertiesImpl;
    }

    /**
     * Loads JDBC connection properties from a parameter file with a defined name
     * @param dbConfigFolderPath Path to the database config folder
     * @param databaseName Name of the database
     * @param parameterValues The runtime parameters
     * @return JDBC connection properties with values obtained from the properties file
     * @throws JDBCConfigurationException 
     */
    public static JDBCConnectionProperties getJDBCConnectionProperties(final String dbConfigFolderPath,  final String databaseName, final Map<String, String> parameterValues) throws JDBCConfigurationException {
        // The given path is used as the folder itself; unlike the other entry points, no
        // "database" subfolder is appended.
        final File databaseFolder = new File(dbConfigFolderPath);
        JDBCConnectionPropertiesImpl returnValue = loadConnectionProperties(databaseName, parameterValues, databaseFolder);
        
        return returnValue;
    }

    private static void loadDatabasePropertiesFromFile(final Properties properties, final String databaseName, final File databaseFolder) throws FileNotFoundException, IOException {
        // The file name is the type string plus ".properties", for example "oracle" gives
        // oracle.properties. A missing file makes FileInputStream throw, and the caller turns that
        // into the static fallback.
        final File propertyFile = new File(databaseFolder, databaseName + ".properties");
 
        FileInputStream in = null;
        try {
            in = new FileInputStream(propertyFile);
            // load adds entries to the passed object. The only caller passes a freshly created,
            // empty Properties object.
            properties.load(in);
        } finally {
            // Runs in finally, so the stream is handed to IOUtils.close whether load succeeds or
            // throws.
            IOUtils.close(new Closeable[]{in});
        }
    }
    
    private static JDBCConnectionPropertiesImpl loadConnectionProperties(final String databaseName, final Map<String, String> parameterValues, final File databaseFolder) throws JDBCConfigurationException {
    	String dbName = null;
    	// Only a ";" after the first character counts. The flavor part becomes the file name,
    	// traced as: "hive;flavor=impala" to "flavor=impala" to "impala", and "db2;flavorbigsql"
    	// to "flavorbigsql", which has no "=", so the first six characters are cut to give
    	// "bigsql". Plain names such as "oracle" leave dbName null.
    	if (databaseName.indexOf(";")>0) {
    		// extract dbType from passed databaseName parameter
    		dbName = databaseName.substring(databaseName.indexOf(";")+1);
    		dbName = (dbName.indexOf("=")>0)?dbName.substring(dbName.indexOf("=")+1):dbName.substring("flavor".length());
    	}
        Properties properties = new Properties();
        if (log.isEnabledFor(Level.DEBUG))
        	log.debug("JDBCConnectionPropertiesFactory.loadConnectionProperties: loadDatabaseProperties");
        // Both keys are required; with only one of them present, the file and default path is used
        // instead. When they are present, every "dbconfig."-prefixed parameter is copied with the
        // prefix removed, for example dbconfig.splitstrategies becomes splitstrategies. The file
        // and the static table are then skipped entirely.
        if (parameterValues.containsKey("dbconfig.jdbcclass")
        		&& parameterValues.containsKey("dbconfig.jdbcurl")){
            // If jdbcclass and jdbcurl parameters are provided, load it from the parameters
        	for (String parameterName : parameterValues.keySet()) {
        		if (parameterName.startsWith("dbconfig.")) {
        			properties.put(parameterName.substring("dbconfig.".length()), 
        					parameterValues.get(parameterName));
        		}
        	}
            if (log.isEnabledFor(Level.DEBUG))
            	log.debug("loadDatabasePropertiesFromParameters");
        } else {
        	// Any exception, including a missing or unreadable file or a load that fails partway,
        	// discards what was read and falls back to the static table. That lookup uses the full
        	// databaseName, not the flavor-derived file name, which is why the Knox strings have
        	// their own keys. An unknown name yields null, and that null is passed on as
        	// properties. When an entry is found, the instance from PropertiesMap itself is passed
        	// on.
        	try {
        		loadDatabasePropertiesFromFile(properties, dbName!=null?dbName:databaseName, databaseFolder);
                if (log.isEnabledFor(Level.DEBUG))
                	log.debug("loadDatabasePropertiesFromFile, dbType = " + (dbName!=null?dbName:databaseName));
        	} catch (Exception e) {
        		// Use default properties
    			properties = JDBCConnectionPropertiesFactory.PropertiesMap.get(databaseName);
                if (log.isEnabledFor(Level.WARN))
                	log.warn("Cannot read JDBC properties file - fallback to use static configuration for dbType " + databaseName);
        	}
        }

        // The database flavor is normally part of the database type (e.g. hive;flavor=impala),
        // but it may also be supplied separately as db.databaseflavor
        DBTYPE dbType = DBTYPE.fromString(parameterValues.get("db.databasetype"));
        if (log.isEnabledFor(Level.DEBUG))
        	log.debug("JDBCConnectionPropertiesFactory.loadConnectionProperties: dbType=" + dbType);
        // The flavor is appended only when the type string has no ";" of its own, for example type
        // "hive" with flavor "impala" gives "hive;flavor=impala", which is IMPALA. An unmatched
        // combination makes dbType null. If a flavor is set but db.databasetype is absent, the
        // indexOf call throws a NullPointerException.
        if (parameterValues.get("db.databaseflavor")!=null &&
        		parameterValues.get("db.databasetype").indexOf(";") < 0)
        	dbType = DBTYPE.fromString(parameterValues.get("db.databasetype") + ";flavor=" + parameterValues.get("db.databaseflavor"));      
        
        JDBCConnectionPropertiesImpl propertiesImpl = null;
        // Switching on a null dbType, from an unknown or missing type string, throws a
        // NullPointerException before any case is reached. All fifteen DBTYPE constants have a
        // case, so the default branch throws only for a constant with no case below.
        switch (dbType) {
        case ORACLE:
            propertiesImpl = new OracleJDBCConnectionPropertiesImpl(databaseName, properties, parameterValues);
            break;

        // Both BigSQL strings share one implementation class, just as they share one default
        // Properties object.
        case BIGSQL:
        case BIGSQL_KNOX:
            propertiesImpl = new BigSQLJDBCConnectionPropertiesImpl(databaseName, properties, parameterValues);
            break;

        case TERADATA:
        case SQLSERVER:
        case NETEZZA:
        case MYSQL:
        case SYBASEIQ:
        case GREENPLUM:
        case IMPALA:
        case AMAZONREDSHIFT:
            // These types need no type-specific handling, so they use the generic implementation
            // with the raw parameter map.
            propertiesImpl = new JDBCConnectionPropertiesImpl(databaseName, properties, parameterValues);
            break;
            
        case HIVE:
            if (log.isEnabledFor(Level.DEBUG))
            	log.debug("JDBCConnectionPropertiesFactory.loadConnectionProperties: databaseName=" + databaseName + ", extendedNameValuePairs=" +HiveJDBCConnectionPropertiesImpl.getExtendedNameValuePairs(parameterValues));
            // Hive receives the map returned by getExtendedNameValuePairs instead of the raw
            // parameters. That method is also called for the debug log above, so with DEBUG on it
            // runs twice.
            propertiesImpl = new HiveJDBCConnectionPropertiesImpl(databaseName, properties, 
            		HiveJDBCConnectionPropertiesImpl.getExtendedNameValuePairs(parameterValues));
            if (log.isEnabledFor(Level.DEBUG))
            	log.debug("JDBCConnectionPropertiesFactory.loadConnectionProperties: propertiesImpl="+propertiesImpl);
            break;
        

        case DASHDB:
        case DASHDB_KNOX:
        	// Both DashDB strings map to the DashDB implementation, matching their shared default
        	// Properties.
        	propertiesImpl = new DashDBJDBCConnectionPropertiesImpl(databaseName, properties, parameterValues);
			break;
			
        case DB2:
            // DB2 uses the generic implementation, not the BigSQL or DashDB classes that share its
            // driver.
            propertiesImpl = new JDBCConnectionPropertiesImpl(databaseName, properties, parameterValues);
            break;
            default:
            throw new IllegalStateException();
        }
        
        if (log.isEnabledFor(Level.DEBUG)) {
            // The debug log uses the implementation's toString, which is not shown here; its
            // output depends on that class.
            log.debug("JDBCConnectionPropertiesFactory.loadConnectionProperties: returnValue=" + propertiesImpl);
        }
        return propertiesImpl;
    }

}
