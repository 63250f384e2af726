package com.qualara.ac.stp.parameters;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.stp.base.STPMessageService;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.List;

/**
 * Parses the STP parameter set against a variable list into an STPSettings object, rejecting bad
 * field choices with an ACException and, when sendWarning is set, also checking for reuse and
 * posting warnings.
 */
public class SettingParser {
	private VarList varList;
	private Parameters parameters;
	private boolean sendWarning;

	/**
	 * Constructor
	 * 
	 * @param varList
	 *            variable list
	 * @param params
	 *            parameters
	 * @param sendWarning send warning or not
	 */
	public SettingParser(VarList varList, Parameters params, boolean sendWarning) {
		this.varList = varList;
		this.parameters = params;
		this.sendWarning = sendWarning;
	}

	/**
	 * Constructor
	 * 
	 * @param varList
	 *            variable list
	 * @param params
	 *            parameters
	 */
	public SettingParser(VarList varList, Parameters params) {
		this.varList = varList;
		this.parameters = params;
		this.sendWarning = false;
	}

	/**
	 * check if target, inputs and location fields only use a field once
	 * @param fieldList 
	 * @param index current index to be checked
	 * @param fieldName current field name
	 * @param settingName setting field name
	 */
	private void checkDuplicatedField(List<Integer> fieldList, int index,
			String fieldName, String settingName) {
		if (fieldList.indexOf(index) >= 0) {
			throw new ACException(ACStemMessages.SETTING_DUPLICATED_FIELD,
					fieldName, settingName);
		}
	}

	private void checkUsedField(List<Integer> fieldList, int index,
			String fieldName, String settingName) {
		if (fieldList.indexOf(index) >= 0) {
			throw new ACException(ACStemMessages.SETTING_USED_FIELD, fieldName,
					settingName);
		}
	}

	private void checkUsedField(int oldIndex, int curindex, String fieldName,
			String settingName) {
		if (oldIndex == curindex) {
			throw new ACException(ACStemMessages.SETTING_USED_FIELD, fieldName,
					settingName);
		}
	}

