package com.qualara.fileformats.excel.biff8;

import com.qualara.fileformats.excel.util.PagedIOStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;

import org.apache.poi.hssf.record.BlankRecord;
import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.record.DimensionsRecord;
import org.apache.poi.hssf.record.LabelSSTRecord;
import org.apache.poi.hssf.record.NumberRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.RowRecord;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.WrapperHSSFRow;
import org.apache.poi.ss.usermodel.Sheet;

/**
     * A wrapper around an HSSFSheet that supports streaming the rows into a
     * file instead of holding on to it all in memory.  
     */

public class RSExcelSheet
{ 
    /////////////////////////////////////////////////
    // Identifier

    public static final String COPYRIGHT = 
            "Copyright Example Software Ltd. 2002,2006, All rights reserved";

    /////////////////////////////////////////////////
    // Constants
    
    private static final int EXCEL_LIMIT = 65535;

    /////////////////////////////////////////////////
    // Members

    private ExcelBIFF8Writer ivBook = null;
    /**
     * Sheet used only to hold row objects; cell records are streamed to ivDataStream instead of
     * being kept in it.
     */
    private Sheet ivSheet = null;

    private DimensionsRecord ivDim;
    /**
     * Set by startRow; addCell and setCell stamp this row number on every cell, so cells must
     * follow a startRow call.
     */
    private int ivCurrentRowNum = -1;
    private boolean ivRowLimitExceeded = false;

    // scratch records.
    private RowRecord ivRow = null;
    /**
     * Scratch records are reused for every cell: each is serialized straight into ivByteBuffer
     * before the next cell overwrites its fields.
     */
    private LabelSSTRecord ivLabelRec;
    private NumberRecord ivNumberRec;
    private RSRKRecord ivRKRec;

    private PagedIOStream ivDataStream;
    /**
     * Every record serialized into ivByteBuffer must be at most this many bytes; the RK record is
     * 14 bytes.
     */
    private static final int MAX_RECORD_LEN = 40; // ought to be plenty
    private byte[] ivByteBuffer;

    
    /**
     * The first row and column seen always set the dimension minimum, whatever value the default
     * record held.
     */
    boolean ivNeedFirstRow = true;
    boolean ivNeedFirstCol = true;

    /////////////////////////////////////////////////
    // Constructors

    public RSExcelSheet(
            ExcelBIFF8Writer book)
    {
        ivBook = book;
        ivSheet = ivBook.createSheet();
        // The sheet was just created, so this usually yields a fresh DimensionsRecord.
        ivDim = getDimension();
        ivDataStream = new PagedIOStream();

        // these objects are simply reused for each cell that needs output
        ivByteBuffer = new byte[MAX_RECORD_LEN];
        ivRow = new RowRecord(0);
        ivLabelRec = new LabelSSTRecord();
        ivNumberRec = new NumberRecord();
        ivRKRec = new RSRKRecord();
    }

    
    /**
     * Release any resources related to this sheet
     */
    public void close()
    {
        ivDataStream.close();
    }
    
    
    /**
     * Serializes this sheet into the provided output stream
     * 
     * @param stream stream where output should go
     * @throws IOException if there is an exception when writing or reading
     */
    public void serialize(
            OutputStream stream) throws IOException
    {
        // write the prefix bytes (rows). USes at least a 32k buffer.
        byte[] buffer = new byte[Math.max(32000, (ivSheet.getLastRowNum() + 1) * ivRow.getRecordSize())];
        // The buffer is sized so that all row records of the sheet fit in it at
        // once.
        stream.write(buffer, 0, getPrefixBytes(buffer));

        // write the actual data records
        int read;
        InputStream inputStream = ivDataStream.getInputStream();
        // Cell records are copied in the order they were written, after all row records.
        while ((read = inputStream.read(buffer)) > 0)
            stream.write(buffer, 0, read);

        // write suffix bytes (HSSF post-data records)
        stream.write(buffer, 0, getSuffixBytes(buffer));
    }

