/*
 * Runs the map side of an stp job. initMapper stores the parameters, variable list and shared
 * data. processRecords wraps the incoming records for encoding and feeds each one to a map result
 * chosen by job type. The list of sortable records that the result produces is then handed out by
 * getMapperResults.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.stp.base.CollectionMapper;
import com.qualara.ac.stp.mr.results.StpMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StpMapper implements CollectionMapper {

    protected final Logger log = LogManager.getLogger(StpMapper.class);

    private VarList varList;
    private Parameters parameters;
    private MapReduceJob mrJob;
    private DataInput sharedData;
    /**
     * Null until processRecords has run.
     */
    private List<MultiSortRecord> result = null;

    public StpMapper(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        log.debug("initMapper");
        
        this.varList = varList;
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        // Records are wrapped with the variable list so the result object sees them in encoded
        // form.
        EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(recordIterator, varList);
        StpMapResult mrResult = ResultFactory.generateMapResult(mrJob);
        // Uses what initMapper stored, so initMapper must run before processRecords.
        mrResult.init(parameters, varList, sharedData);
        while (encodedRecordIterator.hasNext()) {
            mrResult.updateResult(encodedRecordIterator.next());
        }
        // Replaces the output of any earlier processRecords call.
        result = mrResult.getResult();
    }

    @Override
    public List<MultiSortRecord> getMapperResults() {
        return result;
    }
}
