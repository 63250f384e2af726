package com.qualara.ac.generalizedlinear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Generalized linear models over records the test makes, run through the component's own entry point (its
 * director's map and reduce jobs run with the components the class path's manifests name): the coefficients and
 * marginal means follow from the data.
 */
public class GLEComponentTest {

	@Test
	public void normalIdentityFitsTheLineOfTheData() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		// y = 1 + 2x, with residuals +0.5 and -0.5 at each x, which sum to zero and are orthogonal to x
		for (int x = 0; x < 10; x++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new RealVal(1.5 + 2 * x) }));
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new RealVal(0.5 + 2 * x) }));
		}
		Map<String, String> entries = fit(model, records, "Y", "NORMAL", "IDENTITY", new Parameter[0], "X");
		double[] betas = betas(entries.get("PMML.xml"));
		assertEquals(2, betas.length);
		assertEquals(1.0, betas[0], 1e-9);
		assertEquals(2.0, betas[1], 1e-9);
		// the scale: the mean squared residual, 0.25; the deviance: the sum of the squared residuals, 5
		assertTrue(entries.get("StatXML.xml").contains("<ParameterStats paramName=\"P0000002\" estimate=\"0.25\""));
		assertTrue(entries.get("StatXML.xml").contains("<Statistic name=\"deviance\" value=\"5.0\"/>"));
	}

	@Test
	public void binomialLogitFitsTheOddsOfEachGroup() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='flag' storage='integer' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='0'/><ValidValue value='1'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		// at x = 0 one record in four is 1, at x = 1 three in four
		int[][] ys = { { 1, 0, 0, 0 }, { 1, 1, 1, 0 } };
		for (int x = 0; x < 2; x++) {
			for (int y : ys[x]) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new IntVal(y) }));
			}
		}
		Map<String, String> entries = fit(model, records, "Y", "BINOMIAL", "LOGIT", new Parameter[0], "X");
		// the log odds of 1: log(1/3) at x = 0 and log 3 at x = 1
		double[] betas = betas(entries.get("PMML.xml"));
		assertEquals(2, betas.length);
		assertEquals(-Math.log(3), betas[0], 1e-6);
		assertEquals(2 * Math.log(3), betas[1], 1e-6);
		assertTrue(entries.get("PMML.xml").contains("targetReferenceCategory=\"0\""));
	}

	@Test
	public void marginalMeansAfterTheFitAreTheGroupMeans() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/><ValidValue value='a3'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		String[] as = { "a1", "a2", "a3" };
		for (int a = 0; a < as.length; a++) {
			for (int e = 0; e < 4; e++) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(as[a]), new RealVal(10.0 * a + e) }));
			}
		}
		StructParamValue emmeans = new StructParamValue(Parameter.makeStringParam("EMMEANSType", "RESPONSE"),
				new Parameter("EMMEANSTerms", new StructParamValue(
						new Parameter("fields", new ListParamValue(new StringParamValue("A"))),
						new Parameter("compare", new ListParamValue(new StringParamValue(""))),
						Parameter.makeStringParam("Contrast", "NONE"), Parameter.makeStringParam("referCateg", ""))),
				Parameter.makeStringParam("adjustSigLevel", "LSD"));
		// without an intercept the three categories' parameters are the model's only ones
		Map<String, String> entries = fit(model, records, "Y", "NORMAL", "IDENTITY", new Parameter[] {
				new Parameter("EMMEANS", new ListParamValue(emmeans)), Parameter.makeBoolParam("intercept", false) }, "A");
		String statXml = entries.get("StatXML.xml");
		// the group means, each of four records with the variance estimate 15 / 12 (the squared deviations within
		// the groups over the count)
		double[] means = array(statXml, "means");
		double[] stdErrs = array(statXml, "stdErr");
		assertEquals(3, means.length);
		for (int a = 0; a < 3; a++) {
			assertEquals(10.0 * a + 1.5, means[a], 1e-9);
			assertEquals(Math.sqrt(1.25 / 4), stdErrs[a], 1e-9);
		}
	}

	/** The values of a statistic's array in the output document. */
	private static double[] array(String statXml, String statistic) {
		Matcher m = Pattern.compile("statistic=\"" + statistic + "\"><Array n=\"\\d+\" type=\"real\">([^<]*)</Array>")
				.matcher(statXml);
		assertTrue(m.find());
		String[] parts = m.group(1).trim().split(" ");
		double[] result = new double[parts.length];
		for (int i = 0; i < parts.length; i++) {
			result[i] = Double.parseDouble(parts[i]);
		}
		return result;
	}

	@Test
	public void aFlagTargetTakesOnlyTheBinomialDistribution() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='flag' storage='integer' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='0'/><ValidValue value='1'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int x = 0; x < 4; x++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new IntVal(x % 2) }));
		}
		try {
			fit(model, records, "Y", "NORMAL", "IDENTITY", new Parameter[0], "X");
			fail();
		} catch (ACException e) {
			assertEquals(Messages.SETTING_FLAG_TARGET_DIST, e.getLocMsg().getLocMsgId());
		}
	}

	/** The coefficients of the model's parameter matrix, in order. */
	private static double[] betas(String pmml) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\"").matcher(pmml);
		List<Double> values = new ArrayList<Double>();
		while (m.find()) {
			values.add(Double.parseDouble(m.group(1)));
		}
		double[] result = new double[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}

	/** The output entries of a fit of the target on one main effect per input, as the server validates it. */
	private static Map<String, String> fit(DataModel model, List<Record> records, String target, String distribution,
			String link, Parameter[] more, String... inputs) throws Exception {
		ParamValue[] inputValues = new ParamValue[inputs.length];
		ParamValue[] effects = new ParamValue[inputs.length];
		for (int i = 0; i < inputs.length; i++) {
			inputValues[i] = new StringParamValue(inputs[i]);
			effects[i] = new StructParamValue(new Parameter("fields", new ListParamValue(new StringParamValue(inputs[i]))),
					new Parameter("nestingLevels", new ListParamValue(new IntParamValue(0L))));
		}
		Parameters given = new Parameters(new Parameters(Parameter.makeStringParam("targetField", target),
				new Parameter("inputFieldList", new ListParamValue(inputValues)),
				new Parameter("effects", new ListParamValue(effects)),
				Parameter.makeStringParam("distribution", distribution), Parameter.makeStringParam("linkFunction", link),
				// the defaults of these two (a missing value) lie outside their own ranges
				Parameter.makeRealParam("tweedieParam", 1.5), Parameter.makeRealParam("negBinomAncFixedVal", 1.0)), more);
		GLEComponent component = new GLEComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}
}
