/*
 * Reduces the mapped values into lagged regression statistics. Records must arrive grouped by
 * point index and ordered by time. Each new point restarts a sequence window of arLag + 1 values.
 * Once the window reports initial values, the newest value and the arLag values before it form one
 * row, with predictors first and target last. That row is added to a ProvMeans accumulator unless
 * the reduce share data lists the same point and time. The minimum and maximum of every non-null
 * value are tracked across all records and attached to the result in getReduceResult.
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

import org.apache.log4j.Logger;

/**
 * This class responses to collect all the points associated with the same location.
 */
public class AutoRegresiveReduceResult extends PPMReduceResult {

    private final Logger log = Logger.getLogger(AutoRegresiveReduceResult.class);
    private AutoRegresiveRedShareData redShareData;

    private MinMaxValues minMaxValue = null;
    private int arLag;

    private SequenceValues<RealVal> zLagValues;
    private double[] zlagPredictorsAndTarget;
    private long pointIndexCur;
    private ProvMeansState reducerResult;


    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        log.info("init AutoRegresiveReduceResult");
        super.init(parameters, sharedData);
        final ParamParser parser = ParamParser.getParser(parameters);

        redShareData = PPMUtils.readObject(AutoRegresiveRedShareData.class, sharedData);
        arLag = parser.getInt("arLag");
        zlagPredictorsAndTarget = new double[arLag + 1];
        // The sentinel differs from any real point index, so the first record always opens a new
        // sequence.
        pointIndexCur = Integer.MIN_VALUE;
        // The accumulator width matches the row buffer: arLag predictors plus one target.
        reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));
    }

    @Override
    public void mergeResult(Record record) {
        // Layout is one sort field, one secondary sort field and one real value, as written by the
        // map side.
        final MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 1, record, null);
        final RealVal zValue = (RealVal) multiRecord.getRealValueList().get(0);
        // Null values are left out of the min/max but still enter the lag sequence below.
        if (!zValue.isNull()) {
            if (this.minMaxValue == null) {
                this.minMaxValue = new MinMaxValues(zValue.getVal());
            } else {
                this.minMaxValue.update(zValue.getVal());
            }
        }

        final long pointIndex = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();
        // The time is carried as a real value and truncated to an int to index the sequence.
        final int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();

        // A new point index starts a fresh window at this time, so lags never span two points.
        if (pointIndexCur != pointIndex) {
            pointIndexCur = pointIndex;
            zLagValues = new SequenceValues<>(arLag + 1, timeIndex);
        }
        
        zLagValues.increaseSequence(zValue);
        if (zLagValues.hasInitialValues()) {
            // Index of the newest value. For example, a lower index of 5 and a size of 3 give 7.
            int iLagStart = zLagValues.getLowerIndexOfSequences() + zLagValues.getSizeOfSequences() - 1;
            // A result of -1 means the point and newest time are not in recordsQZ; only then is
            // the row accumulated.
            if (redShareData.getRecordsQZ().indexOfRecords((int) pointIndex, iLagStart) == -1) {
                zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagValues.getValue(iLagStart).getVal();
                // With arLag = 2 and a newest index of 7, the target is value 7, slot 0 gets value
                // 6 and slot 1 gets value 5.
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
        // The min/max stays null if no non-null value was merged.
        reducerResult.setMinMaxValue(this.minMaxValue);
        return reducerResult;
    }

    /**
     * Changes only the lag; the row buffer and accumulator keep the width set in init.
     */
    public void setL(int l) {
        this.arLag = l;
    }

}
