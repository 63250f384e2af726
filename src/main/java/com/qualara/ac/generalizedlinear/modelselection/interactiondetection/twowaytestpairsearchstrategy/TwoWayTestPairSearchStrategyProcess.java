package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.TwoWayInteractionDetection;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The pre-selection search strategy in interaction detection. If there are
 * fewer than 2 factors, only the squares of covariates are added. If the
 * number of factors does not exceed m2, all pairs of candidate factors are
 * tested. Otherwise the significant main effects are selected first (in
 * parallel if there are many effects), and the pairs of the selected factors
 * are tested. The kept two-way interactions are limited by their effect size.
 */
public class TwoWayTestPairSearchStrategyProcess {

	/**
	 * The varList object.
	 */
	private VarList varList;

	/**
	 * Number of significant factors in main effect.
	 */
	private int mFac;

	/**
	 * List of significant categorical < tupleKey, pvalue> effect in main effect.
	 */
	private List<Tuple2<Integer, Double>> mFacList;

	/**
	 * List of significant < tupleKey, pvalue> effect in main effect.
	 */
	private List<Tuple2<Integer, Double>> mList;

	/**
	 * Number of significant effects in main effect.
	 */
	private int m;

	/**
	 * The number of covariates.
	 */
	private int mCovariate;

	/**
	 * The number of non-redundant coefficients in design matrix of main effect
	 * model of categorical variables.
	 */
	private int paraForMainEffect;

	/**
	 * The maximum number of parameters allowed in a fitted model.
	 */
	private int paraMaxNumber;

	/**
	 * The value settings for m1 and m2.
	 */
	private int m1, m2;

	/**
	 * List of kept two-way effects.
	 */
	private List<TwoWayEffect> outPutList;

	/**
	 * List of < tupleKey, pvalue> of main effects selected for pairwise testing.
	 */
	private List<Tuple2<Integer, Double>> tupleListForTesting;

	/**
	 * Number of coefficients for interaction.
	 */
	private int pInter = 0;
	
	/**
	 * The parameter settings of GLE procedure.
	 */
	private GLESettings settings;

	/**
	 * The design matrix object.
	 */
	private DesignMatrix designMatrix;

	/**
	 * The total frequency.
	 */
	private int totalFreq = 0;
	
	/**
	 * The target distribution count.
	 */
	private TargetDistCount targetDistCount = null;
	
	/**
	 * The list of candidate effect list for two way effects.
	 */
	private List<Integer> facInMainEffect = null;
	
	/**
	 * Indicates if there are many effects, so the parallel algorithm is used.
	 */
	private boolean hasMuchEffects = false;
	
	/**
	 * Indicates if use the parallel algorithm.
	 */
	private boolean useParallel = false;
	
	/**
	 * The shared data of the Type III model tests.
	 */
	private ModelTestTypeIIISharedData modelEffectSharedData = null;
	
	/**
	 * The BuildModelAndWaldMRResult object.
	 */
	private BuildModelAndWaldMRResult mrResult = null;

	/**
	 * Constructor.
	 * 
	 * @param varList
	 *            the variable list.
	 * @param mCov
	 *            the number of covariates.
	 * @param paraCount
	 *            the number of non-redundant coefficients in design matrix of
	 *            main effect model.
	 * @param paraMaxCount
	 *            the maximum number of parameters allowed in a fitted model.
	 * @param m1Setting
	 *            the m1Setting.
	 * @param m2Setting
	 *            the m2Setting.
	 * @param totalFreq
	 *            the total frequency.
	 * @param targetDistCount
	 *            the target distribution count.
	 * @param facInMainEffect
	 *            The list of candidate effect list for two way effects.
	 * @param settings
	 *            the parameter settings of GLE procedure.
	 * @param designMatrix
	 *            the design matrix.
	 * @param hasMuchEffects
	 *            Indicates if there are many effects, so the parallel algorithm is used.
	 */
	public TwoWayTestPairSearchStrategyProcess(VarList varList, int mCov, int paraCount, int paraMaxCount, int m1Setting, int m2Setting, int totalFreq,
			TargetDistCount targetDistCount, List<Integer> facInMainEffect, GLESettings settings, DesignMatrix designMatrix, boolean hasMuchEffects) {
		this.varList = varList;
		this.settings = settings;
		this.designMatrix = designMatrix;
		this.totalFreq = totalFreq;
		this.targetDistCount = targetDistCount;
		this.facInMainEffect = facInMainEffect;
		this.mCovariate = mCov;
		this.paraForMainEffect = paraCount;
		this.paraMaxNumber = paraMaxCount;
		this.m1 = m1Setting;
		this.m2 = m2Setting;
		mList = new ArrayList<Tuple2<Integer, Double>>();
		mFacList = new ArrayList<Tuple2<Integer, Double>>();
		outPutList = new ArrayList<TwoWayEffect>();
		this.hasMuchEffects = hasMuchEffects;
	}

