/*
 * Holds the name of the field a missing-value substitute belongs to, and gives the copy, equality
 * and stream logic that the subclasses extend by calling the super methods first.
 */
package com.qualara.ac.srf.extractstats;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * The value that stands in for a field's missing values; the subclasses hold it for continuous and categorical
 * fields.
 */
public abstract class AbstractImputingMissingValue implements ACSerializable, Cloneable {

	private static final long serialVersionUID = -4523391877312086210L;

	private String varName;

	public String getVarName() {
		return varName;
	}

	public void setVarName(String varName) {
		this.varName = varName;
	}

	/**
	 * @return a copy holding the same values.
	 */
	@Override
	public AbstractImputingMissingValue clone() {
		// Object.clone makes a shallow copy of the runtime subclass, so the copy shares the same
		// immutable String and Double values. The catch is never reached while this class
		// implements Cloneable.
		try {
			return (AbstractImputingMissingValue) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return Objects.equals(varName, ((AbstractImputingMissingValue) obj).varName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(varName);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The field name is always the first item in the stream. Subclasses append their own
		// values after it, so each readObject must read the name before anything else.
		SRFStatisticsCollectionUtils.writeStringObject(varName, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		varName = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		return this;
	}
}
