/*
 * Describes the map-reduce job to the framework. The map and reduce streams each hold one "ebtspe"
 * component that receives the same parameters. Mapper and reducer shared data are serialized under
 * named channels, and sort fields are delegated to `OutputFactory`. The reducer count comes from
 * the kind of job fixed at construction, capped by the first entry of `maxReduceCapacity`.
 * `setProperties` fills that list, so it should run before `getNumReducersHint`; if it has not, an
 * empty list leaves the cap at 1.
 */
package com.qualara.ac.ebtspe.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspe.mr.mapper.OutputFactory;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Execution plan of EBTS-Pro.
 * 
 * <p>
 * The mapreduce job of EBTS-Pro is implemented by {@link DataParallelPlan} in ACAF.
 */
public class ExecPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware, SortSpec {

	/** The logger */
    private static final Logger log = LogManager.getLogger(ExecPlan.class);
    
	/** Properties */
    Properties properties = null;
 
    /** Variable Set of Component options */
    private MutableParameters parameters;
    /** Setting object of EBTS-Pro */
    private Setting setting;
    /** Variable list object */
    private VarList varList;
    /**
     * Captured once from the setting in the constructor, so a later change of current job in the
     * setting is not seen here.
     */
    private MapReduceJob currentJob;
    /** Serializable object to initialize Mapper. */
    private ACSerializable mapSharedData;
    /** Serializable object to intialize Reducer. */
    private ACSerializable redSharedData;
    
    /** Max of Reduce capacity. It's from MapReduce properties. */
    protected List<Integer> maxReduceCapacity = null;
    
    public ExecPlan(MutableParameters parameters,
    		Setting setting, VarList varList, 
    		ACSerializable mapSharedData,
    		ACSerializable redSharedData, 
    		List<Integer> maxReduceCapacity) {
    	this.setting = setting;
    	this.varList = varList;
    	this.parameters = parameters;
    	this.mapSharedData = mapSharedData;
    	this.redSharedData = redSharedData;
    	this.maxReduceCapacity = maxReduceCapacity;
    	this.currentJob = setting.getCurrentJob();
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public ExecutionStream getMapStream() {
		// The initializer block sets the component's fields, and `ExecPlan.this.parameters` is
		// needed because plain `parameters` there names the component's own field.
		return new ExecutionStream(new Components(new StreamComponent[]{new StreamComponent() {
			{
				id = "0";
				componentId = "ebtspe_mapper";
				moduleId = "ebtspe";
				parameters = ExecPlan.this.parameters;
			}
		}}), new DataConnections().connect("0", "application"), null);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream(new Components(new StreamComponent[]{new StreamComponent(){{
			id = "0";
			componentId = "ebtspe_reducer";
			moduleId = "ebtspe";
			parameters = ExecPlan.this.parameters;
		}}}), new DataConnections().connect("0", "application"), null);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void setProperties(Properties props) {
		this.properties = props;
        int maxRedCap = 1;

        if (properties != null) {
            // With null properties or no such property, the cap defaults to 1.
            Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxRedCap = value;
            }
        }
        // The list passed to the constructor is modified in place, and only when it is empty, so
        // an entry already present wins over the property.
        if (maxReduceCapacity.size() == 0) {
            maxReduceCapacity.add(maxRedCap);
        }

	    if (log.isDebugEnabled()) {
            log.debug("set properties:" + props);
        }
	}

	/**
	 * Null gives no mapper count hint.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * Time discretization always uses one reducer. Value discretization uses one per event type
	 * category, and pattern mining and data output use one per entity ID category. For example,
	 * 500 entity categories with a cap of 20 give 20 reducers, and 0 categories is raised to 1.
	 */
	public Integer getNumReducersHint() {
		log.debug("getNumReducersHint()");

        int maxRedCap = 1;
        Integer ret = 1;
        if(currentJob.isTimeDiscretJob()){
        	ret = 1;
        }else if(currentJob.isValueDiscretJob()){
        	ret = getNumberOfCats(setting.getEventTypeVarIdx());
        }else if(currentJob.isPatternMiningJob()){
        	ret = getNumberOfCats(setting.getEntityIDVarIdx());
        }else if(currentJob.isDataOutputJob()){
        	ret = getNumberOfCats(setting.getEntityIDVarIdx());
        }
        
        if(ret < 1){
        	ret = 1;
        }

        // cap the number of reducers at the max reduce capacity
        if (maxReduceCapacity.size() > 0) {
        		maxRedCap = maxReduceCapacity.get(0);
        }
        
        if (ret > maxRedCap) {
        		ret = maxRedCap;
        }
        
        return ret;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// Wraps the reducer's serialized object under the channel name "redSharedDataChannel".
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public ComponentId getReducerTargetComponent() {
		// The returned IDs match the component declared in `getReduceStream`.
		return new ComponentId() {
			
			@Override
			public String getModuleId() {
				return "ebtspe";
			}
			
			@Override
			public String getComponentId() {
				return "ebtspe_reducer";
			}
		};
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Wraps the mapper's serialized object under the channel name "mapSharedDataChannel".
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public ComponentId getMapperTargetComponent() {
		// The returned IDs match the component declared in `getMapStream`.
		return new ComponentId() {
			
			@Override
			public String getModuleId() {
				return "ebtspe";
			}
			
			@Override
			public String getComponentId() {
				return "ebtspe_mapper";
			}
		};
	}

	@Override
	public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
		// The primary and secondary sort specs both come from `OutputFactory` for the same setting
		// and variable list.
		return OutputFactory.getSortingFields(setting, varList);
	}

	@Override
	public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
		return OutputFactory.getSecondarySortingFields(setting, varList);
	}

	/**
	 * Counts the categories of the variable's encoder, which bounds the reducer count in
	 * `getNumReducersHint`.
	 */
	private int getNumberOfCats(int varIndex) {
		return varList.getVar(varIndex).getEncoder().getNumOfCategories();
	}
}
