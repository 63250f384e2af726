/*
 * Sequences the map-reduce jobs of a TCM score run and gathers the forecasts they return. init
 * counts the jobs and picks the first one. A driver then loops: it reads getCurMRJobType, passes
 * getForecastedData to the job, and feeds the result records to postMR, which stores values per
 * series and calls getNextJob, until getFinished is true. Jobs run RE_ESTIMATE, then FORECAST once
 * per step or once for a multi-step forecast, then FIT or OUTPUT, then UNKNOWN. forecastedValues,
 * hasForecastSteps and modelLag are the state carried between jobs.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mapper.ForecastMultiStepsResult;
import com.qualara.ac.tcm.score.mapper.ForecastOneStepResult;
import com.qualara.ac.tcm.score.mr.MRJobType;
import com.qualara.ac.tcm.score.mr.TCMScoreSharedData;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TCM score algorithm context
 * 
 */
public class TCMScoreAlgorithm {
    /**
     * Input parameters.
     */
    private TCMScoreSettings settings = null;
    /**
     * Variable list.
     */
    private VarList varList = null;
    /**
     * Current mr job type.
     */
    private MRJobType curJobType = MRJobType.UNKNOWN;
    /**
     * The total number of mr jobs for the score algorithm.
     */
    private int numOfMRJobs = 0;
    /**
     * Forecasted values. Key is series ID, value is forecasted value.
     */
    private Map<FieldID, double[]> forecastedValues = null;

    /**
     * The forecast span.
     */
    private int forecastSpan = 1;

    /**
     * The steps which has been forecasted.
     */
    private int hasForecastSteps = 0;

    /**
     * Model lag.
     */
    private int modelLag = 0;

    /**
     * Neither constructor sets up the job state; init must run before the job methods, since
     * forecastedValues stays null until then.
     */
    public TCMScoreAlgorithm(TCMScoreSettings settings, VarList varList, CancelInfo cancelInfo,
            ApplicationInfo appInfo) {
        this.settings = settings;
        this.varList = varList;
    }

    public TCMScoreAlgorithm(TCMScoreSettings settings, VarList varList) {
        this.settings = settings;
        this.varList = varList;
    }

    /**
     * Init basic parameters for tcm score algorithm
     */
    public void init() {
        // Counts one job for re-estimation, one per forecast step, and one final FIT or OUTPUT
        // job. For example, re-estimate plus a 3-step forecast without fit gives 1 + 3 + 1 = 5:
        // RE_ESTIMATE, three FORECAST jobs, then OUTPUT. The count assumes one FORECAST job per
        // step, so a multi-step forecast runs fewer jobs than this hint.
        forecastSpan = settings.getForecastSpan();
        if (settings.isReestimate()) {
            ++numOfMRJobs;
        }
        if (settings.isForecast()) {
            numOfMRJobs += forecastSpan;
        }
        if (settings.isFit() || settings.isForecast()) {
            ++numOfMRJobs;
        }
        forecastedValues = new HashMap<FieldID, double[]>();

        curJobType = getFirstJob();
    }

    /**
     * Get the first mr job.
     * 
     * @return
     */
    private MRJobType getFirstJob() {
        // Later checks override earlier ones, so the first job is RE_ESTIMATE if requested, else
        // FORECAST, else FIT. With none of the three, the result is UNKNOWN and getFinished is
        // true at once.
        MRJobType firstJob = MRJobType.UNKNOWN;
        if (settings.isFit()) {
            firstJob = MRJobType.FIT;
        }

        if (settings.isForecast()) {
            firstJob = MRJobType.FORECAST;
        }

        if (settings.isReestimate()) {
            firstJob = MRJobType.RE_ESTIMATE;
        }
        if (firstJob.equals(MRJobType.UNKNOWN)) {
            // TODO: issue error.
        }
        return firstJob;
    }

    /**
     * Get current mr job type.
     * 
     * @return
     */
    public MRJobType getCurMRJobType() {
        return curJobType;
    }

