/*
 * Carries precomputed univariate statistics for one scale variable: fourteen double values, a
 * chi-square test result and lower and upper outlier records. Nothing here computes them. The
 * doubles start as NaN and the objects as null. They are filled by readObject, by code that
 * reaches the protected fields, or by the setters for the outliers. writeObject and readObject
 * share one fixed field order, and equals and hashCode cover every field, so a new field must be
 * added to all four methods.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Univariate scale statistics.
 */
public class ScaUniStat implements ACSerializable {

	private static final long serialVersionUID = 507494373282850105L;

	/**
	 * NaN is the unset state for every double here; because equals compares bit patterns, two
	 * untouched instances compare equal.
	 */
	protected double			min 			= Double.NaN;

	protected double			max 			= Double.NaN;

	/**
	 * Stored on its own and returned as is; nothing in this class derives it from max and min.
	 */
	protected double			range			= Double.NaN;

	protected double			weight 			= Double.NaN;

	protected double			mean 			= Double.NaN;

	protected double			harmonicMean 	= Double.NaN;

	protected double			variance		= Double.NaN;

	protected double			stdDev 			= Double.NaN;		

	protected double			stdErrMean 		= Double.NaN;

	protected double			coefVariance 	= Double.NaN;

	protected double			skewness 		= Double.NaN;

	protected double			stdErrSkew 		= Double.NaN;

	protected double			kurtosis 		= Double.NaN;

	protected double			stdErrKurt 		= Double.NaN;

	/**
	 * Null until set; written and read through ACSerializationUtils with ChiSquareTest.class as
	 * the declared type.
	 */
	protected ChiSquareTest		dAgostinoK2 	= null;

	/**
	 * The two outlier fields are the only ones with setters, so they can be replaced after the
	 * other statistics are filled.
	 */
	protected Outlier			lowerOutlier 	= null;
	
