package com.qualara.ae.aslfunctionsprovider;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;

import java.util.Collections;

import org.junit.Test;

/**
 * The write function's mode is read ignoring case: a second write with the mode "Overwrite" replaces the records
 * of the data source that the first one wrote.
 */
public class WriteModeTest {

	@Test
	public void overwritesWithTheModeInAnyCase() throws Exception {
		ServerRun.dataSource("tomode", "1,a\n2,b\n", "<DataModel><Fields>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		DataSourceInfo info = new DataSourceInfo("modeds", DataSourceType.file);
		info.setAttributes(Collections.singletonMap("writable", "true"));
		ServerRun.start().getDataSourceApi().createDataSource(info);
		for (String mode : new String[] { "overwrite", "Overwrite" }) {
			ServerRun.execute("read({ \"dataSource\": \"tomode\" })->write({ \"dataSource\": \"modeds\", \"mode\": \""
					+ mode + "\", \"dataDestination\": \"project://public/modeout\" })");
		}
		ServerRun.execute("read({ \"dataSource\": \"modeds\" })->write({ \"dataDestination\": \"project://public/modeback.csv\" })");
		assertEquals("1,a\n2,b\n", Written.file("project://public/modeback.csv"));
	}
}
