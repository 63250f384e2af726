package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageFile;
import com.qualara.util.XMLEncoding;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;

/**
 * Super class for implementation the XLSX package extractor.  Creates most
 * of the public methods for extracting information and creating Objects for
 * use once isolated.
 *
 */
public abstract class AbstractPackageReader
{
    protected OOXMLPackageFile fPackageFile;
    protected XLXSWorkbook fWorkbook;

    protected ArrayList<Sheet> fAvailableWorksheets;
    protected StyleSheetData fStyleSheetData;

    /**
     * Open the package and relationships parts, as well as other support
     * metadata files, control and keep a copy of the open file to work on.
     */
    protected void open(File file) throws ZipException, IOException, StrictOOXMLException
    {
        // Opening and checking must come before anything else reads the package; every other
        // member depends on fPackageFile being set here.
        fPackageFile = new OOXMLPackageFile(file);
        // Checking precedes style parsing so a package this reader cannot handle fails before
        // further parts are read.
        fPackageFile.checkForValidPackageFile();

        fStyleSheetData = new StyleSheetData(fPackageFile);
    }

    /**
     * Collects all the sheets that are available in the current workbook.
     *
     * @return an array list of all the worksheetsInformation objects.
     */
    protected ArrayList<Sheet> getWorksheetsInformation()
    {
        // Built once and cached; later calls return the same list, so an empty list from a strict
        // workbook stays empty for the life of this reader.
        if (fAvailableWorksheets == null) {
            fAvailableWorksheets = new ArrayList<Sheet>();
            // The workbook is loaded lazily here because open() does not create it.
            if (fWorkbook == null) {
                fWorkbook = getRootWorkbook();
            }
            // Strict workbooks contribute no sheets, so every name or id lookup later finds
            // nothing and returns null.
            if (!isWorkbookStrictOOXML()) {
                Sheet[] sheets = fWorkbook.getSheets().getSheet();
                for (int x=0; x<sheets.length; x++) {
                    fAvailableWorksheets.add(sheets[x]);
                }
            }
        }
        return fAvailableWorksheets;
    }

    /**
     * Method used to get a Worksheet Object from the OOXML Package
     * using a filename
     *
     * @return Worksheet
     */
    private Worksheet getWorksheetByFilename(String filename)
    {
        Worksheet worksheet = null;
        if (filename != null) {
            ZipEntry zipEntry = fPackageFile.getEntry(filename);
            if (zipEntry != null) {
                try {
                    InputStreamReader input = new InputStreamReader(fPackageFile.getInputStream(zipEntry), "UTF-8");

                    Unmarshaller unmarshaller = new Unmarshaller();
                    // These settings apply only to this local instance; the static unmarshal call
                    // below does not use them.
                    unmarshaller.setValidation(false);
                    unmarshaller.setWhitespacePreserve(false);
                    unmarshaller.setReuseObjects(true);

                    // Parse failures are printed and swallowed, so callers see null just as for a
                    // missing entry.
                    worksheet = (Worksheet)Unmarshaller.unmarshal(Worksheet.class, input);
                }
                catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
                catch (MarshalException marEx) {
                    marEx.printStackTrace();
                }
                catch (ValidationException valEx) {
                    valEx.printStackTrace();
                }
            }
            else {
                System.out.println("XLSXPackageReader.getActiveWorksheet(): Item '" +
                                   filename + "' not found in XLSX file.");
            }
        }
        return worksheet;
    }

    /**
     * Method to return whether the current workbook is protected with a
     * password
     *
     * @return boolean indicating protection
     */
    public boolean isWorkbookPasswordProtected()
    {
        // Requires fWorkbook to be set, which happens only through getRootWorkbook() or
        // getWorksheetsInformation(); before that this throws a NullPointerException.
        return fWorkbook.isWorkbookPasswordProtected();
    }

    /**
     * Method to return the Workbook object associated with the OOXML Package
     *
     * @return WorkBook
     */
    public XLXSWorkbook getRootWorkbook()
    {
        if (fWorkbook == null) {
            fWorkbook = new XLXSWorkbook(fPackageFile);
        }
        return fWorkbook;
    }

