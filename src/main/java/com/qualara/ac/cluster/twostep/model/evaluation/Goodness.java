/*
 * Rates clustering quality as an average silhouette computed on sub-clusters instead of single
 * cases. Each inner list of sub4RegClusters holds the sub-cluster entries of one final cluster. A
 * sub-cluster's silhouette compares phi, its size-weighted mean distance to sibling sub-clusters,
 * with omega, its smallest size-weighted mean distance to any other cluster's sub-clusters. The
 * silhouettes are then averaged, weighted by sub-cluster size. Distances are measured between
 * single-case entries built from each sub-cluster's means and category proportions, using the
 * settings' metric or the one given to setDistance.
 */
package com.qualara.ac.cluster.twostep.model.evaluation;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;

import java.util.List;

public class Goodness {
	
	List<List<CFEntry>> sub4RegClusters = null; // first by cluster
	private TwoStepSettings settings;
	
	Distance distance = null;
	
	public Goodness(List<List<CFEntry>> sub4RegClusters,
			TwoStepSettings settings, VarList varList) {
		this.sub4RegClusters = sub4RegClusters;
		distance = settings.createDistance();
		this.settings = settings;
	}
	
	/**
	 * Replaces the metric created from the settings; it applies to every later goodness call.
	 */
	public void setDistance(Distance dist){
		this.distance = dist;
	}
	
	/**
	 * Example: sub-clusters of 30 and 10 cases with silhouettes 0.5 and -0.1 give (15-1)/40 =
	 * 0.35; with no cases at all the result is 0.
	 */
	public double computeGoodness(){
		double res = 0, sumNjSj = 0, sumNj = 0;
		boolean singleSubCluster = false;
		for(int i=0;i<sub4RegClusters.size();i++){
			List<CFEntry> clusters = sub4RegClusters.get(i);
			if(clusters.size() == 1) singleSubCluster = true;
			else singleSubCluster = false;
			for(int j=0; j<clusters.size(); j++){
				CFEntry entry = clusters.get(j);
				double Si = computeSilhouette(i, j, singleSubCluster);
				sumNjSj += entry.getN() * Si;
				sumNj += entry.getN();
			}
		}
		if(sumNj != 0)
			res = sumNjSj / sumNj;
		return res;
	}
	
	/**
	 * Same weighted average limited to cluster ind; an index outside the list returns 0.
	 */
	public double computeGoodness4OneCluster(int ind){
		double res = 0, sumNjSj = 0, sumNj = 0;
		boolean singleSubCluster = false;		
		if(ind >= 0 && ind < sub4RegClusters.size()){
			List<CFEntry> clusters = sub4RegClusters.get(ind);
			if(clusters.size() == 1) singleSubCluster = true;
			else singleSubCluster = false;
			for(int j=0; j<clusters.size(); j++){
				CFEntry entry = clusters.get(j);
				sumNjSj += entry.getN() * computeSilhouette(ind, j, singleSubCluster);
				sumNj += entry.getN();
			}
		}
		if(sumNj != 0)
			res = sumNjSj / sumNj;
		return res;
	}
	
	private double computeSilhouette(int regularPos, int subPos, boolean singleSubCluster) {
		double res = 0, phi = 0, omega;
		// A cluster with one sub-cluster has no siblings, so that entry's tightness from the
		// Distance object is used as phi.
		if(singleSubCluster){
			phi = distance.getTightness(sub4RegClusters.get(regularPos).get(subPos));
		}else
			phi = computePhi(regularPos, subPos);
		omega = computeOmega(regularPos, subPos);
		// Example: phi 2 and omega 6 give (6-2)/6 = 0.667, the reverse gives -0.667, and both 0
		// give 0.
		double lower = phi > omega ? phi : omega;
		if(lower != 0)
			res = (omega - phi)/lower;
		return res;
	}

