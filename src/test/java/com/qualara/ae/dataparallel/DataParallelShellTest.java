package com.qualara.ae.dataparallel;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A plan over a data source of several files runs through the data parallel shell as a
 * map-reduce job on Hadoop's local runner, from the server's start: its mappers write the records
 * of both files, and so they do in the last of many such jobs in one server.
 */
public class DataParallelShellTest {

	/**
	 * Every file of the source names the csv parser in its input specification.
	 */
	private static final String SPEC = "{\"parser\": {\"name\": \"csv\", \"config\": {}}}";

	private static final String PLAN = "val readConf = { \"dataSource\": \"r\" } read( readConf )"
			+ "->write({ \"dataDestination\": \"project://public/%s\" })";

	/** The local runner's local folder, which the server's settings name. */
	private static File local;

	@BeforeClass
	public static void twoFileSource() throws Exception {
		local = Files.createTempDirectory("local").toFile();
		// Set before the server starts, so the server's settings name this folder, which the last
		// test walks.
		ServerRun.setting("mapreduce.cluster.local.dir", local.getAbsolutePath());
		// the client looks at a running job every 50 ms, not every second, so that many jobs take little time
		ServerRun.setting("mapreduce.client.progressmonitor.pollinterval", "50");
		ApiStub api = ServerRun.start();
		// Two files, holding two rows and one row, so the job runs one mapper for each file.
		api.getFileApi().createFile(new Path("project://public/a.csv"),
				new ByteArrayInputStream("1,x\n2,y\n".getBytes(StandardCharsets.UTF_8)));
		api.getFileApi().createFile(new Path("project://public/b.csv"),
				new ByteArrayInputStream("3,z\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceApi sources = api.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo("r", DataSourceType.file);
		info.setDataSourceFiles(Arrays.asList(new PathInfo("project://public/a.csv").withInputSpecification(SPEC),
				new PathInfo("project://public/b.csv").withInputSpecification(SPEC)));
		sources.createDataSource(info);
		sources.setDataModelXML("r", new DataModel().withFields(
				new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
				new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString());
	}

	@Test
	public void planOverSplitDataRunsAsMapReduceJob() throws Exception {
		ServerRun.execute(String.format(PLAN, "out.csv"));
		// each mapper (one per file) writes its part of the output
		assertEquals("1,x\n2,y\n", part("out.csv/part-m-0"));
		assertEquals("3,z\n", part("out.csv/part-m-1"));
	}

	@Test
	public void manyJobsInOneServerGiveWhatTheFirstGives() throws Exception {
		// 51 jobs, writing many0 to many50; only the last one's output is checked.
		for (int i = 0; i < 51; i++) {
			ServerRun.execute(String.format(PLAN, "many" + i + ".csv"));
		}
		// the last job writes what the first one does
		assertEquals("1,x\n2,y\n", part("many50.csv/part-m-0"));
		assertEquals("3,z\n", part("many50.csv/part-m-1"));
		// no job's local folder is made inside the local folder of an earlier job's task
		try (Stream<java.nio.file.Path> paths = Files.walk(local.toPath())) {
			// Exactly one localRunner folder in the whole tree means no later job nested its
			// folder under an earlier task's folder.
			assertEquals(1, paths.filter(path -> path.endsWith("localRunner")).count());
		}
	}

	private static String part(String name) throws Exception {
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path("project://public/" + name), null, null)
				.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
