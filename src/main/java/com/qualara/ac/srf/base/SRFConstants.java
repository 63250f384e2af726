/*
 * Shared string identifiers for the srf module: component ids and descriptions, channel names and
 * output names. The mapper, reducer and single component ids are built from MODULE_ID, so changing
 * it renames all of them.
 */
package com.qualara.ac.srf.base;

public interface SRFConstants {

    public static final String MODULE_ID = "srf";

    public static final String DE_MODULE_ID = "descriptives";

    /**
     * Reuses the descriptives module id as its component id.
     */
    public static final String DE_COMPONENT_ID = DE_MODULE_ID;

    /**
     * The iterative director shares the bare module id; the other ids are "srf_", "srf_mapper" and
     * "srf_reducer".
     */
    public static final String ITERATIVE_DIRECTOR_COMPONENT_ID = MODULE_ID;
    public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of Scalable Random Forest";
    public static final String SINGLE_COMPONENT_ID = MODULE_ID + "_";
    public static final String SINGLE_COMPONENT_DESCRIPTION = "signle srf";
    
    public static final String MAPPER_COMPONENT_ID = MODULE_ID + "_mapper";
    public static final String MAPPER_COMPONENT_DESCRIPTION = "mapper component of Scalable Random Forest";
    public static final String REDUCER_COMPONENT_ID = MODULE_ID + "_reducer";
    public static final String REDUCER_COMPONENT_DESCRIPTION = "reducer component of Scalable Random Forest";
    
    public static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";
    
    public static final String MAPPER_IN_CONTAINER_CHANNEL = "srfMapperContainerInChannel";
    public static final String MAPPER_CONTAINER_CHANNEL = "srfMapperContainerOutChannel";
    
    //channel names in iterative director
    public static final String TEMP_WEIGHT_CONTAINER_OUT = "weightDataOutContainer";
    public static final String TEMP_WEIGHT_CONTAINER_IN = "weightDataInContainer";
    
    //Outputs names
    public static final String PMMLNAME = "PMML";
    public static final String STATXMLNAME = "STATXML";
    
    public static final int MECodeTags = -1000;
}
