package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.package_2006.OOXMLPackagePasswordProtectedException;
import com.qualara.util.TemporaryObjects;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.Iterator;

import org.exolab.castor.xml.Unmarshaller;
import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Si;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

/**
 * 
 *         <h2>Abstract</h2> <blockquote> The Excel2007ReaderHelper encapsulates the methods needed to import data from Excel OXML
 *         files. </blockquote>
 * 
 *         <h2>Example</h2>
 * 
 *         <pre>
 * Excel2007ReaderHelper xlsxReaderHelper = new Excel2007ReaderHelper();
 * try
 * {
 * 	xlsxReaderHelper.createExcel2007Reader(&quot;MyOXMLFile.xlsx&quot;);
 * 	for (int sheet = 0; sheet &lt; xlsxReaderHelper.getCountOfWorkSheets(); sheet++)
 * 	{
 * 		String outDirName = &quot;C:\\&quot;;
 * 		File idescOutputFile;
 * 		idescOutputFile = File.createTempFile(&quot;descOut_&quot;, null, new File(outDirName));
 * 		System.out.println(&quot;desc output filename = &quot; + idescOutputFile.getAbsolutePath());
 * 		File idataOutputFile;
 * 		idataOutputFile = File.createTempFile(&quot;dataOut_&quot;, null, new File(outDirName));
 * 		System.out.println(&quot;data output filename = &quot; + idataOutputFile.getAbsolutePath());
 * 		// Get the sheet data to the temp files via the helper function
 * 		rcFromHelper = xlsxReaderHelper.generateSheetDataTempFiles(sheet + 1, idescOutputFile.getAbsolutePath(), idataOutputFile
 * 				.getAbsolutePath(), xlsxReaderHelper.getFileStats(sheet + 1));
 * 	}
 *         xlsxReaderHelper.closeExcel2007Reader();
 * 	xlsxReaderHelper = null;
 * }
 * catch (Exception ex)
 * {
 * 	return -999;
 * }
 * </pre>
 */
