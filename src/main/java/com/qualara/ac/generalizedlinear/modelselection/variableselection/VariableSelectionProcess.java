/*
 * Runs a stepwise selection of model effects as a state machine that the caller drives one result
 * at a time. After construction and any setters, init validates the start and candidate index sets
 * and builds the first shared data. Each runStep call then takes the result computed from
 * getShareData, alternates model fitting with enter and remove decisions, and rebuilds the shared
 * data for the next computation. Effects are held as index arrays into allEffects; when there is
 * an intercept it sits at index 0. The caller loops until isStop returns true, which also fills
 * the output effect list; recorded models let a repeated model end the loop.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.VarSelectionCrit;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The setters only take effect before init; after init the index sets and limits are fixed for the
 * whole run.
 */
public class VariableSelectionProcess {
	private GLESettings settings = null;
	private DesignMatrix designMatrix = null;
	
	/**
	 * Working copies of the settings' effects, plus an empty ModelEffect at position 0 when the
	 * model has an intercept; every index array below points into this list.
	 */
	private List<ModelEffect> allEffects = null;
	private int[] startEffects = null;
	/**
	 * Indices of the effects in the model being fitted; new entries are appended at the end, so
	 * with an intercept the entry at position 0 stays the intercept.
	 */
	private int[] currectEffects = null;
	private List<ModelEffect> outEffects = null;
	private boolean hasIntercept = false;
	
	/**
	 * An effect enters only if the smallest entry p-value is strictly below pin; the largest
	 * remove p-value must be strictly above pout for removal.
	 */
	private double pin = 0.05;//the p-value for x2
	private double pout = 0.1;//the p-value for x2
	private int maxStep = 30;
	private int maxeffect = 10;
	
	private VarSelectionCrit enterStatsType = null;//default is SCORE
	private VarSelectionCrit removeStatsType = null;//default is WALD
	private int[] candidateEffects = null;
	private VariableSelectSharedData shareData = null;
	
	/**
	 * Indices still outside the model that the score test may offer for entry; the add and remove
	 * methods keep it the complement of currectEffects within the candidates.
	 */
	private int[] leftEffects = null;
	
	// for enter, need sent these data back.
	private double[] modeledBeta = null;
	private double[] modeledGradient = null;
	private DenseSymMatrix modeledHessian = null;
	private DesignMatrix modeledDesignMatrix = null;//for WALD test
	private int hessianMethodIndicator = 0;//0: NEWTON RAPSON; 1: FISHER
	private double estPhiK = Double.NaN;
	private double totalFreq = 0;
	private double[] tgtCatFreqCount = null;
	private DistLinkFuncComb distLinkComb = null;
	
	private List<Tuple2<Integer, Double>> statResult = null;//effectInd, p-value
	private List<Tuple2<Integer, Double>> statDf = null;//effectInd, df
	private List<Tuple2<Integer, Double>> statChiSquar = null;//effectInd, chi2
	private HashMap<VarSelectStats, Double> stats = null;//used for history recording;
	private int actionEffectInd = -1;//used for history recording
	
	private boolean init = false;
	/**
	 * Counts accepted add and remove actions; this is the count compared with maxStep.
	 */
	private int iterationTimes = 0;
	
	//for stop rule check
	private VarSelectHistory modelHistory = null;
	/**
	 * Parallel to modelHistory: each entry holds the step name and a copy of the effect indices,
	 * and checkStopRule compares the current model against these.
	 */
	private List<Tuple2<String, int[]>> processHistory = null;//for stop rule check
	
	private enum VSSTEP {INIT, MODELBUILD, ENTER, REMOVE, STOP};
	private VSSTEP vsStep = VSSTEP.INIT;
	private VSSTEP preStep = VSSTEP.INIT;
	public enum STOPREASON {MAXSTEP_REACHED, MAXEFFECT_REACHED, MODEL_NOTUPDATE, MODEL_EXIST, NO_CANDIDATEEFFECTS_LEFT, NONE};
	
	private STOPREASON stopReason = STOPREASON.NONE;
	
