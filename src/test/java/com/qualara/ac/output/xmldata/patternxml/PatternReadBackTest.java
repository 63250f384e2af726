package com.qualara.ac.output.xmldata.patternxml;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.output.xmlhelper.ParserFactory;

import java.io.StringReader;

import org.junit.Test;

/**
 * A pattern exploration document read back through the output document classes: the intervals
 * of a continuous event come from its ids and cut points, the values of a categorical one from its
 * ids and values.
 */
public class PatternReadBackTest {

	@Test
	public void eventValuesDescribeTheirIntervalsAndValues() throws Exception {
		String doc = "<EventBasedTimeSeriesPatternExploration><EventValues>"
				+ "<EventValue eventTypeID='1'><ID><Array n='3' type='int'>0 1 2</Array></ID>"
				+ "<CutPoints><Array n='2' type='real'>10 20</Array></CutPoints></EventValue>"
				+ "<EventValue eventTypeID='2'><ID><Array n='2' type='int'>0 1</Array></ID>"
				+ "<Values><Array n='2' type='string'>low high</Array></Values></EventValue>"
				+ "</EventValues></EventBasedTimeSeriesPatternExploration>";
		EventBasedTimeSeriesPatternExploration pattern = (EventBasedTimeSeriesPatternExploration) ParserFactory.make()
				.getSaxParser().process(new StringReader(doc), EventBasedTimeSeriesPatternExploration.class);

		EventValues values = pattern.getEventValues();
		// Two cut points give three intervals for ids 0 to 2: at most 10, above 10 up to 20, and
		// above 20. Bounds are shown in exponent form ("1E01"), and "and" joins the middle
		// interval's two bounds.
		assertEquals("(<=1E01)", values.getEventValueDes(1, 0, "and"));
		assertEquals("(>1E01 and<=2E01)", values.getEventValueDes(1, 1, "and"));
		assertEquals("(>2E01)", values.getEventValueDes(1, 2, "and"));
		// getEventValueDes takes the eventTypeID, but the list is indexed by position, so get(1)
		// is the categorical event (type 2) and value index 1 is "high".
		assertEquals("high", values.getEventValueList().get(1).getValueString(1));
	}
}
