package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * PMML DiscrStats of a field in a partition: its arrays of frequencies and statistics.
 */
@Copyright
public class DiscrStats {
	/**
	 * Null until set; the setter keeps the caller's list itself, so later changes to it show here.
	 */
	private List<Array> arrayList;

	public List<Array> getArrayList() {
		return arrayList;
	}

	public void setArrayList(List<Array> arrayList) {
		this.arrayList = arrayList;
	}
}
