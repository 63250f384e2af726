package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.resources.CoreResUtil;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Vector;

public class CachePage implements ICachePage {

    // column data information
    private long mRowStart;
    private int mRowCount;
    private int mColStart;
    /**
     * One slot is 8 bytes. Numeric columns take one slot; string columns are rounded up, so a
     * 10-byte string takes 2 slots.
     */
    private int mRowWidth; // rowWidth is in 8 byte multiples (doubles are 8 bytes)
    private ByteBuffer mDataBuffer = null;
    private Vector<CacheColumnInfo> mColumnInfos;
    private int [] mColOffsets = null; // offsets in increments of 8 bytes
    private long mTimeStamp; // last write to data portion of this page
    private boolean mBufferInitialized; // buffer backed by real data

    // OBS to hold data returned from getCellValue
    private OBS mObs = new OBS(); // OBS to return. Reuse for performance.
    private static OBS sSysmisObs = new OBS(CoreResUtil.getString("IDS_MISSING_OBS"));
    private static OBS sIndeterminateObs = new OBS(CoreResUtil.getString("IDS_INDETERMINATE_OBS"));

    private ByteBuffer mFlagBuffer = null; // flag data buffer, one byte of 1 (imputed) or 0 (not imputed) per column, one row of bytes per obs
    
    public CachePage( Vector <CacheColumnInfo> columnInfos, ByteBuffer sourceBuffer, long rowStart, int rowCount, int colStart, ByteBuffer flagBuffer)
    {
        mColumnInfos = new Vector<CacheColumnInfo>(columnInfos); // own copy of the column infos
        mRowStart = rowStart;
        mColStart = colStart;
        mRowCount = rowCount;
        mRowWidth = calculateRowWidth(); // in 8 byte multiples (doubles are 8 bytes)
        mDataBuffer = sourceBuffer;
        mFlagBuffer = flagBuffer;
        // A page built without a source buffer holds only zeroes, and reads from it return
        // system-missing until real data is supplied.
        mBufferInitialized = (sourceBuffer != null); // mark buffer initialized if buffer was passed in
        if (mDataBuffer == null) // get a working buffer to read data into, if buffer not passed in
        {
            byte[] data = new byte[mRowCount * mRowWidth * 8];

            // initialize data
            Arrays.fill(data, (byte)0);

            mDataBuffer = ByteBuffer.wrap(data);
        }
        // Little-endian order is set on both the passed-in buffer and the new one, so getDouble
        // and putDouble read the 8-byte values in that byte order.
        mDataBuffer.order (ByteOrder.LITTLE_ENDIAN); // so we can use getDouble
        rebuildColumnOffsets();
        setTimeStamp();
    }

    public static OBS getIndeterminateObs() {
        return sIndeterminateObs;
    }

    @Override
    public long getRowStart() {
        return mRowStart;
    }

    @Override
    public int getColStart() {
        return mColStart;
    }

    @Override
    public int getRowWidth() {
        return mRowWidth;
    }

    @Override
    public int getRowCount() {
        return mRowCount;
    }

    @Override
    public int getColCount() {
        return (mColOffsets != null)?mColOffsets.length:0;
    }

