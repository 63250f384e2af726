package com.qualara.ac.ebtspe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.ebtspescore.base.PatternXMLParse;
import com.qualara.ac.tree.TestRun;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * From the server's start, event pattern extraction (director ebtspe:ebtspe) over events the test makes: every entity
 * has an event "open" followed by "close", and 4 of 10 have "noise" between them, so open and close each hold for all
 * entities and open directly followed by close for the other 6.
 */
public class EBTSPEDirectorTest {

	public static final String SETTINGS = "{ \"entityIDField\": \"ID\", \"eventTypeField\": \"TYPE\", \"eventTimeField\": \"TIME\" }";

	@Test
	public void findsThePatternEveryEntityFollows() throws Exception {
		ServerRun.dataSource("events", events(), model("timestamp"));

		Map<String, String> entries = TestRun.server("events", "ebtspe", "ebtspe", SETTINGS, "PatternXML", "StatXML");
		String patterns = entries.get("PatternXML.xml");
		// event types by id: close 0, noise 1, open 2; noise (4 of 10 entities) stays under the 0.6 threshold
		assertTrue(patterns.contains("<Patterns size=\"3\">"));
		assertTrue(patterns.contains("<Pattern id=\"0\" vsupport=\"1.0\" confidence=\"1.0\"><Array n=\"1\" type=\"int\">0</Array>"));
		assertTrue(patterns.contains("<Pattern id=\"1\" vsupport=\"1.0\" confidence=\"1.0\"><Array n=\"1\" type=\"int\">2</Array>"));
		// open, then close in the first duration state: next to each other in the 6 entities without noise
		assertTrue(patterns.contains("<Pattern id=\"2\" vsupport=\"0.6\" confidence=\"0.6\"><Array n=\"3\" type=\"int\">2 0 0</Array>"));
		assertTrue(patterns.contains("<Entity id=\"e0\"><Array n=\"2\" type=\"int\">0 1</Array>"));
		assertTrue(patterns.contains("<Entity id=\"e1\"><Array n=\"3\" type=\"int\">0 1 2</Array>"));
		// the last event: entity 9 closes at 9000 + 10 + 9
		assertTrue(entries.get("StatXML.xml").contains("<Statistic name=\"maxEventTime\" value=\"9019.0\"/>"));
	}

	/**
	 * The score director (ebtspe:score) over the patterns of these events: an entity whose last event starts the
	 * pattern open, close gets that pattern with its confidence; one whose last event is close gets none.
	 */
	@Test
	public void scoresTheEntitiesByThePatterns() throws Exception {
		ServerRun.dataSource("history", events(), model("timestamp"));
		TestRun.server("history", "ebtspe", "ebtspe", SETTINGS, "PatternXML");
		ServerRun.dataSource("latest", "a,close,0\na,open,100\nb,open,0\nb,close,5\nc,open,7\n", model("timestamp"));
		ServerRun.execute("val inCon = [ { \"name\": \"PatternXML\", \"uri\": \"project://public/PatternXML-history.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"latest\" })->ebtspe:score({}, inCon, _)"
				+ "->write({ \"dataDestination\": \"project://public/scores.csv\" })");
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path("project://public/scores.csv/part-r-0"),
				null, null).getInputStream()) {
			// entity ID, pattern ID, confidence
			assertEquals("a,2,0.6\nc,2,0.6\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The events' time must be a date or time field. */
	@Test
	public void refusesATimeThatIsNoDate() throws Exception {
		ServerRun.dataSource("realtime", "", model("real"));
		assertEquals("AEQEB0009E", TestRun.serverFailure("realtime", "ebtspe", "ebtspe", SETTINGS));
	}

	/** The score's reducer refuses a pattern file without its event types with an error of its own. */
	@Test(expected = ACException.class)
	public void scoreRefusesPatternsWithoutEventTypes() {
		final String xml = "<Event-BasedTimeSeriesPatternExploration><Fields type=\"TYPE\" time=\"TIME\" id=\"ID\"/>"
				+ "<TimeInterval size=\"1\" transformation=\"NONE\"><ID><Array n=\"1\" type=\"int\">0</Array></ID>"
				+ "<CutPoints><Array n=\"0\" type=\"real\"/></CutPoints></TimeInterval><Patterns size=\"1\">"
				+ "<Pattern id=\"0\" vsupport=\"0.6\" confidence=\"0.6\"><Array n=\"3\" type=\"int\">2 0 0</Array></Pattern>"
				+ "</Patterns></Event-BasedTimeSeriesPatternExploration>";
		ReadableContainer patterns = new ReadableContainer() {
			public String getName() { return "PatternXML"; }
			public void open() { }
			public void close() { }
			public MetaData getMetaData() { return new MetaData(); }
			public ContainerReadEntry getEntry(String key) {
				return new ContainerReadEntry(key, new MetaData()) {
					public InputStream getData() {
						return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
					}
				};
			}
			public ContainerReadEntry getEntryByMimeType(String mimeType) { return null; }
			public Set<String> getEntriesSet() { return Collections.singleton("PatternXML.xml"); }
			public InputStream asInputStream() { return null; }
		};
		VarList varList = new VarList();
		varList.addVar(new Variable("ID", "ID", MeasureLevel.Nominal));
		varList.addVar(new Variable("TYPE", "TYPE", MeasureLevel.Nominal));
		varList.addVar(new Variable("TIME", "TIME", MeasureLevel.Continuous));
		new PatternXMLParse(patterns, varList);
	}

	/** The events (ID, TYPE, TIME) of 10 entities. */
	public static String events() {
		StringBuilder csv = new StringBuilder();
		for (int e = 0; e < 10; e++) {
			// the time in seconds, as the timestamp storage holds it
			csv.append("e").append(e).append(",open,").append(1000 * e).append('\n');
			if (e % 3 == 0) {
				csv.append("e").append(e).append(",noise,").append(1000 * e + 5).append('\n');
			}
			csv.append("e").append(e).append(",close,").append(1000 * e + 10 + e).append('\n');
		}
		return csv.toString();
	}

	public static String model(String timeStorage) {
		return "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='ID' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='TYPE' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='close'/><ValidValue value='noise'/><ValidValue value='open'/></ValidValues>"
				+ "</BaseFieldContent></Field>"
				+ "<Field name='TIME' measure='continuous' storage='" + timeStorage + "' role='input'/></Fields></DataModel>";
	}
}
