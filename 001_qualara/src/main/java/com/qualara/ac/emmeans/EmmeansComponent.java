/*
 * Implements an analytic component that looks for a PMML model among its input containers and,
 * once input has been read, offers its output containers on a single container channel. The state
 * field drives the flow: it starts as Loaded, becomes Canceled on cancel, and becomes Finished
 * inside setInputContainers, and getContainerChannel returns a channel only in the Finished state.
 * init must come first, since it stores the context, hooks its message service into the shared
 * EmmeansMessageService and creates the settings object; release clears the context and parameters
 * afterwards.
 */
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
import com.qualara.utilities.mimetype.MimeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EmmeansComponent implements AnalyticComponent, ContainerProducer {
	private static final Logger log = LogManager.getLogger(EmmeansComponent.class);
	private static final ACComponentDescriptor DESCRIPTOR = new ACComponentDescriptor(EmmeansConsts.MODULE_ID, EmmeansConsts.COMPONENT_ID,
			EmmeansConsts.COMPONENT_DESCRIPTION, EmmeansSupportedParameters.getSupportedParameters());
	
	private ComponentContext context = null;
	private Parameters parameters;
	private ACConstants.State state = ACConstants.State.Loaded;
	/**
	 * Containers handed out by the output channel, in list order.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	private EmmeansSettings settings;
	
	public EmmeansComponent() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " loaded.");
		}
		state = ACConstants.State.Loaded;
	}
	
	@Override
	public void cancel() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " canceled.");
		}
		state = ACConstants.State.Canceled;		
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Any state other than Finished yields null, so a channel is only available after
		// setInputContainers has opened at least one container and no later cancel has run.
		if (state == ACConstants.State.Finished) {
			return new ContainerChannel() {
				// One cursor per channel: every ContainerIterator taken from the same channel
				// advances this shared iterator, so each container is handed out once per channel.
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

						// Reports the number of containers returned so far rather than a fraction;
						// e.g. after two next calls it returns 2.0.
						public float getProgress() {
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
		context = null;
		parameters = null;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " set input container.");
		}

		try {
			Traversable<ContainerChannel> iter = containers.build();
			// Only the first input channel is examined; with no channel at all, nothing is read
			// and the state is left as it was.
			if (iter.hasNext()) {
				ContainerChannel iterChannel = iter.next();
				ContainerIterator containerIter = iterChannel.getContainerIterator();
				ContainerReadEntry entry = null;
				// The loop stops at the first container that holds a PMML entry.
				while (entry == null && containerIter.hasNext()) {
					// Each container is opened before its entries are queried; containers after
					// the one holding the model are never opened.
					ReadableContainer inputContainer = containerIter.next();
					inputContainer.open();
					entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
					// Marks the input as read after each container is opened, independent of
					// whether that container held the model.
					state = ACConstants.State.Finished;
				}
				if (entry == null) {
					log.error(EmmeansConsts.MODULE_ID + ": the PMML model is not found.");
					throw new ACException(ACMessages.PMML_NOT_EXISTING);
				}
			}
		} catch (ACException e) {
			// ACExceptions, including the missing-model one above, pass through unchanged; any
			// other exception is logged and wrapped as UNKNOWN_ERROR with the original as its
			// cause.
			throw e;
		} catch (Exception e) {
			log.error(EmmeansConsts.MODULE_ID + " " + e.getMessage());
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> data) {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " set input data.");
		}
	}

}
