/*
 * Identifies a split by the ordered list of split-field values taken from one record. equals and
 * hashCode delegate to that list, so two keys match only when their values match position by
 * position. toString renders each value quoted and escaped, or a dot for a null value, and
 * serialization writes and reads the list as DataVals.
 */
package com.qualara.ac.tsdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SplitID implements ACSerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each data value represents a split instance
	 */
	protected List<DataVal> splitValueList;
	
	public SplitID() {
		
	}
		
	/**
	 * Keeps the caller's list itself, so later changes to that list change this key and its hash.
	 */
	public SplitID(List<DataVal> splitValueList) {
		this.splitValueList = splitValueList;
	}
	
	/**
	 * Builds a new list holding the same value references; a source with a null list gives a copy
	 * with a null list.
	 */
	public SplitID(SplitID split) {
		if (split.splitValueList != null) {
			splitValueList = new ArrayList<DataVal>(split.splitValueList.size());
			for (int i = 0; i < split.splitValueList.size(); i++) {
				DataVal val = split.splitValueList.get(i);
				splitValueList.add(val);
			}
		}
	}
	
	/**
	 * Get as List
	 * @return - the data list
	 */
	public List<DataVal> asList() {
		// Returns a fresh list, so callers may change it without affecting the key; a null list
		// gives an empty result.
		List<DataVal> result;
		if (splitValueList != null) {
			result = new ArrayList<DataVal>(splitValueList.size());
			result.addAll(splitValueList);
		} else {
			result = new ArrayList<DataVal>(0);
		}
		return result;
	}
	
	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List<DataVal> getSplitValueList() {
		return splitValueList;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((splitValueList == null) ? 0 : splitValueList.hashCode());
		return result;
	}

	/**
	 * A null list equals only another null list; otherwise order matters, so values a,b do not
	 * equal b,a.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SplitID other = (SplitID) obj;
		if (splitValueList == null) {
			if (other.splitValueList != null)
				return false;
		} else if (!splitValueList.equals(other.splitValueList))
			return false;
		return true;
	}

	/**
	 * For values a, null, b the result is "a" . "b" with each value in quotes and a trailing space
	 * after every item.
	 */
	@Override
	public String toString() {
		StringBuffer content = new StringBuffer();
		if (splitValueList != null) {
			for (DataVal o : splitValueList) {
				if (o != null && !o.isNull()) {
					content.append("\"" 
							+ XMLHelper.escapeStringForArray(o.toString()) 
							+ "\"" + " ");
				} else {
					content.append(". ");
				}
			}
		}
		return content.toString();
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Pairs with readDataValArrayList in readObject, which replaces the list.
		ACSerializationUtils.writeDataValList(splitValueList, dataOutput);
	}

	@Override
	public SplitID readObject(DataInput dataInput) throws IOException {
		splitValueList = ACSerializationUtils.readDataValArrayList(dataInput);
		
		return this;
	}
	
}
