/*
 * Describes one byte range of a file as an input split. On the stream, the BranchInputSplit fields
 * come first, followed by the path, start, size, hosts, parser info and decompressor class, read
 * back in that same order. The nested Builder sets fields on a single instance. Splits sort by
 * path and then by start offset.
 */
package com.qualara.mapreduce.input;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import com.qualara.mapreduce.Binary;

/**
 * A block of a file: the file path, where the block starts and how long it is, the hosts that
 * hold it, and how its records are parsed and decompressed.
 */
public class FileBlockInputSplit extends BranchInputSplit {

    private String path;
    private long splitStart;
    private long splitSize;
    /**
     * Starts empty rather than null, so writeFields writes a zero count for a split whose hosts
     * were never set.
     */
    private String[] locations = new String[0];
    private String parserInfo;
    private String decompressorClass;

    public FileBlockInputSplit() {
    }

    public String getPath() {
        return path;
    }

    public long getSplitStart() {
        return splitStart;
    }

    @Override
    public long getSplitSize() {
        return splitSize;
    }

    @Override
    public String[] getLocations() {
        return locations;
    }

    public String getParserInfo() {
        return parserInfo;
    }

    public String getDecompressorClass() {
        return decompressorClass;
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        // The read order must match writeFields step for step; otherwise every later field is read
        // from the wrong bytes.
        super.readFields(in);
        path = readString(in);
        splitStart = in.readLong();
        splitSize = in.readLong();
        // The host count written by writeFields sizes the array, and each host then follows as one
        // UTF string.
        locations = new String[in.readInt()];
        for (int i = 0; i < locations.length; i++) {
            locations[i] = in.readUTF();
        }
        parserInfo = readString(in);
        decompressorClass = readString(in);
    }

    @Override
    public void writeFields(DataOutput out) throws IOException {
        super.writeFields(out);
        writeString(out, path);
        out.writeLong(splitStart);
        out.writeLong(splitSize);
        out.writeInt(locations.length);
        for (String location : locations) {
            out.writeUTF(location);
        }
        writeString(out, parserInfo);
        writeString(out, decompressorClass);
    }

    /**
     * Orders blocks by path, then by start.
     */
    @Override
    public int compareTo(Binary o) {
        FileBlockInputSplit other = (FileBlockInputSplit) o;
        int c;
        // A null path sorts before any non-null path, and two null paths tie, so the start offset
        // decides.
        if (path == null || other.path == null) {
            c = path == null ? (other.path == null ? 0 : -1) : 1;
        } else {
            c = path.compareTo(other.path);
        }
        // With the same path, the earlier block comes first: start 0 against start 64 gives -1.
        // Branch, input and split ids play no part in this order.
        return c != 0 ? c : Long.compare(splitStart, other.splitStart);
    }

    @Override
    public String toString() {
        return "FileBlockInputSplit [path=" + path + ", start=" + splitStart + ", size=" + splitSize + "]";
    }

    /**
     * Builds a FileBlockInputSplit.
     */
    public static class Builder {

        /**
         * Every setter writes into this one instance, and build returns it without copying, so
         * setting more after build changes that split.
         */
        private final FileBlockInputSplit split = new FileBlockInputSplit();

        public Builder setPath(String path) {
            split.path = path;
            return this;
        }

        public Builder setSplitStart(long splitStart) {
            split.splitStart = splitStart;
            return this;
        }

        public Builder setSplitSize(long splitSize) {
            split.splitSize = splitSize;
            return this;
        }

        public Builder setSplitId(int splitId) {
            // The builder has no setter for inputId, so each split it builds keeps a null input
            // id.
            split.splitId = Integer.valueOf(splitId);
            return this;
        }

        public Builder setLocations(String[] locations) {
            // Null hosts become an empty array, keeping the non-null array that writeFields loops
            // over.
            split.locations = locations == null ? new String[0] : locations;
            return this;
        }

        public Builder setBranchId(String branchId) {
            split.branchId = branchId;
            return this;
        }

        public Builder setRecordReaderClass(String recordReaderClass) {
            split.recordReaderClass = recordReaderClass;
            return this;
        }

        public Builder setParserInfo(String parserInfo) {
            split.parserInfo = parserInfo;
            return this;
        }

        public Builder setDecompressorClass(String decompressorClass) {
            split.decompressorClass = decompressorClass;
            return this;
        }

        public FileBlockInputSplit build() {
            return split;
        }
    }
}
