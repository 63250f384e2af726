package com.qualara.ac.srf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ac.accode.ACException;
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
 * A random forest over records the test makes: the target Y follows field A (a1 gives yes, a2 gives no) and not
 * field B.
 */
public class SRFComponentTest {

	@Test
	public void growsTreesThatSplitOnThePredictorTheTargetFollows() throws Exception {
		DataModel model = model(field("A", "input", "a1", "a2"), field("B", "input", "x", "y"));
		List<Record> records = new ArrayList<Record>();
		for (int rep = 0; rep < 20; rep++) {
			for (String b : new String[] { "x", "y" }) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a1"), new StringVal(b),
						new StringVal("yes") }));
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a2"), new StringVal(b),
						new StringVal("no") }));
			}
		}

		Map<String, String> entries = run(model, records);
		String pmml = entries.get("PMML.xml");
		// five trees, each splitting its root on A: a1 gives yes, the rest no; B splits nothing
		String tree = "<Node id=\"1\"><True/><Node id=\"2\" score=\"yes\"><SimpleSetPredicate field=\"A\" booleanOperator=\"isIn\">"
				+ "<Array n=\"1\" type=\"string\">\"a1\"</Array></SimpleSetPredicate></Node><Node id=\"3\" score=\"no\"><True/></Node></Node>";
		assertEquals(5, pmml.split("<Segment id=").length - 1);
		assertEquals(5, pmml.split(java.util.regex.Pattern.quote(tree)).length - 1);
		assertFalse(pmml.contains("field=\"B\" booleanOperator"));
		String statXml = entries.get("StatXML.xml");
		assertTrue(statXml.contains("<Statistic name=\"modelAccuracy\" value=\"1.0\"/>"));
		// all of the impurity decrease comes from A
		assertTrue(statXml.contains("statistic=\"GiniImportance\"><Array n=\"2\" type=\"real\">1.0 0.0</Array>"));
	}

	/** A field with a single valid value is constant and left out; with no input left the run stops. */
	@Test
	public void stopsWhenEveryInputIsFilteredOut() throws Exception {
		try {
			run(model(field("A", "input", "a1"), field("B", "input", "x")), new ArrayList<Record>());
			fail();
		} catch (ACException e) {
			assertEquals("AEQRF0017E", e.getLocMsg().getCode());
		}
	}

	private static Map<String, String> run(DataModel model, List<Record> records) throws Exception {
		SRFComponent component = new SRFComponent();
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("A"),
						new StringParamValue("B") })), Parameter.makeBoolParam("selectVariablesByWeightedSampling", false),
				Parameter.makeBoolParam("handleImbalanceData", false), Parameter.makeIntParam("numberOfBaseModels", 5));
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":"
				+ descriptor.getComponentId(), given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}

	private static DataModel model(String fieldA, String fieldB) {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>" + fieldA + fieldB
				+ field("Y", "target", "no", "yes") + "</Fields>"
				+ "<RecordCounts unweightedCounts='80' weightedCount='80'/><DatasetSummaries><FieldSummaries>"
				+ summary("A", "a1") + summary("B", "x") + summary("Y", "no") + "</FieldSummaries></DatasetSummaries></DataModel>");
		return model;
	}

	private static String field(String name, String role, String... values) {
		StringBuilder field = new StringBuilder("<Field name='" + name + "' measure='nominal' storage='string' role='" + role
				+ "'><BaseFieldContent><ValidValues>");
		for (String value : values) {
			field.append("<ValidValue value='" + value + "'/>");
		}
		return field + "</ValidValues></BaseFieldContent></Field>";
	}

	// every field holds its two values 40 times each
	private static String summary(String field, String mode) {
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'>"
				+ "<DiscreteStat mode='" + mode + "'/></FieldSummary>";
	}
}
