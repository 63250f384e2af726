/*
 * Describes a map-only, data-parallel job with a single "uni_mapper" component from module "tsc".
 * Its input is wired only through the application input container. The constructor extends the
 * parameters before getMapStream hands them to that component. No reduce stream and no mapper or
 * reducer count hints are given.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UniPlan implements DataParallelPlan, JobDimension, JobAware {
    private static Logger log = LogManager.getLogger(UniPlan.class);
    /**
     * Protected and read from inside the anonymous StreamComponent through UniPlan.this, because
     * that component's own parameters field shadows this one.
     */
    protected MutableParameters parameters;
    private ContainerChannel containerChannel;

    public UniPlan(MutableParameters parameters, ContainerChannel containerChannel, Settings settings) {
        this.parameters = parameters;
        this.containerChannel = containerChannel;
        SettingUtils.addModelType2Param(settings,parameters);
    }

    @Override
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        // Inside the instance initializer the bare names id, componentId, moduleId and parameters
        // assign the StreamComponent's own fields.
        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {{
            id = "0";
            componentId = "uni_mapper";
            moduleId = "tsc";
            // UniPlan.this is needed here; a bare parameters would assign the component's field to
            // itself.
            parameters = UniPlan.this.parameters;
        }}}));
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        //Add input data container with application container
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            mapId("0", containerChannel);
        }};
        builder.setApplicationInputContainers(contMap);


        // Application input data is left null, so the mapper's input arrives only through the
        // container mapped to "0" above.
        builder.setApplicationInputData(null);
        return builder.build();
    }

    @Override
    public ExecutionStream getReduceStream() {
        return null;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }

    @Override
    public void setProperties(Properties props) {
        // The guard avoids building the properties string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        ACJobAware jobAware = new ACJobAware(props);
        jobAware.getMaxMapCapacity();
    }
}
