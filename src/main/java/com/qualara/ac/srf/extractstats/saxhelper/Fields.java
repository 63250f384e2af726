/*
 * Holds the field list of a StatXML model with its declared count, finds a field by name or by its
 * target role, and writes and reads both through SRFStatisticsCollectionUtils. The count is kept
 * as given and is never checked against the list size. readObject must take the values back in the
 * order writeObject wrote them: the count first, then the list.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * The fields of a StatXML data model.
 */
public class Fields implements ACSerializable {
	private static final long serialVersionUID = -5326694127930322520L;
	private Integer count;
	private List<Field> fields;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<Field> getFields() {
		return fields;
	}

	public void setFields(List<Field> fields) {
		this.fields = fields;
	}

	/**
	 * @return the field of that name, or null.
	 */
	public Field getFieldByName(String name) {
		// A null list or a null name gives null. If two fields share a name, the first one in list
		// order wins.
		if (fields != null && name != null) {
			for (Field field : fields) {
				if (name.equals(field.getName()))
					return field;
			}
		}
		return null;
	}

	/**
	 * @return the first field whose role is target, or null.
	 */
	public Field getTargetField() {
		if (fields != null) {
			for (Field field : fields) {
				// The role is compared ignoring case, so "Target" also matches. The constant is
				// the receiver, so a field with a null role never matches.
				if ("target".equalsIgnoreCase(field.getRole()))
					return field;
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Fields other = (Fields) obj;
		return Objects.equals(count, other.count)
				&& Objects.equals(fields, other.fields);
	}

	@Override
	public int hashCode() {
		return Objects.hash(count, fields);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeConvertedString(count, dataOutput);
		SRFStatisticsCollectionUtils.writeObjectList(Field.class, fields, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fills this instance in place and returns it, replacing any earlier count and list.
		count = SRFStatisticsCollectionUtils.readStringInt(dataInput);
		fields = SRFStatisticsCollectionUtils.readObjectArrayList(Field.class, dataInput);
		return this;
	}
}
