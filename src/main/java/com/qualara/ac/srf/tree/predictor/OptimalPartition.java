/*
 * Searches for a two-way grouping of a categorical predictor's categories that lowers node
 * impurity. It handles classification through prior-adjusted class weights and a cost matrix, and
 * regression through category weights, means and variances. init builds a starting partition, and
 * getBestSplitPoint then repeats a centroid-style reassignment: computeBeta gives each side's
 * centroid, computeDivergeneSense sends every category to the nearer side, and the new grouping is
 * kept only while computeAverageImpurity strictly drops. The final grouping's impurity decrease
 * from computDelta becomes the criterion of the returned SplitRule, which the finish flag caches
 * so later calls return the same rule.
 */
package com.qualara.ac.srf.tree.predictor;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.sampling.MCRNGUCongruential;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.GroupedCategorical;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitStatistics;
import com.qualara.ac.srf.utils.RFStatisticsUtils;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

public class OptimalPartition {
	
	/**
	 * Category indices currently on the left side; together with right it is the partition that
	 * init seeds and getBestSplitPoint refines.
	 */
	private List<Integer> left ;
	private List<Integer> right ;
	private SplitStatistics statistics;
	/**
	 * The default is replaced in the constructor by the configured iteration limit, which caps how
	 * many improving reassignments are accepted.
	 */
	private int maxSteps = 20;
	private MCRNGUCongruential random;
	private boolean initialized = false;
	private SplitRule splitRule = null;
	/**
	 * Set once a rule has been built; after that init does nothing and getBestSplitPoint returns
	 * the cached rule.
	 */
	private boolean finish = false;
	/**
	 * Length of every beta vector: the number of rows of the cross-weight matrix for
	 * classification, or 1 for a regression mean.
	 */
	private int targetCats = 1;
	private boolean isClassification = false;
	private DenseRectMatrix cost;
	private double[] priors;
	private TargetCategoricalDistribute dist;
	/**
	 * Stays NaN until the search ends, and also stays NaN when there are too few categories to
	 * split.
	 */
	private double splitCriterion = Double.NaN;
	private SRFSettings settings;

	/**
	 * Only created when debug is on and an output directory is set, so it must be read only
	 * through history().
	 */
	private StringBuffer history ;
	private boolean isRecordHis = false;
	public OptimalPartition(SplitStatistics stats,SRFSettings setting,TargetCategoricalDistribute dist){
		
		
		left = new ArrayList<Integer>();
		right = new ArrayList<Integer>();
		statistics = stats;
		this.settings = setting;
		// Recording needs both debug mode and a non-blank output directory; otherwise history()
		// returns an empty string.
		if(settings.isDebug()){
			if(settings.getOutDir() != null && !settings.getOutDir().trim().isEmpty()){
				this.isRecordHis = true;
				history = new StringBuffer();
			}
		}
		this.maxSteps = settings.getOptimalPartitionMaxIteration();
		this.cost = setting.getMissingClassifingCost();
		this.priors = setting.getPrior();
		// Seeded from the settings, so random initial placement repeats for the same seed.
		random = new MCRNGUCongruential(setting.getRandomSeed());
		this.dist = dist;
		// The concrete statistics type picks the mode for the whole object; every later cast
		// relies on this choice.
		if (statistics instanceof ClsSplitStatistics){
			targetCats = ((ClsSplitStatistics) statistics).getCrossWeights().getNRows();
			isClassification = true;
		}else{
			isClassification = false;
			targetCats = 1;
		}
	}
	
