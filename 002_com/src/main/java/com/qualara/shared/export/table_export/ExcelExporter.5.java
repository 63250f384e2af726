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
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.shared.core_tools.format.NumberReformatter;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.uitools.util.IOptionConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.prefs.Preferences;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;

public class ExcelExporter implements ISpssExporter {
	private int mInitialStartingRow;
	private short mInitialStartingCol;
	
	private boolean mIncludeFootnoteAndCaption;
	private HSSFWorkbook mExcelWorkbook;
	private HSSFSheet[] mSheetsInUse;
	
	/**
	 * Custom currency settings (cca to cce), loaded on first use.
	 */
	private CustomCurrencyInfo[] mCurrencyInfo = null;  
	
	class CustomCurrencyInfo {
		public char decimal = '.';
		public String allPrefix = "";
		public String allSuffix = "";
		public String negPrefix = "";
		public String negSuffix = "";
	}
	
	// This is the core routine to write LightTable data cell to Excel
	private void writeLtDataCell(
			LightPivotTable lightTable, 
			HSSFCell[][] sheetData, 
			CellData cellData,
			int xStart, 
			int yStart,
			int xCurrent,
			int yCurrent) {
		
		AreaData tblData = lightTable.getDataFormat();
		DataCells dataCells = lightTable.getCurrentLayer().getDataCells();
		
		// Text used for current cell.
		String cellText = "";

		boolean mergedSimple = lightTable.isMergedSimple();
		
		// Take the cell text if there is cell data.
		if (cellData != null) {
			cellText = cellData.getCellText2(mergedSimple);
		}
		
		// Prepare the empty cell style followed by the content flesh outs.
		StyleBag styleBag = new StyleBag();
		boolean italic = false;
		// A null cell is treated as text, so it wraps and uses non-numeric alignment.
		boolean isNumeric = (cellData != null && cellData.isNumeric()) ? true : false;
		
		// The font of the data area is used for this cell.
		Font font = dataCells.getAreaFont();
		
		// Wrap text if not numeric.
		styleBag.setWrapText(!isNumeric);
		
		// Merged-simple cells with markers must wrap so the marker text stays visible.
		if (mergedSimple && cellData != null && cellData.getMarkers() != null) {
			styleBag.setWrapText(true);
		}
		
		// Obtain the text and background color from the default table data.
		Color textColor = tblData.getTextColor();
		
		Color bkColor = tblData.getBkndColor();
		styleBag.setBkndColorId(acquireBackgroundColor(bkColor));
		// Transparent or white backgrounds get no fill, leaving Excel's default cell look.
		styleBag.setIsFill( (bkColor.getAlpha() == 0 || bkColor.equals(Color.WHITE)) ? false : true);
		
		HSSFFont excelFont = acquireWBFont(font, textColor, italic);		
		styleBag.setFontId(excelFont.getIndex());
		
		// Set the horizontal and vertical alignment
		styleBag.setAlignHorz( getHAlignment( tblData.getHorizontalAlignment(), isNumeric ));
		styleBag.setAlignVert( (mergedSimple) ? VerticalAlignment.TOP :
			getVAlignment( tblData.getVerticalAlignment() )
		);

		// Set cell borders (type 7: data cell)
		setCellBorders(
            lightTable,
			xCurrent,
			yCurrent,
			0,
			0,
			7,
			styleBag
		);
		
		// Any footnotes here?
		if (cellData != null && !handleFootnoteMarkerCells(
				lightTable, 
				xStart, 
				yStart,
				xCurrent, 
				yCurrent, 
				cellData, 
				tblData,
				lightTable.getCurrentLayer().getDataCells(), 
				sheetData, 
				mergedSimple
		)) {
			// No footnote, then let's take advantage of Excel's formatting capability
			// if data is numeric
			boolean sci = useScientificNotation(lightTable, cellData);
			// Data is written at [xStart][yStart] while borders use the current position; a false
			// result means the value was not stored as a number.
			if (!setDataValue(cellData, styleBag, sheetData[xStart][yStart], sci, mergedSimple)) {
				// Not written as a number, so set the text
				setPlainTextCell(sheetData[xStart][yStart], cellText);
			}
		}
		
		// Now we save our styles, goodness gracious
		HSSFCellStyle style = getCellStyle(styleBag);
		sheetData[xStart][yStart].setCellStyle(style);
		// The bag is cleared so that reused bags never carry settings to the next cell.
		styleBag.clear();
	}

