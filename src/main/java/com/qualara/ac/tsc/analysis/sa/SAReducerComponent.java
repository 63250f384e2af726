/*
 * Produces the record channels for the SA reduce step of a time-series run. setInputContainers
 * parses the model container and the standalone TSDPOutput and rejects the input at once if either
 * is absent. setInputData picks up the serialized ScoreSharedData, whose variable list serves as
 * the input data layout, and the record channel to reduce. getRecordChannels then derives
 * SASettings the same way as the map side and passes everything to OutRecordChannelFactory. init
 * must run first, because setInputContainers and getRecordChannels use the parameters and context
 * it stores.
 */
package com.qualara.ac.tsc.analysis.sa;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.analysis.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.analysis.parameter.ParameterParser;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.analysis.parameter.SASupportedParameters;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SAReducerComponent implements AnalyticComponent, RecordProducer {
    private static final Logger log = LogManager.getLogger(SAReducerComponent.class);

    private Parameters parameters = null;
    private SASettings settings = null;
    private ComponentContext context = null;
    private RecordChannel inputRecordChannel = null;
    private ReadableContainer tsContainer = null;
    private ContainerParser conParser = null;
    
    /**
     * Standalone TSDPOutput, read from a container whose only entry is TSDPOutput.json.
     */
    private TSDPOutput tsdpOutput = null;
    /**
     * Taken from the shared data rather than from a record channel's data model; null when no
     * DataParallelReduceSharedData channel arrives.
     */
    private VarList inputDataVarList = null;
    private VarList builtModelVarList = null;
    
    private ScoreSharedData sharedData = null;
    
    public SAReducerComponent() {
    }
    
    public void cancel() {
    }

    public Traversable<? extends RecordChannel> getRecordChannels() {
    	settings = new SASettings();
    	
    	ACMessageService acMsgSrv = new ACMessageService(context.getMessageService());
    	// No container check is needed here, because setInputContainers has already thrown if
    	// conParser or either TSDPOutput is missing.
    	ParameterParser.parseSASettings(settings, parameters, tsdpOutput, builtModelVarList, inputDataVarList, conParser, acMsgSrv);
        
        if (inputDataVarList != null) {
        	// The element count of the values field's list encoder gives the time points per
        	// series; e.g. 10 values gives 10.
        	ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(settings.getValuesFieldIndex()).getEncoder();
        	settings.setNumOfTimePoints(encoder.getElementCount());
        }
        int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), tsdpOutput);
        settings.setTsIndex(index);
        
        // With 10 time points, index 7 passes 7 < 9 and marks future values; index 9 does not.
        if (index < settings.getNumOfTimePoints()-1) {
        	settings.setHasFutureValues(true);
        }
        settings.setUseInitStatus(ScoreUtils.isUseInitStatus4Fit(conParser.getTsdpOutput(), tsdpOutput));
        
        settings.setDataEncoded(tsdpOutput.getEncodeFlag());
     // forecast span
        int forecastSpan = settings.getFurthestTimePointIndex() - settings.getLastTargetValidPos() + 1;
        // Inclusive span from the last valid target position to the furthest time point: 12 and 9
        // give 12 - 9 + 1 = 4.
        settings.setForecastSpan(forecastSpan);
   	    
        // Split indices are set only after the index, time-point count and span are in settings.
        ParameterParser.setAllIndexs4Splits(conParser, tsdpOutput, inputDataVarList, settings);
        
        // Reduce output combines the settings with the record channel and shared data from
        // setInputData and the model container from setInputContainers.
        return OutRecordChannelFactory.createReduceOutputChannel(settings, inputDataVarList, builtModelVarList, inputRecordChannel, sharedData, tsContainer, conParser);
    }
    
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tsc", "sa_reducer", "sa reducer component of of time series engine", 
                SASupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        // Parameters are wrapped in MutableParameters before being stored, so every later use,
        // including the variable-list builds, sees the wrapper.
        this.parameters = new MutableParameters(parameters);
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> containers = inputContainers.build();
        
        while (containers.hasNext()) {
            ContainerChannel containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            
            ContainerIterator it = containerChannel.getContainerIterator();

            while (it.hasNext()) {
                ReadableContainer readCont = it.next();
                readCont.open();
                log.debug("Readable container name: " + readCont.getName());
                
                // A container with TSDPOutput.json and other entries is the model container: it is
                // parsed here and its data model becomes builtModelVarList. A container with only
                // TSDPOutput.json supplies tsdpOutput.
                if (readCont.getEntry("TSDPOutput.json") != null) {
                    if (readCont.getEntriesSet().size() > 1) {
                    	IOUtils.close(readCont);
                        tsContainer = readCont;
                        conParser = new ContainerParser(readCont);
                        builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
                        continue;
                    }
                    
                    InputStream is = readCont.getEntry("TSDPOutput.json").getData();
                    if (is != null) {
                        tsdpOutput = new TSDPOutput(is, true, true);
                        IOUtils.close(readCont);
                        continue;
                    } else {
                        // A TSDPOutput.json entry without a data stream is rejected.
                        throw new ACException(Messages.INVALID_INPUT_CONTAINER);
                    }
                }
                // Containers without TSDPOutput.json are closed and ignored.
                IOUtils.close(readCont);
            }            
        }
        
        // Checked after every container is read, so missing model metadata or a missing standalone
        // TSDPOutput fails here rather than in getRecordChannels.
        if (conParser == null || conParser.getTsdpOutput() == null || tsdpOutput == null) {
            throw new ACException(Messages.INVALID_INPUT_CONTAINER);
        }
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        
        Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);
        while(inputChannels.hasNext()) {
            RecordChannel channel = inputChannels.next();
            // Only the first record of the shared-data channel is read; it deserializes to
            // ScoreSharedData, which also supplies the input variable list.
            if (channel.getName().equals("DataParallelReduceSharedData")) {
                RecordIterator iter = channel.getRecordIterator();
                sharedData = ACSerializationUtils.readObject(ScoreSharedData.class, iter.next());
                inputDataVarList = sharedData.getInputVarList();
                
            } else {
                // Every other channel is the data to reduce; if several arrive, the last one seen
                // is kept.
                inputRecordChannel = channel;
            }
        }
    }

    public void release() {
    }
}
