/*
 * Holds a row and column index as a value object with field-wise equality and hashing, and
 * serializes it as two ints, row first.
 */
package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A pair of indices
 */
public class IndexPair implements ACSerializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2924354718040578855L;

    /**
     * row index
     */
    protected int rowIdx;
    /**
     * column index
     */
    protected int colIdx;

    /**
     * default constructor
     */
    public IndexPair() {
        // Both indices start at -1 here; readObject overwrites them.
        this(-1, -1);
    }

    /**
     * constructor
     * @param rowIdx row index
     * @param colIdx column index
     */
    public IndexPair(int rowIdx, int colIdx) {
        this.rowIdx = rowIdx;
        this.colIdx = colIdx;
    }

    /**
     * Get the row index.
     *
     * @return the row index
     */
    public int getRowIdx() {
        return rowIdx;
    }

    /**
     * Get the column index.
     *
     * @return the column index
     */
    public int getColIdx() {
        return colIdx;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Column goes in first, then row: (row 2, col 3) gives 31 * (31 + 3) + 2 = 1056.
        result = prime * result + colIdx;
        result = prime * result + rowIdx;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so an instance of a subclass never equals a plain
        // IndexPair.
        if (getClass() != obj.getClass())
            return false;
        IndexPair other = (IndexPair) obj;
        if (colIdx != other.colIdx)
            return false;
        if (rowIdx != other.rowIdx)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "IndexPair [rowIdx=" + rowIdx + ", colIdx=" + colIdx + "]";
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes row then column as two 4-byte ints; readObject must read them back in the same
        // order.
        dataOutput.writeInt(rowIdx);
        dataOutput.writeInt(colIdx);

    }

    @Override
    public IndexPair readObject(DataInput dataInput) throws IOException {
        // Overwrites this instance's indices in place and returns it rather than a new pair.
        rowIdx = dataInput.readInt();
        colIdx = dataInput.readInt();
        return this;
    }

}