public class Excel2007ReaderHelper
{
	/********************************************************************************
	 * Name: copyright Desc: Returns the copyright notice
	 *******************************************************************************/
	static String copyright()
	{
		return "\n\nLicensed Materials - Property of Acme\nAcme Products: Statistics Common\n(C) Copyright Acme Corp. 1989, 2011.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	}

	/**
	 * reader handle
	 */
	Excel2007Reader fReader = null;

	/********************************************************************************
	 * Name: Excel2007ReaderHelper Desc: Default constructor
	 *******************************************************************************/
	public Excel2007ReaderHelper()
	{

	}

	/********************************************************************************
	 * Name: createExcel2007Reader Desc: Creates the an Excel 2007 reader for the given file name
	 * 
	 * @throws Exception
	 *******************************************************************************/
	public void createExcel2007Reader(final String filename) throws Exception
	{
		setClassLoaderContext();

		// Only the first call opens a file; later calls keep the reader that already exists, even
		// when they pass a different filename.
		if (fReader == null)
		{
			fReader = new Excel2007Reader(filename);
		}
	}

	/********************************************************************************
	 * Name: closeExcel2007Reader Desc: Closes/destroys the Excel 2007 reader
	 *******************************************************************************/
	public void closeExcel2007Reader()
	{
		// Errors on close are swallowed. fReader is not set back to null, so createExcel2007Reader
		// will not open a new reader after this.
		if (fReader != null)
		{
			try
			{
				fReader.close();
			}
			catch (Exception ex)
			{
			}
		}
	}

	/** Name: IsFilePswdProtected Desc: Checks if the given xlsx file is password protected
	 *******************************************************************************/
	public static boolean IsFilePswdProtected(final String filename)
	{
		// The instance created here is discarded at once.
		new Excel2007ReaderHelper();

		setClassLoaderContext();

		boolean protectedFile = false;

		SPSSExcel2007Reader reader;
		try
		{
			// Try loading the file
			reader = new SPSSExcel2007Reader(filename, true);
			// Any failure other than password protection gives false, so false does not prove the
			// file is readable.
			reader.close();
		}
		catch (OOXMLPackagePasswordProtectedException oopp)
		{
			oopp.printStackTrace();
			protectedFile = true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return protectedFile;
	}

	/**
	 * Desc: Gets the count of worksheets
	 * 
	 * @return integer count
	 */
	public int getCountOfWorkSheets()
	{
		String[] worksheetNames;

		if (fReader == null)
		{
			return -1;
		}
		else
		{
			worksheetNames = fReader.getAvailableWorksheetNames();
			return worksheetNames.length;
		}
	}

	/**
	 * Desc: Gets the sheet name for a sheet at the given index
	 * 
	 * @return string name
	 */
	public String getSheetName(int index)
	{
		String[] worksheetNames;

		String returnStr = null;

		if (fReader == null)
		{
			return null;
		}
		else
		{
			worksheetNames = fReader.getAvailableWorksheetNames();
			// An index at or past the sheet count gives null rather than throwing.
			if (worksheetNames.length > index)
			{
				returnStr = worksheetNames[index];
			}
		}
		return returnStr;
	}

	/**
	 * Desc: Gets the sheet ID from a sheet name
	 * 
	 * @return sheet index, or -1 if not found
	 */
	public int findSheetIdFromName(String findSheetName) throws Exception
	{
		String[] worksheetNames;

		if (fReader == null)
		{
			return -1;
		}
		else
		{
			worksheetNames = fReader.getAvailableWorksheetNames();
			for (int sheet = 0; sheet < worksheetNames.length; sheet++)
			{
				if (worksheetNames[sheet].equals(findSheetName))
				{
					// The index returned is 0-based, while getFileStats and
					// generateSheetDataTempFiles take 1-based sheet ids.
					return sheet;
				}
			}
		}
		return -1;
	}

	/**
	 * Desc: Gets the dimension of the given worksheet
	 * 
	 * @param sheetId
	 *            the worksheet id: 1...n
	 * @return int array [0] startCol [1] endCol [2] startRow [3] endRow
	 */
	public int[] getFileStats(int sheetId)
	{
		// Order of the result: start column, end column, start row, end row; all zeros when there
		// is no reader or no dimension.
		int[] ret = { 0, 0, 0, 0 };

		String worksheetDimensionDesc = null;
		String worksheetRange = null;

		XlsxCellRangeHelper da_oxml_helper = null;

		if (fReader == null)
		{
			return ret;
		}

		worksheetDimensionDesc = fReader.getWorksheetDimensionByWorksheetId(sheetId);
		if (worksheetDimensionDesc != null)
		{
			// The range is taken from between the first and the last double quote of the dimension
			// text returned by the reader.
			worksheetRange = worksheetDimensionDesc.substring(worksheetDimensionDesc.indexOf("\"") + 1, worksheetDimensionDesc
					.lastIndexOf("\""));
			da_oxml_helper = new XlsxCellRangeHelper();
			da_oxml_helper.ExcelCellRngToCellRect(worksheetRange);
			ret[0] = da_oxml_helper.getLeft();
			ret[1] = da_oxml_helper.getRight();
			ret[2] = da_oxml_helper.getTop();
			ret[3] = da_oxml_helper.getBottom();
		}
		return ret;

	}

	/**
	 * Desc: Check if the file is in 1904 mode
	 * 
	 * @return true if the workbook uses the 1904 date system
	 */

	public boolean isWorkbookIn1904Mode()
	{
		boolean rc = false;

		if (fReader != null)
		{
			rc = fReader.isWorkbookIn1904Mode();
		}

		return rc;

	}

	/**
	 * Desc: Gets the sheet content to the two definition temporary files, one for the headers and second for the data
	 * 
	 * @param sheetId
	 *            the worksheet id: 1...n
	 * @param descTempFilename
	 *            the temp filename of the desc file to write to
	 * @param dataTempFilename
	 *            the temp filename of the data temp file to write to
	 * @int[] sheet stats, 0 start col, 1 end col, 2 start row, 3 end row
	 * @return 0 no error, otherwise a return code indicating an error
	 */
	public int generateSheetDataTempFiles(int sheetId, String descTempFilename, String dataTempFilename, int[] fileStats)
			throws Exception
	{

		BufferedWriter descFileBW = null;
		BufferedWriter dataFileBW = null;

		int rc = 0;

		Iterator<String> worksheetRowIterator = null;

		if (fReader == null)
		{
			return -1;
		}

		// Load up the shared strings cache if used
		fCtssts = fReader.getSharedStrings();
		fSharedStringsEncoding = fReader.getSharedStringsEncoding();

		// Load the style sheet
		fStyleData = fReader.getStyleSheetData();

		// Get the worksheets...
		fReader.getAvailableWorksheetNames();

		// Create writers for the desc and data files
		OutputStreamWriter werDescWriter = new OutputStreamWriter(new FileOutputStream(descTempFilename), fSharedStringsEncoding);
		descFileBW = new BufferedWriter(werDescWriter);
		OutputStreamWriter werDataWriter = new OutputStreamWriter(new FileOutputStream(dataTempFilename), fSharedStringsEncoding);
		dataFileBW = new BufferedWriter(werDataWriter);

		worksheetRowIterator = fReader.getWorksheetRowIteratorByWorksheetId(sheetId);
		if (worksheetRowIterator != null)
		{
			writeWorksheetData(worksheetRowIterator, descFileBW, dataFileBW, fileStats);
		}

		// close the temp files
		dataFileBW.close();

		descFileBW.close();

		return rc;
	}

	/**
	 * CellData
	 * 
	 * A helper class to hold the cell attributes extracted from the cell data
	 * 
	 */
	private class CellData
	{
		public String fRef = null;
		public String fValue = null;
		public String fType = null;
		public int fSize = 0;
		public int fDecimals = 0;
	}

	/**
	 * writeWorksheetData
	 * 
	 * @param iterator
	 *            the worksheet iterator
	 * @param descFileBW
	 *            the desc file
	 * @param dataFileBW
	 *            the data file
	 * @throws Exception
	 */
	private void writeWorksheetData(Iterator iterator, BufferedWriter descFileBW, BufferedWriter dataFileBW, int[] fileStats)
			throws Exception
	{
		Excel2007ReaderHelper.CellData cell = null;

		Row rowData = new Row();
		StringReader stringReader = null;
		Unmarshaller unmarshaller = null;

		int rowCounter = 0;

		unmarshaller = new Unmarshaller(rowData);

		unmarshaller.setIgnoreExtraAttributes(true);
		unmarshaller.setIgnoreExtraElements(true);
		unmarshaller.setValidation(false);
		unmarshaller.setWhitespacePreserve(false);

		if (iterator != null)
		{
			int startCol = fileStats[0];
			int endCol = fileStats[1];
			int startRow = fileStats[2]; // 0 indexed
			int endRow = fileStats[3];

			// An all-zero stats array means no dimension was found; a range is then taken from a
			// freshly built dimension element instead.
			if ((startCol == 0) && (endCol == 0) && (startRow == 0) && (endRow == 0))
			{
				CT_WorksheetDimension dimension = new CT_WorksheetDimension();
				String ref = dimension.getRef();

				XlsxCellRangeHelper da_oxml_helper = null;
				da_oxml_helper = new XlsxCellRangeHelper();
				da_oxml_helper.ExcelCellRngToCellRect(ref);

				startCol = da_oxml_helper.getLeft(); // 1...n
				endCol = da_oxml_helper.getRight();
				startRow = da_oxml_helper.getTop();
				endRow = da_oxml_helper.getBottom();
			}

			// Work out default size and number of decimal places if column too
			CellData[] descCellData = new CellData[endCol - startCol + 1];
			// Column names are generated starting from endCol, not startCol; fRef is not read
			// again in this method.
			int colCode = endCol;
			for (int i = 0; i < (descCellData.length); i++)
			{
				descCellData[i] = new CellData();
				descCellData[i].fRef = XlsxCellRangeHelper.excelColumnIndexToStr(colCode++);
			}

			cell = new CellData();

			// Rows above startRow are skipped, but the very first one is kept in fRowOneData
			// because it supplies the column labels for the desc file.
			while ((rowCounter) < startRow)
			{
				if (iterator.hasNext())
				{
					if (rowCounter == 0)
					{
						// We need to grab the row from here
						fRowOneData = (String) iterator.next();
					}
					else
					{
						// discard
						iterator.next();
					}
				}
				rowCounter++; // allow for row/column label data
			}

			for (int rowNo = startRow; rowNo <= endRow; rowNo++)
			{
				if (iterator.hasNext())
				{
					String rowStr = (String) iterator.next();
					// When startRow is 0 the skip loop above never runs, so the label row is taken
					// from rowStr here; rowStr is still processed as data.
					if (rowCounter == 0)
					{
						fRowOneData = rowStr;
					}

					rowCounter++; // allow for row/column label data

					C[] colArray = null;

					if (rowStr != null)
					{
						stringReader = new StringReader(rowStr);
						rowData.removeAllC();
						try
						{
							rowData = (Row) unmarshaller.unmarshal(stringReader); // unmarshal straight into the Java object
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}

						// Load the row details up into our array..
						colArray = rowData.getC();
					}

					int cellRefCol = 0;
					int cellOrginalRefCol = 0;
					for (int colNo = startCol; colNo <= endCol; colNo++)
					{

						// When the row has fewer cells than the sheet's column span, every column
						// left over gets an empty field so each data line keeps endCol - startCol
						// + 1 delimited fields.
						if (cellOrginalRefCol > (colArray.length - 1))
						{
							// Write out the empty string and continue to next
							dataFileBW.write("");
							dataFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
							cellRefCol++;
							continue;
						}

						// Cells are matched to columns by their own reference, not by their
						// position, because a row element omits empty cells; a gap in colArray
						// must still come out as an empty field.
						int cellNoColReference = XlsxCellRangeHelper.excelColumnStrToColumnInt(colArray[cellOrginalRefCol].getR());

						// colNo is compared with an offset of one, so a cell whose column number
						// is more than colNo + 1 is treated as lying further right and its slot is
						// written empty; the same cell is then tried again on the next column.
						if (cellNoColReference > colNo + 1)
						{
							// Write out the empty string and continue to next
							dataFileBW.write("");
							dataFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
							cellRefCol++;
							continue;
						}

						// Otherwise process the cell as normal
						getCellInfo(colArray[cellOrginalRefCol++], cell);

						// Increase the desc cell size and decimals if needed
						if ((descCellData[cellRefCol].fSize < cell.fSize) && (!cell.fValue.equals(SYSTEM_MISSING_VALUE)))
						{
							descCellData[cellRefCol].fSize = cell.fSize;
						}
						if ((descCellData[cellRefCol].fDecimals < cell.fDecimals)
								&& (!cell.fValue.equals(SYSTEM_MISSING_VALUE)))
						{
							descCellData[cellRefCol].fDecimals = cell.fDecimals;
						}
						// While rowCounter is 1, that is on the first data row read when startRow
						// is 0, the column is forced to numeric; later non-missing cells overwrite
						// it with their own type.
						if ((rowCounter == 1) && (endRow > 0)) // can't assume first row is numeric
						{
							descCellData[cellRefCol].fType = ST_CellType.N.toString();
						}
						else if (((descCellData[cellRefCol].fType == null) || (descCellData[cellRefCol].fType != ST_CellType.S.toString()))
								&& (cell.fValue != null) && (!cell.fValue.equals(SYSTEM_MISSING_VALUE)))
						{
							descCellData[cellRefCol].fType = cell.fType;
						}

						// Write out the Excel value (Spreadsheet ML
						// cell-type strings are quoted)
						if ((cell.fValue == null) || (cell.fType == null))
						{
							dataFileBW.write("");
						}
						else if (cell.fType.equals(ST_CellType.S.toString()) || cell.fType.equals(ST_CellType.INLINESTR.toString())
								|| cell.fType.equals(ST_CellType.STR.toString()))
						{
							dataFileBW.write("\"");
							dataFileBW.write(cell.fValue);
							dataFileBW.write("\"");
						}
						else
						{
							dataFileBW.write(cell.fValue);
						}

						// Write delimiter
						dataFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
						cellRefCol++;
					}

					// Each sheet row becomes exactly one newline-terminated line in the data file,
					// so every row the iterator yields keeps its place even when all of its cells
					// are empty.
					dataFileBW.write("\n");
				}
			}

			// All done now just add descCellData info to the 'desc' file
			if (endRow >= 0) // Only if data rows
			{

				int cellRefCol = 0;
				int cellOrginalRefCol = 0;

				// work out the actual row/column label data
				stringReader = new StringReader(fRowOneData);
				rowData.removeAllC();
				// This runs after the data loop, so fRowOneData must have been set by now; when it
				// was never read, the StringReader gets a null argument.
				rowData = (Row) unmarshaller.unmarshal(stringReader); // unmarshal straight into the Java object

				// Load the row details up into our array..
				C[] rowarrays = rowData.getC();

				for (int colNo = startCol; colNo <= endCol; colNo++)
				{

					if (cellOrginalRefCol > (rowarrays.length - 1))
					{
						// Write out the empty string
						descFileBW.write("");
						descFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
					}
					else if (XlsxCellRangeHelper.excelColumnStrToColumnInt(rowarrays[cellOrginalRefCol].getR()) > colNo + 1)
					{
						// Write out the empty string
						descFileBW.write("");
						descFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
					}
					else
					{
						// Otherwise process the cell as normal

						getCellInfo(rowarrays[cellOrginalRefCol++], cell); // processin row array
						String value = cell.fValue;
						if (value != null)
						{
							descFileBW.write("\"" + value + "\"");
						}
						else
						{
							descFileBW.write("");
						}
						// Write delimiter
						descFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
					}

					// Want to keep int/float output same as before for ts draw command
					if ((descCellData[cellRefCol].fType != null) && (descCellData[cellRefCol].fType.equals(ST_CellType.S.toString())))
					{
						descFileBW.write(Integer.toString(2));
					}
					else if ((descCellData[cellRefCol].fType != null) && (descCellData[cellRefCol].fType.equals(ST_CellType.N.toString())))
					{
						descFileBW.write(Integer.toString(1));
					}
					else if (descCellData[cellRefCol].fType == null)
					{
						descFileBW.write(Integer.toString(2));
					}
					else
					{
						descFileBW.write(descCellData[cellRefCol].fType);
					}
					descFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
					descFileBW.write(Integer.toString(descCellData[cellRefCol].fSize));
					descFileBW.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
					descFileBW.write(Integer.toString(descCellData[cellRefCol].fDecimals));
					descFileBW.write("\n");
					cellRefCol++;
				}
			}
		}
	}

	/**
	 * 
	 * getCellInfo
	 * 
	 * @param celldata
	 * @throws Exception
	 */
	private void getCellInfo(C celldata, CellData cell) throws Exception
	{
		cell.fRef = celldata.getR();
		cell.fValue = "";
		cell.fType = ST_CellType.S.toString();
		cell.fSize = 0;
		cell.fDecimals = 0;

		// Read up the shared strings...
		ST_CellType celltype = celldata.getT();
		// A shared-string cell holds an index into fCtssts in its value; an index that is out of
		// range is clamped to the first or last entry and reported, not thrown.
		if ((celltype.equals(ST_CellType.S)) && (fCtssts != null))
		{
			int pos = Integer.parseInt(celldata.getV());
			if (pos >= fCtssts.length)
			{
				System.err.println("getCellInfo(): Requested shared string '" + pos + "' from array of strings size '" + fCtssts.length + "'");
				pos = fCtssts.length - 1;
			}
			if (pos < 0)
			{
				System.err.println("getCellInfo(): Requested shared string '" + pos + "' from array of strings size '" + fCtssts.length + "'");
				pos = 0;
			}
			// A rich-text shared string has no t element; its runs hold the text.
			cell.fValue = SPSSXLSXPackageReader.getText(fCtssts[pos]);
			cell.fType = ST_CellType.S.toString();
			// The size is counted in UTF-8 bytes, not characters, so a two-character value with
			// one accented letter has size 3.
			cell.fSize = cell.fValue.getBytes("UTF-8").length;
		}
		else if (celltype.equals(ST_CellType.INLINESTR))
		{
			cell.fValue = celldata.getIs().getT();
			cell.fType = ST_CellType.S.toString();
			cell.fSize = cell.fValue.getBytes("UTF-8").length;
		}
		else if ((celltype.equals(ST_CellType.N)) && (celldata.getS() == 0))
		{
			cell.fValue = celldata.getV();
			cell.fType = ST_CellType.N.toString();
			cell.fSize = 0;
			if (cell.fValue != null)
			{
				if (cell.fValue.indexOf("e+") >= 0)
				{
					cell.fDecimals = 0;
				}
				else
				{
					int pos = cell.fValue.indexOf('.');
					if (pos >= 0)
					{
						String tmp = cell.fValue.substring(pos);
						// Decimals are capped at 4; "3.14159" leaves ".14159", which is 5 digits,
						// so 4 is kept.
						cell.fDecimals = (tmp.length() - 1) > 4 ? 4 : tmp.length() - 1;
					}
				}
			}
		}
		else if ((celldata.getS() > 0) && (celldata.getV() != null))
		{
			// A styled cell whose format is numeric keeps its raw value; any other format, such as
			// a date, is converted by the style sheet, which returns the type, the value, the size
			// and the decimals as strings in that order.
			if (fStyleData.checkForNumericFormatCode(celldata.getS()))
			{
				cell.fValue = celldata.getV();
				cell.fType = ST_CellType.N.toString();
				cell.fSize = 0;
				int pos = cell.fValue.indexOf('.');
				if (pos >= 0)
				{
					String tmp = cell.fValue.substring(pos);
					cell.fDecimals = (tmp.length() - 1) > 4 ? 4 : tmp.length() - 1;
				}
			}
			else
			{
				String[] cellData = fStyleData.getFormatedCellData(celldata.getS(), celldata.getV());

				cell.fType = cellData[0];
				cell.fValue = cellData[1];
				cell.fSize = Integer.parseInt(cellData[2]);
				cell.fDecimals = Integer.parseInt(cellData[3]);
			}
		}
		else
		{
			cell.fValue = celldata.getV();
			cell.fType = ST_CellType.N.toString();
			cell.fSize = 0;

			if (cell.fValue != null)
			{
				int pos = cell.fValue.indexOf('.');
				if (pos >= 0)
				{
					String tmp = cell.fValue.substring(pos);
					cell.fDecimals = (tmp.length() - 1) > 4 ? 4 : tmp.length() - 1;
				}
			}
		}
	}

	/**
	 * setClassLoaderContext()
	 * 
	 * 
	 */
	public static void setClassLoaderContext()
	{
		// A context class loader is set only when there is none, because the unmarshalling library
		// loads its classes through it.
		if (Thread.currentThread().getContextClassLoader() == null)
		{
			Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
		}
	}

	/**
	 * main()
	 * 
	 * 
	 */
	public static void main(String[] args)
	{
		boolean oneBase = false;

		try
		{
			// Open the test file
			if (args.length < 1)
			{
				System.err.println("missing xlsx filename to read.");
				System.exit(-1);
			}
			if (args.length >= 2)
			{
				if (args[1].equalsIgnoreCase("yes"))
				{
					oneBase = true;
				}
			}

			System.out.println("Starting...");

			// Create a new Excel2007ReaderHelper object
			System.out.println("New ReaderHelper");
			long startTotal = System.currentTimeMillis();
			long startProfile = System.currentTimeMillis();
			long endProfile;
			long elapsedProfile;
			Excel2007ReaderHelper xlsxReaderHelper = new Excel2007ReaderHelper();
			endProfile = System.currentTimeMillis();
			elapsedProfile = endProfile - startProfile;
			System.out.println("...done.");
			System.out.println("Time taken: " + elapsedProfile + " (millisecs)");

			// Test the call to get the sheet name
			System.out.println("Creating ReaderHelper...");
			startProfile = System.currentTimeMillis();
			xlsxReaderHelper.createExcel2007Reader(args[0]);
			endProfile = System.currentTimeMillis();
			elapsedProfile = endProfile - startProfile;
			System.out.println("...done.");
			System.out.println("Time taken: " + elapsedProfile + " (millisecs)");

			System.out.println("Detecting date calc mode...");
			startProfile = System.currentTimeMillis();
			System.out.println("Is XLSX file using 1904 base date mode? " + (xlsxReaderHelper.isWorkbookIn1904Mode() ? "Yes" : "No"));
			endProfile = System.currentTimeMillis();
			elapsedProfile = endProfile - startProfile;
			System.out.println("...done.");
			System.out.println("Time taken: " + elapsedProfile + " (millisecs)");

			// Test the call to get the stype sheet name/s
			System.out.println("Extracting sheet names...");
			startProfile = System.currentTimeMillis();
			System.out.println("XLSX file contains " + xlsxReaderHelper.getCountOfWorkSheets() + " sheets;");
			for (int sheet = 0; sheet < xlsxReaderHelper.getCountOfWorkSheets(); sheet++)
			{
				System.out.println("\t" + xlsxReaderHelper.getSheetName(sheet));
			}
			endProfile = System.currentTimeMillis();
			elapsedProfile = endProfile - startProfile;
			System.out.println("...done.");
			System.out.println("Time taken: " + elapsedProfile + " (millisecs)");

			// Test the call to get the worksheet stats
			System.out.println("Getting sheet stats for...");
			startProfile = System.currentTimeMillis();
			for (int sheet = 0; sheet < xlsxReaderHelper.getCountOfWorkSheets(); sheet++)
			{
				System.out.print("\t" + xlsxReaderHelper.getSheetName(sheet) + "...");
				xlsxReaderHelper.getFileStats(sheet + 1);
				System.out.println("...done.");
			}
			endProfile = System.currentTimeMillis();
			elapsedProfile = endProfile - startProfile;
			System.out.println("...done.");
			System.out.println("Time taken: " + elapsedProfile + " (millisecs)");

			// Test data extraction to Temp files
			System.out.println("Dumping sheets to temp files...");
			startProfile = System.currentTimeMillis();
			for (int sheet = 0; sheet < xlsxReaderHelper.getCountOfWorkSheets(); sheet++)
			{
				// Find dimension data for required worksheet
				int[] fileStats = xlsxReaderHelper.getFileStats(sheet + 1);

				System.out.println("\t" + xlsxReaderHelper.getSheetName(sheet) + "...");

				// Check for really empty sheets
				if ((fileStats[0] == 0) && (fileStats[1] == 0) && (fileStats[2] == 0) && (fileStats[3] == 0))
				{
					System.out.println("\t\t* * * Empty Sheet * * *");
					continue;
				}

				File descOutputFile;

				descOutputFile = File.createTempFile("descOut_", null);
				String descOutputFileName = descOutputFile.getAbsolutePath();
				System.out.println("\t\tTo desc file " + descOutputFileName);
				File dataOutputFile;
				dataOutputFile = File.createTempFile("dataOut_", null);
				String dataOutputFileName = dataOutputFile.getAbsolutePath();
				System.out.println("\t\tTo data file " + dataOutputFileName);

				// Get the sheet data to the temp files via the helper function
				if (oneBase)
				{
					// With the second argument "yes", the start row is moved down one before
					// extraction.
					fileStats[2]++; // because we know first row of data is in row 2
				}
				xlsxReaderHelper.generateSheetDataTempFiles(sheet + 1, descOutputFileName, dataOutputFileName, fileStats);
				System.out.println("\t...done.");
			}
			endProfile = System.currentTimeMillis();
			elapsedProfile = endProfile - startProfile;
			System.out.println("...all done.");
			System.out.println("Time taken: " + elapsedProfile + " (millisecs)");

			// Check it all
			elapsedProfile = endProfile - startTotal;
			System.out.println("\nTotal Time taken: " + elapsedProfile + " (millisecs)");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

	}

	/** file reader objects and data */
	private Si[] fCtssts;
	private String fSharedStringsEncoding;
	private StyleSheetData fStyleData;
	private String fRowOneData;
	private static final String SYSTEM_MISSING_VALUE = "#NULL!";

}
