package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.MetadataDetection;
import com.qualara.ac.tsdp.computation.MetadataDetectionBase;
import com.qualara.ac.tsdp.computation.MetadataDetectionV30;
import com.qualara.ac.tsdp.computation.RefinedStartEndTime;
import com.qualara.ac.tsdp.settings.MRJobType;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Map/reduce phase factory class.
 *
 */
public class MapReduceFactory {
	private static final Logger log = LogManager.getLogger(MapReduceFactory.class);

	/**
	 * Create execution plan instance.
	 * @param jobType job type
	 * @param parameters pipeline parameters
	 * @param settings TSDP settings
	 * @param varList metadata
	 * @param inputContainer container channel
	 * @param mapSharedData data shared from mapper
	 * @param redShardData shared data between reducer and input channel
	 * @return new instance of TSDPPlan
	 */
	public static ExecutionPlan createExecutionPlan(
			MRJobType jobType, MutableParameters parameters,
			TSDPSettings settings, VarList varList,
			ContainerChannel inputContainer,
			ACSerializable mapSharedData,
			ACSerializable redShardData) {
		// Stored in the parameters so createReduceOutput can read the job type back with
		// MRJobType.valueOf.
		parameters.setParameter(Parameter.makeStringParam("mrJobType", jobType.toString()));
		
		// Stays null for job types other than COMPUTING and TRANSPOSE.
		ExecutionPlan plan = null;
		switch(jobType) {
		case COMPUTING:
			plan = new ComputingMRPlan(parameters, settings, varList, inputContainer, mapSharedData, redShardData);
			break;
		case TRANSPOSE:
			plan = new TransposeMRPlan(parameters, settings, varList, inputContainer, mapSharedData, redShardData);
			break;
		default:
			break;
		}

		return plan;
	}
	