	/**
	 * Handles footnote markers in the cell by including the marker as part of the cell's text and
	 * setting the cell to a rich text string.
     * Falls back to the cell's own markers when the footnote handler yields none.
     * 
     * @param lightTable LightPivotTable object.
     * @param xStart row index of the cell to hold the marker
     * @param yStart column index of the cell to hold the marker
     * @param cellData CellData object.
     * @param tblData The AreaData of the area.
     * @param font The Font Provider.
     * @param sheetData POI object [][] where the data is stored.
     * 
     * @return true if marker text was inserted into the cell, false otherwise
	 */
	private boolean handleFootnoteMarkerCells(LightPivotTable lightTable, 
													int xStart, 
													int yStart, 
												    CellData cellData, 
												    AreaData tblData, 
												    FontProvider font, 
												    HSSFCell[][] sheetData) {
		return handleFootnoteMarkerCells(lightTable, xStart, yStart, cellData, tblData, font, sheetData,false);
	}
		/**
		 * Handles footnote markers in the cell by including the marker as part of the cell's text and setting the cell to
		 * a rich text string.
		 * 
		 * @param lightTable LightPivotTable object.
		 * 
		 * @param xStart row index of the cell to hold the marker
		 * 
		 * @param yStart column index of the cell to hold the marker
		 * 
		 * @param cellData CellData object.
		 * 
		 * @param tblData The AreaData of the area.
		 * 
		 * @param font The Font Provider.
		 * 
		 * @param sheetData POI object [][] where the data is stored.
		 * 
		 * @param disableMarkerFallback if true then the cell's own markers are not used as a fallback
		 * 
		 * @return true if marker text was inserted into the cell, false otherwise
		 */
		private boolean handleFootnoteMarkerCells(LightPivotTable lightTable, int xStart, int yStart, CellData cellData,
	    		AreaData tblData, FontProvider font, HSSFCell[][] sheetData,boolean disableMarkerFallback) {
	
			String cellStringValue = cellData.getCellText();
			
			// The handler's superscript choice applies only to its own markers; the cell's own
			// markers fall back to normal script.
			boolean insertSuperscript = lightTable.getFootnoteHandler().getUseSuperScripts();
			String autofootnote = (mIncludeFootnoteAndCaption)
								? lightTable.getFootnoteHandler().getMarkerText(xStart, yStart)
								: "";
			
			// Didn't yield results?  Fall back to the cell's own markers.
			if (disableMarkerFallback == false && autofootnote.length() == 0){
			
				String datafootnote = cellData.getMarkers();
				autofootnote = (datafootnote != null) ? datafootnote : "";
				insertSuperscript = false;
			}
			
			// No marker text at all
			if (autofootnote.length() == 0)
				return false;
	
			HSSFRichTextString rts = new HSSFRichTextString(cellStringValue + autofootnote);
			// The third argument 1 requests superscript and -1 does not; only the marker part of
			// the text gets this font.
			HSSFFont rtfont = acquireWBFont(font.getCellFont(cellData), tblData.getTextColor(), (insertSuperscript ? 1 : -1));
	
			// The font covers the range from the end of the cell text to the end of the marker, so
			// "12a" styles only "a".
			rts.applyFont(	cellStringValue.length(),
							cellStringValue.length() + autofootnote.length(),
							rtfont);
	
			sheetData[xStart][yStart].setCellValue(rts);
			traceRichText();
			return true;
		}
	

	/**
	 * Handles footnote markers in the cell by including the marker as part of the cell's text and
	 * setting the cell to a rich text string.
     * Falls back to the cell's own markers when the footnote handler yields none.
     * 
     * @param lightTable LightPivotTable object.
     * @param xStart row index of the cell to hold the marker
     * @param yStart column index of the cell to hold the marker
     * @param xCurrent current row number
     * @param yCurrent current column number
     * @param cellData CellData object.
     * @param tblData The AreaData of the area.
     * @param font The Font Provider.
     * @param sheetData POI object [][] where the data is stored.
     * 
     * @return true if marker text was inserted into the cell, false otherwise
	 */
	private boolean handleFootnoteMarkerCells(			
												LightPivotTable lightTable, 
												int xStart, 
												int yStart, 
												int xCurrent, 
												int yCurrent, 
											    CellData cellData, 
											    AreaData tblData, 
											    FontProvider font, 
											    HSSFCell[][] sheetData) {
		return handleFootnoteMarkerCells(lightTable, xStart, yStart, xCurrent, yCurrent, cellData, tblData, font, sheetData,false) ;
	}
	
