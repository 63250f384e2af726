/*
 * Runs the univariate-statistics map step of TSE over one input record channel and publishes two
 * outputs: an optional container and a custom record channel carrying the map result.
 * setInputContainers must run before setInputData, because the JSON object read from the first
 * input container is passed into parameter validation. setInputData then does all the work and
 * stores its results in fields that getContainerChannel and getRecordChannels only read.
 */
package com.qualara.ac.tse;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.exploration.TSEUnivariateStatistics;
import com.qualara.ac.tse.mr.CCFAndUnivariateResult;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;

public class TSEContainerMapComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

    private RecordChannel inputRecordChannel;
    private ComponentContext context;
    private MutableParameters parameters;
    private RecordChannel sharedDataChannel;
    /**
     * Built from the first input container only; if no container arrives it stays null and is
     * handed to TSESettings as null.
     */
    private JSONObject tsdpObject;
    private ReadableContainer outputContainer;
    /**
     * Shared by every iterator that getContainerChannel returns, so once it is set, no later
     * iterator yields a container.
     */
    private boolean isContainerRead = false;
    private DataModel dm;
    private CCFAndUnivariateResult recordResult = null;

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tse",
				   "tse_container_mapper",
				   "mapper component of TSE engine",
				   TSESupportedParameters.getSupportedParameters());
	}

	/**
	 * Wraps the given parameters in MutableParameters, and the settings and variable-list code
	 * below work on that wrapper.
	 */
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
        this.parameters = new MutableParameters(parameters);
	}

	public void release() {
		
	}

	public void setInputContainers( TraversableBuilder<ContainerChannel> inContainer) {
		final Traversable<ContainerChannel> inputContainers = inContainer.build();
		ContainerChannel tsdpContainer = null;
		// Any container channels after the first are ignored.
		if (inputContainers.hasNext())
			tsdpContainer = inputContainers.next();
		if(null != tsdpContainer)
			tsdpObject = TSEUtility.createTSDPOutput(tsdpContainer);
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
	        // Separate Custom Record Channels.
	        final Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
            while (iter.hasNext()) {
                RecordChannel channel = iter.next();
                // The channel named "sharedDataChannel" is kept apart; every other channel
                // overwrites inputRecordChannel, so when there are several, the last one wins.
                if (channel.getName().equals("sharedDataChannel"))
                    sharedDataChannel = channel;
                else
                    inputRecordChannel = channel;
            }
            // Fails when there is no channel or only the shared channel, before getDataModel is
            // called on a missing input.
            if (inputRecordChannel == null)
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);

            dm = this.inputRecordChannel.getDataModel();
            
            TSESettings setting = new TSESettings();
            final VarList varList = VarListHelper.createVarList(dm, parameters);
            
            setting.parseAndValidateParams(parameters, varList, tsdpObject);
            TSEUnivariateStatistics tseUnivarStats = new TSEUnivariateStatistics(setting, varList, context);
	        tseUnivarStats.proceedMapRecordChannel(this.inputRecordChannel);
	        outputContainer = tseUnivarStats.getOutputContainer();
	        // With no output container, the flag is set in advance so the container iterator
	        // reports nothing instead of returning null.
	        if(outputContainer == null)
	        	isContainerRead = true;
	        
	        this.recordResult = tseUnivarStats.getDataResult();
            
		} catch (ACException e) {
            // An ACException passes through unchanged; any other exception is wrapped with the
            // UNKNOWN_ERROR message.
            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
	}

	public void cancel() {
		
	}

	public ContainerChannel getContainerChannel() {
		return new ContainerChannel() {
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					public boolean hasNext() {
						// Returns true only once per component and false after that; next does not
						// advance, so it always returns the same stored container.
						if(!isContainerRead) {
							isContainerRead = true;
							return true;
						}
						return false;
					}
					public ReadableContainer next() {
						return outputContainer;
					}
					public float getProgress() {
						return 1.0f;
					}};
			}
			public String getName() {
				return "TSE_UnivariateContainer";
			}};
	}

	public Traversable<? extends RecordChannel> getRecordChannels() {
        // Wraps recordResult, which is still null if setInputData has not run, in a single custom
        // channel named "mapResultsChannel".
        return AFUtils.toTraversable(new CustomRecordChannel[] {
        		RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", "a", recordResult)});
	}
}
