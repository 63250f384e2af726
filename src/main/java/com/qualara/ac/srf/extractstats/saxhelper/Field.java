/*
 * A serializable value object for one field: five string attributes plus a Range and a Values
 * object. Equality and hashing cover all seven fields. writeObject and readObject stream them in
 * the same fixed order.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * A field of the StatXML data model: its name, measure, storage, role and label, with its range or valid values.
 */
public class Field implements ACSerializable {
	private static final long serialVersionUID = -6112964391716287130L;
	private String name;
	private String measure;
	private String storage;
	private String role;
	private String displayLabel;
	private Range range;
	private Values values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getStorage() {
		return storage;
	}

	public void setStorage(String storage) {
		this.storage = storage;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	public Range getRange() {
		return range;
	}

	public void setRange(Range range) {
		this.range = range;
	}

	public Values getValues() {
		return values;
	}

	public void setValues(Values values) {
		this.values = values;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Field other = (Field) obj;
		// Objects.equals treats two null attributes as equal, so fields that were never set
		// compare equal. Keep this field list the same as the one in hashCode, or equal objects
		// could hash differently.
		return Objects.equals(name, other.name)
				&& Objects.equals(measure, other.measure)
				&& Objects.equals(storage, other.storage)
				&& Objects.equals(role, other.role)
				&& Objects.equals(displayLabel, other.displayLabel)
				&& Objects.equals(range, other.range)
				&& Objects.equals(values, other.values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, measure, storage, role, displayLabel, range, values);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The stream carries no field names or tags; readObject depends on this exact order. A new
		// attribute must go in at the same position in both methods, or every value after it is
		// read into the wrong field.
		SRFStatisticsCollectionUtils.writeStringObject(name, dataOutput);
		SRFStatisticsCollectionUtils.writeStringObject(measure, dataOutput);
		SRFStatisticsCollectionUtils.writeStringObject(storage, dataOutput);
		SRFStatisticsCollectionUtils.writeStringObject(role, dataOutput);
		SRFStatisticsCollectionUtils.writeStringObject(displayLabel, dataOutput);
		SRFStatisticsCollectionUtils.writeObject(Range.class, range, dataOutput);
		SRFStatisticsCollectionUtils.writeObject(Values.class, values, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fills this instance in place and returns it, so a caller can use one new Field() as the
		// target and take the return value.
		name = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		measure = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		storage = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		role = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		displayLabel = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		range = SRFStatisticsCollectionUtils.readObject(Range.class, dataInput);
		values = SRFStatisticsCollectionUtils.readObject(Values.class, dataInput);
		return this;
	}
}
