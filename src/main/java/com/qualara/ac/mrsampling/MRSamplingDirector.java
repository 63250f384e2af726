/*
 * Coordinates the sampling job for the framework. It reports its identity and supported parameters
 * through a descriptor, and builds settings from the job parameters in init. When asked for an
 * execution plan, it hands those settings and the stored data model to a SamplingPlan. After the
 * run, postAnalyze drops the reducer's metadata channel so callers see only the sampled records.
 * init and setDataModel fill the fields that getExecutionPlan reads, so both must run before it or
 * the plan receives null.
 */
package com.qualara.ac.mrsampling;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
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

/**
 * The Map/Reduce sampling Director
 */
public class MRSamplingDirector implements ExecutionDirector, DataModelConsumer, DataModelProducer {

    private static final Logger log = Logger.getLogger(MRSamplingDirector.class);
    /**
     * Built in init and null until then.
     */
    private MRSamplingSettings settings;

	/**
	 * Input model given by the framework through setDataModel and passed on unchanged to the plan.
	 */
	private DataModel dataModel;

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.ExecutionDirector#getDescriptor()
     */
    @Override
    public DirectorDescriptor getDescriptor() {
        return new DirectorDescriptor() {

            @Override
            public String getCopyright() {
                return Constants.COPYRIGHT;
            }

            @Override
            public String getDescription() {
                return Constants.DIRECTOR_DESCRIPTION;
            }

            @Override
            public Parameters getSupportedParameters() {
                return MRSamplingSettings.getSupportedParameters();
            }

            @Override
            public String getVendor() {
                return Constants.VENDOR;
            }

            @Override
            public String getVersion() {
                return Constants.VERSION;
            }

            @Override
            public String getDirectorId() {
                return Constants.DIRECTOR_ID;

            }

            @Override
            public String getModuleId() {
                return Constants.MODULE_ID;
            }

        };

    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.directorapi.ExecutionDirector#init(com.qualara.analyticframework.api.parameters.Parameters, com.qualara.analyticframework.directorapi.DirectorContext)
     */
    @Override
    public void init(Parameters params, DirectorContext context) {
        // Parameters are parsed once, here. The descriptor instead lists parameters from the
        // static MRSamplingSettings.getSupportedParameters, so that list is available before init.
        settings = new MRSamplingSettings(params);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug(settings.getDisplayable());
        }
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // A new plan is built on each call from the current settings and data model.
        return new SamplingPlan(settings, dataModel);
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
        /* Filter out ReducerMetaDataChannel. This is just used to communicate
         * the number of output records to the caller
         */

        DirectorExecutionResults.Result outputRecords = null;
        // Only the last result whose channel is not the metadata channel survives. With results
        // from ReducerRecordChannel and ReducerMetaDataChannel, the record channel is kept; if two
        // non-metadata results arrive, the later replaces the earlier.
        for (DirectorExecutionResults.Result result : results) {
            RecordChannel rc = result.asRecordChannel();
            if (!rc.getName().equals(Constants.REDUCER_METADATA_CHANNEL)) {
                outputRecords = result;
            } 
        }

        // When every result was metadata, or there were none, an empty result set is returned
        // rather than null.
        if (outputRecords == null) {
            return new DirectorExecutionResults(new DirectorExecutionResults.Result[]{});
        }
        return new DirectorExecutionResults(new DirectorExecutionResults.Result[]{outputRecords});
    }

    @Override
    public void setDataModel(DataModel inputModel) {
        this.dataModel = inputModel;
    }

    @Override
    public DataModel getDataModel() {
        return dataModel;
    }


}
