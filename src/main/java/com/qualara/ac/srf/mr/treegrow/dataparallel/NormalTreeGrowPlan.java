/*
 * Describes a data-parallel tree-growing job for the framework: a map stream with one srf_mapper
 * component that can read a given list of input containers, a reduce stream with one srf_reducer
 * component, and the shared data sent to each side. The same NormalTreeGrowSharedData object is
 * handed to both mapper and reducer, so the counts the constructor writes into it reach both. The
 * constructor seeds that object from maxCapacity. setProperties later reads the job properties and
 * rewrites the caller's maxCapacity list with the reduce capacity and the block count.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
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
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class NormalTreeGrowPlan implements DataParallelPlan, MapperSharedData, ReducerSharedData, JobDimension, JobAware
{
	// log for checking
	private static Logger log = Logger.getLogger(NormalTreeGrowPlan.class);

	/**
	 * These fields start at 1 and change only when setProperties finds the matching property.
	 */
	private int maxMapCapacity = 1;
	private int maxReduceCapacity = 1;
	private Parameters parameters;
	/**
	 * After construction both fields point to the same object, so the mapper and reducer shared
	 * data carry identical content under different channel names.
	 */
	private NormalTreeGrowSharedData mapSharedData = null;
	private NormalTreeGrowSharedData reduceSharedData = null;
	/**
	 * This field holds the caller's list by reference, so when setProperties clears and refills
	 * it, the caller sees the change.
	 */
	private List<Integer> maxCapacity = null;
	private int totalBlocks = 1;
	/**
	 * This stays null when the constructor receives null, and getMapStream then registers no
	 * application input containers.
	 */
	private List<ReadableContainer> inputContainer;

	/**
	 * maxCapacity is read by position: [0] is the reducer count, [1] is the data block count and
	 * [2] is the mapper count. With three entries both the data block count and the mapper count
	 * are copied.
	 */
	public NormalTreeGrowPlan(MutableParameters pars, NormalTreeGrowSharedData mapSharedData, List<Integer> maxCapacity, List<ReadableContainer> inputContainer)
	{
		parameters = pars;
		this.mapSharedData = mapSharedData;
		this.reduceSharedData = mapSharedData;
		this.maxCapacity = maxCapacity;
		// Entries are applied only when the list is non-empty and shared data exists. One entry
		// sets just the reducer count, and two also set the blocks. Three also set the mappers. A
		// list of four or more sets reducers and blocks but skips the mapper count, because the
		// last check is for exactly three.
		if(this.maxCapacity != null && this.maxCapacity.size() > 0 && this.mapSharedData != null)
		{
			//set the value of reducer count
			this.mapSharedData.setReducerCount(maxCapacity.get(0));
			if(this.maxCapacity.size() >= 2)
			{
				//set the value of total blocks
				this.mapSharedData.setDataBlocks(maxCapacity.get(1));
			}
			if(this.maxCapacity.size() == 3)
			{
				//set the value of mapper count
				this.mapSharedData.setMapperCount(maxCapacity.get(2));
			}
		}
		if(inputContainer != null)
		{
			this.inputContainer = inputContainer;
		}
	}
	
	/**
	 * create map stream and connect map stream with input and output containers
	 */
	@Override
	public ExecutionStream getMapStream()
	{
		log.debug("getMapStream");
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		
		// The component id "0" is the key that the data connections, container connections and
		// container mapping below all refer to.
		builder.setComponents(new Components(new StreamComponent[]{
				new StreamComponent()
				{
					{
						this.id = "0";
						this.componentId = "srf_mapper";
						this.moduleId = "srf";
						this.parameters = NormalTreeGrowPlan.this.parameters;
					}
				}
		}));
		
		builder.setDataConnections(new DataConnections().connect("0", "application"));
		if(inputContainer != null)
		{
			// This maps component "0" to a channel whose iterator walks inputContainer in list
			// order, and each getContainerIterator call starts a fresh iterator at the first
			// element.
			IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>()
	    		{
					{
						this.mapId("0", new ContainerChannel()
		    			{
							@Override
							public ContainerIterator getContainerIterator()
							{
								return new ContainerIterator()
								{
									int count = 0;
									@Override
									public boolean hasNext()
									{
										return count < inputContainer.size();
									}

									@Override
									public ReadableContainer next()
									{
										// The counter advances first and then reads index count-1.
										// With two containers the calls return index 0 and then
										// index 1, after which hasNext is false.
										count++;
										return inputContainer.get(count-1);
									}

									public float getProgress()
									{
										return 0.0f;
									}
								};
							}
		    
						    @Override
						    public String getName()
						    {
		    					return "srfMapperContainerInChannel";
						    }
		    			});
					}
	    		};
	    		builder.setApplicationInputContainers(contMap);
		}
		else
		{
			builder.setApplicationInputContainers(null);			
		}
		builder.setContainerConnections(new ContainerConnections().connect("0", "application"));

		builder.setName("MAP");
	    builder.setApplicationInputData(null);
	    log.debug("getMapStream end");
	    
		return builder.build();
	}
	
	/**
	 * create reduce stream and connect reduce stream with output container
	 */
	@Override
	public ExecutionStream getReduceStream()
	{
		log.debug("getReduceStream");
		
		// The reduce side has a single srf_reducer component, id "0", with the same parameters as
		// the mapper and its data connected to the application.
		return new ExecutionStream("REDUCE",
				new Components(new StreamComponent[]{
						new StreamComponent()
						{
							{
								this.id = "0";
								this.componentId = "srf_reducer";
								this.moduleId = "srf";
								this.parameters = NormalTreeGrowPlan.this.parameters;
							}
						}
			    }),
			    new DataConnections().connect("0","application"),
			    null);
	}

	/**
	 * set the properties
	 * 
	 * @param props
	 */
	@Override
	public void setProperties(Properties props)
	{
		log.debug("JobAware properties: " + props);
		if(props !=  null)
		{
			// Each property replaces its field only when getIntProperty returns a value, so a
			// missing key keeps the previous value, which is 1 at first.
			Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
			if (value != null) {
				maxMapCapacity = value;
			}
			value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", props);
			if (value != null) {
				maxReduceCapacity = value;
			}
			value = ACMapReduceUtils.getIntProperty("total.blocks", props);
			if (value != null) {
				totalBlocks = value;
			}
			log.debug("Max map capacity: " + maxMapCapacity + ","+"Max reduce capacity: " + maxReduceCapacity+","+"Total blocks:" + totalBlocks);
		}
		//store the reduce capacity and total blocks in maxCapacity
		if(this.maxCapacity != null)
		{
			// This step runs even when props is null. It leaves the list as exactly [reduce
			// capacity, total blocks], so a plan later built from this list sets reducers and
			// blocks but not the mapper count. The shared data already filled by this plan's
			// constructor is not updated here.
			this.maxCapacity.clear();
			this.maxCapacity.add(maxReduceCapacity);
			this.maxCapacity.add(totalBlocks);
		}
	}	

	/**
	 * This method and getNumReducersHint both return null.
	 */
	public Integer getNumMappersHint()
	{
		return null;
	}

	public Integer getNumReducersHint()
	{
		return null;
	}
	
	/**
	 * get map shared data
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData()
	{
		// The mapper channel name is sent together with the shared object.
		// getMapperTargetComponent names the srf/srf_mapper component of getMapStream as its
		// receiver.
		return SRFUtility.generateSharedData("mapSharedDataChannel",this.mapSharedData);		
	}

	/**
	 * specify which mapper component should process the map shared data
	 */
	@Override
	public ComponentId getMapperTargetComponent()
	{
		return new ComponentId()
		{
			@Override
			public String getModuleId()
			{
				return "srf";
			}

			@Override
			public String getComponentId()
			{
				return "srf_mapper";
			}
		};
	}

	/**
	 * get reduce shared data
	 */
	@Override
	public Tuple2<String, InputStream> getReducerSharedData()
	{
		// The same object as on the mapper side is sent under the reducer channel name and aimed
		// at the srf/srf_reducer component of getReduceStream.
		return SRFUtility.generateSharedData("redSharedDataChannel",this.reduceSharedData);		
	}

	/**
	 * specify which reduce component should process the reduce shared data
	 */
	@Override
	public ComponentId getReducerTargetComponent()
	{
		return new ComponentId()
		{
			@Override
			public String getModuleId()
			{
				return "srf";
			}

			@Override
			public String getComponentId()
			{
				return "srf_reducer";
			}
		};
	}
}
