/*
 * Scores how strongly each clustering feature separates the given clusters, on a 0-to-1 scale, by
 * one of two methods picked from the settings. The constructor pools every cluster into one
 * combined entry. In criterion mode it also precomputes, per feature, the AIC or BIC value for
 * that single pooled cluster (IC0) and for the split into clusters (ICk). Importance is then the
 * drop IC0-ICk divided by the largest drop. In effect-size mode each call instead runs a
 * chi-square test for a categorical feature or an F test for a continuous one and, when
 * significant, maps the effect size through a monotone cubic curve. In every array here,
 * continuous features come first and categorical features follow.
 */
package com.qualara.ac.cluster.twostep.model.evaluation;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.criterion.AICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.BICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.ModelCriterionIndex;
import com.qualara.ac.cluster.twostep.settings.Criterion;
import com.qualara.ac.cluster.twostep.settings.FeatureImpoMethod;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MonotoneCubicInterpolation;

import java.util.ArrayList;
import java.util.List;

public class AcrossFeatureImportance {	
	VarList varList = null;
	FeatureImpoMethod criMeth = FeatureImpoMethod.CRITERION;
	TwoStepSettings settings = null;
	int nFeature = 0;
	List<CFEntry> clusterList = null;
	CFEntry oneAllCluster = null;
	double[] IC0 = null;
	double[] ICk = null;
	/**
	 * Largest IC0-ICk over all features, the divisor that makes the strongest feature score
	 * exactly 1; it stays at -Double.MAX_VALUE in effect-size mode.
	 */
	double diffMax = -Double.MAX_VALUE;
	ModelCriterionIndex criterion = null;
	
	public AcrossFeatureImportance(VarList varList, TwoStepSettings settings,
			List<CFEntry> clusterList) {
		this.varList = varList;
		this.settings = settings;
		this.clusterList = clusterList;
		oneAllCluster = new CFEntry(settings.getContVarIndex(),
				settings.getCatVarIndex(), settings.getCatVarCntIndex());
		// The pooled entry starts empty and absorbs a clone of each cluster, becoming the
		// one-cluster baseline that IC0 is measured on.
		for(CFEntry one : clusterList){
			oneAllCluster.merge(one.clone());
		}
		if(settings.getFeatureImpoMethod() == FeatureImpoMethod.EFFECTSIZE){
			criMeth = FeatureImpoMethod.EFFECTSIZE;
		}else{
			if(settings.getCriterion() == Criterion.AIC)
				criterion = new AICIndex(varList, settings);
			else
				criterion = new BICIndex(varList, settings);
			
			int numCont = 0, numCat = 0;
			if(settings.getContVarIndex() != null)
				numCont = settings.getContVarIndex().length;
			if(settings.getCatVarIndex() != null)
				numCat = settings.getCatVarIndex().length;
			// Slot i holds continuous feature i while i < numCont and categorical feature
			// i-numCont after that, the same order findFeatureIndex returns.
			IC0 = new double[numCont+numCat];
			ICk = new double[numCont+numCat];			
			for(int i=0; i<IC0.length; i++){
				if(i<numCont) {
					IC0[i] = criterion.getOneCluCI0FeaK(oneAllCluster, settings.getContVarIndex()[i], i, oneAllCluster.getN());
					ICk[i] = criterion.getCriterionIndexFeatureK(clusterList, settings.getContVarIndex()[i]);
				}else{
					IC0[i] = criterion.getOneCluCI0FeaK(oneAllCluster, settings.getCatVarIndex()[i-numCont], i, oneAllCluster.getN());
					ICk[i] = criterion.getCriterionIndexFeatureK(clusterList, settings.getCatVarIndex()[i-numCont]);
				}
				if(diffMax < (IC0[i]-ICk[i]))
					diffMax = IC0[i]-ICk[i];				
			}
		}
		
		// nFeature is counted in both modes because it sizes the array returned by
		// getAllFeatureImportance.
		if(settings.getCatVarIndex() != null)
			nFeature += settings.getCatVarIndex().length;
		if(settings.getContVarIndex() != null)
			nFeature += settings.getContVarIndex().length;
	}
	
	public double[] getAllFeatureImportance() {
		double[] imp = new double[nFeature];
		int numConts = 0;
		if(criMeth == FeatureImpoMethod.CRITERION){
			// Example: drops IC0-ICk of 30, 10 and -5 give diffMax 30 and scores 1.0, 0.333 and 0;
			// a feature whose split does not lower the criterion scores 0.
			for(int i=0;i<nFeature;i++){
				if((IC0[i]-ICk[i]) <= 0) imp[i] = 0;
				else{
					if(Double.compare(diffMax, 0.0) != 0)
						imp[i] = (IC0[i]-ICk[i]) / diffMax;
				}
				if(imp[i] < 0) imp[i] = 0;
			}
		}else if(criMeth == FeatureImpoMethod.EFFECTSIZE){
			// Effect-size scores fill continuous slots first, then categorical slots offset by
			// numConts, each clamped to [0,1] by passing isTrunk as true.
			if(settings.getContVarIndex() != null){
				numConts = settings.getContVarIndex().length;
				for(int i=0; i<settings.getContVarIndex().length; i++){
					imp[i] = getFeatureImportance(settings.getContVarIndex()[i], true);
				}
			}
			if(settings.getCatVarIndex() != null){
				for(int i=0; i<settings.getCatVarIndex().length; i++){
					imp[numConts+i] = getFeatureImportance(settings.getCatVarIndex()[i], true);
				}
			}
		}		
		return imp;
	}
	