    /**
     * Returns the number of bytes that serialize writes, without reading the cell records back.
     */
    public int getSize() throws IOException
    {
        byte[] buffer = new byte[Math.max(32000, (ivSheet.getLastRowNum() + 1) * ivRow.getRecordSize())];
        return getPrefixBytes(buffer) + ivDataStream.length() + getSuffixBytes(buffer);
    }

    
    /**
     * get the byte stream that is required before the cell records.
     * 
     * @param buffer an array to write into.
     * @return the number of bytes written in this buffer.
     */
    protected int getPrefixBytes(byte[] buffer)
    {
        // Walks rows in iterator order and stops after getLastRowNum()+1 rows, matching the skip
        // count in getSuffixBytes.
        Iterator iterator = ivSheet.rowIterator();
        int lastRowNum = ivSheet.getLastRowNum();

        // serialize just the Rows...
        int size = 0;
        for (int r = 0; (r <= lastRowNum) && iterator.hasNext(); r++)
        {
            size += WrapperHSSFRow.getRowRecord((HSSFRow) iterator.next()).serialize(size, buffer);
        }
        return size;
    }

    
    /**
     * get the byte stream that is required after the cell records.
     * 
     * @param buffer an array to write into.
     * @return the number of bytes written in this buffer.
     */
    protected int getSuffixBytes(byte[] buffer)
    {
        // Skips exactly as many entries as getPrefixBytes wrote, so only entries after them are
        // serialized here.
        Iterator iterator = ivSheet.rowIterator();
        int lastRowNum = ivSheet.getLastRowNum();
        
        // skip over the rows
        for ( int r = 0; (r <= lastRowNum) & iterator.hasNext(); r++ )
        {
            iterator.next();
        }
        int offset = 0;
        // serialize the remaining records into the buffer
        while (iterator.hasNext())
        {
            offset += WrapperHSSFRow.getRowRecord((HSSFRow)iterator.next()).serialize(offset,buffer);
        }
        return offset;
    }
        
    /**
     * set the column width
     * @param col column to width
     * @param width width of the column
     */
    public void setColumnWidth(
            int col,
            int width)
    {
        // Width is in tenths of a character; column width units are 1/256 of a character. Example:
        // width 100 gives (100/10)*256 = 2560.
        ivSheet.setColumnWidth((short)col, (short)((width / 10.0) * 256));
    }

    
    /**
     * Signal that a new row in the spreadsheet is starting.  This data is buffered,
     * so a matching call to endRow() should be made when data finishes the row
     * 
     * @param row index of new row
     */
    public void startRow(int row)
    {
        // no writing through if we've hit the max
        if (row > EXCEL_LIMIT)
        {
            // Once set, this stays true for the rest of the sheet, and every later cell and endRow
            // is dropped.
            ivRowLimitExceeded = true;
            return;
        }
        
        // -1 marks "no cell yet" so the first addCell sets both column bounds.
        ivRow.setLastCol(-1);
        ivRow.setFirstCol(-1);
        ivRow.setRowNumber((short)row);
        ivRow.setHeight((short)0xff);
        ivRow.setOptimize((short)0);
        ivRow.setXFIndex( ( short )0 );

        // add extra row to dimensions if needed
        if (ivDim == null)
            ivDim = getDimension();
        // Dimension last row is exclusive: a row at index 5 makes lastRow 6.
        if (row >= ivDim.getLastRow())
            ivDim.setLastRow(row + 1);
        if (ivNeedFirstRow || row < ivDim.getFirstRow())
        {
            ivNeedFirstRow = false;
            ivDim.setFirstRow(row);
        }
        
        // Registers the row with the sheet so the setCell methods can call
        // getRow(ivCurrentRowNum).
        ivSheet.createRow(row);
        ivCurrentRowNum = row;
    }


