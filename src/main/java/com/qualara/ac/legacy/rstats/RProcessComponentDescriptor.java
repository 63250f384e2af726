/*
 * Describes the process variant with its own id and description; like the base descriptor, it
 * declares no input containers and returns null.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.ac.afcfbridge.ContainerInfo;

public class RProcessComponentDescriptor extends RStatsComponentDescriptor {

	public RProcessComponentDescriptor() {
		super();
	}

	@Override
	public String getComponentId() {
		return "rprocess";
	}

	@Override
	public String getDescription() {
		return "Analytic Framework R Process Component";
	}

	@Override
	public Iterable<ContainerInfo> getInputContainers() {
		return null;
	}
}
