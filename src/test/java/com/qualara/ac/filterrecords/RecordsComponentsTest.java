package com.qualara.ac.filterrecords;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The filter records, balance records and update data model components from the server's start: the program's
 * filterRecords, balanceRecords and updateDataModel read a data source and their records are written to a CSV file.
 */
public class RecordsComponentsTest {

	/**
	 * The first parameter of each lambda; c.random is what the random factor test calls.
	 */
	private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real})";

	@BeforeClass
	public static void items() throws Exception {
		ServerRun.dataSource("items", "a,1\nb,5\nc,3\nd,7\ne,2\n", "<DataModel><Fields>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
	}

	@Test
	public void keepsTheRowsWhereTheLambdaHolds() throws Exception {
		String big = "val big = " + CTX + " => (r : Record {\"qty\" : Int}) => r.qty > 2\n";
		// Only rows with qty above 2 pass, b, c and d, in their source order; the conf "{}" sets
		// nothing.
		assertEquals("b,5\nc,3\nd,7\n", Written.records("items", "{}\n" + big, "filterRecords(conf)(big)", "kept"));
	}

	/** The factor lambda: the given factor for the rows with a qty above 2, 1 for the others. */
	private static String factor(String factor) {
		// Rows b, c and d (qty 5, 3 and 7) match the first case and take the factor; a and e take
		// 1.0.
		return "val w = " + CTX + " => (r : Record {\"qty\" : Int}) => match { case r.qty > 2 => " + factor + " case _ => 1.0 }\n";
	}

	@Test
	public void repeatsTheRowsOfTheConditionByItsFactor() throws Exception {
		// A whole factor of 2 writes each of b, c and d twice, each copy directly after the other.
		assertEquals("a,1\nb,5\nb,5\nc,3\nc,3\nd,7\nd,7\ne,2\n", Written.records("items", "{ \"randomSeed\": 7 }\n"
				+ factor("2.0"), "balanceRecords(conf)(w)", "doubled"));
		// a fraction of a factor is drawn from the seed's sequence: the same seed gives the same rows
		String once = Written.records("items", "{ \"randomSeed\": 7 }\n" + factor("1.5"), "balanceRecords(conf)(w)", "half1");
		assertEquals(once, Written.records("items", "{ \"randomSeed\": 7 }\n" + factor("1.5"), "balanceRecords(conf)(w)", "half2"));
		// each row of the condition once or twice, the others once
		assertEquals("a,1\nb,5\nc,3\nd,7\ne,2\n", once.replaceAll("(?m)^([bcd],.\n)\\1", "$1"));
	}

	@Test
	public void transformationSeedGivesTheBalancedRowsTheSameSeedEachRun() throws Exception {
		// a random factor: each row 0 to 9 times, so unseeded runs give the same rows by mere chance only
		String w = "val w = " + CTX + " => (r : Record {\"qty\" : Int}) => c.random() * 10.0\n";
		// The conf sets no randomSeed, so equal runs rest on the seed transformationSeed gives the
		// wrapped step.
		String step = "transformationSeed(7)(balanceRecords(conf)(w))";
		assertEquals(Written.records("items", "{}\n" + w, step, "seeded1"), Written.records("items", "{}\n" + w, step, "seeded2"));
	}

	/** The values pass through; qty's storage changed from integer to string converts its values. */
	@Test
	public void theOutputsDataModelHasTheSettingsAndTheValuesPassThrough() throws Exception {
		// name's measure and qty's role and storage are set; name's role is not given and must
		// stay input.
		ServerRun.execute("read({ \"dataSource\" : \"items\" })->updateDataModel({ \"fields\": [ "
				+ "{ \"name\": \"name\", \"measure\": \"ordinal\" }, { \"name\": \"qty\", \"role\": \"target\", \"storage\": \"string\" } ] })"
				+ "->write({ \"dataDestination\": \"project://public/typed.csv\", \"dataModelDestination\": \"project://public/typed.xml\" })");
		// The values are written unchanged though qty now has string storage.
		assertEquals("a,1\nb,5\nc,3\nd,7\ne,2\n", Written.file("project://public/typed.csv"));
		DataModel model = new DataModel();
		model.fromXMLString(Written.file("project://public/typed.xml"));
		assertEquals(Measure.ORDINAL, model.getFields().getField("name").getMeasure());
		assertEquals(Role.INPUT, model.getFields().getField("name").getRole());
		assertEquals(Role.TARGET, model.getFields().getField("qty").getRole());
		assertEquals(Storage.STRING, model.getFields().getField("qty").getStorage());
	}
}
