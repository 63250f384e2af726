/*
 * Builds the TSDP job plan for a chosen stage and, inside the running tasks, turns map or reduce
 * input into output channels. createExecutionPlan records the job type in the parameters as
 * mrJobType; the reduce side reads it back from there, while the map side takes it from the parsed
 * settings. The computing stage runs metadata detection on the map side and merges the mapper
 * results on the reduce side. The transposition stage reads a TransposeSharedData from the shared
 * channel and hands record conversion to OutRecordChannelFactory.
 */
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
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.MetadataDetection;
import com.qualara.ac.tsdp.computation.MetadataDetectionBase;
import com.qualara.ac.tsdp.computation.MetadataDetectionV30;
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

import org.apache.log4j.Logger;

/**
 * Creates the TSDP MapReduce plans and the map and reduce side outputs
 * for the computing and transposition stages.
 * 
 */
public class MapReduceFactory {
    private static final Logger log = Logger.getLogger(MapReduceFactory.class);

    public static ExecutionPlan createExecutionPlan(MRJobType jobType,
                                                    MutableParameters parameters,
                                                    TSDPSettings settings,
                                                    VarList varList,
                                                    ContainerChannel inputContainer,
                                                    ACSerializable mapSharedData,
                                                    ACSerializable redShardData){
        // The parameter is set before the plan is built because the plan keeps this same
        // parameters object, and createReduceOutput parses mrJobType back with MRJobType.valueOf.
        parameters.setParameter(Parameter.makeStringParam("mrJobType", jobType.toString()));
        ExecutionPlan plan = null;
        switch (jobType) {
            case COMPUTING:
                plan = new ComputingMRPlan(parameters, settings, varList, inputContainer, mapSharedData, redShardData);
                break;
            case TRANSPOSE:
                plan = new TransposeMRPlan(parameters, settings, varList, inputContainer, mapSharedData, redShardData);
                break;
            // Any other job type yields a null plan.
            default:
                break;
        }
        return plan;
    }

    public static Traversable<? extends RecordChannel> createMapOutput(RecordChannel inputRecordChannel,
                                                                       RecordChannel sharedRecordChannel,
                                                                       Parameters parameters,
                                                                       ContainerChannel inputContainer){
        // The input channel's model goes through TSDPUtils.createNewDataModel before the variable
        // list and settings are built from it.
        DataModel inputDataModel = TSDPUtils.createNewDataModel(inputRecordChannel.getDataModel());
        VarList varList = VarListHelper.createVarList(inputDataModel, parameters);
        TSDPSettings settings = new TSDPSettings();
        settings.parseAndValidateParams(parameters, varList, inputContainer);
        Traversable<? extends RecordChannel> result = null;
        MRJobType jobType = settings.getMrJobType();
        switch (jobType) {
        case COMPUTING:
            MetadataDetectionBase metaData = null;
            // The old data quality flag picks MetadataDetectionV30 instead of MetadataDetection;
            // the reduce side makes the same choice, so mapper and reducer use matching detection
            // classes.
            if(settings.isOldDataQuality()){
                metaData = new MetadataDetectionV30(settings, varList);
            }else{
                metaData = new MetadataDetection(settings, varList);
            }
            metaData.processRecords(inputRecordChannel.getRecordIterator());
            log.debug("Time range:" + metaData.getTimeRange());
            // The detection object itself becomes the single custom output channel
            // mapResultsChannel, keyed by "key".
            result = AFUtils.toTraversable(new CustomRecordChannel[]{RecordChannelHelper.generateCustomRecordChannel(
                "mapResultsChannel", "key", metaData)});
            break;
        case TRANSPOSE:
            // Without shared data the map task emits the channels from
            // TSDPUtils.createNullRecordChannels instead of failing, whereas the reduce side
            // throws.
            if(sharedRecordChannel == null){
                return TSDPUtils.createNullRecordChannels();
            }
            TransposeSharedData sharedData = ComponentUtils.readObject(TransposeSharedData.class, sharedRecordChannel);
            DataModel inDataModel = sharedData.getInDataModel();
            // The variable list is rebuilt from the data model carried in the shared data,
            // replacing the one built from this task's own input model.
            varList = VarListHelper.createVarList(inDataModel, parameters);
            // Settings are parsed again against the new variable list only when isNeedRecheck asks
            // for it; otherwise the settings parsed from the input model stay in use.
            if(settings.isNeedRecheck()){
                settings = new TSDPSettings();
                settings.parseAndValidateParams(parameters, varList, inputContainer);
            }
            // The date-time converters take the minimum and maximum of the time range found in the
            // computing stage, so every mapper converts against the same range.
            settings.createDateTimeConvertors(sharedData.getTimeRange().getMin(), sharedData.getTimeRange().getMax());
            result = OutRecordChannelFactory.createTransposeMapOuput(inputRecordChannel, settings, varList);
            break;
        default:
            break;
        }
        return result;
    }

