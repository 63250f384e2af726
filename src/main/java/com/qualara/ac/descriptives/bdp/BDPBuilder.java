/*
 * Derives per-target data-preparation rules for input fields from precomputed statistics and
 * attaches them to the input variables. executeBDPAlgorithms is the entry point. It first copies
 * the statistic lists and matrices from a DEResults into this builder's fields, which the private
 * helpers then read. It then runs feature selection, missing-value imputing, supervised category
 * merging and equal-frequency binning in that order, so later steps see the exclusion flags set by
 * earlier ones. Statistics are found by mapping a full variable index to its position in the scale
 * or categorical index list, and each new rule gets a unique field name prefixed by the target
 * name.
 */
package com.qualara.ac.descriptives.bdp;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DEResults;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.base.MirroredSymMatrix;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.BDPSettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MissingCrossTable;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.MissingImputingRule;
import com.qualara.ac.descriptives.transformationrules.SupervisedMergeRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.VarTransformRules;
import com.qualara.ac.descriptives.udp.MetadataUtils;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BDPBuilder{
	
	private BDPSettings bdpSettings = null;
	private FieldSettings fieldSettings = null;
	private DEVarList varList = null;
	private BDPAlgorithms bdpAlgorithms = null;
	/**
	 * Built over the same variable list, so generated names do not collide with the existing
	 * variable names.
	 */
	private UniqueVarNameGenerator varNameGenerator = null;
	
	/**
	 * Statistic fields stay null until executeBDPAlgorithms fills them. Each list is indexed by
	 * position in the scale or categorical index list of fieldSettings, not by full variable
	 * index.
	 */
	private List<ScaOrdStat> scaOrdStatList = null;
	private List<ScaUniStat> scaUniStatList = null;
	private List<CatUniStat> catUniStatList = null;
	private MirroredSymMatrix<ScaBivStat> scaBivStatMatrix= null ;
	private DERectMatrix<ScaByCatBivStat> scaByCatBivStatMatrix= null ;
	private MirroredSymMatrix<CatBivStat> catBivStatMatrix= null ;
	
	public BDPBuilder(BDPSettings bdpSettings, FieldSettings fieldSettings, DEVarList varList){
		this.bdpSettings = bdpSettings;
		this.fieldSettings = fieldSettings;
		this.varList = varList;
		this.bdpAlgorithms = new BDPAlgorithms(bdpSettings);
		this.varNameGenerator = new UniqueVarNameGenerator(this.varList);
	}
	
	/**
	 * Overwrites every statistic field on each call, so only the most recent results are used. A
	 * null bivariate matrix stays null here, and a later lookup that needs it fails.
	 */
	public void executeBDPAlgorithms(DEResults deResults){
		scaOrdStatList = deResults.getScaOrdStatList();
		scaUniStatList = deResults.getScaUniStatList();
		catUniStatList = deResults.getCatUniStatList();
		scaByCatBivStatMatrix = deResults.getScaByCatBivStatMatrix();
		
		if(deResults.getCatBivStatMatrix()!=null)
			catBivStatMatrix = new MirroredSymMatrix<CatBivStat> (deResults.getCatBivStatMatrix());
		else
			catBivStatMatrix = null;
		
		if(deResults.getScaBivStatMatrix()!=null)
			scaBivStatMatrix = new MirroredSymMatrix<ScaBivStat> (deResults.getScaBivStatMatrix());
		else
			scaBivStatMatrix = null;
		
		if(isRunFeatureSelection())
			executeFeatureSelection();
		if(bdpSettings.isUseMisValHandling())
			executeMissingValueImputing(deResults);
		if(bdpSettings.isUseSupMerg())
			executeSupervisedMerge();
		// execute EF binning only when UDP doesn't already use binned sca fields
		if(bdpSettings.isUseEFBinning() && (!fieldSettings.isUseBinningInUDP()))
			executeEFBinning();
	}
	
	/**
	 * For each target and input pair, looks up the pair's bivariate statistic by measure level and
	 * records the algorithm's keep-or-exclude decision on the input, per target. Pairs that are
	 * neither categorical nor continuous leave the flag unchanged.
	 */
	private void executeFeatureSelection(){
		for(Integer targetIndex:fieldSettings.getTargetIndexList()){
			DEVariable targetVar = varList.getVar(targetIndex);
			for(Integer inputIndex:fieldSettings.getInputIndexList()){
				DEVariable inputVar = varList.getVar(inputIndex);
				
				if(targetVar.isCategorical()){
					if(inputVar.isCategorical()){
						CatBivStat bivStat = getCatByCatBivStat(targetIndex,inputIndex);
						boolean excludeFlag = bdpAlgorithms.getCatByCatFeatureSelect(bivStat);
						inputVar.setBDPExcludedFlag(targetIndex, excludeFlag);
					}
					else if(inputVar.isContinuous()){
						ScaByCatBivStat bivStat = getCatByScaBivStat(targetIndex,inputIndex);
						boolean excludeFlag = bdpAlgorithms.getCatByScaFeatureSelect(bivStat);
						inputVar.setBDPExcludedFlag(targetIndex, excludeFlag);
						
					}
				}
				else if(targetVar.isContinuous()){
					if(inputVar.isCategorical()){
						ScaByCatBivStat bivStat = getScaByCatBivStat(targetIndex,inputIndex);
						boolean excludeFlag = bdpAlgorithms.getScaByCatFeatureSelect(bivStat);
						inputVar.setBDPExcludedFlag(targetIndex, excludeFlag);
					}
					else if(inputVar.isContinuous()){
						ScaBivStat bivStat = getScaByScaBivStat(targetIndex,inputIndex);
						boolean excludeFlag = bdpAlgorithms.getScaByScaFeatureSelect(bivStat);
						inputVar.setBDPExcludedFlag(targetIndex, excludeFlag);					
					}
				}
			}
			
		}
	}
	

	/**
	 * Position i in the scale index list also indexes scaOrdStatList, so both are walked together.
	 */
	private void executeEFBinning(){
		int numScaVars = fieldSettings.getNumOfScaVars();
		//Iterate each scale field
		for(int i=0; i<numScaVars;++i){
			Integer fullIndex = fieldSettings.getScaIndexList().get(i);
			DEVariable var = varList.getVar(fullIndex);
			VarTransformRules varRules = var.getTransformRules();
			
			if(fieldSettings.getInputIndexList().contains(fullIndex)){//scale input field
				
				BinningRule binRule = null;
				// Computes the binning once per scale input from its percentiles, maximum and
				// decimal count. It is then cloned per target below, so each target's copy carries
				// its own names.
				binRule = bdpAlgorithms.handleEFBinning(scaOrdStatList.get(i).
						getPercentileList(), getMaxValue(i), 
						scaOrdStatList.get(i).getMaxDecimalNum());
				
				//Iterate each target field 
				for(Integer targetIndex:fieldSettings.getTargetIndexList()){
					DEVariable targetVar = varList.getVar(targetIndex);
					
					// Targets for which this input was already excluded get no binning rule.
					if(!var.isExcludedForBDP(targetIndex))
					{
						BinningRule newRule = binRule.clone();
						addFieldNameForRule(targetIndex, targetVar, var, newRule);
						varRules.addBDPRule(targetIndex, newRule);
						// A rule that leaves only one value makes the field useless for this
						// target, so the field is excluded.
						if(newRule.isConstantAfterRule()){
							var.setBDPExcludedFlag(targetIndex, true);
						}
					}
				}
			}
		}
	}
	
	/**
	 * For a categorical target the configured method decides the random value passed to the
	 * algorithms: a per-input draw for "distribution", or the missing value otherwise (missing as
	 * a category). Continuous targets ignore this setting.
	 */
	private void executeMissingValueImputing(DEResults deResults){
		List<Double> randNumList = null;
		boolean isDistribution = false;
		String missImputType = bdpSettings.getImputMethodForCatTarget();
		if(missImputType.equals("distribution"))
			isDistribution = true;
		
		//generate random number list for the distribution method only
		if(isDistribution)
			randNumList = genRandomNumberList(bdpSettings.getRandomSeed(),deResults);
	
		//Iterate each target field 
		for(Integer targetIndex:fieldSettings.getTargetIndexList()){

			DEVariable targetVar = varList.getVar(targetIndex);
			// The loop uses the position i rather than a for-each, because randNumList is built in
			// the same input-list order and randNumList.get(i) must match the same input.
			int inputFieldNum = fieldSettings.getInputIndexList().size();
			
			for(int i=0;i<inputFieldNum;++i){
				
				int inputIndex = fieldSettings.getInputIndexList().get(i);
				DEVariable inputVar = varList.getVar(inputIndex);
				VarTransformRules inputRules = inputVar.getTransformRules();
				
				MissingImputingRule rule = null;
				
				//missing impute only for the non excluded fields and zero inflation fields are not supported
				if(!inputVar.isExcludedForBDP(targetIndex) &&
						!inputRules.hasZeroInflation()){
					if(targetVar.isContinuous()){ //continuous target field
						if(inputVar.isContinuous()){
							rule = getScaByScaMissingRule(targetIndex,inputIndex);
						}
						else if(inputVar.isCategorical()){
							rule = getScaByCatMissingRule(targetIndex,inputIndex);
						}
						else
							throw new ACException("Illegal measure level for input field", ACMessages.INTERNAL_ERROR);
					}
					else if(targetVar.isCategorical()){ //categorical target field
						if(isDistribution){//random distribution 
							
							if(inputVar.isContinuous()){
								rule = getCatByScaMissingRule(targetIndex,inputIndex,randNumList.get(i));
							}
							else if(inputVar.isCategorical()){
								rule = getCatByCatMissingRule(targetIndex,inputIndex,randNumList.get(i));
							}
							else
								throw new ACException("Illegal measure level for input field", ACMessages.INTERNAL_ERROR);
						}
						else{ //missing as category
							if(inputVar.isContinuous()){
								rule = getCatByScaMissingRule(targetIndex,inputIndex, MissingValue.getMissing());
							}
							else if(inputVar.isCategorical()){
								rule = getCatByCatMissingRule(targetIndex,inputIndex, MissingValue.getMissing());
							}
							else
								throw new ACException("Illegal measure level for input field", ACMessages.INTERNAL_ERROR);
						}
					}
					else
						throw new ACException("Illegal measure level for target field", ACMessages.INTERNAL_ERROR);
				}
			
			
				//set rule to variable
				if(rule != null)
				{
					addFieldNameForRule(targetIndex, targetVar, inputVar, rule);
					inputRules.addBDPRule(targetIndex, rule);
					
					//Check constant after rule
					if(isConstant(inputVar, inputIndex))
						inputVar.setBDPExcludedFlag(targetIndex, true);
				}
			}
		}
		
	}
		
	/**
	 * Returns null when the pair's missing table does not call for imputing. The caller then adds
	 * nothing.
	 */
	private MissingImputingRule getScaByScaMissingRule(Integer targetIndex, Integer inputIndex){
		MissingImputingRule result = null;
		
		ScaBivStat bivStat = getScaByScaBivStat(targetIndex,inputIndex);
		if(isNeedMissImputing(bivStat.getMissTable())){
			result = bdpAlgorithms.getScaByScaMissingRule(bivStat);
		}
		
		return result;
	}

	private MissingImputingRule getScaByCatMissingRule(Integer targetIndex, Integer inputIndex){
		MissingImputingRule result = null;

		ScaByCatBivStat bivStat = getScaByCatBivStat(targetIndex,inputIndex);
		if(isNeedMissImputing(bivStat.getMissTable())){
			result = bdpAlgorithms.getScaByCatMissingRule(bivStat);
		}

		return result;
	}

	private MissingImputingRule getCatByScaMissingRule(Integer targetIndex, Integer inputIndex,double randNum){
		MissingImputingRule result = null;
		//cat by sca is made from sca by cat
		ScaByCatBivStat bivStat = getCatByScaBivStat(targetIndex,inputIndex);

		// The sca-by-cat table is stored with the scale field first. Mirroring swaps its sides so
		// they follow the target-then-input order that the other missing-rule helpers pass.
		MissingCrossTable missTable = bivStat.getMissTable().getMirroredObject();
		if(isNeedMissImputing(missTable)){
			result = bdpAlgorithms.getCatByScaMissingRule(bivStat, randNum);
		}

		return result;
	}
	
	private MissingImputingRule getCatByCatMissingRule(Integer targetIndex, Integer inputIndex,double randNum){
		MissingImputingRule result = null;

		CatBivStat bivStat = getCatByCatBivStat(targetIndex,inputIndex);
		if(isNeedMissImputing(bivStat.getMissTable())){
			result = bdpAlgorithms.getCatByCatMissingRule(bivStat.getCrossTable(), randNum);
		}

		return result;
	}

	/**
	 * Counts cases where B is missing, whatever A is. Example: total 100, A missing and B missing
	 * 5, A valid and B missing 10 gives 15/100 = 0.15, which passes if the threshold is above
	 * 0.15. A zero total with B-missing cases gives an infinite ratio, so the check fails.
	 */
	private boolean isNeedMissImputing(MissingCrossTable missTable){
		double BMissCount = missTable.getAMissBMissCount() + missTable.getAValidBMissCount()
				 ;
		//impute only if some cases have A valid and B missing and the share of B missing is below the threshold
		if(missTable.getAValidBMissCount()>1e-14 &&
				BMissCount/missTable.getTotalCount()<bdpSettings.getMissingValueHandlingThreshold())
			return true;
		else
			return false;
	}
	
	/**
	 * Walks the refer links from var until it reaches a variable with no refer name. Returns false
	 * only when var is derived (its name differs from the root's) and the root is not categorical,
	 * for example a nominal field built from a scale field.
	 */
	private boolean isFieldOriginalCategorical(DEVariable var){
		boolean result = true;
	
		DEVariable inputVar= var;
		
		while(!inputVar.getReferVarName().equals("")){
			inputVar = varList.getVar(inputVar.getReferVarIndex());
		}
		
		if(!var.getName().equals(inputVar.getName()) &&	!inputVar.isCategorical()){
			result = false;
		}
		

		return result;
	}
	
	/**
	 * Applies only to nominal or ordinal inputs. Each qualifying pair may add one merge rule for
	 * that target.
	 */
	private void executeSupervisedMerge(){
		//iterate each target field 
		for(Integer targetIndex:fieldSettings.getTargetIndexList()){
			DEVariable targetVar = varList.getVar(targetIndex);
			//iterate each nominal and ordinal input field
			for(Integer inputIndex:fieldSettings.getInputIndexList()){
				DEVariable inputVar = varList.getVar(inputIndex);
				
				if(inputVar.isNominal()|| inputVar.isOrdinal()){
					VarTransformRules inputRules = inputVar.getTransformRules();
					SupervisedMergeRule rule = null;
					// The strict comparison means that with a threshold of 10, an input with 12
					// categories qualifies and one with 10 does not.
					int numOfCats = inputVar.getEncoder().getNumOfCategories();
					//Supervised merge only if current input field is not excluded for the target field,
					//its number of categories is more than the threshold setting
					//and the input field is originally categorical
					if(!inputVar.isExcludedForBDP(targetIndex) && 
							numOfCats>bdpSettings.getSupMergingThreshold() && 
							isFieldOriginalCategorical(inputVar)){

						boolean isMissTreated = false;
						// Inputs whose name carries this suffix are passed as already having
						// missing values treated as a category.
						if(inputVar.getName().endsWith("_MissAsCatTrans"))
							isMissTreated = true;
					
						//Execute merge algorithm
						if(targetVar.isContinuous()){
							ScaByCatBivStat bivStat = getScaByCatBivStat(targetIndex,inputIndex);
							rule = bdpAlgorithms.getScaByCatSupervisedMergeRule(bivStat, 
									inputVar.getMeasureLevel(),
									isMissTreated);
						}
						else if(targetVar.isCategorical()){
							CatBivStat bivStat = getCatByCatBivStat(targetIndex,inputIndex);
							// For a categorical target the target's own measure level is passed as
							// well as the input's.
							rule = bdpAlgorithms.getCatByCatSupervisedMergeRule(bivStat, 
									targetVar.getMeasureLevel(),
									inputVar.getMeasureLevel(),
									isMissTreated);
						}

						if(rule != null){
							addFieldNameForRule(targetIndex, targetVar, inputVar, rule);
							inputRules.addBDPRule(targetIndex, rule);
							if(rule.isConstantAfterRule()){
								inputVar.setBDPExcludedFlag(targetIndex, true);
							}
						}
					}
				}
				
			}
		}
	}

	/**
	 * Starts from the name the input currently reports for this target through
	 * getFieldNameAfterBdp and appends the suffix for the rule type. The target prefix is added
	 * only once: for target "Y", an input already named "Y_X" is not prefixed again. The result is
	 * then made unique.
	 */
	private void addFieldNameForRule(Integer targetIndex, DEVariable targetVar, DEVariable inputVar, TransformRule rule){
		
		String orgName = inputVar.getFieldNameAfterBdp(targetIndex);
		String newName = orgName + DEUtility.getNameSuffix(rule.getType()); 
		String targetNamePrefix = targetVar.getName() + "_";
		
		if(!hasPrefix(orgName,targetNamePrefix)){
			newName = targetNamePrefix + newName;	
		}

		rule.setOriginalName(orgName);
		newName = varNameGenerator.getUniqueName(newName);
		rule.setNewName(newName);
	}
	
	//determine whether a string has prefix
	private boolean hasPrefix(String str, String prefix){
		// True only when the prefix begins the string. An empty prefix also matches.
		return str.indexOf(prefix)==0;
	}
	
	/**
	 * Converts full indexes to positions in the scale index list. Example: with scale list
	 * [4,7,9], target 7 and input 9 read matrix cell (1,2). A field missing from the list throws
	 * an internal error naming both fields.
	 */
	private ScaBivStat getScaByScaBivStat(Integer targetIndex,Integer inputIndex){
		ScaBivStat bivStat = null;
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		Integer targetScaIndex = scaIndexList.indexOf(targetIndex);
		Integer inputScaIndex = scaIndexList.indexOf(inputIndex);
		if(targetScaIndex == -1 || inputScaIndex == -1){
			String targetName = varList.getVar(targetIndex).getName();
			String inputName = varList.getVar(inputIndex).getName();
			throw new ACException("Statistics are not found for pair(" + targetName+
					"," + inputName + " )", ACMessages.INTERNAL_ERROR);
		}
		else{
			bivStat = scaBivStatMatrix.get(targetScaIndex, inputScaIndex);
		}
		
		return bivStat;
	}
	
	/**
	 * Same lookup as the scale case, but uses the categorical index list and the categorical
	 * matrix.
	 */
	private CatBivStat getCatByCatBivStat(Integer targetIndex,Integer inputIndex){
		CatBivStat bivStat = null;
		
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		Integer targetCatIndex = catIndexList.indexOf(targetIndex);
		Integer inputCatIndex = catIndexList.indexOf(inputIndex);
		
		if(targetCatIndex == -1 || inputCatIndex == -1){
			String targetName = varList.getVar(targetIndex).getName();
			String inputName = varList.getVar(inputIndex).getName();
			throw new ACException("Statistics are not found for pair(" + targetName+
					"," + inputName + " )", ACMessages.INTERNAL_ERROR);
		}
		else{
			bivStat = catBivStatMatrix.get(targetCatIndex, inputCatIndex);
		}
			
		return bivStat;
	}

	private ScaByCatBivStat getCatByScaBivStat(Integer targetIndex,Integer inputIndex){
		// Rows of the sca-by-cat matrix are scale fields and columns are categorical ones, so the
		// scale input and categorical target are passed in swapped order.
		return getScaByCatBivStat(inputIndex,targetIndex);
	}
	private ScaByCatBivStat getScaByCatBivStat(Integer targetIndex,Integer inputIndex){
		ScaByCatBivStat bivStat = null;
		
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		Integer scaIndex = scaIndexList.indexOf(targetIndex);
		Integer catIndex = catIndexList.indexOf(inputIndex);
		if(scaIndex == -1 || catIndex == -1){
			String targetName = varList.getVar(targetIndex).getName();
			String inputName = varList.getVar(inputIndex).getName();
			throw new ACException("Statistics are not found for pair(" + targetName+
					"," + inputName + " )", ACMessages.INTERNAL_ERROR);
		}
		else{
			bivStat = scaByCatBivStatMatrix.get(scaIndex, catIndex);
		}
			
		return bivStat;
	}
	
	/**
	 * Returns false when the needed statistics list or entry is absent. Throws if the field has no
	 * position in the list for its measure level, or if it is neither continuous nor categorical.
	 */
	private boolean isConstant(DEVariable var,Integer fullIndex){
		boolean result = false;
		
		if(var.isContinuous()){
			List<Integer> scaIndexList = fieldSettings.getScaIndexList();
			Integer scaIndex = scaIndexList.indexOf(fullIndex);
			if(scaIndex == -1){
				throw new ACException("Statistics are not found for field :"+var.getName(), ACMessages.INTERNAL_ERROR);
			}
			else{
				if(scaOrdStatList!=null){
					ScaOrdStat ordStat = scaOrdStatList.get(scaIndex);
					if(ordStat != null && MetadataUtils.isOnlyOneValueInData(ordStat.getBinList()))
						result = true;
				}
			}
		}
		else if (var.isCategorical()){
			List<Integer> catIndexList = fieldSettings.getCatIndexList();
			Integer catIndex = catIndexList.indexOf(fullIndex);
			if(catIndex == -1 ){
				throw new ACException("Statistics are not found for field :"+var.getName(), ACMessages.INTERNAL_ERROR);
			}
			else{
				if(catUniStatList!=null){
					CatUniStat uniStat = catUniStatList.get(catIndex);
					if(uniStat != null && MetadataUtils.isOnlyOneValueInData(uniStat.getDistributions()))
							result = true;
				}
			}
		}
		else
			throw new ACException(" Invalid measure level: " +
					var.getMeasureLevel() +" for field "+var.getName(),
					ACMessages.INTERNAL_ERROR);
		
		return result;
	}
	
	/**
	 * Any mode other than "auto" or "numOfFields" turns feature selection off.
	 */
	private boolean isRunFeatureSelection(){
		boolean result = false;
		String useFeatureSelection = bdpSettings.getUseFeatureSelection();
		if(useFeatureSelection.equals("auto")){
			//count the categories of categorical inputs, one per continuous input
			int totalNumCats = 0;
			for(Integer fullIndex:fieldSettings.getInputIndexList()){
				DEVariable var = varList.getVar(fullIndex);
				if(var.isCategorical())
					totalNumCats += var.getEncoder().getNumOfCategories();
				else if(var.isContinuous())
					totalNumCats += 1;
				else
					throw new ACException(" Invalid measure level: " +
							var.getMeasureLevel() +" for field "+var.getName(),
							ACMessages.INTERNAL_ERROR);
			}	
			
			if(totalNumCats>bdpSettings.getFeaSelectionThreshold())
				result = true;
		}
		else if(useFeatureSelection.equals("numOfFields")){
			if(fieldSettings.getInputIndexList().size()>bdpSettings.getFeaSelectionThreshold())
				result = true;
		}
		
		return result;
	}

	/**
	 * Prefers the univariate maximum. Without it, uses the upper edge of the last ordered bin. If
	 * neither is available, returns the missing value.
	 */
	private double getMaxValue(int scaIndex){
		double result = MissingValue.getMissing();
		if(scaUniStatList!=null && scaUniStatList.get(scaIndex)!= null)
			result = scaUniStatList.get(scaIndex).getMax();
		else if(scaOrdStatList!=null && scaOrdStatList.get(scaIndex)!= null){
			ScaBinList binList = scaOrdStatList.get(scaIndex).getBinList();
			if(binList.size()>0){
				result = binList.get(binList.size()-1).getUpper();
			}
		}
			
		return result;
	}
	
	
	/**
	 * Counts inputs whose weighted missing count, truncated to an int, is above zero. A weighted
	 * count of 0.5 truncates to 0 and is not counted.
	 */
	private int getMissCountOfPredictors(List<CountStat> scaCountStatList, List<CountStat> catCountStatList){
		int num = 0;
		for(Integer inputIndex:fieldSettings.getInputIndexList()){
			DEVariable inputVar = varList.getVar(inputIndex);
			if(inputVar.isContinuous()){
				int index = fieldSettings.getScaIndexList().indexOf(inputIndex);
				int missCount =(int) scaCountStatList.get(index).getWeightedMissingCount();
				if(missCount>0){
					++num;
				}
			}
			else{
				int index = fieldSettings.getCatIndexList().indexOf(inputIndex);
				int missCount =(int) catCountStatList.get(index).getWeightedMissingCount();
				if(missCount>0){
					++num;
				}
			}
		}

		return num;
	}
	/**
	 * Returns one entry per input, in input-list order. Inputs with no missing weight get the
	 * missing value, and the others get a draw in [1, 2000001).
	 */
	private List<Double> genRandomNumberList(int seed, DEResults deResults){
		
		List<CountStat> scaCountStatList = deResults.getScaCountStatList(); 
		List<CountStat> catCountStatList = deResults.getCatCountStatList();
		List<Integer> inputIndexList = fieldSettings.getInputIndexList();
		int inputFieldNum = inputIndexList.size();
		List<Double> randNumList = new ArrayList<Double>(inputFieldNum);
	
		// A fixed seed gives the same sequence on each run. Draws are taken only for inputs with
		// missing values, so the value an input receives depends on which inputs before it also
		// have missing values.
		Random rand = new Random(seed);
		
		double maxVal = 2000000;
		
		for(Integer inputIndex:inputIndexList){
			DEVariable inputVar = varList.getVar(inputIndex);
			double num = MissingValue.getMissing();
			if(inputVar.isContinuous()){
				int index = fieldSettings.getScaIndexList().indexOf(inputIndex);
				int missCount = 0;
				CountStat countStat = scaCountStatList.get(index);
				if(countStat != null){
					// The weighted count is truncated to an int, so a count below 1 takes no draw
					// and leaves the entry missing.
					missCount =(int) countStat.getWeightedMissingCount();
				}
				if(missCount>0){
					num = rand.nextDouble()*maxVal + 1;
				}
			}
			else{
				int index = fieldSettings.getCatIndexList().indexOf(inputIndex);
				int missCount = 0;
				CountStat countStat = catCountStatList.get(index);
				if(countStat != null){
					missCount =(int) countStat.getWeightedMissingCount();
				}
				if(missCount>0){
					num = rand.nextDouble()*maxVal + 1;
				}
			}
			randNumList.add(num);
		}

		return randNumList;
	}
	
}
