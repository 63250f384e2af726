/*
 * Declares a store that keeps a record count, a confidence and a probability for each value of a
 * target variable, plus a check that every stored probability is present.
 */
package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

public interface ScoreClsDistribution
{
	Variable getTarget();

	double getRecordCount(DataVal targetValue);
	void addRecordCount(DataVal targetValue, double recordCount);

	double getConfidence(DataVal targetValue);
	void addConfidence(DataVal targetValue, double confidence);

	double getProbability(DataVal targetValue);
	void addProbability(DataVal targetValue, double probability);

	boolean isProbabilityAvailable();
}
