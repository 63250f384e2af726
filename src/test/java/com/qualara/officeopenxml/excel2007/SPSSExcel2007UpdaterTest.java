/*
 * Writes a small workbook with SPSSExcel2007Writer from a variable description file and a data
 * file. It then changes it with SPSSExcel2007Updater, which works in an unpacked folder and writes
 * the workbook back on save. The calls go in a set order: area start, then column types, then row
 * data, then save. The result is checked either through SPSSExcel2007ReaderHelper or by reading
 * the XML parts straight from the zip. One test appends a row below the data; the other replaces
 * the existing data row in place.
 */
package com.qualara.officeopenxml.excel2007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

public class SPSSExcel2007UpdaterTest {
	/**
	 * The ASCII unit separator ends the fields of each line in the description and data files.
	 */
	private static final String SEP = "\u001F";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Rows appended below the data of a written sheet, with a date style added, read back. */
	@Test
	public void rowsAddedToWrittenSheetReadBack() throws Exception {
		File out = new File(tmp.getRoot(), "rows.xlsx");
		// Two variables, Name and Score, one per line, each a quoted name followed by three more
		// separated fields.
		File desc = write("desc.txt", "\"Name\"" + SEP + "0" + SEP + "" + SEP + "0\n"
				+ "\"Score\"" + SEP + "1" + SEP + "" + SEP + "2\n");
		// One data row, Ann with 1.5, written below the names row.
		File data = write("data.txt", "\"Ann\"" + SEP + "1.5" + SEP + "\n");
		assertTrue(new SPSSExcel2007Writer().generateXLSXFile(out.getPath(), desc.getPath(), data.getPath(), true, "Scores"));

		SPSSExcel2007Updater updater = new SPSSExcel2007Updater(out.getPath(), tmp.newFolder("unpacked").getPath());
		// With the names row at index 0 and Ann at 1, row index 2 is the first free row below the
		// data.
		updater.setUpdatingAreaStart(0, 2, 0);
		updater.setColType(0, ST_CellType.INLINESTR, 0);
		// Score's third argument is 2 where Name's is 0; the styles part is checked afterwards for
		// a number-format xf that this adds.
		updater.setColType(1, ST_CellType.N, 2);
		updater.setRowData(2, new String[] {"Cy", "40000"});
		assertTrue(updater.save());

		SPSSExcel2007ReaderHelper reader = new SPSSExcel2007ReaderHelper();
		reader.createExcel2007Reader(out.getPath());
		// The stats array is handed back as it is to generateSheetDataTempFiles.
		int[] stats = reader.getFileStats(1, true);
		assertEquals(2, stats[3]);
		File descOut = new File(tmp.getRoot(), "desc.out");
		File dataOut = new File(tmp.getRoot(), "data.out");
		reader.generateSheetDataTempFiles(1, descOut.getPath(), dataOut.getPath(), stats, true, false, true, false, false, 99.0);
		reader.closeExcel2007Reader();
		String rows = new String(Files.readAllBytes(dataOut.toPath()), StandardCharsets.UTF_8);
		// The message argument prints the whole data output if the appended row is missing.
		assertTrue(rows, rows.contains("\"Cy\"" + SEP));

		try (ZipFile zip = new ZipFile(out)) {
			String styles = new String(zip.getInputStream(zip.getEntry("xl/styles.xml")).readAllBytes(), StandardCharsets.UTF_8);
			// numFmtId 15 is one of the spreadsheet format's built-in date formats.
			assertTrue(styles.contains("<xf numFmtId=\"15\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\" applyNumberFormat=\"1\"/>"));
		}
	}

	/** An existing data row replaced in place is written once, with the new values. */
	@Test
	public void existingRowReplacedOnce() throws Exception {
		File out = new File(tmp.getRoot(), "rows.xlsx");
		File desc = write("desc.txt", "\"Name\"" + SEP + "0" + SEP + "" + SEP + "0\n"
				+ "\"Score\"" + SEP + "1" + SEP + "" + SEP + "2\n");
		File data = write("data.txt", "\"Ann\"" + SEP + "1.5" + SEP + "\n");
		assertTrue(new SPSSExcel2007Writer().generateXLSXFile(out.getPath(), desc.getPath(), data.getPath(), true, "Scores"));

		SPSSExcel2007Updater updater = new SPSSExcel2007Updater(out.getPath(), tmp.newFolder("unpacked").getPath());
		// Index 1 is Ann's row, the one directly below the names row.
		updater.setUpdatingAreaStart(0, 1, 0);
		updater.setColType(0, ST_CellType.INLINESTR, 0);
		updater.setColType(1, ST_CellType.N, 0);
		updater.setRowData(1, new String[] {"Bea", "2"});
		assertTrue(updater.save());

		try (ZipFile zip = new ZipFile(out)) {
			String sheet = new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(sheet, sheet.contains("Bea"));
			assertTrue(sheet, !sheet.contains("Ann"));
			// The zero-based row 1 is r="2" in the sheet XML; equal first and last positions mean
			// that row element appears at most once.
			assertEquals(sheet, sheet.indexOf("<row r=\"2\""), sheet.lastIndexOf("<row r=\"2\""));
		}
	}
}
