/*
 * Exposes a fixed collection of containers as a named pull channel that walks the collection.
 * Every getContainerIterator call replaces the shared itr field with a fresh iterator. The
 * returned anonymous iterator reads that field rather than holding its own, so all iterators
 * handed out share the position of the latest pass.
 */
package com.qualara.ac.tcm.modeling.output;

import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;

import java.util.Collection;
import java.util.Iterator;

public class OutputContainerChannel implements ContainerChannel {
	
	private String name=null;
	private Iterator<ReadableContainer> itr=null;
	private Collection<ReadableContainer> outputContainer=null;
	
	public OutputContainerChannel(String containerName, Collection<ReadableContainer> outputContainer){
		this.name=containerName;
		this.outputContainer=outputContainer;
		this.itr=this.outputContainer.iterator();
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public ContainerIterator getContainerIterator() {
		// Resetting here makes each new pass start at the collection's first element.
		this.itr=outputContainer.iterator();
		return new ContainerIterator(){

			@Override
			public boolean hasNext() {
				return itr.hasNext();
			}

			@Override
			public ReadableContainer next() {
				return itr.next();
			}

			// Progress is always reported as complete (1.0), however far iteration has gone.
			public float getProgress() {
				return 1.0f;
			}
			
		};
	}

}
