package com.qualara.ac.actimeseries;

/**
 *
 * All constants of keys in TSDPOutput JSON
 */
public interface TSDPOutputConstants
{
  //Option Names
  /** modeler field name */
  public static final String TSDP_FIELDNAME = "fieldName";
  /** modeler dimension field names */
  static final String TSDP_DIMFIELDNAME = "dimFieldNameList";
  /** modeler split field name */
  static final String TSDP_SPLITFIELDNAME = "splitFieldNameList";
  /** modeler metric field name */
  static final String TSDP_METRICFIELDNAME = "metricFieldName";
  /** modeler values field name */
  static final String TSDP_VALUESFIELDNAME = "valuesFieldName";

  /** JSON node name */
  static final String TSDP_SETTINGS = "settings";
  /** JSON node name */
  static final String TSDP_OUTPUT = "output";
  /** JSON node name */
  static final String TSDP_TOTAL_SCORE = "totalQualityScore";
  /** JSON node name */
  static final String TSDP_TIMEFORMAT = "timeFormat";
  /** JSON node name */
  static final String TSDP_TIMEVAR = "timeVariable";
  /** JSON node name */
  static final String TSDP_DATETIMECONVERTOR = "dateTimeConvertor";
  /** JSON node name */
  static final String TSDP_STARTTIME = "startTime";  
  /** JSON node name */
  static final String TSDP_ENDTIME = "endTime";
  /** JSON node name */  
  static final String TSDP_OUTPUT_TIMEINTERVAL = "outputTimeInterval";
  /** JSON node name */  
  static final String TSDP_ENCODE_SERIES_ID = "encodeSeriesID";
  /** JSON node name */  
  static final String TSDP_DATE_TIME_FIELD = "dateTimeField";
  /** JSON node name */  
  static final String TSDP_CYCLIC_FIELD_LIST = "cyclicFieldList";

  /** JSON node name */  
  static final String TSDP_OUTPUT_CONVERTOR_SETTINGS = "outputConvertorSettings";
  /** JSON node name */ 
  static final String TSDP_DAYS_PER_WEEK = "daysPerWeek";
  /** JSON node name */ 
  static final String TSDP_START_DAY_OF_WEEK = "startDayOfWeek";   
  /** JSON node name */ 
  static final String TSDP_NUM_OF_VALID_POINTS_PER_DAY = "numOfValidPointsPerDay";
  /** JSON node name */ 
  static final String TSDP_NUM_OF_HOURS_PER_DAY = "numOfHoursPerDay"; 
  /** JSON node name */ 
  static final String TSDP_START_HOUR_OF_DAY = "startHourOfDay";     
  /** JSON node name */ 
  static final String TSDP_INCREMENTS = "increments";             
  /** JSON node name */ 
  static final String TSDP_MINUTE_INCREMENT = "minuteIncrements";
  /** JSON node name */ 
  static final String TSDP_SECOND_INCREMENT = "secondIncrements";  
  /** JSON node name */   
  static final String TSDP_CYCLIC_PERIOD_LIST = "cycPeriodList";            
  /** JSON node name */  
  static final String TSDP_CYCLIC_OFFSET_LIST = "cycOffsetList";           
  /** JSON node name */   
  static final String TSDP_AGGRE_LEVEL = "aggreLevel";
  /** JSON node name */    
  static final String TSDP_PERIODS = "period";
  /** JSON node name */    
  static final String TSDP_PERIODS_DETECTED = "periodDetected";    
  /** JSON node name */    
  static final String TSDP_NUM_OF_SERIES = "numOfSeries";     
  /** JSON node name */    
  static final String TSDP_CYCLIC = "cyclic";
  /** JSON node name */    
  static final String TSDP_INPUT_DATA_MODEL = "inputDataModel";    

  //Below are outputs from AC TSDP      
  /** output JSON entry name of TSDP */    
  public static final String TSDP_OUTPUT_JSON = "TSDPOutput.json";
  /** output json container name of TSDP */  
  public static final String TSDP_CONTAINER_NAME = "JSON";  
  
  /**data quality container name. It is used to store data quality output. */
  public static final String TSDP_DATA_QUALITY_CONTAINER = "TSDP_DataQuality";  
  
