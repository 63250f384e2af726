/*
 * Builds a TSScoreSettings for time-series scoring from three sources: the model container's
 * TSDPOutput metadata, the variable list, and user Parameters. createSetting first checks the
 * field layout in parseTSDPOutput. It then runs parser, which reads the targetSetting struct and
 * resolves targets and their model mapping against the ES and ARIMA target lists held by
 * ContainerParser. Forecast, fit and common options are layered on top. setAllIndexs and
 * setAllIndexs4Splits are separate entry points that relate the model's TSDPOutput to the scoring
 * input's TSDPOutput. Fatal problems raise ACException, while non-fatal ones are sent as warnings
 * through the settings' message service.
 */
package com.qualara.ac.tsc.score.settings;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSScoreParameterParser {

	private static Logger log = LogManager.getLogger(TSScoreParameterParser.class);

	/**
	 * Reuses the caller's settings object when given, otherwise creates one; the message service
	 * is replaced on every call. parseTSDPOutput must run before parser, because parser reads the
	 * dimension, metric and split indexes and the metric field index that parseTSDPOutput stores.
	 */
	public static TSScoreSettings createSetting(Parameters parameters,
			MessageService msgSrv, VarList varList, ContainerParser conParser, TSScoreSettings settings) {

		if (settings == null) {
			settings = new TSScoreSettings();
		}
		settings.setMessageService(new ACMessageService(msgSrv));
		TSDPOutput tsdpOutput = conParser.getTsdpOutput();
		parseTSDPOutput(settings, varList, tsdpOutput);
		parser(settings, parameters, varList, conParser);

		return settings;
	}

	/**
	 * Same steps as the overload above, but always on a fresh TSScoreSettings, so nothing from an
	 * earlier parse carries over.
	 */
	public static TSScoreSettings createSetting(Parameters parameters,
			MessageService msgSrv, VarList varList, ContainerParser conParser) {

		TSScoreSettings settings = new TSScoreSettings();
		settings.setMessageService(new ACMessageService(msgSrv));
		TSDPOutput tsdpOutput = conParser.getTsdpOutput();
		parseTSDPOutput(settings, varList, tsdpOutput);
		parser(settings, parameters, varList, conParser);

		return settings;
	}

	/**
	 * Relates the scoring input to the model's series for the unsplit case. tsIndex and the start
	 * point come from ScoreUtils, and the time-point count comes from the input's value field.
	 * Futures exist when index < numOfTimePoints - startIndex - 1. Example: 10 points and
	 * startIndex 2 give a bound of 7, so index 5 sets hasFutures and index 7 does not.
	 */
	public static void setAllIndexs(ContainerParser conParser, TSDPOutput inputTsdpOutput,
			VarList inputDataVarList, TSScoreSettings settings) {
		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		settings.setTsIndex(index);
		int startIndex = ScoreUtils.getStartPointRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		settings.setStartPointRelativeIndex(startIndex);

		// Fitting from the start time is allowed when both series begin together or the input
		// starts after the model's first point.
		if (ScoreUtils.isSameBeginTime(conParser.getTsdpOutput(), inputTsdpOutput)
				|| settings.getStartPointRelativeIndex() > 0) {
			settings.setDataValid4FitFromStartTime(true);
		}
		// Expects the input var list to hold a list-encoded variable at the value field index
		// found by parseTSDPOutput; any other encoder type fails this cast.
		ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(settings.getValuesFieldIndex()).getEncoder();
		settings.setNumOfTimePoints(encoder.getElementCount());
		settings.setDataEncoded(inputTsdpOutput.getEncodeFlag());
		if (index < (settings.getNumOfTimePoints() - startIndex - 1)) {
			settings.setHasfutures(true);
		}

	}

	/**
	 * Per-split counterpart of setAllIndexs, run for each split already registered in the
	 * settings. Each input split is paired with the split its model was built on, and the split's
	 * time-point count is taken from the input TSDPOutput rather than from an encoder. It also
	 * records, per split, whether fitting uses the initial model status.
	 */
	public static void setAllIndexs4Splits(ContainerParser conParser, TSDPOutput inputTsdpOutput,
			VarList inputDataVarList, TSScoreSettings settings) {
		Set<String> splits = settings.getSplits();
		for (String split : splits) {
			String modelSplit = settings.getSplitOfBuild(split);
			int index = ScoreUtils.getRelativeIndex(split, modelSplit, conParser.getTsdpOutput(), inputTsdpOutput);
			settings.setTsIndex(split, index);
			int startIndex = ScoreUtils
					.getStartPointRelativeIndex(split, modelSplit, conParser.getTsdpOutput(), inputTsdpOutput);
			settings.setStartPointRelativeIndex(split, startIndex);
			settings.setUseInitStatus(split,
					ScoreUtils.isUseInitStatus4Fit(split, modelSplit, conParser.getTsdpOutput(), inputTsdpOutput));

			if (ScoreUtils.isSameBeginTime(split, modelSplit, conParser.getTsdpOutput(), inputTsdpOutput)
					|| settings.getStartPointRelativeIndex(split) > 0) {
				settings.setDataValid4FitFromStartTime(split, true);
			}
			settings.setNumOfTimePoints(split, inputTsdpOutput.getNumOfTimePoints(split));

			// Same futures rule as the unsplit case, applied with this split's own index, start
			// point and point count.
			if (index < (settings.getNumOfTimePoints(split) - startIndex - 1)) {
				settings.setHasfutures(split, true);
			}
		}
	}

	/**
	 * Validates the container's field layout in a fixed order: series count, metric field, split
	 * fields, dimension fields, metric-versus-dimension overlap, value field, time points. The
	 * first failure aborts with an ACException. A field index of -1 from TSUtils.getVarIndex means
	 * the name was not found in varList.
	 */
	private static void parseTSDPOutput(TSScoreSettings settings, VarList varList, TSDPOutput tsdpOutput) {
		settings.setDataEncoded(tsdpOutput.getEncodeFlag());

		String valueFieldName = tsdpOutput.getValueField();
		String metricFieldName = tsdpOutput.getMetricField();
		List<String> splitFieldNameList = tsdpOutput.getSplitFieldList();
		List<String> dimFieldNameList = tsdpOutput.getDimFields();
		int numOfSeries = tsdpOutput.getNumberOfSeries();

		// At least one series is required.
		if (numOfSeries < 1) {
			throw new ACException(Messages.INVALID_NUMBER_OF_TIME_SERIES);
		}
		settings.setNumOfSeries(numOfSeries);

		int metricIndex = TSUtils.getVarIndex(varList, metricFieldName);
		if (metricIndex == -1) {
			log.debug(varList.toString());
			log.debug("metricField:" + metricFieldName);
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		settings.setMetricField(metricFieldName);
		int[] splitFieldIndexList = TSUtils.getVarIndex(varList, splitFieldNameList);
		// Duplicates are checked before missing fields, so a list that repeats a name fails here
		// even if another entry is missing.
		if (TSUtils.hasDuplicate(splitFieldIndexList)) {
			throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		}
		for (int i : splitFieldIndexList) {
			if (i == -1) {
				throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
			}
		}
		int[] dimFieldIndexList = TSUtils.getVarIndex(varList, dimFieldNameList);
		if (TSUtils.hasDuplicate(dimFieldIndexList)) {
			throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		}
		for (int i : dimFieldIndexList) {
			if (i == -1) {
				throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
			}
		}
		// The metric field may not also appear among the dimension fields.
		if (ArrayUtils.indexOf(dimFieldIndexList, metricIndex) >= 0) {
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		// Stores the combined index layout that parseFieldID, wildcard expansion and the
		// split-value copying in parseTargetModelList later rely on.
		settings.setDimMetricFieldIndex(splitFieldIndexList, dimFieldIndexList, metricIndex);

		int valueFieldIndex = TSUtils.getVarIndex(varList, valueFieldName);
		if (valueFieldIndex == -1) {
			log.debug(varList.toString());
			log.debug("valueFieldName:" + valueFieldName);
			throw new ACException(Messages.INVALID_VALUE_FIELD_SETTING);
		}
		settings.setValuesFieldIndex(valueFieldIndex);
		settings.setValueField(valueFieldName);

		// A series needs at least two time points; fewer aborts the parse.
		int numberOfTimePoints = TSUtils.getListVariableElementCount(varList, valueFieldIndex);
		if (numberOfTimePoints < 2) {
			throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
		}
		settings.setNumOfTimePoints(numberOfTimePoints);
	}

	/**
	 * Resolves which targets to score and which model scores each, then reads forecast, fit and
	 * output options. At the end, at least one forecast or fit output must be requested. Without a
	 * targetSetting parameter the whole parse fails with INVALID_SETTING.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void parser(TSScoreSettings settings, Parameters parameters, VarList varList,
			ContainerParser conParser) {
		ParamParser parser = ParamParser.getParser(parameters);
		// Honoured here only for mining-model containers. parseCommonSettings sets the same flag
		// again whenever the parameter is present, so the value checked during target resolution
		// below is the one from this step.
		if (parser.hasParam("outputMiningModelsResult") && conParser.isMiningModel()) {

			settings.setOutputMiningMOdelsResult(parser.getBool("outputMiningModelsResult"));
		}

		// allTargets collects accepted targets, and as a set it ignores repeats. duplicatedTarget
		// makes the duplicate warning fire once per target, invalidTargets gathers targets no
		// model covers, and metricList holds the distinct decoded metric values.
		Set<FieldID> allTargets = new HashSet<FieldID>();
		Set<FieldID> duplicatedTarget = new HashSet<FieldID>();
		Set<FieldID> invalidTargets = new HashSet<FieldID>();
		Set<String> metricList = new HashSet<String>();
		ACMessageService msg = settings.getMessageService();
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int[] splitFieldIndex = settings.getSplitFieldIndex();

		if (parser.hasParam("targetSetting")) {

			StructParamValue fieldSetting = getStructParameterValue(parameters, "targetSetting");
			List<FieldID> targetList = null;

			List<String> esTargetStrList = conParser.getEsModelTargetList();
			List<String> arTargetStrList = conParser.getArimaModelTargetList();
			List<String> arHasPredTargetStrList = conParser.getPredictorArimaModelTargetList();
			// Exclusions are parsed without wildcard expansion and are matched against candidates
			// with List.contains.
			List<FieldID> targetExcludeList = parseFieldIDList(fieldSetting, "targetExcludedList", varList,
					dimMetricFieldIndex, splitFieldIndex, false, msg);
			Map<FieldID, FieldID> targetModelMap = null;
			// Each entry pairs a target spec with an optional model spec, so a target can be
			// scored by another series' model. targetModelMap is filled as a side effect of
			// parsing.
			if (fieldSetting.get("targetModelIncludedList") != null) {
				// fieldSetting{targetIncludedList:{target1,.},targetModelIncludedList:{target1,targetModel1},.}
				targetModelMap = new HashMap<FieldID, FieldID>();
				targetList = parseTargetModelList(fieldSetting, "targetModelIncludedList", varList, dimMetricFieldIndex,
						splitFieldIndex, true, targetModelMap, msg);
				if (targetList == null) {
					throw new ACException(Messages.INVALID_SETTING);
				} else if (targetList.size() == 0) {
					if (esTargetStrList != null) {
						AddValidTarget(esTargetStrList, targetExcludeList, varList.getVar(settings.getMetricFieldIndex()),
								allTargets, metricList, targetModelMap);
					}
					if (arTargetStrList != null) {
						AddValidTarget(arTargetStrList, targetExcludeList, varList.getVar(settings.getMetricFieldIndex()),
								allTargets, metricList, targetModelMap);
					}
				}
				settings.setTargetModelMap(targetModelMap);

				// A single target whose model differs from it, by string form, clears
				// modelNameSame4Target; the loop stops at the first such target.
				if (targetModelMap.size() > 0) {
					Set<Map.Entry<FieldID, FieldID>> entrySet = targetModelMap.entrySet();
					for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
						Map.Entry<FieldID, FieldID> entry = (Map.Entry<FieldID, FieldID>) iterator.next();
						String targetName = entry.getKey().toString();
						String modelName = entry.getValue().toString();
						if (!targetName.equals(modelName)) {
							settings.setModelNameSame4Target(false);
							break;
						}
					}

				}
			} else {
				targetList = parseFieldIDList(fieldSetting, "targetIncludedList", varList, dimMetricFieldIndex,
						splitFieldIndex, true, msg);
			}
			// With no explicit targets, every model target in the container becomes a candidate.
			// After the empty model-list case above these targets are already present, and adding
			// them again leaves the sets unchanged.
			if (targetList == null || targetList.size() == 0) {
				if (esTargetStrList != null) {
					AddValidTarget(esTargetStrList, targetExcludeList, varList.getVar(settings.getMetricFieldIndex()),
							allTargets, metricList);
				}
				if (arTargetStrList != null) {
					// tsIndex is set by setAllIndexs. When it is negative, only ARIMA models
					// without predictors are eligible.
					if (settings.getTsIndex() < 0) {
						List<String> arNoPredTargetStrList = conParser.getNoPredictorArimaModelTargetList();
						AddValidTarget(arNoPredTargetStrList, targetExcludeList,
								varList.getVar(settings.getMetricFieldIndex()), allTargets, metricList);
						// Warns about the skipped predictor-based ARIMA models only when some
						// other target, ES or predictor-free ARIMA, still remains to be scored.
						if (arHasPredTargetStrList.size() > 0 && ((esTargetStrList != null && esTargetStrList.size() != 0) || arNoPredTargetStrList.size() != 0)) {
							if (msg != null) {
								msg.sendWarningMessage(Messages.MULTIVATE_ARIMA_SCORE_FAILED, arHasPredTargetStrList);
								log.warn("warning:" + Messages.MULTIVATE_ARIMA_SCORE_FAILED);
							}
							
						}

					} else {
						AddValidTarget(arTargetStrList, targetExcludeList, varList.getVar(settings.getMetricFieldIndex()),
								allTargets, metricList);
					}
				}
				// Keeps, for each metric value, the largest model count across its targets.
				// Example: targets A and B share metric "sales" with counts 3 and 5, so
				// metricNum["sales"] = 5. Each key from getTargetModelNum is turned into a
				// FieldID, looked up in targetModelMap when one exists, and the result is added to
				// allTargets.
				if (conParser.getTargetModelNum().size() != 0 && settings.isOutputMiningMOdelsResult()) {
					Map<String, Integer> metricNum = new HashMap<String, Integer>();
					Map<String, Integer> targetModelsNum = conParser.getTargetModelNum();
					Encoder encoder = varList.getVar(settings.getMetricFieldIndex()).getEncoder();
					Set<Map.Entry<String, Integer>> entrySet = targetModelsNum.entrySet();
					for (Map.Entry<String, Integer> entry : entrySet) {
						FieldID target = null;
						String strID = entry.getKey();
						if (settings.getTargetModelMap() != null) {
							target = settings.getTargetModelMap().get(new FieldID(strID));
						} else {
							target = new FieldID(strID);
						}
						if (targetExcludeList != null && targetExcludeList.contains(target)) {
							continue;
						}

						int[] dimMetricVal = target.getDimMetricValue();
						// The last element of the dim-metric value array is the metric's encoded
						// value, which the metric variable's encoder turns back into its label.
						String metricValue = encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString();
						metricList.add(metricValue);
						allTargets.add(target);
						Integer num = targetModelsNum.get(strID);
						if (metricNum.containsKey(metricValue)) {
							if (metricNum.get(metricValue) < num) {
								metricNum.put(metricValue, num);
							}
						} else {
							metricNum.put(metricValue, num);
						}
					}
					settings.setMetricNum(metricNum);
				}

			} else {
				// An explicit target is kept only if its model ID is in the ES or ARIMA target
				// list. The model ID comes from targetModelMap when present, otherwise it is the
				// target itself. Targets that pass no list go to invalidTargets and are reported
				// together later.
				List<String> inValidPredTargetList = new ArrayList<String>();
				String strID;
				Map<String, Integer> metricNum = new HashMap<String, Integer>();
				Map<String, Integer> targetModelsNum = conParser.getTargetModelNum();
				Encoder encoder = varList.getVar(settings.getMetricFieldIndex()).getEncoder();
				for (FieldID target : targetList) {

					if (settings.getTargetModelMap() != null) {
						strID = settings.getTargetModelMap().get(target).toString();
						if ((esTargetStrList == null || !esTargetStrList.contains(strID))
								&& (arTargetStrList == null || !arTargetStrList.contains(strID))) {
							invalidTargets.add(target);
							continue;
						}
					} else {
						if ((esTargetStrList == null || !esTargetStrList.contains(target.toString()))
								&& (arTargetStrList == null || !arTargetStrList.contains(target.toString()))) {
							invalidTargets.add(target);
							continue;
						}
					}

					if (targetExcludeList != null && targetExcludeList.contains(target)) {
						continue;
					}
					// parseTargetModelList removes repeats only within one entry, so a target
					// listed in two entries reaches this point twice; the second time it is warned
					// about once and skipped.
					if (!allTargets.contains(target) && !duplicatedTarget.contains(target)) {
						int[] dimMetricVal = target.getDimMetricValue();
						metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString());
						allTargets.add(target);
						// The model count is looked up under the mapped model's ID rather than the
						// target's, and only the largest count per metric is kept, as in the
						// fallback branch.
						if (settings.isOutputMiningMOdelsResult()) {
							if (settings.getTargetModelMap() != null) {
								target = settings.getTargetModelMap().get(target);
							}
							String metricValue = encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString();
							strID = target.toString();
							Integer num = targetModelsNum.get(strID);
							if (metricNum.containsKey(metricValue)) {
								if (metricNum.get(metricValue) < num) {
									metricNum.put(metricValue, num);
								}
							} else {
								metricNum.put(metricValue, num);
							}
						}
					} else {
						if (!duplicatedTarget.contains(target)) {
							sendWarningMessage(msg, Messages.TARGET_DUPLICATE,
									TSUtils.getDimMetricFieldValue(varList, target, dimMetricFieldIndex));
							duplicatedTarget.add(target);
						}
					}
				}

				if (settings.isOutputMiningMOdelsResult()) {
					settings.setMetricNum(metricNum);
				}
				if (inValidPredTargetList.size() > 0) {
					if (inValidPredTargetList.size() == targetList.size()) {
						throw new ACException(Messages.INVALID_DATA);
					}
					if (msg != null) {
						msg.sendWarningMessage(Messages.MULTIVATE_ARIMA_SCORE_FAILED, inValidPredTargetList);
						log.warn("warning:" + Messages.MULTIVATE_ARIMA_SCORE_FAILED);
					}
				}

			}

			// Scoring needs at least one accepted target; the list is built from a set, so its
			// order is not fixed.
			if (allTargets.size() > 0) {
				settings.setTargetList(new ArrayList<FieldID>(allTargets));
			} else {
				throw new ACException(Messages.NO_VALID_TARGET);
			}
			// Without an explicit mapping every target is scored by its own model.
			if (settings.getTargetModelMap() == null) {
				Map<FieldID, FieldID> targetModelMap1 = new HashMap<FieldID, FieldID>();
				for (FieldID filedID : allTargets) {

					targetModelMap1.put(filedID, filedID);

				}
				settings.setTargetModelMap(targetModelMap1);
			}

			if (metricList.size() > 0) {
				settings.setMetricValueList(new ArrayList<String>(metricList));
			}
			// Every invalid target's dim-metric value is preceded by a comma, so the text passed
			// in the single INVALID_SERIES warning starts with a comma.
			if (invalidTargets.size() > 0) {
				StringBuilder targetName = new StringBuilder("");
				for (FieldID invalidTarget : invalidTargets) {
					targetName.append(",");

					targetName.append(TSUtils.getDimMetricFieldValue(varList, invalidTarget, dimMetricFieldIndex));
				}
				
				if (msg != null) {
					sendWarningMessage(msg, Messages.INVALID_SERIES, targetName);
				}
			}
			if (parser.hasParam("lastValidPointPositionOfTaget")) {
				settings.setLastTargetValidPos(parser.getInt("lastValidPointPositionOfTaget"));
			}
			// Expects a list of structs, each with a "split" string and an int position; a
			// repeated split keeps the last value.
			if (parser.hasParam("lastValidPointPositionOfTagetSplit")) {
				Map<String, Integer> lastTargetValidPosMap = new HashMap<String, Integer>();
				Parameter param = parameters.getParameter("lastValidPointPositionOfTagetSplit");
				ListParamValue listParamVal = (ListParamValue) param.getValue();
				for (ParamValue paramVal : listParamVal) {
					StructParamValue structParamVal = (StructParamValue) paramVal;
					String split = getStringValue(structParamVal, "split");
					int lastTargetValidPos = getIntValue(structParamVal, "lastValidPointPositionOfTaget", "");
					lastTargetValidPosMap.put(split, lastTargetValidPos);
				}
				settings.setLastTargetValidPosMap(lastTargetValidPosMap);
			}
			if (parser.hasParam("lastPointPositionOfPredictor")) {
				settings.setLastPredictorPos(parser.getInt("lastPointPositionOfPredictor"));
			}
			// Same struct-list layout as the per-split target positions, keyed by split.
			if (parser.hasParam("lastPointPositionOfPredictorSplit")) {
				Map<String, Integer> lastPredictorPosMap = new HashMap<String, Integer>();
				Parameter param = parameters.getParameter("lastPointPositionOfPredictorSplit");
				ListParamValue listParamVal = (ListParamValue) param.getValue();
				for (ParamValue paramVal : listParamVal) {
					StructParamValue structParamVal = (StructParamValue) paramVal;
					String split = getStringValue(structParamVal, "split");
					int lastTargetValidPos = getIntValue(structParamVal, "lastPointPositionOfPredictor", "");
					lastPredictorPosMap.put(split, lastTargetValidPos);
				}
				settings.setLastPredictorPosMap(lastPredictorPosMap);
			}
			// Forecast options are read after the last-position values, because predictor-driven
			// auto forecasting below compares those positions.
			parseForecastSettings(parameters, parser, settings);
			// When predictors run past the last valid target point, the span is extended to cover
			// them: span = lastPredictorPos - lastTargetValidPos + 1. Example: positions 10 and 13
			// give 13 > 9, so the span is 4. If forecasting was already on, the larger of the
			// current span and this difference is kept.
			if (settings.isForecastRequired() || settings.isForecastInterval() || settings.isAutoForecastByPredictor()) {
				Set<String> splits = settings.getSplits();
				for (String split : splits) {
					if (settings.isAutoForecastByPredictor() && settings.getLastTargetValidPos(split) > 0 &&
							settings.getLastPredictorPos(split) > (settings.getLastTargetValidPos(split) - 1)) {
						int diffPreTarget = settings.getLastPredictorPos(split) - settings.getLastTargetValidPos(split) + 1;
						// The first qualifying split turns forecasting on, so later splits reach
						// the else branch and take the maximum with the unsplit span rather than
						// their own.
						if (!settings.isForecast()) {
							settings.setForecastSpan(split, diffPreTarget);
							settings.setForecast(true);
							settings.setForecastInterval(true);
						} else {
							settings.setForecastSpan(split, Math.max(settings.getForecastSpan(), diffPreTarget));
						}
					}
				}
				if (settings.isAutoForecastByPredictor() && settings.getLastTargetValidPos() > 0 &&
						settings.getLastPredictorPos() > (settings.getLastTargetValidPos() - 1)) {
					int diffPreTarget = settings.getLastPredictorPos() - settings.getLastTargetValidPos() + 1;
					if (!settings.isForecast()) {
						settings.setForecastSpan(diffPreTarget);
						settings.setForecast(true);
						settings.setForecastInterval(true);
					} else {
						settings.setForecastSpan(Math.max(settings.getForecastSpan(), diffPreTarget));
					}
				}
			} else {
				// With no forecast, interval or predictor-driven forecast requested, the span is
				// zeroed rather than left at the default of 3.
				settings.setForecastSpan(0);
			}
			parseFitSettings(parameters, parser, settings);
			parseCommonSettings(parameters, parser, settings);
			// An explicit parameter overrides the encode flag that parseTSDPOutput copied from
			// TSDPOutput.
			if (parser.hasParam("isDataEncoded")) {
				settings.setDataEncoded(parser.getBool("isDataEncoded"));
			}
			if (parser.hasParam("isDataParallelMode")) {
				settings.setDataParallelMode(parser.getBool("isDataParallelMode"));
			}
			// At least one of forecast, forecast interval, input data or original-value output
			// must be requested.
			if (!settings.isForecast() && !settings.isForecastInterval() && !settings.isOutputInputData()
					&& !settings.isOutUsedData()) {
				throw new ACException(Messages.INVALID_SETTING);
			}
			// parallelMode takes precedence over the isDataParallelMode parameter read just above,
			// since every branch here sets the mode.
			if (settings.getParallelMode().equals("DATA_PARALLEL")) {
				settings.setDataParallelMode(true);
			} else if (settings.getParallelMode().equals("TASK_PARALLEL")) {
				settings.setDataParallelMode(false);
			} else {
				// auto: estimated data size in MB
				int v = settings.getNumOfTimePoints() * settings.getNumOfSeries() * 8 / 1024 / 1024;
				// Example: 1000 points and 20000 series give 1000 * 20000 * 8 / 1024 / 1024 = 152
				// in integer division, which is not below 128, so data-parallel mode is chosen.
				if (v < 128) {
					settings.setDataParallelMode(false);
				} else {
					settings.setDataParallelMode(true);
				}
			}
		} else {
			throw new ACException(Messages.INVALID_SETTING);
		}

		if (settings.getTargetModelMap() != null && parser.hasParam("isOutputPredictorForecastedValues")) {
			settings.setOutputPredictorForecastedVal(parser.getBool("isOutputPredictorForecastedValues"));
		}
		if (settings.getTargetModelMap() == null) {
			if (!settings.isForecast() && !settings.isForecastInterval()) {
				throw new ACException(Messages.INVALID_SETTING);
			}
		} else {
			// With a target-model map, fit outputs also count, so a fit-only request is accepted
			// here.
			if (!settings.isForecast() && !settings.isForecastInterval() && !settings.isFit() && !settings.isFitInterval()
					&& !settings.isFitResidual()) {
				throw new ACException(Messages.INVALID_SETTING);
			}
		}
		if (parser.hasParam("reduceMaxModels")) {
			settings.setReduceMaxModels(parser.getInt("reduceMaxModels"));
		}

	}

	/**
	 * Fills the options shared by score settings. Confidence defaults to 0.95. Every setter here
	 * runs on the given object, which may already hold earlier values.
	 */
	public static void parseCommonSettings(Parameters parameters, ParamParser parser, ScoreCommonSettings settings) {
		double confidenLevel = 0.95;
		if (parser.hasParam("confidenceLevel")) {
			confidenLevel = parser.getDouble("confidenceLevel");
		}
		settings.setConfidenceLevel(confidenLevel);
		boolean isOutUsedData = false;
		// The original-value flag is read only when input data output is off. This test uses the
		// object's current value, before isOutputInputData is updated from the parameters below.
		if (false == settings.isOutputInputData() && parser.hasParam("outputOriginalValue")) {
			isOutUsedData = parser.getBool("outputOriginalValue");
		}
		settings.setOutUsedData(isOutUsedData);
		if (parser.hasParam("isOutputInputData")) {
			settings.setOutputInputData(parser.getBool("isOutputInputData"));
		}
		if (parser.hasParam("parallelMode")) {
			settings.setParallelMode(parser.getString("parallelMode"));
		}
		if (parser.hasParam("outputMiningModelsResult")) {
			settings.setOutputMiningMOdelsResult(parser.getBool("outputMiningModelsResult"));
		}
	}

	/**
	 * A "fit" struct turns fitting on unless its doFit entry says otherwise. Interval and residual
	 * default to false. All three flags are always written, so values from an earlier call are
	 * overwritten.
	 */
	public static void parseFitSettings(Parameters parameters, ParamParser parser, FitSettings settings) {
		boolean isFit = false;
		boolean fitInterval = false;
		boolean fitResidual = false;
		if (parser.hasParam("fit")) {
			isFit = true;
			StructParamValue fit = getStructParameterValue(parameters, "fit");
			if (fit.get("doFit") != null) {
				isFit = getBoolValue(fit, "doFit", "fit");
			}

			if (fit.get("fitInterval") != null) {
				fitInterval = getBoolValue(fit, "fitInterval", "doFit");
			}
			if (fit.get("fitResidual") != null) {
				fitResidual = getBoolValue(fit, "fitResidual", "doFit");
			}
		}
		settings.setFit(isFit);
		settings.setFitInterval(fitInterval);
		settings.setFitResidual(fitResidual);
	}

	/**
	 * Outer scoring never reads isOutputOthers, so that flag is always written as false.
	 */
	public static void parseForecastSettings(Parameters parameters, ParamParser parser, ForecastSettings settings) {
		parseForecastSettings(parameters, parser, settings, false);

	}

	/**
	 * Defaults are no forecast, span 3, no interval and no other outputs. Every flag is written at
	 * the end even when the "forecast" struct is absent, replacing earlier values on the settings
	 * object.
	 */
	public static void parseForecastSettings(Parameters parameters, ParamParser parser, ForecastSettings settings,
			boolean isInnerScore) {
		boolean isForecast = false;
		boolean isAutoForecastByPredictor = false;
		int forcastSpan = 3;
		boolean forcastInterval = false;
		boolean isOutputOthers = false;
		if (parser.hasParam("autoForecastByPredictor")) {
			isAutoForecastByPredictor = parser.getBool("autoForecastByPredictor");
		}
		if (parser.hasParam("forecast")) {
			StructParamValue forecast = getStructParameterValue(parameters, "forecast");
			if (forecast.get("doForecast") != null) {
				isForecast = getBoolValue(forecast, "doForecast", "forecast");
			}
			if (forecast.get("forecastSpan") != null) {
				forcastSpan = getIntValue(forecast, "forecastSpan", "forecast");
			}
			if (forecast.get("forecastInterval") != null) {
				forcastInterval = getBoolValue(forecast, "forecastInterval", "forecast");
			}
			if (forecast.get("hasPredictorsFutureValues") != null) {
				getBoolValue(forecast, "hasPredictorsFutureValues", "forecast");
			}
			// isOutputOthers is honoured only for inner scoring.
			if (isInnerScore && forecast.get("isOutputOthers") != null) {
				isOutputOthers = getBoolValue(forecast, "isOutputOthers", "forecast");
			}

		}
		settings.setForecast(isForecast);
		settings.setAutoForecastByPredictor(isAutoForecastByPredictor);
		settings.setForecastSpan(forcastSpan);
		settings.setForecastInterval(forcastInterval);
		settings.setOutputOthers(isOutputOthers);
	}

	/**
	 * Variant for callers that keep no target-model map.
	 */
	private static void AddValidTarget(List<String> inTargetList, List<FieldID> exTargetList, Variable metricVar,
			Set<FieldID> allTargetList, Set<String> metricList) {
		AddValidTarget(inTargetList, exTargetList, metricVar, allTargetList, metricList, null);

	}

	/**
	 * Turns each model target ID string into a FieldID and skips those in the exclusion list. Each
	 * remaining target is added with its decoded metric, and when a map is given it is also mapped
	 * to itself.
	 */
	private static void AddValidTarget(List<String> inTargetList, List<FieldID> exTargetList, Variable metricVar,
			Set<FieldID> allTargetList, Set<String> metricList, Map<FieldID, FieldID> targetMap) {
		Encoder encoder = metricVar.getEncoder();
		for (String strID : inTargetList) {
			FieldID target = new FieldID(strID);
			if (exTargetList != null && exTargetList.contains(target)) {
				continue;
			}

			int[] dimMetricVal = target.getDimMetricValue();
			metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString());
			allTargetList.add(target);
			if (targetMap != null) {
				targetMap.put(target, target);
			}
		}
	}
	/**
	 * Returns null when the struct or entry is absent, otherwise a list that may be empty. Each
	 * inner string list describes one field ID. When split fields exist, one empty entry per split
	 * field is placed ahead of the given values before parsing. Specs that parse to null are
	 * dropped. With expandWildcard, a wildcard spec becomes its concrete IDs. Repeats are dropped
	 * while first-seen order is kept.
	 */
	private static List<FieldID> parseFieldIDList(StructParamValue structParamVal, String parameterName,
			VarList varList, int dimMetricField[],int splitField[], boolean expandWildcard, ACMessageService msg) {
		List<FieldID> fieldList = null;
		if (structParamVal != null) {
			Parameter param = structParamVal.get(parameterName);
			if (param != null) {
				fieldList = new ArrayList<FieldID>();
				List<List<String>> stringFieldList = getListListStringValue(param.getValue());
				for (List<String> stringField : stringFieldList) {
					if (stringField.size() == 0) {
						continue;
					}
					FieldID f = null;
					if(splitField != null && splitField.length > 0)
					{
						List<String> expandStringField = new ArrayList<String> (splitField.length + stringField.size());
						for (int splitFieldIndex : splitField) {
							expandStringField.add("");
						}
						expandStringField.addAll(stringField);
						f = TSUtils.parseFieldID(varList, expandStringField, dimMetricField, msg);
					}else
					{
						f = TSUtils.parseFieldID(varList, stringField, dimMetricField, msg);
					}
					
					if (f != null) {
						if (expandWildcard && f.hasWildcard()) {
							List<FieldID> r = TSUtils.expandWildcardFieldID(varList, f, dimMetricField);
							for (FieldID field : r) {
								if(false == fieldList.contains(field))
								{
									fieldList.add(field);
								}
							}
						}
						else
						{
							if(false == fieldList.contains(f))
							{
								fieldList.add(f);
							}
						}
					}
				}
			}
		}
		return fieldList;
	}

	/**
	 * Like parseFieldIDList, but each entry is a pair of target spec and optional model spec.
	 * Every parsed target is appended to the returned list, and targetModel is filled: targets
	 * with no model spec map to themselves, and the others map to the parsed model. Returns null
	 * only when the struct or entry is absent.
	 */
	private static List<FieldID> parseTargetModelList(StructParamValue structParamVal, String parameterName,
			VarList varList, int dimMetricField[],int splitField[], boolean expandWildcard, Map<FieldID, FieldID> targetModel,
			ACMessageService msg) {
		List<FieldID> targetList = null;
		if (structParamVal != null) {
			Parameter param = structParamVal.get(parameterName);
			if (param != null) {
				targetList = new ArrayList<FieldID>();
				List<Tuple2<List<String>, List<String>>> targetModelList = getListTuple2Value(param.getValue());
				for (int i = 0; i < targetModelList.size(); i++) {
					List<FieldID> fieldList=new ArrayList<FieldID>();
					List<String> targetName = targetModelList.get(i).first;
					if (targetName.size() == 0) {
						continue;
					}
					FieldID f = null;
					if(splitField != null && splitField.length > 0)
					{
						List<String> expandStringField = new ArrayList<String> (splitField.length + targetName.size());
						for (int splitFieldIndex : splitField) {
							expandStringField.add("");
						}
						expandStringField.addAll(targetName);
						f = TSUtils.parseFieldID(varList, expandStringField, dimMetricField, msg);
					}else
					{
						f = TSUtils.parseFieldID(varList, targetName, dimMetricField, msg);
					}
					
					
					if (f != null) {
						if (expandWildcard && f.hasWildcard()) {
							List<FieldID> r = TSUtils.expandWildcardFieldID(varList, f, dimMetricField);
							for (FieldID field : r) {
								if(false == fieldList.contains(field))
								{
									fieldList.add(field);
								}
							}
						}
						else
						{
							if(false == fieldList.contains(f))
							{
								fieldList.add(f);
							}
						}
					}
					// A target spec that yields nothing still reaches here, but with an empty
					// fieldList no mapping is recorded.
					List<String> modelName = targetModelList.get(i).second;
					if (modelName == null||modelName.isEmpty()) {
						targetList.addAll(fieldList);
						for (FieldID target : fieldList) {
							targetModel.put(target, target);
						}
					} else {
						targetList.addAll(fieldList);
						if(splitField != null && splitField.length > 0)
						{
							List<String> expandStringField = new ArrayList<String> (splitField.length + modelName.size());
							for (int splitFieldIndex : splitField) {
								expandStringField.add("");
							}
							expandStringField.addAll(modelName);
							FieldID modelID  = TSUtils.parseFieldID(varList, expandStringField, dimMetricField, msg);
							// the model takes the split values of each target
							for (FieldID target : fieldList) {
								// Each split field index is used as a position in the dim-metric
								// value array. Example with splitField {0}: target [3,7,2] and
								// model [9,5,2] give the model [3,5,2].
								FieldID newModelID = new FieldID(modelID.getDimMetricValue()); 
								int[] newModelIDIdx = newModelID.getDimMetricValue();
								for (int splitFieldIndex : splitField) {
									newModelIDIdx[splitFieldIndex] = target.getDimMetricValue()[splitFieldIndex];
								}
								targetModel.put(target, newModelID);
							}
						}
						else
						{
							f = TSUtils.parseFieldID(varList, modelName, dimMetricField, msg);
							for (FieldID target : fieldList) {
								targetModel.put(target, f);
							}
						}
						
					}
				}
			}
		}
		return targetList;
	}

	/**
	 * Turns a list of pairs of string lists into a map from the first list to the second. Each
	 * element needs at least two inner lists, and a repeated key keeps the last value.
	 */
	private static Map<List<String>, List<String>> getListMapValue(ParamValue param) {
		Map<List<String>, List<String>> structList = new HashMap<List<String>, List<String>>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {

				List<List<String>> ss = getListListStringValue(paramVal);
				structList.put(ss.get(0), ss.get(1));
			}
		}
		return structList;
	}

	/**
	 * Keeps only elements with exactly two inner lists, so malformed pairs are dropped without an
	 * error.
	 */
	private static List<Tuple2<List<String>, List<String>>> getListTuple2Value(ParamValue param) {
		List<Tuple2<List<String>, List<String>>> tupleList = new ArrayList<Tuple2<List<String>, List<String>>>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				List<List<String>> ss = getListListStringValue(paramVal);
				if (ss.size() == 2) {
					tupleList.add(new Tuple2<List<String>, List<String>>(ss.get(0), ss.get(1)));
				}
			}
		}
		return tupleList;
	}

	/**
	 * Expects a list of string lists; any other value type fails the casts with
	 * ClassCastException.
	 */
	private static List<List<String>> getListListStringValue(ParamValue param) {
		List<List<String>> sss = new ArrayList<List<String>>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				List<String> ss = getListStringValue(paramVal);
				sss.add(ss);
			}
		}
		return sss;
	}

	/**
	 * Null strings are skipped, so the result may be shorter than the input list.
	 */
	private static List<String> getListStringValue(ParamValue param) {
		List<String> ss = new ArrayList<String>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				String varName = (String) ((StringParamValue) paramVal).getValue();
				if (varName != null) {
					ss.add(varName);
				}
			}
		}
		return ss;
	}

	/**
	 * Returns null when the parameter is absent; callers first check that it exists.
	 */
	private static StructParamValue getStructParameterValue(Parameters parameters, String parameterName) {
		Parameter param = parameters.getParameter(parameterName);
		if (param == null) {
			return null;
		}
		StructParamValue paramValue = (StructParamValue) param.getValueAs(StructParamValue.class);
		return paramValue;
	}

	/**
	 * Requires the entry to exist; a missing entry makes param null and throws
	 * NullPointerException, so callers check get(...) first.
	 */
	private static boolean getBoolValue(StructParamValue structParamVal, String parameterName, String parentName) {
		Parameter param = structParamVal.get(parameterName);
		BoolParamValue paramVal = (BoolParamValue) param.getValueAs(BoolParamValue.class);
		return ((Boolean) paramVal.getValue()).booleanValue();
	}

	/**
	 * The int value is held as a Long and narrowed with intValue, so values outside the int range
	 * wrap.
	 */
	private static int getIntValue(StructParamValue structParamVal, String parameterName, String parentName) {
		Parameter param = structParamVal.get(parameterName);
		IntParamValue paramVal = (IntParamValue) param.getValueAs(IntParamValue.class);
		return ((Long) paramVal.getValue()).intValue();
	}

	private static String getStringValue(StructParamValue structParamVal, String parameterName) {
		Parameter param = structParamVal.get(parameterName);
		StringParamValue paramVal = (StringParamValue) param.getValueAs(StringParamValue.class);
		return (String) paramVal.getValue();
	}
	
	/**
	 * With a null service nothing is sent and nothing is logged; otherwise the message ID and
	 * parameters are also written to the log.
	 */
	public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
		if (messageService != null) {
			messageService.sendWarningMessage(msgId, params);
			log.warn("warning:" + msgId + ":" + Arrays.toString(params));
		}
	}
}
