/*
 * Turns user parameters into a filled DPSettings object: option strings become enum values or
 * numbers, and field names become column indexes in the VarList, each checked for measure level,
 * storage or category count. parse is the only entry point and runs the verifiers in a fixed
 * order, because some read what earlier ones stored: component type, then algorithm type, then
 * binning, and finally the cross-field checks. The verifiers share settings.getFieldsIndexMap(),
 * which maps each used field name to its role so that a field reused in another role is rejected.
 * Any failure throws ACException and leaves settings partly filled.
 */
package com.qualara.ac.aclifetime.dp.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.binning.PointsBinning;
import com.qualara.ac.aclifetime.dp.binning.RangeBinning;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.IntervalTreatment;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.status.DefinedRange;
import com.qualara.ac.aclifetime.dp.status.EmptyStatus;
import com.qualara.ac.aclifetime.dp.status.RangeComparer;
import com.qualara.ac.aclifetime.dp.status.StatusParser;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Utility class containing methods used to parse user input.
 * 
 */
public class DPSettingParser {

	/**
	 * Parse user input from parameters and settings.
	 * 
	 * Set settings object fields
	 * 
	 * @param settings
	 * @param parameters
	 * @param varList
	 * @throws ACException if invalid input
	 */
	public static void parse(DPSettings settings, Parameters parameters, VarList varList) {

		// Option values are read through this parser; the binning, cut-point and limit verifiers
		// also take the raw Parameter objects from parameters to pass to DPUtils.
		ParamParser parser = ParamParser.getParser(parameters);

		// Runs first because the component type decides whether an algorithm is read at all;
		// without a componentType parameter, the type already held by settings is used.
		verifyComponentType(parser, settings);

		// The algorithm is read only for NPDF. Otherwise settings keep their prior algorithm type,
		// and verifyBinning returns early unless that type is LIFETABLE.
		if (settings.getComponentType() == ComponentType.NPDF) {
			verifyAlgorithmType(parser, settings);
		}
		

		// With no VarList, no field name can be resolved, so all field verifiers are skipped and
		// the field indexes in settings are left as they were.
		if (varList != null) {
			verifyBeginField(parser, settings, varList);
			verifyEndField(parser, settings, varList);
			verifyFrequencyField(parser, settings, varList);
		}

		// status
		if (varList != null) {
			// The status field is resolved first, so settings already hold its index and the
			// string-status flag when they are passed on to the default and defined status steps.
			verifyStatusField(parser, settings, varList);
			verifyDefaultStatus(parser, settings);
			verifyDefinedStatus(parameters, settings, varList);
		}
		// Needs no variables, so it runs whether or not a VarList is given.
		verifyStatusTreatment(parser, settings);

		// binning
		verifyBinning(parser, parameters, settings);
		// Binning must follow verifyAlgorithmType, because it only acts when the algorithm type is
		// LIFETABLE.
		verifyGroupMissingTreatment(parser, settings);

		// stratum
		verifyStrataMissingTreatment(parser, settings);

		// Order matters for getFieldsIndexMap: time, frequency, group, strata, truncation, subject
		// and interval names are recorded before predictors, so verifyPredictorFields can reject a
		// predictor already used in one of those roles.
		if (varList != null) {
			// group fields
			verifyGroupFields(parser, settings, varList);

			// stratum fields
			verifyStrataFields(parser, settings, varList);

			// parse truncation
			verifyTruncationField(parser, settings, varList);

			// parse subject
			verifySubjectField(parser, settings, varList);

			// parse intervals
			verifyIntervalTreatment(parser, settings, varList);
			// Runs after verifyIntervalTreatment, but neither reads what the other stores, so
			// their order has no effect.
			verifyIntervalField(parser, settings, varList);

			// parse predictors
			verifyPredictorFields(parser, settings, varList);
		}

		// num of cutPoints
		verifyNumCutpoints(parser, parameters, settings);

		// max number of observed time points
		verifyMaxNumObservedTimes(parser, parameters, settings);
		// The limit verifiers are independent; each stores a value only when its parameter is
		// present.
		verifyMaxNumFailureTimes(parser, parameters, settings);
		verifyMaxNumDistictInterval(parser, parameters, settings);
		// max number of Turnbull intervals
		verifyMaxNumTurnbullInterval(parser, parameters, settings);

		verifyMaxRecurrentTimePoints(parser, parameters, settings);

		// verify all settings
		if (varList != null) {
			// Cross-field checks come last, because they compare indexes set by all the field
			// verifiers above.
			verifyAllSettings(settings, varList);
		}
	}

