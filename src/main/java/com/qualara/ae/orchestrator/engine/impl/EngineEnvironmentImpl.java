/*
 * Supplies the component and director providers by asking the service registry on each call.
 * Deployed artifacts are listed as the descriptors of all deployed components followed by those of
 * all deployed directors. That listing reads the providers through the registered AnalyticEngine
 * service's environment rather than through this instance, so it reflects whichever environment
 * that engine uses. The caller gets an unmodifiable view of a list built fresh on each call.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineConfig;
import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineEnvironment;
import com.qualara.analyticframework.api.ArtifactDescriptor;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EngineEnvironmentImpl implements AnalyticEngineEnvironment
{
	@SuppressWarnings("unused") // the configuration is currently not used
	public EngineEnvironmentImpl(AnalyticEngineConfig config)
	{		
	}

	@Override
	public ComponentProvider getComponentProvider()
	{
		return ServiceRegistrar.get().getService(ComponentProvider.class);
	}
	
	@Override
	public DirectorProvider getDirectorProvider() {
		return ServiceRegistrar.get().getService(DirectorProvider.class); 
	}

	@Override
	public Collection<ArtifactDescriptor> getDeployedAFArtifacts() 
	{
		// The artifacts are gathered on every call and not cached, so each call sees what is
		// deployed at that moment.
		Collection<ArtifactDescriptor> artifacts = null;
		artifacts = fetchLocalComponents();
		return Collections.unmodifiableCollection(artifacts);
	}
	
	private List<ArtifactDescriptor> fetchLocalComponents(){
		List<ArtifactDescriptor> artifacts = new ArrayList<ArtifactDescriptor>();
		
		// Drains the component iterator completely before touching the director iterator, so
		// components always precede directors in the result.
		Iterator<ArtifactDescriptor> it = new Iterator<ArtifactDescriptor>() {
			// Both source iterators are obtained when this anonymous iterator is created, before
			// any element is read.
			Iterator<AnalyticComponent> itComp = 
					ServiceRegistrar.get().getService(AnalyticEngine.class).getEnvironment().getComponentProvider().getDeployedComponents().iterator();
			Iterator<ExecutionDirector> itDir = 
					ServiceRegistrar.get().getService(AnalyticEngine.class).getEnvironment().getDirectorProvider().getDeployedDirectors().iterator();

			@Override
			public boolean hasNext() {
				boolean itNext = itComp.hasNext();
				// True while either source still has elements; the director iterator is consulted
				// only once components are exhausted.
				return itNext ?  itNext : itDir.hasNext();
			}

			@Override
			public ArtifactDescriptor next() {
				boolean itNext = itComp.hasNext();
				return itNext ? (ArtifactDescriptor) itComp.next().getDescriptor() : (ArtifactDescriptor) itDir.next().getDescriptor();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();				
			}
		};
		
		while(it.hasNext()){
			artifacts.add(it.next());
		}
		return artifacts;
	}
}
