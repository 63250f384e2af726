package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ContainerParser;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.mapreduce.PlanFactory;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ParameterParser;
import com.qualara.ac.tsc.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result.ResultType;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Director supporting expert models. It includes expert API, update models API,
 * expert evaluation, expet scoring, and re-scoring.
 * 
 */
public class ExpertDirector 
implements
IterativeExecutionDirector,
DataModelConsumer,
ContainerConsumerDirector,
ContainerProducerDirector 
{ 
	private static final Logger log = LogManager.getLogger(ExpertDirector.class);

	/**
	 * Holds the current state of this {@code ExpertDirector} instance (see
	 * {@code ACConstants.State}).
	 */
	private State state = State.Loaded;  

	/**
	 * The context as passed to {@code #init(Parameters, DirectorContext)}.
	 */
	private DirectorContext context = null;
	/**
	 * The parameters as passed to {@code #init(Parameters, DirectorContext)}.
	 */
	private MutableParameters parameters = null;
	/**
	 * The variable list describing the data as retrieved from the none text node.
	 */
	private VarList varList = null;
	/**
	 * Holds the metadata as retrieved from the grid node.
	 */
	private DataModel dataModel = null;
	/**
	 * The initialized settings for TSC.
	 */
	private ExpertSettings settings = null;

	/**
	 * Holds a {@code TSDPOutput} object that contains the information provided by
	 * the preceding TSDP run.
	 */
	private TSDPOutput tsdpOutput;


	/**
	 * Produced by the mapper node, used by reducer node which gives final model for
	 * each metric replica.
	 */
	private StatsManager statsManager;

	/**
	 * Produced by the mapper node, used by reducer node which gives predicted value for predictors
	 */
	private StatsManager statsManagerPredictors;

	/**
	 * This is the list of readable containers with the results, i.e a base model coded into a pmml document.
	 */
	private List<ReadableContainer> outputContainers;

	/**
	 * The {@code ContainerParser} for the input containers that hold the base model pmml documents. 
	 * This variable is only used when updating models.
	 */
	private ContainerParser containerParser = null;

	/**
	 * Holds a {@code ContainerChannel} that gives access to the pmml document.
	 */
	private ContainerChannel containerChannel = null;

	/**
	 * If the output from the mapper node is available.
	 */
	private boolean mrDone = false;

	/**
	 * Director for the expert component. Unlike ESDirector, it also routes reducer results,
	 * predictor models and score records, and may wrap the score output with a top-N data model.
	 */
	public ExpertDirector(){}

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tsc", "expert", "director component of expert component of time series engine", SupportedParameters.getExpertSupportedParameters());
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {

		this.parameters = new MutableParameters(parameters);
		this.context = context;

		// Setup our variable list describing the model outputs (numeric, categorical), etc:
		this.varList = VarListHelper.createVarList(dataModel, this.parameters);

		// Setup settings for TSC using the varlist:
		this.settings = new ExpertSettings();
		this.settings.setMessageService( new ACMessageService( this.context.getMessageService(), true ) );

		ParameterParser parser = new ParameterParser( this.varList, tsdpOutput );
		parser.parseExpert( this.settings, this.parameters );

		// postAnalyze requires Running, which only getExecutionPlan sets. Results that arrive
		// without a plan from this instance are ignored.
		state = State.Initialized;
	}

	public boolean finished()
	{
		return mrDone;
	}

	public int getNumIterationsHint()
	{
		return 1;
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		// A plan is returned on every call, even after mrDone. Each call also moves state to
		// Running.
		ExecutionPlan execPlan = PlanFactory.createMultiExecutionPlan(settings, parameters, containerChannel, varList);
		state = State.Running;
		return execPlan;
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		log.debug("postAnalyze");
		try
		{
			// Results are accepted only after getExecutionPlan. Once export has set Finished, a
			// later call returns null.
			if (state != State.Running)
			{
				return null;
			}

			Result outputRecords = null;
			Iterator<Result> it = results.iterator();

			if (!it.hasNext())
			{
				this.state = State.Failed;
				log.error("no reducer result in postAnalyze()");
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			RecordIterator iteratorCodes = null;
			RecordIterator iteratorResults = null;

			while (it.hasNext())
			{
				Result result = (Result) it.next();

				if (result.getType() == ResultType.DATA)
				{
					RecordChannel channel = result.asRecordChannel();
					String name = channel.getName();

					RecordIterator iterator = channel.getRecordIterator();

					if (name.equals("mapResultsChannel") || name.equals("redResultsChannel"))
					{
						// Mapper and reducer results are held back and digested once, after the
						// status codes. If both channels arrive, only the last iterator seen is
						// used.
						iteratorResults = iterator;
					}
					else if (name.equals("messagesRecordChannel"))
					{
						TSUtils.digestMessages(iterator, settings);
					}
					else if (name.equals("statusRecordChannel"))
					{
						iteratorCodes = iterator;
					}
					else if(name.equals("scoreRecordChannel")) {
						outputRecords = result;        	
					}
					else if(name.equals("predictorModelsRecordChannel")) {
						//mapper node result
						digestPredictorResults(iterator);        	
					}
				}
			}

			if (iteratorCodes != null)
			{
				TSUtils.digestCodes(iteratorCodes, settings, varList);
			}

			if (iteratorResults != null)
			{
				// Results are digested after the loop so that any predictor models are merged
				// before export uses statsManagerPredictors.
				digestResults(iteratorResults);
			}

			if (statsManager == null || statsManager.size() == 0)
			{
				throw new ACException(Messages.NO_MODEL_BUILT);
			}

			// transfer stats output to score output for topN output mining models result
			if (outputRecords != null)
			{
				// The score output is wrapped only when more than one output model is allowed and
				// mining-model results are requested. Otherwise the score records pass through
				// unchanged.
				if(settings.getMaxOutputModels() > 1 && settings.getScoreSettings().isOutputMiningMOdelsResult() && statsManager != null) {
					DirectorExecutionResults.Result outScore = outputRecords;
					// The name is captured once so that the wrapper's channel reports the same
					// name as the original.
					String channalName = outputRecords.asRecordChannel().getName();

					//create a datamodel only for spss inner use, name of fields are not standard
					DataModel fixedDataModel = createTopNdataModel();

					//wrap the score result so that its record channel reports the fixed data model
					Result fixedOutScore = new Result()
					{
						{
							// These fields are copied in an instance initializer because the
							// anonymous Result cannot take constructor arguments.
							this.location = outScore.getLocation();
							this.resultType = outScore.getType();
						}

						@Override
						public void close() throws IOException
						{
							outScore.close();
						}

						@Override
						public ContainerChannel asContainerChannel()
						{
							return outScore.asContainerChannel();
						}

						@Override
						public RecordChannel asRecordChannel()
						{
							return new RecordChannel()
							{
								@Override
								public String getName()
								{
									return channalName;
								}

								@Override
								public RecordIterator getRecordIterator()
								{
									// The records themselves still come from the original channel.
									// Only the data model that is reported changes.
									return outScore.asRecordChannel().getRecordIterator();
								}

								@Override
								public DataModel getDataModel()
								{
									return fixedDataModel;
								}
							};
						}

						@Override
						public InputStream asInputStream()
						{
							return outScore.asInputStream();
						}
					};

					List<DirectorExecutionResults.Result> fixedOutSocreList = new ArrayList<DirectorExecutionResults.Result>();
					fixedOutSocreList.add(fixedOutScore);
					results = new DirectorExecutionResults(fixedOutSocreList);
				}
				else
				{
					results = new DirectorExecutionResults( new Result[] { outputRecords } );
				}
			}

			return (results);
		}
		catch (ACException e)
		{
			this.state = State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		}
		catch (Exception e)
		{
			this.state = State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * create a datamodel only for spss inner use, name of fields are not standard
	 * @return the output data model
	 */
	private DataModel createTopNdataModel() {
		DataModel res = null;
		TSScoreSettings scoreSettings = settings.getScoreSettings();
		Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
		// The last position of the dim/metric key holds the metric field.
		int metricIndex = settings.getDimMetricFieldIndex().length - 1;
		final Map<String, Integer> metricNum = scoreSettings.getMetricNum();
		for( final Map.Entry<FieldID, OutputStats[]> one  : statsManager.entrySet() )
		{
			if(one.getValue() != null) {
				int oneSize = one.getValue().length;
				String oneValue = metricVar.getEncoder().decode( one.getKey().getDimMetricValue()[metricIndex] ).toString();
				if( metricNum.get(oneValue) != null) {
					// Each metric already in metricNum is set to its model count. A count of 0 or
					// 1 is stored as 0, so 3 models store 3 but 1 model stores 0. Metrics not in
					// metricNum are skipped.
					if(oneSize <= 1) oneSize = 0; //a metric with only one model in output counts as zero
					metricNum.put(oneValue, oneSize);
				}
			}
		}
		// The counts must be set before createOutputVarList, which builds the output fields from
		// scoreSettings.
		scoreSettings.setMetricNum(metricNum);

		VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, varList);

		OutDataModelHelper outDMHelper = new OutDataModelHelper();
		outDMHelper.buildOutputDataModel(scoreSettings.getValueField(), settings.isDataEncoded(), outputVarList);
		res = outDMHelper.getOutputDataModel();
		return res;
	}

	private void digestResults(RecordIterator iterator) {
		log.debug("digestResults");
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

		while (newIterator.hasNext())
		{
			Record record = (Record) newIterator.next();
			StatsManager mapResult = ACSerializationUtils.readObject(StatsManager.class, record);
			// get model produced by each mapper node, combine to form global model
			// statsForecaster in reducer node to form global statistics
			// statsManager->OutputStats->ModelOutputContainer and HoldoutResult
			if(statsManager == null) {
				statsManager = mapResult;
			}
			else {
				statsManager.merge(mapResult);
			}
		}

		// This is set even when no records arrived. postAnalyze then fails with NO_MODEL_BUILT,
		// and state stays Running.
		mrDone = true;

		if (mrDone)
		{
			if (statsManager != null && statsManager.size() > 0)
			{
				export();
			}
		}
	}

	private void digestPredictorResults(RecordIterator iterator) {
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

		while (newIterator.hasNext())
		{
			Record record = (Record) newIterator.next();
			StatsManager mapResult = ACSerializationUtils.readObject(StatsManager.class, record);
			// Predictor results are merged apart from statsManager. They are only passed along to
			// export and never decide whether a model was built.
			if(statsManagerPredictors == null) {
				statsManagerPredictors = mapResult;
			}
			else {
				statsManagerPredictors.merge(mapResult);
			}
		}
	}

	private void export() {
		this.outputContainers = new ArrayList<ReadableContainer>(2);

		if (settings.isExportModels()) 
		{
			// statsManagerPredictors may still be null here when no predictorModels channel
			// arrived.
			TSUtils.exportPMML(context.getContainerService(), outputContainers, statsManager, settings, context.getApplicationInfo(), dataModel, containerParser, statsManagerPredictors);

			if (!settings.isBuildScoringModelOnly())
			{
				TSUtils.exportStatXML(context.getContainerService(), outputContainers, statsManager, settings, parameters, dataModel, statsManagerPredictors);
			}
		}

		// setContainers must have run before this, or containerParser is null.
		containerParser.close();	

		if (settings.getSplitFieldIndex() != null && settings.getSplitFieldIndex().length > 0)
		{
			TSUtils.exportSplitJson(context.getContainerService(), outputContainers, statsManager, settings, statsManagerPredictors);
		}

		state = State.Finished;
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void setContainers(ContainerChannel channel) {
		this.containerChannel = channel;
		this.containerParser = new ContainerParser();

		// parse all input containers
		ContainerIterator containerIter = channel.getContainerIterator();
		containerParser.parse(containerIter);

		this.tsdpOutput = containerParser.getTsdpOutput();
	}

	@Override
	public ContainerChannel getContainerChannel() {
		log.debug("getContainerChannel");
		if(State.Finished == this.state) {
			if (outputContainers.size() == 0)
			{
				return null;
			}
			else
			{
				return (new ContainerChannel()
				{
					@Override
					public ContainerIterator getContainerIterator()
					{

						return (new ContainerIterator()
						{
							// Each call to getContainerIterator starts a fresh pass over the same
							// list.
							private Iterator<ReadableContainer>	iter				= outputContainers.iterator();
							private int							contIterCount	= 0;

							@Override
							public boolean hasNext()
							{
								return (this.iter.hasNext());
							}

							@Override
							public ReadableContainer next()
							{
								contIterCount++;
								return (this.iter.next());
							}

							// The progress is coarse: 0 before the first container, 0.1 after one,
							// and 1 after two or more.
							public float getProgress()
							{
								switch (this.contIterCount)
								{
									case 0:
										return (0f);
									case 1:
										return (0.1f);
								}

								return (1f);
							}
						});
					}

					@Override
					public String getName()
					{
						return ("TSC_Expert_OutputContainerChannel");
					}
				});
			}
		}

		return (null);
	}
}