		/**
		 * Handles footnote markers in the cell by including the marker as part of the cell's text and setting the cell to
		 * a rich text string.
		 * 
		 * @param lightTable LightPivotTable object.
		 * 
		 * @param xStart row index of the cell to hold the marker
		 * 
		 * @param yStart column index of the cell to hold the marker
		 * 
		 * @param xCurrent current row number
		 * 
		 * @param yCurrent current column number
		 * 
		 * @param cellData CellData object.
		 * 
		 * @param tblData The AreaData of the area.
		 * 
		 * @param font The Font Provider.
		 * 
		 * @param sheetData POI object [][] where the data is stored.
		 * 
		 * @param disableMarkerFallback if true then the cell's own markers are not used as a fallback
		 * 
		 * @return true if marker text was inserted into the cell, false otherwise
		 */
		private boolean handleFootnoteMarkerCells(LightPivotTable lightTable, int xStart, int yStart, int xCurrent,
	    		int yCurrent, CellData cellData, AreaData tblData, FontProvider font, HSSFCell[][] sheetData,boolean disableMarkerFallback) {
	
			String cellStringValue = cellData.getCellText();
			
			boolean insertSuperscript = lightTable.getFootnoteHandler().getUseSuperScripts();
			// Here the marker is looked up at the current position while the text is written at
			// the start position.
			String autofootnote = mIncludeFootnoteAndCaption
								? lightTable.getFootnoteHandler().getMarkerText(xCurrent, yCurrent)
								: "";
			
			// Didn't yield results?  Fall back to the cell's own markers.
			if (disableMarkerFallback == false && autofootnote.length()==0){
			
				String datafootnote = cellData.getMarkers();
				autofootnote = (datafootnote != null) ? datafootnote : "";
				insertSuperscript = false;
			}
			
			// No marker text at all
			if (autofootnote.length()==0)
				return false;
	
			HSSFRichTextString rts = new HSSFRichTextString(cellStringValue + autofootnote);
			HSSFFont rtfont = acquireWBFont(font.getCellFont(cellData), tblData.getTextColor(), (insertSuperscript ? 1 : -1));
	
			rts.applyFont(	cellStringValue.length(),
							cellStringValue.length() + autofootnote.length(),
							rtfont);
	
			sheetData[xStart][yStart].setCellValue(rts);
			traceRichText();
			return true;
		}
	

	// This is the core routine to write LightTable corner cell to Excel
	private void writeCornerArea(LightPivotTable lt, HSSFCell[][] sheetData, int xStart, int yStart) {
		StyleBag styleBag = new StyleBag();
		CornerCell ltAreaObj = lt.getCurrentLayer().getCornerCell();
		
		// OK, pick the the first data cell in the grid to use
		// as a template for the entire corner area
		HeaderCellData cellData = null;
		boolean found = false;
		HeaderCellData[][] arrays = ltAreaObj.getCornerCellData();
		// The first non-null cell found row by row serves as the template for the whole corner
		// area.
		for (int j = 0; j < arrays.length && !found; j++) {
			HeaderCellData[] array = arrays[j];
			if (array != null) {
				for (int k = 0; k < array.length; k++) {
					if (array[k] != null) {
						cellData = array[k];
						found = true;
						break;
					}
				}
			}
		}
		AreaData tblData = lt.getCornerFormat();
		
		// Set merged cell border (type 4: corner)
		Dimension mCellSize = ltAreaObj.getCornerCellDimension();
		// The corner is formatted as one merged block of the corner's size before its text is
		// written.
		setMergedOuterItemFormat(lt, sheetData, xStart, yStart, mCellSize.width, mCellSize.height, tblData, 4, ltAreaObj.getAreaFont());
		
		// If we got something to chew on
		if (cellData != null) {
			// peal of the text
			String cellStringValue = cellData.getCellText();

			// Footnotes?
			if (!handleFootnoteMarkerCells(lt, xStart, yStart, cellData, lt.getCornerFormat(), lt.getCurrentLayer().getCornerCell(), sheetData)) {
				// No footnote, set the cell value
				setPlainTextCell(sheetData[xStart][yStart], cellStringValue);
			}
			
			// Style it up...
			fillInStyleBag(styleBag, cellData, lt.getCurrentLayer().getCornerCell().getCellFont(cellData), tblData, false, false);
			setCellBorders(
				lt,
				xStart,
				yStart,
				0,
				0,
				4,
				styleBag
			);		
			HSSFCellStyle style = getCellStyle(styleBag);
			sheetData[xStart][yStart].setCellStyle(style);
		}
	}

