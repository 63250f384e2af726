/*
 * Tests SPSSExcel2007Writer, which turns a description file and a data file, both with
 * separator-ended fields, into an .xlsx workbook. Three paths are covered: running main in a child
 * JVM on a new file, adding a sheet to a workbook that ExportStatisticsOutputToXLSX created, and
 * writing a new file. Each workbook is read back with SPSSExcel2007ReaderHelper or
 * Excel2007ReaderHelper. Both readers follow the same order: create the reader, get the file
 * stats, generate the temporary description and data files, then close. The data output is
 * compared with the rows written.
 */
package com.qualara.officeopenxml.excel2007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SPSSExcel2007WriterTest {
	/**
	 * The ASCII unit separator ends each field in the input and output text files.
	 */
	private static final String SEP = "\u001F";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/**
	 * Two variables, Name and Score, one per line.
	 */
	private File descriptions() throws Exception {
		return write("desc.txt", "\"Name\"" + SEP + "0" + SEP + "" + SEP + "0\n"
				+ "\"Score\"" + SEP + "1" + SEP + "" + SEP + "2\n");
	}

	/**
	 * Two rows: Ann with 1.5 and Bob with 2.25.
	 */
	private File rows() throws Exception {
		return write("data.txt", "\"Ann\"" + SEP + "1.5" + SEP + "\n" + "\"Bob\"" + SEP + "2.25" + SEP + "\n");
	}

	private String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/** Runs the writer's main in its own JVM, since it ends with System.exit. */
	private int runMain(String... args) throws Exception {
		// Four fixed slots come first: the java executable of the running JVM, -cp, the current
		// class path and the writer's class name; the test's arguments follow from index 4.
		String[] cmd = new String[args.length + 4];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = SPSSExcel2007Writer.class.getName();
		System.arraycopy(args, 0, cmd, 4, args.length);
		// inheritIO sends the child's output to the test's console, and waitFor returns the
		// child's exit code.
		return new ProcessBuilder(cmd).directory(tmp.getRoot()).inheritIO().start().waitFor();
	}

	/** The .xlsx writer through its main, on a new file, read back with the SPSS reader. */
	@Test
	public void newWorkbookWrittenFromRowsReadsBack() throws Exception {
		File out = new File(tmp.getRoot(), "rows.xlsx");

		// The fourth argument "yes" goes to main along with the output, description and data
		// paths.
		assertEquals(SPSSExcel2007Writer.SUCCESS, runMain(out.getPath(), descriptions().getPath(), rows().getPath(), "yes"));

		SPSSExcel2007ReaderHelper reader = new SPSSExcel2007ReaderHelper();
		reader.createExcel2007Reader(out.getPath());
		assertEquals(1, reader.getCountOfWorkSheets());
		assertEquals("Freddie", reader.getSheetName(0));
		int[] stats = reader.getFileStats(1, true);
		assertEquals(1, stats[1]);
		assertEquals(2, stats[3]);
		File desc = new File(tmp.getRoot(), "desc.out");
		File data = new File(tmp.getRoot(), "data.out");
		// The stats array from getFileStats goes back in unchanged, which fixes the area to read.
		reader.generateSheetDataTempFiles(1, desc.getPath(), data.getPath(), stats, true, false, true, false, false, 99.0);
		reader.closeExcel2007Reader();

		// Each line of the description output starts with the quoted variable name and a
		// separator.
		String[] variables = read(desc).split("\n");
		assertTrue(variables[0].startsWith("\"Name\"" + SEP));
		assertTrue(variables[1].startsWith("\"Score\"" + SEP + "1" + SEP));
		assertEquals("\"Ann\"" + SEP + "1.5" + SEP + "\n" + "\"Bob\"" + SEP + "2.25" + SEP + "\n", read(data));

		// The Excel 2007 reader needs the workbook's shared string part, even an empty one.
		Excel2007ReaderHelper excel = new Excel2007ReaderHelper();
		excel.createExcel2007Reader(out.getPath());
		stats = excel.getFileStats(1);
		stats[2]++; // the names row is skipped, as the reader's main does with "yes"
		// The same stats array, with the start row moved past the names row, bounds the data read.
		excel.generateSheetDataTempFiles(1, desc.getPath(), data.getPath(), stats);
		excel.closeExcel2007Reader();
		assertEquals("\"Ann\"" + SEP + "1.5" + SEP + "\n" + "\"Bob\"" + SEP + "2.25" + SEP + "\n", read(data));
	}

	/** The .xlsx writer adding a sheet to an existing workbook, read back with the Excel 2007 reader. */
	@Test
	public void sheetAddedToExistingWorkbookReadsBack() throws Exception {
		File out = new File(tmp.getRoot(), "book.xlsx");
		ExportStatisticsOutputToXLSX workbook = new ExportStatisticsOutputToXLSX();
		// Opening a new path and closing it writes a workbook with one sheet, asserted below as
		// Sheet1.
		workbook.open(out.getPath(), true);
		workbook.close();

		// The extra final true adds Scores to the existing workbook, giving two sheets.
		assertTrue(new SPSSExcel2007Writer().generateXLSXFile(out.getPath(), descriptions().getPath(), rows().getPath(), true, "Scores", true));

		Excel2007ReaderHelper reader = new Excel2007ReaderHelper();
		reader.createExcel2007Reader(out.getPath());
		assertEquals(2, reader.getCountOfWorkSheets());
		assertEquals("Sheet1", reader.getSheetName(0));
		assertEquals("Scores", reader.getSheetName(1));
		// The name lookup is zero-based while getFileStats takes a one-based id: Scores at index 1
		// becomes id 2.
		int sheetId = reader.findSheetIdFromName("Scores") + 1;
		int[] stats = reader.getFileStats(sheetId);
		assertEquals(1, stats[1]);
		assertEquals(2, stats[3]);
		File desc = new File(tmp.getRoot(), "desc.out");
		File data = new File(tmp.getRoot(), "data.out");
		reader.generateSheetDataTempFiles(sheetId, desc.getPath(), data.getPath(), stats);
		reader.closeExcel2007Reader();

		assertTrue(read(data).contains("\"Bob\"" + SEP + "2.25" + SEP));
	}

	/** The Excel 2007 reader from the sheet's first row keeps every row after it. */
	@Test
	public void readerFromFirstRowKeepsEveryRow() throws Exception {
		File out = new File(tmp.getRoot(), "book.xlsx");
		assertTrue(new SPSSExcel2007Writer().generateXLSXFile(out.getPath(), descriptions().getPath(), rows().getPath(), true, "Scores"));

		Excel2007ReaderHelper reader = new Excel2007ReaderHelper();
		reader.createExcel2007Reader(out.getPath());
		int[] stats = reader.getFileStats(1);
		// stats[2] stays 0, so the read starts at the sheet's first row, the names row, and the
		// test checks that both data rows still follow it.
		assertEquals(0, stats[2]);
		File desc = new File(tmp.getRoot(), "desc.out");
		File data = new File(tmp.getRoot(), "data.out");
		reader.generateSheetDataTempFiles(1, desc.getPath(), data.getPath(), stats);
		reader.closeExcel2007Reader();

		String text = read(data);
		// Substring checks allow for the names row also showing up in the data output.
		assertTrue(text, text.contains("\"Ann\"" + SEP + "1.5" + SEP + "\n"));
		assertTrue(text, text.contains("\"Bob\"" + SEP + "2.25" + SEP + "\n"));
	}
}
