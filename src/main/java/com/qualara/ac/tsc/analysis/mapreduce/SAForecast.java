/*
 * Scores per-target forecast models for scenario analysis in either a map task or a reducer task,
 * and collects results per field ID in scoredRes. In the map path, doForecast loads each listed
 * target's model from the container and gathers target, predictor and substitution-source series
 * from the input. It can score raw values first, then overwrites predictor values with
 * substitutions and scores again. In the reducer path, start reads the first serialized
 * SelectedData record, and each next call of getSAResultIterable consumes every record of one key,
 * rebuilds that key's models and data maps, and scores them. Both paths share one TSForecast,
 * whose data map is replaced before scoring, and forecastArimaModel, which masks points outside
 * each target's time window with missing values.
 */
package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.analysis.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.analysis.parameter.SubstitutedValues;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.ac.tsc.score.mapreduce.SelectedData;
import com.qualara.ac.tsc.score.mapreduce.TSForecast;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SAForecast {
	
	private static Logger log = LogManager.getLogger(SAForecast.class);
	
	private SASettings settings = null;
	
	private ReadableContainer tsContainer = null;
	
	private ContainerParser conParser = null;
	
	private VarList builtModelVarList = null;
	
	private RecordChannel inputRecordChannel = null;
	
	private VarList inputDataVarList = null;
	
	/**
	 * Output variable list built from the settings, the model variables and the input variables;
	 * it is handed to OutRecordChannelFactory each time a result is stored.
	 */
	private VarList oututVarList = null;
	
	private com.qualara.ac.tsc.score.mapreduce.MapInstruction instruction = null;
		
	private ScoreSettings scoreSettings = new ScoreSettings();
	
	/**
	 * Maps each target name to the names of its predictor series; isPredictor relies on it to
	 * decide which input series to keep.
	 */
	private Map<String,ArrayList<String>> arimaModel = null;
	
	/**
	 * Collects the IDs of targets whose model failed to load in doForecast, while the matching
	 * error text goes to messages.
	 */
	private Set<FieldID> targetsFailed = new HashSet<>();
	
	private ACLocMessages messages = new ACLocMessages();
	
	/**
	 * For each key name, the target names to score; only the reducer constructor sets it, and
	 * createNewModelMgr reads it.
	 */
	private Map<String,List<String>> keyTargetsInfo = null;
	
	// Following for reducer:
	private RecordIterator curReducerInputIter = null;
	/**
	 * Holds the first not-yet-processed record of the next key; null means the input is exhausted,
	 * which makes the iterable's hasNext return false.
	 */
	private SelectedData curPredictorsData = null;
	private Map<String,AMScoreModel> modelMgr = null;
	/**
	 * Results keyed by field ID; the reducer replaces this with a fresh map for each key, so a map
	 * returned by an earlier next call is not changed by later keys.
	 */
	private Map<FieldID, double[]> scoredRes = new HashMap<FieldID, double[]>();
	// to store the time series processor object;
	TSForecast scoreForecast = null;
	
	// used to initialize map task
	public SAForecast(SASettings settings, ReadableContainer tsContainer, ContainerParser conParser, 
			VarList builtModelVarList, RecordChannel inputRecordChannel, VarList inputDataVarList, 
			com.qualara.ac.tsc.score.mapreduce.MapInstruction instruction)
	{
		this.settings = settings;
		this.tsContainer = tsContainer;
		this.conParser = conParser;
		this.builtModelVarList = builtModelVarList;
		this.inputRecordChannel = inputRecordChannel;
		this.inputDataVarList = inputDataVarList;
		this.instruction = instruction;	
		// This confidence level applies to the AMScoreModel instances built from scoreSettings;
		// the TSScoreSettings below is a separate object.
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
		oututVarList = OutRecordChannelFactory.createSAOutputVarList(settings, builtModelVarList, inputDataVarList);
		// The local variable hides the scoreSettings field, so this TSScoreSettings reaches only
		// TSForecast.
		TSScoreSettings scoreSettings = this.createTSScoreSettings(settings);
		this.scoreForecast = new TSForecast(scoreSettings, this.tsContainer, this.builtModelVarList, inputRecordChannel, 
				this.inputDataVarList, null);
	}
	
	// used to initialize reducer task
	public SAForecast(SASettings settings, ReadableContainer tsContainer, ContainerParser conParser, 
			VarList builtModelVarList, ScoreSharedData sharedData, RecordChannel inputRecordChannel,
			VarList inputDataVarList) {
		this.settings = settings;
		this.tsContainer = tsContainer;
		this.builtModelVarList = builtModelVarList;		
		this.keyTargetsInfo = sharedData.getKeyTargetsInfo();
		this.inputRecordChannel = inputRecordChannel;
		this.inputDataVarList = inputDataVarList;
		// Unlike the map constructor, conParser is not kept; only its model map is read here.
		arimaModel = conParser.getArimaModel();
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
		oututVarList = OutRecordChannelFactory.createSAOutputVarList(settings, builtModelVarList, inputDataVarList);
		TSScoreSettings scoreSettings = this.createTSScoreSettings(settings);
		this.scoreForecast = new TSForecast(scoreSettings, this.tsContainer, this.builtModelVarList, inputRecordChannel,
				this.inputDataVarList, null);
	}
	
	// Following used by map task
	public void doForecast()
	{
		arimaModel = conParser.getArimaModel();
		List<String> targetNameList = instruction.getEntryList();					
			
		// First pass over the container: a target whose model fails to load is left out of
		// amScoreModelMap, and its ID and message are recorded.
		tsContainer.open();
				
		// create score models
		Map<String,AMScoreModel> amScoreModelMap = new HashMap<String,AMScoreModel>();
		for (String targetName : targetNameList) {
			InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
			FieldID fieldID = new FieldID(targetName);
			try {
				AMScoreModel amScoreModel = new AMScoreModel(inputStream, scoreSettings, targetName, true);
				amScoreModelMap.put(fieldID.toString(), amScoreModel);
			} catch (ACException e) {
				targetsFailed.add(fieldID);
				messages.add(e.getLocMsg());
			}
		}
		// Closed after loading models and reopened before scoring, because raw scoring reads the
		// model entries again.
		IOUtils.close(tsContainer);
		
		// replaceData keeps windowed slices of substitution-source series under their original
		// field ID, while dataMgr keeps full series under the re-encoded ID.
		Map<String,double[]> replaceData = new HashMap<String,double[]>();
		Map<String,double[]> dataMgr = new HashMap<String,double[]>();		
		List<SubstitutedValues> allSubstitutedValues = settings.getSubstitutedValues();
		FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList,inputDataVarList, 
				inputRecordChannel.getRecordIterator(),
				settings.getDimMetricFieldIndex(),
				settings.getValuesFieldIndex(),
				settings.isDataEncoded());

		while (iter.hasNext()) {
			FieldRecord record = iter.next();
			FieldID fieldID = record.getFieldID();
			// Re-encodes the field ID from the input's coding to the built model's coding, so that
			// names match target names and model entries.
			FieldID newFieldID = TSUtils.reencodeFieldID(fieldID, settings.getDimMetricFieldIndex(), inputDataVarList,
					builtModelVarList);				
			
			// only process target and predictors
			if (!targetNameList.contains(newFieldID.toString())
					&& !isPredictor(targetNameList, arimaModel, newFieldID
							.toString())
					&&!isSubstituSeries(fieldID,settings.getSubstitutedValues()))
				continue;
			if (isSubstituSeries(fieldID,settings.getSubstitutedValues())) {
				// Only the slice between the source series' start and end time points is kept as
				// substitution values.
				replaceData.put(fieldID.toString(), record.getSeriesData(settings.getStartTimePointIndex(
						fieldID), settings.getEndTimePointIndex(fieldID)));
			}
			dataMgr.put(newFieldID.toString(), record.getSeriesData());
		}
		this.scoreForecast.setDataMgr(dataMgr);
		tsContainer.open();
		// Raw scores are computed before substitution with freshly read models; if one fails to
		// load, its message is recorded and a null model is passed on.
		if (settings.isOutputRawScoreValues()) {
			for (String targetName : targetNameList) {
				InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
				AMScoreModel amScoreModel  = null;
				try {
					amScoreModel = new AMScoreModel(inputStream, scoreSettings, targetName, true);
				} catch (ACException e) {
					messages.add(e.getLocMsg());
				}
				forecastArimaModel(this.scoreForecast, targetName, amScoreModel, dataMgr.get(targetName), true);
			}
		}
		
		
		// For each predictor that was read, substitution values come either from the settings
		// (unboxed from Double) or from the saved slice of the named source series.
		for (SubstitutedValues substituedVal:allSubstitutedValues) {
			String predictorName = substituedVal.getPredictorFID().toString();
			if (!(dataMgr.containsKey(predictorName)))
				continue;
			double[] substitueValue = null;				
			if(substituedVal.isGetSubstitutedValuefromSetting()) {
				Double[] val = substituedVal.getSpecifiedSubstitutedValues();
				substitueValue = new double[val.length];
				for (int i=0; i<val.length; i++) {
					substitueValue[i] = val[i];
				}
			}
			else
				substitueValue = replaceData.get(substituedVal.getSeriesSubstitutedValues().toString());
			
			// With no substitution values available, the predictor's series is replaced by null.
			if (substitueValue==null) {
				dataMgr.put(predictorName,null);
			}
			else {											
				// Overwrites the predictor's data in place, starting at the predictor's start time
				// point index.
				updatePredictValue(predictorName, settings.getStartTimePointIndex(
							substituedVal.getPredictorFID()), substitueValue, dataMgr);
			}
		}
		
		// Second pass uses the substituted predictor data; a target whose model failed to load
		// gets a null model here.
		for (String targetName : targetNameList) {
			AMScoreModel model = amScoreModelMap.get(targetName);	
			forecastArimaModel(this.scoreForecast,targetName, model, dataMgr.get(targetName), false);				
		}
		
		IOUtils.close(tsContainer);
	}

	/**
	 * Asks TSForecast for fit and forecast values, joins them into one series, blanks points
	 * outside the target's window, and stores the result in scoredRes.
	 */
	private void forecastArimaModel(TSForecast scoreForecast,String targetName,
			AMScoreModel amScoreModel, double[] yData, boolean isRawScore) {
		Map<String,double[]> yValuesMap = new HashMap<String,double[]>();
		Map<String,double[]> forecastValMap = new HashMap<String,double[]>();
		Map<String,double[]> lowerLimitsMap = new HashMap<String,double[]>();
		Map<String,double[]> upperLimitsMap = new HashMap<String,double[]>();
		Map<String,double[]> fitValMap = new HashMap<String,double[]>();
		Map<String,double[]> fitLowerLimitsMap = new HashMap<String,double[]>();
		Map<String,double[]> fitUpperLimitsMap = new HashMap<String,double[]>();
		// Series number 1 is requested, so every result map is read back under the key "1"
		// (strID).
		scoreForecast.forecastArimaModel4(targetName, amScoreModel, 1,
				yData, yValuesMap, forecastValMap, lowerLimitsMap,
				upperLimitsMap, fitValMap, fitLowerLimitsMap,
				fitUpperLimitsMap, null);
		FieldID fieldID = new FieldID(targetName);
		String strID = Integer.toString(1);
		double[] predictedVal = TSUtils.mergeData(fitValMap.get(strID), forecastValMap
				.get(strID));
		int beginIndex = settings.getStartTimePointIndex(fieldID);
		int furtureIndex = settings.getFurthestTimePointIndex(fieldID);
		if (isRawScore) {
			// Blanks indexes before beginIndex and after furtureIndex; with beginIndex 3,
			// furtureIndex 7 and length 10, indexes 0–2 and 8–9 become missing and 3–7 are kept.
			Arrays.fill(predictedVal, 0, beginIndex, MissingValue.getMissing());
			if (predictedVal.length>furtureIndex)
				Arrays.fill(predictedVal, furtureIndex+1, predictedVal.length, MissingValue.getMissing());
			OutRecordChannelFactory.putRawScoredResult(settings, oututVarList,
					builtModelVarList, fieldID, predictedVal, scoredRes);
		}
		else 
		{
		
			double[] lowerLimits = null;
			double[] upperLimits = null;
			// Limits are built only when confidence intervals are on; otherwise null limits are
			// passed to putSAResult.
			if (settings.isConfidenceIntervals()) {
				lowerLimits = TSUtils.mergeData(fitLowerLimitsMap.get(strID), lowerLimitsMap.get(strID));
				upperLimits = TSUtils.mergeData(fitUpperLimitsMap.get(strID), upperLimitsMap.get(strID));
			}			
			Arrays.fill(predictedVal, 0, beginIndex, MissingValue.getMissing());
			if (predictedVal.length>furtureIndex)
				Arrays.fill(predictedVal, furtureIndex+1, predictedVal.length, MissingValue.getMissing());
			if (settings.isConfidenceIntervals()) {
				Arrays.fill(lowerLimits, 0, beginIndex, MissingValue.getMissing());
				if (lowerLimits.length>furtureIndex)
					Arrays.fill(lowerLimits, furtureIndex+1,
							lowerLimits.length, MissingValue.getMissing());
				Arrays.fill(upperLimits, 0, beginIndex, MissingValue.getMissing());
				if (upperLimits.length>furtureIndex)
					Arrays.fill(upperLimits,furtureIndex+1,
							upperLimits.length, MissingValue.getMissing());
			}
			OutRecordChannelFactory.putSAResult(settings, oututVarList, builtModelVarList, fieldID,
					predictedVal, lowerLimits, upperLimits, scoredRes);
		}
	}	
	
	
	/**
	 * Returns the live result map itself, which later scoring in the map path keeps adding to.
	 */
	public Map<FieldID, double[]> getForecastVal() {
		return scoredRes;
	}
	
	/*
	 * This interface should be used for reducer only, 
	 * which used to initialize the inner status information;
	 */
	public void start() {
		// When the input is empty, curPredictorsData stays null and the iterable yields nothing;
		// the iterable depends on this call having been made first.
		curReducerInputIter = inputRecordChannel.getRecordIterator();
		if (curReducerInputIter.hasNext()) {
			// Each input record holds a serialized SelectedData carrying a key name and its
			// series.
			curPredictorsData = ACSerializationUtils.readObject(SelectedData.class, (Record)curReducerInputIter.next());
		}
	}
	
	public Traversable<Map<FieldID,double[]>> getSAResultIterable()
	{
		// this is traversable for key
		final SAForecast reducer = this;
		
		// hasNext only checks for a pending record; next does all the work for one key and returns
		// that key's result map.
		return new Traversable<Map<FieldID,double[]>>() {
			
			@Override
			public boolean hasNext() {		
				return reducer.hasDataFromNewKey();
			}
			
			@Override
			public Map<FieldID,double[]> next() {
				reducer.doForecastForNewKey();
				Map<FieldID, double[]> curScoredRes = reducer.getForecastVal();
				return curScoredRes;
			}
		};		
	}
	
	private void doForecastForNewKey() {
		if (curPredictorsData != null) {
			tsContainer.open();
			
			String curKeyName = curPredictorsData.getKeyName();
			
			// create score models for curKeyName 
			boolean bSuc = this.createNewModelMgr(curKeyName);
			
			scoredRes = new HashMap<FieldID, double[]>();
			// create score data, process substitued data later
			Map<String,double[]> dataMgr = new HashMap<String,double[]>();	
			Map<String,double[]> substitudeDataMgr = new HashMap<String,double[]>();				
			// get the data for new key
			getDataFromNewKey(dataMgr, substitudeDataMgr);
			// process data for each KEY
			if (bSuc)
				saModels(dataMgr, substitudeDataMgr);
			IOUtils.close(tsContainer);
		}
	}
	
	/**
	 * Builds the model map for one key from its target list in keyTargetsInfo; a model that fails
	 * to load is skipped without a message, so that target gets no result for the key.
	 */
	private boolean createNewModelMgr(String keyName) {
		boolean ret = true;
		modelMgr = null;
		modelMgr  = new HashMap<String,AMScoreModel>();
		List<String> targetList = this.keyTargetsInfo.get(keyName);
		for (String targetName : targetList) {
			InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
			try {
				AMScoreModel amScoreModel = new AMScoreModel(inputStream, this.scoreSettings, targetName, true);
				modelMgr.put(targetName, amScoreModel);
			}
			catch(ACException acException) {
				// do nothing just skip this
			}
		}
		return ret;
	}
		
	/**
	 * Expects the records of one key to arrive consecutively: it reads until the key name changes
	 * and holds the first record of the new key in curPredictorsData. With keys A, A, B, one call
	 * consumes both A records and holds B; the next call consumes B, finds no more input, and
	 * leaves null. A later record with the same field ID overwrites the earlier series.
	 */
	private void getDataFromNewKey(Map<String,double[]> dataMgr, Map<String,double[]> substituedDataMgr) {
		String curKeyName = curPredictorsData.getKeyName();
		List<TimeSeriesData> tsDataList = curPredictorsData.getPredictorsData();
		for (TimeSeriesData tsData : tsDataList) {
			if (tsData.getDataType().equals(TimeSeriesData.DataType.substituedData)) {
				substituedDataMgr.put(tsData.getFieldID().toString(), tsData.toArray());
			}
			else
				dataMgr.put(tsData.getFieldID().toString(), tsData.toArray());
		}
		// must set back the current data, the duty for scanning all data belongs to this function
		curPredictorsData = null;
		while (curReducerInputIter.hasNext()) {			
			SelectedData predictorsData =  ACSerializationUtils.readObject(SelectedData.class, (Record)curReducerInputIter.next());
			if (!curKeyName.equals(predictorsData.getKeyName())) {
				// new KEY is detected
				curPredictorsData = predictorsData;
				break;
			}
			else {
				tsDataList = predictorsData.getPredictorsData();
				for (TimeSeriesData tsData : tsDataList) {
					if (tsData.getDataType().equals(TimeSeriesData.DataType.substituedData)) {
						substituedDataMgr.put(tsData.getFieldID().toString(), tsData.toArray());
					}
					else
						dataMgr.put(tsData.getFieldID().toString(), tsData.toArray());
				}
			}
		}		
	}
			
	/**
	 * Mirrors the map path for one key: it sets the data map, optionally scores raw values,
	 * applies substitutions, then scores each loaded target.
	 */
	private void saModels(Map<String,double[]> dataMgr, Map<String,double[]> substitudeDataMgr) {
		// set Data
		this.scoreForecast.setDataMgr(dataMgr);	
		// get raw score if necessary
		if (settings.isOutputRawScoreValues()) {
			Set<Map.Entry<String, AMScoreModel>> entrySet = modelMgr.entrySet();
			for (Map.Entry<String, AMScoreModel> entry : entrySet) {
				String targetName = entry.getKey();				
				// Re-reads the model entry, so the container must be open, which
				// doForecastForNewKey ensures.
				InputStream inputStream = tsContainer.getEntry(targetName+".xml").getData();
				AMScoreModel amScoreModel  = null;
				try {
					amScoreModel = new AMScoreModel(inputStream, this.scoreSettings, targetName, true);
				} catch (ACException e) {
					messages.add(e.getLocMsg());
				}
				forecastArimaModel(this.scoreForecast, targetName, amScoreModel, dataMgr.get(targetName), true);
			}
		}
		// update substitued values
		List<SubstitutedValues> allSubstitutedValues = settings.getSubstitutedValues();
		for (SubstitutedValues substituedVal : allSubstitutedValues) {
			String predictorName = substituedVal.getPredictorFID().toString();
			if (!(dataMgr.containsKey(predictorName)))
				continue;
			
			double[] substitueValue =null;
			if (substituedVal.isGetSubstitutedValuefromSetting()) {			
				Double[] val = substituedVal.getSpecifiedSubstitutedValues();
				substitueValue = new double[val.length];
				for (int i=0; i<val.length; i++) {
					substitueValue[i] = val[i];
				}
			}
			else {
				// Looked up by the predictor's own field ID, whereas the map path looks up the
				// source series ID.
				substitueValue = substitudeDataMgr.get(substituedVal
						.getPredictorFID().toString());
			}
			if (substitueValue == null) {
				dataMgr.put(predictorName,null);
			}
			else {			
				updatePredictValue(predictorName,settings.getStartTimePointIndex(substituedVal.getPredictorFID()),substitueValue,dataMgr);
			}
		}
		// for each target forecast
		Set<Map.Entry<String, AMScoreModel>> entrySet = modelMgr.entrySet();
		for (Map.Entry<String, AMScoreModel> entry : entrySet) {
			String targetName = entry.getKey();
			AMScoreModel model = modelMgr.get(targetName);
			forecastArimaModel(scoreForecast, targetName, model, dataMgr.get(targetName), false);	
		}
	}
	
	private boolean hasDataFromNewKey() {
		boolean ret = (curPredictorsData != null);
		// no need to judge whether curReducerInputIter has data from new key;
		return ret;
	}
	
	/**
	 * Fit output is always on, with fit intervals following the confidence-interval flag;
	 * forecasting is turned on only for a positive span, and a span of zero or less also turns
	 * forecast intervals off.
	 */
	private TSScoreSettings createTSScoreSettings(SASettings saSettings)
	{
		TSScoreSettings scoreSettings = new TSScoreSettings();
		// always output fit data;
		scoreSettings.setFit(true);
		scoreSettings.setFitInterval(saSettings.isConfidenceIntervals());
		scoreSettings.setConfidenceLevel(saSettings.getConfidenceLevel());
		//apply forecast span option
		if(saSettings.getForecastSpan() > 0)
		{
			scoreSettings.setForecast(true);
			scoreSettings.setForecastSpan(saSettings.getForecastSpan());
			scoreSettings.setForecastInterval(saSettings.isConfidenceIntervals());
			scoreSettings.setForecastSpanMap(saSettings.getForecastSpanMap());
		}
		else
		{
			scoreSettings.setForecast(false);
			scoreSettings.setForecastInterval(false);
		}
		//copy some settings from SASettings to TSScoreSettings
		scoreSettings.setLastTargetValidPos(saSettings.getLastTargetValidPos());
		scoreSettings.setTsIndex(saSettings.getTsIndex());
		scoreSettings.setLastTargetValidPosMap(saSettings.getLastTargetValidPosMap());
		scoreSettings.setTsIndexMap(saSettings.getTsIndexMap());
		scoreSettings.setUseInitStatus(saSettings.isUseInitStatus());
		scoreSettings.setUseInitStatusMap(saSettings.getUseInitStatusMap());
		scoreSettings.setSplitFieldIndex(saSettings.getSplitFieldIndex());
		return scoreSettings;
	}
	
	/**
	 * Writes substitution values into the predictor's existing array in place; with startPos 5 and
	 * three values, indexes 5, 6 and 7 change. A predictor that is missing or null is left
	 * unchanged, and startPos plus the number of values must not exceed the array length.
	 */
	private void updatePredictValue(String predictName, int startPos,
			double[] sustibutValues, Map<String, double[]> dataMgr) {
		double[] updatedValue = dataMgr.get(predictName);
		if (updatedValue != null) {
			for (int i = 0; i < sustibutValues.length; i++) {
				updatedValue[startPos + i] = sustibutValues[i];
			}
		}
	}

	/**
	 * Counts only substitution entries that take their values from a series, by matching that
	 * source series ID.
	 */
	private boolean isSubstituSeries(FieldID seriesID,
			List<SubstitutedValues> substitutedValues) {		
		boolean ret = false;
		for (SubstitutedValues substitutedVal : substitutedValues) {
			if (!substitutedVal.isGetSubstitutedValuefromSetting()
					&& substitutedVal.getSeriesSubstitutedValues().equals(
							seriesID)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * True when any listed target names the series as a predictor; every listed target needs an
	 * entry in arimaModel.
	 */
	private boolean isPredictor(List<String> targetList,
			Map<String, ArrayList<String>> arimaModel, String seriesName) {
		boolean ret = false;
		for (String target : targetList) {
			if (arimaModel.get(target).contains(seriesName)) {
				ret = true;
				break;
			}
		}
		return ret;
	}	
}
