/*
 * Runs an ARIMA time series build as a framework director. setContainers parses the input
 * containers and keeps their TSDP output, and setDataModel stores the data model; init reads both
 * to build the variable list and parse the parameters into settings. getExecutionPlan builds a
 * plan from that state and marks the director as running. postAnalyze sorts the result channels by
 * name, merges the serialized StatsManager records and exports PMML, stat XML and split JSON
 * containers. getContainerChannel hands those containers out only once the state is Finished.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACConstants;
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
import com.qualara.ac.tsc.settings.ArimaSettings;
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
 * Arima Director
 */
public class ArimaDirector implements IterativeExecutionDirector,
		ContainerConsumerDirector, DataModelConsumer, ContainerProducerDirector {

	private static final Logger log = LogManager
			.getLogger(ArimaDirector.class);
	/**
	 * Moves from Loaded to Initialized in init, to Running in getExecutionPlan and to Finished in
	 * export; any error in postAnalyze sets Failed.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private DirectorContext context;
	private MutableParameters parameters;
	/**
	 * Set to true once digestResults has read the model results; finished() returns it, and the
	 * iteration hint is a single pass.
	 */
	private boolean mrDone = false;
	private DataModel dataModel;
	private VarList varList;
	private ContainerChannel containerChannel;
	private TSDPOutput tsdpOutput;
	private ArimaSettings settings;
	private StatsManager statsManager;
	/**
	 * Merged predictor models from predictorModelsRecordChannel; stays null when that channel
	 * never arrives, and is handed to every export call as is.
	 */
	private StatsManager statsManagerPredictors;
	/**
	 * Stays null until export runs; getContainerChannel reads it only in the Finished state, and
	 * only export sets that state.
	 */
	private List<ReadableContainer> outputContainers;
	/**
	 * Created and filled in setContainers; export closes it once the model exports are done.
	 */
	private ContainerParser containerParser;
	

	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tsc", "arima",
				"director component of arima component of time series engine",
				SupportedParameters.getArimaSupportedParameters());
	}

	/**
	 * Creates the execution plan and marks the director as running.
	 */
	@Override
	public ExecutionPlan getExecutionPlan() {

		// Uses the settings and variable list from init and the channel from setContainers, so
		// those calls must come first.
		ExecutionPlan execPlan = PlanFactory.createMultiExecutionPlan(settings,
				parameters, containerChannel, varList);
		state = ACConstants.State.Running;
		return execPlan;
	}

	/**
	 * Parses the parameters into the settings.
	 */
	@Override
	public void init(Parameters params, DirectorContext directorContext) {

		this.parameters = new MutableParameters(params);
		context = directorContext;
		varList = VarListHelper.createVarList(dataModel, parameters);
		settings = new ArimaSettings();
		settings.setMessageService(new ACMessageService(
				context.getMessageService(), true));
		ParameterParser parser = new ParameterParser(varList, tsdpOutput);
		parser.parseArima(settings, parameters);
		state = ACConstants.State.Initialized;
	}

	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults results) {

		try {
			// A call outside Running, such as before getExecutionPlan or after a failure or
			// finish, returns null without reading the results.
			if (state != ACConstants.State.Running) {
				return null;
			}

			DirectorExecutionResults.Result outputRecords = null;
			Iterator<DirectorExecutionResults.Result> it = results.iterator();
			// An empty result set counts as a failed run and raises a record channel error.
			if (!it.hasNext()) {
				state = ACConstants.State.Failed;
				log.error("no reducer result in postAnalyze()");
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}

			RecordIterator iteratorCodes = null;
			RecordIterator iteratorResults = null;
			// Status codes and model results are only stored during this loop and digested after
			// it. Codes are therefore applied before results whatever the channel order. Predictor
			// models are merged inside the loop, so they are complete before digestResults
			// exports.
			while (it.hasNext()) {
				DirectorExecutionResults.Result result = it.next();
				if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {

					// check channel name
					RecordChannel channel = result.asRecordChannel();
					String name = channel.getName();
					RecordIterator iterator = channel.getRecordIterator();
					if (name.equals("mapResultsChannel")
							|| name.equals("redResultsChannel")) {
						// Map and reduce results share one slot; if both channels appear, the
						// later one in the iteration is the one digested.
						iteratorResults = iterator;
					} else if (name.equals("messagesRecordChannel")) {
						// read
						TSUtils.digestMessages(iterator, settings);
					} else if (name.equals("statusRecordChannel")) {
						iteratorCodes = iterator;
					} else if (name.equals("scoreRecordChannel")) {
						// keep the score records as output
						outputRecords = result;
					} else if (name
							.equals("predictorModelsRecordChannel")) {
						digestPredictorResults(iterator);
					}
				}
			}

			if (iteratorCodes != null) {
				TSUtils.digestCodes(iteratorCodes, settings, varList);
			}

			if (iteratorResults != null) {
				digestResults(iteratorResults);
			}

			// throw a specific error message if no model was built.
			if (statsManager == null || statsManager.size() == 0) {
				throw new ACException(Messages.NO_MODEL_BUILT);
			}

			// There is no need to create another result, simply return iterator
			// results if outputRecords is just null
			if (outputRecords != null) {
				// Need to create a new results object.
				results = new DirectorExecutionResults(
						new DirectorExecutionResults.Result[] { outputRecords });
			}
			return results;
		} catch (ACException e) {
			state = ACConstants.State.Failed;
			log.error("Error occured while post analyzing: " + e);
			throw e;
		} catch (Exception e) {
			// Non-AC exceptions are wrapped with UNKNOWN_ERROR after the state is set to Failed;
			// ACExceptions above are rethrown unchanged.
			state = ACConstants.State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}

	}

	/**
	 * Skips multi-chunk custom records and deserializes each remaining record into a StatsManager.
	 * The first becomes the accumulator and the rest are merged into it; records A, B and C give A
	 * merged with B, then with C. mrDone is set even when no record arrived, in which case nothing
	 * is exported and postAnalyze throws NO_MODEL_BUILT.
	 */
	private void digestResults(RecordIterator iterator) {
		// filter out custom multi-chunk records
		iterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(iterator);
		while (iterator.hasNext()) {
			Record r = (Record) iterator.next();
			StatsManager newStats = ACSerializationUtils.readObject(
					StatsManager.class, r);
			if (statsManager == null) {
				statsManager = newStats;
			} else {
				statsManager.merge(newStats);
			}
		}

		mrDone = true;
		// Export happens only when the merged stats hold at least one entry.
		if (mrDone && statsManager != null && statsManager.size() > 0) {
			export();
		}
	}

	/**
	 * Same merge as digestResults, but into statsManagerPredictors; it neither sets mrDone nor
	 * triggers export.
	 */
	private void digestPredictorResults(RecordIterator iterator) {
		// filter out custom multi-chunk records
		iterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(iterator);
		while (iterator.hasNext()) {
			Record r = (Record) iterator.next();
			StatsManager newStats = ACSerializationUtils.readObject(
					StatsManager.class, r);
			if (statsManagerPredictors == null) {
				statsManagerPredictors = newStats;
			} else {
				statsManagerPredictors.merge(newStats);
			}
		}
	}

	private void export() {
		// A fresh list on each export, so the channel exposes only this run's containers; the
		// capacity is just an initial size.
		outputContainers = new ArrayList<>(2);
		if (settings.isExportModels()) {
			TSUtils.exportPMML(context.getContainerService(), outputContainers,
					statsManager, settings, context.getApplicationInfo(),
					dataModel, containerParser, statsManagerPredictors);

			// Stat XML is written only when models are exported and the run is not limited to
			// building the scoring model.
			if (!settings.isBuildScoringModelOnly()) {
				TSUtils.exportStatXML(context.getContainerService(),
						outputContainers, statsManager, settings, parameters,
						dataModel, statsManagerPredictors);
			}
		}
		// Closed whether or not models were exported.
		containerParser.close();

		// Split JSON depends only on configured split fields, not on isExportModels.
		if (settings.getSplitFieldIndex() != null
				&& settings.getSplitFieldIndex().length > 0) {
			TSUtils.exportSplitJson(context.getContainerService(),
					outputContainers, statsManager, settings,
					statsManagerPredictors);
		}

		// Reaching Finished is what lets getContainerChannel return the exported containers.
		state = ACConstants.State.Finished;
	}

	@Override
	public void setDataModel(DataModel model) {
		this.dataModel = model;

	}

	/**
	 * Set container for the algorithm to build model.
	 */
	@Override
	public void setContainers(ContainerChannel containers) {
		this.containerChannel = containers;
		// Parsing happens here rather than in init because init needs the TSDP output taken from
		// these containers.
		containerParser = new ContainerParser();
		ContainerIterator containerIter = containers.getContainerIterator();
		containerParser.parse(containerIter);
		tsdpOutput = containerParser.getTsdpOutput();
	}

	@Override
	public boolean finished() {
		return mrDone;
	}

	public int getNumIterationsHint() {
		return 1;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		if (ACConstants.State.Finished == state) {
			// Finished with no exported containers yields no channel at all.
			if (outputContainers.size() == 0) {
				return null;
			} else {
				return new ContainerChannel() {
					@Override
					public ContainerIterator getContainerIterator() {
						return new ContainerIterator() {
							// Each getContainerIterator call starts a new pass over the same list
							// with its own progress count.
							private Iterator<ReadableContainer> iter = outputContainers
									.iterator();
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
								// Progress is coarse: 0 before any container, 0.1 after the first
								// and 1.0 after the second. With three containers it already
								// reports 1.0 after the second next().
								switch (contIterCount) {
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
						return "TSC_Arima_OutputContainerChannel";
					}
				};
			}
		} else {
			return null;
		}
	}
}
