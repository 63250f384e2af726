package com.qualara.ae.spark;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A data parallel plan from the server's start on the Spark job runner (the server prefers it, Spark running in
 * process on a local master): the data source's two files are read in partitions whose records the write gets.
 */
public class SparkShellTest {

	private static final String SPEC = "{\"parser\": {\"name\": \"csv\", \"config\": {}}}";

	@Test
	public void planOverSplitDataRunsOnSpark() throws Exception {
		// The setting has to be in place before start, which picks the job runner.
		ServerRun.setting("preferred.mapreduce", "spark");
		ApiStub api = ServerRun.start();
		// Two input files give two partitions, and so two part files in the output folder.
		api.getFileApi().createFile(new Path("project://public/s1.csv"),
				new ByteArrayInputStream("1,x\n2,y\n".getBytes(StandardCharsets.UTF_8)));
		api.getFileApi().createFile(new Path("project://public/s2.csv"),
				new ByteArrayInputStream("3,z\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceApi sources = api.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo("sp", DataSourceType.file);
		info.setDataSourceFiles(Arrays.asList(new PathInfo("project://public/s1.csv").withInputSpecification(SPEC),
				new PathInfo("project://public/s2.csv").withInputSpecification(SPEC)));
		sources.createDataSource(info);
		sources.setDataModelXML("sp", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='a' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='b' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		ServerRun.execute("read({ \"dataSource\": \"sp\" })->write({ \"dataDestination\": \"project://public/spark.csv\" })");
		// the partitions' part files, one per file read
		assertEquals(new TreeSet<String>(Arrays.asList("1,x", "2,y", "3,z")),
				new TreeSet<String>(Arrays.asList(Written.file("project://public/spark.csv").split("\n"))));
		assertEquals(2, api.getFileApi().getFolderContent(new Path("project://public/spark.csv")).size());
	}
}
