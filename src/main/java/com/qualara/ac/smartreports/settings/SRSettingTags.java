package com.qualara.ac.smartreports.settings;

// This interface defines parameter tags
public interface SRSettingTags {
    
    /**
     * Parameter names shared by the settings classes and by SRSupportedparameters; renaming one
     * changes the external parameter key.
     */
    public final static String  ParName_SigLevel = "significanceLevel";
    public final static String  ParName_TwoWayThreshold_K = "searchThreshold_K";
    public final static String  ParName_TwoWayThreshold_L = "searchThreshold_L";
    
    // Settings for continuous target
    public final static String  ParName_MaxIterationsCont = "maxIterationsCont";
    public final static String  ParName_ToleranceCont = "toleranceCont";
    
    // Settings for categorical target
    public final static String  ParName_MaxIterCatInner = "maxIterCatInner";
    public final static String  ParName_MaxIterCatOuter = "maxIterCatOuter";
    public final static String  ParName_MaxStepHalving = "maxStepHalving";
    public final static String  ParName_TolCategInner = "tolCategInner";
    public final static String  ParName_TolCategOuter = "tolCategOuter";
    
    public final static String  ParName_TopN = "topN";
    
    public final static String  ParName_TopQOneWay = "topQOneWay";  // produce top Q reports from the one-way report set
    
    public final static String  ParName_TopPTwoWayReports = "topPTwoWayReports";  // produce top P reports from the two-way categorical report set
    public final static String  ParName_TopRTwoWayReports = "topRTwoWayReports";  // produce top R reports from the two-way continuous report set
    public final static String  ParName_Produce3Groups = "produce3Groups";    // whether to produce 3 groups of results
    
    public final static String  ParName_ComputeTol = "computeTolerance";
    
    public final static String  ParName_TMeasureCont = "tMeasureCont";    // Settings for continuous target
    public final static String  ParName_TMeasureCat = "tMeasureCat";      // Settings for categorical target
    public final static String  ParName_TEtaSquareForTwoWayCont = "tEtaSquareForTwoWayCont";
    public final static String  ParName_TAdjMForOneWayCat = "tAdjMForOneWayCat";
    public final static String  ParName_TAdjMForTwoWayCat = "tAdjMForTwoWayCat";
    public final static String  ParName_a = "proportionalValue";
    public final static String  ParName_PISampleSize = "sampleSizeForPI";
    public final static String  ParName_ListwiseDelete = "listwiseDelete";    // Whether to exclude reports containing missing values when do the report compute and report tabulation.
                                            // Missing values include system missing values and user missing values.
    public final static String  ParName_RandomSeed = "randomSeed";
    public final static String  ParName_TopKSigCells = "topKSigCells";
    public final static String  ParName_TopKInflCats = "topKInflCats";
    public final static String  ParName_TestType = "testType";
    
    public final static String  ParName_OutputPartialResult = "outputPartialResult";        // whether to output partial result
    
    public final static String  ParName_MaxReportsMemInMapper = "maxReportsMemInMapper";

    public static enum TestType {
        one_way,
        two_way,
        both,
        undefined;
        
        /**
         * Matching is exact and case sensitive; any other text gives undefined. A null argument
         * throws NullPointerException.
         */
        public static TestType fromString(String str) {
            if (str.equals("one_way"))
                return one_way;
            else if (str.equals("two_way"))
                return two_way;
            else if (str.equals("both"))
                return both;
            else
                return undefined;
        }
    }
}
