/*
 * Builds the settings for time series model builds out of framework parameters and a data-prep
 * description (TSDPOutput), for exponential smoothing (ES), ARIMA and expert runs. Re-estimation
 * overloads take per-target model details from a ContainerParser4Reestimate instead of from the
 * parameters. parseTSDPOutput always runs first, because it fills in the field indices, period,
 * series count and time point count that later steps read. Target and predictor lists are turned
 * into FieldID code arrays, where -1 marks a wildcard position. For ARIMA and expert runs the
 * targets are held in ComplexField objects that the order-list and outlier steps then update
 * through the settings' field map. Score and season settings are filled in last.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.mapreduce.MapperState;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.OutlierType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.output.TrendSeasonType;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.settings.CommonClass.OutlierPoint;
import com.qualara.ac.tsc.reestimate.settings.CommonClass.OutlierPoints;
import com.qualara.ac.tsc.reestimate.settings.CommonClass.TargetPre;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Each instance is bound to one variable list and one data-prep output, and every parse method
 * resolves field names and category codes against them.
 */
public class ParameterParser {
	private static final Logger LOG = LogManager.getLogger(ParameterParser.class);
	/**
	 * When true, parseFieldID reads each series value string as an integer code with
	 * Integer.parseInt and skips the variable encoders.
	 */
	public boolean fieldNameEncoded = false;
	/**
	 * Gives field indexes and per-field encoders, used to turn names and category strings into
	 * codes and codes back into metric names.
	 */
	private VarList varList;
	/**
	 * Supplies the field names, series count, period and date-time convertors that parseTSDPOutput
	 * and the outlier time point parsing read.
	 */
	private TSDPOutput tsdpOutput;

	/**
	 * Both arguments are kept as given, and every parse method on this instance reads them.
	 */
	public ParameterParser(VarList varList, TSDPOutput tsdpOutput) {
		this.varList = varList;
		this.tsdpOutput = tsdpOutput;
	}

	/**
	 * Returns null when "tsModelType" names neither ES nor Arima, for example an expert run, which
	 * callers parse through parseExpert instead.
	 */
	public Settings makeAndParseParamters(Parameters parms) {
		Settings settings = null;
		if (TSModelType.ES == getModelType(parms)) {
			settings = new ESSettings();
			parseES((ESSettings) settings, parms);
		} else if (TSModelType.Arima == getModelType(parms)) {
			settings = new ArimaSettings();
			parseArima((ArimaSettings) settings, parms);
		}
		return settings;
	}

	/**
	 * Reads the required "tsModelType" string and maps it with TSModelType.fromString.
	 */
	public TSModelType getModelType(Parameters parms) {
		ParamParser parser = getParamParser(parms);
		return TSModelType.fromString(parser.getString("tsModelType"));
	}

	/**
	 * The steps run in a fixed order. The data-prep output comes first, so that the performance
	 * and common steps can read the time point count, series count and split indexes. The target
	 * list comes before the score settings, which collect metric names from the global target
	 * list.
	 */
	public void parseES(ESSettings settings, Parameters parms) {
		parseTSDPOutput(settings, tsdpOutput);
		ParamParser parser = getParamParser(parms);
		// Defaults to a normal build when "isBuild4Reest" is absent. When it is true, each target
		// gets its own ES model type from its list entry, and the single "esModelType" setting is
		// skipped.
		boolean isReest = false;
		if (parser.hasParam("isBuild4Reest"))
			isReest = parser.getBool("isBuild4Reest");
		settings.setReest(isReest);
		// Runs after parseTSDPOutput because the memory-based job sizing and the parallel mode
		// choice both use the time point and series counts.
		parsePerformanceParameters(settings, parser);
		parseOutlier(settings, parms);

		if (parser.hasParam("esOutlierThreshold")) {
			double threshold = parser.getDouble("esOutlierThreshold");
			settings.setOutlieThreshold(threshold);
		}

		if (parser.hasParam("esOutlierTopNumber")) {
			int topN = parser.getInt("esOutlierTopNumber");
			settings.setOutliersTopN(topN);
		}

		// With isReest false only the global target set is filled. With isReest true an ES model
		// type is also recorded for each target.
		parseESTargetPredictorList(settings, parms, varList, isReest);
		parseCommonParameters(settings, parser);
		if (!isReest)
			parseESModelType(settings, parms);
		parseScoreSettings(parms, parser, settings);

		// Turns off output of other fields for every ES build, whatever the score parameters asked
		// for.
		if (null != settings.getScoreSettings())
			settings.getScoreSettings().setOutputOthers(false);

		// May write a "seasons" parameter back into parms when none was given.
		parseSeasonSettings(parms, parser, settings);
		parseInterestingness(settings, parser);
		LOG.debug(settings.toString());
	}

	/**
	 * Reads the required "interestingness" flag. When it is set, the weight list must hold exactly
	 * four values that sum to 1.0 within 1e-14. For example, weights 0.5, 0.25, 0.125, 0.125 pass,
	 * while a list of three values throws.
	 */
	private void parseInterestingness(Settings settings, ParamParser parser) {
		boolean computeInter = parser.getBool("interestingness");
		settings.setInterestingness(computeInter);
		if (computeInter) {
			double[] interestingnessWeight = ACUtils.toDArray(parser.getDoubleList("interestingnessWeight"));
			// The weights are stored before they are checked, so if an exception is thrown the
			// settings still hold the rejected array.
			settings.setInterestingnessWeight(interestingnessWeight);
			if (interestingnessWeight.length != 4) {
				throw new ACException("Size of interestingness weight is not 4.",
						Messages.INVALID_INTERESTINGNESS_WEIGHT_SIZE);
			}
			double weightSum = 0.0;
			for (double aWeight : interestingnessWeight) {
				weightSum += aWeight;
			}
			// The tolerance is very tight, so weights whose decimal forms add to 1 can still fail
			// once floating-point rounding pushes their sum more than 1e-14 away from 1.
			if (Math.abs(weightSum - 1.0) > 1e-14) {
				throw new ACException("Sum of interestingness weight is not 1.0.",
						Messages.INVALID_INTERESTINGNESS_WEIGHT_SUM);
			}
		}
	}

	/**
	 * Re-estimation path for ES. Targets, per-target model types and both season lengths come from
	 * the container, and only the performance, common, outlier and score options are read from
	 * parms.
	 */
	public void parseES(ESSettings settings, Parameters parms, ContainerParser4Reestimate conParser) {
		parseTSDPOutput(settings, tsdpOutput);
		ParamParser parser = getParamParser(parms);
		settings.setReest(true);
		parsePerformanceParameters(settings, parser);
		parseCommonParameters(settings, parser);
		// A transformation stored in the container overrides "transformationType" read by
		// parseCommonParameters, unless the container holds kNone.
		if (!conParser.getEsTrans().equals(BFSharedConst.TSFunctionType.kNone))
			settings.setFuncType(conParser.getEsTrans());
		parseOutlier(settings, parms);

		if (parser.hasParam("esOutlierThreshold")) {
			double threshold = parser.getDouble("esOutlierThreshold");
			settings.setOutlieThreshold(threshold);
		}

		if (parser.hasParam("esOutlierTopNumber")) {
			int topN = parser.getInt("esOutlierTopNumber");
			settings.setOutliersTopN(topN);
		}

		parseReestESFromContainer(settings, conParser);
		parseScoreSettings(parms, parser, settings, conParser);

		if (null != settings.getScoreSettings())
			settings.getScoreSettings().setOutputOthers(false);

		parseSeasonSettings4Reest(conParser, settings);
	}

	/**
	 * Fills the global target set and the per-target ES model type map from the container's
	 * trend/season groups. When this mapper handles only some targets, it keeps just the ES
	 * targets that its indexes select.
	 */
	private void parseReestESFromContainer(ESSettings settings, ContainerParser4Reestimate conParser) {
		Set<FieldID> allTargets = new HashSet<FieldID>();
		Map<FieldID, ESModelType> esModelTypeMap = new HashMap<FieldID, ESModelType>();
		Set<FieldID> valid4Task = null;
		// Target indexes count ES targets first and ARIMA targets after them. With 3 ES targets
		// and indexes [1, 4], this method keeps ES target 1, and index 4 falls to the ARIMA side.
		if (settings.isTaskParallelMapper() && settings.getTargetIndexs() != null
				&& settings.getTargetIndexs().size() > 0) {
			valid4Task = new HashSet<FieldID>();
			int numES = conParser.getEsModelTargetList().size();
			IntArray tarIndex = settings.getTargetIndexs();
			for (int i = 0; i < tarIndex.size(); i++) {
				int ind = tarIndex.get(i);
				if (ind < numES) {
					valid4Task.add(new FieldID(conParser.getEsModelTargetList().get(ind)));
				}
			}
		}
		// Each key lists the trend, season and second-season types in positions 0, 1 and 2, so
		// every key must have at least three elements. The value is the list of target names that
		// share that model.
		Map<List<TrendSeasonType>, List<String>> tars = conParser.getEsTrendSeasonType();
		for (Entry<List<TrendSeasonType>, List<String>> oneList : tars.entrySet()) {
			ESModelType modeType = getESModelType(oneList.getKey().get(0), oneList.getKey().get(1),
					oneList.getKey().get(2));
			for (String oneTar : oneList.getValue()) {
				FieldID thisTar = new FieldID(oneTar);
				if (valid4Task == null || valid4Task.contains(thisTar)) {
					allTargets.add(thisTar);
					esModelTypeMap.put(thisTar, modeType);
				}
			}
		}
		settings.setGlobalTargetList(allTargets);
		settings.setEsModelTypeMap(esModelTypeMap);
	}

	/**
	 * The ARIMA target list must be built before the order lists and the outlier step, because all
	 * of them look targets up in the ComplexField map that it sets.
	 */
	public void parseArima(ArimaSettings settings, Parameters parms) {
		ParamParser parser = getParamParser(parms);
		if (parser.hasParam("minModelsPerJobs")) {
			// parsePerformanceParameters reads the same key again and sets the same value.
			settings.setMinModelsPerJobs(parser.getInt("minModelsPerJobs"));
		}
		parseTSDPOutput(settings, tsdpOutput);
		parseCommonParameters(settings, parser);
		parsePerformanceParameters(settings, parser);
		parseArimaAndExpertTargetPredictorList(settings, parms, varList);
		parseTargetOrderList(settings, parms);
		parseTFOrderList(settings, parms);
		parseOutlier(settings, parms);
		if (parser.hasParam("estimationMethod"))
			settings.setEstimationType(EstimationMethodType.fromString(parser.getString("estimationMethod")));
		// "isIncludeConst" and "isOutputPredictorLaggedData" are read without a hasParam check,
		// unlike the optional keys around them.
		settings.setIncludedConstant(parser.getBool("isIncludeConst"));
		settings.setOutputPredictorLagData(parser.getBool("isOutputPredictorLaggedData"));

		parseScoreSettings(parms, parser, settings);
		// Output of other fields is turned off here only for univariate builds. Multivariate ARIMA
		// keeps the value from the score parameters.
		if (settings.isUniModel() && null != settings.getScoreSettings())
			settings.getScoreSettings().setOutputOthers(false);
		parseSeasonSettings(parms, parser, settings);
		if (parser.hasParam("isComputePI"))
			settings.setComputePI(parser.getBool("isComputePI"));
		parseInterestingness(settings, parser);
		LOG.debug(settings.toString());
	}

