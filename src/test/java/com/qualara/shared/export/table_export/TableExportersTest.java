/*
 * Exports one shared table through the Excel, Excel 2007 and RTF exporters and reads back the
 * results. table() wraps a Visualization as an ISpssExportable, either whole or with a cell
 * selection, and options() names the output file. Each exporter must be closed before its output
 * is checked. assertSheet holds the cell layout that both workbook formats must produce.
 */
package com.qualara.shared.export.table_export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.rtf.SpssRtfExporter;
import com.qualara.vis.Visualization;
import com.qualara.vis.processors.table.TableExportProcessorTest;
import java.awt.geom.Rectangle2D;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableExportersTest {

    /**
     * A fresh folder for each test, deleted afterward, so output files never collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Whole table: the selection is null.
     */
    static ISpssExportable table(final Visualization vis) {
        return table(vis, null);
    }

    /** The table with the given cell selection (null: the whole table). */
    static ISpssExportable table(final Visualization vis, final ArrayList<ArrayList<Rectangle2D>> selection) {
        // Only the source, selection, procedure name and description carry data, and the other
        // members return null, zero or false.
        return new ISpssExportable() {
            public ExportItemType getExportItemType() { return ExportItemType.eTable; }
            public String getExportTextContents() { return null; }
            public RenderedImage getExportRenderedImage() { return null; }
            public int getExportAlignment() { return 0; }
            public double getExportWidth() { return 0; }
            public Object getExportSource() { return vis; }
            public boolean isExportAllLayers() { return false; }
            public boolean isExportAllLayersOnSeparatePages() { return false; }
            public ArrayList<ArrayList<Rectangle2D>> getSelectedCells() { return selection; }
            public String getProcedureName() { return "Tables"; }
            public String getDescription() { return "Sales"; }
            public boolean getPageBreak() { return false; }
        };
    }

    /**
     * The same options serve both workbook formats, and only the file extension differs between
     * tests.
     */
    static DocumentExportOptions options(File file) {
        DocumentExportOptions o = new DocumentExportOptions();
        o.setFileLocation(file.getPath());
        o.setExcelOperationOption(IExportOptions.ExcelOperationOptions.CreateWorkbook);
        o.setIncludeFootnotesAndCaptions(true);
        return o;
    }

    static void assertSheet(File file) throws Exception {
        // Opens the file read-only with no password. WorkbookFactory picks the format from the
        // file contents, so one check serves both .xls and .xlsx.
        try (Workbook wb = WorkbookFactory.create(file, null, true)) {
            Sheet s = wb.getSheetAt(0);
            // DataFormatter gives each cell's text as displayed, whatever its cell type.
            DataFormatter f = new DataFormatter();
            assertEquals("Sales", f.formatCellValue(s.getRow(0).getCell(0)));
            // Rows and columns are zero-based: row 0 holds the title text, row 1 the year 2021 in
            // column 2, row 3 South with the numeric 9.5 in column 2, and row 5 the source line.
            assertEquals("2021", f.formatCellValue(s.getRow(1).getCell(2)));
            assertEquals("South", f.formatCellValue(s.getRow(3).getCell(0)));
            // A delta of 0 means the cell must hold exactly 9.5 as a number, not as text.
            assertEquals(9.5, s.getRow(3).getCell(2).getNumericCellValue(), 0);
            assertEquals("Source: test", f.formatCellValue(s.getRow(5).getCell(0)));
        }
    }

    static ISpssExportable.TextStyle base() {
        return new ISpssExportable.TextStyle("SansSerif", 9, false, false, false, 0);
    }

    @Test
    public void excelWritesTheTableCells() throws Exception {
        File file = tmp.newFile("t.xls");
        DocumentExportOptions o = options(file);
        ExcelExporter x = new ExcelExporter(o, base());
        x.doDocExcelExport(table(TableExportProcessorTest.table()), o);
        // The file is checked only after closeStream returns.
        x.closeStream();
        assertSheet(file);
    }

    @Test
    public void excel2007WritesTheTableCells() throws Exception {
        File file = tmp.newFile("t.xlsx");
        DocumentExportOptions o = options(file);
        ExcelXExporter x = new ExcelXExporter(o, base());
        x.doDocExcelXExport(table(TableExportProcessorTest.table()), o);
        // close comes before the check, as it does for the older format.
        x.close();
        assertSheet(file);
    }

    /** All cells selected: the selection starts in row 0 and column 0 of the table. */
    static ArrayList<ArrayList<Rectangle2D>> allCells() {
        // One rectangle from 0,0 that is 100 wide and 100 high, in the only selection group.
        ArrayList<Rectangle2D> part = new ArrayList<Rectangle2D>();
        part.add(new Rectangle2D.Double(0, 0, 100, 100));
        ArrayList<ArrayList<Rectangle2D>> selection = new ArrayList<ArrayList<Rectangle2D>>();
        selection.add(part);
        return selection;
    }

    @Test
    public void excelWritesASelectionFromTheFirstCell() throws Exception {
        File file = tmp.newFile("s.xls");
        DocumentExportOptions o = options(file);
        ExcelExporter x = new ExcelExporter(o, base());
        x.doDocExcelExport(table(TableExportProcessorTest.table(), allCells()), o);
        x.closeStream();
        // The selected cells must give the same sheet as the whole table.
        assertSheet(file);
    }

    @Test
    public void excel2007WritesASelectionFromTheFirstCell() throws Exception {
        File file = tmp.newFile("s.xlsx");
        DocumentExportOptions o = options(file);
        ExcelXExporter x = new ExcelXExporter(o, base());
        x.doDocExcelXExport(table(TableExportProcessorTest.table(), allCells()), o);
        x.close();
        assertSheet(file);
    }

    @Test
    public void excel2007GivesItsWarningsAfterClose() throws Exception {
        File file = tmp.newFile("w.xlsx");
        DocumentExportOptions o = options(file);
        ExcelXExporter x = new ExcelXExporter(o, base());
        x.doDocExcelXExport(table(TableExportProcessorTest.table()), o);
        x.close();
        // Warnings are read after close, and this table must give none.
        assertNull(x.getExportWarnings());
    }

    @Test
    public void rtfWritesTheTableCells() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SpssRtfExporter x = new SpssRtfExporter(out, null, base());
        x.addItem(table(TableExportProcessorTest.table()));
        x.closeStream();
        // ISO-8859-1 maps each byte to one character, so any RTF bytes decode and the plain text
        // can be searched.
        String rtf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(rtf, rtf.startsWith("{\\rtf1"));
        // Each text is only required to appear somewhere, in any order.
        for (String s : new String[] {"Sales", "North", "2020", "9.5", "Source: test"}) {
            assertTrue(s, rtf.contains(s));
        }
    }
}
