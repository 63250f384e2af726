/*
 * Writes workbooks with ExportStatisticsOutputToXLSX: open creates the package, sheets, rows,
 * cells and fills are added, and close writes everything out. Each test then reads a part such as
 * xl/styles.xml or a worksheet straight from the zip as text, or loads the sheet with
 * ExcelWorkbookReader. The tests cover a rich-text cell, the hex form of a solid fill, fills kept
 * when the same object opens the file again, and a colour's palette index.
 */
package com.qualara.officeopenxml.exportspssoutput.excelxlsx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.fileformats.excel.ExcelWorkbookReader;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;

import java.awt.Color;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.R;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;

public class ExportStatisticsOutputToXLSXTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A sheet of a rich-text cell and a number, as the Excel 2007 table exporter writes them, read back. */
	@Test
	public void richTextAndNumberCellsReadBack() throws Exception {
		File out = new File(tmp.getRoot(), "table.xlsx");
		ExportStatisticsOutputToXLSX workbook = new ExportStatisticsOutputToXLSX();
		workbook.open(out.getPath(), true);
		// open already creates a first sheet, so this one is written as the second worksheet part.
		XLSXWorksheet sheet = workbook.createWorksheet("Table");
		XLSXWorksheetRow row = workbook.createRow(sheet, 0);
		// The rich text is built inside out: font name into a run property item, the item into run
		// properties, those and the text into a run, and the run into the inline string.
		RFont font = new RFont();
		font.setVal("Arial");
		CT_RPrEltItem item = new CT_RPrEltItem();
		item.setRFont(font);
		RPr rPr = new RPr();
		rPr.addCT_RPrEltItem(item);
		R run = new R();
		run.setRPr(rPr);
		run.setT("Mean");
		Is text = new Is();
		text.addR(run);
		row.createNewInlineStringCell(0).setInlineStringValue(text);
		row.createNewNumericCell(1).setValue(Double.valueOf(4.5));
		workbook.close();

		String xml;
		try (ZipFile zip = new ZipFile(out)) {
			// The part is sheet2.xml because Table is the workbook's second sheet.
			xml = new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet2.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
		// The run must be written in exactly this serialised form, properties before text.
		assertTrue(xml, xml.contains("<r><rPr><rFont val=\"Arial\"/></rPr><t>Mean</t></r>"));
		// No xsi:type attribute may appear on the written elements.
		assertFalse(xml, xml.contains("xsi:type"));

		// The package's own readers take plain inline text only; the workbook reader reads the runs
		ExcelWorkbookReader reader = ExcelWorkbookReader.createExcelReader(out.getPath());
		assertTrue(reader.loadSheet("Table"));
		// The workbook reader joins the runs back into the plain text Mean.
		assertEquals("Mean", reader.getCellString(0, 0));
		assertEquals(4.5, reader.getCellDouble(0, 1), 0.0);
	}

	/** A solid fill of a plain colour is written with that colour's ARGB hex value. */
	@Test
	public void solidFillColourWrittenAsItsHexValue() throws Exception {
		File out = new File(tmp.getRoot(), "fill.xlsx");
		ExportStatisticsOutputToXLSX workbook = new ExportStatisticsOutputToXLSX();
		workbook.open(out.getPath(), true);
		// Color.red is opaque, so its ARGB value is alpha FF followed by FF0000, which gives
		// FFFF0000.
		workbook.addFill(ST_PatternType.SOLID, new XLSXColor(Color.red));
		workbook.close();

		String styles;
		try (ZipFile zip = new ZipFile(out)) {
			styles = new String(zip.getInputStream(zip.getEntry("xl/styles.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(styles, styles.contains("<fgColor rgb=\"FFFF0000\"/>"));
	}

	/** A workbook opened again to take another fill keeps the colour of the fill that it held. */
	@Test
	public void reopenedWorkbookKeepsItsFillColour() throws Exception {
		File out = new File(tmp.getRoot(), "reopened.xlsx");
		ExportStatisticsOutputToXLSX workbook = new ExportStatisticsOutputToXLSX();
		workbook.open(out.getPath(), true);
		workbook.addFill(ST_PatternType.SOLID, new XLSXColor(Color.red));
		workbook.close();
		// The same object opens the file it wrote a moment ago, and the earlier red fill must
		// still be there after the blue one is added.
		workbook.open(out.getPath(), true);
		workbook.addFill(ST_PatternType.SOLID, new XLSXColor(Color.blue));
		workbook.close();

		String styles;
		try (ZipFile zip = new ZipFile(out)) {
			styles = new String(zip.getInputStream(zip.getEntry("xl/styles.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(styles, styles.contains("<fgColor rgb=\"FFFF0000\"/>"));
		assertTrue(styles, styles.contains("<fgColor rgb=\"FF0000FF\"/>"));
	}

	/** An opaque colour of the built-in palette is found in it. */
	@Test
	public void paletteColourFound() throws Exception {
		File out = new File(tmp.getRoot(), "palette.xlsx");
		ExportStatisticsOutputToXLSX workbook = new ExportStatisticsOutputToXLSX();
		workbook.open(out.getPath(), true);
		// Opening a workbook is enough to have the built-in palette to search.
		short index = workbook.lookupColorIndex(Color.red);
		workbook.close();

		// In the standard indexed palette red sits at both index 2 and index 10, so either match
		// passes.
		assertTrue("index " + index, index == 2 || index == 10);
	}
}
