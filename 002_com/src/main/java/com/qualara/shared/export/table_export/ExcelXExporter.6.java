package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableComponent;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.R;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UnderlineValues;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

/**
 * A class that turns light pivot table to Excel XLSX output
 *  
 */
public class ExcelXExporter {
	
	/** Row offset in the sheet where the table output starts */
	private int mInitialStartingRow;
	
	/** Column offset in the sheet where the table output starts */
	private int mInitialStartingCol;
	
	// Flags
	private boolean mIncludeFootnoteAndCaption;
	
	// Utilities
	private ExportStatisticsOutputToXLSX mExcelXLSXWriter; 
	
	/** The worksheet */
	private XLSXWorksheet mExcelSheet;
	
	/**
	 * writes a row header cell, clipping its spans to the available rows and columns, and merges the spanned cells.
	 * 
	 * @param table
	 * @param cellsinWB
	 * @param c
	 * @param rowIndex
	 * @param colIndex
	 * @param beginning
	 * @param rEnd
	 * @param RIgnored
	 * @param CIgnored
	 */
	private void writeLtRowCell(LightPivotTable table, XLSXWorksheetRowCell[][] cellsinWB, CellData c, int rowIndex, int colIndex, 
								int beginning, int rEnd, int[] RIgnored,
								int[] CIgnored) {
		String cellText = "";
		int spanned = 0;
		int firstNotUsed = 0;
		int rowAdj = mInitialStartingRow;
		int colAdj = mInitialStartingCol;
		RowHeader area = table.getCurrentLayer().getRowHeader();
		
		if (c != null) {
			cellText = c.getCellText();
			// Clip the row span so the merge never runs past the last available row. Example:
			// RIgnored.length 10, rowIndex 8, span 5 gives 2.
			spanned = ((HeaderCellData) c).getRowSpan() > RIgnored.length - rowIndex ? RIgnored.length - rowIndex : ((HeaderCellData) c).getRowSpan();
			// Clip the column span the same way. With CIgnored.length 4, colIndex 3 and a span of
			// 3, only 1 column is used.
			firstNotUsed = ((HeaderCellData) c).getColumnSpan() > CIgnored.length - colIndex ? CIgnored.length - colIndex : ((HeaderCellData) c).getColumnSpan();
			// The block format is applied over the clipped spans before the text is written, so
			// the merged area gets one consistent outer format.
			setMergedOuterItemFormat(table, cellsinWB, rowIndex, colIndex, beginning, rEnd, firstNotUsed, spanned, 
					 table.getRowHeaderFormat(), 6 /* row header */, 
					 area.getAreaFont());
			
	        // A cell with a footnote marker is written as rich text. Plain text is written only
	        // when no marker was found.
	        if (!handleFootnoteMarkerCells(table, rowIndex, colIndex, beginning, rEnd, c, table.getRowHeaderFormat(), area, cellsinWB)) {
            	setPlainTextCell(cellsinWB[rowIndex][colIndex], cellText);
	        }

		} 

		// merge if needed.
    	if ((c != null) && (spanned > 1 || firstNotUsed > 1)) {
	        	// Merge bounds are in sheet coordinates, so the starting row and column offsets
	        	// are added. The last index is inclusive, which is why 1 is subtracted.
	        	mExcelXLSXWriter.mergeCells(mExcelSheet, rowIndex + rowAdj, rowIndex + rowAdj + spanned - 1, (short) (colIndex + colAdj), (short)(colIndex + colAdj + firstNotUsed - 1));
		}
	}