    /**
     * Get finished state for tcm score algorithm.
     * 
     * @return
     */
    public boolean getFinished() {
        // UNKNOWN doubles as the finished state, so this is also true before init and whenever no
        // first job could be chosen.
        return curJobType.equals(MRJobType.UNKNOWN);
    }

    /**
     * Calculate the next job based on current job.
     */
    public void getNextJob() {
        // Starts from UNKNOWN, so any current state not matched below, including UNKNOWN itself,
        // ends the run.
        MRJobType nextJob = MRJobType.UNKNOWN;
        // After re-estimation, forecasting takes precedence over fitting; with neither set, the
        // run ends.
        if (curJobType.equals(MRJobType.RE_ESTIMATE)) {
            if (settings.isForecast()) {
                nextJob = MRJobType.FORECAST;
            } else if (settings.isFit()) {
                nextJob = MRJobType.FIT;
            }
        }

        if (curJobType.equals(MRJobType.FORECAST)) {
            // FORECAST repeats until hasForecastSteps reaches the span; then FIT follows if
            // fitting was requested, otherwise OUTPUT. For example, with span 2 and no fit, the
            // job after the first step is FORECAST and the job after the second is OUTPUT.
            if (reachForecastSpan()) {
                if (settings.isFit()) {
                    nextJob = MRJobType.FIT;
                } else {
                    nextJob = MRJobType.OUTPUT;
                }
            } else {
                nextJob = MRJobType.FORECAST;
            }
        }

        // FIT and OUTPUT are both terminal, so a run never does both.
        if (curJobType.equals(MRJobType.FIT) || curJobType.equals(MRJobType.OUTPUT)) {
            nextJob = MRJobType.UNKNOWN;
        }
        curJobType = nextJob;
    }

    /**
     * Get the forecasted values.
     * 
     * @param targetList
     * @return
     */
    public ACSerializable getForecastedData(List<String> targetList) {
        // The first forecast step gets a lag of 0; later steps pass the model lag captured from
        // the first results.
        int lags = 0;
        if (hasForecastSteps > 0) {
            lags = modelLag;
        }
        ACSerializable mapperInput = null;

        boolean isOutput = false; // whether it is output job.
        // Flags the shared data as being for the output job once all span steps are done.
        if (hasForecastSteps >= settings.getForecastSpan()) {
            isOutput = true;
        }

        // With no target list, the whole forecastedValues map is passed on; otherwise only the
        // listed series are passed.
        if (targetList == null) {
            mapperInput = new TCMScoreSharedData(hasForecastSteps, lags, forecastedValues,
                    settings.getForecastInterval(), isOutput);
        } else {
            Map<FieldID, double[]> targetForecastedVals = new HashMap<FieldID, double[]>();
            for (String targetName : targetList) {
                // Each name is a '-' separated list of integers forming the FieldID, so "2-0-5"
                // becomes {2, 0, 5}. A non-numeric part makes Integer.parseInt throw
                // NumberFormatException, and a series with no forecast yet is put with a null
                // array.
                String[] strValues = targetName.split("-");
                int[] fieldValues = new int[strValues.length];
                for (int i = 0; i < strValues.length; i++) {
                    fieldValues[i] = Integer.parseInt(strValues[i]);
                }
                FieldID fieldID = new FieldID(fieldValues);
                targetForecastedVals.put(fieldID, forecastedValues.get(fieldID));
            }
            mapperInput = new TCMScoreSharedData(hasForecastSteps, lags, targetForecastedVals,
                    settings.getForecastInterval(), isOutput);
        }
        return mapperInput;
    }

