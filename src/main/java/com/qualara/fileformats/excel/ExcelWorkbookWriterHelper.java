/*
 * Converts two delimited text files into a single-sheet legacy Excel workbook: a description file
 * with one line per column, holding the header, format type, format string and decimal places, and
 * a data file with one line per row. The description file is read first to build a list of
 * format-type codes, one for each column. Each data line is then split on the same delimiter and
 * written only if its field count matches that list, and each value becomes a numeric, styled
 * date/time/percent/currency, text, blank or error cell according to its column's code.
 * generateXLSFile builds the workbook with Apache POI HSSF, while generateXLSFileOldVersion takes
 * the same steps through an ExcelWorkbookWriter created for BIFF8. main runs generateXLSFile and
 * turns its boolean result into a process exit code.
 */
package com.qualara.fileformats.excel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;

public class ExcelWorkbookWriterHelper {
	/**
	 * Regular expression for the ASCII unit separator (0x1F). Both files are split with it through
	 * String.split, so it is read as a pattern, not a literal.
	 */
	public static String TEMP_FILE_DELIMITER_REGEX = "\\x1F";
	/**
	 * Missing-value marker. A data value equal to it, bare or wrapped in double quotes, is stored
	 * as this text instead of being parsed as a number.
	 */
	public static final String SYSTEM_MISSING_VALUE = "#NULL!";
	/**
	 * Process exit codes passed to System.exit by main.
	 */
	public static final int SUCCESS = 0;
	public static final int ERROR_INSUFFICIENT_ARGS = 1;
	public static final int ERROR_EXECUTION = 2;

	/**
	 * Returns true only when the whole conversion, including writing outputFileName, ends without
	 * an exception. Any exception is printed to standard error and turned into false.
	 */
	public static boolean generateXLSFile(String outputFileName, String descriptionFileName, String dataFileName,
			boolean writeHeaders) {
		int cellIndex = 0;
		int rowIndex = 0;
		try {
			// The sheet name comes from the output path. The text after the last File.separator is
			// taken, for example "/tmp/out/report.xls" becomes "report.xls". With no separator,
			// lastIndexOf gives -1, so the whole name is used.
			String worksheetName = outputFileName.substring(outputFileName.lastIndexOf(File.separator) + 1,
					outputFileName.length());
			// The extension is cut only when the last dot is past index 2. "report.xls" becomes
			// "report", but "ab.xls" (dot at index 2) is kept whole and later becomes "abxls" when
			// its dot is removed.
			worksheetName = worksheetName.substring(0, worksheetName.lastIndexOf('.') > 2 ? worksheetName.lastIndexOf('.') : worksheetName.length());
			// Strips the characters Excel does not allow in sheet names, plus every remaining dot.
			worksheetName = worksheetName.replace("\\", "");
			worksheetName = worksheetName.replace("/", "");
			worksheetName = worksheetName.replace("?", "");
			worksheetName = worksheetName.replace("*", "");
			worksheetName = worksheetName.replace("[", "");
			worksheetName = worksheetName.replace("]", "");
			worksheetName = worksheetName.replace(".", "");

			// A name left empty after stripping, for example from ".xls", falls back to "Sheet1".
			if (worksheetName.length() < 1) {
				worksheetName = "Sheet1";
			}
			// Names longer than Excel's 31-character limit are cut to their first 30 characters. A
			// name of exactly 31 characters is kept.
			if (worksheetName.length() > 31) {
				worksheetName = worksheetName.substring(0, 30);
			}
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet workSheet = wb.createSheet(worksheetName);
			// To write out Excel-friendly dates
			CellStyle dateCellStyle = wb.createCellStyle();
			// The five number-format styles are created once and shared by every matching cell, so
			// the workbook holds the same few styles however many rows are written.
			dateCellStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("mm/dd/yyyyy"));

			CellStyle dateTimeCellStyle = wb.createCellStyle();
			dateTimeCellStyle
					.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("dd-mmm-yyyy hh:mm:ss"));