	/**
	 * Totals the weight of one predictor category, summed over all target rows for classification
	 * or taken from the category weight for regression. The long conversion drops fractions, so a
	 * category whose weight is below 1 counts as empty and is never placed by init.
	 */
	private long getCaseCount(int predCat){
		long res = 0L;
		if(statistics instanceof ClsSplitStatistics){
			ClsSplitStatistics clsStats = (ClsSplitStatistics)statistics;
			for(int i = 0; i < clsStats.getCrossWeights().getNRows();i++){
				res += clsStats.getCrossWeights().getElem(i,predCat);
			}
		}
		else{
			RegSplitStatistics regStats = (RegSplitStatistics)statistics;
			res = (long)regStats.getCatWeights()[predCat];
		}
		return res;
	}
	
	
	/**
	 * Places every non-empty category on a side, then moves one category over if a side is left
	 * empty, so a split with two or more categories starts with both sides filled.
	 */
	public void init(boolean useRandom){
		if(!this.finish){
			if(useRandom){
				for(int i = 0; i < statistics.getPredictorCatNum(); i++){
					// The parity of this scaled random draw decides the side, giving roughly even
					// odds for left and right.
					long rand = (long) (random.nextDouble() * 100000000000L);
					if(getCaseCount(i) > 0){
                        if( 0 == rand % 2){
                            left.add(i);
                        }else{
                            right.add(i);
                        }
					}
				}
				// Only when one side is empty and the other is not does the first category of the
				// filled side move over; with no non-empty categories both lists stay empty.
				if(left.size() == 0 && right.size() != 0){
					int remove = right.remove(0);
					left.add(remove);
				}else if(right.size() == 0 && left.size() != 0){
					int remove = left.remove(0);
					right.add(remove);
				}
			}else{
				for(int i = 0; i < statistics.getPredictorCatNum(); i++){
					if(getCaseCount(i) > 0){
						if((0 == i % 2)){
							 left.add(i);
						}else{
							 right.add(i);
						}
					}
				}
				// With deterministic placement, even indices go left and odd ones right; for
				// non-empty categories 0 to 4 this gives left {0,2,4} and right {1,3}.
				if(left.size() == 0){
					int remove = right.remove(0);
					left.add(remove);
				}else if(right.size() == 0){
					int remove = left.remove(0);
					right.add(remove);
				}
			}
			
			this.initialized = true;
		}
	}
	/**
	 * Runs the whole search once and caches the result. Later calls return the same SplitRule
	 * without recomputing.
	 */
	public SplitRule getBestSplitPoint(){
		if(!this.finish){
			if(!this.initialized){
				this.init(true);
			}
			// Step 0 records the starting partition before any reassignment.
			if(this.isRecordHis){
				history.append("Step");
				history.append(0);
				history.append(":{ Left:{");
				for(int i = 0; i < left.size();i++){
					history.append(left.get(i));
					if(i != left.size()-1)
						history.append(",");
				}
				history.append("},Right:{");
				for(int i = 0; i < right.size();i++){
					history.append(right.get(i));
					if(i != right.size()-1)
						history.append(",");
				}
				history.append("}");
			}
			//at most one categorical: no partition to optimize
			if(left.size() + right.size() <= 1){
				// With zero or one usable category there is nothing to separate, so the rule is
				// built straight away with a NaN criterion and flagged as target-identical.
				this.finish = true;
				this.splitRule = new SplitRule(statistics.getVariableIndex());
				this.splitRule.setCatPred(true);
				this.splitRule.setBestSplittingCriterion(splitCriterion);
				 long leftCount = 0L;
			     long rightCount = 0L;
			     long[] caseCount = this.statistics.getCaseCounts();
			     GroupedCategorical leftNode = new GroupedCategorical();
			     GroupedCategorical rightNode = new GroupedCategorical();
			     for(int i = 0; i < left.size();i++){
			    	 leftNode.addCategorical(left.get(i));
			    	 leftCount += caseCount[left.get(i)];
			     }
			     for(int i = 0; i < right.size();i++){
			    	 rightNode.addCategorical(right.get(i));
			    	 rightCount += caseCount[right.get(i)];
			     }
	     
		       // Each side's case count is the sum of getCaseCounts over its categories.
		       this.splitRule.setLeft(leftNode, leftCount);
		       this.splitRule.setRight(rightNode, rightCount); 
		       this.splitRule.setTargetIdentical(true);
		      
		       return this.splitRule;
			}
			
			// do optimal partition if there are more than one categorical
			double[] betaLeft = this.computeBeta(left, statistics,priors,dist==null?null:dist.getCatDist(),isClassification);
			// These centroids describe the current sides; they are recomputed only when a new
			// partition is accepted.
			double[] betaRight = this.computeBeta(right, statistics, priors, dist==null?null:dist.getCatDist(), isClassification);
			
			int currentSteps = 0;
			// Bit i records whether category i is nearer the left centroid in the current pass.
			CCBitSet alpha = new CCBitSet(statistics.getPredictorCatNum());
			// pT is the node's total probability (classification) or total weight (regression);
			// every average impurity is scaled by it.
			double pT = computePt(statistics,priors,dist==null?null:dist.getCatDist());
			double minAverageImpurity = computeAverageImpurity(left,right,pT,statistics,priors,dist==null?null:dist.getCatDist(),isClassification,cost);
			List<Integer> tempLeft = new ArrayList<Integer>();
			List<Integer> tempRight = new ArrayList<Integer>();
			
			if(this.isRecordHis){
				history.append(",minAverageImpurity:");
				history.append(minAverageImpurity);
				history.append(",currentAverageImpurity:");
				history.append(minAverageImpurity);
				history.append("}\n");
			}
			
			// Each pass reassigns every category, including empty ones, to its nearer centroid.
			while(currentSteps < this.maxSteps){
				//Step1: compute divergence sense
				for(int i = 0; i < statistics.getPredictorCatNum(); i++){
					double divergenceLeft = this.computeDivergeneSense(i,betaLeft,statistics,priors,dist==null?null:dist.getCatDist(),isClassification,cost);
					double divergenceRight=this.computeDivergeneSense(i,betaRight,statistics,priors,dist==null?null:dist.getCatDist(),isClassification,cost);
					// Ties go to the left side.
					if(divergenceLeft<=divergenceRight){
						alpha.set(i, true);
					}else{
						alpha.set(i, false);
					}
				}
				//Step2:update left, right
				tempLeft.clear();
				tempRight.clear();
				// Set bits form the candidate left side and cleared bits the candidate right side.
				for(int i = 0; i < alpha.size(); i++){
					if(alpha.get(i)){
						tempLeft.add(i);
					}else{
						tempRight.add(i);
					}
				}
				//Step3:compute average impurity
				double averageImpurity = this.computeAverageImpurity(tempLeft,tempRight,pT,statistics,priors,dist == null?null:dist.getCatDist(),isClassification,cost);
				
				if(this.isRecordHis){
					history.append("Step");
					history.append(currentSteps + 1);
					history.append(":{ Left:{");
					for(int i = 0; i < tempLeft.size();i++){
						history.append(tempLeft.get(i));
						if(i != tempLeft.size()-1)
							history.append(",");
					}
					history.append("},Right:{");
					for(int i = 0; i < tempRight.size();i++){
						history.append(tempRight.get(i));
						if(i != tempRight.size()-1)
							history.append(",");
					}
					history.append("},minAverageImpurity:");
					history.append(minAverageImpurity);
					history.append(",currentAverageImpurity:");
					history.append(averageImpurity);
					history.append("}\n");
				}
				
				
				// The negated comparison also rejects a NaN impurity, so the search stops unless
				// the candidate is strictly better and keeps both sides non-empty.
				if(!(averageImpurity >= minAverageImpurity) && tempLeft.size()!=0 && tempRight.size()!=0){
					left.clear();
					right.clear();
					left.addAll(tempLeft);
					right.addAll(tempRight);
					
					minAverageImpurity = averageImpurity;
					// The centroids must follow the accepted partition; otherwise the next pass
					// would measure distances to the old groups.
					betaLeft = this.computeBeta(left, statistics, priors, dist == null?null:dist.getCatDist(),isClassification);
					betaRight = this.computeBeta(right, statistics, priors, dist == null?null:dist.getCatDist(),isClassification);
				}else{
					//finish
					break;
				}
				// The counter only advances after an accepted improvement, so maxSteps limits
				// accepted reassignments.
				currentSteps++;
			}//end while
			// With the bias-correction tag, the criterion is computed from the validation category
			// distribution and the validation statistics instead of the full ones.
			if(this.settings.isCorrectTheBiasTag()) {
				splitCriterion = OptimalPartition.computDelta(left, right, this.statistics, priors, dist==null?null:dist.getValidCatDist(), isClassification, cost,true);
			}else {
			    splitCriterion =OptimalPartition.computDelta(left, right, this.statistics, priors, dist==null?null:dist.getCatDist(), isClassification, cost,false);
			}
			
			
			this.splitRule = new SplitRule(statistics.getVariableIndex());
			this.splitRule.setCatPred(true);
			this.splitRule.setBestSplittingCriterion(splitCriterion);
			long leftCount = 0L;
		    long rightCount = 0L;
		    long[] caseCount = this.statistics.getCaseCounts();
		    GroupedCategorical leftNode = new GroupedCategorical();
		    GroupedCategorical rightNode = new GroupedCategorical();
		    for(int i = 0; i < left.size();i++){
		    	 leftNode.addCategorical(left.get(i));
		    	 leftCount += caseCount[left.get(i)];
		     }
		    for(int i = 0; i < right.size();i++){
		    	 rightNode.addCategorical(right.get(i));
		    	 rightCount += caseCount[right.get(i)];
		     }
   
		       this.splitRule.setLeft(leftNode, leftCount);
		       this.splitRule.setRight(rightNode, rightCount);
		    
		     //check if all the categorical has the same target
		     if(this.statistics instanceof ClsSplitStatistics){
		    	 // The target-identical flag is set only when the utility reports that all
		    	 // categories share the same target; otherwise it keeps its default.
		    	 if(RFStatisticsUtils.checkTargetIdentical((ClsSplitStatistics)this.statistics)){
		    		 this.splitRule.setTargetIdentical(true);
		    	 }
		     }else{
		    	 if(RFStatisticsUtils.checkTargetIdentical((RegSplitStatistics)this.statistics)){
		    		 this.splitRule.setTargetIdentical(true);
		    	 }
		     }
		     this.finish = true;
		}//end finished
		
		return this.splitRule;
	}
	