	/**
	 * Verify begin field.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyBeginField(ParamParser parser, DPSettings settings, VarList varList) {

		// The begin field is the only required field: a null or empty name throws NO_BEGINTIME,
		// while the other field verifiers treat that case as "not set".
		int beginField = -1;
		String beginFieldName = parser.getString("beginField");
		if ((beginFieldName == null) || (beginFieldName.isEmpty())) {
			throw new ACException(DPMessages.NO_BEGINTIME);
		}
		
		beginField = varList.indexOf(beginFieldName);
		if (beginField == -1) {
			throw new ACException(DPMessages.INVALID_FIELD, "beginField");
		}

		MeasureLevel mesLevel = varList.getVar(beginField).getMeasureLevel();
		// verify throws when its condition is true, so this rejects any measure level other than
		// Continuous.
		verify(mesLevel != MeasureLevel.Continuous, DPMessages.NON_NUMERIC_TIME_FIELD, "", beginFieldName);

		// The map is keyed by field name and holds the role, which later checks use to catch a
		// field reused in another role.
		settings.getFieldsIndexMap().put(beginFieldName, "beginField");
		settings.setBeginFieldIndex(beginField);
	}

	/**
	 * Verify end field.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyEndField(ParamParser parser, DPSettings settings, VarList varList) {

		// Optional: with no name the index stays -1, and verifyAllSettings reads -1 as "no end
		// field".
		int endField = -1;
		String endFieldName = parser.getString("endField");
		if ((endFieldName != null) && !(endFieldName.isEmpty())) {
			
			endField = varList.indexOf(endFieldName);
			if (endField == -1) {
				throw new ACException(DPMessages.INVALID_FIELD, "endField");
			}
			
			MeasureLevel mesLevel = varList.getVar(endField).getMeasureLevel();
			// Same rule as the begin field: only a Continuous field is accepted.
			verify(mesLevel != MeasureLevel.Continuous, DPMessages.NON_NUMERIC_TIME_FIELD, "", endFieldName);

			// If the end name equals the begin name, this put replaces the begin role; the
			// conflict itself is reported later by the index comparison in verifyAllSettings.
			settings.getFieldsIndexMap().put(endFieldName, "endField");
		}
		settings.setEndFieldIndex(endField);
	}

	/**
	 * Verify frequency field.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyFrequencyField(ParamParser parser, DPSettings settings, VarList varList) {

		// Optional, -1 when absent, like the end field.
		int freqField = -1;
		String freqFieldName = parser.getString("freqField");
		if ((freqFieldName != null) && !(freqFieldName.isEmpty())) {
			
			freqField = varList.indexOf(freqFieldName);
			if (freqField == -1) {
				throw new ACException(DPMessages.INVALID_FIELD, "freqField");
			}
			
			// A frequency field must be non-categorical and have numeric storage; failing either
			// check gives the same NON_NUMERIC_FREQ error.
			if (varList.getVar(freqField).isCategorical() || !VariableStorage.isNumeric(varList.getVar(freqField).getStorage())) {
				throw new ACException(DPMessages.NON_NUMERIC_FREQ);
			}
			
			settings.getFieldsIndexMap().put(freqFieldName, "freqField");
		}
		settings.setFrequencyFieldIndex(freqField);
	}

	/**
	 * Verify interval fields.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyIntervalField(ParamParser parser, DPSettings settings, VarList varList) {

		// Interval field: checked for numeric storage only, not for measure level.
		int intervalIndex = -1;
		String intervalFieldName = parser.getString("intervalField");
		if ((intervalFieldName != null) && !(intervalFieldName.isEmpty())) {
			
			intervalIndex = varList.indexOf(intervalFieldName);
			if (intervalIndex == -1) {
				throw new ACException(DPMessages.INVALID_FIELD, "intervalField");
			}
			
			// Looked up by name here, while the other verifiers use the index already found.
			Variable intervalVar = varList.getVar(intervalFieldName);
			if(!VariableStorage.isNumeric(intervalVar.getStorage())) {
				throw new ACException(ACMessages.METADATA_VAR_WRONG_STORAGE, "intervalField");
			}
			// The index is set only when a name is given. With no name, settings keep the interval
			// index they already had, while the other optional field verifiers store -1.
			settings.setIntervalFieldIndex(intervalIndex);
			settings.getFieldsIndexMap().put(intervalFieldName, "intervalField");
		}
	}

	/**
	 * Verify interval conflict treatment.
	 * 
	 * @param parser
	 * @param settings
	 */
	protected static void verifyIntervalTreatment(ParamParser parser, DPSettings settings, VarList varList) {

		// An unrecognised value, for which fromString returns null, is ignored and the previous
		// treatment kept, whereas the missing-value treatments throw in that case.
		if (parser.hasParam("intervalConflictTreatment")) {
			String intervalFConflictTreatment = parser.getString("intervalConflictTreatment");

			IntervalTreatment intervalTreat = IntervalTreatment.fromString(intervalFConflictTreatment);
			if (intervalTreat != null) {
				settings.setIntervalConflictTreatment(intervalTreat);
			}
		}
	}

