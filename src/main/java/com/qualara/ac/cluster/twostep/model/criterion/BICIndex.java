/*
 * Scores a clustering of CF entries with a Bayesian Information Criterion style index: for each
 * variable, a fit term plus a penalty that grows with the log of the case count. Continuous
 * variables are modelled as normal, with the variance estimated from each cluster's sums and sums
 * of squares plus the settings' delta constant. Categorical variables use the entropy of the
 * category proportions held in the entry's NB counts. Variable positions follow one layout
 * throughout: continuous variables first, then categorical ones, with each categorical variable's
 * category counts in a contiguous block of NB. setSelectedList installs bit sets of dropped
 * variables, which the whole-model and per-cluster sums skip.
 */
package com.qualara.ac.cluster.twostep.model.criterion;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

/**
 * 
 * implementation of ModelCriterionIndex class using BIC(Bayesian Information Criterion)
 */
public class BICIndex implements ModelCriterionIndex {
    /** The variable list in the data */
    VarList varList = null;

    /** The number of continuous variables */
    int numOfCont = 0;

    /** The number of categorical variables */
    int numOfCat = 0;

    /** The two step cluster setting object */
    TwoStepSettings settings = null;

    /**
     * Set bit i drops the i-th categorical variable (its position in catVarIndex) from the summed
     * indexes; null drops none.
     */
    private CCBitSet catVarDrop = null;

    /**
     * Set bit i drops the i-th continuous variable (its position in contVarIndex) from the summed
     * indexes; null drops none.
     */
    private CCBitSet contVarDrop = null;

    /**
     * Variable-list indexes of the continuous variables; a variable's position in this array is
     * the position its statistics take in each CFEntry's arrays.
     */
    private int[] contVarIndex;

    /**
     * Variable-list indexes of the categorical variables; their positions in CFEntry's non-missing
     * counts come after all continuous ones.
     */
    private int[] catVarIndex;