	/**
	 * sort tuple list in ascending order.
	 * 
	 * @param list
	 *            input tuple list need to be sorted.
	 * @return the sorted list in ascending order.
	 */
	private List<Tuple2<Integer, Double>> sortTupleListAsc(List<Tuple2<Integer, Double>> list) {
		TopNKeeper<Tuple2<Integer, Double>> topNKeeper = new TopNKeeper<Tuple2<Integer, Double>>(list.size(),
				new Comparator<Tuple2<Integer, Double>>() { // the
															// comparison
															// of the list.
					public int compare(Tuple2<Integer, Double> o1, Tuple2<Integer, Double> o2) {
						// Orders by p-value first, and by effect key only when the p-values are equal,
						// so the later trim drops the least significant entries.
						int result = Double.compare(o1.second.doubleValue(), o2.second.doubleValue());
						if (result == 0) {
							result = o1.first.intValue() - o2.first.intValue();
						}
						return result;
					}
				});
		for (Tuple2<Integer, Double> tuple : list) {
			topNKeeper.update(tuple);
		}
		return topNKeeper.getAll();
	}

	/**
	 * process Two Way Search strategy.
	 * 
	 * @param recordChannel
	 *            the {@link RecordChannel} object.
	 */
	public void processTwoWaySearch(RecordChannel recordChannel) {
		//Get number of factors.
		int mFac = settings.getModelEffects().size() - mCovariate;
		//Get maximum parameter number from setting.
		int pMax = settings.getInterDetectSettings().getMaxParamNum();

		//If the maximum parameter number less than or equals to the model with only main effect, return.
		if (pMax <= paraForMainEffect + mCovariate) {
			return;
		}

		if (mFac < 2) {
			//Only add the square value of covariates to model effects.
		    addSquareCovariates();
		} else {
			// With more than m2 factors, the main effects are tested first, and only the
			// significant factors are paired.
			if (mFac > m2) {
				DistLinkFuncComb distLinkFuncComb = new DistLinkFuncComb(settings.getDistributionType(),
						settings.getLinkFunctionType(), settings.getDistParam(), settings.getLinkParam(),
						settings.getScaleParaEstType(), settings.getScaleParaFixedValue(), settings.getNegBinomAncParaEst());
				//Create BuildModelAndWaldMRResult object.
				int[] mainEffects = new int[settings.getModelEffects().size()];
				for (int i = 0; i < settings.getModelEffects().size(); i++) {
					mainEffects[i] = i;
				}
				TestAllCandidateSharedData shareData = new TestAllCandidateSharedData(ACUtils.toList(mainEffects));
				shareData.setFreqTargetDistCount(totalFreq, targetDistCount);
				//If has much effects use the parallel algorithm.
				useParallel = hasMuchEffects;
				shareData.setUseParallel(useParallel);
				mrResult = new BuildModelAndWaldMRResult(settings, distLinkFuncComb, varList, shareData);
				mrResult.processRecordChannel(recordChannel);
				// if use parallel algorithm, do not do selectSignificantMainEffects.
				if (useParallel) {
					modelEffectSharedData = mrResult.getModelTestTypeIIISharedData();
					return;
				}
				selectSignificantMainEffects(mrResult.getEffectsTupleList()); 
				if (getEffectsForTesting() == null) {
					//Only add the square value of covariates to model effects.
					addSquareCovariates();
				} else {
					List<Integer> effects = null;
					effects = new ArrayList<Integer>();
					for (Tuple2<Integer, Double> tuple : getEffectsForTesting()) {
						effects.add(tuple.first);
					}
					TestAllCandidateSharedData testAllCandidateSharedData = new TestAllCandidateSharedData(effects);
					TestAllCandidateMRResult testAllCandidateMRResult = new TestAllCandidateMRResult(settings, varList, testAllCandidateSharedData);
					testAllCandidateMRResult.processRecordChannel(recordChannel);
					selectedAfterTestAllCandidate(testAllCandidateMRResult);					
				}
			} else if (mFac <= m2) {
				List<Integer> effects = null;
				effects = new ArrayList<Integer>();
				// facInMainEffect holds variable indices, which are mapped to effect indices here;
				// an unmatched variable maps to -1.
				for (int e : facInMainEffect) {
					effects.add(indexFromVarToEffect(e));
				}
				TestAllCandidateSharedData shareData = new TestAllCandidateSharedData(effects);
				TestAllCandidateMRResult mrResult = new TestAllCandidateMRResult(settings, varList, shareData);
				mrResult.processRecordChannel(recordChannel);
                selectedAfterTestAllCandidate(mrResult);
            } 
		}
	}

