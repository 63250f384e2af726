/*
 * Picks a binary grouping of a categorical predictor's categories for one tree node. When the
 * predictor has more categories than the threshold in the settings, the work is handed to an
 * OptimalPartition. Otherwise findBestSplit enumerates every left/right grouping of the categories
 * that have cases and keeps the one with the largest impurity drop. It uses Gini impurity for
 * class statistics and LSD impurity for regression statistics. With bias correction on, the chosen
 * grouping is rescored on the valid-only statistics. findBestSplit must run before
 * getSplitCriterion or history, because both read the state it leaves.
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
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the tree's predictor on categorical target in the SRF algorithm 
 */
public class CategoricalSRFPredictor extends SRFPredictor{
	/**
	 * Set only when the category count exceeds threshold, and its presence switches the public
	 * methods to delegation.
	 */
	private OptimalPartition optimalPartition;

	private boolean useRandom = true;

	/**
	 * Replaced in the constructor by the value from the settings.
	 */
	private int threshold = 6;

	/**
	 * The criterion returned on the enumeration path; it equals the best delta unless bias
	 * correction rescored it.
	 */
	private double splitCriterion;

	private TargetCategoricalDistribute targetDist;

	/**
	 * Created by findBestSplit on the enumeration path, so history() must not be called before
	 * findBestSplit there.
	 */
	private StringBuffer history ;
	
	/**
	 * While this is false, no step records are appended and the history stays empty.
	 */
	private boolean isRecordHis = false;
	
	public CategoricalSRFPredictor(SRFSettings settings,SplitStatistics statistics,TargetCategoricalDistribute targetDist) {
		super(settings,statistics);
		threshold = settings.getOptimalPartitionThreshold();
		// The comparison is strictly greater: with threshold 6, seven categories use
		// OptimalPartition and six use exhaustive enumeration.
		if(statistics.getPredictorCatNum() > threshold){
			optimalPartition = new OptimalPartition(statistics, settings,targetDist);
		}
		this.targetDist = targetDist;
	}

	@Override
	public void findBestSplit() {
		if(optimalPartition != null){
			// init must run before getBestSplitPoint, which reads the state init builds.
			optimalPartition.init(useRandom);
			//the optimal point
			splitRule = optimalPartition.getBestSplitPoint();
		}else{
			history = new StringBuffer();
			if(statistics instanceof ClsSplitStatistics){
				ClsSplitStatistics cls = (ClsSplitStatistics)statistics;
				splitRule = findCatTargetCategoricalPredSplit(cls);
				// A null rule means no category had cases, so the identical-target flag is set
				// only on a real rule.
				if(splitRule!=null&&RFStatisticsUtils.checkTargetIdentical(cls)) {
					splitRule.setTargetIdentical(true);
				}
			}else{
				RegSplitStatistics reg = (RegSplitStatistics)statistics;
				splitRule = findContTargetCategoricalPredSplit(reg);
				if(splitRule!=null&&RFStatisticsUtils.checkTargetIdentical(reg)) {
					splitRule.setTargetIdentical(true);
				}
			}
		}
	}
	
