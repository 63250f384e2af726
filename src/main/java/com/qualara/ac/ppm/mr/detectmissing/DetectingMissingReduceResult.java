/*
 * Gathers incoming Location records into one Locations object. When the result is requested,
 * missing-value handling runs with the AR lag read from the "arLag" parameter, and the object is
 * returned.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.log4j.Logger;

public class DetectingMissingReduceResult extends PPMReduceResult {

    private static final Logger log = Logger.getLogger(DetectingMissingReduceResult.class);
    
    private Locations reducerResult;
    
    private int arLag;

    public DetectingMissingReduceResult() {
    }

    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        super.init(parameters, sharedData);
        reducerResult = new Locations();
        ParamParser parser = ParamParser.getParser(parameters);
        arLag = parser.getInt("arLag");
    }

    @Override
    public void mergeResult(Record record) {
        // Each record is decoded as a MultiSortRecord of Location values, using its field count
        // minus one, and folded into the shared reducerResult.
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(record.getNumFields() - 1, 0, 0, record, Location.class);
        reducerResult.readMultiSortRecord(multiRecord);
    }

    @Override
    public ACSerializable getReduceResult() {
        // check condition 1, and handle missing values
        reducerResult.handleMissingValues(arLag);
        // handleMissingValues runs on the accumulated object on every call to this method, and
        // that same object is what gets returned.
        return reducerResult;
    }

}
