/*
 * Converts one worksheet of an xlsx workbook into two delimited temporary text files: a data file
 * with one line per sheet row, and a description file with one line per column holding a name, a
 * type code, a width and a decimal count. createExcel2007Reader must run first, because the sheet
 * queries and generateSheetDataTempFiles all work through the single SPSSExcel2007Reader kept in
 * fReader. generateSheetDataTempFiles loads the shared strings table, style data and hidden-column
 * information into fields. writeWorksheetData then walks the reader's row XML strings, splits them
 * into cells with a hand-written scanner, classifies each cell through getCellInfo and gathers
 * per-column statistics in CellData objects. After the last data row, the cached first row is
 * unmarshalled with Castor and combined with those statistics to produce the description lines,
 * with header text optionally passed through generateSPSSName, which loops on validateSPSSName
 * until no correction applies.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;
import com.qualara.officeopenxml.package_2006.OOXMLPackagePasswordProtectedException;
import com.qualara.util.TemporaryObjects;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

/**
 * OOXML Excel 2007 xlsx reader helper class.
 * <br> Writes the cell data and the variable descriptions of a worksheet to temporary files.
 */
public class SPSSExcel2007ReaderHelper {
    // Indexes into a range array
    private final int _LEFT_ = 0;
    /**
     * The order left, right, top, bottom is shared by the array getFileStats returns, by
     * ExcelSheetDimension and by the range argument of generateSheetDataTempFiles, so all of them
     * must keep it.
     */
    private final int _RIGHT_ = 1;
    private final int _TOP_ = 2;
    private final int _BOTTOM_ = 3;

    /**
     * Control characters of type "_xHHHH_", where H is a hex digit
     */
    private Pattern fControlCharRegexPattern = Pattern.compile("_x[0-9a-fA-F]{4}+_");
    /**
     * A single matcher is built once over a placeholder input and reset onto each quoted cell
     * value in writeWorksheetData, so its state is shared by every cell this instance writes.
     */
    private Matcher fControlCharRegexMatcher = fControlCharRegexPattern.matcher("DummyValue");

    /**
     * Set once the first non-skipped row has been cached in fRowToUseForVarNames. It is reset at
     * the start of each writeWorksheetData call, so every sheet picks its own header row.
     */
    private boolean fGotRowToUseForVarNames = false;

    /**
     * Returns a constant multi-line notice string with two newlines at each end.
     */
    static String copyright()
    {
        return "\n\n" +
        "Licensed Materials - Property of Example Corp\n" +
        "Example Products: Statistics Common\n" +
        "(C) Copyright Example Corp. 1989, 2011.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp." +
        "\n\n";
    }

    /* Make sure a context class loader is set for Castor */
    public static void setClassLoaderContext() {
        // Only a missing loader is replaced. An existing context loader is left untouched, and the
        // one installed here stays on the current thread after the call returns.
        if (Thread.currentThread().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
        }
    }

    // Maximum length in bytes of an SPSS variable name.
    public static final int SPSSNAME_MAXBYTES = 64;

    /**
     * isValidSpssNameChar runs Arrays.binarySearch over this array, so any added character must go
     * in by code-point order; for example '%' (37) would belong between '$' (36) and '.' (46).
     */
    private static char[] specials = "#$.@_".toCharArray();  // Array used for binary search; elements MUST be in sorted order!

    /**
     * OOXML Excel 2007 xlsx reader instance.
     */
    SPSSExcel2007Reader fReader = null;
    /**
     * getCellInfo indexes this table with the numeric value of every cell whose type is s. It is
     * reloaded from the reader on each generateSheetDataTempFiles call.
     */
    private String[] fCtssts;   // Shared strings table
    /**
     * Consulted by getCellInfo for cells with a style index above zero, to decide between keeping
     * the raw number and using the formatted value.
     */
    private StyleSheetData fStyleData;
    /**
     * Cells whose value equals this marker are left out of the width and decimal maxima and cannot
     * set a column's type.
     */
    private static final String SYSTEM_MISSING_VALUE = "#NULL!";    
    /**
     * Charset name used for both output writers, so the data and description files share the
     * shared-strings part's encoding.
     */
    private String fSharedStringsEncoding;
    /**
     * Holds the raw XML of a single row element; after all data rows are written it is
     * unmarshalled into a Row whose cells supply the description names.
     */
    private String fRowToUseForVarNames = null; // Where we cache the 1st row for use in getting variable names.
    /**
     * This flag and the next three are copied from the last generateSheetDataTempFiles call and
     * read by writeWorksheetData and getCellInfo.
     */
    private boolean fIgnoreHiddenRowsCols = false;
    private boolean fIgnoreLeadingSpaces = false;
    private boolean fIgnoreTrailingSpaces = false;
    /**
     * The percentage-based retyping in writeWorksheetData runs only when this is below 100, so the
     * default value of 100 turns it off.
     */
    private double fDataTypeMinPercentage = 100.0;
    /**
     * Answers isColumnSetHidden with 1-based column numbers; it must be loaded before
     * writeWorksheetData runs whenever hidden columns are being skipped.
     */
    private WorksheetRows fWorksheetRows = null;
    /**
     * extractCellsFromRowData treats any row string whose length is at most this constant's 43
     * characters as having no cells.
     */
    private static final String MINIMUM_ROW_CONTENTS = "<row r=\"1\" spans=\"1:1\"></row><c><v></v></c>";
    private static final int MINIMUM_ROW_CONTENTS_LENGTH = MINIMUM_ROW_CONTENTS.length();
    /**
     * Cap applied to every decimal count recorded for a cell or column.
     */
    private static final int EXCEL_MAX_PRECISION = 15;

    /**
     * Leaves fReader null; createExcel2007Reader must be called before any sheet access.
     */
    public SPSSExcel2007ReaderHelper() {
    }

    /**
     * Creates OOXML Excel 2007 xlsx reader instance.
     *
     * @param filename      Excel 2007 xlsx filename to read.
     */
    public void createExcel2007Reader(String filename) throws Exception
    {
        setClassLoaderContext();
    	// A second call while a reader is present does nothing, even for another filename. The
    	// pattern and matcher are rebuilt only together with a new reader.
    	if (fReader == null) {
            fReader = new SPSSExcel2007Reader(filename);
            fControlCharRegexPattern = Pattern.compile("_x[0-9a-fA-F]{4}+_");
            fControlCharRegexMatcher = fControlCharRegexPattern.matcher("DummyValue");
        }
    }

    /**
     * Closes the temp zip file reader instance.
     */
    public void closeExcel2007Reader()
    {
    	// Close errors are swallowed, and fReader keeps its reference afterwards, so a later
    	// createExcel2007Reader call sees a non-null reader and builds nothing.
    	if (fReader != null) {
    	    try {
                fReader.close();
            } catch (Exception e) {
                // Ignore
            }
        }
    }
    
    /**
     * Peek into xlsx file to see if it may be password protected.
     */
    public static boolean IsFilePswdProtected(String filename)
    {
    	new SPSSExcel2007ReaderHelper();
        // Being static, this method installs the context loader itself instead of relying on
        // createExcel2007Reader.
        setClassLoaderContext();
    	boolean retVal = false;
    	
    	try {
			// Only whether the two-argument constructor succeeds matters. On success the reader is
			// closed at once and the result stays false.
			SPSSExcel2007Reader reader = new SPSSExcel2007Reader(filename, true);
			// We created reader successfully! No password protection found!
            reader.close();
		} catch (OOXMLPackagePasswordProtectedException ppE) {
	    	// Only the password-protected exception yields true. Strict-format, missing-file and
	    	// zip errors give false explicitly, and any other exception is printed and also leaves
	    	// false.
	    	retVal = true;
		} catch (StrictOOXMLException soe) {
			retVal = false;
        } catch (FileNotFoundException fnfE) {
            retVal = false;
    	} catch (ZipException e) {
    	    retVal = false;
		} catch (Exception e) {
            e.printStackTrace();
        }
    	
    	return retVal;
    }
    
    
    /**
     * Gets number of worksheet tabs in workbook.
     *
     * @return              Sheet count, or -1 if error.
     */
    public int getCountOfWorkSheets()
    {
    	// -1 signals that no reader has been created yet; each call asks the reader for the name
    	// array again.
    	if (fReader == null) return -1;
        return fReader.getAvailableWorksheetNames().length;
    }

    /**
     * Returns the worksheet tab name for the given index.
     *
     * @param   index       Index into worksheet tab array.
     * @return              String worksheet tab name, or null if error.
     */
    public String getSheetName(int index)
    {
        if (fReader == null) return null;
        String[] sheetNames = fReader.getAvailableWorksheetNames();
        // Positions here are zero-based, whereas the worksheet ids given to getFileStats and
        // generateSheetDataTempFiles start at 1, as main shows with lp + 1.
        if (sheetNames.length > index) {
            return(sheetNames[index]);
        }
        return null;
    }

    /**
     * Returns the worksheet ID for the given name.
     *
     * @param   name        String name of worksheet tab. 
     * @return              Sheet ID for name, or -1 if not found.
     */
    public int findSheetIdFromName(String name) throws Exception
    {
        if (fReader == null) return -1;
        String[] sheetNames = fReader.getAvailableWorksheetNames();
        for (int i=0; i < sheetNames.length; i++) {
            // Comparison ignores case, and the first matching position, zero-based, is returned.
            if (sheetNames[i].compareToIgnoreCase(name) == 0) return i;
        }
        return -1;
    }
    
    /**
     * Gets a worksheet and finds out its dimensions (ie range).
     *
     * @param   worksheetId         Worksheet id.
     * @param   ignoreHiddenCols    Don't count hidden columns in range.
     * @return                      Left, right, top and bottom of the range;
     *                              (0,0,0,0) when no dimension is found.
     */
    public int[] getFileStats(int worksheetId, boolean ignoreHiddenCols)
    {
        int[] range={0,0,0,0};

    	if (fReader == null) return range;

    	// The dimension comes back as text with the reference between double quotes, such as
    	// ref="A1:F99". Everything between the first and the last quote is taken as the reference.
    	String dimension = fReader.getWorksheetDimensionByWorksheetId(worksheetId, ignoreHiddenCols);
        if (dimension != null) {
            String Ref = dimension.substring(dimension.indexOf("\"") + 1, dimension.lastIndexOf("\"")); // A1:F99
            
            // Use a CellRangeHelper to turn Ref into a range
            XlsxCellRangeHelper helper = new XlsxCellRangeHelper();
            // XlsxCellRangeHelper turns the reference into the four bounds. main treats an
            // all-zero result as an empty sheet.
            helper.ExcelCellRngToCellRect(Ref);
            range[_LEFT_] = helper.getLeft();
            range[_RIGHT_] = helper.getRight();
            range[_TOP_] = helper.getTop();
            range[_BOTTOM_] = helper.getBottom();
        }
        
        return range;
    }

    public int[] getFileStats(int worksheetId)
    {
        return getFileStats(worksheetId, false);
    }
    
