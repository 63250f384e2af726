package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Represents result of a statistical test. This class denotes result of statistical test that predictor performs while
 * being compared with other predictors to choose optimal split variable. Class holds information related to a
 * statistical test. Information are test-statistics, p-value, effect size, degrees of freedom.
 */
public class PValue implements ACSerializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 8160652794024239212L;

	private double pValue = MissingValue.getMissing();

	private double testStatistic = MissingValue.getMissing();

	/**
	 * Holds first degrees-of-freedom for test-statistics. Test statistics with a single degrees-of-freedom value
	 * populate only this field.
	 */
	private double degreesOfFreedom = MissingValue.getMissing();

	/**
	 * Holds second degrees-of-freedom for test-statistics that require two degrees-of-freedom values.
	 */
	private double degreesOfFreedom2 = MissingValue.getMissing();

	private double effectSize = MissingValue.getMissing();

	/**
	 * Instantiates new object of PValue class.
	 */
	public PValue() {

	}

	/**
	 * Instantiates new object of PValue class with initial values.
	 */
	public PValue(double pValue, double testStatistic, double degreesOfFreedom1, double degreesOfFreedom2,
			double effectSize) {
		this.pValue = pValue;
		this.testStatistic = testStatistic;
		this.degreesOfFreedom = degreesOfFreedom1;
		this.degreesOfFreedom2 = degreesOfFreedom2;
		this.effectSize = effectSize;
	}

	/**
	 * Sets p-vlaue of statistics test.
	 * 
	 * @param pValue
	 *            P-value of statistical test.
	 */
	public void setPValue(double pValue) {
		this.pValue = pValue;
	}

	/**
	 * Gets p-value of statistics test.
	 * 
	 * @return P-value of statistical test.
	 */
	public double getPValue() {
		return pValue;
	}

	/**
	 * Gets test statistics of statistics test.
	 * 
	 * @return Test statistics value.
	 */
	public double getTestStatistic() {
		return testStatistic;
	}

	/**
	 * Gets degrees of freedom of statistics test.
	 * 
	 * @return Degrees of freedom value.
	 */
	public double getDegreesOfFreedom() {
		return degreesOfFreedom;
	}

	/**
	 * Gets effect size of result of statistics test.
	 * 
	 * @return Effect size value.
	 */
	public double getEffectSize() {
		return effectSize;
	}

	/**
	 * Sets effect size of result of statistics test.
	 * 
	 * @param effectSize
	 *            Effect size value.
	 */
	public void setEffectSize(double effectSize) {
		this.effectSize = effectSize;
	}

	/**
	 * Writes current object to <code>DataOutput</code>.
	 * 
	 * @param dataOutput
	 *            Serialization output to which to write current object.
	 * @throws IOException
	 *             Process of writing serialized object fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(pValue);
		dataOutput.writeDouble(testStatistic);
		dataOutput.writeDouble(degreesOfFreedom);
		dataOutput.writeDouble(degreesOfFreedom2);
		dataOutput.writeDouble(effectSize);
	}

	/**
	 * Read an object from provided <code>DataInput</code> stream and store it in current object.
	 * 
	 * @param dataInput
	 *            Serialization input from which to read object.
	 * @return Reference to current object for which current function is called.
	 * @throws IOException
	 *             Process of reading fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.pValue = dataInput.readDouble();
		this.testStatistic = dataInput.readDouble();
		this.degreesOfFreedom = dataInput.readDouble();
		this.degreesOfFreedom2 = dataInput.readDouble();
		this.effectSize = dataInput.readDouble();
		return this;
	}

	@Override
	public String toString() {
		return "PValue [pValue=" + pValue + ", testStats=" + testStatistic + ", df1=" + degreesOfFreedom + ", df2="
				+ degreesOfFreedom2 + ", effectSize=" + effectSize + "]";
	}

	public double getDegreesOfFreedom2() {
		return degreesOfFreedom2;
	}

	/**
	 * Compare two p-values of statistical tests. When the flag is set, p-values are compared first and ties are broken
	 * by effect size (larger effect size first); otherwise only effect size is compared (larger effect size first).
	 * 
	 * @param p1
	 *            P1 Value.
	 * @param p2
	 *            P2 Value.
	 * @param isTreeGrowingMethodPValue
	 *            Indicates whether p-values are to be compared.
	 * @return Result of comparison.
	 */
	public static int compare(PValue p1, PValue p2, boolean isTreeGrowingMethodPValue) {
		int ret = 0;
		// Effect size is negated so that larger effect sizes sort first; a smaller p-value sorts
		// first.
		int c1 = -1 * MathFun.compareDoubles(p1.effectSize, p2.effectSize);
		if (isTreeGrowingMethodPValue) {
			// With p-value growth, the effect size only breaks exact p-value ties as judged by
			// compareDoubles.
			ret = MathFun.compareDoubles(p1.pValue, p2.pValue);
			if (ret == 0)
				ret = c1;
		} else {
			ret = c1;
		}
		return ret;
	}

	/**
	 * Creates object of <b>PValue</b> class and returns it to caller with initial maximum p-value set. Test statistic
	 * and degrees of freedom are set to '0'; p-value and effect size are set to '2' and '-1' respectively.
	 * 
	 * @return PValue object.
	 */
	public static PValue makeMaxPValue() {
		// The p-value 2 is above any real probability and the effect size -1 is below any real
		// one, so every real test compares as better than this sentinel.
		return new PValue(2, 0, 0, 0, -1);
	}

	public static PValue makeMinPValue() {
		// The opposite sentinel: p-value -1 and effect size 100 make it compare as better than any
		// real result.
		return new PValue(-1, 0, 0, 0, 100);
	}

}
