/*
 * Turns a distribution type and a goodness flag into the concrete objects the maximum likelihood
 * fitting needs. createAccumStats builds the statistics accumulator that each optimizer data pass
 * feeds records into, and createInitValues builds the helper for starting parameter values. When
 * forGoodness is set, WEIBULL and LOGNORMAL both use gamma-based classes, EXPONENTIAL moves to the
 * Weibull classes, and LOGLOGISTIC uses its Gz classes. Without the flag, each type gets its own
 * per-distribution class.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.mle.exponential.PDFExponentialAccumStats;
import com.qualara.ac.paramdistfit.mle.exponential.PDFExponentialInitValues;
import com.qualara.ac.paramdistfit.mle.loglogistic.PDFLogLogisticAccumStats;
import com.qualara.ac.paramdistfit.mle.loglogistic.PDFLogLogisticInitValues;
import com.qualara.ac.paramdistfit.mle.lognormal.PDFLogNormalAccumStats;
import com.qualara.ac.paramdistfit.mle.lognormal.PDFLogNormalInitValues;
import com.qualara.ac.paramdistfit.mle.weibull.PDFWeibullAccumStats;
import com.qualara.ac.paramdistfit.mle.weibull.PDFWeibullInitValues;

/**
 * Factory to choose one of accumulated stats for distribution
 * depending on dist, forGoodness, and useTruncation parameter
 * 
 */
public class PDFAccumStatsFactory
{

    /**
     * pars, accumStatsIndicator and useTruncation are passed unchanged to whichever constructor is
     * chosen. The LBFGS runner, for example, calls this with indicator 4 (objective and gradient),
     * forGoodness true and useTruncation false.
     */
    public static BaseOptAccumStats createAccumStats(DistributionType dist, double[] pars, int accumStatsIndicator, boolean forGoodness,
            boolean useTruncation)
    {
        BaseOptAccumStats result = null;
        switch (dist)
        {
            case WEIBULL:
                // For example, WEIBULL with forGoodness true yields GzGammaAccumStats, and with
                // false yields PDFWeibullAccumStats.
                if (forGoodness)
                {
                    result = new GzGammaAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                else
                {
                    result = new PDFWeibullAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                break;

            case EXPONENTIAL:
                if (forGoodness)
                {
                    // With the goodness flag, exponential data are fitted by the Weibull
                    // accumulator, a family that contains the exponential as a special case.
                    result = new PDFWeibullAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                else
                {
                    result = new PDFExponentialAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                break;
            case LOGNORMAL:
                if (forGoodness)
                {
                    result = new GzGammaAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                else
                {
                    result = new PDFLogNormalAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                break;
            case LOGLOGISTIC:
                if (forGoodness)
                {
                    result = new GzLogLogisticAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                else
                {
                    result = new PDFLogLogisticAccumStats(pars, accumStatsIndicator, useTruncation);
                }
                break;
            // Any type not listed here, such as AUTO according to the message, throws, so this
            // method never returns null.
            default:
                throw new ACException("PDFAccumStatsFactory required a distribution type, not AUTO!", ACMessages.INTERNAL_ERROR);
        }

        return result;
    }

    /**
     * Chooses the starting-value helper using the same dist and forGoodness branching as
     * createAccumStats.
     */
    public static PDFInitValues createInitValues(DistributionType dist, boolean forGoodness)
    {
        PDFInitValues helper = null;
        switch (dist)
        {
            case WEIBULL:
                if (forGoodness)
                {
                    helper = new GeneralizedGammaInitValues();
                }
                else
                {
                    helper = new PDFWeibullInitValues();
                }
                break;

            case EXPONENTIAL:
                if (forGoodness)
                {
                    helper = new PDFWeibullInitValues();
                }
                else
                {
                    helper = new PDFExponentialInitValues();
                }
                break;
            case LOGNORMAL:
                if (forGoodness)
                {
                    helper = new GeneralizedGammaInitValues();
                }
                else
                {
                    helper = new PDFLogNormalInitValues();
                }
                break;
            case LOGLOGISTIC:
                if (forGoodness)
                {
                    helper = new GzLogisticInitValues();
                }
                else
                {
                    helper = new PDFLogLogisticInitValues();
                }
                break;
            // Unlike createAccumStats, an unlisted type does not throw here, so helper stays null
            // and callers must check the result for null.
            default:
                break;
        }

        return helper;
    }
}
