package com.qualara.shared.export.table_export;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vizimager.VizDataSource;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

/**
 * Exports tables to Excel XLSX worksheets, laying out a table's rows, columns,
 * cell styles and borders onto the worksheet.
 */
public class ExcelXExporter {

    private XLSXWorksheet mExcelSheet;
    private int mInitialStartingRow;
    private int mInitialStartingCol;
    private ExportStatisticsOutputToXLSX mExcelXLSXWriter;
    private String mLabel;
    private String mProcedureName;
    private boolean mIncludeFootnoteAndCaption;
    private Vector<IExportOutputResultItem> mWarnings;

    private double mDefaultCharWidth;

    /**
     * Exports a table, or all of its layers, to the current worksheet.
     * @param inSourceTable
     * @param tableExportOptions
     * @throws com.qualara.officeopenxml.TemplateEntryException
     * @throws IOException
     */
    private void exportTable(ISpssExportable inSourceTable,
                             DocumentExportOptions tableExportOptions)
    throws VisualizationException, IOException, TemplateEntryException {

        Object obj = inSourceTable.getExportSource();
        if (!(obj instanceof Visualization)) {
            String msg = "Excel export: Can't get Visualization for table.";
            TraceSettings.trace1(msg, 15);
            throw new ExportError(msg);
        }
        Visualization vis = (Visualization)obj;
        synchronized (vis) {
            // The full table is needed so every row is exported. The rows view is restored
            // afterwards, under the same lock.
            VizDataSource.switchToFullTable(vis);

            // Ask CustomOutputManager for layer list.
            CustomOutputManager com = vis.getCustomOutputManager(
                    PrinterJob.getPrinterJob().defaultPage());
            List<? extends Object> layerList = com.getLayers();
            boolean hasLayers = (layerList != null && layerList.size() > 0);

            TableExportProcessor exportProcessor = new TableExportProcessor();
            boolean exportAllLayers = inSourceTable.isExportAllLayers();

            // OMS calls always export every layer, whatever the options say.
            if (hasLayers && (tableExportOptions.isExportAllLayers(exportAllLayers) || FontUtil.isOmsCall())) {
                // Multiple layers: export them all.
                // Each individual layer is a String array of arbitrary length.
                for (Object layer : layerList) {
                    com.setCurrentLayer((String[]) layer);
                    vis.runProcessor(exportProcessor);
                    // 16384 is the Excel column limit
                    if (mInitialStartingCol + exportProcessor.getColumnWidths().length >= 16384){
                            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
                            continue;
                    }
                    float[] rowHeights = exportProcessor.getRowHeights();
                    // 1048576 is the Excel row limit
                    if (rowHeights.length <= 1048576 && mInitialStartingRow + rowHeights.length + 1 > 1048576) { //offset for blank row at the end
                        mExcelSheet = startNewSheet(true);
                    }
                    createExcelTable(exportProcessor, mInitialStartingRow, (mInitialStartingRow + rowHeights.length));
                    if (rowHeights.length > 1048576){
                        // After a spill, the cursor becomes the position on the last sheet plus
                        // one blank row. For example, starting at 10 with 1048600 rows gives
                        // (1048610 % 1048576) + 1, which is 35.
                        mInitialStartingRow = ((rowHeights.length +mInitialStartingRow)% 1048576) + 1;
                    } else {
                        //offset for blank row after the table
                        mInitialStartingRow = mInitialStartingRow + rowHeights.length + 1;
                    }
                }
            } else {
                // Single layer: export just the current one.
                vis.runProcessor(exportProcessor);
                float[] rowHeights = exportProcessor.getRowHeights();
                if (mInitialStartingCol + exportProcessor.getColumnWidths().length > 16384){
                    mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
                    return;
                }
                if (rowHeights.length <= 1048576 && mInitialStartingRow + rowHeights.length + 1 > 1048576) {
                        mExcelSheet = startNewSheet(true);
                }
                // With a cell selection, only that part is written. The row cursor still advances
                // by the full table height.
                if (inSourceTable.getSelectedCells() == null){
                    createExcelTable(exportProcessor, mInitialStartingRow, (mInitialStartingRow + rowHeights.length));
                } else {
                    createExcelSubtable(exportProcessor, inSourceTable, mInitialStartingRow);
                }
                if (rowHeights.length > 1048576){
                    mInitialStartingRow = ((rowHeights.length +mInitialStartingRow)%1048576) + 1;
                } else {
                    mInitialStartingRow = mInitialStartingRow + rowHeights.length + 1;
                }
            }
            // Switch back so we can see the rows when in the application.
            VizDataSource.switchToRowsTable(vis);
        }
    }

