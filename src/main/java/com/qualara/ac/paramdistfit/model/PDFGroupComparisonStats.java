/*
 * Computes a chi-square statistic and p-value for a pair of groups from the pair's two
 * log-likelihoods and one further log-likelihood. All values are fixed in the constructor and are
 * only read afterwards.
 */
package com.qualara.ac.paramdistfit.model;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.math.statistics.DistributionFunctions;

public class PDFGroupComparisonStats {
    private IIPair groupPair;

    private DDPair logLikelihoodPair;

    private double logLikelihood;

    private double pValue;

    private double chiSquareValue;

    private DistributionType distType;

    private int degreesOfFreedom;

    public PDFGroupComparisonStats(IIPair groupPair, DDPair logLikelihoodPair, double logLikelihood, DistributionType distType) {
        this.groupPair = groupPair;
        this.logLikelihoodPair = logLikelihoodPair;
        this.logLikelihood = logLikelihood;
        this.distType = distType;

        // EXPONENTIAL gets one degree of freedom, and every other type, including any not listed,
        // gets two. A null distType makes this switch throw NullPointerException.
        switch (distType) {
            case EXPONENTIAL:
                this.degreesOfFreedom = 1;
                break;
            case WEIBULL:
            case LOGNORMAL:
            case LOGLOGISTIC:
                this.degreesOfFreedom = 2;
                break;
            default:
                this.degreesOfFreedom = 2;
        }
        // This is twice the amount by which the pair's sum exceeds logLikelihood. For example, -10
        // and -12 against -25 give 2 * (-22 + 25) = 6.
        chiSquareValue = 2 * (logLikelihoodPair.first + logLikelihoodPair.second - logLikelihood);
        // One minus cdfChi at the statistic, using the degrees of freedom chosen above.
        pValue = 1 - DistributionFunctions.cdfChi(chiSquareValue, degreesOfFreedom);

    }

    public IIPair getGroupPair() {
        return groupPair;
    }

    public DDPair getLogLikelihoodPair() {
        return logLikelihoodPair;
    }

    public double getLogLikelihood() {
        return logLikelihood;
    }

    public double getpValue() {
        return pValue;
    }

    public double getChiSquareValue() {
        return chiSquareValue;
    }

    public DistributionType getDistType() {
        return distType;
    }

    public int getDegreesOfFreedom() {
        return degreesOfFreedom;
    }

    @Override
    public String toString() {
        // logLikelihood and degreesOfFreedom are not part of the text.
        StringBuffer buf = new StringBuffer();
        buf.append("Distribution Type:");
        buf.append(distType.name());
        buf.append("\nGroup pair:");
        buf.append(groupPair.toString());
        buf.append("\nLogLikelihoodPairs:");
        buf.append(logLikelihoodPair.toString());
        buf.append("\nchiSquareValue:");
        buf.append(chiSquareValue);
        buf.append("\npValue:");
        buf.append(pValue);

        return buf.toString();
    }

}
