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
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.ISpssExporter;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Class that interprets LightTables and exports them to Excel spreadsheets.
 */
public class ExcelExporter implements ISpssExporter
{
  private int       mInitialStartingRow;
  private short     mInitialStartingCol;
  private boolean   mIncludeFootnoteAndCaption;
  private HSSFSheet mExcelSheet;
  private HSSFSheet[] mSheetsInUse;
  private Vector<IExportOutputResultItem> mWarnings;
  private String    mProcedureName;
  private String    mLabel;
  private double    mDefaultCharWidth;

  /**
   * Sizes the Excel area from either the first selected rectangle or the whole table, creates or
   * reuses rows and cells, widens columns, writes the content, then moves mInitialStartingRow past
   * what was written so the next export follows it.
   */
  private void makeLightTable(ISpssExportable exportable, LightPivotTable ltTable)
  {
    int[] colWidths = null, rowHeights = null;
    Rectangle2D selectionBounds = null;
    ArrayList selection = exportable.getSelectedCells();
    int mode = 0;
    if (selection != null && selection.size() > 0)
    {
      // Only the first rectangle of the first selection entry is used to bound the partial export.
      selectionBounds = (Rectangle2D)((ArrayList)selection.get(0)).get(0);
      colWidths = ltTable.getPartialColWidths(selectionBounds.getBounds());
      rowHeights = ltTable.getPartialRowHeights(selectionBounds.getBounds());
      // Mode 1 sends drawing to createLightSubtable below; mode 0 draws the whole table.
      mode = 1;
    }
    else
    {
      colWidths = ltTable.getTableMeasurer().getColumnWidths();
      rowHeights = ltTable.getTableMeasurer().getRowHeights();
    }
    
    // An HSSF sheet holds at most 256 columns, so a table that would run past that column is
    // reported as a warning and nothing is written for it.
    if (mInitialStartingCol + colWidths.length > 256)
    {
      mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
                                                      mLabel,
                                                      (short) -1));
      return;
    }
    
    // A table that fits within one sheet's 65536 rows but would cross the end of the current sheet
    // is moved to a fresh sheet, keeping it in one piece. The extra 1 leaves room for the blank
    // separator row added at the end.
    if ( (rowHeights.length <= 65536) && ((mInitialStartingRow + rowHeights.length + 1) > 65536) )
      mExcelSheet = startNewSheet(true);
    
    // Checked before any rows are created so a cancelled export leaves the sheet untouched.
    if (Thread.currentThread().isInterrupted())
      return;

    //  create the Excel row objects and style
    HSSFRow[] excelRows = new HSSFRow[(mInitialStartingRow + rowHeights.length) - mInitialStartingRow];
    // When the layer label shows at the sheet's first column, at least two cells per row are
    // created, even for a one-column table.
    int numCols = colWidths.length;
    if (ltTable.isLayerLabelShowing() &&
        mInitialStartingCol == 0 && numCols < 2)
      numCols = 2;

    // Indexed by table-relative row and column, not sheet position; every later write goes through
    // this cache.
    HSSFCell[][] excelCellCache = new HSSFCell[rowHeights.length][numCols];
    
    int numRowsAvail = 65536 - mInitialStartingRow;
    // The starting row cancels out, so this is rowHeights.length minus the rows left on the
    // current sheet.
    int overflowRows = (mInitialStartingRow + rowHeights.length) -
                                                     mInitialStartingRow - (numRowsAvail);
    int moreSheets = 0;
    if (overflowRows > 0)
    {
      // Rounds up to whole sheets, e.g. 70000 overflow rows give 1 full sheet plus a remainder, so
      // 2 extra sheets.
      moreSheets = overflowRows / 65536;
      if (overflowRows % 65536 > 0)
        moreSheets++;
    }
    int currentRow = 0;
    // Index 0 is always the current sheet; overflow sheets follow in order, matching loop / 65536
    // below.
    mSheetsInUse = new HSSFSheet[moreSheets + 1];
    mSheetsInUse[0] = mExcelSheet;
    for (int loop = 1; loop < moreSheets + 1; loop++)
      mSheetsInUse[loop] = startNewSheet(false);
    int physicalEnd = mInitialStartingRow + rowHeights.length;
    // loop is the absolute row across all sheets in use, and currentRow indexes rowHeights and the
    // cell cache.
    for (int loop = mInitialStartingRow; loop < physicalEnd; loop++, currentRow++)
    {
      int sheetToUse = loop / 65536;
      int rowToUse = loop % 65536;
      // Existing rows can only exist on the first sheet, below its last used row; any other row is
      // new and is created.
      if (sheetToUse == 0 && rowToUse <= mSheetsInUse[0].getLastRowNum())
      {
        if (mSheetsInUse[sheetToUse].getRow(rowToUse) != null)
        {
          excelRows[currentRow] = mSheetsInUse[sheetToUse].getRow(rowToUse);
          // Keeps the existing height. It is overwritten by setHeightInPoints below in any case.
          excelRows[currentRow].setHeight(mSheetsInUse[sheetToUse].getRow(rowToUse).getHeight());
        }
        else
          excelRows[currentRow] = mSheetsInUse[sheetToUse].createRow(rowToUse);
      }
      else
        excelRows[currentRow] = mSheetsInUse[sheetToUse].createRow(rowToUse);
      
      //  set the row height, scaled up further for taller rows
      int adjustedHeight = (int)Math.round(FontUtil.physicalToLogicalSize(rowHeights[currentRow]));
      // Two thresholds stack, e.g. 30 becomes 32, while 40 becomes 43 and then 47.
      if (adjustedHeight > 22)
        adjustedHeight = (int)(adjustedHeight * 1.08);
      if (adjustedHeight > 36)
        adjustedHeight = (int)(adjustedHeight * 1.1);
      excelRows[currentRow].setHeightInPoints(adjustedHeight);

      // Existing cells are reused so earlier content and styles at those positions stay in place
      // rather than being replaced.
      for (short logicalLoop = 0; logicalLoop < numCols; logicalLoop++)
      {
        short toUse = (short)(logicalLoop + mInitialStartingCol);
        if (excelRows[currentRow].getCell(toUse) == null)
          excelCellCache[currentRow][logicalLoop] = excelRows[currentRow].createCell(toUse);
        else
          excelCellCache[currentRow][logicalLoop] = excelRows[currentRow].getCell(toUse);
      }
    }

    //  create an empty cell just past the last column
    excelRows[0].createCell((short)(mInitialStartingCol + colWidths.length));
    
    //  now widen the columns as necessary on each potentially new sheet added
    for (short colCtr = 0; colCtr < colWidths.length; colCtr++)
    {
      // Excel column widths are in 1/256 of a character width. For example, 70 logical units with
      // a 7-unit default character gives 70 / 7 * 256 = 2560, then * 1.135 = 2905.
      double physicalSize = FontUtil.physicalToLogicalSize(colWidths[colCtr]);
      short valToUse = (short)((physicalSize / mDefaultCharWidth * 256) * 1.135);
      // Width is read from the first sheet only, and any change is copied to every sheet in use so
      // overflow sheets line up.
      int defaultColSize = mSheetsInUse[0].getColumnWidth((short)(mInitialStartingCol + colCtr));
      // A column still at the default width always takes the computed width; a column already
      // sized by an earlier table is only ever widened, never narrowed.
      if (defaultColSize == mSheetsInUse[0].getDefaultColumnWidth())
        for (HSSFSheet current : mSheetsInUse)
          current.setColumnWidth((short)(mInitialStartingCol + colCtr), valToUse);
      else
      {
        if (valToUse > defaultColSize)
          for (HSSFSheet current : mSheetsInUse)
            current.setColumnWidth((short)(mInitialStartingCol + colCtr), valToUse);
      }
    }

    // Second cancellation point, after layout and before any cell content is written.
    if (Thread.currentThread().isInterrupted())
      return;
    
    //  Draw the LT, either whole or only the selected part
    if (mode == 0)
      createLightTable(ltTable, excelCellCache);
    else
      createLightSubtable(ltTable, excelCellCache, rowHeights, colWidths, selectionBounds);

    // After spanning multiple sheets, the next start is the row after the end on the last sheet,
    // e.g. 70000 rows from row 0 give 70000 % 65536 = 4464, so the next table starts at 4465.
    if (rowHeights.length > 65536)
    {
      //  compute final row used
      int remainderRows = (rowHeights.length + mInitialStartingRow) % 65536;
      mInitialStartingRow = remainderRows + 1;
    }
    else
      mInitialStartingRow += rowHeights.length + 1;
  }

  /**
   * Writes the whole current layer top-down: title, layer label, corner and column header, row
   * header and data, then caption and footnotes. Cache rows are table-relative, and sheet rows add
   * the starting offsets.
   */
  private void createLightTable(LightPivotTable ltTable, HSSFCell[][] excelCellCache)
  {
    //  write out LT to 'top left corner' of sheet and augment cell styles as necessary
    int rowCounter = 0, colCounter = 0;
    // Local copies of the starting offsets used to turn cache positions into sheet coordinates for
    // the merged regions.
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;
    int[] colWidths = ltTable.getTableMeasurer().getColumnWidths();

    // The title spans every table column as a single merged row.
    if (ltTable.isTitleShowing())
    {
      //  format the merged title range
      setMergedOuterItemFormat(ltTable, excelCellCache, rowCounter, colCounter,
                               colWidths.length, 1,
                               ltTable.getTitleFormat(),
                               1,
                               ltTable.getTitleFont());
      String cellText = ltTable.getTitleCell().getCellText();
      // Falls back to plain text only when no footnote-marker form of the cell was written.
      if (!handleFootnoteMarkerCells(ltTable, rowCounter, colCounter,
                                     ltTable.getTitleCell(),
                                     ltTable.getTitleFormat(),
                                     ltTable.getTitleFontProvider(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[rowCounter][colCounter], cellText);
      Font anIcuFont = ltTable.getTitleFont();
      StyleBag styleBag = new StyleBag();
      fillInStyleBag(styleBag, ltTable.getTitleCell(), anIcuFont, ltTable.getTitleFormat(), false, false);
      excelCellCache[rowCounter][colCounter].setCellStyle(getCellStyle(styleBag));
      // A merge that overlaps an existing region or is invalid, such as a one-column table where
      // first equals last, is dropped silently while the cell text stays.
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
      rowCounter++;
    }
    
    if (ltTable.isLayerLabelShowing())
    {
      writeLayerLabelArea(ltTable, excelCellCache, rowCounter, colCounter);
      // Advances by however many rows the layer label occupies.
      rowCounter += ltTable.getlayerLabelRowCount();
    }
    
    //  the rendered corner size guides the merged corner range
    Dimension cornerSize = ltTable.getCurrentLayer().getCornerCell().getCornerCellDimension();

    // The corner is only merged when it has a real area. A zero width or height would produce a
    // reversed range.
    writeCornerArea(ltTable, excelCellCache, rowCounter, colCounter);
    if (cornerSize.width > 0 && cornerSize.height > 0)
    {
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow + cornerSize.height - 1,
                                                    (short)(colCounter + initialStartingCol + cornerSize.width - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }

    //  update offset for new areas
    ColumnHeader columnHeader = ltTable.getCurrentLayer().getColumnHeader();
    Dimension colHeaderSize = columnHeader.getColumnHeaderDimension();
    HeaderCellData[][] columnCells = columnHeader.getColumnHeaderData();
    // Column headers sit to the right of the corner, and their height moves the row counter down
    // to where the row headers start.
    writeHeader(ltTable, rowCounter, colCounter + cornerSize.width, columnCells, excelCellCache,
                ltTable.getColumnHeaderFormat(), columnHeader);
    rowCounter += colHeaderSize.height;

    if (Thread.currentThread().isInterrupted())
      return;

    RowHeader rowHeader = ltTable.getCurrentLayer().getRowHeader();
    Dimension rowHeaderSize = rowHeader.getRowHeaderDimension();
    HeaderCellData[][] rowCells = rowHeader.getRowHeaderData();
    // Row headers and data share the same starting row, so the counter only advances after both
    // are written.
    writeHeader(ltTable, rowCounter, colCounter, rowCells, excelCellCache,
                ltTable.getRowHeaderFormat(), rowHeader);

    if (Thread.currentThread().isInterrupted())
      return;

    DataCells dataCells = ltTable.getCurrentLayer().getDataCells();
    // Data starts after the corner's width, which lines it up under the column headers.
    writeData(ltTable, rowCounter, colCounter + cornerSize.width, dataCells,
              excelCellCache);
    rowCounter += rowHeaderSize.height;

    if (Thread.currentThread().isInterrupted())
      return;

    // Caption and footnotes are only written when requested; subtable export forces this on.
    if (mIncludeFootnoteAndCaption)
    {
      if (ltTable.isCaptionShowing())
      {
        setMergedOuterItemFormat(ltTable, excelCellCache, rowCounter, colCounter,
                                 colWidths.length, 1,
                                 ltTable.getCaptionFormat(),
                                 2,
                                 ltTable.getCaptionFont());
        String cellText = ltTable.getCaptionCell().getCellText();
        if (!handleFootnoteMarkerCells(ltTable, rowCounter, colCounter,
                                       ltTable.getCaptionCell(),
                                       ltTable.getCaptionFormat(),
                                       ltTable.getCaptionFontProvider(),
                                       excelCellCache))
          setPlainTextCell(excelCellCache[rowCounter][colCounter], cellText);
        Font anIcuFont = ltTable.getCaptionFont();
        StyleBag styleBag = new StyleBag();
        fillInStyleBag(styleBag, ltTable.getCaptionCell(), anIcuFont, ltTable.getCaptionFormat(), false, false);
        excelCellCache[rowCounter][colCounter].setCellStyle(getCellStyle(styleBag));
        //  merge the caption range
        try
        {
          mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol + colWidths.length - 1)));
        }
        catch (IllegalStateException ise)
        {}
        catch (IllegalArgumentException ise)
        {}
        rowCounter++;
      }
      // A single StyleBag is reused across footnotes, so values filled in for one footnote may
      // carry into the next unless fillInStyleBag overwrites them.
      StyleBag styleBag = new StyleBag();
      String justSet = null;
      AreaData format = ltTable.getFootnoteFormat();
      // Footnotes are written in handler order, one merged row each.
      for (Footnote footnote : (Collection<Footnote>) (Collection) ltTable.getFootnoteHandler().getOrderedFootnotes())
      {
        setMergedOuterItemFormat(ltTable, excelCellCache, rowCounter, colCounter,
                                 colWidths.length, 1,
                                 format,
                                 3,
                                 ltTable.getFooterFont());
        String cellText = footnote.getText();
        //  footnotes are written as plain text, prefixed with their marker
        setPlainTextCell(excelCellCache[rowCounter][colCounter],
                         footnote.getMarker() + ". " + cellText);
        Font anIcuFont = ltTable.getFooterFont();
        // A footnote's own font takes precedence over the table footer font.
        if (footnote.getCellFont() != null)
          anIcuFont = footnote.getCellFont();
        fillInStyleBag(styleBag, footnote.getCellData(), anIcuFont, ltTable.getFootnoteFormat(), false, false);
        excelCellCache[rowCounter][colCounter].setCellStyle(getCellStyle(styleBag));
        //  merge the footnote range
        try
        {
          mExcelSheet.addMergedRegion(new CellRangeAddress(rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol),
                                                    rowCounter + initialStartingRow,
                                                    (short)(colCounter + initialStartingCol + colWidths.length - 1)));
        }
        catch (IllegalStateException ise)
        {}
        catch (IllegalArgumentException ise)
        {}
        rowCounter++;
      }
    }
  }

  /**
   * Writes only the selected rectangle. Each cell is placed by its position relative to the
   * selection's top-left table cell, and its kind is decided by table row and column.
   */
  private void createLightSubtable(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                   int[] rowHeights, int[] colWidths,
                                   Rectangle2D selectionBounds)
  {
    //  footnotes and captions are always included for subtables; the setting is restored afterwards
    boolean cacheTitleAndCaption = mIncludeFootnoteAndCaption;
    // The flag is restored after the loop. An exception thrown inside the loop would leave it
    // forced on.
    if (!mIncludeFootnoteAndCaption)
      mIncludeFootnoteAndCaption = true;
    
    //  get subTable in question regardless of selection
    Rectangle bounds = selectionBounds.getBounds();
    ArrayList tableData = ltTable.getRangeCells(bounds);

    //  identify upper-left corner cell in subTable for column-wise writing
    Point p = new Point(bounds.x, bounds.y), topLevelCell = null;
    // Converts the selection's pixel origin into the table row and column of its top-left cell.
    topLevelCell = ltTable.getHitTester().getCellLocation(p);
    int currRow = 0, currCol = 0;
    int origCol = topLevelCell.x;
    int origRow = topLevelCell.y;
    //  for each cell in the original selection, write it to excel 'in order'
    for (int loop = 0; loop < tableData.size(); loop++, origRow++)
    {
      currRow = origRow;
      ArrayList inner = (ArrayList)tableData.get(loop);
      for (int loopinner = 0; loopinner < inner.size(); loopinner++)
      {
        currCol = origCol + loopinner;
        CellData data = (CellData)inner.get(loopinner);
        writeLtCell(ltTable, data, excelCellCache, loop, loopinner, currRow, currCol, rowHeights, colWidths);
      }
    }
    mIncludeFootnoteAndCaption = cacheTitleAndCaption;
  }

  /**
   * Method that drills down to determine what kind of LT cell was provided and which is emitted
   * Excel formatting information.
   *
   * @param ltTable - LightPivotTable holding the data.
   * @param dataCell - CellData from LT holding data to emit.
   * @param excelCellCache - array of Excel cells used as the holding data for output.
   * @param arrayRow - the row index into the original selection and the cell cache.
   * @param arrayCol - the column index into the original selection and the cell cache.
   * @param excelRow - the row of the cell in the light table.
   * @param excelCol - the column of the cell in the light table.
   * @param rowHeights - an array of row heights (offscreen details).
   * @param colWidths - an array of column widths (offscreen details)
   */
  private void writeLtCell(LightPivotTable ltTable, CellData dataCell,
                           HSSFCell[][] excelCellCache,
                           int arrayRow, int arrayCol,
                           int excelRow, int excelCol, int[] rowHeights, int[] colWidths)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;

    // Area type decides formatting. Several branches return early on a null cell, while corner,
    // header and data cells are handed on even when null.
    int areaType = ltTable.getCellAreaType(excelRow, excelCol);
    String cellText = "";
    if (dataCell != null)
      cellText = dataCell.getCellText();
    if (areaType == 1)
    {
      if (dataCell == null)
        return;
      writeLtTitleCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol,
                       excelRow, excelCol, colWidths);
    }
    else if (areaType == 8)
    {
      if (dataCell == null)
        return;
      // Written as plain text and merged across every exported column.
      setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
      try
      {
        // Merge coordinates use the cache position, so the merge lands where the cell was written
        // on the sheet.
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
      // Formatting is applied after the merge here, unlike the other branches.
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               colWidths.length, 1,
                               ltTable.getCaptionFormat(),
                               8,
                               ltTable.getCaptionFont());
    }
    else if (areaType == 4)
      writeLtCornerCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol);
    else if (areaType == 5)
      writeLtColumnCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol, rowHeights, colWidths);
    else if (areaType == 6)
      writeLtRowCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol, rowHeights, colWidths);
    else if (areaType == 7)
      writeLtDataCell(ltTable, excelCellCache, dataCell, arrayRow, arrayCol, excelRow, excelCol);
    else if (areaType == 2)
    {
      if (dataCell == null)
        return;
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               colWidths.length, 1,
                               ltTable.getCaptionFormat(),
                               2,
                               ltTable.getCaptionFont());
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getCaptionFormat(),
                                     ltTable.getCaptionFontProvider(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
    else if (areaType == 3)
    {
      if (dataCell == null)
        return;
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               colWidths.length, 1,
                               ltTable.getFootnoteFormat(),
                               3,
                               ltTable.getFooterFont());
      //  footnotes are written as plain text
      setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
  }

  /**
   * Formats and merges one title row across all exported columns. The merge is attempted even when
   * the cell is null.
   */
  private void writeLtTitleCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol,
                                int[] colWidths)
  {
    String cellText = "";
    if (dataCell != null)
      cellText = dataCell.getCellText();
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;

    setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow,
                             arrayCol,
                             excelRow, excelCol,
                             colWidths.length, 1,
                             ltTable.getTitleFormat(),
                             1,
                             ltTable.getTitleFont());
    if (dataCell != null)
    {
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getTitleFormat(),
                                     ltTable.getTitleFontProvider(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    try
    {
      mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                  (short)(arrayCol + initialStartingCol),
                                                  arrayRow + initialStartingRow,
                                                  (short)(arrayCol + initialStartingCol + colWidths.length - 1)));
    }
    catch (IllegalStateException ise)
    {}
    catch (IllegalArgumentException ise)
    {}
  }

  /**
   * Writes one corner cell of a selection, formatting the full corner extent.
   */
  private void writeLtCornerCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                 CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;

    CornerCell cornerCell = ltTable.getCurrentLayer().getCornerCell();
    Dimension cornerSize = cornerCell.getCornerCellDimension();
    if (dataCell != null)
    {
      AreaData cornerFormat = ltTable.getCornerFormat();
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               cornerSize.width, cornerSize.height,
                               cornerFormat,
                               4,
                               cornerCell.getAreaFont());
      String cellText = dataCell.getCellText();
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getCornerFormat(),
                                     ltTable.getCurrentLayer().getCornerCell(),
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    // Only a cell in the first selected column starts the corner merge, so later corner cells in
    // the same row don't try to merge an overlapping range.
    if (arrayCol < 1)
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow + cornerSize.height - 1,
                                                    (short)(arrayCol + initialStartingCol + cornerSize.width - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
  }

  /**
   * Header spans are clipped to what remains of the selection, e.g. a span of 4 starting at cache
   * column 5 of 7 merges only 2 columns, so the merge never runs past the cache.
   */
  private void writeLtColumnCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                                 CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol,
                                 int[] rowHeights, int[] colWidths)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;
    int rowSpan = 1, columnSpan = 1;
    ColumnHeader columnHeader = ltTable.getCurrentLayer().getColumnHeader();
    if (dataCell != null)
    {
      String cellText = dataCell.getCellText();
      int maxMergeRows = rowHeights.length - arrayRow;
      rowSpan = (((HeaderCellData) dataCell).getRowSpan() > maxMergeRows) ? maxMergeRows : ((HeaderCellData) dataCell).getRowSpan();
      int maxMergeCols = colWidths.length - arrayCol;
      columnSpan = (((HeaderCellData) dataCell).getColumnSpan() > maxMergeCols) ? maxMergeCols : ((HeaderCellData) dataCell).getColumnSpan();
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               columnSpan, rowSpan,
                               ltTable.getColumnHeaderFormat(),
                               5,
                               columnHeader.getAreaFont());
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getColumnHeaderFormat(),
                                     columnHeader,
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    // Single-cell spans are skipped, since a one-cell merged region adds nothing.
    if ( (dataCell != null) && ((rowSpan > 1) || (columnSpan > 1)) )
    {
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow + rowSpan - 1,
                                                    (short)(arrayCol + initialStartingCol + columnSpan - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
  }

  /**
   * Same clipping and merge rule as writeLtColumnCell, applied with the row header format and
   * font.
   */
  private void writeLtRowCell(LightPivotTable ltTable, HSSFCell[][] excelCellCache,
                              CellData dataCell, int arrayRow, int arrayCol, int excelRow, int excelCol,
                              int[] rowHeights, int[] colWidths)
  {
    int initialStartingRow = mInitialStartingRow;
    short initialStartingCol = mInitialStartingCol;
    int rowSpan = 1, columnSpan = 1;
    RowHeader rowHeader = ltTable.getCurrentLayer().getRowHeader();
    if (dataCell != null)
    {
      String cellText = dataCell.getCellText();
      int maxMergeRows = rowHeights.length - arrayRow;
      rowSpan = (((HeaderCellData) dataCell).getRowSpan() > maxMergeRows) ? maxMergeRows : ((HeaderCellData) dataCell).getRowSpan();
      int maxMergeCols = colWidths.length - arrayCol;
      columnSpan = (((HeaderCellData) dataCell).getColumnSpan() > maxMergeCols) ? maxMergeCols : ((HeaderCellData) dataCell).getColumnSpan();
      setMergedOuterItemFormat(ltTable, excelCellCache, arrayRow, arrayCol,
                               excelRow, excelCol,
                               columnSpan, rowSpan,
                               ltTable.getRowHeaderFormat(),
                               6,
                               rowHeader.getAreaFont());
      if (!handleFootnoteMarkerCells(ltTable, arrayRow, arrayCol,
                                     excelRow, excelCol,
                                     dataCell,
                                     ltTable.getRowHeaderFormat(),
                                     rowHeader,
                                     excelCellCache))
        setPlainTextCell(excelCellCache[arrayRow][arrayCol], cellText);
    }
    // A merge is only needed when the clipped span covers more than one cell.
    if ( (dataCell != null) && ((rowSpan > 1) || (columnSpan > 1)) )
    {
      try
      {
        mExcelSheet.addMergedRegion(new CellRangeAddress(arrayRow + initialStartingRow,
                                                    (short)(arrayCol + initialStartingCol),
                                                    arrayRow + initialStartingRow + rowSpan - 1,
                                                    (short)(arrayCol + initialStartingCol + columnSpan - 1)));
      }
      catch (IllegalStateException ise)
      {}
      catch (IllegalArgumentException ise)
      {}
    }
  }
}