	/**
	 * Verify algorithm type
	 * 
	 * @param parser
	 */
	protected static void verifyAlgorithmType(ParamParser parser, DPSettings settings) {
		
		// Read without a hasParam check, so an absent algorithm parameter is handled by whatever
		// AlgorithmType.fromString returns for it; a null result throws INVALID_SETTING_IN.
		String algorithmStr = parser.getString("algorithm");		
		AlgorithmType algorithmType = AlgorithmType.fromString(algorithmStr);
		
		verify(algorithmType == null, DPMessages.INVALID_SETTING_IN, "", algorithmStr, "algorithm");
		
		settings.setAlgorithmType(algorithmType);
	}

	/**
	 * Verify component type (NPDF/PRM)
	 * @param parser
	 * @param settings
	 */
	protected static void verifyComponentType(ParamParser parser, DPSettings settings) {
		// An unrecognised component type throws; an absent one is not an error.
		if (parser.hasParam("componentType")) {

			String componentTypeStr = parser.getString("componentType");
			
			ComponentType componentType = ComponentType.fromString(componentTypeStr);
			
			verify(componentType == null, DPMessages.INVALID_SETTING_IN, "", componentTypeStr, "componentType");
			
			settings.setComponentType(componentType);
		}
	}
	
	/**
	 * Stores the cut-point count only when the parameter is present; the integer itself is read
	 * from the raw Parameter by DPUtils.
	 */
	protected static void verifyNumCutpoints(ParamParser parser, Parameters parameters, DPSettings settings) {
		if (parser.hasParam("numCutpoints")) {
			Parameter param = parameters.getParameter("numCutpoints");
			int numCutpoints = DPUtils.getIntegerFromParameter(param, true, "numCutpoints", "");
			settings.setNumCutPointBinning(numCutpoints);
		}
	}

	/**
	 * Verify subject field.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifySubjectField(ParamParser parser, DPSettings settings, VarList varList) {

		// Any existing variable is accepted as subject; verifyAllSettings then requires an end or
		// interval field and a status field alongside it.
		int subjectField = -1;
		String subjectFieldName = parser.getString("subjectField");
		if ((subjectFieldName != null) && !(subjectFieldName.isEmpty())) {
			subjectField = varList.indexOf(subjectFieldName);
			if (subjectField == -1) {
				throw new ACException(DPMessages.INVALID_FIELD, "subjectField");
			}
			settings.getFieldsIndexMap().put(subjectFieldName, "subjectField");
		}
		settings.setSubjectFieldIndex(subjectField);
	}

	/**
	 * Verify truncation field.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyTruncationField(ParamParser parser, DPSettings settings, VarList varList) {

		int truncationField = -1;
		String truncationFieldName = parser.getString("truncationField");
		if ((truncationFieldName != null) && !(truncationFieldName.isEmpty())) {
			
			truncationField = varList.indexOf(truncationFieldName);
			if (truncationField == -1) {
				throw new ACException(DPMessages.INVALID_FIELD, "truncationField");
			}
			
			// A truncation field must be Continuous; the error carries the field's actual
			// measure-level name.
			MeasureLevel mesLevel = varList.getVar(truncationField).getMeasureLevel();
			verify(mesLevel != MeasureLevel.Continuous, DPMessages.INVALID_MEASUREMENT, "", mesLevel.name(),
					truncationFieldName);
			
			settings.getFieldsIndexMap().put(truncationFieldName, "truncationField");
		}
		settings.setTruncationFieldIndex(truncationField);
	}

	/**
	 * Verify defined status.
	 * 
	 * @param parameters
	 * @param settings
	 * @param varList 
	 */
	protected static void verifyDefinedStatus(Parameters parameters, DPSettings settings, VarList varList) {

		// TreeMap uses this comparator for equality as well as order, so two DataVal keys that
		// DPUtils.compareTo rates 0 share a single entry.
		final Comparator<DataVal> comparator = new Comparator<DataVal>() {			
			@Override
			public int compare(DataVal left, DataVal right) {				
				return DPUtils.compareTo(left, right);
			}			
		};

		Map<DataVal, StatusType> definedStatusMap = new TreeMap<DataVal, StatusType>(comparator);
		// Range-based definitions are kept apart from single values, ordered by RangeComparer.
		TreeMap<DefinedRange, StatusType> rangeDefinedStatus = new TreeMap<DefinedRange, StatusType>(new RangeComparer());
		
		// StatusParser fills both maps from the raw parameters; the status field resolved earlier
		// lives in settings, which is passed in.
		StatusParser.readDefinedStatus(parameters, definedStatusMap, rangeDefinedStatus, varList, settings);

		// Both maps are merged into one definition; verifyAllSettings compares the result with
		// EmptyStatus.emptyStatus to see if nothing was defined.
		settings.setDefinedStatus(StatusParser.createDefinedStatus(definedStatusMap, rangeDefinedStatus));

	}