	/**
	 * writes the data of the cell to the active worksheet
	 * 
	 * @param table
	 * @param cellsinWB
	 * @param c
	 * @param rowIndex       row Index in the exported cells plane
	 * @param colIndex       column Index in the exported cells plane
	 * @param rIndex         row Index in the table
	 * @param CIndex         column Index in the table
	 */
	private void writeLtDataCell(LightPivotTable table, XLSXWorksheetRowCell[][] cellsinWB, CellData c, 
								 int rowIndex, int colIndex, 
								 int rIndex, int CIndex) {
		AreaData dataFormat = table.getDataFormat();
		DataCells dataCells = table.getCurrentLayer().getDataCells();
		boolean isMergedSimple = table.isMergedSimple();

    	String cellText = "";

		if (c != null) {
			cellText = c.getCellText2(isMergedSimple);
		}
		StyleBag style = new StyleBag();
		boolean isBold = false;
		// Only numeric cells are right aligned. A null cell counts as non-numeric.
		boolean isRightAligned = c != null && c.isNumeric();
		Color clrFont = null;
		Color clrBkgnd = null;
		Font font = dataCells.getAreaFont();

		// Non-numeric text wraps and numbers do not, so a long number is not split over lines.
		style.setWrapText(!isRightAligned);
		// In merged-simple mode, cells with markers always wrap, even numeric ones, so the marker
		// text stays visible.
		if (isMergedSimple && c != null && c.getMarkers() != null) { style.setWrapText(true); }
		clrFont = dataFormat.getTextColor();
		clrBkgnd = dataFormat.getBkndColor();
		style.setBkndColor(new XLSXColor(clrBkgnd));
		// A background that is fully transparent (alpha 0) or white gets no fill pattern.
		style.setIsFill(clrBkgnd.getAlpha() != 0 && !clrBkgnd.equals(Color.WHITE));	// no fill for transparent or white backgrounds
		style.setFont(acquireWBFont(font, clrFont, isBold));
		style.setAlignHorz(getHAlignment(dataFormat.getHorizontalAlignment(), isRightAligned));
       	// Merged-simple mode pins every data cell to the top, whatever the area format says.
       	style.setAlignVert(isMergedSimple ? ST_VerticalAlignment.TOP: getVAlignment(dataFormat.getVerticalAlignment()));
		setCellBorders(table, rIndex, CIndex, 0, 0, 7 /* data */, style);
       	
        if (c != null) {
	    	if (!handleFootnoteMarkerCells(table, rowIndex, colIndex, rIndex, CIndex, c, dataFormat, table.getCurrentLayer().getDataCells(), cellsinWB)) {
            	boolean isScientific = useScientificNotation(table, c);
            	// setDataValue returning false means the value could not be written as a number,
            	// so the displayed text is used instead.
            	if (!setDataValue(c, style, cellsinWB[rowIndex][colIndex], isScientific, isMergedSimple)) {
            		setPlainTextCell(cellsinWB[rowIndex][colIndex], cellText);	// just set the String value
            	}
	       }
        }
        // The style is applied even to null cells, so empty data cells still get borders and
        // background.
        cellsinWB[rowIndex][colIndex].setCellStyle(getCellStyleIndex(style));	
        // The bag is cleared after use so none of its settings carry over to the next cell.
        style.clear();
	}

