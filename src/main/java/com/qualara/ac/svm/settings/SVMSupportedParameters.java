package com.qualara.ac.svm.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * All the supported parameters by SVM are stored in this class.
 *
 */
public class SVMSupportedParameters {

    //parameter generator
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

    /**
     * Called once from the static initializer, so the supported parameters are built a single time
     * when the class loads.
     */
    private static void addAllParams() {
        // gather all the supported parameters
        supportParams.addStringParam("targetField", ""); // target field
        supportParams.addStringParam("frequencyWeightField", ""); // frequency weight field
        supportParams.addStringListParam("inputFieldList"); // predictor fields
        supportParams.addStringParam(ParameterNames.FACTOR_SORTORDER,
                ParameterNames.SORTORDER_ENUM_ASCENDING, ParameterNames.SORTORDER_ENUM_ASCENDING,
                ParameterNames.SORTORDER_ENUM_DESCENDING);
        supportParams.addBoolParam(ParameterNames.INTERCEPT, true);

        //property: penalty function, penalty coefficient
        supportParams.addStringParam(ParameterNames.PENALTYFUNCTION, ParameterNames.PENALTYFUNCTION_L2,
        		ParameterNames.PENALTYFUNCTION_L1, ParameterNames.PENALTYFUNCTION_L2);
        // The bounds are 0 to Double.MAX_VALUE with both ends excluded. The parser still accepts
        // whatever value the framework passes through.
        supportParams.addRealParam(ParameterNames.LAMBDA, SVMSettings.LAMBDA_DEF_VAL, 0.0, Double.MAX_VALUE, false, false);
        
        //property: tube size
        supportParams.addRealParam(ParameterNames.EPSILON, SVMSettings.EPSILON_DEF_VAL, 0.0, Double.MAX_VALUE, false, false);

        // property: Listwise Delete
        supportParams.addBoolParam(ParameterNames.LISTWISTDELET, false);

        // Confidence Interval level
        supportParams.addIntParam(ParameterNames.CILEVEL, 95, 1, 99, true, true);

        // Iteration History export
        supportParams.addBoolParam(ParameterNames.IF_EXPORT_ITERATION_HISTORY, false);
        
        // Max number of outer iterations
        supportParams.addIntParam(ParameterNames.MAXNUM_OUTERITERATIONS, 20, 0, 100, false, true);
        
        // Max number of inner iterations
        supportParams.addIntParam(ParameterNames.MAXNUM_INNERITERATIONS, 100, 0, 200, false, true);
        
        // Max number of inner iterations for the L-BFGS method
        supportParams.addIntParam(ParameterNames.MAXNUM_INNERITERATIONS_BFGS, 500, 0, 1000, false, true);
        
        // Max number of line search iterations
        supportParams.addIntParam(ParameterNames.MAXNUM_LINESEARCH_ITERATIONS, 20, 1, 100, true, true);
        
        // property: Large P
        supportParams.addRealParam(ParameterNames.ETA, SVMSettings.ETA_DEF_VAL, 0.0, Double.MAX_VALUE, false, false);
        // The random seed range is 1 to Long.MAX_VALUE inclusive.
        supportParams.addLongParam(ParameterNames.RANDOMSEED, SVMSettings.RANDOM_DEF_VAL, 1L, Long.MAX_VALUE, true, true); 
        // Declared as a long parameter, but the parser reads it with getInt.
        supportParams.addLongParam(ParameterNames.THRESHOLD4LARGEP, (long) SVMSettings.PARAMETERS_THRESHOD, 1L, Long.MAX_VALUE, false, false);
        
        //computing tolerance
        supportParams.addRealParam(ParameterNames.COMP_TOLERANCE, SVMSettings.TOL_DEF_VAL, 0.0, Double.MAX_VALUE, false, false);
        //debugging
        supportParams.addBoolParam(ParameterNames.IS_DEBUG, false);
        //caching
        supportParams.addBoolParam(ParameterNames.IS_CACHED_RECORDS, true);
    }
    static{
    	addAllParams();
    }
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }
}
