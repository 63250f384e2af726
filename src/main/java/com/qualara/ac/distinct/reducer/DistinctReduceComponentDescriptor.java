package com.qualara.ac.distinct.reducer;

import com.qualara.ac.distinct.director.DistinctDirectorDescriptor;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * Identifies the reducer within the distinct module, using the same parameters as the director.
 */
public class DistinctReduceComponentDescriptor implements ComponentDescriptor {

    @Override
    public String getDescription() {
        return "Distinct Reducer Component";
    }

    @Override
    public String getVendor() {
        return "Example Vendor";
    }

    @Override
    public String getCopyright() {
        return "(c) Copyright Example Vendor 2012";
    }

    @Override
    public String getVersion() {
        return "1.0.0.0";
    }

    @Override
    public Parameters getSupportedParameters() {
        return new DistinctDirectorDescriptor().getSupportedParameters();
    }

    @Override
    public String getComponentId() {
        return "reducer";
    }

    @Override
    public String getModuleId() {
        return "distinct";
    }
}
