/*
 * Holds the substitution setup for a predictor: either explicit values or a series FieldID, plus a
 * flag that picks which one applies. isValid reports whether the chosen source is present.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.List;

public class SubstitutedValues {
	private List<String> predictor;
	private Double[] specifiedSubstitutedValues;
	//Used if getSubstitutedValuefromSetting is false
	private FieldID seriesSubstitutedValues;
	
	private FieldID predictorFID;
	/**
	 * Defaults to true, so explicit values are expected unless the flag is switched off.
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
	
	/**
	 * With the flag true and specifiedSubstitutedValues null, the result is false even if a series
	 * is set; it returns a boxed Boolean.
	 */
	public Boolean isValid(){
		return (this.getSubstitutedValuefromSetting && specifiedSubstitutedValues!=null )
				|| (!this.getSubstitutedValuefromSetting && seriesSubstitutedValues!=null );
	}

}
