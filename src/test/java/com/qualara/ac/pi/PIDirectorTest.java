package com.qualara.ac.pi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ContainerApi;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Predictor importance from the server's start: the director reads a data source with the regression model y = 2 x +
 * z / 100 from a container of the project and gives each predictor its share of the variance of the scores. x and z
 * are centred and come in no order, so x, whose part of the variance is 40000 times that of z, takes nearly all of
 * it.
 */
public class PIDirectorTest {

	/**
	 * Y is only the predicted field; the data source holds X and Z alone.
	 */
	private static final String PMML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PMML version=\"4.2\" xmlns=\"http://www.dmg.org/PMML-4_2\"><Header copyright=\"test\"/>"
			+ "<DataDictionary numberOfFields=\"3\">"
			+ "<DataField name=\"X\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"Z\" optype=\"continuous\" dataType=\"double\"/>"
			+ "<DataField name=\"Y\" optype=\"continuous\" dataType=\"double\"/></DataDictionary>"
			+ "<RegressionModel modelName=\"lin\" functionName=\"regression\">"
			+ "<MiningSchema><MiningField name=\"X\"/><MiningField name=\"Z\"/>"
			+ "<MiningField name=\"Y\" usageType=\"predicted\"/></MiningSchema>"
			+ "<RegressionTable intercept=\"0\"><NumericPredictor name=\"X\" coefficient=\"2\"/>"
			+ "<NumericPredictor name=\"Z\" coefficient=\"0.01\"/></RegressionTable></RegressionModel></PMML>";

	@Test
	public void thePredictorTheScoresFollowTakesTheImportance() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			// 37 and 200 share no factor, so (i * 37) % 200 takes each of 0 to 199 once, and x
			// runs from -9.95 to 9.95 in steps of 0.1. Because 53 and 11 share no factor, z cycles
			// through -5 to 5 the same way.
			csv.append(((i * 37) % 200 - 99.5) / 10).append(',').append((i * 53) % 11 - 5).append('\n');
		}
		ServerRun.dataSource("xz", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		ContainerApi containers = ServerRun.start().getContainerApi();
		Path model = new Path("project://public/xzModel.zip");
		containers.createContainer(model, ContainerApi.ContainerType.zip);
		containers.putContainerItemContent(model, "PMML.xml", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType(),
				new ByteArrayInputStream(PMML.getBytes(StandardCharsets.UTF_8)));
		// Only the output container is marked for export, and its PMML.xml is read back below.
		ServerRun.execute("val readConf = { \"dataSource\" : \"xz\" }\n"
				+ "val inCon = [ { \"name\": \"PMML\", \"uri\": \"" + model + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/xzImportance.zip\" } ]\n"
				+ "read(readConf)->predictorimportance:predictorimportance({}, inCon, outCon)");
		// the model comes back with each predictor's importance in its mining schema
		String pmml = ServerRun.entries("project://public/xzImportance.zip").get("PMML.xml");
		double x = importance(pmml, "X");
		double z = importance(pmml, "Z");
		assertEquals(1.0, x + z, 1e-9);
		// z's coefficient is 0.01 against x's 2, so x must take more than 99% of the importance.
		assertTrue(pmml, x > 0.99);
	}

	private static double importance(String pmml, String field) {
		// importance must be the attribute right after name for the pattern to match.
		Matcher m = Pattern.compile("<MiningField name=\"" + field + "\" importance=\"([^\"]+)\"").matcher(pmml);
		assertTrue(pmml, m.find());
		return Double.parseDouble(m.group(1));
	}
}