	private SplitRule findCatTargetCategoricalPredSplit(ClsSplitStatistics statisitcs){
		SplitRule splitRule = null;
		// Categories with zero cases are dropped so only categories seen at this node are grouped;
		// for example, counts [4,0,2,5] give catIJs [0,2,3].
		List<Integer> validCats = new ArrayList<Integer>();
		for(int i=0;i<statisitcs.getPredictorCatNum();i++){
			if(0!=statisitcs.getCaseCounts()[i]){
				validCats.add(i);
			}
		}
		int[] catIJs = new int[validCats.size()];
		for(int i=0;i<catIJs.length;i++){
			catIJs[i] = validCats.get(i);
		}
		double totalImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(targetDist.getCatDist(),statisitcs.getCrossWeights(),catIJs,
				this.settings.getMissingClassifingCost(),this.settings.getPrior());
		// Double.MIN_VALUE is the smallest positive double, not a negative bound, so a grouping
		// needs a strictly positive delta to win through the first branch below.
		double deltaMax = Double.MIN_VALUE;
		int maxLeftPoints[] = null,maxRightPoints[] = null;
		double pTotal = RFStatisticsUtils.computeClsPTqrCat(this.targetDist.getCatDist(),statisitcs.getCrossWeights(),catIJs,this.settings.getPrior());
		// With one populated category there is nothing to split, so the rule puts that category
		// alone on the left with its case count and leaves the right side empty.
		if(catIJs.length == 1) {
			splitRule = new SplitRule(statisitcs.getVariableIndex());
			splitRule.setBestSplittingCriterion(deltaMax);
			splitRule.setCatPred(true);
			GroupedCategorical leftC = new GroupedCategorical();
			leftC.addCategorical(catIJs[0]);
			splitRule.setLeft(leftC, statisitcs.getCaseCounts()[catIJs[0]]);
			splitRule.setRight(null, 0);
			return splitRule;
		}else if(catIJs.length == 0) {
			return null;
		}
		// combinLists is indexed by category count minus two, and each entry holds pairs of
		// position lists into catIJs; for three categories it is entry 1.
		List<Tuple2<List<Integer>,List<Integer>>>  allPair = SRFUtility.combinLists.get(catIJs.length-2);
		for(int i=0;i<allPair.size();i++){
			List<Integer> left = allPair.get(i)._1();
			List<Integer> right = allPair.get(i)._2();
			int[] catLeft = new int[left.size()];
			int[] catRight = new int[right.size()];
			// Positions are mapped to real category indices; with catIJs [0,2,3], the pair
			// ([0],[1,2]) becomes left {0} and right {2,3}.
			for(int t=0;t<left.size();t++){
				catLeft[t] = catIJs[left.get(t)];
			}
			for(int t=0;t<right.size();t++){
				catRight[t] = catIJs[right.get(t)];
			}
			double leftImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(this.targetDist.getCatDist(),statisitcs.getCrossWeights(),catLeft,
					this.settings.getMissingClassifingCost(),this.settings.getPrior());
			// A missing left impurity makes this grouping the current choice without changing
			// deltaMax, and the search moves on to the next pair.
			if(MissingValue.isMissing(leftImpurity)){
				maxLeftPoints = catLeft;
				maxRightPoints = catRight;
				continue;
			}
			double pLeft = RFStatisticsUtils.computeClsPTqrCat(this.targetDist.getCatDist(),statisitcs.getCrossWeights(),catLeft,this.settings.getPrior());
			double rightImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(this.targetDist.getCatDist(),statisitcs.getCrossWeights(),catRight,
					this.settings.getMissingClassifingCost(),this.settings.getPrior());
			double pRight = RFStatisticsUtils.computeClsPTqrCat(this.targetDist.getCatDist(),statisitcs.getCrossWeights(),catRight,this.settings.getPrior());
			// A missing right probability stops the search, and if this is the first pair it
			// becomes the choice so a grouping still exists.
			if(MissingValue.isMissing(pRight)) {
				if(i == 0) {
					maxLeftPoints = catLeft;
					maxRightPoints = catRight;
				}
				break;
			}
			// The gain is the parent impurity minus each side's impurity weighted by its share of
			// the parent probability; for example, 0.5 - 0.4*0.3 - 0.6*0.2 = 0.26.
			double delta = totalImpurity - (pLeft/pTotal)*leftImpurity - (pRight/pTotal)*rightImpurity;

			if(delta > deltaMax){
				deltaMax = delta;
				maxLeftPoints = catLeft;
				maxRightPoints = catRight;
			}
			else if(i == 0) {
				deltaMax = delta;
				maxLeftPoints = catLeft;
				maxRightPoints = catRight;
			}
			if(isRecordHis){
				//record
				this.history.append("Step" + "  " + (i+1));
				this.history.append("{").append("splitPoint:").append(i);
				this.history.append(",").append("delta:").append(delta);
				this.history.append(",").append("totalImpurity:").append(totalImpurity);
				this.history.append(",").append("pT:").append(pTotal);
				this.history.append(",").append("pL:").append(pLeft);
				this.history.append(",").append("pR:").append(pRight);
				this.history.append(",").append("leftImpurity:").append(leftImpurity);
				this.history.append(",").append("rightImpurity:").append(rightImpurity);
				this.history.append("}").append("\n");
			}
		}
		this.splitCriterion = deltaMax;
		// Bias correction rescores only the chosen grouping on the valid-only distributions, while
		// the rule built below still carries deltaMax.
		if(this.settings.isCorrectTheBiasTag()) {
			double oriTotalImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(this.targetDist.getValidCatDist(),statisitcs.getValidCrossWeights(),catIJs,
					this.settings.getMissingClassifingCost(),this.settings.getPrior());
			double oriLeftImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(this.targetDist.getValidCatDist(),statisitcs.getValidCrossWeights(),maxLeftPoints,
					this.settings.getMissingClassifingCost(),this.settings.getPrior());
			double oriRightImpurity = RFStatisticsUtils.computeClsCatGiniImpurity(this.targetDist.getValidCatDist(),statisitcs.getValidCrossWeights(),maxRightPoints,
					this.settings.getMissingClassifingCost(),this.settings.getPrior());
			double oripTotal = RFStatisticsUtils.computeClsPTqrCat(this.targetDist.getValidCatDist(),statisitcs.getValidCrossWeights(),catIJs,this.settings.getPrior());
			double oripLeft = RFStatisticsUtils.computeClsPTqrCat(this.targetDist.getValidCatDist(),statisitcs.getValidCrossWeights(),maxLeftPoints,this.settings.getPrior());
			double oripRight = RFStatisticsUtils.computeClsPTqrCat(this.targetDist.getValidCatDist(),statisitcs.getValidCrossWeights(),maxRightPoints,this.settings.getPrior());
			this.splitCriterion = oriTotalImpurity - (oripLeft/oripTotal)*oriLeftImpurity - (oripRight/oripTotal)*oriRightImpurity;
			// A missing corrected score falls back to Double.MIN_VALUE.
			if(MissingValue.isMissing(splitCriterion)){
				splitCriterion = Double.MIN_VALUE;
			}
		}
		
		splitRule = new SplitRule(statisitcs.getVariableIndex());
		splitRule.setCatPred(true);
		splitRule.setBestSplittingCriterion(deltaMax);
		GroupedCategorical left = new GroupedCategorical();
		GroupedCategorical right = new GroupedCategorical();
		long caseLeft = 0,caseRight = 0;
		// Each side's case count is the sum of its categories' counts; for example, counts 4 and 5
		// give 9.
		for(int i=0;i<maxLeftPoints.length;i++){
			left.addCategorical(maxLeftPoints[i]);
			caseLeft += statisitcs.getCaseCounts()[maxLeftPoints[i]];
		}
		for(int i=0;i<maxRightPoints.length;i++){
			right.addCategorical(maxRightPoints[i]);
			caseRight += statisitcs.getCaseCounts()[maxRightPoints[i]];
		}
		splitRule.setLeft(left, caseLeft);
		splitRule.setRight(right, caseRight);
		return splitRule;
	}
	
