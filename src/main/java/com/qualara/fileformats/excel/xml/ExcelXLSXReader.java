/*
 * Reads cell values from an XLSX workbook through Apache POI for the shared workbook reader
 * contract. The constructor loads the whole workbook; loadSheet must then succeed before any row,
 * column or cell method, since they all work on the sheet it selected and ivSheet starts null.
 * Cell lookups go through getCell, which turns a missing row or cell into null, and the type and
 * string methods classify formula cells by their cached results rather than by evaluating
 * formulas.
 */
package com.qualara.fileformats.excel.xml;

import com.qualara.fileformats.excel.ExcelWorkbookReader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Class to read data from an Excel ( XLSX format ) workbook
 *
 */
public class ExcelXLSXReader extends ExcelWorkbookReader
{
  //-------------------------------------------------

  /**
   * The workbook
   */
  protected XSSFWorkbook ivWorkbook = null;

  /**
   * The current sheet
   */
  protected XSSFSheet ivSheet = null;

  //-------------------------------------------------

  /**
   * Constructor; the whole workbook is read from the stream here.
   *
   * @param input stream containing the workbook
   */
  public ExcelXLSXReader(InputStream input) throws IOException
  {
    ivWorkbook = new XSSFWorkbook(input);
  }

  //-------------------------------------------------

  @Override
  public void close()
  {
  }

  //-------------------------------------------------

  @Override
  public boolean loadSheet(String name)
  {
    // A null name selects the first sheet.
    if (name == null)
      return (loadSheet(0));

    // An unknown name leaves ivSheet null, so the row and cell methods cannot be used until a
    // later load succeeds.
    ivSheet = ivWorkbook.getSheet(name);

    return (ivSheet != null);
  }

  //-------------------------------------------------

  @Override
  public boolean loadSheet(int sheetNumber)
  {
    // An index past the last sheet returns false and keeps the previously loaded sheet.
    if (sheetNumber >= ivWorkbook.getNumberOfSheets()) return (false);
    ivSheet = ivWorkbook.getSheetAt(sheetNumber);

    return (ivSheet != null);
  }

  //-------------------------------------------------

  @Override
  public int getFirstRow()
  {
    return (ivSheet.getFirstRowNum());
  }

  //-------------------------------------------------

  @Override
  public int getLastRow()
  {
    return (ivSheet.getLastRowNum());
  }

  //-------------------------------------------------

  @Override
  public int getFirstCol()
  {
    int rc = -1;

    // Takes the smallest first-cell index over all rows: rows starting at columns 3 and 1 give 1.
    // Rows without cells report -1 and are skipped, and the result falls back to 0 when no row has
    // a cell.
    for (int i = getFirstRow(); i <= getLastRow(); i++)
    {
      if (i < 0) break;

      Row r = ivSheet.getRow(i);
      if (r != null)
      {
        int j = r.getFirstCellNum();
        if ((j >= 0) && ((rc < 0) || (j < rc))) rc = j;
      }
    }

    return ((rc < 0) ? 0 : rc);
  }

  //-------------------------------------------------

  @Override
  public int getLastCol()
  {
    int rc = 0;

    for (int i = getFirstRow(); i <= getLastRow(); i++)
    {
      if (i < 0)
      {
        rc = 0;
        break;
      }

      Row r = ivSheet.getRow(i);
      if (r != null)
      {
        // getLastCellNum is one past the last cell, so a row whose value is 5 ends at column 4;
        // rows reporting 5 and 3 give 4. An empty row gives -2 and never lowers the result below
        // 0.
        int j = r.getLastCellNum() - 1;
        rc = ((rc > j) ? rc : j);
      }
    }

    return (rc);
  }

  //-------------------------------------------------

  @Override
  public int getCellType(int aRow, int aCol)
  {
    Cell c = getCell(aRow, aCol);
    if (c == null) return (CELL_TYPE_BLANK);

    int type = c.getCellType();

    // Formula cells are typed by their cached result: numeric, non-empty string or blank
    if (type == Cell.CELL_TYPE_FORMULA)
    {
      type = CELL_TYPE_BLANK;

      int result = c.getCachedFormulaResultType();
      if (result == Cell.CELL_TYPE_NUMERIC)
      {
        type = CELL_TYPE_NUMERIC;
      }
      else if (result == Cell.CELL_TYPE_STRING)
      {
        String s = c.getStringCellValue();

        if ((s != null) && (s.length() > 0))
        {
          type = CELL_TYPE_STRING;
        }
      }
    }

    return (type);
  }

  //-------------------------------------------------

  @Override
  public double getCellDouble(int aRow, int aCol)
  {
    Cell c = getCell(aRow, aCol);
    if (c == null) throw new UnsupportedOperationException();

    // Formula cells are let through and read from their cached numeric result.
    if ((c.getCellType() != Cell.CELL_TYPE_NUMERIC)
        && (c.getCellType() != Cell.CELL_TYPE_FORMULA))
    {
      throw new UnsupportedOperationException();
    }

    return (c.getNumericCellValue());
  }

  //-------------------------------------------------

  @Override
  public String getCellString(int aRow, int aCol)
  {
    String rc = null;

    Cell c = getCell(aRow, aCol);
    if (c == null) return (null);

    int type = c.getCellType();
    if (type == Cell.CELL_TYPE_FORMULA)
    {
      type = c.getCachedFormulaResultType();
    }

    switch (type)
    {
      case Cell.CELL_TYPE_BOOLEAN:
        // Booleans become "1" or "0", and a numeric 42 becomes "42.0" through String.valueOf.
        rc = c.getBooleanCellValue() ? "1" : "0"; //$NON-NLS-1$ //$NON-NLS-2$
        break;

      case Cell.CELL_TYPE_NUMERIC:
        rc = String.valueOf(c.getNumericCellValue());
        break;

      case Cell.CELL_TYPE_STRING:
        rc = c.getStringCellValue();
        // Only an empty formula result becomes null; a plain cell holding an empty string still
        // returns "".
        if ((rc != null) && (rc.length() == 0) && (c.getCellType() == Cell.CELL_TYPE_FORMULA))
        {
          rc = null;
        }
        break;

      case Cell.CELL_TYPE_BLANK:
      case Cell.CELL_TYPE_ERROR:
        rc = null;
        break;

      default:
        throw new UnsupportedOperationException();
    }

    return (rc);
  }

  //-------------------------------------------------

  private Cell getCell(int aRow, int aCol)
  {
    Row r = ivSheet.getRow(aRow);
    if (r == null) return (null);

    return (r.getCell(aCol));
  }

  //-------------------------------------------------
}
