/*
 * Describes a data-parallel job of one map stream and one reduce stream, each holding a single
 * stream component with id "0" from the sdp module, connected to "application". The mapper and
 * reducer component ids come from the constructor, and both components are handed the same
 * MutableParameters reference.
 */
package com.qualara.ac.sdp.base;

import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

/**
 * The simple plan for SDP.
 */
public class SDPPlan implements DataParallelPlan, JobDimension {
    private MutableParameters parameters;
    private String mapperID;
    private String reducerID;
    
    /**
     * {@inheritDoc}
     */
    public Integer getNumMappersHint() {
        // null gives no hint for the mapper count, while exactly one reducer is hinted below.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getNumReducersHint() {
        return 1;
    }

    /**
     * @param pars the parameters
     * @param mapperID mapper component id
     * @param reducerID reducer component id
     */
    public SDPPlan(MutableParameters pars, String mapperID, String reducerID) {
        this.parameters = pars;
        this.mapperID = mapperID;
        this.reducerID = reducerID;
    }
    
    @Override
    public ExecutionStream getMapStream() {
        return new ExecutionStream(
                  new Components(
                         new StreamComponent() {{
                              // The double braces make an anonymous StreamComponent subclass whose
                              // initializer sets its fields.
                              id = "0";
                              componentId = mapperID;
                              moduleId = SDPConstants.MODULE_ID;
                              // Inside the anonymous class, bare parameters names the
                              // StreamComponent field, so SDPPlan.this is needed to reach the
                              // plan's parameters.
                              parameters = SDPPlan.this.parameters;
                              }}),
                  new DataConnections().connect("0", "application"),
                  null
                  );
    }

    @Override
    public ExecutionStream getReduceStream() {
        return new ExecutionStream(
                  new Components(
                         new StreamComponent() {{
                              // Same shape as the map stream, differing only in the reducer
                              // component id.
                              id = "0";
                              componentId = reducerID;
                              moduleId = SDPConstants.MODULE_ID;
                              parameters = SDPPlan.this.parameters;
                              }}),
                  new DataConnections().connect("0", "application"),
                  null
                  );
    }
}
