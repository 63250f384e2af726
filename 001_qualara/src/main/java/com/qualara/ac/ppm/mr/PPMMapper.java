/*
 * Turns one mapper's input records into a list of MultiSortRecord values for the configured job
 * type. initMapper stores the parameters, variable list and shared data. processRecords wraps the
 * incoming iterator in an EncodedRecordIterator over that variable list, builds a job-specific map
 * result from ResultFactory, initialises it with the stored state, feeds it every record and keeps
 * its list for getMapperResults. initMapper must therefore run before processRecords.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMMapper implements CollectionMapper {

    protected final Logger log = LogManager.getLogger(PPMMapper.class);
    
    private VarList varList;
    
    private Parameters parameters;
    
    private MapReduceJob mrJob;
    
    private DataInput sharedData;
    
    /**
     * Null until processRecords finishes; each later call replaces it with a new list.
     */
    private List<MultiSortRecord> result = null;

    public PPMMapper(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }
    
    @Override
    public void initMapper(Parameters parameters, VarList varList,
                           DataInput sharedData) {
        this.varList = varList;
        this.parameters = parameters;
        this.sharedData = sharedData;
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        // Encoding uses the variable list saved by initMapper.
        EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(recordIterator, varList);
        
        // A new result object per call, so nothing carries over between processRecords calls.
        PPMMapResult mrResult = ResultFactory.generateMapResult(mrJob);
        mrResult.init(parameters, varList, sharedData);
        while(encodedRecordIterator.hasNext()) {
            mrResult.updateResult(encodedRecordIterator.next());
        }
        result = mrResult.getResult();
    }

    @Override
    public List<MultiSortRecord> getMapperResults() {
        return result;
    }

}
