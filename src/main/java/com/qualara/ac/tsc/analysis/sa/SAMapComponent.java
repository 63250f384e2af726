/*
 * Produces the record channels for the SA map step of a time-series run. The framework passes
 * parameters and context through init, containers through setInputContainers and record channels
 * through setInputData. getRecordChannels needs all three: it parses the model container, checks
 * for the standalone TSDPOutput, derives SASettings from parameters, metadata and the input data
 * layout, and hands them with the map instruction and data channel to OutRecordChannelFactory. All
 * state sits in instance fields filled by those earlier calls, so getRecordChannels must run last.
 */
package com.qualara.ac.tsc.analysis.sa;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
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
import com.qualara.ac.tsc.score.mapreduce.MapInstruction;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SAMapComponent implements AnalyticComponent, RecordProducer, Progressable {
    private static Logger log = LogManager.getLogger(SAMapComponent.class);
    
    private ComponentContext context = null;
    private Parameters parameters = null;
    private SASettings settings = null;
    
    /**
     * Container holding TSDPOutput.json alongside other entries; setInputContainers stores it and
     * getRecordChannels parses it.
     */
    private ReadableContainer tsContainer = null;
    private ContainerParser conParser = null;
    
    /**
     * Metadata read from a container whose only entry is TSDPOutput.json; compared with the
     * TSDPOutput inside the model container.
     */
    private TSDPOutput inputTsdpOutput = null;
    private RecordChannel recordChannel = null;
    private MapInstruction instruction = null;
    
    private DataModel dataModel = null;
    /**
     * Built from the data model of the last plain data channel; stays null when none arrives, and
     * getRecordChannels then skips the time-point count.
     */
    private VarList inputDataVarList = null;
    private VarList builtModelVarList = null;
    
    public SAMapComponent(){
    }
    
    public void cancel() {
    }

    /**
     * No progress is tracked, so this always reports 0.
     */
    public float getProgress() {
        return 0;
    }

    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Relies on setInputContainers having found a multi-entry container that holds
        // TSDPOutput.json.
        conParser = new ContainerParser(this.tsContainer);
        
        builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
        // Both TSDPOutput sources are required, the one inside the model container and the
        // standalone one; missing either aborts with INVALID_INPUT_CONTAINER.
        if (conParser.getTsdpOutput() == null || inputTsdpOutput == null) {
            throw new ACException(Messages.INVALID_INPUT_CONTAINER);
        }
        
        settings = new SASettings();
        
        ACMessageService acMsgSrv = new ACMessageService(context.getMessageService());
        // Fills settings from the parameters, metadata and both variable lists; later steps read
        // values such as the values field index from it.
        ParameterParser.parseSASettings(settings, parameters, inputTsdpOutput, builtModelVarList, inputDataVarList, conParser, acMsgSrv);
        
        if (inputDataVarList != null){
            // The values field is cast to a ListEncoder, whose element count is the number of time
            // points per series, e.g. a list of 10 values gives 10.
            ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(settings.getValuesFieldIndex()).getEncoder();
            settings.setNumOfTimePoints(encoder.getElementCount());
        }
        
        int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), inputTsdpOutput);
        settings.setTsIndex(index);
        
        // Future values exist when the index stops before the last time point: with 10 time
        // points, index 7 passes 7 < 9, while index 9 does not.
        if (index < settings.getNumOfTimePoints()-1) {
        	settings.setHasFutureValues(true);
        }
        
        settings.setUseInitStatus(ScoreUtils.isUseInitStatus4Fit(conParser.getTsdpOutput(), inputTsdpOutput));
        
        settings.setDataEncoded(inputTsdpOutput.getEncodeFlag());
        // forecast span
        int forecastSpan = settings.getFurthestTimePointIndex() - settings.getLastTargetValidPos() + 1;
        // Inclusive count from the last valid target position to the furthest time point: furthest
        // 12 and last valid 9 give 12 - 9 + 1 = 4.
        settings.setForecastSpan(forecastSpan);
   	    
        // Split indices are set only after the index, time-point count and span are already in
        // settings.
        ParameterParser.setAllIndexs4Splits(conParser, inputTsdpOutput, inputDataVarList, settings);        
        return OutRecordChannelFactory.createTaskMapOutChannle(settings, instruction, recordChannel, inputDataVarList, tsContainer, builtModelVarList, conParser);
    }

    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tsc", "sa_mapper", "SA mapper component of of time series engine", 
                SASupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> containers = inputContainers.build();
        // Every container in every channel is opened and inspected; a later matching container
        // replaces an earlier one in the fields.
        while (containers.hasNext()) {
            ContainerChannel containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            
            ContainerIterator it = containerChannel.getContainerIterator();

            while (it.hasNext()) {
                ReadableContainer readCont = it.next();
                readCont.open();
                log.debug("Readable container name: " + readCont.getName());
                // Containers with TSDPOutput.json are told apart by entry count: more than one
                // entry marks the model container, kept for later parsing; a single entry is the
                // standalone metadata, read here.
                if (readCont.getEntry("TSDPOutput.json") != null) {
                	if (readCont.getEntriesSet().size() > 1) {
                		IOUtils.close(readCont);
                        tsContainer = readCont;
                        continue;
                    }

                    InputStream is = readCont.getEntry("TSDPOutput.json").getData();
                    if (is != null) {
                        inputTsdpOutput = new TSDPOutput(is, true, true);
                        IOUtils.close(readCont);
                        continue;
                    } else {
                        // A TSDPOutput.json entry with no data stream is rejected.
                        throw new ACException(Messages.INVALID_INPUT_CONTAINER);
                    }
                }
                // Containers without TSDPOutput.json are closed and ignored.
                IOUtils.close(readCont);
            }            
        }   
    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        final Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
        
        RecordChannel recChannel = null;
        while (iter.hasNext()) {
            recChannel = iter.next();
            String name = recChannel.getName();
            // The shared-data channel is skipped by the mapper, and mapInstructions is decoded
            // into a MapInstruction rather than used as data.
            if ("mapSharedDataChannel".equals(name)) {
                continue;
            } else if (name.equals("mapInstructions")) {
                this.instruction = ComponentUtils.readObject(MapInstruction.class, recChannel);
                continue;
            }
            // Any other channel is the data input; if several arrive, the last one sets the
            // channel, data model and variable list.
            this.recordChannel = recChannel;
            this.dataModel =  recChannel.getDataModel();
            inputDataVarList = VarListHelper.createVarList(dataModel, parameters); 
        }
    }

    public void release() {
    }

}
