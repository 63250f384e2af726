/*
 * Handles values outside [lowerBound, upperBound] in one of two ways chosen by a method string:
 * set them to null, or clamp them to the nearer bound. Any other string leaves every value
 * unchanged. The string is turned into two transient flags in the constructor and again in
 * readObject, because writeObject stores only the string and the bounds. equals, hashCode and
 * toString use the string and bounds, and getPMMLOutlierHandlingMethod maps the string to PMML
 * outlier treatment names.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class OutlierRule extends AbstractTransformRule
		implements TransformRule, ACSerializable {

	private static final long serialVersionUID = 8676505158171678749L;

	private String outlierHandlingMethod;
	private double lowerBound;
	private double upperBound;

	/**
	 * Derived from outlierHandlingMethod, with at most one of them true. They must be recomputed
	 * whenever the string changes.
	 */
	transient boolean isSetToMissingVal = false;
	transient boolean isCoerceToCutoffVal = false;

	/**
	 * Empty method and missing bounds, so apply returns every value unchanged.
	 */
	public OutlierRule() {
		this("", MissingValue.getMissing(), MissingValue.getMissing());
	}

	/**
	 * handlingMethods must not be null, since equals is called on it here.
	 */
	public OutlierRule(String handlingMethods, double lower, double upper) {
		outlierHandlingMethod = handlingMethods;
		lowerBound = lower;
		upperBound = upper;
		isSetToMissingVal = outlierHandlingMethod
				.equals("setToMissingVal");
		isCoerceToCutoffVal = outlierHandlingMethod
				.equals("coerceToCutoffVal");
	}

	@Override
	public TransformType getType() {
		return TransformType.OUTLIER;
	}

	@Override
	public DataVal apply(DataVal dataVal) {
		DataVal result = dataVal;
		// Null references and null values are returned as they are, before any parsing.
		if ((dataVal == null) || dataVal.isNull()) {
			return result;
		}
		// Kept so that a replacement value has the same data type as the input.
		DataVal.DataType type = dataVal.getDataType();
		double inValue = DEUtility.parseNumericValue(dataVal);
		if (isSetToMissingVal) {
			// The bounds themselves count as in range: with bounds [0, 10], 10 stays and 10.5
			// becomes null.
			if (inValue < lowerBound || inValue > upperBound) {
				result = DEUtility.makeNull(type);
			}
		} else if (isCoerceToCutoffVal) {
			// With bounds [0, 10], -3 becomes 0 and 12 becomes 10, each in the input's data type,
			// while 5 is returned as is.
			if (inValue < lowerBound) {
				result = DEUtility.makeDataVal(lowerBound, type);
			} else if (inValue > upperBound) {
				result = DEUtility.makeDataVal(upperBound, type);
			}
		}
		return result;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(originalName, dataOutput);
		ACSerializationUtils.writeString(newName, dataOutput);
		dataOutput.writeUTF(outlierHandlingMethod);
		dataOutput.writeDouble(lowerBound);
		dataOutput.writeDouble(upperBound);
	}

	@Override
	public OutlierRule readObject(DataInput dataInput) throws IOException {
		originalName = ACSerializationUtils.readString(dataInput);
		newName = ACSerializationUtils.readString(dataInput);
		outlierHandlingMethod = dataInput.readUTF();
		lowerBound = dataInput.readDouble();
		upperBound = dataInput.readDouble();
		// Recomputes the transient flags, which writeObject does not store.
		isSetToMissingVal = outlierHandlingMethod
				.equals("setToMissingVal");
		isCoerceToCutoffVal = outlierHandlingMethod
				.equals("coerceToCutoffVal");
		return this;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		long temp;
		temp = Double.doubleToLongBits(lowerBound);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((outlierHandlingMethod == null) ? 0
				: outlierHandlingMethod.hashCode());
		temp = Double.doubleToLongBits(upperBound);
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
		OutlierRule other = (OutlierRule) obj;
		if (Double.doubleToLongBits(lowerBound) != Double
				.doubleToLongBits(other.lowerBound))
			return false;
		if (outlierHandlingMethod == null) {
			if (other.outlierHandlingMethod != null)
				return false;
		} else if (!outlierHandlingMethod.equals(other.outlierHandlingMethod))
			return false;
		if (Double.doubleToLongBits(upperBound) != Double
				.doubleToLongBits(other.upperBound))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "OutlierRule [outlierHandlingMethod=" + outlierHandlingMethod
				+ ", lowerBound=" + lowerBound + ", upperBound=" + upperBound
				+ ", originalName=" + originalName + "]";
	}

	public String getOutlierHandlingMethod() {
		return outlierHandlingMethod;
	}

	/**
	 * Maps the string to the PMML outliers attribute values. Any other string, including the empty
	 * default, gives "asIs".
	 */
	public String getPMMLOutlierHandlingMethod() {
		if (outlierHandlingMethod
				.equals("setToMissingVal")) {
			return "asMissingValues";
		}
		if (outlierHandlingMethod
				.equals("coerceToCutoffVal")) {
			return "asExtremeValues";
		}
		return "asIs";
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getUpperBound() {
		return upperBound;
	}

}