    /**
     * After map-reduce job, read the result from the iterator.
     * 
     * @param iter
     *            The iterator for reading the information of job result.
     * @param targetPredictGraph
     *            The graph of each target and its corresponding predictors.
     */
    public void postMR(RecordIterator iter, TargetPredictorGraph targetPredictGraph, VarList builtModelVarList) {
        // A multi-step result carries values for all remaining steps at once, so hasForecastSteps
        // jumps straight to the span afterwards. A one-step result fills a single step and
        // advances the counter by one.
        if (settings.isMultiStpesForecast()) {
            while (iter.hasNext()) {
                ForecastMultiStepsResult forecastRes = ACSerializationUtils.readObject(
                        ForecastMultiStepsResult.class, (Record) iter.next());

                TCMScoreUtils.checkStatus(forecastRes.getErrCode());
                FieldID name = forecastRes.getName();

                // modelLag keeps the first non-zero lag read during the first step; later records
                // and later steps leave it unchanged.
                if (hasForecastSteps == 0 && modelLag == 0) {
                    this.modelLag = forecastRes.getModelLag();
                }

                double[] forecastedVal = forecastRes.getForecastedVal();
                double[] forecastedVariance = forecastRes.getForecastedVariance();

                if (settings.getForecastInterval()) {
                    // (forecastSpan * 2 + 1): for merging output and collect all results together
                    if (this.forecastedValues.containsKey(name)) {
                        // For a series already present, only steps from hasForecastSteps to the
                        // end are written, reading the result arrays from index 0. For example,
                        // with span 3 and one step done, steps 1 and 2 take forecastedVal[0] and
                        // forecastedVal[1].
                        for (int i = hasForecastSteps; i < forecastSpan; i++) {
                            this.forecastedValues.get(name)[1 + i * 2] = forecastedVal[i - hasForecastSteps];
                            this.forecastedValues.get(name)[1 + i * 2 + 1] = forecastedVariance[i - hasForecastSteps];
                        }
                    } else {
                        // A new series gets 2*span+1 slots: df at index 0, then the value and
                        // variance of step i at 1+2i and 2+2i. With span 2 that is [df, v0, var0,
                        // v1, var1]. A new series is filled from step 0, whatever hasForecastSteps
                        // is.
                        double[] allValues = new double[forecastSpan * 2 + 1];
                        allValues[0] = forecastRes.getDf();
                        for (int i = 0; i < forecastSpan; i++) {
                            allValues[1 + i * 2] = forecastedVal[i];
                            allValues[1 + i * 2 + 1] = forecastedVariance[i];
                        }
                        this.forecastedValues.put(name, allValues);
                    }
                } else {
                    if (this.forecastedValues.containsKey(name)) {
                        for (int i = hasForecastSteps; i < forecastSpan; i++) {
                            this.forecastedValues.get(name)[i] = forecastedVal[i - hasForecastSteps];
                        }
                    } else {
                        // Without intervals the array holds one value per step, indexed by step
                        // number.
                        double[] allValues = new double[forecastSpan];
                        for (int i = 0; i < forecastSpan; i++) {
                            allValues[i] = forecastedVal[i];
                        }
                        this.forecastedValues.put(name, allValues);
                    }
                }
            }
            hasForecastSteps = settings.getForecastSpan();
        } else {// one step forecast
            List<FieldID> forecastFailedTargetList = new ArrayList<FieldID>();
            while (iter.hasNext()) {
                ForecastOneStepResult forecastRes = ACSerializationUtils.readObject(ForecastOneStepResult.class,
                        (Record) iter.next());

                // Error code 4 only marks the target as failed: it is not passed to checkStatus,
                // and the record's value and variance are still stored below.
                if (forecastRes.getErrorCode() == 4) {
                    forecastFailedTargetList.add(forecastRes.getName());
                } else {
                    TCMScoreUtils.checkStatus(forecastRes.getErrorCode());
                }
                FieldID name = forecastRes.getName();

                double value = forecastRes.getForecastedValue();
                double variance = forecastRes.getForecastedVariance();

                if (hasForecastSteps == 0 && modelLag == 0) {
                    this.modelLag = forecastRes.getModelLag();
                }

                if (settings.getForecastInterval()) {
                    // (forecastSpan * 2 + 1): for merging output and collect all results together
                    if (this.forecastedValues.containsKey(name)) {
                        // Only the slots of the current step are written; for example, at step
                        // index 1 the value goes to index 3 and the variance to index 4.
                        this.forecastedValues.get(name)[1 + hasForecastSteps * 2] = value;
                        this.forecastedValues.get(name)[1 + hasForecastSteps * 2 + 1] = variance;
                    } else {
                        double[] allValues = new double[forecastSpan * 2 + 1];
                        allValues[0] = forecastRes.getDf();
                        allValues[1 + hasForecastSteps * 2] = value;
                        allValues[1 + hasForecastSteps * 2 + 1] = variance;
                        this.forecastedValues.put(name, allValues);
                    }
                } else {
                    if (this.forecastedValues.containsKey(name)) {
                        this.forecastedValues.get(name)[hasForecastSteps] = value;
                    } else {
                        double[] allValues = new double[forecastSpan];
                        // The other steps of a new series stay 0.0 until later jobs fill them.
                        allValues[hasForecastSteps] = value;
                        this.forecastedValues.put(name, allValues);
                    }
                }
            }

            // If only part of the series failed to be forecasted, only send warning message.
            if (forecastFailedTargetList.size() > 0) {
                // The failed list counts this job's code-4 records and is compared with the number
                // of all target series in the graph.
                if (forecastFailedTargetList.size() >= targetPredictGraph.getAllTargetSeries().size()) {
                    // None of the series can be forecasted successfully, so report error
                    TCMScoreUtils.checkStatus(1);
                } else {
                    List<List<String>> decodedFailedTargetList = TCMScoreUtils.getDecodedTimeSeriesList(
                            forecastFailedTargetList, settings, builtModelVarList);
                    StringBuilder warnMsg = TCMScoreUtils.changeSeriesListToString(decodedFailedTargetList);

                    TCMScoreUtils.sendWarningMessage(settings.getMessageService(),
                            Messages.NOT_ENGOUGH_PREDICTOR_DATA_FOR_TARGETS, warnMsg);
                }
            }
            // Advanced once per one-step job, after all of its records, so every record of a job
            // is stored at the same step index.
            ++hasForecastSteps;
        }

        // The next job is chosen after the counter update, so the span check sees the step just
        // finished.
        getNextJob();
    }

