/*
 * Gives the framework fixed identity and metadata strings for the mapper component of the
 * complexSampling module. Its component id "mapper" is the one ComplexSamplingPlan names in its
 * map stream. Supported parameters come from ComplexSamplingSettings, so this list matches the
 * director's.
 */
package com.qualara.ac.complexSampling.mapper;

import com.qualara.ac.complexSampling.common.ComplexSamplingDescriptor;
import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class MapperComponentDescriptor extends ComplexSamplingDescriptor implements ComponentDescriptor {
    /**
     * Must match the componentId in ComplexSamplingPlan.getMapStream.
     */
    public static final String MAPPER_ID = "mapper";
    public static final String MAPPER_DESCRIPTION = "Complex Sampling Mapper Component";

    @Override
    public String getCopyright() {
        return "(c) Copyright IBM Corp. 2013";
    }

    @Override
    public String getDescription() {
        return MAPPER_DESCRIPTION;
    }

    @Override
    public Parameters getSupportedParameters() {
        // The same parameter set the director descriptor declares.
        return ComplexSamplingSettings.getSupportedParameters();
    }

    @Override
    public String getVendor() {
        return "IBM";
    }

    @Override
    public String getVersion() {
        return "1.0.0.0";
    }

    @Override
    public String getComponentId() {
        return MAPPER_ID;
    }

    @Override
    public String getModuleId() {
        // Must equal the moduleId in ComplexSamplingPlan's stream components.
        return "complexSampling";
    }
}
