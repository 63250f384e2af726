package com.qualara.ac.output.gsar.output;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.association.StarComponentTest;
import com.qualara.ac.output.gsar.data.TopRule;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.gsar.handlers.GSARFieldsHandler;
import com.qualara.ac.output.gsar.settings.GSAROutputSettings;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.tree.TestRun;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * From the server's start, the model documents that association rules (star:star) write for transactions where A=x
 * and B=y come together in 5 of 20 are read back into the association rules output: its two rules (A=x gives B=y and
 * back) with support 0.25, confidence 1 and lift 4, over the 20 transactions, both among the top rules by confidence.
 */
public class GSAROutputTest {

	@Test
	public void readsTheRulesOfTheModelDocuments() throws Exception {
		ServerRun.dataSource("gsar-baskets", StarComponentTest.TRANSACTIONS, StarComponentTest.MODEL);
		Map<String, String> entries = TestRun.server("gsar-baskets", "star", "star",
				"{ \"BothFields\": [\"A\", \"B\", \"C\"] }", "PMML", "StatXML");
		PMML pmml = (PMML) ParserFactory.make().getSaxParser().process(new StringReader(entries.get("PMML.xml")), PMML.class);
		StatXML statxml = (StatXML) ParserFactory.make().getSaxParser()
				.process(new StringReader(entries.get("StatXML.xml")), StatXML.class);

		Map<ParametersType, Object> parameters = new HashMap<>();
		parameters.put(ParametersType.SETTINGS, new GSAROutputSettings());
		parameters.put(ParametersType.FIELDS, new GSARGlobalFields(new GSARFieldsHandler().handle(pmml, statxml, null)));
		parameters.put(ParametersType.NOTIFICATE, new Notification());
		GSAROutput output = new GSAROutput();
		output.Extract(pmml, statxml, parameters);

		RuleStatistics statistics = output.getRulestatistics();
		assertEquals(Integer.valueOf(2), statistics.getNumberOfRules());
		assertEquals(Arrays.asList(0.25, 0.25, 0.25), statistics.getMeasures().get("support"));
		assertEquals(Arrays.asList(1.0, 1.0, 1.0), statistics.getMeasures().get("confidence"));
		assertEquals(Arrays.asList(4.0, 4.0, 4.0), statistics.getMeasures().get("lift"));
		assertEquals(20, output.getRecordssummary().getIncludedCount(), 0);
		assertEquals(20, output.getRecordssummary().getTotalCount(), 0);
		// both rules are among the top rules by confidence, each with its unusualness
		TopRule top = output.getMostinterestingrules().getTopRules4Confidence();
		assertEquals(2, top.getRuleId().size());
		assertEquals(2, top.getUnusualness().size());
	}
}
