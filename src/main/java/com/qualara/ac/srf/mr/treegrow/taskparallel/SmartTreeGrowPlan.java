/*
 * Describes a map-only task-parallel job in which each mapper runs one srf/srf_mapper component
 * with the caller's shared data and one serialized SmartTreeGrowInstruction. The framework passes
 * properties through setProperties, which sets the map capacity and then calls genInstructions.
 * That method runs once and splits the pending trees across mappers, reserving one mapper for an
 * evaluation-only instruction when requiredStepWise or useStopRule6 is on. getNumMappersHint and
 * getMapperInstructions then report what genInstructions produced. Input containers reach the
 * mappers only when newly finished trees existed at construction.
 */
package com.qualara.ac.srf.mr.treegrow.taskparallel;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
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

import org.apache.log4j.Logger;

/**
 * <p>Description: The plan for SRF SmartTreeGrowTaskParallelJob</p>
 *
 */
public class SmartTreeGrowPlan implements TaskParallelPlan, MapperSharedData,
		JobDimension, JobAware, MappersShareDataSource {
  
  private static Logger log = Logger.getLogger(SmartTreeGrowPlan.class);
	
	/**
	 * Stays 1 unless setProperties supplies max.map.parallel.tasks before genInstructions first
	 * runs; at 1, every tree goes into a single instruction.
	 */
	protected int maxMapCapacity = 1;
	protected int maxReduceCapacity = 1;
	protected Parameters parameters;
	protected ACSerializable mapSharedData = null;
	protected List<RFTree> trees;
	protected List<RFTree> inModelTrees;
	protected List<RFTree> nReachedTrees;
	protected List<SmartTreeGrowInstruction> instructions;
	protected boolean useStopRule6 = false;
	protected boolean requiredStepWise = false;
	protected int stepWise = 5;
	/**
	 * Reported by getNumMappersHint; genInstructions overwrites this default of 1.
	 */
	protected int needMapper = 1;
	/**
	 * Once true, genInstructions returns at once, so the first split is the one every later caller
	 * sees.
	 */
	protected boolean hasInstructions = false;
	private int totalTrees = 0;
	private long totalSize = Long.MAX_VALUE;
	private boolean isDebug = false;
	private List<ReadableContainer> mapperInputContainer;
	
    public SmartTreeGrowPlan(MutableParameters pars, ACSerializable mapSharedData,
                                List<RFTree> modelTrees, List<RFTree> inModelTrees, List<RFTree> nReachedTrees, 
                                List<ReadableContainer> inputContainer,
                                boolean useStopRule6, boolean requiredStepWise, int stepWise,
                                int totalTrees, long totalSize) {
        parameters = pars;
        this.mapSharedData = mapSharedData;
        // The lists are kept by reference, and genInstructions removes trees from them and moves
        // entries between them, so the caller's lists change.
        this.trees = modelTrees;
        this.inModelTrees = inModelTrees;
        this.nReachedTrees = nReachedTrees;
        if (this.nReachedTrees == null)
          this.nReachedTrees = new ArrayList<RFTree>();
        this.requiredStepWise = requiredStepWise;
        this.stepWise = stepWise;
        this.useStopRule6 = useStopRule6;
		// The debug parameter must hold a BoolParamValue; when the parameter is absent, isDebug
		// stays false.
		Parameter debug = parameters.getParameter("debug");
		if(debug != null){
			BoolParamValue value = (BoolParamValue)(debug.getValue());
			this.isDebug = (Boolean) value.getValue();
		}
        this.totalTrees = totalTrees;
        // Uses integer division, so 5,000,000 bytes becomes 4882 and then 4, and anything under 1
        // MB becomes 0.
        this.totalSize = totalSize / 1024 / 1024;//convert to MB
        // When there are no newly finished trees, mapperInputContainer stays null and getMapStream
        // registers no input containers.
        if (this.nReachedTrees.size() > 0)
          this.mapperInputContainer = inputContainer;
	}

	@Override
	public ExecutionStream getMapStream() {
	       ExecutionStream.Builder builder = new ExecutionStream.Builder();
	        // The instance initializer sets the component's inherited fields; the component's own
	        // parameters field shadows the plan's, hence the SmartTreeGrowPlan.this qualifier.
	        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {
					{
						id = "0";
						componentId = "srf_mapper";
						moduleId = "srf";
						parameters = SmartTreeGrowPlan.this.parameters;
					}
				}}));
	        builder.setDataConnections(new DataConnections().connect("0", "application"));
	        if (mapperInputContainer != null) {
	          IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {{
	            mapId("0", new ContainerChannel() {
	              @Override
	              public ContainerIterator getContainerIterator() {
	                return new ContainerIterator() {
	                  int count = 0;
	                  
	                  @Override
	                  public boolean hasNext() {
	                    return (count < mapperInputContainer.size());
	                  }

	                  @Override
	                  public ReadableContainer next() {
	                    // Incrementing first and then reading count - 1 hands out the containers
	                    // in list order; hasNext turns false after the last one.
	                    count++;
	                    return mapperInputContainer.get(count - 1);
	                  }

                    // Always reports zero progress.
                    public float getProgress() {
                      return 0.0f;
                    }
	                  
	                };
	              }

	              @Override
	              public String getName() {
	                return "srfMapperContainerInChannel";
	              }
	            });
	          }};
	          builder.setApplicationInputContainers(contMap);
	        } else {
	          builder.setApplicationInputContainers(null);
	        }
	        builder.setApplicationInputData(null);
	        return builder.build();
	}

	@Override
	public ExecutionStream getReduceStream() {
		// No reduce phase, matching the reducer hint of 0.
		return null;
	}

   @Override
   public void setProperties(Properties props) {
	   log.info("JobAware properties: "+props);
       if (props != null) {
           // The capacity changes only when the property is present and read as an integer;
           // otherwise it keeps its current value.
           Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
           if (value != null) {
               this.maxMapCapacity = value;
           }
       }
       // The capacity must be known before this call, because the once-only guard freezes the
       // split; if getMapperInstructions ran first, capacity 1 would already be locked in.
       genInstructions();
   }

   /**
    * Before genInstructions runs, this returns the default of 1.
    */
   public Integer getNumMappersHint() {
	   log.info("getNumMappersHint:"+needMapper);
       return needMapper;
   }

   public Integer getNumReducersHint() {
       return 0;
   }

   // MapSharedData

   @Override
   public Tuple2<String, InputStream> getMapperSharedData() {
       return SRFUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
   }
   

   @Override
   public ComponentId getMapperTargetComponent() {
	   // Names the same module and component as getMapStream, so the shared data goes to that
	   // mapper component.
	   return new ComponentId() {
			@Override
		    public String getModuleId() {
		        return "srf";
		    }

		    @Override
		    public String getComponentId() {
		        return "srf_mapper";
		    }
		};
   }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		// Builds the instructions if setProperties has not already done so, which guarantees the
		// list is non-null for the logging below.
		genInstructions();
		log.debug("getMapperInstructions:"+instructions.size());
		if(isDebug && instructions != null){
			StringBuffer buf = new StringBuffer();
			buf.append("MapperInstructions:{\n");
			for(int i = 0; i < instructions.size();i++){
				buf.append("instruction[");
				buf.append(i);
				buf.append("]:");
				buf.append(instructions.get(i).toString());
				if(i != instructions.size()-1){
					buf.append(",\n");
				}
			}
			buf.append("\n}");
			log.debug(buf.toString());
		}
       // Packs every instruction under the name "mapInstructions", one entry per mapper.
       return ComponentUtils.asInstructions("mapInstructions", instructions);
    }    

    public int getNumberOfTargets() {
      log.info("getNumberOfTargets:" + totalTrees);
      return totalTrees;
    }

    // Helpers
    
    private void genInstructions() {
      if (!hasInstructions) {
        instructions = new ArrayList<SmartTreeGrowInstruction>();
        hasInstructions = true;
        if (trees.size() > 0) {
          if (maxMapCapacity > 1) {
            this.needMapper = 0;
            int modelMaxMap = maxMapCapacity;
            // Takes one slot away from model building for the evaluation instruction added below.
            if (requiredStepWise || useStopRule6) {
              modelMaxMap = maxMapCapacity - 1;
              // Moves all but the last newly finished tree into inModelTrees; with 4 trees, 3 move
              // and 1 stays. When useStopRule6 is set, both lists are left as they are.
              if (!useStopRule6 && nReachedTrees.size() > 1) {
                int moveSize = nReachedTrees.size();
                for(int i=1;i<moveSize;i++){
                  inModelTrees.add(nReachedTrees.remove(0));
                }
              }
              // This instruction carries no model trees and comes first, so base becomes 1 and the
              // model instructions follow it.
              SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
              ins.setInModelTrees(inModelTrees);
              ins.setNReachedTrees(nReachedTrees);
              instructions.add(ins);
              this.needMapper++;
            }
            int inTree = trees.size();
            // This is true when there are fewer trees than model slots; with 4 slots and 2 trees,
            // each tree gets its own instruction and needMapper grows by 2.
            boolean treeLess = modelMaxMap > inTree;
            if (!treeLess) {
              int eachMapperTree = 0;
              int base = instructions.size();
              for (int i = 0; i < inTree; i++) {
                // Round-robin assignment: with 3 mappers, tree 0,3,6 go to model instruction k=0,
                // and so on. The model instructions come after the evaluation one added above, so
                // that one gets no model trees.
                int k = i % modelMaxMap;
                if (instructions.size() <= base + k) {
                  SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                  ins.addModelTree(trees.remove(0));
                  instructions.add(ins);
                } else {
                  instructions.get(base + k).addModelTree(trees.remove(0));
                }
                // The counter rises at the start of each round. With modelMaxMap 2, stepWise 1 and
                // 5 trees, i=0 and i=1 are assigned, then i=2 goes to the first instruction, the
                // counter reaches 2 and the loop breaks, leaving 2 trees in trees.
                if ((useStopRule6 || requiredStepWise) && k == 0) {
                  eachMapperTree++;
                  if (eachMapperTree > stepWise)
                    break;
                }
              }
              this.needMapper += modelMaxMap;
            } else {
              // No stepWise cap applies on this path, so every remaining tree is assigned.
              this.needMapper += inTree;
              for (int i = 0; i < inTree; i++) {
                SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                ins.addModelTree(trees.remove(0));
                instructions.add(ins);
              }
            }
          } else {
            //only one mapper, all trees go into a single instruction
            this.needMapper = 1;
            SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
            // With requiredStepWise or useStopRule6, the count is capped at stepWise; with 7 trees
            // and stepWise 5, 5 are taken and 2 stay in trees.
            int count = trees.size();
            if (useStopRule6 || requiredStepWise)
              count = trees.size() < stepWise ? trees.size() : stepWise;
            
            for (int i = 0; i < count; i++) {
              ins.addModelTree(trees.remove(0));
            }
            
            if (useStopRule6 || requiredStepWise) {
              if (!useStopRule6 && nReachedTrees.size() > 1) {
                int moveSize = nReachedTrees.size();
                for(int i=1;i<moveSize;i++){
                  inModelTrees.add(nReachedTrees.remove(0));
                }
              }
              ins.setInModelTrees(inModelTrees);
              ins.setNReachedTrees(nReachedTrees);
            } else {              
              // Without requiredStepWise or useStopRule6, the single instruction carries only
              // model trees.
              ins.setInModelTrees(null);
              ins.setNReachedTrees(null);
            }
            instructions.add(ins);
          }
        } else {
          //evaluation only
          if (useStopRule6) {
            // With useStopRule6, both lists go to the one evaluation mapper unchanged.
            SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
            ins.setInModelTrees(inModelTrees);
            ins.setNReachedTrees(nReachedTrees);
            instructions.add(ins); 
            this.needMapper = 1;
          } else {
            // Otherwise all but the last newly finished tree move into inModelTrees before
            // evaluation.
            if (nReachedTrees.size() > 1) {
              int moveSize = nReachedTrees.size();
              for(int i=1;i<moveSize;i++){
                inModelTrees.add(nReachedTrees.remove(0));
              }
            }
            SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
            ins.setInModelTrees(inModelTrees);
            ins.setNReachedTrees(nReachedTrees);
            instructions.add(ins);
            this.needMapper = 1;
          }
          log.info("Evaluation only process!");
        }
      }
  }

}
