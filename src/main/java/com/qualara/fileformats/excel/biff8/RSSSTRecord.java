package com.qualara.fileformats.excel.biff8;

import com.qualara.fileformats.excel.util.StringHash;

import java.util.Iterator;

import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.RecordInputStream;
import org.apache.poi.util.LittleEndian;

/**
 * Shared string table that writes itself and any CONTINUE records it needs, splitting strings at
 * record limits.
 */
public class RSSSTRecord extends Record
{
    /////////////////////////////////////////////////
    // Identifier

    public static final String COPYRIGHT = 
            "Copyright Example Software Ltd. 2002, All rights reserved";

    /////////////////////////////////////////////////
    // Constants

    private static final int _max         = 8228;

    /** The size in bytes of the standard sid-len fields */
    private static final int _std_record_overhead  = 4;

    /** The size in bytes of the SST record header, including the standard sid-len fields */
    private static final int _sst_record_overhead = ( 4 * 3 );
    /**
     * the minimum number of bytes needed in a record to start a string: its length and its unicode flag
     */

    private static final int _string_minimal_overhead     = 3;

    /**
     * Strings are deduplicated in StringHash; the index returned by addString is the string's
     * position in the table.
     */
    public final static short sid = 0x00fc;

    /////////////////////////////////////////////////
    // Members

    private int field_1_num_strings;
    private int field_2_num_unique_strings;
    private StringHash field_3_strings;

    private int ivRecordSize = -1;

    /////////////////////////////////////////////////
    // Methods

    /**
     * Create an SST record.
     */
    public RSSSTRecord()
    {
        field_1_num_strings = 0;
        field_2_num_unique_strings = 0;
        field_3_strings = new StringHash();
    }

    /**
     * Add a string. This string is _not_ persisted immediately.
     * Persistence is deferred until the record is serialized.
     *
     * @param string the string to add.
     * @return the index that may used to reference this particular string.
     */
    public int addString(CharSequence string) {
        field_1_num_strings++;

        // If this string already exists, just return it
        if (string == null)
            string = "";
        // set returns a non-negative new index, or -(index)-1 for a string already present.
        // Example: -3 maps back to index 2.
        int result = field_3_strings.set(string);
        if (result >= 0)
            field_2_num_unique_strings++;
        else
            result = -result - 1;

        // adding strings will affect the record size
        ivRecordSize = -1;
        return result;
    }

    /**
     * get the number of strings for this SST record
     *
     * @return number of strings
     */

    public int getNumStrings()
    {
        return field_1_num_strings;
    }

    /**
     * get the number of unique strings for this SST record
     *
     * @return number of unique strings
     */

    public int getNumUniqueStrings()
    {
        return field_2_num_unique_strings;
    }

    /**
     * set the number of strings for this SST record
     *
     * @param count of strings
     */

    public void setNumStrings(final int count)
    {
        field_1_num_strings = count;
    }

    /**
     * set the number of unique strings for this SST record
     *
     * @param count of unique strings
     */

    public void getNumUniqueStrings(final int count)
    {
        field_2_num_unique_strings = count;
    }
    /**
     * serialize the data to its physical representation. Strings that do
     * not fit into the current record are split over CONTINUE records.
     */

    @Override
    public int serialize(final int offset, final byte [] data) {

        // Writes size 0 as a placeholder; the real length is patched at rowDataLenPos once the
        // record is full.
        int headerSize = writeSSTHeader(data, offset, 0);
        // position of the length field of the record being written
        int rowDataLenPos = offset + 2;
        // bytes still free in the record being written
        int available = _max - headerSize;
        int pos = offset + headerSize;
        // data length of the record being written, without its sid-len fields
        int usedData = headerSize - _std_record_overhead;
        int totalSize = headerSize;

        byte[] tmpdata = null;

        Iterator iterator = field_3_strings.iterator();
        while ( iterator.hasNext() )
        {
            CharSequence tmpstring = ( CharSequence )iterator.next();

            boolean isUTF16 = useUTF16(tmpstring);
            int unicodeLen = unicodeRecordSize(tmpstring, isUTF16);

            // The whole string (length, flag, chars) fits in the remaining space.
            if ( unicodeLen <= available )
            {
                // This string fits into the current record, then continue with the next one!
                int serializedStringLen = serializeUnicodeString(data, pos, tmpstring, isUTF16);
                pos += serializedStringLen;
                usedData += serializedStringLen;
                totalSize += serializedStringLen;
                available -= serializedStringLen;
                continue;
            }

            // This string doesn't fit into this record. Store it in a byte array that fits exactly the size we need.
            if ( tmpdata == null || tmpdata.length < unicodeLen )
                tmpdata = new byte[unicodeLen];
            serializeUnicodeString(tmpdata, 0, tmpstring, isUTF16);

            int byteTmpDataWritten = 0;

            while (byteTmpDataWritten < unicodeLen)
            {
                // Fewer than 3 bytes cannot hold a string's length and flag, so a CONTINUE record
                // is started.
                if (available < 3)
                {
                    // Set the length of this record and start a CONTINUE record
                    LittleEndian.putShort(data, rowDataLenPos, (short)usedData);
                    int continueHeaderSize = writeContinueHeader(data, pos, 0);
                    rowDataLenPos = pos + 2;
                    available = _max - continueHeaderSize;
                    pos += continueHeaderSize;
                    usedData = continueHeaderSize - _std_record_overhead;
                    totalSize += continueHeaderSize;

                    // Only a continued string repeats the flag; a string starting fresh writes its
                    // own header from tmpdata.
                    if (byteTmpDataWritten > 0) {
                        // a string continued in a new record repeats its unicode flag
                        data[pos] = (byte)(isUTF16 ? 1 : 0);
                        pos++;
                        available--;
                        usedData++;
                        totalSize++;
                    }
                }
                int remaining = unicodeLen - byteTmpDataWritten;
                int dataToWrite = Math.min(available, remaining);
                // The first chunk includes the 3-byte header, so an odd length keeps whole chars;
                // later chunks must be even.
                if ( isUTF16 && dataToWrite < remaining)
                {
                    // never split a 16 bit character
                    if ( byteTmpDataWritten == 0 )
                        dataToWrite -= (dataToWrite - 1) % 2;
                    else
                        dataToWrite -= dataToWrite % 2;
                }
                System.arraycopy(tmpdata, byteTmpDataWritten, data, pos, dataToWrite);
                byteTmpDataWritten += dataToWrite;
                pos += dataToWrite;
                usedData += dataToWrite;
                totalSize += dataToWrite;
                available -= dataToWrite;
            }
        }

        // set the length of the last record
        LittleEndian.putShort(data, rowDataLenPos, (short)usedData);
        // Must equal getRecordSize, which repeats this layout without writing.
        return totalSize;
    }