	 /**
     * select two way effect from all candidate effects.
     * @param result of test all candidate in two way effects.
     */
	public void selectedAfterTestAllCandidate(TestAllCandidateMRResult result) {
		for (int i = 0; i < result.getTwoWayInteractionDetection().size(); i++) {
			TwoWayInteractionDetection t = result.getTwoWayInteractionDetection().get(i);
			double pValue = t.computeStatistics();
			// Only interactions that pass the significance level add their parameter count to
			// pInter and go into the output.
			if (pValue <= settings.getSigLevel()) {
				int fac1 = result.getTwoWayEffects().get(i).getFristIndex();
				int fac2 = result.getTwoWayEffects().get(i).getSecondIndex();
				// The count is the product of the category counts, so for example 3 and 4
				// categories give 12.
				pInter += varList.getVar(indexFromEffectToVar(fac1)).getEncoder().getNumOfCategories() 
						* varList.getVar(indexFromEffectToVar(fac2)).getEncoder().getNumOfCategories();
				double lFull = t.getLFull();
				double lReduced = t.getLReduced();
				double dfInteration = t.getDFEffect();
				double effectSize = computeEffectSize(lFull, lReduced, dfInteration);
				outPutList.add(new TwoWayEffect(fac1, fac2, effectSize));
			}
		}
		// The budget is half the spare parameters after the main effects. For example, with a
		// maximum of 100, 30 main parameters and 10 covariates, the budget is (int)(0.5*60) = 30.
		int kValue = (int) (0.5 * (paraMaxNumber - paraForMainEffect - mCovariate));
		if (pInter > kValue) {
			// The trim runs only when the interactions are over budget. They are sorted by
			// descending effect size, so the strongest pairs are kept first.
			outPutList = sortTupleListDes(outPutList);
			// sort the keeped key from large to small, and try to consume the
			// coeff up to 0.5.
			int k = 0;
			int nParam = 0;
			for (TwoWayEffect e : outPutList) {
				// When there is an intercept the factor tables are shifted by one, so the effect
				// index is offset to match.
				int frtParamSize = designMatrix.getFactorTables().getNParams4Effect(settings.isIntercept() ? e.getFristIndex() + 1 : e.getFristIndex());
				int sndParamSize = designMatrix.getFactorTables().getNParams4Effect(settings.isIntercept() ? e.getSecondIndex() + 1 : e.getSecondIndex());
				nParam += frtParamSize * sndParamSize;
				// Stops at the first pair that would exceed the budget; later, smaller pairs are
				// not tried, even if they would fit.
				if (nParam > kValue) {
					break;
				}
				k++;
			}
			if (outPutList.size() > k) {
				List<TwoWayEffect> list = new ArrayList<TwoWayEffect>();
				list = outPutList.subList(0, k);
				outPutList = list;
			}
		}
		// Covariate squares are added after the trim, so they never count against the budget.
		addSquareCovariates();		
	}
	
    /**
     * Only add the square value of covariates to model effects.
     */
	public void addSquareCovariates() {
		List<ModelEffect> modelEffList = settings.getModelEffects();
		for (int i = 0; i < modelEffList.size(); i++) {
			ArrayList<Integer> covariateList = modelEffList.get(i).getCovariates();
			if (covariateList != null && !covariateList.isEmpty()) {
				outPutList.add(new TwoWayEffect(i, i, 0.0));
			}
		}
	}

	/**
	 * compute the effectSize.
	 * @param lFull the log likelihood of full model.
	 * @param lReduced the log likelihood of reduced model.
	 * @param df the degree of freedom.
	 * @return effectSize.
	 */
	private double computeEffectSize(double lFull, double lReduced, double df) {
		// The effect size is the likelihood gain minus the degrees of freedom. For example, 120.5
		// minus 110.0 minus 4 gives 6.5.
		return lFull - lReduced - df;
	}
	
	/**
	 * Sort the list from large to small by effectSize.
	 * @param list the list of TwoWayEffect.
	 * @return The sorted list.
	 */
	private List<TwoWayEffect> sortTupleListDes(List<TwoWayEffect> list) {
		int size = list.size();
		TopNKeeper<TwoWayEffect> topNKeeper = new TopNKeeper<TwoWayEffect>(size,
				new Comparator<TwoWayEffect>() { // the
													// comparison
													// of the list.
					public int compare(TwoWayEffect o1, TwoWayEffect o2) {
						int result = 0;
						if (result == 0) {
							result = Double.compare(o1.getEffectSize(), o2.getEffectSize());
						}
						// The comparison is negated to get descending order; for effect sizes that
						// are equal, the order depends on TopNKeeper.
						return -result;
					}
				});
		for (TwoWayEffect t : list) {
			topNKeeper.update(t);
		}
		return topNKeeper.getAll();
	}

