/*
 * Exercises the local client API against one server that ServerRun starts once for the class. It
 * covers files and folders, a zip container, a file data source with its data model, data source
 * name checks, and an execution polled until it leaves the in-progress state. All tests share one
 * api and one project, so each uses names the others do not use. Counts such as the single folder
 * entry depend on that.
 */
package com.qualara.ae.client.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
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
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the local client API, on a server started by Boot.
 */
public class LocalClientJobsTest {

	private static ApiStub api;

	@BeforeClass
	public static void boot() throws Exception {
		// Runs once before any test, so every test method sees the files and data sources the
		// others created.
		api = ServerRun.start();
	}

	/**
	 * Reads the whole stream as UTF-8 and closes it in finally, so the stream is released even
	 * when reading throws.
	 */
	static String read(InputStream in) throws Exception {
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	@Test
	public void filesAndContainers() throws Exception {
		FileApi files = api.getFileApi();
		files.createFolder(new Path("project://public/in"));
		files.createFile(new Path("project://public/in/a.txt"), new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
		assertEquals("hello", read(files.getFileContent(new Path("project://public/in/a.txt"), null, null).getInputStream()));
		// Exactly one entry, a.txt, because c.zip is created in the same folder only after this
		// check.
		assertEquals(1, files.getFolderContent(new Path("project://public/in")).size());

		ContainerApi containers = api.getContainerApi();
		Path zip = new Path("project://public/in/c.zip");
		containers.createContainer(zip, ContainerApi.ContainerType.zip);
		// Stores item k with content type text/plain in the zip. Listing the keys and reading the
		// item back checks the round trip.
		containers.putContainerItemContent(zip, "k", "text/plain", new ByteArrayInputStream("v".getBytes(StandardCharsets.UTF_8)));
		assertTrue(containers.getContainerKeys(zip).contains("k"));
		assertEquals("v", read(containers.getContainerItemContent(zip, "k").getInputStream()));
	}

	@Test
	public void dataSourceAndDataModel() throws Exception {
		api.getFileApi().createFile(new Path("project://public/d.csv"),
				new ByteArrayInputStream("a,b\n1,x\n2,y\n3,z\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceApi sources = api.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo("ds1", DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/d.csv")));
		sources.createDataSource(info);
		DataModel model = new DataModel().withFields(
				new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
				new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT));
		// The model XML is compared as a string, so any reformatting of the stored text between
		// set and get would fail the test.
		sources.setDataModelXML("ds1", model.toXmlString());
		assertEquals(model.toXmlString(), sources.getDataModelXml("ds1"));
		// Passes an empty filter list; the result is a map keyed by data source name.
		assertTrue(sources.getDataSourceList(Collections.<String>emptyList()).containsKey("ds1"));
	}

	@Test
	public void dataSourceNamesAreCheckedAndUnique() throws Exception {
		DataSourceApi sources = api.getDataSourceApi();
		try {
			// A slash in the name must be refused with DATASOURCE_INVALID_NAME. fail() catches a
			// call that silently succeeds.
			sources.createDataSource(new DataSourceInfo("a/b", DataSourceType.file));
			fail();
		} catch (ApiException e) {
			assertEquals(ApplicationCode.DATASOURCE_INVALID_NAME.getCode(), e.getLocMsg().getCode());
		}
		sources.createDataSource(new DataSourceInfo("twice", DataSourceType.file));
		try {
			// The second create of the same name must throw DATASOURCE_ALREADY_EXISTS, while the
			// first create of it succeeds.
			sources.createDataSource(new DataSourceInfo("twice", DataSourceType.file));
			fail();
		} catch (ApiException e) {
			assertEquals(ApplicationCode.DATASOURCE_ALREADY_EXISTS.getCode(), e.getLocMsg().getCode());
		}
	}

	@Test
	public void executionOfABadProgramEndsWithAnError() throws Exception {
		// nosuchfunction is not a known function, so the run should end in an error state. The
		// returned status carries the execution id used for polling.
		ExecutionStatus status = api.getAnalyticApi().submitExecution(
				new ExecutionInfoImpl("nosuchfunction(1)", "public", "bad", Locale.ENGLISH, true), null);
		// Polls every 50 ms for at most 60 seconds. If the deadline passes while the run is still
		// in progress, the loop exits and the assertion below fails on the in-progress code.
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(50);
			status = api.getAnalyticApi().getExecutionStatus(status.getExecutionId());
		} while (status.getStatusCode().getCode().equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode())
				&& System.currentTimeMillis() < end);
		// The test takes a status code ending in E as the error outcome. Any other ending fails
		// it, including a code still in progress at the deadline.
		assertTrue(status.getStatusCode().getCode().endsWith("E"));
	}
}