    /**
     * Signal that this row of data is complete.
     */
    public void endRow() throws IOException
    {
        if (!ivRowLimitExceeded)
        {
            // write this row, which we've been keeping track of
            ivRow.serialize(0, ivByteBuffer);
            // Row record is appended to the data stream only at endRow, after its cells, because
            // its column range is known only then.
            ivDataStream.write(ivByteBuffer, 0, ivRow.getRecordSize() );
        }
    }

    
    /**
     * set an empty, formatted cell
     * 
     * @param col index of cell
     * @param xfIndex format index of cell
     * @throws IOException if there is an exception in reading or writing
     */
    public void setBlankCell(
            int col,
            int xfIndex) throws IOException
    {
        if (!ivRowLimitExceeded)
        {
             // A new BlankRecord per call, unlike the reused scratch records used by the other
             // cell types.
             addCell(col, xfIndex, new BlankRecord());        
        }
    }

    
    /**
     * set a string cell
     * 
     * @param col index of cell
     * @param value value to write in the cell
     * @param xfIndex format index of cell (color, boldness, etc)
     * @throws IOException if there is an exception in reading or writing
     */
    public void setCell(
            int col,
            CharSequence value,
            int xfIndex) throws IOException
    {
        if (!ivRowLimitExceeded)
        {
            // Null or empty strings become blank cells rather than shared-string entries.
            if (value != null && value.length() > 0)
            {
                // ask the book to remember this string
                int ssIndex = ivBook.addString(value);
                ivLabelRec.setSSTIndex(ssIndex);
                addCell(col, xfIndex, ivLabelRec);
                // Mirrors the value into the in-memory sheet row as well as the streamed record.
                ivSheet.getRow(ivCurrentRowNum).createCell(col).setCellValue(String.valueOf(value));
            }
            else
                setBlankCell(col, xfIndex);
        }
    }

    
    /**
     * set a numeric cell
     * 
     * @param col index of cell
     * @param value value to write in the cell
     * @param xfIndex format index of cell (color, boldness, etc)
     * @throws IOException if there is an exception in reading or writing
     */
    public void setCell(
            int col,
            double value,
            int xfIndex) throws IOException
    {
        if (!ivRowLimitExceeded)
        {
            Record rec;

            // RK form is tried first; NumberRecord is used only when assignRK cannot encode the
            // value exactly.
            if (ivRKRec.assignRK(value))
                rec = ivRKRec;
            else
            {
                ivNumberRec.setValue(value);
                rec = ivNumberRec;
            }
            
            addCell(col, xfIndex, rec);
            ivSheet.getRow(ivCurrentRowNum).createCell(col).setCellValue(value);
        }
    }

    
    /**
     * set a date cell
     * 
     * @param col index of cell
     * @param value value to write in the cell
     * @param xfIndex format index of cell (color, boldness, etc)
     * @throws IOException if there is an exception in reading or writing
     */
    public void setCell(
            int col, 
            Date value, 
            int xfIndex) throws IOException
    {
        if (!ivRowLimitExceeded)
        {
            // convert the date to an HSSF style date number
            double tmp = HSSFDateUtil.getExcelDate(value);

            // getExcelDate returns -1 for dates it cannot represent; such cells are written blank.
            if (tmp != -1.0)
            {
                ivNumberRec.setValue(tmp);
                addCell(col, xfIndex, ivNumberRec);
                ivSheet.getRow(ivCurrentRowNum).createCell(col).setCellValue(value);
            }
            else
                setBlankCell(col, xfIndex);
        }
    }


    /**
     * add an HSSF cell record to the buffer for this row
     * 
     * @param col index of cell
     * @param xfIndex format index of cell (color, boldness, etc)
     * @throws IOException if there is an exception in reading or writing
     */
    protected void addCell(
            int col,
            int xfIndex,
            Record payload) throws IOException
    {
        // record various extremes so we can write the dimension record later.
        
        // change extremes for this row if needed
        if (col < ivRow.getFirstCol() || ivRow.getFirstCol() == -1)
            ivRow.setFirstCol((short)col);
        // Row lastCol is inclusive, while the dimension lastCol below is exclusive (col + 1).
        if (col > ivRow.getLastCol())
            ivRow.setLastCol((short)col);
        
        // change extreme for the entire document if needed
        if (col >= ivDim.getLastCol())
            ivDim.setLastCol((short)(col + 1));
        // Unlike startRow, this does not create ivDim when null; startRow must have run first.
        if (ivNeedFirstCol || col < ivDim.getFirstCol())
        {
            ivDim.setFirstCol((short)col);
            ivNeedFirstCol = false;
        }
        
        // write the cell
        CellValueRecordInterface rec = (CellValueRecordInterface) payload;
        // Casting assumes every payload passed here implements CellValueRecordInterface.
        rec.setColumn( ( short )col );
        rec.setRow( ( short )ivCurrentRowNum );
        rec.setXFIndex( ( short )xfIndex );
        // Serialized at offset 0 of the shared scratch buffer, then written before anything reuses
        // it.
        payload.serialize(0, ivByteBuffer);
        ivDataStream.write(ivByteBuffer, 0, payload.getRecordSize() );
    }

    
    /**
     * Looks up the dimension record of the sheet, or creates a new one if
     * the sheet has none.
     * 
     * @return the dimension record
     */
    protected DimensionsRecord getDimension()
    {
        // skip over the rows
        
        Iterator iterator = ivSheet.rowIterator();
        // Returns the entry at iterator position lastRowNum, which the cast assumes is a
        // DimensionsRecord.
        int lastRowNum = ivSheet.getLastRowNum();
        int r;
        for ( r = 0; r < lastRowNum && iterator.hasNext(); r++ )
        {
            iterator.next();
        }
        if ( iterator.hasNext() )
        {
            return ( DimensionsRecord )iterator.next();
        }
        else
            return new DimensionsRecord();
    }
    
    
} // RSExcelSheet
