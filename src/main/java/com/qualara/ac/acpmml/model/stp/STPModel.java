/*
 * Scores records against a spatial-temporal regression model, giving each input record a forecast
 * and, optionally, a variance and confidence bounds. fillModel loads the model description.
 * finishSetup copies the forecast step limit and confidence level into the StemPrediction scorer
 * and allocates a one-row predictor matrix. preScore finds where the time, location and predictor
 * values sit in the encoded record. Each call to score then encodes a record, checks it for
 * missing values and a valid time sequence, detects a change of location, restarts the scorer's
 * sequence when needed and fills the output fields. The last accepted time index and the last
 * location carry over between calls, so within each location the records are expected in time
 * order.
 */
package com.qualara.ac.acpmml.model.stp;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.stem.StemPrediction;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.translator.BaseTranslator;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps state across calls to score in plain fields: last time index, last location and reusable
 * buffers. Results therefore depend on the order in which records arrive.
 */
public class STPModel extends BaseModel implements ScoreModel {
    private static final Logger LOGGER = LogManager.getLogger(STPModel.class);

    /**
     * fillModel fills modelInfo, and finishSetup configures the StemPrediction scorer from its
     * stem model info.
     */
    private STPModelInfo modelInfo = new STPModelInfo();
    private StemPrediction modelScorer = new StemPrediction();

    /**
     * Positions of the time and location values in the encoded record array, set by
     * validPredictors; -1 means the name was not found.
     */
    private int valIndexOfTimeIndex = -1;
    private int valIndexOfLocationU = -1;
    private int valIndexOfLocationV = -1;
    private int valIndexOfLocationW = -1;
    /**
     * Parallel arrays with one entry per model parameter after the intercept, built by
     * setupIndexOfPredictors: record position, whether the variable is categorical, and the
     * encoded level that gets a 1 in its dummy column.
     */
    private int[] valIndexesOfPredictors = null;
    private boolean[] flagsOfCatPredictors = null;
    /**
     * Contains the values after encoding, so we can judge
     * dummy variable without considering the discrete precision
     * error when score.
     */
    private double[] encodedValuesOfPredictors = null;

    /**
     * Last time index accepted by isValidTimeIndex. While it is -1, only time m + 1 is accepted.
     */
    private double lastTimeIndex = -1;
    /**
     * Allocated on the first call to isChangedLocation and used by prepareScore as the prediction
     * coordinates.
     */
    private double[] lastLocation = null;

    /**
     * Maximum number of forecast steps per sequence; it stays at Integer.MAX_VALUE until
     * finishSetup reads it from settings.
     */
    private int futureTimes = Integer.MAX_VALUE;

    /**
     * One-row design matrix reused for every record. finishSetup allocates it with getNPredictors
     * columns, so score depends on finishSetup having run.
     */
    private DenseRectMatrix predictorsByRectMat = null;
    /**
     * Single-element result buffers for the scorer, reset to missing at the start of each score
     * call.
     */
    private double[] predTargets = new double[1];
    private double[] predVariances = new double[1];
    private double[] predHalfIntervals = new double[1];

    public STPModel(ScoreModel parent) {
        super(parent);
    }

    public STPModelInfo getModelInfo() {
        return modelInfo;
    }

    @Override
    public ModelType getType() {
        return ModelType.SpatialTemporalRegression;
    }

    @Override
    public String getSubType() {
        return "EXTENDED:SpatialTemporalRegression";
    }

    /**
     * Returns the value index of the first predictor whose name equals varName, or -1 when the
     * list or the name is empty or no name matches.
     */
    private int getValueIndexOfRecord(String varName, List<Variable> predictors) {
        int valIndex = -1;
        if (predictors.isEmpty() || varName.isEmpty()) {
            return valIndex;
        }
        for (Variable var : predictors) {
            if (varName.equals(var.getName())) {
                valIndex = var.getValueIndex();
                break;
            }
        }
        return valIndex;
    }

    /**
     * Same search as getValueIndexOfRecord, but returns the Variable itself, or null when nothing
     * matches.
     */
    private Variable findPredictor(String varName, List<Variable> predictors) {
        Variable predictor = null;
        if (predictors.isEmpty() || varName.isEmpty()) {
            return predictor;
        }
        for (Variable var : predictors) {
            if (varName.equals(var.getName())) {
                predictor = var;
                break;
            }
        }
        return predictor;
    }

