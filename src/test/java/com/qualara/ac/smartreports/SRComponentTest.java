package com.qualara.ac.smartreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.DataGroup;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmlhelper.ParserFactory;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Smart reports from the server's start over records the test makes: the target follows field A and not field B, so
 * the statistics document the component writes reports A's one-way test and not B's.
 */
public class SRComponentTest {

	@Test
	public void reportsThePredictorTheTargetFollows() throws Exception {
		StringBuilder csv = new StringBuilder();
		String[] as = { "a1", "a2", "a3" };
		String[] bs = { "x", "y" };
		// 5 × 3 × 4 × 2 = 120 records, 40 for each value of A; Y does not depend on B.
		for (int rep = 0; rep < 5; rep++) {
			for (int a = 0; a < as.length; a++) {
				for (int e = 0; e < 4; e++) {
					for (String b : bs) {
						// Y is 10 times A's index plus e; a2 with e = 3 gives 13.0.
						csv.append(as[a]).append(',').append(b).append(',').append(10.0 * a + e).append('\n');
					}
				}
			}
		}
		// The valid values declare the categories of A and B up front.
		ServerRun.dataSource("sr", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/><ValidValue value='a3'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='x'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		Map<String, String> out = ServerRun.component("sr", "smartreports", "smartreports_",
				"{ \"targetField\": \"Y\", \"inputFieldList\": [\"A\", \"B\"] }", "StatXML");
		String statXml = out.get("StatXML.xml");

		// the document read back through the output document classes
		StatXML doc = (StatXML) ParserFactory.make().getSaxParser().process(new StringReader(statXml), StatXML.class);
		assertEquals("Y", doc.getTargetField());
		ModelDiagnostics reports = doc.getDescriptiveModel().getModelDiagnosticsByDataName("One Way And Two Way Reports");
		// one-way reports on A and B and the two-way report A x B, of which only A's passes
		assertEquals(3.0, statistic(reports.getStatisticList(), "totalReportCount"), 0.0);
		assertEquals(1.0, statistic(reports.getStatisticList(), "eligibleReportCount"), 0.0);
		// Only the eligible report is written as a data group.
		assertEquals(1, reports.getDataGroupList().size());
		DataGroup report = reports.getDataGroup("SmartReport4_1factor");
		// group means 1.5, 11.5, 21.5 of 40 records each: 40 * (100 + 0 + 100) between groups;
		// within, each group repeats 0..3 ten times: 3 * 10 * 5
		assertEquals(8000.0, statistic(report.getStatisticList(), "SSModel"), 1e-9);
		assertEquals(150.0, statistic(report.getStatisticList(), "SSError"), 1e-9);
		// These raw text checks confirm that B appears in no report of the document.
		assertTrue(statXml.contains("field=\"A\""));
		assertFalse(statXml.contains("field=\"B\""));
	}

	/**
	 * The first statistic with the name wins; a missing one fails with its name as the message.
	 */
	private static double statistic(List<Statistic> statistics, String name) {
		for (Statistic statistic : statistics) {
			if (name.equals(statistic.getName())) {
				return statistic.getValue();
			}
		}
		throw new AssertionError(name);
	}
}
