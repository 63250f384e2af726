/*
 * Key names shared by SupportedParameters, which declares them, and ParametersParser, which reads
 * them; fieldSetting, fieldNameList and forecast name struct parameters that hold nested keys.
 */
package com.qualara.ac.tcm.ar.parameter;

public interface ParametersName {
	public static final String IS_DATA_ENCODED = "isDataEncoded";
	public static final String FIELD_SETTING = "fieldSetting";
	public static final String FIELD_TYPE = "fieldType";
	public static final String FIELD_NAME_LIST = "fieldNameList";
	public static final String DIMENSION_FIELD_LIST = "dimFieldList";
	public static final String SERIES_ID_LIST = "seriesIDList";
	public static final String DO_FORECAST = "doForecast";
	public static final String FORECAST_SPAN = "forecastSpan";
	public static final String OUTPUT_ORIGINAL_VALUE = "outputOriginalValue";
	public static final String ENUM_FORECAST = "forecast";
	
}
