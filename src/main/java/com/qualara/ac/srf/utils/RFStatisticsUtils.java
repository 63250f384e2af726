package com.qualara.ac.srf.utils;

import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.math.matrix.DenseRectMatrix;

/**
 *  a utils function container, provide a wide of function to calc statistics utils
 *
 */
public class RFStatisticsUtils {
	
	/**
	 * computer weight average of y
	 * @param w0 weight of left(first) part
	 * @param avg0 average of left(first) part
	 * @param w1 weight of right(second) part
	 * @param avg1 average of right(second) part
	 * @return the combined average of it
	 */
	public static double computeAverage(double w0, double avg0, double w1, double avg1){
		// Zero total weight gives 0.0 instead of dividing by zero. Example: w0=2, avg0=1, w1=2,
		// avg1=3 gives 2.0.
		if(w0+w1==0){
			return 0.0;
		}
		return (avg0*w0+avg1*w1)/(w0+w1);
	}
	
	/**
	 * compute weighted variance
	 * @param w0   left(first) weight
	 * @param avg0  left(first)'s average
	 * @param variance0   left(first)'s variance
	 * @param w1     right(second)'s weight
	 * @param avg1   right(second)'s average
	 * @param variance1 right(second)'s variance
	 * @param wi target weight
	 * @param avgi target weight's average
	 * @return expected's variance
	 */
	public static double computeVariance(double w0, double avg0, double variance0, double w1, double avg1, double variance1, double wi, double avgi){
		if(wi==0){
			return 0.0;
		}
		// Pools two weighted groups around the combined mean avgi: the mean of the within-group
		// variances plus each group's (avg^2 - avgi^2), written as (avg-avgi)(avg+avgi). Example:
		// w0=w1=1, avg0=0, avg1=2, variances 0, avgi=1 gives 1.0.
		return w0*variance0/wi+w1*variance1/wi+w0/wi*(avg0-avgi)*(avg0+avgi)+w1/wi*(avg1-avgi)*(avg1+avgi);
	}
	
	/**
	 * compute varaince
	 * @param w0 left(first) weight
	 * @param avg0  left(first)'s average
	 * @param variance0 left(first)'s variance
	 * @param w1        right's weight
	 * @param avg1      right's average
	 * @param variance1 right's variance
	 * @return total's variance
	 */
	public static double computeVariance(double w0, double avg0, double variance0, double w1, double avg1, double variance1){
		double wi = w0+w1;
		// No zero-weight guard on this path: w0+w1==0 makes avgi NaN before the guarded overload
		// is reached.
		double avgi = w0/wi*avg0+w1/wi*avg1;
		return computeVariance(w0, avg0, variance0, w1, avg1, variance1, wi, avgi);
	}
	
	/**
	 * compute part of pTqr in classification category loop
	 * @param targetDist target distribution of target
	 * @param crossCatWeight cross distribution of the variable
	 * @param catIJ all category used for split
	 * @param prior all target value prior info
	 * @return part of pTqr, NaN if it is zero
	 */
	public static double computeClsPTqrCat(double[] targetDist, DenseRectMatrix crossCatWeight, int[] catIJ, double[] prior){
		double[] piIJ = new double[prior.length];
		double total = 0.0;
		for(int i=0;i<prior.length;i++){
			double nwJ= 0.0;
			for(int t=0;t<catIJ.length;t++){
				nwJ = nwJ+crossCatWeight.getElem(i, catIJ[t]);
			}
			// Each class weight is rescaled by prior / class total; a class with zero total weight
			// adds nothing.
			piIJ[i] = targetDist[i] == 0 ? 0.0 : prior[i]*nwJ/targetDist[i];
			total += piIJ[i];
		}
		// A total of exactly zero gives NaN so callers can treat the side as empty.
		if(total==0){
			return Double.NaN;
		}
		return total;
	}
	
	/**
	 * compute part of pTqr in classification continuous varialbe loop
	 * @param targetDist target distribution of target value
	 * @param crossCatWeight cross distribution of the variable
	 * @param pos current position
	 * @param prior all target value prior info
	 * @return part of pTqr, NaN if it is zero
	 */
	public static double computeClsPTqrCont(double[] targetDist, DenseRectMatrix crossCatWeight, int pos, double[] prior){
		double[] piIJ = new double[prior.length];
		double total = 0.0;
		for(int i=0;i<prior.length;i++){
			double nwJ= 0.0;
			nwJ = crossCatWeight.getElem(i, pos);
			piIJ[i] = targetDist[i] == 0 ? 0.0 : prior[i]*nwJ/targetDist[i];
			total += piIJ[i];
		}
		if(total==0){
			return Double.NaN;
		}
		return total;
	}
	