	/**
	 * Verify cutpoints.
	 * 
	 * @param parser
	 * @param parameters
	 * @param settings
	 */
	protected static void verifyBinning(ParamParser parser, Parameters parameters, DPSettings settings) {

		// Binning applies only to LIFETABLE; for any other type the binning in settings is left
		// untouched.
		if (settings.getAlgorithmType() != AlgorithmType.LIFETABLE) {
			return;
		}

		// Explicit cut points take priority: maxTime and timeStepLength are read only when
		// binCutpoints is absent or yields null.
		List<Double> cutpoints = null;
		Parameter param = parameters.getParameter("binCutpoints");
		if (param != null){
			cutpoints = DPUtils.getDoubleListFromParameter(param, true, "binCutpoints", "");

		}

		if (cutpoints == null) {
			param = parameters.getParameter("maxTime");
			// NaN marks "not supplied" for both values, and the checks below rely on it.
			double maxTime = Double.NaN;
			double binSize = Double.NaN;
			if (param != null){
				maxTime = DPUtils.getDoubleFromParameter(param, false, "maxTime", "");
			}

			param = parameters.getParameter("timeStepLength");
			if (param != null){
				binSize = DPUtils.getDoubleFromParameter(param, false, "timeStepLength", "");
			}

			AlgorithmType algo = settings.getAlgorithmType();
			if ((algo == AlgorithmType.LIFETABLE) || (algo == AlgorithmType.AUTO)) {
				// Throws when only one of the pair is supplied as a positive number, e.g.
				// timeStepLength 5 with no maxTime, or maxTime 100 with no timeStepLength.
				if ((Double.isNaN(maxTime) && binSize > 0)
					|| maxTime > 0 && Double.isNaN(binSize)) {
					throw new ACException(DPMessages.MISSING_BOTH_SETTING, "maxTime",
								"timeStepLength", "binCutpoints");
				}
			}

			// With neither value nor cut points, no binning is set.
			if (Double.isNaN(binSize) && Double.isNaN(maxTime)) {
				return;
			}

			// The step may not exceed the maximum: maxTime 10 with timeStepLength 20 throws, while
			// equal values pass.
			verify(binSize > maxTime, DPMessages.NEED_GREATER_THAN, "", "maxTime", "timeStepLength");

			// The range starts at 0.0 and runs to maxTime in steps of binSize, e.g. 0 to 100 in
			// steps of 10.
			settings.setBinning(new RangeBinning(0.0, maxTime, binSize));

		} else {

			// The list is passed on as an Object array from toArray.
			settings.setBinning(new PointsBinning(cutpoints.toArray()));			
		}
	}

