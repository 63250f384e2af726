/*
 * Reducer side of time-series scoring: it gathers a model container and a data-preparation
 * description, plus a shared-data record, and turns them into output record channels.
 * setInputContainers picks a container holding only TSDPOutput.json as the description of the
 * scored data, and a container holding that entry plus others as the built model, parsed by
 * ContainerParser. setInputData reads the shared key-targets info and input VarList from the
 * channel named "DataParallelReduceSharedData" and keeps any other channel as record input.
 * getRecordChannels reads fields filled by init, setInputContainers and setInputData, so those
 * must run first.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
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

public class ScoreReducerComponent implements AnalyticComponent, RecordProducer {
  private static final Logger log = LogManager.getLogger(ScoreReducerComponent.class);

  private MutableParameters parameters = null;
  private TSScoreSettings settings = null;
  private ComponentContext context = null;

  /**
   * Set by setInputData to the last non-shared channel seen; passed on unchanged to the output
   * channel factory.
   */
  private RecordChannel inputRecordChannel = null;
  private ReadableContainer tsContainer = null;
  private ContainerParser conParser = null;

  private TSDPOutput tsdpOutput = null;

  private VarList inputDataVarList = null;
  private VarList builtModelVarList = null;
  
  private ScoreSharedData sharedData = null;
  

  @Override
  public void cancel() {

  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    // Settings are rebuilt on every call; the values set here seed createSetting, which returns
    // the object kept afterwards.
    settings = new TSScoreSettings();
    
    // Both relative indexes compare the model container's TSDPOutput with the data-only TSDPOutput
    // read in setInputContainers.
    int index = ScoreUtils.getRelativeIndex(conParser.getTsdpOutput(), tsdpOutput);
    settings.setTsIndex(index);
    int startIndex = ScoreUtils.getStartPointRelativeIndex(conParser.getTsdpOutput(), tsdpOutput);
    settings.setStartPointRelativeIndex(startIndex);
    
    // Fitting from the start time is allowed when both outputs begin at the same time, or when the
    // data start lies after the model start (positive start-point index).
    if(ScoreUtils.isSameBeginTime(conParser.getTsdpOutput(), tsdpOutput) || settings.getStartPointRelativeIndex() > 0) {
      settings.setDataValid4FitFromStartTime(true);
    }
    settings.setUseInitStatus(ScoreUtils.isUseInitStatus4Fit(conParser.getTsdpOutput(), tsdpOutput));
    settings.setInputSplits(tsdpOutput.getSplits());
    settings = TSScoreParameterParser.createSetting(parameters, context.getMessageService(), builtModelVarList, conParser, settings);

    // inputDataVarList comes from the shared-data record, so it is null when no such channel was
    // seen; then the time-point count stays as createSetting left it. The values field carries a
    // list encoder whose element count gives the time points per record.
    if (inputDataVarList != null) {
      ListEncoder encoder = (ListEncoder) inputDataVarList.getVar(settings.getValuesFieldIndex()).getEncoder();
      settings.setNumOfTimePoints(encoder.getElementCount());
    }
    settings.setDataEncoded(tsdpOutput.getEncodeFlag());
    // Futures exist when the index lies before the last usable point. Example: 10 time points,
    // startIndex 2, index 5 gives 5 < 7, so true; index 7 gives false.
    if(index < (settings.getNumOfTimePoints()-startIndex -1)) {
      settings.setHasfutures(true);
    }
    TSScoreParameterParser.setAllIndexs4Splits(conParser, tsdpOutput, inputDataVarList, settings);
    
    return OutRecordChannelFactory.createReduceOutputChannel(settings, inputDataVarList, builtModelVarList,
            inputRecordChannel, sharedData, tsContainer, conParser);

  }
  
  

  @Override
  public ComponentDescriptor getDescriptor() {
    // Module "tsc" and id "score_reducer" are the ids DataParallePlan uses to place this component
    // in its reduce stream.
    return new ACComponentDescriptor("tsc", "score_reducer",
            "score reducer component of of time series engine", TSScoreSupportedParameters.getSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters parameters) {
    this.context = context;
    // This wrapped instance is what VarListHelper and TSScoreParameterParser later receive.
    this.parameters = new MutableParameters(parameters);
  }

  @Override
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
        // Containers without TSDPOutput.json fall to the last branch and are closed and ignored.
        if (readCont.getEntry("TSDPOutput.json") != null) {
          // A container whose only entry is TSDPOutput.json describes the data to score; otherwise
          // it is taken as the model container.
          if (readCont.getEntriesSet().size() <= 1) {
            InputStream is = readCont.getEntry("TSDPOutput.json").getData();
            if (is != null) {
              // A null stream for the entry is treated as an invalid container rather than
              // skipped.
              tsdpOutput = new TSDPOutput(is, true, true);
              IOUtils.close(readCont);
            } else {
              throw new ACException(Messages.INVALID_INPUT_CONTAINER);
            }
          } else {
            IOUtils.close(readCont);
            conParser = new ContainerParser(readCont);
            builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
            tsContainer = readCont;
          }

        } else {
          IOUtils.close(readCont);
        }

      }
    }
    // Both the model's TSDPOutput and the data-only TSDPOutput are needed for the relative index
    // math in getRecordChannels.
    if (conParser.getTsdpOutput() == null || tsdpOutput == null) {
      throw new ACException(Messages.INVALID_INPUT_CONTAINER);
    }

  }

  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    // Channels AFUtils marks as custom are dropped before the name check.
    Traversable<RecordChannel> inputChannels = AFUtils.filterOutCustomRecordChannels(inputData);

    while (inputChannels.hasNext()) {
      RecordChannel channel = inputChannels.next();

      // This name matches the one DataParallePlan.getReducerSharedData gives its payload; only the
      // first record of the channel is read.
      if (channel.getName().equals("DataParallelReduceSharedData")) {
        RecordIterator iter = channel.getRecordIterator();
        sharedData = ACSerializationUtils.readObject(ScoreSharedData.class, (Record) iter.next());
        inputDataVarList = sharedData.getInputVarList();
      } else {
        inputRecordChannel = channel;
      }
    }

  }

  @Override
  public void release() {

  }

}
