/*
 * Describes one map-reduce pass of the parametric regression procedure to the director framework.
 * Mappers run prm_map and reducers run prm_reduce, both in module lta and both given the plan's
 * Parameters. The serialized objects passed at construction go to the matching component on
 * separate named channels. The isOrigData flag chooses whether input comes from an iteration
 * source, and the job type with the subject field in settings chooses whether records are sorted.
 */
package com.qualara.ac.paramregresmodel.mr;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class PRMPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware, IterationDataPointer, SortSpec {

    Properties properties = null;
    private Parameters parameters;
    /**
     * Serialized payloads for the mapper and reducer side; they are only read when the framework
     * asks for shared data.
     */
    protected ACSerializable mapData = null;
    protected ACSerializable reduceData = null;
    private boolean isOrigData;
    private PRMSettings settings;
    private VarList varList;
    private MapReduceJob jobType;

    /**
     * Arguments are stored as given and nothing is checked here; a null jobType, varList or
     * settings only turns off sorting in getSortingFields.
     */
    public PRMPlan(boolean isOrigData, MapReduceJob jobType, VarList varList, PRMSettings settings, Parameters parameters,
            ACSerializable mapShareData, ACSerializable redShareData) {
        this.isOrigData = isOrigData;
        this.parameters = parameters;
        this.mapData = mapShareData;
        this.reduceData = redShareData;
        this.jobType = jobType;
        this.settings = settings;
        this.varList = varList;
    }

    @Override
    public ExecutionStream getMapStream() {
        // A one-component stream: component "0" runs prm_map and is connected to "application".
        return new ExecutionStream(new Components(new StreamComponent[]{new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "prm_map";
                this.moduleId = "lta";
                // PRMPlan.this is needed because StreamComponent has its own parameters field,
                // which this.parameters refers to inside the initializer block.
                this.parameters = PRMPlan.this.parameters;
            }
        }}),
                new DataConnections()
                .connect("0", "application"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        // Same shape as the map stream, with prm_reduce as the component.
        return new ExecutionStream(new Components(new StreamComponent[]{new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "prm_reduce";
                this.moduleId = "lta";
                this.parameters = PRMPlan.this.parameters;
            }
        }}),
                new DataConnections()
                .connect("0", "application"), null);
    }

    @Override
    public void setProperties(Properties props) {
        this.properties = props;
    }

    public Integer getNumMappersHint() {
        // Null gives no mapper count hint.
        return null;
    }

    public Integer getNumReducersHint() {
        // Asks for exactly one reducer.
        return 1;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // Reducer data uses the channel redSharedDataChannel, while mapper data uses
        // mapSharedDataChannel, so the two payloads stay apart.
        return ACMapReduceUtils.generateSharedData("redSharedDataChannel", reduceData);
    }

    @Override
    public ComponentId getReducerTargetComponent() {
        // Names the same module and component as getReduceStream, so the shared data targets the
        // component that the reduce stream runs.
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "lta";
            }

            @Override
            public String getComponentId() {
                return "prm_reduce";
            }
        };
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "lta";
            }

            @Override
            public String getComponentId() {
                return "prm_map";
            }
        };
    }

    @Override
    public IterationDataPointer.Source[] readDataFromInputs() {
        // Input that is not original data is read from a single iteration source whose get()
        // returns 1; for original data null is returned and no iteration source is given.
        if (!isOrigData) {
            return new IterationDataPointer.Source[]{new IterationDataPointer.IterationSource() {
                    @Override
                    public int get() {
                        return 1;
                    }
                }
            };
        } else {
            return null;
        }
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
        // Sorting is requested only for DATA_PREP and DATA_PREP_SUMMARY jobs with a subject field
        // set (index other than -1), ascending on that variable's name.
        if (jobType != null && (jobType == MapReduceJob.DATA_PREP_SUMMARY || jobType == MapReduceJob.DATA_PREP) && varList != null && settings != null && settings.getSubjectFieldIndex() != -1) {
            Set<Tuple2<String, SortSpec.Direction>> fieldSet = new HashSet<Tuple2<String, SortSpec.Direction>>(1);
            fieldSet.add(new Tuple2(varList.getVar(settings.getSubjectFieldIndex()).getName(), SortSpec.Direction.ASC));
            return fieldSet;
        }
        return null;
    }

    @Override
    public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
        // No secondary sort is requested.
        return null;
    }
}
