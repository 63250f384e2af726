/*
 * Abstract base for generalized linear model-selection jobs that wires the model-select mapper,
 * the reducer, the shared-data channel and the map capacity setting, and leaves mapper
 * instructions to subclasses. It adds iteration pointers that choose where mappers read data,
 * driven by three constructor flags. With useSample off, readDataFromInputs returns null and
 * readDataFromIterations returns -1. With it on, the index depends on whether the target is
 * categorical and, for the input source, whether a case count is present.
 */
package com.qualara.ac.generalizedlinear.modelselection.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base class for creating GeneralizedLinear model selection plans
 */
public abstract class ModelSelectPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware,
        IterationDataPointer, MappersShareDataSource {

    /**
     * Logs under GLEPlan's logger name, not under this class.
     */
    private static Logger log = LogManager.getLogger(GLEPlan.class);

    protected Parameters parameters;
    protected ACSerializable mapSharedData = null;
    /**
     * Defaults to 1 and changes only when setProperties finds max.map.parallel.tasks.
     */
    protected int maxMapCapacity = 1;
    /**
     * Together with tgtIsCat and hasCaseCount, this flag is set once in the constructor and read
     * only by the two iteration-pointer methods.
     */
    private boolean useSample = false;
    private boolean tgtIsCat = false;
    private boolean hasCaseCount=false;

    public ModelSelectPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData, boolean useSample,
            boolean tgtIsCat,boolean hasCaseCount) {
        parameters = pars;
        this.mapSharedData = mapSharedData;
        this.useSample = useSample;
        this.tgtIsCat = tgtIsCat;
        this.hasCaseCount=hasCaseCount;
    }

    @Override
    public ExecutionStream getMapStream() {

        log.debug("getMapStream");

        final ExecutionStream mapStream = new ExecutionStream("MAP", new Components(
                new StreamComponent() {
                    {
                        id = "0"; // id of component
                        componentId = "generalizedLinear_modelselect_mapper"; // id
                                                                              // of
                                                                              // component
                                                                              // in
                                                                              // module
                        moduleId = "generalizedLinear"; // id of module
                        // The qualified reference selects the plan's parameters over the anonymous
                        // component's own field of the same name.
                        parameters = ModelSelectPlan.this.parameters;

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
                        parameters = ModelSelectPlan.this.parameters;
                    }
                }), new DataConnections().connect("0", "application"), null);
        return reduceStream;
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        // Null properties, or a property that yields null, keep the current capacity.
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

    /**
     * @return the map instructions to be passed as a map parameter
     */
    @Override
    public abstract Tuple2<String, Collection<InputStream>> getMapperInstructions();

    public Integer getNumMappersHint() {
        return null;
    }

    /**
     * One reducer is requested, so all map output meets in a single reduce task.
     */
    public Integer getNumReducersHint() {
        return 1;
    }

    public int getMaxMapCapacity() {
        return maxMapCapacity;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return GLEUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        // Must stay in step with the ids in getMapStream so the shared data targets the running
        // mapper component.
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

    @Override
    public IterationDataPointer.Source[] readDataFromInputs() {
        Source[] res = null;

        // Without sampling no source array is built, and null is returned at once.
        if (useSample) {
            res = new IterationDataPointer.Source[1];
        } else {
            return null;
        }

        if (tgtIsCat) {
            // A categorical target always points the single source at 1, whatever hasCaseCount
            // holds.
            res[0] = new IterationDataPointer.IterationSource() {
                @Override
                public int get() {
                    return 1;
                }
            };
        } else {
            res[0] = new IterationDataPointer.IterationSource() {
                @Override
                public int get() {
                    // hasCaseCount is read when get() is called. For example, a continuous target
                    // with a case count yields 0, and without one it yields 1.
                    return !hasCaseCount? 1:0;
                }
            };
        }

        return res;
    }

    /**
     * The result always has one element, defaulting to -1.
     */
    public int[] readDataFromIterations() {
        int[] res = new int[1];
        res[0] = -1; // read nothing

        if (useSample) {
            res[0] = 0; // read data pointer at index: 0

            // Cases traced: no sample gives -1, sample with a continuous target gives 0, and
            // sample with a categorical target gives 1. hasCaseCount plays no part here, unlike in
            // readDataFromInputs.
            if (tgtIsCat) {
                res[0] = 1;
            }
        }

        return res;
    }

}
