/*
 * Names the time-series model kinds. toString gives each constant's own name, and fromString maps
 * those names onto BestFitType constants.
 */
package com.qualara.ac.acpmml.model.timeseries;

public enum ModelType {
	Unknown,
	ARIMA,
	ExponentialSmoothing,
	SeasonalTrendDecomposition,
	SpectralAnalysis;
	
	@Override
	public String toString(){
		switch(this){
		case ARIMA: return "ARIMA";
		case ExponentialSmoothing: 
			return "ExponentialSmoothing";
		case SeasonalTrendDecomposition:
			return "SeasonalTrendDecomposition";
		case SpectralAnalysis:
			return "SpectralAnalysis";
		default: return "Unknown";
		}
	}

	/**
	 * Matching is exact and case-sensitive, and any other string gives BestFitType.Unknown. A null
	 * value throws NullPointerException at the first equals call.
	 */
	public static BestFitType fromString(String value) {
		BestFitType type = BestFitType.Unknown;
		if (value.equals("ARIMA")) {
			type = BestFitType.ARIMA;
		}else if (value.equals("ExponentialSmoothing")) {
			type = BestFitType.ExponentialSmoothing;
		}else if (value.equals("SeasonalTrendDecomposition")) {
			type = BestFitType.SeasonalTrendDecomposition;
		}else if (value.equals("SpectralAnalysis")) {
			type = BestFitType.SpectralAnalysis;
		}
		return type;
	}
	
}
