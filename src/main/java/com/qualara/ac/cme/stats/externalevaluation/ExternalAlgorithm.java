package com.qualara.ac.cme.stats.externalevaluation;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneClusterResult;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneModelResult;
import com.qualara.ac.cme.output.OneClusterOutputStats;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Computes purity, NMI, Rand index and F-measure between the cluster assignment and each
 * evaluation field, for the whole model and per cluster. Each result array has one slot per
 * evaluation field: categorical fields first, then continuous fields, in the order returned by
 * getCatFrequencies.
 */
public class ExternalAlgorithm {
	/* The settings of the clustering. */
	private Settings settings = null;

	/* The count indices of the evaluation variables. */
	private int[] newCatEvaCntIndex = null;

	/* The summary statistics value of External Evaluate for the whole model. */
	/* 1-d has the same number as evaluation variables including categorical and continuous. */
	private double[] purity = null;
	private double[] NMI = null;
	private double[] RI = null;
	private double[] FMeasure = null;

	/**
	 * Constructor of ExternalAlgorithm
	 * @param settings settings of the clustering
	 * @param newCatEvaCntIndex count indices after transform cont into cat
	 */
	public ExternalAlgorithm(Settings settings, int[] newCatEvaCntIndex) {
		this.settings = settings;
		this.newCatEvaCntIndex = newCatEvaCntIndex;
	}

