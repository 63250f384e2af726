package com.qualara.ac.descriptives.statistics.test;

import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.util.List;

/**
 * Test static methods
 */
public class TestStatUtils {

    private TestStatUtils() {
    }

    //===========================================================================
    //                                1 sample test
    //===========================================================================
    /**
     * Get the D'Agostino K square test
     *
     * @param weight total weight, must be greater than 20
     * @param skewness sample skewness
     * @param kurtosis sample kurtosis
     * @return the test, or null if it cannot be computed
     */
    public static ChiSquareTest getDAgostinoK2(double weight, double skewness, double kurtosis) {
        ChiSquareTest chiTest = null;
        if (!MissingValue.isMissing(skewness) && !MissingValue.isMissing(kurtosis)
                && !MissingValue.isMissing(weight) && !(weight <= 20.0)) {
            // transformed skewness
            double testSkew = MissingValue.getMissing();
            //alias to N
            double N = weight;
            // D'Agostino skewness transform: Y is the sample skewness scaled by its standard
            // deviation under normality, sqrt((N+1)(N+3) / (6(N-2))). For N = 25 that is
            // sqrt(26*28 / 138), about 2.30.
            double Y = skewness * Math.sqrt((N + 1) * (N + 3) / 6.0 / (N - 2));

            // beta2 is the kurtosis of the skewness statistic's sampling distribution. It feeds
            // W^2 = sqrt(2*(beta2 - 1)) - 1. The guard below leaves W2 missing when the root would
            // be of a non-positive number.
            double beta2 = 3 * (N * N + 27 * N - 70) * (N + 1) * (N + 3) / (N - 2) / (N + 5) / (N + 7) / (N + 9);
            double W2 = MissingValue.getMissing();
            if (2.0 * (beta2 - 1) > 0.0) {
                W2 = Math.sqrt(2 * (beta2 - 1)) - 1;
            }
            double delta = MissingValue.getMissing();
            // delta takes log(sqrt(W2)), which is zero or negative when W2 <= 1. W2 must exceed 1
            // by more than 1e-14, or delta stays missing and the skewness term is never formed.
            if (!MissingValue.isMissing(W2) && (W2 - 1) > 1e-14) {
                delta = 1.0 / Math.sqrt(Math.log(Math.sqrt(W2)));
            }
            double alpha = MissingValue.getMissing();
            if (!MissingValue.isMissing(W2) && (W2 - 1) > 1e-14) {
                // alpha divides by W2 - 1, so it uses the same W2 > 1 guard as delta.
                alpha = Math.sqrt(2.0 / (W2 - 1));
            }
            if (!MissingValue.isMissing(alpha) && !MissingValue.isMissing(delta) && alpha > 1e-14) {
                // delta * asinh(Y / alpha) is written out as log(x + sqrt(x^2 + 1)). The result is
                // approximately standard normal under normality.
                testSkew = delta * Math.log(Y / alpha + Math.sqrt((Y * Y / alpha / alpha) + 1.0));
            }
            double testKurt = MissingValue.getMissing();
            double N1 = weight;
            // Eg2 and Vg2 are the expected value and variance of the sample kurtosis under
            // normality. They assume the kurtosis argument is excess kurtosis, which is centred
            // near 0. Vg2 is only positive for N > 3; the weight > 20 guard keeps it positive.
            double Eg2 = -6.0 / (N1 + 1);
            double Vg2 = 24.0 * N1 * (N1 - 2) * (N1 - 3) / (N1 + 1) / (N1 + 1) / (N1 + 3) / (N1 + 5);
            double x = (kurtosis - Eg2) / Math.sqrt(Vg2);
            // beta1 is the squared standardized skewness of the kurtosis statistic. It sets A, the
            // parameter of the cube-root (Anscombe-Glynn) transform below.
            double beta1 = Math.pow(6.0, 3) * Math.pow(N1 * N1 - 5.0 * N1 + 2, 2) * (N1 + 3) * (N1 + 5) / Math.pow(N1 + 7, 2) / Math.pow(N1 + 9, 2) / N1 / (N1 - 2) / (N1 - 3);
            double A = 6 + 8 * (2.0 / Math.sqrt(beta1) + Math.sqrt(1 + 4.0 / beta1)) / Math.sqrt(beta1);

            // A must exceed 4 because the transform divides by A - 4 under a square root.
            // Math.cbrt is used so that a negative ratio still gives a real root.
            if ((A - 4) > 1e-14) {
                testKurt = (1 - 2.0 / 9 / A - Math.cbrt((1 - 2.0 / A) / (1 + x * Math.sqrt(2.0 / (A - 4)))))
                        / Math.sqrt(2.0 / 9 / A);
            }
            if (!MissingValue.isMissing(testSkew) && !MissingValue.isMissing(testKurt)) {
				// calculate the significance
                
                double chiValue = testSkew * testSkew + testKurt * testKurt,
                        freedom = 2.0,
                        cdf = DistributionFunctions.cdfChi(chiValue, freedom),
                        sig = MissingValue.getMissing();

                if (!MissingValue.isMissing(cdf)) {
                    sig = 1.0 - cdf;
                }
                chiTest = new ChiSquareTest(chiValue, freedom, sig);
            }

           return chiTest;
        }
        return null;
    }

