/*
 * Scores how strongly each predictor of one clustering model separates its clusters, working from
 * the per-cluster CFEntry summaries and the model's field index lists in Settings. Categorical
 * features get a chi-square test on the cluster-by-category counts, and continuous ones get a
 * one-way F test on cluster means. A feature whose p-value falls below the significance level in
 * Settings has its effect size mapped onto [0, 1] by monotone cubic interpolation; any other
 * feature scores 0. Features are addressed by their slot in a combined order, continuous first and
 * then categorical, which getVarIndexInSetting computes and which indexes each CFEntry's
 * non-missing, sum and sum-of-squares arrays.
 */
package com.qualara.ac.cme.stats.internalevaluation;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MonotoneCubicInterpolation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is responsible for computing feature importance 
 *
 */
public class AcrossFeatureImportance {
	
	private static final Logger log = LogManager.getLogger(AcrossFeatureImportance.class);
	
	VarList varList = null;
	Settings settings  = null;
	int modelID ;
	/**
	 * Sum of the model's continuous and categorical field counts, fixed by the constructor and
	 * used to size the importance array.
	 */
	int nFeature = 0;
	List<CFEntry> clusterList = null;
	/**
	 * Pooled entry built by the constructor, which merges a clone of each cluster into a CFEntry
	 * laid out with the model's index lists.
	 */
	CFEntry oneAllCluster = null;
	double[] IC0 = null;
	double[] ICk = null;
	double diffMax = -Double.MAX_VALUE;

	ModelCriterionIndex criterion = null;
	
