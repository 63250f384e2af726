package com.qualara.ac.mrsampling;

/**
 * Interface defining constants that are common among the components
 */
interface Constants {

    /**
     * Copyright string
     */
    static final String COPYRIGHT = "(c) Copyright Example Corp. 2012"; //$NON-NLS-1$
    /**
     * Vendor id
     */
    static final String VENDOR = "Example Corp"; //$NON-NLS-1$
    /**
     * Version string
     */
    static final String VERSION = "1.0.0.0"; //$NON-NLS-1$
    /**
     * Module ID
     */
    static final String MODULE_ID = "mrsampling";
    /**
     * The task Id.
     */
    static final String TASK_ID = "task.id";
    
    /**
     * Director Id
     */
    static final String DIRECTOR_ID = "director";
    /**
     * DIrector description
     */
    static final String DIRECTOR_DESCRIPTION = "Map Reduce Sampling Director Component"; //$NON-NLS-1$
    /**
     * Mapper component Id
     */
    static final String MAPPER_ID = "mapper";
    /**
     * Mapper component description
     */
    static final String MAPPER_DESCRIPTION = "Map Reduce Sampling Mapper Component";
    /**
     * Reducer component Id
     */
    static final String REDUCER_ID = "reducer";
    /**
     * Reducer component description
     */
    static final String REDUCER_DESCRIPTION = "Map Reduce Sampling Reducer Component";

    /**
     * Reducer record channel
     */
    static final String REDUCER_RECORD_CHANNEL = "ReducerRecordChannel";
    /**
     * Reducer metadata channel
     */
    static final String REDUCER_METADATA_CHANNEL = "ReducerMetaDataChannel";
    /**
     * Reducer record
     */
    static final String REDUCER_RECORD = "ReducerRecord";
    /**
     * Reducer metadata
     */
    static final String REDUCER_METADATA = "ReducerMetaData";
    
    
}
