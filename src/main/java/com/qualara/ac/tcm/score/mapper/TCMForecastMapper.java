/*
 * Produces time-series forecasts by applying linear lag models, multi-predictor TCM models and
 * single-predictor AR models, to windows of recent input values and earlier forecasts. After
 * construction, init() reads the current step and any shared forecasts. forecastValues() then
 * fills oneStepResult, and in multi-step mode also multiStepsResult across steps. getResult()
 * turns those arrays into serializable results keyed by series name. A second path, start()
 * followed by getForecastResultIterable(), reads predictor records grouped by key and forecasts
 * each key with a fresh ModelManager. All paths share modelMgr, which holds the models, predictor
 * windows and forecast variances, and they record failures under a series id whose parts are all
 * -1.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.model.ARScoreModel;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.Predictor;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;
import com.qualara.ac.tcm.score.mr.TCMScoreSharedData;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.ac.tcm.score.translator.TCMScoreException;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TCMForecastMapper
 * <p>
 * 
 * This class is the Mapper class of TCMForecast
 */
public class TCMForecastMapper {
    private static Logger log = LogManager.getLogger(TCMForecastMapper.class);
    private TCMScoreSettings settings = null;
    private List<String> entryList = null;
    private ReadableContainer tcmXMLCon = null;
    /**
     * Serialized shared data, decoded in init() only when tsSharedData was not supplied directly.
     */
    private DataInput sharedData = null;
    private RecordChannel inputRecordChannel = null;
    private ModelManager modelMgr = null;
    /**
     * Step number taken from settings in init(); a value above zero means earlier steps were
     * already forecast and their values must be read from shared data.
     */
    private int currenForecastStepNO = 0;
    /**
     * First step handled by the multi-step loop; it stays 1 unless init() sees multi-step mode,
     * and then it takes the current step from settings.
     */
    private int multiStepsBeginNO = 1;
    /**
     * Values forecast by earlier steps, per series id, read from shared data; its layout depends
     * on interval mode and is read differently by getDataFromInputAndForecastedVal,
     * getDataFromForecastedVal and getVarianceVals.
     */
    private Map<FieldID, double[]> forecastedVals = null;
    /**
     * Per-series result of the current step, laid out as [errCode, lag, type flag (1 TCM, 0 AR),
     * value, variance, df], with only the first four slots present when intervals are off.
     */
    private Map<FieldID, double[]> oneStepResult = new HashMap<FieldID, double[]>();
    /**
     * Per-series result over all steps, laid out as [errCode, lag, df, type flag] followed by one
     * value per step, or by value/variance pairs when intervals are on.
     */
    private Map<FieldID, double[]> multiStepsResult = new HashMap<FieldID, double[]>();
    /**
     * Window length for predictor data; 20 until a ModelManager has loaded models and reports its
     * own maximum lag.
     */
    private int maxModelLag = 20;
    private boolean isLastStep = false;
    /**
     * When true, getModels loads models for each target in selectedTargets instead of the whole
     * entryList.
     */
    private boolean isSelectedTargets = false;
    private Map<String, List<String>> selectedTargets = null;
    /**
     * Dimension field indexes followed by the metric field index as the last element, which is
     * passed to SeriesRecordIterator separately.
     */
    private int[] dimMetricFieldIndex = null;
    /**
     * All entries of dimMetricFieldIndex except the last; it stays null when that array holds only
     * one index.
     */
    private List<Integer> dimFieldIndex = null;
    private int valuesFieldIndex = -1;
    private boolean isEncoded = false;
    private VarList inputDataVarList = null;
    private VarList builtModelVarList = null;
    private TargetPredictorGraph targetPredictGraph = null;
    /**
     * Iterator over SelectedPredictorsData records in the per-key path, opened by start() and
     * advanced by getDataFromNewKey.
     */
    private RecordIterator curReducerInputIter = null;
    /**
     * Look-ahead record: the first record of the next key still to forecast, or null once the
     * input is used up.
     */
    private SelectedPredictorsData curPredictorsData = null;
    /**
     * Key name to the list of target entries to load for that key; set only in init() when a
     * decoded TCMScoreSharedData was passed in.
     */
    private Map<String, List<String>> keyTargetsInfo = null;
    TCMScoreSharedData tsSharedData = null;

    /**
     * default constructor
     */
    public TCMForecastMapper() {
    }