    /**
     * Returns -1 when the sheet has no dimension. Unlike getFileStats, it uses fReader without a
     * null check, so a reader must already exist.
     */
    public long getSheetRowCount(int worksheetId) {
        long rowCount = -1;
        String dimension = fReader.getWorksheetDimensionByWorksheetId(worksheetId);
        if (dimension != null) {
            String Ref = dimension.substring(dimension.indexOf("\"") + 1, dimension.lastIndexOf("\"")); // A1:F99            
            // A reference of exactly A1 is treated as saying nothing, and the row elements of the
            // parsed sheet are counted instead.
            if (Ref.equals("A1")) {  // dimension says nothing useful, count the rows of the sheet data
                Worksheet sheet =
                    fReader.getWorksheetById(worksheetId);
                if (sheet != null)
                  rowCount = sheet.getCT_WorksheetSheetData().getRowCount(); 
            } else { // use getFileStats() to count # rows
                int[] stats = getFileStats(worksheetId);
                
                // The count is the inclusive span, so it does not depend on the bounds' base; for
                // example, top 2 and bottom 10 give 9 rows.
                rowCount = stats[_BOTTOM_] - stats[_TOP_] + 1;
            }
        }
        return rowCount;
    }
    
    public boolean isWorkbookIn1904Mode() {
        boolean is1904Mode = false;
        if (fReader != null) {
            is1904Mode = fReader.isWorkbookIn1904Mode();
        }        
        return is1904Mode;
    }

    /**
     * Precondition: createExcel2007Reader has succeeded, since fReader is used here without a
     * guard.
     */
    public boolean isWorkbookStrictOOXML() {
        return fReader.isWorkbookStrictOOXML();
    }    
    
    /**
     * Same as the five-argument form with firstRowIsHeader false, so the first row is written as
     * data as well as being used for names.
     */
    @Deprecated
    public int generateSheetDataTempFiles(int worksheetId, 
                                           String descFileName, 
                                           String dataFileName, 
                                           int range[]) throws Exception
    {
        return generateSheetDataTempFiles(worksheetId, descFileName, dataFileName, range, false);
    }
    
    /**
     * Reads selected rows of the sheet, and generates:
     * <br> * A description file with one line per column: variable name, type, size and decimals.
     * <br> * A delimited set of rows containing the string values of the cell contents.
     * <br> The selected range may be a full or partial range of the sheet used range.
     *
     * @param   worksheetId         The integer ID >= 1 of the sheet to read.
     * @param   descFileName        String name of the desc temp file to be generated.
     * @param   dataFileName        Name of the generated data temp file to be generated.
     * @param   range               left/right/top/bottom = Excel cell coordinate
     *                              range of interest, pass in (0,0,0,0) if reading entire sheet.
     * @param   firstRowIsHeader    If true then first selected row is header.
     * @return                      0 on success, -1 if there is no reader.
     */
    public int generateSheetDataTempFiles(int worksheetId, 
                                           String descFileName, 
                                           String dataFileName, 
                                           int range[],
                                           boolean firstRowIsHeader) throws Exception
    {
        // Header text is turned into variable names by default.
        return generateSheetDataTempFiles(worksheetId, descFileName, dataFileName, range, firstRowIsHeader, true);
    }

    /**
     * @param   createSpssNames     If true then turn the header values into SPSS variable names.
     */
    public int generateSheetDataTempFiles(int worksheetId, 
                                          String descFileName, 
                                          String dataFileName, 
                                          int range[],
                                          boolean firstRowIsHeader,
                                          boolean createSpssNames) throws Exception        
    {
      // Defaults: hidden rows and columns kept, no trimming, and a threshold of 100, which skips
      // the percentage-based retyping.
      return generateSheetDataTempFiles(worksheetId, descFileName, dataFileName, range, 
                                        firstRowIsHeader, createSpssNames, false, false, false, 100.0);
    }

    /**
     * @see #generateSheetDataTempFiles(int, String, String, int[], boolean)
     */
    public int generateSheetDataTempFiles(int worksheetId, 
                                           String descFileName, 
                                           String dataFileName, 
                                           int range[],
                                           boolean firstRowIsHeader,
                                           boolean createSpssNames,
                                           boolean fIgnoreHiddenRowsCols,
                                           boolean fIgnoreLeadingSpaces,
                                           boolean fIgnoreTrailingSpaces,
                                           double fDataTypeMinPercentage) throws Exception
    {		
    	// Without a reader, no file is created and -1 is returned.
    	if (fReader == null) return -1;

        // getCellInfo reads these three fields, so they must be loaded before writeWorksheetData
        // runs; each call replaces them with the current workbook's data.
        fCtssts = fReader.getSharedStrings();
        fSharedStringsEncoding = fReader.getSharedStringsEncoding();
        fStyleData = fReader.getStyleSheetData();
        
        fReader.getAvailableWorksheetNames();
        
        // Both files are opened, and any existing content is truncated, before a single row is
        // read.
        OutputStreamWriter osale = new OutputStreamWriter(new FileOutputStream(descFileName), fSharedStringsEncoding);
        BufferedWriter descBw = new BufferedWriter(osale);
        
        OutputStreamWriter oslal = new OutputStreamWriter(new FileOutputStream(dataFileName), fSharedStringsEncoding);
        BufferedWriter dataBw = new BufferedWriter(oslal);
        
        // Must be set before writeWorksheetData, whose hidden-column checks call it.
        fWorksheetRows = fReader.getWorksheetRowsByWorksheetId(worksheetId);    
        
        
        // The parameters share the fields' names and shadow them, so the this. prefix is what
        // stores the options; without it the assignments would only change the parameters.
        this.fIgnoreHiddenRowsCols = fIgnoreHiddenRowsCols;
        this.fIgnoreLeadingSpaces = fIgnoreLeadingSpaces;
        this.fIgnoreTrailingSpaces = fIgnoreTrailingSpaces;
        this.fDataTypeMinPercentage = fDataTypeMinPercentage;

        // When the reader yields no iterator, both files are still created, closed empty, and 0 is
        // returned.
        Iterator it = fReader.getWorksheetRowIteratorByWorksheetId(worksheetId);
            if (it != null) 
             writeWorksheetData(it, descBw, dataBw, range, getFileStats(worksheetId), firstRowIsHeader, createSpssNames);
        
        dataBw.close();            
        descBw.close();
        return 0;
    }

    public SPSSExcel2007Reader getReader()
    {
        return fReader;
    }
    
