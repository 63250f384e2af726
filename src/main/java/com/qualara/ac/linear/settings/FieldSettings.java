package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses user settings and settings specified in metadata and holds the resulting field settings
 *
 */
public class FieldSettings {

	private RegSettings regSettings= new RegSettings();
	private List<String> constantInputNamesList= null;
	private List<String> unknownInputNamesList= null;	
	private List<String> typelessInputNamesList= null;	
	private List<Integer> recordIDIndexList= null;  
	private ArrayList<Integer> inputVarsIndexList= null;  
	private boolean isAddOneConstWithoutIntercept= false;
	private boolean isSortOrderForFactors= false;
	private SortOrderType sortOrderType = SortOrderType.ASCENDING;

	/**
	 * Parse user settings from user interface, settings stored in metadata
	 */
	public void parseParameters(Parameters parameters, VarList varList){
		// Every list, flag and the RegSettings are rebuilt here, so calling parse again on the
		// same object never keeps names or indexes from an earlier run.
		resetAllSettings();
		ParamParser parser= ParamParser.getParser(parameters);
		try{
			// parses intercept
			parseIntercept(parser);
			// Predictors are parsed before the target and the weights, so a run with no usable
			// predictor fails with a predictor error even if the target is also invalid.
			parseAndValidatePredictors(parser, varList);
			parseAndValidateTarget(parser, varList);
			// The frequency weight comes from metadata alone; the regression weight below is
			// looked up by the field name given in the parameters.
			int freqWeightVarIndex= parseFreqWeightVar(varList);
			int regrWeightVarIndex= parseRegrWeightVar(parser, varList);
			// parse record id field list, which is not used as data fields
			this.recordIDIndexList= parseRecordIDFieldList(parser, varList);
			// among the irregular fields, only record id, regression weight variable and 
			// frequency weight belong to input variables 
			updateInputVarIndexList(freqWeightVarIndex, regrWeightVarIndex, this.recordIDIndexList);
			parseSortOrderType(parser, varList);
			
			if (parser.hasParam("effectTrans")) {
				regSettings.setTransformEffects(parser.getBool("effectTrans"));
			}
		} catch(ACException e) {
			// The ACException is rethrown unchanged; any other exception type also passes straight
			// through.
			throw e;
		}
	}
	  
	/** 
	 * @return reg settings containing most field settings
	 */
	public RegSettings getRegSettings(){
		return this.regSettings;
	}
	
	/** return unknown input names such as $null$ */
	public List<String> getUnknownInputNames(){
		return this.unknownInputNamesList;
	}
	
	public List<String> getTypelessInputNames(){
		return this.typelessInputNamesList;
	}
	
	/** 
	 * @return constant input names
	 */
	public List<String> getConstantInputNames(){
		return this.constantInputNamesList;
	}
	
	
	/**
	 * @return the index list of record id fields in meta data
	 */
	public List<Integer> getRecordIDIndexList(){
		return this.recordIDIndexList;
	}
	
	public ArrayList<Integer> getInputVarsIndexes(){
		return this.inputVarsIndexList;
	}
	
	/**
	 * check whether fields are all continuous
	 * @return
	 */
	public boolean isAllContinuous() {
		// True only when there is at least one covariate and no factors; a run with neither
		// returns false.
		return this.regSettings.getFactors().isEmpty() && !this.regSettings.getCovariates().isEmpty(); 
	}
	
	public boolean isSortOrderForFactors(){
		return this.isSortOrderForFactors;
	}
	
	public SortOrderType getSortOrderType(){
		return this.sortOrderType;
	}
	
	/** 
	 * reset all settings for each execution 
	 */
	private void resetAllSettings(){
		this.regSettings= new RegSettings();
		this.recordIDIndexList= null;
		this.inputVarsIndexList= null;
		this.unknownInputNamesList= null;	
		this.typelessInputNamesList= null;
		this.constantInputNamesList= null;
		this.isAddOneConstWithoutIntercept= false;
		this.isSortOrderForFactors= false;
		this.sortOrderType = SortOrderType.ASCENDING;
	}
	
	/**
	 * parse intercept setting; with an intercept no constant variable is kept as predictor
	 * @param parser
	 */
	private void parseIntercept(ParamParser parser){
		// parses intercept
		boolean isIntercept= true;
		if (parser.hasParam("intercept")) {
			isIntercept= parser.getBool("intercept");
		}
		if(isIntercept){
			// With an intercept this flag is already true, so removeConstantPredictors never keeps
			// a constant input.
			this.isAddOneConstWithoutIntercept= true;
		}
		regSettings.setInterceptUse(isIntercept);
	}
	
