/*
 * Turns time series scoring results into output record channels for the map and reduce steps of
 * the scoring job. The putScoredResult, putInputData and putPredictorData2 families lay out one
 * result array per output series. Arrays hold original values, forecasts, fit values, interval
 * bounds, residuals and other model outputs, padded with missing values to a common length. They
 * go into a shared Map<FieldID, double[]> keyed by output field IDs, whose last dim-metric slot is
 * re-encoded with a suffix such as "$TS" or "$TSLCI". createRecordChannel and
 * createScoredSeriesOutputChannel wrap that data in channels read through
 * ScoredSeriesRecordIterator. The other factory methods run a mapper or reducer and expose its
 * result as channels.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.MapInstruction;
import com.qualara.ac.tsc.score.mapreduce.PredictorDataSelectMapper;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.ac.tsc.score.mapreduce.TSForecast;
import com.qualara.ac.tsc.score.mapreduce.TargetValidTimeSearchMapper;
import com.qualara.ac.tsc.score.model.ESScoreModel;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Factory class to create out put data channel and analysis result channel.
 *
 */
public class OutRecordChannelFactory {

	/**
	 * Builds the map-task output for one instruction and returns three channels in order: the
	 * scored series, a status channel and a messages channel. With a non-empty entry list,
	 * TSForecast computes the results. Otherwise only input series, or predictor series with
	 * missing points filled by their own models, are copied into the result map; targets
	 * themselves are never emitted on that path. The status and messages channels carry key
	 * "inputData" on the input-only path and a null key on the forecast path.
	 */
	public static Traversable<? extends RecordChannel> createTaskMapOutChannle(TSScoreSettings settings, VarList inputDataVarList,
			MapInstruction instruction, RecordChannel inputRecordChannel, ReadableContainer tsCon, VarList builtModelVarList, ContainerParser conParser) {
		// Filled either by TSForecast or by the put* helpers below; an empty map gives a scored
		// channel with no series.
		Map<FieldID, double[]> scoredRes = null;

		// Collects localized messages from predictor models that fail to score, so the run can
		// continue with raw input for that series.
		ACLocMessages messages = new ACLocMessages();
		ACCodes codes = new ACCodes();
		// Series IDs reported through the status codes under code 0 (targetsSuc) and code 1
		// (targetsFailed); a set is added only when it is non-empty.
		Set<FieldID> targetsSuc = new HashSet<FieldID>();
		Set<FieldID> targetsFailed = new HashSet<FieldID>();
		String key = null;
		// Output variable list shared by every put call and by the returned scored channel, so
		// array lengths and field IDs agree with its data model.
		VarList outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList, inputDataVarList, true);

