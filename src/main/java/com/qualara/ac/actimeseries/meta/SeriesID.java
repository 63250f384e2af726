/*
 * Identifies a series by its dimension field values plus an optional metric field value; either
 * part may be null. equals and hashCode compare both parts by value, which lets an ID work as a
 * hash key. toString renders them as quoted, escaped tokens. writeObject and readObject stream the
 * two parts in a fixed order that must match.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Series ID is used to identify a {@link SeriesRecord}.
 * It is made of the dimension field values and the metric field value.
 */
public class SeriesID implements ACSerializable {
	private static final long serialVersionUID = 1L;
	protected List<DataVal> dimValueList;
	protected DataVal metricValue;

	public SeriesID() {
	}

	public SeriesID(List<DataVal> dimValueList, DataVal metricValue) {
		this.dimValueList = dimValueList;
		this.metricValue = metricValue;
	}

	/**
	 * The copy gets a new list holding the same element references. Adding or removing entries on
	 * one ID leaves the other's list unchanged, but the DataVal objects stay shared.
	 */
	public SeriesID(SeriesID series) {
		this.metricValue = series.metricValue;
		if (series.dimValueList != null) {
			this.dimValueList = new ArrayList<DataVal>(series.dimValueList.size());
			for (int i = 0; i < series.dimValueList.size(); i++) {
				this.dimValueList.add(series.dimValueList.get(i));
			}
		}
	}

	/**
	 * All fields are arranged together. Dimension fields are in front and
	 * metric field is in last.
	 * 
	 * @return the dimension values followed by the metric value
	 */
	public List<DataVal> asList() {
		List<DataVal> result;
		if (dimValueList != null) {
			// The list is sized one larger to leave room for the metric value. For example, dims
			// [a, b] with metric m give [a, b, m]. When both parts are null, the result is an
			// empty list rather than null.
			result = new ArrayList<>(dimValueList.size() + 1);
			result.addAll(dimValueList);
		} else {
			result = new ArrayList<>(1);
		}

		if (metricValue != null) {
			result.add(metricValue);
		}
		return result;
	}

	public List<DataVal> getDimValueList() {
		return dimValueList;
	}

	public DataVal getMetricValue() {
		return metricValue;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// List hashing depends on element order, matching the order-sensitive list equality used
		// in equals.
		result = prime * result + ((dimValueList == null) ? 0 : dimValueList.hashCode());
		result = prime * result + ((metricValue == null) ? 0 : metricValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SeriesID other = (SeriesID) obj;
		if (dimValueList == null) {
			if (other.dimValueList != null)
				return false;
		} else if (!dimValueList.equals(other.dimValueList))
			return false;
		if (metricValue == null) {
			if (other.metricValue != null)
				return false;
		} else if (!metricValue.equals(other.metricValue))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuffer content = new StringBuffer();
		if (dimValueList != null) {
			for (DataVal o : dimValueList) {
				if (o == null || o.isNull()) {
					// Null or null-valued dimensions print as ". " so later tokens keep their
					// position. A null or null-valued metric is left out entirely.
					content.append(". ");
				} else {
					content.append("\"" + XMLHelper.escapeStringForArray(o.toString()) + "\" ");
				}
			}
		}
		if (metricValue != null && !metricValue.isNull()) {
			content.append("\"" + XMLHelper.escapeStringForArray(metricValue.toString()) + "\" ");
		}
		return content.toString();
	}

	/*
	 * serialization
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDataValList(dimValueList, dataOutput);
		ACSerializationUtils.writeDataVal(metricValue, dataOutput);
	}

	@Override
	public SeriesID readObject(DataInput dataInput) throws IOException {
		// The read order must mirror writeObject: the dimension list first, then the metric value.
		dimValueList = ACSerializationUtils.readDataValArrayList(dataInput);
		metricValue = ACSerializationUtils.readDataVal(dataInput);
		return this;
	}
}
