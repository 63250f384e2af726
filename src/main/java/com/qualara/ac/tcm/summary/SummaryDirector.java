/*
 * Drives the TCM model summary as a single-iteration director. setContainers loads the
 * target/predictor graph from TCMGraph.json in the PMML container and builds the list of target
 * entry names. getExecutionPlan then picks either a distributed ModelSelectorPlan, when there are
 * more target entries than the configured threshold, or no plan, so the work runs locally.
 * postAnalyze collects the selected models from the plan's result channel or from a local
 * ModelSelectorMapper and exports them as JSON into a new container that getContainerChannel
 * returns. The methods rely on being called in that order after init, because each one reads state
 * the previous one filled in.
 */
package com.qualara.ac.tcm.summary;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.summary.base.SummaryUtils;
import com.qualara.ac.tcm.summary.mr.ModelSelectorMapper;
import com.qualara.ac.tcm.summary.mr.ModelSelectorPlan;
import com.qualara.ac.tcm.summary.output.SelectedModelExporter;
import com.qualara.ac.tcm.summary.parameter.ParametersParser;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
import com.qualara.ac.tcm.summary.parameter.SupportedParameters;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SummaryDirector implements IterativeExecutionDirector, ContainerConsumerDirector, ContainerProducerDirector {
	

	/**
	 * Mutable copy of the incoming parameters, passed on to the distributed plan.
	 */
	MutableParameters parameters = null;
	DirectorContext context = null;
	/**
	 * Filled by ParametersParser in init; getExecutionPlan and postAnalyze read it.
	 */
	SummarySetting setting = new SummarySetting();

	private ContainerChannel inputContainer;
	/**
	 * The PMML container found in setContainers, used by the local mapper path.
	 */
	private ReadableContainer tcmXMLContainer = null;
	private TargetPredictorGraph	targetPredictGraph = new TargetPredictorGraph();
	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();
	private boolean done = false;
	/**
	 * Set when getExecutionPlan returns a plan, telling postAnalyze to read results from the plan
	 * instead of running the mapper locally.
	 */
	private boolean bStartMR = false;
	/**
	 * One entry name per target series, each ending in ".xml".
	 */
	private List<String> targetEntryList = new ArrayList<String>();
	
	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tcm", "summary", "director component of TCM models summary",
				SupportedParameters.getSupportedParameters());
	}
	@Override
	public void init(Parameters parameters, DirectorContext context) {		
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		
		ParametersParser.parse(setting, this.parameters);
	}
	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.IterativeExecutionDirector#getExecutionPlan()
	 */
	@Override
	public ExecutionPlan getExecutionPlan() {
	
		// A top-N count of zero, computed from the settings and the number of target series, means
		// no model could be selected, so this is treated as a settings error.
		if(SummaryUtils.getNumberOfTopN(setting, targetPredictGraph.getAllTargetSeries().size()) == 0) {
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}
		
		// Strictly greater: with a threshold of 100, 101 target entries start the distributed
		// plan, while 100 run locally.
		if(targetEntryList.size() > setting.getThreshold4MR()) {	 
			ExecutionPlan plan = new ModelSelectorPlan(parameters, setting,
					inputContainer, targetEntryList);
			bStartMR = true;
			return plan;
		}
		
		// No plan means postAnalyze does the selection in-process.
		return null;
	}
	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.IterativeExecutionDirector#postAnalyze(com.qualara.analyticframework.directorapi.DirectorExecutionResults)
	 */
	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		
		// Set first, so finished() reports true even if the steps below throw; the director runs
		// only one pass.
		done = true;
		
		List<String>	selectedModelList = new ArrayList<String>();
		List<Double>	modelStatsList = new ArrayList<Double>();
		
		if(bStartMR) {
			for (DirectorExecutionResults.Result result : previousResults) {
		           // Only DATA results on the channel named mapResultsChannel are read; every
		           // other result is ignored.
		           if(result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
		        	   RecordChannel rc = result.asRecordChannel();
		        	   if(rc.getName().equals("mapResultsChannel")) {
			        	   RecordIterator	seletedIter = rc.getRecordIterator();
			        	   if(seletedIter == null) {
			        		   throw new ACException("no map result from AS", ACMessages.RECORD_CHANNEL_ERROR);
			        	   }
			        	   // Appends the top-N model names and their statistics to the two lists,
			        	   // sized against the number of target series.
			        	   SummaryUtils.getTopNModelsInfo(setting, seletedIter, 
			        			   targetPredictGraph.getAllTargetSeries().size(), selectedModelList, modelStatsList);
		        	   }
		           }
			}
		}
		else {
			// The local path uses the container, graph and entry list loaded in setContainers.
			ModelSelectorMapper mapper = new ModelSelectorMapper(setting, 
					tcmXMLContainer,  targetPredictGraph, targetEntryList);	
			
			mapper.selectModels();	
			mapper.getSelectModel(selectedModelList, modelStatsList);
		}
		
		// An empty selection is an error in both the distributed and local paths.
		if(selectedModelList.size() == 0) {
			throw new ACException("bad result in mapper", 
		    		   ACMessages.RECORD_CHANNEL_ERROR);
		}
		
		MetaData metaData = Utility.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		WritableContainer writableContainer = context.getContainerService().buildContainer(
								"ModelsSummay" ,
								metaData);
		writableContainer.open();
		
		SelectedModelExporter	exporter = new SelectedModelExporter(selectedModelList);
		exporter.exportJson(writableContainer);
		
		// The writable container is closed before being turned into a readable one for the output
		// list.
		IOUtils.close(writableContainer);
		outputContainer.add(writableContainer.asReadableContainer());
		
		// The previous results are returned unchanged; the summary is published only through
		// getContainerChannel.
		return previousResults;
	}
	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.ContainerConsumerDirector#setContainers(com.qualara.analyticframework.api.pull.ContainerChannel)
	 */
	@Override
	public void setContainers(ContainerChannel containerChannel) {
		// Kept so it can be handed to ModelSelectorPlan.
		inputContainer = containerChannel;
		ReadableContainer tcmXMLCon = null;
		ContainerIterator it = containerChannel.getContainerIterator();

		while (it.hasNext()) {
			ReadableContainer readCont = it.next();
			readCont.open();
			MetaData metaData = readCont.getMetaData();
			String mimeType = metaData.getAttribute("mime-type");
            
			// Only containers with the PMML XML mime type are read; all others are just opened and
			// closed.
			if(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)){
				//check entry name
	            Set<String>	entryList = readCont.getEntriesSet();
	           	int		entrySize = entryList.size();
	           	// A PMML container needs at least four entries; one with three or fewer is
	           	// rejected.
	           	if(entrySize <= 3) {
	           		throw new ACException(Messages.INVALID_TCM_XML);
	           	}
	           	
				//get TCM Json
				InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
				// A missing TCMGraph.json data stream makes the input container invalid.
				if(tcmGraph ==  null) {
					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
				}
				targetPredictGraph.fromJSON(tcmGraph);
				List<String> targetList = targetPredictGraph.getAllTargetSeries();
				
				// Adds ".xml" unless already present: target "sales" becomes "sales.xml", while
				// "sales.xml" is kept as is. Entries from every PMML container go into the same
				// list.
				for(String target: targetList) {
					if(!target.endsWith(".xml")) {
						targetEntryList.add(target + ".xml");
					}
					else {
						targetEntryList.add(target);
					}
				}
				
				IOUtils.close(tcmGraph);
				tcmXMLCon =  readCont;

				// Every series in the graph must have a matching "<series>.xml" entry in the
				// container.
				List<String>	allSeries = targetPredictGraph.getAllSeries();
				for(String series: allSeries) {
					if(!entryList.contains(series + ".xml")) {
						throw new ACException(Messages.INVALID_TCM_XML);
					}
				}
			}
		
			IOUtils.close(readCont);
			// Updated on each pass, so it holds the last PMML container seen so far, or null until
			// one is found.
			tcmXMLContainer = tcmXMLCon;
		}
		
		// An input channel with no PMML container is rejected.
		if (tcmXMLCon == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
        }
	}
	@Override
	public boolean finished() {
		return done;
	}
	public int getNumIterationsHint() {
		return 1;
	}
	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.ContainerProducerDirector#getContainerChannel()
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		// Wraps outputContainer, which stays empty until postAnalyze adds the summary container.
		return SummaryUtils.createContainerChanngel("TCM_summary_OutputContainerChannel",
				outputContainer);
	}

}
