/*
 * Describes a distributed job that runs the KDE_mapper component of module stemdp in the map phase
 * and KDE_reducer in the reduce phase, each as a single-component stream given the same raw
 * parameters. The constructor picks the large input set name from the second source, and
 * setProperties later reads the map and reduce task limits. getNumReducersHint depends on that
 * order, since without setProperties the reduce limit stays at its default of one. Mapper shared
 * data is serialized fully into memory and offered as a named stream.
 */
package com.qualara.ac.stemdp.stemdp.kde;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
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

public class KDEMultiSourcePlan implements NonEquiJoinPlan, JobDimension, IterationDataPointer, MapperSharedData,JobAware
{
    
    protected Properties properties;
    
    /** Maximum number of map containers to spawn */
    protected int maxMapCapacity        = 1;
    
    /** Maximum number of reducers to spawn */
    protected int maxReduceCapacity     = 1;
    
    private Parameters rawParameters = null;
    
    /**
     * The constructor overwrites this initial value on both of its paths.
     */
    private String largeSet = "director.input.";
    
    private IterationDataPointer.Source[] sources = null;
    
    protected ACSerializable mapSharedData = null;
    
    private int geoSize = 1;
    
    /**
     * sources needs at least two entries, and sources[1] must be an ExternalSource when
     * isRegPointData is true and an IterationSource otherwise; a shorter array or the other kind
     * fails with an index or class cast exception before largeSet and the shared data are set.
     */
    public KDEMultiSourcePlan( Parameters parameters, IterationDataPointer.Source[] sources, ACSerializable sharedData ,boolean isRegPointData, int geoSize)
    {
        this.rawParameters = parameters;
        this.sources = sources;
        // Values of one or less are ignored, so a geoSize of 0 leaves it at 1.
        if (geoSize > this.geoSize){
            this.geoSize = geoSize;
        }
        if(isRegPointData){
            IterationDataPointer.ExternalSource externalSource = (IterationDataPointer.ExternalSource)sources[1];
            largeSet = externalSource.get();
        }
        else{
            IterationDataPointer.IterationSource iterationSource = (IterationDataPointer.IterationSource)sources[1];
            // An iteration source is referred to by prefixing its value, so a value of kde becomes
            // director.input.kde, while an external source's value is used unchanged.
            largeSet = "director.input." + iterationSource.get();
        }
        this.mapSharedData = sharedData;        
    }
    
    public String getLargeSet()
    {
        return largeSet;
    }
    
    public Map<String, Collection<String>> getOutputFields()
    {
        return new HashMap<String, Collection<String>>();
    }

    public Collection<ExecutionStream> getMapStreams()
    {        
        // The anonymous StreamComponent sets its inherited fields in an instance initializer, and
        // component "0" is connected to "application".
        return Collections.singletonList(new ExecutionStream(
            "stemdp",
            new Components(
                new StreamComponent()
                {
                    {
                        this.id = "0";
                        this.componentId = "KDE_mapper";
                        this.moduleId = "stemdp";
                        this.parameters = rawParameters;
                    }} ),
            new DataConnections()
                .connect("0", "application"), null ));
         
        
    }
    
    public ExecutionStream getReduceStream()
    {
        // Built the same way as the map stream, differing only in the component id.
        return new ExecutionStream(
            "stemdp",
            new Components(
                new StreamComponent()
                {
                    {
                        this.id = "0";
                        this.componentId = "KDE_reducer";
                        this.moduleId = "stemdp";
                        this.parameters = rawParameters;
                    }} ),
            new DataConnections().connect("0", "application"), null );
    }

    public Collection<String> getShareData()
    {        
        return new LinkedList<String>();        
    }

     public Integer getNumMappersHint()
     {
         return null;
     }
     
     public Integer getNumReducersHint()
     {   
         // Returns the smaller of geoSize and the reduce limit: geoSize 8 with a limit of 4 gives
         // 4, and geoSize 3 gives 3.
         if(geoSize>this.maxReduceCapacity){
             return maxReduceCapacity;
         }
         return geoSize;
     }
    
    
    @Override
    public IterationDataPointer.Source[] readDataFromInputs(){
        // Returns the constructor's array itself, so callers share it with this plan.
        return sources;
    }
    
    @Override
    public Tuple2<String, InputStream> getMapperSharedData(){
        // Null when no shared data was given, rather than an empty stream.
        return generateSharedData("mapSharedDataChannel", mapSharedData);
    }
    
    @Override
    public ComponentId getMapperTargetComponent() {
     	// Names the same module and component as the map stream's component.
     	return new ComponentId() {
    		@Override
    		public String getModuleId()
    		{
    			return "stemdp";
    		}

    		@Override
    		public String getComponentId()
    		{
    			return "KDE_mapper";
    		}
    		
    	};
    }
    
    
    /**
     * Serializes data through writeObject into an in-memory buffer and returns it paired with name
     * as a readable stream; an IOException from writing is rethrown as an ACException with the
     * serialization error message.
     */
    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data){        
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outStream);
        try{
            if (data == null) return null;         
            data.writeObject(dataOutput);
        }catch (IOException e1){
            throw new ACException(e1, ACMessages.SERIALIZATION_ERROR);
        }
        // The whole payload is held in memory as a byte array behind the returned stream.
        ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());        
        return new Tuple2<String, InputStream>(name, inStream);
    }
    
    @Override
    public void setProperties(Properties props)
    {
        this.properties = props;
        
        // A null props leaves both limits at their current values.
        if (this.properties != null)
        {  
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            // When getIntProperty gives null, the limit keeps its current value, initially one.
            if (value != null) this.maxMapCapacity = value;
            
            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) this.maxReduceCapacity = value;
        }
    }
    
}
