/*
 * Builds the map/reduce plan for one iteration of the star association job. The constructor uses
 * the model's iteration level to choose which item sets the mappers receive. It packs those sets
 * into an ARMapperState, builds an ARReducerState for the next level and picks a reducer count.
 * The framework then reads both states back as serialized shared data on mapSharedDataChannel and
 * redSharedDataChannel, together with single-component map and reduce streams that name starMapper
 * and starReducer in module star. setProperties publishes the reduce capacity both as a field that
 * caps getNumReducersHint and as the ReduceTaskCapacity parameter that computeNumOfReducers reads.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.mapreduce.ARMapperState;
import com.qualara.ac.association.mapreduce.ARReducerState;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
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
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StarIterativeMRPlan implements DataParallelPlan, MapperSharedData,
		ReducerSharedData, JobDimension, JobAware {

	private static final Logger log = LogManager.getLogger(StarIterativeMRPlan.class);
	private MutableParameters parameters = null;
	private ACSerializable mapState = null;
	private ACSerializable redState = null;
	/**
	 * Reducer count chosen in the constructor; getNumReducersHint still caps it by
	 * maxReduceCapacity before handing it to the framework.
	 */
	private int numOfReducers = 1;
	private Properties properties = null;
	/**
	 * Stays 1 until setProperties finds max.reduce.parallel.tasks, so without that property the
	 * reducer hint is always 1.
	 */
	private int maxReduceCapacity = 1;
	/**
	 * -1 means not yet read; computeNumOfReducers fills it from the ReduceTaskCapacity parameter
	 * the first time that parameter is present and keeps it afterwards.
	 */
	private int reduceTaskCapacity = -1;
	private int expectedNumOfReducers = 1;
	
	/**
	 * 
	 * Constructor
	 * 
	 * @param parameters
	 *            -- Parameters
	 * @param inputSettings
	 *            -- settings for Apriori algorithm
	 * @param model
	 *            -- association model
	 */
	public StarIterativeMRPlan(MutableParameters parameters, AssociationAlgorithmSettings inputSettings,
			BaseModel model) {
		
		//get the StarModel from base model
		StarModel starModel = (StarModel) model;
		// Both casts assume the caller passes the star-specific model and Apriori settings; any
		// other type throws ClassCastException.
		AprioriSettings settings = (AprioriSettings) inputSettings;

		this.parameters = parameters;
		expectedNumOfReducers = settings.getNumOfReducers();
		// Keeps the value 1 only if the level is negative, because levels 0, 1 and higher each
		// overwrite it below.
		int optimalNumOfReducers = 1;

		// This local shadows the mapState field until setMappperState stores it further down.
		ARMapperState mapState = new ARMapperState();

		int level = model.getIteration();
		
		//the level is now at beginning status
		if(level == 0){
			
			// Level 0 has no item sets to hand to the mappers, so only the ActualNumOfReducers
			// parameter is written, with the expected count.
			optimalNumOfReducers = setActualNumOfReducers(mapState, null, settings);
			
		}else if (level == 1){
			//the item sets for the mappers are the frequent item sets from last level
			
			TreeSet<ItemSet> lastlevelFrqSets = starModel.getFreqItemsetsFromLastLevel();
			optimalNumOfReducers = setActualNumOfReducers(mapState, lastlevelFrqSets, settings);
			
		}else if (level > 1){
			//at level N [N>1], the item sets for the mappers are either the
			//next level's candidate item sets or, if candidate item sets are
			//not used, the frequent item sets from last level
			if(settings.getFlagOfUseCandidateItemSets()){
				TreeSet<ItemSet> nextlevelCandidateSets = starModel.getCandidateItemSets4NextLevel();
				optimalNumOfReducers = setActualNumOfReducers(mapState, nextlevelCandidateSets, settings);
			}else {
				TreeSet<ItemSet> lastlevelFrqSets = starModel.getFreqItemsetsFromLastLevel();
				optimalNumOfReducers = setActualNumOfReducers(mapState, lastlevelFrqSets, settings);
			}
		}

		mapState.setLevel(level);
		// The reducer state is built for the level after this one, because getReduceSharedData
		// sets the model's iteration + 1.
		ACSerializable redState = getReduceSharedData(starModel, settings);			

		setMappperState(mapState);
		setReducerState(redState);
		// With managed reducer counts the size-based result is used; otherwise the count from the
		// settings wins, whatever setActualNumOfReducers returned.
		if (settings.getFlagOfManageRN()) {
			setNumOfReducers(optimalNumOfReducers);
		} else {
			setNumOfReducers(expectedNumOfReducers);
		}
	}

	public ACSerializable getReduceSharedData(StarModel model,
			AprioriSettings settings) {
		
		ARReducerState state = new ARReducerState();
		
		// The dictionary and the antecedent and consequent supersets are set only when rules are
		// mined in the reducer; otherwise the reducer state carries just the level.
		if (settings.getFlagOfMiningRuleInReducer()) {
			state.setDictionary(model.getDictionary());
			state.setAntSuperset(model.generateAntSuperset());
			state.setConSuperset(model.generateConsSuperset());
		}
		
		state.setLevel(model.getIteration()+ 1);

		return state;
	}

	private int setActualNumOfReducers(ARMapperState state,
			TreeSet<ItemSet> set, AprioriSettings settings) {

		// Returns the expected count unless a non-null set and managed reducer counts call for a
		// size-based one; a non-null set is also stored on the mapper state.
		int optimalNumOfReducers = expectedNumOfReducers;

		if (set == null) {
			parameters.setParameter(Parameter.makeIntParam(
					"ActualNumOfReducers", optimalNumOfReducers));
		} else {
			state.setSetList(set);
			if (settings.getFlagOfManageRN()) {
				// One reducer per CN item sets, rounded down, plus one: 250 sets with CN 100 gives
				// 250/100 + 1 = 3, which is then capped by the reduce task capacity.
				optimalNumOfReducers = computeNumOfReducers(set.size()
						/ settings.getCN() + 1);
				parameters.setParameter(Parameter.makeIntParam(
						"ActualNumOfReducers",
						optimalNumOfReducers));
			}		
		}
		return optimalNumOfReducers;
	}

	private int computeNumOfReducers(int expectedNum) {
		int result = 1;

		// The parameter is read lazily and cached; while it is missing the field stays -1 and the
		// lookup repeats on the next call.
		if (reduceTaskCapacity == -1) {
			Parameter param = parameters
					.getParameter("ReduceTaskCapacity");

			if (param != null && param.getValue() != null) {
				// The int parameter's value is held as a Long, so it is unboxed and narrowed to
				// int.
				reduceTaskCapacity = (int) ((Long) ((IntParamValue) param
						.getValue()).getValue()).longValue();
			}
		}

		// If no capacity was ever set, reduceTaskCapacity stays -1 and the expected number is
		// used.
		result = (reduceTaskCapacity == -1) ? expectedNum : Math.min(reduceTaskCapacity, expectedNum);
		// For example, a capacity of 2 with 3 expected reducers returns 2.
		return result;
	}

	public ExecutionStream getMapStream() {
		log.debug("[star starmrplan] getMapStream()");
		// A stream of one component with id "0", running starMapper from module star with the
		// plan's parameters, whose output is connected to "application".
		return new ExecutionStream() {
			{
				this.components = new Components(new StreamComponent[] { new StreamComponent() {

					{
						this.id = "0";
						this.componentId = "starMapper"; //$NON-NLS-1$
						this.moduleId = "star";//$NON-NLS-1$
						this.parameters = StarIterativeMRPlan.this.parameters;
					}
				} });

				DataConnections dataConnections = new DataConnections();
				this.dataConnections = dataConnections.connect("0", "application");

				containerConnections = new ContainerConnections();
			}
		};
	}

	public ExecutionStream getReduceStream() {
		log.debug("[star starmrplan] getReduceStream()");
		// Same single-component shape as the map stream, but running starReducer.
		return new ExecutionStream() {
			{
				this.components = new Components(new StreamComponent[] { new StreamComponent() {

					{
						this.id = "0";
						this.componentId = "starReducer"; //$NON-NLS-1$
						this.moduleId = "star";//$NON-NLS-1$
						this.parameters = StarIterativeMRPlan.this.parameters;
					}
				} });

				DataConnections dataConnections = new DataConnections();
				this.dataConnections = dataConnections.connect("0", "application");

				containerConnections = new ContainerConnections();
			}
		};
	}

	public void setProperties(Properties props) {
		this.properties = props;
		// A missing property leaves maxReduceCapacity at its current value, which starts at 1.
		Integer value = ACMapReduceUtils.getIntProperty(
				"max.reduce.parallel.tasks", this.properties);
		if (value != null) {
			this.maxReduceCapacity = value.intValue();
		}
		log.debug("Max reduce capacity: " + maxReduceCapacity);
		// Publishing the capacity as a parameter lets computeNumOfReducers cap the size-based
		// reducer count with it.
		parameters.setParameter(Parameter.makeIntParam(
				"ReduceTaskCapacity", maxReduceCapacity));
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// For example, a capacity of 4 with 3 planned reducers gives 3, while a capacity of 1
		// forces 1.
		int numOfReducers = Math.min(maxReduceCapacity, this.numOfReducers);
		return new Integer(numOfReducers);
	}

	public Tuple2<String, InputStream> getReducerSharedData() {
		// Serializes the reducer state built in the constructor under the redSharedDataChannel
		// name.
		return ACMapReduceUtils.generateSharedData(
				"redSharedDataChannel", redState);
	}

	public ComponentId getReducerTargetComponent() {
		return new ComponentId() {
			public String getModuleId() {
				return "star";//$NON-NLS-1$
			}

			public String getComponentId() {
				return "starReducer";//$NON-NLS-1$
			}
		};
	}

	public Tuple2<String, InputStream> getMapperSharedData() {
		// StarMapComponent.setInputData looks for this exact channel name and reads its bytes as
		// the mapper's shared data, so the two names must stay in step.
		return ACMapReduceUtils.generateSharedData(
				"mapSharedDataChannel", mapState);
	}

	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			public String getModuleId() {
				return "star";//$NON-NLS-1$
			}

			public String getComponentId() {
				return "starMapper";//$NON-NLS-1$
			}
		};
	}

	public void setMappperState(ACSerializable mapState) {
		this.mapState = mapState;
	}

	public void setReducerState(ACSerializable redState) {
		this.redState = redState;
	}

	public void setNumOfReducers(int num) {
		this.numOfReducers = num;
	}
	
	public Properties getProperties() {
		return this.properties;
	}
}
