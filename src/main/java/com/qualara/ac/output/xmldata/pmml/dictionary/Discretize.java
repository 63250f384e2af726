/*
 * Pairs a source field with its list of bins. Each bin carries an interval and the value given to
 * inputs that fall inside it.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * A PMML Discretize: the bins a continuous field is cut into.
 */
@Copyright
public class Discretize {
	private String field;
	/**
	 * Null until the bins are set.
	 */
	private List<DiscretizeBin> discretizeBinList;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public List<DiscretizeBin> getDiscretizeBinList() {
		return discretizeBinList;
	}

	public void setDiscretizeBinList(List<DiscretizeBin> discretizeBinList) {
		this.discretizeBinList = discretizeBinList;
	}
}