	/**
	 * Returns NaN before the search has finished, so call getBestSplitPoint first.
	 */
	public double getSplitCriterion(){
		if(this.finish)
		   return this.splitCriterion;
		else
			return Double.NaN;
	}

	//Compute beta
	double[] computeBeta(List<Integer> cates,SplitStatistics stats,double[] priors,double[] catDist,boolean isClassification){
		// Classification: each class's summed weight over the given categories is scaled by prior
		// over class distribution, then normalised to sum to 1. With priors {0.5,0.5}, catDist
		// {10,30} and weights {4,6}, the raw values are 0.2 and 0.1, giving {2/3,1/3}. A class
		// whose distribution entry is zero contributes 0.
		double[] beta = new double[this.targetCats];
		if(isClassification){
			ClsSplitStatistics clsStats =(ClsSplitStatistics) stats;
			double pj_tqr = 0.0;
			double p_tqr = 0.0;
			for(int i = 0; i < beta.length; i++){
				 pj_tqr = 0.0;
				 for(int j = 0; j < cates.size(); j++){
					 pj_tqr += clsStats.getCrossWeights().getElem(i, cates.get(j));
				 }
				 beta[i] = catDist[i] == 0 ? 0.0 : priors[i] * pj_tqr / catDist[i];
				 p_tqr += beta[i];
			}
			for(int i = 0; i < beta.length; i++){
				// If every raw value is zero, this division gives NaN entries.
				beta[i] /= p_tqr;
			}
		}else{
			RegSplitStatistics regStats = (RegSplitStatistics)statistics;
			double wc = 0.0;
			double avgc = 0.0;
			double tempC = 0.0;
			double tempAvg = 0.0;
			// Regression: category means are merged step by step, weighted by category weight, so
			// beta[0] ends as the group's weighted mean Y; an empty list leaves it 0.0.
			for(int i = 0; i < cates.size(); i++){
				tempC = wc + regStats.getCatWeights()[cates.get(i)];
				tempAvg = RFStatisticsUtils.computeAverage(wc, avgc, regStats.getCatWeights()[cates.get(i)], regStats.getCatAvgY()[cates.get(i)]);
				wc = tempC;
				avgc = tempAvg;
			}
			beta[0] = tempAvg;
		}
		return beta;
	}
	
