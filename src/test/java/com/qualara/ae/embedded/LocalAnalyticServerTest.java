package com.qualara.ae.embedded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.boot.Boot;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

public class LocalAnalyticServerTest {

	@Test
	public void bootsInProcessAndHandsOutTheClientApi() throws Exception {
		File root = Files.createTempDirectory("embedded").toFile();
		Properties config = new DefaultProperties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		LocalAnalyticServer.boot(config);
		try {
			assertTrue(Boot.isStarted());
			ApiStub api = LocalAnalyticServer.getAPI(Locale.ENGLISH);
			api.getFileApi().createFile(new Path("project://public/d.csv"),
					new ByteArrayInputStream("1,x\n".getBytes(StandardCharsets.UTF_8)));
			DataSourceApi sources = api.getDataSourceApi();
			DataSourceInfo info = new DataSourceInfo("d", DataSourceType.file);
			info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/d.csv")));
			sources.createDataSource(info);
			String model = new DataModel().withFields(new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
					new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString();
			sources.setDataModelXML("d", model);
			assertEquals(model, sources.getDataModelXml("d"));
		} finally {
			LocalAnalyticServer.shutdown();
		}
	}
}
