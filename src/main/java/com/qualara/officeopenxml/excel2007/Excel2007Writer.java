/*
 * Converts two delimited text files into an XLSX workbook: a headers file whose lines hold a
 * quoted column name and a type code, and a data file with one delimited row per line. The headers
 * are read first into a reusable first row and a list of per-column types, and each data line is
 * then typed cell by cell against that list. Rows go into the current worksheet until the
 * per-sheet cap is reached. At that point the sheet's dimension is sealed, a fresh worksheet is
 * added and the header row is repeated. The package is only written out by the final close call.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.util.TemporaryObjects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetData;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

public class Excel2007Writer 
{
	private static final int MAX_EXCEL2007_ROWS_PER_SHEET = 1048574;
	
	/**
	 * Returns true once the package has been closed, and false after any exception, whose stack
	 * trace is printed.
	 */
	public boolean generateXLSXFile(String sFullExcelXlsxFileName, String sFullWorksheetHeadersFileName,
									String sFullWorksheetDataFileName, boolean bGenerateHeaders)
	{
		int iIndx = 0;
		int iCurrentCol = 0;
		ClassLoader oClassLoader;
		int iMaxExcelRowsPerSheet = MAX_EXCEL2007_ROWS_PER_SHEET;
		String sExcelMaxRows;
		
		//Ensure that the correct classloader is used
		oClassLoader = getClass().getClassLoader();
		// The context class loader is switched to this class's loader and is not restored when the
		// method returns.
		Thread.currentThread().setContextClassLoader(oClassLoader);
		
		try
		{
			XLSXPackageWriter oPkgWriter = new XLSXPackageWriter(new File(sFullExcelXlsxFileName));
			Vector<String> oVecVarDataType = new Vector<String>();
			String sLine;
			
			// If the property sets a maximum number of sheet rows, use it instead of the default value (MAX_EXCEL2007_ROWS_PER_SHEET)
			sExcelMaxRows = System.getProperty("max.excel.sheet.rows");
			// Values above the default are ignored, so the property can only lower the cap; text
			// that does not parse leaves the default in place.
			if (sExcelMaxRows != null) {
				try {
					Integer iTmpHolder = Integer.parseInt(sExcelMaxRows);
					if (iTmpHolder.intValue() <= iMaxExcelRowsPerSheet)
						iMaxExcelRowsPerSheet = iTmpHolder.intValue();
				}
				catch (NumberFormatException oNFE) {
				}
			}

			//Read the headers
			BufferedReader oRdrHeaders = new BufferedReader(new FileReader(sFullWorksheetHeadersFileName));
			
			// The header row is always row 1, since iIndx is still 0 here.
			Row oRowHeaders = new Row();
			oRowHeaders.setR((long)(iIndx + 1));
			
			while((sLine = oRdrHeaders.readLine()) != null)
			{
				String[] sHeaderAttribs = sLine.split(TemporaryObjects.TEMP_FILE_DELIMITER_REGEX);
				
				// Only two-field lines record a type. iCurrentCol still advances for every line,
				// so it counts header lines rather than typed columns.
				if(sHeaderAttribs.length == 2)
				{
					//Strip double-quotes from the header name
					if(sHeaderAttribs[0].length() > 2)
					{
						C c = new C();
						
						c.deleteS();
						c.deleteCm();
						c.deletePh();
						c.deleteVm();
						
						c.setR(XlsxCellRangeHelper.excelColumnIndexToStr(iCurrentCol) + Integer.toString(iIndx+1));
						c.setT(ST_CellType.INLINESTR);
						Is oIstring = new Is();
						oIstring.setT(sHeaderAttribs[0].substring(1, sHeaderAttribs[0].length() - 1));
						c.setIs(oIstring);
						oRowHeaders.addC(c);
					}
					// The order of this list decides how each data field is typed, by position.
					oVecVarDataType.add(sHeaderAttribs[1]);
				}	
				iCurrentCol++;
			}
			
			// Create a worksheet 
			Worksheet oWorksheet = oPkgWriter.addWorksheet();
			CT_WorksheetSheetData oSheetData = oWorksheet.getCT_WorksheetSheetData();
			CT_SheetDimension oSheetDim = oWorksheet.getCT_WorksheetDimension();
			
			//Add the headers
			if(bGenerateHeaders)
			{
				// The span runs from 1 to the header line count; with four header lines it is
				// "1:4".
				oRowHeaders.addSpans("1:" + Integer.toString(iCurrentCol));
				oSheetData.addRow(oRowHeaders);
				// iIndx counts the rows already placed in the current sheet, header included, so
				// the next row number is iIndx + 1.
				iIndx++;
			}
			
			oRdrHeaders.close();
			
			//Generate worksheets containing at most iMaxExcelRowsPerSheet rows
			//Read the data and write it to the sheets
			BufferedReader oRdrData = new BufferedReader(new FileReader(sFullWorksheetDataFileName));
			while ((sLine = oRdrData.readLine()) != null)
			{
				// With a cap of 3 and headers on, the sheet holds header row 1 and data rows 2 and
				// 3. iIndx is then 3, so the dimension ends at row 3 before the new sheet starts.
				if (iIndx >= iMaxExcelRowsPerSheet)
				{
					oWorksheet.setCT_WorksheetSheetData(oSheetData);
					String sCellRef = XlsxCellRangeHelper.excelColumnIndexToStr(iCurrentCol - 1) + Integer.toString(iIndx);
					oSheetDim.setRef("A1:" + sCellRef);
					oWorksheet.setCT_WorksheetDimension((CT_WorksheetDimension)oSheetDim);
					
					//Add a new worksheet
					oWorksheet = oPkgWriter.addWorksheet();
					oSheetData = oWorksheet.getCT_WorksheetSheetData();
					oSheetDim = oWorksheet.getCT_WorksheetDimension();
					//Reset the content row counter
					iIndx = 0;
					
					//Add the headers
					if(bGenerateHeaders)
					{
						oRowHeaders.addSpans("1:" + Integer.toString(iCurrentCol));
						oSheetData.addRow(oRowHeaders);
						iIndx++;
					}
				}
				
				String[] sRowData = sLine.split(TemporaryObjects.TEMP_FILE_DELIMITER_REGEX);
				
				// Lines whose field count differs from the number of typed columns are dropped
				// without advancing iIndx, so no row number gap appears.
				if(sRowData.length == oVecVarDataType.size())
				{
					Row oRowData = new Row();
					oRowData.setR((long)(iIndx + 1));
					
					for(int i = 0; i < sRowData.length; i++)
					{
						C c = new C();
						c.setR(XlsxCellRangeHelper.excelColumnIndexToStr(i) + Integer.toString(iIndx+1));
						
						//Remove the style, comment, phonetic and value metadata attributes
						c.deleteS();
						c.deleteCm();
						c.deletePh();
						c.deleteVm();
						
						//Assign the cell type
						if(oVecVarDataType.get(i).equalsIgnoreCase(ST_CellType.N.toString()) && !sRowData[i].equals(""))
						{
							//Sometimes double-quotes are in numeric format, strip them out
							if (sRowData[i].charAt(0) == 0x22 && sRowData[i].charAt(sRowData[i].length() - 1) == 0x22)
							{
								c.setT(ST_CellType.INLINESTR);
								Is oIstring = new Is();
								oIstring.setT(sRowData[i].substring(1, sRowData[i].length() - 1));
								c.setIs(oIstring);
								oRowData.addC(c);
							}
							else
							{
								c.setT(ST_CellType.N);
								c.setV(sRowData[i]);
								oRowData.addC(c);
							}
						}
						else if(oVecVarDataType.get(i).equalsIgnoreCase(ST_CellType.S.toString()) && sRowData[i].length() > 2)
						{
							//Strip double-quotes 
							c.setT(ST_CellType.INLINESTR);
							Is oIstring = new Is();
							oIstring.setT(sRowData[i].substring(1, sRowData[i].length() - 1));
							c.setIs(oIstring);
							oRowData.addC(c);
						}
						else if(oVecVarDataType.get(i).equalsIgnoreCase("D"))
						{
							//Translate the numeric julian value to a date string for insertion into an XLSX document
							c.setT(ST_CellType.INLINESTR);
							Is oIstring = new Is();
							// The date is written as inline text in mm/dd/yyyy form, not as a
							// numeric cell.
							oIstring.setT(StyleSheetData.getDateFromJulianInteger(sRowData[i], "mm/dd/yyyy"));
							c.setIs(oIstring);
							oRowData.addC(c);
						}
						else if(sRowData[i] != null && !sRowData[i].equals("") && 
								!sRowData[i].equals(" ") && !sRowData[i].equals("\"\"") && 
								!sRowData[i].equals("\" \"") )
						{
							c.setT(ST_CellType.INLINESTR);
							Is oIstring = new Is();
							oIstring.setT(sRowData[i]);
							c.setIs(oIstring);
							oRowData.addC(c);
						}
					}
					
					// Every data row declares the header width as its span, even when some cells
					// were skipped.
					oRowData.addSpans("1:" + Integer.toString(iCurrentCol));
					oSheetData.addRow(oRowData);
					
					iIndx++;
				}
			}	
			oRdrData.close();
			// Seals the last, possibly partial, sheet the same way as the full sheets in the loop
			// above.
			oWorksheet.setCT_WorksheetSheetData(oSheetData);
			
			//Set the worksheet dimension
			String sCellRef = XlsxCellRangeHelper.excelColumnIndexToStr(iCurrentCol-1) + Integer.toString(iIndx);
			oSheetDim.setRef("A1:" + sCellRef);
			
			oWorksheet.setCT_WorksheetDimension((CT_WorksheetDimension)oSheetDim);
			
			//Write the XLSX document
			oPkgWriter.close();
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
}
