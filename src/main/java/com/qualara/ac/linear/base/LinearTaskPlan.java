/*
 * Supplies the distributed framework with what a best-subset map-reduce pass needs: per-mapper
 * instruction streams, a shared-data stream, the target component and mapper and reducer count
 * hints. The instructions are built lazily by prepareInstructions from the ControllerHelper, which
 * receives the mapper count array, so setControllerHelper must be called before setProperties or
 * either mapper getter.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.linear.model.ControllerHelper;
import com.qualara.ac.linear.model.SweepSeqHelper;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetState;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Main plan class, it manages creating and data exchange between AC and AF.
 * 
 */
public class LinearTaskPlan extends LinearPlan implements TaskParallelPlan, MapperSharedData {

    private static Logger log = Logger.getLogger(LinearTaskPlan.class);
    
    private ACSerializable mapSharedData;
    private ControllerHelper controller;
    private ArrayList<InputStream> instructions;
    /**
     * One-element array handed to prepareBestSubsetJob, which lets that call store the mapper
     * count; until then the hint is 1.
     */
    private int[] mappersNumber = {1};
    /**
     * With the value 100 the factor 100/TOEC in getNumberOfTargets is 1.
     */
    private int TOEC = 100;
    
    public LinearTaskPlan(Parameters parameters, ACSerializable mapSharedData) {
        super(parameters);
        this.mapSharedData = mapSharedData;
    }
    
    public void setControllerHelper(ControllerHelper controller) {
        this.controller = controller;
    }
    
    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        // Builds the instructions on first use, so the list returned here is not null.
        prepareInstructions();
        return new Tuple2<String, Collection<InputStream>>("mapInstructions", instructions);
    }

    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
        prepareInstructions();
        // Prepares the job before serializing mapSharedData, which is also the state passed to
        // prepareBestSubsetJob.
        return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
    }
    
    
    @Override
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "linear";
            }
            @Override
            public String getComponentId() {
                return "linear_mapper";
            }
        };
    }

    @Override
    public void setProperties(Properties properties) {
        super.setProperties(properties);
        // The job is prepared only after the superclass has taken the properties.
        prepareInstructions();
    }

    @Override
    public Integer getNumMappersHint() {
        if (log.isDebugEnabled()) {
            log.debug("Mappers hint: " + mappersNumber[0]);
        }
        return mappersNumber[0];
    }
    

    @Override
    public Integer getNumReducersHint() {
        // Square root of the mapper count, truncated and capped at maxReduceCapacity; e.g. 50
        // mappers give 7 and a single mapper gives 1.
        int result = (int) Math.sqrt(mappersNumber[0]);
        
        if (result > maxReduceCapacity) {
            result = maxReduceCapacity;
        }
        if (log.isDebugEnabled()) {
            log.debug("Reducers hint: " + result);
        }
        return result;
    }
    
    /**
     * Runs once: later calls see a non-null list and return at once. parameters must be
     * MutableParameters and mapSharedData a BestSubsetState, or the casts throw. Each byte array
     * becomes one instruction stream.
     */
    private void prepareInstructions() {
        if (instructions == null) {
            instructions = new ArrayList<InputStream>();
            
            byte[][] bytes = controller.prepareBestSubsetJob(maxMapCapacity, (MutableParameters) parameters, mappersNumber, (BestSubsetState) mapSharedData);
            
            if (bytes != null) {
                for (int i=0; i < bytes.length; i++) {
                    instructions.add(new ByteArrayInputStream(bytes[i]));
                    
                    if (log.isDebugEnabled()) {
                        log.debug("Instructions "+i+": "+Arrays.toString(bytes[i]));
                    }
                }
            } else {
                // With no job bytes a single stream carrying the sequence {-1} is still supplied,
                // so the instruction collection is never empty.
                int[] dummySeq = {-1};
                instructions.add(new ByteArrayInputStream(SweepSeqHelper.convertIntSeqToByteSeq(dummySeq)));
            }
            
            if (log.isDebugEnabled()) {
                log.debug("Mappers number: " + mappersNumber[0]);
            }
        }
    }

    public int getNumberOfTargets() {
        // Integer arithmetic: the builder's fixed-parameter count times 100/TOEC.
        return controller.getBuilder().getNFixedParameters() * (100/TOEC);
    }
    
}
