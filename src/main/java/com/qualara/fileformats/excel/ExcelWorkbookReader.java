package com.qualara.fileformats.excel;

import com.qualara.fileformats.excel.biff8.ExcelBIFF8Reader;
import com.qualara.fileformats.excel.xml.ExcelXLSXReader;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Cell type codes returned by getCellType are the CELL_TYPE_* constants below.
 */
public abstract class ExcelWorkbookReader
{
	public static final String					COPYRIGHT = "Copyright Example Analytics Corp. 2006 All rights reserved";

	public static final int CELL_TYPE_NUMERIC = 0;
	public static final int CELL_TYPE_STRING = 1;
	public static final int CELL_TYPE_FORMULA = 2;
	public static final int CELL_TYPE_BLANK = 3;
	public static final int CELL_TYPE_BOOLEAN = 4;
	public static final int CELL_TYPE_ERROR = 5;
	
	/**
	 * factory method to return the best implementation of ExcelWorkbookReader
	 * for the given file
	 * 
	 * @param inFilePath
	 * @return ExcelWorkbookReader the reader implementation
	 * 
	 * @throws Exception
	 */
	public static ExcelWorkbookReader createExcelReader(String inFilePath)
	throws Exception
	{
		ExcelWorkbookReader	ret = null;
		InputStream			in = new FileInputStream(inFilePath);
		
		try
		{
			ret = ExcelWorkbookReader.createExcelReader(in);
		}
		finally
		{
			in.close();
		}
		// The reader is returned after the file stream is closed, so implementations must finish
		// reading everything they need inside their constructor.
		return ret;
	}
	
	/**
	 * factory method to return the best implementation of ExcelWorkbookReader
	 * for the given stream
	 * 
	 * @param in
	 * @return ExcelWorkbookReader
	 * 
	 * @throws Exception
	 */
	public static ExcelWorkbookReader createExcelReader(InputStream in)
	throws Exception
	{
		ExcelWorkbookReader	ret = null;
		boolean				isXLSX;
		
		in = new BufferedInputStream(in);
		
		// XLSX files are zip archives and start with the "PK" signature
		in.mark(2);
		// Short-circuit evaluation means a first byte other than 'P' reads only one byte; either
		// way reset() below rewinds to the mark. An empty stream yields -1 and falls through to
		// BIFF8.
		if(in.read() == 'P' && in.read() == 'K')
			isXLSX = true;
		else
			isXLSX = false;
		// reset() must come before the stream is handed on, so the chosen reader sees the file
		// from its first byte, signature included.
		in.reset();
		
		if(isXLSX)
			ret = new ExcelXLSXReader(in);
		else
			ret = new ExcelBIFF8Reader(in);
		
		return ret;
	}
	
	public abstract void close();
	
	/**
	 * 
	 * @param inSheetName
	 * 
	 * @return boolean
	 */
	public abstract boolean loadSheet(String inSheetName);
	
	/**
	 * 
	 * @param inSheetIndex
	 * 
	 * @return boolean
	 */
	public abstract boolean loadSheet(int inSheetIndex);
	
	/**
	 * 
	 * @return int - the first row number that has data
	 */
	public abstract int getFirstRow();

	/**
	 * 
	 * @return int - the last row number that has data
	 */
	public abstract int getLastRow();
	
	/**
	 * 
	 * @return int - the first column number that has data
	 */
	public abstract int getFirstCol();
	
	/**
	 * 
	 * @return int - the last column number that has data
	 */
	public abstract int getLastCol();
	
	/**
	 * 
	 * @param inRowNum
	 * @param inCellNum
	 * 
	 * @return int - the data type of the specified cell
	 * 
	 * @throws Exception
	 */
	public abstract int getCellType(int inRowNum, int inCellNum)
	throws Exception;
	
	/**
	 * 
	 * @param inRowNum
	 * @param inCellNum
	 * 
	 * @return double - the numeric value for the specified cell
	 * 
	 * @throws Exception
	 */
	public abstract double getCellDouble(int inRowNum, int inCellNum)
	throws Exception;

	/**
	 * 
	 * @param inRowNum
	 * @param inCellNum
	 * 
	 * @return String - the string value for the specified cell
	 * 
	 * @throws Exception
	 */
	public abstract String getCellString(int inRowNum, int inCellNum)
	throws Exception;
}
