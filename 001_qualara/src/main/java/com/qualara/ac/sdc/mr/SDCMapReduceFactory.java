/*
 * Bridges the director and the map and reduce tasks. On the director side it builds a plan for the
 * job type and writes mrJobType into the parameters. On the task side it reads mrJobType back to
 * choose between metadata detection and field merging. Shared data arrives through the shared
 * record channel. For COMPUTING, mappers rebuild the VarList from their input data model, and
 * reducers read it from the shared channel. For MERGING, both sides read a MergingSharedData
 * bundle.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDCMapReduceFactory {
	private final static Logger log = LogManager.getLogger(MapReduceFactory.class);

	public static ExecutionPlan createExecutionPlan(SDCJobType jobType, MutableParameters parameters, SDCSettings settings, VarList varList, ACSerializable mapSharedData,
			ACSerializable redShardData) {
		// The map and reduce sides read this parameter to decide which job they are running, so it
		// must be set before the plan is created.
		parameters.setParameter(Parameter.makeStringParam("mrJobType", jobType.toString()));
		ExecutionPlan plan = null;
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

	@SuppressWarnings("unchecked")
	public static Traversable<? extends RecordChannel> createMapOutput(RecordChannel inputRecordChannel, RecordChannel sharedRecordChannel, Parameters parameters) {
		VarList varList = VarListHelper.createVarList(inputRecordChannel.getDataModel(), parameters);
		SDCSettings settings = new SDCSettings();
		settings.parseAndValidateParams(new MutableParameters(parameters), varList);
		Traversable<? extends RecordChannel> result = null;
		// The job type comes from the settings parsed from the same parameters, which include
		// mrJobType.
		SDCJobType jobType = settings.getMrJobType();
		switch (jobType) {
		case COMPUTING:
			MetadataDetection metaData = new MetadataDetection(settings, varList);
			metaData.processRecords(inputRecordChannel.getRecordIterator());
			// Detection partial results leave the mapper as a custom channel to be combined by the
			// COMPUTING reducer.
			result = AFUtils.toTraversable(new CustomRecordChannel[] { RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", "key", metaData) });
			break;
		case MERGING:
			// A mapper that has no shared data produces null record channels instead of failing.
			// The reducer side throws in the same situation.
			if (sharedRecordChannel == null)
				return SDCUtils.createNullRecordChannels();
			MergingSharedData sharedData = ComponentUtils.readObject(MergingSharedData.class, sharedRecordChannel);
			// Replaces the VarList built from the input data model with the one from the director,
			// which carries the encoders detected in the first job. The settings, however, were
			// parsed against the input-based VarList.
			varList = sharedData.getVarList();
			result = OutRecordChannelFactory.createMapOutput(inputRecordChannel, settings, varList, sharedData.getMfResult());
			break;
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static Traversable<? extends RecordChannel> createReduceOutput(RecordChannel inputRecordChannel, RecordChannel sharedRecordChannel, Parameters parameters) {
		ParamParser parser = ParamParser.getParser(parameters);
		// valueOf requires mrJobType to hold the exact name of an SDCJobType constant.
		SDCJobType jobType = SDCJobType.valueOf(parser.getString("mrJobType"));
		Traversable<? extends RecordChannel> result = null;
		switch (jobType) {
		case COMPUTING:
			if (sharedRecordChannel == null)
				throw new ACException(ACMessages.INTERNAL_ERROR);
			VarList varList = ComponentUtils.readObject(VarList.class, sharedRecordChannel);
			SDCSettings settings = new SDCSettings();
			settings.parseAndValidateParams(new MutableParameters(parameters), varList);
			MetadataDetection metaData = new MetadataDetection(settings, varList);
			metaData.mergeMapperResults(inputRecordChannel.getRecordIterator());
			// The channel name must stay redCustomResultsChannel, because SDCDirector.postAnalyze
			// recognises the metadata results by that name.
			result = AFUtils.toTraversable(new CustomRecordChannel[] { RecordChannelHelper.generateCustomRecordChannel("redCustomResultsChannel", "key", metaData) });
			break;
		case MERGING:
			if (sharedRecordChannel == null)
				throw new ACException(ACMessages.INTERNAL_ERROR);
			MergingSharedData sharedData = ComponentUtils.readObject(MergingSharedData.class, sharedRecordChannel);
			varList = sharedData.getVarList();
			// The varList and settings declared in the COMPUTING case stay in scope across the
			// switch and are reassigned here. The settings are parsed again against the shared
			// VarList.
			settings = new SDCSettings();
			settings.parseAndValidateParams(new MutableParameters(parameters), varList);
			result = OutRecordChannelFactory.createReduceOutput(inputRecordChannel, settings, varList, sharedData.getMfResult());
			break;
		}
		return result;
	}
}