	public VariableSelectionProcess(GLESettings settings, DesignMatrix designMatrix, VarList varList, double totalFreq, double[] tgtCatFreqCount){
		this.settings = settings;
		this.designMatrix = designMatrix;
		allEffects = new ArrayList<ModelEffect>();
		for(ModelEffect me : settings.getModelEffects()){
			// Cloning means the output effects never share instances with the settings' list.
			allEffects.add(me.clone());
		}
		if(allEffects == null){
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
				
		outEffects = new ArrayList<ModelEffect>();
		hasIntercept = settings.isIntercept();
		if(hasIntercept){
			// The intercept is placed first so that index 0 always means the intercept, and it
			// becomes the only start effect.
			allEffects.add(0, new ModelEffect());
			startEffects = new int[1];
			startEffects[0] = 0;
			outEffects.add(new ModelEffect());
		}else{
			startEffects = new int[0];
		}
		currectEffects = new int[startEffects.length];
		System.arraycopy(startEffects, 0, currectEffects, 0, startEffects.length);
		
		// the initial limits are derived from the number of all effects
		setMaxStep(allEffects.size()*3);
		this.maxeffect = allEffects.size();
		
		this.enterStatsType = VarSelectionCrit.SCORE;
		this.removeStatsType = VarSelectionCrit.WALD;
		
		// With an intercept, candidates are 1..n-1, so the intercept can never enter or leave;
		// without one they are 0..n-1.
		if(hasIntercept){
			candidateEffects = new int[allEffects.size()-1];
			leftEffects = new int[allEffects.size()-1];
			for(int i=0; i<candidateEffects.length; i++){
				candidateEffects[i] = i+1;
				leftEffects[i] = i+1;
			}
		}else{
			candidateEffects = new int[allEffects.size()];
			leftEffects = new int[allEffects.size()];
			for(int i=0; i<candidateEffects.length; i++){
				candidateEffects[i] = i;
				leftEffects[i] = i;
			}
		}
		this.totalFreq = totalFreq;
		this.tgtCatFreqCount = tgtCatFreqCount;
		distLinkComb = new DistLinkFuncComb(settings.getDistributionType(), settings.getLinkFunctionType(), 
				settings.getDistParam(), settings.getLinkParam(), settings.getScaleParaEstType(), settings.getScaleParaFixedValue(), settings.getNegBinomAncParaEst());
		// For the negative binomial case the combination is rebuilt with the ancillary parameter
		// estimate setting passed where the scale estimation type is passed above.
		if(settings.getDistributionType() == DistributionType.NEG_BINOMIAL) {
			distLinkComb = new DistLinkFuncComb(settings.getDistributionType(), settings.getLinkFunctionType(), 
					settings.getDistParam(), settings.getLinkParam(),settings.getNegBinomAncParaEst(), settings.getScaleParaFixedValue(), settings.getNegBinomAncParaEst());
		}
	}
	
	public boolean init(){
		this.enterStatsType = VarSelectionCrit.SCORE;
		this.removeStatsType = VarSelectionCrit.WALD;
		return init(this.enterStatsType, this.removeStatsType);
	}
	
	/**
	 * Returns false and leaves the process uninitialised when processValidation rejects the index
	 * sets or the criteria; runStep does nothing until this succeeds.
	 */
	public boolean init(VarSelectionCrit enterStatsType, VarSelectionCrit removeStatsType){
		if(!processValidation(enterStatsType, removeStatsType)){
			return false;
		}
		this.enterStatsType = enterStatsType;
		this.removeStatsType = removeStatsType;
		// leftEffects now refers to the same array as candidateEffects, but add and remove always
		// build new arrays for leftEffects, so candidateEffects keeps its contents.
		leftEffects = candidateEffects;
		//update check finished, init each listener instance
		vsStep = VSSTEP.MODELBUILD;
		preStep = VSSTEP.INIT;
		stopReason = STOPREASON.NONE;
		processHistory = new ArrayList<Tuple2<String, int[]>>();
		// The start model is recorded as the first history entry, so returning to it later counts
		// as a repeat.
		processHistory.add(new Tuple2<String, int[]>(VSSTEP.INIT.name(), currectEffects.clone()));
		modelHistory = new VarSelectHistory(settings);
		modelHistory.push(VarSelectAction.Init, null, new int[0], actionEffectInd, new HashMap<VarSelectStats, Double>());
		// vsStep is already MODELBUILD here, so the first shared data asks the caller to fit the
		// start model only.
		generateShareData();
		init = true;
		return true;
	}
	
	/*
	 * advances the selection by one step, using the result of the previous step
	 * (model building, or the enter / remove statistics).
	 * */
	public boolean runStep(VariableSelectionMRResult result){
		if(!init){return false;}
		// The cycle is MODELBUILD, ENTER, MODELBUILD, REMOVE, MODELBUILD, ENTER, and so on;
		// preStep tells the MODELBUILD branch which test comes next.
		switch(vsStep){
			case MODELBUILD:{
				if(preStep == VSSTEP.INIT){
					vsStep = VSSTEP.ENTER;
				}else if(preStep == VSSTEP.ENTER){
					vsStep = VSSTEP.REMOVE;
				}else if(preStep == VSSTEP.REMOVE){
					vsStep = VSSTEP.ENTER;
				}
				//for enter check.
				modeledBeta = result.getModeledBeta();
				modeledGradient = result.getModeledGradient();
				modeledHessian = result.getModeledHessian();
				modeledDesignMatrix = result.getModeledDesignMatrix();
				hessianMethodIndicator = result.getModeledHessianIndicator() ;
				estPhiK = result.getEstPhiK();
				preStep = VSSTEP.MODELBUILD;
				generateShareData();
			}
			break;
			case ENTER:{
				// vsStep is set before the handler runs so that a STOP set by handleEnterResult
				// wins over it.
				vsStep = VSSTEP.MODELBUILD;
				preStep = VSSTEP.ENTER;
				statResult = result.getStatsResult();
				statDf = result.getStatsDf();
				statChiSquar = result.getStatsChiSquare();
				handleEnterResult(statResult, statDf);
				stats = new HashMap<VarSelectStats, Double>();
				if(statResult != null){
					if(enterStatsType == VarSelectionCrit.SCORE){
						// Reads statResult.get(0) even when handleEnterResult has stopped the process.
						// This needs a non-empty list here; a null list is skipped.
						stats.put(VarSelectStats.chiSquare, getKeyValFromList(statChiSquar, statResult.get(0).first).second);
						stats.put(VarSelectStats.df, getKeyValFromList(statDf, statResult.get(0).first).second);
						stats.put(VarSelectStats.pValue, statResult.get(0).second);
					}
					// actionEffectInd is the effect with the smallest p-value after the ascending
					// sort, whether or not it entered.
					actionEffectInd = statResult.get(0).first;
				}
				checkStopRule();
				generateShareData();
			}
			break;
			case REMOVE:{
				// As in ENTER, this is set first so a STOP from the handler overrides it.
				vsStep = VSSTEP.MODELBUILD;
				preStep = VSSTEP.REMOVE;
				
				statResult = result.getStatsResult();
				statDf = result.getStatsDf();
				statChiSquar = result.getStatsChiSquare();
				boolean needCheckStropRule = handleRemoveResult(statResult, statDf);
				// Only an actual removal is recorded and checked; otherwise the model is unchanged
				// and the cycle goes back through MODELBUILD to ENTER.
				if(needCheckStropRule){
					actionEffectInd = statResult.get(0).first;
					stats = new HashMap<VarSelectStats, Double>();
					if(removeStatsType == VarSelectionCrit.WALD){
						stats.put(VarSelectStats.chiSquare, getKeyValFromList(statChiSquar, statResult.get(0).first).second);
						stats.put(VarSelectStats.df, getKeyValFromList(statDf, statResult.get(0).first).second);
						stats.put(VarSelectStats.pValue, statResult.get(0).second);
					}
					checkStopRule();
				}else{
					actionEffectInd = -1;
				}
				generateShareData();
			}
			break;
			default: break;
		}
		
		
		return true;
	}
	
	/*
	 * check if the stepwise selection already ends.
	 * will fill the output effects according to the currect model
	 * */
	public boolean isStop(){
		// Once stopped, outEffects is rebuilt from scratch on every call, so repeated calls give
		// the same list.
		if(vsStep.equals(VSSTEP.STOP) ){
			outEffects.clear();
			if(hasIntercept){
			}
			for(int i=0; i<currectEffects.length; i++){
				int effInd = currectEffects[i];
				// With an intercept, position 0 of currectEffects holds the intercept, so it is
				// left out of the output.
				if(hasIntercept && i==0) {
					continue;	
				}
				if(effInd >= 0){
					outEffects.add(allEffects.get(effInd).clone());
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * When considerIntercept is false and the model has an intercept, indices count from after the
	 * intercept: [0,2] becomes [0,1,3] with the intercept prepended.
	 */
	public void SetStartEffectsByIndex(int[] startEffectsInds, boolean considerIntercept){
		if(!init){
			if(!considerIntercept && hasIntercept){
				startEffects = new int[startEffectsInds.length + 1];
				startEffects[0] = 0;
				for(int i=0; i<startEffectsInds.length; i++){
					startEffects[i+1] = startEffectsInds[i]+1;
				}
			}else{
				startEffects = new int[startEffectsInds.length];
				System.arraycopy(startEffectsInds, 0, startEffects, 0 , startEffectsInds.length);
			}
			
			// Only the upper bound is checked; a negative or repeated index passes this loop.
			for(int i : startEffects){
				if(i>=allEffects.size()){
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
			}
			
			// Candidates become every index not in the start set; for example 5 entries and start
			// [0,1,3] give candidates [2,4].
			candidateEffects = new int[allEffects.size()-startEffects.length];
			//candidateEffects的实现方法：
			// 第一步：遍历allEffects
			// 第二步：对于每一个遍历的元素i，看它是否在startEffects中，如果不在，将它加入candidateEffects
			// 到这里代表一次遍历的终止，继续下一个
			// 遍历完后，candidateEffects中存放的就是不在startEffects中的元素
			
			int pos = 0;
			for(int i=0; i<allEffects.size(); i++){
				boolean find = false;
				for(int ind : startEffects){
					if(i==ind){
						find = true;
						break;
					}
				}
				if(!find){
					candidateEffects[pos]=i;
					pos++;
				}
			}
			
			currectEffects = new int[startEffects.length];
			System.arraycopy(startEffects, 0, currectEffects, 0, currectEffects.length);
			
			leftEffects = new int[candidateEffects.length];
			System.arraycopy(candidateEffects, 0, leftEffects, 0, leftEffects.length);
		}
	}
	
	/*
	 * if the model has an intercept that is not given, it is added to the start effects.
	 * */
	public void SetStartEffects(List<ModelEffect> sEffects){
		if(!init){
			boolean interceptIn = false;
			startEffects = new int[sEffects.size()];
			for(int i=0; i<sEffects.size(); i++){
				ModelEffect effect = sEffects.get(i);
				boolean find = false;
				int pos = 0;
				for(ModelEffect compare : allEffects){
					if(effect.equals(compare)){
						find = true;
						break;
					}else{
						pos++;
					}
				}
				// Matching position 0 means the caller passed the intercept itself, so it is not
				// added a second time below.
				if(hasIntercept && pos == 0){
					interceptIn = true;
				}
				
				if(!find){
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}else{
					startEffects[i] = pos;
				}
			}
			
			if(hasIntercept && !interceptIn){
				int[] effectInd = startEffects;
				startEffects = new int[effectInd.length+1];
				startEffects[0] = 0;
				System.arraycopy(effectInd, 0, startEffects, 1, effectInd.length);
			}
			
			candidateEffects = new int[allEffects.size()-startEffects.length];
			//candidateEffects的实现方法：
			// 第一步：遍历allEffects
			// 第二步：对于每一个遍历的元素i，看它是否在startEffects中，如果不在，将它加入candidateEffects
			// 到这里代表一次遍历的终止，继续下一个
			// 遍历完后，candidateEffects中存放的就是不在startEffects中的元素
			
			int pos = 0;
			for(int i=0; i<allEffects.size(); i++){
				boolean find = false;
				for(int ind : startEffects){
					if(i==ind){
						find = true;
						break;
					}
				}
				if(!find){
					candidateEffects[pos]=i;
					pos++;
				}
			}
			
			currectEffects = new int[startEffects.length];
			System.arraycopy(startEffects, 0, currectEffects, 0, currectEffects.length);
			
			leftEffects = new int[candidateEffects.length];
			System.arraycopy(candidateEffects, 0, leftEffects, 0, leftEffects.length);
		}
	}
	
	/*
	 * the candidate effect specifies the candidate effects, the pos is the pos in allEffects.
	 *  if considerIntercept is false and the model has intercept, the candidate effect is 0 based after the intercept. 
	 * */
	public void SetCandidateEffectsByInd(int[] candEffects, boolean considerIntercept){
		if(!init){
			candidateEffects = new int[candEffects.length];
			if(!considerIntercept && hasIntercept){
				for(int i=0; i<candidateEffects.length; i++){
					candidateEffects[i] = candEffects[i]+1;
				}
			}else{
				System.arraycopy(candEffects, 0, candidateEffects, 0, candidateEffects.length);
			}
			int maxEffectInd = -1;
			for(int ind : candidateEffects){
				if(ind > maxEffectInd){
					maxEffectInd = ind;
				}
			}
			// The largest candidate index must be below the design matrix's fixed effect count; an
			// empty array skips the check because maxEffectInd stays -1.
			if(maxEffectInd != -1 && maxEffectInd >= designMatrix.getNFixedEffects()){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			
			leftEffects = new int[candidateEffects.length];
			System.arraycopy(candidateEffects, 0, leftEffects, 0, leftEffects.length);
		}
	}
	/**
	 * Each effect is mapped by equals to its position in allEffects; an entry equal to an empty
	 * ModelEffect, the intercept, is dropped rather than stored.
	 */
	public void SetCandidateEffects(List<ModelEffect> candEffects){
		if(!init){
			candidateEffects = new int[candEffects.size()];
			boolean hasInterceptIn = false;
			int count = 0;
			for(int i=0; i<candEffects.size(); i++){
				int pos = 0;
				ModelEffect effect = candEffects.get(i);
				boolean find = false;
				int j=0;
				ModelEffect compare;
				for(j=0; j<allEffects.size(); j++){
					compare = allEffects.get(j);
					if(effect.equals(compare)){
						pos = j;
						find = true;
						break;
					}
				}
				if(allEffects.get(pos).equals(new ModelEffect())){
					hasInterceptIn = true;
				}else{
					if(!find){
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}else{
						candidateEffects[count] = pos;
						count++;
					}
				}
			}
			
			// The array was sized for every input entry, so it is trimmed to the stored count once
			// an intercept entry was skipped.
			if(hasInterceptIn){
				int[] tempCandi = candidateEffects;
				candidateEffects = new int[count];
				System.arraycopy(tempCandi, 0, candidateEffects, 0, candidateEffects.length);
			}
			leftEffects = new int[candidateEffects.length];
			System.arraycopy(candidateEffects, 0, leftEffects, 0, leftEffects.length);
		}
	}
	
	
	public void setMaxeffect(int maxeffect) {
		if(!init){
			// The limit can only be lowered: with a current value of 4, setMaxeffect(6) is ignored
			// and setMaxeffect(2) is kept.
			if(maxeffect > 0 && maxeffect < this.maxeffect){
				this.maxeffect = maxeffect;
			}
		}
	}
	
	public void setMaxStep(int maxStep) {
		if(!init){
			if(maxStep > 0){
				this.maxStep = maxStep;
			}
		}
	}
	
	public void setPin(double pin) {
		if(!init){
			// Bounds are exclusive, so 0 and 1 are ignored and the previous threshold stays.
			if(0. < pin && pin < 1.){
				this.pin = pin;
			}
		}
	}
	
	public void setPout(double pout) {
		if(!init){
			if(0. < pout && pout < 1.){
				this.pout = pout;
			}
		}
	}
	
	public int getMaxeffect() {
		return maxeffect;
	}

	public int getMaxStep() {
		return maxStep;
	}

	public double getPin() {
		return pin;
	}

	public double getPout() {
		return pout;
	}

	public List<ModelEffect> getOutModelEffects(){
		return outEffects;
	}
	
	/**
	 * Positions are found by equals against allEffects; an output effect with no match leaves 0 in
	 * its slot.
	 */
	public int[] getOutModelEffectsInd(){
		int[] outEffectInds = new int[outEffects.size()];
		for(int i=0; i<outEffects.size(); i++){
			int pos = 0;
			while(pos<allEffects.size()){
				if(outEffects.get(i).equals(allEffects.get(pos))){
					break;
				}else{
					pos++;
				}
			}
			if(pos < allEffects.size()){
				outEffectInds[i] = pos;
			}
		}
		return outEffectInds;
	}
	
	public VariableSelectSharedData getShareData(){
		return shareData;
	}
	
	public int getIterationTimes(){
		return iterationTimes;
	}
	
	public VarSelectHistory getModelHistory(){
		return modelHistory;
	}
	
	public STOPREASON getStopReason(){
		return stopReason;
	}
	
	// -----------------------Private Member--------------------------
	
	private void generateShareData(){
		// A fresh object each time, so for INIT or STOP the caller gets empty shared data.
		shareData = new VariableSelectSharedData();
		
		switch(vsStep){
			case MODELBUILD:{
				// In the model-building step the caller only needs the current effect set and
				// distribution details to fit the model.
				shareData.setModelOnlyShareData(settings, currectEffects, totalFreq, tgtCatFreqCount, distLinkComb, settings.getModelEffects());
				break;
			}
			case ENTER:{
				setShareDataBySetting(shareData, enterStatsType, true, totalFreq, tgtCatFreqCount);
				break;
			}
			case REMOVE:{
				setShareDataBySetting(shareData, removeStatsType, false, totalFreq, tgtCatFreqCount);
				break;
			}
			default: break;
		}
	}
	
	private void setShareDataBySetting(VariableSelectSharedData shareData, VarSelectionCrit type, boolean isEnter, double totalFreq, double[] tgtCatFreqCount){
		switch(type){
			// The Wald test works on the fitted model, so it takes the modeled design matrix, beta
			// and Hessian along with the full design matrix.
			case WALD:{
				shareData.SetWaldShareData(
						settings, designMatrix, modeledDesignMatrix, currectEffects, modeledBeta, modeledHessian,
						null, settings.getModelEffects()
						);
				break;
			}
			case SCORE:{
				// The score test needs the gradient and Hessian of the fitted model plus the
				// effects still outside it; indicator 1 selects Fisher scoring and any other value
				// Newton-Raphson.
				shareData.SetScoreShareData(
						settings, designMatrix, currectEffects, modeledBeta, modeledGradient, modeledHessian, leftEffects
						, hessianMethodIndicator == 1 ? HessianCompMethod.FISHER_SCORING : HessianCompMethod.NEWTON_RAPHSON, estPhiK
						, settings.getModelEffects(),totalFreq, tgtCatFreqCount
						);
				break;
			}
			default: break;
		}
	}
	private void handleEnterResult(List<Tuple2<Integer, Double>> result, List<Tuple2<Integer, Double>> df){
		
		// A null result stops without setting a stop reason, so getStopReason stays NONE.
		if(result == null){
			vsStep = VSSTEP.STOP;
		}else{
			switch(enterStatsType){
				case SCORE:{
					sort(result,df, true);// Enter, order: minimum to maximum
					// Example: p-values [0.20, 0.01] sort to [0.01, 0.20]; with pin 0.05 the
					// second effect enters.
					if(result.get(0).second < pin){
						addToCurrectModel(result.get(0).first);
						iterationTimes++;
					}else{
						vsStep = VSSTEP.STOP;
						stopReason = STOPREASON.MODEL_NOTUPDATE;
					}
				}
				// The SCORE case falls through to here and leaves via this break, so it never
				// reaches default; these criteria change nothing and the step stays MODELBUILD.
				case ASE:
				case AICC:
				case LR:
				break;
				// Any other criterion, such as WALD, stops the process for entry.
				default:{
					vsStep = VSSTEP.STOP;
				}
			}
		}
	}
	
	// return value: whether an effect was removed
	private boolean handleRemoveResult(List<Tuple2<Integer, Double>> result, List<Tuple2<Integer, Double>> df){
		boolean ret = false;
		// Unlike entry, an empty list also stops here.
		if(result == null || result.size() == 0){
			vsStep = VSSTEP.STOP;
		}else{
			switch(removeStatsType){
				case WALD:{
					sort(result, df, false);//REMOVE order: maximum to minimum
					// Example: p-values [0.03, 0.40] sort to [0.40, 0.03]; with pout 0.1 the
					// second effect is removed.
					if(result.get(0).second > pout){
						removeFromCurrentModel(result.get(0).first);
						iterationTimes++;
						
						// the stop rule needs to be checked.
						ret = true;
					}
				}
				case ASE:
				case AICC:
				case LR:
				break;
				default:{
					vsStep = VSSTEP.STOP;
				}
			}
		}
		return ret;
	}
	
	/*
	 * sort the result by its value, increasely / decreasely (acsend = true/false)
	 * the second dimension is also sorted as the first one.
	 * */
	private void sort(List<Tuple2<Integer, Double>> result, List<Tuple2<Integer, Double>> df, boolean acsend){
		for(int i=0; i<result.size(); i++){
			for(int j=i+1; j<result.size(); j++){
				boolean change = acsend ? result.get(i).second > result.get(j).second : result.get(i).second < result.get(j).second;
				// Equal p-values fall back to df, then to the effect index held in df, in the same
				// direction; for ascending, p 0.01 with df 2 and df 1 puts df 1 first.
				if(!change && result.get(i).second.doubleValue() == result.get(j).second.doubleValue()){
					change = acsend ? df.get(i).second > df.get(j).second : df.get(i).second < df.get(j).second;
					if(!change && df.get(i).second.doubleValue() == df.get(j).second.doubleValue()){//ties on df: order by effect index
						change = acsend ? df.get(i).first > df.get(j).first : df.get(i).first < df.get(j).first;
					}
				}
				
				if(change){
					Tuple2<Integer, Double> temp = result.get(i);
					result.set(i, result.get(j));
					result.set(j, temp);
					
					Tuple2<Integer, Double> dftemp = df.get(i);
					df.set(i, df.get(j));
					df.set(j, dftemp);
				}
			}
		}
	}
	
	/**
	 * Returns the first entry whose key equals the given key, or null when the list is null or has
	 * no such key.
	 */
	private Tuple2<Integer, Double> getKeyValFromList(List<Tuple2<Integer, Double>> list, Integer key){
		if(list == null){
			return null;
		}
		Tuple2<Integer, Double> ret = null;
		for(int i=0; i<list.size(); i++){
			if(list.get(i).first.equals(key)){
				ret = list.get(i);
				break;
			}
		}
		return ret;
	}
	/**
	 * Precondition: effectInd appears exactly once in leftEffects, since leftEffects shrinks by
	 * one and the copy loop fills exactly that many slots.
	 */
	private void addToCurrectModel(int effectInd){
		int[] tempCur = currectEffects;
		currectEffects = null;
		currectEffects = new int[tempCur.length + 1];
		System.arraycopy(tempCur, 0, currectEffects, 0, tempCur.length);
		currectEffects[currectEffects.length - 1] = effectInd;
		
		//update the left effects;
		tempCur = leftEffects;
		leftEffects = new int[tempCur.length -1];
		int pos = 0;
		for(int i=0; i<tempCur.length; i++){
			if(tempCur[i] != effectInd){
				leftEffects[pos] = tempCur[i];
				pos++;
			}
		}
	}
	
	/**
	 * Precondition: effectInd appears exactly once in currectEffects; it is moved to the end of
	 * leftEffects so it can enter again later.
	 */
	private void removeFromCurrentModel(int effectInd){
		int[] tempCur = currectEffects;
		currectEffects = null;
		currectEffects = new int[tempCur.length -1];
		int pos = 0;
		for(int i=0; i<tempCur.length; i++){
			if(tempCur[i] != effectInd){
				currectEffects[pos] = tempCur[i];
				pos++;
			}
		}
		
		tempCur = leftEffects;
		leftEffects = new int[tempCur.length + 1];
		System.arraycopy(tempCur, 0, leftEffects, 0, tempCur.length);
		leftEffects[leftEffects.length-1] = effectInd;
	}
	
	/**
	 * Nothing is recorded once the process has stopped, so a stopped step adds no history entry.
	 */
	private void checkStopRule(){
		if(vsStep == VSSTEP.STOP){return;}
		//check first: whether this model already exists in history;
		boolean modelExist = false;
		for(int i=0; i<modelHistory.size(); i++){
			Tuple2<String, int[]> history = processHistory.get(i);
			// Models compare as sets: same length and every current index found in the entry, so
			// [0,2,5] matches [0,5,2].
			if(history.second.length == currectEffects.length){
				for(int ind : currectEffects){
					boolean find = false;
					for(int tupInd : history.second){
						if(ind == tupInd){
							find = true;
							break;
						}
					}
					if(!find){
						modelExist = false;
						break;
					}else{
						modelExist = true;
					}
				}
				if(modelExist){
					break;
				}
			}
		}
		
		// A repeated model is still recorded before stopping so the history shows the step that
		// caused the repeat.
		if(modelExist){
			vsStep = VSSTEP.STOP;
			stopReason = STOPREASON.MODEL_EXIST;
			// add to history, then return.
			processHistory.add(new Tuple2<String, int[]>(preStep.toString(), currectEffects.clone()));
			VarSelectAction action = VarSelectAction.Unknown;
			VarSelectionCrit crit = null;
			if(preStep == VSSTEP.ENTER){
				action = VarSelectAction.Entered;
				crit = enterStatsType;
			}else if(preStep == VSSTEP.REMOVE){
				action = VarSelectAction.Removed;
				crit = removeStatsType;
			}
			modelHistory.push(action, crit, currectEffects, actionEffectInd, stats);
			return;
		}
		processHistory.add(new Tuple2<String, int[]>(preStep.toString(), currectEffects.clone()));
		VarSelectAction action = VarSelectAction.Unknown;
		VarSelectionCrit crit = null;
		if(preStep == VSSTEP.ENTER){
			action = VarSelectAction.Entered;
			crit = enterStatsType;
		}else if(preStep == VSSTEP.REMOVE){
			action = VarSelectAction.Removed;
			crit = removeStatsType;
		}
		modelHistory.push(action, crit, currectEffects, actionEffectInd, stats);
		
		
		// The limits are checked in order steps, effect count, then remaining candidates, so only
		// the first one met becomes the stop reason.
		if(iterationTimes >= maxStep){
			vsStep = VSSTEP.STOP;
			stopReason = STOPREASON.MAXSTEP_REACHED;
			return;
		}
		
		if(getCurEffectSize() >= maxeffect){
			vsStep = VSSTEP.STOP;
			stopReason = STOPREASON.MAXEFFECT_REACHED;
			return;
		}
		
		if(leftEffects == null || leftEffects.length == 0){
			vsStep = VSSTEP.STOP;
			stopReason = STOPREASON.NO_CANDIDATEEFFECTS_LEFT;
			return;
		}
	}
	
	/**
	 * The intercept does not count toward maxeffect.
	 */
	private int getCurEffectSize(){
		int size = currectEffects.length;
		if(hasIntercept){
			size = currectEffects.length - 1;
		}
		return size;
	}
	
	/**
	 * All checks run and any one of them makes the result false: intercept index 0 among
	 * candidates, a start index also among candidates, WALD for entry or SCORE for removal, or a
	 * null criterion.
	 */
	private boolean processValidation(VarSelectionCrit enterStatsType, VarSelectionCrit removeStatsType){
		boolean result = true;
		
		if(allEffects == null){
			result = false;
		}
		if(hasIntercept){
			for(int ind : candidateEffects){
				if(ind == 0){
					result = false;
					break;
				}
			}
		}
		
		for(int sInd : startEffects){
			for(int cInd : candidateEffects){
				if(sInd==cInd){
					result  = false;
					break;
				}
			}
			if(!result){
				break;
			}
		}
		
		if(enterStatsType == null || enterStatsType == VarSelectionCrit.WALD){
			result = false;
		}
		
		if(removeStatsType == null || removeStatsType == VarSelectionCrit.SCORE){
			result = false;
		}
		return result;
	}
	
}