	/**
	 * Entrance function. Compute external evaluation results including
	 * external evaluation statistics for the whole model, and the same
	 * statistics for every cluster.
	 * @param oneModelOut external evaluation stats for each cluster
	 * @param clusterOutputs output stats of each cluster, receiving the per-cluster statistics
	 */
	public void compute(ExterEvalDSIIOneModelResult oneModelOut, Map<Integer, OneClusterOutputStats> clusterOutputs) {

		/* Special case: If there is only one cluster. */
		if (oneModelOut.getResOneModel().size() == 1) {
			computeOneClusterExternalEvaluation(
					oneModelOut, clusterOutputs);
			return;
		}

		/* Get merged all clusters entry on categorical input attributes. */
		CFEntry clusterEntry = CMEUtils.getAllMergedEntry(oneModelOut);

		/* Get merged all clusters entry on evaluation continuous variables. */
		CFEntry evaEntry = getAllEvaEntry(oneModelOut);

		/* Get count index for categorical variables. */
		int[] catVarCntIndex = getCatVarCntInx();

		/* Get evaluation categorical field index. */
		int[] evaCatIndex = settings.getEvaluationCatIndex();

		/* Get the number of evaluation fields. */
		int numOfEvalFileds = getNumOfEvalFields();

		/* Get the summary statistics for purity. */
		double[] sumMax = ArrayUtils.newArray(0d, numOfEvalFileds);
		double[] IYX = ArrayUtils.newArray(0d, numOfEvalFileds);
		double HY = 0;

		/* Info entropy of variables. */
		double[] HX = getHX(clusterEntry, evaEntry, evaCatIndex, catVarCntIndex, newCatEvaCntIndex);

		/* Get the TP+FP+FN+TN of all data. */
		long N = clusterEntry.getN();
		// All pairs of records, C(N,2). For example, N = 5 gives 10 pairs. This is the denominator
		// of every Rand index computed here.
		double TPFPFNTN = computeNumOfCombine(N, 2l);

		/* Get the TP+FP of all data. */
		double[] TPAndFPs = ArrayUtils.newArray(0d, numOfEvalFileds);
		/* Get the TP of all data. */
		double[] TPs = ArrayUtils.newArray(0d, numOfEvalFileds);
		/* Get the TP+FN of all data. */
		double[] TPAndFNs = getTPAndFPs(clusterEntry, evaEntry, evaCatIndex, catVarCntIndex, newCatEvaCntIndex);

		/* Get all clusters Ids sort by asc. */
		List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
		// Sorting makes the cluster order fixed, so each cluster's statistics and the merged
		// "other clusters" entry are built in the same order on every run.
		Collections.sort(keys);

		for (int i = 0; i < keys.size(); i++) {
			ExterEvalDSIIOneClusterResult oneClu = oneModelOut.getResOneModel().get(keys.get(i));
			OneClusterOutputStats clusterOutput = clusterOutputs.get(keys.get(i));
			
			/* Statistics for this cluster. */
			double[] purityCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			double[] NMICs = ArrayUtils.newArray(0d, numOfEvalFileds);
			double[] RIndexCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			double[] FMeasureCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			
			int iPos = 0; /* position of the current evaluation field. */
			
			/* Get CFEntry of this cluster. */
			CFEntry thisClusterEntry = oneClu.getEntry();
			// Adds the share of this cluster to the cluster-assignment entropy H(Y). computeHYC
			// returns p*ln(p), which is never positive, so subtracting it adds entropy.
			HY -= computeHYC(thisClusterEntry.getN(), clusterEntry.getN());
			
			/* Mutual info. */
			double[] IYXC = ArrayUtils.newArray(0d, numOfEvalFileds);
			double HYC = 0;
			/* Get the TP of this cluster. */
			double[] TPsC = ArrayUtils.newArray(0d, numOfEvalFileds);
			
			// Each cluster is scored as a two-way split: this cluster against all other clusters
			// merged into one. The model-wide sums (IYX, TPs, TPAndFPs, sumMax) only take this
			// cluster's own part, so over the loop they add up across all clusters.
			if (null != evaCatIndex && null != catVarCntIndex && null != thisClusterEntry){
				/* Get CFEntry of other cluster. */
				CFEntry otherClusterEntry = null;
				for (int j = 0; j < keys.size(); j++) {
					if (i != j) {
						ExterEvalDSIIOneClusterResult tempOneClu = oneModelOut.getResOneModel().get(keys.get(j));
						if (null == otherClusterEntry) {
							// Merging happens into a clone, so the first other cluster's own entry
							// is not used as the merge target.
							otherClusterEntry = tempOneClu.getEntry().clone();
						} else {
							otherClusterEntry.merge(tempOneClu.getEntry());
						}
					}
				}

				/* Get the count for this and other cluster on categorical evaluation variables. */
				List<int[]> cntOfThisCluster = CMEUtils.getCatFrequencies(catVarCntIndex, thisClusterEntry.getNB());
				List<int[]> cntOfOtherCluster = CMEUtils.getCatFrequencies(catVarCntIndex, otherClusterEntry.getNB());
				List<int[]> cntOfX = CMEUtils.getCatFrequencies(catVarCntIndex, clusterEntry.getNB());
				N = thisClusterEntry.getN() + otherClusterEntry.getN();

				if (cntOfThisCluster.size() == cntOfOtherCluster.size()
				&& cntOfThisCluster.size() >= evaCatIndex.length) {
					// Categorical evaluation fields are taken as the last evaCatIndex.length
					// entries of the frequency list. getHX and getTPAndFPs use the same offset, so
					// slot iPos stays aligned across the three.
					int startIndex = cntOfThisCluster.size() - evaCatIndex.length;
					for (int j = startIndex; j < cntOfThisCluster.size(); j++){
						int[] thisCnt = cntOfThisCluster.get(j);
						int[] otherCnt = cntOfOtherCluster.get(j);
						long N4ThisVar = N;
						
						/* Compute the purity value for this field. */
						purityCs[iPos] = computePurity(thisCnt, otherCnt, N4ThisVar);
						// sumMax adds this cluster's majority count per field. Dividing it by N
						// after the loop gives the model purity.
						sumMax[iPos] += getMaxNum(thisCnt);
						
						/* Compute the IYX value for this variable. */
						int[] cntOfXL = cntOfX.get(j);
						// Category j2 must be at the same position in thisCnt and cntOfXL. The
						// loop reads cntOfXL by the index of thisCnt.
						for (int j2 = 0; j2 < thisCnt.length; j2++){
							double tempIYX = computeIYX(thisCnt[j2], thisClusterEntry.getN(), cntOfXL[j2], N4ThisVar);
							IYX[iPos] += tempIYX;
							IYXC[iPos] += tempIYX;
							
							IYXC[iPos] += computeIYX(otherCnt[j2], otherClusterEntry.getN(), cntOfXL[j2], N4ThisVar);
							
							// Pairs inside this cluster that also share category j2. These are the
							// true positives for this field.
							double tempFJLS = computeNumOfCombine(thisCnt[j2], 2L);
							TPs[iPos] += tempFJLS;
							TPsC[iPos] += tempFJLS;
							
							TPsC[iPos] += computeNumOfCombine(otherCnt[j2], 2L);
						}
						/* Entropy of the split into this cluster and the others. */
						HYC = -computeHYC(thisClusterEntry.getN(), clusterEntry.getN());
						HYC -= computeHYC(otherClusterEntry.getN(), clusterEntry.getN());
						
						/* Compute NMI for this cluster. */
						NMICs[iPos] = IYXC[iPos] * 2 / (HYC + HX[iPos]);
						
						/** Compute RI for this cluster. */
						TPAndFPs[iPos] += computeNumOfCombine(thisClusterEntry.getN(), 2L);
						double TPAndFPsC = 0;
						TPAndFPsC += computeNumOfCombine(thisClusterEntry.getN(), 2L);
						TPAndFPsC += computeNumOfCombine(otherClusterEntry.getN(), 2L);
						// TPAndFPsC counts pairs that fall in the same part of the two-way split.
						// TPAndFNs counts pairs sharing a category over all data.
						RIndexCs[iPos] = computeRIndex(TPAndFPsC, TPsC[iPos], TPAndFNs[iPos], TPFPFNTN);
						
						/** Compute F Measure for this cluster. */
						FMeasureCs[iPos] = computeFMeasure(TPAndFPsC, TPsC[iPos], TPAndFNs[iPos], settings.getFmeasure_beta());
						iPos++;
					}
				}
			}

			// Same steps as above for continuous evaluation fields, using the categorized counts
			// from newCatEvaCntIndex. iPos carries on after the categorical fields.
			if (null != newCatEvaCntIndex && null != oneClu.getEntry4ContEvals()) {
				CFEntry thisEvaEntry = oneClu.getEntry4ContEvals();
				/* Get CFEntry of other cluster. */
				CFEntry othersClusterEntry = null;
				for (int j = 0; j < keys.size(); j++) {
					if (i != j) {
						ExterEvalDSIIOneClusterResult tempOneClu = oneModelOut.getResOneModel().get(keys.get(j));
						if (null == othersClusterEntry) {
							othersClusterEntry = tempOneClu.getEntry4ContEvals().clone();
						} else {
							othersClusterEntry.merge(tempOneClu.getEntry4ContEvals());
						}
					}
				}

				/* Get the count for this and other cluster on categorical evaluation variables. */
				List<int[]> cntOfThisCluster = CMEUtils.getCatFrequencies(newCatEvaCntIndex, thisEvaEntry.getNB());
				List<int[]> cntOfOtherCluster = CMEUtils.getCatFrequencies(newCatEvaCntIndex, othersClusterEntry.getNB());
				List<int[]> cntOfX = CMEUtils.getCatFrequencies(newCatEvaCntIndex, evaEntry.getNB());
				N = thisEvaEntry.getN() + othersClusterEntry.getN();

				// Every frequency entry is used here, starting at 0. There is no tail offset like
				// the one used for categorical fields.
				if (cntOfThisCluster.size() == cntOfOtherCluster.size()){
					int startIndex = 0;
					for (int j = startIndex; j < cntOfThisCluster.size(); j++){
						int[] thisCnt = cntOfThisCluster.get(j);
						int[] otherCnt = cntOfOtherCluster.get(j);
						long N4ThisVar = N;

						/* Compute the purity value for this field. */
						purityCs[iPos] = computePurity(thisCnt, otherCnt, N4ThisVar);
						sumMax[iPos] += getMaxNum(thisCnt);

						/* Compute the IYX value for this variable. */
						int[] cntOfXL = cntOfX.get(j);
						for (int j2 = 0; j2 < thisCnt.length; j2++){
							double tempIYX = computeIYX(thisCnt[j2], thisEvaEntry.getN(), cntOfXL[j2], N4ThisVar);
							IYX[iPos] += tempIYX;
							IYXC[iPos] += tempIYX;

							IYXC[iPos] += computeIYX(otherCnt[j2], othersClusterEntry.getN(), cntOfXL[j2], N4ThisVar);

							double tempFJLS = computeNumOfCombine(thisCnt[j2], 2L);
							TPs[iPos] += tempFJLS;
							TPsC[iPos] += tempFJLS;

							TPsC[iPos] += computeNumOfCombine(otherCnt[j2], 2L);
						}
						/* Entropy of the split into this cluster and the others. */
						HYC = -computeHYC(thisEvaEntry.getN(), clusterEntry.getN());
						HYC -= computeHYC(othersClusterEntry.getN(), clusterEntry.getN());

						/* Compute NMI for this cluster. */
						NMICs[iPos] = IYXC[iPos] * 2 / (HYC + HX[iPos]);

						/** Compute RI for this cluster. */
						TPAndFPs[iPos] += computeNumOfCombine(thisClusterEntry.getN(), 2L);
						double TPAndFPsC = 0;
						TPAndFPsC += computeNumOfCombine(thisClusterEntry.getN(), 2L);
						TPAndFPsC += computeNumOfCombine(othersClusterEntry.getN(), 2L);
						RIndexCs[iPos] = computeRIndex(TPAndFPsC, TPsC[iPos], TPAndFNs[iPos], TPFPFNTN);
						
						/** Compute F Measure for this cluster. */
						FMeasureCs[iPos] = computeFMeasure(TPAndFPsC, TPsC[iPos], TPAndFNs[iPos], settings.getFmeasure_beta());
						iPos++;
					}	
				}
			}
			clusterOutput.setPurity(purityCs);
			clusterOutput.setNMI(NMICs);
			clusterOutput.setRI(RIndexCs);
			clusterOutput.setFMeasure(FMeasureCs);
		}

		// Divides by N as it stands after the loop.
		purity = ArrayUtils.div(sumMax, N);

		NMI = new double[HX.length];
		for (int i = 0; i < HX.length; i++){
			// NMI per field uses H(Y) built up over every cluster. If the sum of entropies is
			// zero, the result is NaN or infinite.
			NMI[i] = IYX[i] * 2 / (HY + HX[i]);
		}

		RI = new double[TPs.length];
		for (int i = 0; i < TPs.length; i++){
			RI[i] = computeRIndex(TPAndFPs[i], TPs[i], TPAndFNs[i], TPFPFNTN);
		}

		/** Compute F Measure for the whole model. */
		FMeasure = new double[TPs.length];
		for(int i = 0;i < TPs.length;i++){
			FMeasure[i] = computeFMeasure(TPAndFPs[i], TPs[i], TPAndFNs[i], settings.getFmeasure_beta());
		}
	}

