package com.qualara.datarecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The binary form of a record: the number of fields, then each field as its type code followed by
 * its value.
 */
public class RecordBinary {

    private RecordBinary() {
    }

    public static void write(Record record, DataOutput out) {
        try {
            // The count is taken once, so the record must not change its field count while being
            // written.
            int n = record.getNumFields();
            out.writeInt(n);
            for (int i = 0; i < n; i++) {
                // Each field gets its own type code, so read needs no schema.
                DataVal.writeTyped(record.getField(i), out);
            }
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    /**
     * Reads one record written by write.
     */
    public static Record read(DataInput in) {
        try {
            int n = in.readInt();
            // Field order is kept. Null kinds come back as the shared null objects.
            final DataVal[] vals = new DataVal[n];
            for (int i = 0; i < n; i++) {
                vals[i] = DataVal.readTyped(in);
            }
            return new ArrayRecord(vals);
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    /**
     * A record over an array of values.
     */
    public static class ArrayRecord implements Record {
        private final DataVal[] vals;

        public ArrayRecord(DataVal[] vals) {
            // The array is kept, not copied, so later changes to it show through the record.
            this.vals = vals;
        }

        @Override
        public DataVal getField(int pos) {
            return vals[pos];
        }

        @Override
        public int getNumFields() {
            return vals.length;
        }

        @Override
        public String toString() {
            return RecordUtils.stringify(this);
        }
    }
}