    /**
     * Get the finish state of forecast jobs.
     * 
     * @return
     */
    public boolean getForecastFinished() {
        return hasForecastSteps >= forecastSpan;
    }

    /**
     * Export prediction result. Does nothing.
     */
    public void exportPredictionResult() {
    }

    /**
     * Gets current forecast step.
     * 
     * @return
     */
    public int getCurForecastStep() {
        // One-based: with no steps done, the current step is 1.
        return hasForecastSteps + 1;
    }

    /**
     * Get the forecasted steps.
     * 
     * @return
     */
    public int getForecastedSteps() {
        return hasForecastSteps;
    }

    /**
     * Set the forecasted steps.
     * 
     * @param hasForecastSteps
     */
    public void setForecastedSteps(int hasForecastSteps) {
        this.hasForecastSteps = hasForecastSteps;
    }

    /**
     * Whether reach forecast span.
     * 
     * @return
     */
    public boolean isReachForecastSpan() {
        // Unlike reachForecastSpan, this tests equality, so it is false once setForecastedSteps
        // moves the count past the span, for example 5 with span 3.
        return hasForecastSteps == forecastSpan;

    }

    /**
     * Get the model lag.
     * 
     * @return
     */
    public int getModelLag() {
        return modelLag;
    }

    /**
     * Set the model lag.
     * 
     * @param modelLag
     */
    public void setModelLag(int modelLag) {
        this.modelLag = modelLag;
    }

    /**
     * Whether reach forecast span.
     * 
     * @return
     */
    private boolean reachForecastSpan() {
        return hasForecastSteps >= forecastSpan;
    }

    /**
     * Get the total number of mr jobs.
     * 
     * @return Number of mr jobs.
     */
    public int getNumOfJobsHint() {
        return numOfMRJobs;
    }

    /**
     * @return true if is running the last forecast step; return false otherwise
     */
    public boolean isLastForecastStep() {
        // True when exactly span minus one steps are done; with span 3, that is after two steps.
        return getCurForecastStep() == forecastSpan;
    }

}
