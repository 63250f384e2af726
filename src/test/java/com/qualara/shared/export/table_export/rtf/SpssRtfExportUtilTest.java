/*
 * Builds export items by hand and passes them to the RTF exporter as a string: a paragraph parsed
 * from HTML, and tables of 2 by 3 and 1 by 3 cells. The first test reads the RTF back with Swing's
 * RTFEditorKit and looks for every text it put in. The second test counts cell definitions against
 * cell ends.
 */
package com.qualara.shared.export.table_export.rtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.shared.export.table_export.common.ParseHtml;
import com.qualara.shared.export.table_export.common.SpssExportTable;
import com.qualara.shared.export.table_export.common.SpssExportTextItemInfo;
import com.qualara.shared.export.table_export.common.SpssExportTextParaItem;

import java.awt.Color;
import java.io.StringReader;
import java.util.LinkedList;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

import org.junit.Test;

public class SpssRtfExportUtilTest {

	/** A text paragraph and a table with a title and footer, exported to RTF and read back. */
	@Test
	public void tableAndTextExportReadsBack() throws Exception {
		// Rows come first and columns second, as the loops over cells[r][c] show, with r below 2
		// and c below 3.
		SpssExportTable table = new SpssExportTable(2, 3);
		String[][] cells = { { "Name", "Score", "Rank" }, { "Ann", "1.5", "1" } };
		for (int r = 0; r < 2; r++) {
			for (int c = 0; c < 3; c++) {
				table.getTableGrid()[r][c].setColumnData(cells[r][c]);
				// Each column gets width 120. The line runs once per cell, so the same three
				// widths are written twice.
				table.getColumnsWidths()[c] = 120;
			}
		}
		table.getTableGrid()[0][0].setRowHeader(true);
		// This background colour must appear in the RTF colour table as red200, green220 and
		// blue240, which the assertion below checks.
		table.getTableGrid()[1][1].setBGColor(new Color(200, 220, 240));
		SpssExportTextItemInfo title = new SpssExportTextItemInfo();
		// Braces are group characters in RTF. Finding this title intact after reading back shows
		// they were written so that the reader keeps them as text.
		title.setText("Scores {all}");
		table.setTableTitle(title);
		SpssExportTextItemInfo footer = new SpssExportTextItemInfo();
		footer.setText("Footnote");
		table.setTableFooter(footer);

		SpssExportTextParaItem para = ParseHtml.parse("<html><body><p align=\"center\"><b>Report</b> text</p></body></html>");
		LinkedList<Object> items = new LinkedList<Object>();
		items.add(para);
		items.add(table);

		// The second argument is the paragraph's text list, copied into a new list.
		String rtf = SpssRtfExportUtil.exportAllStr(items, new LinkedList<SpssExportTextItemInfo>(para.getTextList()));

		assertTrue(rtf, rtf.startsWith("{\\rtf1") && rtf.endsWith("}"));
		assertTrue(rtf, rtf.contains("\\red200\\green220\\blue240;"));
		RTFEditorKit kit = new RTFEditorKit();
		Document doc = kit.createDefaultDocument();
		// Reading into a Swing document drops the control words and keeps only the text, so the
		// checks below look at plain text.
		kit.read(new StringReader(rtf), doc, 0);
		String text = doc.getText(0, doc.getLength());
		for (String s : new String[] { "Report", "Scores {all}", "Name", "Score", "Ann", "1.5", "Footnote" }) {
			assertTrue(s + " in " + text, text.contains(s));
		}
	}

	/** A row with an empty middle cell ends as many cells as it defines. */
	@Test
	public void anEmptyCellKeepsItsPlace() throws Exception {
		SpssExportTable table = new SpssExportTable(1, 3);
		table.getTableGrid()[0][0].setColumnData("Ann");
		// A null value must still produce a cell end, so the cell after it stays in its column.
		table.getTableGrid()[0][1].setColumnData(null);
		table.getTableGrid()[0][2].setColumnData("1");
		for (int c = 0; c < 3; c++) {
			table.getColumnsWidths()[c] = 120;
		}
		LinkedList<Object> items = new LinkedList<Object>();
		items.add(table);

		String rtf = SpssRtfExportUtil.exportAllStr(items, new LinkedList<SpssExportTextItemInfo>());

		// The first split counts \cellx definitions, and the negative lookahead makes the second
		// count only \cell ends. The two counts must match. A limit of -1 keeps trailing empty
		// pieces, so a match at the very end is still counted.
		assertEquals(rtf, rtf.split("\\\\cellx", -1).length - 1, rtf.split("\\\\cell(?!x)", -1).length - 1);
	}
}
