/*
 * Base for reduce-side results: init caches the parameters and shared data, mergeResult receives
 * each incoming record, and getReduceResult returns the accumulated serializable result.
 */
package com.qualara.ac.stp.mr.results;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

/**
 * Base class for all reduce results in STP
 */
public abstract class StpReduceResult {

    protected Parameters parameters;

    protected DataInput sharedData;

    public void init(Parameters parameters, DataInput sharedData) {
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    public abstract void mergeResult(Record record);

    public abstract ACSerializable getReduceResult();
}
