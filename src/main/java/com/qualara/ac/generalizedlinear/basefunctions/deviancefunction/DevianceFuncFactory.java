/*
 * Maps a distribution type to a new deviance accumulator whose total starts at zero. Only negative
 * binomial and Tweedie receive param, and every other type ignores it. Any unlisted type yields
 * null, so callers must check the result before calling compute.
 */
package com.qualara.ac.generalizedlinear.basefunctions.deviancefunction;

import com.qualara.ac.acregres.DistributionType;

public class DevianceFuncFactory {
    public static DevianceFunc createDevianceFunc(DistributionType distType, double param) {
        DevianceFunc func = null;
        switch (distType) {
        case NORMAL:
            func = new DevianceNormal();
            break;
        case BINOMIAL:
            func = new DevianceBinomial();
            break;
        case GAMMA:
            func = new DevianceGamma();
            break;
        case INVERSE_GAUSS:
            func = new DevianceInvGaussian();
            break;
        case NEG_BINOMIAL:
            // The negative binomial constructor is package-private, so this factory is how
            // same-package code outside that class obtains one.
            func = new DevianceNegBinomial(param);
            break;
        case POISSON:
            func = new DeviancePoisson();
            break;
        case ORDINAL:
            func = new DevianceOrdinal();
            break;
        case TWEEDIE:
            func = new DevianceTweedie(param);
            break;
        case NOMINAL:
            func = new DevianceNominal();
            break;
        default:
            func = null;
            break;
        }
        return func;
    }
}
