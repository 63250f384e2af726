/*
 * Reducer-side counterpart of the field-filter mapper, registered as "ff_reducer" under "sdp" with
 * the SDP parameter set. It passes the input records, shared data, input containers and parameters
 * from BaseComponent to the factory's reduce output, which builds its record channels.
 */
package com.qualara.ac.sdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.sdp.base.BaseComponent;
import com.qualara.ac.sdp.fieldfilter.OutRecordChannelFactory;
import com.qualara.ac.sdp.settings.SDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class FieldFilterReduceComponent extends BaseComponent {

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("sdp", "ff_reducer",
                "reducer component of field filter component of SDP engine", SDPSupportedParameters.getSupportedParameters());
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // The factory method is the only part that differs from the mapper component.
        return OutRecordChannelFactory.createReduceOutput(inputRecordChannel,
                sharedDataChannel, inputContainerChannel,
                parameters);
    }

}
