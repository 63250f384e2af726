package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Multi numeric function
 *
 */
@SuppressWarnings("nls")
public abstract class MultiNumericFunction implements Function {
	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = RealVal.makeNull();
		final int size = parms.length;
		// At least two arguments are required; a single argument gives a null even for functions
		// such as min or sum.
		if (size > 1) {
			double[] dVals = new double[size];

			for (int i = 0; i < size; ++i) {
				dVals[i] = ScoreUtils.doubleValue(parms[i]);
			}
			double value = compute(dVals);
			// A missing computed value, such as when all inputs are missing, becomes a null
			// instead of a RealVal.
			if (!MissingValue.isMissing(value)) {
				result = new RealVal(value);
			}
		}

		return result;
	}

	@Override
	public VariableStorage parameterType() {
		// Every argument is read as a double through ScoreUtils, regardless of its stored type.
		return VariableStorage.Real;
	}

	protected abstract double compute(double[] parms);

	protected List<Double> getNonMissValues(double[] parms) {
		List<Double> noMissingParms = new ArrayList<Double>();
		for (int i = 0; i < parms.length; ++i) {
			if (!MissingValue.isMissing(parms[i])) {
				noMissingParms.add(parms[i]);
			}
		}
		return noMissingParms;
	}

	/**
	 * <code>MultiNumericFunction.Min</code> implements
	 * {@link MultiNumericFunction}, and implements "min" function.
	 * 
	 */
	public static class Min extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			double result = MissingValue.getMissing();
			List<Double> noMissingParms = getNonMissValues(parms);
			if (!noMissingParms.isEmpty()) {
				result = noMissingParms.get(0);
				for (int i = 1; i < noMissingParms.size(); ++i) {
					Double element = noMissingParms.get(i);
					if (element < result) {
						result = element;
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "min";
		}
	}

	/**
	 * <code>MultiNumericFunction.Max</code> implements
	 * {@link MultiNumericFunction}, and implements "max" function.
	 * 
	 */
	public static class Max extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			double result = MissingValue.getMissing();
			List<Double> noMissingParms = getNonMissValues(parms);
			if (!noMissingParms.isEmpty()) {
				result = noMissingParms.get(0);
				for (int i = 1; i < noMissingParms.size(); ++i) {
					Double element = noMissingParms.get(i);
					if (element > result) {
						result = element;
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "max";
		}
	}

	/**
	 * <code>MultiNumericFunction.Sum</code> implements
	 * {@link MultiNumericFunction}, and implements "sum" function.
	 * 
	 */
	public static class Sum extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			double result = MissingValue.getMissing();
			List<Double> noMissingParms = getNonMissValues(parms);
			if (!noMissingParms.isEmpty()) {
				result = noMissingParms.get(0);
				for (int i = 1; i < noMissingParms.size(); ++i) {
					Double element = noMissingParms.get(i);
					result += element;
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "sum";
		}
	}

	/**
	 * <code>MultiNumericFunction.Avg</code> implements
	 * {@link MultiNumericFunction}, and implements "avg" function.
	 * 
	 */
	public static class Avg extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			return Avg(parms);
		}

		@Override
		public String name() {
			return "avg";
		}
	}

	/**
	 * <code>MultiNumericFunction.Median</code> implements
	 * {@link MultiNumericFunction}, and implements "median" function.
	 * 
	 */
	public static class Median extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			double result = MissingValue.getMissing();
			List<Double> noMissingParms = getNonMissValues(parms);
			if (!noMissingParms.isEmpty()) {
				Collections.sort(noMissingParms);
				int size = noMissingParms.size();
				// With an even count the two middle values are averaged. For example, 1, 3, 5, 9
				// gives (3+5)/2 = 4.
				if (0 == size % 2) {
					int index = size / 2;
					int pre = index - 1;
					result = (noMissingParms.get(pre) + noMissingParms.get(index)) / 2;
				} else {
					int index = size / 2;
					result = noMissingParms.get(index);
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "median";
		}
	}

	/**
	 * <code>MultiNumericFunction.Product</code> implements
	 * {@link MultiNumericFunction}, and implements "product" function.
	 * 
	 */
	public static class Product extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			double result = MissingValue.getMissing();
			List<Double> noMissingParms = getNonMissValues(parms);
			if (!noMissingParms.isEmpty()) {
				result = noMissingParms.get(0);
				for (int i = 1; i < noMissingParms.size(); ++i) {
					Double element = noMissingParms.get(i);
					result *= element;
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "product";
		}
	}

	/**
	 * <code>MultiNumericFunction.Sd</code> implements
	 * {@link MultiNumericFunction}, and implements "sd" function.
	 * 
	 */
	public static class Sd extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			return StandardDeviation(parms);
		}

		@Override
		public String name() {
			return "sd";
		}
	}

	/**
	 * Gets the average value.
	 * <p>
	 * note:this function ignore the missing value ,and denominator is based the
	 * number of valid values.
	 * 
	 * @param values
	 *            the input values
	 * @return the valid average value or NaN.
	 */
	private static double Avg(double[] values) {
		double sum = 0.0;
		int count = 0;
		for (double value : values) {
			if (!MissingValue.isMissing(value)) {
				sum += value;
				count++;
			}
		}

		if (count != 0) {
			return sum / count;
		} else {
			return Double.NaN;
		}
	}

	/**
	 * Gets the sample standard deviation value
	 * <p>
	 * This function ignore the missing value ,and denominator is based the
	 * number of valid values.
	 * <p>
	 * If the number of the valid-values is 1, then return missing-value.
	 * <p>
	 * The Formula is |x0-mean|,...,|xn-mean| sd=sqrt(sum|xi-mean|^2/(n-1));
	 * <p>
	 * <b>Example:</b>
	 * <p>
	 * <code>
	 * double values1[] = { 1.0, 2.0, 3.0, 4.0, 5.0, Double.NaN }; 
	 * double results1= StandardDeviation(values1); 
	 * assertEquals(Double.isNaN(results1), false);
	 * assertEquals(toResult(results1, 2), 1.58); 
	 * double values2[] = { 1.0, Double.NaN };
	 * double results2 = StandardDeviation(values2); 
	 * assertEquals(Double.isNaN(results2), true);
	 * </code>
	 * 
	 * @param values
	 *            the input values
	 * @return the valid sample standard deviation or missing-value
	 */
	private static double StandardDeviation(double[] values) {
		double mean = Avg(values);
		if (MissingValue.isMissing(mean)) {
			return Double.NaN;
		}

		double scale = 0.0;
		int count = 0;
		double abs = 0.0;
		double work = 0.0;
		double ssq = 0.0; // sum of squares

		double sd = 0.0;

		// The scaled sum of squares keeps the deviations relative to the largest one seen, which
		// avoids overflow and underflow; the result is scale·sqrt(ssq/(n-1)).
		for (double value : values) {
			if (!MissingValue.isMissing(value)) {
				count++;
				abs = Math.abs(value - mean);

				if (abs != 0) {
					if (scale < abs) {
						work = scale / abs;
						// When a larger deviation appears, the existing sum is rescaled to it and
						// 1 counts the new value.
						ssq = 1.0 + ssq * work * work;
						scale = abs;
					} else {
						work = abs / scale;
						ssq += work * work;
					}
				}
			}
		}

		// One valid value gives NaN, since n-1 would be zero.
		if (count > 1.0) {
			ssq /= count - 1;
			sd = scale * Math.sqrt(ssq);
		} else {
			sd = Double.NaN;
		}

		return sd;
	}

	/**
	 * computes the value of probability density function F(x) for a
	 * normal(Gaussian) variable with specified mean and standard deviation.
	 * 
	 * @param x
	 *            variable's value
	 * @param mean
	 *            the norm mean
	 * @param stddev
	 *            the norm standard deviation
	 * @return the probability density function value
	 */
	private static double PdfNormal(double x, double mean, double stddev) {
		// A standard deviation of zero or less has no density, so NaN is returned.
		if (stddev <= 0.0)
			return Double.NaN;
		double z = (x - mean) / stddev; // to standard normal
		double result = 1.0 / Math.sqrt(2.0 * Math.PI);

		// check for standard normal tail values
		double maxStdZ = 37.61;

		if (z == 0.0) { // already has sqrt(2.0*PI) factored in
			// leave it
		} else if (Math.abs(z) <= maxStdZ) {
			result *= Math.exp(-0.5 * z * z);
		} else {
			result = 0.0;
		}
		result /= stddev;

		return result;
	}

	/**
	 * <code>MultiNumericFunction.Variance</code> implements
	 * {@link MultiNumericFunction}, and implements "variance" function.
	 * 
	 */
	public static class Variance extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			double result = StandardDeviation(parms);
			if (!MissingValue.isMissing(result)) {
				// Variance is the square of the sample standard deviation, so it also needs at
				// least two valid values.
				return Math.pow(result, 2);
			}
			return result;
		}

		@Override
		public String name() {
			return "variance";
		}
	}

	/**
	 * <code>CdfNormal</code> implements {@link MultiNumericFunction}, and
	 * implements "cdf.normal" cumulative cdf.normal(value?, mean?, stddev?)
	 * gets the normal probability of the value given the mean and standard
	 * deviation. For example, cdf.normal(10, 15, 2) returns 0.00621.
	 * 
	 */
	public static class CdfNormal extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			// All three of value, mean and standard deviation are needed; any other count or any
			// missing argument gives NaN.
			if (parms.length != 3) {
				return Double.NaN;
			}

			for (double parm : parms) {
				if (MissingValue.isMissing(parm)) {
					return Double.NaN;
				}
			}
			return DistributionFunctions.cdfNorm(parms[0], parms[1], parms[2]);
		}

		@Override
		public String name() {
			return "cdf.normal";
		}
	}

	/**
	 * <code>NormalCDF</code> implements {@link MultiNumericFunction}, and
	 * implements "normalCDF" cumulative normalCDF(value?, mean?, stddev?) gets
	 * the normal probability of the value given the mean and standard
	 * deviation. For example, normalCDF(10, 15, 2) returns 0.00621.
	 * 
	 */
	public static class NormalCDF extends CdfNormal {
		@Override
		public String name() {
			return "normalCDF";
		}
	}

	/**
	 * <code>IdfNormal</code> implements {@link MultiNumericFunction}, and
	 * implements "idf.normal" the inverse cumulative idf.normal(value?, mean?,
	 * stddev?) gets the Z value at the given probability for the given normal
	 * distribution. The probability must be between 0 and 1. For example,
	 * idf.normal(0.00621, 15, 2) returns 10.
	 * 
	 */
	public static class IdfNormal extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			if (parms.length != 3) {
				return Double.NaN;
			}

			for (double parm : parms) {
				if (MissingValue.isMissing(parm)) {
					return Double.NaN;
				}
			}
			return DistributionFunctions.idfNorm(parms[0], parms[1], parms[2]);
		}

		@Override
		public String name() {
			return "idf.normal";
		}
	}

	/**
	 * <code>NormalIDF</code> implements {@link MultiNumericFunction}, and
	 * implements "normalIDF" the inverse cumulative normalIDF(value?, mean?,
	 * stddev?) gets the Z value at the given probability for the given normal
	 * distribution. The probability must be between 0 and 1. For example,
	 * normalIDF(0.00621, 15, 2) returns 10.
	 * 
	 */
	public static class NormalIDF extends IdfNormal {
		@Override
		public String name() {
			return "normalIDF";
		}
	}

	/**
	 * <code>PdfNormal</code> implements {@link MultiNumericFunction}, and
	 * implements "pdf.normal"
	 * calculates the normal probability density function (pdf). This is the
	 * normal synonym of NormalPDF.
	 * 
	 */
	public static class PdfNormal extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			if (parms.length != 3) {
				return Double.NaN;
			}

			for (double parm : parms) {
				if (MissingValue.isMissing(parm)) {
					return Double.NaN;
				}
			}
			return PdfNormal(parms[0], parms[1], parms[2]);
		}

		@Override
		public String name() {
			return "pdf.normal";
		}
	}

	/**
	 * <code>NormalPDF</code> implements {@link MultiNumericFunction}, and
	 * implements "normalPDF"
	 * calculates the normal probability density function (pdf). This is the
	 * synonym of PdfNormal.
	 * 
	 */
	public static class NormalPDF extends PdfNormal {
		@Override
		public String name() {
			return "normalPDF";
		}
	}

	/**
	 * <code>MultiNumericFunction.Multiply</code> implements
	 * {@link MultiNumericFunction}, and implements "*".
	 * 
	 */
	public static class Multiply extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			// Missing inputs are not skipped here, unlike in Product, so a missing argument flows
			// into the product.
			if (parms.length <= 0) {
				return MissingValue.getMissing();
			}
			double product = 1d;
			for (double p : parms) {
				product *= p;
			}
			return product;
		}

		@Override
		public String name() {
			return "*";
		}
	}

	/**
	 * <code>MultiNumericFunction.Add</code> implements
	 * {@link MultiNumericFunction}, and implements "+".
	 * 
	 */
	public static class Add extends MultiNumericFunction implements Function {

		@Override
		protected double compute(double[] parms) {
			// Missing inputs are not skipped here, unlike in Sum, so a missing argument flows into
			// the total.
			if (parms.length <= 0) {
				return MissingValue.getMissing();
			}
			double sum = 0d;
			for (double p : parms) {
				sum += p;
			}
			return sum;
		}

		@Override
		public String name() {
			return "+";
		}
	}
}
