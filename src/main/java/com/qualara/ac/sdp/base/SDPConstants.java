package com.qualara.ac.sdp.base;

/**
 * Defining common constants and flags used by the analytic.
 */
public interface SDPConstants {
    /**
     * The ID of this module.
     */
    public static final String MODULE_ID = "sdp";

    /**
     * The ID of the single component.
     */
    public static final String SINGLE_COMPONENT_ID = "sdp_";

    /**
     * The description of the single component.
     */
    public static final String SINGLE_COMPONENT_DESCRIPTION = "sdp engine";

    /**
     * The ID of the mapper component.
     */
    public static final String MAPPER_COMPONENT_ID = "sdp_mapper";
    
    /**
     * The description of the mapper component.
     */
    public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of SDP engine";

    /**
     * The ID of the reducer component.
     */
    public static final String REDUCER_COMPONENT_ID = "sdp_reducer";

    /**
     * The description of the reducer component.
     */
    public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of SDP engine";

    /**
     * The ID of submission "RA" component.
     */
    public static final String RA_COMPONENT_ID = "ra_";

    /**
     * The description of submission "RA" component.
     */
    public static final String RA_COMPONENT_DESCRIPTION = "ra component of SDP engine";
    
    /**
     * The ID of mapper component of ra component.
     */
    public static final String RA_MAPPER_COMPONENT_ID = "ra_mapper";
    
    /**
     * The description of mapper component of ra component.
     */
    public static final String RA_MAPPER_COMPONENT_DESCRIPTION = "mapper component of ra component of SDP engine";

    /**
     * The ID of reducer component of RA.
     */
    public static final String RA_REDUCER_COMPONENT_ID = "ra_reducer";

    /**
     * The description of reducer component of "RA".
     */
    public static final String RA_REDUCER_COMPONENT_DESCRIPTION = "reducer component of ra component of SDP engine";

    /**
     * The ID of submission "RA DIRECTOR" component.
     */
    public static final String RA_DIRECTOR_COMPONENT_ID = "ra";

    /**
     * The description of submission "RA DIRECTOR" component.
     */
    public static final String RA_DIRECTOR_COMPONENT_DESCRIPTION = "director component of ra component of SDP engine";
    
    /**
     * The ID of mapper component of field filter.
     */
    public static final String FF_MAPPER_COMPONENT_ID = "ff_mapper";
    
    /**
     * The description of mapper component of field filter.
     */
    public static final String FF_MAPPER_COMPONENT_DESCRIPTION = "mapper component of field filter component of SDP engine";

    /**
     * The ID of reducer component of field filter.
     */
    public static final String FF_REDUCER_COMPONENT_ID = "ff_reducer";

    /**
     * The description of reducer component of "field filter".
     */
    public static final String FF_REDUCER_COMPONENT_DESCRIPTION = "reducer component of field filter component of SDP engine";
    
    /**
     * The ID of submission "RRA" component.
     */
    public static final String RRA_COMPONENT_ID = "rra_";

    /**
     * The description of submission "RRA" component.
     */
    public static final String RRA_COMPONENT_DESCRIPTION = "rra component of SDP engine";

    /**
     * The ID of mapper component of rra component.
     */
    public static final String RRA_MAPPER_COMPONENT_ID = "rra_mapper";
    
    /**
     * The description of mapper component of rra component.
     */
    public static final String RRA_MAPPER_COMPONENT_DESCRIPTION = "mapper component of rra component of SDP engine";

    /**
     * The ID of reducer component of RRA.
     */
    public static final String RRA_REDUCER_COMPONENT_ID = "rra_reducer";

    /**
     * The description of reducer component of "RRA".
     */
    public static final String RRA_REDUCER_COMPONENT_DESCRIPTION = "reducer component of rra component of SDP engine";

    /**
     * The ID of submission "RRA DIRECTOR" component.
     */
    public static final String RRA_DIRECTOR_COMPONENT_ID = "rra";

    /**
     * The description of submission "RRA DIRECTOR" component.
     */
    public static final String RRA_DIRECTOR_COMPONENT_DESCRIPTION = "director component of rra component of SDP engine";
    
    /**
     * The ID of submission "iterative director" component of SDP engine.
     */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "sdp";
    
    /**
     * The description of submission "iterative director" component of SDP engine.
     */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of SDP engine";
    
    /**
     * The name of the output containerchannel of SDP engine.
     */
    public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";
    
    /**
     * The name of the output recordchannel of mapper.
     */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";
    
    /**
     * The name of the data output recordchannel of reducer.
     */
    public static final String REDUCER_DATA_OUTPUT_RECORDCHANNEL_NAME = "redDataRecordChannel";
    
    /**
     * The name of the custom output recordchannel of reducer.
     */
    public static final String REDUCER_CUSTOM_OUTPUT_RECORDCHANNEL_NAME = "redCustomResultsChannel";
    
    /**
     * The name of the shared data recordChannel
     */
    public static final String SHARED_DATA_CHANNEL = "sharedDataChannel";
    
    /**
     * The name of recordChannel to be opened for shared data of mapper
     */
    public static final String MAPPER_SHAREDDATE_NAME = "mapSharedDataChannel";
    
    /**
     * The name of recordChannel to be opened for shared data of reducer
     */
    public static final String REDUCER_SHAREDDATE_NAME = "redSharedDataChannel";
    
    /**
     * The key name of the output recordchannel of mapper.
     */
    public static final String MAPPER_OUTPUT_RECORDCHANNEL_KEYNAME = "mapResultsKey";
    
    /**
     * The name of the input recordchannel of reducer.
     */
    public static final String DEFAULT_REDUCER_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";
    
    /**
     * The name of the output recordchannel of reducer.
     */
    public static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME = "redResultsChannel";
    
    /**
     * The key name of the output recordchannel of reducer.
     */
    public static final String REDUCER_OUTPUT_RECORDCHANNEL_KEYNAME = "redResultsKey";
    
    /**
     * the tolerance of double comparison
     */
    public static final double TOLERANCE = 1E-14;
    
    /**
     * This constant specifies a coefficient with default value map
     */
    public static final int DEFAULT_VALUE_MAP = 0;
    
    /**
     * This constant specifies a coefficient with display value map
     */
    public static final int DISP_VALUE_MAP = 1;
}
