/*
 * Defines string constants used as value, element and attribute names for the time series PMML and
 * statistics XML output, grouped as VAL_ values, ELE_ element names, ATT_ attribute names and a
 * statistics section of fit measures and diagnostics. Interface fields are implicitly public
 * static final, so each one is a compile-time constant copied into the classes that use it, and
 * changing a value means recompiling those classes.
 */
package com.qualara.ac.tsc.output;

/**
 * Constants for xml statistics file
 */
public interface TimeSeriesStatXMLTags {

    //PMML
    
    /**value in IDS file*/
    String VAL_ = "";
    /**
     * Each string is the literal text including case, so VAL_TIMESERIES and VAL_TIMESERIES_UPPER
     * are two distinct values.
     */
    String VAL_TS_ENGINE = "TS Engine";
    String VAL_TIMESERIES = "timeSeries";
    String VAL_TIMESERIES_UPPER = "TimeSeries";
    /**
     * Exponential smoothing has two spellings: a spaced lower-case one and a CamelCase one.
     */
    String VAL_EXPONENTIAL_SMOOTHING = "exponential smoothing";
    String VAL_EXPONENTIALSMOOTHING = "ExponentialSmoothing";
    String VAL_ARIMA = "ARIMA";
    String VAL_MODIFIED_CROSTON = "modified croston";
    String VAL_ERRVARIANCE= "errVariance";
    String VAL_DEGREESOFFREEDOM= "degreesOfFreedom";
    String VAL_PERIODSTARTINDEX= "periodStartIndex";
    String VAL_PERIODLENGTH= "periodLength";
    String VAL_INITLEVEL= "initLevel";
    String VAL_INIT2LEVEL= "initSecondLevel";
    String VAL_INITTREND= "initTrend";
    String VAL_INITSEASON= "initSeason";
    String VAL_INIT2SEASON= "initSecondSeason";
    String VAL_DSVARIANCE = "dsVariance";
    String VAL_POSITIVE_PARAMETERS = "positiveParameters";
    String VAL_NUMBEROFSEGMENTS = "numberOfSegments";
    
    /**element values*/
    String ELE_INDEX = "Index";
    String ELE_ORIGNALVALUES = "OrignalValues";
    String ELE_PREDICTEDVALUES = "PredictedValues";
    String ELE_PROBABILITIES = "Probabilities";
    String ELE_NON_SEASONAL_COMPONENT = "NonseasonalComponent";
    String ELE_SEASONAL_COMPONENT = "SeasonalComponent";
    
    String ELE_PREDICTER_EFFECT = "PredicterEffect";
    String ELE_OUTLIER_EFFECT = "OutlierEffect";
    
    /**
     * Element names for the ARIMA maximum likelihood structure: AR and MA parts, numerator and
     * denominator elements, and non-seasonal and seasonal factors.
     */
    String ELE_MAXIMUM_LIKELIHOOD_STAT = "MaximumLikelihoodStat";
    String ELE_AR = "AR";
    String ELE_MA = "MA";
    String ELE_NUMERATOR = "Numerator";
    String ELE_DENOMINATOR = "Denominator";
    String ELE_NON_SEASONFACTOR = "NonseasonFactor";
    String ELE_SEASONFACTOR = "SeasonFactor";

    /**
     * Element names for saved predictor and Kalman state, followed by the final values, vectors
     * and matrices kept with it.
     */
    String ELE_PREDICTOR_STATE = "PredictorState";
    String ELE_ZSTATE = "ZState";
    String ELE_KALMANSTATE = "KalmanState";
    String ELE_THETARECURSIONSTATE ="ThetaRecursionState";

    String ELE_FINAL_PREDICTOR_VALUES = "FinalPredictorValues";
    String ELE_FINAL_TRANSFERFUNCTION_VALUES = "FinalTransferFunctionValues";
    
    String ELE_FINALZ = "FinalZ";
    String ELE_FINAL_PREDICTEDZ = "FinalPredictedZ";
    String ELE_FINAL_OMEGA = "FinalOmega";
    String ELE_FINAL_STATE_VECTOR = "FinalStateVector";
    String ELE_HVECTOR = "HVector";
    String ELE_PI_MATRIX = "PiMatrix";
    String ELE_PSI_MATRIX = "PsiMatrix";
    
    String ELE_FINAL_NOISE = "FinalNoise";
    String ELE_FINAL_PREDICTED_NOISE = "FinalPredictedNoise";
    String ELE_FINAL_THETA = "FinalTheta";
    String ELE_FINAL_NU = "FinalNu";
    String ELE_ = "";
    /**attribute value*/
    String ATT_CONSTANTTERM = "constantTerm";
    /**
     * Attribute names written on elements rather than as element names.
     */
    String ATT_DELAY = "delay";    
    String ATT_Non_Sensonal_DIFF = "nonSeasonalDiff";
    String ATT_Sensonal_DIFF = "seasonalDiff";
    String ATT_MAXIMUMORDER = "maximumOrder";
    String ATT_MAGNITUDE = "magnitude";
    String ATT_DAMPING_COEFFICIENT = "dampingCoefficient";  
    String ATT_PERIODDEFICIT = "periodDeficit"; 
    String ATT_TIMEINDEX = "timeIndex";    
    String ATT_FINAL_ITERATION_NUMBER = "finalIterationNumber";
    String ATT_ = "";

    

    //Statistics
    /**all fields*/
    String VAL_MSE ="MSE";
    /**
     * Names of error measures, information criteria and R-squared values, followed by residual
     * diagnostics such as ACF, PACF, confidence bounds and Ljung-Box tests.
     */
    String VAL_RMSE="RMSE";
    String VAL_RMSPE="RMSPE";
    String VAL_MAPE="MAPE";
    String VAL_MAXAPE="MaxAPE";
    String VAL_MAE="MAE";
    String VAL_MAXAE="MaxAE";
    String VAL_NBIC="NBIC";
    String VAL_BIC="BIC";
    String VAL_AIC = "AIC";
    String VAL_TESTING_ASE = "TestingASE";
    String VAL_RSQUARED="RSquared";
    String VAL_STATIONARYRSQUARED="StationaryRSquared";
    String VAL_ACF="ACF";
    String VAL_STDERR="StdErr";
    String VAL_CONFINTERVALLOWER="ConfIntervalLower";
    String VAL_CONFINTERVALUPPER="ConfIntervalUpper";
    String VAL_PACF="PACF";
    String VAL_LJUNGBOXQTEST="LjungBoxQTest";
    String VAL_LJUNGBOXQTEST4GARCH = "LjungBoxQTest4Garch";
    String VAL_GSA = "Goal Seek Analysis";
    
    String VAL_FEATURE_STATISTIC = "statistic";
    
    /**
     * Names for coefficient, differencing and outlier output.
     */
    String VAL_OMAGAV="OmagaValues";
    String VAL_DELATV="DeltaValues";
    String VAL_DIFFCOEFFV="DiffCoefficients";
    String VAL_OUTLIEREFFECT="OutlierEffect";
    String VAL_OUTLIERSTATS="OutlierPointStats";

    /**
     * Interestingness scores, one for each aspect plus an overall score.
     */
    String VAL_INTER_MODELFIT = "modelFitInterestingness";
    String VAL_INTER_Compl = "complexityInterestingness";
    String VAL_INTER_LS = "levelShiftInterestingness";
    String VAL_INTER_AO = "additiveOutlierInterestingness";
    String VAL_INTER_OVERALL = "overallInterestingness";

    String VAL_GARCH = "GARCH";

}
