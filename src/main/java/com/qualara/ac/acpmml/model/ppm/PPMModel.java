package com.qualara.ac.acpmml.model.ppm;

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
 * {@code PPMModel} contain the implementation of PPM scoring atom. It leverages
 * underlying {@link StemPrediction} model scorer and some extra functionalities
 * such validation for predictor values of input record, integrates into AC
 * framework. This model is the entry of PPM scoring.
 * <p>
 * <em><b>Note</b> </em>:
 * <p>
 * Categorical predictors arrive encoded and are expanded into dummy
 * predictors before being passed to the model scorer.
 * 
 * @see {@link StemPrediction}
 */
public class PPMModel extends BaseModel implements ScoreModel {
	private final static Logger LOGGER = LogManager.getLogger(PPMModel.class);

	private PPMModelInfo modelInfo = new PPMModelInfo();
	private StemPrediction modelScorer = new StemPrediction();

	// the ordinals of input variables
	private int valIndexOfTimeIndex = -1;
	private int valIndexOfLocationU = -1;
	private int valIndexOfLocationV = -1;
	private int valIndexOfLocationW = -1;
	private int[] valIndexesOfPredictors = null;

	// indicate each predictor is categorical or not.
	private boolean[] flagsOfCatPredictors = null;
	private double[] encodedValuesOfPredictors = null;

	// record some input state, save original time index and location
	private double lastTimeIndex = -1;
	private double[] lastLocation = null;

	// max future steps can be forecasted
	private int futureTimes = Integer.MAX_VALUE;

	// buffers for predicting values of each output
	private DenseRectMatrix predictorsByRectMat = null;
	private double[] areaSize = new double[1];
	private int areaSizeField = -1;
	private double[] predLogTargets = new double[1];
	private double[] predLogVariances = new double[1];
	private double[] predLogHalfIntervals = new double[1];
	private double[] predTargets = new double[1];
	private double[] predHalfIntervals = new double[1];

	public PPMModel(ScoreModel parent) {
		super(parent);
	}

	/**
	 * Returns the model info of this model
	 * 
	 * @return
	 */
	public PPMModelInfo getModelInfo() {
		return modelInfo;
	}

	/**
	 * Returns the model type registered in AC
	 */
	@Override
	public ModelType getType() {
		return ModelType.SpatialTemporalRegression;
	}

	@Override
	public String getSubType() {
		return "EXTENDED:SpatialTemporalRegression";
	}

	private int getValueIndexOfRecord(String varName, List<Variable> predictors) {
		int valIndex = -1;
		if (!predictors.isEmpty() && !varName.isEmpty()) {
			for (Variable var : predictors) {
				if (varName.equals(var.getName())) {
					valIndex = var.getValueIndex();
					break;
				}
			}
		}
		return valIndex;
	}

	private Variable findPredictor(String varName, List<Variable> predictors) {
		Variable predictor = null;
		if (!predictors.isEmpty() && !varName.isEmpty()) {
			for (Variable var : predictors) {
				if (varName.equals(var.getName())) {
					predictor = var;
					break;
				}
			}
		}
		return predictor;
	}