    /**
     * Method to return a String array containing all the worksheet names
     * in the OOXML Package
     *
     * @return String[]
     */
    public String[] getWorksheetNames()
    {
        ArrayList<String> worksheetNames = new ArrayList<String>();
        // Forces the sheet list to be built, which also loads the workbook on first use.
        fAvailableWorksheets = getWorksheetsInformation();
        for (Sheet sheet: fAvailableWorksheets) {
            worksheetNames.add(sheet.getName());
        }
        // An empty workbook yields null rather than an empty array, so callers must test for null.
        return (worksheetNames.size() > 0) ? worksheetNames.toArray(new String[0]) : null;
    }

    /**
     * Returns an array list of worksheet information for the sheets in this
     * Object model wasn't already collected.
     *
     * @return array list of worksheet information for the sheets
     */
    public ArrayList<Sheet> getWorkbookSheets()
    {
    	// Returns null until getWorksheetsInformation() or getWorksheetNames() has run; it does
    	// not build the list itself.
    	return fAvailableWorksheets;
    }

    /**
     * Method to return the active worksheet name
     *
     * @return String - name of worksheet
     */
    public String getActiveWorksheetName()
    {
        int idx = getActiveWorksheetId();
        // An active id of 0 is treated as the first sheet, so ids 0 and 1 both name sheet 1.
        if (idx == 0) {
            idx++;
        }
        // Ids past the end give null; a negative id would make get(idx - 1) throw.
        return (idx <= fAvailableWorksheets.size()) ? fAvailableWorksheets.get(idx - 1).getName() : null;
    }

    /**
     * Method to return the ID of the active worksheet.  It is one-based
     *
     * @return int
     */
    public int getActiveWorksheetId()
    {
        return fWorkbook.getActiveWorksheetId();
    }

    /**
     * Method to return the active worksheet
     *
     * @return Worksheet
     */
    public Worksheet getActiveWorksheet()
    {
        int idx = getActiveWorksheetId();
        // Same 0-to-1 mapping as getActiveWorksheetName(), so both methods agree on the active
        // sheet.
        if (idx == 0) {
            idx++;
        }
        return getWorksheetById(idx);
    }

    /**
     * Method to return the Worksheet object based on the current worksheets
     * ID.  It is one-based
     *
     * @return Worksheet
     */
    public Worksheet getWorksheetById(int id)
    {
        Worksheet worksheet = null;

        String filename = getWorksheetFileNameBySheetId(id);
        if (filename != null) {
            worksheet = getWorksheetByFilename(filename);
        }
        return worksheet;
    }

    /**
     * Method to return the Worksheet object based on the current worksheets
     * name.
     *
     * @return Worksheet
     */
    public Worksheet getWorksheetByName(String name)
    {
        Worksheet worksheet = null;

        String filename = getWorksheetFileNameBySheetName(name);
        if (filename != null) {
            worksheet = getWorksheetByFilename(filename);
        }
        return worksheet;
    }

    /**
     * Method to return the dimension element of a worksheet XML as a string
     * based on the worksheet name.
     *
     * @return String containing the dimension element
     */
    public String getWorksheetDimensionByWorksheetName(String sheetName)
    {
        return getWorksheetDimensionByWorksheetName(sheetName, false);
    }

    /**
     * Method to return the dimension element of a worksheet XML as a string
     * based on the worksheet name.  If the fullDimension parameter is true
     * the full range is returned, otherwise the range starts at A1.
     *
     * @return String containing the dimension element
     */
    public String getWorksheetDimensionByWorksheetName(String sheetName, boolean fullDimension)
    {
        String dimension = null;

        String filename = getWorksheetFileNameBySheetName(sheetName);
        if (filename != null) {
            // The header ends just before sheetData, so the dimension element must precede the
            // sheet data to be found.
            dimension = extractDimensionFromXMLString(getWorksheetHeaderByFileName(filename), fullDimension);
        }
        return dimension;
    }

    /**
     * Method to return the dimension element of a worksheet XML as a string
     * based on the worksheet ID.
     *
     * @return String containing the dimension element
     */
    public String getWorksheetDimensionByWorksheetId(int id)
    {
        return getWorksheetDimensionByWorksheetId(id, false);
    }

