package com.qualara.ac.linear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * A linear regression over records that follow y = 2x + 1 with a little noise: the model the
 * component writes has the intercept 1 and the slope 2.
 */
public class LinearComponentTest {

	@Test
	public void fitsTheLineTheRecordsFollow() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 100; i++) {
			double x = i / 10.0;
			double noise = ((i * 37) % 11 - 5) * 0.01;
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new RealVal(x), new RealVal(2 * x + 1 + noise) }));
		}
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("X") })),
				Parameter.makeStringParam("varSelectionMethod", "none"), Parameter.makeBoolParam("detectTwoWayInteraction", false));
		LinearComponent component = new LinearComponent();
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> out = TestRun.outputs(component.getContainerChannel());
		String pmml = out.get("PMML.xml");
		assertEquals(1.0, beta(pmml, "P0000001"), 0.01);
		assertEquals(2.0, beta(pmml, "P0000002"), 0.01);
		assertFalse(pmml.contains("P0000003"));
		// 100 records, two parameters: 98 degrees of freedom for the error
		assertTrue(pmml.contains("<AnovaRow degreesOfFreedom=\"98.0\""));
		assertTrue(out.containsKey("StatXML.xml"));
	}

	private static double beta(String pmml, String parameter) {
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