    /**
     * Writes the data rows first and the description lines last, because column types and widths
     * are only known after every data cell has been seen. range is taken as zero-based, and stats
     * is the sheet dimension counting hidden columns.
     */
    private void writeWorksheetData(Iterator it, BufferedWriter descBw, BufferedWriter dataBw, int range[], int stats[], boolean firstRowIsHeader, boolean genSPSSNames) throws Exception
    {
        int numDataRows = 0;
        
       	// Clears the header cache so that this run chooses its own first row.
       	fRowToUseForVarNames = null;
        fGotRowToUseForVarNames = false;


        // Prepare for converting the varname row into a Row
        Row iNode = new Row();
        // The Unmarshaller is bound to the Row class through this instance, and is used only after
        // the data loop to parse the cached header row.
        Unmarshaller unm = new Unmarshaller(iNode);

        // Tolerant settings: unknown attributes and elements are skipped and no validation is
        // done, so row markup the Row class does not model still unmarshals.
        unm.setIgnoreExtraAttributes(true);
        unm.setIgnoreExtraElements(true);
        unm.setValidation(false);
        unm.setWhitespacePreserve(false);
        
        // If the requested range equals the sheet dimension, renormalize it to start at 1:1.
        ExcelSheetDimension statsDim = new ExcelSheetDimension(stats);
        if (statsDim.top > 0 && statsDim.left > 0) {
            ExcelSheetDimension rangeDim = new ExcelSheetDimension(range);
            // Worked example: stats {2,6,3,10} equal to range gives right 6-2+1=5, left 1, bottom
            // 10-3+1=8, top 1, and getRange then yields {0,4,0,7}, a zero-based range anchored at
            // the origin.
            if (statsDim.equals(rangeDim)) {
                // Float our sub-rectangle upwards and leftwards, rest of code assumes we start at 1:1
                rangeDim.right = rangeDim.right - rangeDim.left + 1;
                rangeDim.left = 1;
                rangeDim.bottom = rangeDim.bottom - rangeDim.top + 1;
                rangeDim.top = 1;
                range = rangeDim.getRange();
            }
        }
        
        if (it != null) { 
            
            int rngLeft = range[_LEFT_];
            int rngRight = range[_RIGHT_];
            int rngTop = range[_TOP_];
            int rngBottom = range[_BOTTOM_];        
            // An all-zero range asks for the whole sheet.
            if (rngLeft == 0 && rngRight == 0 && rngTop == 0 && rngBottom == 0) {
                // A zero range means the entire sheet; take it from a dimension reference
                CT_WorksheetDimension dim = new CT_WorksheetDimension();
                // The reference is read from a freshly constructed CT_WorksheetDimension. When it
                // is null the method returns here, and nothing is written to either file.
                String Ref = dim.getRef();
                if ( Ref == null ) {
                    return;
                } else {
                    // Use a CellRangeHelper to turn Ref into a range
                    XlsxCellRangeHelper helper = new XlsxCellRangeHelper();
                    helper.ExcelCellRngToCellRect(Ref);
                    rngLeft = helper.getLeft();
                    rngRight = helper.getRight();
                    rngTop = helper.getTop();
                    rngBottom = helper.getBottom();
                }
            }
            
            // Track column stats, NB first column is 0, second 1, etc.
            CellData colData[] = new CellData[rngRight+1];
            // One slot per column index from 0 to rngRight. A cell's 1-based column number minus
            // one indexes it, so a cell in column C lands in slot 2. Each slot starts as numeric
            // and carries its own column letters.
            for (int ii=0; ii<colData.length; ii++) {
                colData[ii] = new CellData();
                colData[ii].fRef = XlsxCellRangeHelper.excelColumnIndexToStr(ii);
                // default type is numeric
                colData[ii].fType = ST_CellType.N.toString();     
            }
            
            // A scratch object that getCellInfo overwrites for every cell; its counters and
            // subtype maps are not used.
            CellData val = new CellData();
            
            // Skip to top row
            for (int i=0; i<rngTop; i++) {
                // Skips rngTop iterator elements. These are row XML strings as stored, so row
                // elements absent from the file are not counted.
                it.next();
            }
            
            // Read and convert rows, and assess variable stats.
            // We skip to 1st cell in which we are interested and grab each cell in the row range.
            for (int rowIdx=rngTop; rowIdx<=rngBottom; rowIdx++) {
                
                // The loop ends as soon as the iterator is exhausted.
                if ( !it.hasNext() ) break;

                // Each element is the XML text of one row element, starting with its r attribute.
                String rowXmlStr = (String)it.next();

                // Reset on every row, so extractCellsFromRowData always receives null and
                // allocates a fresh array for this row.
                C[] cells = null;
                
                if ( rowXmlStr != null ) {

                    // Hidden rows are found by a plain substring match on the row text. Such a row
                    // writes no line and can never become the header row, since this test comes
                    // before the caching below.
                    if (fIgnoreHiddenRowsCols && rowXmlStr.contains("hidden=\"1\"")) continue;
                    // Save the first row for the variable names
                    if (!fGotRowToUseForVarNames) {
                        fRowToUseForVarNames = new String(rowXmlStr);
                        fGotRowToUseForVarNames = true;
                        // With a header, the cached row writes no data line but still consumes one
                        // step of rowIdx. Without a header, the same row is both cached for names
                        // and written as data.
                        if ( firstRowIsHeader ) continue;
                    }
                    
                    // 1-based row number from the r attribute, or 0 when it cannot be parsed.
                    int iRow = extractRowNumber(rowXmlStr);

                    // Stop once past the bottom row of the range.
                    if ( (iRow-1) > rngBottom ) break;
                    
                    // Fill missing rows with empty values.
                    while ((iRow-1) > rowIdx ) {
                        // Gap filling, for example: rowIdx 3 and a row with r="7" write three
                        // empty lines (rowIdx 3, 4, 5) and leave rowIdx at 6 for this row. Each
                        // empty line has one delimiter per column from rngLeft to rngRight, hidden
                        // columns included.
                        for (int col = rngLeft; col <= rngRight; col++) {
                            dataBw.write("");
                            dataBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                        }
                        dataBw.write("\n");
                        rowIdx++;
                    }

                    
                    // Process row cell contents - parse out xml attributes and contents of value element(s).
                    cells = extractCellsFromRowData(rowXmlStr, cells);
                }
                
                // A row without cells gets a single placeholder cell.
                if (cells == null) {
                    // Rows of 43 characters or fewer, null rows, and rows the scanner cannot split
                    // come back with no cells and get this single placeholder.
                    cells = new C[1];
                    cells[0] = new C();
                    cells[0].setR("A" + numDataRows);
                }
                
                // Write the /converted/ row: span the active column range, padding where necessary.
                int colIdx = 0;
                // col walks the requested columns while colIdx walks the parsed cells. Each pass
                // either pads one column, skips one cell, or consumes one cell for one column.
                for (int col=rngLeft; col<=rngRight; col++) {

                    // Past the last parsed cell, every remaining column is padded with an empty
                    // field, except hidden ones when they are being skipped, which write nothing.
                    if ( colIdx > (cells.length-1) ) {
                        if ( fIgnoreHiddenRowsCols && fWorksheetRows.isColumnSetHidden(col + 1 ) ) continue;

                        // No more cells in this row, pad.
                        dataBw.write(""); 
                        dataBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                        colIdx++;
                        continue;
                    }

                    // The column number is 1-based, which is why it is compared with rngLeft + 1
                    // and why colData is indexed with cellCol - 1.
                    int cellCol = XlsxCellRangeHelper.excelColumnStrToColumnInt(cells[colIdx].getR());
                    // col-- cancels the loop increment, so the same column is retried with the
                    // next cell. For example, with rngLeft 2 and cells A1, B1, C1, cells A and B
                    // are dropped and C fills column index 2.
                    if ( cellCol < rngLeft + 1 ) {
                        // Cell lies left of the range, move to the next cell and check again.
                        colIdx++;
                        col--;
                        continue;
                    }
                    
                    // First cell lies beyond this column, pad.
                    if ( colIdx == 0 && cellCol > col + 1 ) {
                        // Leading gap: a row whose first cell is D (4) pads columns 0, 1 and 2 (4
                        // > 1, 4 > 2, 4 > 3) and processes D at column 3.
                        if ( fIgnoreHiddenRowsCols && fWorksheetRows.isColumnSetHidden(col + 1 ) ) continue;
                        dataBw.write(""); 
                        dataBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                        continue;
                    }
                    
                    // Cell lies beyond this column, pad.
                    if ( cellCol - stats[_LEFT_] > col + 1 ) {
                        // Interior gap: the cell's column is shifted by stats[_LEFT_] before the
                        // comparison. With stats[_LEFT_] 0, a cell in E (5) pads columns 2 and 3
                        // and is written at column 4, where 5 > 5 fails.
                        if ( fIgnoreHiddenRowsCols && fWorksheetRows.isColumnSetHidden(col + 1 ) ) continue;
                        dataBw.write(""); 
                        dataBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                        continue;
                    }

                    // A cell in a hidden column is consumed without writing a field, so the data
                    // line and the description keep the same column count.
                    if ( fIgnoreHiddenRowsCols && fWorksheetRows.isColumnSetHidden(cellCol) ) {
                        colIdx++;
                        continue;
                    }

                    getCellInfo(cells[colIdx], val);

                    // Width and decimals are running maxima over the column. Null values and the
                    // missing-value marker do not count, and decimals are capped at 15.
                    if (colData[cellCol-1].fSize < val.fSize && val.fValue != null && !val.fValue.equals(SYSTEM_MISSING_VALUE))
                        colData[cellCol-1].fSize = val.fSize;
                    if (colData[cellCol-1].fDecimals < val.fDecimals &&
                        val.fValue != null && !val.fValue.equals(SYSTEM_MISSING_VALUE))
                        colData[cellCol-1].fDecimals = Math.min(EXCEL_MAX_PRECISION, val.fDecimals);


                    // Once a column is a string column it stays one
                    if ( (numDataRows == 1) && firstRowIsHeader && rngBottom > 0 )
                        colData[cellCol-1].fType = ST_CellType.N.toString();
                    else{
                        // A column typed s stays a string. Otherwise any non-empty value other
                        // than a single space or the marker sets the column type to this cell's
                        // type, so the latest such cell decides.
                        if (colData[cellCol-1].fType != null && colData[cellCol-1].fType == ST_CellType.S.toString()){
                            //do nothing if it is a string type already
                        } else if (val.fValue != null && !val.fValue.equals(SYSTEM_MISSING_VALUE) && val.fValue.length() > 0 && !val.fValue.equals(" "))
                        {
                            colData[cellCol-1].fType = val.fType;
                        } else if (val.fValue != null && val.fValue.length() > 0 && val.fValue.equals(" "))
                        {
                            // A value of exactly one space also sets the column's type, even
                            // though the previous branch excludes it.
                            colData[cellCol-1].fType = val.fType;
                        }
                    }

                    //keep track of different counts to determine best variable type
                    if (val.fValue != null && val.fType != null) {
                        // Empty values are not counted. The counts feed the percentage-based
                        // retyping of the description loop.
                        if (val.fValue.length() > 0 && colData[cellCol-1].fType != null) {
                            if (val.fType.equals(ST_CellType.E.toString())) colData[cellCol-1].fNumOfEType++;
                            else if (val.fType.equals(ST_CellType.S.toString())) colData[cellCol-1].fNumOfSType++;
                            else if (val.fType.equals(ST_CellType.N.toString())) colData[cellCol-1].fNumOfNType++;
                            else if (val.fType.equals(ST_CellType.D.toString())) colData[cellCol-1].fNumOfDType++;
                            else // check if numeric format id
                            {
                                try { //see if cell type is a format id
                                    // A type that is neither e, s, n nor d is tried as the integer
                                    // format id returned by the style data.
                                    int typeInt = Integer.parseInt(val.fType);
                                    
                                    // Ids 1, 3, 18 and 19 count as numeric with a per-id tally, id
                                    // 2 counts as string, and ids 4, 6 to 17, 20 and 21 count as
                                    // date with a per-id tally. Any other id is not counted.
                                    switch(typeInt){
                                        case 1:
                                        case 3:
                                        case 18:
                                        case 19:
                                            colData[cellCol-1].fNumOfNType++;
                                            // The per-id tally is kept so the most frequent id can
                                            // become the column type when the percentage rule
                                            // picks numbers or dates.
                                            if (colData[cellCol-1].fNumOfNSubtypes.containsKey(typeInt)) {
                                               long comsubCnt = colData[cellCol-1].fNumOfNSubtypes.get(typeInt);
                                               colData[cellCol-1].fNumOfNSubtypes.put(typeInt, ++comsubCnt);
                                            }else{
                                               colData[cellCol-1].fNumOfNSubtypes.put(typeInt, 1L);
                                            }
                                            break;  

                                        case 2:
                                            colData[cellCol-1].fNumOfSType++;
                                            break;
                                            
                                        case 4:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13:
                                        case 14:
                                        case 15:
                                        case 16:
                                        case 17:
                                        case 20:
                                        case 21:
                                            colData[cellCol-1].fNumOfDType++;
                                            if (colData[cellCol-1].fNumOfDSubtypes.containsKey(typeInt)) {
                                               long comsubCnt = colData[cellCol-1].fNumOfDSubtypes.get(typeInt);
                                               colData[cellCol-1].fNumOfDSubtypes.put(typeInt, ++comsubCnt);
                                            }else{
                                               colData[cellCol-1].fNumOfDSubtypes.put(typeInt, 1L);
                                            }
                                            break;

                                        default:
                                    }
                                } catch (NumberFormatException nfe) {
                                    // do nothing if type is not an integer value
                                }
                                
                            }
                        }
                        
                        // String and date types are written in quotes
                        if ( val.fType.equals(ST_CellType.S.toString())
                                || val.fType.equals(ST_CellType.INLINESTR.toString())
                                || val.fType.equals(ST_CellType.STR.toString())
                                || val.fType.equals(ST_CellType.D.toString())) {
                            //write quotes around the value in case we get a blank value.
                            dataBw.write("\"");
                            // Only values containing _x00 are scanned for escaped characters; all
                            // others are written unchanged.
                            if (val.fValue.contains("_x00")) {
                                StringBuffer sb = new StringBuffer();
                                StringBuilder ucChar = new StringBuilder(1);    //optimize allocation by reusing builder
                                ucChar.append(' ');                             //make size sufficient to hold cntlChar
                                // Reuses the shared matcher on this value; appendReplacement and
                                // appendTail then rebuild the string into sb.
                                fControlCharRegexMatcher.reset(val.fValue);
                                while (fControlCharRegexMatcher.find()) {
                                    // The four hex digits sit between the leading _x and the
                                    // trailing underscore; for example, _x0009_ yields 9, which
                                    // becomes a tab character.
                                    int ucasInt = Integer.parseInt(val.fValue.substring(fControlCharRegexMatcher.start()+2, fControlCharRegexMatcher.end()-1), 16);
                                    // Code 0x1A is written as a dash instead of the control
                                    // character itself.
                                    if (ucasInt == (char) 0X1A) { // 'substitute' character - use dash/minus instead
                                        ucChar.setCharAt(0, '-');
                                    } else {
                                        ucChar.setCharAt(0, (char) ucasInt);    //overwrite blank space with unicode
                                    }
                                    fControlCharRegexMatcher.appendReplacement(sb, ucChar.toString());
                                }
                                // Copies the text after the last escape, so content outside the
                                // escapes is kept as is.
                                fControlCharRegexMatcher.appendTail(sb);
                                dataBw.write(sb.toString());
                            } else {
                                dataBw.write(val.fValue);                            
                            }
                            dataBw.write("\"");
                        } else { 
                            // Write other cell values raw
                            dataBw.write(val.fValue);
                        }
                    } else {
                        // value or type undefined
                        dataBw.write(""); 
                    }
                   
                    // Every written column ends with a delimiter, the last one included, so each
                    // data line ends with a delimiter followed by a newline.
                    dataBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                    colIdx++;
                }
                
                // One line per kept row; padding rows from the gap filling above are written the
                // same way.
                dataBw.write("\n");
            }

            //  Write out final row that will become dictionary entries, ie, field names
            if ( rngBottom >= 0) {
                
                // Unmarshal the row holding field names and write one description line per column.
                int colIdx = 0;
                
                // Parses the cached header row, which is plain row XML, into a Row object.
                StringReader sr = new StringReader(fRowToUseForVarNames);
                iNode.removeAllC();
                // unmarshal returns a new Row instance, replacing the one that was cleared.
                iNode = (Row) unm.unmarshal(sr);
                
                // Builds one cell per column from column 0 up, in order, so that positions in
                // tmpCells match column indexes.
                ArrayList<C> lal = new ArrayList<C>(colData.length);
                int currColIdx = 0;             // NB zero-based
                for ( int rIdx=0; rIdx < iNode.getCCount(); rIdx++ ) {
                    
                    // Insert placeholder cells for columns missing from the name row.
                    int colIdxLast = XlsxCellRangeHelper.excelColumnStrToColumnInt(iNode.getC(rIdx).getR());
                    // Placeholder numeric cells fill columns missing from the header row. For
                    // example, with currColIdx 0 and a first header cell in C (3), placeholders
                    // are added for A and B before C.
                    for (int rstrt = currColIdx; rstrt < (colIdxLast-1); rstrt++) {
                        C c = new C();
                        c.setR(XlsxCellRangeHelper.excelColumnIndexToStr(rstrt));
                        c.setT(ST_CellType.N);
                        lal.add(c);
                        currColIdx = rstrt + 1;
                    }
                    // The 1-based number of the cell just added is the zero-based index of the
                    // next column; after C (3), index 3 is D.
                    currColIdx = colIdxLast;
                    
                    lal.add(iNode.getC(rIdx));
                }
                
                // Trailing placeholders extend the list to one cell per colData slot.
                for ( int rstrt = currColIdx; rstrt < colData.length; rstrt++ ) {
                    C c = new C();
                    c.setR(XlsxCellRangeHelper.excelColumnIndexToStr(rstrt));
                    c.setT(ST_CellType.N);
                    lal.add(c);
                }
                
                // Placeholders make the list at least colData.length long; otherwise toArray would
                // return the presized array padded with nulls.
                C[] tmpCells = lal.toArray(new C[colData.length]);
                // Counts only generated names, so fallback names are numbered V1, V2 and so on in
                // the order they are produced.
                int varCnt = 1;
                // Write written row: span the active column range
                colIdx = rngLeft;
                for (int col=rngLeft; col<=rngRight; col++) {
                    // A hidden column writes no description line, matching the data lines, where
                    // it writes no field.
                    if ( fIgnoreHiddenRowsCols && fWorksheetRows.isColumnSetHidden(colIdx+1) ) {
                        colIdx++;
                        continue;
                    }
                        
                    if ( colIdx > (tmpCells.length-1) ) {
                        descBw.write(""); 
                        descBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                    } else {
                        // Same shifted comparison as the data loop's interior gap test; a cell
                        // beyond the current column gives an empty name field.
                        if ( XlsxCellRangeHelper.excelColumnStrToColumnInt(tmpCells[colIdx].getR()) - stats[_LEFT_] > col + 1 ) {                            
                            descBw.write(""); 
                            descBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                        } else {
                            // getCellInfo resolves the header cell through the shared strings
                            // table, inline text or style data, and trimming options apply here as
                            // well.
                            getCellInfo(tmpCells[colIdx], val);
                            
                            // Quote the output value
                            String varStr = val.fValue;
                            if (varStr != null) {
                                
                                // Turn the header value into a valid SPSS name.
                                if ( genSPSSNames ) {
                                    varStr = generateSPSSName(varStr, varCnt++);
                                }
                                    
                                // The name is written between double quotes without escaping, so a
                                // quote inside it reaches the file as is.
                                descBw.write("\"" + varStr + "\""); 
                            } else {
                                descBw.write(""); 
                            }
                            descBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                            
                        }
                    }
                        
                    // check to calculate Data_type_min_percentage
                    
                    if (fDataTypeMinPercentage < 100.0) {
                        // Percentages of the four counted kinds. Each is computed only when its
                        // count is above zero, so a column with no counted values never divides by
                        // zero.
                        long total = colData[colIdx].fNumOfDType + colData[colIdx].fNumOfEType + colData[colIdx].fNumOfNType + colData[colIdx].fNumOfSType;
                        // Example: 95 date values out of 100 counted give 95.0, which passes a
                        // threshold of 90. The checks go date, error, number, string, and the
                        // first one that passes wins.
                        double pDate = (colData[colIdx].fNumOfDType > 0 ? ((colData[colIdx].fNumOfDType * 100) / (double)total):0);
                        double pErr = (colData[colIdx].fNumOfEType > 0 ? ((colData[colIdx].fNumOfEType * 100) / (double)total):0);
                        double pNum = (colData[colIdx].fNumOfNType > 0 ? ((colData[colIdx].fNumOfNType * 100) / (double)total):0);
                        double pStr = (colData[colIdx].fNumOfSType > 0 ? ((colData[colIdx].fNumOfSType * 100) / (double)total):0);
                       
                        if (pDate >= fDataTypeMinPercentage) { //assume datetime
                            // The most frequent date id wins. On equal tallies, whichever HashMap
                            // iteration reaches first wins, since only a strictly larger count
                            // replaces the choice.
                            if ( colData[colIdx].fNumOfDSubtypes.size() > 0 ) {
                               int subtype = -1;
                               long pSubtype = -1;
                               for (Map.Entry<Integer, Long> sub : colData[colIdx].fNumOfDSubtypes.entrySet()) {
                                   if (sub.getValue() > pSubtype) {
                                       subtype = sub.getKey();
                                       pSubtype = sub.getValue();
                                   }
                               }
                               // The column type becomes the id as text, for example "14", and is
                               // then written through the final else branch below.
                               colData[colIdx].fType = String.valueOf(subtype);
                            }else{
                               colData[colIdx].fType = ST_CellType.D.toString();
                            }
                        } else if (pErr >= fDataTypeMinPercentage) { //assume error
                           colData[colIdx].fType = ST_CellType.E.toString();
                        } else if (pNum >= fDataTypeMinPercentage) { //assume numeric!!!             
                           if ( colData[colIdx].fNumOfNSubtypes.size() > 0 ) {
                               int subtype = -1;
                               long pSubtype = -1;
                               for (Map.Entry<Integer, Long> sub : colData[colIdx].fNumOfNSubtypes.entrySet()) {
                                   if (sub.getValue() > pSubtype) {
                                       subtype = sub.getKey();
                                       pSubtype = sub.getValue();
                                   }
                               }
                               colData[colIdx].fType = String.valueOf(subtype);
                            }else{
                                colData[colIdx].fType = ST_CellType.N.toString();
                            }
                        } else if (pStr >= fDataTypeMinPercentage) { //assume string           
                            colData[colIdx].fType = ST_CellType.S.toString();
                        }
                    } //end of "Data type minimum percentage" check
                    
                    // write the type, size and decimals of the field.
                    if ((colData[colIdx].fType != null) && (colData[colIdx].fType.equals(ST_CellType.S.toString()))) {
                        descBw.write(Integer.toString(2));
                    }
                    
                    if ((colData[colIdx].fType != null) && (colData[colIdx].fType.equals(ST_CellType.N.toString()))) {
                        descBw.write(Integer.toString(1));
                        // A numeric column that never recorded a width gets width 8 with 2
                        // decimals.
                        if (colData[colIdx].fSize == 0){
                        	colData[colIdx].fSize = 8;
                        	colData[colIdx].fDecimals = 2;
                        }
                    }
                    
                    // A date column gets code 20 when its widest value has at most 10 bytes, and
                    // 21 otherwise; for example, a 19-character value gives 21.
                    if ((colData[colIdx].fType != null) && (colData[colIdx].fType.equals(ST_CellType.D.toString()))) {
                        //judge if DATE (short size) or DATETIME (long size)
                        if(colData[colIdx].fSize <= 10)
                            descBw.write(Integer.toString(20));     
                        else
                            descBw.write(Integer.toString(21));
                    } else {
                    		// Other types are written as their own text, such as a format id; a
                    		// column with no type gets 2.
                    		if (colData[colIdx].fType != null)
                    			descBw.write(colData[colIdx].fType);
                    		else
                    			descBw.write(Integer.toString(2));
                    }
                    // Each description line ends with type, width and decimals after the name
                    // field, all separated by the delimiter.
                    descBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                    descBw.write(Integer.toString(colData[colIdx].fSize));
                    descBw.write(TemporaryObjects.TEMP_FILE_DELIMITER_CHAR);
                    descBw.write(Integer.toString(colData[colIdx].fDecimals));
                    descBw.write("\n");
                    colIdx++;
                }
            }
        }
    }
    
