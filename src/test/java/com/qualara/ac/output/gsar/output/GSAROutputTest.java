package com.qualara.ac.output.gsar.output;

import static com.qualara.ac.tree.TestRun.cells;
import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.ServerRun;
import com.qualara.ac.association.StarComponentTest;
import com.qualara.ac.output.gsar.data.TopRule;
import com.qualara.ac.output.gsar.handlers.GSARModelOutputHandler;
import com.qualara.ac.output.gsar.settings.GSAROutputSettings;
import com.qualara.ac.outputdeprecated.common.OutputContainerWriter;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.output.spec.generated.PivotTable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, the model documents that association rules (star:star) write for transactions where A=x
 * and B=y come together in 5 of 20 go through the association rules output: its two rules (A=x gives B=y and back)
 * with support 0.25, confidence 1 and lift 4, over the 20 transactions, both among the top rules by confidence; its
 * statistics JSON gives the rule statistics, the records summary and the most frequent fields and items.
 */
public class GSAROutputTest {

	@Test
	public void readsTheRulesOfTheModelDocuments() throws Exception {
		// These are StarComponentTest's transactions, where A=x and B=y come together in 5 of 20.
		ServerRun.dataSource("gsar-baskets", StarComponentTest.TRANSACTIONS, StarComponentTest.MODEL);
		// All three fields may be both antecedent and consequent, so each rule also has its
		// reverse.
		Map<String, String> entries = TestRun.server("gsar-baskets", "star", "star",
				"{ \"BothFields\": [\"A\", \"B\", \"C\"] }", "PMML", "StatXML");

		// the model documents in their containers, as the output reads them
		File dir = Files.createTempDirectory("gsarout").toFile();
		// The rules PMML and StatXML go into separate zip containers under the temporary
		// directory.
		OutputContainerWriter inputs = new OutputContainerWriter((name, metaData) -> new ZipWriteContainer(name,
				dir.getAbsolutePath(), metaData));
		inputs.buildOutputContainer("GSARPMML");
		inputs.writeOutput("GSARPMML", entries.get("PMML.xml"), "PMML.xml");
		inputs.buildOutputContainer("GSARSTATXML");
		inputs.writeOutput("GSARSTATXML", entries.get("StatXML.xml"), "StatXML.xml");
		// The writer is closed first, so the containers are complete before the handler reads
		// them.
		inputs.close();
		GSAROutputSettings settings = new GSAROutputSettings();
		settings.setClientLocale("en");
		HashMap<String, List<ParameterTuple>> items = new HashMap<>();
		items.put("ruleStatistics", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "RuleStatistics")));
		items.put("recordsSummary", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "RecordsSummary")));
		items.put("mostFrequentFields", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "MostFrequentFields")));
		items.put("mostFrequentItems", Collections.singletonList(
				new ParameterTuple(ParameterTuple.ParameterKey.vis_clazz, "MostFrequentItems")));
		settings.setParameters(items);
		// Output goes to the out subdirectory, apart from the input containers.
		OutputContainerWriter output = new OutputContainerWriter((name, metaData) -> new ZipWriteContainer(name,
				dir.getAbsolutePath() + "/out", metaData));
		GSARModelOutputHandler handler = new GSARModelOutputHandler(inputs.getContainers(), settings);
		handler.process(output);

		// both rules are among the top rules by confidence, each with its unusualness
		TopRule top = ((GSAROutput) handler.getOutputObject()).getMostinterestingrules().getTopRules4Confidence();
		// Both rules appear, and each has an unusualness, so the two lists have the same length.
		assertEquals(2, top.getRuleId().size());
		assertEquals(2, top.getUnusualness().size());

		ReadableContainer written = output.getContainers().get(0);
		written.open();
		JSONObject statJson = JSONObject.parse(new String(written.getEntry("statJson.json").getData().readAllBytes(),
				StandardCharsets.UTF_8));
		written.close();
		// by column the least, mean and greatest support, confidence and lift of the two rules
		PivotTable statistics = PivotTable.makeSpec((JSONObject) statJson.get("ruleStatistics"), PivotTable.class);
		// Support is 5/20 = 0.25, confidence 5/5 = 1 and lift 1 / 0.25 = 4. The two rules are
		// equal, so the least, the mean and the greatest coincide.
		assertEquals(Arrays.asList("0.25", "1.0", "4.0", "0.25", "1.0", "4.0", "0.25", "1.0", "4.0"), cells(statistics));
		// The caption's value ends in the rule count, ": 2", which the pattern cuts out of the
		// caption JSON.
		assertEquals(": 2", ((JSONObject) ((JSONObject) statJson.get("ruleStatistics")).get("caption")).toString()
				.replaceAll(".*\"value\":\"(: [0-9]+)\".*", "$1"));
		// the 20 transactions included, none left out
		PivotTable records = PivotTable.makeSpec((JSONObject) statJson.get("recordsSummary"), PivotTable.class);
		// The figures are 20 included, 0 left out and 20 in all.
		assertEquals(Arrays.asList("20.0", "0.0", "20.0"), cells(records));
		// A and B, each in half the rules' antecedents and half their consequents
		PivotTable fields = PivotTable.makeSpec((JSONObject) statJson.get("mostFrequentFields"), PivotTable.class);
		// Each field is in 1 of the 2 rules' antecedents and 1 of their consequents, which is 50
		// percent each way.
		assertEquals(Arrays.asList("1", "2", "50.0", "50.0", "50.0", "50.0"), cells(fields));
		// The first label is a blank heading, followed by the fields.
		assertEquals(Arrays.asList(" ", "A", "B"), Arrays.asList(fields.cellLabels.values));
		// the items A=x and B=y, each in 5 of the 20 transactions
		PivotTable itemsTable = PivotTable.makeSpec((JSONObject) statJson.get("mostFrequentItems"), PivotTable.class);
		// 5 of 20 transactions is 25 percent.
		assertEquals(Arrays.asList("25.0", "25.0"), cells(itemsTable).subList(2, 4));
		assertEquals(2, itemsTable.cellLabels.values.length);
	}
}
