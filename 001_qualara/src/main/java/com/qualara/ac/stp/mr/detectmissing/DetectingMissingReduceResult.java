/*
 * Reduce-side accumulator for detecting missing values. init reads the integer parameter arLag and
 * creates an empty Locations. Each mergeResult decodes one record into a MultiSortRecord of
 * Location values and folds it into that Locations. getReduceResult runs handleMissingValues with
 * arLag on the gathered Locations and returns it.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DetectingMissingReduceResult extends StpReduceResult {

    private static final Logger log = LogManager.getLogger(DetectingMissingReduceResult.class);

    private Locations           reducerResult;
    private int                 arLag;

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void init(Parameters params, DataInput sharedData) {
        super.init(params, sharedData);
        // init must run before mergeResult, since reducerResult is only created here.
        reducerResult = new Locations();
        ParamParser parser = ParamParser.getParser(params);
        arLag = parser.getInt("arLag");
    }

    @Override
    public void mergeResult(final Record value) {
        // Passes the index of the record's last field, with Location as the value class.
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(
                value.getNumFields() - 1, 0, 0, value, Location.class);
        reducerResult.readMultiSortRecord(multiRecord);
    }

    @Override
    public ACSerializable getReduceResult() {
        log.debug("getReduceResults");
        reducerResult.handleMissingValues(arLag);
        return reducerResult;
    }

}