	/**
	 * The core routine to write LightTable row/column header cell to Excel.
     * 
	 * @param lt LightPivotTable object.
     * @param xStart row number to be printed first.
     * @param yStart column number to be printed first.
     * @param cells header cell data.
     * @param sheetData POI object [][] where the data is stored.
     * @param tblData The AreaData of the headings.
     * @param readerObj The row or column header component.
     * 
	 */
	private void writeHeader(LightPivotTable lt, int xStart, int yStart, HeaderCellData[][] cells, HSSFCell[][] sheetData, AreaData tblData, TableComponent readerObj) {
		int ypos = 0;
		
		// check sheet dimensions
		int[] rowHeights = lt.getTableMeasurer().getRowHeights();
		int[] colWidths = lt.getTableMeasurer().getColumnWidths();
		
		// setup initial variables
		int startRow = mInitialStartingRow;
		short startCol = mInitialStartingCol;
		int row;
		int col;
		TableLayer layerObj = lt.getCurrentLayer();
		
		StyleBag styleBag = new StyleBag();
		
		// Border type 5 for column headers, 6 for row headers
		int role = (readerObj instanceof ColumnHeader) ? 5 : 6;
		
		// do loop for each row
		for (row = 0; row < cells.length; row++) {
			// determine if we should print this row.
			// only for row headers as column headers
			// do not have any size of zero height
			if (role != 6 || rowHeights[xStart + row] != 0) {
				// set column id
				int xpos = 0;

				// make sure cell is printable
				HeaderCellData[] rowHeadingArray = cells[row];
				if (rowHeadingArray != null) {
					// do loop for each column
					for (col = 0; col < rowHeadingArray.length; col++) {
						// determine if we should print this column.
						// only for column headers as row headers do
						// not have any size of zero width
						if (role != 5 || colWidths[yStart + col] != 0) {
							// get header data from the row's array
							HeaderCellData oCellHdr = rowHeadingArray[col];
							if (oCellHdr != null) {
								int mergedRowCount = oCellHdr.getRowSpan();
								// A span shrinks by the hidden rows it covers; a span of 3 with
								// one hidden row becomes 2. If all are hidden the original span is
								// kept.
								if (mergedRowCount > 1) {
									int RowSpanAdjust = mergedRowCount;
									for (int iii = 0; iii < mergedRowCount; iii++) {
										if (rowHeights[xStart + row + iii] == 0) {
											RowSpanAdjust--;
										}
									}
									if (RowSpanAdjust > 0 && RowSpanAdjust < mergedRowCount) {
										mergedRowCount = RowSpanAdjust;
									}
								}

								// Determine the number of columns to span.
								int mergeColCount = oCellHdr.getColumnSpan();
								// Hidden columns shrink the column span the same way.
								if (mergeColCount > 1) {
									int ColSpanAdjust = mergeColCount;
									for (int iii = 0; iii < mergeColCount; iii++) {
										if (colWidths[yStart + col + iii] == 0) {
											ColSpanAdjust--;
										}
									}
									if (ColSpanAdjust > 0 && ColSpanAdjust < mergeColCount) {
										mergeColCount = ColSpanAdjust;
									}
								}

								// Set merged cell header border.
								setMergedOuterHeaderItemFormat(lt, 
															   sheetData, 
															   xStart + ypos, 
															   yStart + xpos, 
															   mergeColCount, 
															   mergedRowCount, 
															   tblData, 
															   role, 
															   readerObj.getAreaFont(), 
															   oCellHdr);
								// Get Header data
								String cellHeaderValue = oCellHdr.getCellText();
								
								// Set data cell, but first check for footnotes.
								if (!handleFootnoteMarkerCells(lt, xStart + row, yStart + xpos, oCellHdr, tblData, readerObj, sheetData)) {
									setPlainTextCell(sheetData[xStart + ypos][yStart + xpos], cellHeaderValue);
								}
								
								// Determine the font
								Font oft = null;
								if (readerObj instanceof RowHeader) {
									oft = layerObj.getRowHeader().getCellFont(oCellHdr);
								} else {
									oft = layerObj.getColumnHeader().getCellFont(oCellHdr);
								}
								
								// Colors fall back to the table setting when the header sets none
								fillInStyleBag(styleBag, oCellHdr, oft, tblData, false, false);
								setCellBorders(
									lt,
									xStart + ypos,
									yStart + xpos,
									mergedRowCount,
									mergeColCount,
									role,
									styleBag
								);
								HSSFCellStyle mstyle = getCellStyle(styleBag);
								sheetData[xStart + ypos][yStart + xpos].setCellStyle(mstyle);

								// Add merged cells where necessary
								if (oCellHdr.getRowSpan() > 1 || oCellHdr.getColumnSpan() > 1) {
									addMergedRegion(xStart + startRow + ypos,
										(short)(yStart + xpos + startCol),
										xStart + startRow + ypos + mergedRowCount - 1,
										(short)(yStart + xpos + startCol + mergeColCount - 1)
									);
								}
							}

							// goto next column
							xpos++;
						}
					}

					// goto next row
					ypos++;
				}
			}
		}
	}