	/**
	 * writes the cell text followed by its footnote marker as rich text, if the cell has a marker.
	 * 
	 * @param table
	 * @param rowIndex       row Index in the table
	 * @param colIndex       column Index in the table
	 * @param c
	 * @param areaFont
	 * @param cellsinWB
	 * @return true if the cell was written
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable table, 
											  int rowIndex, 
											  int colIndex, 
											  CellData c, 
											  FontProvider areaFont,
											  XLSXWorksheetRowCell[][] cellsinWB) {
		// This overload always takes the cell's own markers into account.
		return handleFootnoteMarkerCells(table, rowIndex, colIndex, c, areaFont, cellsinWB, false);
	}

	/**
	 * writes the cell text followed by its footnote marker as rich text, if the cell has a marker.
	 * 
	 * @param table
	 * @param rowIndex       row Index in the table
	 * @param colIndex       column Index in the table
	 * @param c
	 * @param areaFont
	 * @param cellsinWB
	 * @param mergedSimple   when set, the cell's own markers are not used
	 * @return true if the cell was written
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable table, 
											  int rowIndex, 
											  int colIndex, 
											  CellData c, 
											  FontProvider areaFont,
											  XLSXWorksheetRowCell[][] cellsinWB, 
											  boolean mergedSimple) {
		// The caller must pass a non-null cell.
		String cellText = c.getCellText();
		boolean superScript = table.getFootnoteHandler().getUseSuperScripts();
		// Footnote markers come from the handler only when footnotes and captions are included.
		// Otherwise the lookup starts empty.
		String footNoteMarker = mIncludeFootnoteAndCaption ? table.getFootnoteHandler().getMarkerText(rowIndex, colIndex) : "";
		Is rTRet=new Is();
		R rTxt;
		RPr rtStyle;
		RFont rtFont;
		CT_RPrEltItem setFont;
		CT_RPrEltItem setSize;
		CT_RPrEltItem setColor;
		CT_RPrEltAttributeSize rSize;
		CT_RPrEltAttributeColor rColor;
		XLSXFontBag fontBag;
		String marker = null;

		// When there is no handler marker and markers are not suppressed, the cell's own markers
		// are used. They are never superscripted.
		if (!mergedSimple && footNoteMarker.length() == 0) {
			marker = c.getMarkers();	// markers are not superscripted
			if (marker != null) {
				footNoteMarker = marker;
			}
			superScript = false;
		}

		// No marker at all: return false and let the caller write plain text.
		if (footNoteMarker.length() == 0) {	// no marker
			return false;
		}

		// An empty cell text gets no run, so the cell holds only the marker run.
		if (cellText.length() > 0) {
			rTxt=new R();
			// With -1 passed as the vertical-align argument, the text run uses the normal
			// baseline.
			fontBag=acquireWBFont(areaFont.getCellFont(c), c.getTextColor(), -1);
			if(fontBag!=null) {
				rtStyle = new RPr();

				setSize = new CT_RPrEltItem();
				rSize= new CT_RPrEltAttributeSize();
				rSize.setVal(fontBag.getFontSize());
				setSize.setCT_RPrEltAttributeSize(rSize);
				rtStyle.addCT_RPrEltItem(setSize);

				setColor = new CT_RPrEltItem();
				rColor= new CT_RPrEltAttributeColor();
				// An indexed palette color is preferred. The RGB value is written only when the
				// color has no index.
				if (fontBag.getFontColor().hasIndexed()) {
					rColor.setIndexed(fontBag.getFontColor().getIndexed());
				} else {
					rColor.setRgb(fontBag.getFontColor().getRgb());
				}
				setColor.setCT_RPrEltAttributeColor(rColor);
		        rtStyle.addCT_RPrEltItem(setColor);

				setFont = new CT_RPrEltItem();
				rtFont= new RFont();
				rtFont.setVal(fontBag.getFontName());
				setFont.setRFont(rtFont);
				rtStyle.addCT_RPrEltItem(setFont);

				rTxt.setRPr(rtStyle);
			}
			rTxt.setT(cellText);
			rTRet.addR(rTxt);
		}

		rTxt=new R();
		// The marker run is raised (1) only when superscripts are on and the marker came from the
		// footnote handler.
		fontBag=acquireWBFont(areaFont.getCellFont(c), c.getTextColor(), superScript ? 1 : -1);
		if(fontBag!=null) {
			rtStyle = new RPr();

			setSize = new CT_RPrEltItem();
			rSize= new CT_RPrEltAttributeSize();
			rSize.setVal(fontBag.getFontSize());
			setSize.setCT_RPrEltAttributeSize(rSize);
			rtStyle.addCT_RPrEltItem(setSize);

			setColor = new CT_RPrEltItem();
			rColor= new CT_RPrEltAttributeColor();
			if (fontBag.getFontColor().hasIndexed()) {
				rColor.setIndexed(fontBag.getFontColor().getIndexed());
			} else {
				rColor.setRgb(fontBag.getFontColor().getRgb());
			}
			setColor.setCT_RPrEltAttributeColor(rColor);
	        rtStyle.addCT_RPrEltItem(setColor);

			setFont = new CT_RPrEltItem();
			rtFont= new RFont();
			rtFont.setVal(fontBag.getFontName());
			setFont.setRFont(rtFont);
			rtStyle.addCT_RPrEltItem(setFont);

	        // Only the marker run carries a vertical-align property. The text run leaves it unset.
	        CT_RPrEltAttributeVertAlign rVertAlign;
	        CT_RPrEltItem setVertAlign = new CT_RPrEltItem();
			rVertAlign = new CT_RPrEltAttributeVertAlign();
			rVertAlign.setVal(fontBag.getFontVertAlign());
			setVertAlign.setCT_RPrEltAttributeVertAlign(rVertAlign);
			rtStyle.addCT_RPrEltItem(setVertAlign);

			rTxt.setRPr(rtStyle);
		}
		rTxt.setT(footNoteMarker);
		rTRet.addR(rTxt);

		// Both runs are stored as one inline rich string, which replaces any plain value in the
		// cell.
		cellsinWB[rowIndex][colIndex].setInlineStringValue(rTRet);
		traceRichText();
		return true;
	}

	/**
	 * writes the cell text followed by its footnote marker as rich text, if the cell has a marker.
	 * The marker is colored with the area format's text color.
	 * 
	 * @param table
	 * @param rowIndex       row Index in the exported cells plane
	 * @param colIndex       column Index in the exported cells plane
	 * @param rIndex         row Index in the table
	 * @param cIndex         column Index in the table
	 * @param c
	 * @param dataFormat
	 * @param areaFont
	 * @param cellsinWB
	 * @return true if the cell was written
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable table, 
											  int rowIndex, 
											  int colIndex, 
											  int rIndex, 
											  int cIndex, 
											  CellData c, AreaData dataFormat, 
											  FontProvider areaFont,
											  XLSXWorksheetRowCell[][] cellsinWB) {
		String cellText = c.getCellText();
		boolean superScript = table.getFootnoteHandler().getUseSuperScripts();
		// This overload looks up markers by table coordinates (rIndex, cIndex) but writes the cell
		// at the exported-plane coordinates.
		String footNoteMarker = mIncludeFootnoteAndCaption ? table.getFootnoteHandler().getMarkerText(rIndex, cIndex) : "";
		Is rTRet=new Is();
		R rTxt;
		RPr rtStyle;
		RFont rtFont;
		CT_RPrEltItem setFont;
		CT_RPrEltItem setSize;
		CT_RPrEltItem setColor;
		CT_RPrEltAttributeSize rSize;
		CT_RPrEltAttributeColor rColor;
		XLSXFontBag fontBag;
		String marker = null;

		// Here the cell's own markers are always a fallback. There is no merged-simple switch.
		if (footNoteMarker.length() == 0) {	// no marker
			marker = c.getMarkers();	// markers are not superscripted
			if (marker != null) {
				footNoteMarker = marker;
			}
			superScript = false;
		}
		if (footNoteMarker.length() == 0) {	// no marker
			return false;
		}

		rTxt=new R();
		// This call passes superScript as a boolean, which differs from the int argument used for
		// the marker run below.
		fontBag=acquireWBFont(areaFont.getCellFont(c), c.getTextColor(), superScript);
		if(fontBag!=null) {
			rtStyle = new RPr();

			setSize = new CT_RPrEltItem();
			rSize= new CT_RPrEltAttributeSize();
			rSize.setVal(fontBag.getFontSize());
			setSize.setCT_RPrEltAttributeSize(rSize);
			rtStyle.addCT_RPrEltItem(setSize);
			
			setColor = new CT_RPrEltItem();
			rColor= new CT_RPrEltAttributeColor();
			if (fontBag.getFontColor().hasIndexed()) {
				rColor.setIndexed(fontBag.getFontColor().getIndexed());
			} else {
				rColor.setRgb(fontBag.getFontColor().getRgb());
			}
			setColor.setCT_RPrEltAttributeColor(rColor);
	        rtStyle.addCT_RPrEltItem(setColor);

			setFont = new CT_RPrEltItem();
			rtFont= new RFont();
			rtFont.setVal(fontBag.getFontName());
			setFont.setRFont(rtFont);
			rtStyle.addCT_RPrEltItem(setFont);

			rTxt.setRPr(rtStyle);
		}
		// Unlike the other overload, a text run is added even when the cell text is empty.
		rTxt.setT(cellText);
		rTRet.addR(rTxt);

		rTxt = new R();
		// The marker takes its color from the area format rather than from the cell's own text
		// color.
		fontBag=acquireWBFont(areaFont.getCellFont(c), dataFormat.getTextColor(), superScript ? 1 : -1);// color from the area format
		if(fontBag!=null) {
			rtStyle = new RPr();

			setSize = new CT_RPrEltItem();
			rSize= new CT_RPrEltAttributeSize();
			rSize.setVal(fontBag.getFontSize());
			setSize.setCT_RPrEltAttributeSize(rSize);
			rtStyle.addCT_RPrEltItem(setSize);

			setColor = new CT_RPrEltItem();
			rColor= new CT_RPrEltAttributeColor();
			if (fontBag.getFontColor().hasIndexed()) {
				rColor.setIndexed(fontBag.getFontColor().getIndexed());
			} else {
				rColor.setRgb(fontBag.getFontColor().getRgb());
			}
			setColor.setCT_RPrEltAttributeColor(rColor);
	        rtStyle.addCT_RPrEltItem(setColor);

			setFont = new CT_RPrEltItem();
			rtFont = new RFont();
			rtFont.setVal(fontBag.getFontName());
			setFont.setRFont(rtFont);
			rtStyle.addCT_RPrEltItem(setFont);

	        CT_RPrEltAttributeVertAlign rVertAlign;
	        CT_RPrEltItem setVertAlign = new CT_RPrEltItem();
			rVertAlign = new CT_RPrEltAttributeVertAlign();
			rVertAlign.setVal(fontBag.getFontVertAlign());
			setVertAlign.setCT_RPrEltAttributeVertAlign(rVertAlign);
			rtStyle.addCT_RPrEltItem(setVertAlign);

			rTxt.setRPr(rtStyle);
		}
		rTxt.setT(footNoteMarker);
		rTRet.addR(rTxt);

		cellsinWB[rowIndex][colIndex].setInlineStringValue(rTRet);
		traceRichText();
		return true;
	}

	/**
	 * Writes the corner's content in the sheet. The first corner cell holding text is written.
	 * 
	 * @param table
	 * @param cellsinWB
	 * @param rowIndex       row Index in the table
	 * @param colIndex       column Index in the table
	   */
	private void writeCornerArea(LightPivotTable table, 
								 XLSXWorksheetRowCell[][] cellsinWB, 
								 int rowIndex, 
								 int colIndex)
	{
		StyleBag style = new StyleBag();
		CornerCell corner = table.getCurrentLayer().getCornerCell();
		HeaderCellData[][] cornerData = corner.getCornerCellData();
		HeaderCellData cornerCell = null;

		// The scan stops at the first non-null cell with non-empty text, searching row by row.
		for (int i = 0; i < cornerData.length && cornerCell == null; i++) {
			if (cornerData[i] != null) {
				for (HeaderCellData eachData : cornerData[i]) {
					if (eachData != null && eachData.getCellText() != null && eachData.getCellText().length() > 0) {
						cornerCell = eachData;
						break;		// the first cell with text is used
					}
				}
			}
		}

		
		AreaData dataFormat = table.getCornerFormat();
		Dimension cSize = corner.getCornerCellDimension();		// Corner Size

		// The whole corner block is formatted even when no corner cell has text.
		setMergedOuterItemFormat(table, cellsinWB, rowIndex, colIndex, cSize.width, cSize.height, 
								 dataFormat, 4 /* corner */, corner.getAreaFont());
		// Text, style and borders are written only into the top-left cell of the corner block.
		if (cornerCell != null) {
	    	String cellText = cornerCell.getCellText();
	        if (!handleFootnoteMarkerCells(table, rowIndex, colIndex, cornerCell, table.getCurrentLayer().getCornerCell(), cellsinWB)) {
            	setPlainTextCell(cellsinWB[rowIndex][colIndex], cellText);
	        }
	        fillInStyleBag(style, cornerCell, table.getCurrentLayer().getCornerCell().getCellFont(cornerCell), dataFormat, false, false);
	        setCellBorders(table, rowIndex, colIndex, 0, 0, 4 /* corner */, style);
	        cellsinWB[rowIndex][colIndex].setCellStyle(getCellStyleIndex(style));
		}
	}
	