    /**
     * Writes the length, the unicode flag and the characters of the string.
     *
     * @return the number of bytes written
     */
    private int serializeUnicodeString( byte [] data, int offset, CharSequence tmpstring, boolean useUTF16 ) 
    {
        int stringlen = tmpstring.length();
        LittleEndian.putShort(data, offset, (short)stringlen);
        data[ 2 + offset ] = ( byte )( useUTF16 ? 1 : 0 );
        for (int i = 0; i < stringlen; i++ )
        {
            char ch = tmpstring.charAt(i);
            if ( useUTF16 )
            {
                data[ offset + 3 + 2 * i ] = ( byte )ch;
                data[ offset + 3 + 2 * i + 1 ] = ( byte )( ch >> 8 );
            }
            else
            {
                data[ offset + 3 + i ] = ( byte )ch;
            }
        }
        
        int length = 3 + stringlen;
        if ( useUTF16 )
        {
            length += stringlen;
        }
        return length;
    }


    /**
     * Return the non static version of the id for this record.
     */
    public short getSid()
    {
        return sid;
    }

    protected void validateSid(final short id)
    {
    }

    protected void fillFields(
            final RecordInputStream in)
    {
    }
    /**
     * The size argument is a placeholder; serialize overwrites it later.
     */
    private int writeSSTHeader(byte[] data, int offset, int size)
    {
    	int pos = offset;
        LittleEndian.putShort(data, pos, RSSSTRecord.sid); pos += 2;
        LittleEndian.putShort(data, pos, (short)size); pos += 2;
        LittleEndian.putInt(data, pos, getNumStrings()); pos += 4;
        LittleEndian.putInt(data, pos, getNumUniqueStrings()); pos += 4;
        return pos-offset;    	
    }
    private int writeContinueHeader(byte[] data, int offset, int size)
    {
    	int pos = offset;
        // 0x3c is the CONTINUE record sid.
        LittleEndian.putShort(data, pos, (short)0x3c); pos += 2;
        LittleEndian.putShort(data, pos, (short)size); pos += 2;
        return pos-offset;    	
    }
    
    /**
     * Returns the size of this record, including the CONTINUE records it needs.
     * The size is cached until another string is added.
     *
     * @return The size of this record (including the 4 byte header), assuming that strings are serialised in the order
     *         of the field_3_strings iterator
     */

    @Override
    public int getRecordSize()
    {
        if (ivRecordSize >= 0) return ivRecordSize;
        // Local copy shadows the field and is used here as the remaining space in the current
        // record.
        int _max         = 8228;

        // add the sst info
        int retval = _sst_record_overhead;

        _max -= _sst_record_overhead;

        // sum up all the strings
        Iterator iterator = field_3_strings.iterator();
        while ( iterator.hasNext() )
        {
            CharSequence tmpstring = ( CharSequence )iterator.next();
            
            boolean isUTF16 = useUTF16(tmpstring);
            int unicodeLen = unicodeRecordSize(tmpstring, isUTF16);

            // Same split rules as serialize, so the computed size matches the bytes it writes.
            if ( unicodeLen <= _max )
            {
                _max -= unicodeLen;
                retval += unicodeLen;
            } else {
	        	int byteTmpDataWritten = 0;

                while (byteTmpDataWritten < unicodeLen)
                {
                    if (_max < 3)
                    {
                        // start a CONTINUE record
                        retval += _std_record_overhead;
                    	_max = RSSSTRecord._max - _std_record_overhead;
                    	
                        if ( byteTmpDataWritten > 0) {
                            _max--;
                            retval++;
                        }
                    }
                    int remaining = unicodeLen - byteTmpDataWritten;
                    int dataToWrite = Math.min(_max, remaining);
                    if ( isUTF16 && dataToWrite < remaining)
                    {
                    	if ( byteTmpDataWritten == 0 )
                       		dataToWrite -= (dataToWrite - 1) % 2;
                    	else
                       		dataToWrite -= dataToWrite % 2;
                    }
                    byteTmpDataWritten += dataToWrite;
                    retval += dataToWrite;
                    _max -= dataToWrite;
                }
            }
        }
        ivRecordSize = retval;
        return retval;
    } 
    
    /**
     * Returns the size of an encoded SST string.
     * <p>
     * 2-byte string length
     * 1-byte compressed/uncompressed flag
     * string-data
     *  </p>
     */
    private int unicodeRecordSize( CharSequence data, boolean is16bit )
    {
        // 16bit -> 2*strlen
        return _string_minimal_overhead + (is16bit ? data.length() * 2 : data.length());
    }
   
    /**
     * Same test as serialize uses: any char above 0xFF forces two bytes per character for the
     * whole string.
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
