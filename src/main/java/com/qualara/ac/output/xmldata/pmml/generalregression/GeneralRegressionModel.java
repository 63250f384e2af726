/*
 * Plain holder for a general regression model's mining schema, model statistics and model
 * explanation. Each setter replaces the reference, and each getter returns null until its setter
 * runs.
 */
package com.qualara.ac.output.xmldata.pmml.generalregression;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.MiningSchema;
import com.qualara.ac.output.xmldata.pmml.common.ModelStats;
import com.qualara.ac.output.xmldata.pmml.modelexplanation.ModelExplanation;

/**
 * A PMML GeneralRegressionModel: its mining schema, model statistics and model explanation.
 */
@Copyright
public class GeneralRegressionModel {
	private MiningSchema miningSchema;
	private ModelStats modelStats;
	/**
	 * A null here makes the confusion-matrix generator end with no result, because it tries its
	 * StatXML fallback only when the whole model is absent.
	 */
	private ModelExplanation modelExplanation;

	public MiningSchema getMiningSchema() {
		return miningSchema;
	}

	public void setMiningSchema(MiningSchema miningSchema) {
		this.miningSchema = miningSchema;
	}

	public ModelStats getModelStats() {
		return modelStats;
	}

	public void setModelStats(ModelStats modelStats) {
		this.modelStats = modelStats;
	}

	public ModelExplanation getModelExplanation() {
		return modelExplanation;
	}

	public void setModelExplanation(ModelExplanation modelExplanation) {
		this.modelExplanation = modelExplanation;
	}
}
