package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.ComponentId;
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
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The MapReduce model fit Plan
 * 
 */
public class FitMRPlan implements TaskParallelPlan, MapperSharedData,
									MappersShareDataSource, JobAware, JobDimension {

	private Logger log = LogManager.getLogger(FitMRPlan.class);
	//The parameters of model fitting
	private ACSerializable mapSharedData = null;
	private Parameters parameters=null;
	private TCMScoreSettings settings=null;
	
	//The properties of the plan
	protected Properties properties;
	
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity=1; 
	private int maxMapFitAbility=200;
	private int minMapFitAbility=50;
	
	private List<String> entryNameList = null;

	//How to open the input data and input model container and read the data
	private ContainerChannel containerChannel = null;


	/**
	 * Constructor for FitMRPlan
	 * @param parameters Parameters used to crate map model fitting workers.
	 * @param settings  The parameters of TCM score model
	 * @param entryNameList 
	 * @param containerChannel The container channel/streaming connector
	 * @param mapSharedData  Share data
	 */
	public FitMRPlan(Parameters parameters,TCMScoreSettings settings,  List<String> entryNameList,
			ContainerChannel containerChannel, ACSerializable mapSharedData){
		this.parameters = parameters;
		this.settings=settings;
		this.entryNameList=entryNameList;
		//The container channel 
		this.containerChannel = containerChannel;
		this.mapSharedData = mapSharedData;
		
		// These settings override the defaults of 200 and 50 models per mapper.
		maxMapFitAbility=settings.getMapMaxFitModels();
		minMapFitAbility=settings.getMapMinFitModels();
	}

	//get map stream
	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream start");
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(createMapComponents());
		builder.setDataConnections(createMapDataConnections());
		
		// The id "0" must match the component id and data connection created below, so the mapper
		// reads this container.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
			mapId("0", containerChannel);
		}};
		builder.setApplicationInputContainers(contMap);
		builder.setApplicationInputData(null);
		log.debug("getMapStream end");
		return builder.build();
	}

	//get reduce stream(Here is not used)
	@Override
	public ExecutionStream getReduceStream() {
		return null;
	}

	//create map model fitting worker
	private Components createMapComponents(){
		return new Components(new StreamComponent[]{
			ComponentUtils.createStreamComponent("0", "tcm_score_mapper", "tcm", parameters)});
	}

	//indicate the connections of workers
	private DataConnections createMapDataConnections() {
		DataConnections result = new DataConnections();
		
		result = result.connect("0", "application");

		return result;
	}

	//Get the number of mappers
	public Integer getNumMappersHint() {
		return null;
	}

	//Get number of reducers
	public Integer getNumReducersHint() {
		// A reduce count is reported even though getReduceStream returns null and no reduce stream
		// runs.
		return 1;
	}

	/**
	 * Sets the JobAware properties
	 * @param props properties from the JobAware interface
	 */
	@Override
	public void setProperties(Properties props) {
		log.debug("JobAware properties: " + props);
		properties = props;
		// get properties related to a job.

		if(properties != null){
			// Capacities stay at 1 when the property is missing, which makes the whole workload go
			// to a single mapper slot.
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
			if (value != null) {
				maxMapCapacity = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity);

			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
			if (value != null) {
				maxReduceCapacity = value;
			}
			log.debug("Max reduce capacity: " + maxReduceCapacity);

		}
	}
	
	//shared data used by map fitting workers
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		return TCMScoreUtils.generateSharedData("mapSharedData",mapSharedData);
	}

	//worker which need to be wired by shared data
	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId(){
			@Override
			public String getModuleId() {
				return "tcm";
			}
			@Override
			public String getComponentId() {
				return "tcm_score_mapper";
			}
			
		};
	}

	//map fitting model instructions
	//which tcm files the each mapper needs to fit
	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		List<ACSerializable> instructions = new ArrayList<ACSerializable>(0);
		
		int modelsOfOneFile=settings.getOneTCMXMLModels();
		int entriesOfEachMapper=0;
		if(maxMapCapacity==1){
			// The load is counted in models, not files. For example, 10 files of 5 models over 5
			// slots gives 50 / 4 = 12, which is then raised to the minimum.
			entriesOfEachMapper=entryNameList.size()*modelsOfOneFile/maxMapCapacity;
		}else{
			//divide the models among all map slots but one
			entriesOfEachMapper=entryNameList.size()*modelsOfOneFile/(maxMapCapacity-1);
		}
		
		// The maximum is applied first and the minimum last, so the minimum wins if it is set
		// above the maximum.
		if(entriesOfEachMapper>maxMapFitAbility){
			entriesOfEachMapper=maxMapFitAbility;
		}
		
		if(entriesOfEachMapper<minMapFitAbility){
			entriesOfEachMapper=minMapFitAbility;
		}
        
		int num=0;
		MapInstruction mapInstruction=null;
		for(String name :entryNameList){
			if(log.isDebugEnabled()){
    			log.debug("---------entry name:"+name);
    		}
    		// A new instruction starts after each mapper reaches its share, so a mapper can take
    		// one file past the limit. For example, with 5 models per file and a limit of 12, each
    		// mapper gets 3 files.
    		if(num==0){
    			mapInstruction=new MapInstruction();
    			instructions.add(mapInstruction);
    		}
    		num+=modelsOfOneFile;
    		if(num>=entriesOfEachMapper){
    			mapInstruction.addEntryName(name);
    			num=0;
    		}else{
    			mapInstruction.addEntryName(name);
    		}
    	}

     // add an empty instruction when the input data is output.
        if(settings.isOutputInputData())
        {
        	// This extra mapper gets no model files; it only exists so that the input data is
        	// written out.
        	instructions.add(new MapInstruction());
        }
		return ComponentUtils.asInstructions("mapInstructions", instructions);
	}
	
	public int getNumberOfTargets(){
		return entryNameList.size();
	}
}
