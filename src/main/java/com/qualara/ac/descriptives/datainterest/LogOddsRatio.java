/*
 * Every number starts as the missing value and sig as null, and each stays so until one of the
 * package-private setters fills it. Other classes of this package fill the fields; callers
 * elsewhere can only read them through the getters. Equality and hash go by the exact bit patterns
 * of the five doubles and by the identity of sig.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.math.MissingValue;

/**
 * The log odds ratio of a two by two table (base 10, folded so that it is never negative), with
 * its confidence interval, the level of that interval, its p-value and significance.
 */
public class LogOddsRatio {

	double value = MissingValue.getMissing();

	double perctCI = MissingValue.getMissing();

	double lowCI = MissingValue.getMissing();

	double uppCI = MissingValue.getMissing();

	double pVal = MissingValue.getMissing();

	DataInterestInsights.Significance sig = null;

	LogOddsRatio() {
	}

	public double getValue() {
		return value;
	}

	void setValue(double value) {
		this.value = value;
	}

	public double getPerctCI() {
		return perctCI;
	}

	void setPerctCI(double perctCI) {
		this.perctCI = perctCI;
	}

	public double getLowCI() {
		return lowCI;
	}

	void setLowCI(double lowCI) {
		this.lowCI = lowCI;
	}

	public double getUppCI() {
		return uppCI;
	}

	void setUppCI(double uppCI) {
		this.uppCI = uppCI;
	}

	public double getpVal() {
		return pVal;
	}

	void setpVal(double pVal) {
		this.pVal = pVal;
	}

	public DataInterestInsights.Significance getSig() {
		return sig;
	}

	void setSig(DataInterestInsights.Significance sig) {
		this.sig = sig;
	}

	@Override
	public String toString() {
		return "LogOddsRatio [value=" + value + ", perctCI=" + perctCI + ", lowCI=" + lowCI + ", uppCI=" + uppCI
				+ ", pVal=" + pVal + ", sig=" + sig + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds each double's 64 bits into an int the way Double.hashCode does, in the order
		// value, perctCI, lowCI, uppCI, pVal.
		for (double d : new double[] { value, perctCI, lowCI, uppCI, pVal }) {
			long temp = Double.doubleToLongBits(d);
			result = prime * result + (int) (temp ^ (temp >>> 32));
		}
		result = prime * result + ((sig == null) ? 0 : sig.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		LogOddsRatio other = (LogOddsRatio) obj;
		// Comparing bit patterns makes two equal missing-value bit patterns match each other, and
		// makes 0.0 and -0.0 differ; sig is compared by reference.
		return Double.doubleToLongBits(value) == Double.doubleToLongBits(other.value)
				&& Double.doubleToLongBits(perctCI) == Double.doubleToLongBits(other.perctCI)
				&& Double.doubleToLongBits(lowCI) == Double.doubleToLongBits(other.lowCI)
				&& Double.doubleToLongBits(uppCI) == Double.doubleToLongBits(other.uppCI)
				&& Double.doubleToLongBits(pVal) == Double.doubleToLongBits(other.pVal) && sig == other.sig;
	}
}
