package com.qualara.ac.pi;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.pi.facets.PILocalExecutor;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.ac.pi.settings.PISettings;
import com.qualara.ac.pi.settings.PISupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *	The main implementation of PI engine component.
 */
public class PIComponent implements AnalyticComponent, ContainerProducer, Progressable {
	private static final Logger log = LogManager.getLogger(PIComponent.class);

	// Component context
	private ComponentContext context = null;

	// Parameter set
	private Parameters parameters = null;

	// Input record channel
	private RecordChannel recordChannel = null;

	// Warapper of metadata in the bound channel
	// It provides a various of methods in terms of channel metadata property, including variable system file, variable property, variable measurement level types, etc.
	private VarList varList = null;

	// Engine state (e.g. Loaded/Finished/Failed)
	private ACConstants.State state = ACConstants.State.Loaded;

	// Process progress indicator
	private float progress = 0.0f;

	// The input container
	ReadableContainer inputContainer = null;

	// The collection of output containers.
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	private ContainerChannel outputContainerChannel;

	/**
	 * Not applicable for PI
	 */
	@Override
	public void cancel() {

	}

	/**
	 * Not applicable for PI
	 */
	@Override
	public float getProgress() {
		return 0;
	}

	/**
	 * Get the output container channel
	 * 
	 * @return output container channel
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		// The channel is built only once the state is Finished; before that the previous
		// outputContainerChannel is returned, which is null on the first call.
		if (this.state == ACConstants.State.Finished) {
			// The iterator is taken once here, so every getContainerIterator() call on this
			// channel shares it and the containers can be walked only once.
			final Iterator<ReadableContainer> itc = outputContainers.iterator();
			progress = 1.0f;
			outputContainerChannel = new ContainerChannel() {
				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
						@Override
						public float getProgress() {
							return progress;
						}

						@Override
						public ReadableContainer next() {
							return itc.next();
						}

						@Override
						public boolean hasNext() {
							return itc.hasNext();
						}
					};
				}

				@Override
				public String getName() {
					return "PI_OutputContainerChannel";
				}
			};
		}
		return outputContainerChannel;
	}

	/**
	 * The descriptor of this component
	 * 
	 * @return PI component descriptor
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("predictorimportance", "predictorimportance_", "predictorimportance engine", PISupportedParameters.getSupportedParameters());
	}

	/**
	 * Initialize PI component
	 * 
	 * @param context
	 *            The component context
	 * @param parameters
	 *            The parameter set
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	/**
	 * Not applicable for PI
	 */
	@Override
	public void release() {

	}

	/**
	 * Set the input container channel
	 * 
	 * @param inputContainers
	 *            The input container channel
	 * @throws ACException
	 *             Exception thrown during container input process
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		log.debug("[pi component] setInputContainers() Enter");

		// Obtain all container channels
		Traversable<ContainerChannel> iter = inputContainers.build();

		// Only the first container channel is used; any further channels are ignored.
		if (iter.hasNext()) {
			// Retrieve the container channel bound to the component
			ContainerChannel channel = iter.next();
			// Obtain the container iterator from the channel
			ContainerIterator containerIter = channel.getContainerIterator();

			// Load PMML template
			while (containerIter.hasNext()) {
				// Only the last container from the iterator is kept as the input; earlier ones are
				// overwritten.
				inputContainer = containerIter.next();
			}

			// The analysis runs here, so setInputData must already have set recordChannel and
			// varList, or the executor receives nulls.
			try {
				// Run the analysis
				run();

			} catch (ACException e) {
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;

			} catch (Exception e) {
				// Any exception that is not an ACException is wrapped as an unknown error, so
				// callers only ever see ACException.
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}

			log.debug("[pi component] setInputContainers() Exit");

		} else {
			// With no container channel there is no PMML to work from, so the component is marked
			// Failed before throwing.
			state = ACConstants.State.Failed;
			throw new ACException(Messages.NoAvailablePMML);
		}

	}

	/**
	 * Set the input record channel
	 * 
	 * @param inputData
	 *            The input record channel
	 * @throws ACException
	 *             Exception thrown during data input process
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[pi component] setInputData() Enter");

		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		if (it.hasNext()) {
			recordChannel = it.next();

			// Wrap metadata from the record channel
			varList = VarListHelper.createVarList(recordChannel.getDataModel(), parameters);
			// State becomes Finished as soon as the data is bound, even though run() has not been
			// called yet; getContainerChannel relies on this state.
			state = ACConstants.State.Finished;
			log.debug("[pi component] setInputData() Exit");

		} else {
			state = ACConstants.State.Failed;
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
	}

	/**
	 * Run the Predictor Importance analysis
	 * 
	 */
	private void run() {
		// Parse and validate parameter set
		PISettings theSettings = new PISettings();
		theSettings.parseParameters(parameters);

		// Initialize a local executor
		PILocalExecutor localExecutor = new PILocalExecutor(context, recordChannel, varList, inputContainer, outputContainers, theSettings);

		// Run the local executor
		localExecutor.run();

		// Reached only when the executor returns without throwing; a failure leaves the state
		// unchanged.
		state = ACConstants.State.Finished;
	}

}
