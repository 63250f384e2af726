/*
 * String constants for the time series statistics XML, grouped by prefix: VAL_ for label and value
 * text, ELE_ for element names and ATT_ for attribute names. Every field of an interface is
 * implicitly public, static and final, so the written modifiers add nothing. A class that
 * implements the interface can use the names without qualifying them. Nothing here builds or
 * checks XML; the fields are plain literals, and because XML names are case-sensitive, two values
 * that differ only in case name different things.
 */
package com.qualara.ac.tsc.output;

/**
 * Tag, attribute and value names for the time series statistics XML.
 */
public interface TimeSeriesStatXMLTags {

    public static final String   VAL_                                             = "";
    /**
     * Labels that contain spaces, such as this one and those for exponential smoothing and
     * modified croston, cannot be XML element or attribute names, because XML names may not
     * contain whitespace. They can only appear as text or as attribute values.
     */
    public static final String   VAL_TS_ENGINE                                    = "TS Engine";
    /**
     * This value and the next differ only in the case of their first letter. Java string
     * comparison and XML names are both case-sensitive, so the two are not interchangeable.
     */
    public static final String   VAL_TIMESERIES                                   = "timeSeries";
    public static final String   VAL_TIMESERIES_UPPER                             = "TimeSeries";
    /**
     * Two forms of the same model label: the spaced lower-case form here, and the joined
     * camel-case form on the next line. Only the second one is a legal XML name.
     */
    public static final String   VAL_EXPONENTIAL_SMOOTHING                        = "exponential smoothing";
    public static final String   VAL_EXPONENTIALSMOOTHING                         = "ExponentialSmoothing";
    /**
     * ARIMA is a single token and can be used as a name, while the modified croston label below
     * holds a space and can only be used as text.
     */
    public static final String   VAL_ARIMA                                        = "ARIMA";
    public static final String   VAL_MODIFIED_CROSTON                             = "modified croston";
    /**
     * From here to the segment count, the values are camel-case words with no spaces, so each one
     * works both as a text value and as an XML name.
     */
    public static final String   VAL_ERRVARIANCE                                  = "errVariance";
    public static final String   VAL_DEGREESOFFREEDOM                             = "degreesOfFreedom";
    public static final String   VAL_PERIODSTARTINDEX                             = "periodStartIndex";
    public static final String   VAL_PERIODLENGTH                                 = "periodLength";
    public static final String   VAL_INITLEVEL                                    = "initLevel";
    public static final String   VAL_INIT2LEVEL                                   = "initSecondLevel";
    public static final String   VAL_INITTREND                                    = "initTrend";
    public static final String   VAL_INITSEASON                                   = "initSeason";
    public static final String   VAL_INIT2SEASON                                  = "initSecondSeason";
    public static final String   VAL_DSVARIANCE                                   = "dsVariance";
    public static final String   VAL_POSITIVE_PARAMETERS                          = "positiveParameters";
    public static final String   VAL_NUMBEROFSEGMENTS                             = "numberOfSegments";

    /**
     * Element names for value lists. Each ELE_ name from here to FinalNu is a single capitalised
     * token with no spaces, which keeps it a legal XML element name.
     */
    public static final String   ELE_INDEX                                        = "Index";
    public static final String   ELE_ORIGNALVALUES                                = "OrignalValues";
    public static final String   ELE_PREDICTEDVALUES                              = "PredictedValues";
    public static final String   ELE_PROBABILITIES                                = "Probabilities";

    /**
     * Names for the two model components, written in the same capitalised style as the other ELE_
     * names.
     */
    public static final String   ELE_NON_SEASONAL_COMPONENT                      = "NonseasonalComponent";
    public static final String   ELE_SEASONAL_COMPONENT                           = "SeasonalComponent";

    /**
     * Element names for effects, likelihood statistics and model factors. AR and MA are the
     * element names exactly as written.
     */
    public static final String   ELE_PREDICTER_EFFECT                             = "PredicterEffect";
    public static final String   ELE_OUTLIER_EFFECT                               = "OutlierEffect";
    public static final String   ELE_MAXIMUM_LIKELIHOOD_STAT                      = "MaximumLikelihoodStat";
    public static final String   ELE_AR                                           = "AR";
    public static final String   ELE_MA                                           = "MA";
    public static final String   ELE_NUMERATOR                                    = "Numerator";
    public static final String   ELE_DENOMINATOR                                  = "Denominator";
    public static final String   ELE_NON_SEASONFACTOR                             = "NonseasonFactor";
    public static final String   ELE_SEASONFACTOR                                 = "SeasonFactor";

