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
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ContainerParser;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.mapreduce.PlanFactory;
import com.qualara.ac.tsc.settings.ESSettings;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Director for the es component. It runs one map/reduce pass, merges the serialized StatsManager
 * results that come back and exports them as containers. The framework calls setDataModel and
 * setContainers before init, because init reads dataModel and tsdpOutput.
 */
public class ESDirector
	implements
		IterativeExecutionDirector,
		DataModelConsumer,
		ContainerConsumerDirector,
		ContainerProducerDirector
{
	/** {@code Logger} for {@code ESDirector}. */
	private static final Logger		log				= LogManager.getLogger(ESDirector.class);

	/**
	 * Holds the current state of this {@code ESDirector} instance (see
	 * {@code ACConstants.State}).
	 */
	private State					state			= State.Loaded;
	/**
	 * The context as passed to {@code #init(Parameters, DirectorContext)}.
	 */
	private DirectorContext			context;
	/**
	 * The parameters as passed to {@code #init(Parameters, DirectorContext)}.
	 */
	private MutableParameters		parameters;

	/**
	 * If the output from the mapper node is available.
	 */
	private boolean					mrDone			= false;
	/**
	 * Holds the metadata as retrieved from the grid node.
	 */
	private DataModel				dataModel;
	/**
	 * The variable list describing the data as retrieved from the grid node.
	 */
	private VarList					varList;
	/**
	 * Holds a {@code ContainerChannel} that gives access to the pmml document.
	 */
	private ContainerChannel		containerChannel;
	/**
	 * Holds a {@code TSDPOutput} object that contains the information provided by
	 * the preceding TSDP run.
	 */
	private TSDPOutput				tsdpOutput;
	/**
	 * The initialized settings for TSC.
	 */
	private ESSettings				settings;
	/**
	 * Produced by the mapper node, used by reducer node which gives final model for
	 * each metric replica.
	 */
	private StatsManager			statsManager;

	/**
	 * This is the list of readable containers with the results, i.e a base model
	 * coded into a pmml document.
	 */
	private List<ReadableContainer>	outputContainers;

	/**
	 * The {@code ContainerParser} for the input containers that hold the base model
	 * pmml documents. This variable is only used when updating models.
	 */
	private ContainerParser			containerParser;

	public ESDirector()
	{

	}

	@Override
	public boolean finished()
	{
		// Becomes true once digestResults has run, even if no record arrived. After that
		// getExecutionPlan returns null.
		return mrDone;
	}

	public int getNumIterationsHint()
	{
		// A single pass is expected, because mrDone is set after the first results are digested.
		return 1;
	}

	@Override
	public DirectorDescriptor getDescriptor()
	{
		return new ACDirectorDescriptor("tsc", "es", "director component of es component of time series engine", SupportedParameters.getESSupportedParameters());
	}

	@Override
	public ExecutionPlan getExecutionPlan()
	{
		ExecutionPlan result = null;

		if (!mrDone)
		{
			// The plan is built only until the mapper output has been digested. After that no plan
			// is returned, which ends the iteration.
			result = PlanFactory.createUniExecutionPlan(settings, parameters, containerChannel, varList);
		}

		return result;
	}

	@Override
	public void init(Parameters inputParameters, DirectorContext directorContext)
	{
		this.parameters = new MutableParameters(inputParameters);
		this.context = directorContext;

		// This needs dataModel, so setDataModel must come first. The parser below also reads
		// tsdpOutput, which setContainers fills in.
		varList = VarListHelper.createVarList(dataModel, parameters);

		settings = new ESSettings();
		settings.setMessageService(new ACMessageService(context.getMessageService(), true));

		ParameterParser parser = new ParameterParser(varList, tsdpOutput);
		parser.parseES(settings, parameters);

		this.state = State.Initialized;
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results)
	{
		try
		{
			// Results are only processed from the Initialized state. A Failed or Finished director
			// returns null, so a second call does nothing.
			if (this.state != State.Initialized)
			{
				return null;
			}

			Result outputRecords = null;
			Iterator<Result> it = results.iterator();
			// An empty result set counts as a failure, because with no reducer output no model can
			// exist.
			if (!it.hasNext())
			{
				this.state = State.Failed;
				log.error("no reducer result in postAnalyze()");
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			RecordIterator iteratorCodes = null;

			while (it.hasNext())
			{
				Result result = (Result) it.next();

				if (result.getType() == ResultType.DATA)
				{
					RecordChannel channel = result.asRecordChannel();
					String name = channel.getName();

					RecordIterator iterator = channel.getRecordIterator();

					if (name.equals("mapResultsChannel"))
					{
						// get model of replicas from mapper node (reducer node get the final model)
						// combine statsForecaster in reducer node to form global statistics
						digestResults(iterator);
					}
					else if (name.equals("messagesRecordChannel"))
					{
						TSUtils.digestMessages(iterator, settings);
					}
					else if (name.equals("statusRecordChannel"))
					{
						// The status codes are held back and digested only after the loop. This
						// way they are handled after any mapper results and messages, whatever
						// order the channels arrive in.
						iteratorCodes = iterator;
					}
					else
					{
						// Any other data channel is taken as the record output. If several arrive,
						// only the last one is kept.
						outputRecords = result;
					}
				}
			}

			if (iteratorCodes != null)
			{
				TSUtils.digestCodes(iteratorCodes, settings, varList);
			}

			// This is checked after all channels, so a run whose mapper results were missing or
			// empty fails here.
			if (statsManager == null || statsManager.size() == 0)
			{
				throw new ACException(Messages.NO_MODEL_BUILT);
			}

			if (outputRecords != null)
			{
				// The framework then receives only the record output. The mapResults, messages and
				// status channels are dropped because they were consumed above.
				results = new DirectorExecutionResults(new Result[]
					{
						outputRecords
					});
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
	 * Merges the mapper results into the global statistics and exports them.
	 * 
	 * @param iterator the records holding the serialized mapper results
	 */
	private void digestResults(RecordIterator iterator)
	{
		// Multi-chunk custom records are filtered into whole records before deserialization.
		RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

		while (newIterator.hasNext())
		{
			Record record = (Record) newIterator.next();
			StatsManager mapResult = ACSerializationUtils.readObject(StatsManager.class, record);
			if (statsManager == null)
			{
				// The first mapper result becomes the base, and each later one is merged into it.
				// The merge order follows the record order.
				statsManager = mapResult;
			}
			// get model produced by each mapper node, combine to form global model
			// statsManager->OutputStats->ModelOutputContainer and HoldoutResult
			else
			{
				statsManager.merge(mapResult);
			}
		}
		mrDone = true;

		if (mrDone)
		{
			if (statsManager != null && statsManager.size() > 0)
			{
				// export runs only when at least one model exists, so state stays Initialized when
				// nothing was built.
				export();
			}
		}
	}

	private void export()
	{
		// The capacity of 2 only presizes the list for the PMML and stat XML outputs; the split
		// JSON can add more.
		this.outputContainers = new ArrayList<ReadableContainer>(2);

		if (settings.isExportModels())
		{
			TSUtils.exportPMML(context.getContainerService(), outputContainers, statsManager, settings, context.getApplicationInfo(), dataModel, containerParser);

			if (!settings.isBuildScoringModelOnly())
			{
				TSUtils.exportStatXML(context.getContainerService(), outputContainers, statsManager, settings, parameters, dataModel);
			}
		}

		// The input parser is closed here because export is its last use. setContainers must have
		// run before this, or containerParser is null.
		containerParser.close();

		if (settings.getSplitFieldIndex() != null && settings.getSplitFieldIndex().length > 0)
		{
			TSUtils.exportSplitJson(context.getContainerService(), outputContainers, statsManager, settings);
		}

		// The Finished state makes getContainerChannel return the exported containers.
		this.state = State.Finished;
	}

	@Override
	public void setDataModel(DataModel dataModel)
	{
		this.dataModel = dataModel;
	}

	@Override
	public void setContainers(ContainerChannel channel)
	{
		this.containerChannel = channel;

		// The input containers are parsed before init so that tsdpOutput is ready for
		// ParameterParser.
		this.containerParser = new ContainerParser();

		// parse all input containers
		ContainerIterator containerIter = channel.getContainerIterator();
		containerParser.parse(containerIter);

		this.tsdpOutput = containerParser.getTsdpOutput();
	}

	@Override
	public ContainerChannel getContainerChannel()
	{
		// Output containers only exist after export. Before that, this returns null.
		if (State.Finished == this.state)
		{
			if (outputContainers.size() == 0)
			{
				return null;
			}
			else
			{
				return new ContainerChannel()
				{
					@Override
					public ContainerIterator getContainerIterator()
					{
						return new ContainerIterator()
						{
							private Iterator<ReadableContainer>	iter				= outputContainers.iterator();
							private int							contIterCount	= 0;

							@Override
							public boolean hasNext()
							{
								return iter.hasNext();
							}

							@Override
							public ReadableContainer next()
							{
								contIterCount++;
								return iter.next();
							}

							// The progress is coarse: 0 before the first container, 0.1 after one,
							// and 1 after two or more, whatever the actual count.
							public float getProgress()
							{
								switch (contIterCount)
								{
									case 0:
										return 0f;
									case 1:
										return 0.1f;
								}

								return 1f;
							}
						};
					}

					@Override
					public String getName()
					{
						return "TSC_ES_OutputContainerChannel";
					}
				};
			}
		}
		else
		{
			return null;
		}
	}

}
