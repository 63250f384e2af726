/*
 * Stores two PMML documents in zip containers and runs the merger on records that carry x1 and x2,
 * then checks the merged document. One document holds only the derived field z over x1, and the
 * other is a regression that reads only z. Each test takes the same order: data source, both
 * containers, then the program, and finally the output container is read back. Scoring the merged
 * document on the raw records shows that the merger carried z's definition into the model, since
 * the records never hold z.
 */
package com.qualara.ac.pmmlmerger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.scoring.ScoringComponentTest;
import com.qualara.ae.client.ContainerApi;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * From the server's start, the merger joins a document of transformations (z = 2 x1) and a regression model over z
 * (y = 1 + z) into one model document, read back through the output document classes and scored by the scoring
 * component from the fields of the data.
 */
public class PMMLMergerComponentTest {

	/**
	 * Transformations only: the dictionary declares x1, x2 and y, z is x1 times 2, and there is no
	 * model element.
	 */
	private static final String PREP = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/>"
			+ "<DataDictionary numberOfFields=\"3\"><DataField name=\"x1\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"x2\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"y\" optype=\"continuous\" dataType=\"double\"/></DataDictionary>"
			+ "<TransformationDictionary><DerivedField name=\"z\" optype=\"continuous\" dataType=\"double\">"
			+ "<Apply function=\"*\"><FieldRef field=\"x1\"/><Constant>2</Constant></Apply></DerivedField>"
			+ "</TransformationDictionary></PMML>";

	/**
	 * Regression y = 1 + 1 * z, whose dictionary names only z and y, not the x1 and x2 that the
	 * records hold.
	 */
	private static final String MODEL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/>"
			+ "<DataDictionary numberOfFields=\"2\"><DataField name=\"z\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"y\" optype=\"continuous\" dataType=\"double\"/></DataDictionary>"
			+ "<RegressionModel functionName=\"regression\"><MiningSchema><MiningField name=\"z\"/>"
			+ "<MiningField name=\"y\" usageType=\"predicted\"/></MiningSchema>"
			+ "<RegressionTable intercept=\"1\"><NumericPredictor name=\"z\" coefficient=\"1\"/></RegressionTable>"
			+ "</RegressionModel></PMML>";

	private static void container(String name, String pmml) throws Exception {
		ContainerApi containers = ServerRun.start().getContainerApi();
		Path path = new Path("project://public/" + name + ".zip");
		containers.createContainer(path, ContainerApi.ContainerType.zip);
		containers.putContainerItemContent(path, "PMML.xml", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType(),
				new ByteArrayInputStream(pmml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void mergesTransformationsIntoTheModel() throws Exception {
		// Two records with x1 and x2 only; neither y nor z is a column.
		ServerRun.dataSource("points", "3,4\n-1,2\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		container("prep", PREP);
		container("model", MODEL);
		// The connection names stay prep and model in both tests while only the URIs change; the
		// merged document is exported to merged.zip.
		ServerRun.execute("val inCon = [ { \"name\": \"prep\", \"uri\": \"project://public/prep.zip\" }, "
				+ "{ \"name\": \"model\", \"uri\": \"project://public/model.zip\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/merged.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"points\" })->pmmlmerger:pmmlmerger({}, inCon, outCon)");
		String merged = ServerRun.entries("project://public/merged.zip").get("PMML.xml");
		// read back through the output document classes: the data's field and the transformation it needs
		PMML pmml = (PMML) ParserFactory.make().getSaxParser().process(new StringReader(merged), PMML.class);
		// x1 comes from PREP's dictionary, since MODEL's dictionary names only z and y.
		assertTrue(pmml.getDataDictionary().isFieldContinuous("x1"));
		assertEquals("*", pmml.getTransformationDictionary().get("z").getApply().getFunction());
		// Each row is x1, x2 and the score: for 3,4 z is 6 and y is 1 + 6 = 7; for -1,2 z is -2
		// and y is -1.
		assertEquals("3.0,4.0,7.0\n-1.0,2.0,-1.0\n", ScoringComponentTest.score("points", merged, "scoredmerged"));
	}

	/** A derived field that is a bare reference to a data field (z = x1) is traced back to that field. */
	@Test
	public void mergesAFieldReferenceTransformation() throws Exception {
		ServerRun.dataSource("refpoints", "3,4\n-1,2\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x1' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='x2' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		// Swaps the Apply for a bare FieldRef, so z equals x1 while the rest of PREP stays the
		// same.
		container("prepref", PREP.replace("<Apply function=\"*\"><FieldRef field=\"x1\"/><Constant>2</Constant></Apply>",
				"<FieldRef field=\"x1\"/>"));
		container("modelref", MODEL);
		ServerRun.execute("val inCon = [ { \"name\": \"prep\", \"uri\": \"project://public/prepref.zip\" }, "
				+ "{ \"name\": \"model\", \"uri\": \"project://public/modelref.zip\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/mergedref.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"refpoints\" })->pmmlmerger:pmmlmerger({}, inCon, outCon)");
		String merged = ServerRun.entries("project://public/mergedref.zip").get("PMML.xml");
		// With z = x1 the score is x1 + 1: 3 + 1 = 4 and -1 + 1 = 0.
		assertEquals("3.0,4.0,4.0\n-1.0,2.0,0.0\n", ScoringComponentTest.score("refpoints", merged, "scoredref"));
	}
}
