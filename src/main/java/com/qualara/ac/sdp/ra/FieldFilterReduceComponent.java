/*
 * Reduce side of the field filter step. It describes itself as ff_reducer, using the SDP supported
 * parameters. It passes the input records, shared data, input containers and parameters it
 * inherits from BaseComponent to OutRecordChannelFactory.createReduceOutput to build its output
 * record channels.
 */
package com.qualara.ac.sdp.ra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.sdp.base.BaseComponent;
import com.qualara.ac.sdp.fieldfilter.OutRecordChannelFactory;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class FieldFilterReduceComponent extends BaseComponent
{
    public ComponentDescriptor getDescriptor() {
        ComponentDescriptor componentDesc = new ACComponentDescriptor("sdp", "ff_reducer", "reducer component of field filter component of SDP engine",SDPSupportedParameters.getSupportedParameters());

        return componentDesc;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        return  OutRecordChannelFactory.createReduceOutput(inputRecordChannel, sharedDataChannel, inputContainerChannel, parameters);
    }
}