	/**
	 * Takes the feature by its variable index in varList, not by its slot; a feature whose test is
	 * not significant scores 0, and isTrunk clamps the result into [0,1].
	 */
	public double getFeatureImportance(int feature, boolean isTrunk) {
		double imp = 0.0;
		if(criMeth == FeatureImpoMethod.CRITERION){			
			int index = findFeatureIndex(feature);
			if((IC0[index]-ICk[index]) <= 0) imp = 0;
			else{
				if(Double.compare(diffMax, 0.0) != 0)
					imp = (IC0[index]-ICk[index]) / diffMax;
			}
			if(isTrunk && imp < 0) imp = 0;
		}else if(criMeth == FeatureImpoMethod.EFFECTSIZE){
			boolean isCat = varList.getVar(feature).isCategorical();
			int ind = getVarIndexInSetting(isCat, feature);
			double chiSquare = 0.0;
			int numCluster = clusterList.size(); 
			// using full independence model
			if(isCat){
				int numCats = varList.getVar(feature).getEncoder().getNumOfCategories();
				long Nk = computeNk(ind);
				for(int i=0;i<numCats;i++){
					long Nkl = computeNkl(ind,i);
					// NB is one flat array, and catVarCntIndex holds cumulative category counts,
					// so categorical feature k's block starts at catVarCntIndex[k-1], or at 0 for
					// the first; with counts {3,5}, category 1 of the second categorical feature
					// sits at 3+1 = 4.
					int nbInd = 0;
					int feaCatInd = ind;
					if(settings.getContVarIndex() != null)
						feaCatInd -= settings.getContVarIndex().length;
					if(feaCatInd > 0)
						nbInd = settings.getCatVarCntIndex()[feaCatInd-1];
					nbInd += i;
					for(int j=0; j<numCluster; j++){
						long Njk = clusterList.get(j).getNonMissing()[ind];
						double Ejkl = (double)Njk*Nkl/Nk;						
						if(Double.compare(Ejkl, 0.0) != 0){							
							double tmp = clusterList.get(j).getNB()[nbInd]-Ejkl;
							if(MissingValue.isMissing(tmp)) continue;
							if(MissingValue.isMissing(Ejkl)) continue;
							if(Double.compare(Ejkl, 0.0) != 0)
								chiSquare += tmp*tmp/Ejkl;
						}						
					}
				}
				// compute the significance
				double freedom = (numCluster-1)*(numCats-1);
				// Example: 3 clusters and 4 categories give (3-1)*(4-1) = 6 degrees of freedom.
				double pValue = 1.0 - DistributionFunctions.cdfChi(chiSquare, freedom);
				if(pValue < settings.getSigLevel()){
					// Es = sqrt(chi2/(q*Nk)) with q = min(clusters, categories)-1 is Cramér's V;
					// chi2 40, Nk 200 and q 2 give sqrt(0.1) = 0.316, and q = 0 leaves the score
					// at 0.
					int q = numCluster < numCats ? numCluster:numCats;
					q--;
					if(q > 0){
						double Es = Math.sqrt(chiSquare /((double)q*Nk) );
						List<Double> sT = new ArrayList<Double>();
						// Effect sizes 0, 0.2, 0.6 and 1 map to importances 0, 0.33, 0.67 and 1;
						// Es is capped at 1 so it stays inside the last threshold.
						sT.add(0.0); sT.add(0.2); sT.add(0.6); sT.add(1.0);
						List<Double> iT = new ArrayList<Double>();
						iT.add(0.0); iT.add(0.33); iT.add(0.67); iT.add(1.0);
						MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
						mono.setDistinctThresholdValues(sT, iT);
						if(Es > 1.0) Es = 1.0;
						imp = mono.calcMonotoneCubicInterpolation(Es);
					}
				}
			}else{
				// em[i] is cluster i's variance with divisor n, (sumSq - sum²/n)/n, so sums 10,
				// sumSq 30 and n 5 give (30-20)/5 = 2; muk ends as the grand mean over every
				// non-missing value.
				long Nk = computeNk(ind);
				double muk = 0;
				double[] em = new double[numCluster];
				for(int i=0;i<numCluster;i++){
					em[i] = (clusterList.get(i).getSumSquareds()[ind]-
							(clusterList.get(i).getSums()[ind]*clusterList.get(i).getSums()[ind]/clusterList.get(i).getNonMissing()[ind]))
							/clusterList.get(i).getNonMissing()[ind];
					muk += clusterList.get(i).getSums()[ind];
				}
				muk = muk / Nk;
				// SSE is the within-cluster sum of squares and SSR the between-cluster sum of
				// squares around muk.
				double SSR = 0;
				double SSE = 0;
				for(int i=0;i<numCluster;i++){
					SSE += clusterList.get(i).getNonMissing()[ind]*em[i];
					double tmp = (clusterList.get(i).getSums()[ind]/clusterList.get(i).getNonMissing()[ind] - muk);
					SSR += clusterList.get(i).getNonMissing()[ind]*tmp*tmp;
				}
		
				// compute the significance
				double fd1 = numCluster - 1;
				double fd2 = Nk - numCluster;
				double pValue = 0;
				if(Double.compare(fd1, 0.0) == 0 && Double.compare(fd2, 0.0) == 0){
					pValue =  Double.NaN;
				}else if(Double.compare(fd2, 0.0) == 0){
					pValue = 0;
				}else{
					double f = SSR/fd1/(SSE/fd2);
					pValue = 1.0 - DistributionFunctions.cdfF(f, fd1, fd2);
				}
				if(!MissingValue.isMissing(pValue) && pValue < settings.getSigLevel() ){
					double allSumSq = 0;
					for(int i=0; i<numCluster; i++)
						allSumSq += clusterList.get(i).getSumSquareds()[ind];
					// below is the total sum of squares around the grand mean, so Es = 1 -
					// SSE/below is eta squared, the share of variance explained by the clusters;
					// its thresholds 0, 0.04, 0.36 and 1 map to 0, 0.33, 0.67 and 1.
					double below = allSumSq-Nk*muk*muk;
					double Es =  1- SSE / below;
					List<Double> sT = new ArrayList<Double>();
					sT.add(0.0); sT.add(0.04); sT.add(0.36); sT.add(1.0);
					List<Double> iT = new ArrayList<Double>();
					iT.add(0.0); iT.add(0.33); iT.add(0.67); iT.add(1.0);
					MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
					mono.setDistinctThresholdValues(sT, iT);
					if(Es > 1.0) Es = 1.0;
					imp = mono.calcMonotoneCubicInterpolation(Es);					
				}
			}
		}	
		if(isTrunk && imp > 1.0) imp = 1.0;
		if(isTrunk && imp < 0.0) imp = 0.0;
		return imp;
	}

