/*
 * Declares, once at class load, every parameter a rule-filtering step accepts, and hands them out
 * through one static accessor. The parameters come in groups, one for each rule property:
 * antecedent items, consequent items, confidence, rule support, antecedent support and lift. Each
 * group has an on/off boolean that defaults to false, an operator string, and either an item list
 * or a pair of numeric bounds. The class holds no other state.
 */
package com.qualara.ac.rulesfiltering.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;

public class RulesFilteringSupportedParameters {
    /**
     * Filled entirely in the static block below, so every call to getSupportedParameters reads
     * from this same generator.
     */
    private static final ExpectParamGenerator supportedParams;

    static {
        supportedParams = new ExpectParamGenerator();
        supportedParams.addBoolParam("isBasedOnAntecedent", false);
        // INCLUDE_ALL is passed twice: once right after the parameter name, and again as the first
        // of the three operator names listed after it; consequentOperator below repeats this
        // layout.
        supportedParams.addStringParam("antecedentOperator", IncludeExcludeOperatorType.INCLUDE_ALL.toString(), 
                                       IncludeExcludeOperatorType.INCLUDE_ALL.toString(), 
                                       IncludeExcludeOperatorType.INCLUDE_ANY.toString(), 
                                       IncludeExcludeOperatorType.EXCLUDE.toString());
        supportedParams.addStringListParam("antecedentItems");
        
        supportedParams.addBoolParam("isBasedOnConsequent", false);
        supportedParams.addStringParam("consequentOperator", IncludeExcludeOperatorType.INCLUDE_ALL.toString(), 
                                       IncludeExcludeOperatorType.INCLUDE_ALL.toString(), 
                                       IncludeExcludeOperatorType.INCLUDE_ANY.toString(), 
                                       IncludeExcludeOperatorType.EXCLUDE.toString());
        supportedParams.addStringListParam("consequentItems");
        
        supportedParams.addBoolParam("isBasedOnConfidence", false);
        // Each numeric group uses the same layout: ABOVE is passed ahead of the four names ABOVE,
        // BELOW, BETWEEN and OUTSIDE, followed by a min and a max parameter.
        supportedParams.addStringParam("confidenceOperator", 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.BELOW.toString(), 
                                       OperatorType.BETWEEN.toString(), 
                                       OperatorType.OUTSIDE.toString());
        // Confidence and both support groups get the range 0.0 to 1.0 with both trailing flags
        // true; the min starts at 0.0 and the max at 1.0.
        supportedParams.addRealParam("minConfidence", 0.0, 0.0, 1.0, true, true);
        supportedParams.addRealParam("maxConfidence", 1.0, 0.0, 1.0, true, true);
        
        supportedParams.addBoolParam("isBasedOnRuleSupport", false);
        supportedParams.addStringParam("ruleSupportOperator", 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.BELOW.toString(), 
                                       OperatorType.BETWEEN.toString(),
                                       OperatorType.OUTSIDE.toString());
        supportedParams.addRealParam("minRuleSupport", 0.0, 0.0, 1.0, true, true);
        supportedParams.addRealParam("maxRuleSupport", 1.0, 0.0, 1.0, true, true);
        
        supportedParams.addBoolParam("isBasedOnAntecedentSupport", false);
        supportedParams.addStringParam("antecedentSupportOperator", 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.BELOW.toString(), 
                                       OperatorType.BETWEEN.toString(), 
                                       OperatorType.OUTSIDE.toString());
        supportedParams.addRealParam("minAntecedentSupport", 0.0, 0.0, 1.0, true, true);
        supportedParams.addRealParam("maxAntecedentSupport", 1.0, 0.0, 1.0, true, true);
        
        supportedParams.addBoolParam("isBasedOnLift", false);
        supportedParams.addStringParam("liftOperator", 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.ABOVE.toString(), 
                                       OperatorType.BELOW.toString(), 
                                       OperatorType.BETWEEN.toString(), 
                                       OperatorType.OUTSIDE.toString());
        // Lift differs from the ratio groups: its upper limit is positive infinity, its last flag
        // is false, and its min starts at 1.0.
        supportedParams.addRealParam("minLift", 1.0, 0.0, Double.POSITIVE_INFINITY, true, false);
        // maxLift alone takes MissingValue.getMissing() as its starting value instead of a number.
        supportedParams.addRealParam("maxLift", MissingValue.getMissing(), 0.0, Double.POSITIVE_INFINITY, true, false);
        
        // target gets an empty string and no list of allowed values.
        supportedParams.addStringParam("target", "");
        supportedParams.addBoolParam("newStatXML", false);
    }
    
    
    public static Parameters getSupportedParameters() {
        return supportedParams.getParameters();
    }

}
