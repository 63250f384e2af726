/*
 * Reads the analysis parameters and the header of a time-series container, checks them against the
 * variable metadata, and writes the checked values into a Settings object. parse is the only entry
 * point. It resolves the container's value, metric and dimension field names to variable indices
 * and turns each targetPredictorList entry into ComplexField records keyed by FieldID. It then
 * derives the maximum lag and predictor count from the number of time points, and either picks
 * this job's slice of targets or chooses task or data parallelism. The instance flag
 * fieldNameEncoded is set inside parse before any field list is parsed, and it decides how
 * parseFieldID turns name strings into ids; the static helpers pull typed struct members and raise
 * ACException when one is absent.
 */
package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.ParallelMode;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class parses parameters from compiler and stores them in Settings.
 *
 */
public class ParameterParser {
	/**
	 * A logger.
	 */
	private static final Logger log = LogManager.getLogger(ParameterParser.class);

	/**
	 * Per-instance state that each call of parse overwrites. When true, parseFieldID reads every
	 * name member as an integer id and skips the variable encoders.
	 */
	private boolean fieldNameEncoded = false;

	/**
	 * Parses parameters from compiler and stores them in Settings.
	 *
	 * @param settings
	 *            parsed parameter values are stored in this object
	 * @param parameters
	 *            parameters from compiler
	 * @param varList
	 *            metadata of input time series
	 * @param inputContainerStream
	 *            stream of TSDP output container
	 * @throws ACException
	 *             thrown if the settings from compiler are invalid
	 */
	@SuppressWarnings("unchecked")
	public void parse(Settings settings, Parameters parameters, VarList varList, InputStream inputContainerStream)
	{
		log.trace("+");
		ParamParser parser = ParamParser.getParser(parameters);

		settings.setModelsPerJob(parser.getInt("modelsPerJob"));
		// A task-parallel mapper keeps the job ID already held in its Settings; only other roles
		// read it from the parameters.
		if (!settings.isTaskParallelMapper()) {
		    settings.setJobID(parser.getInt("_ISP_jobID_ISS_"));
		}
        log.debug("start-jobID:"+settings.getJobID());
		fieldNameEncoded = parser.getBool("_ISP_fieldNameEncoded_ISS_");
		log.trace("fieldNameEncoded:"+fieldNameEncoded);

		ACMessageService msg = settings.getMessageService();
		// Workers and task-parallel mappers get a null message service, so sendWarningMessage
		// drops their warnings and only the other role reports them.
		if (settings.isWorker() || settings.isTaskParallelMapper())
		{
			msg = null;
		}
		if (inputContainerStream == null)
		{
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
		TSDPOutput tsdpOutputParser = new TSDPOutput(inputContainerStream, false);

		boolean dataEncodeFlag = tsdpOutputParser.getEncodeFlag();
		int numberOfVars = tsdpOutputParser.getNumberOfSeries();
		int period = tsdpOutputParser.getPeriod();

		String valueFieldName = tsdpOutputParser.getValueField();
		String metricFieldName = tsdpOutputParser.getMetricField();
		List<String> dimensionFieldNameList = tsdpOutputParser.getDimFields();

		settings.setDataEncoded(dataEncodeFlag);

		// At least one series is required; this count also caps the default and user
		// maxNumberOfPredictor below.
		if (numberOfVars < 1)
		{
			throw new ACException(Messages.INVALID_NUMBER_OF_TIME_SERIES);
		}
		settings.setNumberOfTimeSeries(numberOfVars);

		//check metric field: 0-based index
		int metricIndex = Utility.getVarIndex(varList, metricFieldName);
		// Utility.getVarIndex returns -1 when the name is not among the variables; the variable
		// list is logged to help diagnose the mismatch.
		if (metricIndex == -1)
		{
			//field not exists
			log.debug(varList.toString());
			log.debug("metricField:" +metricFieldName);
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}

		//check dimension fields
		List<Integer> dimensionIndex = new ArrayList<Integer>();
		// With no dimension fields, dimensionIndex stays empty and the metric field alone
		// identifies a series.
		if (dimensionFieldNameList != null) {			
			dimensionIndex = Utility.getVarIndex(varList, dimensionFieldNameList);
		}
		//check duplicates
		if (hasDuplicate(dimensionIndex))
		{
			// Two unknown dimension names both map to -1 and are caught here before the -1 loop;
			// both paths raise the same message.
			throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		}

		//field not exist?
		for (int i : dimensionIndex)
		{
			if (i == -1)
			{
				throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
			}
		}

		// A field cannot serve as both metric and dimension.
		if (dimensionIndex.contains (metricIndex))
		{
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}

		//now field names in dimMetric: 0-based index
		settings.setDimensionMetricFieldIndex(dimensionIndex, metricIndex);

		//check value fields: 0-based index
		int valueFieldIndex = Utility.getVarIndex(varList, valueFieldName);
		if (valueFieldIndex == -1)
		{
			//field not exists
			log.debug(varList.toString());
			log.debug("valueFieldName:" + valueFieldName);
			throw new ACException(Messages.INVALID_VALUE_FIELD_SETTING);
		}
		settings.setValuesFieldIndex(valueFieldIndex);

		int[] dimMetricFieldIndex = settings.getDimensionMetricFieldIndex(); //0-based index

		//check field settings
		List<ComplexField> allFieldSettings = new ArrayList<ComplexField>();
		Set<FieldID> allTargets = new HashSet<FieldID>();
		Parameter fieldSettingParam = parameters.getParameter("targetPredictorList");
		// isMissingParameter also treats a null value or an ExpectParamValue placeholder as
		// missing.
		if (isMissingParameter(fieldSettingParam)) {
			throw new ACException(Messages.MISSING_SETTING, "targetPredictorList");
		}
		Set<FieldID> duplicatedTarget = new HashSet<FieldID>();
		ListParamValue fieldSettingParamValue = (ListParamValue) fieldSettingParam.getValue();

		// Each entry is a struct of five name lists. Only the target and include lists expand
		// wildcards, and the include list keeps at most 20 fields.
		for (ParamValue v : fieldSettingParamValue) {
			StructParamValue paramValue = (StructParamValue) v;
			List<FieldID> targetList = parseFieldIDList(paramValue, "targetList", varList, dimMetricFieldIndex, true, msg);
			List<FieldID> targetExcludeList = parseFieldIDList(paramValue, "targetExcludeList", varList, dimMetricFieldIndex, false, msg);
			List<FieldID> predictorIncludeList = parseFieldIDList(paramValue, "predictorIncludeList", varList, dimMetricFieldIndex, true, msg, 20);
			List<FieldID> predictorCandidateList = parseFieldIDList(paramValue, "predictorCandidateList", varList, dimMetricFieldIndex, false, msg);
			List<FieldID> predictorExcludeList = parseFieldIDList(paramValue, "predictorExcludeList", varList, dimMetricFieldIndex, false, msg);
			// A target is kept the first time it is seen in any entry, unless the same entry
			// excludes it. A later occurrence drops that target's repeat and sends one
			// TARGET_DUPLICATE warning; a third occurrence is dropped silently because
			// duplicatedTarget already holds it.
			for (FieldID target : targetList) {
				if (!targetExcludeList.contains(target)) {
					if (!allTargets.contains(target) && !duplicatedTarget.contains(target)) {
						// The include and exclude lists are copied for each target, while the
						// candidate list object is shared by every target of this entry.
						ComplexField cf = new ComplexField(target, cloneFieldList(predictorIncludeList), predictorCandidateList, cloneFieldList(predictorExcludeList));					
						allFieldSettings.add(cf);
						allTargets.add(target);
					} else {
						if (!duplicatedTarget.contains(target)) {
							sendWarningMessage(msg, Messages.TARGET_DUPLICATE, Utility.getDimMetricFieldValue(varList, target, dimMetricFieldIndex));
							duplicatedTarget.add(target);
						}
					}
				}
			}
		}

		// number of time points
		int numberOfTimePoints = Utility.getListVariableElementCount(varList, valueFieldIndex);
		if (numberOfTimePoints < 2)
		{
			throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
		}
		settings.setNumberOfTimePoints(numberOfTimePoints);

		int maxLag = 0;
		StructParamValue paramLag = getStructParameterValue(parameters, "maxLag");
		LagValueSource lagSource = LagValueSource.fromString(getStringValue(paramLag, "source", "maxLag"));
		boolean maxLagChanged = false;
		int maxLagOldValue = 0;
		// Integer division, so 7 time points give a ceiling of 3 and 41 give 20.
		int maxMaxLag = Math.min(20, numberOfTimePoints / 2);
		
		if (lagSource.equals(LagValueSource.USE_DEFAULT))
		{
			// The default is 5 capped at half the points. With 8 points maxLag becomes 4 and a
			// 5-to-4 warning is sent below.
			maxLagOldValue = 5;
			maxLag = Math.min(5, numberOfTimePoints / 2);
			maxLagChanged = (maxLag != maxLagOldValue);
		}
		else if (lagSource.equals(LagValueSource.INPUT_CONTAINER))
		{
			maxLag = Math.min(period + 2, maxMaxLag);
			// The lag is the period only when the series covers at least three full periods. For
			// example, period 12 with 48 points gives 12, while period 12 with 30 points gives
			// min(28, 5) = 5; 2 points give 0, which the range check rejects.
			if (period > 1 && numberOfTimePoints >= 3 * period)
			{
				maxLag = Math.min(period, 20);
			}
			else
			{
				maxLag = Math.min(numberOfTimePoints - 2, 5);
			}
		}
		else
		{
			// A user value is not clamped; one outside 1..maxMaxLag fails the check below.
			maxLag = getIntValue(paramLag, "value", "maxLag");
		}

		if (maxLag < 1 || maxLag > maxMaxLag)
		{
			throw new ACException(Messages.INVALID_MAX_LAG);
		}
		settings.setMaxLag(maxLag, lagSource.toString());

		// Only the default source can set maxLagChanged.
		if (maxLagChanged) {
			sendWarningMessage(msg, Messages.MAX_LAG_CHANGED, maxLagOldValue, maxLag);
		}

		// maxNumberOfPredictor
		int maxNumberOfPredictorOldValue = 0;
		int maxNumberOfPredictor = 0;
		StructParamValue paramK = getStructParameterValue(parameters, "maxNumberOfPredictor");
		boolean useDefaultK = getBoolValue(paramK, "useDefault", "maxNumberOfPredictor");
		// The default is 5 capped at the series count. A user value is capped at min(20, series
		// count), and its requested value is kept so that a capped request triggers the warning
		// below.
		if (useDefaultK)
		{
			maxNumberOfPredictorOldValue = 5;  
			maxNumberOfPredictor = Math.min(5, numberOfVars);
		}
		else
		{
			maxNumberOfPredictor = getIntValue(paramK, "value", "maxNumberOfPredictor");
			maxNumberOfPredictorOldValue = maxNumberOfPredictor;
			int maxK = Math.min(20, numberOfVars);
			if (maxNumberOfPredictor > maxK)
				maxNumberOfPredictor = maxK;
		}
		//adjust maxNumberOfPredictor based on time points
		int mK = (int) Math.ceil((numberOfTimePoints - maxLag - 1.0) / maxLag) - 1;
		if (mK < 1)
		{
			throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
		}
		maxNumberOfPredictor = Math.min(maxNumberOfPredictor,  mK);
        settings.setMaxNumberOfPredictor(maxNumberOfPredictor, useDefaultK);			
		// In the default case this warns whenever fewer than 5 predictors remain, for example 5 to
		// 3 when there are only 3 series.
		if (maxNumberOfPredictorOldValue != maxNumberOfPredictor) {
			sendWarningMessage(msg, Messages.MAX_NUM_PREDICTOR_CHANGED, maxNumberOfPredictorOldValue, maxNumberOfPredictor);
		}
		log.trace("numberOfFieldSettingsInParameter:"+allFieldSettings.size());
		// Every target was excluded, repeated or unparsable.
		if (allFieldSettings.size() == 0) {
			throw new ACException(Messages.NO_VALID_FIELD);
		}
		// Repeatedly removing index K keeps the first K entries. For example, 7 preselected
		// predictors with K = 4 lose index 4 three times, leaving indices 0 to 3.
		for (ComplexField cf : allFieldSettings) {
			List<FieldID> preselectedList = cf.getPreselectedPredictorList();
			int s = preselectedList.size();
			if (s > maxNumberOfPredictor) {
				for (int i=0; i<s-maxNumberOfPredictor; i++) {
					preselectedList.remove(maxNumberOfPredictor);
				}
			}
		}
		
		// Every role gets the full target set, even when it models only a slice.
		settings.setGlobalTargetList(allTargets);

		// Each worker or mapper takes entries first to first + modelsPerJob - 1 in parse order.
		// For example, first 10 with 5 per job takes entries 10 to 14, and a first past the end
		// yields an empty list.
		if (settings.isTaskParallelMapper() || settings.isWorker()) {
		    int first = settings.getFirstTarget();
		    int last = first + settings.getModelsPerJob();
		     
		    log.debug("firstTarget:" + first);

		    List<ComplexField> cf = new ArrayList<ComplexField>();
		    int i = 0;
		    for (ComplexField f : allFieldSettings) {
		        if (i >= first) {
		            cf.add(f);
		        }
		        if (++i >= last) {
		            break;
		        }
		    }
            settings.setFieldList(cf);
        } else {
            // The coordinating role keeps every field setting and decides how the work is split.
            settings.setFieldList(allFieldSettings);
            // determine whether to use task parallel or data parallel
            ParallelMode parallelMode = ParallelMode.fromString(parser.getString("parallelMode"));
            boolean useTaskParallel = false;
            if (parallelMode.equals(ParallelMode.TASK_PARALLEL)) {
                useTaskParallel = true;
            } else if (parallelMode.equals(ParallelMode.DATA_PARALLEL)) {
                useTaskParallel = false;
            } else { // auto
                // Estimates 8 bytes per value in whole MiB, and the long cast keeps the product
                // from overflowing int. For example, 1000 points times 5000 series is 40,000,000
                // bytes, or 38 MiB, so task parallelism is chosen.
                long sizeInMb = (long) numberOfTimePoints * numberOfVars * 8 / (1024 * 1024);

                if (sizeInMb < 64) {
                    useTaskParallel = true;
                } else {
                    useTaskParallel = false;
                }
            }
            settings.setParallelType(useTaskParallel);
            log.trace("isTaskParallel:" + settings.isUseTaskParallel());
        }
		
		log.trace("numberOfFieldSettings:"+settings.getFieldList().size());

		settings.setEpsilon(parser.getDouble("epsilon"));
		settings.setEpsilon2(parser.getDouble("epsilon2"));

		settings.setConfidenceLevel(parser.getDouble("confidenceLevel"));

		settings.setExportCovarianceMatrix(parser.getBool("exportCovarianceMatrix"));
		// export top 2, top 3 only for a single target with K = 2 and one preselected predictor
		if (parser.getBool("exportTop2Top3") && 
		    (allFieldSettings.size() == 1) && 
		    (settings.getMaxNumberOfPredictor() == 2) && 
		    (allFieldSettings.get(0).getPreselectedPredictorList().size() == 1)) {
		    settings.setExportTop23(true);
		}
		settings.setJobType(JobType.fromString(parser.getString("_ISP_jobType_ISS_")));
		////outlier detection 
		if (parser.getBool("interestingness"))
		{
			settings.setComputeInterestingness(true);
			List<Double> weights = parser.getDoubleList("interestingnessWeight");

			// Sum the weights and make sure they sum to 1
			double totalWeight = 0;
			// An empty weight list sums to 0 and is rejected by the tolerance check.
			for (Double d : weights)
			{
				double weight = d;
				totalWeight += weight;
			}
			// The weights must sum to 1; a sum that is off only by floating-point rounding
			// is accepted.
			if (Math.abs(totalWeight - 1) > 1e-14)
			{
				throw new ACException(Messages.INVALID_INTERESTINGNESS_WEIGHT_SUM);
			}
			settings.setInterestingnessWeight(ACUtils.toDArray(weights));

			// Without outlierThreshold, Settings keeps whatever threshold it already holds.
			if (parser.hasParam("outlierThreshold") )
			{
				settings.setThreshold(parser.getDouble("outlierThreshold"));
			}
		}
	}
	
	/**
	 * Each element must itself be a list of strings, or the cast throws ClassCastException; a null
	 * param yields an empty list.
	 */
	private static List<List<String>> getListListStringValue(ParamValue param)
	{
		List<List<String>> listOfLists = new ArrayList<List<String>>();
		if (param != null)
		{
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal)
			{
				List<String> strings = getListStringValue(paramVal);
				listOfLists.add(strings);
			}
		}
		return listOfLists;
	}

