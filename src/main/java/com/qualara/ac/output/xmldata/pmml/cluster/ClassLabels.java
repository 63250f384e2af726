package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.Array;

/**
 * The class labels of a confusion matrix, as an Array.
 */
@Copyright
public class ClassLabels {
	/**
	 * The labels in one Array. Null until set.
	 */
	private Array array;

	public Array getArray() {
		return array;
	}

	public void setArray(Array array) {
		this.array = array;
	}
}