    /**
     * Records the record positions of time and location and reports every required field that is
     * absent in a single exception message. A missing time, location, factor or covariate makes the
     * call fail, and all of them are listed in the message. The method never
     * returns false; it throws instead.
     */
    private boolean validPredictors(List<Variable> predictors) {
        boolean result = false;
        StringBuilder mised = new StringBuilder();
        String timeIndex = this.modelInfo.getTimer().getTimer();
        
        this.valIndexOfTimeIndex = getValueIndexOfRecord(timeIndex, predictors);
        // With the time variable present, result becomes true only when all location names for
        // dimension 2 or 3 are found.
        if (this.valIndexOfTimeIndex != -1) {
            int dimension = this.modelInfo.getLocations().getDimension();
            String locU = this.modelInfo.getLocations().getLocationU().getName();
            String locV = this.modelInfo.getLocations().getLocationV().getName();
            String locW = "";
            if (dimension == 3) {
                locW = this.modelInfo.getLocations().getLocationW().getName();
            }
            this.valIndexOfLocationU = getValueIndexOfRecord(locU, predictors);
            this.valIndexOfLocationV = getValueIndexOfRecord(locV, predictors);
            if (this.valIndexOfLocationU != -1
                    && this.valIndexOfLocationV != -1) {
                if (dimension == 2) {
                    result = true;
                } else if (dimension == 3) {
                    this.valIndexOfLocationW = getValueIndexOfRecord(locW,
                            predictors);
                    if (valIndexOfLocationW != -1) {
                        result = true;
                    }
                }
            }

            // These checks run even when result is already decided, so that every absent location
            // name ends up in the message.
            if (this.valIndexOfLocationU < 0) {
                if (mised.length() > 0) {
                    mised.append(", ");
                }
                mised.append(locU);
            }
            if (this.valIndexOfLocationV < 0) {
                if (mised.length() > 0) {
                    mised.append(", ");
                }
                mised.append(locV);
            }
            if (dimension == 3) {
                this.valIndexOfLocationW = getValueIndexOfRecord(locW,
                        predictors);
                if (this.valIndexOfLocationW < 0) {
                    if (mised.length() > 0) {
                        mised.append(", ");
                    }
                    mised.append(locW);
                }
            }
        } else {
            // Time is absent here, so result stays false and the method throws. The location
            // checks below only add names to the message.
            mised.append(timeIndex);
            int dimension = this.modelInfo.getLocations().getDimension();
            String locU = this.modelInfo.getLocations().getLocationU().getName();
            String locV = this.modelInfo.getLocations().getLocationV().getName();
            String locW = "";
            if (dimension == 3) {
                locW = this.modelInfo.getLocations().getLocationW().getName();
            }
            this.valIndexOfLocationU = getValueIndexOfRecord(locU, predictors);
            this.valIndexOfLocationV = getValueIndexOfRecord(locV, predictors);
            if (this.valIndexOfLocationU < 0) {
                if (mised.length() > 0) {
                    mised.append(", ");
                }
                mised.append(locU);
            }
            if (this.valIndexOfLocationV < 0) {
                if (mised.length() > 0) {
                    mised.append(", ");
                }
                mised.append(locV);
            }
            if (dimension == 3) {
                this.valIndexOfLocationW = getValueIndexOfRecord(locW,
                        predictors);
                if (this.valIndexOfLocationW < 0) {
                    if (mised.length() > 0) {
                        mised.append(", ");
                    }
                    mised.append(locW);
                }
            }          
        }
        
        // Factors and covariates are only checked for presence; setupIndexOfPredictors resolves
        // their positions later.
        if (this.modelInfo.getFactors().size() > 0) {
            for (Variable var : this.modelInfo.getFactors()) {
                if (getValueIndexOfRecord(var.getName(), predictors) < 0) {
                    if (mised.length() > 0) {
                        mised.append(", ");
                    }
                    mised.append(var.getName());
                }
            }
        }

        if (this.modelInfo.getCovariates().size() > 0) {
            for (Variable var : this.modelInfo.getCovariates()) {
                if (getValueIndexOfRecord(var.getName(), predictors) < 0) {
                    if (mised.length() > 0) {
                        mised.append(", ");
                    }
                    mised.append(var.getName());
                }
            }
        }

        // Throws when the time and location set is incomplete or when any name was collected.
        if (!result || mised.length() > 0) {
            LOGGER.error("validPredictors() == false ");
            throw new ACException(
                    ACStemMessages.INPUT_DATA_NOT_FIT_STP_OR_PPM_MODEL,
                    mised.toString());
        }

        return result;
    }

