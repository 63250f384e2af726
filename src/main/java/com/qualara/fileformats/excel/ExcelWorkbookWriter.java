package com.qualara.fileformats.excel;

import com.qualara.fileformats.excel.biff8.ExcelBIFF8Writer;
import com.qualara.fileformats.excel.xml.ExcelXLSXWriter;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;

public abstract class ExcelWorkbookWriter
{
	public static final String	COPYRIGHT = "Copyright Example Analytics Corp. 2006 All rights reserved";
	
	public static final int		H_ALIGN_GENERAL = 0;
	public static final int		H_ALIGN_LEFT = 1;
	public static final int		H_ALIGN_CENTER = 2;
	public static final int		H_ALIGN_RIGHT = 3;
	public static final int		H_ALIGN_FILL = 4;
	public static final int		H_ALIGN_JUSTIFY = 5;
	public static final int		H_ALIGN_CENTER_SELECTION = 6;
	
	/**
	 * Three caches keep createFont, createFormat and createStyle from being called twice for
	 * identical inputs; each maps a tab-joined key to the index the implementation returned.
	 */
	private HashMap				ivFontMap = new HashMap();
	private HashMap				ivFormatMap = new HashMap();
	private HashMap				ivStyleMap = new HashMap();

	/**
	 * Creates an instance of ExcelWorkbookWriter based on
	 * the specified format
	 * 
	 * @param inFormat
	 * 
	 * @return
	 */
	public static ExcelWorkbookWriter createWriter(String inFormat)
	{
		// A null format selects BIFF8; any name other than BIFF8 or BIFFX, compared
		// case-insensitively, is rejected.
		if(inFormat == null || inFormat.compareToIgnoreCase("BIFF8") == 0)
			return new ExcelBIFF8Writer();
		else if(inFormat.compareToIgnoreCase("BIFFX") == 0)
			return new ExcelXLSXWriter();
		
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Write the workbook data to the specified file
	 * 
	 * @param inFilePath
	 * 
	 * @throws Exception
	 */
	public void write(String inFilePath)
	throws Exception
	{
		// If write(out) throws, close() below is skipped and the stream stays open.
		FileOutputStream	out = new FileOutputStream(inFilePath);
		
		write(out);
		out.close();
	}
	
	/**
	 * Write the workbook data to the specified stream
	 * 
	 * @param inOut
	 * @throws Exception
	 */
	public abstract void write(OutputStream inOut)
	throws Exception;
	
	/**
	 * Closes the workbook and all resources associated
	 * with it.
	 */
	public abstract void close();
	
	/**
	 * Returns an internal index to the cell format specified by the
	 * input parameters
	 * 
	 * @param inFontName
	 * @param inFontSize
	 * @param inBold
	 * @param inItalic
	 * @param inUnderline
	 * @param inStrikeout
	 * @param inFontColor
	 * @param inFormatString
	 * @param inHorizAlignment
	 * @param inWrapText
	 * 
	 * @return
	 */
	public int getCellXF(String	inFontName,
						 int	inFontSize,
						 boolean inBold,
						 boolean inItalic,
						 boolean inUnderline,
						 boolean inStrikeout,
						 int	inFontColor,
						 String	inFormatString,
						 int	inHorizAlignment,
						 boolean inWrapText)
	{
		Integer	styleIndex;
		Integer	fontIndex, formatIndex;
		
		StringBuffer	sb = new StringBuffer(150);

		// The font key joins every font attribute with tabs, for example
		// "Arial\t10\ttrue\tfalse\tfalse\tfalse\t8\t", so two calls with the same attributes share
		// one font.
		sb.append(inFontName).append('\t').append(inFontSize).append('\t').append(inBold)
			.append('\t').append(inItalic).append('\t').append(inUnderline).append('\t').append(inStrikeout);
		sb.append('\t').append(inFontColor).append('\t');

		fontIndex = (Integer)ivFontMap.get(sb.toString());
		if(fontIndex == null)
		{
			int tempIndex = createFont(inFontName, inFontSize, inBold, inItalic, inUnderline, inStrikeout, inFontColor);
			fontIndex = new Integer(tempIndex);
			ivFontMap.put(sb.toString(), fontIndex);
		}
		
		// Format index 0 is used when no format string is given, or when createFormat reports
		// failure with -1; failures are not cached, so the same string is retried on the next
		// call.
		formatIndex = 0;
		if(inFormatString != null && inFormatString.length() > 0)
		{
			formatIndex = (Integer)ivFormatMap.get(inFormatString);
			if(formatIndex == null)
			{
				int	temp = createFormat(inFormatString);
				
				if(temp != -1)
				{
					formatIndex = new Integer(temp);
					ivFormatMap.put(inFormatString, formatIndex);
				}
				else
					formatIndex = 0;
			}
		}
		
		// The style key is built from the resolved font and format indices, so different font
		// names that map to the same font index still share a style.
		sb = new StringBuffer(200);
		sb.append(fontIndex).append('\t').append(formatIndex).append('\t').append(inHorizAlignment).append('\t').append(inWrapText).append('\t');
		
		styleIndex = (Integer)ivStyleMap.get(sb.toString());
		if(styleIndex == null)
		{
			int tempIndex = createStyle(fontIndex.intValue(), formatIndex.intValue(), inHorizAlignment, inWrapText);
			styleIndex = new Integer(tempIndex);
			ivStyleMap.put(sb.toString(), styleIndex);
		}
		
		// Style indices are handed out once per distinct combination and stay valid for the life
		// of this writer, since the maps are never cleared.
		return styleIndex.intValue();
	}
	
	/**
	 * Create a new worksheet with the given name
	 * 
	 * @param inWSName
	 * 
	 * @return
	 * 
	 * @throws Exception
	 */
	public abstract int createSheet(String inWSName)
	throws Exception;
	
	/**
	 * Set the current worksheet to the worksheet represented
	 * by the specified index
	 * 
	 * @param inSheetIndex
	 */
	public abstract void setCurrentSheet(int inSheetIndex);
	
	/**
	 * 	Set the width of the specified column to the specified number of characters
	 * 	in the default worksheet font
	 * 
	 * @param inCol
	 * @param inNumChars
	 */
	public abstract void setColumnWidth(int inCol, int inNumChars);
	
	/**
	 * Start a new row
	 * 
	 * @param inStyleIndex
	 */
	public abstract void startRow(int inStyleIndex);
	
	/**
	 * End current row
	 * 
	 * @throws Exception
	 */
	public abstract void endRow()
	throws Exception;

	/**
	 * Set the contents of the given cell
	 * 
	 * @param inColIndex
	 * @param inContents
	 * @param inStyleIndex
	 * 
	 * @throws Exception
	 */
	public abstract void setCellValue(int inColIndex, String inContents, int inStyleIndex)
	throws Exception;
	
	/**
	 * Set the contents of the given cell
	 * 
	 * @param inColIndex
	 * @param inContents
	 * @param inStyleIndex
	 * 
	 * @throws Exception
	 */
	public abstract void setCellValue(int inColIndex, double inContents, int inStyleIndex)
	throws Exception;

	/**
	 * Set the contents of the given cell
	 * 
	 * @param inColIndex
	 * @param inContents
	 * @param inStyleIndex
	 * 
	 * @throws Exception
	 */
	public abstract void setCellValue(int inColIndex, Date inContents, int inStyleIndex)
	throws Exception;	
	
	/**
	 * 
	 * @param inColIndex
	 * @param inStyleIndex
	 * 
	 * @throws Exception
	 */
	public abstract void setCellBlank(int inColIndex, int inStyleIndex)
	throws Exception;	
	
	/**
	 * Create a font with the given parameters
	 * 
	 * @param inFontName
	 * @param inFontSize
	 * @param inBold
	 * @param inItalic
	 * @param inUnderline
	 * @param inStrikeout
	 * @param inFontColor
	 * 
	 * @return
	 */
	protected abstract int createFont(String	inFontName,
							int			inFontSize,
							boolean		inBold,
							boolean		inItalic,
							boolean		inUnderline,
							boolean		inStrikeout,
							int			inFontColor);

	/**
	 * Create a cell format based on the given input format string
	 * 
	 * @param inFormatString
	 * 
	 * @return int - the internal index of the newly created format
	 */
	protected abstract int createFormat(String inFormatString);
	
	/**
	 * Create a cell style based on the given font, format and
	 * alignment settings 
	 * 
	 * @param inFontIndex
	 * @param inFormatIndex
	 * @param inHorizAlignment
	 * @param inWrapText
	 * 
	 * @return
	 */
	protected abstract int createStyle(int		inFontIndex,
									   int		inFormatIndex,
									   int		inHorizAlignment,
									   boolean	inWrapText);
}