    /**
     * writes the column or row header cells and styling to the given sheet, merging spanned cells.
     *  
     * @param table
     * @param rowIndex
     * @param colIndex
     * @param headerCellData
     * @param cellsinWB
     * @param headerFormat
     * @param component
     */
    private void writeHeader(LightPivotTable table, 
    					     int rowIndex, 
    					     int colIndex, 
    					     HeaderCellData[][] headerCellData, 
    					     XLSXWorksheetRowCell[][] cellsinWB, 
    					     AreaData headerFormat, 
    					     TableComponent component) {
		TableLayer layer = table.getCurrentLayer();
        StyleBag style = new StyleBag();
		int rowAdjust = mInitialStartingRow;
		int colAdjust = mInitialStartingCol;
		// Any component that is not a column header is formatted as a row header.
		int formatType = component instanceof ColumnHeader ? 5 /* column header */ : 6 /* row header */;

		for (int iR = 0; iR < headerCellData.length; iR++) {
			// Each header row starts again at colIndex. iC then moves one column per matrix entry,
			// including null entries.
			int iC = colIndex;
			HeaderCellData[] cellMaxtrixRow = headerCellData[iR];
			if (cellMaxtrixRow != null) {

				for (int i = 0; i < cellMaxtrixRow.length; i++, iC++) {
					if (cellMaxtrixRow[i] != null) {
						// The outer format covers the cell's full span. Spans are not clipped
						// here, unlike in writeLtRowCell.
						setMergedOuterHeaderItemFormat(table, cellsinWB, rowIndex +  iR, iC, 
				       			   				 cellMaxtrixRow[i].getColumnSpan(), cellMaxtrixRow[i].getRowSpan(),
				       			   				 headerFormat, formatType, component.getAreaFont(), cellMaxtrixRow[i]);

						HeaderCellData cell = cellMaxtrixRow[i];

						String text = cell.getCellText();

						if (!handleFootnoteMarkerCells(table, rowIndex + iR, iC, cell, component, cellsinWB)) {
					    	setPlainTextCell(cellsinWB[rowIndex + iR][iC], text);
						}

						Font headerCellFont;
						if (component instanceof RowHeader) {
							headerCellFont = layer.getRowHeader().getCellFont(cell);				
						} else {
							headerCellFont = layer.getColumnHeader().getCellFont(cell);
						}

			            fillInStyleBag(style, cell, headerCellFont, headerFormat, false, false);
				        // Borders take the span into account, so the outer edges of a merged block
				        // are drawn correctly.
				        setCellBorders(table, rowIndex + iR, iC, cell.getRowSpan(), cell.getColumnSpan(), formatType, style);
	
					        cellsinWB[rowIndex +  iR][iC].setCellStyle(getCellStyleIndex(style));
				        
				        if ((cell.getRowSpan() > 1) || (cell.getColumnSpan() > 1)) {
				        	// The merge range is inclusive and shifted by the sheet's starting
				        	// offsets. Example: rowIndex 2, offset 5, iR 0, span 3 covers sheet
				        	// rows 7 to 9.
				        	mExcelXLSXWriter.mergeCells(mExcelSheet, rowIndex + rowAdjust + iR, rowIndex + rowAdjust + iR + cell.getRowSpan() - 1, (short) (iC + colAdjust), (short)(iC + colAdjust + cell.getColumnSpan() - 1));
				        }
				    }
				}
			}
		}
	}

