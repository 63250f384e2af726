/*
 * Holds a block of bytes in a ByteBuffer as a value of kind OPAQUE, with a shared instance of kind
 * NULL_OPAQUE for a missing value. Only the bytes between the buffer's position and limit count:
 * getBytes copies them, and write, equals, hashCode, toString and compareTo all work from that
 * copy. The binary form is an int length followed by the bytes.
 */
package com.qualara.datarecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A block of bytes, such as a serialized object.
 */
public class OpaqueVal extends DataVal {
    protected ByteBuffer val;

    private static OpaqueVal OPAQUE_NULL = new OpaqueVal() {
        {
            dataType = DataType.NULL_OPAQUE;
        }
    };

    public OpaqueVal() {
        super(DataType.OPAQUE);
    }

    public OpaqueVal(ByteBuffer val) {
        super(DataType.OPAQUE);
        this.val = val;
    }

    /**
     * Reads the stream to its end; the stream is not closed.
     */
    public OpaqueVal(InputStream in) {
        super(DataType.OPAQUE);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Reads in 8192-byte chunks until read gives -1 at end of stream; the whole content is
            // held in memory.
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
            }
            this.val = ByteBuffer.wrap(out.toByteArray());
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    public static OpaqueVal makeNull() {
        return OPAQUE_NULL;
    }

    public ByteBuffer getVal() {
        return val;
    }

    /**
     * The remaining bytes of the buffer, copied; the buffer's position is not moved.
     */
    public byte[] getBytes() {
        if (val == null) {
            // A value with no buffer, as from the no-argument constructor or the shared null,
            // yields an empty array rather than null.
            return new byte[0];
        }
        ByteBuffer dup = val.duplicate();
        byte[] bytes = new byte[dup.remaining()];
        dup.get(bytes);
        return bytes;
    }

    /**
     * A stream over the remaining bytes; the buffer's position is not moved.
     */
    public InputStream asInputStream() {
        return new ByteArrayInputStream(getBytes());
    }

    @Override
    public Object getUnderlyingValue() {
        // Returns the held buffer itself, so reading from it moves the position that getBytes and
        // write start from.
        return isNull() ? null : val;
    }

    @Override
    public OpaqueVal read(DataInput in) {
        try {
            int len = in.readInt();
            // A negative length reads as an empty block; readFully throws an IOException, wrapped
            // in RecordException, if the input ends before len bytes.
            byte[] buf = new byte[Math.max(len, 0)];
            in.readFully(buf);
            val = ByteBuffer.wrap(buf);
            return this;
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public void write(DataOutput out) {
        try {
            if (!isNull()) {
                byte[] bytes = getBytes();
                // Example: three bytes go out as a four-byte length 3 and then the three bytes,
                // seven bytes in all.
                out.writeInt(bytes.length);
                out.write(bytes);
            }
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public int hashCode() {
        // The shared null has no buffer, so its hash is 31*(-4)+1 = -123, an empty array hashing
        // to 1.
        return 31 * (dataType == null ? 0 : dataType.toInt()) + Arrays.hashCode(getBytes());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OpaqueVal other = (OpaqueVal) obj;
        if (dataType != other.dataType)
            return false;
        return isNull() || Arrays.equals(getBytes(), other.getBytes());
    }

    @Override
    public String toString() {
        return isNull() ? "NULL" : "OPAQUE[" + getBytes().length + "]";
    }

    /**
     * Compares the bytes, unsigned, in order; a shorter prefix sorts first. A null value sorts
     * before any non-null value, and two nulls compare equal.
     */
    @Override
    public int compareTo(DataVal dv) {
        if (dv == null) {
            return -2; // -2 is the error code
        }
        OpaqueVal o = (OpaqueVal) dv;
        if (o.isNull()) {
            return this.isNull() ? 0 : 1;
        } else if (this.isNull()) {
            return -1;
        }
        byte[] a = getBytes();
        byte[] b = o.getBytes();
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            // Masking with 0xff makes bytes unsigned, so 0x80 sorts after 0x01 although it is
            // negative as a Java byte; the difference is reduced to -1 or 1.
            int c = (a[i] & 0xff) - (b[i] & 0xff);
            if (c != 0) {
                return c < 0 ? -1 : 1;
            }
        }
        return Integer.compare(a.length, b.length);
    }
}
