/*
 * Converts the test table's user sources to embedded data, then round-trips the specification
 * through XML into a new visualization. It writes layer b as delimited text to show that the data
 * survived without the sources.
 */
package com.qualara.vis.action.source;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.processors.table.DelimitedTableProcessor;
import com.qualara.vis.processors.table.TableExportProcessorTest;
import com.qualara.vis.specification.VisualizationSpecification;

public class ConvertToEmbeddedActionTest {

	@Test
	public void tableWithEmbeddedDataDrawsWithoutItsSources() throws Exception {
		Visualization vis = TableExportProcessorTest.table();
		VisualizationSpecification spec = vis.getSpecification();
		new ConvertToEmbeddedAction(vis.getUserSources().values()).modify(spec);
		// After the action, the specification lists no user sources.
		assertEquals(0, spec.getUserSourceSpecifications().length);

		// Parsing spec.toXml() builds a fresh visualization, so only what the XML holds can reach
		// the output.
		Visualization copy = VisualizationFactory.getInstance().makeVisualization(
				new VisualizationSpecification(new StringReader(spec.toXml())));
		copy.getCustomOutputManager(null).setCurrentLayer(new String[] {"b"});
		StringWriter out = new StringWriter();
		DelimitedTableProcessor p = new DelimitedTableProcessor(out);
		p.setCaptionAndFootnotes(false);
		copy.runProcessor(p);
		// Line ends are replaced with |, so the expected string is four lines, each followed by
		// one |. The delimiter is not set, and a comma appears between fields. Layer b holds only
		// North, with 99.
		assertEquals("Sales|,2020|North,99|Kind: b|", out.toString().replaceAll("\\r?\\n", "|"));
	}
}
