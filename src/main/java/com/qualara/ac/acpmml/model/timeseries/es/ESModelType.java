package com.qualara.ac.acpmml.model.timeseries.es;

/**
 * The exponential smoothing models, by their trend and seasonality: simple, Holt (additive
 * trend), Brown (polynomial trend), damped trend, multiplicative trend, seasonal alone, the
 * Winters models and the double-seasonal ones.
 */
public enum ESModelType {
    /**
     * Declaration order fixes ordinal() and values(); reordering or inserting constants changes
     * both.
     */
    kESSimple, kESHolt, kESBrown, kESDamped, kESMTrend,
    kESSeasonal, kESMSeason,
    kESAWinters, kESMWinters,
    kESDampedASeason, kESDampedMSeason,
    kESMTrendASeason, kESMTrendMSeason,
    kESATrendDoubleASeason, kESATrendDoubleMSeason
}
