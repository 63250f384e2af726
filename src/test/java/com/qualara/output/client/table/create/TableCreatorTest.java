/*
 * Tests that the JSON from TableCreator reads back through PivotTable.makeSpec into the generated
 * specification classes. Each test builds a small table, serializes it and parses it again. It
 * then checks the title's key and localized text, the order and roles of the dimensions, the
 * compact cell values, the number formats and the footnotes.
 */
package com.qualara.output.client.table.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.output.spec.generated.Dimensions;
import com.qualara.output.spec.generated.CompactCells;
import com.qualara.output.spec.generated.Formats;
import com.qualara.output.spec.generated.PivotTable;
import com.qualara.output.spec.generated.StringText;

public class TableCreatorTest {

	@Test
	public void tableFromRowsReadBackAsTheOutputSpecification() throws Exception {
		// Only the title key is translated, so the spec can be seen to hold both the key and its
		// localized value.
		LocalizationProcessorBase texts = new LocalizationProcessorBase() {
			public String process(String key) {
				return "title.sales".equals(key) ? "Sales by region" : key;
			}
		};
		TableCreator table = new TableCreator(texts);
		table.setTitle("title.sales");
		table.addRowDimension("Region");
		table.addColumnDimension("Year");
		table.addColumn("2020");
		table.addColumn("2021");
		double[][] rows = { { 10, 12 }, { 7, 9.5 } };
		String[] regions = { "North", "South" };
		// Here cells are added row by row, each right after its row label.
		for (int r = 0; r < rows.length; r++) {
			table.addRow(regions[r]);
			for (double v : rows[r]) {
				table.addCell(v);
			}
		}
		// The assertions only check that some format carries two decimals.
		table.setRowDecimals(1, 2);
		// This cell footnote is the only one, so it is read back as footnotes[0].
		table.addCellFootnote(1, 1, "estimated");

		PivotTable spec = PivotTable.makeSpec(JSONObject.parse(table.getJSON()), PivotTable.class);

		StringText title = (StringText) spec.title.text.text;
		assertEquals("Sales by region", title.stringText.value);
		assertEquals("title.sales", title.stringText.key);
		// The column dimension comes first and the row dimension second, even though the row
		// dimension was added first.
		Dimensions columns = spec.dimensions[0];
		Dimensions rowDim = spec.dimensions[1];
		assertEquals("column", columns.role);
		assertEquals("row", rowDim.role);
		assertEquals("South", ((StringText) rowDim.children[1].text.text).stringText.value);
		assertEquals(2, columns.children.length);
		// Cells keep the order in which they were added, written as double strings: 10 becomes
		// "10.0".
		assertArrayEquals(new String[] { "10.0", "12.0", "7.0", "9.5" },
				((CompactCells) spec.cells[0].cells).compactCells.value);
		boolean rowFormat = false;
		for (Formats f : spec.formats) {
			rowFormat |= f.format != null && f.format.decimals != null && f.format.decimals.intValue() == 2;
		}
		assertTrue(rowFormat);
		assertEquals("estimated", ((StringText) spec.footnotes[0].text).stringText.value);
	}

	@Test
	public void suffixGoesToTheLastRowAfterItsDecimalsWereSet() throws Exception {
		TableCreator table = new TableCreator(keys());
		table.addRowDimension("Region");
		table.addColumnDimension("Year");
		table.addColumn("2020");
		table.addRow("North");
		table.addCell(10.0);
		table.addRow("South");
		table.addCell(7.5);
		// addSuffix is called after setRowDecimals; the suffix is then expected on the first
		// format entry.
		table.setRowDecimals(1);
		table.addSuffix("%");

		PivotTable spec = PivotTable.makeSpec(JSONObject.parse(table.getJSON()), PivotTable.class);

		assertEquals("%", spec.formats[0].format.suffix);
	}

	@Test
	public void dimensionWithoutCategoriesIsWrittenWithNoChildren() throws Exception {
		TableCreator table = new TableCreator(keys());
		table.addRowDimension("Region");
		table.addColumnDimension("Year");
		table.addColumn("2020");

		PivotTable spec = PivotTable.makeSpec(JSONObject.parse(table.getJSON()), PivotTable.class);

		// With no addRow call, the row dimension is still written, with an empty children array.
		assertEquals("row", spec.dimensions[1].role);
		assertEquals(0, spec.dimensions[1].children.length);
	}

	/**
	 * A localization processor that returns each key unchanged.
	 */
	private static LocalizationProcessorBase keys() {
		return new LocalizationProcessorBase() {
			public String process(String key) {
				return key;
			}
		};
	}
}
