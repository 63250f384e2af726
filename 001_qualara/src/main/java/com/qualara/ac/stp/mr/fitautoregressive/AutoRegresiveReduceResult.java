/*
 * Turns records sorted by point index and then by time index into running statistics over vectors
 * of arLag lagged Z values followed by the current Z, and tracks the smallest and largest non-null
 * Z. init must run before mergeResult, because it reads the shared set of point and time pairs to
 * leave out and the lag, then sizes the buffer and the ProvMeans accumulator. Each point's records
 * must arrive together and in time order, since a new point index restarts the lag window.
 * getReduceResult attaches the min/max to the accumulated state and returns it.
 */
package com.qualara.ac.stp.mr.fitautoregressive;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.MinMaxValues;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.SequenceValues;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @ClassName: AutoRegresiveReduceResult
 * @Package com.qualara.ac.stp.mr.fitautoregressive
 * @Description: Reduce result
 */

public class AutoRegresiveReduceResult extends StpReduceResult {
    private final Logger log = LogManager.getLogger(AutoRegresiveReduceResult.class);
    private AutoRegresiveRedShareData redShareData;
    private ProvMeansState reducerResult;
    private MinMaxValues minMaxValue = null;
    private int arLag;
    

    private SequenceValues<RealVal> zLagValues;
    private double[] zlagPredictorsAndTarget;
    private long pointIndexCur;
    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.stp.mr.results.StpReduceResult#init(com.qualara.analyticframework.api.parameters.Parameters,
     * java.io.DataInput)
     */
    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        log.debug("init AutoRegresiveReduceResult");
        super.init(parameters, sharedData);
        ParamParser parser = ParamParser.getParser(parameters);
        redShareData = STPUtils.readObject( AutoRegresiveRedShareData.class, sharedData);
        arLag=parser.getInt("arLag");
        // Slots 0 to arLag-1 take the lagged values and the last slot takes the target, so arLag =
        // 2 gives three slots.
        zlagPredictorsAndTarget=new double[arLag+1];
        // Sentinel value, so the first record opens a new window unless its point index equals it.
        pointIndexCur=Integer.MIN_VALUE;
        reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.stp.mr.results.StpReduceResult#mergeResult(com.qualara.datarecord.Record)
     */
    @Override
    public void mergeResult(Record record) {
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 1, record,null);
        RealVal zValue=  ((RealVal) multiRecord.getRealValueList().get(0));
        if(!zValue.isNull()){
            // Stays null until a non-null Z arrives, so getReduceResult passes null on when every
            // Z is null.
            if(minMaxValue==null){
                minMaxValue=new MinMaxValues(zValue.getVal());
            }else{
                minMaxValue.update(zValue.getVal());
            }
        }
        long pointIndex = ((IntVal)(IntVal) multiRecord.getSortingFields().get(0)).getVal();
        int timeIndex = (int) ((RealVal)(RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
        // A changed point index starts a fresh window of arLag+1 values anchored at this record's
        // time.
        if (pointIndexCur !=pointIndex) {
            pointIndexCur = pointIndex;
            zLagValues = new SequenceValues<>(arLag+1, timeIndex);
        }
       
        zLagValues.increaseSequence(zValue);
        if (zLagValues.hasInitialValues()) {
            // Index of the newest value in the window: a lower index of 5 and a size of 3 give 7.
            int iLagStart = zLagValues.getLowerIndexOfSequences() + zLagValues.getSizeOfSequences() - 1;
            // Vectors whose point and time appear in the shared records are not accumulated, and
            // -1 means the pair was not found.
            if (redShareData.getRecordsQZ().indexOfRecords((int)pointIndex, iLagStart) == -1) {
                zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagValues.getValue(iLagStart).getVal();
                // Walks backwards in time, so with arLag = 2 and newest time 7 the buffer becomes
                // Z at 6, Z at 5, then Z at 7.
                for (int i = 0; i < arLag; i++) {
                    iLagStart -= 1;
                    zlagPredictorsAndTarget[i] = zLagValues.getValue(iLagStart).getVal();
                }
                reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.stp.mr.results.StpReduceResult#getReduceResult()
     */
    @Override
    public ACSerializable getReduceResult() {
        reducerResult.setMinMaxValue(minMaxValue);
        return reducerResult;
    }

    public void setL(int lag) {
        arLag=lag;
    }

}
