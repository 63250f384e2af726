/*
 * Builds, once when the class loads, the full set of parameters the component accepts, each with
 * its default and permitted range, and hands it out through getSupportedParameters. The names are
 * the same constants ParametersParser reads, so a name changed here must change there too. The
 * ranges check each value on its own; rules that tie values together, such as parent limits
 * exceeding child limits, cost row lengths, or one distinct score per category, are enforced later
 * by ParametersParser against the target.
 */
package com.qualara.ac.tree.chaid.parameter;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.tree.chaid.parameter.type.ChiSquareType;
import com.qualara.ac.tree.chaid.parameter.type.MergingMethod;
import com.qualara.ac.tree.chaid.parameter.type.NodeSizeRequirement;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;

/**
 * Supported Parameters.
 */
public class SupportedParameters {
    /**
     * Filled by the static block before any caller can reach it, and shared by every caller.
     */
    private final static ExpectParamGenerator supportParams = new ExpectParamGenerator();

    static {
		// The field-role parameters use literal names rather than ParametersName constants; the
		// target and both weight fields default to an empty string.
		supportParams.addStringListParam("inputFieldList");
		supportParams.addStringParam("targetField", "");
		supportParams.addStringParam("frequencyWeightField", "");
		supportParams.addStringParam("analysisWeightField", "");
		supportParams.addRealParam(ParametersName.ALPHA_MERGE, 0.05d, 0.0d, 1.0d, false, false);  // (0,1)
        supportParams.addRealParam(ParametersName.ALPHA_SPLIT, 0.05d, 0.0d, 1.0d, false, false);  // (0,1)
        supportParams.addRealParam(ParametersName.ALPHA_SPLIT_MERGE, 0.025d, 0.0d, 1.0d, false, false);  // (0,1)
        supportParams.addRealParam(ParametersName.EFFECT_SIZE_F_TEST, 0.04d, 0.0d, 1.0d, false, false);  // (0,1)
        supportParams.addRealParam(ParametersName.EFFECT_SIZE_CHISQ_TEST, 0.2d, 0.0d, 1.0d, false, false);  // (0,1)
        supportParams.addBoolParam(ParametersName.BONFERRONI_ADJUSTMENT, true);
        // Defaults to pearson, with pearson and likelihood as the listed values, the strings
        // ChiSquareType.fromString reads back in the parser.
        supportParams.addStringParam(ParametersName.CHISQUARE_TYPE, 
        		ChiSquareType.pearson.toString(), ChiSquareType.pearson.toString(), ChiSquareType.likelihood.toString());

        // Costs is a list whose elements are lists of reals, one inner list per matrix row; row
        // length and the zero diagonal are checked later in ParametersParser because they depend
        // on the target's category count.
        ExpectParam paramCosts = new ExpectParam(ParametersName.COSTS, 
        		new ExpectListParam(true, new ParamValue[]{new ExpectListParam(new ParamValue[]{new ExpectRealParam()})}), true);
        supportParams.addExpectParam(paramCosts);
        
        supportParams.addRealParam(ParametersName.EPSILON, 0.001d, 0.0, 1.0d, false, false);  // (0,1)
        // An upper bound of Integer.MAX_VALUE leaves the maximum effectively open, as
        // Long.MAX_VALUE does for the long limits below.
        supportParams.addIntParam(ParametersName.MAX_ITERATIONS, 100, 1, Integer.MAX_VALUE);
        supportParams.addIntParam(ParametersName.MAX_TREE_DEPTH, 5, 1, 20);
        supportParams.addIntParam(ParametersName.MAX_NODE_NUMBER, 1000, 1, Integer.MAX_VALUE);
        // Absolute case limits are longs starting at 1, while percentage limits are ints from 1 to
        // 100.
        supportParams.addLongParam(ParametersName.MIN_CHILD_CASES_ABS, 50L, 1L, Long.MAX_VALUE);
        supportParams.addIntParam(ParametersName.MIN_CHILD_CASES_PCT, 1, 1, 100);
        supportParams.addLongParam(ParametersName.MIN_PARENT_CASES_ABS, 100L, 1L, Long.MAX_VALUE);
        supportParams.addIntParam(ParametersName.MIN_PARENT_CASES_PCT, 2, 1, 100);
        
        supportParams.addStringParam(ParametersName.NODE_SIZE_REQUIREMENT, 
        		NodeSizeRequirement.absolute.toString(), 
        		NodeSizeRequirement.absolute.toString(), NodeSizeRequirement.percentage.toString());
        
        // Scores are a flat list of reals; the parser turns an empty list into no scores.
        ExpectParam paramScores = new ExpectParam(ParametersName.SCORES, new ExpectListParam(new RealParamType()), true); 
        supportParams.addExpectParam(paramScores);
        
        supportParams.addBoolParam(ParametersName.SPLIT_MERGED_CATEGORIES,false);
        supportParams.addStringParam(ParametersName.MERGING_METHOD, 
        		MergingMethod.chaid.toString(), 
        		MergingMethod.chaid.toString(), MergingMethod.exhaustiveChaid.toString());
        supportParams.addRealParam(ParametersName.SIGNIFICANCE_LEVEL, 0.05d, 0.0d, 1.0d, false, false);  // (0,1)
        
        // The empty default makes the parser skip encoding and leave the target class index at -1.
        supportParams.addStringParam(ParametersName.TARGET_CLASS, "");
        // With this default, a target with at most 1,000,000 valid cases is grown by p-value and a
        // larger one by effect size.
        supportParams.addLongParam(ParametersName.TREE_GROWTH_THRESHOLD, 1000000L, 1L, Long.MAX_VALUE);

    }

    /**
     * Returns the supported parameters.
     * @return the supported parameters
     */
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }

}