    /**
     * Get the 1 sample Pearson's Chi Square test
     *
     * @param distributions given data distributions
     * @param totalWeight total weight
     * @return 1 sample Chi square ChiSquareTest object
     */
    public static ChiSquareTest getOneSampleChiSquareTest(List<Double> distributions, double totalWeight) {
        ChiSquareTest chiTest = null;
        int size = distributions.size();


        // With fewer than two categories there are no degrees of freedom. A non-positive total
        // weight would make the expected count zero or negative. Both cases return null.
        if (size > 1 && totalWeight > 0.0) {  // validation
            double chiValue = 0.0,
                    pval;
            for (double dist : distributions) {
                // The expected count per category is totalWeight / size, a uniform distribution.
                // For example, counts {10, 20, 30} with total 60 give an expected count of 20 and
                // squared deviations 100 + 0 + 100 = 200.
                chiValue += Math.pow(dist - (totalWeight / size), 2);
            }

            // Multiplying by size / totalWeight divides the sum by the common expected count. In
            // the example, 200 * 3 / 60 = 10, with 2 degrees of freedom.
            chiValue = chiValue * size / totalWeight;

            double  freedom = (size - 1.0),
                    cdf;

            pval  = MissingValue.getMissing();

            cdf = DistributionFunctions.cdfChi(chiValue, freedom);

            if (!MissingValue.isMissing(cdf)) {
                pval = 1.0 - cdf;
            }

            chiTest = new ChiSquareTest(chiValue, freedom, pval);
        }
        return chiTest;
    }

    /**
     * Get the 1 sample Chi Square test for each influential category
     *
     * @param distributions given data distributions
     * @param NcjDivR expected weight of a category
     * @param Ncr observed weight of the category
     * @return 1 sample Chi square ChiSquareTest object
     */
    public static ChiSquareTest getOneInfluentialChiSquareTest(List<Double> distributions, double NcjDivR, double Ncr) {
        ChiSquareTest chiTest = null;
        int R = distributions.size();
        /*NcjDivR:
         * for 1st influential Chi Squre test NcjDiv = Ncj/R (j=1,..,S)
         * for 2nd influential Chi Squre test NcjDiv = Nck/S (k=1,..,R)*/
        if ((R > 1) && (NcjDivR > 0.0) && !MissingValue.isMissing(Ncr)) {
            // The denominator is the expected count times (1 - 1/R), the variance of one
            // category's count under the uniform null. For R = 4 and an expected count of 25 it is
            // 18.75.
            double denominator = NcjDivR * (1.0 - 1.0 / R),
                    x2cr = MissingValue.getMissing(),
                    temp = (Ncr - NcjDivR),
                    freedom = 1.0,
                    pvalue,
                    cdf;
            
            x2cr = (temp * temp) / denominator;
            
            pvalue  = MissingValue.getMissing();
            
            cdf = DistributionFunctions.cdfChi(x2cr, freedom);

            if (!MissingValue.isMissing(cdf)) {
                pvalue = 1.0 - cdf;
                // Bonferroni adjustment: the single-category p-value is multiplied by the number
                // of categories tested. The result can exceed 1 and is not clipped here.
                pvalue *=R;
            }
            chiTest = new ChiSquareTest(x2cr, freedom, pvalue);
        }
        return chiTest;
    }