    /**
     * Method to return the dimension element of a worksheet XML as a string
     * based on the worksheet ID.  If the fullDimension parameter is true
     * the full range is returned, otherwise the range starts at A1.
     *
     * @return String containing the dimension element
     */
    public String getWorksheetDimensionByWorksheetId(int id, boolean fullDimension)
    {
        String dimension = null;

        String filename = getWorksheetFileNameBySheetId(id);
        if (filename != null) {
            dimension = extractDimensionFromXMLString(getWorksheetHeaderByFileName(filename), fullDimension);
        }
        return dimension;
    }

    /**
     * This method will search for and extract the dimension XML string from
     * the passed in XML string.  THe string may contain other XMLs pieces
     * other than just the dimension.  The returned string will only contain
     * the dimension XML string or null if not found.  The full range is
     * kept if the fullDimension param is set to true, otherwise the start
     * of the range is replaced with A1.
     *
     * @return dimension String or null
     */
    private String extractDimensionFromXMLString(String inDimensionStr, boolean fullDimension)
    {
        StringBuilder finalDimensionStr = null;
        if (inDimensionStr != null) {
            // A header without a dimension element gives null.
            if (inDimensionStr.contains("<dimension")) {
                int startDex = inDimensionStr.indexOf("<dimension");
                // The search starts past the opening tag; the closing "/>" is excluded, so the
                // result keeps an unterminated element text.
                int endDex = inDimensionStr.indexOf("/>", startDex + 2);
                finalDimensionStr = new StringBuilder(inDimensionStr.substring(startDex, endDex));
                int idx;
                // Only the part between the opening quote and the colon is replaced, e.g.
                // <dimension ref="C3:F20" becomes <dimension ref="A1:F20". A single-cell ref with
                // no colon stays unchanged.
                if (!fullDimension && (idx = finalDimensionStr.indexOf(":")) > 0) {
                    finalDimensionStr.replace(finalDimensionStr.lastIndexOf("\"", idx)+1, idx, "A1");
                }
            }
            else {
                finalDimensionStr = null;
            }
        }
        return (finalDimensionStr == null) ? null : finalDimensionStr.toString();
    }


    /**
     * Method to return an Iterator of WorksheetRow objects based on a
     * worksheet name.
     *
     * @return Iterator<WorksheetRow>
     */
    @SuppressWarnings("unchecked")
    public Iterator getWorksheetRowIteratorByWorksheetName(String name)
    {
        Iterator worksheetRowIterator = null;

        String filename = getWorksheetFileNameBySheetName(name);
        if (filename != null) {
            ZipEntry zipEntry = fPackageFile.getEntry(filename);
            if (zipEntry != null) {
                try {
                    //  Read the encoding from the XML declaration of the
                    //  entry, then reopen the entry using that encoding.
                    //
                    InputStreamReader inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry));
                    BufferedReader bufferedReader = new BufferedReader(inputReader);
                    String encoding = XMLEncoding.getEncodingFromXMLString(bufferedReader.readLine());
                    // Closing the reader closes this first entry stream; a fresh stream is opened
                    // below, so reading restarts at byte 0.
                    bufferedReader.close();
                    inputReader.close();
                    inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry), encoding);

