/*
 * Describes the applier variant by overriding the id and description and declaring exactly one
 * input container, the model container whose id comes from the constants.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.ac.afcfbridge.ContainerInfo;

import java.util.ArrayList;
import java.util.List;

public class RApplierComponentDescriptor extends RStatsComponentDescriptor {

	public RApplierComponentDescriptor() {
		super();
	}

	@Override
	public String getComponentId() {
		return "rapplier";
	}

	@Override
	public String getDescription() {
		return "Analytic Framework R Applier Component";
	}

	@Override
	public Iterable<ContainerInfo> getInputContainers() {
		// A new list is built on each call, so nothing is shared between callers.
		List<ContainerInfo> list = new ArrayList<ContainerInfo>();
		list.add(new ContainerInfo(RStatsConstants.InputContainer_ID));
		return list;
	}
}
