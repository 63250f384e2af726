/*
 * Runs CHAID as a data-parallel job with two stages: the map stage is the single "chaid_mapper"
 * component and the reduce stage is the single "chaid_reducer" component, both in the "tree"
 * module and both given the same Parameters. The constructor takes one serializable object for
 * each stage, and each object is exposed under its own named shared-data channel. The
 * reducer-count hint comes from the framework Properties and the key count given to the
 * constructor. setProperties has to be called before getNumReducersHint, because until then the
 * hint is always null.
 */
package com.qualara.ac.tree.chaid.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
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

/**
 * Data parallel plan running the CHAID mapper and reducer components.
 */
public class Plan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware {
	
	private static final Logger log = LogManager.getLogger(Plan.class);
			
	/**
	 * Stays null until setProperties is called, and while it is null getNumReducersHint gives no
	 * hint.
	 */
	Properties properties = null;
	
    private Parameters parameters;
    private ACSerializable mapSharedData;
    private ACSerializable redSharedData;
    /**
     * Key count supplied by the caller. It caps the reducer hint, and a value of zero or less
     * suppresses the hint.
     */
    private int keyCount = 0;
	    
    public Plan(Parameters parameters, ACSerializable mapSharedData, ACSerializable redSharedData, int keyCount) {
    	this.parameters = parameters;
    	this.mapSharedData = mapSharedData;
    	this.redSharedData = redSharedData;
    	this.keyCount = keyCount;
    }
    
    @Override
    public ComponentId getMapperTargetComponent() {
        // This identity must agree with the moduleId and componentId that getMapStream assigns to
        // its single component.
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tree";
            }
            
            @Override
            public String getComponentId() {
                return "chaid_mapper";
            }
        };
    }
       
    @Override
    public ComponentId getReducerTargetComponent() {
        return new ComponentId() {
            @Override
            public String getModuleId() {
                return "tree";
            }
            
            @Override
            public String getComponentId() {
                return "chaid_reducer";
            }
        };
    }
    
    /**
     * Define the name of the map shared data channel required by the mapper
     * @see com.qualara.ac.acbase.mr.ACMapReduceUtils
     */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// The object given to the constructor goes to ACMapReduceUtils unchanged, paired with the
		// channel name. The reduce side uses a different channel name and its own object.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);        
	}
	
	/**
	 * Define the name of the reduce shared data channel required by the reducer
	 * @see com.qualara.ac.acbase.mr.ACMapReduceUtils
	 */
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

    @Override
    public ExecutionStream getMapStream() {
        // Builds a one-component stream: the component has id "0", and its output is connected to
        // "application".
        return new ExecutionStream(
            new Components(
                new StreamComponent[] {
                    new StreamComponent() {{
                        id = "0";
                        componentId = "chaid_mapper";
                        moduleId = "tree";
                        // Inside the double-brace initializer, a bare `parameters` names the
                        // StreamComponent's own field, so the plan's value has to be qualified
                        // with Plan.this. Without that qualifier the field would be assigned to
                        // itself.
                        parameters = Plan.this.parameters;
                    }}
                }
            ),
            new DataConnections()
                .connect("0", "application"),
            null
        );
    }

    @Override
    public ExecutionStream getReduceStream() {
        // Mirrors getMapStream and differs only in the component id, so the reducer gets the same
        // parameters.
        return new ExecutionStream(
            new Components(
                new StreamComponent[] {
                    new StreamComponent() {{
                        id = "0";
                        componentId = "chaid_reducer";
                        moduleId = "tree";
                        parameters = Plan.this.parameters;
                    }}
                }
            ),
            new DataConnections()
                .connect("0", "application"),
            null
        );
    }

	public Integer getNumMappersHint() {
		// Returning null leaves the number of mappers to the framework.
		return null;
	}

	/**
	 * set number_of_reducers_hint = min(maxParallelTasks, key_count)
	 */
	public Integer getNumReducersHint() {
		// Example: with max.reduce.parallel.tasks=8 and keyCount=3 the hint is 3, and with
		// keyCount=20 it is 8. If the property is missing, or either value is zero or less, the
		// result stays null.
		Integer numberOfReducersHint = null;
		
		if(properties != null) {			
			Integer maxReduceCapacity = null;
						
			Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if(null != value) {
				maxReduceCapacity = value;
			}
			
			log.debug("Max reduce capacity: " + maxReduceCapacity);
			log.debug("key_count:" + keyCount);
			
			//Handle special cases.
			if (null == maxReduceCapacity || (maxReduceCapacity <= 0) || (keyCount <= 0))  {
				//Do nothing if number of key equals or is less than zero or max reduce capacity <= 0
			} else {
				//else use minimum of both values.
				numberOfReducersHint = Math.min(maxReduceCapacity, keyCount);
			}			
		}
	
		log.debug("number_of_reducers_hint:" + numberOfReducersHint);
		
		return numberOfReducersHint;
	}
	
	/**
	 * Stores the properties object passed in.
	 */
	@Override
	public void setProperties(Properties properties) {
		// Setting this after getNumReducersHint has already run has no effect on the value
		// returned earlier.
		this.properties = properties;	
		log.debug("set properties:" + properties);
	}
}