	private double computePhi(int regularPos, int subPos) {
		double res = 0;
		List<CFEntry> clusters = sub4RegClusters.get(regularPos);
		CFEntry sub_i = clusters.get(subPos);
		double NplusD = 0;
		double Nsum = 0;
		for(int i=0;i<clusters.size();i++){
			if(i != subPos){
				CFEntry tmpEntry = clusters.get(i);
				NplusD += tmpEntry.getN() * computeDistance(sub_i, tmpEntry);
				Nsum += tmpEntry.getN();
			}
		}
		if(Nsum != 0)
			res = NplusD / Nsum;
		return res;
	}
	
	private double computeOmega(int regularPos, int subPos) {
		// Starts at Double.MAX_VALUE, so with only one cluster that value is returned unchanged.
		double res = Double.MAX_VALUE;
		List<CFEntry> clusters = sub4RegClusters.get(regularPos);
		CFEntry sub_i = clusters.get(subPos);
		double NplusD = 0;
		double Nsum = 0;
		double omega = 0;
		for(int i=0;i<sub4RegClusters.size();i++){
			if(i != regularPos){
				List<CFEntry> entries = sub4RegClusters.get(i);
				for(int j=0; j<entries.size(); j++){
					CFEntry tmpEntry = entries.get(j);
					NplusD += tmpEntry.getN() * computeDistance(sub_i, tmpEntry);
					Nsum += tmpEntry.getN();
				}
				// Each other cluster gets its own size-weighted mean distance, then the
				// accumulators are reset before the next cluster.
				omega = NplusD / Nsum;
				if(omega < res) res = omega;
				NplusD = 0;
				Nsum = 0;
			}
		}
		return res;
	}
	
	/**
	 * Both entries are reduced to mean-based single cases before the metric compares them.
	 */
	private double computeDistance(CFEntry i, CFEntry j) {
		int contNum = 0, catNum = 0;
		int[] catVarCount = null;
		if(settings.getContVarIndex() != null)
			contNum = settings.getContVarIndex().length;
		if(settings.getCatVarIndex() != null){
			catVarCount = settings.getCatVarCntIndex();
			catNum = catVarCount.length;
		}		
		return distance.getDistance(computeEvaEntry(i, contNum, catNum, catVarCount), 
				computeEvaEntry(j, contNum, catNum, catVarCount));
	}

	// builds a single-case entry holding the per-variable means of the given entry
	private CFEntry computeEvaEntry(CFEntry ent, int numCont, int numCat,
			int[] catVarCount) {
		final long[] nonMis = new long[numCont+numCat];
		for(int i=0;i<numCont+numCat;i++) nonMis[i] = 1;
		final double[] sum = new double[numCont];
		final double[] sumSq = new double[numCont];
		for(int i=0;i<numCont;i++){
			if(ent.getNonMissing()[i] > 0)
				sum[i] = ent.getSums()[i] / ent.getNonMissing()[i];
			sumSq[i] = sum[i] * sum[i];
		}
		int nbSize = 0;
		if(ent.getNB() != null)
			nbSize = ent.getNB().length;
		final double[] nbs = new double[nbSize];
		if(nbSize > 0){
			int countInd = 0;
			for(int i=0;i<nbSize;i++){
				// catVarCount holds cumulative category counts, so countInd moves on at each
				// boundary; with {3,5}, NB slots 0-2 belong to the first categorical feature and
				// 3-4 to the second, each divided by that feature's non-missing count to give a
				// proportion.
				if(i >= catVarCount[countInd])
					countInd++;
				if(ent.getNonMissing()[numCont+countInd] > 0)
					nbs[i] = ent.getNB()[i] / ent.getNonMissing()[numCont+countInd];
			}
		}
		
		// The anonymous subclass sets fields in an instance initializer: one case with every value
		// non-missing, sums equal to the means and sumSquareds equal to the squared means, so the
		// entry is a zero-spread point.
		return new CFEntry(){
			private static final long serialVersionUID = -4535880064237271376L;

			{
				nCases = 1;
				nonMissing = nonMis;
				sums = sum;
				sumSquareds = sumSq;
				nb = nbs;
			}
		};
	}
}
