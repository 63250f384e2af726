package com.qualara.ac.stc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.ac.stc.utils.STCFilterRecordIterator;
import com.qualara.ac.tree.TestRun;
import com.qualara.datamodel.DataModel;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * Spatio-temporal clustering from the server's start, through the director's prepare, initial computation and
 * (task parallel) estimation passes: twenty locations on a grid, each with a series over ten time points; the
 * locations of the left half (x 0 and 1) rise over time and those of the right half fall, so each location's fitted
 * trend has the sign of its half.
 */
public class STCDirectorTest {

	@Test
	public void fitsTheRisingAndFallingLocations() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 4; y++) {
				for (int t = 1; t <= 10; t++) {
					double v = (x < 2 ? t : 10 - t) + 0.1 * ((x + y + t) % 3);
					csv.append(x).append(',').append(y).append(',').append(t).append(',').append(v).append('\n');
				}
			}
		}
		ServerRun.dataSource("grid", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='t' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		Map<String, String> out = TestRun.server("grid", "stc", "stc", "{ \"targetField\": \"v\", \"locationFieldList\": [\"x\", \"y\"],"
				+ " \"timeField\": [\"t\"], \"numClusters\": 2, \"numNeighbors\": 2 }", "StatXML");
		String statXml = out.get("StatXML.xml");
		assertTrue(statXml, statXml.contains("<Statistic name=\"TotalNumberOfValidLocations\" value=\"20\"/>"));
		assertTrue(statXml, statXml.contains("<Array n=\"2\" type=\"string\">\"cluster_0\" \"cluster_1\"</Array>"));
		// the rising half (the first eight locations) in one cluster and the falling half in the other
		String model = out.get("Model_0.5.json").replaceAll("\\s", "");
		assertTrue(model, model.contains("\"clusterAssigned\":[1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,0,0]"));
		// four parameters for each location, ordered by x then y: the second is the trend
		String[] params = statXml.replaceAll("(?s).*description=\"Model parameter vector for each location\">"
				+ "<Array type=\"real\" n=\"80\">([^<]*)</Array>.*", "$1").split(" ");
		assertEquals(80, params.length);
		for (int loc = 0; loc < 20; loc++) {
			assertEquals("location " + loc, loc < 8, Double.parseDouble(params[4 * loc + 1]) > 0);
		}
	}

	/** The filtered records hold x, y, time and target; the output model names their fields in that order. */
	@Test
	public void filteredModelNamesTheTimeBeforeTheTarget() {
		DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='target'/>"
				+ "<Field name='t' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		STCSettings settings = new STCSettings();
		settings.setLocationFieldList(Arrays.asList(0, 1));
		settings.setTargetField(2);
		settings.setTimeIndexField(Arrays.asList(3));
		DataModel out = new STCFilterRecordIterator(null, model, settings).getOutputDataModel();
		assertEquals("t", out.getFields().getField(2).getName());
		assertEquals("v", out.getFields().getField(3).getName());
	}
}
