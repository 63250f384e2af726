/*
 * Rescales numeric date or time values linearly by subtracting a reference value and dividing by a
 * divisor, giving a real number. apply does this to single values, and applyToInterval does it to
 * both ends of a range. The three parameters are set once, by the constructor or by readObject,
 * and they also drive equals, hashCode and toString. bestDuration decides whether isDateRule or
 * isTimeRule reports true.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DateTimeRule extends AbstractTransformRule
		implements TransformRule, ACSerializable {

	private static final long serialVersionUID = -4844441027502346459L;

	/**
	 * Granularity of the rule. UNKNOWN counts as neither date nor time in isDateRule and
	 * isTimeRule.
	 */
	public enum BestDuration {
		UNKNOWN, YEAR, MONTH, DAY, HOUR, MINUTE, SECOND
	}

	private BestDuration bestDuration = BestDuration.UNKNOWN;
	/**
	 * Both stay missing until the three-argument constructor or readObject sets them.
	 */
	private double referValue = MissingValue.getMissing();
	private double divisorValue = MissingValue.getMissing();

	public DateTimeRule() {
	}

	public DateTimeRule(BestDuration bestDuration, double referValue,
			double divisorValue) {
		this.bestDuration = bestDuration;
		this.referValue = referValue;
		this.divisorValue = divisorValue;
	}

	@Override
	public TransformType getType() {
		return TransformType.DATE_TIME;
	}

	@Override
	public DataVal apply(DataVal dataVal) {
		DataVal result = dataVal;
		// For example, referValue 100 and divisorValue 10 turn 150 into 5.0. Input that parses as
		// missing becomes a null real value instead.
		double inValue = DEUtility.parseNumericValue(dataVal);
		if (!MissingValue.isMissing(inValue)) {
			double outValue = (inValue - referValue) / divisorValue;
			result = new RealVal(outValue);
		} else {
			result = RealVal.makeNull();
		}
		return result;
	}

	public boolean isDateRule() {
		return bestDuration == BestDuration.DAY
				|| bestDuration == BestDuration.MONTH
				|| bestDuration == BestDuration.YEAR;
	}

	public boolean isTimeRule() {
		return bestDuration == BestDuration.SECOND
				|| bestDuration == BestDuration.MINUTE
				|| bestDuration == BestDuration.HOUR;
	}

	/**
	 * Returns null for a null interval. Each finite end maps as in apply, so [100, 200] with
	 * referValue 100 and divisor 10 becomes [0, 10]. Infinite ends stay infinite, and both
	 * inclusion flags are copied.
	 */
	public Interval applyToInterval(Interval interval) {
		Interval result = null;
		if (interval != null) {
			double newMin = (interval.getMin() == Double.NEGATIVE_INFINITY)
					? Double.NEGATIVE_INFINITY
					: ((interval.getMin() - referValue) / divisorValue);
			double newMax = (interval.getMax() == Double.POSITIVE_INFINITY)
					? Double.POSITIVE_INFINITY
					: ((interval.getMax() - referValue) / divisorValue);
			result = new Interval(newMin, newMax, interval.isLowEndIncluded(),
					interval.isHighEndIncluded());
		}
		return result;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(originalName, dataOutput);
		ACSerializationUtils.writeString(newName, dataOutput);
		// The enum is stored by its name, so valueOf in readObject throws IllegalArgumentException
		// if the name read back is not a current constant.
		dataOutput.writeUTF(bestDuration.toString());
		dataOutput.writeDouble(referValue);
		dataOutput.writeDouble(divisorValue);
	}

	@Override
	public DateTimeRule readObject(DataInput dataInput) throws IOException {
		originalName = ACSerializationUtils.readString(dataInput);
		newName = ACSerializationUtils.readString(dataInput);
		// Fields are read in exactly the order writeObject wrote them, and this same object is
		// returned.
		bestDuration = BestDuration.valueOf(dataInput.readUTF());
		referValue = dataInput.readDouble();
		divisorValue = dataInput.readDouble();
		return this;
	}

	/**
	 * Uses the same fields as equals and takes the doubles by bit pattern, so equal rules hash
	 * equally.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((bestDuration == null) ? 0 : bestDuration.hashCode());
		long temp;
		temp = Double.doubleToLongBits(divisorValue);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(referValue);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		DateTimeRule other = (DateTimeRule) obj;
		if (bestDuration != other.bestDuration)
			return false;
		// Comparing by bit pattern makes two NaNs equal and makes 0.0 differ from -0.0.
		if (Double.doubleToLongBits(divisorValue) != Double
				.doubleToLongBits(other.divisorValue))
			return false;
		if (Double.doubleToLongBits(referValue) != Double
				.doubleToLongBits(other.referValue))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DateTimeRule [bestDuration=" + bestDuration + ", referValue="
				+ referValue + ", divisorValue=" + divisorValue + "]";
	}

	public BestDuration getBestDuration() {
		return bestDuration;
	}

	public double getReferValue() {
		return referValue;
	}

	public double getDivisorValue() {
		return divisorValue;
	}

}
