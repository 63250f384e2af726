/*
 * Stores a categorical field's mode as its missing-value substitute and adds the mode to the
 * inherited field name for equality, hashing and streaming.
 */
package com.qualara.ac.srf.extractstats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * Missing values of a categorical field: its mode.
 */
public class CategoricaImputingMissingValue extends AbstractImputingMissingValue {

	private static final long serialVersionUID = -2981173564429518310L;

	private String mode;

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	@Override
	public boolean equals(Object obj) {
		// The cast cannot fail, because super.equals returns false unless obj has the same runtime
		// class.
		return super.equals(obj) && Objects.equals(mode, ((CategoricaImputingMissingValue) obj).mode);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getVarName(), mode);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The name goes out first, then the mode, and readObject reads them back in that order.
		super.writeObject(dataOutput);
		SRFStatisticsCollectionUtils.writeStringObject(mode, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		mode = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		return this;
	}
}
