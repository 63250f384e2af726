package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Mapper class for initial value of large-p linear.
 * compute 'weights * x' and 'trans(y)' for every chunk,
 * and save in InitialValueLargePMRResult.
 */
public class InitialValueLargePMapper implements Mapper {

    private static final Logger log = Logger.getLogger(InitialValueLargePMapper.class);

    private InitialValueLargePMRResult initLPResult = null;
    private VarList varList = null;
    private LinearSettings settings = null;
    private String taskId;

    /**
     * Constructor of mapper.
     */
    public InitialValueLargePMapper() {
        // no-op
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        this.taskId = LinearUtils.getTaskId(parameters);

        if (this.varList != null) {
            this.settings = new LinearSettings();
            // settings stays null when varList is null and is then passed on to the result
            // constructor as is.
            this.settings.parseParameters(parameters, varList);
        }

        if (sharedData == null) {
            // Without shared data the result has no design matrix or adapter, so processRecords
            // would fail on the first record; it can only serve as an empty carrier.
            this.initLPResult = new InitialValueLargePMRResult();
        }
        else {
            InitialValueSharedData initialValueSharedData = LinearUtils.readObject(InitialValueSharedData.class, sharedData);
            this.initLPResult = new InitialValueLargePMRResult(this.settings, varList, initialValueSharedData);
        }
    }

    /**
     * Process records, and save in initial value result.
     *
     * @param recordIterator
     *                       the RecordIterator.
     */
    @Override
    public void processRecords(RecordIterator recordIterator) {
        // Get Iterator over specific field values.
        FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, this.varList);

        while (filterRecordIterator.hasNext()) {
            double[] record = filterRecordIterator.next();
            this.initLPResult.updateForRecord(record);
        }

    }

    /**
     * Get mapper result.
     *
     * @return
     *         a map of task-id and mapper result.
     */
    @Override
    public Map<String, ACSerializable> getMapperResults() {
        Map<String, ACSerializable> result = LinearUtils.createResults(taskId, this.initLPResult);
        // The reference is dropped after handing over, so a second call passes a null result to
        // createResults.
        this.initLPResult = null; // free memory
        return result;
    }

}
