/*
 * Ranks the members of a group of naive Bayes models for one input record and emits the best ones
 * as predictions. score asks every model in allModels for its probability and pairs it with that
 * model's assessment mean and standard deviation. postProcessSelfLearningResult then adjusts each
 * score for reliability, randomization and user preference, and splits always-included models from
 * ranked ones. It sorts the scores and writes the top name/score pairs into a ScoreRecord whose
 * field layout matches the descriptors from getPossibleResultDescriptors. setAllModels must be
 * called before scoring or computing predictors, and settings are read lazily on the first scored
 * record.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.datarecord.Record;
import com.qualara.math.random.MCRandomTwister;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SelfLearningModel extends NaiveBayesBaseModel {
	/**
	 * Machine epsilon for double (the gap between 1.0 and the next double); non-mandatory scores
	 * at or below it are dropped from ranking.
	 */
	private final static double DBL_EPSILON = 2.220446049250313e-016;
	/**
	 * Filled from the settings triples during initialization, as (model name, preference
	 * multiplier) pairs.
	 */
	private List<Tuple2<String, Double>> fvPreferenceOfTarget = new ArrayList<Tuple2<String, Double>>();
	private List<Tuple2<String, Boolean>> fvAlwaysIncludeOfTarget = new ArrayList<Tuple2<String, Boolean>>();
	private boolean fbSLReliability;
	private int fnMaxPredictions;
	private boolean fbSLSortDescending;
	private double fdSLRandomization;
	private MCRandomTwister fRandomGenerator;
	private int fnSLRandomSeed;
	/**
	 * Divisor applied to every named model's score in calModelUserScore; it stays 1 in this class,
	 * so the division leaves scores unchanged.
	 */
	private double fdMaxPreperenceofTarget = 1;
	private List<SelfLearningModel> allModels;
	private Variable selfLearningTarget = null;
	private double assessMeanValue;
	private double assessStdDevValue;
	private boolean initialized = false;
	private boolean isGetSelfLearningTarget = false;
	private Lock lock = new ReentrantLock();

	public SelfLearningModel(String modelName, double threshold, MiningFunction function, String algorithmName, ScoreModel parent) {
		super(modelName, threshold, function, algorithmName, parent);
	}
	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		int fNumOfModels = allModels.size();
		List<SelfLearningModelDescriptor> modelInfos = new ArrayList<SelfLearningModelDescriptor>(fNumOfModels);
		for (int m = 0; m < fNumOfModels; m++)
		{
			SelfLearningModel model = allModels.get(m);
			// One -1 entry is pre-filled so the scoring call has index 0 to write the probability
			// into.
			List<Double> prob = new ArrayList<Double>(1);
			prob.add(new Double(-1));
			getScoreFromModel(inputRecord, prob, m, isEncoded);
			SelfLearningModelDescriptor desc = new SelfLearningModelDescriptor(allModels.get(m).getModelName(), prob.get(0), model.getAssessMeanValue(), model.getAssessStdDevValue());
			modelInfos.add(desc);
		}
		
		return postProcessSelfLearningResult(modelInfos);
	}
	
	@Override
	public List<Variable> getRealPredictors(){
		// Builds the union of all group members' predictors, keeping first-seen order; contains
		// relies on Variable equality and scans linearly.
		int fNumOfModels = allModels.size();
		List<Variable> predictors = new ArrayList<Variable>();
		for (int m = 0; m < fNumOfModels; m++)
		{
			SelfLearningModel model = allModels.get(m);
			for (Variable variable : model.getPredictors()) {
				//only get the variable that is not contained in predictors
				if (!predictors.contains(variable)) {
					predictors.add(variable);
				}
			}
		}
		return predictors;
	}
	//adjust and rank the scores of all models in the self-learning model group, then output result of 1st, 2nd, etc. step.
	private ScoreRecord postProcessSelfLearningResult(List<SelfLearningModelDescriptor> modelInfos){
		// Initialization runs once under the lock with a second check inside, because it appends
		// to the preference lists and a repeat would duplicate entries.
		if(!initialized){
			lock.lock();
			try {
				if(!initialized){
					/* self-learning ensemble initialization */
					initializeSelfLearningSettings();
					initialized = true;
				}
			} finally {
				lock.unlock();
			}
		}
		int fNumOfModels = modelInfos.size();
		// An empty group yields no descriptors, and the method then returns null rather than an
		// empty record.
		if (fNumOfModels > 0)
		{
			String[] vModelNames = getAllModelNames();
			/* make the model names align with the model scores */
			alignSelfLearningModels(vModelNames, modelInfos);
			/* alter the scores according to several criteria like randomness, reliability, etc. */
			List<Tuple2<Double, String>> vModelScores = new ArrayList<Tuple2<Double,String>>();
			List<Tuple2<Double, String>> vModelManSels = new ArrayList<Tuple2<Double,String>>();
			for (int i = 0; i < fNumOfModels; ++i)
			{
				SelfLearningModelDescriptor modelInfo = modelInfos.get(i);
				String sModelInfoName = modelInfo.getModelName();
				double dOneModelScore = modelInfo.getSecondCatProb();
				double dStdDevPerformance = modelInfo.getStdDevPerformance();
				
				/* calculate the score which is restricted by model's reliability */
				dOneModelScore = calModelRelibability(dStdDevPerformance, dOneModelScore);
				/* calculate the score including randomization */
				dOneModelScore = calModelRandomScore(dOneModelScore);
				/* calculate the score according to the user preference */
				dOneModelScore = calModelUserScore(sModelInfoName, dOneModelScore);
				/* append to the separate vector of model's names/scores according to the user's mandatory selection or not */
				calModelMandatorySelection(sModelInfoName, dOneModelScore, vModelScores, vModelManSels);
			}
			
			/* do sorting for the scores of models */
			doSortForScoresOfModels(vModelScores, vModelManSels);
			
			// The mandatory list now holds the final order: mandatory models first, then ranked
			// ones.
			List<Tuple2<String, Double>> vModelAdjustedScores = new ArrayList<Tuple2<String,Double>>();
			/* turn the sorted (score, name) pairs into (name, score) pairs */
			calAdjustedScoresOfModels(vModelManSels, vModelAdjustedScores);
			
			/* output the result of 1st, 2nd, etc. step */
			return outputSLScoreResults(vModelAdjustedScores);
		}
		return null;
	}

	private boolean initializeSelfLearningSettings() {
		// Caps how many ranked predictions are written per record.
		fnMaxPredictions = settings.getMaxPredictions();
		
		/* randomization */
		fdSLRandomization = settings.getFdSLRandomization();
		/* random seed */
		fnSLRandomSeed = settings.getFnSLRandomSeed();
		
		/* random engine according to the seed */
		fRandomGenerator = new MCRandomTwister(fnSLRandomSeed);
		
		/* sort order */
		String sSortEnum = settings.getSelflearningSort();
		// Any other value leaves the flag unchanged, so the default false (ascending) applies.
		if("descending".equals(sSortEnum)){
			fbSLSortDescending = true;
		}else if("ascending".equals(sSortEnum)){
			fbSLSortDescending = false;
		}
		
		/* target fields */
		List<String> vSLPrefTargetFields = settings.getSelflearningTargetFields();
		if(vSLPrefTargetFields != null && !vSLPrefTargetFields.isEmpty()){
			// The list is read in triples (name, preference, always-include flag); entries past
			// the last full triple are ignored. A preference that is not numeric makes
			// Double.valueOf throw NumberFormatException.
			int ntargets = vSLPrefTargetFields.size()/3;
			for(int i = 0; i<ntargets; ++i){
				String sField = vSLPrefTargetFields.get(3*i);
				double dPref = 0;
				String sPref = vSLPrefTargetFields.get(3*i+1);
				dPref = Double.valueOf(sPref).doubleValue();
				fvPreferenceOfTarget.add(new Tuple2<String, Double>(sField, Double.valueOf(dPref)));
				
				String sAlways = vSLPrefTargetFields.get(3*i+2);
				// Only the exact string "true" marks the model as always included.
				if("true".equals(sAlways))
					fvAlwaysIncludeOfTarget.add(new Tuple2<String, Boolean>(sField, Boolean.valueOf(true)));
				else{
					fvAlwaysIncludeOfTarget.add(new Tuple2<String, Boolean>(sField, Boolean.valueOf(false)));
				}
			}
		}
		
		/* reliability */
		fbSLReliability = settings.getSelflearningReliability();
		
		return true;
		
	}
	
	private ScoreRecord outputSLScoreResults(List<Tuple2<String, Double>> vModelAdjustScores) {
		int nSLModels = vModelAdjustScores.size();
		int outputRecordsIndex = 0;
		// Example: five adjusted scores with maxPredictions 3 gives three output slots.
		int predictionNum = Math.min(nSLModels, fnMaxPredictions);
		ScoreRecord outputRecords = new ScoreRecord(desiredDescriptors.size());
		// A variable marked as the self-learning target replaces the model target, matching the
		// target used when the descriptors were built.
		Variable realTarget = target;
		if (selfLearningTarget != null) {
			realTarget = selfLearningTarget;
		}
		// For each rank the predicted name and then its confidence are written to consecutive
		// fields, but only when a matching descriptor exists. This keeps field positions aligned
		// with the descriptor indices.
		for (int i = 0; i < predictionNum; i++)
		{
			if(isOutput(realTarget, ScoreResultType.PredictedValue)){
				String dPredValue = vModelAdjustScores.get(i).first;
				outputRecords.setField(outputRecordsIndex++, ScoreUtils.makeDataValFromString(realTarget.getStorage(), dPredValue));
			}
			if(isOutput(realTarget, ScoreResultType.Confidence))
			{
				outputRecords.setField(outputRecordsIndex++, vModelAdjustScores.get(i).second.doubleValue());
			}
		}
		return outputRecords;
	}
	
	private boolean isOutput(Variable target, ScoreResultType type) {
		// Linear scan over the result descriptors for one whose target name and result type both
		// match.
		boolean isExist = false;
		List<ScoreResultDescriptor> descriptors =getResultDescriptors();
		for (ScoreResultDescriptor descriptor : descriptors) {
			if(target.getName().equals(descriptor.getTarget())&& descriptor.getResultType() == type) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	private void calAdjustedScoresOfModels(List<Tuple2<Double, String>> vModelMandSels, List<Tuple2<String, Double>> vModelAdjustScores) {
		for (int i =0; i<vModelMandSels.size(); i++)
		{
			// Swaps each (score, name) pair into (name, score) while keeping the sorted order.
			vModelAdjustScores.add(new Tuple2<String, Double>(vModelMandSels.get(i).second, vModelMandSels.get(i).first));
		}
	}

	private void sortVModelScores(List<Tuple2<Double,String>> vModelScores, final boolean descending) {
		Collections.sort(vModelScores, new Comparator<Tuple2<Double,String>>() {

			@Override
			public int compare(Tuple2<Double, String> o1,
					Tuple2<Double, String> o2) {
				// Collections.sort is stable, so equal scores keep their earlier order, and
				// negating the comparison gives descending order.
				int order = Double.compare(o1.first.doubleValue(), o2.first.doubleValue());
				return descending ? -order : order;
			}
			
		});
	}

	private void doSortForScoresOfModels(List<Tuple2<Double,String>> vModelScores, List<Tuple2<Double,String>> vModelMandSels) {
		// Ranked models are sorted before being appended after the mandatory ones, which keep
		// their insertion order.
		sortVModelScores(vModelScores, fbSLSortDescending);
		/* number of models that are always included */
		int nAwlaysIncludes = vModelMandSels.size();
		/* append the scores of models to the selected vector */
		vModelMandSels.addAll(vModelScores);
		int nPredictionNum = this.fnMaxPredictions;
		// The output slots (the mandatory models and the best ranked ones after them) are re-sorted
		// only when there are rank slots beyond the mandatory models. Otherwise the mandatory models
		// keep their insertion order and fill every output slot.
		if (nPredictionNum > nAwlaysIncludes)
		{
			int nSortRange = vModelMandSels.size();
			// Example: maxPredictions 3, two mandatory and five ranked models. The first three
			// entries (both mandatory plus the best ranked) are sorted together through the
			// subList view, which reorders the backing list in place.
			if (nPredictionNum < nSortRange) nSortRange = nPredictionNum;
			sortVModelScores(vModelMandSels.subList(0, nSortRange), fbSLSortDescending);
		}
	}

	private void calModelMandatorySelection(String sModelName, double dOneModelScore, List<Tuple2<Double,String>> vModelUserScores, List<Tuple2<Double,String>> vModelMandatorySels) {
		//whether the model always is to be selected with model ranking
		if (!sModelName.isEmpty())
		{
			boolean bMandatorySel = false;
			//whether the model finds its own mandatory selection or not
			boolean bfind = false;
			for (int i = 0; !bfind && i < fvAlwaysIncludeOfTarget.size(); ++i)
			{
				if (sModelName.equals(fvAlwaysIncludeOfTarget.get(i).first))
				{
					bMandatorySel = fvAlwaysIncludeOfTarget.get(i).second.booleanValue();
					bfind = true;
				}
			}
			if (bfind)
			{
				// Always-included models enter the mandatory list whatever their score. Models
				// listed but not marked, and unlisted models, are ranked only if their score
				// exceeds DBL_EPSILON.
				if (bMandatorySel)
					vModelMandatorySels.add(new Tuple2<Double, String>(dOneModelScore, sModelName));
				else if (dOneModelScore > DBL_EPSILON)
					vModelUserScores.add(new Tuple2<Double, String>(dOneModelScore, sModelName));
			}
			else if (dOneModelScore > DBL_EPSILON)
				vModelUserScores.add(new Tuple2<Double, String>(dOneModelScore, sModelName));
		}
	}

	private double calModelUserScore(String sModelName, double dOneModelScore) {
		if (!sModelName.isEmpty())
		{
			//score deducted from model user's preference
			double dUserScore = 0;
			boolean bfind = false;
			int i =0;
			
			// The first entry with a matching name wins, and later duplicates are ignored.
			for (; !bfind && i < fvPreferenceOfTarget.size(); ++i)
			{
				if (fvPreferenceOfTarget.get(i).first.equals( sModelName))
				{
					dUserScore = fvPreferenceOfTarget.get(i).second.doubleValue();
					bfind = true;
				}
			}
			if (bfind)
			{
				// Example: score 0.8 with preference 0.5 becomes 0.4, then is divided by the
				// maximum preference (1), giving 0.4.
				dOneModelScore = dOneModelScore * dUserScore;
				dOneModelScore = dOneModelScore/fdMaxPreperenceofTarget;
			}
			else
			{
				dOneModelScore = dOneModelScore/fdMaxPreperenceofTarget;
			}
		}
	
		return dOneModelScore;
	}

	private double calModelRandomScore(double dOneModelScore) {
		// The group shares one generator seeded from settings, so a fixed seed repeats the same
		// draws across records.
		double dRandScore = fRandomGenerator.getRealClosed();
		// Linear blend between noise and the model score. Example: randomization 0.2, draw 0.5,
		// score 0.9 gives 0.1 + 0.72 = 0.82, and randomization 0 leaves the score unchanged.
		dOneModelScore = dRandScore * fdSLRandomization + (1 - fdSLRandomization) * dOneModelScore;
		return dOneModelScore;
	}

	private double calModelRelibability(double dStdDevPerformance, double dOneModelScore) {
		if (fbSLReliability)
		{
			double numTrained = dStdDevPerformance;
			double numEmpirical = 500;
			// The value passed as numTrained is the descriptor's standard-deviation performance.
			// The score is pulled toward 0.5, with a weight of 500 on the 0.5 side. Example: 500
			// and score 0.9 gives 0.9*0.5 + 0.5*0.5 = 0.7, while 0 gives exactly 0.5.
			dOneModelScore = dOneModelScore * numTrained / (numTrained + numEmpirical) + 0.50 * numEmpirical / (numTrained + numEmpirical);
		}
		return dOneModelScore;
	}

	private void alignSelfLearningModels(String[] sSLModelNames,
			List<SelfLearningModelDescriptor> vSLModelInfos) {
		//Add the absent model with the score of 0
        if (sSLModelNames.length == 0 || vSLModelInfos.size() == 0)
            return ;
        // Names already present in the descriptors are collected, so that only group members
        // without a descriptor are appended.
        List<String> nameTable = new ArrayList<String>();
        for (int i = 0; i < vSLModelInfos.size(); i++)
            nameTable.add(vSLModelInfos.get(i).getModelName());
        /* insert the zero-value model if missed */		
        SelfLearningModelDescriptor emptyModel = new SelfLearningModelDescriptor();
        emptyModel.setMeanPerformance(0.5);
        emptyModel.setStdDevPerformance(0.0);
        for (int i = 0; i < sSLModelNames.length; i++)
        {
            if (nameTable.indexOf(sSLModelNames[i]) == -1)
            {
                emptyModel.setModelName(sSLModelNames[i]);
                emptyModel.setSecondCatProb(0.0);
                vSLModelInfos.add(emptyModel);
        	}
        }
	}

	private String[] getAllModelNames() {
		int modelSize = allModels.size();
		String[] allModelNames = new String[modelSize];
		for (int i = 0; i < modelSize; i++) {
			allModelNames[i] = allModels.get(i).getModelName();
		}
		return allModelNames;
	}

	private void getScoreFromModel(Record inputRecord, List<Double> prob, int modelIndex, boolean isEncoded) {
		NaiveBayesBaseModel model = allModels.get(modelIndex);
		// The probability comes back through prob rather than a return value.
		model.score(inputRecord, isEncoded, prob);
	}

	@Override
	public boolean finishSetup() {
		// Returns the base class result unchanged.
		if(super.finishSetup()) {
			return true;
		}
		return false;
	}
	
	private Variable getSelfLearningTarget() {
		for(Variable var : varList) {
			// The first variable whose extension info contains the marker string is used, and null
			// means the model target is used instead.
			if(var.getExtensionInfo().contains("isSelfLearningTarget")) {
				return var;
			}
		}
		return null;
	}
	
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors(){
		// A non-null result from the base class is reused as is, so the per-rank descriptors below
		// are built only when it returns null.
		scoreResultDescriptors =super.getPossibleResultDescriptors();
		if(null == scoreResultDescriptors){
			scoreResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			VariableStorage targetStorage = target.getStorage();
			int index = 0;

			int predictionNum = 0;
		
			if(allModels == null) {
				predictionNum = 1;
			} else {
				// One rank slot per group member, capped by maxPredictions; without a group, a
				// single slot is built.
				predictionNum = Math.min(allModels.size(), settings.getMaxPredictions());
			}
			// The self-learning target is looked up once and cached, including a null result.
			if(!isGetSelfLearningTarget) {
				selfLearningTarget = getSelfLearningTarget();
				isGetSelfLearningTarget = true;
			}
			for(int i = 0; i < predictionNum; i++){
				if(settings.isOutputPrediction() || settings.isOutputAll()){
					ScoreResultDescriptor scoreResultDescriptor = null;
					if (selfLearningTarget == null) {
						scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.PredictedValue, 
								target.getName(), targetStorage);
					} else {
						scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.PredictedValue, 
								selfLearningTarget.getName(), selfLearningTarget.getStorage());
					}
					scoreResultDescriptor.setTag("selflearning_prediction");
					// Group numbers start at 1 for the best-ranked prediction, and indices run
					// consecutively across prediction and confidence descriptors.
					scoreResultDescriptor.setGroup(i+1 + "");
					scoreResultDescriptor.setIndex(index++);
					scoreResultDescriptors.add(scoreResultDescriptor);
				}
				
				// Confidence descriptors are added only for classification, whereas prediction
				// descriptors are added for any mining function.
				if((settings.isOutputConfidence() || settings.isOutputAll()) && MiningFunction.classification == functionName){
					ScoreResultDescriptor scoreResultDescriptor = null;
					if (selfLearningTarget == null) {
						scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, 
								target.getName(), targetStorage);
					} else {
						scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, 
								selfLearningTarget.getName(), selfLearningTarget.getStorage());
					}
					scoreResultDescriptor.setTag("selflearning_confidence");
					scoreResultDescriptor.setGroup(i+1 + "");
					scoreResultDescriptor.setIndex(index++);
					scoreResultDescriptors.add(scoreResultDescriptor);
				}
			}
		}
		return scoreResultDescriptors;
	}

	@Override
	public String getSubType() {
		return "SELF_LEARNING";
	}

	public void setAllModels(List<SelfLearningModel> allModels) {
		this.allModels = allModels;
	}
	
	public double getAssessMeanValue() {
		return assessMeanValue;
	}

	public void setAssessMeanValue(double assessMeanValue) {
		this.assessMeanValue = assessMeanValue;
	}

	public double getAssessStdDevValue() {
		return assessStdDevValue;
	}

	public void setAssessStdDevValue(double assessStdDevValue) {
		this.assessStdDevValue = assessStdDevValue;
	}
	
}