	/**
     * Select the significant main effects, and keep at most m2 significant factors for testing
     * when there are at least two of them and no more than m1 significant effects.
     * @param list the list of effects.
     */
	public void selectSignificantMainEffects(List<Tuple2<Integer, Double>> list) {
		tupleListForTesting = new ArrayList<Tuple2<Integer, Double>>();
		// The counters are reset on each call, but mFacList and mList are not cleared, so a second
		// call on one instance adds to the earlier entries.
		mFac = 0;
		m = 0;
		for (Tuple2<Integer, Double> tuple : list) {
			// Uses a fixed cutoff of 0.05 here, not the settings significance level that is used
			// for the interactions.
			if (tuple.second < 0.05) {
				tupleListForTesting.add(tuple);
				Variable varibale = varList.getVar(indexFromEffectToVar(tuple.first));
				if (varibale.isCategorical()) {
					mFacList.add(tuple);
					mFac++;
				}
				mList.add(tuple);
				m++;
			}
		}
		// A null list tells the callers to add only the covariate squares; it is null when fewer
		// than two factors are significant or more than m1 effects are significant.
		if (mFac < 2 || m > m1) {
			tupleListForTesting = null;
		} else {
			tupleListForTesting = sortTupleListAsc(mFacList);
			int mFinal = Math.min(mFac, m2);
			// mFinal equals m2 only when mFac is at least m2; the loop then removes the last mFac
			// minus m2 entries, leaving exactly m2.
			if (mFinal == m2) {
				for (int i = 0; i < mFac - m2; i++) {
					tupleListForTesting.remove(tupleListForTesting.size() - 1);
				}
			}
		}
	}

	/**
     * Getter for the effects which need to be tested.
     * @return the tupleListforTesting.
     */
	public List<Tuple2<Integer, Double>> getEffectsForTesting() {
		return tupleListForTesting;
	}

	/**
     * Getter for the twoWayEflist.
     * @return the list of two way effects.
     */
	public List<TwoWayEffect> getTwoWayEffectList() {
		return outPutList;
	}

	/**
     * transfer index from main effect to factors in var list.
     * @param index the index in effects.
     * @return the index in var list.
     */
	private int indexFromEffectToVar(int index) {
		int result = -1;
		ModelEffect me = settings.getModelEffects().get(index);
		// Uses only the first factor or covariate of the effect, which assumes main effects with
		// one variable each. An effect with neither gives -1.
		if (me.getFactors() != null) {
			result = me.getFactors().get(0);
		} else if (me.getCovariates() != null) {
			result = me.getCovariates().get(0);
		}
		return result;
	}

	/**
     * transfer index from factors in var list to main effect.
     * @param index the index in var list.
     * @return the index in effects.
     */
	private int indexFromVarToEffect(int index) {
		int result = -1;
		List<ModelEffect> modelEffect = settings.getModelEffects();
		for (int i = 0; i < modelEffect.size(); i++) {
			if (modelEffect.get(i).getFactors() != null) {
				// Integer values are compared with ==, which compares the objects themselves
				// rather than their values.
				if (modelEffect.get(i).getFactors().get(0) == index) {
					result = i;
					return result;
				}
			} else if (modelEffect.get(i).getCovariates() != null) {
				if (modelEffect.get(i).getCovariates().get(0) == index) {
					result = i;
					return result;
				}
			}
		}
		return result;
	}
	
	/**
     * Getter for the useParallel.
     * @return true if use the parallel algorithm.
     */
	public boolean getUseParallel() {
		return useParallel;
	}
	
	/**
     * Getter for the modelEffectSharedData.
     * @return the ModelTestTypeIIISharedData.
     */
	public ModelTestTypeIIISharedData getModelTestTypeIIISharedData() {
		return modelEffectSharedData;
	}
	
    /**
     * process After Parallel Wald.
     * @param recordChannel the RecordChannel object.
     * @param testStats the Wald statistics of each effects.
     */
	public void processAfterParallelWald(RecordChannel recordChannel, List<TestStats> testStats) {
		// Continues the path that processTwoWaySearch left off in parallel mode; mrResult must
		// already be set by that call.
		mrResult.processAfterParallelWald(testStats);
		selectSignificantMainEffects(mrResult.getEffectsTupleList()); 
		if (getEffectsForTesting() == null) {
			addSquareCovariates();
		} else {
			List<Integer> effects = null;
			effects = new ArrayList<Integer>();
			for (Tuple2<Integer, Double> tuple : getEffectsForTesting()) {
				effects.add(tuple.first);
			}
			TestAllCandidateSharedData testAllCandidateSharedData = new TestAllCandidateSharedData(effects);
			TestAllCandidateMRResult testAllCandidateMRResult = new TestAllCandidateMRResult(settings, varList, testAllCandidateSharedData);
			testAllCandidateMRResult.processRecordChannel(recordChannel);
			selectedAfterTestAllCandidate(testAllCandidateMRResult);					
		}
	}

}
