/*
 * Updates one worksheet of an xlsx package by streaming its XML, without loading the whole sheet.
 * The constructor unpacks the package into a temporary directory. setColType records a cell type
 * and style code for each column, and setRowData merges caller rows into the sheet while copying
 * it to a ".tmp" file. save finishes the copy, patches the dimension ref, repacks the directory
 * and replaces the original file. Text that has been read ahead but not yet used is kept in
 * preBuffer, which moveTo, read and readRow all start from and update. Each row is written as soon
 * as it is handled, so rows are expected in ascending order, with column settings made before the
 * first row.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

public class SPSSExcel2007Updater {
	
    private static final String DIMENSION_START_TAG = "<dimension";
    private static final String ROW_START_TAG = "<row";
    private static final String ROW_END_TAG = "</row>";
    /**
     * Marks where a self-closing row is followed by another row; readRow cuts after its first two
     * characters, so the "/>" stays with the finished row.
     */
    private static final String ROW_END_TAG2 = "/><row";
    private static final String SHEET_DATA_NODATA_TAG = "<sheetData/>";
    private static final String SHEET_DATA_START_TAG = "<sheetData";
    private static final String SHEET_DATA_END_TAG = "</sheetData>";
	private static final String PAGE_MARRGINS_START_TAG = "<pageMargins";
	/**
	 * These are the spreadsheet's row and column limits; setRowData uses them to ignore or clamp
	 * data that lies past the edge of the sheet.
	 */
	private static final int MAX_ROW_NUMBER=1048576;
	private static final int MAX_COLUMN_NUMBER=16384;
    private static final int BUFFER_SIZE = 1024;

    /**
     * This scratch buffer is shared by moveTo, read, readRow and the final copy in save.
     */
    private final char[] buffer = new char[BUFFER_SIZE];

    private String xlsxFilename = null;
    private int sheetIndex = 0;
    private int sheetID = -1;
    private int startRow = 0;
    private int startCol = 0;
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;
    /**
     * Holds the zero-based used range as LEFT, TOP, RIGHT and BOTTOM. It is seeded from the
     * existing dimension tag, and each written row widens it. When there is no tag or no data,
     * LEFT and TOP start at the largest index so that the first row lowers them.
     */
    private final int[] dimension = new int[4];
    private boolean initialized = false;

    /**
     * Both vectors are indexed by absolute column. setRowData and updateRow unbox styles.get(i),
     * so a style code must be set for every column that gets written.
     */
    private final Vector types = new Vector();
    private final Vector styles = new Vector();
    private Marshaller marshaller = null;
    /**
     * Holds worksheet text that was read from the file but not yet written or consumed; every scan
     * method starts from it.
     */
    private String preBuffer = "";

    private String tempDir = null;
    private final SPSSXLSXPackageUpdater packageUpdater;
    private BufferedReader reader;
    private BufferedWriter writer;

    /**
     * headRow and tailRow are the next one or two existing rows at or after startRow that have not
     * been written yet; caller rows are merged into them or written before them.
     */
    private Row headRow;
    private Row tailRow;
    
    private boolean datetimeStyleHasAdded = false;
    private boolean noSheetData = false;
    

    // the xlsx package is unpacked into a temporary directory and repacked
    // when save is called
    public SPSSExcel2007Updater(String xlsxFilename, String tempFileName) {
        this.xlsxFilename = xlsxFilename;
        // A null name uses the shared temporary directory. Otherwise each instance gets its own
        // UUID-named subdirectory under the given path. The trailing separator is needed because
        // file names are appended to tempDir directly.
        if (tempFileName == null) {
            this.tempDir = TemporaryObjects.getInstance()
                    .getTemporaryDirectory()
                    + File.separator;
        } else {
            String uuid = UUID.createUUID();
            this.tempDir = tempFileName + File.separator + uuid
                    + File.separator;
        }
        // The package is unpacked before the package updater is created over the same directory.
        unzip(this.xlsxFilename, this.tempDir);
        this.packageUpdater = new SPSSXLSXPackageUpdater(this.tempDir);
    }

    public void setUpdatingAreaStart(int sheetIndex, int startRow, int startCol) {
        // The index is looked up as a sheet ID. When the result is -1, the caller's index is kept;
        // otherwise the ID becomes sheetIndex, which is later passed to getWorksheetFileName.
        this.sheetID = (Long.valueOf(packageUpdater
                .getSheetID(sheetIndex)).intValue());
        if (this.sheetID == -1) {
            this.sheetIndex = sheetIndex;
        } else {
            if (this.sheetIndex != this.sheetID) {
                this.sheetIndex = this.sheetID;
            }
        }
        this.startRow = startRow;
        this.startCol = startCol;
    }

    public void setRowData(int row, String[] cellStrings) {
    	// Rows past the last sheet row are dropped silently.
    	if(row>SPSSExcel2007Updater.MAX_ROW_NUMBER-1)
    		return ;
    	// This clamps the exclusive end column to the sheet width. For example, startCol 16380
    	// with 10 strings gives endCol 16384, so only the first 4 strings are used.
    	int endCol=(this.startCol+cellStrings.length)<SPSSExcel2007Updater.MAX_COLUMN_NUMBER?(this.startCol+cellStrings.length):SPSSExcel2007Updater.MAX_COLUMN_NUMBER;
        C c = null;
        try {
            // The worksheet streams are opened lazily on the first row, so column types and the
            // start area must already be set.
            if (!this.initialized) {
                initialize();
                this.initialized = true;
            }
            // This widens the tracked used range to cover this row and its clamped columns.
            if (row < dimension[TOP]) {
                dimension[TOP] = row;
            }
            if (row > dimension[BOTTOM]) {
                dimension[BOTTOM] = row;
            }
            if (this.startCol < dimension[LEFT]) {
                dimension[LEFT] = this.startCol;
            }
            if (endCol - 1 > dimension[RIGHT]) {
                dimension[RIGHT] = endCol - 1;
            }

            // A brand-new row is built when nothing is pending, or when the row falls before
            // headRow, before tailRow when there is no headRow, or strictly between the two. getR
            // is 1-based, hence the -1. For example, with headRow r=5 a call for row 2 writes row
            // 3 ahead of it.
            if (((this.headRow == null && tailRow == null))
                    || (this.headRow != null && row < this.headRow.getR() - 1)
                    || (this.headRow == null && tailRow != null && row < tailRow
                            .getR() - 1)
                    || (this.headRow != null
                            && tailRow != null
                            && row > this.headRow.getR() - 1 && row < tailRow
                            .getR() - 1)) {
                Row _r = new Row();
                _r.setR(row + 1); // row starts from 1 in xlsx file
                for (int i = this.startCol; i < endCol; i++) {
                    if (cellStrings[i - this.startCol] != null) {
                        c = new C();
                        c
                                .setR(XlsxCellRangeHelper.excelColumnIndexToStr(i)
                                        + Integer.toString(row + 1)); // row starts from 1 in xlsx file
                        // Types and styles are looked up by absolute column i, while the strings
                        // are indexed relative to startCol.
                        setCellValue(c, (ST_CellType) types.get(i),
                                ((Integer) styles.get(i)).intValue(),
                                cellStrings[i - this.startCol]);
                        _r.addC(c);
                    }
                }
                // Spans are dropped from every written row, since they are an optional hint that
                // may no longer match the cells.
                _r.removeAllSpans();
                marshaller.marshal(_r);
            } else {
                // The call matches the pending headRow. The row is merged and written, tailRow is
                // promoted to head, and the stream is read until a row string parses, which
                // becomes the new tail.
                if (headRow != null && row == headRow.getR() - 1) {
                    updateRow(headRow, this.startCol, endCol, cellStrings,
                            types, styles);
                    headRow.removeAllSpans();
                    marshaller.marshal(headRow);
                    headRow = tailRow;
                    tailRow = null;
                    String rowStr = null;
                    while ((rowStr = readRow(reader)) != null) {
                        StringReader sr = new StringReader(rowStr);
                        try {
                            Unmarshaller umrshler = new Unmarshaller(new Row());
                            tailRow = (Row) umrshler.unmarshal(sr);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (tailRow != null && row == tailRow.getR() - 1) {
                    updateRow(tailRow, this.startCol, endCol, cellStrings,
                            types, styles);
                    tailRow.removeAllSpans();
                    marshaller.marshal(tailRow);
                    headRow = null;
                    tailRow = null;
                    String rowStr = null;
                    while ((rowStr = readRow(reader)) != null) {
                        try {
                            StringReader sr = new StringReader(rowStr);
                            Unmarshaller umrshler = new Unmarshaller(new Row());
                            headRow = (Row) umrshler.unmarshal(sr);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    while ((rowStr = readRow(reader)) != null) {
                        try {
                            StringReader sr = new StringReader(rowStr);
                            Unmarshaller umrshler = new Unmarshaller(new Row());
                            tailRow = (Row) umrshler.unmarshal(sr);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }

        } catch (Exception e) {
            // On any failure the worksheet streams are closed; nothing is rethrown.
            e.printStackTrace();
            close();
        }
    }

    public void setColType(int col, ST_CellType type, int dataFormatCode)
            throws IOException {
        // Vector.setSize pads with nulls, so columns can be set in any order.
        if(col>=types.size()){
        	types.setSize(col+1);
        }
        // A null type leaves any type set earlier for this column.
        if(type!=null){
        	types.set(col, type);
        }
        if(col>=styles.size()){
        	styles.setSize(col+1);
        }
        styles.set(col, new Integer(dataFormatCode));
        // codes 2, 3 and 4 are date/time formats
        if((dataFormatCode==2||dataFormatCode==3||dataFormatCode==4)&&!datetimeStyleHasAdded){
            packageUpdater.addDateTimeStyle();
            datetimeStyleHasAdded=true;
        }
    }

    public boolean save() {
        try {
            // Pending rows that no caller row replaced are written back before the sheet is
            // closed.
            if(headRow!=null){
				headRow.removeAllSpans();
	            marshaller.marshal(headRow);
			}
            if(tailRow!=null){
				tailRow.removeAllSpans();
	            marshaller.marshal(tailRow);
			}
			
            // With no sheet data, preBuffer sits at the page margins tag, so the sheetData element
            // is closed by hand. Otherwise moveTo copies the remaining original rows up to
            // "</sheetData>", and preBuffer, which starts with that tag, follows.
            if(noSheetData){
				writer.write(SPSSExcel2007Updater.SHEET_DATA_END_TAG);
				writer.write(preBuffer);
            }else{
				moveTo(reader, SPSSExcel2007Updater.SHEET_DATA_END_TAG, true,
						writer);
				writer.write(preBuffer);
            }
            int len = -1;
            // Copies the rest of the worksheet unchanged.
            while ((len = reader.read(this.buffer, 0, BUFFER_SIZE)) != -1) {
                writer.write(this.buffer, 0, len);
            }
            // The streams must be closed so the .tmp file is complete before it is reopened for
            // patching.
            close();
            
			// Scans the .tmp file in 1024-byte chunks until the dimension tag appears. It then
			// seeks just past `ref="` and overwrites the placeholder's empty value and its padding
			// in place. For example, bounds 0,0,2,9 might produce "A1:C10", which is written as 7
			// bytes with its closing quote.
			String fileNameTmp = tempDir
					+ packageUpdater.getWorksheetFileName(sheetIndex) + ".tmp";
			RandomAccessFile fr = new RandomAccessFile(fileNameTmp, "rw");
			StringBuilder dimensionBuilder = new StringBuilder();
			byte[] b = new byte[1024];
			boolean found = false;
			int start = 0;
			while ((len = fr.read(b))>0 && !found) {
				byte[] slice = new byte[len];
				System.arraycopy(b, 0, slice, 0, len);
				dimensionBuilder.append(new String(slice));
				start = dimensionBuilder.indexOf(SPSSExcel2007Updater.DIMENSION_START_TAG);
				if (start != -1) {
					found = true;
					String match="ref=\"";
					int pos=dimensionBuilder.indexOf(match, start);
					fr.seek(pos+match.length());
					String newRef="A1";
					// If RIGHT is not at least LEFT, or BOTTOM is not above TOP, the ref "A1" is
					// written instead.
					if(dimension[2]>=dimension[0] && dimension[3]>dimension[1]){
						XlsxCellRangeHelper h=new  XlsxCellRangeHelper(dimension[0], dimension[1], dimension[2], dimension[3]);
						newRef=h.toString();
					}
					fr.writeBytes(newRef+"\"");
				}
			}
			fr.close();
			// The patched .tmp file replaces the worksheet file inside the unpacked directory.
			String original = tempDir
					+ packageUpdater.getWorksheetFileName(sheetIndex);
			File originalFile = new File(original);
			originalFile.delete();
			File tempFile = new File(fileNameTmp);
			tempFile.renameTo(originalFile);
            
            File f = new File(xlsxFilename);
            // Repacks into a sibling .tmp archive, then swaps it in for the original. A failed
            // rename raises an IOException, which is caught below and makes save return false.
            String zipTmp = xlsxFilename + ".tmp";
            zip(tempDir, zipTmp);
            f.delete();
            if (!new File(zipTmp).renameTo(f)) {
                throw new IOException("can not replace " + xlsxFilename);
            }
            
			deleteDirectory(new File(tempDir));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }

    public SPSSXLSXPackageUpdater getPackagerUpdater() {
        return this.packageUpdater;
    }

    private void close() {
        try {
            if (reader != null) {
                reader.close();
            }
            if (writer != null) {
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() throws Exception {
        int pos = -1;
        // Retries the sheet ID lookup when it gave -1 earlier or setUpdatingAreaStart was never
        // called.
        if (this.sheetID == -1) {
        	this.sheetID = (Long.valueOf(packageUpdater.getSheetID(this.sheetIndex))).intValue();
        	this.sheetIndex=this.sheetID;
        }
        String fileName = tempDir
                + this.packageUpdater.getWorksheetFileName(this.sheetIndex);
        String fileNameTmp = tempDir
                + this.packageUpdater.getWorksheetFileName(this.sheetIndex)
                + ".tmp";

        reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                fileName), "UTF-8"));
        writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(fileNameTmp), "UTF8"));
        pos = 0;
        // tempStr ends with "<sheetData", and preBuffer keeps whatever follows it.
        String tempStr = read(reader, SPSSExcel2007Updater.SHEET_DATA_START_TAG);
        int dimStart = tempStr.indexOf(SPSSExcel2007Updater.DIMENSION_START_TAG);
        // An existing dimension tag is left out of the copy. Its ref, taken from between the first
        // and last quote, seeds the tracked bounds.
        if (dimStart > -1) {
            writer.write(tempStr.substring(0, dimStart));
            int dimEnd = tempStr.indexOf("/>", dimStart) + 2;
            String dimensionStr = tempStr.substring(dimStart, dimEnd);
            pos = dimEnd;
            String ref = dimensionStr.substring(dimensionStr.indexOf('"') + 1,
                    dimensionStr.lastIndexOf('"'));
            XlsxCellRangeHelper helper = new XlsxCellRangeHelper();
            helper.ExcelCellRngToCellRect(ref);
            dimension[LEFT] = helper.getLeft();
            dimension[RIGHT] = helper.getRight();
            dimension[TOP] = helper.getTop();
            dimension[BOTTOM] = helper.getBottom();
        } else {
        	dimension[LEFT] = SPSSExcel2007Updater.MAX_COLUMN_NUMBER-1;
			dimension[TOP] = SPSSExcel2007Updater.MAX_ROW_NUMBER-1;
			
			String sn="<sheetViews";
			pos=tempStr.indexOf(sn);
			if(pos==-1){
				pos=tempStr.indexOf("<sheetFormatPr");
			}
			if(pos==-1){
				pos=tempStr.indexOf("<cols");
			}
			if(pos==-1){
				pos=tempStr.lastIndexOf(SPSSExcel2007Updater.SHEET_DATA_START_TAG);
			}
			writer.write(tempStr.substring(0, pos));
        }
        // This placeholder is patched in save; its padding leaves room for the real ref without
        // moving any bytes.
        writer.write("<dimension ref=\"\"                               />");// write dummy dimension tag
        writer.write(tempStr.substring(pos, tempStr.length()));
        // When preBuffer holds the empty-sheetData form, the sheet is treated as having no data.
        if (this.preBuffer.indexOf(SPSSExcel2007Updater.SHEET_DATA_NODATA_TAG) != -1) {
			dimension[LEFT] = SPSSExcel2007Updater.MAX_COLUMN_NUMBER-1;
			dimension[TOP] = SPSSExcel2007Updater.MAX_ROW_NUMBER-1;
			this.noSheetData = true;
		}
        // Closes the sheetData start tag by hand. The original ending, "/>" or ">", is then
        // skipped by moveTo because it is called without writing, so an empty element becomes an
        // open one that save closes.
        writer.write(">");
        
		// With no row in the sheet, the reader is positioned at the page margins tag instead. If
		// that tag is also missing, initialization fails.
		if (moveTo(reader, SPSSExcel2007Updater.ROW_START_TAG, false, writer) == false) {
			dimension[LEFT] = SPSSExcel2007Updater.MAX_COLUMN_NUMBER-1;
			dimension[TOP] = SPSSExcel2007Updater.MAX_ROW_NUMBER-1;
			this.noSheetData = true;
			if (moveTo(reader, SPSSExcel2007Updater.PAGE_MARRGINS_START_TAG, false,
					writer) == false) {// nodatacase
				throw new Exception("can not find " + SPSSExcel2007Updater.PAGE_MARRGINS_START_TAG);
			}
		}

		// find head row which is not before startRow
		headRow = null;
		tailRow = null;
		String rowStr = null;
		StringReader sr = null;
		Unmarshaller unmrshler = null;
		StringBuffer sb = new StringBuffer(10 * 1024);
		unmrshler = new Unmarshaller(new Row());
		// Rows before startRow are copied through unchanged. The first row at or after startRow
		// becomes headRow (a separate copy), and the row after it becomes tailRow.
		while ((rowStr = readRow(reader)) != null) {
			sr = new StringReader(rowStr);
			try {
				// reuse tailRow, easy for future use
				if (tailRow != null) {
					tailRow.removeAllC();
				}
				tailRow = (Row) unmrshler.unmarshal(sr);

				// Rows before startRow are copied as they are; getR is 1-based.
				if (tailRow.getR() - 1 < startRow) {
					writer.write(rowStr);
					continue;
				}

				// headRow is parsed again from the same string so it does not share the object
				// that the loop reuses as tailRow.
				headRow = (Row) new Unmarshaller(new Row())
						.unmarshal(new StringReader(rowStr));

				break;
			} catch (Exception e) {
				writer.write(rowStr);
				break;
			}
		}

		// Every row parsed above was written or became headRow, so none is kept as tailRow.
		tailRow = null;
        // The row after headRow becomes tailRow. If it cannot be parsed, it is pushed back onto
        // preBuffer so a later scan copies it.
        if (headRow != null && (rowStr = readRow(reader)) != null) {
            try {
                tailRow = (Row) new Unmarshaller(new Row())
                        .unmarshal(new StringReader(rowStr));
            } catch (Exception e) {
                this.preBuffer = rowStr + this.preBuffer;
            }
        }
        // The marshaller writes each Row straight into the output stream as a bare fragment, with
        // no declaration, namespaces or validation.
        this.marshaller = new Marshaller(writer);
        marshaller.setMarshalAsDocument(false);
        marshaller.setSuppressNamespaces(true);
        marshaller.setSupressXMLDeclaration(true);
        marshaller.setValidation(false);
        
	}

    private void setCellValue(C c, ST_CellType type,
            int dataFormatCode, String v) {
        // Both value slots are cleared so a reused cell holds only the new value, in either v or
        // the inline string.
        c.setV(null);
        c.setIs(null);
        // A null type keeps the cell's existing t attribute.
        if (type != null) {
            c.setT(type);
        }
        if (type == ST_CellType.INLINESTR) {
            Is is = new Is();
            is.setT(v);
            c.setIs(is);
        } else {
            c.setV(v);
        }
        // codes 2, 3 and 4 map to the added date/time styles
        switch(dataFormatCode){
        	case 2:
        		c.setS(packageUpdater.getDataTimeStyle(0));
        		break;
        	case 3:
        		c.setS(packageUpdater.getDataTimeStyle(1));
        		break;
        	case 4:
        		c.setS(packageUpdater.getDataTimeStyle(2));
        		break;
        	default:
        		// Any other code is used directly as the cell's style index.
        		c.setS(dataFormatCode);
        }
    }

    private void updateRow(Row row, int startCol, int endCol,
            String[] cellStrings, Vector types, Vector styles) {
        // For each target column the row's cells are scanned in order. The scan stops at the first
        // cell whose column is greater, so columnIdx ends as the insertion point; this relies on
        // cells being sorted by column.
        for (int i = startCol; i < endCol; i++) {
            boolean cellFound = false;
            int columnIdx = 0;
            for (columnIdx = 0; columnIdx < row.getCCount(); columnIdx++) {
                C c = row.getC(columnIdx);
                if (c.getR() != null) {
                    // Converts the cell reference to a zero-based column to compare with i.
                    int instColumn = XlsxCellRangeHelper.excelColumnStrToColumnInt(c
                            .getR()) - 1;
                    if (instColumn == i) {
                        // A null string removes the existing cell.
                        if (cellStrings[i - startCol] == null) {
                            row.removeC(c);
                        } else {
                            setCellValue(c, (ST_CellType) types.get(i),
                                    ((Integer) styles.get(i)).intValue(),
                                    cellStrings[i - startCol]);
                        }
                        cellFound = true;
                        break;
                    } else if (instColumn > i) {
                        break;
                    }
                }
            }

            // No cell matched, so one is created. row.getR() is already 1-based, so it goes into
            // the reference unchanged. For example, with cells A and C, column B stops the scan at
            // C with columnIdx 1 and is inserted between them. With no greater cell, columnIdx
            // equals the cell count and the new cell is appended.
            if (!cellFound) {
                C c = new C();
                c.setR(XlsxCellRangeHelper.excelColumnIndexToStr(i)
                        + row.getR());
                setCellValue(c, (ST_CellType) types.get(i),
                        ((Integer) styles.get(i)).intValue(),
                        cellStrings[i - startCol]);
                if (columnIdx == 0) {
                    row.addC(0, c);
                } else {
                    row.addC(columnIdx, c);
                }
            }
        }

    }

    private boolean moveTo(BufferedReader reader, String tag, boolean write,
            BufferedWriter writer) throws IOException {
        // Searches preBuffer plus further reads for the tag. On a match, the text before it is
        // written only when write is true, and the tag itself stays at the start of preBuffer. At
        // end of input it returns false and leaves preBuffer as it was.
        StringBuffer sb = new StringBuffer(this.preBuffer);
        int len = -1;
        int pos = -1;

        while (true) {
            if ((pos = sb.indexOf(tag)) != -1) {
                if (write) {
                    writer.write(sb.substring(0, pos));
                }
                this.preBuffer = sb.substring(pos);
                return true;
            } else if ((len = reader
                    .read(this.buffer, 0, SPSSExcel2007Updater.BUFFER_SIZE)) != -1) {
                sb.append(this.buffer, 0, len);
            } else {
                return false;
            }
        }
    }

    private String read(BufferedReader reader, String tag) throws IOException {
        String result = null;
        int len = -1;
        int pos = -1;
        int tmpLength = tag.length();

        // Returns everything up to and including the tag, leaving the remainder in preBuffer. At
        // end of input it returns null and keeps all the text it read in preBuffer.
        StringBuffer sb = new StringBuffer(this.preBuffer);

        while (true) {
            if ((pos = sb.indexOf(tag)) != -1) {
                result = sb.substring(0, pos + tmpLength);
                this.preBuffer = sb.substring(pos + tmpLength);
                return result;
            } else if ((len = reader
                    .read(this.buffer, 0, SPSSExcel2007Updater.BUFFER_SIZE)) != -1) {
                sb.append(this.buffer, 0, len);
            } else {
                this.preBuffer = sb.toString();
                return result;
            }
        }
    }

    private String readRow(BufferedReader reader) throws IOException {
        String result = null;
        int len = -1;
        int pos = -1;
        int pos1 = -1;
        int tmpLength = ROW_END_TAG.length();
		// "/><row" has 6 characters; keeping only 2 means the cut ends after "/>" and leaves
		// "<row" in preBuffer.
		int tmpLength1 = ROW_END_TAG2.length() - 4;
        StringBuffer sb = new StringBuffer(this.preBuffer);

        while (true) {
        	pos = sb.indexOf(SPSSExcel2007Updater.ROW_END_TAG);
			pos1 = sb.indexOf(SPSSExcel2007Updater.ROW_END_TAG2);
			// The earlier of the two end markers wins. For `<row r="1"/><row r="2">…</row>` the
			// first returned string is `<row r="1"/>`.
			if (pos != -1 && pos1 != -1) {
				pos = (pos < pos1) ? pos : pos1;
				tmpLength = (pos < pos1) ? tmpLength : tmpLength1;
			} else if (pos1 != -1) {
				pos = pos1;
				tmpLength = tmpLength1;
			}

            if (pos != -1) {
                result = sb.substring(0, pos + tmpLength);
                this.preBuffer = sb.substring(pos + tmpLength);
                return result;
            } else if ((len = reader
                    .read(this.buffer, 0, SPSSExcel2007Updater.BUFFER_SIZE)) != -1) {
                sb.append(this.buffer, 0, len);
            } else {
                // After the last row, the trailing text, such as the closing sheetData tag, stays
                // in preBuffer for later copying.
                this.preBuffer = sb.toString();
                return result;
            }
        }
    }

    private void unzip(String zipFileName, String outputDir) {
        try {
            File f = new File(outputDir);
            if (!f.exists()) {
                f.mkdirs();
                f.deleteOnExit();
            }

            ZipFile zf = new ZipFile(zipFileName);

            for (Enumeration entries = zf.entries(); entries.hasMoreElements();) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String path = entry.getName();
                // Each entry must resolve inside the output directory; otherwise an IOException is
                // thrown. It is caught below, so unpacking stops at that entry.
                if (!isInsideDirectory(f, new File(outputDir + path))) {
                    throw new IOException("Zip entry outside of target directory: " + path);
                }
                // Parent directories are made from the entry name up to its last separator, and
                // entry names normally use "/".
                int j = path.lastIndexOf(File.separator);
                if (j == -1) {
                    j = path.lastIndexOf("/");
                }
                if (j > 0) {
                    path = path.substring(0, j);
                    File tmpdir = new File(outputDir + path);
                    if (!tmpdir.exists()) {
                        tmpdir.mkdirs();
                    }
                }
                FileOutputStream fos = new FileOutputStream(outputDir
                        + entry.getName());
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                InputStream is = zf.getInputStream(entry);
                byte[] buf = new byte[1024];
                int len;
                // Copies the entry's bytes until the stream reports end of input.
                while ((len = is.read(buf)) >= 0) {
                    bos.write(buf, 0, len);
                }
                is.close();
                bos.close();
                fos.close();
            }
            zf.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // The separator is appended so that a sibling such as "/tmp/abcd" does not match the base
        // "/tmp/abc".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    private void zip(String inputDir, String outputFile) {
        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            ZipOutputStream zout = new ZipOutputStream(out);
            zipDir(inputDir, inputDir, zout);
            zout.close();
            out.close();
        } catch (Exception e) {
            // Failures are rethrown unchecked, so save's catch turns them into a false result.
            throw new RuntimeException(e);
        }
    }

    private void zipDir(String oldPath, String dir, ZipOutputStream zout) {
        try {
            File f = new File(dir);
            String[] files = f.list();
            byte[] temp = new byte[2048];
            for (int i = 0; i < files.length; i++) {
                File f1 = new File(f, files[i]);
                if (f1.isDirectory()) {
                    zipDir(oldPath, f1.getPath(), zout);
                } else {
                    FileInputStream in = new FileInputStream(f1);
                    String fullPath = f1.getPath();
                    // Entry names are the path after oldPath. Because tempDir ends with a
                    // separator, they come out relative, such as "xl/workbook.xml" on a system
                    // whose separator is "/".
                    String shortPath = fullPath.substring(fullPath
                            .indexOf(oldPath)
                            + oldPath.length());
                    zout.putNextEntry(new ZipEntry(shortPath));

                    int l = 0;
                    while ((l = in.read(temp)) != -1) {
                        zout.write(temp, 0, l);
                    }
                    in.close();
                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes children depth-first and returns the result of deleting the directory itself, which
     * is false when it is missing or still holds files.
     */
    static boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		return (path.delete());
	}

}