	/**
	 * Resolves the time index, location and area-size fields and collects the names of any that
	 * are missing. The third coordinate is looked up only for dimension 3. Throws instead of
	 * returning false, naming every missing field.
	 */
	private boolean validPredictors(List<Variable> predictors) {
		boolean result = false;
		StringBuilder mised = new StringBuilder();

		String timeIndex = modelInfo.getTimer().getTimer();
		valIndexOfTimeIndex = getValueIndexOfRecord(timeIndex, predictors);
		if (valIndexOfTimeIndex != -1) {
			// STP/PPM
			int dimension = modelInfo.getLocations().getDimension();
			String locU = modelInfo.getLocations().getLocationU().getName();
			String locV = modelInfo.getLocations().getLocationV().getName();
			String locW = "";
			if (dimension == 3) {
				locW = modelInfo.getLocations().getLocationW().getName();
			}
			valIndexOfLocationU = getValueIndexOfRecord(locU, predictors);
			valIndexOfLocationV = getValueIndexOfRecord(locV, predictors);
			if (valIndexOfLocationU != -1 && valIndexOfLocationV != -1) {
				if (dimension == 2) {
					result = true;
				} else if (dimension == 3) {
					valIndexOfLocationW = getValueIndexOfRecord(locW, predictors);
					if (valIndexOfLocationW != -1) {
						result = true;
					}
				}
			}
			if (valIndexOfLocationU < 0) {
				if (mised.length() > 0) {
					mised.append(", ");
				}
				mised.append(locU);
			}
			if (valIndexOfLocationV < 0) {
				if (mised.length() > 0) {
					mised.append(", ");
				}
				mised.append(locV);
			}
		} else {
			mised.append(timeIndex);
			String locU = modelInfo.getLocations().getLocationU().getName();
			String locV = modelInfo.getLocations().getLocationV().getName();
			valIndexOfLocationU = getValueIndexOfRecord(locU, predictors);
			valIndexOfLocationV = getValueIndexOfRecord(locV, predictors);
			if (valIndexOfLocationU < 0) {
				if (mised.length() > 0) {
					mised.append(", ");
				}
				mised.append(locU);
			}
			if (valIndexOfLocationV < 0) {
				if (mised.length() > 0) {
					mised.append(", ");
				}
				mised.append(locV);
			}
		}

		// areaSizeField is normally set in preScore from the input list and is looked up here only
		// if that lookup failed.
		if (areaSizeField < 0) {
			areaSizeField = varList.indexOf(modelInfo.getAreaSize().getName());
		}

		if (areaSizeField < 0) {
			if (mised.length() > 0) {
				mised.append(", ");
			}
			mised.append(modelInfo.getAreaSize().getName());
			result = false;
		}

		// A missing factor or covariate is added to the error message and makes result false.
		if (modelInfo.getFactors().size() > 0) {
			for (Variable var : modelInfo.getFactors()) {
				if (getValueIndexOfRecord(var.getName(), predictors) < 0) {
					result = false;
					if (mised.length() > 0) {
						mised.append(", ");
					}
					mised.append(var.getName());
				}
			}
		}
		if (modelInfo.getCovariates().size() > 0) {
			for (Variable var : modelInfo.getCovariates()) {
				if (getValueIndexOfRecord(var.getName(), predictors) < 0) {
					result = false;
					if (mised.length() > 0) {
						mised.append(", ");
					}
					mised.append(var.getName());
				}
			}
		}

		if (!result) {
			LOGGER.error("validPredictors() == false ");
			throw new ACException(ACStemMessages.INPUT_DATA_NOT_FIT_STP_OR_PPM_MODEL, mised.toString());
		}
		return result;
	}

	/**
	 * Builds per-column arrays from the model's parameter pairs (predictor name, level), skipping
	 * the first pair when the model has an intercept; all three arrays share the same order as the
	 * matrix columns after the intercept.
	 */
	private boolean setValIndicesOfPredictors(List<Variable> predictors) {
		boolean result = false;
		List<Tuple2<String, String>> pred2values = modelInfo.getStemModelInfo().getParamPairs();
		if (pred2values != null) {
			// skip intercept
			int start = 0;
			if (modelInfo.hasIntercept()) {
				start = 1;
			}
			int index = 0;
			int count = pred2values.size() - start;
			valIndexesOfPredictors = new int[count];
			flagsOfCatPredictors = new boolean[count];
			encodedValuesOfPredictors = new double[count];
			for (int i = start; i < pred2values.size(); i++) {
				Tuple2<String, String> pair = pred2values.get(i);
				// Every parameter name must match a predictor, since validPredictors has already
				// checked factors and covariates.
				Variable var = findPredictor(pair.first, predictors);
				valIndexesOfPredictors[index] = var.getValueIndex();
				if (var.isCategorical()) {
					flagsOfCatPredictors[index] = true;
				} else {
					flagsOfCatPredictors[index] = false;
				}
				// The category level of predictor is encoded and saved in
				// encodedValuesOfPredictors, in the same order as
				// valIndexesOfPredictors.
				encodedValuesOfPredictors[index] = BaseTranslator.addValue(var, pair.second);
				index++;
			}
			result = true;
		}
		return result;
	}

