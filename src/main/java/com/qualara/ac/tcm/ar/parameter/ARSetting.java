/*
 * Holds the settings for scoring the series that the time series model leaves out: field names and
 * their column indexes, the accepted target series with their metric values, output options and
 * the forecast horizon. ParametersParser fills it in two passes: first the names and indexes from
 * the preprocessing output, then the values read from user parameters. The second pass needs the
 * dimension list and the dimension/metric indexes to be set already. An index of -1 means it has
 * not been resolved.
 */
package com.qualara.ac.tcm.ar.parameter;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.List;

public class ARSetting {

	
	/**
	 * Defaults to true; parse replaces it only when the isDataEncoded parameter is present.
	 */
	private boolean isDataEncoded = true;
	
	//all series , which is not included in time series model
	private List<FieldID> targetList = null;
	
	//whether output the predict value on original scale
	//or else, output the predict value on data encoded scale.
	private boolean isOutOriginalVal = false;
	
	//the steps of forecast.
	private int forecastSpan = 1;

	/**
	 * Dimension field names from the preprocessing output; a dimension list given by the user must
	 * hold the same names, in any order, or parsing fails.
	 */
	private List<String> dimFieldList = null;
	
	private String metricField = null;
	/**
	 * Distinct metric values of the accepted targets, in the order they are first seen.
	 */
	private List<String> metricValueList = null;
	
	private int valueFieldIndex = -1;
	private String valueField = null;
		
	/**
	 * Column indexes of the dimension fields, in the same order as the dimension names.
	 */
	private List<Integer> dimFieldIndexList = null;
	private int metricFieldIndex = -1;
	
	//used to translate the messages
	private ACMessageService messageService = null;
	
	// maxlag parameter
	private int maxLag = -1;
	
	public ARSetting() {
		
	}

	public boolean isOutOriginalVal() {
		return isOutOriginalVal;
	}

	public void setOutOriginalVal(boolean isOutOriginalVal) {
		this.isOutOriginalVal = isOutOriginalVal;
	}

	public int getForecastSpan() {
		return forecastSpan;
	}

	public void setForecastSpan(int forecastSpan) {
		this.forecastSpan = forecastSpan;
	}

	public List<FieldID> getTargetList() {
		return targetList;
	}

	public void setTargetList(List<FieldID> targetList) {
		this.targetList = targetList;
	}

	public String getMetricField() {
		return metricField;
	}
	
	public void setMetricField(String metricField) {
		this.metricField = metricField;
	}
	
	public List<String> getMetricValueList() {
		return metricValueList;
	}

	public void setMetricValueList(List<String> metricValueList) {
		this.metricValueList = metricValueList;
	}

	public List<String> getDimFieldList() {
		return dimFieldList;
	}

	public void setDimFieldList(List<String> dimFieldList) {
		this.dimFieldList = dimFieldList;
	}

	public int getValueFieldIndex() {
		return valueFieldIndex;
	}

	public void setValueFieldIndex(int valueFieldIndex) {
		this.valueFieldIndex = valueFieldIndex;
	}
	
	public String getValueField() {
		return valueField;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public List<Integer> getDimFieldIndexList() {
		return dimFieldIndexList;
	}

	public void setDimFieldIndexList(List<Integer> dimFieldIndexList) {
		this.dimFieldIndexList = dimFieldIndexList;
	}
	
	/**
	 * Despite the parameter names, both arguments are column indexes: the dimension indexes and
	 * the metric index.
	 */
	public void setDimensionMetricFieldIndex(List<Integer> dimFieldList, int metricField){
		this.metricFieldIndex = metricField;
		this.dimFieldIndexList = dimFieldList;
	}
	
	/**
	 * Builds the key layout used to encode a series, with dimension indexes first and the metric
	 * index last. With dimension indexes [2, 5] and metric index 7 it returns [2, 5, 7]; with no
	 * dimension list it returns [7]. A new array is built on every call.
	 */
	public int[] getDimensionMetricFieldIndex(){
		int[] dimensionMetricFieldIndex = new int[1];
		if(this.dimFieldIndexList != null){
			int size = dimFieldIndexList.size();
			dimensionMetricFieldIndex = new int[size + 1];
			for(int i = 0; i < size; i++){
				dimensionMetricFieldIndex[i] = this.dimFieldIndexList.get(i);
			}
		}
		dimensionMetricFieldIndex[dimensionMetricFieldIndex.length - 1] = this.metricFieldIndex;
		return dimensionMetricFieldIndex;
	}

	public boolean isDataEncoded() {
		return isDataEncoded;
	}

	public void setDataEncoded(boolean isDataEncoded) {
		this.isDataEncoded = isDataEncoded;
	}

	public ACMessageService getMessageService() {
		return messageService;
	}

	public void setMessageService(ACMessageService messageService) {
		this.messageService = messageService;
	}

	public int getMaxLag() {
		return maxLag;
	}

	public void setMaxLag(int maxLag) {
		this.maxLag = maxLag;
	}
}
