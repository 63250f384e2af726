package com.qualara.shared.export.table_export;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.shared.export.table_export.common.SpssExportableTable;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Writes SPSS output tables into an HSSF (.xls) workbook, one table strip at a time; because the
 * format caps a sheet at 65536 rows and 256 columns, overflow rows go onto new sheets and excess
 * columns raise a warning.
 */
public class ExcelExporter implements ISpssExporter {
    private int mInitialStartingRow;
    private short mInitialStartingCol;
    private boolean mIncludeFootnoteAndCaption;
    private HSSFWorkbook mExcelWorkbook;
    private HSSFSheet mExcelSheet;
    private Vector<IExportOutputResultItem> mWarnings;
    private String mProcedureName;
    private String mLabel;
    private double mDefaultCharWidth;

    /**
     * Lays out the rows startRow up to rowSize of one strip, sizes columns, then fills cells item
     * by item; mExcelSheet ends up pointing at the last sheet used, so the next strip continues
     * there.
     */
    private void createExcelTable (TableExportProcessor stripProcessor, int startRow, int rowSize) {
        float[] rowHeights = stripProcessor.getRowHeights();
        float[] colWidths = stripProcessor.getColumnWidths();
        int i = 0;
        int j = 0;
        int k = 0;

        short columnWidth;

        final int numColumns = colWidths.length;
        // Indexed from 0 by strip row, so rowHeights[j] and cells[j] line up with rows[j]; rowSize
        // minus startRow must not exceed rowHeights.length.
        HSSFRow[] rows = new HSSFRow[rowSize - startRow];
        // Sized to include the leading offset columns, so cell indices are absolute sheet column
        // numbers rather than positions within the strip.
        HSSFCell[][] cells = new HSSFCell[rowHeights.length][mInitialStartingCol + colWidths.length];
        HSSFDataFormat dataFormat = mExcelWorkbook.createDataFormat();

        if (Thread.currentThread ().isInterrupted ())
            return;

        int sheetsReq = 0;
        int max = rowSize - startRow;
        // Rows still free on the current sheet; for example startRow 65000 leaves 536, and a strip
        // of 1000 rows puts 464 on one extra sheet.
        int lower = 65536 - startRow;

        if (max > lower) {
            int num = max - lower;

            sheetsReq = num / 65536;

            // Equivalent to num >= 65536; both this and num / 65536 are used to round up to whole
            // sheets.
            if (num % 65536 != num) {
                sheetsReq++;
            }
        }
        // Index 0 is the current sheet and the rest are new sheets, so the sheet for absolute row
        // i is sheetsReq1[i / 65536].
        HSSFSheet[] sheetsReq1 = new HSSFSheet[sheetsReq + 1];
        sheetsReq1[0] = mExcelSheet;

        for (i = 1; i < sheetsReq + 1; i++) {
            sheetsReq1[i] = startNewSheet(false);

        }
        i = startRow;
        j = 0;
        while (i < rowSize) {
            int startVal = i / 65536;
            int startRowIndex = i % 65536;

            // Rows already on the first sheet from earlier output are reused so their content is
            // kept; createRow on an existing index would replace it.
            if (startVal == 0 && startRowIndex <= sheetsReq1[0].getLastRowNum()) {
                if (sheetsReq1[startVal].getRow(startRowIndex) != null) {
                    rows[j] = sheetsReq1[startVal].getRow(startRowIndex);
                    rows[j].setHeight(sheetsReq1[startVal].getRow(startRowIndex).getHeight());
                }
                else {
                    rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
                }
            }
            else {
                rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
            }

            // Points from the logical size, with larger rows enlarged a little more; for example
            // 30 becomes 32 (30 * 1.08), and 40 becomes 43 and then 47.
            int rowVal = Math.round(FontUtil.physicalToLogicalSize(rowHeights[j]));
            if (rowVal > 22)
                rowVal = (int)(rowVal*1.08);
            if (rowVal > 36)
                rowVal = (int)(rowVal*1.1);

            rows[j].setHeightInPoints(rowVal);

            for (short k1 = 0; k1 < (mInitialStartingCol + colWidths.length); k1++) {
                if (rows[j].getCell(k1) == null) {
                    cells[j][k1] = rows[j].createCell(k1);
                }
                else {
                    cells[j][k1] = rows[j].getCell(k1);
                }
            }
            i++;
            j++;
        }
        // Creates one extra cell just past the table's last column on its first row.
        rows[0].createCell((short)(mInitialStartingCol + colWidths.length));

        //  set the column width if:
        //   -- no width has been set
        //   -- the new width is wider than the current one

        for (k = 0; k < colWidths.length; k++) {
            // 1.135 remaps the character size to Excel's column width units
            columnWidth = (short)(FontUtil.physicalToLogicalSize(colWidths[k]) / mDefaultCharWidth * 256 * 1.135);
            final short c = (short) (mInitialStartingCol + k);

                // Only the first sheet's width is checked, yet every sheet gets the same value, so
                // continued sheets keep matching columns.
                int currentColWidth = sheetsReq1[0].getColumnWidth(c);
                if (currentColWidth == sheetsReq1[0].getDefaultColumnWidth()) {
                    for (HSSFSheet sheet : sheetsReq1)
                        sheet.setColumnWidth(c, columnWidth);
                } 
                else if (columnWidth > currentColWidth) {
                    for (HSSFSheet sheet : sheetsReq1)
                        sheet.setColumnWidth(c, columnWidth);
                }
   }
                       

        if (Thread.currentThread ().isInterrupted ())
            return;

        Vector linkedContents = getBorderData(stripProcessor);

        HashMap mapRows = new HashMap ();
        HashMap mapColBOB = new HashMap ();
        HashMap mapColBIB = new HashMap ();
        HashMap mapColBTB = new HashMap ();

        fillInBorderMaps (mapRows, mapColBOB, mapColBIB, mapColBTB, linkedContents);

        int colCounter = 0;

        short fontIndex = 0;
        StyleBag bag = new StyleBag ();
        
        Iterator tableContents = stripProcessor.getTableItems ();
        // colCounter tracks the next grid column the walk expects to fill; at 256 or more the
        // sheet has no columns left and the walk stops.
        while (tableContents.hasNext() && colCounter < 256) {
            bag.clear ();
            boolean isNumeric = false;
            TableItem item = (TableItem)tableContents.next();
            TableItemType type = item.getType();
            Rectangle spannedCell = item.getGridCellsSpanned();
            String cellText = CharacterUtil.characterIteratorToString (item.getContents());
            if (type == TableItemType.CORNER_LABEL) {
                if (cellText == null) {
                    cellText = " ";
                }
            }
            if (type != TableItemType.TABLE && type != TableItemType.LINE) {
                // The item starts to the left of where the walk is, so a new row has begun; the
                // remainder of the previous row is padded before restarting at column 0.
                if ((colCounter > spannedCell.x) && (spannedCell.y > 0)) {

                    padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                              new Rectangle(colCounter, spannedCell.y - 1, colWidths.length - colCounter, 1), fontIndex);
                    colCounter = 0;
                }

                // Columns skipped before this item get padding cells so their borders are still
                // drawn.
                if (colCounter < spannedCell.x) {
                    padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                              new Rectangle(colCounter, spannedCell.y, spannedCell.x - colCounter, spannedCell.height), fontIndex);
                }

                // Set the border information for the Cell
                setCellBorders (bag, spannedCell, mapRows, mapColBOB, mapColBIB, mapColBTB);

                // If there is text in the cell, enter it and set the text alignment
                if (type != null && cellText != null && cellText.length() > 0) {
                    if (type == TableItemType.TITLE || type == TableItemType.SUB_TITLE || type == TableItemType.SUB_SUB_TITLE || type == TableItemType.CORNER_LABEL || type == TableItemType.ROW_HEADER
                            || type == TableItemType.COLUMN_HEADER) {
                        // Captions and footnotes are dropped only when the option is off; continue
                        // also skips setting the cell's style and merge.
                        if (!mIncludeFootnoteAndCaption && (type == TableItemType.SUB_TITLE)) {
                            continue;
                        }
                        else {
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag
                                              );
                            bag.setWrapText (true);
                        }
                    }
                    else if (type == TableItemType.LAYER_LABEL || type == TableItemType.FOOTNOTE || type == TableItemType.SUB_FOOTNOTE || type == TableItemType.SUB_SUB_FOOTNOTE) {
                        if (!mIncludeFootnoteAndCaption && type == TableItemType.FOOTNOTE)  {
                            continue;
                        }
                        else {
                            processCellValue (item, dataFormat, cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);

                        }

                    }
                    else if (type == TableItemType.DATA) {
                        if ( item.isDate () ) {
                            isNumeric = true;
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);
                        }
                        else if (item.isNumeric () && ! Double.isNaN(item.getContentsAsNumber())) {
                            isNumeric = true;
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);
                        }
                        else {
                            processCellValue (item, dataFormat,
                                              cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)], bag);
                            bag.setWrapText (true);
                        }

                    }
                    else {
                        // Item types not handled here get no value, style or merge, and colCounter
                        // is left alone.
                        continue;
                    }
                    int cellAlign = item.getHorizontalAlignment();
                    HorizontalAlignment horzAlign = HorizontalAlignment.CENTER;

                    switch (cellAlign) {
                        case 0:
                            horzAlign = HorizontalAlignment.LEFT;
                            break;
                        case 1:
                            horzAlign = HorizontalAlignment.CENTER;
                            break;
                        case 2:
                            horzAlign = HorizontalAlignment.RIGHT;
                            break;
                        case -1:
                            horzAlign = HorizontalAlignment.CENTER;
                            break;
                        // Mapping the item's alignment codes: -2 right-aligns numbers, dates, "."
                        // and text with ":" and leaves other text to Excel's general alignment.
                        case -2:
                            if (!isNumeric && !cellText.equals(".") && !cellText.contains (":")) {
                                horzAlign = HorizontalAlignment.GENERAL;
                            }
                            else {
                                horzAlign = HorizontalAlignment.RIGHT;
                            }
                            break;
                        default:
                            break;
                    }
                    bag.setAlignHorz (horzAlign);

                    cellAlign = item.getVerticalAlignment();
                    bag.setAlignVert ((cellAlign == 0) ? VerticalAlignment.BOTTOM : (cellAlign == 2) ? VerticalAlignment.TOP : VerticalAlignment.CENTER);
                }
                Color bkColor = item.getBackGroundColor ();
                if (bkColor != null) {
                    bag.setBkndColorId (acquireBackgroundColor (bkColor));
                    // A fully transparent colour or white counts as no fill, though the colour id
                    // is still recorded.
                    bag.setIsFill (bkColor.getAlpha() != 0 && ! bkColor.equals(Color.WHITE));
                }
                else {
                    bag.setBkndColorId (acquireBackgroundColor(Color.white));
                    bag.setIsFill (false);
                }

                // Set style (formatting) and merge cells which span multiple and have text in them
                cells[spannedCell.y][(mInitialStartingCol + spannedCell.x)].setCellStyle(getCellStyle (bag));
                // Caches the workbook's first font index after the first cell is styled; padCells
                // takes it for padding cells.
                if (fontIndex == 0) {
                    fontIndex = mExcelWorkbook.getFontAt ((short)0).getIndex();
                }

                // Only spans with text are merged; a merge that overlaps an existing one or is
                // invalid makes POI throw, and the exception is ignored so the rest of the table
                // is still written.
                if (cellText != null && cellText.length() > 0 && (spannedCell.width > 1 || spannedCell.height > 1)) {
                    try {
                        // The merge goes on mExcelSheet, the first sheet of this strip, and adds
                        // mInitialStartingRow, unlike the row layout above, which is based on
                        // startRow.
                        mExcelSheet.addMergedRegion(new CellRangeAddress(spannedCell.y + mInitialStartingRow,
                                                       (short)(mInitialStartingCol + spannedCell.x),
                                                       spannedCell.y + mInitialStartingRow + spannedCell.height-1,
                                                       (short)(mInitialStartingCol + spannedCell.x + spannedCell.width-1)));
                    }
                    catch(IllegalStateException ise){
                    }
                    catch(IllegalArgumentException iae){
                    }
                }
                // A layer label pads to the end of its row; any other item whose span reaches the
                // last column ends the row, after which colCounter resets to 0.
                boolean layerFlag = (type == TableItemType.LAYER_LABEL) ? true : false;
                colCounter = spannedCell.x + 1;
                if ( ( (spannedCell.x + spannedCell.width) >= numColumns || layerFlag) ) {
                    if (spannedCell.width > 1) {
                        if (layerFlag) {
                            padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                                      new Rectangle(colCounter, spannedCell.y,colWidths.length - colCounter, 1), fontIndex);
                        }
                        else {
                            padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                                      new Rectangle(colCounter, spannedCell.y, spannedCell.width - 1, 1), fontIndex);
                        }
                    }
                    colCounter = 0;
                }

                if (Thread.currentThread ().isInterrupted ())
                    return;
            }
        }

        // The column limit was reached before all items were written, so a warning goes into the
        // export result.
        if (colCounter >= 256) {
            mWarnings.add ( new ExportOutputResultWarningItem (mProcedureName, mLabel, (short) -1));
        }

        // The walk ended partway through the last row, which is padded out to the table width.
        if (colCounter != 0) {
            padCells (cells, mapRows, mapColBOB, mapColBIB, mapColBTB,
                      new Rectangle(colCounter, rowHeights.length - 1, colWidths.length - colCounter, 1), fontIndex);
        }

        mExcelSheet = sheetsReq1[sheetsReq1.length - 1];

    }

    /**
     * Writes only the selected cells of a table; cell positions are shifted so the top-left
     * selected item lands at the starting offsets.
     */
    private void createExcelSubtable (TableExportProcessor stripProcessor,
                                       ISpssExportable table, int startRow) {
        float[] rowHeights = stripProcessor.getRowHeights();
        float[] colWidths = stripProcessor.getColumnWidths();
        int sRowIndex = 0;
        int sColIndex = 0;
        short columnWidth;

        ArrayList selectedCells = table.getSelectedCells();
        // A non-null empty selection writes nothing; a null selection is passed on to the helpers
        // unchanged.
        if (selectedCells != null && selectedCells.size() == 0) {
            return;
        }
        ArrayList<TableItem > selectedTableItems =
            SpssExportableTable.getSelectedTableItems (stripProcessor, selectedCells,
                                          colWidths.length, rowHeights.length);
        ArrayList rowHeight = SpssExportableTable.getSelectedRowHeights (selectedTableItems,
            rowHeights);
        ArrayList colWidth = SpssExportableTable.getSelectedColWidths (selectedTableItems,
                                                  colWidths);
        // The selection, with the leading offset, must fit in 256 columns; otherwise only a
        // warning is written.
        if (mInitialStartingCol + colWidth.size() >= 256) {
            mWarnings.add ( new ExportOutputResultWarningItem (mProcedureName, mLabel, (short) -1));
            return;
        }
        HSSFRow[] rows = new HSSFRow[rowHeight.size()];
        HSSFCell[][] cells = new HSSFCell[rowHeight.size()][colWidth.size()];
        HSSFDataFormat dataFormat = mExcelWorkbook.createDataFormat();

        int sheetsReq = 0;
        int max = startRow + rowHeight.size();
        int lower = 65536 - startRow;
        int rowCount = max - startRow;
        // Unlike in createExcelTable, this count rounds to the nearest whole number after adding
        // 1.
        if (rowCount > lower) {
            sheetsReq = Math.round ((rowCount - lower)/65536.0f + 1);
        }

        HSSFSheet[] sheetsReq1 = new HSSFSheet[sheetsReq + 1];
        sheetsReq1[0] = mExcelSheet;
        for (int i = 1; i < sheetsReq + 1; i++) {
            int num = rowCount - lower;
            sheetsReq = num / 65536;

            if (num % 65536 != num) {
                sheetsReq++;
            }

        }
        int i = startRow;
        int j = 0;

        while (i < max) {
            int startVal = i / 65536;
            int startRowIndex = i % 65536;

            if (startVal == 0 && startRowIndex <= sheetsReq1[0].getLastRowNum()) {
                if (sheetsReq1[startVal].getRow(startRowIndex) != null) {
                    rows[j] = sheetsReq1[startVal].getRow(startRowIndex);
                    rows[j].setHeight(sheetsReq1[startVal].getRow(startRowIndex).getHeight());
                }
                else {
                    rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
                }
            }
            else {
                rows[j] = sheetsReq1[startVal].createRow(startRowIndex);
            }
            // rowHeights[j] is read by strip position, not from the selected row heights in
            // rowHeight.
            int rowVal = Math.round(FontUtil.physicalToLogicalSize(rowHeights[j]));
            if (rowVal > 22){
                rowVal = (int)(rowVal*1.08);
            }
            if (rowVal > 36){
                rowVal = (int)(rowVal*1.1);
            }
            rows[j].setHeightInPoints(rowVal);

            for (short k = 0; k < (mInitialStartingCol + colWidth.size()); k++) {
                if (rows[j].getCell(k) == null) {
                    cells[j][k] = rows[j].createCell(k);
                }
                else {
                    cells[j][k] = rows[j].getCell(k);
                }
            }
            i++;
            j++;
        }
        rows[0].createCell((short)(mInitialStartingCol + colWidth.size()));

        for (int k = 0; k < colWidth.size(); k++) {
            // Each width is applied only to this strip's current sheet, not to any extra sheet.
            if ((mInitialStartingCol + k) < 256) {
                columnWidth = (short)(FontUtil.physicalToLogicalSize(
                    colWidths[k]) / mDefaultCharWidth * 256 * 1.135);
                                    int currentColWidth = mExcelSheet.getColumnWidth((short)(mInitialStartingCol + k));
                                    if (currentColWidth == mExcelSheet.getDefaultColumnWidth()) {
                                        mExcelSheet.setColumnWidth((short)(mInitialStartingCol + k), columnWidth);
                                    }
                                    else if (columnWidth > currentColWidth) {
                                        mExcelSheet.setColumnWidth((short)(mInitialStartingCol + k), columnWidth);
                                    }
            }
        }

        Vector linkedContents = getBorderData(stripProcessor);

        HashMap mapRows = new HashMap();
        HashMap mapColBOB = new HashMap();
        HashMap mapColBIB = new HashMap();
        HashMap mapColBTB = new HashMap();

        fillInBorderMaps(mapRows, mapColBOB, mapColBIB, mapColBTB,
                         linkedContents);

        short fontIndex = 0;
        StyleBag bag = new StyleBag ();

        for (TableItem item : selectedTableItems){
            bag.clear ();
            boolean isNumeric = false;
            Rectangle spannedCell = item.getGridCellsSpanned();
            String cellText = CharacterUtil.characterIteratorToString(item.getContents());

            // The first item with a non-zero column or row sets the origin; a value of 0 already
            // makes the offset zero, so that case needs no setting.
            if (sColIndex == 0) {
                sColIndex = spannedCell.x;
            }
            if (sRowIndex == 0) {
                sRowIndex = spannedCell.y;
            }
            // Set the border information for the Cell
            setCellBorders (bag, spannedCell,
                            mapRows, mapColBOB, mapColBIB, mapColBTB);

            if (item.getType() == TableItemType.TITLE || item.getType() == TableItemType.SUB_TITLE || item.getType() == TableItemType.SUB_SUB_TITLE || item.getType() == TableItemType.CORNER_LABEL || item.getType() == TableItemType.ROW_HEADER
                    || item.getType() == TableItemType.COLUMN_HEADER) {
                processCellValue (item,
                                  dataFormat,
                                  cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                  bag
                                  );

                bag.setWrapText (true);
            }
            else if (item.getType() == TableItemType.LAYER_LABEL || item.getType() == TableItemType.FOOTNOTE || item.getType() == TableItemType.SUB_FOOTNOTE || item.getType() == TableItemType.SUB_SUB_FOOTNOTE) {
                processCellValue (item,
                                  dataFormat,
                                  cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                  bag);
            }
            else if (item.getType() == TableItemType.DATA) {
                if (item.isDate())
                {
                    isNumeric = true;
                    processCellValue (item,
                                      dataFormat,
                                      cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                      bag);
                }
                else if (item.isNumeric() && ! Double.isNaN(item.getContentsAsNumber())) {
                    isNumeric = true;
                    processCellValue (item,
                                      dataFormat,
                                      cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                      bag);
                }
                else {
                    processCellValue (item,
                                      dataFormat,
                                      cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)],
                                      bag);
                    bag.setWrapText (true);
                }

            }
            else {
                continue;
            }
            int cellAlign = item.getHorizontalAlignment();
            HorizontalAlignment horzAlign = HorizontalAlignment.CENTER;

            switch (cellAlign) {
                case 0:
                    horzAlign = HorizontalAlignment.LEFT;
                    break;
                case 1:
                    horzAlign = HorizontalAlignment.CENTER;
                    break;
                case 2:
                    horzAlign = HorizontalAlignment.RIGHT;
                    break;
                case -1:
                    horzAlign = HorizontalAlignment.CENTER;
                    break;
                case -2:
                    if (! isNumeric && ! cellText.equals(".") && ! cellText.contains (":")) {
                        horzAlign = HorizontalAlignment.GENERAL;
                    }
                    else {
                        horzAlign = HorizontalAlignment.RIGHT;
                    }
                    break;
                default:
                    break;
            }
            bag.setAlignHorz (horzAlign);

            cellAlign = item.getVerticalAlignment();
            bag.setAlignVert ((cellAlign == 0) ? VerticalAlignment.BOTTOM : (cellAlign == 2) ? VerticalAlignment.TOP : VerticalAlignment.CENTER);

            // Fill is not set here, only the colour id, so the bag keeps whatever clear() leaves
            // for fill.
            Color bkColor = item.getBackGroundColor();
            if (bkColor != null) {
                bag.setBkndColorId (acquireBackgroundColor (bkColor));
            }
            else {
                bag.setBkndColorId (acquireBackgroundColor(Color.white));
            }

            // Set style (formatting) and merge cells which span multiple
            cells[spannedCell.y - sRowIndex][mInitialStartingCol + (spannedCell.x - sColIndex)].setCellStyle(getCellStyle (bag));

            if (fontIndex == 0) {
                fontIndex = mExcelWorkbook.getFontAt((short)0).getIndex();
            }
            // Every multi-cell span is merged here, with or without text; overlaps are ignored as
            // in createExcelTable.
            if (spannedCell.width > 1 || spannedCell.height > 1) {
              try{
                mExcelSheet.addMergedRegion(new CellRangeAddress(spannedCell.y - sRowIndex +
                                                       mInitialStartingRow,
                                                       (short)(mInitialStartingCol +
                                                               (spannedCell.x -
                                                                sColIndex)),
                                                        spannedCell.y -
                                                        sRowIndex +
                                                        mInitialStartingRow +
                                                        spannedCell.height -
                                                        1,
                                                        (short)(mInitialStartingCol +
                                                                (spannedCell.x -
                                                                 sColIndex +
                                                                 spannedCell.width -
                                                                 1))));
              }
              catch(IllegalStateException ise){
              }
              catch(IllegalArgumentException iae){
              }
            }
            if (Thread.currentThread ().isInterrupted ())
                return;
        }
    }
}