	/**
	 * Create MAP output 
	 * @param inputRecordChannel
	 * @param sharedRecordChannel
	 * @param parameters
	 * @param inputContainer
	 * @return output record channels
	 */
	public static Traversable<? extends RecordChannel> createMapOutput(
			RecordChannel inputRecordChannel, RecordChannel sharedRecordChannel, Parameters parameters, ContainerChannel inputContainer) {
		
		DataModel inputDataModel = TSDPUtils.createNewDataModel(inputRecordChannel.getDataModel());
	
		VarList varList = VarListHelper.createVarList(inputDataModel, parameters);
		TSDPSettings settings = new TSDPSettings();
		settings.parseAndValidateParams(parameters, varList, inputContainer);
		
		Traversable<? extends RecordChannel> result = null;
		MRJobType jobType = settings.getMrJobType();
		
		switch(jobType) {
		case COMPUTING: {
			MetadataDetectionBase metaData = null;
			// The same choice between V30 and current detection is made in createReduceOutput, so
			// mapper and reducer results match.
			if(settings.isOldDataQuality()) {
				metaData = new MetadataDetectionV30(settings, varList);
			}
			else {			
				metaData = new MetadataDetection(settings, varList);
			}
			
			metaData.processRecords(inputRecordChannel.getRecordIterator());			
			log.debug("Time range:" + metaData.getTimeRange());
			result = AFUtils.toTraversable(new CustomRecordChannel[] { RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", "key", metaData) });
			break;
		}
		case TRANSPOSE: {
			if(sharedRecordChannel == null) { // no shared data, nothing to transpose
				// A transpose mapper without shared data emits null channels instead of failing,
				// unlike the reducer, which throws.
				return TSDPUtils.createNullRecordChannels();
			}		
			TransposeSharedData sharedData = ComponentUtils.readObject(TransposeSharedData.class, sharedRecordChannel);		
			//need DataModel of input to create VarList again
			DataModel inDataModel = sharedData.getInDataModel();
			// The VarList is rebuilt from the data model captured in the shared data and not from
			// this mapper's input model.
			varList = VarListHelper.createVarList(inDataModel, parameters);
			// Settings are parsed again only when the first parse asked for a recheck against the
			// rebuilt VarList.
			if(settings.isNeedRecheck()) {
				settings = new TSDPSettings();
				settings.parseAndValidateParams(parameters, varList, inputContainer);
			}
			
			//refine user start/end time
			RefinedStartEndTime refinedStartEndTime = sharedData.getRefinedStartEndTime();
			if(refinedStartEndTime.isUpdated()){
				settings.getValuesSelectSettings().setUserStartTime(refinedStartEndTime.getUserStartTime());
				settings.getValuesSelectSettings().setUserEndTime(refinedStartEndTime.getUserEndTime());
			}
			
			//refine time range
			double minTime = sharedData.getTimeRange().getMin();
			double maxTime = sharedData.getTimeRange().getMax();
						
			int inputCyclic = settings.getCycIndexList().size();
			// only refine the min/max values of settings for one cycle
			if(inputCyclic == 1){
				updateInputOutputConvertorSettings(settings.getInputConvertorSettings(), refinedStartEndTime.getMinTime());
				updateInputOutputConvertorSettings(settings.getOutputConvertorSettings(), refinedStartEndTime.getMinTime());
			}
			
			//prepare all convertors
			settings.createDateTimeConvertors(minTime, maxTime);	
			
			//create split info list
			settings.createSplitTimeInfoList(sharedData.getSplitMetaInfos());			
			result = OutRecordChannelFactory.createTransposeMapOuput(inputRecordChannel, settings, varList); //create output record channels	
			break;
		}
		default:
			break;
		}
		
		return result;
	}
	
	/**
	 * Create reduce output.
	 * @param inputRecordChannel input record channel
	 * @param sharedRecordChannel shared data between input channel and reducer
	 * @param parameters
	 * @param inputContainer input container channel
	 * @param outputContainer output container channel
	 * @return output record channel
	 */
	public static Traversable<? extends RecordChannel> createReduceOutput(
			RecordChannel inputRecordChannel, RecordChannel sharedRecordChannel, Parameters parameters,
			ContainerChannel inputContainer, WritableContainer outputContainer) {	
		ParamParser parser = ParamParser.getParser(parameters);
		MRJobType jobType = MRJobType.valueOf(parser.getString("mrJobType"));
	
		Traversable<? extends RecordChannel> result = null;
		switch(jobType) {
		case COMPUTING: {
			if(sharedRecordChannel == null) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}			
			// For COMPUTING the shared data holds a VarList, while for TRANSPOSE it holds
			// TransposeSharedData.
			VarList varList = ComponentUtils.readObject(VarList.class, sharedRecordChannel);
			
			TSDPSettings settings = new TSDPSettings();
			settings.parseAndValidateParams(parameters, varList, inputContainer);
			MetadataDetectionBase metaData = null;
			if(settings.isOldDataQuality()) {
				metaData = new MetadataDetectionV30(settings, varList);
			}
			else {			
				metaData = new MetadataDetection(settings, varList);
			}
			
			metaData.mergeMapperResults(inputRecordChannel.getRecordIterator());			
			log.debug("Time range" + metaData.getTimeRange());
			result = AFUtils.toTraversable(new CustomRecordChannel[] { RecordChannelHelper.generateCustomRecordChannel("redCustomResultsChannel", "key", metaData) });
			break;
		}
		case TRANSPOSE:
		{
			if(sharedRecordChannel == null) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}			
			
			TransposeSharedData sharedData = ComponentUtils.readObject(TransposeSharedData.class, sharedRecordChannel);
			
			//need DataModel of input to create VarList again on reducers
			DataModel inDataModel = sharedData.getInDataModel();			
			VarList varList = VarListHelper.createVarList(inDataModel, parameters);
			
			TSDPSettings settings = new TSDPSettings();
			settings.parseAndValidateParams(parameters, varList, inputContainer);
			
			//refine user start/end time
			RefinedStartEndTime refinedStartEndTime = sharedData.getRefinedStartEndTime();
			if(refinedStartEndTime.isUpdated()){
				settings.getValuesSelectSettings().setUserStartTime(refinedStartEndTime.getUserStartTime());
				settings.getValuesSelectSettings().setUserEndTime(refinedStartEndTime.getUserEndTime());
			}
			
			//refine time range
			double minTime = sharedData.getTimeRange().getMin();
			double maxTime = sharedData.getTimeRange().getMax();
			
			int inputCyclic = settings.getCycIndexList().size();
			// only refine the min/max values of settings for one cycle
			if(inputCyclic == 1){
				updateInputOutputConvertorSettings(settings.getInputConvertorSettings(), refinedStartEndTime.getMinTime());
				updateInputOutputConvertorSettings(settings.getOutputConvertorSettings(), refinedStartEndTime.getMinTime());
			}
			
			//prepare all convertors
			settings.createDateTimeConvertors(minTime, maxTime);
			
			//create split info list
			settings.createSplitTimeInfoList(sharedData.getSplitMetaInfos());
			
			//create output record channels	
			outputContainer.open();
			result = OutRecordChannelFactory.createTransposeRedOuput(inputRecordChannel, settings, varList, inDataModel, outputContainer);
			break;
		}
		default:
			break;
		}

		return result;
	}
		
	/**
	 * Keeps the max and increment of the first cyclic range and replaces only its min.
	 */
	private static void updateInputOutputConvertorSettings(ConvertorSettings ctSettings, int minVal){
		CyclicValidRange inCycRange = (CyclicValidRange) ctSettings.getCyclicRangeList().get(0);
		int max = inCycRange.getMax();
		int increments = inCycRange.getIncrement();
		// only refine min value for one cycle
		inCycRange.setMinMax(minVal,max,increments);
	}
}