	/**
	 * Verify status field.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyStatusField(ParamParser parser, DPSettings settings, VarList varList) {

		// Optional, -1 when absent. Only the storage and category count are checked here; clashes
		// with other roles are checked in verifyAllSettings.
		int statusField = -1;
		String statusFieldName = parser.getString("statusField");
		if ((statusFieldName != null) && !(statusFieldName.isEmpty())) {
			statusField = varList.indexOf(statusFieldName);

			if (statusField == -1) {
				throw new ACException(DPMessages.INVALID_FIELD, "statusField");
			}
			Variable varStatus = varList.getVar(statusField);
			// A status stored as a string is flagged on settings, and a categorical one of these
			// must have at least one category.
			if (varStatus.getStorage() == VariableStorage.String) {
				settings.setStringCatStatus(true);

				if (varStatus.isCategorical()) {
					if (varStatus.getEncoder().getNumOfCategories() <= 0) {
						throw new ACException(DPMessages.INVALID_FIELD, varStatus.getName().toString());
					}
				}
			}

		}
		settings.setStatusFieldIndex(statusField);
	}

	/**
	 * Verify strata fields.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyStrataFields(ParamParser parser, DPSettings settings, VarList varList) {

		// A null list, an empty list or a single empty string all mean no strata, and the strata
		// indexes in settings are then left unchanged.
		List<String> stratumList = parser.getStringList("strataFields");
		if ((stratumList != null) && !stratumList.isEmpty()) {

			// a single empty string means no fields
			if (isEmptyDefault(stratumList)) {
				return;
			}

			// Holds the indexes found so far; each new index is compared with all earlier ones, so
			// ["a","b","a"] fails at the third entry with DUPLICATED_VALUE.
			int[] staSet = new int[stratumList.size()];
			for (int i = 0; i < stratumList.size(); i++) {

				int stratum = varList.indexOf(stratumList.get(i));
				if (stratum == -1) {
					throw new ACException(DPMessages.INVALID_FIELD, "strataFields");
				}
				// verify not the same variable as previous
				for (int j = 0; j < i; j++) {
					if (staSet[j] == stratum) {
						throw new ACException(DPMessages.DUPLICATED_VALUE, stratumList.get(i), "strataFields",
								"km");
					}
				}
				
				// Strata must be categorical with a positive category count, otherwise there would
				// be no levels to split on.
				verify(false == varList.getVar(stratum).isCategorical(), DPMessages.STRAT_NOT_CATEG, "", stratumList.get(i));
				Variable varGroup = varList.getVar(stratum);
				if (varGroup.getEncoder().getNumOfCategories() <= 0) {
					throw new ACException(DPMessages.INVALID_FIELD,varList.getVar(stratum).getName().toString());
				}

				staSet[i] = stratum;
				// Strata names are not checked against the map first; overlap with group fields is
				// caught by index in verifyAllSettings.
				settings.getFieldsIndexMap().put(stratumList.get(i), "STRATUM_" + stratumList.get(i));
			}
			settings.setStrataFieldIndexes(staSet);
		}
	}

	/**
	 * Verify group fields.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyGroupFields(ParamParser parser, DPSettings settings, VarList varList) {

		// Works like verifyStrataFields, with the GROUP_ role prefix and the GROUP_NOT_CATEG
		// error.
		List<String> groupList = parser.getStringList("groupFields");
		if ((groupList != null) && !groupList.isEmpty()) {

			// a single empty string means no fields
			if (isEmptyDefault(groupList)) {
				return;
			}

			int[] gr = new int[groupList.size()];
			for (int i = 0; i < groupList.size(); i++) {

				int group = varList.indexOf(groupList.get(i));
				if (group == -1) {
					throw new ACException(DPMessages.INVALID_FIELD, "groupFields");
				}
				// verify not the same variable as previous
				for (int j = 0; j < i; j++) {
					if (gr[j] == group) {
						throw new ACException(DPMessages.DUPLICATED_VALUE, groupList.get(i), "groupFields",
								"km");
					}
				}
				
				// Group fields must be categorical with at least one category, the same rule as
				// for strata.
				verify(false == varList.getVar(group).isCategorical(), DPMessages.GROUP_NOT_CATEG, "", groupList.get(i));
				Variable varGroup = varList.getVar(group);
				if(varGroup.getEncoder().getNumOfCategories() <= 0) {
					throw new ACException(DPMessages.INVALID_FIELD,varList.getVar(group).getName().toString());
				}

				gr[i] = group;
				settings.getFieldsIndexMap().put(groupList.get(i), "GROUP_" + groupList.get(i));
			}
			settings.setGroupFieldIndexes(gr);
		}
	}

	/**
	 * Verify predictor fields.
	 * 
	 * @param parser
	 * @param settings
	 * @param varList
	 */
	protected static void verifyPredictorFields(ParamParser parser, DPSettings settings, VarList varList) {

		// Predictors run last among the field verifiers; an empty-default list is treated like no
		// list.
		List<String> predictorList = parser.getStringList("predictorFields");
		if ((predictorList != null) && !predictorList.isEmpty() && !isEmptyDefault(predictorList)) {

			int[] catArray = new int[predictorList.size()];
			// index rises once per loop pass, so it always equals i and catArray lines up with
			// predictorList.
			int index = 0;
			for (int i = 0; i < predictorList.size(); i++) {

				int pField = varList.indexOf(predictorList.get(i));
				if (pField == -1) {
					throw new ACException(DPMessages.INVALID_FIELD, "predictorFields");
				}
				// verify not the same variable as previous
				for (int j = 0; j < i; j++) {
					if (catArray[j] == pField) {
						throw new ACException(DPMessages.DUPLICATED_VALUE, predictorList.get(i),
								"predictorFields", "aclifetime");
					}
				}

				Variable pVariable = varList.getVar(pField);

				// Categorical predictors add their index and category count to two parallel lists;
				// continuous ones go to the covariate list. A predictor in neither class still
				// goes into catArray.
				if (pVariable.isCategorical()) {
					settings.getFactorFieldIndexes().add(pField);
					settings.getFactorCatsNum().add(pVariable.getEncoder().getNumOfCategories());
				}
				if (pVariable.isContinuous()) {
					settings.getCovariatFieldIndexes().add(pField);
				}

				catArray[index++] = pField;
				// A predictor already recorded under another role throws. The status field is only
				// added to the map later, in verifyAllSettings, which catches that clash instead.
				if (settings.getFieldsIndexMap().containsKey(predictorList.get(i))) {
					throw new ACException(DPMessages.ERROR_SAME_PREDICTOR_OTHER_FIELD, predictorList.get(i),
							"predictorFields");
				}
				settings.getFieldsIndexMap().put(predictorList.get(i), "PREDICTOR_" + predictorList.get(i));
			}
			settings.setPredictorFieldIndexes(catArray);
		} else {
			// With no predictors, only the PRM component type fails; other types accept the empty
			// list.
			if (settings.getComponentType() == ComponentType.PRM) {
				throw new ACException(DPMessages.MISSING_PREDICTOR_SPECIFICATION);
			}
		}
	}

