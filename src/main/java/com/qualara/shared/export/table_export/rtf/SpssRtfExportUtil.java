/*
 * Builds one RTF document as a string from a mixed list of paragraph items, tables and raw
 * strings. exportAllStr writes the RTF header, then a font table and a colour table, then each
 * item in list order. The font table comes from the text-style list; the colour table comes from
 * that list and from table cell backgrounds. The paragraph and table writers refer back into those
 * two tables by index. The static fields carry that link: sRtfListIndex is the running font and
 * colour number, sCBPatternIndex ends on the white colour entry, and sBGColorMap holds each cell's
 * background colour position.
 */
package com.qualara.shared.export.table_export.rtf;

import com.qualara.shared.export.table_export.common.SpssExportTable;
import com.qualara.shared.export.table_export.common.SpssExportTableColumn;
import com.qualara.shared.export.table_export.common.SpssExportTextItemInfo;
import com.qualara.shared.export.table_export.common.SpssExportTextParaItem;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Color;
import java.util.HashMap;
import java.util.LinkedList;

public class SpssRtfExportUtil implements SpssRtfConstants
{
	/**
	 * Running number written as both \f and \cf for each styled text run and each styled table
	 * cell, advancing by one after each, and also after each caption and footer; it starts at 1 so
	 * the first styled run points past the initial font.
	 */
	private static int sRtfListIndex = 1;
	/**
	 * Starts at 1 and goes up once per coloured text entry in generateColorList. It is reset
	 * at the start of each export.
	 */
	private static int sCBPatternIndex = 1;
	/**
	 * Maps a table cell object to the position of its background colour in the colour table.
	 * generateColorList fills it and the table writer reads it for cell shading. Only backgrounds
	 * whose red, green and blue are all non-zero are entered.
	 */
	private static HashMap<SpssExportTableColumn,Integer> sBGColorMap = new HashMap<SpssExportTableColumn, Integer>();
	
	/**
	 * If any step throws, the message is traced and the text built up to that point is returned.
	 */
	public static String exportAllStr(LinkedList itemsList, LinkedList<SpssExportTextItemInfo> textList)
	{
		String rtfString = "";
		// The running index and sCBPatternIndex are reset here. sBGColorMap keeps its values
		// from earlier calls.
		sRtfListIndex = 1;
		sCBPatternIndex = 1;
		
		try
		{
			rtfString += "{\\rtf1\\ansi";
			rtfString += "\n";
			// Both tables must be written before the items, since the body's \f, \cf and \clcbpat
			// values index into them. generateColorList also sets sCBPatternIndex and fills
			// sBGColorMap for the tables written below.
			rtfString += generateFontList(textList);
			rtfString += "\n";
			rtfString += generateColorList(textList,itemsList);
			rtfString += "\n";
			
			for (Object item : itemsList)
			{
				if(item instanceof SpssExportTextParaItem)
				{
					//get the para text from the para object
					SpssExportTextParaItem textPara = (SpssExportTextParaItem)item;
					// A paragraph opens with \pard to reset paragraph formatting, then gets its
					// alignment and its styled runs. It ends with a line break, \plain to drop
					// character formatting, and \par.
					LinkedList paralist = textPara.getTextList();
					rtfString += "\\pard";
					rtfString += "\\viewkind4";
					rtfString += "\n";
					rtfString += SpssRtfUtil.getParaAlignment(textPara.getParaAlignment());
					rtfString += generateRtfForData(paralist);
					rtfString += " \\line ";
					rtfString += "\\plain";
					rtfString += "\n";
	              	rtfString += "\\par";
	              	rtfString += "\n";
				}
				else if(item instanceof SpssExportTable)
				{
					// \pard after the table clears the in-table paragraph state left by its last
					// row.
					SpssExportTable table = (SpssExportTable)item;
					rtfString += "\\par";
					rtfString += "\\viewkind4";
					rtfString += "\n";
                	rtfString += generateRtfForTableData(table);
                	rtfString += "\n";
                	rtfString += " \\line \\pard";
                	rtfString += "\n";
				}
				else if(item instanceof String)
				{
					// Raw strings are inserted verbatim, so any RTF control words they hold take
					// effect.
					String str = (String)item;
					rtfString += str;
					rtfString += "  \\line  ";
					rtfString += "\n";
				}
			}
			rtfString += "}";
		}
		catch (Exception e)
		{
			TraceSettings.trace1(e.getMessage(), 15);
		}
		return rtfString;
	}
	
