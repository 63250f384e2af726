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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Smart TreeGrow Plan.
 * <p>
 * Distributes the model trees to grow across the mappers. When the stepwise
 * growing or stop rule 6 is used, one extra mapper gets the trees in the model
 * and the not reached trees for evaluation.
 * </p>
 * 
 * */
@SuppressWarnings("serial")
public class SmartTreeGrowPlan implements TaskParallelPlan, MapperSharedData, JobDimension, JobAware,
        MappersShareDataSource {
    private static Logger log = LogManager.getLogger(SmartTreeGrowPlan.class);

    /**
     * Max map capacity.
     */
    protected int maxMapCapacity = 1;
	
    /**
     * Max reduce capacity.
     */
	protected int maxReduceCapacity = 1;

    /**
     * Parameters, which should contains the required parameters.
     */
    protected Parameters parameters;

    /** Map shared data */
    protected ACSerializable mapSharedData = null;

    /**
     * The model trees to grow.
     */
    protected List<RFTree> trees;

    /**
     * The trees included in the model.
     */
    protected List<RFTree> inModelTrees;

    /**
     * The trees which not reached the stop rule.
     */
    protected List<RFTree> nReachedTrees;

    /**
     * The instructions of mappers
     */
    protected List<SmartTreeGrowInstruction> instructions;

    /**
     * Whether require stop-rule 6.
     */
    protected boolean useStopRule6 = false;

    /**
     * Whether the stepwise growing is required.
     */
    protected boolean requiredStepWise = false;

    /**
     * The step wise of the required stop rule.
     */
    protected int stepWise = 5;

    /**
     * Indicate the count of mappers which wants to build tree.
     */
    protected int needMapper = 1;

    /**
     * Whether is has generated the instruction
     */
    protected boolean hasInstructions = false;

    /**
     * The total trees of current round.
     */
    private int totalTrees = 0;

    /**
     * The all of trees's size, in megabytes
     */
    private long totalSize = Long.MAX_VALUE;

    private boolean isDebug = false;

    /**
     * The container of mapper input.
     */
    private List<ReadableContainer> mapperInputContainer;

    /**
     * SmartTreeGrowPlan constructor.
     * 
     * @param pars
     *            Parameters
     * @param mapSharedData
     *            The map shared data
     * @param modelTrees
     *            All the model trees
     * @param inModelTrees
     *            All the trees included in the model
     * @param nReachedTrees
     *            The trees which not reach stop rule
     * @param inputContainer
     *            The mapper input container list
     * @param useStopRule6
     *            Whether use stop rule 6
     * @param requiredStepWise
     *            Whether use require stop rule
     * @param stepWise
     *            The step wise of required stop rule
     * @param totalTrees
     *            The total tree of current round
     * @param totalSize
     *            The total size of all trees, in bytes
     */
    public SmartTreeGrowPlan(MutableParameters pars, ACSerializable mapSharedData, List<RFTree> modelTrees,
            List<RFTree> inModelTrees, List<RFTree> nReachedTrees, List<ReadableContainer> inputContainer,
            boolean useStopRule6, boolean requiredStepWise, int stepWise, int totalTrees, long totalSize) {
        parameters = pars;
        this.mapSharedData = mapSharedData;
        this.trees = modelTrees;
        this.inModelTrees = inModelTrees;
        this.nReachedTrees = nReachedTrees;
        // A null argument becomes an empty list, so the size checks below never hit null.
        if (this.nReachedTrees == null) {
            this.nReachedTrees = new ArrayList<RFTree>();
        }
        this.requiredStepWise = requiredStepWise;
        this.stepWise = stepWise;
        this.useStopRule6 = useStopRule6;
        // If debug mode, set to true
        final Parameter debug = parameters.getParameter("debug");
        if (debug != null) {
            final BoolParamValue value = (BoolParamValue) debug.getValue();
            // Assumes the debug parameter holds a BoolParamValue; any other type fails the cast
            // here.
            isDebug = (Boolean) value.getValue();
        }
        this.totalTrees = totalTrees;
        // Stored in megabytes using integer division; for example 3,145,728 bytes becomes 3 and
        // anything under 1 MiB becomes 0.
        this.totalSize = totalSize / 1024L / 1024L;
        // Set container
        if (this.nReachedTrees.size() > 0) {
            this.mapperInputContainer = inputContainer;
        }
    }

    /**
     * Generate map stream
     * 
     * @return The map stream
     */
    public ExecutionStream getMapStream() {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        // Single mapper component
        builder.setComponents(new Components(new StreamComponent[]{new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "srf_mapper";
                this.moduleId = "srf";
                this.parameters = SmartTreeGrowPlan.this.parameters;
            }
        }}));

        builder.setDataConnections(new DataConnections().connect("0", "application"));

        // Set the container
        if (this.mapperInputContainer != null) {
            // Gives the single mapper component "0" an iterator over mapperInputContainer. Each
            // call creates a new iterator starting at index 0.
            IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
                {
                    this.mapId("0", new ContainerChannel() {

                        @Override
                        public ContainerIterator getContainerIterator() {
                            return new ContainerIterator() {
                                int count = 0;

                                @Override
                                public boolean hasNext() {
                                    return count < mapperInputContainer.size();
                                }

                                @Override
                                public ReadableContainer next() {
                                    // Increments first and then reads index count - 1, so
                                    // containers come out in list order. No bound check is made,
                                    // so callers must check hasNext.
                                    count++;
                                    return mapperInputContainer.get(count - 1);
                                }

                                public float getProgress() {
                                    // Progress is never reported and stays at 0.
                                    return 0;
                                }
                            };
                        }

                        @Override
                        public String getName() {
                            return "srfMapperContainerInChannel";
                        }

                    });
                }
            };

            builder.setApplicationInputContainers(contMap);
        } else {
            builder.setApplicationInputContainers(null);
        }
        builder.setApplicationInputData(null);

        return builder.build();
    }

    /**
     * There is no reduce stream.
     * 
     * @return null
     */
    public ExecutionStream getReduceStream() {
        return null;
    }

    /**
     * Method of JobAware, set the properties.
     * 
     * @param props
     *            Properties
     */
    public void setProperties(Properties props) {
        log.info("JobAware properties: " + props);
        if (props != null) {
            // Only a non-null property changes the capacity; otherwise the default of 1 is kept,
            // which leads to the single-mapper branch.
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", props);
            if (value != null) {
                maxMapCapacity = value.intValue();
            }
        }
        // Generate instructions here
        genInstructions();
    }

    /**
     * get map reduce needed hint.
     * 
     * @return The need of mapper
     */
    public Integer getNumMappersHint() {
        log.info("getNumMappersHint:" + this.needMapper);
        // Gives the value computed by genInstructions; it is 1 until that has run.
        return this.needMapper;
    }

    /**
     * get no reduce
     * 
     * @return always zero
     */
    public Integer getNumReducersHint() {
        // No reduce stage: getReduceStream returns null.
        return 0;
    }

    /**
     * get map shared data.
     * 
     * @return The Tuple of ChannelName/InputStream
     */
    public Tuple2<String, InputStream> getMapperSharedData() {
        // Shared data goes to every mapper on "mapSharedDataChannel".
        return SRFUtility.generateSharedData("mapSharedDataChannel", mapSharedData);
    }

    /**
     * Return the target component
     * 
     * @return The component of srf mapper
     */
    public ComponentId getMapperTargetComponent() {
        return new ComponentId() {
            public String getComponentId() {
                return "srf_mapper";
            }

            public String getModuleId() {
                return "srf";
            }
        };
    }

    /**
     * Get the instructions
     * 
     * @return The set of channle name/instructions
     */
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        genInstructions();

        // Dereferences instructions before the null check below; genInstructions just above always
        // gives it a value.
        log.debug("getMapperInstructions:" + this.instructions.size());
        if (isDebug && instructions != null) {
            StringBuffer buf = new StringBuffer();
            buf.append("MapperInstructions:{\n");
            for (int i = 0; i < instructions.size(); i++) {
                buf.append("instruction[");
                buf.append(i);
                buf.append("]:");
                buf.append(instructions.get(i).toString());
                if (i != instructions.size() - 1) {
                    buf.append(",\n");
                }
            }
            buf.append("\n}");
            log.debug(buf.toString());
        }
        // Instructions are sent on the "mapInstructions" channel, in list order.
        return ComponentUtils.asInstructions("mapInstructions", instructions);
    }

    /**
     * Returns the total trees of current round.
     */
    public int getNumberOfTargets() {
        log.info("getNumberOfTargets:" + this.totalTrees);
        return this.totalTrees;
    }

    /**
     * Generate the instructions for mapper.
     */
    private void genInstructions() {
        // Only generate once
        if (!hasInstructions) { // Only do this once.
            instructions = new ArrayList<SmartTreeGrowInstruction>();
            hasInstructions = true;

            if (trees.size() > 0) {
                if (maxMapCapacity > 1) { // Instructions
                    // Reset here because the count is built up below, starting with the evaluation
                    // mapper if there is one.
                    needMapper = 0;

                    // If stop rule6 or require the stepwise, save one mapper for evaluation.
                    int modelMaxMap = maxMapCapacity;
                    if (requiredStepWise || useStopRule6) {
                        // One mapper slot is held back for the evaluation instruction that holds
                        // the in-model and unreached trees.
                        modelMaxMap = maxMapCapacity - 1;

                        // If not stop rule 6, only the last not reached tree is kept.
                        if (!useStopRule6 && nReachedTrees.size() > 1) {
                            // Moves every entry but the last from nReachedTrees into inModelTrees,
                            // so only the newest unreached tree stays for evaluation; with 4
                            // entries, 3 move and 1 stays. This changes the caller's lists in
                            // place.
                            int moveSize = nReachedTrees.size();
                            // Start from second
                            for (int i = 1; i < moveSize; i++) {
                                inModelTrees.add(nReachedTrees.remove(0));
                            }
                        }
                        SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                        ins.setInModelTrees(inModelTrees);
                        // Set nReachedTrees to all the map
                        ins.setNReachedTrees(nReachedTrees);
                        instructions.add(ins);
                        needMapper++;
                    }

                    int inTree = trees.size();
                    // When there are more slots than trees, each tree gets its own mapper and only
                    // inTree mappers are asked for.
                    boolean treeLess = modelMaxMap > inTree;

                    // Round-robin split: tree i goes to slot k = i % modelMaxMap, and trees are
                    // always taken from the head of the list. With 7 trees and 3 slots, the slots
                    // get 3, 2 and 2 trees. If the evaluation instruction was added first, the
                    // slots come after it, so that instruction gets no model trees.
                    if (!treeLess) { // Step: (tree[i] % N) + 1
                        int eachMapperTree = 0;
                        int base = instructions.size();
                        for (int i = 0; i < inTree; i++) {
                            int k = i % modelMaxMap;
                            if (instructions.size() <= base + k) {
                                SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                                ins.addModelTree(trees.remove(0));
                                instructions.add(ins);
                            } else {
                                instructions.get(base + k).addModelTree(trees.remove(0));
                            }
                            // Limit the trees per mapper to the step wise
                            if (useStopRule6 || requiredStepWise) {
                                // Only slot 0 is counted, so the loop stops once slot 0 has
                                // received stepWise + 1 trees; the break comes after that tree is
                                // added. Trees not handed out stay in the trees list.
                                if (k == 0) {
                                    eachMapperTree++;
                                    if (eachMapperTree > stepWise) { // Since use step wise,
                                        // only add model number of trees.
                                        break;
                                    }
                                }
                            }
                        }
                        // All the max map
                        needMapper += modelMaxMap;
                    } else { // Step: tree[i] + 1
                        needMapper += inTree;
                        for (int i = 0; i < inTree; i++) {
                            SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                            ins.addModelTree(trees.remove(0));
                            instructions.add(ins);
                        }
                    }
                } else { // No instructions
                    // With only one mapper available, that mapper grows the trees and also
                    // evaluates when stepwise growing or stop rule 6 is on.
                    needMapper = 1;
                    SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();

                    int count = trees.size();
                    if (useStopRule6 || requiredStepWise) {
                        // Takes at most stepWise trees in this round; the rest stay in trees for
                        // later rounds.
                        count = trees.size() < this.stepWise ? trees.size() : this.stepWise;
                    }

                    for (int i = 0; i < count; i++) {
                        ins.addModelTree(trees.remove(0));
                    }

                    if (useStopRule6 || requiredStepWise) {
                        // Same trimming as in the multi-mapper branch: without stop rule 6 only
                        // the last unreached tree stays.
                        if (!useStopRule6 && nReachedTrees.size() > 1) {
                            int moveSize = nReachedTrees.size();
                            // Start from second
                            for (int i = 1; i < moveSize; i++) {
                                inModelTrees.add(nReachedTrees.remove(0));
                            }
                        }
                        ins.setInModelTrees(inModelTrees);
                        ins.setNReachedTrees(nReachedTrees);
                    } else {
                        // Without stepwise growing or stop rule 6 the mapper gets no evaluation
                        // lists.
                        ins.setInModelTrees(null);
                        ins.setNReachedTrees(null);
                    }
                    instructions.add(ins);
                }
            } else {
                // Only evaluation.
                if (useStopRule6) {
                    SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                    ins.setInModelTrees(inModelTrees);
                    // Set nReachedTrees to all the map
                    ins.setNReachedTrees(nReachedTrees);
                    instructions.add(ins);
                    needMapper = 1;
                } else {
                    // Keeps only the final unreached tree, moving the others into inModelTrees in
                    // list order.
                    if (nReachedTrees.size() > 1) {
                        int moveSize = nReachedTrees.size();
                        // Start from second
                        for (int i = 1; i < moveSize; i++) {
                            inModelTrees.add(nReachedTrees.remove(0));
                        }
                    }

                    // Only the last no reach tree
                    SmartTreeGrowInstruction ins = new SmartTreeGrowInstruction();
                    ins.setInModelTrees(inModelTrees);
                    // Always only the last one
                    ins.setNReachedTrees(nReachedTrees);
                    instructions.add(ins);
                    needMapper = 1;
                }
                log.info("Evaluation only process!");
            }
        }
    }
}
