/*
 * Describes a SQL data source through a map of "db.*" attributes. It also derives the split
 * queries used to read that source in parallel. The public constructors keep the caller's map and
 * run init, which writes the resolved JDBC driver class and URL into it. isSplit and getQueries
 * apply the same rules: a non-empty fallback SQL disables splitting, and "db.maxsplits" limits how
 * many parts are made. A PartitionHelper chosen from the driver, URL and database type builds the
 * queries. hashCode depends only on the resolved driver class and URL.
 */
package com.qualara.ae.transform.sql.reader;

import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.helpers.db.properties.JDBCConnectionProperties;
import com.qualara.ae.helpers.db.properties.JDBCConnectionPropertiesFactory;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataSourceAware;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sqlpartitioning.PartitionHelper;
import com.qualara.ae.sqlpartitioning.PartitionHelperFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SqlLocInfo extends LocInfo implements DataSourceAware{
  public static final String DB_DRIVER_URL = "db.driver.url";
  public static final String DB_DRIVER_CLASS = "db.driver.class";
	public final static String DB_FALLBACK_SQL = "db.fallback.sql";
	public final static String DB_SERVERPORT = "db.serverport";
	public final static String DB_SERVERNAME = "db.servername";
	public final static String DB_DATABASETYPE = "db.databasetype";
	public final static String DB_PASSWORD = "db.password";
	public final static String DB_DATABASENAME = "db.databasename";
	public final static String DB_USERNAME = "db.username";
	public final static String DB_TABLENAME = "db.tablename";
	public final static String DB_QUERIES = "db.queries";
	public final static String DB_ORACLE_CONNECTTYPE = "db.orcl.connecttype";
	
	private static final Logger log = Logger.getLogger(SqlLocInfo.class);
	
	private static final String NAME = SqlLocInfo.class.getName();

	private SqlLocInfo(){
		super(NAME);
	}

  public SqlLocInfo(Map<String, String> properties){
		super(NAME);
    // The map is stored by reference, so the caller's map also gains the two keys init adds.
    this.attributes = properties;
    init();
	}

    public SqlLocInfo(String branch, Map<String, String> properties){
        super(NAME);
       this.branch = branch;
       this.attributes = properties;
       init();
    }

 /**
  * Adds the JDBC driver class and connection URL resolved from the
  * attributes to the attributes themselves.
  */
   private void init() {
    ConnectionFactory factory = ConnectionFactory.getConnectionFactory(this.attributes);
    String driverClass = factory.getConnectionProperties().getDriverClassName();
    String driverUrl = factory.getConnectionProperties().getUrl();
    attributes.put(DB_DRIVER_CLASS, driverClass);
    attributes.put(DB_DRIVER_URL, driverUrl);
   }

   @Override
	public SqlLocInfo withUser(User user) {
		// Both withUser and withBranch set their field on the instance returned by copy().
		SqlLocInfo f = copy();
		f.user = user;
		return f;
	}

	@Override
	public SqlLocInfo withBranch(String branch) {
		SqlLocInfo f = copy();
		f.branch = branch;
		return f;
	}

	@Override
	public SqlLocInfo copy() {
		return (SqlLocInfo) super.copy();
	}

	@Override
	protected SqlLocInfo build() {
		// This uses the private constructor, which runs no init, so no attributes are resolved
		// here.
		return new SqlLocInfo();
	}

	/**
	 * @return the table name
	 */
	public String getTableName() {
		return (String)this.attributes.get(DB_TABLENAME);
	}

	/**
	 * @return the user name
	 */
	public String getUserName() {
		return (String)this.attributes.get(DB_USERNAME);
	}

	/**
	 * @return the database name
	 */
	public String getDBName() {
		return (String)this.attributes.get(DB_DATABASENAME);
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return (String)this.attributes.get(DB_PASSWORD);
	}

	/**
	 * @return the database type
	 */
	public String getDBType() {
		return (String)this.attributes.get(DB_DATABASETYPE);
	}

	/**
	 * @return the server address
	 */
	public String getServerAddress() {
		return (String)this.attributes.get(DB_SERVERNAME);
	}

	/**
	 * @return the server port
	 */
	public String getServerPort() {
		return (String)this.attributes.get(DB_SERVERPORT);
	}

	/**
	 * @return the fallback SQL statement
	 */
	public String getFallBackSql() {
		return (String)this.attributes.get(DB_FALLBACK_SQL);
	}

  /**
   * @return the JDBC driver class 
   */
  public String getDriverClass() {
    return (String)attributes.get(DB_DRIVER_CLASS);
  }

  /**
   * @return the JDBC connection URL 
   */
  public String getDriverUrl() {
    return (String)attributes.get(DB_DRIVER_URL);
  }

	
public String getOracleConnecttype() {
		return (String)attributes.get(DB_ORACLE_CONNECTTYPE);
	}

@Override
public int hashCode() {
	// Locations on the same database but with different tables get equal hashes; missing
	// properties or a null driver or URL add 0.
	final JDBCConnectionProperties properties = JDBCConnectionPropertiesFactory.getJDBCConnectionProperties(attributes);
    final int prime = 31;
    int result = 1;
    result = prime * result
            + ((properties != null && properties.getDriverClassName() != null) ? properties.getDriverClassName().hashCode() : 0);
    result = prime * result
            + ((properties != null && properties.getUrl() != null) ? properties.getUrl().hashCode() : 0);
    return result;
}

/**
 * Splitting is reported unless fallback SQL is set, e.g. db.maxsplits "4" gives true, while "1",
 * "0" or a non-numeric value gives false, and no key gives true.
 */
public boolean isSplit() {
	String fallbackSql = this.getFallBackSql();
	if (fallbackSql != null && !fallbackSql.isEmpty())
		return false;
	
	if (this.attributes.containsKey("db.maxsplits")) {
		try {
			int max = Integer.parseInt((String) this.attributes.get("db.maxsplits"));
			if (max > 1)
				return true;
			else
				return false;
		}
		catch(NumberFormatException ex) {
			return false;
		}
	}	
	return true;
}

public long getSize() {
	return 1;
	
}

/**
 * Returns the fallback SQL as a single query, or split queries from the partition helper, or null
 * when no helper exists or it yields none.
 */
public String[] getQueries(int queryCount) {
	String fallbackSql = this.getFallBackSql();
	if (fallbackSql != null && !fallbackSql.isEmpty())
		return new String[]{fallbackSql};
	
	//use partitionhelper to partition
	Map<String, String> attributes = this.getAttributes();
	
	ConnectionFactory factory = ConnectionFactory.getConnectionFactory(attributes);
	String driverClass = factory.getConnectionProperties().getDriverClassName();
	String url = factory.getConnectionProperties().getUrl();
	String strToken = attributes.get("db.kerberos.token");
	// The token is appended exactly as in DatabaseDataReadProvider, so the helper gets the same
	// URL as the stream component.
	if (strToken != null) {
		StringBuffer tempUrl = new StringBuffer(url);
		tempUrl.append(";db.kerberos.token="+strToken);
		url = tempUrl.toString();
	}
	// "splitstrategies" is a comma-separated list of PartitionHelper.QuerySplitStrategy constant
	// names.
	String splitStrategies = factory.getConnectionProperties().getRawProperties().getProperty("splitstrategies");
	PartitionHelper ph = PartitionHelperFactory.create(driverClass, url, attributes.get("db.databasetype"));
	if (ph != null) {
		if (attributes.containsKey("db.maxsplits")){
			try {
				int maxSplits = Integer.parseInt((String) attributes.get("db.maxsplits"));

				// if maxSplits is unspecified, splits remains unchanged
				if (maxSplits > 0 && maxSplits < queryCount)
					queryCount = maxSplits;
			} catch (NumberFormatException ex) {
				if (log.isEnabledFor(Level.DEBUG)) log.debug("Non numeric value for db.maxsplits datasource property " + (String) attributes.get("db.maxsplits"));
			}
		}
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Configured split strategies:"+(splitStrategies == null ? "null" : splitStrategies));
		List<PartitionHelper.QuerySplitStrategy> strategies = new ArrayList<PartitionHelper.QuerySplitStrategy>();
		if (splitStrategies != null && !splitStrategies.trim().equals("")) {			
			String[] sarr = splitStrategies.split(",");
			for (String s : sarr) {
				// Only space characters are trimmed here, not tabs, and names are matched
				// case-sensitively.
				do {
					if (s.startsWith(" "))
						s = s.substring(1);
					else
						break;
				} while (true);
				do {
					if (s.endsWith(" "))
						s = s.substring(0, s.length() - 1);
					else
						break;
				} while (true);
				boolean matched = false;
				for (PartitionHelper.QuerySplitStrategy value : PartitionHelper.QuerySplitStrategy.values()) {
					if (s.equals(value.name())) {
						// Each repeat of a name adds the strategy again; unknown names are only
						// logged and then skipped.
						strategies.add(value);
						matched = true;
						break;
					}
				}
				if (!matched) {
					if (log.isEnabledFor(Level.DEBUG)) log.debug("Unrecognized option in splitstrategies configuration:["+s+"]");
				}
			}
		}
		String[] queries = null;
		// With no recognised strategies, the helper's overload without a strategy list is used.
		if (strategies.size() == 0)
			queries = ph.createQuerySplits(attributes.get("db.tablename"), queryCount);
		else
			queries = ph.createQuerySplits(attributes.get("db.tablename"), queryCount, strategies);
		
		if (queries != null) {
			for (String s : queries) {
			  if (log.isEnabledFor(Level.INFO)) log.info(s);
			}
			return queries;
		}
	}
	return null;
	
}

  public String getDataSourceType() {
    // This matches the "sql" type set on the ReadData in DatabaseDefaultDataReadProvider.
    return "sql";
  }
	
	
}
