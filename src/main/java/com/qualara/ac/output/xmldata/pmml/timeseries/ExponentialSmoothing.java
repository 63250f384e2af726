/*
 * Holds an exponential smoothing model's transformation, trend and seasonality as read; each is
 * set through its setter and returned unchanged.
 */
package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML ExponentialSmoothing model: its trend, its seasonality and the transformation of the
 * series.
 */
@Copyright
public class ExponentialSmoothing {
	/**
	 * Stays "none" unless a transformation is set, so it is null only if null is set explicitly.
	 */
	private String transformation = "none";
	/**
	 * The trend and the seasonality stay null until they are set, so check them before reading
	 * their type.
	 */
	private Trend_ExpoSmooth trendExponentialSmoothing;
	private Seasonality_ExpoSmooth seasonalityExponentialSmoothing;

	public String getTransformation() {
		return transformation;
	}

	public void setTransformation(String transformation) {
		this.transformation = transformation;
	}

	public Trend_ExpoSmooth getTrendExponentialSmoothing() {
		return trendExponentialSmoothing;
	}

	public void setTrendExponentialSmoothing(Trend_ExpoSmooth trendExponentialSmoothing) {
		this.trendExponentialSmoothing = trendExponentialSmoothing;
	}

	public Seasonality_ExpoSmooth getSeasonalityExponentialSmoothing() {
		return seasonalityExponentialSmoothing;
	}

	public void setSeasonalityExponentialSmoothing(Seasonality_ExpoSmooth seasonalityExponentialSmoothing) {
		this.seasonalityExponentialSmoothing = seasonalityExponentialSmoothing;
	}
}
