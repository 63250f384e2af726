/*
 * Reducer side of the EBTSPE job, with the same init, setInputData, getRecordChannels lifecycle
 * and state gating as the mapper. On the first getRecordChannels call while Running, run scans the
 * input channels. The one named "redSharedDataChannel" supplies JobShareData and, through it, the
 * VarList; any other channel is taken as the record data. Setting is parsed once after the scan.
 * ReduceOutputBuilder's result is stored in redResult, and later calls in the Finished state
 * return that stored result.
 */
package com.qualara.ac.ebtspe;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.mr.ReduceOutputBuilder;
import com.qualara.ac.ebtspe.setting.ParameterParser;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.ac.ebtspe.setting.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.control.Progressable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Component class for EBTSPE reducer.
 */
public class EBTSPEReduceComponent implements AnalyticComponent, Progressable, RecordProducer,
		MultiDataPass 
{
	/**
	 * Log
	 */
	private static final Logger log = LogManager.getLogger(EBTSPEReduceComponent.class);

	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0;
	/**
	 * Parameters
	 */
	private Parameters parameters;
	/**
	 * VarList
	 */
	private VarList varList = null;
	/**
	 * Setting
	 */
	private Setting setting = new Setting();
	private TraversableBuilder<RecordChannel> inputData = null;
	/**
	 * Holds the output produced in run, so repeated getRecordChannels calls return the same object
	 * without recomputing it.
	 */
	private Traversable<? extends RecordChannel> redResult = null;
	private boolean isNoDataMode = false;
	/**
	 * input data as RecordChannel
	 */
	private RecordChannel recordChannel = null;
	/**
	 * Stays null if no channel is named "redSharedDataChannel"; varList then stays null as well.
	 */
	private JobShareData jobShareData = null;

	/**
	 * default constructor
	 */
	public EBTSPEReduceComponent() {
		// does nothing
	}

	public void cancel() {
		// A canceled reducer returns null from getRecordChannels, because only Running and
		// Finished produce output.
		this.state = ACConstants.State.Canceled;
	}

	/**
	 * Output process if this component is reducer.
	 * @return the reducer result, final output result
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels()
	{
		// Takes priority over state, so no-data mode never runs the reduce step.
		if (this.isNoDataMode)
		{
			return ComponentUtils.getEmptyChannelIter();
		}
		log.trace("+");
		log.debug("reduce_getRecordChannels()");

		// The reduce step runs only once; the state change to Finished below prevents a rerun.
		if (state == ACConstants.State.Running) {
			log.trace("+");
			log.debug("get_reducer_output");
			run(inputData.build());
			progress = 1.0f;
			state = ACConstants.State.Finished;
			log.trace("-");
		}
		if (state == ACConstants.State.Finished) {
			log.trace("-");
			// Returns the cached result from run, not a freshly built one.
			return this.redResult;
		}
		log.trace("- empty");
		// Reached when init or setInputData was skipped, or after cancel.
		return null;
	}

	public float getProgress() {
		return progress;
	}

	/**
	 * Get the description of this component.
	 * @return description of this component
	 */
	public ComponentDescriptor getDescriptor()
	{
		return new ACComponentDescriptor("ebtspe", "ebtspe_reducer",
				"EBTSPE reducer component", SupportedParameter.getSupportedParameters());
	}

	/**
	 * init method for reducer, get parameters and data information.
	 * @param context The capabilities reported to the analytic framework runtime.
	 * @param parameters the parameters
	 */
	public void init(final ComponentContext context, final Parameters parameters)
	{
		log.trace("+");
		state = ACConstants.State.Initialized;
		this.parameters = parameters;
		this.isNoDataMode = context.isNoDataMode();
	}

	/**
	 * setInputs
	 * @param inputContainers 
	 */
	public void setInputContainers(final TraversableBuilder<ContainerChannel> inputContainers)
	{ 
		// Input containers are not used by the reducer.
		log.trace("+");

	}

	/**
	 * setInputData
	 * @param inputData a set of RecordChannel which contains data input
	 */
	public void setInputData(final TraversableBuilder<RecordChannel> inputData)
	{
		log.trace("+");
		// Accepts input only once, right after init. Calls in any other state are ignored.
		if (state == ACConstants.State.Initialized)
		{ 
			state = ACConstants.State.Running;
			this.inputData = inputData;
		}
	}

	/**
	 * release.
	 */
	public void release() {

	}

	private void run(Traversable<RecordChannel> iter)
	{
		log.debug("+");
		while (iter.hasNext())
		{
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.trace("channelName: " + name);

			if (name.equals("redSharedDataChannel"))
			{
				// Only the first record of the shared channel is deserialized.
				jobShareData = ACSerializationUtils.readObject(
						JobShareData.class, ch.getRecordIterator().next());
				// Unlike the mapper, the VarList comes from the shared data rather than from the
				// record channel's data model.
				varList = jobShareData.getVarList(); 
			}
			else
			{
				// With several non-shared channels, the last one seen is the one passed to the
				// output builder.
				recordChannel = ch;
			}
		}
		// Parsing after the loop means the VarList from the shared channel is available however
		// the channels are ordered.
		ParameterParser paraparser = new ParameterParser(setting, parameters, varList);
		paraparser.parse();
		// Interim value; getRecordChannels raises it to 1.0 once run returns.
		progress  = 0.05f;
		// The stored output depends on the parsed setting, the last data channel and the shared
		// data from this scan.
		redResult = ReduceOutputBuilder.buildOutput(setting, recordChannel, jobShareData);
		log.debug("-");
	}
}
