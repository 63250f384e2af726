package com.qualara.ac.upds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ae.client.ContainerApi;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The update dataset summaries component from the server's start: the records of the data source pass through and
 * the data model written beside them takes the record counts of the StatXML in the input container; told not to
 * update, the component keeps the data model.
 */
public class UpdateDatasetSummariesComponentTest {

	/**
	 * The two counts are distinct, so reading one in place of the other fails the test.
	 */
	private static final String STATXML = "<StatXML><RecordCounts unweightedCount=\"7\" weightedCount=\"9\"/>"
			+ "<DatasetSummaries></DatasetSummaries></StatXML>";

	@Test
	public void theModelTakesTheCountsOfTheStatXML() throws Exception {
		ServerRun.dataSource("letters", "a\nb\n", "<DataModel><Fields>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		ContainerApi containers = ServerRun.start().getContainerApi();
		Path stat = new Path("project://public/stat.zip");
		// The zip is made, filled with StatXML.xml and closed before either execution reads it by
		// its uri.
		containers.createContainer(stat, ContainerApi.ContainerType.zip);
		containers.openContainer(stat);
		containers.putContainerItemContent(stat, "StatXML.xml", MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType(),
				new ByteArrayInputStream(STATXML.getBytes(StandardCharsets.UTF_8)));
		containers.closeContainer(stat);

		DataModel model = update(true);
		// The records pass through the component unchanged.
		assertEquals("a\nb\n", Written.file("project://public/updstrue.csv"));
		assertEquals(Double.valueOf(7), model.getRecordCounts().getUnweightedCounts());
		assertEquals(Double.valueOf(9), model.getRecordCounts().getWeightedCount());

		// Told not to update, the data model stays as it was.
		assertNull(update(false).getRecordCounts());
	}

	private static DataModel update(boolean all) throws Exception {
		// The output paths carry the flag, so the second run cannot read back the first run's data
		// model.
		ServerRun.execute("val conf = { \"IfUpdateAllSummaries\": " + all + " }\n"
				+ "read({ \"dataSource\" : \"letters\" })->updateDatasetSummaries:updateDatasetSummaries(conf, "
				+ "[ { \"name\": \"statxml\", \"uri\": \"project://public/stat.zip\" } ], _)"
				+ "->write({ \"dataDestination\": \"project://public/upds" + all + ".csv\", "
				+ "\"dataModelDestination\": \"project://public/upds" + all + ".xml\" })");
		DataModel model = new DataModel();
		// The written XML is parsed into a new DataModel, so the checks see only what was written.
		model.fromXMLString(Written.file("project://public/upds" + all + ".xml"));
		return model;
	}
}
