/*
 * Holds one map task's counts for interval-censored survival data: per-group arrays of exact,
 * left-censored and right-censored counts, a map from (left, right) intervals to counts, and
 * matching stratum totals. merge combines partial results by summing the arrays and adding map
 * counts key by key. setStratumCounts takes another result's group counts in as stratum totals.
 * writeObject and readObject move the whole state through a fixed field order that must stay the
 * same on both sides.
 */
package com.qualara.ac.km.intervalcensored;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.mr.KMLTBaseMapResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ICMapResult extends KMLTBaseMapResult implements ACSerializable,
		Mergeable<KMLTBaseMapResult> {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts true. merge turns it false as soon as either side is false, so it ends as the logical
	 * AND of all merged results.
	 */
	private boolean hasDistribution = true;
	private static final Logger log = LogManager
			.getLogger(ICMapResult.class);

	// Group members
	private double[] uncensored;
	/**
	 * The stratum totals stay null until setStratumCounts or readObject fills them.
	 */
	private double[] totalStratUncensored;

	private double[] rightCensored;
	private double[] totalStratRightCensored;

	private double[] leftCensored;
	private double[] totalStratLeftCensored;

	/**
	 * Keys are (left, right) intervals and values are the counts observed for them.
	 */
	private Map<DDPair, Double> intervalCensored = new HashMap<DDPair, Double>();
	private Map<DDPair, Double> stratIntervalCensored = new HashMap<DDPair, Double>();

	/**
	 * Not part of writeObject, readObject or merge, so it is present only on the instance where
	 * setStratTimes was called.
	 */
	private double[] stratTimes = null;

	public ICMapResult() {
		super();
	}

	/**
	 * A positive groupLength allocates the three count arrays at that length; otherwise they stay
	 * null until set or read.
	 */
	public ICMapResult(final int groupLength, final int stratumLength) {
		super();
		if (groupLength > 0) {
			uncensored = new double[groupLength];
			leftCensored = new double[groupLength];
			rightCensored = new double[groupLength];
			intervalCensored = new HashMap<DDPair, Double>();
		}
	}

	/**
	 * The field order here is the wire format: base fields, the three group arrays, both maps, the
	 * three stratum arrays, then the flag. readObject reads in the same order.
	 */
	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);

		ACSerializationUtils.writeDoubleArray(uncensored, dataOutput);

		ACSerializationUtils.writeDoubleArray(leftCensored, dataOutput);

		ACSerializationUtils.writeDoubleArray(rightCensored, dataOutput);

		writeTheMap(intervalCensored, dataOutput);
		writeTheMap(stratIntervalCensored, dataOutput);
		// write stratCounts
		ACSerializationUtils
				.writeDoubleArray(totalStratUncensored, dataOutput);
		ACSerializationUtils.writeDoubleArray(totalStratLeftCensored,
				dataOutput);
		ACSerializationUtils.writeDoubleArray(totalStratRightCensored,
				dataOutput);

		dataOutput.writeBoolean(hasDistribution);
	}

	/**
	 * A map is written as its size followed by one (first, second, count) triple of doubles per
	 * entry; a null map is written as size -1.
	 */
	private void writeTheMap(final Map<DDPair, Double> theMap,
			final DataOutput dataOutput) throws IOException {
		if (theMap == null) {
			// Write -1 as the size instead of null
			dataOutput.writeInt(-1);

			return;
		}

		dataOutput.writeInt(theMap.size());

		for (final Map.Entry<DDPair, Double> entry : theMap.entrySet()) {
			dataOutput.writeDouble(entry.getKey().first);
			dataOutput.writeDouble(entry.getKey().second);

			dataOutput.writeDouble(entry.getValue());
		}
	}

	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
		super.readObject(dataInput);

		uncensored = ACSerializationUtils.readDoubleArray(dataInput);

		leftCensored = ACSerializationUtils.readDoubleArray(dataInput);

		rightCensored = ACSerializationUtils.readDoubleArray(dataInput);

		intervalCensored = readTheMap(dataInput);
		stratIntervalCensored = readTheMap(dataInput);

		totalStratUncensored = ACSerializationUtils.readDoubleArray(dataInput);
		totalStratLeftCensored = ACSerializationUtils
				.readDoubleArray(dataInput);
		totalStratRightCensored = ACSerializationUtils
				.readDoubleArray(dataInput);

		hasDistribution = dataInput.readBoolean();

		return this;
	}

	/**
	 * A size of -1 from writeTheMap returns null, so a null map round-trips as null; any other
	 * size reads that many triples.
	 */
	private Map<DDPair, Double> readTheMap(final DataInput dataInput)
			throws IOException {
		Map<DDPair, Double> result = null;

		final int tmp = dataInput.readInt();

		if (tmp >= 0) {
			result = new HashMap<DDPair, Double>();
			double tempd1, tempd2, tempd3;

			for (int i = 0; i < tmp; ++i) {
				tempd1 = dataInput.readDouble();
				tempd2 = dataInput.readDouble();
				tempd3 = dataInput.readDouble();
				result.put(new DDPair(tempd1, tempd2), tempd3);
			}
		}

		return result;
	}

	@Override
	public String toString() {
		String result = "\n"
				+ "ICMapResult: [" + super.toString() + "]";
		result += "\n" + "Event counts:\n" + Utils.toString(uncensored);
		result += "\n" + "Right censored counts:\n" + Utils.toString(rightCensored);
		result += "\n" + "Left censored counts:\n" + Utils.toString(leftCensored);
		result += "\n" + "Number of censored intervals = " + intervalCensored.size();

		return result;
	}

	/**
	 * Arrays are combined element-wise through Utils.sum and maps key-wise through mergeMaps.
	 * other must be an ICMapResult, or the cast throws ClassCastException.
	 */
	@Override
	public void merge(final KMLTBaseMapResult other) {
		super.merge(other);

		ICMapResult result = (ICMapResult) other;

		uncensored = Utils.sum(uncensored, result.uncensored);

		leftCensored = Utils.sum(leftCensored, result.leftCensored);

		rightCensored = Utils.sum(rightCensored, result.rightCensored);

		intervalCensored = mergeMaps(intervalCensored, result.intervalCensored);
		stratIntervalCensored = mergeMaps(stratIntervalCensored,
				result.stratIntervalCensored);
		// stratCounts
		totalStratUncensored = Utils.sum(totalStratUncensored,
				result.totalStratUncensored);
		totalStratLeftCensored = Utils.sum(totalStratLeftCensored,
				result.totalStratLeftCensored);
		totalStratRightCensored = Utils.sum(totalStratRightCensored,
				result.totalStratRightCensored);

		// Once false, the flag never goes back to true, because it copies the other side's value
		// only while it is still true.
		if (hasDistribution) {
			hasDistribution = result.hasDistribution();
		}
	}

	/**
	 * Adds map2's counts into map1 key by key, changing map1 in place; for example, {(1,2)=3}
	 * merged with {(1,2)=4, (2,5)=1} gives {(1,2)=7, (2,5)=1}. If map1 is null or empty, map2
	 * itself is returned rather than a copy, so both results then share that map.
	 */
	private Map<DDPair, Double> mergeMaps(final Map<DDPair, Double> map1,
			final Map<DDPair, Double> map2) {
		Map<DDPair, Double> result = null;

		if (map1 == null || map1.isEmpty()) {
			result = map2;
		} else {
			result = map1;

			if (map2 != null) {
				Double value1, newValue;

				for (final Map.Entry<DDPair, Double> entry : map2.entrySet()) {
					value1 = result.get(entry.getKey());

					if (value1 != null) {
						newValue = new Double(value1 + entry.getValue());

						result.put(entry.getKey(), newValue);
					} else {
						result.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}

		return result;
	}

	public double[] getRightCensored() {
		return rightCensored;
	}

	public double[] getUncensored() {
		return uncensored;
	}

	public void setUncensored(final double[] unCensored) {
		this.uncensored = unCensored;
	}

	public double[] getLeftCensored() {
		return leftCensored;
	}

	public void setLeftCensored(final double[] leftCensored) {
		this.leftCensored = leftCensored;
	}

	public Map<DDPair, Double> getIntervalCensored() {
		return intervalCensored;
	}

	public void setIntervalCensored(
			final Map<DDPair, Double> intervalCensored) {
		this.intervalCensored = intervalCensored;
	}

	public Map<DDPair, Double> getStratIntervalCensored() {
		return stratIntervalCensored;
	}

	public void setStratIntervalCensored(
			final Map<DDPair, Double> stratIntervalCensored) {
		this.stratIntervalCensored = stratIntervalCensored;
	}

	public double[] getTotalStratUncensored() {
		return totalStratUncensored;
	}

	public double[] getTotalStratRightCensored() {
		return totalStratRightCensored;
	}

	public double[] getTotalStratLeftCensored() {
		return totalStratLeftCensored;
	}

	public void setRightCensored(final double[] rightCensored) {
		this.rightCensored = rightCensored;
	}

	/**
	 * Keeps references to the other result's group arrays and interval map rather than copies, so
	 * later changes to those arrays show in these totals. Any other class is logged and rejected
	 * with ACException.
	 */
	@Override
	public void setStratumCounts(final KMLTBaseMapResult strCounts) {
		if (strCounts instanceof ICMapResult) {
			final ICMapResult strc = (ICMapResult) strCounts;
			totalStratUncensored = strc.uncensored;
			totalStratLeftCensored = strc.leftCensored;
			totalStratRightCensored = strc.rightCensored;
			stratIntervalCensored = strc.intervalCensored;
		} else {

			log.error("Wrong class of stratum results in ICMapResult");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

	}

	public double[] getStratTimes() {
		return stratTimes;
	}

	public void setStratTimes(final double[] stratTimes) {
		this.stratTimes = stratTimes;
	}

	public boolean hasDistribution() {
		return hasDistribution;
	}

	public void setHasDistribution(final boolean hasDistribution) {
		this.hasDistribution = hasDistribution;
	}
}
