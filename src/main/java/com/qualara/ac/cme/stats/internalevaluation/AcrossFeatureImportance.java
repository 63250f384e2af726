/*
 * Scores how strongly each model field separates a set of clusters, using only the per-cluster
 * summaries that each CFEntry holds: non-missing counts, category counts, sums and sums of
 * squares. Categorical fields get a chi-square test of cluster against category, and continuous
 * fields get a one-way F test of cluster means. A field that passes the test at the settings'
 * significance level gets an effect size, which is mapped onto 0 to 1 by monotone cubic
 * interpolation. A field that fails scores 0. Positions are read from the model's index arrays,
 * with continuous fields placed before categorical ones.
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

import org.apache.log4j.Logger;

public class AcrossFeatureImportance {
	private static final Logger log = Logger.getLogger(AcrossFeatureImportance.class);

	VarList varList = null;
	Settings settings = null;
	int modelID;
	int nFeature = 0;
	List<CFEntry> clusterList  = null;
	CFEntry oneAllCluster = null;
	double[] IC0 = null;
	double[] ICk = null;
	double diffMax = -Double.MAX_VALUE;
	ModelCriterionIndex criterion = null;

	public AcrossFeatureImportance(VarList varList, Settings settings, int modelID,
	List<CFEntry> clusterList) {
		this.varList = varList;
		this.settings = settings;
		this.clusterList = clusterList;
		this.modelID = modelID;
		// The pooled entry starts empty with this model's index layout and takes in clones of
		// every cluster, so merging never changes the entries in clusterList.
		oneAllCluster = new CFEntry(((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex(),
		                            ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex(),
		                            ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatCntIndex());
		for (CFEntry one : clusterList) {
			oneAllCluster.merge(one.clone());
		}
		// nFeature sizes the array that getAllFeatureImportance returns, so it counts exactly the
		// categorical plus continuous entries of this model.
		if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex() != null) {
			nFeature += ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex().length;
		}
		if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex() != null) {
			nFeature += ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length;
		}
	}

	/** getAllFeatureImportance is een functie voor het geven van de scores voor alle variabelen ( nominaal en continu ) 
	 * @return imp double array with the truncated score per variable, continuous variables first */
	public double[] getAllFeatureImportance() {
		// The layout matches getVarIndexInSetting: continuous fields at 0..numConts-1, then
		// categorical fields from numConts on.
		double[] imp = new double[nFeature];
		int numConts = 0;
		if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex() != null) {
			numConts = ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length;
			for (int i = 0; i < ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length; i++) {
				imp[i] = getFeatureImportance(((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex()[i], true);
			}
		}

		if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex() != null) {
			for (int i = 0; i < ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex().length; i++) {
				imp[numConts + i] = getFeatureImportance(((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex()[i], true);
			}
		}
		return imp;
	}

	/** getFeatureImportance is a function to calculate feature importance for a given field
	 * @param feature
	 * 			the index of field
	 * @param isTrunk
	 * 			true : the result is clipped to the range 0~1
	 *  		false: the result is returned without clipping
	 * @return imp is a double value; 0 when the field is not significant
	 * 
	 * */
	public double getFeatureImportance(int feature, boolean isTrunk) {
		double imp = 0.0;
		boolean isCat = varList.getVar(feature).isCategorical();
		// For a categorical field, ind already includes the numConts offset, and both the count
		// arrays and the nbInd arithmetic below expect that.
		int ind = getVarIndexInSetting(isCat, feature);
		double chiSquare = 0.0;
		int numCluster = clusterList.size();
		if (isCat) {
			int numCats = varList.getVar(feature).getEncoder().getNumOfCategories();
			// Nk is the field's non-missing total over all clusters and is the grand total of the
			// contingency table.
			long Nk = computeNk(ind);
			for (int i = 0; i < numCats; i++) {
				long Nkl = computeNkl(ind, i);
				int nbInd = 0;
				int feaCatInd = ind;
				if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex() != null) {
					feaCatInd -= ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length;
				}
				// NB stores the categories of every categorical field one after another. The first
				// categorical field starts at 0, and field n starts at catCntIndex[n-1]. For
				// example, if entry 0 is 4, category 2 of the second categorical field is at NB
				// index 6.
				if (feaCatInd > 0) {
					nbInd = ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatCntIndex()[feaCatInd - 1];
				}
				nbInd += i;
				for (int j = 0; j < numCluster; j++) {
					long Njk = clusterList.get(j).getNonMissing()[ind];
					// Expected count under independence is row total times column total over the
					// grand total. Cells with zero expectation are skipped so that no division by
					// zero occurs.
					double Ejkl = (double) Njk * Nkl / Nk;
					if ( Double.compare(Ejkl, 0) == 0 ) {
						continue;
					}
					double tmp =  clusterList.get(j).getNB()[nbInd] - Ejkl;
					if ( MissingValue.isMissing(tmp) || MissingValue.isMissing(Ejkl) || Double.compare(Ejkl, 0) == 0) {
						continue;
					}
					chiSquare += tmp * tmp / Ejkl;
				}
			}
			// Degrees of freedom are computed in int arithmetic and then widened to double.
			double freedom = (numCluster - 1) * (numCats - 1);
			double pValue = 1 - DistributionFunctions.cdfChi(chiSquare, freedom);
			
			if ( pValue < settings.getSigLevel() ) {
				// q is min(clusters, categories) minus 1, the Cramér's V divisor. With only one
				// cluster or one category q becomes 0 and the score stays 0.
				int q = numCluster < numCats ? numCluster : numCats;
				if ( --q > 0 ) {
					// For example, 3 clusters and 5 categories give q = 2. With chiSquare 50 and
					// Nk 100, Es = sqrt(50/200) = 0.5, which lies between knots 0.2 and 0.6 and so
					// maps to between 0.33 and 0.67.
					double Es = Math.sqrt(chiSquare / ((double) q * Nk));
					List<Double> sT = new ArrayList<Double>(), iT = new ArrayList<Double>();
					sT.add(0.0);
					sT.add(0.2);
					sT.add(0.6);
					sT.add(1.0);
					iT.add(0.0);
					iT.add(0.33);
					iT.add(0.67);
					iT.add(1.0);
					MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
					mono.setDistinctThresholdValues(sT, iT);
					if (Es > 1) {
						Es = 1;
					}
					imp = mono.calcMonotoneCubicInterpolation(Es);
				}
			}
		}
		else {
			long Nk = computeNk(ind);
			double muk = 0;
			double[] em = new double[numCluster];
			for (int i = 0; i < numCluster; i++) {
				// em[i] is the population variance inside cluster i: (sum of squares minus sum
				// squared over n) divided by n.
				em[i] = (clusterList.get(i).getSumSquareds()[ind] - clusterList.get(i).getSums()[ind] *
				         clusterList.get(i).getSums()[ind] /  clusterList.get(i).getNonMissing()[ind]) /  clusterList.get(i).getNonMissing()[ind];
				muk += clusterList.get(i).getSums()[ind];
			}

			// muk becomes the mean of the field across all clusters.
			muk = muk / (double) Nk;

			double SSR = 0;
			double SSE = 0;

			for (int i = 0; i < numCluster; i++) {
				// SSE adds n times variance, giving the within-cluster sum of squares. SSR adds
				// the weighted squared gaps between cluster means and muk, giving the
				// between-cluster sum of squares.
				SSE += clusterList.get(i).getNonMissing()[ind] * em[i];
				double tmp = (clusterList.get(i).getSums()[ind] /  clusterList.get(i).getNonMissing()[ind]) - muk;
				SSR +=  clusterList.get(i).getNonMissing()[ind] * (tmp) * (tmp) ;
			}

			double fd1 = (double) (numCluster - 1);
			double fd2 = (double) (Nk - numCluster);
			double pValue = 0.0;
			// With no degrees of freedom on either side no test is possible. If only the error
			// side is empty, the p-value is set to 0, which counts as significant.
			if ( Double.compare(fd1, 0.0) == 0 && Double.compare(fd2, 0.0) == 0 ) {
				pValue = Double.NaN;
			}
			else if ( Double.compare(fd2, 0.0) == 0 ) {
				pValue = 0.0;
			}
			else {
				double f = (SSR / fd1)  / (SSE / fd2);
				pValue = 1 - DistributionFunctions.cdfF(f, fd1, fd2);
			}
			if ( !MissingValue.isMissing(pValue) && pValue < settings.getSigLevel() ) {
				double allSumSq = 0;
				for (int i = 0; i < numCluster; i++) {
					allSumSq += clusterList.get(i).getSumSquareds()[ind];
				}
				// below is the total sum of squares around the grand mean, so Es is the share of
				// variance explained by the clusters.
				double below = allSumSq - Nk * muk * muk;

				double Es = 1 - SSE / (below);
				List<Double> sT = new ArrayList<Double>();
				List<Double> iT = new ArrayList<Double>();
				sT.add(0.0);
				// These knots, 0.04 = 0.2² and 0.36 = 0.6², are the squares of the categorical
				// knots, which suits a squared effect size. For example, SSE 60 and total 100 give
				// Es 0.4, which maps to between 0.67 and 1.
				sT.add(0.04);
				sT.add(0.36);
				sT.add(1.0);
				iT.add(0.0);
				iT.add(0.33);
				iT.add(0.67);
				iT.add(1.0);
				MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
				mono.setDistinctThresholdValues(sT, iT);
				if (Es > 1) {
					Es = 1;
				}
				imp = mono.calcMonotoneCubicInterpolation(Es);

			}

		}
		// Only when isTrunk is true is the interpolated value clipped to the range 0 to 1.
		if (isTrunk && imp > 1) {
			imp = 1;
		}
		if (isTrunk && imp < 0) {
			imp = 0;
		}


		return imp;
	}



	/** getVarIndexInSetting is a function to get the index of variable in model setting
	 * @param isCat
	 * 			True  : is a categorical variable
	 * 			False : is a continuious  variable
	 * @param feature
	 * 			the original feature index
	 * @return ind - the index in modelsetting or existing
	 * 			    -1     -not in model setting 
	 * 				>=0   -index existing
	 * 
	 * */

	private int getVarIndexInSetting(boolean isCat, int feature) {
		int ind = -1;
		int numConts = 0;
		if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex() != null) {
			numConts = ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length;
		}
		if (!isCat) {
			// A continuous field that is absent from the continuous index array gives -1.
			for (int i = 0; i < ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length; i++) {
				if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex()[i] ==  feature) {
					ind = i;
					return ind;
				}
			}
			return ind;
		}


		for (int i = 0; i < ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex().length; i++) {
			if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatIndex()[i] == feature) {
				// Categorical positions are offset by numConts. For example, with 3 continuous
				// fields and categorical index [7, 9], feature 9 gives 4.
				ind = numConts + i;
				break;
			}

		}


		return ind;
	}

	/** computeNkl is a function to compute Nkl (when feature k is categorical  )
	 * @param featureInd
	 * 			the index of feature
	 * @param cateInd
	 * 			the index of category 
	 * @return nkl - number of records with category l for feature k
	 * 
	 * */
	private int computeNkl(int featureInd, int cateInd) {
		int nkl = 0;
		int nbInd = 0;
		int feaCatInd = featureInd;
		if (((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex() != null) {
			feaCatInd -= ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelContIndex().length;
		}
		// A non-positive categorical position starts at offset 0. Otherwise the start offset is
		// read from the cumulative category-count array, as in getFeatureImportance.
		if (feaCatInd < 0 || feaCatInd == 0) {
			nbInd = 0;
		}
		else {
			nbInd = ((OneModelFieldIndex) settings.getModelSetting().get(modelID)).getModelCatCntIndex()[feaCatInd - 1];
		}
		nbInd += cateInd;

		// Nkl adds up the count of this one category over every cluster, which gives a column
		// total of the contingency table.
		for (CFEntry clu : clusterList) {
			nkl += clu.getNB()[nbInd];

		}
		return nkl;
	}

	/** computeNk is a function to compute Nk
	 * @param featureInd
	 * 			the index of feature
	 * @return nk - number of non-missing records for feature k
	 * */

	private int computeNk(int featureInd) {
		int nk = 0;
		for (CFEntry clu : clusterList) {
			// The sum is collected in an int even though callers store it in a long.
			nk += clu.getNonMissing()[featureInd];
		}
		return nk;
	}



}