    public static ChiSquareTest getOneInfluentialChiSquareTest(double[] distributions, double NcjDivR, double Ncr) {
        ChiSquareTest chiTest = null;
        int R = distributions.length;
        /*NcjDivR:
         * for 1st influential Chi Squre test NcjDiv = Ncj/R (j=1,..,S)
         * for 2nd influential Chi Squre test NcjDiv = Nck/S (k=1,..,R)*/

        if ((R > 1) && (NcjDivR > 0.0) && !MissingValue.isMissing(Ncr)) {
            // Same statistic as the List overload. R is the array length, and R must be at least 2
            // or (1 - 1/R) would be zero.
            double denominator = NcjDivR * (1.0 - 1.0 / R),
                    x2cr = MissingValue.getMissing(),
                    temp = (Ncr - NcjDivR),
                    freedom = 1.0,
                    pvalue,
                    cdf;
            
            x2cr = (temp * temp) / denominator;
            
            pvalue  = MissingValue.getMissing();
            
            cdf = DistributionFunctions.cdfChi(x2cr, freedom);
           
            if (!MissingValue.isMissing(cdf)) {
                pvalue = 1.0 - cdf;
                // Bonferroni adjustment by R, as in the List overload. The result is not capped at
                // 1.
                pvalue *=R;
            }
            chiTest = new ChiSquareTest(x2cr, freedom, pvalue);
        }
        return chiTest;
    }

   
    public static ChiSquareTest getOneInfluentialChiSquareTest(double[] catADist, double[] catBDist, double totalWeight, double Ncr) {
        ChiSquareTest chiTest = null;
        int R = catADist.length,
                S = catBDist.length;
        // Both distributions must have the same number of categories. The expected count is
        // derived here as totalWeight / R rather than passed in.
        if ((R == S) && (R >= 2) && (totalWeight > 0.0) && !MissingValue.isMissing(Ncr)) {
            double Ncj = totalWeight;
            double NcjDivR = Ncj / R,
                    denominator = NcjDivR * (1.0 - 1.0 / R),
                    x2cr = MissingValue.getMissing(),
                    temp = (Ncr - NcjDivR),
                    freedom = 1.0,
                    pvalue,
                    cdf;
            
            // For example, totalWeight 100 and R = 4 give an expected count of 25 and a
            // denominator of 18.75. An observed count of 40 gives 15^2 / 18.75 = 12.
            x2cr = temp * temp / denominator;

            pvalue  = MissingValue.getMissing();
            
            cdf = DistributionFunctions.cdfChi(x2cr, freedom);
            if (!MissingValue.isMissing(cdf)) {
                pvalue = 1.0 - cdf;
                pvalue *=R;
            }
            chiTest = new ChiSquareTest(x2cr, freedom, pvalue);
        }
        return chiTest;
    }

   
    /**
     * x2ij is taken as an already computed single-cell chi-square. Only its p-value is derived
     * here.
     */
    public static ChiSquareTest getOneInfluentialChiSquareTest(Crosstabulation csTable, double totalWeight, double x2ij) {
        ChiSquareTest chiTest = null;
        int R = csTable.getNumRows();
        int S = csTable.getNumCols();
        int RS = R * S;
        // R and S are only checked for being at least 1. The Bonferroni factor below is the full
        // cell count R * S, including empty cells.
        if ((R >= 1) && (S >= 1) && (totalWeight > 0.0) && !MissingValue.isMissing(x2ij)) {
            double freedom = 1.0;
            
            double pvalue = MissingValue.getMissing();

            // get the cdf
            
            double cdf = DistributionFunctions.cdfChi(x2ij, freedom);
            if (!MissingValue.isMissing(cdf)) {
                pvalue = 1.0 - cdf;
                // Bonferroni adjustment over all R * S cells. The result is not capped at 1.
                pvalue *=RS;
            }
            chiTest = new ChiSquareTest(x2ij, freedom, pvalue);
        }
        return chiTest;
    }

