/*
 * Names the kinds of best-fit time series model and converts each to and from its exact text name.
 * Any text that does not match a name exactly, including a name in different case, maps to
 * Unknown.
 */
package com.qualara.ac.acpmml.model.timeseries;

public enum BestFitType {
    Unknown,
    ARIMA,
    ExponentialSmoothing, 
    SeasonalTrendDecomposition,
    SpectralAnalysis,
    GARCH;
 
    /**
     * Unknown has no case of its own, so it falls through the switch to the final return.
     */
    public String toString() {
        switch(this) {
            case       ARIMA: return "ARIMA";
            case ExponentialSmoothing: return "ExponentialSmoothing";
            case SeasonalTrendDecomposition: return "SeasonalTrendDecomposition";
            case SpectralAnalysis: return "SpectralAnalysis";
            case GARCH: return "GARCH";            
        }
        return "Unknown";
    }
 
    /**
     * Matches are exact and case-sensitive, so "arima" gives Unknown. A null value throws
     * NullPointerException on the first equals call.
     */
    public static BestFitType fromString(String value) {
        BestFitType type = Unknown;
        if (value.equals("ARIMA")) 
            type = ARIMA;
        else if (value.equals("ExponentialSmoothing")) 
            type = ExponentialSmoothing;
        else if (value.equals("SeasonalTrendDecomposition")) 
            type = SeasonalTrendDecomposition;
        else if (value.equals("SpectralAnalysis")) 
            type = SpectralAnalysis;
        else if (value.equals("GARCH"))
            type =  GARCH;
            
        return type;
    }     
}
