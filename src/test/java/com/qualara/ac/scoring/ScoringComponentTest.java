package com.qualara.ac.scoring;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ContainerApi;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.ModelField;
import com.qualara.datamodel.ModelFieldRole;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

/**
 * The scoring component from the server's start scores the records of a data source with the regression model
 * (y = 1 + 2 x1 - 0.5 x2) that the test puts in a container of the project, or writes the data models of the
 * model's inputs and scores.
 */
public class ScoringComponentTest {

	private static final String FIELDS = "<DataModel><Fields caseSensitive='true'>"
			+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
			+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>";

	/**
	 * With x1 = 3 and x2 = 4 the model gives 1 + 6 - 2 = 5. With x1 = -1 and x2 = 2 it gives 1 - 2
	 * - 1 = -2.
	 */
	private static final String PMML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/>"
			+ "<DataDictionary numberOfFields=\"3\">"
			+ "<DataField name=\"x1\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"x2\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"y\" optype=\"continuous\" dataType=\"double\"/></DataDictionary>"
			+ "<RegressionModel modelName=\"lin\" functionName=\"regression\">"
			+ "<MiningSchema><MiningField name=\"x1\"/><MiningField name=\"x2\"/>"
			+ "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
			+ "<RegressionTable intercept=\"1\"><NumericPredictor name=\"x1\" coefficient=\"2\"/>"
			+ "<NumericPredictor name=\"x2\" coefficient=\"-0.5\"/></RegressionTable></RegressionModel></PMML>";

	/**
	 * Puts the model document in the container project://public/NAME.zip, scores the data source with it through the
	 * scoring component and gives the CSV text of the scored records.
	 */
	public static String score(String dataSource, String pmml, String name) throws Exception {
		// Each name gets its own container and CSV, so calls with different names do not overwrite
		// each other.
		Path model = container(pmml, name);
		String out = "project://public/" + name + ".csv";
		ServerRun.execute("val readConf = { \"dataSource\" : \"" + dataSource + "\" }\n"
				+ "val inCon = [ { \"name\": \"PMML\", \"uri\": \"" + model + "\" } ]\n"
				+ "read(readConf)->scoring:scoring({}, inCon, _)->write({ \"dataDestination\": \"" + out + "\" })");
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(out), null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Path container(String pmml, String name) throws Exception {
		ContainerApi containers = ServerRun.start().getContainerApi();
		Path model = new Path("project://public/" + name + ".zip");
		containers.createContainer(model, ContainerApi.ContainerType.zip);
		containers.putContainerItemContent(model, "PMML.xml", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType(),
				new ByteArrayInputStream(pmml.getBytes(StandardCharsets.UTF_8)));
		return model;
	}

	/** Asked for the model's capabilities, the component writes the data model of its scores, read back here. */
	@Test
	public void writesTheDataModelOfItsScores() throws Exception {
		// The data source holds no records; this test writes and reads back only data models.
		ServerRun.dataSource("capable", "", FIELDS);
		Path model = container(PMML, "capabilities");
		ServerRun.execute("val inCon = [ { \"name\": \"PMML\", \"uri\": \"" + model + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"ModelCapabilities\", "
				+ "\"uri\": \"project://public/capabilities-out.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"capable\" })->scoring:scoring({ \"isModelCapabilities\": true }, inCon, outCon)");
		Map<String, String> entries = ServerRun.entries("project://public/capabilities-out.zip");
		DataModel scores = new DataModel();
		scores.fromXMLString(entries.get("ScoreOutputDataModel.xml"));
		// There is one field only, the predicted y; the inputs are not among the scores.
		assertEquals(1, scores.getFields().getNumberOfFields());
		ModelField predicted = scores.getFields().getField(0).getBaseFieldContent().getModelField();
		assertEquals(ModelFieldRole.PREDICTED_VALUE, predicted.getRole());
		assertEquals("y", predicted.getTargetField());
		DataModel inputs = new DataModel();
		inputs.fromXMLString(entries.get("ScoreInputDataModel.xml"));
		// x2 comes second, after x1, so its position counting from 0 is 1.
		assertEquals(Integer.valueOf(1), inputs.getFields().getFieldPos("x2"));
	}

	/** Scored records keep their case-sensitive data model, so a second scoring step takes them without AEQAC0102E. */
	@Test
	public void scoresTheScoredRecordsAgain() throws Exception {
		ServerRun.dataSource("twice", "3,4\n", FIELDS);
		Path model = container(PMML, "twice");
		ServerRun.execute("val inCon = [ { \"name\": \"PMML\", \"uri\": \"" + model + "\" } ]\n"
				+ "read({ \"dataSource\" : \"twice\" })->scoring:scoring({}, inCon, _)->scoring:scoring({}, inCon, _)"
				+ "->write({ \"dataDestination\": \"project://public/twice-scored.csv\" })");
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path("project://public/twice-scored.csv"), null, null)
				.getInputStream()) {
			// The second step scores x1 and x2 of the scored records again. Its score, 5.0, equals
			// the first one and is added as a fourth column.
			assertEquals("3.0,4.0,5.0,5.0\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void scoresEachRecordWithTheModelOfItsContainer() throws Exception {
		ServerRun.dataSource("points", "3,4\n-1,2\n", FIELDS);
		String scored = score("points", PMML, "lin");
		// Each input row gains its score as a third column, as worked out for the model above.
		assertEquals("3.0,4.0,5.0\n-1.0,2.0,-2.0\n", scored);
	}
}
