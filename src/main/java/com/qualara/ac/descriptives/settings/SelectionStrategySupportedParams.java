/*
 * Builds the table of parameters that the selection strategy accepts, once when the class loads,
 * giving each entry a default and, for numbers, a permitted range; getSupportedParameters hands
 * the table out. Every entry, including those added by the three private helpers, is registered
 * from the static initializer, so the table is complete before any caller can read it.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;

/**
 * Define all parameters supported to perform selection strategy
 *
 */
public class SelectionStrategySupportedParams {
    /**
     * Declared above the static block so that it is already constructed when the block and the
     * helpers add entries to it.
     */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
    
    static {
        supportParams.addStringListParam("inputFieldList");
        
        supportParams.addStringListParam("targetFieldList");
        
        // Expects a list whose elements are structs of two string fields named "0" and "1", each
        // with an empty default.
        supportParams.addExpectParam("customerPairs", new ExpectListParam(new ParamValue[] {
            new StructParamValue(new Parameter[] {
                    Parameter.makeStringParam("0", ""),
                    Parameter.makeStringParam("1", "")
            })}
        ));
        
        // Integer entries are given as default, minimum and maximum; here the default is 1000 and
        // the floor is 1.
        supportParams.addIntParam("selectionStrategyThreshold", 1000, 1, Integer.MAX_VALUE);

        supportParams.addBoolParam("appendSSExcludedPairs", false);
        
        supportParams.addRealParam("sigLevel", 0.05, 0.0, 1.0);
        
        supportParams.addIntParam("numOfScaBivPairsPerKey", 100000, 1, Integer.MAX_VALUE);
        
        supportParams.addIntParam("numOfScaCatPairsPerKey", 10000, 1, Integer.MAX_VALUE);
      
        supportParams.addIntParam("numOfCatBivPairsPerKey", 1000, 1, Integer.MAX_VALUE);
        
        supportParams.addIntParam("mapSplitThreshould", 50000, 1, Integer.MAX_VALUE);
        
        // This entry and maxNumOfAllPairs allow 0 as their minimum, while the other integer limits
        // have a floor of 1.
        supportParams.addIntParam("numOfMemoryPerJob", 300, 0, Integer.MAX_VALUE);
        
        supportParams.addIntParam("maxNumOfAllPairs", 10000000, 0, Integer.MAX_VALUE);
        
        addScaBivAssociationParameters();
        
        addCatBivAssociationParameters();
        
        addMixedBivAssociationParameters();
    }
    
    private static void addScaBivAssociationParameters() {
        // Each association list is registered with 0.0 and 1.0 followed by four ascending values.
        // The ST lists put their inner values at 0.04 and 0.36 here and for mixed pairs, and at
        // 0.2 and 0.6 for categorical pairs; every IT list uses 0.33 and 0.67.
        supportParams.addRealListParam("IBiContAssociationST", 0.0, 1.0, 0.0, 0.04, 0.36, 1.0);
        
        supportParams.addRealListParam("IBiContAssociationIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
    }

    private static void addCatBivAssociationParameters() {
        supportParams.addRealListParam("IBiCateAssociationST", 0.0, 1.0, 0.0, 0.2, 0.6, 1.0);
        
        supportParams.addRealListParam("IBiCateAssociationIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
    }
    
    private static void addMixedBivAssociationParameters() {
        supportParams.addRealListParam("IBiMixedAssociationST", 0.0, 1.0, 0.0, 0.04, 0.36, 1.0);
        
        supportParams.addRealListParam("IBiMixedAssociationIT", 0.0, 1.0, 0.0, 0.33, 0.67, 1.0);
    }
    
    /**
     * @return all the supported parameters
     */
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }
}
