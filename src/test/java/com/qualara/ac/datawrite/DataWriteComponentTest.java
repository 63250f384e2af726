package com.qualara.ac.datawrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.datamodel.DataModel;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

/**
 * The data write component from the server's start: write puts the records of a data source into a CSV file
 * (a value holding the delimiter in quotes, an embedded quote doubled) and their data model beside it.
 */
public class DataWriteComponentTest {

	@Test
	public void writesTheRecordsAndTheirDataModel() throws Exception {
		// The first value holds the delimiter and so is quoted. The second doubles its quotes. The
		// output must match this text byte for byte.
		ServerRun.dataSource("notes", "\"a,b\",1\n\"say \"\"hi\"\"\",2\n", "<DataModel><Fields>"
				+ "<Field name='text' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		ServerRun.execute("read({ \"dataSource\" : \"notes\" })->write({ \"dataDestination\": \"project://public/notes-out.csv\", "
				+ "\"dataModelDestination\": \"project://public/notes-out.xml\" })");
		assertEquals("\"a,b\",1\n\"say \"\"hi\"\"\",2\n", Written.file("project://public/notes-out.csv"));
		DataModel model = new DataModel();
		model.fromXMLString(Written.file("project://public/notes-out.xml"));
		// Field order must survive the round trip through the written data model.
		assertEquals("text", model.getFields().getField(0).getName());
		assertEquals("n", model.getFields().getField(1).getName());
	}

	/**
	 * The sequence-file writer "seq": a writable data source takes the records as a sequence file (isSequenceFile) and
	 * reads them back through its parser "seq"; a file of the sequence-file type is written by the same writer.
	 */
	@Test
	public void writesSequenceFilesAndReadsTheDataSourceBack() throws Exception {
		ServerRun.dataSource("toseq", "4,a\n5,b\n6,c\n", "<DataModel><Fields>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// Only a data source marked writable can be the destination of write.
		DataSourceInfo info = new DataSourceInfo("seqds", DataSourceType.file);
		info.setAttributes(Collections.singletonMap("writable", "true"));
		ServerRun.start().getDataSourceApi().createDataSource(info);
		// The records are written as a sequence file into the data source's folder, replacing what
		// is there.
		ServerRun.execute("read({ \"dataSource\": \"toseq\" })->write({ \"dataSource\": \"seqds\", \"mode\": \"overwrite\", "
				+ "\"dataDestination\": \"project://public/seqout\", \"isSequenceFile\": true })");
		// Reading the data source back and writing it as CSV checks the sequence file's contents
		// in plain text.
		ServerRun.execute("read({ \"dataSource\": \"seqds\" })->write({ \"dataDestination\": \"project://public/seqback.csv\" })");
		assertEquals("4,a\n5,b\n6,c\n", Written.file("project://public/seqback.csv"));
		ServerRun.execute("read({ \"dataSource\": \"toseq\" })->write({ \"dataDestination\": \"project://public/typed.seq\", "
				+ "\"type\": \"application/vnd.hadoop.sequence+file\" })");
		// A Hadoop sequence file begins with the bytes "SEQ".
		assertTrue(Written.file("project://public/typed.seq").startsWith("SEQ"));
	}

	/**
	 * The JSON writer "json": a writable data source and a file of the JSON type each take the records as one array of
	 * objects, a member per field, numbers as numbers, strings as strings and a missing value as null.
	 */
	@Test
	public void writesJsonToADataSourceAndToAFile() throws Exception {
		// The second record's s is empty and must come out as JSON null.
		ServerRun.dataSource("tojson", "4,a\n5,\n", "<DataModel><Fields>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		DataSourceInfo info = new DataSourceInfo("jsonds", DataSourceType.file);
		info.setAttributes(Collections.singletonMap("writable", "true"));
		ServerRun.start().getDataSourceApi().createDataSource(info);
		// The data source's folder also holds the data model, so only containment of the array can
		// be checked.
		ServerRun.execute("read({ \"dataSource\": \"tojson\" })->write({ \"dataSource\": \"jsonds\", \"mode\": \"overwrite\", "
				+ "\"dataDestination\": \"project://public/jsonout\", \"type\": \"application/json\" })");
		// the data source's folder holds the records' file beside their data model
		assertTrue(Written.file("project://public/jsonout").contains("[{\"n\":4,\"s\":\"a\"},{\"n\":5,\"s\":null}]"));
		ServerRun.execute("read({ \"dataSource\": \"tojson\" })->write({ \"dataDestination\": \"project://public/out.json\", "
				+ "\"type\": \"application/json\" })");
		// A plain file holds the array and nothing else.
		assertEquals("[{\"n\":4,\"s\":\"a\"},{\"n\":5,\"s\":null}]", Written.file("project://public/out.json"));
	}

	/** A context that gives no file system provider: the file is written through java.io. */
	@Test
	public void writesWithoutAFileSystemProvider() throws Exception {
		// A unique name that does not exist yet, so out.exists() shows that the writer made the
		// file. deleteOnExit removes it later.
		File out = File.createTempFile("write", ".csv");
		out.delete();
		out.deleteOnExit();
		// getProperties gives empty properties and every other method gives null, the file system
		// provider included. A context method with a primitive return type would throw a
		// NullPointerException here.
		ComponentContext context = (ComponentContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ComponentContext.class },
				(proxy, method, args) -> method.getName().equals("getProperties") ? new ContextProperties() : null);
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields><Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "</Fields></DataModel>");
		DataWriteComponent write = new DataWriteComponent();
		// The CSV writer class is named directly.
		write.init(context, new Parameters(Parameter.makeStringParam("dataDestination", out.getPath()),
				new Parameter("writer", new StructParamValue(Parameter.makeStringParam("class", "com.qualara.ae.csvwriter.CsvWriter")))));
		// There are no records, and the file must be created all the same.
		write.setInputData(TestRun.input(model, Collections.emptyList()));
		// Computing the empty channel runs the write.
		write.getEmptyChannel().compute();
		assertTrue(out.exists());
	}
}