    // Extract and chomp/clip row number.
    private int extractRowNumber(final String rowData) {
        
        // Zero doubles as the failure value, since valid row numbers start at 1.
        int retVal = 0;
        // Index 8 is the first character after the row tag's opening text and its r attribute
        // quote; for example, the row text opening with r="12" yields the substring 12 up to the
        // next quote.
        int idx = 8; // skip to position of number
        
        String rNum = rowData.substring(idx, rowData.indexOf('\"', idx+1));
        
        try {
            retVal = Integer.parseInt(rNum);
        } catch (NumberFormatException nfE) {
            // Flag element of zero; OOXML legal values start at 1.
        }
        
        return (retVal);
    }
    
    // Extracts the contents of the row and instantiates a cell object for each row data element,
    // using a small hand-written scanner instead of an XML parser.
    private C[] extractCellsFromRowData(final String rdata, C[] aryOfC)
    {
        // Rows of 43 characters or fewer return the supplied array unchanged, which is null when
        // called from writeWorksheetData.
        if ( !((rdata != null) & (rdata.length() > MINIMUM_ROW_CONTENTS_LENGTH)) ) {
            return(aryOfC);
        }
        
        StringBuilder content = new StringBuilder();
        
        // The content starts three characters past the first cell tag, at its r attribute, and a
        // trailing <c is appended. For example, cells A1 and B1 give r="A1"><v>5</v></c><c
        // r="B1"><v>6</v></c><c, which splits into two pieces, the last keeping that tail.
        try {
            // Structure of input XML: <row r="1" spans="6:77"><c.../>...</row>, so chomp the row
            content = content.append(rdata.substring(rdata.indexOf("<c r=") + 3, rdata.lastIndexOf("</row>"))).append("<c");
        } catch (Exception e) {
            // Otherwise expect the content to end with a self-closing element
            if ( rdata.indexOf("<c r=") > -1 && rdata.lastIndexOf("/>") == (rdata.length() - 2) ) {
                // Without a closing row tag, the substring above throws; a row that ends in a
                // self-closing tag and contains a cell is cut at that tag instead.
                content = content.append(rdata.substring(rdata.indexOf("<c r=") + 3, rdata.lastIndexOf("/>"))).append("<c");
            } else {
                // A row matching neither shape yields null, and the caller substitutes a
                // placeholder cell.
                return null;
            }
        }

        // Split on either closing form, </c> or />
        String[] cells = content.toString().split("/><c |</c><c ");
        
        
        // A supplied non-empty array is reused as it is and must hold at least as many entries as
        // there are pieces.
        if ((aryOfC == null) || (aryOfC.length < 1)) {
            aryOfC = new C[cells.length];
        }  // else reuse/recycle existing array
        
        StringBuilder val = new StringBuilder();

        boolean haveInlineString, haveType, haveRef, haveStyle, haveValue;
        for (int cell=0; cell < cells.length; cell++) {
            
            // Reused cells are emptied first, because setting a value on a cell that already has
            // contents is not allowed, as the comment below notes.
            if ( aryOfC[cell] == null ) {
                aryOfC[cell] = new C();
            } else {
                // to /set/ the cell contents, new cell must not have contents!
                aryOfC[cell].deleteS();
                aryOfC[cell].setV(null);
                aryOfC[cell].setIs(null);
            }
            // Default for @t is 'n'
            aryOfC[cell].setT(ST_CellType.N);

            // val is shared by all cells and attributes, so it is cleared before each cell and
            // after each extracted value.
            val.setLength(0);
            
            haveInlineString = haveType = haveRef = haveStyle = haveValue = false;
            
            // The scan ends at the end of the piece, or early once all five parts are found.
            for (int rri = 0; rri < cells[cell].length()
                    && !(haveRef && haveStyle && haveType && haveValue && haveInlineString); rri++) {
                
                char nv = cells[cell].charAt(rri);
                
                switch ( nv ) {
                    // Formula text is jumped over so that letters such as r, s, t or v inside it
                    // are not read as attributes or values; for example, the text of a SUM formula
                    // is skipped entirely.
                    case '<':
                        // Skip over a formula element
                        if ( cells[cell].charAt(rri - 1) == '>' && cells[cell].charAt(rri + 1) == 'f' ) {
                            // A formula without a closing tag is self-closing, so scanning resumes
                            // two characters past its end.
                            if ( cells[cell].indexOf("</f>", rri) < 0 ) {
                                // No closing tag, continue just past the self-closing element.
                                rri = cells[cell].indexOf("/>", rri) + 2;
                                break;
                            }
                            // Continue just past the end of the element.
                            rri = cells[cell].indexOf("</f>", rri) + 4;
                        }
                        break;
                        
                    case 'i':                
                        // Inline string element
                        if ( !haveInlineString && cells[cell].charAt(rri - 1) == '<' && cells[cell].charAt(rri + 1) == 's' 
                                && cells[cell].charAt(rri + 2) == '>' ) { 
                            // The whole inline string element, through its closing tag (5
                            // characters), is copied and reduced to plain text. Marking the value
                            // as found stops any later v element from overwriting it.
                            int isEndIdx = cells[cell].indexOf("</is>", rri) + 5;
                            val.append(cells[cell].substring(rri - 1, isEndIdx));
                            rri = isEndIdx;
                            
                            if ( val != null ) {
                                Is iist = new Is();
                                iist.setT(extractTextFromInlineString(val));
                                aryOfC[cell].setIs(iist);
                                val.setLength(0);
                                haveValue = true;
                            }
                        }
                        break;

                    // An attribute is recognised by the letter followed by an equals sign and a
                    // quote. For example, in r="A1" s="3", scanning stops at the closing quote of
                    // A1, and both the explicit rri++ and the loop increment land on the s.
                    case 'r':
                    case 's':
                    case 't':
                    {
                        // Attribute r="ref", s="style" or t="type"
                        if ( (haveRef && haveStyle && haveType) || (cells[cell].charAt(rri + 1) != '=') || (cells[cell].charAt(rri + 2) != '\"') ) {
                            break;
                        }
                        // Moves past the letter, the equals sign and the opening quote to the
                        // first character of the value.
                        rri += 3;
                        int attrValStartIdx = rri;
                        while ( cells[cell].charAt(rri) != '"' ) {
                            rri++;
                        }
                        val.append(cells[cell].substring(attrValStartIdx, rri));
                        rri++;
       
                        // continue applies to the enclosing for loop, so it also adds one more
                        // step to rri, skipping the separator after the closing quote.
                        switch ( nv ) {
                            case 'r':
                                aryOfC[cell].setR(val.toString());
                                val.setLength(0);
                                haveRef = true;
                                continue;

                            case 's':
                                // An empty s or t value leaves the attribute unset and unmarked,
                                // so a later one in the same piece can still be taken.
                                if ( val.length() > 0 ) {
                                    aryOfC[cell].setS(Long.parseLong(val.toString()));
                                    val.setLength(0);
                                    haveStyle = true;
                                }
                                continue;

                            case 't':
                                if ( val.length() > 0 ) {
                                    aryOfC[cell].setT(ST_CellType.valueOf(val.toString()));
                                    val.setLength(0);
                                    haveType = true;
                                }
                                continue;

                            default:
                                continue;
                        }
                    }
                    
                    // Only the first value element of a cell counts.
                    case 'v':
                        // Expect cell value in a value element, eg <v>8</v>
                        if ( !haveValue ) {
                            int valStartIdx = rri;
                            // Both tests start one character back, at the opening angle bracket,
                            // since rri points at the letter v.
                            boolean nonSpacePreserve =  cells[cell].regionMatches(rri - 1, "<v>", 0, "<v>".length());
                            boolean spacePreserve =     cells[cell].regionMatches(rri - 1, "<v xml:space=\"preserve\">", 0, "<v xml:space=\"preserve\">".length());
                            
                            if ( !nonSpacePreserve && !spacePreserve ) {
                                break;
                            }
                            if ( nonSpacePreserve ) {
                                // Advancing by the tag length minus one puts rri on the first
                                // value character; for example, with 8 as the value, rri moves two
                                // places from v to 8.
                                valStartIdx = rri += "<v>".length() - 1;
                            }
                            if ( spacePreserve ) {
                                valStartIdx = rri += "<v xml:space=\"preserve\">".length() - 1;
                            }
                            
                            // Scans forward to the closing value tag; an empty element yields an
                            // empty string.
                            while ( !cells[cell].regionMatches(rri, "</v>", 0, "</v>".length()) ) {
                                rri++;
                            }
                            val.append(cells[cell].substring(valStartIdx, rri));
                            // Skips the four-character closing tag.
                            rri += 4;

                            if ( val != null ) {
                                aryOfC[cell].setV(val.toString());
                                val.setLength(0);
                                haveValue = true;
                            }
                        }
                        break;

                    default: 
                        break;
                }
            }
        }  // end of cell loop
        
        return(aryOfC);    
    }

