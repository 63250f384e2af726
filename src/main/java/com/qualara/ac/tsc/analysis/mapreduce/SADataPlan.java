/*
 * Describes a data-parallel job with one mapper stream and one reducer stream over the same input
 * container channel, each wired to the application under component id "0". The targets are split
 * into numbered groups, and that grouping plus the input varlist is handed to mappers and reducers
 * as ScoreSharedData. The grouping is computed on the first shared-data request and then cached.
 * Reduce capacity set through setProperties therefore affects it only if it arrives before that
 * request.
 */
package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.pull.ContainerChannel;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This Analytic Flow plan (AFP) describes a single Map and single Reducer work flow.
 */

public class SADataPlan implements DataParallelPlan, JobDimension, MapperSharedData, ReducerSharedData, JobAware {
    private static Logger log = LogManager.getLogger(SADataPlan.class);
    private MutableParameters parameters;
    private SASettings settings = null;
    private ContainerChannel containerChannel;
    private ContainerParser conParser = null;
    private List<FieldID> targetFieldList = null;
    private Map<String, List<String>> keyTargetsInfo = null;
    /**
     * Defaults that stay in effect until setProperties supplies the job's capacities.
     */
    private int maxMapCapacity = 1;
    private int maxReduceCapacity = 1;
    /**
     * Upper bound on targets per group; the constructor replaces this default with the value from
     * settings.
     */
    private int maxReduceAbility = 200;
    
    private VarList inputVarList = null;
    
    /**
     * the MapReduce job's configure information
     * 
     * @param parameters : save the configure informations for this map reduce job
     * @param settings : The Settings of this analysis
     * @param containerChannel : the input data container, which contains the input data
     * @param targetFieldList : The target series list.
     * @param inputVarList : The VariableList of the input data Container.
     * @param conParser : The container parser, which is used to describe the built models.
     * 
     */
    public SADataPlan (MutableParameters parameters, SASettings settings, 
    		ContainerChannel containerChannel,  List<FieldID> targetFieldList,
    		 VarList inputVarList, ContainerParser conParser) {
    	this.parameters = parameters;
    	this.settings = settings;
    	this.containerChannel = containerChannel;
    	this.targetFieldList = targetFieldList;
        this.inputVarList = inputVarList;
    	this.conParser = conParser;
    	this.maxReduceAbility = settings.getReduceMaxModels();
    }
    
    @Override
    public ExecutionStream getMapStream () {
        // Map stage: a single tsc mapper component bound to the input container under id "0", with
        // no separate application input data.
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {
            {
                id = "0";
                componentId = "sa_data_parallel_mapper";
                moduleId = "tsc";
                parameters = SADataPlan.this.parameters;
            }
        }}));

        builder.setDataConnections(new DataConnections().connect("0", "application"));
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", SADataPlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        builder.setApplicationInputData(null);
        return builder.build();
    } 
    
    @Override
    public ExecutionStream getReduceStream () {
        // Reduce stage: a single tsc reducer reading the same container channel as the map stage.
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(createReducerComponents());
        builder.setDataConnections(createReduceDataConnections());
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", SADataPlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);
        return builder.build();
    }
    private Components createReducerComponents () {
        return new Components(new StreamComponent[]{ComponentUtils.createStreamComponent("0", "sa_reducer", "tsc", parameters)});
    }
    
    private DataConnections createReduceDataConnections () {
        DataConnections connections = new DataConnections();
        connections = connections.connect("0", "application");
        return connections;
    }

    @Override
    public void setProperties(Properties props) {
        if (log.isDebugEnabled()) {
            log.debug("JobAware properties: " + props);
        }
        // The reduce capacity read here drives the group size in getSharedKeyTargetsInfo.
        ACJobAware jobAware = new ACJobAware(props);
        this.maxMapCapacity = jobAware.getMaxMapCapacity();
        this.maxReduceCapacity = jobAware.getMaxReduceCapacity();
    } 
    
    @Override
    public Tuple2<String, InputStream> getReducerSharedData() {
    	// Mapper and reducer shared data come from the same cached grouping, so both sides see
    	// identical key numbers and target lists.
    	if (keyTargetsInfo == null) {
    		getSharedKeyTargetsInfo();
    	}
        return ScoreUtils.generateSharedData("DataParallelReduceSharedData",  new ScoreSharedData(keyTargetsInfo, inputVarList));
    }
    
    @Override
    public ComponentId getReducerTargetComponent () {
    	return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tsc";
            }

            @Override
            public String getComponentId() {
                return "sa_reducer";
            }
         };
    }	
    @Override
    public Tuple2<String, InputStream> getMapperSharedData() {
    	if (keyTargetsInfo == null) {
    		getSharedKeyTargetsInfo();
    	}
        return ScoreUtils.generateSharedData("DataParallelMapSharedData", new ScoreSharedData(keyTargetsInfo, inputVarList));
    }
    
    @Override
    public ComponentId getMapperTargetComponent () {
    	 return new ComponentId() {
	            @Override
	            public String getModuleId() {
	                return "tsc";
	            }
	
	            @Override
	            public String getComponentId() {
	                return "sa_data_parallel_mapper";
	            }
       };
    }	
    /**
     * Returns null, so no mapper count is suggested; the reducer hint below does the same.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return null;
    }
    
    /**
     * Splits targetFieldList, in order, into groups keyed "0", "1", and so on; an empty target
     * list yields an empty map. Group size is the whole list when reduce capacity is 1, otherwise
     * list size / capacity - 1, never above maxReduceAbility. Example: 10 targets with capacity 3
     * give 10/3 - 1 = 2, so keys 0 to 4 hold two targets each, while 10 targets with capacity 1
     * give one group of 10.
     */
    private  Map<String,  List<String>> getSharedKeyTargetsInfo() {
    	if (keyTargetsInfo == null) {
	    	keyTargetsInfo = new HashMap<String, List<String>>();
	    	int entriesOfEachMapper = 0;
	    	if (maxReduceCapacity == 1) {
	    		entriesOfEachMapper = targetFieldList.size() / maxReduceCapacity;
	    	}
	    	else {
	    		entriesOfEachMapper = (targetFieldList.size() / maxReduceCapacity) - 1;
	    	}
	    	// Caps group size: 1000 targets with capacity 1 and a cap of 200 give five groups of
	    	// 200.
	    	if (entriesOfEachMapper > maxReduceAbility) {
	    		entriesOfEachMapper = maxReduceAbility;
	    	}
	    	int num = 0;
	    	List<String> targetList = null;
	    	int reducerID = 0;
	    	for (FieldID name : targetFieldList) {
	    		// A new group opens whenever the counter is back at zero. If the computed size is
	    		// 0 or negative, the counter resets after every target, and each target gets its
	    		// own key. For example, 5 targets with capacity 4 give 5/4 - 1 = 0.
	    		if (num == 0) {
	    			targetList = new ArrayList<String>();
	    			keyTargetsInfo.put(Integer.toString(reducerID), targetList);
	    			reducerID++;
	    		}
	    		num++;
	    		// Both branches add the target; the test only decides whether the current group
	    		// closes after it.
	    		if (num >= entriesOfEachMapper) {
	    			targetList.add(name.toString());
	    			num = 0;
	    		}
	    		else {
	    			targetList.add(name.toString());
	    		}
	    	}
    	}
    	return keyTargetsInfo;
    }
}
