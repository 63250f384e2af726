/*
 * Gives the framework fixed identity and metadata strings for the director side of the
 * complexSampling module. The module id matches the one ComplexSamplingPlan uses for its stream
 * components. Supported parameters come from ComplexSamplingSettings, the same call
 * MapperComponentDescriptor makes, so director and mapper declare one parameter set.
 */
package com.qualara.ac.complexSampling.director;

import com.qualara.ac.complexSampling.common.ComplexSamplingDescriptor;
import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;

public class DirectorComponentDescriptor extends ComplexSamplingDescriptor implements DirectorDescriptor {
    /**
     * The director id the framework looks up; the mapper uses "mapper" and the plan uses "reducer"
     * for the other components.
     */
    public static final String DIRECTOR_ID = "director";
    public static final String DIRECTOR_DESCRIPTION = "Complex Sampling Director Component";

    @Override
    public String getCopyright() {
        return "(c) Copyright IBM Corp. 2013";
    }

    @Override
    public String getDescription() {
        return DIRECTOR_DESCRIPTION;
    }

    @Override
    public Parameters getSupportedParameters() {
        // Delegates to the settings class, so a parameter added there shows up here with no change
        // to this descriptor.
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
    public String getDirectorId() {
        return DIRECTOR_ID;
    }

    @Override
    public String getModuleId() {
        // Must equal the moduleId in ComplexSamplingPlan's stream components.
        return "complexSampling";
    }

}
