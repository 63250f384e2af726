/*
 * Aligns cluster labels across several STCModel instances so that matching clusters get the same
 * label. The model with the most non-empty clusters becomes the template. Each other model goes
 * through adjustOne, which measures Euclidean distances between the betas of non-empty clusters
 * and pairs clusters greedily, smallest distance first. Conflicts are settled in addToValid using
 * cluster-centre distances and index tie-breaks. The pairs are then applied by swapping entries in
 * the int array returned by that model's getClusterLabel.
 */
package com.qualara.ac.stc.utils;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.base.STCModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adjust the beta, cluster label and the cluster center 
 * when the clustering label has Consistent Cluster Label Switching problem
 *
 */
public class ConsystencyModels {
	private STCModel[] models;
	
	public ConsystencyModels(STCModel[] models){
		this.models = models;
	}
	
	/**
	 * decide which model as the template &
	 * adjust the clustering order of the rest models
	 */
	public void adjustClusterLabel(){
		// With fewer than two models, no relabelling is done.
		if(models.length > 1){
			// A cluster counts as non-empty when its entry in getClusterCase is non-zero.
			int[] noEmptyClusterCount = new int[models.length];
			for (int i = 0; i < models.length; i++) {
				int count = getNoEmptyClusterCount(models[i].getClusterCase());
				noEmptyClusterCount[i] = count;
			}	
			int templateModelInd = 0;
			// The comparison is strict, so on a tie the earliest model wins; counts [2,3,3] pick
			// index 1.
			for(int i = 1;i < noEmptyClusterCount.length;i++){
				if(noEmptyClusterCount[templateModelInd] < noEmptyClusterCount[i]){
					templateModelInd = i;
				}
			}
			List<double[]> templateBetas = this.models[templateModelInd].getBeta();
			int[] templateClusteLabel = this.models[templateModelInd].getClusterLabel();
			List<STPoint> templateClusterCenter = this.models[templateModelInd].getClusterCenter();
			int[] templateCases = this.models[templateModelInd].getClusterCase();
			for (int k = 0; k < models.length; k++) {
				if(k != templateModelInd){
					adjustOne(templateBetas, templateClusteLabel, templateClusterCenter, templateCases, models[k]);
				}
			}
		}		
	}
	
	void adjustOne(List<double[]> tpBetas, int[] tpLabels, List<STPoint> tpCenter, int[] tpCases, STCModel model){
		List<double[]> adjBetas = model.getBeta();
		int[] adjLabels = model.getClusterLabel();
		List<STPoint> adjCenter = model.getClusterCenter();		
		int[] cases = model.getClusterCase();
		// Entries that involve an empty cluster on either side stay 0, and the search below skips
		// them through the case checks.
		double[][] distances = new double[tpBetas.size()][adjBetas.size()];
		for (int i = 0; i < tpBetas.size(); i++) {
			if(tpCases[i] > 0){				
				for (int j = 0; j < adjBetas.size(); j++) {
					if(cases[j] > 0){
						distances[i][j] = euclideanDistance(tpBetas.get(i), adjBetas.get(j));
					}													
				}	
			}			
		}		
		List<Tuple2<Integer, Integer>> finderResult = new ArrayList<Tuple2<Integer,Integer>>();
		// Each pass looks only at template clusters and model clusters that are not yet paired. It
		// collects every pair at the smallest beta distance, ties included, and offers them to
		// addToValid.
		while(true){
			// Starting at Double.MAX_VALUE lets the first eligible pair set this smallest
			// distance.
			double max = Double.MAX_VALUE;
			List<Tuple2<Integer, Integer>> temp = new ArrayList<Tuple2<Integer,Integer>>();
			boolean haveUpdate = false;
			for(int i = 0;i < tpBetas.size();i++){
				if(!isIn(finderResult, i, -1) && tpCases[i] != 0){
					for (int j = 0; j < adjBetas.size(); j++) {
						if(!isIn(finderResult, -1, j) && cases[j] != 0){
							if(max > distances[i][j]){
								max = distances[i][j];
								temp.clear();
								temp.add(new Tuple2<Integer, Integer>(i,j));
							} else if (max == distances[i][j]){
								temp.add(new Tuple2<Integer, Integer>(i,j));
							}
							haveUpdate = true;
						}						
					}
				}
			}
			// The loop stops once a pass finds no eligible pair to collect.
			if(temp.size() == 0 || !haveUpdate){
				break;
			}else {
				for (int i = 0; i < temp.size(); i++) {
					addToValid(finderResult, temp.get(i), tpCenter, adjCenter);
				}
			}
		}
		adjLabels(finderResult, adjLabels, tpLabels);
	}
	
