/*
 * Packs a tuple of cyclic components into one number in mixed radix, each later component
 * multiplying the running value by its range's period and adding its step index, and unpacks it by
 * repeated remainder and division from the last component. floorTime chains decode and encode to
 * reset the trailing aggreLevel components to their minimum; the range list order must match the
 * tuple order.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;

import java.util.List;

/**
 * Encoder for cyclic periods.
 * 
 *
 */
public class CyclicsEncoder {

	private List<CyclicValidRange> validRangeList;
	
	public CyclicsEncoder(List<CyclicValidRange> validRangeList) {
		this.validRangeList = validRangeList;
	}
	
	public double floorTime(double time, int aggreLevel) {
		double[] cyclics = decode(time);
		int size = validRangeList.size();
		for (int i = 0; i < aggreLevel; i++) {
			CyclicValidRange range = validRangeList.get(size - 1 - i);
			cyclics[size - 1 - i] = range.getMin();
		}
		return encode(cyclics);
	}
	
	public double encode(double[] cyclicValues) {
		double result = MissingValue.getMissing();
		if (validRangeList.size() != cyclicValues.length) {
			throw new IllegalArgumentException();
		}
		
		for (int i = 0; i < cyclicValues.length; i++) {
			CyclicValidRange range = validRangeList.get(i);
			
			// The first component is limited only by its own range and acts as the most
			// significant digit; e.g. with a second range 1..12, [2, 5] encodes to 2 * 12 + 4 =
			// 28.
			if (i == 0) {
				result = range.encode(cyclicValues[i]);
			} else {
				if (!range.isValid(cyclicValues[i])) {
					result = MissingValue.getMissing();
					break;
				} else {
					result = result * range.getPeriod() + range.encode(cyclicValues[i]);
				}
			}
		}
		return result;
	}
	
	public double encode(double[] cyclicValues, int aggreLevel) {
		double result = MissingValue.getMissing();
		if (validRangeList.size() != cyclicValues.length + aggreLevel) {
			throw new IllegalArgumentException();
		}
		
		for (int i = 0; i < cyclicValues.length; i++) {
			CyclicValidRange range = validRangeList.get(i);
			if (i == 0) {
				result = range.encode(cyclicValues[i]);
			} else {
				if (!range.isValid(cyclicValues[i])) {
					result = MissingValue.getMissing();
					break;
				} else {
					result = result * range.getPeriod() + range.encode(cyclicValues[i]);
				}
			}
		}
		
		// Trailing components count as index 0, so encode([2], 1) over those ranges gives 24,
		// equal to floorTime(28, 1).
		for (int i = validRangeList.size() - 1; i >= validRangeList.size() - aggreLevel; i--) {
			CyclicValidRange range = validRangeList.get(i);
			result *= range.getPeriod();
		}
		
		return result;
	}
	
	public double[] decode(double value) {
		double[] result = null;
		if (!MissingValue.isMissing(value)) {
			result = new double[validRangeList.size()];
			long lVal = (long)value;
			for (int i = validRangeList.size() - 1; i >= 0; i--) {
				CyclicValidRange range = validRangeList.get(i);
				if (i == 0) {
					result[i] = range.decode(lVal);
				} else {
					result[i] = range.decode(lVal % range.getPeriod());
					lVal = lVal / range.getPeriod();
				}
				
			}
		}
		return result;
	}
}
