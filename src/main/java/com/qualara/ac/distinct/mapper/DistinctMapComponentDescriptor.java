package com.qualara.ac.distinct.mapper;

import com.qualara.ac.distinct.director.DistinctDirectorDescriptor;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * Identifies the mapper within the distinct module; parameters are shared with the director so
 * both sides accept the same settings.
 */
public class DistinctMapComponentDescriptor implements ComponentDescriptor {

    @Override
    public String getDescription() {
        return "Distinct Mapper Component";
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
       // A new director descriptor is built on every call.
       return new DistinctDirectorDescriptor().getSupportedParameters();
    }

    @Override
    public String getComponentId() {
        return "mapper";
    }

    @Override
    public String getModuleId() {
        return "distinct";
    }
}
