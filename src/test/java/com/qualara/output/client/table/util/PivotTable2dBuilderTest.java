/*
 * Tests that PivotTable2dBuilder turns JSON from TableCreator into a PivotTable2d. The first test
 * checks the title and each numeric cell's value and decimals. The second checks that a title
 * object holding only show=false builds a table with no title.
 */
package com.qualara.output.client.table.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collection;
import java.util.TreeSet;

import org.junit.Test;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.output.client.table.create.TableCreator;

public class PivotTable2dBuilderTest {

	@Test
	public void tableOfRowsBuiltWithItsTitleAndEachRowsDecimals() throws Exception {
		TableCreator table = new TableCreator(new LocalizationProcessorBase() {
			public String process(String key) {
				return key;
			}
		});
		table.setTitle("Sales");
		table.addRowDimension("Region");
		table.addColumnDimension("Year");
		table.addColumn("2020");
		double[][] rows = { { 1234.5 }, { 7 }, { 9.25 } };
		String[] regions = { "North", "South", "West" };
		for (int r = 0; r < rows.length; r++) {
			table.addRow(regions[r]);
			for (double v : rows[r]) {
				table.addCell(v);
			}
		}
		// The expected result is two decimals for 1234.5 and 9.25, and one for 7.
		table.setRowDecimals(0, 2);
		PivotTable2d built = new PivotTable2dBuilder(JSONObject.parse(table.getJSON())).buildPivotTable2d();

		assertEquals("Sales", built.getTitle().getText());
		// A TreeSet sorts the strings, so the check does not depend on the order of the cell map;
		// "1234.5/2" sorts before "7.0/1" because '1' < '7'.
		Collection<String> texts = new TreeSet<String>();
		assertEquals(3, built.getCells().size());
		for (OutputText cell : built.getCells().values()) {
			NumericText number = (NumericText) cell;
			texts.add(number.getValue() + "/" + number.getDecimals());
		}
		assertEquals("[1234.5/2, 7.0/1, 9.25/2]", texts.toString());
	}

	@Test
	public void titleVisibilityWithoutTitleTextBuildsTheTable() throws Exception {
		TableCreator table = new TableCreator(new LocalizationProcessorBase() {
			public String process(String key) {
				return key;
			}
		});
		table.addRowDimension("Region");
		table.addColumnDimension("Year");
		table.addColumn("2020");
		table.addRow("North");
		table.addCell(7.0);
		JSONObject json = JSONObject.parse(table.getJSON());
		// Replaces the title with an object that has no text and only show=false.
		JSONObject title = new JSONObject();
		title.put("show", Boolean.FALSE);
		json.put("title", title);

		PivotTable2d built = new PivotTable2dBuilder(json).buildPivotTable2d();

		assertNull(built.getTitle());
		assertEquals(1, built.getCells().size());
	}
}
