/*
 * Wraps a Record so it can be a map-reduce key or value. Field access goes to the wrapped record,
 * and serialization goes through RecordBinary. Ordering, hashing and equality walk the fields by
 * position. The no-argument constructor leaves no record, and readFields later supplies one from
 * the stream.
 */
package com.qualara.mapreduce.binaries;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;

/**
 * A record as a key or value of a map-reduce job. Records order field by field; a record that
 * is a prefix of another comes first.
 */
public class BinRecord implements Binary, Record {

    /**
     * Null until the constructor or readFields sets it; each readFields replaces it with a new
     * record.
     */
    protected Record record;

    public BinRecord() {
    }

    public BinRecord(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }

    @Override
    public DataVal getField(int pos) {
        return record.getField(pos);
    }

    @Override
    public int getNumFields() {
        // A missing record counts as zero fields, so an unread BinRecord compares, hashes, prints
        // and tests equal as an empty record.
        return record == null ? 0 : record.getNumFields();
    }

    /**
     * A copy that keeps the field values but not the record they were read from, so it stays
     * valid when the source record is reused.
     */
    public BinRecord copy() {
        int n = getNumFields();
        DataVal[] vals = new DataVal[n];
        for (int i = 0; i < n; i++) {
            vals[i] = getField(i);
        }
        return new BinRecord(new RecordBinary.ArrayRecord(vals));
    }

    @Override
    public void writeFields(DataOutput out) throws IOException {
        RecordBinary.write(this, out);
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        // The field is replaced, not filled in place, so one instance can be reused for each pair
        // read from a stream.
        record = RecordBinary.read(in);
    }

    @Override
    public int compareTo(Binary o) {
        // The argument must be a BinRecord; any other Binary makes this cast throw
        // ClassCastException.
        BinRecord other = (BinRecord) o;
        int n = getNumFields();
        int m = other.getNumFields();
        for (int i = 0; i < n && i < m; i++) {
            int c = getField(i).compareTo(other.getField(i));
            if (c != 0) {
                return c;
            }
        }
        // All shared fields are equal, so the shorter record sorts first: fields (1, 2) against
        // (1, 2, 3) give Integer.compare(2, 3) = -1.
        return Integer.compare(n, m);
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < getNumFields(); i++) {
            DataVal v = getField(i);
            // Uses the same 31-based fold as List.hashCode and counts a null field as 0, so
            // records that are equal hash alike; an empty record hashes to 1.
            result = 31 * result + (v == null ? 0 : v.hashCode());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinRecord)) {
            return false;
        }
        BinRecord other = (BinRecord) obj;
        if (getNumFields() != other.getNumFields()) {
            return false;
        }
        for (int i = 0; i < getNumFields(); i++) {
            DataVal a = getField(i);
            DataVal b = other.getField(i);
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BinRecord [");
        for (int i = 0; i < getNumFields(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(getField(i));
        }
        return sb.append(']').toString();
    }
}