	/**
	 * Adds a merged region, split over two sheets when its rows cross a sheet
	 * boundary of 65536 rows.
	 * 
	 * @param r1 first row
	 * @param c1 first column
	 * @param r2 last row
	 * @param c2 last column
	 */
	private void addMergedRegion(int r1, int c1, int r2, int c2) {
		// A header cell may span rows that spill into the next sheet.
		// In such cases we add separate merged cell regions on both sheets.
		int idx1 = r1 / 65536;
		int rem1 = r1 % 65536;
		int idx2 = r2 / 65536;
		int rem2 = r2 % 65536;
		
		try {
			// When the first and last rows fall on different sheets, the region is cut in two:
			// from rem1 to the last row (65535) of the first sheet, then from row 0 to rem2 of the
			// next. This assumes a span never covers more than two sheets.
			if (idx1 != idx2) {
				// add in left most
				/*POI sheet1*/ mSheetsInUse[idx1].addMergedRegion(new CellRangeAddress(rem1, (short)c1, /*POI MAGIC NUM*/ 65535, (short)c2));
				/*POI sheet2*/mSheetsInUse[idx2].addMergedRegion(new CellRangeAddress(0, (short)c1, rem2, (short)c2));
			} else {
				// easy enough
				/*POI sheet*/   mSheetsInUse[idx1].addMergedRegion(new CellRangeAddress(rem1, (short)c1, rem2, (short)c2));
			}
		} 
		
		catch (IllegalStateException e) {
		} 
		
		catch (IllegalArgumentException e) {
				// intentionally empty	
		}
	}
	
	
	/**
     * The core routine to write LightTable data cell to Excel.
     * 
     * @param lt LightPivotTable object.
     * @param xStart row number to be printed first.
     * @param yStart column number to be printed first.
     * @param dcobj DataCells object.
     * @param sheetData POI object [][] where the data is stored.
     * 
     */
	private void writeData(LightPivotTable lt, int xStart, int yStart, DataCells dcobj, HSSFCell[][] sheetData) {
		
		// Prepare current data area
		AreaData tblData = lt.getDataFormat();
		boolean italic = false;
		StyleBag styleBag = new StyleBag();
		
		// Set widths and heights
		int[] rowHeights = lt.getTableMeasurer().getRowHeights();
		int[] colWidths = lt.getTableMeasurer().getColumnWidths();
		int currentRow = 0;
		int currentCol = 0;	
		int row, col;
		TableLayer layerObj = lt.getCurrentLayer();
		long rowhdl = layerObj.getRowHeadingHandle();
		long colhdl = layerObj.getColumnHeadingHandle();
		boolean mergedSimple = lt.isMergedSimple();
		// iterate rows
		for (row = 0; row < dcobj.getDataCellsDimension().height; row++) {

			// Rows of height 0 are hidden and not written; currentRow counts only written rows so
			// the sheet has no gaps.
			if (rowHeights[xStart + row] != 0) {
				// set column id
				currentCol = 0;

				// Get data cell matrix
				CellData[] rData = dcobj.getDataRow(row);
				if (rData != null) {
					// iterate columns
					for (col = 0; col < rData.length; col++) {
						// Hidden columns are skipped the same way through currentCol.
						if (colWidths[yStart + col] != 0) {
							// Get data cell
							CellData cellData = rData[col];

							if (cellData == null) {
								// uh-oh, either an alternative represenation for an empty cell
                                // or an unsolicited hole.
								//
								// Dummy it up for the purpose of formatting
                                cellData = new CellData();
								// An empty cell gets a dummy CellData filled with the empty-cell
								// properties; if none are available it stays null and only the
								// area style is applied.
								if (!lt.getDisplayHeadings().GetEmptyCellProperties(lt.getLayerHandle(), rowhdl, colhdl, row, col, cellData)) {
									cellData = null;
								}
							}
							
							// Use the alternate colors on odd rows if alternating is on.
							fillInStyleBag(
								styleBag, 
								cellData, 
								(cellData != null) ? dcobj.getCellFont(cellData) : dcobj.getAreaFont(), 
								tblData, 
								italic,
								tblData.isUseAlternatingRowColors() && (row % 2 == 1),
								mergedSimple
							);						
							
							// Set cell borders (type 7: data cell)
							setCellBorders(
								lt,
								xStart + currentRow,
								yStart + currentCol,
								0,
								0,
								7,
								styleBag
							);
							// Ensure null cellData within range
							if (cellData != null) {
								String cellDataToDisplay = cellData.getCellText2(mergedSimple);
								// Handle footnote markers
								if (handleFootnoteMarkerCells(
										lt, 
										xStart + currentRow, 
										yStart + currentCol,
										cellData, 
										tblData, 
										lt.getCurrentLayer().getDataCells(), 
										sheetData, 
										mergedSimple
								)) {
									// footnote marker
								} else {
									// There is no footnote. A numeric value gets a number
									// and a number format, so that Excel formats it.
									boolean sci = useScientificNotation(lt, cellData);
									if (!setDataValue(cellData, styleBag, sheetData[xStart+currentRow][yStart+currentCol], sci, mergedSimple)) {
										// Not written as a number, so set the text.
										setPlainTextCell(sheetData[xStart+currentRow][yStart+currentCol], cellDataToDisplay);
									}
								}
							}
							
							// Now we save our styles, goodness gracious
							if (xStart + row < sheetData.length && yStart + currentCol < sheetData[0].length) {
								HSSFCellStyle dstyle = getCellStyle(styleBag);
								sheetData[xStart+currentRow][yStart+currentCol].setCellStyle(dstyle);
							}
							styleBag.clear();
							currentCol++;	
						}
					}
					// An interrupt stops the export after the current row, leaving the rest
					// unwritten.
					if (Thread.currentThread().isInterrupted()) {
						return;
					}
					currentRow++;
				}
			}
		}
	}
	
