/*
 * Holds the string identifiers shared by the srf scoring director and components: the module ID,
 * IDs and descriptions for the director, mapper and reducer, and stream and channel names.
 */
package com.qualara.ac.srf.score;

public abstract class SRFScoreConstants {

    public static String SCORE_MODULE_ID = "srf";

    public static String SCORE_DIRECTOR_ID = "score";
    public static String SCORE_DIRECTOR_DESCRIPTION = "srf score componet";

    public static String SCORE_MAPPER_COMPONENT_ID = "srf_score_mapper";
    public static String SCORE_MAPPER_COMPONENT_DESCRIPTION = "score mapper component";

    public static String SCORE_REDUCER_COMPONENT_ID = "srf_score_reducer";
    public static String SCORE_REDUCER_COMPONENT_DESCRIPTION = "score reducer component";

    public static String SCORE_MAP_STREAM = "score_map_stream";
    public static String SCORE_REDUCE_STREAM = "score_reduce_stream";

    /**
     * Name given to the map component's output record channel.
     */
    public static String SCORE_MAP_RESULT_RECORD_CHANNEL = "score_result_record_channel";

    /**
     * Name of the director's output container channel.
     */
    public static String SCORING_OUTPUT_CONTAINER_CHANNEL_ID = "ScoringCapabilities";
    public static String SCORE_REDUCE_RESULT_CHANNEL = "reduceResultsChannel";
    public static String SCORE_REDUCER_SHAREDATA_CHANEL = "reducerSharedDataChannel";
}