	protected Outlier 			upperOutlier 	= null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The last two labels say Count, but what follows each is the Outlier's own toString, or
		// "null".
		return "ScaUniStat [min=" + this.min +
				", max=" + this.max +
				", range=" + this.range +
				", weight=" + this.weight + 
				", mean=" + this.mean + 
				", harmonicMean=" + this.harmonicMean +
				", variance=" + this.variance +
				", stdDev=" + this.stdDev +
				", stdErrMean=" + this.stdErrMean +
				", coefVariance=" + this.coefVariance +
				", skewness=" + this.skewness +
				", stdErrSkew=" + this.stdErrSkew +
				", kurtosis=" + this.kurtosis +
				", stdErrKurt=" + this.stdErrKurt +
				", dAgostinoK2=" + this.dAgostinoK2 +
				", lowerOutlierCount=" + this.lowerOutlier +
				", upperOutlierCount=" + this.upperOutlier + "]";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		// Layout is fourteen 8-byte doubles, 112 bytes, in the order min through stdErrKurt,
		// followed by the three nullable objects.
		dataOutput.writeDouble(this.min);
		dataOutput.writeDouble(this.max);
		dataOutput.writeDouble(this.range);
		dataOutput.writeDouble(this.weight);
		dataOutput.writeDouble(this.mean);
		dataOutput.writeDouble(this.harmonicMean);
		dataOutput.writeDouble(this.variance);
		dataOutput.writeDouble(this.stdDev);
		dataOutput.writeDouble(this.stdErrMean);
		dataOutput.writeDouble(this.coefVariance);
		dataOutput.writeDouble(this.skewness);
		dataOutput.writeDouble(this.stdErrSkew);
		dataOutput.writeDouble(this.kurtosis);
		dataOutput.writeDouble(this.stdErrKurt);
		// The objects come after the doubles, so a reader reaches them only after consuming all
		// 112 bytes; their encoding is left to ACSerializationUtils.
		ACSerializationUtils.writeObject(ChiSquareTest.class, this.dAgostinoK2, dataOutput);
		ACSerializationUtils.writeObject(Outlier.class, this.lowerOutlier, dataOutput);
		ACSerializationUtils.writeObject(Outlier.class, this.upperOutlier, dataOutput);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
		// Must follow the writeObject order exactly; since every double has the same 8-byte
		// encoding, swapping two lines would silently assign, for example, the max to min.
		this.min = dataInput.readDouble();
		this.max = dataInput.readDouble();
		this.range = dataInput.readDouble();
		this.weight = dataInput.readDouble();
		this.mean = dataInput.readDouble();
		this.harmonicMean = dataInput.readDouble();
		this.variance = dataInput.readDouble();
		this.stdDev = dataInput.readDouble();	
		this.stdErrMean = dataInput.readDouble();
		this.coefVariance = dataInput.readDouble();
		this.skewness = dataInput.readDouble();
		this.stdErrSkew = dataInput.readDouble();
		this.kurtosis = dataInput.readDouble();
		this.stdErrKurt = dataInput.readDouble();
		// Each object is read with the same declared class it was written with, keeping the stream
		// aligned for the next read.
		this.dAgostinoK2 = ACSerializationUtils.<ChiSquareTest>readObject(ChiSquareTest.class, dataInput);
		this.lowerOutlier = ACSerializationUtils.<Outlier>readObject(Outlier.class, dataInput);
		this.upperOutlier = ACSerializationUtils.<Outlier>readObject(Outlier.class, dataInput);
		// Returns this same instance after every field has been replaced.
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Walks the fields in alphabetical order, the same set that equals checks, each step
		// computing 31 * result + fieldHash.
		final int prime = 31;
		int result = 1;
		long temp;
		// Folds a double's 64 bits into an int by XOR of its high and low halves; fresh instances,
		// all NaN, hash alike, matching their equality.
		temp = Double.doubleToLongBits(this.coefVariance);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// A null object contributes 0, matching equals, which treats two nulls as equal.
		result = prime * result + ((this.dAgostinoK2 == null) ? 0 : this.dAgostinoK2.hashCode());
		temp = Double.doubleToLongBits(this.harmonicMean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.kurtosis);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((this.lowerOutlier == null) ? 0 : this.lowerOutlier.hashCode());
		temp = Double.doubleToLongBits(this.max);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.mean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.min);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.range);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.skewness);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.stdDev);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.stdErrKurt);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.stdErrMean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.stdErrSkew);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((this.upperOutlier == null) ? 0 : this.upperOutlier.hashCode());
		temp = Double.doubleToLongBits(this.variance);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.weight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object obj) {
		// Past the identity check, the runtime classes must match exactly, so a subclass instance
		// never equals a plain ScaUniStat even with identical fields.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ScaUniStat other = (ScaUniStat) obj;
		// doubleToLongBits makes NaN equal NaN and keeps 0.0 distinct from -0.0, the same rule
		// hashCode relies on.
		if (Double.doubleToLongBits(this.coefVariance) != Double.doubleToLongBits(other.coefVariance)) {
			return false;
		}
		// Null matches only null; otherwise the ChiSquareTest's own equals decides.
		if (this.dAgostinoK2 == null) {
			if (other.dAgostinoK2 != null) {
				return false;
			}
		}
		else if (!this.dAgostinoK2.equals(other.dAgostinoK2)) {
			return false;
		}
		if (Double.doubleToLongBits(this.harmonicMean) != Double.doubleToLongBits(other.harmonicMean)) {
			return false;
		}
		if (Double.doubleToLongBits(this.kurtosis) != Double.doubleToLongBits(other.kurtosis)) {
			return false;
		}
		// Outliers compare by the Outlier's own equals, so a shared instance changed through a
		// setter's argument changes this result.
		if (this.lowerOutlier == null) {
			if (other.lowerOutlier != null) {
				return false;
			}
		}
		else if (!this.lowerOutlier.equals(other.lowerOutlier)) {
			return false;
		}
		if (Double.doubleToLongBits(this.max) != Double.doubleToLongBits(other.max)) {
			return false;
		}
		if (Double.doubleToLongBits(this.mean) != Double.doubleToLongBits(other.mean)) {
			return false;
		}
		if (Double.doubleToLongBits(this.min) != Double.doubleToLongBits(other.min)) {
			return false;
		}
		if (Double.doubleToLongBits(this.range) != Double.doubleToLongBits(other.range)) {
			return false;
		}
		if (Double.doubleToLongBits(this.skewness) != Double.doubleToLongBits(other.skewness)) {
			return false;
		}
		if (Double.doubleToLongBits(this.stdDev) != Double.doubleToLongBits(other.stdDev)) {
			return false;
		}
		if (Double.doubleToLongBits(this.stdErrKurt) != Double.doubleToLongBits(other.stdErrKurt)) {
			return false;
		}
		if (Double.doubleToLongBits(this.stdErrMean) != Double.doubleToLongBits(other.stdErrMean)) {
			return false;
		}
		if (Double.doubleToLongBits(this.stdErrSkew) != Double.doubleToLongBits(other.stdErrSkew)) {
			return false;
		}
		if (this.upperOutlier == null) {
			if (other.upperOutlier != null) {
				return false;
			}
		}
		else if (!this.upperOutlier.equals(other.upperOutlier)) {
			return false;
		}
		// Checks end with variance and weight; the order of the checks changes nothing but which
		// field is tested first.
		if (Double.doubleToLongBits(this.variance) != Double.doubleToLongBits(other.variance)) {
			return false;
		}
		if (Double.doubleToLongBits(this.weight) != Double.doubleToLongBits(other.weight)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the min
	 */
	public double getMin() {
		// NaN when nothing has set it.
		return this.min;
	}

	/**
	 * @return the max
	 */
	public double getMax() {
		return this.max;
	}

	/**
	 * @return the range
	 */
	public double getRange() {
		return this.range;
	}

	/**
	 * @return the weight
	 */
	public double getWeight() {
		return this.weight;
	}

	/**
	 * @return the mean
	 */
	public double getMean() {
		return this.mean;
	}

	/**
	 * @return the harmonicMean
	 */
	public double getHarmonicMean() {
		return this.harmonicMean;
	}

	/**
	 * @return the variance
	 */
	public double getVariance() {
		return this.variance;
	}

	/**
	 * @return the stdDev
	 */
	public double getStdDev() {
		return this.stdDev;
	}

	/**
	 * @return the stdErrMean
	 */
	public double getStdErrMean() {
		return this.stdErrMean;
	}

	/**
	 * @return the coefVariance
	 */
	public double getCoefVariance() {
		return this.coefVariance;
	}

	/**
	 * @return the skewness
	 */
	public double getSkewness() {
		return this.skewness;
	}

	/**
	 * @return the stdErrSkew
	 */
	public double getStdErrSkew() {
		return this.stdErrSkew;
	}

	/**
	 * @return the kurtosis
	 */
	public double getKurtosis() {
		return this.kurtosis;
	}

	/**
	 * @return the stdErrKurt
	 */
	public double getStdErrKurt() {
		return this.stdErrKurt;
	}

	/**
	 * @return the dAgostinoK2
	 */
	public ChiSquareTest getdAgostinoK2() {
		// Null when no test result was stored.
		return this.dAgostinoK2;
	}

	/**
	 * @return the lowerOutlier
	 */
	public Outlier getLowerOutlier() {
		return this.lowerOutlier;
	}

	/**
	 * @param lowerOutlier the lowerOutlier to set
	 */
	public void setLowerOutlier(Outlier lowerOutlier) {
		// Stores the given reference without copying it; later changes to that Outlier show
		// through this object and affect equals and hashCode.
		this.lowerOutlier = lowerOutlier;
	}
	
	/**
	 * @return the upperOutlier
	 */
	public Outlier getUpperOutlier() {
		return this.upperOutlier;
	}
	
	/**
	 * @param upperOutlier the upperOutlier to set
	 */
	public void setUpperOutlier(Outlier upperOutlier) {
		// Same as setLowerOutlier: the reference is kept as given, and null is allowed and
		// serialized as a null object.
		this.upperOutlier = upperOutlier;
	}
}
