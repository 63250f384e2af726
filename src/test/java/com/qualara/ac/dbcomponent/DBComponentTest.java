/*
 * Checks the DB component against an in-memory H2 database that the test fills over JDBC before
 * the server runs. One test expects exactly the rows that the component's query selects, written
 * as CSV. The other points the query at a table that does not exist and expects the execution not
 * to complete.
 */
package com.qualara.ac.dbcomponent;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * The DB component from the server's start: the rows of its SQL statement over an in-memory H2 table are read as
 * records of the data model that the data source before it gives.
 */
public class DBComponentTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after the test's own connection
	 * closes, so the server's connection later finds the STOCK table.
	 */
	private static final String URL = "jdbc:h2:mem:stock;DB_CLOSE_DELAY=-1";

	@Test
	public void readsTheRowsOfTheStatement() throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, "sa", "")) {
			Statement statement = connection.createStatement();
			statement.execute("CREATE TABLE STOCK (NAME VARCHAR(10), QTY INT)");
			statement.execute("INSERT INTO STOCK VALUES ('a', 4), ('b', 7), ('c', 9)");
		}
		// The data source supplies the data model (fields NAME and QTY); its one record x,0 does
		// not appear in the expected output.
		ServerRun.dataSource("stock", "x,0\n", "<DataModel><Fields>"
				+ "<Field name='NAME' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='QTY' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		// Of the rows a 4, b 7 and c 9, only b and c have QTY above 5, and ORDER BY NAME fixes
		// their order in the CSV.
		assertEquals("b,7\nc,9\n", Written.records("stock", "{ \"driver\": \"org.h2.Driver\", \"connection\": \"" + URL
				+ ";USER=sa\", \"sqlStatement\": \"SELECT NAME, QTY FROM STOCK WHERE QTY > 5 ORDER BY NAME\" }",
				"dbcomponent:dbcomponent(conf, _, _)", "rows"));
	}

	@Test
	public void aStatementThatFailsFailsTheExecution() throws Exception {
		ServerRun.dataSource("nostock", "x,0\n", "<DataModel><Fields>"
				+ "<Field name='NAME' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// Written.failure polls until the execution leaves the in-progress state and asserts that
		// it did not complete.
		Written.failure("read({ \"dataSource\" : \"nostock\" })->dbcomponent:dbcomponent({ \"driver\": \"org.h2.Driver\", "
				+ "\"connection\": \"" + URL + ";USER=sa\", \"sqlStatement\": \"SELECT NAME FROM MISSING\" }, _, _)"
				+ "->write({ \"dataDestination\": \"project://public/missing.csv\" })");
	}
}