    /**
     * Walks the stem model's (name, value) parameter pairs, skipping the first pair when the model
     * has an intercept, and fills the three parallel predictor arrays. Example: three pairs with
     * an intercept give count 2, so index 0 refers to the second pair and index 1 to the third.
     * Returns false only when there are no parameter pairs.
     */
    private boolean setupIndexOfPredictors(List<Variable> predictors) {
        boolean result = false;
        List<Tuple2<String, String>> pred2values = this.modelInfo
                .getStemModelInfo().getParamPairs();
        if (pred2values != null) {
            int start = 0;
            if (this.modelInfo.isHasIntercept()) {
                start = 1;
            }
            int index = 0;
            int count = pred2values.size() - start;
            this.valIndexesOfPredictors = new int[count];
            this.flagsOfCatPredictors = new boolean[count];
            this.encodedValuesOfPredictors = new double[count];
            for (int i = start; i < pred2values.size(); i++) {
                Tuple2<String, String> pair = pred2values.get(i);
                Variable var = findPredictor(pair.first, predictors);
                this.valIndexesOfPredictors[index] = var.getValueIndex();

                if (var.isCategorical()) {
                    flagsOfCatPredictors[index] = true;
                } else {
                    flagsOfCatPredictors[index] = false;
                }
                // Stored for every predictor, but expandDummyPredictors reads it only for
                // categorical ones.
                this.encodedValuesOfPredictors[index] = BaseTranslator.addValue(
                        var, pair.second);
                index++;
            }
            result = true;
        }
        return result;
    }

    /**
     * Runs only after the base setup succeeds. It copies the step limit and confidence level from
     * settings into this model and its scorer, and sizes the predictor matrix.
     */
    @Override
    public boolean finishSetup() {
        LOGGER.debug("finishSetup()");
        boolean result = super.finishSetup();
        if (result) {
            this.futureTimes = this.settings.getFutureTimeStepsForSTPAndPPM();
            this.predictorsByRectMat = new DenseRectMatrix(1,
                    this.modelInfo.getStemModelInfo().getNPredictors());
            this.modelScorer.setConfLevel(this.settings
                    .getConfidenceLevelForSTPAndPPM());
            this.modelScorer.setModelInfo(this.modelInfo.getStemModelInfo());
        }
        return result;
    }

    /**
     * finishSetup and preScore read the model information loaded here.
     */
    public boolean fillModel(Map<String, InputStream> inputStreams) {
        LOGGER.debug("fillModel()");
        return this.modelInfo.fillModel(inputStreams);
    }

    /**
     * validPredictors throws instead of returning false, so a false result comes only from the
     * base call or from absent parameter pairs.
     */
    @Override
    public boolean preScore(VarList inputVarList) {
        LOGGER.debug("preScore()");
        boolean result = super.preScore(inputVarList);
        if (result) {
            List<Variable> predictors = this.getPredictors();
            result = validPredictors(predictors);
            if (result) {
                result = setupIndexOfPredictors(predictors);
            }
            if (result) {
                // Sets the flags that score passes to each MissingOutlierHandler: missing-value
                // handling on, outlier handling off.
                this.isHandleMissing = true;
                this.isHandleOutlier = false;
            }
        }
        return result;
    }

    /**
     * Accepts a time index only beyond the m fitted times, where m comes from getNTimes. The first
     * accepted value must be m + 1; after that either the next step lastTimeIndex + 1 or a restart
     * at m + 1 is accepted. Example with m = 10: 11 is accepted, 12 is accepted, 14 is rejected,
     * and 11 is accepted again. Values at or below m are always rejected, and only accepted values
     * update lastTimeIndex.
     */
    private boolean isValidTimeIndex(double timeIndex) {
        boolean result = false;
        int m = this.modelInfo.getStemModelInfo().getNTimes();
        if (timeIndex > m) {
            if (lastTimeIndex == -1) {
                if (timeIndex == m + 1) {
                    result = true;
                }
            } else {
                if (timeIndex == lastTimeIndex + 1 || timeIndex == m + 1) {
                    result = true;
                }
            }
        }

        if (result) {
            lastTimeIndex = timeIndex;
        }

        return result;

    }
    