	/**
	 * AcrossFeatureImportance constructor
	 * initialize variables
	 * @param varList 
	 * @param settings 
	 * @param modelID 
	 * @param clusterList 
	 */
	public AcrossFeatureImportance(VarList varList, Settings settings, 
			                        int modelID, List<CFEntry> clusterList
			) {
		this.varList = varList;
		this.settings = settings;
		this.clusterList = clusterList;
		this.modelID = modelID;
		
		oneAllCluster = new CFEntry(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex(),
				                    ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex(),
		                            ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatCntIndex());
		for (CFEntry one : clusterList) {
			oneAllCluster.merge(one.clone());
		}
		
		if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()!=null) {
			nFeature += ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex().length;

		}
		if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()!=null) {
			nFeature += ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
            
		}
		
	}
	/**
	 * getAllFeatureImportance function
	 * compute feature imprtance
	 * @return double []
	 */
	public double[] getAllFeatureImportance() {
		
		// Continuous features fill the first slots and categorical ones follow, matching the
		// combined order; every value here is clamped to [0, 1].
		double[] imp = new double[nFeature];
		int numConts = 0;
		
		if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()!=null) {
			numConts =  ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
			for (int i = 0; i < ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length; i++) {
	            imp[i] = getFeatureImportance(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()[i], true);
	        }
		}
		
        if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()!=null) {
	        for (int i = 0; i < ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex().length; i++) {
	            imp[numConts + i] = getFeatureImportance(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()[i], true);
	        }
        }	
        
        return imp;
	}
	/**
	 * compute feature imprtance
	 * @param feature : feature ID
	 * @param isTrunk : whether to clamp the importance to [0, 1]
	 * @return double 
	 */
	public double getFeatureImportance(int feature, boolean isTrunk) {
		// Stays 0 unless the feature's test p-value is below the significance level.
		double imp = 0;
		boolean isCat = varList.getVar(feature).isCategorical();
		int ind = getVarIndexInSetting(isCat, feature);
		
		double chiSquare = 0;
		double pValue = 0;
		int numCluster = clusterList.size();
		if (isCat) { // Categorical
			int numCats = varList.getVar(feature).getEncoder().getNumOfCategories();
			long Nk = computeNk(ind);
			for (int i = 0; i < numCats; i++) {
				
				long Nkl = computeNkl(ind, i);
				int nbInd = 0;
				// feaCatInd is the feature's position among the categorical fields. The CatCnt
				// entry of the preceding categorical feature gives where this feature's category
				// counts start in the NB array; e.g. with CatCnt {3, 7}, category 2 of the second
				// categorical feature reads NB[5].
				int feaCatInd = ind;
				if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex() != null)
				    feaCatInd -= ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
				if (feaCatInd > 0) {
				   nbInd = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatCntIndex()[feaCatInd - 1];
				}
				nbInd += i;
				
				for (int j = 0; j < numCluster; j++) {
					long Njk = clusterList.get(j).getNonMissing()[ind];
					
					// Expected count if cluster and category were independent: cluster total times
					// category total over grand total, e.g. 40 * 30 / 100 = 12.
					double Ejkl = (double) Njk * Nkl / Nk;
					
					if (Double.compare(Ejkl, 0) != 0) {
						double tmp;
						tmp = clusterList.get(j).getNB()[nbInd] - Ejkl;
						if (!MissingValue.isMissing(tmp) && 
							!MissingValue.isMissing(Ejkl) &&
							Double.compare(Ejkl, 0) != 0) {
							chiSquare += tmp * tmp / Ejkl;
						}
					}
				}
			}
			// Degrees of freedom for a numCluster by numCats table, e.g. 3 clusters and 4
			// categories give 6.
			double freedom = (numCluster - 1) * (numCats - 1);
			pValue = 1 - DistributionFunctions.cdfChi(chiSquare, freedom);
			if (pValue < settings.getSigLevel()) {
				
				// Es is Cramér's V, the square root of chi-square over Nk times (min(numCluster,
				// numCats) - 1); with one cluster or one category q is 0 and the importance stays
				// 0.
				int q = numCluster < numCats ? numCluster : numCats;
				--q;				
				if (q > 0) {
				    double Es = Math.sqrt(chiSquare / ((double) q * Nk));
				
				
					// Interpolation knots map V of 0, 0.2, 0.6 and 1 to importance 0, 0.33, 0.67
					// and 1; any V above 1 is capped first.
					List<Double> sT = new ArrayList<Double>();
					sT.add(0.0);
					sT.add(0.2);
					sT.add(0.6);
					sT.add(1.0);
					
					List<Double> iT = new ArrayList<Double>();
					iT.add(0.0);
					iT.add(0.33);
					iT.add(0.67);
					iT.add(1.0);
					
					MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
					mono.setDistinctThresholdValues(sT, iT);
					if (Es > 1.0) {
						Es = 1.0;
					}
					imp = mono.calcMonotoneCubicInterpolation(Es);
				}
			}
		}
		else { // Continuous
			long Nk = computeNk(ind);
			double muk = 0;
			
			double[] em = new double[numCluster];
			for (int i = 0; i < numCluster; i++) {
				// Within-cluster population variance from the running sums, (sumSq - sum^2 / n) /
				// n; e.g. values 1, 2, 3 give (14 - 36 / 3) / 3 = 0.667.
				em[i] = (clusterList.get(i).getSumSquareds()[ind] 
						 - clusterList.get(i).getSums()[ind] 
						 * clusterList.get(i).getSums()[ind]
						 / clusterList.get(i).getNonMissing()[ind])
						 / clusterList.get(i).getNonMissing()[ind];
				muk += clusterList.get(i).getSums()[ind];
			}
			
			muk /= Nk;
			double SSR = 0;
			double SSE = 0;
			double  fd2 = 0.0;
			
			// SSE is the within-cluster sum of squares, and SSR is the between-cluster sum of
			// squares around the grand mean muk.
			for (int i = 0; i < numCluster; i++) {
				SSE += clusterList.get(i).getNonMissing()[ind] * em[i];
				double tmp = clusterList.get(i).getSums()[ind] 
							 / clusterList.get(i).getNonMissing()[ind] - muk;
				
				SSR += clusterList.get(i).getNonMissing()[ind] * tmp * tmp;
				
			}
			double fd1 = numCluster - 1;
			fd2 = Nk - numCluster;
			pValue = 0;
			
			// With a single cluster holding a single value both degrees of freedom are 0 and
			// pValue becomes NaN; with only fd2 at 0, pValue is forced to 0 and so counts as
			// significant.
			if (Double.compare(fd1, 0) == 0 && Double.compare(fd2, 0) == 0) {
				pValue = Double.NaN;
			}
			else if (Double.compare(fd2, 0) == 0) {
				pValue = 0;
			}
			else {
				double f = SSR / fd1 / (SSE / fd2);
				pValue = 1 - DistributionFunctions.cdfF(f, fd1, fd2);
			}
			
			if (!MissingValue.isMissing(pValue) && pValue < settings.getSigLevel()) {
				double allSumSq = 0;
				for (int i = 0; i < numCluster; i++) {
					allSumSq += clusterList.get(i).getSumSquareds()[ind];
				}
				// below is the total sum of squares about the grand mean, so Es = 1 - SSE / below
				// is eta squared, the share of variance explained by cluster membership.
				double below = allSumSq - Nk * muk * muk;
				double Es = 1.0 - SSE / below;
				
				// The knots 0.04 and 0.36 are the squares of the categorical knots 0.2 and 0.6,
				// which puts eta squared on the same footing as Cramér's V.
				List<Double> sT = new ArrayList<Double>();
				sT.add(0.0);
				sT.add(0.04);
				sT.add(0.36);
				sT.add(1.0);
				
				List<Double> iT = new ArrayList<Double>();
				iT.add(0.0);
				iT.add(0.33);
				iT.add(0.67);
				iT.add(1.0);
				
				MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
				mono.setDistinctThresholdValues(sT, iT);
				
				if (Es > 1.0) {
					Es = 1.0;
				}
				imp = mono.calcMonotoneCubicInterpolation(Es);
			}
		}
		
		// Clamping applies only when isTrunk is true.
		if (isTrunk && imp > 1.0) {
			imp = 1.0;
		}
		if (isTrunk && imp < 0.0) {
			imp = 0.0;
		}
		
		return imp;
	}
	
	
	/**
	 * Returns the feature's slot in the combined order: its position in the continuous list, or
	 * the continuous count plus its position in the categorical list; -1 when the feature is
	 * absent.
	 */
	private int getVarIndexInSetting(boolean isCat, int feature) {
		int ind = -1;
		int numConts = 0;
		if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex() != null)
		    numConts = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
		if (!isCat) {
			for (int i = 0; i < ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length; i++) {
				if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()[i] == feature) {
					ind = i;
					break;
				}
			}
		}
		else {
			for (int i = 0; i < ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex().length; i++) {
				if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()[i] == feature) {
					ind = numConts + i;
					break;
				}
			}
		}
		return ind;
	}
	
	// compute total count of one category of a categorical variable
    // in all clusters 
	private int computeNkl(int featureInd, int cateInd) {
		int nkl = 0;
		
		int nbInd = 0;
		int feaCatInd = featureInd;
		if (((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex() != null)
		    feaCatInd -= ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
		// Uses the same NB offset rule as getFeatureImportance; for a negative feaCatInd, which is
		// a continuous slot, the offset is the category index alone.
		if (feaCatInd >= 0) {
			if (feaCatInd > 0) {
				nbInd = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatCntIndex()[feaCatInd - 1];
			}
		}
		nbInd += cateInd;
		
		
		for (CFEntry clu : clusterList) {
			nkl += clu.getNB()[nbInd];
		}
		return nkl;
	}
		
	// compute total number of non-missing values of a variable in all clusters
	private int computeNk(int featureInd) {
	    int nk = 0;
	    
	    // Nk is the grand total of non-missing values for the slot across all clusters, used by
	    // both tests.
	    for (CFEntry clu : clusterList) {
	        nk += clu.getNonMissing()[featureInd];
	    }
	    
	    return nk;
	}
	
}