	/**
	 * get metadata, parse and initialize predictors
	 * @param parser
	 * @param varList
	 */
	private void parseAndValidatePredictors(ParamParser parser, VarList varList){
		// Unusable inputs get role None in the VarList itself, so the change can be seen by
		// anything that reads the roles later.
		List<Integer> inputIndexes= varList.indexesOfInputs();
		Variable curVar= null;
		for(Integer varIndex: inputIndexes){
			curVar= varList.getVar(varIndex);
			// parse constant predictors, and send warning of it
			if(curVar.isConstant()){
				// Only the first qualifying constant is kept, and only when there is no intercept;
				// it then stands in for the constant term.
				if(!removeConstantPredictors(curVar)){
					addFactorOrCovariate(varList, varIndex);
				}
			// record unknown predictors, send warning of it	
			} else if(curVar.getMeasureLevel() == MeasureLevel.Unknown){
				removeUnknownPredictors(curVar);	
			} else if(curVar.getMeasureLevel() == MeasureLevel.Typeless){
				removeTypelessPredictors(curVar);	
			} else {
				addFactorOrCovariate(varList, varIndex);
			}
		}
		// This must run after the loop because it checks the factor and covariate lists that the
		// loop fills.
		validateIntercept(parser, varList);
		// Warnings are sent only once the predictor check has passed; when it throws, no warning
		// goes out.
		collectWarningMessages();
	}
	
	/**
	 * check that at least one valid predictor remains
	 */
	private void validateIntercept(ParamParser parser, VarList varList){
		// stops execution if no factor or covariate
		if( this.regSettings.getFactors().isEmpty() && this.regSettings.getCovariates().isEmpty() ){   
			// The "all constant" error is raised only when every dropped input was constant; any
			// unknown or typeless input gives the generic no-predictor error.
			if(	this.constantInputNamesList != null &&  
				this.unknownInputNamesList == null && this.typelessInputNamesList == null  ){
				throw new ACException(Messages.LE_AllConstantPredictors);
			} else {
				throw new ACException(Messages.LE_NoPredictor);
			}
		}
	}

	/**
	 * remove constant predictors from valid input list and record names of constant variables
	 * @param curVar
	 */
	private boolean removeConstantPredictors(Variable curVar){
		boolean removeConst = true;
		
		// The list is created even when the variable is kept, so a non-null list does not mean
		// that a name was recorded.
		if(this.constantInputNamesList == null){
			this.constantInputNamesList= new ArrayList<String>();
		}
		
		if(!this.regSettings.isIntercept() && !isAddOneConstWithoutIntercept)	{
			// Without an intercept, a categorical input with a single category, or a continuous
			// one whose minimum is not 0.0, is kept as the constant column. A continuous input
			// that is always 0 would add nothing, so it is still dropped, as is one with no stats.
			if ( curVar.isCategorical() && curVar.getEncoder().getNumOfCategories() == 1 )  {
				removeConst = false;
		    } else if ( curVar.isContinuous() ) {
			    ContinuousStats stats = (ContinuousStats) curVar.getStats();
				if ( stats != null && stats.getMin() != 0.0 ) {
				    removeConst = false;
				}
			}
		    
			if ( removeConst == false ) {
				// Once set, every later constant input in this run is dropped.
				this.isAddOneConstWithoutIntercept = true;
			}
		}

		if ( removeConst == true ) {
			curVar.setRole( VariableRole.None );
			this.constantInputNamesList.add( curVar.getName() );
		}
		
		return removeConst;
	}
	
	/**
	 * remove Unknown predictors from valid input list and record names of unknown variables
	 * @param curVar
	 */
	private void removeUnknownPredictors(Variable curVar){
		if(this.unknownInputNamesList == null){
			this.unknownInputNamesList= new ArrayList<String>();
		}
		curVar.setRole(VariableRole.None);
		this.unknownInputNamesList.add(curVar.getName());		
	}
	
	/**
	 * remove Typeless predictors from valid input list and record names of Typeless variables
	 * @param curVar
	 */
	private void removeTypelessPredictors(Variable curVar){
		if(this.typelessInputNamesList == null){
			this.typelessInputNamesList= new ArrayList<String>();
		}
		curVar.setRole(VariableRole.None);
		this.typelessInputNamesList.add(curVar.getName());		
	}
	
	
	/**
	 * set the valid input variables to a regression settings
	 * @param varList
	 * @param varIndex
	 */
	private void addFactorOrCovariate(VarList varList, Integer varIndex){	
		if(this.inputVarsIndexList == null){
			this.inputVarsIndexList= new ArrayList<Integer>();
		}
		// add into factor list
		if( varList.getVar(varIndex).isCategorical() ) {
			int nLevels = varList.getVar(varIndex).getEncoder().getNumOfCategories();
			this.regSettings.addFactor(varIndex, nLevels);
			this.inputVarsIndexList.add(varIndex);
		// add into covariate list
		} else if (varList.getVar(varIndex).isContinuous()) {
			this.regSettings.addCovariate(varIndex);
			this.inputVarsIndexList.add(varIndex);
		}		
	}
	
	
	
