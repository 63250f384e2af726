package com.qualara.ac.ppm.mr.refitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

/**
 * Class to store the final results, {@link ProvMeansState}, aggregation from
 * result store provided by reducer, and the results will be used to calculate
 * the final AR model parameters.
 */
public class RefitArModelFinalizerResult extends PPMFinalizerResult {
    private final static Logger log = Logger.getLogger(RefitArModelFinalizerResult.class);

    private ProvMeansState finalizerResult;// result to be stored into result store

    @Override
    public void mergeResult(Record record) {
        // The first record's state is adopted as the accumulator itself, and later records are
        // merged into it; with no records at all the result stays null.
        ProvMeansState statePro = ACSerializationUtils.readObject(ProvMeansState.class, record);
        if (finalizerResult == null)
            finalizerResult = statePro;
        else
            finalizerResult.merge(statePro);
    }

    @Override
    public ACSerializable getFinalizerResult() {
        log.debug("get RefitArModelFinalizerResult");
        return finalizerResult;
    }

}
