/*
 * Builds a BIFF8 workbook in memory and writes it as the Workbook stream of an OLE2 filesystem.
 * Sheets are RSExcelSheet objects held in creation order; each new sheet becomes current, and
 * every row and cell call is forwarded to the sheet chosen by ivCurrentSheet. Fonts and cell
 * styles go into RSInternalBook, which delegates to an HSSFWorkbook, and the style index it hands
 * back is what callers pass as a cell style number. On write, the total byte size is summed first;
 * the filesystem then calls processPOIFSWriterEvent, which emits the workbook bytes followed by
 * each sheet in the same order.
 */
package com.qualara.fileformats.excel.biff8;

import com.qualara.fileformats.excel.ExcelWorkbookWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.record.FormatRecord;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFName;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.poifs.filesystem.POIFSWriterEvent;
import org.apache.poi.poifs.filesystem.POIFSWriterListener;
import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.formula.udf.UDFFinder;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.PictureData;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.SheetVisibility;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes an Excel ( BIFF8 format ) workbook
 * 
 */
public class ExcelBIFF8Writer extends ExcelWorkbookWriter implements POIFSWriterListener
{
  //----------------------------------------------------------------------------------------------------------------
  // Statics
  
  @SuppressWarnings("nls")
  public static final String COPYRIGHT = "Copyright Example Corp. 2002,2006 All rights reserved";
  
  private static final int BUILT_IN_FORMATS = 50;
  
  //----------------------------------------------------------------------------------------------------------------
  // Attributes

  private RSInternalBook ivWorkbook = null;
  /**
   * The list index is the sheet number that createSheet returns and setCurrentSheet takes, and it
   * is also the order in which sheets are sized and written.
   */
  private ArrayList ivSheets = null;
  /**
   * Stays -1 until the first createSheet; every per-sheet call does ivSheets.get(ivCurrentSheet),
   * so calling one before any sheet exists throws IndexOutOfBoundsException.
   */
  private int ivCurrentSheet = -1;
  /**
   * Set from the internal workbook in the constructor; addString returns 0 whenever it is null.
   */
  private RSSSTRecord ivSST = null;
  
  //----------------------------------------------------------------------------------------------------------------
  // Statics
  
  private static Map cvColorList = HSSFColor.getTripletHash();
  
  /**
   * We add three items to the list of predefined colors.
   */
  static
  {
    // Entries are keyed by each color's hex string, like the rest of the map, so the scan over
    // values in getColorIndex can also match these three by their RGB triplets.
    cvColorList.put(HSSFColor.BRIGHT_GREEN.hexString   , new HSSFColor.BRIGHT_GREEN());
    cvColorList.put(HSSFColor.TURQUOISE.hexString      , new HSSFColor.TURQUOISE());
    cvColorList.put(HSSFColor.DARK_RED.hexString       , new HSSFColor.DARK_RED());
  }
  
  //----------------------------------------------------------------------------------------------------------------
  // Implementation
  
