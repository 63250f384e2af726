/*
 * Describes one bin of a discretized field by its label and two optional interval margins, and
 * compares and streams these three values.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * A bin of a PMML discretization: its value and the interval (left margin, right margin) it covers; a missing margin is infinite.
 */
public class DiscretizeBin implements ACSerializable {
	private static final long serialVersionUID = 3591278866431712043L;
	private String binValue;
	private Double leftMargin;
	private Double rightMargin;

	public String getBinValue() {
		return binValue;
	}

	public void setBinValue(String binValue) {
		this.binValue = binValue;
	}

	public Double getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(Double leftMargin) {
		this.leftMargin = leftMargin;
	}

	public Double getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(Double rightMargin) {
		this.rightMargin = rightMargin;
	}

	/**
	 * Both parameters are primitives, so after this call neither margin is null. To leave one side
	 * open, call setLeftMargin or setRightMargin with null. For example, setInterval(0.5, 2.0)
	 * stores a left margin of 0.5 and a right margin of 2.0.
	 */
	public void setInterval(double leftMargin, double rightMargin) {
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DiscretizeBin other = (DiscretizeBin) obj;
		// The margins are compared with Double.equals, so 0.0 and -0.0 count as different, while
		// two NaN margins count as equal.
		return Objects.equals(binValue, other.binValue)
				&& Objects.equals(leftMargin, other.leftMargin)
				&& Objects.equals(rightMargin, other.rightMargin);
	}

	@Override
	public int hashCode() {
		return Objects.hash(binValue, leftMargin, rightMargin);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeStringObject(binValue, dataOutput);
		// Writes the label, then the left margin, then the right margin. readObject reads the two
		// margins back as Doubles in the same order.
		SRFStatisticsCollectionUtils.writeConvertedString(leftMargin, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(rightMargin, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		binValue = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		leftMargin = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		rightMargin = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		return this;
	}
}
