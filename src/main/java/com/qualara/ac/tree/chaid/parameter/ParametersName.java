package com.qualara.ac.tree.chaid.parameter;

/**
 * Parameters Name
 *
 */
public interface ParametersName {
    /**
     * significant level for merging. default: 0.05
     */
    String ALPHA_MERGE = "alphaMerge";

    /**
     * significant level for splitting a segment. default: 0.05
     */
    String ALPHA_SPLIT = "alphaSplit";

    /**
     * significant level for resplitting a merged segment. default: 0.025
     */
    String ALPHA_SPLIT_MERGE = "alphaSplitMerge";
    
    /**
     * effect size threshold for Chi-Square test. default: 0.2
     */
    String EFFECT_SIZE_CHISQ_TEST = "effectSizeChisqTest";
    
    /**
     * effect size threshold for F test. default: 0.04
     */
    String EFFECT_SIZE_F_TEST = "effectSizeFTest";

    /**
     * bonferroni adjustment. default: true
     */
    String BONFERRONI_ADJUSTMENT = "bonferroniAdjustment";
    
    /**
     * chi-square type for classification tree.
     */
    String CHISQUARE_TYPE = "chiSquareType";

    /**
     * Relative cost of all possible pairs of categories of the target variable.
     * default: 0 on the diagonal, 1 elsewhere
     * 
     * note: each row must have as many values as the target has categories,
     *    and the diagonal values must be 0.
     * 
     */
    String COSTS = "costs";

    /**
     * convergence criteria. default: 0.001
     * 
     * note: unit. the minimum change in expected cell frequencies. 
     *    the value is required to be between [0.0, 1.0].
     * 
     */
    String EPSILON = "epsilon";

    /**
     * maximum iterations. default: 100
     * 
     * note: scalar. 
     *    the value is required to be between [1, inf]. 
     * 
     */
    String MAX_ITERATIONS = "maxIterations";
    
    /**
     * maximum tree depth. default: 5
     * 
     * note: integer. 
     *    the value is required to be between [1, 20]. 
     * 
     */
    String MAX_TREE_DEPTH = "maxTreeDepth";

    /**
     * maximum node number. default: 1000
     * 
     * note: integer. 
     *    the value is required to be between [1, inf]. 
     * 
     */
    String MAX_NODE_NUMBER = "maxNodeNumber";

    /**
     * minimum number of cases in the child node. default: 50
     * 
     * note: integer. 
     *    the value is required to be between [1, inf]. 
     *    and smaller than 'minParentCasesABS'.
     * 
     */
    String MIN_CHILD_CASES_ABS = "minChildCasesABS";
    
    /**
     * minimum percentage of cases in the child node. default: 1
     * 
     * note: integer. 
     *    the value is required to be between [1, 100]. 
     *    and smaller than 'minParentCasesPct'.
     * 
     */
    String MIN_CHILD_CASES_PCT = "minChildCasesPct";
    
    
    /**
     * minimum number of cases in the parent node. default: 100
     * 
     * note: integer. 
     *    the value is required to be between [1, inf]. 
     *    and bigger than 'minChildCasesABS'.
     * 
     */
    String MIN_PARENT_CASES_ABS = "minParentCasesABS";
    
    /**
     * minimum percentage of cases in the parent node. default: 2
     * 
     * note: integer. 
     *    the value is required to be between [1, 100]. 
     *    and bigger than 'minChildCasesPct'.
     * 
     */
    String MIN_PARENT_CASES_PCT = "minParentCasesPct";
    
    /**
     * Minimum node size requirement.
     */
    String NODE_SIZE_REQUIREMENT = "nodeSizeRequirement";

    /**
     * Scores assigned to target values.
     *    Values are assigned to the distinct values of the target.
     * 
     * note: one score per target category, all scores must be different. 
     * 
     */
    String SCORES = "scores";
    
    /**
     * Flag to split the merged categories back. default: false
     */
    String SPLIT_MERGED_CATEGORIES = "splitMergedCategories";
    
    /**
     * Tree growing method.
     */
    String MERGING_METHOD = "mergingMethod";
    
    /**
     * global significance level. default: 0.05
     */
    String SIGNIFICANCE_LEVEL = "significanceLevel";
    
    /**
     * target class.
     */
    String TARGET_CLASS = "targetClass";
    
    /**
     * valid case count up to which the data is treated as small and the p-value
     * growing method is used. default: 1,000,000
     */
    String TREE_GROWTH_THRESHOLD = "treeGrowthThreshold";
    
}
