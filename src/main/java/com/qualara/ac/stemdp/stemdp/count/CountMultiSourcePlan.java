/*
 * Describes the count step as a map-reduce job: a single mapper stream runs count_mapper and a
 * single reducer stream runs count_reducer, both in the stemdp module and both given the same raw
 * parameters. Data sources passed to the constructor are returned unchanged to the framework. The
 * optional shared-data object is serialized and handed to the mappers. The reducer count comes
 * from the number of geo keys in that shared data, capped by a limit that setProperties reads.
 * setProperties therefore has to run before getNumReducersHint for a configured limit to apply;
 * otherwise the cap stays at 1.
 */
package com.qualara.ac.stemdp.stemdp.count;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.NonEquiJoinPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

public class CountMultiSourcePlan implements NonEquiJoinPlan, JobDimension, IterationDataPointer, MapperSharedData, JobAware {

    protected Properties properties;
    /**
     * Both capacities default to 1 and are replaced only by integer properties present in
     * setProperties.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;

    private Parameters rawParameters = null;
    private StemdpParamParser paramParser = null;
    private Source[] sources;
    protected ACSerializable mapSharedData = null;
    /**
     * Never below 1; it grows to the number of geo keys in the shared data when that number is
     * larger.
     */
    private int geoSize = 1;

    public CountMultiSourcePlan(Parameters parameters, Source[] sources, ACSerializable sharedData) {
        this.rawParameters = parameters;
        this.paramParser = new StemdpParamParser(parameters);
        this.sources = sources;
        this.mapSharedData = sharedData;
        
        if (mapSharedData != null) {
            // reduce numer of reducer if geo key size is small
            RangeTimeFieldResult rangeResult = (RangeTimeFieldResult)mapSharedData;
            int size = rangeResult.getGeoKeySet().size();
            if (size > geoSize) {
                geoSize = size;
            }
        }
    }

    @Override
    public String getLargeSet() {
        return paramParser.getLayoutDataStreamName();
    }

    @Override
    public Map<String, Collection<String>> getOutputFields() {
        return new HashMap<String, Collection<String>>();
    }

    @Override
    public Collection<ExecutionStream> getMapStreams() {
        // Component "0" is wired to the "application" connection; the reduce stream below uses the
        // same layout with count_reducer.
        return Collections.singletonList(new ExecutionStream("stemdp",
                new Components(new StreamComponent() {
                    {
                        id = "0";
                        componentId = "count_mapper";
                        moduleId = "stemdp";
                        parameters = rawParameters;
                    }
                }), new DataConnections().connect("0",
                        "application"), null));
    }

    @Override
    public ExecutionStream getReduceStream() {
        return new ExecutionStream("stemdp",
                new Components(new StreamComponent() {
                    {
                        id = "0";
                        componentId = "count_reducer";
                        moduleId = "stemdp";
                        parameters = rawParameters;
                    }
                }), new DataConnections().connect("0",
                        "application"), null
                );
    }

    @Override
    public Collection<String> getShareData() {
        return new LinkedList<String>();
    }

    @Override
    public Integer getNumMappersHint() {
        return null;
    }

    /**
     * Returns the smaller of geoSize and maxReduceCapacity: 40 geo keys with a cap of 8 gives 8; 3
     * keys with a cap of 8 gives 3; no shared data gives 1.
     */
    @Override
    public Integer getNumReducersHint() {
        if (geoSize > maxReduceCapacity) {
            return maxReduceCapacity;
        }

        return geoSize;
    }

    @Override
    public Source[] readDataFromInputs() {
        return sources;
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        return generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() 
        {
            public java.lang.String getModuleId()
            { 
                return "stemdp"; 
            }
            
            public java.lang.String getComponentId() 
            { 
                return "count_mapper"; 
            }
        }; 
    }

    /**
     * Serializes the data into an in-memory buffer and returns the given name paired with a stream
     * over those bytes. A null data object returns null, so no shared data is sent. An IOException
     * is rethrown as SERIALIZATION_ERROR.
     */
    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outStream);
        try {
            if (data == null) {
                return null;
            }

            data.writeObject(dataOutput);
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());

        return new Tuple2<String, InputStream>(name, inStream);
    }

    @Override
    public void setProperties(Properties properties) {
        this.properties = properties;
        if (this.properties != null) {
            // A null result (property missing) leaves the current capacity unchanged.
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", this.properties);
            if (value != null) {
                maxMapCapacity = value;
            }
            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", this.properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
        }
    }


}
