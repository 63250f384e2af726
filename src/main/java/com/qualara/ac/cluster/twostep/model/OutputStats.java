/*
 * Holds the results of a finished two-step clustering model so that reporting code can read them
 * through getters. The constructor takes the counts of categorical and continuous fields from the
 * settings and builds the list of feature names. Most other values are filled in later through
 * setters that only store what they are given. setFinalClusters and setFinalOutliers also derive
 * values: the cluster and outlier counts and, for continuous fields, the per-cluster and pooled
 * variances. Reading a derived value before its setter has run gives null or zero.
 */
package com.qualara.ac.cluster.twostep.model;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OutputStats {
	VarList varList = null;
	TwoStepSettings settings = null;
	
	/**
	 * Counts come from the lengths of the settings' index arrays in the constructor and stay zero
	 * when the matching array is null.
	 */
	int numOfCats = 0;
	int numOfConts = 0;
	double modelGoodness = 0;
	
	double[] modelFieldImportance = null;
	double[] modelFieldWeight = null;
	List<double[]> inClusterFieldImportance = null;
	double outlierStrength = 0;
	/**
	 * Derived from the list size in setFinalClusters, while numOfActualOutliers below is only ever
	 * set by its own setter.
	 */
	int numOfClusters = 0;
	/**
	 * Derived from the list size in setFinalOutliers.
	 */
	int numOfOutliers = 0;
	int numOfActualOutliers = 0;
	int numOutlierClusters;
	
	List<CFEntry> finalClusters = null;
	double[] disThresholds = null;
	
	double modelCriterion = 0;
	double[] clusterCriterion = null;
	double[] clusterTightness = null;
	double[] clusterImportance = null;
	double[] clusterGoodness = null;
	int[] clusterTightnessRank = null;
	int[] clusterImportanceRank = null;
	int[] clusterGoodnessRank = null;
	List<double[]> contVarVariance = null; //for each continuous variable on each cluster
	/**
	 * Pooled variance of each continuous field over all final clusters merged together, using an n
	 * - 1 denominator; index i matches position i of the continuous index array.
	 */
	double[] wholeContVarVariance = null;
	
	List<OutlierStats> finalOutliers = null;
	int[] outlierSizeRank = null;
	int[] outlierStrenghRank = null;
	List<int[]> outlierGrouping = null;
	
	//min and max of continuous fields
	double[] contVarMin = null;
	/**
	 * Allocated as zero-filled arrays of length numOfConts only when the settings have a
	 * continuous index array; the setters replace the arrays outright.
	 */
	double[] contVarMax = null;
	
	//synopsis
	long totalCount = 0;
	long totalExcludedCount = 0;
	
	/**
	 * Continuous names come first and categorical names follow, so position i < numOfConts names
	 * continuous field i and position numOfConts + j names categorical field j.
	 */
	List<String> featureList = null;
	
	public OutputStats(VarList varList, TwoStepSettings settings){
		this.varList = varList;
		this.settings = settings;
		if (settings.getCatVarIndex() != null)
			numOfCats = settings.getCatVarIndex().length;
		if(settings.getContVarIndex() != null){
			numOfConts = settings.getContVarIndex().length;
			
			contVarMin = new double[numOfConts];
			contVarMax = new double[numOfConts];
		}
		
		//construct the featureList: continuous fields first, followed by categorical ones
		featureList = new ArrayList<String>();
		// Example: with 2 continuous and 3 categorical fields the list holds five names, and the
		// categorical ones sit at positions 2 to 4.
		for(int i  = 0;i < numOfConts; i++)
			featureList.add(varList.getVar(settings.getContVarIndex()[i]).getName());		
		for(int i  = 0; i < numOfCats; i++)
			featureList.add(varList.getVar(settings.getCatVarIndex()[i]).getName());
	}

	public TwoStepSettings getSettings() {
		return settings;
	}
	
	public double[] getContVarMin() {
		return contVarMin;
	}

	public void setContVarMin(double[] contVarMin) {
		this.contVarMin = contVarMin;
	}

	public double[] getContVarMax() {
		return contVarMax;
	}

	public void setContVarMax(double[] contVarMax) {
		this.contVarMax = contVarMax;
	}
	
	public double[] getModelFieldImportance() {
		return modelFieldImportance;
	}

	public void setModelFieldImportance(double[] modelFieldImportance) {
		this.modelFieldImportance = modelFieldImportance;
	}
	
	public double[] getModelFieldWeight() {
		return modelFieldWeight;
	}

	public void setModelFieldWeight(double[] modelFieldWeight) {
		this.modelFieldWeight = modelFieldWeight;
	}

	public List<double[]> getInClusterFieldImportance() {
		return inClusterFieldImportance;
	}

	public void setInClusterFieldImportance(List<double[]> inClusterFieldImportance) {
		this.inClusterFieldImportance = inClusterFieldImportance;
	}

	public double getOutlierStrength() {
		return outlierStrength;
	}

	public void setOutlierStrength(double outlierStrength) {
		this.outlierStrength = outlierStrength;
	}
		
	public int getNumOfCats() {
		return numOfCats;
	}

	public int getNumOfConts() {
		return numOfConts;
	}

	public double getModelGoodness() {
		return modelGoodness;
	}

	public void setModelGoodness(double modelGoodness) {
		this.modelGoodness = modelGoodness;
	}

	public double[] getClusterCriterion() {
		return clusterCriterion;
	}

	public void setClusterCriterion(double[] clusterCriterion) {
		this.clusterCriterion = clusterCriterion;
	}

	public int getNumOfClusters() {
		return numOfClusters;
	}

	public int getNumOfOutliers() {
		return numOfOutliers;
	}

	public List<CFEntry> getFinalClusters() {
		return finalClusters;
	}

	/**
	 * Passing null stores null but leaves the previous numOfClusters and variance arrays in place;
	 * a non-null list rebuilds them all.
	 */
	public void setFinalClusters(List<CFEntry> finalClusters) {
		this.finalClusters = finalClusters;
		if (finalClusters != null){
			numOfClusters = finalClusters.size();
			//initialize the cluster variances
			if(settings.getContVarIndex() != null){
				int numConts = settings.getContVarIndex().length;
				// Fresh containers on every call, so variances from an earlier list are discarded.
				contVarVariance = new ArrayList<double[]>();
				wholeContVarVariance = new double[numConts];
				CFEntry oneAll = null;
				for(CFEntry cluster : finalClusters){
					double[] clusterVariance = new double[numConts];
					for(int i = 0;i < numConts; i++){
						// A field with no non-missing values in a cluster keeps the 0 that the new
						// array starts with.
						if(cluster.getNonMissing()[i] != 0){
							// Population variance (sumSq - sum * sum / n) / n, with a negative
							// result clamped to 0; for values 1, 2, 3 the sums are 6 and 14,
							// giving (14 - 12) / 3 ≈ 0.667.
							if (cluster.getSumSquareds()[i] - cluster.getSums()[i]*cluster.getSums()[i]/cluster.getNonMissing()[i] < 0)
								clusterVariance[i] = 0D;
							else
								clusterVariance[i] = (cluster.getSumSquareds()[i] - cluster.getSums()[i]*cluster.getSums()[i]/cluster.getNonMissing()[i])/cluster.getNonMissing()[i];
						}
					}
					// One array is added per cluster in list order, so entry k belongs to cluster
					// k. oneAll then starts as a clone of the first cluster, and each later
					// cluster is merged in as a clone, so oneAll ends up holding the totals over
					// every cluster.
					contVarVariance.add(clusterVariance);
					
					//combine all clusters
					if(oneAll == null)
						oneAll = (CFEntry)cluster.clone();
					else
						oneAll.merge((CFEntry)cluster.clone());
				}
				// no clusters: nothing was combined
				if (oneAll != null) {
					// With an empty cluster list oneAll is null, and wholeContVarVariance stays
					// all zeros.
					for (int i = 0; i < numConts; i++) {
						// A field that is missing in every cluster also stays 0.
						if (oneAll.getNonMissing()[i] != 0) {
							// This is a sample variance, so n = 1 would divide by zero; 1 is used
							// instead. For pooled values 1, 2, 3, 4 the sums are 10 and 30, giving
							// (30 - 25) / 3 ≈ 1.667.
							if(oneAll.getNonMissing()[i] < 2)
								wholeContVarVariance[i] = 1D;
							else
								wholeContVarVariance[i] = (oneAll.getSumSquareds()[i] - oneAll.getSums()[i]* oneAll.getSums()[i]/oneAll.getNonMissing()[i])/(oneAll.getNonMissing()[i] -1);
		
							// Clamps a negative result to 0 so that callers never see a negative
							// variance.
							if(wholeContVarVariance[i] < 0)
								wholeContVarVariance[i] = 0D;
						}
					}
				}
			}
		}
	}
	
	public List<double[]> getContVarVariance() {
		return contVarVariance;
	}

	public double[] getWholeContVarVariance() {
		return wholeContVarVariance;
	}

	public List<OutlierStats> getFinalOutliers() {
		return finalOutliers;
	}

	/**
	 * A null list leaves numOfOutliers at its previous value.
	 */
	public void setFinalOutliers(List<OutlierStats> finalOutliers) {
		this.finalOutliers = finalOutliers;
		if (finalOutliers != null)
			numOfOutliers = finalOutliers.size();	
	}
	
	public double[] getDisThresholds() {
		return disThresholds;
	}

	public void setDisThresholds(double[] disThresholds) {
		this.disThresholds = disThresholds;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public long getTotalExcludedCount() {
		return totalExcludedCount;
	}

	public void setTotalExcludedCount(long totalExcludedCount) {
		this.totalExcludedCount = totalExcludedCount;
	}

	public double[] getClusterTightness() {
		return clusterTightness;
	}

	public void setClusterTightness(double[] clusterTightness) {
		this.clusterTightness = clusterTightness;
	}

	public double[] getClusterImportance() {
		return clusterImportance;
	}

	public void setClusterImportance(double[] clusterImportance) {
		this.clusterImportance = clusterImportance;
	}

	public double[] getClusterGoodness() {
		return clusterGoodness;
	}

	public void setClusterGoodness(double[] clusterGoodness) {
		this.clusterGoodness = clusterGoodness;
	}

	public int[] getClusterTightnessRank() {
		return clusterTightnessRank;
	}

	public void setClusterTightnessRank(int[] clusterTightnessRank) {
		this.clusterTightnessRank = clusterTightnessRank;
	}

	public int[] getClusterImportanceRank() {
		return clusterImportanceRank;
	}

	public void setClusterImportanceRank(int[] clusterImportanceRank) {
		this.clusterImportanceRank = clusterImportanceRank;
	}

	public int[] getClusterGoodnessRank() {
		return clusterGoodnessRank;
	}

	public void setClusterGoodnessRank(int[] clusterGoodnessRank) {
		this.clusterGoodnessRank = clusterGoodnessRank;
	}
	
	public int[] getOutlierStrenghRank() {
		return outlierStrenghRank;
	}

	public void setOutlierStrenghRank(int[] outlierStrenghRank) {
		this.outlierStrenghRank = outlierStrenghRank;
	}
	
	public int[] getOutlierSizeRank() {
		return outlierSizeRank;
	}

	public void setOutlierSizeRank(int[] outlierSizeRank) {
		this.outlierSizeRank = outlierSizeRank;
	}

	public List<int[]> getOutlierGrouping() {
		return outlierGrouping;
	}

	public void setOutlierGrouping(List<int[]> outlierGrouping) {
		this.outlierGrouping = outlierGrouping;
	}

	public double getModelCriterion() {
		return modelCriterion;
	}

	public void setModelCriterion(double modelCriterion) {
		this.modelCriterion = modelCriterion;
	}

	public List<String> getFeatureList() {
		return featureList;
	}
	
	/**
	 * Needs at least one outlier entry and an outlierStrength that MissingValue does not report as
	 * missing.
	 */
	public boolean hasOutliers(){
		return finalOutliers != null && finalOutliers.size() > 0 && ! MissingValue.isMissing(outlierStrength);
	}

	public int getNumOfActualOutliers() {
		return numOfActualOutliers;
	}

	public void setNumOfActualOutliers(int numOfActualOutliers) {
		this.numOfActualOutliers = numOfActualOutliers;
	}
	
	public int getNumOutlierClusters() {
		return numOutlierClusters;
	}

	public void setNumOutlierClusters(int numOutlierClusters) {
		this.numOutlierClusters = numOutlierClusters;
	}

	/**
	 * Returns null when the settings have no message service, so callers must check for null.
	 */
	public Set<LocMsg> getWarningMessages() {
		Set<LocMsg> ret = null;
		ACMessageService msgService = settings.getMsgService();
		if (msgService != null) {
			ret = msgService.getWarningMessages();
		}
		return ret;
	}

	public VarList getVarList() {
		return varList;
	}
}
