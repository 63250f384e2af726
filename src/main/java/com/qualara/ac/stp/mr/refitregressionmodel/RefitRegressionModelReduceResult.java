/*
 * Accumulates, on the reduce side, provisional means and cross-products for refitting a regression
 * model with a lag read from the arLag parameter. init reads that lag and the shared design data,
 * then sizes the working buffers. mergeResult is called once per sorted record. It groups records
 * by reducer key and time index into per-time matrix sets. Once a time index's set is complete, it
 * subtracts alpha-weighted sets of the earlier lags and merges the outcome into the ProvMeans
 * state. getReduceResult or finish hands back that state with the observed range of each record's
 * last real value.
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

import org.apache.log4j.Logger;

/**
 * A reduce result class granted to train "RefitRegressionModel".
 * Use RAUS to calculate the sufficient stat of X Transpose X (also A Transpose A).
 */
public class RefitRegressionModelReduceResult extends StpReduceResult implements Finishable {
    private static final Logger log = Logger.getLogger(RefitRegressionModelReduceResult.class);

    /**
     * Per-time-index matrix sets for the current reducer key only; cleared when the key changes
     * and trimmed from the oldest end as each lagged combination is produced.
     */
    private transient Map<Integer, RefitRegRedMatrixes> matrixes = new HashMap<Integer, RefitRegRedMatrixes>();

    private RefitRegRedResult reducerResult = null;

    private transient RefitRegressionModelRedShareData shareData = new RefitRegressionModelRedShareData();

    /**
     * Number of earlier time indexes subtracted from each completed one; also the number of
     * complete sets that must precede it before anything is merged.
     */
    private transient int maxTimeLag = 0;

    /**
     * Real values per input record: one per factor, one per covariate, plus a trailing value
     * tracked as y.
     */
    private transient int realValueSize = 0;

    /**
     * Oldest time index still held in matrixes; MAX_VALUE until the first record lowers it.
     */
    private transient int minTimeIndex = Integer.MAX_VALUE;

    /**
     * Running extremes of the last real value over every merged record across all reducer keys,
     * since nothing resets them.
     */
    private transient double yMax = -Double.MAX_VALUE;

    private transient double yMin = Double.MAX_VALUE;

    /**
     * Scratch set that receives a completed time index's matrices and is then differenced in
     * place.
     */
    private RefitRegRedMatrixes matrixCur = null;

    private transient double[] designRowValues = null;

    private transient double[] tempProvRecord = null;

    private transient int curRedKey = Integer.MAX_VALUE;


    public void init(Parameters parameters, DataInput sharedData) {
        super.init(parameters, sharedData);
        ParamParser parser = ParamParser.getParser(parameters);
        this.maxTimeLag = parser.getInt("arLag");

        //read share data
        try {
            shareData.readObject(sharedData);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Example: 2 factors and 3 covariates give realValueSize 6, the count readMultiSortRecord
        // uses to parse each record's real values.
        realValueSize = shareData.getMatDesign().getFactors().size()
                + shareData.getMatDesign().getCovariates().size() + 1;
        reducerResult = new RefitRegRedResult();
        // The ProvMeans width equals the length of tempProvRecord, the buffer each differenced
        // set's contribution is built into before merging.
        reducerResult.setProvMeans(new ProvMeansState(new ProvMeans(shareData.getMatDesign().getNParameters()
                + shareData.getRecordsQ().calculateSize() + 1, false)));

        matrixCur = new RefitRegRedMatrixes(shareData);

        designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];

        tempProvRecord = new double[shareData.getMatDesign().getNParameters()
                + shareData.getRecordsQ().calculateSize() + 1];
        log.debug("init RefitRegressionModelReduceResult");
    }

    public void mergeResult(Record record) {

        // Parses one sort key (the reducer key), two secondary keys (time index as a real,
        // location index as an int) and realValueSize real values.
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, realValueSize, record, null);

        long redKey = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();

        int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();

        int locIndex = (int) ((IntVal) multiRecord.getSecondarySortingFields().get(1)).getVal();

        // A new reducer key discards the previous key's sets so lags never span keys, and
        // minTimeIndex restarts at this record's time index. On the very first record the map is
        // empty, so minTimeIndex is lowered below instead.
        if (curRedKey != redKey && matrixes.size() > 0) {
            log.debug("curRedKey:" + curRedKey + " |redKey:" + redKey);
            matrixes.clear();
            minTimeIndex = timeIndex;
        }
        curRedKey = (int) redKey;
        double[] realValue = new double[multiRecord.getRealValueList().size()];

        for (int i = 0; i < realValue.length; i++) {
            realValue[i] = ((RealVal) multiRecord.getRealValueList().get(i)).getVal();
        }

        //yMax yMin
        if (realValue[realValue.length - 1] > yMax) {
            yMax = realValue[realValue.length - 1];
        }

        if (realValue[realValue.length - 1] < yMin) {
            yMin = realValue[realValue.length - 1];
        }

        // The first record for a time index opens a new set and may lower minTimeIndex.
        if (matrixes.get(timeIndex) == null) {
            matrixes.put(timeIndex, new RefitRegRedMatrixes(shareData));

            if (timeIndex < minTimeIndex) {
                minTimeIndex = timeIndex;

            }
        }

