/*
 * Opens one JDBC connection for the given URL and wraps it in the partition helper chosen by
 * database type, so callers receive a PartitionHelper already bound to a live connection. A URL
 * carrying a Kerberos token is split, and the rest of the URL is opened inside Subject.doAs
 * through JDBCConnectAction; any other URL goes straight to DriverManager. The returned helper
 * receives the connection, which is closed here only when the type has no helper. SQL errors end
 * in null, while Kerberos failures surface to the caller as SecurityException.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.helpers.db.LoginUtils;
import com.qualara.ae.helpers.db.SqlQuirks;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.security.auth.Subject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PartitionHelperFactory {

	private static final Logger log = Logger.getLogger(PartitionHelperFactory.class);

	public static PartitionHelper create(String driverClass, 
										 String driverUrl,
										 String databaseType) {
		
		try {
			// Loading the class lets an older driver register itself with DriverManager; a failure
			// is only logged, and a later connect with no matching driver raises SQLException,
			// which yields null.
			Class.forName(driverClass);
		} catch (ClassNotFoundException e1) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot load JDBC driver for " + driverClass);
			}
		}

		try {
			Connection conn = null;
			String connectionString = driverUrl;
			// A Kerberos token appended to the URL requires connecting as the logged-in subject
			String[] parts = connectionString.split(";db.kerberos.token=");
			// Exactly one marker followed by a non-empty token gives two parts; a missing marker,
			// a repeated marker, or an empty trailing token (which split drops) falls back to a
			// plain connection with the whole string.
			if (parts.length == 2) {
				// The second colon-separated element of the full URL goes along with the token;
				// for a URL of the form jdbc:x:rest that element is x.
				Subject doAsSubject = LoginUtils.getSubject(parts[1],
						connectionString.split(":")[1]);
				if (doAsSubject == null) {
					throw new SecurityException(
							"A JDBC Connection cannot be obtained. Kerberos connection required. Subject=null");
				}
				try {
					conn = Subject.doAs(doAsSubject, new JDBCConnectAction(
							driverClass, parts[0]));
				} catch (PrivilegedActionException e) {
					// SecurityException is unchecked, so it passes the SQLException handler below
					// and reaches the caller.
					throw new SecurityException(e.getCause());
				}
			} else {
				conn = DriverManager.getConnection(connectionString);
			}

		    String primaryDatabaseType = SqlQuirks.getPrimaryDatabaseType(databaseType);
			
		    if (primaryDatabaseType.equals("db2")) {
				return new DB2PartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("oracle")) {
				return new OraclePartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("sqlserver")) {
				return new SqlServerPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("teradata")) {
				return new TeradataPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("netezza")) {
				return new NetezzaPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("postgresql")) {
				return new PostgresqlPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("redshift")) {
				return new RedshiftPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("sybaseiq")) {
				return new SybaseiqPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("mysql")) {
				return new MysqlPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("hive")) {
				return new HivePartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("dashdb")) {
				return new DashDBPartitionHelper(conn);
			}
			else if (primaryDatabaseType.equals("impala")) {
				return new ImpalaPartitionHelper(conn);
			}
			else {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Cannot create PartitionHelper for unsupported database type " + databaseType);
				}
				// No helper takes ownership on this path, so the connection is closed before
				// returning null.
				conn.close();
				return null;
			}
		} catch (SQLException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Error connecting to database: ", e);
			}
			return null;
		}
	}
	
	/**
	 * Loads and instantiates the driver inside the privileged action, so the connect runs while
	 * Subject.doAs has the subject bound; it passes empty Properties, so anything the driver needs
	 * must be in the URL.
	 */
	private static class JDBCConnectAction implements PrivilegedExceptionAction<Connection> {
		String driverClassName;
		String JDBCURL;

		public JDBCConnectAction(String jdbcDriverClassName, String url) {
			driverClassName = jdbcDriverClassName;
			JDBCURL = url;
		}
		@Override
		public Connection run() throws Exception {
			Connection con = null;
			Driver driver = (Driver) Class.forName(driverClassName)
					.newInstance();
			con = driver.connect(JDBCURL, new Properties());
			return con;
		}
	}	

}
