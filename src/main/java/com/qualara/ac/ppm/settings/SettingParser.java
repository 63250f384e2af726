/*
 * Turns a Parameters object into a PPMSettings by resolving each named field to its index in the
 * VarList and rejecting combinations the model cannot use. parse reads the target, predictors,
 * location fields, time index and area size in that order, then the scalar options, so the overlap
 * checks compare each new field only with fields already stored. It also changes the shared
 * VarList: a string categorical predictor with too many categories gets role None, and a numeric
 * categorical predictor with too many categories is replaced by a continuous variable. Warnings go
 * through PPMMessageService, and sendWarning gates most of them as well as the duplicate and
 * overlap checks.
 */
package com.qualara.ac.ppm.settings;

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
import com.qualara.ac.ppm.base.PPMMessageService;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.Iterator;
import java.util.List;

public class SettingParser {

	private VarList varList;
	private Parameters parameters;
	/**
	 * When false, parse skips the duplicate and overlap checks, the exclude and convert warnings,
	 * and the constant-predictor count, so checkConstPredictors can then never veto.
	 */
	private boolean sendWarning;
	
	public SettingParser(VarList m, Parameters p, boolean warning) {
		this.varList = m;
		this.parameters = p;
		this.sendWarning = warning;
	}

	public SettingParser(VarList m, Parameters p) {
		this.varList = m;
		this.parameters = p;
		this.sendWarning = false;	// default false
	}
	
	/**
	 * Throw if the field is already in the checked fields
	 */
	private void checkDuplicatedField(List<Integer> checkedFields, int fieldIndex, String fieldName, String fieldSetting)
	{
		if (checkedFields.indexOf(fieldIndex) >= 0)
		{
			throw new ACException(ACStemMessages.SETTING_DUPLICATED_FIELD, fieldName, fieldSetting);
		}
	}

	/**
	 * Throw if the field is already used in another setting
	 */
	private void checkUsedField(List<Integer> checkedFields, int fieldIndex, String fieldName, String fieldSetting)
	{
		if (checkedFields.indexOf(fieldIndex) >= 0)
		{
			throw new ACException(ACStemMessages.SETTING_USED_FIELD, fieldName, fieldSetting);
		}
	}

	/**
	 * Throw if the field is already used in another setting
	 */
	private void checkUsedField(int checkedField, int fieldIndex, String fieldName, String fieldSetting)
	{
		// Single-index overload, used to compare a field with the target index.
		if (checkedField == fieldIndex)
		{
			throw new ACException(ACStemMessages.SETTING_USED_FIELD, fieldName, fieldSetting);
		}
	}

	
	
	/**
	 * Parse PPM parameters to settings
	 */
	public PPMSettings parse() {

		ParamParser paramParser = ParamParser.getParser(this.parameters);
		PPMSettings settings = new PPMSettings();
		String fieldsName;
		int index;
		
		// set target field
		fieldsName = paramParser.getString("targetField");
		if(fieldsName == null || fieldsName.isEmpty())
		{
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "targetField");
		}
		// Throws if the name is not in the VarList, so every stored index is a valid position in
		// varList.
		index = FindAndCheckFieldname(varList, fieldsName);
		settings.setTargetField(index);
		
		// The target must be neither categorical nor constant; both checks read the variable at
		// the index just stored.
		checkCatTarget(varList.getVar(index));
		checkConstTarget(varList.getVar(index));

		// set categories threshold of input categorical predictor
		settings.setExcludeStrPredictorCategories(paramParser.getInt("excludeStrCategories"));
		settings.setConvertNumPredictorCategories(paramParser.getInt("convertNumCategories"));
		
		settings.setIntercept(paramParser.getBool("intercept"));

