package com.qualara.ae.binningexecutionshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.tree.TestRun;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The binning shell from the server's start: binFields finds a field's bins with the descriptives director when
 * the request gives only its settings (three bins of one width over X = 1 to 10), and exports the bin requests
 * with the cut points found (4 and 7) in its container, without binning the data (binData false).
 */
public class BinningShellTest {

	@BeforeClass
	public static void data() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			csv.append(i).append('\n');
		}
		ServerRun.dataSource("bins", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
	}

	@Test
	public void discoversFixedWidthBins() throws Exception {
		String uri = "project://public/bins.zip";
		ServerRun.execute("val conf = { \"binData\": false, \"binFields\": [ { \"inputFieldName\": \"X\", "
				+ "\"binSettings\": { \"binningMethod\": \"fixedWidth\", \"numberOfBins\": 3 } } ] }\n"
				+ "val binCon = { \"export\": true, \"uri\": \"" + uri + "\" }\n"
				+ "read({ \"dataSource\" : \"bins\" })->binFields(conf)(binCon)");
		String json = ServerRun.entries(uri).get("binFieldConfig").replaceAll("\\s", "");
		assertTrue(json, json.contains("\"outputFieldName\":\"X_BIN\""));
		assertTrue(json, json.contains("\"binDefinitions\":[4.0,7.0]"));
	}

	/** A request whose field is not in the data is refused before any job runs. */
	@Test
	public void refusesAFieldNotInTheData() throws Exception {
		assertEquals("AEQBN0007E", TestRun.failure("val conf = { \"binFields\": [ { \"inputFieldName\": \"Y\", "
				+ "\"binDefinitions\": [ 5 ] } ] }\n"
				+ "read({ \"dataSource\" : \"bins\" })->binFields(conf)({})"));
	}
}
