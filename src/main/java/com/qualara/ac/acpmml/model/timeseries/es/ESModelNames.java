package com.qualara.ac.acpmml.model.timeseries.es;

/**
 * <code>ESModelNames</code>.
 */
public interface ESModelNames {
    /**
     * Simple
     */
    String ES_MODEL_TYPE_SIMPLE = "Simple";
    /**
     * Season
     */
    String ES_MODEL_TYPE_SREASON = "Season";
    /**
     * Holt
     */
    String ES_MODEL_TYPE_HOLT = "Holt";
    /**
     * Multiplicative Winters
     */
    String ES_MODEL_TYPE_MW = "Mwinters";
    /**
     * Damped Trend
     */
    String ES_MODEL_TYPE_DT = "DampedTrend";

    /**
     * Brown's Exponential Smoothing (simple)
     */
    String ES_MODEL_TYPE_B = "Brown";

    /**
     * Additive Winters
     */
    String ES_MODEL_TYPE_AW = "Awinters";

    /**
     * Multiplicative Season
     */
    String ES_MODEL_TYPE_MS = "Mseason";

    /**
     * Damped Additive and Additive Season,
     */
    String ES_MODEL_TYPE_DAA = "DAtrendAseason";

    /**
     * Damped Additive and Multiplicative Season
     */
    String ES_MODEL_TYPE_DAM = "DAtrendMseason";

    /**
     * Multiplicative Trend
     */
    String ES_MODEL_TYPE_MT = "Mtrend";

    /**
     * Multiplicative Trend and Additive Season
     */
    String ES_MODEL_TYPE_MTA = "MtrendAseason";

    /**
     * Multiplicative Trend and Multiplicative Season
     */
    String ES_MODEL_TYPE_MM = "MtrendMseason";

    /**
     * Additive Trend and Multiplicative Season
     */
    String ES_MODEL_TYPE_ADM = "AtrendDoubleMseason";

    /**
     * Additive Trend and Additive Season
     */
    String ES_MODEL_TYPE_ADA = "AtrendDoubleAseason";
}