    /**
     * True when the time index is the first step after the m fitted times; in score this starts a
     * new forecast sequence.
     */
    private boolean isTimeIndexMeetMplus1(double timeIndex) {
        boolean result = false;
        int m = this.modelInfo.getStemModelInfo().getNTimes();
        if (timeIndex == m + 1) {
            result = true;
        }
        return result;
    }
    
    /**
     * Compares the record's location with lastLocation and stores the new one when it differs. The
     * first call only stores the location and reports no change. The first record is still
     * restarted, because isValidTimeIndex accepts only m + 1 first.
     */
    private boolean isChangedLocation(double[] record){
        boolean result = false;        
        int demension = this.modelInfo.getStemModelInfo().getDimension();
        if (lastLocation == null) {
            lastLocation = new double[demension];
            lastLocation[0] = record[this.valIndexOfLocationU];
            lastLocation[1] = record[this.valIndexOfLocationV];
            if (demension == 3) {
                lastLocation[2] = record[this.valIndexOfLocationW];
            }
            result = false;
        } else {
            if ((lastLocation[0] != record[this.valIndexOfLocationU])
                    || (lastLocation[1] != record[this.valIndexOfLocationV])
                    || (demension == 3 && lastLocation[2] != record[this.valIndexOfLocationW])) {
                lastLocation[0] = record[this.valIndexOfLocationU];
                lastLocation[1] = record[this.valIndexOfLocationV];
                if (demension == 3) {
                    lastLocation[2] = record[this.valIndexOfLocationW];
                }
                result = true;
            }
        }
        return result;
    }
    
    /**
     * False whenever the caller signals a location change or an m + 1 restart. Otherwise true once
     * the scorer's future-time count has reached the configured limit.
     */
    private boolean isReachSteps(boolean isChangedLocation) {
        return !isChangedLocation && this.modelScorer.getFutureTimes() >= futureTimes;
    }

    /**
     * Fills the single matrix row in parameter-pair order: 1.0 for the intercept when present, the
     * raw value for each continuous predictor, and a 0 or 1 dummy for each categorical one.
     * Example: with an intercept, X = 3.5 and a categorical C whose encoded level is 2.0, a record
     * with C = 2.0 gives [1.0, 3.5, 1.0] and one with C = 1.0 gives [1.0, 3.5, 0.0].
     */
    private void expandDummyPredictors(double[] record, DenseRectMatrix rectMat) {
        int index = 0;
        double[] mat = rectMat.getMatrix();

        if (this.modelInfo.isHasIntercept()) {
            mat[index++] = 1.0;
        }

        int count = this.valIndexesOfPredictors.length;
        for (int i = 0; i < count; i++) {
            int valIndex = this.valIndexesOfPredictors[i];
            double valueOfPredictor = record[valIndex];
            boolean isCatPredictor = this.flagsOfCatPredictors[i];
            if (!isCatPredictor) {
                mat[index++] = valueOfPredictor;
            } else {
                // cat predictor is encoded by dummy coding.
                if (isCatPredictor) {
                    if (encodedValuesOfPredictors[i] == valueOfPredictor) {
                        mat[index++] = 1.0;
                    } else {
                        mat[index++] = 0.0;
                    }
                }
            }
        }
    }