	/**
	 * Returns the slot of a feature, i for continuous or numConts+i for categorical, or -1 if the
	 * settings do not list it.
	 */
	private int getVarIndexInSetting(boolean isCat, int feature) {
		int ind = -1;
		int numConts = 0;
		if(settings.getContVarIndex() != null)
			numConts = settings.getContVarIndex().length;
		if(!isCat){
			for(int i=0; i<settings.getContVarIndex().length; i++){
				if(settings.getContVarIndex()[i] == feature){
					ind = i;
					return ind;
				}
			}
		}else{
			for(int i=0; i<settings.getCatVarIndex().length; i++){
				if(settings.getCatVarIndex()[i] == feature){
					ind = numConts+i;
					break;
				}
			}
		}
		return ind;
	}
	
	/**
	 * Sums category cateInd of categorical slot featureInd over all clusters, giving Nkl, using
	 * the same NB offset rule as getFeatureImportance.
	 */
	private int computeNkl(int featureInd, int cateInd) {
		int nkl = 0;
		int nbInd = 0;
		int feaCatInd = featureInd;
		if(settings.getContVarIndex() != null)
			feaCatInd -= settings.getContVarIndex().length;
		if(feaCatInd >= 0){
			if(feaCatInd > 0)
				nbInd = settings.getCatVarCntIndex()[feaCatInd-1];
		}
		nbInd += cateInd;
		for(CFEntry clu : clusterList){
			nkl += clu.getNB()[nbInd];
		}
		return nkl;
	}
	
	/**
	 * Nk: the feature's non-missing count summed over all clusters.
	 */
	private int computeNk(int featureInd) {
		int nk = 0;
		for(CFEntry clu : clusterList){
			nk += clu.getNonMissing()[featureInd];
		}
		return nk;
	}
	
	/**
	 * Same slot mapping as getVarIndexInSetting, but it searches the continuous list and then the
	 * categorical list without knowing the variable's type; -1 when absent.
	 */
	private int findFeatureIndex(int featureInd){
		int index = -1;
		int numCont = 0;
		if(settings.getContVarIndex() != null){
			numCont = settings.getContVarIndex().length;
			for(int i=0;i<numCont;i++){
				if(featureInd == settings.getContVarIndex()[i]){					
					index = i;
					break;
				}
			}
		}
		if(index < 0){
			if(settings.getCatVarIndex() != null){
				for(int i=0;i<settings.getCatVarIndex().length;i++){
					if(featureInd == settings.getCatVarIndex()[i]){
						index = i+numCont;
						return index;
					}
				}
			}
		}
		return index;
	}

	public double getDiffMax() {
		return diffMax;
	}
}
