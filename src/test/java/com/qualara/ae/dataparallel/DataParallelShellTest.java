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
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/**
 * A plan over a data source of several files runs through the data parallel shell as a
 * map-reduce job on Hadoop's local runner, from the server's start: its mappers write the records
 * of both files.
 */
public class DataParallelShellTest {

	private static final String SPEC = "{\"parser\": {\"name\": \"csv\", \"config\": {}}}";

	@Test
	public void planOverSplitDataRunsAsMapReduceJob() throws Exception {
		ApiStub api = ServerRun.start();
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

		ServerRun.execute("val readConf = { \"dataSource\": \"r\" } read( readConf )"
				+ "->write({ \"dataDestination\": \"project://public/out.csv\" })");
		// each mapper (one per file) writes its part of the output
		assertEquals("1,x\n2,y\n", part(api, "part-m-0"));
		assertEquals("3,z\n", part(api, "part-m-1"));
	}

	private static String part(ApiStub api, String name) throws Exception {
		try (InputStream in = api.getFileApi().getFileContent(new Path("project://public/out.csv/" + name), null, null)
				.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
