/*
 * Drives random-forest training as a series of framework jobs: a descriptives delegate (PREPARE)
 * when the data model lacks usable statistics, an environment pass (GETENV) that merges factor
 * counts, then repeated tree-growing rounds run as SMARTTREEGROW or TREEGROW. Each
 * getExecutionPlan call builds shared data for the current job type and returns a matching plan.
 * postAnalyze reads that job's record and container results, updates the tree collections and
 * picks the next job type or marks the state Finished. Trees move from the pending stack through a
 * per-round grow set and a waiting list into the model list, and an accepted accuracy stop can end
 * this early with one evaluation-only round. After the run finishes, or after a stepwise
 * intermediate round, getContainerChannel writes statistics XML and PMML containers, and
 * setDataModel must run before init because init needs the model and statistics holder it sets.
 */
package com.qualara.ac.srf;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.descriptive.DESRFResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acxml.CatUniStat;
import com.qualara.ac.acxml.CatUniStats;
import com.qualara.ac.acxml.ContUniStats;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.base.DEBinaryResult;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.base.MapReduceJob;
import com.qualara.ac.srf.base.SRFInfo;
import com.qualara.ac.srf.base.SRFMessageService;
import com.qualara.ac.srf.base.SRFModelManager;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;
import com.qualara.ac.srf.extractstats.StatsInfo;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.mr.env.GetEnvMapperResult;
import com.qualara.ac.srf.mr.env.GetEnvPlan;
import com.qualara.ac.srf.mr.env.GetEnvSharedData;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowPlan;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowReducerResult;
import com.qualara.ac.srf.mr.treegrow.dataparallel.NormalTreeGrowSharedData;
import com.qualara.ac.srf.mr.treegrow.taskparallel.SmartTreeGrowMapperResult;
import com.qualara.ac.srf.mr.treegrow.taskparallel.SmartTreeGrowPlan;
import com.qualara.ac.srf.mr.treegrow.taskparallel.SmartTreeGrowSharedData;
import com.qualara.ac.srf.output.OutputStat;
import com.qualara.ac.srf.output.SRFOutputUtils;
import com.qualara.ac.srf.output.SRFPMMLExporter;
import com.qualara.ac.srf.output.SRFStatXMLExporter;
import com.qualara.ac.srf.rule.StopRule;
import com.qualara.ac.srf.sampling.MCRNGUCongruential;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.settings.SRFSupportedParameters;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.componenttype.NoPiggyback;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result.ResultType;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Stack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps all run state between framework calls (job type, tree collections, shared data for the
 * next plan, accumulated outputs), so one instance serves a whole training run.
 */
