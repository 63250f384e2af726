/*
 * Scores how strongly each feature sets one cluster apart from the whole data set of a two-step
 * clustering, on a 0 to 1 scale. The constructor merges every cluster into one combined entry,
 * then prepares one of two modes from the settings. In the default criterion mode it computes an
 * AIC or BIC value per feature for the single-cluster model. It then compares that value with
 * per-cluster values that are computed on first request and cached by cluster index. In
 * effect-size mode it keeps the cluster list and runs a chi-square test for categorical features
 * or a t-test for continuous ones, mapping significant effect sizes through a monotone cubic
 * curve. Features are always ordered continuous first, then categorical, and IC0, the cluster
 * arrays and the returned vector all share this layout.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithinFeatureImportance {
	VarList varList = null;
	/**
	 * Stays CRITERION unless the settings ask for EFFECTSIZE.
	 */
	FeatureImpoMethod criMeth = FeatureImpoMethod.CRITERION;
	TwoStepSettings settings = null;
	List<CFEntry> clusterList = null;
	/**
	 * Sum of clones of every given cluster; its case count is the N passed to every criterion
	 * call.
	 */
	CFEntry oneAllCluster = null;

	// Criterion Information
	double[] IC0 = null;
	/**
	 * Keyed only by cluster index: values computed for one index are reused by every later call
	 * with that index, whatever list is passed.
	 */
	Map<Integer, double[]> ICk = null;
	Map<Integer, Double> diffMax = null;
	int nFeature = 0;
	ModelCriterionIndex criterion = null;

	public WithinFeatureImportance(VarList varList, TwoStepSettings settings, List<CFEntry> clusterList) {
		this.varList = varList;
		this.settings = settings;

		// Starts empty with the same variable layout as the clusters, so merging adds their
		// statistics into it.
		oneAllCluster = new CFEntry(settings.getContVarIndex(), settings.getCatVarIndex(), settings.getCatVarCntIndex());
		for (CFEntry one : clusterList) {
			oneAllCluster.merge(one.clone());
		}

		// Effect-size mode keeps clusterList and leaves the criterion fields null; criterion mode
		// does the opposite, so computeNk and computeNkl only work in effect-size mode.
		if (settings.getFeatureImpoMethod() == FeatureImpoMethod.EFFECTSIZE) {
			criMeth = FeatureImpoMethod.EFFECTSIZE;
			this.clusterList = clusterList;
		} else {

			// Any criterion other than AIC falls back to BIC.
			if (settings.getCriterion() == Criterion.AIC) {
				criterion = new AICIndex(varList, settings);
			} else {
				criterion = new BICIndex(varList, settings);
			}

			int numCont = 0, numCat = 0;
			if (settings.getContVarIndex() != null)
				numCont = settings.getContVarIndex().length;
			if (settings.getCatVarIndex() != null)
				numCat = settings.getCatVarIndex().length;
			IC0 = new double[numCont + numCat];

			ICk = new HashMap<Integer, double[]>();
			diffMax = new HashMap<Integer, Double>();

			// Slot i is the one-cluster criterion for the feature at layout position i, continuous
			// positions before categorical ones.
			for (int i = 0; i < IC0.length; i++) {
				if (i < numCont) {
					IC0[i] = criterion.getOneCluCI0FeaK(oneAllCluster, settings.getContVarIndex()[i], i, oneAllCluster.getN());
				} else {
					IC0[i] = criterion.getOneCluCI0FeaK(oneAllCluster, settings.getCatVarIndex()[i - numCont], i, oneAllCluster.getN());
				}
			}
		}

		// Counted in both modes, so it sizes the result array whatever the method.
		if (settings.getCatVarIndex() != null) {
			nFeature += settings.getCatVarIndex().length;
		}
		if (settings.getContVarIndex() != null) {
			nFeature += settings.getContVarIndex().length;
		}
	}

	/**
	 * Computes the importance of every feature (continuous first, then
	 * categorical) within the given cluster.
	 */
	public double[] getAllFeatureImportance(List<CFEntry> clus, int cluInd, long allCaseNum) {
		// Slots of a feature list that is null stay 0.
		double[] imp = new double[nFeature];
		int numConts = 0;

		// Both branches make the same calls; the method only changes what happens inside
		// getFeatureImportance.
		if (criMeth == FeatureImpoMethod.CRITERION) {

			if (settings.getContVarIndex() != null) {
				numConts = settings.getContVarIndex().length;
				for (int i = 0; i < settings.getContVarIndex().length; i++) {
					imp[i] = getFeatureImportance(clus, cluInd, settings.getContVarIndex()[i], allCaseNum);
				}
			}

			if (settings.getCatVarIndex() != null) {
				for (int i = 0; i < settings.getCatVarIndex().length; i++) {
					imp[numConts + i] = getFeatureImportance(clus, cluInd, settings.getCatVarIndex()[i], allCaseNum);
				}
			}
		} else if (criMeth == FeatureImpoMethod.EFFECTSIZE) {
			if (settings.getContVarIndex() != null) {
				numConts = settings.getContVarIndex().length;
				for (int i = 0; i < settings.getContVarIndex().length; i++) {
					imp[i] = getFeatureImportance(clus, cluInd, settings.getContVarIndex()[i], allCaseNum);
				}
			}

			if (settings.getCatVarIndex() != null) {
				for (int i = 0; i < settings.getCatVarIndex().length; i++) {
					imp[numConts + i] = getFeatureImportance(clus, cluInd, settings.getCatVarIndex()[i], allCaseNum);
				}
			}
		}

		return imp;
	}

	/**
	 * Computes the importance of one feature within the given cluster.
	 */
	public double getFeatureImportance(List<CFEntry> clus, int cluInd, int feature, long allCaseNum) {
		CFEntry clu = clus.get(cluInd);
		double imp = 0;

		if (criMeth == FeatureImpoMethod.CRITERION) {

			int numCont = 0, numCat = 0;
			if (settings.getContVarIndex() != null)
				numCont = settings.getContVarIndex().length;
			if (settings.getCatVarIndex() != null)
				numCat = settings.getCatVarIndex().length;

			// On the first request for a cluster, criterion values for all features are computed
			// at once, along with their largest drop from IC0.
			double[] oneICk = ICk.get(cluInd);
			if (oneICk == null) {
				oneICk = new double[numCont + numCat];
				// Starting at the lowest finite double means the first difference always replaces
				// it.
				double oneDiffMax = -Double.MAX_VALUE;
				for (int i = 0; i < IC0.length; i++) {
					if (i < numCont) {
						oneICk[i] = criterion.getOneClusterCIFeatrueK(clus, cluInd, settings.getContVarIndex()[i], i, oneAllCluster.getN());
					} else {
						oneICk[i] = criterion.getOneClusterCIFeatrueK(clus, cluInd, settings.getCatVarIndex()[i - numCont], i, oneAllCluster.getN());
					}

					if (oneDiffMax < IC0[i] - oneICk[i]) {
						oneDiffMax = IC0[i] - oneICk[i];
					}
				}

				ICk.put(cluInd, oneICk);
				diffMax.put(cluInd, oneDiffMax);
			}

			int index = findFeatureIndex(feature);
			// A feature scores its drop divided by the cluster's largest drop, and a drop of zero
			// or less scores 0. Example: IC0 = [10, 8, 5] and ICk = [4, 7, 6] give drops 6, 1, -1,
			// so importances 1.0, 0.167, 0.
			if (IC0[index] - ICk.get(cluInd)[index] <= 0) {
				imp = 0;
			} else {
				if (Double.compare(diffMax.get(cluInd), 0) != 0) {
					imp = (IC0[index] - ICk.get(cluInd)[index]) / diffMax.get(cluInd);
				}
			}
			if (imp < 0) {
				imp = 0;
			}
		} else if (criMeth == FeatureImpoMethod.EFFECTSIZE) {
			// feature is a variable index in varList; ind is its position in the
			// continuous-then-categorical layout.
			boolean isCat = varList.getVar(feature).isCategorical();
			int ind = getVarIndexInSetting(isCat, feature);

			if (isCat) {
				// chi-square

				double chiSquare = 0;
				int numCats = varList.getVar(feature).getEncoder().getNumOfCategories();
				long Nk = computeNk(ind);

				// get offset of this feature's category counts
				int nbInd = 0;
				int feaCatInd = ind;
				if (settings.getContVarIndex() != null)
					feaCatInd -= settings.getContVarIndex().length;
				// Category counts of all categorical features sit in one NB array, and entry j-1
				// of getCatVarCntIndex gives the start offset of categorical feature j. Example:
				// with 3 and 4 categories and offsets [3, 7], the second feature starts at 3.
				if (feaCatInd > 0) {
					nbInd = settings.getCatVarCntIndex()[feaCatInd - 1];
				}

				for (int i = 0; i < numCats; i++) {
					long Nkl = computeNkl(ind, i);
					// Expected count is the cluster's non-missing count times the category's share
					// of all clusters. Example: 50 cases, with 30 of 200 overall in the category,
					// give 7.5.
					double Ejkl = (double) clu.getNonMissing()[ind] * Nkl / Nk;
					double Njkl = clu.getNB()[nbInd + i];
					// Cells with a missing value or a zero expected count are skipped, so no
					// division by zero happens.
					if (MissingValue.isMissing(Njkl) || MissingValue.isMissing(Ejkl) || Double.compare(Ejkl, 0) == 0)
						continue;

					chiSquare += (Njkl - Ejkl) * (Njkl - Ejkl) / Ejkl;
				}

				double freedom = numCats - 1;
				double pValue = 1 - DistributionFunctions.cdfChi(chiSquare, freedom);
				if (pValue < settings.getSigLevel()) {
					// Example: chi-square 18 with 4 categories and 50 cases gives sqrt(18 / 150) =
					// 0.346.
					double Es = Math.sqrt(chiSquare / ((double) (numCats - 1) * clu.getNonMissing()[ind]));

					// Knots map effect sizes 0, 0.2, 0.6 and 1 to importances 0, 0.33, 0.67 and 1;
					// Es is capped at 1, the last knot.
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

					if (Es > 1.0)
						Es = 1.0;
					imp = mono.calcMonotoneCubicInterpolation(Es);
				}
				// else the imp is 0, the same as default value.
			} else {
				long Nk = computeNk(ind);
				double muk = 0;
				// Overall mean is the summed totals of every cluster divided by the overall
				// non-missing count.
				for (int i = 0; i < clusterList.size(); i++) {
					muk += clusterList.get(i).getSums()[ind];
				}
				muk /= (double) Nk;

				double mujk = clu.getSums()[ind] / clu.getNonMissing()[ind];
				// Sample standard deviation from running sums: (sum of squares − sum²/n) / (n −
				// 1), so a cluster of one case gives 0/0.
				double Sd = Math.sqrt((clu.getSumSquareds()[ind] - clu.getSums()[ind] * clu.getSums()[ind] / clu.getNonMissing()[ind]) / (clu.getNonMissing()[ind] - 1));
				double Es = Math.abs(mujk - muk) / Sd;
				// One-sided test of the mean difference. Example: Es = 0.5 and n = 16 give t = 2
				// with 15 degrees of freedom.
				double t = Es * Math.sqrt(clu.getNonMissing()[ind]);
				double pValue = 1 - DistributionFunctions.cdfT(t, clu.getNonMissing()[ind] - 1);

				// A missing p-value is treated as not significant, leaving importance at 0.
				if (!MissingValue.isMissing(pValue) && pValue < settings.getSigLevel()) {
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

					if (Es > 1.0)
						Es = 1.0;
					imp = mono.calcMonotoneCubicInterpolation(Es);
				}
				// else the imp is 0, the same as default value.
			}
		}

		return imp;

	}

	/**
	 * Get the variable index used in clustering cluster after filter. Because
	 * the feature has been separated as continuous and categorical feature, so
	 * go through each seperately.
	 * 
	 * @param isCat
	 * @param feature
	 * @return
	 */
	private int getVarIndexInSetting(boolean isCat, int feature) {
		int ind = -1;
		int numConts = 0;
		if (settings.getContVarIndex() != null)
			numConts = settings.getContVarIndex().length;
		if (!isCat) {
			for (int i = 0; i < settings.getContVarIndex().length; i++) {
				if (settings.getContVarIndex()[i] == feature) {
					ind = i;
					break;
				}
			}
		} else {
			for (int i = 0; i < settings.getCatVarIndex().length; i++) {
				if (settings.getCatVarIndex()[i] == feature) {
					ind = numConts + i;
					break;
				}
			}
		}

		return ind;
	}

	/**
	 * Total count of one category of one categorical feature over all clusters, found with the
	 * same offset rule as getFeatureImportance.
	 */
	private int computeNkl(int featureInd, int cateInd) {
		int nkl = 0;

		// get offset of this feature's category counts
		int nbInd = 0;
		int feaCatInd = featureInd;
		if (settings.getContVarIndex() != null)
			feaCatInd -= settings.getContVarIndex().length;
		if (feaCatInd > 0) {
			nbInd = settings.getCatVarCntIndex()[feaCatInd - 1];
		}

		nbInd = nbInd + cateInd;
		for (CFEntry clu : clusterList) {
			nkl += clu.getNB()[nbInd];
		}

		return nkl;
	}

	/**
	 * Total non-missing count of one feature position over all clusters.
	 */
	private int computeNk(int featureInd) {
		int nk = 0;
		for (CFEntry clu : clusterList) {
			nk += clu.getNonMissing()[featureInd];
		}
		return nk;
	}

	/**
	 * Searches the continuous list and then the categorical list, whatever the variable's type;
	 * returns -1 if the feature is in neither.
	 */
	private int findFeatureIndex(int featureInd) {
		int index = -1;
		int numCont = 0;

		if (settings.getContVarIndex() != null) {
			numCont = settings.getContVarIndex().length;
			for (int i = 0; i < numCont; i++) {
				if (featureInd == settings.getContVarIndex()[i]) {
					index = i;
					break;
				}
			}
		}

		if (index < 0 && settings.getCatVarIndex() != null) {
			for (int i = 0; i < settings.getCatVarIndex().length; i++) {
				if (featureInd == settings.getCatVarIndex()[i]) {
					index = i + numCont;
					break;
				}
			}
		}

		return index;
	}
}
