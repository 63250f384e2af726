/*
 * Scores a residual vector under a chosen objective: sum of squared errors, mean absolute error or
 * mean squared error, each skipping missing residuals. The type is fixed at construction and
 * getObjectFuncValue dispatches on it.
 */
package com.qualara.ac.tsc.model;

import com.qualara.math.MissingValue;

/**
 * 根据目标函数的类型计算函数值
 * 
 */
public class ObjectFunc {

	public enum ObjectFuncType {
		sse, mae, mse;

		/**
		 * Matching is exact and case-sensitive: only "MAE" and "MSE" select those types, and any
		 * other string, lowercase forms included, falls back to sse.
		 */
		public static ObjectFuncType fromString(String value) {
			if (value.equals("MAE")) {
				return mae;
			} else if (value.equals("MSE")) {
				return mse;
			} else {
				return sse;
			}
		}
	}

	ObjectFuncType	funcType	= ObjectFuncType.sse;

	public ObjectFunc(ObjectFuncType funcType) {
		this.funcType = funcType;
	}

	public double getObjectFuncValue(double[] ySeries, double[] residual) {
		double value = 0;
		switch (funcType) {
			case sse:
				value = getSSE(residual);
				break;
			case mae:
				value = this.getMAE(residual);
				break;
			case mse:
				value = this.getMSE(residual);
				break;
			default:
				value = getSSE(residual);
				break;
		}
		return value;
	}

	/**
	 * Unlike the mean-based scores, an empty or all-missing input returns 0 here.
	 */
	private double getSSE(double[] residual) {
		double sum = 0.0;
		for (int i = 0; i < residual.length; i++) {
			if (MissingValue.isMissing(residual[i]) == false) {
				sum += residual[i] * residual[i];
			}
		}
		return sum;
	}

	private double getMAR(double[] ySeries, double[] residual) {
		double sum = 0.0;
		int n = 0;
		for (int i = 0; i < residual.length; i++) {
			if ((MissingValue.isMissing(ySeries[i]) == false) && (MissingValue.isMissing(residual[i]) == false)) {
				sum += Math.abs(residual[i]) / ySeries[i];
				n++;
			}
		}
		return sum / n;
	}

	private double getMSR(double[] ySeries, double[] residual) {
		double sum = 0.0;
		int n = 0;
		for (int i = 0; i < residual.length; i++) {
			if ((MissingValue.isMissing(ySeries[i]) == false) && (MissingValue.isMissing(residual[i]) == false)) {
				sum += residual[i] * residual[i] / ySeries[i];
				n++;
			}
		}
		return sum / n;
	}

	/**
	 * The mean-based scores divide by the count of non-missing residuals, not the array length;
	 * when all are missing the result is 0.0/0, which is NaN.
	 */
	private double getMAE(double[] residual) {
		double sum = 0.0;
		int n = 0;
		for (int i = 0; i < residual.length; i++) {
			if (MissingValue.isMissing(residual[i]) == false) {
				sum += Math.abs(residual[i]);
				n++;
			}
		}
		return sum / n;
	}

	private double getMSE(double[] residual) {
		double sum = 0.0;
		int n = 0;
		for (int i = 0; i < residual.length; i++) {
			if (MissingValue.isMissing(residual[i]) == false) {
				sum += residual[i] * residual[i];
				n++;
			}
		}
		return sum / n;
	}

}
