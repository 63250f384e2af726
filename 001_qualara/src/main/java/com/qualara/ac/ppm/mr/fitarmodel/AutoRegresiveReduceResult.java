/*
 * Accumulates lagged autoregression data in a reducer: each incoming record gives a point index, a
 * time index and a value z. Records of one point fill a sliding window of arLag + 1 values, and
 * the window restarts whenever the point index changes. Once the window is full, the newest value
 * and its arLag predecessors feed a ProvMeans accumulator, unless the shared record set lists that
 * point and time. init must run before mergeResult. getReduceResult returns the accumulator
 * together with the running minimum and maximum of every non-null z.
 */
package com.qualara.ac.ppm.mr.fitarmodel;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.MinMaxValues;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.base.SequenceValues;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AutoRegresiveReduceResult extends PPMReduceResult {
    private final Logger log = LogManager.getLogger(AutoRegresiveReduceResult.class);
    private AutoRegresiveRedShareData redShareData;

    private ProvMeansState reducerResult;
    private MinMaxValues minMaxValue = null;
    private int arLag; // the number of lags in the AR model
    private SequenceValues<RealVal> zLagValues;
    private double[] zlagPredictorsAndTarget;
    private long pointIndexCur;

    @Override
    public void init(Parameters params, DataInput sharedData) {
        log.info("init AutoRegresiveReduceResult");
        super.init(params, sharedData);
        ParamParser parser = ParamParser.getParser(params);
        redShareData = PPMUtils.readObject(AutoRegresiveRedShareData.class, sharedData);
        arLag = parser.getInt("arLag");
        zlagPredictorsAndTarget = new double[arLag + 1];
        // Sentinel that makes the first record start a new window, because no real point index is
        // expected to equal Integer.MIN_VALUE.
        pointIndexCur = Integer.MIN_VALUE;
        reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));
    }

    @Override
    public void mergeResult(Record record) {
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 1, record, null);

        RealVal zValue = multiRecord.getRealValueList().get(0);
        if (!zValue.isNull()) {
            if (minMaxValue == null) {
                minMaxValue = new MinMaxValues(zValue.getVal());
            } else {
                minMaxValue.update(zValue.getVal());
            }
        }

        // A window belongs to one point only, so that point's records must arrive one after
        // another. If a point reappears after a different point, its window starts empty again.
        long pointIndex = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();
        int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
        if (pointIndexCur != pointIndex) {
            pointIndexCur = pointIndex;
            zLagValues = new SequenceValues<RealVal>(arLag + 1, timeIndex);
        }
        zLagValues.increaseSequence(zValue);

        if (zLagValues.hasInitialValues()) { // Test for trustworthiness
            // Index of the newest value in the window. For example, if lower index is 5 and size
            // is 3, iLagStart = 7.
            int iLagStart = zLagValues.getLowerIndexOfSequences() + zLagValues.getSizeOfSequences() - 1;
            // Only window ends that are absent from the shared record set are accumulated; a hit
            // (index other than -1) skips the update.
            if (redShareData.getRecordsQZ().indexOfRecords((int) pointIndex, iLagStart) == -1) {
                zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagValues.getValue(iLagStart).getVal();
                // Continuing the example with arLag = 2: the target z7 is already in slot 2, then
                // slot 0 gets z6 (lag 1) and slot 1 gets z5 (lag 2).
                for (int i = 0; i < arLag; i++) {
                    iLagStart--;
                    zlagPredictorsAndTarget[i] = zLagValues.getValue(iLagStart).getVal();
                }
                reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
            }
        }
    }

    @Override
    public ACSerializable getReduceResult() {
        // minMaxValue stays null if every z seen was null.
        reducerResult.setMinMaxValue(minMaxValue);
        return reducerResult;
    }

    /**
     * Changes only arLag; the buffer and accumulator created in init keep the length they were
     * given there.
     */
    public void setL(int l) {
        this.arLag = l;
    }
}
