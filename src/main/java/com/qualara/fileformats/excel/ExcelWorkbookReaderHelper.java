/*
 * Static helpers that reach into the legacy binary reader's POI workbook and sheet to get data the
 * abstract reader interface does not offer: sheet names, a cell's data-format index and pattern
 * string, a date cell as an Excel serial number, and a cell string. Each helper except the
 * password check acts only when given an ExcelBIFF8Reader and otherwise returns a default such as
 * null, 0.0 or CELL_TYPE_BLANK. The cell helpers read from the sheet that the reader's
 * getHSSFSheet returns, looking up the row, then the cell, then its style, and stopping at the
 * first missing one.
 */
package com.qualara.fileformats.excel;

import com.qualara.fileformats.excel.biff8.ExcelBIFF8Reader;

import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.util.RecordFormatException;

public class ExcelWorkbookReaderHelper
{
	/**
	 * The file is parsed with POI's HSSFWorkbook, and false is returned only if that parse
	 * succeeds. A RecordFormatException gives true, and any other exception leaves the starting
	 * value of true, so an unreadable or non-Excel file is also reported as protected.
	 */
	public static boolean checkXLFilePswdProtection(String inFilePath)
	{
		FileInputStream 	fis;
		boolean 			isPasswordProtected;
		
		isPasswordProtected = true;
    	try	
		{
			fis = new FileInputStream(inFilePath);
			new HSSFWorkbook(fis);
			isPasswordProtected = false;
		}
    	catch (RecordFormatException ex)
		{
			isPasswordProtected = true;		
		}
    	catch (Exception ex)
		{
		}
    	
    	return isPasswordProtected;
	}
	
	/**
	 * Return the list of worksheet names or null
	 * if the data is stored in XLSX
	 * 
	 * @param inReader
	 * 
	 * @return
	 */
	public static String[] readXLSheetNames(ExcelWorkbookReader inReader)
	{
		String[]	ret = null;
		
		if(inReader != null && inReader instanceof ExcelBIFF8Reader)
		{
			ExcelBIFF8Reader	reader = (ExcelBIFF8Reader)inReader;
			HSSFWorkbook		wb = reader.getHSSFWorkbook();
			int					numSheets = wb.getNumberOfSheets();
			
			// The array has one entry per workbook sheet, in the workbook's sheet order.
			ret = new String[numSheets];
			for(int i=0; i<numSheets; i++)
				ret[i] = new String(wb.getSheetName(i));
		}
		
		return ret;
	}
	
	/**
	 * Returns the style's numeric data-format index. A missing row, cell or style, or a reader
	 * that is not BIFF8, yields CELL_TYPE_BLANK, whose value is 3.
	 */
	public static int getCellFormatIndex(ExcelWorkbookReader inReader, int inRowNum, int inCellNum)
	{
		int					ret = ExcelWorkbookReader.CELL_TYPE_BLANK;
		
		if(inReader != null && inReader instanceof ExcelBIFF8Reader)
		{
			ExcelBIFF8Reader	reader = (ExcelBIFF8Reader)inReader;
			HSSFSheet			hssfSheet = reader.getHSSFSheet();
			HSSFRow				hssfRow = hssfSheet.getRow(inRowNum);
			
			if(hssfRow == null)
			{
				ret = ExcelWorkbookReader.CELL_TYPE_BLANK;
			}
			else
			{
				// The column is narrowed to short for POI's getCell, so it must fit in a short.
				HSSFCell	hssfCell = hssfRow.getCell((short)inCellNum);
				
				if(hssfCell == null)
				{
					ret = ExcelWorkbookReader.CELL_TYPE_BLANK;
				}
				else
				{
					HSSFCellStyle cs = hssfCell.getCellStyle();
					
					if (cs == null)
						ret = ExcelWorkbookReader.CELL_TYPE_BLANK;
					else
					{
						short format = cs.getDataFormat();
						
						ret = format;
					}
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Return the data format string of the specified cell or null
	 * if the data is stored in XLSX or the cell has no style
	 * 
	 * @param inReader
	 * 
	 * @return
	 */
	public static String getCellFormatString(ExcelWorkbookReader inReader, int inRowNum, int inCellNum)
	{
		String	ret = null;
		
		if(inReader != null && inReader instanceof ExcelBIFF8Reader)
		{
			ExcelBIFF8Reader	reader = (ExcelBIFF8Reader)inReader;
			HSSFSheet			hssfSheet = reader.getHSSFSheet();
			HSSFRow				hssfRow = hssfSheet.getRow(inRowNum);
			
			if(hssfRow == null)
			{
				ret = null;
			}
			else
			{
				HSSFCell	hssfCell = hssfRow.getCell((short)inCellNum);
				
				if(hssfCell == null)
				{
					ret = null;
				}
				else
				{
					HSSFCellStyle cs = hssfCell.getCellStyle();
					
					if (cs == null)
						ret = null;
					else
					{
						short format = cs.getDataFormat();
						
						HSSFWorkbook        wb = reader.getHSSFWorkbook();
	        
						// The workbook's data-format table maps the style's format index to its
						// pattern string.
						HSSFDataFormat dataf = wb.createDataFormat();
						
						String formatString = dataf.getFormat(format);
						
						ret = formatString;
					}
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * inCellType is used as a format index, for example a value from getCellFormatIndex, and is
	 * mapped to its pattern through the workbook's format table.
	 */
	public static String getFormatStringData(ExcelWorkbookReader inReader, short inCellType)
	{
		String	ret = null;
		
		if(inReader != null && inReader instanceof ExcelBIFF8Reader)
		{
			ExcelBIFF8Reader	reader = (ExcelBIFF8Reader)inReader;
			HSSFWorkbook        wb = reader.getHSSFWorkbook();
        
			HSSFDataFormat dataf = wb.createDataFormat();
			
			ret = dataf.getFormat(inCellType);
		}
		
		return ret;
	}
	
	/**
	 * The cell's Date is turned back into Excel's serial day number by HSSFDateUtil. A missing row
	 * or cell gives 0.0.
	 */
	public static double getDateCellValue(ExcelWorkbookReader inReader, int inRowNum, int inCellNum)
	{
		double	ret = 0.0;
		
		if(inReader != null && inReader instanceof ExcelBIFF8Reader)
		{
			ExcelBIFF8Reader	reader = (ExcelBIFF8Reader)inReader;
			HSSFSheet			hssfSheet = reader.getHSSFSheet();
			HSSFRow				hssfRow = hssfSheet.getRow(inRowNum);
			
			if(hssfRow == null)
			{
				ret = 0.0;
			}
			else
			{
				HSSFCell	hssfCell = hssfRow.getCell((short)inCellNum);
				
				if(hssfCell == null)
				{
					ret = 0.0;
				}
				else
					ret = HSSFDateUtil.getExcelDate(hssfCell.getDateCellValue());
			}
		}
		
		return ret;
	}
	
	public static String getCellUnicodeString(ExcelWorkbookReader inReader, int inRowNum, int inCellNum)
	{
		String	ret = null;
		
		try{
	        if(inReader != null && inReader instanceof ExcelBIFF8Reader)
			{
				ExcelBIFF8Reader	reader = (ExcelBIFF8Reader)inReader;
				String				uniString = reader.getCellString(inRowNum, inCellNum);
				
				// Any exception makes the result null, including the NullPointerException raised
				// when getCellString returns null.
				ret = new String(uniString.getBytes("UTF-8"),"UTF-8");
		 	}
		}
		catch(Exception ex){
			ret = null;
		}
		
		return ret;
	}
}