	/**
	 * Gets the non-null string items of a list param value.
	 *
	 * @param param
	 *            param value to be retrieved from
	 * @return list of the string items
	 */
	private static List<String> getListStringValue(ParamValue param)
	{
		// Dropping nulls shortens the list, so a name with a null member fails the length check in
		// parseFieldID.
		List<String> result = new ArrayList<String>();
		if (param != null)
		{
			ListParamValue listParamVal = (ListParamValue) param;
			for (ParamValue paramVal : listParamVal)
			{
				String varName = ((StringParamValue) paramVal).getValue();
				if (varName != null)
				{
					result.add(varName);
				}
			}
		}
		return result;
	}

	/**
	 * Gets boolean value from a named parameter in a struct param value.
	 *
	 * @param structParamVal
	 *            struct param value to be retrieved from
	 * @param parameterName
	 *            name of the parameter to be retrieved
	 * @param parentName
	 *            name of struct parameter name
	 * @return boolean value of a named parameter
	 */
	private static boolean getBoolValue(StructParamValue structParamVal, String parameterName, String parentName)
	{
		Parameter param = structParamVal.get(parameterName);
		if (param == null)
		{
			throw new ACException(Messages.MISSING_SETTING, parentName + ":" + parameterName);
		}
		// The value is converted through getValueAs before the cast, so the stored value need not
		// already be a BoolParamValue.
		BoolParamValue paramVal = (BoolParamValue) param.getValueAs(BoolParamValue.class);
		return paramVal.getValue();
	}

