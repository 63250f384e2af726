/*
 * Maps numeric values to bin labels by counting how many cut points each value exceeds, and
 * returns that count as a string. Cut points are added one at a time with add, then trimmed with
 * removeRepeatedValues and removePossibleEmptyBins. removePossibleEmptyBins may instead clear
 * isOutputLastBin, which isConstantAfterRule reads. writeObject and readObject store the names,
 * the cut points and the flag in one fixed order, and clone gives the copy its own cut-point list.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BinningRule extends AbstractTransformRule
		implements TransformRule, Cloneable, ACSerializable {

	/**
	 * Cut points in the order they were added. apply stops at the first cut point the value does
	 * not exceed, so its counts are right only when the points are ascending.
	 */
	private List<Double> cutPoints = new ArrayList<Double>();
	private boolean isOutputLastBin = true;

	public BinningRule() {
	}

	public void add(double value) {
		cutPoints.add(Double.valueOf(value));
	}

	/**
	 * Drops each point that is less than 1.0E-14 above the one before it, so [1.0, 1.0, 2.0]
	 * becomes [1.0, 2.0]. i advances only when nothing was removed, so a run of repeats collapses
	 * to one point.
	 */
	public void removeRepeatedValues() {
		int i = 0;
		while (i < cutPoints.size() - 1) {
			if (cutPoints.get(i + 1) - cutPoints.get(i) < 1.0E-14D) {
				cutPoints.remove(i + 1);
			} else {
				i++;
			}
		}
	}

	/**
	 * If the data maximum is at or below the last cut point plus tol, the top bin would hold
	 * nothing. For example, cuts [1, 5] with maxValue 5 and tol 0.001 leave [1]. A sole cut point
	 * is kept, and isOutputLastBin is cleared instead.
	 */
	public void removePossibleEmptyBins(double maxValue, double tol) {
		if (cutPoints.size() > 0) {
			int lastIndex = cutPoints.size() - 1;
			double lastPoint = cutPoints.get(lastIndex).doubleValue();
			if (maxValue <= lastPoint + tol) {
				if (cutPoints.size() == 1) {
					isOutputLastBin = false;
				} else {
					cutPoints.remove(lastIndex);
				}
			}
		}
	}

	@Override
	public TransformType getType() {
		return TransformType.EQUAL_FREQUENCY_BINNING;
	}

	@Override
	public DataVal apply(DataVal dataVal) {
		// Strings are returned unchanged, and a null value gives a null string value.
		if (dataVal instanceof StringVal) {
			return dataVal;
		}

		if (dataVal.isNull()) {
			DataVal result = new StringVal();
			result = StringVal.makeNull();
			return result;
		}
		long intValue = 0;
		double doubleValue = 0.0;
		double realValue = 0.0;
		if (dataVal instanceof IntVal) {
			intValue = ((IntVal) dataVal).getVal();
		} else {
			doubleValue = ((RealVal) dataVal).getVal();
		}
		// Only one of the two parts is set, so the sum is the input as a double.
		realValue = intValue + doubleValue;
		int cat = 0;
		// Counts cut points strictly below the value and stops at the first that is not. With cuts
		// [1, 5], 3 gives "1", 5 gives "1" and 6 gives "2".
		for (Double value : cutPoints) {
			if (realValue > value) {
				cat = cat + 1;
				continue;
			}
			break;
		}

		DataVal result = new StringVal(cat + "");
		return (DataVal) result;
	}

	public List<Double> getCutPoints() {
		return cutPoints;
	}

	public boolean isOutputLastBin() {
		return isOutputLastBin;
	}

	@Override
	public BinningRule clone() {
		BinningRule result = null;
		try {
			// The copy gets its own cutPoints list with the same values as the original.
			result = (BinningRule) super.clone();
			result.cutPoints = new ArrayList<Double>(cutPoints);
		} catch (CloneNotSupportedException e) {
			throw new ACException(Messages.CLONE_NOT_SUPPORTED);
		}
		return result;
	}

	/**
	 * True when every value lands in one bin: there are no cut points, or there is a single one
	 * and the last bin is switched off.
	 */
	public boolean isConstantAfterRule() {
		boolean result = false;
		result = cutPoints.isEmpty() ||( (cutPoints.size() == 1) && !isOutputLastBin);
		return result;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(originalName, dataOutput);
		ACSerializationUtils.writeString(newName, dataOutput);
		// This order must match readObject, which reads the same fields back in sequence.
		ACSerializationUtils.writeDoubleList(cutPoints, dataOutput);
		dataOutput.writeBoolean(isOutputLastBin);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		originalName = ACSerializationUtils.readString(dataInput);
		newName = ACSerializationUtils.readString(dataInput);
		cutPoints = ACSerializationUtils.readDoubleArrayList(dataInput);
		isOutputLastBin = dataInput.readBoolean();
		return this;
	}

}
