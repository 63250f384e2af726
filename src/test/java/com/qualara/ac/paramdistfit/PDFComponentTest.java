package com.qualara.ac.paramdistfit;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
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
 * Parametric distribution fit over failure times the test makes: ten exact failures at times 1 to 10, so the
 * exponential distribution's maximum likelihood rate is the number of failures over the total time, 10 / 55, and
 * the log likelihood 10 ln(10 / 55) - 10.
 */
public class PDFComponentTest {

	@Test
	public void fitsTheExponentialDistribution() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='B' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='T' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 1; i <= 10; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(i), new RealVal(i) }));
		}

		PDFComponent component = new PDFComponent();
		Parameters given = new Parameters(Parameter.makeStringParam("beginField", "B"),
				Parameter.makeStringParam("endField", "T"),
				Parameter.makeStringParam("distribution", "Exponential"),
				Parameter.makeStringParam("estimationMethod", "MLE"), Parameter.makeStringParam("undefinedStatus", "FAILURE"));
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> entries = TestRun.outputs(component.getContainerChannel());
		String statXml = entries.get("StatXML.xml");
		assertEquals(10.0, statistic(statXml, "events"), 0.0);
		assertEquals(10.0 / 55, statistic(statXml, "Exponential_Lambda"), 1e-9);
		assertEquals(10 * Math.log(10.0 / 55) - 10, statistic(statXml, "Exponential_LogLik"), 1e-9);
		// the fitted rate is the model's hazard
		assertEquals(10.0 / 55, Double.parseDouble(entries.get("PMML.xml").replaceAll(
				"(?s).*name=\"PDFHazardRate\".*?<Constant dataType=\"double\">([^<]+)</Constant>.*", "$1")), 1e-9);
	}

	private static double statistic(String xml, String name) {
		Matcher m = Pattern.compile("<Statistic name=\"" + name + "\" value=\"([^\"]+)\"/>").matcher(xml);
		if (!m.find()) {
			throw new AssertionError(name);
		}
		return Double.parseDouble(m.group(1));
	}
}