	/**
	 * Gets string value from a named parameter in a struct param value.
	 *
	 * @param structParamVal
	 *            struct param value to be retrieved from
	 * @param parameterName
	 *            name of the parameter to be retrieved
	 * @param parentName
	 *            name of struct parameter name
	 * @return string value of a named parameter
	 */
	private static String getStringValue(StructParamValue structParamVal, String parameterName, String parentName)
	{
		Parameter param = structParamVal.get(parameterName);
		if (param == null)
		{
			throw new ACException(Messages.MISSING_SETTING, parentName + ":" + parameterName);
		}
		StringParamValue paramVal = (StringParamValue) param.getValueAs(StringParamValue.class);
		return paramVal.getValue();
	}

	/**
	 * Gets int value from a named parameter in a struct param value.
	 *
	 * @param structParamVal
	 *            struct param value to be retrieved from
	 * @param parameterName
	 *            name of the parameter to be retrieved
	 * @param parentName
	 *            name of struct parameter name
	 * @return int value of a named parameter
	 */
	private static int getIntValue(StructParamValue structParamVal, String parameterName, String parentName)
	{
		Parameter param = structParamVal.get(parameterName);
		if (param == null)
		{
			throw new ACException(Messages.MISSING_SETTING, connetParamName(parentName, parameterName));
		}
		IntParamValue paramVal = (IntParamValue) param.getValueAs(IntParamValue.class);
		// Unboxes the stored value to long and then narrows it, so values outside the int range
		// wrap.
		return (int)(long) paramVal.getValue();
	}

