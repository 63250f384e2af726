package com.qualara.ac.cme.settings;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.i18n.Messages;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage used to hold user settings. Set/get methods have defaults values
 * possibly modified by user specifications
 */
public class Settings {
	/**
	 * Defaults below hold until the parser overrides them.
	 */
	private double sigLevel = 0.05;

	private double constantDeltaK = 0.01;

	private DistMeasure distMeasure = DistMeasure.LOGLIKELIHOOD;

	private int[] evaluationContIndex;

	private int[] evaluationCatIndex;
	
	private List<OneModelFieldIndex> modelSetting = new ArrayList<OneModelFieldIndex>();

	private int topNfields = 3;
		
	private int topNQValues = 5;

	private double Fmeasure_beta = 1.0;
	private double BCubed_alpha = 0.5;

	// the number of bins for each of evaluation continuous fields
	private int numBinsOfDistribution = 40;
	
	private int numBinsOfExternalEvaluation = 5;	
	
	//array of all continuous fields index for model and evaluation fields
	private int[] allConts = null;
	
	private int[] groupAndProfileFields = null;
	
	private List<String> groupAndProfileFieldArray = null;
	
	private ACMessageService msg;
	
	private int suppNumOfConts = 100;
	

	public Settings(ACMessageService messageService) {
		this.msg = messageService;
	}
	/**
	 * Create All settings fleds.
	 */
	public void createAllFields(VarList varList)
	{
		//creating all combined indices
		for (OneModelFieldIndex oneModel : this.modelSetting) {
			// Each model merges the same evaluation indices; either may be null.
			OneModelFieldIndex oneIndex = oneModel;			
			oneIndex.createCntIndex(evaluationContIndex, evaluationCatIndex, varList);
		}		
	}
	
	public double getConstantDeltaK() {
		return this.constantDeltaK;
	}	
	
	public double getSigLevel() {
		return this.sigLevel;
	}

	public void setSigLevel(double sigLevel) {
		this.sigLevel = sigLevel;
	}
	
	/**
	 * evaluation continuous fields index
	 * 
	 */
	public int[] getEvaluationContIndex() {
		return evaluationContIndex;
	}

	/**
	 * set evaluation continuous fields index
	 * 
	 */
	public void setEvaluationContIndex(int[] evaluationContIndex) {
		this.evaluationContIndex = evaluationContIndex;
	}

	/**
	 * evaluation categorical fields index
	 * 
	 */
	public int[] getEvaluationCatIndex() {
		return evaluationCatIndex;
	}

	/**
	 * set evaluation categorical fields index
	 * 
	 */
	public void setEvaluationCatIndex(int[] evaluationCatIndex) {
		this.evaluationCatIndex = evaluationCatIndex;
	}

	/**
	 * get top N fields for near drill
	 * 
	 */
	public int getTopNfields() {
		return topNfields;
	}

	/**
	 * set top N fields for near drill
	 * 
	 */
	public void setTopNfields(int topNfields) {
		this.topNfields = topNfields;
	}

	/**
	 * set constant delta k
	 * 
	 */
	public void setConstantDeltaK(double constantDeltaK) {
		this.constantDeltaK = constantDeltaK;
	}

	/**
	 * the number of bins for each of continuous fields
	 * 
	 */
	public int getNumBinsOfDistribution() {
		return numBinsOfDistribution;
	}

	/**
	 * set the number of bins for each of continuous fields
	 * 
	 */
	public void setNumBinsOfDistribution(int numBinsOfDistribution) {
		this.numBinsOfDistribution = numBinsOfDistribution;
	}

	/**
	 * get the number of bins for each of Continuous fields when there is
	 * External Evaluation
	 * 
	 */
	public int getNumBinsOfExternalEvaluation() {
		return numBinsOfExternalEvaluation;
	}

	/**
	 * set the number of bins for each of Continuous fields when there is
	 * External Evaluation
	 * 
	 */
	public void setNumBinsOfExternalEvaluation(int numBinsOfExternalEvaluation) {
		this.numBinsOfExternalEvaluation = numBinsOfExternalEvaluation;
	}

	/**
	 * distance measure
	 * 
	 */
	public DistMeasure getDistMeasure() {
		return distMeasure;
	}

	/**
	 * set distance measure
	 * 
	 */
	public void setDistMeasure(DistMeasure distMeasure) {
		this.distMeasure = distMeasure;
	}

	public List<OneModelFieldIndex> getModelSetting() {
		return modelSetting;
	}

	/**
	 * 
	 * @return All Continuous fields for all models and evaluation fields
	 */
	
