/*
 * Selects and runs the SDC map-reduce behaviour by job type. createExecutionPlan builds the
 * matching plan and records the type as the "mrJobType" parameter, which createReduceOutput reads
 * back to choose its branch. On the map side, a computing job scans the input records for
 * metadata. A merging job instead wraps the input in a lazily built output channel, using the
 * variable list and merged-fields result read from the shared data channel. On the reduce side, a
 * computing job merges the mapper results and a merging job produces the final output channel.
 */
package com.qualara.ac.sdc.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.sdc.base.SDCUtils;
import com.qualara.ac.sdc.computation.MetadataDetection;
import com.qualara.ac.sdc.mergefields.MergingSharedData;
import com.qualara.ac.sdc.settings.SDCJobType;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

import org.apache.log4j.Logger;

/**
 * Parse parameters and instantiate required handles. This provides methods to return execution plans and Map, Reduce outputs.
 */
public class SDCMapReduceFactory {
	private static final Logger log = Logger.getLogger(MapReduceFactory.class);

	public static ExecutionPlan createExecutionPlan(final SDCJobType jobType, final MutableParameters parameters, final SDCSettings settings,
	        final VarList varList, final ACSerializable mapSharedData, final ACSerializable redShardData) {
		// Written before the plan is built so the plans' stream components receive it. The reduce
		// side parses it with valueOf, so it must match an SDCJobType constant name.
		parameters.setParameter(Parameter.makeStringParam("mrJobType", jobType.toString()));
		ExecutionPlan plan = null;
		// create different plans depending on job type
		switch (jobType) {
			case COMPUTING:
				plan = new ComputingMRPlan(parameters, settings, varList, mapSharedData, redShardData);
				break;
			case MERGING:
				plan = new MergingMRPlan(parameters, settings, varList, mapSharedData, redShardData);
				break;
		}
		return plan;
	}

	/**
	 * Performs required data transformation on input records to return mapper-processed records
	 * 
	 * @param inputRecordChannel input records traversable
	 * @param sharedRecordChannel shared records traversable
	 * @param parameters parameters from Execution Stream
	 * @return result traversable of mapper-processed records
	 */
	public static Traversable<? extends RecordChannel> createMapOutput(final RecordChannel inputRecordChannel, final RecordChannel sharedRecordChannel,
	        final Parameters parameters) {
		// The variable list is built from the input records' data model, and settings are
		// validated against it. In the merging case the list is then replaced by the shared one.
		VarList varList = VarListHelper.createVarList(inputRecordChannel.getDataModel(), parameters);
		SDCSettings settings = new SDCSettings();
		settings.parseAndValidateParams(new MutableParameters(parameters), varList);

		Traversable<? extends RecordChannel> result = null;
		SDCJobType jobType = settings.getMrJobType();

		switch (jobType) {
			// case 1: main calculation requested
			case COMPUTING:
				MetadataDetection metaData = new MetadataDetection(settings, varList);
				// Reads all input records here, eagerly, before the result channel wrapping
				// metaData is created.
				metaData.processRecords(inputRecordChannel.getRecordIterator());
				result = AFUtils.<RecordChannel> toTraversable(RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", "key",
				        metaData));
				break;
			// case 2: merging
			case MERGING:
				// Without shared data there is no merged-fields result, so null record channels
				// are returned instead of the error thrown on the reduce side.
				if (sharedRecordChannel == null) {
					return SDCUtils.createNullRecordChannels();
				}
				MergingSharedData sharedData = ComponentUtils.readObject(MergingSharedData.class, sharedRecordChannel);
				varList = sharedData.getVarList();
				// Records are transformed only when the returned channel's iterator is requested.
				result = OutRecordChannelFactory.createMapOutput(inputRecordChannel, settings, varList, sharedData.getMfResult());
				break;
		}

		return result;
	}

	/**
	 * Performs result merging on mapper-processed records
	 * 
	 * @param inputRecordChannel map-processed records traversable
	 * @param sharedRecordChannel shared records traversable
	 * @param parameters parameters from Execution Stream
	 */
	public static Traversable<? extends RecordChannel> createReduceOutput(final RecordChannel inputRecordChannel, final RecordChannel sharedRecordChannel,
	        final Parameters parameters) {
		ParamParser parser = ParamParser.getParser(parameters);
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for a null name.
		SDCJobType jobType = SDCJobType.valueOf(parser.getString("mrJobType"));

		// create reduce out traversable
		Traversable<? extends RecordChannel> result = null;
		switch (jobType) {
			case COMPUTING:
				// Both reduce cases need the shared channel and fail with an internal error
				// without it.
				if (sharedRecordChannel == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				// For computing jobs the shared channel holds a serialized VarList rather than
				// MergingSharedData.
				VarList varList = ComponentUtils.readObject(VarList.class, sharedRecordChannel);
				
				SDCSettings settings = new SDCSettings();
				settings.parseAndValidateParams(new MutableParameters(parameters), varList);
				MetadataDetection metaData = new MetadataDetection(settings, varList);
				// Combines the per-mapper results read from the input iterator into metaData
				// before it is wrapped as a channel.
				metaData.mergeMapperResults(inputRecordChannel.getRecordIterator());
				result = AFUtils.<RecordChannel> toTraversable(RecordChannelHelper.generateCustomRecordChannel("redCustomResultsChannel", "key",
				        metaData));
				break;
			case MERGING:
				if (sharedRecordChannel == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				MergingSharedData sharedData = ComponentUtils.readObject(MergingSharedData.class, sharedRecordChannel);
				// varList and settings reuse the declarations from the COMPUTING case, which the
				// switch-block scope allows. They are assigned here before use.
				varList = sharedData.getVarList();
				settings = new SDCSettings();
				// Unlike the map side, settings here are validated against the shared variable
				// list.
				settings.parseAndValidateParams(new MutableParameters(parameters), varList);
				result = OutRecordChannelFactory.createReduceOutput(inputRecordChannel, settings, varList, sharedData.getMfResult());
				break;
		}
		return result;
	}
}
