package com.qualara.ac.tree.chaid;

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
 * A CHAID tree over records the test makes: the target Y follows field A (a1 gives yes, a2 gives no) and not field
 * B, so the tree splits its root on A into two pure nodes of 40 records each.
 */
public class ChaidComponentTest {

	@Test
	public void splitsOnThePredictorTheTargetFollows() throws Exception {
		Map<String, String> entries = run(model(true), records());
		String pmml = entries.get("PMML.xml");
		String statXml = entries.get("StatXML.xml");
		// the root's 80 records split on A into two pure nodes; B is not used
		assertTrue(pmml.contains("<MiningField name=\"A\" usageType=\"active\"/>"));
		assertFalse(pmml.contains("<MiningField name=\"B\""));
		assertTrue(pmml.contains("<Node score=\"yes\" recordCount=\"40\" id=\"1\"><SimplePredicate field=\"A\""
				+ " operator=\"equal\" value=\"a1\"/>"));
		assertTrue(pmml.contains("<Node score=\"no\" recordCount=\"40\" id=\"2\"><SimplePredicate field=\"A\""
				+ " operator=\"equal\" value=\"a2\"/>"));
		// every record classified right: the confusion matrix is diagonal
		assertTrue(pmml.contains("<Array n=\"2\" type=\"int\">40 0</Array><Array n=\"2\" type=\"int\">0 40</Array>"));
		// Pearson's chi-square of a perfect 2 x 2 table is the number of records, 80, with 1 degree of freedom
		assertTrue(statXml.contains("statistic=\"chiSquare\"><Array n=\"1\" type=\"real\">80.0</Array>"));
		assertTrue(statXml.contains("<Statistic name=\"classificationAccuracy\" value=\"1.0\"/>"));
	}

	/** Without the data model's summaries the tree cannot choose how to grow: the run stops with AEQTE0020E. */
	@Test
	public void needsTheTargetsSummary() throws Exception {
		try {
			run(model(false), records());
			fail();
		} catch (ACException e) {
			assertEquals("AEQTE0020E", e.getLocMsg().getCode());
		}
	}

	private static Map<String, String> run(DataModel model, List<Record> records) throws Exception {
		ChaidComponent component = new ChaidComponent();
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("A"),
						new StringParamValue("B") })),
				Parameter.makeIntParam("maxTreeDepth", 1), Parameter.makeIntParam("minParentCasesABS", 20),
				Parameter.makeIntParam("minChildCasesABS", 10));
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(TestRun.context(), TestRun.validated(descriptor.getModuleId() + ":"
				+ descriptor.getComponentId(), given, descriptor.getSupportedParameters()));
		component.setInputData(TestRun.input(model, records));
		return TestRun.outputs(component.getContainerChannel());
	}

	private static DataModel model(boolean summaries) {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='x'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='nominal' storage='string' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='no'/><ValidValue value='yes'/></ValidValues></BaseFieldContent></Field>"
				+ "</Fields>" + (summaries ? "<DatasetSummaries><FieldSummaries>" + summary("A") + summary("B")
						+ summary("Y") + "</FieldSummaries></DatasetSummaries>" : "") + "</DataModel>");
		return model;
	}

	private static List<Record> records() {
		List<Record> records = new ArrayList<Record>();
		for (int rep = 0; rep < 20; rep++) {
			for (String b : new String[] { "x", "y" }) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a1"), new StringVal(b),
						new StringVal("yes") }));
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a2"), new StringVal(b),
						new StringVal("no") }));
			}
		}
		return records;
	}

	private static String summary(String field) {
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'/>";
	}
}
