package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The small or large outliers of a continuous field: the boundary beyond which a value is an
 * outlier, how many values lie beyond it, and the range [lowerCount, upperCount] those values were
 * counted in. Values not counted are missing.
 */
public class Outlier implements ACSerializable {

	private static final long serialVersionUID = -5870390254512861209L;

	/**
	 * All four fields start as the missing value, and the no-argument constructor leaves them so
	 * until readObject fills them.
	 */
	private double boundary = MissingValue.getMissing();

	private double count = MissingValue.getMissing();

	private double lowerCount = MissingValue.getMissing();

	private double upperCount = MissingValue.getMissing();

	public Outlier() {
	}

	public Outlier(double boundary, double count, double lowerCount, double upperCount) {
		this.boundary = boundary;
		this.count = count;
		this.lowerCount = lowerCount;
		this.upperCount = upperCount;
	}

	public double getBoundary() {
		return boundary;
	}

	public double getCount() {
		return count;
	}

	/**
	 * The lower end of the range the outliers were counted in.
	 */
	public double getLowerCount() {
		return lowerCount;
	}

	/**
	 * The upper end of the range the outliers were counted in.
	 */
	public double getUpperCount() {
		return upperCount;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject: four doubles, 32 bytes in all.
		dataOutput.writeDouble(boundary);
		dataOutput.writeDouble(count);
		dataOutput.writeDouble(lowerCount);
		dataOutput.writeDouble(upperCount);
	}

	@Override
	public Outlier readObject(DataInput dataInput) throws IOException {
		// Reads in the order writeObject wrote. It fills this instance and returns it rather than
		// a new object.
		boundary = dataInput.readDouble();
		count = dataInput.readDouble();
		lowerCount = dataInput.readDouble();
		upperCount = dataInput.readDouble();
		return this;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the raw bits of each double, as equals compares them, so equal objects hash
		// alike.
		for (double d : new double[] { boundary, count, lowerCount, upperCount }) {
			long temp = Double.doubleToLongBits(d);
			result = prime * result + (int) (temp ^ (temp >>> 32));
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Outlier other = (Outlier) obj;
		// Comparing bits rather than using == makes NaN equal to NaN and tells 0.0 from -0.0. This
		// keeps equals consistent with hashCode.
		return Double.doubleToLongBits(boundary) == Double.doubleToLongBits(other.boundary)
				&& Double.doubleToLongBits(count) == Double.doubleToLongBits(other.count)
				&& Double.doubleToLongBits(lowerCount) == Double.doubleToLongBits(other.lowerCount)
				&& Double.doubleToLongBits(upperCount) == Double.doubleToLongBits(other.upperCount);
	}

	@Override
	public String toString() {
		return "Outlier [boundary=" + boundary + ", count=" + count + ", lowerCount=" + lowerCount
				+ ", upperCount=" + upperCount + "]";
	}
}
