/*
 * Mapper-side component of the SDP field filter, registered as "ff_mapper" under "sdp" with the
 * SDP parameter set. Its output channels come from the factory's map output, built from the input
 * records, shared data, input containers and parameters held by BaseComponent.
 */
package com.qualara.ac.sdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.sdp.base.BaseComponent;
import com.qualara.ac.sdp.fieldfilter.OutRecordChannelFactory;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class FieldFilterMapComponent extends BaseComponent {

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("sdp", "ff_mapper",
                "mapper component of field filter component of SDP engine", SDPSupportedParameters.getSupportedParameters());
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // The reduce component passes the same four inputs to the reduce-side factory method.
        return OutRecordChannelFactory.createMapOutput(inputRecordChannel,
                sharedDataChannel, inputContainerChannel,
                parameters);
    }

}
