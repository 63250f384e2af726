/*
 * Describes the predictor importance component to the framework with fixed identification strings
 * and the PI supported parameter set.
 */
package com.qualara.ac.pi;

import com.qualara.ac.pi.settings.PISupportedParameters;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class PIComponentDescriptor implements ComponentDescriptor {

    @Override
    public String getComponentId() {
        // Matches the component id and module id in the descriptor that PIComponent builds, so
        // both describe the same component.
        return "predictorimportance_";
    }

    @Override
    public String getModuleId() {
        return "predictorimportance";
    }

    @Override
    public String getDescription() {
        return "predictorimportance engine";
    }

    @Override
    public String getVendor() {
        return "Example Corp";
    }

    @Override
    public String getCopyright() {
        return "(c) Copyright Example Corp. 2013";
    }

    @Override
    public String getVersion() {
        return "9.0.0.0";
    }

    @Override
    public Parameters getSupportedParameters() {
        return PISupportedParameters.getSupportedParameters();
    }
}
