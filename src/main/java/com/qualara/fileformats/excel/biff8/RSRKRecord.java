package com.qualara.fileformats.excel.biff8;

import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.RecordInputStream;
import org.apache.poi.util.LittleEndian;

/**
 * Writable RK cell record; fields are set by assignRK and the setters, and reading from a stream
 * does nothing.
 */
public class RSRKRecord extends Record implements CellValueRecordInterface
{
    /////////////////////////////////////////////////
    // Identifier

    public static final String COPYRIGHT = 
            "Copyright Example Software Ltd. 2002, All rights reserved";

    /////////////////////////////////////////////////
    // Constants

    public static final int reclen = 10;
    
    /** Binary Interchange File Format (BIFF) record identifier */
    public final static short sid = 0x027e;
    
    // data element constants
    
    public static final short RK_IEEE_NUMBER = 0;
    /**
     * Low two bits of the RK value carry these codes: bit 0 divides by 100, bit 1 marks a 30-bit
     * integer.
     */
    public static final short RK_IEEE_NUMBER_TIMES_100 = 1;
    public static final short RK_INTEGER = 2;
    public static final short RK_INTEGER_TIMES_100 = 3;

    /////////////////////////////////////////////////
    // Members

    /** index of row containing this cell */
    private int field_1_row;
    
    /** index of column that this cell is in */
    private short field_2_col;
    
    /** format of this cell's data */
    private short field_3_xf_index;
    
    // contents of the field
    private int field_4_rk_number;

    /**
     * Largest magnitude accepted for the integer forms: 2^29 - 1 = 536870911, so value << 2 stays
     * within a signed int.
     */
    private static final int MAX_UNSIGNED_30BIT = (1 << 29) - 1; 

    /////////////////////////////////////////////////
    // Methods


    /**
     * get the sid for this record
     *
     * @return the sid for this record
     */

    public short getSid()
    {
        return sid;
    }

    /**
     * @return serialized length of this record, in bytes
     */

    @Override
    public int getRecordSize()
    {
        // 4-byte sid/length header plus the 10-byte body written by serialize.
        return 4 + 10;
    }

    /**
     * fill the fields of this record from the RecordInputStream
     *
     * @param in the RecordInputStream to read the record from
     */

    protected void fillFields(RecordInputStream in)
    {
        // do nothing
    }

    /**
     * make sure the sid for the record is valid.
     *
     * @param sid the sid to check against
     */

    protected void validateSid(final short sid)
    {
        
        // do nothing
    }

    
    /**
     * Return the row this cell resides in
     *
     * @return the row index of the cell (0-based)
     */
    public int getRow()
    {
        return field_1_row;
    }

    /**
     * Return the column the cell resides in
     *
     * @return the column index of the cell (0-based)
     */
    public short getColumn()
    {
        return field_2_col;
    }

    /**
     * Return the cell's XF Record index
     *
     * @return the XF Record index for the Cell
     */
    public short getXFIndex()
    {
        return field_3_xf_index;
    }

    /**
     * Set the column for the cell
     *
     * @param col the column for the cell (0-based)
     */
    @Override
    public void setColumn(final short col)
    {
        field_2_col = col;
    }

    /**
     * Set the row index
     *
     * @param r the row index for the cell (0-based)
     */
    @Override
    public void setRow(final int r)
    {
        field_1_row = r;
    }

    /**
     * Set the xf index for the cell
     *
     * @param xf the xf index for the cell (0-based)
     */
    @Override
    public void setXFIndex(final short xf)
    {
        field_3_xf_index = xf;
    }
    
    /**
     * get the RK type;
     * @return data type code as defined by {@link RSRKRecord#RK_IEEE_NUMBER RK_*}
     */
    public short getRKType()
    {
        return ( short )(field_4_rk_number & 0x03 );
    }

    /**
     * get the number
     *
     * @return the number from the record
     */

    public double getRKNumber()
    {
        return decodeNumber(field_4_rk_number);
    }

