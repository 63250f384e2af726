/*
 * Base for the TSE execution plans. It keeps the parameters and settings given at construction and
 * the Properties passed through setProperties. Both the mapper and the reducer count hints are
 * null unless a subclass overrides them.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

/**
 * Abstract class for execution plans
 */
public abstract class TSEPlan implements JobAware,
                                            JobDimension,
                                            DataParallelPlan {

    protected MutableParameters params;

    /**
     * Null until setProperties is called; TwoStepClusterMRPlan checks for that before reading it.
     */
    protected Properties props;

    protected TSESettings settings;

    public TSEPlan(MutableParameters params, TSESettings settings) {
        this.params = params;
        this.settings = settings;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

    /**
     * Only stores the reference; subclasses read it when they compute their hints.
     */
    @Override
    public void setProperties(Properties props) {
        this.props = props;
    }
}