	/**
	 * Handles extra operations after settings, by retrieving forecast time
	 * steps and setting up final parameters to model scorer from user settings
	 * and parsed model info .
	 */
	@Override
	public boolean finishSetup() {
		LOGGER.debug("finishSetup()");
		boolean result = super.finishSetup();
		if (result) {
			futureTimes = settings.getFutureTimeStepsForSTPAndPPM();
			// One row with one column for each scorer predictor, including the intercept column,
			// and reused for every record.
			predictorsByRectMat = new DenseRectMatrix(1, modelInfo.getStemModelInfo().getNPredictors());
			modelScorer.setConfLevel(settings.getConfidenceLevelForSTPAndPPM());
			modelScorer.setModelInfo(modelInfo.getStemModelInfo());
		}
		return result;
	}

	/**
	 * Initializes this model from PMML content and metadata .
	 */
	public boolean fillModel(Map<String, InputStream> inputStreams) {
		LOGGER.debug("fillModel()");
		return modelInfo.fillModel(inputStreams);
	}

	/**
	 * Prepares model's internal variables dependent on input variable .
	 */
	@Override
	public boolean preScore(VarList inputVarList) {
		LOGGER.debug("preScore()");
		boolean result = super.preScore(inputVarList);
		if (inputVarList != null) {
			areaSizeField = inputVarList.indexOf(modelInfo.getAreaSize().getName());
		}
		if (result) {
			List<Variable> predictors = getPredictors();
			result = validPredictors(predictors);
			if (result) {
				result = setValIndicesOfPredictors(predictors);
			}
			if (result) {
				// set handle missing
				this.isHandleMissing = true;
				this.isHandleOutlier = false;
			}
		}
		return result;
	}

	/**
	 * Accepts only forecast times after the T observed times: the first accepted time must be T+1,
	 * later ones must be T+1 or the last accepted time plus one. For example, with T = 10 the
	 * accepted sequence 11, 12, 13, 11 is valid but 11, 13 is not. An accepted value is stored in
	 * lastTimeIndex.
	 */
	private boolean isValidTimeIndex(double timeIndex) {
		boolean result = false;
		int T = modelInfo.getStemModelInfo().getNTimes();
		if (timeIndex > T) {
			if (lastTimeIndex == -1) {
				if (timeIndex == (T + 1)) {
					result = true;
				}
			} else {
				if ((timeIndex == (lastTimeIndex + 1)) || (timeIndex == (T + 1))) {
					result = true;
				}
			}
		}

		if (result) {
			lastTimeIndex = timeIndex;
		}
		return result;
	}

	private boolean isTimeIndexTplus1(double timeIndex) {
		boolean result = false;
		int T = modelInfo.getStemModelInfo().getNTimes();
		if (timeIndex == (T + 1)) {
			result = true;
		}
		return result;
	}

	/**
	 * Returns false on the first record, which only stores its coordinates, and true only when any
	 * coordinate differs from the stored one; the stored location is then updated. The stored
	 * location feeds prepareScore.
	 */
	private boolean isChangedLocation(double[] record) {
		boolean result = false;
		int dimension = modelInfo.getStemModelInfo().getDimension();
		if (lastLocation == null) {
			lastLocation = new double[dimension];
			lastLocation[0] = record[valIndexOfLocationU];
			lastLocation[1] = record[valIndexOfLocationV];
			if (dimension == 3) {
				lastLocation[2] = record[valIndexOfLocationW];
			}
			result = false;
		} else if (lastLocation[0] != record[valIndexOfLocationU] || lastLocation[1] != record[valIndexOfLocationV]
				|| ((dimension == 3) && (lastLocation[2] != record[valIndexOfLocationW]))) {
			lastLocation[0] = record[valIndexOfLocationU];
			lastLocation[1] = record[valIndexOfLocationV];
			if (dimension == 3) {
				lastLocation[2] = record[valIndexOfLocationW];
			}
			result = true;
		}
		return result;
	}