		// set predictors
		List<String> vNameList = paramParser.getStringList("inputFieldList");
		if(!isEmptyOfStringList(vNameList)) {
			Iterator<String> iter = vNameList.iterator();
			String predictor;
			while(iter.hasNext()) {
				predictor = iter.next();
				index = FindAndCheckFieldname(varList, predictor);
				if (sendWarning) {
					// Only predictors already added are compared, and excluded predictors are
					// never added, so a repeated name of an excluded predictor passes this check.
					checkDuplicatedField(settings.getInputFieldList(), index, predictor, "inputFieldList");
					checkUsedField(settings.getTargetField(), index, predictor, "inputFieldList");
				}
				// An excluded predictor is left out of the list, but its variable in varList still
				// has its role changed to None.
				if(!excludeStrCategoricalPredictor(settings, varList.getVar(index))) {
					settings.getInputFieldList().add(index);
				}
				
				// Runs for every predictor, but only non-string categoricals qualify, so an
				// excluded string predictor is never converted. A converted predictor stays in the
				// list because setVar reuses the same index.
				convertNumCategoricalPredictor(settings, varList, index);
			}
		}
		
		// Counted after exclusions: if every predictor is excluded and intercept is false, this
		// throws.
		checkPredictorsNumber(settings);

		// set location fields
		List<String> locNameList = paramParser.getStringList("locationFieldList");
		if(isEmptyOfStringList(locNameList)) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "locationFieldList");
		}
		
		Iterator<String> iter = locNameList.iterator();
		String locField;
		while(iter.hasNext()) {
			locField = iter.next();
			index = FindAndCheckFieldname(varList, locField);
			if (sendWarning) {
				checkDuplicatedField(settings.getLocationFieldList(), index, locField, "locationFieldList");
				checkUsedField(settings.getTargetField(), index, locField, "locationFieldList");
				// A location field may not reuse the target or any predictor that was kept.
				checkUsedField(settings.getInputFieldList(), index, locField, "locationFieldList");
			}
			settings.getLocationFieldList().add(index);
			
			// These run after the add, but a failure throws out of parse, so the partly filled
			// settings are discarded.
			checkContLocationField(varList.getVar(index));
			checkStorageForLocationField(varList.getVar(index));
		}
		
		// Checked after the loop. With sendWarning false, duplicates are not rejected, so listing
		// one field twice also gives a size of 2.
		checkLocationFieldsNumber(settings);
		
		// set timeIndexField
		fieldsName = paramParser.getString("timeIndexField");
		if(fieldsName == null || fieldsName.isEmpty())
		{
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "timeIndexField");
		}
		index = FindAndCheckFieldname(varList, fieldsName);
		if (sendWarning) {
			checkUsedField(settings.getTargetField(), index, fieldsName, "timeIndexField");
			checkUsedField(settings.getInputFieldList(), index, fieldsName, "timeIndexField");
			checkUsedField(settings.getLocationFieldList(), index, fieldsName, "timeIndexField");
		}
		settings.setTimeIndexField(index);
		
		checkContTimeIndexField(varList.getVar(index));
		checkStorageForTimeIndex(varList.getVar(index));
		// Must follow setTimeIndexField because it reads both the location list and the time
		// index.
		checkListFieldInLocationAndTimeFields(settings);
		
		// set areasize field
		fieldsName = paramParser.getString("areaSizeField");
		if(fieldsName == null || fieldsName.isEmpty())
		{
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "areaSizeField");
		}
		// The area size field is not compared with the other fields, so it may reuse one of them.
		index = FindAndCheckFieldname(varList, fieldsName);
		
		checkAreaSizeField(varList.getVar(index));
		
		settings.setAreaSizeField(index);
		
		// Set the other parameters
		settings.setComputeTypeIII(paramParser.getBool("computeTypeIII"));
		settings.setComputeLocationCluster(paramParser.getBool("computeLocationCluster"));
		settings.setTopNCluster(paramParser.getInt("topNCluster"));
		settings.setSimilarityThreshold(paramParser.getDouble("similarityThreshold"));
		settings.setArLag(paramParser.getInt("arLag"));
		settings.setSignificanceLevel(paramParser.getDouble("significanceLevel"));
		// convert confidence percentage to the remaining tail fraction
		settings.setConfidenceLevel((100.0 - paramParser.getDouble("confidenceLevel")) / 100.0);
		settings.setMissingRecordsRatio(paramParser.getDouble("missingRecordsRatio"));
		settings.setDataSizeThreshold(paramParser.getInt("dataSizeThreshold"));
		settings.setComputeTolerance(paramParser.getDouble("compTolerance"));
		settings.setModelEffectThreshold(paramParser.getInt("modelEffectTestThreshold"));
		settings.setTargetCountThreshold(paramParser.getInt("targetCountThreshold"));
		
		// check predictors
		checkConstPredictors(settings, varList);
		return settings;
	}
	
	
	/**
	 * Find the index of a field, throwing if it doesn't exist
	 */
	private int FindAndCheckFieldname(VarList m, String fName) {
		
		int index =  m.indexOf(fName);
		if(index == -1) {
			throw new ACException(ACStemMessages.SETTING_FIELD_NAME_NOT_EXISTED_IN_DATAMODEL, fName);
		}
		return index;
	}
	
	
	/**
	 * Check if a string list is empty of not
	 */
	private boolean isEmptyOfStringList(List<String> strInputs) {
		if(strInputs == null || strInputs.size() == 0) {
			return true;
		}
		// A list holding one empty string counts as empty, the same as null or size 0.
		if(strInputs.size() == 1 && strInputs.get(0).isEmpty()) {
			return true;
		}
		return false;
	}
	
	private void checkListFieldInLocationAndTimeFields(PPMSettings settings) {
		for(int i=0;i < settings.getLocationFieldList().size(); i++) {
			Variable v = this.varList.getVar(settings.getLocationFieldList().get(i));
			if(v.isList()) {
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, v.getName());
			}
		}
		Variable v = this.varList.getVar(settings.getTimeIndexField());
		if(v.isList()) {
			throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, v.getName());
		}
	}
	
	/**
	 * Check the number of location fields
	 */
	private void checkLocationFieldsNumber(PPMSettings ps) {
		if(ps.getLocationFieldList().size() != 2) {
			throw new ACException(ACStemMessages.SETTING_INVALID_LOCATION_FIELDS_NUM_2);
		}
	}

	
	/**
	 * Check veto if no predictor is offered 
	 */
	private void checkPredictorsNumber(PPMSettings settings) {
		// An empty predictor list is only allowed with an intercept. That case sends its warning
		// even when sendWarning is false.
		if(settings.getInputFieldList().size() == 0) {
			if (!settings.isIntercept())
			{
				throw new ACException(ACStemMessages.SETTING_NO_PREDICTOR);
			}
			else
			{
				PPMMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_INTERCEPT_ONLY_MODEL);
			}
		}
	}
	
		

	/**
	 * All constant predictors get a warning, veto all predictors are constant
	 */
	private void checkConstPredictors(PPMSettings settings, VarList m) {
		int index, constCount = 0;
		for(Iterator<Integer> iter = settings.getInputFieldList().iterator(); iter.hasNext();) {
			index = iter.next();
			// if this predictor is constant, give it a warning
			if(m.getVar(index).isConstant() && sendWarning) {
				constCount++;
				PPMMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_CONST_PREDICTOR, m.getVar(index).getName());
			}
		}
		// The constCount != 0 test keeps an empty predictor list (0 == 0) from throwing here;
		// checkPredictorsNumber already handled that case.
		if((constCount != 0) && (settings.getInputFieldList().size() == constCount)) {
			throw new ACException(ACStemMessages.SETTING_ALL_CONST_PREDICTORS);
		}
	}

	/**
	 * Check that location variable is continuous
	 */
	private void checkContLocationField(Variable var)
	{
		if (!var.isContinuous())
		{
			throw new ACException(ACStemMessages.SETTING_CONT_LOCATION_FIELD, var.getName());
		}
	}

	/**
	 * Check storage of location variable
	 */
	private void checkStorageForLocationField(Variable var)
	{
		// Location fields need numeric storage, either Integer or Real.
		if ((var.getStorage() != VariableStorage.Integer) && (var.getStorage() != VariableStorage.Real))
		{
			throw new ACException(ACStemMessages.SETTING_STORAGE_LOCATION_FIELD, var.getName());			
		}
	}
	
	/**
	 * Check storage of time index variable
	 */
	private void checkStorageForTimeIndex(Variable var)
	{
		// Unlike location fields, the time index allows only Integer storage.
		if (var.getStorage() != VariableStorage.Integer)
		{
			throw new ACException(ACStemMessages.SETTING_INTEGER_TIME_FIELD, var.getName());			
		}
	}	

	/**
	 * Check that time variable is continuous
	 */
	private void checkContTimeIndexField(Variable var)
	{
		if (!var.isContinuous())
		{
			throw new ACException(ACStemMessages.SETTING_CONT_TIME_FIELD, var.getName());
		}
	}

	/**
	 * Check the true area size field: storage and measure level
	 */
	private void checkAreaSizeField(Variable var)
	{
		if ((var.getStorage() != VariableStorage.Integer) && (var.getStorage() != VariableStorage.Real))
		{
			throw new ACException(ACStemMessages.SETTING_STORAGE_AREASIZE_FIELD, var.getName());			
		}
		
		if (!var.isContinuous())
		{
			throw new ACException(ACStemMessages.SETTING_CONT_AREASIZE_FIELD, var.getName());
		}
	}

	/**
	 * Check if the target is categorical variable
	 */
	private void checkCatTarget(Variable target)
	{
		if (target.isCategorical()) 
		{
			throw new ACException(ACStemMessages.SETTING_CAT_TARGET, target.getName());			
		}
	}

	/**
	 * Check if the target is constant variable
	 */
	private void checkConstTarget(Variable target)
	{
		if (target.isConstant()) 
		{
			throw new ACException(ACStemMessages.SETTING_CONST_TARGET, target.getName());			
		}
	}
	
	
	private boolean excludeStrCategoricalPredictor(PPMSettings s, Variable v) {
		
		boolean ret = false;
		
		// The comparison is strict. With a threshold of 100, a string field with 150 categories is
		// excluded, and one with exactly 100 is kept.
		if(v.isCategorical() && (v.getStorage() == VariableStorage.String) && (v.getEncoder().getNumOfCategories() > s.getExcludeStrPredictorCategories())) {
			ret = true;
			// Looks the variable up again by name and changes its role in the shared varList. The
			// result is seen by later code that reads this VarList.
			varList.getVar(v.getName()).setRole(VariableRole.None);
			if (sendWarning) {
				PPMMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_EXCLUDE_CATEGORICAL_PREDICTOR, v.getName(), s.getExcludeStrPredictorCategories());
			}
		}
		
		return ret;
	}
	
	/**
	 * The varList parameter shadows the field. parse passes the field, so the shared list is the
	 * one changed.
	 */
	private boolean convertNumCategoricalPredictor(PPMSettings s, VarList varList, int index) {
		boolean ret = false;
		Variable v = varList.getVar(index);
		// The comparison is strict. With a threshold of 24, a numeric categorical with 30
		// categories is converted, and one with 24 stays categorical.
		if(v.isCategorical() && (v.getStorage() != VariableStorage.String) && (v.getEncoder().getNumOfCategories() > s.getConvertNumPredictorCategories())) {
			ret = true;
			if (sendWarning) {
				PPMMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_CONVERT_NUM_CAT_PREDICTOR_TO_CONTINUOUES, v.getName(), s.getConvertNumPredictorCategories());
			}
		}
		
		if(ret) {
			// The replacement keeps the name, label and storage, gets a continuous encoder and the
			// Input role, and takes the same index, so indices already stored stay valid.
			Variable cont = new Variable(v.getName(), v.getLabel(), MeasureLevel.Continuous);
			cont.setStorage(v.getStorage());
			cont.setEncoder(EncoderFactory.newContEncoder());
			cont.setRole(VariableRole.Input);
			
			varList.setVar(index, cont);
		}
		
		return ret;
	}
}
