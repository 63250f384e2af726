/*
 * Declares what generated analytic-framework node code exposes: its input and output containers,
 * its parameters, a module id and an entity id.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.Collection;

/**
 * An interface for the Analytical Framework Node Code Blocks
 *
 */
public interface AFCode {

	public Collection<ContainerData> getInputContainers();
	
	public Collection<ContainerData> getOutputContainers();
	
	public Parameters getParameters();
		
	public String getModuleId();
	
	public String getEntityId();
	
}
