/*
 * Holds the ordered category list of a categorical field with its declared count, grows the list
 * one string at a time, and writes the count and then the list. The count is independent of the
 * list, because addValue does not update it. Callers that add values must set the count themselves
 * if the two are to agree.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The valid values of a categorical field in the StatXML data model, in their order.
 */
public class Values implements ACSerializable {
	private static final long serialVersionUID = 4019829233316578950L;
	private Integer count;
	private List<Value> values;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<Value> getValues() {
		return values;
	}

	public void setValues(List<Value> values) {
		this.values = values;
	}

	public void addValue(String value) {
		// The list is created on first use, so the first addValue on a fresh instance gives a
		// one-element ArrayList. A list handed to setValues is appended to directly and must be
		// modifiable.
		if (values == null)
			values = new ArrayList<Value>();
		Value v = new Value();
		v.setValue(value);
		values.add(v);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Values other = (Values) obj;
		// List equality depends on order, so the same categories in a different order make two
		// instances unequal.
		return Objects.equals(count, other.count)
				&& Objects.equals(values, other.values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(count, values);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeConvertedString(count, dataOutput);
		SRFStatisticsCollectionUtils.writeObjectList(Value.class, values, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		count = SRFStatisticsCollectionUtils.readStringInt(dataInput);
		values = SRFStatisticsCollectionUtils.readObjectArrayList(Value.class, dataInput);
		return this;
	}
}
