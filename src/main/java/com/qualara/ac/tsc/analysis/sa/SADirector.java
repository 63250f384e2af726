/*
 * Iterative director for SA that runs in up to two passes. setDataModel and setContainers must run
 * before init, since init reads dataModel, conParser and inputTsdpOutput to build SASettings and
 * validate the relative time index. While the last valid target position is unknown,
 * getExecutionPlan returns a search plan. The first postAnalyze then digests its records into that
 * position, derives the forecast span and writes the SAOutput container. The next plan is a data-
 * or task-parallel forecast, and its postAnalyze keeps one data channel and sets done.
 */
package com.qualara.ac.tsc.analysis.sa;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.analysis.mapreduce.SADataPlan;
import com.qualara.ac.tsc.analysis.mapreduce.SATaskPlan;
import com.qualara.ac.tsc.analysis.mapreduce.SearchLastValidTimePlan;
import com.qualara.ac.tsc.analysis.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.analysis.parameter.ParameterParser;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.analysis.parameter.SASupportedParameters;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.output.JSONExporter;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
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
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SADirector implements IterativeExecutionDirector,
								   DataModelConsumer,
								   ContainerConsumerDirector,
								   DataModelProducer,
								   ContainerProducerDirector{
	
	private static Logger log = Logger.getLogger(SADirector.class);
	
	/**
	 * A mutable copy is kept so getExecutionPlan can add the last valid position as an extra
	 * parameter.
	 */
	private MutableParameters parameters = null;
	private DirectorContext context = null;
	private DataModel dataModel = null;
	/**
	 * Set only in the forecast branch of postAnalyze; finished() reports it.
	 */
	private boolean done = false;
	private VarList inputDataVarList;
	private VarList builtModelVarList = null;
	private ContainerChannel inputContainer;
	private ContainerParser conParser = null;
	private TSDPOutput inputTsdpOutput = null;
	private SASettings settings = null;
	private DataModel outputDM = null;
	/**
	 * Stays -1 until the search results are digested, and postAnalyze uses it to choose its
	 * branch.
	 */
	private int lastValidPointPosOfTarget = -1;
	/**
	 * Kept so digestGetTargetTimeResult can fall back to it when no record yields a position.
	 */
	private int relativeIndex = -1;
	/**
	 * Filled by createOutputContainer; getContainerChannel returns null while it is empty.
	 */
	private List<ReadableContainer> outputContainer = new ArrayList<ReadableContainer>();
	
	@Override
	public DirectorDescriptor getDescriptor() {
		log.debug("getDescriptor()");
		return new ACDirectorDescriptor("tsc", 
				  		"sa", 
  						"SA director component of time series engine", 
						SASupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.debug("init()");
		
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		// Built from the data model given to setDataModel, so that call must come first.
		inputDataVarList = VarListHelper.createVarList(dataModel, parameters);
		settings = new SASettings();
		ACMessageService acMsgSrv = new ACMessageService(this.context.getMessageService());
		
		ParameterParser.parseSASettings(settings, this.parameters, inputTsdpOutput, builtModelVarList, inputDataVarList, 
											conParser, acMsgSrv);
		
		// The values field is cast to a list encoder; its element count is the number of time
		// points.
		ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(settings.getValuesFieldIndex()).getEncoder();
		settings.setNumOfTimePoints(encoder.getElementCount());	   		
		
		int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
		relativeIndex = index;
		//check, make sure index is great than 0(make sure have valid data) and not great than number of time points 
		if (index > 0 && index <= encoder.getElementCount()) {
			if (index < settings.getNumOfTimePoints()-1)
				settings.setHasFutureValues(true);
		}
		else
			throw new ACException(Messages.INVALID_DATA); 
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		
		ExecutionPlan plan = null;
		// -1 means the position is unknown, so this pass only searches for the last valid time
		// point of the target series.
		if (settings.getLastTargetValidPos() == -1)
			plan = new SearchLastValidTimePlan(parameters, settings, inputContainer, settings.getTargetSeries(), 
												inputDataVarList, conParser);
		else{
			// The known position is published in the parameters under this exact name before the
			// forecast plan is built.
			parameters.setParameter(Parameter.makeIntParam("lastValidPointPositionOfTaget", settings.getLastTargetValidPos()));
			// Only the exact string "DATA_PARALLEL" selects the data plan; any other mode gets the
			// task plan.
			if (settings.getParallelMode().equals("DATA_PARALLEL"))			
				plan = new SADataPlan(parameters, settings, inputContainer, settings.getTargetSeries(), 
						inputDataVarList, conParser);
			else
				plan = new SATaskPlan(parameters, settings, settings.getTargetSeries(), inputContainer);
		}
		
		return plan;
	}

	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		log.debug("postAnalyze() start");
		// The first branch handles search results; the second handles forecast results.
		if (this.lastValidPointPosOfTarget == -1){	
			// forecast happen at first time, get the last valid time point position for all target fields
			for(final DirectorExecutionResults.Result result : previousResults) {
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
					final RecordChannel channel = result.asRecordChannel();
					final String name = channel.getName();
					this.lastValidPointPosOfTarget = this.digestGetTargetTimeResult(channel.getRecordIterator());
					break;
				}
			}
			
			settings.setLastTargetValidPos(this.lastValidPointPosOfTarget);
			
			// calculate forecast span
			int forecastSpan = settings.getFurthestTimePointIndex() - settings.getLastTargetValidPos() + 1;
			settings.setForecastSpan(forecastSpan);
			
			// create output container 
			this.createOutputContainer();
		} 
		else{      
			DirectorExecutionResults.Result outputRecords = null;
			// do forecast based on last valid position of target
			for(final DirectorExecutionResults.Result result : previousResults) {
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
					final RecordChannel channel = result.asRecordChannel();
					final String name = channel.getName();
					// Status and message channels are skipped. If several other data channels
					// exist, the last one is kept.
					if (name.equals("statusRecordChannel") || name.equals("messagesRecordChannel")){
						continue;	// Skip status record channel
					}
					
					outputRecords = result;
				}
			}
			if(outputRecords == null) {
				throw new ACException("no map/reduce result", ACMessages.RECORD_CHANNEL_ERROR);
			}

			
			// The returned results are narrowed to the single chosen channel.
			previousResults = new DirectorExecutionResults(outputRecords);
			this.done = true;
		}
		log.debug("postAnalyze() end");
		return previousResults;
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		// The whole channel is kept so the execution plans receive it.
		inputContainer = containerChannel;
		
		for(final ContainerIterator it = containerChannel.getContainerIterator(); it.hasNext();){
			final ReadableContainer readCont = it.next();
			readCont.open();
			log.debug("Readable container name: " + readCont.getName());
			
			// Containers are split as in the mapper: at most one entry means the TSDPOutput.json
			// holder, and anything larger is the model container.
			if (readCont.getEntriesSet().size() <= 1){	
				//container only save TSDPOutput.json
				final InputStream is = readCont.getEntry("TSDPOutput.json").getData();
	          	if (is != null){
	          		inputTsdpOutput = new TSDPOutput(is, true, true);
	          		IOUtils.close(readCont);
	          	}
	          	else
	          		throw new ACException(Messages.INVALID_INPUT_CONTAINER);		
			} 
			else{       // get model setting/paramterer from container
				IOUtils.close(readCont);
				// The parser is built from the model container after it is closed. With several
				// model containers, the last one sets conParser and builtModelVarList.
				conParser =  new ContainerParser(readCont);
				builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
			}				
		}

		// Both the model's TSDPOutput and the separate input TSDPOutput must be present once all
		// containers are read.
		if (conParser.getTsdpOutput() == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		if (inputTsdpOutput == null)
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		
	}

	@Override
	public boolean finished() {
		return done;
	}

	public int getNumIterationsHint() {
		// Two passes: the search for the last valid point, then the forecast.
		return 2;
	}

	public DataModel getDataModel() {
		// Built lazily and cached, using settings and var lists that init and setContainers
		// prepared.
		if (this.outputDM == null){
			// create output data model
			VarList outputVarList = OutRecordChannelFactory.createSAOutputVarList(settings, builtModelVarList, inputDataVarList);
						
			OutDataModelHelper outDMHelper = new OutDataModelHelper();
			outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
			
			this.outputDM = outDMHelper.getOutputDataModel();
		}
		
		return this.outputDM;
	}
	
	/**
	 * Returns the largest first value over all TimeSeriesData records, truncated to int. For
	 * example, first values 3, 7 and 5 give 7. If no value exceeds -1, it returns relativeIndex
	 * instead.
	 */
	private int digestGetTargetTimeResult(
			final RecordIterator iterator) {
		int lastPoint = -1;
		RecordIterator newIterator = iterator;
		while(newIterator.hasNext()) {	
			Record record = newIterator.next();
			TimeSeriesData tsData = ACSerializationUtils.readObject(TimeSeriesData.class, record);
			if (tsData.toArray()[0] > lastPoint){
				lastPoint = (int)(tsData.toArray()[0]); 
			}
		}
		
		if (lastPoint == -1)
			lastPoint = relativeIndex;
		
		
		return lastPoint;
	}

	private void createOutputContainer(){
		final MetaData metaData =
				ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		final WritableContainer writableContainer =
				context.getContainerService().buildContainer("SAOutput", metaData);
					writableContainer.open();
					
				// The exporter receives the time that ScoreUtils maps from the last valid target
				// position and writes it as JSON into the container.
				JSONExporter exporter =  new JSONExporter(ScoreUtils.getTimefromIndex(inputTsdpOutput, settings.getLastTargetValidPos()));
				exporter.exportJson(writableContainer);
				
		// The container is closed first, then stored in its readable form for getContainerChannel.
		IOUtils.close(writableContainer);
		this.outputContainer.add(writableContainer.asReadableContainer());		
	}
	
	@Override
	public ContainerChannel getContainerChannel() {
		// Returns null until the search pass has created the output container.
		if (this.outputContainer.size() == 0)
			return null;
		
        return new ContainerChannel() {
           
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    // Each call to getContainerIterator starts a fresh iterator over the stored
                    // list.
                    private Iterator<ReadableContainer> iter = outputContainer.iterator();
                    private int contIterCount = 0;
                    
                    @Override
                    public boolean hasNext() {
                        return iter.hasNext();
                    }
 
                    @Override
                    public ReadableContainer next() {
                        contIterCount++;
                        return iter.next();
                    }
 
                    public float getProgress() {
                        // Progress is 0 before any next(), 0.1 after the first, and 1.0 after two
                        // or more. With the single SAOutput container, the iterator ends at 0.1.
                        switch(contIterCount) {
                        case 0:
                            return 0.0f;
                        case 1:
                            return 0.1f;
                        default:
                            return 1.0f;
                        }
                    }
 
                };
            }
 
            @Override
            public String getName() {
                return "SA_OutputContainerChannel";
            }
        };
	}
}
