/*
 * Runs the map side of a KM job. init reads only the job type. setInputData splits the incoming
 * record channels into a shared-data input and a data iterator, building the var list and settings
 * from the data channel's model. getRecordChannels then builds the map output: the
 * data-preparation factory for rounds 0 and 1, and the KM factory for every other job. The
 * expected order is init, setInputData, then getRecordChannels. setInputData acts only in the
 * Initialized state, so it processes input once per init.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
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
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Map worker of the Kaplan-Meier engine.
 * 
 */
public class KMMapComponent implements AnalyticComponent, Progressable, RecordProducer {
  private static final Logger log = LogManager.getLogger(KMMapComponent.class);
  /**
   * Goes from Loaded to Initialized in init and to Running in setInputData, or to Failed on error.
   * cancel sets it to Canceled.
   */
  private ACConstants.State state = ACConstants.State.Loaded;

  /**
   * Stays 0 until setInputData completes and is then 0.1. Nothing in this class raises it further.
   */
  private float progress = 0.0f;

  private Parameters parameters;
  private VarList varList;
  private Settings settings = new Settings();

  // job type
  private MapReduceJob jobType;

  // map result
  private Map<String, ACSerializable> mapResults;

  /**
   * Holds the iterator of the last non-shared channel seen, because each such channel overwrites
   * it.
   */
  RecordIterator dataIter = null;

  /**
   * Remains null when no channel named mapSharedDataChannel arrives.
   */
  DataInput sharedData = null;

  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

  public KMMapComponent() {

  }

  @Override
  public void cancel() {
    this.state = ACConstants.State.Canceled;
  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {

    if (jobType == MapReduceJob.DATA_PREPARATION_ROUND0 || jobType == MapReduceJob.DATA_PREPARATION_ROUND1) {
      DPSharedData dpSharedData = null;
      // When shared data is absent or cannot be read, dpSharedData stays null and is passed on as
      // null. A read error is only logged.
      if (sharedData != null) {
        try {
          dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
        } catch (ACException e) {
          log.error("DPSharedData read object error: " + e);
        }
      }
      // The time-points collector comes from the KM factory, but the map output itself is built by
      // the data-preparation factory.
      TimePointsCollector collector = KMMapReduceFactory.createCollector(parameters, settings, dpSharedData);
      return DPMapReduceFactory.createMapOutput(parameters, settings, varList, sharedData, dpSharedData, dataIter,
          collector);
    } else {
      return KMMapReduceFactory.createMapOutput(parameters, settings, varList, sharedData, dataIter, jobType);
    }
  }

  @Override
  public float getProgress() {
    return progress;
  }

  @Override
  public ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor("lta", "km_map", "KM map engine", SupportedParameters.getSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters paras) {
    // get parameters
    this.parameters = paras;
    // Only the job type is derived here. The var list and settings need a data model, so they wait
    // for setInputData.
    jobType = Utils.getJobType(parameters);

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
    // Ignores the call before init, on a repeated call, and after a cancel or failure.
    if (state != ACConstants.State.Initialized) {
      return;
    }
    state = ACConstants.State.Running;

    try {
      // Custom record channels are removed first, so only shared-data and data channels are
      // examined.
      Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);

      while (iter.hasNext()) {
        RecordChannel recordChannel = iter.next();
        String name = recordChannel.getName();
        RecordIterator recordIter = recordChannel.getRecordIterator();

        if ("mapSharedDataChannel".equals(name)) {
          // Only the first record of the shared channel is read and turned into a DataInput.
          this.sharedData = ACSerializationUtils.createDataInput((Record) recordIter.next());
        } else {
          this.dataIter = recordIter;
          DataModel dataModel = recordChannel.getDataModel();
          // Each data channel rebuilds the var list and settings from its own data model. With
          // several data channels, the last one wins.
          varList = VarListHelper.createVarList(dataModel, parameters);

          SettingParser.parse(settings, parameters, varList);
          // used for ML DP.(Change field role according to algorithm)
          DPUtils.changeFieldsRoleToInput(varList, parameters, settings);
        }
      }

      progress = 0.1f;
    } catch (ACException e) {
      // ACException is rethrown after logging. Other exceptions are wrapped as UNKNOWN_ERROR, and
      // both mark the component Failed.
      this.state = ACConstants.State.Failed;
      String errorInfo = "Error occurred:" + e + "Error message:" + e.getMessage();
      log.error(errorInfo, e);
      throw e;
    } catch (Exception e) {
      this.state = ACConstants.State.Failed;
      log.error("Set input data error: " + e);
      throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    }

  }

}