public class SRFIterativeExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector,
		DataModelConsumer, ContainerConsumerDirector,NoPiggyback {
	
	private static final Logger log = LogManager.getLogger(SRFIterativeExecutionDirector.class);
	private MutableParameters parameters = null;
	private DirectorContext context = null;
	private DataModel dataModel = null;
	private VarList varList = null;
	/**
	 * Moves from Loaded to Initialized in init and to Finished in postAnalyze; postAnalyze throws
	 * in any state other than Initialized.
	 */
	private State state = State.Loaded;
	private SRFSettings settings = null;
	/**
	 * Rebuilt by generateMapSharedData on each getExecutionPlan call; null for PREPARE and
	 * UNKNOWN.
	 */
	private ACSerializable mapperSharedData = null;
	/**
	 * Set to PREPARE in init, then advanced by UpdateJobType and at the end of postAnalyze; its
	 * name is also written into the jobType parameter each round.
	 */
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;
	/**
	 * Set from the stepwise setting after a non-stopping evaluation round; while true, data
	 * results are marked intermediate and getContainerChannel emits output, until finished()
	 * clears it.
	 */
	private boolean isIntermediate = false;
	private StatsInfo statsInfo;
	/**
	 * True only after a statistics check succeeds; UpdateJobType uses it to skip the descriptives
	 * job.
	 */
	private boolean isStatisticsAvailable = false;
	/**
	 * Channel over descriptive outputs or over containers given to setContainers; the statistics
	 * checks fall back to it when the data model's statistics are not enough.
	 */
	private ContainerChannel inputContainer = null;
	/**
	 * Non-null containers returned by tree-grow jobs; whether any exist is passed into
	 * SMARTTREEGROW and GETENV shared data, and the list itself goes to both grow plans.
	 */
	private List<ReadableContainer> mapperInputContainers = null;
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	/**
	 * Containers returned by the descriptives job; opened and checked by name after PREPARE.
	 */
	private List<ReadableContainer> descriptiveOutputContainers = new ArrayList<ReadableContainer>();
	private SRFMessageService warningServ = SRFMessageService.getIntance();
	private SRFModelManager manager = null;
	/**
	 * Pending trees still to be grown. Pushing in ascending ID order leaves the highest ID on top,
	 * so getGrowTrees pops it first.
	 */
	private Stack<RFTree> trees = new Stack<RFTree>();
	/**
	 * Trees accepted into the model; handed to the manager through setModels after each
	 * evaluation.
	 */
	private List<RFTree> inModelTrees = new ArrayList<RFTree>();
	/**
	 * Trees that have stopped growing but are not yet in inModelTrees; kept sorted by ID.
	 */
	private List<RFTree> newReachedTrees = new ArrayList<RFTree>();
	private DataInformation dataInfo;
	/**
	 * Node budget for one TREEGROW round; taken from settings in init and replaced by
	 * computeMaxGrowNodes when PREPARE shared data is built.
	 */
	private long maxAllowNodesInMapper = 1000;
	private int taskParallelThreshold = 128;
	/**
	 * Filled only by postAnalyseNormalTreeGrow with the evaluation results it receives.
	 */
	private Stack<MEResult> evaluationResults = new Stack<MEResult>();
	/**
	 * Accuracy stop rule kept across rounds; its getAccTreeIndex chooses which evaluation to keep
	 * and how many waiting trees join the model when a stop is accepted.
	 */
	private StopRule stopRule = new StopRule();
	/**
	 * Trees sent to the current TREEGROW round, keyed by tree ID, so grown nodes returned by
	 * reducers can be matched to their tree.
	 */
	private Map<Integer, RFTree> inProcessTrees;
	/**
	 * Handed to GetEnvPlan and NormalTreeGrowPlan; this class only reads it, after the GETENV
	 * round, to choose between SMARTTREEGROW and TREEGROW.
	 */
	private List<Integer> maxReducerCap = new ArrayList<Integer>();
	/**
	 * Input size estimate from needTaskParallel, passed into SmartTreeGrowPlan; stays 0 unless
	 * that method runs.
	 */
	private long totalByte = 0;
    /**
     * targetCatNum and maxBins are side results of maxMemoryForOneNodeStatistics and feed
     * maxMemoryForOneNode.
     */
    private int targetCatNum = 0;
    private int maxBins = 0;
    /**
     * Set once an accuracy stop is accepted; after that, stop checks are ignored and the next
     * evaluation closes the run.
     */
    private boolean meOnlyJob=false;
	/**
	 * Merge of the factor counts from all GETENV records, stored in the shared info after that
	 * round.
	 */
	private FactorCounts finalfactorcounts = new FactorCounts();


	/**
	 * Describes the director as srf with its supported parameter set; a new descriptor is built on
	 * each call.
	 */
	@Override
	public DirectorDescriptor getDescriptor() {
		log.info("SRF director: Enter getDescriptor");
		return new ACDirectorDescriptor("srf",
				"srf",
				"iterative director component of Scalable Random Forest", SRFSupportedParameters
						.getSupportedParameters());

	}

	/**
	 * Parses parameters against the data model, builds settings and the model manager, tries the
	 * data model's own statistics, and creates the untrained trees; ACException passes through and
	 * any other exception is wrapped as UNKNOWN_ERROR.
	 */
	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.info("SRF director: Enter init");
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		// Routes this component's warnings through the framework's message service.
		SRFMessageService.getIntance().setMessageService(
				context.getMessageService());
		try {
			// dataModel and statsInfo are set only by setDataModel, so that call has to come
			// first.
			this.varList = VarListHelper.createVarList(dataModel, this.parameters);
			log.debug("SRF director: createVarList successfully");
			this.jobType=MapReduceJob.PREPARE;
			settings = new SRFSettings(this.parameters,varList);
			taskParallelThreshold=this.settings.getTaskParallelThreshold();
			log.debug("SRF director: Parse settings successfully");
			this.manager = new SRFModelManager(this.settings, this.varList);
			this.manager.setJobType(MapReduceJob.PREPARE);
			SRFInfo info = new SRFInfo();
			manager.setSharedInfo(info);
			
			// Fills statsInfo from the data model; the check below, called with false, returns
			// quietly on failure and leaves the descriptives job to gather statistics.
			SRFStatisticsCollectionUtils.getStatisticsFromDataModel(statsInfo,
					dataModel, this.varList, this.settings);
			this.checkStatisticsAndUpdateParameters(false);
			// One generator seeded from the settings gives each tree its own seed, drawn in tree
			// order.
			MCRNGUCongruential rand = new MCRNGUCongruential(this.settings.getRandomSeed());
			
			int totalTrees = this.settings.getNumberOfBaseModels();
			
			for (int i = 0; i < totalTrees; i++) {
				RFTreeNode root = new RFTreeNode();
				// Tree IDs run from 1 to the base model count, and each root node gets ID 1.
				int treeID=i + 1;
				root.setNodeID(1);
				root.setTreeID(treeID);
				// Seed example: a draw of 0.123456789 becomes 12345678.9 and is floored to
				// 12345678.
				Double seed = rand.nextDouble();
				seed=seed*100000000;
				long rSeed=(long)Math.floor(seed);
				RFTree tree=new RFTree(treeID,rSeed,root);
				trees.push(tree);

			}
			// Replaced by computeMaxGrowNodes if the PREPARE job runs.
			this.maxAllowNodesInMapper = this.settings.getNumberOfNodesToExpand();
			this.state = State.Initialized;
			jobType=MapReduceJob.PREPARE;
			log.debug("SRF director: Return Init");
		} catch (ACException e) {
			log.error("Error occurred:" + e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * Advances PREPARE to GETENV once statistics are ready, records the job type in the parameters
	 * the plans receive, builds shared data, then returns one plan for the job type, or null for
	 * UNKNOWN.
	 */
	@Override
	public ExecutionPlan getExecutionPlan() {
		UpdateJobType();
		log.info("SRF director: Enter ExecutionPlan");
		log.info("JobType:"+jobType.name());
		// Has to happen before the plans below are built, since they are handed this parameters
		// object.
		this.parameters.setParameter(Parameter.makeStringParam("jobType",jobType.name()));
		if (this.settings.isDebug()) 
		{}
		// Also has side effects: the PREPARE case sets the in-memory size parameter and the
		// TREEGROW case moves trees between lists.
		this.mapperSharedData = generateMapSharedData();
		
		if(jobType==MapReduceJob.PREPARE)
		{
			// Delegates the descriptive statistics pass to the descriptives module, using the
			// current input field names and the weighted-sampling and forceInMemory settings.
			return new DelegateExecutionPlan(){

				@Override
				public String getModuleId() {
					return "descriptives";
				}

				@Override
				public String getDirectorId() {
					return "descriptives";
				}

				@Override
				public Parameters getParameters() {
					List<String> inputs=new ArrayList<String>();
					for(int input:settings.getInputFieldsIndexes())
					{
						inputs.add(varList.getVar(input).getName());
					}
					return SRFStatisticsCollectionUtils.generateDescriptiveParameters(parameters,inputs,settings.isSelectVariablesByWeightedSamplingTag(),settings.isForceInMemory());
				}

				@Override
				public ContainerChannel getInputContainers() {
					return null;
				}};
		}
		else if(jobType==MapReduceJob.GETENV)
		{
			return new GetEnvPlan(this.parameters,this.mapperSharedData,this.maxReducerCap,this.taskParallelThreshold);
		}
		else if(jobType==MapReduceJob.SMARTTREEGROW)
		{
			// No evaluation lists are sent while trees remain and none are waiting; otherwise the
			// model and waiting trees go along for evaluation.
			if(trees.size()>0&&newReachedTrees.size()==0)
			{
				return new SmartTreeGrowPlan(this.parameters,this.mapperSharedData,
				this.trees,null,null,this.mapperInputContainers,this.settings.isUseStopRuleForAccuracryTag(),
				this.settings.isStepwise(),this.settings.getStepSize(),this.settings.getNumberOfBaseModels(),this.totalByte);
			}
			else
			{
				return new SmartTreeGrowPlan(this.parameters,this.mapperSharedData,
						this.trees,this.inModelTrees,this.newReachedTrees,this.mapperInputContainers,this.settings.isUseStopRuleForAccuracryTag(),
						this.settings.isStepwise(),this.settings.getStepSize(),this.settings.getNumberOfBaseModels(),this.totalByte);
			}
			
		}
		else if(jobType==MapReduceJob.TREEGROW)
		{
			// The shared data here is always NormalTreeGrowSharedData, since every branch of the
			// TREEGROW case in generateMapSharedData builds one.
			return new NormalTreeGrowPlan(this.parameters,(NormalTreeGrowSharedData)this.mapperSharedData,this.maxReducerCap,this.mapperInputContainers);
		}
		return null;
	}

	/**
	 * Only this one transition happens here; later ones are made at the end of postAnalyze. If
	 * init already found usable statistics, the first job is GETENV and PREPARE never runs.
	 */
	private void UpdateJobType() {
		if(jobType.equals(MapReduceJob.PREPARE)&&isStatisticsAvailable)
			jobType=MapReduceJob.GETENV;
	}

	/**
	 * Reads one job's results: data records go to the job-specific helpers and container results
	 * are stored, then the next job type or Finished is chosen. resultCount counts results
	 * carrying evaluations, finished trees, grown nodes or descriptive output; a zero count after
	 * a grow job ends the run.
	 */
	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults results) {
		log.info("SRF director: Enter postAnalyze");
		if (this.settings.isRecordTime())
		{
			log.info("SRF director: Enter postAnalyze");
		}
		if (state == State.Initialized) {
				Iterator<Result> it = results.iterator();
				int resultCount=0;
				// SMARTTREEGROW needs the list before container results are read; TREEGROW creates
				// it lazily below.
				if(mapperInputContainers==null&&jobType.equals(MapReduceJob.SMARTTREEGROW))
				{
					mapperInputContainers=new ArrayList<ReadableContainer>();
				}
				// Trees reported finished by SMARTTREEGROW records across all results of this
				// round; added to newReachedTrees after the loop.
				List<RFTree> nFinishTrees = new ArrayList<RFTree>();
				while (it.hasNext()) {
					Result result = it.next();
					log.debug("SRF director: ResultType:"+result.getType().name());
					if (result.getType() == ResultType.DATA) {
						
						RecordChannel recordChannel = result.asRecordChannel();

						RecordIterator reducerResIter = recordChannel.getRecordIterator();
						
						switch(jobType)
						{
						case PREPARE:
							{
								resultCount++;
								break;
							}
						case SMARTTREEGROW:
							{
								resultCount+=postAnalyseSmartTreeGrow(reducerResIter,nFinishTrees);
								break;
							}
						case TREEGROW:
							{
								resultCount+=postAnalyseNormalTreeGrow(reducerResIter);
								break;
							}
						case GETENV:
							{
								postAnalyseGetEnv(reducerResIter);
								break;
							}
						case UNKNOWN:break;
						}
						
						// Stepwise rounds mark their data results as intermediate.
						if (this.isIntermediate) {
							result.setIntermediateResult(true);
						}
					}
					else if (result.getType() == ResultType.CONTAINER) {
						ContainerIterator reducerResIter = result
								.asContainerChannel().getContainerIterator();
						if(jobType.equals(MapReduceJob.PREPARE))
						{
							while (reducerResIter.hasNext())
							{
								resultCount++;
								this.descriptiveOutputContainers.add(reducerResIter.next()); 
							}
						}
						else if(jobType.equals(MapReduceJob.SMARTTREEGROW))
						{
							while (reducerResIter.hasNext())
							{
								ReadableContainer con=reducerResIter.next(); 
								// Null containers are skipped so only real containers reach later
								// plans and shared data.
								if(con!=null)
									this.mapperInputContainers.add(con);
							}
						}
						else if(jobType.equals(MapReduceJob.TREEGROW))
						{
							while (reducerResIter.hasNext())
							{
								if(mapperInputContainers==null)
									mapperInputContainers=new ArrayList<ReadableContainer>();
								ReadableContainer con=reducerResIter.next();
								if(con!=null)
									this.mapperInputContainers.add(con);
							}
						}
					}

					log.debug("SRF director: deserialize redresult successfully");
				}
				// finalfactorcounts holds the merge of all GETENV records read by
				// postAnalyseGetEnv.
				if(jobType.equals(MapReduceJob.GETENV))
				{
					this.manager.getSharedInfo().setFactorCounts(finalfactorcounts);
				}
				// Sorting keeps newReachedTrees in ID order, which the later tree-moving steps
				// rely on when they keep the last entry.
				if(nFinishTrees.size()>0)
				{
					this.newReachedTrees.addAll(nFinishTrees);
					SortWithID(this.newReachedTrees);
				}
				
				switch(jobType)
				{
				case PREPARE:
					{
						// The descriptive outputs become the input channel that the statistics
						// checks read.
						this.inputContainer = SRFOutputUtils.getContainerChannel(this.descriptiveOutputContainers);
						boolean hasBinOut=false;
						
						// Each container is opened only to read its name, then closed.
						for(ReadableContainer cont:this.descriptiveOutputContainers) {
							cont.open();
							if(cont.getName().equalsIgnoreCase("Descriptive")) {
								hasBinOut=true;
							}
							IOUtils.close(cont);
						}
						// A container named Descriptive together with forceInMemory means a binary
						// result is read directly; otherwise statistics are checked the regular
						// way with the channel as fallback.
						if(hasBinOut&&this.settings.isForceInMemory()) {
							this.checkStatisticsAndUpdateParametersInmemory(true);
						}else {
							this.checkStatisticsAndUpdateParameters(true);
						}
						break;
					}
				case SMARTTREEGROW:
					{
						// Finished when no trees are pending or waiting; also finished when no
						// record carried evaluations or finished trees.
						if(trees.size()<=0&&this.newReachedTrees.size()<=0)	
						{
							log.info("State: Finished");
							state = State.Finished;
						}
						else
						{
							jobType=MapReduceJob.SMARTTREEGROW;
						}
						if(resultCount==0){
							state = State.Finished;
						}
						break;
					}
				case TREEGROW:
					{
						if(this.trees.size()<=0&&this.newReachedTrees.size()<=0)	
						{
							state = State.Finished;
						}
						else
						{
							jobType=MapReduceJob.TREEGROW;
						}
						if(resultCount==0){
							state = State.Finished;
						}
						break;
					}
				case GETENV:
					{
						resultCount++;
						// SMARTTREEGROW is chosen when forced in memory, or when the entry at
						// index 3 of a four-entry list, or at index 1 for other lengths, equals 1;
						// otherwise TREEGROW.
						if(settings.isForceInMemory()||(maxReducerCap.size()==4&&maxReducerCap.get(3)==1)||(maxReducerCap.size()!=4&&maxReducerCap.get(1)==1))
						{
							jobType=MapReduceJob.SMARTTREEGROW;
							log.info("SMARTTREEGROW");
						}
						else
						{
							jobType=MapReduceJob.TREEGROW;
							log.info("TREEGROW");
						}
						break;
					}
				case UNKNOWN:
					break;
				
				}
				
				
				if (this.settings.isDebug()||this.settings.isRecordTime()) {
						log.info("Tress count:" + trees.size() + " ;Finished trees count:"
										+ (this.inModelTrees.size()+this.newReachedTrees.size()));
				
				
				log.debug("SRF director: End postAnalyze");
				}
				log.info("SRF director: End postAnalyze"); 
				return results;

				
		} else {
			// Any call before init, or after the run has finished, ends here.
			log.error("state != Initialized");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * Stores the model and creates the statistics holder only once; a null model is rejected with
	 * INTERNAL_ERROR.
	 */
	@Override
	public void setDataModel(DataModel dataModel) {
		log.debug("SRF director:  Enter setDataModel");
		this.dataModel = dataModel;
		if (this.dataModel == null) {
			log.error("Input datamodel object is null");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if(this.statsInfo==null)
		{
			statsInfo=new StatsInfo();
		}
		
		log.debug("SRF director:  Return setDataModel");
	}

	/**
	 * Returns null except after a stepwise intermediate round or at the end, when it adds a
	 * statistics XML and a PMML container to the output list and returns a channel over that whole
	 * list.
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		log.debug("SRF director:  Enter getContainerChannel");
		if (this.settings.isRecordTime())
		{
			log.info("SRF director:  Enter getContainerChannel");
		}
		if (isIntermediate || state == State.Finished) {
			log.debug("SRF Finished. Trying to export statXML file.");
			// forceInMemory is dropped from the parameters before they are handed to the XML
			// exporter.
			if(this.parameters.getParameter("forceInMemory")!=null)
				this.parameters.removeParameter("forceInMemory");
			
			// Totals from the descriptive data information overwrite the counts set from grow
			// results.
			this.manager.getSharedInfo().setTotalCount(this.dataInfo.getTotalCase());
			this.manager.getSharedInfo().setTotalFrequencyCount(this.dataInfo.getTotalFreq());
			OutputStat outputStats = new OutputStat(this.manager.getSharedInfo(),
					this.manager.getModels());
			FactorCounts factorTable = this.manager.getSharedInfo()
					.getFactorCounts();
			CatUniStats catUniStats = new CatUniStats();
			ContUniStats contUniStats = new ContUniStats();
			// Continuous statistics are filled only when GETENV produced covariate means.
			if (factorTable.getMeanCovarValues() != null) {
				contUniStats.setFieldMaximums(transfer(factorTable.getMaxCovarValues
						()));
				contUniStats.setFieldMinimums(transfer(factorTable.getMinCovarValues
						()));
				contUniStats.setFieldMeans(transfer(factorTable.getMeanCovarValues()));
				contUniStats.setFieldStdDevs(transfer(factorTable.getStdErrCovarValues
						()));
				contUniStats.setFieldNames(factorTable.getCovarDep(), this.varList);
			}

			if(factorTable.getFactors()!=null)
			{
				for (int i = 0; i < factorTable.getFactors().length; i++) {
					int orgVarIndex = factorTable.getFactors()[i];
					// Factor slots holding -1 are skipped.
					if (orgVarIndex != -1) {
						Variable catVar = varList.getVar(orgVarIndex);
						CatUniStat catUniStat = new CatUniStat(catVar.getName());
						catUniStat.setCatValues(catUniStat.getOriginalCatValues(catVar
								.getEncoder()));
						catUniStat.setCatValueNumbers(catUniStat
								.toArrayList(factorTable.getFactorCategCounts().get(i)));
						catUniStat.setCatValuePercents(catUniStat
								.calcPercentsOfNumbers(factorTable.getFactorCategCounts
										().get(i)));
						catUniStat.setCatValueWeightedNumbers(catUniStat
								.toArrayList(factorTable.getWFactorCategCounts().get(i)
										));
						catUniStats.addCatUniStat(catUniStat);

					}
				}
			}
			

			Variable target = this.varList.getTarget();
			// The target gets its own category counts only when it is categorical.
			if (target.isCategorical()) {
				CatUniStat catUniStat = new CatUniStat(target.getName());
				catUniStat.setCatValues(catUniStat.getOriginalCatValues(target
						.getEncoder()));
				catUniStat.setCatValueNumbers(catUniStat.toArrayList(factorTable
						.getDepCatCounts()));
				catUniStat.setCatValuePercents(catUniStat
						.calcPercentsOfNumbers(factorTable.getDepCatCounts()));
				catUniStat.setCatValueWeightedNumbers(catUniStat
						.toArrayList(factorTable.getDepCatWCounts()));
				catUniStats.addCatUniStat(catUniStat);
			}

			outputStats.setCatUniStats(catUniStats);
			outputStats.setContUniStats(contUniStats);
			// Weighted and unweighted totals are doubles truncated to long, so 12.7 becomes 12.
			outputStats.setWeightedValidRecords((new Double(
					factorTable.getTotalWCount())).longValue());
			outputStats.setUnweightedValidRecords((new Double(factorTable
					.getTotalCases())).longValue());
			// The last argument passes whether the run has finished, which is false for
			// intermediate output.
			SRFStatXMLExporter exporter = new SRFStatXMLExporter(this.varList,
					this.settings, this.parameters, this.dataModel, outputStats,
					this.state == State.Finished);
			outputContainers.add(XMLHelper.writeStatXML2Container(
					this.context.getContainerService(), exporter));
			SRFPMMLExporter exporterPMML = new SRFPMMLExporter(outputStats,
					this.context.getApplicationInfo(), this.varList, this.settings);
			outputContainers.add(XMLHelper.writePMML2Container(
					this.context.getContainerService(), exporterPMML));
		}
		else
		{
			return null;
		}
		
		log.debug("SRF director:  Return getContainerChannel");
		// outputContainers keeps earlier entries until finished() clears it after an intermediate
		// round.
		return SRFOutputUtils.getContainerChannel(this.outputContainers);
	}
	
	/**
	 * Boxes a double array into a new list in the same order; an empty array gives an empty list.
	 */
	private ArrayList<Double> transfer(double[] temp)
	{
		ArrayList<Double> newarraylist=new ArrayList<Double>();
		for (int i = 0; i < temp.length; i++) {
			newarraylist.add(temp[i]);
		}  
		
		return newarraylist;
	}

	/**
	 * Reports completion only in the Finished state. After an intermediate round it also clears
	 * the flag and the outputs already returned, so getContainerChannel returns null until another
	 * stepwise round sets the flag.
	 */
	@Override
	public boolean finished() {
		boolean ret = false;
		if (this.state == State.Finished)
			ret = true;
		if (isIntermediate) {
			isIntermediate = false;
			this.outputContainers.clear();
		}
		
		return ret;
	}

	/**
	 * Hint computed as depth times tree count; for example depth 10 and 50 trees gives 500.
	 */
	public int getNumIterationsHint() {
		return settings.getMaxTreeDepth()*settings.getNumberOfBaseModels();
	}

	/**
	 * Keeps the channel only when it yields at least one container; a null or empty channel leaves
	 * the previous value.
	 */
	@Override
	public void setContainers(ContainerChannel inputContainer) {
		
			if (inputContainer != null) {
				ContainerIterator iter = inputContainer.getContainerIterator();
				if (iter != null) {
					if (iter.hasNext()) {
						this.inputContainer = inputContainer;
					}
				}
			}
		
	}


	/**
	 * Validates statistics for the input fields and adjusts parameters: date/time inputs are
	 * filtered, weighted sampling is turned off when too few variables have positive
	 * interestingness, filtered fields are removed, and a zero numberOfVariables is replaced.
	 * Called with false it returns quietly when statistics fail and no channel exists; with true
	 * it throws.
	 */
	private void checkStatisticsAndUpdateParameters(boolean isCheckingDescriptive) {
		List<String> inputFields=new ArrayList<String>();
		for(int index:this.settings.getInputFieldsIndexes())
		{
			inputFields.add(this.varList.getVar(index).getName());
		}
		List<String> filteredVars=new ArrayList<String>();
		List<VarFilteredReason> reasons=new ArrayList<VarFilteredReason>();
		List<String> dateVars=new ArrayList<String>();
		// Date/time inputs are filtered up front with their reason, whatever the check finds.
		dateVars.addAll(checkDateVar(inputFields));
		for(int i=0;i<dateVars.size();i++)
		{
			filteredVars.add(dateVars.get(i));
			reasons.add(VarFilteredReason.DATE_TIME_VAR);
		}
		// The first try uses only the statistics already in statsInfo.
		boolean isSuccess = statsInfo.checkStatistics(inputFields, this.varList,this.settings,filteredVars,reasons,false,false);
		if(!isSuccess)
		{
			if(this.inputContainer==null)
			{
				if(isCheckingDescriptive)
					throw new ACException(Messages.DE_INVALID_STATISTICS_INFORMATION);
				else
					return ;
			}
			else
			{
				// The lists went through the failed check, so they are rebuilt to hold only the
				// date/time entries before the retry with the channel.
				filteredVars.clear();
				reasons.clear();
				for(int i=0;i<dateVars.size();i++)
				{
					filteredVars.add(dateVars.get(i));
					reasons.add(VarFilteredReason.DATE_TIME_VAR);
				}
				statsInfo.setContainer(this.inputContainer);
				isSuccess = statsInfo.checkStatistics(inputFields, this.varList,this.settings,filteredVars,reasons,true,true);
				if(!isSuccess)
				{
					
					throw new ACException(Messages.DE_INVALID_STATISTICS_INFORMATION);
				}
				
			}
			
			
		}
		Parameter param = this.parameters.getParameter("selectVariablesByWeightedSampling");
		if(param!=null){
			BoolParamValue boolValue=(BoolParamValue)param.getValue();
			if(boolValue.getValue()){
				Map<String,Double> intes=statsInfo.getAssociationInterestnessIndexes();
		       boolean needChangeSetting=false;
		       long count=0l;
					
					// Counts null or non-positive interestingness values and stops at the first
					// one that leaves fewer usable variables than numberOfVariables. Example: 10
					// entries with 8 variables wanted; the third bad value gives 10 - 3 = 7 < 8,
					// so weighted sampling is turned off.
					for(Map.Entry<String,Double> entry:intes.entrySet()){
						if(entry.getValue()==null||entry.getValue()<=0){
							count++;
							if((intes.size()-count)<settings.getNumberOfVariables()){
								needChangeSetting=true;
								break;
							}
						}
					}
					
					if(needChangeSetting){
						closeWeightSampling();
						warningServ.sendWarningMessage(Messages.INVALID_INTERESTINGNESS_VALUE);
					}
			
			}
		}
		
		// May rebuild varList and settings, so the settings read below can be the new ones.
		if(filteredVars.size()>0)
		{
		   updateParameters(filteredVars,reasons);
		}
		
		param=this.parameters.getParameter("numberOfVariables");
		if(param!=null){
		IntParamValue intValue=(IntParamValue)param.getValue();
		// A value of 0 is replaced by the count the settings resolved, so later readers see a
		// concrete number.
		if(intValue.getValue()==0){
			int number=settings.getNumberOfVariables();
			this.parameters.removeParameter("numberOfVariables");
			this.parameters.setParameter(Parameter.makeIntParam("numberOfVariables", number));
			}
		}
		// Marking statistics available lets UpdateJobType move on to GETENV.
		this.isStatisticsAvailable = true;
		this.dataInfo=new DataInformation(statsInfo, varList,settings);
		this.manager.getSharedInfo().setDEStatsInfo(dataInfo);
		this.dataInfo.parse();
	}
	
	
/**
 * Path taken after PREPARE when forceInMemory produced a Descriptive container: reads the binary
 * descriptive result from the input channel instead of statsInfo and builds DataInformation from
 * its fields.
 */
private void checkStatisticsAndUpdateParametersInmemory(boolean isCheckingDescriptive) {
		List<String> inputFields = new ArrayList<String>();
		for (int index : this.settings.getInputFieldsIndexes()) {
			inputFields.add(this.varList.getVar(index).getName());
		}
		List<String> filteredVars = new ArrayList<String>();
		List<VarFilteredReason> reasons = new ArrayList<VarFilteredReason>();
		List<String> dateVars = new ArrayList<String>();
		dateVars.addAll(checkDateVar(inputFields));
		for (int i = 0; i < dateVars.size(); i++) {
			filteredVars.add(dateVars.get(i));
			reasons.add(VarFilteredReason.DATE_TIME_VAR);
		}
		// Without a channel there is nothing to read; throws after PREPARE, returns quietly
		// otherwise.
		if (this.inputContainer == null) {
			if (isCheckingDescriptive)
				throw new ACException(Messages.DE_INVALID_STATISTICS_INFORMATION);
			else
				return;
		}
		else 
		{
			filteredVars.clear();
			reasons.clear();
			for (int i = 0; i < dateVars.size(); i++) {
				filteredVars.add(dateVars.get(i));
				reasons.add(VarFilteredReason.DATE_TIME_VAR);
		    }
			boolean hasResult=false;
			DESRFResult deoutResult=new DESRFResult();
			ContainerIterator iter=this.inputContainer.getContainerIterator();
			while(iter.hasNext())
			{
				ReadableContainer cont=iter.next();
				cont.open();
				if(cont.getName().equals("Descriptive"))
				{
					// Only the first entry of the container is read.
					Iterator<String> inter=cont.getEntriesSet().iterator();
					String fileName="";
					if(inter.hasNext())
					{
						fileName=inter.next();
					}
					InputStream is=cont.getEntry(fileName).getData();
					DataInput di=new DataInputStream(is);
					try 
					{
						deoutResult.readObject(di);
						hasResult=true;
					} 
					catch (IOException e) 
					{
						// A read failure closes the stream and container and is reported as
						// invalid statistics.
						IOUtils.close(is);
						e.printStackTrace();
						IOUtils.close(cont);
						throw new ACException(Messages.DE_INVALID_STATISTICS_INFORMATION);
					}
					
				}
				IOUtils.close(cont);
			}
			// Having no readable Descriptive container at all is also invalid statistics.
			if (! hasResult) 
			{
				throw new ACException(Messages.DE_INVALID_STATISTICS_INFORMATION);
			}
			DEBinaryResult result=new DEBinaryResult(deoutResult);
			boolean isSuccess = result.checkStatistics(inputFields,this.varList,this.settings,filteredVars,reasons,true,true);
			if(!isSuccess)
			{
				throw new ACException(Messages.DE_INVALID_STATISTICS_INFORMATION);
			}
			Parameter param = this.parameters.getParameter("selectVariablesByWeightedSampling");
			if(param!=null){
				BoolParamValue boolValue=(BoolParamValue)param.getValue();
				if(boolValue.getValue()){
					Map<String,Double> intes=result.interestness;
			       boolean needChangeSetting=false;
			       long count=0l;
						
						// Same interestingness rule as the regular check, applied to the binary
						// result's values.
						for(Map.Entry<String,Double> entry:intes.entrySet()){
							if(entry.getValue()==null||entry.getValue()<=0){
								count++;
								if((intes.size()-count)<settings.getNumberOfVariables()){
									needChangeSetting=true;
									break;
								}
							}
						}
						
						if(needChangeSetting){
							closeWeightSampling();
							warningServ.sendWarningMessage(Messages.INVALID_INTERESTINGNESS_VALUE);
						}
				
				}
			}
			
			// numberOfVariables is resolved here before filtered fields are removed, so it comes
			// from the settings in place before updateParameters.
			param=this.parameters.getParameter("numberOfVariables");
			if(param!=null){
			IntParamValue intValue=(IntParamValue)param.getValue();
			if(intValue.getValue()==0){
				int number=settings.getNumberOfVariables();
				this.parameters.removeParameter("numberOfVariables");
				this.parameters.setParameter(Parameter.makeIntParam("numberOfVariables", number));
				}
			}
			this.isStatisticsAvailable = true;
			if(filteredVars.size()>0)
			{
			   updateParameters(filteredVars,reasons);
			}
			this.dataInfo=new DataInformation(result.binInfos, result.catInfos,result.targetCatFreq,result.interestness, result.totalFreq, result.totalCase,result.targetMinCatCount);
			this.manager.getSharedInfo().setDEStatsInfo(dataInfo);
		}
	}


	/**
	 * Returns the names of input fields whose variable is date/time, in input order.
	 */
	private Collection<? extends String> checkDateVar(List<String> inputFields) {
		List<String> dateVars=new ArrayList<String>();
		for(String var:inputFields)
		{
			if(this.varList.getVar(var).isDateTime())
				dateVars.add(var);
		}
		return dateVars;
	}

	/**
	 * Forces selectVariablesByWeightedSampling to false, only when the parameter is present.
	 */
	private void closeWeightSampling() {
		ParamParser parser=ParamParser.getParser(this.parameters);
		if(parser.hasParam("selectVariablesByWeightedSampling"))
		{
			this.parameters.removeParameter("selectVariablesByWeightedSampling");
			this.parameters.setParameter(Parameter.makeBoolParam("selectVariablesByWeightedSampling",false));
		}
		
	}
	
	/**
	 * Removes filtered fields from the input list and weight parameters, warns for each removed
	 * input, and when anything changed rebuilds varList and settings from the new parameters and
	 * passes them to the manager.
	 */
	private void updateParameters(List<String> filteredVars,
			List<VarFilteredReason> reasons) {
		boolean isUpdate=false;
		ParamParser parser=ParamParser.getParser(this.parameters);
		List<String> inputFieldList=parser.getStringList("inputFieldList");
		Iterator<String> iter=inputFieldList.iterator();
		while(iter.hasNext())
		{
			String field=iter.next();
			// Blank entries are dropped first.
			if(field.trim().isEmpty())
				iter.remove();
		}
		// An empty list is filled from the settings' resolved input indexes so removals apply to
		// the actual inputs.
		if(inputFieldList.size()==0)
		{
			List<Integer> inputs=this.settings.getInputFieldsIndexes();
			for(Integer i:inputs)
			{
				Variable var=this.varList.getVar(i);
				inputFieldList.add(var.getName());
			}
		}
		int index=0;
		for(String filter:filteredVars)
		{
			if(inputFieldList.contains(filter))
			{
				inputFieldList.remove(filter);
				// Reasons are consumed in order, one per removed field.
				warningServ.sendWarningMessage(Messages.VAR_FILTERED, filter,reasons.get(index++).toString());
				isUpdate=true;
			}
		}
		
		if(isUpdate)
		{
			this.parameters.removeParameter("inputFieldList");
			StringParamValue[] paramIter = new StringParamValue[inputFieldList.size()];
			for( int i=0;i< inputFieldList.size();i++)
			{
				paramIter[i]=new StringParamValue(inputFieldList.get(i));
			}
			// Removing every input is an error, SRF_NO_INVALID_INPUT.
			if(paramIter.length==0)
				throw new ACException(Messages.SRF_NO_INVALID_INPUT);
			this.parameters.setParameter(new Parameter("inputFieldList", new ListParamValue(paramIter)));
		}
		
		// A filtered weight field is dropped from the parameters entirely.
		String frequencyWeightField = parser.getString("frequencyWeightField");
		if(filteredVars.contains(frequencyWeightField))
		{
			isUpdate=true;
			this.parameters.removeParameter("frequencyWeightField");
		}
		
		String regressionWeightField = parser.getString("regressionWeightField");
		if(filteredVars.contains(regressionWeightField))
		{
			isUpdate=true;
			this.parameters.removeParameter("regressionWeightField");
		}
		
		
		// Rebuilding from parameters makes the new varList and settings reflect the removals; the
		// manager receives the same objects.
		if(isUpdate)
		{
			this.varList = VarListHelper.createVarList(dataModel,  this.parameters);
			this.settings=new SRFSettings(this.parameters,this.varList);
			this.manager.setSettings(settings);
			this.manager.setVarList(varList);
		}
	}
	
	public StatsInfo getStatsInfo() {
		return statsInfo;
	}


	/**
	 * Decodes each opaque record as a SmartTreeGrowMapperResult and applies its evaluations,
	 * counts and finished trees. Returns how many records carried evaluations or finished trees;
	 * other record types are ignored and a record that fails to decode is skipped after its stack
	 * trace is printed.
	 */
	private int postAnalyseSmartTreeGrow(RecordIterator iter,
			List<RFTree> nFinishTrees) {
		int resultCount=0;
		boolean isStop = false;
		while (iter.hasNext()) {
			Record record = iter.next();
			DataVal val = record.getField(0);
			if (DataType.OPAQUE == val.getDataType()) {
				ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
				log.info("Buffer size of shared data in mapper: "
						+ byteBuff.array().length);
				ByteArrayInputStream inStream = new ByteArrayInputStream(
						byteBuff.array());
				DataInput input = new DataInputStream(inStream);
				SmartTreeGrowMapperResult result = new SmartTreeGrowMapperResult();

				try {
					result.readObject(input);
					List<RFTree> resultTrees = result.getTrees();
					List<MEResult> meResult = result.getEvaluations();
					CountStatistics countStat = result.getCountStats();
					if (meResult != null&&meResult.size()>0){
						resultCount++;
						// Once in evaluation-only mode, stop checks are ignored.
						isStop = checkStopRule6(meResult, this.newReachedTrees);
						if(this.meOnlyJob)
							isStop=false;
						if (isStop)
						{
							this.meOnlyJob=true;
							// The same index picks both the evaluation to keep and how many
							// waiting trees join the model.
							if (this.stopRule.getAccTreeIndex() < meResult
									.size()){
								this.manager.getSharedInfo().addMEResult(
										meResult.get(this.stopRule
												.getAccTreeIndex()),false);
								// Example: with accTreeIndex 3 and model [a,b], the first three
								// waiting trees t1, t2, t3 are added, size 5 is recorded, then t3
								// is taken back out as the single tree for the evaluation-only
								// round.
								for (int i = 0; i < this.stopRule.getAccTreeIndex(); i++) {
									this.inModelTrees.add(this.newReachedTrees.get(i));
								}
								this.manager.getSharedInfo().addModeSize(
										this.inModelTrees.size());
								this.newReachedTrees.clear();
								// Pending trees are dropped so no more growing happens.
								this.trees.clear();

								RFTree last = this.inModelTrees
										.remove(this.inModelTrees.size() - 1);
								this.newReachedTrees.add(last);
						
								// Trees reported finished earlier in this round are discarded, and
								// the remaining records are not read.
								nFinishTrees.clear();
								log.info("ME only task!");
								return resultCount;
							}
							else
								throw new ACException(
										ACMessages.INTERNAL_ERROR);
						}
						// Evaluation-only round: its last evaluation is recorded as final and the
						// held tree returns to the model, which can leave both lists empty so
						// postAnalyze finishes.
						if(this.meOnlyJob){
							this.manager.getSharedInfo().addMEResult(
							meResult.get(meResult.size()-1),true);
							this.inModelTrees.addAll(newReachedTrees);
							this.newReachedTrees.clear();	
						}
						else {
						// Normal round: keep the last evaluation, move all waiting trees into the
						// model and, in stepwise mode, mark the round intermediate.
						this.manager.getSharedInfo().addMEResult(
										meResult.get(meResult.size()-1),false);
						this.inModelTrees.addAll(newReachedTrees);
						this.manager.getSharedInfo().addModeSize(
								this.inModelTrees.size());
						this.newReachedTrees.clear();
						this.isIntermediate=this.settings.isStepwise();
						}
					
						this.manager.setModels(inModelTrees);
					}
				
					if (countStat != null) {
						this.manager.getSharedInfo().setTotalCount(countStat.getTotalCount());
						this.manager.getSharedInfo().setTotalFrequencyCount(countStat.getTotalFreq());
						// Dropped counts are totals minus valid counts; for example 1000 total and
						// 950 valid gives 50.
						this.manager.getSharedInfo().setDroppedCount((countStat.getTotalCount()-countStat.getValidCount()));
						this.manager.getSharedInfo().setDroppedFreq((countStat.getTotalFreq()-countStat.getValidFreq()));
						this.manager.getSharedInfo().setBadWeightCount(countStat.getBadWeight());
					}
					if (resultTrees != null&&resultTrees.size()>0) {
						resultCount++;
						nFinishTrees.addAll(resultTrees);
					}
					

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return resultCount;
	}
	
	/**
	 * Applies each TREEGROW reducer result: counts, evaluations (handled as in the smart variant,
	 * and also pushed onto evaluationResults) and grown nodes copied into the matching in-process
	 * tree. Unless a stop was accepted, the in-process trees are then split into waiting and
	 * pending by a fresh StopRule.
	 */
	@SuppressWarnings("unchecked")
	private int postAnalyseNormalTreeGrow(RecordIterator origIter) {
		RecordIterator iter = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(origIter);
		boolean isStop=false;
		int resultCount=0;
		while(iter.hasNext()) {
			Record record = iter.next();
			NormalTreeGrowReducerResult redResult = ACSerializationUtils.readObject(NormalTreeGrowReducerResult.class,
					record);
			if (redResult.getCountStat() != null) {
				CountStatistics countStat = redResult.getCountStat();
				this.manager.getSharedInfo().setTotalCount(
						countStat.getTotalCount());
				this.manager.getSharedInfo().setTotalFrequencyCount(countStat.getTotalFreq());
				this.manager.getSharedInfo().setDroppedCount(
						(countStat.getTotalCount()-countStat.getValidCount()));
				this.manager.getSharedInfo().setDroppedFreq((countStat.getTotalFreq()-countStat.getValidFreq()));
				this.manager.getSharedInfo().setBadWeightCount(countStat.getBadWeight());
			}
			if (redResult.getEvaluationResult() != null&&redResult.getEvaluationResult().size()>0){ 
				resultCount++;
				log.info("MEResult in controller:"+resultCount+"- "+redResult.getEvaluationResult().size());
				isStop = this.checkStopRule6(redResult
						.getEvaluationResult(), this.newReachedTrees);
						if(this.meOnlyJob)
							isStop=false;
						if (isStop) {
							this.meOnlyJob=true;
							if (this.stopRule.getAccTreeIndex() < redResult
									.getEvaluationResult().size()){
							    this.manager.getSharedInfo().addMEResult(
								redResult.getEvaluationResult().get(
										this.stopRule.getAccTreeIndex()),false);
								for (int i = 0; i < this.stopRule
										.getAccTreeIndex(); i++) {
									this.evaluationResults.push(redResult
											.getEvaluationResult().get(i));
									this.inModelTrees.add(this.newReachedTrees
											.get(i));
								}								
								this.manager.getSharedInfo().addModeSize(
										this.inModelTrees.size());
								this.newReachedTrees.clear();
								this.trees.clear();
								
								RFTree last = this.inModelTrees
										.remove(this.inModelTrees.size() - 1);
								this.newReachedTrees.add(last);
								log.info("ME only task!");
								// The break leaves the record loop with isStop true, so in-process
								// trees are not re-sorted and grown nodes in later records are not
								// applied.
								break;
							}
							else
							{
								throw new ACException(
										ACMessages.INTERNAL_ERROR);
							}
						}
						if(this.meOnlyJob) {
							this.manager.getSharedInfo().addMEResult(
									redResult
									.getEvaluationResult().get(redResult.getEvaluationResult().size()-1),true);

								this.inModelTrees.addAll(newReachedTrees);
								this.newReachedTrees.clear();
						}
						else {
							this.manager.getSharedInfo().addMEResult(
							redResult
							.getEvaluationResult().get(redResult.getEvaluationResult().size()-1),false);
							this.isIntermediate=this.settings.isStepwise();
							for (int i = 0; i < redResult
									.getEvaluationResult().size(); i++) {
								this.evaluationResults.push(redResult
										.getEvaluationResult().get(i));
							}
							this.inModelTrees.addAll(newReachedTrees);
							this.manager.getSharedInfo().addModeSize(
									this.inModelTrees.size());
							this.newReachedTrees.clear();
						}
							
						this.manager.setModels(this.inModelTrees);
						
					}
			
			Map<Integer, RFTreeNode> nodes = redResult.getGrowedNodes();
			if (nodes != null) {
				resultCount++;
				int id = redResult.getTreeID();
				// IDs are looked up in inProcessTrees, which generateMapSharedData filled for this
				// round; unknown IDs are ignored.
				RFTree tree = this.inProcessTrees.get(id);
				
				if (tree != null) {
					// The first reported target distribution is kept.
					if (tree.getTargetDist() == null)
						tree.setTargetDist(redResult.getTargetDist());
					List<RFTreeNode> growNode = tree.getLastGrowLevel();
					RFTreeNode gnode = null;
					RFTreeNode node = null;
					for (int i = 0; i < growNode.size(); i++) {
						gnode = growNode.get(i);
						// Reducer nodes are matched by node ID against the last grown level;
						// unmatched nodes keep their content.
						node = nodes.get(gnode.getNodeID());
						if (node != null)
							gnode.copyContentFromOther(node);
					}
				}
			}
		}
		
		
		if(!isStop)
		{
			if(this.inProcessTrees.size()>0)
			{
				// A fresh rule, separate from the accuracy rule in the field.
				StopRule stopRule = new StopRule();
				List<RFTree> tempTree=new ArrayList<RFTree>();
				for (Entry<Integer, RFTree> entry : this.inProcessTrees
						.entrySet()) {
					RFTree tree = entry.getValue();
					tempTree.add(tree);
				}
				inProcessTrees.clear();
				int size=tempTree.size();
				// Sorting before pushing puts the highest ID on top of the stack, so that tree is
				// grown first next round.
				SortWithID(tempTree);
				for(int i=0;i<size;i++)
				{
					RFTree tree=tempTree.remove(0);
					// A zero case total in the data information is filled from the tree's case
					// count, normally the first tree processed.
					if(this.dataInfo.getTotalCase()==0){
						this.dataInfo.setTotalCase(tree.getTotalCaseCount());
					}
					
					// A tree whose root the rule accepts goes to newReachedTrees; otherwise it
					// goes back on the stack for another level.
					boolean accept = stopRule.acceptStop(tree.getRoot(), null, this.settings);
					if (accept) {
						this.newReachedTrees.add(tree);
					} else {
						this.trees.push(tree);
					}
				}
				SortWithID(this.newReachedTrees);
			}
		}
	
		return resultCount;
	}

	/**
	 * Merges the factor counts of each opaque GETENV record into finalfactorcounts; records that
	 * fail to decode are skipped. The returned count is never incremented, and postAnalyze ignores
	 * it for this job.
	 */
	private int postAnalyseGetEnv(RecordIterator origIter) {
		RecordIterator iter = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(origIter);
		int resultCount=0;
		while (iter.hasNext()) {
			Record record = iter.next();
			DataVal val = record.getField(0);
			if (DataType.OPAQUE == val.getDataType()) {
				ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
				log.debug("Buffer size of shared data in mapper: "
						+ byteBuff.array().length);
				ByteArrayInputStream inStream = new ByteArrayInputStream(
						byteBuff.array());
				DataInput input = new DataInputStream(inStream);
				GetEnvMapperResult result = new GetEnvMapperResult(settings,varList);

				try {
					result.readObject(input);
					FactorCounts factorCounts = result.getFactorCounts();
					if(factorCounts!=null&&this.finalfactorcounts==null)
					{
						this.finalfactorcounts=factorCounts;
					}
					else
					{
						if (factorCounts != null) {
							this.finalfactorcounts.mergeObject(factorCounts);
						}
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return resultCount;
	}
	
	
	/**
	 * Builds the per-job shared data and updates related state: PREPARE computes node and
	 * in-memory limits and returns null, SMARTTREEGROW and GETENV wrap the data information with a
	 * flag for existing mapper containers, and TREEGROW picks the trees to grow and decides which
	 * finished trees go along for evaluation.
	 */
	private ACSerializable generateMapSharedData() {
		ACSerializable result = null;
		switch(this.jobType)
		{
		case PREPARE:
			{
				this.maxAllowNodesInMapper = computeMaxGrowNodes();
				this.parameters.removeParameter("sizeOfDataForInMemoryBuilding");
				// The parameter is replaced so plans reading these parameters see the computed
				// record limit.
				long imRecordCount = maxCaseForInmemoryBuild();
				this.parameters.setParameter(Parameter.makeIntParam("sizeOfDataForInMemoryBuilding", imRecordCount));
				this.settings.setSizeOfDataForInMemoryBuilding(imRecordCount);
				break;
			}
		case SMARTTREEGROW:
			{
				SmartTreeGrowSharedData shD=new SmartTreeGrowSharedData(this.dataInfo,mapperInputContainers!=null&&mapperInputContainers.size()!=0?true:false);
				result=shD;
				break;
			}
		case TREEGROW:
			{
				// Pops trees within the node budget; trees with nothing left to grow go to
				// newReachedTrees.
				List<RFTree> growTree=getGrowTrees(this.trees, this.maxAllowNodesInMapper);
				if(inProcessTrees==null)
					this.inProcessTrees=new HashMap<Integer,RFTree>();
				
				// Reset each round so only this round's trees can receive grown nodes.
				this.inProcessTrees.clear();
				for(int i=0;i<growTree.size();i++)
					this.inProcessTrees.put(growTree.get(i).id(), growTree.get(i));
				if(growTree.size()>0){
					// Evaluation trees are sent only when the accuracy stop or stepwise mode is on
					// and at least stepSize trees are waiting.
					if(!this.settings.isUseStopRuleForAccuracryTag()&&!this.settings.isStepwise())
						result=new NormalTreeGrowSharedData(dataInfo,growTree,null,null);
					else if(this.newReachedTrees.size()>=settings.getStepSize())
					{
						SortWithID(this.newReachedTrees);
						// Without the accuracy rule, all waiting trees but the highest-ID one move
						// straight into the model. Example: waiting [t2,t5,t7] becomes model plus
						// t2 and t5, with t7 still waiting.
						if(!this.settings.isUseStopRuleForAccuracryTag()&&this.newReachedTrees.size()>1)
						{
							int moveSize=this.newReachedTrees.size();
							for(int i=1;i<moveSize;i++)
								this.inModelTrees.add(this.newReachedTrees.remove(0));
							
						}
						result=new NormalTreeGrowSharedData(dataInfo,growTree,inModelTrees,newReachedTrees);
					}
					else
					{
						result=new NormalTreeGrowSharedData(dataInfo,growTree,null,null);
					}
				}
				else
				{
					// With nothing to grow, the waiting and model trees are sent for evaluation.
					SortWithID(this.newReachedTrees);
					if(!this.settings.isUseStopRuleForAccuracryTag()&&this.newReachedTrees.size()>1)
					{
						int moveSize=this.newReachedTrees.size();
						for(int i=1;i<moveSize;i++)
							this.inModelTrees.add(this.newReachedTrees.remove(0));
						
					}
					result=new NormalTreeGrowSharedData(dataInfo,growTree,inModelTrees,newReachedTrees);
				}
				((NormalTreeGrowSharedData)result).setVarList(this.varList);
				NormalTreeGrowSharedData shad= (NormalTreeGrowSharedData)result;
				int modelTSize=shad.getModelTrees()==null?0:shad.getModelTrees().size();
				int inMTSize=shad.getBaseEvaluationTrees()==null?0:shad.getBaseEvaluationTrees().size();
				int nTSize=shad.getFreshEvaluationTrees()==null?0:shad.getFreshEvaluationTrees().size();
				StringBuffer buf=new StringBuffer();
				buf.append("Plan Contains --  modelTree:");
				buf.append(modelTSize);
				buf.append("; inModelTree:");
				buf.append(inMTSize);
				buf.append("; freshTree:");
				buf.append(nTSize);
				log.info(buf.toString());
				break;
			}
		case GETENV:
			{
				GetEnvSharedData  shd=new GetEnvSharedData(this.dataInfo,mapperInputContainers!=null&&mapperInputContainers.size()!=0?true:false);
				result=shd;
				break;
			}
		case UNKNOWN:break;
		
		}
		
		return result;
	}
	
	/**
	 * Pops trees until the sum of their last-level node counts would pass allowNodes; the first
	 * growable tree is always taken even if it alone exceeds the budget, and the tree that passes
	 * it is pushed back. Example: budget 1000 and levels of 600, 300, 200 take the first two and
	 * return the third to the stack.
	 */
	private List<RFTree> getGrowTrees(Stack<RFTree> allTrees,
			long allowNodes) {
		List<RFTree> mTrees=new ArrayList<RFTree>();
		int curCount=0;
		while(allTrees.size()>0)
		{
			RFTree tree=allTrees.pop();
			List<RFTreeNode> nodes=tree.getLastGrowLevel();
			if(nodes==null||nodes.size()<=0)
			{
				newReachedTrees.add(tree);
				continue;
			}
			curCount+=tree.getLastGrowLevel().size();
			if(mTrees.size()==0)
				mTrees.add(tree);
			else if(curCount>allowNodes)
			{
				allTrees.push(tree);
				break;
			}
			else
				mTrees.add(tree);
		}
		log.info("Step grow tree size:"+mTrees.size() );
		return mTrees;
	}
	/**
	 * Returns false when the accuracy stop rule is off; otherwise passes the accuracy of each
	 * evaluation, in list order, to the shared stop rule.
	 */
	private boolean checkStopRule6(List<MEResult> list,List<RFTree> nReachedTrees) {
		if(!this.settings.isUseStopRuleForAccuracryTag())
		{
			return false;
		}
		
		
		ArrayList<Double> accList=new ArrayList<Double>();
		for(int i=0;i<list.size();i++)
		{
			double acc=list.get(i).getEvaluationMeasure().getAcc();
			accList.add(acc);
		}
		boolean ret=stopRule.acceptStop(this.settings, accList);		
		return ret;
	}

	
	/**
	 * Sorts in place by ascending tree ID.
	 */
	private void SortWithID(List<RFTree> trees) {
		Collections.sort(trees, new TreeComparator());
	}

	/**
	 * IDs start at 1 and stay at most the base model count, so the subtraction stays small.
	 */
	class TreeComparator implements Comparator<RFTree> {

		@Override
		public int compare(RFTree object1, RFTree object2) {
			return object1.id() - object2.id();
		}

	}
	
	/**
	 * Budget is the memory limit in bytes divided by one node's statistics size. Example: 512 MB
	 * is 536870912 bytes; at 1048576 bytes per node that is 512 nodes.
	 */
	private long computeMaxGrowNodes()
	{
		long maxAllowMemBytes = ((long)settings.getMemorySizeForUseMB())*1024*1024;
		long oneNodeMem = maxMemoryForOneNodeStatistics();
		return maxAllowMemBytes/oneNodeMem;
	}
	/**
	 * Relies on targetCatNum and maxBins, which only maxMemoryForOneNodeStatistics sets.
	 */
	private long maxMemoryForOneNode()
    {
    	long ret=0;
    	ret+=RFTreeNode.memBytes(this.targetCatNum, this.maxBins);
    	return ret;
    }
	/**
	 * Record limit is the in-memory budget divided by 8 bytes per field, counting inputs, target
	 * and any weight fields. Example: 100 MB with 9 inputs and no weights gives 104857600 / 80 =
	 * 1310720 records.
	 */
	private long maxCaseForInmemoryBuild()
    {
    	long ret=0;
    	long varCount=0;
    	if(settings.getFrequencyWeightFieldIndex()>=0)
    		varCount+=1;
		if(settings.getRegressionWeightFieldsIndex()>=0)
			varCount+=1;
		varCount+=1; //Target field
		if(settings.getInputFieldsIndexes()!=null)
			varCount+=settings.getInputFieldsIndexes().size();
		long inmemByte=((long)settings.getMemoryForInMemoryBuildMB())*1024*1024;
		ret=inmemByte/(varCount*8);
    	return ret;
    }
	
    
    
	/**
	 * Sizes one split statistic per input from its bin count (bins + 1 for continuous, category
	 * count otherwise), then sums the largest numberOfVariables of them. Example: sizes 10, 20, 30
	 * with 2 variables give 30 + 20 = 50; asking for more variables than inputs sums them all.
	 * Also records targetCatNum (1 for a continuous target) and the largest bin count.
	 */
	private long maxMemoryForOneNodeStatistics()
	{
		
		long ret=0;
		boolean targetIsCat = this.varList.getVar(settings.getTargetFieldIndex()).isCategorical();
		if(targetIsCat){
			this.targetCatNum = this.varList.getVar(settings.getTargetFieldIndex()).getEncoder().getNumOfCategories();
		}
		else{
			this.targetCatNum=1;
		}
		List<Long> sizes=new ArrayList<Long>();
		for(int i=0;i<settings.getInputFieldsIndexes().size();i++)
		{
			Variable var=this.varList.getVar(settings.getInputFieldsIndexes().get(i));
			int binCount=settings.getNumberOfBins()+1;
			if(!var.isContinuous())
				binCount=var.getEncoder().getNumOfCategories();
			if(binCount>this.maxBins)
			{
				this.maxBins=binCount;
			}
			if(targetIsCat)
			{
				sizes.add(ClsSplitStatistics.memBytes(false,this.targetCatNum,binCount));
			}
			else
			{
				sizes.add(RegSplitStatistics.memBytes(false,binCount));
			}
			
		}
		Collections.sort(sizes);
		for(int i=0;i<settings.getNumberOfVariables();i++)
		{
			if(sizes.size()-i-1>=0)
				ret+=sizes.get(sizes.size()-i-1);
		}
		return ret;
	}
	
	/**
	 * True when the input size, 8 bytes per field per case, fits in the given megabytes; zero
	 * cases give false. Example: 10 fields and 1000000 cases make 80000000 bytes, under 104857600
	 * for 100 MB. Stores the estimate in totalByte as a side effect.
	 */
	private boolean needTaskParallel(int maxTaskParallelMemoryMb,DataInformation dataInfo,SRFSettings setting)
	{
		if(dataInfo.getTotalCase()==0)
			return false;
		long maxBytes = maxTaskParallelMemoryMb*1024*1024;
		int varCount=0;
		varCount+=setting.getInputFieldsIndexes().size();
		if(setting.getFrequencyWeightFieldIndex()>=0)
    		varCount+=1;
		if(setting.getRegressionWeightFieldsIndex()>=0)
			varCount+=1;
		varCount+=1; //Target field
		long caseCount=dataInfo.getTotalCase();
		long totalByte=varCount*8*caseCount;
		this.totalByte=totalByte;
		return totalByte<=maxBytes;
	}
	
}