  /**
   * Constructor
   */
  public ExcelBIFF8Writer()
  {
    // Initialize the workbook.
    ivWorkbook = new RSInternalBook();
    // This must run before any other call on ivWorkbook, because it creates the HSSFWorkbook that
    // every delegate method dereferences.
    ivWorkbook.initializeWorkbook();
    ivSST = ivWorkbook.getSST();

    ivSheets = new ArrayList(1);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void close()
  {
    // Closes each sheet in creation order; the internal workbook itself is not closed here.
    for (int i=0;i<ivSheets.size();i++)
    {
      ((RSExcelSheet)ivSheets.get(i)).close();
    }
  }
  
  //----------------------------------------------------------------------------------------------------------------
  
  @Override
  public void write(OutputStream file) throws IOException
  {
    // The declared document size must equal what processPOIFSWriterEvent later writes: the
    // workbook bytes plus each sheet's getSize. getSize serializes the workbook here and getBytes
    // serializes it again in the callback, so nothing may change the workbook between the two.
    int size = ivWorkbook.getSize();
    for (int i=0;i<ivSheets.size();i++)
      size += ((RSExcelSheet)ivSheets.get(i)).getSize();
    
    POIFSFileSystem fs = new POIFSFileSystem();
    
    // The document is registered with this object as its listener. Its bytes are produced only
    // when writeFilesystem calls processPOIFSWriterEvent.
    fs.createDocument("Workbook", size, this);
    fs.writeFilesystem(file);
  }

  //----------------------------------------------------------------------------------------------------------------
  
  Sheet createSheet()
  {
    return ivWorkbook.createSheet();
  }

  //----------------------------------------------------------------------------------------------------------------
  
  @Override
  public int createSheet(String aName)
  {
    // If two sheets already exist, the new one gets index 2 and becomes the current sheet.
    RSExcelSheet s = new RSExcelSheet(this);
    ivSheets.add(s);
    
    ivCurrentSheet = ivSheets.size()-1;
   
    // A null name leaves the sheet name in the workbook unchanged.
    if (aName != null)
    {
      ivWorkbook.setSheetName(ivCurrentSheet, aName);
    }

    return(ivCurrentSheet);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setCurrentSheet(int aNumber)
  {
    // There is no range check: an index outside 0 to ivSheets.size()-1 fails only at the next row
    // or cell call.
    ivCurrentSheet = aNumber;
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void setColumnWidth(int aCol, int aWidth)
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    // The width is narrowed to short, so values above 32767 wrap.
    s.setColumnWidth(aCol, (short)aWidth);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void startRow(int aRow)
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    // Forwards to the sheet chosen by ivCurrentSheet; changing sheets between startRow and endRow
    // sends the endRow to the other sheet.
    s.startRow(aRow);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  public void endRow() throws IOException
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    // An IOException from the sheet passes straight through to the caller.
    s.endRow();
  }
  
  //----------------------------------------------------------------------------------------------------------------

  /**
   * Set a string cell value at the defined location with the given style
   * @param aCol
   * @param aValue
   * @param aStyle
   * @throws Exception 
   */
  @Override
  public void setCellValue(int aCol, String aValue, int aStyle) throws Exception
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    // String, number, date and blank cells all go to the current sheet's matching setter; aCol and
    // aStyle are not checked here.
    s.setCell(aCol, aValue, aStyle);
  }

  //----------------------------------------------------------------------------------------------------------------

  /**
   * Set a numeric cell value at the defined location with the given style
   * @param aCol
   * @param aValue
   * @param aStyle
   * @throws Exception 
   */
  @Override
  public void setCellValue(int aCol, double aValue, int aStyle) throws Exception
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    s.setCell(aCol, aValue, aStyle);
  }

  //----------------------------------------------------------------------------------------------------------------

