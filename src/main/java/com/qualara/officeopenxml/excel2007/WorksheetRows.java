package com.qualara.officeopenxml.excel2007;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;

import org.exolab.castor.xml.Unmarshaller;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCols;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Col;

/**
 * This class provides an iterator implementation that can be used to access a
 * Microsoft 2007 Excel worksheet one row at the time
 * 
 * The worksheet dimension information is extracted from the header of the
 * worksheet so that rows missing from the worksheet data can be filled with empty cells.
 * This class does not change the underlying string representing the worksheet
 * row information, it simply makes iterating over the rows of a worksheet easier.
 * Example:
 * 
 * final WorksheetRows wsRows = new WorksheetRows(inputStreamReader);
 * final Iterator iter = wsRows.iterator();
 * 
 * while (iter.hasNext())
 * {
 * 		final String rowInformation = (String)iter.next();
 * 		System.out.println(rowInformation);
 * }
 *
 */
public class WorksheetRows implements Iterable {
  /**
   * Closed by finish(); the constructor only reads from it until the sheetData start tag is found.
   */
  InputStreamReader fStreamReader = null;
  private final StringBuffer  fRawData = new StringBuffer(1000);	//Used to store the uncompressed data while looking for the end of the row marker
  private final StringBuffer  fRowBuffer = new StringBuffer(1000);	//Used to store the row that is returned next by the iterator
  private String              fSheetDimension = null;
  private int                 fFirstRowOfData = 0;
  private int                 fNumberOfColumns = 0;
  private int                 fCurrentRowCount = 0;
  private int                 fExpectedRowNumber = 1;

  private XlsxCellRangeHelper fSheetRangeHelper = null;

  private CT_WorksheetCols    fWorksheetCols = null;
  private boolean             fProcessedColsInfo = false;

  /**
   * Per-column hidden flag; columns not covered by any col element get the default, not hidden.
   */
  private class ExcelColumnDetails {
    public boolean fIsHidden;

    public ExcelColumnDetails() {
      fIsHidden = false;
    }

    public ExcelColumnDetails(boolean isHidden) {
      fIsHidden = isHidden;
    }
  }

  private HashMap<Long, ExcelColumnDetails> fColumnDetails;

  /**
   * Builds the column map lazily on the first call and reuses it afterwards. Column indices are
   * 1-based as in the col min and max attributes. Returns false when no cols element was parsed or
   * the index is outside the map.
   */
  public boolean isColumnSetHidden(int colidx) {
    boolean ret = false;

    if (!fProcessedColsInfo && (fWorksheetCols != null)) {
      fColumnDetails = new HashMap<Long, ExcelColumnDetails>();

      long columnIndex = 1;

      for (int colSetIdx = 0; colSetIdx < fWorksheetCols.getColCount(); ++colSetIdx) {
        final Col col = fWorksheetCols.getCol(colSetIdx);

        final long min = col.getMin();
        final long max = col.getMax();

        // Gaps between col ranges are filled with visible entries so every index up to the last
        // max has a map entry.
        while (columnIndex < min) {
          fColumnDetails.put(columnIndex, new ExcelColumnDetails());
          columnIndex++;
        }

        while (columnIndex <= max) {
          fColumnDetails.put(columnIndex, new ExcelColumnDetails(col.hasHidden() ? col.getHidden() : false));
          columnIndex++;
        }
      }

      // Extends the map to fNumberOfColumns + 1, which covers the 1-based column matching the
      // 0-based right edge of the dimension.
      while (columnIndex <= fNumberOfColumns + 1) {
        fColumnDetails.put(columnIndex, new ExcelColumnDetails());
        columnIndex++;
      }
      fProcessedColsInfo = true;
    }

    if (fProcessedColsInfo) {
      final ExcelColumnDetails colDetail = fColumnDetails.get((long)colidx);
      if (colDetail != null)
        ret = colDetail.fIsHidden;
    }

    return ret;
  }

