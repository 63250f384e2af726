package com.qualara.ac.km;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Kaplan-Meier through the component's entry point over records the test makes: ten subjects end at times 1 to
 * 10 (the one time field), the first five fail (status 1), the others are censored (status 0), so survival after a
 * failure at t is the product of (n - 1) / n over the failures so far: (10 - t) / 10.
 */
public class KMComponentTest {

	@Test
	public void estimatesSurvivalOverFailuresAndCensoring() throws Exception {
		Map<String, String> entries = run(Parameter.makeStringParam("algorithm", "KM"));
		String stats = entries.get("StatXML.xml");
		// survival at 0 and after each failure, 0.9 = 9/10, 0.8 = 0.9 * 8/9, ...
		assertTrue(stats, stats.contains("statistic=\"survival\"><Array n=\"6\" type=\"real\">1.0 0.9 0.7999999999999999 0.7 0.6 0.5</"));
		// Greenwood's standard error after the first failure: 0.9 * sqrt(1 / (10 * 9))
		assertTrue(stats, stats.contains("statistic=\"stdErrorSurvival\"><Array n=\"6\" type=\"real\">0.0 0.09486832980505137 "));
		// half survive time 5: the median is 5
		assertTrue(stats, stats.contains("statistic=\"percentiles\"><Array n=\"3\" type=\"real\">. 5.0 3.0</"));
		// the score model's cumulative hazard at 5 is -ln 0.5
		assertTrue(entries.get("PMML.xml").contains("<BaselineCell time=\"5.0\" cumHazard=\"0.6931471805599453\"/>"));
	}

	/** The same subjects in intervals of 2 up to 10: failures 1 | 2, 3 | 4, 5, then only withdrawals. */
	@Test
	public void lifeTable() throws Exception {
		String stats = run(Parameter.makeStringParam("algorithm", "LIFETABLE"), Parameter.makeRealParam("maxTime", 10),
				Parameter.makeRealParam("timeStepLength", 2)).get("StatXML.xml");
		assertTrue(stats, stats.contains("statistic=\"entering\"><Array n=\"6\" type=\"real\">10.0 9.0 7.0 5.0 3.0 1.0</"));
		assertTrue(stats, stats.contains("statistic=\"withdrew\"><Array n=\"6\" type=\"real\">0.0 0.0 0.0 2.0 2.0 1.0</"));
		// 1 - 2/9 of those entering the second interval survive it
		assertTrue(stats, stats.contains("statistic=\"proportionSurviving\"><Array n=\"6\" type=\"real\">0.9 0.7777777777777778 "));
		assertTrue(stats, stats.contains("statistic=\"survival\"><Array n=\"6\" type=\"real\">0.9 0.7000000000000001 0.5000000000000001 "));
	}

	/** With the failure status on a value no record has, there is no failure to estimate from. */
	@Test
	public void refusesDataWithoutFailures() throws Exception {
		try {
			run(Parameter.makeStringParam("algorithm", "KM"),
					new Parameter("definedStatus", new StructParamValue(statusValue("failure", 2), statusValue("rightCensored", 0))));
			fail();
		} catch (ACException e) {
			assertEquals("AEQKM1102E", e.getLocMsg().getCode());
		}
	}

	private static Map<String, String> run(Parameter... parameters) throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='S' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 1; i <= 10; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(i), new RealVal(i <= 5 ? 1 : 0) }));
		}
		Parameters given = new Parameters(new Parameters(Parameter.makeStringParam("beginField", "T"),
				Parameter.makeStringParam("statusField", "S"),
				new Parameter("definedStatus", new StructParamValue(statusValue("failure", 1), statusValue("rightCensored", 0)))),
				parameters);

		KMComponent component = new KMComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}

	private static Parameter statusValue(String status, double value) {
		return new Parameter(status, new StructParamValue(new Parameter("points", new ListParamValue(
				new ParamValue[] { new StringParamValue(String.valueOf(value)) }))));
	}
}
