package com.qualara.ae.m3r.input;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.mapreduce.input.BranchInputSplit;

/**
 * Input split for processing a RecordChannel (in memory dataset)
 */
public class RecordChannelInputSplit extends BranchInputSplit {
    /**
     * Split holds the in-memory channel directly rather than a file range.
     */
    private RecordChannel recordChannel;

    /**
     * Constructs a RecordChannelInputSplit
     * 
     * @param branchId Branch id
     * @param inputId id of input file (index in list of input files)
     * @param splitId unique id for split in input
     * @param recordChannel record channel to process
     */
    public RecordChannelInputSplit(String branchId, int inputId, int splitId, RecordChannel recordChannel) {
        // splitId and inputId are inherited fields set after the branch-only super constructor.
        super(branchId);

        this.recordChannel = recordChannel;
        this.splitId = splitId;
        this.inputId = inputId;
    }

    public RecordChannel getRecordChannel() {
        return recordChannel;
    }

    @Override
    public long getSplitSize() {
        // An in-memory channel has no known byte size, so -1 is reported.
        return -1;
    };

    @Override
    public String[] getLocations() {
        // No host locality exists for an in-memory channel.
        return null;
    }

    @Override
    public String getRecordReaderClass() {
        return RecordChannelReader.class.getName();
    }
}