    /**
     * Creates each table by looping through tableItems and creating cells and their contents.
     * Border data is collected and converted to border definitions for cells.  Border definitions
     * are combined and passed as a style.
     * Merged cells are processed.
     * @param tp
     * @param startRow
     * @param endRow
     * @throws java.io.IOException
     * @throws com.qualara.officeopenxml.TemplateEntryException
     */
	private void createExcelTable(TableExportProcessor tp, int startRow, int endRow) throws IOException, TemplateEntryException {
		float[] rowHeights = tp.getRowHeights();
        float[] colWidths = tp.getColumnWidths();
        int count = 0;

        final int numCols = colWidths.length;
		// Sized by the row span, and filled with the running count in step with the rows of xRCA.
		XLSXWorksheetRow[] xRA = new XLSXWorksheetRow[endRow - startRow];
        XLSXWorksheetRowCell[][] xRCA = new XLSXWorksheetRowCell[rowHeights.length][colWidths.length];
		if (Thread.currentThread().isInterrupted()) {
			return;
		}

        // When the table doesn't fit in the rows left on the sheet,
        // the rest of the output is placed in subsequent sheets
        final int maxRows = 1048576 - startRow;
        final int rows = endRow - startRow;
        final boolean overMaxRow = rows > maxRows;
        int explicitSheetCount;
        if (overMaxRow) {
             // Rows past the current sheet's free space need extra sheets, rounded up. Example:
             // startRow 1048000 and 2000 rows leaves 576 rows free, 1424 spill over, 1424 /
             // 1048576 is 0 with a remainder, so one extra sheet.
             explicitSheetCount = (rows - maxRows) / 1048576;
             if ((rows - maxRows) % 1048576 != 0) {
                 explicitSheetCount++;
             }
        } else {
            explicitSheetCount = 0;
        }
        // Slot 0 is always the current sheet, and any extra sheets follow in order, so the index
        // from row / 1048576 picks the right one.
        XLSXWorksheet[] explicitSheets = new XLSXWorksheet[explicitSheetCount + 1];
        explicitSheets[0] = mExcelSheet;
        for (int i=1; i<explicitSheetCount+1; i++) {
            explicitSheets[i] = startNewSheet(false);
        }

        //create cells
        for (int row=startRow; row <endRow; row++) {
            // Row numbers keep counting past the sheet limit. The quotient picks the sheet and the
            // remainder the row on it, so 1048577 maps to sheet 1, row 1.
            final int sheetIndex = row / 1048576;
            final int rowNumber = row % 1048576;
        	// Only the first sheet can already hold rows from earlier tables placed beside or
        	// above this one. Those rows are reused so their existing cells are kept, and new
        	// sheets always get fresh rows.
        	if (sheetIndex == 0 && rowNumber <= mExcelXLSXWriter.getLastRowNum(explicitSheets[0])) {
        		if (mExcelXLSXWriter.getRow(explicitSheets[sheetIndex], rowNumber) != null) {
        			xRA[count] = mExcelXLSXWriter.getRow(explicitSheets[sheetIndex], rowNumber);
        			xRA[count].setRowHeight(mExcelXLSXWriter.getRow(explicitSheets[sheetIndex], rowNumber).getRowHeight());
        		} else {
                    xRA[count] = mExcelXLSXWriter.createRow(explicitSheets[sheetIndex], rowNumber);
        		}
        	} else {
                xRA[count] = mExcelXLSXWriter.createRow(explicitSheets[sheetIndex], rowNumber);
        	}

        	int height = Math.round(FontUtil.physicalToLogicalSize(rowHeights[count]));
        	//for larger point sizes, try to look proportional
        	if (height > 22) {
        		height = (int) (height * (double) 1.08);
        	}
        	if (height > 36) {
        		height = (int) (height * (double) 1.1);
        	}
        	xRA[count].setRowHeight(height);

        	for (short col=0; col < colWidths.length; col++) {
        		// Cells already on a reused row are taken over rather than replaced, so earlier
        		// content in those columns survives.
        		if (xRA[count].getExistingCell(col + mInitialStartingCol) == null) {
        			xRCA[count][col] = xRA[count].createNewCell(col + mInitialStartingCol);
        		}
        		else {
        			xRCA[count][col] = xRA[count].getExistingCell(col + mInitialStartingCol);
        		}
        	}
            count++;
        }

        // Set column widths on every sheet the table spans
		for (short col=0; col < colWidths.length; col++) {
        	// The logical width is converted to Excel's unit, 1/256 of a default character width,
        	// with a 1.135 correction. For example, 70 logical units at a 7 unit character width
        	// give 70/7*256*1.135, which is 2905.
        	short cellWidth = (short) (int) (FontUtil.physicalToLogicalSize(colWidths[col]) / mDefaultCharWidth * 256 * 1.135);
        	short defaultCellWidth = mExcelXLSXWriter.getColumnWidth(explicitSheets[0], (short) (col + mInitialStartingCol));

        	// A column still at the sheet default has not been sized by an earlier table, so this
        	// table's width is taken as it is. Otherwise the column only widens, so an earlier,
        	// wider table is not clipped.
        	if (defaultCellWidth == mExcelXLSXWriter.getDefaultColumnWidth(explicitSheets[0])) {
    		    for (XLSXWorksheet explicitSheet : explicitSheets) {
    			    mExcelXLSXWriter.setColumnWidth(explicitSheet, (short) (col + mInitialStartingCol), cellWidth);
                }
                continue;
        	}
        	if (cellWidth > defaultCellWidth) {
                for (XLSXWorksheet explicitSheet : explicitSheets) {
        		    mExcelXLSXWriter.setColumnWidth(explicitSheet, (short) (col + mInitialStartingCol), cellWidth);
                }
            }
		}

		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		// Collect all of our borders in a list
    	Vector<BorderInfo> borderList = getBorderData(tp);

        HashMap<GridLocation, Byte> topBorderSet = new HashMap<GridLocation, Byte>();
        HashMap<GridLocation, Byte> leftBorderSet = new HashMap<GridLocation, Byte>();
        HashMap<GridLocation, Byte> bottomBorderSet = new HashMap<GridLocation,Byte>();
        HashMap<GridLocation, Byte> rightBorderSet = new HashMap<GridLocation,Byte>();
        fillInBorderMaps(topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet, borderList);

        XLSXFontBag xFB = new XLSXFontBag();
        int currentColumnIndex = 0;
    	StyleBag xStyle = new StyleBag();

    	Iterator<TableItem> it = tp.getTableItems();
    	while (it.hasNext()) {
    		if (currentColumnIndex >= 16384) {
    			break;
    		}
        xStyle.clear();
    		boolean foundNumber = false;
    		TableItem item = it.next();
            TableItemType itemType = item.getType();
    		Rectangle gridBounds = item.getGridCellsSpanned();
    		String value = CharacterUtil.characterIteratorToString(item.getContents());
    		// Add in missing corner labels for wrapped up tables where they have been left blank
    		if (itemType == TableItemType.CORNER_LABEL && value == null) {
    			// A null corner label becomes a single space so it passes the non-empty checks
    			// below and still gets styled and merged.
    			value = " ";
    		}
    		if (itemType == TableItemType.TABLE || itemType == TableItemType.LINE) {
    			continue;
    		}
    		// If we are not on row 0 and we haven't finished out the last row
    		if (currentColumnIndex > gridBounds.x && gridBounds.y > 0) {
    			padCells( xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                        new Rectangle(currentColumnIndex, gridBounds.y - 1, colWidths.length - currentColumnIndex, 1), xFB);
                currentColumnIndex = 0;
            }
            // Pad table on row with merged left portion
            if (currentColumnIndex < gridBounds.x) {
                padCells(xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                        new Rectangle(currentColumnIndex, gridBounds.y, (gridBounds.x - currentColumnIndex), gridBounds.height), xFB);
            }
            setCellBorders(xStyle, gridBounds, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet);
            if (itemType != null && value != null && value.length() > 0) {
			    // Set the right format for different types of cells
			    if (itemType == TableItemType.TITLE || itemType == TableItemType.SUB_TITLE
					    || itemType == TableItemType.SUB_SUB_TITLE || itemType == TableItemType.CORNER_LABEL
					    || itemType == TableItemType.ROW_HEADER || itemType == TableItemType.COLUMN_HEADER) {
                    // A skipped caption or footnote leaves the cursor unchanged. The next item's
                    // padding then covers its columns.
                    if (itemType == TableItemType.SUB_TITLE && !mIncludeFootnoteAndCaption) {
                        continue;  // Omit caption
				    }
                    processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                    xStyle.setWrapText(true);
    			} else if (itemType == TableItemType.LAYER_LABEL || itemType == TableItemType.FOOTNOTE
                        || itemType == TableItemType.SUB_FOOTNOTE || itemType == TableItemType.SUB_SUB_FOOTNOTE) {
                    if (itemType == TableItemType.FOOTNOTE && !mIncludeFootnoteAndCaption) {
                        continue;  // Omit footnote
                    }
                    processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
    			} else if (itemType == TableItemType.DATA) {
    				// Numbers need to be right aligned
                    if (item.isDate()) {
                        foundNumber = true;
                        processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                    } else if ( item.isNumeric() && !Double.isNaN(item.getContentsAsNumber())) {                        
                        foundNumber = true;
                        processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                    } else {
                        processCellValue(item, xRCA[gridBounds.y][gridBounds.x], xStyle);
                        // Wrap non-numeric text in data cells
                        xStyle.setWrapText(true);
                    }
                } else {
    				continue;
                }
                // Determine horizontal alignment
                int pHAlign = item.getHorizontalAlignment();
                ST_HorizontalAlignment xHAlign = ST_HorizontalAlignment.CENTER;
                switch (pHAlign) {
                    case -2:
                        // With the default alignment, numbers, dates, "." and any value holding
                        // ':' are aligned right, while other text is left to Excel's general
                        // alignment.
                        xHAlign = (!foundNumber && !value.equals(".") && !value.contains(":")) ?
                                ST_HorizontalAlignment.GENERAL : ST_HorizontalAlignment.RIGHT;
                        break;
                    case -1:
			            xHAlign = ST_HorizontalAlignment.CENTER;
			            break;
                    case 0:
                        xHAlign = ST_HorizontalAlignment.LEFT;
                        break;
                    case 1:
			            xHAlign = ST_HorizontalAlignment.CENTER;
			            break;
		            case 2:
			            xHAlign = ST_HorizontalAlignment.RIGHT;
			            break;
		            default:
			            break;
		        }
                xStyle.setAlignHorz(xHAlign);
                // Determine vertical alignment
                ST_VerticalAlignment xVAlign;
                int pVAlign = item.getVerticalAlignment();
                if (pVAlign == 4) {
                    xVAlign = ST_VerticalAlignment.BOTTOM;
                }
                else if (pVAlign == 8) {
                    xVAlign = ST_VerticalAlignment.TOP;
                }
                else {
                    xVAlign = ST_VerticalAlignment.CENTER;
                }
                xStyle.setAlignVert(xVAlign);
            }
            // Set Fill color from BackGroundColor property.
            Color cellColor = item.getBackGroundColor();
            if (cellColor != null) {
                xStyle.setBkndColor(new XLSXColor(cellColor));

                // Set Fill flag
                boolean isFill = (cellColor.getAlpha() != 0) && !cellColor.equals(Color.WHITE);
                xStyle.setIsFill(isFill);
            } else {
                xStyle.setBkndColor(new XLSXColor(Color.white));
                xStyle.setIsFill(false);
            }
            // The style is assigned to the item's top-left cell. The merge below then makes that
            // cell cover the whole span.
            xRCA[gridBounds.y][gridBounds.x].setCellStyle(getCellStyleIndex(xStyle));
            if (xFB == null) {
                xFB = new XLSXFontBag();
            }
            // Merge the cells spanned by the item
            if (value != null && value.length() > 0){
                // Only items with a value are merged, which keeps empty spans as separate cells.
                if (gridBounds.width > 1 || gridBounds.height > 1) {
                    // Merge coordinates are offset by the sheet starting row and column but are
                    // not reduced modulo the row limit, and they always target mExcelSheet.
                    mExcelXLSXWriter.mergeCells(mExcelSheet, gridBounds.y + mInitialStartingRow,
                            gridBounds.y + mInitialStartingRow + gridBounds.height - 1,
                            (short) (gridBounds.x + mInitialStartingCol),
                            (short) (gridBounds.x + mInitialStartingCol + gridBounds.width - 1));
                }
            }
	        // A layer label row is padded out to the last table column, whatever the label's
	        // width.
	        boolean isRowWithSubsequentLayers = (itemType == TableItemType.LAYER_LABEL);
	        // Move to the column after the item's first column
	        currentColumnIndex = gridBounds.x + 1;
            // Merge the remainder of row if we are at the end
            // of table, otherwise merge remainder of row if width is > 1 and
            // this is the LAYER_LABEL row
            if (gridBounds.x + gridBounds.width >= numCols || isRowWithSubsequentLayers) {
                if (gridBounds.width > 1) {
                    int padWidth = (isRowWithSubsequentLayers) ?
                            colWidths.length - currentColumnIndex : gridBounds.width - 1;
                    padCells(xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                            new Rectangle(currentColumnIndex, gridBounds.y, padWidth, 1), xFB);
                }
                currentColumnIndex = 0;
            }
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
        }
        // The table ran into Excel's 16384 column limit, so a warning is recorded and the rest of
        // the items are dropped.
        if (currentColumnIndex >= 16384) {
                mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
        }
        // Fill out the last line with merged cells
        if (currentColumnIndex != 0) {
            padCells(xRCA, topBorderSet, leftBorderSet, bottomBorderSet, rightBorderSet,
                    new Rectangle(currentColumnIndex, rowHeights.length - 1,
                            colWidths.length - currentColumnIndex, 1), xFB);
        }

        // Later tables continue on the last sheet this table touched.
        mExcelSheet = explicitSheets[explicitSheets.length - 1];
    }

}
