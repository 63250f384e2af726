/*
 * Holds one sampling job's settings and supplies the framework with its descriptor and its
 * execution plan. The framework hands it a data model through setDataModel. init builds
 * ComplexSamplingSettings from the parameters and whatever data model is held at that moment, so
 * setDataModel has to come first for the settings to see a model. init also has to run before
 * getExecutionPlan, which passes those settings on to ComplexSamplingPlan.
 */
package com.qualara.ac.complexSampling.director;

import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ComplexSamplingDirector implements ExecutionDirector, DataModelConsumer, DataModelProducer {

    private static final Logger log = Logger.getLogger(ComplexSamplingDirector.class);

    private ComplexSamplingSettings settings;
    private DataModel dataModel;

    /**
     * Returns a new descriptor on each call; the descriptor holds no state of its own.
     */
    @Override
    public DirectorDescriptor getDescriptor() {
        return new DirectorComponentDescriptor();
    }

    @Override
    public void init(Parameters params, DirectorContext ctx) {
        // Uses the dataModel field as it stands now; if setDataModel has not been called yet, the
        // settings get null here.
        this.settings = new ComplexSamplingSettings(params, dataModel);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug(settings.getDisplayable());
        }
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // The plan keeps this settings object, so getExecutionPlan before init gives a plan whose
        // settings are null.
        return new ComplexSamplingPlan(settings);
    }

    /**
     * No post-processing: the framework's results come back unchanged.
     */
    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
        return results;
    }

    @Override
    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public DataModel getDataModel() {
        return dataModel;
    }

}