  /**
   * Reads ahead only until "<sheetData>" appears, then keeps whatever text followed it in fRawData
   * for the iterator. If the tag is never found, fRawData stays empty and the dimension fields
   * keep their defaults.
   */
  public WorksheetRows(InputStreamReader streamReader) throws IOException {
    fStreamReader = streamReader;

    final int bufferSize = 500;
    final char[] buffer = new char[bufferSize];
    final StringBuilder fileText = new StringBuilder();
    int readCount;

    //Find out the dimensions of the data in the worksheet from the dimension tag before the sheetData tag.
    while ((readCount = streamReader.read(buffer, 0, bufferSize)) > 0) {
      fileText.append(buffer, 0, readCount);

      int sheetDataStrPos = fileText.indexOf("<sheetData>");
      // A match at position 0 is treated as not found, the same as -1; the dimension, cols and
      // sheetData tags all follow the worksheet root element, so they never start at 0.
      if (sheetDataStrPos > 0) {
        final String dimensionStartTag = "<dimension";
        int dimensionStrPos = fileText.indexOf(dimensionStartTag);

        if (dimensionStrPos > 0) {
          // The search starts past "<d" so it finds the self-closing end of this dimension tag and
          // not an earlier one.
          final int closeTagPos = fileText.indexOf("/>", dimensionStrPos + 2);
          final String dimProperty = fileText.substring(dimensionStrPos, closeTagPos);
          final StringBuilder dimensionProperty = new StringBuilder(dimProperty);

          // Takes the text between the first and last quote, so it assumes the ref attribute is
          // the only quoted value. For example, ref="A1:C5" gives "A1:C5".
          final String dimensionAlone = dimensionProperty.substring(dimensionProperty.indexOf("\"") + 1,
              dimensionProperty.lastIndexOf("\""));
          fSheetDimension = dimensionAlone;
          fSheetRangeHelper = new XlsxCellRangeHelper();
          fSheetRangeHelper.ExcelCellRngToCellRect(fSheetDimension);
          // Rows before fFirstRowOfData are emitted as blank rows by the iterator before any real
          // data is read.
          fFirstRowOfData = fSheetRangeHelper.getTop();
          fNumberOfColumns = fSheetRangeHelper.getRight();
        }

        final String colsStartTag = "<cols>";
        final String colsEndTag = "</cols>";
        int colsStrPos = fileText.indexOf(colsStartTag);

        if (colsStrPos > 0) {
          int strLen = colsEndTag.length();
          // The end position includes the closing tag so the substring is a complete cols element
          // that can be unmarshalled.
          final int endOfColsTagPos = fileText.indexOf(colsEndTag) + strLen;

          final String colsProperty = fileText.substring(colsStrPos, endOfColsTagPos);
          final StringBuilder colPropertiesStrBuf = new StringBuilder(colsProperty);

          if (colPropertiesStrBuf != null) {
            try {
              final ByteArrayInputStream inputStream = new ByteArrayInputStream(colPropertiesStrBuf.toString().getBytes());
              final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

              final Unmarshaller unMarshaller = new Unmarshaller();
              unMarshaller.setValidation(false);
              unMarshaller.setWhitespacePreserve(false);
              unMarshaller.setReuseObjects(true);

              // A parse failure is only printed; fWorksheetCols stays null and every column then
              // reports as not hidden.
              fWorksheetCols = (CT_WorksheetCols)Unmarshaller.unmarshal(CT_WorksheetCols.class, inputStreamReader);

              fWorksheetCols.getColCount();
            }
            catch (org.exolab.castor.xml.MarshalException ex) {
              ex.printStackTrace();
            }
            catch (org.exolab.castor.xml.ValidationException ex) {
              ex.printStackTrace();
            }
          }
        }

        //Remove everything up to and including the <sheetData> tag
        fileText.delete(0, sheetDataStrPos + 11); //The 11 is the length of "<sheetData>"
        fRawData.append(fileText);
        break;
      }
    }
  }

  /**
   * Hands out each row as raw XML text in increasing order. Gaps in the row numbering are filled
   * with blank rows spanning the dimension's columns.
   */
  private class WorksheetRowsIterator implements Iterator {
    private boolean fHasNext = true;

    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
      //Literal implementation of hasNext - could do the logic inside next and simply check for this variable here. 
      fHasNext = getNextRowFromRawBuffer();
      return fHasNext;
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    public Object next() {
      String nextRow = null;
      if (hasNext()) { //Not necessary to call hasNext() but we do
        nextRow = fRowBuffer.toString();
        fCurrentRowCount++;
        fRowBuffer.delete(0, fRowBuffer.length());
      }
      return nextRow;
    }

