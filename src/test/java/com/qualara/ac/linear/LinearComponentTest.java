package com.qualara.ac.linear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.linear.base.LinearConsts;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Linear regressions over records that follow y = 2x + 1 + z / 100: the fit from the server's start. The lasso (its
 * ADMM plan's shared data comes back from the data-parallel shell without its data model) and the parallel model
 * tests (the server has no task-parallel shell) run through the component's own entry point until those shells do.
 */
public class LinearComponentTest {

	/** All effects entered: the model is the one the records follow exactly. */
	@Test
	public void fitsTheLineTheRecordsFollow() throws Exception {
		String pmml = run("none", true).get("PMML.xml");
		assertEquals(1.0, beta(pmml, "P0000001"), 1e-3);
		assertEquals(2.0, beta(pmml, "P0000002"), 1e-3);
		assertEquals(0.01, beta(pmml, "P0000003"), 1e-3);
		// 100 records, three parameters: 97 degrees of freedom for the error
		assertTrue(pmml.contains("<AnovaRow degreesOfFreedom=\"97.0\""));
	}

	/** The lasso, its penalty chosen and its model fitted by ADMM: x keeps a slope near 2, z drops out. */
	@Test
	public void lassoKeepsThePredictorTheTargetFollows() throws Exception {
		String pmml = direct("lasso", false).get("PMML.xml");
		assertEquals(2.0, beta(pmml, "P0000002"), 0.05);
		assertTrue(pmml.contains("<Parameter label=\"X\" name=\"P0000002\"/>"));
		assertFalse(pmml.contains("<MiningField name=\"Z\""));
	}

	/**
	 * Over the threshold of parameters, the effects' type III tests run as their own map-reduce job: each effect
	 * has one degree of freedom, so its F is the square of its coefficient's t.
	 */
	@Test
	public void testsTheEffectsInParallel() throws Exception {
		String statXml = direct("none", true, Parameter.makeIntParam("modelEffectsTestThreshold", 1)).get("StatXML.xml");
		for (String field : new String[] { "X", "Z" }) {
			Matcher t = Pattern.compile("paramLabel=\"" + field + "\"[^>]* tTest=\"([^\"]+)\"").matcher(statXml);
			Matcher f = Pattern.compile("testID=\"" + field + "\" testType=\"III\">.*?<FTest fStatistic=\"([^\"]+)\" sig=\"([^\"]+)\" df1=\"1.0\" df2=\"97.0\"/>")
					.matcher(statXml);
			assertTrue(field, t.find() && f.find());
			double tValue = Double.parseDouble(t.group(1));
			assertEquals(tValue * tValue, Double.parseDouble(f.group(1)), tValue * tValue * 1e-6);
			assertEquals(0.0, Double.parseDouble(f.group(2)), 1e-9);
		}
	}

	private static boolean made;

	/** The outputs of the linear director over the records, with the variable selection method and more settings. */
	private static Map<String, String> run(String method, boolean outliers) throws Exception {
		if (!made) {
			StringBuilder csv = new StringBuilder();
			for (int i = 0; i < 100; i++) {
				double x = i / 10.0;
				double z = (i * 37) % 11 - 5;
				csv.append(x).append(',').append(z).append(',').append(2 * x + 1 + z * 0.01 + ((i * 7) % 5 - 2) * 0.001)
						.append('\n');
			}
			ServerRun.dataSource("xyz", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
					+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
					+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
					+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
			made = true;
		}
		return TestRun.server("xyz", LinearConsts.MODULE_ID, LinearConsts.ITERATIVE_DIRECTOR_COMPONENT_ID, "{ "
				+ "\"targetField\": \"Y\", \"inputFieldList\": [\"X\", \"Z\"], "
				+ "\"varSelectionMethod\": \"" + method + "\", \"detectTwoWayInteraction\": false, "
				+ "\"detectInfluentialOutlier\": " + outliers + " }", "PMML", "StatXML");
	}

	/** The outputs of the linear component given the records through its own entry point. */
	private static Map<String, String> direct(String method, boolean outliers, Parameter... more) throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 100; i++) {
			double x = i / 10.0;
			double z = (i * 37) % 11 - 5;
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new RealVal(z),
					new RealVal(2 * x + 1 + z * 0.01 + ((i * 7) % 5 - 2) * 0.001) }));
		}
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("X"),
						new StringParamValue("Z") })),
				Parameter.makeStringParam("varSelectionMethod", method), Parameter.makeBoolParam("detectTwoWayInteraction", false),
				Parameter.makeBoolParam("detectInfluentialOutlier", outliers));
		given = new Parameters(given, more);
		LinearComponent component = new LinearComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}

	private static double beta(String pmml, String parameter) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
