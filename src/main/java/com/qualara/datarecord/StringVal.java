/*
 * Holds a text value for a record field, with the STRING or NULL_STRING data type marking whether
 * it is null. Values go to a stream as a 4-byte length followed by UTF-8 bytes. Nulls share one
 * singleton built from an anonymous subclass.
 */
package com.qualara.datarecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringVal extends DataVal {
    protected String val;
    /**
     * Single shared null instance; because it is an anonymous subclass, the getClass check in
     * equals passes only when it is compared with itself.
     */
    private static StringVal STRING_NULL = new StringVal() {
        {
            dataType = DataType.NULL_STRING;
        }
    };

    public StringVal() {
        super(DataType.STRING);
    }

    public StringVal(String val) {
        super(DataType.STRING);
        this.val = val;

    }

    public static StringVal makeNull() {
        return STRING_NULL;
    }

    @Override
    public StringVal read(DataInput in) {
        try {
            int len = in.readInt();
            // A zero length, which write emits for a missing string, reads back as an empty string
            // rather than null; dataType is left unchanged.
            if (len > 0) {
                byte[] buf = new byte[len];
                in.readFully(buf);
                val = new String(buf, "UTF-8");

            } else {
                val = "";
            }
            return this;
        } catch (IOException e) {
            throw new RecordException(e);
        }

    }

    public boolean isString() {
        return true;
    }

    public String getVal() {
        return val;
    }

    
    @Override
    public Object getUnderlyingValue() {
        return dataType == DataType.STRING?val:null;
    }

    @Override
    public void write(DataOutput out) {
        try {
            // Null-typed values write nothing at all, so nothing in the stream marks them.
            if (dataType == DataType.STRING) {
                if (val != null) {
                    // The length counts bytes, not chars: "héllo" writes 6 and then six bytes.
                    byte[] buf = val.getBytes("UTF-8");
                    out.writeInt(buf.length);
                    out.write(buf);
                } else {
                    out.writeInt(0);
                }
            }
        } catch (IOException e) {
            throw new RecordException(e);
        }

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (dataType == null ? 0 : dataType.toInt());
        result = prime * result + (val == null ? 0 : val.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        StringVal other = (StringVal) obj;
        if (dataType != other.dataType)
            return false;
        if (val == null) {
            if (other.val != null)
                return false;
        } else if (!val.equals(other.val))
            return false;
        return true;

    }

    @Override
    public String toString() {
        return this.isNull() ? "NULL" : val;
    }

    @Override
    public int compareTo(DataVal dv) {
        if (dv == null) {
            return -2; // -2 is the error code
        }
        // Any argument that is not a StringVal fails this cast with a ClassCastException.
        StringVal o = (StringVal)dv; 
        
        // Nulls sort before every non-null value and compare equal to each other.
        if (o.isNull()) {
            return this.isNull() ? 0 : 1;
        } else if (this.isNull()) {
            return -1;
        }
        return this.val.compareTo(o.val);
        
    }
    @Override
    public boolean isNull() {
        return dataType == DataType.NULL_STRING;
    }

}