	/**
	 * Gets a parameter value of a struct type.
	 *
	 * @param parameters
	 *            parameters to be retrieved from
	 * @param parameterName
	 *            name of the parameter value
	 * @return the parameter value in struct type
	 */
	private static StructParamValue getStructParameterValue(Parameters parameters, String parameterName)
	{
		Parameter param = parameters.getParameter(parameterName);
		if (param == null)
		{
			throw new ACException(Messages.MISSING_SETTING, parameterName);
		}
		// As with the scalar getters, getValueAs converts the value and an absent parameter raises
		// MISSING_SETTING.
		StructParamValue paramValue = (StructParamValue) param.getValueAs(StructParamValue.class);

		return paramValue;
	}

	/**
	 * Determines if a list has duplicate.
	 *
	 * @param <T>
	 *            element type of the list
	 * @param items
	 *            list to be examined
	 * @return true if the list has duplicate; false otherwise
	 */
	private static <T> boolean hasDuplicate(List<T> items)
	{
		// Relies on equals and hashCode of T; for boxed index lists, repeated -1 entries also
		// count as duplicates.
		Set<T> uniqueItems = new HashSet<T>(items);
		return uniqueItems.size() != items.size();
	}

	/**
	 * Concatenates a parent parameter name and a child parameter name.
	 *
	 * @param parentName
	 *            name of the parent parameter
	 * @param parameterName
	 *            name of the parameter
	 * @return String containing concatenation result
	 */
	private static String connetParamName(String parentName, String parameterName)
	{
		return parentName + ":" + parameterName;
	}

