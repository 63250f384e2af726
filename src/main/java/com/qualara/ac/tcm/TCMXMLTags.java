/*
 * Defines the element (ELE_), attribute (ATT_) and value (VAL_) names of the TCM XML model format
 * as exact strings.
 */
package com.qualara.ac.tcm;

/**
 * The XML tags for TCM model
 *
 */
public interface TCMXMLTags {
    String ELE_TCM_EXML = "TCMXML";
    String ELE_TCM = "TemporalCausalModeling";
    /**
     * ATT_TCM and VAL_TCM, and ATT_AR, VAL_AR and ELE_AR, share the same text but are separate
     * constants, so each role can change on its own.
     */
    String ATT_TCM = "TCM";
    String ATT_AR = "AR";
    String ATT_MAX_LAG = "maxLags";
    String ELE_PREDICTORS = "Predictors";
    String ELE_INTERCEPT = "Intercept";
    String ATT_INTERCEPT = "intercept";
    String VAL_INTERCEPT = "intercept";
    String VAL_TCM = "TCM";
    String VAL_AR = "AR";

    String ELE_AR = "AR";
    String ELE_CONF_INTERVAL_LOWER = "ConfIntervalLower";
    String ELE_CONF_INTERVAL_UPPER = "ConfIntervalUpper";

    String ATT_FIELD_ROW = "fieldRow";
    String ATT_FIELD_COL = "fieldCol";
    String ATT_LAG_ROW = "lagRow";
    String ATT_LAG_COL = "lagCol";

    String ELE_SIGS = "Sigs";
    String ATT_FTEST = "fTest";
    String ELE_TTESTS = "TTests";

    String ELE_STDERROR = "StdError";
    String ELE_MODEL_DIAGNOSTICS = "ModelDiagnostics";
    String ATT_RSS = "residualSumOfSquares";
    String ATT_DOF = "degreeOfFreedom";
    String ATT_MSE = "meanSquaredError";
    String ATT_RRMSE = "rootMeanSquaredError";
    String ATT_BIC = "BIC";
    String ATT_AIC = "AIC";
    /**
     * The hyphen is part of the attribute name.
     */
    String ATT_R_SQUARED = "r-Squared";
    String ATT_RMSPE = "RMSPE";

    String ELE_ROW_COLUMNS = "RowColumns";
    /**
     * The tag text is "RowColumnFiled" exactly, and the match depends on this spelling.
     */
    String ELE_ROW_COLUMN_FIELD = "RowColumnFiled";
    String ATT_IS_INTERCEPT = "isIntercept";

    String ELE_ROWS = "Rows";
    /**
     * These four attributes hold the interestingness scores written on Rows.
     */
    String ATT_INTER_MODELFIT = "modelFitInterestingness";
    String ATT_INTER_Compl = "complexityInterestingness";
    String ATT_INTER_AO = "additiveOutlierInterestingness";
    String ATT_INTER_OVERALL = "overallInterestingness";
}