    /**
     * Writes the scorer's results into fixed field positions 0 to 3, which match the order
     * predicted value, VAR, LCI, UCI in getPossibleResultDescriptors. The bounds are the target
     * minus and plus the half interval: target 10 with half interval 2 gives 8 and 12. If either
     * input is missing, both bounds become missing, while the variance is written as it is.
     */
    private boolean fillOutputRecord(double predTarget, double predVariance,
            double predHalfInterval, OutputRecord scoreRecord) {
        boolean isValid = !MissingValue.isMissing(predTarget)
                && !MissingValue.isMissing(predHalfInterval);
        List<ScoreResultDescriptor> descriptors = scoreRecord
                .getResultDescriptors();

        // In prediction-only mode only field 0 is written, even when interval descriptors exist.
        if (this.modelScorer.getPredictionOnly()) {
            for (ScoreResultDescriptor des : descriptors) {
                if (des.getResultType() == ScoreResultType.PredictedValue) {
                    scoreRecord.setField(0, new RealVal(predTarget));
                    break;
                }
            }
        } else {
            for (ScoreResultDescriptor des : descriptors) {
                if (des.getResultType() == ScoreResultType.PredictedValue) {
                    scoreRecord.setField(0, new RealVal(predTarget));
                } else {
                    if (des.getExtendedType().equals("VAR")) {
                        scoreRecord.setField(1, new RealVal(predVariance));
                    } else if (des.getExtendedType().equals("LCI")) {
                        if (isValid) {
                            scoreRecord.setField(2, new RealVal(predTarget
                                    - predHalfInterval));
                        } else {
                            scoreRecord.setField(2, new RealVal(MissingValue
                                    .getMissing()));
                        }
                    } else if (des.getExtendedType().equals("UCI")) {
                        if (isValid) {
                            scoreRecord.setField(3, new RealVal(predTarget
                                    + predHalfInterval));
                        } else {
                            scoreRecord.setField(3, new RealVal(MissingValue
                                    .getMissing()));
                        }
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Restarts the scorer for a new sequence. It resets the future-time count to 0 and sets one
     * prediction location from lastLocation, which isChangedLocation has already updated for this
     * record. An invalid scorer throws an internal error, so the return is always true.
     */
    private boolean prepareScore() {
        boolean success;
        this.modelScorer.setFutureTimes(0);
        this.modelScorer.setNPredLocations(1);
        int nRows = 1;
        int nCols = this.modelInfo.getStemModelInfo().getDimension();
        DenseRectMatrix coordinatesRectMat = new DenseRectMatrix(nRows, nCols);
        for (int j = 0; j < nCols; j++) {
            coordinatesRectMat.setElem(0, j, this.lastLocation[j]);
        }
        this.modelScorer.setPredCoordinates(coordinatesRectMat);
        success = this.modelScorer.isValid();
        if (!success) {
            LOGGER.error("modelScorer.isValid() == false ");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return success;
    }

    /**
     * Builds the predictor row from the record and asks the scorer for one prediction into the
     * single-element buffers; a failed score throws instead of returning false.
     */
    private boolean doScore(double[] record, double[] predTargets,
            double[] predVariances, double[] predHalfIntervals) {
        boolean success = false;
        expandDummyPredictors(record, this.predictorsByRectMat);
        success = this.modelScorer.score(this.predictorsByRectMat, predTargets,
                predVariances, predHalfIntervals);

        if (!success) {
            LOGGER.error("modelScorer.score == false");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return success;
    }

    /**
     * A record counts as missing when a location, a predictor or the time index is missing, or
     * when the time index breaks the sequence rules. The time check runs last because
     * isValidTimeIndex advances lastTimeIndex, so only records whose other fields are present can
     * move the sequence forward.
     */
    private boolean hasMissingValue(double[] record) {

        if (MissingValue.isMissing(record[this.valIndexOfLocationU])
                || MissingValue.isMissing(record[this.valIndexOfLocationV])) {
            return true;
        }
        if (this.modelInfo.getStemModelInfo().getDimension() == 3) {
            if (MissingValue.isMissing(record[this.valIndexOfLocationW])) {
                return true;
            }
        }
        for (int i = 0; i < this.valIndexesOfPredictors.length; i++) {
            if (MissingValue.isMissing(record[this.valIndexesOfPredictors[i]])) {
                return true;
            }
        }
        double timeIndex = record[this.valIndexOfTimeIndex];
        if (MissingValue.isMissing(timeIndex)
                || !isValidTimeIndex(timeIndex)) {
            return true;
        }
        return false;
    }

    /**
     * Records with invalid values get an all-missing output record, and missing or out-of-sequence
     * records get a cleared output. The rest either restart the scorer or continue the current
     * sequence.
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded) {

        if (LOGGER.isTraceEnabled()) {
            recordCount++;
            LOGGER.trace("Score input record("
                    + isEncoded
                    + ") "
                    + recordCount
                    + ": "
                    + ScoreUtils.toString(inputRecord));
        }

        OutputRecord result = getOutputRecord();
        // Reset so that a record which is not scored never carries the previous record's
        // predictions.
        this.predTargets[0] = MissingValue.getMissing();
        this.predVariances[0] = MissingValue.getMissing();
        this.predHalfIntervals[0] = MissingValue.getMissing();

        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
                this.inputVars, this.derivedVars,
                this.isHandleMissing, this.isHandleOutlier,
                this.isHandleFactorMissing, this.isHandleInvalidValue);

        // inputRecord is replaced by the base class's result, which the encoder reads below.
        inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

        // invalid values give an output record with missing values
        if (missingOutlierHandler.isHasInvalidValues()) {
            return this.getOutputRecordWihtMissingValue();
        }

        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);

        boolean isNullRcd= false;
        boolean isMissRcd = false;
        boolean isScoreRcd = false;
        
        // encode may return null; such a record skips hasMissingValue and gives an empty output
        // row.
        double[] record = encodedRecord.encode(inputRecord, isEncoded);
        isNullRcd = (record == null ? true : false);
        isMissRcd = isNullRcd || hasMissingValue(record);
        
        if (!isMissRcd) {
            // Both flags are computed before the step check, and isChangedLocation also stores the
            // new location that prepareScore needs.
            boolean isMeetPlus1 = isTimeIndexMeetMplus1(record[this.valIndexOfTimeIndex]);
            boolean isChangedLocation = isChangedLocation(record);
            // A record at a new location or at time index m + 1 is never cut off by the step
            // limit, because its sequence restarts; otherwise records beyond the configured number
            // of future steps give missing output.
            if (isReachSteps(isChangedLocation || isMeetPlus1))
            {
                isMissRcd = true;//no more forecasts         
            }
            else
            {
                if (isMeetPlus1 || isChangedLocation)
                {
                    // The restart happens before this record is scored, so the first step of every
                    // sequence is scored as well.
                    isScoreRcd = this.prepareScore();
                }
                
                isScoreRcd = this.doScore(record, predTargets,
                        predVariances, predHalfIntervals);
            }            
        }


        if (isScoreRcd) {
            fillOutputRecord(this.predTargets[0], this.predVariances[0], this.predHalfIntervals[0], result);            
        }else if (isMissRcd || isNullRcd) {
            fillOutputRecord(this.predTargets[0], this.predVariances[0], this.predHalfIntervals[0], result);            
            result.clear();
        }
        
        return result;
    }

    /**
     * Returns the counter that score increments only while trace logging is enabled.
     */
    public long getRecordCounts() {
        LOGGER.debug("getRecordCounts() = " + recordCount);
        return recordCount;
    }

    @Override
    public boolean isOutputInputData(boolean flagOfSetttings) {
        LOGGER.debug("isOutputInputData(true)");
        // input data is always output, whatever the setting
        return true;
    }

    /**
     * The order here fixes the field positions used by fillOutputRecord: predicted value first,
     * then VAR, LCI and UCI when intervals are on.
     */
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        LOGGER.debug("getPossibleResultDescriptors()");
        List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
        result.add(new ScoreResultDescriptor(
                ScoreResultType.PredictedValue, this.target.getName(),
                this.target.getStorage()));

        // With intervals turned off, only the predicted value descriptor is returned.
        if (!this.settings.isTurnOffIntervalsForSTPAndPPM()) {
            ScoreResultDescriptor variance = new ScoreResultDescriptor(
                    ScoreResultType.Extended, this.target.getName(),
                    this.target.getStorage());
            variance.setExtendedType("VAR");
            result.add(variance);

            ScoreResultDescriptor lower = new ScoreResultDescriptor(
                    ScoreResultType.Extended, this.target.getName(),
                    this.target.getStorage());
            lower.setExtendedType("LCI");
            result.add(lower);

            ScoreResultDescriptor upper = new ScoreResultDescriptor(
                    ScoreResultType.Extended, this.target.getName(),
                    this.target.getStorage());
            upper.setExtendedType("UCI");
            result.add(upper);
        }

        return result;
    }
}