	/**
	 * send messages to message service
	 */
	private void collectWarningMessages(){
		if(this.constantInputNamesList != null){
			LinearMessageService.getIntance().sendWarningMessage(
					Messages.LE_SomeConstantPredictors, this.constantInputNamesList);		
		}
		
		if(this.unknownInputNamesList != null){ 
			LinearMessageService.getIntance().sendWarningMessage(
					Messages.LE_SomeUnknownPredictors, this.unknownInputNamesList);		
		}
		
		if(this.typelessInputNamesList != null){
			LinearMessageService.getIntance().sendWarningMessage(
					Messages.LE_SomeTypelessPredictors, this.typelessInputNamesList);
		}

	}

    /**
	 * get target index based on metadata, parse and validate 
	 * @param varList
	 */
	private void parseAndValidateTarget(ParamParser parser, VarList varList){
		int targetIndex= varList.indexOfTarget();
		// -1 means the metadata names no target.
		if(targetIndex == -1){
			throw new ACException(ACMessages.METADATA_NO_TARGET);
		}
		Variable targetVar = varList.getVar(targetIndex);
		if ( targetVar.isConstant() ) {
			throw new ACException(ACMessages.METADATA_TARGET_CONSTANT, targetVar.getName());
		}
		// This class only accepts a continuous target; categorical targets are rejected.
		if ( !targetVar.isContinuous() ) {
			throw new ACException(Messages.LE_InvalidTargetField);
		}
		this.regSettings.setDependent(targetIndex);		
	}

	/**
	 * parse frequency weight field
	 * @param varList
	 * @return frequency weight variable index
	 */
	private int parseFreqWeightVar(VarList varList){
		 int freqWeightVarIndex= varList.indexOfFrequenceWeight();
		 if(freqWeightVarIndex != -1){
			 this.regSettings.setFrequencyWeightVar( freqWeightVarIndex );
		 }
		 return freqWeightVarIndex;
	}
	
	
	/**
	 * parse regression weight field
	 * @param parser
	 * @param varList
	 * @return regression weight variable index
	 */
	private int parseRegrWeightVar(ParamParser parser, VarList varList){
		int regrWeightVarIndex= -1;
		if(parser.hasParam("regressionWeightField")){
			regrWeightVarIndex= varList.indexOf(parser.getString("regressionWeightField"));
			// An unmatched field name is skipped without an error, and -1 is returned so that no
			// index is added to the inputs.
			if(regrWeightVarIndex != -1){
				this.regSettings.setRegrWeightVar( regrWeightVarIndex );
			}
		}
		return regrWeightVarIndex;
	}
	
	private List<Integer> parseRecordIDFieldList(ParamParser parser, VarList varList){
		List<Integer> recordIDIndexList= null;		
		if(parser.hasParam("recordIDFieldList")) {
			List<String> recordIds= parser.getStringList("recordIDFieldList");
			// An empty parameter list gives null, as a missing parameter does, not an empty list.
			if (recordIds.size() > 0) {
				recordIDIndexList= new ArrayList<Integer>(recordIds.size());
			    for(int i = 0; i < varList.size(); i++ ) {
				    Variable var = varList.getVar(i);
				    // A field must both appear in the parameter list and have the RecordId role in
				    // the metadata; the indexes follow metadata order, not the order of the
				    // parameter list.
				    if(var.getRole() == VariableRole.RecordId && recordIds.contains(var.getName())){
					    recordIDIndexList.add(i);				    	
				    }
			    }           
			}
		}
		return recordIDIndexList;
	}	
	
	
	/**
	 * Only weight field and record id field are considered as inputs among irregular fields 
	 * @param freqWeightIndex
	 * @param regrWeightIndex
	 * @param recordIDIndexes
	 */
	private void updateInputVarIndexList(int freqWeightIndex, int regrWeightIndex, List<Integer> recordIDIndexes){
		// The list can still be null here if every predictor was categorical or continuous but
		// failed to be added, so it is created lazily.
		if(this.inputVarsIndexList == null){
			this.inputVarsIndexList= new ArrayList<Integer>();			
		}
		if( freqWeightIndex != -1  ){
			// If the same field is both the frequency weight and the regression weight, its index
			// is added twice.
			this.inputVarsIndexList.add(freqWeightIndex);
		}
		if( regrWeightIndex != -1 ){
			this.inputVarsIndexList.add(regrWeightIndex);
		}
		if(recordIDIndexes != null && recordIDIndexes.size() > 0){
			for(int i=0; i< recordIDIndexes.size(); i++){
				this.inputVarsIndexList.add(recordIDIndexes.get(i));
			}
		}
	}
	
	private void parseSortOrderType(ParamParser parser, VarList varList){
		if (parser.hasParam("turnOnFactorSortOrder") ){
			this.isSortOrderForFactors= parser.getBool("turnOnFactorSortOrder");
			// The order string is read only when sorting is on; otherwise the order stays
			// ASCENDING.
			if( this.isSortOrderForFactors && parser.hasParam("factorSortOrder") ){
				String sortOrder = parser.getString("factorSortOrder");
				this.sortOrderType = SortOrderType.fromString(sortOrder);
			}
		}		
	}
	
}