    //===========================================================================
    //                                   T Test
    //===========================================================================
    /**
     * Compute the T-test based on Fisher Transformation, also can be used in independent
     * variable correlation
     *
     * @param pearsonR Pearson R
     * @param weight Valid number of cases
     * @return {@link TTest} object
     */
    public static TTest getFisherTransformationTTest(double pearsonR, double weight) {
        TTest tTest = null;
        double r = pearsonR;
        double w = weight;
        if (w > 0.0) {
            double tValue = MissingValue.getMissing(),
                    freedom = MissingValue.getMissing(),
                    pValue = MissingValue.getMissing();
            // Two or fewer cases leave no degrees of freedom. The t value and freedom stay missing
            // and the significance is reported as 1.0.
            if (w > 2.0) {               
                freedom = w - 2.0;

                // just if there was a valid r, we can go on
                if (!MissingValue.isMissing(r)) {
                    // calculate t

                    double r2 = r * r;

                    // Rounding can push r^2 slightly above 1, which would make 1 - r2 negative and
                    // the square root NaN.
                    if (r2 > 1.0) {
                        r2 = 1.0; // this is to fix the rounding problems
                    }
                    
                    // When |r| is effectively 1, t would be infinite or huge. The p-value is set
                    // to 0 directly and the t value stays missing.
                    if (Power.almostEqual(r2, 1.0, 8.0)) {
                        pValue = 0.0;   // rounding problems with big w
                    } else {
                        tValue = r * Math.sqrt((w - 2.0) / (1.0 - r2));

                        if (!MissingValue.isMissing(tValue)) {
                            // Two-sided p-value: twice the upper tail of |t| with w - 2 degrees of
                            // freedom.
                            pValue = 2 * (1 - DistributionFunctions.cdfT(Math.abs(tValue), freedom));
                        }
                    }
                }
            } else {                
                // very few data points: no degrees of freedom, significance 1.0
                pValue = 1.0;
            }
            tTest = new TTest(tValue, freedom, pValue);
        }
        return tTest;
    }

    /**
     * Calculate the pair-wise t-test
     *
     * @param bivStat given paired scale statistics
     * @return {@link TTest} object
     */
    public static TTest getPairedSamplesTTest(ScaBivStat bivStat) {
        TTest tTest = null;
        if (bivStat.getWeight() > 0.0
                && !MissingValue.isMissing(bivStat.getFirstVariance())
                && !MissingValue.isMissing(bivStat.getSecondVariance())
                && !MissingValue.isMissing(bivStat.getCovariance())) {
            // standard error of the mean difference
            double sd = Math.sqrt((bivStat.getFirstVariance() + bivStat.getSecondVariance() - 2.0 * bivStat.getCovariance()) / bivStat.getWeight());

            double d = bivStat.getFirstMean() - bivStat.getSecondMean(),
                    tValue = MissingValue.getMissing(),
                    // degrees of freedom
                    df = MissingValue.getMissing(),
                    pValue = MissingValue.getMissing();

            // calculate the degrees of freedom


            if (bivStat.getWeight() > 1.0) {
                // With weight at most 1, df stays missing. The cdf call below then receives a
                // missing df and may return missing, leaving the p-value missing.
                df = bivStat.getWeight() - 1.0;
            }

            // handle all the special cases

            // calculate the t-value
            if (!Power.almostEqual(sd, 0.0, 8.0)) {
                tValue = d / sd;
            }
            // If the standard deviation is zero and the difference of the means is zero
            if (Power.almostEqual(sd, 0.0, 8.0) && Power.almostEqual(d, 0.0, 8.0)) {
                pValue = MissingValue.getMissing();

            } else if (Power.almostEqual(sd, 0.0, 8.0)) {
                // If only the standard deviation is zero then pvalue should be 0.0
                pValue = 0.0;
            } else {
                // calculate the significance
                double cdf = DistributionFunctions.cdfT(Math.abs(tValue), df);

                if (!MissingValue.isMissing(cdf)) {
                    pValue = 2 * (1 - cdf);
                }
            }
            tTest = new TTest(tValue, df, pValue);
        }
        return tTest;
    }