	/**
	 * Writes one table: optional captions, then per row a row definition with a \cellx right edge
	 * for each visible cell followed by the cell contents, then optional footers. Spans of the
	 * passed table are rewritten in place first. Cells whose column span became 0 are left out of
	 * both passes, but their widths still add to the running edge, so the next visible cell
	 * stretches across them.
	 */
	public static String generateRtfForTableData(SpssExportTable srcTable)
    {
        String rtfString = "";
        // Caption width is half this constant times the column count, e.g. 4 columns give 1641*4/2
        // = 3282.
        int defaultWidth = 1641;
        
        // Normalize the span tags for the table
        SpssExportTable table = normalizeSpanTags(srcTable);
		
		int rows = table.getRows();
		int cols = table.getColumns();
		
		if(table.getTableTitle()!=null)
        {
			rtfString += SpssRtfUtil.generateTableCaptionSyntax(table.getTableTitle().getText(),
        			defaultWidth*table.getColumns()/2);
            sRtfListIndex++;
        }
        if(table.getTableSubTitle()!=null)
        {
        	rtfString += SpssRtfUtil.generateTableCaptionSyntax(table.getTableSubTitle().getText(),
        			defaultWidth*table.getColumns()/2);
            sRtfListIndex++;
        }
        if(table.getTableSubSubTitle()!=null)
        {
        	rtfString += SpssRtfUtil.generateTableCaptionSyntax(table.getTableSubSubTitle().getText(),
        			defaultWidth*table.getColumns()/2);
            sRtfListIndex++;
        }
		
		for(int rowNum = 0; rowNum < rows; rowNum++)
        {
        	// The first inner loop writes only cell properties and edges; the second writes text
        	// in the same column order. Both must skip exactly the same cells or text and edges
        	// fall out of step.
        	rtfString += "\n" + "\\trowd\\trgaph18" + "\n";
        	int runningCellX = 0;
            for(int colNum = 0; colNum < cols; colNum++)
            {
                if(table.getTableGrid()[rowNum][colNum] != null)
                {
                	
                	int rowSpan = table.getTableGrid()[rowNum][colNum].getRowSpan();
					int columnSpan = table.getTableGrid()[rowNum][colNum].getColumnSpan();
					boolean isRowHeader = table.getTableGrid()[rowNum][colNum].isRowHeader();
					
					if(columnSpan!=0)
					{
						
	                    // Setting cell span.
	                    if(rowSpan == 0)
	                    {
	                        // Row span 0, set by normalizeSpanTags on rows below a vertically
	                        // merged cell, marks this cell as continuing the merge from above.
	                        rtfString += "\\clvmrg";
	                    }

	                    // A background with all three components non-zero uses this cell's index
	                    // from sBGColorMap. A missing background, or one with any zero component,
	                    // uses sCBPatternIndex, the white entry. Pure red (255,0,0) has zero green
	                    // and is therefore shaded white.
	                    if(table.getTableGrid()[rowNum][colNum].getBGColor() != null)
	                    {
	                    	if(table.getTableGrid()[rowNum][colNum].getBGColor().getRed()!=0
	                    			&&table.getTableGrid()[rowNum][colNum].getBGColor().getGreen()!=0
	                    			&&table.getTableGrid()[rowNum][colNum].getBGColor().getBlue()!=0)
	                    	{
	                    		rtfString += " \\clcbpat" + sBGColorMap.get(table.getTableGrid()[rowNum][colNum]) + "\n";
	                    	}
	                    	else
	                    	{
	                            rtfString += " \\clcbpat" + sCBPatternIndex + "\n";
	                		}
	                    }
	                    else
	                    {
	                    	rtfString += " \\clcbpat" + sCBPatternIndex + "\n";
	                    }
	                        
	                    // Thin single borders are added only on the table's outer edges and on the
	                    // right side of row-header cells; no other cell side gets a border here.
	                    if(rowNum==0)
	                    {
	                    	rtfString += SpssRtfCellBorder.createBorder(SpssRtfCellBorder.CellBorderSide.eTop,
	                    			SpssRtfCellBorder.CellBorderType.eSingle, SpssRtfCellBorder.CellBorderWidthType.eThin,0);
	                    }
	                    if(colNum==0)
	                    {
	                    	rtfString += SpssRtfCellBorder.createBorder(SpssRtfCellBorder.CellBorderSide.eLeft,
	                    			SpssRtfCellBorder.CellBorderType.eSingle, SpssRtfCellBorder.CellBorderWidthType.eThin,0);
	                    }
	                    if(rowNum==table.getRows()-1)
	                    {
	                    	rtfString += SpssRtfCellBorder.createBorder(SpssRtfCellBorder.CellBorderSide.eBottom,
	                    			SpssRtfCellBorder.CellBorderType.eSingle, SpssRtfCellBorder.CellBorderWidthType.eThin,0);
	                    }
	                    if(colNum==table.getColumns()-1||isRowHeader)
	                    {
	                    	rtfString += SpssRtfCellBorder.createBorder(SpssRtfCellBorder.CellBorderSide.eRight,
	                    			SpssRtfCellBorder.CellBorderType.eSingle, SpssRtfCellBorder.CellBorderWidthType.eThin,0);
	                    }
	                        
	                    // Set vertical alignment for the column
	                	if(table.getTableGrid()[rowNum][colNum].getVerAlignMent().length()!=0)
	                	{
	                		// Values other than top, middle and bottom, in any case, add no
	                		// vertical alignment word.
	                		String alignVer = table.getTableGrid()[rowNum][colNum].getVerAlignMent();
	                    	if(alignVer.equalsIgnoreCase("top"))
	                    		rtfString += "\\clvertalt ";
	                    	else if(alignVer.equalsIgnoreCase("middle"))
	                    		rtfString += "\\clvertalc ";
	                    	else if(alignVer.equalsIgnoreCase("bottom"))
	                    		rtfString += "\\clvertalb ";
	                	}
	                	
	                	// runningCellX sums the widths of all cells so far in this row,
	                	// merged-away ones included, and \cellx is that total times a factor. With
	                	// fewer than 10 columns the factor follows this column's own width: above
	                	// 400 gives 9, 301 to 400 gives 13, up to 300 gives 25. With 10 or more
	                	// columns it is 8. Widths 500 then 350 give edges 500*9 = 4500 and 850*13
	                	// = 11050.
	                	runningCellX += table.getColumnsWidths()[colNum];
	                	// Setting cell width
	                	if(table.getColumns() < 10)
	                	{
	                		if(table.getColumnsWidths()[colNum] > 400)
	                		{
	                			rtfString += "\\cellx" + (runningCellX*9) + " " + "\n";
	                		}
	                		else if(table.getColumnsWidths()[colNum] <= 400 && table.getColumnsWidths()[colNum] > 300)
	                		{
	                			rtfString += "\\cellx" + (runningCellX*13) + " " + "\n"; 
	                		}
	                		else
	                		{
	                			rtfString += "\\cellx" + (runningCellX*25) + " " + "\n";
	                		}
	                		
	                	}
	                	else
	                	{
	                		rtfString += "\\cellx" + (runningCellX*8) + " " + "\n";
	                	}
					}
					else
					{
						// A merged-away cell writes nothing but still widens the running edge.
						runningCellX += table.getColumnsWidths()[colNum];
					}
                }
            }
            
            // Each cell below ends with \cell and reopens \pard \intbl for the next one.
            rtfString += "\n" + "\\pard \\intbl" + "\n";
            
            for(int colNum = 0; colNum < cols; colNum++)
            {
            	
            	if(table.getTableGrid()[rowNum][colNum] != null && table.getTableGrid()[rowNum][colNum].getColumnSpan() != 0)
                {
            		if(table.getTableGrid()[rowNum][colNum].getHorAlignMent().length()!=0)
                	{
                		String horAlignMent = table.getTableGrid()[rowNum][colNum].getHorAlignMent();
                		if(horAlignMent.equalsIgnoreCase("left"))
                			rtfString += "\\ql ";
                		else if(horAlignMent.equalsIgnoreCase("right"))
                			rtfString += "\\qr ";
                		else if(horAlignMent.equalsIgnoreCase("center"))
                			rtfString += "\\qc ";
                	}

            		SpssExportTableColumn tableColumm = table.getTableGrid()[rowNum][colNum];
            		// A cell without text, or with text equal to the literal string "null" in any case, is
            		// written as an empty cell.
            		if(tableColumm.getColumnData() != null && !tableColumm.getColumnData().equalsIgnoreCase("null"))
            		{
            				// Styled cells take font and colour number sRtfListIndex, a size of
            				// getRtfFontSize(1) doubled because RTF's \fs counts half-points, and
            				// bold for row headers. \plain afterwards stops the styling reaching
            				// the next cell, and the counter then moves on by one.
            				if(tableColumm.getColumnTextInfoList() != null && tableColumm.getColumnTextInfoList().size() > 0)
                			{
                				rtfString += "\\par" + "\n";
                				
								rtfString += "\\f" + sRtfListIndex + " " + "\\fs" + 
                						(SpssRtfUtil.getRtfFontSize(1)*2) + 
                						"\\cf" + sRtfListIndex + " ";
                				
                				if(tableColumm.isRowHeader())
                					rtfString += " \\b ";
            			
                                rtfString += SpssRtfUtil.handleSpecialChars(tableColumm.getColumnData()) + "\\cell" + "\n";
                                
                				rtfString += "\\plain \\pard \\intbl" + "\n";
                                
                                sRtfListIndex++;
                			}
                			else
                			{
                				// Cells without style info get only escaped text in the formatting
                				// that is current.
                				rtfString += SpssRtfUtil.handleSpecialChars(tableColumm.getColumnData()) + "\\cell" + "\n";
                				rtfString += "\\pard \\intbl" + "\n";
                			}
            		}
            		else
            		{
            			// An empty cell still needs \cell so the number of cells matches the
            			// \cellx edges of the row.
            			rtfString += "\\cell" + "\n";
            			rtfString += "\\pard \\intbl" + "\n";
            		}
                	
                }
            }
            rtfString += "\\row" + "\n";
		}
        
        // Footers, like captions, advance sRtfListIndex by one each although the number is not
        // passed to them.
        if(table.getTableFooter()!=null)
        {
        	rtfString += SpssRtfUtil.generateTableFooterSyntax(table.getTableFooter().getText());
            sRtfListIndex++;

        }
        if(table.getTableSubFooter()!=null)
        {
        	rtfString += SpssRtfUtil.generateTableFooterSyntax(table.getTableSubFooter().getText());
            sRtfListIndex++;
        }
        if(table.getTableSubSubFooter()!=null)
        {
        	rtfString += SpssRtfUtil.generateTableFooterSyntax(table.getTableSubSubFooter().getText());
            sRtfListIndex++;
        }
        
        return rtfString;
    }
	