	private boolean isReachSteps(boolean isChangedLocation) {
		if (!isChangedLocation && (modelScorer.getFutureTimes() >= futureTimes)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Fills one matrix row: 1.0 for the intercept when present, then each numeric predictor as is,
	 * and each categorical predictor as 1.0 when its encoded value equals the level bound to that
	 * column, otherwise 0.0. For example, a level encoded as 2 gives 1.0 only in the column whose
	 * encoded level is 2.
	 */
	private void expandDummyPredictors(double[] record, DenseRectMatrix rectMat) {
		int index = 0;
		double[] mat = rectMat.getMatrix();
		// recover the intercept of PPM model, it is a constance (value 1)
		if (modelInfo.hasIntercept()) {
			mat[index++] = 1.0;
		}
		int count = valIndexesOfPredictors.length;

		for (int i = 0; i < count; i++) {
			// In the score flow of ACPMML , the record is encoded
			// as categorical(0,1,2,...) , so there is no missing value .
			int valIndex = valIndexesOfPredictors[i];
			double valueOfPredictor = record[valIndex];
			boolean isCatPredictor = flagsOfCatPredictors[i];
			if (!isCatPredictor) {
				mat[index++] = valueOfPredictor;
			} else {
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
	 * Lower and upper bounds are target minus and plus the half interval, and are set to missing
	 * when either input is missing. Fields 0, 1 and 2 follow the descriptor order built in
	 * getPossibleResultDescriptors.
	 */
	private boolean fillOutputRecord(double predTarget, double predHalfInterval, OutputRecord scoreRecord) {

		boolean isValid = !(MissingValue.isMissing(predTarget) || MissingValue.isMissing(predHalfInterval));

		List<ScoreResultDescriptor> descriptors = scoreRecord.getResultDescriptors();
		if (modelScorer.getPredictionOnly()) {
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
				} else if (des.getExtendedType().equals("LCI")) {
					if (isValid) {
						scoreRecord.setField(1, new RealVal(predTarget - predHalfInterval));
					} else {
						scoreRecord.setField(1, new RealVal(MissingValue.getMissing()));
					}
				} else if (des.getExtendedType().equals("UCI")) {
					if (isValid) {
						scoreRecord.setField(2, new RealVal(predTarget + predHalfInterval));
					} else {
						scoreRecord.setField(2, new RealVal(MissingValue.getMissing()));
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Resets the scorer's forecast-step counter to zero and sets one prediction location taken
	 * from lastLocation, so lastLocation must already be set by isChangedLocation.
	 */
	private boolean prepareScore() {

		modelScorer.setFutureTimes(0);
		modelScorer.setNPredLocations(1);
		int nRows = 1;
		int nCols = modelInfo.getStemModelInfo().getDimension();
		DenseRectMatrix coordinatesRectMat = new DenseRectMatrix(nRows, nCols);
		for (int j = 0; j < nCols; j++) {
			coordinatesRectMat.setElem(0, j, lastLocation[j]);
		}
		modelScorer.setPredCoordinates(coordinatesRectMat);
		boolean success = modelScorer.isValid();
		if (!success) {
			LOGGER.error("modelScorer.isValid() == false ");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return success;
	}

	private boolean doScore(double[] record, double[] areaSize, double[] predLogTargets, double[] predLogVariances,
			double[] predLogHalfIntervals, double[] predTargets, double[] predHalfIntervals) {
		// expand categorical predictors
		boolean success = false;
		expandDummyPredictors(record, predictorsByRectMat);
		success = modelScorer.score(predictorsByRectMat, areaSize, predLogTargets, predLogVariances,
				predLogHalfIntervals, predTargets, predHalfIntervals);
		if (!success) {
			LOGGER.error("modelScorer.score == false");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return success;
	}

	/**
	 * A record counts as missing when any coordinate, any predictor or the time index is missing,
	 * or when the time index is out of sequence.
	 */
	private boolean hasMissingValue(double[] record) {
		// check missing of location
		if (!MissingValue.isMissing(record[valIndexOfLocationU]) && !MissingValue.isMissing(record[valIndexOfLocationV])
				&& !((modelInfo.getStemModelInfo().getDimension() == 3)
						&& MissingValue.isMissing(record[valIndexOfLocationW]))) {
			// check whether missing any predictor
			for (int i = 0; i < valIndexesOfPredictors.length; i++) {
				if (MissingValue.isMissing(record[valIndexesOfPredictors[i]])) {
					return true;
				}
			}
			// check whether time index is the first one after the observed
			// times or directly follows the last accepted time index .
			double timeIndex = record[valIndexOfTimeIndex];
			if (MissingValue.isMissing(timeIndex) || !isValidTimeIndex(timeIndex)) {
				return true;
			}
		} else {
			return true;
		}
		return false;
	}

	/**
	 * For scoring one record, there are different operations according to
	 * different cases. It considers the cases below:
	 * <p>
	 * <tt>Create output record.</tt>
	 * <p>
	 * <tt>Validate the input record .</tt>
	 * <p>
	 * <tt>If invalid , clear the output buffers and return missing .</tt>
	 * <p>
	 * <tt>If valid , prepare score and do PPM scoring . </tt>
	 * <p>
	 * <tt>Organize the predicting output results into output record and return
	 * it .</tt>
	 */
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		if (LOGGER.isTraceEnabled()) {
			recordCount++;
			LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
		}

		boolean isMissRcd = false;
		boolean isNullRcd = false;
		boolean isScoreRcd = false;

		OutputRecord result = getOutputRecord();

		// The output buffers are reset to missing for every record so values from an earlier
		// record never carry over.
		predLogTargets[0] = MissingValue.getMissing();
		predLogVariances[0] = MissingValue.getMissing();
		predLogHalfIntervals[0] = MissingValue.getMissing();
		predTargets[0] = MissingValue.getMissing();
		predHalfIntervals[0] = MissingValue.getMissing();

		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing,
				isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

		inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

		// missing check for invalid values, if any , set to missing
		if (missingOutlierHandler.isHasInvalidValues()) {
			return getOutputRecordWihtMissingValue();
		}
		EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);

		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		isNullRcd = (record == null);
		// A null encoding counts as missing; hasMissingValue runs only on a non-null record and
		// also advances lastTimeIndex when the time index is accepted, so it must run before the
		// location and step checks below.
		isMissRcd = isNullRcd || hasMissingValue(record);
		if (!isMissRcd) {
			// location is changed?
			boolean isMeetPlus1 = isTimeIndexTplus1(record[valIndexOfTimeIndex]);
			boolean isChangedLocation = isChangedLocation(record);

			// whether futureTimes is meet; a new sequence at T+1 or at a new location is never cut off
			if (isReachSteps(isChangedLocation || isMeetPlus1)) {
				isMissRcd = true;
			} else {
				// The scorer is re-prepared only at the first forecast step (T+1) or at a new
				// location; otherwise it continues the running forecast for the current location.
				if (isMeetPlus1 || isChangedLocation) {
					isScoreRcd = prepareScore();
				}
				// do score
				areaSize[0] = record[areaSizeField];
				isScoreRcd = doScore(record, areaSize, predLogTargets, predLogVariances, predLogHalfIntervals,
						predTargets, predHalfIntervals);
			}

		}

		if (isScoreRcd) {
			// fill in scored values
			fillOutputRecord(predTargets[0], predHalfIntervals[0], result);
		} else if (isMissRcd || isNullRcd) {
			// fill in missing here
			fillOutputRecord(predTargets[0], predHalfIntervals[0], result);
			result.clear();
		}
		return result;
	}

	/**
	 * Returns the count of input records scored so far.
	 */
	public long getRecordCounts() {
		LOGGER.debug("getRecordCounts() = " + recordCount);
		return recordCount;
	}

	@Override
	public boolean isOutputInputData(boolean flagOfSetttings) {
		LOGGER.debug("isOutputInputData(true)");
		return true;
	}

	/**
	 * Returns the supported scoring output cases, this model may support
	 * predicted value, upper and lower confidence interval.
	 */
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		LOGGER.debug("getPossibleResultDescriptors()");
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
		// The interval descriptors exist only when intervals are enabled, and they come after the
		// predicted value in the same order that fillOutputRecord writes to.
		if (!settings.isTurnOffIntervalsForSTPAndPPM()) {
			ScoreResultDescriptor lower = new ScoreResultDescriptor(ScoreResultType.Extended, target.getName(),
					target.getStorage());
			lower.setExtendedType("LCI");
			result.add(lower);
			ScoreResultDescriptor upper = new ScoreResultDescriptor(ScoreResultType.Extended, target.getName(),
					target.getStorage());
			upper.setExtendedType("UCI");
			result.add(upper);
		}
		return result;
	}
}