    //===========================================================================
    //                      One Way ANOVA F Test
    //===========================================================================
    /**
     * Eta: Square sum of the means deviated from the total mean weighted by
     * their group weights divided by the total SSQ
     *
     * @param bivStat given per category data materials
     * @return eta
     */
    public static double getEta(ScaByCatBivStat bivStat) {
        double eta = 0.0;
        //error within the population/groups
        for (final UniStatByCat stat : bivStat.getUniStatByCatList()) {
            // Each group contributes its within-group sum of squares, (n - 1) * variance. Groups
            // with weight of 1 or less, or a missing variance, contribute nothing.
            if ((stat.getWeight() - 1.0) > 1e-14 && !MissingValue.isMissing(stat.getVariance())) {
                eta += (stat.getWeight() - 1.0) * stat.getVariance();
            }
        }
        if ((bivStat.getWeight() - 1.0) > 1e-14 && !MissingValue.isMissing(bivStat.getVariance())
                && bivStat.getVariance() > 1e-14) {
            // eta = sqrt(1 - SSwithin / SStotal), where SStotal = (W - 1) * total variance. For
            // example, SSwithin 30 and SStotal 120 give sqrt(0.75), about 0.866. The method
            // returns missing when the total variance is not positive.
            eta = Math.sqrt(1.0 - (eta / (bivStat.getWeight() - 1.0) / bivStat.getVariance()));
        } else {
            eta = MissingValue.getMissing();
        }
        return eta;
    }

    /**
     * Get the Pearson R value
     *
     * @param bivStat given per category uni materials
     * @param encoder for numerical decoding
     * @return the correlation
     */
    public static double getPearonCorrelation(ScaByCatBivStat bivStat, Encoder encoder) {

        double pearCorr = MissingValue.getMissing();

        // validate:
        if (bivStat.getWeight() < 2.0) {
            return pearCorr;
        }

        // mean of the category var:
        double totalWeight = bivStat.getWeight(), meanX = bivStat.getMean(), varX = bivStat.getVariance(), meanY = 0.0;
        {
            int i = 0;
            for (final UniStatByCat stat : bivStat.getUniStatByCatList()) {
                // Category i is decoded through the encoder and parsed as a number. The position
                // in the list is assumed to match the encoder index.
                double catValue = DEUtility.parseNumericValue(encoder.decode(i));

                if (!MissingValue.isMissing(catValue)) {
                    meanY += catValue * stat.getWeight();
                }

                i++;
            }
            // Categories whose value does not parse are skipped in the sum but still counted in
            // totalWeight. This pulls meanY toward zero.
            meanY /= totalWeight;
        }

        // variance of the category var and covariance:
        double varY = 0.0,
                covXY = 0.0;
        {
            int i = 0;
            for (final UniStatByCat stat : bivStat.getUniStatByCatList()) {
                double catValue = DEUtility.parseNumericValue(encoder.decode(i));

                // A non-numeric category value is skipped. Any other group with positive weight
                // contributes to varY and covXY.
                if (stat.getWeight() > 1e-14 && !MissingValue.isMissing(catValue)) {
                    // variable squared mean
                    varY += stat.getWeight() * ((catValue * catValue) - (meanY * meanY));
                    // covariance
                    covXY += stat.getWeight() * ((catValue * stat.getMean()) - (meanX * meanY));
                }
                i++;
            }

            // Both sums use the W - 1 denominator, matching the sample variance varX from the
            // aggregate statistics.
            varY /= totalWeight - 1.0;
            covXY /= totalWeight - 1.0;
        }

        // get pearson
        if ((varX * varY) > 1e-14) {
            pearCorr = covXY / Math.sqrt(varX * varY);
        }

        return pearCorr;
    }

