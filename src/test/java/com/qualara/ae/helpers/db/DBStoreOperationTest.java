/*
 * Copies a query's rows into a new table of the same in-memory database through DBStoreOperation
 * in ignore mode. The middle source row holds text that is not a date, so it cannot be bound to
 * the DATE field. Exactly two rows must arrive, each good row once.
 */
package com.qualara.ae.helpers.db;

import static org.junit.Assert.assertEquals;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Rows of a query written into a table of an in-memory H2 database (in PostgreSQL mode).
 */
public class DBStoreOperationTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections. The test
	 * connection and the operation's JDBC URL are the same string, so both reach the same database
	 * named store.
	 */
	private static final String URL = "jdbc:h2:mem:store;MODE=PostgreSQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1;USER=sa;PASSWORD=pw";

	@Test
	public void ignoreModeWritesEachGoodRowOnceWhenARowFailsToBind() throws Exception {
		Connection conn = DriverManager.getConnection(URL);
		Statement st = conn.createStatement();
		st.execute("create table days (n int, d varchar(10))");
		// Row 2's 'bad' is no date, so binding it to the DATE field fails while rows 1 and 3 bind.
		st.execute("insert into days values (1, '2020-01-01'), (2, 'bad'), (3, '2020-01-03')");

		// The jdbc class and URL attributes send the operation to the H2 driver and this same
		// in-memory URL; the target table is copied.
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("db.databasetype", "postgresql");
		attributes.put("db.tablename", "copied");
		attributes.put("db.servername", "mem");
		attributes.put("db.serverport", "0");
		attributes.put("db.databasename", "store");
		attributes.put("db.username", "sa");
		attributes.put("db.password", "pw");
		attributes.put("dbconfig.jdbcclass", "org.h2.Driver");
		attributes.put("dbconfig.jdbcurl", URL);
		// A one-field model whose DATE field matches the single column selected below.
		DataModel dm = new DataModel.Builder().setFields(new Fields(new Field("d", Measure.CONTINUOUS, Storage.DATE, Role.INPUT))).build();
		DBStoreOperation operation = new DBStoreOperation(attributes);
		// Ordering by n puts the failing row between the two good ones, so the write must go on
		// after a failure; the progress callback ignores updates.
		operation.writeToTable(Collections.singletonList(dm), st.executeQuery("select d from days order by n"), "ignore", new SqlProgress() {
			@Override
			public void onProgress(long progress) {
			}
		});
		// The operation is released before the count is read.
		operation.release();

		ResultSet rs = conn.createStatement().executeQuery("select count(*) from copied");
		rs.next();
		// 2 means rows 1 and 3 were each written once: the bad row was dropped and nothing was
		// written twice.
		assertEquals(2, rs.getInt(1));
		conn.close();
	}
}