    public void finish() throws IOException {
      fStreamReader.close();
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove() {
    }

    /**
     * Fills fRowBuffer with at most one row and returns whether a row is ready. Returns false once
     * the stream is exhausted and no complete row remains.
     */
    private boolean getNextRowFromRawBuffer() {
      boolean nextRowAvailable = false;

      if (fRowBuffer.length() > 0) {
        nextRowAvailable = true;
      }
      else {
        // fCurrentRowCount counts rows already returned; until it reaches the dimension's top row,
        // blank rows are generated instead of parsing.
        if (fCurrentRowCount >= fFirstRowOfData) {
          final int charsRead = 50000;
          final String rowStartTag = "<row";
          final String closingRowTag = "</row>";

          final char[] buffer = new char[charsRead];
          int startRowPos = fRawData.indexOf(rowStartTag);
          int endRowTagPos = fRawData.indexOf("/><row", startRowPos);
          int altEndRowTagPos = fRawData.indexOf(closingRowTag, startRowPos);

          // Keeps reading 50000-char chunks until the buffer holds a row start and some row end,
          // or the stream ends.
          while (-1 == (startRowPos > -1 && (endRowTagPos > 0 || altEndRowTagPos > 0) ? 0 : -1)) {
            int readCount = -1;

            try {
              readCount = fStreamReader.read(buffer, 0, charsRead);
              if (readCount > 0) {
                fRawData.append(buffer, 0, readCount);
                startRowPos = fRawData.indexOf(rowStartTag);
                endRowTagPos = fRawData.indexOf("/><row", startRowPos);
                altEndRowTagPos = fRawData.indexOf(closingRowTag, startRowPos);
              }
            }
            catch (IOException e) {
              e.printStackTrace();
              // After a read error the loop stops reading, as at the end of the stream.
              break;
            }

            if (readCount <= 0)
              break;
          }

          if (startRowPos > -1 && (endRowTagPos > 0 || altEndRowTagPos > 0)) {
            //Check to see if the row number is equal to the expected row number.
            //If it isn't then we need to fill a row with blank cells
            final String rowNumStartSearch = "<row r=\"";
            // Row numbers are found either as the first attribute r, or after an outlineLevel
            // attribute placed before it.
            int rowNumPos = fRawData.indexOf(rowNumStartSearch);
            if (rowNumPos == -1) {
              final String rowNumStartSearch2 = "<row outlineLevel=\"";
              rowNumPos = fRawData.indexOf(rowNumStartSearch2);
              if (rowNumPos > -1) {
                rowNumPos += rowNumStartSearch2.length();
                final String rowSearch2 = "r=\"";
                rowNumPos = fRawData.indexOf(rowSearch2, rowNumPos);
                rowNumPos += rowSearch2.length();
              }
            }
            else {
              rowNumPos += rowNumStartSearch.length();
            }

            final int rowNumEndPos = fRawData.indexOf("\"", rowNumPos + 1);
            final String rowNumStr = fRawData.substring(rowNumPos, rowNumEndPos);
            // When the next real row is numbered above the expected one, a blank row is produced
            // and the real row stays in fRawData for a later call. For example, expecting 3 and
            // finding r="5" gives blank rows 3 and 4 first.
            if (Integer.parseInt(rowNumStr) > fExpectedRowNumber) {
              //Missing row - create a dummy row with empty cells
              fRowBuffer.append(rowNumStartSearch);
              fRowBuffer.append((fCurrentRowCount + 1));
              fRowBuffer.append("\"");
              // Additional information added for row-structure.
              fRowBuffer.append(" spans=\"").append(fSheetRangeHelper.getLeft() + 1).append(":")
                  .append(fSheetRangeHelper.getRight() + 1).append("\">");
              for (int i = fSheetRangeHelper.getLeft(); i <= fSheetRangeHelper.getRight(); i++) {
                fRowBuffer.append("<c r=\"").append(XlsxCellRangeHelper.excelColumnIndexToStr(i))
                    .append(fCurrentRowCount + 1).append("\">");
                fRowBuffer.append("</c>");
              }
              fRowBuffer.append("</row>");
            }
            else {
              //Determine which row end comes first - a self-closing row or a </row> tag
              endRowTagPos = fRawData.indexOf("/><row");
              altEndRowTagPos = fRawData.indexOf(closingRowTag);
              // Absent end markers are mapped to a large sentinel so the other kind of end wins
              // the comparison.
              int localEndRowTagPos = endRowTagPos > 1 ? endRowTagPos : 9999999;
              int altLocalEndRowTagPos = altEndRowTagPos > 1 ? altEndRowTagPos : 9999999;
              if (localEndRowTagPos < altLocalEndRowTagPos) {
                // The +2 keeps the "/>" of a self-closing row; the following "<row" stays in
                // fRawData.
                fRowBuffer.append(fRawData.subSequence(startRowPos, endRowTagPos + 2));
                fRawData.delete(startRowPos, endRowTagPos + 2);
              }
              else {
                // The +6 is the length of "</row>", so the closing tag is included in the returned
                // row.
                fRowBuffer.append(fRawData.subSequence(startRowPos, altEndRowTagPos + 6));
                fRawData.delete(startRowPos, altEndRowTagPos + 6);
              }
            }
            fExpectedRowNumber++;
            nextRowAvailable = true;
          }
        }
        else {
          // Blank cells cover columns left to right inclusive; spans are written 1-based, e.g.
          // left 0 and right 2 give spans="1:3".
          fRowBuffer.append("<row r=\"").append(fCurrentRowCount + 1).append("\"");
          // Additional information added for row-structure.
          fRowBuffer.append(" spans=\"").append(fSheetRangeHelper.getLeft() + 1).append(":")
              .append(fSheetRangeHelper.getRight() + 1).append("\">");
          for (int i = fSheetRangeHelper.getLeft(); i <= fSheetRangeHelper.getRight(); i++) {
            fRowBuffer.append("<c r=\"").append(XlsxCellRangeHelper.excelColumnIndexToStr(i)).append(fCurrentRowCount + 1)
                .append("\">");
            fRowBuffer.append("</c>");
          }
          fRowBuffer.append("</row>");
          // After a generated leading row, the next expected row number is the one after it.
          fExpectedRowNumber = fCurrentRowCount + 2;
          nextRowAvailable = true;
        }
      }
      return nextRowAvailable;
    }
  }

  /* (non-Javadoc)
   * @see java.lang.Iterable#iterator()
   */
  public Iterator iterator() {
    return new WorksheetRowsIterator();
  }
}
