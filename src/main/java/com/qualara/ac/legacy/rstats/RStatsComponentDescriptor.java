/*
 * Base descriptor shared by the R components. It returns fixed module, vendor, version and
 * description values, an empty component id that subclasses replace, and null for both input and
 * output containers. Supported parameters are built by a bridge helper from the extensions folder.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.ContainerInfo;
import com.qualara.ac.afcfbridge.ContainersDescriptor;
import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

class RStatsComponentDescriptor implements ComponentDescriptor, ContainersDescriptor {
	/**
	 * Because this field is static, the first descriptor instance to build it fixes the parameters
	 * that every instance of this class and its subclasses returns.
	 */
	private static Parameters params = null;
	private String extPath = ComponentFrameworkHostingApplication.getExtFolder();

	public RStatsComponentDescriptor() {
	}

	/* @see ComponentDescriptor#getModuleId() */
	public String getModuleId() {
		return "cf_rstats";
	}

	/* @see ComponentDescriptor#getComponentId() */
	public String getComponentId() {
		return "";
	}

	/* @see ComponentDescriptor#getDescription() */
	public String getDescription() {
		return "Analytic Framework R Component";
	}

	/* @see ComponentDescriptor#getVendor() */
	public String getVendor() {
		return "IBM";
	}

	/* @see ComponentDescriptor#getCopyright() */
	public String getCopyright() {
		return "(c) Copyright IBM Corp. 2013";
	}

	public Parameters getSupportedParameters() {
		if (params == null) {
			// When the extensions folder is null this returns null without caching, so another
			// instance with a folder can still build the parameters later.
			return (extPath == null) ? null : (params = BridgeHelpers
					.makeAFSupportedParameters(this, extPath));
		}
		return params;
	}

	/* @see ComponentDescriptor#getVersion() */
	public String getVersion() {
		return "0.0.0";
	}

	/* @see ContainersDescriptor#getInputContainers() */
	public Iterable<ContainerInfo> getInputContainers() {
		return null;
	}

	/* @see ContainersDescriptor#getOutputContainers() */
	public Iterable<ContainerInfo> getOutputContainers() {
		return null;
	}
}