	/**
	 * Entry order sets each font's number. After the initial font, each text entry with a font
	 * takes the next number from 1, and Monospaced takes the one after. Two font entries out of
	 * three give fonts 1 and 2 and Monospaced 3; an empty list puts Monospaced at 1.
	 */
	public static String generateFontList(LinkedList<SpssExportTextItemInfo> textList)
	{
		String rtfString = "";
		int fontIndex = 0;
		rtfString += "{\\fonttbl ";
		rtfString += SpssRtfUtil.getInitialFontSyntax() + " ";
		
		for(SpssExportTextItemInfo textInfo : textList)
		{
			if(textInfo.getFont() != null)
			{
				fontIndex++;
				rtfString += SpssRtfUtil.getFontSyntax(fontIndex, textInfo.getFont().getName());
			}
		}

		rtfString+=SpssRtfUtil.getFontSyntax(fontIndex+1, "Monospaced");
		rtfString += "}";
		return rtfString;
	}
	
	/**
	 * An entry's position is its \cf or \clcbpat index: 0 is (0,0,0), then one per text colour,
	 * then white, then one per qualifying cell background. With two text colours, white is at 3
	 * and sCBPatternIndex, starting at 1, also reaches 3. The first qualifying background is then
	 * stored as 4.
	 */
	public static String generateColorList(LinkedList<SpssExportTextItemInfo> textList,LinkedList itemsList)
	{
		String rtfString = "";
		int colorIndex = 0;
		rtfString += "{\\colortbl ";
		rtfString += SpssRtfUtil.getColorSyntax(0,0,0);
		for(SpssExportTextItemInfo textInfo : textList)
		{
			if(textInfo.getColor() != null)
			{
				colorIndex++;
				sCBPatternIndex++;
				rtfString += SpssRtfUtil.getColorSyntax(textInfo.getColor());
			}
		}
		// colorIndex now counts the white entry, so each background added below is stored under
		// the position it was written at.
		colorIndex++;
		rtfString += SpssRtfUtil.getColorSyntax(255,255,255);
		
		for (Object item : itemsList)
		{
			if(item instanceof SpssExportTable)
			{
				SpssExportTable table = (SpssExportTable)item;
				// Every cell of every table is visited with the same all-components-non-zero test
				// the table writer uses, so each cell that looks up sBGColorMap has an entry.
				for(int i=0;i<table.getRows();i++)
				{
					for(int j=0;j<table.getColumns();j++)
					{
						SpssExportTableColumn column=table.getTableGrid()[i][j];
						Color bgColor=column.getBGColor();
						if(bgColor!=null&&bgColor.getRed()!=0
								&&bgColor.getGreen()!=0&&bgColor.getBlue()!=0)
						{
							rtfString+=SpssRtfUtil.getColorSyntax(bgColor);
							colorIndex++;
							sBGColorMap.put(column,colorIndex);
						}
					}
				}
			}
		}
		
		rtfString += "}";
		return rtfString;
	}
	