	// Sets common stuff of a cell into the StyleBag object: text color, background color, font,
	// text alignment and wrap.
	private void fillInStyleBag(StyleBag styleBag, CellData cellData, Font oft, AreaData tblData, boolean italic, boolean alt) {
		fillInStyleBag(styleBag, cellData, oft, tblData, italic, alt, false);
	}
	private void fillInStyleBag(StyleBag styleBag, CellData cellData, Font oft, AreaData tblData, boolean italic, boolean alt, boolean mergedSimple) {
		
		boolean isNumeric = (cellData != null && cellData.isNumeric()) ? true : false;
		
		// Wrap text if not numeric.
		styleBag.setWrapText(!isNumeric);
		
		if (mergedSimple && cellData != null && cellData.getMarkers() != null) {
			styleBag.setWrapText(true);
		}
		
		Color textColor = null;
		Color bkColor = null;
		
		// Colors of the cell; where not set, the table's (alternate) colors are used.
		if (cellData != null) {
			textColor = cellData.getTextColor();
			bkColor = cellData.getBackgroundColor();
		} 
		// Text and background colors each fall back separately from the cell to the table (or
		// alternate) color.
		if ( textColor == null) {
			if ( alt) {
				textColor = tblData.getAltTextColor();
			} else {
				textColor = tblData.getTextColor();
            }
        }
		if (bkColor == null) {
			if (alt) {
				bkColor = tblData.getAltBkndColor();
			} else {
				bkColor = tblData.getBkndColor();
			}
        }
		
		styleBag.setBkndColorId(acquireBackgroundColor(bkColor));
		styleBag.setIsFill( (bkColor.getAlpha() == 0 || bkColor.equals(Color.WHITE)) ? false : true);

		// set font
		HSSFFont wbFont = acquireWBFont(oft, textColor, italic);
		// Underline is set on the font returned for the cell, so it applies to every use of that
		// font.
		wbFont.setUnderline( 
			(cellData != null && cellData.isUnderline()) 
				? HSSFFont.U_SINGLE 
				: HSSFFont.U_NONE
		);
		styleBag.setFontId(wbFont.getIndex());
		
		// Set the horizontal and vertical alignment
		if (cellData != null) {					
			// The cell's own alignment wins only when it was set explicitly.
			styleBag.setAlignHorz( 
				getHAlignment(
					(cellData.isAlignmentSet()) 
						? cellData.getHorizontalAlignment()
						: tblData.getHorizontalAlignment(),
					cellData.isNumeric()
				)
			);		
			styleBag.setAlignVert( 
				(mergedSimple) ? VerticalAlignment.TOP :
					getVAlignment( 
						(cellData.isAlignmentSet()) 
							? cellData.getVerticalAlignment()
							: tblData.getVerticalAlignment()
					)
			);
			
		} else {
			styleBag.setAlignHorz( getHAlignment(tblData.getHorizontalAlignment(), isNumeric));	
			styleBag.setAlignVert( (mergedSimple) ? VerticalAlignment.TOP : getVAlignment(tblData.getVerticalAlignment()) );
		}	
	}
	