	/**
	 * Empty default is indicated with a single field of empty string.
	 * 
	 * @param catPredictors
	 * @return
	 */
	private static boolean isEmptyDefault(List<String> catPredictors) {
		// Returns true for null, for an empty list or for exactly [""]; ["", "x"] and ["x"] both
		// return false.
		boolean isDefault = true;
		if (catPredictors == null || catPredictors.isEmpty()) {
			isDefault = true;
		} else if (catPredictors.size() == 1) {
			isDefault = catPredictors.get(0).equals("");
		} else {
			isDefault = false;
		}
		return isDefault;
	}

	/**
	 * Verify status treatment.
	 * 
	 * @param parser
	 * @param settings
	 */
	protected static void verifyStatusTreatment(ParamParser parser, DPSettings settings) {
		// No hasParam check; an absent or unrecognised value gives null, and the current treatment
		// is kept.
		String statusTreatStr = parser.getString("statusConflictTreatment");

		StatusTreatment statusTreatment = StatusTreatment.fromString(statusTreatStr);

		if (statusTreatment != null) {
			settings.setStatusTreatment(statusTreatment);
		}
	}

	/**
	 * Verify default status.
	 * 
	 * @param parser
	 * @param settings
	 */
	protected static void verifyDefaultStatus(ParamParser parser, DPSettings settings) {
		// The undefinedStatus value becomes the default type; if it stays None while no statuses
		// are defined, verifyAllSettings throws.
		String defaultStatusStr = parser.getString("undefinedStatus");

		StatusType defaultStatus = StatusType.fromString(defaultStatusStr);

		if (defaultStatus != null) {
			settings.setDefaultType(defaultStatus);
		}
	}
	