	/**
	 * A run with a font uses sRtfListIndex as font and colour number, then advances it. A run
	 * without a font uses font 0, colour 0 and size getRtfFontSize(3) doubled, and leaves the
	 * counter alone.
	 */
	public static String generateRtfForData(LinkedList<SpssExportTextItemInfo> textList)
	{
		String rtfString = "";
		for(SpssExportTextItemInfo textInfo : textList)
		{
			if(textInfo.getFont() != null)
			{
				rtfString += "\\f" + sRtfListIndex + " " + "\\fs" + 
	            					(SpssRtfUtil.getRtfFontSize(textInfo.getFont().getSize())*2) + "\\cf" + sRtfListIndex + " " + 
	            					SpssRtfUtil.handleSpecialChars(textInfo.getText()) + " " + "\n";
				
				sRtfListIndex++;
			}
			else
            {
                rtfString += "\\f0 \\fs" + (SpssRtfUtil.getRtfFontSize(3)*2) + "\\cf" + 0 + " " +
                            SpssRtfUtil.handleSpecialChars(textInfo.getText()) + " " + "\n";
            }
			// Paragraph-text entries end with a line break inside the same paragraph.
			if(textInfo.isParaText())
				rtfString += "  \\line  ";
		}		
		return rtfString;
	}
	
