/*
 * Tests of the Excel writers, each checked by reading the workbook back through
 * ExcelWorkbookReader.createExcelReader. Three tests drive ExcelWorkbookWriterHelper from a
 * description file and a data file written as UTF-8 text with fields split by SEP; one of them
 * runs main in a child JVM because main exits, and the others call generateXLSFile directly. The
 * remaining tests use ExcelWorkbookWriter.createWriter for BIFF8 or BIFFX in the order
 * createSheet, then startRow, setCellValue and endRow per row, then write and close.
 */
package com.qualara.fileformats.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelWorkbookWriterHelperTest {
	/**
	 * Separator between fields in the description and data files, the control character U+001F.
	 */
	private static final String SEP = "\u001F";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Files go in the rule's temporary folder, which JUnit deletes after each test.
	 */
	private File write(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		w.write(text);
		w.close();
		return f;
	}

	/** Runs the writer's main in its own JVM, since it ends with System.exit. */
	private int runMain(String... args) throws Exception {
		// Four leading slots for the java binary, -cp, this JVM's class path and the class to run;
		// the caller's arguments are copied in after them.
		String[] cmd = new String[args.length + 4];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = ExcelWorkbookWriterHelper.class.getName();
		System.arraycopy(args, 0, cmd, 4, args.length);
		// The child runs in the temp folder with inherited IO, so its output shows in the test's
		// console; the exit code is returned for comparison with SUCCESS.
		return new ProcessBuilder(cmd).directory(tmp.getRoot()).inheritIO().start().waitFor();
	}

	/** The .xls writer through its main, read back through the reader factory. */
	@Test
	public void xlsWrittenFromRowsReadsBack() throws Exception {
		// One description line per column, Name then Score; each data line below gives a row's
		// fields in that column order, each field followed by SEP.
		File desc = write("desc.txt", "\"Name\"" + SEP + "0" + SEP + "" + SEP + "0\n"
				+ "\"Score\"" + SEP + "1" + SEP + "" + SEP + "2\n");
		File data = write("data.txt", "\"Ann\"" + SEP + "1.5" + SEP + "\n" + "\"Bob\"" + SEP + "2.25" + SEP + "\n");
		File out = new File(tmp.getRoot(), "rows.xls");

		// Arguments are output path, description, data and "yes"; the read-back finds the column
		// names in row 0 and the two data rows in rows 1 and 2, so rows run 0 to 2.
		assertEquals(ExcelWorkbookWriterHelper.SUCCESS, runMain(out.getPath(), desc.getPath(), data.getPath(), "yes"));

		assertFalse(ExcelWorkbookReaderHelper.checkXLFilePswdProtection(out.getPath()));
		ExcelWorkbookReader reader = ExcelWorkbookReader.createExcelReader(out.getPath());
		// The single sheet takes the output file's base name, "rows" from rows.xls.
		assertArrayEquals(new String[] {"rows"}, ExcelWorkbookReaderHelper.readXLSheetNames(reader));
		assertTrue(reader.loadSheet("rows"));
		assertEquals(0, reader.getFirstRow());
		assertEquals(2, reader.getLastRow());
		assertEquals(1, reader.getLastCol());
		assertEquals("Name", reader.getCellString(0, 0));
		assertEquals("Score", reader.getCellString(0, 1));
		assertEquals("Bob", reader.getCellString(2, 0));
		assertEquals(ExcelWorkbookReader.CELL_TYPE_NUMERIC, reader.getCellType(1, 1));
		assertEquals(1.5, reader.getCellDouble(1, 1), 0.0);
		assertEquals(2.25, reader.getCellDouble(2, 1), 0.0);
	}

	/** The missing-value marker in a number column is written as its text. */
	@Test
	public void missingValueMarkerWrittenAsText() throws Exception {
		File desc = write("desc.txt", "\"Score\"" + SEP + "1" + SEP + "" + SEP + "2\n");
		// A single data line holding only the missing-value marker for the Score column.
		File data = write("data.txt", ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + SEP + "\n");
		File out = new File(tmp.getRoot(), "missing.xls");

		// Called directly with false; here the reader finds the marker at row 0, with no name row
		// above it as in the main test.
		assertTrue(ExcelWorkbookWriterHelper.generateXLSFile(out.getPath(), desc.getPath(), data.getPath(), false));

		ExcelWorkbookReader reader = ExcelWorkbookReader.createExcelReader(out.getPath());
		assertTrue(reader.loadSheet(0));
		// Though the column is described like Score above, the marker cell comes back as a string
		// cell holding the marker text.
		assertEquals(ExcelWorkbookReader.CELL_TYPE_STRING, reader.getCellType(0, 0));
		assertEquals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE, reader.getCellString(0, 0));
	}

	/** A data file that cannot be read makes the conversion report failure. */
	@Test
	public void unreadableDataFileReportsFailure() throws Exception {
		File desc = write("desc.txt", "\"Score\"" + SEP + "1" + SEP + "" + SEP + "2\n");
		File out = new File(tmp.getRoot(), "none.xls");

		// The data path was never created; generateXLSFile returns false rather than throwing.
		assertFalse(ExcelWorkbookWriterHelper.generateXLSFile(out.getPath(), desc.getPath(), new File(tmp.getRoot(), "absent.txt").getPath(), false));
	}

	/**
	 * The .xls form of the workbook writer with more rows than one 32000-byte buffer of row
	 * records holds and data starting in column B, read back through the reader factory.
	 */
	@Test
	public void xlsWriterRowsRightOfColumnAReadBack() throws Exception {
		ExcelWorkbookWriter writer = ExcelWorkbookWriter.createWriter("BIFF8");
		writer.createSheet("Data");
		for (int r = 0; r < 2000; r++) {
			writer.startRow(r);
			// Only columns 1 and 2 are written, leaving column A empty, so the reader's first
			// column is 1.
			writer.setCellValue(1, "row" + r, 0);
			writer.setCellValue(2, r + 0.5, 0);
			writer.endRow();
		}
		File out = new File(tmp.getRoot(), "wide.xls");
		writer.write(out.getPath());
		writer.close();

		ExcelWorkbookReader reader = ExcelWorkbookReader.createExcelReader(out.getPath());
		assertTrue(reader.loadSheet("Data"));
		// 2000 rows numbered from 0 end at 1999; the last row holds "row1999" and 1999 + 0.5.
		assertEquals(1999, reader.getLastRow());
		assertEquals(1, reader.getFirstCol());
		assertEquals(2, reader.getLastCol());
		assertEquals("row1999", reader.getCellString(1999, 1));
		assertEquals(1999.5, reader.getCellDouble(1999, 2), 0.0);
	}

	/** The .xlsx form of the workbook writer, read back through the reader factory. */
	@Test
	public void xlsxWriterRowsReadBack() throws Exception {
		ExcelWorkbookWriter writer = ExcelWorkbookWriter.createWriter("BIFFX");
		writer.createSheet("Data");
		// getCellXF returns an int style index that is passed as the last argument of
		// setCellValue; the other cells pass 0.
		int bold = writer.getCellXF("Arial", 10, true, false, false, false, 0, null, ExcelWorkbookWriter.H_ALIGN_LEFT, false);
		writer.startRow(0);
		writer.setCellValue(0, "Label", bold);
		writer.setCellValue(1, "Value", bold);
		writer.endRow();
		writer.startRow(1);
		writer.setCellValue(0, "x", 0);
		writer.setCellValue(1, 42.0, 0);
		writer.endRow();
		File out = new File(tmp.getRoot(), "rows.xlsx");
		writer.write(out.getPath());
		writer.close();

		ExcelWorkbookReader reader = ExcelWorkbookReader.createExcelReader(out.getPath());
		assertTrue(reader.loadSheet(0));
		assertEquals(1, reader.getLastRow());
		assertEquals("Label", reader.getCellString(0, 0));
		assertEquals(ExcelWorkbookReader.CELL_TYPE_NUMERIC, reader.getCellType(1, 1));
		assertEquals(42.0, reader.getCellDouble(1, 1), 0.0);
		// Column 5 lies beyond every cell written, so it reads back as blank.
		assertEquals(ExcelWorkbookReader.CELL_TYPE_BLANK, reader.getCellType(1, 5));
	}

	/** Only the BIFF8 and BIFFX formats have writers. */
	@Test(expected = UnsupportedOperationException.class)
	public void unknownWriterFormatRejected() {
		// Any format other than BIFF8 or BIFFX throws here.
		ExcelWorkbookWriter.createWriter("CSV");
	}
}
