/*
 * Builds an XLSX workbook in memory through Apache POI and writes it out when asked. Callers must
 * follow a fixed order: createSheet or setCurrentSheet picks the sheet, startRow opens a row, the
 * setCellValue and setCellBlank calls fill it, endRow closes it, and write sends the whole
 * workbook to a stream. Fonts, number formats and styles are registered through createFont,
 * createFormat and createStyle, which return POI indexes. Those indexes feed into each other and
 * into the cell setters, which fall back to the default style when an index is out of range.
 */
package com.qualara.fileformats.excel.xml;

import com.qualara.fileformats.excel.ExcelWorkbookWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes an Excel ( XLSX format ) workbook
 *
 */
public class ExcelXLSXWriter extends ExcelWorkbookWriter
{
  //----------------------------------------------------------------------------------------------------------------
  // Attributes

  private XSSFWorkbook ivWorkbook = null;
  /**
   * -1 until the first sheet is created.
   */
  private int ivCurrentSheet = -1;
  /**
   * The row that startRow opened on the current sheet.
   */
  private XSSFRow ivRow = null;

  //----------------------------------------------------------------------------------------------------------------
  // Implementation

  /**
   * Constructor
   */
  public ExcelXLSXWriter()
  {
    ivWorkbook = new XSSFWorkbook();
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void close()
  {
    // Only drops the open row; the workbook stays usable and can still be written.
    ivRow = null;
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void write(OutputStream file) throws IOException
  {
    // Writes every sheet built so far in one pass.
    ivWorkbook.write(file);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public int createSheet(String aName)
  {
    if (aName != null)
      ivWorkbook.createSheet(aName);
    else
      ivWorkbook.createSheet();

    // The new sheet is always the last one: with two sheets already present it gets index 2 and
    // becomes current.
    ivCurrentSheet = ivWorkbook.getNumberOfSheets() - 1;
    ivRow = null;

    return (ivCurrentSheet);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setCurrentSheet(int aNumber)
  {
    // The number is not checked here; it is first used on the next getSheet call. Any open row is
    // dropped, so startRow must follow.
    ivCurrentSheet = aNumber;
    ivRow = null;
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setColumnWidth(int aCol, int aWidth)
  {
    // POI measures column widths in 1/256ths of a character.
    getSheet().setColumnWidth(aCol, aWidth);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void startRow(int aRow)
  {
    XSSFSheet s = getSheet();
    // Reuses an existing row, so returning to a row keeps the cells already written there.
    ivRow = s.getRow(aRow);
    if (ivRow == null)
    {
      ivRow = s.createRow(aRow);
    }
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void endRow()
  {
    // Any cell call after this and before the next startRow fails on the null row.
    ivRow = null;
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setCellValue(int aCol, String aValue, int aStyle)
  {
    createCell(aCol, aStyle).setCellValue(aValue);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setCellValue(int aCol, double aValue, int aStyle)
  {
    createCell(aCol, aStyle).setCellValue(aValue);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setCellValue(int aCol, Date aValue, int aStyle)
  {
    createCell(aCol, aStyle).setCellValue(aValue);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setCellBlank(int aCol, int aStyle)
  {
    createCell(aCol, aStyle).setCellType(Cell.CELL_TYPE_BLANK);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  protected int createFont(String name, int height, boolean bold, boolean italic, boolean underline, boolean strikeout, int color)
  {
    XSSFFont f = ivWorkbook.createFont();

    if (name != null)
    {
      f.setFontName(name);
    }
    // Height is given in points
    f.setFontHeightInPoints((short) height);
    f.setItalic(italic);
    f.setStrikeout(strikeout);
    f.setBold(bold);
    if (underline)
    {
      // Underline is only ever switched on; false leaves the font's default.
      f.setUnderline(Font.U_SINGLE);
    }
    // The color is an RGB integer
    f.setColor(new XSSFColor(new java.awt.Color(color & 0x00FFFFFF)));

    // The returned index is what createStyle expects as its font argument.
    return (f.getIndex());
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  protected int createFormat(String format)
  {
    // Returns the index of an existing format with the same pattern, or adds a new one.
    return (ivWorkbook.createDataFormat().getFormat(format));
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  protected int createStyle(int font, int format, int halign, boolean wrap)
  {
    XSSFCellStyle s = ivWorkbook.createCellStyle();

    // font and format are indexes returned by createFont and createFormat.
    s.setFont(ivWorkbook.getFontAt((short) font));
    s.setDataFormat((short) format);
    // halign is an int code converted through HorizontalAlignment.forInt.
    s.setAlignment(HorizontalAlignment.forInt(halign));
    s.setWrapText(wrap);

    // Cell setters take this index as their aStyle argument.
    return (s.getIndex());
  }

  //----------------------------------------------------------------------------------------------------------------

  private XSSFSheet getSheet()
  {
    return (ivWorkbook.getSheetAt(ivCurrentSheet));
  }

  //----------------------------------------------------------------------------------------------------------------

  /**
   * Create a cell in the row opened by startRow; a style index the workbook does not hold leaves
   * the default style.
   */
  private Cell createCell(int aCol, int aStyle)
  {
    // Needs a row opened by startRow; with ivRow null this throws a NullPointerException.
    Cell c = ivRow.createCell(aCol);
    // With four styles in the workbook, indexes 0 to 3 apply; -1 or 4 leave the cell unstyled.
    if (aStyle >= 0 && aStyle < ivWorkbook.getNumCellStyles())
    {
      CellStyle style = ivWorkbook.getCellStyleAt(aStyle);
      c.setCellStyle(style);
    }
    return (c);
  }

  //----------------------------------------------------------------------------------------------------------------
}