	/**
	 * Verify group missing treatment.
	 * 
	 * @param parser
	 * @param settings
	 */
	protected static void verifyGroupMissingTreatment(ParamParser parser, DPSettings settings) {
		// Unlike status treatment, a missing treatment that is present but unrecognised throws
		// INVALID_SETTING_IN.
		if (parser.hasParam("groupMissingTreatment")) {
			String strMissingTreatment = parser.getString("groupMissingTreatment");

			MissingTreatment missingTreatment = MissingTreatment.fromString(strMissingTreatment);
			
			verify(missingTreatment == null, DPMessages.INVALID_SETTING_IN, "", strMissingTreatment, "groupMissingTreatment");
			
			settings.setGroupMissingTreatment(missingTreatment);
		}
	}
	
	/**
	 * Verify Strata missing treatment.
	 * 
	 * @param parser
	 * @param settings
	 */
	protected static void verifyStrataMissingTreatment(ParamParser parser, DPSettings settings) {
		// Same rule as groupMissingTreatment, applied to strata.
		if (parser.hasParam("strataMissingTreatment")) {
			String strMissingTreatment = parser.getString("strataMissingTreatment");

			MissingTreatment missingTreatment = MissingTreatment.fromString(strMissingTreatment);
						
			verify(missingTreatment == null, DPMessages.INVALID_SETTING_IN, "", strMissingTreatment, "strataMissingTreatment");
			
			settings.setStrataMissingTreatment(missingTreatment);
		}
	}

	/**
	 * Verify max number of observed time points.
	 * 
	 * @param parser
	 * @param parameters
	 * @param settings
	 */
	protected static void verifyMaxNumObservedTimes(ParamParser parser, Parameters parameters, DPSettings settings) {

		// Stored only when present; otherwise settings keep their existing limit.
		if (parser.hasParam("maxNumObservedTimePoints")) {
			Parameter maxNumObservedTimePointsParameter = parameters
					.getParameter("maxNumObservedTimePoints");

			int maxNumObs = DPUtils.getIntegerFromParameter(maxNumObservedTimePointsParameter, true,
					"maxNumObservedTimePoints", "");
			settings.setMaxNumObservedTimePoints(maxNumObs);
		}
	}
	
	/**
	 * Verify max number of failure time points.
	 * 
	 * @param parser
	 * @param parameters
	 * @param settings
	 */
	protected static void verifyMaxNumFailureTimes(ParamParser parser, Parameters parameters, DPSettings settings) {

		// Same pattern: an absent parameter leaves the current limit.
		if (parser.hasParam("maxNumFailureTimePoints")) {
			Parameter maxNumFailureTimePointsParameter = parameters.getParameter("maxNumFailureTimePoints");

			int maxNumFailureTimes = DPUtils.getIntegerFromParameter(maxNumFailureTimePointsParameter, true,
					"maxNumFailureTimePoints", "");
			settings.setMaxNumFailureTimePoints(maxNumFailureTimes);
		}
	}

	/**
	 * Verify max number of recurrent time points.
	 * 
	 * @param parser
	 * @param parameters
	 * @param settings
	 */
	protected static void verifyMaxRecurrentTimePoints(ParamParser parser, Parameters parameters, DPSettings settings) {

		// Same pattern for the recurrent time point limit.
		if (parser.hasParam("maxNumRecurrentTimePoints")) {
			Parameter maxRecurrentTimePointsParameter = parameters.getParameter("maxNumRecurrentTimePoints");

			int maxRecurrentTimePoints = DPUtils.getIntegerFromParameter(maxRecurrentTimePointsParameter, true,
					"maxNumRecurrentTimePoints", "");
			settings.setMaxNumRecurrentTimePoints(maxRecurrentTimePoints);
		}
	}
	
