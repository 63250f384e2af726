/*
 * Turns two UTF-8 delimited text files, one describing the columns and one holding the data rows,
 * into a worksheet of an .xlsx spreadsheet. Every public overload fills in defaults and ends in
 * the private generateXLSXFile, which takes one of two routes. With newExport set and an existing
 * file, it opens the workbook through ExportStatisticsOutputToXLSX, adds a sheet, registers cell
 * styles and fills typed cell objects. Otherwise it builds SpreadsheetML row markup as text and
 * hands each row to the package writer. Both routes read the description file first to learn each
 * column's type code and decimal count, then read the data file, joining lines until a row has the
 * expected field count.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.package_2006.OOXMLPackageFileInUseException;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellXfsXf;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.util.TemporaryObjects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.Vector;

/**
 * An instance keeps the two row buffers, the style-index fields and the decimal-style cache across
 * the steps of a call and across calls, so one instance should run one generation at a time.
 */
public class SPSSExcel2007Writer {

    /**
     * Fills in the system class loader only when the current thread has no context loader; an
     * existing context loader is left as it is. The private generateXLSXFile calls this first, so
     * every public overload passes through it.
     */
    public static void setClassLoaderContext(){
        if ( Thread.currentThread().getContextClassLoader() == null ) {
            Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
        }
    }

    /**
     * Shortest form: starts at row 0, column 0 and goes through the six-argument overload, so it
     * ends with a single sheet, no sheet name and the package route.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, 0,0);
    }

    /**
     * Writes from row 0, column 0 into a single sheet renamed to insertSheetName, through the
     * package route because newExport is passed as false.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders, String insertSheetName)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, 0,0, MAX_SHEET_NUMBER_DEFAULT, insertSheetName, false);
    }

    /**
     * Same as the named-sheet overload but passes newExport through; when it is true and the
     * target file exists, the workbook-object route adds a sheet to that file.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders, String insertSheetName, boolean newExport)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, 0,0, MAX_SHEET_NUMBER_DEFAULT, insertSheetName, newExport);
    }

    /**
     * Places the output at startRow and startCol, both counted from zero, with the default sheet
     * count, no sheet name and the package route.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders, int startRow, int startCol)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, startRow,startCol, MAX_SHEET_NUMBER_DEFAULT, null, false);
    }

    /**
     * maxSheetNumber above one makes the package route add sheets 2 through maxSheetNumber and
     * write to the last one; one or less writes to the first sheet.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders, int startRow, int startCol, int maxSheetNumber)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, startRow,startCol, maxSheetNumber, null, false);
    }

    /**
     * Offsets the output inside a single sheet renamed to insertSheetName, through the package
     * route.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders, int startRow, int startCol, String insertSheetName)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, startRow,startCol,MAX_SHEET_NUMBER_DEFAULT, insertSheetName, false);
    }

    /**
     * Fullest public form; only maxSheetNumber is defaulted, to MAX_SHEET_NUMBER_DEFAULT.
     */
    public boolean generateXLSXFile(String xlsFile, String varsFile, String dataFile, boolean withHeaders, int startRow, int startCol, String insertSheetName, boolean newExport)
            throws OOXMLPackageFileInUseException, IOException, Exception{
        return generateXLSXFile(xlsFile, varsFile, dataFile, withHeaders, startRow,startCol,MAX_SHEET_NUMBER_DEFAULT, insertSheetName, newExport);
    }

