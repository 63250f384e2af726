/*
 * Describes the demux component to the framework: its ids, version, description and the three
 * parameters it accepts, which DemuxComponent.init() reads by the same names.
 */
package com.qualara.ac.demux;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

public class DemuxDescriptor implements ComponentDescriptor {

    @Override
    public String getDescription() {
        return "Split the input record channel in multiple ouput record channels";
    }

    @Override
    public String getVendor() {
        return "IBM";
    }

    @Override
    public String getCopyright() {
        return null;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public Parameters getSupportedParameters() {
        // The defaults are two output channels, a queue size of 30 and the sameIterator strategy.
        // The strategy may only be freshIterators or sameIterator, the names of
        // DemuxComponent.Strategy's constants.
        return new Parameters(new Parameter[] {
            new ExpectParam("outputChannels", new ExpectIntParam(2)),
            new ExpectParam("queueSize", new ExpectIntParam(30)),
            new ExpectParam("strategy",
                    new ExpectStringParam("sameIterator",
                            new String[] { "freshIterators", "sameIterator"}))
        });
    }

    @Override
    public String getComponentId() {
        // The component id and the module id are both demux.
        return "demux";
    }

    @Override
    public String getModuleId() {
        return "demux";
    }

}