	/**
	 * Compute the purity value on one evaluation variable.
	 * @param cntOfThisCluster4OneVar counts of this cluster on each different category
	 * @param cntOfOtherCluster4OneVar counts of all other clusters on each different category
	 * @param N number of all data on one evaluation variable
	 * @return the purity value
	 */
	private double computePurity(int[] cntOfThisCluster4OneVar,
			int[] cntOfOtherCluster4OneVar,
			long N) {
		// The result stays NaN when either count array is null or empty, or when the two arrays
		// differ in length.
		double purity = Double.NaN;
		int maxC1 = 0;
		int maxC2 = 0;
		if (null != cntOfThisCluster4OneVar
				&& null != cntOfOtherCluster4OneVar
				&& cntOfThisCluster4OneVar.length > 0 
				&& cntOfThisCluster4OneVar.length == cntOfOtherCluster4OneVar.length) {
			maxC1 = getMaxNum(cntOfThisCluster4OneVar);
			maxC2 = getMaxNum(cntOfOtherCluster4OneVar);
			// This is the majority count of this cluster plus the majority count of the others,
			// over N. For example, (30 + 50) / 100 = 0.8.
			purity = (double) (maxC1 + maxC2) / N;
		}
		return purity;
	}

	/**
	 * Get merged all clusters entry on evaluation continuous variables.
	 * @param oneModelOut external evaluation stats for each cluster
	 * @return merged all clusters entry on evaluation continuous variables
	 */
	private CFEntry getAllEvaEntry(ExterEvalDSIIOneModelResult oneModelOut) {

		// Continuous evaluation entries from all clusters are merged in ascending key order.
		// Clusters without such an entry are skipped. The result is null when no cluster has one.
		List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
		Collections.sort(keys);
		CFEntry evaEntry = null;

		for (int i = 0; i < keys.size(); i++) {
			ExterEvalDSIIOneClusterResult oneClu = oneModelOut.getResOneModel().get(keys.get(i));
			if (null != oneClu.getEntry4ContEvals()) {
				if (null == evaEntry) {
					evaEntry = oneClu.getEntry4ContEvals().clone();
				} else {
					evaEntry.merge(oneClu.getEntry4ContEvals());
				}
			}
		}
		return evaEntry;
	}

