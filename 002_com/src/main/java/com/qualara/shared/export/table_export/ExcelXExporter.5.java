package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * This class is responsible for exporting {@link ISpssExportable}
 * instances to the XLSX (Excel 2007 XML) format.
 */
public class ExcelXExporter {

    private int mInitialStartingRow;
    private int mInitialStartingCol;

    private boolean mIncludeFootnoteAndCaption;

    private ExportStatisticsOutputToXLSX mExcelXLSXWriter;

    private XLSXWorksheet mExcelSheet;

    private Vector<IExportOutputResultItem> mWarnings;

    private String mProcedureName;
    private String mLabel;
    private double mDefaultCharWidth;

    /* This function exports a LightPivot Table to the XLS(X) format */
    private void makeLightTable(ISpssExportable exportable, LightPivotTable table) throws IOException, TemplateEntryException {
        ArrayList selectedCells = exportable.getSelectedCells();

        short selectionOffset = 0;
        Rectangle2D selectedBounds = null;
        int[] columnWidths;
        int[] rowHeights;
        // For the subtable
        if ((selectedCells != null) && (selectedCells.size() > 0)) {
            // Only the first rectangle of the first selection group sets the exported range; any
            // other selected ranges are ignored.
            selectedBounds = (Rectangle2D) ((ArrayList) selectedCells.get(0)).get(0);
            columnWidths = table.getPartialColWidths(selectedBounds.getBounds());
            rowHeights = table.getPartialRowHeights(selectedBounds.getBounds());
            // A nonzero offset routes the write through createLightSubtable instead of
            // createLightTable.
            selectionOffset = 1;
        } else { // For the whole table
            columnWidths = table.getTableMeasurer().getColumnWidths();
            rowHeights = table.getTableMeasurer().getRowHeights();
        }
        // don't dump table if it is wider than Excel's maximum number of columns (16384)
        if (mInitialStartingCol + columnWidths.length > 16384) {
            mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short) -1));
            return;
        }
        // start a new sheet if the table does not fit below the current content (1048576 rows per sheet)
        if (rowHeights.length > 1048576) {
            // don't bother trying to deal with tables this large
        } else {
            // The extra 1 keeps room for the blank separator row that follows every table.
            if (mInitialStartingRow + rowHeights.length + 1 > 1048576) {
                mExcelSheet = startNewSheet(true);
            }
        }
        /*
        * Stop if the caller interrupted the export
        */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        int rowsNeeded = mInitialStartingRow + rowHeights.length;
        XLSXWorksheetRow[] rows = new XLSXWorksheetRow[rowsNeeded - mInitialStartingRow];

        // Indexed by table-relative row and column, not sheet position; every slot is filled by
        // the loop below before any cell is written.
        XLSXWorksheetRowCell[][] cells = new XLSXWorksheetRowCell[rowHeights.length][columnWidths.length];

        XLSXWorksheet sheet = this.mExcelSheet;
        int spaceLeft = 1048576 - mInitialStartingRow;
        int totalNeeded = rowsNeeded - mInitialStartingRow;
        int addSheetCount = 0;
        if (totalNeeded > spaceLeft) { // add what would fit
            totalNeeded -= spaceLeft;
            addSheetCount = totalNeeded / 1048576;
            // The modulo test is true whenever the remainder is nonzero or the overflow is at
            // least one full sheet, so it adds one sheet for any partial sheet and also one extra
            // when the overflow is an exact multiple of 1048576; e.g. with 10 rows left and
            // 1048586 needed, overflow 1048576 gives 1 + 1 = 2 new sheets.
            if (totalNeeded % 1048576 != totalNeeded) {
                addSheetCount++;
            }
        }
        XLSXWorksheet[] sheets = new XLSXWorksheet[addSheetCount + 1];
        sheets[0] = sheet;
        for (int ii = 1; ii < addSheetCount + 1; ii++) {
            sheets[ii] = startNewSheet(false);
        }
        int currentRow = mInitialStartingRow;
        int rowInTable = 0;
        while (currentRow < rowsNeeded) {
            // Global row numbers past 1048575 map onto the extra sheets: row 1048580 goes to
            // sheets[1], row 4.
            int whichSheet = currentRow / 1048576;
            int whichRow = currentRow % 1048576;
            // Only the first sheet can hold earlier content, so rows there are reused when present
            // and every row on a freshly started sheet is created.
            if (whichSheet == 0 && whichRow <= mExcelXLSXWriter.getLastRowNum(sheets[0])) { //for current sheet, which we know had some data
                if (mExcelXLSXWriter.getRow(sheets[whichSheet], whichRow) != null) { // reuse the existing row
                    rows[rowInTable] = mExcelXLSXWriter.getRow(sheets[whichSheet], whichRow);
                    // Reapplying the current height keeps the reused row unchanged until the table
                    // height is set below.
                    rows[rowInTable].setRowHeight(mExcelXLSXWriter.getRow(sheets[whichSheet], whichRow).getRowHeight());
                } else {
                    rows[rowInTable] = mExcelXLSXWriter.createRow(sheets[whichSheet], whichRow);
                }
            } else {
                rows[rowInTable] = mExcelXLSXWriter.createRow(sheets[whichSheet], whichRow);
            }

            //Needed to add a fudge factor of 1.08 for smaller row heights and 1.10 for larger ones.
            int rowHeightIn20ths = Math.round(
                    FontUtil.physicalToLogicalSize(rowHeights[rowInTable]));
            if (rowHeightIn20ths > 22) {
                // The multiply truncates back to int; e.g. 40 becomes 43 after 1.08, then 47 after
                // 1.1, because both thresholds can apply.
                rowHeightIn20ths *= 1.08;
            }
            if (rowHeightIn20ths > 36) {
                rowHeightIn20ths *= 1.1;
            }

            rows[rowInTable].setRowHeight((rowHeightIn20ths));

            for (short col = 0; col < columnWidths.length; col++) {
                int columnIdx = col + mInitialStartingCol;

                // Reusing an existing cell keeps content written there by earlier exports instead
                // of replacing it.
                if (rows[rowInTable].getExistingCell(columnIdx) == null) {
                    cells[rowInTable][col] = rows[rowInTable].createNewCell(columnIdx);
                } else {// if theres data, use that
                    cells[rowInTable][col] = rows[rowInTable].getExistingCell(columnIdx);
                }
            }
            currentRow++;
            rowInTable++;
        }
        /*
        * Loop to set column widths
        * Checks for space needed by the table with current sheet
        * and any additional sheets the table may be exported to.
        */
        for (short col = 0; col < columnWidths.length; col++) {
            // width in 1/256 of a character, with a fudge factor for Excel 2007
            short newWidth = (short) (int) (FontUtil.physicalToLogicalSize(columnWidths[col]) /
                    mDefaultCharWidth * 256.0 * 1.135);
            short colWidth = mExcelXLSXWriter.getColumnWidth(sheets[0], (short) (col + mInitialStartingCol));
            // A column still at the sheet default, in either character units or 1/256 units, takes
            // the new width outright; otherwise it is only ever widened, so earlier tables in the
            // same column keep their room.
            if (colWidth == mExcelXLSXWriter.getDefaultColumnWidth(sheets[0]) || colWidth == mExcelXLSXWriter.getDefaultColumnWidth(sheets[0]) * 256) {
                for (XLSXWorksheet s : sheets) {
                    mExcelXLSXWriter.setColumnWidth(s, (short) (col + mInitialStartingCol), newWidth);
                }
            } else if (newWidth > colWidth) { //check if its narrow for the current column and is so widen
                for (XLSXWorksheet s : sheets) {
                    mExcelXLSXWriter.setColumnWidth(s, (short) (col + mInitialStartingCol), newWidth);
                }
            }
        }
        /*
        * Stop if the caller interrupted the export
        */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        if (selectionOffset == 0) {
            createLightTable(table, cells);
        } else {
            createLightSubtable(table, cells, rowHeights, columnWidths, selectedBounds);
        }

        //Again, if we have spilled over a sheet, just carry
        //on with the next sheet at the initial location
        if (rowHeights.length > 1048576) {
            // Tables over 1048576 rows carry on from where they ended on the last sheet; e.g.
            // start 10 with 1048600 rows gives (1048610 % 1048576) + 1 = 35.
            mInitialStartingRow = (mInitialStartingRow + rowHeights.length) % 1048576 + 1;
        } else {
            // One blank row separates this table from the next content on the sheet.
            mInitialStartingRow += rowHeights.length + 1;
        }

    }

    /**
     * Writes title, layer label, corner, headers, data, then caption and footnotes, advancing
     * rowNum so each area starts where the previous one ended; all indexes into cells are
     * table-relative.
     */
    private void createLightTable(LightPivotTable table, XLSXWorksheetRowCell[][] cells) {
        /*
        * 0-based row and column offsets
        * */
        int rowNum = 0;
        int colNum = 0;

        int initialRow = mInitialStartingRow;
        int initialCol = mInitialStartingCol;

        int[] columnWidths = table.getTableMeasurer().getColumnWidths();

        if (table.isTitleShowing()) {
            // The title takes row 0, so everything below starts one row lower.
            rowNum++;
            setMergedOuterItemFormat(table, cells, 0, 0, columnWidths.length, 1, table.getTitleFormat(), 1, table.getTitleFont());
            String cellText = table.getTitleCell().getCellText();
            if (!handleFootnoteMarkerCells(table, 0, 0, table.getTitleCell(), table.getTitleFontProvider(),
                    cells)) {
                setPlainTextCell(cells[0][0], cellText);
            }

            Font excelFont = table.getTitleFont();
            StyleBag cestyle = new StyleBag();
            fillInStyleBag(cestyle, table.getTitleCell(), excelFont, table.getTitleFormat(), false, false);

            long styleIndex = getCellStyleIndex(cestyle);
            cells[0][0].setCellStyle(styleIndex);

            // Merge the title over the full table width
            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    rowNum + initialRow - 1,
                    rowNum + initialRow - 1,
                    (short) (colNum + initialCol),
                    (short) (colNum + initialCol + columnWidths.length - 1)
            );
        }

        //anti-marching ants and layer label info
        if (table.isLayerLabelShowing()) {
            writeLayerLabelArea(table, cells, rowNum, colNum);
            // Layer labels push the corner and headers down by their row count.
            rowNum += table.getlayerLabelRowCount();
        }


        /* corner area */
        Dimension cornerCellDim = table.getCurrentLayer().getCornerCell().getCornerCellDimension();
        writeCornerArea(table, cells, rowNum, colNum);

        // Merge the corner cell and the blank cells above the row label area
        if (cornerCellDim.width > 0 && cornerCellDim.height > 0) {
            mExcelXLSXWriter.mergeCells(mExcelSheet, rowNum + initialRow, rowNum + initialRow + cornerCellDim.height - 1,
                    (short) (colNum + initialCol),
                    (short) (colNum + initialCol + cornerCellDim.width - 1)
            );
        }

        /* column header */
        ColumnHeader columnHead = table.getCurrentLayer().getColumnHeader();
        Dimension columnHeaderDim = columnHead.getColumnHeaderDimension();

        HeaderCellData[][] columnHeaderData = columnHead.getColumnHeaderData();
        // Column headers start right of the corner, whose width equals the row header width.
        writeHeader(table, rowNum, colNum + cornerCellDim.width, columnHeaderData,
                cells, table.getColumnHeaderFormat(), columnHead);

        rowNum += columnHeaderDim.height;

        /* Stop if the caller interrupted the export
         *  */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        /* row header */
        RowHeader rowHeader = table.getCurrentLayer().getRowHeader();
        Dimension rowHeaderDim = rowHeader.getRowHeaderDimension();
        writeHeader(table, rowNum, colNum, rowHeader.getRowHeaderData(), cells, table.getRowHeaderFormat(), rowHeader);

        /* Stop if the caller interrupted the export
         *  */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        /* data area */
        DataCells dataCell = table.getCurrentLayer().getDataCells();
        // Data shares the column-header row offset horizontally and the row-header offset
        // vertically.
        writeData(table, rowNum, colNum + cornerCellDim.width, dataCell, cells);

        // Only the row header height is added, since the data area occupies the same rows.
        rowNum += rowHeaderDim.height;
        /* Stop if the caller interrupted the export
         *  */
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        // only handle footnotes and caption if the mIncludeFootnoteAndCaption is true
        if (mIncludeFootnoteAndCaption) {
            /* caption area */
            if (table.isCaptionShowing()) {
                setMergedOuterItemFormat(table, cells, rowNum, 0, columnWidths.length, 1, table.getCaptionFormat(), 2, table.getCaptionFont());
                String cellText = table.getCaptionCell().getCellText();
                if (!handleFootnoteMarkerCells(table, rowNum, 0, table.getCaptionCell(), table.getCaptionFontProvider(), cells)) {
                    setPlainTextCell(cells[rowNum][0], cellText);
                }

                Font excelFont = table.getCaptionFont();
                StyleBag cestyle = new StyleBag();
                fillInStyleBag(cestyle, table.getCaptionCell(), excelFont, table.getCaptionFormat(), false, false);

                long styleIndex = getCellStyleIndex(cestyle);
                cells[rowNum][0].setCellStyle(styleIndex);

                // Merge the caption over the full table width
                mExcelXLSXWriter.mergeCells(mExcelSheet,
                        rowNum + initialRow, rowNum + initialRow,
                        (short) (initialCol), (short) (initialCol + columnWidths.length - 1)
                );

                rowNum++;
            }

            /* footnote area */
            StyleBag ceStyleFootnote = new StyleBag();
            AreaData format = table.getFootnoteFormat();
            for (Footnote footnote : (Collection<Footnote>) (Collection) table.getFootnoteHandler()
                    .getOrderedFootnotes()) {
                setMergedOuterItemFormat(table, cells, rowNum, 0, columnWidths.length, 1, format, 3, table.getFooterFont());
                String text = footnote.getText();
                setPlainTextCell(cells[rowNum][0], footnote.getMarker() + ". " + text);
                Font excelFont = table.getFooterFont();
                // A footnote's own font overrides the table footer font.
                if (footnote.getCellFont() != null) {
                    excelFont = footnote.getCellFont();
                }
                fillInStyleBag(ceStyleFootnote, footnote.getCellData(), excelFont, table.getFootnoteFormat(), false, false);
                long styleIndex = getCellStyleIndex(ceStyleFootnote);
                cells[rowNum][0].setCellStyle(styleIndex);
                mExcelXLSXWriter.mergeCells(mExcelSheet,
                        rowNum + initialRow, rowNum + initialRow,
                        (short) (initialCol), (short) (initialCol + columnWidths.length - 1)
                );
                rowNum++;
            }
        }
    }

    /* This function writes a LighPivot subtable selection to Excel */
    private void createLightSubtable(LightPivotTable table, XLSXWorksheetRowCell[][] cells,
                                     int[] rowHeights, int[] colWidths, Rectangle2D selectedBounds) {

        // The flag is forced on while writing the selection and restored afterward, so the
        // caller's setting survives this call.
        boolean orgIncludeFootnoteAndCaption = mIncludeFootnoteAndCaption;
        if (!mIncludeFootnoteAndCaption) {
            // tweak the flag because it requires special handling of footnote and caption
            // for subtable selection
            mIncludeFootnoteAndCaption = true;
        }

        Rectangle bounds = selectedBounds.getBounds();
        ArrayList rangeCells = table.getRangeCells(bounds);
        // Maps the selection's pixel origin to the table's cell grid; startRow and startCol locate
        // each cell's area type.
        Point location = table.getHitTester().getCellLocation(new Point(bounds.x, bounds.y));
        int startCol = location.x;
        int startRow = location.y;
        /*
        * Simple, write the cells in the array
        * derived from the selection
        * including corner, title, ...
        */
        for (int row = 0; row < rangeCells.size(); row++) {
            int rowNum = startRow + row;
            ArrayList colCells = (ArrayList) rangeCells.get(row);
            for (int col = 0; col < colCells.size(); col++) {
                // row and col index the cells array, while rowNum and startCol + col are positions
                // in the full table.
                writeLtCell(table, (CellData) colCells.get(col), cells, row, col, rowNum, startCol + col, rowHeights, colWidths);
            }
        }

        mIncludeFootnoteAndCaption = orgIncludeFootnoteAndCaption;
    }

    /* This function writes the cell data to the Excel cells */
    private void writeLtCell(LightPivotTable table, CellData cellData, XLSXWorksheetRowCell[][] cells, int row, int col, int rowNum, int initialRow, int[] rowHeights, int[] columnWidth) {
        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        // The area code picks the writer: 1 title, 2 caption, 3 footnote, 4 corner, 5 column
        // header, 6 row header, 7 data, 8 layer label.
        int areaType = table.getCellAreaType(rowNum, initialRow);
        String text = "";
        if (cellData != null) {
            text = cellData.getCellText();
        }
        // Title, caption, footnote and layer-label cells with no data are skipped; corner, header
        // and data writers accept null.
        if (areaType == 1) {
            if (cellData == null) {
                return;
            }

            writeLtTitleCell(table, cells, cellData, row, col, rowNum, initialRow, columnWidth);

        } else if (areaType == 8) {
            if (cellData == null) {
                return;
            }

            setPlainTextCell(cells[row][col], text);

            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1));
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow, columnWidth.length, 1,
                    table.getCaptionFormat(), 8, table.getCaptionFont());

        } else if (areaType == 4) {

            writeLtCornerCell(table, cells, cellData, row, col, rowNum, initialRow);

        } else if (areaType == 5) {

            writeLtColumnCell(table, cells, cellData, row, col, rowNum, initialRow, rowHeights, columnWidth);

        } else if (areaType == 6) {

            writeLtRowCell(table, cells, cellData, row, col, rowNum, initialRow, rowHeights, columnWidth);

        } else if (areaType == 7) {

            writeLtDataCell(table, cells, cellData, row, col, rowNum, initialRow);

        } else if (areaType == 2) {
            if (cellData == null) {
                return;
            }

            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow,
                    columnWidth.length, 1, table.getCaptionFormat(), 2, table.getCaptionFont());

            if (!handleFootnoteMarkerCells(table, row, col, rowNum,
                    initialRow, cellData, table.getCaptionFormat(), table.getCaptionFontProvider(), cells)) {
                setPlainTextCell(cells[row][col], text);
            }

            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1)
            );
        } else if (areaType == 3) {
            if (cellData == null) {
                return;
            }

            AreaData format = table.getFootnoteFormat();
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow,
                    columnWidth.length, 1, format, 3, table.getFooterFont());
            setPlainTextCell(cells[row][col], text);

            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1)
            );
        }
    }

    /* This function writes a Title cell to an Excel cell */
    private void writeLtTitleCell(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cellData,
                                  int row, int col, int rowNum, int initialRow, int[] columnWidth) {

        String text = "";
        if (cellData != null) {
            text = cellData.getCellText();
        }
        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow, columnWidth.length,
                1, table.getTitleFormat(), 1, table.getTitleFont());
        if (cellData != null && !handleFootnoteMarkerCells(table, row, col, rowNum, initialRow, cellData,
                table.getTitleFormat(), table.getTitleFontProvider(), cells)) {
            setPlainTextCell(cells[row][col], text);
        }

        mExcelXLSXWriter.mergeCells(mExcelSheet,
                row + initialRowTmp, row + initialRowTmp,
                (short) (col + initialColTmp), (short) (col + initialColTmp + columnWidth.length - 1)
        );
    }

    private void writeLtCornerCell(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cellData,
                                   int row, int col, int rowNum, int initialRow) {

        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        CornerCell cornerCell = table.getCurrentLayer().getCornerCell();
        Dimension dim = cornerCell.getCornerCellDimension();

        if (cellData != null) {
            AreaData formatCorner = table.getCornerFormat();
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow,
                    dim.width, dim.height, formatCorner, 4, cornerCell.getAreaFont());

            String text = cellData.getCellText();
            if (!handleFootnoteMarkerCells(table, row, col, rowNum, initialRow, cellData,
                    table.getCornerFormat(), table.getCurrentLayer().getCornerCell(), cells)) {
                setPlainTextCell(cells[row][col], text);
            }
        }

        // Only the leftmost selected corner cell creates the merge, so the corner region is merged
        // once.
        if (col < 1) {
            // mergeCells takes zero-based, inclusive coordinates, so the last row/column is start + size - 1.
            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp + dim.height - 1,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + dim.width - 1)
            );
        }

    }

    private void writeLtColumnCell(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cellData,
                                   int row, int col, int rowNum, int initialRow, int[] rowHeights, int[] columnWidth) {

        int initialRowTmp = mInitialStartingRow;
        int initialColTmp = mInitialStartingCol;

        ColumnHeader columnHeader = table.getCurrentLayer().getColumnHeader();
        int rowSpan = 1;
        int colSpan = 1;
        if (cellData != null) {
            String text = cellData.getCellText();
            int availableRows = rowHeights.length - row;
            // Spans are clipped to the selection so a header that runs past the selected area does
            // not merge cells outside the cells array.
            rowSpan = ((HeaderCellData) cellData).getRowSpan() > availableRows ? availableRows : ((HeaderCellData) cellData).getRowSpan();
            int availableCols = columnWidth.length - col;
            colSpan = ((HeaderCellData) cellData).getColumnSpan() > availableCols ? availableCols : ((HeaderCellData) cellData).getColumnSpan();
            setMergedOuterItemFormat(table, cells, row, col, rowNum, initialRow, colSpan, rowSpan,
                    table.getColumnHeaderFormat(), 5, columnHeader.getAreaFont());
            if (!handleFootnoteMarkerCells(table, row, col, rowNum, initialRow, cellData, table.getColumnHeaderFormat(), columnHeader, cells)) {
                setPlainTextCell(cells[row][col], text);
            }
        }

        // && binds tighter than ||, so this reads (cellData != null && rowSpan > 1) || colSpan >
        // 1; colSpan stays 1 when cellData is null, so both forms behave the same.
        if (cellData != null && rowSpan > 1 || colSpan > 1) {
            // mergeCells takes zero-based, inclusive coordinates, so the last row/column is start + span - 1.
            mExcelXLSXWriter.mergeCells(mExcelSheet,
                    row + initialRowTmp, row + initialRowTmp + rowSpan - 1,
                    (short) (col + initialColTmp), (short) (col + initialColTmp + colSpan - 1)
            );
        }
    }

}