	//compute divergence sense
	double computeDivergeneSense(int t,double[] centroid,SplitStatistics statistics,double[] priors,double[] catDist,boolean isClassification,DenseRectMatrix cost){
		// The distance from category t to a centroid: t's own beta is computed as if it were a
		// one-category group.
		double result = Double.NaN;
		List<Integer> cps = new ArrayList<Integer>();
		cps.add(t);
		if(isClassification){
			// phi holds one minus each cost entry and weights the squared difference between class
			// profiles.
			DenseRectMatrix phi = new DenseRectMatrix(cost.getNRows(),cost.getNCols());
			double[] phiMat = phi.getMatrix();
			for(int i = 0; i < phiMat.length; i ++){
				phiMat[i] = 1 - cost.getMatrix()[i];
			}
			double[] ut = this.computeBeta(cps, statistics, priors, catDist,true);
			for(int i = 0; i < ut.length; i ++){
				ut[i] -= centroid[i];
			}
			// The vector from phi.computeVR is dotted with the same difference vector, so the
			// result is a quadratic form in ut.
			double[] temp = phi.computeVR(ut);
			result = 0;
			for(int i = 0; i < temp.length; i++){
				result += temp[i] * ut[i];
			}
		}else{
			double[] ut = this.computeBeta(cps, statistics, priors, catDist,false);
			// For regression the distance is the squared gap between the category mean and the
			// side's mean.
			result = (ut[0] - centroid[0]) * (ut[0] - centroid[0]);
		}
		return result;
	}
	/**
	 * Returns the impurity decrease of a split: the parent's impurity minus each child's impurity
	 * weighted by child size over parent size. When useValid is set, the validation statistics are
	 * used for every part.
	 */
	public static double computDelta(List<Integer> left,List<Integer> right,SplitStatistics stat,double[] priors,double[] catDist,boolean isClassification,DenseRectMatrix cost,boolean useValid){
		List<Integer> total = new ArrayList<Integer>();
		total.addAll(left);
		total.addAll(right);
		if(isClassification){
			ClsSplitStatistics clsStats = (ClsSplitStatistics) stat;
			Tuple2<Double,Double> node= OptimalPartition.computeImpurity(total,clsStats,priors,catDist,cost,useValid);
			Tuple2<Double,Double> leftNode= OptimalPartition.computeImpurity(left,clsStats,priors,catDist,cost,useValid);
			Tuple2<Double,Double> rightNode= OptimalPartition.computeImpurity(right,clsStats,priors,catDist,cost,useValid);
			
			// Child weights are the children's total probabilities divided by the parent's, so the
			// two weights add to 1 when both come from the same totals.
			return node.second - leftNode.first / node.first * leftNode.second - rightNode.first / node.first * rightNode.second;
		}else{
			RegSplitStatistics regStats = (RegSplitStatistics) stat;
			Tuple2<Double,Double> node = OptimalPartition.computeVariance(total,regStats,useValid);
			Tuple2<Double,Double> leftNode = OptimalPartition.computeVariance(left, regStats,useValid);
			Tuple2<Double,Double> rightNode = OptimalPartition.computeVariance(right, regStats,useValid);
			return node.second - leftNode.first / node.first * leftNode.second - rightNode.first / node.first * rightNode.second;
		}
	}
	
