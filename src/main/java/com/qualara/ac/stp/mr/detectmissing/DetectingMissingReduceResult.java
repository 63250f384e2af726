/*
 * Gathers Location records for one reducer into a single Locations store. When the result is
 * requested, it applies missing-value handling using the arLag parameter read in init.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.log4j.Logger;

public class DetectingMissingReduceResult extends StpReduceResult {
    private static final Logger log = Logger.getLogger(DetectingMissingReduceResult.class);
    private Locations reducerResult;
    private int arLag;
    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        super.init(parameters, sharedData);
        //initialize variables for results
        reducerResult = new Locations();
        //get parameter
        ParamParser parser = ParamParser.getParser(parameters);
        // arLag is read once here and used only when getReduceResult runs.
        arLag = parser.getInt("arLag");
    }
    @Override
    public void mergeResult(Record record) {
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(record.getNumFields()-1, 0, 0, record, Location.class);
        reducerResult.readMultiSortRecord(multiRecord);
    }

    @Override
    public ACSerializable getReduceResult() {
        log.debug("getReduceResults");
        // This runs on every call over whatever records have been merged so far, so calling it
        // before all mergeResult calls finish processes a partial set.
        reducerResult.handleMissingValues(arLag);
        return reducerResult;
    }
}