    /**
     * Strips run, run property and phonetic elements from an inline string and
     * returns its bare text.
     */
    private String extractTextFromInlineString(StringBuilder csb) 
    {
        
        // Rich text made of runs is collapsed into one text element: phonetic text is removed and
        // the text of every run is concatenated.
        while ( csb.indexOf("<is><r><t") > -1 ) {
            
            StringBuilder icstr = new StringBuilder();
                        
            final int instIdx = csb.indexOf("<is><r><t");
            final int isEndIdx = csb.indexOf("</is>", instIdx) + 5;

            StringBuilder phrasStrBld = new StringBuilder(csb.substring(instIdx, isEndIdx));
            
            // Drop the text of phonetic runs
            int idx = 0;
            // Each phonetic run keeps its markup but loses its inner text element, so the
            // collection loop below ignores it.
            while ( phrasStrBld.indexOf("<rPh", idx) > -1 ) {
                int phonPtr = phrasStrBld.indexOf("<rPh", idx);
                int endPh = phrasStrBld.indexOf("</rPh>", idx) + "</rPh>".length();
                StringBuilder rphe = new StringBuilder(phrasStrBld.substring(phonPtr, endPh));

                int sStart = rphe.indexOf("<t");
                int sEnd = rphe.indexOf("</t>") + "</t>".length();
                if (sStart > -1) {
                    rphe.delete(sStart, sEnd);
                    phrasStrBld.replace(phonPtr, endPh, rphe.toString());
                    // After the deletion, the search resumes at the end of the shortened phonetic
                    // element.
                    idx = endPh - (sEnd - sStart);
                } else {
                    idx = endPh;
                }
            }

            // Collect the text of all remaining text elements
            while ( phrasStrBld.indexOf("<t") > -1 ) {
                // An opening text tag with attributes is scanned to its closing bracket, while a
                // bare one is three characters long; for example, two runs holding ab and, with a
                // preserve attribute, " c" collect to "ab c".
                int sStart = phrasStrBld.indexOf("<t");
                int sEnd = phrasStrBld.indexOf("</t>");
                int endOfOpenTag = sStart;
                if (phrasStrBld.substring(sStart,sStart + 3).equals("<t ")) {
                    while (phrasStrBld.charAt(endOfOpenTag) != '>') {
                        endOfOpenTag++;
                    }
                    endOfOpenTag++;
                } else {
                    endOfOpenTag += 3;
                }
                icstr.append(phrasStrBld.substring(endOfOpenTag, sEnd));
                // Removes the text element through its four-character closing tag, so the next
                // search finds the following one.
                phrasStrBld.delete(sStart, sEnd + 4);
            }
            
            // replace the inline string with a single text element
            csb.delete(instIdx, isEndIdx);
            // The replacement no longer starts with a run, which is what lets the outer loop end.
            csb.insert(instIdx, "<is><t>" + icstr + "</t></is>");
        } 

        // Same for runs that start with run properties
        while ( csb.indexOf("<is><r><rPr") > -1 ) {
            
            // Same collapse for runs that open with run properties; any text element inside the
            // properties is dropped before collection.
            StringBuilder icstr = new StringBuilder();
            final int instIdx = csb.indexOf("<is><r><rPr");
            final int isEndIdx = csb.indexOf("</is>", instIdx) + 5;

            StringBuilder phrasStrBld = new StringBuilder(csb.substring(instIdx, isEndIdx));
            
            int idx = 0;
            // Searches for run property elements rather than phonetic ones, and otherwise steps
            // exactly like the loop above.
            while ( phrasStrBld.indexOf("<rPr", idx) > -1 ) {
                int phonPtr = phrasStrBld.indexOf("<rPr", idx);
                int endPh = phrasStrBld.indexOf("</rPr>", idx) + "</rPr>".length();
                StringBuilder rphe = new StringBuilder(phrasStrBld.substring(phonPtr, endPh));

                int sStart = rphe.indexOf("<t");
                int sEnd = rphe.indexOf("</t>") + "</t>".length();
                if (sStart > -1) {
                    rphe.delete(sStart, sEnd);
                    phrasStrBld.replace(phonPtr, endPh, rphe.toString());
                    idx = endPh - (sEnd - sStart);
                } else {
                    idx = endPh;
                }
            }

            while ( phrasStrBld.indexOf("<t") > -1 ) {
                int sStart = phrasStrBld.indexOf("<t");
                int sEnd = phrasStrBld.indexOf("</t>");
                int endOfOpenTag = sStart;
                if (phrasStrBld.substring(sStart,sStart + 3).equals("<t ")) {
                    while (phrasStrBld.charAt(endOfOpenTag) != '>') {
                        endOfOpenTag++;
                    }
                    endOfOpenTag++;
                } else {
                    endOfOpenTag += 3;
                }
                icstr.append(phrasStrBld.substring(endOfOpenTag, sEnd));
                phrasStrBld.delete(sStart, sEnd + 4);
            }

            // replace the inline string with a single text element
            csb.delete(instIdx, isEndIdx);
            csb.insert(instIdx, "<is><t>" + icstr + "</t></is>");
        }

        // Handles phonetic runs that remain after plain text; the whole enclosing inline string is
        // replaced by the text Castor reads from it.
        while ( csb.indexOf("<rPh ") > -1 ) {
            Is iSBN = null;
            int phraseStartIdx = csb.indexOf("<rPh ");
            // Look back for the start of the enclosing inline string
            int searchIdx = phraseStartIdx;
            int instIdx;
            // Steps searchIdx backwards until the first inline-string start found from there lies
            // at or before the phonetic run, which locates the enclosing element.
            while ( (instIdx = (csb.indexOf("<is>", searchIdx) == -1 ? phraseStartIdx + 1 : csb.indexOf("<is>", searchIdx))) > phraseStartIdx
                    && searchIdx > 0 ) {
                searchIdx--;
            }
            
            int isEndIdx = csb.indexOf("</is>", instIdx) + 5;
            
            StringBuilder phraseSBdr = new StringBuilder(csb.substring(instIdx , isEndIdx));
            csb.delete(instIdx, isEndIdx);
            
            try {
                // The replacement holds no phonetic run, so the loop moves on. When Castor fails,
                // empty text takes the element's place and the trace is printed.
                iSBN = (Is)Is.unmarshal(new StringReader(phraseSBdr.toString()));
                
                csb.insert(instIdx, "<is><t>" + iSBN.getT() + "</t></is>");
                
            } catch (MarshalException ex) {
                // If unmarshalling fails, an empty text element takes the inline string's place.
                csb.insert(instIdx, "<is><t></t></is>");
                ex.printStackTrace();
            } catch (ValidationException ex) {
                csb.insert(instIdx, "<is><t></t></is>");
                ex.printStackTrace();
            }
        }
        // Same treatment for phonetic property elements.
        while ( csb.indexOf("<phoneticPr ") > -1 ) {
            Is iSBN = null;
            int phonPrStart = csb.indexOf("<phoneticPr ");
            // Look back for the start of the enclosing inline string
            int searchIdx = phonPrStart;
            int instIdx;
            while ( (instIdx = (csb.indexOf("<is>", searchIdx) == -1 ? phonPrStart + 1 : csb.indexOf("<is>", searchIdx))) > phonPrStart
                    && searchIdx > 0 ) {
                searchIdx--;
            }
            
            int isEndIdx = csb.indexOf("</is>", instIdx) + 5;
            
            StringBuilder phraseSBdr = new StringBuilder(csb.substring(instIdx , isEndIdx));
            csb.delete(instIdx, isEndIdx);
            
            try {
                iSBN = (Is)Is.unmarshal(new StringReader(phraseSBdr.toString()));
                
                csb.insert(instIdx, "<is><t>" + iSBN.getT() + "</t></is>");
                
            } catch (MarshalException ex) {
                csb.insert(instIdx, "<is><t></t></is>");
                ex.printStackTrace();
            } catch (ValidationException ex) {
                csb.insert(instIdx, "<is><t></t></is>");
                ex.printStackTrace();
            }
        }
      
        // Drop the xml:space attribute from the text element
        final String xmlspacePrefix = " xml:space=\"preserve\">";
        // Only the first preserve attribute is removed, turning the opening text tag into a bare
        // one.
        int xmcnt = csb.indexOf(xmlspacePrefix);
        if (xmcnt > -1){
            csb = csb.replace(xmcnt, xmcnt + xmlspacePrefix.length(),">");
        }
        
       // Assumes the builder now holds exactly one inline string with one text element; its
       // 7-character prefix and 9-character suffix are cut off, so a text of abc returns abc. The
       // caller's builder is modified in place.
       return csb.substring("<is><t>".length(), (csb.length() - "</t></is>".length()));
    }