	/**
	 * Returns a pair of the group's total prior-adjusted probability and its cost-weighted Gini
	 * impurity.
	 */
	private static Tuple2<Double,Double> computeImpurity(List<Integer> cates,ClsSplitStatistics clsStats,double[] priors,double[] targetCatDist,DenseRectMatrix cost,boolean useValid){
		int targetCat = cost.getNRows();//Number of targetCat
		DenseRectMatrix corssWeight = clsStats.getCrossWeights();
		if(useValid) {
			corssWeight = clsStats.getValidCrossWeights();
		}
		double[] pj_tqr = new double[targetCat];//the weight of each target category in this container
		double ptqr = 0;//the total probability
		for(int j = 0; j < targetCat; j++){
			for(int i = 0; i < cates.size(); i++){
				 pj_tqr[j] += corssWeight.getElem(j, cates.get(i));
			}
			// Only classes with a non-zero distribution entry are rescaled and added to ptqr.
			if(targetCatDist[j] != 0){
				pj_tqr[j] = pj_tqr[j] * priors[j] / targetCatDist[j];
				ptqr += pj_tqr[j];
			}
		}
		double impurity = 0;
		//compute impurity
		if(ptqr == 0)
			impurity = Double.NaN;
		else{
			for(int i = 0; i < pj_tqr.length; i++){
				pj_tqr[i] = pj_tqr[i] / ptqr;
			}
			impurity = RFStatisticsUtils.computeGiniImpurity(cost, pj_tqr);
		}
		return new Tuple2<Double,Double>(ptqr,impurity);
	}
	
