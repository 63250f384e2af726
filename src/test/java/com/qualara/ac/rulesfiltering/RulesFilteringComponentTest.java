package com.qualara.ac.rulesfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.association.StarComponentTest;
import com.qualara.ac.tree.TestRun;
import com.qualara.ae.client.ContainerApi;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the server's start, rules filtering (component rulesfiltering:rulesfiltering) of the rules that star:star_
 * finds in the association test's transactions and exports (A=x gives B=y and B=y gives A=x, each with lift 4).
 */
public class RulesFilteringComponentTest {

	/**
	 * This runs once for the class. rules.zip is exported, so every test filters the same two
	 * rules.
	 */
	@BeforeClass
	public static void findRules() throws Exception {
		ServerRun.dataSource("baskets", StarComponentTest.TRANSACTIONS, StarComponentTest.MODEL);
		ServerRun.execute("val readConf = { \"dataSource\" : \"baskets\" }\n"
				+ "val starConf = { \"BothFields\": [\"A\", \"B\", \"C\"] }\n"
				+ "val rules = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/rules.zip\" } ]\n"
				+ "read(readConf)->star:star_(starConf, _, rules)");
	}

	@Test
	public void keepsTheRulesWithTheConsequentAsked() throws Exception {
		String pmml = filter("kept", "{ \"isBasedOnConsequent\": true, \"consequentItems\": [\"B=y\"], \"maxLift\": 10.0 }");
		assertTrue(pmml, pmml.contains("numberOfRules=\"1\""));
		// Lift 4.0 = 0.25 / (0.25 * 0.25): the rule's two items occur together in a quarter of the
		// transactions. Confidence 1.0 puts its antecedent at a quarter as well, and the lift then
		// puts its consequent at a quarter too.
		assertTrue(pmml, pmml.contains("<AssociationRule id=\"1\" antecedent=\"1\" consequent=\"2\" support=\"0.25\""
				+ " confidence=\"1.0\" lift=\"4.0\"/>"));
		// Item 1 is A=x, so a rule with consequent 1 would be B=y gives A=x, which this filter
		// must drop.
		assertFalse(pmml, pmml.contains("consequent=\"1\""));
	}

	/** The consequent filter that both rules pass keeps no rule that the antecedent filter removed (A=x gives B=y). */
	@Test
	public void keepsARemovalOfTheAntecedentFilter() throws Exception {
		String pmml = filter("both", "{ \"isBasedOnAntecedent\": true, \"antecedentOperator\": \"EXCLUDE\", \"antecedentItems\": [\"A=x\"],"
				+ " \"isBasedOnConsequent\": true, \"consequentOperator\": \"INCLUDE_ANY\", \"consequentItems\": [\"A=x\", \"B=y\"],"
				+ " \"maxLift\": 10.0 }");
		assertTrue(pmml, pmml.contains("numberOfRules=\"1\""));
		// Antecedent 2 with consequent 1 is B=y gives A=x, the only rule without A=x in its
		// antecedent.
		assertTrue(pmml, pmml.contains("antecedent=\"2\" consequent=\"1\""));
	}

	/** The first input container holds no model document, so the rules come from the second. */
	@Test
	public void takesTheRulesFromALaterContainer() throws Exception {
		ContainerApi containers = ServerRun.start().getContainerApi();
		Path notes = new Path("project://public/notes.zip");
		containers.createContainer(notes, ContainerApi.ContainerType.zip);
		containers.putContainerItemContent(notes, "notes.txt", "text/plain",
				new ByteArrayInputStream("no model".getBytes(StandardCharsets.UTF_8)));
		// The replacement relies on program() writing "val rules = [ " exactly. It puts the notes
		// container ahead of the rules.
		ServerRun.execute(program("later", "{ \"isBasedOnConsequent\": true, \"consequentItems\": [\"B=y\"], \"maxLift\": 10.0 }")
				.replace("val rules = [ ", "val rules = [ { \"name\": \"notes\", \"uri\": \"project://public/notes.zip\" }, "));
		String pmml = ServerRun.entries("project://public/later.zip").get("PMML.xml");
		assertTrue(pmml, pmml.contains("numberOfRules=\"1\""));
	}

	/** Both rules have lift 4: none lies above 5, and an empty result is refused. */
	@Test
	public void refusesAnEmptyResult() throws Exception {
		// TestRun.failure gives the message code of the failed run.
		assertEquals("AEQAR9004E", TestRun.failure(program("none",
				"{ \"isBasedOnLift\": true, \"minLift\": 5.0, \"maxLift\": 10.0 }")));
	}

	// maxLift's default, the missing value, lies under its least allowed value (0) and is refused where no value is
	// given, so every run gives one
	private static String filter(String name, String settings) throws Exception {
		ServerRun.execute(program(name, settings));
		return ServerRun.entries("project://public/" + name + ".zip").get("PMML.xml");
	}

	/**
	 * The rules are always read from rules.zip, and each name writes its own NAME.zip, so tests
	 * never read one another's output.
	 */
	private static String program(String name, String settings) {
		return "val readConf = { \"dataSource\" : \"baskets\" }\n"
				+ "val filterConf = " + settings + "\n"
				+ "val rules = [ { \"name\": \"PMML\", \"uri\": \"project://public/rules.zip\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/" + name + ".zip\" } ]\n"
				+ "read(readConf)->rulesfiltering:rulesfiltering(filterConf, rules, outCon)";
	}
}
