/*
 * Reduces keyed records into one set of cross-product statistics for a regression refit with an
 * autoregressive lag. mergeResult reads each record's key, time index and location index, and
 * groups the rows into per-time RefitRegRedMatrixes slices. When a slice holds every location and
 * enough earlier slices are buffered, mergeResult subtracts the alpha-weighted earlier slices and
 * multiplies the difference by the shared inverse matrix. It then folds the rows into the
 * ProvMeans of reducerResult. init must run first, and getReduceResult or finish releases the
 * buffers and stores the observed range of the last value.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.Finishable;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefitRegressionModelReduceResult extends StpReduceResult implements Finishable{

    private static final Logger log = LogManager
            .getLogger(RefitRegressionModelReduceResult.class);

    /**
     * Buffered time slices of the current reduce key, keyed by time index.
     */
    private transient Map< Integer, RefitRegRedMatrixes > matrixes = new HashMap< Integer, RefitRegRedMatrixes >();
    private RefitRegRedResult reducerResult = null;
    private transient RefitRegressionModelRedShareData shareData = new RefitRegressionModelRedShareData();
    /**
     * Number of earlier slices subtracted from each slice, read from the arLag parameter.
     */
    private transient int maxTimeLag = 0;
    /**
     * Count of real values per record: one per factor, one per covariate, plus a trailing value
     * whose range is kept in yMax and yMin.
     */
    private transient int realValueSize = 0;
    /**
     * Oldest buffered time index; it starts at Integer.MAX_VALUE so that the first slice created
     * lowers it.
     */
    private transient int minTimeIndex = Integer.MAX_VALUE;
    
    /**
     * Running range of each record's last value across all keys; it is not reset when the key
     * changes.
     */
    private transient double yMax = - Double.MAX_VALUE;
    private transient double yMin = Double.MAX_VALUE;
    
    /**
     * Scratch slice that receives the copy of the current slice and the lag differencing, so the
     * buffered slices stay unchanged for later lags.
     */
    private RefitRegRedMatrixes matrixCur = null;
    private transient double[] designRowValues = null;
    private transient double[] tempProvRecord = null;

    /**
     * Key of the records being buffered; the map is empty on the first record, so no clear happens
     * then.
     */
    private transient int curRedKey = Integer.MAX_VALUE;
    
    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        super.init(parameters, sharedData);
        ParamParser parser = ParamParser.getParser(parameters);
        maxTimeLag = parser.getInt("arLag");
        // On an IOException the stack trace is printed and init goes on with whatever shareData
        // holds.
        try {
            shareData.readObject(sharedData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        realValueSize =   shareData.getMatDesign().getFactors().size()
                        + shareData.getMatDesign().getCovariates().size() + 1;
        // The accumulator width (parameters plus queue size plus one) matches the width used by
        // RefitRegRedMatrixes.getProvMeans, so the per-slice statistics can be merged into it.
        reducerResult = new RefitRegRedResult();
        reducerResult.setProvMeans(new ProvMeansState(
                new ProvMeans(shareData.getMatDesign().getNParameters()
                        + shareData.getRecordsQ().calculateSize() + 1, false)));
        matrixCur = new RefitRegRedMatrixes(shareData);
        // One slot per design parameter plus the response, as RefitRegRedMatrixes.update expects.
        designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];
        tempProvRecord = new double[shareData.getMatDesign().getNParameters()
                + shareData.getRecordsQ().calculateSize() + 1];
        
        log.debug("init RefitRegressionModelReduceResult");

    }

    @Override
    public void mergeResult(Record record) {
        // Reads one sorting field (the reduce key), then two secondary sorting fields (time index
        // stored as a real, then location index), then realValueSize real values.
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2,
                realValueSize, record, null);
        long redKey = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();
        int timeIndex = (int) ((RealVal) multiRecord
                .getSecondarySortingFields().get(0)).getVal();
        int locIndex = (int) ((IntVal) multiRecord.getSecondarySortingFields()
                .get(1)).getVal();
        
        // A new key starts a fresh series: the buffered slices of the old key are dropped and the
        // oldest index restarts at this record's time.
        if(curRedKey != redKey && matrixes.size() > 0) {
            if(log.isDebugEnabled()) {
                log.debug("curRedKey:" + curRedKey + " |redKey:" + redKey);
            }
            matrixes.clear();
            minTimeIndex = timeIndex;
        }
        curRedKey = (int)redKey;
        
        double[] realValue = new double[multiRecord.getRealValueList().size()];
        for (int i = 0; i < realValue.length; i++) {
            realValue[i] = ((RealVal) multiRecord.getRealValueList().get(i))
                    .getVal();
        }
        // Track the range of the last value of the record
        if(realValue[realValue.length - 1] > yMax) {
            yMax = realValue[realValue.length - 1];
        }
        if(realValue[realValue.length - 1] < yMin) {
            yMin = realValue[realValue.length - 1];
        }
        
        // The first record of a time index creates its slice; rows are then appended in arrival
        // order.
        if (matrixes.get(timeIndex) == null) {
            matrixes.put(timeIndex, new RefitRegRedMatrixes(shareData));
            if(timeIndex < minTimeIndex) {
                minTimeIndex = timeIndex;
            }
        }
        matrixes.get(timeIndex).update(timeIndex, locIndex, realValue,
                designRowValues, shareData.getMatDesign(),
                shareData.getRecordsQ());

        if (matrixes.get(timeIndex).updateFinished()) {
            if (log.isDebugEnabled()) {
                log.debug("Job5 reducer key:"+redKey+" | time index:" + timeIndex
                        + " update finished");
            }
            int curInd = timeIndex - minTimeIndex;
            if(curInd >= maxTimeLag) {
                double[] curXTemp = null;
                double[] preXTemp = null;
                double[] curITemp = null;
                double[] preITemp = null;
                double[] curYTemp = null;
                double[] preYTemp = null;
                double alpha = 0;
                // Copied into the scratch slice so that the stored slice keeps its original values
                // for use as a lag of later slices.
                matrixes.get( timeIndex ).getMatX().copyTo( matrixCur.getMatX() );
                matrixes.get( timeIndex ).getMatI().copyTo( matrixCur.getMatI() );
                matrixes.get( timeIndex ).getMatY().copyTo( matrixCur.getMatY() );
                curXTemp = matrixCur.getMatX().getMatrix();
                curITemp = matrixCur.getMatI().getMatrix();
                curYTemp = matrixCur.getMatY().getMatrix();
                
                // Subtract the alpha-weighted matrices of the previous time lags
                for(int i = 0; i < maxTimeLag; i++) {
                    alpha = shareData.getAlphaArray()[i];
                    log.debug("compute X I Y start");
                    preXTemp = matrixes.get(timeIndex - (i + 1)).getMatX().getMatrix();
                    for( int j = 0; j < curXTemp.length; j++ ) {
                        curXTemp[j] -= alpha * preXTemp[j];
                    }
                    
                    preITemp = matrixes.get(timeIndex - (i + 1)).getMatI().getMatrix();
                    for( int j = 0; j < curITemp.length; j++ ) {
                        curITemp[j] -= alpha * preITemp[j];
                    }
                    preYTemp = matrixes.get(timeIndex - (i + 1)).getMatY().getMatrix();
                    for( int j = 0; j < curYTemp.length; j++ ) {
                        curYTemp[j] -= alpha * preYTemp[j];
                    }
                    log.debug("compute X I Y end");                  
                }
                
                // Dropping the oldest slice after each output moves the window one step per
                // completed slice.
                matrixes.remove(minTimeIndex);
                minTimeIndex++;
                
                // Uses the in-place overload, so the matrices of matrixCur are replaced by the
                // products before their rows are folded.
                matrixCur.multiplyMatHORMatHInvHighSpeed( shareData.getMatHInv());
                
                log.debug("getProvMeans start");
                // Each processed slice adds its rows as observations to the single accumulator of
                // this reducer.
                reducerResult.getProvMeanState().merge(matrixCur.getProvMeans(tempProvRecord));
            }
        }
    }

    /**
     * Releases the per-run buffers and attaches the response range. After this call mergeResult
     * can no longer be used, because matrixes and shareData are null.
     */
    @Override
    public ACSerializable getReduceResult() {
        log.debug("get RefitRegressionModelReduceResult");
        matrixes = null;
        shareData = null;
        designRowValues = null;
        tempProvRecord = null;
        reducerResult.setyMax(yMax);
        reducerResult.setyMin(yMin);
        return reducerResult;
    }

    public int getMaxTimeLag() {
        return maxTimeLag;
    }

    /**
     * Changes only how many earlier slices later mergeResult calls subtract; the alpha array from
     * the share data must cover that many.
     */
    public void setMaxTimeLag(int maxTimeLag) {
        this.maxTimeLag = maxTimeLag;
    }

    /**
     * Releases the same buffers as getReduceResult and also drops matrixCur. The debug block
     * reports the sizes of the matrices held in reducerResult and of its accumulator. Always
     * returns false.
     */
    @Override
    public boolean finish() {
        log.debug("finish()");
        matrixes = null;
        shareData = null;
        matrixCur = null;
        designRowValues = null;
        tempProvRecord = null;
        int resMatSize = reducerResult.getMatrixes().size();
        if(log.isDebugEnabled()) {
        log.debug("Map< Integer, RefitRegRedMatrixes > size: " + resMatSize);
        
            for(Map.Entry<Integer, RefitRegRedMatrixes> ent : reducerResult.getMatrixes().entrySet()) {
                log.debug("RefitRegRedMatrixes:" + ent.getKey());
                log.debug("----matX row="+ent.getValue().getMatX().getNRows() + "|matX col="+ent.getValue().getMatX().getNCols());
                log.debug("----matY row="+ent.getValue().getMatY().getNRows() + "|matY col="+ent.getValue().getMatY().getNCols());
                log.debug("----matI row="+ent.getValue().getMatI().getNRows() + "|matI col="+ent.getValue().getMatI().getNCols());
            }
            if(reducerResult.getProvMeanState().getProvMeans().getMeans()!=null) {
                log.debug("reducerResult ProvMeans meansArray size:"+reducerResult.getProvMeanState().getProvMeans().getMeans().length);
            }
            if(reducerResult.getProvMeanState().getProvMeans().getXProds()!=null) {
                log.debug("reducerResult ProvMeans XProds(SymMat) row:"+reducerResult.getProvMeanState().getProvMeans().getXProds().getNRows());
            }
        }
        
        reducerResult.setyMax(yMax);
        reducerResult.setyMin(yMin);
        return false;
    }

}
