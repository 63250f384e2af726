/*
 * Gives the engine access to its component provider, its director provider and the collection of
 * deployed artifact descriptors.
 */
package com.qualara.ae.orchestrator.engine.definitions;

import com.qualara.analyticframework.api.ArtifactDescriptor;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;

import java.util.Collection;

public interface AnalyticEngineEnvironment
{
	ComponentProvider getComponentProvider();

	DirectorProvider getDirectorProvider();

	Collection<ArtifactDescriptor> getDeployedAFArtifacts();
}