		// A non-empty entry list means there are targets to forecast in this task; the forecast
		// results replace any input-only output.
		if (instruction.getEntryList().size() > 0) {
			TSForecast task = new TSForecast(settings, tsCon, conParser, builtModelVarList, inputRecordChannel, inputDataVarList, instruction);
			task.doForecast();
			// The forecaster's result map becomes the scored-series data directly.
			scoredRes = task.getForecastVal();
		} else {
			scoredRes = new HashMap<FieldID, double[]>();
			// Tags the status and message channels so the input-data path can be told apart from a
			// forecast task.
			key = "inputData";
			// if output input data or predictor forecasted val
			if (settings.isOutputInputData() || settings.isOutputPredictorForecastedVal()) {
				// Series are read against a list updated with the model's variables, so their
				// field IDs can be mapped into the output list.
				VarList updatedVarList = ScoreUtils.updateDataModel(settings, builtModelVarList, inputDataVarList);
				// Decodes each input record into a FieldRecord, giving a FieldID and a double
				// series, using the dim-metric and value field positions from the settings.
				FieldRecordIterator iter = new FieldRecordIterator(inputDataVarList, updatedVarList, inputRecordChannel.getRecordIterator(),
						settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(), settings.isDataEncoded());

				// Target series are skipped in both loops below because their output comes from
				// forecasting, not from this input copy.
				List<FieldID> targetList = settings.getTargetList();
				// if output predictor forecasted value and output input data is set to true
				if (settings.isOutputInputData() && settings.isOutputPredictorForecastedVal()) {
						// This TSForecast never runs doForecast here; it only serves
						// computeMissing4Predictor to fill a predictor's series from its own
						// model.
						TSForecast task = new TSForecast(settings, tsCon, conParser, builtModelVarList, inputRecordChannel, inputDataVarList, instruction);

						// The container must be open while predictor model entries are read; it is
						// closed again after the loop.
						tsCon.open();
						// get all involved predictors
						Map<String, ArrayList<String>> targetPredictors = conParser.getArimaModel();
						// Default settings are handed to every predictor's ESScoreModel built in
						// the loop.
						ScoreSettings scoreSettings = new ScoreSettings();

				// For each input series, one of three things happens: it is skipped (a target),
				// copied as-is, or replaced by the values filled in by its own predictor model.
				while (iter.hasNext()) {

					FieldRecord record = iter.next();
					// The FieldID's string form is used both to look up which targets use this
					// series and to name its model entry.
					FieldID fieldID = record.getFieldID();
					double[] inputData = record.getSeriesData();

					// this predictor is involved in at least one target model
					if (TSUtils.getTargetListbyPredictor(targetPredictors, fieldID.toString(), targetList).size() > 0) {

						// A predictor model is looked up under the series ID plus ".es.xml". When
						// absent, the series is copied unchanged unless it is a target.
						if (tsCon.getEntry(fieldID.toString() + ".es.xml") == null || targetList.contains(fieldID)) {
							// this predictor model is not stored in the container or used also as target
							if (targetList.contains(fieldID))
								continue; // predictor is also target, not output the input value
							putInputData2(settings, outputVarList, updatedVarList, fieldID, inputData, scoredRes);

						} else {
							// The entry is fetched a second time here for its data stream; the
							// null check above guarantees it exists.
							InputStream predInputStream = tsCon.getEntry(fieldID.toString() + ".es.xml").getData();
							try {
								// Parsing the stored model can throw ACException, which sends this
								// series down the raw-input fallback instead of aborting the task.
								ESScoreModel scoreModel = new ESScoreModel(predInputStream, scoreSettings, true);
								// Returns the predictor values the targets actually use, which
								// putPredictorData2 may write over the leading part of inputData.
								double[] usedPredictorVal = task.computeMissing4Predictor(scoreModel, inputData);
								putPredictorData2(settings, outputVarList, updatedVarList, fieldID, inputData, usedPredictorVal, scoredRes);
							} catch (ACException e) {
								// The message is kept for the messages channel, and the original
								// series is still written so the output has no gap.
								messages.add(e.getLocMsg());
								// the predictor could not be scored, so just output input data
								putInputData2(settings, outputVarList, updatedVarList, fieldID, inputData, scoredRes);
							} catch (FileNotFoundException e) {
								// On this exception the stack trace is printed and nothing is put
								// into scoredRes for this series.
								e.printStackTrace();
							}
						}
					} else {
						// Series not used by any target model are copied unchanged, except
						// targets, which are left out.
						if (targetList.contains(fieldID))
							continue; // predictor is also target, not output the input value
						// this predictor is not involved by any target, just output original data
						putInputData2(settings, outputVarList, updatedVarList, fieldID, inputData, scoredRes);
					}
				}
					// Closes the container opened before the loop; ownership of tsCon returns to
					// the caller closed.
					IOUtils.close(new Closeable[] { tsCon });
				} else {  // just output input data or Predictor forecasted value (true false)
					// Reached when only one of output-input-data and
					// output-predictor-forecasted-value is set; each non-target series is copied
					// with no model lookup.
					while (iter.hasNext()) {

						FieldRecord record = iter.next();
						FieldID fieldID = record.getFieldID();
						double[] inputData = record.getSeriesData();
						if (targetList.contains(fieldID))
							continue; // predictor is also target, not output the input value

						// The settings-based overload derives the first predict index as tsIndex +
						// 1 and passes no forecast values, so only padding applies.
						putInputData2(settings, outputVarList, updatedVarList, fieldID, inputData, scoredRes);
					}
				}
			}

		}
		// Code 0 carries the succeeded target IDs and code 1 the failed ones; empty sets add no
		// code at all.
		if (!targetsSuc.isEmpty()) {
			codes.add(0, targetsSuc.toArray());
		}
		if (!targetsFailed.isEmpty()) {
			codes.add(1, targetsFailed.toArray());
		}
		// Status and message channels are built even when empty, so the caller always receives
		// three channels.
		RecordChannel statusChannel = RecordChannelHelper.generateCustomRecordChannel("statusRecordChannel", key, codes);
		RecordChannel msgChannel = RecordChannelHelper.generateCustomRecordChannel("messagesRecordChannel", key, messages);
		
