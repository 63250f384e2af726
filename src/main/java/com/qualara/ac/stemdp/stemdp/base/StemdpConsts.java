/*
 * Gathers the string constants the stemdp engine uses to identify itself and its components, to
 * name channels and containers, and to name the fields and statistics of its output data models.
 * Interface fields are implicitly public, static and final, so classes can use them by name or by
 * implementing the interface. Changing a value changes the name that everything referring to it
 * passes along.
 */
package com.qualara.ac.stemdp.stemdp.base;

public interface StemdpConsts {
    
    /**
     * Module identifier of the engine.
     */
    public static final String  MODULE_ID                       = "stemdp";
    public static final String  MAPPER_COMPONENT_DESCRIPTION    = "mapper component of stemdp engine";
    public static final String  REDUCER_COMPONENT_DESCRIPTION   = "reducer component of stemdp engine";
    
    public static final String  RANGE_COMPONENT_DESCRIPTION     = "reducer component of stemdp engine";

    /**
     * Mapper component identifiers, one per job kind; SCORING_TIMEINDEX_ID names the scoring
     * analytic component rather than a mapper.
     */
    public static final String  KDE_MAPPER_ID                   = "KDE_mapper";
    public static final String  CENTROID_MAPPER_ID              = "centroid_mapper";
    public static final String  REGULAR_MAPPER_ID               = "regular_mapper";
    public static final String  RANGE_MAPPER_ID                 = "range_mapper";
    public static final String  RANGE_TIME_FIELD_MAPPER_ID      = "range_time_mapper";
    public static final String  SCORING_TIMEINDEX_ID            = "scoring";
    public static final String  COUNT_MAPPER_ID                 = "count_mapper";
    public static final String  COUNT_REDUCER_ID                = "count_reducer";
    
    /**
     * Readable descriptions paired with the component identifiers above.
     */
    public static final String  KDE_MAPPER_DESCRIPTION          = "Mapper component for KDE computation";
    public static final String  REGULAR_MAPPER_DESCRIPTION      = "Mapper component for MERGE computation";
    public static final String  RANGE_MAPPER_DESCRIPTION        = "Mapper component for RANGE computation";
    public static final String  SCORING_DESCRIPTION             = "Analytic component for scoring";
    public static final String  COUNT_MAPPER_DESCRIPTION        = "Mapper component for COUNT computation";
    
    /**
     * Reducer component identifiers, matching the mapper identifiers by job kind.
     */
    public static final String  KDE_REDUCER_ID                  = "KDE_reducer";
    public static final String  CENTROID_REDUCER_ID             = "centroid_reducer";
    public static final String  REGULAR_REDUCER_ID              = "regular_reducer";
    public static final String  RANGE_REDUCER_ID                = "range_reducer";
    public static final String  RANGE_TIME_FIELD_REDUCER_ID     = "range_time_reducer";
    
    public static final String  KDE_REDUCER_DESCRIPTION         = "Reducer component for KDE computation";
    
    public static final String  ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION
                                                                = "iterative director component of stemdp engine";
    
    /**
     * Names of the channels and JSON containers through which results pass between components.
     */
    public static final String  OUTPUT_CONTAINERCHANNEL_NAME	= "StemdpOutputContainerChannel";
    
    public static final String  JSON_CONTAINER_TIMEINDEX_GEN	= "TimeIndexGenerationRule";
    
    public static final String  JSON_CONTAINER_GEO_MAP          = "GeoMapTable";
    public static final String  REDUCER_RESULTS_NAME            = "StemdpReducerResults";
    public static final String  FIND_CENTROID_OUTPUT_RECORD_CHANNEL
                                                                = "findCentroidOutputRecordChannel";
    public static final String  FIND_CENTROID_GEO_MAP_RECORD_CHANNEL
                                                                = "findCentroidGeoMapRecordChannel";

    public static final String  FIND_KDE_RANGE_RECORD_CHANNEL   = "findKdeRangeRecordChannel";
    public static final String  FIND_COUNT_RANGE_RECORD_CHANNEL = "findCountRangeRecordChannel";
    public static final String  FIND_CENTROID_RANGE_RECORD_CHANNEL = "findCentroidRangeRecordChannel";
    /**
     * Field keys of the centroid output data model, for longitude and latitude.
     */
    public static final String  CENTROID_DATAMODEL_LONGITUDE    = "centroidOutputDataModelLongitude";
    public static final String  CENTROID_DATAMODEL_LATITUDE     = "centroidOutputDataModelLatitude";

    public static final String  OUTPUT_DATAMODEL_REGION_SIZE    = "outputDataModelRegionSize";

    /**
     * Field keys of the KDE output data model: density value, contributor count, time and time
     * index.
     */
    public static final String  KDE_OUTPUT_DATAMODEL_KDEVALUE   = "kdeOutputModuleKdeValue";
    public static final String  KDE_OUTPUT_DATAMODEL_CONTRIBUTOR_NUM
                                                                = "kdeOutputModuleContributorNum";
    public static final String  KDE_OUTPUT_DATAMODEL_TIME       = "kdeOutputModelTime";
    public static final String  KDE_OUTPUT_DATAMODEL_TIMEINDEX  = "kdeOutputModelTimeIndex";
    public static final String  KDE_REDUCER_DATA_CHANNEL        = "kdeReducerDataChannel";
    
    /**
     * Field keys of the count job's output data model, and its reducer output channel.
     */
    public static final String  COUNT_OUTPUT_DATAMODEL_TIMEINDEX = "countOutputModelTimeIndex";
    public static final String  COUNT_OUTPUT_DATAMODEL_COUNTVALUE = "countOutputModuleCountValue";
    public static final String  COUNT_REDUCER_OUT_CHANNEL       = "countReducerOutChannel";
    
    public static final String  REGULAR_OUTPUT_RECORD_CHANNEL       =" regularOutputRecordChannel";
    
    public static final String  REGULAR_ITERATIVE_DIRECTOR_COMPONENT_ID = "regular";
    
    /**
     * Keys for the minimum and maximum of the X, Y, area, KDE and count values, set out in min/max
     * pairs.
     */
    public static final String  MIN_X_VALUE						= "minXVal";
	public static final String  MAX_X_VALUE						= "maxXVal";
	public static final String  MIN_Y_VALUE						= "minYVal";
	public static final String  MAX_Y_VALUE						= "maxYVal";
	public static final String  MIN_AREA_VALUE                  = "minAreaVal";
	public static final String  MAX_AREA_VALUE                  = "maxAreaVal";
	public static final String  MIN_KDE_VALUE					= "minKDEVal";
	public static final String  MAX_KDE_VALUE					= "maxKDEVal";
	public static final String  MIN_COUNT_VALUE					= "minCount";
	public static final String  MAX_COUNT_VALUE					= "maxCount";


}