	/**
	 * Get the entropy of each evaluation variable.
	 * @param clusterEntry CFEntry merged from all clusters on categorical attributes
	 * @param evaEntry CFEntry merged from all clusters on evaluation variables
	 * @param evaCatIndex the evaluation categorical variable indices
	 * @param catVarCntIndex the index for attributes in CFEntry's nb
	 * @param newCatEvaCntIndex the index for attributes in CFEntry's nb
	 * @return entropy of each evaluation variable
	 */
	private double[] getHX(CFEntry clusterEntry, CFEntry evaEntry, int[] evaCatIndex, int[] catVarCntIndex, int[] newCatEvaCntIndex) {
		// Entropy H(X) = -sum p*ln(p) per evaluation field. Categories with a zero count are
		// skipped, since they add nothing and ln(0) is undefined. For example, counts 5 and 5 give
		// ln 2, about 0.693.
		double[] HX = ArrayUtils.newArray(0d, getNumOfEvalFields());
		int iPos = 0;
		if (null != evaCatIndex
		&& null != catVarCntIndex
		&& null != clusterEntry) {
			List<int[]> cntOfX = CMEUtils
					.getCatFrequencies(catVarCntIndex, clusterEntry.getNB());
			// Uses the same tail offset as compute, so HX[iPos] matches the per-field slots there.
			int startIndex = cntOfX.size() - evaCatIndex.length;
			for (int j = startIndex; j < cntOfX.size(); j++) {
				int[] cntOfXL = cntOfX.get(j);
				for (int j2 = 0; j2 < cntOfXL.length; j2++) {
					if (cntOfXL[j2] > 0) {
						double phaDevN = (double) cntOfXL[j2] / clusterEntry.getN();
						HX[iPos] -= phaDevN * Math.log(phaDevN);
					}
				}
				iPos++;
			}
		}

		if (null != evaEntry
				&& null != newCatEvaCntIndex) {
			List<int[]> cntOfX = CMEUtils
					.getCatFrequencies(newCatEvaCntIndex, evaEntry.getNB());
			for (int j = 0; j < cntOfX.size(); j++) {
				int[] cntOfXL = cntOfX.get(j);
				for (int j2 = 0; j2 < cntOfXL.length; j2++) {
					if (cntOfXL[j2] > 0) {
						double phaDevN = (double) cntOfXL[j2] / evaEntry.getN();
						HX[iPos] -= phaDevN * Math.log(phaDevN);
					}
				}
				iPos++;
			}
		}
		return HX;
	}

