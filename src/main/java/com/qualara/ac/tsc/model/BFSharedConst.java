/*
 * Seven of these enums (ESModelType, AMEstimationMethod, TSFunctionType, ESParmConstraint,
 * GOFStatType, ForecastStateType, OutlierType) pair each constant with a string label that
 * getValue returns. Each of the seven also has a fromString that maps a label back to its constant
 * by exact, case-sensitive match, returning null when nothing matches. The other seven enums carry
 * no label and are used only by constant name or ordinal. Where present, valueBounds builds a
 * fresh array of the labels in declaration order.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass("BFSharedConst")
public interface BFSharedConst {

    /**
     * The labels often differ from the constant names; for example, kESDamped is labelled
     * "DampedTrend" and kESSeasonal is labelled "Season". Text labels must therefore go through
     * fromString, since valueOf expects the constant name.
     */
    public enum ESModelType {
        kESAWinters("Awinters"), kESBrown("Brown"), kESDamped("DampedTrend"), kESHolt("Holt"), kESMWinters("Mwinters"), kESSeasonal("Season"),
        kESSimple("Simple"), kESMSeason("Mseason"), kESDampedMSeason("DAtrendMseason"), kESDampedASeason("DAtrendAseason"), kESMTrend("Mtrend"),
        kESMTrendMSeason("MtrendMseason"), kESMTrendASeason("MtrendAseason"), kESATrendDoubleMSeason("AtrendDoubleMseason"), kESATrendDoubleASeason(
                "AtrendDoubleAseason");

        /**
         * Set once by the constructor and read by getValue, toString, fromString and valueBounds.
         */
        private String value;

        private ESModelType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * This is a linear scan over all 15 constants. A null argument matches nothing, because
         * String.equals(null) is false, so it returns null; "simple" also returns null because the
         * label is "Simple".
         */
        public static ESModelType fromString(String value) {
            for (ESModelType p : values()) {
                if (p.value.equals(value))
                    return p;
            }
            return null;
        }

        /**
         * Returns 15 labels whose positions follow the ordinals, so result[2] is "DampedTrend".
         */
        public static String[] valueBounds() {
            ESModelType[] values = ESModelType.values();
            String[] result = new String[values.length];
            for (int i = 0; i < values.length; ++i) {
                result[i] = values[i].value;
            }
            return result;
        }

    }

    /**
     * Unlike ESModelType and TSFunctionType, this enum has no valueBounds method.
     */
    public static enum AMEstimationMethod {
        kCLS("CLS"), kELS("ELS"), kML("ML"), kCML("CML");

        private String value;

        private AMEstimationMethod(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public static AMEstimationMethod fromString(String value) {
            for (AMEstimationMethod p : values()) {
                if (p.value.equals(value))
                    return p;
            }
            return null;
        }
    }


    // Non linear function type
    public enum TSFunctionType {
        kNone("none"), kLog("logarithmic"), kSqrt("squareroot");

        private String value;

        private TSFunctionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Matching is on the full label, so "log" returns null while "logarithmic" returns kLog.
         */
        public static TSFunctionType fromString(String value) {
            for (TSFunctionType p : values()) {
                if (p.value.equals(value))
                    return p;
            }
            return null;
        }

        public static String[] valueBounds() {
            TSFunctionType[] values = TSFunctionType.values();
            String[] result = new String[values.length];
            for (int i = 0; i < values.length; ++i) {
                result[i] = values[i].value;
            }
            return result;
        }
    }


    /**
     * The labels here are the constant names without the leading "k".
     */
    public enum ESParmConstraint {
        kStable("Stable"), kZeroOneStable("ZeroOneStable"), kZeroOne("ZeroOne");

        private String value;

        private ESParmConstraint(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public static ESParmConstraint fromString(String value) {
            for (ESParmConstraint p : values()) {
                if (p.value.equals(value))
                    return p;
            }
            return null;
        }

    }

    /**
     * Its constant names are the same as TSFESParmType's, but the two are distinct types, so a
     * constant of one cannot be passed where the other is expected.
     */
    public enum ESWeightType {
        kParmLevel, kParmTrend, kParmSeason, kParmDamping, kParmSecondSeason
    }

    /**
     * This enum does not override toString, so toString gives the constant name (for example
     * "kGOFMSE"); only getValue returns the label "MSE".
     */
    public enum GOFStatType {
        kGOFMSE("MSE"),
        kGOFRMSE("RMSE"),
        kGOFMAPE("MAPE"),
        kGOFMAE("MAE"),
        kGOFMAXAPE("MAXAPE"),
        kGOFMAXAE("MAXAE"),
        kGOFRSQ("RSQ"),
        kGOFNRMBIC("NRMBIC"),
        kGOFRMSPE("RMSPE"),
        kGOFLOGLK("LOGLK"),
        kGOFLB("LB"),
        kGOFLBK("LBK"),
        kGOFLBP("LBP"),
        kGOFLBDF("LBDF"),
        kGOFAIC("AIC"),
        kGOFBIC("BIC"),
        kGOFSRSQ("SRSQ");

        private String value;

        private GOFStatType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for a null or unknown name, so callers must check the result before use.
         */
        public static GOFStatType fromString(String statName) {
            for (GOFStatType p : values()) {
                if (p.value.equals(statName)) {
                    return p;
                }
            }
            return null;
        }
    }

    public enum SeriesType {
        kSTRegular, kSTEvent, kSTInterventionSpike, kSTInterventionStep
    }

    public enum SeriesSelectType {
        kCandidate, kForce
    }

    /**
     * kARIMA is declared first, so constants shared with ESModelType have ordinals one higher
     * here: kESAWinters is ordinal 1 in this enum and ordinal 0 in ESModelType.
     */
    public enum TSFModelType {
        kARIMA, kESAWinters, kESBrown, kESDamped, kESHolt, kESMWinters, kESSeasonal, kESSimple, kESMSeason, kESDampedMSeason, kESDampedASeason,
        kESMTrend, kESMTrendMSeason, kESMTrendASeason, kESATrendDoubleMSeason, kESATrendDoubleASeason, kCroson, kGarch;
    }

    public enum TSEModelType {
        ES, Arima, Croston, Garch;
    }

    public enum TSFESParmType {
        kParmLevel, kParmTrend, kParmSeason, kParmDamping, kParmSecondSeason
    }

    /**
     * Each label equals its constant name. Both fromString and valueOf accept the same strings,
     * but for an unknown name fromString returns null while valueOf throws
     * IllegalArgumentException.
     */
    public enum ForecastStateType {
        ES("ES"), ARMA("ARMA"), ARMACLS("ARMACLS"), ARMAML("ARMAML"), ARMAMLSP("ARMAMLSP"), MC("MC");

        private String value;

        private ForecastStateType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public static ForecastStateType fromString(String value) {
            for (ForecastStateType p : values()) {
                if (p.value.equals(value))
                    return p;
            }
            return null;
        }
    }

    public enum OutlierType {
        kOUndefined("none"), kOAdditive("additive"), kOLevel("level"), kOTransient("transient"), kOSeasonalAdditive("seasonalAdditive"),
        kOTrend("trend"), kOInnovational("innovational"), kOVariance("varianceChange");

        private String value;

        private OutlierType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public static OutlierType fromString(String value) {
            for (OutlierType p : values()) {
                if (p.value.equals(value))
                    return p;
            }
            return null;
        }

        /**
         * The array length is the full constant count (8), but the kOVariance slot is skipped.
         * Because kOVariance is declared last, result[7] stays null, and callers must allow for
         * that null entry.
         */
        public static String[] valueBounds() {
            OutlierType[] values = OutlierType.values();
            String[] result = new String[values.length];
            for (int i = 0; i < values.length; ++i) {
                if (values[i] != OutlierType.kOVariance) {
                    result[i] = values[i].value;
                }
            }
            return result;
        }
    }

    public static enum MLMethodType {
        unknown, kalman, thetaRecursion
    }
}
