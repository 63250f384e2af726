/*
 * Searches for the best binary split of one continuous predictor whose values are already binned
 * into ordered categories: each candidate point i puts bins 0..i on the left and the rest on the
 * right. findBestSplit picks Gini impurity reduction for classification statistics or variance
 * reduction for regression statistics, then builds a SplitRule from the point with the largest
 * reduction. When bias correction is enabled, getSplitCriterion reports the reduction recomputed
 * on the validation arrays at that point. In debug mode with a non-blank output directory, each
 * evaluated point is appended to a text history.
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

public class ContinuousSRFPredictor extends SRFPredictor {

	/**
	 * Class distributions (training and validation) read only by the classification search.
	 */
	private TargetCategoricalDistribute targetDist; 
	
	/**
	 * Stays NaN until findBestSplit runs; afterwards it holds the training or validation reduction
	 * at the chosen point.
	 */
	private double splitCriterion = Double.NaN;
	
	private boolean isRecordHis = false;
	
	private StringBuffer history;
	
	public ContinuousSRFPredictor(SRFSettings settings,
			SplitStatistics statistics,TargetCategoricalDistribute targetDist) {
		super(settings, statistics);
		
		// History is recorded only when debug is on and the output directory is non-null and not
		// blank; otherwise history stays null and is never touched.
		if(settings.isDebug() && (null != settings.getOutDir() && !"".equals(settings.getOutDir().trim()))){
			isRecordHis = true;
			history = new StringBuffer();
		}
		
		this.targetDist = targetDist;
	}

	@Override
	public void findBestSplit() {
		// Any statistics object that is not classification statistics is cast to
		// RegSplitStatistics, so other types fail with a ClassCastException.
		if(statistics instanceof ClsSplitStatistics){
			ClsSplitStatistics clsStats = (ClsSplitStatistics)statistics;
			
			splitRule = findCatTargetContPredSplit(clsStats);
			
			// The target-identical flag is set on the rule only after the search has built it.
			if(RFStatisticsUtils.checkTargetIdentical(clsStats)){
				splitRule.setTargetIdentical(true);
			}
			
		}else{
			RegSplitStatistics regStats = (RegSplitStatistics)statistics;
			splitRule = findContTargetContPredSplit(regStats);
			
			if(RFStatisticsUtils.checkTargetIdentical(regStats)){
				splitRule.setTargetIdentical(true);
			}
			
		}
	}

	@Override
	public double getSplitCriterion() {
		
		return splitCriterion;
	}

	/**
	 * 针对分类问题，预测变量是连续的情况时的预测分裂点的搜索
	 */
	private SplitRule findCatTargetContPredSplit(ClsSplitStatistics statisitcs){
		SplitRule splitRule = null;
		
		// Total impurity is the left-side impurity at the last index, that is, with every bin on
		// the left.
		double totalImpurity = RFStatisticsUtils.computeClsContLeftGiniImpurity(
				targetDist.getCatDist(), statisitcs.getCrossWeights(),
				statisitcs.getPredictorCatNum()-1, settings.getMissingClassifingCost(), settings.getPrior());
		
		// The real starting value comes from the i==0 branch below, so the first evaluated point
		// is kept even when its delta is zero or negative.
		double deltaMax = Double.MIN_VALUE;
		double maxPoint = 0;
		
		double pTotal = RFStatisticsUtils.computeClsPTqrCont(targetDist.getCatDist(), statisitcs.getCrossWeights(), statisitcs.getPredictorCatNum()-1, settings.getPrior());
		
		// With n bins there are n-1 candidate points; putting the last bin on the left would leave
		// the right side empty.
		for(int i=0;i<statisitcs.getPredictorCatNum()-1;i++){
			double delta = 0.0d;
			
			double pLeft = 0.0;
			double pRight = 0.0;
			
			double leftImpurity = RFStatisticsUtils.computeClsContLeftGiniImpurity(
					targetDist.getCatDist(), statisitcs.getCrossWeights(),
					i, settings.getMissingClassifingCost(), settings.getPrior());
			
			pLeft = RFStatisticsUtils.computeClsPTqrCont(
					targetDist.getCatDist(), statisitcs.getCrossWeights(),
					i, settings.getPrior());
			
			// A missing left probability skips this point, while a missing right probability ends
			// the whole scan.
			if(!MissingValue.isMissing(pLeft)){
				double rightImpurity = RFStatisticsUtils.computeClsContRightGiniImpurity(
						targetDist.getCatDist(), statisitcs.getCatWeights(), statisitcs.getCrossWeights(),
						i, settings.getMissingClassifingCost(), settings.getPrior());
				
				pRight = RFStatisticsUtils.computeClsPTqrContRight(
						targetDist.getCatDist(), statisitcs.getCatWeights(), statisitcs.getCrossWeights(),
						i, settings.getPrior());
				
				if(!MissingValue.isMissing(pRight)){
					// Each side's impurity is weighted by its share of pTotal, e.g. total 0.5,
					// pL/pT 0.4 with left 0.3 and pR/pT 0.6 with right 0.2 gives
					// 0.5-0.12-0.12=0.26.
					delta = totalImpurity - pLeft/pTotal*leftImpurity - pRight/pTotal*rightImpurity;
					
					if(delta>deltaMax){
						deltaMax = delta;
						maxPoint = i;
					}else if(i==0){
						deltaMax = delta;
						maxPoint = i;
					}
					
					if(isRecordHis){
						history.append("Step  ");
						history.append(i+1);
						history.append("{");
						history.append("splitPoint:");
						history.append(i);
						history.append(",delta:");
						history.append(delta);
						history.append(",totalImpurity:");
						history.append(totalImpurity);
						history.append(",pT:");
						history.append(pTotal);
						history.append(",pL:");
						history.append(pLeft);
						history.append(",pR:");
						history.append(pRight);
						history.append(",leftImpurity:");
						history.append(leftImpurity);
						history.append(",rightImpurity:");
						history.append(rightImpurity);
						history.append("}\n");
					}
					
				}else{
					break;
				}
				
			}
		}
		// Starts as the training reduction and is overwritten only when bias correction is on.
		splitCriterion = deltaMax;
		
		// Recomputes the same reduction from the validation arrays, but only at the point chosen
		// on training data, with no new search.
		if(settings.isCorrectTheBiasTag()){
			double totalValidImpurity = RFStatisticsUtils.computeClsContLeftGiniImpurity(
					targetDist.getValidCatDist(), statisitcs.getValidCrossWeights(),
					statisitcs.getPredictorCatNum()-1, settings.getMissingClassifingCost(), settings.getPrior());
			
			double pValidTotal = RFStatisticsUtils.computeClsPTqrCont(
					targetDist.getValidCatDist(), statisitcs.getValidCrossWeights(),
					statisitcs.getPredictorCatNum()-1, settings.getPrior());
			
			double leftValidImpurity = RFStatisticsUtils.computeClsContLeftGiniImpurity(
					targetDist.getValidCatDist(), statisitcs.getValidCrossWeights(),
					(int) maxPoint, settings.getMissingClassifingCost(), settings.getPrior());
			
			double pLeft = RFStatisticsUtils.computeClsPTqrCont(
					targetDist.getValidCatDist(), statisitcs.getValidCrossWeights(),
					(int) maxPoint, settings.getPrior());
			
			double rightValidImpurity = RFStatisticsUtils.computeClsContRightGiniImpurity(
					targetDist.getValidCatDist(), statisitcs.getValidCatWeights(), statisitcs.getValidCrossWeights(),
					(int) maxPoint, settings.getMissingClassifingCost(), settings.getPrior());
			
			double pRight = RFStatisticsUtils.computeClsPTqrContRight(
					targetDist.getValidCatDist(), statisitcs.getValidCatWeights(), statisitcs.getValidCrossWeights(),
					(int) maxPoint, settings.getPrior());
			
			splitCriterion = totalValidImpurity - pLeft/pValidTotal*leftValidImpurity
					- pRight/pValidTotal*rightValidImpurity;
		}
		
		// The rule keeps the training deltaMax even when splitCriterion was replaced by the
		// validation value.
		splitRule = new SplitRule(statisitcs.getVariableIndex());
		splitRule.setCatPred(false);
		splitRule.setBestSplittingCriterion(deltaMax);
		
		GroupedCategorical left = new GroupedCategorical();
		GroupedCategorical right = new GroupedCategorical();
		
		long leftCaseCount = 0;
		long rightCaseCount = 0;
		
		// For example, with 4 bins and maxPoint 1, bins {0,1} go left and {2,3} go right, and each
		// side's case count is summed from the per-bin counts.
		for(int i=0;i<statisitcs.getPredictorCatNum();i++){
			if(i<=maxPoint){
				leftCaseCount += statisitcs.getCaseCounts()[i];
				left.addCategorical(i);
			}else{
				rightCaseCount += statisitcs.getCaseCounts()[i];
				right.addCategorical(i);
			}
		}
		
		splitRule.setLeft(left, leftCaseCount);
		splitRule.setRight(right, rightCaseCount);
		
		return splitRule;
	}
	
	/**
	 * 针对回归情况，预测变量是连续的形式
	 */
	private SplitRule findContTargetContPredSplit(RegSplitStatistics statistics) {
		SplitRule splitRule = null;

		// The total impurity and totalV both come from the total variance; they are passed to
		// different parts of the formula.
		double totalImpurity = statistics.getTotalVariance();// 总方差

		double totalW = statistics.getTotalWeight();// 总权重和
		double totalAvgY = statistics.getTotalAvgY();// 目标变量总平均数
		double totalV = statistics.getTotalVariance();// 目标变量总方差

		double deltaMax = Double.MIN_VALUE;
		double maxPoint = 0;

		// Each candidate point is scored with the same weighted-reduction formula, using variances
		// and weights in place of Gini impurities and probabilities.
		for (int i = 0; i < statistics.getPredictorCatNum() - 1; i++) {
			// The i-th entries of the per-category arrays are used directly as the left side's
			// variance, weight and mean for split point i.
			double leftImpurity = statistics.getCatVariance()[i];// 左方差

			double wi = statistics.getCatWeights()[i];
			double avgYi = statistics.getCatAvgY()[i];
			double vi = statistics.getCatVariance()[i];

			// The right side's mean and variance are derived from the totals minus the left side,
			// so nothing is summed over the right-hand bins.
			double avgYr = RFStatisticsUtils.computeContinuousRightAvg(
					statistics.getTotalWeight(), statistics.getTotalAvgY(),
					statistics.getCatWeights()[i], statistics.getCatAvgY()[i]);

			// The right weight is the remainder of the total weight, so totalW must be non-zero
			// for the division in delta.
			double wr = totalW - wi;

			double rightImpurity = RFStatisticsUtils
					.computeContinuousRightVariance(totalW, totalAvgY, totalV,
							wi, avgYi, vi, wr, avgYr);

			double delta = totalImpurity - wi / totalW * leftImpurity - wr
					/ totalW * rightImpurity;

			// Selection works as in the classification search: a strictly larger delta wins, and
			// index 0 always sets the starting values.
			if (delta > deltaMax) {
				deltaMax = delta;
				maxPoint = i;
			} else if (i == 0) {
				deltaMax = delta;
				maxPoint = i;
			}
			
			if(isRecordHis){
				history.append("Step  ");
				history.append(i+1);
				history.append("{");
				history.append("splitPoint:");
				history.append(i);
				history.append(",delta:");
				history.append(delta);
				history.append(",totalImpurity:");
				history.append(totalImpurity);
				history.append(",pT:");
				history.append(totalW);
				history.append(",pL:");
				history.append(wi);
				history.append(",pR:");
				history.append(wr);
				history.append(",leftImpurity:");
				history.append(leftImpurity);
				history.append(",rightImpurity:");
				history.append(rightImpurity);
				history.append("}\n");
			}
		}
		splitCriterion = deltaMax;
		
		// Validation bias correction re-scores only the chosen maxPoint, using validation totals,
		// weights, means and variances.
		if(settings.isCorrectTheBiasTag()){
			double totalValidW = statistics.getValidTotalWeight();
			double totalValidImpurity = statistics.getValidTotalVariance();
			double leftValidImpurity = statistics.getValidCatVariance()[(int) maxPoint];

			double wi = statistics.getValidCatWeights()[(int) maxPoint];
			double avgYi = statistics.getValidCatAvgY()[(int) maxPoint];
			double vi = statistics.getValidCatVariance()[(int) maxPoint];

			double avgYr = RFStatisticsUtils.computeContinuousRightAvg(
					statistics.getValidTotalWeight(), statistics.getValidTotalAvgY(),
					statistics.getValidCatWeights()[(int) maxPoint], statistics.getValidCatAvgY()[(int) maxPoint]);

			double wr = totalValidW - wi;

			double rightValidImpurity = RFStatisticsUtils
					.computeContinuousRightVariance(totalValidW, statistics.getValidTotalAvgY(), statistics.getValidTotalVariance(),
							wi, avgYi, vi, wr, avgYr);

			splitCriterion = totalValidImpurity - wi / totalValidW * leftValidImpurity - wr
					/ totalValidW * rightValidImpurity;
		}
		
		splitRule = new SplitRule(statistics.getVariableIndex());
		splitRule.setCatPred(false);
		splitRule.setBestSplittingCriterion(deltaMax);

		GroupedCategorical left = new GroupedCategorical();
		GroupedCategorical right = new GroupedCategorical();

		long leftCaseCount = 0;
		long rightCaseCount = 0;

		// Bins up to maxPoint form the left group and the remaining bins form the right group,
		// with case counts summed the same way.
		for (int i = 0; i < statistics.getPredictorCatNum(); i++) {
			if (i <= maxPoint) {
				leftCaseCount += statistics.getCaseCounts()[i];
				left.addCategorical(i);
			} else {
				rightCaseCount += statistics.getCaseCounts()[i];
				right.addCategorical(i);
			}
		}

		splitRule.setLeft(left, leftCaseCount);
		splitRule.setRight(right, rightCaseCount);

		return splitRule;
	}

	@Override
	public String history() {
		
		// Returns the text from every search run on this instance, because the buffer is never
		// cleared; returns an empty string when recording is off.
		if(isRecordHis){
			return history.toString();
		}else{
			return "";
		}
	}

}