    // Assesses a cell and fills in its value, type, size and decimals.
    // fType: cell type by content - s=string, n=number, d=datetime e=error, or a format id
    // fSize: for SPSS var length record
    private void getCellInfo(C cell, CellData val) throws Exception 
    {
        // Defaults: an empty string value of type s with width and decimals 0. Branches below that
        // find no value keep these.
        val.fRef = cell.getR();
        val.fValue = "";
        val.fType = ST_CellType.S.toString();
        val.fSize = 0;
        val.fDecimals = 0;
        
        ST_CellType cellType = cell.getT(); // Raw OOXML cell type from file.

        // Error cells keep the empty value, so the error text is not written.
        if (cellType.equals(ST_CellType.E) ) { // Formula Error Value
            val.fType = ST_CellType.E.toString();
        } else if (cellType.equals(ST_CellType.S) && fCtssts != null) { // SST Value 
            // The value of a shared-string cell is an index into fCtssts; a non-numeric value
            // makes parseInt throw.
            int bstringIdx = Integer.parseInt(cell.getV());
            // bstringIdx should always be less than the array size, but just to be safe
            if (bstringIdx >= fCtssts.length) {
                // An index past the end is reported on standard error and replaced by the last
                // entry.
                System.err.println("getCellInfo(): Requested shared string '" + bstringIdx + "' from array of strings size '" + fCtssts.length + "'");
                bstringIdx = fCtssts.length - 1;  // Use last-most value in array
            }

            // A shared string equal to nan in any case becomes a null numeric value. The writer
            // then outputs an empty field, and the cell can neither set the column type nor its
            // width.
            if (  fCtssts[bstringIdx] != null
                    && fCtssts[bstringIdx].equalsIgnoreCase("nan") ) {
                // A shared string "nan" is written as a missing value.
                val.fValue = null;
                val.fType = ST_CellType.N.toString();
                val.fSize = 0;
            } else {
                val.fValue = fCtssts[bstringIdx];
                val.fType = ST_CellType.S.toString();
                // Width counts UTF-8 bytes, so é counts as 2.
                val.fSize = val.fValue.getBytes("UTF-8").length;
            }
        } else if (cellType.equals(ST_CellType.STR)){ // String Value 
            // A string result that looks like a plain decimal is retyped as numeric: -12.5 becomes
            // n, while 1e5 or 1,000 stay s.
            val.fValue = cell.getV();
            val.fType = ST_CellType.STR.toString();
            if (val.fValue != null){
                val.fSize = val.fValue.getBytes("UTF-8").length;
                if (val.fValue.matches("(-|\\+)?[0-9]+(\\.[0-9]+)?"))
                {
                    val.fType = ST_CellType.N.toString();
                } else {
                    val.fType = ST_CellType.S.toString();
                }
            }
        } else if (cellType.equals(ST_CellType.INLINESTR)) { // Inline String Value
            // Inline text was already reduced to plain text by extractTextFromInlineString.
            val.fValue = cell.getIs().getT();
            val.fType = ST_CellType.S.toString();
            val.fSize = val.fValue.getBytes("UTF-8").length;
        } else if (cellType.equals(ST_CellType.D)) {  // Date value
            val.fValue = cell.getV();
            val.fType = ST_CellType.D.toString();
            val.fSize = val.fValue.getBytes("UTF-8").length;
        } else if (cellType.equals(ST_CellType.N) && cell.getS() == 0){ // Numeric with general format
            // A number with style index 0 is normalised through Double.toString, so 5 becomes 5.0,
            // and its width and decimals are measured from that form.
            val.fValue = cell.getV();

            val.fType = ST_CellType.N.toString();
            if ( val.fValue != null ) {
                // Very large or small values come out in E notation, which the next test sends to
                // zero decimals.
                val.fValue = Double.toString(Double.parseDouble(val.fValue)) ;
                val.fSize = val.fValue.length();
            }
            // Only values without an exponent and with a decimal point get a decimal count and a
            // recomputed width.
            if ( val.fValue != null && val.fValue.indexOf('E') < 0 ) {
                if ( val.fValue.indexOf('.') >= 0 ) {
                    // Every character except the point becomes #, for example 12.25 gives ##.##,
                    // which StyleSheetData.getDecimalLength measures.
                    String fmtStr = Double.toString(Double.parseDouble(val.fValue));
                    for (int i = 0; i < fmtStr.length(); i++)
                        if (fmtStr.charAt(i) != '.')
                            fmtStr = fmtStr.replace(fmtStr.charAt(i), '#');
                    
                    // The width is then the integer digits plus decimals plus one for the point;
                    // with 2 decimals, 12.25 gives 2+2+1=5.
                    val.fDecimals = StyleSheetData.getDecimalLength(fmtStr);
                    val.fDecimals = Math.min(EXCEL_MAX_PRECISION, val.fDecimals);
                    
                    // For SPSS output size, find decimal pt location
                    val.fSize = (val.fValue.substring(0, val.fValue.indexOf('.'))).length() 
                                    + val.fDecimals
                                    + 1;  // Account for '.'  
                }
            } else {
                val.fDecimals = 0;
            }
    
        } else if ((cell.getS() > 0) && (cell.getV() != null)){
        	// When the style's format is numeric, the raw value is kept, and its width is the raw
        	// length.
        	if ( fStyleData.checkForNumericFormatCode(cell.getS()) ) {
        		val.fValue = cell.getV();
        		val.fType = ST_CellType.N.toString();
        		val.fSize = val.fValue.length();

        		if ( val.fValue.indexOf('.') >= 0 ) {
        			String fmtStr = Double.toString(Double.parseDouble(val.fValue));
        			for (int i = 0; i < fmtStr.length(); i++) {
        				if (fmtStr.charAt(i) != '.') {
        					fmtStr = fmtStr.replace(fmtStr.charAt(i), '#');
        				}
        			}

        			val.fDecimals = StyleSheetData.getDecimalLength(fmtStr);
        			val.fDecimals = Math.min(EXCEL_MAX_PRECISION, val.fDecimals);
        		}
        	} else {
	            // The style data returns four strings: type, formatted value, width and decimals.
	            // The type may be a format id, and width and decimals are parsed as integers.
	            String[] tmp = fStyleData.getFormatedCellData(cell.getS(), cell.getV());
	            val.fType = tmp[0];
	            val.fValue = tmp[1];
	            val.fSize = Integer.parseInt(tmp[2]);
	            val.fDecimals = Math.min(EXCEL_MAX_PRECISION, Integer.parseInt(tmp[3]));
	            
	            // For format type 1, recompute the size from the rounded value
	            if (val.fType.equals(Integer.toString(1))){
	                // Builds a pattern of one # per decimal after the point; 2 decimals give #.##.
	                StringBuilder form = new StringBuilder("#.");
	                for (int i = 0; i < val.fDecimals && i < EXCEL_MAX_PRECISION; i++)
	                {
	                    form.append('#');
	                }
	                DecimalFormat df = new DecimalFormat(form.toString());
	                // Rounds away from zero, so 3.141 at 2 decimals formats as 3.15 and gets width
	                // 1+2+1=4.
	                df.setRoundingMode(RoundingMode.UP);
	                String rounded = df.format(Double.parseDouble(val.fValue));
	                // With no point in the result, for example 3.0 formatting as 3, the width from
	                // the style data is kept. DecimalFormat uses the default locale's separator,
	                // so the width is recomputed only when that separator is a point.
	                if (rounded.contains(".")){
	                  val.fSize = ((rounded.substring(0, rounded.indexOf('.'))).length() 
	                            + val.fDecimals
	                            + 1);  // Account for '.'
	                }
	                
	                }
        	}
        } else {
            // Remaining cases, for example a boolean cell with style 0 or a styled cell without a
            // value, are written as numeric with the raw value.
            val.fValue = cell.getV();
            val.fType = ST_CellType.N.toString();
            if ( val.fValue != null ) {
                val.fSize = val.fValue.length();
                if (val.fValue.indexOf('.') >= 0) {
                    String fmtStr = Double.toString(Double.parseDouble(val.fValue));
                    for (int i = 0; i < fmtStr.length(); i++) {
                        if (fmtStr.charAt(i) != '.') {
                            fmtStr = fmtStr.replace(fmtStr.charAt(i), '#');
                        }
                    }
                    
                    val.fDecimals = StyleSheetData.getDecimalLength(fmtStr);
                    val.fDecimals = Math.min(EXCEL_MAX_PRECISION, val.fDecimals);
                }
            }
        }
        
        // For String data type and trimming leading or trailing spaces
        if ( (fIgnoreLeadingSpaces || fIgnoreTrailingSpaces) &&
                val.fType.equals(ST_CellType.S.toString()) && val.fValue != null) {
                
            // Trimming applies only to values whose final type is s, including string results
            // retyped above. Leading and trailing &quot; entities are first turned into quote
            // characters.
            StringBuilder valueBuilder = new StringBuilder(val.fValue);
            int workingIndex;
            
            // If left or right trimming turn encoded quotes at the ends into quotes first.
            if (fIgnoreLeadingSpaces || fIgnoreTrailingSpaces) {
                // Example: &quot;  abc  &quot; becomes "  abc  " here; left trimming keeps the
                // first quote and gives "abc  ", and right trimming gives "abc".
                if (valueBuilder.indexOf("&quot;") == 0) {
                    valueBuilder.replace(0, "&quot;".length(), "\"");
                }
                // The second test checks that the entity ends the value, starting six characters
                // before its end.
                if (valueBuilder.lastIndexOf("&quot;") > 0 && 
                        valueBuilder.lastIndexOf("&quot;") == valueBuilder.length()-1-("&quot;".length()-1)) {
                    valueBuilder.replace(valueBuilder.length()-1-("&quot;".length()-1), valueBuilder.length(), "\"");
                }
            }
            
            // Ltrim spaces
            if (fIgnoreLeadingSpaces) {
                workingIndex = 0;
                // Leave leading quote in place
                if (valueBuilder.length() > 0
                        && (valueBuilder.charAt(workingIndex) == '\"' || valueBuilder.charAt(workingIndex) == '\'')) {
                    workingIndex++;
                }   
                // Only the space character is removed; tabs and other whitespace stay.
                while (workingIndex < valueBuilder.length() && valueBuilder.charAt(workingIndex) == ' ') {
                    valueBuilder = valueBuilder.deleteCharAt(workingIndex);
                }
                val.fValue =valueBuilder.toString();
            } 
                  
            // Rtrim spaces
            if (fIgnoreTrailingSpaces) {
                // A trailing single or double quote is stepped over, so spaces just before it are
                // removed while the quote stays.
                workingIndex = valueBuilder.length() - 1 ;
                // Leave trailing quote in place
                if (workingIndex >= 0
                        && (valueBuilder.charAt(workingIndex) == '\"' || valueBuilder.charAt(workingIndex) == '\'')) {
                    workingIndex--;
                }

                // Deleting at workingIndex and then decrementing walks left through the run of
                // trailing spaces.
                while (workingIndex >= 0 && valueBuilder.charAt(workingIndex) == ' ') {
                    valueBuilder = valueBuilder.deleteCharAt(workingIndex--);
                }
                val.fValue =valueBuilder.toString();
            } 
            
            // The width is recomputed in UTF-8 bytes after trimming.
            val.fSize = val.fValue.getBytes("UTF-8").length;
        }
    }
    
