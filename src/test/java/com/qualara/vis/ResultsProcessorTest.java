/*
 * Runs three writers over the shared test table from TableExportProcessorTest, with the current
 * layer set to a: delimited text, decorated text and HTML. Each writer writes into a StringWriter.
 * The checks split the output on line ends and accept either CRLF or LF.
 */
package com.qualara.vis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

import com.qualara.vis.processors.html.HTMLTableProcessor;
import com.qualara.vis.processors.table.DecoratedTextTableProcessor;
import com.qualara.vis.processors.table.DelimitedTableProcessor;
import com.qualara.vis.processors.table.TableExportProcessorTest;

public class ResultsProcessorTest {

	@Test
	public void tableWrittenAsDelimitedDecoratedAndHtmlText() throws Exception {
		Visualization vis = TableExportProcessorTest.table();
		// Layer a selects the slice of the table that is written, and the delimited output ends
		// with the line Kind: a.
		vis.getCustomOutputManager(null).setCurrentLayer(new String[] {"a"});

		StringWriter tabs = new StringWriter();
		DelimitedTableProcessor delimited = new DelimitedTableProcessor(tabs);
		delimited.setDelimiter("\t");
		// Even with caption and footnotes off, the Sales title and the layer line are still
		// written, as the expected list shows.
		delimited.setCaptionAndFootnotes(false);
		vis.runProcessor(delimited);
		assertEquals(Arrays.asList("Sales", "\t2020\t2021", "North\t10\t12", "South\t7\t9.5", "Kind: a"),
				Arrays.asList(tabs.toString().split("\\r?\\n")));

		StringWriter text = new StringWriter();
		DecoratedTextTableProcessor decorated = new DecoratedTextTableProcessor(text);
		decorated.setAutoFit(true);
		decorated.setColumnSeparator("|");
		decorated.setRowSeparator('=');
		vis.runProcessor(decorated);
		String[] lines = text.toString().split("\\r?\\n");
		// The fifth line is the North row. Its data columns are padded to four characters and
		// separated by |.
		assertEquals("|North|10  |12  |", lines[4]);
		// The decorated writer keeps the source caption as its last line. The HTML writer, with
		// footnotes and caption off, must leave it out.
		assertEquals("Source: test", lines[lines.length - 1]);

		StringWriter html = new StringWriter();
		HTMLTableProcessor processor = new HTMLTableProcessor(html);
		processor.setFootnotesAndCaption(false);
		vis.runProcessor(processor);
		// Row labels are written as th cells and values as td cells.
		assertTrue(html.toString(), html.toString().contains("<tr><th>North</th><td>10</td><td>12</td></tr>"));
		assertTrue(!html.toString().contains("Source: test"));
	}
}
