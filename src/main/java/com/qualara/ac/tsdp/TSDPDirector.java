/*
 * Runs a time series preparation as two MapReduce passes and turns their results into output
 * containers. The framework calls setDataModel and setContainers first, because init reads both
 * fields. Next, getExecutionPlan and postAnalyze alternate, once for each pass. The COMPUTING pass
 * collects the time range, split info and dimension encoders into metadata. That metadata feeds
 * the shared data of the TRANSPOSE pass, whose merged series summaries drive the warnings. When
 * finished reports true, getContainerChannel undoes the transactional rewrites of the data model
 * and parameters and exports everything gathered in outputs.
 */
package com.qualara.ac.tsdp;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tsdp.base.ParamsMerger;
import com.qualara.ac.tsdp.base.TSDPMessageService;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.MetadataDetection;
import com.qualara.ac.tsdp.computation.MetadataDetectionBase;
import com.qualara.ac.tsdp.computation.MetadataDetectionV30;
import com.qualara.ac.tsdp.computation.RefinedStartEndTime;
import com.qualara.ac.tsdp.computation.SplitMetaInfo;
import com.qualara.ac.tsdp.descriptives.SeriesSummaries;
import com.qualara.ac.tsdp.descriptives.SeriesSummariesBase;
import com.qualara.ac.tsdp.descriptives.SeriesSummariesV30;
import com.qualara.ac.tsdp.i18n.Messages;
import com.qualara.ac.tsdp.mr.MapReduceFactory;
import com.qualara.ac.tsdp.mr.TransposeSharedData;
import com.qualara.ac.tsdp.output.TSDPOutput;
import com.qualara.ac.tsdp.output.TSDPParamFilter;
import com.qualara.ac.tsdp.settings.MRJobType;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.ac.tsdp.settings.TSDPSupportedParameters;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TSDP MR controller, it will orchestrate the computation of time series data
 * processing, it will do following steps: 1) trigger TSDP computation, which
 * will calculate the overall meta information of the input, such as the time
 * range and dimension values, which is reduced from a MapReduce job.
 * 2) digest the results of step 1) and refine the time range to align with the
 * given output time interval 3) trigger a transpose job to convert the input
 * into output time series data and collect the series summaries
 */
