package com.qualara.ac.srf;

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
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>" + field("A", "input", "a1", "a2")
				+ field("B", "input", "x", "y") + field("Y", "target", "no", "yes") + "</Fields>"
				+ "<RecordCounts unweightedCounts='80' weightedCount='80'/><DatasetSummaries><FieldSummaries>"
				+ summary("A", "a1") + summary("B", "x") + summary("Y", "no") + "</FieldSummaries></DatasetSummaries></DataModel>");
		List<Record> records = new ArrayList<Record>();
		for (int rep = 0; rep < 20; rep++) {
			for (String b : new String[] { "x", "y" }) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a1"), new StringVal(b),
						new StringVal("yes") }));
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a2"), new StringVal(b),
						new StringVal("no") }));
			}
		}

		SRFComponent component = new SRFComponent();
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("A"),
						new StringParamValue("B") })), Parameter.makeBoolParam("selectVariablesByWeightedSampling", false),
				Parameter.makeBoolParam("handleImbalanceData", false), Parameter.makeIntParam("numberOfBaseModels", 5));
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":"
				+ descriptor.getComponentId(), given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		Map<String, String> entries = TestRun.outputs(component.getContainerChannel());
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

	private static String field(String name, String role, String v1, String v2) {
		return "<Field name='" + name + "' measure='nominal' storage='string' role='" + role + "'><BaseFieldContent>"
				+ "<ValidValues><ValidValue value='" + v1 + "'/><ValidValue value='" + v2 + "'/></ValidValues>"
				+ "</BaseFieldContent></Field>";
	}

	// every field holds its two values 40 times each
	private static String summary(String field, String mode) {
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'>"
				+ "<DiscreteStat mode='" + mode + "'/></FieldSummary>";
	}
}