                    // The reader is handed over open; WorksheetRows takes charge of it, and this
                    // method never closes it.
                    WorksheetRows worksheetRows =
                            new WorksheetRows(inputReader);
                    worksheetRowIterator = worksheetRows.iterator();
                }
                catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            }
            else {
                System.out.println("XLSXPackageReader.getWorksheetRowIteratorByWorksheetName(): Item '" +
                        filename + "' not found in XLSX file.");
            }
        }
        return worksheetRowIterator;
    }

    /**
     * Method to return an Iterator of WorksheetRow objects based on a
     * worksheet ID.  It is one-based.
     *
     * @return Iterator<WorksheetRow>
     */
    @SuppressWarnings("unchecked")
    public Iterator getWorksheetRowIteratorByWorksheetId(int id)
    {
        Iterator worksheetRowIterator = null;

        String filename = getWorksheetFileNameBySheetId(id);
        if (filename != null) {
            ZipEntry zipEntry = fPackageFile.getEntry(filename);
            if (zipEntry != null) {
                try {
                    //  Read the encoding from the XML declaration of the
                    //  entry, then reopen the entry using that encoding.
                    //
                    InputStreamReader inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry));
                    BufferedReader bufferedReader = new BufferedReader(inputReader);
                    String encoding = XMLEncoding.getEncodingFromXMLString(bufferedReader.readLine());
                    bufferedReader.close();
                    inputReader.close();
                    inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry), encoding);

                    WorksheetRows worksheetRows =
                            new WorksheetRows(inputReader);
                    worksheetRowIterator = worksheetRows.iterator();
                }
                catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            }
            else {
                System.out.println("XLSXPackageReader.getWorksheetRowIteratorByWorksheetId(): Item '" +
                        filename + "' not found in XLSX file.");
            }
        }
        return worksheetRowIterator;
    }

    /**
     * Method to return an worksheet rows for the passed in worksheet name.
     *
     * @return null if worksheet wasn't found, or a holder of worksheet rows
     */
    @SuppressWarnings("unchecked")
    public WorksheetRows getWorksheetRowsByWorksheetName(String name)
    {
        WorksheetRows worksheetRows = null;

        String filename = getWorksheetFileNameBySheetName(name);
        if (filename != null) {
            ZipEntry zipEntry = fPackageFile.getEntry(filename);
            if (zipEntry != null) {
                try {
                    //  Read the encoding from the XML declaration of the
                    //  entry, then reopen the entry using that encoding.
                    //
                    InputStreamReader inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry));
                    BufferedReader bufferedReader = new BufferedReader(inputReader);
                    String encoding = XMLEncoding.getEncodingFromXMLString(bufferedReader.readLine());
                    bufferedReader.close();
                    inputReader.close();
                    inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry), encoding);

                    worksheetRows = new WorksheetRows(inputReader);
                }
                catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            }
            else {
                System.out.println("XLSXPackageReader.getWorksheetRowsByWorksheetName(): Item '" +
                                   filename + "' not found in XLSX file.");
            }
        }
        return worksheetRows;
    }

    /**
     * Method to return an worksheet rows for the passed in worksheet id.
     *
     * @return null if worksheet wasn't found, or a holder of worksheet rows
     */
    @SuppressWarnings("unchecked")
    public WorksheetRows getWorksheetRowsByWorksheetId(int id)
    {
        WorksheetRows worksheetRows = null;

        String filename = getWorksheetFileNameBySheetId(id);
        if (filename != null) {
            ZipEntry zipEntry = fPackageFile.getEntry(filename);
            if (zipEntry != null) {
                try {
                    //  Read the encoding from the XML declaration of the
                    //  entry, then reopen the entry using that encoding.
                    //
                    InputStreamReader inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry));
                    BufferedReader bufferedReader = new BufferedReader(inputReader);
                    String encoding = XMLEncoding.getEncodingFromXMLString(bufferedReader.readLine());
                    bufferedReader.close();
                    inputReader.close();
                    inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry), encoding);

                    worksheetRows = new WorksheetRows(inputReader);
                }
                catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            }
            else {
                System.out.println("XLSXPackageReader.getWorksheetRowsByWorksheetId(): Item '" +
                                   filename + "' not found in XLSX file.");
            }
        }
        return worksheetRows;
    }

    /**
     * Returns the count of the number of strings actually contained in the
     * shredStrings.xml file.
     * <p>
     * {@linkPlain #open()} must be called prior to any usage.
     * <p>
     * {@linkPlain #close()} must be called after usage.
     *
     * @return Count of total strings in the sharedStrings.xml file
     */
    public abstract long getSharedStringTableCount();

    /**
     * Close the opened file.
     */
    public void close() throws IOException
    {
        // Throws a NullPointerException if open() was never called.
        fPackageFile.close();
    }

    /**
     * Returns the internal Object Model that represents the StyleSheet
     * data found in the OOXML package.
     *
     * @return the object representing the sheet data or null if it is
     *         not available.
     */
    public StyleSheetData getStyleSheetData()
    {
        // Equivalent to returning fStyleSheetData; null only if open() was not called.
        return (fStyleSheetData != null) ? fStyleSheetData : null;
    }

    /**
     * Check to see if workbook is operating in 1904 Date mode or not
     */
    public boolean isWorkbookIn1904Mode()
    {
        // Requires the workbook to be loaded first, as with isWorkbookPasswordProtected().
        return fWorkbook.isWorkbookIn1904Mode();
    }

    /**
     * Check to see if the workbook file extracted is a strict OOXML based
     * file.
     */
    public boolean isWorkbookStrictOOXML()
    {
        return fWorkbook.isWorkbookStrictOOXML();
    }

    /**
     * Method to return the header of a worksheet XML as a string based on
     * the worksheet file name.
     *
     * @return String containing the XML header
     */
    private String getWorksheetHeaderByFileName(String filename)
    {
        String header = null;
        if (filename != null) {
            ZipEntry zipEntry = fPackageFile.getEntry(filename);
            if (zipEntry != null) {
                try {
                    //  Read chunks until the start of the sheet data is seen.
                    //
                    InputStreamReader inputReader = new InputStreamReader(fPackageFile.getInputStream(zipEntry));
                    // Accumulates 500-char reads until "<sheetData" appears, so only the sheet
                    // header is read, not the whole sheet.
                    StringBuffer stringBuffer = new StringBuffer(1000);
                    char[] charBuffer = new char[500];
                    while ( inputReader.read(charBuffer, 0, 500) > 0) {
                        // The whole buffer is appended, so a short final read also appends
                        // leftover chars from the previous read.
                        stringBuffer.append(charBuffer);
                        // A "<sheetData" split across two reads is still found, because the search
                        // runs over the whole accumulated text.
                        if (stringBuffer.indexOf("<sheetData") > 0) {
                            break;
                        }
                    }
                    // If either tag is never found, indexOf gives -1 and substring throws; that
                    // unchecked exception is not caught here.
                    header = stringBuffer.substring(stringBuffer.indexOf("<worksheet"),
                                                    stringBuffer.indexOf("<sheetData"));
                    inputReader.close();
                }
                catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            }
            else {
                System.out.println("XLSXPackageReader.getWorksheetHeaderByFilename(): Item '" +
                                   filename + "' not found in XLSX file.");
            }
        }
        return header;
    }

    /**
     * Method to get the Worksheets path/file name in the OOXML package based on
     * the name of the worksheet
     *
     * @return String containing file name
     */
    private String getWorksheetFileNameBySheetName(String worksheetName)
    {
        String filename = null;
        for (Sheet ws: fAvailableWorksheets) {
            // Names are matched case-insensitively; the first sheet matching wins.
            if (ws.getName().toLowerCase().equals(worksheetName.toLowerCase())) {
                Relationship[] relationships = fWorkbook.getWorkbookRelationships();
                for (int x=0; x<relationships.length; x++) {
                    Relationship rel = relationships[x];
                    if (rel.getId().equals(ws.getId())) {
                        // Relationship targets are resolved relative to the xl/ folder, e.g.
                        // target worksheets/sheet1.xml maps to xl/worksheets/sheet1.xml.
                        filename = "xl/" + rel.getTarget();
                        break;
                    }
                }
            }
            if (filename != null) {
                break;
            }
        }
        return filename;
    }

    /**
     * Method to get the Worksheets path/file name in the OOXML package based on
     * the ID of the worksheet - 1 base index
     *
     * @return String containing file name
     */
    private String getWorksheetFileNameBySheetId(int id)
    {
        String filename = null;
        // Ids are one-based; an id of 0 or below makes get(id - 1) throw, so callers map 0 to 1
        // first.
        if (id <= fAvailableWorksheets.size()) {
            String rid = fAvailableWorksheets.get(id - 1).getId();
            Relationship[] relationships = fWorkbook.getWorkbookRelationships();
            for (int x=0; x<relationships.length; x++) {
                Relationship rel = relationships[x];
                if (rel.getId().equals(rid)) {
                    filename = "xl/" + rel.getTarget();
                    break;
                }
            }
        }
        return filename;
    }
}
