/*
 * Holds an ARIMA model's settings as read: the transformation, the nonseasonal and seasonal
 * components, and the predictor effects. The effects list has no getter and is read back one field
 * at a time through getPredicterEffect.
 */
package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * A PMML ARIMA model: its components, the transformation of the target series and the effects of
 * the predictor series.
 */
@Copyright
public class ARIMA {
	/**
	 * Stays "none" unless a transformation is set.
	 */
	private String transformation = "none";
	private NonseasonalComponent nonseasonalComponent;
	private SeasonalComponent seasonalComponent;
	private List<PredicterEffect> predicterEffectList;

	public String getTransformation() {
		return transformation;
	}

	public void setTransformation(String transformation) {
		this.transformation = transformation;
	}

	public NonseasonalComponent getNonseasonalComponent() {
		return nonseasonalComponent;
	}

	public void setNonseasonalComponent(NonseasonalComponent nonseasonalComponent) {
		this.nonseasonalComponent = nonseasonalComponent;
	}

	public SeasonalComponent getSeasonalComponent() {
		return seasonalComponent;
	}

	public void setSeasonalComponent(SeasonalComponent seasonalComponent) {
		this.seasonalComponent = seasonalComponent;
	}

	public void setPredicterEffectList(List<PredicterEffect> predicterEffectList) {
		this.predicterEffectList = predicterEffectList;
	}

	/**
	 * The effect of the predictor field, or null.
	 */
	public PredicterEffect getPredicterEffect(String field) {
		// Searches the list in order and returns the first effect whose field equals the argument.
		// A null argument, a null list or no match gives null, and an effect with a null field
		// never matches.
		if (predicterEffectList != null) {
			for (PredicterEffect effect : predicterEffectList) {
				if (field != null && field.equals(effect.getField())) {
					return effect;
				}
			}
		}
		return null;
	}
}
