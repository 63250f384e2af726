package com.qualara.mapreduce.input;

/**
 * The part of a job's input one mapper reads: its size, the hosts that hold it and the reader
 * that reads it.
 */
public interface InputSplit {

    public long getSplitSize();

    /**
     * Hosts that hold the split's data; an empty array names none.
     */
    public String[] getLocations();

    /**
     * The class name of the record reader that reads the split.
     */
    public String getRecordReaderClass();
}