	/**
	 * Parser for STP parameters
	 * @return STPSettings with parsed setting
	 */
	public STPSettings parse() {
		ParamParser parser = ParamParser.getParser(parameters);

		STPSettings setting = new STPSettings();

		String strTarget = parser.getString("targetField");
		if (strTarget == null || strTarget.isEmpty()) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED,
					"targetField");
		}
		int indexTarget = FindAndCheckFieldname(varList, strTarget);
		setting.setTargetField(indexTarget);

		checkCatTarget(varList.getVar(indexTarget));
		checkConstTarget(varList.getVar(indexTarget));

		setting.setExcludeStrPredictorCategories(parser
				.getInt("excludeStrCategories"));
		setting.setConvertNumPredictorCategories(parser
				.getInt("convertNumCategories"));
		setting.setIntercept(parser.getBool("intercept"));

		List<String> strInputs = parser.getStringList("inputFieldList");
		if (!isEmptyOfStringList(strInputs)) {			
			for (String input : strInputs) {				
				int indexInput = FindAndCheckFieldname(varList, input);
				if (sendWarning) {
					checkDuplicatedField(setting.getInputFieldList(),
							indexInput, input, "inputFieldList");
					// The target is one index, so reuse of it is an equality check rather than a
					// list search.
					checkUsedField(setting.getTargetField(), indexInput, input,
							"inputFieldList");
				}

				//if the predictor will be excluded, will not add the filed into setting predictor list. and still maintain the 
				//predictors order, if some str predictors removed.
				boolean is2ExcludeStrPredictor = excludeStrCategoricalPredictor(setting, varList.getVar(indexInput));
				if (!is2ExcludeStrPredictor) {
					setting.getInputFieldList().add(indexInput);
				}

				//if the predictor numerical, and number of categories beyond threashold, convert it to continous
				convertNumCategoricalPredictor(setting, varList, indexInput);
			}
		}
		// Runs after the input loop, so predictors dropped for too many categories count as
		// missing; an intercept-only model is allowed with a warning.
		checkPredictorsNumber(setting);

		List<String> strLocs = parser
				.getStringList("locationFieldList");
		// A list holding one empty string counts as empty, so "locationFieldList" is required and
		// cannot be blanked out that way.
		if (isEmptyOfStringList(strLocs)) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "locationFieldList");
		}
		for (String loc : strLocs) {
			int indexLoc = FindAndCheckFieldname(varList, loc);

			if (sendWarning) {
				checkDuplicatedField(setting.getLocationFieldList(), indexLoc,
						loc, "locationFieldList");
				checkUsedField(setting.getTargetField(), indexLoc, loc,
						"locationFieldList");
				// Location fields are checked against inputs already parsed, so the order target,
				// inputs, location, time decides which setting gets the "used field" error.
				checkUsedField(setting.getInputFieldList(), indexLoc, loc,
						"locationFieldList");
			}

			// The field is added before its type checks, but a failing check throws and abandons
			// the whole parse.
			setting.getLocationFieldList().add(indexLoc);
			checkContLocationField(varList.getVar(indexLoc));
			checkStorageForLocationField(varList.getVar(indexLoc));
		}
		checkLocationFieldsNumber(setting);

		// time field must be required
		String strTimeIndex = parser.getString("timeIndexField");
		if (strTimeIndex == null || strTimeIndex.isEmpty()) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED,
					"timeIndexField");
		}
		int indexTimeIndex = FindAndCheckFieldname(varList, strTimeIndex);
		if (sendWarning) {
			checkUsedField(setting.getTargetField(), indexTimeIndex,
					strTimeIndex, "timeIndexField");
			checkUsedField(setting.getInputFieldList(), indexTimeIndex,
					strTimeIndex, "timeIndexField");
			checkUsedField(setting.getLocationFieldList(), indexTimeIndex,
					strTimeIndex, "timeIndexField");
		}
		setting.setTimeIndexField(indexTimeIndex);
		checkContTimeIndexField(varList.getVar(indexTimeIndex));
		checkStorageForTimeIndex(varList.getVar(indexTimeIndex));
		// Needs the location list and time index already set, since it reads them back from the
		// settings.
		checkListFieldInLocationAndTimeFields(setting);

		setting.setComputeTypeIII(parser.getBool("computeTypeIII"));
		setting.setComputeLocationCluster(parser
				.getBool("computeLocationCluster"));
		setting.setTopNCluster(parser.getInt("topNCluster"));
		setting.setSimilarityThreshold(parser
				.getDouble("similarityThreshold"));
		// Both spellings of the matrix method key are read; EOF_BASED is chosen if either one asks
		// for it, otherwise VARIOGRAM_BASED.
		String SpaticalMaxtrix = parser.getString("spatialCovarianceMaxtrixMethod");
		String SpaticalMatrix = parser.getString("spatialCovarianceMatrixMethod");
		if (SpaticalMaxtrix.equals(SpatialCovarianceMatrixMethod.EOF_BASED.name())
				|| SpaticalMatrix.equals(SpatialCovarianceMatrixMethod.EOF_BASED.name())) {
			setting.setSpatialCovarianceMatrixMethod(SpatialCovarianceMatrixMethod.EOF_BASED);
		} else {
			setting.setSpatialCovarianceMatrixMethod(SpatialCovarianceMatrixMethod.VARIOGRAM_BASED);
		}
		setting.setArLag(parser.getInt("arLag"));
		setting.setVariogramModelOrder(parser.getDouble("variogramModelOrder"));
		setting.setSignificanceLevel(parser.getDouble("significanceLevel"));
		// Stores the tail probability, not the percentage: confidenceLevel 95 gives (100 - 95) /
		// 100 = 0.05.
		setting.setConfidenceLevel((100 - parser.getDouble("confidenceLevel"))/100);
		setting.setMissingRecordsRatio(parser.getDouble("missingRecordsRatio"));
		setting.setDataSizeThreshold(parser.getInt("dataSizeThreshold"));
		setting.setComputeTolerance(parser.getDouble("compTolerance"));
		setting.setModelEffectThreshold(parser.getInt("modelEffectTestThreshold"));
		// Runs after all inputs are added, so conversions and exclusions made in the loop are
		// already reflected.
		checkConstPredictors(setting, varList);

		// Read only when present, so otherwise the STPSettings default is kept.
		if (parser.hasParam("enhanceFitRegression")) {
			setting.setEnhanceFitRegression(parser.getBool("enhanceFitRegression"));
		}
		return setting;
	}

	/**
	 * check if fieldName valid in varList, if valid return index of field in varList, otherwise throw exception
	 * @param varList
	 * @param fieldName
	 * @return index of fieldName in varList	
	 */
	private int FindAndCheckFieldname(VarList varList, String fieldName) {
		int indexTarget = varList.indexOf(fieldName);
		if (indexTarget == -1) {
			throw new ACException(
					ACStemMessages.SETTING_FIELD_NAME_NOT_EXISTED_IN_DATAMODEL,
					fieldName);
		}

		return indexTarget;
	}

	/**
	 * check if string list in parameters empty
	 * @param strInputs
	 * @return true if the list is null, empty or holds a single empty string
	 */
	private boolean isEmptyOfStringList(List<String> strInputs) {
		if (strInputs == null || strInputs.size() == 0) {
			return true;
		}

		// The single element is dereferenced, so a list holding one null element would throw here.
		if (strInputs.size() == 1 && strInputs.get(0).isEmpty()) {
			return true;
		}

		return false;
	}
	
	/**
	 * for strategy, location field and time field only support scale field, not support list field
	 * @param setting
	 */
	private void checkListFieldInLocationAndTimeFields(STPSettings setting) {
		for (int i = 0; i < setting.getLocationFieldList().size(); i++) {
			Variable xLoc = varList.getVar(setting.getLocationFieldList().get(i));
			if (xLoc.isList()) {
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, xLoc.getName());
			}
		}
		Variable timeField = varList.getVar(setting.getTimeIndexField());
		if (timeField.isList()) {
			throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, timeField.getName());
		}
	}
	/**
	 * check number of location fields, should be between 2 and 3 inclusively
	 * @param setting
	 */
	private void checkLocationFieldsNumber(STPSettings setting) {
		// Two or three location fields are accepted, for example two coordinates or three.
		if ((setting.getLocationFieldList().size() < 2)
				|| (setting.getLocationFieldList().size() > 3)) {
			throw new ACException(ACStemMessages.SETTING_INVALID_LOCATION_FIELDS_NUM);
		}
	}
	
	/**
	 * check if has predictors other than intercept, 
	 * @param setting
	 */
	private void checkPredictorsNumber(STPSettings setting) {
		if (setting.getInputFieldList().size() == 0) {
			if (!setting.isIntercept()) {
				throw new ACException(ACStemMessages.SETTING_NO_PREDICTOR);
			} else {
				// No predictors with an intercept is allowed, but only as an intercept-only model
				// with a warning.
				STPMessageService
						.getIntance().sendWarningMessage(
								ACStemMessages.ALG_INTERCEPT_ONLY_MODEL);
			}
		}
	}
	
	/**
	 * check if exists constant predictor and all predictors are constant
	 * @param settings
	 * @param varList2
	 */
	private void checkConstPredictors(STPSettings settings, VarList varList2) {
		int numOfConsts = 0;
		for (int i : settings.getInputFieldList()) {
			// Constants are only counted when sendWarning is set, so without it the all-constant
			// check below never fires.
			if (varList2.getVar(i).isConstant() && sendWarning) {
				numOfConsts++;
				STPMessageService
						.getIntance().sendWarningMessage(ACStemMessages.ALG_CONST_PREDICTOR, 
								varList2.getVar(i).getName());
			}
		}
		// The nonzero test stops an empty input list, which would give 0 == 0, from being reported
		// as all constant.
		if(numOfConsts != 0 && settings.getInputFieldList().size() == numOfConsts) {
			throw new ACException(ACStemMessages.SETTING_ALL_CONST_PREDICTORS);
		}
	}
	
	/**
	 * check if location field is continuous
	 * @param varLoc
	 */
	private void checkContLocationField(Variable varLoc) {
		if (!varLoc.isContinuous()) {
			throw new ACException(ACStemMessages.SETTING_CONT_LOCATION_FIELD, varLoc.getName());
		}		
	}
		
	/**
	 * check if the storage type of location field is integer or real
	 * @param varLoc
	 */
	private void checkStorageForLocationField(Variable varLoc) {
		// Any storage other than Integer or Real, such as String, is rejected.
		if (varLoc.getStorage() != VariableStorage.Integer
				&& varLoc.getStorage() != VariableStorage.Real) {
			throw new ACException(ACStemMessages.SETTING_STORAGE_LOCATION_FIELD, varLoc.getName());
		}		
	}
	
	/**
	 * check if the storage type of timestamp field is integer
	 * @param varTime
	 */
	private void checkStorageForTimeIndex(Variable varTime) {
		if(varTime.getStorage() != VariableStorage.Integer) {
			throw new ACException(ACStemMessages.SETTING_INTEGER_TIME_FIELD, varTime.getName());
		}		
	}
	
	/**
	 * check if time index field is continuous
	 * @param varTime
	 */
	private void checkContTimeIndexField(Variable varTime) {
		if (!varTime.isContinuous()) {
			throw new ACException(ACStemMessages.SETTING_CONT_TIME_FIELD, varTime.getName());
		}		
	}
	
	/**
	 * check if target field is categorical
	 * @param var
	 */
	private void checkCatTarget(Variable var) {
		// Throws when the target is categorical, so only non-categorical targets are accepted.
		if (var.isCategorical()) {
			throw new ACException(ACStemMessages.SETTING_CAT_TARGET, var.getName());
		}		
	}
	
	/**
	 * check if target variable is constnat
	 * @param var
	 */
	private void checkConstTarget(Variable var) {
		if (var.isConstant()) {
			throw new ACException(ACStemMessages.SETTING_CONST_TARGET, var.getName());
		}		
	}
	
	/**
	 * check if a predictor if str type and exceed the max number of categories
	 * @param settings
	 * @param input
	 */
	private boolean excludeStrCategoricalPredictor(STPSettings settings, Variable input) {
		boolean ret = false;
		if (input.isCategorical() && input.getStorage() == VariableStorage.String) {
			// The limit is exclusive: with the default 100, a field with exactly 100 categories is
			// kept.
			if (input.getEncoder().getNumOfCategories() > settings.getExcludeStrPredictorCategories()) {
				ret = true;
				varList.getVar(input.getName()).setRole(VariableRole.None);

				if (sendWarning) {
					STPMessageService
							.getIntance().sendWarningMessage(ACStemMessages.ALG_EXCLUDE_CATEGORICAL_PREDICTOR,
									input.getName(), settings.getExcludeStrPredictorCategories());
				}
			}
		}
		return ret;
	}
	
	/**
	 * Check if number categorical predictor beyond threshold, if yes, convert to continues predictor
	 * @param settings
	 * @param varList
	 * @param index field index
	 * @return true if the predictor was converted
	 */
	private boolean convertNumCategoricalPredictor(STPSettings settings, VarList varList, int index) {
		boolean ret = false;
		Variable predictor = varList.getVar(index);
		if (predictor.isCategorical() && predictor.getStorage() != VariableStorage.String) {
			// With the default 24, a field with 25 categories is converted and one with 24 is
			// kept.
			if (predictor.getEncoder().getNumOfCategories() > settings.getConvertNumPredictorCategories()) {
				ret = true;
	
				if (sendWarning) {
					STPMessageService
							.getIntance().sendWarningMessage(ACStemMessages.ALG_CONVERT_NUM_CAT_PREDICTOR_TO_CONTINUOUES,
									predictor.getName(), settings.getConvertNumPredictorCategories());
				}
			}
		}
		if (ret) {
			// Change variable to continuous field
			Variable cont = new Variable(predictor.getName(), predictor.getLabel(), MeasureLevel.Continuous);
			cont.setStorage(predictor.getStorage());
			cont.setEncoder(EncoderFactory.newContEncoder());
			cont.setRole(VariableRole.Input);
			varList.setVar(index, cont);
		}
		return ret;
	}
}
