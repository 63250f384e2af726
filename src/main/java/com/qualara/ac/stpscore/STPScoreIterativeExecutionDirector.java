/*
 * Directs the STP scoring run. It receives the input data model and the container channel holding
 * the STP XML, builds a variable list and scoring settings from them, and returns a sort plan
 * whose mapper and reducer ids match the score_mapper and score_reducer components. setDataModel
 * and setContainers have to come before init, because init reads dataModel and calls the parser
 * that setContainers creates. postAnalyze closes the job log and marks the run finished.
 * getDataModel scans the containers again for an STP XML to derive the output data model.
 */
package com.qualara.ac.stpscore;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.stpscore.base.IdGroup;
import com.qualara.ac.stpscore.base.STPScoreSortPlan;
import com.qualara.ac.stpscore.base.STPScoreXMLParser;
import com.qualara.ac.stpscore.parameters.STPScoreSettings;
import com.qualara.ac.stpscore.parameters.STPScoreSupportedParameters;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * STPScoreIterativeExecutionDirector implements ExecutionDirector interface, it takes
 * data, dataModel, container as inputs to controlling the end-to-end flows with MR mode.
 */
public class STPScoreIterativeExecutionDirector implements ExecutionDirector, DataModelConsumer,
		ContainerConsumerDirector, ContainerProducerDirector, DataModelProducer  {
	private static final Logger log = Logger.getLogger(STPScoreIterativeExecutionDirector.class);

	/**
	 * Moves from Loaded to Initialized in init, to Failed if init throws, and to Finished in
	 * postAnalyze.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	/**
	 * Job log that getExecutionPlan opens with startMRJob and that postAnalyze closes and dumps.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();
	
	private ContainerChannel inputContainer = null;
	private DataModel dataModel = null;	
	private VarList varList = null;
	
	/**
	 * Stays null until setContainers runs, and init dereferences it. Calling init first therefore
	 * ends in the generic-exception branch as an ACException with UNKNOWN_ERROR.
	 */
	private STPScoreXMLParser xmlParser = null;	
	/**
	 * Filled by init only when scoring is enabled, but getExecutionPlan reads its parameters and
	 * sort fields either way.
	 */
	private STPScoreSettings settings = new STPScoreSettings();	
	
	private MutableParameters mutableParams;
	private StreamExecutorService executorService;
	
	private ContainerChannel containerChannelOutput;
	
	/****************************************************************************
	 * public and interface methods
	 */
	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("stp", "score",
				"iterative director component of STPScore engine", STPScoreSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		mutableParams = new MutableParameters(parameters);
		executorService = context.getStreamExecutorService();
		try {
			// Set before any work so that a later failure overwrites it with Failed.
			state = ACConstants.State.Initialized;
			
			// Uses the data model stored by setDataModel, so that call is expected before init.
			varList = VarListHelper.createVarList(dataModel, mutableParams);
			
			// Settings are parsed and given the XML's time field and locations only when the
			// parser reports scoring enabled for this variable list. Otherwise they keep their
			// defaults.
			if (xmlParser.enableScore(varList)) {
				settings.parseParameters(mutableParams, varList);				
				settings.setTimeIndex(xmlParser.getTimeField());
				settings.setLocations(xmlParser.getLocations());
			}
		}
		
		catch (ACException e) {
			state = ACConstants.State.Failed;
			log.error("Error occured while initializing: " + e);
			// An ACException passes through unchanged, and any other Exception is wrapped with
			// UNKNOWN_ERROR below, so every Exception leaves init as an ACException.
			throw e;
		}
		catch (Exception e) {
			state = ACConstants.State.Failed;
			log.error("Unknown error occured while initializing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
	
  @Override
  public void setContainers(ContainerChannel containerChannel) {
  	inputContainer = containerChannel;
  	// The parser is bound to this channel here and reused by init. getDataModel builds its own
  	// parser instead.
  	xmlParser = new STPScoreXMLParser(inputContainer);
  }
	
	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	
	@Override
	public ExecutionPlan getExecutionPlan() {
		// Opens the log entry that postAnalyze closes with endOfMRComputation.
		acLog.startMRJob("splitSortDataToScore");		
		// The mapper and reducer ids equal the descriptor ids of STPScoreMapComponent and
		// STPScoreReduceComponent.
		IdGroup idGroup = new IdGroup("stp", "score_mapper", "score_reducer", "0");

		return new STPScoreSortPlan(idGroup,
		                            settings.getParameters(), 
		                            inputContainer,
		                            settings.getSortingFields(true),
		                            settings.getSecondarySortingFields(true),
		                            settings.isDumpSplitData());
	}

	/**
	 * create a stream which contains a score component and its input is set to be input application container
	 * @param params parameters of the score component
	 * @return created ExecutionStream
	 */
	private ExecutionStream createExecutionStream(MutableParameters params) {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		builder.setComponents(new Components(ComponentUtils.createStreamComponent("0", "scoring", "scoring",params)));
		builder.setContainerConnections(new ContainerConnections().connect("0", "application"));
		builder.setDataConnections(null);
		// Anonymous IdMapping subclass whose instance initializer maps stream id "0" to the input
		// container, matching component "0" that is connected to "application" above.
		IdMapping<ContainerChannel> idMapping = new IdMapping<ContainerChannel>() {
			{
				mapId("0", inputContainer);
			}
		};
		builder.setApplicationInputContainers(idMapping);
		builder.setApplicationInputData(null);
		return builder.build();		
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		if (log.isDebugEnabled()) {
			log.debug("postAnalyze - mutableParams is: " + mutableParams.toString());
		}
		
		acLog.endOfMRComputation();
		acLog.endOfContoller();
		// Finished is set before the log is dumped, and the results are returned unchanged.
		state = ACConstants.State.Finished;
		acLog.dumpLogInfo();	
		
		return results;
	}

  @Override
  public ContainerChannel getContainerChannel() {
	  return containerChannelOutput;
  }

  @Override
  public DataModel getDataModel() {
  	DataModel finalOutputDataModel = null;
  	
  	// Anonymous ScoreSettings subclass whose instance initializer sets bOutputAll to true. This
  	// local shadows the settings field, so the STPScoreSettings built in init play no part here.
  	ScoreSettings settings = new ScoreSettings() {
	    {
	    	bOutputAll = true;
	    }
    };
  	
  	boolean findSTP = false;
  	if (inputContainer != null) {
  		ContainerIterator iterator = inputContainer.getContainerIterator();
  		if (iterator != null) {
  			STPScoreXMLParser parser = new STPScoreXMLParser();
  	  	// Stops at the first container whose STP XML yields a model. For example, with three
  	  	// containers where only the second holds a usable STP XML, the first two are opened and
  	  	// closed and the third is never read.
  	  	while (!findSTP && iterator.hasNext()) {
  	  		ReadableContainer container = (ReadableContainer) iterator.next();
  	  		container.open();
  	  		// A container without STP XML, or whose XML gives no model, is skipped and the search
  	  		// continues.
  	  		InputStream stpXML = parser.findSTPXML(container);
  	  		if (stpXML != null) {
  	  			ScoreModel stpModel = ModelFactory.createModel(stpXML, settings);
  	  			if (stpModel != null) {
  	  				findSTP = true;
  	  				// The output model is derived from the input data model stored by
  	  				// setDataModel.
  	  				finalOutputDataModel = stpModel.getOutputDataModel(dataModel);
  	  			}
  	  		}
  	  		// On the normal path each opened container is closed, found or not, before the next
  	  		// one is opened.
  	  		IOUtils.close(container);
  	  	}
  		}
  	}
  	
  	if (log.isDebugEnabled() && finalOutputDataModel != null) {
	  	log.debug("Score output data model: ");
	  	log.debug(finalOutputDataModel.toXmlString());
  	}
  	
  	// Null when there is no input channel, no iterator, or no container yields a model.
  	return finalOutputDataModel;
  }
}
