/*
 * Scores a clustering with an AIC-style criterion over every continuous and categorical feature.
 * Each feature's score comes from the per-subcluster CFEntry statistics (non-missing counts, sums,
 * sums of squares, category counts in NB). Continuous features use log of the within-cluster
 * variance plus deltaK, and categorical features use entropy. A per-cluster parameter penalty is
 * added to both. setSelectedList decides which features are left out of the totals, so it should
 * be called before the summing methods if any features are to be dropped.
 */
package com.qualara.ac.cluster.twostep.model.criterion;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

public class AICIndex implements ModelCriterionIndex {
	
	VarList varList = null;
	int numOfCont = 0;
	int numOfCat = 0;
	TwoStepSettings settings = null;

	private CCBitSet catVarDrop = null; //Categorical features chosen to drop
	private CCBitSet contVarDrop = null; //Continuous features chosen to drop
	/**
	 * Column indices of the continuous features; a feature's position here is also its slot in
	 * CFEntry statistics, with categorical slots following after numOfCont.
	 */
	private int[] contVarIndex;
	private int[] catVarIndex;
	
	public AICIndex(VarList varList, TwoStepSettings settings) {
		this.varList = varList;
		this.settings = settings;
		this.contVarIndex = settings.getContVarIndex();
		this.catVarIndex = settings.getCatVarIndex();
		this.numOfCont = contVarIndex.length;
		this.numOfCat = catVarIndex.length;
	}
	
	//The continuous and categorical features to drop from the criterion index
	@Override
	public void setSelectedList(CCBitSet Cont, CCBitSet Cat){
		contVarDrop = Cont;
		// Resizing keeps bit i aligned with contVarIndex[i], so the get(i) calls in the summing
		// loops stay within the feature count.
		if(contVarDrop!=null && contVarDrop.size()!=contVarIndex.length)
			contVarDrop.resize(contVarIndex.length,false);
		catVarDrop = Cat;
		if(catVarDrop!=null && catVarDrop.size()!=numOfCat)
			catVarDrop.resize(numOfCat,false);
	}
	
	@Override
	//Sum of the AIC over all features not dropped
	public double getCriterionIndex(List<CFEntry> subclusters) {
		double res = 0;
		for(int i = 0; i < numOfCont; i++){
			// A null drop set means no feature is dropped.
			if(contVarDrop==null || contVarDrop.get(i)==false){
				res += getCriterionIndexFeatureK(subclusters, contVarIndex[i]);
			}
		}	
		for(int i = 0; i < numOfCat; i++){
			if(catVarDrop==null || catVarDrop.get(i)==false){
				res += getCriterionIndexFeatureK(subclusters, catVarIndex[i]);
			}
		}
		
		return res;
	}

