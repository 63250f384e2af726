/*
 * Prescore component of the RTSDP engine that exposes only an output data model. setInputData
 * picks the input record channel by name. getRecordChannels builds a variable list from that
 * channel's data model and the parameters, parses settings with an input container, and derives
 * the output model from those settings. It relies on init, setInputContainers and setInputData
 * having run first, since it reads parameters, inputContainerChannel and inputRecordChannel.
 */
package com.qualara.ac.rtsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.rtsdp.base.BaseComponent;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RTSDPPreScoreComponent extends BaseComponent {

	private static final Logger log = LogManager.getLogger(RTSDPPreScoreComponent.class);

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("rtsdp", "rtsdp_prescore", "prescore component of RTSDP engine", RTSDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			while (iter.hasNext()) {
				RecordChannel channel = iter.next();
				// Unlike the base class, only the two prescore channels are accepted and
				// sharedDataChannel is left unset; if both are present, the later one in iteration
				// order wins.
				if (channel.getName().equals("preScoreInputRecordChannel") || channel.getName().equals("preScoreOutputRecordChannel")) {
					inputRecordChannel = channel;
				}
			}

			// This ACException is caught by the handler below, logged and rethrown, while any
			// other exception is wrapped with the unknown-error message.
			if (inputRecordChannel == null) {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		}
		catch (ACException e) {
			log.error("error occured: " + e);
			throw e;
		}
		catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
	    VarList varList = VarListHelper.createVarList(inputRecordChannel.getDataModel(), parameters);

        RTSDPSettings inputSettings = new RTSDPSettings();
        // Settings are parsed from the parameters using the variable list and a container built
        // from inputContainerChannel.
        inputSettings.parseAndValidateParams(parameters, varList, RTSDPUtils.createContainer(inputContainerChannel));

        final DataModel dataModel = RTSDPUtils.createOutputDataModel(inputSettings, varList);

        // Channel exposing the output data model only; it yields no records
        RecordChannel recordChannel = new RecordChannel() {
            @Override
            public String getName() {
                return "rtsdpPreScoreRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    @Override
                    public boolean hasNext() {
                        // Reports no records and zero progress, and next returns null.
                        return false;
                    }

                    @Override
                    public Record next() {
                        return null;
                    }

                    @Override
                    public float getProgress() {
                        return 0;
                    }
                };
            }

            @Override
            public DataModel getDataModel() {
                return dataModel;
            }
        };
	    // The result holds this single channel.
	    return AFUtils.toTraversable(new RecordChannel[] { recordChannel });
	}

}
