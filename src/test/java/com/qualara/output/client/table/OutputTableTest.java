/*
 * Tests that a sales table built with TableCreator and turned into JSON becomes a laid-out
 * LightPivotTable, which can be drawn, sorted and exported to HTML in two ways. salesTableCreator
 * builds one table of three regions by two years. salesTableJson and salesTable chain on it, so
 * every test starts from the same data. texts flattens the shown cells of a laid-out table into
 * one string, which the assertions compare with whole expected layouts.
 */
package com.qualara.output.client.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.StringWriter;

import org.junit.Test;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import com.qualara.ac.outputcommon.model.ExportTableToHTML;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.output.client.table.create.TableCreator;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.table_export.LightTableHTMLExporter;

public class OutputTableTest {

	private static TableCreator salesTableCreator() {
		// Each key comes back as given, so the title and labels appear in the table exactly as
		// written.
		TableCreator table = new TableCreator(new LocalizationProcessorBase() {
			public String process(String key) {
				return key;
			}
		});
		table.setTitle("Sales");
		table.addRowDimension("Region");
		table.addColumnDimension("Year");
		table.addColumn("2020");
		table.addColumn("2021");
		table.addRow("North");
		table.addRow("South");
		table.addRow("West");
		// the cells column by column, as the table's JSON holds them
		double[] cells = { 12.5, 7, 40, 3, 9.25, 1 };
		// With three rows, the first three values fill 2020 (North 12.5, South 7, West 40) and the
		// last three fill 2021 (3, 9.25, 1), which is why North later reads "12.5|3.0".
		for (double v : cells) {
			table.addCell(v);
		}
		return table;
	}

	private static String salesTableJson() throws Exception {
		return salesTableCreator().getJSON();
	}

	private static OutputTable salesTable() throws Exception {
		return new OutputTable(JSONObject.parse(salesTableJson()));
	}

	/** The texts of the table's shown rows, cells by "|" and rows by ";". */
	private static String texts(LightPivotTable table) {
		StringBuilder texts = new StringBuilder();
		Dimension cells = table.getTableCellDimensions();
		for (int r = 0; r < cells.height; r++) {
			// A row with zero height is not shown, so it adds no text.
			if (table.getCellRect(r, 0).height == 0) {
				continue;
			}
			texts.append(r == 0 ? "" : ";").append(table.getCell(r, 0).getCellText());
			// Stops at the first empty column, so the title row yields only "Sales" and not a run
			// of empty cells.
			for (int c = 1; c < cells.width && table.getCell(r, c) != null; c++) {
				texts.append("|").append(table.getCell(r, c).getCellText());
			}
		}
		return texts.toString();
	}

	@Test
	public void tableLaidOutInCellsAndDrawnAsAnImage() throws Exception {
		LightPivotTable table = salesTable().getTableComponent().getLighttable();
		// Numbers print as Java doubles, so 7 shows as "7.0".
		assertEquals("Sales;Region|2020|2021;North|12.5|3.0;South|7.0|9.25;West|40.0|1.0", texts(table));

		Dimension size = table.getTableSize();
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.createGraphics();
		new SimpleRenderer(table).render(g);
		g.dispose();
		Rectangle north = table.getCellRect(2, 0);
		int inked = 0;
		// Scans the inside of North's row-header cell, kept 2 pixels off its top-left edges and 1
		// off its bottom-right, and counts every pixel that is not opaque white; more than ten
		// such pixels means text was drawn.
		for (int x = north.x + 2; x < north.x + north.width - 1; x++) {
			for (int y = north.y + 2; y < north.y + north.height - 1; y++) {
				inked += image.getRGB(x, y) == 0xFFFFFFFF ? 0 : 1;
			}
		}
		assertTrue("the row's text is drawn in its cell", inked > 10);
	}

	@Test
	public void sortActionKeepsTheTopRowsOfTheColumn() throws Exception {
		OutputTable table = salesTable();
		// Sorting value column 0 (2020) in descending order and keeping the top 2 leaves West (40)
		// and then North (12.5); South (7) drops out.
		table.applyTableAction(JSONObject.parse(
				"{\"action\": {\"sortAction\": {\"columnIndex\": 0, \"isIncrease\": false, \"topNumber\": 2}}}"));
		assertEquals("Sales;Region|2020|2021;West|40.0|1.0;North|12.5|3.0", texts(table.getLightPivotTable()));
	}

	@Test
	public void tableExportedAsHtmlWithItsHeadersAndCells() throws Exception {
		// This export reads the JSON directly, without going through OutputTable.
		ExportTableToHTML export = new ExportTableToHTML(JSONObject.parse(salesTableJson()));
		export.exportTableTagOnly();
		String html = export.convertToHTML();
		assertTrue(html, html.contains("<caption>Sales</caption>"));
		assertTrue(html, html.contains("<th tabindex=\"0\">2021</th>"));
		// The row header is a th, followed on the next line by the row's first data cell; 40.0 is
		// West's value for 2020.
		assertTrue(html, html.contains("<th tabindex=\"0\">West</th>\n<td tabindex=\"0\">40.0</td>"));
	}

	@Test
	public void lightTableExportedAsHtmlWithTitleHeadersCellsAndFootnote() throws Exception {
		TableCreator creator = salesTableCreator();
		// setTitle returns the creator, so the footnote is chained onto the table; it shows as the
		// superscript "a" after the title.
		creator.setTitle("Sales").addFootnote("Source: test");
		LightPivotTable table = new OutputTable(JSONObject.parse(creator.getJSON())).getLightPivotTable();
		DocumentExportOptions options = new DocumentExportOptions();
		// Without this option the "a. Source: test" footnote row would not be expected in the
		// page.
		options.setIncludeFootnotesAndCaptions(true);
		StringWriter html = new StringWriter();
		assertTrue(new LightTableHTMLExporter().exportTable(table, options, html));
		String page = html.toString();
		for (String s : new String[] {">Sales<sup>a</sup>", ">Region</td>", ">2021</td>", ">West</td>", ">9.25</td>", ">a. Source: test</td>"}) {
			assertTrue(s + " in " + page, page.contains(s));
		}
	}
}