	// Writes data cell into a given Excel cell into the StyleBag object including cell number format string.
	private boolean setDataValue(CellData cellData, StyleBag styleBag, HSSFCell hssfCell, boolean useSciFormat) {
		return setDataValue(cellData, styleBag, hssfCell, useSciFormat, false);
	}
	
	private boolean setDataValue(CellData cellData, StyleBag styleBag, HSSFCell hssfCell, boolean useSciFormat, boolean simpleMerged) {
		if (cellData != null && cellData.isNumeric()) {
			// A numeric cell showing "." with the value -Double.MAX_VALUE is left without any
			// value; returning true stops the caller from writing the "." as text.
			if (cellData.isNumeric() && ".".equals(cellData.getCellText()) && cellData.getNumber() == -Double.MAX_VALUE) {
				return true;
			}
			
			// First, we set the number of this cell into the cell
			boolean retVal = true;
			HSSFDataFormat df = mExcelWorkbook.createDataFormat();
			String fs = buildFormatString(cellData, useSciFormat);
			
			short fsihdl = 0;
			// "@" is the text format that buildFormatString returns for date/time formats and NaN
			// values; the cell is then not written as a number and the caller sets plain text.
			if ("@".equals(fs)) {
				retVal = false;
			} else {
				double nValue = cellData.getNumber();
				// A value below 1 with the bare "####%" pattern gets "###0%" instead, so that
				// Excel shows "0%" and not just "%" for zero.
				if ( nValue < 1 && "####%".equals(fs) ) {
					fs ="###0%";
				}
				fsihdl = df.getFormat(fs);			
				styleBag.setDataFormatId(fsihdl);
				
				// The percent pattern multiplies by 100 in Excel, so the stored value is divided
				// by 100 first; 45 becomes 0.45 and is shown as 45%.
				if (cellData.getSPSSFormat().getFormatType() == FormatType.PERCENT) {
					nValue /= 100;
				}
				
				// For merged-simple tables the cell gets the displayed text while still carrying
				// the number format.
				if (simpleMerged) {
					hssfCell.setCellValue(cellData.getCellText());
				} else {
					hssfCell.setCellValue(nValue);
				}
			}
			return retVal;
		}
		return false;
	}
	
	// Builds Excel cell number format string using cell data and scientific notation preference
	private String buildFormatString(CellData cellData, boolean useSciFormat) {
		SPSS_Format spssFormat = cellData.getSPSSFormat();
		double nValue = cellData.getNumber();
		FormatType formatType = spssFormat.getFormatType();
		
		// If this is not a date format and number is not NaN
		if( !formatType.isDateOrTimeFormat() && !Double.isNaN(nValue) ) {
			
			// Create format string
			StringBuffer fsb = new StringBuffer();
			
			// Scientific notation
			if( (formatType == FormatType.E) || useSciFormat ) {
				// Scientific pattern with one zero per decimal; 2 decimals give "0.00E+00".
				fsb.append("0.");
				for( int i = 0; i < (spssFormat.getDecimals()); i++) {
					fsb.append("0");
				}
				fsb.append("E+00");
			} else {
				// Use the thousand separator for DOT, COMMA and DOLLAR formats,
				// or when the user preference asks for digit grouping.
				boolean useDigitGrouping;
				// Grouping is forced for DOT, COMMA and DOLLAR and otherwise follows the user
				// preference.
				if( (formatType == FormatType.DOT 
						|| formatType == FormatType.COMMA 
						|| formatType == FormatType.DOLLAR 
						|| NumberReformatter.isDigitGroupingUsed( PrefsMgr.getPrefsMgr().getUIUserPrefs()) ) ) {
					useDigitGrouping = true;
				} else {
					useDigitGrouping = false;
				}
				
				fsb.append("#");			
				if ( useDigitGrouping) {
					fsb.append( ",");
				}
				
				// This loop always yields "##0", so the integer part is "###0" or "#,##0" with
				// grouping.
				for( int i = 0; i < 3; i++) {
					if( 1 >= (3 - i) ) {
						fsb.append("0");
					} else {
						fsb.append("#");
					}
				}

				// Decimals add ".", then one "0" each; 2 decimals with grouping give "#,##0.00".
				int decimals = spssFormat.getDecimals();			
				if( decimals > 0 ) {
					fsb.append(".");
					for( int i = 0; i < decimals; i++) {
						if( i < decimals ) {
							fsb.append("0");
						} else {
							fsb.append("#");
						}
					}
				}
			}
			
			// Add the prefix
			String textPrefix = getPrefix(nValue, formatType);
			if (textPrefix.length() > 0) {
				// No pattern built above contains "_);", so only the leading insert takes effect;
				// the search keeps a positive;negative pattern consistent if one appears.
				int pos = fsb.indexOf("_);");
				if (pos > -1) {
					fsb.insert(pos + 3, textPrefix);
				}
				fsb.insert(0, textPrefix);
			}
			
			String textSuffix = getSuffix( nValue, formatType);
			if( textSuffix.length() > 0){
				// Currency suffixes are only added when footnotes and captions are included; the
				// percent sign is always added.
				if (mIncludeFootnoteAndCaption || textSuffix.equals("%")){
					int pos = fsb.indexOf("_);");
					if (pos > -1) {
						fsb.insert(pos, textSuffix);
						fsb.insert(fsb.length() -1, textSuffix);
					} else {
						fsb.append(textSuffix);
					}
				}
			}
			
			return fsb.toString();
		} else {
			return "@";
		}
	}
	
