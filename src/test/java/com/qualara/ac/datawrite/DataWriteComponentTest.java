package com.qualara.ac.datawrite;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.datamodel.DataModel;

import org.junit.Test;

/**
 * The data write component from the server's start: write puts the records of a data source into a CSV file
 * (a value holding the delimiter in quotes, an embedded quote doubled) and their data model beside it.
 */
public class DataWriteComponentTest {

	@Test
	public void writesTheRecordsAndTheirDataModel() throws Exception {
		ServerRun.dataSource("notes", "\"a,b\",1\n\"say \"\"hi\"\"\",2\n", "<DataModel><Fields>"
				+ "<Field name='text' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		ServerRun.execute("read({ \"dataSource\" : \"notes\" })->write({ \"dataDestination\": \"project://public/notes-out.csv\", "
				+ "\"dataModelDestination\": \"project://public/notes-out.xml\" })");
		assertEquals("\"a,b\",1\n\"say \"\"hi\"\"\",2\n", Written.file("project://public/notes-out.csv"));
		DataModel model = new DataModel();
		model.fromXMLString(Written.file("project://public/notes-out.xml"));
		assertEquals("text", model.getFields().getField(0).getName());
		assertEquals("n", model.getFields().getField(1).getName());
	}
}