    private static double decodeNumber(final int rk_number)
    {
        // mask off the type flags.  bit zero is 'times_100', bit one is 'integer'.
        long v = rk_number & ~0x03;

        double value;
        if ((rk_number & 0x02) == 0x02)
        {  // bit 1 - is integer
            value = v >> 2;
        }
        else
        {   // must use IEEE expansion
            // Non-integer RK values hold the top 30 bits of the double; the low 32 bits are taken
            // as zero.
            value = Double.longBitsToDouble(v << 32);
        }
        if ((rk_number & 0x01) == 0x01)
            value = value / 100;
        
        return value;
    }

    /**
     * Convert a double to the smallest (in bytes) or most accurate or fastest RK number representation of the value.
     *
     * @param value the double to store.
     * @return whether or not the assignment took place.
     */
    public boolean assignRK( double value )
    {
        // first try to just set the top 30 bits of the IEEE value.
        long v = Double.doubleToLongBits( value );
        
        // High 32 bits of the double; the low two of these are cleared by the mask check below so
        // the type code can be added.
        int v2 = ( int )( v >> 32 );

        // does the top 30 bits fit without the low 32 bits being used for anything?
        if ( ( v & 0x00000003FFFFFFFFl ) == 0 )
        {
            field_4_rk_number = RK_IEEE_NUMBER + v2;
            return true;
        }
        
        // is the value a perfect integer and no more than 2^29-1 (max before sign bit)?
        double absvalue = Math.abs( value );
        // Integers with |value| <= 2^29-1 are stored shifted left by two. Example: 7 becomes (7 <<
        // 2) + 2 = 30.
        if ( Math.IEEEremainder( absvalue, 1.0 ) == 0.0 && absvalue <= MAX_UNSIGNED_30BIT ) 
        {
            field_4_rk_number = RK_INTEGER + ( ( int )value << 2 );
            return true;
        }
        
        // now try to times the number by 100.  does that fit in an IEEE 30-bit float?
        value = value * 100;

        // Scaling by 100 lets two-decimal values fit. Example: 1.25 * 100 = 125 is a whole number,
        // stored as (125 << 2) + 3.
        v = Double.doubleToLongBits( value ); // convert back
        v2 = ( int )( v >> 32 );

        // does the top 30 bits fit without the low 32 bits being used for anything?
        if ( ( v & 0x00000003FFFFFFFFl ) == 0 )
        {
            field_4_rk_number = RK_IEEE_NUMBER_TIMES_100 + v2;
            return true;
        }

        // same deal as before
        absvalue = Math.abs( value );
        if ( Math.IEEEremainder( absvalue, 1.0 ) == 0.0 && absvalue <= MAX_UNSIGNED_30BIT ) 
        {
            field_4_rk_number = RK_INTEGER_TIMES_100 + ( ( int )
                    value << 2 );
            return true;
        }
        
        // Caller falls back to a full NumberRecord when no RK form is exact.
        return false;
    }
    
    public boolean isBefore(CellValueRecordInterface i)
    {
        // TODO - implement compareTO() for CellValueRecords
        return false;
    }

    public boolean isAfter(CellValueRecordInterface i)
    {
        // TODO - implement compareTO() for CellValueRecords
        return false;
    }

    /**
     * Always reports equal; isBefore and isAfter always return false.
     */
    public boolean isEqual(CellValueRecordInterface i)
    {
        return true;
    }

    @Override
    public int serialize(final int offset, final byte [] data) {
        LittleEndian.putShort(data, 0 + offset, sid);
        LittleEndian.putShort(data, 2 + offset, ( short )reclen );
        // Row is truncated to 16 bits.
        LittleEndian.putShort(data, 4 + offset, ( short )getRow() );
        LittleEndian.putShort(data, 6 + offset, getColumn() );
        LittleEndian.putShort(data, 8 + offset, getXFIndex() );
        LittleEndian.putInt(data, 10 + offset, field_4_rk_number);
        return getRecordSize();
    }
}
