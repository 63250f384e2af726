/*
 * Finds the database types available at runtime by scanning the "database" folder under the
 * "config.folder.path" system property. Each file is loaded as properties. It takes the second
 * colon-separated part of its "jdbcurl" as its name when its "jdbcclass" driver loads, with an SSO
 * flag set by a non-empty "jdbcurl-kerberos". Each named file becomes a
 * DatabasePropertyReaderSupport stored under that name, or under a flavored key for bigsql, dashdb
 * and impala. The map is built lazily, once, and shared by all later lookups.
 */
package com.qualara.ae.helpers.db.properties.reader;

import com.qualara.ae.helpers.db.properties.BigSQLJDBCConnectionPropertiesImpl;
import com.qualara.ae.helpers.db.properties.DatabasePropertyReader;
import com.qualara.ae.helpers.db.properties.HiveJDBCConnectionPropertiesImpl;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class DatabasePropertyReaderFactory {

	/**
	 * Volatile so that the double-checked null test in ensureLoaded sees only a fully published
	 * map.
	 */
	private static volatile Map<String, DatabasePropertyReader> READERS;

	private static Logger log = Logger.getLogger(DatabasePropertyReaderFactory.class);

	/**
	 * declare the constructor to prevent instances of this class from being
	 * created
	 */
	private DatabasePropertyReaderFactory() {
	}

	/**
	 * Get the reader for a name
	 *
	 * @param name - the name
	 * @return DatabasePropertyReader
	 */
	public static DatabasePropertyReader getReader(final String name) {
		ensureLoaded();
		// Returns null for a key that no file produced; bigsql, dashdb and impala are stored under
		// their flavored strings, not their plain names.
		return READERS.get(name);
	}

	/**
	 * Get a list of readers
	 *
	 * @return List<DatabasePropertyReader>
	 */
	public static List<DatabasePropertyReader> getReaders() {
		ensureLoaded();
		// A copy, so callers may change the list without touching the registry.
		return new ArrayList<DatabasePropertyReader>(READERS.values());
	}

	private static void ensureLoaded() {
		if (READERS == null) {
			synchronized (DatabasePropertyReaderFactory.class) {
				if (READERS == null) {
					// The map is filled locally and published only once complete, so another thread
					// passing the outer null check never sees it partly built.
					final Map<String, DatabasePropertyReader> readers = new HashMap<String, DatabasePropertyReader>();

					String configFolderPath = System.getProperty("config.folder.path");
					// With config.folder.path unset the parent is null, so the folder resolves to
					// "database" relative to the working directory.
					final File databaseFolder = new File(configFolderPath, "database");

					File[] files = databaseFolder.listFiles();
					// listFiles returns null when the folder is missing or unreadable; the
					// registry is then published empty and never rescanned.
					if (null != files) {
						for (File file : files) {
							Tuple2<String, Boolean> value = getName(file);
							String url = null;
							// Files with no determinable name are left out. A later file with the
							// same key replaces an earlier one, and listFiles gives no ordering
							// guarantee.
							if (!StringUtils.isEmpty(value._1())) {
								if (value._1().equals("bigsql")) {
									Map<String, String> bigSqlProperties = BigSQLJDBCConnectionPropertiesImpl.getBigSQLServerDefaults();
									if (bigSqlProperties == null) {
										bigSqlProperties = new HashMap<>();
									}
									url = "db2;flavor=bigsql";
									DatabasePropertyReaderSupport data = new DatabasePropertyReaderSupport(url,
											value._2(), bigSqlProperties);
									readers.put(url, data);
								} else if (value._1().equals("dashdb")) {
									url = "db2;flavor=dashdb";
									readers.put(url,
											new DatabasePropertyReaderSupport(url, value._2()));
								} else if (value._1().equals("hive")) {
									Map<String, String> hiveProperties = HiveJDBCConnectionPropertiesImpl.getHiveServerDefaults();
									if (hiveProperties == null) {
										hiveProperties = new HashMap<>();
									}
									DatabasePropertyReaderSupport data = new DatabasePropertyReaderSupport(value._1(),
											value._2(), hiveProperties);
									readers.put(value._1(), data);
								} else if (value._1().equals("impala")) {
									url = "hive;flavor=impala";
									readers.put(url,
											new DatabasePropertyReaderSupport(url, value._2()));
								} else {
									readers.put(value._1(),
											new DatabasePropertyReaderSupport(value._1(), value._2()));
								}
							}
						}
					}
					READERS = readers;
				}
			}
		}
	}

	private static Tuple2<String, Boolean> getName(File file) {
		String name = null;
		boolean isSupportSSO = false;
		InputStream inputStream = null;
		try {
			final Properties properties = new Properties();

			inputStream = new FileInputStream(file);
			properties.load(inputStream);

			final String clazz = (String) properties.get("jdbcclass");
			final String value = (String) properties.get("jdbcurl");
			final String ssoValue = (String) properties.get("jdbcurl-kerberos");

			isSupportSSO = ssoValue != null && !ssoValue.equals("");

			// Example: "jdbc:oracle:thin:@host:1521:db" yields "oracle". A missing jdbcurl or
			// jdbcclass throws, and the outer catch logs it, leaving the name null but keeping the
			// SSO flag already computed.
			String[] values = value.split(":");
			if (values != null && values.length > 1) {
				try {
					Class.forName(clazz);
					name = values[1];
				} catch (ClassNotFoundException cnfe) {
					// driver not on the classpath, leave the name unset
				}
			}
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Exception loading database properties file: " + file, e);
			}
		} finally {
			IOUtils.close(inputStream);
		}
		// These two file names set their names even when loading failed or the driver is absent.
		if (file.getName().equals("bigsql.properties"))
			name = "bigsql";
		if (file.getName().equals("dashdb.properties"))
			name = "dashdb";
		return new Tuple2<String, Boolean>(name, isSupportSSO);
	}
}
