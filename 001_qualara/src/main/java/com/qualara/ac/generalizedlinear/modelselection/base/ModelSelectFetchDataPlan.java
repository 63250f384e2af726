/*
 * Describes a map-reduce job for the generalized linear module that runs the model-select mapper
 * component on the map side and the reducer component on the reduce side, both handed the same
 * parameter object. Each mapper gets one placeholder instruction stream built from
 * DummySharedData(0), plus shared data serialized from the object given to the constructor.
 * getMaxMapCapacity reports 1 unless setProperties has supplied a value for the parallel map
 * limit.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.generalizedlinear.base.DummySharedData;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelSelectFetchDataPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware, MappersShareDataSource {
    /**
     * The logger is registered under GLEPlan, so this class's debug output appears under that
     * logger's name.
     */
    private static Logger log = LogManager.getLogger(GLEPlan.class);

    protected Parameters parameters;
    protected ACSerializable mapSharedData = null;
    /**
     * Stays 1 unless setProperties finds the max.map.parallel.tasks property.
     */
    protected int maxMapCapacity = 1;

    /**
     * Both arguments are kept by reference, so later changes to the parameters object are seen by
     * the streams built from it.
     */
    public ModelSelectFetchDataPlan(MutableParameters pars, ACSerializable mapSharedData) {
        parameters = pars;
        this.mapSharedData = mapSharedData;
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");

        final ExecutionStream mapStream = new ExecutionStream("MAP", new Components(
                new StreamComponent() {
                    {
                        // The data connection below refers to this id "0" to link the component to
                        // "application".
                        id = "0"; // id of component
                        componentId = "generalizedLinear_modelselect_mapper"; // id
                                                                              // of
                                                                              // component
                                                                              // in
                                                                              // module
                        moduleId = "generalizedLinear"; // id of module
                        // The qualified outer reference is needed because the anonymous component
                        // has its own parameters field, which the plain name would resolve to.
                        parameters = ModelSelectFetchDataPlan.this.parameters;

                    }
                }), new DataConnections().connect("0", "application"), null);
        return mapStream;
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");

        final ExecutionStream reduceStream = new ExecutionStream("REDUCE", new Components(
                new StreamComponent() {
                    {
                        id = "0"; // id of component
                        componentId = "generalizedLinear_reducer"; // id of
                                                                   // component
                                                                   // in module
                        moduleId = "generalizedLinear"; // id of module
                        // As in the map stream, this passes the plan's parameters rather than the
                        // component's own field.
                        parameters = ModelSelectFetchDataPlan.this.parameters;
                    }
                }), new DataConnections().connect("0", "application"), null);
        return reduceStream;
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        // A null properties object leaves the capacity unchanged, and so does a missing property,
        // since the value is then null.
        if (props != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
            if (value != null) {
                maxMapCapacity = value;
            }
            if (log.isDebugEnabled()) {
                log.debug("Max map capacity: " + maxMapCapacity);
            }
        }
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        ArrayList<InputStream> instructions = new ArrayList<InputStream>(1);
        // A single dummy object is serialized as the only instruction, so the list is sized for
        // exactly one stream.
        instructions.add(ComponentUtils.asInputStream(new DummySharedData(0)));
        return new Tuple2<String, Collection<InputStream>>("mapInstructions", instructions);
    }

    /**
     * Null gives no mapper count hint, while the reducer hint pins the job to one reducer.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return 1;
    }

    public int getMaxMapCapacity() {
        return maxMapCapacity;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        // The channel name "mapSharedDataChannel" is how the shared data is labelled for the
        // mappers.
        return GLEUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // The ids returned here must match the module and component set in getMapStream, so that
        // the shared data reaches the component that actually runs.
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "generalizedLinear";
            }

            @Override
            public String getComponentId() {
                return "generalizedLinear_modelselect_mapper";
            }
        };
    }

    /**
     * The job always declares a single target.
     */
    public int getNumberOfTargets() {
        return 1;
    }
}
