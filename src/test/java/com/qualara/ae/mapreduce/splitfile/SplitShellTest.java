package com.qualara.ae.mapreduce.splitfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord;
import com.qualara.ae.mapreduce.splitfile.record.PushBackRecordIterable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary.ArrayRecord;
import com.qualara.datarecord.StringVal;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/**
 * The split shell from the server's start: modelGroupedBy runs the linear component once per group of the grouping
 * field on Hadoop's local runner; each group's model is kept under the group's value, beside the data model its
 * scores take (merged over the groups); scoreGroupedBy scores each group with its own model.
 */
public class SplitShellTest {

	private static final String MODELS = "project://public/split.zip";

	/**
	 * Shared by both tests, so the models are built only once; either test may run first, so each
	 * calls build().
	 */
	private static boolean built;

	@Test
	public void buildsOneModelPerGroup() throws Exception {
		build();
		// Group a follows Y = 2X + 1 and group b Y = 3 - X, so the slopes are 2 and -1.
		assertEquals(2.0, slope("a"), 1e-6);
		assertEquals(-1.0, slope("b"), 1e-6);
		// The merged data model is the entry .METADATA_DATAMODEL of the container, beside one item
		// per group value.
		String merged = ServerRun.entries(MODELS).get(".METADATA_DATAMODEL");
		assertTrue(merged, merged.contains("<ModelField role=\"predictedValue\" targetField=\"Y\""));
	}

	/** scoreGroupedBy scores each group's records with the model of its group. */
	@Test
	public void scoresEachGroupWithItsModel() throws Exception {
		build();
		String out = "project://public/scored.csv";
		ServerRun.execute("val inCon = [ { \"name\": \"InputPMML\", \"uri\": \"" + MODELS + "\" } ]\n"
				+ "read({ \"dataSource\" : \"groups\" })->scoreGroupedBy({ \"groupingFields\": [ \"G\" ] })(scoring:scoring({}, inCon, _))"
				+ "->write({ \"dataDestination\": \"" + out + "\" })");
		String[] rows = Written.file(out).split("\n");
		// All 40 input rows come back scored, 20 from each group.
		assertEquals(40, rows.length);
		for (String row : rows) {
			String[] v = row.split(",");
			double x = Double.parseDouble(v[1]);
			// Columns are G, X, Y, then the score. Each score must lie on its own group's line,
			// which no single model over both groups fits.
			assertEquals(row, v[0].equals("a") ? 2 * x + 1 : 3 - x, Double.parseDouble(v[3]), 1e-6);
		}
	}

	/** Asking again once a group has ended reads no more input, so the next group keeps its first record. */
	@Test
	public void groupEndKeepsNextGroupsFirstRecord() {
		// The key changes from a to b after the first tuple.
		Iterator<Tuple2<ComparableBinRecord, BinRecord>> in = Arrays.asList(tuple("a", 1), tuple("b", 2), tuple("b", 3)).iterator();
		PushBackRecordIterable group = new PushBackRecordIterable(in, null);
		Iterator<Record> records = group.iterator();
		// Takes record 1. The next hasNext reads ahead to the first b tuple and ends the group
		// there.
		records.next();
		assertFalse(records.hasNext());
		// Asking again must not read the tuple holding 3.
		assertFalse(records.hasNext());
		// The last tuple read is still the one holding 2, so the next group starts with it.
		assertEquals("2", group.getLastTuple()._2().getField(0).toString());
	}

	private static Tuple2<ComparableBinRecord, BinRecord> tuple(String key, int n) {
		return new Tuple2<ComparableBinRecord, BinRecord>(new ComparableBinRecord(new ArrayRecord(new DataVal[] { new StringVal(key) })),
				new BinRecord(new ArrayRecord(new DataVal[] { new IntVal(n) })));
	}

	/** Fits the linear model of each group of the data source into the container MODELS, once. */
	private static void build() throws Exception {
		if (built) {
			return;
		}
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			// x runs 0, 0.25, ..., 9.75. Even i go to group a and odd i to b, 20 rows each.
			double x = i / 4.0;
			boolean a = i % 2 == 0;
			// Rows lie exactly on each group's line, so the fitted slopes match within 1e-6.
			csv.append(a ? "a" : "b").append(',').append(x).append(',').append(a ? 2 * x + 1 : 3 - x).append('\n');
		}
		ServerRun.dataSource("groups", csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='G' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='X' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		ServerRun.execute("val conf = { \"targetField\": \"Y\", \"inputFieldList\": [\"X\"], \"varSelectionMethod\": \"none\", "
				+ "\"detectTwoWayInteraction\": false }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"" + MODELS + "\" } ]\n"
				+ "read({ \"dataSource\" : \"groups\" })->modelGroupedBy({ \"groupingFields\": [ \"G\" ] })(linear:linear_(conf, _, outCon))");
		// Set only once the run returns, so after a failed build the next test tries again.
		built = true;
	}

	/** The coefficient of X in the PMML document of the group's model. */
	private static double slope(String group) throws Exception {
		ContainerApi containers = ServerRun.start().getContainerApi();
		// Each group's model is the container item named by the group value, read as a zip.
		try (ZipInputStream zip = new ZipInputStream(containers.getContainerItemContent(new Path(MODELS), group).getInputStream())) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				if (entry.getName().equals("PMML.xml")) {
					String pmml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
					// The beta of parameter P0000002, with one degree of freedom, is read as the
					// slope of X.
					Matcher m = Pattern.compile("<PCell beta=\"([^\"]+)\" df=\"1\" parameterName=\"P0000002\"").matcher(pmml);
					assertTrue(pmml, m.find());
					return Double.parseDouble(m.group(1));
				}
			}
		}
		// Reached only when the zip has no PMML.xml entry.
		throw new AssertionError("no PMML.xml in the model of group " + group);
	}
}
