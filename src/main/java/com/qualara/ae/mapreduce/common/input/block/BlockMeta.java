package com.qualara.ae.mapreduce.common.input.block;

import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Block meta data
 */
public class BlockMeta implements Binary {

    /**
     * Block size
     */
    private long size;

    /**
     * File location
     */
    private String path;

    /**
     * Empty constructor
     */
    public BlockMeta() {
        super();
    }

    /**
     * @param  size the block size
     * @param  path the block path
     */
    public BlockMeta(long size, String path) {
        super();
        this.size = size;
        this.path = path;
    }

    /**
     * @return the size of the block
     */
    public long getSize() {
        return size;
    }

    /**
     * @return the path to the file
     */
    public String getPath() {
        return path;
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        // Field order must match write: a long size followed by a UTF path.
        size = in.readLong();
        path = in.readUTF();
    }

    private void write(DataOutput out) throws IOException {
        out.writeLong(size);
        out.writeUTF(path);
    }

    @Override
    public String toString() {
        return "size: " + size + " of - " + path;
    }

    @Override
    public int compareTo(Binary o) {
        if (o == null) {
            return 1;
        }

        if (path == null) {
            return -1;
        }

        // The cast throws ClassCastException for any non-null Binary that is not a BlockMeta.
        BlockMeta other = (BlockMeta) o;

        // Ordering is by path first, then by size when the paths are equal.
        int cPath = path.compareTo(other.path);

        // The long difference is narrowed to int, so sizes that differ by more than the int range
        // can flip sign.
        return cPath == 0 ? (int) (size - other.getSize()) : cPath;
    }

    @Override
    public void writeFields(DataOutput out) throws IOException {
        write(out);
    }

}
