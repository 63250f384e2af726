package com.qualara.ac.output.xmldata.patternxml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.ebtspe.EBTSPEDirectorTest;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.tree.TestRun;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;

/**
 * From the server's start, event pattern extraction (ebtspe:ebtspe) over entities that each open then close, 4 of 10
 * with noise between: its pattern document read back through the output document classes gives the three patterns
 * (close, open, and open followed by close in 6 of 10 entities) and each entity's patterns.
 */
public class PatternDocumentTest {

	@Test
	public void readsThePatternsBack() throws Exception {
		// The events, data model and settings are those of EBTSPEDirectorTest, so the patterns
		// checked here are the ones that run finds.
		ServerRun.dataSource("patternevents", EBTSPEDirectorTest.events(), EBTSPEDirectorTest.model("timestamp"));
		String document = TestRun.server("patternevents", "ebtspe", "ebtspe", EBTSPEDirectorTest.SETTINGS, "PatternXML")
				.get("PatternXML.xml");
		EventBasedTimeSeriesPatternExploration patterns = (EventBasedTimeSeriesPatternExploration) ParserFactory.make()
				.getSaxParser().process(new StringReader(document), EventBasedTimeSeriesPatternExploration.class);

		// event types by id: close 0, noise 1, open 2; a pattern's events, each with its duration state after the first
		List<Pattern> list = patterns.getPatterns().getPatternList();
		assertEquals(3, list.size());
		assertArrayEquals(new Integer[] { 0 }, list.get(0).getArray().asIntArray());
		// Open (2), then close (0), then close's duration state 0. Pattern 1 (open alone) is not
		// checked.
		assertArrayEquals(new Integer[] { 2, 0, 0 }, list.get(2).getArray().asIntArray());
		// Both values are 6 of 10 entities; the delta is 0, so they must be exactly 0.6.
		assertEquals(0.6, list.get(2).getVsupport(), 0);
		assertEquals(0.6, list.get(2).getConfidence(), 0);
		// e0 has noise between open and close, e1 none: their patterns
		List<Entity> entities = patterns.getHorizontalSupport().getEntityList();
		assertEquals("e0", entities.get(0).getId());
		// e0 lacks pattern 2 because noise lies between its open and close; e1 has all three.
		assertArrayEquals(new Integer[] { 0, 1 }, entities.get(0).getArrayList().get(0).asIntArray());
		assertArrayEquals(new Integer[] { 0, 1, 2 }, entities.get(1).getArrayList().get(0).asIntArray());
	}
}
