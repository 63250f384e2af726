/*
 * Plans a task-parallel job whose map stream runs one "sa_mapper" component from module "tsc", fed
 * from a single container channel under id "0", and splits the target field list into mapper
 * instructions. setProperties reads map and reduce capacities from the job properties, and
 * getMapperInstructions uses the map capacity to size each group, so it should run after
 * setProperties or the default capacity of 1 applies. Group sizes are kept between the two
 * forecast-ability bounds.
 */
package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SATaskPlan implements TaskParallelPlan, MappersShareDataSource , JobAware, JobDimension{

	private Logger log = LogManager.getLogger(SATaskPlan.class);
	
	private Parameters parameters = null;
	private SASettings settings = null;
	protected Properties properties ;
	
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	/**
	 * Upper and lower limits on how many targets one map instruction receives.
	 */
	private int maxMapForecastAbility = 200;
	private int minMapForecastAbility = 50;
	
	private List<FieldID> targetList;
    
	private ContainerParser conParser = null;
	private ContainerChannel containerChannel;
	
	public SATaskPlan(Parameters parameters, SASettings settings,List<FieldID> targetList,
			ContainerChannel containerChannel) {
		this.parameters = parameters;
		this.settings = settings;
		this.targetList = targetList;
		this.containerChannel = containerChannel;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream start");
		final ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createMapComponents());
		builder.setDataConnections(createMapDataConnections());
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
			{this.mapId("0" , SATaskPlan.this.containerChannel);}}; 
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);
		log.debug("getMapStream end");
		return builder.build();
	}

	private Components createMapComponents() {
		return new Components(new StreamComponent[]{
				ComponentUtils.createStreamComponent(
						"0", "sa_mapper", "tsc", parameters)});
	}

	/**
	 * No connections are added, so the map stream gets an empty DataConnections.
	 */
	private DataConnections createMapDataConnections() {
		final DataConnections result = new DataConnections();
		return result;
	}

	@Override
	public ExecutionStream getReduceStream() {
		return null;
	}
	
	public Integer getNumMappersHint() {
		return null;
	}

	/**
	 * Unlike the mapper hint, which is null, the reducer hint is an explicit zero.
	 */
	public Integer getNumReducersHint() {
		return 0;
	}

	@Override
	public void setProperties(Properties props) {
			log.debug("JobAware properties: " + props);
			
			this.properties = props;
			ACJobAware jobAware = new ACJobAware(properties);
			this.maxMapCapacity = jobAware.getMaxMapCapacity();
			this.maxReduceCapacity = jobAware.getMaxReduceCapacity();
	}
	
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions(){
		// A null or empty target list yields null rather than an empty instruction set.
		if ((this.targetList == null) || (this.targetList.size() == 0))
			return null;
		
        List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
        int entriesOfEachMapper = 0;
        // With capacity 1 every target goes to one group; otherwise the targets are spread over
        // capacity minus one mappers. Example: 1000 targets and capacity 5 give 1000/4 = 250,
        // which the cap below cuts to 200; 30 targets and capacity 1 give 30, which the floor
        // raises to 50.
        if (this.maxMapCapacity == 1)
        	entriesOfEachMapper = this.targetList.size() / this.maxMapCapacity;
        else
        	entriesOfEachMapper = this.targetList.size() / (this.maxMapCapacity - 1);
        
        if(entriesOfEachMapper > this.maxMapForecastAbility)
        	entriesOfEachMapper = this.maxMapForecastAbility;
        if(entriesOfEachMapper < this.minMapForecastAbility)
        	entriesOfEachMapper = this.minMapForecastAbility;
        
        log.debug("Each mapper targets:" + entriesOfEachMapper);
        // Split the targets into groups of entriesOfEachMapper, one instruction per group
        com.qualara.ac.tsc.score.mapreduce.MapInstruction mapInstruction = null;
        int num = 0;
		// num counts entries in the current instruction: a new instruction is opened when it is 0,
		// and once it reaches the group size the target is added and num resets, so the next
		// target starts a fresh instruction. 450 targets with a group size of 200 give
		// instructions of 200, 200 and 50.
		for (FieldID target : this.targetList) {
			if (num == 0) {
				mapInstruction = new com.qualara.ac.tsc.score.mapreduce.MapInstruction();
				instructions.add(mapInstruction);
			}
			num += 1;
			if (num >= entriesOfEachMapper){
				mapInstruction.addEntryName(target.toString());
				num = 0;
				continue;
			}
			mapInstruction.addEntryName(target.toString());			
		}
		
		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}
	
	/**
	 * Counts 0 for a null list.
	 */
	public int getNumberOfTargets(){
		int num = 0;
		if (this.targetList != null)
			num += this.targetList.size();
		
		return num;
	}

}
