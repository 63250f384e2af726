/*
 * Wraps the list of a model's targets. The list is null until it is set and is returned exactly as
 * it was stored.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

/**
 * The PMML Targets of a model.
 */
@Copyright
public class Targets {
	private List<Target> targetList;

	public List<Target> getTargetList() {
		return targetList;
	}

	public void setTargetList(List<Target> targetList) {
		this.targetList = targetList;
	}
}
