/*
 * Chooses the best binary split for a predictor whose categories are ordered, so each candidate
 * keeps categories 0..i on the left and the rest on the right. findBestSplit picks the
 * classification path or the regression path from the runtime type of the split statistics. Each
 * path scores every cut by how much it lowers impurity and keeps the best one. It may then rescore
 * that cut on the validation statistics and build a SplitRule from the two category groups and
 * their case counts. When debugging with an output directory, each step is written to a text log.
 */
package com.qualara.ac.srf.tree.predictor;

import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.GroupedCategorical;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitStatistics;
import com.qualara.ac.srf.utils.RFStatisticsUtils;
import com.qualara.math.MissingValue;

public class OrdinalSRFPredictor extends SRFPredictor{
	
	/**
	 * Per-class target distributions, training and validation; only the classification path reads
	 * them.
	 */
	private TargetCategoricalDistribute targetDist;
 	/**
 	 * Stays NaN until findBestSplit runs; it then holds the training gain, or the validation gain
 	 * when bias correction is on.
 	 */
 	private double splitCriterion = Double.NaN;
 	/**
 	 * True only when debug is on and the output directory is non-blank; history is allocated only
 	 * in that case.
 	 */
 	private boolean isRecordHis = false;
	private StringBuffer history;
	public OrdinalSRFPredictor(SRFSettings settings,
			SplitStatistics statistics , TargetCategoricalDistribute targetDist) {
		super(settings, statistics);
		if(settings.isDebug() && settings.getOutDir()!= null && !settings.getOutDir().trim().isEmpty()){
			isRecordHis = true;
			history = new StringBuffer();
		}
		this.targetDist = targetDist;
	}

	/**
	 * Statistics that are not ClsSplitStatistics are cast to RegSplitStatistics. The
	 * target-identical flag is set on the rule only after it has been built.
	 */
	public void findBestSplit() {
		if(statistics instanceof ClsSplitStatistics){
			ClsSplitStatistics cls = (ClsSplitStatistics) statistics;
			splitRule = findCatTargetOrdinalPredSplit(cls);
			if(RFStatisticsUtils.checkTargetIdentical(cls))
				splitRule.setTargetIdentical(true);

		}else{ 
			RegSplitStatistics regs = (RegSplitStatistics)statistics;
			splitRule = findContTargetOrdinalPredSplit(regs);
			if(RFStatisticsUtils.checkTargetIdentical(regs))
				splitRule.setTargetIdentical(true);
		}
	}
	
	@Override
	public double getSplitCriterion() {
		return this.splitCriterion;
	}
	