	/**
	 * Get TP+FN count.
	 * @param clusterEntry CFEntry merged from all clusters 
	 * on categorical attributes
	 * @param evaEntry CFEntry merged from all clusters on 
	 * evaluation continuous variables
	 * @param evaCatIndex the evaluation categorical variable indices
	 * @param catVarCntIndex the index for attributes in CFEntry's nb
	 * @param newCatEvaCntIndex the index for attributes in CFEntry's nb
	 * @return TP+FN count
	 */
	private double[] getTPAndFPs(CFEntry clusterEntry, CFEntry evaEntry,
			int[] evaCatIndex, int[] catVarCntIndex, int[] newCatEvaCntIndex) {
		// Returns TP+FN per field: the number of pairs sharing a category, sum of C(n_l,2). For
		// example, counts 3 and 2 give 3 + 1 = 4. The slot layout matches getHX.
		double[] TPAndFNs = ArrayUtils.newArray(0d, getNumOfEvalFields());
		int iPos = 0;
		if (null != evaCatIndex && null != catVarCntIndex && null != clusterEntry) {
			List<int[]> cntOfX = CMEUtils.getCatFrequencies(catVarCntIndex, clusterEntry.getNB());
			int startIndex = cntOfX.size() - evaCatIndex.length;
			for (int j = startIndex; j < cntOfX.size(); j++) {
				int[] cntOfXL = cntOfX.get(j);
				for (int j2 = 0; j2 < cntOfXL.length; j2++) {
					if (cntOfXL[j2] > 0) {
						TPAndFNs[iPos] += computeNumOfCombine(cntOfXL[j2], 2L);
					}
				}
				iPos++;
			}
		}
		
		if (null != evaEntry
				&& null != newCatEvaCntIndex) {
			List<int[]> cntOfX = CMEUtils
					.getCatFrequencies(newCatEvaCntIndex, evaEntry.getNB());
			for (int j = 0; j < cntOfX.size(); j++) {
				int[] cntOfXL = cntOfX.get(j);
				for (int j2 = 0; j2 < cntOfXL.length; j2++) {
					if (cntOfXL[j2] > 0) {
						TPAndFNs[iPos] += computeNumOfCombine(cntOfXL[j2], 2L);
					}
				}
				iPos++;
			}
		}
		return TPAndFNs;
	}

	/**
	 * Get the number of all evaluation fields.
	 * @return number of all evaluation fields
	 */
	private int getNumOfEvalFields() {
		// A null index array counts as zero fields.
		int[] evaCatIndex = settings.getEvaluationCatIndex();
		int[] evaContIndex = settings.getEvaluationContIndex();
		int numOfEvalFileds = 0;
		if (null != evaCatIndex) {
			numOfEvalFileds += evaCatIndex.length;
		}
		if (null != evaContIndex) {
			numOfEvalFileds += evaContIndex.length;
		}
		return numOfEvalFileds;
	}

	/**
	 * Compute the mutual info of one cluster and one different evaluation category.
	 * @param numOmgJAndPhiL num of one cluster and one different evaluation category
	 * @param numOmgJ num of one cluster
	 * @param phiL num of one evaluation category
	 * @param N num of all data
	 * @return mutual info of one cluster and one different evaluation category
	 */
	private double computeIYX(long numOmgJAndPhiL, long numOmgJ, long phiL, long N) {
		double result = 0d;
		// Any zero count makes the term 0 rather than NaN or infinite.
		if (numOmgJAndPhiL > 0 && numOmgJ > 0 && phiL > 0 && N > 0) {
			// One mutual-information term: (n_jl/N) * ln(n_jl*N / (n_j*n_l)), in natural log. For
			// example, n_jl = 5, n_j = 5, n_l = 5, N = 10 gives 0.5 * ln 2.
			result = (double) numOmgJAndPhiL / N *
					Math.log((double) numOmgJAndPhiL * N / (numOmgJ * phiL));
		}
		return result;
	}