	/**
	 * Rewrites the span fields in place on the passed table and returns the same object, so the
	 * caller's table is changed. A merged run is marked 0 on every cell but its last, and only
	 * that last cell keeps the text. The column loop covers every column. A span that runs past
	 * the grid edge throws an index error.
	 */
	private static SpssExportTable normalizeSpanTags(SpssExportTable table)
    {
        for( int rowNum = 0; rowNum < table.getRows(); rowNum++ )
        {
            for( int colNum = 0; colNum < table.getColumns(); colNum++ )
            {
                // Span and text are read before any rewrite, so the copy at the end uses the span
                // this cell had on entry. Cells already set to 0 or 1 by an earlier origin are not
                // treated as new merge origins.
                int columnSpan= table.getTableGrid()[rowNum][colNum].getColumnSpan();
                int rowSpan = table.getTableGrid()[rowNum][colNum].getRowSpan();                
                String columnData = table.getTableGrid()[rowNum][colNum].getColumnData();
                // In a block spanning rows and columns, every row gets column span 0 except its
                // last column, which gets 1. The first row gets row span 1 and the rows below get
                // 0. A 2x2 block at (0,0) becomes, as column span/row span, (0,0) 0/1, (0,1) 1/1,
                // (1,0) 0/0, (1,1) 1/0.
                if ( rowSpan > 1 && columnSpan > 1 )
                {
                    for( int i = 0 ; i < rowSpan ; i++ )
                    {
                        for( int j = 0 ; j < columnSpan ; j++ )
                        {
                            if(j != columnSpan-1)
                            {
                                table.getTableGrid()[rowNum+i][colNum+j].setColumnSpan(0);
                            }
                            else if(j == columnSpan - 1)
                            {
                                table.getTableGrid()[rowNum + i][colNum + j].setColumnSpan(1);
                            }
                        }

                        for( int k = 0 ; k < columnSpan ; k++ )
                        {
                            if(i==0)
                            {
                                table.getTableGrid()[rowNum+i][colNum+k].setRowSpan(1);
                            }
                            else
                            {
                                table.getTableGrid()[rowNum+i][colNum+k].setRowSpan(0);
                            }

                        }

                    }
                }
                else
                {
                    // A vertical-only span keeps its own row span and sets 0 on the cells below,
                    // which are then written with \clvmrg.
                    if ( rowSpan > 1 )
                    {
                        for ( int i = 1 ; i < rowSpan ; i++ )
                        {
                            table.getTableGrid()[rowNum+i][colNum].setRowSpan(0);
                        }
                    }
                    // This zeroes the origin and each following cell except the run's last, which
                    // keeps the column span it already had.
                    if ( columnSpan > 1 )
                    {
                        for( int j = 1; j < columnSpan; j++ )
                        {
                            table.getTableGrid()[rowNum][colNum+(j-1)].setColumnSpan(0);
                        }
                    }
                }
                // Text goes to the last cell of the run because only that cell is written, at the
                // combined right edge. With a span of 1 the text is copied onto itself.
                if(columnData!=null&&columnData.length()!=0&&columnSpan!=0)
                    table.getTableGrid()[rowNum][colNum+columnSpan-1].setColumnData(columnData);
            }
        }
        return table;
    }

}
