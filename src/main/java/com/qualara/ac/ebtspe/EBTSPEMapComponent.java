/*
 * Mapper side of the EBTSPE job. The framework calls init, then setInputData, then
 * getRecordChannels, and state moves Loaded, Initialized, Running, Finished. The first
 * getRecordChannels call while Running runs parseInput. parseInput deserializes JobShareData from
 * the channel named "mapSharedDataChannel" and treats any other channel as data. From that
 * channel's data model it builds the VarList and fills Setting. MapOutputBuilder then turns the
 * setting, data channel, shared data and VarList into the map output. In no-data mode an empty
 * channel iterator is returned whatever the state.
 */
package com.qualara.ac.ebtspe;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.mr.MapOutputBuilder;
import com.qualara.ac.ebtspe.setting.ParameterParser;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.ac.ebtspe.setting.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Component class for EBTSPE mapper.
 */
public class EBTSPEMapComponent implements AnalyticComponent, Progressable, RecordProducer,
		MultiDataPass
{
	/**
	 * Log
	 */
	private static final Logger log = LogManager.getLogger(EBTSPEMapComponent.class);

	/**
	 * Gates every step: input is accepted only when Initialized, and work runs only when Running.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0;
	/**
	 * Parameters
	 */
	private Parameters parameters;
	/**
	 * Data model of the input data channel
	 */
	private DataModel dataModel = null;
	/**
	 * VarList
	 */
	private VarList varList = null;
	/**
	 * Setting
	 */
	private Setting setting = new Setting();
	/**
	 * Kept from setInputData and only built inside parseInput, so no channel is read before
	 * getRecordChannels.
	 */
	private TraversableBuilder<RecordChannel> inputData = null;
	/**
	 * input data as RecordChannel
	 */
	private RecordChannel inputDataRecord = null;
	/**
	 * Stays null if no input channel is named "mapSharedDataChannel".
	 */
	private JobShareData jobShareData = null;
	private boolean isNoDataMode = false;

	/**
	 * default constructor
	 */
	public EBTSPEMapComponent() {
		// does nothing
	}

	/**
	 * After cancel, getRecordChannels matches neither the Running nor the Finished branch, so it
	 * returns null.
	 */
	public void cancel() {
		this.state = ACConstants.State.Canceled;
	}

	/**
	 * Output process if this component is mapper.
	 * @return map result input for reduce
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels()
	{
		// Checked before state, so no-data mode never parses input or changes state.
		if (this.isNoDataMode)
		{
			return ComponentUtils.getEmptyChannelIter();
		}
		log.trace("+");
		log.debug("map_getRecordChannels()");

		// Parsing happens once. Later calls find Finished and go straight to building output.
		if (state == ACConstants.State.Running) {
			parseInput();
			progress = 1.0f;
			state = ACConstants.State.Finished;
		}
		if (state == ACConstants.State.Finished) {
			log.trace("-");
			// buildOutput is called again on every call in the Finished state; its result is not
			// stored.
			return AFUtils.toTraversable(MapOutputBuilder.buildOutput(setting,
					inputDataRecord, jobShareData, varList));
		}
		log.trace("- empty");
		// Reached in Loaded, Initialized or Canceled, for example when setInputData was never
		// called.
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
		return new ACComponentDescriptor("ebtspe", "ebtspe_mapper",
				"EBTSPE mapper component", SupportedParameter.getSupportedParameters());
	}

	/**
	 * init the parameters reading task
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
		// Input containers are not used by the mapper.
		log.trace("+");

	}
 
	/**
	 * setInputData
	 * @param inputData a set of Record channel which contains data input
	 */
	public void setInputData(final TraversableBuilder<RecordChannel> inputData)
	{
		log.trace("+");
		// Input is taken only right after init. A call before init, or a second call, is ignored,
		// and the first builder is kept.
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

	private void parseInput()
	{
		log.trace("+");
		Traversable<RecordChannel> iter = inputData.build();
		while (iter.hasNext())
		{
			RecordChannel ch = iter.next();
			String name = ch.getName();
			log.trace("currentChannelName: " + name);

			// Exact, case-sensitive match on the channel name.
			if (name.equals("mapSharedDataChannel"))
			{
				// Only the first record of the shared channel is read and deserialized.
				jobShareData = ACSerializationUtils.readObject(
						JobShareData.class, ch.getRecordIterator().next());
			}
			else
			{
				// Every non-shared channel overwrites these fields and re-parses the same Setting.
				// With several data channels, the last one wins.
				inputDataRecord = ch;
				dataModel = ch.getDataModel();

				// The VarList comes from the data channel's own data model combined with the
				// parameters.
				varList = VarListHelper.createVarList(dataModel, parameters);
				ParameterParser paraparser = new ParameterParser(setting, parameters, varList);
				paraparser.parse();
			}
		}

		// Interim value; getRecordChannels sets progress to 1.0 right after this returns.
		progress  = 0.05f;
		log.trace("-");
	}
}