	/**
	 * compute right part of pTqr in classification continuous varialbe loop, if it's the last position, return NaN
	 * @param targetDist target value distribution of target
	 * @param catWeight total category weight for variable
	 * @param crossCatWeight cross distribution of the variable
	 * @param pos current position
	 * @param prior all target value prior info
	 * @return right part of pTqr
	 */
	public static double computeClsPTqrContRight(double[] targetDist, double[] catWeight, DenseRectMatrix crossCatWeight, int pos,  double[] prior){
		// The last position leaves nothing on the right, so NaN is returned there.
		if(pos<crossCatWeight.getNCols()-1){
			double[] piIJ = new double[prior.length];
			double total = 0.0;
			for(int i=0;i<prior.length;i++){
				double nwJ= 0.0;
				// Right-side weight is the row total minus the cumulative weight up to pos, so
				// crossCatWeight is taken to hold running sums by column.
				nwJ = catWeight[i]-crossCatWeight.getElem(i, pos);
				piIJ[i] = targetDist[i] == 0 ? 0.0 : prior[i]*nwJ/targetDist[i];
				total += piIJ[i];
			}
			if(total==0){
				return Double.NaN;
			}
			return total;
		}
		return Double.NaN;
	}
	
	/**
	 * compute classification's catgorical varaible variable loop's gini impurity.
	 * @param targetDist target value distribution
	 * @param crossCatWeight cross distribution between variable and target value
	 * @param catIJ categories of the variable used for the split
	 * @param cost cost matrix for any target value
	 * @param prior all target value prior info
	 * @return gini impurity for classification categorical variable
	 */
	public static double computeClsCatGiniImpurity(double[] targetDist, DenseRectMatrix crossCatWeight, int[] catIJ, DenseRectMatrix cost, double[] prior){
		double[] piIJ = new double[prior.length];
		double total = 0.0;
		for(int i=0;i<prior.length;i++){
			double nwJ= 0.0;
			for(int t=0;t<catIJ.length;t++){
				nwJ = nwJ+crossCatWeight.getElem(i, catIJ[t]);
			}
			piIJ[i] = targetDist[i] == 0 ? 0.0 : prior[i]*nwJ/targetDist[i];
			total += piIJ[i];
		}
		if(total==0){
			return Double.NaN;
		}
		for(int i=0;i<prior.length;i++){
			// Normalising makes the probabilities sum to 1.0 before the Gini sum.
			piIJ[i]/=total;
		}
		return computeGiniImpurity(cost, piIJ);
	}
	
	/**
	 * computer right part of gini impurity in classification continuous variable loop , if it's last position, return NaN
	 * @param targetDist target value distribution
	 * @param catWeight total category weight for variable
	 * @param crossCatWeight target cross variable weight distirbution
	 * @param pos split position
	 * @param cost cost matrx of target
	 * @param prior all target value prior info
	 * @return gini impurity in classification of right part
	 */
	public static double computeClsContRightGiniImpurity(double[] targetDist, double[] catWeight, DenseRectMatrix crossCatWeight, int pos, DenseRectMatrix cost, double[] prior){
		if(pos<crossCatWeight.getNCols()-1){
			double[] piIJ = new double[prior.length];
			double total = 0.0;
			for(int i=0;i<prior.length;i++){
				double nwJ= 0.0;
				nwJ = catWeight[i]-crossCatWeight.getElem(i, pos);
				piIJ[i] = targetDist[i] == 0 ? 0.0 : prior[i]*nwJ/targetDist[i];
				total += piIJ[i];
			}
			// Unlike the categorical version, there is no zero-total check here; an empty right
			// side yields NaN from 0/0.
			for(int i=0;i<prior.length;i++){
				piIJ[i]/=total;
			}
			return computeGiniImpurity(cost, piIJ);
		}
		return Double.NaN;
	}
	
	/**
	 * computer left part of classification continuous variable loop's gini impurity
	 * @param targetDist target weight distribution on target
	 * @param crossCatWeight cross weight between categroy and target
	 * @param pos current position in target and variable loop
	 * @param cost cost matrix for the target
	 * @param prior all target value prior info
	 * @return left part of gini impurity for classification's 
	 */
	public static double computeClsContLeftGiniImpurity(double[] targetDist, DenseRectMatrix crossCatWeight, int pos, DenseRectMatrix cost, double[] prior){
		// Sized by cost rows but filled by prior length; the two are expected to match.
		double[] piIJ = new double[cost.getNRows()];
		double total = 0.0;
		for(int i=0;i<prior.length;i++){
			double nwJ= 0.0;
			nwJ = crossCatWeight.getElem(i, pos);
			piIJ[i] = targetDist[i] == 0 ? 0.0 : prior[i]*nwJ/targetDist[i];
			total += piIJ[i];
		}
		for(int i=0;i<prior.length;i++){
			piIJ[i]/=total;
		}
		return computeGiniImpurity(cost, piIJ);
	}
	
	
	/**
	 * compute gini impurity between classification target value each other
	 * @param cost cost matrix
	 * @param piIJ adjuested target value prior, accroding to the formula, if sum up them, it's 1.0
	 * @return gini impurity
	 */
	public static double computeGiniImpurity(DenseRectMatrix cost, double[] piIJ){
		double impurity = 0.0;
		for(int i=0;i<cost.getNRows();i++){
			for(int j=0;j<cost.getNCols();j++){
				if(j!=i){
					// Cost-weighted Gini: sum over i != j of cost(i,j)*p_i*p_j. With unit costs
					// and p=(0.5,0.5) the result is 0.5.
					impurity += cost.getElem(i, j)*piIJ[i]*piIJ[j];
				}
			}
		}
		return impurity;
	}
	
