/*
 * Holds the string keys used to look up SVM options in Parameters, plus allowed string values
 * taken from enum names. Because those values equal name() of SortOrderType, PenaltyFunction and
 * MapReduceJob constants, a stored value converts back through an exact name match such as
 * PenaltyFunction.fromString.
 */
package com.qualara.ac.svm.settings;

import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.svm.base.MapReduceJob;

/**
 * Stores all the parameter keys
 *
 */
public class ParameterNames {

    //------------------ Factor Sort order type ------------------
    public static final String FACTOR_SORTORDER         = "factorSortOrder";
    /**
     * Allowed values of the factor sort order option; renaming an enum constant changes the
     * accepted string.
     */
    public static final String SORTORDER_ENUM_ASCENDING = SortOrderType.ASCENDING.name();
    public static final String SORTORDER_ENUM_DESCENDING= SortOrderType.DESCENDING.name();

    public static final String INTERCEPT                = "intercept";
    
    public static final String CILEVEL                  = "CILevel";
    
    public static final String PENALTYFUNCTION          = "penaltyFunction";
    
    /**
     * These equal exactly the strings that PenaltyFunction.fromString accepts.
     */
    public static final String PENALTYFUNCTION_L2       = PenaltyFunction.L2.name();
    public static final String PENALTYFUNCTION_L1       = PenaltyFunction.L1.name();
    
    public static final String LAMBDA                   = "lambda";
    
    public static final String EPSILON                  = "epsilon";
    
    public static final String ETA                      = "eta";
    
    public static final String RANDOMSEED               = "randomseed";
    
    /**
     * Key for the parameter-count limit; the parser reads it as an int, and SVMSettings.setLargeP
     * compares the model size against it.
     */
    public static final String THRESHOLD4LARGEP         = "threshold4LargeP"; 
    
    public static final String LISTWISTDELET            = "listwiseDelete"; 
    
    public static final String COMP_TOLERANCE           = "compTolerance"; 

    public static final String IS_DEBUG                 = "isDebug"; 

    public static final String IF_EXPORT_ITERATION_HISTORY = "ifExportsIterHistory";
    
    public static final String IS_CACHED_RECORDS        ="isCachedRecords";
    
    public static final String MAXNUM_OUTERITERATIONS   ="maxNumOfOuterIterations";
    
    public static final String MAXNUM_INNERITERATIONS   ="maxNumOfInnerIterations";
    
    public static final String MAXNUM_INNERITERATIONS_BFGS   ="maxNumOfInnerIterations4LBFGS";
    
    public static final String MAXNUM_LINESEARCH_ITERATIONS   ="maxNumOfLineSearchIterations";
    
    /**
     * Key that selects which map-reduce pass runs; the four values below are the job enum names
     * for initial values, estimation, and the first and second post-estimation passes.
     */
    public static final String MR_JOB_TYPE               ="jobType";
    public static final String MR_JOB_INITIAL_VAL        =MapReduceJob.COMPUTE_INITIAL_VALUE.name();
    public static final String MR_JOB_ESTIMATION         =MapReduceJob.ESTIMATION.name();
    public static final String MR_JOB_POSTESTIMATION_FIRST = MapReduceJob.POST_ESTIMATION_FIRST.name();
    public static final String MR_JOB_POSTESTIMATION_SECOND  = MapReduceJob.POST_ESTIMATION_SECOND.name();
}
