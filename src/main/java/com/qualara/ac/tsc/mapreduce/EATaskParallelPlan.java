/*
 * Plans a task-parallel MapReduce job for time-series targets: mappers run the
 * ea_task_parallel_mapper component and a single reducer runs ea_task_parallel_reducer, both in
 * module tsc and both fed by the same container channel and parameters. setProperties must run
 * before getMapperInstructions, because the mapper capacity it records decides how the work is
 * cut; until then the capacity is 1. getMapperInstructions either splits each target's
 * candidate-model range over several mappers or hands each mapper a block of target indices, and
 * may add one extra instruction when input or used data must be written. The reducer receives
 * redSharedData through a shared-data channel.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ExhaustiveArimaType;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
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
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.analyticframework.directorapi.plans.mixins.ReducerSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EATaskParallelPlan implements TaskParallelPlan, MappersShareDataSource, JobAware,
		JobDimension, ReducerSharedData {

	private static final Logger log = LogManager
			.getLogger(EATaskParallelPlan.class);

	private Parameters parameters;
	private int maxMapCapacity = 1; // set from the job properties; depends on the
									// actual capacity of the cluster
	private ContainerChannel containerChannel = null;
	private Settings settings = null;
	private ACSerializable redSharedData;

	public EATaskParallelPlan(MutableParameters parameters,
			ContainerChannel containerChannel, Settings settings, ACSerializable redSharedData) {
		this.parameters = parameters;
		this.containerChannel = containerChannel;
		this.settings = settings;
		this.redSharedData = redSharedData;
		// Runs once, before either stream is built, so the mapper and reducer components both
		// receive the parameters as they stand after this call.
		SettingUtils.addModelType2Param(settings, parameters);
	}

	@Override
	public ExecutionStream getMapStream(){
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
		// The id "0" ties this component to the data connection and the input-container mapping
		// below; all three use the same id.
		streamComponentList.add(ComponentUtils.createStreamComponent("0", "ea_task_parallel_mapper", "tsc", parameters));
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(streamComponentList));
		builder.setDataConnections(new DataConnections().connect("0", "application"));
		// Double-brace initialization: an anonymous subclass whose instance initializer maps id
		// "0" to the plan's container channel.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
			mapId("0", containerChannel);
		}};
		builder.setApplicationInputContainers(contMap);		
		return builder.build();
	}

	@Override
    public ExecutionStream getReduceStream() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        // Same wiring as getMapStream, but with the reducer component, which is the one
        // getReducerTargetComponent also names.
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "ea_task_parallel_reducer", "tsc", parameters));
        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(new Components(streamComponentList));
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
            mapId("0", containerChannel);
        }};
        builder.setApplicationInputContainers(contMap);
        return builder.build();
    }
	
	public Integer getNumMappersHint() {
		// Returns no hint for the number of mappers.
		return null;
	}

	public Integer getNumReducersHint() {
		// Always asks for exactly one reducer.
		return 1;
	}

	@Override
	public void setProperties(Properties props) {
		if (log.isDebugEnabled()) {
			log.debug("JobAware properties: " + props);
		}
		ACJobAware jobAware = new ACJobAware(props);
		// Must run before getMapperInstructions; otherwise the default capacity of 1 governs all
		// splitting.
		this.maxMapCapacity = jobAware.getMaxMapCapacity();
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		
		// n is the number of targets; instructions refer to targets by their index, 0 to n-1.
		int n  = settings.getGlobalTargetList().size();
      	int numOfModelsEveryTarget = 1;
	  	// Models are counted only for expert settings limited to exhaustive ARIMA, and only when
	  	// there are at most half as many targets as map slots; in every other case the count stays
	  	// 1 and the target-block split below is used.
	  	if (settings.isExpert() && ((ExpertSettings)settings).isOnlyExaustiveArima() && n <= this.maxMapCapacity/2){
	  		ExpertSettings expertSettings = (ExpertSettings) settings;
	  		
	  		boolean isConsiderSeason = expertSettings.isConsiderSeason();
	  		ExhaustiveArimaType exhaustiveArimaType = expertSettings.getExhaustiveArimaType();
	  		int[] ds = expertSettings.getdRange(); 
	  		// Without seasonality each seasonal range becomes the single value 0, so it
	  		// contributes a factor of 1.
	  		int[] Ds = isConsiderSeason ? expertSettings.getDRange() : new int[]{0};
	  		
	  		if (exhaustiveArimaType == ExhaustiveArimaType.LagRange){
	  			int[] ps = expertSettings.getpRange();
				int[] Ps = isConsiderSeason ? expertSettings.getPRange() : new int[]{0};
				int[] qs = expertSettings.getqRange();
				int[] Qs = isConsiderSeason ? expertSettings.getQRange() : new int[]{0};
		  		
				// The count is the product of the range lengths, with an empty range counted as 1;
				// for example d and D of 2 values each, p and q of 4, and P and Q of 2 give
				// 2*2*4*2*4*2 = 256.
				numOfModelsEveryTarget = (0 != ds.length ? ds.length : 1) * (0 != Ds.length ? Ds.length : 1) 
						* (0 != ps.length ? ps.length : 1) * (0 != Ps.length ? Ps.length : 1) 
						* (0 != qs.length ? qs.length : 1) * (0 != Qs.length ? Qs.length : 1);
	  		}else {
	  			int T1 = expertSettings.getMaxOrderT1();
				int T2 = isConsiderSeason ? expertSettings.getMaxOrderT2() : 0;
				
				// Each maximum order T contributes (T+1)(T+2)/2, or 1 when T is 0; for example
				// T1=2 gives 6, so two d values, one D and T2=0 give 2*1*6*1 = 12, which stays on
				// the target-block path.
				numOfModelsEveryTarget = (0 != ds.length ? ds.length : 1) * (0 != Ds.length ? Ds.length : 1) 
						* ( (0 != T1 ? (1+T1+1)*(1+T1)/2 : 1) ) * ( (0 != T2 ? (1+T2+1)*(1+T2)/2 : 1) );
	  		}
	  	}
		
	  	// many candidate models per target: split each target's model range over several mappers
		if (numOfModelsEveryTarget > 100 && n > 0){
			// The model range is cut into segments of size seg, and the last segment takes the rest.
			// For example, 300 models over
			// 4 mappers gives seg=75, and the ranges are 0-74, 75-149, 150-224 and 225-299.
			int mumOfMapsET = Math.min(this.maxMapCapacity/n, numOfModelsEveryTarget);
			// This branch is reachable only when n is at most half the capacity, so
			// maxMapCapacity/n is at least 2 and seg never divides by zero; for example n=2,
			// capacity 9 and 256 models give 4 mappers per target, seg=64 and c=8.
			int c = mumOfMapsET * n;
			int seg = numOfModelsEveryTarget / mumOfMapsET;
			
			@SuppressWarnings("unchecked")
			List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(c);

	    	for (int i = 0; i < n; i++){
	    		for (int j = 0; j < mumOfMapsET; j++){
	    			// The last mapper of a target ends at the final model index, absorbing the
	    			// remainder of the integer division; each instruction pairs an IntArray built
	    			// from target index i with an inclusive start and end model index.
	    			int end = (j == mumOfMapsET - 1) ? numOfModelsEveryTarget - 1 : (j+1) * seg - 1;
	    			instructors.add(new UniMapInstruction(new IntArray(1, i), new int[]{j * seg, end}));
	    		}
	    	}
	    	
	    	TSScoreSettings scoreSettings = settings.getScoreSettings();
	    	if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()){
	    		// An extra instruction with an IntArray of capacity 0 and an empty range is added
	    		// when input or used data must be output, so the list can hold c+1 entries.
	    		instructors.add(new UniMapInstruction(new IntArray(0), new int[]{}));
	    	}
	    	
	    	return ComponentUtils.asInstructions("mapInstructions", instructors);
		}


		// spread the targets over the mappers, at least minModelsPerJob targets per mapper
		int minModelsPerJob = settings.getMinModelsPerJobs();
		
		// b is the number of targets per mapper and c the number of mappers; when the even share
		// is at most minModelsPerJob, b is raised to that minimum and c = ceil(n/b), so n=10,
		// capacity 4 and minimum 3 give b=3, c=4 and blocks [0,3), [3,6), [6,9), [9,10).
		int b = n / this.maxMapCapacity;
		int c = 0;
		if (b <= minModelsPerJob) {
			b = minModelsPerJob;
			c = n / b;
			if (n % b != 0){
				c += 1;
			}
		} else {
			// Otherwise every map slot is used; for example n=103, capacity 4 and minimum 3 give
			// b=25, and the last mapper takes indices 75 to 102.
			c = this.maxMapCapacity;
		}

		@SuppressWarnings("unchecked")
		List<UniMapInstruction> instructors = new ArrayList<UniMapInstruction>(c);
		for (int i = 0; i < c; i++) {
			int begin = i * b;
			// end is exclusive, and the last mapper always ends at n so that targets left over by
			// the integer division are not lost.
			int end = (i == c - 1) ? n : ((i + 1)*b);
			
			IntArray a = new IntArray(end - begin);
			for (int j = begin; j < end; j++) {
				a.add(j);
			}
			instructors.add(new UniMapInstruction(a, null));
		}
		
		TSScoreSettings scoreSettings = settings.getScoreSettings();
		if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()){
			// Same extra output instruction as on the split path, but with a null range.
			instructors.add(new UniMapInstruction(new IntArray(), null));
		}
		
		return ComponentUtils.asInstructions("mapInstructions", instructors);
	}

	public int getNumberOfTargets() {
		// Gives the same count that getMapperInstructions uses as n.
		return settings.getGlobalTargetList().size();
	}
	@Override
	public Tuple2<String, InputStream> getReducerSharedData() {
		// Serializes redSharedData under the channel name redSharedDataChannel.
		return ACMapReduceUtils.generateSharedData("redSharedDataChannel", redSharedData);
	}

	@Override
	public ComponentId getReducerTargetComponent() {
		// Names the same module and component as the reducer placed in getReduceStream.
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "tsc";
			}

			@Override
			public String getComponentId() {
				return "ea_task_parallel_reducer";
			}

		};
	}
}
