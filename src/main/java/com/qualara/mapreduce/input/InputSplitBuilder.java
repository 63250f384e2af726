package com.qualara.mapreduce.input;

import java.io.IOException;
import java.util.Collection;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;

/**
 * Cuts the data at one location into input splits, using the job configuration of type C.
 */
public interface InputSplitBuilder<C> {

    /**
     * A location may give no splits; CompositeInputSplitBuilder then leaves that branch out of its
     * combinations.
     */
    public Collection<InputSplit> getInputSplits(LocInfo loc, C config) throws IOException, InterruptedException;
}
