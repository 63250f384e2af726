package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.score.model.ESScoreModel;
import com.qualara.ac.tsc.score.model.TSMiningModel;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Main class for forecasting. It is used for three types of model: ES model,
 * ARIMA model and Mining model
 */
public class TSForecast {
	/**
	 * Log for output error information
	 */
	private static Logger log = LogManager.getLogger(TSForecast.class);

	/**
	 * Score settings
	 */
	private TSScoreSettings settings = null;

	/**
	 * Model file container
	 */
	private ReadableContainer tsCon = null;

	/**
	 * Use to parser container and get predictor and targets information
	 */
	private ContainerParser conParser = null;

	/**
	 * The predictors and targets relationship map stored in container
	 */
	private Map<String, ArrayList<String>> arimaModel = null;

	/**
	 * Targets list, whose models are Exponential Smoothing models
	 */
	private List<String> esTargetList = null;

	/**
	 * Targets list, whose models are ARIMA models which have no predictors
	 */
	private List<String> noPredictorAmTargetList = null;

	/**
	 * Record channel used to read data
	 */
	private RecordChannel inputRecordChannel = null;

	/**
	 * Iterator of reducer input channel
	 */
	private RecordIterator curReducerInputIter = null;

	/**
	 * A wrapper instance, which contains entryList and ESModel/ARIMA flag
	 */
	private MapInstruction instruction = null;

	/**
	 * Predictors data for current key names
	 */
	private SelectedData curPredictorsData = null;

	/**
	 * The map data which contains all of the primary key names and relative
	 * targets
	 */
	private Map<String, List<String>> keyTargetsInfo = null;

	/**
	 * Required fields VarList of built model, and these fields plus predictors
	 * and targets used for scoring
	 */
	private VarList builtModelVarList = null;

	/**
	 * Required fields VarList of input data
	 */
	private VarList inputDataVarList = null;

	/**
	 * If user need to output input data, this VarList saved the updated
	 * VarList, which is merged from input VarList and output VarList
	 */
	private VarList updatedVarList = null;

	/**
	 * Required fields VarList of output data
	 */
	private VarList outputVarList = null;

	/**
	 * An map for storing models, whose key is target name and value is the
	 * object of ARIMA model
	 */
	private Map<String, AMScoreModel> modelMgr = null;

	/**
	 * An map for storing models, whose key is target name and value is the
	 * object of Mining model
	 */
	private Map<String, TSMiningModel> miningModelMgr = null;

	/**
	 * An map for storing series data, whose key is field ID and value is the
	 * data of that field
	 */
	private Map<String, double[]> dataMgr = null;

	/**
	 * Settings used for scoring
	 */
	private ScoreSettings scoreSettings = new ScoreSettings();

	/**
	 * The map contains forecasted result
	 */
	private Map<FieldID, double[]> scoredRes = new HashMap<FieldID, double[]>();

	/**
	 * Store the successfully scored target
	 */
	private Set<FieldID> targetsSuc = new HashSet<FieldID>();

	/**
	 * Store the failed scored target
	 */
	private Set<FieldID> targetsFailed = new HashSet<FieldID>();

	/**
	 * Store all of the warning and error logs
	 */
	private ACLocMessages messages = new ACLocMessages();

	/**
	 * Store codes used by ACLocMessages
	 */
	private ACCodes codes = new ACCodes();

	/**
	 * Store current key, which is combination of primary label value
	 */
	private String key = null;

	/**
	 * Store the list, which store the fields have been scored
	 */
	private List<String> scoredTargetList = new ArrayList<String>();

	/**
	 * Initialize a map, which store the relationship of predictor and its
	 * related target
	 */
	Map<String, ArrayList<String>> targetPredictors = null;

	/**
	 * A object for Mining model forecast
	 */
	private TSFModel tsfModel = null;

	/**
	 * Constructor, takes arguments: TSScoreSettings, ReadableContainer,
	 * ContainerParser, VarList, ScoreSharedDatap, RecordChannel, VarList
	 * 
	 * @param settings
	 *            - Settings used for scoring
	 * @param tsContainer
	 *            - Model file container
	 * @param conParser
	 *            - Parser used to parser container
	 * @param builtModelVarList
	 *            - Vallist fields for model building
	 * @param sharedData
	 *            - Shared data stored the key and relative predictors mapping
	 *            information
	 * @param inputRecordChannel
	 *            - RecordChannel used to get input data
	 * @param inputDataVarList
	 *            - Vallist of input data
	 */
	public TSForecast(TSScoreSettings settings, ReadableContainer tsContainer,
			ContainerParser conParser, VarList builtModelVarList,
			ScoreSharedData sharedData, RecordChannel inputRecordChannel,
			VarList inputDataVarList) {
		this.settings = settings;
		this.tsCon = tsContainer;
		this.conParser = conParser;
		this.builtModelVarList = builtModelVarList;
		this.keyTargetsInfo = sharedData.getKeyTargetsInfo();
		this.inputRecordChannel = inputRecordChannel;
		this.inputDataVarList = inputDataVarList;

		// Note that arimaModel and targetPredictors both hold the same parser result.
		arimaModel = conParser.getArimaModel();

		esTargetList = conParser.getEsModelTargetList();
		noPredictorAmTargetList = conParser
				.getNoPredictorArimaModelTargetList();
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
		// When input data is written out, the output layout merges input and model fields;
		// otherwise the built-model layout is used.
		if (settings.isOutputInputData()) {
			this.updatedVarList = ScoreUtils.updateDataModel(settings,
					builtModelVarList, inputDataVarList);
		} else {
			updatedVarList = builtModelVarList;
		}

		outputVarList = ScoreUtils.createOutputVarList(settings,
				builtModelVarList, inputDataVarList, true);

		targetPredictors = conParser.getArimaModel();
	}

	/**
	 * Constructor, takes arguments: TSScoreSettings, ReadableContainer, VarList
	 * RecordChannel, VarList, MapInstruction
	 * 
	 * @param settings
	 *            - Settings used for scoring
	 * @param tsContainer
	 *            - Model file container
	 * @param builtModelVarList
	 *            - Vallist fields for model building
	 * @param inputRecordChannel
	 *            - RecordChannel used to get input data
	 * @param inputDataVarList
	 *            - Vallist of input data
	 * @param instruction
	 *            - Instruction used as mapper output key
	 */
	public TSForecast(TSScoreSettings settings, ReadableContainer tsContainer,
			VarList builtModelVarList, RecordChannel inputRecordChannel,
			VarList inputDataVarList, MapInstruction instruction) {
		this.settings = settings;
		this.tsCon = tsContainer;
		this.builtModelVarList = builtModelVarList;
		this.inputRecordChannel = inputRecordChannel;
		this.inputDataVarList = inputDataVarList;
		this.instruction = instruction;
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
		outputVarList = ScoreUtils.createOutputVarList(settings,
				builtModelVarList, inputDataVarList, true);
	}

	/**
	 * Constructor, takes arguments: TSScoreSettings, ReadableContainer,
	 * ContainerParser, VarList , RecordChannel, VarList, MapInstruction
	 * 
	 * @param settings
	 *            - Settings used for scoring
	 * @param tsContainer
	 *            - Model file container
	 * @param conParser
	 *            - Parser used to parser container
	 * @param builtModelVarList
	 *            - Vallist fields for model building
	 * @param inputRecordChannel
	 *            - RecordChannel used to get input data
	 * @param inputDataVarList
	 *            - Vallist of input data
	 * @param instruction
	 *            - Instruction used as mapper output key
	 */
	public TSForecast(TSScoreSettings settings, ReadableContainer tsContainer,
			ContainerParser conParser, VarList builtModelVarList,
			RecordChannel inputRecordChannel, VarList inputDataVarList,
			MapInstruction instruction) {
		this.settings = settings;
		this.tsCon = tsContainer;
		this.conParser = conParser;
		this.builtModelVarList = builtModelVarList;
		this.inputRecordChannel = inputRecordChannel;
		this.inputDataVarList = inputDataVarList;
		this.instruction = instruction;
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
		outputVarList = ScoreUtils.createOutputVarList(settings,
				builtModelVarList, inputDataVarList, true);

		targetPredictors = conParser.getArimaModel();
	}

	/**
	 * Constructor, takes arguments: TSScoreSettings
	 * 
	 * @param settings
	 *            - Settings used for scoring
	 */
	public TSForecast(TSScoreSettings settings) {
		this.settings = settings;
		scoreSettings.setConfidenceLevel(settings.getConfidenceLevel());
	}

	/**
	 * Setter of dataMgr
	 * 
	 * @param dataMgr
	 *            - Map from field name to its series data
	 */
	public void setDataMgr(Map<String, double[]> dataMgr) {
		this.dataMgr = dataMgr;
	}