	/**
	 * Re-estimation path for ARIMA. When the container has no ARIMA settings, no field list or
	 * per-target parameters are set, and only the score and season settings are filled.
	 */
	public void parseArima(ArimaSettings settings, Parameters parms, ContainerParser4Reestimate conParser) {
		ParamParser parser = getParamParser(parms);
		parseTSDPOutput(settings, tsdpOutput);
		parseCommonParameters(settings, parser);
		if (conParser.getArimaSetting() != null) {
			// Must run first in this block, since the next three steps look up the ComplexField
			// map that it installs.
			parseReestArimaTargetPredictorList(settings, conParser);
			parseReestTargetOrderList(settings, conParser);
			parseReestTFOrderList(settings, conParser);
			parseReestOutlier(settings, conParser);
			settings.setIncludedConstant(conParser.getArimaSetting().isIncludeConst);
			settings.setOutputPredictorLagData(conParser.getArimaSetting().isOutputLagData);
			settings.setComputePI(conParser.isHasImportance());
		}
		parseScoreSettings(parms, parser, settings, conParser);
		if (null != settings.getScoreSettings())
			settings.getScoreSettings().setOutputOthers(false);
		parseSeasonSettings4Reest(conParser, settings);
	}

	/**
	 * For each target that has a field, builds the predictor parameter list in the order of the
	 * field's predictor include list. Predictors with no stored setting are skipped, so the list
	 * can be shorter than the include list. Stored settings are keyed by FieldID.toString().
	 */
	private void parseReestTFOrderList(ArimaSettings settings, ContainerParser4Reestimate conParser) {
		Map<String, TargetPre> arModels = conParser.getArimaSetting().arModels;
		Map<FieldID, ComplexField> fieldMap = settings.getComplexFieldListMap();
		for (Entry<String, TargetPre> oneTar : arModels.entrySet()) {

			ComplexField field = fieldMap.get(new FieldID(oneTar.getKey()));
			if (null != field) {
				Map<String, ArimaVarParameter> preList = oneTar.getValue().preAndSetting;
				List<ArimaVarParameter> predictorIncludeParameterList = new ArrayList<ArimaVarParameter>();
				for (FieldID onePre : field.getPredictorIncludeList()) {
					if (preList.get(onePre.toString()) != null) {
						predictorIncludeParameterList.add(preList.get(onePre.toString()));
					}
				}

				field.setPredictorIncludeParameters(predictorIncludeParameterList);
			}
		}

	}

	/**
	 * Switches outlier detection to time points only when the container lists outliers. Each
	 * target's points are grouped by outlier type into one OutlierTimePoints per type.
	 */
	private void parseReestOutlier(ArimaSettings settings, ContainerParser4Reestimate conParser) {
		Map<FieldID, ComplexField> fieldMap = settings.getComplexFieldListMap();
		Map<String, OutlierPoints> outlierList = conParser.getArimaSetting().outPointList;
		if (outlierList.size() > 0) {
			settings.setDetectOutlier(OutlierDetectMethod.ETIMEPOINTS);
			for (Entry<String, OutlierPoints> oneTar : outlierList.entrySet()) {
				ComplexField field = fieldMap.get(new FieldID(oneTar.getKey()));
				if (null != field) {
					List<OutlierTimePoints> outlierTimePointList = new ArrayList<OutlierTimePoints>();
					Map<OutlierType, List<Long>> outs = new HashMap<OutlierType, List<Long>>();
					// For example, entries (typeA, 5), (typeB, 9), (typeA, 12) become typeA [5,
					// 12] and typeB [9]. The order of the groups follows HashMap iteration.
					for (OutlierPoint oneOut : oneTar.getValue().outP) {
						List<Long> points = outs.get(oneOut.type);
						if (points == null) {
							points = new ArrayList<Long>();
							outs.put(oneOut.type, points);
						}
						points.add((long) oneOut.point);
					}
					for (Entry<OutlierType, List<Long>> oneType : outs.entrySet()) {
						outlierTimePointList.add(new OutlierTimePoints(oneType.getValue(), oneType.getKey()));
					}

					field.setTargetOutlierTimePointList(outlierTimePointList);
				}
			}
		}
	}

	/**
	 * Assigns each stored ARIMA order parameter to every named target that has a field. Targets
	 * listed under the same key share one parameter instance.
	 */
	private void parseReestTargetOrderList(ArimaSettings settings, ContainerParser4Reestimate conParser) {
		if (conParser.getArimaSetting() != null) {
			Map<ArimaVarParameter, List<String>> tarOrderList = conParser.getArimaSetting().getTargetOrderList();
			Map<FieldID, ComplexField> fileMap = settings.getComplexFieldListMap();
			for (Entry<ArimaVarParameter, List<String>> oneList : tarOrderList.entrySet()) {

				// Entries whose key has a hash code of 0 are skipped, so their targets keep
				// whatever target parameter they already had.
				if (oneList.getKey().hashCode() != 0) {
					for (String oneTar : oneList.getValue()) {
						ComplexField field = fileMap.get(new FieldID(oneTar));
						if (null != field) {
							field.setTargetParameter(oneList.getKey());
						}
					}
				}

			}
		}
	}

	/**
	 * Builds the ComplexField list, field map and global lists for the ARIMA targets in the
	 * container, with the predictors taken as stored. Candidate and exclude lists are null here.
	 */
	private void parseReestArimaTargetPredictorList(ArimaSettings settings, ContainerParser4Reestimate conParser) {
		List<ComplexField> allFieldSettings = new ArrayList<ComplexField>();
		Set<FieldID> allTargets = new HashSet<FieldID>();

		Set<FieldID> valid4Task = null;
		if (settings.isTaskParallelMapper() && settings.getTargetIndexs() != null
				&& settings.getTargetIndexs().size() > 0) {
			valid4Task = new HashSet<FieldID>();
			int numES = conParser.getEsModelTargetList().size();
			IntArray tarIndex = settings.getTargetIndexs();
			for (int i = 0; i < tarIndex.size(); i++) {
				int ind = tarIndex.get(i);
				// ARIMA targets follow the ES targets in the shared index space. With 3 ES
				// targets, index 4 selects ARIMA target 4 - 3 = 1.
				if (ind >= numES) {
					valid4Task.add(new FieldID(conParser.getArimaModelTargetList().get(ind - numES)));
				}
			}
		}

		for (Entry<String, ArrayList<String>> oneTar : conParser.getArimaModel().entrySet()) {
			FieldID target = new FieldID(oneTar.getKey());
			if (valid4Task == null || valid4Task.contains(target)) {
				List<FieldID> predictorList = new ArrayList<FieldID>();
				for (String onePre : oneTar.getValue()) {
					predictorList.add(new FieldID(onePre));
				}
				ComplexField cf = new ComplexField(target, predictorList, null, null);
				allFieldSettings.add(cf);
				allTargets.add(target);
			}
		}

		settings.setFieldList(allFieldSettings);
		Map<FieldID, ComplexField> fieldMap = new HashMap<FieldID, ComplexField>();
		for (int i = 0; i < allFieldSettings.size(); i++) {
			ComplexField field = allFieldSettings.get(i);
			fieldMap.put(field.getTarget(), field);
		}
		settings.setComplexFieldListMap(fieldMap);
		// The global field list is the same list object as the field list, not a copy.
		settings.setGlobalFieldList(allFieldSettings);

		settings.setGlobalTargetList(allTargets);
	}

	/**
	 * Expert runs read the lag, split-output, export and scoring-only options inline instead of
	 * calling parseCommonParameters, so "transformationType" is not read here. The remaining steps
	 * follow the same order as the other builds, from model types and outliers through targets to
	 * score and season settings.
	 */
	public void parseExpert(ExpertSettings settings, Parameters parms) {
		ParamParser parser = getParamParser(parms);
		parseTSDPOutput(settings, tsdpOutput);

		if (parser.hasParam("maxNumLags")) {
			int maxLags = parser.getInt("maxNumLags");
			// Caps the lag count at the series length. With 40 time points and "maxNumLags" 60, a
			// warning is sent and 60 becomes 40.
			if (settings.getNumOfTimePoints() < maxLags) {
				ACMessageService msg = settings.getMessageService();
				sendWarningMessage(msg, Messages.INVALID_MAXNUMLAGS, "it is less than length of series");
				maxLags = settings.getNumOfTimePoints();
			}
			settings.setMaximumLags(maxLags);
		}

		if (parser.hasParam("splitStatsOutput"))
			settings.setSplitStatsOutput(parser.getString("splitStatsOutput"));

		if (settings.getSplitFieldIndex().length > 0) {
			if (parser.hasParam("isExportModels4Split"))
				settings.setExportModels(parser.getBool("isExportModels4Split"));
		} else {
			if (parser.hasParam("isExportModels4NoSplit"))
				settings.setExportModels(parser.getBool("isExportModels4NoSplit"));
		}

		if (parser.hasParam("isBuildScoringModelOnly"))
			settings.setBuildScoringModelOnly(parser.getBool("isBuildScoringModelOnly"));

		// When no model type list is given, a default ES-plus-Arima list is written back into
		// parms.
		parseExpertType(settings, parms);

		parseOutlier(settings, parms);
		parseExpertESModes(settings, parms);

		if (parser.hasParam("esOutlierThreshold")) {
			double threshold = parser.getDouble("esOutlierThreshold");
			settings.setOutlieThreshold(threshold);
		}

		if (parser.hasParam("esOutlierTopNumber")) {
			int topN = parser.getInt("esOutlierTopNumber");
			settings.setOutliersTopN(topN);
		}

		parsePerformanceParameters(settings, parser);

		// When only ES or only exhaustive ARIMA is selected, targets are parsed the ES way, with
		// no predictors and no ComplexField objects.
		if (settings.isOnlyES() || settings.isOnlyExaustiveArima()) {
			parseESTargetPredictorList(settings, parms, varList, false);
		} else {
			parseArimaAndExpertTargetPredictorList(settings, parms, varList);
		}

		// The keys from here to "minDiffList" are read without hasParam checks, and
		// "sumT1"/"sumT2" or the individual range lists are read only for the matching search
		// type.
		settings.setIsConsiderSeason(parser.getBool("isConsiderSeason"));
		settings.setMaxOutputModels(parser.getInt("maxOutputModels"));
		settings.setModelSelectCriterion(ModelSelectCriterion.fromString(parser.getString("modelSelectCriterion")));
		settings.setForecastMethod(ForecastMethod.fromString(parser.getString("forecastMethod")));
		settings.setMaxTestingSet(parser.getInt("numOfMaxTestSet"));
		settings.setTestingSet(parser.getInt("numOfTestSet"));
		settings.setExhaustiveArimaType(ExhaustiveArimaType.fromString(parser.getString("searchType")));

		if (settings.getExhaustiveArimaType() == ExhaustiveArimaType.MaxOrders) {
			settings.setMaxOrderT1(parser.getInt("sumT1"));
			settings.setMaxOrderT2(parser.getInt("sumT2"));
		} else {
			settings.setLagsMaxRangeList(parser.getIntList("maxIndividualList"));
			settings.setLagsMinRangeList(parser.getIntList("minIndividualList"));
		}

		settings.setDiffMaxRangeList(parser.getIntList("maxDiffList"));
		settings.setDiffMinRangeList(parser.getIntList("minDiffList"));

		// The lag and difference ranges are validated only when exhaustive ARIMA is among the
		// model types.
		if (settings.getModelTypeList().contains(TSModelType.ExhaustiveArima) && !settings.validateRange()) {
			LOG.debug("lagsRangeList or diffRangeList is invalid");
			throw new ACException(Messages.INVALID_SETTING);
		}

		parseScoreSettings(parms, parser, settings);
		if ((settings.isUniModel() || settings.isOnlyES()) && null != settings.getScoreSettings())
			settings.getScoreSettings().setOutputOthers(false);

		// for the expert model, set maxOutputModels for each metric group
		int topN = settings.getMaxOutputModels();
		Map<String, Integer> metricNum = new HashMap<String, Integer>();
		// get var list and choose metricIndex
		Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
		// The metric code is the last entry of each FieldID's code array, after the split and
		// dimension codes.
		int metricIndex = settings.getDimMetricFieldIndex().length - 1;
		for (FieldID oneTarget : settings.getGlobalTargetList()) {
			String oneValue = metricVar.getEncoder().decode(oneTarget.getDimMetricValue()[metricIndex]).toString();
			if (metricNum.get(oneValue) == null) {
				metricNum.put(oneValue, topN);
			}
		}
		settings.getScoreSettings().setMetricNum(metricNum);

		// The mining model result flag is read only when more than one output model is kept per
		// metric.
		if (settings.getMaxOutputModels() > 1 && parser.hasParam("outputMiningModelsResult"))
			settings.getScoreSettings().setOutputMiningMOdelsResult(parser.getBool("outputMiningModelsResult"));
		parseSeasonSettings(parms, parser, settings);

		settings.setWeightType(WeightType.fromString(parser.getString("weightType")));
		settings.setSignificantLevel(parser.getDouble("significantLevel"));
		if (parser.hasParam("isComputePI"))
			settings.setComputePI(parser.getBool("isComputePI"));
		settings.setOutputPredictorLagData(parser.getBool("isOutputPredictorLaggedData"));
		LOG.debug(settings.toString());
	}