	private SplitRule findContTargetCategoricalPredSplit(RegSplitStatistics statistics){
		SplitRule splitRule = null;
		List<Integer> validCats = new ArrayList<Integer>();
		for(int i=0;i<statistics.getPredictorCatNum();i++){
			if(0!=statistics.getCaseCounts()[i]){
				validCats.add(i);
			}
		}
		// Empty categories are filtered out here in the same way as for the class target.
		int[] cpTotal = new int[validCats.size()];
		for(int i=0;i<validCats.size();i++){
			cpTotal[i] = validCats.get(i);
		}
		double totalImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getCatWeights(),statistics.getCatVariance(),
				statistics.getCatAvgY(),cpTotal);
		double totalW=0;
		// totalW sums every category weight, including zero-case categories, and is the
		// denominator for both sides' shares.
		for(int t=0;t<statistics.getCatWeights().length;t++){
			totalW += statistics.getCatWeights()[t];
		}
		double validTotalW=0;
		// validTotalW is needed only by the bias-corrected rescoring below.
		if(this.settings.isCorrectTheBiasTag()){
			for(int t=0;t<statistics.getValidCatWeights().length;t++){
				validTotalW += statistics.getValidCatWeights()[t];
			}
		}
		double deltaMax = Double.MIN_VALUE;
		int[] maxLeft = null;
		int[] maxRight = null;
		if(cpTotal.length == 1){
			splitRule = new SplitRule(statistics.getVariableIndex());
			splitRule.setCatPred(true);
			splitRule.setBestSplittingCriterion(deltaMax);
			GroupedCategorical leftC = new GroupedCategorical();
			leftC.addCategorical(cpTotal[0]);
			splitRule.setLeft(leftC, statistics.getCaseCounts()[cpTotal[0]]);
			splitRule.setRight(null, 0);
			return splitRule;
		}else if(cpTotal.length == 0){
			return null;
		}

