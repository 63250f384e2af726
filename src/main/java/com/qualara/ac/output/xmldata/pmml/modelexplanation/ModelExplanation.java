package com.qualara.ac.output.xmldata.pmml.modelexplanation;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The PMML ModelExplanation of a model: its predictive model quality.
 */
@Copyright
public class ModelExplanation {
	/**
	 * Null until set, so callers check it before reading the quality.
	 */
	private PredictiveModelQuality predictiveModelQuality;

	public PredictiveModelQuality getPredictiveModelQuality() {
		return predictiveModelQuality;
	}

	public void setPredictiveModelQuality(PredictiveModelQuality predictiveModelQuality) {
		this.predictiveModelQuality = predictiveModelQuality;
	}
}