	/**
	 * Each FieldID is rebuilt through its copy constructor, so the result shares no element
	 * objects with the input.
	 */
	private static List<FieldID> cloneFieldList(List<FieldID> predictorList) {
		List<FieldID> copy = new ArrayList<FieldID>(predictorList.size());

		for (FieldID f : predictorList) {
			copy.add(new FieldID (f));
		}
		return copy;
	}
	
	/**
	 * Encodes each raw dimension or metric value with its variable's encoder and truncates the
	 * result to an int id. It returns null when the value count differs from the index count or
	 * when any value encodes as missing.
	 */
	public static FieldID getFieldID2(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex)
	{
		if (dimMetricFieldIndex.length != dimMetricValue.size())
		{
			return null;
		}
		int[] ids = new int [dimMetricFieldIndex.length];
		for (int i=0; i<dimMetricFieldIndex.length; i++)
		{
			Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
			double encodedValue = encoder.encodeConst(dimMetricValue.get(i));
			if (MissingValue.isMissing(encodedValue)) 
			{
				return null;
			}
			ids[i] = (int) encodedValue;
		}
		return new FieldID(ids);
	}

	// values are already encoded, so they are parsed as numbers
	private static FieldID getFieldID3(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex)
	{
		if (dimMetricFieldIndex.length != dimMetricValue.size())
		{
			return null;
		}
		int[] ids = new int [dimMetricFieldIndex.length];
		for (int i=0; i<dimMetricFieldIndex.length; i++)
		{
			// Parsing as a double first accepts text such as "3.0" and truncates it to 3;
			// non-numeric text throws NumberFormatException.
			ids[i] = (int) Double.parseDouble((VarListHelper.getDataVal(dimMetricValue.get(i))));
		}
		return new FieldID(ids);
	}	

