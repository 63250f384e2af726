/*
 * Runs the job's map step over a whole input. initMapper stores the parameters, variables and
 * shared data. processRecords then feeds every encoded record to a new job-specific map result and
 * keeps its final record list for getMapperResults.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.ppm.base.CollectionMapper;
import com.qualara.ac.ppm.mr.results.PPMMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.List;

import org.apache.log4j.Logger;

public class PPMMapper implements CollectionMapper {

    protected final Logger log = Logger.getLogger(PPMMapper.class);
    private VarList varList;
    private Parameters parameters;
    private MapReduceJob mrJob;
    private DataInput sharedData;
    /**
     * Null until processRecords completes.
     */
    private List<MultiSortRecord> result = null;

    public PPMMapper(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {

        // Records are read through EncodedRecordIterator, which needs the variable list set by
        // initMapper.
        EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(
                recordIterator, varList);

        // A new map result is made on each call, so repeated calls do not accumulate.
        final PPMMapResult mrResult = ResultFactory.generateMapResult(mrJob);
        mrResult.init(this.parameters, this.varList, this.sharedData);

        while (encodedRecordIterator.hasNext()) {
            mrResult.updateResult(encodedRecordIterator.next());
        }

        this.result = mrResult.getResult();
    }

    @Override
    public List<MultiSortRecord> getMapperResults() {
        return result;
    }
}
