/*
 * Holds the field classification for one detection result, which TIDJsonWriter reads to build the
 * metaInfo object. It keeps the column-based flag, metric, numeric-categorical and dimension
 * lists, dimension sufficiency, candidate dimensions and a suggested dimension order. Setters
 * other than the one for suggestedDimOrder are protected, so only this package or subclasses can
 * fill the remaining fields. Unset lists stay null, and the writer then omits their keys.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import java.util.List;

/**
 * Metadata information for each field
 *
 */
public class TIDMetaInfo {
	private boolean isColumnBased;
	private List<String> metricFields;
	/**
	 * Fields here may also appear in metricFields or dimFields; the writer uses membership in this
	 * list to split those lists.
	 */
	private List<String> numCatFields;
	private List<String> dimFields;
	
	private boolean isDimEnough;
	private List<String> candDimFields;
	private List<String> suggestedDimOrder;
	
	public boolean isColumnBased() {
		return isColumnBased;
	}
	
	public List<String> getMetricFields() {
		return metricFields;
	}
	
	public List<String> getNumCatFields() {
		return numCatFields;
	}
	
	public List<String> getDimFields() {
		return dimFields;
	}
	
	public boolean isDimEnough() {
		return isDimEnough;
	}
	
	public List<String> getCandDimFields() {
		return candDimFields;
	}
	
	protected void setColumnBased(boolean isColumnBased) {
		this.isColumnBased = isColumnBased;
	}
	
	protected void setMetricFields(List<String> metricFields) {
		this.metricFields = metricFields;
	}
	
	protected void setNumCatFields(List<String> numCatFields) {
		this.numCatFields = numCatFields;
	}
	
	protected void setDimFields(List<String> dimFields) {
		this.dimFields = dimFields;
	}
	
	protected void setDimEnough(boolean isDimEnough) {
		this.isDimEnough = isDimEnough;
	}
	
	protected void setCandDimFields(List<String> candDimFields) {
		this.candDimFields = candDimFields;
	}

	public List<String> getSuggestedDimOrder() {
		return suggestedDimOrder;
	}

	public void setSuggestedDimOrder(List<String> suggestedDimOrder) {
		this.suggestedDimOrder = suggestedDimOrder;
	}
}
