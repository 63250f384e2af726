package com.qualara.ac.svm;

import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;
import com.qualara.ac.svm.base.SVMConstants;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A linear SVM from the server's start, over a data source of records whose class follows the sign of X: the model
 * separates them all, on X and not on Z. Its coefficients are fitted by the ADMM director from initial values.
 */
public class SVMComponentTest {

	@Test
	public void separatesTheClassesTheRecordsFollow() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			// x runs from −9.95 to 9.95 in steps of 0.1 and is never zero, so there are 100
			// records of each class; i = 99 gives −0.05.
			double x = (i - 99.5) / 10.0;
			// z runs from −6 to 6 and does not follow the sign of x.
			double z = (i * 37) % 13 - 6;
			csv.append(x).append(',').append(z).append(',').append(x < 0 ? "neg" : "pos").append('\n');
		}
		ServerRun.dataSource("sides", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Z' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='C' measure='flag' storage='string' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='neg'/><ValidValue value='pos'/></ValidValues></BaseFieldContent></Field></Fields></DataModel>");
		Map<String, String> out = TestRun.server("sides", SVMConstants.MODULE_ID, SVMConstants.ITERATIVE_DIRECTOR_COMPONENT_ID,
				"{ \"targetField\": \"C\", \"inputFieldList\": [\"X\", \"Z\"] }", "PMML", "StatXML");
		String pmml = out.get("PMML.xml");
		// every record falls on its side of the line: the confusion matrix is diagonal
		assertTrue(pmml.contains("<Extension extender=\"qualara.com\" name=\"totalAccuracy\" value=\"1.0\"/>"));
		// 100 records of each class, all on the diagonal.
		assertTrue(pmml.contains("<Array n=\"2\" type=\"real\">100.0 0.0</Array><Array n=\"2\" type=\"real\">0.0 100.0</Array>"));
		// the class follows X, not Z
		double x = beta(pmml, "P0000001");
		assertTrue(x > 1.0);
		// Z's coefficient must stay under a tenth of X's.
		assertTrue(Math.abs(beta(pmml, "P0000002")) < x / 10);
		// the model is fitted by the ADMM director, whose iterations the statistics document lists
		assertTrue(out.get("StatXML.xml").contains("<IterationHistory"));
	}

	private static double beta(String pmml, String parameter) {
		// The match ends before "/>", so further attributes may follow.
		Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"" + parameter + "\"").matcher(pmml);
		assertTrue(parameter, m.find());
		return Double.parseDouble(m.group(1));
	}
}
