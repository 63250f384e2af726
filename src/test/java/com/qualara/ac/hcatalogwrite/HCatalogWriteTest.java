package com.qualara.ac.hcatalogwrite;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hive.metastore.api.Database;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.metastore.api.GetTableResult;
import org.apache.hadoop.hive.metastore.api.SerDeInfo;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.thrift.TProcessor;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * From the server's start (with the hcatalogmeta module, configured by the metastore's URI), the
 * records of a data source are written by write() to an HCatalog data source, whose table the
 * hcatalogwrite component reaches: the metastore prepares the write context (in the execution's
 * temporary folder) and gives the schema, the records are written and committed into the table's
 * folder. The metastore is a stand-in on this machine (a Thrift server) that knows
 * one text table (id int, name string) whose files are in a local folder.
 */
public class HCatalogWriteTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void recordsLandInTheTablesFiles() throws Exception {
		File location = tmp.newFolder("t");
		int port;
		// Port 0 lets the system pick a free port; the socket is closed so the Thrift server can
		// bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// Named by reflection: the metastore's Thrift classes extend fb303's, which only the run needs.
		Class<?> iface = Class.forName("org.apache.hadoop.hive.metastore.api.ThriftHiveMetastore$Iface");
		TProcessor processor = (TProcessor) Class.forName("org.apache.hadoop.hive.metastore.api.ThriftHiveMetastore$Processor")
				.getConstructor(iface).newInstance(metastore(iface, location));
		// The metastore interface is served over Thrift on that port.
		final TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(new TServerSocket(port)).processor(processor));
		// serve() blocks until stop(), so it runs on its own thread.
		new Thread(server::serve).start();
		try {
			// Points the hcatalogmeta module at the local Thrift server.
			ServerRun.setting("hive.metastore.uris", "thrift://localhost:" + port);
			// The module list the server starts with; it includes hcatalogmeta and the map-reduce
			// modules the write runs on.
			ServerRun.setting("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
					+ "notification,fshistorystore,defaultenvselector,orchestrator,localClient,aslfunctionsprovider,validation,iodata,"
					+ "delimitedparser,csvwriter,afcomponentloader,binreadwriteinjector,asbfparser,asbfwriter,hadoopmapreduce,"
					+ "mapreducedataparallel,hcatalogmeta");
			ServerRun.dataSource("people", "1,a\n2,b\n", "<DataModel><Fields>"
					+ "<Field name='id' measure='continuous' storage='integer' role='input'/>"
					+ "<Field name='name' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
			DataSourceInfo table = new DataSourceInfo("table", DataSourceType.hcatalog);
			Map<String, String> attributes = new HashMap<String, String>();
			// The database and table the metastore below knows, default and t.
			attributes.put("com.ibm.spss.ae.hcatalog.database", "default");
			attributes.put("com.ibm.spss.ae.hcatalog.tablename", "t");
			attributes.put("writable", "true");
			table.setAttributes(attributes);
			ServerRun.start().getDataSourceApi().createDataSource(table);
			ServerRun.execute("read({ \"dataSource\": \"people\" })->write({ \"dataSource\": \"table\", \"mode\": \"append\" })");
		} finally {
			// Stopped in finally, so the serving thread ends even when the write fails.
			server.stop();
		}
		List<String> rows = new ArrayList<String>();
		for (File f : location.listFiles()) {
			// Names starting with "." or "_" are skipped, so only data files are read back.
			if (f.isFile() && !f.getName().startsWith(".") && !f.getName().startsWith("_")) {
				rows.addAll(Files.readAllLines(f.toPath()));
			}
		}
		// Sorted because the records may be spread over several files, read in any order.
		Collections.sort(rows);
		assertEquals(Arrays.asList("1,a", "2,b"), rows);
	}

	/**
	 * The stand-in metastore: the database "default" with the text table "t" (fields split by
	 * commas) in the given folder; it answers the calls that HCatalog's writer makes.
	 */
	private static Object metastore(Class<?> iface, File location) {
		// The columns match the people source's fields, id as int and name as string.
		List<FieldSchema> cols = Arrays.asList(new FieldSchema("id", "int", null), new FieldSchema("name", "string", null));
		Map<String, String> serde = new HashMap<String, String>();
		serde.put("field.delim", ",");
		// Commas between fields, so each record reads back as a line like "1,a".
		serde.put("serialization.format", ",");
		StorageDescriptor sd = new StorageDescriptor(cols, location.toURI().toString(), "org.apache.hadoop.mapred.TextInputFormat",
				"org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat", false, -1,
				new SerDeInfo("t", "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe", serde),
				new ArrayList<String>(), new ArrayList<org.apache.hadoop.hive.metastore.api.Order>(), new HashMap<String, String>());
		final Table table = new Table("t", "default", "local", 0, 0, 0, sd, new ArrayList<FieldSchema>(),
				new HashMap<String, String>(), null, null, "MANAGED_TABLE");
		// Both table and database are placed in the catalog "hive".
		table.setCatName("hive");
		final Database db = new Database("default", "", location.getParentFile().toURI().toString(), new HashMap<String, String>());
		db.setCatalogName("hive");
		// Answers by method name only; any other call throws, naming the method.
		InvocationHandler h = new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				String name = m.getName();
				if (name.equals("set_ugi")) {
					// set_ugi returns the group names it was given.
					return args[1];
				} else if (name.equals("get_database")) {
					return db;
				} else if (name.equals("get_table")) {
					return table;
				} else if (name.equals("get_table_req")) {
					// get_table_req wraps the same table that get_table returns.
					return new GetTableResult(table);
				} else if (name.startsWith("get_schema") || name.startsWith("get_fields")) {
					return cols;
				} else if (name.equals("get_databases")) {
					return new ArrayList<String>();
				}
				throw new UnsupportedOperationException(name);
			}
		};
		// The proxy implements only the metastore interface, loaded through the test's class
		// loader.
		return Proxy.newProxyInstance(HCatalogWriteTest.class.getClassLoader(), new Class<?>[] { iface }, h);
	}
}
