/*
 * Setting keys that PDFParameterParser.parsePDF reads from Parameters, together with the accepted
 * strings for its choice settings. The parser upper-cases each choice before passing it to the
 * matching enum's fromString. When a key is absent it uses a default: Weibull for distribution,
 * MRR for estimation, BetaFDistribution for the median rank method and RRY for median rank
 * estimation.
 */
package com.qualara.ac.paramdistfit.settings;

public interface PDFParameterNames
{
    static final String PARAM_BEGIN_SURVIVAL_TIME_FIELD = "beginField";
    static final String PARAM_END_SURVIVAL_TIME_FIELD = "endField";
    static final String PARAM_STATUS_FIELD = "statusField";
    static final String PARAM_GROUP_FIELDS = "groupFields";
    static final String PARAM_FREQUENCY_FIELD = "freqField";
    static final String PARAM_LEFT_TRUNC_FIELD = "truncationField";
    static final String PARAM_DEFINED_STATUS = "definedStatus";

    static final String PARAM_STATUS_TREATMENT = "statusConflictTreatment";
    static final String PARAM_GROUP_MISSING_TREATMENT = "groupMissingTreatment";
    static final String PARAM_MAX_NUM_OBSERVED_TIMES = "maxNumObservedTimePoints";

    /**
     * If Auto is chosen, any initial values are dropped with a warning, and asking for goodness of
     * fit also draws a warning.
     */
    static final String PARAM_DISTRIBUTION = "distribution";
    static final String PARAMVAL_DIST_WEIBULL = "Weibull";
    static final String PARAMVAL_DIST_EXPONENTIAL = "Exponential";
    static final String PARAMVAL_DIST_LOGNORMAL = "LogNormal";
    static final String PARAMVAL_DIST_LOGLOGISTIC = "LogLogistic";
    static final String PARAMVAL_DIST_AUTO = "Auto";
    
    /**
     * MRR with a truncation field index of zero or more makes verification throw. With MLE, asking
     * for the regression plot or the median rank plot only draws warnings.
     */
    static final String PARAM_PARAM_EST_METHOD = "estimationMethod";
    static final String PARAMVAL_PARAM_EST_METHOD_MLE = "MLE";
    static final String PARAMVAL_PARAM_EST_METHOD_MRR = "MRR";
    
    static final String PARAM_METHOD_OBTAIN_MEDIAN_RANK = "medianRankObtainMethod";
    static final String PARAMVAL_METHOD_OBTAIN_MEDIAN_RANK_BETA_F_DIST = "BetaFDistribution";
    static final String PARAMVAL_METHOD_OBTAIN_MEDIAN_RANK_BERNARD = "Bernard";
    
    static final String PARAM_MEDIAN_RANK_ESTIMATION = "medianRankEstimation";
    static final String PARAMVAL_MEDIAN_RANK_ESTIMATION_RRY = "RRY";
    static final String PARAMVAL_MEDIAN_RANK_ESTIMATION_RRX = "RRX";
    static final String PARAM_STOP_TOL_RELIASOFT = "stopTol4ReliaSoft";
    static final String PARMA_SIG_LEVEL_GOODNESS = "sigLevel4GoF";
    static final String PARMA_MAXITERATIONS = "maxIter";
    static final String PARMA_PARAMCONV_MLE = "paramConvergCriterion";
    static final String PARMA_OBJCONV_MLE = "objFunConvergCriterion";
    static final String PARMA_HESSCONV_MLE = "hessianConvergCriterion";
    static final String PARMA_IS_RELATIVE_PARAM = "useRelativeParamChange";
    static final String PARMA_IS_RELATIVE_OBJ_FUN = "useRelativeObjFunChange";
    static final String PARMA_IS_RELATIVE_HESS = "useRelativeHessianChange";
    
    /**
     * Read as a list of doubles and ignored when empty. Weibull needs two positive values,
     * Exponential one positive value, LogNormal two with the second positive, and LogLogistic two
     * positive values. LogLogistic values are rewritten in place as (ln alpha, 1/beta), so (e, 2)
     * becomes (1.0, 0.5).
     */
    static final String PARMA_INITIALVALUES = "initialValues";
    
    static final String PARMA_MODELSELECTIONCRITERION = "distSelCriterion";
    
    static final String PARAM_CONF_LEVEL = "CILevel";
    static final String PARAM_EXPORT_PROBABILITY_DENSITY_FUN = "outProbDensityFunc";
    static final String PARAM_EXPORT_CUMULATIVE_DISTRIBUTION_FUN = "outCumDistFunc";
    static final String PARAM_EXPORT_SURVIVOR_FUN = "outSurvivalFunc";
    static final String PARAM_EXPORT_HAZARD_FUN = "outHazardFunc";
    
    static final String PARAM_EXPORT_REGRESSION_PLOT = "outRegressionPlot";
    static final String PARAM_EXPORT_MEDIA_RANK_PLOT = "outMedianRankRegPlot";

    static final String PARAM_EXPORT_GOODNESS_OF_FIT  = "computeGoF";
    static final String PARAM_COMPARE_GROUPS  = "computeGroupComparison";

    static final String PARAM_MAXGROUPSFORCOMPARISON  = "maxNumGroups4Comparison";
    
    /**
     * Each name is trimmed. A non-empty name must not match an earlier name in the order time,
     * survival, hazard, cumulative hazard, or any data field. The one exception is that the time
     * name may match a continuous field.
     */
    static final String PARAM_NAME_PMML_TIME = "namePMMLTime";
    static final String PARAM_NAME_PMML_SURVIVAL = "namePMMLSurvival";
    static final String PARAM_NAME_PMML_HAZARD_RATE = "namePMMLHazardRate";
    static final String PARAM_NAME_PMML_CUMULATIVE_HAZARD = "namePMMLCumHazard"; 
}