  /**
   * Set a date cell value (with style) at the defined location with the given style
   * @param aCol
   * @param aValue
   * @param aStyle
   * @throws Exception 
   */
  @Override
  public void setCellValue(int aCol, Date aValue, int aStyle) throws Exception
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    s.setCell(aCol, aValue, aStyle);
  }

  //----------------------------------------------------------------------------------------------------------------

  /**
   * Set a cell at column to blank with the given style
   * @param aCol
   * @param aStyle
   * @throws Exception 
   */
  @Override
  public void setCellBlank(int aCol, int aStyle) throws Exception
  {
    RSExcelSheet s = (RSExcelSheet)ivSheets.get(ivCurrentSheet); 
    s.setBlankCell(aCol, aStyle);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  protected int createFont(String name, int height, boolean bold, boolean italic, boolean underline, boolean strikeout, int color)
  {
    // The font is created first, so getNumberOfFonts already counts it when the index is derived.
    Font f = ivWorkbook.createFont();

    // Index of the new font; indices above 3 are shifted by one
    int rc = ivWorkbook.getNumberOfFonts() - 1;
    // When the fifth font is created the count is 5, rc is 4 and the method returns 5; the fourth
    // font returns 3 unchanged.
    if (rc > 3) rc++;
    
    if (name != null)
    {
      f.setFontName(name);
    }
    // The height is given in 1/20 point units, so a height of 10 becomes 200; any height above
    // 1638 overflows the short.
    f.setFontHeight((short) (height * 20));
    f.setItalic     ( italic     );
    f.setStrikeout  ( strikeout  );
    // A color that is not in the palette map comes back as black from getColorIndex.
    f.setColor(getColorIndex(color));
    
    // Bold and underline are only ever switched on; false leaves the new font's default in place.
    if (bold)
    {
      f.setBold(true);
    }
    if (underline)
    {
      f.setUnderline(Font.U_SINGLE);
    }

    return (rc);
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  protected int createFormat(String format)
  {
    // Only built-in format strings resolve; getBuiltinFormat returns -1 for any other string, and
    // createStyle then narrows that value to short.
    return (HSSFDataFormat.getBuiltinFormat(format));
  }

  //----------------------------------------------------------------------------------------------------------------

  @Override
  protected int createStyle(int font, int format, int halign, boolean wrap)
  {
    // The returned index comes from the cell style added to the workbook here.
    CellStyle style = ivWorkbook.createCellStyle();
    // font is an index as returned by createFont, narrowed to short for getFontAt.
    style.setFont(ivWorkbook.getFontAt((short)font));
    style.setDataFormat((short)format);
    // halign is an integer alignment code turned into the enum by forInt.
    style.setAlignment(HorizontalAlignment.forInt(halign));
    style.setWrapText(wrap);
    // The index of the style just added is returned as the style number.
    int rc = style.getIndex();

      return(rc);
  }

  //----------------------------------------------------------------------------------------------------------------
  
  public void processPOIFSWriterEvent(POIFSWriterEvent event)
  {
    try
    {
      // Bytes are written in the same order that write summed their sizes: the workbook first,
      // then the sheets in creation order.
      byte[] bytes = ivWorkbook.getBytes();
      int numBytes = bytes.length;
    
       event.getStream().write( bytes, 0, numBytes );
    
      for (int i=0;i<ivSheets.size();i++)
      {
        RSExcelSheet s = (RSExcelSheet)ivSheets.get(i);
        s.serialize(event.getStream());
      }
    } 
    catch( IOException e )
    {
      // The listener method cannot throw IOException, so a write failure is rethrown unchecked
      // with only its message text and without the original exception as its cause.
      throw new RuntimeException( e.toString() );
    }
  }

  //----------------------------------------------------------------------------------------------------------------

  /**
   * Return the index of a given RGB color
   * @param aColor
   * @return the palette index of the color, black if it is not found
   */
  private short getColorIndex(int aColor)
  {
    // Zero maps straight to black without a scan.
    if (aColor == 0) return(HSSFColor.BLACK.index);
    // Convert to red, green & blue
    short red   = (short)((aColor & 0x00FF0000) >> 16);
    short green = (short)((aColor & 0x0000FF00) >> 8);
    short blue  = (short)(aColor & 0x000000FF);
    
    // 0x008000 splits into red 0, green 128 and blue 0, and the scan returns the index of the
    // first palette entry whose triplet is (0, 128, 0).
    Collection colors = ExcelBIFF8Writer.cvColorList.values();
    Iterator it = colors.iterator();
    
    while( it.hasNext() )
    {
      HSSFColor c = (HSSFColor)it.next();
      
      // Values are visited in the map's own iteration order, so if two entries share a triplet,
      // whichever comes first wins.
      short[] rgb = c.getTriplet();
      
      if (rgb[0] == red
      &&  rgb[1] == green
      &&  rgb[2] == blue)
      {
        return(c.getIndex());
      }
    }

    // A color with no exact match also gives black; there is no nearest-color search.
    return(HSSFColor.BLACK.index);
  }

  //----------------------------------------------------------------------------------------------------------------

  /**
   * Add a string to the SST table
   * @param aString
   * @return the index of the string in the SST table, 0 if there is no table
   */
  public int addString(CharSequence aString)
  {
    // Without a string table, every string gets index 0.
    if (ivSST == null) return(0);
    return(ivSST.addString(aString));
  }
  
  //----------------------------------------------------------------------------------------------------------------
  // Internal routines for Workbook support
  //----------------------------------------------------------------------------------------------------------------
  
  /**
   * Internal Workbook implementation delegating to an HSSFWorkbook.
   */
  private class RSInternalBook implements Workbook
  {
    /**
     * Null until initializeWorkbook runs; every delegate method below dereferences it.
     */
    private HSSFWorkbook iWorkbook;

    private int ivFormatPos = 0;

    public void initializeWorkbook()
    {
      iWorkbook = new HSSFWorkbook();
    }

    public RSSSTRecord getSST()
    {
      // Returns the outer writer's ivSST field, not anything taken from the HSSFWorkbook.
      return (ivSST);
    }

    int getSize()
    {
      // The size is measured by serializing the whole workbook, so the cost grows with the
      // workbook.
      return iWorkbook.getBytes().length;
    }

    byte[] getBytes()
    {
      return (iWorkbook.getBytes());
    }

    //----------------------------------------------------------------------------------------------------------------

    public FormatRecord getFormatRecordAt(int aIndex)
    {
      return (ivWorkbook.getFormatRecordAt(aIndex));
    }

    //----------------------------------------------------------------------------------------------------------------

    public int getActiveSheetIndex()
    {
      return iWorkbook.getActiveSheetIndex();
    }

    public void setActiveSheet(int sheetIndex)
    {
      iWorkbook.setActiveSheet(sheetIndex);
    }

    public int getFirstVisibleTab()
    {
      return iWorkbook.getFirstVisibleTab();
    }

    public void setFirstVisibleTab(int sheetIndex)
    {
      iWorkbook.setFirstVisibleTab(sheetIndex);
    }

    public void setSheetOrder(String sheetname, int pos)
    {
      iWorkbook.setSheetOrder(sheetname, pos);
    }

    public void setSelectedTab(int index)
    {
      iWorkbook.setSelectedTab(index);
    }

    public void setSheetName(int sheetIx, String sheetname)
    {
      // The writer's createSheet calls this with the sheet's position in ivSheets.
      iWorkbook.setSheetName(sheetIx, sheetname);
    }

    public String getSheetName(int sheetIx)
    {
      return iWorkbook.getSheetName(sheetIx);
    }

    public int getSheetIndex(String name)
    {
      return iWorkbook.getSheetIndex(name);
    }

    public int getSheetIndex(Sheet sheet)
    {
      return iWorkbook.getSheetIndex(sheet);
    }

    public Sheet createSheet()
    {
      // The writer's createSheet(String) does not call this; it builds an RSExcelSheet instead.
      return iWorkbook.createSheet();
    }

    public Sheet createSheet(String sheetname)
    {
      return iWorkbook.createSheet(sheetname);
    }

    public Sheet cloneSheet(int sheetNum)
    {
      return iWorkbook.cloneSheet(sheetNum);
    }

    public Iterator<Sheet> sheetIterator()
    {
      return iWorkbook.sheetIterator();
    }

    public int getNumberOfSheets()
    {
      return iWorkbook.getNumberOfSheets();
    }

    public Sheet getSheetAt(int index)
    {
      return iWorkbook.getSheetAt(index);
    }

    public Sheet getSheet(String name)
    {
      return iWorkbook.getSheet(name);
    }

    public void removeSheetAt(int index)
    {
      iWorkbook.removeSheetAt(index);
    }

    public Font createFont()
    {
      return iWorkbook.createFont();
    }

    public Font findFont(boolean bold, short color, short fontHeight, String name, boolean italic, boolean strikeout, short typeOffset, byte underline)
    {
      return iWorkbook.findFont(bold, color, fontHeight, name, italic, strikeout, typeOffset, underline);
    }

    public short getNumberOfFonts()
    {
      // createFont derives the index it returns from this count.
      return iWorkbook.getNumberOfFonts();
    }

    public Font getFontAt(short idx)
    {
      return iWorkbook.getFontAt(idx);
    }

    /**
     * Create a new Cell style and add it to the workbook's style table
     * 
     * @return the new Cell Style object
     */
    public CellStyle createCellStyle()
    {
      return iWorkbook.createCellStyle();
    }

    /**
     * Get the number of styles the workbook contains
     * 
     * @return count of cell styles
     */
    public int getNumCellStyles()
    {
      return iWorkbook.getNumCellStyles();
    }

    /**
     * Get the cell style object at the given index
     * 
     * @param idx index within the set of styles
     * @return HSSFCellStyle object at the index
     */
    public CellStyle getCellStyleAt(int idx)
    {
      return iWorkbook.getCellStyleAt(idx);
    }

    public CellStyle getCellStyleAt(short idx)
    {
      return iWorkbook.getCellStyleAt(idx);
    }

    public void write(OutputStream stream) throws IOException
    {
      iWorkbook.write(stream);
    }

    public void close() throws IOException
    {
      iWorkbook.close();
    }

    public int getNumberOfNames()
    {
      return iWorkbook.getNumberOfNames();
    }

    public Name getName(String name)
    {
      return iWorkbook.getName(name);
    }

    public List<HSSFName> getNames(String name)
    {
      return iWorkbook.getNames(name);
    }

    public List<HSSFName> getAllNames()
    {
      return iWorkbook.getAllNames();
    }

    public Name getNameAt(int nameIndex)
    {
      return iWorkbook.getNameAt(nameIndex);
    }

    public Name createName()
    {
      return iWorkbook.createName();
    }

    public int getNameIndex(String name)
    {
      return iWorkbook.getNameIndex(name);
    }

    public void removeName(int nameIndex)
    {
      iWorkbook.removeName(nameIndex);
    }

    public void removeName(String name)
    {
      iWorkbook.removeName(name);
    }

    public void removeName(Name name)
    {
      iWorkbook.removeName(name);
    }

    public int linkExternalWorkbook(String name, Workbook workbook)
    {
      return iWorkbook.linkExternalWorkbook(name, workbook);
    }

    public void setPrintArea(int sheetIndex, String reference)
    {
      iWorkbook.setPrintArea(sheetIndex, reference);
    }

    public void setPrintArea(int sheetIndex, int startColumn, int endColumn, int startRow, int endRow)
    {
      iWorkbook.setPrintArea(sheetIndex, startColumn, endColumn, startRow, endRow);
    }

    public String getPrintArea(int sheetIndex)
    {
      return iWorkbook.getPrintArea(sheetIndex);
    }

    public void removePrintArea(int sheetIndex)
    {
      iWorkbook.removePrintArea(sheetIndex);
    }

    public Row.MissingCellPolicy getMissingCellPolicy()
    {
      return iWorkbook.getMissingCellPolicy();
    }

    public void setMissingCellPolicy(Row.MissingCellPolicy missingCellPolicy)
    {
      iWorkbook.setMissingCellPolicy(missingCellPolicy);
    }

    public DataFormat createDataFormat()
    {
      return iWorkbook.createDataFormat();
    }
    
    public int addPicture(byte[] pictureData, int format)
    {
      return iWorkbook.addPicture(pictureData, format);
    }

    public List<? extends PictureData> getAllPictures()
    {
      return iWorkbook.getAllPictures();
    }

    public CreationHelper getCreationHelper()
    {
      return iWorkbook.getCreationHelper();
    }

    public boolean isHidden()
    {
      return iWorkbook.isHidden();
    }

    public void setHidden(boolean hiddenFlag)
    {
      iWorkbook.setHidden(hiddenFlag);
    }

    public boolean isSheetHidden(int sheetIx)
    {
      return iWorkbook.isSheetHidden(sheetIx);
    }

    public boolean isSheetVeryHidden(int sheetIx)
    {
      return iWorkbook.isSheetVeryHidden(sheetIx);
    }

    public void setSheetHidden(int sheetIx, boolean hidden)
    {
      iWorkbook.setSheetHidden(sheetIx, hidden);
    }

    public void setSheetHidden(int sheetIx, int hidden)
    {
      iWorkbook.setSheetHidden(sheetIx, hidden);
    }

    public SheetVisibility getSheetVisibility(int sheetIx)
    {
      return iWorkbook.getSheetVisibility(sheetIx);
    }

    public void setSheetVisibility(int sheetIx, SheetVisibility visibility)
    {
      iWorkbook.setSheetVisibility(sheetIx, visibility);
    }

    public void addToolPack(UDFFinder toopack)
    {
      iWorkbook.addToolPack(toopack);
    }

    public void setForceFormulaRecalculation(boolean value)
    {
      iWorkbook.setForceFormulaRecalculation(value);
    }

    public boolean getForceFormulaRecalculation()
    {
      return iWorkbook.getForceFormulaRecalculation();
    }

    public SpreadsheetVersion getSpreadsheetVersion()
    {
      return iWorkbook.getSpreadsheetVersion();
    }

    public int addOlePackage(byte[] oleData, String label, String fileName, String command) throws IOException
    {
      return iWorkbook.addOlePackage(oleData, label, fileName, command);
    }

    @Override
    public Iterator<Sheet> iterator()
    {
      // Iterates the sheets of the wrapped HSSFWorkbook, not the writer's RSExcelSheet list.
      return iWorkbook.iterator();
    }
    
  }
}