	/**
	 * Returns a pair of the group's total weight and its pooled variance. Per-category weights,
	 * means and variances are merged one at a time, and an empty list gives (0,0).
	 */
	private static Tuple2<Double,Double> computeVariance(List<Integer> cates, RegSplitStatistics regStats,boolean useValid){
		double[] w = regStats.getCatWeights();
		double[] v = regStats.getCatVariance();
		double[] y = regStats.getCatAvgY();
		// The validation arrays replace all three inputs together so weights, means and variances
		// stay consistent.
		if(useValid) {
			w = regStats.getValidCatWeights();
			v = regStats.getValidCatVariance();
			y = regStats.getValidCatAvgY();
		}
		double totalW = 0.0;
		double totalY = 0.0;
		double totalV = 0.0;
		double tempW = 0.0;
		double tempY = 0.0;
		double tempV = 0.0;
		for(int i = 0; i < cates.size(); i++){
			
			tempW = totalW + w[cates.get(i)];
			tempY = RFStatisticsUtils.computeAverage(totalW, totalY, w[cates.get(i)], y[cates.get(i)]);
			tempV = RFStatisticsUtils.computeVariance(totalW, totalY, totalV, w[cates.get(i)], y[cates.get(i)],
					           v[cates.get(i)], tempW, tempY);
			totalW = tempW;
			totalY = tempY;
			totalV = tempV;
		}
		return new Tuple2<Double,Double>(totalW,totalV);
	}
	
	/**
	 * Total for the node across every predictor category: prior-adjusted class probability for
	 * classification, or the sum of category weights for regression.
	 */
	private double computePt(SplitStatistics stat,double[] priors,double[] catDist){
		double pT = 0.0;
		if(isClassification){
			ClsSplitStatistics clsStats = (ClsSplitStatistics)stat;
			int[] cats = new int[clsStats.getPredictorCatNum()];
			for(int i = 0; i < cats.length; i++){
				cats[i] = i;
			}
			pT= RFStatisticsUtils.computeClsPTqrCat(catDist, clsStats.getCrossWeights(), cats, priors);
		}else{
			RegSplitStatistics regStats = (RegSplitStatistics)stat;
			double[] catWeights = regStats.getCatWeights();
			for(int i = 0; i < catWeights.length; i++){
				pT += catWeights[i];
			}
		}
		return pT;
	}
	
	/**
	 * Weighted mean impurity of the two sides, each weighted by its total over pT. This is the
	 * value the search minimises.
	 */
	private double computeAverageImpurity(List<Integer> left, List<Integer> right, double pT, SplitStatistics stat,
		double[] priors, double[] catDist, boolean isClassification, DenseRectMatrix cost) {
		// The search always scores partitions on the full statistics; validation data only enters
		// the final criterion.
		boolean useValid = false;
		if(isClassification){
			ClsSplitStatistics clsStats = (ClsSplitStatistics) stat;
			Tuple2<Double,Double> leftNode= OptimalPartition.computeImpurity(left,clsStats,priors,catDist,cost,useValid);
			Tuple2<Double,Double> rightNode= OptimalPartition.computeImpurity(right,clsStats,priors,catDist,cost,useValid);
			return leftNode.first / pT * leftNode.second  + rightNode.first / pT * rightNode.second;
			}		
		else{
			RegSplitStatistics regStats = (RegSplitStatistics) stat;
			Tuple2<Double,Double> leftNode = OptimalPartition.computeVariance(left, regStats,useValid);
			Tuple2<Double,Double> rightNode = OptimalPartition.computeVariance(right, regStats,useValid);
			return leftNode.first / pT * leftNode.second + rightNode.first / pT * rightNode.second;
		}
		
	}
	
	/**
	 * Returns one line per recorded step with both sides and the impurities, or an empty string
	 * when recording is off.
	 */
	public String history(){
		if(this.isRecordHis)
			return this.history.toString();
		else{
			return "";
		}
	}

}
