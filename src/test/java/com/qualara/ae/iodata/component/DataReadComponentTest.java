package com.qualara.ae.iodata.component;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.asbfparser.AsbfParser;
import com.qualara.ae.asbfwriter.AsbfWriter;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the server's start, the records of a delimited data source of two files are read through
 * the data read component, typed by the data source's model, within the asked window.
 */
public class DataReadComponentTest {

	/**
	 * Every file of the data source gets this csv parser with an empty config, so both files are
	 * parsed alike.
	 */
	private static final String SPEC = "{\"parser\": {\"name\": \"csv\", \"config\": {}}}";

	private static ApiStub api;

	@BeforeClass
	public static void start() throws Exception {
		api = ServerRun.start();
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
	public void recordsOfAllFilesTypedByTheModel() throws Exception {
		// The records of the two files may come in any order, so they are sorted before the
		// comparison.
		List<String> all = records(new Page(0, 10));
		Collections.sort(all);
		// The int field stays unquoted and the string field is quoted, which shows the records
		// took the model's types.
		assertEquals(Arrays.asList("1,\"x\"", "2,\"y\"", "3,\"z\""), all);
	}

	@Test
	public void windowSkipsAndStops() throws Exception {
		List<String> all = records(new Page(0, 10));
		// Page(1, 1) skips one record and returns one. It is compared with the second record of an
		// unwindowed read in that read's order, not sorted.
		assertEquals(all.subList(1, 2), records(new Page(1, 1)));
	}

	/** Without a model on its input (a task reading back its stream's shared data), the records keep their file's. */
	@Test
	public void withoutAModelOnItsInputTheRecordsKeepTheirFilesModel() throws Exception {
		File file = File.createTempFile("shared", ".asbf");
		try (OutputStream out = new FileOutputStream(file)) {
			AsbfWriter writer = new AsbfWriter();
			writer.init(out, new DataModel().withFields(new Field("k", Measure.NOMINAL, Storage.STRING, Role.INPUT)),
					new Properties());
			writer.write(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("v") }));
			writer.close();
		}
		DataReadComponent read = new DataReadComponent();
		// The single input has a location and a parser class but no data model.
		read.init(null, new Parameters(new Parameter("inputData", new ListParamValue(new StructParamValue(
				Parameter.makeStringParam("location", file.getAbsolutePath()),
				new Parameter("parser", new StructParamValue(Parameter.makeStringParam("class", AsbfParser.class.getName()),
						new Parameter("config", new StructParamValue()))))))));
		// The name "k" can only come from the model written into the file.
		assertEquals("k", read.getRecordChannels().next().getDataModel().getFields().getField(0).getName());
	}

	/**
	 * The records of the page, each as its values joined by commas.
	 */
	private static List<String> records(Page page) throws Exception {
		InputStream in = api.getDataSourceApi().getJsonRecords("r", page, false);
		try {
			// Whitespace is stripped so that the split below sees bare brackets. None of the
			// values here contain any.
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", "");
			List<String> records = new ArrayList<String>();
			// For example, [[1,"x"],[2,"y"]] loses its outer brackets and splits on "]" plus an
			// optional comma into [1,"x" and [2,"y". Each piece then drops its leading "[". Empty
			// pieces, such as the one left by an empty array, are skipped.
			for (String r : json.substring(1, json.length() - 1).split("\\],?")) {
				if (!r.isEmpty()) {
					records.add(r.substring(1));
				}
			}
			return records;
		} finally {
			// The stream is closed even when reading or parsing throws.
			in.close();
		}
	}
}
