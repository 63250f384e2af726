package com.qualara.ac.sdc;

import static org.junit.Assert.assertEquals;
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
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Data collapsing over records the test makes: the categorical fields C1 and C2 take the same values (a, b) and C3
 * others (x, y, z). None has values in the data model, so a first job mines them from the records and the fields
 * with the same categories become one list field.
 */
public class SDCComponentTest {

	@Test
	public void mergesTheFieldsWithTheSameCategories() throws Exception {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='C1' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='C2' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='C3' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		String[] ab = { "a", "b" };
		String[] xyz = { "x", "y", "z" };
		List<Record> records = new ArrayList<Record>();
		for (int i = 0; i < 12; i++) {
			records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(ab[i % 2]),
					new StringVal(ab[(i / 2) % 2]), new StringVal(xyz[i % 3]) }));
		}

		SDCComponent component = new SDCComponent();
		Parameters given = new Parameters(new Parameter("inputFieldList", new ListParamValue(new ParamValue[] {
				new StringParamValue("C1"), new StringParamValue("C2"), new StringParamValue("C3") })));
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":" + descriptor.getComponentId(),
				given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> entries = TestRun.outputs(component.getContainerChannel());
		String json = entries.get("SDCOutput.json").replaceAll("\\s", "");
		assertTrue(json, json.contains("\"catListField\":[\"C1\",\"C2\"]"));
		assertEquals(json, -1, json.indexOf("C3"));
	}
}
