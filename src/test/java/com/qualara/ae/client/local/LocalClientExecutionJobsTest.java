/*
 * Boots the server once and shares its API stub across tests. Setup writes a three-line CSV,
 * registers it as a file data source with the csv parser, then gives it a two-field data model.
 * The tests read the same records by data source name and through an inline file-read
 * configuration that points at a data model file. A last test submits a program that reads the
 * source and polls its status until it leaves the in-progress state or a deadline passes.
 */
package com.qualara.ae.client.local;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs that run programs through the engine: reading a data source's records and an analytic
 * execution followed to its end.
 */
public class LocalClientExecutionJobsTest {

	/**
	 * Set once in boot and used by every test, so the data source r exists before any test runs.
	 */
	private static ApiStub api;

	@BeforeClass
	public static void boot() throws Exception {
		api = ServerRun.start();
		// Three lines with no header, each read as one record of fields a and b.
		api.getFileApi().createFile(new Path("project://public/r.csv"),
				new ByteArrayInputStream("1,x\n2,y\n3,z\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceApi sources = api.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo("r", DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/r.csv")
				.withInputSpecification("{\"parser\": {\"name\": \"csv\", \"config\": {}}}")));
		sources.createDataSource(info);
		// The model is attached by name to the data source created just above: a continuous
		// integer a and a nominal string b.
		sources.setDataModelXML("r", new DataModel().withFields(
				new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
				new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString());
	}

	@Test
	public void recordsOfDataSource() throws Exception {
		// The page passed covers all three records, since the expected JSON holds all of them.
		String json = LocalClientJobsTest.read(api.getDataSourceApi().getJsonRecords("r", new Page(0, 10), false));
		// Whitespace is removed so only the content counts: a as numbers and b as quoted strings.
		assertEquals("[[1,\"x\"],[2,\"y\"],[3,\"z\"]]", json.replaceAll("\\s", ""));
	}

	@Test
	public void recordsOfFileReadConfiguration() throws Exception {
		// The same two-field data model is written as an XML file, which the configuration below
		// names by path.
		api.getFileApi().createFile(new Path("project://public/r.xml"), new ByteArrayInputStream(new DataModel().withFields(
				new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
				new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString().getBytes(StandardCharsets.UTF_8)));
		// No named data source is used here: the configuration gives the data model file and the
		// CSV location with its parser, and must yield the same records.
		String conf = "{\"filesystem\": {\"dataModel\": \"project://public/r.xml\", \"locations\": [{\"path\": \"project://public/r.csv\", "
				+ "\"parser\": {\"name\": \"csv\", \"config\": {}}}]}}";
		String json = LocalClientJobsTest.read(api.getDataSourceApi().getJsonFileRecords(conf, new Page(0, 10), null));
		assertEquals("[[1,\"x\"],[2,\"y\"],[3,\"z\"]]", json.replaceAll("\\s", ""));
	}

	@Test
	public void executionFollowedToItsEnd() throws Exception {
		String program = "val readConf = { \"dataSource\": \"r\" } read( readConf )";
		ExecutionStatus status = api.getAnalyticApi().submitExecution(
				new ExecutionInfoImpl(program, "public", "read r", Locale.ENGLISH, true), null);
		String id = status.getExecutionId();
		// Deadline of 60 seconds; the loop ends on a final status or at the deadline.
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(100);
			status = api.getAnalyticApi().getExecutionStatus(id);
		} while (status.getStatusCode().getCode().equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode())
				&& System.currentTimeMillis() < end);
		// If the deadline passed first, the status is still in progress and this check fails.
		assertEquals(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(), status.getStatusCode().getCode());
	}
}