	/**
	 * Non-re-estimation form: the forecast settings are parsed with the build-time flag set to
	 * true, and metric names come from the global target list.
	 */
	public void parseScoreSettings(Parameters parameters, ParamParser parser, Settings settings) {
		parseScoreSettings(parameters, parser, settings, null);
	}

	/**
	 * Fills the score settings held by the build settings. Fit, forecast and common options come
	 * from the parameters first. Split builds then force all fit and forecast outputs on. Metric
	 * names and field layout are added last.
	 */
	public void parseScoreSettings(Parameters parameters, ParamParser parser, Settings settings,
			ContainerParser4Reestimate conParser) {
		TSScoreSettings scoreSettings = settings.getScoreSettings();
		TSScoreParameterParser.parseFitSettings(parameters, parser, scoreSettings);
		TSScoreParameterParser.parseForecastSettings(parameters, parser, scoreSettings, (null == conParser));
		TSScoreParameterParser.parseCommonSettings(parameters, parser, scoreSettings);
		// With split fields present, the fit, fit interval, fit residual, forecast and forecast
		// interval flags are set to true whatever the parameters say.
		if (settings.getSplitFieldIndex().length > 0) {
			scoreSettings.setFit(true);
			scoreSettings.setFitInterval(true);
			scoreSettings.setFitResidual(true);
			scoreSettings.setForecast(true);
			scoreSettings.setForecastInterval(true);
		}
		Set<String> metricList = new HashSet<String>();
		Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
		Encoder encoder = metricVar.getEncoder();
		Set<FieldID> targets = new HashSet<FieldID>();
		// In re-estimation the metric names come from both the ES and ARIMA target name lists in
		// the container. Otherwise they come from the global target list.
		if (conParser != null) {

			if (conParser.getEsModelTargetList() != null) {
				for (String one : conParser.getEsModelTargetList())
					targets.add(new FieldID(one));
			}
			if (conParser.getArimaModelTargetList() != null) {
				for (String one : conParser.getArimaModelTargetList())
					targets.add(new FieldID(one));
			}
		} else {
			targets = settings.getGlobalTargetList();
		}
		for (FieldID target : targets) {
			int[] dimMetricVal = target.getDimMetricValue();
			// The last code in each FieldID is the metric, and it is decoded back to its display
			// string.
			metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString());
		}
		// The metric value list is replaced only when at least one metric was found. Its order
		// follows HashSet iteration.
		if (metricList.size() > 0) {
			scoreSettings.setMetricValueList(new ArrayList<String>(metricList));
		}
		scoreSettings.setMetricField(tsdpOutput.getMetricField());
		scoreSettings.setValueField(tsdpOutput.getValueField());
		scoreSettings.setValuesFieldIndex(settings.getValuesFieldIndex());
		scoreSettings.setNumOfTimePoints(settings.getNumOfTimePoints());
		scoreSettings.setDimMetricFieldIndex(settings.getSplitFieldIndex(), settings.getDimFieldIndex(),
				settings.getMetricFieldIndex());
		scoreSettings.setDataEncoded(settings.isDataEncoded());
	}

	/**
	 * With two or more seasons, the first is the period and the second is the second season
	 * length; any others are ignored. One season sets only the period. For example, [12, 4] gives
	 * period 12 and second length 4, while [12, 12] throws.
	 */
	public void parseSeasonSettings(Parameters parameters, ParamParser parser, Settings settings) {
		if (parser.hasParam("seasons")) {
			List<Integer> seasons = getListInteger(parameters.getParameter("seasons").getValue());
			if (seasons.size() >= 2) {
				settings.setPeriod(seasons.get(0));
				settings.setSecondSeasonLenth(seasons.get(1));
				if (settings.getPeriod() == settings.getSecondSeasonLenth())
					throw new ACException(Messages.INVALID_SEASONAL_LENGTH);
			} else if (seasons.size() == 1) {
				settings.setPeriod(seasons.get(0));
			}
		} else {
			// With no "seasons" parameter, the period already taken from the data-prep output is
			// written back as a one-element list. This needs parameters to be a MutableParameters,
			// or the cast fails.
			IntParamValue[] paramIter = { new IntParamValue(settings.getPeriod()) };
			ListParamValue seasons = new ListParamValue(paramIter);
			Parameter seasonList = new Parameter("seasons", seasons);
			((MutableParameters) parameters).setParameter(seasonList);
		}
	}

	/**
	 * The container's season array must hold at least two entries. Both values are cast to int,
	 * which drops any fraction.
	 */
	public void parseSeasonSettings4Reest(ContainerParser4Reestimate conParser, Settings settings) {
		settings.setPeriod((int) conParser.getSeasons()[0]);
		settings.setSecondSeasonLenth((int) conParser.getSeasons()[1]);
	}

	/**
	 * A non-empty "expertModelTypeList" replaces the model types in the settings, and an empty
	 * list leaves the existing ones. When the key is absent, ES and Arima are written into parms
	 * as the default list, and the settings list is not changed here.
	 */
	private void parseExpertType(ExpertSettings settings, Parameters parms) {
		if (null != settings && null != parms && null != parms.getParameter("expertModelTypeList")) {
			Parameter expertTypeList = parms.getParameter("expertModelTypeList");
			ListParamValue expertTypeValue = (ListParamValue) expertTypeList.getValue();
			List<String> types = getListStringValue(expertTypeValue);
			if (types.size() > 0) {
				settings.clearModelTypeList();
				for (int i = 0; i < types.size(); i++) {
					settings.addModelType(types.get(i));
				}
			}
		} else if (null != settings && null != parms && null == parms.getParameter("expertModelTypeList")) {
			StringParamValue[] paramIter = { new StringParamValue(TSModelType.ES.toString()),
					new StringParamValue(TSModelType.Arima.toString()) };
			ListParamValue types = new ListParamValue(paramIter);
			Parameter typeList = new Parameter("expertModelTypeList", types);
			((MutableParameters) parms).setParameter(typeList);
		}

	}

	/**
	 * Reads "targetOutlierTimePoints" and gives each named target a list of outlier time point
	 * groups. Points can come from raw indexes, standard time values or cyclic tuples, and all
	 * three are merged without duplicates by addPoints.
	 */
	private void parseOutlierTimePoint(Settings settings, Parameters parms) {
		if (null != settings && null != parms && null != parms.getParameter("targetOutlierTimePoints")) {
			List<FieldID> allTargetListInOutlierTimePoint = new ArrayList<FieldID>();
			List<FieldID> dupTargetListInOutlierTimePoint = new ArrayList<FieldID>();

			Parameter targetOutlierList = parms.getParameter("targetOutlierTimePoints");
			ListParamValue targetOutlierListParamValue = (ListParamValue) targetOutlierList.getValue();
			for (ParamValue paramValue : targetOutlierListParamValue) {
				int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
				int[] splitFieldIndex = settings.getSplitFieldIndex();
				ACMessageService msg = settings.getMessageService();
				// Wildcards in the target list are expanded, so one entry can name many series.
				List<FieldID> targetList = parseFieldIDList((StructParamValue) paramValue, "targetList", varList,
						dimMetricFieldIndex, splitFieldIndex, true, msg);
				Parameter outlierTimePoints = ((StructParamValue) paramValue).get("outlierTimePoints");
				// parse time point field
				if (null != outlierTimePoints) {
					List<OutlierTimePoints> outlierTimePointList = new ArrayList<OutlierTimePoints>();
					ListParamValue outlierParamValue = (ListParamValue) outlierTimePoints.getValue();
					for (ParamValue paramValue1 : outlierParamValue) {
						List<Long> points = new ArrayList<Long>();
						List<Long> duplicatePoints = new ArrayList<Long>();
						Parameter param = ((StructParamValue) paramValue1).get("timePoints");
						if (param != null) {
							List<Integer> fieldList = getListInteger(param.getValue());
							for (Integer field : fieldList) {
								// Raw "timePoints" values are taken as series indexes directly,
								// with no conversion.
								addPoints(points, duplicatePoints, Long.valueOf(field));
							}
						}

						DateTimeConvertor convertor = tsdpOutput.getDateTimeConvertor();
						ConvertorSettings convertorSettings = convertor.getConvertorSettings();
						CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());

						param = ((StructParamValue) paramValue1).get("stdTimePoints");
						if (param != null) {
							List<Integer> fieldList = getListInteger(param.getValue());
							for (Integer field : fieldList) {
								// A standard time value is mapped to a series index. -1 means the
								// time does not fall on the series, so it is logged and dropped.
								long timeInx = convertor.mapTime2Index(Long.valueOf(field));
								if (-1 != timeInx)
									addPoints(points, duplicatePoints, timeInx);
								else
									LOG.warn("Invalid " + field.toString() + " in" + "stdTimePoints");
							}
						}

						param = ((StructParamValue) paramValue1).get("nonStdTimePoints");
						if (param != null) {
							List<List<Integer>> fieldList = getListListIntValue(param.getValue());
							for (List<Integer> field : fieldList) {
								// Each cyclic tuple is first turned into one time value and then
								// mapped to an index like a standard time. Failures at either
								// stage are logged and the tuple is skipped.
								Long time = encodeCyclicTime("nonStdTimePoints", field, cyclicEncoder, convertorSettings);
								if (null != time) {
									long timeInx = convertor.mapTime2Index(Long.valueOf(time));
									if (-1 != timeInx)
										addPoints(points, duplicatePoints, timeInx);
									else
										LOG.warn("Invalid " + time.toString() + " after encodeCyclicTime");
								} else
									LOG.warn("encodeCyclicTime fail");
							}
						}
						// set outlier type
						param = ((StructParamValue) paramValue1).get("outlierType");
						// A group is kept only when it names an outlier type and has at least one
						// point. A group with points but no type is discarded.
						if (param != null) {
							if (points.size() > 0) {
								outlierTimePointList.add(new OutlierTimePoints(points, OutlierType.fromString(
										(String) ((StringParamValue) param.getValue()).getValue())));
							}
						}
					}

					Map<FieldID, ComplexField> fieldListMap = settings.getComplexFieldListMap();
					// All targets in one entry share the same outlierTimePointList instance. When
					// a later entry names a target again, the first assignment is kept and the
					// target is added to the duplicate list once.
					for (int j = 0; j < targetList.size(); j++) {
						ComplexField field = fieldListMap.get(targetList.get(j));
						if (null != field && field.getTarget().equals(targetList.get(j))) {
							if (allTargetListInOutlierTimePoint.contains(targetList.get(j))) {
								if (!dupTargetListInOutlierTimePoint.contains(targetList.get(j)))
									dupTargetListInOutlierTimePoint.add(targetList.get(j));
							} else {
								field.setTargetOutlierTimePointList(outlierTimePointList);
								allTargetListInOutlierTimePoint.add(targetList.get(j));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Keeps the first occurrence of each point in order and records each repeated point once. For
	 * example, adding 3, 5, 3, 3 gives points [3, 5] and duplicates [3].
	 */
	public void addPoints(List<Long> points, List<Long> duplicatePoints, Long point) {
		if (points.contains(point)) {
			if (!duplicatePoints.contains(point))
				duplicatePoints.add(point);
		} else
			points.add(point);
	}

	/**
	 * Returns null for a null or empty tuple, for a tuple whose length differs from
	 * getRemainedCyclics, or when the encoder returns a missing value. Otherwise the encoded
	 * double is truncated to a long.
	 */
	public static Long encodeCyclicTime(String timeParamName, List<Integer> timeList, CyclicsEncoder cyclicEncoder,
			ConvertorSettings convertorSettings) {
		Long result = null;
		if (timeList == null || timeList.isEmpty()) {
			return result;
		}

		List<CyclicValidRange> cyclicRangeList = convertorSettings.getCyclicRangeList();
		if (null != cyclicRangeList && timeList.size() == convertorSettings.getRemainedCyclics()) {

			double[] cyclicValues = null;
			// A tuple shorter than the cyclic range list is padded with each remaining range's
			// minimum. With three ranges and input [2, 14], the encoder receives [2, 14, min of
			// range 3].
			if (timeList.size() < cyclicRangeList.size()) {
				cyclicValues = new double[cyclicRangeList.size()];
				for (int i = 0; i < timeList.size(); i++) {
					cyclicValues[i] = timeList.get(i);
				}
				for (int i = timeList.size(); i < cyclicValues.length; i++) {
					cyclicValues[i] = cyclicRangeList.get(i).getMin();
				}
			} else {
				cyclicValues = toDoubleArray(timeList);
			}

			double dVal = cyclicEncoder.encode(cyclicValues);
			if (!MissingValue.isMissing(dVal))
				result = (long) dVal;
		}

		return result;
	}

	/**
	 * Widens each Integer to a double in the same order.
	 */
	private static double[] toDoubleArray(List<Integer> intList) {
		double[] result = new double[intList.size()];
		for (int i = 0; i < intList.size(); i++) {
			result[i] = intList.get(i);
		}
		return result;
	}

	/**
	 * For each "targetOrderList" entry, builds a new ARIMA order parameter for every listed target
	 * that has a field, with a delay of 0. Non-seasonal and seasonal orders fill fixed three-slot
	 * arrays.
	 */
	private void parseTargetOrderList(ArimaSettings settings, Parameters parms) {
		if (null != settings && null != parms && null != parms.getParameter("targetOrderList")) {

			Parameter orderList = parms.getParameter("targetOrderList");
			ListParamValue orderParamValue = (ListParamValue) orderList.getValue();
			for (ParamValue paramValue : orderParamValue) {
				int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
				int[] splitFieldIndex = settings.getSplitFieldIndex();
				ACMessageService msg = settings.getMessageService();
				List<FieldID> seriestList = parseFieldIDList((StructParamValue) paramValue, "targetList", varList,
						dimMetricFieldIndex, splitFieldIndex, true, msg);

				List<Integer> noSeason = new ArrayList<Integer>(3);
				List<Integer> season = new ArrayList<Integer>(3);
				List<Integer> secondSeason = null;

				TSFunctionType funcType = TSFunctionType.kNone;

				Parameter param = ((StructParamValue) paramValue).get("noSeasonal");
				if (param != null) {
					noSeason = getListInteger(param.getValue());
				}

				param = ((StructParamValue) paramValue).get("seasonal");
				if (param != null) {
					season = getListInteger(param.getValue());
				}

				param = ((StructParamValue) paramValue).get("secondSeasonal");
				if (param != null) {
					secondSeason = getListInteger(param.getValue());
				}

				param = ((StructParamValue) paramValue).get("transformationType");
				if (param != null) {
					funcType = TSFunctionType.fromString((String) ((StringParamValue) param.getValue()).getValue());
				}

				// Missing trailing orders stay 0. For example, noSeasonal [1, 1] becomes {1, 1,
				// 0}. These arrays hold at most three values. The second-season array keeps its
				// own length, or is null when that key is absent.
				int[] intNoSeason = new int[3];
				int[] intSeason = new int[3];
				for (int i = 0; i < noSeason.size(); i++)
					intNoSeason[i] = noSeason.get(i).intValue();
				for (int i = 0; i < season.size(); i++)
					intSeason[i] = season.get(i).intValue();

				int intSecondSeason[] = null;
				if (secondSeason != null) {
					intSecondSeason = ACUtils.toArray(secondSeason);
				}

				Map<FieldID, ComplexField> fileMap = settings.getComplexFieldListMap();
				for (int i = 0; i < seriestList.size(); i++) {
					ComplexField field = fileMap.get(seriestList.get(i));
					if (null != field) {
						// Every target in the entry gets its own ArimaVarParameter, but they all
						// share the same order arrays.
						field.setTargetParameter(new ArimaVarParameter(intNoSeason, intSeason, intSecondSeason,
								funcType, 0));
					}
				}
			}
		}
	}

	/**
	 * For each "TFOrderList" entry, sets the transfer-function orders, transformation and delay
	 * for the listed predictors of each listed target. The field's predictor parameter list must
	 * already hold one slot per non-target predictor, because slots are replaced with set(k).
	 */
	private void parseTFOrderList(ArimaSettings settings, Parameters parms) {
		if (null != settings && null != parms && null != parms.getParameter("TFOrderList")) {

			Parameter orderList = parms.getParameter("TFOrderList");
			ListParamValue orderParamValue = (ListParamValue) orderList.getValue();
			for (ParamValue paramValue : orderParamValue) {
				int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
				int[] splitFieldIndex = settings.getSplitFieldIndex();
				ACMessageService msg = settings.getMessageService();
				List<FieldID> targetList = parseFieldIDList((StructParamValue) paramValue, "targetList", varList,
						dimMetricFieldIndex, splitFieldIndex, true, msg);
				List<FieldID> predictorList = parseFieldIDList((StructParamValue) paramValue, "predictorList", varList,
						dimMetricFieldIndex, splitFieldIndex, true, msg);

				List<Integer> noSeason = new ArrayList<Integer>(3);
				List<Integer> season = new ArrayList<Integer>(3);
				TSFunctionType funcType = TSFunctionType.kNone;
				int delay = 0;

				Parameter param = ((StructParamValue) paramValue).get("noSeasonal");
				if (param != null) {
					noSeason = getListInteger(param.getValue());
				}

				param = ((StructParamValue) paramValue).get("seasonal");
				if (param != null) {
					season = getListInteger(param.getValue());
				}

				param = ((StructParamValue) paramValue).get("transformationType");
				if (param != null) {
					funcType = TSFunctionType.fromString((String) ((StringParamValue) param.getValue()).getValue());
				}

				param = ((StructParamValue) paramValue).get("delay");
				if (param != null) {
					// "delay" is stored as a Long inside an IntParamValue and narrowed to int.
					delay = ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
				}

				int[] intNoSeason = new int[3];
				int[] intSeason = new int[3];
				for (int i = 0; i < noSeason.size(); i++)
					intNoSeason[i] = noSeason.get(i).intValue();
				for (int i = 0; i < season.size(); i++)
					intSeason[i] = season.get(i).intValue();

				Map<FieldID, ComplexField> fieldMap = settings.getComplexFieldListMap();
				Set<FieldID> predictorSet = new HashSet<FieldID>();

				for (int i = 0; i < predictorList.size(); i++) {
					predictorSet.add(predictorList.get(i));
				}
				for (int i = 0; i < targetList.size(); i++) {
					ComplexField field = fieldMap.get(targetList.get(i));
					if (null != field) {
						List<FieldID> predictorIncludeList = null;
						// When the predictors were given as a full wildcard, positions are counted
						// over all fields. Otherwise they are counted over the explicit include
						// list.
						if (field.isPredictorIsAll()) {
							predictorIncludeList = field.getAllFields();
						} else {
							predictorIncludeList = field.getPredictorIncludeList();
						}
						// k counts only predictors other than the target itself. For example, with
						// include list [T, A, B], target T and predictor set {B}, A moves k to 1
						// and B replaces slot 1.
						int k = 0;
						List<ArimaVarParameter> predictorIncludeParameterList = field
								.getPredictorIncludeParameterList();
						for (int j = 0; j < predictorIncludeList.size(); j++) {
							if (!predictorIncludeList.get(j).equals(field.getTarget())) {
								if (predictorSet.contains(predictorIncludeList.get(j))) {

									predictorIncludeParameterList.set(k, new ArimaVarParameter(intNoSeason, intSeason,
											funcType, delay));
								}
								k++;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the required "outlierDetectMethod". Automatic detection can replace the outlier type
	 * list, and time point detection delegates to parseOutlierTimePoint, which needs the
	 * ComplexField map to be set already for any target to receive points.
	 */
	private void parseOutlier(Settings settings, Parameters parms) {
		ParamParser parser = getParamParser(parms);
		settings.setDetectOutlier(OutlierDetectMethod.fromString(parser.getString("outlierDetectMethod")));
		if (settings.getDetectOutlier() == OutlierDetectMethod.EAUTO) {
			if (parser.hasParam("outlierTypeList")) {
				List<String> outliers = parser.getStringList("outlierTypeList");
				if (null != outliers) {
					settings.clearOutliers();
					for (String outlier : outliers) {
						// "additivePatch" is not parsed as an outlier type. It sets a separate
						// flag, so a list holding only "additivePatch" leaves the cleared type
						// list empty.
						if (outlier.equals("additivePatch")) {
							settings.setOutlierAdditivePatch(true);
							continue;
						}
						settings.addOutlierType(OutlierType.fromString(outlier));
					}
				}
			}
		} else if (settings.getDetectOutlier() == OutlierDetectMethod.ETIMEPOINTS) {
			parseOutlierTimePoint(settings, parms);
		}

	}

	/**
	 * The expert ES model list is replaced only when "expertEsModelList" is present and non-null.
	 */
	private void parseExpertESModes(Settings settings, Parameters parms) {
		ParamParser parser = getParamParser(parms);
		if (parser.hasParam("expertEsModelList")) {
			List<String> esModels = parser.getStringList("expertEsModelList");
			if (null != esModels) {
				settings.clearExpertESModels();
				for (String model : esModels)
					settings.addESModel(ESModelType.fromString(model));
			}
		}
	}

	private void parseESModelType(ESSettings settings, Parameters parms) {
		if (null != settings && null != parms) {
			settings.setEsModelType(getESModelType(parms));
		}
	}

	/**
	 * Defaults to simple ES. A missing trend or season member leaves that type null, and
	 * getESModelType then falls back to simple. The second-season type is passed on so that
	 * double-season models can be chosen.
	 */
	private ESModelType getESModelType(Parameters parms) {
		ESModelType modelType = ESModelType.kESSimple;
		if (null != parms && parms.getParameter("esModelType") != null) {
			TrendSeasonType trendType = null;
			TrendSeasonType seasonType = null;
			TrendSeasonType secondSeasonType = null;

			StructParamValue esModelType = getStructParameterValue(parms, "esModelType");
			if (null != esModelType) {
				if (esModelType.get("trendType") != null)
					trendType = TrendSeasonType
							.fromString(getStringValue(esModelType, "trendType", "esModelType"));
				if (esModelType.get("seasonType") != null)
					seasonType = TrendSeasonType
							.fromString(getStringValue(esModelType, "seasonType", "esModelType"));
				if (esModelType.get("secondSeasonType") != null)
					secondSeasonType = TrendSeasonType
							.fromString(getStringValue(esModelType, "secondSeasonType", "esModelType"));
				modelType = getESModelType(trendType, seasonType, secondSeasonType);
			}
		}
		return modelType;
	}

	/**
	 * Reads the per-entry "esModelType4Reest" struct, which has no second season, so double-season
	 * types are never chosen here.
	 */
	private ESModelType getESModelType4Reest(StructParamValue paramValue) {
		ESModelType modelType = ESModelType.kESSimple;
		if (null != paramValue) {
			Parameter param4Reest = paramValue.get("esModelType4Reest");
			if (param4Reest != null) {
				TrendSeasonType trendType = null;
				TrendSeasonType seasonType = null;
				StructParamValue esModelType = (StructParamValue) param4Reest.getValueAs(StructParamValue.class);
				if (null != esModelType) {
					if (esModelType.get("trendType") != null)
						trendType = TrendSeasonType
								.fromString(getStringValue(esModelType, "trendType", "esModelType"));
					if (esModelType.get("seasonType") != null)
						seasonType = TrendSeasonType
								.fromString(getStringValue(esModelType, "seasonType", "esModelType"));
					modelType = getESModelType(trendType, seasonType);
				}
			}

		}
		return modelType;
	}

	private ESModelType getESModelType(TrendSeasonType trendType, TrendSeasonType seasonType) {
		return getESModelType(trendType, seasonType, TrendSeasonType.none);
	}

	/**
	 * Maps a trend/season pair to an ES model type, defaulting to simple when either is null. The
	 * second season only matters for an additive trend with a matching season type. For example,
	 * additive/additive/additive gives kESATrendDoubleASeason, while
	 * additive/additive/multiplicative stays kESAWinters.
	 */
	private ESModelType getESModelType(TrendSeasonType trendType, TrendSeasonType seasonType,
			TrendSeasonType secondSeasonType) {
		ESModelType modelType = ESModelType.kESSimple;
		if (null == trendType || null == seasonType)
			return modelType;
		switch (trendType) {
		case none:
			if (TrendSeasonType.none == seasonType) {
				modelType = ESModelType.kESSimple;
			} else if (TrendSeasonType.additive == seasonType) {
				modelType = ESModelType.kESSeasonal;
			} else if (TrendSeasonType.multiplicative == seasonType) {
				modelType = ESModelType.kESMSeason;
			}
			break;
		case additive:
			if (TrendSeasonType.none == seasonType) {
				modelType = ESModelType.kESHolt;
			} else if (TrendSeasonType.additive == seasonType) {
				modelType = ESModelType.kESAWinters;
				if (TrendSeasonType.additive == secondSeasonType) {
					modelType = ESModelType.kESATrendDoubleASeason;
				}
			} else if (TrendSeasonType.multiplicative == seasonType) {
				modelType = ESModelType.kESMWinters;
				if (TrendSeasonType.multiplicative == secondSeasonType) {
					modelType = ESModelType.kESATrendDoubleMSeason;
				}
			}
			break;
		case damped_additive:
			if (TrendSeasonType.none == seasonType) {
				modelType = ESModelType.kESDamped;
			} else if (TrendSeasonType.additive == seasonType) {
				modelType = ESModelType.kESDampedASeason;
			} else if (TrendSeasonType.multiplicative == seasonType) {
				modelType = ESModelType.kESDampedMSeason;
			}
			break;
		case multiplicative:
			if (TrendSeasonType.none == seasonType) {
				modelType = ESModelType.kESMTrend;
			} else if (TrendSeasonType.additive == seasonType) {
				modelType = ESModelType.kESMTrendASeason;
			} else if (TrendSeasonType.multiplicative == seasonType) {
				modelType = ESModelType.kESMTrendMSeason;
			}
			break;
		// A polynomial-exponential trend gives Brown's model whatever the season types are.
		case polynomial_exponential:
			modelType = ESModelType.kESBrown;
			break;
		}
		return modelType;

	}

	/**
	 * Throws an ACException naming the parameter when it is absent, rather than returning null.
	 */
	private static StructParamValue getStructParameterValue(Parameters parameters, String parameterName) {
		Parameter param = parameters.getParameter(parameterName);
		if (param == null)
			throw new ACException("MISSING_SETTING", Messages.X_MISSING, parameterName);
		StructParamValue paramValue = param.getValueAs(StructParamValue.class);
		return paramValue;
	}

	/**
	 * Returns null when the struct has no member with that name. parentName is passed by callers
	 * but not read.
	 */
	private static String getStringValue(StructParamValue structParamVal, String parameterName, String parentName) {
		Parameter param = structParamVal.get(parameterName);
		if (param != null) {
			StringParamValue paramVal = param.getValueAs(StringParamValue.class);
			return (String) paramVal.getValue();
		}
		return null;
	}

	/**
	 * Every parse step gets its parser through this one wrapper around ParamParser.getParser.
	 */
	private ParamParser getParamParser(Parameters parms) {
		return ParamParser.getParser(parms);
	}

	/**
	 * Copies the series layout from the data-prep output into the settings and checks it. There
	 * must be at least one series. Metric, split, dimension and value fields must all resolve.
	 * Split and dimension lists must have no duplicates and must not contain the metric. Each
	 * series must have at least two time points.
	 */
	public void parseTSDPOutput(Settings settings, TSDPOutput tsdpOutput) {
		settings.setDataEncoded(tsdpOutput.getEncodeFlag());
		settings.setPeriod(tsdpOutput.getPeriod());

		String valueFieldName = tsdpOutput.getValueField();
		String metricFieldName = tsdpOutput.getMetricField();
		List<String> splitFieldNameList = tsdpOutput.getSplitFieldList();
		List<String> dimFieldNameList = tsdpOutput.getDimFields();
		int numOfSeries = tsdpOutput.getNumberOfSeries();
		if (numOfSeries < 1) {
			throw new ACException(Messages.INVALID_NUMBER_OF_TIME_SERIES);
		}
		settings.setNumOfSeries(numOfSeries);

		int metricIndex = TSUtils.getVarIndex(varList, metricFieldName);
		if (metricIndex == -1) {
			LOG.debug(varList.toString());
			LOG.debug("metricField:" + metricFieldName);
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		int[] splitFieldIndexList = TSUtils.getVarIndex(varList, splitFieldNameList);
		int[] dimFieldIndexList = TSUtils.getVarIndex(varList, dimFieldNameList);

		if (TSUtils.hasDuplicate(splitFieldIndexList))
			throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		if (TSUtils.hasDuplicate(dimFieldIndexList))
			throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		for (int i : splitFieldIndexList) {
			if (i == -1)
				throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		}
		for (int i : dimFieldIndexList) {
			if (i == -1)
				throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		}
		if (ArrayUtils.indexOf(splitFieldIndexList, metricIndex) >= 0
				|| ArrayUtils.indexOf(dimFieldIndexList, metricIndex) >= 0)
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);

		// The split, dimension and metric indexes are stored together. FieldID code arrays follow
		// the same order, which is why the metric is read from their last position.
		settings.setDimMetricFieldIndex(splitFieldIndexList, dimFieldIndexList, metricIndex);

		int valueFieldIndex = TSUtils.getVarIndex(varList, valueFieldName);
		if (valueFieldIndex == -1) {
			LOG.debug(varList.toString());
			LOG.debug("valueFieldName:" + valueFieldName);
			throw new ACException(Messages.INVALID_VALUE_FIELD_SETTING);
		}
		settings.setValuesFieldIndex(valueFieldIndex);

		// The time point count is the element count of the value field's list variable.
		int numberOfTimePoints = TSUtils.getListVariableElementCount(varList, valueFieldIndex);
		if (numberOfTimePoints < 2) {
			throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
		}
		settings.setNumOfTimePoints(numberOfTimePoints);

		DateTimeConvertor dtConvertor = tsdpOutput.getDateTimeConvertor();
		settings.setTimeInterval(dtConvertor.getConvertorSettings().getTimeInterval());
		settings.setOriginDataTimeField(tsdpOutput.getOriginDataTimeField());
		settings.setTimeFormat(tsdpOutput.getDateTimeStorage());
		settings.setDateTimeConvertor(dtConvertor);
		settings.setDateTimeConvertorMap(tsdpOutput.getSplitDateTimeConvertors());
		ConvertorSettings convertorSettings = dtConvertor.getConvertorSettings();
		// Marks the time axis as standard when the convertor's interval is a standard date-time
		// interval.
		settings.setStdTime(TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()));
	}

	/**
	 * Shared options for ES and ARIMA builds. "maxNumLags" is capped at the series length with a
	 * warning; for example, 60 lags on 40 points becomes 40. The export flag is read from the
	 * split or no-split key, depending on whether split fields exist.
	 */
	public void parseCommonParameters(Settings settings, ParamParser parser) {
		if (parser.hasParam("transformationType")) {
			settings.setFuncType(TSFunctionType.fromString(parser.getString("transformationType")));
		}

		if (parser.hasParam("maxNumLags")) {
			int maxLags = parser.getInt("maxNumLags");
			if (settings.getNumOfTimePoints() < maxLags) {
				ACMessageService msg = settings.getMessageService();
				sendWarningMessage(msg, Messages.INVALID_MAXNUMLAGS, "it is less than length of series");
				maxLags = settings.getNumOfTimePoints();
			}
			settings.setMaximumLags(maxLags);
		}

		if (parser.hasParam("splitStatsOutput"))
			settings.setSplitStatsOutput(parser.getString("splitStatsOutput"));

		if (settings.getSplitFieldIndex().length > 0) {
			if (parser.hasParam("isExportModels4Split"))
				settings.setExportModels(parser.getBool("isExportModels4Split"));
		} else {
			if (parser.hasParam("isExportModels4NoSplit"))
				settings.setExportModels(parser.getBool("isExportModels4NoSplit"));
		}

		if (parser.hasParam("isBuildScoringModelOnly"))
			settings.setBuildScoringModelOnly(parser.getBool("isBuildScoringModelOnly"));
	}

	/**
	 * Sizes jobs by memory. Each series takes numOfTimePoints × 8 bytes, counted in MB, and the
	 * job limit is the memory budget divided by that. For example, 1024 points is 0.0078125 MB per
	 * series, so "maxMemoryPerJobs" 100 allows 12800 models per job.
	 */
	private void parsePerformanceParameters(Settings settings, ParamParser parser) {
		if (parser.hasParam("minModelsPerJobs"))
			settings.setMinModelsPerJobs(parser.getInt("minModelsPerJobs"));

		if (parser.hasParam("maxMemoryPerJobs")) {
			double memorySize = parser.getDouble("maxMemoryPerJobs");
			// Divides safely only after parseTSDPOutput has set at least two time points, so v is
			// never zero here.
			double v = settings.getNumOfTimePoints() * 8.0 / 1024 / 1024;
			settings.setMaxModelsPerJob((int) (memorySize / v));
		}

		parseParallerMode(settings, parser);
	}

	/**
	 * An explicit TASK_PARALLEL or DATA_PARALLEL choice wins. Any other mode, or no mode at all,
	 * compares the total data size in whole MB with the threshold, which defaults to 128.
	 */
	public void parseParallerMode(Settings settings, ParamParser parser) {
		boolean useTaskParallel = false;

		int parallelModeThreshold = 128;
		if (parser.hasParam("parallelModeThreshold")) {
			parallelModeThreshold = parser.getInt("parallelModeThreshold");
		}

		if (parser.hasParam("parallelMode")) {
			ParallelMode parallelMode = ParallelMode.fromString(parser.getString("parallelMode"));
			if (parallelMode.equals(ParallelMode.TASK_PARALLEL))
				useTaskParallel = true;
			else if (parallelMode.equals(ParallelMode.DATA_PARALLEL))
				useTaskParallel = false;
			else {
				// The cast to long before multiplying keeps large point × series counts from
				// overflowing int. For example, 1000 points × 20000 series × 8 bytes is 152 MB
				// after integer division, which is not below 128, so data parallel is used.
				long v = (long) settings.getNumOfTimePoints() * settings.getNumOfSeries() * 8 / 1024 / 1024;
				// use TASK_PARALLEL when the series data (in MB) is below the threshold
				if (v < (parallelModeThreshold)) {
					useTaskParallel = true;
				} else {
					useTaskParallel = false;
				}
			}
		} else {
			long v = (long) settings.getNumOfTimePoints() * settings.getNumOfSeries() * 8 / 1024 / 1024;
			// use TASK_PARALLEL when the series data (in MB) is below the threshold

			if (v < (parallelModeThreshold)) {
				useTaskParallel = true;
			} else {
				useTaskParallel = false;
			}
		}

		settings.setUseTaskParallel(useTaskParallel);
	}

	/**
	 * Collects the set of targets from every "targetPredictorList" entry, which must be present.
	 * Excluded targets are dropped. A target named again keeps its first entry, and a warning is
	 * sent once per repeated target. Throws when no target remains.
	 */
	private void parseESTargetPredictorList(Settings settings, Parameters parms, VarList varList, boolean isReest) {
		Set<FieldID> allTargets = new HashSet<FieldID>();
		Map<FieldID, ESModelType> esModelTypeMap = new HashMap<FieldID, ESModelType>();
		ESModelType modeType = ESModelType.kESSimple;
		ACMessageService msg = settings.getMessageService();
		Parameter fieldSettingParam = parms.getParameter("targetPredictorList");
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int[] splitFieldIndex = settings.getSplitFieldIndex();

		Set<FieldID> duplicatedTarget = new HashSet<FieldID>();

		ListParamValue fieldSettingParamValue = (ListParamValue) fieldSettingParam.getValue();
		for (ParamValue v : fieldSettingParamValue) {
			StructParamValue paramValue = (StructParamValue) v;
			List<FieldID> targetList = parseAllFieldIDList(paramValue, "targetList", varList, dimMetricFieldIndex,
					splitFieldIndex, true, msg);
			List<FieldID> targetExcludeList = parseFieldIDList(paramValue, "targetExcludeList", varList,
					dimMetricFieldIndex, splitFieldIndex, false, msg);
			// In re-estimation each entry supplies its own model type. An entry without one yields
			// simple ES.
			if (isReest) {
				modeType = getESModelType4Reest(paramValue);
			}
			for (FieldID target : targetList) {
				if (!targetExcludeList.contains(target)) {
					if (!allTargets.contains(target) && !duplicatedTarget.contains(target)) {
						allTargets.add(target);
						if (isReest) {
							esModelTypeMap.put(target, modeType);
						}
					} else {
						if (!duplicatedTarget.contains(target)) {
							sendWarningMessage(msg, Messages.TARGET_DUPLICATE,
									TSUtils.getDimMetricFieldValue(varList, target, dimMetricFieldIndex));
							duplicatedTarget.add(target);
						}
					}
				}
			}
		}

		if (allTargets.isEmpty()) {
			throw new ACException(Messages.NO_VALID_TARGET);
		}
		settings.setGlobalTargetList(allTargets);

		if (isReest && settings instanceof ESSettings)
			((ESSettings) settings).setEsModelTypeMap(esModelTypeMap);
	}

	/**
	 * Builds one ComplexField per unique target, from every "targetPredictorList" entry, with that
	 * entry's include, candidate and exclude predictors. Numbers the targets in order of
	 * appearance. For data-parallel runs it cuts the numbering into per-mapper index ranges, and a
	 * task-parallel mapper keeps only its assigned fields. Throws when no target remains.
	 */
	private void parseArimaAndExpertTargetPredictorList(Settings settings, Parameters parms, VarList varList) {
		int targetIndex = -1;
		int beginIndex = 0;
		List<Integer> beginIndexs = new ArrayList<Integer>();
		List<Integer> endIndexs = new ArrayList<Integer>();
		List<ComplexField> allFieldSettings = new ArrayList<ComplexField>();
		Set<FieldID> allTargets = new HashSet<FieldID>();
		ACMessageService msg = settings.getMessageService();
		Parameter fieldSettingParam = parms.getParameter("targetPredictorList");
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

		List<FieldID> predictorList = new ArrayList<FieldID>();
		List<FieldID> predictorExcludeList = new ArrayList<FieldID>();
		List<FieldID> predictorCandidateList = new ArrayList<FieldID>();
		List<FieldID> forecePredictorList = new ArrayList<FieldID>();

		Set<FieldID> duplicatedTarget = new HashSet<FieldID>();

		ListParamValue fieldSettingParamValue = (ListParamValue) fieldSettingParam.getValue();
		int[] splitFieldIndex = settings.getSplitFieldIndex();
		boolean hasSplits = splitFieldIndex != null && splitFieldIndex.length > 0;

		for (ParamValue v : fieldSettingParamValue) {
			StructParamValue paramValue = (StructParamValue) v;
			List<FieldID> targetList = parseAllFieldIDList(paramValue, "targetList", varList, dimMetricFieldIndex,
					splitFieldIndex, true, msg);
			List<FieldID> targetExcludeList = parseFieldIDList(paramValue, "targetExcludeList", varList,
					dimMetricFieldIndex, splitFieldIndex, false, msg);

			// Expert runs take include predictors from "predictorEventList" and candidates from
			// "predictorSeriesList". Other runs use "predictorIncludeList" and have no candidates.
			if (settings.isExpert()) {
				predictorList = parseFieldIDList(paramValue, "predictorEventList", varList, dimMetricFieldIndex,
						splitFieldIndex, false, msg);
			} else {
				predictorList = parseFieldIDList(paramValue, "predictorIncludeList", varList, dimMetricFieldIndex,
						splitFieldIndex, false, msg);
			}

			if (settings.isExpert()) {
				predictorCandidateList = parseFieldIDList(paramValue, "predictorSeriesList", varList,
						dimMetricFieldIndex, splitFieldIndex, false, msg);
				forecePredictorList = parseFieldIDList(paramValue, "predictorForceList", varList, dimMetricFieldIndex,
						splitFieldIndex, true, msg);
			}
			predictorExcludeList = parseFieldIDList(paramValue, "predictorExcludeList", varList, dimMetricFieldIndex,
					splitFieldIndex, false, msg);

			// Overwritten for each entry, so the settings keep the force list of the last entry.
			// Outside expert mode this list stays empty.
			settings.setForcePredSet(new HashSet<FieldID>(forecePredictorList));
			boolean predictorIsAll = false;
			boolean candidateIsAll = false;

			// expand wildcard predictor
			for (int i = 0; i < predictorList.size(); i++) {
				FieldID field = predictorList.get(i);
				if (!field.hasWildcard() || hasSplits) {
					continue;
				}

				if (predictorExcludeList.size() != 0) {
					List<FieldID> allFileds = expandWildcardFieldID(varList, field, dimMetricFieldIndex);
					allFileds.removeAll(predictorExcludeList);
					predictorList = allFileds;
				} else {
					if (settings.getAllFields() == null) {
						List<FieldID> allFileds = expandWildcardFieldID(varList, field, dimMetricFieldIndex);
						settings.setAllFields(allFileds);
					}
					predictorIsAll = true;
				}
				break;
			}

			for (int i = 0; i < predictorCandidateList.size(); i++) {
				FieldID field = predictorCandidateList.get(i);
				if (!field.hasWildcard() || hasSplits) {
					continue;
				}

				if (predictorExcludeList.size() != 0) {
					List<FieldID> allFileds = expandWildcardFieldID(varList, field, dimMetricFieldIndex);
					allFileds.removeAll(predictorExcludeList);
					predictorCandidateList = allFileds;
				} else {
					if (settings.getAllFields() == null) {
						List<FieldID> allFileds = expandWildcardFieldID(varList, field, dimMetricFieldIndex);
						settings.setAllFields(allFileds);
					}
					candidateIsAll = true;
				}
				break;
			}

			// remove exclude
			if (predictorExcludeList.size() != 0) {
				// Lists marked as all fields are left as given, since exclusions cannot be removed
				// from a marker.
				if (!candidateIsAll)
					predictorCandidateList.removeAll(predictorExcludeList);
				if (!predictorIsAll)
					predictorList.removeAll(predictorExcludeList);
			}
			// has Wildcard
			boolean hasWildcardExceptSplits = false;
			// With split fields, the wildcard is recorded only when it falls outside the split
			// positions. Both lists are then expanded and deduplicated, so that each target can
			// later be matched to its own split.
			if (hasSplits) {
				hasWildcardExceptSplits = hasWildcardExceptSplits(predictorList, splitFieldIndex);
				if (!hasWildcardExceptSplits)
					hasWildcardExceptSplits = hasWildcardExceptSplits(predictorCandidateList, splitFieldIndex);

				predictorList = expandAllFieldList(predictorList, dimMetricFieldIndex);
				predictorCandidateList = expandAllFieldList(predictorCandidateList, dimMetricFieldIndex);
			}

			int thisSegmentSize = 0;

			for (FieldID target : targetList) {
				if (!targetExcludeList.contains(target)) {
					if (!allTargets.contains(target) && !duplicatedTarget.contains(target)) {
						if (predictorList.size() > 0 || predictorCandidateList.size() > 0 || candidateIsAll
								|| predictorIsAll) {
							if (settings.isUniModel())
								settings.setUniModel(false);
						}

						// Removing include predictors from the candidate list changes the list
						// shared by every later target of this entry.
						for (int idx = 0; idx < predictorList.size(); idx++) {
							predictorCandidateList.remove(predictorList.get(idx));
						}

						List<FieldID> predictorListTarget = predictorList;
						List<FieldID> predictorCandidateListTarget = predictorCandidateList;
						// Under split fields each target keeps only predictors whose split codes
						// equal its own.
						if (hasSplits) {
							predictorListTarget = filterFieldList(predictorList, splitFieldIndex, target);
							predictorCandidateListTarget = filterFieldList(predictorCandidateList, splitFieldIndex,
									target);
						}
						// The lists are cloned so that later changes to one target's field do not
						// reach another target's field.
						ComplexField cf = new ComplexField(target, cloneFieldList(predictorListTarget),
								cloneFieldList(predictorCandidateListTarget), cloneFieldList(predictorExcludeList));
						targetIndex++;
						cf.setTargetIndex(targetIndex);
						cf.setHasWildcard(hasWildcardExceptSplits);
						cf.setPredictorIsAll(predictorIsAll);
						cf.setCandidateIsAll(candidateIsAll);
						if (predictorIsAll || candidateIsAll) {
							cf.setAllFields(settings.getAllFields());
						}
						allFieldSettings.add(cf);
						allTargets.add(target);
						thisSegmentSize++;
					} else {
						if (!duplicatedTarget.contains(target)) {
							sendWarningMessage(msg, Messages.TARGET_DUPLICATE,
									TSUtils.getDimMetricFieldValue(varList, target, dimMetricFieldIndex));
							duplicatedTarget.add(target);
						}
					}
				}
			}

			// split the targets into per-mapper index ranges
			if (!settings.isUseTaskParallel()) {

				int maxModelsPerJobs = settings.getMaxModelsPerJob();
				if (thisSegmentSize > maxModelsPerJobs) {

					int size = thisSegmentSize / maxModelsPerJobs;
					if ((targetIndex - thisSegmentSize + 1) != beginIndex) {
						beginIndexs.add(beginIndex);
						endIndexs.add(targetIndex - thisSegmentSize);
						beginIndex = targetIndex - thisSegmentSize + 1;
					}

					for (int idx = 0; idx < size; idx++) {
						beginIndexs.add(beginIndex);
						endIndexs.add(beginIndex + maxModelsPerJobs - 1);
						beginIndex += maxModelsPerJobs;
					}

				} else if ((targetIndex - beginIndex + 1) == maxModelsPerJobs) {
					beginIndexs.add(beginIndex);
					endIndexs.add(targetIndex);
					beginIndex = targetIndex + 1;
				} else if ((targetIndex - beginIndex + 1) > maxModelsPerJobs) {
					beginIndexs.add(beginIndex);
					endIndexs.add(targetIndex - thisSegmentSize);
					beginIndex = targetIndex - thisSegmentSize + 1;
				}
			}

		}

		// A task-parallel mapper keeps only its assigned fields. Its indexes are positions in an
		// array built from the target HashSet, whose order follows set iteration, not targetIndex.
		if (settings.isTaskParallelMapper() && null != settings.getTargetIndexs()
				&& settings.getTargetIndexs().size() > 0) {
			Map<FieldID, ComplexField> allFieldSettingsMap = new HashMap<FieldID, ComplexField>(
					allFieldSettings.size());
			for (ComplexField cf : allFieldSettings) {
				allFieldSettingsMap.put(cf.getTarget(), cf);
			}
			IntArray targetIndexs = settings.getTargetIndexs();
			List<ComplexField> cf = new ArrayList<ComplexField>();
			FieldID[] arrayTargets = allTargets.toArray(new FieldID[allTargets.size()]);
			for (int j = 0; j < targetIndexs.size(); j++) {
				cf.add(allFieldSettingsMap.get(arrayTargets[targetIndexs.get(j)]));
			}
			settings.setFieldList(cf);
		} else {

			LOG.debug(allFieldSettings);
			settings.setFieldList(allFieldSettings);
			if (!settings.isUseTaskParallel()) {
				LOG.debug(beginIndexs);
				LOG.debug(endIndexs);
				// Adds the final range when none exists yet or the last one does not end at the
				// final target.
				if ((endIndexs.size() == 0) || (endIndexs.get(endIndexs.size() - 1) != targetIndex)) {
					beginIndexs.add(beginIndex);
					endIndexs.add(targetIndex);
				}
				settings.setMapShareData(new MapperState(toArray(beginIndexs), toArray(endIndexs)));
			}

		}

		List<ComplexField> fieldList = settings.getFieldList();
		Map<FieldID, ComplexField> fieldMap = new HashMap<FieldID, ComplexField>();
		for (int i = 0; i < fieldList.size(); i++) {
			ComplexField field = fieldList.get(i);
			fieldMap.put(field.getTarget(), field);
		}
		// The field map covers only the fields this mapper keeps, while the global field list
		// holds every target.
		settings.setComplexFieldListMap(fieldMap);
		settings.setGlobalFieldList(allFieldSettings);

		if (allTargets.isEmpty()) {
			throw new ACException(Messages.NO_VALID_TARGET);
		}
		settings.setGlobalTargetList(allTargets);
	}

	/**
	 * Returns true when any FieldID has a -1 code in a dimension or metric position. Split
	 * positions are ignored. The break ends only the scan of one FieldID.
	 */
	private boolean hasWildcardExceptSplits(List<FieldID> predictorList, int[] splitFieldIndex) {
		boolean result = false;
		for (FieldID fid : predictorList) {
			for (int i = splitFieldIndex.length; i < fid.getDimMetricValue().length; i++) {
				if (fid.getDimMetricValue()[i] == -1) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Expands wildcard entries and drops duplicates, keeping the first occurrence of each FieldID
	 * in order.
	 */
	private List<FieldID> expandAllFieldList(List<FieldID> predictorList, int[] dimMetricFieldIndex) {
		List<FieldID> result = new ArrayList<>(predictorList.size());
		for (FieldID f : predictorList) {
			if (f.hasWildcard()) {
				List<FieldID> r = expandWildcardFieldID(varList, f, dimMetricFieldIndex);
				for (FieldID field : r) {
					if (!result.contains(field))
						result.add(field);
				}
			} else {
				if (!result.contains(f))
					result.add(f);
			}
		}
		return result;
	}

	/**
	 * Keeps predictors whose leading split codes equal the target's. For example, a target with
	 * split code 2 keeps [2, …] and drops [3, …]. An empty input is returned as the same list
	 * instance.
	 */
	private List<FieldID> filterFieldList(List<FieldID> predictorList, int[] splitFieldIndex, FieldID target) {
		List<FieldID> result = predictorList;
		if (!predictorList.isEmpty()) {
			result = new ArrayList<>(predictorList.size());
			for (FieldID fid : predictorList) {
				boolean bIn = true;
				for (int i = 0; i < splitFieldIndex.length; i++) {
					if (fid.getDimMetricValue()[i] != target.getDimMetricValue()[i]) {
						bIn = false;
						break;
					}
				}
				if (bIn)
					result.add(fid);
			}
		}
		return result;
	}

	/**
	 * Copies every FieldID with its copy constructor into a new list.
	 */
	private static List<FieldID> cloneFieldList(List<FieldID> predictorList) {
		List<FieldID> predictorList2 = new ArrayList<FieldID>(predictorList.size());
		for (FieldID f : predictorList) {
			predictorList2.add(new FieldID(f));
		}
		return predictorList2;
	}

	/**
	 * Parses a list of series, each given as dimension and metric strings. With split fields, an
	 * empty string is put in front for each split, which parseFieldID turns into a -1 wildcard.
	 * For example, ["east", "sales"] with one split becomes ["", "east", "sales"]. Invalid series
	 * are skipped after a warning, and duplicates are removed.
	 */
	private List<FieldID> parseFieldIDList(StructParamValue structParamVal, String parameterName, VarList varList,
			int[] dimMetricField, int[] splitField, boolean expandWildcard, ACMessageService msg) {
		List<FieldID> fieldList = new ArrayList<FieldID>();
		if (structParamVal != null) {
			Parameter param = structParamVal.get(parameterName);
			if (param != null) {
				List<List<String>> stringFieldList = getListListStringValue(param.getValue());
				for (List<String> stringField : stringFieldList) {
					FieldID f = null;
					if (splitField != null && splitField.length > 0) {
						List<String> expandStringField = new ArrayList<>(splitField.length + stringField.size());
						for (int splitFieldIndex : splitField) {
							expandStringField.add("");
						}
						expandStringField.addAll(stringField);
						f = parseFieldID(varList, expandStringField, dimMetricField, msg);
					} else {
						f = parseFieldID(varList, stringField, dimMetricField, msg);
					}
					if (f != null) {
						// With expandWildcard set, a series with a wildcard split position expands
						// to one FieldID for each split value.
						if (expandWildcard && f.hasWildcard()) {
							List<FieldID> r = expandWildcardFieldID(varList, f, dimMetricField);
							for (FieldID field : r) {
								if (!fieldList.contains(field))
									fieldList.add(field);
							}
						} else {
							if (!fieldList.contains(f))
								fieldList.add(f);
						}
					}
				}
			}
		}
		return fieldList;
	}

	/**
	 * Same as parseFieldIDList but without removing duplicates, so a repeated target reaches the
	 * caller's duplicate check and warning.
	 */
	private List<FieldID> parseAllFieldIDList(StructParamValue structParamVal, String parameterName, VarList varList,
											  int[] dimMetricField, int[] splitField, boolean expandWildcard, ACMessageService msg) {
		List<FieldID> fieldList = new ArrayList<FieldID>();
		if (structParamVal != null) {
			Parameter param = structParamVal.get(parameterName);
			if (param != null) {
				List<List<String>> stringFieldList = getListListStringValue(param.getValue());
				for (List<String> stringField : stringFieldList) {
					FieldID f = null;
					if (splitField != null && splitField.length > 0) {
						List<String> expandStringField = new ArrayList<>(splitField.length + stringField.size());
						for (int splitFieldIndex : splitField) {
							expandStringField.add("");
						}
						expandStringField.addAll(stringField);
						f = parseFieldID(varList, expandStringField, dimMetricField, msg);
					} else {
						f = parseFieldID(varList, stringField, dimMetricField, msg);
					}
					if (f != null) {
						if (expandWildcard && f.hasWildcard()) {
							List<FieldID> r = expandWildcardFieldID(varList, f, dimMetricField);
							for (FieldID field : r) {
								fieldList.add(field);
							}
						} else {
								fieldList.add(f);
						}
					}
				}
			}
		}
		return fieldList;
	}

	/**
	 * Unboxes each Integer in order. A null list gives null.
	 */
	private int[] toArray(List<Integer> values) {
		int[] ret = null;
		if (null != values) {
			ret = new int[values.size()];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = values.get(i);
			}
		}
		return ret;
	}

	/**
	 * Turns one series' string codes into a FieldID. The count must match the number of dimension
	 * and metric fields, or a warning is sent and null returned. An empty string becomes the
	 * wildcard code -1. A category the encoder does not know also gives a warning and null.
	 */
	private FieldID parseFieldID(VarList varList, List<String> dimMetricValue, int[] dimMetricFieldIndex,
			ACMessageService msg) {
		if (dimMetricFieldIndex.length != dimMetricValue.size()) {
			sendWarningMessage(msg, Messages.INVALID_SERIES, TSUtils.dimMetricValueToString(dimMetricValue));
			return null;
		}

		FieldID fieldID = null;
		IntArray ids = new IntArray(dimMetricValue.size());

		if (fieldNameEncoded) {
			for (String s : dimMetricValue) {
				ids.add(Integer.parseInt(s));
			}
		} else {
			for (int i = 0; i < dimMetricFieldIndex.length; i++) {
				String s = dimMetricValue.get(i);
				double t = -1; // encoded value of wildcard
				if (s.length() > 0) {
					Variable var = varList.getVar(dimMetricFieldIndex[i]);
					Encoder encoder = var.getEncoder();
					// The string is first converted to the variable's storage type, then encoded
					// as a constant. The resulting double is narrowed to int below.
					t = encoder.encodeConst(VarListHelper.toDataVal(s, var.getStorage()));
					if (MissingValue.isMissing(t)) {
						sendWarningMessage(msg, Messages.INVALID_SERIES, dimMetricValueToString(dimMetricValue));
						return null;
					}
				}
				ids.add((int) t);
			}
		}
		fieldID = new FieldID(ids.toArray());
		return fieldID;
	}

	/**
	 * Joins the values with ", " inside brackets. For example, ["a", "b"] gives "[a, b]", and an
	 * empty list gives "[]".
	 */
	public static String dimMetricValueToString(List<String> dimMetricValue) {
		String result = "[]";
		if (!dimMetricValue.isEmpty()) {
			StringBuilder sb = new StringBuilder("[" + dimMetricValue.get(0));
			for (int i = 1; i < dimMetricValue.size(); i++) {
				sb.append(", ");
				sb.append(dimMetricValue.get(i));
			}
			sb.append("]");
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Same format as dimMetricValueToString, using each DataVal's string form.
	 */
	public static String dimMetricValueToString2(List<DataVal> dimMetricValue) {
		String result = "[]";
		if (!dimMetricValue.isEmpty()) {
			StringBuilder sb = new StringBuilder("[" + dimMetricValue.get(0));
			for (int i = 1; i < dimMetricValue.size(); i++) {
				sb.append(", ");
				sb.append(dimMetricValue.get(i));
			}
			sb.append("]");
			result = sb.toString();
		}
		return result;
	}

	/**
	 * A null value gives an empty list. Each element must itself be a list of strings.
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
	 * A null value gives an empty list. Each element must itself be a list of integers.
	 */
	private static List<List<Integer>> getListListIntValue(ParamValue param) {
		List<List<Integer>> sss = new ArrayList<List<Integer>>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				List<Integer> ss = getListInteger(paramVal);
				sss.add(ss);
			}
		}
		return sss;
	}

	/**
	 * Each element must be a StringParamValue, and null strings are skipped.
	 */
	private static List<String> getListStringValue(ParamValue param) {
		List<String> ss = new ArrayList<String>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {

				String varName = (String) (((StringParamValue) paramVal).getValue());
				if (varName != null) {
					ss.add(varName);
				}
			}
		}
		return ss;
	}

	/**
	 * Elements with a null raw value are skipped. The rest are stored as Long and narrowed to int.
	 */
	private static List<Integer> getListInteger(ParamValue param) {
		List<Integer> ss = new ArrayList<Integer>();
		if (param != null) {
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal) {
				if (paramVal.getRawValue() != null) {
					ss.add((int) ((long) ((IntParamValue) paramVal).getValue()));
				}
			}
		}
		return ss;
	}

	/**
	 * Expands a wildcard FieldID using the largest code that the encoder of each dimension or
	 * metric field allows.
	 */
	public static List<FieldID> expandWildcardFieldID(VarList varList, FieldID wildcardFieldID,
			int[] dimMetricFieldIndex) {
		int[] sizeOfEachDimMetric = getSizeOfEachDimMetric(varList, dimMetricFieldIndex);

		return expandWildcardFieldID(wildcardFieldID, sizeOfEachDimMetric);
	}

	/**
	 * Each entry is the field's category count minus one, and it serves as the highest code the
	 * expansion counts down from.
	 */
	public static int[] getSizeOfEachDimMetric(VarList varList, int[] dimMetricFieldIndex) {
		int[] sizeOfEachDimMetric = new int[dimMetricFieldIndex.length];
		for (int i = 0; i < dimMetricFieldIndex.length; i++) {
			sizeOfEachDimMetric[i] = varList.getVar(dimMetricFieldIndex[i]).getEncoder().getNumOfCategories() - 1;
		}
		return sizeOfEachDimMetric;
	}

	/**
	 * Counts down, like an odometer, through every code combination in the wildcard positions,
	 * while fixed positions are held at 0 in the counter. Each combination is tested against
	 * tmpWildcardField with equals. Matches are inserted at the front, so the result comes out in
	 * ascending order. The caller's size array is changed: fixed positions are set to 0.
	 */
	public static List<FieldID> expandWildcardFieldID(FieldID wildcardFieldID, int[] sizeOfEachDimMetric) {
		int size = sizeOfEachDimMetric.length;
		int[] fixedValues = new int[sizeOfEachDimMetric.length];
		int[] currentValues = new int[sizeOfEachDimMetric.length];

		// in the wildcard field only the fixed positions hold values other than -1
		int[] dimMetricValue = wildcardFieldID.getDimMetricValue();
		for (int i = 0; i < size; i++) {
			fixedValues[i] = dimMetricValue[i];
			if (dimMetricValue[i] != -1) {
				fixedValues[i] = 0;
				sizeOfEachDimMetric[i] = 0;
			}
			currentValues[i] = sizeOfEachDimMetric[i];
		}
		FieldID tmpWildcardField = new FieldID(fixedValues);
		List<FieldID> fieldList = new ArrayList<FieldID>();
		boolean done = false;

		while (!done) {
			FieldID f = new FieldID(currentValues);
			if (tmpWildcardField.equals(f)) {
				// create real field from wildcard field and current values;
				int[] candidateValues = new int[sizeOfEachDimMetric.length];
				for (int i = 0; i < size; i++) {
					candidateValues[i] = currentValues[i];
					if (dimMetricValue[i] != -1)
						candidateValues[i] = dimMetricValue[i];
				}
				// Fixed positions get their original codes back. For example, sizes [1, 2] and
				// wildcard [-1, 5] visit [1, 0] and then [0, 0], and produce [0, 5] and [1, 5] in
				// that order.
				fieldList.add(0, new FieldID(candidateValues, true));
			}

			int i = currentValues.length - 1;
			if (currentValues[i] != 0) {
				currentValues[i]--;
			} else {
				int j;
				// Finds the rightmost position to the left that can still count down. When there
				// is none, every combination has been visited.
				for (j = i - 1; j >= 0 && currentValues[j] <= 0; j--)
					;

				if (j < 0) {
					done = true;
					break;
				}

				currentValues[j]--;

				// Positions right of the one that was lowered are reset to their maximum, which
				// starts the next block of combinations.
				for (int k = j + 1; k < currentValues.length; k++)
					currentValues[k] = sizeOfEachDimMetric[k];
			}
		}
		return fieldList;
	}

	/**
	 * Does nothing, not even logging, when the message service is null. Otherwise the warning is
	 * sent and also logged with its parameters.
	 */
	public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
		if (messageService != null) {
			messageService.sendWarningMessage(msgId, params);
			LOG.warn("warning:" + msgId + ":" + Arrays.toString(params));
		}
	}

}