    /**
     * Serves both as a per-column accumulator in colData and as the per-cell scratch filled by
     * getCellInfo.
     */
    private class CellData {
        public String fRef = null;      // Excel ref of cell
        public String fValue = null;    // cell value
        public String fType = null;     // cell type by content - s=string, n=number, d=datetime, e=error, or a format id
        public int fSize = 0;           // for SPSS var length record
        public int fDecimals = 0;       // for SPSS var decimals record
        
        public long fNumOfEType = 0L;  // count of error values
        public long fNumOfSType = 0L;  // count of string values
        public long fNumOfNType = 0L;  // count of number values
        /**
         * Keyed by the integer format ids of the numeric group in writeWorksheetData's switch;
         * fNumOfDSubtypes does the same for the date group.
         */
        public HashMap<Integer, Long> fNumOfNSubtypes = new HashMap<Integer, Long>();  //subtype count
        public long fNumOfDType = 0L;  // count of date or time values
        public HashMap<Integer, Long> fNumOfDSubtypes = new HashMap<Integer, Long>();  //subtype count
    }

    /**
     * A rectangle read from a four-element range array in left, right, top, bottom order.
     */
    public class ExcelSheetDimension {
        protected int top = 1;
        protected int bottom = 1;
        protected int right = 1;
        protected int left = 1;
        
        
        /**
         * The defaults of 1 are always overwritten here.
         */
        public ExcelSheetDimension(int[] desc) {
            this.left = desc[_LEFT_];
            this.right = desc[_RIGHT_];
            this.top = desc[_TOP_];
            this.bottom = desc[_BOTTOM_];
        }
        
        /**
         * Example: {1,5,1,8} becomes {0,4,0,7}.
         */
        public int[] getRange() {
            // Zero-based left, right, top, bottom
            return(new int[] { left - 1, right - 1, top - 1, bottom - 1 });
        }
        
        /**
         * Equal only to another ExcelSheetDimension whose four bounds all match.
         */
        @Override
        public boolean equals(Object obj) {
            boolean retval = false;
            if ( obj instanceof ExcelSheetDimension ) {
                if (    ((ExcelSheetDimension)obj).bottom == this.bottom
                        && ((ExcelSheetDimension)obj).top == this.top
                        && ((ExcelSheetDimension)obj).right == this.right
                        && ((ExcelSheetDimension)obj).left == this.left ) {
                    retval = true;
                }
            }
            return(retval);
        }
        
    }

    /**
     * Letters and digits in Character's Unicode sense, plus the five specials, are kept; spaces
     * and dashes are dropped.
     */
    private static boolean isValidSpssNameChar(char v)
    {
        return ( Character.isLetterOrDigit(v) || Arrays.binarySearch(specials, v) > -1 );
    }

    /**
     * Filters, prefixes and trims the header text until validateSPSSName returns
     * SPSSNAME_STANDARD, falling back to V followed by varCnt when it does not. A null input would
     * fail at the first length call; writeWorksheetData only passes non-null values.
     */
    public String generateSPSSName(String input, int varCnt)
    {
        final String SPSSInvalidVarNamePrefix = "V".intern();

        // Cuts by characters here; the 64-byte limit is checked later in validateSPSSName.
        if ( input.length() > 64 ) {
            input = input.substring(0, 64);
        }

        String varStr = "";
        // Example: Total Sales (%) keeps only TotalSales, because spaces, brackets and % are not
        // allowed characters.
        for ( int i = 0; i < input.length(); i++ ) {
            if ( isValidSpssNameChar(input.charAt(i)) ) {
                varStr = varStr + input.charAt(i);
            }
        }
        // Find out only special or numeric chars passed in. Requires a letter for first letter.
        boolean onlyNumerics = true;
        // Text without any letter gets an @ prefix, so 123 becomes @123, and an empty header
        // becomes @, which then passes validation.
        for ( int i = 0; i < varStr.length(); i++) {
            if ( Character.isLetter(varStr.charAt(i)) ) {
                onlyNumerics = false;
                break;
            }
        }
        if ( onlyNumerics ) {
             varStr = "@" + varStr;
        }
        varStr = varStr.replace(" ", "");   
        varStr = varStr.replace("-", "");

        // Correct the name until it validates:
        // scratch, system and reserved names and bad first characters get an '@' prefix,
        // a trailing underscore or period is clipped.
        ValidNameCode vnc;

        // Repeats until a pass makes no change. Examples: AND becomes @AND, #x becomes @#x, and
        // abc._ loses its underscore and then its period to become abc.
        do {

            vnc = validateSPSSName(varStr, true);
            boolean redo = false;

            // Scratch, system, reserved and bad-first codes add an @ in front, cutting the name
            // back to 64 characters if needed.
            switch (vnc) {
              case SPSSNAME_SCRATCH:
              case SPSSNAME_SYSTEM:
              case SPSSNAME_RESERVED:
              case SPSSNAME_BADFIRST:
                  varStr = "@" + varStr;
                  
                  if ( varStr.length() > 64 ) {
                      varStr = varStr.substring(0, 64);
                  }
                  redo = true;
                  break;

              // A name one character long is left as it is, which ends the loop with a
              // non-standard code and leads to the fallback name.
              case SPSSNAME_BADLAST:
                  // variable name must not end in a period
                  if (varStr.length() > 1) {
                    varStr = varStr.substring(0, varStr.length() - 1);
                    redo = true;
                  }
                  break;                    
                  
              case SPSSNAME_WARN_UNDERSCORE:
                  if (varStr.length() > 1) {
                    varStr = varStr.substring(0, varStr.length() - 1);
                    redo = true;
                  }
                  break;

              default:
                  break;
            }

            // Any code without a correction, such as a bad length or a bad character, ends the
            // loop as well.
            if (!redo) break;

          } while (true);

          // Fall back to a generated name
          if ( vnc != ValidNameCode.SPSSNAME_STANDARD ) {
            // Reached, for example, when 40 two-byte letters give 80 UTF-8 bytes, which exceeds
            // 64; the result is then V followed by varCnt, such as V3.
            varStr = SPSSInvalidVarNamePrefix + varCnt;
          }

        return varStr;
    }

    // Case-insensitive lookup of a string in an array.
    private boolean findInArray(final String vp, final String[] vpa) {

      // Case-insensitive linear search; vp must not be null.
      for (int vvv=0; vvv < vpa.length; vvv++) {
        if ( vpa[vvv].equalsIgnoreCase(vp) ) {
          return(true);
        }
      }

      return(false);

    }

