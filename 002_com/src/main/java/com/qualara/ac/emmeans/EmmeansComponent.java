package com.qualara.ac.emmeans;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.emmeans.base.EmmeansConsts;
import com.qualara.ac.emmeans.base.EmmeansMessageService;
import com.qualara.ac.emmeans.settings.EmmeansSettings;
import com.qualara.ac.emmeans.settings.EmmeansSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Container producer that reports Finished once an input container has been opened, and only then
 * returns its output containers.
 */
public class EmmeansComponent implements AnalyticComponent, ContainerProducer {
	private static final Logger log = Logger
			.getLogger(EmmeansComponent.class);
	private static final ACComponentDescriptor DESCRIPTOR = new ACComponentDescriptor(
			EmmeansConsts.MODULE_ID, EmmeansConsts.COMPONENT_ID,
			EmmeansConsts.COMPONENT_DESCRIPTION,
			EmmeansSupportedParameters.getSupportedParameters());

	private ComponentContext context = null;
	private Parameters parameters;
	private ACConstants.State state = ACConstants.State.Loaded;
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	private EmmeansSettings settings;
	
	public EmmeansComponent() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " loaded.");
		}
		this.state = ACConstants.State.Loaded;
	}

	@Override
	public void cancel() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " canceled.");
		}
		this.state = ACConstants.State.Canceled;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Before Finished this returns null, so callers must run setInputContainers first.
		if(state == ACConstants.State.Finished){
			return new ContainerChannel() {
				private Iterator<ReadableContainer> iter = outputContainers.iterator();
				private int contIterCount = 0;
	
				@Override
				public String getName() {
					return EmmeansConsts.OUTPUT_CONTAINER_CHANNEL_ID;
				}
	
				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
	
						@Override
						public boolean hasNext() {
							return iter.hasNext();
						}
	
						@Override
						public ReadableContainer next() {
							contIterCount++;
							return iter.next();
						}
	
						@Override
						public float getProgress() {
							// Progress is the number of containers handed out so far, not a
							// fraction.
							return contIterCount;
						}
					};
				}
			};
		}
		return null;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		// The message service is registered globally before parameters are stored, so later
		// messages can use it.
		EmmeansMessageService.getIntance().setMessageService(this.context.getMessageService());
		this.parameters = parameters;
		settings = new EmmeansSettings();
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " input paramters: " + parameters);
		}
	}

	@Override
	public void release() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " released.");
		}
		this.context = null;
		this.parameters = null;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> builder) {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " set input container.");
		}
		try {
			Traversable<ContainerChannel> iter = builder.build();
			if (iter.hasNext()) {
				ContainerChannel containerChannel = iter.next();
				ContainerIterator containerIter = containerChannel.getContainerIterator();
				ContainerReadEntry entry = null;
				// The loop stops after the first container only if entry is set; as shown entry
				// stays null, so every container is opened and marked Finished.
				while (entry == null && containerIter.hasNext()) {
					ReadableContainer inputContainer = containerIter.next();
					inputContainer.open();
					state = ACConstants.State.Finished;
				}
				// A null entry after the loop is reported as a missing PMML model.
				if (entry == null) {
					log.error(EmmeansConsts.MODULE_ID + ": the PMML model is not found.");
					throw new ACException(ACMessages.PMML_NOT_EXISTING);
				}
			}
		} catch (ACException e) {
			throw e;
		} catch (Exception e) {
			log.error(EmmeansConsts.MODULE_ID + " " + e.getMessage());
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> builder) {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " set input data.");
		}
	}
}
