package com.qualara.ac.tse.transformation.impl;

import com.qualara.ac.tse.transformation.Transformation;
import com.qualara.math.MissingValue;

/**
 * Differencing of a time series at a lag: the i-th output value is input[i + lag] - input[i], so
 * the output is lag points shorter than the input. A difference with a missing operand is missing.
 */
public class DiffTransformation implements Transformation {
	protected int lag;

	public DiffTransformation(int lag) {
		this.lag = lag;
	}

	@Override
	public double[] apply(double[] input) {
		// Clamped at 0, so a lag at least as long as the input gives an empty output. For example,
		// length 5 with lag 2 gives 3 values, input[2] - input[0] through input[4] - input[2].
		int len = Math.max(0, input.length - lag);
		double[] output = new double[len];
		for (int i = 0; i < len; i++) {
			if (MissingValue.isMissing(input[i]) || MissingValue.isMissing(input[i + lag])) {
				output[i] = MissingValue.getMissing();
			} else {
				output[i] = input[i + lag] - input[i];
			}
		}
		return output;
	}
}