	/**
	 * Compute the entropy of one cluster.
	 * @param numOmgJ number of one cluster
	 * @param N number of all data
	 * @return entropy of one cluster
	 */
	private double computeHYC(long numOmgJ, long N) {
		double HYC = 0;
		// Returns p*ln(p), which is 0 or negative. Callers negate it to get entropy. A zero count
		// or zero total gives 0.
		if (numOmgJ > 0 && N > 0 ) {
			double omgDivN = (double) numOmgJ / N;
			HYC = omgDivN * Math.log(omgDivN);
		}
		return HYC;
	}

	/**
	 * Get count index for categorical variables,
	 * taken from the first model setting.
	 * @return count index for categorical variables
	 */
	private int[] getCatVarCntInx() {
		List<OneModelFieldIndex> modelFields = settings.getModelSetting();
		int[] catVarCntIndex = null;
		if (null != modelFields
				&& modelFields.size() > 0) {
			// Only the first model setting's categorical count index is used. The result is null
			// when there is no model setting.
			catVarCntIndex = modelFields.get(0).getCatVarCntIndex();
		}
		return catVarCntIndex;
	}

	/**
	 * Get the purity value.
	 * @return the purity value
	 */
	public double[] getPurity() {
		return purity;
	}

	/**
	 * Get the NMI value.
	 * @return the NMI value
	 */
	public double[] getNMI() {
		return NMI;
	}

	/**
	 * Get the RI value.
	 * @return the RI value
	 */
	public double[] getRI() {
		return RI;
	}

	/**
	 * Get the F Measure value.
	 * @return the F Measure value
	 */
	public double[] getFMeasure() {
		return FMeasure;
	}

	/** 
	 * Compute combine number.
	 * @param m number of elements
	 * @param n number of elements chosen
	 * @return combine number
	 */
	private double computeNumOfCombine(long m, long n) {
		// Returns 0 when fewer than n elements exist. For example, C(1,2) = 0, so a one-record
		// category adds no pairs.
		if (m < n || m < 0 || n < 0) {
			return 0d;
		}
		// Uses the smaller of n and m-n, so the loop runs at most n times.
		n = n < m - n ? n : m - n;
		long result = 1;
		for (int i = 1; i <= n; i++) {
			// Multiplying before dividing keeps each step exact. After step i the value is
			// C(m0,i), a whole number. For example, C(5,2): 1*5/1 = 5, then 5*4/2 = 10.
			result = result * m-- / i;
			}
		return result;
	}

	/**
	 * Compute RI Index.
	 * @param TPAndFP TP+FP count
	 * @param TP TP count
	 * @param TPAndFN TP+FN count
	 * @param TPFPFNTN TP+FP+FN+TN count
	 * @return RI Index
	 */
	private double computeRIndex(double TPAndFP, double TP, double TPAndFN, double TPFPFNTN) {
		// Rand index = (TP+TN)/total, where TN = total - (TP+FP) - (TP+FN) + TP. For example,
		// total 10, TP 2, TP+FP 4, TP+FN 3 gives (10 + 4 - 4 - 3)/10 = 0.7.
		return (TPFPFNTN + 2 * TP - TPAndFP - TPAndFN) / TPFPFNTN;
	}

	/**
	 * Compute F Measure.
	 * @param TPAndFP TP+FP count
	 * @param TP TP count
	 * @param TPAndFN TP+FN count
	 * @param beta F-measure values coefficient
	 * @return F Measure
	 */
	private double computeFMeasure(double TPAndFP, double TP, double TPAndFN, double beta) {
		// Returns NaN when precision or recall would be zero or undefined.
		if (TPAndFP <= 0d || TPAndFN <= 0d || TP <= 0d) {
			return Double.NaN;
		}
		double p = TP / TPAndFP;
		double r = TP / TPAndFN;
		double betaSqu = Math.pow(beta, 2.0D);
		// F_beta = (b^2+1)*p*r / (b^2*p + r). With beta 1, p 0.5 and r 1, this is 1/1.5, about
		// 0.667.
		return (betaSqu + 1) * p * r / (betaSqu * p + r);
	}

	/**
	 * Get the maximum count.
	 * @param x counts
	 * @return the maximum count, or 0 when there are no counts
	 */
	private int getMaxNum(int[] x) {
		if (null == x
			|| x.length == 0) {
			// Null or empty counts give 0, so they add nothing to sumMax.
			return 0;
		}
		return ArrayUtils.max(x);
	}
	