	@Override
	//Calculate the AIC for one specific field
	public double getCriterionIndexFeatureK(List<CFEntry> subclusters, int k) {
		double res = 0;
		double e_m = 0;
		
		int indexK = -1;
		
		// Maps column k to its statistics slot, continuous slots first and categorical ones offset
		// by numOfCont; a k in neither array leaves the result at 0.
		indexK = ArrayUtils.indexOf(contVarIndex, k);
		if(indexK<0){
			indexK = ArrayUtils.indexOf(catVarIndex, k);
			if(indexK>=0)
				indexK+=numOfCont;
		}
		if(indexK>=0){	//Otherwise, k is not considered in this module
			if(indexK<numOfCont) { //Continuous features
				double t1 = 0;
				for (int i = 0; i < subclusters.size(); i++) {
					CFEntry subcluster = subclusters.get(i);
					long[] nonMissing = subcluster.getNonMissing();
					double[] sums = subcluster.getSums();
					double[] sumSquareds = subcluster.getSumSquareds();
					long nonMis_k = nonMissing[indexK];
					if (nonMis_k != 0) {
						double deltaK = settings.getConstantDeltaK();
						// Population variance from the running sums, e.g. values 1 and 3 give (10
						// - 16/2)/2 = 1; deltaK keeps the log finite when the variance is 0.
						e_m = ((sumSquareds[indexK] - sums[indexK]
								* sums[indexK] / nonMis_k) / nonMis_k);
						t1 += nonMis_k * Math.log(deltaK + e_m);
					}
				}
				// Penalty of 4 per subcluster, added even for subclusters whose feature is
				// entirely missing.
				res = t1 + 4 * subclusters.size();
			}else { //Categorical feature
				double t1 = 0; //Entropy
				int nbkInd = 0, catNonBegInd = numOfCont; //Begin index for k in NB
				// Sums the category counts of the categorical features before k to find where k's
				// block starts in the concatenated NB counts.
				for (int i = 0; i < indexK - catNonBegInd; i++) {
					nbkInd += varList.getVar(
							settings.getCatVarIndex()[i]).getEncoder().getNumOfCategories();
				}

				for (int i = 0; i < subclusters.size(); i++) {
					CFEntry subcluster = subclusters.get(i);
					long[] nonMissing = subcluster.getNonMissing();
					if (nonMissing[indexK] != 0) {
						int nbInd = nbkInd;
						int catInd = 0;
						double Ek = 0;
						// Walks exactly as many NB slots as k has categories, turning each count
						// into a proportion of the non-missing cases.
						while (catInd++ < varList.getVar(k).getEncoder().getNumOfCategories()) {
							double qHat = subclusters.get(i).getNB()[nbInd++]
									/ nonMissing[indexK];
							if (qHat > 0)
								Ek -= qHat * Math.log(qHat);
						}
						t1 += nonMissing[indexK] * Ek;
					}

				}

				// Twice the count-weighted entropy plus a penalty of 2 * (categories - 1) per
				// subcluster.
				res = 2 * t1 + 2 * subclusters.size() 
						* (varList.getVar(k).getEncoder().getNumOfCategories() - 1);
			}
			
		}
		
		return res;
	}

	@Override
	public double getOneClusterCI(List<CFEntry> clus, int cluInd, long allCaseNum) {
		double res = 0;
		
		for(int i=0; i<contVarIndex.length; i++){
			if(contVarDrop==null || contVarDrop.get(i)==false){
				res += getOneClusterCIFeatrueK(clus, cluInd, contVarIndex[i], i, allCaseNum);
				}
		}
		
		for(int i=0; i<catVarIndex.length;i++){
			if(catVarDrop==null || catVarDrop.get(i)==false){
				res += getOneClusterCIFeatrueK(clus, cluInd, catVarIndex[i], numOfCont+i, allCaseNum);
				}
		}
		return res;
	}
		