	private SplitRule findCatTargetOrdinalPredSplit(ClsSplitStatistics statisitcs){
		SplitRule splitRule = null;
		// Identity index array: in ordinal order, position i holds category i, so contiguous
		// slices of it are the candidate groups.
		final int catIJs[] = new int[statisitcs.getPredictorCatNum()];
		for (int i = 0; i < catIJs.length; i++) {
			catIJs[i] = i;
		}
		final double totalImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getCatDist(), 
				statisitcs.getCrossWeights(), catIJs ,
				settings.getMissingClassifingCost() ,settings.getPrior());
		// Double.MIN_VALUE is the smallest positive double, so a later cut replaces the best only
		// with a strictly positive, larger gain.
		double deltaMax = Double.MIN_VALUE;
		int maxLeftPoints[] = null;
		int maxRightPoints[] = null;
		final double pTotal = RFStatisticsUtils.computeClsPTqrCat(targetDist.getCatDist(), 
				statisitcs.getCrossWeights(), catIJs ,
				settings.getPrior());
		// With 4 categories, i runs 0..2 and tries {0}|{1,2,3}, {0,1}|{2,3} and {0,1,2}|{3}.
		for (int i = 0; i < statisitcs.getPredictorCatNum() -1; i++) {
			int catLeft[] = new int[i +1];
			int catRight[] = new int[catIJs.length - catLeft.length];
			System.arraycopy(catIJs, 0, catLeft, 0, catLeft.length);
			System.arraycopy(catIJs, i + 1, catRight, 0, catRight.length);
			double leftImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getCatDist(), 
					statisitcs.getCrossWeights(), catLeft ,
					settings.getMissingClassifingCost() ,settings.getPrior());
			// If the left impurity is missing, this cut becomes the current choice without being
			// scored, and later cuts can still replace it.
			if(MissingValue.isMissing(leftImpurity)){
				maxLeftPoints = catLeft;
				maxRightPoints = catRight;
				continue;
			}
			final double pLeft = RFStatisticsUtils.computeClsPTqrCat(targetDist.getCatDist(), 
					statisitcs.getCrossWeights(), catLeft ,
					settings.getPrior());
			double rightImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getCatDist(), 
					statisitcs.getCrossWeights(), catRight ,
					settings.getMissingClassifingCost() ,settings.getPrior());
			final double pRight = RFStatisticsUtils.computeClsPTqrCat(targetDist.getCatDist(),
					statisitcs.getCrossWeights(), catRight ,
					settings.getPrior());
			// A missing right weight stops the scan. Only at the first cut is that cut kept, so
			// that a split is always chosen.
			if(MissingValue.isMissing(pRight)){
				if(i == 0){
					maxLeftPoints = catLeft;
					maxRightPoints = catRight;
				}
				break;
			}
			
			// The gain is the total impurity minus each side's impurity weighted by its share of
			// the total prior-weighted mass, e.g. 0.5 - 0.4*0.3 - 0.6*0.2 = 0.26.
			final double delta = totalImpurity - pLeft/pTotal*leftImpurity - pRight/pTotal*rightImpurity;
			if(delta > deltaMax){
				deltaMax = delta;
				maxLeftPoints = catLeft;
				maxRightPoints = catRight;
			}else {
				if(i == 0){
					//this is for the first split point and all of them equals to the same value
					deltaMax = delta;
					maxLeftPoints = catLeft;
					maxRightPoints = catRight;
				}
			}
			if(isRecordHis){
				history.append("Step  ").append(i+1);
				history.append("{splitPoint:").append(i);
				history.append(",delta:").append(delta);
				history.append(",totalImpurity:").append(totalImpurity);
				history.append(",pT:").append(pTotal);
				history.append(",pL:").append(pLeft);
				history.append(",pR:").append(pRight);
				history.append(",leftImpurity:").append(leftImpurity);
				history.append(",rightImpurity:").append(rightImpurity);
				history.append("}\n");
			}
		}
		// Starts from the training gain; bias correction below may overwrite it.
		splitCriterion = deltaMax;
		// Rescores only the chosen cut using the validation distributions and cross weights. The
		// search itself used only training data.
		if(settings.isCorrectTheBiasTag() ){
			final double totalValidImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getValidCatDist(), 
					statisitcs.getValidCrossWeights(), catIJs ,
					settings.getMissingClassifingCost() ,settings.getPrior());
			double leftValidImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getValidCatDist(), 
					statisitcs.getValidCrossWeights(), maxLeftPoints ,
					settings.getMissingClassifingCost() ,settings.getPrior());
			double rightValidImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getValidCatDist(), 
					statisitcs.getValidCrossWeights(), maxRightPoints ,
					settings.getMissingClassifingCost() ,settings.getPrior());
			final double pValidTotal = RFStatisticsUtils.computeClsPTqrCat(targetDist.getValidCatDist(), 
					statisitcs.getValidCrossWeights(), catIJs ,
					settings.getPrior());
			final double pLeft = RFStatisticsUtils.computeClsPTqrCat(targetDist.getValidCatDist(), 
					statisitcs.getValidCrossWeights(), maxLeftPoints ,
					settings.getPrior());
			final double pRight = RFStatisticsUtils.computeClsPTqrCat(targetDist.getValidCatDist(),
					statisitcs.getValidCrossWeights(), maxRightPoints ,
					settings.getPrior());
			splitCriterion = totalValidImpurity - pLeft/pValidTotal*leftValidImpurity - pRight/pValidTotal*rightValidImpurity;
			// A missing validation gain is replaced by the smallest positive value instead of
			// being passed on as missing.
			if(MissingValue.isMissing(splitCriterion)){
				splitCriterion = Double.MIN_VALUE;
			}
		}
		splitRule = new SplitRule(statisitcs.getVariableIndex());
		splitRule.setCatPred(false);
		// The rule always stores the training gain, even when getSplitCriterion reports the
		// validation gain.
		splitRule.setBestSplittingCriterion(deltaMax);
		final GroupedCategorical left = new GroupedCategorical();
		final GroupedCategorical right = new GroupedCategorical();
		long leftCaseCount = 0;
		long rightCaseCount = 0;
		// Case counts are summed per category index, so each side's count is the number of cases
		// in its categories.
		for (int i = 0; i < maxLeftPoints.length; i++) {
			left.addCategorical(maxLeftPoints[i]);
			leftCaseCount += statisitcs.getCaseCounts()[maxLeftPoints[i]];
		}

		for (int i = 0; i < maxRightPoints.length; i++) {
			right.addCategorical(maxRightPoints[i]);
			rightCaseCount += statisitcs.getCaseCounts()[maxRightPoints[i]];
		}
		splitRule.setLeft(left, leftCaseCount);
		splitRule.setRight(right, rightCaseCount);
		return splitRule;
	}

	private SplitRule findContTargetOrdinalPredSplit(RegSplitStatistics statistics){
		SplitRule splitRule = null;
		int cpTotal[] = new int[statistics.getPredictorCatNum()];
		for (int i = 0; i < cpTotal.length; i++) {
			cpTotal[i] = i;
		}
		double totalImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getCatWeights(),
				statistics.getCatVariance(), statistics.getCatAvgY(), cpTotal);
		// Total training weight, the denominator for both sides' shares.
		double totalW = 0d;
		for (int t = 0; t < statistics.getCatWeights().length; t++) {
			totalW += statistics.getCatWeights()[t];
		}
		// Summed only when bias correction is on; otherwise it stays 0 and is never read.
		double validTotalW = 0d;
		if(settings.isCorrectTheBiasTag()){
			for (int t = 0; t < statistics.getValidCatWeights().length; t++) {
				validTotalW += statistics.getValidCatWeights()[t];
			}
		}
		double deltaMax = Double.MIN_VALUE;
		int maxLeft[] = null;
		int maxRight[] = null;
		// Remembers the winning cut index, so the validation weights can later be split at the
		// same place.
		int point = 0;
		
		for (int i = 0; i < statistics.getPredictorCatNum()-1; i++) {
			int cpLeft[] = new int[i + 1];
			int cpRight[] = new int[cpTotal.length - cpLeft.length];
			System.arraycopy(cpTotal, 0, cpLeft, 0, cpLeft.length);
			System.arraycopy(cpTotal,cpLeft.length, cpRight,0, cpRight.length);
			double leftImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getCatWeights(), 
					statistics.getCatVariance(), statistics.getCatAvgY(), cpLeft);
			double rightImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getCatWeights(), 
					statistics.getCatVariance(), statistics.getCatAvgY(), cpRight);
			double wL = 0d;
			double wR = 0d;
			// The weights are split at i to match cpLeft and cpRight: weights [2,3,5] with i=0
			// give wL=2 and wR=8 out of 10.
			for (int t = 0; t < statistics.getCatWeights().length; t++) {
				if(t <= i){
					wL += statistics.getCatWeights()[t];
				}else {
					wR += statistics.getCatWeights()[t];
				}
			}
			double delta = totalImpurity - wL/totalW * leftImpurity -wR/totalW * rightImpurity;
			if(delta > deltaMax){
				point = i;
				deltaMax = delta;
				maxLeft = cpLeft;
				maxRight = cpRight;
			}else {
				// The first cut is the fallback split, but here deltaMax keeps its initial value,
				// unlike the classification path.
				if(i == 0){
					point = i;
					maxLeft = cpLeft;
					maxRight = cpRight;
				}
			}
			if(isRecordHis){
				history.append("Step  ").append(i+1);
				history.append("{splitPoint:").append(i);
				history.append(",delta:").append(delta);
				history.append(",totalImpurity:").append(totalImpurity);
				history.append(",pT:").append(totalW);
				history.append(",pL:").append(wL);
				history.append(",pR:").append(wR);
				history.append(",leftImpurity:").append(leftImpurity);
				history.append(",rightImpurity:").append(rightImpurity);
				history.append("}\n");
			}
		}
		splitCriterion = deltaMax;
		if(settings.isCorrectTheBiasTag()){
			double totalValidImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getValidCatWeights(),
					statistics.getValidCatVariance(), statistics.getValidCatAvgY(), cpTotal);
			double leftValidImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getValidCatWeights(),
					statistics.getValidCatVariance(), statistics.getValidCatAvgY(), maxLeft);
			double rightValidImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getValidCatWeights(), 
					statistics.getValidCatVariance(), statistics.getValidCatAvgY(), maxRight);
			double wL = 0d;
			double wR = 0d;
			for (int t = 0; t < statistics.getValidCatWeights().length; t++) {
				// Uses the stored cut index, so the validation left and right sets match maxLeft
				// and maxRight.
				if(t <= point){
					wL += statistics.getValidCatWeights()[t];
				}else {
					wR += statistics.getValidCatWeights()[t];
				}
			}
			splitCriterion = totalValidImpurity - wL/validTotalW * leftValidImpurity -wR/validTotalW * rightValidImpurity;
		}
		splitRule = new SplitRule(statistics.getVariableIndex());
		splitRule.setCatPred(false);
		splitRule.setBestSplittingCriterion(deltaMax);
		GroupedCategorical left = new GroupedCategorical();
		GroupedCategorical right = new GroupedCategorical();
		long leftCaseCount = 0;
		long rightCaseCount = 0;
		for (int i = 0; i < maxLeft.length; i++) {
			leftCaseCount += statistics.getCaseCounts()[maxLeft[i]];
			left.addCategorical(maxLeft[i]);
		}

		for (int i = 0; i < maxRight.length; i++) {
			rightCaseCount += statistics.getCaseCounts()[maxRight[i]];
			right.addCategorical(maxRight[i]);
		}
		splitRule.setLeft(left, leftCaseCount);
		splitRule.setRight(right, rightCaseCount);
		return splitRule;
	}

	/**
	 * Returns the step log built during the search, or an empty string when recording is off.
	 */
	@Override
	public String history() {
		if(isRecordHis)
			return history.toString();
		else {
			return "";
		}
	}

}