	/**
	 * Compute the external evaluation when the model contains only one cluster.
	 * @param oneModelOut the output of one model
	 * @param clusterOutputs encapsulate the model output
	 */
	private void computeOneClusterExternalEvaluation(
			ExterEvalDSIIOneModelResult oneModelOut,
			Map<Integer, OneClusterOutputStats> clusterOutputs) {
		
		/* Get merged all clusters entry on categorical input attributes. */
		CFEntry clusterEntry = CMEUtils.getAllMergedEntry(oneModelOut);

		/* Get merged all clusters entry on evaluation continuous variables. */
		CFEntry evaEntry = getAllEvaEntry(oneModelOut);

		/* Get count index for categorical variables. */
		int[] catVarCntIndex = getCatVarCntInx();

		/* Get evaluation categorical field index. */
		int[] evaCatIndex = settings.getEvaluationCatIndex();

		/* Get the number of evaluation fields. */
		int numOfEvalFileds = getNumOfEvalFields();

		/* Get the summary statistics for purity. */
		double[] sumMax = ArrayUtils.newArray(0d, numOfEvalFileds);
		double[] IYX = ArrayUtils.newArray(0d, numOfEvalFileds);
		double HY = 0;

		/* Info entropy of variables. */
		double[] HX = getHX(clusterEntry, evaEntry, evaCatIndex, catVarCntIndex, newCatEvaCntIndex);

		/* Get the TP+FP+FN+TN of all data. */
		long N = clusterEntry.getN();
		double TPFPFNTN = computeNumOfCombine(N, 2l);

		/* Get the TP+FP of all data. */
		double[] TPAndFPs = ArrayUtils.newArray(0d, numOfEvalFileds);
		/* Get the TP of all data. */
		double[] TPs = ArrayUtils.newArray(0d, numOfEvalFileds);
		/* Get the TP+FN of all data. */
		double[] TPAndFNs = getTPAndFPs(clusterEntry, evaEntry, evaCatIndex, catVarCntIndex, newCatEvaCntIndex);

		/* Get all clusters Ids sort by asc. */
		List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
		Collections.sort(keys);

		for (int i = 0; i < keys.size(); i++) {
			ExterEvalDSIIOneClusterResult oneClu
			= oneModelOut.getResOneModel().get(keys.get(i));
			OneClusterOutputStats clusterOutput
			= clusterOutputs.get(keys.get(i));
			
			/* Statistics for this cluster. */
			double[] purityCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			double[] NMICs = ArrayUtils.newArray(0d, numOfEvalFileds);
			double[] RIndexCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			double[] FMeasureCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			
			int iPos = 0;
			
			/* Get CFEntry of this cluster. */
			CFEntry thisClusterEntry = oneClu.getEntry();
			// With one cluster, p = 1, so this adds 0 to H(Y) whenever the cluster holds all the
			// data.
			HY -= computeHYC(thisClusterEntry.getN(), clusterEntry.getN());
			
			/* Mutual info. */
			double[] IYXC = ArrayUtils.newArray(0d, numOfEvalFileds);
			double HYC = 0;
			/* Get the TP of this cluster. */
			double[] TPCs = ArrayUtils.newArray(0d, numOfEvalFileds);
			
			if (null != evaCatIndex
					&& null != catVarCntIndex
					&& null != thisClusterEntry) {
				
				/* Get the count for this cluster on categorical evaluation variables. */
				List<int[]> cntOfThisCluster = CMEUtils.getCatFrequencies(catVarCntIndex, thisClusterEntry.getNB());
				List<int[]> cntOfX = CMEUtils.getCatFrequencies(catVarCntIndex, clusterEntry.getNB());
				N = thisClusterEntry.getN();
				
				// Applies the same tail offset as the multi-cluster path, without the size match
				// against other clusters.
				if (cntOfThisCluster.size() >= evaCatIndex.length) {
					int startIndex = cntOfThisCluster.size() - evaCatIndex.length;
					
					for (int j = startIndex; j < cntOfThisCluster.size(); j++){
						
						int[] thisCnt = cntOfThisCluster.get(j);
						long N4ThisVar = N;
						
						/* Compute the purity value for this field. */
						double maxC1 = getMaxNum(thisCnt);
						// Divides the majority count by this cluster's size. For example, 40 / 50
						// = 0.8.
						purityCs[iPos] = maxC1 / N;
						sumMax[iPos] += getMaxNum(thisCnt);
						
						/* Compute the IYX value for this variable. */
						int[] cntOfXL = cntOfX.get(j);
						for (int j2 = 0; j2 < thisCnt.length; j2++){
							double tempIYX = computeIYX(thisCnt[j2], thisClusterEntry.getN(), cntOfXL[j2], N4ThisVar);
							IYX[iPos] += tempIYX;
							IYXC[iPos] += tempIYX;
							
							double tempFJLS = computeNumOfCombine(thisCnt[j2], 2L);
							TPs[iPos] += tempFJLS;
							TPCs[iPos] += tempFJLS;
						}
						
						/* Entropy of this cluster. */
						HYC = -computeHYC(thisClusterEntry.getN(), clusterEntry.getN());
						
						/* Compute NMI for this cluster. */
						NMICs[iPos] = IYXC[iPos] * 2 / (HYC + HX[iPos]);
						
						/** Compute RI for this cluster. */
						TPAndFPs[iPos] += computeNumOfCombine(thisClusterEntry.getN(), 2L);
						double TPAndFPsC = 0;
						TPAndFPsC += computeNumOfCombine(thisClusterEntry.getN(), 2L);
						RIndexCs[iPos] = computeRIndex(TPAndFPsC, TPCs[iPos], TPAndFNs[iPos], TPFPFNTN);
						
						/** Compute F Measure for this cluster. */
						FMeasureCs[iPos] = computeFMeasure(TPAndFPsC, TPCs[iPos], TPAndFNs[iPos], settings.getFmeasure_beta());
						iPos++;
					}
				}
			}

			// Continuous evaluation fields continue at iPos after the categorical ones.
			if (null != newCatEvaCntIndex
					&& null != oneClu.getEntry4ContEvals()) {
				
				CFEntry thisEvaEntry = oneClu.getEntry4ContEvals();

				/* Get the count for this cluster on categorical evaluation variables. */
				List<int[]> cntOfThisCluster = CMEUtils.getCatFrequencies(newCatEvaCntIndex, thisEvaEntry.getNB());
				List<int[]> cntOfX = CMEUtils.getCatFrequencies(newCatEvaCntIndex, evaEntry.getNB());
				N = thisEvaEntry.getN();
				
				int startIndex = 0;
				for (int j = startIndex; j < cntOfThisCluster.size(); j++){
					int[] thisCnt = cntOfThisCluster.get(j);
					long N4ThisVar = N;

					/* Compute the purity value for this field. */
					double maxC1 = getMaxNum(thisCnt);
					purityCs[iPos] = maxC1 / N;
					sumMax[iPos] += getMaxNum(thisCnt);
					
					/* Compute the IYX value for this variable. */
					int[] cntOfXL = cntOfX.get(j);
					for (int j2 = 0; j2 < thisCnt.length; j2++){
						double tempIYX = computeIYX(thisCnt[j2], thisEvaEntry.getN(), cntOfXL[j2], N4ThisVar);
						IYX[iPos] += tempIYX;
						IYXC[iPos] += tempIYX;
						
						double tempFJLS = computeNumOfCombine(thisCnt[j2], 2L);
						TPs[iPos] += tempFJLS;
						TPCs[iPos] += tempFJLS;
					}
					
					/* Entropy of this cluster. */
					HYC = -computeHYC(thisEvaEntry.getN(), clusterEntry.getN());
					
					/* Compute NMI for this cluster. */
					NMICs[iPos] = IYXC[iPos] * 2 / (HYC + HX[iPos]);
					
					/** Compute RI for this cluster*/
					TPAndFPs[iPos] += computeNumOfCombine(thisClusterEntry.getN(), 2L);
					double TPAndFPsC = 0;
					TPAndFPsC += computeNumOfCombine(thisClusterEntry.getN(), 2L);
					RIndexCs[iPos] = computeRIndex(TPAndFPsC, TPCs[iPos], TPAndFNs[iPos], TPFPFNTN);
					
					/** Compute F Measure Index for this cluster. */
					FMeasureCs[iPos] = computeFMeasure(TPAndFPsC, TPCs[iPos], TPAndFNs[iPos], settings.getFmeasure_beta());
					iPos++;
				}
			}
			clusterOutput.setPurity(purityCs);
			clusterOutput.setNMI(NMICs);
			clusterOutput.setRI(RIndexCs);
			clusterOutput.setFMeasure(FMeasureCs);
		}

		purity = ArrayUtils.div(sumMax, N);

		NMI = new double[HX.length];
		for (int i = 0; i < HX.length; i++){
			NMI[i] = IYX[i] * 2 / (HY + HX[i]);
		}

		RI = new double[TPs.length];
		for (int i = 0; i < TPs.length; i++){
			RI[i] = computeRIndex(TPAndFPs[i], TPs[i], TPAndFNs[i], TPFPFNTN);
		}

		/** Compute F Measure Index for this model */
		FMeasure = new double[TPs.length];
		for(int i = 0;i < TPs.length;i++){
			FMeasure[i] = computeFMeasure(TPAndFPs[i], TPs[i], TPAndFNs[i], settings.getFmeasure_beta());
		}
	}
}
