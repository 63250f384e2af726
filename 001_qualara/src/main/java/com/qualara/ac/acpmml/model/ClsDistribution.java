/*
 * Keeps a record count, a confidence and a probability for each target value in three separate
 * maps, filled through the add methods and read through the get methods. Each add replaces any
 * earlier entry for the same value rather than summing. Reading a value that was never added
 * returns a default instead of failing. isProbabilityAvailable judges the probability map as a
 * whole.
 */
package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Iterator;

// when target var has multi values, a record will be scored as all the values.
// the confidence will be the probability of specific value and the score is the most
// likelihood one.
public class ClsDistribution implements ScoreClsDistribution
{
	Variable target;

	// key: target value, value: record count
	protected HashMap<DataVal,Double> recordCounts;
	// key: target value, value: confidence
	protected HashMap<DataVal,Double> confidences;
	// key: target value, value: probability
	protected HashMap<DataVal,Double> probabilities;

	public ClsDistribution(Variable target)
	{
		this.target = target;
		this.recordCounts = new HashMap<DataVal,Double>();
		this.confidences = new HashMap<DataVal,Double>();
		this.probabilities = new HashMap<DataVal,Double>();
	}

	@Override
	public Variable getTarget() {
		return target;
	}

	@Override
	public double getRecordCount(DataVal targetValue)
	{
		// A value that was never added counts as zero records, so the caller cannot tell an unseen
		// value from one stored as 0.
		double recordCount = 0.0d;
		if (this.recordCounts.containsKey(targetValue))
		{
			recordCount = this.recordCounts.get(targetValue).doubleValue();
		}

		return recordCount;
	}
	@Override
	public void addRecordCount(DataVal targetValue, double recordCount)
	{
		recordCounts.put(targetValue, recordCount);
	}

	@Override
	public double getConfidence(DataVal targetValue)
	{
		// -1 marks a value with no stored confidence; getProbability uses the same marker, so
		// callers should check for a negative result.
		double confidence = -1.0d;
		if (this.confidences.containsKey(targetValue))
		{
			confidence = this.confidences.get(targetValue).doubleValue();
		}
		return confidence;
	}
	@Override
	public void addConfidence(DataVal targetValue, double confidence)
	{
		confidences.put(targetValue, confidence);
	}

	@Override
	public double getProbability(DataVal targetValue)
	{
		double probability = -1.0d;
		if (this.probabilities.containsKey(targetValue))
		{
			probability = this.probabilities.get(targetValue).doubleValue();
		}

		return probability;
	}
	@Override
	public void addProbability(DataVal targetValue, double probability)
	{
		probabilities.put(targetValue, probability);
	}

	@Override
	public String toString() {
		return "ClsDistribution [confidences=" + confidences
				+ ", probabilities=" + probabilities + ", recordCounts="
				+ recordCounts + ", target=" + target + "]";
	}

	@Override
	public boolean isProbabilityAvailable()
	{
		boolean isProbabilityAvailable = false;
		// An empty map gives false. Otherwise one missing entry makes the whole distribution
		// unavailable, e.g. {A=0.7, B=missing} returns false, while {A=0.7, B=0.3} returns true.
		if(this.probabilities.size() > 0)
		{
			isProbabilityAvailable = true;
			Iterator<Double> iterator = this.probabilities.values().iterator();
			while(iterator.hasNext())
			{
				Double probability = iterator.next();
				if(MissingValue.isMissing(probability))
				{
					isProbabilityAvailable = false;
					break;
				}
			}
		}

		return isProbabilityAvailable;
	}

}