    /**
     * Standard F-Test: R - 1 is the freedom between groups, W - R is the
     * freedom within groups. The mean square between groups is SSR / (R - 1),
     * the mean square within groups is SSE / (W - R), and F is their ratio.
     *
     * @param bivStat input 1 way ANOVA data materials
     * @return one way ANOVA test
     */
    public static OneWayANOVAFTest getOneWayANOVAFTest(ScaByCatBivStat bivStat) {
        OneWayANOVAFTest fTest = new OneWayANOVAFTest();

        {
            double SSR = 0.0, SSE = 0.0, R = 0.0;
            //calculate square of the means

            for (final UniStatByCat stat : bivStat.getUniStatByCatList()) {
                // Only groups with positive weight count toward R, the number of groups. Empty
                // categories therefore do not add degrees of freedom.
                if (stat.getWeight() > 1e-14) {
                    // total variance = SSR + SSE
                    // Variability due to the differences between the means of groups
                    // group weight (ni) * (mean (group) - mean (total)) ^ 2
                    SSR += stat.getWeight() * Power.pow(stat.getMean() - bivStat.getMean(), 2.0);
                    if (!MissingValue.isMissing(stat.getVariance())) {
                        // Variability due to differences within individual groups
                        SSE += (stat.getWeight() - 1.0) * stat.getVariance();
                    }
                    // R is kept as a double because it is used directly in the floating point
                    // degree-of-freedom formulas.
                    R += 1;
                }
            }

            // total sum of the squares
            fTest.sumOfSquareBetweenGroups = SSR;
            fTest.sumOfSquareWithinGroups = SSE;
            fTest.sumOfSquareTotal = SSR + SSE;
            double           
                   W = bivStat.getWeight();

            // Mean square between groups
            if ((R - 1.0) > 1e-14) {
                fTest.meanSquareBetweenGroups = SSR / (R - 1.0);
            }
            // Mean square within groups
            if ((W - R) > 1e-14) {
                fTest.meanSquareWithinGroups = SSE / (W - R);
            }

            // Requires at least two non-empty groups and positive within-group variation.
            // Otherwise no F is formed.
            if (((R - 1.0) > 1e-14) && SSE > 1e-14) {
                // F = (SSR / (R - 1)) / (SSE / (W - R)), rearranged to one division. For example,
                // SSR 40, SSE 60, R = 3 and W = 33 give F = 40 * 30 / (60 * 2) = 10.
                fTest.value = (SSR * (W - R)) / (SSE * (R - 1.0));
                fTest.freedom1 = R - 1.0;
                fTest.freedom2 = W - R;
                // calculate the significance

                double cdf = DistributionFunctions.cdfF(fTest.value, fTest.freedom1, fTest.freedom2);
                if (!MissingValue.isMissing(cdf)) {
                    fTest.pValue = (1.0 - cdf);
                }
            } else {              
                // no F value: only the degrees of freedom are reported
                fTest.freedom1 = R - 1.0;
                fTest.freedom2 = W - R;
                // When there is no F value, the significance is reported as 0, not missing. The
                // mean squares keep whatever the guards above allowed.
                fTest.pValue = 0.0;
            }
             
            // For a valid F this equals W - 1.
            fTest.totalFreedom = fTest.freedom1 + fTest.freedom2;

        }
        return fTest;
    }

    //===========================================================================
    //                      Independent Samples T Test
    //===========================================================================
    /**
     * Independent variable test
     *
     * @param bivStat input materials
     * @return t Test
     */
    public static TTest getIndependentSampleTTest(ScaByCatBivStat bivStat) {
        TTest tTest = null;

        // Only exactly two categories are handled. Any other count returns null.
        if (bivStat.getUniStatByCatList().size() == 2) { // validate
            tTest = new TTest();
            // the two groups are the first and second category
            UniStatByCat stat1 = bivStat.getUniStatByCatList().get(0),
                    stat2 = bivStat.getUniStatByCatList().get(1);

            {
                double w1, v1, m1, w2, v2, m2, w;
                w1 = stat1.getWeight();
                v1 = stat1.getVariance();
                m1 = stat1.getMean();
                w2 = stat2.getWeight();
                v2 = stat2.getVariance();
                m2 = stat2.getMean();

                w = w1 + w2;
                // the pooled standard deviation
                double s = MissingValue.getMissing();
                if ((w - 2.0) > 1e-14) {
                    // Pooled variance with weights (n - 1). It needs a total weight above 2, or s
                    // stays missing.
                    s = Math.sqrt(((w1 - 1.0) * v1 + (w2 - 1.0) * v2) / (w - 2.0));
                }
                // standardized mean difference (unadjusted)
                double g = MissingValue.getMissing();

                if (!MissingValue.isMissing(s)) {
                    g = (m1 - m2) / s;
                }
                if (!MissingValue.isMissing(g)) {
                    // t = (m1 - m2) / (s * sqrt(1/w1 + 1/w2)). For example, a mean difference of
                    // 2, s = 4 and w1 = w2 = 8 give g = 0.5 and t = 0.5 / 0.5 = 1.
                    tTest.value = g / Math.sqrt((1.0 / w1) + (1.0 / w2)) ;                   
                    tTest.freedom = w - 2;
                    double cdf = DistributionFunctions.cdfT(Math.abs(tTest.value), tTest.freedom);
                    if (!MissingValue.isMissing(cdf)) {
                        tTest.pValue = 2.0 * (1 - cdf);
                    }
                } else {
                    // no effect
                    tTest.freedom = w - 2.0;
                    // Without a pooled deviation, the freedom is still reported and the p-value is
                    // set to 0.
                    tTest.pValue = 0.0;
                }
            }

        }
        return tTest;
    }