    @Override
    public OBS getCellValue(long absRow, int absCol) {
        if (absRow < mRowStart) return null;
        if (absRow - mRowStart >= mRowCount) return null;
        if (absCol < mColStart) return null;
        if (absCol - mColStart >= mColOffsets.length) return null;

       int relCol = absCol-mColStart;
       if (!mBufferInitialized) // no real data behind the buffer, return system-missing
       {
           return sSysmisObs;
       }

       try {
           mObs.setEmpty(false);
           // Byte address = (relative row × row width + column offset) × 8. For example, row 2,
           // width 3 and offset 1 give (2·3+1)·8 = 56.
           int addr = (int)((absRow - mRowStart) * (long)mRowWidth * 8) + mColOffsets[relCol] * 8;

           CacheColumnInfo columnInfo = mColumnInfos.get(relCol);
           if (columnInfo.getColumnType() == CacheColumnInfo.Type.String) { // string value
               // Only the declared string length is read, not the padding up to the next 8-byte
               // slot.
               byte [] bytes = new byte[columnInfo.getStringLength()];

               for (int i = 0; i < bytes.length; i ++) { // copy string into byte array
                   bytes[i] = mDataBuffer.get(addr++);
               }

               String value = new String(bytes, ComponentState.getCurrentCharsetName());
               // Replace a trailing replacement character with a space
               if (value.endsWith("\uFFFD")) {
                   value = value.substring(0, value.length()-1) + " ";
               }
               mObs.setString(value);
           }
           else { // numeric value
               mObs.setNum(mDataBuffer.getDouble(addr));

               // Map any NaN value to -Double.MAX_VALUE
               if (Double.isNaN(mObs.getNum())){
            	   mObs.setNum(-Double.MAX_VALUE);
               }
           }

           //Set the valid-imputed flag
           if ( mFlagBuffer != null ) {
              // The flag buffer holds one byte per column per row, so the index is the relative
              // row × column count + the relative column. Positions past the buffer's limit leave
              // the imputed flag unchanged.
              int iFlagLocation = (int)(absRow - mRowStart) * mColOffsets.length + relCol;
              if ( iFlagLocation < mFlagBuffer.limit() ) {
                 mObs.setImputed( mFlagBuffer.get(iFlagLocation) != 0 );
              }
           }

           // Refresh time stamp
           setTimeStamp();
       }
       catch (UnsupportedEncodingException e)
       {
           e.printStackTrace();
           return sSysmisObs; // return system-missing
       }
       catch (Exception e)
       {
           e.printStackTrace();
           return sSysmisObs; // return system-missing
       }
       // The same OBS instance is returned on every call, so a caller must copy it before the next
       // read on this page.
       return mObs;
    }

    @Override
    public boolean setCellValue(long absRow, int absCol, OBS obs) {
       assert((absRow >= mRowStart) && (absRow - mRowStart < mRowCount) && (absCol >=mColStart) && (absCol - mColStart < mColOffsets.length));
       if ((absRow < mRowStart) || (absRow - mRowStart >= mRowCount) || (absCol < mColStart) || (absCol - mColStart >= mColOffsets.length)) {
          return false;
       }

       try {
           int relCol = absCol-mColStart;
           int addr = (int) ((absRow - mRowStart) * (long)mRowWidth * 8) + mColOffsets[relCol] * 8;
           CacheColumnInfo columnInfo = mColumnInfos.get(relCol);

           if (columnInfo.getColumnType() == CacheColumnInfo.Type.String) { // string value
               byte [] bytes = obs.getString().getBytes(ComponentState.getCurrentCharsetName());
               int  i = 0;
               // The string is cut or padded with spaces to exactly the column's declared length.
               // A multibyte character can be split at the cut.
               for (; i < columnInfo.getStringLength(); i ++) { // copy string into byte array
                   if(i < bytes.length) {
                       mDataBuffer.put(addr++, bytes[i]);
                   }
                   else {
                       mDataBuffer.put(addr++, (byte) ' ');
                   }
               }
           }
           else { // numeric value
               mDataBuffer.putDouble(addr, obs.getNum());
           }

           // update the time stamp on data modification
           setTimeStamp();
           return true;
       }
       catch (UnsupportedEncodingException e)
       {
           e.printStackTrace();
           return false;
       }
    }

    @Override
    public void setTimeStamp() {
        mTimeStamp = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public long getTimeStamp() {
        return mTimeStamp;
    }

    private int calculateRowWidth()
    {
        int rowWidth = 0;
        for (CacheColumnInfo columnInfo : mColumnInfos) { // width of a row in 8 byte multiples
            rowWidth += obsCount(columnInfo);
        }
        return rowWidth;
    }

    private void rebuildColumnOffsets()
    {
        if ((mColOffsets == null) || (mColOffsets.length != mColumnInfos.size()))
        {
            mColOffsets = new int[mColumnInfos.size()]; // create column offset into data array
        }
        int colOffset = 0; // offset in 8 byte units to start of each data column
        for (int col = 0; col < mColumnInfos.size(); col++) {
            mColOffsets[col] = colOffset;
            colOffset += obsCount(mColumnInfos.get(col));
        }
    }

    private int obsCount(CacheColumnInfo columnInfo)
    {
        int numObs = 1;
        if (columnInfo.getColumnType() == CacheColumnInfo.Type.String) {
            // This is a ceiling division: for a length of 8 it gives 1, and for 9 it gives 2.
            numObs = (columnInfo.getStringLength() + 8 - 1) / 8; // what is the width of this column of strings in obs
        }
        return numObs;
    }

}
