/*
 * Runs the driver side of AR forecast scoring by checking the model and input data, building a
 * map/reduce plan and collecting its results. setContainers reads the PMML-typed model container:
 * its StatXML entry, its target-predictor graph JSON and its TSDP output JSON. setDataModel stores
 * the input data model. Both must run before init, which compares the input and model variable
 * lists and builds the ARSetting. getExecutionPlan and postAnalyze then depend on those settings.
 * The state field records progress, and postAnalyze does its work only after a successful init.
 */
package com.qualara.ac.tcm.ar;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.ar.mr.ForecastMRPlan;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.ar.parameter.ParametersParser;
import com.qualara.ac.tcm.ar.parameter.SupportedParameters;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mapper.StatusResult;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Director class for AR forecasting calculator
 *
 */
public class ARDirector implements IterativeExecutionDirector, ContainerConsumerDirector, DataModelConsumer {

	private static final Logger log = LogManager.getLogger(ARDirector.class);

	/**
	 * Wrapped copy of the parameters given to init, later handed to the ForecastMRPlan.
	 */
	MutableParameters parameters = null;
	DirectorContext context = null;

	private DataModel dataModel = null;
	/**
	 * Built in init from the data model passed to setDataModel; compared against builtModelVarList
	 * and used to count time points.
	 */
	private VarList inputDataVarList = null;
	/**
	 * Variable list of the built model, taken from the StatXML data model and parameters; also
	 * used in postAnalyze to decode failed target names.
	 */
	private VarList builtModelVarList = null;
	private StatXMLParser statXMLParser = null;
	private TSDPOutput tsdpOutput = null;
	private CancelInfo cancelInfo = new CancelInfo();
	/**
	 * Holds the name of every container seen in setContainers, whatever its mime type.
	 */
	private List<String> containerNameList = new ArrayList();
	private ContainerChannel inputContainer;
	private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();
	
	private ARSetting settings = null;

