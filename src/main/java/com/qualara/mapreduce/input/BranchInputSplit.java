package com.qualara.mapreduce.input;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import com.qualara.mapreduce.Binary;

/**
 * An input split of one input branch of a job, which names the record reader that reads it.
 * Subclasses write their own fields after these and read them back in the same order.
 */
public abstract class BranchInputSplit implements InputSplit, Binary {

    protected String branchId;
    protected Integer inputId;
    protected Integer splitId;
    protected String recordReaderClass;

    public BranchInputSplit() {
    }

    public BranchInputSplit(String branchId) {
        this.branchId = branchId;
    }

    public String getBranch() {
        return branchId;
    }

    /**
     * Returns null when the split is not one of several inputs of the branch.
     */
    public Integer getInputId() {
        return inputId;
    }

    public Integer getSplitId() {
        return splitId;
    }

    public String getRecordReaderClass() {
        return recordReaderClass;
    }

    /**
     * Reads the fields in the order writeFields writes them. Subclasses call this first and then
     * read their own fields.
     */
    @Override
    public void readFields(DataInput in) throws IOException {
        branchId = readString(in);
        inputId = readInteger(in);
        splitId = readInteger(in);
        recordReaderClass = readString(in);
    }

    @Override
    public void writeFields(DataOutput out) throws IOException {
        // Each nullable field is written as a presence flag, then its value, so null survives the
        // round trip.
        writeString(out, branchId);
        writeInteger(out, inputId);
        writeInteger(out, splitId);
        writeString(out, recordReaderClass);
    }

    /**
     * Splits order by input id, then by split id; a split without an id sorts first. Subclasses
     * with their own order override this.
     */
    @Override
    public int compareTo(Binary o) {
        // Comparing with a Binary that is not a BranchInputSplit throws ClassCastException.
        BranchInputSplit other = (BranchInputSplit) o;
        int c = compareIds(inputId, other.inputId);
        return c != 0 ? c : compareIds(splitId, other.splitId);
    }

    private static int compareIds(Integer a, Integer b) {
        // Example: (null, 3) gives -1, (3, null) gives 1 and (null, null) gives 0.
        return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
    }

    protected static void writeString(DataOutput out, String s) throws IOException {
        out.writeBoolean(s != null);
        if (s != null) {
            out.writeUTF(s);
        }
    }

    protected static String readString(DataInput in) throws IOException {
        // A false flag gives null, and nothing more is read.
        return in.readBoolean() ? in.readUTF() : null;
    }

    private static void writeInteger(DataOutput out, Integer i) throws IOException {
        out.writeBoolean(i != null);
        if (i != null) {
            out.writeInt(i.intValue());
        }
    }

    private static Integer readInteger(DataInput in) throws IOException {
        return in.readBoolean() ? Integer.valueOf(in.readInt()) : null;
    }
}
