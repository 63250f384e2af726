/*
 * Checks the database writer by giving it a temporary configuration folder whose
 * database/mysql.properties maps the mysql type to an H2 in-memory URL. A program reads a data
 * source into dbwriter, and the test then queries the resulting table over JDBC. One test expects
 * the written rows back. The other runs the same overwrite program twice and expects a single row.
 */
package com.qualara.ac.dbwriter;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * The database writer component from the server's start: the records of a data source go to a new table of an
 * in-memory H2 database, which the server's database settings (database/mysql.properties of the configuration
 * folder) name for the mysql type, in H2's MySQL mode.
 */
public class DbWriterComponentTest {

	/**
	 * MODE=MySQL lets H2 accept MySQL-style SQL; DB_CLOSE_DELAY=-1 keeps the database between
	 * connections so the test's later connection sees what the server wrote.
	 */
	private static final String URL = "jdbc:h2:mem:shop;MODE=MySQL;DB_CLOSE_DELAY=-1";

	@Test
	public void writesTheRecordsToANewTable() throws Exception {
		// Each test writes its own configuration folder, since JUnit does not fix the order in
		// which tests run.
		File config = Files.createTempDirectory("config").toFile();
		new File(config, "database").mkdirs();
		// The user and password lines hold the dataDestination key names db.username and
		// db.password in braces rather than literal values.
		Files.write(new File(config, "database/mysql.properties").toPath(),
				("jdbcclass=org.h2.Driver\njdbcurl=" + URL + "\nuser={db.username}\npassword={db.password}\n").getBytes(StandardCharsets.UTF_8));
		// The system property stays set in the JVM after this test ends.
		System.setProperty("config.folder.path", config.getAbsolutePath());

		ServerRun.dataSource("items", "ab,2.5,6\nc,1.0,3\n", "<DataModel><Fields>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='price' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// db.tablename names the table to write; the server name and port do not appear in the H2
		// URL of the properties file.
		ServerRun.execute("val conf = { \"dataDestination\": { \"db.databasetype\": \"mysql\", \"db.servername\": \"local\", "
				+ "\"db.serverport\": \"0\", \"db.databasename\": \"shop\", \"db.username\": \"sa\", \"db.password\": \"\", "
				+ "\"db.tablename\": \"ITEMS\" } }\n"
				+ "read({ \"dataSource\" : \"items\" })->dbwriter:dbwriter(conf, _, _)");

		StringBuilder rows = new StringBuilder();
		try (Connection connection = DriverManager.getConnection(URL, "sa", "");
				ResultSet rs = connection.createStatement().executeQuery("SELECT * FROM ITEMS ORDER BY 1")) {
			while (rs.next()) {
				// Reading price as a double and qty as a long reproduces the source text: 2.5 and
				// 1.0 print as doubles, 6 and 3 as longs.
				rows.append(rs.getString(1)).append(',').append(rs.getDouble(2)).append(',').append(rs.getLong(3)).append('\n');
			}
		}
		assertEquals("ab,2.5,6\nc,1.0,3\n", rows.toString());
	}

	@Test
	public void overwriteReplacesTheRowsOfTheTable() throws Exception {
		File config = Files.createTempDirectory("config").toFile();
		new File(config, "database").mkdirs();
		Files.write(new File(config, "database/mysql.properties").toPath(),
				("jdbcclass=org.h2.Driver\njdbcurl=" + URL + "\nuser={db.username}\npassword={db.password}\n").getBytes(StandardCharsets.UTF_8));
		System.setProperty("config.folder.path", config.getAbsolutePath());

		ServerRun.dataSource("once", "ab\n", "<DataModel><Fields>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		String program = "val conf = { \"dataDestination\": { \"db.databasetype\": \"mysql\", \"db.servername\": \"local\", "
				+ "\"db.serverport\": \"0\", \"db.databasename\": \"shop\", \"db.username\": \"sa\", \"db.password\": \"\", "
				+ "\"db.tablename\": \"ONCE\" }, \"overwrite\": true }\n"
				+ "read({ \"dataSource\" : \"once\" })->dbwriter:dbwriter(conf, _, _)";
		ServerRun.execute(program);
		// With overwrite true, a count of 1 rather than 2 after the second run shows that it
		// replaced the first run's row instead of appending.
		ServerRun.execute(program);

		try (Connection connection = DriverManager.getConnection(URL, "sa", "");
				ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*) FROM ONCE")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
	}
}
