/*
 * Holds shared string constants: resource path prefixes, chart and table identifiers, JSON
 * property names, container names and the file names of the PMML and StatXML documents.
 */
package com.qualara.ac.outputcommon.data;

public class Constants
{
	/**
	 * Both path prefixes end with a slash, so a resource name can be appended directly.
	 */
	public static final String VM_PATH = "com/qualara/ac/outputcommon/vm/";
	public static final String TS_VM_PATH = "com/qualara/ac/outputcommon/timeseries/vm/";
	
	public static final String OBSERVED_BY_PREDICTED = "observedByPredicted";
	public static final String OBSERVED_BY_PREDICTED_JS = "ObservedByPredictedJS";
	public static final String RESIDUALS_BY_PREDICTED_JS = "ResidualsByPredictedJS";
	
	public static final String PREDICTED_BY_OBSERVED = "PredictedByObserved";
	
	public static final String PREDICTOR_IMPORTANCE = "PredictorImportance";
	public static final String PREDICTOR_IMPORTANCE_JS = "PredictorImportanceJS";
	
	public static final String OBSERVED = "observed";
	public static final String RESIDUAL = "residual";
	public static final String PREDICTED = "predicted";
	public static final String STATISTIC = "statistic";
    public static final String FREQUENCY = "frequency";
    
    // Residuals
    public static final String PPPLOTOFRESIDUALS = "PPPlotOfResiduals";
    public static final String RESIDUALBYPREDICTED = "ResidualByPredicted";
    public static final String RESIDUALSBYPREDICTED = "standardizedDevianceResidualByPredictedLinearPredictor";
    
    // Predictor Importance
    public static final String T_STATISTIC = "t-Statistic";
    public static final String P_VALUE = "P-Value";
    public static final String PARTIALCORRELATIONCOEFFICIENT = "partialCorrelationCoefficient";
    public static final String UNIVARIATESTATS = "UnivariateStats";
    public static final String CONTINUOUSDESCRIPTIVES = "ContinuousDescriptives";
    public static final String FIELDS = "Fields";
    public static final String MEAN = "mean";
    public static final String STDDEV = "stdDev";
    public static final String MINIMUM = "minimum";
    public static final String MAXIMUM = "maximum";
    /**
     * MIN and MAX are shorter spellings kept beside MINIMUM and MAXIMUM as separate keys, so both
     * forms are available.
     */
    public static final String MIN = "min";
    public static final String MAX = "max";
    
	/**
	 * These container names match the PMML and STATXML constants of ContainerType, and each has a
	 * matching file name below.
	 */
	public static final String PMML_CON = "PMML";
	public static final String STATXML_CON = "STATXML";
	public static final String PMML_ENTRY = "PMML.xml";
	public static final String STATXML_ENTRY = "StatXML.xml";
	
	/**
	 * The Java name differs from the value "CYCLIC_PERIOD", so code that matches on the string
	 * must use the value.
	 */
	public static final String CYCLIC="CYCLIC_PERIOD";

}