    /**
     * writes data to the active worksheet in a matrix 
	 * 
	 * @param table
	 * @param rowIndex      first row where the data should be writen to
	 * @param colIndex      first column where the data should be written to
	 * @param dataCells 	contains data to be converted to excel cells
	 * @param outCells 		2D matrix of the exported cells 
	 */
    private void writeData(LightPivotTable table, int rowIndex, int colIndex, DataCells dataCells, XLSXWorksheetRowCell[][] outCells) {
		AreaData dataFormat = table.getDataFormat();
		Font font;
		CellData cData = null;
        StyleBag style = new StyleBag();
		boolean isMergedSimple = table.isMergedSimple();

		for (int iR = 0; iR < dataCells.getDataCellsDimension().height; iR++) {
			int iC = colIndex;
			CellData[] cellMaxtrixRow = dataCells.getDataRow(iR);
			if (cellMaxtrixRow != null) {

				for (int i = 0; i < cellMaxtrixRow.length; i++, iC++) {
					cData = cellMaxtrixRow[i];
					if (cData != null) {
						font = dataCells.getCellFont(cData);
					} else {
						font = dataCells.getAreaFont();
					}
			        // Odd rows (1, 3, ...) get the alternate colors, but only when the area format
			        // enables them. Merged-simple mode turns on wrapping for cells with markers.
			        fillInStyleBag(style, cData, font, dataFormat, false, (dataFormat.isUseAlternatingRowColors() && (iR%2 == 1)), isMergedSimple);
					setCellBorders(table, rowIndex + iR, iC, 0, 0, 7 /* data */, style);
			        
					if (cData != null) {

						String cellText = cData.getCellText2(isMergedSimple);
				    	if (!handleFootnoteMarkerCells(table, rowIndex + iR, iC, cData, table.getCurrentLayer().getDataCells(), outCells, isMergedSimple)) {
			            	boolean isScientific = useScientificNotation(table, cData);
			            	if (!setDataValue(cData, style, outCells[rowIndex + iR][iC], isScientific, isMergedSimple)) {
				            	setPlainTextCell(outCells[rowIndex + iR][iC], cellText);
						    }
				       }
					}

					// Guard against data wider or taller than the exported plane. Cells outside it
					// get no style.
					if (rowIndex + iR < outCells.length && iC < outCells[0].length) {
				        	outCells[rowIndex +  iR][iC].setCellStyle(getCellStyleIndex(style));
					}
			        // The bag is cleared for every cell, including null cells, so no formatting
			        // leaks across cells.
			        style.clear();
				}
				// Checked once per row so a long export can be cancelled. Rows already written are
				// kept.
				if (Thread.currentThread().isInterrupted()) {
					return;
				}
			}
		}
	}

