/*
 * Drives a two-pass MapReduce flow for time series preparation. init parses the parameters into
 * settings and a variable list, getExecutionPlan asks MapReduceFactory for each job's plan, and
 * postAnalyze merges that job's reducer results back into director state before moving to the next
 * job type. The COMPUTING pass finds the time range and the distinct dimension values, which
 * rewrite the variable list and data model. The TRANSPOSE pass merges per-series summaries and
 * raises data-quality warnings. init reads the data model and input container, so setDataModel and
 * setContainers are expected to run first; once finished() is true, getContainerChannel exports
 * the output containers.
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
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tsdp.base.ParamsMerger;
import com.qualara.ac.tsdp.base.TSDPMessageService;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.MetadataDetection;
import com.qualara.ac.tsdp.computation.MetadataDetectionBase;
import com.qualara.ac.tsdp.computation.MetadataDetectionV30;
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

import org.apache.log4j.Logger;

/**
 * TSDPDirector runs time series data preparation process.
 *
 */
public class TSDPDirector implements IterativeExecutionDirector, DataModelConsumer, PostOperationsAssist,
		ContainerProducerDirector, ContainerConsumerDirector {

	private static final Logger log = Logger.getLogger(TSDPDirector.class);

	/**
	 * The auditclient for retrieving runtime information
	 */
	private ACMRJobsLog acLog = new ACMRJobsLog();
	
	/**
	 * The total number of MR jobs in TSDP data processing.
	 */
	private int numOfMRJobs = 1;
	
	/**
	 * The current number of MR jobs which has been run.
	 */
	private int curMRJobIndex = 0;
	
	/**
	 * Parameters of the execution flow.
	 */
	private MutableParameters parameters;
	
	/**
	 * All settings of the execution flow.
	 */
	private TSDPSettings settings;
	
	/**
	 * List of varible properties.
	 */
	private VarList varList;
	
	/**
	 * Type of MR jobs which is in process.
	 */
	private MRJobType jobType;
	
	/**
	 * Metadata information including time range and distinct value of fields.
	 */
	private MetadataDetectionBase metadata;
	
	/**
	 * Data summary of series that are computed from transposed output results. 
	 */
	private SeriesSummariesBase seriesSummaries;
	
	/**
	 * Data model of input data.
	 */
	private DataModel dataModel = null;
	
	/**
	 * Interface for the service to create and publish containers and other important runtime services.
	 */
	private ContainerService containerService;
	
	/**
	 * A container or folder in the analytic framework.
	 */
	private ContainerChannel inputContainer;

    /**
     * Gathers the containers from every CONTAINER result of every job. The list is handed to
     * TSDPOutput.export and then wrapped by asContainerChannel, so whatever it holds at that point
     * is what the caller sees.
     */
    List<ReadableContainer> outputs = new ArrayList<ReadableContainer>(1);


	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("tsdp", "tsdp",
			 "iterative director component of TSDP engine", TSDPSupportedParameters.getSupportedParameters());
	}
	
	/**
	 * Sets up some fields and evaluate the settings.
	 *
	 * @param parameters
	 * 		original parameters about MR job
	 * @param context
	 * 		 context of the current execution flow
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void init(Parameters parameters, DirectorContext context) {
		containerService = context.getContainerService();
		TSDPMessageService.getIntance().setMessageService(context.getMessageService());
		// Built from whatever setDataModel stored; before that call dataModel is still null.
		varList = VarListHelper.createVarList(dataModel, parameters);
        //remove innerPeriodOffset to avoid error
        this.parameters = new MutableParameters(parameters);
        // The removal affects only the mutable copy. The first parse below still reads the
        // original parameters, and later plans and merges use this copy.
        this.parameters.removeParameter("innerPeriodOffset");
		settings = new TSDPSettings();
		settings.parseAndValidateParams(parameters, varList, inputContainer);
		
		// For transactional input in the newer data-quality mode, the data model is replaced and
		// the metric list gets an extra "RowCount" entry, for example [Sales] becomes [Sales,
		// RowCount]. The variable list and settings are then rebuilt from this.parameters so both
		// include the added metric. getContainerChannel undoes this before export.
		if(!settings.isOldDataQuality() && settings.isTransactional()){
			dataModel = TSDPUtils.createNewDataModel(dataModel);
			List<String> metricFieldList = settings.getMetricFieldNameList();
			List<ParamValue> metrics = new ArrayList<ParamValue>();
			for (String metric : metricFieldList) {
				metrics.add(new ExpectStringParam(metric));
			}
			metrics.add(new ExpectStringParam("RowCount"));
			// Set and reset metricFieldList
			this.parameters.setParameter(new Parameter("metricFieldList", new ListParamValue(metrics)));
			// Reset finally
			varList = VarListHelper.createVarList(dataModel, this.parameters);
			settings = new TSDPSettings();
			settings.parseAndValidateParams(this.parameters, varList, inputContainer);
		}
		
		// Fixed at two jobs, COMPUTING then TRANSPOSE; finished() and canPiggyback compare
		// curMRJobIndex against this count.
		numOfMRJobs = 2;
		jobType = MRJobType.COMPUTING;
	}	
	
	@Override
	public ExecutionPlan getExecutionPlan() {
		log.debug("Current execution plan: " + jobType);
		// The index is incremented before the plan is built. The shared data depends on jobType,
		// and for TRANSPOSE it needs the metadata produced by the COMPUTING digest, so this must
		// not run for TRANSPOSE before postAnalyze has handled the first job.
		acLog.startMRJob(jobType.toString());
		curMRJobIndex++;
		return MapReduceFactory.createExecutionPlan(jobType, parameters, settings, varList, inputContainer, createMapSharedData(jobType), createRedSharedData(jobType));
	}
	
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		acLog.endOfMRComputation();

		DirectorExecutionResults.Result outputRecords = null;
		for (DirectorExecutionResults.Result result : previousResults) {
			if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
				RecordChannel rc = result.asRecordChannel();
				if (rc != null){
					// The reducer channel with this name carries partial results that are merged
					// into director state. Any other data channel is kept as the record output,
					// and if there are several, the last one seen wins.
					if (rc.getName().equals("redCustomResultsChannel")) {
						digestMRResult(jobType, rc);
					}else{
						outputRecords = result;
					}
				}
			}else if(result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
                ContainerIterator containers = result.asContainerChannel().getContainerIterator();
                while(containers.hasNext()){
                    outputs.add(containers.next());
                }
            }
		}
		// The job type advances only after the digest, because digestMRResult needs the type of
		// the job that just finished. After TRANSPOSE it becomes null, which ends the loop.
		jobType = nextJobType();
		acLog.endOfContoller();
		if(outputRecords != null){
			return new DirectorExecutionResults(outputRecords);
		}
		// Returns null when the job produced no plain data channel, for example when it produced
		// only the custom reducer channel and containers.
		return null;
	}
	

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) {
		inputContainer = containerChannel;
	}

	@Override
	public boolean finished() {
		// Example: after the first job, the index is 1 and jobType is TRANSPOSE, so this is false;
		// after the second job, the index is 2, which is at least 2, so it is true. The audit log
		// is dumped on every call that returns true, and getContainerChannel also calls this
		// method.
		boolean isFinished = curMRJobIndex >= numOfMRJobs || jobType == null;
		if(isFinished){
			//update audit log
			acLog.dumpLogInfo();
		}
		return isFinished;
	}
	
	@Override
	public int getNumIterationsHint() {
		return numOfMRJobs;
	}

	@Override
	public boolean canPiggyback() {
		return curMRJobIndex >= numOfMRJobs || jobType == null;
	}
	
	/**
	 * Digests the result of MR job execution. 
	 * Merges results for computation job and transposition job respectively.
	 *
	 * @param curJobType
	 * 		current MR job type
	 * @param outputChannel
	 * 		the output channel of MR job
	 */
	private void digestMRResult(MRJobType curJobType, RecordChannel outputChannel) {

		// The order matters here: the reducer results must be merged first, because the time range
		// they yield feeds period re-encoding, the encoder updates and the date-time convertors
		// that the TRANSPOSE job then uses.
		if (curJobType == MRJobType.COMPUTING) {
			if(settings.isOldDataQuality()){
				metadata = new MetadataDetectionV30(settings, varList);
			}else{
				metadata = new MetadataDetection(settings, varList);
			}
			metadata.mergeReducerResults(outputChannel.getRecordIterator());
			TSDPUtils.reencodePeriodTime(metadata.getTimeRange(), settings, parameters);
			updateVarList(metadata);
			settings.createDateTimeConvertors(metadata.getTimeRange().getMin(), metadata.getTimeRange().getMax());
			log.debug("Time range:" + metadata.getTimeRange());
		} else if (curJobType == MRJobType.TRANSPOSE) {
			if(settings.isOldDataQuality()){
				seriesSummaries = new SeriesSummariesV30();
			}else{
				seriesSummaries = new SeriesSummaries();
			}
			// Each record is deserialized into the summaries class that matches the data-quality
			// mode and folded into the accumulator created just above.
			RecordIterator it = outputChannel.getRecordIterator();
			while (it.hasNext()) {
				SeriesSummariesBase other = null;
				if(settings.isOldDataQuality()){
					other = ComponentUtils.readObject(SeriesSummariesV30.class, (Record) it.next());
				}else{
					other = ComponentUtils.readObject(SeriesSummaries.class, (Record) it.next());
				}
				seriesSummaries.merge(other);
			}
			log.debug("Total number of time series:" + seriesSummaries.getSeriesCount());
			if(seriesSummaries.getSkippedCount() > 0){
				TSDPMessageService.getIntance().sendWarningMessage(Messages.SKIP_TS_INFO, seriesSummaries.getSkippedCount());
			}
			log.debug("Number of skipped time series:" + seriesSummaries.getSkippedCount());
			
			if(settings.isOldDataQuality()){
				// Old mode only: warns when the mean incompleteness reaches the configured
				// missing-value threshold.
				if(seriesSummaries.getMeanIncompleteness() >= settings.getMissingValueHandlingThreshold()){
					TSDPMessageService.getIntance().sendWarningMessage(Messages.DIM_SET_ERROR);
				}
			}else{
				// This is the share of time units that are missing or empty. Example: 30 of 100
				// units gives 0.3, which is above 0.2 and triggers a warning. The warning suggests
				// other dimensions when dimension fields exist, and otherwise a different output
				// interval.
				double u_n = seriesSummaries.getAvgMissEmptyTimeUnits().getGroupedValue() / seriesSummaries.getNumTimeUnits();
				if(u_n > 0.2){ // missing rate is more than 20%
					if(settings.getDimFieldIndexList().size() > 0){
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_DIM_FOR_MISSING_VALUE);
					}else{
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_OUTPUT_TIME_INTERVAL);
					}
				}
				
				// This is the share of time units that were aggregated. Transactional input warns
				// below 0.8 (for example 70 of 100). Other input warns above 0.2 when the input
				// and output intervals are equal, which points to duplicate time points.
				double d_n = seriesSummaries.getAvgAggregatedTimeUnits().getGroupedValue() / seriesSummaries.getNumTimeUnits();
				
				if(settings.isTransactional()){
					if(d_n < 0.8){
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_OUTPUT_TIME_INTERVAL);
					}
				}else{
					if(d_n > 0.2 && settings.getInputConvertorSettings().getTimeInterval().equals(settings.getOutputConvertorSettings().getTimeInterval())){
						TSDPMessageService.getIntance().sendWarningMessage(Messages.USE_DIFF_DIM_FOR_DUPLICATE_TIME_POINTS);
					}
				}
			}
			
			// When the user gave a positive period that differs from the period the output
			// convertor derived, both values are reported in a warning.
			if(settings.getPeriodSpecified() > 0){
				if(settings.getPeriodSpecified() != settings.getOutputConvertor().getPeriod()){
					TSDPMessageService.getIntance().sendWarningMessage(
						Messages.INCONSISTENT_PERIOD_VALUE, settings.getPeriodSpecified(), settings.getOutputConvertor().getPeriod());
				}
			}
		}
	}
	
	/**
	 * Gets distinct values for categorical fields and refresh the data model as well as the variable list.
	 *
	 * @param metadata
	 * 		the metadata information including distinct values
	 */
	private void updateVarList(MetadataDetectionBase metadata) {
		// The i-th encoder from the metadata belongs to the i-th index in dimIndexNeedToCollect.
		// The name is found through that index's position in the dimension index list. Example:
		// indexes [3,5] and names [Region, Product], collecting 5, give indexOf(5)=1, so Product.
		// Zero categories, or more than the allowed maximum, throws ACException and stops the run.
		List<Integer> dimIndexNeedToCollect = settings.getDimIndexNeedToCollect();
		for (int i = 0; i < dimIndexNeedToCollect.size(); i++) {
			Encoder encoder = (Encoder) metadata.getDimValues().get(i);
			int index = dimIndexNeedToCollect.get(i);
			String dimName = settings.getDimFieldNameList().get(settings.getDimFieldIndexList().indexOf(index));
			if (encoder.getNumOfCategories() == 0) {
				throw new ACException(Messages.EMPTY_VALUES_FOR_CATEGORICAL_FIELD, dimName);
			}else if(encoder.getNumOfCategories() > settings.getMaxNOfDistinctValues()){
				throw new ACException(Messages.CATEGORIES_EXCEED_LIMIT, dimName, settings.getMaxNOfDistinctValues());
			}
			varList.getVar(dimIndexNeedToCollect.get(i)).setEncoder((Encoder) metadata.getDimValues().get(i));
		}
		// The data model is rebuilt only when at least one encoder was replaced.
		if (!dimIndexNeedToCollect.isEmpty()) {
			dataModel = refreshDataModel(dataModel);
		}
	}
	
	/**
	 * Refreshes the data model the distinct values.
	 *
	 * @param inDataModel
	 * 		the data model which does not have distinct values
	 * @return outputDataModel
	 * 		the data model which includes distinct values
	 */
	private DataModel refreshDataModel(final DataModel inDataModel) {
		// Builds an anonymous DataModel that reuses the input's formats, groups, counts, summaries
		// and graph builder. Its fields are rebuilt in the same order: fields at collected
		// dimension positions are replaced by fields made from the updated variables, and all
		// other fields are reused as they are. A set is used for the position lookup.
		final Set<Integer> dimIndexNeedToCollect = new HashSet<Integer>(settings.getDimIndexNeedToCollect());
		DataModel outputDataModel = new DataModel() {
			{
				this.fieldFormats = inDataModel.getFieldFormats();
				this.fieldGroups = inDataModel.getFieldGroups();
				recordCounts = inDataModel.getRecordCounts();
				dataSummaries = inDataModel.getDataSummaries();
				graphBuilder = inDataModel.getMetaGraphBuilder();
				final Fields inFields = inDataModel.getFields();
				fields = new Fields() {
					{
						for (int i = 0; i < inFields.getNumberOfFields(); i++) {
							if (dimIndexNeedToCollect.contains(i)) {
								// Qualified with TSDPDirector.this because this code runs inside
								// the anonymous DataModel and Fields initializers.
								addField(VarListHelper.createField(TSDPDirector.this.varList.getVar(i)));
							} else {
								addField(inFields.getField(i));
							}
						}
					}
				};
			}
		};
		return outputDataModel;
	}
	
	/**
	 * Gets next job type.
	 *
	 * @return result
	 * 		type of next MR job
	 */
	private MRJobType nextJobType() {
		MRJobType result = null;
		// COMPUTING leads to TRANSPOSE, and TRANSPOSE leads to null. Any other type also yields
		// null, so finished() becomes true.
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
	 * Creates shared data for Mapper class.
	 *
	 * @param jobType
	 * 		job type
	 * @return result
	 * 		serializable object containing shared data for Mapper
	 */
	private ACSerializable createMapSharedData(MRJobType jobType) {
		ACSerializable result = null;
		// The mapper gets no shared data for COMPUTING. For TRANSPOSE it gets the detected time
		// range and the refreshed data model, which requires metadata to have been set by the
		// COMPUTING digest.
		switch (jobType) {
		case COMPUTING:
			result = null;
			break;
		case TRANSPOSE:
			result = new TransposeSharedData(metadata.getTimeRange(), dataModel);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Creates shared data for Reducer class.
	 *
	 * @param jobType
	 * 		job type
	 * @return result
	 * 		serializable object containing shared data for Reducer
	 */
	private ACSerializable createRedSharedData(MRJobType jobType) {
		ACSerializable result = null;
		switch (jobType) {
		case COMPUTING:
			// The COMPUTING reducer receives the variable list itself, not a copy made here.
			result = varList;
			break;
		case TRANSPOSE:
			result = new TransposeSharedData(metadata.getTimeRange(), dataModel);
			break;
		default:
			break;
		}
		return result;
	}

	
	@Override
	public ContainerChannel getContainerChannel() {
		// Returns null until both jobs are done, so the export runs only after the TRANSPOSE
		// summaries exist.
		if(finished()){
			if(seriesSummaries == null || seriesSummaries.getSeriesCount() == 0){
				TSDPMessageService.getIntance().sendWarningMessage(Messages.EMPTY_METRIC_VALUES);
			}

			ParamsMerger paramMerger = new ParamsMerger();
			paramMerger.mergeParams(parameters, varList, inputContainer);
			MutableParameters params = paramMerger.getMergedParams();
			
			// Reverses the transactional adjustment from init: the data model is restored, and the
			// loop stops at size-1 to drop the appended RowCount, for example [Sales, RowCount]
			// becomes [Sales]. The variable list is then rebuilt from the merged parameters so the
			// export matches the user's metrics.
			if(!settings.isOldDataQuality() && settings.isTransactional()){
				dataModel = TSDPUtils.restoreDataModel(this.dataModel);
				List<String> metricFieldList = settings.getMetricFieldNameList();
				List<ParamValue> metrics = new ArrayList<ParamValue>();
				for (int i=0; i<metricFieldList.size()-1; i++) {
					metrics.add(new ExpectStringParam(metricFieldList.get(i)));
				}
				params.setParameter(new Parameter("metricFieldList", new ListParamValue(metrics)));
				//refresh the varlist
				varList = VarListHelper.createVarList(dataModel, params);
			}
			
			TSDPParamFilter filter = new TSDPParamFilter();
			TSDPOutput.export(containerService, dataModel, settings, params, filter, varList, metadata, seriesSummaries, outputs);
			return asContainerChannel(outputs, "outputContainerChannel");
		}
		return null;
	}

    /**
     * Each getContainerIterator call creates a new iterator over the live list, so containers
     * added before iteration are included. Progress is always reported as complete.
     */
    private ContainerChannel asContainerChannel(final List<ReadableContainer> outputs, final String name) {
        return new ContainerChannel() {
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    final Iterator<ReadableContainer> itc = outputs.iterator();

                    public float getProgress() {
                        return 1;
                    }

                    public ReadableContainer next() {
                        return itc.next();
                    }

                    public boolean hasNext() {
                        return itc.hasNext();
                    }
                };
            }

            public String getName() {
                return name;
            }
        };
    }
}
