/*
 * Parameter keys read by the convertor settings, plus the name of the output container and the
 * name of its JSON entry.
 */
package com.qualara.ac.tsdp.acapi.convertor;

public interface ConvertorApiConstants {
  String API_TYPE = "apiType";
  String START_INDEX = "startIndex";
  String END_INDEX = "endIndex";
  String MAX_NUM_OF_FUTURE_TIMES = "maxNumOfFutureTimes";
  String EXPAND_END_TIME = "expandEndTime";
  String NUM_OF_EXPANDED_TIMES = "numOfExpandedTimes";
  String CONVERTOR_API_JSON = "TIME_POINTS.json";
  String CONVERTOR_API_CONTAINER_NAME = "JSON";
}