    /**
     * Create a new BICIndex object using the given variable list and settings
     * 
     * @param varList
     *            the given variable list
     * @param settings
     *            the given settings
     */
    public BICIndex(VarList varList, TwoStepSettings settings) {
        this.varList = varList;
        this.settings = settings;
        this.contVarIndex = settings.getContVarIndex();
        this.catVarIndex = settings.getCatVarIndex();
        // The counts are taken from the index arrays, so they match the layout used by the
        // per-variable lookups.
        this.numOfCont = contVarIndex.length;
        this.numOfCat = catVarIndex.length;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedList(CCBitSet Cont, CCBitSet Cat) {
        // The caller's bit set is kept by reference and resized in place when its length differs
        // from the number of continuous variables.
        contVarDrop = Cont;
        if (contVarDrop != null && contVarDrop.size() != contVarIndex.length) {
            contVarDrop.resize(contVarIndex.length, false);
        }
        catVarDrop = Cat;
        if (catVarDrop != null && catVarDrop.size() != numOfCat) {
            catVarDrop.resize(numOfCat, false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getCriterionIndex(List<CFEntry> subclusters) {
        // Sums the per-variable index over each continuous and then each categorical variable not
        // flagged in the drop sets; with both sets null, every variable counts.
        double res = 0.0;
        // Continuous Variables
        for (int i = 0; i < numOfCont; i++) {
            if (contVarDrop != null && contVarDrop.get(i)) {
                continue;
            }
            // getCriterionIndexFeatureK takes a variable-list index, so position i is mapped
            // through contVarIndex.
            res += getCriterionIndexFeatureK(subclusters, contVarIndex[i]);
        }
        // Categorical Variables
        for (int i = 0; i < numOfCat; i++) {
            if (catVarDrop != null && catVarDrop.get(i)) {
                continue;
            }
            res += getCriterionIndexFeatureK(subclusters, catVarIndex[i]);
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getCriterionIndexFeatureK(List<CFEntry> subclusters, int k) {
        // the criterion index for one feature
        double res = 0.0;

        // indexK becomes the variable's position in the combined layout: its position in
        // contVarIndex, or numOfCont plus its position in catVarIndex. With 2 continuous
        // variables, the second categorical variable gets 3.
        int indexK = -1;
        indexK = ArrayUtils.indexOf(contVarIndex, k);
        if (indexK < 0) {
            indexK = ArrayUtils.indexOf(catVarIndex, k);
            if (indexK >= 0) {
                indexK += numOfCont;
            }
        }

        // A variable found in neither array contributes 0.
        if (indexK < 0) {
            return res;
        }

        // continuous variable
        if (indexK < numOfCont) {
            double t1 = 0.0;
            int totalN = 0;
            for (int i = 0; i < subclusters.size(); i++) {
                CFEntry subcluster = subclusters.get(i);

                long[] nonMissing = subcluster.getNonMissing();
                double[] sums = subcluster.getSums();
                double[] sumSquareds = subcluster.getSumSquareds();

                // totalN counts all cases of every subcluster, including those whose value for
                // this variable is missing.
                totalN += subcluster.getN();
                // under Normal distribution
                long nonMis_k = nonMissing[indexK];
                // A subcluster with no values for this variable adds nothing to the fit term, but
                // its cases still count in totalN and it still counts in the penalty.
                if (nonMis_k == 0) {
                    continue;
                }
                // The variance divides by the non-missing count, not the count minus one: sums 6,
                // squares 14 and 3 values give (14 - 36/3)/3 ≈ 0.667. deltaK is added before the
                // log, so a zero variance still gives a finite term.
                double deltaK = settings.getConstantDeltaK();
                // get the estimated variance
                double em_sq = (sumSquareds[indexK] - sums[indexK] * sums[indexK] / nonMis_k) / nonMis_k;
                // compute the criterion index
                t1 += nonMis_k * Math.log(deltaK + em_sq);
            }
            // The penalty is 2 times the subcluster count times ln(totalN); with 3 subclusters and
            // 100 cases that is 6·ln 100 ≈ 27.6.
            res = t1 + 2 * subclusters.size() * Math.log(totalN);
        } else {
            // categorical variable
            double t1 = 0.0;
            int nbkInd = 0;
            int totalN = 0;
            int catNonBegInd = numOfCont;
            // get the number of b values
            for (int i = 0; i < indexK - catNonBegInd; i++) {
                // nbkInd is where this variable's counts begin in NB, the total category count of
                // the categorical variables before it: if the earlier ones have 3 and 4
                // categories, the third starts at 7.
                nbkInd += varList.getVar(settings.getCatVarIndex()[i]).getEncoder().getNumOfCategories();
            }

            // compute E_k
            for (int i = 0; i < subclusters.size(); i++) {
                CFEntry subcluster = subclusters.get(i);

                long[] nonMissing = subcluster.getNonMissing();
                totalN += subcluster.getN();

                if (nonMissing[indexK] == 0) {
                    continue;
                }
                // encode
                int nbInd = nbkInd;
                // get E_k
                int catInd = 0;
                double Ek = 0.0;
                // Takes one NB slot per category of variable k and builds the entropy -Σ q·ln q of
                // the proportions; zero proportions are skipped, which keeps ln 0 out of the sum.
                while (catInd++ < varList.getVar(k).getEncoder().getNumOfCategories()) {
                    double qHat = subcluster.getNB()[nbInd++] / nonMissing[indexK];
                    if (qHat > 0.0) {
                        Ek -= qHat * Math.log(qHat);
                    }
                }
                // Each subcluster's entropy is weighted by its non-missing count for this
                // variable.
                t1 += nonMissing[indexK] * Ek;
            }
            // The fit term is doubled here, unlike in the continuous branch, and the penalty
            // charges (categories - 1) per subcluster times ln(totalN).
            res = 2.0 * t1 + subclusters.size() * (varList.getVar(k).getEncoder().getNumOfCategories() - 1)
                    * Math.log(totalN);
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getOneClusterCI(List<CFEntry> clus, int cluInd, long allCaseNum) {
        // Each variable is passed both its variable-list index and its combined-layout position,
        // so the callee can index the CFEntry arrays directly.
        double res = 0.0;
        // continuous variables
        for (int i = 0; i < numOfCont; i++) {
            if (contVarDrop != null && contVarDrop.get(i)) {
                continue;
            }
            res += getOneClusterCIFeatrueK(clus, cluInd, contVarIndex[i], i, allCaseNum);
        }
        // categorical variables
        for (int i = 0; i < numOfCat; i++) {
            if (catVarDrop != null && catVarDrop.get(i)) {
                continue;
            }
            res += getOneClusterCIFeatrueK(clus, cluInd, catVarIndex[i], numOfCont + i, allCaseNum);
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getOneClusterCIFeatrueK(List<CFEntry> clus, int cluInd, int k, int ind, long allCaseNum) {
        CFEntry clu = clus.get(cluInd);
        // Cluster cluInd is compared with the joint of all other clusters, and both are scored by
        // the same formula; the penalty uses allCaseNum, not the clusters' own counts.
        CFEntry cluJC = getClusterJC(clus, cluInd);
        double res = 0.0;

        // The continuous penalty is 4·ln(allCaseNum), twice the 2·ln used by getOneCluCI0FeaK.
        // Each of the two clusters that has values then adds count·ln(variance + deltaK).
        if (varList.getVar(k).isContinuous()) {
            // continuous variable
            res = 4 * Math.log(allCaseNum);
            if (clu.getNonMissing()[ind] != 0) {
                double em_sq = (clu.getSumSquareds()[ind] - clu.getSums()[ind] * clu.getSums()[ind] / clu.getNonMissing()[ind])
                        / clu.getNonMissing()[ind];
                res += clu.getNonMissing()[ind] * Math.log(em_sq + settings.getConstantDeltaK());
            }
            if (cluJC.getNonMissing()[ind] != 0) {
                double emJC_sq = (cluJC.getSumSquareds()[ind] - cluJC.getSums()[ind]
                        * cluJC.getSums()[ind] / cluJC.getNonMissing()[ind])
                        / cluJC.getNonMissing()[ind];
                res += cluJC.getNonMissing()[ind] * Math.log(emJC_sq + settings.getConstantDeltaK());
            }

        } else {
            // categorical variable
            double Ek = 0.0;
            double EkJC = 0.0;

            int catInd = 0;
            int nbStart = 0;
            int nbEnd = 0;
            // get the number of b values
            if (contVarIndex != null) {
                catInd = ind - contVarIndex.length;
                nbEnd = settings.getCatVarCntIndex()[catInd];
                if (catInd > 0) {
                    nbStart = settings.getCatVarCntIndex()[catInd - 1];
                }
            } else {
                nbEnd = settings.getCatVarCntIndex()[ind];
            }

            // The penalty is 2·(categories - 1)·ln(allCaseNum), twice the single-cluster value;
            // each cluster with values then adds twice its count times its entropy.
            res = 2 * (varList.getVar(k).getEncoder().getNumOfCategories() - 1) * Math.log(allCaseNum);
            if (clu.getNonMissing()[ind] != 0) {
                // compute E_k
                for (int j = nbStart; j < nbEnd; j++) {
                    double q_hat_lk = clu.getNB()[j] / clu.getNonMissing()[ind];
                    if (q_hat_lk > 0.0) {
                        Ek -= q_hat_lk * Math.log(q_hat_lk);
                    }
                }
                res += 2 * (clu.getNonMissing()[ind] * Ek);
            }

            // The joint cluster is read over the same NB slot range, since getClusterJC builds it
            // with the settings' layout.
            if (cluJC.getNonMissing()[ind] != 0) {
                for (int j = nbStart; j < nbEnd; j++) {
                    double q_hat_lk = cluJC.getNB()[j] / cluJC.getNonMissing()[ind];
                    if (q_hat_lk > 0.0) {
                        EkJC -= q_hat_lk * Math.log(q_hat_lk);
                    }
                }
                res += 2 * (cluJC.getNonMissing()[ind] * EkJC);
            }
        }
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getOneCluCI0FeaK(CFEntry clu, int k, int ind, long allCaseNum) {
        double res = 0.0;
        if (varList.getVar(k).isContinuous()) {
            // continuous variable
            if (clu.getNonMissing()[ind] == 0) {
                // With no values, the single-cluster score is only the penalty 2·ln(allCaseNum).
                res = 2 * Math.log(allCaseNum);
            } else {
                // get the estimated variance
                double em_sq = (clu.getSumSquareds()[ind] - clu.getSums()[ind] * clu.getSums()[ind] / clu.getNonMissing()[ind])
                        / clu.getNonMissing()[ind];
                // compute the criterion index
                res = clu.getNonMissing()[ind] * Math.log(em_sq + settings.getConstantDeltaK()) + 2
                        * Math.log(allCaseNum);
            }

        } else {
            // categorical variable
            int catInd = 0;
            int nbStart = 0;
            int nbEnd = 0;
            double Ek = 0.0;
            // get the number of b values

            if (contVarIndex != null) {
                catInd = ind - contVarIndex.length;
                nbEnd = settings.getCatVarCntIndex()[catInd];
                if (catInd > 0) {
                    nbStart = settings.getCatVarCntIndex()[catInd - 1];
                }
            } else {
                nbEnd = settings.getCatVarCntIndex()[ind];
            }

            if (clu.getNonMissing()[ind] == 0) {
                // With no values, only the categorical penalty (categories - 1)·ln(allCaseNum)
                // remains.
                res = (varList.getVar(k).getEncoder().getNumOfCategories() - 1) * Math.log(allCaseNum);
            } else {
                // compute E_k
                for (int j = nbStart; j < nbEnd; j++) {
                    double q_hat_lk = clu.getNB()[j] / clu.getNonMissing()[ind];
                    if (q_hat_lk > 0.0) {
                        Ek -= q_hat_lk * Math.log(q_hat_lk);
                    }
                }
                res = 2 * clu.getNonMissing()[ind] * Ek + (varList.getVar(k).getEncoder().getNumOfCategories() - 1)
                        * Math.log(allCaseNum);
            }
        }
        return res;
    }

    /**
     * Get the joint cluster by combining all the other clusters in the given cluster list
     * 
     * @param clus
     *            the given cluster list
     * @param cluInd
     *            the index in the cluster list which is not used in the joint cluster
     * @return the joint cluster
     */
    private CFEntry getClusterJC(List<CFEntry> clus, int cluInd) {
        // Starts from an empty entry with the settings' layout and merges a clone of each cluster
        // in the list except the one at cluInd.
        CFEntry res = new CFEntry(settings.getContVarIndex(), settings.getCatVarIndex(), settings.getCatVarCntIndex());
        for (int i = 0; i < clus.size(); i++) {
            if (i == cluInd) {
                continue;
            }
            res.merge(clus.get(i).clone());
        }
        return res;
    }

}