	@Override
	public double getOneClusterCIFeatrueK(List<CFEntry> clus, int cluInd, int k, int ind, long allCaseNum) {
		CFEntry clu = clus.get(cluInd);
		// Compares the chosen cluster with all the other clusters merged into one, so the score is
		// for a two-cluster split.
		CFEntry cluJC = getClusterJC(clus, cluInd);
		double res = 0;
		if (varList.getVar(k).isContinuous()) {
			double e_m = 0;
			// Starts from the penalty for two clusters (4 each); each side then adds n *
			// log(variance + deltaK) only if it has non-missing values.
			res = 8;
			//**************************** Cluster
			if (clu.getNonMissing()[ind] != 0) {
				e_m = ((clu.getSumSquareds()[ind] - clu.getSums()[ind]
						* clu.getSums()[ind] / clu.getNonMissing()[ind]) / clu
						.getNonMissing()[ind]);
				res += clu.getNonMissing()[ind] * Math.log(e_m + settings.getConstantDeltaK());
			}
			//**************************** Rest of cluster
			if (cluJC.getNonMissing()[ind] != 0) {
				e_m = ((cluJC.getSumSquareds()[ind] - cluJC.getSums()[ind]
						* cluJC.getSums()[ind] / cluJC.getNonMissing()[ind]) / cluJC
						.getNonMissing()[ind]);
				res += cluJC.getNonMissing()[ind] * Math.log(e_m + settings.getConstantDeltaK());
			}
			
		} else {
			double Ek = 0;
			double EkJC = 0;
			int nbStart = 0, nbEnd = 0;
			if (contVarIndex != null) {
				// catVarCntIndex holds cumulative category counts, so feature catInd owns NB slots
				// from the previous end up to its own end; e.g. counts 3 and 2 give ends 3 and 5,
				// and the second feature uses slots 3 and 4.
				int catInd = ind - contVarIndex.length;
				nbEnd = settings.getCatVarCntIndex()[catInd];
				if (catInd > 0) // start at the end of the previous categorical variable's range
					nbStart = settings.getCatVarCntIndex()[catInd - 1];
			} else {
				nbEnd = settings.getCatVarCntIndex()[ind];
			}
			
			// Penalty of 2 * (categories - 1) for each of the two clusters.
			res = 4 * (varList.getVar(k).getEncoder().getNumOfCategories() - 1);
			//************************************* Cluster
			if (clu.getNonMissing()[ind] != 0) {
				for (int j = nbStart; j < nbEnd; j++) {
					double qHat = clu.getNB()[j] / clu.getNonMissing()[ind];
					if (qHat > 0)
						Ek -= qHat * Math.log(qHat);
				}
				res += 2.0 * (clu.getNonMissing()[ind] * Ek);	
			}
			//************************************* Rest Cluster
			if (cluJC.getNonMissing()[ind] != 0) {
				for (int j = nbStart; j < nbEnd; j++) {
					double qHat = cluJC.getNB()[j] / cluJC.getNonMissing()[ind];
					if (qHat > 0)
						EkJC -= qHat * Math.log(qHat);
				}
				res +=  2.0 * (cluJC.getNonMissing()[ind] * EkJC);
			}
			
		}
		
		return res;
	}

	
	/**
	 * 
	 * 
	 * @param CFEntry clu: the cluster
	 * @param int k: features index
	 * @param int ind: position of the feature in the cluster statistics
	 * @param long allCaseNum: number of all cases taken for two step cluster
	 * 
	 * @return result value
	 * 
	 */
	@Override
	public double getOneCluCI0FeaK(CFEntry clu, int k, int ind, long allCaseNum){
		double res = 0;
		// One-cluster version of the same terms: if no value is present only the penalty of 4 is
		// returned.
		if (varList.getVar(k).isContinuous()) { // AIC
			if (clu.getNonMissing()[ind] == 0)
				res = 4;
			else {
				double e_m = ((clu.getSumSquareds()[ind] - clu.getSums()[ind]
						* clu.getSums()[ind] / clu.getNonMissing()[ind]) / clu
						.getNonMissing()[ind]);

				res = clu.getNonMissing()[ind] * Math.log(e_m + settings.getConstantDeltaK()) + 4;
				}
		} else { // categorical variable
			double Ek = 0;
			int nbStart = 0;
			int nbEnd = 0;
			if (contVarIndex != null) {
				int catInd = ind - contVarIndex.length;
				nbEnd = settings.getCatVarCntIndex()[catInd];
				if (catInd > 0) // start at the end of the previous categorical variable's range
					nbStart = settings.getCatVarCntIndex()[catInd - 1];
			} else {
				nbEnd = settings.getCatVarCntIndex()[ind];
			}

			// With no non-missing values the entropy term is skipped and only the 2 * (categories
			// - 1) penalty remains.
			if (clu.getNonMissing()[ind] == 0){
				res = 2 * (varList.getVar(k).getEncoder().getNumOfCategories() - 1);
			}else {
				for (int j = nbStart; j < nbEnd; j++) {
					double qHat = clu.getNB()[j] / clu.getNonMissing()[ind];
					if (qHat > 0)
						Ek -= qHat * Math.log(qHat);
				}

				res = 2 * (clu.getNonMissing()[ind] * Ek + varList.getVar(k).getEncoder()
						.getNumOfCategories() - 1);
			}
		}
		return res;
	}
	
	/**
	 * Calculate the sum of other clusters 
	 * 
	 * @param List<CFEntry> clus
	 * @param int cluInd, the selected cluster which would not be considered
	 * 
	 * @return CFEntry
	 */
	private CFEntry getClusterJC(List<CFEntry> clus, int cluInd) {
		// Builds an empty entry with the same feature layout, then merges a clone of every cluster
		// except cluInd into it.
		CFEntry res = new CFEntry(settings.getContVarIndex(), settings.getCatVarIndex(), 
				settings.getCatVarCntIndex());
		for (int i = 0; i < clus.size(); i++) {
			if (i != cluInd) {
				res.merge(clus.get(i).clone());
			}
		}
		return res;
	}

	
	
}