        matrixes.get(timeIndex).update(timeIndex, locIndex, realValue,
                designRowValues, shareData.getMatDesign(), shareData.getRecordsQ());

        //when begin update raus
        if (matrixes.get(timeIndex).updateFinished()) {

            if (log.isDebugEnabled())
                log.debug("Job5 reducer key:" + redKey + " | time index:" + timeIndex + " update finished");

            // curInd counts sets held before this one. Example: maxTimeLag 2, minTimeIndex 5,
            // timeIndex 7 give curInd 2, so sets 6 and 5 are subtracted with alphaArray[0] and
            // alphaArray[1]. Earlier time indexes only wait in the map.
            int curInd = timeIndex - minTimeIndex;
            if (curInd >= maxTimeLag) {
                double[] curXTemp = null;
                double[] preXTemp = null;
                double[] curITemp = null;
                double[] preITemp = null;
                double[] curYTemp = null;
                double[] preYTemp = null;
                double alpha = 0.0d;

                matrixes.get(timeIndex).getMatX().copyTo(matrixCur.getMatX());
                matrixes.get(timeIndex).getMatI().copyTo(matrixCur.getMatI());
                matrixes.get(timeIndex).getMatY().copyTo(matrixCur.getMatY());

                curXTemp = matrixCur.getMatX().getMatrix();
                curITemp = matrixCur.getMatI().getMatrix();
                curYTemp = matrixCur.getMatY().getMatrix();

                for (int i = 0; i < maxTimeLag; i++) {
                    alpha = shareData.getAlphaArray()[i];

                    log.debug("compute X I Y start");
                    preXTemp = matrixes.get(timeIndex - (i + 1)).getMatX().getMatrix();
                    for (int j = 0; j < curXTemp.length; j++) {
                        curXTemp[j] = curXTemp[j] - alpha * preXTemp[j];
                    }

                    preITemp = matrixes.get(timeIndex - (i + 1)).getMatI().getMatrix();
                    for (int j = 0; j < curITemp.length; j++) {
                        curITemp[j] = curITemp[j] - alpha * preITemp[j];
                    }

                    preYTemp = matrixes.get(timeIndex - (i + 1)).getMatY().getMatrix();
                    for (int j = 0; j < curYTemp.length; j++) {
                        curYTemp[j] = curYTemp[j] - alpha * preYTemp[j];
                    }
                    log.debug("compute X I Y end");

                }

                // Drops the oldest set once it has served as a lag; in the example, set 5 goes and
                // minTimeIndex becomes 6.
                matrixes.remove(minTimeIndex);
                minTimeIndex++;

                // The differenced set is multiplied with the shared getMatHInv() matrix before its
                // ProvMeans contribution is built in tempProvRecord and merged.
                matrixCur.multiplyMatHORMatHInvHighSpeed(shareData.getMatHInv());

                log.debug("getProvMeans start");
                reducerResult.getProvMeanState().merge(matrixCur.getProvMeans(tempProvRecord));
            }

        }
    }


    /**
     * Releases the transient working state, stamps the y range onto the result and returns it;
     * mergeResult cannot run afterwards because matrixes is null.
     */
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

    public void setMaxTimeLag(int maxTimeLag) {
        this.maxTimeLag = maxTimeLag;
    }

    /**
     * Performs the same release as getReduceResult and also drops matrixCur. With debug logging
     * on, it reports each result matrix's dimensions and the ProvMeans sizes. It sets the y range
     * and always returns false.
     */
    public boolean finish() {
        log.debug("finish()");
        matrixes = null;
        shareData = null;
        matrixCur = null;
        designRowValues = null;
        tempProvRecord = null;

        int resMatSize = reducerResult.getMatrixes().size();
        if (log.isDebugEnabled()) {
            log.debug("Map< Integer, RefitRegRedMatrixes > size: " + resMatSize);

            for (Map.Entry<Integer, RefitRegRedMatrixes> ent : reducerResult.getMatrixes().entrySet()) {
                log.debug("RefitRegRedMatrixes:" + ent.getKey());
                log.debug("----matX row=" + ent.getValue().getMatX().getNRows() + "|matX col=" + ent.getValue().getMatX().getNCols());
                log.debug("----matY row=" + ent.getValue().getMatY().getNRows() + "|matY col=" + ent.getValue().getMatY().getNCols());
                log.debug("----matI row=" + ent.getValue().getMatI().getNRows() + "|matI col=" + ent.getValue().getMatI().getNCols());
            }
            if (reducerResult.getProvMeanState().getProvMeans().getMeans() != null) {
                log.debug("reducerResult ProvMeans meansArray size:" + reducerResult.getProvMeanState().getProvMeans().getMeans().length);
            }
            if (reducerResult.getProvMeanState().getProvMeans().getXProds() != null) {
                log.debug("reducerResult ProvMeans XProds(SymMat) row:" + reducerResult.getProvMeanState().getProvMeans().getXProds().getNRows());
            }

        }
        reducerResult.setyMax(yMax);
        reducerResult.setyMin(yMin);
        return false;
    }
}
