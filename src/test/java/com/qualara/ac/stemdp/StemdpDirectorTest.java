package com.qualara.ac.stemdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.stemdp.stemdp.base.WKTParser;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Spatio-temporal data preparation from the server's start, through the regular data director's passes (time range,
 * parse): four locations, each with a value on ten days, get the time index 1 to 10 of their days, and the time
 * index rule lists the ten days.
 */
public class StemdpDirectorTest {

	@Test
	public void indexesTheDaysOfARegularBundle() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int loc = 0; loc < 4; loc++) {
			for (int d = 0; d < 10; d++) {
				// days since the epoch, as the date storage holds them
				csv.append(loc % 2).append(',').append(loc / 2).append(',').append(17000 + d).append(',').append(loc + d).append('\n');
			}
		}
		ServerRun.dataSource("regular", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='input'/></Fields></DataModel>");
		ServerRun.execute("val readConf = { \"dataSource\" : \"regular\" }\n"
				+ "val conf = { \"dataBundleType\": \"REGULAR\", \"inputInterval\": \"DAY\", \"autoCheckTimeRange\": true,"
				+ " \"regularData\": { \"dataStream\": \"regular\", \"targetField\": \"v\", \"coordinatesFieldList\": [\"x\", \"y\"],"
				+ " \"timeField\": \"t\" }, \"newFields\": { \"timeIndexField\": \"TI\" } }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"TimeIndexGenerationRule\", \"uri\": \"project://public/rule.zip\" } ]\n"
				+ "read(readConf)->stemdp:regular(conf, _, outCon)->write({ \"dataDestination\": \"project://public/prepared.csv\" })");
		String rule = ServerRun.entries("project://public/rule.zip").get("TimeIndexGenerationRule.json").replaceAll("\\s", "");
		// the ten days from 17000 (1468800000 seconds) on
		assertTrue(rule, rule.contains("\"timeVariable\":[1.4688E9,1.4688864E9,"));
		// The regex keeps only the contents of the timeVariable array: ten comma-separated
		// entries, one per day. The second entry is 1468800000 + 86400 = 1468886400.
		assertEquals(rule, 10, rule.replaceAll(".*\"timeVariable\":\\[([^\\]]*)\\].*", "$1").split(",").length);
		String prepared;
		try (InputStream in = ServerRun.start().getFileApi()
				.getFileContent(new Path("project://public/prepared.csv/part-r-0"), null, null).getInputStream()) {
			prepared = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// x, y, the time index and the value: the location at (0, 1) holds 2 + day, the third day has index 3
		assertEquals(prepared, 40, prepared.split("\n").length);
		assertTrue(prepared, prepared.contains("0.0,1.0,3,4.0\n"));
		// Location (1,1) is loc 3. On the last day, d = 9, it holds 3 + 9 = 12, with index 10.
		assertTrue(prepared, prepared.contains("1.0,1.0,10,12.0\n"));
	}

	/** A standard projection's metadata names the authority of its unit inside the top-level UNIT. */
	@Test
	public void readsAUnitThatNamesItsAuthority() {
		// The GEOGCS carries its own UNIT, in degrees. The projection's unit is the top-level one,
		// which also holds an AUTHORITY after its name and value.
		WKTParser wkt = new WKTParser("PROJCS[\"WGS 84 / UTM zone 33N\",GEOGCS[\"WGS 84\",UNIT[\"degree\",0.0174532925199433]],"
				+ "PROJECTION[\"Transverse_Mercator\"],UNIT[\"metre\",1,AUTHORITY[\"EPSG\",\"9001\"]]]");
		assertEquals("metre", wkt.getProjectionUnitName());
		// The delta of 0.0 requires the value to be exactly 1.
		assertEquals(1.0, wkt.getProjectionUnitValue(), 0.0);
	}
}
