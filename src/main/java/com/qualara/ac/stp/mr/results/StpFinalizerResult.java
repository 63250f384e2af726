package com.qualara.ac.stp.mr.results;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

/*
 * Finalization at mapper. Holds data read from input file (reduce result)
 *    until finalizing of model training.
 *  Operations for reduce results of model training job here can be performed
 *    in distributed mode before reaching the driver.
 */
public abstract class StpFinalizerResult {

    /**
     * Variable metadata for the fields that the records refer to.
     */
    protected VarList varList;

    protected Parameters parameters;

    /// <summary>
    /// Cached shared data for references
    /// </summary>
    protected DataInput sharedData;

    /**
     * Only the references are kept; subclasses read sharedData later.
     */
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    /**
     * Called once per record produced by a reduce step.
     */
    public abstract void mergeResult(Record record);

    public abstract ACSerializable getFinalizerResult();

}
