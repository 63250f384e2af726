package com.qualara.ac.pyspark;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;

/**
 * Director descriptor for pyspark actions
 */
public abstract class PySparkDirectorDescriptor implements DirectorDescriptor {
    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription() {
        return "PySpark Director";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getVendor() {
        return "Example Vendor";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCopyright() {
        return "(c) Copyright Example Vendor 2012";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getVersion() {
        return "1.0.0.0";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract Parameters getSupportedParameters();

    /**
     * {@inheritDoc}
     */
    @Override
    public String getModuleId() {
        return "pyspark";
    }

    /**
     * Each concrete director returns its own value here: applymodel, buildmodel, process or read.
     */
    public abstract String getDirectorId();
}
