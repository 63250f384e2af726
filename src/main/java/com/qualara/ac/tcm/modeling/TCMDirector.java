/*
 * Drives TCM model building as an iterative director. init, setContainers and setDataModel supply
 * the parameters, input containers and data model. getExecutionPlan then parses the settings and
 * returns either one task-parallel job plan or one worker plan per batch of fields. postAnalyze
 * counts down the expected plans and, on the final expected call, merges the worker outputs into
 * one new container. The state field moves from Loaded to Initialized, Running and Finished (or
 * Failed on read errors), and it gates parsing, export and getContainerChannel. setContainers must
 * come before getExecutionPlan, because parsing and plan creation read the parser it creates.
 */
package com.qualara.ac.tcm.modeling;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.modeling.base.TaskParallelJobPlan;
import com.qualara.ac.tcm.modeling.output.ExporterHelper;
import com.qualara.ac.tcm.modeling.output.InputContainerParser;
import com.qualara.ac.tcm.modeling.output.MessageWraper;
import com.qualara.ac.tcm.modeling.output.OutputContainerChannel;
import com.qualara.ac.tcm.modeling.parameter.ParameterBuilder;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.ac.tcm.modeling.parameter.SupportedParameter;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerConsumerDirector, ContainerProducerDirector {
	private static final Logger log    = LogManager.getLogger(TCMDirector.class);
	/**
	 * Set on the first postAnalyze call while Running and reported by finished(), regardless of
	 * how many plans remain.
	 */
	private boolean mrDone = false;
    private MutableParameters parameters = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    private DirectorContext context = null;
    /**
     * parseParameter acts only in Loaded, postAnalyze only in Running, and getContainerChannel
     * returns output only in Finished.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private Settings setting = new Settings();
    private InputContainerParser inputContainerParser = null;
    /**
     * Receives the merged container once export completes; getContainerChannel exposes it.
     */
    private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();
    /**
     * Worker plans still expected. It stays 0 on the task-parallel path and is set to the plan
     * count on the data-parallel path.
     */
    private int numberOfWorkerPlan = 0;
    private ACMRJobsLog timeLog = new ACMRJobsLog();
    
    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor(
                "tcm",
                "tcm",
                "director component of TCM engine",
                SupportedParameter.getSupportedParameters()
            );
    }

    @Override
    public void init(Parameters parameters, DirectorContext context) {
    	// The wrapped parameters are what ParameterBuilder.updateJobID and the exporters later
    	// receive. The framework message service is wrapped for the settings used by parsing and
    	// warning reports.
    	this.parameters = new MutableParameters(parameters);
    	this.context = context;
    	setting.setMessageService(new ACMessageService(context.getMessageService()));
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
    	// The timing started here ends in postAnalyze once the merged output is written.
    	timeLog.startMRJob("model_building");
        parseParameter();
        ExecutionPlan execPlan = createTCMExecutionPlan();
        // State becomes Running even when parsing was skipped, and this is what lets postAnalyze
        // act.
        state = ACConstants.State.Running;
        return execPlan;
    }
    

    @Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
    	log.debug("+");
    	if(state == ACConstants.State.Running) {
    		log.info("numberOfRemainingWorkerPlans:" + numberOfWorkerPlan);
    		// Export runs only on the call that takes the counter from 0 to -1. On the
    		// task-parallel path that is the first call; with c data-parallel plans it is call c +
    		// 1. Earlier calls only pass results through.
    		numberOfWorkerPlan--;
    		mrDone = true;
    		if(numberOfWorkerPlan == -1){
    			timeLog.endOfMRComputation();
    			MetaData metaData = Utility.createPMMLMetaData();
    			WritableContainer writableContainer = context.getContainerService().buildContainer(setting.getTCMXMLContainerName(), metaData);
    			writableContainer.open();
    			// The graph and warning export read previousResults, then the stats and the input
    			// container stream are written. The parser is closed only after its stream has
    			// been exported.
    			exportWarningTCMXMLGraph(writableContainer, metaData, previousResults);
    			ExporterHelper.exportStatXML(writableContainer, varList, dataModel, parameters, setting);
    			ExporterHelper.exportTSDPJson(writableContainer, inputContainerParser.getInputContainerStream());
    			inputContainerParser.close();
    			IOUtils.close(new Closeable[]{writableContainer}); //This closes the container
    			outputContainer.add(writableContainer.asReadableContainer());
    			state = ACConstants.State.Finished;
    			timeLog.endOfContoller();
    			timeLog.dumpLogInfo();
    		}
    		// In Running, results are returned unchanged; any other state returns null.
    		return previousResults;
    	}else{
    		log.debug("state != Initialized");
    		return null;
    	}
	}
    
    
	@Override
	public void setDataModel(DataModel dataModel) {
		log.trace("+");
		this.dataModel = dataModel;
		// A null data model is accepted and only logged, then passed as is to VarListHelper and
		// the stat exporter.
		if(dataModel == null){
			log.info("Input datamodel object is null");
		}
	}
	@Override
	public ContainerChannel getContainerChannel() {
		log.trace("+");
		if(ACConstants.State.Finished == state) {
			log.trace("-");
			return new OutputContainerChannel("TCM_OutputContainerChannel", outputContainer);
		} else {
			return null;
		}
		
	}

    //helper methods

    private void parseParameter() {
    	log.trace("+");
    	// Parsing happens once, since it moves the state to Initialized. It needs setContainers to
    	// have run, because the parser's input stream feeds ParameterParser. It also builds the
    	// variable list from the data model and parameters.
    	if(state == ACConstants.State.Loaded) {
            varList = VarListHelper.createVarList(dataModel, parameters);
    		ParameterParser parameterParser = new ParameterParser();
    		parameterParser.parse(setting, parameters, varList, inputContainerParser.getInputContainerStream());
    		state = ACConstants.State.Initialized;
    	}
    }
    
    private ExecutionPlan generateExecutionPlan(Parameters parameter) {
    	// Each worker plan delegates to the tcm worker director with its own job parameters, and
    	// all of them read the parser's input container channel.
    	ExecutionPlan plan = new DelegateExecutionPlan() {
			@Override
			public String getModuleId() {
				return "tcm";
			}
			
			@Override
			public String getDirectorId() {
				return "worker";
			}

			@Override
			public Parameters getParameters() {
				return parameter;
			}
			
			@Override
			public ContainerChannel getInputContainers() {
				return inputContainerParser.getContainerChannel();
			}
		};
		return plan;	
    }
    
    private void exportWarningTCMXMLGraph(WritableContainer writableContainer, MetaData metaData, DirectorExecutionResults previousResults) {
		// Results are iterated twice with fresh iterators. The graph is built first because the
		// second pass skips AR output for any target the graph contains.
		TargetPredictorGraph graph = exportTCMGraph(writableContainer, previousResults.iterator());
		exportWarningTCMXML(writableContainer, metaData, previousResults.iterator(), graph);
    }
    

    @Override
	public void setContainers(ContainerChannel containerChannel) {
    	log.trace("+");
		// A new parser replaces any earlier one; getExecutionPlan later reads its stream and
		// container channel.
		inputContainerParser = new InputContainerParser();
		inputContainerParser.parse(containerChannel);
	}

	private TargetPredictorGraph exportTCMGraph(WritableContainer writableContainer, Iterator<DirectorExecutionResults.Result> it) {
		TargetPredictorGraph graph = new TargetPredictorGraph();
		try {
			while(it.hasNext()){
				DirectorExecutionResults.Result result = it.next();
				// Only container results are read. Each "grap_" entry holds a target string
				// followed by its predictor list, which is merged into the graph.
				if(result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
					//collect the graph entries
					ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
					while(inContainerIterator.hasNext()) {
						ReadableContainer inContainer = (ReadableContainer) inContainerIterator.next();
						inContainer.open();
						for(String entryName : inContainer.getEntriesSet()){
							if(entryName.startsWith("grap_")){
								DataInputStream dis = new DataInputStream(Utility.getContainerEntry(inContainer, entryName));
								String target = ACSerializationUtils.readString(dis);
								List<String> predictors = ACSerializationUtils.readStringArrayList(dis);
								graph.update(target, predictors);
								IOUtils.close(new Closeable[]{dis});
							}
						}
						IOUtils.close(new Closeable[]{inContainer});
					}
				}
			}
		} catch (IOException e) {
			// A read failure marks the director Failed before a generic error is raised.
			state = ACConstants.State.Failed;
			throw new ACException("error", ACMessages.UNKNOWN_ERROR);
		}
		// The graph is finalized only after every container has been read, and is then written
		// out.
		graph.finalizeUpdate();
		ExporterHelper.exportGraph(writableContainer, graph);
		log.debug("-");
		return graph;
	}

	private void exportWarningTCMXML(WritableContainer writableContainer, MetaData metaData, Iterator<DirectorExecutionResults.Result> it, TargetPredictorGraph graph) {
		log.debug("+");
		int models = 0;
		try {
			Set<String> ARTargets = new HashSet<String>();
			// One 204800-byte buffer is reused for every entry copied in this pass.
			byte[] buffer = new byte[204800];
			while(it.hasNext()){
				DirectorExecutionResults.Result result = it.next();
				if(result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
					ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
					while(inContainerIterator.hasNext()) {
						ReadableContainer inContainer = (ReadableContainer) inContainerIterator.next();
						inContainer.open();
						for(String entryName : inContainer.getEntriesSet()){
							// The stream is opened for every entry, whatever its prefix, and
							// closed at the end of the loop body.
							InputStream is = Utility.getContainerEntry(inContainer, entryName);
							if(entryName.startsWith("ar_")){
								// The target name lies between the "ar_" prefix and the first dot,
								// so "ar_sales.xml" gives "sales", which is written as sales.xml.
								// Only the first AR entry per target is copied, and none is copied
								// for targets in the graph.
								String targetName = entryName.substring("ar_".length(), entryName.indexOf('.'));
								//skip AR output for targets that are in the graph or already copied
								if(!graph.isTarget(targetName)){
									if(!ARTargets.contains(targetName)){
										Utility.copyToContainer(writableContainer, metaData, targetName + ".xml", is, buffer);
										ARTargets.add(targetName);
									}
								}
							}else if(entryName.startsWith("msg_")){
								ACMessageService msgService = setting.getMessageService();
								// Warnings are replayed only when a message service is set. Each
								// MessageWraper carries a code, which is mapped back to a Messages
								// value, plus its parameters.
								if(msgService != null) {
									log.warn("report warningMessage:");
									DataInputStream dis = new DataInputStream(is);
									List<MessageWraper> msgList = ACSerializationUtils.readObjectArrayList(MessageWraper.class, dis);
									for(MessageWraper msgWrapper : msgList) {
										Messages msg = Messages.fromCode(msgWrapper.getCode());
										ParameterParser.sendWarningMessage(msgService, msg, (Object[])msgWrapper.getParam());
									}
									IOUtils.close(new Closeable[]{dis});
								}
							}else if(entryName.equals("Top2Top3.json")){
								Utility.copyToContainer(writableContainer, metaData, entryName, is, buffer);
							}else if(entryName.startsWith("tcm_")){
								// The prefix is dropped, so tcm_x.xml becomes x.xml, and each such
								// entry counts as one model.
								String noPrefixName = entryName.substring("tcm_".length());
								Utility.copyToContainer(writableContainer, metaData, noPrefixName, is, buffer);
								models ++;
							}
							IOUtils.close(new Closeable[]{is});
						}
						IOUtils.close(new Closeable[]{inContainer});
					}
				}
			}
		} catch (IOException e) {
			state = ACConstants.State.Failed;
			throw new ACException("error", ACMessages.UNKNOWN_ERROR);
		}
		// If no tcm_ entry was copied, no model was built, and this is raised as an error after
		// all entries have been handled.
		if(models == 0){
			throw new ACException(Messages.NO_MODEL_BUILT);
		}
		log.info("numberOfTCMModels: " + models);
	}

	@Override
	public boolean finished() {
		// Becomes true after the first Running postAnalyze call, even if the counter has not yet
		// reached -1.
		return mrDone;
	}
	
	public int getNumIterationsHint() {
		return 1;
	}
	
	

	private ExecutionPlan createTCMExecutionPlan() {
		ExecutionPlan execPlan = null;
		// The setting read during parsing chooses between one task-parallel plan and a set of
		// data-parallel worker plans.
		if(setting.isUseTaskParallel()){
			execPlan = createTaskParallelExecutionPlan();
		}else{
			execPlan = createDataParallelExecutionPlan();
		}
		return execPlan;
	}

	private ExecutionPlan createDataParallelExecutionPlan() {
		//field number
		int n = setting.getFieldList().size();
		//how many models in one plan
		int b = setting.getModelsPerJob();
		//number of plans (ceiling of n / b)
		int r = n % b == 0 ? 0 : 1;
		// c is the ceiling of n / b. For 10 fields and 4 models per job, r is 1 and c is 3, giving
		// job IDs 1, 2 and 3. For 8 fields, c is exactly 2, and 0 fields give no plans.
		int c = n / b + r;
		List<ExecutionPlan> plan = new ArrayList<ExecutionPlan>();
		for(int i = 0; i < c; i++){
			// Job IDs are 1-based and go into the parameters each worker receives.
			Parameters workerParameter = ParameterBuilder.updateJobID(parameters, i + 1);
			plan.add(generateExecutionPlan(workerParameter));
		}
		// Sets the counter that postAnalyze counts down.
		numberOfWorkerPlan = plan.size();
		log.info("numberOfParallePlans: " + numberOfWorkerPlan);
		return new ParallelExecutionPlan(plan);
	}
	
	private ExecutionPlan createTaskParallelExecutionPlan(){
		// This path leaves numberOfWorkerPlan at 0, so postAnalyze exports on its first Running
		// call.
		return new TaskParallelJobPlan(parameters, inputContainerParser.getContainerChannel(), setting);
	}

}