	/**
	 * Main forecast entry function. The logics for three model types are put
	 * together. Note, there are many nested functions are called. The relation
	 * between fcuntions are as following.
	 * 
	 * <pre>
	 * {@code
	 *                 doForecast
	 *                 |
	 *                 |
	 *                 ---- MiningModel: forecastMiningModel4   
	 *                 |          |
	 *                 |          ---- ES Model: forecastESModel4
	 *     Mining model|          |          
	 *                 ---- ARIMA Model: forecastArimaModel4
	 *                 |          |
	 *                 |          ---- Predictors ES Model: computeMissing4Predictor  
	 *                 |
	 *                 |
	 *                 ----ES Model: forecastESModel4
	 * }
	 * </pre>
	 */
	public void doForecast() {
		// The constructors that take no parser build it here from the instruction's entry list.
		if (conParser == null) {
			conParser = new ContainerParser(tsCon, instruction.getEntryList());
		}
		arimaModel = conParser.getArimaModel();
		List<String> entryNameList = instruction.getEntryList();
		if (instruction.getEntryListType().equals(EntryListType.ES)) {
			ESScoreModel scoreModel = null;
			Map<String, ESScoreModel> esScoreModelMap = new HashMap<String, ESScoreModel>();
			if (settings.getTargetModelMap() != null) {
				tsCon.open();
				for (String targetName : entryNameList) {
					FieldID fieldID = new FieldID(targetName);
					// Every entry must have a model in the target-model map; a missing mapping
					// throws a null pointer exception here.
					String modelName = settings.getTargetModelMap().get(fieldID)
							.toString();

					InputStream inputStream = tsCon.getEntry(modelName + ".xml")
							.getData();
					try {
						scoreModel = new ESScoreModel(targetName, inputStream,
								scoreSettings, true);
						esScoreModelMap.put(fieldID.toString(), scoreModel);

					} catch (ACException e) {
						targetsFailed.add(fieldID);
						messages.add(e.getLocMsg());
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}

				FieldRecordIterator iter = new FieldRecordIterator(
						inputDataVarList, builtModelVarList,
						inputRecordChannel.getRecordIterator(),
						settings.getDimMetricFieldIndex(),
						settings.getValuesFieldIndex(), settings.isDataEncoded());
				while (iter.hasNext()) {
					FieldRecord record = iter.next();
					FieldID fieldID = record.getFieldID();
					if (entryNameList.contains(fieldID.toString())) {
						ESScoreModel model = esScoreModelMap.get(fieldID
								.toString());
						if (model != null) {
							forecastESModel4(fieldID.toString(), model,
									record.getSeriesData());
						}
					}
				}
				// The container is closed before the second pass, which scores targets that had no
				// record in the input from their stored model state; the ES path with a null
				// series does not read the container.
				IOUtils.close(tsCon);
				for (String targetName : entryNameList) {
					FieldID fieldID = new FieldID(targetName);
					ESScoreModel model = esScoreModelMap.get(fieldID.toString());
					if (!scoredTargetList.contains(targetName) && model != null) {
						forecastESModel4(targetName, model, null);
					}
				}

			}

		} else if (instruction.getEntryListType()
				.equals(EntryListType.ARIMA)) {

			if (settings.getTargetModelMap() != null) {
				AMScoreModel scoreModel = null;
				Map<String, AMScoreModel> amScoreModelMap = new HashMap<String, AMScoreModel>();
				dataMgr = new HashMap<String, double[]>();

				tsCon.open();
				for (String targetName : entryNameList) {
					FieldID fieldID = new FieldID(targetName);
					String modelName = settings.getTargetModelMap().get(fieldID)
							.toString();

					InputStream inputStream = tsCon.getEntry(modelName + ".xml")
							.getData();
					try {
						scoreModel = new AMScoreModel(inputStream,
								scoreSettings, modelName, true);
						amScoreModelMap.put(fieldID.toString(), scoreModel);
					} catch (ACException e) {
						targetsFailed.add(fieldID);
						messages.add(e.getLocMsg());
					}
				}

				FieldRecordIterator iter = new FieldRecordIterator(
						inputDataVarList, builtModelVarList,
						inputRecordChannel.getRecordIterator(),
						settings.getDimMetricFieldIndex(),
						settings.getValuesFieldIndex(), settings.isDataEncoded());
				while (iter.hasNext()) {
					FieldRecord record = iter.next();
					FieldID fieldID = record.getFieldID();
					if (entryNameList.contains(fieldID.toString())) {
						AMScoreModel model = amScoreModelMap.get(fieldID
								.toString());
						if (model != null) {
							forecastArimaModel4(fieldID.toString(), model, -1,
									record.getSeriesData());
						}
					}
				}

				for (String targetName : entryNameList) {
					FieldID fieldID = new FieldID(targetName);
					AMScoreModel model = amScoreModelMap.get(fieldID.toString());
					if (!scoredTargetList.contains(targetName)
							&& model != null) {
						forecastArimaModel4(targetName, model, -1, null);
					}
				}

				IOUtils.close(tsCon);
			}
		} else if (instruction.getEntryListType().equals(
				EntryListType.MININGMODEL)) {
			if (settings.getTargetModelMap() != null) {
				forecastMiningModel4(entryNameList);
			}
		} else {
			tsCon.open();

			Map<String, AMScoreModel> amScoreModelMap = new HashMap<String, AMScoreModel>();
			dataMgr = new HashMap<String, double[]>();
			AMScoreModel scoreModel = null;
			if (settings.getTargetModelMap() != null) {
				for (String targetName : entryNameList) {
					FieldID fieldID = new FieldID(targetName);
					String modelName = settings.getTargetModelMap().get(fieldID)
							.toString();

					InputStream inputStream = tsCon.getEntry(modelName + ".xml")
							.getData();
					try {
						scoreModel = new AMScoreModel(inputStream,
								scoreSettings, modelName, true);
						amScoreModelMap.put(fieldID.toString(), scoreModel);
					} catch (ACException e) {
						targetsFailed.add(fieldID);
						messages.add(e.getLocMsg());
					}
				}

				FieldRecordIterator iter = new FieldRecordIterator(
						inputDataVarList, builtModelVarList,
						inputRecordChannel.getRecordIterator(),
						settings.getDimMetricFieldIndex(),
						settings.getValuesFieldIndex(), settings.isDataEncoded());
				while (iter.hasNext()) {
					FieldRecord record = iter.next();
					FieldID fieldID = record.getFieldID();
					Set<Entry<String, ArrayList<String>>> entrySet = arimaModel
							.entrySet();
					for (Map.Entry<String, ArrayList<String>> entry : entrySet) {
						String targetName = entry.getKey();
						AMScoreModel model = amScoreModelMap.get(targetName);
						if (model == null) {
							continue;
						}
						if (fieldID.toString().equals(entry.getKey())) {
							dataMgr.put(fieldID.toString(),
									record.getSeriesData());
						}
						List<String> predList = entry.getValue();
						if (predList.contains(fieldID.toString())) {
							dataMgr.put(fieldID.toString(),
									record.getSeriesData());
							int index = predList.indexOf(fieldID.toString());
							// The predictor's history ending at the time-series index is given to
							// the model once; later records for the same predictor do not replace
							// it. The slice covers relativePos-finalXlen+1 to relativePos, both
							// ends included.
							if (!model.HasFinaxData(index)) {

								int relativePos = settings
										.getTsIndex(fieldID);
								int finalXlen = model.getFinalXLen(index);
								// The window must start after position 0 and end inside the
								// series; if not, the model gets no finalX for that predictor.
								if (relativePos - finalXlen + 1 > 0
										&& relativePos + 1 < record
												.getSeriesData().length) {
									double[] finalX = record.getSeriesData(
											relativePos - finalXlen + 1,
											relativePos + 1);
									model.setfinalX(index, finalX);
								}
							}
						}
					}
				}

				// Every remaining ARIMA target is scored after the scan, using the target series
				// gathered into dataMgr, or null if none arrived.
				for (String targetName : entryNameList) {
					AMScoreModel model = amScoreModelMap.get(targetName);
					if (model == null) {
						continue;
					}
					double[] yValues = dataMgr.get(targetName);
					forecastArimaModel4(targetName, model, -1, yValues);
				}
			}
			IOUtils.close(tsCon);
		}
	}

	/**
	 * Compute the missing value with Exponential Smoothing model. If missing
	 * value not found, it wil return original series, or extend the targe data
	 * to required length and set missing value to target value
	 * 
	 * @param scoreModel
	 *            - Exponential Smoothing model
	 * @param ySeries
	 *            - Target data
	 * @param startPos
	 *            - Start position (not used, the search starts at 0)
	 * @return Extended target series
	 */
	public double[] computeMissingWithES4(ESScoreModel scoreModel,
			double[] ySeries, int startPos) {
		return computeMissingWithES4(scoreModel, ySeries, startPos, null);
	}

	/**
	 * Compute the missing value with Exponential Smoothing model. If missing
	 * value not found, it wil return original series, or extend the targe data
	 * to required length and set missing value to target value
	 * 
	 * @param scoreModel
	 *            - Exponential Smoothing model
	 * @param ySeries
	 *            - Target data
	 * @param startPos
	 *            - Start position (not used, the search starts at 0)
	 * @param xmlFile
	 *            - Model file
	 * @return Extended target series
	 */
	public double[] computeMissingWithES4(ESScoreModel scoreModel,
			double[] ySeries, int startPos, InputStream xmlFile) {
		double[] finalY = null;
		double[] noMissingY = null;
		String split = settings.getSplit(scoreModel.getTarget());

		// find index of the first missing value
		int missingValPos = ScoreUtils.getFirstMissingValuePos(ySeries, 0);
		// not missing data was found
		if (missingValPos == -1) {
			noMissingY = ySeries;
		} else {
			noMissingY = TSUtils.getPartData(ySeries, 0, missingValPos);
		}
		// If the leading non-missing part already ends exactly at the last valid target position,
		// the series is used as it is and nothing is filled.
		if (noMissingY.length == settings.getLastTargetValidPos(split)) {
			finalY = noMissingY;
		} else {
			// The result is always exactly lastTargetValidPos long: longer input is cut, shorter
			// input is padded with NaN, then filled by the forecasts below.
			finalY = ArrayUtils.newArray(settings.getLastTargetValidPos(split),
					Double.NaN);
			if (ySeries.length > settings.getLastTargetValidPos(split)) {
				System.arraycopy(ySeries, 0, finalY, 0,
						settings.getLastTargetValidPos(split));
			} else {
				System.arraycopy(ySeries, 0, finalY, 0, ySeries.length);
			}
			InputStream inputStream = null;
			// The model is reloaded from the container entry named after the target, so a fresh
			// instance is updated and the caller's model state is left unchanged; tsCon must be
			// open when no stream is given.
			if (xmlFile == null) {
				inputStream = tsCon.getEntry(scoreModel.getTargetName()
						+ ".xml").getData();
			} else {
				inputStream = xmlFile;
			}

			ESScoreModel eSscoreModel;
			try {
				eSscoreModel = new ESScoreModel(scoreModel.getTargetName(),
						inputStream, scoreSettings, true);
				// Fill the missing
				int newDataLen = 0;
				if (settings.getTsIndex(scoreModel.getTarget()) >= 0) {
					// Values after the time-series index are new data and update the model one
					// step at a time. For example, with length 18 and tsIndex 14, 3 new values
					// cover positions 15 to 17.
					newDataLen = ySeries.length
							- (settings.getTsIndex(scoreModel.getTarget()) + 1);
				} else {
					newDataLen = ySeries.length;
				}
				if (newDataLen > 0) {
					double[] newData = TSUtils.getPartData(ySeries,
							ySeries.length - newDataLen, newDataLen);
					TSDataSeries yFitSeries = new TSDataSeries(newData);
					double[] fittedY = eSscoreModel.forecast(yFitSeries, 0,
							false, false, false);
					// Fitted values are written into the tail of finalY; the start is clamped at 0
					// when the input is longer than finalY.
					int startFillMissingPos = finalY.length - newDataLen;
					if (startFillMissingPos < 0) {
						startFillMissingPos = 0;
					}
					ScoreUtils.fileMissingValue(finalY, startFillMissingPos,
							fittedY);
				}

				// Extend span
				int forecastSpan = settings.getLastTargetValidPos(split)
						- ySeries.length;
				// A positive span means the input ends before the last valid position; the gap is
				// forecast and written from the end of the input onward. With length 18 and last
				// position 20, 2 steps are written at 18 and 19.
				if (forecastSpan > 0) {
					double[] multiStepForecast = eSscoreModel.forecast(
							forecastSpan, false);

					ScoreUtils.fileMissingValue(finalY, ySeries.length,
							multiStepForecast);
				}
			} catch (ACException e) {

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}
		return finalY;
	}

	/**
	 * Computes missing value in given predictor series. If missing value not
	 * found, it wil return original series, or extend the targe data to
	 * required length and set missing value to target value
	 * 
	 * @param scoreModel
	 *            - Score model
	 * @param xSeries
	 *            - Predictor series
	 * @return extended series
	 */
	public double[] computeMissing4Predictor(ESScoreModel scoreModel,
			double[] xSeries) {
		double[] finalX = null;
		String split = settings.getSplit(scoreModel.getTarget());
		if (xSeries != null) {
			double[] noMissingY = null;
			int missingValPos = ScoreUtils.getFirstMissingValuePos(xSeries, 0);
			// no missing value is found
			if (missingValPos == -1) {
				noMissingY = xSeries;
			} else {
				noMissingY = TSUtils.getPartData(xSeries, 0, missingValPos);
			}
			// The required predictor length is the last valid target position plus the forecast
			// span, because ARIMA needs predictor values over the future as well.
			if (noMissingY.length >= settings.getLastTargetValidPos(split)
					+ settings.getForecastSpan(split)) {
				finalX = (noMissingY);
			} else {
				finalX = ArrayUtils.newArray(
						settings.getLastTargetValidPos(split)
								+ settings.getForecastSpan(split), Double.NaN);
				if (xSeries.length < settings.getLastTargetValidPos(split)
						+ settings.getForecastSpan(split)) {
					System.arraycopy(xSeries, 0, finalX, 0, xSeries.length);
				} else {
					System.arraycopy(xSeries, 0, finalX, 0,
							settings.getLastTargetValidPos(split)
									+ settings.getForecastSpan(split));
				}
				// When the series does not reach the time-series index, the whole series updates
				// the smoothing model and its output overwrites finalX from position 0.
				if ((settings.getTsIndex(split) + 1) > xSeries.length) {
					boolean isUseInitStatus = settings
							.isUseInitStatus(split);
					TSDataSeries tsData = new TSDataSeries(xSeries);
					double[] predicted = scoreModel.forecast(tsData,
							settings.getForecastSpan(split), isUseInitStatus,
							false, false);
					ScoreUtils.fileMissingValue(finalX, 0, predicted);
				} else {

					// Otherwise the model's stored state is taken to end at the time-series index,
					// so it is forecast out to the required length. With lastTargetValidPos 20,
					// span 6 and tsIndex 14 that is 11 steps, written from position 15.
					int multiSteps = settings.getLastTargetValidPos(split)
							+ settings.getForecastSpan(split)
							- (settings.getTsIndex(split) + 1);
					if (multiSteps > 0) {
						double[] forecastVal = scoreModel.forecast(multiSteps,
								false);

						if (settings.getTsIndex(split) >= 0) {
							ScoreUtils
									.fileMissingValue(
											finalX,
											settings.getTsIndex(split) + 1,
											forecastVal);
						} else {
							// Without a time-series index only the trailing (length + span)
							// forecast values are kept and written from position 0.
							int validDataLen = xSeries.length
									+ settings.getForecastSpan(split);
							forecastVal = TSUtils.getPartData(forecastVal,
									forecastVal.length - validDataLen,
									validDataLen);
							ScoreUtils.fileMissingValue(finalX, 0, forecastVal);
						}
					}
				}
			}
		} else {
			// With no predictor data at all, the result is just the span forecast, which is
			// shorter than the length used when data exists.
			int multiSteps = settings.getForecastSpan(split);
			finalX = scoreModel.forecast(multiSteps, false);
		}

		return finalX;
	}

	/**
	 * Compute the missing value with ARIMA model. If missing value not found,
	 * it wil return original series, or extend the targe data to required
	 * length and set missing value to target value
	 * 
	 * @param scoreModel
	 *            - ARIMA model
	 * @param ySeries
	 *            - Target data
	 * @param predictorVals
	 *            - Related predictors
	 * @return Extended target series
	 */
	public double[] computeMissingWithArima4(AMScoreModel scoreModel,
			double[] ySeries, Map<String, double[]> predictorVals) {
		String split = settings.getSplit(scoreModel.getTarget());
		int relativePos = settings.getTsIndex(split);
		double[] finalY = ySeries;
		double[] noMissingY = null;
		// Unlike the ES variant, the missing-value search starts at the time-series index, so gaps
		// before it are kept as they are in noMissingY.
		int missingValPos = ScoreUtils.getFirstMissingValuePos(ySeries,
				relativePos);

		if (missingValPos == -1) {
			noMissingY = ySeries;
		} else {
			noMissingY = TSUtils.getPartData(ySeries, 0, missingValPos);
		}
		if (noMissingY.length == settings.getLastTargetValidPos(split)) {
			finalY = noMissingY;
		} else {
			// The argument order here is the reverse of the newArray call in
			// computeMissingWithES4.
			finalY = ArrayUtils.newArray(Double.NaN,
					settings.getLastTargetValidPos(split));
			if (ySeries.length > settings.getLastTargetValidPos(split)) {
				System.arraycopy(ySeries, 0, finalY, 0,
						settings.getLastTargetValidPos(split));
			} else {
				System.arraycopy(ySeries, 0, finalY, 0, ySeries.length);
			}
			try {
				AMScoreModel amScoreModel = null;
				// Without a container, as in the mapper setup, a copy of the already-loaded model
				// is used; either way the caller's model state stays untouched.
				if (tsCon != null) {
					InputStream inputStream = tsCon.getEntry(
							scoreModel.getTargetName() + ".xml").getData();
					amScoreModel = new AMScoreModel(inputStream, scoreSettings,
							scoreModel.getTargetName(), true);
				} else {
					amScoreModel = new AMScoreModel(
							scoreModel.getCopiedTSFModel(), scoreSettings,
							scoreModel.getTargetName());
				}
				List<String> predList = scoreModel.getPredictorsName();
				TSDataSeriesArray xSeries = new TSDataSeriesArray();
				// ARMAML-state models are updated with every value after the time-series index,
				// and the result overwrites the tail of finalY.
				if (scoreModel.getTSFModel().GetForecastState().getType()
						.compareTo(BFSharedConst.ForecastStateType.ARMAML) == 0) {
					int newDataLen = 0;
					if (settings.getTsIndex(split) >= 0) {
						newDataLen = ySeries.length
								- (settings.getTsIndex(split) + 1);
					} else {
						newDataLen = ySeries.length;
					}
					if (newDataLen > 0) {
						double[] newData = TSUtils.getPartData(ySeries,
								ySeries.length - newDataLen, newDataLen);
						for (String predictor : predList) {
							double[] dataX = predictorVals.get(predictor);
							xSeries.add(new TSDataSeries(dataX));
						}
						TSDataSeries yNewDatSeries = new TSDataSeries(newData);
						double[] predicted = amScoreModel.forecast(
								yNewDatSeries, xSeries, null, 0, false, false,
								false);
						ScoreUtils.fileMissingValue(finalY, finalY.length
								- predicted.length, predicted);
					}

				} else {
					TSSeriesArray predictorFutures = new TSSeriesArray();
					// For other states the series splits at the end of the non-missing part:
					// oneStepLen values after the index update the model, and multiStepLen steps
					// are forecast out to the last valid position using the predictor values in
					// that range.
					int oneStepLen = 0;
					if (settings.getTsIndex(split) >= 0) {
						oneStepLen = noMissingY.length
								- settings.getTsIndex(split) - 1;
					} else {
						oneStepLen = noMissingY.length;
					}
					int multiStepLen = settings.getLastTargetValidPos(split)
							- noMissingY.length;

					for (String predictor : predList) {
						double[] dataX = predictorVals.get(predictor);

						xSeries.add(new TSDataSeries(TSUtils.getPartData(dataX,
								0, oneStepLen)));

						predictorFutures.AddSeries(TSUtils.getPartData(dataX,
								oneStepLen, multiStepLen));
					}
					double[] predicted = null;

					if (oneStepLen > 0) {
						TSDataSeries newNoMissYseries = new TSDataSeries(
								TSUtils.getPartData(noMissingY,
										noMissingY.length - oneStepLen,
										oneStepLen));
						predicted = amScoreModel.forecast(newNoMissYseries,
								xSeries, predictorFutures, multiStepLen, false,
								false, false);
					} else {
						predicted = amScoreModel.forecast(predictorFutures,
								multiStepLen, false);
					}
					// Only the trailing multiStepLen forecasts fill the gap, starting at the end
					// of the non-missing data.
					double[] predicted4Missing = TSUtils.getPartData(predicted,
							predicted.length - multiStepLen, multiStepLen);
					ScoreUtils.fileMissingValue(finalY, noMissingY.length,
							predicted4Missing);
				}
			} catch (ACException e) {
			}
		}
		return finalY;
	}

	/**
	 * Forecast whole ES Model, including fit, fill missing values and extend
	 * span. The forecasted data will be store into scoredRes map
	 * 
	 * @param targetName
	 *            - Target name
	 * @param model
	 *            - Exponential smoothing score model
	 * @param ySeries
	 *            - Target data
	 */
	public void forecastESModel4(String targetName, ESScoreModel model,
			double[] ySeries) {
		forecastESModel4(targetName, model, ySeries, -1, null, null, null,
				null, null, null, null, null);
	}

	/**
	 * Forecast whole ES Model, including fit, fill missing values and extend
	 * span. The forecasted data will either be store into scoredRes map or the
	 * given output maps.
	 * 
	 * @param targetName
	 *            - Target name
	 * @param model
	 *            - Exponential smoothing score model
	 * @param yValues
	 *            - Target data
	 * @param modelID
	 *            - Model ID
	 * @param yValuesMap
	 *            - Computed y values of each model
	 * @param forecastValMap
	 *            - Forecasted values of each model
	 * @param lowerLimitsMap
	 *            - Forecasted data lower limits if requested
	 * @param upperLimitsMap
	 *            - Forecasted data upper limits if requested
	 * @param fitValMap
	 *            - Fitted values of each model
	 * @param fitLowerLimitsMap
	 *            - Fitted data lower limits if requested
	 * @param fitUpperLimitsMap
	 *            - Fitted data upper limits if requested
	 * @param fitResidualMap
	 *            - Fitted data residual values if requested
	 */
	public void forecastESModel4(String targetName, ESScoreModel model,
			double[] yValues, int modelID, Map<String, double[]> yValuesMap,
			Map<String, double[]> forecastValMap,
			Map<String, double[]> lowerLimitsMap,
			Map<String, double[]> upperLimitsMap,
			Map<String, double[]> fitValMap,
			Map<String, double[]> fitLowerLimitsMap,
			Map<String, double[]> fitUpperLimitsMap,
			Map<String, double[]> fitResidualMap) {

		double[] fit = null;
		double[] fitLowerLimits = null;
		double[] fitUpperLimits = null;
		double[] fitResidual = null;
		double[] forecast = null;
		double[] forecastLowerLimits = null;
		double[] forecastUpperLimits = null;
		String split = settings.getSplit(new FieldID(targetName));

		double[] predictedVals = null;
		boolean isUseInitStatus = false;

		if (settings.isFitRequired()) {
			isUseInitStatus = settings.isUseInitStatus(split);
		}
		// fill the missing value
		double[] finalY = null;
		// finalY stays null when no target data is given, and a null y series is passed on in the
		// output.
		if (yValues != null) {
			finalY = computeMissingWithES4(model, yValues, 0);
		}

		// Count of values after the time-series index up to the last valid target position; with
		// lastTargetValidPos 20 and tsIndex 14 this is 5. A negative index is not special-cased
		// here as it is in the ARIMA path.
		int newDataLen = settings
				.getLastTargetValidPos(split)
				- (settings.getTsIndex(split) + 1);

		if (yValues != null && settings.isFitRequired()) {
			TSDataSeries ySeries = new TSDataSeries(finalY);
			predictedVals = model.forecast(ySeries,
					settings.getForecastSpan(split),
					settings.isUseInitStatus(split),
					(settings.isFitInterval() || settings.isForecastInterval()),
					settings.isFitResidual());

			int fitLen = settings.getLastTargetValidPos(split);
			if (settings.isFit()) {
				fit = TSUtils.getPartData(predictedVals, 0, fitLen);
			}
			if (settings.isFitInterval()) {
				fitLowerLimits = TSUtils.getPartData(
						model.getConfidenceLowerLimits(), 0, fitLen);
				fitUpperLimits = TSUtils.getPartData(
						model.getConfidenceUpperLimits(), 0, fitLen);
			}

			if (settings.isFitResidual()) {
				fitResidual = model.getFitResidual();
			}

			int forecastLen = settings.getForecastSpan(split);
			if (settings.isForecast()) {
				forecast = TSUtils.getPartData(predictedVals, fitLen,
						forecastLen);
			}

			if (settings.isForecastInterval()) {
				forecastLowerLimits = TSUtils.getPartData(
						model.getConfidenceLowerLimits(), fitLen, forecastLen);
				forecastUpperLimits = TSUtils.getPartData(
						model.getConfidenceUpperLimits(), fitLen, forecastLen);
			}
		} else {
			if (yValues != null && settings.hasfutures(split)) {
				TSDataSeries ySeries = null;
				// A completed series shorter than newDataLen is used whole; otherwise only its
				// newest newDataLen values update the model.
				if (finalY.length < newDataLen) {
					ySeries = new TSDataSeries(finalY);
				} else {
					ySeries = new TSDataSeries(TSUtils.getPartData(finalY,
							finalY.length - newDataLen, newDataLen));
				}
				predictedVals = model.forecast(ySeries,
						settings.getForecastSpan(split), isUseInitStatus,
						settings.isForecastInterval(), false);

				int forecastLen = settings.getForecastSpan(split);
				if (settings.isForecast()) {
					forecast = TSUtils.getPartData(predictedVals,
							predictedVals.length - forecastLen, forecastLen);
				}

				if (settings.isForecastInterval()) {

					forecastLowerLimits = TSUtils.getPartData(
							model.getConfidenceLowerLimits(), model
									.getConfidenceLowerLimits().length
									- forecastLen, forecastLen);
					forecastUpperLimits = TSUtils.getPartData(
							model.getConfidenceUpperLimits(), model
									.getConfidenceUpperLimits().length
									- forecastLen, forecastLen);
				}
			} else {
				// Same span arithmetic as the ARIMA path: forecast from the stored state through
				// the last valid position plus the span, then keep only the trailing forecastSpan
				// values.
				int forecastSpan = settings.getLastTargetValidPos(split)
						+ settings.getForecastSpan(split)
						- (settings.getTsIndex(split) + 1);
				forecast = model.forecast(forecastSpan,
						settings.isForecastInterval());
				int forecastLen = settings.getForecastSpan(split);

				if (settings.isForecast()) {
					forecast = TSUtils.getPartData(forecast,
							forecast.length - forecastLen, forecastLen);
				}

				if (settings.isForecastInterval()) {
					double[] lowerLimits = model.getConfidenceLowerLimits();
					double[] upperLimits = model.getConfidenceUpperLimits();
					forecastLowerLimits = TSUtils.getPartData(lowerLimits,
							lowerLimits.length - forecastLen, forecastLen);
					forecastUpperLimits = TSUtils.getPartData(upperLimits,
							upperLimits.length - forecastLen, forecastLen);
				}
			}
		}

		// Recording the target here lets doForecast's second pass skip targets already scored
		// during the record scan.
		scoredTargetList.add(targetName);

		if (forecastValMap == null) {
			OutRecordChannelFactory.putScoredResult(settings, outputVarList,
					builtModelVarList, new FieldID(targetName), modelID, finalY,
					forecast, forecastLowerLimits, forecastUpperLimits, fit,
					fitLowerLimits, fitUpperLimits, fitResidual,
					scoredRes);
		} else {
			String strModelID = Integer.toString(modelID);
			yValuesMap.put(strModelID, finalY);
			if (forecast != null) {
				forecastValMap.put(strModelID, forecast);
			}

			if (forecastLowerLimits != null) {
				lowerLimitsMap.put(strModelID, forecastLowerLimits);
			}

			if (forecastUpperLimits != null) {
				upperLimitsMap.put(strModelID, forecastUpperLimits);
			}

			if (fit != null) {
				fitValMap.put(strModelID, fit);
			}

			if (fitLowerLimits != null) {
				fitLowerLimitsMap.put(strModelID, fitLowerLimits);
			}

			if (fitUpperLimits != null) {
				fitUpperLimitsMap.put(strModelID, fitUpperLimits);
			}

			if (fitResidual != null) {
				fitResidualMap.put(strModelID, fitResidual);
			}
		}
	}

	/**
	 * Forecast whole ARIMA model, including fit, fill missing values and extend
	 * span. The forecasted data will be store into scoredRes map
	 * 
	 * @param targetName
	 *            - Target name
	 * @param model
	 *            - Arima score model
	 * @param modelID
	 *            - Model ID
	 * @param yValues
	 *            - Target data
	 */
	public void forecastArimaModel4(String targetName, AMScoreModel model,
			int modelID, double[] yValues) {
		forecastArimaModel4(targetName, model, modelID, yValues, null, null,
				null, null, null, null, null, null);
	}

	/**
	 * Forecast whole ARIMA model, including fit, fill missing values and extend
	 * span. The forecasted data will either be store into scoredRes map or the
	 * given output maps
	 * 
	 * @param targetName
	 *            - Target name
	 * @param model
	 *            - Arima score model
	 * @param modelID
	 *            - Model ID
	 * @param yValues
	 *            - Target data
	 * @param yValuesMap
	 *            - Computed y values of each model
	 * @param forecastValMap
	 *            - Forecasted values of each model
	 * @param lowerLimitsMap
	 *            - Forecasted data lower limits if requested
	 * @param upperLimitsMap
	 *            - Forecasted data upper limits if requested
	 * @param fitValMap
	 *            - Fitted values of each model
	 * @param fitLowerLimitsMap
	 *            - Fitted data lower limits if requested
	 * @param fitUpperLimitsMap
	 *            - Fitted data upper limits if requested
	 * @param fitResidualMap
	 *            - Fitted data residual values if requested
	 */
	public void forecastArimaModel4(String targetName, AMScoreModel model,
			int modelID, double[] yValues, Map<String, double[]> yValuesMap,
			Map<String, double[]> forecastValMap,
			Map<String, double[]> lowerLimitsMap,
			Map<String, double[]> upperLimitsMap,
			Map<String, double[]> fitValMap,
			Map<String, double[]> fitLowerLimitsMap,
			Map<String, double[]> fitUpperLimitsMap,
			Map<String, double[]> fitResidualMap) {
		forecastArimaModel4(targetName, model, modelID, yValues, yValuesMap,
				forecastValMap, lowerLimitsMap, upperLimitsMap, fitValMap,
				fitLowerLimitsMap, fitUpperLimitsMap, fitResidualMap, true);
	}

	/**
	 * Forecast whole ARIMA model, including fit, fill missing values and extend
	 * span. The forecasted data will either be store into scoredRes map or the
	 * given output maps
	 * 
	 * @param targetName
	 *            - Target name
	 * @param model
	 *            - Arima score model
	 * @param modelID
	 *            - Model ID
	 * @param yValues
	 *            - Target data
	 * @param yValuesMap
	 *            - Computed y values of each model
	 * @param forecastValMap
	 *            - Forecasted values of each model
	 * @param lowerLimitsMap
	 *            - Forecasted data lower limits if requested
	 * @param upperLimitsMap
	 *            - Forecasted data upper limits if requested
	 * @param fitValMap
	 *            - Fitted values of each model
	 * @param fitLowerLimitsMap
	 *            - Fitted data lower limits if requested
	 * @param fitUpperLimitsMap
	 *            - Fitted data upper limits if requested
	 * @param fitResidualMap
	 *            - Fitted data residual values if requested
	 * @param computePredictor
	 *            - Flag for computing missing predictor values
	 */
	public void forecastArimaModel4(String targetName, AMScoreModel model,
			int modelID, double[] yValues, Map<String, double[]> yValuesMap,
			Map<String, double[]> forecastValMap,
			Map<String, double[]> lowerLimitsMap,
			Map<String, double[]> upperLimitsMap,
			Map<String, double[]> fitValMap,
			Map<String, double[]> fitLowerLimitsMap,
			Map<String, double[]> fitUpperLimitsMap,
			Map<String, double[]> fitResidualMap, boolean computePredictor) {
		double[] dataY = null;
		if (yValues != null) {
			dataY = yValues;
		} else {
			// When no series is passed, the target is looked up in dataMgr; the fit and futures
			// branches below are still taken only when yValues itself is non-null.
			dataY = dataMgr.get(targetName);
		}

		String split = settings.getSplit(model.getTarget());

		double[] predictedVals = null;
		boolean isUseInitStatus = false;
		if (settings.isFitRequired()) {
			isUseInitStatus = settings.isUseInitStatus(split);
		}

		int newDataLen = settings
				.getLastTargetValidPos(split)
				- (settings.getTsIndex(split) + 1);

		// if TS index is not set
		if (settings.getTsIndex(split) < 0) {
			// Without a time-series index, all values up to the last valid position count as new
			// data. For example, with lastTargetValidPos 20 and tsIndex 14, newDataLen is 5; with
			// tsIndex -1 it is 20.
			newDataLen = settings.getLastTargetValidPos(split);
		}

		List<String> predList = model.getPredictorsName();
		TSDataSeriesArray xSeries = new TSDataSeriesArray();
		TSSeriesArray predictorFutures = new TSSeriesArray();
		Map<String, double[]> predictorVals = new HashMap<String, double[]>();
		for (String predictor : predList) {
			double[] finalX = null;
			double[] dataX = dataMgr.get(predictor);
			ESScoreModel scoreModel;
			// Each predictor is completed by its own ".es.xml" smoothing model up to the last
			// valid target position plus the forecast span; without that model (an exception is
			// raised) finalX stays null.
			if (computePredictor) {
				try {
					InputStream predInputStream = tsCon.getEntry(
							predictor + ".es.xml").getData();
					scoreModel = new ESScoreModel(predictor, predInputStream,
							scoreSettings, true);
					finalX = computeMissing4Predictor(scoreModel, dataX);
				} catch (ACException e) {
					messages.add(e.getLocMsg());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				if (finalX == null) {
					targetsFailed.add(new FieldID(targetName));
					return;
				}
			} else {
				finalX = dataX;
			}

			// The fit and future parts are cut from the completed series finalX; fitting uses the
			// first lastTargetValidPos values, or the newest newDataLen values when no fit is
			// needed, and the future part starts right at lastTargetValidPos.
			if (dataX != null) {

				if (settings.isFitRequired()) {
					double[] fitX = TSUtils.getPartData(finalX, 0,
							settings.getLastTargetValidPos(split));
					xSeries.add(new TSDataSeries(fitX));
					predictorVals.put(predictor, fitX);
				} else {
					double[] fitX = null;
					if (settings.getTsIndex(split) >= 0) {
						fitX = TSUtils.getPartData(finalX,
								settings.getLastTargetValidPos(split)
										- newDataLen, newDataLen);
					} else {
						fitX = TSUtils.getPartData(finalX, 0, newDataLen);
					}
					xSeries.add(new TSDataSeries(fitX));
					predictorVals.put(predictor, fitX);
				}
				predictorFutures.AddSeries(TSUtils.getPartData(finalX,
						settings.getLastTargetValidPos(split),
						settings.getForecastSpan(split)));
			} else {
				// With no data, the whole smoothing forecast of the predictor is used as its
				// future values, and no history is added to xSeries.
				predictorFutures.AddSeries(finalX);
			}
		}
		double[] fit = null;
		double[] fitLowerLimits = null;
		double[] fitUpperLimits = null;
		double[] fitResidual = null;
		double[] forecast = null;
		double[] forecastLowerLimits = null;
		double[] forecastUpperLimits = null;
		double[] finalY = null;

		// fill missing value
		if (dataY != null) {
			finalY = computeMissingWithArima4(model, dataY, predictorVals);
		}

		// Three paths: refit the full series when a fit is requested, update from the new data
		// only when futures exist, or forecast ahead from the model's stored state with predictor
		// futures alone.
		if (yValues != null && settings.isFitRequired()) {
			TSDataSeries ySeries = new TSDataSeries(finalY);
			predictedVals = model.forecast(ySeries, xSeries, predictorFutures,
					settings.getForecastSpan(split), isUseInitStatus,
					(settings.isFitInterval() || settings.isForecastInterval()),
					settings.isFitResidual());
			int fitLen = settings.getLastTargetValidPos(split);
			if (settings.isFit()) {
				fit = TSUtils.getPartData(predictedVals, 0, fitLen);
			}
			if (settings.isFitInterval()) {
				fitLowerLimits = TSUtils.getPartData(
						model.getConfidenceLowerLimits(), 0, fitLen);
				fitUpperLimits = TSUtils.getPartData(
						model.getConfidenceUpperLimits(), 0, fitLen);
			}
			if (settings.isFitResidual()) {
				// The residual is cut to the fit length, because the model may return more values
				// than the fitted part.
				fitResidual = TSUtils.getPartData(model.getFitResidual(), 0,
						fitLen);
			}

			int forecastLen = settings.getForecastSpan(split);
			if (settings.isForecast()) {
				forecast = TSUtils.getPartData(predictedVals, fitLen,
						forecastLen);
			}

			if (settings.isForecastInterval()) {
				double[] lowerLimits = model.getConfidenceLowerLimits();
				double[] upperLimits = model.getConfidenceUpperLimits();

				forecastLowerLimits = TSUtils.getPartData(lowerLimits,
						lowerLimits.length - forecastLen, forecastLen);
				forecastUpperLimits = TSUtils.getPartData(upperLimits,
						upperLimits.length - forecastLen, forecastLen);
			}

		} else if (yValues != null && settings.hasfutures(split)) {
			TSDataSeries ySeries = new TSDataSeries(TSUtils.getPartData(
					finalY, finalY.length - newDataLen, newDataLen));
			predictedVals = model.forecast(ySeries, xSeries, predictorFutures,
					settings.getForecastSpan(split), isUseInitStatus,
					settings.isForecastInterval(), false);

			int forecastLen = settings.getForecastSpan(split);
			if (settings.isForecast()) {
				forecast = TSUtils.getPartData(predictedVals,
						predictedVals.length - forecastLen, forecastLen);
			}

			if (settings.isForecastInterval()) {

				double[] lowerLimits = model.getConfidenceLowerLimits();
				double[] upperLimits = model.getConfidenceUpperLimits();
				forecastLowerLimits = TSUtils.getPartData(lowerLimits,
						lowerLimits.length - forecastLen, forecastLen);
				forecastUpperLimits = TSUtils.getPartData(upperLimits,
						upperLimits.length - forecastLen, forecastLen);
			}
		} else {
			// The stored-state forecast starts right after the time-series index, so it covers the
			// gap up to the last valid position plus the span; only the last forecastSpan values
			// are kept. With lastTargetValidPos 20, span 6 and tsIndex 14: 20 + 6 - 15 = 11 steps,
			// of which the last 6 are kept.
			int forecastSpan = settings.getLastTargetValidPos(split)
					+ settings.getForecastSpan(split)
					- (settings.getTsIndex(split) + 1);
			forecast = model.forecast(predictorFutures, forecastSpan,
					settings.isForecastInterval());
			int forecastLen = settings.getForecastSpan(split);

			if (settings.isForecast()) {
				forecast = TSUtils.getPartData(forecast,
						forecast.length - forecastLen, forecastLen);
			}

			if (settings.isForecastInterval()) {

				double[] lowerLimits = model.getConfidenceLowerLimits();
				double[] upperLimits = model.getConfidenceUpperLimits();
				forecastLowerLimits = TSUtils.getPartData(lowerLimits,
						lowerLimits.length - forecastLen, forecastLen);
				forecastUpperLimits = TSUtils.getPartData(upperLimits,
						upperLimits.length - forecastLen, forecastLen);
			}
		}

		scoredTargetList.add(targetName);

		// A null forecast map means a standalone model whose result goes straight to scoredRes;
		// otherwise the caller is a mining model collecting per-model results by model id for
		// later weighting.
		if (forecastValMap == null) {
			OutRecordChannelFactory.putScoredResult(settings, outputVarList,
					builtModelVarList, new FieldID(targetName), modelID,
					finalY, forecast, forecastLowerLimits, forecastUpperLimits,
					fit, fitLowerLimits, fitUpperLimits, fitResidual,
					scoredRes);
		} else {
			String strModelID = Integer.toString(modelID);
			yValuesMap.put(strModelID, finalY);
			if (forecast != null) {
				forecastValMap.put(strModelID, forecast);
			}

			if (forecastLowerLimits != null) {
				lowerLimitsMap.put(strModelID, forecastLowerLimits);
			}

			if (forecastUpperLimits != null) {
				upperLimitsMap.put(strModelID, forecastUpperLimits);
			}

			if (fit != null) {
				fitValMap.put(strModelID, fit);
			}

			if (fitLowerLimits != null) {
				fitLowerLimitsMap.put(strModelID, fitLowerLimits);
			}

			if (fitUpperLimits != null) {
				fitUpperLimitsMap.put(strModelID, fitUpperLimits);
			}

			if (fitResidual != null) {
				fitResidualMap.put(strModelID, fitResidual);
			}
		}
	}

	/**
	 * Score a Mining model
	 * 
	 * @param targetNameList
	 *            - Target list
	 */
	private void forecastMiningModel4(List<String> targetNameList) {
		tsCon.open();
		Map<FieldID, FieldID> targetModelMap = settings.getTargetModelMap();
		Map<String, TSMiningModel> amScoreModelMap = new HashMap<String, TSMiningModel>();
		for (String targetName : targetNameList) {
			String modelName = targetModelMap.get(new FieldID(targetName))
					.toString();
			InputStream inputStream = tsCon.getEntry(modelName + ".xml")
					.getData();
			FieldID fieldID = new FieldID(targetName);
			TSMiningModel miningModel;
			try {
				miningModel = new TSMiningModel(inputStream, scoreSettings,
						targetName, true);
				amScoreModelMap.put(fieldID.toString(), miningModel);
			} catch (ACException e) {
				targetsFailed.add(fieldID);
				messages.add(e.getLocMsg());
			}

		}
		FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList,
				builtModelVarList, inputRecordChannel.getRecordIterator(),
				settings.getDimMetricFieldIndex(),
				settings.getValuesFieldIndex(), settings.isDataEncoded());
		dataMgr = new HashMap<String, double[]>();
		while (iter.hasNext()) {
			FieldRecord record = iter.next();
			FieldID fieldID = record.getFieldID();
			Set<Map.Entry<String, TSMiningModel>> entryModelSet = amScoreModelMap
					.entrySet();
			for (Map.Entry<String, TSMiningModel> entry : entryModelSet) {
				Map<String, AMScoreModel> arimaModels = entry.getValue()
						.getAMScoreModels();
				if (arimaModels.size() != 0) {

					Set<Map.Entry<String, AMScoreModel>> entryArimaModelSet = arimaModels
							.entrySet();
					for (Map.Entry<String, AMScoreModel> arimaEntry : entryArimaModelSet) {
						AMScoreModel model = arimaEntry.getValue();
						String targetName = entry.getKey();
						// Only the first record seen for a field is kept; later records for the
						// same field do not overwrite it.
						if (fieldID.toString().equals(targetName)
								&& !dataMgr.containsKey(fieldID.toString())) {
							dataMgr.put(fieldID.toString(),
									record.getSeriesData());
						}

						List<String> predList = model.getPredictorsName();
						if (predList.size() != 0
								&& predList.contains(fieldID.toString())
								&& !dataMgr.containsKey(fieldID.toString())) {
							dataMgr.put(fieldID.toString(),
									record.getSeriesData());
						}
					}
				}

				Map<String, ESScoreModel> esModels = entry.getValue()
						.getESMOdels();
				if (esModels.size() != 0) {
					String targetName = entry.getKey();
					if (fieldID.toString().equals(targetName)
							&& !dataMgr.containsKey(fieldID.toString())) {
						dataMgr.put(fieldID.toString(), record.getSeriesData());
					}
				}
			}
		}
		// Scoring runs while the container is still open, because the ARIMA path reloads
		// predictor and model entries from tsCon.
		forecastMiningModel4(targetNameList, amScoreModelMap);
		IOUtils.close(tsCon);
	}

	/**
	 * Used by forecastMiningModel4 to compute all of the models inside mining
	 * model
	 * 
	 * @param targetNameList
	 *            - Target list
	 * @param amScoreModelMap
	 *            - Map which contains all of the models for target
	 */
	private void forecastMiningModel4(List<String> targetNameList,
			Map<String, TSMiningModel> amScoreModelMap) {
		TSMiningModel miningModel;
		for (String targetName : targetNameList) {
			FieldID fieldID = new FieldID(targetName);
			miningModel = amScoreModelMap.get(targetName);
			if (miningModel == null) {
				continue;
			}

			Map<String, double[]> yValuesMap = new HashMap<String, double[]>();
			Map<String, double[]> forecasetedValMap = new HashMap<String, double[]>();
			Map<String, double[]> lowerLimitsMap = new HashMap<String, double[]>();
			Map<String, double[]> upperLimitsMap = new HashMap<String, double[]>();
			Map<String, double[]> fitValMap = new HashMap<String, double[]>();
			Map<String, double[]> fitLowerLimitsMap = new HashMap<String, double[]>();
			Map<String, double[]> fitUpperLimitsMap = new HashMap<String, double[]>();
			Map<String, double[]> fitResidualMap = new HashMap<String, double[]>();

			// succed turns false when an ARIMA sub-model marks the target failed; scoring then stops
			// and no combination is written.
			boolean succed = true;
			Map<String, Double> modelsWeight = miningModel.getModelsWeight();
			Map<String, ESScoreModel> esModels = miningModel.getESMOdels();

			if (esModels.size() > 0) {
				Set<Entry<String, ESScoreModel>> esModelEntrySet = esModels
						.entrySet();
				for (Map.Entry<String, ESScoreModel> esModelEntry : esModelEntrySet) {
					String id = esModelEntry.getKey();
					ESScoreModel scoreModel = esModelEntry.getValue();

					forecastESModel4(targetName, scoreModel,
							dataMgr.get(targetName), Integer.parseInt(id),
							yValuesMap, forecasetedValMap, lowerLimitsMap,
							upperLimitsMap, fitValMap, fitLowerLimitsMap,
							fitUpperLimitsMap, fitResidualMap);
					if (!succed) {
						break;
					}
				}
			}

			if (succed) {
				Map<String, AMScoreModel> amModels = miningModel
						.getAMScoreModels();
				if (amModels.size() > 0) {
					Set<Entry<String, AMScoreModel>> amModelEntrySet = amModels
							.entrySet();
					for (Map.Entry<String, AMScoreModel> amModelEntry : amModelEntrySet) {
						String id = amModelEntry.getKey();
						AMScoreModel amModel = amModelEntry.getValue();

						double[] yData = dataMgr.get(targetName);
						forecastArimaModel4(targetName, amModel,
								Integer.parseInt(id), yData, yValuesMap,
								forecasetedValMap, lowerLimitsMap,
								upperLimitsMap, fitValMap, fitLowerLimitsMap,
								fitUpperLimitsMap, fitResidualMap);
						succed = !targetsFailed.contains(fieldID);

						if (!succed)
							break;

					}
				}
			}

			if (succed) {
				double[] combinedY = null;
				if (yValuesMap.get(Integer.toString(1)) != null) {
					// Model id "1" sets the combined length, so the mining model must contain a
					// model with id 1 that produced each requested output.
					combinedY = computeCombinedValues(yValuesMap,
							yValuesMap.get(Integer.toString(1)).length,
							modelsWeight);
				}
				double[] forecastedVals = null;
				if (settings.isForecast()) {
					forecastedVals = computeCombinedValues(forecasetedValMap,
							forecasetedValMap.get(Integer.toString(1)).length,
							modelsWeight);
				}
				double[] lowerLimits = null, upperLimits = null;
				if (settings.isForecastInterval()) {
					lowerLimits = computeCombinedValues(lowerLimitsMap,
							lowerLimitsMap.get(Integer.toString(1)).length,
							modelsWeight);
					upperLimits = computeCombinedValues(upperLimitsMap,
							upperLimitsMap.get(Integer.toString(1)).length,
							modelsWeight);
				}
				double[] fitedVals = null;
				if (settings.isFit()) {
					fitedVals = computeCombinedValues(fitValMap,
							fitValMap.get(Integer.toString(1)).length,
							modelsWeight);
				}
				double[] fitedLowerLimits = null, fitedUpperLimits = null;
				if (settings.isFitInterval()) {
					fitedLowerLimits = computeCombinedValues(fitLowerLimitsMap,
							fitLowerLimitsMap.get(Integer.toString(1)).length,
							modelsWeight);
					fitedUpperLimits = computeCombinedValues(fitUpperLimitsMap,
							fitUpperLimitsMap.get(Integer.toString(1)).length,
							modelsWeight);
				}

				double[] fitResidual = null;
				if (settings.isFitResidual()) {
					fitResidual = computeCombinedValues(fitResidualMap,
							fitResidualMap.get(Integer.toString(1)).length,
							modelsWeight);
				}

				OutRecordChannelFactory.putScoredResult(settings,
						outputVarList, builtModelVarList, fieldID, -1,
						combinedY, forecastedVals, lowerLimits, upperLimits,
						fitedVals, fitedLowerLimits, fitedUpperLimits,
						fitResidual, scoredRes);

				if (settings.isOutputMiningMOdelsResult()) {
					int modelsNum = miningModel.getMingModelNum();
					String strID;
					// Per-model results are written with ids 1 to modelsNum after the combined
					// result, which is written with id -1; model ids are expected to be
					// consecutive from 1.
					for (int id = 1; id <= modelsNum; id++) {
						strID = Integer.toString(id);
						OutRecordChannelFactory.putScoredResult(settings,
								outputVarList, builtModelVarList, fieldID, id,
								null, forecasetedValMap.get(strID),
								lowerLimitsMap.get(strID),
								upperLimitsMap.get(strID), fitValMap.get(strID),
								fitLowerLimitsMap.get(strID),
								fitUpperLimitsMap.get(strID),
								fitResidualMap.get(strID),
								scoredRes);
					}
				}
			}

		}
	}

	/**
	 * Merge the scored result to one according to the weight of each model. The
	 * weight is set by user
	 * 
	 * @param combineValue
	 *            - All of the models results
	 * @param combinedLen
	 *            - Length of forecasted result
	 * @param modelsWeight
	 *            - Weight of each model
	 * @return Forecasted result for mining model
	 */
	private double[] computeCombinedValues(
			Map<String, double[]> combineValue, int combinedLen,
			Map<String, Double> modelsWeight) {
		// Positions beyond a model's array length stay NaN; combinedLen is taken from model "1" by
		// the caller, so a longer array from another model would overrun.
		double[] resultedVal = ArrayUtils.newArray(Double.NaN, combinedLen);

		Set<Entry<String, double[]>> combineValueEntrySet = combineValue
				.entrySet();
		String id;
		double[] valArray;
		double weight;
		for (Map.Entry<String, double[]> combineValueEntry : combineValueEntrySet) {
			id = combineValueEntry.getKey();
			valArray = combineValueEntry.getValue();
			// Every id in the result map needs a weight; an id missing from modelsWeight gives
			// null, and unboxing it throws.
			weight = modelsWeight.get(id);
			for (int i = 0; i < valArray.length; i++) {
				// Missing values are skipped rather than added, so a position is missing in the
				// result only if every model left it missing. With weights 0.6 and 0.4 and values
				// 10 and missing, the result is 6.
				if (!MissingValue.isMissing(valArray[i])) {
					if (MissingValue.isMissing(resultedVal[i])) {
						resultedVal[i] = valArray[i] * weight;
					} else {

						resultedVal[i] += valArray[i] * weight;
					}
				}
			}
		}

		return resultedVal;
	}

	/**
	 * Construct a traversable of Map which contains all of the forecasted
	 * result. Used for integrating forecast and output results
	 * 
	 * @return Traversable of Map
	 */
	public Traversable<Map<FieldID, double[]>> getForecastResultIterable() {
		final TSForecast reducer = this;

		return new Traversable<Map<FieldID, double[]>>() {
			@Override
			public boolean hasNext() {
				return reducer.hasDataFromNewKey();
			}

			@Override
			public Map<FieldID, double[]> next() {
				// next() both runs the forecast for the pending key and advances the input, so
				// hasNext must be checked before each call; the returned map is replaced, not
				// cleared, on the following call.
				reducer.doForecastForNewKey();
				Map<FieldID, double[]> curScoredRes = reducer.getForecastVal();

				return curScoredRes;
			}
		};
	}

	/**
	 * Get data from input RecordChannel
	 */
	public void start() {
		// The first record is read eagerly so that hasDataFromNewKey can answer before any
		// forecast has run; start must be called before the traversable is used.
		curReducerInputIter = inputRecordChannel.getRecordIterator();
		if (curReducerInputIter.hasNext()) {
			curPredictorsData = ACSerializationUtils
					.readObject(SelectedData.class,
							(Record) curReducerInputIter.next());
		}
	}

	/**
	 * Getter of the forecasted result
	 * 
	 * @return Forecasted result
	 */
	public Map<FieldID, double[]> getForecastVal() {
		return scoredRes;

	}

	/**
	 * Called by getForecastResultIterable, used to combine the forecast and
	 * output result
	 */
	private void doForecastForNewKey() {
		// Nothing is done once the input is exhausted.
		if (curPredictorsData != null) {
			// The container is opened per key and closed again after scoring; every model load for
			// this key happens between these two calls.
			tsCon.open();
			String curKeyName = curPredictorsData.getKeyName();
			// createNewModelMgr is called before getDataFromNewKey, because processData loads
			// models from the container and the container must be open while data for the key is
			// read.
			boolean bSuc = createNewModelMgr(curKeyName);
			// A new map is created per key instead of clearing the old one, because the map
			// returned by getForecastVal for the previous key may still be in use by the caller.
			scoredRes = new HashMap<FieldID, double[]>();
			getDataFromNewKey();
			if (bSuc) {
				if (conParser.isMiningModel()) {
					forecastMiningModels4();
				} else {
					forecastModels();
				}
			}
			IOUtils.close(tsCon);
		}
	}

	/**
	 * Score ARIMA models
	 */
	private void forecastModels() {
		Set<Entry<String, AMScoreModel>> entrySet = modelMgr.entrySet();
		if (settings.getTargetModelMap() != null) {
			for (Map.Entry<String, AMScoreModel> entry : entrySet) {
				String targetName = entry.getKey();
				AMScoreModel amScoreModel = modelMgr.get(targetName);
				double[] dataY = dataMgr.get(targetName);

				List<String> predictList = amScoreModel.getPredictorsName();
				// finalX is set only when the model has none yet, checked on the first predictor.
				// The slice ends at relativePos: with relativePos 10 and finalXlen
				// 4 it takes indices 7 to 10.
				if (predictList.size() > 0 && !amScoreModel.HasFinaxData(0)) {
					for (int index = 0; index < predictList.size(); index++) {
						int relativePos = settings.getTsIndex(amScoreModel
								.getTarget());
						int finalXlen = amScoreModel.getFinalXLen(index);
						double[] dataX = dataMgr.get(predictList.get(index));
						// The condition needs at least finalXlen values before the time-series
						// index; if there are too few, the model keeps no finalX for that
						// predictor.
						if (relativePos - finalXlen + 1 > 0) {
							double[] finalX = TSUtils
									.getPartData(dataX, relativePos
											- finalXlen + 1, finalXlen);
							amScoreModel.setfinalX(index, finalX);
						}
					}

				}

				forecastArimaModel4(targetName, amScoreModel, -1, dataY);
			}
		}

	}

	/**
	 * Score the mining models
	 */
	private void forecastMiningModels4() {
		Set<Entry<String, TSMiningModel>> miningModelSet = miningModelMgr
				.entrySet();
		String targetName;
		if (settings.getTargetModelMap() != null) {
			List<String> targetNameList = new ArrayList<String>();
			for (Entry<String, TSMiningModel> modelEntry : miningModelSet) {
				targetName = modelEntry.getKey();
				targetNameList.add(targetName);
			}
			forecastMiningModel4(targetNameList, miningModelMgr);
		}

	}

	/**
	 * Create new model manager for storing models contained by given keyName
	 * 
	 * @param keyName
	 *            - Key name whose targets' models are loaded
	 * @return Always true
	 */
	private boolean createNewModelMgr(String keyName) {
		// Model load failures are swallowed below and the target is just left out of the manager,
		// so this method never reports failure and callers always get true.
		boolean ret = true;
		if (settings.getTargetModelMap() != null) {
			if (conParser.isMiningModel()) {
				miningModelMgr = null;
				miningModelMgr = new HashMap<String, TSMiningModel>();
				List<String> targetList = keyTargetsInfo.get(keyName);
				for (String targetName : targetList) {
					TSMiningModel miningScoreModel;
					String modelName = settings.getTargetModelMap()
							.get(new FieldID(targetName)).toString();
					InputStream inputStream = tsCon.getEntry(
							modelName + ".xml").getData();
					try {
						miningScoreModel = new TSMiningModel(inputStream,
								scoreSettings, targetName, true);
						miningModelMgr.put(targetName, miningScoreModel);
					} catch (ACException e) {
					}
				}
			} else {
				modelMgr = null;
				modelMgr = new HashMap<String, AMScoreModel>();
				List<String> targetList = keyTargetsInfo.get(keyName);
				for (String targetName : targetList) {
					// Only ARIMA targets are loaded here; ES targets in the same key are scored
					// while the data is read, in processData.
					if (!conParser.getArimaModelTargetList().contains(
							targetName)) {
						continue;
					}

					String modelName = settings.getTargetModelMap()
							.get(new FieldID(targetName)).toString();
					AMScoreModel amScoreModel;
					InputStream inputStream = tsCon.getEntry(
							modelName + ".xml").getData();
					try {
						amScoreModel = new AMScoreModel(inputStream,
								scoreSettings, modelName, true);
						modelMgr.put(targetName, amScoreModel);

					} catch (ACException e) {
					}
				}
			}
		} else {
			if (conParser.isMiningModel()) {
				miningModelMgr = null;
				miningModelMgr = new HashMap<String, TSMiningModel>();
				List<String> targetList = keyTargetsInfo.get(keyName);
				for (String targetName : targetList) {
					TSMiningModel miningScoreModel;
					InputStream inputStream = tsCon.getEntry(
							targetName + ".xml").getData();
					try {
						miningScoreModel = new TSMiningModel(inputStream,
								scoreSettings, targetName);
						miningModelMgr.put(targetName, miningScoreModel);
					} catch (ACException e) {
					}
				}
			} else {
				modelMgr = null;
				modelMgr = new HashMap<String, AMScoreModel>();
				List<String> targetList = keyTargetsInfo.get(keyName);
				for (String targetName : targetList) {
					InputStream inputStream = tsCon.getEntry(
							targetName + ".xml").getData();
					try {
						AMScoreModel amScoreModel = new AMScoreModel(
								inputStream, scoreSettings, targetName, true);
						modelMgr.put(targetName, amScoreModel);
					} catch (ACException e) {
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Process the data of the current key through processData, reading input
	 * records until a record of the next key is found, which is kept for the
	 * next call
	 */
	private void getDataFromNewKey() {
		// A fresh map per key keeps series from the previous key from being used as predictors for
		// this one.
		dataMgr = new HashMap<String, double[]>();
		String curKeyName = curPredictorsData.getKeyName();
		List<TimeSeriesData> tsDataList = curPredictorsData.getPredictorsData();
		for (TimeSeriesData tsData : tsDataList) {
			processData(tsData);
		}

		// Cleared before reading ahead so that, if no record of another key follows,
		// hasDataFromNewKey returns false and iteration ends.
		curPredictorsData = null;
		// Records for one key are expected to arrive consecutively; reading stops at the first
		// record whose key name differs, and that record is held in curPredictorsData for the next
		// call.
		while (curReducerInputIter.hasNext()) {
			SelectedData predictorsData = ACSerializationUtils.readObject(
					SelectedData.class, (Record) curReducerInputIter.next());
			if (!curKeyName.equals(predictorsData.getKeyName())) {
				curPredictorsData = predictorsData;
				break;
			}
			tsDataList = predictorsData.getPredictorsData();
			for (TimeSeriesData tsData : tsDataList) {
				processData(tsData);
			}
		}
	}

	/**
	 * Process different data according to data type
	 * 
	 * @param tsData
	 *            - Data set read from record channel
	 */
	private void processData(TimeSeriesData tsData) {

		double[] usedPredictorVal;
		if (tsData.getDataType().equals(TimeSeriesData.DataType.RawInputData)) {
			if (settings.isOutputInputData()
					&& settings.isOutputPredictorForecastedVal()) {
				String strfieldID = tsData.getFieldID().toString();

				// Forecasted predictor values are written only for fields that drive at least one
				// target, have their own ".es.xml" smoothing model and are not targets themselves;
				// other input fields fall through to the plain input output below.
				if (TSUtils.getTargetListbyPredictor(targetPredictors,
						strfieldID, settings.getTargetList()).size() > 0
						&& tsCon.getEntry(strfieldID + ".es.xml") != null
						&& !settings.getTargetList().contains(
								tsData.getFieldID())) {
					InputStream predInputStream = tsCon.getEntry(
							strfieldID + ".es.xml").getData();
					ESScoreModel scoreModel;
					try {
						scoreModel = new ESScoreModel(strfieldID,
								predInputStream, scoreSettings, true);
						usedPredictorVal = computeMissing4Predictor(
								scoreModel, tsData.toArray());
						OutRecordChannelFactory.putPredictorData2(settings,
								outputVarList, updatedVarList,
								tsData.getFieldID(), tsData.toArray(),
								usedPredictorVal, scoredRes);
					} catch (ACException e) {
						messages.add(e.getLocMsg());
						OutRecordChannelFactory.putInputData2(settings,
								outputVarList, updatedVarList,
								tsData.getFieldID(), tsData.toArray(),
								scoredRes);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

				} else if (settings.isOutputInputData()
						&& !settings.getTargetList().contains(
								tsData.getFieldID())) {
					OutRecordChannelFactory.putInputData2(settings,
							outputVarList, updatedVarList, tsData.getFieldID(),
							tsData.toArray(), scoredRes);
				}
			} else {
				if (!settings.getTargetList().contains(tsData.getFieldID())) {
					OutRecordChannelFactory.putInputData2(settings,
							outputVarList, updatedVarList, tsData.getFieldID(),
							tsData.toArray(), scoredRes);
				}
			}
		} else if (tsData.getDataType().equals(
				TimeSeriesData.DataType.TargetName)) {
			String targetName = tsData.getFieldID().toString();
			// A target may appear in several records for the same key; the list makes sure it is
			// scored only once. It is filled here before scoring, so a target whose model fails to
			// load is still not retried.
			if (scoredTargetList.contains(targetName)) {
				return;
			}
			scoredTargetList.add(targetName);
			FieldID fieldID = new FieldID(targetName);
			if (esTargetList.contains(targetName)) {
				if ((settings.getTargetModelMap() != null)) {
					String modelName = settings.getTargetModelMap()
							.get(fieldID).toString();
					InputStream inputStream = tsCon.getEntry(modelName + ".xml")
							.getData();
					ESScoreModel scoreModel = null;
					try {
						scoreModel = new ESScoreModel(modelName, inputStream,
								scoreSettings, true);
					} catch (ACException e) {
						targetsFailed.add(fieldID);
						messages.add(e.getLocMsg());
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// If the model load failed, scoreModel is still null here and the target is
					// not scored.
					if (scoreModel != null) {
						forecastESModel4(fieldID.toString(), scoreModel,
								tsData.toArray());
					}
				}
			} else {
				if (settings.getTargetModelMap() != null) {
					String modelName = settings.getTargetModelMap()
							.get(fieldID).toString();
					InputStream inputStream = tsCon.getEntry(modelName + ".xml")
							.getData();
					AMScoreModel scoreModel = null;
					try {
						scoreModel = new AMScoreModel(inputStream,
								scoreSettings, modelName, true);
					} catch (ACException e) {
						targetsFailed.add(fieldID);
						messages.add(e.getLocMsg());
					}
					if (scoreModel != null) {
						forecastArimaModel4(fieldID.toString(), scoreModel, -1,
								tsData.toArray());
					}
				}
			}
		} else {
			// Any other data type is kept as series data keyed by field name, so that later ARIMA
			// scoring can look up predictors and targets in dataMgr.
			dataMgr.put(tsData.getFieldID().toString(), tsData.toArray());
		}
	}

	/**
	 * If need to continue compute
	 * 
	 * @return true if data of another key is waiting to be processed
	 */
	private boolean hasDataFromNewKey() {
		// A non-null curPredictorsData is the single signal that another key remains;
		// getDataFromNewKey sets it to the first record of the next key, or leaves it null when
		// input runs out.
		boolean ret = (curPredictorsData != null);
		return ret;
	}
}