	// Get prefix based on data type and value
	private String getPrefix(double value, FormatType formatType) {
		String prefix = "";
		if (formatType.isCurrencyFormat()) {					
			if (formatType == FormatType.DOLLAR) {
				prefix = "$";
			} else {
				loadCustomCurrencyInfo();
				// The custom currency formats CCA through CCE are assumed to be consecutive in
				// FormatType, so the ordinal offset 0..4 indexes mCurrencyInfo.
				CustomCurrencyInfo custom = mCurrencyInfo[formatType.ordinal() - FormatType.CCA.ordinal()];
				if (value < 0) {
					// A negative value puts the negative prefix before the general prefix; the
					// suffix order is reversed in getSuffix.
					prefix = custom.negPrefix + custom.allPrefix; 
				} else {
					prefix = custom.allPrefix;
				}
			}
		}
		
		return prefix;
	}
	
	// Get suffix based on data type and value
	private String getSuffix(double value, FormatType formatType) {
		String suffix= "";
		if (formatType.isCurrencyFormat()) {
			if( formatType != FormatType.DOLLAR ) {
				loadCustomCurrencyInfo();
				CustomCurrencyInfo custom = mCurrencyInfo[formatType.ordinal() - FormatType.CCA.ordinal()];
				if (value < 0) {
					suffix = custom.allSuffix + custom.negSuffix;
				} else {
					suffix = custom.allSuffix;
				}
			}
		} else if (formatType == FormatType.PERCENT) {
			suffix = "%";
		}
		return suffix;
	}
	
	// Loads custom currency into strut array once and only as needed
	private void loadCustomCurrencyInfo() {
		// The currency settings are read once per exporter; later preference changes are not seen
		// by this instance.
		if ( mCurrencyInfo != null) {
			return;
		}
		
		String[] ccNames = {"cca", "ccb", "ccc", "ccd", "cce"};
		mCurrencyInfo = new CustomCurrencyInfo[ccNames.length];
	  		
		Preferences currencyFormatPreferences = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
		for (int i = 0; i < ccNames.length; i++) {
			String decimal = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "decimal_separator", PrefDefaults.DEF_CURRENCY_SEPARATOR);
			// Index 1 of the separator values stands for the comma decimal separator; any other
			// value means a dot.
			boolean isDecimalComma = decimal.equals(IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[1]) ? true : false;
			
			CustomCurrencyInfo custom = new CustomCurrencyInfo();			
			custom.decimal = (isDecimalComma) ? ',' : '.';
			custom.negPrefix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "neg_val_prefix", "-");
			// The negative suffix defaults to a single space.
			custom.negSuffix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "neg_val_suffix", " ");
			custom.allPrefix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "all_val_prefix", "");
			custom.allSuffix = getPrefsSubValue(currencyFormatPreferences, "currency", ccNames[i], "all_val_suffix", "");
			
			mCurrencyInfo[i] = custom;
		}
	}
	
	// Retrieves the value for the key in the child node of the parent node, or the
	// default value if it is not set there.
	protected String getPrefsSubValue(Preferences prefs, String parentNodeName, String childNodeName, String keyStr, String defaultVal) {
		return prefs.node(parentNodeName)
				.node(childNodeName)
				.get(keyStr, defaultVal);
	}
}
