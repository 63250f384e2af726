package com.qualara.ac.ppm.mr.refitarmodel;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.base.SequenceValues;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;

import org.apache.log4j.Logger;

public class RefitArModelReduceResult extends PPMReduceResult {
    /**
     * The logger is keyed to the finalizer class, so reducer messages appear under that logger's
     * name.
     */
    private final static Logger log = Logger.getLogger(RefitArModelFinalizerResult.class);
    // result local store.
    private ProvMeansState reducerResult;
    private int arLag;
    // for retrieved data fields.
    private RefitARModelRedShareData reducerData;

    // temp variables for introducing z_lag (Zi*)
    private double[] zOriginal;// z
    private double[] zTrans;// z-trans
    private SequenceValues<double[]> zLagTransform;
    private int gzCount;// qz size;
    private long reducerKey;
    private int zNum;
    private double[] zlagPredictorsAndTarget;// will be set as slope and target
    private DenseRectMatrix iMiss;
    private DenseRectMatrix iMissTrans;// To store the intervene I*

    public RefitArModelReduceResult() {
    }

    @Override
    public void init(Parameters params, DataInput dataInput) {
        super.init(params, dataInput);
        ParamParser parser = ParamParser.getParser(params);
        // The predictor vector holds arLag lagged values, then gzCount intervention columns, then
        // the target last, e.g. arLag 2 and gzCount 3 give length 6.
        arLag = parser.getInt("arLag");
        reducerData = PPMUtils.readObject(RefitARModelRedShareData.class, dataInput);
        gzCount = reducerData.getRecordsQZ().calculateSize();
        zlagPredictorsAndTarget = new double[arLag + gzCount + 1];
        reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));
        int n = reducerData.getMatHsInv().getNRows();
        zOriginal = new double[n];
        zTrans = new double[n];
        iMiss = new DenseRectMatrix(n, gzCount);
        iMissTrans = new DenseRectMatrix(n, gzCount);
        zNum = 0;
        // Used as a sentinel so the first record always counts as a new block; block ids equal to
        // it would be treated as a continuation.
        reducerKey = Integer.MIN_VALUE;
        log.debug("init RefitArModelReduceResult");
    }

    /**
     * Overriding method responsible for merging the result from the mapper with
     * the result to be provided by this reducer.
     * 
     * Input fields:
     * <ul>
     * <li>KEY: time block ID, then time index and location index.</li>
     * <li>VALUE: z<sub>i</sub> value, with missing values replaced by 0.0</li>
     * </ul>
     */
    @Override
    public void mergeResult(Record record) {
        // Field layout is one sorting field (block id), two secondary fields (time index, location
        // index) and one real value (z_i).
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, 1, record, null);
        long currentReducerKey = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();// block id
        RealVal zValue = (RealVal) multiRecord.getRealValueList().get(0);// z_i
        int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
        long pointIndex = ((IntVal) multiRecord.getSecondarySortingFields().get(1)).getVal();
        // update z_i in the current time window.
        zOriginal[(int) pointIndex] = zValue.getVal();
        zNum++;
        // A new block resets the lag window but keeps zNum, which is not cleared here.
        if (reducerKey != currentReducerKey) {// not within a same time window
            // first block, update all key information and z_lag*
            reducerKey = currentReducerKey;
            zLagTransform = new SequenceValues<double[]>(arLag + 1, timeIndex);
        } else if (zNum >= reducerData.getMatHsInv().getNRows()) {// reach a new time index and update z*lag_* if possible
            zNum = 0;// re-zero count for next timestep
            reducerData.getMatHsInv().computeLV(zOriginal, zTrans);// z*
            zLagTransform.increaseSequence(zTrans);// update zLag sequence; update timeIndex inside
            // Rows are emitted only once arLag + 1 transformed steps exist, so the first arLag
            // steps of each block add no rows.
            if (zLagTransform.hasInitialValues()) {
                // only if arLag successive z_i is calculated
                PPMUtils.setIMissMatrix(reducerData.getRecordsQZ().getLocationsByTime(timeIndex), iMiss);
                reducerData.getMatHsInv().computeLR(iMiss, iMissTrans);
                int n = reducerData.getMatHsInv().getNRows();
                for (int i = 0; i < n; i++) {
                    constructZLagRecord(zLagTransform, iMissTrans.getRow(i), i);
                    // update the cross-products matrix of this time block.
                    reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
                }
            }
        }
    }

    /**
     * Method to construct the correct record to be collected finally. The
     * record is made up with arLag z_lag values, the intervention values and
     * the target.
     */
    private void constructZLagRecord(SequenceValues<double[]> zLagTransform, double[] miss, int locationIndex) {
        // Index of the newest step in the window; the target is taken from it and the lags from
        // the arLag steps before it.
        int iLagStart = zLagTransform.getLowerIndexOfSequences() + zLagTransform.getSizeOfSequences() - 1;
        // With no intervention columns nothing is copied and the target sits directly after the
        // lags.
        if (miss.length > 0)
            System.arraycopy(miss, 0, zlagPredictorsAndTarget, arLag, miss.length);
        zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagTransform.getValue(iLagStart)[locationIndex];

        for (int i = 0; i < arLag; i++) {
            iLagStart--;
            zlagPredictorsAndTarget[i] = zLagTransform.getValue(iLagStart)[locationIndex];
        }
    }

    @Override
    public ACSerializable getReduceResult() {
        log.debug("get RefitArModelReduceResult");
        return reducerResult;
    }

}
