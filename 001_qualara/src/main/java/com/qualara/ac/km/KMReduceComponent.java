/*
 * Runs the reduce side of a KM job. init copies the parameters into a mutable form, reads the job
 * and algorithm types, adds an isRecurrent flag for recurrent algorithms, and parses settings
 * without a var list. setInputData records the shared data and the data channel, builds a var list
 * only for recurrent input, and marks the component Finished. getRecordChannels picks the
 * data-preparation reduce output for rounds 0 and 1 and the KM reduce output otherwise, passing
 * the whole data channel rather than an iterator.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.mr.KMMapReduceFactory;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.settings.SupportedParameters;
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
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reduce worker of the Kaplan-Meier engine.
 * 
 */
public class KMReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
  private static final Logger log = LogManager.getLogger(KMReduceComponent.class);
  /**
   * Moves from Loaded through Initialized and Running to Finished. It becomes Failed on an
   * exception in setInputData, and cancel sets Canceled.
   */
  private ACConstants.State state = ACConstants.State.Loaded;

  /**
   * Set to 0.1 after the channel loop and then immediately to 1.0, so outside callers see 1.0
   * after a successful setInputData.
   */
  private float progress = 0.0f;

  private Parameters parameters;

  // job type
  private MapReduceJob jobType;

  // algorithm type
  private AlgorithmType algType;

  DataInput sharedData = null;
  private Settings settings = new Settings();
  RecordIterator dataIter = null;
  /**
   * The last non-shared channel seen. It is handed whole to the output factories.
   */
  RecordChannel dataChannel = null;
  /**
   * Stays null unless the parameters are recurrent and a data channel carries a data model. For
   * all other input the factories receive a null var list.
   */
  private VarList varList = null;

  // reduce result
  private Map<String, ACSerializable> redResults;

  public KMReduceComponent() {

  }

  @Override
  public void cancel() {
    this.state = ACConstants.State.Canceled;
  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    if (jobType == MapReduceJob.DATA_PREPARATION_ROUND0 || jobType == MapReduceJob.DATA_PREPARATION_ROUND1) {
      DPSharedData dpSharedData = null;
      // When shared data is missing or its read fails, dpSharedData stays null. Only the
      // shared-data check and the job type affect this branch.
      if (sharedData != null) {
        try {
          dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
        } catch (ACException e) {
          ;
        }
      }
      TimePointsCollector collector = KMMapReduceFactory.createCollector(parameters, settings, dpSharedData);
      // Same collector setup as the map side. The final argument is passed as null.
      return DPMapReduceFactory.createReduceOutput(parameters, settings, varList, sharedData, dpSharedData, dataChannel,
          collector, null);
    }

    // Every job outside the two data-preparation rounds goes to the KM reduce factory.
    return KMMapReduceFactory.createReduceOutput(parameters, settings, varList, sharedData, dataChannel, jobType);
  }

  @Override
  public float getProgress() {
    return progress;
  }

  @Override
  public ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor("lta", "km_reduce", "KM reduce engine", SupportedParameters
        .getSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters paras) {
    // get parameters and change the settings
    this.parameters = new MutableParameters(paras);
    jobType = Utils.getJobType(parameters);

    algType = Utils.getAlgorithmType(parameters);
    if (algType == AlgorithmType.RECURRENT) {
      ((MutableParameters) parameters).setParameter(Parameter.makeBoolParam("isRecurrent", true));
    }

    // Settings are parsed here with a null var list, since no data model is known at init.
    // Recurrent input may reparse them in setInputData.
    SettingParser.parse(settings, parameters, null);

    state = ACConstants.State.Initialized;
  }

  @Override
  public void release() {

  }

  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

  }

  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {

    // Ignores the call unless the component is Initialized, so input is processed once per init.
    if (state != ACConstants.State.Initialized) {
      return;
    }
    this.state = ACConstants.State.Running;

    try {
      Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
      while (iter.hasNext()) {
        RecordChannel recordChannel = iter.next();
        String name = recordChannel.getName();
        RecordIterator recordIter = recordChannel.getRecordIterator();

        if ("redSharedDataChannel".equals(name)) {
          // Only the first record of redSharedDataChannel is read into a DataInput.
          this.sharedData = ACSerializationUtils.createDataInput((Record) recordIter.next());
        } else {
          this.dataChannel = recordChannel;
          this.dataIter = recordIter;
          // The var list is built at most once: only for recurrent parameters, only while still
          // null, and only from a channel that has a data model. Settings are then reparsed with
          // it.
          if (DPUtils.isRecurrent(parameters) && varList == null && recordChannel.getDataModel() != null) {
            varList = VarListHelper.createVarList(recordChannel.getDataModel(), parameters);
            SettingParser.parse(settings, parameters, varList);
          }
        }
      }

      progress = 0.1f;
    } catch (ACException e) {
      // Both failure paths mark the component Failed before rethrowing, which skips the Finished
      // state set below.
      state = ACConstants.State.Failed;
      String errorInfo = "Error occurred:" + e + "Error message:" + e.getMessage();
      log.error(errorInfo, e);
      throw e;
    } catch (Exception e) {
      state = ACConstants.State.Failed;
      log.error("Set input data error: " + e);
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }

    progress = 1.0f;
    // The component reaches Finished here, before getRecordChannels runs. getRecordChannels does
    // not check the state.
    state = ACConstants.State.Finished;
    return;
  }

}
