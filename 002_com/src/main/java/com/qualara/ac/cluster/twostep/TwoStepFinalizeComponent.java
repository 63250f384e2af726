/*
 * Runs the final step of a TwoStep clustering map-reduce job. It merges reducer results with a
 * Finalizer chosen by the job name. For distribution clustering it also builds a cluster model and
 * exports it as PMML and StatXML containers. The framework calls init, which reads jobName and
 * sets the state to Initialized, and then setInputData, which does all the work in one pass.
 * getContainerChannel then iterates the exported containers held in outputContainers, while state
 * and progress track the run.
 */
package com.qualara.ac.cluster.twostep;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.base.MapReduceJob;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.ac.cluster.twostep.model.ModelBuilder;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.SupportedParameters;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * TwoStep Finalizer component
 */
public class TwoStepFinalizeComponent implements AnalyticComponent, Progressable, ContainerProducer {
	private static final Logger log = Logger.getLogger(TwoStepReduceComponent.class);

	/**
	 * The state is Loaded until init and Initialized after it. It is Running during setInputData
	 * and then Finished or Failed. cancel sets it to Canceled at any point.
	 */
	private State state = State.Loaded;
	private float progress = 0;

	private ComponentContext context;
	private MutableParameters parameters;
	private TwoStepSettings settings;
	private DataModel dataModel;
	private VarList varList;

	// the map reduce job executed in reducer component
	private MapReduceJob mrJob = MapReduceJob.UNKNOWN;
	/**
	 * Holds the finalizer's output; the model builder consumes it only for distribution
	 * clustering.
	 */
	private ACSerializable finResults;

	// Model building
	private ModelBuilder modelBuilder;

	/**
	 * Filled only by export, so it stays empty for every job other than distribution clustering.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	/**
	 * Gets the component descriptor. This descriptor tells the FW the
	 * information about this component
	 */
	@Override
	public ComponentDescriptor getDescriptor() {

		return new ACComponentDescriptor("cluster", "twostep_finalizer", "finalizer component of twostep engine",
				SupportedParameters.getSupportedParameters());
	}

	/**
	 * @see AnalyticComponent#init(ComponentContext, Parameters)
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		// The parameters are wrapped in MutableParameters so that removeInternalParameters can
		// drop jobName before the model is exported.
		this.parameters = new MutableParameters(parameters);

		ParamParser parser = ParamParser.getParser(parameters);
		String jobName = parser.getString("jobName");
		// jobName decides both which finalizer the factory creates and whether a model is built.
		mrJob = MapReduceJob.fromString(jobName);
		log.debug("jobName: " + jobName);
		state = State.Initialized;
	}

	/**
	 * @see AnalyticComponent#release()
	 */
	@Override
	public void release() {
	}

	/**
	 * @see AnalyticComponent#setInputContainers(TraversableBuilder)
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	/**
	 * @see AnalyticComponent#setInputData(TraversableBuilder)
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// This guard lets the work run at most once: a second call, a call before init, or a call
		// after cancel does nothing.
		if (state == State.Initialized) {
			state = State.Running;
			try {
				RecordIterator reducerResultsIter = null;
				// Seek the input data channels for both reducer results and
				// data
				// model
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				while (iter.hasNext()) {
					RecordChannel recordChannel = (RecordChannel) iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					// The channel named finSharedDataChannel carries the data model in its first
					// record. Any other channel is taken as reducer results, and if there are
					// several, the last one is used.
					if ("finSharedDataChannel".equals(name)) {
						dataModel = ACSerializationUtils.readDataModel(recordIter.next());
						if (dataModel != null) {
							// varList stays null when no data model is read, and is then passed as
							// null to the finalizer and the setting parser.
							varList = VarListHelper.createVarList(dataModel, parameters);
						}
					} else {
						reducerResultsIter = recordIter;
					}
				}
				// Progress goes to 0.1 once the channel scan is done and jumps straight to 1.0 at
				// the end, with no steps in between.
				progress = 0.1f;

				// Step 1: Consume the reducer results using the Finalizer
				TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
				// The factory is keyed on the job's string form.
				Finalizer finalizer = factory.createFinalizer(mrJob.toString());

				finalizer.initFinalizer(parameters, varList, null);
				finalizer.mergeReducerResults(reducerResultsIter);
				finResults = finalizer.getFinalizerResult();

				// Only distribution clustering builds and exports a model; other jobs keep
				// finResults and produce no containers.
				if (mrJob == MapReduceJob.DISTRIBUTION_CLUSTERING) {
					// Step 2: Build the model from job results
					SettingParser parser = new SettingParser(varList, parameters);
					settings = parser.parse();

					// build a cluster model from the the shared data and
					// result
					// agent and finalizer
					modelBuilder = new ModelBuilder(settings, varList);
					// The order matters here: results are consumed before computeModelEvaluation
					// runs, and jobName is removed after the settings are parsed, just before
					// export.
					modelBuilder.consumeMRResults(mrJob, finResults);
					modelBuilder.computeModelEvaluation();

					removeInternalParameters();
					// Step3: Export model to multiple formats
					export();
				}
			} catch (ACException e) {
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			progress = 1.0f;
			state = State.Finished;
		}
	}

	@Override
	public void cancel() {
		state = State.Canceled;
	}

	/**
	 * @see Progressable#getProgress()
	 */
	@Override
	public float getProgress() {
		return progress;
	}

	/**
	 * @see ContainerProducer#getContainerChannel()
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		return new ContainerChannel() {

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {

					// Each getContainerIterator call builds a fresh iterator over
					// outputContainers, so the containers can be read again.
					private Iterator<ReadableContainer> iter = outputContainers.iterator();
					private int contIterCount = 0;

					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						contIterCount++;
						return iter.next();
					}

					public float getProgress() {
						// Progress follows how many containers have been taken, not the list size:
						// 0 before the first, 0.1 after one, and 1.0 after two or more. With the
						// two exported containers it reaches 1.0 once both are read.
						switch (contIterCount) {
						case 0:
							return 0.0f;
						case 1:
							return 0.1f;
						default:
							return 1.0f;
						}
					}
				};
			}

			@Override
			public String getName() {
				return "TwoStepOutputContainerChannel";
			}
		};
	}

	/**
	 * Writes the PMML export and then the StatXML export as containers, in that order, through the
	 * context's container service. It also sets progress and state to finished, which setInputData
	 * repeats afterwards.
	 */
	private void export() {
		// Export the model as PMML and StatXML and add to container
		// channel
		outputContainers.add(
				XMLHelper.writePMML2Container(context.getContainerService(), modelBuilder.getPMMLExpoter(context.getApplicationInfo())));
		outputContainers.add(
				XMLHelper.writeStatXML2Container(context.getContainerService(), modelBuilder.getStatXMLExporter(parameters, dataModel)));

		progress = 1.0f;
		state = State.Finished;
	}

	private void removeInternalParameters() {
		// Remove the internally used parameter
		parameters.removeParameter("jobName");
	}
}
