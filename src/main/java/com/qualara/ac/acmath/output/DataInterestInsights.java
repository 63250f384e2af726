package com.qualara.ac.acmath.output;

/**
 * This interface defines enums for all
 * special insights (flagging) for output objects.
 */
public interface DataInterestInsights {

    /**
     * Strength levels are declared from weakest to strongest after UNKNOWN, so ordinal order
     * follows strength.
     */
    public static enum Insight {

        /** Unknown value */
        UNKNOWN,

        VERYWEAK,

        WEAK,

        MODERATE,

        STRONG,

        VERYSTRONG
    }

    /**
     * UNKNOWN comes first in every enum here, making it ordinal 0.
     */
    public static enum Significance {

        /** Unknown value */
        UNKNOWN,

        /** Mean of two sample groups are not significantly different */
        INSIGNIFICANT,

        /** Mean of two sample groups are significantly different */
        SIGNIFICANT

    }

    public static enum SimilarityInsight {

        /** Unknown value */
        UNKNOWN,

        /** Variables belong to different scales */
        DIFFERENTSCALES,

        /** Variables belong to similar scales */
        SIMILARSCALES,

        /** Variables belong to the same scale */
        SAMESCALES
    }


    public static enum GroupInsight {

        /** Unknown value */
        UNKNOWN,

        /** Category in variable that has low values */
        LOW,

        /** Category in variable that has medium values */
        MIDDLE,

        /** Category in variable that has high values */
        HIGH
    }


    /**
     * UNUSUAL is for an unusual value with no low or high direction.
     */
    public static enum UnusualInsight {

        /** Unknown value */
        UNKNOWN,

        /** Normal value */
        NORMAL,

        /** Statistically unusual (low) value */
        UNUSUALLOW,

        /** Statistically unusual (high) value */
        UNUSUALHIGH,

        /** Statistically unusual value */
        UNUSUAL
    }
}