		// The scored channel is always first, followed by status and then messages; consumers rely
		// on this position.
		return AFUtils.toTraversable(new RecordChannel[] { createRecordChannel(settings, scoredRes, outputVarList), statusChannel, msgChannel });

	}

	/**
	 * @param settings
	 * @param outputDataVarList
	 * @param builtModelVarList
	 * @param fieldID
	 * @param modelID
	 * @param orgVals
	 * @param forecastedVals
	 * @param lowerLimits
	 * @param upperLimits
	 * @param scoredRes
	 */
	public static void putScoredResult(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, int modelID, double[] orgVals,
			double[] forecastedVals, double[] lowerLimits, double[] upperLimits, Map<FieldID, double[]> scoredRes) {
		// Delegates with no fit, fit-interval or residual arrays, so only original, forecast and
		// forecast interval values can be written.
		putScoredResult(settings, outputDataVarList, builtModelVarList, fieldID, modelID, orgVals, forecastedVals, lowerLimits, upperLimits, null, null, null, null, scoredRes);
	}

	public static void putScoredResult(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
			Map<FieldID, double[]> scoredRes) {
		// Uses model ID -1, so the metric suffix carries no model number, and null orgVals, so no
		// original-value series is written.
		putScoredResult(settings, outputDataVarList, builtModelVarList, fieldID, -1, null, forecastedVals, lowerLimits, upperLimits, null, null, null, null, scoredRes);
	}

	public static void putScoredResult(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, double[] orgVals, double[] forecastedVals,
			double[] lowerLimits, double[] upperLimits, Map<FieldID, double[]> scoredRes) {
		// Same as the previous overload but also writes orgVals when input-data or used-data
		// output is enabled.
		putScoredResult(settings, outputDataVarList, builtModelVarList, fieldID, -1, orgVals, forecastedVals, lowerLimits, upperLimits, null, null, null, null, scoredRes);
	}

	/**
	 * @param settings
	 * @param outputDataVarList
	 *            the var list that containing output data variable list
	 * @param builtModelVarList
	 *            the model variable list
	 * @param fieldID
	 * @param modelID
	 * @param orgVals
	 * @param forecastedVals
	 * @param lowerLimits
	 * @param upperLimits
	 * @param fitVals
	 * @param fitLowerLimits
	 * @param fitUpperLimits
	 * @param fitResidual
	 * @param scoredRes
	 */
	public static void putScoredResult(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, int modelID, double[] orgVals, double[] forecastedVals,
			double[] lowerLimits, double[] upperLimits, double[] fitVals, double[] fitLowerLimits, double[] fitUpperLimits, double[] fitResidual, Map<FieldID, double[]> scoredRes) {
		// here we assume fit data will be all one time
		int firstPredictIndex = settings.getLastTargetValidPos();
		// Lays out one series' results in arrays of length newDataLen, placed according to
		// lastTargetValidPos (firstPredictIndex). Below zero, forecasts are aligned to the array's
		// end. When firstPredictIndex + forecastSpan is below the input length, forecasts start at
		// firstPredictIndex and later points are set to missing. Otherwise forecasts start at
		// firstPredictIndex with no trailing fill. Every System.arraycopy needs the destination
		// long enough, or it throws.
		int inputDataLen = settings.getNumOfTimePoints();
		// A forecast span of 0 when forecasting is not required keeps the later range checks and
		// fills within the input length.
		int forecastSpan = settings.isForecastRequired() ? settings.getForecastSpan() : 0;

		// the output length is at least the input data length
		int newDataLen = TSUtils.getListVariableElementCount(outputDataVarList, settings.getValuesFieldIndex());
		if (newDataLen < inputDataLen) {
			// Example: an output list element count of 8 with 10 input points gives arrays of
			// length 10, so the full input can always be copied.
			newDataLen = inputDataLen;
		}

		int[] dimMetricValue = fieldID.getDimMetricValue();
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

		// original value
		if ((settings.isOutputInputData() || settings.isOutUsedData()) && orgVals != null) {
			int[] orgOutputIndex = null;
			// Original values keep the input series' dim-metric values, mapped into the output
			// list with no metric suffix.
			orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			FieldID outputFieldID = new FieldID(orgOutputIndex);
			double[] newOrgVal = ArrayUtils.newArray(Double.NaN, newDataLen);
			// Copies orgVals from index 0, so orgVals must not be longer than newDataLen; later
			// slots keep their initial value.
			System.arraycopy(orgVals, 0, newOrgVal, 0, orgVals.length);
			scoredRes.put(outputFieldID, newOrgVal);
		}

		// predict value
		if (settings.isForecast() || settings.isFit()) {
			int[] predoutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			// update metric index with new offset
			String strModelID = null;
			// -1 means no model number; the suffix is then encoded without one.
			if (modelID != -1) {
				strModelID = Integer.toString(modelID);
			}
			// Replaces only the last dim-metric slot, which holds the metric, with a new encoded
			// metric for "$TS" plus the optional model ID; the other dimensions stay as in the
			// input series.
			predoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
					dimMetricValue[dimMetricFieldIndex.length - 1], "$TS", strModelID);
			FieldID predOutputFieldID = new FieldID(predoutputIndex);
			double[] newForecastedlVals = new double[newDataLen];
			// Every point starts as missing, so anything not covered by fit or forecast arrays
			// reads as missing.
			Arrays.fill(newForecastedlVals, 0, newDataLen, MissingValue.getMissing());
			// all data is forecast
			if (firstPredictIndex < 0) {
				// Fit values always start at index 0, covering the history.
				if (settings.isFit() && fitVals != null) {
					System.arraycopy(fitVals, 0, newForecastedlVals, 0, fitVals.length);
				}
				if (settings.isForecast() && forecastedVals != null) {
					// End-aligned forecast. Example: newDataLen 12 and 3 forecasts fill indices 9,
					// 10 and 11, overwriting any fit values there.
					System.arraycopy(forecastedVals, 0, newForecastedlVals, newForecastedlVals.length - forecastedVals.length, forecastedVals.length);
				}
			}
			// long stream
			else if (firstPredictIndex + forecastSpan < inputDataLen) {
				if (settings.isFit() && fitVals != null) {
					System.arraycopy(fitVals, 0, newForecastedlVals, 0, fitVals.length);
				}
				if (settings.isForecast() && forecastedVals != null) {
					// Example: inputDataLen 10, firstPredictIndex 4, forecastSpan 3 puts forecasts
					// at indices 4 to 6.
					System.arraycopy(forecastedVals, 0, newForecastedlVals, firstPredictIndex, forecastedVals.length);
				}
				// fill the rest 
				Arrays.fill(newForecastedlVals, firstPredictIndex + forecastSpan, newDataLen, MissingValue.getMissing());
			}
			// all history data
			else {
				if (settings.isFit() && fitVals != null) {
					System.arraycopy(fitVals, 0, newForecastedlVals, 0, fitVals.length);
				}
				if (settings.isForecast() && forecastedVals != null) {
					// Example: inputDataLen 10, firstPredictIndex 8 and 3 forecasts need indices 8
					// to 10, so newDataLen must be at least 11.
					System.arraycopy(forecastedVals, 0, newForecastedlVals, firstPredictIndex, forecastedVals.length);
				}
			}

			// Stored under the "$TS" field ID; a later put for the same series and model replaces
			// this array.
			scoredRes.put(predOutputFieldID, newForecastedlVals);
		}

		// out put confidence interval
		if (settings.isForecastInterval() || settings.isFitInterval()) {
			int[] lowerCLIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			// Two separate index arrays are needed because each gets a different metric suffix in
			// its last slot.
			int[] upperCLIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);

			String strModelID = null;
			if (modelID != -1) {
				strModelID = Integer.toString(modelID);
			}

			lowerCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
					dimMetricValue[dimMetricFieldIndex.length - 1], "$TSLCI", strModelID);
			// Lower and upper bounds differ only in the "$TSLCI" and "$TSUCI" suffixes.
			upperCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
					dimMetricValue[dimMetricFieldIndex.length - 1], "$TSUCI", strModelID);

			FieldID lowerCLFieldID = new FieldID(lowerCLIndex);
			FieldID upperCLFieldID = new FieldID(upperCLIndex);
			double[] newLowerLimits = ArrayUtils.newArray(newDataLen, MissingValue.getMissing());
			double[] newUpperLimits = ArrayUtils.newArray(newDataLen, MissingValue.getMissing());
			// Bounds use the same three placement cases as the forecast values, with the first
			// case taken when firstPredictIndex is zero or negative.
			Arrays.fill(newLowerLimits, 0, newDataLen, MissingValue.getMissing());
			// all data is forecast
			if (firstPredictIndex <= 0) {
				if (settings.isFitInterval() && fitLowerLimits != null) {
					System.arraycopy(fitLowerLimits, 0, newLowerLimits, 0, fitLowerLimits.length);
				}
				if (settings.isForecastInterval() && lowerLimits != null) {
					// End-aligned bounds, as for forecasts: 3 bounds in a length-12 array occupy
					// indices 9 to 11.
					System.arraycopy(lowerLimits, 0, newLowerLimits, newLowerLimits.length - lowerLimits.length, lowerLimits.length);
				}
				if (settings.isFitInterval() && fitUpperLimits != null) {
					System.arraycopy(fitUpperLimits, 0, newUpperLimits, 0, fitUpperLimits.length);
				}
				if (settings.isForecastInterval() && upperLimits != null) {
					System.arraycopy(upperLimits, 0, newUpperLimits, newUpperLimits.length - upperLimits.length, upperLimits.length);
				}
			}
			// long stream
			else if (firstPredictIndex + forecastSpan < inputDataLen) {
				if (settings.isFitInterval() && fitLowerLimits != null) {
					System.arraycopy(fitLowerLimits, 0, newLowerLimits, 0, fitLowerLimits.length);
				}
				if (settings.isForecastInterval() && lowerLimits != null) {
					System.arraycopy(lowerLimits, 0, newLowerLimits, firstPredictIndex, lowerLimits.length);
				}

				if (settings.isFitInterval() && fitUpperLimits != null) {
					System.arraycopy(fitUpperLimits, 0, newUpperLimits, 0, fitUpperLimits.length);
				}
				if (settings.isForecastInterval() && upperLimits != null) {
					System.arraycopy(upperLimits, 0, newUpperLimits, firstPredictIndex, upperLimits.length);
				}
				// fill the rest
				Arrays.fill(newLowerLimits, firstPredictIndex + forecastSpan, newDataLen, MissingValue.getMissing());
				Arrays.fill(newUpperLimits, firstPredictIndex + forecastSpan, newDataLen, MissingValue.getMissing());
			}
			// all history data
			else {
				if (settings.isFitInterval() && fitLowerLimits != null) {
					System.arraycopy(fitLowerLimits, 0, newLowerLimits, 0, fitLowerLimits.length);
				}
				if (settings.isForecastInterval() && lowerLimits != null) {
					// As for forecasts, firstPredictIndex plus the bound count must not exceed
					// newDataLen.
					System.arraycopy(lowerLimits, 0, newLowerLimits, firstPredictIndex, lowerLimits.length);
				}

				if (settings.isFitInterval() && fitUpperLimits != null) {
					System.arraycopy(fitUpperLimits, 0, newUpperLimits, 0, fitUpperLimits.length);
				}
				if (settings.isForecastInterval() && upperLimits != null) {
					System.arraycopy(upperLimits, 0, newUpperLimits, firstPredictIndex, upperLimits.length);
				}
			}
			// Both bounds are stored together, so a channel never has one without the other.
			scoredRes.put(lowerCLFieldID, newLowerLimits);
			scoredRes.put(upperCLFieldID, newUpperLimits);
		}

		// output fit residual
		if (settings.isFitResidual() && fitResidual != null) {
			int[] residoutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			// update metric index with new offset
			String paraName = "$TSResidual";
			String modelIDStr = null;
			// Any negative model ID is treated as no model ID for the residual suffix.
			if (modelID >= 0) {
				modelIDStr = Integer.toString(modelID);
			}
			residoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
					dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
			FieldID residOutputFieldID = new FieldID(residoutputIndex);
			double[] newResidualVals = ArrayUtils.newArray(newDataLen, Double.NaN);
			// Residuals start at index 0 and must fit within newDataLen; points after them keep
			// their initial value.
			System.arraycopy(fitResidual, 0, newResidualVals, 0, fitResidual.length);

			scoredRes.put(residOutputFieldID, newResidualVals);
		}
	}

	/**
	 * 
	 * @param settings
	 * @param builtModelVarList
	 * @param fieldID
	 * @param orgVals
	 * @param forecastedVals
	 * @param lowerLimits
	 * @param upperLimits
	 * @param fittedVals
	 * @param fittedLowerLimits
	 * @param fittedUpperLimits
	 * @param residual
	 * @param predNoise
	 * @param variance
	 * @param futureTF
	 * @param outlierEffect
	 * @param scoredRes
	 */
	public static void putScoredResult(TSScoreSettings settings, VarList builtModelVarList, FieldID fieldID, double[] orgVals, double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
			double[] fittedVals, double[] fittedLowerLimits, double[] fittedUpperLimits, double[] residual, double[] predNoise, double[] variance, double[] futureTF,
			double[] outlierEffect, Map<FieldID, double[]> scoredRes) {
		// Delegates with model ID -1, so every derived metric is encoded without a model number.
		putScoredResult(settings, builtModelVarList, fieldID, -1, orgVals, forecastedVals, lowerLimits, upperLimits, fittedVals, fittedLowerLimits, fittedUpperLimits, residual, predNoise, variance,
				futureTF, outlierEffect, scoredRes);
	}

	/**
	 * 
	 * @param settings
	 * @param builtModelVarList
	 * @param fieldID
	 * @param modelID
	 * @param orgVals
	 * @param forecastedVals
	 * @param lowerLimits
	 * @param upperLimits
	 * @param fittedVals
	 * @param fittedLowerLimits
	 * @param fittedUpperLimits
	 * @param residual
	 * @param predNoise
	 * @param variance
	 * @param futureTF
	 * @param outlierEffect
	 * @param scoredRes
	 */
	public static void putScoredResult(TSScoreSettings settings, VarList builtModelVarList, FieldID fieldID, int modelID, double[] orgVals, double[] forecastedVals, double[] lowerLimits,
			double[] upperLimits, double[] fittedVals, double[] fittedLowerLimits, double[] fittedUpperLimits, double[] residual, double[] predNoise, double[] variance, double[] futureTF,
			double[] outlierEffect, Map<FieldID, double[]> scoredRes) {

		// Lays out each result as numOfTimePoints history values followed by forecastSpan future
		// values. Example: 10 time points and span 4 give arrays of length 14, history at 0 to 9
		// and forecasts at 10 to 13. Fit-type arrays must hold at least numOfTimePoints values
		// when their flag is set; forecast-type arrays need at least forecastSpan.
		int[] dimMetricValue = fieldID.getDimMetricValue();
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

		// here we always export align with the data model
		VarList outputDataVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList);

		// With forecasting not required the span is 0, so every array is exactly the history
		// length and forecast copies move nothing.
		int forecastSpan = settings.isForecastRequired() ? settings.getForecastSpan() : 0;

		// original value
		if (settings.isOutUsedData() && orgVals != null) {
			int[] orgOutputIndex = null;
			orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			FieldID outputFieldID = new FieldID(orgOutputIndex);
			// The original series is lengthened by the span so it lines up point by point with the
			// forecast output.
			double[] newOriginalVal = ArrayUtils.newArray(orgVals.length + forecastSpan, Double.NaN);
			System.arraycopy(orgVals, 0, newOriginalVal, 0, orgVals.length);
			// we just need to fill the forecast span with missing
			for (int i = orgVals.length; i < orgVals.length + forecastSpan; i++) {
				// Future points of the original series are explicitly missing because no observed
				// value exists there.
				newOriginalVal[i] = MissingValue.getMissing();
			}
			scoredRes.put(outputFieldID, newOriginalVal);
		}

		// predict
		if (settings.isForecast() || settings.isFit()) {
			// Each derived series reuses the input's dimension values and changes only the metric
			// slot, so all outputs of one series group under the same dimensions.
			int[] predoutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);

			// update metric index with new offset
			String paraName = "$TS";
			String modelIDStr = null;
			if (modelID >= 0) {
				modelIDStr = Integer.toString(modelID);
			}
			predoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
					dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
			FieldID predOutputFieldID = new FieldID(predoutputIndex);

			int orgLen = settings.getNumOfTimePoints();
			double[] newForecastedlVals = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
			// firstly set the fit value
			if (settings.isFit()) {
				// When fit output is on, fittedVals must be non-null with at least numOfTimePoints
				// values, or the copy throws.
				System.arraycopy(fittedVals, 0, newForecastedlVals, 0, settings.getNumOfTimePoints());
			} else {
				// fit is not output, so mark the history part as missing
				Arrays.fill(newForecastedlVals, 0, settings.getNumOfTimePoints(), MissingValue.getMissing());
			}

			if (settings.isForecast()) {
				// Forecasts always start right after the history. When isForecast is set,
				// forecastedVals must be non-null and hold forecastSpan values.
				System.arraycopy(forecastedVals, 0, newForecastedlVals, orgLen, forecastSpan);
			}

			scoredRes.put(predOutputFieldID, newForecastedlVals);
		}

		// out put confidence interval
		if (settings.isForecastInterval() || settings.isFitInterval()) {
			int[] lowerCLIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			int[] upperCLIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);

			String modelIDStr = null;
			// paraName is reused and switched to the upper-bound suffix before the second
			// encoding.
			String paraName = "$TSLCI";
			if (modelID >= 0) {
				modelIDStr = Integer.toString(modelID);
			}

			lowerCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
					dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
			paraName = "$TSUCI";
			upperCLIndex[dimMetricFieldIndex.length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList, dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
					dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);

			FieldID lowerCLFieldID = new FieldID(lowerCLIndex);
			FieldID upperCLFieldID = new FieldID(upperCLIndex);

			int orgLen = settings.getNumOfTimePoints();
			double[] newLowerLimits = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
			double[] newUpperLimits = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);

			// firstly set the fit confidence interval
			if (settings.isFitInterval()) {
				// Fit bounds are copied for the whole history length, so both arrays must cover
				// numOfTimePoints.
				System.arraycopy(fittedLowerLimits, 0, newLowerLimits, 0, settings.getNumOfTimePoints());
				System.arraycopy(fittedUpperLimits, 0, newUpperLimits, 0, settings.getNumOfTimePoints());
			} else {
				// fit confidence interval is not output, so mark the history part as missing
				Arrays.fill(newLowerLimits, 0, settings.getNumOfTimePoints(), MissingValue.getMissing());
				Arrays.fill(newUpperLimits, 0, settings.getNumOfTimePoints(), MissingValue.getMissing());
			}

			if (settings.isForecastInterval()) {
				// Forecast bounds fill the future part; both must hold at least forecastSpan
				// values.
				System.arraycopy(lowerLimits, 0, newLowerLimits, orgLen, forecastSpan);
				System.arraycopy(upperLimits, 0, newUpperLimits, orgLen, forecastSpan);
			}

			scoredRes.put(lowerCLFieldID, newLowerLimits);
			scoredRes.put(upperCLFieldID, newUpperLimits);
		}

		// output fit residual
		if (settings.isFitResidual()) {
			// Unlike the forecast family above, this branch checks only the flag, so residual must
			// be non-null with numOfTimePoints values when residual output is enabled.
			int[] residoutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
			// update metric index with new offset
			String paraName = "$TSResidual";
			String modelIDStr = null;
			if (modelID >= 0) {
				modelIDStr = Integer.toString(modelID);
			}
			residoutputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
					dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
			FieldID residOutputFieldID = new FieldID(residoutputIndex);

			int orgLen = settings.getNumOfTimePoints();
			double[] newResidualVals = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
			// firstly set the original residual
			System.arraycopy(residual, 0, newResidualVals, 0, settings.getNumOfTimePoints());
			// pad the forecast span with missing
			if (forecastSpan > 0) {
				// No residual exists for future points, so they are set to missing.
				Arrays.fill(newResidualVals, orgLen, orgLen + forecastSpan, MissingValue.getMissing());
			}
			scoredRes.put(residOutputFieldID, newResidualVals);
		}

		// The extra outputs below are written only when their array is non-null and non-empty;
		// each fills just the future part.
		if (settings.isOutputOthers()) {
			// predict noise
			if (null != predNoise && predNoise.length > 0) {
				int[] outputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
				// update metric index with new offset
				String paraName = "$TSNoise";
				String modelIDStr = null;
				if (modelID >= 0) {
					modelIDStr = Integer.toString(modelID);
				}
				outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
						dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
				FieldID outputFieldID = new FieldID(outputIndex);

				int orgLen = settings.getNumOfTimePoints();
				double[] newVals = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
				// cover the forecast part
				System.arraycopy(predNoise, 0, newVals, orgLen, forecastSpan);

				scoredRes.put(outputFieldID, newVals);
			}

			// variance
			if (null != variance && variance.length > 0) {
				int[] outputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
				// update metric index with new offset
				String paraName = "$TSVariance";
				String modelIDStr = null;
				if (modelID >= 0) {
					modelIDStr = Integer.toString(modelID);
				}
				outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
						dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
				FieldID outputFieldID = new FieldID(outputIndex);

				int orgLen = settings.getNumOfTimePoints();
				double[] newVals = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
				// Same future-only layout as the noise series, under the "$TSVariance" suffix.
				System.arraycopy(variance, 0, newVals, orgLen, forecastSpan);

				scoredRes.put(outputFieldID, newVals);
			}

			//futureTF
			if (null != futureTF && futureTF.length > 0) {
				int[] outputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
				// update metric index with new offset
				String paraName = "$TSTF";
				String modelIDStr = null;
				if (modelID >= 0) {
					modelIDStr = Integer.toString(modelID);
				}
				outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
						dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
				FieldID outputFieldID = new FieldID(outputIndex);

				int orgLen = settings.getNumOfTimePoints();
				double[] newVals = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
				// Same future-only layout, under the "$TSTF" suffix.
				System.arraycopy(futureTF, 0, newVals, orgLen, forecastSpan);

				scoredRes.put(outputFieldID, newVals);
			}

			//predicted outlier effect
			if (null != outlierEffect && outlierEffect.length > 0) {
				int[] outputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
				// update metric index with new offset
				String paraName = "$TSpredictedValueofOutlier";
				String modelIDStr = null;
				if (modelID >= 0) {
					modelIDStr = Integer.toString(modelID);
				}
				outputIndex[settings.getDimMetricFieldIndex().length - 1] = ScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputDataVarList,
						dimMetricFieldIndex[dimMetricFieldIndex.length - 1], dimMetricValue[dimMetricFieldIndex.length - 1], paraName, modelIDStr);
				FieldID outputFieldID = new FieldID(outputIndex);

				int orgLen = settings.getNumOfTimePoints();
				double[] newVals = ArrayUtils.newArray(orgLen + forecastSpan, Double.NaN);
				// Same future-only layout, under the "$TSpredictedValueofOutlier" suffix.
				System.arraycopy(outlierEffect, 0, newVals, orgLen, forecastSpan);

				scoredRes.put(outputFieldID, newVals);
			}
		}
	}

	/**
	 * Settings-based entry point that copies an input series with no forecast values; the first
	 * predict index is derived as tsIndex + 1.
	 */
	public static void putInputData2(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, double[] inputData, Map<FieldID, double[]> scoredRes) {
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int valueFieldIndex = settings.getValuesFieldIndex();
		int fistPredictIndex = settings.getTsIndex() + 1;
		// The span comes straight from the settings here, whether or not forecasting is required.
		int forecastSpan = settings.getForecastSpan();
		putInputData2(dimMetricFieldIndex, valueFieldIndex, fistPredictIndex, forecastSpan, outputDataVarList, builtModelVarList, fieldID, inputData, scoredRes);
	}

	/**
	 * Same as the previous overload, but forecastData fills the points from the first predict
	 * index onward.
	 */
	public static void putInputData2(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, double[] inputData, double[] forecastData,
			Map<FieldID, double[]> scoredRes) {
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int valueFieldIndex = settings.getValuesFieldIndex();
		int fistPredictIndex = settings.getTsIndex() + 1;
		int forecastSpan = settings.getForecastSpan();
		putInputData2(dimMetricFieldIndex, valueFieldIndex, fistPredictIndex, forecastSpan, outputDataVarList, builtModelVarList, fieldID, inputData, forecastData, scoredRes);
	}

	/**
	 * Writes a predictor series under the input series' own output field ID. If usedPredictorData
	 * is at least as long as the input, it is stored as is. Otherwise its values overwrite the
	 * start of orgInputData, which is changed in place and stored, so the caller's array is
	 * altered. Example: input length 10 and 6 used values replace indices 0 to 5.
	 */
	public static void putPredictorData2(TSScoreSettings settings, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID, double[] orgInputData, double[] usedPredictorData,
			Map<FieldID, double[]> scoredRes) {

		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int[] dimMetricValue = fieldID.getDimMetricValue();
		int[] orgOutputIndex = null;
		orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
		FieldID outputFieldID = new FieldID(orgOutputIndex);

		if (usedPredictorData.length >= orgInputData.length) {
			scoredRes.put(outputFieldID, usedPredictorData);
		} else {
			// overwrite the leading part of the input data with the used predictor values
			System.arraycopy(usedPredictorData, 0, orgInputData, 0, usedPredictorData.length);
			scoredRes.put(outputFieldID, orgInputData);
		}
	}

	public static void putInputData2(int[] dimMetricFieldIndex, int valueFieldIndex, int fistPredictIndex, int forecastSpan, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID,
			double[] inputData, Map<FieldID, double[]> scoredRes) {
		// Delegates with null forecast values, so only copying and missing-value padding happen.
		putInputData2(dimMetricFieldIndex, valueFieldIndex, fistPredictIndex, forecastSpan, outputDataVarList, builtModelVarList, fieldID, inputData, null, scoredRes);
	}

	/**
	 * 
	 * @param dimMetricFieldIndex
	 * @param valueFieldIndex
	 * @param fistPredictIndex
	 *            the fist predict index count from 0 outof list.length
	 * @param forecastSpan
	 * @param outputDataVarList
	 * @param builtModelVarList
	 * @param fieldID
	 * @param inputData
	 * @param forecastedVal
	 *            values filling missing or future points, may be null
	 * @param scoredRes
	 */
	private static void putInputData2(int[] dimMetricFieldIndex, int valueFieldIndex, int fistPredictIndex, int forecastSpan, VarList outputDataVarList, VarList builtModelVarList, FieldID fieldID,
			double[] inputData, double[] forecastedVal, Map<FieldID, double[]> scoredRes) {
		// Copies inputData into an array of max(list element count, input length) under the
		// series' mapped output field ID. With forecast values, each of the forecastSpan points
		// from fistPredictIndex takes a forecast value when it lies past the input or is missing
		// there. Observed values are never replaced.
		int[] dimMetricValue = fieldID.getDimMetricValue();
		int[] orgOutputIndex = null;
		orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
		FieldID outputFieldID = new FieldID(orgOutputIndex);

		// The element count of the value list variable in the output list sets the expected output
		// length, which may exceed the input when future points are added.
		int newDataLen = TSUtils.getListVariableElementCount(outputDataVarList, valueFieldIndex);
		// the output length is at least the input data length
		if (newDataLen < inputData.length) {
			newDataLen = inputData.length;
		}
		// should copy input data into actual space 
		double[] newInputlData = ArrayUtils.newArray(Double.NaN, newDataLen);
		// no historical data 
		if (fistPredictIndex < 0) {
			// long stream
			if (forecastSpan + fistPredictIndex <= inputData.length) {
				System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
			} else {
				System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
				// When the span reaches past the input, every slot after the input is set to
				// missing.
				Arrays.fill(newInputlData, inputData.length, newDataLen, MissingValue.getMissing());
			}
		} else {
			// no forecasted values
			if (forecastedVal == null) {
				if (newDataLen == inputData.length) {
					System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
				} else {
					System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
					// Output longer than the input is padded with missing values.
					Arrays.fill(newInputlData, inputData.length, newDataLen, MissingValue.getMissing());
				}
			} else {
				System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);
				// Example: input length 6, fistPredictIndex 5 and span 3. Index 5 takes
				// forecastedVal[0] only if it is missing; indices 6 and 7 take forecastedVal[1]
				// and [2]. This needs newDataLen of at least 8 and forecastedVal of at least span
				// values.
				for (int i = 0; i < forecastSpan; i++) {
					if (fistPredictIndex + i < inputData.length) {
						if (MissingValue.isMissing(inputData[fistPredictIndex + i])) {
							newInputlData[fistPredictIndex + i] = forecastedVal[i];
						}
					} else {
						newInputlData[fistPredictIndex + i] = forecastedVal[i];
					}
				}
			}
		}
		// Any earlier array under the same output field ID is replaced.
		scoredRes.put(outputFieldID, newInputlData);
	}

	public static void putInputData(TSScoreSettings settings, VarList builtModelVarList, FieldID fieldID, double[] inputData, Map<FieldID, double[]> scoredRes) {

		int[] dimMetricValue = fieldID.getDimMetricValue();
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		// The output list comes from the settings and built model alone, as in the model-aligned
		// putScoredResult family.
		VarList outputDataVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList);

		int[] orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
		FieldID outputFieldID = new FieldID(orgOutputIndex);

		int forecastSpan = settings.isForecastRequired() ? settings.getForecastSpan() : 0;
		// Example: 10 input points with span 3 give length 13; indices 10 to 12 are set to missing
		// in the loop below.
		double[] newInputlData = new double[inputData.length + forecastSpan];
		System.arraycopy(inputData, 0, newInputlData, 0, inputData.length);

		for (int i = inputData.length; i < inputData.length + forecastSpan; i++) {
			newInputlData[i] = MissingValue.getMissing();
		}
		scoredRes.put(outputFieldID, newInputlData);
	}

	/**
	 * Stores inputData itself under the mapped output field ID, with no copying or padding. The
	 * array should already include any forecast values and match the output length.
	 */
	public static void putInputDataWithForecastValue(TSScoreSettings settings, VarList builtModelVarList, FieldID fieldID, double[] inputData, Map<FieldID, double[]> scoredRes) {

		int[] dimMetricValue = fieldID.getDimMetricValue();
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		VarList outputDataVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList);

		int[] orgOutputIndex = ScoreUtils.createOutputFieldIndex(builtModelVarList, outputDataVarList, dimMetricFieldIndex, dimMetricValue);
		FieldID outputFieldID = new FieldID(orgOutputIndex);

		scoredRes.put(outputFieldID, inputData);
	}

	/**
	 * Create scored series record channel.
	 * 
	 * @param settings
	 * @param scoredRes
	 * @param outputVarList
	 * @return the scored series record channel
	 */
	public static RecordChannel createRecordChannel(final TSScoreSettings settings, final Map<FieldID, double[]> scoredRes, final VarList outputVarList) {

		// Both methods read the final settings, map and output list, so whatever is in scoredRes
		// when the iterator is requested gets emitted.
		return new RecordChannel() {

			@Override
			public String getName() {
				return "scoreRecordChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Each call returns a new iterator over the same map, so the channel can be read
				// more than once.
				return new ScoredSeriesRecordIterator(settings.isDataEncoded(), settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(), outputVarList, scoredRes);
			}

			@Override
			public DataModel getDataModel() {
				// A new data model is built on each call from the value field, encoding flag and
				// output list, matching what the iterator emits.
				OutDataModelHelper outDMHelper = new OutDataModelHelper();
				outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
				return outDMHelper.getOutputDataModel();
			}
		};
	}

	public static Traversable<? extends RecordChannel> createDataParallelMapOutChannel(final TSScoreSettings settings, VarList inputDataVarList, VarList builtModelVarList,
			RecordChannel inputRecordChannel, RecordChannel sharedDataChannel, ReadableContainer tsContainer, ContainerParser conParser) {

		// The mapper is created and its result taken right away, so mapping work happens when this
		// factory method is called, not when the channel is read.
		PredictorDataSelectMapper mapper = new PredictorDataSelectMapper(settings, inputDataVarList, builtModelVarList, inputRecordChannel, sharedDataChannel, tsContainer, conParser);

		final Map<String, ACSerializable> mapResult = mapper.getResult();

		return new Traversable<RecordChannel>() {

			// Yields a single channel: hasNext is true until the first next call.
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {

				hasNext = false;
				// Later next calls still return a fresh channel over the same result, since
				// hasNext is not checked here.
				return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
			}

		};
	}

	public static Traversable<? extends RecordChannel> createDataParallelSearchTimePointMapOutChannel(final TSScoreSettings settings, VarList inputDataVarList, VarList builtModelVarList,
			RecordChannel inputRecordChannel) {
		// Same single-channel pattern as the data-parallel map above, but the mapper needs no
		// shared data or container.
		TargetValidTimeSearchMapper mapper = new TargetValidTimeSearchMapper(settings, inputDataVarList, builtModelVarList, inputRecordChannel);

		final Map<String, ACSerializable> mapResult = mapper.getResult();

		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {

				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
			}

		};
	}

	public static Traversable<? extends RecordChannel> createReduceOutputChannel(final TSScoreSettings settings, final VarList inputVarList, VarList builtModelVarList,
			RecordChannel inputRecordChannel, ScoreSharedData sharedData, ReadableContainer tsContainer, ContainerParser conParser) {

		// The reducer is built from shared data gathered by the map step, not from a map
		// instruction.
		final TSForecast forecastReducer = new TSForecast(settings, tsContainer, conParser, builtModelVarList, sharedData, inputRecordChannel, inputVarList);
		// The flag and argument order match the map-task output, so reduce output uses the same
		// output variable list layout.
		VarList outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList, inputVarList, true);

		final RecordChannel forecastOutput = createScoredSeriesOutputChannel(settings, outputVarList, forecastReducer);

		return AFUtils.toTraversable(new RecordChannel[] { forecastOutput });
	}

	private static RecordChannel createScoredSeriesOutputChannel(final TSScoreSettings settings, final VarList outputVarList, final TSForecast forecastReducer) {

		return new RecordChannel() {

			@Override
			public String getName() {
				return "redResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Forecasting runs when the iterator is requested; each call to getRecordIterator
				// calls start again before iterating the forecast results.
				forecastReducer.start();
				// Results stream from the reducer's iterable rather than a prebuilt map, so series
				// are emitted as the iterator advances.
				return new ScoredSeriesRecordIterator(settings.isDataEncoded(), settings.getDimMetricFieldIndex(), settings.getValuesFieldIndex(), outputVarList,
						forecastReducer.getForecastResultIterable());
			}

			@Override
			public DataModel getDataModel() {

				OutDataModelHelper outDMHelper = new OutDataModelHelper();
				// Built from the same output list as the iterator, so records and data model
				// agree.
				outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
				return outDMHelper.getOutputDataModel();
			}
		};

	}

}
