/*
 * Starts the server, uploads a two-line CSV and registers it as a data source whose input
 * specification gives the converter a date format. It then sets a data model of an integer, a date
 * and a timestamp field, runs a read-then-write plan and compares the written CSV with the
 * expected text.
 */
package com.qualara.ae.recordconverter;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

/**
 * Dates, times and timestamps of a CSV data source read through the server: the reader's record converter reads their
 * text with the converter settings of the data source's input specification.
 */
public class RecordConverterTest {

	@Test
	public void readsDatesOfACsvDataSource() throws Exception {
		ApiStub api = ServerRun.start();
		api.getFileApi().createFile(new Path("project://public/dates.csv"),
				new ByteArrayInputStream("1,01.03.2024,2024-03-01T10:20:30\n2,x,\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceApi sources = api.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo("dates", DataSourceType.file);
		// The converter's dateFormat dd.MM.yyyy is what lets "01.03.2024" read as a date; no
		// timestamp format is given in the specification.
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/dates.csv").withInputSpecification(
				"{\"parser\": {\"name\": \"csv\", \"config\": {}}, \"converter\": {\"defaultFormats\": {\"dateFormat\": \"dd.MM.yyyy\"}}}")));
		sources.createDataSource(info);
		sources.setDataModelXML("dates", "<DataModel><Fields>"
				+ "<Field name='id' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='d' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='t' measure='continuous' storage='timestamp' role='input'/></Fields></DataModel>");
		ServerRun.execute("read({ \"dataSource\": \"dates\" })->write({ \"dataDestination\": \"project://public/out.csv\" })");
		try (InputStream in = api.getFileApi().getFileContent(new Path("project://public/out.csv"), null, null).getInputStream()) {
			// In row 1, 01.03.2024 read with dd.MM.yyyy is written as 2024-03-01 and the timestamp
			// keeps its text. In row 2, "x" does not fit the date format and the timestamp is
			// empty, so both come out as empty fields.
			assertEquals("1,2024-03-01,2024-03-01T10:20:30\n2,,\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
