package com.qualara.ac.linear.base;

/**
 * The LinearConsts interface
 */
public interface LinearConsts {
    /** Linear module id. */
    String MODULE_ID = "linear";

    /** The component id for single data dependent plan. */
    String SINGLE_COMPONENT_ID = MODULE_ID + "_";
    /** The text description for single data dependent plan. */
    String SINGLE_COMPONENT_DESCRIPTION = "linear engine";
    
    /** The component id for data dependent plan, mapper component. */
    String MAPPER_COMPONENT_ID = MODULE_ID + "_mapper";
    /** The text description for data dependent plan, mapper component. */
    String MAPPER_COMPONENT_DESCRIPTION = "mapper component of linear engine";
    
    /** The component id for data dependent plan, reducer component. */
    String REDUCER_COMPONENT_ID = MODULE_ID + "_reducer";
    /** The text description for data dependent plan, reducer component. */
    String REDUCER_COMPONENT_DESCRIPTION = "reducer component of linear engine";
    
    /** The component id for iterative plan, iterative director component. */
    String ITERATIVE_DIRECTOR_COMPONENT_ID = MODULE_ID;
    /** The text description for iterative plan, iterative director component. */
    String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of linear engine";
    
    /** The container channel id/name used to return the output result for single component */
    String OUTPUT_CONTAINERCHANNEL_NAME = "LinearOutputContainerChannel";
    
    /** The member id for fields in container channel.*/
    String MAPPER_RESULTS_NAME = "LinearMapperResults";
    /**
     * Name of the container channel member that holds the reducer's output.
     */
    String REDUCER_RESULTS_NAME = "LinearReducerResults";
    
    /**The shared data id represent user defined class.*/
    String MAPPER_SHAREDDATE_NAME = "mapSharedDataChannel";
    
    /** Minimum tolerance value for matrix inverse */
    double MIN_TOLERANCE = 1.0e-12;

    /** Default tolerance value for matrix inverse */
    double DEF_TOLERANCE = 1.0e-6;

    /** The entry effects' tolerance value. */
    double EFFECTENTRY_TOLERANCE = 0.0001;

    /** Maximum tolerance value for matrix inverse */
    double MAX_TOLERANCE = 1.0;

    /** Max number of iterations */
    int    MAX_ITERATIONS = 10;

    /** Significance for Fstate */
    double SIGNIFICANCE_LEVEL_FSTAT = 0.05;

    /** PIN value */
    double PIN_DEFAULT = 0.05;

    /** POUT value */
    double POUT_DEFAULT = 0.10;

    /** Number of effects */
    int MAXEFFECTS_DEFAULT = 20;

    /** Confidence interval */
    double CIN_DEFAULT = 0.95;

    /** Significance level */
    double SIGLEVEL_DEFAULT = 0.05;

    /** Expected number of outlier */
    int EXPECTED_OUTLIER_DEFAULT = 100;

    /** Number of top models */
    int  NTOP_MODELS = 10;
    
    /** General tolerance value */
    double TOLERANCE = 1.0e-12;
    
    /** Number of bins for histogram **/
    int NBINS_HISTOGRAM = 400;
    
    /** Number of bins for scatterplot **/
    int NBINS_SCATTERPLOT = 20;
    
    /** Max of the studentized residual **/
    double MAX_STUDENTIZED_RESIDUAL = 8.0;
    
	/** The upper bound of factors combinations number. */
    long FACTORS_COMBINATIONS_THRESHOLD = 10000000;
    
    /** component id of linear modelselect mapper(for map-linear) */
    public static final String MODELSELECT_MAPPER_COMPONENT_ID = "Linear_modelselect_mapper";

    /** The associated name of mapper results recordchannel */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";
}
