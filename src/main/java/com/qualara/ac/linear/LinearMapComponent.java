/*
 * Runs the map side of a linear-model job: `init` reads task properties and parameters, picks a
 * `MapReduceJob` from "jobMode" and adds derived parameters (a reducer-count hint, the context
 * seed and the task id). `setInputData` does its work once, after `init`. It sorts the incoming
 * channels into shared data, estimation data, a record cache and the data stream. It then hands
 * the data to the ADMM mapper, to a local Hessian computation or to a factory-built `Mapper`.
 * `getRecordChannels` emits the outcome, so calls must follow the order `init`, `setInputData`,
 * `getRecordChannels`, each reading fields the one before set.
 */
package com.qualara.ac.linear;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.linear.admm.mapper.ADMMMapComponent;
import com.qualara.ac.linear.base.LinearMapReduceFactory;
import com.qualara.ac.linear.base.LinearSortOrder;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.base.MapReduceJob;
import com.qualara.ac.linear.hessianmatrix.HessianMatResult;
import com.qualara.ac.linear.settings.FieldSettings;
import com.qualara.ac.linear.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LinearMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {
	private final static Logger log = LogManager.getLogger(LinearMapComponent.class);

	/**
	 * Lifecycle state; `setInputData` does its work only while this is `Initialized`, so a
	 * repeated call, or one made before `init` or after `cancel`, does nothing.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;

	private float progress = 0f;

	private MutableParameters parameters;

	private DataModel dataModel;

	private VarList varList;

	private String jobName;

	/**
	 * Only when this flag is set and the job is `CrossProductCompute` does `setInputData` make an
	 * extra pass to sum frequency weights.
	 */
	private boolean isPrecisionPartition;

	/**
	 * Stays `Unknown` when no "jobMode" parameter is given.
	 */
	private MapReduceJob mrJob = MapReduceJob.Unknown;

	/**
	 * Comes from the "task.id" property, or 0 when it is absent; it also keys the single entry
	 * returned by `computeHessianMat`.
	 */
	private int taskId = 0;

	/**
	 * Created in `init`; its `getUseADMM` flag decides both which mapper runs and how
	 * `getRecordChannels` emits results.
	 */
	private ADMMMapComponent estMapComponent = null;


	/**
	 * Filled only by the non-ADMM branches of `setInputData` and serialized into
	 * "mapResultsChannel".
	 */
	private Map<String, ACSerializable> mapResults;

	/**
	 * Taken from the first record of "cacheChannel" and passed to the ADMM mapper; it stays null
	 * when no such channel arrives.
	 */
	private CachedRecords cachedRecords;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("linear", "linear_mapper", "mapper component of linear engine",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		Integer idValue = context.getProperties().getInt("task.id");
		if (idValue != null) {
			taskId = idValue;
		}

		parameters = new MutableParameters(params);
		ParamParser parser = ParamParser.getParser(parameters);

		Integer maxReduceCapacity = context.getProperties().getInt("max.reduce.parallel.tasks");
		Integer totalBlocks = context.getProperties().getInt("total.blocks");
		if (maxReduceCapacity != null && totalBlocks != null) {
			// The hint is the truncated square root of the block count, capped by the reduce
			// capacity: 50 blocks with capacity 4 gives 7.07, truncated to 7, then capped to 4.
			int numRedcuerHint = (int) Math.sqrt(totalBlocks);
			if (numRedcuerHint > maxReduceCapacity) {
				numRedcuerHint = maxReduceCapacity;
			}
			parameters.setParameter(Parameter.makeIntParam("numRedcuersHint", numRedcuerHint));
		}

		if (parser.hasParam("isPrecisionPartition")) {
			isPrecisionPartition = parser.getBool("isPrecisionPartition");
		}
		if (parser.getString("jobMode") != null) {
			jobName = parser.getString("jobMode");
			mrJob = MapReduceJob.fromString(jobName);
		}
		// The seed and task id go into the shared parameter set so that the mapper built later
		// receives them through `initMapper` or `runMapper`.
		int contextSeed = context.getContextSeed();
		parameters.setParameter(Parameter.makeIntParam("contextRandomSeed", contextSeed));
		parameters.setParameter(Parameter.makeStringParam("taskID", Integer.toString(taskId)));

		estMapComponent = new ADMMMapComponent();
		state = ACConstants.State.Initialized;
	}

	@Override
	public void release() {
		// do nothing
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		// do not read any containers
	}

    /**
     * Builds regression settings from the parameters and variable list, feeds the wrapped records
     * into one `HessianMatResult` seeded with the shared data, and returns it keyed by task id;
     * `LinearReduceComponent` merges these per-mapper results for `SelectSignMainEffects`.
     */
    private Map<String,ACSerializable> computeHessianMat(MutableParameters parameters,
                                          VarList varList, DataInput sharedData, RecordIterator dataIter){
        Map<String, ACSerializable> mapperResults = null;
        FieldSettings fieldSettings = new FieldSettings();
        fieldSettings.parseParameters(parameters, varList);
        RegSettings regSettings = fieldSettings.getRegSettings();

        HessianMatResult mapper = new HessianMatResult(regSettings, sharedData);
        FilterRecordIterator recIter = new FilterRecordIterator(dataIter, varList);
        mapper.updateForIterator(recIter);
        mapperResults = new HashMap<String, ACSerializable>();
        mapperResults.put(String.valueOf(taskId), mapper);

        return mapperResults;
    }


	@Override
	public void setInputData(TraversableBuilder<RecordChannel> channels) {
		if (state == ACConstants.State.Initialized) {
			state = ACConstants.State.Running;
			try {
				RecordIterator dataIter = null;
				DataInput sharedData = null;
				RecordIterator instructionIter = null;

				// Each channel is classified by name; any channel not named below is taken as the
				// data stream.
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channels);
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();

					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					// The shared data is built from the first record of its channel only.
					if ("mapSharedDataChannel".equals(name)) {
						sharedData = LinearUtils.createDataInput(recordIter.next());
						continue;
					}else if (recordChannel.getName().equals("ToClientRecordChannel")) {
						estMapComponent.getEstimationSharedData(recordChannel);
						jobName = MapReduceJob.ADMMVariableSelection.toString();
						continue;
					}else if (name.equals("cacheChannel")) {
						// A cache is read only on the first "cacheChannel"; if that channel is
						// empty, the fresh empty `CachedRecords` remains.
						if(cachedRecords == null){
							cachedRecords = new CachedRecords();
							Record record = null;
							if(recordIter.hasNext()){
								record = recordIter.next();
								cachedRecords =  (CachedRecords)(CachedRecords)record.getField(0).getUnderlyingValue();
							}
						}
						continue;
					}

					// With several data channels, the last one seen wins, and `varList` is built
					// from that channel's data model.
					dataIter = recordIter;
					if ("mapInstructions".equals(name)) {
						instructionIter = recordIter;
					}

					// For `BestSubset`, `dataModel` and `varList` stay null, so
					// `sortOrderForFactors` does nothing and the mapper receives a null variable
					// list.
					if (mrJob != MapReduceJob.BestSubset) {
						dataModel = recordChannel.getDataModel();
						varList = VarListHelper.createVarList(dataModel, parameters);
					}
					if (isPrecisionPartition && mrJob == MapReduceJob.CrossProductCompute) {
						// Summing the weights consumes the iterator, so a fresh iterator is
						// fetched from the channel for the mapper.
						double freqWeightSum = LinearUtils.getFreqWeightSum(dataIter, varList);
						parameters.setParameter(Parameter.makeRealParam("freqWeightSum", freqWeightSum));
						dataIter = recordChannel.getRecordIterator();
					}

				}
				progress = 0.1f;

				sortOrderForFactors();

				// Both the sign-selection and the ADMM jobs run the estimation component when it
				// uses ADMM; otherwise the Hessian is computed locally.
				if (jobName.equals(MapReduceJob.SelectSignMainEffects.toString()) || jobName.equals(MapReduceJob.ADMMVariableSelection.toString()) ) {
				        if (estMapComponent.getUseADMM()) {
				        	estMapComponent.runMapper(sharedData, dataIter, parameters, varList, cachedRecords);
						}else{
							mapResults = computeHessianMat(parameters, varList, sharedData, dataIter);
						}
				}else{
					// `BestSubset` reads the instruction channel instead of the data stream when
					// one arrived.
					if (mrJob == MapReduceJob.BestSubset && instructionIter != null) {
						dataIter = instructionIter;
					}

					LinearMapReduceFactory factory = new LinearMapReduceFactory();
					Mapper mapper = factory.createMapper(jobName);
					mapper.initMapper(parameters, varList, sharedData);
					mapper.processRecords(dataIter);
					mapResults = mapper.getMapperResults();
				}
			} catch (ACException e) {
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			}
			catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e); // other (and unexpected) exceptions -> ACException generated with UNKNOWN_ERROR
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Reached only on success, because both catch blocks rethrow.
			progress = 1f;
			state = ACConstants.State.Finished;
		}
	}

	// Set sort order for factor and factor interaction type variable
	private boolean sortOrderForFactors() {
		// Needs both a variable list and a data model; the caller ignores the returned flag.
		if (varList != null && dataModel != null) {
			final FieldSettings fieldSettings = new FieldSettings();
			fieldSettings.parseParameters(parameters, varList);
			final LinearSortOrder helper = new LinearSortOrder(fieldSettings);
			return helper.update(varList, dataModel);
		}
		return false;
	}

	@Override
	public void cancel() {
		// Only the state changes; a `setInputData` already running is not interrupted.
		state = ACConstants.State.Canceled;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Yields a single pass over the result channels; the emitted channels depend on the mapper
		// path that ran.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				// On the ADMM path, each call passes on the estimation component's next result
				// channel, or null if none is left, and `hasNext` then tracks whether more remain.
				if (estMapComponent.getUseADMM()) {
					RecordChannel ret = null;
					if(estMapComponent.getResults().hasNext()){
						ret = estMapComponent.getResults().next();
					}
					hasNext = estMapComponent.getResults().hasNext();
					return ret;
				}else{
					// On the other paths, one channel carries all of `mapResults`, so iteration
					// ends after it.
					hasNext = false;
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResults);
				}
			}
		};
	}
}
