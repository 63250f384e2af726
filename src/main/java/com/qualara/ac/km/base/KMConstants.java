/*
 * Constants shared across the KM module: the module id, the ids and descriptions of its single,
 * director, map and reduce components, an output channel name, sentinel group and stratum ids, a
 * missing-group marker, key strings and a fixed random seed.
 */
package com.qualara.ac.km.base;

public interface KMConstants {

    public static final String MODULE_ID = "lta";
    public static final String SINGLE_COMPONENT_ID = "km_";
    public static final String SINGLE_COMPONENT_DESCRIPTION = "KM single engine";

    public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "npdf";
    public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "KM director engine";

    /**
     * KMPlan pairs this id with MODULE_ID both to build the map stream and to name the mapper
     * target component.
     */
    public static final String MAP_COMPONENT_ID = "km_map";
    public static final String MAP_COMPONENT_DESCRIPTION = "KM map engine";

    /**
     * KMPlan uses this id the same way for the reduce stream and the reducer target component.
     */
    public static final String REDUCE_COMPONENT_ID = "km_reduce";

    public static final String REDUCE_COMPONENT_DESCRIPTION = "KM reduce engine";

    public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";

    /**
     * Both "all" ids share the value -1.
     */
    public static final int ALL_GROUPS_ID = -1;
    public static final int ALL_STRATUM_ID = -1;

    public static final String missingGroup = "(@#$MISSING$#@)"; // Missing group

    public static final String isRecurrent = "isRecurrent";
    public static final String F_VALUE_KEY = "__FTVALUESMAPKEY__";
    public static final String RECURFINAL = "RECURFINAL";
    public static final int RANDOM_SEED = 123;

}
