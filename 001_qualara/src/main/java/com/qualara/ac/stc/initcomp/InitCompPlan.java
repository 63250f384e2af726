/*
 * Describes a data-parallel job for the stc module whose map stage runs stc_mapper and whose
 * reduce stage runs stc_reducer, each receiving the plan's parameters. Optional shared data for
 * each stage is handed over on its own channel, or left out when the constructor got null.
 * setProperties reads the map and reduce caps from the job properties. getNumReducersHint then
 * asks for one reducer per location up to the reduce cap, while no mapper count is suggested.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InitCompPlan implements
        DataParallelPlan,
        MapperSharedData,
        ReducerSharedData,
        JobDimension, JobAware{
    
    private static Logger log = LogManager.getLogger(InitCompPlan.class);
    protected Properties properties;
    /**
     * Defaults of 1 apply until setProperties finds the matching max.*.parallel.tasks property;
     * only the reduce cap feeds a hint in this plan.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    protected Parameters parameters;
    protected ACSerializable mapSharedData = null;
    protected ACSerializable reduceSharedData = null;
    protected boolean fromGeoData = false;
    /**
     * Number of locations; it becomes the reducer count asked for when it does not exceed
     * maxReduceCapacity.
     */
    private int nLocation = 0; 
            
    public InitCompPlan(
            MutableParameters pars, 
            ACSerializable mapSharedData, 
            ACSerializable redSharedData,
            int nLocation,
            boolean fromGeoData){
        
    	this.fromGeoData = fromGeoData;
    	
        this.parameters = pars;
        this.mapSharedData = mapSharedData;
        this.reduceSharedData = redSharedData;
        this.nLocation = nLocation;
    }

    public Tuple2<String, InputStream> getMapperSharedData() {
        // A null shared object means no map-side channel at all rather than an empty one.
        if (mapSharedData == null){
            return null;
        }else{
            return ACMapReduceUtils.generateSharedData(
                    "mapSharedDataChannel", mapSharedData);  
        }
    }

    public ComponentId getMapperTargetComponent() {                
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "stc";
            }

            @Override
            public String getComponentId() {
                return "stc_mapper";
            }
        };
        
    }
    
    
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        return new ExecutionStream(
                "MAP",
                new Components(new StreamComponent[]{
                        new StreamComponent() {{
                            // These ids must match getMapperTargetComponent, and the reduce
                            // stream's ids must match getReducerTargetComponent, so the targeted
                            // component and the stream name the same mapper or reducer.
                            id = "0";
                            componentId = "stc_mapper";
                            moduleId = "stc";
                            parameters = InitCompPlan.this.parameters;
                        }}
                }),
                new DataConnections()
                        .connect("0", "application"),
                null
        );
    }

    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        return new ExecutionStream(
                "REDUCE",
                new Components(new StreamComponent[]{
                        new StreamComponent() {{
                            id = "0";
                            componentId = "stc_reducer";
                            moduleId = "stc";
                            parameters = InitCompPlan.this.parameters;
                        }}
                }),
                new DataConnections()
                        .connect("0", "application"),
                null
        );
    }

    public void setProperties(Properties props) {
        if (log.isDebugEnabled()){
            log.debug("JobAware properties: "+props);
        }
        // The properties are kept on the plan before the caps are read from them.
        this.properties = props;
        if (properties != null) {
            // A null lookup result keeps the current cap, so an absent property leaves the default
            // of 1.
            Integer value = ACMapReduceUtils.getIntProperty(
                    "max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: "+maxMapCapacity);
            value = ACMapReduceUtils.getIntProperty(
                    "max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: "+maxReduceCapacity);
        }
    }    

    public Integer getNumMappersHint() {
        // Null gives no mapper hint, unlike the reducer side.
        return null;
    }

    public Integer getNumReducersHint() {
        // Reducers are min(nLocation, maxReduceCapacity): with 10 locations and a cap of 4 the
        // hint is 4, and with 3 locations it is 3. setProperties must run first or the cap is 1,
        // and an nLocation of 0 yields 0.
        int result = nLocation;
        if (nLocation>maxReduceCapacity){
            result = maxReduceCapacity;
        }
        if (log.isDebugEnabled()){
            log.debug("Reducers hint: "+result);
        }
        return result;
    }

    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
        // Same null rule as the map side, but on the separate redSharedDataChannel.
        if (reduceSharedData == null){
            return null;
        }else{
            return ACMapReduceUtils.generateSharedData(
                    "redSharedDataChannel", reduceSharedData);  
        }
    }
    
    public ComponentId getReducerTargetComponent() {
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "stc";
            }

            @Override
            public String getComponentId() {
                return "stc_reducer";
            }
        };
    }    
    
}