	/**
	 * For each pair (t, m), the template label p = tpLabels[t] is located in the model's array and
	 * swapped into position m. For example, tpLabels [0,1,2], pair (0,2) and adjLabels [0,1,2]
	 * give [2,1,0], so adjLabels[2] becomes 0.
	 */
	private void adjLabels(List<Tuple2<Integer, Integer>> changeResult, int[] adjLabels, int[] tpLabels){
		for (int i = 0; i < changeResult.size(); i++) {
			Tuple2<Integer, Integer> res = changeResult.get(i);
			int p = tpLabels[res.first];
			int j = 0;
			for(j = 0;j < adjLabels.length;j++){
				if(adjLabels[j] == p)
					break;
			}
			int temp = adjLabels[j];
			adjLabels[j] = adjLabels[res.second];
			adjLabels[res.second] = temp;
		}
	}
	
	/**
	 * A pair that shares neither index with an accepted pair is simply added. Otherwise F is the
	 * accepted pair with the same template index and S is the one with the same model index. The
	 * new pair replaces them when its cluster-centre distance is strictly smaller. It returns true
	 * only when the pair was added.
	 */
	boolean addToValid(List<Tuple2<Integer, Integer>> validResult, Tuple2<Integer, Integer> pair, List<STPoint> tpCenter, List<STPoint> center){
		boolean ret = false;
		if(isIn(validResult, pair.first, pair.second)){
			Tuple2<Integer, Integer> confilictF = null;
			Tuple2<Integer, Integer> confilictS = null;
			for (int i = 0; i < validResult.size(); i++) {
				if(validResult.get(i).first == pair.first){
					confilictF = validResult.get(i);
				} else if (validResult.get(i).second == pair.second){
					confilictS = validResult.get(i);
				}					
			}
			double distPair = tpCenter.get(pair.first).distance(center.get(pair.second));
			double distF = Double.NaN;
			double distS = Double.NaN;
			if(confilictF != null){
				distF = tpCenter.get(confilictF.first).distance(center.get(confilictF.second));
			}
			if(confilictS != null){
				distS = tpCenter.get(confilictS.first).distance(center.get(confilictS.second));
			}
			// When both conflicts exist, the pair must beat each one. A tie with F is won only by
			// a smaller model index, and a tie with S only by a smaller template index.
			if(confilictF != null && confilictS != null){
				if(distPair < distF && distPair < distS){
					validResult.remove(confilictF);
					validResult.remove(confilictS);
					validResult.add(pair);
					ret = true;
				} else if(distPair == distF){
					if(pair.second < confilictF.second){
						if(distPair < distS){
							validResult.remove(confilictF);
							validResult.remove(confilictS);
							validResult.add(pair);
							ret = true;
						} else if(distPair == distS){
							if(pair.first < confilictS.first){
								validResult.remove(confilictF);
								validResult.remove(confilictS);
								validResult.add(pair);
								ret = true;
							}
						}
					}											
				} else if (distPair == distS){
					if(pair.first < confilictS.first){
						if(distPair < distF){
							validResult.remove(confilictF);
							validResult.remove(confilictS);
							validResult.add(pair);
							ret = true;
						} else if(distPair == distF){
							if(pair.second < confilictF.second){
								validResult.remove(confilictF);
								validResult.remove(confilictS);
								validResult.add(pair);
								ret = true;
							}
						}
					}
				}
			} else if(confilictF == null){
				if(distPair < distS){
					validResult.remove(confilictS);
					validResult.add(pair);
					ret = true;
				}else if(distPair == distS){
					if(pair.first < confilictS.first){
						validResult.remove(confilictS);
						validResult.add(pair);
						ret = true;
					}
				}
			} else {
				if(distPair < distF){
					validResult.remove(confilictF);
					validResult.add(pair);
					ret = true;
				}else if(distPair == distF){
					if(pair.second < confilictF.second){
						validResult.remove(confilictF);
						validResult.add(pair);
						ret = true;
					}
				}
			}
		} else {
			ret = true;
			validResult.add(pair);
		}
		return ret;
	}
	
	/**
	 * Indices are never -1, so passing -1 for one side limits the check to the other side.
	 */
	private boolean isIn(List<Tuple2<Integer, Integer>> finderResult, int i, int j){
		for (int t = 0; t < finderResult.size(); t++) {
			Tuple2<Integer, Integer> one = finderResult.get(t);
			if(one.first == i || one.second == j)
				return true;
		}
		return false;
	}
	
	/**
	 * Returns NaN for null or unequal-length arrays. NaN fails both comparisons in adjustOne, so
	 * such a pair is never collected. For example, [0,0] and [3,4] give 5.
	 */
	private double euclideanDistance(double[] alpha, double[] beta){
		double ret = Double.NaN;
		if(alpha != null && beta != null && alpha.length == beta.length){
			ret = 0;
			for(int i = 0;i < alpha.length;i++){
				ret += Math.pow(alpha[i] - beta[i], 2);
			}
			ret = Math.sqrt(ret);	
		}		
		return ret;	
	}
	
	private int getNoEmptyClusterCount(int[] clusterCases){
		int ret = 0;
		for(int i = 0;i < clusterCases.length;i++){
			if(clusterCases[i] != 0){
				ret++;
			}
		}
		return ret;
	}
}