		List<Tuple2<List<Integer>,List<Integer>>>  allPair = SRFUtility.combinLists.get(cpTotal.length-2);
		for(int i=0;i<allPair.size();i++){
			List<Integer> left = allPair.get(i)._1();
			List<Integer> right = allPair.get(i)._2();
			int cpLeft[] = new int[left.size()];
			int cpRight[] = new int[right.size()];
			for(int t=0;t<left.size();t++){
				cpLeft[t] = cpTotal[left.get(t)];
			}
			for(int t=0;t<right.size();t++){
				cpRight[t] = cpTotal[right.get(t)];
			}
			double leftImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getCatWeights(),
					statistics.getCatVariance(),statistics.getCatAvgY(),cpLeft);
			double rightImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getCatWeights(),
					statistics.getCatVariance(),statistics.getCatAvgY(),cpRight);

			double wL=0,wR=0;
			for(int t=0;t<cpLeft.length;t++){
				wL += statistics.getCatWeights()[cpLeft[t]];
			}
			for(int t=0;t<cpRight.length;t++){
				wR += statistics.getCatWeights()[cpRight[t]];
			}
			// The gain is a weighted variance reduction in which each side's impurity is scaled by
			// its weight share of totalW; for example, a total of 10 with wL 4 and wR 6 gives
			// factors 0.4 and 0.6.
			double delta = totalImpurity 
					- (wL/totalW)*leftImpurity 
					- (wR/totalW)*rightImpurity;
			
			if(delta > deltaMax){
				deltaMax = delta;
				maxLeft = cpLeft;
				maxRight = cpRight;
			}else if(i == 0){
				maxLeft = cpLeft;
				maxRight = cpRight;
			}
			if(isRecordHis){
				//record
				this.history.append("Step" + "  " + (i+1));
				this.history.append("{").append("splitPoint:").append(i);
				this.history.append(",").append("delta:").append(delta);
				this.history.append(",").append("totalImpurity:").append(totalImpurity);
				this.history.append(",").append("pT:").append(totalW);
				this.history.append(",").append("pL:").append(wL);
				this.history.append(",").append("pR:").append(wR);
				this.history.append(",").append("leftImpurity:").append(leftImpurity);
				this.history.append(",").append("rightImpurity:").append(rightImpurity);
				this.history.append("}").append("\n");
			}
		}
		this.splitCriterion = deltaMax;
		// Applies the same weighted-gain formula to the valid weights, variances and means, for
		// the chosen groups only.
		if(this.settings.isCorrectTheBiasTag()) {
			double oriTotalImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getValidCatWeights(),
					statistics.getValidCatVariance(),statistics.getValidCatAvgY(),cpTotal);
			double oriLeftImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getValidCatWeights(),
					statistics.getValidCatVariance(),statistics.getValidCatAvgY(),maxLeft);
			double oriRightImpurity = RFStatisticsUtils.computeOrdinalLSDImpurity(statistics.getValidCatWeights(),
					statistics.getValidCatVariance(),statistics.getValidCatAvgY(),maxRight);
			double oriWL = 0,oriWR =0;
			for(int t=0;t<maxLeft.length;t++){
				oriWL += statistics.getValidCatWeights()[maxLeft[t]];
			}
			for(int t=0;t<maxRight.length;t++){
				oriWR += statistics.getValidCatWeights()[maxRight[t]];
			}
			splitCriterion = oriTotalImpurity
					- (oriWL/validTotalW)*oriLeftImpurity
					- (oriWR/validTotalW)*oriRightImpurity;
		}
		splitRule = new SplitRule(statistics.getVariableIndex());
		splitRule.setCatPred(true);
		// The rule stores the gain from the search, while getSplitCriterion returns the possibly
		// corrected value.
		splitRule.setBestSplittingCriterion(deltaMax);
		GroupedCategorical left = new GroupedCategorical();
		GroupedCategorical right = new GroupedCategorical();
		long caseLeft = 0,caseRight = 0;
		for(int i=0;i<maxLeft.length;i++){
			caseLeft += statistics.getCaseCounts()[maxLeft[i]];
			left.addCategorical(maxLeft[i]);
		}
		for(int i=0;i<maxRight.length;i++){
			caseRight += statistics.getCaseCounts()[maxRight[i]];
			right.addCategorical(maxRight[i]);
		}

		splitRule.setLeft(left, caseLeft);
		splitRule.setRight(right, caseRight);
		return splitRule;
	}

	@Override
	public double getSplitCriterion() {
		// Delegates whenever the constructor built an OptimalPartition.
		if(this.optimalPartition != null){
			return optimalPartition.getSplitCriterion();
		}
		return this.splitCriterion;
	}
	
	@Override
	public String history(){
		if(this.optimalPartition != null){
			return optimalPartition.history();
		}
		// Returns an empty string unless recording was on.
		return this.history.toString();
	}
	
}
