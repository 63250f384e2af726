/*
 * Holds the conditional probabilities of one predictor given each target category, in one of two
 * modes set by the two setup overloads. The discrete mode turns pair counts into a smoothed table
 * indexed by predictor category row and target column. It uses the owning model to decode target
 * indexes and parse count values. The continuous mode keeps per-target distribution statistics and
 * a floor, and evaluates a density at scoring time. A setup call must come before either
 * getProbability overload is used.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * NBayesInputBase holds the conditional probabilities of one predictor.
 * The class has two setups. One establishes it for discrete values based on pair counts, and
 * the other establishes it for continuous data.
 *
 */
public class NBayesInputBase {
    /**
     * Category row and target column counts are -1 until the discrete setup runs.
     */
    private int fNCats, fNonEmptyCats, fNTargetCats;
    private boolean fIsContinuous;
    /**
     * In continuous mode this is the smoothing lambda, used as the lowest probability returned.
     */
    private double fThreshold;
    private List<PairCounts> fAllPairCounts;
    private double[][] fProbabilities;
    private List<TargetValueStat> fTargetValueStats = new ArrayList<TargetValueStat>(0);
    private NaiveBayesBaseModel naiveBayesModel;

    public NBayesInputBase() {
        this.fIsContinuous = false;
        this.fNTargetCats = -1;
        this.fNCats = -1;
        this.fNonEmptyCats = 0;
    }

    public boolean isContinuous() {
        return this.fIsContinuous;
    }

    /**
     * Continuous lookup for value k under target index y. An int first argument selects the
     * discrete overload instead, so callers must pass a double here.
     */
    public double getProbability(double k, int y) {
        double result = fThreshold;
        // A target index with no statistics yields 0.0. Distribution types other than Gaussian and
        // Poisson keep the floor value.
        if (y < fTargetValueStats.size()) {
            /* use mean and variance */
            TargetValueStat tvs = fTargetValueStats.get(y);
            ContinuousDistributionType type = tvs.getType();
            if (type == ContinuousDistributionType.GaussianDistribution) {
                double sigma = Math.sqrt(tvs.getVariance());
                double x = (k - tvs.getMean()) / sigma;
                // This is the normal density written in log form. At k equal to the mean with
                // variance 1, it gives 1/sqrt(2*pi), about 0.3989.
                result = Math.exp((-0.5) * x * x - 0.5 * Math.log(2 * Math.PI) - Math.log(sigma));
            } else if (type == ContinuousDistributionType.PoissonDistribution) {
                if (k <= 0) {
                    result = 0.0;
                } else if (k == 1) {
                    // For k of 1, the log-gamma term ln(2!) is 0, so it is left out. A mean of 2
                    // gives 2*e^-2, about 0.2707.
                    result = Math.exp(k * Math.log(tvs.getMean()) - tvs.getMean());
                } else {
                    // (exp(-tvs.getMean()) * pow(tvs.getMean(), k)) / tgamma(k + 1)
                    result = Math.exp(k * Math.log(tvs.getMean()) - tvs.getMean() -
                            DistributionFunctions.spssdnlgam(k + 1));
                }
            }
            // Raises tiny densities to the floor, so a single predictor cannot zero out the
            // product for a target.
            if (result < fThreshold) {
                result = fThreshold;
            }
            return result;
        }
        return 0.0;
    }

    /**
     * A category index past the last row is redirected to the last row, so unseen categories reuse
     * its probabilities.
     */
    public double getProbability(final int m, final int k) {
        if (m > fProbabilities.length - 1) {
            return getProbability(fProbabilities.length - 1, k);
        } else {
            return fProbabilities[m][k];
        }
    }

    public void setup(final double lambda, final List<PairCounts> theCounts, NaiveBayesBaseModel naiveBayesModel) {
        this.fAllPairCounts = theCounts;
        this.fIsContinuous = false;
        this.naiveBayesModel = naiveBayesModel;
        // Each PairCounts entry is one predictor category row.
        this.fNCats = theCounts.size();

        int numTargetCats = naiveBayesModel.getTargetCategoriesNum();
        // The column count is the model's target category count, widened by any longer count list
        // among rows from index 1 on.
        for (int j = 1; j < this.fNCats; j++) {
            List<TargetValueCount> jList = theCounts.get(j).getTargetValueCounts();
            int num = jList.size();
            if (num > numTargetCats) {
                numTargetCats = num;
            }
        }

        this.fNTargetCats = numTargetCats;
        this.fProbabilities = new double[this.fNCats][this.fNTargetCats];
        for (int i = 0; i < this.fNCats; i++) {
            this.fProbabilities[i] = ArrayUtils.newArray(0.0, this.fNTargetCats);
        }

        // Needs fAllPairCounts and naiveBayesModel assigned above, since getCount reads both.
        this.computeProbabilities(lambda);
    }

    public void setup(final double lambda, final List<TargetValueStat> allDistribution) {
        this.fIsContinuous = true;
        this.fThreshold = lambda;
        this.fTargetValueStats = allDistribution;
    }

    /**
     * Applies Laplace smoothing: P(row m | target k) = (count + lambda) / (total for k + nonempty
     * rows * lambda). With lambda 1, three rows with counts 2, 0, 1 for target k, and one row
     * empty for every target, nonempty is 2, so row 0 gets (2+1)/(3+2) = 0.6.
     */
    private int computeProbabilities(final double lambda) {
        double f = lambda;
        double[] targetCounts = new double[this.fNTargetCats];

        int i, j;
        for (i = 0; i < this.fNTargetCats; i++) {
            double count = 0.0D;
            for (j = 0; j < this.fNCats; j++) {
                count += getCount(i, this.fAllPairCounts.get(j).getTargetValueCounts());
            }
            targetCounts[i] = count;
        }

        // A row counts as nonempty if it has any count across all target columns.
        int nonemptyCats = 0;
        for (i = 0; i < this.fNCats; i++) {
            double count = 0.0D;
            for (j = 0; j < this.fNTargetCats; j++) {
                count += getCount(j, this.fAllPairCounts.get(i).getTargetValueCounts());
            }
            if (count > 0) {
                nonemptyCats++;
            }
        }
        this.fNonEmptyCats = nonemptyCats;
        if (nonemptyCats > 0) {
            for (int m = 0; m < this.fNCats; m++) {
                for (int k = 0; k < this.fNTargetCats; k++) {
                    double count = getCount(k, this.fAllPairCounts.get(m).getTargetValueCounts());
                    this.fProbabilities[m][k] = (count + f) / (targetCounts[k] + nonemptyCats * f);
                }
            }
        } else {
            // With no counts at all, every cell holds lambda itself.
            for (int m = 0; m < this.fNCats; m++) {
                for (int k = 0; k < this.fNTargetCats; k++) {
                    this.fProbabilities[m][k] = f;
                }
            }
        }
        // The nonempty row count is also stored in fNonEmptyCats.
        return nonemptyCats;
    }

    /**
     * Decodes the target index to its category and parses each count's string value with the
     * target's storage type. It returns the first matching count, or 0 when none matches.
     */
    private double getCount(int targetCatsIndex, List<TargetValueCount> targetValueCounts) {
        DataVal targetCategory = naiveBayesModel.getTarget().getEncoder().decode(targetCatsIndex);
        for (final TargetValueCount targetValueCount : targetValueCounts) {
            DataVal value = ScoreUtils.makeDataValFromString(naiveBayesModel.getTarget().getStorage(), targetValueCount.getValue());
            if (targetCategory.equals(value)) {
                return targetValueCount.getCount();
            }
        }
        return 0;
    }
}