    /**
     * Returns true when a route finishes and false when it catches an exception and prints its
     * stack trace. The newExport route catches only IOException and TemplateEntryException, so
     * other exceptions from it, such as a NumberFormatException from a decimal count or a numeric
     * value, reach the caller; the package route catches every Exception. Both fallbacks call this
     * method again with newExport false, so the recursion is at most one level deep.
     */
    private boolean generateXLSXFile(String outFileName, String tempVars,
            String tempData, boolean genHeadingsFromVars, int startRow,
            int startCol, int maxSheetNumber, String intentedSheetName, boolean newExport)
            throws OOXMLPackageFileInUseException, IOException, Exception {

    	setClassLoaderContext();

		// A null name means none was requested. Names longer than MAX_SHEET_NAME_LEN keep their
		// first 31 characters, so a 40-character name loses its last 9.
		if (intentedSheetName != null) {
			if (intentedSheetName.length() > MAX_SHEET_NAME_LEN)
				intentedSheetName = intentedSheetName.substring(0, MAX_SHEET_NAME_LEN);
		}

		if(newExport){
			ExportStatisticsOutputToXLSX newXLSXExport = new ExportStatisticsOutputToXLSX();
            // Check to see if file exists and if it is being used
            // OOXMLPackageFileInUseException
            try {
                // Only an existing file goes through the lock probe and the workbook-object route;
                // a missing file goes straight to the package route at the end of this block.
                File f = new File(outFileName);
                if(f.exists()) {
                    boolean lockHeld = false;
                    FileChannel channel = null;
                    try {
                        // RandomAccessFile in rw mode throws FileNotFoundException when the file
                        // cannot be opened for reading and writing; that case is reported below as
                        // OOXMLPackageFileInUseException rather than as the IOException further
                        // down.
                        channel = new RandomAccessFile(f, "rw").getChannel();
                        // tryLock() returns null when another process holds a lock on the file,
                        // which leaves lockHeld false. Otherwise the following tryLock on the same
                        // channel always raises OverlappingFileLockException because this JVM
                        // already holds the lock, which sets lockHeld; an existing file that
                        // reaches this point is therefore treated as not in use.
                        FileLock lock = channel.tryLock();
                        try {
                            if (lock != null)
                                lock = channel.tryLock();
                        } catch (OverlappingFileLockException e) {
                            lockHeld = true;
                        }
                        finally {
                            // The finally block releases whichever lock is still referenced and
                            // closes the channel, so the file is unlocked before open() reads it.
                            if (lock != null)
                                lock.release();
                            channel.close();
                        }
                    }
                    catch (FileNotFoundException fnfe) {
                        throw new OOXMLPackageFileInUseException();
                    }
                    // The IOException thrown here is caught by the IOException handler at the end
                    // of this try, so the caller gets false and a printed stack trace, not an
                    // exception.
                    if(!lockHeld){
                        throw new IOException("File is in use");
                    }
                    else{
                        newXLSXExport.open(outFileName, newExport); // open the existing file
                        XLSXWorksheet ws = newXLSXExport.createWorksheet(intentedSheetName, true); //open the new sheet.
                        XLSXWorksheetRow currentRow = null;
                        // The count is read after the new sheet was created, so it includes that
                        // sheet; a workbook holding only that sheet is closed and regenerated
                        // through the package route instead.
                        int noSheets = newXLSXExport.getNumberOfWorksheets();
                        if(noSheets != 1){
                            // open the raw table as a BufferedReader
                            addSPSSDefaultStylesToXLSXFile(newXLSXExport);
                            int rowIndex = startRow;
                            // colIndex starts at startCol and only positions heading cells; the
                            // data cells below are placed at column x counted from zero, and the
                            // heading row is always row 0.
                            int colIndex = startCol;
                            String [] arrSplit = null;
                            BufferedReader bufReader = null;
                            Vector<String> colType = new Vector<String>();
                            Vector<String> colWidth = new Vector<String>();
                            // Read the raw table variable descriptor file
                            InputStreamReader inRDesc = new InputStreamReader(new FileInputStream(tempVars),"UTF-8");
                            bufReader = new BufferedReader(inRDesc);
                            // create the variable (column) headers and the type + decimals
                            String line = "";
                            // Each description line stands for one column. A line is used only
                            // when it splits into exactly four fields: field 0 the quoted heading,
                            // field 1 the type code and field 3 the decimal count; field 2 is not
                            // read. colIndex advances for every line, used or not.
                            while ((line = bufReader.readLine()) != null) {
                                // Split without a limit drops trailing empty strings, so a line
                                // whose last field is empty yields three fields and is skipped.
                                arrSplit = line.split(TemporaryObjects.TEMP_FILE_DELIMITER_REGEX);	// do this for each var line - i.e. once for each variable
                                if (arrSplit.length == 4) {
                                    if (genHeadingsFromVars) {
                                        currentRow = (XLSXWorksheetRow) ws.createRow(0);
                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(colIndex);
                                        // Headings longer than two characters lose their first and
                                        // last character, the surrounding quotes; a heading of two
                                        // characters or fewer, such as an empty quoted pair,
                                        // becomes an empty cell.
                                        if (arrSplit[0].length() > 2)
                                            rc.setValue(arrSplit[0].substring(1,arrSplit[0].length()-1));
                                        else
                                            rc.setValue("");
                                    }
                                    // colType and colWidth stay index-aligned: entry x of each
                                    // belongs to data field x, and their size is the column count
                                    // that decides whether a data row is complete.
                                    colType.add(arrSplit[1]);
                                    colWidth.add(arrSplit[3]);
                                }
                                colIndex++;
                            }
                            // With headings on, data starts one row lower than rowIndex began.
                            if(genHeadingsFromVars)
                                rowIndex++;
                            bufReader.close();
                            // Read the rows
                            InputStreamReader inR = new InputStreamReader(new FileInputStream(tempData),"UTF-8");
                            bufReader = new BufferedReader(inR);
                            // pendingRow holds the text of a data row whose piece count has not
                            // matched yet; readLine strips the line break, so the next line is
                            // appended after LINE_SEPERATOR to restore it inside the value.
                            String pendingRow = "";
                            while ((line = bufReader.readLine()) != null) {	// do this for each line - i.e. once for each row
                                if (pendingRow.length() > 0) { // we have a partial/pending row from the previous iteration(line-read) of the loop
                                    line = pendingRow + LINE_SEPERATOR + line;
                                }
                                // A negative limit splits at every delimiter and keeps trailing
                                // empty strings; only its sign matters here, not the column count
                                // it is multiplied by. With three columns, three values each
                                // followed by the delimiter split into four pieces, the last one
                                // empty.
                                arrSplit = line.split(TemporaryObjects.TEMP_FILE_DELIMITER_REGEX, (-1*(colType.size())));
                                // Any other piece count, fewer or more, keeps the whole text
                                // pending and joins it to the next line; the final empty piece is
                                // never written.
                                if ((arrSplit.length - 1) == colType.size()) {  // one more field than columns means the row is complete
                                    pendingRow = ""; // if we were handling a pending row, it's now processed
                                    // rowIndex is used and then advanced, so consecutive complete
                                    // rows fill consecutive sheet rows.
                                    currentRow = ws.createRow(rowIndex++);
                                    for (int x = 0; x < colType.size(); x++) {
                                        // An empty field in a numeric column skips this branch and
                                        // ends as an empty numeric cell at the bottom of the chain
                                        // below.
                                        if ((colType.get(x).equalsIgnoreCase(FormatType.FMTNUM.getValue())) && !arrSplit[x].equals("")) {
                                            // A value wrapped in double quotes in a numeric column
                                            // is text: the quoted null marker goes into a numeric
                                            // cell as #NULL!, and anything else becomes an
                                            // XML-escaped string without its quotes.
                                            if ((arrSplit[x].charAt(0) == '"') && (arrSplit[x].charAt(arrSplit[x].length() - 1) == '"')) {
                                                if(arrSplit[x].equals("#NULL!") || arrSplit[x].equals("\"#NULL!\"")){
                                                    XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                    rc.setValue("#NULL!");
                                                } else {
                                                    XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                    rc.setValue(xmlSafe(arrSplit[x].substring(1, arrSplit[x].length() - 1)));
                                                }
                                            } else {
                                                XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                // colWidth holds the decimal count from field 3;
                                                // above zero the cell also gets a fixed-decimal
                                                // style from getDecimalStyleIndex and the value is
                                                // padded with zeros before it is stored.
                                                int decimals = Integer.parseInt(colWidth.get(x));
                                                if(decimals>0) {
                                                    rc.setCellStyle(getDecimalStyleIndex(decimals, newXLSXExport));
                                                    // Double.parseDouble throws NumberFormatException on
                                                    // a field that is not a number, and this route does
                                                    // not catch it.
                                                    if(Double.parseDouble(arrSplit[x])!=0){
                                                        int tmpDecimals = Integer.parseInt(colWidth.get(x));
                                                        // Padding trace: with a dot after position 0, the
                                                        // characters from the dot to the end, dot included,
                                                        // are subtracted from the count. For 3.5 with three
                                                        // decimals that is 3 - 2 = 1 zero, giving 3.50.
                                                        // Without a dot, a dot is added and then the full
                                                        // count of zeros, so 7 with two decimals becomes
                                                        // 7.00. A value that parses as zero becomes 0.0
                                                        // whatever the count.
                                                        if (arrSplit[x].indexOf(".")>0)
                                                            tmpDecimals = tmpDecimals - (arrSplit[x].length()-arrSplit[x].lastIndexOf("."));
                                                        else
                                                            arrSplit[x] = arrSplit[x].concat(".");
                                                        for(int i=0; i<tmpDecimals;i++){
                                                            arrSplit[x] = arrSplit[x].concat("0");
                                                        }
                                                    }else{
                                                        arrSplit[x]="0.0";
                                                    }
                                                }
                                                rc.setValue(arrSplit[x]);
                                            }
                                        } else {
                                            // General-format fields longer than two characters are
                                            // taken as quoted text: the first and last characters
                                            // are dropped and the general style applied. Shorter
                                            // general fields, such as an empty quoted pair, fall
                                            // through to the checks below and end in the
                                            // whitespace or plain branches.
                                            if ((colType.get(x).equalsIgnoreCase(FormatType.FMTGEN.getValue())) && (arrSplit[x].length()>2)) {
                                                XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                rc.setCellStyle(fGEN_STYLE_IDX);
                                                rc.setValue(arrSplit[x].substring(1,arrSplit[x].length()-1));
                                            } else {
                                                // Date, date-time, time, percent and dollar columns
                                                // follow one pattern: the null marker, quoted or
                                                // bare, becomes a string cell reading #NULL!, and
                                                // any other value is stored unchanged in a numeric
                                                // cell with the style index registered for that
                                                // format.
                                                if(colType.get(x).equalsIgnoreCase(FormatType.FMTDATE.getValue())) {
                                                    if(arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                        rc.setValue("#NULL!");
                                                    } else{
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                        rc.setCellStyle(fDATE_STYLE_IDX);
                                                        rc.setValue(arrSplit[x]);
                                                    }
                                                }
                                                else if (colType.get(x).equalsIgnoreCase(FormatType.FMTDATETIME.getValue())){
                                                    if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                        rc.setValue("#NULL!");
                                                    } else{
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                        rc.setCellStyle(fDATETIME_STYLE_IDX);
                                                        rc.setValue(arrSplit[x]);
                                                    }
                                                } else if (colType.get(x).equalsIgnoreCase(FormatType.FMTTIME.getValue())){
                                                    if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                        rc.setValue("#NULL!");
                                                    } else {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                        rc.setCellStyle(fTIME_STYLE_IDX);
                                                        rc.setValue(arrSplit[x]);
                                                    }
                                                } else if (colType.get(x).equalsIgnoreCase(FormatType.FMTPCT.getValue())){
                                                    if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                        rc.setValue("#NULL!");
                                                    } else {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                        rc.setCellStyle(fPERCENT_STYLE_IDX);
                                                        rc.setValue(arrSplit[x]);
                                                    }
                                                } else if (colType.get(x).equalsIgnoreCase(FormatType.FMTDOLLAR.getValue())) {
                                                    if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                        rc.setValue("#NULL!");
                                                    } else {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                        rc.setCellStyle(fDOLLAR_STYLE_IDX);
                                                        rc.setValue(arrSplit[x]);
                                                    }
                                                } else if (arrSplit[x] != null && arrSplit[x].length() > 0 && arrSplit[x].trim().length() < 1) {
                                                    XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                    rc.setValue(xmlSafe(arrSplit[x]));
                                                } else {
                                                    // Other non-empty text is XML-escaped and written
                                                    // with any quotes it carries; the empty quoted pair
                                                    // and the quoted space are excluded and give an
                                                    // empty numeric cell, as does an empty field.
                                                    if ((arrSplit[x] != null) &&
                                                            (!arrSplit[x].equals("")) &&
                                                            (!arrSplit[x].equals(" ")) &&
                                                            (!arrSplit[x].equals("\"\"")) &&
                                                            (!arrSplit[x].equals("\" \""))) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewInlineStringCell(x);
                                                        rc.setValue(xmlSafe(arrSplit[x]));
                                                    } else if (arrSplit[x] != null && arrSplit[x].length() != 0) {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                    } else {
                                                        XLSXWorksheetRowCell rc = (XLSXWorksheetRowCell) currentRow.createNewNumericCell(x);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    pendingRow = line;  // we're going to process this row when the next line comes in
                                }
                            }
                            // Headings on and rowIndex still 1 means startRow was 0 and no
                            // complete data row followed, so an empty row 1 is created after the
                            // headings.
                            if (genHeadingsFromVars && rowIndex == 1) {
                                currentRow = ws.createRow(rowIndex++);
                            }
                            bufReader.close();
                            newXLSXExport.close();
                        } else {
                            // only one sheet: fall back to the package writer
                            newXLSXExport.close();
                            // The workbook is closed before the package route opens the same file
                            // name.
                            return generateXLSXFile(outFileName, tempVars, tempData, genHeadingsFromVars, startRow, startCol, maxSheetNumber, intentedSheetName, false);
                        }
                    }
                } else {
                    return generateXLSXFile(outFileName, tempVars, tempData, genHeadingsFromVars, startRow, startCol, maxSheetNumber, intentedSheetName, false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (TemplateEntryException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Seeds fRowBuffer with the row-open text. Each data row later trims the buffer back
            // to its first ROW_START.length() characters, which are always ROW_START, so whatever
            // else is appended here is discarded at the first row.
            fRowBuffer.append(ROW_START).append(ROW_END);
            fHeadingsBuffer.setLength(0);
            try {
                // With newExport false this route runs whether or not the output file exists.
                SPSSXLSXPackageWriter packageWriter = new SPSSXLSXPackageWriter(new File(outFileName));
                // a single sheet: use the first sheet, renaming it if a name was given
                if (maxSheetNumber <= 1) {
                    if (intentedSheetName == null) {
                        packageWriter.setCurSheetItem(maxSheetNumber, 1);
                    } else {
                        packageWriter.setCurSheetItem(maxSheetNumber, 1);
                        packageWriter.changeInitialSheetname(intentedSheetName);
                    }
                } else {
                    // otherwise add sheets up to maxSheetNumber and write to the last one
                    if (intentedSheetName == null) {
                        SPSSXLSXSheetItem tmpSheetItem = null;
                        // With maxSheetNumber 3 the loop runs for 2 and 3, leaving tmpSheetItem on
                        // sheet 3.
                        for (int i = 2; i <= maxSheetNumber; i++)
                            tmpSheetItem = packageWriter.addNewWorksheet(i);
                        packageWriter.setCurSheetItem(tmpSheetItem, maxSheetNumber, 1);
                    }
                }
                // setStartPos gets the same offsets that the cell references below are computed
                // from.
                packageWriter.setStartPos(startRow, startCol);
                int rowIndex = startRow;
                int colIndex = startCol;
                String[] arrSplit = null;
                BufferedReader bufReader = null;
                String line = "";
                // item1, item2 and item3 hold description fields 0, 1 and 3: heading, type code
                // and decimal count.
                String item1 = "";
                String item2 = "";
                String item3 = "";

                // Read the raw table description file (variable descriptions file)
                InputStreamReader inRDesc =
                        new InputStreamReader(new FileInputStream(tempVars), "UTF-8");
                bufReader = new BufferedReader(inRDesc);

                Vector<String> colType = new Vector<String>();
                Vector<String> colWidth = new Vector<String>();

                // Builds the heading cells as text while collecting types and decimal counts. The
                // cell reference uses colIndex, which advances for every description line, and
                // rowIndex + 1 because SpreadsheetML rows count from 1 while rowIndex counts from
                // 0.
                while ((line = bufReader.readLine()) != null) {
                    arrSplit = line.split(TemporaryObjects.TEMP_FILE_DELIMITER_REGEX);
                    if (arrSplit.length == 4) {
                        // fHeadingsBuffer is a field cleared at the start of each call, so only
                        // this call's headings are collected.
                        fHeadingsBuffer.append("<c r=\"").append(
                                XlsxCellRangeHelper.excelColumnIndexToStr(colIndex)
                                        + Integer.toString(rowIndex + 1));
                        item1 = arrSplit[0];
                        if (item1.length() > 2) {
                            // Headings are XML-escaped here, so a heading quoted as A&B is stored
                            // as A&amp;B.
                            fHeadingsBuffer.append(CELL_TYPE_INLINESTR_START);
                            fHeadingsBuffer.append(xmlSafe(item1.substring(1, item1.length() - 1)));
                            fHeadingsBuffer.append(CELL_TYPE_INLINESTR_END);
                        } else {
                            fHeadingsBuffer.append(CELL_TYPE_INLINESTR_START);
                            fHeadingsBuffer.append(CELL_TYPE_INLINESTR_END);
                        }
                        fHeadingsBuffer.append(CELL_END);
                        item2 = arrSplit[1];
                        colType.add(item2);
                        item3 = arrSplit[3];
                        colWidth.add(item3);
                    }
                    colIndex++;
                }
                // Row attributes are known only after every description line is read, so they are
                // inserted at the front in reverse order. With startRow 0, startCol 2 and three
                // description lines, colIndex ends at 5 and the text begins <row r="1" spans="3:5"
                // s="0" outlineLevel="0">, followed by the cells and ROW_END.
                fHeadingsBuffer.append(ROW_END);
                fHeadingsBuffer.insert(0, ROW_PART_02);
                fHeadingsBuffer.insert(0, Integer.toString(colIndex));
                fHeadingsBuffer.insert(0, ":");

                fHeadingsBuffer.insert(0, Integer.toString(startCol+1));

                fHeadingsBuffer.insert(0, ROW_PART_01);
                fHeadingsBuffer.insert(0, (rowIndex + 1));
                fHeadingsBuffer.insert(0, ROW_START);
                // setColumnHeaderCount gets colIndex, the end of the span, even when headings are
                // off; the heading text is passed only when they are on, and then data begins one
                // row lower.
                packageWriter.setColumnHeaderCount(colIndex);
                if (genHeadingsFromVars) {
                    packageWriter.setColumnHeaders(fHeadingsBuffer);
                    rowIndex++;
                }
                bufReader.close();

                // Read the rows
                InputStreamReader inR =
                        new InputStreamReader(new FileInputStream(tempData), "UTF-8");
                bufReader = new BufferedReader(inR);
                String pendingRow = "";
                // One iteration per physical line; a row whose value holds line breaks needs
                // several iterations before it is written.
                while ((line = bufReader.readLine()) != null) {
                    if (pendingRow.length() > 0) {
                        line = pendingRow + LINE_SEPERATOR + line;
                    }
                    // Trims fRowBuffer back to ROW_START and appends the spans part, which is the
                    // same for every row: startCol + 1 through colIndex. The text goes from
                    // ROW_START straight into ROW_PART_01.
                    fRowBuffer.delete(ROW_START.length(), fRowBuffer.length());
                    fRowBuffer.append(ROW_PART_01)
                            .append(Integer.toString(startCol + 1))
                            .append(":")
                            .append(Integer.toString(colIndex)).append(ROW_PART_02);

                    arrSplit = line.split(TemporaryObjects.TEMP_FILE_DELIMITER_REGEX, (-1 * (colType.size())));
                    // Same completeness test as the workbook-object route: a complete row has one
                    // piece more than colType, the trailing empty one.
                    if ((arrSplit.length - 1) == colType.size()) {
                        pendingRow = "";
                        for (int x = 0; x < colType.size(); x++) {
                            // Data cell references use x + startCol, which counts only description
                            // lines that were used, and rowIndex + 1 for the row. Every branch
                            // below appends text that begins by closing the r attribute, and
                            // CELL_END closes the cell after the chain.
                            fRowBuffer.append("<c r=\"").append(
                                    XlsxCellRangeHelper.excelColumnIndexToStr(x + startCol)
                                            + Integer.toString(rowIndex + 1));
                            // If the field is numeric
                            if ((colType.get(x).equalsIgnoreCase(FormatType.FMTNUM.getValue())) && !arrSplit[x].equals("")) {
                                // Some checks to see if this field is enclosed in quotes -- if so... it's data!
                                if ((arrSplit[x].charAt(0) == '"')
                                        && (arrSplit[x].charAt(arrSplit[x].length() - 1) == '"')) {
                                    if(arrSplit[x].equals("#NULL!") || arrSplit[x].equals("\"#NULL!\"")){
                                        // The quoted null marker in a numeric column becomes an
                                        // error-type cell, t="e" in SpreadsheetML, with style 1
                                        // and the value #NULL!.
                                        fRowBuffer.append(CELL_TYPE_NUMERIC_NULL_VAL);
                                    } else {
                                        fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                        fRowBuffer.append(xmlSafe(arrSplit[x].substring(1, arrSplit[x].length() - 1)));
                                        fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                    }
                                } else {
                                    // Decimal counts of 1 through 16 pick style numbers 7 through
                                    // 22 via getDecimalStyleNumber; two decimals gives 8, so a
                                    // value of 7 is written as <c r="…" s="8"><v>7.00</v></c>.
                                    int decimals = Integer.parseInt(colWidth.get(x));
                                    if(decimals>0) {
                                        fRowBuffer.append(CELL_TYPE_STYLE_START);
                                        fRowBuffer.append(getDecimalStyleNumber(decimals));
                                        fRowBuffer.append(CELL_TYPE_STYLE_REF);
                                    } else {
                                        // A decimal count of zero or less writes a plain numeric
                                        // cell without a style attribute.
                                        fRowBuffer.append(CELL_TYPE_NUMERIC_START);
                                    }

                                    // Same zero padding as the workbook-object route: 3.5 with
                                    // three decimals becomes 3.50, 7 with two becomes 7.00, and a
                                    // zero value becomes 0.0.
                                    if(decimals>0){
                                        if(Double.parseDouble(arrSplit[x])!=0){
                                            int tmpdecimals = Integer.parseInt(colWidth.get(x));
                                            if (arrSplit[x].indexOf(".")>0)
                                                tmpdecimals = tmpdecimals - (arrSplit[x].length()-arrSplit[x].lastIndexOf("."));
                                            else
                                                arrSplit[x] = arrSplit[x].concat(".");
                                            for(int i=0; i<tmpdecimals;i++){
                                                arrSplit[x] = arrSplit[x].concat("0");
                                            }
                                        }else{
                                            arrSplit[x]="0.0";
                                        }
                                    }
                                    // With zero or fewer decimals the field goes out unchanged
                                    // inside a t="n" cell.
                                    fRowBuffer.append(arrSplit[x]);
                                    fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                }
                            } else {
                                // General fields longer than two characters lose their outer
                                // characters and are XML-escaped; this route writes no style
                                // attribute for them.
                                if ((colType.get(x).equalsIgnoreCase(FormatType.FMTGEN.getValue())) && (arrSplit[x].length()>2)) {
                                    fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                    fRowBuffer.append(xmlSafe(arrSplit[x].substring(1,arrSplit[x].length()-1)));
                                    fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                } else {
                                    // Date, date-time, time, percent and dollar cells carry fixed
                                    // style numbers 2, 4, 3, 1 and 5 written straight into the s
                                    // attribute, so they refer to positions in the style list of
                                    // the package being written; a null marker becomes an unstyled
                                    // string cell instead.
                                    if(colType.get(x).equalsIgnoreCase(FormatType.FMTDATE.getValue())) {
                                        if(arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append("#NULL!");
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        }
                                        else{
                                            fRowBuffer.append(CELL_TYPE_STYLE_START);
                                            fRowBuffer.append(2);
                                            fRowBuffer.append(CELL_TYPE_STYLE_REF);
                                            fRowBuffer.append(arrSplit[x]);
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                        }
                                    }
                                    else if (colType.get(x).equalsIgnoreCase(FormatType.FMTDATETIME.getValue())){
                                        if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append("#NULL!");
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        }
                                        else{
                                            fRowBuffer.append(CELL_TYPE_STYLE_START);
                                            fRowBuffer.append(4);
                                            fRowBuffer.append(CELL_TYPE_STYLE_REF);
                                            fRowBuffer.append(arrSplit[x]);
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                        }
                                    }
                                    else if (colType.get(x).equalsIgnoreCase(FormatType.FMTTIME.getValue())){
                                        if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append("#NULL!");
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        }
                                        else{
                                            fRowBuffer.append(CELL_TYPE_STYLE_START);
                                            fRowBuffer.append(3);
                                            fRowBuffer.append(CELL_TYPE_STYLE_REF);
                                            fRowBuffer.append(arrSplit[x]);
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                        }
                                    }
                                    else if (colType.get(x).equalsIgnoreCase(FormatType.FMTPCT.getValue())){
                                        if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append("#NULL!");
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        }
                                        else{
                                            fRowBuffer.append(CELL_TYPE_STYLE_START);
                                            fRowBuffer.append(1);
                                            fRowBuffer.append(CELL_TYPE_STYLE_REF);
                                            fRowBuffer.append(arrSplit[x]);
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                        }
                                    }
                                    else if (colType.get(x).equalsIgnoreCase(FormatType.FMTDOLLAR.getValue())) {
                                        if (arrSplit[x].equals("#NULL!")||arrSplit[x].equals("\"#NULL!\"")) {
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append("#NULL!");
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        }
                                        else{
                                            fRowBuffer.append(CELL_TYPE_STYLE_START);
                                            fRowBuffer.append(5);
                                            fRowBuffer.append(CELL_TYPE_STYLE_REF);
                                            fRowBuffer.append(arrSplit[x]);
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                        }
                                    }
                                    else if (arrSplit[x] != null && arrSplit[x].length() > 0 && arrSplit[x].trim().length() < 1) {
                                        // Whitespace-only values use the start piece with
                                        // xml:space="preserve", which tells XML readers to keep
                                        // the spaces rather than trim them.
                                        fRowBuffer.append(CELL_TYPE_INLINESTRPS_START);
                                        fRowBuffer.append(xmlSafe(arrSplit[x]));
                                        fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                    } else {
                                        if ((arrSplit[x] != null) &&
                                                (!arrSplit[x].equals("")) &&
                                                (!arrSplit[x].equals(" ")) &&
                                                (!arrSplit[x].equals("\"\"")) &&
                                                (!arrSplit[x].equals("\" \""))) {
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append(xmlSafe(arrSplit[x]));
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        } else if (arrSplit[x] != null && arrSplit[x].length() != 0) {
                                            // Reached by an empty quoted pair or a quoted space,
                                            // written as an empty string cell; a truly empty field
                                            // falls to the next branch and becomes an empty
                                            // numeric cell.
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_START);
                                            fRowBuffer.append(CELL_TYPE_INLINESTR_END);
                                        } else {
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_START);
                                            fRowBuffer.append(CELL_TYPE_NUMERIC_END);
                                        }
                                    }
                                }
                            }
                            fRowBuffer.append(CELL_END);
                        } // ...col loop
                        fRowBuffer.append(ROW_END);
                        // The return value of addWorksheetRow becomes rowIndex, so the next row's
                        // cell references follow the row count that the package writer keeps.
                        rowIndex = packageWriter.addWorksheetRow(fRowBuffer);
                    } else {
                        pendingRow = line;  // it will be used as first part of next line (row) we read in - next iteration of while loop
                    }
                }	// line loop
                // Headings on and rowIndex still 1 means no data row followed a heading at row
                // zero; the writer is then handed null instead of a row buffer.
                if (genHeadingsFromVars && rowIndex == 1) {
                    packageWriter.addWorksheetRow(null);
                }
                bufReader.close();
                // An exception anywhere in this block skips both closes and is reported as false
                // after its stack trace is printed.
                packageWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Adds six cell formats in a fixed order and stores each index in its field: general with
     * number format 0 and no applyNumberFormat, then formats 10, 15, 19 and 22 for percent, date,
     * time and date-time, then a dollar format whose id is looked up from its format string. Each
     * uses font, fill, border and xf 0.
     */
    private void addSPSSDefaultStylesToXLSXFile(ExportStatisticsOutputToXLSX xlsxExport){
        // Defines the default SPSS styles/formats in the XLSX file
        XLSXCellXfsXf fmt = (XLSXCellXfsXf) xlsxExport.createCellXfsXf();
        fmt.getCellXfsXf().setNumFmtId(0);
        fmt.getCellXfsXf().setFontId(0);
        fmt.getCellXfsXf().setFillId(0);
        fmt.getCellXfsXf().setBorderId(0);
        fmt.getCellXfsXf().setXfId(0);
        fGEN_STYLE_IDX = fmt.getIndex();
        /////////////////////
        fmt = (XLSXCellXfsXf) xlsxExport.createCellXfsXf();
        fmt.getCellXfsXf().setNumFmtId(10);
        fmt.getCellXfsXf().setFontId(0);
        fmt.getCellXfsXf().setFillId(0);
        fmt.getCellXfsXf().setBorderId(0);
        fmt.getCellXfsXf().setXfId(0);
        fmt.getCellXfsXf().setApplyNumberFormat(true);
        fPERCENT_STYLE_IDX = fmt.getIndex();
        /////////////////////
        fmt = (XLSXCellXfsXf) xlsxExport.createCellXfsXf();
        fmt.getCellXfsXf().setNumFmtId(15);
        fmt.getCellXfsXf().setFontId(0);
        fmt.getCellXfsXf().setFillId(0);
        fmt.getCellXfsXf().setBorderId(0);
        fmt.getCellXfsXf().setXfId(0);
        fmt.getCellXfsXf().setApplyNumberFormat(true);
        fDATE_STYLE_IDX = fmt.getIndex();
        /////////////////////
        fmt = (XLSXCellXfsXf) xlsxExport.createCellXfsXf();
        fmt.getCellXfsXf().setNumFmtId(19);
        fmt.getCellXfsXf().setFontId(0);
        fmt.getCellXfsXf().setFillId(0);
        fmt.getCellXfsXf().setBorderId(0);
        fmt.getCellXfsXf().setXfId(0);
        fmt.getCellXfsXf().setApplyNumberFormat(true);
        fTIME_STYLE_IDX = fmt.getIndex();
        /////////////////////
        fmt = (XLSXCellXfsXf) xlsxExport.createCellXfsXf();
        fmt.getCellXfsXf().setNumFmtId(22);
        fmt.getCellXfsXf().setFontId(0);
        fmt.getCellXfsXf().setFillId(0);
        fmt.getCellXfsXf().setBorderId(0);
        fmt.getCellXfsXf().setXfId(0);
        fmt.getCellXfsXf().setApplyNumberFormat(true);
        fDATETIME_STYLE_IDX = fmt.getIndex();
        /////////////////////
        fmt = (XLSXCellXfsXf) xlsxExport.createCellXfsXf();
        fmt.getCellXfsXf().setNumFmtId(xlsxExport.getDataFormatIndex("\"$\"#,##0.00"));
        fmt.getCellXfsXf().setFontId(0);
        fmt.getCellXfsXf().setFillId(0);
        fmt.getCellXfsXf().setBorderId(0);
        fmt.getCellXfsXf().setXfId(0);
        fmt.getCellXfsXf().setApplyNumberFormat(true);
        fDOLLAR_STYLE_IDX = fmt.getIndex();
    }

    /**
     * Clamps the count into 1 through 16, so 0, a negative count or 17 all become 1. On first use
     * it builds the map and registers a 0.0 format under key 1. It then returns the cached style
     * for the count, or registers a format of 0. followed by that many zeros, such as 0.000 for 3,
     * caches its index and returns it.
     */
    private long getDecimalStyleIndex(int numberDeciamlPlaces, ExportStatisticsOutputToXLSX xlsxFile){
        long styleIndex = -1;
        int numDecimalPlaces = numberDeciamlPlaces;
        if ( (numDecimalPlaces < 1) || (numDecimalPlaces > 16) )
            numDecimalPlaces = 1;
        if(fDecimalPlacesNumFmtToStyleIndex == null){  // we lazily setup a hashmap of num decimals to style indexes
            fDecimalPlacesNumFmtToStyleIndex = new HashMap<Integer, Long>();
            XLSXCellXfsXf fmt = (XLSXCellXfsXf) xlsxFile.createCellXfsXf();
            fmt.getCellXfsXf().setNumFmtId(xlsxFile.getDataFormatIndex("0.0"));
            fmt.getCellXfsXf().setFontId(0);
            fmt.getCellXfsXf().setFillId(0);
            fmt.getCellXfsXf().setBorderId(0);
            fmt.getCellXfsXf().setXfId(0);
            fmt.getCellXfsXf().setApplyNumberFormat(true);
            fDecimalPlacesNumFmtToStyleIndex.put(1, fmt.getIndex());
            styleIndex = fmt.getIndex();
        }
        Long styleIdx = (Long) fDecimalPlacesNumFmtToStyleIndex.get(numDecimalPlaces);
        if (styleIdx == null) {
            XLSXCellXfsXf fmt = (XLSXCellXfsXf) xlsxFile.createCellXfsXf();
            StringBuilder strFormat = new StringBuilder("0.");
            for (int i = 0; i < numDecimalPlaces; i++) {
                strFormat.append('0');
            }
            fmt.getCellXfsXf().setNumFmtId(xlsxFile.getDataFormatIndex(strFormat.toString()));
            fmt.getCellXfsXf().setFontId(0);
            fmt.getCellXfsXf().setFillId(0);
            fmt.getCellXfsXf().setBorderId(0);
            fmt.getCellXfsXf().setXfId(0);
            fmt.getCellXfsXf().setApplyNumberFormat(true);
            fDecimalPlacesNumFmtToStyleIndex.put(numDecimalPlaces,fmt.getIndex());
            styleIndex = fmt.getIndex();
        }else
            styleIndex = styleIdx.longValue();
        return styleIndex;
    }

    /**
     * Style indexes from createCellXfsXf, set by the default-style registration and read by the
     * workbook-object route when it styles general, percent, date, time, date-time and dollar
     * cells.
     */
    private long fGEN_STYLE_IDX;
    private long fPERCENT_STYLE_IDX;
    private long fDATE_STYLE_IDX;
    private long fTIME_STYLE_IDX;
    private long fDATETIME_STYLE_IDX;
    private long fDOLLAR_STYLE_IDX;

    /**
     * Decimal count mapped to style index, filled by getDecimalStyleIndex; it stays null until
     * that first call and then keeps its entries for later calls on this instance.
     */
    private HashMap<Integer, Long> fDecimalPlacesNumFmtToStyleIndex = null;
    private	long fDECIMAL_PLACES_STYLE_01 = -1;
    private	long fDECIMAL_PLACES_STYLE_02 = -1;
    private	long fDECIMAL_PLACES_STYLE_03 = -1;
    private	long fDECIMAL_PLACES_STYLE_04 = -1;
    private	long fDECIMAL_PLACES_STYLE_05 = -1;
    private	long fDECIMAL_PLACES_STYLE_06 = -1;
    private	long fDECIMAL_PLACES_STYLE_07 = -1;
    private	long fDECIMAL_PLACES_STYLE_08 = -1;
    private	long fDECIMAL_PLACES_STYLE_09 = -1;
    private	long fDECIMAL_PLACES_STYLE_10 = -1;
    private	long fDECIMAL_PLACES_STYLE_11 = -1;
    private	long fDECIMAL_PLACES_STYLE_12 = -1;
    private	long fDECIMAL_PLACES_STYLE_13 = -1;
    private	long fDECIMAL_PLACES_STYLE_14 = -1;
    private	long fDECIMAL_PLACES_STYLE_15 = -1;
    private	long fDECIMAL_PLACES_STYLE_16 = -1;

    /**
     * Maps a decimal count straight to a fixed style number: the count plus six for 1 through 16,
     * so 1 gives 7 and 16 gives 22, and 23 for any other count. Unlike getDecimalStyleIndex it
     * registers nothing and needs no workbook.
     */
    private int getDecimalStyleNumber(int numberDeciamlPlaces){
        int styleNo;
        switch (numberDeciamlPlaces) {
            case 1:
                styleNo = 7;
                break;
            case 2:
                styleNo = 8;
                break;
            case 3:
                styleNo = 9;
                break;
            case 4:
                styleNo = 10;
                break;
            case 5:
                styleNo = 11;
                break;
            case 6:
                styleNo = 12;
                break;
            case 7:
                styleNo = 13;
                break;
            case 8:
                styleNo = 14;
                break;
            case 9:
                styleNo = 15;
                break;
            case 10:
                styleNo = 16;
                break;
            case 11:
                styleNo = 17;
                break;
            case 12:
                styleNo = 18;
                break;
            case 13:
                styleNo = 19;
                break;
            case 14:
                styleNo = 20;
                break;
            case 15:
                styleNo = 21;
                break;
            case 16:
                styleNo = 22;
                break;
            default:
                styleNo = 23;
                break;
        }
        return styleNo;
    }

    // TODO: There is no accomodation for filtering all of the invalid XML.
    public static String xmlSafe(String cellData) {
        // Replaces the five XML special characters with entities and drops U+001A; every other
        // character is copied as is. For example a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A
        // null argument throws NullPointerException at the length call.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cellData.length(); i++) {
            char c = cellData.charAt(i);
            if (c == '\u001a'){
                // ignore substitute character (EOF)
            }
            else if (c == '<')
                sb.append("&lt;");
            else if (c == '>')
                sb.append("&gt;");
            else if (c == '&')
                sb.append("&amp;");
            else if (c == '"')
                sb.append("&quot;");
            else if (c == '\'')
                sb.append("&apos;");
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Each constant's getValue is its number as a decimal string, compared case-insensitively with
     * field 1 of the description file. Numbers repeat across constants, for example FMTGEN and
     * ATTRNONE both give 0; the row code compares only against FMT constants.
     */
    enum FormatType {
        FMTGEN(0), FMTNUM(1), FMTDOLLAR(2), FMTPCT(3), FMTDATE(4), FMTTIME(5), FMTDATETIME(6),	FMTCUSTOM(7),
        ATTRNONE(0), ATTRCOMMASEP(1), ATTRDMMMYYYY(2), ATTRHHMMSS(4),
        DEFDECIMALS(2), MAXDECIMALS(30);
        /**
         * The initial 0 is always replaced by the constructor.
         */
        private String mValue = "0";
        String getValue(){
            return mValue;
        }
        FormatType(int value){
            mValue = Integer.toString(value);
        }
    }

    /**
     * Process exit codes used by main.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR_INSUFFICIENT_ARGS = 1;
    public static final int ERROR_EXECUTION = 2;
    /**
     * One sheet, which sends the package route into its single-sheet branch.
     */
    public static final int MAX_SHEET_NUMBER_DEFAULT = 1;

    /**
     * Command-line entry taking the output file, description file, data file, and yes or no for
     * headings; anything other than yes, in any case, turns headings off. It writes through the
     * named-sheet overload, so the package route runs and the first sheet is renamed. An exception
     * from that call is printed and main returns without calling System.exit.
     */
    public static void main(String[] args) {
        if (args.length < 4) {
            System.err.println("SPSSExcel2007Writer: ERROR_INSUFFICIENT_ARGS");
            System.err.println("Parameters:");
            System.err.println("  outFileName  - name of the XSLX file to create.");
            System.err.println("  descFileName - name of the raw data file description file.");
            System.err.println("  datafileName - name of the raw data file.");
            System.err.println("  writeHeaders - yes|no whether or not to write column headers.");
            System.exit(ERROR_INSUFFICIENT_ARGS);
        }
        long startTime, endTime;
        startTime = System.currentTimeMillis();
        SPSSExcel2007Writer writer = new SPSSExcel2007Writer();
        TemporaryObjects.getInstance().setUserSpecifiedTempDirectory("C:\\Temp\\Here");
        boolean genColHeadings = false;
        if (args[3].equalsIgnoreCase("yes"))
            genColHeadings = true;
        // startTime is taken again here, so the reported time covers only the generateXLSXFile
        // call.
        startTime = System.currentTimeMillis();
        try {
            if (writer.generateXLSXFile(args[0], args[1], args[2], genColHeadings, "Freddie")) {
                endTime = System.currentTimeMillis();
                System.out.println("SPSSExcel2007Writer: SUCCESS");
                System.out.println("Time taken: " + (endTime - startTime));
                System.exit(SUCCESS);
            }else {
                System.err.println("SPSSExcel2007Writer: ERROR_EXECUTION");
                System.exit(ERROR_EXECUTION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pieces of SpreadsheetML row and cell markup for the package route. Each cell-type start
     * begins with a quote that closes the r attribute opened by <c r=", so a string cell reads <c
     * r="…" t="inlineStr"><is><t>text</t></is></c>.
     */
    private final String ROW_START = "<row r=\"";
    private final String ROW_PART_01 = "\" spans=\"";
    private final String ROW_PART_02 = "\" s=\"0\" outlineLevel=\"0\">";
    private final String ROW_END = "</row>\n";
    private final String CELL_START = "<c r=\"";
    private final String CELL_TYPE_INLINESTR_START = "\" t=\"inlineStr\"><is><t>";
    private final String CELL_TYPE_INLINESTRPS_START = "\" t=\"inlineStr\"><is><t xml:space=\"preserve\">";
    private final String CELL_TYPE_INLINESTR_END = "</t></is>";
    private final String CELL_TYPE_NUMERIC_START = "\" t=\"n\"><v>";
    private final String CELL_TYPE_NUMERIC_END = "</v>";
    private final String CELL_TYPE_NUMERIC_NULL_VAL = "\" s=\"1\" t=\"e\"><v>#NULL!</v>";
    private final String CELL_TYPE_STYLE_START = "\" s=\"";
    private final String CELL_TYPE_STYLE_REF = "\"><v>";
    private final String CELL_TYPE_STYLE_END = "</v>";
    private final String CELL_END = "</c>";
    /**
     * Rows split across lines are joined with this platform separator, so the joined value holds
     * it even when the file used another ending, because readLine accepts \n, \r and \r\n alike.
     */
    private final String LINE_SEPERATOR = System.getProperty("line.separator");
    /**
     * Both buffers are reused for every row of every call on this instance; 1000 is only their
     * starting capacity.
     */
    private final StringBuffer fRowBuffer = new StringBuffer(1000);
    private final StringBuffer fHeadingsBuffer = new StringBuffer(1000);

    /**
     * Longest sheet name the generator keeps; longer requested names are truncated to this length.
     */
    private final short MAX_SHEET_NAME_LEN = 31;

    static String copyright() {
        return "\n\n"
                + "Licensed Materials - Property of IBM\n"
                + "IBM SPSS Products: Statistics Common\n"
                + "(C) Copyright IBM Corp. 1989, 2011.\n"
                + "US Government Users Restricted Rights - Use, duplication or\n"
                + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"
                + "\n\n"
                ;
    }
}
