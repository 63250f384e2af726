/*
 * Fits saved time-series models to their input series and builds the output series for each
 * target, keyed by output FieldID: predicted values, and optionally original values, future flags,
 * lower and upper confidence bounds and fit residuals. There are two modes. The first constructor
 * takes an entry list that init() splits into passes of dealUnit models, and doFit() runs the
 * passes over series read from the record channel. The second constructor takes per-key target
 * lists; after start(), getFitResultIterable() walks records of SelectedPredictorsData grouped by
 * key and fits one key per step with a fresh ModelManager. Errors from model loading set
 * fitStatus, which getResultStatus() reports alongside the per-target statuses collected in
 * fitResStatus.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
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

public class TCMFitMapper {
	private static Logger log = LogManager.getLogger(TCMFitMapper.class);
	
	private TCMScoreSettings settings = null;
	private List<String> entryNameList = null;
	private ReadableContainer tcmxmlCon = null;
	private DataInput sharedData = null;
	private RecordChannel inputRecordChannel = null;
	private RecordIterator curReducerInputIter = null;
	private SelectedPredictorsData curPredictorsData = null;

	private ModelManager modelMgr = null;

	private Map<FieldID, double[]> forecastedVals = null;
	private Map<FieldID, double[]> scoredRes = new HashMap<FieldID, double[]>();
	private Map<String, ACSerializable> fitResStatus = new HashMap<String, ACSerializable>();
	
	private boolean isSelectedTargets = false;
	private Map<String, List<String>> keyTargetsInfo = null;

	/**
	 * Overridden by settings.getMapMaxFitModels() in the entry-list constructor; the key-based
	 * constructor keeps 100.
	 */
	private int dealUnit = 100;// deal with 100 models in one mapper by default

	/**
	 * Number of batches of dealUnit models that doFit() loads; set by init().
	 */
	private int datapassNO = 1;

	/**
	 * Quantile level for the two-sided interval, derived from the confidence level in each
	 * constructor.
	 */
	private double prob = 0.95;
	/**
	 * All entries but the last are dimension field indexes; the last is the metric field index.
	 */
	private int[] dimMetricFieldIndex = null;
	private List<Integer> dimFieldIndex = null;
	private int valuesFieldIndex = -1;
	private boolean isEncoded = false;

	private VarList inputDataVarList = null;
	private VarList outputDataVarList = null;
	private VarList builtModelVarList = null;
	
	/**
	 * Stays 0 unless a TCMScoreException supplies its error code; getResultStatus() reports it.
	 */
	private int fitStatus = 0;

	/**
	 * Number of observed points per input series, taken from the value field's list encoder.
	 */
	private int tsPointsNum = -1;

	public TCMFitMapper(TCMScoreSettings settings, VarList inputDataVarList, VarList outputDataVarList,
			List<String> entryList, ReadableContainer tcmxmlCon, VarList builtModelVarList, 
			DataInput sharedDataInput, RecordChannel inputRecordChannel) {
		this.settings = settings;
		this.inputDataVarList = inputDataVarList;
		this.outputDataVarList = outputDataVarList;
		isEncoded = settings.isDataEncoded();
		entryNameList = entryList;
		this.tcmxmlCon = tcmxmlCon;
		this.builtModelVarList = builtModelVarList;
		this.sharedData = sharedDataInput;
		
		this.inputRecordChannel = inputRecordChannel;

		// Two-sided interval: for a confidence level of 0.95 this gives 0.5 + 0.475 = 0.975, the
		// upper-tail quantile level.
		prob = 0.5 + settings.getConfidenLevel() / 2.0;

		dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
		// With only one index there are no dimension fields, and dimFieldIndex stays null when
		// handed to SeriesRecordIterator.
		if (dimMetricFieldIndex.length > 1) {
			dimFieldIndex = new ArrayList<Integer>();
			for (int i = 0; i < dimMetricFieldIndex.length - 1; i++) {
				dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		valuesFieldIndex = settings.getValueFieldIndex();
		modelMgr = new ModelManager(inputDataVarList, this.builtModelVarList, dimMetricFieldIndex);
		tsPointsNum = getTimeSeriesLength(inputDataVarList);
		dealUnit = settings.getMapMaxFitModels();
		modelMgr.setExcludedTargetList(settings.getExcludedTargetList());
		// Forecast values for each target are read from the shared data input only when
		// forecasting is enabled.
		if (settings.isForecast()) {
			TCMScoreSharedData sharedData = new TCMScoreSharedData();
			try {
				sharedData.readObject(this.sharedData);
				forecastedVals = sharedData.getForecastedValues();
			} catch (IOException e) {				
			}			
		}
	}
	
	/**
	 * Key-based mode: no ModelManager is built here, because createNewModelMgr() builds one for
	 * each key during traversal.
	 */
	public TCMFitMapper(TCMScoreSettings settings, VarList inputDataVarList, VarList outputDataVarList,
			ReadableContainer tcmxmlCon, VarList builtModelVarList, 
			TCMScoreSharedData sharedData, RecordChannel inputRecordChannel) {
		this.settings = settings;
		this.inputDataVarList = inputDataVarList;
		this.outputDataVarList = outputDataVarList;
		isEncoded = settings.isDataEncoded();
		this.tcmxmlCon = tcmxmlCon;
		this.builtModelVarList = builtModelVarList;
		
		keyTargetsInfo = sharedData.getKeyTargetsInfo();
		this.inputRecordChannel = inputRecordChannel;

		prob = 0.5 + settings.getConfidenLevel() / 2.0;

		dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
		if (dimMetricFieldIndex.length > 1) {
			dimFieldIndex = new ArrayList<Integer>();
			for (int i = 0; i < dimMetricFieldIndex.length - 1; i++) {
				dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		valuesFieldIndex = settings.getValueFieldIndex();
		tsPointsNum = getTimeSeriesLength(inputDataVarList);
		
		// An empty entry list makes init() choose a single pass.
		entryNameList = new ArrayList<String>(0);
		
		if (settings.isForecast()) {
			forecastedVals = sharedData.getForecastedValues();
		}
	}

	/**
	 * Must run before the iterable from getFitResultIterable() is traversed: it reads the first
	 * SelectedPredictorsData record so hasDataFromNewKey() can report pending work.
	 */
	public void start() {
		curReducerInputIter = inputRecordChannel.getRecordIterator();
		if (curReducerInputIter.hasNext()) {
			curPredictorsData = ACSerializationUtils.readObject(SelectedPredictorsData.class, 
					(Record) curReducerInputIter.next());
		}
	}

	/**
	 * Ceiling division of the entry count by dealUnit: 250 entries with dealUnit 100 give 2 + 1 =
	 * 3 passes, 200 give exactly 2, and 50 give 1. With more entries than dealUnit, dealUnit must
	 * be positive or the modulo throws.
	 */
	public void init() {
		if (entryNameList.size() <= dealUnit) {
			datapassNO = 1;
		} else if (entryNameList.size() % dealUnit == 0) {
			datapassNO = entryNameList.size() / dealUnit;
		} else {
			datapassNO = entryNameList.size() / dealUnit + 1;
		}
	}

	/**
	 * Asks the channel for a new record iterator on each call and keeps only the series that are a
	 * predictor or a target of the models currently loaded in modelMgr.
	 */
	private void getPredictorsData() {
		SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(inputRecordChannel.getRecordIterator(),
				dimFieldIndex, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], valuesFieldIndex, null);
		while(seriesRecordIterator.hasNext()) {
			SeriesRecord record = seriesRecordIterator.next();
			FieldID seriesID = TCMScoreUtils.getFieldID(inputDataVarList, record, 
					isEncoded, dimMetricFieldIndex, builtModelVarList);
			double[] data = record.getSeriesData();
			if (modelMgr.containPredictor(seriesID) || modelMgr.containTCMModel(seriesID)) {
				TCMScoreTimeSeriesData ts = new TCMScoreTimeSeriesData(seriesID, data, true, false);
				modelMgr.addTimeSeries(ts);
			}
		}
	}

	/**
	 * Each pass loads the models for entries [beginPos, endPos). For 250 entries and dealUnit 100,
	 * the third pass covers 200 to 250. Results accumulate in scoredRes across passes, but any
	 * loading or fitting error clears them, records the error code and stops the remaining passes.
	 */
	public void doFit() {
		if (!isSelectedTargets) {
			for (int i = 0; i < datapassNO; i++) {
				int beginPos = i * dealUnit;
				int endPos = (i + 1) * dealUnit;
				if (endPos > entryNameList.size()) {
					endPos = entryNameList.size();
				}
				try {
					modelMgr.getModels(tcmxmlCon, entryNameList, beginPos, endPos);
				} catch (TCMScoreException e) {					
					scoredRes.clear();
					fitStatus = e.getErrCode();
					return;
				}
				
				getPredictorsData();
				
				try {
					fitTCMModels();
				} catch (TCMScoreException e) {
					scoredRes.clear();
					fitStatus = e.getErrCode();
					return;
				}
			}
		} else {
			Set<String> keySet = keyTargetsInfo.keySet();
			for (String key : keySet) {
				modelMgr.getModels(tcmxmlCon, key, keyTargetsInfo.get(key));
			}			
			getPredictorsData();
			fitTCMModels();
		}
	}

	/**
	 * For each loaded model, output arrays have valLen points: the observed length plus the
	 * forecast span when forecasting. For example, 24 observed points and a span of 6 give 30
	 * points, where indexes 24 to 29 are the forecast tail.
	 */
	private void fitTCMModels() {
		int modelLag = 0;
		Map<FieldID, TCMScoreModel> tcmModels = modelMgr.getTCMModels();
		Set<FieldID> tcmNameList = tcmModels.keySet();
		for (FieldID name : tcmNameList) {
			TCMScoreModel model = tcmModels.get(name);
			modelLag = model.getMaxLag();
			int orignalValLen = tsPointsNum;
			int valLen = tsPointsNum;
			if (settings.isForecast()) {
				valLen += settings.getForecastSpan();
			}
			int[] dimMetricValue = name.getDimMetricValue();
			
			double[] targetOrigVal = null;
			// The target's own series is only needed for original-value output and residuals. If
			// it is absent, the target gets status 4 and produces no output.
			if (settings.isOutOriginalVal() || settings.isFitResidual()) {
				TCMScoreTimeSeriesData ts = modelMgr.getTimeSeries(name);
				if (ts == null){
					fitResStatus.put(name.toString(), 
							new StatusResult(name, 4));
					continue;
				}
				targetOrigVal = ts.toArray();
			}
			
			if (settings.isOutOriginalVal()) {
				int[] orgOutputIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, 
						outputDataVarList, dimMetricFieldIndex, dimMetricValue);												
				FieldID outputFieldID = new FieldID(orgOutputIndex);
				double[] newOriginalVal = new double[valLen];
				// Copies the observed points and pads the forecast tail with missing values so
				// that every output series has the same length.
				System.arraycopy(targetOrigVal, 0, newOriginalVal, 0, orignalValLen);
				for (int i = orignalValLen; i < valLen; i++) {
					newOriginalVal[i] = MissingValue.getMissing();
				}
				scoredRes.put(outputFieldID, newOriginalVal);
			}
			
			if (settings.isOutFutureFlag()) {
				int[] futreFlagIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList,
						outputDataVarList, dimMetricFieldIndex, dimMetricValue);
				futreFlagIndex[dimMetricFieldIndex.length - 1] = 
						TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList,
						outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], 
						dimMetricValue[dimMetricFieldIndex.length - 1], "Future");			
				FieldID futureFlagFieldID = new FieldID(futreFlagIndex);
				double[] futureResidual = new double[valLen];
				// The flag is 0 on observed positions and 1 on forecast positions.
				for (int i = 0; i < tsPointsNum; i++) {
					futureResidual[i] = 0;
				}
				for (int i = tsPointsNum; i < valLen; i++) {
					futureResidual[i] = 1;
				}
				scoredRes.put(futureFlagFieldID, futureResidual);
			}
			
			// calculate predicted vals
			int[] predoutputIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, 
					outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			predoutputIndex[dimMetricFieldIndex.length - 1] = 
					TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList,
					outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], 
					dimMetricValue[dimMetricFieldIndex.length - 1], "predicted");			
			FieldID predOutputFieldID = new FieldID(predoutputIndex);
			double[] predictedVals = new double[valLen];
			// The first modelLag points lack enough history for the lagged sum, so they are
			// missing.
			for (int i = 0; i < modelLag; i++) {
				predictedVals[i] = MissingValue.getMissing();
			}
			for (int i = modelLag; i < orignalValLen; i++) {
				predictedVals[i] = model.getIntercept();
			}
			List<Predictor> predictors = model.getPredictors();
			boolean isPredictorNoData = false;
			// Each predictor adds a distributed-lag sum: predicted[i] += beta[j] * x[i - modelLag
			// + j] for j below modelLag. With modelLag 2 and i = 5, this adds beta[0]*x[3] +
			// beta[1]*x[4]. The model's maximum lag is used for every predictor, so each beta
			// array needs at least modelLag entries.
			for(Predictor predictor : predictors) {
				TCMScoreTimeSeriesData predictorTS = modelMgr.getTimeSeries(predictor.getName());
				if (predictorTS == null){
					isPredictorNoData = true;
					break;
				}
				double[] predictorVal = predictorTS.toArray();
				double[] beta = predictor.getBetas();
				for (int i = modelLag; i < orignalValLen; i++) {
					double tmpVal = predictedVals[i];
					for (int j = 0; j < modelLag; j++) {
						tmpVal += beta[j] * predictorVal[i - modelLag + j];
					}
					predictedVals[i] = tmpVal;
				}
			}
			// A missing predictor series gives the target status 4 and no predicted, interval or
			// residual output, though original-value and future-flag series already stored stay in
			// scoredRes.
			if (isPredictorNoData){
				log.debug("There is no enough predictor data for target: " + name.toString());
				fitResStatus.put(name.toString(), 
						new StatusResult(name, 4));
			} else {				
				// With a forecast interval, the forecast array holds a leading value at index 0
				// followed by pairs, with each point's forecast at 1 + 2i. Without an interval,
				// the forecasts are stored flat at index i.
				if (settings.isForecast()) {
					double[] forecastTmp = forecastedVals.get(name);
					for (int i = 0; i < settings.getForecastSpan(); i++) {
						if (settings.getForecastInterval()) {
							predictedVals[orignalValLen + i] = forecastTmp[1 + i * 2];
						} else {
							predictedVals[orignalValLen + i] = forecastTmp[i];
						}
					}
				}
				// Positions before the fit start position are blanked after the forecast fill, so
				// the blanking wins over computed values.
				for (int i = 0; i < settings.getFitStartPosition(); i++) {
					predictedVals[i] = MissingValue.getMissing();
				}
				scoredRes.put(predOutputFieldID, predictedVals);
				
				// calculate lower and upper CL's vals
				if (settings.getFitInterval() || settings.getForecastInterval()) {
					int[] lowerCLIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, 
							outputDataVarList, dimMetricFieldIndex, dimMetricValue);
					int[] upperCLIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, 
							outputDataVarList, dimMetricFieldIndex, dimMetricValue); 
					
					lowerCLIndex[dimMetricFieldIndex.length - 1] = 
							TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList,
							outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], 
							dimMetricValue[dimMetricFieldIndex.length - 1], "LCI");
					upperCLIndex[dimMetricFieldIndex.length - 1] = 
							TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList,
							outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], 
							dimMetricValue[dimMetricFieldIndex.length - 1], "UCI");				
					FieldID lowerCLFieldID = new FieldID(lowerCLIndex);
					FieldID upperCLFieldID = new FieldID(upperCLIndex);
					
					double[] lowerCLVals = new double[valLen];
					double[] upperCLVals = new double[valLen];
					
					for (int i = 0; i < modelLag; i++) {
						lowerCLVals[i] = MissingValue.getMissing();
						upperCLVals[i] = MissingValue.getMissing();
					}
					
					if (settings.getFitInterval()) {
						for (int i = modelLag; i < orignalValLen; i++) {
							// Fit-period bounds use the residual mean square, RSS divided by the
							// model's degrees of freedom, together with those degrees of freedom.
							lowerCLVals[i] = TCMScoreUtils.computeLowerInterVal(predictedVals[i], 
									model.getResidualSumSquares() / model.getdF(), prob, model.getdF());
							upperCLVals[i] = TCMScoreUtils.computeUpperInterVal(predictedVals[i], 
									model.getResidualSumSquares() / model.getdF(), prob, model.getdF());
						}
					} else {
						for (int i = modelLag; i < orignalValLen; i++) {
							lowerCLVals[i] = MissingValue.getMissing();
							upperCLVals[i] = MissingValue.getMissing();
						}
					}				
					if (settings.getForecastInterval()) {
						double[] forecastTmp = forecastedVals.get(name);
						for (int i = orignalValLen; i < valLen; i++) {
							// For forecast points, the second value of each pair is passed where
							// the fit period passes the residual mean square, and index 0 is
							// passed as the degrees of freedom. For the first forecast point, the
							// pair sits at indexes 1 and 2.
							lowerCLVals[i] = TCMScoreUtils.computeLowerInterVal(predictedVals[i],
									forecastTmp[1 + (i - orignalValLen) * 2 + 1], 
									prob, forecastTmp[0]);
							upperCLVals[i] = TCMScoreUtils.computeUpperInterVal(predictedVals[i],
									forecastTmp[1 + (i - orignalValLen) * 2 + 1], 
									prob, forecastTmp[0]);
						}
					} else {
						for (int i = orignalValLen; i < valLen; i++) {
							lowerCLVals[i] = MissingValue.getMissing();
							upperCLVals[i] = MissingValue.getMissing();
						}				
					}
					
					for (int i = 0; i < settings.getFitStartPosition(); i++) {
						lowerCLVals[i] = MissingValue.getMissing();
						upperCLVals[i] = MissingValue.getMissing();
					}
					
					scoredRes.put(lowerCLFieldID, lowerCLVals);
					scoredRes.put(upperCLFieldID, upperCLVals);
				}
				
				// calculate fit residual's val
				if (settings.isFitResidual()) {
					int[] residualIndex = TCMScoreUtils.createOutputFieldIndex(inputDataVarList, builtModelVarList, 
							outputDataVarList, dimMetricFieldIndex, dimMetricValue);
					residualIndex[dimMetricFieldIndex.length - 1] = 
							TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList,
							outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1], 
							dimMetricValue[dimMetricFieldIndex.length - 1], "residual");								
					FieldID residualFieldID = new FieldID(residualIndex);					
					double[] fitResidual = new double[valLen];
					for (int i = 0; i < modelLag; i++) {
						fitResidual[i] = MissingValue.getMissing();
					}
					// targetOrigVal is non-null here because residual output forces the target
					// series to be loaded. The loop runs to that series' length, and any later
					// positions are filled with missing.
					for (int i = modelLag; i < targetOrigVal.length; i++) {
						fitResidual[i] = targetOrigVal[i] - predictedVals[i];
					}
					for (int i = targetOrigVal.length; i < valLen; i++) {
						fitResidual[i] = MissingValue.getMissing();
					}
					for (int i = 0; i < settings.getFitStartPosition(); i++) {
						fitResidual[i] = MissingValue.getMissing();
					}
					scoredRes.put(residualFieldID, fitResidual);
				}
			}
		}			
	}
	
	/**
	 * Adds an overall entry keyed by a FieldID whose values are all -1 (for three dimension/metric
	 * fields, [-1, -1, -1]), carrying fitStatus, which is 0 when nothing failed.
	 */
	public Map<String, ACSerializable> getResultStatus() {
		int[] dimMetricVal = new int[dimMetricFieldIndex.length];
		for (int i = 0; i < dimMetricFieldIndex.length; i++) {
			dimMetricVal[i] = -1;
		}
		FieldID fieldID = new FieldID(dimMetricVal);
		fitResStatus.put(fieldID.toString(), new StatusResult(fieldID, fitStatus));
		return fitResStatus;
	}
	
	public Map<FieldID, double[]> getFittedVal() {
		return scoredRes;
	}

	/**
	 * Builds a new ModelManager for the pending key and consumes all of that key's records even
	 * when model loading fails, so traversal still moves on. scoredRes is replaced rather than
	 * cleared, so each step returns only that key's results, or an empty map after a loading
	 * error.
	 */
	private void doFitForNewKey() {
		if (curPredictorsData != null) {
			String curKeyName = curPredictorsData.getKeyName();
			boolean bSuc = createNewModelMgr(curKeyName);
			getDataFromNewKey();
			
			if (bSuc) {
				scoredRes = new HashMap<FieldID, double[]>();
				fitTCMModels();
			}			
		}
	}

	/**
	 * Relies on records with the same key arriving next to each other. Reading stops at the first
	 * record with a different key, which is held in curPredictorsData for the next step. Running
	 * out of records leaves it null, which ends traversal.
	 */
	private void getDataFromNewKey() {
		String curKeyName = curPredictorsData.getKeyName();
		List<TCMScoreTimeSeriesData> tsDataList = curPredictorsData.getPredictorsData();
		for(TCMScoreTimeSeriesData tsData : tsDataList) {
			modelMgr.addTimeSeries(tsData);
		}

		curPredictorsData = null;		
		while (curReducerInputIter.hasNext()) {
			SelectedPredictorsData predictorsData = ACSerializationUtils.readObject(SelectedPredictorsData.class, 
					(Record) curReducerInputIter.next());
			if (!curKeyName.equals(predictorsData.getKeyName())) {
				curPredictorsData = predictorsData;
				break;
			}
			tsDataList = predictorsData.getPredictorsData();
			for(TCMScoreTimeSeriesData tsData : tsDataList) {
				modelMgr.addTimeSeries(tsData);
			}
		}
	}
	
	private boolean hasDataFromNewKey() {
		boolean ret = (curPredictorsData != null);
		return ret;
	}
	
	/**
	 * hasNext() is true while a record for an unprocessed key is pending. Each next() fits one key
	 * and returns the map built for that step; the following step builds a new one.
	 */
	public Traversable<Map<FieldID, double[]>> getFitResultIterable() {
		final TCMFitMapper mapper = this;

		return new Traversable<Map<FieldID, double[]>>() {
			@Override
			public boolean hasNext() {
				return mapper.hasDataFromNewKey();
			}

			@Override
			public Map<FieldID, double[]> next() {
				mapper.doFitForNewKey();
				Map<FieldID, double[]> curScoredRes = mapper.getFittedVal();
				return curScoredRes;
			}				
		};
	}

	/**
	 * Loads every target listed for the key in one range. A TCMScoreException resets scoredRes,
	 * stores the error code and returns false, so no fitting runs for that key.
	 */
	private boolean createNewModelMgr(String keyName) {
		boolean ret = true;
		modelMgr = null;
		modelMgr = new ModelManager(inputDataVarList, builtModelVarList, dimMetricFieldIndex);
		modelMgr.setExcludedTargetList(settings.getExcludedTargetList());
		List<String> targetList = keyTargetsInfo.get(keyName);
		try {
			modelMgr.getModels(tcmxmlCon, targetList, 0, targetList.size());
		} catch (TCMScoreException e) {
			scoredRes = new HashMap<FieldID, double[]>();
			fitStatus = e.getErrCode();
			ret = false;
		}
		return ret;
	}

	/**
	 * The length of a series is the element count of the value field's list encoder. The value
	 * field's encoder must be a ListEncoder, or the cast fails.
	 */
	private int getTimeSeriesLength(VarList varList) {
		int length = -1;
		Variable valueVar = varList.getVar(settings.getValueField());
		ListEncoder encoder = (ListEncoder) (ListEncoder) valueVar.getEncoder();
		length = encoder.getElementCount();
		return length;
	}
}
