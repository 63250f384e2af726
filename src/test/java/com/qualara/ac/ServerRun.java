package com.qualara.ac;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.boot.Boot;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * What the component tests share: the server started by Boot with the modules of a local install (the data-parallel
 * shell on Hadoop's local runner included), its client API, data sources made from the test's CSV text, and an
 * analytic execution of an ASL program followed to its end, with the entries of its output container.
 */
public class ServerRun {

	/** The modules the server boots unless a test's setting names others. */
	public static final String MODULES = "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
			+ "notification,fshistorystore,defaultenvselector,orchestrator,localClient,aslfunctionsprovider,validation,iodata,"
			+ "delimitedparser,csvwriter,datacompressor,afcomponentloader,binreadwriteinjector,asbfparser,asbfwriter,seqparser,seqwriter,excelparser,jsonwriter,hadoopmapreduce,"
			+ "mapreducedataparallel,mapreducesort,mapreducejoin,mapreduceunion,mapreducetaskparallel,mapreducenonequijoin,esrimetastore,"
			+ "shapefileparser,mapreducesplitfile,binningexecutionshell";

	/**
	 * Null until start() succeeds, then shared by every test in the JVM.
	 */
	private static ApiStub api;

	/** Settings a test class gives the server before its start (e.g. the map-reduce runner it prefers). */
	private static final Properties settings = new Properties();

	/** Gives the server a setting; it takes effect only when called before the server starts. */
	public static synchronized void setting(String name, String value) {
		// Copied into the boot config only during the first start(), so later calls have no effect
		// on a running server.
		settings.setProperty(name, value);
	}

	/** Starts the server once per test JVM (each test class runs in its own) and gives its user's client API. */
	public static synchronized ApiStub start() throws Exception {
		// Later calls return the same client, ignoring any settings given since.
		if (api != null) {
			return api;
		}
		// A fresh temporary root per JVM, so test classes never share files or stores.
		File root = Files.createTempDirectory("server").toFile();
		Properties config = new Properties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		config.setProperty("ae.temp.path", new File(root, "tmp").getAbsolutePath());
		config.setProperty("component.framework.bin.path", new File(root, "cf").getAbsolutePath());
		config.setProperty("component.framework.temp.path", new File(root, "cftmp").getAbsolutePath());
		config.setProperty("af.components.path", new File(root, "af").getAbsolutePath());
		// An install puts each component module in its own folder there; the component loader reads the ASL
		// functions of those folders' manifests (here the classpath's, which every folder's class loader sees).
		new File(root, "af/gtt").mkdirs();
		config.setProperty("ae.modules", MODULES);
		// Spark's runner and the Spark ML shell boot, running in process, for the test classes that prefer it.
		if ("spark".equals(settings.getProperty("preferred.mapreduce"))) {
			// Appends to whatever ae.modules holds at this point. A test's own ae.modules setting
			// still replaces the whole list at putAll below.
			config.setProperty("ae.modules", config.getProperty("ae.modules") + ",sparkmapreduce,sparkmlshell");
			// Runs Spark inside this JVM with two worker threads.
			config.setProperty("spark.context.master", "local[2]");
			// the records' keys and values that a plan's reducers get are not Java-serializable
			config.setProperty("spark.serializer", "org.apache.spark.serializer.KryoSerializer");
		}
		// Last, so a test's settings override every default above, including the folder paths.
		config.putAll(settings);
		Boot.bootstrap(new Boot.Setup.Builder().setConfig(config).build());
		// The client acts as a user with the default admin permissions, so tests are not blocked
		// by access checks.
		User user = new User(new Consumer("ibm"), "local").withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));
		api = ServiceRegistrar.get().getService(LocalClientService.class).getClient(user, Locale.ENGLISH);
		return api;
	}

	/** A data source over the given CSV text (no header line) with the given data model. */
	public static void dataSource(String name, String csv, String dataModelXml) throws Exception {
		start().getFileApi().createFile(new Path("project://public/" + name + ".csv"),
				new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)));
		fileDataSource(name, "project://public/" + name + ".csv", dataModelXml);
	}

	/** A data source over the CSV file of the project at the uri with the given data model. */
	public static void fileDataSource(String name, String uri, String dataModelXml) throws Exception {
		DataSourceApi sources = start().getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo(name, DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo(uri)
				.withInputSpecification("{\"parser\": {\"name\": \"csv\", \"config\": {}}}")));
		sources.createDataSource(info);
		sources.setDataModelXML(name, dataModelXml);
	}

	/** Runs the program to its end, checks that it completed and gives the status. */
	public static ExecutionStatus execute(String program) throws Exception {
		ExecutionStatus status = start().getAnalyticApi().submitExecution(
				new ExecutionInfoImpl(program, "public", "job", Locale.ENGLISH, true), null);
		String id = status.getExecutionId();
		// Deadline of 300000 ms, i.e. five minutes, polled every 100 ms, so about 3000 status
		// reads at most.
		long end = System.currentTimeMillis() + 300000;
		do {
			Thread.sleep(100);
			// The api field is set here, since start() ran above.
			status = api.getAnalyticApi().getExecutionStatus(id);
		} while (status.getStatusCode().getCode().equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode())
				&& System.currentTimeMillis() < end);
		// A run still in progress at the deadline fails here too, with the last status message as
		// the assertion text.
		assertEquals(status.getMessage(), ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(),
				status.getStatusCode().getCode());
		return status;
	}

	/** The entries of a container as text, by key. */
	public static Map<String, String> entries(String container) throws Exception {
		// A HashMap, so keys come back in no particular order.
		Map<String, String> out = new HashMap<String, String>();
		ContainerApi containers = start().getContainerApi();
		Path path = new Path(container);
		for (String key : containers.getContainerKeys(path)) {
			// Each stream is closed after reading, even when reading fails.
			try (InputStream in = containers.getContainerItemContent(path, key).getInputStream()) {
				out.put(key, new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		return out;
	}

	/**
	 * Reads the data source into the component "module:id" with the given settings (JSON) and gives the entries of
	 * its output container, each of the outputs named exported to project://public/NAME.zip.
	 */
	public static Map<String, String> component(String dataSource, String module, String id, String settings,
			String output) throws Exception {
		// The output container is the exported zip. Its entries are what the method returns.
		String uri = "project://public/" + output + ".zip";
		// The names are pasted into string literals as-is, so they must not hold a double quote or
		// a line break. For data source "ds", module "m", id "c" and output "out", the last line
		// is read(readConf)->m:c(conf, _, outCon).
		execute("val readConf = { \"dataSource\" : \"" + dataSource + "\" }\n"
				+ "val conf = " + settings + "\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"" + output + "\", \"uri\": \"" + uri + "\" } ]\n"
				+ "read(readConf)->" + module + ":" + id + "(conf, _, outCon)");
		return entries(uri);
	}
}
