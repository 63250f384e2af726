/*
 * Prescore component that publishes a single record channel with no records, whose data model is
 * derived from validated RTSDP settings. Downstream steps therefore see the output schema without
 * any data. Unlike the base class, it accepts as input only channels named
 * preScoreInputRecordChannel or preScoreOutputRecordChannel, and it never sets the shared channel.
 * getRecordChannels depends on init, setInputContainers and setInputData having run, because it
 * reads the parameters, the container and the input channel's data model.
 */
package com.qualara.ac.rtsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.rtsdp.base.BaseComponent;
import com.qualara.ac.rtsdp.base.RTSDPConstants;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.ac.rtsdp.settings.RTSDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

/**
 * Prescore component of RTSDP engine
 */
public class RTSDPPreScoreComponent extends BaseComponent {

	private static final Logger log = Logger.getLogger(RTSDPPreScoreComponent.class);
	
	/**
	 * get component descriptor
	 */
	public ComponentDescriptor getDescriptor() 
	{
		return new ACComponentDescriptor(RTSDPConstants.MODULE_ID, RTSDPConstants.PRESCORE_COMPONENT_ID, RTSDPConstants.PRESCORE_COMPONENT_DESCRIPTION, RTSDPSupportedParameters.getSupportedParameters());
	}
	
	/**
	 * set input data
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// only the pre-score input or output record channel is taken as input
		try
		{
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				// If both names are present, the one yielded later becomes the input; channels
				// with any other name are skipped.
				if (channel.getName().equals("preScoreInputRecordChannel") || channel.getName().equals("preScoreOutputRecordChannel")) {
					this.inputRecordChannel = channel;
					continue;
				}
				
			}
			// Fails when neither of the two prescore channel names appeared among the non-custom
			// channels.
			if (this.inputRecordChannel == null) {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		}
		catch(com.qualara.ac.accode.ACException acException)
		{
			log.error("error occured: " + acException);
			throw acException;
		}
		catch (Exception e) 
		{
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
	
	/**
	 * get record channel
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() 
	{
		// The variable list is built from the chosen input channel's data model, so setInputData
		// must have succeeded first.
		VarList varList = VarListHelper.createVarList(this.inputRecordChannel.getDataModel(), parameters);
		RTSDPSettings inputSettings = new RTSDPSettings();
		// Settings are rebuilt and revalidated on every call; invalid parameters surface here, not
		// in init.
		inputSettings.parseAndValidateParams(this.parameters, varList, RTSDPUtils.createContainer(this.inputContainerChannel));
		
		// Captured as final so that the anonymous channel below can return it from getDataModel.
		final DataModel dataModel = RTSDPUtils.createOutputDataModel(inputSettings, varList);
		final RecordChannel innerOut = new RecordChannel() {
			
			@Override
			public String getName() 
			{
				return RTSDPConstants.RTSDP_PRE_SCORE_OUTPUT_RECORDCHANNEL_NAME;
			}
			
			@Override
			public RecordIterator getRecordIterator() 
			{
				// A fresh iterator is returned on each call and is always exhausted: hasNext is
				// false, next returns null and progress is 0.
				return new RecordIterator() {
					
					@Override
					public boolean hasNext() 
					{
						return false;
					}
					
					@Override
					public Record next() 
					{
						return null;
					}
					
					@Override
					public float getProgress() 
					{
						return 0;
					}
				};
			}
			
			@Override
			public DataModel getDataModel() 
			{
				return dataModel;
			}
		};
		return AFUtils.toTraversable(innerOut);
	}
}
