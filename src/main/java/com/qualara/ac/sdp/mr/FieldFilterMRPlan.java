/*
 * Describes a data-parallel job whose plan supplies only a map stream. getMapStream builds one
 * component, with id "0" and name "ff_mapper", created from the mutable parameters and connected
 * to the application. When map shared data is present, that data is also fed to the same component
 * as a record channel. getReduceStream and both task-count hints return null, and setProperties
 * keeps the properties handed in. The constructor stores its arguments as given.
 */
package com.qualara.ac.sdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import java.util.Properties;

import org.apache.log4j.Logger;

public class FieldFilterMRPlan implements DataParallelPlan, JobAware, JobDimension
{
    private static final Logger log = Logger.getLogger(FieldFilterMRPlan.class);
    protected MutableParameters parameters;
    protected SDPSettings settings;
    protected DataSummarySettings dsSettings;
    protected VarList varList;
    
    protected ACSerializable mapSharedData;
    protected ACSerializable redSharedData;

    protected Properties properties = null;

    public FieldFilterMRPlan(MutableParameters pars, SDPSettings settings, VarList varList, ACSerializable mapSharedData, ACSerializable redSharedData )
    {
        this.parameters = pars;
        this.settings = settings;
        this.varList = varList;
        this.mapSharedData = mapSharedData;
        this.redSharedData = redSharedData;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.analyticframework.directorapi.plans.DataParallelPlan#getMapStream()
     */
    @Override
    public ExecutionStream getMapStream()
    {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        // The id "0" here, in the connect call and in the shared-data IdMapping all refer to the
        // same component, so the three must stay equal.
        builder.setComponents(new Components(new StreamComponent[] { ComponentUtils.createStreamComponent("0", "ff_mapper",
                "sdp", parameters) }));
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        // Without map shared data no application input is set, and the component has only its
        // application connection.
        if (mapSharedData != null)
        {
            // The shared data is wrapped as a single record channel named "sharedDataChannel" and
            // mapped to component "0".
            IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping("0",
                    AFUtils.toTraversableBuilder(new RecordChannel[] { ComponentUtils.asRecordChannel("sharedDataChannel",
                            mapSharedData) }));
            builder.setApplicationInputData(sharedData);
        }
        return builder.build();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.analyticframework.directorapi.plans.DataParallelPlan#getReduceStream()
     */
    @Override
    public ExecutionStream getReduceStream()
    {
        // No reduce stream is supplied; getMapStream alone describes the plan's work.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.analyticframework.directorapi.plans.mixins.JobAware#setProperties(java.util.Properties)
     */
    @Override
    public void setProperties(Properties props)
    {
        log.debug("Properties: " + props);
        // Replaces any properties set earlier; the debug line logs the whole object.
        properties = props;
    }

    /**
     * Null means no mapper count is suggested, and the reducer hint below does the same.
     */
    public Integer getNumMappersHint()
    {
        return null;
    }

    public Integer getNumReducersHint()
    {
        return null;
    }
}
