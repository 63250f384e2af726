/*
 * Opens an Excel BIFF8 workbook from a stream through the POI HSSF library, makes one sheet
 * current, and answers bounds and cell queries against that sheet. A loadSheet call must succeed
 * before any row, column or cell method is used, since those methods all dereference ivSheet.
 * Column bounds are not stored by the library, so they are found by scanning every row between the
 * first and last row numbers. Formula cells are reported by their cached result rather than by
 * their formula type.
 */
package com.qualara.fileformats.excel.biff8;

import com.qualara.fileformats.excel.ExcelWorkbookReader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Class to read data from an Excel ( BIFF8 format ) workbook
 *
 */
public class ExcelBIFF8Reader extends ExcelWorkbookReader
{
  //-------------------------------------------------

  @SuppressWarnings("nls")
  public static final String COPYRIGHT = "Copyright Example Corp. 2006 All rights reserved";

  //-------------------------------------------------

  /**
   * The workbook
   */
  protected HSSFWorkbook ivWorkbook = null;

  /**
   * The current sheet
   */
  protected HSSFSheet ivSheet = null;

  //-------------------------------------------------

  /**
   * Constructor
   *
   * @param input stream containing the workbook
   */
  public ExcelBIFF8Reader(InputStream input) throws IOException
  {
    // The whole input is read as an OLE2 filesystem first, and HSSFWorkbook then parses the
    // workbook from it, so all parsing happens at construction.
    POIFSFileSystem fs = new POIFSFileSystem(input);
    ivWorkbook = new HSSFWorkbook(fs);
  }

  //-------------------------------------------------

  @Override
  public void close()
  {
  }

  //-------------------------------------------------

  public HSSFWorkbook getHSSFWorkbook()
  {
    return ivWorkbook;
  }

  //-------------------------------------------------

  public HSSFSheet getHSSFSheet()
  {
    // Null until a loadSheet call succeeds, and set back to null by a name lookup that finds
    // nothing.
    return ivSheet;
  }

  //-------------------------------------------------

  @Override
  public boolean loadSheet(String name)
  {
    // A null name selects the first sheet.
    if (name == null)
      return (loadSheet(0));

    // An unknown name leaves the current sheet null, so a failed call also drops any sheet that
    // was loaded earlier.
    ivSheet = ivWorkbook.getSheet(name);

    return (ivSheet != null);
  }

  //-------------------------------------------------

  @Override
  public boolean loadSheet(int sheetNumber)
  {
    // An index at or past the sheet count returns false and leaves the current sheet as it was;
    // with 3 sheets, 3 is rejected and 2 loads the last one.
    if (sheetNumber >= ivWorkbook.getNumberOfSheets()) return (false);
    ivSheet = ivWorkbook.getSheetAt(sheetNumber);

    return (ivSheet != null);
  }

  //-------------------------------------------------

  @Override
  public int getFirstRow()
  {
    // With no sheet loaded, this and the other bound and cell methods throw NullPointerException.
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
    // -1 means no cell has been found yet.
    int rc = -1;

    // Scans every row because the first column is the leftmost cell of any row.
    for (int i = getFirstRow(); i <= getLastRow(); i++)
    {
      // A negative row number ends the scan, and the result then falls back to 0.
      if (i < 0) break;

      HSSFRow r = ivSheet.getRow(i);
      if (r != null)
      {
        // getFirstCellNum is -1 for a row with no cells, so the j >= 0 test skips such rows; rows
        // whose first cells are at columns 3, 1 and 4 give 1.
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

      HSSFRow r = ivSheet.getRow(i);
      if (r != null)
      {
        // getLastCellNum is one past the last cell, hence the -1: cells in columns 2 to 5 give 6,
        // so j is 5. An empty row gives a negative j that never beats rc, which starts at 0, so a
        // sheet with no cells reports 0.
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
    HSSFRow r = ivSheet.getRow(aRow);
    // A missing row or cell reports 3, the same code the formula branch below keeps for a result
    // that is neither numeric nor a non-empty string.
    if (r == null) return (3);

    // The column is narrowed to short, so values above 32767 wrap.
    HSSFCell c = r.getCell((short) aCol);
    if (c == null) return (3);
    int type = c.getCellType();

    // Formula cells are typed by their result: numeric, non-empty string or blank
    if (type == HSSFCell.CELL_TYPE_FORMULA)
    {
      type = 3;

      // A NaN numeric value is taken to mean the formula has no numeric result, and only then is
      // the string result read.
      if (!Double.isNaN(c.getNumericCellValue()))
      {
        type = 0;
      }
      else
      {
        String s = c.getStringCellValue();

        if ((s != null) && (s.length() > 0))
        {
          type = 1;
        }
      }
    }

    return (type);
  }

  //-------------------------------------------------

  @Override
  public double getCellDouble(int aRow, int aCol)
  {
    double rc = 0.0;

    HSSFRow r = ivSheet.getRow(aRow);
    // Unlike getCellString, a missing row or cell is an error here rather than a null.
    if (r == null) throw new UnsupportedOperationException();

    HSSFCell c = r.getCell((short) aCol);
    if (c == null) throw new UnsupportedOperationException();

    if ((c.getCellType() != HSSFCell.CELL_TYPE_NUMERIC)
        && (c.getCellType() != HSSFCell.CELL_TYPE_FORMULA))
    {
      throw new UnsupportedOperationException();
    }

    rc = c.getNumericCellValue();

    return (rc);
  }

  //-------------------------------------------------

  @Override
  public String getCellString(int aRow, int aCol)
  {
    String rc = null;

    HSSFRow r = ivSheet.getRow(aRow);
    if (r == null) return (null);

    HSSFCell c = r.getCell((short) aCol);
    if (c == null) return (null);

    switch (c.getCellType())
    {
      case HSSFCell.CELL_TYPE_BOOLEAN:
        // Booleans come back as "1" or "0", not "true" or "false".
        rc = c.getBooleanCellValue() ? "1" : "0"; //$NON-NLS-1$ //$NON-NLS-2$
        break;

      case HSSFCell.CELL_TYPE_NUMERIC:
        // String.valueOf gives Java's double form, so a stored 3 reads as "3.0".
        rc = String.valueOf(c.getNumericCellValue());
        break;

      case HSSFCell.CELL_TYPE_STRING:
        rc = c.getStringCellValue();
        break;

      case HSSFCell.CELL_TYPE_BLANK:
      case HSSFCell.CELL_TYPE_ERROR:
        // Blank and error cells read as null, the same as a missing cell.
        rc = null;
        break;

      case HSSFCell.CELL_TYPE_FORMULA:
        double d = c.getNumericCellValue();

        if (Double.isNaN(d))
        {
          rc = c.getStringCellValue();

          // An empty formula string becomes null, matching getCellType, which calls such a formula
          // blank.
          if ((rc != null) && (rc.length() == 0))
          {
            rc = null;
          }
        }
        else
        {
          rc = String.valueOf(d);
        }
        break;

      default:
        throw new UnsupportedOperationException();
    }

    return (rc);
  }

  //-------------------------------------------------
}