	/**
	 * Moves from Loaded to Initialized in init, or to Failed when init catches an error.
	 * postAnalyze moves it to Finished when it has output, or to Failed when it has none.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.ContainerConsumerDirector#setContainers(com.qualara.analyticframework.api.pull.ContainerChannel)
	 */
	@Override
	public void setContainers(ContainerChannel containerChannel) {
		// Kept so getExecutionPlan can pass the whole channel to the map/reduce plan.
		this.inputContainer = containerChannel;
		ReadableContainer tcmXMLCon = null;
		
		ContainerIterator it = containerChannel.getContainerIterator();
		while (it.hasNext()) {
			ReadableContainer readCont = (ReadableContainer) it.next();
			readCont.open();
			
			log.debug("Readable container name: " + readCont.getName());
	
			MetaData metaData = readCont.getMetaData();
			log.debug("Readable container metadata: " + metaData);
			String mimeType = metaData.getAttribute("mime-type");
			containerNameList.add(readCont.getName());
			// Only PMML-typed containers are parsed; other containers are just recorded by name
			// and closed.
			if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {
				Set<String> entryList = readCont.getEntriesSet();
				int entrySize = entryList.size();
				// The container must hold more than the three fixed entries read below, which
				// leaves room for at least one series entry.
				if (entrySize <= 3) {
					throw new ACException(Messages.INVALID_TCM_XML);
				}
				InputStream statXMLStream = null;
				statXMLStream = readCont.getEntry("StatXML.xml").getData();
				if(statXMLStream == null) {
					throw new ACException(ACMessages.XML_PARSE_ERROR);
				}
				// The parser supplies the model data model, parameters and lag that init uses.
				this.statXMLParser = new StatXMLParser(statXMLStream);
				IOUtils.close(statXMLStream);

				InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
				if (tcmGraph == null) {
					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
				}
				this.targetPredictGraph.fromJSON(tcmGraph);
				IOUtils.close(tcmGraph);
				
				InputStream tsdpOutputInStream = readCont.getEntry("TSDPOutput.json").getData();
				if (tsdpOutputInStream == null) {
					throw new ACException(Messages.INVALID_INPUT_CONTAINER);
				}
				this.tsdpOutput = new TSDPOutput(tsdpOutputInStream, false);
				IOUtils.close(tsdpOutputInStream);

				// Marks that a model container was found, which the check after the loop requires.
				tcmXMLCon = readCont;
				
				// Each series in the graph must have its own "<series>.xml" entry, for example
				// "sales" needs "sales.xml".
				List<String> allSeries = targetPredictGraph.getAllSeries();
				for(String series: allSeries) {
					if(!entryList.contains(series + ".xml"))
							throw new ACException(Messages.INVALID_TCM_XML);
				}
			}
			// Each container is closed once read; later access in the plan goes through the stored
			// channel.
			IOUtils.close(readCont);

		}
		if (tcmXMLCon == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);

	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.DataModelConsumer#setDataModel(com.qualara.datamodel.DataModel)
	 */
	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		// A null model is only logged here; init still passes it to createVarList.
		if(dataModel == null)
			log.debug("Input datamodel object is null");
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.api.Describable#getDescriptor()
	 */
	@Override
	public DirectorDescriptor getDescriptor() {		
		return new ACDirectorDescriptor("tcm", "ar", "director component of TCM AR calculator",
				SupportedParameters.getSupportedParameters());
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.directorapi.DirectorComponent#init(com.qualara.analyticframework.api.parameters.Parameters, com.qualara.analyticframework.directorapi.DirectorContext)
	 */
	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// Assumes setContainers and setDataModel have already run, because the try block reads
		// dataModel and statXMLParser.
		this.parameters = new MutableParameters(parameters);
		this.context = context;

		this.parameters = new MutableParameters(parameters);
		this.context = context;

		try {			
			this.inputDataVarList = VarListHelper.createVarList(dataModel, parameters);
			builtModelVarList = VarListHelper.createVarList(this.statXMLParser.getDataModel(), this.statXMLParser.getParameters());
			
			// The input data must have the same variable layout as the data the model was built
			// on.
			if(!TCMScoreUtils.isSameVarList(inputDataVarList, builtModelVarList)){
				throw new ACException(Messages.INVALID_INPUT_DATA_FOR_SCORE);
			}

			settings = ParametersParser.createSetting(parameters, context.getMessageService(), tsdpOutput, inputDataVarList, targetPredictGraph);
			// The lag stored in the model becomes the maximum lag for forecasting.
			this.settings.setMaxLag(this.statXMLParser.getLag());
			int tsPointsNO = Utility.getListVariableElementCount(this.inputDataVarList, this.settings.getValueFieldIndex());
			// The value field must have at least as many points as the lag: with a lag of 12 and
			// 10 points, init fails.
			if(tsPointsNO < this.statXMLParser.getLag()){
				throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
			}
			
			TCMScoreUtils.checkCancel(this.cancelInfo);
			this.state = ACConstants.State.Initialized;
			log.debug("AR caculator is initialized");
		} catch (ACException e) {
			state = ACConstants.State.Failed;
			TCMScoreUtils.reportErrorToAF(e, "init", log);
		} catch (Exception e) {
			state = ACConstants.State.Failed;
			TCMScoreUtils.reportErrorToAF(new ACException(e, ACMessages.UNKNOWN_ERROR), "init", log);
		}
		log.debug("init() end");
	}
	
	/**
	 * 
	 * @return the execution plan for forecasting
	 */
    @Override
	public ExecutionPlan getExecutionPlan() {
    	// Needs the settings built by a successful init. Each target becomes an entry name ending
    	// in ".xml": "sales" becomes "sales.xml", and "sales.xml" stays as it is.
    	List<FieldID> targetList = settings.getTargetList();
    	List<String> entryList = new ArrayList();
    	for(FieldID fieldID: targetList) {
    		if(!fieldID.toString().endsWith(".xml"))
    			entryList.add(fieldID.toString() + ".xml");
    		else
    			entryList.add(fieldID.toString());
    	}
        ForecastMRPlan plan = new ForecastMRPlan(this.parameters, this.settings, entryList, this.inputContainer, null);
        return plan;
    }

    /**
     * postAnalyze for forecast calculator
     * @param previousResults map/reduce results
     * @return the results which contain the output records of the forecast
     */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        if (state == ACConstants.State.Initialized) {
            DirectorExecutionResults.Result outputRecords = null;            
            for(DirectorExecutionResults.Result result: previousResults) {
            	// Only DATA results are read. The "AR_Forecast_Status" channel holds StatusResult
            	// records, and any other data channel is taken as the forecast output, so the last
            	// such channel wins.
            	if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                	RecordChannel rc = result.asRecordChannel();
                	if(rc.getName().equals("AR_Forecast_Status")) {
                		RecordIterator statusIter = rc.getRecordIterator();
                		List<FieldID> forecastFailedTargetList = new ArrayList<>();
                		while (statusIter.hasNext()) {
                			StatusResult forecastStatus = ACSerializationUtils.readObject(StatusResult.class, (Record)statusIter.next());
                			int errCode = forecastStatus.getStatus();
                			// Status 4 puts the target on the failed list; every other code goes
                			// to checkStatus.
                			if(errCode == 4) {
                				forecastFailedTargetList.add(forecastStatus.getName());
                			} else {
                				TCMScoreUtils.checkStatus(errCode);
                			}
                		}
                		if(forecastFailedTargetList.size() > 0) {
                			// A partial failure only produces a warning, for example 2 failed
                			// targets out of 5. When every target fails, as in 5 out of 5,
                			// checkStatus(1) is called. A null or empty target list always takes
                			// the warning path.
                			if(this.settings.getTargetList() == null || this.settings.getTargetList().size() <= 0 || forecastFailedTargetList.size() < this.settings.getTargetList().size()) {
                				// Failed target IDs are decoded into dimension and metric values
                				// using the model's variable list, so the warning can name each
                				// series.
                				List<List<String>> decodedFailedTargetList = TCMScoreUtils.getDecodedTimeSeriesList(forecastFailedTargetList, settings.getDimFieldList(),
                					settings.getMetricField(), this.builtModelVarList);
                				StringBuilder warnMsg = TCMScoreUtils.changeSeriesListToString(decodedFailedTargetList);
                				TCMScoreUtils.sendWarningMessage(this.settings.getMessageService(), com.qualara.ac.tcm.i18n.Messages.NOT_ENGOUGH_PREDICTOR_DATA_FOR_TARGETS, warnMsg);
                			} else {
                				TCMScoreUtils.checkStatus(1);
                			}
                		}
                	} else {
                		outputRecords = result;
                	}        		
            	} 
            }
            
            if(outputRecords != null) {
            	this.state = ACConstants.State.Finished;
                // Only the forecast output channel is returned; the status channel is left out.
                previousResults = new DirectorExecutionResults(outputRecords);
                log.debug("postAnalyze() end");
                return previousResults;
            } 
            // Reaching here means no non-status data channel came back from the map step.
            this.state = ACConstants.State.Failed;
            throw new ACException("no map result in Fit", ACMessages.RECORD_CHANNEL_ERROR);
        } else {
        	log.debug("state != Initialized");
        	return null;
        }
	}

    @Override
    public boolean finished() {
        	// Returns true for every state except Initialized, so after postAnalyze sets Finished
        	// or Failed the loop stops.
        	return !(state == ACConstants.State.Initialized) || (state == ACConstants.State.Failed);
    }

	@Override
	public int getNumIterationsHint() {
		// A single iteration is requested, which matches the single postAnalyze pass.
		return 1;
	}

}