public class TSDPDirector
		implements IterativeExecutionDirector, DataModelConsumer, PostOperationsAssist, ContainerProducerDirector, ContainerConsumerDirector {
	private static final Logger log = LogManager.getLogger(TSDPDirector.class);

	/**
	 * Job timing log: a job starts in each getExecutionPlan, postAnalyze closes it, and finished
	 * dumps the log when it returns true.
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();

	/**
	 * Holds 1 until init sets it to 2; finished and canPiggyback compare curMRJobIndex against it.
	 */
	private int numOfMRJobs = 1;
	/**
	 * Counts the plans issued so far; it is incremented before each plan is built, so it reaches 2
	 * after the TRANSPOSE plan.
	 */
	private int curMRJobIndex = 0;
	private MutableParameters parameters;
	private TSDPSettings settings;
	private VarList varList;
	private MRJobType jobType;
	/**
	 * Filled only by the COMPUTING digest; building the TRANSPOSE shared data dereferences it, so
	 * that digest must run before the second plan.
	 */
	private MetadataDetectionBase metadata;
	private RefinedStartEndTime refinedSETime;
	/**
	 * Stays null until the TRANSPOSE digest runs; getContainerChannel treats null as an empty
	 * result.
	 */
	private SeriesSummariesBase seriesSummaries;
	/**
	 * Replaced during init for transactional data, again after dimension encoders are collected,
	 * and again on export.
	 */
	private DataModel dataModel = null;
	private ContainerService containerService;
	private ContainerChannel inputContainer;
	/**
	 * Collects containers from the CONTAINER results of every pass; getContainerChannel exports
	 * into the same list and then exposes it.
	 */
	List<ReadableContainer> outputs = new ArrayList<ReadableContainer>(1);
	
	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tsdp", "tsdp", "iterative director component of TSDP engine",
				TSDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// The message service is registered before settings are parsed, so validation and later
		// digests can send warnings through the singleton.
		containerService = context.getContainerService();
		TSDPMessageService.getIntance().setMessageService(context.getMessageService());
		varList = VarListHelper.createVarList(dataModel, parameters);
		this.parameters = new MutableParameters(parameters);
		// innerPeriodOffset is removed only from the mutable copy that later plans use; the first
		// parse below still reads the framework's original parameters.
		this.parameters.removeParameter("innerPeriodOffset"); 

		// Parse and validate parameters
		settings = new TSDPSettings();
		settings.parseAndValidateParams(parameters, varList,inputContainer);
		// For transactional non-legacy input, a "RowCount" metric is appended last to the metric
		// list, and the data model, var list and settings are rebuilt from the updated parameters.
		// getContainerChannel depends on RowCount being last when it strips it again.
		if (!settings.isOldDataQuality() && settings.isTransactional()){
			dataModel = TSDPUtils.createNewDataModel(dataModel);
			List<String> metricFieldList = settings.getMetricFieldNameList() ;
			List<ParamValue> metrics = new ArrayList<ParamValue>() ;
			for (String metric : metricFieldList){
				metrics.add(new ExpectStringParam(metric));
			}
			metrics.add(new ExpectStringParam("RowCount"));
			this.parameters.setParameter(new Parameter("metricFieldList", new ListParamValue(metrics)));
			varList = VarListHelper.createVarList(dataModel, this.parameters);
			settings = new TSDPSettings();
			settings.parseAndValidateParams(this.parameters, varList,inputContainer);
		} 

		// The pass count is fixed at two: COMPUTING followed by TRANSPOSE.
		this.numOfMRJobs = 2;
		jobType = MRJobType.COMPUTING;
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		log.debug("Current execution plan: " + jobType);
		acLog.startMRJob(jobType.toString());
		// The index is bumped before the plan is created, so each call uses up one of the
		// numOfMRJobs slots.
		++curMRJobIndex;
		return MapReduceFactory.createExecutionPlan(jobType, parameters, settings, varList, inputContainer,createMapSharedData(jobType),
				createRedSharedData(jobType));
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		acLog.endOfMRComputation();
		DirectorExecutionResults.Result outputRecords = null;
		for (DirectorExecutionResults.Result result : previousResults) {
		   if(result.getType() ==  DirectorExecutionResults.Result.ResultType.DATA){
			RecordChannel rc = result.asRecordChannel();
			if (rc != null) {
				// Records on "redCustomResultsChannel" are the reducers' summaries for this
				// director and are digested for the current jobType. Any other DATA channel is
				// passed through as output, and if there are several, the last one wins.
				if (rc.getName().equals("redCustomResultsChannel")){
					digestMRResult(jobType, rc);
				}
				else {
					outputRecords = result;
				}
			}
		  }
		   else if(result.getType() ==  DirectorExecutionResults.Result.ResultType.CONTAINER){
			   ContainerIterator containers =result.asContainerChannel().getContainerIterator();
				while (containers.hasNext())
				{
				   outputs.add(containers.next());
				}
		   }
		}

		// Moves COMPUTING to TRANSPOSE and TRANSPOSE to null. This must follow the digest, which
		// needs the type of the pass that just ran.
		jobType = nextJobType();

		acLog.endOfContoller();
		if (outputRecords != null) {
			return new DirectorExecutionResults(outputRecords);
		}
		// Returns null when no pass-through data channel was seen.
		return null;
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void setContainers(ContainerChannel container) {
		this.inputContainer = container ;
	}	

	@Override
	public boolean finished() {
		// Finished once both plans have been issued, or once there is no next job type. The log is
		// dumped on every call that returns true.
		boolean isFinished = (curMRJobIndex >= numOfMRJobs) || jobType == null; 
		if (isFinished){
			acLog.dumpLogInfo();
		}
		return isFinished ;
	}

	/**
	 * Return the algorithm iteration cycles
	 */
	public int getNumIterationsHint() {
		return this.numOfMRJobs;
	}

	/**
	 * Uses the same condition as finished but has no logging side effect.
	 */
	public boolean canPiggyback() {
		return curMRJobIndex >= numOfMRJobs || jobType == null;
	}

	/**
	 * Digest mapReduce results and prepare metadata for a new MapReduce job;
	 * Digest time range of input data and refine to the output the time interval
	 * will ensure that original time range is a subset of refined time range
	 * 
	 * @param curJobType
	 */
	private void digestMRResult(MRJobType curJobType, RecordChannel outputChannel) {
		// The COMPUTING digest merges the reducer records into a metadata object chosen by the
		// data quality mode. It then refines the time range into refinedSETime, installs the
		// dimension encoders, sorts the splits and encodes their IDs. Last, it builds the
		// date-time convertors and split time info that the TRANSPOSE pass needs.
		if (curJobType == MRJobType.COMPUTING) {
			if (settings.isOldDataQuality()) 
				metadata = new MetadataDetectionV30(settings, varList);
			else 
				metadata = new MetadataDetection(settings, varList);
			metadata.mergeReducerResults(outputChannel.getRecordIterator());
			refinedSETime = new RefinedStartEndTime();

			TSDPUtils.reencodePeriodTime(metadata.getTimeRange(), refinedSETime, settings, parameters, metadata.getSplitMetaInfoList() );

			updateVarList(metadata);

			// sort splitMetaInfoList before update split ID
			TSDPUtils.sortSplitMetaInfo(metadata.getSplitMetaInfoList());
			// Split IDs are encoded after updateVarList has installed the split fields' encoders
			// and after the sort, so each ID matches the final order.
			updateSplitID(metadata);
			settings.createDateTimeConvertors(metadata.getTimeRange().getMin(), metadata.getTimeRange().getMax());
			settings.createSplitTimeInfoList(metadata.getSplitMetaInfoList());
			log.debug("Time range:" + metadata.getTimeRange());
		} else if (curJobType == MRJobType.TRANSPOSE) {
			if (settings.isOldDataQuality()) 
				seriesSummaries = new SeriesSummariesV30();
			else
				seriesSummaries = new SeriesSummaries();
			// Each reducer record is deserialized into the summaries class of the current mode and
			// merged into one running total.
			RecordIterator it = outputChannel.getRecordIterator(); 
			while (it.hasNext()) {
				SeriesSummariesBase other = null;
				if (settings.isOldDataQuality()) 
					other = ComponentUtils.readObject(SeriesSummariesV30.class, (Record) it.next());
				else
					other = ComponentUtils.readObject(SeriesSummaries.class, (Record) it.next());
				seriesSummaries.merge(other);
			}
			log.debug("Total number of time series:" + seriesSummaries.getSeriesCount());
			if (seriesSummaries.getSkippedCount() > 0){
				TSDPMessageService.getIntance().sendWarningMessage(Messages.SKIP_TS_INFO, seriesSummaries.getSkippedCount());
			}
			log.debug("Number of skipped time series:" + seriesSummaries.getSkippedCount());

			if (settings.isOldDataQuality()) {
				if (seriesSummaries.getMeanIncompleteness() >= settings.getMissingValueHandlingThreshold()) {
					TSDPMessageService.getIntance().sendWarningMessage(Messages.DIM_SET_ERROR);
				}
			}
			else {
				// u_n is the average number of missing or empty time units divided by the number
				// of time units. For example, 30 of 100 gives 0.3, which is above 0.2 and triggers
				// a warning. The advice is to change dimensions if any exist, otherwise to change
				// the output interval.
				double u_n = seriesSummaries.getAvgMissEmptyTimeUnits().getGroupedValue() / seriesSummaries.getNumTimeUnits();
				if (u_n > 0.2){
					if(settings.getDimFieldIndexList().size()>0){
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_DIM_FOR_MISSING_VALUE);	
					}
					else {
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_OUTPUT_TIME_INTERVAL);
					}
				}

				// d_n is the average number of aggregated time units as a fraction of the time
				// units. Transactional data warns below 0.8, for example 70/100 = 0.7. Other data
				// warns above 0.2, but only when the input and output intervals are equal, which
				// points to duplicate time points.
				double d_n = seriesSummaries.getAvgAggregatedTimeUnits().getGroupedValue() / seriesSummaries.getNumTimeUnits();
				if (settings.isTransactional()){
					if (d_n < 0.8) {
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_OUTPUT_TIME_INTERVAL);
					}
				}
				else {
					if (d_n > 0.2){
						if(settings.getInputConvertorSettings().getTimeInterval().equals(settings.getOutputConvertorSettings().getTimeInterval())){
							TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_DIM_FOR_DUPLICATE_TIME_POINTS);
						}
					}
				}

			}
			// A user period of 0 or less means none was given. Otherwise it is compared with the
			// period that the output convertor derived.
			if (settings.getPeriodSpecified() > 0) {
				if (settings.getPeriodSpecified() != settings.getOutputConvertor().getPeriod()){
					TSDPMessageService.getIntance().sendWarningMessage(Messages.INCONSISTENT_PERIOD_VALUE, settings.getPeriodSpecified(), settings.getOutputConvertor().getPeriod());
				}

			}
		}
	}

	/**
	 * The encoders in metadata.getDimValues() are positional, so entry i belongs to the field
	 * index at position i of dimIndexNeedToCollect. dimName is looked up in the split fields
	 * first, then in the dimension fields, and stays "" otherwise; it is used only in error
	 * messages. An encoder with zero categories throws, and so does one above the limit: with a
	 * maximum of 100, an encoder with 150 categories raises CATEGORIES_EXCEED_LIMIT.
	 */
	private void updateVarList(MetadataDetectionBase metadata) {
		List<Integer> dimIndexNeedToCollect = settings.getDimIndexNeedToCollect();
		int index;
		String dimName;
		for (int i = 0; i < dimIndexNeedToCollect.size(); ++i) {
			Encoder encoder = (Encoder) metadata.getDimValues().get(i);
			index = dimIndexNeedToCollect.get(i);
			dimName = "";
			if (settings.getSplitFieldIndexList().contains(index))
				dimName = (String) settings.getSplitFieldNameList().get(settings.getSplitFieldIndexList().indexOf(index));
			else if(settings.getDimFieldIndexList().contains(index))
				dimName = (String) settings.getDimFieldNameList().get(settings.getDimFieldIndexList().indexOf(index));
			if (encoder.getNumOfCategories() == 0) 
				throw new ACException(Messages.EMPTY_VALUES_FOR_CATEGORICAL_FIELD,dimName);
			else if (encoder.getNumOfCategories() > settings.getMaxNOfDistinctValues())
				throw new ACException(Messages.CATEGORIES_EXCEED_LIMIT,dimName,settings.getMaxNOfDistinctValues());
			varList.getVar(dimIndexNeedToCollect.get(i)).setEncoder((Encoder) metadata.getDimValues().get(i));
		}
		// The data model is rebuilt only when at least one dimension encoder was replaced.
		if (!dimIndexNeedToCollect.isEmpty())
			dataModel = refreshDataModel(dataModel); 		
	}

	/**
	 * Builds an anonymous DataModel that takes formats, groups, counts, summaries and graph
	 * builder from the input model. Its fields are rebuilt in index order: each collected
	 * dimension gets a field created from its updated var, and every other field is reused from
	 * the input. A HashSet makes each per-index check a constant-time lookup.
	 */
	private DataModel refreshDataModel(final DataModel inDataModel) {
			final Set<Integer> dimIndexNeedToCollect = new HashSet<Integer>(this.settings.getDimIndexNeedToCollect());
			DataModel outputDataModel = new DataModel() {
				{
					this.fieldFormats = inDataModel.getFieldFormats();
					this.fieldGroups = inDataModel.getFieldGroups();
					this.recordCounts = inDataModel.getRecordCounts();
					this.dataSummaries = inDataModel.getDataSummaries();
					this.graphBuilder = inDataModel.getMetaGraphBuilder();
					final Fields inFields = inDataModel.getFields();
					this.fields = new Fields() {
						{
							for (int i = 0; i < inFields.getNumberOfFields(); ++i) {
								if (dimIndexNeedToCollect.contains(i)) {
									this.addField(VarListHelper.createField(TSDPDirector.this.varList.getVar(i)));
								} else
									this.addField(inFields.getField(i));
							}
						}
					};
				}
			};
			return outputDataModel ;	
		}

	/**
	 * The encoders are gathered in the order of the split field names, and every SplitMetaInfo
	 * encodes its ID from that list. Each split var's encoder must be a CategoricalEncoder, or the
	 * cast throws ClassCastException.
	 */
	private void updateSplitID(MetadataDetectionBase metadata) {
		if (settings.getSplitFieldNameList().size() > 0) {
			List<CategoricalEncoder> splitFieldEncoder = new ArrayList<CategoricalEncoder>();
			for (int i = 0; i < settings.getSplitFieldNameList().size(); i++) {
				String splitFieldName = (String) settings.getSplitFieldNameList().get(i);
				splitFieldEncoder.add((CategoricalEncoder) varList.getVar(splitFieldName).getEncoder());
			}
			List<SplitMetaInfo> splitMetaInfos = metadata.getSplitMetaInfoList();
			SplitMetaInfo splitInfo;
			for (int i = 0; i < splitMetaInfos.size(); i++) {
				splitInfo = splitMetaInfos.get(i);
				splitInfo.encodeSplitID(splitFieldEncoder);
			}
		}
	}

	/**
	 * Give next MR job type based on current MR job type
	 */
	private MRJobType nextJobType() {
		// Any type other than COMPUTING or TRANSPOSE also yields null, which finished treats as
		// the end of the run.
		MRJobType result = null;
		switch (jobType) {
		case COMPUTING:
			result = MRJobType.TRANSPOSE;
			break;
		case TRANSPOSE:
			result = null;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * COMPUTING mappers get no shared data. TRANSPOSE mappers get the time range, the split infos,
	 * the refreshed data model and the refined start and end times.
	 */
	private ACSerializable createMapSharedData(MRJobType jobType) {
		ACSerializable result = null;
		switch (jobType) {
		case COMPUTING:
			result = null;
			break;
		case TRANSPOSE:
			result = new TransposeSharedData(metadata.getTimeRange(), metadata.getSplitMetaInfoList(), dataModel, refinedSETime);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * COMPUTING reducers get the var list, so they can build their summaries against the current
	 * variable definitions.
	 */
	private ACSerializable createRedSharedData(MRJobType jobType) {
		ACSerializable result = null;
		switch (jobType) {
		case COMPUTING:
			result = varList;
			break;
		case TRANSPOSE:
			result = new TransposeSharedData(metadata.getTimeRange(), metadata.getSplitMetaInfoList(), dataModel,refinedSETime);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Returns null until both passes have finished. A missing summary, or a count of zero
		// series, only produces a warning and does not stop the export.
		if (finished()){
			if (seriesSummaries == null || seriesSummaries.getSeriesCount() == 0)
				TSDPMessageService.getIntance().sendWarningMessage(Messages.EMPTY_METRIC_VALUES);
			ParamsMerger paramMerger = new ParamsMerger() ;
			paramMerger.mergeParams(parameters, varList, inputContainer) ;
			MutableParameters params = paramMerger.getMergedParams() ;
			// Undoes the transactional rewrite from init. The data model is restored, and the last
			// metric, RowCount, is dropped by stopping the loop at size-1, so [Sales, RowCount]
			// becomes [Sales]. The var list is then rebuilt from the merged parameters.
			if (!settings.isOldDataQuality() && settings.isTransactional()){
				dataModel = TSDPUtils.restoreDataModel(dataModel) ;
				List<String> metricFieldList = settings.getMetricFieldNameList() ;
				List<ParamValue> metrics = new ArrayList<ParamValue>() ;
				for (int i=0; i<metricFieldList.size()-1; i++){
					metrics.add(new ExpectStringParam(metricFieldList.get(i)));
				}
				params.setParameter(new Parameter("metricFieldList", new ListParamValue(metrics)));
				varList = VarListHelper.createVarList(dataModel, params);
			}
			TSDPParamFilter filter = new TSDPParamFilter() ;
			TSDPOutput.export(containerService,dataModel, settings, params,
					filter, varList, metadata, seriesSummaries,outputs);

			return asContainerChannel(outputs,"outputContainerChannel") ;
		}
		return null; 
	}
	
	/**
	 * Wraps the list as a channel whose getContainerIterator returns a fresh iterator on each
	 * call. Progress is always reported as 1 because the containers already exist.
	 */
	private ContainerChannel asContainerChannel(final List<ReadableContainer> outputs, final String name) {
	        return new ContainerChannel() {
	            @Override
	            public com.qualara.analyticframework.api.pull.ContainerIterator getContainerIterator() {
	                return new com.qualara.analyticframework.api.pull.ContainerIterator() {
	                    final Iterator<ReadableContainer> itc = outputs.iterator();

	                    public float getProgress() {
	                        return 1;
	                    }

	                    @Override
	                    public ReadableContainer next() {
	                        return itc.next();
	                    }

	                    @Override
	                    public boolean hasNext() {
	                            return itc.hasNext();
	                    }
	                };
	            }
	            @Override
	            public String getName() {
	                return name;
	            }
	        };
	}

}
