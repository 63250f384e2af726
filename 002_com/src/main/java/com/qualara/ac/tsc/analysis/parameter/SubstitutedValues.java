/*
 * Holds one substitution entry. It stores predictor names, the predictor's FieldID, either
 * explicit values or the FieldID of a source series, and a flag that defaults to true. All
 * accessors store and return references unchanged. The explicit values are a boxed Double array.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.List;

public class SubstitutedValues {
	private List<String> predictor;
	private FieldID  predictorFID;
	private Double[] specifiedSubstitutedValues;
	private FieldID seriesSubstitutedValues;
	/**
	 * Starts true for each new entry and changes only through its setter.
	 */
	private boolean getSubstitutedValuefromSetting = true;
	
	public List<String> getPredictor() {
		return predictor;
	}
	public void setPredictor(List<String> predictor) {
		this.predictor = predictor;
	}
	public Double[] getSpecifiedSubstitutedValues() {
		return specifiedSubstitutedValues;
	}
	public void setSpecifiedSubstitutedValues(Double[] specifiedSubstitutedValues) {
		this.specifiedSubstitutedValues = specifiedSubstitutedValues;
	}
	public FieldID getSeriesSubstitutedValues() {
		return seriesSubstitutedValues;
	}
	public void setSeriesSubstitutedValues(FieldID seriesSubstitutedValues) {
		this.seriesSubstitutedValues = seriesSubstitutedValues;
	}
	public FieldID getPredictorFID() {
		return predictorFID;
	}
	public void setPredictorFID(FieldID predictorFID) {
		this.predictorFID = predictorFID;
	}
	public boolean isGetSubstitutedValuefromSetting() {
		return getSubstitutedValuefromSetting;
	}
	public void setGetSubstitutedValuefromSetting(boolean getSubstitutedValuefromSetting) {
		this.getSubstitutedValuefromSetting = getSubstitutedValuefromSetting;
	}

}
