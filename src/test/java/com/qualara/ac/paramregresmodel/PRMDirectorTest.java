package com.qualara.ac.paramregresmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acbase.DirectorLocalRunner;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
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
 * Parametric survival regression (director lta:prm) over records the test makes, through the director's own entry
 * point: its last pass (the reported log-likelihoods, a task-parallel plan) finds no task-parallel shell in the server.
 * The exponential model of log time on a 0/1 predictor fits each group's rate exactly: the group x = 0 spends 15 time
 * units for 4 failures, the group x = 1 30 units for 4, so the intercept is log 3.75 and the slope log 2, with the
 * standard errors 1 / sqrt(4) and sqrt(1/4 + 1/4).
 */
public class PRMDirectorTest {

	@Test
	public void exponentialModelFitsTheRateOfEachGroup() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		double[][] rows = { { 1, 1, 0 }, { 2, 1, 0 }, { 3, 1, 0 }, { 4, 1, 0 }, { 5, 0, 0 }, { 2, 1, 1 }, { 4, 1, 1 },
				{ 6, 1, 1 }, { 8, 1, 1 }, { 10, 0, 1 } };
		List<Record> records = new ArrayList<Record>();
		for (double[] row : rows) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(row[0]), new RealVal(row[1]),
					new RealVal(row[2]) }));
		}
		PRMDirector director = new PRMDirector();
		DirectorLocalRunner runner = new DirectorLocalRunner(director);
		Parameters given = new Parameters(Parameter.makeStringParam("beginField", "T"),
				Parameter.makeStringParam("statusField", "S"),
				new Parameter("definedStatus", new StructParamValue(
						new Parameter("failure", new StructParamValue(new Parameter("points",
								new ListParamValue(new ParamValue[] { new StringParamValue("1.0") })))),
						new Parameter("rightCensored", new StructParamValue(new Parameter("points",
								new ListParamValue(new ParamValue[] { new StringParamValue("0.0") })))))),
				new Parameter("predictorFields", new ListParamValue(new ParamValue[] { new StringParamValue("X") })),
				Parameter.makeStringParam("distribution", "Exponential"), Parameter.makeBoolParam("featureSelection", false));
		DirectorDescriptor descriptor = director.getDescriptor();
		runner.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getDirectorId(),
				given, descriptor.getSupportedParameters()));
		runner.setInputData(TestRun.input(model, records));
		Map<String, String> outputs = TestRun.outputs(runner.getContainerChannel());
		String pmml = outputs.get("PMML.xml");
		assertEquals(Math.log(3.75), beta(pmml, "P0000000"), 1e-3);
		assertEquals(Math.log(2), beta(pmml, "P0000001"), 1e-3);
		String statXml = outputs.get("StatXML.xml");
		assertEquals(0.5, stdError(statXml, "P0000000"), 1e-3);
		assertEquals(Math.sqrt(0.5), stdError(statXml, "P0000001"), 1e-3);
	}

	private static double beta(String pmml, String parameter) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}

	private static double stdError(String statXml, String parameter) {
		Matcher m = Pattern.compile("<ParameterStats paramName=\"" + parameter + "\" estimate=\"[^\"]+\" stdError=\"([^\"]+)\"")
				.matcher(statXml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
