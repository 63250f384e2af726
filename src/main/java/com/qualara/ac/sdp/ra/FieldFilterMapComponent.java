/*
 * Map side of the field filter step. It describes itself to the framework as ff_mapper, using the
 * SDP supported parameters. It hands the input records, shared data, input containers and
 * parameters it inherits from BaseComponent to OutRecordChannelFactory.createMapOutput, which
 * builds its output record channels.
 */
package com.qualara.ac.sdp.ra;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.sdp.base.BaseComponent;
import com.qualara.ac.sdp.fieldfilter.OutRecordChannelFactory;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class FieldFilterMapComponent extends BaseComponent
{
    public ComponentDescriptor getDescriptor() {
        ComponentDescriptor componentDesc = new ACComponentDescriptor("sdp", "ff_mapper", "mapper component of field filter component of SDP engine",SDPSupportedParameters.getSupportedParameters());
        
        return componentDesc;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        return  OutRecordChannelFactory.createMapOutput(inputRecordChannel, sharedDataChannel, inputContainerChannel, parameters);
    }

}
