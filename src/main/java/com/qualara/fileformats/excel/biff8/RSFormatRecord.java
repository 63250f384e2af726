package com.qualara.fileformats.excel.biff8;

import org.apache.poi.hssf.record.StandardRecord;
import org.apache.poi.util.LittleEndianOutput;

/**
 * SST-style format record whose size, field reading and serialization are empty; only the index
 * code and format string are held.
 */
public class RSFormatRecord extends StandardRecord
{
    /////////////////////////////////////////////////
    // Identifier

    public static final String COPYRIGHT = 
            "Copyright Example Software Ltd. 2002, All rights reserved";

    /////////////////////////////////////////////////
    // Constants

    /** Binary Interchange File Format (BIFF) record identifier */
    public final static short sid = 0x041e;

    /**
     * Two-byte index code plus two-byte string length, per the field layout.
     */
    private static final int FIXED_FIELD_OVERHEAD = 4;

    /////////////////////////////////////////////////
    // Members

    /** index to style or built-in */
    private short field_1_index_code;

    /** picture format name */
    private String field_4_formatstring;

    /////////////////////////////////////////////////
    // Methods

    public RSFormatRecord()
    {
    }

 
    /**
     * Returns 0, so the serialized body is empty whatever fields are set.
     */
    protected int getDataSize() {
        return 0;
    }
 
    public RSFormatRecord(
            final short id,
            final short size,
            final byte [] data,
             final int offset )
    {
    }

    public RSFormatRecord(
            final short id,
            final short size,
            final byte [] data)
    {
    }

    protected void validateSid(final short id)
    {
    }
    protected void fillFields(
            final byte [] data,
            final short size,
            final int offset)
    {
    }

    /**
     * set the index code
     *
     * @param indexcode to be used
     */
    public void setIndexCode(short indexcode)
    {
        field_1_index_code = indexcode;
    }

    /**
     * set the format string
     *
     * @param formatstring the format string itself
     */
    public void setFormatString(String formatstring) {
        field_4_formatstring = formatstring;
    }


    /**
     * get the index code
     *
     * @return the index code
     */

    public short getIndexCode()
    {
        return field_1_index_code;
    }

    /**
     * get the format string length
     *
     * @return the format string length
     */

    public short getFormatStringLength()
    {
        // Throws NullPointerException if no format string was set; the length is cast to short.
        return ( short )field_4_formatstring.length();
    }

    /**
     * get the format string
     *
     * @return the format string
     */

    public String getFormatString()
    {
        return field_4_formatstring;
    }

    protected void serialize(final LittleEndianOutput out) {
    }

    
    public short getSid()
    {
        return sid;
    }

    /**
     * True if any char is above 0xFF, meaning one byte per character cannot hold the string.
     */
    private boolean useUTF16( CharSequence string )
    {
        boolean result = false;
        int length = string.length();
        for ( int c = 0; c < length; c ++ )
        {
            int ch = string.charAt( c );
            if ( ch > 0x00FF )
            {
                result = true;
                break;
            }
        }
        return result;
    }

}
