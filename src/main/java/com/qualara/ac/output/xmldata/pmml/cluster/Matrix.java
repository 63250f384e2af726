package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.Array;

import java.util.List;

/**
 * A PMML Matrix written as rows, one Array each.
 */
@Copyright
public class Matrix {
	private List<Array> arrayList;

	public List<Array> getArrayList() {
		return arrayList;
	}

	public void setArrayList(List<Array> arrayList) {
		this.arrayList = arrayList;
	}

	/**
	 * The first row, or null.
	 */
	public Array getArray() {
		// A null or empty list gives null. Rows after the first are not reached here.
		return arrayList == null || arrayList.isEmpty() ? null : arrayList.get(0);
	}
}