			CellStyle timeCellStyle = wb.createCellStyle();
			timeCellStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("hh:mm:ss"));

			CellStyle pctCellStyle = wb.createCellStyle();
			pctCellStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("0.00%"));

			CellStyle dollarCellStyle = wb.createCellStyle();
			dollarCellStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("$#,##0.00"));

			// Both input files are decoded as UTF-8.
			InputStreamReader descriptionFileInputStreamReader = new InputStreamReader(
					new FileInputStream(descriptionFileName), "UTF-8");
			BufferedReader descriptionFileBufferedReader = new BufferedReader(descriptionFileInputStreamReader);
			String line;
			// Array to hold the formatType in case the column value
			// is a number.
			Vector<String> formatTypeList = new Vector<String>();
			Vector<String> decimalPlaces = new Vector<String>();
			// Write the headers to the first row
			HSSFRow row = workSheet.createRow(rowIndex++);
			// cellIndex counts every description line, including lines without four fields. Such
			// lines add no format code, so if the second of three lines is malformed, headers land
			// in columns 0 and 2 while formatTypeList holds two entries.
			while ((line = descriptionFileBufferedReader.readLine()) != null) {
				// Description File entries will always have 4 columns.
				// 1st column -> Header
				// 2nd column -> FormatType
				// 3rd column -> Format String
				// 4th column -> # of decimal places.
				String[] fields = line.split(TEMP_FILE_DELIMITER_REGEX);
				// String.split drops trailing empty strings, so a line whose last field is empty
				// yields three fields and is skipped here.
				if (fields.length == 4) {
					formatTypeList.add(fields[1]);
					decimalPlaces.add(fields[3]);
					// With headers off, the format code is still recorded because the data loop
					// needs one entry per column. Only the header cell is skipped.
					if (!writeHeaders) {
						cellIndex++;
						continue;
					}
					// An empty header is named after its 1-based position, for example "Variable1"
					// for column 0.
					if (fields[0] == null || fields[0].length() < 1) {
						fields[0] = ("Variable" + (cellIndex + 1));
					}
					// Headers are expected wrapped in one character on each side, typically
					// quotes, and both are dropped: "\"Age\"" is written as Age.
					row.createCell(cellIndex).setCellValue(fields[0].substring(1, fields[0].length() - 1));
				}
				cellIndex++;
			}
			descriptionFileBufferedReader.close();
			// Row 0 was created before it was known whether headers would be written. Removing it
			// and resetting rowIndex makes the first data line land in row 0.
			if (!writeHeaders) {
				workSheet.removeRow(row);
				rowIndex = 0;
			}
			InputStreamReader dataFileInputStreamReader = new InputStreamReader(new FileInputStream(dataFileName),
					"UTF-8");
			BufferedReader dataFileBufferedReader = new BufferedReader(dataFileInputStreamReader);
			while ((line = dataFileBufferedReader.readLine()) != null) {
				// The sentinel keeps trailing empty values from being dropped by split. With three
				// columns, "1\x1F\x1F" splits to just ["1"], but "1\x1F\x1F#END#" gives
				// ["1","","","#END#"], so length minus one equals 3.
				String[] fields = (line + "#END#").split(TEMP_FILE_DELIMITER_REGEX);
				// There will always be one additional value because of the #END# tag that was
				// added.
				if (fields.length - 1 == formatTypeList.size()) {
					// Lines whose field count does not match are skipped silently and use up no
					// row index.
					cellIndex = 0;
					row = workSheet.createRow(rowIndex++);

					// Go through each cell value.
					for (int i = 0; i < formatTypeList.size(); i++) {
						// Every described column gets a cell, even when it ends up blank. The
						// branch is chosen by comparing the column's code string from the
						// description file with each FormatType code, ignoring case.
						Cell cell = row.createCell(cellIndex);
						// Check for Format Type FMTNUM
						if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTNUM.getValue())
								&& !fields[i].equals("")) {
							// If the value is #NULL! or \"#NULL!\" don't try to parse into Double
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								// The missing-value marker is stored as the cell's text.
								cell.setCellValue(SYSTEM_MISSING_VALUE);
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								// A quoted value in a numeric column is kept as text with its
								// quotes dropped, for example "\"N/A\"" becomes N/A.
								cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else {
								try {
									// A value Double.parseDouble rejects, such as "abc", becomes a
									// blank cell. An empty FMTNUM value never reaches here: it
									// falls through to the blank check further down.
									cell.setCellValue(Double.parseDouble(fields[i]));
									cell.setCellType(Cell.CELL_TYPE_NUMERIC);
								} catch (Exception e) {
									cell.setCellType(Cell.CELL_TYPE_BLANK);
								}
							}
						}
						// Check for Format Type FMTGEN
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTGEN.getValue())
								&& fields[i].length() > 2) {
							// The first and last characters are always dropped, assuming quotes,
							// so "\"abc\"" becomes abc. A value of two characters or fewer skips
							// this branch and is handled by the blank or plain-text cases below.
							cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
							cell.setCellType(Cell.CELL_TYPE_STRING);
						}
						// Check if Format Type is FMTDATE
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTDATE.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								cell.setCellValue(SYSTEM_MISSING_VALUE);
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else {
								try {
									// Defined format mm/dd/yyyyy
									cell.setCellStyle(dateCellStyle);
									cell.setCellValue(Double.parseDouble(fields[i]));
								} catch (Exception e) {
									// The unparsed text is stored first, then the cell type is
									// switched to error. The same fallback is used by the
									// date-time, time, percent and dollar branches.
									cell.setCellValue(fields[i]);
									cell.setCellType(Cell.CELL_TYPE_ERROR);
								}
							}
						}
						// Check if Format Type is FMTDATETIME
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTDATETIME.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								cell.setCellValue(SYSTEM_MISSING_VALUE);
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else {
								try {
									// Defined format dd-mmm-yyyy hh:mm:ss
									cell.setCellStyle(dateTimeCellStyle);
									cell.setCellValue(Double.parseDouble(fields[i]));
								} catch (Exception e) {
									cell.setCellValue(fields[i]);
									cell.setCellType(Cell.CELL_TYPE_ERROR);
								}
							}
						}
						// Check if Format Type is FMTTIME
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTTIME.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								cell.setCellValue(SYSTEM_MISSING_VALUE);
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else {
								try {
									// Defined format hh:mm:ss
									cell.setCellStyle(timeCellStyle);
									cell.setCellValue(Double.parseDouble(fields[i]));
								} catch (Exception e) {
									cell.setCellValue(fields[i]);
									cell.setCellType(Cell.CELL_TYPE_ERROR);
								}
							}
						}
						// Check if Format Type is FMTPCT
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTPCT.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								cell.setCellValue(SYSTEM_MISSING_VALUE);
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else {
								try {
									// Defined format 0.00%
									cell.setCellStyle(pctCellStyle);
									cell.setCellValue(Double.parseDouble(fields[i]));
								} catch (Exception e) {
									cell.setCellValue(fields[i]);
									cell.setCellType(Cell.CELL_TYPE_ERROR);
								}
							}
						}
						// Check if Format Type is FMTDOLLAR
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTDOLLAR.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								cell.setCellValue(SYSTEM_MISSING_VALUE);
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								cell.setCellValue(fields[i].substring(1, fields[i].length() - 1));
								cell.setCellType(Cell.CELL_TYPE_STRING);
							} else {
								try {
									// Define format $#,##0.00
									cell.setCellStyle(dollarCellStyle);
									cell.setCellValue(Double.parseDouble(fields[i]));
								} catch (Exception e) {
									cell.setCellValue(fields[i]);
									cell.setCellType(Cell.CELL_TYPE_ERROR);
								}
							}
						} else if (fields[i] == null || fields[i].equals("") || fields[i].equals(" ")
								|| fields[i].equals("\"\"") || fields[i].equals("\" \"")) {
							// Split never yields null, and both branches leave a blank cell, so
							// "", " ", "\"\"" and "\" \"" all end up empty. This branch also
							// catches empty FMTNUM values and blank-looking values of unmatched
							// codes such as FMTCUSTOM.
							if (fields[i] == null || !(fields[i].length() == 0)) {
								cell.setCellType(Cell.CELL_TYPE_BLANK);
							} else {
								cell.setCellType(Cell.CELL_TYPE_BLANK);
							}
						} else {
							// Any other value is stored as text exactly as read, quotes included.
							// This covers a two-character FMTGEN value such as "ab" and every
							// non-blank value of an unmatched code.
							cell.setCellValue(fields[i]);
							cell.setCellType(Cell.CELL_TYPE_STRING);
						}
						// cellIndex always equals i here, because it restarts at 0 for each row.
						cellIndex++;
					}
				}
			}
			// Sizing runs after all rows are added, so each width reflects every value in that
			// column. Only described columns are sized.
			for (int i = 0; i < formatTypeList.size(); i++) {
				workSheet.autoSizeColumn(i);
			}
			dataFileBufferedReader.close();
			// The output file is opened only after both inputs are fully read, and any existing
			// file at that path is replaced.
			FileOutputStream fileOut = new FileOutputStream(outputFileName);
			wb.write(fileOut);
			fileOut.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// Reached only when the conversion completed without an exception.
		return true;
	}

	/**
	 * Follows the same parsing rules as generateXLSFile, but through ExcelWorkbookWriter. The
	 * sheet is always named "Sheet1", columns are not auto-sized, and unparsable numbers in the
	 * styled formats get a fixed final argument of 5 instead of an error type.
	 */
	public static boolean generateXLSFileOldVersion(String outputFileName, String descriptionFileName,
			String dataFileName, boolean writeHeaders) {
		ExcelWorkbookWriter writer = ExcelWorkbookWriter.createWriter("BIFF8");
		int cellIndex = 0;
		int rowIndex = 0;
		try {
			// The sheet name is fixed, unlike generateXLSFile, which derives it from the output
			// path.
			writer.createSheet("Sheet1");
			InputStreamReader descriptionFileInputStreamReader = new InputStreamReader(
					new FileInputStream(descriptionFileName), "UTF-8");
			BufferedReader descriptionFileBufferedReader = new BufferedReader(descriptionFileInputStreamReader);
			String line;
			// Array to hold the formatType in case the column value
			// is a number.
			Vector<String> formatTypeList = new Vector<String>();
			Vector<String> decimalPlaces = new Vector<String>();
			// Write the headers to the first row
			if (writeHeaders) {
				// The header row is opened only when headers are wanted, so no row has to be
				// removed afterwards and rowIndex stays 0 otherwise.
				writer.startRow(rowIndex);
			}
			while ((line = descriptionFileBufferedReader.readLine()) != null) {
				// Description File entries will always have 4 columns.
				// 1st column -> Header
				// 2nd column -> FormatType
				// 3rd column -> Format String
				// 4th column -> # of decimal places.
				String[] fields = line.split(TEMP_FILE_DELIMITER_REGEX);
				if (fields.length == 4) {
					formatTypeList.add(fields[1]);
					decimalPlaces.add(fields[3]);
					if (!writeHeaders) {
						cellIndex++;
						continue;
					}
					if (fields[0] == null || fields[0].length() < 1) {
						fields[0] = ("Variable" + (cellIndex + 1));
					}
					// Header text has its first and last characters dropped, as in
					// generateXLSFile.
					writer.setCellValue(cellIndex, fields[0].substring(1, fields[0].length() - 1), 0);
				}
				cellIndex++;
			}
			// endRow closes the header row opened above, and rowIndex moves past it so the first
			// data line is written at row 1.
			if (writeHeaders) {
				writer.endRow();
				rowIndex++;
			}
			descriptionFileBufferedReader.close();
			InputStreamReader dataFileInputStreamReader = new InputStreamReader(new FileInputStream(dataFileName),
					"UTF-8");
			BufferedReader dataFileBufferedReader = new BufferedReader(dataFileInputStreamReader);
			while ((line = dataFileBufferedReader.readLine()) != null) {
				String[] fields = (line + "#END#").split(TEMP_FILE_DELIMITER_REGEX);
				// There will always be one additional value because of the #END# tag that was
				// added.
				if (fields.length - 1 == formatTypeList.size()) {
					cellIndex = 0;
					// Each data row is bracketed by startRow and endRow, and rowIndex advances
					// only after endRow, so skipped lines leave no gaps.
					writer.startRow(rowIndex);

					// Go through each cell value.
					for (int i = 0; i < formatTypeList.size(); i++) {
						// Check for Format Type FMTNUM
						if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTNUM.getValue())
								&& !fields[i].equals("")) {
							// If the value is #NULL! or \"#NULL!\" don't try to parse into Double
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								writer.setCellValue(cellIndex, SYSTEM_MISSING_VALUE, 0);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
							} else {
								try {
									// A value that fails to parse is written as a blank cell,
									// matching the FMTNUM rule in generateXLSFile.
									writer.setCellValue(cellIndex, Double.parseDouble(fields[i]), 0);
								} catch (Exception e) {
									writer.setCellBlank(cellIndex, 3);
								}
							}
						}
						// Check for Format Type FMTGEN
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTGEN.getValue())
								&& fields[i].length() > 2) {
							writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
						}
						// Check if Format Type is FMTDATE
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTDATE.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								writer.setCellValue(cellIndex, SYSTEM_MISSING_VALUE, 0);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
							} else {
								try {
									// Defined format mm/dd/yyyy
									int xfId = writer.getCellXF("Arial", 10, false, false, false, false, 0, "mm/dd/yyyy",
											0, false);
									writer.setCellValue(cellIndex, Double.parseDouble(fields[i]), xfId);
									writer.setColumnWidth(cellIndex, 100);
								} catch (Exception e) {
									// On a parse failure the raw text is stored with final
									// argument 5. The date-time, time, percent and dollar branches
									// do the same.
									writer.setCellValue(cellIndex, fields[i], 5);
								}
							}
						}
						// Check if Format Type is FMTDATETIME
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTDATETIME.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								writer.setCellValue(cellIndex, SYSTEM_MISSING_VALUE, 0);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
							} else {
								try {
									// Defined format dd-mmm-yyyy hh:mm:ss
									int xfId = writer.getCellXF("Arial", 10, false, false, false, false, 0,
											"dd-mmm-yyyy hh:mm:ss", 0, false);
									writer.setCellValue(cellIndex, Double.parseDouble(fields[i]), xfId);
									writer.setColumnWidth(cellIndex, 200);
								} catch (Exception e) {
									writer.setCellValue(cellIndex, fields[i], 5);
								}
							}
						}
						// Check if Format Type is FMTTIME
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTTIME.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								writer.setCellValue(cellIndex, SYSTEM_MISSING_VALUE, 0);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
							} else {
								try {
									// Defined format hh:mm:ss
									int xfId = writer.getCellXF("Arial", 10, false, false, false, false, 0, "hh:mm:ss",
											0, false);
									writer.setCellValue(cellIndex, Double.parseDouble(fields[i]), xfId);
									writer.setColumnWidth(cellIndex, 100);
								} catch (Exception e) {
									writer.setCellValue(cellIndex, fields[i], 5);
								}
							}
						}
						// Check if Format Type is FMTPCT
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTPCT.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								writer.setCellValue(cellIndex, SYSTEM_MISSING_VALUE, 0);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
							} else {
								try {
									// Defined format 0.00%
									int xfId = writer.getCellXF("Arial", 10, false, false, false, false, 0, "0.00%", 0,
											false);
									writer.setCellValue(cellIndex, Double.parseDouble(fields[i]), xfId);
									writer.setColumnWidth(cellIndex, 50);
								} catch (Exception e) {
									writer.setCellValue(cellIndex, fields[i], 5);
								}
							}
						}
						// Check if Format Type is FMTDOLLAR
						else if (formatTypeList.get(i).equalsIgnoreCase(FormatType.FMTDOLLAR.getValue())) {
							if (fields[i].equals(ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE)
									|| fields[i].equals("\"" + ExcelWorkbookWriterHelper.SYSTEM_MISSING_VALUE + "\"")) {
								writer.setCellValue(cellIndex, SYSTEM_MISSING_VALUE, 0);
							} else if (fields[i].length() > 0 && fields[i].charAt(0) == '\"'
									&& fields[i].charAt(fields[i].length() - 1) == '\"') {
								writer.setCellValue(cellIndex, fields[i].substring(1, fields[i].length() - 1), 1);
							} else {
								try {
									// Define format $#,##0.00
									int xfId = writer.getCellXF("Arial", 10, false, false, false, false, 0,
											"$#,##0.00", 0, false);
									writer.setCellValue(cellIndex, Double.parseDouble(fields[i]), xfId);
									writer.setColumnWidth(cellIndex, 100);
								} catch (Exception e) {
									writer.setCellValue(cellIndex, fields[i], 5);
								}
							}
						} else if (fields[i] == null || fields[i].equals("") || fields[i].equals(" ")
								|| fields[i].equals("\"\"") || fields[i].equals("\" \"")) {
							// Both branches make the same setCellBlank call, so every
							// blank-looking value is written the same way.
							if (fields[i] == null || !(fields[i].length() == 0)) {
								writer.setCellBlank(cellIndex, 3);
							} else {
								writer.setCellBlank(cellIndex, 3);
							}
						} else {
							writer.setCellValue(cellIndex, fields[i], 1);
						}
						cellIndex++;
					}
					writer.endRow();
					rowIndex++;
				}
			}
			// The whole file is written in one call, after every row has been added.
			writer.write(outputFileName);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Expects, in order: the output path, the description file, the data file and a headers flag.
	 * Any arguments beyond the fourth are ignored.
	 */
	public static void main(String[] args) {
		long startTime = 0;
		long endTime = 0;

		// With fewer than four arguments, usage is printed to standard error and the process exits
		// with ERROR_INSUFFICIENT_ARGS before args[3] is read.
		if (args.length < 4) {
			System.err.println("SPSSExcel2007Writer: ERROR_INSUFFICIENT_ARGS");
			System.err.println("Parameters:");
			System.err.println("  outFileName  - name of the XSLX file to create.");
			System.err.println("  descFileName - name of the raw data file description file.");
			System.err.println("  datafileName - name of the raw data file.");
			System.err.println("  writeHeaders - yes|no whether or not to write column headers.");
			System.exit(ERROR_INSUFFICIENT_ARGS);
		}
		startTime = System.currentTimeMillis();
		boolean writeHeaders = false;
		// Only "yes", in any letter case, turns headers on. Any other value, including "true",
		// turns them off.
		if (args[3].equalsIgnoreCase("yes")) {
			writeHeaders = true;
		}
		startTime = System.currentTimeMillis();
		// Only generateXLSFile is used here. On success the elapsed time in milliseconds is
		// printed before exiting with SUCCESS.
		if (ExcelWorkbookWriterHelper.generateXLSFile(args[0], args[1], args[2], writeHeaders)) {
			endTime = System.currentTimeMillis();
			System.out.println("SPSSExcel2007Writer: SUCCESS");
			System.out.println("Time taken: " + (endTime - startTime));
			System.exit(SUCCESS);
		} else {
			System.err.println("SPSSExcel2007Writer: ERROR_EXECUTION");
			System.exit(ERROR_EXECUTION);
		}
	}

	/**
	 * Enum that defines format constants.
	 */
	enum FormatType {
		// Format types
		FMTGEN(0), FMTNUM(1), FMTDOLLAR(2), FMTPCT(3), FMTDATE(4), FMTTIME(5), FMTDATETIME(6), FMTCUSTOM(
				7),
		// Other associated attributes.
		ATTRNONE(0), ATTRCOMMASEP(1), ATTRDMMMYYYY(2), ATTRHHMMSS(4),
		// Other associated defs.
		DEFDECIMALS(2), MAXDECIMALS(30);

		/**
		 * Holds the constructor's int as a decimal string, for example FMTDATE gives "4". Several
		 * constants share a code: FMTGEN and ATTRNONE are both "0", and FMTDATE and ATTRHHMMSS are
		 * both "4".
		 */
		private String mValue = "0";

		/**
		 * The code is returned as a String so it can be compared, ignoring case, with the
		 * format-type field read from the description file.
		 */
		String getValue() {
			return mValue;
		}

		FormatType(int type) {
			mValue = Integer.toString(type);
		}
	}
}
