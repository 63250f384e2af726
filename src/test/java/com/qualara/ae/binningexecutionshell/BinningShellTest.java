package com.qualara.ae.binningexecutionshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ac.tree.TestRun;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The binning shell from the server's start: binFields finds a field's bins with the descriptives director when
 * the request gives only its settings (three bins of one width over X = 1 to 10), exports the bin requests with the
 * cut points found (4 and 7) in its container, and the bin assignment gives each record its bin.
 */
public class BinningShellTest {

	@BeforeClass
	public static void data() throws Exception {
		// Ten rows with X = Y = i for i = 1 to 10; over 1 to 10, three bins of one width are cut
		// at 4 and 7.
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append(',').append(i).append('\n');
		}
		ServerRun.dataSource("bins", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void discoversFixedWidthBinsAndBinsTheRecords() throws Exception {
		String uri = "project://public/bins.zip";
		String out = "project://public/binned.csv";
		ServerRun.execute("val conf = { \"binFields\": [ { \"inputFieldName\": \"X\", "
				+ "\"binSettings\": { \"binningMethod\": \"fixedWidth\", \"numberOfBins\": 3 } } ] }\n"
				+ "val binCon = { \"export\": true, \"uri\": \"" + uri + "\" }\n"
				+ "read({ \"dataSource\" : \"bins\" })->binFields(conf)(binCon)->write({ \"dataDestination\": \"" + out + "\" })");
		// The exported container keeps the bin request under the key binFieldConfig; whitespace is
		// stripped so that the match ignores JSON layout.
		String json = ServerRun.entries(uri).get("binFieldConfig").replaceAll("\\s", "");
		assertTrue(json, json.contains("\"outputFieldName\":\"X_BIN\""));
		assertTrue(json, json.contains("\"binDefinitions\":[4.0,7.0]"));
		String[] rows = Written.file(out).split("\n");
		// Binning keeps every record: ten go in and ten come out.
		assertEquals(10, rows.length);
		for (String row : rows) {
			String[] v = row.split(",");
			double x = Double.parseDouble(v[0]);
			// The third column is the bin index: X from 1 to 3 is bin 0, 4 to 6 is bin 1, and 7 to
			// 10 is bin 2.
			assertEquals(row, x < 4 ? 0 : x < 7 ? 1 : 2, Integer.parseInt(v[2]));
		}
	}

	/**
	 * hexBinFields gives each point (X, X) the centre of its hexagon: rows 2 apart from 0, centres 2 apart, odd
	 * rows shifted by 1.
	 */
	@Test
	public void givesEachPointItsHexagonCentre() throws Exception {
		String out = "project://public/hexbinned.csv";
		ServerRun.execute("val conf = { \"binSpecX\": { \"inField\": \"X\", \"min\": 0, \"max\": 10, \"binSize\": 2 }, "
				+ "\"binSpecY\": { \"inField\": \"Y\", \"min\": 0, \"max\": 10, \"binSize\": 2 } }\n"
				+ "read({ \"dataSource\" : \"bins\" })->hexBinFields(conf)({})->write({ \"dataDestination\": \"" + out + "\" })");
		String rows = Written.file(out);
		// Columns are X and Y, then the centre's X and Y; the point (4, 4) lies on a centre and
		// maps to itself.
		assertTrue(rows, rows.contains("1.0,1.0,1.0,2.0\n"));
		assertTrue(rows, rows.contains("4.0,4.0,4.0,4.0\n"));
		assertTrue(rows, rows.contains("7.0,7.0,7.0,6.0\n"));
	}

	/** A request whose field is not in the data is refused before any job runs. */
	@Test
	public void refusesAFieldNotInTheData() throws Exception {
		// The request names field Z, which the data model lacks; only the failure code is
		// compared.
		assertEquals("AEQBN0007E", TestRun.failure("val conf = { \"binFields\": [ { \"inputFieldName\": \"Z\", "
				+ "\"binDefinitions\": [ 5 ] } ] }\n"
				+ "read({ \"dataSource\" : \"bins\" })->binFields(conf)({})"));
	}
}