	/**
	 * Selects the numeric-text path for encoded data and the encoder path otherwise. Only the
	 * encoder path can return null for an unknown value; both return null on a length mismatch.
	 */
	public static FieldID getFieldID(VarList varList, SeriesRecord record, boolean isEncoded, int[] dimMetricFieldIndex)
	{
		FieldID fieldID = null;
		SeriesID sid = record.getSeriesID();
		if (isEncoded) {
			fieldID = getFieldID3(varList, sid.asList(), dimMetricFieldIndex); 
		} else {
			fieldID = getFieldID2(varList, sid.asList(), dimMetricFieldIndex);
		}

		return fieldID;
	}
	
    public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
        // With a null service the warning is neither sent nor logged.
        if (messageService != null) {
            messageService.sendWarningMessage(msgId, params);
            log.warn("warning:"+msgId+":"+Arrays.toString(params));
        }
    }
    
    private List<FieldID> parseFieldIDList(StructParamValue structParamVal, String parameterName, 
            VarList varList, int[] dimMetricField, boolean expandWildcard, ACMessageService msg) {
        // Integer.MAX_VALUE acts as no cap on the list length.
        return parseFieldIDList(structParamVal, parameterName, varList, dimMetricField, expandWildcard, msg, Integer.MAX_VALUE);
    }
    
    /**
     * Returns distinct FieldIDs in first-seen order and stops once the cap is reached. An absent
     * struct or member yields an empty list, and unparsable names are skipped after parseFieldID
     * has warned.
     */
    private List<FieldID> parseFieldIDList(StructParamValue structParamVal, String parameterName, 
        VarList varList, int[] dimMetricField, boolean expandWildcard, ACMessageService msg, int maxNumberOfFields) {
        List<FieldID> fieldList = new ArrayList<FieldID>();
        if (structParamVal != null)
        {
            Parameter param = structParamVal.get(parameterName);
            if (param != null)
            {
                List<List<String>> stringFieldList = getListListStringValue(param.getValue());
                for (List<String> stringField : stringFieldList) {  
                    FieldID f = parseFieldID(varList, stringField, dimMetricField, msg);
                    if (f == null) {
                        continue;
                    } else {
                        if (expandWildcard && f.hasWildcard()) {
                            // Expansion asks only for the remaining room. For example, with a cap
                            // of 20 and 18 fields already held, at most 2 are requested and the
                            // outer loop ends once the list is full.
                            List<FieldID> expandedFields = Utility.expandWildcardFieldID(varList, f, dimMetricField, maxNumberOfFields - fieldList.size());
                            for (FieldID field : expandedFields) {  
                                if (!fieldList.contains(field)) {
                                    fieldList.add(field);
                                    if (fieldList.size() >= maxNumberOfFields) {
                                        break;
                                    }
                                }
                            }   
                            if (fieldList.size() >= maxNumberOfFields) {
                                break;
                            }
                            continue;
                        }
                    }

                    // Without wildcard expansion a wildcard FieldID is kept as written.
                    if (!fieldList.contains(f)) { 
                        fieldList.add(f);
                        if (fieldList.size() >= maxNumberOfFields) {
                            break;
                        }
                    }
                }
            }
        }
        return fieldList;		
    }
	
	private FieldID parseFieldID(VarList varList, List<String> dimMetricValue, int[] dimMetricFieldIndex, ACMessageService msg)
	{	    
        // The name must supply one member per dimension and metric index; the check runs in both
        // modes.
        if (dimMetricFieldIndex.length != dimMetricValue.size())
        {
            sendWarningMessage(msg,Messages.INVALID_FIELD_NAME, Utility.dimMetricValueToString(dimMetricValue));
            return null;
        }
        FieldID fieldID = null;
        IntArray ids = new IntArray(dimMetricValue.size());
		if (fieldNameEncoded) {
			for (String s : dimMetricValue) {
				// Non-integer text throws NumberFormatException rather than producing a warning.
				ids.add(Integer.parseInt(s));
			}
		} else {
		    for (int i=0; i<dimMetricFieldIndex.length; i++)
	        {
	            String s = dimMetricValue.get(i);
	            // an empty member is stored as -1
	            double value = -1.0;
	            // Members never arrive null, because getListStringValue drops null items before
	            // this point.
	            if (s.length() > 0) {
	                Variable var = varList.getVar(dimMetricFieldIndex[i]);
	                Encoder encoder = var.getEncoder();
	                value = encoder.encodeConst(VarListHelper.toDataVal(s, var.getStorage()));
	                // A value the variable's encoder does not know makes the whole name invalid,
	                // and the warning shows the full name.
	                if (MissingValue.isMissing(value)) 
	                {
	                    sendWarningMessage(msg, Messages.INVALID_FIELD_NAME, Utility.dimMetricValueToString(dimMetricValue));
	                    return null;
	                }
	            }
	            ids.add( (int) value);
	        }
		}	
        fieldID = new FieldID(ids.toArray());
		return fieldID;
	}

    /**
     * An ExpectParamValue counts as missing as well as a null parameter or a null value.
     */
    private static boolean isMissingParameter(Parameter p) {
        boolean ret = false;
        if (p == null) {
            ret = true;
        } else {
            ParamValue pv = p.getValue();
            if (pv == null) {
                ret = true;
            } else if (pv instanceof ExpectParamValue) {
                ret = true;
            }
        }
        return ret;
    }
}
