/*
 * Builds a map-only task-parallel job that spreads a list of theta values over mapper
 * instructions, each run by the stc_parallel_mapper component of the stc module. The constructor
 * supplies the parameters, the map shared data and the thetas. setProperties can then raise the
 * mapper cap from its default of 1. getMapperInstructions, getNumberOfTargets and
 * getNumMappersHint all derive the mapper count as the smaller of the theta count and that cap.
 * The shared data is sent on the mapSharedDataChannel, and the plan declares neither a reduce
 * stream nor any reducers.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.stc.utils.STCUtility;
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
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EstimationPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware {

    private static Logger log = LogManager.getLogger(EstimationPlan.class);
    protected Properties properties;
    
    /**
     * Upper bound on parallel mappers; it stays 1 unless setProperties finds
     * max.map.parallel.tasks, so setProperties must run before instructions or hints are computed.
     */
    protected int maxMapCapacity = 1; 
    protected int maxReduceCapacity = 1;
    
    protected Parameters parameters;
    protected ACSerializable mapSharedData = null;    
    
    /**
     * One entry per estimation task; its size together with maxMapCapacity decides how many mapper
     * instructions are built.
     */
    private List<Double> thetaTasks = null;    
    /**
     * Rebuilt from scratch on each getMapperInstructions call rather than appended to.
     */
    private List<EstimationInstruction> instructions = null;

    
    public EstimationPlan(MutableParameters pars, ACSerializable mapSharedData, List<Double> thetaTasks ) {
        this.parameters = pars;
        this.mapSharedData = mapSharedData;      
        this.thetaTasks = thetaTasks;
    }

    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        return new ExecutionStream(
                "MAP",
                new Components(new StreamComponent[]{
                        new StreamComponent() {
                            {
                                // Component id, module id and parameters here must agree with
                                // getMapperTargetComponent so the stream runs the same mapper the
                                // job targets.
                                id = "0";
                                componentId = "stc_parallel_mapper";
                                moduleId = "stc";
                                parameters = EstimationPlan.this.parameters;
                            }
                        }}),
                new DataConnections().connect("0", "application"),
                null);
    }

    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
        return null;
    }
    
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        
        // mapCount is min(theta count, maxMapCapacity); it is used as a modulus below, so it has
        // to be positive whenever there is at least one theta.
        int mapCount = thetaTasks.size();
        if (maxMapCapacity <= mapCount)
            mapCount = maxMapCapacity;
        
        // distribute the theta tasks round-robin over the mapper instructions
        instructions = new ArrayList<>();
        int pos;
        for (int i = 0; i < thetaTasks.size(); i++) {
            pos = i%mapCount;  
            EstimationInstruction ins = null;
            // Positions are reached in order 0, 1, 2 and so on during the first pass, so a new
            // instruction is appended exactly at index pos, and later passes reuse it. Example: 5
            // thetas with a cap of 2 give instruction 0 the thetas 0, 2 and 4, and instruction 1
            // the thetas 1 and 3.
            if (pos>=instructions.size()){
                ins = new EstimationInstruction();
                instructions.add(ins);
            }else{
                ins = instructions.get(pos);
            }
            ins.addThetas(thetaTasks.get(i));
        }
                
        return ComponentUtils.asInstructions("mapInstructions", instructions);
    }
    
    public int getNumberOfTargets() {

        // Same minimum as mapCount, so the target count equals the number of instructions produced
        // for a non-empty theta list.
        return thetaTasks.size()>maxMapCapacity?maxMapCapacity:thetaTasks.size();

    }
    
    public void setProperties(Properties props) {
        log.debug("JobAware properties: "+props);
        if (props != null) {
            // Only the map cap is read here; a null lookup result leaves the previous cap in
            // place.
            Integer value = ACMapReduceUtils.getIntProperty(
                    "max.map.parallel.tasks", props);
            if (value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: "+maxMapCapacity);
        }
    }

    public Integer getNumMappersHint() {
        // Must stay equal to getNumberOfTargets and to the instruction count, or mappers and
        // instructions would disagree.
        return thetaTasks.size()>maxMapCapacity?maxMapCapacity:thetaTasks.size();
    }
    
    /**
     * Zero reducers, matching the null reduce stream, so the job is map-only.
     */
    public Integer getNumReducersHint() {
        return 0;
    }    

    public Tuple2<String, InputStream> getMapperSharedData() {
        return STCUtility.generateSharedData(
                "mapSharedDataChannel", mapSharedData);
    }
    
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {

            @Override
            public String getModuleId() {
                return "stc";
            }

            @Override
            public String getComponentId() {
                return "stc_parallel_mapper";
            }
        };
    }    
    
}