    /**
     * Element names for stored state, running down to FinalNu. Ten of these seventeen names start
     * with Final.
     */
    public static final String   ELE_PREDICTOR_STATE                              = "PredictorState";
    public static final String   ELE_ZSTATE                                       = "ZState";
    public static final String   ELE_KALMANSTATE                                  = "KalmanState";
    public static final String   ELE_THETARECURSIONSTATE                          = "ThetaRecursionState";
    public static final String   ELE_FINAL_PREDICTOR_VALUES                       = "FinalPredictorValues";
    public static final String   ELE_FINAL_TRANSFERFUNCTION_VALUES                = "FinalTransferFunctionValues";
    public static final String   ELE_FINALZ                                       = "FinalZ";
    public static final String   ELE_FINAL_PREDICTEDZ                             = "FinalPredictedZ";
    public static final String   ELE_FINAL_OMEGA                                  = "FinalOmega";
    public static final String   ELE_FINAL_STATE_VECTOR                                  = "FinalStateVector";
    public static final String   ELE_HVECTOR                                  = "HVector";
    public static final String   ELE_PI_MATRIX                                  = "PiMatrix";
    public static final String   ELE_PSI_MATRIX                                  = "PsiMatrix";
    public static final String   ELE_FINAL_NOISE                                  = "FinalNoise";
    public static final String   ELE_FINAL_PREDICTED_NOISE                                  = "FinalPredictedNoise";
    public static final String   ELE_FINAL_THETA                                  = "FinalTheta";
    public static final String   ELE_FINAL_NU                                  = "FinalNu";

    public static final String   ELE_                                             = "";

    /**
     * These ten attribute names are camel case and start with a lower-case letter. That is the
     * same style as the VAL_ entries from errVariance down, and differs from the capitalised ELE_
     * names.
     */
    public static final String   ATT_CONSTANTTERM                                 = "constantTerm";
    public static final String   ATT_DELAY                                        = "delay";
    public static final String   ATT_Non_Sensonal_DIFF                            = "nonSeasonalDiff";
    public static final String   ATT_Sensonal_DIFF                                = "seasonalDiff";
    public static final String   ATT_MAXIMUMORDER                                 = "maximumOrder";
    public static final String   ATT_MAGNITUDE                                    = "magnitude";
    public static final String   ATT_DAMPING_COEFFICIENT                          = "dampingCoefficient";
    public static final String   ATT_PERIODDEFICIT                                = "periodDeficit";
    public static final String   ATT_TIMEINDEX                                    = "timeIndex";
    public static final String   ATT_FINAL_ITERATION_NUMBER                       = "finalIterationNumber";

    public static final String   ATT_                                             = "";

    /**
     * Labels for fit and diagnostic statistics, in their usual short forms such as MSE, BIC and
     * StdErr. Each is a single token, so it can serve as an element name as well as a value.
     */
    public static final String   VAL_MSE                                          = "MSE";
    public static final String   VAL_RMSE                                         = "RMSE";
    public static final String   VAL_RMSPE                                        = "RMSPE";
    public static final String   VAL_MAPE                                         = "MAPE";
    public static final String   VAL_MAXAPE                                       = "MaxAPE";
    public static final String   VAL_MAE                                          = "MAE";
    public static final String   VAL_MAXAE                                        = "MaxAE";
    public static final String   VAL_BIC                                          = "BIC";
    public static final String   VAL_AIC                                          = "AIC";
    public static final String   VAL_RSQUARED                                     = "RSquared";
    public static final String   VAL_STATIONARYRSQUARED                           = "StationaryRSquared";
    public static final String   VAL_ACF                                          = "ACF";
    public static final String   VAL_STDERR                                       = "StdErr";
    public static final String   VAL_CONFINTERVALLOWER                            = "ConfIntervalLower";
    public static final String   VAL_CONFINTERVALUPPER                            = "ConfIntervalUpper";
    public static final String   VAL_PACF                                         = "PACF";
    /**
     * The second Ljung-Box label adds a 4Garch suffix. An XML name may contain digits after its
     * first letter, so this label is still a legal name.
     */
    public static final String   VAL_LJUNGBOXQTEST                                = "LjungBoxQTest";        
    public static final String   VAL_LJUNGBOXQTEST4GARCH                                = "LjungBoxQTest4Garch";        
    /**
     * Unlike its neighbours, this label holds spaces, so it can only be used as text, not as an
     * element or attribute name.
     */
    public static final String   VAL_GSA                                           = "Goal Seek Analysis";

    /**
     * One lower-case label followed by three capitalised list labels; none of the four holds
     * spaces.
     */
    public static final String   VAL_FEATURE_STATISTIC                            = "statistic";
    public static final String   VAL_OMAGAV                                       = "OmagaValues";
    public static final String   VAL_DELATV                                       = "DeltaValues";
    public static final String   VAL_DIFFCOEFFV                                   = "DiffCoefficients";
    
    /**
     * Five labels for interestingness scores: four for separate aspects and one overall. All are
     * camel case and end in Interestingness.
     */
    public static final String VAL_INTER_MODELFIT = "modelFitInterestingness";
    public static final String VAL_INTER_Compl = "complexityInterestingness";
    public static final String VAL_INTER_LS = "levelShiftInterestingness";
    public static final String VAL_INTER_AO = "additiveOutlierInterestingness";
    public static final String VAL_INTER_OVERALL = "overallInterestingness";
    
    /**
     * Label for the GARCH model kind, written in upper case like the ARIMA label.
     */
    public static final String VAL_GARCH                                       = "GARCH";

}