	    /**
     * Sets the attributes common to all cellsinWB in this table. The cell is set by a separate call to the appropriate setCell member function. 
     * This routine exists to ensure consistent formatting for the cellsinWB.
     * 
     * @param style
     * @param cd
     * @param font
     * @param values
     * @param isBold
     * @param isAlternateRows
     */
	private void fillInStyleBag(StyleBag style, CellData cd, Font font, AreaData values, boolean isBold, boolean isAlternateRows) {
		fillInStyleBag(style, cd, font, values, isBold, isAlternateRows, false);
	}
	/**
     * Sets the attributes common to all cellsinWB in this table. The cell is set by a separate call to the appropriate setCell member function. 
     * This routine exists to ensure consistent formatting for the cellsinWB.
     * 
     * @param style
     * @param cd
     * @param font
     * @param values
     * @param isBold
     * @param isAlternateRows
     * @param exportMarkers   wraps the text of cells with markers
     */
	private void fillInStyleBag(StyleBag style, CellData cd, Font font, AreaData values, boolean isBold, boolean isAlternateRows, boolean exportMarkers) {
		// A null cell is treated as non-numeric. It wraps and takes the area alignment.
		boolean isRightAligned = cd != null && cd.isNumeric();
		style.setWrapText(!isRightAligned);
		if (exportMarkers && (cd != null) && (cd.getMarkers() != null)) { style.setWrapText(true); }
		Color clrFont = null;
		Color clrBkgnd = null;

		if (cd != null) {
			clrFont = cd.getTextColor();
			clrBkgnd = cd.getBackgroundColor();
		}
		// A cell's own colors win. Otherwise the area's normal or alternate colors are used.
		if (clrFont == null) {
			if (isAlternateRows) {
				clrFont = values.getAltTextColor();
			} else {
				clrFont = values.getTextColor();
			}
		}
		if (clrBkgnd == null) {
			if (isAlternateRows) {
				clrBkgnd = values.getAltBkndColor();
			} else {
				clrBkgnd = values.getBkndColor();
			}
		}

        style.setBkndColor(new XLSXColor(clrBkgnd));
        
        // A transparent or white background gets no fill. The area color must be non-null when the
        // cell has none.
        style.setIsFill(clrBkgnd.getAlpha() != 0 && !clrBkgnd.equals(Color.WHITE));	// no fill for transparent or white backgrounds
		XLSXFontBag fontBag;
		fontBag=acquireWBFont(font, clrFont, isBold);
		// Underline is set on the shared font bag returned for this font and color.
		fontBag.setFontUnderline((cd != null) && cd.isUnderline() ? ST_UnderlineValues.SINGLE: ST_UnderlineValues.NONE);
		style.setFont(fontBag);
		if (cd != null) {
			// The cell's own alignment overrides the area alignment only when it was explicitly
			// set. Numeric cells are passed as right-aligned.
			style.setAlignHorz(getHAlignment(cd.isAlignmentSet() ? cd.getHorizontalAlignment(): values.getHorizontalAlignment(), cd.isNumeric()));
	       	style.setAlignVert(getVAlignment( cd.isAlignmentSet() ? (int) cd.getVerticalAlignment() : values.getVerticalAlignment()));
		} else {
			style.setAlignHorz(getHAlignment(values.getHorizontalAlignment(), isRightAligned));
	       	style.setAlignVert(getVAlignment(values.getVerticalAlignment()));
		}
	}

	 
}
