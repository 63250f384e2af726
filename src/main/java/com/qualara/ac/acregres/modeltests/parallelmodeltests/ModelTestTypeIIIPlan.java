/*
 * Describes the map-reduce job for Type III model-effect tests. Mappers receive the serialized
 * shared regression data on one channel and one instruction each that lists their share of effect
 * indices; a single reducer merges their outputs. setProperties can raise the mapper count before
 * getMapperInstructions is called, because distributeTask reads maxMapCapacity at that moment. The
 * map and reduce streams each run one component of the modelEffectTest module, connected to the
 * application.
 */
package com.qualara.ac.acregres.modeltests.parallelmodeltests;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * Plan that instructs how to compute Type III tests.<br/>
 *<p>
 * <i>Mapper</i>: <br/>
 * tests its share of the model effects <br/>
 * </p>
 *
 * <p>
 * <i>Reducer</i>:<br/>
 *     merge separate mapper outputs in the final result on REDUCE PHASE
 * </p>
 *
 */

public class ModelTestTypeIIIPlan
implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware, IterationDataPointer{

	/**
	 * distributeTask casts this to ModelTestTypeIIISharedData to read the regression settings, so
	 * any other type fails there.
	 */
	protected ACSerializable mapSharedData = null;
	
	private ArrayList<Integer> effects = null;

	/**
	 * With the default of 1, every effect goes to a single mapper.
	 */
	protected int maxMapCapacity = 1;

	/**
	 * -1 means no iteration input, and readDataFromInputs then returns null.
	 */
	private int dataFromInputs = -1;

	public ModelTestTypeIIIPlan(ACSerializable mapSharedData, ArrayList<Integer> effects){
		this.mapSharedData = mapSharedData;
		this.effects = effects;
	}

	public ModelTestTypeIIIPlan(ACSerializable mapSharedData, ArrayList<Integer> effects, int dataFromInputs){
		this.mapSharedData = mapSharedData;
		this.effects = effects;
		this.dataFromInputs=dataFromInputs;
	}

	@Override
	public ExecutionStream getMapStream() {
		// The double-brace block is an anonymous subclass initializer that sets the component's
		// fields; these ids must match getMapperTargetComponent.
		return new ExecutionStream("MAP", new Components(new StreamComponent[]{new StreamComponent() {{
			this.id = "0";
			this.componentId = "modelEffectTest_mapper";
			this.moduleId = "modelEffectTest";
		}}}), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream("REDUCE", new Components(new StreamComponent[]{new StreamComponent() {{
			this.id = "0";
			this.componentId = "modelEffectTest_reducer";
			this.moduleId = "modelEffectTest";
		}}}), new DataConnections().connect("0", "application"), null);
	}

	/**
	 * Any runtime information may be provided via properties
	 */
	@Override
	public void setProperties(Properties props) {
		if (props != null) {
			// A missing property leaves the current capacity unchanged.
			Integer value = ACMapReduceUtils.getIntProperty ("max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value.intValue();
			}
		}
	}

	/**
	 * Specifies how many mappers we want. May return null.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// A single reducer lets one instance merge every mapper's output.
		return 1;
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Serializes the entire shared data into memory on every call and hands it out as a new
		// input stream under the channel name mapSharedDataChannel.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			mapSharedData.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<String, InputStream>("mapSharedDataChannel", inStream);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return "modelEffectTest";
			}
			@Override
			public String getComponentId() {
				return "modelEffectTest_mapper";
			}
		};
	}

	/**
	 * Distributes the effects round-robin over at most maxMapCapacity
	 * ModelEffectsTypeIIIList instructions.
	 */

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		ArrayList<? extends ACSerializable> taskList = distributeTask( this.effects);
		return ComponentUtils.asInstructions("mapInstructions", taskList);
	}

	
	/**
	 * Uses min(effect count, maxMapCapacity) mappers and deals effects round-robin. With an
	 * intercept each list starts with 0 and effect indices are shifted by one; for example,
	 * effects [0,1,2,3,4] with capacity 2 give [0,1,3,5] and [0,2,4]. Without an intercept they
	 * give [0,2,4] and [1,3]. No effects yields no instructions; if there are effects,
	 * maxMapCapacity must be positive because the round-robin step divides by it.
	 */
	private ArrayList<ModelEffectsTypeIIIList> distributeTask(ArrayList<Integer> effects)
	{
		int instructionSize = effects.size();
		int mapperNum = this.maxMapCapacity;
		if( instructionSize < this.maxMapCapacity) mapperNum = instructionSize;
		RegSettings setting = ((ModelTestTypeIIISharedData) this.mapSharedData).getRegSettings();
		// This must use the same intercept rule as the result constructors, which skip position 0
		// when merging.
		boolean hasIntercept = setting.isIntercept() || setting.getDistributionType().equals(DistributionType.ORDINAL);
		
		ArrayList<ModelEffectsTypeIIIList> result = new ArrayList<ModelEffectsTypeIIIList>( mapperNum);
		for( int i = 0; i < mapperNum; i++ ) {
			result.add(i, new ModelEffectsTypeIIIList( new ArrayList<Integer>()));
			if( hasIntercept) result.get(i).getModelEffectsList().add(0);
		}
			
		for( int i = 0; i < instructionSize; i++ )
		{
			int loc = i % mapperNum;
			if( hasIntercept )
				result.get(loc).getModelEffectsList().add( effects.get(i).intValue() + 1 );
			else
				result.get(loc).getModelEffectsList().add( effects.get(i));
		}
		
		
		return result;
		
	}
	
	
	/**
	 * Counts the original effects, not the per-mapper lists or the added intercept entries.
	 */
	public int getNumberOfTargets() {
		return this.effects.size();
	}

	@Override
	public Source[] readDataFromInputs() {
		if(dataFromInputs==-1)return null;
		// Returns one iteration source that always yields the stored input number.
		Source[] res=new Source[1];
		res[0]=new IterationSource() {
			@Override
			public int get() {
				return dataFromInputs;
			}
		};
		return res;
	}
}