    //===========================================================================
    //                          Chi Square Tests
    //===========================================================================
   
    public static ChiSquareTest getPearsonChiSquareTest(
            Crosstabulation crossTable, double weight, double[] catDist1, double[] catDist2) {

        int numCats1 = crossTable.getNumRows();
        int numCats2 = crossTable.getNumCols();
        double[][] ECat1Cat2 = new double[numCats1][numCats2];
        
        //Calculate EIJ:
        for (int i = 0; i < numCats1; i++) {
            for (int j = 0; j < numCats2; j++) {
                // The expected count of cell (i, j) is rowTotal * colTotal / weight. A near-zero
                // weight leaves every expected count at 0.
                if (weight > 1e-14) {
                    ECat1Cat2[i][j] = catDist1[i] * catDist2[j] / weight;
                }
            }
        }

        //calculate the pearson chi square value
        double chiValue = 0.0;
        for (int i = 0; i < numCats1; i++) {
            for (int j = 0; j < numCats2; j++) {
                // Cells with zero expected count are skipped, which avoids division by zero. Empty
                // rows and columns therefore add nothing.
                if (ECat1Cat2[i][j] > 1e-14) {

                    chiValue += Power.pow(crossTable.get(i, j) - ECat1Cat2[i][j], 2.0)
                            / ECat1Cat2[i][j];
                }
            }
        }

        // freedom derives from number of rows and columns 
        int R = 0;
        // Only non-empty rows and columns count toward the degrees of freedom, so structural zeros
        // do not inflate them.
        for (double dist : catDist1) {
            if (dist > 1e-14) {
                R++;
            }
        }

        int S = 0;
        for (double dist : catDist2) {
            if (dist > 1e-14) {
                S++;
            }
        }

        // (R - 1) * (S - 1) is computed in int before widening to double. With a single non-empty
        // row or column, the freedom is 0.
        double freedom = (R - 1) * (S - 1);
        double pValue = MissingValue.getMissing();

        // calculate the cdf
        double cdf = DistributionFunctions.cdfChi(chiValue, freedom);
        if (!MissingValue.isMissing(cdf)) {
            pValue = 1 - cdf;
        }
        
        return new ChiSquareTest(chiValue, freedom, pValue);
    }

    /**
     * Standardised indicator of assoc. for categorical variables
     *
     * @param pearChiValue pearson chi square result
     * @param weight total weight
     * @param catDist1 frequency distribution of the rows
     * @param catDist2 frequency distribution of the cols
     * @return the coeff if possible
     */
    public static double getCramerV(double pearChiValue, double weight, double[] catDist1, double[] catDist2) {
        double cramerV = MissingValue.getMissing();
        if (!MissingValue.isMissing(pearChiValue)) {
            int R = 0;
            for (double dist : catDist1) {
                if (dist > 1e-14) {
                    R++;
                }
            }

            int S = 0;
            for (double dist : catDist2) {
                if (dist > 1e-14) {
                    S++;
                }
            }

           // q is the smaller number of non-empty rows or columns. V = sqrt(chi^2 / W / (q - 1)),
           // so q must be at least 2.
           int q = Math.min(R, S);
          
          
            if (q > 1) {
                cramerV = Math.sqrt(
                        (pearChiValue / weight) / (q - 1));
            }
        }
        return cramerV;
    }