    /**
     * 
     * constructor
     * 
     * @param settings
     *            the parameter settings
     * @param inputDataVarList
     *            the variable list of input data
     * @param entryList
     *            the list of target names and predictors names
     * @param tcmxmlCon
     *            the container which stores the pmml strings
     * @param builtModelVarList
     *            thevariable list of the built models
     * @param sharedDataInput
     *            the shared data among the main M/R job and sub M/R jobs
     * @param inputRecordChannel
     *            the input channel.
     */
    public TCMForecastMapper(TCMScoreSettings settings, VarList inputDataVarList, List<String> entryList, ReadableContainer tcmxmlCon,
            VarList builtModelVarList, DataInput sharedDataInput, RecordChannel inputRecordChannel) {
        // Leaves targetPredictGraph null, so forecastARModels forecasts every AR model without
        // checking whether its series is a target.
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.entryList = entryList;
        this.tcmXMLCon = tcmxmlCon;
        this.builtModelVarList = builtModelVarList;
        this.sharedData = sharedDataInput;
        this.inputRecordChannel = inputRecordChannel;
        // Splits the dimension/metric index array; for example {2, 5, 7} gives dimFieldIndex [2,
        // 5], and 7 is used as the metric field when reading series.
        this.dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        if (this.dimMetricFieldIndex.length > 1) {
            this.dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < this.dimMetricFieldIndex.length - 1; i++) {
                this.dimFieldIndex.add(this.dimMetricFieldIndex[i]);
            }
        }
        this.valuesFieldIndex = settings.getValueFieldIndex();
        this.isEncoded = settings.isDataEncoded();
        // Built once here with all variable lists; createNewModelMgr replaces it for each key in
        // the per-key path.
        this.modelMgr = new ModelManager(inputDataVarList, this.builtModelVarList, this.dimMetricFieldIndex);

    }

    /**
     * 
     * constructor
     * 
     * @param settings
     *            the parameter settings
     * @param inputDataVarList
     *            the variable list of input data
     * @param targetPredictGraph
     *            the graph which describes the relation between target and
     *            predictors
     * @param entryList
     *            the list of target names and predictors names
     * @param tcmxmlCon
     *            the container which stores the pmml strings
     * @param builtModelVarList
     *            thevariable list of the built models
     * @param sharedDataInput
     *            the shared data among the main M/R job and sub M/R jobs
     * @param inputRecordChannel
     *            the input channel.
     */
    public TCMForecastMapper(TCMScoreSettings settings, VarList inputDataVarList, TargetPredictorGraph targetPredictGraph, List<String> entryList,
            ReadableContainer tcmxmlCon, VarList builtModelVarList, DataInput sharedDataInput, RecordChannel inputRecordChannel) {
        // Same as the first constructor but keeps the target/predictor graph, which the multi-step
        // path needs to choose entry names per step.
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.targetPredictGraph = targetPredictGraph;
        this.entryList = entryList;
        this.tcmXMLCon = tcmxmlCon;
        this.builtModelVarList = builtModelVarList;
        this.sharedData = sharedDataInput;
        this.inputRecordChannel = inputRecordChannel;
        this.dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        if (this.dimMetricFieldIndex.length > 1) {
            this.dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < this.dimMetricFieldIndex.length - 1; i++) {
                this.dimFieldIndex.add(this.dimMetricFieldIndex[i]);
            }
        }
        this.valuesFieldIndex = settings.getValueFieldIndex();
        this.isEncoded = settings.isDataEncoded();
        this.modelMgr = new ModelManager(inputDataVarList, this.builtModelVarList, this.dimMetricFieldIndex);

    }

    /**
     * 
     * constructor
     * 
     * @param settings
     *            the parameter settings
     * @param inputDataVarList
     *            the variable list of input data
     * @param targetPredictGraph
     *            the graph which describes the relation between target and
     *            predictors
     * @param entryList
     *            the list of target names and predictors names
     * @param tcmxmlCon
     *            the container which stores the pmml strings
     * @param builtModelVarList
     *            thevariable list of the built models
     * @param sharedData
     *            the shared data among the main M/R job and sub M/R jobs
     * @param inputRecordChannel
     *            the input channel.
     */
    public TCMForecastMapper(TCMScoreSettings settings, VarList inputDataVarList, TargetPredictorGraph targetPredictGraph, List<String> entryList,
            ReadableContainer tcmxmlCon, VarList builtModelVarList, TCMScoreSharedData sharedData, RecordChannel inputRecordChannel) {
        // Takes shared data already decoded, so init() uses it directly and also obtains
        // keyTargetsInfo, which createNewModelMgr needs in the per-key path.
        this.settings = settings;
        this.inputDataVarList = inputDataVarList;
        this.targetPredictGraph = targetPredictGraph;
        this.entryList = entryList;
        this.tcmXMLCon = tcmxmlCon;
        this.builtModelVarList = builtModelVarList;
        this.tsSharedData = sharedData;
        this.inputRecordChannel = inputRecordChannel;
        this.dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        if (this.dimMetricFieldIndex.length > 1) {
            this.dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < this.dimMetricFieldIndex.length - 1; i++) {
                this.dimFieldIndex.add(this.dimMetricFieldIndex[i]);
            }
        }
        this.valuesFieldIndex = settings.getValueFieldIndex();
        this.isEncoded = settings.isDataEncoded();
        this.modelMgr = new ModelManager(inputDataVarList, this.builtModelVarList, this.dimMetricFieldIndex);
    }

    /**
     * initial the settings
     */
    public void init() {
        // Must run before any forecast call, since it sets the step-dependent state that every
        // later method reads.
        log.debug("init()");
        this.currenForecastStepNO = this.settings.getCurForecastStep();
        // Shared forecasts are only needed after step 1 or in data-parallel mode; on step 1 in
        // other modes forecastedVals stays null.
        if (this.currenForecastStepNO > 0 || settings.isDataParallelMode()) {
            if (tsSharedData == null) {
                tsSharedData = new TCMScoreSharedData();
                try {
                    // Decodes the serialized form; if an IOException is raised, the catch leaves
                    // forecastedVals null.
                    tsSharedData.readObject(this.sharedData);
                    forecastedVals = tsSharedData.getForecastedValues();
                } catch (IOException e) {
                }
            } else {
                forecastedVals = tsSharedData.getForecastedValues();
                keyTargetsInfo = tsSharedData.getKeyTargetsInfo();
            }
        }
        // On the final step only target models are forecast (forecastValues1 skips AR models), and
        // the settings' excluded targets are passed to the model manager.
        if (this.currenForecastStepNO == this.settings.getForecastSpan()) {
            this.isLastStep = true;
            modelMgr.setExcludedTargetList(settings.getExcludedTargetList());
        }
        // In multi-step mode the loop in forecastValues2 starts at the step given in settings
        // instead of at 1.
        if (this.settings.isMultiStpesForecast()) {
            this.multiStepsBeginNO = this.settings.getCurForecastStep();
        }
    }

    /**
     * gets the compute result.
     * 
     * @return the computed results
     */
    public Map<String, ACSerializable> getResult() {
        // Chooses the result layout that matches the forecast mode used by forecastValues().
        if (this.settings.isMultiStpesForecast()) {
            return getResult2();
        } else {
            return getResult1();
        }
    }

    /**
     * Converts each oneStepResult array into a ForecastOneStepResult, casting slots 0 and 1 to int
     * as error code and lag. Without intervals the arrays have only four slots, so variance and df
     * are passed as missing values; for example [0, 20, 1, 3.5] becomes error 0, lag 20, type 1,
     * value 3.5, missing, missing.
     */
    private Map<String, ACSerializable> getResult1() {
        log.debug("getResult()");
        boolean isForecastInterval = this.settings.getForecastInterval();
        Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
        Set<FieldID> nameList = this.oneStepResult.keySet();
        for (FieldID name : nameList) {
            double[] values = this.oneStepResult.get(name);
            if (isForecastInterval) {
                mapResult.put(name.toString(),
                        new ForecastOneStepResult(name, (int) values[0], (int) values[1], values[2], values[3], values[4], values[5]));
            } else {
                mapResult.put(name.toString(), new ForecastOneStepResult(name, (int) values[0], (int) values[1], values[2], values[3],
                        MissingValue.getMissing(), MissingValue.getMissing()));

            }
        }
        log.debug("getResult() end");
        return mapResult;
    }

    /**
     * Unpacks multiStepsResult into ForecastMultiStepsResult objects. Only names in the output
     * target list for step 1 and the all -1 error id are reported; other series, such as those
     * forecast only by AR models, are skipped.
     */
    private Map<String, ACSerializable> getResult2() {
        log.debug("getResult()2");
        Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
        Set<FieldID> nameList = this.multiStepsResult.keySet();
        List<String> outputTargetList = TCMScoreUtils.getEntryNameList(this.targetPredictGraph, this.settings, 1, 1);
        FieldID errStauts = new FieldID(this.getErrFieldIDVal());
        for (FieldID name : nameList) {
            if (!(outputTargetList.contains(name.toString()) || (name.equals(errStauts)))) {
                continue;
            }
            double[] values = this.multiStepsResult.get(name);
            int errCode = (int) values[0];
            int modelLag = (int) values[1];
            double df = values[2];
            double forecastType = values[3];
            // A non-zero error code yields a result without value arrays, and the break ends the
            // loop, so no later names are added to the map.
            if (errCode != 0) {
                mapResult.put(name.toString(), new ForecastMultiStepsResult(name, errCode, modelLag, df, forecastType, null, null));
                break;
            } else if (this.settings.getForecastInterval()) {
                // Interval mode stores value/variance pairs from slot 4 on; with a span of 3, step
                // 1 reads slots 4 and 5, step 2 slots 6 and 7, step 3 slots 8 and 9.
                double[] forecastedVal = new double[(int) this.settings.getForecastSpan()];
                double[] forecastedVariance = new double[(int) this.settings.getForecastSpan()];
                for (int i = 0; i < this.settings.getForecastSpan(); i++) {
                    forecastedVal[i] = values[4 + i * 2];
                    forecastedVariance[i] = values[4 + i * 2 + 1];
                }
                mapResult.put(name.toString(), new ForecastMultiStepsResult(name, errCode, modelLag, df, forecastType, forecastedVal,
                        forecastedVariance));
            } else {
                // Without intervals the values sit one per step from slot 4, so a span of 3 reads
                // slots 4, 5 and 6.
                double[] forecastedVal = new double[(int) this.settings.getForecastSpan()];
                for (int i = 0; i < this.settings.getForecastSpan(); i++) {
                    forecastedVal[i] = values[4 + i];
                }
                mapResult.put(name.toString(), new ForecastMultiStepsResult(name, errCode, modelLag, df, forecastType, forecastedVal, null));
            }
        }
        return mapResult;
    }

    /**
     * get the forecasted values
     * 
     */
    public void forecastValues() {
        // Dispatches on the same multi-step flag as getResult(), so both calls must see the same
        // settings.
        if (this.settings.isMultiStpesForecast()) {
            forecastValues2();
        } else {
            forecastValues1();
        }
    }

    /**
     * get the forecasted values
     * 
     */
    public void forecastValues1() {
        // num stays -1 if model loading throws; the error entry is then the only result and no
        // forecasting runs.
        int num = -1;
        try {
            num = this.getModels();
        } catch (TCMScoreException e) {
            int errCode = e.getErrCode();
            this.fillErrorStatus(errCode);
        }
        if (num > 0) {
            // Read only after models are loaded, because every predictor window built next has
            // this length.
            this.maxModelLag = this.modelMgr.getMaxModelLag();
            // collect the necessary predictors data
            getPreditorsData();

            // If either model pass throws, partial results are dropped so that only the error
            // entry remains in oneStepResult.
            try {
                // forecast the values
                forecastTCMModes(this.modelMgr);
                // AR forecasts feed predictor windows of later steps, so they are skipped on the
                // last step, when no later step exists.
                if (!this.isLastStep) {
                    forecastARModels(this.modelMgr);
                }

            } catch (TCMScoreException e) {
                this.oneStepResult.clear();
                int errCode = e.getErrCode();
                this.fillErrorStatus(errCode);
            }
        }
    }

    /**
     * get the forecasted values
     * 
     */
    public void forecastValues2() {
        // Forecasts every step from multiStepsBeginNO to the span in one call, feeding each step's
        // results into the next step's predictor windows and collecting them in multiStepsResult.
        int foreacastSpan = (int) this.settings.getForecastSpan();
        int num = -1;
        // In score-all mode the entry list covers every step from step 1 and the full model
        // manager is used at each step; otherwise the list starts at multiStepsBeginNO and
        // getSelectedModels narrows the models per step.
        if (this.settings.isScoreAll()) {
            List<String> arModelList = new ArrayList<String>();
            // The call fills arModelList as a side effect; those AR entries are appended so that
            // their models load as well.
            this.entryList = TCMScoreUtils.getEntryNameList(this.targetPredictGraph, this.settings, foreacastSpan, 1, arModelList);
            for (String arModel : arModelList) {
                this.entryList.add(arModel);
            }
            try {
                num = this.getModels();
            } catch (TCMScoreException e) {
                int errCode = e.getErrCode();
                this.fillErrorStatus2(errCode);
            }
            if (num > 0) {
                this.maxModelLag = this.modelMgr.getMaxModelLag();
                // curStep is zero-based while settings hold one-based steps; with a begin of 1 and
                // a span of 3 the loop sets steps 1, 2 and 3. Other methods read the step from
                // settings, so it must be set first.
                for (int curStep = this.multiStepsBeginNO - 1; curStep < foreacastSpan; curStep++) {
                    this.settings.setCurForecaststep(curStep + 1);
                    // collect the necessary predictors data
                    getPreditorsData2();
                    try {
                        // forecast the values
                        this.oneStepResult.clear();
                        forecastTCMModes(this.modelMgr);
                        // No AR pass on the final step, matching forecastValues1.
                        if (foreacastSpan != this.settings.getCurForecastStep()) {
                            forecastARModels(this.modelMgr);
                        }
                        mergeOneStepResult();
                    } catch (TCMScoreException e) {
                        // A failure discards every collected step, records the error and stops the
                        // loop, so results never mix completed and failed steps.
                        this.multiStepsResult.clear();
                        int errCode = e.getErrCode();
                        this.fillErrorStatus2(errCode);
                        break;
                    }
                }
            }
        } else {
            List<String> arModelList = new ArrayList<String>();
            this.entryList = TCMScoreUtils.getEntryNameList(this.targetPredictGraph, this.settings, foreacastSpan, this.multiStepsBeginNO,
                    arModelList);
            for (String arModel : arModelList) {
                this.entryList.add(arModel);
            }
            try {
                num = this.getModels();
            } catch (TCMScoreException e) {
                int errCode = e.getErrCode();
                this.fillErrorStatus2(errCode);
            }
            if (num > 0) {
                this.maxModelLag = this.modelMgr.getMaxModelLag();
                for (int curStep = this.multiStepsBeginNO - 1; curStep < foreacastSpan; curStep++) {
                    this.settings.setCurForecaststep(curStep + 1);
                    // The selected manager supplies only the models; predictor windows and
                    // variances are still read from this.modelMgr inside the forecast methods.
                    ModelManager curStepModelMgr = getSelectedModels();
                    // collect the necessary predictors data
                    getPreditorsData2();
                    try {
                        // forecast the values
                        this.oneStepResult.clear();
                        forecastTCMModes(curStepModelMgr);
                        if (foreacastSpan != this.settings.getCurForecastStep()) {
                            forecastARModels(curStepModelMgr);
                        }
                        mergeOneStepResult();
                    } catch (TCMScoreException e) {
                        this.multiStepsResult.clear();
                        int errCode = e.getErrCode();
                        this.fillErrorStatus2(errCode);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the number loaded so that callers forecast only when it is positive; in the
     * selected-targets path it counts the TCM models after loading each target with its own
     * predictor list.
     */
    private int getModels() {
        if (this.isSelectedTargets) {
            // Key: strFieldID of Target, Values: List of strFieldID
            Set<String> keySet = this.selectedTargets.keySet();
            for (String key : keySet) {
                this.modelMgr.getModels(this.tcmXMLCon, key, this.selectedTargets.get(key));
            }
            return this.modelMgr.getTCMModels().size();
        } else {
            return this.modelMgr.getModels(this.tcmXMLCon, this.entryList, 0, this.entryList.size());
        }
    }

    /**
     * Step 1 reuses the full manager. Later steps build a new manager holding only the TCM models
     * listed for the current step, taken from the already loaded full manager, plus the AR models
     * except on the last step.
     */
    private ModelManager getSelectedModels() {
        ModelManager selectedModelMgr = null;
        if (this.settings.getCurForecastStep() == 1) {
            selectedModelMgr = this.modelMgr;
        } else {
            List<String> arModels = new ArrayList<String>();
            List<String> curStrTCMModels = TCMScoreUtils.getEntryNameList(this.targetPredictGraph, this.settings, this.settings.getForecastSpan(),
                    this.settings.getCurForecastStep(), arModels);
            ModelManager curSelectedModelMgr = new ModelManager();
            for (String targetStr : curStrTCMModels) {
                FieldID fieldID = TCMScoreUtils.getFieldIDFromStr(targetStr);
                TCMScoreModel tcmModel = this.modelMgr.getTCMModel(fieldID);
                curSelectedModelMgr.addTCMModel(tcmModel);
                // This AR loop runs inside the target loop, so the AR models are added once per
                // target, and an empty target list adds none.
                if ((this.settings.getCurForecastStep() != this.settings.getForecastSpan()) && (arModels.size() > 0)) {
                    for (String arModelName : arModels) {
                        FieldID arfieldID = TCMScoreUtils.getFieldIDFromStr(arModelName);
                        TCMScoreModel arModel = this.modelMgr.getTCMModel(arfieldID);
                        curSelectedModelMgr.addTCMModel(arModel);
                    }
                }
            }
            selectedModelMgr = curSelectedModelMgr;
        }
        return selectedModelMgr;
    }

    /**
     * Chooses the data source from the number of steps already forecast: none means input only,
     * fewer than the lag means input mixed with earlier forecasts, and otherwise earlier forecasts
     * only. For example, with a lag of 5, step 3 has 2 forecast steps and uses the mixed source.
     */
    private void getPreditorsData() {
        log.debug("getPreditorsData start");
        int forecastedSteps = (int) (this.settings.getCurForecastStep() - 1);
        if (forecastedSteps == 0) {
            getDataFromInput(this.modelMgr);
        } else if ((forecastedSteps > 0) && (forecastedSteps < this.maxModelLag)) {
            getDataFromInputAndForecastedVal();
        } else {
            getDataFromForecastedVal();
        }
        log.debug("getPreditorsData end");
    }

    /**
     * The first step of a run fills windows as getPreditorsData does; later steps reuse the
     * windows in modelMgr and extend them with the previous step's results.
     */
    private void getPreditorsData2() {
        log.debug("getPreditorsData2 start");
        int forecastedSteps = (int) (this.settings.getCurForecastStep() - 1);
        boolean isForecastInterval = this.settings.getForecastInterval();
        if (forecastedSteps == 0) {
            getDataFromInput(this.modelMgr);
        } else if ((forecastedSteps != 0) && (this.settings.getCurForecastStep() == this.multiStepsBeginNO)) {
            if (forecastedSteps < this.maxModelLag) {
                getDataFromInputAndForecastedVal();
            } else {
                getDataFromForecastedVal();
            }
        } else {
            // Only series with a result from the previous step are updated; each window shifts
            // left by one and the previous forecast (slot 3) is put at the newest end.
            Map<FieldID, TCMScoreTimeSeriesData> allTimeSeries = this.modelMgr.getAllTimeSeries();
            Set<FieldID> tsNames = allTimeSeries.keySet();
            for (FieldID name : tsNames) {
                if (this.oneStepResult.get(name) == null) {
                    continue;
                }
                TCMScoreTimeSeriesData tsData = allTimeSeries.get(name);
                double[] data = tsData.toArray();
                for (int i = 0; i < data.length - 1; i++) {
                    data[i] = data[i + 1];
                }
                data[data.length - 1] = this.oneStepResult.get(name)[3];
                // Forecast variances fill slot forecastedSteps-1 until the lag is reached, then
                // shift left; with a lag of 3, steps 2, 3 and 4 fill slots 0, 1 and 2, and step 5
                // shifts and writes slot 2 again.
                if (isForecastInterval) {
                    if (forecastedSteps == 1) {
                        double[] variance = new double[this.maxModelLag];
                        variance[forecastedSteps - 1] = this.oneStepResult.get(name)[4];
                        this.modelMgr.addForecastedVariance(name, variance);
                    } else {
                        double[] variance = this.modelMgr.getForecastedVariance(name);
                        if (forecastedSteps <= this.maxModelLag) {
                            variance[forecastedSteps - 1] = this.oneStepResult.get(name)[4];
                        } else {
                            for (int i = 0; i < variance.length - 1; i++) {
                                variance[i] = variance[i + 1];
                            }
                            variance[variance.length - 1] = this.oneStepResult.get(name)[4];
                        }
                    }
                }
            }
        }
        log.debug("getPreditorsData2 end");
    }

    /**
     * Reads every input series, keeps only those the manager uses as predictors, and stores the
     * newest maxModelLag values of each as its window.
     */
    private void getDataFromInput(ModelManager modelMgr) {
        SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(this.inputRecordChannel.getRecordIterator(), dimFieldIndex,
                this.dimMetricFieldIndex[this.dimMetricFieldIndex.length - 1], valuesFieldIndex, null);
        while (seriesRecordIterator.hasNext()) {
            SeriesRecord record = seriesRecordIterator.next();
            FieldID seriesID = TCMScoreUtils.getFieldID(this.inputDataVarList, record, this.isEncoded, this.dimMetricFieldIndex,
                    this.builtModelVarList);
            // Series whose id cannot be resolved against the variable lists are ignored.
            if (seriesID == null) {
                continue;
            }
            double[] seriesData = record.getSeriesData();
            if (modelMgr.containPredictor(seriesID)) {
                int valLen = seriesData.length;
                double[] data = new double[this.maxModelLag];
                // The window is the tail of the series; with 30 values and a lag of 20, beginPos
                // is 10 and values 10 to 29 are copied. Each series needs at least maxModelLag
                // values, since a negative beginPos would index before the array.
                int beginPos = valLen - this.maxModelLag;
                for (int j = beginPos; j < valLen; j++) {
                    data[j - beginPos] = seriesData[j];
                }
                TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(seriesID, data, true, true);
                modelMgr.addTimeSeries(ts);
            }

        }
    }

    /**
     * Builds windows whose oldest part comes from the input series and whose newest
     * forecastedSteps slots come from earlier forecasts.
     */
    private void getDataFromInputAndForecastedVal() {
        int forecastedSteps = (int) (this.settings.getCurForecastStep() - 1);
        boolean isForecastInterval = this.settings.getForecastInterval();
        SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(this.inputRecordChannel.getRecordIterator(), dimFieldIndex,
                this.dimMetricFieldIndex[this.dimMetricFieldIndex.length - 1], valuesFieldIndex, null);
        while (seriesRecordIterator.hasNext()) {
            SeriesRecord record = seriesRecordIterator.next();
            FieldID seriesID = TCMScoreUtils.getFieldID(this.inputDataVarList, record, this.isEncoded, this.dimMetricFieldIndex,
                    this.builtModelVarList);
            if (seriesID == null) {
                continue;
            }
            double[] seriesData = record.getSeriesData();

            if (modelMgr.containPredictor(seriesID)) {
                double[] data = new double[this.maxModelLag];
                int valLen = seriesData.length;
                // With 30 input values, a lag of 5 and 2 forecast steps, beginPos is 27, so values
                // 27 to 29 fill data[0..2], filledLen is 3, and the two forecasts go to data[3]
                // and data[4].
                int beginPos = valLen - this.maxModelLag + forecastedSteps;
                for (int j = beginPos; j < valLen; j++) {
                    data[j - beginPos] = seriesData[j];
                }
                int filledLen = this.maxModelLag - forecastedSteps;
                double[] vals = forecastedVals.get(seriesID);
                // In interval mode the shared array holds value/variance pairs from slot 1, so
                // step j reads its value at 1+2j and its variance at 2+2j; otherwise values sit at
                // slot j.
                if (isForecastInterval) {
                    double[] variance = new double[this.maxModelLag];
                    for (int j = 0; j < forecastedSteps; j++) {
                        data[j + filledLen] = vals[1 + j * 2];
                        variance[j] = vals[1 + j * 2 + 1];
                    }
                    this.modelMgr.addForecastedVariance(seriesID, variance);
                } else {
                    for (int j = 0; j < forecastedSteps; j++) {
                        data[j + filledLen] = vals[j];
                    }
                }
                TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(seriesID, data, true, true);
                this.modelMgr.addTimeSeries(ts);
            }
        }
    }

    /**
     * Used once the number of forecast steps reaches the lag, so every window is made wholly of
     * earlier forecasts, sized by each model's own maximum lag.
     */
    private void getDataFromForecastedVal() {
        boolean isForecastInterval = this.settings.getForecastInterval();
        Map<FieldID, TCMScoreModel> tcmModels = this.modelMgr.getTCMModels();
        Set<FieldID> tcmNameList = tcmModels.keySet();
        for (FieldID name : tcmNameList) {
            TCMScoreModel tcmModel = tcmModels.get(name);
            int modelLag = tcmModel.getMaxLag();
            List<Predictor> predictors = tcmModel.getPredictors();
            for (Predictor predictor : predictors) {
                double[] data = new double[modelLag];
                double[] vals = forecastedVals.get(predictor.getName());
                // Here the pairs start at slot 0: value at 2i and variance at 2i+1.
                if (isForecastInterval) {
                    double[] variance = new double[modelLag];
                    for (int i = 0; i < modelLag; i++) {
                        data[i] = vals[i * 2];
                        variance[i] = vals[i * 2 + 1];
                    }
                    this.modelMgr.addForecastedVariance(predictor.getName(), variance);
                } else {
                    for (int i = 0; i < modelLag; i++) {
                        data[i] = vals[i];
                    }
                }
                TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(predictor.getName(), data, true, true);
                this.modelMgr.addTimeSeries(ts);
            }
        }
        // AR models fill the window of their single predictor the same way.
        Map<FieldID, ARScoreModel> arModels = this.modelMgr.getARModels();
        Set<FieldID> arNameList = arModels.keySet();
        for (FieldID name : arNameList) {
            ARScoreModel tcmModel = arModels.get(name);
            Predictor predictor = tcmModel.getPredictor();
            int modelLag = tcmModel.getMaxLag();
            double[] data = new double[modelLag];
            double[] vals = forecastedVals.get(predictor.getName());
            if (isForecastInterval) {
                double[] variance = new double[modelLag];
                for (int i = 0; i < modelLag; i++) {
                    data[i] = vals[i * 2];
                    variance[i] = vals[i * 2 + 1];
                }
                this.modelMgr.addForecastedVariance(predictor.getName(), variance);
            } else {
                for (int i = 0; i < modelLag; i++) {
                    data[i] = vals[i];
                }
            }
            TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(predictor.getName(), data, true, true);
            this.modelMgr.addTimeSeries(ts);
        }
    }

    /**
     * Each TCM forecast is the model intercept plus, for every predictor, the dot product of its
     * betas with its window over maxModelLag slots. Results go into oneStepResult with type flag
     * 1.
     */
    private void forecastTCMModes(ModelManager curModelMgr) {
        log.debug("forecastTCMModes start");
        Map<FieldID, TCMScoreModel> tcmModels = curModelMgr.getTCMModels();
        double forecastedVal, forecastedVariance;
        int forecastedStep = (int) (this.settings.getCurForecastStep() - 1);
        boolean isOldestToNewestData;
        boolean isOldestToNewestParam;
        Set<FieldID> tcmNameList = tcmModels.keySet();
        if (this.settings.getForecastInterval()) {
            for (FieldID name : tcmNameList) {
                TCMScoreModel tcmModel = tcmModels.get(name);
                List<Predictor> predictors = tcmModel.getPredictors();
                forecastedVal = 0;
                forecastedVal = forecastedVal + tcmModel.getIntercept();
                // Starting variance is the residual sum of squares divided by the degrees of
                // freedom; forecast variances of predictors are added to it below.
                forecastedVariance = tcmModel.getResidualSumSquares() / tcmModel.getdF();
                int errCode = 0;
                for (Predictor predictor : predictors) {
                    TCMScoreTimeSeriesData ts = this.modelMgr.getTimeSeries(predictor.getName());
                    // A predictor without a window aborts the whole step with code 1 when several
                    // steps are planned; with a span of 1 only this model is marked with code 4,
                    // and the predictors after it are not summed.
                    if ((ts == null) && (this.settings.getForecastSpan() > 1)) {
                        throw new TCMScoreException(1);
                    } else if ((ts == null) && (this.settings.getForecastSpan() == 1)) {
                        errCode = 4;
                        break;
                    }
                    double[] beta = predictor.getBetas();
                    double[] predictorVals = ts.toArray();
                    isOldestToNewestData = ts.isOldestToNewest();
                    isOldestToNewestParam = predictor.isOldestToNewest();
                    // When data and betas share the same time order the indexes line up; otherwise
                    // the betas are read in reverse, so beta[lag-1-j] multiplies window slot j.
                    if (isOldestToNewestData == isOldestToNewestParam) {
                        for (int j = 0; j < this.maxModelLag; j++) {
                            forecastedVal += (beta[j] * predictorVals[j]);
                        }
                    } else {
                        for (int j = 0; j < this.maxModelLag; j++) {
                            forecastedVal += (beta[this.maxModelLag - 1 - j] * predictorVals[j]);
                        }
                    }
                    double[] predictorVariance = this.modelMgr.getForecastedVariance(predictor.getName());
                    // Only lags that fall on forecast slots add variance. With a lag of 4 and 2
                    // forecast steps and betas ordered oldest to newest, i=0 adds beta[3]² times
                    // variance[1] and i=1 adds beta[2]² times variance[0]. On step 1 the loops run
                    // zero times, so the variance array is not read.
                    if (isOldestToNewestParam) {
                        if (forecastedStep < this.maxModelLag) {
                            for (int i = 0; i < forecastedStep; i++) {
                                forecastedVariance += (beta[this.maxModelLag - 1 - i] * beta[this.maxModelLag - 1 - i]
                                        * predictorVariance[forecastedStep - 1 - i]);
                            }
                        } else {
                            for (int i = 0; i < this.maxModelLag; i++) {
                                forecastedVariance += (beta[this.maxModelLag - 1 - i] * beta[this.maxModelLag - 1 - i]
                                        * predictorVariance[this.maxModelLag - 1 - i]);
                            }
                        }
                    } else {
                        for (int i = 0; i < forecastedStep; i++) {
                            forecastedVariance += (beta[i] * beta[i] * predictorVariance[i]);
                        }
                    }
                }
                // Result layout: error code, lag, type flag 1 for TCM, value, variance, and df,
                // which mergeOneStepResult later moves to slot 2.
                double[] resultVal = new double[6];
                resultVal[0] = errCode;
                resultVal[1] = this.maxModelLag;
                resultVal[2] = 1;
                resultVal[3] = forecastedVal;
                resultVal[4] = forecastedVariance;
                resultVal[5] = tcmModel.getdF();
                this.oneStepResult.put(name, resultVal);
            }
        } else {
            // Same point forecast without intervals, giving a four-slot result.
            for (FieldID name : tcmNameList) {
                TCMScoreModel tcmModel = tcmModels.get(name);
                List<Predictor> predictors = tcmModel.getPredictors();
                forecastedVal = 0;
                forecastedVal = forecastedVal + tcmModel.getIntercept();
                int errCode = 0;
                for (Predictor predictor : predictors) {
                    TCMScoreTimeSeriesData ts = this.modelMgr.getTimeSeries(predictor.getName());
                    if ((ts == null) && (this.settings.getForecastSpan() > 1)) {
                        throw new TCMScoreException(1);
                    } else if ((ts == null) && (this.settings.getForecastSpan() == 1)) {
                        errCode = 4;
                        break;
                    }
                    double[] beta = predictor.getBetas();
                    double[] predictorVals = ts.toArray();
                    isOldestToNewestData = ts.isOldestToNewest();
                    isOldestToNewestParam = predictor.isOldestToNewest();
                    if (isOldestToNewestData == isOldestToNewestParam) {
                        for (int j = 0; j < this.maxModelLag; j++) {
                            forecastedVal += (beta[j] * predictorVals[j]);
                        }
                    } else {
                        for (int j = 0; j < this.maxModelLag; j++) {
                            forecastedVal += (beta[this.maxModelLag - 1 - j] * predictorVals[j]);
                        }
                    }
                }
                double[] resultVal = new double[4];
                resultVal[0] = errCode;
                resultVal[1] = this.maxModelLag;
                resultVal[2] = 1;
                resultVal[3] = forecastedVal;
                this.oneStepResult.put(name, resultVal);
            }
        }
        log.debug("forecastTCMModes end");
    }

    /**
     * Forecasts each AR model from its single predictor with the same intercept-plus-dot-product
     * rule and variance build-up as the TCM pass, storing results with type flag 0.
     */
    private void forecastARModels(ModelManager curModelMgr) {
        Map<FieldID, ARScoreModel> arModels = curModelMgr.getARModels();
        double forecastedVal, forecastedVariance;
        boolean isOldestToNewestData;
        boolean isOldestToNewestParam;
        Set<FieldID> arNameList = arModels.keySet();
        if (this.settings.getForecastInterval()) {
            int forecastedStep = (int) (this.settings.getCurForecastStep() - 1);
            for (FieldID name : arNameList) {
                // Series the graph marks as targets are skipped because forecastTCMModes has
                // already written their results to the same map, and an AR result would overwrite
                // them.
                if ((this.targetPredictGraph != null) && (this.targetPredictGraph.isTarget(name.toString()))) {
                    continue;
                }
                ARScoreModel arModel = arModels.get(name);
                Predictor predictor = arModel.getPredictor();
                forecastedVal = 0;
                forecastedVal = forecastedVal + arModel.getIntercept();
                forecastedVariance = arModel.getResidualSumSquares() / arModel.getdF();
                TCMScoreTimeSeriesData ts = this.modelMgr.getTimeSeries(predictor.getName());
                // Unlike the TCM pass, a missing window throws code 1 whatever the forecast span.
                if (ts == null) {
                    throw new TCMScoreException(1);
                }
                double[] beta = predictor.getBetas();
                double[] predictorVals = ts.toArray();
                isOldestToNewestData = ts.isOldestToNewest();
                isOldestToNewestParam = predictor.isOldestToNewest();
                if (isOldestToNewestData == isOldestToNewestParam) {
                    for (int j = 0; j < this.maxModelLag; j++) {
                        forecastedVal += (beta[j] * predictorVals[j]);
                    }
                } else {
                    for (int j = 0; j < this.maxModelLag; j++) {
                        forecastedVal += (beta[this.maxModelLag - 1 - j] * predictorVals[j]);
                    }
                }
                double[] predcitorVariance = this.modelMgr.getForecastedVariance(predictor.getName());
                if (isOldestToNewestParam) {
                    if (forecastedStep < this.maxModelLag) {
                        for (int i = 0; i < forecastedStep; i++) {
                            forecastedVariance += (beta[this.maxModelLag - 1 - i] * beta[this.maxModelLag - 1 - i] * predcitorVariance[forecastedStep
                                    - 1 - i]);
                        }
                    } else {
                        for (int i = 0; i < this.maxModelLag; i++) {
                            forecastedVariance += (beta[this.maxModelLag - 1 - i] * beta[this.maxModelLag - 1 - i] * predcitorVariance[this.maxModelLag
                                    - 1 - i]);
                        }
                    }
                } else {
                    for (int i = 0; i < forecastedStep; i++) {
                        forecastedVariance += (beta[i] * beta[i] * predcitorVariance[i]);
                    }
                }
                double[] resultVal = new double[6];
                resultVal[0] = 0;
                resultVal[1] = this.maxModelLag;
                resultVal[2] = 0;
                resultVal[3] = forecastedVal;
                resultVal[4] = forecastedVariance;
                resultVal[5] = arModel.getdF();
                this.oneStepResult.put(name, resultVal);
            }
        } else {
            for (FieldID name : arNameList) {
                if ((this.targetPredictGraph != null) && (this.targetPredictGraph.isTarget(name.toString()))) {
                    continue;
                }
                ARScoreModel arModel = arModels.get(name);
                Predictor predictor = arModel.getPredictor();
                forecastedVal = 0;
                forecastedVal = forecastedVal + arModel.getIntercept();
                TCMScoreTimeSeriesData ts = this.modelMgr.getTimeSeries(predictor.getName());
                if (ts == null) {
                    throw new TCMScoreException(1);
                }
                double[] beta = predictor.getBetas();
                double[] predictorVals = ts.toArray();
                isOldestToNewestData = ts.isOldestToNewest();
                isOldestToNewestParam = predictor.isOldestToNewest();
                if (isOldestToNewestData == isOldestToNewestParam) {
                    for (int j = 0; j < this.maxModelLag; j++) {
                        forecastedVal += (beta[j] * predictorVals[j]);
                    }
                } else {
                    for (int j = 0; j < this.maxModelLag; j++) {
                        forecastedVal += (beta[this.maxModelLag - 1 - j] * predictorVals[j]);
                    }
                }
                double[] resultVal = new double[4];
                resultVal[0] = 0;
                resultVal[1] = this.maxModelLag;
                resultVal[2] = 0;
                resultVal[3] = forecastedVal;
                this.oneStepResult.put(name, resultVal);
            }

        }
    }

    /**
     * get the one-step forecasted value
     * 
     * @return the one-step forecasted values
     */
    public Map<FieldID, double[]> getCurForecastedValues() {
        // Returns the live map rather than a copy; the clear calls in forecastValues2 and the new
        // map made per key in doForecastForNewKey change what a caller holding it sees.
        return this.oneStepResult;
    }

    /**
     * Merge one-step result into multi-steps result
     */
    private void mergeOneStepResult() {
        // The beginning step creates each series' array and header: error, lag, df (one-step slot
        // 5), type (one-step slot 2), then the step's value, plus its variance in interval mode,
        // in slots 4 and 5. Every name forecast at a later step must already have an entry here,
        // since later steps only write into existing arrays.
        if (this.settings.getCurForecastStep() == this.multiStepsBeginNO) {
            Set<FieldID> tsNames = this.oneStepResult.keySet();
            double[] data;
            double[] oneStepData;
            int forecastSpan = (int) this.settings.getForecastSpan();
            if (this.settings.getForecastInterval()) {
                for (FieldID name : tsNames) {
                    data = new double[4 + forecastSpan * 2];
                    oneStepData = this.oneStepResult.get(name);
                    data[0] = oneStepData[0];
                    data[1] = oneStepData[1];
                    data[2] = oneStepData[5];
                    data[3] = oneStepData[2];
                    data[4] = oneStepData[3];
                    data[5] = oneStepData[4];
                    this.multiStepsResult.put(name, data);
                }
            } else {
                for (FieldID name : tsNames) {
                    data = new double[4 + forecastSpan];
                    oneStepData = this.oneStepResult.get(name);
                    data[0] = oneStepData[0];
                    data[1] = oneStepData[1];
                    data[2] = 0;// no ResDF for non-Interval
                    data[3] = oneStepData[2];
                    data[4] = oneStepData[3];
                    this.multiStepsResult.put(name, data);
                }
            }
        } else {
            Set<FieldID> tsNames = this.oneStepResult.keySet();
            double[] data;
            double[] oneStepData;
            int curStep = (int) this.settings.getCurForecastStep();
            if (this.settings.getForecastInterval()) {
                for (FieldID name : tsNames) {
                    data = this.multiStepsResult.get(name);
                    oneStepData = this.oneStepResult.get(name);
                    // A later step writes its pair at 4+(curStep-1)*2; with intervals, step 2
                    // lands in slots 6 and 7.
                    data[4 + (curStep - 1) * 2] = oneStepData[3];
                    data[4 + (curStep - 1) * 2 + 1] = oneStepData[4];
                    this.multiStepsResult.put(name, data);
                }
            } else {
                for (FieldID name : tsNames) {
                    data = this.multiStepsResult.get(name);
                    oneStepData = this.oneStepResult.get(name);
                    // Without intervals step curStep lands in slot 3+curStep, so step 2 goes to
                    // slot 5.
                    data[4 + +curStep - 1] = oneStepData[3];
                    this.multiStepsResult.put(name, data);
                }
            }
        }
    }

    /**
     * Start to do the forecast work.
     * 
     */
    public void start() {
        // Opens the per-key input and reads its first record as the look-ahead; with empty input
        // curPredictorsData stays null and the result traversal has no elements.
        this.curReducerInputIter = this.inputRecordChannel.getRecordIterator();
        if (this.curReducerInputIter.hasNext()) {
            this.curPredictorsData = (SelectedPredictorsData) ACSerializationUtils.readObject(SelectedPredictorsData.class,
                    (Record) this.curReducerInputIter.next());
        }
    }

    /**
     * Forecasts one key: a fresh result map and model manager, then every record of that key as
     * predictor windows, then the TCM forecast.
     */
    private void doForecastForNewKey() {
        if (this.curPredictorsData != null) {
            String curKeyName = this.curPredictorsData.getKeyName();
            this.oneStepResult = new HashMap<FieldID, double[]>();
            boolean bSuc = this.createNewModelMgr(curKeyName);
            // Runs even when model loading failed, because it is the step that moves
            // curPredictorsData to the next key, and without it the traversal would keep returning
            // the same key.
            this.getDataFromNewKey();
            // get the forecasted Variance
            if (this.settings.getForecastInterval()) {
                this.getVarianceVals();
            }
            if (bSuc) {
                // forecast the values
                try {
                    forecastTCMModes(this.modelMgr);
                } catch (TCMScoreException e) {
                    this.oneStepResult.clear();
                    int errCode = e.getErrCode();
                    this.fillErrorStatus(errCode);
                }
            }
        }
    }

    /**
     * Adds the series of the look-ahead record and of each following record with the same key,
     * stopping at the first record of another key, which becomes the new look-ahead. Records of
     * one key must be consecutive, or a key would be forecast more than once.
     */
    private void getDataFromNewKey() {
        String curKeyName = this.curPredictorsData.getKeyName();
        List<TCMScoreTimeSeriesData> tsDataList = (List<TCMScoreTimeSeriesData>) this.curPredictorsData.getPredictorsData();
        for (TCMScoreTimeSeriesData tsData : tsDataList) {
            this.modelMgr.addTimeSeries(tsData);
        }
        this.curPredictorsData = null;
        while (this.curReducerInputIter.hasNext()) {
            SelectedPredictorsData predictorsData = (SelectedPredictorsData) ACSerializationUtils.readObject(SelectedPredictorsData.class,
                    (Record) this.curReducerInputIter.next());
            if (!curKeyName.equals(predictorsData.getKeyName())) {
                this.curPredictorsData = predictorsData;
                break;
            } else {
                tsDataList = (List<TCMScoreTimeSeriesData>) predictorsData.getPredictorsData();
                for (TCMScoreTimeSeriesData tsData : tsDataList) {
                    this.modelMgr.addTimeSeries(tsData);
                }
            }
        }
    }

    /**
     * From step 2 on, loads each TCM predictor's earlier forecast variances, which sit at slot
     * 2+2j; with 2 forecast steps it reads slots 2 and 4 into an array of length 2.
     */
    private void getVarianceVals() {

        int forecastedSteps = (int) (this.settings.getCurForecastStep() - 1);
        if (forecastedSteps > 0) {
            Map<FieldID, TCMScoreModel> tcmModels = this.modelMgr.getTCMModels();
            Set<FieldID> tcmNameList = tcmModels.keySet();
            for (FieldID name : tcmNameList) {
                TCMScoreModel tcmModel = tcmModels.get(name);
                List<Predictor> predictors = tcmModel.getPredictors();
                for (Predictor predictor : predictors) {
                    double[] vals = forecastedVals.get(predictor.getName());
                    double[] variance = new double[forecastedSteps];
                    for (int j = 0; j < forecastedSteps; j++) {
                        variance[j] = vals[1 + j * 2 + 1];
                    }
                    this.modelMgr.addForecastedVariance(predictor.getName(), variance);
                }
            }
        }
    }

    private boolean hasDataFromNewKey() {
        boolean ret = (this.curPredictorsData == null) ? false : true;
        return ret;
    }

    /**
     * 
     * @return the score result iterable
     */
    public Traversable<Map<String, ACSerializable>> getForecastResultIterable() {
        // Each next() forecasts the key of the current look-ahead record and returns its results;
        // hasNext() is true while a look-ahead record exists, so start() must be called first.
        final TCMForecastMapper mapper = this;
        return new Traversable<Map<String, ACSerializable>>() {
            @Override
            public boolean hasNext() {
                return mapper.hasDataFromNewKey();
            }

            @Override
            public Map<String, ACSerializable> next() {
                mapper.doForecastForNewKey();
                Map<String, ACSerializable> curScoredRes = mapper.getResult();
                return curScoredRes;
            }
        };
    }

    /**
     * A fresh manager per key keeps the models and windows of earlier keys out of this key's
     * forecast. keyTargetsInfo must hold the key; on a load failure the error entry is recorded,
     * false is returned, and maxModelLag keeps its previous value.
     */
    private boolean createNewModelMgr(String keyName) {
        boolean ret = true;
        this.modelMgr = null;
        this.modelMgr = new ModelManager(this.inputDataVarList, this.builtModelVarList, this.dimMetricFieldIndex);
        List<String> targetList = this.keyTargetsInfo.get(keyName);
        try {
            this.modelMgr.getModels(this.tcmXMLCon, targetList, 0, targetList.size());
            this.maxModelLag = this.modelMgr.getMaxModelLag();
        } catch (TCMScoreException e) {
            int errCode = e.getErrCode();
            this.fillErrorStatus(errCode);
            ret = false;
        }
        return ret;
    }

    /**
     * Error entries use the all -1 series id so that getResult2 can recognise them by building the
     * same id.
     */
    private void fillErrorStatus(int errCode) {
        int[] fieldVal = this.getErrFieldIDVal();
        double[] errVal = this.getErrValues(errCode);
        this.oneStepResult.put(new FieldID(fieldVal), errVal);
    }

    private void fillErrorStatus2(int errCode) {
        int[] fieldVal = this.getErrFieldIDVal();
        double[] errVal = this.getErrValues(errCode);
        this.multiStepsResult.put(new FieldID(fieldVal), errVal);
    }

    /**
     * One -1 per dimension and metric index; with three indexes the id is {-1, -1, -1}.
     */
    private int[] getErrFieldIDVal() {
        int[] dimMetricVal = new int[this.dimMetricFieldIndex.length];
        for (int i = 0; i < this.dimMetricFieldIndex.length; i++) {
            dimMetricVal[i] = -1;
        }
        return dimMetricVal;
    }

    /**
     * Error arrays have the six-slot one-step shape: error code, lag 1, then missing values, so
     * getResult1 and getResult2 can read them like normal results.
     */
    private double[] getErrValues(int errCode) {
        final int forecastedValPos = 2;
        double[] forecastedVal = new double[6];
        forecastedVal[0] = errCode;
        forecastedVal[1] = 1;
        for (int i = forecastedValPos; i < forecastedVal.length; i++) {
            forecastedVal[i] = MissingValue.getMissing();
        }
        return forecastedVal;
    }
}