	/**
	 * Verify max number of distinct intervals.
	 * 
	 * @param parser
	 * @param parameters
	 * @param settings
	 */
	protected static void verifyMaxNumDistictInterval(ParamParser parser, Parameters parameters, DPSettings settings) {

		// Same pattern for the distinct interval limit.
		if (parser.hasParam("maxNumDistinctIntervals")) {
			Parameter maxNumIntervals = parameters.getParameter("maxNumDistinctIntervals");

			int maxNumDistinctIntervals = DPUtils.getIntegerFromParameter(maxNumIntervals, true,
					"maxNumDistinctIntervals", "");
			settings.setMaxNumDistinctIntervals(maxNumDistinctIntervals);
		}
	}

	
	/**
	 * Same pattern for the Turnbull interval limit.
	 */
	protected static void verifyMaxNumTurnbullInterval(ParamParser parser, Parameters parameters, DPSettings settings) {

		if (parser.hasParam("maxNumTurnbullIntervals")) {
			Parameter maxNumIntervals = parameters.getParameter("maxNumTurnbullIntervals");

			int maxNumTurnbullIntervals = DPUtils.getIntegerFromParameter(maxNumIntervals, true,
					"maxNumTurnbullIntervals", "");
			settings.setMaxNumTurnbullIntervals(maxNumTurnbullIntervals);
		}
	}

	/**
	 * Verify all settings are correct. Parameter checks.
	 * 
	 * @param settings
	 * @param varList 
	 */
	private static void verifyAllSettings(DPSettings settings, VarList varList) {

		// Begin and end may not be the same column; the check is skipped when either one is unset
		// (-1).
		if ((settings.getBeginFieldIndex() != -1) && (settings.getEndFieldIndex() != -1)) {
			if (settings.getBeginFieldIndex() == settings.getEndFieldIndex()) {			
				throw new ACException(DPMessages.ERROR_SAME_TIME_FIELDS);
			}
		}

		// An end field and a truncation field may not both be set.
		if ((settings.getEndFieldIndex() != -1)
				&& (settings.getTruncationFieldIndex() != -1)) {
			throw new ACException(DPMessages.THREE_TIME_VARS);
		}

		// A status field needs either at least one defined status or a default type other than
		// None. The defined status is compared by reference with the shared
		// EmptyStatus.emptyStatus.
		if (settings.getStatusFieldIndex() != -1) {
			if ((settings.getDefinedStatus() == EmptyStatus.emptyStatus) 
					&& (settings.getDefaultType() == StatusType.None)) {
				throw new ACException(DPMessages.MISSING_DEFINITION, "definedStatus");
			}
		}

		// A subject field needs an end or interval field and also a status field.
		if (settings.getSubjectFieldIndex() != -1) {
			if (settings.getEndFieldIndex() == -1 && settings.getIntervalFieldIndex() == -1) {
				throw new ACException(DPMessages.MISSING_BOTH_SETTING, "endField",
						"intervalField");
			}
			if (settings.getStatusFieldIndex() == -1) {
				throw new ACException(DPMessages.MISSING_DEFINITION, "statusField");
			}
		}

		// verify group/stratum do not contain same variables
		if ((settings.getGroupFieldIndexes() != null) && (settings.getGroupFieldIndexes().length > 0)
				&& (settings.getStrataFieldIndexes() != null) && (settings.getStrataFieldIndexes().length > 0)) {
			for (int st : settings.getStrataFieldIndexes()) {
				int gr = DPUtils.getIndexOfArray(settings.getGroupFieldIndexes(), st);
				if (gr != -1) {
					throw new ACException(DPMessages.ERROR_SAME_GROUP_STRATA);
				}
			}
		}

		if (settings.getStatusFieldIndex() != -1) {			
			String statusFieldNameString = varList.getVar(settings.getStatusFieldIndex()).getName();	
			// The status name is compared with every name recorded so far, so a status also used
			// as a predictor or time field throws ERROR_SAME_STATUS.
			for(Map.Entry<String,String> fieedValue : settings.getFieldsIndexMap().entrySet()){
				String fileName = fieedValue.getKey();
				if ((!statusFieldNameString.isEmpty()) && (fileName.equals(statusFieldNameString))) {
					throw new ACException(DPMessages.ERROR_SAME_STATUS);
				}
			}			
			// The status field is recorded only after the clash check, so it is not found in the
			// map and rejected as a match with itself.
			settings.getFieldsIndexMap().put(statusFieldNameString, "statusField");	
		}
	}

	/**
	 * Throws when booleanExpression is true, so callers pass the failure condition, e.g. mesLevel
	 * != MeasureLevel.Continuous; every caller here passes an empty reconstructed message.
	 */
	protected static void verify(boolean booleanExpression, LocMsgId messageIdentifier, String reconstructedMessage,
			Object... messageArguments) {
		if (booleanExpression) {
			throw new ACException(reconstructedMessage, messageIdentifier, messageArguments);
		}
	}

}
