/*
 * Holds the outcome of one detection: whether the timeline is regular, its period, the converter
 * settings for the detected interval, and meta and data-quality details. Fields keep Java defaults
 * (false, 0, null) until their setters are called.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.actimeseries.datetime.ConvertorSettings;

public class TIDetectorResult {

	protected boolean isRegular;
	protected int period;
	/**
	 * Null until setIntervalResult is called, so readers must allow for a result without interval
	 * settings.
	 */
	protected ConvertorSettings intervalResult;
	
	protected TIDMetaInfo metaInfo;
	protected TIDDataQualityInfo dataQualityInfo;
	
	public void setRegular(boolean value) {
		this.isRegular = value;
	}
	public void setIntervalResult(ConvertorSettings result) {
		this.intervalResult = result;
	}
	
	public boolean isRegular() {
		return isRegular;
	}
	public ConvertorSettings getIntervalResult() {
		return intervalResult;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}
	public TIDMetaInfo getMetaInfo() {
		return metaInfo;
	}
	public void setMetaInfo(TIDMetaInfo metaInfo) {
		this.metaInfo = metaInfo;
	}
	
	public TIDDataQualityInfo getDataQualityInfo() {
		return dataQualityInfo;
	}
	public void setDataQualityInfo(TIDDataQualityInfo dataQualityInfo) {
		this.dataQualityInfo = dataQualityInfo;
	}
	
}