    // Applies SPSS variable name rules and returns the resulting code.
    private ValidNameCode validateSPSSName( final String cannonicalName,
                                             final boolean allowFinalUnderscore)
    {
       
      // The checks run in order and the first failing one sets the code, so later rules only apply
      // to names that passed earlier ones.
      ValidNameCode retcode = ValidNameCode.SPSSNAME_STANDARD;

      // Every reserved word has at most four characters, which is why the lookup below runs only
      // for names of length 4 or less.
      final String SPSSReservedVarNames[] = {
            "ALL",
            "AND",
            "BY",
            "EQ",
            "GE",
            "GT",
            "LE",
            "LT",
            "NE",
            "NOT",
            "OR",
            "TO",
            "WITH"
      };
      
      final int MAXBYTESFORSPSSNAME = 64;

      // Character types and reserved var names
      int sLth = cannonicalName.length();
      int byteLth = 0;
      try {
        // Length is measured in UTF-8 bytes, so 32 two-byte letters make 64 bytes and pass, while
        // 33 fail.
        byteLth = cannonicalName.getBytes("UTF-8").length;
      } catch (UnsupportedEncodingException ex) {
        ex.printStackTrace();
        byteLth = cannonicalName.length();
      }
      
      // ensure bounds
      if ( byteLth < 1 || byteLth > MAXBYTESFORSPSSNAME ) {
          // Empty names and names longer than 64 bytes are rejected before any character is
          // inspected.
          return(ValidNameCode.SPSSNAME_BADLTH);
      }

      // If match specific special codes, set code value.
      if ( retcode == ValidNameCode.SPSSNAME_STANDARD ) {
          char check = cannonicalName.charAt(0);
          switch ( check ) {
              case '#':
                  retcode = ValidNameCode.SPSSNAME_SCRATCH; break;
              case '$':
                  retcode = ValidNameCode.SPSSNAME_SYSTEM; break;
              default:
                  break;
          }

          // Set error if starts with a digit, '_' or '.'
          if ( retcode == ValidNameCode.SPSSNAME_STANDARD ) {
              // A leading digit, underscore or period makes the first character invalid.
              if (    Character.isDigit(check) 
                      | check == '_'
                      | check == '.' ) {
                  retcode = ValidNameCode.SPSSNAME_BADFIRST;
              }   
          }
          
          
          // If is a reserved word set error code

          if ( retcode == ValidNameCode.SPSSNAME_STANDARD && sLth <= 4 ) {

              // Matching ignores case, so with is reserved just like WITH.
              if ( findInArray(cannonicalName, SPSSReservedVarNames) ) {
                  retcode = ValidNameCode.SPSSNAME_RESERVED;
              }
          }       
          
          // Otherwise, starts with legal char; continue checking disallowed chars
          for (int sss = 0; sss < cannonicalName.length() && retcode == ValidNameCode.SPSSNAME_STANDARD; sss++) {

            char c = cannonicalName.charAt(sss);
            int t = Character.getType(c);

            CharType val;
            
            // Every character above 0x7F is accepted as CHARASC8; among lower characters, only
            // those reaching CHAROTHER, such as a space or a dash, make the name fail.
            if ( (int)c > 0X7F ) {
                val = CharType.CHARASC8;
            } else {
                if ( Character.isLowerCase(c) ) {
                    val = CharType.CHARLOWER;
                } else if ( Character.isLetter(c) ) {
                    val = CharType.CHARALF;
                } else if ( Character.isDigit(c) ) {
                    val = CharType.CHARDIG;
                } else if ( c == '@' ) {
                    val = CharType.CHARAT;
                } else if ( c == '#' ) {
                    val = CharType.CHARHASH;
                } else if ( c == '$' ) {
                    val = CharType.CHARDOL;
                } else if ( c == '_' ) {
                    val = CharType.CHARUNDR;
                } else if ( c == '.' ) {
                    val = CharType.CHARDOT;
                } else if ( c == '%' ) {
                    val = CharType.CHARPERCENT;
                } else if ( t == Character.NON_SPACING_MARK) { // combining chars are OK
                    val = CharType.NON_SPACING_MARK;
                } else if ( Character.isHighSurrogate(c) ) {
                    val = CharType.CHAROTHER;
                } else if ( Character.isLowSurrogate(c) ) {
                    val = CharType.CHAROTHER;
                } else {
                    val = CharType.CHAROTHER;
                }                

            }
            
            // Only CHAROTHER fails, and the loop condition stops at the first failing character.
            switch ( val ) {
              case CHAROTHER:
                  retcode = ValidNameCode.SPSSNAME_BADCHAR;
                  break;

              default:
                  break;
            }
          }
          // Look for SPSS_WARN_UNDERSCORE and/oR SPSS_BADLAST by looking at final char.
          if ( allowFinalUnderscore && retcode == ValidNameCode.SPSSNAME_STANDARD ) {

            // A trailing underscore yields the warning code and a trailing period the bad-last
            // code; generateSPSSName trims one character for either.
            check = cannonicalName.charAt(cannonicalName.length() - 1);
            if ( check == '_' ) {
                retcode = ValidNameCode.SPSSNAME_WARN_UNDERSCORE;
            } else if ( check == '.' ) {
                retcode = ValidNameCode.SPSSNAME_BADLAST;
            }
          }
          
      }
      return( retcode );
    }    

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Expects the xlsx path as the first argument; an optional second argument of yes, in any
        // case, sets the flag passed as firstRowIsHeader below.
        String origFilename, spssVarnamesFlag;
        long startTime = System.currentTimeMillis();
        long stopTime = startTime;
        boolean yesSpssVarnames = false;

        try {
            
            if ( args.length < 1 ) {
                System.err.println("Missing xlsx filename to read.");
                System.exit(-1);
            }
            
            origFilename = args[0];
            
            // Any second argument other than yes leaves the flag false.
            if ( args.length >= 2 ) {
                spssVarnamesFlag = args[1];
                if ( spssVarnamesFlag.equalsIgnoreCase("yes") ) {
                    yesSpssVarnames = true;
                }
            }

            System.out.println("Starting...");

            // The password check opens the file on its own, before the helper's reader exists.
            System.out.println("Is file password protected? " + IsFilePswdProtected(origFilename));
      
            // Create the helper
            System.out.println("New ReaderHelper");
            long totalStartTime = System.currentTimeMillis();
            startTime = System.currentTimeMillis();

            SPSSExcel2007ReaderHelper rdrHlpr = new SPSSExcel2007ReaderHelper();
            
            stopTime = System.currentTimeMillis();
            System.out.println("...done.");
            System.out.println("Time taken: " + (stopTime-startTime) + " (millisecs)" + "; " + ((stopTime-startTime)/1000) + " (seconds)");

            // Create the XLSXReader
            System.out.println("Creating ReaderHelper...");

			startTime = System.currentTimeMillis();
            try {
              // A strict-format workbook ends the program with status 0 after the message.
              rdrHlpr.createExcel2007Reader(origFilename);
            } catch (StrictOOXMLException sOOXMLe) {
              System.err.println("File is in StrictOOXML format!!");
              System.exit(0);
            }
          

            stopTime = System.currentTimeMillis();
	    System.out.println("...done.");
            System.out.println("Time taken: " + (stopTime-startTime) + " (millisecs)" + "; " + ((stopTime-startTime)/1000) + " (seconds)");

            System.out.println("Detecting date calc mode...");
            startTime = System.currentTimeMillis();
            System.out.println("Is XLSX file using 1904 base date mode? " + ( (rdrHlpr.isWorkbookIn1904Mode()) ? "Yes" :"No" ));
            stopTime = System.currentTimeMillis();
	    System.out.println("...done.");
            System.out.println("Time taken: " + (stopTime-startTime) + " (millisecs)" + "; " + ((stopTime-startTime)/1000) + " (seconds)");
            
            System.out.println("Extracting sheet names...");
            startTime = System.currentTimeMillis();
            System.out.println("XLSX file contains " + rdrHlpr.getCountOfWorkSheets() + " sheets;");

            // Dump the sheet names
            for(int lp = 0; lp < rdrHlpr.getCountOfWorkSheets(); lp++ ) {
                System.out.println("\t" + rdrHlpr.getSheetName(lp));
            }
            stopTime = System.currentTimeMillis();
            System.out.println("...done.");
            System.out.println("Time taken: " + (stopTime-startTime) + " (millisecs)" + "; " + ((stopTime-startTime)/1000) + " (seconds)");

            System.out.println("Getting sheet stats for...");

            startTime = System.currentTimeMillis();
            // Loop through sheets to get stats
            for(int lp = 0; lp < rdrHlpr.getCountOfWorkSheets(); lp++ ) {
                System.out.print("\t" + rdrHlpr.getSheetName(lp) + "...");

                // Worksheet ids are 1-based, hence lp + 1; the ranges computed here are discarded.
                rdrHlpr.getFileStats(lp + 1);
                System.out.println("...done.");
            }
            stopTime = System.currentTimeMillis();
            System.out.println("...done.");
            System.out.println("Time taken: " + (stopTime-startTime) + " (millisecs)" + "; " + ((stopTime-startTime)/1000) + " (seconds)");
            
            System.out.println("Dumping sheets to temp files...");
            startTime = System.currentTimeMillis();

            // Loop through sheets to dump them
            for(int lp = 0; lp < rdrHlpr.getCountOfWorkSheets(); lp++ ) {

                // The range excludes hidden columns. When no column is hidden, it equals the stats
                // writeWorksheetData computes itself, so the range is shifted to start at the
                // origin.
                int[] stats = rdrHlpr.getFileStats(lp + 1, true);
                System.out.println("\t" + rdrHlpr.getSheetName(lp) + "...");
                
                System.out.println("\t\tSheet reports " + rdrHlpr.getSheetRowCount(lp + 1) + " rows of data");
                // An all-zero range means no dimension was found, and the sheet is reported as
                // empty.
                if ( (stats[0] == 0) && (stats[1] == 0) && (stats[2] == 0) && (stats[3] == 0) ) {
                    System.out.println("\t\t* * * Empty Sheet * * *");
                } else {
                   
                    // Allocate file names
                    File descFile = File.createTempFile("descOut_", null);
                    File dataFile = File.createTempFile("dataOut_", null);
                    String descFileName = descFile.getAbsolutePath();
                    String dataFileName = dataFile.getAbsolutePath();
                    
                    System.out.println("\t\tTo desc file " + descFileName);
                    System.out.println("\t\tTo data file " + dataFileName);

                    // Prints the zero-based position found by name, which should equal lp.
                    int idx = rdrHlpr.findSheetIdFromName(rdrHlpr.getSheetName(lp));
                    System.out.println("\t\tSheet ID from name : " + idx);
                    
                    // Runs with variable-name generation off, hidden rows and columns skipped, no
                    // trimming and a 99 percent type threshold.
                    rdrHlpr.generateSheetDataTempFiles(lp + 1, 
                                                        descFileName,
                                                        dataFileName,
                                                        stats,
                                                        yesSpssVarnames, 
                                                        false,
                                                        true,
                                                        false,
                                                        false,
                                                        99.0
                                                        );
                    System.out.println("\t...done.");
                }
            }
	    stopTime = System.currentTimeMillis();
            System.out.println("...all done.");
            System.out.println("Time taken: " + (stopTime-startTime) + " (millisecs)" + "; " + ((stopTime-startTime)/1000) + " (seconds)");
            System.out.println("\nTotal Time taken: " + (stopTime-totalStartTime) + " (millisecs)" + "; " + ((stopTime-totalStartTime)/1000) + " (seconds)");

            // We're done
            rdrHlpr.closeExcel2007Reader();
            
            // Exits only after the reader has been closed.
            System.exit(0);
            
        } catch (Exception err) {
            // Any failure prints its trace and lets main return without an explicit exit status.
            err.printStackTrace();
        }
    }

    /**
     * Character classes assigned by validateSPSSName; of these, only CHAROTHER makes a name fail.
     */
    enum CharType { CHARALF,
                    CHARLOWER,
                    CHARDIG,
                    CHARAT,
                    CHARHASH,
                    CHARDOL,
                    CHARUNDR,
                    CHARDOT,
                    CHARPERCENT,
                    CHARLEAD,
                    CHARASC8,
                    CHARSPACE,
                    NON_SPACING_MARK,
                    CHAROTHER
                    };

    /**
     * Outcome codes of validateSPSSName, each with a fixed integer readable through asInt. The
     * warning code is 100, apart from the error codes 1 to 7, and generateSPSSName keeps a name
     * only when the final code is SPSSNAME_STANDARD.
     */
    public static enum ValidNameCode {
          SPSSNAME_STANDARD(0),
          SPSSNAME_SCRATCH(1),
          SPSSNAME_SYSTEM(2),
          SPSSNAME_BADLTH(3),
          SPSSNAME_BADCHAR(4),
          SPSSNAME_RESERVED(5),
          SPSSNAME_BADFIRST(6),
          SPSSNAME_BADLAST(7),
          SPSSNAME_WARN_UNDERSCORE(100);
          
          private ValidNameCode(int v)
               {mValue = v;}
          private int mValue;
          public int asInt()
                 {return(mValue);}
      }  
} // public class SPSSExcel2007ReaderHelper