	public int[] getConts4AllModels() {
		// Result is cached on first call; later changes to modelSetting are not reflected.
		if (this.allConts == null) {
			List<Integer> all = new ArrayList<Integer>();
			for (OneModelFieldIndex oneModel : this.modelSetting) {
				// Models whose contVarIndex was never built are skipped.
				if (oneModel.getContVarIndex() == null) {
					continue;
				}
				for (int oneInd : oneModel.getContVarIndex()) {
					// Indices are kept in first-seen order across models, without duplicates.
					if (!all.contains(oneInd)) {
						all.add(oneInd);
					}
				}
			}
			this.allConts = new int[all.size()];
			for (int i=0; i< all.size(); i++) {
				this.allConts[i] = all.get(i);
			}
		}
		return this.allConts;
	}
	/**
	 * get profile fields index 
	 * 
	 */
	public int[] getGroupAndProfileFields() {
		return groupAndProfileFields;
	}
	/**
	 * set profile fields index
	 * 
	 */
	public void setGroupAndProfileFields(int[] groupAndProfileFields) {
		this.groupAndProfileFields = groupAndProfileFields;
	}
	/**
	 * get top N Values for Q' or Delta'
	 * 
	 */
	public int getTopNQValues() {
		return topNQValues;
	}
	/**
	 * set top N Values for Q' or Delta'
	 * 
	 */
	public void setTopNQValues(int topNQValues) {
		this.topNQValues = topNQValues;
	}
	/**
	 * Beta for F measure
	 * 
	 */
	public double getFmeasure_beta() {
		return Fmeasure_beta;
	}
	/**
	 * Beta for F measure
	 * 
	 */
	public void setFmeasure_beta(double fmeasure_beta) {
		Fmeasure_beta = fmeasure_beta;
	}
	/**
	 * Alpha for BCubed
	 * 
	 */
	public double getBCubed_alpha() {
		return BCubed_alpha;
	}
	/**
	 * Alpha for BCubed
	 * 
	 */
	public void setBCubed_alpha(double bCubed_alpha) {
		BCubed_alpha = bCubed_alpha;
	}
	/**
	 * get Group And Profile Field Array
	 * 
	 */
	public List<String> getGroupAndProfileFieldArray() {
		return groupAndProfileFieldArray;
	}
	/**
	 * set Group And Profile Field Array
	 * 
	 */
	public void setGroupAndProfileFieldArray(List<String> groupAndProfileFieldArray) {
		this.groupAndProfileFieldArray = groupAndProfileFieldArray;
	}
	public void sendWarningMessage(LocMsgId msgId, Object... parms) {
		if (msg != null){
			msg.sendWarningMessage(msgId, parms);
		}
	}
	public void setMessageService(ACMessageService messageService){
		this.msg = messageService;
		// Unlike the constructor, this requires a non-null service and clears its cached messages.
		messageService.clearCachedMsgs();
	}
	public ACMessageService getMessageService(){
		return this.msg;
	}
	/**
	 * clear all cached message
	 */
	public void clearMessages() {
		if (msg != null){
			msg.clearCachedMsgs();
		}
	}
	/**
	 * after all fields were parsed, verify them add warning messages if necessary.
	 */
	
	public void verifyParameters() {
		// Runs only when names and indices line up one to one, so index i maps to name i.
		if (null != this.msg && null != groupAndProfileFields && null != groupAndProfileFieldArray 
				&& groupAndProfileFields.length == groupAndProfileFieldArray.size()) {
			List<String> invalidVars = new ArrayList<String>();
			for(int i = 0; i< groupAndProfileFields.length; i++){
				int groAndProFieldInd = groupAndProfileFields[i];
				// Only the first model is checked; modelSetting must hold at least one entry here
				// or get(0) throws.
				boolean isValidGroupAndProfileField = checkIncludedIndex(modelSetting.get(0).getModelContIndex(),groAndProFieldInd);
				if (!isValidGroupAndProfileField){
					isValidGroupAndProfileField = checkIncludedIndex(modelSetting.get(0).getModelCatIndex(),groAndProFieldInd);
				}
				if (!isValidGroupAndProfileField){
					isValidGroupAndProfileField = checkIncludedIndex(evaluationContIndex,groAndProFieldInd);
				}
				if (!isValidGroupAndProfileField){
					isValidGroupAndProfileField = checkIncludedIndex(evaluationCatIndex, groAndProFieldInd);
				}
				// A group/profile field is valid if it is a modeling or evaluation field;
				// otherwise its name is reported once.
				if (!isValidGroupAndProfileField){
					String fieldName = groupAndProfileFieldArray.get(i);
					if (!invalidVars.contains(fieldName)){
						invalidVars.add(fieldName);
					}
				}
			}// for
			if (invalidVars.size() > 0) {
				String tempFieldNames = invalidVars.get(0);
				for (int j=1; j<invalidVars.size(); j++) {
					tempFieldNames +=  "/";
					tempFieldNames +=  invalidVars.get(j);
				}
				sendWarningMessage(Messages.EE_INVALID_GRPANDPRO_FIELD, tempFieldNames);
			}
		}
	}
	
	/**
	 * A null array contains nothing, so the lookup returns false.
	 */
	private boolean checkIncludedIndex(int[] indexs, int index){
		if (null != indexs) {
			for (int j=0; j<indexs.length; j++) {
				if (indexs[j] == index)
					return true;
			}
		}
		return false;
	}
	public int getSuppNumOfConts() {
		return suppNumOfConts;
	}
	public void setSuppNumOfConts(int suppNumOfConts) {
		this.suppNumOfConts = suppNumOfConts;
	}
	
}