    /**
     * Spearman's Rank Correlation
     *
     * @param crossTable table object
     * @param totalWeight the total weight
     * @param cat1 first variable frequency distributions
     * @param cat2 second variable frequency distributions
     * @return rank coefficient
     */
    public static double getSpearmanCorrelation(Crosstabulation crossTable, double totalWeight,
            double[] cat1, double[] cat2) {
        double spearCorr = MissingValue.getMissing();

        int numCats1 = crossTable.getNumRows();
        int numCats2 = crossTable.getNumCols();
        double R1, V1;

        // ranks of the first variable
        double[] cat1AccumTable = new double[numCats1];
        double[] R1Arr = new double[1];
        double[] V1Arr = new double[1];

        // calcCRV fills the midrank for each category, the mean rank R and the rank variance V. It
        // returns them through one-element arrays.
        calcCRV(cat1, totalWeight, cat1AccumTable, R1Arr, V1Arr);
        R1 = R1Arr[0];
        V1 = V1Arr[0];

        // ranks of the second variable
        double R2, V2;
        double[] cat2AccumTable = new double[numCats2];
        double[] R2Arr = new double[1];
        double[] V2Arr = new double[1];

        calcCRV(cat2, totalWeight, cat2AccumTable, R2Arr, V2Arr);
        R2 = R2Arr[0];
        V2 = V2Arr[0];

        // covariance 
        double C12 = 0.0;
        for (int i = 0; i < numCats1; i++) {
            for (int j = 0; j < numCats2; j++) {
                C12 += crossTable.get(i, j) * (cat1AccumTable[i] - R1)
                        * (cat2AccumTable[j] - R2);
            }
        }
        // A weight of 1 or less leaves the covariance undivided.
        if (totalWeight - 1.0 > 1e-14) {
            C12 /= totalWeight - 1.0;
        }
        // The guard checks the mean ranks, not the variances. A zero V1 or V2 with positive means
        // still divides by zero.
        if (R1 > 1e-14 && R2 > 1e-14) {
            spearCorr = C12 / Math.sqrt(V1 * V2);
        }
        return spearCorr;
    }

    /**
     * Cohen's Kappa coefficient
     *
     * @param crossTable table object
     * @param totalWeight total weight
     * @param cat1 fDistribution of first cat var
     * @param cat2 fDistribution of second cat var
     * @return the coefficient if possible
     */
    public static double getCohenKappa(Crosstabulation crossTable,
            double totalWeight, double[] cat1, double[] cat2) {

        double kappa = MissingValue.getMissing();

        if (crossTable.getNumRows() == crossTable.getNumCols()) {
            int R = crossTable.getNumRows();
            //calculate Kappa inside of getKappa based on crossTable
            double help1 = 0.0, help2 = totalWeight * totalWeight;
            // number of cases correctly assigned to a category minus those expected to fall in cat cells
            for (int i = 0; i < R; i++) {
                // Observed agreement times W minus chance agreement, summed over the diagonal.
                // This is kappa's numerator scaled by W^2.
                help1 += totalWeight * crossTable.get(i, i) - cat1[i] * cat2[i];
                help2 -= cat1[i] * cat2[i];
            }
            // help2 is W^2 - sum rowTotal * colTotal. It is zero only when chance agreement is
            // total, and then kappa stays missing.
            if (Math.abs(help2) > 1e-14) {
                kappa = help1 / help2;
            }
        }
        return kappa;
    }

    /**
     * This is enough to calculate R and V because C = accumulated table
     *
     * @param catTable given category frequency distributions
     * @param totalWeight total weight
     * @param catAccumTable tmp ret value
     * @param catR tmp ret value
     * @param catV tmp ret value
     */
    static void calcCRV(double[] catTable, double totalWeight, double[] catAccumTable,
            double[] catR, double[] catV) {
        double accumSum = 0.0;
        for (int i = 0; i < catTable.length; i++) {
            //ranks of the categories of the first table
            // rank (Ci) =  0.5 (ti+1) + sum{t1+...+ti-1|i <= ti-1}

            // calculate ti_1 -> sum up along the category
            if (i >= 1) {
                accumSum += catTable[i - 1];
            }

            double Ci = 0.0;
            // the actual value C(i)
            Ci = accumSum + (catTable[i] + 1.0) / 2.0;
            catAccumTable[i] = Ci;
        }

        // r: mean rank
        catR[0] = 0.0;
        for (int i = 0; i < catTable.length; i++) {
            catR[0] += catTable[i] * catAccumTable[i];
        }
        // Mean rank, weighted by the category counts. For {3, 5} it is (3*2 + 5*6) / 8 = 4.5.
        catR[0] /= totalWeight;

        // v: diversity of ranks
        catV[0] = 0.0;
        for (int i = 0; i < catTable.length; i++) {
            catV[0] += catTable[i] * Power.pow((catAccumTable[i] - catR[0]), 2);
        }
        // The variance uses W - 1. A total weight of 1 or less gives 0 instead of a division by
        // zero or a negative denominator.
        if (totalWeight - 1.0 > 0.0) {
            catV[0] /= totalWeight - 1.0;
        } else {
            catV[0] = 0.0;
        }
    }

}