  //fields in TSDPOutput JSON  
  /** JSON node name */  
  public static final String TSDP_INNER_USED_INFO = "innerUsedInfo";
  /** JSON node name */  
  static final String TSDP_INNER_PERIOD_OFFSET = "innerPeriodOffset";
  /** JSON node name */  
  static final String TSDP_DATA_QUALITY_INFO = "dataQualityInfo";  
  /** JSON node name */  
  static final String TSDP_RECORD_COUNT = "numOfRecords";
  /** JSON node name */  
  static final String TSDP_MISSING_COUNT = "numOfRecordsWithMissingValue";
  /** JSON node name */  
  static final String TSDP_ZERO_COUNT = "numOfRecordsWithZeroValue";
  /** JSON node name */  
  static final String TSDP_MISSING_EMPTY_TP_COUNT = "numOfMissEmptyTimeUnits";
  /** JSON node name */  
  static final String TSDP_MISSING_EMPTY_TP_PROPORTION = "proportionOfMissEmptyTimeUnits"; 
  /** JSON node name */    
  static final String TSDP_QUALITY_SCORE = "qualityScore";
  /** JSON node name */  
  static final String TSDP_MISSING_PATTERN = "missingPattern";
  /** JSON node name */   
  static final String TSDP_DUPLICATE_TP_COUNT = "numOfAggregatedTimeUnits";
  /** JSON node name */    
  static final String TSDP_MAX_VALUE = "maxValue";  
  /** JSON node name */   
  static final String TSDP_MIN_VALUE = "minValue";
  /** JSON node name */    
  static final String TSDP_MEAN_VALUE = "meanValue";
  /** JSON node name */   
  static final String TSDP_DISPERSION_COEFFICIENT = "dispersionCoefficient";
  /** JSON node name */    
  static final String TSDP_TIME_VAR_TYPE = "timeVariableType";
  /** JSON node name */  
  static final String TSDP_TP_COUNT = "numTimeUnits";
  /** JSON node name */  
  static final String TSDP_MISSING_TP_COUNT = "numOfMissingTimeVariable";
  /** JSON node name */
  static final String TSDP_AVG_AGGREGATED_TP_COUNT = "averageAggregatedTimeUnits";
  /** JSON node name */    
  static final String TSDP_AVG_MISS_EMPTY_TP_COUNT = "averageMissEmptyTimeUnits";
  /** JSON node name */    
  static final String TSDP_EXCLUDED_SERIES = "excludedTimeSeries";
  /** JSON node name */  
  static final String TSDP_QUALITY_SCORE_OF_EXCLUDED_SERIES = "qualityScoreOfExcludedTimeSeries";
  /** JSON node name */    
  static final String TSDP_ACTUAL_ENDTIME = "endTimeInData";

  /** JSON node name */  
  static final String TSDP_MISSING_TP_OR_METRICVAL_COUNT = "numOfMissValueOfTimePointsOrData";
  /** JSON node name */    
  static final String TSDP_TOTAL_NUM_OF_SERIES = "totalNumOfSeries";
  
  /** JSON node name */    
  static final String TSDP_VALID_NUM_OF_SERIES = "numOfValidSeries";
  /** JSON node name */  
  static final String TSDP_MEAN_INCOMPLETENESS = "meanMissingValuePercentage";  
  /** JSON node name */    
  static final String TSDP_MISSING_COUNT_PER_DIM = "numOfMissingValuesInEachDimension";

  /** JSON node name */   
  static final String TSDP_MISSING_TP_COUNT_OLD = "numOfMissingTimePoints"; 
  /** JSON node name */  
  static final String TSDP_IMBALANCE_FREQ_COUNT = "numOfImbalancedFrequency";
  /** JSON node name */  
  static final String TSDP_IMBALANCE_FLAG = "isImbalanced";
  
  /** JSON node name */  
  static final String TSDP_MISSING_VALUE_COUNT = "numOfMissingValues";
  
  /**
   * Key of the per-split output node; no doc comment, unlike the keys above.
   */
  static final String TSDP_SPLIT_OUTPUT = "splitOutput";
  
  /**
   * Key naming the split identifier inside each split output entry.
   */
  static final String TSDP_SPLIT_ID = "split";
}