	/**
	 * compute regression's avgerage each other
	 * @param totalW total weight in regression
	 * @param totalAvgY    total average between continuous y
	 * @param wi           weight of the split point
	 * @param avgY         average y until current split point
	 * @return right part of avg y
	 */
	public static double computeContinuousRightAvg(double totalW, double totalAvgY, double wi, double avgY){
		if(totalW-wi==0){
			return 0.0;
		}
		// The right mean is recovered from the total and the left part. Example: totalW=4,
		// totalAvgY=2, wi=1, avgYi=5 gives 1.0.
		return (totalW*totalAvgY-wi*avgY)/(totalW-wi);
	}
	
	/** compute the right part of continuous varriance
	 * @param totalW total weight
	 * @param totalAvgY total average 
	 * @param totalV total variance
	 * @param wi    split point total weight
	 * @param avgYi    split point average 
	 * @param vi   split point variance
	 * @param wr   right part of weight
	 * @param avgYr right part average
	 * @return the right part variance
	 */
	public static double computeContinuousRightVariance(double totalW, double totalAvgY, double totalV, double wi, double avgYi, double vi, double wr, double avgYr){
		if(wr==0){
			return 0.0;
		}
		// Inverts the pooling in computeVariance: the left group's share is subtracted from the
		// total, leaving the right group's variance.
		return (totalW*totalV-wi*vi-wi*(avgYi-totalAvgY)*(avgYi+totalAvgY)-wr*(avgYr-totalAvgY)*(avgYr+totalAvgY))/wr;
	}
	
    /**
     * least square difference of regression model
     * @param wi  left part of weight acuuumulate array
     * @param vi  variance array
     * @param avgY average array
     * @param cp category candidate
     * @return lsd of ordinal
     */
	public static double computeOrdinalLSDImpurity(double[] wi, double[] vi, double[] avgY, int[] cp){
		double nw=0.0, nAvg=0.0;
		double variance = 0.0;
		for(int i=0;i<cp.length;i++){
			// Categories are pooled in the order given by cp, carrying running weight, mean and
			// variance; the result is the pooled variance of that group.
			double tavg = RFStatisticsUtils.computeAverage(wi[cp[i]], avgY[cp[i]], nw, nAvg);
			double tw = nw+wi[cp[i]];
			double tvar = RFStatisticsUtils.computeVariance(wi[cp[i]], avgY[cp[i]], vi[cp[i]], nw, nAvg, variance, tw, tavg);
			nw = tw; nAvg=tavg; variance=tvar;
		}
		return variance;
	}
	
	/**
	 * compute split criterion 
	 * @param iNode current node statistics split performance
	 * @param probLeft prior probability of left part
	 * @param iLeftNode left part node's statistics split performance
	 * @param probRight prior probability of right part
	 * @param iRightNode right part node's statistics split performance
	 * @return split criterion
	 */
	public static double computeSplitCriterion(double iNode, double probLeft, double iLeftNode, double probRight, double iRightNode){
		return iNode-probLeft*iLeftNode-probRight*iRightNode;
	}
	
	/**
	 * check whether target value is identical
	 * @param clsStats clssification split statistics 
	 * @return check whether target's value identical are
	 */
	public static boolean checkTargetIdentical(ClsSplitStatistics clsStats){
		double[] counts = new double[clsStats.getCrossWeights().getNRows()];
		for(int i=0;i<clsStats.getCrossWeights().getNRows();i++){
			for(int j=0;j<clsStats.getCrossWeights().getNCols();j++){
				counts[i]+=clsStats.getCrossWeights().getElem(i, j);
			}
		}
		int zeroCats = 0;
		for(int i=0;i<counts.length;i++){
			if(counts[i]==0.0){
				zeroCats++;
			}
		}
		// True when at most one target class has nonzero weight, including when every class is
		// empty.
		if(zeroCats<counts.length-1){
			return false;
		}
		return true;
	}
	
	/**
	 * check whether target's value are identical
	 * @param regStats regression regression statistics 
	 * @return return whether it has identical variance
	 */
	public static boolean checkTargetIdentical(RegSplitStatistics regStats){
		// Reads the last catVariance entry, so that entry must hold the variance over all
		// categories.
		return regStats.getCatVariance()[regStats.getCatVariance().length-1]==0.0;
	}
}