    public static Traversable<? extends RecordChannel> createReduceOutput(RecordChannel inputRecordChannel,
                                                                          RecordChannel sharedRecordChannel,
                                                                          Parameters parameters,
                                                                          ContainerChannel inputContainer,
                                                                          WritableContainer outputContainer){
        ParamParser parser = ParamParser.getParser(parameters);
        // A string that is not the name of an MRJobType constant makes valueOf throw
        // IllegalArgumentException.
        MRJobType jobType = MRJobType.valueOf(parser.getString("mrJobType"));
        Traversable<? extends RecordChannel> result = null;
        switch (jobType) {
        case COMPUTING:
            if(sharedRecordChannel == null){
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            // In the computing stage the shared channel carries a serialized VarList, not a
            // TransposeSharedData.
            VarList varList = ComponentUtils.readObject(VarList.class, sharedRecordChannel);
            TSDPSettings settings = new TSDPSettings();
            settings.parseAndValidateParams(parameters, varList, inputContainer);
            MetadataDetectionBase metaData = null;
            if(settings.isOldDataQuality()){
                metaData = new MetadataDetectionV30(settings, varList);
            }else{
                metaData = new MetadataDetection(settings, varList);
            }            
            // mergeMapperResults combines the records emitted by the mappers' detection objects
            // into one result, which is exposed as redCustomResultsChannel.
            metaData.mergeMapperResults(inputRecordChannel.getRecordIterator());
            log.debug("Time range" + metaData.getTimeRange());
            result = AFUtils.toTraversable(new CustomRecordChannel[]{RecordChannelHelper.generateCustomRecordChannel(
                "redCustomResultsChannel", "key", metaData)});
            break;
        case TRANSPOSE:
            if(sharedRecordChannel == null){
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            TransposeSharedData sharedData = ComponentUtils.readObject(TransposeSharedData.class, sharedRecordChannel);
            DataModel inDataModel = sharedData.getInDataModel();
            // varList and settings were declared under the COMPUTING case but are in scope for the
            // whole switch block, so this case assigns them anew.
            varList = VarListHelper.createVarList(inDataModel, parameters);
            // Unlike the map side, the reducer always parses the settings again against the
            // variable list rebuilt from the shared model.
            settings = new TSDPSettings();
            settings.parseAndValidateParams(parameters, varList, inputContainer);
            // output will be transposed data
            settings.createDateTimeConvertors(sharedData.getTimeRange().getMin(), sharedData.getTimeRange().getMax());
            // The output container is opened before the reduce output channels, which receive that
            // container, are created.
            outputContainer.open();
            result = OutRecordChannelFactory.createTransposeRedOuput(inputRecordChannel, settings, varList,
                                                                     inDataModel, outputContainer);
            break;
        default:
            // Other job types return null.
            break;
        }
        return result;
    }
}
